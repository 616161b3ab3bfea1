/*
 * Maps physician-order forms in form_ordenes_medico to SQL through MyBatis annotations, along with
 * lookups of the event, staff member and shift. An order form is inserted with its generated key
 * written back to the DTO, read back by formato_id, and annulled by an update that records the
 * reason and who removed it. The prescription, clinical-request and referral listings each run
 * caller-built SQL and return rows as untyped maps.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormOrdenesMedicoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OrdenesDelMedicoDAOMyBatis {
	
	/**
	 * Fetches one pac_evento row by key with columns aliased to PacEventoDTO properties; returns
	 * null when none matches.
	 */
	@Select(" SELECT " + 
			"   evento_id as eventoId, " +
			"   no_evento as noEvento, " +
			"   tipo_evento_id as tipoEventoId, " +
			"   fecha_apertura as fechaApertura, " +
			"   fecha_cierre as fechaCierre, " +
			"   episodio_id as episodioId, " +
			"   id_paciente as pacienteId, " +
			"   serv_especialidad_id as servEspecialidadId, " +
			"   ubicacion_cama_id as camaId, " +
			"   ubicacion_consultorio_id as consultorioId, " +
			"   personal_id as personalId, " +
			"   equipo_id as equipoId, " +
			"   hospital_id as hospitalId, " +
			"   ubicacion_ear_bqr_id as earBqrId, " +
			"   ubicacion_ear_urg_id as earUrgId " +
			"   FROM pac_evento WHERE evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Looks up a staff member by adm_prof_salud_gral_id, which is bound from the Integer username
	 * argument.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status, "
			+ "  fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ "FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	AdmPersonalDTO obtenerPersonal(Integer username);
	
	@Insert(" INSERT INTO form_ordenes_medico 	" + 
			" (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, 	" +			
			"  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) " + 
			" VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, 	" + 
			"  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	@Options(useGeneratedKeys = true, keyProperty = "formatoId")
	Integer guardarEntityFormOrdenesMedico(FormOrdenesMedicoDTO formOrdenesMedico);
	
	/**
	 * Fetches one shift from adm_turnos by turnos_id; the hora_* and minutos_* columns come back
	 * as separate properties. Returns null when the id is absent.
	 */
	@Select(" SELECT " 
			+ " turnos_id as turnosId, "
			+ " nombre, " 
			+ " hora_inicio as horaInicio, " 
			+ " hora_fin as horaFin, "                             
			+ " minutos_inicio as minutosInicio, " 
			+ "	minutos_fin as minutosFin, "
			+ " fecha_registro as fechaRegistro, " 
			+ " usuario_registro as usuarioRegistro, " 
			+ " hospital_id as hospitalId, " 
			+ " tipo_turno as tipoTurno "
			+ " FROM adm_turnos WHERE turnos_id = #{turnoId} ")
	AdmTurnosDTO obtenerAdmTurnos(Integer turnoId);

	/**
	 * Each of the six prescription listings that start here has the same shape. The caller passes
	 * full SQL, which is substituted as text, and each row comes back as a raw Map keyed by column
	 * label.
	 */
	@Select("${query}")
	public List<Map> listarPrescripcionesMedicamentos(String query);
	
	@Select("${query}")
	public List<Map> listarPrescripcionesOxigeno(String query);
	
	@Select("${query}")
	public List<Map> listarPrescripcionesSoluciones(String query);
	
	@Select("${query}")
	public List<Map> listarPrescripcionesCuidados(String query);
	
	@Select("${query}")
	public List<Map> listarPrescripcionesSignosVitales(String query);
	
	@Select("${query}")
	public List<Map> listarPrescripcionesDietas(String query);
	
	/**
	 * Clinical requests and interconsultations use the same pattern: caller-built SQL, with each
	 * row returned as a Map.
	 */
	@Select("${query}")
	public List<Map> obtenerPeticionesClinicas(String query);
	
	@Select("${query}")
	public List<Map> obtenerInterconsulta (String query);
	
	/**
	 * External referrals and counter-referrals also take complete SQL from the caller and return
	 * map rows.
	 */
	@Select("${query}")
	public List<Map> obtenerCoreReferenciasExternas(String query);
	
	@Select("${query}")
	public List<Map> obtenerCoreContrarreferenciasExternas(String query);
	
	/**
	 * Reads one order form by formato_id with every column aliased to FormOrdenesMedicoDTO;
	 * returns null when the id is absent.
	 */
	@Select(" select " + 
			"   formato_id as formatoId, " + 
			"   evento_id as eventoId, " + 
			"   hospital_id as hospitalId, " + 
			"   paciente_id as pacienteId, " + 
			"   episodio_id as episodioId, " + 
			"   datos as datos, " + 
			"   firma as firma, " + 
			"   condiciones as condiciones, " + 
			"   motivo_anulacion_id as motivoAnulacionId, " + 
			"   nota_aclaratoria as notaAclaratoria, " + 
			"   ts_creacion as tsCreacion, " + 
			"   us_creacion as usCreacion, " + 
			"   ts_eliminacion as tsEliminacion, " + 
			"   us_eliminacion as usEliminacion, " + 
			"   formato_estatus_id as formatoEstatusId " + 
			"    from form_ordenes_medico " + 
			" where formato_id = #{idFormato} ")
	FormOrdenesMedicoDTO obtenerEntityFormOrdenesMedico(Integer idFormato); 

	/**
	 * Annuls an order form by setting the reason, clarifying note, removal timestamp and user, and
	 * keeps the row and its datos. Returns the number of rows updated, which is 0 if formatoId is
	 * null or unknown.
	 */
	@Update(" UPDATE form_ordenes_medico " + 
			" SET " + 
			" motivo_anulacion_id = #{motivoAnulacionId}, "+
			" nota_aclaratoria = #{notaAclaratoria}, "+
			" ts_eliminacion = #{tsEliminacion}, " + 
			" us_eliminacion = #{usEliminacion} " + 
			" WHERE formato_id = #{formatoId} ")
	public Integer actualizarFormOrdenesMedicoAnular(FormOrdenesMedicoDTO formOrdenesMedico);
}
