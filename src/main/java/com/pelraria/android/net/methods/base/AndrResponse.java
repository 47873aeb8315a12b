/*
 * Adds nothing to AndrCommonResponse; it only gives that type another name.
 */
package com.pelraria.android.net.methods.base;

public class AndrResponse extends AndrCommonResponse {
}
