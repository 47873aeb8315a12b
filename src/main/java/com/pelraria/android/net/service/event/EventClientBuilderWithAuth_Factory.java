/*
 * Builds EventClientBuilderWithAuth for Dagger from an AmsModel provider and an
 * EventAuthInterceptor provider. get defers to provideInstance, which reads both providers on
 * every call and constructs a new builder. create wraps the providers in a new factory, and
 * newEventClientBuilderWithAuth constructs from ready objects.
 */
package com.pelraria.android.net.service.event;

import com.pelraria.android.model.AmsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventClientBuilderWithAuth_Factory implements Factory<EventClientBuilderWithAuth> {
  private final Provider<AmsModel> amsModelProvider;

  private final Provider<EventAuthInterceptor> eventAuthInterceptorProvider;

  public EventClientBuilderWithAuth_Factory(Provider<AmsModel> amsModelProvider, Provider<EventAuthInterceptor> eventAuthInterceptorProvider) {
    this.amsModelProvider = amsModelProvider;
    this.eventAuthInterceptorProvider = eventAuthInterceptorProvider;
  }

  @Override
  public EventClientBuilderWithAuth get() {
    return provideInstance(amsModelProvider, eventAuthInterceptorProvider);
  }

  public static EventClientBuilderWithAuth provideInstance(Provider<AmsModel> amsModelProvider, Provider<EventAuthInterceptor> eventAuthInterceptorProvider) {
    // The builder's client reads the token only from the interceptor passed here. That object must
    // be the one that later receives setToken; otherwise requests go out without Authorization.
    return new EventClientBuilderWithAuth(amsModelProvider.get(), eventAuthInterceptorProvider.get());
  }

  public static EventClientBuilderWithAuth_Factory create(Provider<AmsModel> amsModelProvider, Provider<EventAuthInterceptor> eventAuthInterceptorProvider) {
    return new EventClientBuilderWithAuth_Factory(amsModelProvider, eventAuthInterceptorProvider);
  }

  public static EventClientBuilderWithAuth newEventClientBuilderWithAuth(AmsModel amsModel, EventAuthInterceptor eventAuthInterceptor) {
    return new EventClientBuilderWithAuth(amsModel, eventAuthInterceptor);
  }
}
