/*
 * Wraps a club-list request in a SOAP envelope for Simple XML; the constructor passes the request
 * to the base class, and the getter override places it in the body.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name="soap:Envelope")
public class GetWsClubListRequestEnvelope extends GrRequestEnvelope<GetWsClubListRequest> {
    public GetWsClubListRequestEnvelope(GetWsClubListRequest request) {
        super(request);
    }

    /**
     * Adds no logic and returns the superclass value; the override exists so these annotations
     * write it as soap:Body/alb:getWsClubList.
     */
    @Override
    @Element(name="alb:getWsClubList") @Path("soap:Body")
    public GetWsClubListRequest getRequest() {return super.getRequest();}
}
