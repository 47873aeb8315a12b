/*
 * Singleton in-memory state handed out through dependency injection. It holds the full and nearby
 * club lists, a flag for location-based listing, the search text, the picked and legend clubs, and
 * club version and parameter data. Each object field starts with a non-null default, so a reader
 * needs no null check before the first setter runs. Lombok @Data generates the accessors.
 */
package com.pelraria.android.model;

import com.pelraria.android.dto.a9.club.ClubParamsA9;
import com.pelraria.android.dto.a9.club.ClubVersionInfoA9;
import com.pelraria.android.model.clubs.WsClub;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;

@Data
@Singleton
public class AmsModel {
    private List<WsClub> clubs = new ArrayList<>();
    private List<WsClub> clubsNearby = new ArrayList<>();
    private boolean clubsByLocationMode = false;
    private String searchClubName = "";

    private WsClub pickedClubInfo = new WsClub();
    private WsClub legendClubInfo = new WsClub();

    private ClubVersionInfoA9 clubVersionInfoA9 = new ClubVersionInfoA9();
    private ClubParamsA9 clubParamsA9 = new ClubParamsA9();

    @Inject public AmsModel() { }
}
