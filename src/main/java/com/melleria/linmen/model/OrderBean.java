/*
 * Holds one order as a plain data carrier. Every value is kept as an unparsed String, including
 * amounts such as cost, wages and ingredientsfee and times such as ordertime, paytime and
 * finishtime. The three lists carry the coupons, promotions and recipes tied to the order. Each
 * getter returns exactly what its setter last stored, or null if nothing was set, and no method
 * checks, converts or sums values. Coupon and promotion entries use the nested CouponBean and
 * PromotionBean declared at the end, while recipe entries use the top-level RecipeBean.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息
 * 
 */
public class OrderBean extends BaseResponse {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * instances written under the current value unreadable.
	 */
	private static final long serialVersionUID = -5981739327265453826L;

	private String address;

	/**
	 * 商家id
	 */
	private String businessid;
	/**
	 * 联系人
	 */
	private String contects;
	/**
	 * 手机号
	 */
	private String contectsmobile;
	/**
	 * 固定电话
	 */
	private String contectsphone;
	private String cookid;
	private String cookimage;

	public String getCookid() {
		return cookid;
	}

	public void setCookid(String cookid) {
		this.cookid = cookid;
	}

	private String cookname;

	/**
	 * 订单总金额
	 */
	private String cost;

	public String getCookname() {
		return cookname;
	}

	public void setCookname(String cookname) {
		this.cookname = cookname;
	}

	/**
	 * 优惠券信息集合,CouponBean
	 */
	private List<CouponBean> couponslist;

	private String evaluatestatus;

	private String finishtime;

	private String ingredientsfee;


	private String mealtime;


	private String orderid;

	private String ordersn;

	public String getMealtime() {
		return mealtime;
	}

	public void setMealtime(String mealtime) {
		this.mealtime = mealtime;
	}

	private String orderstatus;

	private String ordertime;

	private String ownfood;

	private String payment;

	private String paytime;

	/**
	 * 满减折扣信息,PromotionBean
	 */
	private List<PromotionBean> promotionlist;

	/**
	 * 菜谱信息,RecipeBean
	 */
	private List<RecipeBean> recipelist;

	/**
	 * 商户名称
	 */
	private String shopname;

	/**
	 * 用户id
	 */
	private String userid;
	/**
	 * 工资总和
	 */
	private String wages;

	/**
	 * Leaves every field null, and the three lists stay null rather than empty, so code iterating
	 * couponslist, promotionlist or recipelist must check for null first.
	 */
	public OrderBean() {

	}

	public String getAddress() {
		return address;
	}

	public String getBusinessid() {
		return businessid;
	}

	public String getContects() {
		return contects;
	}

	public String getContectsmobile() {
		return contectsmobile;
	}

	public String getContectsphone() {
		return contectsphone;
	}

	public String getCookimage() {
		return cookimage;
	}

	public String getCost() {
		return cost;
	}

	/**
	 * Returns the stored list reference itself, so a caller that adds or removes coupons through
	 * it changes this order.
	 */
	public List<CouponBean> getCouponslist() {
		return couponslist;
	}

	public String getEvaluatestatus() {
		return evaluatestatus;
	}

	public String getFinishtime() {
		return finishtime;
	}

	public String getIngredientsfee() {
		return ingredientsfee;
	}


	public String getOrderid() {
		return orderid;
	}

	public String getOrdersn() {
		return ordersn;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public String getOwnfood() {
		return ownfood;
	}

	public String getPayment() {
		return payment;
	}

	public String getPaytime() {
		return paytime;
	}

	/**
	 * Inside this class the name PromotionBean resolves to the nested OrderBean.PromotionBean,
	 * because a member class shadows the top-level PromotionBean of the same package. The two
	 * types are not interchangeable, so a list of the top-level type cannot be passed here.
	 */
	public List<PromotionBean> getPromotionlist() {
		return promotionlist;
	}

	public List<RecipeBean> getRecipelist() {
		return recipelist;
	}

	public String getShopname() {
		return shopname;
	}

	public String getUserid() {
		return userid;
	}

	public String getWages() {
		return wages;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}

	public void setContects(String contects) {
		this.contects = contects;
	}

	public void setContectsmobile(String contectsmobile) {
		this.contectsmobile = contectsmobile;
	}

	public void setContectsphone(String contectsphone) {
		this.contectsphone = contectsphone;
	}

	public void setCookimage(String cookimage) {
		this.cookimage = cookimage;
	}

	/**
	 * Stores the text unchecked. Nothing here parses it or relates it to wages, ingredientsfee or
	 * the discount lists, so a total that is not a number, or does not match them, is kept as is.
	 */
	public void setCost(String cost) {
		this.cost = cost;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes to that list show
	 * through getCouponslist.
	 */
	public void setCouponslist(List<CouponBean> couponslist) {
		this.couponslist = couponslist;
	}

	public void setEvaluatestatus(String evaluatestatus) {
		this.evaluatestatus = evaluatestatus;
	}

	public void setFinishtime(String finishtime) {
		this.finishtime = finishtime;
	}

	public void setIngredientsfee(String ingredientsfee) {
		this.ingredientsfee = ingredientsfee;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setOrdersn(String ordersn) {
		this.ordersn = ordersn;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public void setOwnfood(String ownfood) {
		this.ownfood = ownfood;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public void setPromotionlist(List<PromotionBean> promotionlist) {
		this.promotionlist = promotionlist;
	}

	public void setRecipelist(List<RecipeBean> recipelist) {
		this.recipelist = recipelist;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setWages(String wages) {
		this.wages = wages;
	}

	/**
	 * Non-static inner class, so each instance is bound to an enclosing OrderBean and must be
	 * created through one, as order.new CouponBean(). Java serialization of a CouponBean also
	 * tries to write that enclosing order through its hidden reference. couponsamount is never
	 * compared with couponsceilingamount here.
	 */
	public class CouponBean implements java.io.Serializable {
	
		/**
		 * 金额
		 */
		private String couponsamount;
		/**
		 * 满足的金额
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

	/**
	 * Same shape as CouponBean but with promotion fields, and it likewise needs an enclosing
	 * OrderBean. It is a different type from the top-level PromotionBean, which carries a name,
	 * dates and discountamount instead of promotionamount.
	 */
	public class PromotionBean implements Serializable {
		/**
		 * 折扣金额
		 */
		private String promotionamount;
		/**
		 * 满足的金额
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
