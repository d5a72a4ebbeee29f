/*
 * Holds one coupon issued to a user: its id, name and applicable scope, the discount and ceiling
 * amounts, whether it has been used, and when it was issued, used and valid until. All fields are
 * Strings, and the class does not implement Serializable.
 */
package com.melleria.linmen.model;

public class TicketBean  {
	private  String  applicablescope ;
	/**
	 * ceilingamount and discountamount are text. Any price calculation must parse them and decide
	 * what a null or empty value means.
	 */
	private  String  ceilingamount ;
	private  String  couponsid ;
	private  String  couponsname ;
	private  String  discountamount ;
	/**
	 * ifuse is kept as text rather than a boolean, so callers compare it as a String.
	 */
	private  String  ifuse ;
	private  String  issuetime ;
	private  String  userid ;
	private  String  usetime ;
	private  String  validtime ;
	/**
	 * Each getter returns the stored value unchanged, or null if its setter never ran.
	 */
	public String getApplicablescope() {
		return applicablescope;
	}
	public String getCeilingamount() {
		return ceilingamount;
	}
	public String getCouponsid() {
		return couponsid;
	}
	public String getCouponsname() {
		return couponsname;
	}
	public String getDiscountamount() {
		return discountamount;
	}
	public String getIfuse() {
		return ifuse;
	}
	public String getIssuetime() {
		return issuetime;
	}
	public String getUserid() {
		return userid;
	}
	public String getUsetime() {
		return usetime;
	}
	public String getValidtime() {
		return validtime;
	}
	public void setApplicablescope(String applicablescope) {
		this.applicablescope = applicablescope;
	}
	public void setCeilingamount(String ceilingamount) {
		this.ceilingamount = ceilingamount;
	}
	public void setCouponsid(String couponsid) {
		this.couponsid = couponsid;
	}
	public void setCouponsname(String couponsname) {
		this.couponsname = couponsname;
	}
	public void setDiscountamount(String discountamount) {
		this.discountamount = discountamount;
	}
	public void setIfuse(String ifuse) {
		this.ifuse = ifuse;
	}
	public void setIssuetime(String issuetime) {
		this.issuetime = issuetime;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}
	public void setValidtime(String validtime) {
		this.validtime = validtime;
	}
	 
	
}
