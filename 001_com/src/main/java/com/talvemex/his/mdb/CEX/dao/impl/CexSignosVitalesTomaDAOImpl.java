/*
 * Builds SQL statements as plain strings for vital-sign work and hands each one to an injected
 * MyBatis mapper, which runs it and returns the rows; the AS aliases name the result properties.
 * The catalog queries join configured signs, their per-sex reference ranges, catalog names, units
 * and module links, then filter by sex, age, hospital and module. The reading queries pull a
 * patient's recorded values, several of them sorted newest first, and one method inserts a new
 * reading. The methods are independent: the only shared state is the mapper and the logger, so no
 * call order is required. Argument values are joined straight into the text, and the insert is the
 * one place a string value goes through escaping.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dao.CexSignosVitalesTomaDAO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.CexSignosVitalesTomaDAOMyBatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Implementacion de la interface de DAO para los signos vitales
 */
@Repository("CexSvTomaDAO")
public class CexSignosVitalesTomaDAOImpl implements CexSignosVitalesTomaDAO {

	/**
	 * Used by the insert to report either success or the exception it caught.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CexSignosVitalesTomaDAOImpl.class);
	/**
	 * Receives each finished SQL string; every public method ends by passing its text to a mapper
	 * method of the same or a close name.
	 */
	@Autowired
	CexSignosVitalesTomaDAOMyBatis cexSignosVitalesTomaDAOMyBatis;

