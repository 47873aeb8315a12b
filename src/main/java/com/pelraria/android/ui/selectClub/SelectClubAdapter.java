/*
 * Shows the club list in a RecyclerView. setData copies the given clubs and search text and
 * redraws every row. onBindViewHolder fills one row from one club: the name with the first
 * case-insensitive match of the search text in bold, the location, a distance in km unless the
 * metre distance is "0", one icon per app module the club offers, and a flag for ten country
 * codes. It also sets two click listeners that pass the club to the callbacks given to the
 * constructor.
 */
package com.pelraria.android.ui.selectClub;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelraria.android.R;
import com.pelraria.android.model.clubs.AnAppModule;
import com.pelraria.android.model.clubs.WsClub;

import java.util.ArrayList;
import java.util.List;

public class SelectClubAdapter extends RecyclerView.Adapter<SelectClubAdapter.ViewHolder> {
    /**
     * The adapter owns this copy, and setData replaces its contents, so later changes to the
     * caller's list appear only after the next setData call.
     */
    private final List<WsClub> clubList = new ArrayList<>();
    /**
     * Starts empty, so rows show plain names until setData supplies a search.
     */
    private String searchString = "";
    /**
     * Both callbacks receive the row's club: the first fires for a tap on the whole row, the
     * second only for a tap on the legend icon.
     */
    final private OnClickListener onClickListener;
    final private OnClickListener onClickListenerLegend;

    interface OnClickListener {
        void onClick(WsClub club);
    }

    SelectClubAdapter(OnClickListener onClickListener, OnClickListener onClickListenerLegend) {
        this.onClickListener = onClickListener;
        this.onClickListenerLegend = onClickListenerLegend;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_select_club_item, parent, false);

