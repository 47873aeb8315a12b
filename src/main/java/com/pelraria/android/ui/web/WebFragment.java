/*
 * Hosts a WebView page and turns the events it raises through the JavaScript bridge
 * "messageHandlers" into presenter calls. onViewCreated must run first: it binds the views, then
 * sets Back-key handling, settings, the bridge and a one-minute page-load watchdog. The overridden
 * WebFragmentView methods let presenter-side code drive the screen: loading indicator, title, PDF
 * and activity launches, and the survey prompts. Bridge callbacks and the watchdog run off the UI
 * thread, so setLoading and loadUrl post their work to the views.
 */
package com.pelraria.android.ui.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.pelraria.android.model.survey.SurveyStatus;
import com.pelraria.android.ui.manualWeb.ManualActivity;
import com.pelraria.android.ui.oppWeb.OppWebActivity;
import com.pelraria.android.ui.surveyWeb.SurveyActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class WebFragment extends BaseFragment implements WebFragmentView {

    /**
     * Written by WebFragment$$PresentersBinder. Every bridge callback and dialog button uses it.
     */
    @InjectPresenter
    WebPresenter presenter;

    /**
     * These views are filled by ButterKnife.bind in onViewCreated and stay null until then.
     */
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.action_back)
    ImageView backButton;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Holds the dialog on screen from either survey method. Each button dismisses it through this
     * field and then sets it back to null.
     */
    private AlertDialog surveyDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call must come before the setup below, because that setup dereferences webView.
        ButterKnife.bind(this, view);

        // On the key-down of Back, the listener steps back through the page's own history. When
        // there is none, it returns false so the key reaches the activity's normal back handling.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                }
            }
            return false;
        });

        webView.setWebChromeClient(new WebChromeClient());

        // The bridge below needs JavaScript. LOAD_NO_CACHE sends every load to the network,
        // whereas WebFragmentA9 prefers the cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Page script reaches this object as messageHandlers, for example
        // messageHandlers.awsLogout(). Only methods marked @JavascriptInterface are callable, and
        // they run on a WebView background thread.
        webView.addJavascriptInterface(new JavaScriptHandlers() {

            @Override
            @JavascriptInterface
            public void awsModuleLoaded() {
                // This is where loading ends for this fragment: the spinner is hidden once the
                // page module reports itself loaded.
                sendLocalSaveScores();
            }

            @Override
            @JavascriptInterface
            public void awsLogout() {
                presenter.onLogout();
            }

            @Override
            @JavascriptInterface
            public void awsPwdRecoverFinished() {
                presenter.onPwdRecover();
            }

            @Override
            @JavascriptInterface
            public void awsRegistrationFinished() {
                // Finishing registration reuses the logout path, and so does a cancelled password
                // change.
                presenter.onLogout();
            }

            @Override
            @JavascriptInterface
            public void awsPasswordChanged(String username, String password) {
                presenter.onAwsPasswordChanged(username, password);
            }

            @Override
            @JavascriptInterface
            public void awsPasswordChangeCancelled() {
                presenter.onLogout();
            }

            @JavascriptInterface
            public void awsAppManualShow(String str) {
                // The string argument is ignored here and in awsSurveyShow; only the event itself
                // matters.
                presenter.onShowManual();
            }

            @JavascriptInterface
            public void awsSurveyShow(String str) {
                presenter.onShowSurvey();
            }

            @JavascriptInterface
            public void awsElScSaveLocalScore(String key, String data) {
                presenter.onAwsElScSaveLocalScore(key, data);
            }

            @JavascriptInterface
            public void awsRpcErrorMessageClosed() {
                Log.e("tag" , "awsRpcErrorMessageClosed");
            }

            @JavascriptInterface
            public void awsRpcResultMessageClosed(String methodName, String resultCode) {
                Log.e("tag" , "awsRpcResultMessageClosed methodName : " + methodName + " (resultCode : " + resultCode + ")");
                // Only the exact result code string "10001" leads to logout. Any other code is
                // just logged.
                if(resultCode.equals("10001")){
                    presenter.onLogout();
                }
            }

            @JavascriptInterface
            public void awsOppWindowOpen(String url) {
                // The URL goes to the presenter. showOpp starts OppWebActivity with no extras.
                presenter.onOppRequest(url);
            }

            @JavascriptInterface
            public void awsOppWindowClose() {
                Log.e("tag" , "awsOppWindowClose");
            }

            @JavascriptInterface
            public void awsGwtExternalLog(String message) {
                Log.e("awsGwtExternalLog", message);
            }

            @JavascriptInterface
            public void awsUrlOpen(String url, String header) {
                // The header argument is unused. The URL is opened as a PDF in another app.
                showPdf(url);
            }

        }, "messageHandlers");

        webView.setWebViewClient(new WebViewClient() {

            private volatile boolean timeout;
            private volatile int pageStarts;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // timeout is shared by every waiting watchdog thread and cleared by
                // onPageFinished. pageStarts numbers each start so that an older watchdog can tell
                // it is stale.
                timeout = true;
                int page = ++pageStarts;
                // Report a timeout if the page has not finished loading within a minute, unless
                // a later page has started
                new Thread(() -> {
                    try {
                        // An interruption only ends the wait early; the check below still runs.
                        Thread.sleep(DateUtils.MINUTE_IN_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Example: page 1 starts at 0 s and page 2 at 20 s. At 60 s the first thread
                    // sees page 1 != pageStarts 2 and stays quiet. At 80 s the second thread calls
                    // onTimeout only if timeout is still true. The call runs on this background
                    // thread.
                    if (timeout && page == pageStarts) presenter.onTimeout();
                }).start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing the flag silences every watchdog still waiting, including those started
                // for earlier pages.
                timeout = false;
            }

        });
    }

    /**
     * Asks the system to open url with an app that handles application/pdf, always through a
     * chooser titled by pdf_choose_intent.
     */
    private void showPdf(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url),"application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and the added
        // flag passes URI read permission to the chosen app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A detached fragment has no context, so the request is dropped. If no app can take the
        // chooser, ActivityNotFoundException is swallowed and nothing opens.
        if (getContext() != null) {
            Intent newIntent = Intent.createChooser(intent, getContext().getString(R.string.pdf_choose_intent));
            try {
                startActivity(newIntent);
            } catch (ActivityNotFoundException ignore) {}
        }
    }

    public void loadUrl(final String serverUrl) {
        // Posting queues the load on the WebView's UI thread, so this method may be called from
        // any thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(serverUrl);
            }
        });
    }

    @Override
    public void goBack() {
        // Leaves the screen through the host activity's back handling, unlike the Back key on the
        // WebView, which first steps back in web history.
        getActivity().onBackPressed();
    }

    @Override
    public void setLoading(boolean visible) {
        // The change is posted because bridge callbacks and the page watchdog reach this method
        // off the UI thread.
        progressBar.post(() -> progressBar.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setTitle(int titleRes) {
        // A value of 0 means no title and hides the whole toolbar; any other value is used as a
        // string resource id.
        if (titleRes != 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText(titleRes);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendLocalSaveScores() {
        // Hides the spinner before handing off to the presenter's onAwsElScSendActualSCore. It is
        // reached from awsModuleLoaded on the bridge thread.
        setLoading(false);
        presenter.onAwsElScSendActualSCore();
    }

    /**
     * These three launchers each start their activity from the host activity with a bare intent
     * and no extras.
     */
    @Override
    public void showOpp() {
        Intent intent = new Intent(getActivity(), OppWebActivity.class);
        startActivity(intent);
    }

    @Override
    public void showManual() {
        Intent intent = new Intent(getActivity(), ManualActivity.class);
        startActivity(intent);
    }

    @Override
    public void showSurvey() {
        Intent intent = new Intent(getActivity(), SurveyActivity.class);
        startActivity(intent);
    }

    /**
     * Click handler for the toolbar back icon, wired through the ButterKnife view binding.
     */
    @OnClick(R.id.action_back)
    void onBackPressed() {
        goBack();
    }

    @Override
    public void showSurveyInfo(String title, String question) {
        // Single-button variant: its layout offers only an OK button, which records Accepted and
        // opens the survey.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_survey_info, null);
        TextView yesButton = dialogView.findViewById(R.id.surveyOk);

        final TextView title00TextView = dialogView.findViewById(R.id.title00);
        title00TextView.setText(title);
        final TextView titleTextView = dialogView.findViewById(R.id.title);
        titleTextView.setText(question);

        surveyDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setTitle("")
                .create();

        // The status is stored before SurveyActivity opens. Dismissal goes through the field,
        // which is nulled only afterwards.
        yesButton.setOnClickListener(v -> {
            presenter.updateLocalSurveyStatus(SurveyStatus.Accepted);
            showSurvey();
            surveyDialog.dismiss();
            surveyDialog = null;
        });

        surveyDialog.show();
    }

    /**
     * Three-way prompt: Yes records Accepted and opens SurveyActivity, Later records Postpone and
     * Never records Rejected. Only Yes launches anything.
     */
    @Override
    public void showSurvey(String title, String question) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_survey_required, null);
        TextView yesButton = dialogView.findViewById(R.id.surveyYes);
        TextView laterButton = dialogView.findViewById(R.id.surveyLater);
        TextView neverButton = dialogView.findViewById(R.id.surveyNever);

        final TextView title00TextView = dialogView.findViewById(R.id.title00);
        title00TextView.setText(title);
        final TextView titleTextView = dialogView.findViewById(R.id.title);
        titleTextView.setText(question);

        surveyDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setTitle("")
                .create();

        yesButton.setOnClickListener(v -> {
            presenter.updateLocalSurveyStatus(SurveyStatus.Accepted);

            showSurvey();
            surveyDialog.dismiss();
            surveyDialog = null;
        });

        // Later and Never only store a status and close the prompt.
        laterButton.setOnClickListener(v -> {
            presenter.updateLocalSurveyStatus(SurveyStatus.Postpone);
            surveyDialog.dismiss();
            surveyDialog = null;
        });

        neverButton.setOnClickListener(v -> {
            presenter.updateLocalSurveyStatus(SurveyStatus.Rejected);
            surveyDialog.dismiss();
            surveyDialog = null;
        });

        // Closing the dialog with Back instead of a button records no status and leaves
        // surveyDialog set.
        surveyDialog.show();

    }
}
