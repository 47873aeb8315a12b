/*
 * Supplies ElScModel objects through one shared stateless factory that create returns; get,
 * provideInstance and newElScModel each construct a new model rather than reusing one.
 */
package com.pelraria.android.model.electronicSconring;

import dagger.internal.Factory;

public final class ElScModel_Factory implements Factory<ElScModel> {
  private static final ElScModel_Factory INSTANCE = new ElScModel_Factory();

  @Override
  public ElScModel get() {
    return provideInstance();
  }

  public static ElScModel provideInstance() {
    return new ElScModel();
  }

  public static ElScModel_Factory create() {
    return INSTANCE;
  }

  public static ElScModel newElScModel() {
    return new ElScModel();
  }
}
