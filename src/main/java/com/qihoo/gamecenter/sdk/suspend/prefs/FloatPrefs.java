/*
 * Static accessors over one private SharedPreferences file holding floating-icon settings: the
 * show flag, game-union state and version, per-item boolean flags, login content, a hidden-games
 * string, and qid and qt values stored encrypted. Every write uses commit, so it completes before
 * returning; setters other than setShowFlag and setGameUnionVersion return whether it succeeded.
 * qid and qt are stored under the caller's key plus a fixed suffix, encrypted with CryptUtil on
 * write and decrypted on read, always with the same key constant.
 */
package com.qihoo.gamecenter.sdk.suspend.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.util.CryptUtil;

/**
 * <p>Description: 新浮标管理，存储相关信息</p>
 */
@SuppressLint({"WorldReadableFiles", "InlinedApi", "WorldWriteableFiles"})
public class FloatPrefs {

    private static final String FLOAT_SDK_SHARE_PREFERENCE = "float_sdk_share_preference";
    // 加密key
    private static final String ENCRYPT_KEY = "XXXXXXXX";

    private static final String KEY_SHOW_FLOAT = "flag_is_show_float";
    private static final String KEY_QID_SUFFIX = "qid_secret_floatsdk";
    private static final String KEY_QT_SUFFIX = "qt_secret_floatsdk";
    private static final String KEY_GAMEUNION = "com.qihoo.gameunion";
    private static final String KEY_GAMEUNION_VERSION = "com.qihoo.gameunion_verson_code";
    // Only read here, through getHiddenGames.
    private static final String KEY_HIDE_FLOATSHOW_ON_GAMES = "flag_hidde_floatshow_on_games";
    private static final String KEY_LOGIN_CONTENT = "logined_content";

    public static void setShowFlag(Context context, String isShow) {
        getPrefs(context).edit().putString(KEY_SHOW_FLOAT, isShow).commit();
    }

    public static String getShowFlag(Context context) {
        String isShow = "";
        // A null context gives an empty string instead of reaching getPrefs, unlike every other
        // accessor.
        if(context != null) {
            isShow = getPrefs(context).getString(KEY_SHOW_FLOAT, "");
        }
        return isShow;
    }

    // A null or empty qid is stored as given without encryption; the entry name is key plus
    // suffix, e.g. key "abc" gives "abcqid_secret_floatsdk".
    public static boolean putSecretQid(Context context, String key, String qid) {
        String qidAfterEncode = qid;
        if (!TextUtils.isEmpty(qid)) {
            qidAfterEncode = CryptUtil.encrypt(qid, ENCRYPT_KEY);
        }
        return getPrefs(context).edit().putString(key + KEY_QID_SUFFIX, qidAfterEncode).commit();
    }

    public static String getSecretQid(Context context, String key) {
        // Missing or empty entries read as "" and skip decryption.
        String qidAfterEncode = getPrefs(context).getString(key + KEY_QID_SUFFIX, "");
        if (!TextUtils.isEmpty(qidAfterEncode)) {
            return CryptUtil.decrypt(qidAfterEncode, ENCRYPT_KEY);
        } else {
            return qidAfterEncode;
        }
    }

    // Same scheme as putSecretQid, under the qt suffix.
    public static boolean putSecretQt(Context context, String key, String qt) {
        String qtAfterEncode = qt;
        if (!TextUtils.isEmpty(qt)) {
            qtAfterEncode = CryptUtil.encrypt(qt, ENCRYPT_KEY);
        }
        return getPrefs(context).edit().putString(key + KEY_QT_SUFFIX, qtAfterEncode).commit();
    }

    public static String getSecretQt(Context context, String key) {
        String qtAfterEncode = getPrefs(context).getString(key + KEY_QT_SUFFIX, "");
        if (!TextUtils.isEmpty(qtAfterEncode)) {
            return CryptUtil.decrypt(qtAfterEncode, ENCRYPT_KEY);
        } else {
            return qtAfterEncode;
        }
    }

    public static boolean setGameUnionEnabled(Context context, boolean enabled) {
        return getPrefs(context).edit().putBoolean(KEY_GAMEUNION, enabled).commit();
    }
    
    public static boolean setLoginContent(Context context, String content) {
        return getPrefs(context).edit().putString(KEY_LOGIN_CONTENT, content).commit();
    }

    public static String getLoginContent(Context context) {
        return getPrefs(context).getString(KEY_LOGIN_CONTENT, "");
    }

    public static String getGameUnionVersion(Context context) {
        return getPrefs(context).getString(KEY_GAMEUNION_VERSION, "");
    }

    public static void setGameUnionVersion(Context context, String versionCode) {
        getPrefs(context).edit().putString(KEY_GAMEUNION_VERSION, versionCode).commit();
    }

    public static boolean isGameUnionEnabled(Context context) {
        return getPrefs(context).getBoolean(KEY_GAMEUNION, false);
    }

    // The key is used as is, with no suffix; applyConfig reads these per-item flags by item name
    // through getBooleanFlag.
    public static boolean putFlag(Context context, String key, boolean flag) {
        return getPrefs(context).edit().putBoolean(key, flag).commit();
    }

    public static boolean getBooleanFlag(Context context, String key) {
        // Default is true, so a key never written counts as enabled.
        return getPrefs(context).getBoolean(key, true);
    }

    public static String getHiddenGames(Context context) {
        // Default is a single colon when nothing is stored.
        return getPrefs(context).getString(KEY_HIDE_FLOATSHOW_ON_GAMES, ":");
    }

    private static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app; a null context throws here.
        return context.getSharedPreferences(FLOAT_SDK_SHARE_PREFERENCE, Context.MODE_PRIVATE);
    }

}
