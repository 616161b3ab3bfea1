/*
 * Declares the MyBatis mapper for the violence and injury care form (RAVL): each method carries
 * its own SQL, and MyBatis maps the selected aliases onto DTO properties or map keys. Forms are
 * kept in form_ravl; guardarFormRavl inserts a row and returns the affected-row count, not a
 * generated key. actualizaFormRavl later annuls a form by writing the annulment reason, note and
 * the ts_eliminacion and us_eliminacion columns. buscarRAVL counts a form as active only while
 * both of those columns are null, so an annulment that sets them hides the form from it. The
 * listing queries split a patient's forms between the given event (=) and all other events (!=),
 * newest formato_id first, and resolve creator and annulling user names through LEFT JOINs, so a
 * username with no staff record yields a null name rather than dropping the row. The remaining
 * queries gather patient, coverage, diagnosis and user data for the form.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormRavlDTO;
import com.talvemex.his.mdb.dto.DireccionRAVLDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Consultas relacionadas al formato de Violencias y Lesiones
 * 
 */

public interface ViolenciaLesionDAOMyBatis {
	/**
	 * Consulta de informacion general de un paciente en evento
	 * @param eventoId
	 * @return pacEvento
	 */
	@Select(" " +
			"SELECT " +
			"	evento_id AS eventoId, " +
			"	no_evento AS noEvento, " +
			"	tipo_evento_id AS tipoEventoId, " +
			"	fecha_apertura AS fechaApertura, " +
			"	fecha_cierre AS fechaCierre, " +
			"	episodio_id AS episodioId, " +
			"	id_paciente AS pacienteId, " +
			"	serv_especialidad_id AS servEspecialidadId, " +
			"	ubicacion_cama_id AS camaId, " +
			"	ubicacion_consultorio_id AS consultorioId, " +
			"	personal_id AS personalId, " +
			"	equipo_id AS equipoId, " +
			"	hospital_id AS hospitalId, " +
			"	ubicacion_ear_bqr_id AS earBqrId, " +
			"	ubicacion_ear_urg_id AS earUrgId " +
			"FROM " +
			"	pac_evento " +
			"WHERE " +
			"	evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento (@Param("eventoId") Integer eventoId);
	
	
	/**
	 * Metodo para guardar el formulario de Ravl
	 * @param formRavl
	 * @return
	 */
	@Insert(" " +
			"INSERT INTO " +
			"	form_ravl " +
			"		(evento_id, " +
			"		hospital_id, " +
			"		paciente_id, " +
			"		episodio_id, " +
			"		datos, " +
			"		firma, " +
			"		condiciones, " +
			"		motivo_anulacion_id, " +
			"		nota_aclaratoria, " +
			"		ts_creacion, " +
			"		us_creacion, " +
			"		ts_eliminacion, " +
			"		us_eliminacion) " +
			" VALUES " +
			"	  (#{eventoId}, " +
			"		#{hospitalId}, " +
			"		#{pacienteId}, " +
			"		#{episodioId}, " +
			"		#{datos}, " +
			"		#{firma}, " +
			"		#{condiciones}, " +
			"		#{motivoAnulacionId}, " +
			"		#{notaAclaratoria}, " +
			"		#{tsCreacion}, " +
			"		#{usCreacion}, " +
			"		#{tsEliminacion}, " +
			"		#{usEliminacion}) " +
			"")
	public Integer guardarFormRavl(FormRavlDTO formRavl);
	
	/*
	 * Lista los formatos RAVL del paciente registrados en el evento indicado
	 */
	@Select("" + 
			" SELECT " +
			"	ravl.formato_id AS formatoId, " +
			"	ravl.evento_id AS eventoId, " +
			"	evento.FECHA_APERTURA AS fechaApertura, " +
			"	evento.FECHA_CIERRE AS fechaCierre, " +
			"	ravl.hospital_id AS hospitalId, " +
			"	ravl.paciente_id AS pacienteId, " +
			"	ravl.episodio_id AS episodioId, " +
			"	ravl.datos AS datos, " +
			"	ravl.firma AS firma, " +
			"	ravl.condiciones AS condiciones, " +
			"	ravl.motivo_anulacion_id AS motivoAnulacionId, " +
			"	motivoAnulacion.nombre AS motivoAnulacion, " +
			"	ravl.nota_aclaratoria AS notaAclaratoria, " +
			"	ravl.ts_creacion AS tsCreacion, " +
			"	ravl.us_creacion AS usCreacion, " +
			"	UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) AS nombreCompletoUC, " +
			"	ravl.ts_eliminacion AS tsEliminacion, " +
			"	ravl.us_eliminacion AS usEliminacion, " +
			"	UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)= 0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreCompletoUE " +
			"FROM " +
			"	form_ravl ravl " +
			"	LEFT JOIN adm_usuario usuarioCreacion ON ravl.us_creacion = usuarioCreacion.USERNAME " +
			" LEFT JOIN adm_usuario_profesional aup1 ON usuarioCreacion.user_id = aup1.user_id " +
			" LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			" " +
			"	LEFT JOIN adm_usuario usuarioEliminacion ON ravl.us_eliminacion = usuarioEliminacion.USERNAME " +
			" LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id " +
			" LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			" " +
			"	LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON ravl.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
			"	LEFT JOIN pac_evento evento ON ravl.evento_id = evento.EVENTO_ID " +
			"WHERE " +
			"	ravl.evento_id = #{eventoId} " +
			"	AND ravl.paciente_id = #{pacienteId} " +
			"ORDER BY " +
			"	ravl.formato_id DESC" +
			"")
	public List<AtencionViolenciaLesionDTO> listarRAVLevento(@Param("eventoId") String eventoId,@Param("pacienteId") String pacienteId);
	
	/*
	 * Lista los formatos RAVL del paciente registrados en eventos distintos al indicado
	 */
	@Select("" +
			"SELECT " +
			"	ravl.formato_id AS formatoId, " +
			"	ravl.evento_id AS eventoId, " +
			"	evento.FECHA_APERTURA AS fechaApertura, " +
			"	evento.FECHA_CIERRE AS fechaCierre, " +
			"	ravl.hospital_id AS hospitalId, " +
			"	ravl.paciente_id AS pacienteId, " +
			"	ravl.episodio_id AS episodioId, " +
			"	ravl.datos AS datos, " +
			"	ravl.firma AS firma, " +
			"	ravl.condiciones AS condiciones, " +
			"	ravl.motivo_anulacion_id AS motivoAnulacionId, " +
			"	motivoAnulacion.nombre AS motivoAnulacion, " +
			"	ravl.nota_aclaratoria AS notaAclaratoria, " +
			"	ravl.ts_creacion AS tsCreacion, " +
			"	ravl.us_creacion AS usCreacion, " +
			"	UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) AS nombreCompletoUC, " +
			"	ravl.ts_eliminacion AS tsEliminacion, " +
			"	ravl.us_eliminacion AS usEliminacion, " +
			"	evento.EVENTO_ID AS EVENTO, " +
			"	UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)= 0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreCompletoUE " +
			"FROM " +
			"	form_ravl ravl " +
			"	LEFT JOIN adm_usuario usuarioCreacion ON ravl.us_creacion = usuarioCreacion.USERNAME " +
			" LEFT JOIN adm_usuario_profesional aup1 ON usuarioCreacion.user_id = aup1.user_id " +
			" LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			" " +
			"	LEFT JOIN adm_usuario usuarioEliminacion ON ravl.us_eliminacion = usuarioEliminacion.USERNAME " +
			" LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id " +
			" LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			" " +
			"	LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON ravl.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
			"	LEFT JOIN pac_evento evento ON ravl.evento_id = evento.EVENTO_ID " +
			"WHERE " +
			"	ravl.evento_id != #{eventoId} " +
			"	AND ravl.paciente_id = #{pacienteId} " +
			"ORDER BY " +
			"	ravl.formato_id DESC" +
			"")
	public List<AtencionViolenciaLesionDTO> listarRAVLhistorico(@Param("eventoId") String eventoId,@Param("pacienteId") String pacienteId);
	
	/**
	 * Metodo para obtener Form de RAVL
	 * @param formatoId
	 * @return formRavl
	 */
	@Select("" +
			"SELECT " +
			"	formato_id as formatoId, " +
			"	evento_id as eventoId, " +
			"	hospital_id as hospitalId, " +
			"	paciente_id as pacienteId, " +
			"	episodio_id as episodioId, " +
			"	datos as datos, " +
			"	firma as firma, " +
			"	condiciones as condiciones, " +
			"	motivo_anulacion_id as motivoAnulacionId, " +
			"	nota_aclaratoria as notaAclaratoria, " +
			"	ts_creacion as tsCreacion, " +
			"	us_creacion as usCreacion, " +
			"	ts_eliminacion as tsEliminacion, " +
			"	us_eliminacion as usEliminacion " +
			"FROM " +
			"	form_ravl " +
			"WHERE " +
			" 	formato_id = #{formatoId}")
	public FormRavlDTO obtenerFormRavl(@Param("formatoId") Integer formatoId);
	
	/**
	 * Metodo para actualizar el formato de Ravl
	 * @param formRavl
	 * @return
	 */
	@Update("" +
			"UPDATE " +
			"	form_ravl " +
			"SET " +
			"	motivo_anulacion_id = #{motivoAnulacionId}, " +
			"	nota_aclaratoria = #{notaAclaratoria}, " +
			"	ts_eliminacion = #{tsEliminacion}, " +
			"	us_eliminacion = #{usEliminacion} " +
			"WHERE " +
			"	formato_id = #{formatoId}")
	public int actualizaFormRavl(FormRavlDTO formRavl);

	/**
	 * Metodo para consultar el formato de atención a víctima de violencia o lesión para determinar si existe o no uno activo para un paciente
	 * @param pacienteId
	 * @return lista de formatos de atención a víctima de violencia o lesión
	 */
	@Select("" +
			"SELECT " +
			"	ravl.formato_id AS formatoId, " +
			"	ravl.paciente_id AS pacienteId, " +
			"	ravl.ts_eliminacion AS tsEliminacion, " +
			"	ravl.us_eliminacion AS usEliminacion " +
			"FROM " +
			"	form_ravl ravl " +
			"	LEFT JOIN adm_usuario usuarioCreacion ON ravl.us_creacion = usuarioCreacion.USERNAME " +
			"	LEFT JOIN adm_usuario usuarioEliminacion ON ravl.us_eliminacion = usuarioEliminacion.USERNAME " +
			"	LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON ravl.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
			"	LEFT JOIN pac_evento evento ON ravl.evento_id = evento.EVENTO_ID " +
			"WHERE " +
			"	ravl.paciente_id = #{pacienteId} " +
			"	and isnull(ravl.ts_eliminacion) " +
			"	and isnull(ravl.us_eliminacion) " +
			"")
	public List<AtencionViolenciaLesionDTO> buscarRAVL(@Param("pacienteId") String pacienteId);
	
	/**
	 * Metodo para consultar totas las direcciones de un paciente para autocompletar direccion en pantalla de Violencia y lesion
	 * @param pacienteId
	 * @return
	 */
	@Select("" +
			"SELECT " +
			"	direcc.calle AS calle, " +
			"	entidad.DESCRIPCION AS entidad, " +
			"	ncm.DESCRIPCION AS municipio, " +
			"	ncl.DESCRIPCION AS localidad " +
			"FROM " +
			"	pac_paciente PAC " +
			"	LEFT JOIN agente_direccion agnd ON PAC.ID_PACIENTE = agnd.AGENTE_ID AND agnd.TIPO_AGENTE_ID = 2 " +
			"	LEFT JOIN direccion direcc ON agnd.DIRECCION_ID = direcc.DIRECCION_ID " +
			"	LEFT JOIN nom_cat_entidades entidad ON direcc.ESTADO_ID = entidad.CAT_ENTIDADES_ID " +
			"	LEFT JOIN nom_cat_municipio ncm ON direcc.MUNICIPIO_ID = ncm.CAT_MUNICIPIO_ID " +
			"	LEFT JOIN nom_cat_localidad ncl ON direcc.LOCALIDAD_ID = ncl.CAT_LOCALIDAD_ID " +
			"WHERE " +
			"	PAC.ID_PACIENTE = #{pacienteId} " +
			"ORDER BY " +
			"	direcc.FECHA_REGISTRO DESC")
	public List<DireccionRAVLDTO> obtenerDireccionPaciente(@Param("pacienteId") String pacienteId);
	
	/**
	 * Metodo para consultar Form
	 * @param formatoId
	 * @return
	 */
	@Select("" +
			"SELECT " +
			"	ravl.formato_id AS formatoId, " +
			"	ravl.evento_id AS eventoId, " +
			"	evento.FECHA_APERTURA AS fechaApertura, " +
			"	evento.FECHA_CIERRE AS fechaCierre, " +
			"	ravl.hospital_id AS hospitalId, " +
			"	ravl.paciente_id AS pacienteId, " +
			"	ravl.episodio_id AS episodioId, " +
			"	ravl.datos AS datos, " +
			"	ravl.firma AS firma, " +
			"	ravl.condiciones AS condiciones, " +
			"	ravl.motivo_anulacion_id AS motivoAnulacionId, " +
			"	motivoAnulacion.nombre AS motivoAnulacion, " +
			"	ravl.nota_aclaratoria AS notaAclaratoria, " +
			"	ravl.ts_creacion AS tsCreacion, " +
			"	ravl.us_creacion AS usCreacion, " +
			"	UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) AS nombreCompletoUC, " +
			"	ravl.ts_eliminacion AS tsEliminacion, " +
			"	ravl.us_eliminacion AS usEliminacion, " +
			"	UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)= 0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreCompletoUE " +
			"FROM " +
			"	form_ravl ravl " +
			"	LEFT JOIN adm_usuario usuarioCreacion ON ravl.us_creacion = usuarioCreacion.USERNAME " +
			" LEFT JOIN adm_usuario_profesional aup1 ON usuarioCreacion.user_id = aup1.user_id " +
			" LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			" " +
			"	LEFT JOIN adm_usuario usuarioEliminacion ON ravl.us_eliminacion = usuarioEliminacion.USERNAME " +
			" LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id " +
			" LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			" " +
			"	LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON ravl.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
			"	LEFT JOIN pac_evento evento ON ravl.evento_id = evento.EVENTO_ID " +
			"WHERE " +
			"	ravl.formato_id = #{formatoId}" +
			"")
	public AtencionViolenciaLesionDTO obtenerFormato(@Param("formatoId") Integer formatoId);
	
	/**
	 * Returns one map keyed by the column aliases with the header data for an event, or null when
	 * no row matches. The name is first surname, a space only when the second surname is not null,
	 * the second surname or empty, a space and the given name; MySQL CONCAT gives null if the
	 * first surname or name is null. Age is split in steps: for a birth 14 years, 1 month and 20
	 * days ago, edadAnos is 14, adding 14 years leaves edadMeses 1, and adding that month leaves
	 * edadDias 20. MyBatis raises an error if DISTINCT still leaves several rows, such as several
	 * urg_ingreso rows for the event.
	 */
	@Select("" +
			"SELECT DISTINCT " +
			"	hospital.CLUE_ID AS clues, " +
			"	CONCAT( " +
			"			paciente.PRIMER_APELLIDO, " +
			"			IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''), " +
			"			IFNULL(paciente.SEGUNDO_APELLIDO, ''), " +
			"			' ', " +
			"			paciente.NOMBRE " +
			"		) AS nombrePaciente, " +
			"	paciente.CURP AS curp, " +
			"	expediente.NO_EXPEDIENTE AS expediente, " +
			"	paciente.FECHA_NACIMIENTO AS fechaNacimiento, " +
			"	TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos, " +
			"TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) AS edadMeses, " +
			"TIMESTAMPDIFF(DAY, " +
			"DATE_ADD( " +
			"DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), " +
			"INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), " +
			"CURDATE()) AS edadDias, " +
			"	sexo.DESCRIPCION AS sexo, " +
			"	sexo.SEXO_ID AS sexoId, " +
			"	u.FECHA_REGISTRO AS fechaUrgencias, " +
			"	DATE_FORMAT(u.FECHA_REGISTRO, '%H') AS horaEntrada, " +
			"	DATE_FORMAT(u.FECHA_REGISTRO, '%i') AS minutoEntrada " +
			"FROM " +
			"	pac_evento evento " +
			"	LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"	LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID " +
			"	LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
			"	LEFT JOIN adm_hospital hospital ON evento.HOSPITAL_ID = hospital.HOSPITAL_ID " +
			"	LEFT JOIN urg_ingreso u ON evento.EVENTO_ID = u.EVENTO_ID " +
			"WHERE " +
			"	evento.EVENTO_ID = #{eventoId}" +
			"")
	public Map<String, Object> obtenerDatosInformativos(@Param("eventoId") Integer eventoId);
	
	/**
	 * The INNER JOINs keep only programs with a known coverage type, so a patient with no
	 * pac_programa rows yields an empty list, and an unknown event does too. DISTINCT drops
	 * repeated pairs of coverage key and affiliation number, and rows come in ascending
	 * affiliation number order.
	 */
	@Select("" +
			"SELECT DISTINCT " +
			"	deha.CVE AS CVE, " +
			"	pa.NO_AFILIACION AS numeroAfiliacion " +
			"FROM " +
			"	pac_evento evento " +
			"	INNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"	INNER JOIN pac_programa pa ON paciente.ID_PACIENTE = pa.ID_PACIENTE " +
			"	INNER JOIN nom_cat_tipo_derechohabiencia deha ON pa.TIPO_DERECHOHABIENCIA_ID = deha.TIPO_DERECHOHABIENCIA_ID " +
			"WHERE " +
			"	evento.EVENTO_ID = #{eventoId} " +
			"ORDER BY " +
			"	pa.NO_AFILIACION ASC" +
			"")
	public List<String> obtenerDerechohabiencias(@Param("eventoId") Integer eventoId);
	
	/**
	 * Each element is a map with the keys nombre and cve for one ICD-10 diagnosis of the event,
	 * with repeated diagnoses collapsed by DISTINCT and sorted by code. Because the diagnosis
	 * joins are LEFT JOINs from the event, an event with no diagnoses still produces one row whose
	 * nombre and cve are both null, while an unknown event id produces no rows at all.
	 */
	@Select("" +
			"SELECT DISTINCT " +
			"	ncc10.NOMBRE    AS nombre, " +
			"	ncc10.CLAVE     AS cve " +
			"FROM " +
			"	pac_evento evento " +
			"	LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"	LEFT JOIN pac_diagnostico_evento diag ON evento.EVENTO_ID = diag.EVENTO_ID " +
			"	LEFT JOIN nom_cat_cie_10 ncc10 ON diag.CIE_10_ID = ncc10.CIE_10_ID " +
			"WHERE " +
			"	evento.EVENTO_ID = #{eventoId} " +
			"ORDER BY " +
			"	ncc10.CLAVE ASC" +
			"")
	public List<Map> obtenerDiagnosticos(@Param("eventoId") Integer eventoId);
	
	/**
	 * Looks up a user by username and returns a map with nombre as "paternal [maternal], name",
	 * username and cedulaProf. cedulaProf comes from a correlated subquery that joins the licences
	 * of the staff record linked to the user and keeps only specialties whose basic service
	 * belongs to hospitalId. GROUP_CONCAT returns them comma-separated. The value is null when the
	 * user has no linked staff record or no licence at that hospital. An unknown username returns
	 * null, and a user linked to several staff records gives several rows, which MyBatis rejects
	 * for a single-map result.
	 */
	@Select("" +
			"SELECT " +
			" CONCAT(usuario.A_PATERNO, IF(ISNULL(usuario.A_MATERNO) = 0, ' ', ''), IFNULL(usuario.A_MATERNO, ''), ', ', " +
			"      usuario.NOMBRE) AS nombre, " +
			" usuario.USERNAME AS username, " +
			" ( " +
			"  SELECT " +
			"   group_concat(CEDULA.CEDULA_PROF) " +
			"  FROM " +
			"   adm_personal_cedula CEDULA " +
			" INNER JOIN adm_personal_datos PDATOS ON " +
			"   CEDULA.ADM_PROF_SALUD_DATAPROF_ID = PDATOS.ADM_PROF_SALUD_DATAPROF_ID " +
			" INNER JOIN adm_personal PERSONAL ON " +
			"   PDATOS.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
			" INNER JOIN adm_cat_serv_especialidad esp on " +
			"   CEDULA.SERV_ESPECIALIDAD_ID = esp.SERV_ESPECIALIDAD_ID " +
			" INNER JOIN adm_cat_serv_basico serBasico on " +
			"   esp.SERV_BASICO_ID = serBasico.SERV_BASICO_ID " +
			" WHERE " +
			"   PERSONAL.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
			"   and serBasico.HOSPITAL_ID = #{hospitalId} " +
			"  ORDER BY " +
			"   CEDULA.CEDULA_PROF) as cedulaProf " +
			"FROM " +
			" adm_usuario usuario left join adm_usuario_profesional a on " +
			" usuario.USER_ID = a.USER_ID left join adm_personal personal on " +
			" a.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
			"WHERE " +
			" usuario.USERNAME = #{username}")
	public Map obtenerUsuario(@Param("username") String username, @Param("hospitalId") Integer hospitalId);
}
