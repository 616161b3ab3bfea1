/*
 * MyBatis annotation mapper whose SQL is built from shared string constants. A hospital column
 * list and FROM clause are reused by every hospital read, join chains climb from a unit or sala to
 * its building, and a UNION ALL derived table lists every key in a hospital's structure for the
 * two key checks to filter. Each method maps one statement, and rows reach DTO properties through
 * the AS aliases, so renaming an alias leaves that property unset. Inserts that use SelectKey
 * write the generated id back into the argument object, and callers read it after the call.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.SmallCluesDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAsenDTO;
import com.talvemex.his.mdb.dto.adm.CatVialidadDTO;
import com.talvemex.his.mdb.dto.adm.ClientDTO;
import com.talvemex.his.mdb.dto.adm.HospitalCluesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatCodigoPostalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatLocalidadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPaisesDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Hospital catalogue (adm_hospital), the hospital of a role, the key check over a hospital's
 * structure and the catalogues the hospital form reads.
 */
@Mapper
public interface HospitalDAOMybatis {

	/** Columns of adm_hospital (alias hospital) with the CLUES code of its nom_cat_clues row (alias ncc). */
	String COLUMNAS_HOSPITAL = " SELECT "
			+ "  hospital.HOSPITAL_ID                AS hospitalId, "
			+ "  hospital.NOMBRE                     AS nombre, "
			+ "  hospital.NOMBRE_CORTO               AS nombreCorto, "
			+ "  hospital.TIPO_HOSPITAL_ID           AS idTipoHospsital, "
			+ "  hospital.CLUE_ID                    AS clueId, "
			+ "  hospital.CVE_INST_SALUD             AS cveInstSalud, "
			+ "  hospital.CVE_CTA_INST_SALUD         AS cveCtaInstSalud, "
			+ "  hospital.CP_CVE                     AS cpCve, "
			+ "  hospital.LADA                       AS lada, "
			+ "  hospital.TELEFONO                   AS telefono, "
			+ "  hospital.CORREO                     AS correo, "
			+ "  hospital.CALLE                      AS calle, "
			+ "  hospital.NO_EXT                     AS noExt, "
			+ "  hospital.NO_EXT_LETRA               AS noExtLetra, "
			+ "  hospital.NO_INT                     AS noInt, "
			+ "  hospital.NO_INT_LETRA               AS noIntLetra, "
			+ "  hospital.PAIS                       AS pais, "
			+ "  hospital.ESTADO_CVE                 AS estadoCve, "
			+ "  hospital.MUNICIPIO_CVE              AS municipioCve, "
			+ "  hospital.LOCALIDAD_CVE              AS localidadCve, "
			+ "  hospital.COLONIA_CVE                AS coloniaCve, "
			+ "  hospital.CLAVE_DEPENDENCIA          AS claveDependencia, "
			+ "  hospital.ID_ESTADO_JURISDICCION     AS idEstadoJurisdiccion, "
			+ "  hospital.ID_JURISDICCION            AS idjurisdiccion, "
			+ "  hospital.ID_TIPO_ESTABLECIMIENTO    AS idTipoEstablecimiento, "
			+ "  hospital.TIPO_SERVICIO              AS tiposervicio, "
			+ "  hospital.ID_TIPO_VIALIDAD           AS idvialidad, "
			+ "  hospital.ID_TIPO_VIALIDAD           AS vialidadId, "
			+ "  hospital.NOMBRE_VIALIDAD            AS nombreVialidad, "
			+ "  hospital.TIPO_ASEN                  AS tipoAsen, "
			+ "  hospital.NOMBRE_ASENTAMIENTO        AS nombreAsentamiento, "
			+ "  hospital.CLAVE_OID                  AS claveOid, "
			+ "  hospital.LICENCIA_SANITARIA         AS licenciaSanitaria, "
			+ "  hospital.ID_TIPO_UNIDAD_PSIQ        AS idTipoUnidadPsiq, "
			+ "  hospital.SER_HOSP_CONTINUO_ID       AS serHospContinuoId, "
			+ "  hospital.SER_HOSP_PARCIAL_ID        AS serHospParcialId, "
			+ "  hospital.ID_TIPO_UNIDAD_MEDICA      AS idtipoUnidadMedica, "
			+ "  hospital.FECHA_REGISTRO             AS fechaRegistro, "
			+ "  hospital.USUARIO_REGISTRO           AS usuarioCve, "
			+ "  hospital.ESTATUS                    AS estatus, "
			+ "  hospital.ID_CLUES                   AS idClues, "
			+ "  hospital.RISS_ID                    AS rissId, "
			+ "  ncc.CLUES                           AS clues, "
			+ "  ncc.CVE_JURISDICCION                AS cveJurisdiccion ";

