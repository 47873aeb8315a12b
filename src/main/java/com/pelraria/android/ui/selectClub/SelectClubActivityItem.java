/*
 * Wraps one WsClub as an entry of the club selection list, holding it in a replaceable field.
 */
package com.pelraria.android.ui.selectClub;

import com.pelraria.android.model.clubs.WsClub;

public class SelectClubActivityItem {
    private WsClub club;

    public SelectClubActivityItem(WsClub club) {
        this.club = club;
    }

    public WsClub getClub() {
        return this.club;
    }

    public void setClub(WsClub club) {
        this.club = club;
    }

}
