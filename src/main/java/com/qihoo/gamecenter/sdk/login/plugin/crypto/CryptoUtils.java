package com.qihoo.gamecenter.sdk.login.plugin.crypto;

import android.content.Context;

import com.qihoo.gamecenter.sdk.common.util.CryptUtil;

/**
 * Encrypts the login plugin's texts with the key chosen by its type.
 */
public class CryptoUtils {

	// 加密key，按类型选择
	private static final String[] ENCRYPT_KEYS = {"XXXXXXXX", "YYYYYYYY"};

	public static String encrypt(Context context, String text, int keyType) {
		// keyType must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
		return CryptUtil.encrypt(text, ENCRYPT_KEYS[keyType]);
	}
}
