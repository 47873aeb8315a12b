package com.pelraria.android.ui.manualWeb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.gr.ilefleurie.R;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * Screen that shows a web page and closes when the page asks to, or when a page has not finished
 * loading after 30 seconds.
 */
public class ManualActivity extends MvpAppCompatActivity implements ManualView {

    @InjectPresenter ManualPresenter presenter;

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.toolbarTitle) TextView toolbarTitle;
    @BindView(R.id.action_back) ImageView backButton;
    @BindView(R.id.action_close) ImageView closeButton;
    @BindView(R.id.toolbar) LinearLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.pelraria.android.R.layout.controller_manual);
        // Binding has to follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        webView.setWebViewClient(new WebViewClient() {

            // True from the start of a page load until it finishes. The delayed check below reads
            // it to decide whether to close, together with the count of page starts.
            private volatile boolean timeout;
            private volatile int pageStarts;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start sets the flag again and starts its own 30-second wait. Only the
                // wait of the latest page start closes the screen, if the flag is still true.
                timeout = true;
                int page = ++pageStarts;

                // Close the screen if the page has not finished loading within 30 seconds
                new Thread(() ->
                {
                    try {
                        Thread.sleep(30_000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (timeout && page == pageStarts)
                        presenter.onOppWindowClose();

                }).start();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing the flag stops the close for every wait still sleeping.
                timeout = false;

                // Hides the progress bar that the presenter turned on before the first load.
                setLoading(false);
            }
        });

        // Page script reaches this object as messageHandlers. Only methods marked
        // @JavascriptInterface are visible to it.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void awsOppWindowClose() {
                presenter.onOppWindowClose();
            }
        }, "messageHandlers");
    }

    @Override
    public void loadUrl(String serverUrl) {
        webView.loadUrl(serverUrl);
    }

    @Override
    public void setLoading(boolean loading) {
        // Posted to the progress bar so the change runs on the UI thread even when called from
        // another thread.
        progressBar.post(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setTitle() {
        // Only shows the toolbar; the title text is not changed.
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Both toolbar buttons finish the activity. Neither steps back through the WebView history.
     */
    @OnClick(R.id.action_back)
    void onActionBackPressed() {
        goBack();
    }

    @OnClick(R.id.action_close)
    void onActionClosePressed() {
        goBack();
    }

    @Override
    public void goBack() {
        finish();
    }
}
