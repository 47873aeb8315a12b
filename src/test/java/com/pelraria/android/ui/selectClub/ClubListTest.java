/*
 * Robolectric tests of the club list on the main screen and of SelectClubAdapter: the app key's
 * clubs, search filtering with the match in bold, nearby clubs from a live or a cached location
 * fix, release of location updates and dialogs, and rows rebound to another club. setUp records
 * the stub server's request count, builds MainActivity and waits until the list shows all four
 * clubs, so every test starts from the full list. Rows are read by measuring and laying out the
 * list by hand in rows(), so its child views exist as on screen. The static helpers are
 * package-visible for other tests.
 */
package com.pelraria.android.ui.selectClub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.stub.ClubServerStub;
import com.pelraria.android.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The club list of the app key, search, nearby clubs; and the list's search rules. */
@RunWith(RobolectricTestRunner.class)
public class ClubListTest {
    /**
     * The four club names in the order the full list shows them; openList waits for this many
     * rows.
     */
    static final List<String> ALL = List.of("Golfclub Musterhausen", "Golfclub Donautal",
            "Golfpark Beispielsee", "Golf de Villexemple");
    /** Appkey 7401's clubs by distance from a fix near Beispielsee (Munich). */
    private static final List<String> NEAREST = List.of("Golfpark Beispielsee", "Golfclub Donautal",
            "Golfclub Musterhausen", "Golf de Villexemple");

    /**
     * Request count before setUp built the activity; sent(action) reads only past it.
     */
    private int seen;
    /**
     * Kept so tests can recreate or destroy the activity through its lifecycle.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private SelectClubFragment list;

    @Before
    public void setUp() {
        seen = Screens.server().requests().size();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        list = openList(main);
    }

    @Test
    public void listsTheAppKeysClubsAndTypingFiltersWithMatchInBold() {
        assertEquals(ALL, names(list));
        // Exactly one full-list request since setUp.
        assertEquals(1, sent("getWsClubList").size());
        View first = rows(list).get(0);
        assertEquals("Musterhausen", text(first, R.id.club));
        // Without a location fix the distance text is empty.
        assertEquals("", text(first, R.id.clubDistance));
        assertEquals(R.drawable.germany_3x, flag(first));
        // TN;RC;EV;NE;SC
        assertEquals(List.of(R.id.appNews1, R.id.appScoreCalculator3, R.id.appEvents4,
                R.id.appTournament5, R.id.appReservation8), modules(first));
        View second = rows(list).get(1);
        assertEquals(R.drawable.austria_3x, flag(second));
        assertEquals(List.of(R.id.appHandicap2, R.id.appResPro7, R.id.appReservation8), modules(second));

        // "club" matches two of the four names; the wait polls until the filtered list is bound.
        list.searchQueryEdit.setText("club");
        Screens.waitUntil(() -> names(list).size() == 2);

        assertEquals(List.of("Golfclub Musterhausen", "Golfclub Donautal"), names(list));
        Spanned name = (Spanned) ((TextView) rows(list).get(1).findViewById(R.id.name)).getText();
        StyleSpan[] bold = name.getSpans(0, name.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // In "Golfclub Donautal" the letters G,o,l,f sit at 0–3, so "club" spans 4 up to the
        // exclusive end 8.
        assertEquals(4, name.getSpanStart(bold[0]));
        assertEquals(8, name.getSpanEnd(bold[0]));
    }

    @Test
    public void nearbyAsksForLocationThenListsTheNearestClubsForOneFix() {
        // Request recorded before the tap, so the test can prove the tap made a new one.
        ShadowActivity.PermissionsRequest atStart = shadowOf(main).getLastRequestedPermission();
        main.findViewById(R.id.nearbyClubsButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotSame(atStart, asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // From Android 11 the system ignores a request that joins background to foreground.
        assertFalse(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION));

        // With the permission granted, the second tap starts location updates instead of asking
        // again.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.nearbyClubsButton).performClick();
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 48.2, 11.6));
        Screens.waitUntil(() -> names(list).equals(NEAREST));

        assertEquals(1, sent("getWsClubNearbyList").size());
        String body = sent("getWsClubNearbyList").get(0).body;
        // The fix's coordinates are sent in the nearby request's body.
        assertTrue(body, body.contains("48.2") && body.contains("11.6"));
        // The nearest club's distance is shown with one decimal and " km".
        assertEquals("7.2 km", text(rows(list).get(0), R.id.clubDistance));
        assertEquals(R.drawable.germany_3x, flag(rows(list).get(0)));
        assertEquals(List.of(R.id.appTournament5, R.id.appResBox6), modules(rows(list).get(0)));
        // Even the farthest club's distance keeps the same one-decimal format.
        assertTrue(text(rows(list).get(3), R.id.clubDistance).matches("\\d+\\.\\d km"));
        // The progress dialog is hidden once the nearby list is shown.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The first fix ends the updates: a later one sends nothing.
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 53.55, 9.99));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("getWsClubNearbyList").size());
    }

    @Test
    public void nearbyWithoutAFixStopsListeningWhenTheScreenCloses() {
        // Granted before the tap, so the tap registers a location listener at once.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        main.findViewById(R.id.nearbyClubsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next tap
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        main.finish();
        // Destroying the screen without any fix must remove every location listener.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aRecreatedScreenRestoresTheListAndDropsTheOldDialog() {
        // Shows the loading progress dialog before the recreate.
        list.setProgress(R.string.progress_loading);
        Dialog progress = ShadowDialog.getLatestDialog();
        screen.recreate();
        assertFalse(progress.isShowing());
        // openList waits on the recreated activity, which yields a new fragment instance that has
        // loaded the list again.
        assertNotSame(list, openList(screen.get()));
    }

    @Test
    public void aReboundRowClearsAnUnknownCountrysFlagAndBoldsTheMatchAfterSharpS() {
        // Adapter built directly with no-op callbacks, outside any activity list.
        SelectClubAdapter adapter = new SelectClubAdapter(club -> { }, club -> { });
        SelectClubAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        // One holder is bound to a German club first, so its flag is set, then rebound to the LU
        // club, treated here as unknown; the flag must be cleared and not left over from the first
        // club.
        adapter.setData(List.of(club("Golfclub Musterhausen", "DE"), club("Schloß Golfclub", "LU")), "club");
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertNull(holder.countryFlag.getDrawable());
        Spanned name = (Spanned) holder.clubName.getText();
        StyleSpan bold = name.getSpans(0, name.length(), StyleSpan.class)[0];
        // In "Schloß Golfclub" "club" sits at 11 up to 15; the check reads the bold text itself,
        // so a case change that turns ß into two letters and moves the span by one would fail.
        assertEquals("club", name.subSequence(name.getSpanStart(bold), name.getSpanEnd(bold)).toString());
    }

    @Test
    public void searchIgnoresCaseAndSpacesAndAnEmptyQueryRestoresTheList() {
        // Leading and trailing spaces and mixed case still match "Golfclub Musterhausen".
        list.searchQueryEdit.setText("  musterHAUSEN ");
        Screens.waitUntil(() -> names(list).size() == 1);
        assertEquals(List.of("Golfclub Musterhausen"), names(list));

        list.searchQueryEdit.setText("nowhere");
        Screens.waitUntil(() -> names(list).isEmpty());

        list.searchQueryEdit.setText("");
        Screens.waitUntil(() -> names(list).size() == 4);
        assertEquals(ALL, names(list));
        // Restoring the list after a search sends no new request.
        assertEquals(1, sent("getWsClubList").size());
    }

    @Test
    public void cachedFixListsNearbyAtOnceAndAllClubsReloadsTheFullList() {
        // Coarse permission plus a cached network fix lists nearby clubs at once, without waiting
        // for a live update.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                fix(LocationManager.NETWORK_PROVIDER, 48.2, 11.6));
        main.findViewById(R.id.nearbyClubsButton).performClick();
        Screens.waitUntil(() -> names(list).equals(NEAREST));

        // The search filters the nearby list; "All clubs" clears it and asks for the whole list.
        list.searchQueryEdit.setText("golfclub");
        Screens.waitUntil(() -> names(list).size() == 2);
        // The search keeps the nearby order: Donautal before Musterhausen.
        assertEquals(List.of("Golfclub Donautal", "Golfclub Musterhausen"), names(list));
        main.findViewById(R.id.clubsButton).performClick();
        Screens.waitUntil(() -> names(list).equals(ALL));
        assertEquals("", list.searchQueryEdit.getText().toString());
        // The second full-list request comes from the "All clubs" button.
        assertEquals(2, sent("getWsClubList").size());
    }

    // -----------------------------------------------------------------------------------------

    /** Waits for the main screen's club list to show its clubs. */
    static SelectClubFragment openList(MainActivity main) {
        // Re-queries the frame on every poll and needs the list fragment there with all four rows
        // bound.
        Screens.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                instanceof SelectClubFragment
                && names((SelectClubFragment) main.getSupportFragmentManager()
                        .findFragmentById(R.id.frameLayout)).size() == ALL.size());
        return (SelectClubFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The rows the list shows, laid out as on screen. */
    static List<View> rows(SelectClubFragment fragment) {
        // Measured and laid out at exactly 1080 by 5000 px, tall enough for all four rows to be
        // attached children; rows beyond that height would not be returned.
        fragment.clubList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        fragment.clubList.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < fragment.clubList.getChildCount(); i++) rows.add(fragment.clubList.getChildAt(i));
        return rows;
    }

