/*
 * Builds SQL strings about a health worker's details, creation-date history of
 * form_valoracion_cateter rows for a patient, and an event's location, then hands each to
 * ValoracionCateterDAOMyBatis to run and map by column alias. The role name is the only text
 * input, and it passes through escaparLiteral before it is placed in quotes. Numeric ids and
 * formatted dates are joined straight into the text.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.ValoracionCateterDAO;
import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.ValoracionCateterDAOMyBatis;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("valoracionCateterDAO")
public class ValoracionCateterDAOImpl implements ValoracionCateterDAO{
	@Autowired
	ValoracionCateterDAOMyBatis valoracionCateterDAOMyBatis;

	@Override
	public List<ValoracionCateterDTO> obtenerUsuarioRegistrado(int profesionalSaludId, int especialidadId, int hospitalId, String nombreRol) {
		// The name column is PATERNO, then a space and MATERNO only when MATERNO is not null, then
		// a comma and NOMBRE. For example, A/null/C gives "A, C", and A/B/C gives "A B, C". Roles
		// are joined by hospital and then filtered by exact name, so several roles in that
		// hospital with the same name give repeated rows.
		String QRY = "SELECT "+ 
				"CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, ''), ', ', ap.NOMBRE) AS nombreU, "+
				"apc.ESCOLARIDAD as escolaridadP, "+
				"apc.CEDULA_PROF as cedulaP, "+
				"acse.NOMBRE as nombreE, "+
				"acr.NOMBRE as nombreR, "+
				"ap.CURP as curpU "+
				"FROM adm_personal ap "+
				"INNER JOIN adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID "+
				"INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID "+
				"INNER JOIN adm_cat_serv_especialidad acse on apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "+
				"INNER JOIN adm_cat_serv_basico acsb on acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "+
				"INNER JOIN adm_hospital ah on acsb.HOSPITAL_ID = ah.HOSPITAL_ID "+
				"INNER JOIN adm_cat_rol acr on ah.HOSPITAL_ID = acr.HOSPITAL_ID "+
				"WHERE acse.SERV_ESPECIALIDAD_ID = "+especialidadId+ " "+
				"AND ap.ADM_PROF_SALUD_GRAL_ID = "+profesionalSaludId+" "+
				"AND acr.NOMBRE = '"+escaparLiteral(nombreRol)+"' "+
				"AND ah.HOSPITAL_ID = "+hospitalId;
		return valoracionCateterDAOMyBatis.obtenerUsuarioRegistrado(QRY);
	}

	// Escapes a value for use inside a single-quoted SQL literal
	private static String escaparLiteral(String valor){
		// Returns null rather than a keyword. Java string concatenation then places the text null
		// between the quotes, so a null role is compared against the string 'null'.
		if(valor == null){
			return null;
		}
		// Backslashes and single quotes are doubled, so O'B becomes O''B. The caller supplies the
		// surrounding quotes.
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Only fechaInicio and fechaFin are read from the DTO. Unlike the nursing-note history, there
	 * is no formato_estatus_id filter.
	 */
	@Override
	public List<ValoracionCateterDTO> listarHistoriaClinicaHistorico(ValoracionCateterDTO notasEnfermeria, int pacienteId){
		// The pattern has no time part, so both bounds work at day level.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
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
		   " FROM form_valoracion_cateter fvc "+
		   "  WHERE fvc.paciente_id = "+pacienteId+" AND fvc.motivo_anulacion_id IS NULL";
		
		// fechaInicio is needed in both branches. With no fechaFin, only rows created on that
		// calendar day match. Otherwise the start string carries no time, so it means the start of
		// that day, and the end is compared by DATE(), so the whole end day is included.
		if(notasEnfermeria.getFechaFin()== null){
			QRY += " AND DATE(fvc.ts_creacion) = DATE('"+ date.format(notasEnfermeria.getFechaInicio()) +"')";
		}else{
			QRY += " AND fvc.ts_creacion >= '"+ date.format(notasEnfermeria.getFechaInicio()) + "' AND DATE(fvc.ts_creacion) <= DATE('"+ date.format(notasEnfermeria.getFechaFin())+ "')" ;
		}
		
		// The branches end in ")" or a quote followed by ")", which separates the tokens, so ORDER
		// BY can follow with no space.
		QRY += "ORDER BY fvc.ts_creacion ASC ";
			
		return valoracionCateterDAOMyBatis.listarHistoriaClinicaHistorico(QRY);
		
	}

	@Override
	public List<Map<String, Object>> obtenerEventoAM(int eventoId) {
		// Uses the same joins and aliases as obtenerEventoNE. Null location columns mean the event
		// has no bed or office, and an unknown eventoId gives an empty list.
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
		return valoracionCateterDAOMyBatis.obtenerEventoAM(QRY_EVENTO);
	}
}
