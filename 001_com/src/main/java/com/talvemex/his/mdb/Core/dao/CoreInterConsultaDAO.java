/*
 * Declares the data access contract for interconsultation requests stored in core_interconsulta,
 * as five native SQL strings plus a filtered listing method and a notification delete. Three
 * queries return request rows: those in status 1 or 5 within the caller's service areas, those in
 * status 1 or 5 assigned to the caller, and those in status 5 only assigned to the caller. The
 * other two build distinct specialty and assigned-professional lists. QRY_LISTA_ASGINAR, QUERY_SE
 * and QUERY_PROF find the caller's areas the same way: they walk adm_personal_especialidades
 * through adm_personal_datos and adm_personal to the basic services of the professional bound to
 * :prof_salud_gral.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;

import java.util.List;

/**
 * Fields declared in an interface are implicitly public, static and final, so each query string is
 * a constant shared by every implementation and any caller.
 */
public interface CoreInterConsultaDAO {

	
	/**
	 * Lists requests in status 1 or 5 whose requested specialty belongs to a basic service that
	 * the :prof_salud_gral professional also covers. The :pHospitalId test sits inside the
	 * subquery but reads the outer alias catServBas, so the subquery is correlated and checks each
	 * outer row's hospital. Inner joins drop rows lacking a specialty, basic service or requester.
	 * Left joins keep rows with no CIE-10, event, patient or assigned professional, and the CASE
	 * then yields 'NINGUNO'. Names are built as PATERNO, a space only when MATERNO is non-null,
	 * MATERNO or '', ', ', NOMBRE. For example, 'P','M','N' gives 'P M, N', and a null MATERNO
	 * gives 'P, N'.
	 */
	final String QRY_LISTA_ASGINAR = "" +
			"SELECT "+
			"   cinter.INTERCONSULTA_ID                                                          AS interconsultaId, "+
			"   cinter.PROF_SALUD_SOLICITA_ID                                                    AS idProfesionalSolicita, "+
			"   cinter.SERV_ESP_SOLICITADO_ID                                                    AS idServEspeResp, "+
			"   cinter.ESTATUS_PETICION_ID                                                       AS idEstatusInterconsulta, "+
			"   cinter.MOTIVO_INTERCONSULTA                                                      AS motivoInterconsulta, "+
			"   cinter.CIE_10_ID                                                                 AS idCie10, "+
			"   cinter.FECHA_SOLICITUD                                                           AS fechaSolicitud, "+
			"   cinter.PROF_SALUD_SOLICITADO_ID                                                  AS idProfesionalResp, "+
			"   cinter.URGENTE                                                                   AS urgente,  "+
			"   cinter.FECHA_REGISTRO                                                            AS fecharegistro, "+
			"   catServEsp.NOMBRE                                                                AS descServEspeResp, "+
			"   cie10.NOMBRE                                                                     AS descCie10, "+
			"   CONCAT(ADMPERS.PATERNO , IF(ISNULL(ADMPERS.MATERNO)=0, ' ', '') , IFNULL(ADMPERS.MATERNO, '') , ', ' , ADMPERS.NOMBRE ) AS nombreProfesionalSolicita, "+
			"   CASE WHEN cinter.PROF_SALUD_SOLICITADO_ID IS NULL "+
			"      THEN 'NINGUNO' "+
			"   ELSE (CONCAT(ADMPERS2.PATERNO , IF(ISNULL(ADMPERS2.MATERNO)=0, ' ', '') , IFNULL(ADMPERS2.MATERNO, '') , ', ' , ADMPERS2.NOMBRE)) END AS descProfesionalResp, "+
			"   CONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE) AS nombrePaciente, "+
			"\tpaciente.FECHA_NACIMIENTO as fechaNacimiento, "+
			"\tpaciente.ID_PACIENTE as pacienteId "+
			"FROM core_interconsulta cinter "+
			"   INNER JOIN adm_cat_serv_especialidad catServEsp ON cinter.SERV_ESP_SOLICITADO_ID = catServEsp.SERV_ESPECIALIDAD_ID "+
			"   INNER JOIN adm_cat_serv_basico catServBas ON catServEsp.SERV_BASICO_ID = catServBas.SERV_BASICO_ID "+
			"   LEFT JOIN nom_cat_cie_10 cie10 ON cinter.CIE_10_ID = cie10.CIE_10_ID "+
			"   LEFT JOIN pac_evento evento ON cinter.EVENTO_ID = evento.EVENTO_ID "+
			"   LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "+
			"   INNER JOIN adm_personal ADMPERS ON cinter.PROF_SALUD_SOLICITA_ID = ADMPERS.ADM_PROF_SALUD_GRAL_ID "+
			"   LEFT JOIN adm_personal ADMPERS2 ON cinter.PROF_SALUD_SOLICITADO_ID = ADMPERS2.ADM_PROF_SALUD_GRAL_ID "+
			"WHERE ESTATUS_PETICION_ID IN (1, 5) "+
			"         AND catServBas.SERV_BASICO_ID IN ( "+
			"   SELECT DISTINCT ADMCATSERVBASICO.SERV_BASICO_ID "+
			"   FROM adm_personal_especialidades ADMPERESP "+
			"      INNER JOIN adm_personal_datos ADMPERDATOS "+
			"         ON ADMPERESP.ADM_PROF_SALUD_DATAPROF_ID = ADMPERDATOS.ADM_PROF_SALUD_DATAPROF_ID "+
			"      INNER JOIN adm_personal ADMPER ON ADMPERDATOS.ADM_PROF_SALUD_GRAL_ID = ADMPER.ADM_PROF_SALUD_GRAL_ID "+
			"      INNER JOIN adm_cat_serv_especialidad ADMCATSERVESP "+
			"         ON ADMPERESP.SERV_ESPECIALIDAD_ID = ADMCATSERVESP.SERV_ESPECIALIDAD_ID "+
			"      INNER JOIN adm_cat_serv_basico ADMCATSERVBASICO ON ADMCATSERVESP.SERV_BASICO_ID = ADMCATSERVBASICO.SERV_BASICO_ID "+
			"   WHERE ADMPER.ADM_PROF_SALUD_GRAL_ID = :prof_salud_gral AND catServBas.HOSPITAL_ID = :pHospitalId )";
	
