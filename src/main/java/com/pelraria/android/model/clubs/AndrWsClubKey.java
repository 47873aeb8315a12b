/*
 * Identifies a club by number, country code and extra key, with copy and comparison helpers.
 */
package com.pelraria.android.model.clubs;

import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AndrWsClubKey {
    private int clubNumber = 0;
    private String countryIsoCode2 = "";
    private String extKey = "";

    public void assign( AndrWsClubKey src ) {
        clubNumber = src.clubNumber;
        extKey = src.extKey;
        countryIsoCode2 = src.countryIsoCode2;
    }

    public boolean isEquals( AndrWsClubKey src ) {
        // Country codes compare case-insensitively, so "DE" and "de" match; clubNumber and extKey
        // must match exactly.
        return (  (src.clubNumber == clubNumber)
                && ( src.countryIsoCode2.toLowerCase(Locale.ENGLISH).equals(countryIsoCode2.toLowerCase(Locale.ENGLISH)))
                && ( src.extKey.equals(extKey))
        );
    }

}
