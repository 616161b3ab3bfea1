/*
 * Builds SELECT text over form_hoja_ingresos, filtered by either one event id or one patient id.
 * The finished string goes to a single mapper method that returns HojaIngresoDTO rows. Both
 * methods share that mapper call and differ only in the WHERE column and in the alias of
 * us_eliminacion.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.HojaIngresoDAO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaIngresoDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Reads admission-sheet rows of form_hoja_ingresos for one event or one patient, with the query built as text.
 */
@Repository("hojaIngresoDAO")
public class HojaIngresoDAOImpl implements HojaIngresoDAO {

	@Autowired
	HojaIngresoDAOMyBatis hojaIngresoDAOMyBatis;

	/**
	 * Returns every admission-sheet row of the dto's event. No status or deletion filter is
	 * applied, so rows with us_eliminacion set are included.
	 */
	@Override
	public List<HojaIngresoDTO> listarHojaIngreso(HojaIngresoDTO dto, int bandera) {
		// getEventoId() is converted through Long before it is placed in the text. A null id
		// throws NullPointerException, and a non-numeric one throws NumberFormatException, both
		// before any query runs.
		String query = "select fhi.formato_id as formatoId, "
				+ "fhi.evento_id as eventoId, "
				+ "fhi.hospital_id as hospitalId, "
				+ "fhi.paciente_id as pacienteId, "
				+ "fhi.episodio_id as episodioId, "
				+ "fhi.datos as datos, "
				+ "fhi.firma as firma, "
				+ "fhi.condiciones as condiciones, "
				+ "fhi.motivo_anulacion_id as motivoAnulacionId, "
				+ "fhi.nota_aclaratoria as notaAclaratoria, "
				+ "fhi.ts_creacion as tsCreacion, "
				+ "fhi.us_creacion as usCreacion, "
				+ "fhi.ts_eliminacion as tsEliminacion, "
				+ "fhi.us_eliminacion as usuarioAnulacion, "
				+ "fhi.formato_estatus_id as formatoEstatusId  "
				+ "from form_hoja_ingresos fhi  " + "where fhi.evento_id = " + Long.valueOf(dto.getEventoId().toString());

		return hojaIngresoDAOMyBatis.listarHojaIngreso(query);
	}

	@Override
	public List<HojaIngresoDTO> listarHojaIngresoHistorico(HojaIngresoDTO dto, int pacienteId) {
		// This query is selected by the patient id. Here us_eliminacion is aliased
		// usEliminacion, whereas listarHojaIngreso uses usuarioAnulacion, so a different DTO
		// property gets filled.
		String query = "select fhi.formato_id as formatoId, "
				+ "fhi.evento_id as eventoId, "
				+ "fhi.hospital_id as hospitalId, "
				+ "fhi.paciente_id as pacienteId, "
				+ "fhi.episodio_id as episodioId, "
				+ "fhi.datos as datos, fhi.firma as firma, "
				+ "fhi.condiciones as condiciones, "
				+ "fhi.motivo_anulacion_id as motivoAnulacionId, "
				+ "fhi.nota_aclaratoria as notaAclaratoria, "
				+ "fhi.ts_creacion as tsCreacion, "
				+ "fhi.us_creacion as usCreacion, "
				+ "fhi.ts_eliminacion as tsEliminacion, "
				+ "fhi.us_eliminacion as usEliminacion, "
				+ "fhi.formato_estatus_id as formatoEstatusId  "
				+ "from form_hoja_ingresos fhi  " + "where fhi.paciente_id = " + pacienteId;
		// Reuses the event query's mapper method. The mapper receives only text, so the WHERE
		// clause alone decides which rows come back.
		return hojaIngresoDAOMyBatis.listarHojaIngreso(query);
	}

}
