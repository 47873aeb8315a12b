/*
 * Tells the MVP library how to fill SettingsActivity's presenter field. getPresenterFields returns
 * a one-entry list describing that field, providePresenter builds a new SettingsPresenter when one
 * is needed, and bind casts the presenter and stores it in the field.
 */
package com.pelraria.android.ui.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity$$PresentersBinder extends PresenterBinder<SettingsActivity> {

    @Override
    public List<PresenterField<SettingsActivity>> getPresenterFields() {
        List<PresenterField<SettingsActivity>> presenters = new ArrayList<PresenterField<SettingsActivity>>(1);

        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SettingsActivity> {

        public presenterBinder() {
            // LOCAL type: the presenter belongs to this activity rather than being shared
            // globally, and the tag is left null.
            super("presenter", PresenterType.LOCAL, null, SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsActivity target, MvpPresenter presenter) {
            target.presenter = (SettingsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsActivity delegated) {
            return new SettingsPresenter();
        }

    }

}
