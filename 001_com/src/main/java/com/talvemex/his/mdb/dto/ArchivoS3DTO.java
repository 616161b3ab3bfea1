/*
 * Pairs an object name with an uploaded MultipartFile, kept by reference, for storage code to read
 * from.
 */
package com.talvemex.his.mdb.dto;

import org.springframework.web.multipart.MultipartFile;

public class ArchivoS3DTO {
	private String objectName;
	private MultipartFile stream;
	
	public String getObjectName() {
		return objectName;
	}
	
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	
	public MultipartFile getStream() {
		return stream;
	}
	
	public void setStream(MultipartFile stream) {
		this.stream = stream;
	}
}
