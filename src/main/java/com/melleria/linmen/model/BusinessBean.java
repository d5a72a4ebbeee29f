package com.melleria.linmen.model;

import java.io.Serializable;

public class BusinessBean implements Serializable {

	private static final long serialVersionUID = 7626545137299209738L;

	private String aboutshop;
	private String attribute;
	private String businessid;
	private String businessimage;
	private String contactsmobile;
	private String coordsx;
	private String coordsy;
	private String distance;
	private String endtime;
	private String evaluatescore;
	private String marketaddress;
	private String mincost;
	private String shopimage;
	private String shopname;
	private String starttime;

	public BusinessBean() {

	}

	public String getAboutshop() {
		return aboutshop;
	}

	public String getAttribute() {
		return attribute;
	}

	public String getBusinessid() {
		return businessid;
	}

	public String getBusinessimage() {
		return businessimage;
	}

	public String getContactsmobile() {
		return contactsmobile;
	}

	public String getCoordsx() {
		return coordsx;
	}

	public String getCoordsy() {
		return coordsy;
	}

	public String getDistance() {
		return distance;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getEvaluatescore() {
		return evaluatescore;
	}

	public String getMarketaddress() {
		return marketaddress;
	}

	public String getMincost() {
		return mincost;
	}

	public String getShopimage() {
		return shopimage;
	}

	public String getShopname() {
		return shopname;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setAboutshop(String aboutshop) {
		this.aboutshop = aboutshop;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}

	public void setBusinessimage(String businessimage) {
		this.businessimage = businessimage;
	}

	public void setContactsmobile(String contactsmobile) {
		this.contactsmobile = contactsmobile;
	}

	public void setCoordsx(String coordsx) {
		this.coordsx = coordsx;
	}

	public void setCoordsy(String coordsy) {
		this.coordsy = coordsy;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setEvaluatescore(String evaluatescore) {
		this.evaluatescore = evaluatescore;
	}

	public void setMarketaddress(String marketaddress) {
		this.marketaddress = marketaddress;
	}

	public void setMincost(String mincost) {
		this.mincost = mincost;
	}

	public void setShopimage(String shopimage) {
		this.shopimage = shopimage;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

}
