/*
 * Wraps a ServerInfoRequest in the SOAP root element soap:Envelope for sending.
 */
package com.pelraria.android.net.methods.serverInfo;

import com.pelraria.android.net.methods.base.GrRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name="soap:Envelope")
public class ServerInfoRequestEnvelope extends GrRequestEnvelope<ServerInfoRequest> {
    public ServerInfoRequestEnvelope(ServerInfoRequest request) {
        super(request);
    }

    /**
     * This override only carries the annotations that place the request under soap:Body as
     * alb:getServerInfo, and it returns the constructor's request unchanged.
     */
    @Override
    @Element(name="alb:getServerInfo") @Path("soap:Body")
    public ServerInfoRequest getRequest() {return super.getRequest();}
}
