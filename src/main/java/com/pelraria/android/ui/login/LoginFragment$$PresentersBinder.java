/*
 * Tells the MVP library how to fill LoginFragment's presenter field. getPresenterFields returns a
 * single descriptor: its providePresenter creates a new LoginPresenter, and its bind casts the
 * instance it is handed and stores it in the fragment.
 */
package com.pelraria.android.ui.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenters binder
 *
 */
public class LoginFragment$$PresentersBinder extends PresenterBinder<LoginFragment> {

    public class presenterBinder extends PresenterField<LoginFragment> {
        public presenterBinder() {
            // Registers the field under the name "presenter" with LOCAL scope and declares
            // LoginPresenter as its class.
            super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        public void bind(LoginFragment target, MvpPresenter presenter) {
            // The cast to LoginPresenter relies on the library passing back an instance made by
            // providePresenter.
            target.presenter = (LoginPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(LoginFragment target) {
            return new LoginPresenter();
        }
    }

    @Override
    public List<PresenterField<LoginFragment>> getPresenterFields() {
        List<PresenterField<LoginFragment>> presenters = new ArrayList<PresenterField<LoginFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
