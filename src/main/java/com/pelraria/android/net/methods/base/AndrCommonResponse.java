package com.pelraria.android.net.methods.base;

/**
 * Base of AndrResponse; declares no members.
 */
public class AndrCommonResponse {
}
