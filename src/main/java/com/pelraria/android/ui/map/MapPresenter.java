/*
 * Decides what the map screen does for each city. Most cities map to one fixed club id, Munich
 * asks the view to choose among several clubs, and Bremen is ignored while the settings hide it.
 * Every choice goes through selectClub, which either closes the screen when that club is already
 * selected or stores the new id, turns on auto login and opens the main screen.
 */
package com.pelraria.android.ui.map;

import com.pelraria.android.R;
import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.model.settings.SettingsManager;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class MapPresenter extends MvpPresenter<MapView> {

  @Inject GolfRangeModel golfRangeModel;
  @Inject SettingsManager settingsManager;


  public MapPresenter() {
    // Dependencies come from the application component at construction, so that component must
    // exist before any presenter is created.
    GrApplication.getAppComponent().inject(this);
  }

  @Override
  protected void onFirstViewAttach() {
    adaptForBremen();
  }

  public void adaptForBremen() {
    getViewState().adaptForBremen(settingsManager.isBremenInvisible());
  }

  private void selectClub(String clubId) {
    // For example, with "2253" stored, tapping Hamburg only finishes the screen, while tapping
    // Berlin stores "1120" and opens the main screen.
    if (settingsManager.getSelectedClubId().equals(clubId)) {
      getViewState().finishActivity();
    } else {
      settingsManager.setSelectedClubId(clubId);
      golfRangeModel.setAutoLogin(true);
      getViewState().showMainActivity();
    }
  }


  void onHamburgClicked() {
    selectClub("2253");
  }

  void onBerlinClicked() {
    selectClub("1120");
  }

  void onNurembergClicked() {
    selectClub("8967");
  }

  void onMunichClicked() {
    List<GolfRangeClub> clubList = new ArrayList<>();
    // Each id from the model is looked up in the club map, and the model's order is kept.
    for (String clubId : golfRangeModel.getMunichClubIds()) {
      clubList.add(golfRangeModel.getClubs().get(clubId));
    }
    getViewState().showMunichDialog(clubList);
  }

  void onAugsburgClicked() {
    selectClub("8935");
  }

  void onDortmundClicked() {
    selectClub("4552");
  }

  void onBremenClicked() {
    if (!settingsManager.isBremenInvisible()) {
      selectClub("3389");
    }
  }

  void onClubSelected(int selectedId) {
    String clubId = "";

    if (selectedId == R.id.brunnthal) {
      clubId = "8933";
    } else if (selectedId == R.id.germering) {
      clubId = "8975";
    } else if (selectedId == R.id.harthausen) {
      clubId = "8957";
    } else if (selectedId == R.id.rottbach) {
      clubId = "8927";
    }

    // An id that matches none of the four radio buttons leaves clubId empty, so nothing is
    // selected.
    if (!clubId.isEmpty()) {
      selectClub(clubId);
    }
  }
}
