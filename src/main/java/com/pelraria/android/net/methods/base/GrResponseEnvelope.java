/*
 * Lets callers pull the bound payload out of a parsed response envelope.
 */
package com.pelraria.android.net.methods.base;

public interface GrResponseEnvelope<T> {

    T getResponse();

}
