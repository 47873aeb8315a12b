/*
 * Holds a mutable list of strings, empty at construction, with Lombok-generated accessors.
 */
package com.pelraria.android.model.electronicSconring;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ElScLocalScoresList {
    private List<String> scores = new ArrayList<String>();
}
