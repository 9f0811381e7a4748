/*
 * On creation, after the parent's own setup, looks up this package's application info with
 * meta-data and reads three string entries from it.
 */
package com.fentato.sdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.dianyou.okpay.utils.DyApplication;

public class ProxyApplication extends DyApplication{

  @Override
  public void onCreate() {
    super.onCreate();
    setHende();
  }
  public void setHende() {
    try {
      ApplicationInfo info = getApplicationContext().getPackageManager()
          .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      // The meta-data values are read but not kept.
      info.metaData.getString("DYOUCHANNELID ");
      info.metaData.getString("DYOUCPID");
      info.metaData.getString("DYOUGAMEID");
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package name is only printed, so startup continues.
      e.printStackTrace();
    }
  }
}
