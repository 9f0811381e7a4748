package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 客服QQ信息
 */
public class InItQQModel implements Serializable {

	private StateBean state;
	private DataBean data;

	public StateBean getState() {
		return state;
	}

	public void setState(StateBean state) {
		this.state = state;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class StateBean implements Serializable {

		private String code;
		private String msg;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
	}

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
