/*
 * Describes one screen's picture set: the screen id and name, left, middle and right image URLs, a
 * picture count, an order value, and who created or changed the set and when it is valid. Every
 * field is a String with a plain getter and setter. The class does not implement Serializable.
 */
package com.melleria.linmen.model;

public class ScreenPictrue {
	private  String  createTime;
	private  String  creator;
	/**
	 * effectiveTime and expiredTime are plain text. Any comparison against the current time must
	 * parse them first, and nothing here checks that one comes before the other.
	 */
	private  String  effectiveTime;
	private  String  expiredTime;
	private  String  id;
	private  String  leftUrl;
	private  String  middleUrl;
	private  String  operator;
	/**
	 * order and picCount are Strings too, so sorting on order compares text unless it is parsed
	 * first. For example, "10" sorts before "9" as text, but after it as a number.
	 */
	private  String  order;
	private  String  picCount;
	private  String  rightUrl;
	private  String  screenId;
	private  String  screenName;
	private  String  updateTime;
	/**
	 * Each getter returns the stored value unchanged, or null if its setter never ran.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public String getCreator() {
		return creator;
	}
	public String getEffectiveTime() {
		return effectiveTime;
	}
	public String getExpiredTime() {
		return expiredTime;
	}
	public String getId() {
		return id;
	}
	public String getLeftUrl() {
		return leftUrl;
	}
	public String getMiddleUrl() {
		return middleUrl;
	}
	public String getOperator() {
		return operator;
	}
	public String getOrder() {
		return order;
	}
	public String getPicCount() {
		return picCount;
	}
	public String getRightUrl() {
		return rightUrl;
	}
	public String getScreenId() {
		return screenId;
	}
	public String getScreenName() {
		return screenName;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	 * Each setter stores its argument as given, including null or an empty string.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}
	public void setExpiredTime(String expiredTime) {
		this.expiredTime = expiredTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLeftUrl(String leftUrl) {
		this.leftUrl = leftUrl;
	}
	public void setMiddleUrl(String middleUrl) {
		this.middleUrl = middleUrl;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setPicCount(String picCount) {
		this.picCount = picCount;
	}
	public void setRightUrl(String rightUrl) {
		this.rightUrl = rightUrl;
	}
	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	} 

}
