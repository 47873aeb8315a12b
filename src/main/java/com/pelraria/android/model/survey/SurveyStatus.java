/*
 * Survey response states, each paired with the string stored by SettingsManager.
 */
package com.pelraria.android.model.survey;

public enum SurveyStatus {
    None("none"),
    Accepted("accept"),
    Postpone("postpone"),
    Rejected("reject");
    private final String value;
    SurveyStatus(String value) { this.value = value; }
    @Override public String toString() { return value; }

    /**
     * Unknown text, including "none", falls back to None. A null argument throws
     * NullPointerException.
     */
    public static SurveyStatus fromString(String s) {
        return s.equals(Accepted.value) ? Accepted
                : s.equals(Postpone.value) ? Postpone
                : s.equals(Rejected.value) ? Rejected
                : None;
    }
}
