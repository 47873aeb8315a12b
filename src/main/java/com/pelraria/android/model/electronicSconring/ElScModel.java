/*
 * Singleton-scoped holder of one score map wrapper, which starts empty when constructed.
 */
package com.pelraria.android.model.electronicSconring;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;

@Singleton
@Data
public class ElScModel {
    private ElScLocalScores scores = new ElScLocalScores();

    @Inject
    public ElScModel() {
    }
}
