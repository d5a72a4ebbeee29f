package com.melleria.linmen.model;

public class LoginResponse extends BaseResponse {

	private static final long serialVersionUID = 182781202674426417L;

	private String access_token;
	private String code;
	private String refresh_token;

	public LoginResponse() {

	}

	public String getAccess_token() {
		return access_token;
	}

	public String getCode() {
		return code;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

}
