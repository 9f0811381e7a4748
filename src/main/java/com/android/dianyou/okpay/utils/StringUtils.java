/*
 * Input and validation helpers: a filter that strips spaces, a cursor kept at the end of the text,
 * checks for empty, minimum length and mobile numbers, an MD5 digest of a password and a
 * one-second guard against repeated clicks.
 */
package com.android.dianyou.okpay.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Pattern;

public class StringUtils {
	private static final int MIN_LENGTH = 4;// 账号密码最短长度
	private static final long CLICK_INTERVAL = 1000;// 连续点击的最短间隔
	/**
	 * 11 digits that start with 1 and then 3 to 9: "13812345678" matches, "12812345678" does not.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Static, so one timestamp is shared by every caller, and a click on one screen also blocks
	 * clicks on another for a second.
	 */
	private static long lastClickTime;

	/**
	 * 禁止输入空格
	 */
	public static void setEditTextInhibitInputSpace(EditText editText) {
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// Stays null while no space is seen, so input without spaces is accepted
				// unchanged.
				StringBuilder kept = null;
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					if (c == ' ') {
						if (kept == null) {
							// On the first space, it copies the characters before it and then
							// appends only the non-space characters after it, so "a b c" becomes
							// "abc"; only ' ' is removed, not tabs.
							kept = new StringBuilder(source.subSequence(start, i));
						}
					} else if (kept != null) {
						kept.append(c);
					}
				}
				return kept == null ? null : kept.toString();// null: 原样接受
			}
		};
		// Appends to the existing filters instead of replacing them, so a length limit set earlier
		// keeps working.
		InputFilter[] old = editText.getFilters();
		InputFilter[] filters = new InputFilter[old.length + 1];
		System.arraycopy(old, 0, filters, 0, old.length);
		filters[old.length] = filter;
		editText.setFilters(filters);
	}

	/**
	 * 光标放到文字末尾, 获得焦点时也是
	 */
	public static void setCursorToLast(final EditText editText) {
		editText.setSelection(editText.getText().length());
		// Replaces any focus listener the field already had.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editText.setSelection(editText.getText().length());
				}
			}
		});
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 长度是否够四位
	 */
	public static boolean isLength(String str) {
		// Null is false, "abc" is false and "abcd" is true.
		return str != null && str.length() >= MIN_LENGTH;
	}

	/**
	 * 防止连续点击: 距上次有效点击不到一秒时返回false
	 */
	public static boolean isFastClick() {
		// Returns true when the click is accepted; the first call is always accepted because
		// lastClickTime starts at 0.
		long now = System.currentTimeMillis();
		if (now - lastClickTime < CLICK_INTERVAL) {
			return false;
		}
		// Only accepted clicks move the timestamp, so taps at 0, 500 and 1000 ms give true, false
		// and true.
		lastClickTime = now;
		return true;
	}

	/**
	 * 密码MD5(小写)
	 */
	public static String PassMD5(String password) {
		// Delegates to Util.md5, which gives 32 lowercase hex characters.
		return Util.md5(password);
	}

	/**
	 * 手机号(11位)
	 */
	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}
}
