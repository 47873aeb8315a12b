/*
 * Loads and filters the club list for the picker screen and handles the choice of a club. On first
 * attach it fetches every club. The nearby button instead finds the device location, from a cached
 * fix or from live updates, and fetches the clubs near it. Each request is wrapped in an envelope,
 * posted to the server URL plus "services/Ios" on the io scheduler, unwrapped by checkResponse and
 * handled on the main thread. Picking a club saves its details in settingsManager and opens the
 * main screen; picking its legend opens the legend screen.
 */
package com.pelraria.android.ui.selectClub;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.pelraria.android.R;
import com.pelraria.android.app.GrApplication;
import com.pelraria.android.base.BasePresenter;
import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.net.GrApi;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoRequest;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoResponse;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoResponseEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubListRequest;
import com.pelraria.android.net.methods.selectClubs.GetWsClubListRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubListResponse;
import com.pelraria.android.net.methods.selectClubs.GetWsClubListResponseEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubNearbyListRequest;
import com.pelraria.android.net.methods.selectClubs.GetWsClubNearbyListRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubNearbyListResponse;
import com.pelraria.android.net.methods.selectClubs.GetWsClubNearbyListResponseEnvelope;
import com.arellomobile.mvp.InjectViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class SelectClubPresenter extends BasePresenter<SelectClubView> {
	@Inject SettingsManager settingsManager;
	@Inject GrApi grApi;
	@Inject AmsModel amsModel;

	private boolean started = false;
	/**
	 * Set by attachViewActivity from the view's activity, and null until a view attaches;
	 * removeLocationUpdatesWithCallback checks for that null.
	 */
	private LocationManager locationManager;
	/**
	 * Created once and kept across reattachments, so the same object can later be removed from the
	 * location manager. On its first fix it fetches clubs and then unregisters itself.
	 */
	private LocationListener locationListener;

	SelectClubPresenter(){
		GrApplication.getAppComponent().inject(this);
	}

	@Override
	protected void onFirstViewAttach() {
		// Runs only for the first view attached to this presenter, so a recreated fragment does
		// not load the list again.
		getClubList();
	}

	/**
	 * A screen closed before any fix arrived stops the location updates it asked for.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		removeLocationUpdatesWithCallback();
	}

	@Override
	public void attachView(SelectClubView v) {
		super.attachView(v);
		// Every attach, including one after rotation, asks the view for its activity, so the
		// location manager and permission requests use the current one.
		getViewState().attachViewActivity();
	}

	private void getClubList(){
		// Clears the stored filter, because the new list is shown unfiltered; setData below passes
		// on this empty name.
		amsModel.setSearchClubName("");
		getViewState().setProgress(R.string.progress_loading);
		String serverCallUrl = settingsManager.getMobileServerUrl();
		GetWsClubListRequest request = GetWsClubListRequest.builder()
				.appKey(settingsManager.getAppType())
				.platform("android")
				.build();
		GetWsClubListRequestEnvelope getWsClubListRequestEnvelope = new GetWsClubListRequestEnvelope(request);
		// Subscribed on the io scheduler and observed on the main thread, so the view calls run on
		// the UI thread. Both outcomes close the progress dialog first.
		Disposable disposable = grApi.getClubList(serverCallUrl + "services/Ios", getWsClubListRequestEnvelope)
				.map(this::checkResponse)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
				response -> {
					getViewState().setProgress(0);
					amsModel.setClubs(response.getClubs());
					getViewState().setData(amsModel.getClubs(), amsModel.getSearchClubName());
		}, err -> {
					getViewState().setProgress(0);
					getViewState().showError(err);
		});
		unsubscribeOnDestroy(disposable);
	}

	/**
	 * Same flow as getClubList, but the request carries latitude and longitude as the decimal
	 * strings made by String.valueOf, for example "52.2297" and "21.0122".
	 */
	private void requestAndSetClubsByLocation(String lat, String lng, int range, int limit){
		amsModel.setSearchClubName("");
		getViewState().setProgress(R.string.progress_loading);
		String serverCallUrl = settingsManager.getMobileServerUrl();
		GetWsClubNearbyListRequest request = GetWsClubNearbyListRequest.builder()
				.appKey(settingsManager.getAppType())
				.platform("android")
				.latitude(lat)
				.longitude(lng)
				.qn("10")
				.build();

		GetWsClubNearbyListRequestEnvelope requestEnvelope = new GetWsClubNearbyListRequestEnvelope(request);
		Disposable disposable = grApi.getClubNearbyList(serverCallUrl + "services/Ios", requestEnvelope)
				.map(this::checkResponse)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					getViewState().setProgress(0);
					// The nearby result replaces the stored list in amsModel, so later searches
					// filter only these clubs.
					amsModel.setClubs(response.getClubs());
					getViewState().setData(amsModel.getClubs(), amsModel.getSearchClubName());
				}, err -> {
					getViewState().setProgress(0);
					getViewState().showError(err);
				});
		unsubscribeOnDestroy(disposable);
	}

	void onSearch(String searchQuery){
		// Trimmed and upper-cased so the match ignores case and outer spaces: " fc " becomes "FC",
		// which matches a club named "Fc Example".
		searchQuery = searchQuery.trim().toUpperCase();
		amsModel.setSearchClubName(searchQuery);

		// An empty query shows the whole stored list again. Otherwise a new list holds the clubs
		// whose upper-cased names contain the query, and amsModel's list is left unchanged.
		if (searchQuery.isEmpty()){
			getViewState().setData(amsModel.getClubs(), amsModel.getSearchClubName());
		} else {
			List<WsClub> resultArr = new ArrayList<>();
			for (WsClub club: amsModel.getClubs()) {
				if (club.getName().toUpperCase().contains(searchQuery))
					resultArr.add(club);
			}
			getViewState().setData(resultArr, searchQuery);
		}
	}

	void onClubSelect(WsClub club){
		getViewState().showToast("onClubSelect");
		getViewState().setProgress(R.string.progress_loading);

		String url = settingsManager.getMobileServerUrl();
		String clubNumber = String.valueOf(club.getNr());
		String clubCountry = club.getCountryIsoCode();
		String clubExt = club.getExtKey();
		GetWsClubInfoRequest request = GetWsClubInfoRequest.builder()
				.appKey(settingsManager.getAppType())
				.platform("android")
				.countryIsoCode(clubCountry)
				.clubNo(clubNumber)
				.extKey(clubExt)
				.logoImageType("3")
				.appVersion("1.1.0")
				.iosVersion(Build.VERSION.RELEASE)
				.model(Build.MODEL)
				.localModel("")
				.build();
		GetWsClubInfoRequestEnvelope requestEnvelope = new GetWsClubInfoRequestEnvelope(request);
		Disposable disposable = grApi.getClubInfo(url + "services/Ios", requestEnvelope)
				.map(this::checkResponse)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					getViewState().setProgress(0);
					// The saved id is the tapped club's number, while the other saved fields come
					// from the server's reply.
					settingsManager.setSelectedClubId(clubNumber);
					settingsManager.setSelectedClubExt(response.getClub().getExtKey());
					settingsManager.setSelectedClubCountry(response.getClub().getCountryIsoCode());
					settingsManager.setSelectedClubLogoUrl(response.getClub().getLogoFileName());
					settingsManager.setSelectedClubName(response.getClub().getShortName());
					settingsManager.setA9(response.getClub().isA9());
					settingsManager.setA9TenantId(response.getClub().getA9TenantId());
					amsModel.setPickedClubInfo(response.getClub());

					// Opens the main screen only after every setting and the picked club info are
					// stored.
					getViewState().showMainActivity();
				}, err -> {
					getViewState().setProgress(0);
					getViewState().showError(err);
				});
		unsubscribeOnDestroy(disposable);
	}

	void onClubSelectLegend(WsClub club){//club legend
		getViewState().showToast("onClubSelectLegend");
		getViewState().setProgress(R.string.progress_loading);

		String url = settingsManager.getMobileServerUrl();
		String clubNumber = String.valueOf(club.getNr());
		String clubCountry = club.getCountryIsoCode();
		String clubExt = club.getExtKey();
		GetWsClubInfoRequest request = GetWsClubInfoRequest.builder()
				.appKey(settingsManager.getAppType())
				.platform("android")
				.countryIsoCode(clubCountry)
				.clubNo(clubNumber)
				.extKey(clubExt)
				.logoImageType("3")
				.appVersion("1.1.0")
				.iosVersion(Build.VERSION.RELEASE)
				.model(Build.MODEL)
				.localModel("")
				.build();
		GetWsClubInfoRequestEnvelope requestEnvelope = new GetWsClubInfoRequestEnvelope(request);
		Disposable disposable = grApi.getClubInfo(url + "services/Ios", requestEnvelope)
				.map(this::checkResponse)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					getViewState().setProgress(0);
					// The tapped list item is stored for the legend screen, not the fetched info;
					// the request only has to succeed before the screen opens.
					amsModel.setLegendClubInfo(club);
					getViewState().showLegend();
				}, err -> {
					getViewState().setProgress(0);
					getViewState().showError(err);
				});
		unsubscribeOnDestroy(disposable);
	}

	/**
	 * The three overloads are chosen by the envelope type in each stream's map call, and each
	 * returns the envelope's response.
	 */
	private GetWsClubListResponse checkResponse(GetWsClubListResponseEnvelope envelope){
		return envelope.getResponse();
	}

	private GetWsClubNearbyListResponse checkResponse(GetWsClubNearbyListResponseEnvelope envelope){
		return envelope.getResponse();
	}

	private GetWsClubInfoResponse checkResponse(GetWsClubInfoResponseEnvelope envelope){
		return envelope.getResponse();
	}

	/**
	 * Returns true only when both fine and coarse location are denied; either one granted is
	 * enough to continue.
	 */
	private boolean checkMissedLocationPermission(Activity activity){
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
			return true;
		}
		return false;
	}

	/**
	 * Requests permissions only when none of the listed ones is granted.
	 * ACCESS_BACKGROUND_LOCATION exists only from API 29, and from API 30 the system ignores a
	 * request that joins it to the foreground ones, so only API 29 asks for it. Request codes 1
	 * and 2 tell the two sets apart.
	 */
	private void checkAndRequestLocationPermission(Activity activity){
		// For example, API 28 and API 30 both take this branch with request code 1, while API 29
		// takes the other with code 2.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
			if (
					ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
							ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(activity,
						new String[] {
								Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
						},
						1);
			}
		}
		else{
			// The request is skipped if any one of the three is already granted, even background
			// alone.
			if (
					ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
							ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
							ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(activity,
						new String[] {
								Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
						},
						2);
			}
		}
	}

	/**
	 * Only starts the lookup. Clubs arrive later through requestAndSetClubsByLocation, either at
	 * once from a cached fix or from the listener.
	 */
	void getClubsByLocation(Activity activity){
		requestLocationUpdatesWithCallback(activity);
	}

	void getAllClubs(){
		getClubList();
	}

	protected void attachViewActivity(Activity activity){
		// Replaced with the new activity's service on every attach. The listener is kept, so the
		// one registered earlier is the one later removed.
		locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);

		if (locationListener == null) {
			locationListener = new LocationListener(){
				@Override
				public void onLocationChanged(@NonNull Location location) {
					// Fetches clubs for the first fix, then removes this listener from every
					// provider it was registered with.
					requestAndSetClubsByLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), 5000, 10);
					removeLocationUpdatesWithCallback();
				}

				@Override
				public void onProviderEnabled(@NonNull String provider) {

				}

				@Override
				public void onProviderDisabled(@NonNull String provider) {

				}

				@Override
				public void onStatusChanged(@NonNull String provider, int status, @Nullable Bundle extras) {

				}
			};
		}

		// Asking here lets the permission be settled before the user taps the nearby button.
		checkAndRequestLocationPermission(activity);
	}

	@SuppressWarnings("ConstantConditions")
	private void requestLocationUpdatesWithCallback(Activity activity){
		// Starts the permission dialog but does not wait for the answer. With neither permission
		// granted it returns now, and the button must be tapped again after granting.
		checkAndRequestLocationPermission(activity);
		if (checkMissedLocationPermission(activity))
			return;

		Criteria criteria = new Criteria();
		// With enabledOnly set to true, only an enabled provider is returned, or null when every
		// provider is off.
		String bestProvider = locationManager.getBestProvider(criteria, true);
		// first try to get last known location
		Location lastKnownLocation = bestProvider == null ? null : locationManager.getLastKnownLocation(bestProvider);
		// Cached fixes are tried in this order: the best enabled provider, then network, then GPS.
		// The first non-null one is used, and any pending updates are dropped.
		if (lastKnownLocation != null){
			requestAndSetClubsByLocation(String.valueOf(lastKnownLocation.getLatitude()), String.valueOf(lastKnownLocation.getLongitude()), 5000, 10);
			removeLocationUpdatesWithCallback(); // re-request not needed
			return;
		}

		lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (lastKnownLocation != null){
			requestAndSetClubsByLocation(String.valueOf(lastKnownLocation.getLatitude()), String.valueOf(lastKnownLocation.getLongitude()), 5000, 10);
			removeLocationUpdatesWithCallback(); // re-request not needed
			return;
		}

		lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (lastKnownLocation != null){
			requestAndSetClubsByLocation(String.valueOf(lastKnownLocation.getLatitude()), String.valueOf(lastKnownLocation.getLongitude()), 5000, 10);
			removeLocationUpdatesWithCallback(); // re-request not needed
			return;
		}

		// we don't know last known location, so we request location update
		if (bestProvider != null)
			locationManager.requestLocationUpdates(bestProvider, 1000, 10, locationListener);
		// With no cached fix, the listener is registered on up to three providers at once, every
		// 1000 ms with a minimum move of 10 or 100 m. Whichever reports first triggers the fetch
		// and removes all of them.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 100, locationListener);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 100, locationListener);
	}

	/**
	 * Does nothing while locationManager is still null, that is before any view has attached.
	 */
	private void removeLocationUpdatesWithCallback(){
		if (locationManager != null)
			locationManager.removeUpdates(locationListener);
	}
}
