/*
 * Tells the Moxy library how to fill SettingsFragment's presenter field. getPresenterFields
 * returns a single descriptor, which creates a SettingsFragmentPresenter and assigns it to the
 * fragment's package-visible presenter field.
 */
package com.pelraria.android.ui.settingsFragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {
    @Override
    public List<PresenterField<SettingsFragment>> getPresenterFields() {
        List<PresenterField<SettingsFragment>> presenterFields = new ArrayList<>(1);

        presenterFields.add(new presenterBinder());

        return presenterFields;
    }

    public class presenterBinder extends PresenterField<SettingsFragment> {
        public presenterBinder() {
            // LOCAL with a null tag scopes the presenter to this fragment rather than sharing it
            // under a global tag.
            super("presenter", PresenterType.LOCAL, null, SettingsFragmentPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a
            // SettingsFragmentPresenter.
            target.presenter = (SettingsFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment delegated) {
            return new SettingsFragmentPresenter();
        }
    }
}
