/*
 * Wraps the club list of a reply; the list is read from under the return element and stays empty
 * when absent.
 */
package com.pelraria.android.model.clubs;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Data
@Root(strict = false)
public class WsClubs {

	@ElementList(name = "club", required = false)
	@Path("return")
	private List<WsClub> clubs = new ArrayList<WsClub>();

	public WsClubs() {
	}
}
