/*
 * Blank splash screen that only routes the user on. Its presenter picks the next screen through
 * setScreen, which starts MainActivity or MapActivity and finishes this activity.
 */
package com.pelraria.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.map.MapActivity;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * Загрузочный экран
 */

public class SplashActivity extends MvpAppCompatActivity implements SplashView {
    @InjectPresenter
    SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching in onCreate makes the presenter's attachView run at once, so the routing
        // decision happens during creation.
        getMvpDelegate().onAttach();
    }

    @Override
    public void setScreen(boolean openMain) {
        startActivity(new Intent(this, openMain ? MainActivity.class : MapActivity.class));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
