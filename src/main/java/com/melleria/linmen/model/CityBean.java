/*
 * Holds one city name as a String, read through its getter only.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class CityBean implements Serializable {

	private static final long serialVersionUID = -2875498617259395833L;

	private String city;

	public String getCity() {
		return city;
	}

}
