package com.pelraria.android.net.service.event;

import com.pelraria.android.dto.a9.club.ClubParamsA9;
import com.pelraria.android.dto.a9.club.ClubVersionInfoA9;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Tenant calls of an A9 server; the tenant is the one of the Bearer token sent with them.
 */
public interface EventApi {

    @GET("hna/club/params")
    Single<ClubParamsA9> getClubParams();

    @GET("hna/club/version-info")
    Single<ClubVersionInfoA9> getClubVersionInfo();

}
