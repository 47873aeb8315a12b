/*
 * Tells the Moxy MVP library how to fill the fragment's presenter field. getPresenterFields
 * returns one field descriptor. Its providePresenter builds a new ClubLegendFragmentPresenter, and
 * its bind casts that presenter and stores it in the target's presenter field.
 */
package com.pelraria.android.ui.clubLegendFragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ClubLegendFragment$$PresentersBinder extends PresenterBinder<ClubLegendFragment> {
    public class presenterBinder extends PresenterField<ClubLegendFragment> {
        public presenterBinder() {
            // The field is LOCAL, tagged "presenter", with no explicit id, and is declared for the
            // ClubLegendFragmentPresenter class.
            super("presenter", PresenterType.LOCAL, null, ClubLegendFragmentPresenter.class);
        }

        @Override
        public void bind(ClubLegendFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a
            // ClubLegendFragmentPresenter.
            target.presenter = (ClubLegendFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClubLegendFragment delegated) {
            return new ClubLegendFragmentPresenter();
        }

    }

    public List<PresenterField<ClubLegendFragment>> getPresenterFields() {
        List<PresenterField<ClubLegendFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
