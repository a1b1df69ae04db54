/*
 * Checks that FloatPrefs stores a user's qid and qt under keys made of the user id plus a suffix,
 * not in plain text, reads them back, and gives fixed defaults for unset values.
 */
package com.qihoo.gamecenter.sdk.suspend.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatPrefsTest {
    @Test
    public void keepsQidAndQtEncryptedApartUnderTheirPrefixAndGivesDefaults() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferences stored = c.getSharedPreferences("float_sdk_share_preference", Context.MODE_PRIVATE);

        assertTrue(FloatPrefs.putSecretQid(c, "u1", "10001"));
        assertTrue(FloatPrefs.putSecretQt(c, "u1", "token"));
        assertEquals("10001 token", FloatPrefs.getSecretQid(c, "u1") + " " + FloatPrefs.getSecretQt(c, "u1"));
        assertEquals("", FloatPrefs.getSecretQid(c, "u2"));
        // The defaults are the plaintext values, so if the key were absent the stored string would
        // be the plaintext and the assertion below would fail.
        String qidAtRest = stored.getString("u1qid_secret_floatsdk", "10001");
        String qtAtRest = stored.getString("u1qt_secret_floatsdk", "token");
        assertFalse(qidAtRest.isEmpty() || qidAtRest.contains("10001") || qtAtRest.isEmpty() || qtAtRest.contains("token"));

        FloatPrefs.putSecretQt(c, "u3", "");
        // A null default makes a missing key fail here, so an empty qt is stored as an empty
        // string.
        assertEquals("", stored.getString("u3qt_secret_floatsdk", null));
        assertEquals("", FloatPrefs.getShowFlag(c));
        assertEquals(":", FloatPrefs.getHiddenGames(c));
        assertTrue(FloatPrefs.getBooleanFlag(c, "forum"));
    }
}
