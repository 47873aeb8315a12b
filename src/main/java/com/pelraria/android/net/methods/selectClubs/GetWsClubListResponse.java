/*
 * Result of the club-list call as parsed by Simple XML, with code, message and clubs all read from
 * a return element; unknown elements are ignored because strict is false.
 */
package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.model.clubs.WsClub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import lombok.Data;

/**
 * Возвращает список всех клубов или ошибку
 */

@Root(strict=false)
@Data
public class GetWsClubListResponse implements Serializable {
    @Element(name = "code", required = false) @Path("return")
    private String resultCode;
    @Element(name = "message", required = false) @Path("return")
    private String resultMsg;
    /**
     * Starts as an empty list, so if the optional clubs element is absent, readers get an empty
     * list rather than null.
     */
    @ElementList(name = "clubs", required = false) @Path("return")
    private List<WsClub> clubs = new ArrayList<>();
}
