package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte buffer.
 */
public class IPW extends ByteArrayOutputStream {
}
