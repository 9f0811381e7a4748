package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class ISFOnlineUserHoloder {

	/**
	 * Channel id and product code come from the app's manifest meta-data (DYOUCHANNELID,
	 * DYOUGAMEID); the channel user id is the user id.
	 */
	public static SFOnlineUser createUser(Activity activity, String id, String name, String token) {
		Bundle metaData = null;
		try {
			metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String channelId = metaData == null ? null : metaData.getString("DYOUCHANNELID");
		String productCode = metaData == null ? null : metaData.getString("DYOUGAMEID");
		return new SFOnlineUser(id, channelId, id, name, productCode, token);
	}
}
