/*
 * Survey content kinds, each paired with its string form.
 */
package com.pelraria.android.model.survey;

public enum SurveyType {
    None(""),
    Survey("survey"),
    Info("info");
    private final String value;
    SurveyType(String value) { this.value = value; }
    @Override public String toString() { return value; }

    /**
     * None's value is "", so "" and any unknown text map to None. A null argument throws
     * NullPointerException.
     */
    public static SurveyType fromString(String s) {
        return s.equals(SurveyType.Survey.value) ? SurveyType.Survey
                : s.equals(SurveyType.Info.value) ? SurveyType.Info
                : SurveyType.None;
    }
}
