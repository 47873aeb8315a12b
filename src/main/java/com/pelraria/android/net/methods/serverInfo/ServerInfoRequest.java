/*
 * Carries the six string fields of a getServerInfo request, each settable through the Lombok
 * builder or afterwards through its setter. The envelope nests this object under
 * alb:getServerInfo, and equality and hashing also include the GrRequest fields.
 */
package com.pelraria.android.net.methods.serverInfo;

import com.pelraria.android.net.methods.base.GrRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Format:
 * <alb:getServerInfo>
 * <request>
 * <appKey>7401</appKey>
 * <appVersion>1.0</appVersion>
 * <iosVersion>11</iosVersion>
 * <model>Google</model>
 * <localModel>Pixel</localModel>
 * <locale>de</locale>
 * </request>
 * </alb:getServerInfo>
 */
@Getter
@Builder
@ToString
@EqualsAndHashCode(callSuper=true)
public class ServerInfoRequest extends GrRequest {

    @Element(name="appKey") @Path("request") @Setter
    private String appKey;

    @Element(name="appVersion") @Path("request") @Setter
    private String appVersion;

    @Element(name="iosVersion") @Path("request") @Setter
    private String iosVersion;

    @Element(name="model") @Path("request") @Setter
    private String model;

    @Element(name="localModel") @Path("request") @Setter
    private String localModel;

    @Element(name="locale") @Path("request") @Setter
    private String locale;

}
