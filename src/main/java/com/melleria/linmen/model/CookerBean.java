/*
 * Read-only, serializable record of one cook: id, name, image, about text, cooklevel and
 * starlevel. Both levels are Strings, so comparing them as numbers needs parsing.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class CookerBean implements Serializable {

	private static final long serialVersionUID = 2582521999842414149L;

	private String about;
	private String cookid;
	private String cookimage;
	private String cooklevel;
	private String cookname;
	private String starlevel;

	public String getAbout() {
		return about;
	}

	public String getCookid() {
		return cookid;
	}

	public String getCookimage() {
		return cookimage;
	}

	public String getCooklevel() {
		return cooklevel;
	}

	public String getCookname() {
		return cookname;
	}

	public String getStarlevel() {
		return starlevel;
	}

}
