/*
 * Shows the payment web page in a WebView and routes every way of leaving it through the
 * presenter. After the presenter attaches, it drives the page through setLoading and loadUrl. Page
 * callbacks hide the progress bar when a page finishes, and a 30-second timer started on each page
 * start closes the window if loading stalls. The JavaScript bridge, the toolbar back action and
 * the system back key all call onOppWindowClose, which ends in goBack finishing the activity.
 */
package com.pelraria.android.ui.oppWeb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class OppWebActivity extends MvpAppCompatActivity implements OppWebView {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @InjectPresenter
    OppWebPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opp_web);
        // Must run after setContentView so the webView, progressBar and back-action bindings can
        // find their views, since everything below uses webView.
        ButterKnife.bind(this);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        // The flag is set on every page start and cleared only in onPageFinished. A pending timer
        // closes the window only if its page is still the latest one, has not finished during its
        // 30 seconds, and the window has not been destroyed meanwhile.
        webView.setWebViewClient(new WebViewClient() {
            private volatile boolean timeout;
            private volatile int pageStarts;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // close the payment window if the page hasn't finished loading within 30 seconds
                timeout = true;
                // The timer keeps its own copy of this number. For example, a redirect raises
                // pageStarts to 2, so the first timer, which holds page 1, does nothing when it
                // wakes.
                int page = ++pageStarts;
                // The wait runs on a separate thread so the UI thread is not blocked for the 30
                // seconds.
                new Thread(() -> {
                    try {
                        Thread.sleep(30 * 1000);
                    } catch (InterruptedException e) {
                        // An interrupt only ends the sleep early, and the check below still runs.
                        e.printStackTrace();
                    }
                    if (timeout && page == pageStarts && !isDestroyed()) {
                        presenter.onOppWindowClose();
                    }
                }).start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                timeout = false;
                // Hides the progress bar that the presenter showed before starting the load.
                setLoading(false);
            }
       });

        // The page's JavaScript sees this object under the name messageHandlers and calls
        // awsOppWindowClose on it. The WebView delivers such calls on a background thread, not the
        // UI thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void awsOppWindowClose() {
                presenter.onOppWindowClose();
            }
        }, "messageHandlers");
    }

    @OnClick(R.id.action_back)
    void onBack() {
        presenter.onOppWindowClose();
    }

    @Override
    public void onBackPressed() {
        // The system back key does not step back through web history; it closes the whole window
        // through the presenter, just like the toolbar button.
        presenter.onOppWindowClose();
    }

    @Override
    public void setLoading(boolean loading) {
        // post runs the visibility change on the UI thread, so setLoading works from WebView
        // callbacks or any other thread.
        progressBar.post(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void goBack() {
        // Finishing the activity is what closes the payment window when the presenter asks the
        // view to go back.
        finish();
    }
}
