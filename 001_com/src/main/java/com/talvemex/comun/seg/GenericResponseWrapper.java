/*
 * Wraps a servlet response so that body bytes land in an in-memory buffer instead of going to the
 * client. getData hands that buffer back after closing the writer. Content type and length are
 * kept locally and also forwarded to the wrapped response.
 */
package com.talvemex.comun.seg;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class GenericResponseWrapper  extends HttpServletResponseWrapper {
 
	   /**
	    * Both the writer and the stream returned by getOutputStream are built on this one buffer,
	    * so output from either ends up in getData.
	    */
	   private ByteArrayOutputStream output;  
	   private FilterServletOutputStream filterStream;
	   private PrintWriter printWriter;
	   private int contentLength;
	   private String contentType;

	   public GenericResponseWrapper (HttpServletResponse response) {
	    super(response);
	    output = new ByteArrayOutputStream();
	    filterStream = new FilterServletOutputStream(output);
	    printWriter = new PrintWriter(output, true);
	   }

	   public byte[] getData() {
	       // Closing flushes any pending writer text into output first. After that the writer
	       // accepts nothing, so call this only once writing is finished.
	       printWriter.close();
	       return output.toByteArray();
	   }

	   public ServletOutputStream getOutputStream() {
	       return filterStream;
	   }

	   public PrintWriter getWriter() {
	       return printWriter;
	   }

	   /**
	    * Returns 0 until setContentLength is called.
	    */
	   public int getContentLength() {
	       return contentLength;
	   }
	   public void setContentLength(int contentLength) {
	       this.contentLength = contentLength;
	       super.setContentLength(contentLength);
	   }

	   public String getContentType() {
	       return contentType;
	   }

	   public void setContentType(String contentType) {
	       this.contentType = contentType;
	       super.setContentType(contentType);
	   }
}
