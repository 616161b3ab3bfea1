/*
 * Declares MyBatis-mapped SQL for cash registers: their catalog and location, staff assignments,
 * open and close sessions, and the movements recorded in each session. A register gets staff
 * through fac_caja_personal rows. A session is opened by inserting into fac_caja_apertura_cierre
 * with that row's id, and it stays open while FECHA_CIERRE is NULL. Transactions hang off the
 * generated session id, so guardarCajaAperturaCierre must run before guardarFacCajaTransaccion.
 * Closing is an update that fills FECHA_CIERRE, after which both open-session lookups stop
 * returning the row. Registers and staff assignments are soft-deleted by filling their eliminacion
 * columns, and the listing queries skip those rows.
 */
package com.talvemex.his.mdb.dao.mybatis.FAC;

import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;
import com.talvemex.his.mdb.dto.adm.PersonalCajaDTO;
import com.talvemex.his.mdb.dto.adm.ubicacionCajaDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * 
 *         Interfaz de mapeo para las operaciones del Catalogo de la caja.
 *
 */
@Mapper
public interface FacCajaDAOMyBatis {

	/**
	 * Finds the open session (FECHA_CIERRE NULL) of the register a given staff member is assigned
	 * to, matching by ADM_PROF_SALUD_GRAL_ID. It returns null when there is none. Because the
	 * return type is a single object, MyBatis throws TooManyResultsException if the staff member
	 * has more than one open session. Every join is INNER, so a session whose status, register or
	 * staff row is missing is never found.
	 */
	@Select("SELECT " + 
			"	aperturaCierre.CAJA_APERTURA_ID AS cajaAperturaId, " + 
			"	aperturaCierre.FECHA_APERTURA AS fechaApertura, " + 
			"	aperturaCierre.ESTATUS_APERTURA_ID AS estatusAperturaId, " + 
			"	estatus.NOMBRE AS estatus, " + 
			"	cajaPersonal.CAJA_PERSONAL_ID AS cajaPersonalId, " + 
			"	personal.NOMBRE AS nombre, " + 
			"	personal.PATERNO AS paterno, " + 
			"	personal.MATERNO AS materno, " + 
			"	caja.nombre AS nombreCaja,  " +
			" caja.CAJA_ID as cajaId"+
			" FROM fac_caja_apertura_cierre aperturaCierre " + 
			"	INNER JOIN fac_caja_personal cajaPersonal on aperturaCierre.CAJA_PERSONAL_ID = cajaPersonal.CAJA_PERSONAL_ID" + 
			"	INNER JOIN adm_personal personal on cajaPersonal.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
			"	INNER JOIN fac_cat_estatus_apertura estatus on aperturaCierre.ESTATUS_APERTURA_ID = estatus.ESTATUS_APERTURA_ID " + 
			"	INNER JOIN fac_caja caja on cajaPersonal.CAJA_ID = caja.CAJA_ID " + 
			"WHERE aperturaCierre.FECHA_CIERRE IS NULL " + 
			"AND personal.ADM_PROF_SALUD_GRAL_ID = #{personalId} ")
	public FacCajaAperturaCierreDTO obtenerCajaAbiertaByPersonal(Integer personalId);
	
