/*
 * Tells the MVP library that ManualActivity has one presenter field. The list from
 * getPresenterFields holds a single presenterBinder. Its providePresenter makes a new
 * ManualPresenter, and its bind stores the instance the library hands back into the activity's
 * presenter field, so the activity can call it.
 */
package com.pelraria.android.ui.manualWeb;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ManualActivity$$PresentersBinder extends PresenterBinder<ManualActivity> {
    @Override
    public List<PresenterField<ManualActivity>> getPresenterFields() {
        List<PresenterField<ManualActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<ManualActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ManualPresenter.class);
        }

        @Override
        public void bind(ManualActivity target, MvpPresenter presenter) {
            target.presenter = (ManualPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManualActivity target) {
            return new ManualPresenter();
        }
    }
}
