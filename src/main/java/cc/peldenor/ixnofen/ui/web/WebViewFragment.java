/*
 * Shows a web page in a WebView, with a horizontal progress indicator, loading the url passed in
 * the navigation arguments. onCreateView builds the binding, and onViewCreated configures the
 * WebView settings and attaches the download, page and chrome clients. It then loads the page and
 * registers a back-press callback on the activity's dispatcher. onDestroyView tears the WebView
 * down before dropping the binding.
 */
package cc.peldenor.ixnofen.ui.web;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import cc.peldenor.ixnofen.util.FragmentProducer;

import cc.peldenor.ixnofen.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import webclient.PageClient;
import webclient.ProgressChromeClient;
import webclient.WebDownloadListener;
import webclient.WebViewFragmentArgs;

import databinding.WebViewBinding;

import app.actions.ListStateLambda;

public final class WebViewFragment extends Fragment {
    public WebViewBinding binding;
    /**
     * Arguments are read lazily from the fragment through the producer, on the first getValue call
     * when the url is loaded.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebViewFragmentArgs.class),
            new FragmentProducer(18, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        int id = R.id.progress_horizontal;
        // Each lookup reassigns id, so a failed lookup leaves the missing view's id for the
        // exception message below.
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView,
                id);
        if (linearProgressIndicator != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                NestedScrollView root = (NestedScrollView) rootView;
                this.binding = new WebViewBinding(root, linearProgressIndicator, webView, 2);
                Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                return root;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // checkNotNull throws if this runs without a binding, so it relies on onCreateView having
        // succeeded.
        WebViewBinding webViewBinding = this.binding;
        Intrinsics.checkNotNull(webViewBinding);
        ((WebView) webViewBinding.webView).removeAllViews();
        WebViewBinding webViewBinding2 = this.binding;
        Intrinsics.checkNotNull(webViewBinding2);
        ((WebView) webViewBinding2.webView).destroy();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        WebViewBinding webViewBinding = this.binding;
        Intrinsics.checkNotNull(webViewBinding);
        WebView webView = (WebView) webViewBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // This fixed string replaces the default user agent completely, so pages receive it
        // instead of the WebView's own.
        settings.setUserAgentString("PC Edg/103.0.5060.134");
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode lets a page declaring a wide layout load zoomed out to
        // fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // The download listener and both clients receive the fragment, so they can act through it
        // on downloads, page navigation and page progress.
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setWebViewClient(new PageClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        WebViewBinding webViewBinding2 = this.binding;
        Intrinsics.checkNotNull(webViewBinding2);
        ((WebView) webViewBinding2.webView)
                .loadUrl(((WebViewFragmentArgs) args.getValue()).url);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "requireActivity().onBackPressedDispatcher");
        // The back callback is bound to the view's lifecycle owner and is removed when that
        // owner is destroyed.
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, new ListStateLambda(9, this));
        // Gives the navigation controller the same dispatcher the callback above was added to, so
        // both take part in back handling for this activity.
        FragmentKt.findNavController(this).setOnBackPressedDispatcher(dispatcher);
    }
}
