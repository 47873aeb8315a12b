package com.pelraria.android.net.methods.serverInfo;

import com.pelraria.android.net.methods.base.GrResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import lombok.Getter;

/**
 * Names carry no prefix and strict=false, so unknown elements are ignored.
 */
@Root(name="Envelope",strict=false)
@Getter
public class ServerInfoResponseEnvelope implements GrResponseEnvelope<ServerInfoResponse> {
    /**
     * Stays null when Body lacks this element.
     */
    @Element(name="getServerInfoResponse", required = false) @Path("Body")
    private ServerInfoResponse response;
}
