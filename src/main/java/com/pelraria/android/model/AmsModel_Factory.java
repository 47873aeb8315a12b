/*
 * Dagger factory for AmsModel. create returns one shared stateless factory, while get,
 * provideInstance and newAmsModel each build a new model, so this class caches nothing itself.
 */
package com.pelraria.android.model;

import dagger.internal.Factory;

public final class AmsModel_Factory implements Factory<AmsModel> {
  private static final AmsModel_Factory INSTANCE = new AmsModel_Factory();

  @Override
  public AmsModel get() {
    return provideInstance();
  }

  public static AmsModel provideInstance() {
    return new AmsModel();
  }

  public static AmsModel_Factory create() {
    return INSTANCE;
  }

  public static AmsModel newAmsModel() {
    return new AmsModel();
  }
}
