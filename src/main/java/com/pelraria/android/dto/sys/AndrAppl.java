/*
 * Maps each application kind to a fixed integer code and back; fromInt sends any code other than 0
 * or 1 to Android, so only those two codes round-trip exactly.
 */
package com.pelraria.android.dto.sys;

import java.io.Serializable;

public enum AndrAppl implements Serializable {
    Android(0),
    Gctv(1);

    private final int value;

    AndrAppl(){
        value = 0;
    }
    AndrAppl(int value){
        this.value = value;
    }

    public int toInt(){
        return value;
    }

    public static AndrAppl fromInt(int intValue){
        switch(intValue){
            case 0:
                return Android;
            case 1:
                return Gctv;
            default:
                return Android;
        }
    }
}
