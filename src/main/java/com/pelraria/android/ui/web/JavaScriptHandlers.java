/*
 * Declares the callbacks a loaded web page can raise through the JavaScript bridge, covering login
 * flow, manual and survey display, score saving, RPC message closing, external windows, logging
 * and URL opening. WebFragment supplies the implementation, and each of its methods carries its
 * own @JavascriptInterface annotation.
 */
package com.pelraria.android.ui.web;

import android.webkit.JavascriptInterface;

public interface JavaScriptHandlers {

    @JavascriptInterface
    void awsModuleLoaded();

    void awsLogout();

    void awsPwdRecoverFinished();

    void awsRegistrationFinished();

    void awsPasswordChanged(String username, String password);

    void awsPasswordChangeCancelled();

    void awsAppManualShow(String str);

    void awsSurveyShow(String str);

    void awsElScSaveLocalScore(String key, String data);

    void awsRpcErrorMessageClosed();

    void awsRpcResultMessageClosed(String methodName, String resultCode);

    void awsOppWindowOpen(String url);

    void awsOppWindowClose();

    void awsGwtExternalLog(String message);

    void awsUrlOpen(String url, String header);
}
