/*
 * Club list response whose list starts empty, so an instance built without clubs holds no null.
 */
package com.pelraria.android.dto.club;

import com.pelraria.android.model.clubs.AndrWsClub;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AndrGetWsClubListResponse  {

    private List<AndrWsClub> clubs = new ArrayList<>();
}
