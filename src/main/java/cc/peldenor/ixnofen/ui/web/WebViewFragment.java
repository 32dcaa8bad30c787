package cc.peldenor.ixnofen.ui.web;

import reflect.ClassReflection;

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
import androidx.fragment.app.lll1ll11l1lII_2;

import cc.peldenor.ixnofen.R;

import com.bumptech.glide.lII11IIlIll1I1IlI1_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import webclient.PageClient;
import webclient.ProgressChromeClient;
import webclient.WebDownloadListener;
import webclient.WebViewFragmentArgs;

import util.FileUtils;

import databinding.WebViewBinding;

import app.actions.ListStateLambda;

/**
 * Shows the page whose url comes from the navigation arguments, with a progress bar and back
 * handling.
 */
public final class WebViewFragment extends Fragment {
    public static final int defaultIndex = 0;
    public WebViewBinding binding;
    /**
     * The arguments are read on the first getValue(), not when the fragment is constructed.
     */
    public final NavArgsLazy args = new NavArgsLazy(ClassReflection.kotlinClass(WebViewFragmentArgs.class),
            new lll1ll11l1lII_2(18, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        FileUtils.checkParameterNotNull("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_webview, group, false);
        int id = R.id.progress_horizontal;
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(inflate,
                id);
        if (linearProgressIndicator != null) {
            id = R.id.webView;
            WebView webView = (WebView) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(inflate, id);
            if (webView != null) {
                NestedScrollView root = (NestedScrollView) inflate;
                this.binding = new WebViewBinding(root, linearProgressIndicator, webView, 2);
                FileUtils.checkExpressionNotNull("viewBinding.root", root);
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // removeAllViews() comes before destroy() because a destroyed WebView must not be used;
        // binding is cleared last, so running this twice fails checkNotNull.
        super.onDestroyView();
        WebViewBinding webViewBinding = this.binding;
        FileUtils.checkNotNull(webViewBinding);
        ((WebView) webViewBinding.webView).removeAllViews();
        WebViewBinding webViewBinding2 = this.binding;
        FileUtils.checkNotNull(webViewBinding2);
        ((WebView) webViewBinding2.webView).destroy();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FileUtils.checkParameterNotNull("view", view);
        WebViewBinding webViewBinding = this.binding;
        FileUtils.checkNotNull(webViewBinding);
        WebView webView = (WebView) webViewBinding.webView;
        WebSettings settings = webView.getSettings();
        // Every setting is applied before loadUrl, so the first page load already uses them.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // This replaces the whole default user agent string rather than appending to it.
        settings.setUserAgentString("PC Edg/103.0.5060.134");
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode starts pages zoomed out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // The download, page and progress clients are installed before loadUrl, so the first
        // navigation already reports to them.
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setWebViewClient(new PageClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        WebViewBinding webViewBinding2 = this.binding;
        FileUtils.checkNotNull(webViewBinding2);
        ((WebView) webViewBinding2.webView)
                .loadUrl(((WebViewFragmentArgs) args.getValue()).url);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        FileUtils.checkExpressionNotNull("requireActivity().onBackPressedDispatcher", dispatcher);
        // The back callback is bound to the owner from lI11I1l111l() and is removed when that
        // owner is destroyed.
        com.bumptech.glide.I1ll111IllllI1lI_2.llIl1IlI1Ill111(dispatcher, getViewLifecycleOwner(), new ListStateLambda(9, this));
        lII11IIlIll1I1IlI1_2.IlI111l1I1Ill(this).setOnBackPressedDispatcher(dispatcher);
    }
}
