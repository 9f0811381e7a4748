/*
 * Mutable payment bean. Fields are set one by one and read back through the getters, with
 * getOrderID standing in for the extension.
 */
package com.fentato.sdk;

/**
 * One payment as the channel hands it to the pay plugin. The extension is the channel's order id.
 */
public class PayParams {
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Whole yuan, per getPrice's note; as an int it cannot hold a fraction of a yuan, unlike
	 * SFMoney's exact 1.5.
	 */
	private int price;
	private int buyNum;
	private int coinNum;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * Role level is an int here, while UserExtraData keeps it as a String.
	 */
	private int roleLevel;
	private String vip;
	private String payNotifyUrl;
	/**
	 * The channel's order id. getOrderID reads this same field, and there is no getExtension.
	 */
	private String extension;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	/** In yuan. */
	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Returns extension, so setExtension("A1") followed by getOrderID() gives back "A1".
	 */
	public String getOrderID() {
		return extension;
	}
}
