/*
 * Holds one process-wide record of the current role, shared by the payment, role-data and logout
 * paths. getInfo creates it with placeholder values on first use. setInfo fills it from a JSON
 * string, setRoleData fills it from separate arguments, and readers get the strings exactly as
 * stored. Every static entry point creates the record if it is missing, so they can be called in
 * any order.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfoSF {
	/**
	 * These placeholder defaults are what the platform receives until the game supplies real data;
	 * the partyName default tells developers to check the setData interface.
	 */
	private String roleId="0";
	private String roleName="001";
	private String roleLevel="0";
	private String zoneId="0";
	private String zoneName="001";
	private String Balance="0";
	private String partyName="test_请检查setData接口";
	private String vip="0";	
	/**
	 * Both times default to seconds since the epoch at the moment the record is created, stored as
	 * strings. ExtendImpl parses them with Long.valueOf, so replacements must be decimal digits.
	 */
	private String CTime = String.valueOf(System.currentTimeMillis() / 1000);
	private String LTime = String.valueOf(System.currentTimeMillis() / 1000);
	
	/**
	 * Created lazily by whichever static method runs first; access to it is not synchronized.
	 */
	private static GameInfoSF gi = null;
	
	private GameInfoSF() {

	}


	public static GameInfoSF getInfo() {
		if(gi==null){
			gi = new GameInfoSF();
		}
		return gi;
	}
	/**
	 * data must be a String holding a JSON object. Only keys present overwrite fields; roleCTime
	 * maps to CTime and roleLevelMTime to LTime. Malformed JSON is logged and changes nothing. A
	 * non-String argument throws ClassCastException, which is not caught here.
	 */
	public static void setInfo(Object data) {
		if(gi==null){
			gi = new GameInfoSF();
		}
		try {
			JSONObject jsonObj = new JSONObject((String)data);
			if(jsonObj.has("roleId")){
				gi.setRoleId(jsonObj.getString("roleId"));
			}
			if(jsonObj.has("roleName")){
				gi.setRoleName(jsonObj.getString("roleName"));
			}
			if(jsonObj.has("roleLevel")){
				gi.setRoleLevel(jsonObj.getString("roleLevel"));
			}
			if(jsonObj.has("zoneId")){
				gi.setZoneId(jsonObj.getString("zoneId"));
			}
			if(jsonObj.has("zoneName")){
				gi.setZoneName(jsonObj.getString("zoneName"));
			}
			if(jsonObj.has("roleCTime")){
				gi.setCTime(jsonObj.getString("roleCTime"));
			}
			if(jsonObj.has("roleLevelMTime")){
				gi.setLTime(jsonObj.getString("roleLevelMTime"));
			}
			if(jsonObj.has("vip")){
				gi.setVip(jsonObj.getString("vip"));
			}
			if(jsonObj.has("balance")){
				gi.setBalance(jsonObj.getString("balance"));
			}
			if(jsonObj.has("partyName")){
				gi.setPartyName(jsonObj.getString("partyName"));
			}

		} catch (JSONException e) {
			Log.e("sfwarning","gameInfo_error");
			e.printStackTrace();
		}

	}
	

	/**
	 * Overwrites only the role and zone fields. Balance, vip, both times and partyName keep their
	 * current values, and null arguments are stored as given.
	 */
	public static void setRoleData(Context context, String roleId,
			String roleName, String roleLevel, String zoneID, String zoneName) {
		if(gi==null){
			gi = new GameInfoSF();
		}
		gi.setRoleId(roleId);
		gi.setRoleName(roleName);
		gi.setRoleLevel(roleLevel);
		gi.setZoneId(zoneID);
		gi.setZoneName(zoneName);
		
	}


	public String getBalance() {
		return Balance;
	}

	public String getCTime() {
		return CTime;
	}

	public String getLTime() {
		return LTime;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getVip() {
		return vip;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setBalance(String balance) {
		Balance = balance;
	}

	public void setCTime(String cTime) {
		CTime = cTime;
	}

	public void setLTime(String lTime) {
		LTime = lTime;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}


	
}
