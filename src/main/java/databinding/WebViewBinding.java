package databinding;

import android.view.View;
import android.view.ViewGroup;

import cc.peldenor.ixnofen.databinding.FrameBinding;

/**
 * The web page's views (fragment_webview): a FrameBinding whose content is the progress bar and
 * whose footer is the web view, also kept under its own name.
 */
public final class WebViewBinding extends FrameBinding {
    public final View webView;

    public WebViewBinding(ViewGroup root, View progress, View webView, int variant) {
        super(root, progress, webView, variant);
        this.webView = webView;
    }
}
