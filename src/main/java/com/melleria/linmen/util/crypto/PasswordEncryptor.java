/*
 * A single static step turns the plain password and the Base64 key text into Base64 cipher text;
 * every failure reaches the caller as an exception.
 */
package com.melleria.linmen.util.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a password with the server's RSA public key before it is sent.
 */
public final class PasswordEncryptor {

	/**
	 * @param plain     the password
	 * @param publicKey Base64 of the X.509 encoded public key, as rsaPublicKeyUrl answers it
	 * @return Base64 of the RSA/ECB/PKCS1Padding cipher text of the UTF-8 password
	 */
	public static String encrypt(String plain, String publicKey) throws Exception {
		byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// PKCS#1 v1.5 padding allows at most the key size in bytes minus 11, for example 117 bytes
		// for a 1024-bit key. A longer UTF-8 password makes doFinal throw.
		byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
		// NO_WRAP leaves out the line breaks that DEFAULT inserts every 76 characters, so the
		// result is a single line.
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}
}
