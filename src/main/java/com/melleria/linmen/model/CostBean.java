package com.melleria.linmen.model;

import java.io.Serializable;

public class CostBean implements Serializable {

	private static final long serialVersionUID = 7354632474229869765L;

	private String balance;
	private String remarks;
	private String tradingamount;
	private String tradingdate;
	private String tradingtype;

	public CostBean() {

	}

	public String getBalance() {
		return balance;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getTradingamount() {
		return tradingamount;
	}

	public String getTradingdate() {
		return tradingdate;
	}

	public String getTradingtype() {
		return tradingtype;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setTradingamount(String tradingamount) {
		this.tradingamount = tradingamount;
	}

	public void setTradingdate(String tradingdate) {
		this.tradingdate = tradingdate;
	}

	public void setTradingtype(String tradingtype) {
		this.tradingtype = tradingtype;
	}

}
