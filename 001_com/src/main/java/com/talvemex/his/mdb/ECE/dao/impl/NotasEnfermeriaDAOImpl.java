/*
 * Builds SELECT statements for the form_notas_enfermeria and pac_evento tables as plain SQL
 * strings and hands each one to the injected NotasEnfermeriaDAOMyBatis mapper, which runs it and
 * maps each column alias onto a NotasEnfermeriaDTO field or map key. Spring injects the mapper
 * fields. Beyond them, the methods share no state: each call builds and sends its own query text,
 * so the aliases in each SELECT must match the DTO property names. Filter values are placed into
 * the SQL text itself, either quoted through literal or, for int parameters, appended as numbers.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.NotasEnfermeriaDAO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormSpppmsDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.NotasEnfermeriaDAOMyBatis;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("notasEnfermeriaDAO")
public class NotasEnfermeriaDAOImpl implements NotasEnfermeriaDAO{

	@Autowired
	NotasEnfermeriaDAOMyBatis notasEnfermeriaDAOMyBatis;
	@Autowired
	FormSpppmsDAOMybatis formSpppmsDAOMybatis;
	
	@Override
	public List<NotasEnfermeriaDTO> listarEditable(NotasEnfermeriaDTO notasEnfermeria, String pacienteId){
		// Keeps only rows for the DTO's pacienteId and formatoId that have no motivo_anulacion_id.
		// Both ids come from the DTO and pass through literal. A null id becomes "= NULL", which
		// matches no row in SQL, so the result is then an empty list.
		String QRY = "SELECT " +
		   "   fne.formato_id AS formatoId, " +
		   "   fne.evento_id AS noEvento, " +
		   "   fne.hospital_id AS hospitalId, " +
		   "   fne.paciente_id AS pacienteId, " +
		   "   fne.episodio_id AS episodioId, " +
		   "   fne.datos AS datos, " +
		   "   fne.firma AS firma, "+
		   " fne.condiciones AS condiciones, "+
		   " fne.motivo_anulacion_id AS motivoAnulacionId, "+
		   " fne.nota_aclaratoria AS notaAclaratoria, "+
		   " fne.ts_creacion AS tsCreacion, "+
		   " fne.us_creacion AS usCreacion, "+
		   " fne.ts_eliminacion AS tsEliminacion, "+
		   " fne.us_eliminacion AS usEliminacion, "+
		   " fne.formato_estatus_id AS formatoEstatusId"+
		   " FROM form_notas_enfermeria fne "+
		   "  WHERE fne.paciente_id = "+literal(notasEnfermeria.getPacienteId())+" AND fne.motivo_anulacion_id IS NULL AND fne.formato_id = "+ literal(notasEnfermeria.getFormatoId());
		return notasEnfermeriaDAOMyBatis.listarEditable(QRY);
	}

	// Renders a value as a single-quoted SQL literal, or NULL when absent
	private static String literal(Object valor){
		// A null value yields the bare keyword NULL with no quotes, so callers get a SQL null
		// rather than the text 'null'.
		if(valor == null){
			return "NULL";
		}
		// Backslashes and single quotes are doubled inside the quotes. For example, the value O'B
		// becomes 'O''B', and the number 7 becomes '7'.
		return "'" + String.valueOf(valor).replace("\\", "\\\\").replace("'", "''") + "'";
	}
	
	@Override
	public List<NotasEnfermeriaDTO> listarHistoriaClinicaHistorico(NotasEnfermeriaDTO notasEnfermeria, int pacienteId){
		// A new formatter is made on each call because SimpleDateFormat keeps mutable state and
		// this repository bean may be called from several threads.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Unlike listarEditable, this query also requires formato_estatus_id = 2 and takes the
		// patient id from the int parameter rather than from the DTO.
		String QRY = "SELECT " +
		   "   fvc.formato_id AS formatoId, " +
		   "   fvc.evento_id AS noEvento, " +
		   "   fvc.hospital_id AS hospitalId, " +
		   "   fvc.paciente_id AS pacienteId, " +
		   "   fvc.episodio_id AS episodioId, " +
		   "   fvc.datos AS datos, " +
		   "   fvc.firma AS firma, "+
		   " fvc.condiciones AS condiciones, "+
		   " fvc.motivo_anulacion_id AS motivoAnulacionId, "+
		   " fvc.nota_aclaratoria AS notaAclaratoria, "+
		   " fvc.ts_creacion AS tsCreacion, "+
		   " fvc.us_creacion AS usCreacion, "+
		   " fvc.ts_eliminacion AS tsEliminacion, "+
		   " fvc.us_eliminacion AS usEliminacion, "+
		   " fvc.formato_estatus_id AS formatoEstatusId"+
		   " FROM form_notas_enfermeria fvc "+
		   "  WHERE fvc.paciente_id = "+pacienteId+" AND fvc.motivo_anulacion_id IS NULL AND fvc.formato_estatus_id = 2";
		
		// fechaInicio is formatted in both branches, so it must be set. With no fechaFin, only
		// rows created on fechaInicio's calendar day match. Otherwise both bounds are full
		// timestamps and are inclusive, so the time part of fechaFin limits how much of its last
		// day is covered.
		if(notasEnfermeria.getFechaFin()== null){
			QRY += " AND DATE(fvc.ts_creacion) = DATE('"+ date.format(notasEnfermeria.getFechaInicio())+"' ) ";
		}else{
			QRY += " AND fvc.ts_creacion >= '"+ date.format(notasEnfermeria.getFechaInicio()) + "' AND fvc.ts_creacion <= '"+ date.format(notasEnfermeria.getFechaFin())+ "' " ;
		}
		
		// Both branches end in a space, which lets ORDER BY follow without one. Rows come back
		// oldest first.
		QRY += "ORDER BY fvc.ts_creacion ASC ";
			
		return notasEnfermeriaDAOMyBatis.listarHistoriaClinicaHistorico(QRY);
		
	}

	@Override
	public List<Map<String, Object>> obtenerEventoNE(int eventoId) {
		// The INNER JOIN drops an event whose type id has no catalog row. The LEFT JOINs keep the
		// event when it has no bed, room, office or room group, and those columns come back null.
		// An unknown eventoId gives an empty list.
		String QRY_EVENTO = "SELECT " +
				"\tevento.NO_EVENTO      AS noEvento, " +
				"\ttipoEvento.NOMBRE     AS tipoEvento, " +
				"\tevento.FECHA_APERTURA AS fechaApertura, " +
				"\tevento.FECHA_CIERRE   AS fechaCierre, " +
				"\tcama.DESCRIPCION      AS cama, " +
				"\thabitacion.NOMBRE     AS habitacion, " +
				"\tconsultorio.NUMERO    AS consultorio, " +
				"\tsala.NOMBRE           AS sala " +
				"FROM " +
				"pac_evento evento " +
				"\tINNER JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " +
				"\tLEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " +
				"\tLEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID " +
				"\tLEFT JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " +
				"\tLEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " +
				"WHERE evento.EVENTO_ID = "+eventoId;
		return notasEnfermeriaDAOMyBatis.obtenerEventoNE(QRY_EVENTO);
	}
}
