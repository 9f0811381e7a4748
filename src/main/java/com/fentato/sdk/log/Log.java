/*
 * Thin wrappers over android.util.Log error and warning output.
 */
package com.fentato.sdk.log;

public final class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, msg);
	}
}
