/*
 * Paged reply listing MessageBean entries; each entry's message field is separate from the reply's
 * own.
 */
package com.melleria.linmen.model;

import java.util.List;

public class MessagesResponse extends BaseListResponse {

	private static final long serialVersionUID = 6214512644427983632L;

	private List<MessageBean> list;

	public List<MessageBean> getList() {
		return list;
	}

}
