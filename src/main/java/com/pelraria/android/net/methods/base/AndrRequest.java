package com.pelraria.android.net.methods.base;

import com.pelraria.android.dto.sys.AndrAppl;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Base class for requests that carry the client application type
 */
@Getter
@Setter
@Accessors(prefix = "")
public class AndrRequest extends AndrBaseRequest {
    /**
     * Defaults to Android, so callers need not set it explicitly.
     */
    private AndrAppl appl = AndrAppl.Android;

}
