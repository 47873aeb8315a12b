/*
 * Outer SOAP envelope of the nearby-clubs reply; Simple XML reads Body/getWsClubNearbyListResponse
 * into response, which stays null when that optional element is missing.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import lombok.Getter;

@Root(name="Envelope",strict=false)
@Getter
public class GetWsClubNearbyListResponseEnvelope implements GrResponseEnvelope<GetWsClubNearbyListResponse> {
    @Element(name="getWsClubNearbyListResponse", required = false) @Path("Body")
    private GetWsClubNearbyListResponse response;
}
