package com.melleria.linmen.model;

import java.io.Serializable;

public class FreeServiceBean implements Serializable {

	private static final long serialVersionUID = 6464465183151698081L;

	private String enddate;
	private String freeserviceamount;
	private String freeservicename;
	private String freeservicesn;
	private String freeservicestatus;

	public FreeServiceBean() {

	}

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

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFreeserviceamount(String freeserviceamount) {
		this.freeserviceamount = freeserviceamount;
	}

	public void setFreeservicename(String freeservicename) {
		this.freeservicename = freeservicename;
	}

	public void setFreeservicesn(String freeservicesn) {
		this.freeservicesn = freeservicesn;
	}

	public void setFreeservicestatus(String freeservicestatus) {
		this.freeservicestatus = freeservicestatus;
	}

}
