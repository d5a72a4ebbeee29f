/*
 * Describes one recipe as a merchant lists it. It holds the recipe's identity and title, the
 * merchant's id, name and image, category labels, price parts such as ingredientsfee and wages,
 * sales and rating figures, and nested lists of FoodBean items and image addresses. Every scalar
 * is a String kept as received, including numeric-looking ones such as distance, salesnum,
 * starlevel and putaway, so callers parse and validate them. OrderBean and OrderCostResponseBean
 * hold lists of this type for the recipes in an order or cost breakdown.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

/**
 * 菜谱
 * 
 */
public class RecipeBean implements Serializable {
	/**
	 * Fixed version for Java serialization. It equals OrderBean's value, but the check compares it
	 * only against this class's own value. Changing it makes recipes serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = -5981739327265453826L;

	/**
	 * 回锅肉等分类名称
	 */
	private String attribute;

	/**
	 * 烘焙点心类
	 */
	private String bake;

	/**
	 * 商家Id
	 */
	private String businessid;

	/**
	 * 商家名称
	 */
	private String businessname;
	/**
	 * 食材 中餐 等
	 */
	private String cooker;

	/**
	 * 最长时长
	 */
	private String cooking;

	/**
	 * 餐厅菜系
	 */
	private String cuisine;

	/**
	 * 描述
	 */
	private String description;

	/**
	 * 距离
	 */
	private String distance;

	/**
	 * 口味特点
	 */
	private String feature;

	/**
	 * 中秋、国庆等
	 */
	private String festival;

	/**
	 * 食物集合,FoodBean
	 */
	private List<FoodBean> foodlist;

	/**
	 * 趣味
	 */
	private String fun;

	/**
	 * 图片地址
	 */
	private String image;

	/**
	 * 菜谱图片集合,用于店铺里面显示
	 */
	private List<String> imagelist;

	/**
	 * Ingredient cost for this recipe as text. OrderBean and OrderCostResponseBean carry their own
	 * ingredientsfee and wages, and nothing here sums the recipe values into those totals.
	 */
	private String ingredientsfee;

	/**
	 * 传统小吃类
	 */
	private String maincourse;

	/**
	 * 聚会类别;可能的值：生日 婚宴 商务 娱乐 内部
	 */
	private String ocasion;

	/**
	 * 0:下架 1:正常 2:预约
	 */
	private String putaway;

	/**
	 * 菜谱id
	 */
	private String recipeid;

	/**
	 * 菜谱编号
	 */
	private String recipenum;

	/**
	 * 菜谱名称
	 */
	private String recipetitle;

	/**
	 * 发布时间
	 */
	private String releasetime;

	/**
	 * 销量
	 */
	private String salesnum;

	/**
	 * 商家图片
	 */
	private String shopimage;

	/**
	 * 星级
	 */
	private String starlevel;

	/**
	 * 就餐时间
	 */
	private String style;

	/**
	 * 人均菜点
	 */
	private String taste;

	/**
	 * 工资总和
	 */
	private String wages;

	/**
	 * Leaves all fields null, including foodlist and imagelist, so code building a shop page from
	 * imagelist must handle a null list as well as an empty one.
	 */
	public RecipeBean() {

	}

	public String getAttribute() {
		return attribute;
	}

	public String getBake() {
		return bake;
	}

	public String getBusinessid() {
		return businessid;
	}

	public String getBusinessname() {
		return businessname;
	}

	public String getCooker() {
		return cooker;
	}

	public String getCooking() {
		return cooking;
	}

	public String getCuisine() {
		return cuisine;
	}

	public String getDescription() {
		return description;
	}

	public String getDistance() {
		return distance;
	}

	public String getFeature() {
		return feature;
	}

	public String getFestival() {
		return festival;
	}

	/**
	 * Returns the stored list itself, so edits through it change this recipe.
	 */
	public List<FoodBean> getFoodlist() {
		return foodlist;
	}

	public String getFun() {
		return fun;
	}

	public String getImage() {
		return image;
	}

	public List<String> getImagelist() {
		return imagelist;
	}

	public String getIngredientsfee() {
		return ingredientsfee;
	}

	public String getMaincourse() {
		return maincourse;
	}

	public String getOcasion() {
		return ocasion;
	}

	/**
	 * Returns the raw status text. With the documented codes, a check for bookable recipes written
	 * as "2".equals(getPutaway()) stays false when unset. Written as getPutaway().equals("2"), it
	 * throws NullPointerException instead.
	 */
	public String getPutaway() {
		return putaway;
	}

	public String getRecipeid() {
		return recipeid;
	}

	public String getRecipenum() {
		return recipenum;
	}

	public String getRecipetitle() {
		return recipetitle;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public String getSalesnum() {
		return salesnum;
	}

	public String getShopimage() {
		return shopimage;
	}

	/**
	 * Text as received, so parse it before comparing ratings. As strings, "10" sorts before "9".
	 */
	public String getStarlevel() {
		return starlevel;
	}

	public String getStyle() {
		return style;
	}

	public String getTaste() {
		return taste;
	}

	public String getWages() {
		return wages;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public void setBake(String bake) {
		this.bake = bake;
	}

	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}

	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}

	public void setCooker(String cooker) {
		this.cooker = cooker;
	}

	public void setCooking(String cooking) {
		this.cooking = cooking;
	}

	public void setCuisine(String cuisine) {
		this.cuisine = cuisine;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setFestival(String festival) {
		this.festival = festival;
	}

	public void setFoodlist(List<FoodBean> foodlist) {
		this.foodlist = foodlist;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Keeps the caller's list reference. The single address in image is separate and is not
	 * updated from this list.
	 */
	public void setImagelist(List<String> imagelist) {
		this.imagelist = imagelist;
	}

	public void setIngredientsfee(String ingredientsfee) {
		this.ingredientsfee = ingredientsfee;
	}

	public void setMaincourse(String maincourse) {
		this.maincourse = maincourse;
	}

	public void setOcasion(String ocasion) {
		this.ocasion = ocasion;
	}

	public void setPutaway(String putaway) {
		this.putaway = putaway;
	}

	public void setRecipeid(String recipeid) {
		this.recipeid = recipeid;
	}

	public void setRecipenum(String recipenum) {
		this.recipenum = recipenum;
	}

	public void setRecipetitle(String recipetitle) {
		this.recipetitle = recipetitle;
	}

	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}

	public void setSalesnum(String salesnum) {
		this.salesnum = salesnum;
	}

	public void setShopimage(String shopimage) {
		this.shopimage = shopimage;
	}

	public void setStarlevel(String starlevel) {
		this.starlevel = starlevel;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	public void setWages(String wages) {
		this.wages = wages;
	}

}
