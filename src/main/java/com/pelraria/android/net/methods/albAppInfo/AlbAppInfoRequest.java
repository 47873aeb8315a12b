/*
 * Holds the fields of the getAlbAppInfo request and maps each one to an XML element. All of them
 * are nested under a request element, and locale sits one level deeper under sessionInfo.
 */
package com.pelraria.android.net.methods.albAppInfo;

import com.pelraria.android.net.methods.base.GrRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality also compares the GrRequest superclass fields; instances are made with the builder and
 * can be changed later through per-field setters.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@Builder
public class AlbAppInfoRequest extends GrRequest {

    @Setter
    @Path(value = "request/sessionInfo")
    @Element(name = "locale")
    private String locale;

    @Setter
    @Path(value = "request")
    @Element(name = "appKey")
    private String appKey;

    @Setter
    @Path(value = "request")
    @Element(name = "platform")
    private String platform;

    @Setter
    @Path(value = "request")
    @Element(name = "countryIsoCode")
    private String countryIsoCode;

    @Setter
    @Path(value = "request")
    @Element(name = "clubNr")
    private String clubNo;

    @Setter
    @Path(value = "request")
    @Element(name = "extKey")
    private String extKey;
}
