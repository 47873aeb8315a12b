/*
 * Wraps an AlbAppInfoRequest in a soap:Envelope root, placing it under soap:Body as the
 * alb:getAlbAppInfo element.
 */
package com.pelraria.android.net.methods.albAppInfo;

import com.pelraria.android.net.methods.base.GrRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
public class AlbAppInfoRequestEnvelope extends GrRequestEnvelope<AlbAppInfoRequest> {

    public AlbAppInfoRequestEnvelope(final AlbAppInfoRequest request) {
        super(request);
    }

    /**
     * Overriding the getter puts the operation-specific element name on the inherited request.
     */
    @Override
    @Path(value = "soap:Body")
    @Element(name = "alb:getAlbAppInfo")
    public AlbAppInfoRequest getRequest() {
        return super.getRequest();
    }
}
