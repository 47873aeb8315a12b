/*
 * Singleton holding golf range state: a fixed table of clubs keyed by ID string, a list of
 * selected IDs, server settings, web view state, an access key, auto-login and payment-closed
 * flags and an OPP URL. Only the constructor fills the club table, and each entry's first argument
 * repeats its key.
 */
package com.pelraria.android.model;

import com.pelraria.android.dto.ServerSettings;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.ui.web.WebViewState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;

@Data
@Singleton
public class GolfRangeModel {
    /**
     * HashMap iteration order is unspecified and does not follow the insertion order below;
     * putting a repeated key would replace the earlier club.
     */
    private Map<String, GolfRangeClub> clubs = new HashMap<>();
    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException. All four IDs are keys in clubs.
     */
    private List<String> munichClubIds = Arrays.asList("8933", "8975", "8957", "8927");
    /**
     * These three start null until a setter runs.
     */
    private ServerSettings serverSettings;
    private WebViewState webViewState;
    private String accessKey;
    private boolean autoLogin = false;
    /**
     * about:blank loads an empty page, so a web view given this default shows nothing instead of
     * failing.
     */
    private String oppUrl = "about:blank";
    private boolean paymentClosed = false;

    @Inject public GolfRangeModel() {

        clubs.put("4552", new GolfRangeClub( "4552", "Alpha", "Range\u00a0Alpha", "https://alpha.range-host.example/albport/", "golfRange3") );
        clubs.put("1120", new GolfRangeClub( "1120", "Bravo", "Range\u00a0Bravo\u2212East", "https://bravo-east.range-host.example/albport/", "golfRange3") );
        clubs.put("8967", new GolfRangeClub( "8967", "Charlie", "Range\u00a0Charlie", "https://charlie.range-host.example/albport/", "golfRange3") );
        clubs.put("3389", new GolfRangeClub( "3389", "Delta", "Range\u00a0Delta", "https://delta.range-host.example/albport/", "golfRange3") );
        clubs.put("8975", new GolfRangeClub( "8975", "Echo", "Range\u00a0Metro\u2212Echo South", "https://metro-echo.range-host.example/albport/", "golfRange3") );
        clubs.put("8933", new GolfRangeClub( "8933", "Foxtrot", "Range\u00a0Metro\u2212Foxtrot", "https://metro-foxtrot.range-host.example/albport/", "golfRange3") );
        clubs.put("2253", new GolfRangeClub( "2253", "Hillside", "Range\u00a0Hillside\u2212West", "https://hillside-west.range-host.example/albport/", "golfRange3") );
        clubs.put("8935", new GolfRangeClub( "8935", "India", "Range\u00a0India", "https://india.range-host.example/albport/", "golfRange3") );
        clubs.put("8957", new GolfRangeClub( "8957", "Juliet", "Range\u00a0Juliet", "https://juliet.range-host.example/albport/", "golfRange3") );
        // Unlike the entries above, this name uses an ordinary space, so it can wrap.
        clubs.put("8927", new GolfRangeClub( "8927", "Kilo", "Range Kilo", "https://kilo.range-host.example/albport/", "golfRange3") );
        clubs.put("1017", new GolfRangeClub( "1017", "Lakeside Links", "Lakeside Links", "https://lakeside.links-host.example/albport/", "waterloo") );
        // This URL names port 8443 explicitly; the others use the default HTTPS port.
        clubs.put("598", new GolfRangeClub( "598", "Hilltop Links", "Hilltop Links", "https://hilltop.links-host.example:8443/albport/", "eseryApp") );
        clubs.put("639", new GolfRangeClub( "639", "Island Links", "Island Links", "https://island.links-host.example/albport/", "ileFleurieApp") );

    }
}
