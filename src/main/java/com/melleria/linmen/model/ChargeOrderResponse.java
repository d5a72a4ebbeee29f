/*
 * Single, unpaged reply. It adds rechargesn, rechargename, rechargeamount, remarks and
 * freeservicesn to the common status and message, all as Strings with getters only.
 */
package com.melleria.linmen.model;

public class ChargeOrderResponse extends BaseResponse {

	private static final long serialVersionUID = -2669020177781168649L;

	private String freeservicesn;
	private String rechargeamount;
	private String rechargename;
	private String rechargesn;
	private String remarks;

	public String getFreeservicesn() {
		return freeservicesn;
	}

	public String getRechargeamount() {
		return rechargeamount;
	}

	public String getRechargename() {
		return rechargename;
	}

	public String getRechargesn() {
		return rechargesn;
	}

	public String getRemarks() {
		return remarks;
	}

}
