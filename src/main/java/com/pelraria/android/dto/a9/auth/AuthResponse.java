/*
 * Authentication reply read by Gson, where SerializedName maps the snake_case JSON keys onto the
 * camelCase fields.
 */
package com.pelraria.android.dto.a9.auth;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AuthResponse {

    @SerializedName("access_token")
    private String accessToken;

    private AuthDetails details;

    /**
     * Empty-string defaults let a reply without error keys read as empty text instead of null.
     */
    private String error = "";

    @SerializedName("error_description")
    private String errorMessage = "";

}
