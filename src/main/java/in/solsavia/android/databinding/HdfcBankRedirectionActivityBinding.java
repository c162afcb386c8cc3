package in.solsavia.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.solsavia.android.R;
import registrationviewmodels.HdfcBankRedirectionViewModel;

/** hdfc_bank_redirection_activity: the bank's page in a web view, a close button and a loader over the page. */
public class HdfcBankRedirectionActivityBinding extends PlainLayoutBinding {
    public final View closeButton;
    public final WebView webview;
    public final Loading loadingLayout;

    /** The loader shown until the page has loaded. */
    public static final class Loading {
        public final View loadingView;

        Loading(View loadingView) {
            this.loadingView = loadingView;
        }
    }

    public HdfcBankRedirectionActivityBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        closeButton = root.findViewById(R.id.close_button);
        webview = root.findViewById(R.id.webview);
        loadingLayout = new Loading(root.findViewById(R.id.loading_view));
    }

    /** Loads the view model's page; its end goes back to the view model. */
    public void setViewModel(HdfcBankRedirectionViewModel viewModel) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.onPageLoaded();
            }
        });
        if (viewModel.getUrl() != null) webview.loadUrl(viewModel.getUrl());
    }
}
