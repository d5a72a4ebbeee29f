/*
 * Holds the user's profile on top of BaseResponse. This covers identity fields (userid, name,
 * nick, mobile, email), personal details such as area, birth, sex, occupation and hobbies, a
 * portrait, remarks, and the account figures balance and integral. It is a flat set of String
 * fields with matching getters and setters and no logic.
 */
package com.melleria.linmen.model;

/**
 * 登陆 的 用户信息
 */
 

public class UserBean  extends BaseResponse{
	/**
	 * The fixed value keeps serialized user data readable after compatible field changes. Without
	 * a declared value, Java would derive one from the class shape.
	 */
	private static final long serialVersionUID = -1808990671333793759L; 
	private String area ;
	/**
	 * balance and integral are text, so arithmetic needs parsing first. For example, "12.50" must
	 * become a number before it can be added to.
	 */
	private String balance ;
	private String birth ;
	private String email ;
	private String hobbies ;
	private String integral ;
	private String mobile ;
	private String name ;
	private String nick ;
	private String occupation ;
	/**
	 * portrait holds whatever string it is given; nothing here checks that it is a URL.
	 */
	private String portrait ;
	private String remarks ;
	private String sex ;
	private String userid ;
	public String getArea() {
		return area;
	}
	public String getBalance() {
		return balance;
	}
	public String getBirth() {
		return birth;
	}
	public String getEmail() {
		return email;
	}
	public String getHobbies() {
		return hobbies;
	}
	public String getIntegral() {
		return integral;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getNick() {
		return nick;
	}
	public String getOccupation() {
		return occupation;
	}
	public String getPortrait() {
		return portrait;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSex() {
		return sex;
	}
	public String getUserid() {
		return userid;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setHobbies(String hobbies) {
		this.hobbies = hobbies;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	 
	
}
