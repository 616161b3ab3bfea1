/*
 * Lists interconsultation requests and deletes notifications through CoreInterConsultaDAOMyBatis.
 * obtenerListaInterconsultasFiltro joins each request to its specialty, basic service, diagnosis,
 * event, patient, requesting and requested professional, and status. It then adds at most one
 * optional filter to the WHERE clause, plus a mandatory restriction to the requesting
 * professional's basic services. The finished SQL string goes to the mapper, which maps the column
 * aliases onto CoreInterconsultaDTO.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CoreInterConsultaDAO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.dao.mybatis.CoreInterConsultaDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("coreInterConsultaDAO")
public class CoreInterConsultaDAOImpl implements CoreInterConsultaDAO {

	@Autowired
	private CoreInterConsultaDAOMyBatis coreInterConsultaDAOMyBatis;

	@Override
	public List<CoreInterconsultaDTO> obtenerListaInterconsultasFiltro(CoreInterconsultaDTO dto) {

		String QUERY_FILTRO ="";
		// INNER JOINs drop requests without a specialty, basic service or requesting professional,
		// while LEFT JOINs keep requests whose diagnosis, event, patient, requested professional
		// or status is missing, leaving those columns null. Names are built from PATERNO in upper
		// case, then a space and MATERNO only when MATERNO is not null, then a comma with a space
		// and NOMBRE: paterno abc, materno null and nombre D give ABC, D. With no requested
		// professional, descProfesionalResp is NINGUNO.
		String QUERY_LISTA = "SELECT "+
				                  " cinter.INTERCONSULTA_ID  AS interconsultaId, "+
				                  " cinter.PROF_SALUD_SOLICITA_ID AS idProfesionalSolicita, "+
				                  " cinter.SERV_ESP_SOLICITADO_ID AS idServEspeResp, "+
				                  " cinter.ESTATUS_PETICION_ID AS idEstatusInterconsulta, "+
				                  " cinter.MOTIVO_INTERCONSULTA AS motivoInterconsulta,  "+
				                  " cinter.CIE_10_ID  AS idCie10, "+
				                  " cinter.FECHA_SOLICITUD   AS fechaSolicitud, "+
				                  " cinter.PROF_SALUD_SOLICITADO_ID AS idProfesionalResp,  "+
				                  " cinter.URGENTE AS urgente, "+
				                  " cinter.FECHA_REGISTRO   AS fecharegistro, "+
				                  " catServEsp.NOMBRE AS descServEspeResp, "+
				                  " cie10.NOMBRE  AS descCie10, "+
				                  " CONCAT(UPPER(ADMPERS.PATERNO) , IF(ISNULL(ADMPERS.MATERNO)=0, ' ', '') , IFNULL(ADMPERS.MATERNO, '') , ', ' , ADMPERS.NOMBRE) AS nombreProfesionalSolicita, "+
				                  " CASE WHEN cinter.PROF_SALUD_SOLICITADO_ID IS NULL "+
				                   " THEN 'NINGUNO' "+
				                   " ELSE CONCAT(UPPER(ADMPERS2.PATERNO) , IF(ISNULL(ADMPERS2.MATERNO)=0, ' ', '') , IFNULL(ADMPERS2.MATERNO, '') , ', ' , ADMPERS2.NOMBRE) END "+
				                   " AS descProfesionalResp,"+
                        	" CONCAT(UPPER(paciente.PRIMER_APELLIDO) , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE) "+
				                   " AS nombrePaciente, "+
				                  " estatusPC.NOMBRE AS descEstatus "+
													"FROM core_interconsulta cinter "+
													"  INNER JOIN adm_cat_serv_especialidad catServEsp ON cinter.SERV_ESP_SOLICITADO_ID = catServEsp.SERV_ESPECIALIDAD_ID "+
													"  INNER JOIN adm_cat_serv_basico catServBas ON catServEsp.SERV_BASICO_ID = catServBas.SERV_BASICO_ID "+
													"  LEFT JOIN nom_cat_cie_10 cie10 ON cinter.CIE_10_ID = cie10.CIE_10_ID "+
													"  LEFT JOIN pac_evento evento ON cinter.EVENTO_ID = evento.EVENTO_ID "+
													"  LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "+
													"  INNER JOIN adm_personal ADMPERS ON cinter.PROF_SALUD_SOLICITA_ID = ADMPERS.ADM_PROF_SALUD_GRAL_ID "+
													"  LEFT JOIN adm_personal ADMPERS2 ON cinter.PROF_SALUD_SOLICITADO_ID = ADMPERS2.ADM_PROF_SALUD_GRAL_ID "+
													"  LEFT JOIN nom_cat_estatus_peticion_clinica estatusPC "+
				                  " ON cinter.ESTATUS_PETICION_ID = estatusPC.ESTATUS_PETICION_CLINICA_ID "+
													" WHERE ";

				// Keeps only requests whose basic service belongs to some specialty held by the
				// requesting professional in dto; every branch below appends this condition.
				String QUERY_PROFSALULGRAL = "     catServBas.SERV_BASICO_ID IN ( "+
																			" SELECT DISTINCT ADMCATSERVBASICO.SERV_BASICO_ID "+
																			" FROM adm_personal_especialidades ADMPERESP "+
																			" INNER JOIN adm_personal_datos ADMPERDATOS "+
																			" ON ADMPERESP.ADM_PROF_SALUD_DATAPROF_ID = ADMPERDATOS.ADM_PROF_SALUD_DATAPROF_ID "+
																			" INNER JOIN adm_personal ADMPER ON ADMPERDATOS.ADM_PROF_SALUD_GRAL_ID = ADMPER.ADM_PROF_SALUD_GRAL_ID "+
																			" INNER JOIN adm_cat_serv_especialidad ADMCATSERVESP "+
																			" ON ADMPERESP.SERV_ESPECIALIDAD_ID = ADMCATSERVESP.SERV_ESPECIALIDAD_ID "+
																			" INNER JOIN adm_cat_serv_basico ADMCATSERVBASICO ON ADMCATSERVESP.SERV_BASICO_ID = ADMCATSERVBASICO.SERV_BASICO_ID "+
																			" WHERE ADMPER.ADM_PROF_SALUD_GRAL_ID = "+dto.getIdProfesionalSolicita()+" )";
				// Only the first non-null filter applies, in this order: requested professional,
				// then requested specialty, then date range. For example, a dto with both
				// idProfesionalResp and fecha1 set is filtered by professional only.
				if (dto.getIdProfesionalResp()!=null){                                                     //BUSQUEDA POR MEDICO
						QUERY_FILTRO = QUERY_LISTA +" cinter.PROF_SALUD_SOLICITADO_ID = "+dto.getIdProfesionalResp()+"  AND"+QUERY_PROFSALULGRAL;
					}else if (dto.getIdServEspeResp()!=null){																	//BUSQUEDA POR SER-ESPECIALIDAD
						QUERY_FILTRO = QUERY_LISTA+" cinter.SERV_ESP_SOLICITADO_ID = "+dto.getIdServEspeResp()+"  AND "+QUERY_PROFSALULGRAL;
					}else if (dto.getFecha1()!=null){                                     												//BUSQUEDA POR  FECHAS
							// Both sides go through DATE(), so times are ignored and BETWEEN
							// includes both end days; fecha2 is read whenever fecha1 is set.
							QUERY_FILTRO = QUERY_LISTA+ " DATE(cinter.FECHA_REGISTRO) BETWEEN DATE('"+escaparLiteral(dto.getFecha1())+"') AND DATE('"+escaparLiteral(dto.getFecha2())+"')  AND "+QUERY_PROFSALULGRAL;
					}else {QUERY_FILTRO = QUERY_LISTA+QUERY_PROFSALULGRAL;                                                                                            //BUSQUEDA POR SOLO POR SOLICITANTE
					}
		return coreInterConsultaDAOMyBatis.obtenerListaInterconsultasFiltro(QUERY_FILTRO);
	}


	@Override
	public Integer eliminarNotificacion(Integer idNotificacion) {
		// Delegates directly, returning whatever Integer the mapper reports for the delete.
		return coreInterConsultaDAOMyBatis.eliminarNotificacion(idNotificacion);
	}

	// Escapes backslashes and single quotes so the text stays inside the SQL string literal
	private static String escaparLiteral(Object valor) {
		// String.valueOf accepts any object, including null, which becomes the text null; each
		// single quote is doubled, so a'b becomes a''b.
		return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}
}
