/*
 * Holds the parameters for finding nearby clubs; besides appKey and platform it carries latitude,
 * longitude and qn, all strings that Simple XML nests inside a request element.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.net.methods.base.GrRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Запрос на получение списка ближайших клубов
 */

@Getter
@Builder
@ToString
@EqualsAndHashCode(callSuper=true)
public class GetWsClubNearbyListRequest extends GrRequest {


    @Element(name="appKey") @Path("request") @Setter
    private String appKey;

    @Element(name="platform") @Path("request") @Setter
    private String platform;

    /**
     * Coordinates are typed as String, so a numeric value must be turned into text before it is
     * passed to the builder.
     */
    @Element(name="latitude") @Path("request") @Setter
    private String latitude;

    @Element(name="longitude") @Path("request") @Setter
    private String longitude;

    @Element(name="qn") @Path("request") @Setter
    private String qn;

}
