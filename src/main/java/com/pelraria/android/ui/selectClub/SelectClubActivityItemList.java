/*
 * Holds the club entries matching a search, together with the search text they were last filled
 * with.
 */
package com.pelraria.android.ui.selectClub;

import com.pelraria.android.model.clubs.WsClub;

import java.util.ArrayList;
import java.util.List;

public class SelectClubActivityItemList extends ArrayList<SelectClubActivityItem> {
    private String searchString;

    public SelectClubActivityItemList() {
        super();
        searchString = "";
    }

    public String getSearchString() {
        return searchString;
    }

    /**
     * Replaces the contents with the clubs whose names contain the search text, ignoring case, and
     * then stores that text. An empty search keeps every club, because every name contains the
     * empty string.
     */
    public void assign(List<WsClub> clubs, String searchString) {
        this.clear();
        for (WsClub club: clubs) {
            if (club.getName().toUpperCase().contains(searchString.toUpperCase())) {
                this.add(new SelectClubActivityItem(club));
            }
        }
        this.searchString = searchString;

    }

    /**
     * Returns the first entry whose name contains clubName, ignoring case, or null if none does.
     * This is a substring match, so "club" finds "Golfclub".
     */
    public SelectClubActivityItem findByClubName(String clubName) {
        for (SelectClubActivityItem it : this) {
            if (it.getClub().getName().toUpperCase().contains(clubName.toUpperCase())) return it;
        }

        return null;
    }
}
