/*
 * Describes the club a login targets, with two server addresses and a flag that chooses between
 * them.
 */
package com.pelraria.android.model.session;

import com.pelraria.android.model.clubs.AndrWsClubKey;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class AndrLoginClubInfo {
    private AndrWsClubKey wsClubKey = new AndrWsClubKey(0,"","");
    private String name = "";
    private String url = "";
    private String internalUrl = "";
    private boolean clubAppl = false;
    private String favoritesString = "";
    private boolean useInternalUrl = false;

    // copy object
    public void assign(AndrLoginClubInfo source) {
        // Keeps this object's own key instance and calls assign on it rather than taking the
        // source's reference.
        wsClubKey.assign(source.wsClubKey);
        name = source.name;
        url = source.url;
        internalUrl = source.internalUrl;
        useInternalUrl = source.useInternalUrl;
        clubAppl = source.clubAppl;
        favoritesString = source.favoritesString;
    }

    public String getServerUrl() {
        // Example: with useInternalUrl true, internalUrl is returned even when it is empty.
        return useInternalUrl ? internalUrl : url;
    }
}
