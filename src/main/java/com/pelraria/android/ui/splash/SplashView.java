package com.pelraria.android.ui.splash;

import com.arellomobile.mvp.MvpView;

/**
 * Интерфейс вью загрузочного экрана
 */

public interface SplashView extends MvpView {
    /**
     * true opens MainActivity and false opens MapActivity; the activity then finishes itself.
     */
    void setScreen(boolean openMain);
}
