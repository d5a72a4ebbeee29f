/*
 * One cart line as the server sends it: recipe id, title and count, with ingredientsfee and wages
 * as separate Strings. There are no setters, so values are fixed once deserialized.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class CartBean implements Serializable {

	private static final long serialVersionUID = 3434720092381446544L;

	private String ingredientsfee;
	private String recipeid;
	private String recipenum;
	private String recipetitle;
	private String wages;

	public String getIngredientsfee() {
		return ingredientsfee;
	}

	public String getRecipeid() {
		return recipeid;
	}

	public String getRecipenum() {
		return recipenum;
	}

	public String getRecipetitle() {
		return recipetitle;
	}

	public String getWages() {
		return wages;
	}

}
