/*
 * Pairs the request state with support QQ data. Inside this file the nested StateBean and DataBean
 * hide the package types of the same names.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 客服QQ信息
 */
public class InItQQModel implements Serializable {

	/**
	 * The nested StateBean only extends the package StateBean, so it has the same code and msg.
	 */
	private StateBean state;
	/**
	 * This is the nested QQ DataBean below, not the account DataBean of this package.
	 */
	private DataBean data;

	public void setState(StateBean state) {
		this.state = state;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * 请求状态, 与其他应答相同
	 */
	public static class StateBean extends com.android.dianyou.okpay.model.StateBean {
	}

	/**
	 * Holds QQ and showQQ as plain strings with no format checks.
	 */
	public static class DataBean implements Serializable {

		private String QQ;
		private String showQQ;

		public String getQQ() {
			return QQ;
		}

		public void setQQ(String QQ) {
			this.QQ = QQ;
		}

		public String getShowQQ() {
			return showQQ;
		}

		public void setShowQQ(String showQQ) {
			this.showQQ = showQQ;
		}
	}
}