	/**
	 * Builds the movement list of one session from three sources combined with UNION ALL:
	 * fac_caja_transaccion rows, insured-particular payments labelled 'Ingreso' (tipoId 3) and
	 * refunds labelled 'Egreso' (tipoId 4). Column names come from the first branch. ORDER BY 3
	 * sorts by fechaRegistro, oldest first. Only cajaAperturaId is read from the DTO. In the first
	 * branch, rows appear only if the session's USUARIO_REGISTRO matches an adm_usuario USERNAME.
	 * usuarioAdm is the name of the user who opened the session; with no linked staff record the
	 * LEFT JOINs give NULLs, and MySQL CONCAT then yields NULL.
	 */
	@Select("SELECT * FROM ( " + 
			"	SELECT " + 
			"		transaccion.CAJA_TRANSACCION_ID                                                     AS cajaTransaccionId, " + 
			"		transaccion.MONTO                                                                   AS monto, " + 
			"		transaccion.FECHA_REGISTRO                                                          AS fechaRegistro, " + 
			"		transaccion.USUARIO_REGISTRO                                                        AS usuarioRegistro, " + 
			"		CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , " + 
			"		IFNULL(personal.MATERNO, ''))                                                                    AS usuarioRegistroApertura, " + 
			"		CONCAT(ap1.NOMBRE , ' ' , ap1.PATERNO , IF(ISNULL(ap1.MATERNO)=0, ' ', '') , IFNULL(ap1.MATERNO, '')) AS usuarioAdm, " + 
			"		tipo.NOMBRE                                                                         AS tipo, " + 
			"		tipo.CAJA_TIPO_TRANSACCION_ID                                                       AS tipoId, " + 
			"		transaccion.CONFIRMACION_DEV                                                        AS confirmacionDev " + 
			"	FROM fac_caja_transaccion transaccion " + 
			"		INNER JOIN fac_cat_caja_tipo_transaccion tipo ON transaccion.CAJA_TIPO_TRANSACCION_ID = tipo.CAJA_TIPO_TRANSACCION_ID " + 
			"		INNER JOIN fac_caja_apertura_cierre apertura ON transaccion.CAJA_APERTURA_ID = apertura.CAJA_APERTURA_ID " + 
			"		INNER JOIN fac_caja_personal cajaPersonal ON apertura.CAJA_PERSONAL_ID = cajaPersonal.CAJA_PERSONAL_ID " + 
			"		INNER JOIN adm_personal personal ON cajaPersonal.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
			"		INNER JOIN adm_usuario adm ON apertura.USUARIO_REGISTRO = adm.USERNAME" + 
			"   LEFT JOIN adm_usuario_profesional aup1 ON adm.user_id = aup1.user_id" + 
			"   LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
			"	WHERE apertura.CAJA_APERTURA_ID = #{cajaAperturaId} " + 
			"	UNION ALL " + 
			"	SELECT " + 
			"		abono.ABONO_ASEG_PARTICULAR_ID                                                  AS cajaTransaccionId, " + 
			"		abono.IMPORTE                                                                   AS monto, " + 
			"		abono.FECHA_REGISTRO                                                            AS fechaRegistro, " + 
			"		abono.USUARIO_REGISTRO                                                          AS usuarioRegistro, " + 
			"		CONCAT(ap.NOMBRE , ' ' , ap.PATERNO , IF(ISNULL(ap.MATERNO)=0, ' ', '') , IFNULL(ap.MATERNO, '')) AS usuarioRegistroApertura, " + 
			"		CONCAT(ap.NOMBRE , ' ' , ap.PATERNO , IF(ISNULL(ap.MATERNO)=0, ' ', '') , IFNULL(ap.MATERNO, '')) AS usuarioAdm, " + 
			"		'Ingreso'                                                                       AS tipo, " + 
			"		3                                                                               AS tipoId, " + 
			"		NULL                                                                            AS confirmacionDev " + 
			"	FROM (fac_abonos_aseg_particular abono CROSS JOIN fac_caja_apertura_cierre AP) " + 
			"		INNER JOIN fac_caja_personal CP ON AP.CAJA_PERSONAL_ID = CP.CAJA_PERSONAL_ID " + 
			"		INNER JOIN adm_personal APER ON CP.ADM_PROF_SALUD_GRAL_ID = APER.ADM_PROF_SALUD_GRAL_ID " + 
			"		INNER JOIN adm_usuario_profesional UP ON APER.ADM_PROF_SALUD_GRAL_ID = UP.AGENTE_ID " + 
			"		INNER JOIN adm_usuario AU ON UP.USER_ID = AU.USER_ID AND abono.USUARIO_REGISTRO = AU.USERNAME" + 
			"    LEFT JOIN adm_usuario_profesional aup ON AU.user_id = aup.user_id" + 
			"    LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
			"	WHERE AP.CAJA_APERTURA_ID = #{cajaAperturaId} " + 
			"				AND abono.FECHA_REGISTRO > AP.FECHA_APERTURA AND ( " + 
			"					AP.FECHA_CIERRE IS NULL OR abono.FECHA_REGISTRO < AP.FECHA_CIERRE " + 
			"				) " + 
			"	UNION ALL " + 
			"	SELECT " + 
			"		reembolso.REEMBOLSO_ID                                                          AS cajaTransaccionId, " + 
			"		reembolso.IMPORTE                                                               AS monto, " + 
			"		reembolso.FECHA_REGISTRO                                                        AS fechaRegistro, " + 
			"		reembolso.USUARIO_REGISTRO                                                      AS usuarioRegistro, " + 
			"		CONCAT(AU.NOMBRE , ' ' , AU.A_PATERNO , IF(ISNULL(AU.A_MATERNO)=0, ' ', '') , IFNULL(AU.A_MATERNO, '')) AS usuarioRegistroApertura, " + 
			"		CONCAT(AU.NOMBRE , ' ' , AU.A_PATERNO , IF(ISNULL(AU.A_MATERNO)=0, ' ', '') , IFNULL(AU.A_MATERNO, '')) AS usuarioAdm, " + 
			"		'Egreso'                                                                        AS tipo, " + 
			"		4                                                                               AS tipoId, " + 
			"		NULL                                                                            AS confirmacionDev " + 
			"	FROM (fac_reembolso reembolso CROSS JOIN fac_caja_apertura_cierre AP) " + 
			"		INNER JOIN fac_caja_personal CP ON AP.CAJA_PERSONAL_ID = CP.CAJA_PERSONAL_ID " + 
			"		INNER JOIN adm_personal APER ON CP.ADM_PROF_SALUD_GRAL_ID = APER.ADM_PROF_SALUD_GRAL_ID " + 
			"		INNER JOIN adm_usuario_profesional UP ON APER.ADM_PROF_SALUD_GRAL_ID = UP.AGENTE_ID " + 
			"		INNER JOIN adm_usuario AU ON UP.USER_ID = AU.USER_ID AND reembolso.USUARIO_REGISTRO = AU.USERNAME " + 
			"	WHERE AP.CAJA_APERTURA_ID = #{cajaAperturaId} " + 
			"				AND reembolso.FECHA_REGISTRO > AP.FECHA_APERTURA AND ( " + 
			"					AP.FECHA_CIERRE IS NULL OR reembolso.FECHA_REGISTRO < AP.FECHA_CIERRE " + 
			"				) ) A ORDER BY 3 ASC ")
	public List<FacCajaTransaccionDTO> obtenerTransaccionesCaja(FacCajaAperturaCierreDTO facCajaAperturaCierre);
	
