/*
 * Adds a page count to the status and message of BaseResponse. pagecount arrives as a String, so
 * callers parse it themselves.
 */
package com.melleria.linmen.model;

/**
 * Reply that comes in pages. Each subclass declares its own list; this class must not, since Gson rejects a field declared twice.
 */
public class BaseListResponse extends BaseResponse {

	private static final long serialVersionUID = 4416873592141386409L;

	private String pagecount;

	public BaseListResponse() {

	}

	public String getPagecount() {
		return pagecount;
	}

}
