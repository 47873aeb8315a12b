/*
 * Wraps a GetWsClubInfoRequest so Simple XML writes it as alb:getWsClubInfo inside soap:Body of a
 * soap:Envelope.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
public class GetWsClubInfoRequestEnvelope extends GrRequestEnvelope<GetWsClubInfoRequest> {
    public GetWsClubInfoRequestEnvelope(GetWsClubInfoRequest request) {
        super(request);
    }

    /**
     * Overridden only to attach these annotations; returns the request passed to the constructor
     * unchanged.
     */
    @Override
    @Element(name = "alb:getWsClubInfo")
    @Path("soap:Body")
    public GetWsClubInfoRequest getRequest() {
        return super.getRequest();
    }
}