	/**
	 * Loads one staff-to-register assignment by its id, including its soft-delete fields.
	 * obtenerFacCajaAperturaCierre also calls it as the nested select that fills personalCajaDTO.
	 */
	@Select("SELECT "
			+ " caja_personal_id as cajaPersonalId, "
			+ " caja_id as cajaId, "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_eliminacion as fechaEliminacion, "
			+ " usuario_eliminacion as usuarioEliminacion "
			+ " FROM fac_caja_personal WHERE caja_personal_id = #{cajaPersonalId} ")
	public PersonalCajaDTO obtenerPersonalCaja(Integer cajaPersonalId);
	
	@Select(" SELECT "
			+ " caja_apertura_id as cajaAperturaId, "
			+ " caja_personal_id as personalCajaDTO, "
			+ " estatus_apertura_id as estatusAperturaId, "
			+ " fecha_apertura as fechaApertura,  "
			+ " fecha_cierre as fechaCierre, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " usuario_cierre as usuarioCierre "
			+ " FROM fac_caja_apertura_cierre WHERE caja_apertura_id = #{cajaAperturaId} ")
	@Results(
			@Result(property = "personalCajaDTO", column = "personalCajaDTO", javaType = PersonalCajaDTO.class, one = @One(select = "obtenerPersonalCaja"))
	)
	public FacCajaAperturaCierreDTO obtenerFacCajaAperturaCierre(Integer cajaAperturaId);
	
	/**
	 * Looks up the open session of a register, reading only cajaId from the CajaDTO.
	 * nombreCompleto is paternal surname, a space, the maternal surname if present, a comma and
	 * the first name. For PATERNO 'B', MATERNO NULL and NOMBRE 'A' it gives 'B , A'; with MATERNO
	 * 'C' it gives 'B C, A'. More than one open session for the register makes the single-result
	 * call throw.
	 */
	@Select("SELECT " + 
			"	aperturaCierre.CAJA_APERTURA_ID AS cajaAperturaId, " + 
			"	aperturaCierre.FECHA_APERTURA AS fechaApertura, " + 
			"	aperturaCierre.ESTATUS_APERTURA_ID AS estatusAperturaId, " + 
			"	estatus.NOMBRE AS estatus, " + 
			"	cajaPersonal.CAJA_PERSONAL_ID AS cajaPersonalId, " + 
			"	personal.NOMBRE AS nombre, " + 
			"	personal.PATERNO AS paterno, " + 
			"	personal.MATERNO AS materno, " + 
			"	CONCAT(personal.PATERNO ,' ', IF(ISNULL(personal.MATERNO) = 0 , personal.MATERNO, '') , ', ' , personal.NOMBRE) AS nombreCompleto, " + 
			"	caja.nombre AS nombreCaja " + 
			" FROM fac_caja_apertura_cierre aperturaCierre " + 
			"	INNER JOIN fac_caja_personal cajaPersonal on aperturaCierre.CAJA_PERSONAL_ID = cajaPersonal.CAJA_PERSONAL_ID" + 
			"	INNER JOIN adm_personal personal on cajaPersonal.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
			"	INNER JOIN fac_cat_estatus_apertura estatus on aperturaCierre.ESTATUS_APERTURA_ID = estatus.ESTATUS_APERTURA_ID " + 
			"	INNER JOIN fac_caja caja on cajaPersonal.CAJA_ID = caja.CAJA_ID " + 
			" WHERE aperturaCierre.FECHA_CIERRE IS NULL AND caja.CAJA_ID = #{cajaId} ")
	public FacCajaAperturaCierreDTO obtenerCajaAbierta(CajaDTO caja);
	
