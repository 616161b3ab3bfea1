/*
 * MyBatis mapper that loads the staff member, patient event and patient behind an
 * interconsultation note, and inserts, reads back and overwrites rows of
 * form_nota_interconsulta_hsp. Each method is one annotated statement that MyBatis runs directly.
 * Results are mapped onto DTO properties by column alias, so an alias change silently leaves that
 * property unset. The methods share no state and can be called in any order. The event row exposes
 * pacienteId, which is the key obtenerPaciente takes.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.FormNotaInterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis generates the implementation. A method with one simple parameter binds it under any #{}
 * name, while a DTO parameter is read property by property through the #{} names.
 */
@Mapper
public interface NotaInterconsultaDAOMyBatis {

	/**
	 * Returns null when no adm_personal row has the given id. The estatus column surfaces as the
	 * status property.
	 */
	@Select("SELECT \n" + 
			"	ap.adm_prof_salud_gral_id AS admProfSaludGralId,\n" + 
			"	ap.nombre AS nombre,\n" + 
			"	ap.nombre_corto AS nombreCorto,\n" + 
			"	ap.paterno AS paterno,\n" + 
			"	ap.materno AS materno,\n" + 
			"	ap.fecha_nacimiento AS fechaNacimiento,\n" + 
			"	ap.curp AS curp,\n" + 
			"	ap.rfc AS rfc,\n" + 
			"	ap.fecha_registro AS fechaRegistro,\n" + 
			"	ap.estatus AS status,\n" + 
			"	ap.tipo_agente_id AS tipoAgenteId\n" + 
			"FROM \n" + 
			"	adm_personal ap \n" + 
			"WHERE \n" + 
			"	ap.adm_prof_salud_gral_id = #{idPersonal}\n" + 
			"	")
	public AdmPersonalDTO obtenerAdmPersonal(Integer idPersonal);

	/**
	 * ${sql} is plain text substitution, not a bound parameter, so the caller's string becomes the
	 * whole statement as written. Each result row comes back as a Map keyed by the column labels
	 * that statement produces.
	 */
	@Select("${sql}")
	public List<Map> obtenerDatosNotaEvolucionHospitalizacion(String sql);

	/**
	 * Only pac_evento columns are selected. Because every join is LEFT OUTER, an event whose bed,
	 * office, equipment, hospital or area ids are null or unmatched is still returned. Yields null
	 * when no event has the id.
	 */
	@Select("SELECT\n" + 
			"    pacevento.EVENTO_ID AS eventoId,\n" + 
			"    pacevento.UBICACION_CAMA_ID AS ubicacionCamaId,\n" + 
			"    pacevento.UBICACION_CONSULTORIO_ID AS ubicaionConsultorioId,\n" + 
			"    pacevento.EQUIPO_ID AS equipoId,\n" + 
			"    pacevento.HOSPITAL_ID AS hospitalId,\n" + 
			"    pacevento.PERSONAL_ID AS personalId,\n" + 
			"    pacevento.SERV_ESPECIALIDAD_ID AS servEspecialidadId,\n" + 
			"    pacevento.TIPO_EVENTO_ID AS tipoEventoId,\n" + 
			"    pacevento.UBICACION_EAR_BQR_ID AS ubicacio4_483_0_,\n" + 
			"    pacevento.UBICACION_EAR_URG_ID AS ubicacio5_483_0_,\n" + 
			"    pacevento.FECHA_APERTURA AS fechaApertura,\n" + 
			"    pacevento.FECHA_CIERRE AS fechaCierre,\n" + 
			"    pacevento.NO_EVENTO AS noEvento,\n" + 
			"    pacevento.EPISODIO_ID AS episodioId,\n" + 
			"    pacevento.ID_PACIENTE AS pacienteId\n" + 
			"FROM\n" + 
			"    pac_evento pacevento\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_cama admcama ON pacevento.UBICACION_CAMA_ID = admcama.CAMA_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    nom_cat_motivo_bloqueo_cama nomcatmoti ON admcama.MOTIVO_BLOQUEO_ID = nomcatmoti.MOTIVO_BLOQUEO_CAMA_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_consultorio admconsult ON pacevento.UBICACION_CONSULTORIO_ID = admconsult.CONSULTORIO_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_equipo admequipo ON pacevento.EQUIPO_ID = admequipo.EQUIPO_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_hospital admhospita ON pacevento.HOSPITAL_ID = admhospita.HOSPITAL_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    nom_cat_clues catclues ON admhospita.CLUE_ID = catclues.CLUES\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_cat_tipo_hospital admcattipo ON admhospita.TIPO_HOSPITAL_ID = admcattipo.TIPO_HOSPITAL_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_personal admpersona ON pacevento.PERSONAL_ID = admpersona.ADM_PROF_SALUD_GRAL_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_cat_serv_especialidad catservesp ON pacevento.SERV_ESPECIALIDAD_ID = catservesp.SERV_ESPECIALIDAD_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_ear_bqr admearbqr ON pacevento.UBICACION_EAR_BQR_ID = admearbqr.EAR_BQR_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_sala admsala ON admearbqr.SALA_ID = admsala.SALA_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_ear_urg admearurg ON pacevento.UBICACION_EAR_URG_ID = admearurg.EAR_URG_ID\n" + 
			"LEFT OUTER JOIN\n" + 
			"    adm_sala admsala2 ON admearurg.SALA_ID = admsala2.SALA_ID\n" + 
			"WHERE\n" + 
			"    pacevento.EVENTO_ID = #{eventoId}")
	public PacEventoDTO obtenerEventoPaciente(Integer eventoId);

