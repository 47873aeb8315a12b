/*
 * Wraps an AuthRequest so Simple XML writes it as alb:Iphone_doLogin inside soap:Body of a
 * soap:Envelope.
 */
package com.pelraria.android.net.methods.auth;

import com.pelraria.android.net.methods.base.GrRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
public class AuthRequestEnvelope extends GrRequestEnvelope<AuthRequest> {
    public AuthRequestEnvelope(AuthRequest request) {
        super(request);
    }

    /**
     * Overridden only to carry these annotations; returns the stored request unchanged.
     */
    @Override
    @Element(name = "alb:Iphone_doLogin")
    @Path("soap:Body")
    public AuthRequest getRequest() {
        return super.getRequest();
    }
}
