/*
 * Carries a club build time as plain text, unparsed, with Lombok accessors.
 */
package com.pelraria.android.dto.a9.club;

import lombok.Data;

@Data
public class ClubVersionInfoA9 {

    private String buildTime;
}
