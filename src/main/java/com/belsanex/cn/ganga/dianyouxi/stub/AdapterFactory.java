/*
 * Hands out this channel's adapter objects. Each one is created on first request and the same
 * instance is returned after that. State kept inside an adapter, such as ChargerImpl's context, is
 * therefore shared by every caller of one factory.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

public class AdapterFactory implements IAdapterFactory {

	/**
	 * All five fields start null. The lazy checks are not synchronized, so one instance per
	 * factory is guaranteed only when calls come from a single thread.
	 */
	private ActivityStubImpl activityStubImpl;
	private ChargerImpl chargerImpl;
	private ExiterImpl exiterImpl;
	private ExtendImpl extend;
	private UserManagerImpl userManagerImpl;

	@Override
	public IActivityStub activityStub() {
		if (activityStubImpl == null) {
			activityStubImpl = new ActivityStubImpl();
		}
		return activityStubImpl;
	}

	@Override
	public ICharger charger() {
		if (chargerImpl == null) {
			chargerImpl = new ChargerImpl();
		}
		return chargerImpl;
	}

	@Override
	public IExiter exiter() {
		if (exiterImpl == null) {
			exiterImpl = new ExiterImpl();
		}
		return exiterImpl;
	}

	@Override
	public IExtend extend() {
		if (extend == null) {
			extend = new ExtendImpl();
		}
		return extend;
	}

	@Override
	public IUserManager userManager() {
		if (userManagerImpl == null) {
			userManagerImpl = new UserManagerImpl();
		}
		return userManagerImpl;
	}

}