	/**
	 * Returns requests in status 1 or 5 assigned to the :prof_salud_gral professional and needs
	 * only that one parameter. Unlike the list above, the CIE-10 join is inner, so a request with
	 * a null or unmatched CIE_10_ID is left out here. The join to adm_cat_serv_basico reads no
	 * column but still drops requests whose specialty has no basic-service row. MySQL CONCAT
	 * returns NULL when PATERNO or NOMBRE is null, so nombreProfesionalSolicita can be null even
	 * though the requester join is inner.
	 */
	final String QRY_LISTA_ASIGANDAS = "" +
			"SELECT "+
			" cinter.INTERCONSULTA_ID  as interconsultaId, "+
			" cinter.SERV_ESP_SOLICITADO_ID as idServEspeResp, "+
			" catServEsp.NOMBRE as descServEspeResp, "+
			" cinter.MOTIVO_INTERCONSULTA as motivoInterconsulta, "+
			" cinter.CIE_10_ID as idCie10, "+
			" cie10.NOMBRE as descCie10, "+
			" cinter.FECHA_SOLICITUD as fechaSolicitud , "+
			" CONCAT(ADMPERS.PATERNO , IF(ISNULL(ADMPERS.MATERNO)=0, ' ', '') , IFNULL(ADMPERS.MATERNO, '') , ', ' , ADMPERS.NOMBRE ) as nombreProfesionalSolicita "+
			"FROM core_interconsulta cinter INNER JOIN adm_cat_serv_especialidad catServEsp ON cinter.SERV_ESP_SOLICITADO_ID = catServEsp.SERV_ESPECIALIDAD_ID INNER JOIN adm_cat_serv_basico catServBas ON catServEsp.SERV_BASICO_ID = catServBas.SERV_BASICO_ID INNER JOIN nom_cat_cie_10 cie10 ON cinter.CIE_10_ID = cie10.CIE_10_ID INNER JOIN adm_personal ADMPERS ON cinter.PROF_SALUD_SOLICITA_ID = ADMPERS.ADM_PROF_SALUD_GRAL_ID "+
			"WHERE ESTATUS_PETICION_ID  IN (1, 5) "+
			"AND PROF_SALUD_SOLICITADO_ID = :prof_salud_gral";
	
