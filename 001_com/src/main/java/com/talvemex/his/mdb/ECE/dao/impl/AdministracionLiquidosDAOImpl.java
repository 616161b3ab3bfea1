/*
 * Builds a SQL query for one patient's fluid-control form records over a single day or a day
 * range, and hands the finished string to the MyBatis mapper, which runs it and returns
 * AdminLiquidosDTO rows. The date filter depends on the DTO: with no end date it matches one day,
 * otherwise an inclusive range. Cancelled records are left out.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.AdministracionLiquidosDAO;
import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.AdministracionLiquidosDaoMybatis;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("administracionLiquidosDAO")
public class AdministracionLiquidosDAOImpl implements AdministracionLiquidosDAO {

    @Autowired
    AdministracionLiquidosDaoMybatis administracionLiquidosDaoMybatis;

    @SuppressWarnings("unused")
    private String tipoEvento(int tipoEventoId) throws RuntimeException {
	if (tipoEventoId == 6)
	    return "FROM hsp_prescripciones_tomas tomas ";
	else if (tipoEventoId == 3)
	    return "FROM urg_prescripciones_tomas tomas ";
	throw new RuntimeException("Tipo de evento no soportado.");
    }

    @Override
    public List<AdminLiquidosDTO> listarHistoriaClinicaHistorico(AdminLiquidosDTO dto, int pacienteId) {
	// The pattern keeps only the day, so the time part of the DTO's dates never reaches the SQL.
	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

	// Only rows with no cancellation reason are returned, filtered by the event's patient id.
	String QRY = "SELECT " +
		"   fadm.formato_id AS formatoId, " +
		"   fadm.evento_id AS noEvento, " +
		"   fadm.hospital_id AS hospitalId, " +
		"   fadm.paciente_id AS pacienteId, " +
		"   fadm.episodio_id AS episodioId, " +
		"   fadm.datos AS datos, " +
		"   fadm.firma AS firma, " +
		" 	fadm.condiciones AS condiciones, " +
		" 	fadm.motivo_anulacion_id AS motivoAnulacionId, " +
		" 	fadm.nota_aclaratoria AS notaAclaratoria, " +
		" 	fadm.ts_creacion AS tsCreacion, " +
		" 	fadm.us_creacion AS usCreacion, " +
		" 	fadm.ts_eliminacion AS tsEliminacion, " +
		" 	fadm.us_eliminacion AS usEliminacion, " +
		" 	fadm.formato_estatus_id AS formatoEstatusId " +
		"FROM form_control_liquidos fadm " +
		"  WHERE fadm.paciente_id = " + pacienteId
		+ " AND fadm.motivo_anulacion_id IS NULL";
	// With no end date, only rows created on the start day match. fechaInicio is read in both
	// branches, so it must be set.
	if (dto.getFechaFin() == null)
	{
	    QRY += " AND DATE(fadm.ts_creacion) = DATE('" + df.format(dto.getFechaInicio()) + "')";
	}
	else {
	    // The lower bound compares the timestamp with midnight of the start day, and the upper
	    // bound compares calendar days, so the whole start day and the whole end day are both
	    // included.
	    QRY += " AND fadm.ts_creacion >= '" + df.format(dto.getFechaInicio()) + "' "
			+ "AND DATE(fadm.ts_creacion) <= DATE('" + df.format(dto.getFechaFin()) + "')";
	}
	QRY += "ORDER BY fadm.ts_creacion ASC ";

	List<AdminLiquidosDTO> valor = administracionLiquidosDaoMybatis.listarHistoriaClinicaHistorico(QRY);
	return valor;
    }
}
