package com.pelraria.android.net.service.a9;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.Setter;

/**
 * Holds the member's A9 token: set after the login, handed to the A9 page when it is prepared.
 */
@Singleton
public class A9AuthInterceptor {

    @Getter
    @Setter
    private String token = "";

    @Inject
    public A9AuthInterceptor() { }
}