	/**
	 * Uses the same columns and joins as the previous query but narrows to status 5 only. For the
	 * same professional its rows are therefore always a subset of QRY_LISTA_ASIGANDAS: a request
	 * in status 1 appears there and not here.
	 */
	final String QRY_LISTA_ASIGNADAS_PROF = "" +
			"SELECT "+
			" cinter.INTERCONSULTA_ID  as interconsultaId, "+
			" cinter.SERV_ESP_SOLICITADO_ID as idServEspeResp, "+
			" catServEsp.NOMBRE as descServEspeResp, "+
			" cinter.MOTIVO_INTERCONSULTA as motivoInterconsulta, "+
			" cinter.CIE_10_ID as idCie10, "+
			" cie10.NOMBRE as descCie10, "+
			" cinter.FECHA_SOLICITUD as fechaSolicitud , "+
			"CONCAT(ADMPERS.PATERNO , IF(ISNULL(ADMPERS.MATERNO)=0, ' ', '') , IFNULL(ADMPERS.MATERNO, '') , ', ' , ADMPERS.NOMBRE ) as nombreProfesionalSolicita "+
			"FROM core_interconsulta cinter INNER JOIN adm_cat_serv_especialidad catServEsp ON cinter.SERV_ESP_SOLICITADO_ID = catServEsp.SERV_ESPECIALIDAD_ID INNER JOIN adm_cat_serv_basico catServBas ON catServEsp.SERV_BASICO_ID = catServBas.SERV_BASICO_ID INNER JOIN nom_cat_cie_10 cie10 ON cinter.CIE_10_ID = cie10.CIE_10_ID INNER JOIN adm_personal ADMPERS ON cinter.PROF_SALUD_SOLICITA_ID = ADMPERS.ADM_PROF_SALUD_GRAL_ID "+
			"WHERE ESTATUS_PETICION_ID  = 5 "+
			"AND PROF_SALUD_SOLICITADO_ID = :prof_salud_gral";
	
	/**
	 * Builds the specialty choices. The GROUP BY makes each requested specialty id and name pair
	 * appear once, sorted by name, for requests in any status whose basic service matches one
	 * covered by the :prof_salud_gral professional. It has no hospital or status condition, so it
	 * can offer specialties for which QRY_LISTA_ASGINAR returns no rows.
	 */
	final String QUERY_SE = "SELECT "+
			"  cinter.SERV_ESP_SOLICITADO_ID AS idServEspeResp, "+
			"  catServEsp.NOMBRE             AS descServEspeResp "+
			"FROM core_interconsulta cinter "+
			"  INNER JOIN adm_cat_serv_especialidad catServEsp ON cinter.SERV_ESP_SOLICITADO_ID = catServEsp.SERV_ESPECIALIDAD_ID "+
			"  INNER JOIN adm_cat_serv_basico catServBas ON catServEsp.SERV_BASICO_ID = catServBas.SERV_BASICO_ID "+
			"WHERE catServBas.SERV_BASICO_ID IN ( "+
			"  SELECT DISTINCT ADMCATSERVBASICO.SERV_BASICO_ID "+
			"  FROM adm_personal_especialidades ADMPERESP "+
			"    INNER JOIN adm_personal_datos ADMPERDATOS "+
			"      ON ADMPERESP.ADM_PROF_SALUD_DATAPROF_ID = ADMPERDATOS.ADM_PROF_SALUD_DATAPROF_ID "+
			"    INNER JOIN adm_personal ADMPER ON ADMPERDATOS.ADM_PROF_SALUD_GRAL_ID = ADMPER.ADM_PROF_SALUD_GRAL_ID "+
			"    INNER JOIN adm_cat_serv_especialidad ADMCATSERVESP "+
			"      ON ADMPERESP.SERV_ESPECIALIDAD_ID = ADMCATSERVESP.SERV_ESPECIALIDAD_ID "+
			"    INNER JOIN adm_cat_serv_basico ADMCATSERVBASICO ON ADMCATSERVESP.SERV_BASICO_ID = ADMCATSERVBASICO.SERV_BASICO_ID "+
			"  WHERE ADMPER.ADM_PROF_SALUD_GRAL_ID = :prof_salud_gral "+
			") "+
			"GROUP BY cinter.SERV_ESP_SOLICITADO_ID, catServEsp.NOMBRE "+
			"ORDER BY catServEsp.NOMBRE";
	
