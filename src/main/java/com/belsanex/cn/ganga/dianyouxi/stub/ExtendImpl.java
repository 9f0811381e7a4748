/*
 * Passes the game's role information to the DYOU platform. setRoleData and setData both update the
 * shared GameInfoSF, and setData then submits it as UserExtraData with a type chosen from the key.
 * dataSet records that setData has been called at least once, and ChargerImpl and UserManagerImpl
 * read it.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.content.Context;

import com.fentato.sdk.UserExtraData;
import com.fentato.sdk.platform.DYOUPlatform;
import com.belsanex.cn.ganga.base.IExtend;

public final class ExtendImpl
  implements IExtend
{
  public static boolean dataSet = false;

  /**
   * Numeric fields are parsed here, so a balance, creation time, level-up time or zone id that is
   * not a number makes this throw before anything is submitted.
   */
  public static void submitRoleData(int type, GameInfoSF gi)
  {
    UserExtraData extraData = new UserExtraData();
	extraData.setDataType(type);
    extraData.setMoneyNum(Integer.valueOf(gi.getBalance()));
    extraData.setRoleCreateTime(Long.valueOf(gi.getCTime()));
    extraData.setRoleID(gi.getRoleId());
    extraData.setRoleName(gi.getRoleName());
    extraData.setRoleLevel(gi.getRoleLevel());
    extraData.setRoleLevelUpTime(Long.valueOf(gi.getLTime()));
    extraData.setServerID(Integer.valueOf(gi.getZoneId()));
    extraData.setServerName(gi.getZoneName());
    DYOUPlatform.getInstance().submitExtraData(extraData);
  }

  @Override
  public final void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName)
  {
    GameInfoSF.setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
  }

  @Override
  public final void setData(Context context, String key, Object value)
  {
    dataSet = true;
    GameInfoSF.setInfo(value);
    GameInfoSF gi = GameInfoSF.getInfo();
    int type = 3;
    // Keys are compared ignoring case: createrole gives 2, levelup gives 4, selectServer gives 1,
    // and any other key, including enterServer, keeps 3.
    if (key.equalsIgnoreCase("createrole"))
      type = 2;
    else if (key.equalsIgnoreCase("levelup"))
      type = 4;
    else if (!key.equalsIgnoreCase("enterServer") &&key.equalsIgnoreCase("selectServer")) 
      type = 1;
    submitRoleData(type, gi);
  }
}
