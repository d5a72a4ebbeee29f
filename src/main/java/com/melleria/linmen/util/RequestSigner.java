/*
 * Builds request signatures and asks for a new access token. hmacSha1 keys HMAC-SHA1 with the
 * UTF-8 bytes of key and passes the result to HexEncoder.encode. sortAndConcat builds a canonical
 * string from the request parameters. requestAccessToken posts the base parameters plus a refresh
 * token to ServerUrls.accessTokenUrl and hands the reply to AccessTokenCallback.
 */
package com.melleria.linmen.util;

import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class RequestSigner {
	public static String hmacSha1(String value, String key) {
		String result = "";
		try {
			// Any exception in this block, including one from this call, leaves the result as an
			// empty string.
			CommonUtils.checkTokenValid();
			byte[] secretKey = key.getBytes("UTF-8");

			SecretKeySpec signingKey = new SecretKeySpec(secretKey, "HmacSHA1");

			Mac mac = Mac.getInstance("HmacSHA1");

			mac.init(signingKey);

			byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));

			result = HexEncoder.encode(rawHmac);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String sortAndConcat(List<NameValuePair> parameters) {
		StringBuilder sb = new StringBuilder();

		Map<String, String> map = new TreeMap<String, String>();

		if (parameters != null && parameters.size() > 0) {
			for (int i = 0; i < parameters.size(); i++) {
				NameValuePair pair = parameters.get(i);
				String key = pair.getName();
				String value = pair.getValue();
				key += value;
				// Each name and its value are joined into one TreeMap key, so the output is sorted
				// by the joined text and repeated pairs collapse. Example: (b,2),(a,1) gives
				// "a1b2". Null or empty input gives "".
				map.put(key, "");
			}
			for (Map.Entry<String, String> param : map.entrySet()) {
				String key = param.getKey();
				sb.append(key);
			}
		}

		return sb.toString();
	}

	public static void requestAccessToken(String refreshToken) {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		List<NameValuePair> basicParams = CommonUtils.getBaseParams();
		basicParams.add(new BasicNameValuePair("refresh_token", refreshToken));
		params.addBodyParameter(basicParams);
		HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.accessTokenUrl,
				params, new AccessTokenCallback());

	}
}
