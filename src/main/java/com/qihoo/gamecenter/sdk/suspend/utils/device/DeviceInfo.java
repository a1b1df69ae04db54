package com.qihoo.gamecenter.sdk.suspend.utils.device;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>Description: 设备唯一标识(m1)及其秘钥(m2)</p>
 */
public class DeviceInfo {
    /** The version of the sign key that m2 is made with, sent as sk. */
    public static final int signKey = 1;
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * @return the device's ANDROID_ID, "" when it has none
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings may answer null. Turning that into "" keeps null from callers, and keeps the
        // concatenation in getDeviceIdKey from hashing the text "null".
        return id == null ? "" : id;
    }

    /**
     * @return the MD5 (hex) of the sign key followed by the device id
     */
    public static String getDeviceIdKey(Context context) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((SIGN_KEY + getDeviceId(context)).getBytes(StandardCharsets.UTF_8));
            // The width keeps leading zeros that BigInteger drops. A digest starting with byte
            // 0x0f would otherwise print 31 digits instead of 32.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
