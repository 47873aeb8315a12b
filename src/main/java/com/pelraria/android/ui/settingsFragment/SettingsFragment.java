/*
 * Settings screen with four switches, a version label and a test-mode label. ButterKnife binds the
 * widgets after the layout is inflated. Switch changes and taps on the version label go to the
 * presenter. The presenter sends state back through the SettingsFragmentView setters, which change
 * each widget's checked state, enabled state, text or visibility. The fragment stores no settings
 * itself; every displayed value comes from the presenter.
 */
package com.pelraria.android.ui.settingsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.base.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class SettingsFragment extends BaseFragment implements SettingsFragmentView {
    @InjectPresenter
    SettingsFragmentPresenter presenter;

    @BindView(R.id.sw_save_account)
    SwitchCompat swSaveAccount;
    @BindView(R.id.sw_save_password)
    SwitchCompat swSavePassword;
    @BindView(R.id.sw_auto_login)
    SwitchCompat swAutoLogin;
    @BindView(R.id.sw_hole_summary_mode)
    SwitchCompat swHoleSummaryMode;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.test_mode)
    TextView testMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after inflation, because the view setters below dereference these
        // widget fields and would fail on null before this call.
        ButterKnife.bind(this, view);
    }

    /**
     * When the state changes, a programmatic setChecked from the setters below also fires this
     * listener. A presenter refresh can therefore write its derived values back into the settings.
     */
    @OnCheckedChanged(R.id.sw_save_account)
    void onSaveAccountChanged(boolean isChecked) {
        presenter.setSaveAccount(isChecked);
    }

    @OnCheckedChanged(R.id.sw_save_password)
    void onSavePasswordChanged(boolean isChecked) {
        presenter.setSavePassword(isChecked);
    }

    @OnCheckedChanged(R.id.sw_auto_login)
    void onAutoLoginChanged(boolean isChecked) {
        presenter.setAutoLogin(isChecked);
    }

    @OnCheckedChanged(R.id.sw_hole_summary_mode)
    void onHoleSummaryModeChanged(boolean isChecked) {
        // Hole summary mode is stored without a refresh, so no other switch reacts to it.
        presenter.setHoleSummaryMode(isChecked);
    }

    @Override
    public void setSavePasswordEnabled(boolean enabled) {
        // Disabling the switch only blocks user input. setSavePassword can still change its
        // checked state.
        swSavePassword.setEnabled(enabled);
    }

    @Override
    public void setSaveAccount(boolean saveAccount) {
        swSaveAccount.setChecked(saveAccount);
    }

    @Override
    public void setSavePassword(boolean savePassword) {
        swSavePassword.setChecked(savePassword);
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        swAutoLogin.setChecked(autoLogin);
    }

    @Override
    public void setAutoLoginEnabled(boolean enabled) {
        swAutoLogin.setEnabled(enabled);
    }

    @Override
    public void setVersion(String version) {
        tvVersion.setText(version);
    }

    @Override
    public void setTestMode(boolean testMode) {
        // GONE rather than INVISIBLE, so the label takes no layout space while test mode is off.
        this.testMode.setVisibility(testMode
                ? View.VISIBLE
                : View.GONE);
    }

    @OnClick(R.id.tv_version)
    void onVersionClick() {
        // The tap is counted in the presenter; this handler only forwards it.
        presenter.onVersionClick();
    }

    @Override
    public void setHoleSummaryMode(boolean holeSummaryMode) {
        swHoleSummaryMode.setChecked(holeSummaryMode);
    }

    @Override
    public void setHoleSummaryModeEnabled(boolean enabled) {
        // Enabled state is driven by a separate settings flag, independent of the switch's checked
        // value.
        swHoleSummaryMode.setEnabled(enabled);
    }
}
