/*
 * One food line: foodname, foodamount and foodunit as separate read-only Strings, so joining
 * amount and unit for display is up to the caller.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class FoodBean implements Serializable {

	private static final long serialVersionUID = -5851604062676933498L;

	private String foodamount;
	private String foodname;
	private String foodunit;

	public String getFoodamount() {
		return foodamount;
	}

	public String getFoodname() {
		return foodname;
	}

	public String getFoodunit() {
		return foodunit;
	}

}
