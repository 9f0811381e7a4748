/*
 * Loads one application-wide GameConfig from a bundled resource. readConfigStream copies the
 * resource named by ResourceNames.resourceFileName, under IR.Base(), into an IPW buffer.
 * getInstance then decodes those bytes with IBH.decodeXorVB1 and key 7, checks that the first
 * 32-bit integer equals a fixed marker, and keeps the string read after it as payNotifyUrl.
 */
package com.belsanex.cn.ganga.dianyouxi.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class GameConfig {
	public String payNotifyUrl;

	private static GameConfig instance;

	/**
	 * 获取配置实例<br>
	 * 获取的配置是单例的，整个应用范围都是同一份配置，因此返回同一个实例
	 * 
	 * @return 配置实例
	 */
	public static GameConfig getInstance() {
		// The instance is assigned before the resource is read, so after any failure a non-null
		// config with a null payNotifyUrl is cached and later calls never retry the load.
		if (instance == null) {
			try {
				instance = new GameConfig();
				IPW pw = readConfigStream();
				byte[] bb = IBH.decodeXorVB1(pw.toByteArray(), 7);
				IPR pr = new IPR(bb);
				if (pr.readI32() != -1995896575) {
					throw new Exception();
				}
				instance.payNotifyUrl = pr.readUTF8AsStringWithLength(2);
			} catch (Throwable t) {
				new Exception("don't find the necessary configuration file").printStackTrace();
			}
		}
		return instance;

	}

	private static IPW readConfigStream() {
		InputStream is = null;
		IPW pw;
		try {
			is = GameConfig.class.getResourceAsStream(IR.Base() + new String(ResourceNames.resourceFileName));

			pw = new IPW();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer, 0, buffer.length)) >= 0) {
				pw.write(buffer, 0, len);
			}
		} catch (Throwable t) {
			// A missing resource leaves is null and makes read throw. Returning null here makes
			// getInstance throw on toByteArray and end up in its catch block.
			pw = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable t) {
				}
			}
		}

		return pw;
	}
}
