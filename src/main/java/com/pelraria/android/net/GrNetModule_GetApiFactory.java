/*
 * Lets Dagger obtain a GrApi by calling GrNetModule.getApi with the Context from the injected
 * provider.
 */
package com.pelraria.android.net;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrNetModule_GetApiFactory implements Factory<GrApi> {
  private final Provider<Context> contextProvider;

  public GrNetModule_GetApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GrApi get() {
    // Delegates to the static path, so direct callers and the graph build the instance the same
    // way.
    return provideInstance(contextProvider);
  }

  public static GrApi provideInstance(Provider<Context> contextProvider) {
    return proxyGetApi(contextProvider.get());
  }

  public static GrNetModule_GetApiFactory create(Provider<Context> contextProvider) {
    return new GrNetModule_GetApiFactory(contextProvider);
  }

  public static GrApi proxyGetApi(Context context) {
    // Fails fast with NullPointerException if getApi returns null.
    return Preconditions.checkNotNull(GrNetModule.getApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
