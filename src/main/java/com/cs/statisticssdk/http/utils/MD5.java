package com.cs.statisticssdk.http.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>
 * 签名: the MD5 digest of a text's UTF-8 bytes, as 32 lowercase hex digits.
 * </p>
 */
public class MD5 {

	public static String getMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// & 0xff turns the signed byte into 0..255, so -1 prints as "ff"; %02x pads 10 to
				// "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e); // every Java platform has MD5
		}
	}
}
