package com.belsanex.cn.ganga.base64;

public final class Base64 {
	/**
	 * URL-safe Base64 without padding or line breaks.
	 */
	public static String encodeBase64URLSafeString(byte[] bytes) {
		return android.util.Base64.encodeToString(bytes,
				android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
	}
}
