/*
 * Wraps a mutable map, empty at construction, from string keys to score info entries.
 */
package com.pelraria.android.model.electronicSconring;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class ElScLocalScores {
    private Map<String, ElScLocalScoresInfo> scores = new HashMap<String, ElScLocalScoresInfo>();
}
