/*
 * Supplies AndrSessionModel objects through one shared, stateless factory that create returns;
 * get, provideInstance and newAndrSessionModel each construct a new model rather than reusing one.
 */
package com.pelraria.android.model.session;

import dagger.internal.Factory;

public final class AndrSessionModel_Factory implements Factory<AndrSessionModel> {
  private static final AndrSessionModel_Factory INSTANCE = new AndrSessionModel_Factory();

  @Override
  public AndrSessionModel get() {
    return provideInstance();
  }

  public static AndrSessionModel provideInstance() {
    return new AndrSessionModel();
  }

  public static AndrSessionModel_Factory create() {
    return INSTANCE;
  }

  public static AndrSessionModel newAndrSessionModel() {
    return new AndrSessionModel();
  }
}