	/**
	 * Obtiene los signos vitales disponibles para capturar en el menu de toma de
	 * signos vitales consulta externa.
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return CexSignosVitalesTomaDTO
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Active signs linked to module 1, which the doc comment ties to outpatient consultation.
		// The inner joins drop any sign that lacks a sex range, catalog name, unit or module row.
		// The age test keeps rows whose stored range contains the patient's age: with edad 30, a
		// row set to 18–60 is kept and a row set to 0–17 is not. Sexo, edad and hospitalId go in
		// unquoted, so they must be numeric; a null becomes the text null, and a comparison such
		// as cat_sexo_id = null matches no row in SQL.
		String QRY = "SELECT " + "	asv.sv_id AS svId, " + "	ncsv.descripcion AS nombre, "
				+ "	asv.mascara_enteros AS mascaraEnteros, " + "	asv.estatus AS status, "
				+ "	ass.valor_max AS uMax, " + "	ass.valor_min AS uMin, " + "	acum.cve AS cve, "
				+ "	asv.limite_inferior AS limiteInferior, " + "	asv.limite_superior AS limiteSuperior " + "FROM "
				+ "	adm_signos_vitales asv " + "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
				+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
				+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id " + "WHERE "
				+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo() + "	AND asm.cat_modulo_id = 1 "
				+ "	AND asv.edad_min <= " + cexSignosVitalesTomaDTO.getEdad() + " " + "	AND asv.edad_max >= "
				+ cexSignosVitalesTomaDTO.getEdad() + "	AND asv.hospital_id = "
				+ cexSignosVitalesTomaDTO.getHospitalId() + "	AND asv.estatus = 1";

		// Returns the mapper's list as is, with no further filtering here.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesDTO(QRY);
	}

	/**
	 * Obtiene los signos vitales para capturar en el menu de toma de signos vitales
	 * para hospitalizacion
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return CexSignosVitalesTomaDTO
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Same joins and filters as the outpatient catalog but on module 2. It also returns the
		// catalog sign id as svTomaId and the stored age bounds each row matched.
		String QRY = "SELECT " + "	asv.sv_id AS svId, " + "	ncsv.descripcion AS nombre, "
				+ "	ncsv.signo_vital_id AS svTomaId, " + "	asv.mascara_enteros AS mascaraEnteros, "
				+ "	asv.estatus AS status, " + "	ass.valor_max AS uMax, " + "	ass.valor_min AS uMin, "
				+ "	acum.cve AS cve, " + "	asv.edad_min AS edadMin, " + "	asv.edad_max AS edadMax, "
				+ "	asv.limite_inferior AS limiteInferior, " + "	asv.limite_superior AS limiteSuperior " + "FROM "
				+ "	adm_signos_vitales asv " + "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
				+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
				+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id " + "WHERE "
				+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo() + "	AND asm.cat_modulo_id = 2 "
				+ "	AND asv.edad_min <= " + cexSignosVitalesTomaDTO.getEdad() + " " + "	AND asv.edad_max >= "
				+ cexSignosVitalesTomaDTO.getEdad() + "	AND asv.hospital_id = "
				+ cexSignosVitalesTomaDTO.getHospitalId() + "	AND asv.estatus = 1";
		// The list comes back from the mapper unchanged.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosHospitalizacion(QRY);
	}

	/**
	 * Obtiene los signos vitales para capturar en el menu de toma de signos vitales
	 * para hospitalizacion. de dias de edad
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return CexSignosVitalesTomaDTO
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacioneDADES(
			CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Module 2 catalog matched on exact age bounds instead of a containing range. With edadMin
		// 0 and edadMax 28, only rows stored with exactly 0 and 28 are returned; a row stored as
		// 0–365 is not. It also returns the decimal mask.
		String QRY = "SELECT " + "	asv.sv_id AS svId, " + "	ncsv.descripcion AS nombre, "
				+ "	asv.mascara_enteros AS mascaraEnteros, " + "	asv.estatus AS status, "
				+ "	asv.mascara_decimales AS mascaraDecimales, " + "	ass.valor_max AS uMax, "
				+ "	ass.valor_min AS uMin, " + "	acum.cve AS cve, " + "	asv.edad_min AS edadMin, "
				+ "	asv.edad_max AS edadMax, " + "	asv.limite_inferior AS limiteInferior, "
				+ "	asv.limite_superior AS limiteSuperior " + "FROM "
				+ "	adm_signos_vitales asv " + "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
				+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
				+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id " + "WHERE "
				+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo() + "	AND asm.cat_modulo_id = 2 "
				+ "	AND asv.edad_min = " + cexSignosVitalesTomaDTO.getEdadMin() + " " + "	AND asv.edad_max = "
				+ cexSignosVitalesTomaDTO.getEdadMax() + "	AND asv.hospital_id = "
				+ cexSignosVitalesTomaDTO.getHospitalId() + "	AND asv.estatus = 1";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosHospitalizacioneDADES(QRY);
	}

	/**
	 * Obtiene los signos vitales para capturar en el menu de toma de signos vitales
	 * para urgencias
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return CexSignosVitalesTomaDTO
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosUrgencias(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Module 3 catalog, which the doc comment ties to urgencias. It returns the decimal mask
		// and age bounds and otherwise filters exactly like the outpatient query.
		String QRY = "SELECT " + "	asv.sv_id AS svId, " + "	ncsv.descripcion AS nombre, "
				+ "	asv.mascara_enteros AS mascaraEnteros, " + "	asv.estatus AS status, "
				+ "	asv.mascara_decimales AS mascaraDecimales, " + "	ass.valor_max AS uMax, "
				+ "	ass.valor_min AS uMin, " + "	acum.cve AS cve, " + "	asv.edad_min AS edadMin, "
				+ "	asv.edad_max AS edadMax, " + "	asv.limite_inferior AS limiteInferior, "
				+ "	asv.limite_superior AS limiteSuperior " + "FROM "
				+ "	adm_signos_vitales asv " + "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
				+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
				+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id " + "WHERE "
				+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo() + "	AND asm.cat_modulo_id = 3 "
				+ "	AND asv.edad_min <= " + cexSignosVitalesTomaDTO.getEdad() + " " + "	AND asv.edad_max >= "
				+ cexSignosVitalesTomaDTO.getEdad() + "	AND asv.hospital_id = "
				+ cexSignosVitalesTomaDTO.getHospitalId() + "	AND asv.estatus = 1";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosUrgencias(QRY);
	}

	/**
	 * Obtiene los signos vitales para capturar en el menu de toma de signos vitales
	 * para BQR
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return CexSignosVitalesTomaDTO
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Module 4 catalog, the BQR menu per the doc comment, with the same columns and filters as
		// the urgencias query.
		String QRY = "SELECT " + "	asv.sv_id AS svId, " + "	ncsv.descripcion AS nombre, "
				+ "	asv.mascara_enteros AS mascaraEnteros, " + "	asv.estatus AS status, "
				+ "	asv.mascara_decimales AS mascaraDecimales, " + "	ass.valor_max AS uMax, "
				+ "	ass.valor_min AS uMin, " + "	acum.cve AS cve, " + "	asv.edad_min AS edadMin, "
				+ "	asv.edad_max AS edadMax, " + "	asv.limite_inferior AS limiteInferior, "
				+ "	asv.limite_superior AS limiteSuperior " + "FROM "
				+ "	adm_signos_vitales asv " + "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
				+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
				+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id " + "WHERE "
				+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo() + "	AND asm.cat_modulo_id = 4 "
				+ "	AND asv.edad_min <= " + cexSignosVitalesTomaDTO.getEdad() + " " + "	AND asv.edad_max >= "
				+ cexSignosVitalesTomaDTO.getEdad() + "	AND asv.hospital_id = "
				+ cexSignosVitalesTomaDTO.getHospitalId() + "	AND asv.estatus = 1";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosBQR(QRY);
	}

	/**
	 * Obtiene los signos vitales que no estan relacionados con el modulo indicado
	 * o con ningun modulo
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return List<CexSignosVitalesTomaDTO>
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Inverts the module filter: it keeps module-link rows whose module differs from
		// getSvModuloId, or whose module is null. Sex, age, hospital and status filters match the
		// other catalog queries. A sign with several module links yields one row per link that
		// passes, so the list can repeat a sign.
		String QRY = "SELECT " + "	asv.sv_id AS svId, " + "	ncsv.descripcion AS nombre, "
				+ "	asv.estatus AS status, " + "	asv.mascara_enteros AS mascaraEnteros, "
				+ "	asv.mascara_decimales AS mascaraDecimales, " + "	ass.valor_max AS uMax, "
				+ "	ass.valor_min AS uMin, " + "	acum.cve AS cve, "
				+ "	asv.limite_inferior AS limiteInferior, " + "	asv.limite_superior AS limiteSuperior " + "FROM "
				+ "	adm_signos_vitales asv " + "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
				+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
				+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id " + "WHERE " + "	ass.cat_sexo_id = "
				+ cexSignosVitalesTomaDTO.getSexo() + "	AND (asm." + "cat_modulo_id != "
				+ cexSignosVitalesTomaDTO.getSvModuloId() + " OR asm.cat_modulo_id IS NULL)" + "	AND asv.edad_min <= "
				+ cexSignosVitalesTomaDTO.getEdad() + " " + "	AND asv.edad_max >= " + cexSignosVitalesTomaDTO.getEdad()
				+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId() + "	AND asv.estatus = 1";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerOtrosSignosVitales(QRY);
	}

	/**
	 * Obtiene los signos VITALES DEL PACIENTE Y LA ULTIMA TOMA ASOCIADA
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return List<CexSignosVitalesTomaDTO>
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Every reading of one configured sign (asv.sv_id) for one patient, newest first, so the
		// first element is the latest reading. No row limit is applied, so callers receive the
		// whole history.
		String QRY = "SELECT " + "	csvt.signo_vital_toma_id AS svTomaId, " + "	csvt.valor AS valor, "
				+ "	csvt.fecha_registro AS fechaRegistro, " + "	ncsv.descripcion AS descripcion FROM "
				+ "	cex_signo_vital_toma csvt " + "	INNER JOIN adm_signos_vitales asv ON csvt .signo_vita_p_id = asv.sv_id "
				+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id= ncsv.signo_vital_id "
				+ "	INNER JOIN pac_paciente pp ON csvt.id_paciente=pp.id_paciente " + "WHERE "
				+ "	pp.id_paciente = " + cexSignosVitalesTomaDTO.getPacienteId() + "	AND asv.sv_id = "
				+ cexSignosVitalesTomaDTO.getSvId() + " " + "ORDER BY csvt.fecha_registro DESC";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesUltimaToma(QRY);
	}

	/**
	 * Obtiene las tomas de un signo vital del paciente, de la mas reciente a la
	 * mas antigua
	 * 
	 * @param pacienteId
	 * @param svId
	 * @return List<CexSignosVitalesTomaDTO>
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBySVId(Integer pacienteId, Integer svId) {
		// Filters on the catalog sign id (nom_cat_signo_vital) rather than the configured sign id.
		// Readings stored under any adm_signos_vitales row that points to that catalog sign
		// therefore come back together, newest first. The LEFT JOIN on units keeps readings whose
		// sign has no unit, with unMedidadNombre null.
		String QRY = "SELECT "
					+ "	cexSv.SIGNO_VITAL_TOMA_ID AS svTomaId, "
					+ "	cexSv.VALOR AS valor, "
					+ "	cexSv.FECHA_REGISTRO AS fechaRegistro, "
					+ "	sv.DESCRIPCION  AS nombre,"
					+ "	a.CVE  AS unMedidadNombre FROM "
					+ "	cex_signo_vital_toma cexSv "
					+ "	INNER JOIN adm_signos_vitales admSignosVitales ON cexSv.SIGNO_VITA_P_ID = admSignosVitales.SV_ID "
					+ "	INNER JOIN pac_paciente paciente on cexSv.ID_PACIENTE = paciente.ID_PACIENTE"
					+ "	INNER JOIN nom_cat_signo_vital sv on admSignosVitales.NOM_SIGNO_VITAL_ID = sv.SIGNO_VITAL_ID "
					+ "	LEFT JOIN  adm_cat_un_medidad a on admSignosVitales.UN_MEDIDA_ID = a.UN_MEDIDA_ID "
					+ "WHERE "
					+ "	paciente.ID_PACIENTE = " + pacienteId
					+ "	AND sv.SIGNO_VITAL_ID = " + svId + " ORDER BY cexSv.FECHA_REGISTRO DESC";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesUltimaTomaBySVId(QRY);
	}

	/**
	 * Obtiene LA ULTIMA SIGNOS VITALES PARAMETRIZADOS DEL PACIENTE
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return List<CexSignosVitalesTomaDTO>
	 */
//	CONSULTA GRUPAL DE TOMAS DE SIGNOS VITALES
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaParametrizados(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// A local instance is not shared between threads; SimpleDateFormat holds mutable state. HH
		// is the 24-hour clock, so 3:05:09 PM is written as 15:05:09.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Readings of one patient whose registration time lies between fechaInicio and fechaFin,
		// both ends inclusive. Both bounds are written as quoted literals in the formatter's
		// pattern. Because they are inclusive, a reading stamped exactly at fechaFin is returned.
		String QRY = "SELECT "
					+"	csvt.SIGNO_VITAL_TOMA_ID AS svTomaId, "
					+ "	csvt.VALOR AS valor, "
					+"	csvt.FECHA_REGISTRO AS fechaRegistro, "
					+"	ncsv.DESCRIPCION  AS nombre,"
					+"	acun.CVE AS cve, "
					+"	csvt.usuario_registro AS usuarioRegistro FROM "
					+"	cex_signo_vital_toma csvt "
					+"	INNER JOIN adm_signos_vitales asv ON csvt.SIGNO_VITA_P_ID = asv.SV_ID "
					+"	INNER JOIN pac_paciente pp on csvt.ID_PACIENTE = pp.ID_PACIENTE"
					+"	INNER JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID "
					+"	LEFT JOIN  adm_cat_un_medidad acun on asv.UN_MEDIDA_ID = acun.UN_MEDIDA_ID "
					+"WHERE "
					+"	pp.ID_PACIENTE = " + cexSignosVitalesTomaDTO.getPacienteId()
					+"	AND csvt.FECHA_REGISTRO <= '"+ date.format(cexSignosVitalesTomaDTO.getFechaFin()) +"' "
					+"	AND csvt.FECHA_REGISTRO >= '" + date.format(cexSignosVitalesTomaDTO.getFechaInicio()) +"' ORDER BY csvt.DESCRIPCION DESC";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesaParametrizados(QRY);
	}

