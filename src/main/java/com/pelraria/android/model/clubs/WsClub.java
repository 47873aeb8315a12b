/*
 * Maps one club element of an XML reply onto fields through the Simple framework, with Lombok
 * generating accessors, equals, hashCode and toString. Because the root is not strict, unknown
 * elements are skipped, and since every element is optional, an absent element leaves its field at
 * the initializer value.
 */
package com.pelraria.android.model.clubs;

import java.io.Serializable;

import lombok.Data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Data
@Root(name = "club", strict = false)
public class WsClub implements Serializable {

	@Element(name = "a9", required = false)
	private boolean a9 = false;

	@Element(name = "a9TenantId", required = false)
	private String a9TenantId = "";

	@Element(name = "countryIsoCode", required = false)
	private String countryIsoCode = "";

	@Element(name = "distance", required = false)
	private String distance = "";

	@Element(name = "distanceMtr", required = false)
	private String distanceMtr = "";

	@Element(name = "extKey", required = false)
	private String extKey = "";

	@Element(name = "flags", required = false)
	private String flags = "";

	@Element(name = "location", required = false)
	private String location = "";

	/**
	 * The XML element is named modules, not modulesStr, so renaming the field leaves the mapping
	 * unchanged.
	 */
	@Element(name = "modules", required = false)
	private String modulesStr = "";

	@Element(name = "name", required = false)
	private String name = "";

	@Element(name = "nr", required = false)
	private int nr = 0;

	@Element(name = "shortName", required = false)
	private String shortName = "";

	/**
	 * Unlike the other string fields it has no initializer, so it stays null when the reply omits
	 * it.
	 */
	@Element(name = "updateTime", required = false)
	private String updateTime;

	@Element(name = "useNr", required = false)
	private boolean useNr = false;

	/**
	 * Read from the version element and kept as raw text.
	 */
	@Element(name = "version", required = false)
	private String versionStr = "";

	@Element(name = "webUrl", required = false)
	private String webUrl = "";

	@Element(name = "logoFileDateTime", required = false)
	private String logoFileDateTime = "";

	@Element(name = "logoFileName", required = false)
	private String logoFileName = "";

	/**
	 * Falls back to "pelrariaApp" when the reply carries no style.
	 */
	@Element(name = "style", required = false)
	private String style = "pelrariaApp";
}
