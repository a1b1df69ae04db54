package com.cs.statisticssdk.http.httplibrary;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 * 上报参数: the fields of one report, kept in the order they are put and written as a
 * URL-encoded query (key=value&amp;key=value). A null value is left out, so the field is not
 * sent at all; the sign, which the statistics classes build by string concatenation, then holds
 * "null" for it.
 * </p>
 */
public class RequestParams {

	/**
	 * LinkedHashMap keeps the order of the first put, so the query lists fields as the report adds
	 * them; putting a key again replaces its value but keeps its place.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}

	/**
	 * The fields as a URL-encoded query in UTF-8, without the leading "?".
	 */
	@Override
	public String toString() {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// The '&' goes before every field but the first, so an empty map gives an empty query.
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(encode(entry.getKey())).append('=')
					.append(encode(entry.getValue()));
		}
		return query.toString();
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e); // every Java platform has UTF-8
		}
	}
}
