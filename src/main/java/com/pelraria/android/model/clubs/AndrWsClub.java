/*
 * Holds one club's connection and display data. Lombok generates accessors, equals, hashCode and
 * toString, and the all-arguments constructor is the only constructor, so it overwrites every
 * default shown below.
 */
package com.pelraria.android.model.clubs;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AndrWsClub {

    private Integer id = 0;

    /**
     * Has no access modifier, so it is package-private, but Lombok still generates its getter and
     * setter.
     */
    AndrWsClubKey wsClubKey = new AndrWsClubKey(-1, "", "");

    private String wsUrl = "";

    private String webUrl = "";

    private String internalUrl = "";

    private String shortName = "";

    private String name = "";

    private String location = "";

    private String versionStr = "";

    private String modulesStr = "";

    private String updateTime;

    private boolean useNr = false;

    private boolean showInList = true;

    private boolean andrSupported = false;

    private String clubName = "";
    private String countryName = "";
    private int countryCode = 0;

}
