/*
 * Checks the login sign code. ParamSignTask must return the query built by SignHelper.buildSignUrl
 * for the same arguments, encrypted with CryptUtil, and null when the user name or the password is
 * empty. buildSignUrl must skip null fields, URL-encode values and append the hex MD5 of the query
 * followed by the sign key.
 */
package com.qihoo.gamecenter.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.prefs.CommonUtils;
import com.qihoo.gamecenter.sdk.common.util.CryptUtil;
import com.qihoo.gamecenter.sdk.login.plugin.connect.SignHelper;
import com.qihoo.gamecenter.sdk.login.plugin.task.ParamSignTask;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginSignTest {
    @Test
    public void paramSignTaskEncryptsTheSignedQueryOnlyWithUserAndPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Object sign = new ParamSignTask(context, "tom", "pw", "tk").execute(new String[0]).get();
        shadowOf(Looper.getMainLooper()).idle();
        String query = SignHelper.buildSignUrl("tom", "pw", "tk", true, null, null, CommonUtils.getSdkVersion(context));
        // Decrypting with the same key must give back exactly the query that buildSignUrl builds
        // for these arguments.
        assertEquals(query, CryptUtil.decrypt((String) sign, "YYYYYYYY"));

        // An empty user name or password yields null instead of a sign.
        assertNull(new ParamSignTask(context, "", "pw", "tk").execute(new String[0]).get());
        assertNull(new ParamSignTask(context, "tom", "", "tk").execute(new String[0]).get());
    }

    @Test
    public void signUrlSkipsNullFieldsEncodesValuesAndSignsTheQuery() throws Exception {
        // & and = inside values are percent-encoded, 你 as its UTF-8 bytes E4 BD A0, false becomes
        // autologin=0, and the two null arguments leave no field at all.
        String query = "username=a%26b&password=p%3D%E4%BD%A0&autologin=0&captcha_sid=s&asdk_version=7";
        // The sign is the MD5 of the query with the sign key appended, written as 32 hex digits
        // with leading zeros kept.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((query + "YOUR_SIGN_KEY").getBytes("UTF-8"));
        assertEquals(query + "&sign=" + String.format("%032x", new BigInteger(1, md5)),
                SignHelper.buildSignUrl("a&b", "p=你", null, false, null, "s", 7));
    }
}
