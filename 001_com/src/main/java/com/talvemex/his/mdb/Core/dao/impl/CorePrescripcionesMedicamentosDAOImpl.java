/*
 * Looks up the cedula record of a health professional for a given specialty. The SQL is built
 * here, and CorePrescripcionesMedicamentosDAOMyBatis maps the single result into
 * ServEspecialidadFirmaDTO.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CorePrescripcionesMedicamentosDAO;
import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesMedicamentosDAOMyBatis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("corePrescripcionesMedicamentosDAO")
public class CorePrescripcionesMedicamentosDAOImpl implements CorePrescripcionesMedicamentosDAO {

	/**
	 * The logger is keyed to the CorePrescripcionesMedicamentosDAO interface rather than this
	 * class, so its output appears under that name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CorePrescripcionesMedicamentosDAO.class);

	@Autowired
	private CorePrescripcionesMedicamentosDAOMyBatis corePrescripcionesMedicamentosDAOMyBatis;

	@Override
	public ServEspecialidadFirmaDTO obtenerCedula(int pPersonalId, int pServEspecialidadId) {

		// Only active cedulas (ESTATUS 1) linked to both the personnel id and the specialty
		// qualify. Ordering by FECHA_REGISTRO descending with LIMIT 1 keeps the most recent, so at
		// most one row reaches the mapper, and only admProfSaludCedulaId is filled.
		String query = "SELECT "+
																		" ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId "+
																		" FROM adm_personal_cedula ced "+
																		" LEFT JOIN adm_personal_datos dp ON ced.ADM_PROF_SALUD_DATAPROF_ID = dp.ADM_PROF_SALUD_DATAPROF_ID "+
																		" LEFT JOIN adm_personal_especialidades esp ON dp.ADM_PROF_SALUD_DATAPROF_ID = esp.ADM_PROF_SALUD_DATAPROF_ID "+
																		" WHERE dp.ADM_PROF_SALUD_GRAL_ID = "+pPersonalId+" " +
																		" AND esp.SERV_ESPECIALIDAD_ID = "+pServEspecialidadId+" " +
																		" AND ced.ESTATUS = 1 ORDER BY ced.FECHA_REGISTRO DESC LIMIT 1";

		ServEspecialidadFirmaDTO valor = corePrescripcionesMedicamentosDAOMyBatis.obtenerCedula(query);


		return valor;
	}
}
