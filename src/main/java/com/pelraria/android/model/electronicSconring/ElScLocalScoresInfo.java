/*
 * Plain data holder of three strings, each empty rather than null by default.
 */
package com.pelraria.android.model.electronicSconring;

import lombok.Data;

@Data
public class ElScLocalScoresInfo {
    private String key = "";
    private String updateDate = "";
    private String holes = "";
}
