/*
 * Builds SQL text for vital-sign catalogue lookups, for queries over recorded takes and for one
 * take insert, and hands every statement to the injected CexSignosVitalesTomaDAOMyBatisAdmin
 * mapper, which runs it. Catalogue queries join adm_signos_vitales with its per-sex limits, sign
 * name, unit and module links. They filter by sex, module id, age, hospital and estatus = 1, and
 * differ mainly in the module id and the columns selected. History queries read
 * cex_signo_vital_toma or bqr_signo_vital_toma for one patient. DTO values are spliced into the
 * text as literals, and no state is shared between calls besides the mapper.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.CexSignosVitalesTomaDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.CexSignosVitalesTomaDAOMyBatisAdmin;
import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name CexSvTomaDAO, which differs from the class name, so injection by
 * name must use that string.
 */
@Repository("CexSvTomaDAO")
public class CexSignosVitalesTomaDAOImpl implements CexSignosVitalesTomaDAO {

	/**
	 * Used only by guardarCexSignoVitalToma.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CexSignosVitalesTomaDAOImpl.class);

	/**
	 * Executes every SQL string built in this class; it is set by Spring field injection and is
	 * package-private.
	 */
	@Autowired
	CexSignosVitalesTomaDAOMyBatisAdmin cexSignosVitalesTomaDAOMyBatisAdmin;

