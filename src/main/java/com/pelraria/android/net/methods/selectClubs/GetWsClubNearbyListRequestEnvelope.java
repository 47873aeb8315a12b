/*
 * Wraps a nearby-clubs request in a SOAP envelope for Simple XML; the constructor hands the
 * request to the base class, and the getter override decides where it appears in the body.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name="soap:Envelope")
public class GetWsClubNearbyListRequestEnvelope extends GrRequestEnvelope<GetWsClubNearbyListRequest> {
    public GetWsClubNearbyListRequestEnvelope(GetWsClubNearbyListRequest request) {
        super(request);
    }

    /**
     * Returns the superclass value unchanged; the override exists so these annotations write it as
     * soap:Body/alb:getWsClubNearbyList.
     */
    @Override
    @Element(name="alb:getWsClubNearbyList") @Path("soap:Body")
    public GetWsClubNearbyListRequest getRequest() {return super.getRequest();}
}
