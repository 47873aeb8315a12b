/*
 * Holds one read-only authorization flag, which starts as false.
 */
package com.pelraria.android.model.session;

import lombok.Getter;

@Getter
public class AndrUserInfo {
    private boolean authorized = false;
}
