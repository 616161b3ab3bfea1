/*
 * Reads a patient's active death record and the list of causes for a death id, each as SQL text
 * that the injected MyBatis mapper runs and maps. The two calls are independent.
 * listarCausaDefuncion needs a defuncionId, such as the one obtenerFichaDefuncion returns, and
 * obtenerFichaDefuncion needs only pacienteId. Each id is joined into the SQL as text, so a null
 * id becomes `= null` and matches no row.
 */
package com.talvemex.his.mdb.BQR.dao.impl;

import com.talvemex.his.mdb.BQR.dao.BqrDefuncionDAO;
import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrDefuncionDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("bqrDefuncionDAO")
public class BqrDefuncionDAOImpl implements BqrDefuncionDAO {
	
	@Autowired
	private BqrDefuncionDAOMyBatis bqrDefuncionDAOMyBatis;
	
	/**
	 * Uses only dto.getPacienteId(). The INNER JOINs drop the record when its circumstance or
	 * patient row is missing. The professional is the event's doctor, shown as NOMBRE PATERNO
	 * MATERNO, or 'N/A' when none is found; with MATERNO null, Ana/Ruiz gives "Ana Ruiz " with a
	 * trailing space. The medical unit comes from the bed through room and nursing unit when
	 * CAMA_ID is set. Otherwise it comes from the consulting room through hall and treatment unit.
	 * There is no LIMIT, so several active rows all reach the mapper.
	 */
	@Override
	public CoreDefuncionDTO obtenerFichaDefuncion(CoreDefuncionDTO dto){
		final String QRY_FICHA_DEFUNCION = " SELECT "
				+ " CDF.DEFUNCION_ID as defuncionId, "
				+ " CDF.FECHA_DEFUNCION as fechaDefuncion, "
				+ " CDF.OBSERVACIONES as observaciones, "
				+ " CDF.FECHA_REGISTRO as fechaRegistro, "
				+ " CDF.USUARIO_REGISTRO as usuarioRegistro, "
				+ " CIRCUN.CIRCUNSTANCIA_DEFUNCION_ID as circunstanciaDefuncionId, "
				+ " CIRCUN.NOMBRE as descCircunstanciaDefuncion, "
				+ " CDF.EVENTO_ID as eventoId, "
				+ " CASE WHEN PERSONAL.ADM_PROF_SALUD_GRAL_ID IS NOT NULL THEN CONCAT(PERSONAL.NOMBRE ,' ' , PERSONAL.PATERNO , ' ' , IFNULL(PERSONAL."
				+ "MATERNO, '')) ELSE 'N/A' END AS nombreProfesional, "
				+ " CASE  "
				+ " WHEN CDF.CAMA_ID IS NULL \tTHEN MEDICACONSULTORIO.NOMBRE   ELSE \tMEDICACAMA.NOMBRE "
				+ " END AS descUnidadMedica, "
				+ " CDF.CERTIFICADO AS certificado"
				+ " FROM core_defuncion CDF "
				+ " INNER JOIN nom_cat_circun_defuncion CIRCUN ON CDF.CIRCUNSTANCIA_DEFUNCION_ID = CIRCUN.CIRCUNSTANCIA_DEFUNCION_ID"
				+ " INNER JOIN pac_paciente PACIENTE ON CDF.PACIENTE_ID = PACIENTE.ID_PACIENTE "
				+ " LEFT JOIN pac_evento EVENTO ON CDF.EVENTO_ID = EVENTO.EVENTO_ID "
				+ " LEFT JOIN adm_personal PERSONAL ON EVENTO.PERSONAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ " LEFT JOIN adm_cama CAMA ON CDF.CAMA_ID = CAMA.CAMA_ID "
				+ " LEFT JOIN adm_habitacion HABITACAMA ON CAMA.HABITACION_ID = HABITACAMA.HABITACION_ID "
				+ " LEFT JOIN adm_unidad_enfermeria ENFERMECAMA ON HABITACAMA.UNIDAD_ENFERMERIA_ID = ENFERMECAMA.UNIDAD_ENFERMERIA_ID "
				+ " LEFT JOIN adm_unidad_medica MEDICACAMA ON ENFERMECAMA.UNIDAD_MEDICA_ID = MEDICACAMA.UNIDAD_MEDICA_ID "
				+ " LEFT JOIN adm_ear_bqr CONSULTORIO ON CDF.EAR_BQR_ID = CONSULTORIO.EAR_BQR_ID "
				+ " LEFT JOIN adm_sala SALACONSULTORIO ON CONSULTORIO.SALA_ID = SALACONSULTORIO.SALA_ID "
				+ " LEFT JOIN adm_unidad_tratamiento TRATACONSULTORIO ON SALACONSULTORIO.UNIDAD_TRATAMIENTO_ID = TRATACONSULTORIO.UNIDAD_TRATAMIENTO_ID "
				+ " LEFT JOIN adm_unidad_medica MEDICACONSULTORIO ON TRATACONSULTORIO.UNIDAD_MEDICA_ID = MEDICACONSULTORIO.UNIDAD_MEDICA_ID"
				+ " WHERE CDF.PACIENTE_ID = " + dto.getPacienteId() 
				+ "\n" + "AND CDF.ESTATUS = 1";
		return bqrDefuncionDAOMyBatis.obtenerFichaDefuncion(QRY_FICHA_DEFUNCION);
	}
	
	/**
	 * Uses only dto.getDefuncionId() and applies no status filter or ORDER BY, so causes come back
	 * in database order. The INNER JOINs skip any cause whose death row or CIE-10 code is missing.
	 * The principal flag is returned as stored, not used to sort.
	 */
	@Override
	public List<CoreCausaDefuncionDTO> listarCausaDefuncion(CoreDefuncionDTO dto){
		final String QRY_CAUSA_DEFUNCION = "SELECT "
				+ "\tCCDF.CAUSA_DEFUNCION_ID as causaDefuncionId, "
				+ "\tCCDF.PRINCIPAL as principal, "
				+ "\tCCDF.FECHA_REGISTRO as fechaRegistro, "
				+ "\tCCDF.USUARIO_REGISTRO as usuarioRegistro, "
				+ "\tCIE10.CIE_10_ID as cie10Id, "
				+ "\tCIE10.NOMBRE as nombrecie10, "
				+ "\tCIE10.CLAVE as claveCie10,   "
				+ " CCDF.DEFUNCION_ID AS defuncionId "
				+ "FROM core_causa_defuncion CCDF "
				+ "\tINNER JOIN core_defuncion CDF ON CCDF.DEFUNCION_ID = CDF.DEFUNCION_ID "
				+ "\tINNER JOIN nom_cat_cie_10 CIE10 ON CCDF.CIE_10_ID = CIE10.CIE_10_ID"
				+ " WHERE CCDF.DEFUNCION_ID = " + dto.getDefuncionId();
		return bqrDefuncionDAOMyBatis.listarCausaDefuncion(QRY_CAUSA_DEFUNCION);
	}
}
