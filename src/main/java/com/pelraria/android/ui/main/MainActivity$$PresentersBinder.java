/*
 * Tells the Moxy presenter machinery which presenter MainActivity holds: getPresenterFields
 * returns a single descriptor that creates a MainPresenter and writes it into the activity's
 * presenter field.
 */
package com.pelraria.android.ui.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }


    /**
     * Presenter field for MainActivity
     */
    public class presenterBinder extends PresenterField<MainActivity> {
        public presenterBinder() {
            // The "presenter" tag, the LOCAL type and the null id describe how the presenter is
            // stored, and MainPresenter.class names its type.
            super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            // Returns a fresh MainPresenter on every call, and bind casts whatever presenter it
            // receives back to MainPresenter.
            return new MainPresenter();
        }
    }
}
