/*
 * Read-only record of one free-service entry with name, freeservicesn, amount, status and end
 * date, all Strings. The field name freeservicesn also appears in ChargeOrderResponse.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class FreeServiceBean implements Serializable {

	private static final long serialVersionUID = 6464465183151698081L;

	private String enddate;
	private String freeserviceamount;
	private String freeservicename;
	private String freeservicesn;
	private String freeservicestatus;

	public String getEnddate() {
		return enddate;
	}

	public String getFreeserviceamount() {
		return freeserviceamount;
	}

	public String getFreeservicename() {
		return freeservicename;
	}

	public String getFreeservicesn() {
		return freeservicesn;
	}

	public String getFreeservicestatus() {
		return freeservicestatus;
	}

}
