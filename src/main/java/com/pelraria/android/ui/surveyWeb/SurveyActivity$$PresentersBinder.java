/*
 * Tells the Moxy library how to fill SurveyActivity's presenter field. getPresenterFields returns
 * a single descriptor; the library calls providePresenter on it to create a SurveyPresenter and
 * then bind to cast it and assign it to the activity.
 */
package com.pelraria.android.ui.surveyWeb;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SurveyActivity$$PresentersBinder extends PresenterBinder<SurveyActivity> {
  public class presenterBinder extends PresenterField<SurveyActivity> {
    public presenterBinder() {
      // Declares the field named presenter as a LOCAL presenter of type SurveyPresenter, with no
      // tag given.
      super("presenter", PresenterType.LOCAL, null, SurveyPresenter.class);
    }

    @Override
    public void bind(SurveyActivity target, MvpPresenter presenter) {
      target.presenter = (SurveyPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SurveyActivity target) {
      // A new presenter is built on each request; SurveyPresenter's constructor injects its own
      // dependencies.
      return new SurveyPresenter();
    }
  }

  @Override
  public List<PresenterField<SurveyActivity>> getPresenterFields() {
    List<PresenterField<SurveyActivity>> presenters = new ArrayList<>(1);
    presenters.add(new presenterBinder());
    return presenters;
  }
}