	/**
	 * Obtiene las tomas de signos vitales registradas en un evento
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return List<CexSignosVitalesTomaDTO>
	 */
	@Override
	@Deprecated
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaConteo(
			CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// All readings attached to one event, selected through the pac_evento join; there is no
		// patient filter, because the event alone selects the rows. The inner join on pac_paciente
		// drops readings whose patient id has no patient row.
		String QRY = "SELECT " + 
				
				"	csvt.SIGNO_VITAL_TOMA_ID AS svTomaId, " +
				"	csvt.VALOR AS valor, " +
				"	csvt.FECHA_REGISTRO AS fechaRegistro, " +
				"	ncsv.DESCRIPCION  AS nombre,"+
				"	acun.CVE AS cve, " +
				"	csvt.usuario_registro AS usuarioRegistro FROM " +
				"	cex_signo_vital_toma csvt " +
				"	INNER JOIN adm_signos_vitales asv ON csvt.SIGNO_VITA_P_ID = asv.SV_ID " +
				"	INNER JOIN pac_paciente pp ON csvt.ID_PACIENTE = pp.ID_PACIENTE" +
				"	INNER JOIN nom_cat_signo_vital ncsv ON asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID " +
				"	INNER JOIN pac_evento pe ON csvt.evento_id= pe.evento_id " +
				"	LEFT JOIN  adm_cat_un_medidad acun ON asv.UN_MEDIDA_ID = acun.UN_MEDIDA_ID " +
				"WHERE " +
				"	pe.evento_id = " + cexSignosVitalesTomaDTO.getEventoId() + " " +
				"ORDER BY csvt.DESCRIPCION DESC";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesaConteo(QRY);
	}
	
