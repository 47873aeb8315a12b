/*
 * Fills the row holder's thirteen view fields from an inflated item view and clears them again in
 * unbind. Each lookup throws an exception naming the field if its id is missing or its view has
 * the wrong type, so the item layout must contain every id used here. Some field names differ from
 * their ids: location is bound to the club id, and legend to the notice id.
 */
package com.pelraria.android.ui.selectClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class SelectClubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClubAdapter.ViewHolder target;

  @UiThread
  public SelectClubAdapter$ViewHolder_ViewBinding(SelectClubAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id stops the binding with that field's
    // name in the message.
    target.clubName = Utils.findRequiredViewAsType(source, R.id.name, "field 'clubName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.club, "field 'location'", TextView.class);
    target.clubDistance = Utils.findRequiredViewAsType(source, R.id.clubDistance, "field 'clubDistance'", TextView.class);
    target.appNews1 = Utils.findRequiredViewAsType(source, R.id.appNews1, "field 'appNews1'", ImageView.class);
    target.appHandicap2 = Utils.findRequiredViewAsType(source, R.id.appHandicap2, "field 'appHandicap2'", ImageView.class);
    target.appScoreCalculator3 = Utils.findRequiredViewAsType(source, R.id.appScoreCalculator3, "field 'appScoreCalculator3'", ImageView.class);
    target.appEvents4 = Utils.findRequiredViewAsType(source, R.id.appEvents4, "field 'appEvents4'", ImageView.class);
    target.appTournament5 = Utils.findRequiredViewAsType(source, R.id.appTournament5, "field 'appTournament5'", ImageView.class);
    target.appResBox6 = Utils.findRequiredViewAsType(source, R.id.appResBox6, "field 'appResBox6'", ImageView.class);
    target.appResPro7 = Utils.findRequiredViewAsType(source, R.id.appResPro7, "field 'appResPro7'", ImageView.class);
    target.appReservation8 = Utils.findRequiredViewAsType(source, R.id.appReservation8, "field 'appReservation8'", ImageView.class);
    target.legend = Utils.findRequiredViewAsType(source, R.id.notice, "field 'legend'", ImageView.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.countryFlag, "field 'countryFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClubAdapter.ViewHolder target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clubName = null;
    target.location = null;
    target.clubDistance = null;
    target.appNews1 = null;
    target.appHandicap2 = null;
    target.appScoreCalculator3 = null;
    target.appEvents4 = null;
    target.appTournament5 = null;
    target.appResBox6 = null;
    target.appResPro7 = null;
    target.appReservation8 = null;
    target.legend = null;
    target.countryFlag = null;
  }
}
