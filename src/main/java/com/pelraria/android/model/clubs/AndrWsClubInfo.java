/*
 * Empty class that holds no fields and defines no methods.
 */
package com.pelraria.android.model.clubs;

public class AndrWsClubInfo {

}