	/**
	 * Obtiene LA ULTIMA SIGNOS VITALES DEFAULT DEL PACIENTE
	 * 
	 * @param cexSignosVitalesTomaDTO
	 * @return List<CexSignosVitalesTomaDTO>
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaDefault(
			CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Same columns and patient filter as the parametrized query. Here the dates enter the
		// quoted literals through their own string conversion rather than a formatter, so the
		// literal text depends on what getFechaInicio and getFechaFin return.
		String QRY = "SELECT " + 
				
				"	csvt.SIGNO_VITAL_TOMA_ID AS svTomaId, " +
				"	csvt.VALOR AS valor, " +
				"	csvt.FECHA_REGISTRO AS fechaRegistro, " +
				"	ncsv.DESCRIPCION  AS nombre,"+
				"	acun.CVE AS cve, " +
				"	csvt.usuario_registro AS usuarioRegistro FROM " +
				"	cex_signo_vital_toma csvt " +
				"	INNER JOIN adm_signos_vitales asv ON csvt.SIGNO_VITA_P_ID = asv.SV_ID " +
				"	INNER JOIN pac_paciente pp on csvt.ID_PACIENTE = pp.ID_PACIENTE" +
				"	INNER JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID " +
				"	LEFT JOIN  adm_cat_un_medidad acun on asv.UN_MEDIDA_ID = acun.UN_MEDIDA_ID " +
				"WHERE " +
				"	pp.ID_PACIENTE = " + cexSignosVitalesTomaDTO.getPacienteId() +""+
				"	AND csvt.FECHA_REGISTRO <= '"+ cexSignosVitalesTomaDTO.getFechaFin() +"' " +
				"	AND csvt.FECHA_REGISTRO >= '"+ cexSignosVitalesTomaDTO.getFechaInicio() +"' ORDER BY csvt.DESCRIPCION DESC";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesaDefault(QRY);
	}

	/**
	 * Obtiene un paciente por su ID
	 * 
	 * @param id
	 * @return PacPacienteDTO
	 */
	@Override
	@Deprecated
	public PacPacienteDTO obtenerPacPaciente(Integer id) {
		// Every listed pac_paciente column, aliased to a DTO property name, for the one patient
		// with the given id.
		String QRY = "SELECT " + "	id_paciente AS idPaciente, " + "	nombre, " + "	primer_apellido AS primerApellido, "
				+ "	segundo_apellido AS segundoApellido, " + "	fecha_nacimiento AS fechaNacimiento, " + "	curp, "
				+ "	nacionalidad_id AS nacionalidadId, " + "	entidad_nac_id AS entidadCve, "
				+ "	municipio_nac_id AS municipioCve, " + "	peso, " + "	talla, " + "	sexo_id AS sexoId, "
				+ "	religion_id AS religionId, " + "	fallecido, " + "	tipo_sangre_id AS tipoSangreId, "
				+ "	procedencia_id AS procedenciaId, " + "	estado_civil_id AS estadoCivilId, "
				+ "	escolaridad_id AS escolaridadId, " + "	indigena_id AS indigenaId, "
				+ "	habla_indigena_id AS hablaIndigenaId, " + "	habla_espanol_id AS hablaEspanolId, "
				+ "	trabaja_actualmente_id AS trabajaActualmenteId, "
				+ "	tipo_lengua_indigena_id AS tipoLenguaIndigenaId, " + "	ocupacion_id AS ocupacionId, "
				+ "	fecha_registro AS fechaRegistro, " + "	usuario_registro AS usuarioRegistro, " + "	estatus AS estatus, "
				+ "	id_paciente_padre AS idPacientePadre, " + "	desconocido, "
				+ "	tipo_registro_id AS tipoRegistroId, " + "	fecha_estimada AS fechaEstimada, "
				+ "	cat_municipio_id AS catMunicipioId, " + "	pac_factor_rh AS pacFactorRh, "
				+ "	pac_migrante AS pacMigrante, " + "	pac_fecha_id_tipo_sangre AS pacFechaIdTipoSangre, "
				+ "	sexo_resumen_id AS sexoResumenId, " + "	desconoce_curp AS desconoceCurp, "
				+ "	pac_fecha_actualizacion AS pacFechaActualizada, " + "	genero_id AS generoId, " + "	edad, "
				+ "	ban_validacion AS banValidacion, " + "	tipo_beneficiario_id AS tipoBeneficiarioId, "
				+ "	autodenomina_afromexicano_id AS autodenominaAgromexicanoId, "
				+ "	codigo_postal AS codigoPostal, " + "	programa_smymg AS programaSmymg, "
				+ "	foto_paciente AS fotoPaciente " + "FROM " + "	pac_paciente " + "WHERE " + "	id_paciente = "
				+ id;
		// The mapper returns a single patient DTO for this id.
		return cexSignosVitalesTomaDAOMyBatis.obtenerPacPaciente(QRY);
	}

