/*
 * Pairs an image URL with the businessid it belongs to; both are Strings, read-only, and only
 * deserialization fills them.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class BusinessImageBean implements Serializable {

	private static final long serialVersionUID = -5909309686375783085L;

	private String businessid;
	private String imageurl;

	public String getBusinessid() {
		return businessid;
	}

	public String getImageurl() {
		return imageurl;
	}

}
