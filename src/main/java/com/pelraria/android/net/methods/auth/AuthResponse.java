/*
 * Login reply read from the return element: accessKey comes from its sessionInfo child, resultCode
 * and resultMsg from same-named children, and any that are absent stay null.
 */
package com.pelraria.android.net.methods.auth;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so extra reply elements are ignored.
 */
@Root(strict = false)
@Data
@Accessors(prefix = "")
public class AuthResponse implements Serializable {
    @Element(required = false)
    @Path("return/sessionInfo")
    private String accessKey;


    @Element(required = false)
    @Path("return")
    private String resultCode;

    @Element(required = false)
    @Path("return")
    private String resultMsg;


}
