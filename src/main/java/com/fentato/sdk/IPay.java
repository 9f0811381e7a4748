package com.fentato.sdk;

/**
 * A pay plugin.
 */
public interface IPay {
	boolean isSupportMethod(String method);

	void pay(PayParams params);
}
