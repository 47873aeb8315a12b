package com.pelraria.android.net.methods.base;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;

/**
 * SOAP 1.2 request envelope. Subclasses name the root soap:Envelope and put the request under
 * soap:Body with its alb: element name:
 * <soap:Envelope xmlns:soap="http://www.w3.org/2003/05/soap-envelope" xmlns:alb="urn:AlbWS">
 * <soap:Body>
 * <alb:getWsClubList>...</alb:getWsClubList>
 * </soap:Body>
 * </soap:Envelope>
 */
@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://www.w3.org/2003/05/soap-envelope"),
        @Namespace(prefix = "alb", reference = "urn:AlbWS")
})
public class GrRequestEnvelope<T> {

    private final T request;

    public GrRequestEnvelope(final T request) {
        this.request = request;
    }

    public T getRequest() {
        return request;
    }
}
