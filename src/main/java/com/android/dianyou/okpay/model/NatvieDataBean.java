/*
 * Serializable bean holding an mweb_url string and an order status, with a toString that prints
 * both.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

public class NatvieDataBean implements Serializable{

	private String mweb_url;
	private String status; //订单状态
	
	@Override
	public String toString() {
		// Null fields print as the text null.
		return "NatvieDataBean [mweb_url=" + mweb_url + ", status=" + status + "]";
	}
	public String getMweb_url() {
		return mweb_url;
	}
	public void setMweb_url(String mweb_url) {
		this.mweb_url = mweb_url;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
