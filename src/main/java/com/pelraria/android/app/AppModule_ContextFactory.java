/*
 * Produces the Context binding for the graph. get() reads the application from its provider,
 * passes it to AppModule.context and rejects a null result, so every caller gets a non-null
 * Context.
 */
package com.pelraria.android.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ContextFactory implements Factory<Context> {
  private final Provider<GrApplication> applicationProvider;

  public AppModule_ContextFactory(Provider<GrApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(applicationProvider);
  }

  public static Context provideInstance(Provider<GrApplication> applicationProvider) {
    return proxyContext(applicationProvider.get());
  }

  public static AppModule_ContextFactory create(Provider<GrApplication> applicationProvider) {
    return new AppModule_ContextFactory(applicationProvider);
  }

  public static Context proxyContext(GrApplication application) {
    return Preconditions.checkNotNull(
        AppModule.context(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
