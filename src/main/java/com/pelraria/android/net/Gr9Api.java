/*
 * Declares one Retrofit call that asks for an OAuth token with the password grant, sending the
 * authorization header and the credentials as query parameters and emitting the decoded
 * AuthResponse once.
 */
package com.pelraria.android.net;

import com.pelraria.android.dto.a9.auth.AuthResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface Gr9Api {

    @GET("hna/oauth/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=password")
    Single<AuthResponse> authToken(@Header("authorization") final String token,
                                   @Query("password") final String pass,
                                   @Query("username") final String user);

}
