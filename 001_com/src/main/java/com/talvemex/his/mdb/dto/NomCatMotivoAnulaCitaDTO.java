/*
 * Groups private fields for one catalog row: ids, texts, flags, registration data and a set of
 * CexMotivoAnulacionDTO.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class NomCatMotivoAnulaCitaDTO {

	private Integer motivoAnulaId;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer indicaDefault;
	private Integer status;
	private String usuarioRegistra;
	private Date fechaRegistro;
	private Integer idiomaAppId;
	/**
	 * Created empty at construction, so it is never null.
	 */
	private Set<CexMotivoAnulacionDTO> cexMotivoAnulacions = new HashSet<CexMotivoAnulacionDTO>(0);
}
