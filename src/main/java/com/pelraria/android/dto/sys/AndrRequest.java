/*
 * Request that adds the application kind, defaulting to Android, alongside session info.
 */
package com.pelraria.android.dto.sys;

import lombok.Data;

@Data
public class AndrRequest extends AndrBaseRequest {
    private AndrAppl appl = AndrAppl.Android;
}
