/*
 * Serializable session ID and locale pair; both fields stay null until set.
 */
package com.pelraria.android.dto.sys;

import java.io.Serializable;

import lombok.Data;

@Data
public class AndrSessionClientInfoData implements Serializable {
    private String sessionID;
    private String locale;
}
