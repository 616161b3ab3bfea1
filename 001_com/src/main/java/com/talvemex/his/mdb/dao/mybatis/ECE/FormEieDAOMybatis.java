/*
 * Reads and writes the table form_evaluacion_inicial_enfermeria and serves that form's lookups:
 * the event, a staff member and a schedule text. A form is inserted from
 * FormEvaluacionInicialEnfermeriaMybatisDTO, read back by formato_id, then annulled or rewritten
 * through FormEvaluacionInicialEnfermeriaDTO. Four methods run whole SQL statements passed in as
 * text.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaMybatisDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface FormEieDAOMybatis {

	/**
	 * The creator joins are INNER, so a form whose us_creacion lacks a user, professional or
	 * personnel row is dropped. The annulment joins are LEFT, and the IF leaves
	 * nombreUsuarioAnulacion null whenever us_eliminacion is null.
	 */
	@Select(" SELECT " + 
				" EIE.formato_id AS formEieId, " + 
				" EIE.ts_creacion AS fechaRegistro, " + 
				" EIE.ts_eliminacion AS fechaAnulacion, " + 
				" EIE.us_creacion AS usuarioRegistro, " + 
				" CONCAT(AP.PATERNO, IF(ISNULL(AP.MATERNO)= 0, ' ', ''), IFNULL(AP.MATERNO, ''), ', ', AP.NOMBRE ) AS nombreUsuarioRegistro, " + 
				" EIE.us_eliminacion AS usuarioAnulacion, " + 
				" IF(ISNULL(EIE.us_eliminacion)= 0, " + 
					" CONCAT(AP2.PATERNO, IF(ISNULL(AP2.MATERNO)= 0, ' ', ''), IFNULL(AP2.MATERNO, ''), ', ', AP2.NOMBRE), " + 
				" NULL) AS nombreUsuarioAnulacion, " + 
				" EIE.formato_estatus_id AS estatus " + 
			" FROM " + 
				" form_evaluacion_inicial_enfermeria EIE " + 
			" INNER JOIN adm_usuario US ON " + 
				" US.USERNAME = EIE.us_creacion " + 
			" INNER JOIN adm_usuario_profesional UP ON " + 
				" US.USER_ID = UP.USER_ID " + 
			" INNER JOIN adm_personal AP ON " + 
				" UP.AGENTE_ID = AP.ADM_PROF_SALUD_GRAL_ID " + 
			" LEFT JOIN adm_usuario US2 ON " + 
				" US2.USERNAME = EIE.us_eliminacion " + 
			" LEFT JOIN adm_usuario_profesional UP2 ON " + 
				" US2.USER_ID = UP2.USER_ID " + 
			" LEFT JOIN adm_personal AP2 ON " + 
				" UP2.AGENTE_ID = AP2.ADM_PROF_SALUD_GRAL_ID " + 
			" WHERE " + 
				" EIE.EVENTO_ID = #{eventoId}")
	public List<Map> listaEieRegistrados(int eventoId);

	/**
	 * Renames columns such as ubicacion_cama_id to camaId and id_paciente to pacienteId. Returns
	 * null for an unknown id.
	 */
	@Select(" SELECT " + 
				" evento_id as eventoId, " + 
				" no_evento as noEvento, " + 
				" tipo_evento_id as tipoEventoId, " + 
				" fecha_apertura as fechaApertura, " + 
				" fecha_cierre as fechaCierre, " + 
				" episodio_id as episodioId, " + 
				" id_paciente as pacienteId, " + 
				" serv_especialidad_id as servEspecialidadId, " + 
				" ubicacion_cama_id as camaId, " + 
				" ubicacion_consultorio_id as consultorioId, " + 
				" personal_id as personalId, " + 
				" equipo_id as equipoId, " + 
				" hospital_id as hospitalId, " + 
				" ubicacion_ear_bqr_id as earBqrId, " + 
				" ubicacion_ear_urg_id as earUrgId " + 
				" FROM pac_evento WHERE evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Joins the schedule's HORA_TOMA values as HH:MM after "Cada ", so a repeated time appears
	 * only once: 08:00 and 20:00 give "Cada 08:00, 20:00". With no rows, GROUP_CONCAT is null, so
	 * CONCAT and the method both return null.
	 */
	@Select("SELECT DISTINCT "
			+ " CONCAT('Cada ', GROUP_CONCAT(DISTINCT DATE_FORMAT(apt.HORA_TOMA, '%H:%i') ORDER BY apt.PAUTA_TOMA_ID SEPARATOR ', ')) AS pautaDescripcion "
			+ " FROM core_pauta_toma apt"
			+	" WHERE apt.PAUTA_ID = #{pautaId}")
	public String pautaNoCiclica(int pautaId);
	
	/**
	 * Reads the datos column into both the datos and datoss properties. Returns null for an
	 * unknown id.
	 */
	@Select("SELECT "
			+ " formato_id as formatoId, "
			+ " evento_id as eventoId, "
			+ " hospital_id as hospitalId, "
			+ " paciente_id as pacienteId, "
			+ " episodio_id as episodioId, "
			+ " datos as datos, "
			+ " datos as datoss,"
			+ " firma as firma, "
			+ " condiciones as condiciones, "
			+ " motivo_anulacion_id as motivoAnulacionId, "
			+ " nota_aclaratoria as notaAclaratoria, "
			+ " ts_creacion as tsCreacion, "
			+ " us_creacion as usCreacion, "
			+ " ts_eliminacion as tsEliminacion, "
			+ " us_eliminacion as usEliminacion, "
			+ " formato_estatus_id formatoEstatusId"
			+ " FROM "
			+ " form_evaluacion_inicial_enfermeria "
			+ " WHERE "
			+ " formato_id = #{formatoId} ")
	public FormEvaluacionInicialEnfermeriaDTO obtenerFormEvaluacionInicialEnfermeria(int formatoId);
	

	// Runs the complete SQL text built by the caller.
	@Select("${query}")
	public List<Map> listaMedicamento(String query);

	/**
	 * ${query} is replaced by the argument text verbatim, so the caller supplies the whole SQL
	 * statement and no parameter is bound. No row gives null, and more than one row makes MyBatis
	 * throw.
	 */
	@Select("${query}")
	public Map consultarEventos(String query);

	/**
	 * Uses the same verbatim substitution, returning every row as a Map.
	 */
	@Select("${query}")
	public List<Map> alergias_Contraindicaciones(String query);

	/**
	 * Returns the affected row count. formato_id is left to the table and is not written back into
	 * the DTO.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " form_evaluacion_inicial_enfermeria "
			+ " (evento_id, "
			+ " hospital_id, "
			+ " paciente_id, "
			+ " episodio_id, "
			+ " datos , "
			+ " firma, "
			+ " condiciones, "
			+ " motivo_anulacion_id, "
			+ " nota_aclaratoria, "
			+ " ts_creacion, "
			+ " us_creacion, "
			+ " ts_eliminacion,"
			+ " us_eliminacion, "
			+ " formato_estatus_id)"
			+ " VALUES("
			+ "#{eventoId},"
			+ "#{hospitalId},"
			+ "#{pacienteId},"
			+ "#{episodioId},"
			+ "#{datos},"
			+ "#{firma},"
			+ "#{condiciones}, "
			+ "#{motivoAnulacionId},"
			+ "#{notaAclaratoria},"
			+ "#{tsCreacion},"
			+ "#{usCreacion},"
			+ "#{tsEliminacion},"
			+ "#{usEliminacion},"
			+ "#{formatoEstatusId}) ")
	public int guardarFormEvaluacionInicialEnfermeria(FormEvaluacionInicialEnfermeriaMybatisDTO formEvaluacion);

	@Select("${query}")
	public List<Map> datosProfesional(String query);

	/**
	 * Leaves formato_estatus_id untouched, so the row keeps its status, and datos, firma and
	 * condiciones stay as inserted. Returns the number of rows updated.
	 */
	@Update("UPDATE "
			+ " form_evaluacion_inicial_enfermeria "
			+ " SET "
			+ " motivo_anulacion_id = #{motivoAnulacionId}, "
			+ " nota_aclaratoria = #{notaAclaratoria}, "
			+ " ts_eliminacion = #{tsEliminacion},"
			+ " us_eliminacion = #{usEliminacion} "
			+ " WHERE "
			+ " formato_id = #{formatoId} ")
	public int actualizaFormEvaluacionInicialEnfermeria(FormEvaluacionInicialEnfermeriaDTO formEvaluacion);

	/** Writes an edited evaluation (FormEieServiceImpl.editarFormEie) over its row. */
	@Update("UPDATE form_evaluacion_inicial_enfermeria SET evento_id = #{eventoId}, hospital_id = #{hospitalId}, "
			+ "paciente_id = #{pacienteId}, episodio_id = #{episodioId}, datos = #{datos}, ts_creacion = #{tsCreacion}, "
			+ "us_creacion = #{usCreacion}, formato_estatus_id = #{formatoEstatusId} WHERE formato_id = #{formatoId}")
	public int editaFormEvaluacionInicialEnfermeria(FormEvaluacionInicialEnfermeriaDTO formEvaluacion);

	/**
	 * Reads only adm_personal and joins no specialty table. It maps estatus to status and
	 * usuario_registro to usuarioCve, and returns null for an unknown id.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno , "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve"
			+ " FROM adm_personal "
			+ " WHERE adm_prof_salud_gral_id = #{id}")
	public AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

}