	/**
	 * Closes or changes the status of a session. Once fecha_cierre is non-null, the two
	 * open-session queries no longer return the row, and the movement windows above become bounded
	 * by it. The result is the affected-row count, so 0 means no session has that id.
	 */
	@Update("UPDATE fac_caja_apertura_cierre "
			+ " SET "
			+ " estatus_apertura_id = #{estatusAperturaId}, "
			+ " fecha_cierre = #{fechaCierre}, "
			+ " usuario_cierre = #{usuarioCierre} "
			+ " WHERE caja_apertura_id = #{cajaAperturaId} ")
	public Integer actualizarFacCajaAperturaCierre(FacCajaAperturaCierreDTO facCajaAperturaCierre);

	/**
	 * Lists the registers of one hospital that have not been soft-deleted (both eliminacion
	 * columns NULL). A register reaches a hospital only through its floor and building by INNER
	 * JOIN, so one with no PISO_ID, or with a floor lacking a building, is left out.
	 */
	@Select(" SELECT "
			+ " caja.CAJA_ID AS cajaId, "
			+ " caja.CLAVE AS clave, "
			+ " caja.NOMBRE AS nombre, "
			+ " caja.ESTATUS AS estatus, "
			+ " caja.PISO_ID AS pisoId, "
			+ " caja.UNIDAD_SERVICIO_ID AS unidadServicioId, "
			+ " caja.UNIDAD_MEDICA_ID AS unidadMedicaId, "
			+ " caja.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, "
			+ " caja.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, "
			+ " caja.SALA_ID AS salaId, "
			+ " piso.NOMBRE as piso, edificio.NOMBRE as edificio, "
			+ " edificio.EDIFICIO_ID as edificioId "
			+ " FROM fac_caja caja "
			+ " inner JOIN adm_piso piso on caja.PISO_ID = piso.PISO_ID "
			+ " inner JOIN adm_edificio edificio on piso.EDIFICIO_ID = edificio.EDIFICIO_ID "
			+ " inner JOIN adm_hospital hospital on hospital.HOSPITAL_ID = edificio.HOSPITAL_ID "
			+ " WHERE hospital.HOSPITAL_ID = #{hospitalId} and caja.FECHA_ELIMINACION is null and caja.USUARIO_ELIMINACION is null ")
	public List<CajaDTO> obtenerCajas(Integer hospitalId);
	
	/**
	 * Lists active staff of the hospital whose role grants function 425, marking who is assigned
	 * to the given register. asignado comes from IF(ISNULL(id)=0, 1, 0): an assignment id of 7
	 * gives ISNULL 0, so 1, while a NULL id gives 0. The LEFT JOIN matches only live assignments
	 * to cajaId, so staff assigned only elsewhere show as unassigned. GROUP BY collapses the
	 * duplicates produced by several matching roles or functions.
	 */
	@Select(" SELECT "
			+ " personal.ADM_PROF_SALUD_GRAL_ID AS personalId, "
			+ " personal.NOMBRE AS nombre, "
			+ " personal.PATERNO AS paterno, "
			+ " personal.MATERNO AS materno, "
			+ " catROL.PERFIL_ID AS perfilId, "
			+ " IF(ISNULL(cajaPersonal.CAJA_PERSONAL_ID)=0, 1, 0) AS asignado,  "
			+ " IFNULL(cajaPersonal.CAJA_PERSONAL_ID, null ) AS cajaPersonalId "
			+ " FROM adm_personal personal  "
			+ "   INNER JOIN adm_usuario_profesional admUsuarioProfesional ON personal.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID "
			+ " INNER JOIN adm_personal_rol perRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = perRol.PROFESIONAL_ID "
			+ " INNER JOIN adm_cat_rol catROL ON perRol.ROL_ID = catROL.ROL_ID "
			+ " INNER JOIN adm_funciones_rol R ON catROL.ROL_ID = R.ROL_ID "
			+ " LEFT JOIN fac_caja_personal cajaPersonal ON personal.ADM_PROF_SALUD_GRAL_ID = cajaPersonal.ADM_PROF_SALUD_GRAL_ID AND cajaPersonal.FECHA_ELIMINACION IS NULL AND cajaPersonal.USUARIO_ELIMINACION IS NULL AND (cajaPersonal.CAJA_ID = #{cajaId} OR cajaPersonal.CAJA_PERSONAL_ID IS NULL)  "
			+ " WHERE personal.ESTATUS = 1  "
			+ " AND catROL.HOSPITAL_ID = #{hospitalId}  "
			+ " AND R.SYS_FUNCION_ID = 425  "
			+ " GROUP BY cajaPersonal.CAJA_PERSONAL_ID, personal.ADM_PROF_SALUD_GRAL_ID, personal.NOMBRE, personal.PATERNO, personal.MATERNO, catROL.PERFIL_ID ")
	public List<PersonalCajaDTO> obtenPersonalCajas(PersonalCajaDTO personalCaja);
	
