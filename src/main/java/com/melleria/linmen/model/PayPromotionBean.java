/*
 * Describes one cash voucher as Strings: its id and name, a validity window from startdate to
 * enddate, a deduction scale and a ceiling amount. No method parses the dates or applies scale and
 * ceilingamount. A caller computing a deduction must parse both itself and handle null, since the
 * no-argument constructor leaves every field unset.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class PayPromotionBean implements Serializable {
	/**
	 * 现金券封顶金额
	 */
	private String ceilingamount;

	/**
	 * 现金券结束时间
	 */
	private String enddate;

	/**
	 * 现金券id
	 */
	private String paypromotionid;

	/**
	 * 现金券名称
	 */
	private String paypromotionname;

	/**
	 * 现金券抵扣比率
	 */
	private String scale;

	private String startdate;

	public PayPromotionBean() {

	}

	public String getCeilingamount() {
		return ceilingamount;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getPaypromotionid() {
		return paypromotionid;
	}

	public String getPaypromotionname() {
		return paypromotionname;
	}

	public String getScale() {
		return scale;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setCeilingamount(String ceilingamount) {
		this.ceilingamount = ceilingamount;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setPaypromotionid(String paypromotionid) {
		this.paypromotionid = paypromotionid;
	}

	public void setPaypromotionname(String paypromotionname) {
		this.paypromotionname = paypromotionname;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
}