	/**
	 * Returns the configuration row of one configured sign by sv_id, with no status, hospital or
	 * age filter.
	 */
	@Override
	@Deprecated
	public SignosVitalesDTO obtenerAdmSignosVitales(Integer id) {
		// Aliases map columns such as mascara_enteros onto properties like mascaraEnteros.
		String QRY = "SELECT " + "	sv_id AS svId, " + "	un_medida_id AS unMedidaId, "
				+ "	mascara_enteros AS mascaraEnteros, " + "	mascara_decimales AS mascaraDecimales, "
				+ "	estatus AS status, " + "	edad_max AS edadMax, " + "	edad_min AS edadMin, "
				+ "	fecha_registro AS fechaRegistro, " + "	usuario_registro AS usuarioRegistro, "
				+ "	id_tipo_signo_vital AS idTipoSignoVital, " + "	nombre_corto AS nombreCorto, "
				+ "	limite_inferior AS limiteInferior, " + "	limite_superior AS limiteSuperior, "
				+ "	hospital_id AS hospitalId, " + "	nom_signo_vital_id AS nomSignoVitalId " + "FROM "
				+ "	adm_signos_vitales " + "WHERE " + "	sv_id = " + id;
		// The mapper returns a single DTO for this sign id.
		return cexSignosVitalesTomaDAOMyBatis.obtenerAdmSignosVitales(QRY);
	}

