/*
 * Groups cart lines by shop: one business id and shop name, that shop's minimum cost, and the
 * CartBean entries belonging to it. Values are stored as given. Nothing here sums the lines or
 * compares the total with mincost.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

public class ShopCartBean implements Serializable {

	/**
	 * 购物车
	 */
	private static final long serialVersionUID = -5981739327265453826L;
	private String businessid;
	private List<CartBean> cartlist;
	private String mincost;
	private String shopname;

	public String getBusinessid() {
		return businessid;
	} 
	public List<CartBean> getCartlist() {
		return cartlist;
	}
	public String getMincost() {
		return mincost;
	}
	public String getShopname() {
		return shopname;
	}
	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}
	public void setCartlist(List<CartBean> cartlist) {
		this.cartlist = cartlist;
	}
	public void setMincost(String mincost) {
		this.mincost = mincost;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	 
}