	/**
	 * Adds a staff assignment. No generated key is written back, so cajaPersonalId stays unset on
	 * the DTO. The result is the inserted-row count.
	 */
	@Insert(" INSERT INTO fac_caja_personal "
			+ " ( caja_id, adm_prof_salud_gral_id, fecha_registro, usuario_registro, fecha_eliminacion, usuario_eliminacion) "
			+ " VALUES( #{cajaId}, #{admProfSaludGralId}, #{fechaRegistro}, #{usuarioRegistro}, #{fechaEliminacion}, #{usuarioEliminacion} ) ")
	public Integer guardarCajaPersonal(PersonalCajaDTO personalCaja);
	
	/**
	 * Soft-deletes or restores an assignment by writing both eliminacion columns from the DTO.
	 * Non-null values hide the row from the assignment joins in obtenPersonalCajas and
	 * obtenPersonalAsignadosCajas.
	 */
	@Update(" UPDATE fac_caja_personal "
			+ " SET fecha_eliminacion = #{fechaEliminacion} , usuario_eliminacion = #{usuarioEliminacion} "
			+ " WHERE caja_personal_id = #{cajaPersonalId} ")
	public Integer actualizarCajaPersonal(PersonalCajaDTO personalCaja);
	
	/**
	 * Returns the session history of a register: only sessions with a close date and
	 * ESTATUS_APERTURA_ID 2, opened on days from fechaInicio through fechaFin inclusive, oldest
	 * first. DATE() drops the time of day, so passing the same day as both bounds returns every
	 * session opened on that day at any hour.
	 */
	@Select("SELECT " + 
			"	aperturaCierre.CAJA_APERTURA_ID AS cajaAperturaId, " + 
			"	aperturaCierre.FECHA_APERTURA AS fechaApertura, " + 
			"	aperturaCierre.FECHA_CIERRE AS fechaCierre, " + 
			"	aperturaCierre.ESTATUS_APERTURA_ID AS estatusAperturaId, " + 
			"	estatus.NOMBRE AS estatus, " + 
			"	cajaPersonal.CAJA_PERSONAL_ID AS cajaPersonalId, " + 
			"	personal.NOMBRE AS nombre, " + 
			"	personal.PATERNO AS paterno, " + 
			"	personal.MATERNO AS materno " + 
			" FROM fac_caja_apertura_cierre aperturaCierre " + 
			"	INNER JOIN fac_caja_personal cajaPersonal on aperturaCierre.CAJA_PERSONAL_ID = cajaPersonal.CAJA_PERSONAL_ID" + 
			"	INNER JOIN adm_personal personal on cajaPersonal.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
			"	INNER JOIN fac_cat_estatus_apertura estatus on aperturaCierre.ESTATUS_APERTURA_ID = estatus.ESTATUS_APERTURA_ID " + 
			"	INNER JOIN fac_caja caja on cajaPersonal.CAJA_ID = caja.CAJA_ID " + 
			"WHERE aperturaCierre.FECHA_CIERRE IS not NULL and aperturaCierre.ESTATUS_APERTURA_ID=2 AND caja.CAJA_ID = #{cajaId}  AND DATE(aperturaCierre.FECHA_APERTURA) >= #{fechaInicio} and  DATE(aperturaCierre.FECHA_APERTURA)  <= #{fechaFin} " + 
			" ORDER BY aperturaCierre.FECHA_APERTURA ASC ")
	public List<FacCajaAperturaCierreDTO> obtenerHistorial(@Param("cajaId") Integer cajaId, @Param("fechaInicio") Date fechaInicio, @Param("fechaFin") Date fechaFin);
	