	/**
	 * Returns one pac_evento row by evento_id, with its location, staff and hospital ids.
	 */
	@Override
	@Deprecated
	public PacEventoDTO obtenerPacEvento(Integer id) {
		// ubicacion_ear_bqr_id is aliased as ubicacionEarBrqId, and the DTO property must carry
		// that exact spelling to receive the value.
		String QRY = "SELECT " + "	evento_id AS eventoId, " + "	no_evento AS noEvento, "
				+ "	tipo_evento_id AS tipoEventoId, " + "	fecha_apertura AS fechaApertura, "
				+ "	fecha_cierre AS fechaCierre, " + "	episodio_id AS episodioId, "
				+ "	id_paciente AS idPaciente, " + "	serv_especialidad_id AS servEspecialidadId, "
				+ "	ubicacion_cama_id AS ubicacionCamaId, "
				+ "	ubicacion_consultorio_id AS ubicacionConsultorioId, " + "	personal_id AS personalId, "
				+ "	equipo_id AS equipoId, " + "	hospital_id AS hospitalId, "
				+ "	usuario_registro AS usuarioRegistro, " + "	ubicacion_ear_bqr_id AS ubicacionEarBrqId, "
				+ "	ubicacion_ear_urg_id  AS ubicacionEarUrgId " + "FROM " + "	pac_evento " + "WHERE "
				+"	evento_id = " + id;

		// The mapper returns a single event DTO.
		return cexSignosVitalesTomaDAOMyBatis.obtenerPacEvento(QRY);
	}

