/*
 * Maps where a survey is shown to the string used for it in settings.
 */
package com.pelraria.android.model.survey;

public enum SurveyDisplayMode {
    None("none"),
    MainMenu("main-menu");
    private final String value;
    SurveyDisplayMode(String value) { this.value = value; }
    @Override public String toString() { return value; }
    /**
     * Any text other than "main-menu" maps to None. A null argument throws NullPointerException
     * because equals is called on it.
     */
    public static SurveyDisplayMode fromString(String s) {
        return s.equals(MainMenu.value) ? MainMenu
                : None;
    }
}
