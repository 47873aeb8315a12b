/*
 * Empty serializable base extended by AuthRequest and GetWsClubInfoRequest.
 */
package com.pelraria.android.net.methods.base;

import java.io.Serializable;

import lombok.Data;

@Data
public class GrRequest implements Serializable {
}
