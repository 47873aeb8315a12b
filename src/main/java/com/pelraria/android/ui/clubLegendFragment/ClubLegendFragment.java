/*
 * Shows one club's details. The fragment inflates fragment_club_legend and binds its text and icon
 * views. When setClubInfo arrives, it fills the text fields from the WsClub, then turns each
 * app-module icon and its label on or off from the club's modules string. Each icon view is paired
 * with a label TextView, and the two always get the same visibility.
 */
package com.pelraria.android.ui.clubLegendFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelraria.android.R;
import com.pelraria.android.base.BaseFragment;
import com.pelraria.android.model.clubs.AnAppModule;
import com.pelraria.android.model.clubs.WsClub;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class ClubLegendFragment extends BaseFragment implements ClubLegendFragmentView {

    /**
     * Filled by the library through ClubLegendFragment$$PresentersBinder, which creates a
     * ClubLegendFragmentPresenter.
     */
    @InjectPresenter
    ClubLegendFragmentPresenter presenter;

    @BindView(R.id.club_number)
    TextView clubNumber;

    @BindView(R.id.club_short_name)
    TextView clubShortName;

    @BindView(R.id.club_name)
    TextView clubName;

    @BindView(R.id.club_country)
    TextView clubCountry;

    @BindView(R.id.club_location)
    TextView clubLocaltion;

    /**
     * Each module from here on has an icon view and a label view; setClubInfo toggles each pair
     * together from one flag.
     */
    @BindView(R.id.club_app_handicap)
    View appHandicap;
    @BindView(R.id.club_app_handicap_label)
    TextView appHandicapLabel;
    @BindView(R.id.club_app_score_calculator)
    View appScoreCalculator;
    @BindView(R.id.club_app_score_calculator_label)
    TextView appScoreCalculatorLabel;
    @BindView(R.id.club_app_news)
    View appNews;
    @BindView(R.id.club_app_news_label)
    TextView appNewsLabel;
    @BindView(R.id.club_app_tournaments)
    View appTournaments;
    @BindView(R.id.club_app_tournaments_label)
    TextView appTournamentsLabel;
    @BindView(R.id.club_app_events)
    View appEvents;
    @BindView(R.id.club_app_events_label)
    TextView appEventsLabel;
    @BindView(R.id.club_app_res_pro)
    View appResPro;
    @BindView(R.id.club_app_res_pro_label)
    TextView appResProLabel;
    @BindView(R.id.club_app_res_box)
    View appResBox;
    @BindView(R.id.club_app_res_box_label)
    TextView appResBoxLabel;
    @BindView(R.id.club_app_reservation)
    View appReservation;
    @BindView(R.id.club_app_reservation_label)
    TextView appReservationLabel;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_club_legend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after inflation, so every bound field is null until onViewCreated;
        // setClubInfo dereferences them and needs this to have run.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setClubInfo(WsClub clubInfo) {
        clubNumber.getText().toString();
        // If getNr returns an int, passing it straight to setText would pick the resource-id
        // overload; String.valueOf turns, for example, 12 into the text "12".
        clubNumber.setText(String.valueOf(clubInfo.getNr()));
        clubShortName.setText(clubInfo.getShortName());
        clubName.setText(clubInfo.getName());
        clubCountry.setText(clubInfo.getCountryIsoCode());
        clubLocaltion.setText(clubInfo.getLocation());

        // The flags are set on AnAppModule.Undefined by setModulesFromString. Each flag is then
        // read twice below, once for the icon and once for its label.
        AnAppModule modules = AnAppModule.Undefined;
        modules.setModulesFromString(clubInfo.getModulesStr());

        // VISIBLE when the module is present, GONE otherwise, so an absent module takes no space
        // in the layout.
        appNews.setVisibility(modules.isHasNews() ? View.VISIBLE : View.GONE);
        appNewsLabel.setVisibility(modules.isHasNews() ? View.VISIBLE : View.GONE);

        appTournaments.setVisibility(modules.isHasTournament() ? View.VISIBLE : View.GONE);
        appTournamentsLabel.setVisibility(modules.isHasTournament() ? View.VISIBLE : View.GONE);

        appEvents.setVisibility(modules.isHasEvents() ? View.VISIBLE : View.GONE);
        appEventsLabel.setVisibility(modules.isHasEvents() ? View.VISIBLE : View.GONE);

        appResBox.setVisibility(modules.isHasResBox() ? View.VISIBLE : View.GONE);
        appResBoxLabel.setVisibility(modules.isHasResBox() ? View.VISIBLE : View.GONE);

        appResPro.setVisibility(modules.isHasResPro() ? View.VISIBLE : View.GONE);
        appResProLabel.setVisibility(modules.isHasResPro() ? View.VISIBLE : View.GONE);

        appReservation.setVisibility(modules.isHasReservation() ? View.VISIBLE : View.GONE);
        appReservationLabel.setVisibility(modules.isHasReservation() ? View.VISIBLE : View.GONE);

        appHandicap.setVisibility(modules.isHasHandicap() ? View.VISIBLE : View.GONE);
        appHandicapLabel.setVisibility(modules.isHasHandicap() ? View.VISIBLE : View.GONE);


        appScoreCalculator.setVisibility(modules.isHasScoreCalculator() ? View.VISIBLE : View.GONE);
        appScoreCalculatorLabel.setVisibility(modules.isHasScoreCalculator() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVersion(String version) {
    }

}
