/*
 * Holds a patient id and a document type id as Integers.
 */
package com.talvemex.his.mdb.dto;

public class ArchivoAlfresco {

	private Integer idPaciente;
	private Integer idTipoDocumento;
}
