package com.fentato.sdk;

/**
 * A user plugin. isSupportMethod tells which of the calls it takes.
 */
public abstract class DYOUUserAdapter {
	public abstract boolean isSupportMethod(String method);

	public abstract void login();

	public abstract void switchLogin();

	public abstract void logout();

	public void submitExtraData(UserExtraData extraData) {
	}
}
