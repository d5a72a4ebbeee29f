/*
 * One sort option as a name and type pair of Strings, readable through getters only.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class BusinessOrderbyBean implements Serializable {

	private static final long serialVersionUID = -2671463831172174752L;

	private String name;
	private String type;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

}
