/*
 * An empty Dagger module: including it adds no bindings.
 */
package com.pelraria.android.net.service.a9;

import dagger.Module;

@Module
public class A9ClientApiModule {
}
