/*
 * Defines a key-value store for boolean and string settings, where each read falls back to a
 * default the caller gives.
 */
package com.pelraria.android.model.preferences;

public interface PreferencesService {
    boolean getBoolean(String key, boolean defaultValue);
    void putBoolean(String key, boolean value);
    String getString(String key, String defaultValue);
    void putString(String key, String value);
}
