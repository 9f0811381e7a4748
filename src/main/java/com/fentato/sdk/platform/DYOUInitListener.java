package com.fentato.sdk.platform;

import com.fentato.sdk.verify.UToken;

import java.util.List;

/**
 * Every platform result reaches the game through this listener, on the main thread.
 */
public interface DYOUInitListener {
	void onInitResult(int code, String msg);

	void onLoginResult(int code, UToken token);

	void onLogout();

	void onPayResult(int code, String msg);

	void onProductQueryResult(List list);

	void onSwitchAccount(UToken token);
}
