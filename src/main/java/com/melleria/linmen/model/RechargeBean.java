/*
 * Records one account top-up as Strings: amount, serial number, status, payment method name, user,
 * remarks, and separate recharge and payment times. The status and amount are kept as received,
 * with no parsing or allowed-value check, so any test on rechargestatus is a string comparison in
 * calling code. No serialVersionUID is declared, so the JVM derives one from the class's shape,
 * and adding or removing a field changes it.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

/**
 * 充值信息
 * 
 */
public class RechargeBean implements Serializable {

	/**
	 * 支付时间
	 */
	private String paydate;

	/**
	 * 充值金额
	 */
	private String rechargeamount;

	/**
	 * 充值时间
	 */
	private String rechargedate;

	/**
	 * 编号
	 */
	private String rechargeid;

	/**
	 * 支付方式
	 */
	private String rechargename;

	/**
	 * 充值单号
	 */
	private String rechargesn;

	/**
	 * 状态
	 */
	private String rechargestatus;

	/**
	 * 备注
	 */
	private String remarks;

	/**
	 * 用户
	 */
	private String userid;

	/**
	 * Leaves every field null until its matching setter runs.
	 */
	public RechargeBean() {

	}

	public String getPaydate() {
		return paydate;
	}

	public String getRechargeamount() {
		return rechargeamount;
	}

	public String getRechargedate() {
		return rechargedate;
	}

	public String getRechargeid() {
		return rechargeid;
	}

	public String getRechargename() {
		return rechargename;
	}

	public String getRechargesn() {
		return rechargesn;
	}

	public String getRechargestatus() {
		return rechargestatus;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getUserid() {
		return userid;
	}

	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}

	public void setRechargeamount(String rechargeamount) {
		this.rechargeamount = rechargeamount;
	}

	public void setRechargedate(String rechargedate) {
		this.rechargedate = rechargedate;
	}

	public void setRechargeid(String rechargeid) {
		this.rechargeid = rechargeid;
	}

	public void setRechargename(String rechargename) {
		this.rechargename = rechargename;
	}

	public void setRechargesn(String rechargesn) {
		this.rechargesn = rechargesn;
	}

	public void setRechargestatus(String rechargestatus) {
		this.rechargestatus = rechargestatus;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
