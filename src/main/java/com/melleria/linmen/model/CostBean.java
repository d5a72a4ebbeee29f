/*
 * One account transaction: amount, type, date, remarks and a balance, each a String with a getter
 * only. Dates and amounts must be parsed by whoever shows or sums them.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class CostBean implements Serializable {

	private static final long serialVersionUID = 7354632474229869765L;

	private String balance;
	private String remarks;
	private String tradingamount;
	private String tradingdate;
	private String tradingtype;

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

}
