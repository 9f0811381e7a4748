/*
 * Callbacks through which a sign-out result reaches its host; LogoutActivity implements them.
 */
package com.android.dianyou.okpay.logout;

public interface LogoutListeners {
	public void logoutClean();
	public void logoutSuccess();
}
