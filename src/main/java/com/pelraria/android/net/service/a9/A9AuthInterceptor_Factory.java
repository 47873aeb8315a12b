/*
 * Creates A9AuthInterceptor objects for Dagger. get, provideInstance and newA9AuthInterceptor each
 * build a new interceptor, and create returns the one shared factory, which keeps no state.
 */
package com.pelraria.android.net.service.a9;

import dagger.internal.Factory;

public final class A9AuthInterceptor_Factory implements Factory<A9AuthInterceptor> {
  private static final A9AuthInterceptor_Factory INSTANCE = new A9AuthInterceptor_Factory();

  @Override
  public A9AuthInterceptor get() {
    return provideInstance();
  }

  public static A9AuthInterceptor provideInstance() {
    return new A9AuthInterceptor();
  }

  public static A9AuthInterceptor_Factory create() {
    return INSTANCE;
  }

  public static A9AuthInterceptor newA9AuthInterceptor() {
    return new A9AuthInterceptor();
  }
}
