package com.pelraria.android.ui.web;

import android.webkit.JavascriptInterface;

public interface JavaScriptHandlers {

    @JavascriptInterface
    void awsModuleLoaded();

    void awsLogout();

    void awsPwdRecoverFinished();

    void awsRegistrationFinished();

    void awsPasswordChanged(String str1, String str2);

    void awsPasswordChangeCancelled();

    void awsAppManualShow(String str);

    void awsSurveyShow(String str);

    void awsElScSaveLocalScore(String key, String data);

    void awsRpcErrorMessageClosed();

    void awsRpcResultMessageClosed(String str1, String str2);

    void awsOppWindowOpen(String url);

    void awsOppWindowClose();

    void awsGwtExternalLog(String str);

    void awsUrlOpen(String url, String header);
}