    static View row(SelectClubFragment fragment, String name) {
        // Returns the first row with that name; get() throws NoSuchElementException when no row
        // matches.
        return rows(fragment).stream().filter(r -> name.equals(text(r, R.id.name))).findFirst().get();
    }

    static List<String> names(SelectClubFragment fragment) {
        return rows(fragment).stream().map(r -> text(r, R.id.name)).collect(Collectors.toList());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int flag(View row) {
        // Resource id the flag drawable was created from, as the shadow recorded it.
        return shadowOf(((ImageView) row.findViewById(R.id.countryFlag)).getDrawable()).getCreatedFromResId();
    }

    private static List<Integer> modules(View row) {
        List<Integer> shown = new ArrayList<>();
        // Ids of the visible module icons in this fixed order, so assertions compare against this
        // order and not against the row's layout.
        for (int id : new int[]{R.id.appNews1, R.id.appHandicap2, R.id.appScoreCalculator3, R.id.appEvents4,
                R.id.appTournament5, R.id.appResBox6, R.id.appResPro7, R.id.appReservation8}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) shown.add(id);
        }
        return shown;
    }

    /**
     * Minimal club with only a name and a country, enough for the adapter to bind a row.
     */
    private static WsClub club(String name, String country) {
        WsClub club = new WsClub();
        club.setName(name);
        club.setCountryIsoCode(country);
        return club;
    }

    private static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current time, so code that checks a fix's age sees it as fresh.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private List<ClubServerStub.Received> sent(String action) {
        List<ClubServerStub.Received> all = Screens.server().requests();
        return all.subList(seen, all.size()).stream().filter(r -> action.equals(r.action))
                .collect(Collectors.toList());
    }
}
