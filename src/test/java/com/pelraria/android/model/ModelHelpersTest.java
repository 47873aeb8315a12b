/*
 * Checks the app's model helpers under Robolectric, one helper per test. Role codes map to roles,
 * and roles check sub-roles. Club keys compare their parts with different case rules, and login
 * club info copies its key and picks between two URLs. The tests also cover session authorization,
 * the three date string formats, module code strings, serialization of an app info reply and font
 * overriding. The font test changes a static Typeface field and puts it back at the end, so later
 * tests in the same run still see the framework typeface.
 */
package com.pelraria.android.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.google.gson.Gson;
import com.pelraria.android.model.clubs.AnAppModule;
import com.pelraria.android.model.clubs.AndrWsClubKey;
import com.pelraria.android.model.clubs.WsClubKey;
import com.pelraria.android.model.session.AndrLoginClubInfo;
import com.pelraria.android.model.session.AndrSessionInfo;
import com.pelraria.android.model.session.AndrSessionModel;
import com.pelraria.android.model.user.AndrUserRoleType;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoResponse;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoSurvey;
import com.pelraria.android.utils.AmsDateUtils;
import com.pelraria.android.utils.TypefaceUtil;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ModelHelpersTest {

    @Test
    public void roleCodesAndSubRoles() {
        assertSame(AndrUserRoleType.Anonymous, AndrUserRoleType.fromInt(0));
        assertSame(AndrUserRoleType.Staff, AndrUserRoleType.fromInt(2));
        assertSame(AndrUserRoleType.Support, AndrUserRoleType.fromInt(3));
        assertSame(AndrUserRoleType.Support, AndrUserRoleType.fromInt(4));
        assertSame(AndrUserRoleType.ProUser, AndrUserRoleType.fromInt(7));
        assertSame(AndrUserRoleType.Customer, AndrUserRoleType.fromInt(10));
        assertSame(AndrUserRoleType.Support, AndrUserRoleType.fromInt(12));
        // A code that no role matches falls back to Anonymous instead of failing, and several
        // codes map to Support.
        assertSame(AndrUserRoleType.Anonymous, AndrUserRoleType.fromInt(99));

        // The first argument holds the allowed roles; a broader role such as Any or Specialist
        // also accepts the narrower role asked about.
        assertTrue(AndrUserRoleType.hasRole(AndrUserRoleType.Any, AndrUserRoleType.Guest));
        assertTrue(AndrUserRoleType.hasRole(AndrUserRoleType.Specialist, AndrUserRoleType.Developer));
        assertTrue(AndrUserRoleType.hasRole(AndrUserRoleType.Member, AndrUserRoleType.Member));
        assertFalse(AndrUserRoleType.hasRole(AndrUserRoleType.Customer, AndrUserRoleType.Staff));
        assertFalse(AndrUserRoleType.hasRole(AndrUserRoleType.Member, AndrUserRoleType.Customer));
        // A null array of allowed roles gives false and does not throw.
        assertFalse(AndrUserRoleType.hasRole((AndrUserRoleType[]) null, AndrUserRoleType.Member));
    }

    @Test
    public void clubKeysMatchByNumberCountryAnyCaseAndExactExtKey() {
        // Keys match when the number is equal, the country is equal ignoring case and the ext key
        // is equal with case.
        WsClubKey key = new WsClubKey(112, "DE", "B37");
        assertTrue(key.isEquals(new WsClubKey(112, "de", "B37")));
        assertFalse(key.isEquals(new WsClubKey(112, "AT", "B37")));
        assertFalse(key.isEquals(new WsClubKey(112, "DE", "b37")));
        assertFalse(key.isEquals(new WsClubKey(113, "DE", "B37")));
        // assign copies all three parts, so a placeholder key becomes equal to the source.
        WsClubKey copy = new WsClubKey(0, "", "");
        copy.assign(key);
        assertTrue(copy.isEquals(key));

        AndrWsClubKey andrKey = new AndrWsClubKey(112, "DE", "B37");
        assertTrue(andrKey.isEquals(new AndrWsClubKey(112, "de", "B37")));
        assertFalse(andrKey.isEquals(new AndrWsClubKey(112, "AT", "B37")));
        assertFalse(andrKey.isEquals(new AndrWsClubKey(112, "DE", "b37")));
        assertFalse(andrKey.isEquals(new AndrWsClubKey(113, "DE", "B37")));
        AndrWsClubKey andrCopy = new AndrWsClubKey(0, "", "");
        andrCopy.assign(andrKey);
        assertTrue(andrCopy.isEquals(andrKey));
    }

    @Test
    public void loginClubInfoCopiesItsKeyAndPicksTheServerUrl() {
        AndrLoginClubInfo source = new AndrLoginClubInfo();
        source.setWsClubKey(new AndrWsClubKey(112, "DE", "B37"));
        source.setName("GC Musterhausen");
        source.setUrl("http://musterhausen.club-host.example/albport/");
        source.setInternalUrl("http://10.0.0.5/albport/");
        source.setUseInternalUrl(true);

        AndrLoginClubInfo copy = new AndrLoginClubInfo();
        copy.assign(source);
        // Changing the source's key after assign leaves the copy at 112, so assign copies the key
        // object and does not share it.
        source.getWsClubKey().setClubNumber(999);
        assertEquals(112, copy.getWsClubKey().getClubNumber());
        assertEquals("GC Musterhausen", copy.getName());
        // With useInternalUrl set, getServerUrl returns the internal URL; clearing the flag
        // switches it back to the public one.
        assertEquals("http://10.0.0.5/albport/", copy.getServerUrl());

        copy.setUseInternalUrl(false);
        assertEquals("http://musterhausen.club-host.example/albport/", copy.getServerUrl());
    }

    @Test
    public void sessionIsAuthorizedUntilLogout() {
        AndrSessionModel session = new AndrSessionModel();
        // A new session has no info and counts as not authorized.
        assertFalse(session.isAuthorized());

        // A session as a server's JSON would bring it.
        session.setInfo(new Gson().fromJson("{\"userInfo\":{\"authorized\":true}}", AndrSessionInfo.class));
        assertTrue(session.isAuthorized());

        // logout drops the authorization, so the same object reads as unauthorized again.
        session.logout();
        assertFalse(session.isAuthorized());
    }

    @Test
    public void dateParsing() {
        // Eight digits read as day, month and year, so "05032021" gives 5 March 2021.
        assertEquals(new LocalDate(2021, 3, 5), AmsDateUtils.strToDate("05032021"));
        // The empty date constant, null and a dotted date all give null instead of throwing.
        assertNull(AmsDateUtils.strToDate(AmsDateUtils.EMPTY_DATE));
        assertNull(AmsDateUtils.strToDate(null));
        assertNull(AmsDateUtils.strToDate("5.3.2021"));

        // Twelve digits add hour and minute to the date; ten digits are too short and give null.
        assertEquals(new LocalDateTime(2021, 3, 5, 14, 30), AmsDateUtils.strToDateTime("050320211430"));
        assertNull(AmsDateUtils.strToDateTime(AmsDateUtils.EMPTY_DATE_TIME));
        assertNull(AmsDateUtils.strToDateTime("0503202114"));

        // ISO text works with or without a time, and a plain date gives midnight.
        assertEquals(new LocalDateTime(2023, 6, 15, 10, 30), AmsDateUtils.strToDateTime2("2023-06-15T10:30:00"));
        assertEquals(new LocalDateTime(2023, 6, 15, 0, 0), AmsDateUtils.strToDateTime2("2023-06-15"));
        assertNull(AmsDateUtils.strToDateTime2("15.06.2023"));

        // Both toDate and msToString use the default time zone, so the millisecond value turns
        // back into the same twelve digits.
        long ms = new LocalDateTime(2021, 3, 5, 14, 30).toDate().getTime();
        assertEquals("050320211430", AmsDateUtils.msToString(ms));
    }

    @Test
    public void appModulesFromTheClubsModuleString() {
        // The flags live on the enum constant itself, so each call to setModulesFromString sets
        // them all again on that one shared object.
        AnAppModule modules = AnAppModule.Undefined;
        modules.setModulesFromString("TN;XX");
        // An unknown code such as "XX" still takes a place in the array, as Undefined.
        assertArrayEquals(new AnAppModule[]{AnAppModule.Tournament, AnAppModule.Undefined}, modules.getModules());
        assertTrue(modules.isHasTournament());
        assertFalse(modules.isHasNews());

        // A second club's string replaces the first one's flags.
        modules.setModulesFromString("HC;NE;RB;DC");
        assertFalse(modules.isHasTournament());
        assertTrue(modules.isHasHandicap());
        assertTrue(modules.isHasNews());
        assertTrue(modules.isHasResBox());
        assertTrue(modules.isHasDocuments());
        assertFalse(modules.isHasReservation());

        // The lookup is case-sensitive: "tn" matches no module.
        assertSame(AnAppModule.Undefined, AnAppModule.fromStr("tn"));
        // hasModule reads the flags set by the last string parsed.
        assertTrue(AnAppModule.hasModule(modules, AnAppModule.News));
        assertFalse(AnAppModule.hasModule(modules, AnAppModule.Events));
    }

    @Test
    public void appInfoReplyWithASurveySerializes() throws Exception {
        AlbAppInfoResponse reply = new AlbAppInfoResponse();
        reply.setSurveyInfo(new AlbAppInfoSurvey());
        // writeObject throws if any object the reply holds cannot be serialized, so the test
        // passes if no exception is thrown.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(reply);
    }

    @Test
    public void overrideFontReplacesTheNamedTypefaceAndKeepsItOnFailure() throws Exception {
        // Kept so the finally block can put the framework typeface back.
        Typeface original = Typeface.MONOSPACE;
        try {
            // Any asset will do under Robolectric; a framework one stands in for the app's font.
            TypefaceUtil.overrideFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "geoid_map/README.md");
            Typeface custom = Typeface.MONOSPACE;
            // Identity comparison: overrideFont has put a new Typeface object into the static
            // field.
            assertTrue(custom != original);

            // A missing asset and an unknown field name both leave the current typeface in place,
            // with no exception reaching the test.
            TypefaceUtil.overrideFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "fonts/missing.ttf");
            TypefaceUtil.overrideFont(RuntimeEnvironment.getApplication(), "NO_SUCH_FIELD", "geoid_map/README.md");
            assertSame(custom, Typeface.MONOSPACE);
        } finally {
            // The field is static and final, so reflection with setAccessible is needed to restore
            // it.
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            field.setAccessible(true);
            field.set(null, original);
        }
    }
}
