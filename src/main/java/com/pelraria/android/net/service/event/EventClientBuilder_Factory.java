/*
 * Builds EventClientBuilder for Dagger over an AmsModel provider. get and provideInstance read the
 * provider and construct a new builder on each call, create wraps the provider, and
 * newEventClientBuilder constructs from a ready model.
 */
package com.pelraria.android.net.service.event;

import com.pelraria.android.model.AmsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventClientBuilder_Factory implements Factory<EventClientBuilder> {
  private final Provider<AmsModel> amsModelProvider;

  public EventClientBuilder_Factory(Provider<AmsModel> amsModelProvider) {
    this.amsModelProvider = amsModelProvider;
  }

  @Override
  public EventClientBuilder get() {
    return provideInstance(amsModelProvider);
  }

  public static EventClientBuilder provideInstance(Provider<AmsModel> amsModelProvider) {
    // The one-argument constructor gives the builder its own OkHttpClient, which has no auth
    // interceptor.
    return new EventClientBuilder(amsModelProvider.get());
  }

  public static EventClientBuilder_Factory create(Provider<AmsModel> amsModelProvider) {
    return new EventClientBuilder_Factory(amsModelProvider);
  }

  public static EventClientBuilder newEventClientBuilder(AmsModel amsModel) {
    return new EventClientBuilder(amsModel);
  }
}
