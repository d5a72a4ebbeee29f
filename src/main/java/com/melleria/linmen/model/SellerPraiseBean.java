/*
 * Holds one review left for a shop. It records the business and recipe the review concerns, the
 * reviewer's mobile number, and the review text, date, id and star level. All values are Strings
 * that are set and read without checks.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class SellerPraiseBean implements Serializable{
	/**
	 * This value is checked only against stored data of this same class. The identical number in
	 * SellerPraiseListReponse and TicketListReponse therefore causes no clash.
	 */
	private static final long serialVersionUID = 3370801487945467319L;
	private  String  businessid ;
	private  String  content ;
	private  String  evaluatedate ;
	private  String  evaluateid ;
	private  String  mobile ;
	private  String  recipeid ;
	private  String  recipetitle ;
	/**
	 * starlevel is text, so it must be parsed before averaging; for example, "4" becomes 4.
	 */
	private  String  starlevel;
	public String getBusinessid() {
		return businessid;
	}
	public String getContent() {
		return content;
	}
	public String getEvaluatedate() {
		return evaluatedate;
	}
	public String getEvaluateid() {
		return evaluateid;
	}
	public String getMobile() {
		return mobile;
	}
	public String getRecipeid() {
		return recipeid;
	}
	public String getRecipetitle() {
		return recipetitle;
	}
	public String getStarlevel() {
		return starlevel;
	}
	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEvaluatedate(String evaluatedate) {
		this.evaluatedate = evaluatedate;
	}
	public void setEvaluateid(String evaluateid) {
		this.evaluateid = evaluateid;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setRecipeid(String recipeid) {
		this.recipeid = recipeid;
	}
	public void setRecipetitle(String recipetitle) {
		this.recipetitle = recipetitle;
	}
	public void setStarlevel(String starlevel) {
		this.starlevel = starlevel;
	} 
	
}
