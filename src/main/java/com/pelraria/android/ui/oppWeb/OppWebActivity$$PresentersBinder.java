/*
 * Tells the MVP library how to fill the activity's single presenter field. getPresenterFields
 * returns one field descriptor, which creates an OppWebPresenter when one is needed and assigns it
 * to the activity's presenter field.
 */
package com.pelraria.android.ui.oppWeb;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class OppWebActivity$$PresentersBinder extends PresenterBinder<OppWebActivity> {
  @Override
  public List<PresenterField<OppWebActivity>> getPresenterFields() {
    List<PresenterField<OppWebActivity>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new presenterBinder());
    return presenterBinders;
  }

  public class presenterBinder extends PresenterField<OppWebActivity> {
    public presenterBinder() {
      // The field is registered under the tag "presenter" with LOCAL scope and no presenter id,
      // which ties the presenter to this view instead of sharing it.
      super("presenter", PresenterType.LOCAL, null, OppWebPresenter.class);
    }

    @Override
    public void bind(OppWebActivity target, MvpPresenter presenter) {
      target.presenter = (OppWebPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(OppWebActivity delegated) {
      // A plain constructor call is enough here, because the presenter injects its own
      // dependencies inside its constructor.
      return new OppWebPresenter();
    }
  }
}
