/*
 * Checks the club legend screen. A WsClub with number, names, country, location and three module
 * codes is stored in the model that the legend screen reads from. The activity is then built, and
 * the test compares the visible texts in layout order, followed by the visibility of one module
 * row that is present and one that is not.
 */
package com.pelraria.android.ui.clubLegendFragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.ui.clubLegend.ClubLegendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubLegendTest {

    @Test
    public void legendScreenShowsTheLegendClubAndItsModules() {
        WsClub club = new WsClub();
        club.setNr(112);
        club.setShortName("GC Donautal");
        club.setName("Golfclub Donautal");
        club.setCountryIsoCode("AT");
        club.setLocation("Wien");
        club.setModulesStr("RC;RP;HC");
        // The club list stores the legend club in the app's AmsModel before opening the screen.
        new ClubLegendFragmentPresenter().amsModel.setLegendClubInfo(club);

        // The club must already be stored at this point, because setup() reads it while building
        // the screen.
        ClubLegendActivity legend = Robolectric.buildActivity(ClubLegendActivity.class).setup().get();

        // The three module codes appear as the three module labels at the end; rows for other
        // modules are hidden, so they add no text.
        assertEquals("112\nGC Donautal\nGolfclub Donautal\nAT\nWien\nPro reservation\nReservation\nHandicap",
                Screens.screenText(legend));
        assertEquals(View.VISIBLE, legend.findViewById(R.id.club_app_handicap).getVisibility());
        // News is not among the club's codes, so its row is GONE.
        assertEquals(View.GONE, legend.findViewById(R.id.club_app_news).getVisibility());
    }
}
