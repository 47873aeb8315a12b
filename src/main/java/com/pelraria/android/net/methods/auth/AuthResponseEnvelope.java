/*
 * Reads the login SOAP reply, binding Iphone_doLoginResponse under Body to AuthResponse while
 * ignoring other envelope content.
 */
package com.pelraria.android.net.methods.auth;

import com.pelraria.android.net.methods.base.GrResponseEnvelope;

import lombok.Getter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * <Envelope xmlns="http://schemas.xmlsoap.org/soap/envelope/">
 * <Body>
 * <Iphone_doLoginResponse xmlns="urn:AlbWS/login">
 * AuthResponse
 * </Iphone_doLoginResponse>
 * </Body>
 * </Envelope>
 */
@Root(name = "Envelope", strict = false)
public class AuthResponseEnvelope implements GrResponseEnvelope<AuthResponse> {
    /**
     * Optional: a reply without it yields null here instead of failing, so callers must check.
     */
    @Element(name = "Iphone_doLoginResponse", required = false)
    @Path("Body")
    @Getter
    private AuthResponse response;

}
