/*
 * Immutable login result that DYOUPlatform.parseLoginResult builds from the JSON fields userId,
 * loginName and token.
 */
package com.fentato.sdk.verify;

/**
 * A logged-in user as the platform reports it.
 */
public class UToken {
	private final int userID;
	/**
	 * Filled from loginName.
	 */
	private final String username;
	private final String token;

	public UToken(int userID, String username, String token) {
		this.userID = userID;
		this.username = username;
		this.token = token;
	}

	public int getUserID() {
		return userID;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}
}