	/**
	 * The LEFT JOIN keeps hospitals whose ID_CLUES is null or missing from nom_cat_clues; for
	 * those, clues and cveJurisdiccion come back null and the hospital row is still returned. This
	 * string must follow COLUMNAS_HOSPITAL, because that list reads the hospital and ncc aliases
	 * defined here. It starts and ends with a space, so further joins or a WHERE can be appended
	 * directly. Example: a hospital with a null ID_CLUES still appears in obtenerCataHospital,
	 * with clues null.
	 */
	String FROM_HOSPITAL = " FROM adm_hospital hospital "
			+ " LEFT JOIN nom_cat_clues ncc ON hospital.ID_CLUES = ncc.ID_CLUES ";

	/** Joins that lead from a unidad medica (alias um) up to its building (alias edificio). */
	String UNIDAD_MEDICA_A_HOSPITAL =
			  " INNER JOIN adm_unidad_servicio us ON um.UNIDAD_SERVICIO_ID = us.UNIDAD_SERVICIO_ID "
			+ " INNER JOIN adm_piso piso ON us.PISO_ID = piso.PISO_ID "
			+ " INNER JOIN adm_edificio edificio ON piso.EDIFICIO_ID = edificio.EDIFICIO_ID ";

	/** Joins that lead from a sala (alias sala) up to its building (alias edificio). */
	String SALA_A_HOSPITAL =
			  " INNER JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ " INNER JOIN adm_unidad_medica um ON ut.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID "
			+ UNIDAD_MEDICA_A_HOSPITAL;

	/**
	 * Every key (cve or numero) used in the structure of a hospital, one row per unit, room, bed,
	 * office or EAR, with the hospital that holds it. earUrgId is set on the EAR URG rows only.
	 */
	String CLAVES_HOSPITAL = " ( "
			+ " SELECT us.CVE AS clave, edificio.HOSPITAL_ID AS hospitalId, NULL AS earUrgId "
			+ "   FROM adm_unidad_servicio us "
			+ "   INNER JOIN adm_piso piso ON us.PISO_ID = piso.PISO_ID "
			+ "   INNER JOIN adm_edificio edificio ON piso.EDIFICIO_ID = edificio.EDIFICIO_ID "
			+ " UNION ALL "
			+ " SELECT um.CVE, edificio.HOSPITAL_ID, NULL FROM adm_unidad_medica um " + UNIDAD_MEDICA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT ut.CVE, edificio.HOSPITAL_ID, NULL FROM adm_unidad_tratamiento ut "
			+ "   INNER JOIN adm_unidad_medica um ON ut.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID " + UNIDAD_MEDICA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT ue.CVE, edificio.HOSPITAL_ID, NULL FROM adm_unidad_enfermeria ue "
			+ "   INNER JOIN adm_unidad_medica um ON ue.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID " + UNIDAD_MEDICA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT habitacion.NUMERO, edificio.HOSPITAL_ID, NULL FROM adm_habitacion habitacion "
			+ "   INNER JOIN adm_unidad_enfermeria ue ON habitacion.UNIDAD_ENFERMERIA_ID = ue.UNIDAD_ENFERMERIA_ID "
			+ "   INNER JOIN adm_unidad_medica um ON ue.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID " + UNIDAD_MEDICA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT cama.NUMERO, edificio.HOSPITAL_ID, NULL FROM adm_cama cama "
			+ "   INNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "   INNER JOIN adm_unidad_enfermeria ue ON habitacion.UNIDAD_ENFERMERIA_ID = ue.UNIDAD_ENFERMERIA_ID "
			+ "   INNER JOIN adm_unidad_medica um ON ue.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID " + UNIDAD_MEDICA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT sala.CVE, edificio.HOSPITAL_ID, NULL FROM adm_sala sala " + SALA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT consultorio.CVE, edificio.HOSPITAL_ID, NULL FROM adm_consultorio consultorio "
			+ "   INNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " + SALA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT bqr.NUMERO, edificio.HOSPITAL_ID, NULL FROM adm_ear_bqr bqr "
			+ "   INNER JOIN adm_sala sala ON bqr.SALA_ID = sala.SALA_ID " + SALA_A_HOSPITAL
			+ " UNION ALL "
			+ " SELECT urg.NUMERO, edificio.HOSPITAL_ID, urg.EAR_URG_ID FROM adm_ear_urg urg "
			+ "   INNER JOIN adm_sala sala ON urg.SALA_ID = sala.SALA_ID " + SALA_A_HOSPITAL
			+ " ) claves ";

