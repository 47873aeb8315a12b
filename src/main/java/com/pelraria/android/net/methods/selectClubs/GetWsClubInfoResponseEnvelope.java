/*
 * Reads the club-info SOAP reply, binding getWsClubInfoResponse under Body to
 * GetWsClubInfoResponse and skipping other envelope content such as the header.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrResponseEnvelope;

import lombok.Getter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 *
 *<SOAP-ENV:Envelope xmlns:SOAP-ENV="http://schemas.xmlsoap.org/soap/envelope/" xmlns:alb="urn:AlbWS">
 *   <SOAP-ENV:Header/>
 *       <SOAP-ENV:Body>
 *           <alb:getWsClubInfoResponse>
 *           <return>
 *           <Code>0</Code>
 *           <Message>OK</Message>
 *           </return>
 *           <club>
 *           <Nr>7401</Nr>
 *           <Name>...</Name>
 *           ...
 *           </club>
 *       </alb:getWsClubInfoResponse>
 *       </SOAP-ENV:Body>
 *   </SOAP-ENV:Envelope>
 *
 */
@Root(name = "Envelope", strict = false)
public class GetWsClubInfoResponseEnvelope implements GrResponseEnvelope<GetWsClubInfoResponse> {
    /**
     * Optional, so an envelope lacking this element leaves response null; the preset empty club
     * only applies once the element exists, so callers must null-check response before reading
     * code, message or club.
     */
    @Element(name = "getWsClubInfoResponse", required = false)
    @Path("Body")
    @Getter
    private GetWsClubInfoResponse response;

}
