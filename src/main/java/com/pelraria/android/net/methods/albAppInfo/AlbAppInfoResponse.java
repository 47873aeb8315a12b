/*
 * Reads the getAlbAppInfo result, taking the manual URL from return/info/manual and the survey
 * from return/info; unknown elements are ignored, and either field stays null when its element is
 * absent.
 */
package com.pelraria.android.net.methods.albAppInfo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import lombok.Data;

@Data
@Root(strict = false)
public class AlbAppInfoResponse implements Serializable {

    @Path(value = "return/info/manual")
    @Element(name = "elScUrl", required = false)
    private String elScUrl;

    @Path(value = "return/info")
    @Element(name = "survey", required = false)
    private AlbAppInfoSurvey surveyInfo;
}
