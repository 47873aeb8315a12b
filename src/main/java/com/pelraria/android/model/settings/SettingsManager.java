/*
 * Keeps the app's settings in two places: persisted values read and written through
 * PreferencesService under fixed string keys, and plain fields that live only in this object.
 * Build-time values come from Android resources once, in the constructor, and clubApplication then
 * makes the selected-club getters return those values instead of stored ones. The credential
 * overloads that take a club id and country pick a per-club key when newAms is true, and otherwise
 * fall through to the single global key. Fields that are not persisted go back to their defaults
 * whenever a new SettingsManager is constructed.
 */
package com.pelraria.android.model.settings;

import android.content.Context;

import com.pelraria.android.R;
import com.pelraria.android.model.preferences.PreferencesService;
import com.pelraria.android.model.survey.SurveyStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsManager {
    private final PreferencesService preferencesService;
    private boolean bremenInvisible;
    /**
     * These fields live only in memory. They start as false or "" and are never written to
     * PreferencesService, so their values are lost when a new instance is built.
     */
    private boolean a9 = false;
    private String a9TenantId = "";
    private String manualUrl = "";
    private String surveyUrl = "";
    private String surveyType = "";
    private String surveyPosition = "";
    private String surveyQuestionText = "";
    private String surveyQuestionTitle = "";
    private String surveyTitle = "";


    /**
     * Keys into PreferencesService. Each getter must use the same key as its setter. The *_CLUB
     * keys are prefixes: the club id, and for credentials also the country, is appended to them.
     * They are not final, so reassigning one would send every later read and write to a different
     * entry.
     */
    private static String USERNAME = "settings.username";
    private static String PASSWORD = "settings.password";
    private static String SAVE_PASSWORD = "settings.save.password";
    private static String SAVE_PASSWORD_CLUB = "settings.save.password.club";
    private static String PASSWORD_CLUB = "settings.password.club";
    private static String SAVE_USERNAME = "settings.save.username";
    private static String SAVE_USERNAME_CLUB = "settings.save.username.club";
    private static String USERNAME_CLUB = "settings.username.club";
    private static String AUTO_LOGIN = "settings.auto.login";
    private static String TEST_MODE = "settings.test.mode";
    private static String HOLE_SUMMARY_MODE = "settings.hole.summary.mode";
    private static String SELECTED_CLUB_ID = "settings.selected.club.id";
    private static String SELECTED_CLUB_EXT = "settings.selected.club.ext";
    private static String SELECTED_CLUB_COUNTRY = "settings.selected.club.country";
    private static String SELECTED_CLUB_LOGO = "settings.selected.club.logo.url";
    private static String SELECTED_CLUB_NAME = "settings.selected.club.name";
    private static String SURVEY_KEY = "settings.survey.key";
    private static String SURVEY_DATE = "settings.survey.date";
    private static String SURVEY_STATUS = "settings.survey.status";
    private static String SCORES_STRING = "settings.scores.string";

    /**
     * Set once in the constructor from resources. When clubApplication is true, the club id,
     * extension and country getters return clubNumber, clubKeyExt and clubCountry.
     */
    private final boolean clubApplication;
    private final String clubNumber;
    private final String clubCountry;
    private final String clubKeyExt;
    private final String appType;
    private final String appStyle;
    private final String appName;
    /**
     * Initialised from resources, but setNewAms and setClubLogoLoad can change these flags at
     * runtime. A change to newAms changes which keys the credential methods use from that point
     * on.
     */
    private boolean newAms;
    private boolean clubLogoLoad;

    /**
     * All resource lookups happen here, so the Context is needed only during construction. A
     * missing resource makes Resources throw NotFoundException, and construction fails.
     */
    @Inject
    public SettingsManager(PreferencesService preferencesService, Context context) {
        this.preferencesService = preferencesService;
        this.clubApplication = context.getResources().getBoolean(R.bool.clubApplication);
        this.clubNumber = context.getResources().getString(R.string.clubNumber);
        this.clubCountry = context.getResources().getString(R.string.clubCountry);
        this.clubKeyExt = context.getResources().getString(R.string.clubKeyExt);
        appType = context.getResources().getString(R.string.appType);
        appStyle = context.getResources().getString(R.string.appStyle);
        appName = context.getResources().getString(R.string.appName);
        newAms = context.getResources().getBoolean(R.bool.newAms);
        clubLogoLoad = context.getResources().getBoolean(R.bool.clubLogoLoad);
    }

    /**
     * In a club app this returns clubNumber even if setSelectedClubId has stored something else.
     * Otherwise it returns the stored id, or "" if none was saved.
     */
    public String getSelectedClubId() {
        return clubApplication ? clubNumber : preferencesService.getString(SELECTED_CLUB_ID, "");
    }

    public String getSelectedClubExt() {
        return clubApplication ? clubKeyExt : preferencesService.getString(SELECTED_CLUB_EXT, "");
    }

    public String getSelectedClubCountry() {
        return clubApplication ? clubCountry : preferencesService.getString(SELECTED_CLUB_COUNTRY, "");
    }

    public String getAppType() {
        return appType;
    }
    public String getAppStyle() {
        return appStyle;
    }
    public String getAppName() {
        return appName;
    }
    public boolean isClubApplication() {
        return clubApplication;
    }

    public String getUsername() {
        return preferencesService.getString(USERNAME, "");
    }
    /**
     * With newAms set, club "123" and country "DE" read the key "settings.username.club123DE".
     * Without newAms, both arguments are ignored and the global username is returned.
     */
    public String getUsername(String clubId, String countryCode) {
        if (newAms) {
            return preferencesService.getString(USERNAME_CLUB + getClubCountryPrefix(clubId, countryCode), "");
        } else {
            return getUsername();
        }
    }
    public String getPassword() {
        return preferencesService.getString(PASSWORD, "");
    }

    /**
     * Uses the same key scheme as getUsername(clubId, countryCode), with the PASSWORD_CLUB prefix.
     * It returns "" when nothing is stored.
     */
    public String getPassword(String clubId, String countryCode) {
        if (newAms) {
            return preferencesService.getString(PASSWORD_CLUB + getClubCountryPrefix(clubId, countryCode), "");
        } else {
            return getPassword();
        }
    }

    public void setSelectedClubId(String clubId) {
        preferencesService.putString(SELECTED_CLUB_ID, clubId);
    }
    public void setSelectedClubExt(String clubExt) {
        preferencesService.putString(SELECTED_CLUB_EXT, clubExt);
    }
    public void setSelectedClubCountry(String clubCountry) {
        preferencesService.putString(SELECTED_CLUB_COUNTRY, clubCountry);
    }
    public void setUsername(String username) {
        preferencesService.putString(USERNAME, username);
    }

    /**
     * Plain concatenation with no separator, so only the joined text matters: ("12", "3X") and
     * ("123", "X") both give "123X". A null argument is appended as the text "null".
     */
    private String getClubCountryPrefix(String clubId, String countryCode) {
        return clubId + countryCode;
    }
    /**
     * The key is chosen by newAms at call time. If newAms changes between a write and a read, the
     * read looks under a different key than the one written.
     */
    public void setUsername(String clubId, String countryCode, String username) {
        if (newAms) {
            preferencesService.putString(USERNAME_CLUB + getClubCountryPrefix(clubId, countryCode), username);
        } else {
            setUsername(username);
        }
    }

    public void setPassword(String password) {
        preferencesService.putString(PASSWORD, password);
    }

    /**
     * Works like setUsername(clubId, countryCode, username), writing under the PASSWORD_CLUB
     * prefix or to the global PASSWORD key.
     */
    public void setPassword(String clubId, String countryCode, String password) {
        if (newAms) {
            preferencesService.putString(PASSWORD_CLUB + getClubCountryPrefix(clubId, countryCode), password);
        } else {
            setPassword(password);
        }
    }


    public void setAutoLogin(boolean autoLogin) {
        preferencesService.putBoolean(AUTO_LOGIN, autoLogin);
    }

    public void setHoleSummaryMode(boolean holeSummaryMode) {
        preferencesService.putBoolean(HOLE_SUMMARY_MODE, holeSummaryMode);
    }

    /**
     * Returns true until a value has been stored.
     */
    public boolean isHoleSummaryMode() {
        return preferencesService.getBoolean(HOLE_SUMMARY_MODE, true);
    }

    public void setSaveUsername(boolean saveUsername) {
        preferencesService.putBoolean(SAVE_USERNAME, saveUsername);
    }

    public void setSavePassword(boolean savePassword) {
        preferencesService.putBoolean(SAVE_PASSWORD, savePassword);
    }


    public void setTestMode(boolean testMode) {
        preferencesService.putBoolean(TEST_MODE, testMode);
    }


    /**
     * Both URL methods return constants. Neither one consults isTestMode.
     */
    public String getMobileServerUrl() {
        return "http://mobile.vendor.example/albport/";
    }

    public String getTestUrl() {
        return "http://test-aws01.vendor.example/albport/";
    }


    /**
     * Test mode defaults to false. Auto login and both save flags below default to true.
     */
    public boolean isTestMode() {
        return preferencesService.getBoolean(TEST_MODE, false);
    }

    public boolean isAutoLogin() {
        return preferencesService.getBoolean(AUTO_LOGIN, true);
    }

    public boolean isSaveUsername() {
        return preferencesService.getBoolean(SAVE_USERNAME, true);
    }

    /**
     * These per-club flags are keyed by the club id alone, with no country. A club with no stored
     * flag reads as true.
     */
    public boolean isSaveUsername(String clubId) {
        return preferencesService.getBoolean(SAVE_USERNAME_CLUB + clubId, true);
    }

    public boolean isSavePassword() {
        return preferencesService.getBoolean(SAVE_PASSWORD, true);
    }

    public boolean isSavePassword(String clubId) {
        return preferencesService.getBoolean(SAVE_PASSWORD_CLUB + clubId, true);
    }


    // Always reports false, regardless of the stored flag
    public boolean isBremenInvisible() {
        return false;
    }

    public void setBremenInvisible(boolean bremenInvisible) {
        this.bremenInvisible = bremenInvisible;
    }

    /**
     * Returns the current in-memory flag, which is either the resource value or whatever setNewAms
     * last set.
     */
    public boolean isNewAms() {
        return newAms;
    }
    public void setNewAms(boolean newAms) {
        this.newAms = newAms;
    }

    public boolean isClubLogoLoad() {return clubLogoLoad;}
    public void setClubLogoLoad(boolean clubLogoLoad) {this.clubLogoLoad = clubLogoLoad;}

    public boolean isA9() {
        return a9;
    }

    public void setA9(boolean a9) {
        this.a9 = a9;
    }

    public String getA9TenantId() {
        return a9TenantId;
    }

    public void setA9TenantId(String a9TenantId) {
        this.a9TenantId = a9TenantId;
    }

    /**
     * The logo URL and club name are always read from preferences. Unlike the club id, extension
     * and country, they have no club-app override.
     */
    public void setSelectedClubLogoUrl(String url) {
        preferencesService.putString(SELECTED_CLUB_LOGO, url);
    }

    public String getSelectedClubLogoUrl() {
        return preferencesService.getString(SELECTED_CLUB_LOGO, "");
    }

    public void setSelectedClubName(String name) {
        preferencesService.putString(SELECTED_CLUB_NAME, name);
    }

    public String getSelectedClubName() {
        return preferencesService.getString(SELECTED_CLUB_NAME, "");
    }

    public void setSurveyKey(String value) {
        preferencesService.putString(SURVEY_KEY, value);
    }

    public String getSurveyKey() {
        return preferencesService.getString(SURVEY_KEY, "");
    }

    /**
     * Stored verbatim as a string. No date format is parsed or enforced here.
     */
    public void setSurveyStatusChangeAt(String value) {
        preferencesService.putString(SURVEY_DATE, value);
    }

    public String getSurveyStatusChangeAt() {
        return preferencesService.getString(SURVEY_DATE, "");
    }

    public void setSurveyStatus(String value) {
        preferencesService.putString(SURVEY_STATUS, value);
    }

    /**
     * Defaults to SurveyStatus.None.toString(), which is "none", so SurveyStatus.fromString on an
     * unset status yields None.
     */
    public String getSurveyStatus() {
        return preferencesService.getString(SURVEY_STATUS, SurveyStatus.None.toString());
    }

    /**
     * The manual URL and all survey display fields below are in-memory only, defaulting to "".
     */
    public String getManualUrl() {return manualUrl;}
    public void setManualUrl(String manualUrl) {this.manualUrl = manualUrl;}

    public String getSurveyUrl() {return surveyUrl;}
    public void setSurveyUrl(String surveyUrl) {this.surveyUrl = surveyUrl;}

    public String getSurveyType() {return surveyType;}
    public void setSurveyType(String surveyType) {this.surveyType = surveyType;}

    public String getSurveyPosition() {return surveyPosition;}
    public void setSurveyPosition(String surveyPosition) {this.surveyPosition = surveyPosition;}

    public String getSurveyQuestionText() {return surveyQuestionText;}
    public void setSurveyQuestionText(String surveyQuestionText) {this.surveyQuestionText = surveyQuestionText;}

    public String getSurveyQuestionTitle() {return surveyQuestionTitle;}
    public void setSurveyQuestionTitle(String surveyQuestionTitle) {this.surveyQuestionTitle = surveyQuestionTitle;}

    public String getSurveyTitle() {return surveyTitle;}
    public void setSurveyTitle(String surveyTitle) {this.surveyTitle = surveyTitle;}

    /**
     * The scores are kept as one opaque string under a single key, with "" returned when nothing
     * is stored.
     */
    public void setElScLocalScoresString(String value) {preferencesService.putString(SCORES_STRING, value); }
    public String getElScLocalScoresString() {return preferencesService.getString(SCORES_STRING, "");}
}