	/**
	 * Same role and function filter as obtenPersonalCajas, but the WHERE condition on
	 * cajaPersonal.CAJA_ID rejects the NULL rows of the LEFT JOIN. Only staff with a live
	 * assignment to cajaId are returned, so asignado is 1 on every row.
	 */
	@Select("SELECT " + 
			"	personal.ADM_PROF_SALUD_GRAL_ID AS personalId, " + 
			"	personal.NOMBRE AS nombre, " + 
			"	personal.PATERNO AS paterno, " + 
			"	personal.MATERNO AS materno, " + 
			"	catROL.PERFIL_ID AS perfilId, " + 
			"	IF(ISNULL(cajaPersonal.CAJA_PERSONAL_ID)=0, 1, 0) AS asignado, " + 
			"	IFNULL(cajaPersonal.CAJA_PERSONAL_ID, null ) AS cajaPersonalId " + 
			"FROM adm_personal personal  " + 
			"   INNER JOIN adm_usuario_profesional admUsuarioProfesional ON personal.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID " + 
			"	INNER JOIN adm_personal_rol perRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = perRol.PROFESIONAL_ID " + 
			"	INNER JOIN adm_cat_rol catROL ON perRol.ROL_ID = catROL.ROL_ID " + 
			"	INNER JOIN adm_funciones_rol R ON catROL.ROL_ID = R.ROL_ID " + 
			"	LEFT JOIN fac_caja_personal cajaPersonal ON personal.ADM_PROF_SALUD_GRAL_ID = cajaPersonal.ADM_PROF_SALUD_GRAL_ID AND cajaPersonal.FECHA_ELIMINACION IS NULL AND cajaPersonal.USUARIO_ELIMINACION IS NULL  " + 
			" WHERE personal.ESTATUS = 1  " + 
			"	AND catROL.HOSPITAL_ID = #{hospitalId}  " + 
			"	AND R.SYS_FUNCION_ID = 425 " + 
			" AND cajaPersonal.CAJA_ID = #{cajaId}   " + 
			"	GROUP BY cajaPersonal.CAJA_PERSONAL_ID, personal.ADM_PROF_SALUD_GRAL_ID, personal.NOMBRE, personal.PATERNO, personal.MATERNO, catROL.PERFIL_ID ")
	public List<PersonalCajaDTO> obtenPersonalAsignadosCajas(PersonalCajaDTO personalCaja);
	
