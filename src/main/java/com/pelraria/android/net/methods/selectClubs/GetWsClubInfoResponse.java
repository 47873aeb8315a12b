package com.pelraria.android.net.methods.selectClubs;

import com.pelraria.android.model.clubs.WsClub;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false)
@Data
@Accessors(prefix = "")
public class GetWsClubInfoResponse implements Serializable {

    /*
    <Return>
<Code>0</Code>
<Message>OK</Message>
</Return>
     */
    @Element(name = "code", required = false)
    @Path("return")
    private String resultCode;

    @Element(name = "message", required = false)
    @Path("return")
    private String resultMsg;

    /**
     * Unlike code and message, which stay null when absent, club is preset to an empty WsClub, so
     * a reply without it still yields a non-null object. It sits beside return, not inside it.
     */
    @Element(name = "club", required = false)
    private WsClub club = new WsClub();

}
