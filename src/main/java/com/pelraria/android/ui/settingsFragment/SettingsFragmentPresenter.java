/*
 * Drives the settings screen. It reads login and display flags from SettingsManager and pushes
 * them to the view, deriving the dependent values: auto-login requires a saved password, and a
 * saved password requires a saved account. The fragment calls a setter, and the presenter writes
 * the value to SettingsManager. After the account and password setters, refresh re-reads every
 * flag. Dependencies are injected in the constructor, so they exist before onFirstViewAttach runs
 * the first refresh.
 */
package com.pelraria.android.ui.settingsFragment;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

public class SettingsFragmentPresenter extends MvpPresenter<SettingsFragmentView> {
    /**
     * Number of version taps needed to toggle test mode.
     */
    private static final int VERSION_CLICK_COUNT = 5;

    @Inject
    SettingsManager settingsManager;
    @Inject
    Context context;
    @Inject
    GolfRangeModel golfRangeModel;

    /**
     * In-memory tap counter; it restarts at zero with each new presenter instance.
     */
    private int versionClickCount = 0;

    public SettingsFragmentPresenter() {
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        refresh();
    }

    private void refresh() {
        final boolean saveAccount = settingsManager.isSaveUsername();
        getViewState().setSaveAccount(saveAccount);
        final boolean savePassword = settingsManager.isSavePassword();
        // Example: with saveAccount false and a stored savePassword of true, the switch shows
        // unchecked and disabled, while the stored value itself is untouched here.
        getViewState().setSavePassword(saveAccount && savePassword);
        getViewState().setSavePasswordEnabled(saveAccount);
        final boolean autoLogin = settingsManager.isAutoLogin();
        // Example: a switch is shown checked only when its own flag and every flag it depends on
        // are true. With flags true, true, false, auto-login shows unchecked but stays enabled.
        getViewState().setAutoLogin(saveAccount && savePassword && autoLogin);
        getViewState().setAutoLoginEnabled(saveAccount && savePassword);
        final boolean holeSummaryMode = settingsManager.isHoleSummaryMode();
        getViewState().setHoleSummaryMode(holeSummaryMode);
        // Whether hole summary mode can be changed depends on a separate flag, not on its own
        // value.
        getViewState().setHoleSummaryModeEnabled(settingsManager.isNewAms());
        getViewState().setVersion(getAppVersion());
        getViewState().setTestMode(settingsManager.isTestMode());
    }

    void setSaveAccount(boolean saveAccount) {
        settingsManager.setSaveUsername(saveAccount);
        refresh();
    }

    void setSavePassword(boolean savePassword) {
        settingsManager.setSavePassword(savePassword);
        refresh();
    }

    void setAutoLogin(boolean autoLogin) {
        // No refresh follows, because no other displayed value is derived from auto-login.
        settingsManager.setAutoLogin(autoLogin);
    }

    void setHoleSummaryMode(boolean holeSummaryMode) {
        settingsManager.setHoleSummaryMode(holeSummaryMode);
    }

    private String getAppVersion() {
        String version;
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fallback, so the label reads "Version - -" when the package lookup throws.
            version = "- -";
        }
        return "Version " + version;
    }

    void onVersionClick() {
        versionClickCount++;
        // Example: taps one to four only count. Tap five flips the stored test-mode flag, resets
        // the counter and shows or hides the label. Tap ten flips it back.
        if (versionClickCount >= VERSION_CLICK_COUNT) {
            settingsManager.setTestMode(!settingsManager.isTestMode());
            versionClickCount = 0;
            getViewState().setTestMode(settingsManager.isTestMode());
        }
    }
}
