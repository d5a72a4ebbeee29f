/*
 * Serializable record of one address, with nine String fields that Gson or the setters fill.
 * coordsx and coordsy can be set but have no getter. addressid and nick have getters but no
 * setter, so only deserialization gives them a value. Coordinates stay Strings, so callers parse
 * them.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class AddressBean implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable as long as the field set stays compatible.
	 */
	private static final long serialVersionUID = 7751900004325920649L;

	private String address;
	private String addressid;
	private String area;
	private String coordsx;
	private String coordsy;
	private String name;
	private String nick;
	private String phone;
	private String usermobile;

	/**
	 * The public no-argument constructor lets callers build an empty instance and fill it field by
	 * field through the setters.
	 */
	public AddressBean() {

	}

	public String getAddress() {
		return address;
	}

	public String getAddressid() {
		return addressid;
	}

	public String getArea() {
		return area;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getPhone() {
		return phone;
	}

	public String getUsermobile() {
		return usermobile;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCoordsx(String coordsx) {
		this.coordsx = coordsx;
	}

	public void setCoordsy(String coordsy) {
		this.coordsy = coordsy;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}

}