	/**
	 * Opens a session. After the insert, LAST_INSERT_ID() is read on the same connection and
	 * written into cajaAperturaId of the passed DTO. Callers should read the new id from there,
	 * because the returned Integer is the row count. fechaCierre is normally NULL here, which is
	 * what makes the session count as open.
	 */
	@Insert("INSERT INTO fac_caja_apertura_cierre "
			+ "( caja_personal_id, estatus_apertura_id, fecha_apertura, fecha_cierre, fecha_registro, usuario_registro, usuario_cierre ) "
			+ "VALUES( #{cajaPersonalId}, #{estatusAperturaId}, #{fechaApertura}, #{fechaCierre}, #{fechaRegistro}, #{usuarioRegistro}, #{usuarioCierre} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "cajaAperturaId", before = false, resultType = int.class)
	public Integer guardarCajaAperturaCierre(FacCajaAperturaCierreDTO facCajaAperturaCierre);
	
	/**
	 * Records a movement against a session. cajaAperturaId must already hold an existing session
	 * id, for example the one set by guardarCajaAperturaCierre. The result is the inserted-row
	 * count.
	 */
	@Insert("INSERT INTO fac_caja_transaccion "
			+ "(caja_apertura_id, monto, caja_tipo_transaccion_id, fecha_registro, usuario_registro, confirmacion_dev) "
			+ "VALUES(#{cajaAperturaId}, #{monto}, #{cajaTransaccionId}, #{fechaRegistro}, #{usuarioRegistro}, #{confirmacionDev});")
	public Integer guardarFacCajaTransaccion(FacCajaTransaccionDTO facCajaTransaccion);	
	
	/**
	 * Loads a staff record by ADM_PROF_SALUD_GRAL_ID. Several columns map to differently named
	 * properties: estatus to status, usuario_registro to usuarioCve and nacionalidad_id to
	 * nomCatNacionalidadesId. The result is null if the id is absent.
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
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ " FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	public AdmPersonalDTO obtenerPersonal(Integer username);	
		
	/**
	 * Loads a register by id with all its columns. Unlike obtenerCajas, it does not filter out
	 * soft-deleted registers.
	 */
	@Select(" SELECT "
			+ " caja_id as cajaId, "
			+ " clave as clave, "
			+ " nombre as nombre, "
			+ " piso_id as pisoId, "
			+ " unidad_servicio_id as unidadServicioId, "
			+ " unidad_medica_id as unidadMedicaId, "
			+ " unidad_tratamiento_id as unidadTratamientoId, "
			+ " unidad_enfermeria_id as unidadEnfermeriaId, "
			+ " sala_id as salaId, "
			+ " estatus as estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_eliminacion as fechaEliminacion, "
			+ " usuario_eliminacion as usuarioEliminacion "
			+ " FROM fac_caja WHERE caja_id = #{idCaja} ")
	public CajaDTO obtenerFacCaja(Integer idCaja);
	
	/**
	 * Changes only confirmacion_dev of one fac_caja_transaccion row and leaves the amount and type
	 * untouched. Payment and refund rows listed by obtenerTransaccionesCaja live in other tables
	 * and are not affected.
	 */
	@Update(" UPDATE  fac_caja_transaccion "
			+ " SET  confirmacion_dev = #{confirmacionDev} "
			+ " WHERE caja_transaccion_id = #{cajaTransaccionId} ")
	public Integer actualizarFacCajaTransaccion(FacCajaTransaccionDTO facCajaTransaccion);
	
	/**
	 * Resolves a room's full location chain (room, treatment unit, medical unit, service unit),
	 * reading only salaId from the CajaDTO. The chain is built from INNER JOINs, so a missing link
	 * at any level makes the result null.
	 */
	@Select("SELECT " + 
			" uniServicio.UNIDAD_SERVICIO_ID AS unidadServicioId, " + 
			"	uniServicio.NOMBRE AS unidadServicio, " + 
			"	uniMedica.UNIDAD_MEDICA_ID AS unidadMedicaId, " + 
			"	uniMedica.NOMBRE AS unidadMedica, " + 
			"	uniTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " + 
			"	uniTratamiento.NOMBRE AS unidadTratamiento, " + 
			"	sala.SALA_ID AS salaId, " + 
			"	sala.NOMBRE AS sala " + 
			" FROM adm_sala sala " + 
			" inner JOIN adm_unidad_tratamiento uniTratamiento on sala.UNIDAD_TRATAMIENTO_ID = uniTratamiento.UNIDAD_TRATAMIENTO_ID " + 
			" inner JOIN adm_unidad_medica uniMedica on uniTratamiento.UNIDAD_MEDICA_ID = uniMedica.UNIDAD_MEDICA_ID " + 
			" inner JOIN adm_unidad_servicio uniServicio on uniMedica.UNIDAD_SERVICIO_ID = uniServicio.UNIDAD_SERVICIO_ID " + 
			" WHERE sala.SALA_ID = #{salaId} ")
	public ubicacionCajaDTO obtenerSala(CajaDTO caja);
	
	/**
	 * Resolves the location chain starting at a treatment unit, reading only unidadTratamientoId.
	 * The result is null if the unit or any parent is missing.
	 */
	@Select("SELECT " + 
			"	uniServicio.UNIDAD_SERVICIO_ID AS unidadServicioId, " + 
			"	uniServicio.NOMBRE AS unidadServicio, " + 
			"	uniMedica.UNIDAD_MEDICA_ID AS unidadMedicaId, " + 
			"	uniMedica.NOMBRE AS unidadMedica, " + 
			"	uniTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " + 
			"	uniTratamiento.NOMBRE AS unidadTratamiento " + 
			" FROM adm_unidad_tratamiento uniTratamiento " + 
			" inner JOIN adm_unidad_medica uniMedica on uniTratamiento.UNIDAD_MEDICA_ID = uniMedica.UNIDAD_MEDICA_ID " + 
			" inner JOIN adm_unidad_servicio uniServicio on uniMedica.UNIDAD_SERVICIO_ID = uniServicio.UNIDAD_SERVICIO_ID " + 
			" WHERE uniTratamiento.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId} ")
	public ubicacionCajaDTO obtenerUnidadTratamiento(CajaDTO caja);
	
	/**
	 * Resolves the location chain starting at a nursing unit, reading only unidadEnfermeriaId. A
	 * nursing unit joins directly to its medical unit, not through a treatment unit.
	 */
	@Select(" SELECT " + 
			"	uniServicio.UNIDAD_SERVICIO_ID AS unidadServicioId, " + 
			"	uniServicio.NOMBRE AS unidadServicio, " + 
			"	uniMedica.UNIDAD_MEDICA_ID AS unidadMedicaId, " + 
			"	uniMedica.NOMBRE AS unidadMedica, " + 
			"	uniEnfermeria.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, " + 
			"	uniEnfermeria.NOMBRE AS unidadEnfermeria " + 
			" FROM adm_unidad_enfermeria uniEnfermeria " + 
			" inner JOIN adm_unidad_medica uniMedica on uniEnfermeria.UNIDAD_MEDICA_ID = uniMedica.UNIDAD_MEDICA_ID " + 
			" inner JOIN adm_unidad_servicio uniServicio on uniMedica.UNIDAD_SERVICIO_ID = uniServicio.UNIDAD_SERVICIO_ID " + 
			" WHERE uniEnfermeria.UNIDAD_ENFERMERIA_ID = #{unidadEnfermeriaId} ")
	public ubicacionCajaDTO obtenerUnidadEnfermeria(CajaDTO caja);
	
	/**
	 * Resolves a medical unit and its service unit from unidadMedicaId. The result is null when
	 * either row is missing.
	 */
	@Select(" SELECT " + 
			"	uniServicio.UNIDAD_SERVICIO_ID AS unidadServicioId, " + 
			"	uniServicio.NOMBRE AS unidadServicio, " + 
			"	uniMedica.UNIDAD_MEDICA_ID AS unidadMedicaId, " + 
			"	uniMedica.NOMBRE AS unidadMedica " + 
			" FROM adm_unidad_medica uniMedica " + 
			" inner JOIN adm_unidad_servicio uniServicio on uniMedica.UNIDAD_SERVICIO_ID = uniServicio.UNIDAD_SERVICIO_ID " + 
			" WHERE uniMedica.UNIDAD_MEDICA_ID = #{unidadMedicaId} ")
	public ubicacionCajaDTO obtenerUnidadMedica(CajaDTO caja);
	
	/**
	 * Resolves only the service-unit level from unidadServicioId, so the other location fields of
	 * the result stay unset.
	 */
	@Select(" SELECT " + 
			"	uniServicio.UNIDAD_SERVICIO_ID AS unidadServicioId, " + 
			"	uniServicio.NOMBRE AS unidadServicio " + 
			" FROM adm_unidad_servicio uniServicio " + 
			" WHERE uniServicio.UNIDAD_SERVICIO_ID = #{unidadServicioId} ")
	public ubicacionCajaDTO obtenerUnidadServicio(CajaDTO caja);
	
	/**
	 * Overwrites every column of the register, including the registration and soft-delete fields.
	 * Any DTO property left null is stored as NULL, so callers must pass a fully loaded CajaDTO,
	 * for example one from obtenerFacCaja.
	 */
	@Update("UPDATE  fac_caja "
			+ " SET  "
			+ " clave = #{clave}, "
			+ " nombre = #{nombre},  "
			+ " piso_id = #{pisoId},  "
			+ " unidad_servicio_id = #{unidadServicioId},  "
			+ " unidad_medica_id = #{unidadMedicaId},  "
			+ " unidad_tratamiento_id = #{unidadTratamientoId},  "
			+ " unidad_enfermeria_id = #{unidadEnfermeriaId},  "
			+ " sala_id = #{salaId},  "
			+ " estatus = #{estatus},  "
			+ " fecha_registro = #{fechaRegistro},  "
			+ " usuario_registro = #{usuarioRegistro},  "
			+ " fecha_eliminacion = #{fechaEliminacion},  "
			+ " usuario_eliminacion = #{usuarioEliminacion}  "
			+ " WHERE caja_id = #{cajaId} ")
	public Integer actualizarFacCaja(CajaDTO caja);
	
	/**
	 * Writes only the two soft-delete columns of a register. Non-null values drop it from
	 * obtenerCajas, while obtenerFacCaja still returns it.
	 */
	@Update("UPDATE  fac_caja "
			+ " SET "
			+ " fecha_eliminacion = #{fechaEliminacion},  "
			+ " usuario_eliminacion = #{usuarioEliminacion}  "
			+ " WHERE caja_id = #{cajaId} ")
	public Integer actualizarFacCajaEliminar(CajaDTO caja);
	
	/**
	 * Creates a register. No generated key is fetched, so cajaId on the DTO stays unset after the
	 * call. The result is the inserted-row count.
	 */
	@Insert(" INSERT INTO fac_caja "
			+ " ( clave, nombre, piso_id, unidad_servicio_id, unidad_medica_id, unidad_tratamiento_id, unidad_enfermeria_id, "
			+ "  sala_id, estatus, fecha_registro, usuario_registro, fecha_eliminacion, usuario_eliminacion ) "
			+ " VALUES "
			+ " ( #{clave}, #{nombre}, #{pisoId}, #{unidadServicioId}, #{unidadMedicaId}, #{unidadTratamientoId}, #{unidadEnfermeriaId}, "
			+ "   #{salaId}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{fechaEliminacion}, #{usuarioEliminacion} )")
	public Integer guardarFacCaja(CajaDTO caja);		
}
