/*
 * Singleton-scoped session state wrapping one AndrSessionInfo; logout clears that object without
 * replacing it, and authorization is read from its user info.
 */
package com.pelraria.android.model.session;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
@Singleton
public class AndrSessionModel {

    private AndrSessionInfo info = new AndrSessionInfo();

    @Inject
    public AndrSessionModel() {}

    public void logout() {
        getInfo().clear();
    }

    public boolean isAuthorized() {
        return getInfo().getUserInfo().isAuthorized();
    }
}
