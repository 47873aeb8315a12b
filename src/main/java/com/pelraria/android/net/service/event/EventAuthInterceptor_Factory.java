/*
 * Supplies EventAuthInterceptor objects for Dagger through one shared factory that keeps no state.
 * Each get, provideInstance or newEventAuthInterceptor call returns a new interceptor that holds
 * no token.
 */
package com.pelraria.android.net.service.event;

import dagger.internal.Factory;

public final class EventAuthInterceptor_Factory implements Factory<EventAuthInterceptor> {
  private static final EventAuthInterceptor_Factory INSTANCE = new EventAuthInterceptor_Factory();

  @Override
  public EventAuthInterceptor get() {
    return provideInstance();
  }

  public static EventAuthInterceptor provideInstance() {
    return new EventAuthInterceptor();
  }

  public static EventAuthInterceptor_Factory create() {
    return INSTANCE;
  }

  public static EventAuthInterceptor newEventAuthInterceptor() {
    return new EventAuthInterceptor();
  }
}
