/*
 * Builds a sign string from the stored user name, password and token plus the SDK version, then
 * encrypts it and returns it from the background step. The result is null when either credential
 * is empty or no sign string is built.
 */
package com.qihoo.gamecenter.sdk.login.plugin.task;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.prefs.CommonUtils;
import com.qihoo.gamecenter.sdk.login.plugin.connect.SignHelper;
import com.qihoo.gamecenter.sdk.login.plugin.crypto.CryptoUtils;

/**
 * 对请求参数进行签名的Task
 */
public class ParamSignTask extends BaseTask {
	
	private String userName;
	private String password;
	private String token;
	
	public ParamSignTask(Context context, String userName, String password, String token) {
		super(context, null);
		this.userName = userName;
		this.password = password;
		this.token = token;
	}
	
	@Override
	protected String computeSign(String... params) {
		String result = null;
		
		// 用户名和密码都不为空时才计算签名
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
			int asdk_version = CommonUtils.getSdkVersion(context);

			String signUrl = SignHelper.buildSignUrl(userName, password, token, true, null, null, asdk_version);
			if (signUrl != null) {
				// Encryption runs only on a non-null sign string, so result otherwise stays null.
				result = CryptoUtils.encrypt(context, signUrl, 1);
			}
		}
		
		return result;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// computeSign ignores these params and uses only the fields set in the constructor.
		return computeSign((String[])params);
	}
}
