/*
 * Spring repository for treatment units that wraps a MyBatis mapper: saving, activation and
 * deactivation are delegated and reported as 1 or 0, while the hospital listings are built here as
 * complete SQL strings and handed to the mapper to run. Activation and deactivation share one
 * mapper call and differ only in the status put into a fresh AdmUnidadTratamientoDTO. The listing
 * queries walk unit → medical unit (filtered by module) → service unit → floor → building →
 * hospital and keep units with ESTATUS = 1. They also add a status column that counts adm_ear_urg
 * rows per unit.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.UnidadTratamientoDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadTratamientoDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmUnidadTratamientoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("unidadTratamientoDAO")
public class UnidadTratamientoDAOImpl implements UnidadTratamientoDAO {

	/**
	 * Mapper behind every method of this class; the listing methods pass it finished SQL text
	 * rather than parameters.
	 */
	@Autowired
	private UnidadTratamientoDAOMyBatis unidadTratamientoDAOMyBatis;

	private static final Logger logger = LoggerFactory.getLogger(UnidadTratamientoDAOImpl.class);

	/**
	 * Same select as the two-argument listing, but with the named placeholders :pGusMod and
	 * :pHospitalId where that method concatenates values; status counts adm_ear_urg rows with
	 * ESTATUS = 1 and ESTATUS_ID = 1 in rooms of the outer unit, so a unit with none gets 0.
	 */
	private static String QERY_UT_URGENCIA_BASE = "SELECT UT.NOMBRE                AS nombre, " +
			"UT.DESCRIPCION           AS descripcion, " +
			"UT.CVE                   AS cve, " +
			"UT.FECHA_REGISTRO        AS fechaRegistro ," +
			"UT.USUARIO_REGISTRO           AS usuarioCve, " +
			"UT.UNIDAD_MEDICA_ID      AS unidadMedicaId, " +
			"UT.CENTRO_COSTO_ID       AS centroCostoId, " +
			"UT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " +
			"(SELECT (COUNT(EAR_URG_ID)) AS status " +
			" FROM adm_ear_urg " +
			" LEFT JOIN adm_sala a on adm_ear_urg.SALA_ID = a.SALA_ID and adm_ear_urg.SALA_ID = a.SALA_ID " +
			" LEFT JOIN adm_unidad_tratamiento a2 on a.UNIDAD_TRATAMIENTO_ID = a2.UNIDAD_TRATAMIENTO_ID AND a.UNIDAD_TRATAMIENTO_ID = a2.UNIDAD_TRATAMIENTO_ID " +
			" WHERE adm_ear_urg.ESTATUS = 1 AND ESTATUS_ID = 1 AND a2.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID ) AS status " +
			"FROM adm_unidad_tratamiento UT " +
			"INNER JOIN adm_unidad_medica UM ON UT.UNIDAD_MEDICA_ID = UM.UNIDAD_MEDICA_ID " +
			"AND UM.SYS_MODULO_ID = :pGusMod " +
			"INNER JOIN adm_unidad_servicio US ON UM.UNIDAD_SERVICIO_ID = US.UNIDAD_SERVICIO_ID " +
			"INNER JOIN adm_piso P ON US.PISO_ID = P.PISO_ID " +
			"INNER JOIN adm_edificio E ON P.EDIFICIO_ID = E.EDIFICIO_ID " +
			"INNER JOIN adm_hospital H ON E.HOSPITAL_ID = H.HOSPITAL_ID WHERE UT.ESTATUS = 1 AND H.HOSPITAL_ID = :pHospitalId ";


	@Override
	public int guardarUnidadTratamiento(AdmUnidadTratamientoDTO admUnidadTratamiento) {

		int exito = 0;
		try {

			exito = unidadTratamientoDAOMyBatis.guadarUnidadTratamiento(admUnidadTratamiento);
			// The mapper's own return value is replaced here, so 1 means only that no exception
			// was thrown, not how many rows were written.
			exito = 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar la unidad de Tratamiento ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Removal is a status change: the unit id is sent with status 0 through the same mapper call
	 * that activation uses with 1. Returns 1 unless an exception is thrown, and exceptions are
	 * logged at info level with the stack trace.
	 */
	@Override
	public int eliminarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {
		logger.debug("Borrado de Unidad de Tramiento");
		int exito = 0;

		try {

			AdmUnidadTratamientoDTO unidadTmp = new AdmUnidadTratamientoDTO();

			unidadTmp.setUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
			unidadTmp.setStatus(0);

			exito = unidadTratamientoDAOMyBatis.activarDesactivarUnidadTratamientoId(unidadTmp);
			exito = 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al eliminar la unidad de Tratamiento ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Mirror of eliminarUnidadTratamiento with status 1: only the id is copied into the temporary
	 * DTO, and the result is 1 on success or 0 after the exception is logged.
	 */
	@Override
	public int activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {
		logger.debug("Activar unidad de tratamiento");
		int exito = 0;

		try {

			AdmUnidadTratamientoDTO unidadTmp = new AdmUnidadTratamientoDTO();

			unidadTmp.setUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
			unidadTmp.setStatus(1);

			exito = unidadTratamientoDAOMyBatis.activarDesactivarUnidadTratamientoId(unidadTmp);
			exito = 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al activar la unidad de Tratamiento ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Writes gusMod and hospitalId straight into the SQL text, then filters units on
	 * EXCLUSIVO_TRIAGE; here the status subquery also counts only rooms whose EXCLUSIVO_TRIAGE is
	 * false. Example: hospitalId 5, gusMod 3, triage true gives a query ending in 'H.HOSPITAL_ID =
	 * 5 AND  UT.EXCLUSIVO_TRIAGE = true'.
	 */
	@Override
	public List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(Integer hospitalId, Integer gusMod, Boolean triage) {
		// Concatenation turns a null hospitalId or gusMod into the text null, and an SQL
		// comparison with NULL matches no row, so the list comes back empty.
		String QUERY_UT_URGENCIA = "SELECT UT.NOMBRE                AS nombre, "+
									"UT.DESCRIPCION           AS descripcion, "+
									"UT.CVE                   AS cve, "+
									"UT.FECHA_REGISTRO        AS fechaRegistro ,"+
									"UT.USUARIO_REGISTRO      AS usuarioCve, "+
									"UT.UNIDAD_MEDICA_ID      AS unidadMedicaId, "+
									"UT.CENTRO_COSTO_ID       AS centroCostoId, "+
									"UT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, "+
									"(SELECT (COUNT(EAR_URG_ID)) AS status "+
									" FROM adm_ear_urg "+
									" LEFT JOIN adm_sala ON adm_ear_urg.SALA_ID = adm_sala.SALA_ID "+
									" LEFT JOIN adm_unidad_tratamiento ON adm_sala.UNIDAD_TRATAMIENTO_ID = adm_unidad_tratamiento.UNIDAD_TRATAMIENTO_ID "+
									" WHERE adm_ear_urg.ESTATUS = 1 AND ESTATUS_ID = 1 AND adm_unidad_tratamiento.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID"+
									" AND adm_sala.EXCLUSIVO_TRIAGE = false ) AS status "+
									"FROM adm_unidad_tratamiento UT "+
									"INNER JOIN adm_unidad_medica UM ON UT.UNIDAD_MEDICA_ID = UM.UNIDAD_MEDICA_ID "+
									"AND UM.SYS_MODULO_ID = "+gusMod+
									" INNER JOIN adm_unidad_servicio US ON UM.UNIDAD_SERVICIO_ID = US.UNIDAD_SERVICIO_ID "+
									"INNER JOIN adm_piso P ON US.PISO_ID = P.PISO_ID "+
									"INNER JOIN adm_edificio E ON P.EDIFICIO_ID = E.EDIFICIO_ID "+
									"INNER JOIN adm_hospital H ON E.HOSPITAL_ID = H.HOSPITAL_ID "+
									"WHERE UT.ESTATUS = 1 AND H.HOSPITAL_ID = " + hospitalId +
									" AND ";
		// The text ends in ' AND ', so one of these branches has to append a condition; unboxing a
		// null triage throws NullPointerException before any query runs.
		if (triage){
			QUERY_UT_URGENCIA += " UT.EXCLUSIVO_TRIAGE = true";
		}else{
			QUERY_UT_URGENCIA += " UT.EXCLUSIVO_TRIAGE = false";
		}
		return unidadTratamientoDAOMyBatis.obtenerUnidadesTratamientoModuloHospital(QUERY_UT_URGENCIA);
	}

	/**
	 * Same walk as the triage variant but with no EXCLUSIVO_TRIAGE filter on units or rooms, so
	 * status counts matching rows in all of a unit's rooms.
	 */
	@Override
	public List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(Integer hospitalId, Integer gusMod) {

		String QERY_UT_URGENCIA = "SELECT UT.NOMBRE                AS nombre, " +

				"UT.DESCRIPCION           AS descripcion, " +

				"UT.CVE                   AS cve, " +

				"UT.FECHA_REGISTRO        AS fechaRegistro ," +

				"UT.USUARIO_REGISTRO           AS usuarioCve, " +

				"UT.UNIDAD_MEDICA_ID      AS unidadMedicaId, " +

				"UT.CENTRO_COSTO_ID       AS centroCostoId, " +

				"UT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " +

				"(SELECT (COUNT(EAR_URG_ID)) AS status " +

				" FROM adm_ear_urg " +

				" LEFT JOIN adm_sala a on adm_ear_urg.SALA_ID = a.SALA_ID and adm_ear_urg.SALA_ID = a.SALA_ID " +

				" LEFT JOIN adm_unidad_tratamiento a2 on a.UNIDAD_TRATAMIENTO_ID = a2.UNIDAD_TRATAMIENTO_ID AND a.UNIDAD_TRATAMIENTO_ID = a2.UNIDAD_TRATAMIENTO_ID " +

				" WHERE adm_ear_urg.ESTATUS = 1 AND ESTATUS_ID = 1 AND a2.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID ) AS status " +

				"FROM adm_unidad_tratamiento UT " +

				"INNER JOIN adm_unidad_medica UM ON UT.UNIDAD_MEDICA_ID = UM.UNIDAD_MEDICA_ID " +

				"AND UM.SYS_MODULO_ID = "+gusMod+ " INNER JOIN adm_unidad_servicio US ON UM.UNIDAD_SERVICIO_ID = US.UNIDAD_SERVICIO_ID " +

				"INNER JOIN adm_piso P ON US.PISO_ID = P.PISO_ID " +

				"INNER JOIN adm_edificio E ON P.EDIFICIO_ID = E.EDIFICIO_ID " +

				"INNER JOIN adm_hospital H ON E.HOSPITAL_ID = H.HOSPITAL_ID WHERE UT.ESTATUS = 1 AND H.HOSPITAL_ID = "+hospitalId;


		return unidadTratamientoDAOMyBatis.obtenerUnidadesTratamientoModuloHospital(QERY_UT_URGENCIA);
	}

	/**
	 * Both lookups by medical unit pass the id to the mapper unchanged, with no filtering or error
	 * handling in this class.
	 */
	@Override
	public List<UnidadTratamientoDTO> obtenerUnidadTratamientoActivas(Integer unidadMedicaId) {
		return unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoActivas(unidadMedicaId);
	}

	@Override
	public List<UnidadTratamientoDTO> obtenerUnidadTratamiento(Integer unidadMedicaId) {
		return unidadTratamientoDAOMyBatis.obtenerUnidadTratamiento(unidadMedicaId);
	}
}
