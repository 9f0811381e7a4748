/*
 * Immutable user record; every field is set once in the constructor and only read through getters.
 */
package com.belsanex.cn.ganga.helper;

/**
 * The logged-in user as the game receives it.
 */
public class SFOnlineUser {
	private final String id;
	private final String channelId;
	/**
	 * ISFOnlineUserHoloder.createUser passes the user id here as well, so for users it makes this
	 * equals getId.
	 */
	private final String channelUserId;
	private final String userName;
	private final String productCode;
	private final String token;

	public SFOnlineUser(String id, String channelId, String channelUserId, String userName, String productCode,
			String token) {
		this.id = id;
		this.channelId = channelId;
		this.channelUserId = channelUserId;
		this.userName = userName;
		this.productCode = productCode;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getUserName() {
		return userName;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getToken() {
		return token;
	}
}
