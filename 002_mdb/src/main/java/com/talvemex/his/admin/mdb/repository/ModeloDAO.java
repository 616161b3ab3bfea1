/*
 * Looks up agenda models by model id or by actor. QRY_CUPOS_CUENTA is implicitly static and final:
 * it counts the adm_agenda_cupos rows for the bound :pModelo whose ESTATUS is 0, and returns the
 * count as cupoExtra.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.util.List;

public interface ModeloDAO {

	// Query para revisar si exite cupos adicionales.
	String QRY_CUPOS_CUENTA = "SELECT count(cupo.ESTATUS) as cupoExtra FROM adm_agenda_cupos cupo WHERE cupo.AGENDA_MODELO_ID = :pModelo AND cupo.ESTATUS = 0";
	
	public AdmAgendaModeloDTO obtenerModeloId(Integer modeloId);

	List<ModeloDTO> obtenerModeloByActor(ModeloDTO modelo);
}
