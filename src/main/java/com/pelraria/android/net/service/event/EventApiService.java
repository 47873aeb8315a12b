/*
 * Runs the calls to A9 servers. Each method builds a new Retrofit service at call time, so it
 * targets whichever club AmsModel has picked then. authToken uses the plain builder, while the
 * club calls use the builder whose client adds the stored Authorization header.
 */
package com.pelraria.android.net.service.event;

import com.pelraria.android.dto.a9.auth.AuthResponse;
import com.pelraria.android.dto.a9.club.ClubParamsA9;
import com.pelraria.android.dto.a9.club.ClubVersionInfoA9;
import com.pelraria.android.net.Gr9Api;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Credentials;

@Singleton
public class EventApiService {

    private final EventClientBuilder eventClientBuilder;
    private final EventClientBuilderWithAuth eventClientBuilderWithAuth;

    @Inject
    public EventApiService(EventClientBuilder eventClientBuilder, EventClientBuilderWithAuth eventClientBuilderWithAuth) {
        this.eventClientBuilder = eventClientBuilder;
        this.eventClientBuilderWithAuth = eventClientBuilderWithAuth;
    }

    /**
     * The tenant travels as the user of a Basic authorization header: tenant "t1" gives
     * "Basic " + base64("t1:").
     */
    public Single<AuthResponse> authToken(String user, String password, String tenantId) {
        // No stored token is attached here, because the credentials travel in the arguments.
        // Gr9Api.authToken receives the header first, then the password, then the user.
        return eventClientBuilder.build(Gr9Api.class)
                .authToken(Credentials.basic(tenantId, ""), password, user);
    }

    /**
     * A token must be set on EventAuthInterceptor first; until then this request goes out with no
     * Authorization header.
     */
    public Single<ClubParamsA9> getClubParams() {
        return eventClientBuilderWithAuth.build(EventApi.class).getClubParams();
    }

    public Single<ClubVersionInfoA9> getClubVersionInfo() {
        return eventClientBuilderWithAuth.build(EventApi.class).getClubVersionInfo();
    }
}
