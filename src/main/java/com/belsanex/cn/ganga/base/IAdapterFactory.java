package com.belsanex.cn.ganga.base;

/**
 * The channel's parts, loaded by name by SFOnlineHelper.
 */
public interface IAdapterFactory {
	IActivityStub activityStub();

	ICharger charger();

	IExiter exiter();

	IExtend extend();

	IUserManager userManager();
}
