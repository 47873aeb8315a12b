package com.pelraria.android.model.session;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class AndrSessionInfo {

    private AndrUserInfo userInfo = new AndrUserInfo();

    public void clear() {
        // A fresh user info is not authorized.
        userInfo = new AndrUserInfo();
    }
}
