/*
 * Declares the SOAP calls as Retrofit methods. Each one POSTs a request envelope to a URL the
 * caller chooses and returns a Single that emits the matching response envelope or an error. The
 * Content-Type header carries the SOAP 1.2 media type with an action parameter naming the
 * operation. Each method pairs one action value with its own request and response envelope types.
 * Because the URL is passed with @Url, one interface can target different servers at runtime.
 */
package com.pelraria.android.net;

import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoRequestEnvelope;
import com.pelraria.android.net.methods.albAppInfo.AlbAppInfoResponseEnvelope;
import com.pelraria.android.net.methods.auth.AuthRequestEnvelope;
import com.pelraria.android.net.methods.auth.AuthResponseEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubInfoResponseEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubListRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubListResponseEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubNearbyListRequestEnvelope;
import com.pelraria.android.net.methods.selectClubs.GetWsClubNearbyListResponseEnvelope;
import com.pelraria.android.net.methods.serverInfo.ServerInfoRequestEnvelope;
import com.pelraria.android.net.methods.serverInfo.ServerInfoResponseEnvelope;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each return type is a Single, so a call is sent only when subscribed, and every new subscription
 * sends the request again.
 */
public interface GrApi {

    /**
     * The action here differs from the method name; the server sees only Iphone_doLogin.
     */
    @Headers("Content-Type: application/soap+xml; " +
            "charset=UTF-8; " +
            "action=\"urn:Iphone_doLogin\"")
    @POST
    Single<AuthResponseEnvelope> authPlayer(@Url final String url,
                                            @Body final AuthRequestEnvelope request);

///////////////////////////////////////////////////////////////////////////
// GR methods
///////////////////////////////////////////////////////////////////////////

    @Headers("Content-Type: application/soap+xml; " +
            "charset=UTF-8; " +
            "action=\"urn:getAlbAppInfo\"")
    @POST
    Single<AlbAppInfoResponseEnvelope> getAlbAppInfo(@Url final String url,
                                                     @Body final AlbAppInfoRequestEnvelope request);

    @Headers("Content-Type: application/soap+xml; " +
            "charset=UTF-8; " +
            "action=\"urn:getWsClubList\"")
    @POST
    Single<GetWsClubListResponseEnvelope> getClubList(@Url final String url,
                                                      @Body final GetWsClubListRequestEnvelope request);

    @Headers("Content-Type: application/soap+xml; " +
            "charset=UTF-8; " +
            "action=\"urn:getWsClubInfo\"")
    @POST
    Single<GetWsClubInfoResponseEnvelope> getClubInfo(@Url final String url,
                                                      @Body final GetWsClubInfoRequestEnvelope request);

    /**
     * All inputs travel inside the request envelope, because these methods add no query or path
     * parameters to the URL.
     */
    @Headers("Content-Type: application/soap+xml; " +
            "charset=UTF-8; " +
            "action=\"urn:getWsClubNearbyList\"")
    @POST
    Single<GetWsClubNearbyListResponseEnvelope> getClubNearbyList(@Url final String url,
                                                                  @Body final GetWsClubNearbyListRequestEnvelope request);

    /**
     * The action parameter must stay inside the quoted Content-Type value; Retrofit sends the
     * concatenated string as one header.
     */
    @Headers("Content-Type: application/soap+xml; " +
            "charset=UTF-8; " +
            "action=\"urn:getServerInfo\"")
    @POST
    Single<ServerInfoResponseEnvelope> getServerInfo(@Url final String url,
                                                     @Body final ServerInfoRequestEnvelope request);

}