        return new ViewHolder(view);
    }

    public void setData(List<WsClub> clubs, String searchString) {
        this.searchString = searchString;
        clubList.clear();
        clubList.addAll(clubs);
        // Redraws all rows at once, without per-item change animations.
        notifyDataSetChanged();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WsClub club = clubList.get(position);
        // This upper-cased copy shadows the field, and the bold range below takes its length from
        // this copy.
        String searchString = this.searchString.toUpperCase();
        String name = club.getName();
        String location = club.getLocation();
        // Stays empty when the metre distance is "0", so the distance view is cleared instead of
        // keeping an old value.
        String clubDistance = "";

        // Only the exact text "0" hides the distance, and the value shown comes from getDistance,
        // not from the metre field.
        if (!club.getDistanceMtr().equals("0")) {
            clubDistance = club.getDistance() + " km";
        }

        AnAppModule anAppModule = AnAppModule.Undefined;
        // AnAppModule.Undefined is a shared object. It is set from this club's modules string
        // right before the visibility checks below read it, so each row's icons come from its own
        // club.
        anAppModule.setModulesFromString(club.getModulesStr());

        // highlight the matched part of the club name in bold
        if (searchString.isEmpty())
            holder.clubName.setText(name);
        else {
            SpannableStringBuilder highlightedName = new SpannableStringBuilder(name);
            // The position is found in the original name, ignoring case letter by letter, so a
            // letter that upper-cases to two (such as "ß") does not shift it. For example, name
            // "Golfclub" and search "club" give pos 4, so characters 4 to 8 are bold.
            int pos = -1;
            // The loop stops at the first match, and i ends where the search text would run past
            // the end of the name, so a search longer than the name finds nothing.
            for (int i = 0; pos < 0 && i + searchString.length() <= name.length(); i++)
                if (name.regionMatches(true, i, searchString, 0, searchString.length())) pos = i;
            if (pos >= 0) {
                // The span end is exclusive, so exactly as many characters as the search text has
                // are bolded, starting at pos.
                highlightedName.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + searchString.length(), 0);
            }
            holder.clubName.setText(highlightedName);
        }
        // Every view is set on every bind, because rows are reused and a recycled row would
        // otherwise keep the previous club's text.
        holder.location.setText(location);

        holder.clubDistance.setText(clubDistance);

        // Each icon is shown only if the club has that module, and GONE also frees the icon's
        // space in the row.
        holder.appNews1.setVisibility(anAppModule.isHasNews() ? View.VISIBLE : View.GONE);
        holder.appHandicap2.setVisibility(anAppModule.isHasHandicap() ? View.VISIBLE : View.GONE);
        holder.appScoreCalculator3.setVisibility(anAppModule.isHasScoreCalculator() ? View.VISIBLE : View.GONE);
        holder.appEvents4.setVisibility(anAppModule.isHasEvents() ? View.VISIBLE : View.GONE);
        holder.appTournament5.setVisibility(anAppModule.isHasTournament() ? View.VISIBLE : View.GONE);
        holder.appResBox6.setVisibility(anAppModule.isHasResBox() ? View.VISIBLE : View.GONE);
        holder.appResPro7.setVisibility(anAppModule.isHasResPro() ? View.VISIBLE : View.GONE);
        holder.appReservation8.setVisibility(anAppModule.isHasReservation() ? View.VISIBLE : View.GONE);

        // Codes compare ignoring case. Only these ten codes set a flag image; any other clears the
        // one a recycled row showed.
        String countryISO = club.getCountryIsoCode();
        if (countryISO.toUpperCase().equals("DE")) {
            holder.countryFlag.setImageResource(R.drawable.germany_3x);
            // FIT_XY stretches the flag to fill the view, ignoring its aspect ratio.
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("AT")) {
            holder.countryFlag.setImageResource(R.drawable.austria_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("RU")) {
            holder.countryFlag.setImageResource(R.drawable.russia_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("IT")) {
            holder.countryFlag.setImageResource(R.drawable.italy_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("FR")) {
            holder.countryFlag.setImageResource(R.drawable.france_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("BE")) {
            holder.countryFlag.setImageResource(R.drawable.belgium_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("BG")) {
            holder.countryFlag.setImageResource(R.drawable.bulgaria_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("CH")) {
            holder.countryFlag.setImageResource(R.drawable.switzerland_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("NA")) {
            holder.countryFlag.setImageResource(R.drawable.namibia_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if (countryISO.toUpperCase().equals("MA")) {
            holder.countryFlag.setImageResource(R.drawable.morocco_3x);
            holder.countryFlag.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else holder.countryFlag.setImageDrawable(null);

        // The listeners are set again on each bind, so a recycled row reports the club it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(view -> onClickListener.onClick(club));

        // The legend icon's own listener takes its taps, so tapping it calls only the legend
        // callback and not the row callback.
        holder.legend.setOnClickListener(view -> onClickListenerLegend.onClick(club));
    }

    @Override
    public int getItemCount() {
        // Zero until setData is first called.
        return clubList.size();
    }

    /**
     * Holds one row's views, which ButterKnife fills in the constructor through the matching
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView clubName;

        /**
         * Bound to the club id, but shows the club's location.
         */
        @BindView(R.id.club)
        TextView location;

        @BindView(R.id.clubDistance)
        TextView clubDistance;

        @BindView(R.id.appNews1)
        ImageView appNews1;

        @BindView(R.id.appHandicap2)
        ImageView appHandicap2;

        @BindView(R.id.appScoreCalculator3)
        ImageView appScoreCalculator3;

        @BindView(R.id.appEvents4)
        ImageView appEvents4;

        @BindView(R.id.appTournament5)
        ImageView appTournament5;

        @BindView(R.id.appResBox6)
        ImageView appResBox6;
        
        @BindView(R.id.appResPro7)
        ImageView appResPro7;

        @BindView(R.id.appReservation8)
        ImageView appReservation8;

        /**
         * Bound to the notice id, and its tap goes to the legend callback.
         */
        @BindView(R.id.notice)
        ImageView legend;

        @BindView(R.id.countryFlag)
        ImageView countryFlag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
