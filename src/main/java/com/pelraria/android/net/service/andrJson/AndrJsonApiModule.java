/*
 * An empty Dagger module: including it adds no bindings to a component.
 */
package com.pelraria.android.net.service.andrJson;

import dagger.Module;

@Module
public class AndrJsonApiModule {
}