	/**
	 * Inserts one reading for a configured sign, patient and event, stamped with the current time.
	 * Returns the mapper's result, or 0 when the insert throws.
	 */
	@Override
	public int guardarCexSignoVitalToma(CexSvTomaDTO cexSvToma) {
		// Formats the registration time as yyyy-MM-dd HH:mm:ss text for the quoted literal.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Valor and the three ids go in unquoted, so they must be numeric or null. The user is
		// quoted and escaped. fecha_registro comes from the application server's clock, not the
		// database's.
		String QRY = "INSERT INTO "
				+ "	cex_signo_vital_toma "
				+ "		(signo_vita_p_id, "
				+ "		valor, "
				+ "		id_paciente, "
				+ "		fecha_registro, "
				+ "		usuario_registro, "
				+ "		evento_id) VALUES "
				+ "	(" + cexSvToma.getAdmSignosVitalesId() + ", "
				+ "	" + cexSvToma.getValor() + ", "
				+ "	" + cexSvToma.getPacPacienteId() + ", '"
				+ df.format(new Date()) + "' , "
				+ "	'" + escaparTexto(cexSvToma.getUsuarioRegistro()) + "', "
				+ "	" + cexSvToma.getPacEventoId() + ")";
		// Starts at 0 so that a failed insert leaves 0 as the return value.
		int exito = 0;
		try {
			// Stores whatever integer the mapper reports for the insert.
			exito = cexSignosVitalesTomaDAOMyBatis.guardarCexSignoVitalToma(QRY);
			// Reached only when the mapper call returned without throwing.
			logger.info("########### signo vital toma agregado");
		} catch (Exception e) {
			// The exception is logged at info level with its stack trace and then swallowed, so
			// the caller sees 0 instead of an exception.
			logger.info("########### Ocurrio un error al agregar signo vital toma", e);
			exito = 0;
		}
		// Callers must check this value, since failure is signalled only by 0.
		return exito;
	}

