/*
 * Tells the Moxy MVP library how to fill the activity's presenter field. getPresenterFields
 * returns a single field descriptor. Its providePresenter builds a new ClubLegendPresenter, and
 * its bind casts that presenter and stores it in the target's presenter field.
 */
package com.pelraria.android.ui.clubLegend;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ClubLegendActivity$$PresentersBinder extends PresenterBinder<ClubLegendActivity> {
    public class presenterBinder extends PresenterField<ClubLegendActivity> {
        public presenterBinder() {
            // The field is LOCAL, tagged "presenter", with no explicit id, and is declared for the
            // ClubLegendPresenter class.
            super("presenter", PresenterType.LOCAL, null, ClubLegendPresenter.class);
        }

        @Override
        public void bind(ClubLegendActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a ClubLegendPresenter.
            target.presenter = (ClubLegendPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClubLegendActivity delegated) {
            return new ClubLegendPresenter();
        }

    }

    public List<PresenterField<ClubLegendActivity>> getPresenterFields() {
        List<PresenterField<ClubLegendActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
