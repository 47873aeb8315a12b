/*
 * Maps the children of the survey element to strings and ignores unknown elements.
 */
package com.pelraria.android.net.methods.albAppInfo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import lombok.Data;

@Data
@Root(strict = false)
public class AlbAppInfoSurvey implements Serializable {

    /**
     * Each field starts as an empty string, so a missing element leaves "" rather than null, and
     * callers can use the value without a null check.
     */
    @Element(name = "key", required = false)
    private String surveyKey = "";

    @Element(name = "position", required = false)
    private String surveyPosition = "";

    @Element(name = "questionText", required = false)
    private String questionText = "";

    @Element(name = "questionTitle", required = false)
    private String questionTitle = "";

    @Element(name = "title", required = false)
    private String title = "";

    @Element(name = "type", required = false)
    private String type = "";

    @Element(name = "url", required = false)
    private String url = "";

}
