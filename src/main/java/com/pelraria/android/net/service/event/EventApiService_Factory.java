/*
 * Builds EventApiService for Dagger from providers of the two client builders. get defers to
 * provideInstance, which asks each provider for its object at that moment and constructs a new
 * service. create wraps the two providers in a new factory, and newEventApiService constructs
 * directly from ready objects.
 */
package com.pelraria.android.net.service.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventApiService_Factory implements Factory<EventApiService> {
  private final Provider<EventClientBuilder> eventClientBuilderProvider;

  private final Provider<EventClientBuilderWithAuth> eventClientBuilderWithAuthProvider;

  public EventApiService_Factory(Provider<EventClientBuilder> eventClientBuilderProvider, Provider<EventClientBuilderWithAuth> eventClientBuilderWithAuthProvider) {
    this.eventClientBuilderProvider = eventClientBuilderProvider;
    this.eventClientBuilderWithAuthProvider = eventClientBuilderWithAuthProvider;
  }

  @Override
  public EventApiService get() {
    return provideInstance(eventClientBuilderProvider, eventClientBuilderWithAuthProvider);
  }

  public static EventApiService provideInstance(Provider<EventClientBuilder> eventClientBuilderProvider, Provider<EventClientBuilderWithAuth> eventClientBuilderWithAuthProvider) {
    // The providers are read in argument order, the plain builder first and the authorized one
    // second, and each call returns a new EventApiService.
    return new EventApiService(eventClientBuilderProvider.get(), eventClientBuilderWithAuthProvider.get());
  }

  public static EventApiService_Factory create(Provider<EventClientBuilder> eventClientBuilderProvider, Provider<EventClientBuilderWithAuth> eventClientBuilderWithAuthProvider) {
    return new EventApiService_Factory(eventClientBuilderProvider, eventClientBuilderWithAuthProvider);
  }

  public static EventApiService newEventApiService(EventClientBuilder eventClientBuilder, EventClientBuilderWithAuth eventClientBuilderWithAuth) {
    return new EventApiService(eventClientBuilder, eventClientBuilderWithAuth);
  }
}
