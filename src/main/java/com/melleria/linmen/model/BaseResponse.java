/*
 * Root of the reply models here: Serializable, two String fields with getters only, so values come
 * only from deserialization, as in AccessTokenCallback's Gson call.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

/**
 * Reply of the server: status is "success" or a failure, message is shown to the user.
 */
public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 2797435749927855575L;

	private String message;
	private String status;

	public BaseResponse() {

	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

}
