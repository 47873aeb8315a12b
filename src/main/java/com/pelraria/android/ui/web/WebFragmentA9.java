/*
 * Hosts the A9 web page, using the same setup pattern as WebFragment but with a smaller bridge of
 * four cwi callbacks and a cache-first load mode. onViewCreated binds the views, then sets
 * Back-key handling, settings, the bridge and a one-minute load watchdog. The spinner is hidden by
 * a finished page load or by the page's menu or content loaded callbacks. Prepared and logout
 * events go to WebPresenterA9, and the watchdog reports slow loads through onTimeout. There are no
 * PDF, survey or activity launches here.
 */
package com.pelraria.android.ui.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.base.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class WebFragmentA9 extends BaseFragment implements WebFragmentViewA9 {

    /**
     * Written by WebFragmentA9$$PresentersBinder.
     */
    @InjectPresenter
    WebPresenterA9 presenter;

    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * Bound to webView_a9 in fragment_web_a9 by ButterKnife.bind in onViewCreated.
     */
    @BindView(R.id.webView_a9)
    WebView webViewA9;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.action_back)
    ImageView backButton;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    private AlertDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_a9, container, false);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Back on key-down walks the page's history first and only falls through to the activity
        // when there is none.
        webViewA9.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webViewA9.canGoBack()) {
                            webViewA9.goBack();
                            return true;
                        }
                }
            }
            return false;
        });

        webViewA9.setWebChromeClient(new WebChromeClient());

        webViewA9.getSettings().setJavaScriptEnabled(true);
        webViewA9.getSettings().setAppCacheEnabled(false);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only on a miss.
        webViewA9.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webViewA9.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The bridge is registered under the same name as in WebFragment, so page script calls
        // messageHandlers.cwiLogout() and so on. These callbacks run on a WebView background
        // thread.
        webViewA9.addJavascriptInterface(new JavaScriptHandlersA9() {

            @Override
            @JavascriptInterface
            public void cwiPrepared() {
                Log.e("cwiPrepared" , "cwiPrepared cwiPrepared cwiPrepared cwiPrepared cwiPrepared cwiPrepared");
                Log.e("cwiPrepared" , "cwiPrepared cwiPrepared cwiPrepared cwiPrepared cwiPrepared cwiPrepared");
                Log.e("cwiPrepared" , "cwiPrepared cwiPrepared cwiPrepared cwiPrepared cwiPrepared cwiPrepared");
                // Besides logout, this is the only callback that reaches the presenter; it leaves
                // the spinner as it is.
                presenter.onCwiPrepared();
            }

            @Override
            @JavascriptInterface
            public void cwiMenuLoaded() {
                Log.e("cwiMenuLoaded" , "cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded");
                Log.e("cwiMenuLoaded" , "cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded");
                Log.e("cwiMenuLoaded" , "cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded cwiMenuLoaded");
                // Menu loaded and content loaded both just hide the spinner. setLoading posts, so
                // it can be called from the bridge thread.
                setLoading(false);
            }

            @Override
            @JavascriptInterface
            public void cwiContentLoaded() {
                Log.e("cwiContentLoaded" , "cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded");
                Log.e("cwiContentLoaded" , "cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded");
                Log.e("cwiContentLoaded" , "cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded cwiContentLoaded");
                setLoading(false);
            }

            @Override
            @JavascriptInterface
            public void cwiLogout() {
                Log.e("cwiLogout" , "cwiLogout cwiLogout cwiLogout cwiLogout cwiLogout cwiLogout");
                Log.e("cwiLogout" , "cwiLogout cwiLogout cwiLogout cwiLogout cwiLogout cwiLogout");
                Log.e("cwiLogout" , "cwiLogout cwiLogout cwiLogout cwiLogout cwiLogout cwiLogout");
                presenter.onLogout();
            }

        }, "messageHandlers");

        webViewA9.setWebViewClient(new WebViewClient() {

            private volatile boolean timeout;
            private volatile int pageStarts;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The watchdog works as in WebFragment: the timeout flag is shared by waiting
                // threads, and pageStarts lets a watchdog for an older start stay quiet.
                timeout = true;
                int page = ++pageStarts;
                // Report a timeout if the page has not finished loading within a minute, unless
                // a later page has started
                new Thread(() -> {
                    try {
                        Thread.sleep(DateUtils.MINUTE_IN_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // onTimeout is called from this background thread after a full minute, and
                    // only if no page finished and no newer page started.
                    if (timeout && page == pageStarts) presenter.onTimeout();
                }).start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                timeout = false;
                // Unlike WebFragment, a finished page load also hides the spinner, so it clears
                // even if the page never raises cwiMenuLoaded or cwiContentLoaded.
                setLoading(false);
            }

        });
    }

    public void loadUrl(final String serverUrl) {
        // Posting moves the load onto the WebView's UI thread, so any thread may call this method.
        webViewA9.post(new Runnable() {
            @Override
            public void run() {
                webViewA9.loadUrl(serverUrl);
            }
        });
    }

    @Override
    public void goBack() {
        // Leaves the screen through the host activity's back handling rather than the web history.
        getActivity().onBackPressed();
    }

    @Override
    public void setLoading(boolean visible) {
        // The change is posted because bridge callbacks reach this method off the UI thread.
        progressBar.post(() -> progressBar.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setTitle(int titleRes) {
        // A value of 0 hides the toolbar; any other value is used as a string resource id.
        if (titleRes != 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText(titleRes);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for the toolbar back icon, wired through WebFragmentA9_ViewBinding.
     */
    @OnClick(R.id.action_back)
    void onBackPressed() {
        goBack();
    }

}