	/**
	 * Returns active catalogue signs for module id 1 whose age band contains getEdad(), with the
	 * sex-specific uMin/uMax from adm_sv_sexo. The age is wrapped in quotes, so it reaches the
	 * database as a string literal. If getSexo() or getHospitalId() is null, concatenation writes
	 * the word null into the SQL, the = comparison matches nothing, and the list comes back empty.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
	
		// The aliases follow the DTO property names seen in the getters (svId, edadMin, svTomaId),
		// so keep them in step with CexSignosVitalesTomaDTO when renaming either side.
		String QRY = "SELECT "
						+ "	asv.sv_id AS svId, "
						+ "	ncsv.descripcion AS nombre, "
						+ "	asv.mascara_enteros AS mascaraEnteros, "
						+ "	asv.estatus AS status, "
						+ "	asv.mascara_decimales AS mascaraDecimales, "
						+ "	ass.valor_max AS uMax, "
						+ "	ass.valor_min AS uMin, "
						+ "	acum.cve AS cve, "
						+ "	asv.limite_inferior AS limiteInferior, "
						+ "	asv.limite_superior AS limiteSuperior "
						+ "FROM "
						+ "	adm_signos_vitales asv "
						+ "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
						+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
						+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id "
						+ "WHERE "
						+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo()
						+ "	AND asm.cat_modulo_id = 1 "
						+ "	AND asv.edad_min <= '" + cexSignosVitalesTomaDTO.getEdad() + "'  "
						+ "	AND asv.edad_max >= '" + cexSignosVitalesTomaDTO.getEdad() + "' "
						+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId()
						+ "	AND asv.estatus = 1";

		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Same filters as obtenerSignosVitalesDTO but for module id 2; it also selects svTomaId, the
	 * sign id from nom_cat_signo_vital, plus edadMin and edadMax so each row carries its own age
	 * band.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
	
		String QRY = "SELECT "
						+ "	asv.sv_id AS svId, "
						+ "	ncsv.descripcion AS nombre, "
						+ "	ncsv.signo_vital_id AS svTomaId, "
						+ "	asv.mascara_enteros AS mascaraEnteros, "
						+ "	asv.estatus AS status, "
						+ "	asv.mascara_decimales AS mascaraDecimales, "
						+ "	ass.valor_max AS uMax, "
						+ "	ass.valor_min AS uMin, "
						+ "	acum.cve AS cve, "
						+ "	asv.edad_min AS edadMin, "
						+ "	asv.edad_max AS edadMax, "
						+ "	asv.limite_inferior AS limiteInferior, "
						+ "	asv.limite_superior AS limiteSuperior "
						+ "FROM "
						+ "	adm_signos_vitales asv "
						+ "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
						+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
						+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id "
						+ "WHERE "
						+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo()
						+ "	AND asm.cat_modulo_id = 2 "
						+ "	AND asv.edad_min <= '" + cexSignosVitalesTomaDTO.getEdad() + "'  "
						+ "	AND asv.edad_max >= '" + cexSignosVitalesTomaDTO.getEdad() + "' "
						+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId()
						+ "	AND asv.estatus = 1";

		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Instead of a single age, this matches signs whose configured band covers the whole requested
	 * band: edad_min <= getEdadMin() and edad_max >= getEdadMax(). Example: a sign configured 0 to
	 * 120 matches a request of 18 to 65, but one configured 18 to 60 does not, because 60 < 65.
	 * The bounds are not quoted, so they go in as numeric literals, unlike the single-age methods.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
		String QRY = "SELECT "
						+ "	asv.sv_id AS svId, "
						+ "	ncsv.descripcion AS nombre, "
						+ "	ncsv.signo_vital_id AS svTomaId, "
						+ "	asv.mascara_enteros AS mascaraEnteros, "
						+ "	asv.estatus AS status, "
						+ "	asv.mascara_decimales AS mascaraDecimales, "
						+ "	ass.valor_max AS uMax, "
						+ "	ass.valor_min AS uMin, "
						+ "	acum.cve AS cve, "
						+ "	asv.edad_min AS edadMin, "
						+ "	asv.edad_max AS edadMax, "
						+ "	asv.limite_inferior AS limiteInferior, "
						+ "	asv.limite_superior AS limiteSuperior "
						+ "FROM "
						+ "	adm_signos_vitales asv "
						+ "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
						+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
						+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id "
						+ "WHERE "
						+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo()
						+ "	AND asm.cat_modulo_id = 2 "
						+ "	AND asv.edad_min <= " + cexSignosVitalesTomaDTO.getEdadMin() + "  "
						+ "	AND asv.edad_max >= " + cexSignosVitalesTomaDTO.getEdadMax() + " "
						+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId()
						+ "	AND asv.estatus = 1";

		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Catalogue for module id 3; it has the same columns as obtenerSignosHospitalizacion except
	 * svTomaId.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosUrgencias(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
	
		String QRY = "SELECT "
						+ "	asv.sv_id AS svId, "
						+ "	ncsv.descripcion AS nombre, "
						+ "	asv.mascara_enteros AS mascaraEnteros, "
						+ "	asv.estatus AS status, "
						+ "	asv.mascara_decimales AS mascaraDecimales, "
						+ "	ass.valor_max AS uMax, "
						+ "	ass.valor_min AS uMin, "
						+ "	acum.cve AS cve, "
						+ "	asv.edad_min AS edadMin, "
						+ "	asv.edad_max AS edadMax, "
						+ "	asv.limite_inferior AS limiteInferior, "
						+ "	asv.limite_superior AS limiteSuperior "
						+ "FROM "
						+ "	adm_signos_vitales asv "
						+ "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
						+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
						+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id "
						+ "WHERE "
						+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo()
						+ "	AND asm.cat_modulo_id = 3 "
						+ "	AND asv.edad_min <= '" + cexSignosVitalesTomaDTO.getEdad() + "'  "
						+ "	AND asv.edad_max >= '" + cexSignosVitalesTomaDTO.getEdad() + "' "
						+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId()
						+ "	AND asv.estatus = 1";

		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Catalogue for module id 4, otherwise identical to obtenerSignosUrgencias. Each catalogue
	 * method carries its own copy of the query, so a change to the shared joins or filters has to
	 * be repeated in every one.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
	
		String QRY = "SELECT "
						+ "	asv.sv_id AS svId, "
						+ "	ncsv.descripcion AS nombre, "
						+ "	asv.mascara_enteros AS mascaraEnteros, "
						+ "	asv.estatus AS status, "
						+ "	asv.mascara_decimales AS mascaraDecimales, "
						+ "	ass.valor_max AS uMax, "
						+ "	ass.valor_min AS uMin, "
						+ "	acum.cve AS cve, "
						+ "	asv.edad_min AS edadMin, "
						+ "	asv.edad_max AS edadMax, "
						+ "	asv.limite_inferior AS limiteInferior, "
						+ "	asv.limite_superior AS limiteSuperior "
						+ "FROM "
						+ "	adm_signos_vitales asv "
						+ "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
						+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
						+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id "
						+ "WHERE "
						+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo()
						+ "	AND asm.cat_modulo_id = 4 "
						+ "	AND asv.edad_min <= '" + cexSignosVitalesTomaDTO.getEdad() + "'  "
						+ "	AND asv.edad_max >= '" + cexSignosVitalesTomaDTO.getEdad() + "' "
						+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId()
						+ "	AND asv.estatus = 1";

		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}

	/**
	 * Accepts links for module 2 or a null module id. Because adm_sv_modulo is joined with INNER
	 * JOIN, the IS NULL branch matches only link rows whose cat_modulo_id column is null, not
	 * signs with no link row at all. A sign that has both a module 2 row and a null row is
	 * returned twice.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
		
		String QRY = "SELECT "
						+ "	asv.sv_id AS svId, "
						+ "	ncsv.descripcion AS nombre, "
						+ "	asv.estatus AS status, "
						+ "	asv.mascara_enteros AS mascaraEnteros, "
						+ "	asv.mascara_decimales AS mascaraDecimales, "
						+ "	ass.valor_max AS uMax, "
						+ "	ass.valor_min AS uMin, "
						+ "	acum.cve AS cve, "
						+ "	asv.limite_inferior AS limiteInferior, "
						+ "	asv.limite_superior AS limiteSuperior "
						+ "FROM "
						+ "	adm_signos_vitales asv "
						+ "	INNER JOIN adm_sv_sexo ass  ON asv.sv_id = ass.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id = ncsv.signo_vital_id "
						+ "	INNER JOIN adm_cat_un_medidad acum ON acum.un_medida_id = asv.un_medida_id "
						+ "	INNER JOIN adm_sv_modulo asm ON asv.sv_id =asm.sv_id "
						+ "WHERE "
						+ "	ass.cat_sexo_id = " + cexSignosVitalesTomaDTO.getSexo()
						+ "	AND (asm.cat_modulo_id = 2 "
						+ "	OR asm.cat_modulo_id IS NULL) "
						+ "	AND asv.edad_min <= '" + cexSignosVitalesTomaDTO.getEdad() + "'  "
						+ "	AND asv.edad_max >= '" + cexSignosVitalesTomaDTO.getEdad() + "' "
						+ "	AND asv.hospital_id = " + cexSignosVitalesTomaDTO.getHospitalId()
						+ "	AND asv.estatus = 1";
		
		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Returns every take of one sign for one patient, newest first, so the latest take is element
	 * 0 when the list is not empty. No row limit is applied. The pac_paciente join also requires
	 * the patient row to exist.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
		String QRY = "SELECT " 	
						+ "	csvt.signo_vital_toma_id AS svTomaId, "
						+ "	csvt.valor AS valor, "
						+ "	csvt.fecha_registro AS fechaRegistro, "
						+ "	ncsv.descripcion AS descripcion "
						+ "FROM "
						+ "	cex_signo_vital_toma csvt "
						+ "	INNER JOIN adm_signos_vitales asv ON csvt .signo_vita_p_id = asv.sv_id "
						+ "	INNER JOIN nom_cat_signo_vital ncsv ON asv.nom_signo_vital_id= ncsv.signo_vital_id "
						+ "	INNER JOIN pac_paciente pp ON csvt.id_paciente=pp.id_paciente "
						+ "WHERE "
						+ "	pp.id_paciente = " + cexSignosVitalesTomaDTO.getPacienteId()
						+ "	AND asv.sv_id = " + cexSignosVitalesTomaDTO.getSvId()
						+" ORDER BY csvt.fecha_registro DESC";

		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Returns a patient's takes recorded between getFechaInicio() and getFechaFin(), both ends
	 * inclusive, each with its sign name, unit key and registering user.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaParametrizados(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// A new formatter is created on each call because SimpleDateFormat is not thread-safe and
		// this repository is a singleton bean shared across requests. The pattern keeps seconds,
		// so the bounds compare at second precision in the JVM's default time zone.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// The LEFT JOIN on adm_cat_un_medidad keeps takes whose sign has no unit and leaves cve
		// null. The inner joins drop takes whose sign, patient or catalogue name row is missing.
		String QRY = "SELECT "
					+ "	csvt.SIGNO_VITAL_TOMA_ID AS svTomaId, "
					+ "	csvt.VALOR AS valor, "
					+ "	csvt.FECHA_REGISTRO AS fechaRegistro, "
					+ "	ncsv.DESCRIPCION  AS nombre,"
					+ "	acun.CVE AS cve, "
					+ "	csvt.usuario_registro AS usuarioRegistro "
					+ "FROM "
					+ "	cex_signo_vital_toma csvt "
					+ "	INNER JOIN adm_signos_vitales asv ON csvt.SIGNO_VITA_P_ID = asv.SV_ID "
					+ "	INNER JOIN pac_paciente pp on csvt.ID_PACIENTE = pp.ID_PACIENTE"
					+ "	INNER JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID "
					+ "	LEFT JOIN  adm_cat_un_medidad acun on asv.UN_MEDIDA_ID = acun.UN_MEDIDA_ID "
					+ "WHERE "
					+ "	pp.ID_PACIENTE = " +  cexSignosVitalesTomaDTO.getPacienteId()
					+	"	AND csvt.FECHA_REGISTRO <= '" + date.format( cexSignosVitalesTomaDTO.getFechaFin()) + "' "
					+	"	AND csvt.FECHA_REGISTRO >= '" + date.format( cexSignosVitalesTomaDTO.getFechaInicio()) + "' ORDER BY csvt.DESCRIPCION DESC";
		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Builds exactly the same query as obtenerSignosVitalesaParametrizados, so any default range
	 * must already be set in fechaInicio and fechaFin before calling.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaDefault(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String QRY = "SELECT "
					+ "	csvt.SIGNO_VITAL_TOMA_ID AS svTomaId, "
					+ "	csvt.VALOR AS valor, "
					+ "	csvt.FECHA_REGISTRO AS fechaRegistro, "
					+ "	ncsv.DESCRIPCION  AS nombre,"
					+ "	acun.CVE AS cve, "
					+ "	csvt.usuario_registro AS usuarioRegistro "
					+ "FROM "
					+ "	cex_signo_vital_toma csvt "
					+ "	INNER JOIN adm_signos_vitales asv ON csvt.SIGNO_VITA_P_ID = asv.SV_ID "
					+ "	INNER JOIN pac_paciente pp on csvt.ID_PACIENTE = pp.ID_PACIENTE"
					+ "	INNER JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID "
					+ "	LEFT JOIN  adm_cat_un_medidad acun on asv.UN_MEDIDA_ID = acun.UN_MEDIDA_ID "
					+ "WHERE "
					+ "	pp.ID_PACIENTE = " +  cexSignosVitalesTomaDTO.getPacienteId()
					+	"	AND csvt.FECHA_REGISTRO <= '" + date.format( cexSignosVitalesTomaDTO.getFechaFin()) + "' "
					+	"	AND csvt.FECHA_REGISTRO >= '" + date.format( cexSignosVitalesTomaDTO.getFechaInicio()) + "' ORDER BY csvt.DESCRIPCION DESC";
		
		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
	
	/**
	 * Inserts one take and returns the mapper's result, or 0 when the call throws. fecha_registro
	 * comes from the database's NOW() rather than the JVM clock. The ids and valor are
	 * concatenated without quotes, so valor goes in as a numeric literal.
	 */
	@Override
	public int guardarCexSignoVitalToma(CexSvTomaDTO cexSvToma) {
		
		// Only usuarioRegistro is written as a #{cexSvToma.usuarioRegistro} placeholder instead of
		// being concatenated, and the DTO is passed to the mapper alongside the SQL text.
		String QRY = "INSERT INTO " +
					"	cex_signo_vital_toma " +
					"		(signo_vita_p_id, " + 
					"		valor, " +
					"		id_paciente, " +
					"		fecha_registro, " +
					"		usuario_registro, " +
					"		evento_id) VALUES " +
					"	(" + cexSvToma.getAdmSignosVitalesId() + ", " +
					"	" + cexSvToma.getValor() + ", " +
					"	" + cexSvToma.getPacPacienteId() + ", " +
					"	NOW (), " +
					"	#{cexSvToma.usuarioRegistro}, " +
					"	" + cexSvToma.getPacEventoId() + ")";
		
		// Zero doubles as the failure value, so a caller cannot tell a failed insert from one the
		// mapper reports as affecting no rows.
		int exito=0;
		
		try {

			exito = cexSignosVitalesTomaDAOMyBatisAdmin.guardarEntidad(QRY, cexSvToma);
			logger.info("########### signo vital toma agregado");

		} catch (Exception e) {
			// Any exception, including database errors, is logged at info level and swallowed, so
			// this method does not propagate failures from the mapper call.
			logger.info("########### Ocurrio un error al agregar signo vital toma", e);
			exito=0;
		}
		
		return exito;
	}

