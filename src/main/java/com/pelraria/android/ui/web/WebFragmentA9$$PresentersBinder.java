/*
 * Tells the MVP library that WebFragmentA9 has one presenter field. providePresenter creates a
 * fresh WebPresenterA9, and bind then stores it in the fragment's presenter field. That field must
 * stay package-visible for the assignment in bind.
 */
package com.pelraria.android.ui.web;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WebFragmentA9$$PresentersBinder extends PresenterBinder<WebFragmentA9> {

    @Override
    public List<PresenterField<WebFragmentA9>> getPresenterFields() {
        List<PresenterField<WebFragmentA9>> presenters = new ArrayList<PresenterField<WebFragmentA9>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<WebFragmentA9> {

        public presenterBinder() {
            // Describes the field: the key "presenter", LOCAL scope and WebPresenterA9 as the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, WebPresenterA9.class);
        }

        @Override
        public void bind(WebFragmentA9 target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates WebPresenterA9 instances.
            target.presenter = (WebPresenterA9) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WebFragmentA9 delegate) {
            // A new presenter with no arguments is created on each call.
            return new WebPresenterA9();
        }
    }

}
