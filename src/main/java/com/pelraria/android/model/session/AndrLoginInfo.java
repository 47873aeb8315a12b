package com.pelraria.android.model.session;

/**
 * Declares no members; AndrLoginInfo_Factory only creates it.
 */
public class AndrLoginInfo {
}