	/**
	 * Builds the assigned-professional choices for the same basic services and skips requests with
	 * no assigned professional. Rows are grouped by assigned id and name parts and ordered by the
	 * built name alias. Because adm_personal is left joined, an assigned id with no matching
	 * personnel row still forms a group whose descProfesionalResp is NULL, and MySQL sorts that
	 * NULL first in ascending order.
	 */
	final String QUERY_PROF = "SELECT "+
			"cinter.PROF_SALUD_SOLICITADO_ID                                                                                    AS idProfesionalResp, "+
			"CONCAT(ADMPERS2.PATERNO , IF(ISNULL(ADMPERS2.MATERNO)=0, ' ', '') , IFNULL(ADMPERS2.MATERNO, '') , ', ' ,       ADMPERS2.NOMBRE)                                                                                             AS descProfesionalResp "+
			"FROM core_interconsulta cinter LEFT JOIN adm_personal ADMPERS2 ON cinter.PROF_SALUD_SOLICITADO_ID = ADMPERS2.ADM_PROF_SALUD_GRAL_ID "+
			"  INNER JOIN adm_cat_serv_especialidad catServEsp ON cinter.SERV_ESP_SOLICITADO_ID = catServEsp.SERV_ESPECIALIDAD_ID "+
			"  INNER JOIN adm_cat_serv_basico catServBas ON catServEsp.SERV_BASICO_ID = catServBas.SERV_BASICO_ID "+
			"WHERE cinter.PROF_SALUD_SOLICITADO_ID IS NOT NULL AND "+
			"      catServBas.SERV_BASICO_ID IN ( "+
			"        SELECT DISTINCT ADMCATSERVBASICO.SERV_BASICO_ID "+
			"        FROM adm_personal_especialidades ADMPERESP "+
			"          INNER JOIN adm_personal_datos ADMPERDATOS "+
			"            ON ADMPERESP.ADM_PROF_SALUD_DATAPROF_ID = ADMPERDATOS.ADM_PROF_SALUD_DATAPROF_ID "+
			"          INNER JOIN adm_personal ADMPER ON ADMPERDATOS.ADM_PROF_SALUD_GRAL_ID = ADMPER.ADM_PROF_SALUD_GRAL_ID "+
			"          INNER JOIN adm_cat_serv_especialidad ADMCATSERVESP "+
			"            ON ADMPERESP.SERV_ESPECIALIDAD_ID = ADMCATSERVESP.SERV_ESPECIALIDAD_ID "+
			"          INNER JOIN adm_cat_serv_basico ADMCATSERVBASICO ON ADMCATSERVESP.SERV_BASICO_ID = ADMCATSERVBASICO.SERV_BASICO_ID "+
			"        WHERE ADMPER.ADM_PROF_SALUD_GRAL_ID = :prof_salud_gral "+
			"      ) "+
			"GROUP BY cinter.PROF_SALUD_SOLICITADO_ID, ADMPERS2.MATERNO, ADMPERS2.NOMBRE, ADMPERS2.PATERNO "+
			"ORDER BY descProfesionalResp";
	
	/**
	 * <p>Este metodo listara todos los administrativos que tengan ciertas especialidades
	 * al igual que esten disponibles despues del roceso de filtro realizado me on la logica de la aplicacion</p>
	 * @param coreInterconsultaDTO {@link CoreInterconsultaDTO}
	 * @return List<CoreInterconsultaDTO> lista con la informacion del profesional y especialidad
	 * que puede ser este mismo y mas datos para poder formar la tabla que se pide mostrar con la informacion 
	 * necesaria para la asignacion de un pciente.
	 */
	public List<CoreInterconsultaDTO> obtenerListaInterconsultasFiltro(CoreInterconsultaDTO coreInterconsultaDTO);
	
	/**
	 * <p>metodo que permite la eliminaion de noticiaciones</p>
	 * @param notificacionId
	 * @return
	 */
	public Integer eliminarNotificacion(Integer notificacionId);
	
	
}
