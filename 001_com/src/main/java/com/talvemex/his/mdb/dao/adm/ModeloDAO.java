/*
 * Declares lookups of agenda models by id or by actor, plus a named-parameter SQL count query.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.util.List;

public interface ModeloDAO {
	
	//Obtener Modelo x ID
	public AdmAgendaModeloDTO obtenerModeloId(Integer modeloId);
	//Obtener el modelo por actor
	public List<ModeloDTO> obtenerModeloByActor(ModeloDTO modelo);
	/**
	 * Counts the slot rows of model :pModelo whose ESTATUS is 0, returned in the column cupoExtra.
	 */
	public static final String QRY_CUPOS_CUENTA = "SELECT count(cupo.ESTATUS) as cupoExtra FROM adm_agenda_cupos cupo WHERE cupo.AGENDA_MODELO_ID = :pModelo AND cupo.ESTATUS = 0";
}
