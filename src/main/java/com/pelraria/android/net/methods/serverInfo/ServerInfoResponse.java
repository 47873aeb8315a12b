package com.pelraria.android.net.methods.serverInfo;

import com.pelraria.android.dto.ServerSettings;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import lombok.Data;

/**
 * Server settings of a club server, or an error message
 */

@Root(strict=false)
@Data
public class ServerInfoResponse implements Serializable {
    /**
     * Empty on success; any text is an error.
     */
    @Element(name = "resultMsg", required = false) @Path("return")
    private String resultMsg;
    /**
     * Starts as default settings, so callers get no null when settings is absent.
     */
    @Element(name = "settings", required = false) @Path("return")
    private ServerSettings settings = new ServerSettings();
}
