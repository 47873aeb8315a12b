/*
 * Club list request that declares no fields beyond those inherited from AndrRequest.
 */
package com.pelraria.android.dto.club;

import com.pelraria.android.dto.sys.AndrRequest;

public class AndrGetWsClubListRequest extends AndrRequest {
    public AndrGetWsClubListRequest() {
    }
}