	/**
	 * Reads BQR takes for one patient, sign and toma id, newest first. Although every join is
	 * LEFT, the WHERE conditions on paciente, signos and toma columns discard rows where those
	 * joins found nothing, so the query behaves like inner joins. ORDER BY refers to the select
	 * alias fechaRegistro.
	 */
	@Override
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {

		String QRY = "SELECT " +
				"	tomaBqr.SIGNO_VITAL_TOMA_ID AS svTomaId, " +
				"	tomaBqr.VALOR AS  valor, " +
				"	tomaBqr.FECHA_REGISTRO AS fechaRegistro, " +
				"	vital.DESCRIPCION AS nombre " +
				"FROM " +
				"	bqr_toma toma " +
				"	LEFT JOIN bqr_signo_vital_toma tomaBqr ON toma.TOMA_ID = tomaBqr.TOMA_ID " +
				"	LEFT JOIN pac_paciente paciente ON tomaBqr.ID_PACIENTE = paciente.ID_PACIENTE " +
				"	LEFT JOIN adm_signos_vitales signos ON tomaBqr.SIGNO_VITA_P_ID = signos.SV_ID " +
				"	LEFT JOIN nom_cat_signo_vital vital ON signos.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID " +
				"WHERE " +
				"	paciente.ID_PACIENTE = " + cexSignosVitalesTomaDTO.getPacienteId() +
				"	AND signos.SV_ID = " + cexSignosVitalesTomaDTO.getSvId() +
				"	AND toma.TOMA_ID = " + cexSignosVitalesTomaDTO.getTomaId() +
				" ORDER BY " +
				"	fechaRegistro DESC";
		
		return cexSignosVitalesTomaDAOMyBatisAdmin.obtenerListCexSIgnosVitalesToma(QRY);
	}
}
