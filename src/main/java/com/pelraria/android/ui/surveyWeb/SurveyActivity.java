/*
 * Shows a survey web page with a toolbar and progress bar, and closes when the page asks or when a
 * load stalls. onCreate inflates and binds the layout, enables JavaScript and multiple windows,
 * installs a WebViewClient that starts a 30-second watcher thread on every page start, and exposes
 * a script object through which the page can close the screen. The presenter drives the screen
 * through loadUrl, setLoading, setTitle and goBack. Both toolbar buttons, the page's close call
 * and the timeout all end in finish.
 */
package com.pelraria.android.ui.surveyWeb;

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
 * Экран для опроса
 */

public class SurveyActivity extends MvpAppCompatActivity implements SurveyView {
    @BindView(R.id.webView)
    WebView webView;
    @InjectPresenter
    SurveyPresenter presenter;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.action_back)
    ImageView backButton;
    @BindView(R.id.action_close)
    ImageView closeButton;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.controller_survey);
        // Binding must follow setContentView, because the bound ids exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new WebViewClient() {
            // Set at page start and cleared in onPageFinished; the watcher thread reads it after
            // the wait, and acts only if no later page has started.
            private volatile boolean timeout;
            // Counts page starts; each watcher compares its own count with the latest one, so a
            // page started later silences older watchers.
            private volatile int pageStarts;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                timeout = true;
                // Only this callback writes the counter. Example: pages start with counts 1 and 2;
                // when watcher 1 wakes, page is 1 but pageStarts is 2, so it does nothing even if
                // loading is unfinished.
                int page = ++pageStarts;
                // Close the screen if the page hasn't finished loading within 30 seconds
                new Thread(() -> {
                    try {
                        // An interrupt only shortens the wait; the stack trace is printed and the
                        // timeout check below still runs.
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (timeout && page == pageStarts) {
                        // Runs on the watcher thread, not the UI thread; the presenter forwards
                        // this to goBack.
                        presenter.onOppWindowClose();
                    }
                }).start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing the flag disarms the pending watcher for this page.
                timeout = false;
                setLoading(false);
            }
        });
        // Page script can call this object as messageHandlers.awsOppWindowClose(); only methods
        // marked @JavascriptInterface are reachable, and the name must match the page's script.
        webView.addJavascriptInterface(new Object() {
            @SuppressWarnings("unused")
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
        // Posting moves the visibility change onto the UI thread, so the method works from any
        // thread.
        progressBar.post(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setTitle(String title) {
        // The toolbar is made visible only here, once a title arrives.
        toolbar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);
    }

    @OnClick(R.id.action_back)
    void onActionBackPressed() {
        // Back closes the whole screen; it does not step back through the WebView's page history.
        goBack();
    }

    @OnClick(R.id.action_close)
    void onActionClosePressed() {
        goBack();
    }

    @Override
    public void goBack() {
        // Both buttons, page script and the timeout arrive here, and each ends the activity.
        finish();
    }
}
