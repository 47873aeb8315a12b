/*
 * Drives the login screen through three paths, chosen by isNewAms and the picked club's isA9: the
 * Gr path for the saved GolfRangeClub, the A8 path and the A9 path for a club fetched from the
 * mobile server. Each step runs an Rx call on the io scheduler, handles its result on the main
 * thread and then starts the next step, so the order of calls below is fixed. Results pass through
 * golfRangeModel, amsModel and settingsManager: the access key, server settings, club params and
 * stored credentials. Auto-login may skip the form, after which a WebFragment or WebFragmentA9 is
 * shown.
 */
package com.pelraria.android.ui.login;

import android.text.Html;
import android.text.TextUtils;

import com.pelraria.android.R;
import com.pelraria.android.app.GrApplication;
import com.pelraria.android.base.BasePresenter;
import com.pelraria.android.dto.ServerSettings;
import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.model.electronicSconring.ElScLocalScores;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.model.survey.SurveyStatus;
import com.pelraria.android.net.GrApi;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoRequest;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoRequestEnvelope;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoResponse;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoResponseEnvelope;
import com.pelraria.android.net.methods.auth.AuthRequest;
import com.pelraria.android.net.methods.auth.AuthRequestEnvelope;
import com.pelraria.android.net.methods.auth.AuthResponse;
import com.pelraria.android.net.methods.auth.AuthResponseEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoRequest;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoResponse;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoResponseEnvelope;
import com.pelraria.android.net.methods.serverInfo.ServerInfoRequest;
import com.pelraria.android.net.methods.serverInfo.ServerInfoRequestEnvelope;
import com.pelraria.android.net.methods.serverInfo.ServerInfoResponse;
import com.pelraria.android.net.methods.serverInfo.ServerInfoResponseEnvelope;
import com.pelraria.android.net.service.a9.A9AuthInterceptor;
import com.pelraria.android.net.service.event.EventApiService;
import com.pelraria.android.net.service.event.EventAuthInterceptor;
import com.pelraria.android.ui.web.WebFragment;
import com.pelraria.android.ui.web.WebFragmentA9;
import com.pelraria.android.ui.web.WebViewState;
import com.pelraria.android.utils.AmsDateUtils;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Presenter for LoginView; every network result ends either in a showFragment call, in showError,
 * or in leaving the form filled in for manual login.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Serves the envelope-wrapped calls (server info, player auth, club info, app info) that the
     * Gr and A8 paths use.
     */
    @Inject
    GrApi grApi;
    /**
     * Serves the A9 calls: token, club params and club version info.
     */
    @Inject
    EventApiService eventApiService;
    /**
     * Holds the selected club, the credentials, the flags (auto-login, test mode, new AMS, club
     * application) and the survey data written by getAlbAppInfo.
     */
    @Inject
    SettingsManager settingsManager;
    /**
     * Keeps the server settings, access key and web view state that the web fragments read after
     * login.
     */
    @Inject
    GolfRangeModel golfRangeModel;
    /**
     * Keeps the picked WsClub and the A9 club params and version info; setLoginControlsA9 reads
     * the last two, so both must be stored first.
     */
    @Inject
    AmsModel amsModel;
    @Inject
    ElScModel elScModel;
    /**
     * Receives the user's A9 access token after a real login, with no prefix added.
     */
    @Inject
    A9AuthInterceptor a9AuthInterceptor;
    /**
     * Receives the anonymous token with a "Bearer " prefix, only so the A9 club params and version
     * info can be fetched before login.
     */
    @Inject
    EventAuthInterceptor eventAuthInterceptor;

    public LoginPresenter() {
        GrApplication.getAppComponent().inject(this);
    }

    /**
     * Gr path: fills the form from the saved settings, then checks server info and may auto-login.
     */
    private void onFirstViewAttachGr() {
        // super.onFirstViewAttach is called from each private variant rather than from the
        // override, so it runs once on either path.
        super.onFirstViewAttach();

        // A club id missing from the loaded club map returns with no view change, so no progress
        // is shown and no request is made.
        GolfRangeClub selClub = golfRangeModel.getClubs().get(settingsManager.getSelectedClubId());
        if (selClub == null)
            return;

        // With isBremenInvisible set and club id 3389, the club name is cleared and the flow stops
        // before any credentials are filled in.
        if (settingsManager.isBremenInvisible() && selClub.getId().equals("3389")) {
            getViewState().setClubName("");
            return;
        }

        boolean saveUsername = settingsManager.isSaveUsername(); // Настройка сохранения логина
        String username = settingsManager.getUsername();
        // The password is filled in only when both save flags are set, so a saved password never
        // shows next to an empty login.
        if (saveUsername) getViewState().setUsername(username);

        boolean savePassword = settingsManager.isSavePassword(); // Настройка сохранения пароля
        String password = settingsManager.getPassword();
        if (saveUsername && savePassword) getViewState().setPassword(password);

        getViewState().setClubName(selClub.getName());
        getViewState().setProgress(R.string.progress_loading);

        // The raw stored credentials are passed along; encoding happens inside the request chain
        // only when auto-login is taken.
        makeA8LoginGr(selClub, saveUsername, username, savePassword, password);
    }

    /**
     * First asks the club server for its settings, then, if auto-login is allowed, authenticates;
     * emits true on a login and false when the form should stay.
     */
    private void makeA8LoginGr(GolfRangeClub selClub, boolean saveUsername, String username, boolean savePassword, String password) {
        // The Gr URL is used exactly as stored or as the test URL; unlike prepareClubUrlA8, no
        // slash is added before "services/Ios".
        String clubUrl = prepareClubUrlGr(selClub);
        String clientLanguage = Locale.getDefault().getLanguage();    // for API

        // Device data from android.os.Build and the device language go into the server-info
        // request; the app key comes from settings.
        ServerInfoRequest grRequest = ServerInfoRequest.builder()
                .appVersion("1.0")
                .iosVersion(android.os.Build.VERSION.RELEASE)
                .localModel(android.os.Build.MODEL)
                .model(android.os.Build.MANUFACTURER)
                .locale(clientLanguage)
                .appKey(settingsManager.getAppType())
                .build();
        ServerInfoRequestEnvelope envelopeRequest = new ServerInfoRequestEnvelope(grRequest);
        // checkResponse throws when the server sends a result message, and that exception skips
        // flatMap and goes to the error handler.
        unsubscribeOnDestroy(grApi.getServerInfo(clubUrl + "services/Ios", envelopeRequest)
                .map(this::checkResponse)
                .flatMap(response -> {
                    // Server settings are stored before the auto-login decision, so the false
                    // branch below can read isRegOnlineSrvShow from them.
                    golfRangeModel.setServerSettings(response.getSettings());
                    // Auto-login needs both the local setting and golfRangeModel's flag to be
                    // true.
                    boolean autoLogin = settingsManager.isAutoLogin() && golfRangeModel.isAutoLogin();
                    // All five conditions must hold; for example, with saveUsername and
                    // savePassword true but an empty stored password, Single.just(false) is
                    // returned and the form stays.
                    if (saveUsername && savePassword && autoLogin && !username.isEmpty() && !password.isEmpty()) {
                        String correctedUserName = username;
                        String correctedPassword = password;
                        // UTF-8 is a charset that every Java platform must support, so the catch
                        // is not expected to run; if it did, the unencoded values would be sent.
                        try {
                            correctedUserName = URLEncoder.encode(Html.escapeHtml(username), "UTF-8");
                            correctedPassword = URLEncoder.encode(Html.escapeHtml(password), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Credentials are HTML-escaped, then URL-encoded, because the params
                        // string is a semicolon-separated key=value list. URL-encoding turns ";"
                        // and "=" into %3B and %3D, so a password "a;b" is sent as "a%3Bb" and
                        // cannot split the list. "&" becomes "&amp;" and then "%26amp%3B".
                        AuthRequest authRequest = AuthRequest.builder()
                                .params(String.format("loginName=%s;password=%s;language=%s;clubNr=-9999;anonymous=false;app=40;ver=2", correctedUserName, correctedPassword, clientLanguage))
                                .build();
                        AuthRequestEnvelope authRequestEnvelope = new AuthRequestEnvelope(authRequest);
                        // Auth goes to "services/iPhone" while server info went to "services/Ios",
                        // both under the same club URL.
                        return grApi.authPlayer(clubUrl + "services/iPhone", authRequestEnvelope)
                                .map(this::checkResponse)
                                .map(authResponse -> {
                                    // The access key and the MAIN web view state are set before
                                    // true is emitted, so WebFragment finds them when it is shown.
                                    golfRangeModel.setAccessKey(authResponse.getAccessKey());
                                    golfRangeModel.setWebViewState(WebViewState.MAIN);
                                    return true;
                                });
                    } else
                        return Single.just(false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The progress is reset on every outcome, whether success, manual login or
                    // error.
                    getViewState().setProgress(0);
                    if (result) {
                        getViewState().showFragment(WebFragment.class, false);
                    }
                    else {
                        // No auto-login: the keyboard is raised for manual input and sign-up is
                        // shown only if the server settings allow online registration.
                        getViewState().showKeyboard();
                        ServerSettings settings = golfRangeModel.getServerSettings();
                        getViewState().setSingUpEnabled(settings.isRegOnlineSrvShow());
                    }
                }, throwable -> {
                    // Errors from either request, including the RuntimeException thrown by
                    // checkResponse, end here.
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
                }));
    }

    /**
     * Test mode replaces the club's server URL with the test URL for every request in the Gr path.
     */
    private String prepareClubUrlGr(GolfRangeClub selClub) {
        return settingsManager.isTestMode() ? settingsManager.getTestUrl() : selClub.getServerUrl();
    }

    /**
     * AMS path: a stored club number and country code are both required to fetch the club; if
     * either is empty, only the club name is cleared.
     */
    private void onFirstViewAttachAms() {
        super.onFirstViewAttach();
        String clubNo = settingsManager.getSelectedClubId();
        String extKey = settingsManager.getSelectedClubExt();
        String countryIsoCode = settingsManager.getSelectedClubCountry();
        if (!clubNo.isEmpty() && !countryIsoCode.isEmpty()) {
            onClubSelect(clubNo, extKey, countryIsoCode);
        } else {
            getViewState().setClubName("");
        }
    }

    /**
     * Chooses between the AMS and Gr start-up; isNewAms is read once per first attach.
     */
    @Override
    protected void onFirstViewAttach() {
        if (settingsManager.isNewAms()) {
            onFirstViewAttachAms();
        } else {
            onFirstViewAttachGr();
        }
    }

    /**
     * Fetches the club record from the mobile server, stores it in settings and amsModel, then
     * hands it to makeLogin; also reachable directly from the view.
     */
    void onClubSelect(String clubNo, String extKey, String countryIsoCode) {
        getViewState().setProgress(R.string.progress_loading);
        // Club info always comes from the mobile server URL, not from the club's own web URL or
        // the test URL.
        String clubUrl = settingsManager.getMobileServerUrl();
        // logoImageType, appVersion and the empty localModel are sent as fixed values.
        GetWsClubInfoRequest getClubRequest = GetWsClubInfoRequest.builder()
                .appKey(settingsManager.getAppType())
                .platform("android")
                .countryIsoCode(countryIsoCode)    // "DE"
                .clubNo(clubNo)    // "112"
                .extKey(extKey)
                .logoImageType("3")
                .appVersion("1.1.0")
                .iosVersion(android.os.Build.VERSION.RELEASE)
                .model(android.os.Build.MODEL)
                .localModel("")
                .build();
        GetWsClubInfoRequestEnvelope envelope = new GetWsClubInfoRequestEnvelope(getClubRequest);
        // The GetWsClubInfo overload of checkResponse only unwraps the envelope and does no
        // result-code check.
        unsubscribeOnDestroy(grApi.getClubInfo(clubUrl + "services/Ios", envelope)
                .map(this::checkResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getViewState().setProgress(0);
                    // The club number is saved as it was passed in, while ext key, country, logo,
                    // name and A9 data are taken from the server's answer.
                    settingsManager.setSelectedClubId(clubNo);
                    settingsManager.setSelectedClubExt(response.getClub().getExtKey());
                    settingsManager.setSelectedClubCountry(response.getClub().getCountryIsoCode());
                    settingsManager.setSelectedClubLogoUrl(response.getClub().getLogoFileName());
                    settingsManager.setSelectedClubName(response.getClub().getShortName());
                    settingsManager.setA9(response.getClub().isA9());
                    settingsManager.setA9TenantId(response.getClub().getA9TenantId());
                    // The picked club must be stored here; onLoginClicked, onForgotClicked and
                    // onCustRegistrationForAmsClicked read it later to choose between A8 and A9.
                    amsModel.setPickedClubInfo(response.getClub());

                    // Runs only after the settings writes above, since setLogoImage and the
                    // username lookups read them.
                    makeLogin(clubNo, response.getClub());
                }, throwable -> {
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
                }));
    }

    private GetWsClubInfoResponse checkResponse(GetWsClubInfoResponseEnvelope envelope) {
        return envelope.getResponse();
    }

    /**
     * Loads the manual URL and survey data after an A8 login, then shows WebFragment whether the
     * call succeeds or fails.
     */
    void getAlbAppInfo(String clubNo, String extKey, String countryIsoCode) {
        getViewState().setProgress(R.string.progress_loading);
        String clubUrl = settingsManager.getMobileServerUrl();
        String locale = Locale.getDefault().getLanguage();          // for API and locale
        AlbAppInfoRequest albAppInfoRequest = AlbAppInfoRequest.builder()
                .appKey(settingsManager.getAppType())
                .platform("android")
                .countryIsoCode(countryIsoCode)    // "DE"
                .clubNo(clubNo)    // "112"
                .extKey(extKey)
                .locale(locale)
                .build();
        AlbAppInfoRequestEnvelope envelope = new AlbAppInfoRequestEnvelope(albAppInfoRequest);
        unsubscribeOnDestroy(grApi.getAlbAppInfo(clubUrl + "services/Ios", envelope)
                .map(this::checkResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getViewState().setProgress(0);
                    // The manual URL is taken from the response's ElSc URL field.
                    settingsManager.setManualUrl(response.getElScUrl());
                    String prevSurveyKey = settingsManager.getSurveyKey();
                    String newSurveyKey = response.getSurveyInfo().getSurveyKey();
                    // A survey key that differs from the stored one counts as a new survey; an
                    // unchanged key keeps the user's earlier status and its time.
                    if (!prevSurveyKey.equals(newSurveyKey)) {
                        // сбрасываем статус опроса и время его получения
                        settingsManager.setSurveyKey(newSurveyKey);
                        settingsManager.setSurveyStatus(SurveyStatus.None.toString());
                        // The timestamp has day, month, four-digit year, hour and minute with no
                        // separators, twelve digits in all, in local time.
                        settingsManager.setSurveyStatusChangeAt(LocalDateTime.now().toString("ddMMyyyyHHmm"));
                    }
                    // Survey URL, titles, text, position and type are overwritten on every
                    // success, even when the key is unchanged.
                    settingsManager.setSurveyUrl(response.getSurveyInfo().getUrl());
                    settingsManager.setSurveyQuestionTitle(response.getSurveyInfo().getQuestionTitle());
                    settingsManager.setSurveyQuestionText(response.getSurveyInfo().getQuestionText());
                    settingsManager.setSurveyTitle(response.getSurveyInfo().getTitle());
                    settingsManager.setSurveyPosition(response.getSurveyInfo().getSurveyPosition());
                    settingsManager.setSurveyType(response.getSurveyInfo().getType());
                    // The fragment is shown only after all settings are written, so it reads the
                    // new survey data.
                    getViewState().showFragment(WebFragment.class, false);
                }, throwable -> {
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
                    // After an error the fragment is still shown: the user is already logged in,
                    // so only the survey and manual data are left stale.
                    getViewState().showFragment(WebFragment.class, false);
                }));
    }

    private AlbAppInfoResponse checkResponse(AlbAppInfoResponseEnvelope envelope) {
        return envelope.getResponse();
    }

    // Авторизоваться
    private void makeLogin(String clubNo, WsClub club) {
        // A9 clubs go through the four-step A9 flow; every other club takes the A8 login with an
        // optional colour override.
        if (club.isA9()) {
            makeBeforeLoginA9(clubNo, club);
        } else {
            if (settingsManager.isClubApplication() && !settingsManager.isClubLogoLoad()) {
                // In a club application that does not load the logo, club id 639 gets one
                // background colour string and every other club gets the other.
                String colorLogoBackground = settingsManager.getSelectedClubId().equals("639") ? "#a0b7cb27" : "#a0002d4a";
                getViewState().setColorsForA8(colorLogoBackground);
            }
            // Colours are set before makeLoginA8 so the form is styled before it is filled in.
            makeLoginA8(clubNo, club);
        }
    }

    // Авторизация для A9, шаг 4
    private void makeLoginA9(String clubNo, WsClub club) {
        // Credentials are looked up per club with a key made of country code plus ext key,
        // together with the club number, so each club keeps its own login.
        boolean saveUsername = settingsManager.isSaveUsername(); // Настройка сохранения логина
        // The username is looked up whether or not the save flag is set; the flag only decides
        // whether it is shown in the form.
        String username = settingsManager.getUsername(club.getCountryIsoCode() + club.getExtKey(), clubNo);
        if (saveUsername)
            getViewState().setUsername(username);

        boolean savePassword = settingsManager.isSavePassword(); // Настройка сохранения пароля
        String password = settingsManager.getPassword(club.getCountryIsoCode() + club.getExtKey(), clubNo);
        // Here the save flags only govern what is shown; auto-login below depends only on the
        // auto-login flags and on non-empty stored values.
        if (saveUsername && savePassword)
            getViewState().setPassword(password);

        getViewState().setProgress(R.string.progress_loading);

        setLogoImage();

        // Same auto-login rule as the A8 and Gr paths: the local setting and golfRangeModel's flag
        // must both be true.
        boolean autoLogin = settingsManager.isAutoLogin() && golfRangeModel.isAutoLogin();
        if (autoLogin) {
            // makeLoginA9Impl does nothing but reset the progress if either stored value is empty.
            makeLoginA9Impl(clubNo, club, username, password);
        } else {
            // Without auto-login the progress set above is reset and the filled form waits for
            // onLoginClicked.
            getViewState().setProgress(0);
        }
    }

    // Авторизация для A9, шаг 1
    private void makeBeforeLoginA9(String clubNo, WsClub club) {
        // Neutral grey is used for all three colours until the tenant's colours arrive in
        // setLoginControlsA9.
        getViewState().setColorsForA9(0xDDDDDD, 0xDDDDDD, 0xDDDDDD);
        // The fixed "anonym" credentials get a token for the club's tenant; a failure here stops
        // the flow before any club params load.
        unsubscribeOnDestroy(eventApiService.authToken("anonym","anonym", club.getA9TenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // авторизация на время получения параметров - только чтобы токен получить
                    eventAuthInterceptor.setToken("Bearer " + res.getAccessToken());
                    // The token must be set before this call, because getClubParams is sent
                    // through eventApiService with that token.
                    getClubParamsA9Impl(clubNo, club);
                }, throwable -> {
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
        }));
    }

    /**
     * Applies the tenant's A9 settings to the form; the club params and the version info must
     * already be stored in amsModel.
     */
    private void setLoginControlsA9(WsClub club) {
        // True only when the club's build time, parsed by AmsDateUtils.strToDateTime2, is after
        // midnight of a fixed cutoff day parsed with the dd-MM-yyyy pattern.
        boolean buildAfterCutoff = AmsDateUtils.strToDateTime2(amsModel.getClubVersionInfoA9().getBuildTime())
                .isAfter(LocalDateTime.parse("05-04-2021", DateTimeFormat.forPattern("dd-MM-yyyy")));

        // In a club application with a non-empty app name that name is shown; otherwise the club's
        // own name.
        getViewState().setClubName(settingsManager.isClubApplication() && !settingsManager.getAppName().isEmpty() ? settingsManager.getAppName() : club.getName());
        getViewState().setClubLine2Enabled(true);

        // Sign-up and forgot-password each need both the tenant flag and a build after the cutoff;
        // a build on or before it hides both.
        getViewState().setSingUpEnabled(amsModel.getClubParamsA9().isAccountCreateEnabled() && buildAfterCutoff); // и если включена в параметрах тенанта
        getViewState().setForgotPasswordEnabled(amsModel.getClubParamsA9().isForgotPasswordEnabled() && buildAfterCutoff);
        // The tenant's button text, primary and secondary colours replace the grey set in
        // makeBeforeLoginA9.
        getViewState().setColorsForA9(amsModel.getClubParamsA9().getPrimaryButtonTextColor(),
                amsModel.getClubParamsA9().getPrimaryColor(),
                amsModel.getClubParamsA9().getSecondaryColor());
    }

    // Авторизация для A9, шаг 2
    private void getClubParamsA9Impl(String clubNo, WsClub club) {
        // Runs after the anonymous token is set and before the version info is requested.
        unsubscribeOnDestroy(eventApiService.getClubParams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Stored before moving on, since setLoginControlsA9 in the next step reads it
                    // from amsModel.
                    amsModel.setClubParamsA9(res);

                    getClubVersionInfoA9Impl(clubNo, club);
                }, throwable -> {
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
                }));
    }

    // Авторизация для A9, шаг 3
    private void getClubVersionInfoA9Impl(String clubNo, WsClub club) {
        // Last fetch before the form is filled; setLoginControlsA9 needs both this result and the
        // club params.
        unsubscribeOnDestroy(eventApiService.getClubVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    amsModel.setClubVersionInfoA9(res);

                    // Controls are set before makeLoginA9 so sign-up, forgot-password and colours
                    // are correct even if auto-login then fails.
                    setLoginControlsA9(club);

                    makeLoginA9(clubNo, club);
                }, throwable -> {
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
                }));
    }

    // Авторизация для A9 - непосредственно
    private void makeLoginA9Impl(String clubNo, WsClub club, String username, String password) {
        // An empty username or password skips the request and only resets the progress, so the
        // user stays on the form.
        if (!username.isEmpty() && !password.isEmpty()) {
            // The user's credentials and the club's tenant id get a user token; this call is
            // shared by auto-login and onLoginClicked.
            unsubscribeOnDestroy(eventApiService.authToken(username, password, club.getA9TenantId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        // The token is stored in a9AuthInterceptor without the "Bearer " prefix
                        // that the anonymous token got.
                        a9AuthInterceptor.setToken(res.getAccessToken());

                        // Credentials are saved and the MAIN state set before WebFragmentA9 is
                        // shown, so the fragment starts logged in.
                        onLoginSuccessAmsA9(username, password, clubNo, res.getAccessToken(), club);

                        getViewState().showFragment(WebFragmentA9.class, false);
                    }, throwable -> {
                        getViewState().setProgress(0);
                        getViewState().showError(throwable);
                    }));
        } else {
            getViewState().setProgress(0);
        }
    }

    // Авторизация для A8
    private void makeLoginA8(String clubNo, WsClub selClub) {
        boolean saveUsername = settingsManager.isSaveUsername(); // Настройка сохранения логина
        // Same per-club credential key as the A9 path: country code plus ext key, with the club
        // number.
        String username = settingsManager.getUsername(selClub.getCountryIsoCode() + selClub.getExtKey(), clubNo);
        if (saveUsername)
            getViewState().setUsername(username);

        boolean savePassword = settingsManager.isSavePassword(); // Настройка сохранения пароля
        String password = settingsManager.getPassword(selClub.getCountryIsoCode() + selClub.getExtKey(), clubNo);
        if (saveUsername && savePassword)
            getViewState().setPassword(password);

        // Same club-name rule as in setLoginControlsA9.
        getViewState().setClubName(settingsManager.isClubApplication() && !settingsManager.getAppName().isEmpty() ? settingsManager.getAppName() : selClub.getName());
        // The second club line is enabled only outside a club application and outside new AMS.
        getViewState().setClubLine2Enabled(!settingsManager.isClubApplication() && !settingsManager.isNewAms());
        getViewState().setProgress(R.string.progress_loading);

        // setLogoImage reads the logo file name that onClubSelect has just saved.
        setLogoImage();

        // Unlike makeLoginA9, the save flags travel on because this path auto-logs in only when
        // both are set.
        makeA8Login(clubNo, selClub, saveUsername, username, savePassword, password);
    }

    // Авторизация для A8 - непосредственно
    private void makeA8Login(String clubNo, WsClub selClub, boolean saveUsername, String username, boolean savePassword, String password) {
        // The A8 club web URL, or the test URL, with a trailing slash ensured.
        String clubUrl = prepareClubUrlA8(selClub);
        String clientLanguage = Locale.getDefault().getLanguage();    // for API

        // Same server-info request as the Gr path, but sent to the A8 club's web URL.
        ServerInfoRequest grRequest = ServerInfoRequest.builder()
                .appVersion("1.0")
                .iosVersion(android.os.Build.VERSION.RELEASE)
                .localModel(android.os.Build.MODEL)
                .model(android.os.Build.MANUFACTURER)
                .locale(clientLanguage)
                .appKey(settingsManager.getAppType())
                .build();
        ServerInfoRequestEnvelope envelopeRequest = new ServerInfoRequestEnvelope(grRequest);
        // Server-info errors are found by checkResponse and reach the error handler without any
        // auth attempt.
        unsubscribeOnDestroy(grApi.getServerInfo(clubUrl + "services/Ios", envelopeRequest)
                .map(this::checkResponse)
                .flatMap(response -> {
                    golfRangeModel.setServerSettings(response.getSettings());
                    // As in the Gr path, auto-login needs both flags, both save flags and
                    // non-empty stored credentials.
                    boolean autoLogin = settingsManager.isAutoLogin() && golfRangeModel.isAutoLogin();
                    if (saveUsername && savePassword && autoLogin && !username.isEmpty() && !password.isEmpty()) {
                        String correctedUserName = username;
                        String correctedPassword = password;
                        // Credentials are HTML-escaped then URL-encoded, as in the Gr path, so ";"
                        // and "=" cannot break the params list.
                        try {
                            correctedUserName = URLEncoder.encode(Html.escapeHtml(username), "UTF-8");
                            correctedPassword = URLEncoder.encode(Html.escapeHtml(password), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // The params use the device language; the manual login in onLoginClicked
                        // sends a fixed "en" instead.
                        AuthRequest authRequest = AuthRequest.builder()
                                .params(String.format("loginName=%s;password=%s;language=%s;clubNr=-9999;anonymous=false;app=40;ver=2", correctedUserName, correctedPassword, clientLanguage))
                                .build();
                        AuthRequestEnvelope authRequestEnvelope = new AuthRequestEnvelope(authRequest);
                        // A result code of 10000 or more with a non-empty message becomes an
                        // error; see checkResponse(AuthResponseEnvelope).
                        return grApi.authPlayer(clubUrl + "services/iPhone", authRequestEnvelope)
                                .map(this::checkResponse)
                                .map(authResponse -> {
                                    // Key and MAIN state are stored before true is emitted,
                                    // because getAlbAppInfo later shows WebFragment.
                                    golfRangeModel.setAccessKey(authResponse.getAccessKey());
                                    golfRangeModel.setWebViewState(WebViewState.MAIN);
                                    return true;
                                });
                    } else
                        return Single.just(false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getViewState().setProgress(0);
                    if (result) {
                        // Gson returns null for a null or empty JSON string, so with no saved
                        // scores elScModel is left unchanged.
                        ElScLocalScores localScores = new Gson().fromJson(settingsManager.getElScLocalScoresString(), ElScLocalScores.class);
                        if (localScores != null) {
                            elScModel.setScores(localScores);
                        }
                        // No fragment is shown here; getAlbAppInfo shows WebFragment after its own
                        // request, on success or error.
                        getAlbAppInfo(clubNo, selClub.getExtKey(), selClub.getCountryIsoCode());  // потом там покажется фрагмент
                    }
                    else {
                        getViewState().showKeyboard();
                        ServerSettings settings = golfRangeModel.getServerSettings();
                        // Old mode shows sign-up from the online-registration flag; new AMS needs
                        // both self-registration flags and also sets forgot-password.
                        if (!settingsManager.isNewAms())
                            getViewState().setSingUpEnabled(settings.isRegOnlineSrvShow());
                        else {
                            getViewState().setSingUpEnabled(settings.isShowSelfReg() && settings.isSelfRegOfCustomerEnabled());
                            getViewState().setForgotPasswordEnabled(settings.isShowForgotPassword());
                        }
                    }
                }, throwable -> {
                    // A server-info or auth error ends the flow; the form keeps the prefilled
                    // values for a manual retry.
                    getViewState().setProgress(0);
                    getViewState().showError(throwable);
                }));
    }

    /**
     * Returns the URL with exactly one trailing slash added if none is present, so appending
     * "services/Ios" forms a valid path.
     */
    private String prepareClubUrlA8(WsClub selClub) {
        String url = settingsManager.isTestMode() ? settingsManager.getTestUrl() : selClub.getWebUrl();

        // An empty URL counts as ending with a slash because lastIndexOf returns -1 and length()-1
        // is also -1, so it is returned unchanged.
        boolean endsWithSlash = url.lastIndexOf("/")==url.length()-1;
        return endsWithSlash ? url : url + "/";
    }

    /**
     * Shows the logo everywhere except in a club application that does not load it; colours set
     * elsewhere take its place there.
     */
    private void setLogoImage() {
        if (!settingsManager.isClubApplication() || settingsManager.isClubLogoLoad()) {
            String url = settingsManager.getMobileServerUrl();
            // An empty stored logo name gives an empty image string; otherwise the image path is
            // the mobile server URL, then "dimg/", then the file name.
            String image = settingsManager.getSelectedClubLogoUrl().isEmpty() ? "" : url + "dimg/" + settingsManager.getSelectedClubLogoUrl();
            getViewState().setImage(image);
        }
    }

    /**
     * Chooses how account creation opens: old mode opens the server's registration URL, new mode
     * opens the AMS registration web view.
     */
    void onCreateAccountClicked() {
        // Old mode needs the server settings from an earlier server-info call; the URL opens only
        // if that settings flag is on.
        if (!settingsManager.isNewAms()) {
            ServerSettings settings = golfRangeModel.getServerSettings();
            if(settings.isRegOnlineSrvShow()) {
                getViewState().openUrl(settings.getRegOnlineSrvUrl());
            }
        } else {
            ServerSettings settings = golfRangeModel.getServerSettings();
            // A9 clubs always open registration; other AMS clubs only when self-registration of
            // customers is enabled in the server settings.
            if (amsModel.getPickedClubInfo().isA9()) {
                onCustRegistrationForAmsClicked();
            } else {
                if (settings.isSelfRegOfCustomerEnabled()) {
                    onCustRegistrationForAmsClicked();
                }
            }
        }
    }

    /**
     * Manual login; an empty username or password makes it do nothing at all, with no error shown.
     */
    void onLoginClicked(String username, String password) {
        if(!username.isEmpty() && !password.isEmpty()) {
            // A9 clubs in new AMS go straight to the token call using the picked club and the
            // selected club id.
            if (settingsManager.isNewAms() && amsModel.getPickedClubInfo().isA9()) {
                makeLoginA9Impl(settingsManager.getSelectedClubId(), amsModel.getPickedClubInfo(), username, password);
            } else {
                String clubNo = settingsManager.getSelectedClubId();
                GolfRangeClub selClub = golfRangeModel.getClubs().get(clubNo);
                // Old mode needs the selected club in the Gr club map; new mode uses the picked
                // WsClub and may have no Gr club.
                if (settingsManager.isNewAms() || selClub != null) {
                    getViewState().setProgress(R.string.progress_loading);

                    WsClub club = amsModel.getPickedClubInfo();
                    // The club is read only in new AMS mode and the Gr club only in old mode, so
                    // the unused one may be null.
                    String clubUrl = prepareClubUrlForLogin(club, selClub);

                    // Encoded the same way as in auto-login so the semicolon-separated params stay
                    // intact.
                    String encodedUserName = username;
                    String encodedPassword = password;
                    try {
                        encodedUserName = URLEncoder.encode(Html.escapeHtml(username), "UTF-8");
                        encodedPassword = URLEncoder.encode(Html.escapeHtml(password), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The language is fixed to "en" here, while the auto-login requests send the
                    // device language.
                    AuthRequest authRequest = AuthRequest.builder()
                            .params(String.format("loginName=%s;password=%s;language=en;clubNr=-9999;anonymous=false;app=40;ver=2", encodedUserName, encodedPassword))
                            .build();
                    AuthRequestEnvelope authRequestEnvelope = new AuthRequestEnvelope(authRequest);
                    // The auth result is checked by checkResponse; a failing code with a message
                    // goes to showError and the progress is reset.
                    unsubscribeOnDestroy(grApi.authPlayer(clubUrl + "services/iPhone", authRequestEnvelope)
                            .map(this::checkResponse)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(authResponse -> {
                                // The same access key is routed by mode: new AMS also fetches app
                                // info, while old mode shows WebFragment at once.
                                String accessKey = authResponse.getAccessKey();
                                if (settingsManager.isNewAms()) {
                                    onLoginSuccessAmsA8(username, password, clubNo, accessKey, club);
                                } else {
                                    onLoginSuccessGr(username, password, accessKey);
                                }
                            }, throwable -> {
                                getViewState().setProgress(0);
                                getViewState().showError(throwable);
                            }));
                }
            }
        }
    }

    /**
     * Picks the test URL, the AMS club web URL or the Gr server URL, then adds a trailing slash if
     * missing.
     */
    private String prepareClubUrlForLogin(WsClub club, GolfRangeClub selClub) {
        // In old mode this calls selClub.getServerUrl(), which onLoginClicked allows only after
        // checking selClub is not null.
        String clubUrl = settingsManager.isTestMode() ? settingsManager.getTestUrl() : (settingsManager.isNewAms() ? club.getWebUrl() : selClub.getServerUrl());
        // Same slash rule as prepareClubUrlA8: an empty URL comes back unchanged.
        boolean endsWithSlash = clubUrl.lastIndexOf("/")==clubUrl.length()-1;
        return endsWithSlash ? clubUrl : clubUrl + "/";
    }

    /**
     * Restores saved scores into elScModel; the A8 and Gr login successes call it, the A9 one does
     * not.
     */
    private void onLoginSuccessElSc() {
        ElScLocalScores localScores = new Gson().fromJson(settingsManager.getElScLocalScoresString(), ElScLocalScores.class);
        if (localScores != null) {
            elScModel.setScores(localScores);
        }
    }

    /**
     * Common success steps for AMS logins: save credentials per club, store the key, set MAIN and
     * reset the progress; it shows no fragment.
     */
    private void onLoginSuccessAmsBase(String username, String password, String clubNo, String accessKey, WsClub club) {
        // Credentials are saved whether or not the save flags are set; those flags only decide
        // what the form shows later.
        settingsManager.setUsername(club.getCountryIsoCode() + club.getExtKey(), clubNo, username);
        settingsManager.setPassword(club.getCountryIsoCode() + club.getExtKey(), clubNo, password);
        // Only the access key is stored here; the A9 token was put into a9AuthInterceptor by the
        // caller.
        golfRangeModel.setAccessKey(accessKey);

        golfRangeModel.setWebViewState(WebViewState.MAIN);

        getViewState().setProgress(0);
    }

    /**
     * The A9 success step is the shared base alone; the caller shows WebFragmentA9 itself.
     */
    private void onLoginSuccessAmsA9(String username, String password, String clubNo, String accessKey, WsClub club) {
        onLoginSuccessAmsBase(username, password, clubNo, accessKey, club);
    }

    /**
     * Scores are restored first, then the base steps run; getAlbAppInfo comes last and shows
     * WebFragment when it finishes.
     */
    private void onLoginSuccessAmsA8(String username, String password, String clubNo, String accessKey, WsClub club) {
        onLoginSuccessElSc();
        onLoginSuccessAmsBase(username, password, clubNo, accessKey, club);
        getAlbAppInfo(clubNo, club.getExtKey(), club.getCountryIsoCode());  // потом там покажется фрагмент
    }

    /**
     * Old-mode success: credentials are stored without a club key, so the Gr path shares one
     * stored login for all clubs.
     */
    private void onLoginSuccessGr(String username, String password, String accessKey) {
        onLoginSuccessElSc();

        settingsManager.setUsername(username);                  // сохранение логина
        settingsManager.setPassword(password);                  // сохранение пароля
        golfRangeModel.setAccessKey(accessKey);

        golfRangeModel.setWebViewState(WebViewState.MAIN);

        getViewState().setProgress(0);
        // Shown straight away, since the Gr path has no app-info step.
        getViewState().showFragment(WebFragment.class, false);
    }

    /**
     * Both branches set the FORGOT state first so the chosen fragment opens on that view; only the
     * fragment class differs.
     */
    void onForgotClicked() {
        if (settingsManager.isNewAms() && amsModel.getPickedClubInfo().isA9()) {
            golfRangeModel.setWebViewState(WebViewState.FORGOT);
            getViewState().showFragment(WebFragmentA9.class, true);
        } else {
            golfRangeModel.setWebViewState(WebViewState.FORGOT);
            getViewState().showFragment(WebFragment.class, true);
        }
    }

    /**
     * Same pattern as onForgotClicked, with the REGISTRATION_AMS state; also called from
     * onCreateAccountClicked.
     */
    void onCustRegistrationForAmsClicked() {
        if (settingsManager.isNewAms() && amsModel.getPickedClubInfo().isA9()) {
            golfRangeModel.setWebViewState(WebViewState.REGISTRATION_AMS);
            getViewState().showFragment(WebFragmentA9.class, true);
        } else {
            golfRangeModel.setWebViewState(WebViewState.REGISTRATION_AMS);
            getViewState().showFragment(WebFragment.class, true);
        }
    }

    /**
     * Treats a numeric result code below 10000 as success; for example, "0" passes and "10001"
     * fails.
     */
    private AuthResponse checkResponse(AuthResponseEnvelope envelope) {
        AuthResponse response = envelope.getResponse();
        boolean resultOk = false;
        // 10000 is the default so a missing or non-numeric code fails; Integer.parseInt throws
        // NumberFormatException for null too, leaving that value.
        int responseCode = 10000;
        try {
            responseCode = Integer.parseInt(response.getResultCode());
        } catch (NumberFormatException ignore) {
        }
        // A failing code throws only when there is a message; with an empty message the response
        // is returned as if it had succeeded.
        resultOk = responseCode < 10000;
        if (!resultOk) {
            // The thrown message reaches showError through the Rx error handler.
            if (!TextUtils.isEmpty(response.getResultMsg())) {
                throw new RuntimeException(response.getResultMsg());
            }
        }
        return response;
    }

    /**
     * For server info any non-empty result message counts as failure, whatever the result code.
     */
    private ServerInfoResponse checkResponse(ServerInfoResponseEnvelope envelope) {
        ServerInfoResponse response = envelope.getResponse();
        // TextUtils.isEmpty treats null and "" alike, so a response without a message passes.
        if (!TextUtils.isEmpty(response.getResultMsg())) {
            throw new RuntimeException(response.getResultMsg());
        }
        return response;
    }

}