	/** Columns of pac_paciente, named as PacienteMybatis.obtenPaciente names them. */
	String COLUMNAS_PACIENTE = "SELECT "
			+ " id_paciente as idPaciente, "
			+ " nombre as nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " nacionalidad_id as nacionalidadId, "
			+ " entidad_nac_id as entidadCve, "
			+ " municipio_nac_id as municipioCve, "
			+ " peso as peso, "
			+ " talla as talla, "
			+ " sexo_id as sexoId, "
			+ " religion_id as religionId, "
			+ " fallecido as fallecido, "
			+ " tipo_sangre_id as tipoSangreId, "
			+ " procedencia_id as procedenciaId, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " indigena_id as indigenaId, "
			+ " habla_indigena_id as hablaIndigenaId, "
			+ " habla_espanol_id as hablaEspanolId, "
			+ " trabaja_actualmente_id as trabajaActualmenteId, "
			+ " tipo_lengua_indigena_id as tipoLenguaIndigenaId, "
			+ " ocupacion_id as ocupacionId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " estatus as estatus, "
			+ " id_paciente_padre as idPacientePadre, "
			+ " desconocido as desconocido, "
			+ " tipo_registro_id as tipoRegistroId, "
			+ " fecha_estimada as fechaEstimada, "
			+ " cat_municipio_id as catMunicipioId, "
			+ " pac_factor_rh as factorRH, "
			+ " pac_migrante as migrante, "
			+ " pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "
			+ " sexo_resumen_id as sexoResumenId, "
			+ " desconoce_curp as desconoceCurp, "
			+ " pac_fecha_actualizacion as pacFechaActualizacion, "
			+ " genero_id as generoId, "
			+ " edad as edad, "
			+ " ban_validacion as banValidacion, "
			+ " tipo_beneficiario_id as tipoBeneficiarioId, "
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
			+ " codigo_postal as codigoPostal, "
			+ " programa_smymg as programaSMyMG, "
			+ " foto_paciente as fotoPaciente "
			+ "FROM  pac_paciente ";


	// ---------------------------------------------------------------- hospital

	/** The hospital that the role belongs to (adm_cat_rol.HOSPITAL_ID), or null for an unknown role. */
	@Select(COLUMNAS_HOSPITAL + FROM_HOSPITAL
			+ " INNER JOIN adm_cat_rol acr ON acr.HOSPITAL_ID = hospital.HOSPITAL_ID "
			+ " WHERE acr.ROL_ID = #{rolId} ")
	HospitalDTO obtenerIdHospital(Integer rolId);

	/**
	 * One hospital by id. Its jurisdiction (id and key) comes in catJurisdiccionDTO, which stays
	 * null when the hospital names no jurisdiction of nom_cat_jurisdiccion.
	 */
	@Results({
			// Only these two columns are mapped explicitly, into the nested catJurisdiccionDTO.
			// Every other column still reaches the hospital by its alias through automatic
			// mapping. MyBatis does not create a nested object just to store a null value, so the
			// LEFT JOIN below produces an absent DTO rather than one with empty fields. A
			// hospitalId that is null or matches no row makes the WHERE match nothing, and the
			// method returns null.
			@Result(property = "catJurisdiccionDTO.catJurisdiccionId", column = "catJurisdiccionId"),
			@Result(property = "catJurisdiccionDTO.jur", column = "jur") })
	@Select(COLUMNAS_HOSPITAL + ", "
			+ "  jurisdiccion.JURISDICCION_ID        AS catJurisdiccionId, "
			+ "  jurisdiccion.CVE_JURISDICCION       AS jur "
			+ FROM_HOSPITAL
			+ " LEFT JOIN nom_cat_jurisdiccion jurisdiccion ON hospital.ID_JURISDICCION = jurisdiccion.JURISDICCION_ID "
			+ " WHERE hospital.HOSPITAL_ID = #{hospitalId} ")
	HospitalDTO obtenerHospitalId(Integer hospitalId);

	/**
	 * Returns every hospital whatever its ESTATUS, in HOSPITAL_ID order;
	 * obtenerCataHospitalActivos below keeps only ESTATUS = 1. COLUMNAS_HOSPITAL selects
	 * ID_TIPO_VIALIDAD twice, so each HospitalDTO gets the same value in both idvialidad and
	 * vialidadId.
	 */
	@Select(COLUMNAS_HOSPITAL + FROM_HOSPITAL + " ORDER BY hospital.HOSPITAL_ID ASC ")
	List<HospitalDTO> obtenerCataHospital();

	/**
	 * Only ESTATUS = 1 counts as active, so any other value, including null, is filtered out.
	 * Example: hospitals 1 (ESTATUS 1), 2 (ESTATUS 0) and 3 (ESTATUS 1) give a list of 1 and 3.
	 * estatusHospital sets the same column, so a hospital switched to 0 there drops out of this
	 * list on the next call.
	 */
	@Select(COLUMNAS_HOSPITAL + FROM_HOSPITAL + " WHERE hospital.ESTATUS = 1 ORDER BY hospital.HOSPITAL_ID ASC ")
	List<HospitalDTO> obtenerCataHospitalActivos();

	/** The hospital of the patient's latest expediente, or null when the patient has none. */
	@Select(" SELECT expediente.HOSPITAL_ID FROM pac_expediente expediente "
			+ " WHERE expediente.PACIENTE_ID = #{pacienteId} "
			+ " ORDER BY expediente.EXPEDIENTE_ID DESC LIMIT 1 ")
	Integer obtenerIdHospitalQR(Integer pacienteId);

