/*
 * Holds the login call's payload as one string that is written, via AuthRequestEnvelope, as the
 * params element inside alb:Iphone_doLogin; callers build it with the Lombok builder and must
 * assemble the JSON text themselves.
 */
package com.pelraria.android.net.methods.auth;

import com.pelraria.android.net.methods.base.GrRequest;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.simpleframework.xml.Element;

/**
 * Format:
 * <alb:Iphone_doLogin>
 * <params>{"email":"user@example.com","password":"...","rememberMe":"true","login":"","api":"1.0.0","csrfToken":""}</params>
 * </alb:Iphone_doLogin>
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@Builder
@Accessors(prefix = "")
public class AuthRequest extends GrRequest {
    @Setter
    @Getter
    @Element(name = "params")
    private String params;

}
