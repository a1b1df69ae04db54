package com.cs.statisticssdk.http.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.util.Log;

import com.cs.statisticssdk.constants.Constants;
import com.cs.statisticssdk.http.httplibrary.RequestParams;
import com.cs.statisticssdk.http.utils.SharedPreferenceUtil;

/**
 * <p>
 * Sends each report as one request to Constants.URL. The requests go out off the main thread,
 * one at a time in the order they are made (so a login reaches the server before the logout
 * that follows it); each is logged when Constants.DEBUG is set. The server answers in JSON; a
 * login's answer carries the session id ("session_id").
 * </p>
 */
public class JHttpClient {

	private static final String TAG = "JHttpClient";
	/**
	 * In milliseconds, applied to connect and to each read, so a stalled request can take well
	 * over 15 s to fail.
	 */
	private static final int TIMEOUT = 15000;
	/**
	 * One worker thread keeps requests strictly in submission order; a slow request delays every
	 * report queued after it.
	 */
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * Sends the fields as the query of a GET.
	 */
	public static void get(final RequestParams params) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				// params.toString() is already encoded; empty params give a URL that ends in "?".
				request(Constants.URL + "?" + params, null);
			}
		});
	}

	/**
	 * Sends the fields as a form POST and keeps the session id of the answer as
	 * login_session_id, which the logout report sends back.
	 */
	public static void post(final Context context, final RequestParams params) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				// Null when the request failed or the server did not answer 200; the stored
				// session id is then left as it was.
				String answer = request(Constants.URL, params.toString());
				if (answer == null) {
					return;
				}
				try {
					// optString gives "" when session_id is absent, so such an answer keeps the
					// previous session id.
					String sessionId = new JSONObject(answer).optString("session_id");
					if (sessionId.length() > 0) {
						SharedPreferenceUtil.setPreference(context, "login_session_id", sessionId);
					}
				} catch (JSONException e) {
					if (Constants.DEBUG) {
						Log.e(TAG, "bad answer: " + answer, e);
					}
				}
			}
		});
	}

	/**
	 * One request, a POST of the form when there is one; the answer's body when the server
	 * took the request (200), null otherwise.
	 */
	private static String request(String url, String form) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			// Whether a form is given decides the method: without one the request is a GET with no
			// body.
			if (form != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				// The body must be written and closed before getResponseCode, which sends the
				// request.
				out.close();
			}
			int code = connection.getResponseCode();
			// Any code but 200, other 2xx included, counts as failure, and its body is not read.
			String answer = code == HttpURLConnection.HTTP_OK ? read(connection.getInputStream()) : null;
			if (Constants.DEBUG) {
				Log.d(TAG, url + (form != null ? " POST " + form : "") + " -> " + code + " " + answer);
			}
			return answer;
		} catch (IOException e) {
			if (Constants.DEBUG) {
				Log.e(TAG, url + " failed", e);
			}
			return null;
		} finally {
			// Runs on every path, including failures, so each request releases its connection.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
