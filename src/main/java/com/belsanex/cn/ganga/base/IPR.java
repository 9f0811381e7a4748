package com.belsanex.cn.ganga.base;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads big-endian values from a byte array.
 */
public class IPR {
	private final DataInputStream in;

	public IPR(byte[] bytes) {
		in = new DataInputStream(new ByteArrayInputStream(bytes));
	}

	public int readI32() throws IOException {
		return in.readInt();
	}

	/**
	 * Reads a length of lengthBytes bytes, then that many bytes of UTF-8 text.
	 */
	public String readUTF8AsStringWithLength(int lengthBytes) throws IOException {
		int length = 0;
		for (int i = 0; i < lengthBytes; i++) {
			length = (length << 8) | in.readUnsignedByte();
		}
		byte[] text = new byte[length];
		in.readFully(text);
		return new String(text, "UTF-8");
	}
}
