/*
 * Serializable, getter-only record of one business as the server sends it: shop name, texts and
 * images, contact number, coordinates, distance, opening times, score and minimum cost. Every
 * field is a String, numbers and times included, so sorting or arithmetic needs parsing first. A
 * field missing from the JSON stays null.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class BusinessBean implements Serializable {

	private static final long serialVersionUID = 7626545137299209738L;

	private String aboutshop;
	private String attribute;
	private String businessid;
	private String businessimage;
	private String contactsmobile;
	/**
	 * Coordinates come as Strings here too, in the same form as coordsx and coordsy in
	 * AddressBean.
	 */
	private String coordsx;
	private String coordsy;
	private String distance;
	private String endtime;
	private String evaluatescore;
	private String marketaddress;
	private String mincost;
	private String shopimage;
	private String shopname;
	private String starttime;

	public String getAboutshop() {
		return aboutshop;
	}

	public String getAttribute() {
		return attribute;
	}

	public String getBusinessid() {
		return businessid;
	}

	public String getBusinessimage() {
		return businessimage;
	}

	public String getContactsmobile() {
		return contactsmobile;
	}

	public String getCoordsx() {
		return coordsx;
	}

	public String getCoordsy() {
		return coordsy;
	}

	public String getDistance() {
		return distance;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getEvaluatescore() {
		return evaluatescore;
	}

	public String getMarketaddress() {
		return marketaddress;
	}

	public String getMincost() {
		return mincost;
	}

	public String getShopimage() {
		return shopimage;
	}

	public String getShopname() {
		return shopname;
	}

	public String getStarttime() {
		return starttime;
	}

}
