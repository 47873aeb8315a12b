/*
 * Base serializable request whose session info is created per instance, so a new request starts
 * with non-null session data.
 */
package com.pelraria.android.dto.sys;

import java.io.Serializable;

import lombok.Data;

@Data
public class AndrBaseRequest implements Serializable {
    private AndrSessionClientInfoData sessionInfo = new AndrSessionClientInfoData();
}
