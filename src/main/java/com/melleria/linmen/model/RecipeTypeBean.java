/*
 * Holds a single name String, read through its getter only.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class RecipeTypeBean implements Serializable {

	private static final long serialVersionUID = -8862949933684978565L;

	private String name;

	public String getName() {
		return name;
	}

}
