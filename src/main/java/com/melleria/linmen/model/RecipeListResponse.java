/*
 * Wraps a list response of RecipeBean entries. The list is stored and returned by reference and is
 * null until set.
 */
package com.melleria.linmen.model;

import java.util.List;

public class RecipeListResponse extends BaseListResponse{

	private static final long serialVersionUID = -1795544832334725233L;

	private List<RecipeBean> list;

	public List<RecipeBean> getList() {
		return list;
	}

	public void setList(List<RecipeBean> list) {
		this.list = list;
	}
	
	
	
}
