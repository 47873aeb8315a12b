/*
 * Payload for the getWsClubInfo call, built with the Lombok builder and wrapped by
 * GetWsClubInfoRequestEnvelope under soap:Body. Every field is an element under the shared request
 * path, so Simple XML nests them all as children of one request element.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrRequest;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

/**
 * Format:
 * <alb:getWsClubInfo>
 * <request>
 * <appKey>7401</appKey>
 * <extKey>B37</extKey>
 * <platform>A</platform>
 * <logoImageType>S</logoImageType>
 * <countryIsoCode>RU</countryIsoCode>
 * <appVersion>1.0.0</appVersion>
 * </request>
 * </alb:getWsClubInfo>
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@Builder
@Accessors(prefix = "")
public class GetWsClubInfoRequest extends GrRequest {
    /**
     * Each field below is a required element by default, so Simple XML refuses to write the
     * request while any of them is still null; set all ten.
     */
    @Setter
    @Getter
    @Element(name = "appKey")
    @Path("request")
    private String appKey;
    @Setter
    @Getter
    @Element(name = "platform")
    @Path("request")
    private String platform;
    @Setter
    @Getter
    @Element(name = "countryIsoCode")
    @Path("request")
    private String countryIsoCode;
    /**
     * Written on the wire as nr, not clubNo.
     */
    @Setter
    @Getter
    @Element(name = "nr")
    @Path("request")
    private String clubNo;
    @Setter
    @Getter
    @Element(name = "extKey")
    @Path("request")
    private String extKey;
    @Setter
    @Getter
    @Element(name = "logoImageType")
    @Path("request")
    private String logoImageType;
    @Setter
    @Getter
    @Element(name = "appVersion")
    @Path("request")
    private String appVersion;
    @Setter
    @Getter
    @Element(name = "iosVersion")
    @Path("request")
    private String iosVersion;
    @Setter
    @Getter
    @Element(name = "model")
    @Path("request")
    private String model;
    @Setter
    @Getter
    @Element(name = "localModel")
    @Path("request")
    private String localModel;


}
