/*
 * Login reply that adds access_token, refresh_token and code to status and message. The
 * underscored names match JSON keys under Gson's default field mapping.
 */
package com.melleria.linmen.model;

public class LoginResponse extends BaseResponse {

	private static final long serialVersionUID = 182781202674426417L;

	private String access_token;
	private String code;
	private String refresh_token;

	public String getAccess_token() {
		return access_token;
	}

	public String getCode() {
		return code;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

}
