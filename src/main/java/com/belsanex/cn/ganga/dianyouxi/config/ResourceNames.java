/*
 * Holds resource and class names as byte arrays that callers turn into strings at run time.
 * GameConfig appends resourceFileName to IR.Base() to locate its configuration data.
 */
package com.belsanex.cn.ganga.dianyouxi.config;

/**
 * Contains only static data. The arrays are final references, but any caller can still change
 * their elements, and every consumer reads whatever bytes are there at that moment.
 */
public final class ResourceNames {

	// bytes to string: online_android_common_dianyouxi.data
	public final static byte[] resourceFileName = new byte[] { 111, 110, 108, 105, 110, 101, 95, 97, 110, 100, 114, 111,
			105, 100, 95, 99, 111, 109, 109, 111, 110, 95, 100, 105, 97, 110, 121, 111, 117, 120, 105, 46, 100, 97,
			116, 97 };

	// bytes to string:
	// com.belsanex.cn.ganga.dianyouxi.stub.AdapterFactory
	public final static byte[] adapterFactoryClassName = new byte[] { 99, 111, 109, 46, 98, 101, 108, 115, 97, 110,
			101, 120, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 100, 105, 97, 110, 121, 111, 117, 120, 105, 46, 115,
			116, 117, 98, 46, 65, 100, 97, 112, 116, 101, 114, 70, 97, 99, 116, 111, 114, 121 };

	// bytes to string:
	// com.belsanex.cn.ganga.dianyouxi.stub.InitListenerFactory
	public final static byte[] initListenerFactoryClassName = new byte[] { 99, 111, 109, 46, 98, 101, 108, 115, 97,
			110, 101, 120, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 100, 105, 97, 110, 121, 111, 117, 120, 105, 46,
			115, 116, 117, 98, 46, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114, 70, 97, 99, 116, 111, 114,
			121 };

	static {
		// bytes to string: sf_dianyouxi_name
		byte[] nameKey = new byte[] { 115, 102, 95, 100, 105, 97, 110, 121, 111, 117, 120, 105, 95, 110, 97, 109, 101 };
	}
}
