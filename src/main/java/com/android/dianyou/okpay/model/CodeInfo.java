/*
 * Serializable pair of a send-code data bean and a state bean. Equality is by value over both
 * fields, with two nulls counting as equal.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

public class CodeInfo  implements Serializable{

	private SendCodeBean dataBean;
	private StateBean sBean;
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the usual 31-multiplier scheme with null hashing as 0; for example, both fields
		// null gives 31*(31*1+0)+0 = 961, so equal objects hash alike as equals requires.
		result = prime * result + ((dataBean == null) ? 0 : dataBean.hashCode());
		result = prime * result + ((sBean == null) ? 0 : sBean.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a CodeInfo.
		if (getClass() != obj.getClass())
			return false;
		CodeInfo other = (CodeInfo) obj;
		if (dataBean == null) {
			if (other.dataBean != null)
				return false;
		} else if (!dataBean.equals(other.dataBean))
			return false;
		if (sBean == null) {
			if (other.sBean != null)
				return false;
		} else if (!sBean.equals(other.sBean))
			return false;
		return true;
	}
	public SendCodeBean getDataBean() {
		return dataBean;
	}
	public void setDataBean(SendCodeBean dataBean) {
		this.dataBean = dataBean;
	}
	public StateBean getsBean() {
		return sBean;
	}
	public void setsBean(StateBean sBean) {
		this.sBean = sBean;
	}

	
	
	
	
}
