/*
 * Stores boolean and string settings in the app's default SharedPreferences, looked up again from
 * the injected Context on every read and write.
 */
package com.pelraria.android.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public  class PreferencesServiceImpl implements PreferencesService {
    private Context context;

    @Inject
    public PreferencesServiceImpl(Context context) {
        this.context = context;
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent; a non-boolean value stored under the same
        // key makes the framework throw ClassCastException.
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk asynchronously, so an immediate read
        // sees the new value.
        editor.apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Storing null removes the key, so a later getString returns the default.
        editor.putString(key, value);
        editor.apply();
    }
}