	/**
	 * Single-row lookup by patient id, returning null when there is no match.
	 */
	@Select(" SELECT \n" + 
			"	paciente.ID_PACIENTE AS idPaciente, \n" + 
			"	paciente.NOMBRE AS nombre, \n" + 
			"	paciente.PRIMER_APELLIDO AS primerApellido, \n" + 
			"	paciente.SEGUNDO_APELLIDO AS segundoApellido, \n" + 
			"	paciente.FECHA_NACIMIENTO AS fechaNacimiento, \n" + 
			"	paciente.FECHA_ESTIMADA AS fechaEstimada, \n" + 
			"	paciente.CURP AS curp, \n" + 
			"	paciente.SEXO_ID AS sexoId, \n" + 
			"	paciente.FALLECIDO AS fallecido,\n" + 
			"	paciente.estado_civil_id AS estadoCivilId,\n" + 
			"	paciente.tipo_sangre_id AS tipoSangreId,\n" + 
			"	paciente.procedencia_id AS procedenciaId\n" + 
			"FROM \n" + 
			"	pac_paciente paciente \n" + 
			"WHERE\n" + 
			"	paciente.id_paciente = #{pacienteId}\n" + 
			"\n" + 
			"	\n"
			+ "")
	public PacPacienteDTO obtenerPaciente(Integer pacienteId);

	/**
	 * Every #{} is read from the DTO argument. formato_id is not among the inserted columns. The
	 * Integer result is the affected-row count, 1 for a successful insert.
	 */
	@Insert("insert\n"
			+ "	into\n"
			+ "	form_nota_interconsulta_hsp\n"
			+ "    (condiciones, datos, episodio_id, firma, formato_estatus_id,\n"
			+ "	hospital_id, motivo_anulacion_id, evento_id, nota_aclaratoria,\n"
			+ "	paciente_id, ts_creacion, ts_eliminacion, us_creacion, us_eliminacion)\n"
			+ "values\n"
			+ "    (#{condiciones},#{datos},#{episodioId},#{firma},#{formatoEstatusId},#{hospitalId}\n"
			+ "    ,#{motivoAnulacionId},#{noEvento},#{notaAclaratoria},#{pacienteId},#{tsCreacion},#{tsEliminacion}\n"
			+ "    ,#{usCreacion},#{usEliminacion})")
	public Integer guardarEntidad(FormNotaInterconsultaDTO formNotaInterconsulta);

	/**
	 * Reads one stored note by formato_id, with every column aliased to its DTO property. It
	 * changes nothing in the table and returns null when the id is absent.
	 */
	@Select("SELECT \n" + 
			"formato_id AS formatoId,\n" + 
			"condiciones AS condiciones,\n" + 
			"datos AS datos,\n" + 
			"episodio_id AS episodioId,\n" + 
			"firma AS firma,\n" + 
			"formato_estatus_id AS formatoEstatusId,\n" + 
			"hospital_id AS hospitalId,\n" + 
			"motivo_anulacion_id AS motivoAnulacionId,\n" + 
			"evento_id AS eventoId,\n" + 
			"nota_aclaratoria AS notaAclaratoria,\n" + 
			"paciente_id AS pacienteId,\n" + 
			"ts_creacion AS tsCreacion,\n" + 
			"ts_eliminacion AS tsEliminacion,\n" + 
			"us_creacion AS usCreacion,\n" + 
			"us_eliminacion AS usEliminacion\n" + 
			"FROM \n" + 
			"	form_nota_interconsulta_hsp  \n" + 
			"WHERE\n" + 
			"	formato_id = #{formatoId}")
	public FormNotaInterconsultaDTO unularFormato(Integer formatoId);

	/**
	 * Rewrites every column of the row whose formato_id matches, including the id itself with its
	 * own value. Null DTO fields are written as NULL, so the caller must pass a fully populated
	 * note, for example one loaded through unularFormato. Returns the affected-row count, 0 when
	 * the id is not found.
	 */
	@Delete("UPDATE  \n" + 
			"	form_nota_interconsulta_hsp\n" + 
			"SET \n" + 
			"	formato_id = #{formatoId},\n" + 
			"	condiciones = #{condiciones},\n" + 
			"	datos = #{datos},\n" + 
			"	episodio_id = #{episodioId},\n" + 
			"	firma = #{firma},\n" + 
			"	formato_estatus_id = #{formatoEstatusId},\n" + 
			"	hospital_id = #{hospitalId},\n" + 
			"	motivo_anulacion_id = #{motivoAnulacionId},\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	nota_aclaratoria = #{notaAclaratoria},\n" + 
			"	paciente_id = #{pacienteId},\n" + 
			"	ts_creacion = #{tsCreacion},\n" + 
			"	ts_eliminacion = #{tsEliminacion},\n" + 
			"	us_creacion = #{usCreacion},\n" + 
			"	us_eliminacion = #{usEliminacion}\n" + 
			"WHERE\n" + 
			"	formato_id = #{formatoId}")
	public Integer actualizarUnidad(FormNotaInterconsultaDTO formNotaInterconsulta);
}
