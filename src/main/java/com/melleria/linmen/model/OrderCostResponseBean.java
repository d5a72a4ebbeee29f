/*
 * Carries a cost breakdown: total cost, ingredients fee and wages as Strings, plus lists of
 * coupons, promotions and recipes. Like OrderBean it declares its own nested CouponBean and
 * PromotionBean. These are separate types from OrderBean's nested classes and from the top-level
 * PromotionBean even though their fields match, so moving data between them means copying field by
 * field. Getters return stored values and list references unchanged, or null when unset.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

public class OrderCostResponseBean extends BaseResponse{

	/**
	 * Same value as OrderBean's serialVersionUID. Java serialization checks it only against this
	 * class's own value, and changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -5981739327265453826L;
	
	/**
	 * 总费用
	 */
	private String cost;
	
	/**
	 * 优惠券金额
	 */
	private List<CouponBean> couponslist;
	
	/**
	 * 食材费
	 */
	private String ingredientsfee;
	
	/**
	 * 满减折扣的金额
	 */
	private List<PromotionBean> promotionlist;
	
	/**
	 * 菜谱
	 */
	private List<RecipeBean> recipelist;
	
	/**
	 * 工资
	 */
	private String wages;

	public String getCost() {
		return cost;
	}

	public List<CouponBean> getCouponslist() {
		return couponslist;
	}

	public String getIngredientsfee() {
		return ingredientsfee;
	}

	/**
	 * The element type is the nested OrderCostResponseBean.PromotionBean, which shadows the
	 * top-level PromotionBean inside this class.
	 */
	public List<PromotionBean> getPromotionlist() {
		return promotionlist;
	}

	public List<RecipeBean> getRecipelist() {
		return recipelist;
	}

	public String getWages() {
		return wages;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public void setCouponslist(List<CouponBean> couponslist) {
		this.couponslist = couponslist;
	}

	public void setIngredientsfee(String ingredientsfee) {
		this.ingredientsfee = ingredientsfee;
	}

	public void setPromotionlist(List<PromotionBean> promotionlist) {
		this.promotionlist = promotionlist;
	}

	public void setRecipelist(List<RecipeBean> recipelist) {
		this.recipelist = recipelist;
	}

	public void setWages(String wages) {
		this.wages = wages;
	}

	
	/**
	 * Non-static inner class, so instances need an enclosing response and are created as
	 * response.new CouponBean(). Serializing one also writes that enclosing response through its
	 * hidden reference.
	 */
	public class CouponBean implements java.io.Serializable{
		/**
		 * 优惠券可享受金额
		 */
		private String couponsamount;
		
		/**
		 * 优惠券最大使用金额
		 */
		private String couponsceilingamount;
		
		/**
		 * 优惠券id
		 */
		private String couponsid;

		public String getCouponsamount() {
			return couponsamount;
		}

		public String getCouponsceilingamount() {
			return couponsceilingamount;
		}

		public String getCouponsid() {
			return couponsid;
		}

		public void setCouponsamount(String couponsamount) {
			this.couponsamount = couponsamount;
		}

		public void setCouponsceilingamount(String couponsceilingamount) {
			this.couponsceilingamount = couponsceilingamount;
		}

		public void setCouponsid(String couponsid) {
			this.couponsid = couponsid;
		}
		
		
		
		
	}
	
	public class PromotionBean implements Serializable{
		/**
		 * 满减折扣享受价格
		 */
		private String promotionamount;
		
		/**
		 * 满减折扣封顶价
		 */
		private String promotionceilingamount;
		
		/**
		 * 满减折扣id
		 */
		private String promotionid;

		public String getPromotionamount() {
			return promotionamount;
		}

		public String getPromotionceilingamount() {
			return promotionceilingamount;
		}

		public String getPromotionid() {
			return promotionid;
		}

		public void setPromotionamount(String promotionamount) {
			this.promotionamount = promotionamount;
		}

		public void setPromotionceilingamount(String promotionceilingamount) {
			this.promotionceilingamount = promotionceilingamount;
		}

		public void setPromotionid(String promotionid) {
			this.promotionid = promotionid;
		}
		
		
		
	}

	
	
	
}
