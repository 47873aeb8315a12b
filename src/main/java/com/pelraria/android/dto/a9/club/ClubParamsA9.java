/*
 * Club parameters: two feature flags that start disabled, and three colours held as int values.
 */
package com.pelraria.android.dto.a9.club;

import lombok.Data;

@Data
public class ClubParamsA9 {

    private boolean forgotPasswordEnabled = false;
    private boolean accountCreateEnabled = false;
    private int primaryColor;
    private int secondaryColor;
    private int primaryButtonTextColor;
}
