/*
 * Callbacks the A9 web page raises through the JavaScript bridge, implemented by WebFragmentA9.
 */
package com.pelraria.android.ui.web;

import android.webkit.JavascriptInterface;

public interface JavaScriptHandlersA9 {

    @JavascriptInterface
    void cwiPrepared();

    void cwiMenuLoaded();

    void cwiContentLoaded();

    void cwiLogout();
}
