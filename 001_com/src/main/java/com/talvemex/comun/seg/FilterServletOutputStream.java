/*
 * Adapts a plain OutputStream to the ServletOutputStream type, so every byte written through the
 * servlet API goes straight into the wrapped stream.
 */
package com.talvemex.comun.seg;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

/**
 * A servlet output stream that writes into the given stream (GenericResponseWrapper's buffer).
 */
public class FilterServletOutputStream extends ServletOutputStream {

	private final OutputStream stream;

	public FilterServletOutputStream(OutputStream output) {
		stream = output;
	}

	@Override
	public void write(int b) throws IOException {
		stream.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		stream.write(b, off, len);
	}

	/**
	 * Always reports ready and ignores any write listener, because each write is handed on
	 * synchronously.
	 */
	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void setWriteListener(WriteListener writeListener) {
	}
}
