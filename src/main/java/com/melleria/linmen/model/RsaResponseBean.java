/*
 * Adds two RSA key strings, a modulus and a public key, to BaseResponse. Both stay null until they
 * are set.
 */
package com.melleria.linmen.model;

public class RsaResponseBean extends BaseResponse {
	private static final long serialVersionUID = 513581014006030216L;
	private String Modulus;
	private String publickey;
	public String getModulus() {
		return Modulus;
	}
	public String getPublickey() {
		return publickey;
	}
	public void setModulus(String modulus) {
		// No this. is needed here: the parameter modulus differs in case from the field Modulus,
		// so it does not shadow it.
		Modulus = modulus;
	}
	public void setPublickey(String publickey) {
		this.publickey = publickey;
	}
	
}
