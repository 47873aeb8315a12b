/*
 * Screens the web presenters choose between; INFO falls through to the impressum page.
 */
package com.pelraria.android.ui.web;

public enum WebViewState {
    MAIN, FORGOT, INFO, REGISTRATION_AMS
}
