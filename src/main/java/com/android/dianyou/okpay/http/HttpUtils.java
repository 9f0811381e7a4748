/*
 * Sends blocking GET or form POST requests through HttpURLConnection with 10-second connect and
 * read timeouts, and readResponse decodes the body as UTF-8. Any exception is logged and turned
 * into null, while a response without a body gives "", so callers can tell a failed request from
 * an empty reply. Each connection is disconnected in finally, whichever way the call ends.
 */
package com.android.dianyou.okpay.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 网络请求. 返回应答内容(非200时为错误内容), 请求失败时返回null
 */
public class HttpUtils {
	private static final String TAG = "HttpUtils";
	/**
	 * In milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 10 * 1000;

	/**
	 * GET请求
	 */
	public static String sendGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			return readResponse(conn);
		} catch (Exception e) {
			Log.i(TAG, "GET " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * POST表单, 参数值做URL编码
	 */
	public static String sendPostUTF8(String url, Map<String, String> params) {
		// Defaults to URL-encoding the values; the keys are never encoded.
		return sendPostUTF8(url, params, true);
	}

	/**
	 * POST表单(UTF-8)
	 * @param encode 参数值是否做URL编码, false时原样发送
	 */
	public static String sendPostUTF8(String url, Map<String, String> params, boolean encode) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// '&' goes only between pairs, so {a=1, b=2} becomes "a=1&b=2", and a null or
					// empty map sends an empty body.
					if (body.length() > 0) {
						body.append('&');
					}
					// String.valueOf turns a null value into the text "null"; with encoding on, "a
					// b" is sent as "a+b".
					String value = String.valueOf(entry.getValue());
					body.append(entry.getKey()).append('=')
							.append(encode ? URLEncoder.encode(value, "UTF-8") : value);
				}
			}
			byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			// The body is built before the connection, so its exact length is known and is sent as
			// the fixed content length.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(data);
				out.flush();
			} finally {
				out.close();
			}
			return readResponse(conn);
		} catch (Exception e) {
			Log.i(TAG, "POST " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 读应答内容(UTF-8), 非200时读错误内容
	 */
	private static String readResponse(HttpURLConnection conn) throws Exception {
		int code = conn.getResponseCode();
		// Any status below 400, not only 200, reads the normal stream, and 400 or above reads the
		// error stream.
		InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST
				? conn.getInputStream() : conn.getErrorStream();
		// getErrorStream can return null when the server sent no body, which gives "".
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The data is copied in 4096-byte chunks and decoded once at the end, so a multi-byte
			// character split across two chunks still decodes intact.
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
