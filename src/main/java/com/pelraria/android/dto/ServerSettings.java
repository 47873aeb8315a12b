/*
 * Settings mapped from server XML by Simple XML; with strict = false unknown elements are skipped,
 * and since every element is optional, a missing one keeps the field's default value.
 */
package com.pelraria.android.dto;

import lombok.Data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

// Настройки, хранимые на сервере
@Data
@Root(strict = false)
public class ServerSettings {

    @Element(name = "regOnlineSrvUrl", required = false)
    private String regOnlineSrvUrl = "";

    @Element(required = false)
    private boolean regOnlineSrvShow = false;

    @Element(required = false)
    private boolean selfRegOfCustomerEnabled = false;

    @Element(required = false)
    private boolean showSelfReg = false;

    @Element(required = false)
    private boolean showForgotPassword = false;
}
