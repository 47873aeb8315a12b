/*
 * Binds the views of the club legend layout onto a ClubLegendFragment's fields and later clears
 * them. The constructor looks up each id in the source view and writes the result straight into
 * the fragment's fields, so those fields must be reachable from this package. unbind() nulls the
 * same fields and drops the target reference. The constructor must run first, and unbind() can
 * succeed only once, because a second call finds target already null and throws.
 */
package com.pelraria.android.ui.clubLegendFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class ClubLegendFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; it is set to null by unbind(), and that null is what marks
   * the bindings as cleared.
   */
  private ClubLegendFragment target;

  /**
   * source must be the inflated layout root that holds every id below. A missing id, or a view of
   * the wrong class, makes the Utils lookup throw while the constructor runs, and any fields
   * assigned before that point stay set.
   */
  public ClubLegendFragment_ViewBinding(ClubLegendFragment target, View source) {
    this.target = target;

    target.clubNumber = Utils.findRequiredViewAsType(source, R.id.club_number, "field 'clubNumber'", TextView.class);
    target.clubShortName = Utils.findRequiredViewAsType(source, R.id.club_short_name, "field 'clubShortName'", TextView.class);
    target.clubName = Utils.findRequiredViewAsType(source, R.id.club_name, "field 'clubName'", TextView.class);
    target.clubCountry = Utils.findRequiredViewAsType(source, R.id.club_country, "field 'clubCountry'", TextView.class);
    target.clubLocaltion = Utils.findRequiredViewAsType(source, R.id.club_location, "field 'clubLocaltion'", TextView.class);
    // Each tile container is bound as a plain View and needs no cast, while the label next to it
    // is cast to TextView so its text can be changed.
    target.appTournaments = Utils.findRequiredView(source, R.id.club_app_tournaments, "field 'appTournaments'");
    target.appTournamentsLabel = Utils.findRequiredViewAsType(source, R.id.club_app_tournaments_label, "field 'appTournamentsLabel'", TextView.class);
    target.appEvents = Utils.findRequiredView(source, R.id.club_app_events, "field 'appEvents'");
    target.appEventsLabel = Utils.findRequiredViewAsType(source, R.id.club_app_events_label, "field 'appEventsLabel'", TextView.class);
    target.appNews = Utils.findRequiredView(source, R.id.club_app_news, "field 'appNews'");
    target.appNewsLabel = Utils.findRequiredViewAsType(source, R.id.club_app_news_label, "field 'appNewsLabel'", TextView.class);
    target.appReservation = Utils.findRequiredView(source, R.id.club_app_reservation, "field 'appReservation'");
    target.appReservationLabel = Utils.findRequiredViewAsType(source, R.id.club_app_reservation_label, "field 'appReservationLabel'", TextView.class);
    target.appResBox = Utils.findRequiredView(source, R.id.club_app_res_box, "field 'appResBox'");
    target.appResBoxLabel = Utils.findRequiredViewAsType(source, R.id.club_app_res_box_label, "field 'appResBoxLabel'", TextView.class);
    target.appResPro = Utils.findRequiredView(source, R.id.club_app_res_pro, "field 'appResPro'");
    target.appResProLabel = Utils.findRequiredViewAsType(source, R.id.club_app_res_pro_label, "field 'appResProLabel'", TextView.class);
    target.appHandicap = Utils.findRequiredView(source, R.id.club_app_handicap, "field 'appHandicap'");
    target.appHandicapLabel = Utils.findRequiredViewAsType(source, R.id.club_app_handicap_label, "field 'appHandicapLabel'", TextView.class);
    target.appScoreCalculator = Utils.findRequiredView(source, R.id.club_app_score_calculator, "field 'appScoreCalculator'");
    target.appScoreCalculatorLabel = Utils.findRequiredViewAsType(source, R.id.club_app_score_calculator_label, "field 'appScoreCalculatorLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the check and the nulling below all
    // use the same fragment reference.
    ClubLegendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind() call hit the check above.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds references to these views after
    // unbinding.
    target.clubNumber = null;
    target.clubShortName = null;
    target.clubName = null;
    target.clubCountry = null;
    target.clubLocaltion = null;
    target.appTournaments = null;
    target.appTournamentsLabel = null;
    target.appEvents = null;
    target.appEventsLabel = null;
    target.appNews = null;
    target.appNewsLabel = null;
    target.appReservation = null;
    target.appReservationLabel = null;
    target.appResBox = null;
    target.appResBoxLabel = null;
    target.appResPro = null;
    target.appResProLabel = null;
    target.appHandicap = null;
    target.appHandicapLabel = null;
    target.appScoreCalculator = null;
    target.appScoreCalculatorLabel = null;
  }
}
