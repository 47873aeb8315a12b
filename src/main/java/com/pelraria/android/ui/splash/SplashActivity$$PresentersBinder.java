/*
 * Tells the Moxy library how to fill SplashActivity's presenter field. getPresenterFields returns
 * a single descriptor; the library calls providePresenter on it to create a SplashPresenter and
 * then bind to cast it and assign it to the activity.
 */
package com.pelraria.android.ui.splash;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
  public class presenterBinder extends PresenterField<SplashActivity> {
    public presenterBinder() {
      // Declares the field named presenter as a LOCAL presenter of type SplashPresenter, with no
      // tag given.
      super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
    }

    @Override
    public void bind(SplashActivity target, MvpPresenter presenter) {
      target.presenter = (SplashPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SplashActivity target) {
      // A new presenter is built on each request; SplashPresenter's constructor then injects its
      // dependencies itself.
      return new SplashPresenter();
    }
  }

  @Override
  public List<PresenterField<SplashActivity>> getPresenterFields() {
    List<PresenterField<SplashActivity>> presenters = new ArrayList<>(1);
    // Exactly one descriptor, because the activity has one @InjectPresenter field.
    presenters.add(new presenterBinder());
    return presenters;
  }
}
