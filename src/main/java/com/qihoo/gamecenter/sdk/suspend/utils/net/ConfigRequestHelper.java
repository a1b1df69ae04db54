/*
 * Runs one HTTP GET off the main thread and hands the result to a ConfigRequestTask on the main
 * thread. doInBackground joins the params into a URL-encoded query, reads the HTTP status and, for
 * a 200, parses the body as a JSON object to take errno and errmsg. Any exception on the way
 * becomes ERROR_NO_ANSWER with the exception's text as the message. onPostExecute then passes the
 * filled ConfigResponse to the task's onFinish, so the task never sees a half-filled response.
 */
package com.qihoo.gamecenter.sdk.suspend.utils.net;

import android.os.AsyncTask;

import com.qihoo.gamecenter.sdk.suspend.utils.SdkLogger;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * <p>Description: 异步GET请求 url?params，结果交给ConfigRequestTask</p>
 */
public class ConfigRequestHelper extends AsyncTask<Void, Void, ConfigResponse> {
    private static final String TAG = "ConfigRequestHelper";
    /** No answer could be read: the server was not reached, or its body was not JSON. */
    public static final int ERROR_NO_ANSWER = -1;
    private static final int TIMEOUT = 15 * 1000;

    private String url;
    private Map<String, String> params;
    private ConfigRequestTask task;

    public ConfigRequestHelper(String url, Map<String, String> params, ConfigRequestTask task) {
        this.url = url;
        this.params = params;
        this.task = task;
    }

    @Override
    protected ConfigResponse doInBackground(Void... voids) {
        ConfigResponse response = new ConfigResponse();
        HttpURLConnection conn = null;
        try {
            StringBuilder query = new StringBuilder();
            // Pairs follow the map's own iteration order and are joined by &, each key and value
            // encoded as UTF-8 form data, so {a: "x y"} gives a=x+y; an empty map leaves the URL
            // ending in a bare "?".
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            response.responseCode = conn.getResponseCode();
            // A non-200 status is used directly as errorCode, so a 404 gives errorCode 404 and
            // content stays null.
            if (response.responseCode != HttpURLConnection.HTTP_OK) {
                response.errorCode = response.responseCode;
                response.errorMessage = conn.getResponseMessage();
            } else {
                try (InputStream in = conn.getInputStream()) {
                    // content is set before parsing, so a body that is not a JSON object still
                    // reaches the task as content while the parse failure below turns errorCode
                    // into ERROR_NO_ANSWER.
                    response.content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject answer = new JSONObject(response.content);
                // A 200 answer without an errno field still counts as a failure, because optInt
                // falls back to ERROR_NO_ANSWER rather than 0.
                response.errorCode = answer.optInt("errno", ERROR_NO_ANSWER);
                response.errorMessage = answer.optString("errmsg");
            }
        } catch (Exception e) {
            SdkLogger.logError(TAG, e);
            response.errorCode = ERROR_NO_ANSWER;
            response.errorMessage = e.toString();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return response;
    }

    @Override
    protected void onPostExecute(ConfigResponse response) {
        // Runs on the main thread after doInBackground returns, so onFinish may touch views.
        task.onFinish(response);
    }
}
