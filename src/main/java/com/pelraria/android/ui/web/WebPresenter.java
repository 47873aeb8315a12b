/*
 * Drives the classic club web screen. On first attach it works out a club base URL and a language
 * code from settings, the picked club and the device locale, then loads one of four pages chosen
 * by the model's WebViewState. Afterwards the view calls the package-private handlers: they save
 * credentials, keep electronic scores in ElScModel and settings, send today's scores to the page
 * through a JavaScript call, return to login, or show survey dialogs. The score and survey
 * timestamps are written and read back with the same "ddMMyyyyHHmm" pattern through
 * AmsDateUtils.strToDateTime.
 */
package com.pelraria.android.ui.web;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.pelraria.android.R;
import com.pelraria.android.app.GrApplication;
import com.pelraria.android.base.BasePresenter;
import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.model.electronicSconring.ElScLocalScoresInfo;
import com.pelraria.android.model.electronicSconring.ElScLocalScoresList;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.model.survey.SurveyDisplayMode;
import com.pelraria.android.model.survey.SurveyStatus;
import com.pelraria.android.model.survey.SurveyType;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.utils.AmsDateUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class WebPresenter extends BasePresenter<WebFragmentView> {
    @Inject
    GolfRangeModel golfRangeModel;
    @Inject
    AmsModel amsModel;
    @Inject
    SettingsManager settingsManager;
    @Inject
    Context context;
    @Inject
    ElScModel elScModel;

    public WebPresenter() {
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        WsClub wsClub = amsModel.getPickedClubInfo();
        GolfRangeClub club = golfRangeModel.getClubs().get(settingsManager.getSelectedClubId());
        // In old-AMS mode the selected club must exist in the model's club map. Without it nothing
        // is loaded, because the style and server URL both come from that club.
        if (!settingsManager.isNewAms() && club == null) return;

        String lng;
        // From API 24 the first entry of the locale list is used; older devices have only the
        // single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lng = context.getResources().getConfiguration().getLocales().get(0).toString();
        } else {
            lng = context.getResources().getConfiguration().locale.toString();
        }
        // Keeps two characters except for Belgian French: "de_DE" becomes "de", "fr_BE" stays
        // "fr_BE", and a plain "en" is left as it is.
        if (lng.length() > 2)
            if (lng.toLowerCase().startsWith("fr_be"))
                lng = lng.substring(0, 5);
            else
                lng = lng.substring(0, 2);

        String url;

        // The test URL takes priority over both the new-AMS web URL and the old club server URL.
        if (settingsManager.isTestMode()) {
            url = settingsManager.getTestUrl();
        } else if (settingsManager.isNewAms()) {
            url = wsClub.getWebUrl();
        } else {
            url = club.getServerUrl();
        }

        if (url.lastIndexOf("/") != url.length() - 1) {
            url += "/";
        }
        // Keeps the URL before any query is added, for the impressum page in the fallback branch.
        String baseUrl = url;

        url = String.format("%smobile-int.jsp?style=%s&app=2&language=%s",
                url, settingsManager.isNewAms() ? settingsManager.getAppStyle() : club.getStyle(), lng);

        if (!settingsManager.isHoleSummaryMode())
            url += "&elsc-hs=0";
        else
            url += "&elsc-hs=1";


        // REGISTRATION_AMS, FORGOT and MAIN each add their own parameter and show the loading
        // indicator. Any other state, such as INFO, loads the impressum page without it.
        if (golfRangeModel.getWebViewState() == WebViewState.REGISTRATION_AMS) {
            getViewState().setLoading(true);
            getViewState().setTitle(R.string.create_account_caption);
            getViewState().loadUrl(url + "&screen=cust-registration");
        } else if (golfRangeModel.getWebViewState() == WebViewState.FORGOT) {
            getViewState().setLoading(true);
            getViewState().setTitle(R.string.forgot_password);
            getViewState().loadUrl(url + "&screen=recover-password");
        } else if (golfRangeModel.getWebViewState() == WebViewState.MAIN) {
            getViewState().setLoading(true);
            getViewState().setTitle(0);

            getViewState().loadUrl(url + "&sid=" + golfRangeModel.getAccessKey());
        } else {
            // For A9 clubs the impressum comes from the mobile server URL; other clubs use their
            // own base URL.
            String urlImp = wsClub.isA9() ? settingsManager.getMobileServerUrl() : baseUrl;

            getViewState().setLoading(false);
            getViewState().setTitle(0);
            getViewState().loadUrl(String.format("%simpressum.jsp?language=%s", urlImp, lng));
        }
    }

    /**
     * Runs on every attach, not just the first. The payment flag is cleared before the page is
     * told, so the notification is sent at most once for each closing.
     */
    @Override
    public void attachView(WebFragmentView view) {
        super.attachView(view);
        if (golfRangeModel.isPaymentClosed()) {
            golfRangeModel.setPaymentClosed(false);
            getViewState().loadUrl("javascript:onPaymentWindowClosed()");
        }
    }

    /**
     * The key combines the picked club's country ISO code and ext key, together with the club id.
     * The username is saved only when the password is also non-empty.
     */
    void onAwsPasswordChanged(String username, String password) {
        WsClub picked = amsModel.getPickedClubInfo();
        String clubId = settingsManager.getSelectedClubId();

        if (settingsManager.isSaveUsername() && !username.isEmpty() && !password.isEmpty())
            settingsManager.setUsername(picked.getCountryIsoCode() + picked.getExtKey(), clubId, username);
        if (settingsManager.isSavePassword() && !password.isEmpty())
            settingsManager.setPassword(picked.getCountryIsoCode() + picked.getExtKey(), clubId, password);
    }

    /**
     * Putting an existing key replaces that entry, so each key keeps only its latest holes and
     * update time.
     */
    void onAwsElScSaveLocalScore(String key, String data) {
        // The update time is written as "ddMMyyyyHHmm", the same pattern that
        // updateLocalSurveyStatus uses.
        ElScLocalScoresInfo info = new ElScLocalScoresInfo();
        info.setKey(key);
        info.setUpdateDate(LocalDateTime.now().toString("ddMMyyyyHHmm"));
        info.setHoles(data);

        //автоматом обновятся и scores и сохранених локальних настройках scores
        elScModel.getScores().getScores().put(key, info);
        // The whole scores collection is serialised again and stored, replacing the previous saved
        // string.
        settingsManager.setElScLocalScoresString(new Gson().toJson(elScModel.getScores()));
    }

    /**
     * Builds {"scores":[...]} from the raw holes of entries updated today. For example, entries A
     * (today, holes {"h":1}) and B (yesterday) give {"scores":[{"h":1}]}. The list of all holes is
     * used only to check that any score is stored.
     */
    void onAwsElScSendActualSCore() {
        ElScLocalScoresList list = new ElScLocalScoresList();

        for (Map.Entry<String, ElScLocalScoresInfo> entry : elScModel.getScores().getScores().entrySet()) {
            list.getScores().add(entry.getValue().getHoles());
        }

        String jsonString = "{\"scores\":[";
        boolean isFirst = false;
        boolean isHoles = false;
        for (Map.Entry<String, ElScLocalScoresInfo> entry : elScModel.getScores().getScores().entrySet()) {
            ElScLocalScoresInfo score = entry.getValue();

            LocalDateTime scoresUpdate = AmsDateUtils.strToDateTime(score.getUpdateDate());
            // Only entries updated today are included. isHoles records whether any entry matched.
            if (scoresUpdate.toLocalDate().equals(LocalDate.now())) {
                // isFirst leaves the comma out before the first matching entry, so commas are
                // placed only between entries.
                if (!isFirst) isFirst = true;
                else jsonString += ",";
                jsonString += score.getHoles();
                isHoles = true;
            }
        }
        jsonString += "]}";

        String encodedString = "";
        // The page is called only when at least one score is stored and at least one was updated
        // today.
        if (!jsonString.isEmpty() && list.getScores().size() != 0) {
            try {
                // UTF-8 bytes are encoded with NO_WRAP, so the Base64 stays on one line inside the
                // single-quoted JavaScript argument.
                encodedString = android.util.Base64.encodeToString(jsonString.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (IOException e) {
                Log.e("pelraria", "Cannot send ElSc local scores: " + e.getMessage());
            }


            if (isHoles)
                getViewState().loadUrl("javascript:onAppSendActualElScLocalScores('" + encodedString + "')");
        }

    }

    /**
     * Turns off auto-login before showing the login fragment; onTimeout takes the same steps.
     */
    void onLogout() {
        golfRangeModel.setAutoLogin(false);
        getViewState().showFragment(LoginFragment.class, false);
    }

    /**
     * Both the password-recovery and registration callbacks just leave the web screen.
     */
    void onPwdRecover() {
        getViewState().goBack();
    }

    void onCustRegistration() {
        getViewState().goBack();
    }

    void onTimeout() {
        golfRangeModel.setAutoLogin(false);
        getViewState().showFragment(LoginFragment.class, false);
    }

    /**
     * The URL is put in the shared model before showOpp, so it is already set when the view
     * reacts.
     */
    void onOppRequest(String url) {
        golfRangeModel.setOppUrl(url);
        getViewState().showOpp();
    }

    /**
     * Club applications never show the survey.
     */
    void onShowSurvey() {

        if (settingsManager.isClubApplication()) return;

        boolean needShow = false;

        LocalDateTime surveyPostponeDate;
        // With status None the postpone date is set to now; it does not matter in that case,
        // because None alone is enough to show the survey.
        if (!settingsManager.getSurveyStatus().equals(SurveyStatus.None.toString())) {
            surveyPostponeDate = AmsDateUtils.strToDateTime(settingsManager.getSurveyStatusChangeAt());
        } else {
            surveyPostponeDate = LocalDateTime.now();
        }

        LocalDate localPostponedDate = surveyPostponeDate.toLocalDate();
        LocalDate nowDate = LocalDate.now();

        // Shown only in MainMenu mode, either when no status is set, or when postponed on an
        // earlier day. Postponed on 31 December and checked on 1 January, it is shown.
        if (settingsManager.getSurveyPosition().equals(SurveyDisplayMode.MainMenu.toString()))
            if (settingsManager.getSurveyStatus().equals(SurveyStatus.None.toString()) )
                needShow = true;
            else if (
                    settingsManager.getSurveyStatus().equals(SurveyStatus.Postpone.toString())
                            && localPostponedDate.isBefore(nowDate))
                needShow = true;

        // Info and Survey types open different dialogs; any other type shows nothing even when
        // needShow is true.
        if (needShow) {
            if (settingsManager.getSurveyType().equals(SurveyType.Info.toString()))
                getViewState().showSurveyInfo(settingsManager.getSurveyQuestionTitle(),
                        settingsManager.getSurveyQuestionText());
            else if (settingsManager.getSurveyType().equals(SurveyType.Survey.toString()))
                getViewState().showSurvey(settingsManager.getSurveyQuestionTitle(),
                        settingsManager.getSurveyQuestionText());
        }
    }

    void onShowManual() {
        getViewState().showManual();
    }

    /**
     * Stores the new status and the current time, which onShowSurvey later compares with today.
     */
    public void updateLocalSurveyStatus(SurveyStatus status) {
        settingsManager.setSurveyStatus(status.toString());

        // Same "ddMMyyyyHHmm" pattern that onShowSurvey reads back as the postpone date.
        settingsManager.setSurveyStatusChangeAt(LocalDateTime.now().toString("ddMMyyyyHHmm"));
    }
}
