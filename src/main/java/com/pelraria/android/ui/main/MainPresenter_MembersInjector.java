/*
 * Fills MainPresenter's settingsManager and golfRangeModel fields from two Dagger providers.
 * injectMembers pulls one instance from each provider at the moment it is called and hands them to
 * the static setters, which can also be called on their own.
 */
package com.pelraria.android.ui.main;

import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {

    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<GolfRangeModel> golfRangeModelProvider;

    public MainPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider, Provider<GolfRangeModel> golfRangeModelProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
        this.golfRangeModelProvider = golfRangeModelProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<SettingsManager> settingsManagerProvider, Provider<GolfRangeModel> golfRangeModelProvider) {
        return new MainPresenter_MembersInjector(settingsManagerProvider, golfRangeModelProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // get is called once per injected presenter, so the providers' scoping decides whether
        // presenters share instances.
        injectSettingsManager(instance, settingsManagerProvider.get());
        injectGolfRangeModel(instance, golfRangeModelProvider.get());
    }

    /**
     * The setters write the presenter's package-visible fields directly, which works only because
     * this class is in the same package.
     */
    public static void injectSettingsManager(MainPresenter instance, SettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectGolfRangeModel(MainPresenter instance, GolfRangeModel golfRangeModel) {
        instance.golfRangeModel = golfRangeModel;
    }
}
