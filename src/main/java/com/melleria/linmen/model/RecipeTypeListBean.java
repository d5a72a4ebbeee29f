/*
 * Wraps a list response of RecipeTypeBean entries, keeping the list by reference. It is null until
 * setList runs.
 */
package com.melleria.linmen.model;

import java.util.List;

public class RecipeTypeListBean extends BaseListResponse {

	private static final long serialVersionUID = -8747346216337684519L;

	private List<RecipeTypeBean> list;

	public RecipeTypeListBean() {

	}

	public List<RecipeTypeBean> getList() {
		return list;
	}

	public void setList(List<RecipeTypeBean> list) {
		this.list = list;
	}

}
