/*
 * Reads the SOAP envelope by unprefixed names and ignores extra elements; it returns the
 * getAlbAppInfoResponse element from Body, or null when the body lacks that element.
 */
package com.pelraria.android.net.methods.albAppInfo;

import com.pelraria.android.net.methods.base.GrResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Envelope", strict = false)
public class AlbAppInfoResponseEnvelope implements GrResponseEnvelope<AlbAppInfoResponse> {

    @Path(value = "Body")
    @Element(name = "getAlbAppInfoResponse", required = false)
    private AlbAppInfoResponse response;

    @Override
    public AlbAppInfoResponse getResponse() {
        return response;
    }
}
