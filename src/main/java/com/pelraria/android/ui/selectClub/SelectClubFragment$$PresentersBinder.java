/*
 * Tells the MVP library how to fill the fragment's presenter field. getPresenterFields returns one
 * descriptor that names the field "presenter" and asks for a LOCAL SelectClubPresenter. The
 * descriptor builds that presenter with its no-argument constructor and assigns it into the
 * fragment.
 */
package com.pelraria.android.ui.selectClub;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SelectClubFragment$$PresentersBinder extends PresenterBinder<SelectClubFragment> {
    public SelectClubFragment$$PresentersBinder() {
    }

    public List<PresenterField<SelectClubFragment>> getPresenterFields() {
        List<PresenterField<SelectClubFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SelectClubFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SelectClubFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SelectClubPresenter.class);
        }

        public void bind(SelectClubFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter, registered with SelectClubPresenter.class,
            // only ever builds that type.
            target.presenter = (SelectClubPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SelectClubFragment target) {
            return new SelectClubPresenter();
        }
    }
}
