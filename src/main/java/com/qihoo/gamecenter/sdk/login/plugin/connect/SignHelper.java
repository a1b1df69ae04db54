package com.qihoo.gamecenter.sdk.login.plugin.connect;

import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Builds the signed query of a login request.
 */
public class SignHelper {

	// 签名key
	private static final String SIGN_KEY = "YOUR_SIGN_KEY";

	/**
	 * The query holds the non-null arguments in this order, URL-encoded, then
	 * sign = md5(query + SIGN_KEY) in lower-case hex. Returns null if it can't be built.
	 */
	public static String buildSignUrl(String userName, String password, String token, boolean autoLogin,
			String captcha, String captchaSid, int sdkVersion) {
		try {
			StringBuilder query = new StringBuilder();
			append(query, "username", userName);
			append(query, "password", password);
			append(query, "token", token);
			append(query, "autologin", autoLogin ? "1" : "0");
			append(query, "captcha", captcha);
			append(query, "captcha_sid", captchaSid);
			append(query, "asdk_version", String.valueOf(sdkVersion));

			// The sign is taken over the query as encoded, before sign itself is appended. With
			// only user name "a", autologin off and version 1, it is the md5 of
			// "username=a&autologin=0&asdk_version=1" followed by the key.
			byte[] digest = MessageDigest.getInstance("MD5").digest((query + SIGN_KEY).getBytes("UTF-8"));
			StringBuilder sign = new StringBuilder();
			for (byte b : digest) {
				sign.append(String.format("%02x", b & 0xff));
			}
			append(query, "sign", sign.toString());
			return query.toString();
		} catch (Exception e) {
			return null;
		}
	}

	private static void append(StringBuilder query, String name, String value) throws Exception {
		// A null value is left out, name and all, so it takes no part in the sign; an empty value
		// still appears as "name=".
		if (value == null) return;
		if (query.length() > 0) query.append('&');
		query.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
	}
}
