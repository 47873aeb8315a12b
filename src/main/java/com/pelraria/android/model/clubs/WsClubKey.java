/*
 * Holds the three values that identify a club and compares them, ignoring case only in the country
 * code.
 */
package com.pelraria.android.model.clubs;

import java.util.Locale;

import lombok.Data;

@Data
public class WsClubKey {

	private int clubNumber = 0;
	private String countryIsoCode2 = "";
	private String extKey = "";

	public WsClubKey(int clubNumber, String countryIsoCode2, String extKey){
		this.clubNumber = clubNumber;
		this.countryIsoCode2 = countryIsoCode2;
		this.extKey = extKey;
	}

	public void assign(WsClubKey clubKey){
		clubNumber = clubKey.clubNumber;
		extKey = clubKey.extKey;
		countryIsoCode2 = clubKey.countryIsoCode2;
	}

	/**
	 * For example "DE" and "de" match, but extKey must match exactly; a null code or key in either
	 * object throws NullPointerException.
	 */
	public boolean isEquals(WsClubKey clubKey) {
		return (clubKey.clubNumber == clubNumber &&
                clubKey.countryIsoCode2.toLowerCase(Locale.ENGLISH).equals(countryIsoCode2.toLowerCase(Locale.ENGLISH)) &&
                clubKey.extKey.equals(extKey));
	}
}
