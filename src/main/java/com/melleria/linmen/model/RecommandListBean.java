/*
 * Carries one entry of a recommendation list. Each entry pairs a recipe (id, title, tab,
 * ingredient fee) with the shop and market that offer it, plus advert, rating and sales data.
 * Every field is a String that is filled through a setter and read back unchanged through a
 * getter, with no validation or conversion. The class is Serializable, so an entry can be written
 * out and restored whole.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

public class RecommandListBean implements Serializable { 
	/**
	 * The value is fixed at 1L, so the stream identity stays the same when fields are added or
	 * removed. Java serialization then skips unknown fields and leaves missing ones null.
	 */
	private static final long serialVersionUID = 1L;
	private  String  about ;
	private  String  advtype ;
	private  String  businessid ;
	private  String  city ;
	/**
	 * Numeric-looking values such as distance, score, sellamount, ingredientsfee and wages are
	 * kept as text. Callers must parse them and handle null, because nothing here sets a default.
	 */
	private  String  distance ;
	private  String  homepageadid ;
	private  String  imageurl ;
	private  String  ingredientsfee ;
	private  String  marketid ;
	private  String  recipeid ;
	private  String  recipetab ;
	private  String  recipetitle ;
	private  String  score ;
	private  String  sellamount ;
	private  String  shopimage ;
	private  String  shopname ;
	private  String  wages ;
	/**
	 * Each getter returns the field exactly as stored, or null if its setter was never called.
	 */
	public String getAbout() {
		return about;
	}
	public String getAdvtype() {
		return advtype;
	}
	public String getBusinessid() {
		return businessid;
	}
	public String getCity() {
		return city;
	}
	public String getDistance() {
		return distance;
	}
	public String getHomepageadid() {
		return homepageadid;
	}
	public String getImageurl() {
		return imageurl;
	}
	public String getIngredientsfee() {
		return ingredientsfee;
	}
	public String getMarketid() {
		return marketid;
	}
	public String getRecipeid() {
		return recipeid;
	}
	public String getRecipetab() {
		return recipetab;
	}
	public String getRecipetitle() {
		return recipetitle;
	}
	public String getScore() {
		return score;
	}
	public String getSellamount() {
		return sellamount;
	}
	public String getShopimage() {
		return shopimage;
	}
	public String getShopname() {
		return shopname;
	}
	public String getWages() {
		return wages;
	}
	/**
	 * Each setter stores the argument as given, including null or an empty string; nothing trims
	 * it or checks its format.
	 */
	public void setAbout(String about) {
		this.about = about;
	}
	public void setAdvtype(String advtype) {
		this.advtype = advtype;
	}
	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setHomepageadid(String homepageadid) {
		this.homepageadid = homepageadid;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public void setIngredientsfee(String ingredientsfee) {
		this.ingredientsfee = ingredientsfee;
	}
	public void setMarketid(String marketid) {
		this.marketid = marketid;
	}
	public void setRecipeid(String recipeid) {
		this.recipeid = recipeid;
	}
	public void setRecipetab(String recipetab) {
		this.recipetab = recipetab;
	}
	public void setRecipetitle(String recipetitle) {
		this.recipetitle = recipetitle;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setSellamount(String sellamount) {
		this.sellamount = sellamount;
	}
	public void setShopimage(String shopimage) {
		this.shopimage = shopimage;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	public void setWages(String wages) {
		this.wages = wages;
	}
	 
	
}
