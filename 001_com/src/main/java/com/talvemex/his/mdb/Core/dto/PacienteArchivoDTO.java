/*
 * Bean pairing a bucket name with a file name, both Strings that are null until set and never
 * checked.
 */
package com.talvemex.his.mdb.Core.dto;

public class PacienteArchivoDTO {

	private String bucketName;
	private String fileName;

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
