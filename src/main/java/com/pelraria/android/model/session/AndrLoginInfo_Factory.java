/*
 * Supplies AndrLoginInfo objects through one shared stateless factory; get, provideInstance and
 * newAndrLoginInfo each call the no-argument constructor and return a new instance.
 */
package com.pelraria.android.model.session;

import dagger.internal.Factory;

public final class AndrLoginInfo_Factory implements Factory<AndrLoginInfo> {
  private static final AndrLoginInfo_Factory INSTANCE = new AndrLoginInfo_Factory();

  @Override
  public AndrLoginInfo get() {
    return provideInstance();
  }

  public static AndrLoginInfo provideInstance() {
    return new AndrLoginInfo();
  }

  public static AndrLoginInfo_Factory create() {
    return INSTANCE;
  }

  public static AndrLoginInfo newAndrLoginInfo() {
    return new AndrLoginInfo();
  }
}
