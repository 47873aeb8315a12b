/*
 * Shows a map of cities and forwards each city tap to MapPresenter, which decides whether to
 * switch club, close the screen or ask which Munich club to use. The presenter answers through the
 * MapView methods: opening MainActivity, finishing, hiding the Bremen marker or showing the Munich
 * choice dialog. ButterKnife.bind runs after setContentView so that the map and bremen views exist
 * before adaptForBremen touches them.
 */
package com.pelraria.android.ui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.ui.main.MainActivity;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import javax.inject.Inject;

public class MapActivity extends MvpAppCompatActivity implements MapView {

  @InjectPresenter MapPresenter presenter;

  @Inject SettingsManager settingsManager;

  @BindView(R.id.map) ImageView map;
  @BindView(R.id.bremen) View bremen;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map);
    ButterKnife.bind(this);

    // The same request repeats in onStart and onResume, so the Bremen marker follows the current
    // setting each time the screen comes back into view.
    presenter.adaptForBremen();
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.adaptForBremen();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.adaptForBremen();
  }

  @OnClick(R.id.hamburg)
  void onHamburg() {
    presenter.onHamburgClicked();
  }

  @OnClick(R.id.berlin)
  void onBerlin() {
    presenter.onBerlinClicked();
  }

  @OnClick(R.id.nuremberg)
  void onNuremberg() {
    presenter.onNurembergClicked();
  }

  @OnClick(R.id.munich)
  void onMunich() {
    presenter.onMunichClicked();
  }

  @OnClick(R.id.augsburg)
  void onAugsburg() {
    presenter.onAugsburgClicked();
  }

  @OnClick(R.id.dortmund)
  void onDortmund() {
    presenter.onDortmundClicked();
  }

  @OnClick(R.id.bremen)
  void onBremen() {
    presenter.onBremenClicked();
  }

  @Override
  public void showMainActivity() {
    Intent mainActivity = new Intent(this, MainActivity.class);
    // CLEAR_TOP closes the activities above an existing MainActivity in the task, including this
    // map, rather than stacking a new main screen on top of it.
    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(mainActivity);
  }

  @Override
  public void adaptForBremen(boolean bremenInvisible) {
    // Only the hiding case is handled. A false value leaves the current image and marker as they
    // are, so this never shows a Bremen marker that was hidden earlier.
    if (bremenInvisible) {
      map.setImageResource(R.drawable.map_overall_3x_2020);
      bremen.setVisibility(View.GONE);
    }
  }

  @Override
  public void showMunichDialog(List<GolfRangeClub> clubList) {
    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_munich_clubs, null);
    RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
    // The positive button gets an empty listener here only so that the button exists; its real
    // behaviour is attached after show().
    AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setView(dialogView)
        .setPositiveButton(R.string.select, (dialog, which) -> {
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();

    alertDialog.show();

    // Replace the default listener so the dialog stays open until a club is chosen
    Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    // getButton returns the button only once the dialog is shown, hence this order.
    // getCheckedRadioButtonId gives -1 when nothing is checked, so such a click does nothing.
    // Otherwise the view id is passed on, and the presenter maps it to a club.
    positive.setOnClickListener(view -> {
      int selectedId = radioGroup.getCheckedRadioButtonId();
      if (selectedId > 0) {
        presenter.onClubSelected(selectedId);
        alertDialog.dismiss();
      }
    });
  }

  @Override
  public void finishActivity() {
    finish();
  }

  private boolean isBremenVisible() {
    return false;
  }
}
