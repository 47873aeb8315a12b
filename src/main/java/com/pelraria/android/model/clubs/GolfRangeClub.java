/*
 * Plain Lombok data holder for a range club's identity, name, server address and style.
 */
package com.pelraria.android.model.clubs;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GolfRangeClub {

    private String id;
    private String shortName;
    private String name;
    private String serverUrl;
    private String style;
}
