/*
 * Read-only, serializable record of one advertisement: its type, image URL and value, all Strings
 * with no setters, so only deserialization fills them.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class AdvBean implements Serializable {

	private static final long serialVersionUID = 2658208781654184957L;

	private String advertisementtype;
	private String imageurl;
	private String value;

	public String getAdvertisementtype() {
		return advertisementtype;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getValue() {
		return value;
	}

}
