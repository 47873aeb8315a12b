package com.pelraria.android.net.methods.base;

import com.pelraria.android.dto.sys.AndrSessionClientInfoData;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Base class for android requests that
 * do not have login and password info
 * @see AndrRequest
 */
@Getter
@Setter
public class AndrBaseRequest implements Serializable {
    /**
     * Created eagerly so requests carry a non-null session info unless replaced.
     */
    private AndrSessionClientInfoData sessionInfo = new AndrSessionClientInfoData();
}
