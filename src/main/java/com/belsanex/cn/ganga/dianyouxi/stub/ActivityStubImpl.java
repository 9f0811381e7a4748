/*
 * Bridges the host activity's lifecycle to the DYOU SDK. onCreate stores the activity and starts
 * DYOUPlatform initialisation with a DyouInitCallback, which later calls back into this object
 * through hasInitListenerClass and the activity field. Pause, resume, restart and stop are
 * forwarded to DYOUSDK, onDestroy shuts the SDK down and kills the process, and the remaining
 * callbacks do nothing.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import com.fentato.sdk.DYOUSDK;
import com.fentato.sdk.log.Log;
import com.fentato.sdk.platform.DYOUPlatform;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;

import java.util.List;

public final class ActivityStubImpl implements IActivityStub {

	/**
	 * This is the class name that hasInitListenerClass tries to load, converted to a string with
	 * IUtils.bytesToString each time it is used.
	 */
	private static final byte[] initListenerClassName = new byte[] { 99, 111, 109, 46, 98, 101, 108, 115, 97, 110,
			101, 120, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105,
			115, 116, 101, 110, 101, 114 };

	/**
	 * Returns true only when the activity's class loader loads that class. Any exception during
	 * loading is logged as a warning and yields false. The method is static but is called through
	 * an instance in DyouInitCallback.
	 */
	static boolean hasInitListenerClass(Activity activity) {
		try {
			ClassLoader cl = activity.getClassLoader();
			Class<?> clazz = cl.loadClass(IUtils.bytesToString(initListenerClassName));
			if (clazz != null) {
				return true;
			}
		} catch (Exception e) {
			Log.w("dianyouxi", new StringBuilder(IUtils.bytesToString(initListenerClassName)).append(" not found")
					.toString());
		}
		return false;
	}

	/**
	 * Set in onCreate and read by DyouInitCallback through owner.activity; it stays null until
	 * onCreate has run.
	 */
	public Activity activity;

	@Override
	public final void applicationDestroy(Activity activity) {

	}

	@Override
	public final void applicationInit(Activity activity) {
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public final void onCreate(Activity activity) {
		this.activity = activity;
		// The callback receives this stub and the activity so that init results can be routed to
		// the game's init listener and login users can be built with this activity.
		DYOUPlatform.getInstance().init(activity, new DyouInitCallback(this, activity));
	}

	@Override
	public final void onDestroy(Activity activity) {
		DYOUSDK.getInstance().onDestroy();
		// The whole process ends right after the SDK cleanup, so anything the host expects to run
		// later in its teardown never runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public final void onNewIntent(Intent intent) {
	}

	@Override
	public final void onPause(Activity activity) {
		DYOUSDK.getInstance().onPause();

	}

	@Override
	public final void onRestart(Activity activity) {
		DYOUSDK.getInstance().onRestart();

	}

	@Override
	public final void onResume(Activity activity) {
		DYOUSDK.getInstance().onResume();

	}

	@Override
	public final void onStop(Activity activity) {
		ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		String packageName = activity.getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
		if (procInfos != null) {
			// The loop only decides whether to stop scanning early and changes no state, so
			// DYOUSDK.onStop below is called whatever the scan finds.
			for (RunningAppProcessInfo runningAppProcessInfo : procInfos) {
				if (runningAppProcessInfo.processName.equals(packageName)) {
					if (runningAppProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						break;
					}
				}
			}
		}
		DYOUSDK.getInstance().onStop();
	}

}
