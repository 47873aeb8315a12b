package com.pelraria.android.model.session;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class AndrUserInfo {
    private boolean authorized = false;
}
