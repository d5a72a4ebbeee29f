package com.melleria.linmen.model;

public class ChargeOrderResponse extends BaseResponse {

	private static final long serialVersionUID = -2669020177781168649L;

	private String freeservicesn;
	private String rechargeamount;
	private String rechargename;
	private String rechargesn;
	private String remarks;

	public ChargeOrderResponse() {

	}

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

	public void setFreeservicesn(String freeservicesn) {
		this.freeservicesn = freeservicesn;
	}

	public void setRechargeamount(String rechargeamount) {
		this.rechargeamount = rechargeamount;
	}

	public void setRechargename(String rechargename) {
		this.rechargename = rechargename;
	}

	public void setRechargesn(String rechargesn) {
		this.rechargesn = rechargesn;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
