/*
 * Tells the Moxy library which presenter field MapActivity has and how to fill it.
 * getPresenterFields returns a single descriptor, which the library uses first to create a
 * MapPresenter and then to assign it to the activity.
 */
package com.pelraria.android.ui.map;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MapActivity$$PresentersBinder extends PresenterBinder<MapActivity> {

    public MapActivity$$PresentersBinder() { super(); }

    @Override
    public List<PresenterField<MapActivity>> getPresenterFields() {
        List<PresenterField<MapActivity>> presenterBinds = new ArrayList<PresenterField<MapActivity>>(1);

        presenterBinds.add(new presenterBinder());

        return presenterBinds;
    }

    /**
     * Describes the presenter field as a LOCAL presenter with no tag. bind casts whatever the
     * library hands over to MapPresenter.
     */
    public class presenterBinder extends PresenterField<MapActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, MapPresenter.class);
        }

        @Override
        public void bind(MapActivity target, MvpPresenter presenter) {
            target.presenter = (MapPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapActivity target) {
            // A fresh presenter built with no arguments; its constructor fetches its own
            // dependencies from the application component.
            return new MapPresenter();
        }
    }

}
