/*
 * Adapts Gr9NetModule.getApi to Dagger's Factory, so the graph can supply a Gr9Api built from the
 * injected Context.
 */
package com.pelraria.android.net;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Gr9NetModule_GetApiFactory implements Factory<Gr9Api> {
  private final Provider<Context> contextProvider;

  public Gr9NetModule_GetApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Gr9Api get() {
    // Builds a new instance on every call, because nothing here caches the result.
    return provideInstance(contextProvider);
  }

  public static Gr9Api provideInstance(Provider<Context> contextProvider) {
    return proxyGetApi(contextProvider.get());
  }

  public static Gr9NetModule_GetApiFactory create(Provider<Context> contextProvider) {
    return new Gr9NetModule_GetApiFactory(contextProvider);
  }

  public static Gr9Api proxyGetApi(Context context) {
    // A null result from getApi throws NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(Gr9NetModule.getApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
