/*
 * Holds the parameters of the club-list call; it is created with the Lombok builder, and Simple
 * XML nests appKey and platform inside a request element.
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
 * Запрос на получение списка клубов
 */

@Getter
@Builder
@ToString
@EqualsAndHashCode(callSuper=true)
public class GetWsClubListRequest extends GrRequest {

    @Element(name="appKey") @Path("request") @Setter
    private String appKey;

    @Element(name="platform") @Path("request") @Setter
    private String platform;

}
