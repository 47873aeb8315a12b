/*
 * Tells the MVP library that WebFragment has one presenter field. The library uses it to create a
 * WebPresenter with providePresenter and then hands that instance to bind, which writes it into
 * the fragment's presenter field. The fragment's @InjectPresenter field must stay package-visible
 * so bind can assign it.
 */
package com.pelraria.android.ui.web;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WebFragment$$PresentersBinder extends PresenterBinder<WebFragment> {

    @Override
    public List<PresenterField<WebFragment>> getPresenterFields() {
        List<PresenterField<WebFragment>> presenters = new ArrayList<PresenterField<WebFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<WebFragment> {

        public presenterBinder() {
            // Describes the field: the key "presenter", LOCAL scope and WebPresenter as the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, WebPresenter.class);
        }

        @Override
        public void bind(WebFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates WebPresenter instances.
            target.presenter = (WebPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WebFragment delegate) {
            // A new presenter with no arguments is created on each call, so no state is carried in
            // from elsewhere.
            return new WebPresenter();
        }
    }

}
