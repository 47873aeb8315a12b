/*
 * Hosts the settings screen. After the layout is inflated and the views are bound, the presenter
 * decides which fragment fills the frame, swapping SettingsFragment for WebFragment when info is
 * pressed. The back button runs the activity's normal back handling.
 */
package com.pelraria.android.ui.settings;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.ui.settingsFragment.SettingsFragment;
import com.pelraria.android.ui.web.WebFragment;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class SettingsActivity extends MvpAppCompatActivity implements SettingsView {

    @InjectPresenter
    SettingsPresenter presenter;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, since binding looks the views up in the inflated layout and
        // fails if a required one is absent.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.action_back)
    void onBack(){
        onBackPressed();
    }

    @OnClick(R.id.action_info)
    void onInfo(){
        presenter.onInfoClicked();
    }

    @Override
    public void showSettings() {
        // The replace is not added to the back stack, so pressing back afterwards does not return
        // to the previous fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, new SettingsFragment())
                .commit();
    }

    @Override
    public void showWebView() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, new WebFragment())
                .commit();

    }
}