	/**
	 * Turns any object into text for a single-quoted SQL literal. Each backslash is doubled and
	 * each single quote is doubled, so it's becomes it''s and a\b becomes a\\b. A null argument
	 * becomes the four letters null through String.valueOf.
	 */
	private static String escaparTexto(Object texto) {
		return String.valueOf(texto).replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Readings from the BQR tables for one patient, one configured sign and one toma, newest
	 * first. The getSvTomaId value is compared with the toma id here.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {


		// The joins are LEFT JOINs, but the WHERE clause tests columns from paciente, signos and
		// toma. Rows where those joins found nothing therefore drop out, and the result behaves
		// like an inner join.
		String QRY_TOMAS = "SELECT "
				+ "	tomaBqr.SIGNO_VITAL_TOMA_ID AS svTomaId, "
				+ "	tomaBqr.VALOR AS  valor, "
				+ "	tomaBqr.FECHA_REGISTRO AS fechaRegistro, "
				+ "	vital.DESCRIPCION AS nombre FROM "
				+ "	bqr_toma toma "
				+ "	LEFT JOIN bqr_signo_vital_toma tomaBqr ON toma.TOMA_ID = tomaBqr.TOMA_ID "
				+ "	LEFT JOIN pac_paciente paciente ON tomaBqr.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "	LEFT JOIN adm_signos_vitales signos ON tomaBqr.SIGNO_VITA_P_ID = signos.SV_ID "
				+ "	LEFT JOIN nom_cat_signo_vital vital ON signos.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID "
				+ "WHERE "
				+ "	paciente.ID_PACIENTE = " + cexSignosVitalesTomaDTO.getPacienteId() + ""
				+ "	AND signos.SV_ID = " + cexSignosVitalesTomaDTO.getSvId() + ""
				+ "	AND toma.TOMA_ID = " + cexSignosVitalesTomaDTO.getSvTomaId() + " ORDER BY fechaRegistro DESC";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerSignosVitalesUltimaTomaBQR(QRY_TOMAS);
	}

	/**
	 * Returns untyped maps keyed by the AS aliases: nombre, cve, fecha, valorAgregar, uMax, uMin
	 * and sexo.
	 */
	@Override
	public List<Map> obtenerTomasEvento(Integer eventoId, Integer sexoId) {
		// Readings of one event, each paired with the reference range for the given sex, newest
		// first. Joining adm_sv_sexo gives one row per reading per sex row, and the WHERE clause
		// keeps only sexoId. A reading whose sign has no range for that sex is dropped despite the
		// LEFT JOIN.
		String QRY_TOMAS = "SELECT " + 
				"	ncsv.DESCRIPCION AS nombre, " + 
				"	um.CVE AS cve, " + 
				"	csvt.FECHA_REGISTRO AS fecha, " + 
				"	csvt.VALOR AS valorAgregar, " + 
				"	ass.VALOR_MAX AS uMax, " + 
				"	ass.VALOR_MIN AS uMin, " + 
				"	ass.CAT_SEXO_ID AS sexo FROM " + 
				"	cex_signo_vital_toma csvt " + 
				"	LEFT JOIN adm_signos_vitales asv on csvt.SIGNO_VITA_P_ID = asv.SV_ID " + 
				"	LEFT JOIN adm_cat_un_medidad um on asv.UN_MEDIDA_ID = um.UN_MEDIDA_ID " + 
				"	LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID " + 
				"	LEFT JOIN adm_sv_sexo ass on asv.SV_ID = ass.SV_ID where " + 
				"	csvt.EVENTO_ID = " + eventoId + 
				"	AND ass.CAT_SEXO_ID = " + sexoId + " ORDER BY " + 
				"	csvt.FECHA_REGISTRO DESC " ;
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerTomasEvento(QRY_TOMAS);
	}

	/**
	 * Returns maps keyed by nombre, cve, fecha, pacienteId and valorAgregar.
	 */
	@Override
	public List<Map> obtenerTomasUrg(Integer pacienteId, Integer eventoId) {
		// Readings of one patient in one event, grouped by sign description and by whether the
		// registration time falls before curdate(), which is today at midnight. Each sign
		// therefore yields at most two rows: one for earlier days and one for today. A reading
		// stamped at exactly midnight today counts as today.
		String QRY_SV = "SELECT "
				+ "	ncsv.DESCRIPCION AS nombre, "
				+ "	um.CVE AS cve, "
				+ "	csvt.FECHA_REGISTRO AS fecha, "
				+ "	csvt.ID_PACIENTE AS pacienteId, "
				+ "	csvt.VALOR AS valorAgregar FROM "
				+ "	cex_signo_vital_toma csvt "
				+ "	LEFT JOIN adm_signos_vitales asv on csvt.SIGNO_VITA_P_ID = asv.SV_ID "
				+ "	LEFT JOIN adm_cat_un_medidad um on asv.UN_MEDIDA_ID = um.UN_MEDIDA_ID "
				+ "	LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID where "
				+ "	csvt.EVENTO_ID = " + eventoId + ""
				+ "	AND csvt.ID_PACIENTE = " + pacienteId + ""
				+ " GROUP BY ncsv.DESCRIPCION, csvt.FECHA_REGISTRO < curdate() ";
		// Result passes through from the mapper.
		return cexSignosVitalesTomaDAOMyBatis.obtenerTomasUrg(QRY_SV);
	}

	/**
	 * Looks up the hospital that a role belongs to.
	 */
	@Override
	public HospitalDTO obtenerHospitalId(Integer rolId) {
		// The inner join requires a matching adm_hospital row, so a role pointing at a missing
		// hospital gives no result. Only hospitalId is selected, so that is the one property the
		// returned DTO can carry.
		String QRY = "SELECT  "
				+ "	a.hospital_id as hospitalId FROM "
				+ "	adm_cat_rol acr  INNER JOIN adm_hospital a on acr.HOSPITAL_ID = a.HOSPITAL_ID WHERE "
				+ "	acr.ROL_ID = "+rolId;
		// The mapper method here is named obtenerIdHospital rather than matching this method's
		// name.
		return cexSignosVitalesTomaDAOMyBatis.obtenerIdHospital(QRY);
	}
}
