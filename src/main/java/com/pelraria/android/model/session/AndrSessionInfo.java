package com.pelraria.android.model.session;

import lombok.Getter;

@Getter
public class AndrSessionInfo {

    private AndrUserInfo userInfo = new AndrUserInfo();

    public void clear() {
        // A fresh user info is not authorized.
        userInfo = new AndrUserInfo();
    }
}