	/** Inserts the hospital; the new HOSPITAL_ID is written back into hospitalId. Returns the row count. */
	@Insert(" INSERT INTO adm_hospital "
			+ " ( NOMBRE, NOMBRE_CORTO, TIPO_HOSPITAL_ID, CLUE_ID, CVE_INST_SALUD, CVE_CTA_INST_SALUD, CP_CVE, LADA, "
			+ "   TELEFONO, CORREO, CALLE, NO_EXT, NO_EXT_LETRA, NO_INT, NO_INT_LETRA, PAIS, ESTADO_CVE, MUNICIPIO_CVE, "
			+ "   LOCALIDAD_CVE, COLONIA_CVE, CLAVE_DEPENDENCIA, ID_ESTADO_JURISDICCION, ID_JURISDICCION, "
			+ "   ID_TIPO_ESTABLECIMIENTO, TIPO_SERVICIO, ID_TIPO_VIALIDAD, NOMBRE_VIALIDAD, TIPO_ASEN, NOMBRE_ASENTAMIENTO, "
			+ "   CLAVE_OID, LICENCIA_SANITARIA, ID_TIPO_UNIDAD_PSIQ, SER_HOSP_CONTINUO_ID, SER_HOSP_PARCIAL_ID, "
			+ "   ID_TIPO_UNIDAD_MEDICA, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS, ID_CLUES, RISS_ID ) "
			+ " VALUES( #{nombre}, #{nombreCorto}, #{idTipoHospsital}, #{clueId}, #{cveInstSalud}, #{cveCtaInstSalud}, #{cpCve}, #{lada}, "
			+ "   #{telefono}, #{correo}, #{calle}, #{noExt}, #{noExtLetra}, #{noInt}, #{noIntLetra}, #{pais}, #{estadoCve}, #{municipioCve}, "
			+ "   #{localidadCve}, #{coloniaCve}, #{claveDependencia}, #{idEstadoJurisdiccion}, #{idjurisdiccion}, "
			+ "   #{idTipoEstablecimiento}, #{tiposervicio}, #{idvialidad}, #{nombreVialidad}, #{tipoAsen}, #{nombreAsentamiento}, "
			+ "   #{claveOid}, #{licenciaSanitaria}, #{idTipoUnidadPsiq}, #{serHospContinuoId}, #{serHospParcialId}, "
			+ "   #{idtipoUnidadMedica}, #{fechaRegistro}, #{usuarioCve}, #{estatus}, #{idClues}, #{rissId} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "hospitalId", before = false, resultType = int.class)
	Integer guardarAdmHospital(HospitalDTO hospital);

	/** Overwrites every column of the hospital hospitalId. Returns the row count. */
	@Update(" UPDATE adm_hospital SET "
			+ "   NOMBRE = #{nombre}, NOMBRE_CORTO = #{nombreCorto}, TIPO_HOSPITAL_ID = #{idTipoHospsital}, CLUE_ID = #{clueId}, "
			+ "   CVE_INST_SALUD = #{cveInstSalud}, CVE_CTA_INST_SALUD = #{cveCtaInstSalud}, CP_CVE = #{cpCve}, LADA = #{lada}, "
			+ "   TELEFONO = #{telefono}, CORREO = #{correo}, CALLE = #{calle}, NO_EXT = #{noExt}, NO_EXT_LETRA = #{noExtLetra}, "
			+ "   NO_INT = #{noInt}, NO_INT_LETRA = #{noIntLetra}, PAIS = #{pais}, ESTADO_CVE = #{estadoCve}, "
			+ "   MUNICIPIO_CVE = #{municipioCve}, LOCALIDAD_CVE = #{localidadCve}, COLONIA_CVE = #{coloniaCve}, "
			+ "   CLAVE_DEPENDENCIA = #{claveDependencia}, ID_ESTADO_JURISDICCION = #{idEstadoJurisdiccion}, "
			+ "   ID_JURISDICCION = #{idjurisdiccion}, ID_TIPO_ESTABLECIMIENTO = #{idTipoEstablecimiento}, "
			+ "   TIPO_SERVICIO = #{tiposervicio}, ID_TIPO_VIALIDAD = #{idvialidad}, NOMBRE_VIALIDAD = #{nombreVialidad}, "
			+ "   TIPO_ASEN = #{tipoAsen}, NOMBRE_ASENTAMIENTO = #{nombreAsentamiento}, CLAVE_OID = #{claveOid}, "
			+ "   LICENCIA_SANITARIA = #{licenciaSanitaria}, ID_TIPO_UNIDAD_PSIQ = #{idTipoUnidadPsiq}, "
			+ "   SER_HOSP_CONTINUO_ID = #{serHospContinuoId}, SER_HOSP_PARCIAL_ID = #{serHospParcialId}, "
			+ "   ID_TIPO_UNIDAD_MEDICA = #{idtipoUnidadMedica}, FECHA_REGISTRO = #{fechaRegistro}, "
			+ "   USUARIO_REGISTRO = #{usuarioCve}, ESTATUS = #{estatus}, ID_CLUES = #{idClues}, RISS_ID = #{rissId} "
			+ " WHERE HOSPITAL_ID = #{hospitalId} ")
	Integer editaCatHospital(HospitalDTO hospital);

	/**
	 * Writes only ESTATUS and leaves every other column as it was, including FECHA_REGISTRO and
	 * USUARIO_REGISTRO; editaCatHospital overwrites them all. Both estatus and hospitalId are read
	 * from the one DTO, so the caller must set both first. A hospitalId that matches no row
	 * updates nothing and returns a count of 0. A null estatus stores NULL, which
	 * obtenerCataHospitalActivos then treats as inactive.
	 */
	@Update(" UPDATE adm_hospital SET ESTATUS = #{estatus} WHERE HOSPITAL_ID = #{hospitalId} ")
	Integer estatusHospital(HospitalDTO hospital);

	/** Links the sign-in client idClient to the hospital. Returns the row count. */
	@Insert(" INSERT INTO adm_client_hospital (client_id, name_client, hospital_id, fecha_registro, usuario_registro) "
			+ " VALUES( #{idClient}, #{nameClient}, #{hospitalId}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	Integer guardarClientHospital(ClientDTO client);

	/** Registers the role roleId (named nameRole) of the client idClient. Returns the row count. */
	@Insert(" INSERT INTO adm_rol_client (rol_keycloak_id, name_rol, client_id, fecha_registro, usuario_registro) "
			+ " VALUES( #{roleId}, #{nameRole}, #{idClient}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	Integer guardarRolCliente(ClientDTO client);

	/** The new ASEGURADORA_HOSPITAL_ID is written back into aseguradoraHospitalId. Returns the row count. */
	@Insert(" INSERT INTO core_aseguradora_hospital (aseguradora_id, hospital_id, estatus, fecha_registro, usuario_registro) "
			+ " VALUES( #{aseguradoraId}, #{hospitalId}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "aseguradoraHospitalId", before = false, resultType = int.class)
	Integer guardarCoreAseguradoraHospital(CoreAseguradoraHospitalDTO aseguradoraHospital);

	/** aseguradoraId carries the core_aseguradora_hospital id the agreement belongs to. Returns the row count. */
	@Insert(" INSERT INTO pac_convenio_aseguradora (cve, nombre, descripcion, fecha_inicio, fecha_fin, estatus, valor_default, "
			+ " fecha_registro, usuario_registro, aseguradora_hospital_id) "
			+ " VALUES( #{cve}, #{nombre}, #{descripcion}, #{fechaInicio}, #{fechaFin}, #{estatus}, #{valorDefault}, "
			+ " #{fechaRegistro}, #{usuarioRegistra}, #{aseguradoraId} ) ")
	Integer insertarConvenioAseguradora(PacConvenioAseguradoraDTO convenio);

	// ---------------------------------------------------------------- CLUES

	@Select("${sql}")
	List<HospitalCluesDTO> buscaHospital(String sql);

	/** CLUES units whose name contains nombreInstitucionSalud. */
	@Select(" SELECT "
			+ " ncc.ID_CLUES AS idClues, "
			+ " ncc.CLUES AS clues, "
			+ " ncc.NOMBRE_INSTITUCION_SALUD AS nombreInstitucionSalud, "
			+ " ncc.VIALIDAD AS domicilio "
			+ " FROM nom_cat_clues ncc "
			+ " WHERE ncc.NOMBRE_UNIDAD LIKE CONCAT('%', #{nombreInstitucionSalud}, '%') ")
	List<SmallCluesDTO> buscaHospital2(HospitalCluesDTO clues);

	// ---------------------------------------------------------------- keys and records

	/** True when some unit, room, bed, office or EAR of the hospital already uses the key cve. */
	@Select(" SELECT COUNT(*) > 0 FROM " + CLAVES_HOSPITAL
			+ " WHERE claves.hospitalId = #{hospitalId} AND claves.clave = #{cve} ")
	Boolean obtenerClaves(@Param("hospitalId") Integer hospitalId, @Param("cve") String cve);

	/**
	 * True when the numero of the EAR URG is already a key in the hospital of its sala. The EAR's
	 * own row (earUrgId) does not count, so an edit that keeps its numero passes.
	 */
	@Select(" SELECT COUNT(*) > 0 FROM " + CLAVES_HOSPITAL
			+ " WHERE claves.clave = #{numero} "
			+ " AND (#{earUrgId} IS NULL OR claves.earUrgId IS NULL OR claves.earUrgId <> #{earUrgId}) "
			+ " AND claves.hospitalId = (SELECT edificio.HOSPITAL_ID FROM adm_sala sala " + SALA_A_HOSPITAL
			+ "                          WHERE sala.SALA_ID = #{salaId}) ")
	Boolean obtenerClavesURG(AdmEARURGDTO earUrg);

	@Select("SELECT COUNT(*) FROM pac_expediente exp WHERE exp.HOSPITAL_ID = #{hospitalId} AND exp.PACIENTE_ID = #{pacienteId} ")
	BigInteger existeExpediente(@Param("hospitalId") int hospitalId, @Param("pacienteId") int pacienteId);

	/**
	 * Reads one pac_paciente row by id through COLUMNAS_PACIENTE. The aliases there, such as
	 * usuarioRegistra and factorRH, are what bind to PacPacienteDTO, so renaming a DTO property
	 * also needs the alias changed. COLUMNAS_PACIENTE ends with a space after pac_paciente, which
	 * is why the WHERE can be appended without one. An id with no row returns null.
	 */
	@Select(COLUMNAS_PACIENTE + "WHERE  id_paciente = #{pacienteId}")
	PacPacienteDTO obtenPaciente(int pacienteId);

	/**
	 * Same statement as obtenPaciente; only the parameter type differs. With an Integer, a null id
	 * binds as SQL NULL, matches nothing and returns null. Passing a null Integer to
	 * obtenPaciente's int parameter would instead throw NullPointerException at the call, so a
	 * caller holding a possibly-null Integer should use this method.
	 */
	@Select(COLUMNAS_PACIENTE + "WHERE  id_paciente = #{pacienteId}")
	PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

	// ---------------------------------------------------------------- catalogues of the hospital form

	@Select(" SELECT "
			+ " asen.TIPO_ASEN_ID AS tipoAsenId, "
			+ " asen.CVE AS clave, "
			+ " asen.NOMBRE AS nombre, "
			+ " asen.DESCRIPCION AS descripcion, "
			+ " asen.VALOR_DEFAULT AS indicaDefault, "
			+ " asen.ESTATUS AS status, "
			+ " asen.USUARIO_REGISTRO AS noUsuario, "
			+ " asen.FECHA_REGISTRO AS fechaRegistro "
			+ " FROM cat_tipo_asen asen "
			+ " WHERE asen.ESTATUS = 1 "
			+ " ORDER BY asen.VALOR_DEFAULT DESC, asen.NOMBRE ASC ")
	List<CatTipoAsenDTO> obtenerCatTipoAsen();

	/**
	 * Lists active road types with the default first. ORDER BY uses the output aliases
	 * indicaDefault and descripcion, so a row with VALOR_DEFAULT 1 sorts before rows with 0, and
	 * ties fall back to the DESCRIPCION text. Example: descriptions B, A and C with VALOR_DEFAULT
	 * 0, 0 and 1 come out as C, A, B. obtenerCatTipoAsen above sorts its ties by NOMBRE instead.
	 */
	@Select(" SELECT "
			+ " catVialidad.VIALIDAD_ID AS vialidadId, "
			+ " catVialidad.CVE AS clave, "
			+ " catVialidad.NOMBRE AS nombre, "
			+ " catVialidad.DESCRIPCION AS descripcion, "
			+ " catVialidad.VALOR_DEFAULT AS indicaDefault, "
			+ " catVialidad.ESTATUS AS estatus, "
			+ " catVialidad.USUARIO_REGISTRO AS noUsuario, "
			+ " catVialidad.FECHA_REGISTRO AS fechaRegistro "
			+ " FROM cat_vialidad catVialidad "
			+ " WHERE catVialidad.ESTATUS = 1 "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<CatVialidadDTO> obtenerCatVialidad();

	/**
	 * Returns raw Map rows keyed by the two aliases. serHospContinuoId is the same name
	 * COLUMNAS_HOSPITAL gives SER_HOSP_CONTINUO_ID, so a form can match the hospital's current
	 * value by that key. There is no ESTATUS filter, unlike the asen, vialidad and country
	 * catalogues, so every row of the table is listed, sorted by NOMBRE.
	 */
	@Select(" SELECT hospContinuo.SER_HOSPITAL_CONTINUO_ID AS serHospContinuoId, hospContinuo.NOMBRE AS nombre "
			+ " FROM cat_ser_hospital_continuo hospContinuo ORDER BY hospContinuo.NOMBRE ")
	List<Map> obtenerCatHospitalContinuo();

	/**
	 * Same shape as obtenerCatHospitalContinuo, for the partial catalogue. It returns every row
	 * ordered by NOMBRE, keyed serHospParcialId and nombre, and the first key matches the
	 * serHospParcialId alias of COLUMNAS_HOSPITAL.
	 */
	@Select(" SELECT hosParcial.SER_HOSPITAL_PARCIAL_ID AS serHospParcialId, hosParcial.NOMBRE AS nombre "
			+ " FROM cat_ser_hospital_parcial hosParcial ORDER BY hosParcial.NOMBRE ")
	List<Map> obtenerCatHospitalParcial();

	/**
	 * The id key is tiposervicio, the same alias COLUMNAS_HOSPITAL gives TIPO_SERVICIO, so a form
	 * can select the hospital's current value by comparing those two keys. The label comes under
	 * tiposervicioNombre rather than nombre as in the neighbouring catalogues, so shared rendering
	 * code must read a different key here.
	 */
	@Select(" SELECT serv.TIPO_SERV_ID AS tiposervicio, serv.NOMBRE AS tiposervicioNombre "
			+ " FROM cat_tipo_serv serv ORDER BY serv.NOMBRE ")
	List<Map> obtenerCatTipoServ();

	/**
	 * Keyed idTipoUnidadPsiq, matching the hospital alias for ID_TIPO_UNIDAD_PSIQ, and nombre;
	 * every row is returned, sorted by NOMBRE.
	 */
	@Select(" SELECT psiq.TIPO_UNIDAD_PSIQ_ID AS idTipoUnidadPsiq, psiq.NOMBRE AS nombre "
			+ " FROM cat_tipo_unidad_psiq psiq ORDER BY psiq.NOMBRE ")
	List<Map> obtenerCatTipoUnidadPsiq();

	/** The establishment types named in the CLUES catalogue. */
	@Select(" SELECT DISTINCT ncc.CVE_TIPO_ESTABLECIMIENTO AS idTipoEstablecimiento, "
			+ " ncc.NOMBRE_TIPO_ESTABLECIMIENTO AS nombreTipoEstablecimiento "
			+ " FROM nom_cat_clues ncc WHERE ncc.CVE_TIPO_ESTABLECIMIENTO IS NOT NULL "
			+ " ORDER BY nombreTipoEstablecimiento ")
	List<Map> obtenerCatTipoEstablecimiento();

	/**
	 * Lists active countries, default first, then by DESCRIPCION. The id comes back as paisId,
	 * while the hospital keeps its country in PAIS under the alias pais. obtenerCatEstadosXPais
	 * compares that pais value with PAIS_ID, so the value a form stores for the hospital's country
	 * must be this paisId, not cve or codOficial.
	 */
	@Select(" SELECT "
			+ " nomCatPaises.PAIS_ID AS paisId, "
			+ " nomCatPaises.CVE AS cve, "
			+ " nomCatPaises.DESCRIPCION AS descripcion, "
			+ " nomCatPaises.COD_OFICIAL AS codOficial, "
			+ " nomCatPaises.VALOR_DEFAULT AS indicaDefault, "
			+ " nomCatPaises.ESTATUS AS status, "
			+ " nomCatPaises.USUARIO_REGISTRO AS usuarioCve, "
			+ " nomCatPaises.FECHA_REGISTRO AS fechaRegistro "
			+ " FROM nom_cat_paises nomCatPaises "
			+ " WHERE nomCatPaises.ESTATUS = 1 "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<NomCatPaisesDTO> obtenerCatPais();

	/**
	 * A column list with no SELECT or FROM, so each user writes its own SELECT, with or without
	 * DISTINCT, and its own FROM with the nomCatEntidades alias. In obtenerCatEstadosJurisdiccion
	 * the join yields one row per jurisdiction. DISTINCT over these nine columns, all taken from
	 * the state, collapses those rows back to one per state. Example: a state with three
	 * jurisdictions produces three joined rows, and DISTINCT reduces them to one.
	 */
	String COLUMNAS_ENTIDAD = " nomCatEntidades.CAT_ENTIDADES_ID AS catEntidadesId, "
			+ " nomCatEntidades.CVE AS cve, "
			+ " nomCatEntidades.DESCRIPCION AS descripcion, "
			+ " nomCatEntidades.NOMBRE AS nombre, "
			+ " nomCatEntidades.VALOR_DEFAULT AS indicaDefault, "
			+ " nomCatEntidades.ESTATUS AS status, "
			+ " nomCatEntidades.USUARIO_REGISTRO AS usuarioCve, "
			+ " nomCatEntidades.FECHA_REGISTRO AS fechaRegistro, "
			+ " nomCatEntidades.PAIS_ID AS paisId ";

	/** The states of the country pais (a PAIS_ID). */
	@Select(" SELECT " + COLUMNAS_ENTIDAD
			+ " FROM nom_cat_entidades nomCatEntidades "
			+ " WHERE nomCatEntidades.ESTATUS = 1 AND nomCatEntidades.PAIS_ID = #{pais} "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<NomCatEntidadesDTO> obtenerCatEstadosXPais(HospitalDTO hospital);

	/** The municipalities of the state estadoCve. */
	@Select(" SELECT "
			+ " nomCatMunicipio.CAT_MUNICIPIO_ID AS catMunicipioId, "
			+ " nomCatMunicipio.CVE_ENT AS cveEnt, "
			+ " nomCatMunicipio.CVE_MUN AS cveMun, "
			+ " nomCatMunicipio.DESCRIPCION AS descripcion, "
			+ " nomCatMunicipio.VALOR_DEFAULT AS indicaDefault, "
			+ " nomCatMunicipio.ESTATUS AS status, "
			+ " nomCatMunicipio.USUARIO_REGISTRO AS usuarioCve, "
			+ " nomCatMunicipio.FECHA_REGISTRO AS fechaRegistro "
			+ " FROM nom_cat_municipio nomCatMunicipio "
			+ " WHERE nomCatMunicipio.ESTATUS = 1 AND nomCatMunicipio.CVE_ENT = #{estadoCve} "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<NomCatMunicipioDTO> obtenerCatMunicipio(HospitalDTO hospital);

	/** The localities of the municipality municipioCve of the state estadoCve. */
	@Select(" SELECT "
			+ " nomCatLocalidad.CAT_LOCALIDAD_ID AS catLocalidadId, "
			+ " nomCatLocalidad.CVE_ENT AS cveEnt, "
			+ " nomCatLocalidad.CVE_MUN AS cveMun, "
			+ " nomCatLocalidad.CVE_LOC AS cveLoc, "
			+ " nomCatLocalidad.DESCRIPCION AS descripcion, "
			+ " nomCatLocalidad.VALOR_DEFAULT AS indicaDefault, "
			+ " nomCatLocalidad.ESTATUS AS status, "
			+ " nomCatLocalidad.USUARIO_REGISTRO AS usuarioCve, "
			+ " nomCatLocalidad.FECHA_REGISTRO AS fechaRegistro "
			+ " FROM nom_cat_localidad nomCatLocalidad "
			+ " WHERE nomCatLocalidad.ESTATUS = 1 AND nomCatLocalidad.CVE_ENT = #{estadoCve} "
			+ " AND nomCatLocalidad.CVE_MUN = #{municipioCve} "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<NomCatLocalidadDTO> obtenerCatLocalidad(HospitalDTO hospital);

	/**
	 * Complete from SELECT through FROM, so callers append only WHERE and ORDER BY.
	 * obtenerCatCodigoPostal filters by C_ESTADO and C_MUNICIPIO against the hospital's estadoCve
	 * and municipioCve. obtenerCatColonia filters by NOMBRE against cpCve, so the postal code
	 * itself is matched in NOMBRE, not in cve. Both put rows with the highest VALOR_DEFAULT first
	 * and order ties by DESCRIPCION.
	 */
	String COLUMNAS_CODIGO_POSTAL = " SELECT "
			+ " nomCatCodigoPostal.CAT_CODIGO_POSTAL_ID AS catCodigoPostalId, "
			+ " nomCatCodigoPostal.NOMBRE AS nombre, "
			+ " nomCatCodigoPostal.DESCRIPCION AS descripcion, "
			+ " nomCatCodigoPostal.C_ESTADO AS CEstado, "
			+ " nomCatCodigoPostal.C_MUNICIPIO AS CMunicipio, "
			+ " nomCatCodigoPostal.CVE AS cve, "
			+ " nomCatCodigoPostal.VALOR_DEFAULT AS indicaDefault, "
			+ " nomCatCodigoPostal.ESTATUS AS status, "
			+ " nomCatCodigoPostal.USUARIO_REGISTRO AS usuarioCve, "
			+ " nomCatCodigoPostal.FECHA_REGISTRO AS fechaRegistro "
			+ " FROM nom_cat_codigo_postal nomCatCodigoPostal ";

	/** The postal codes of the municipality municipioCve of the state estadoCve. */
	@Select(COLUMNAS_CODIGO_POSTAL
			+ " WHERE nomCatCodigoPostal.ESTATUS = 1 AND nomCatCodigoPostal.C_ESTADO = #{estadoCve} "
			+ " AND nomCatCodigoPostal.C_MUNICIPIO = #{municipioCve} "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<NomCatCodigoPostalDTO> obtenerCatCodigoPostal(HospitalDTO hospital);

	/** The settlements (one row each) that share the postal code cpCve. */
	@Select(COLUMNAS_CODIGO_POSTAL
			+ " WHERE nomCatCodigoPostal.ESTATUS = 1 AND nomCatCodigoPostal.NOMBRE = #{cpCve} "
			+ " ORDER BY indicaDefault DESC, descripcion ASC ")
	List<NomCatCodigoPostalDTO> obtenerCatColonia(HospitalDTO hospital);

	/** The states that have jurisdictions in nom_cat_jurisdiccion. */
	@Select(" SELECT DISTINCT " + COLUMNAS_ENTIDAD
			+ " FROM nom_cat_entidades nomCatEntidades "
			+ " INNER JOIN nom_cat_jurisdiccion jurisdiccion ON jurisdiccion.CVE_ENTIDAD = nomCatEntidades.CVE "
			+ " WHERE nomCatEntidades.ESTATUS = 1 "
			+ " ORDER BY descripcion ASC ")
	List<NomCatEntidadesDTO> obtenerCatEstadosJurisdiccion();

	/** The jurisdictions of the state idEstadoJurisdiccion. */
	@Select(" SELECT jurisdiccion.JURISDICCION_ID AS idjurisdiccion, "
			+ " jurisdiccion.CVE_JURISDICCION AS cveJurisdiccion, "
			+ " jurisdiccion.DESCRIPCION AS nombrejurisdiccion "
			+ " FROM nom_cat_jurisdiccion jurisdiccion "
			+ " WHERE jurisdiccion.CVE_ENTIDAD = #{idEstadoJurisdiccion} "
			+ " ORDER BY jurisdiccion.CVE_JURISDICCION ")
	List<Map> obtenerCatJurisdiccion(HospitalDTO hospital);

}
