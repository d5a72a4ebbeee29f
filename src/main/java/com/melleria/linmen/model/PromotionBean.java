/*
 * Describes one full-reduction discount as Strings: id, name, discountamount, ceilingamount and a
 * startdate-to-enddate window. Nothing here checks that a date falls in the window or that an
 * amount reaches the ceiling, so callers parse these texts themselves. Inside OrderBean and
 * OrderCostResponseBean the name PromotionBean means their own nested classes, so there this type
 * is reached only by its full name.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

/**
 * 满减折扣信息
 * 
 */
public class PromotionBean implements Serializable {

	private static final long serialVersionUID = -3376948627762499087L;

	/**
	 * 封顶金额
	 */
	private String ceilingamount;

	/**
	 * 折扣金额
	 */
	private String discountamount;

	/**
	 * 结束时间
	 */
	private String enddate;

	/**
	 * 满减折扣id
	 */
	private String promotionid;

	/**
	 * 优惠活动名称
	 */
	private String promotionname;

	/**
	 * 开始时间
	 */
	private String startdate;

	public PromotionBean() {

	}

	public String getCeilingamount() {
		return ceilingamount;
	}

	public String getDiscountamount() {
		return discountamount;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getPromotionid() {
		return promotionid;
	}

	public String getPromotionname() {
		return promotionname;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setCeilingamount(String ceilingamount) {
		this.ceilingamount = ceilingamount;
	}

	public void setDiscountamount(String discountamount) {
		this.discountamount = discountamount;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setPromotionid(String promotionid) {
		this.promotionid = promotionid;
	}

	public void setPromotionname(String promotionname) {
		this.promotionname = promotionname;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

}
