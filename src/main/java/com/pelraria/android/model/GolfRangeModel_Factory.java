/*
 * Dagger factory for GolfRangeModel. create always returns the same stateless factory, while get,
 * provideInstance and newGolfRangeModel each construct a new model with a freshly filled club
 * table.
 */
package com.pelraria.android.model;

import dagger.internal.Factory;

public final class GolfRangeModel_Factory implements Factory<GolfRangeModel> {
  private static final GolfRangeModel_Factory INSTANCE = new GolfRangeModel_Factory();

  @Override
  public GolfRangeModel get() {
    return provideInstance();
  }

  public static GolfRangeModel provideInstance() {
    return new GolfRangeModel();
  }

  public static GolfRangeModel_Factory create() {
    return INSTANCE;
  }

  public static GolfRangeModel newGolfRangeModel() {
    return new GolfRangeModel();
  }
}
