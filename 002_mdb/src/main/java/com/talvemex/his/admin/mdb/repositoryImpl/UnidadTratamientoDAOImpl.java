/*
 * Spring repository bean "unidadTratamientoDAO" that passes each treatment-unit call to the
 * injected MyBatis mapper. Read methods return the mapper's lists unchanged. The save, delete and
 * activate methods catch any exception, log it at info level and report 1 for success or 0 for
 * failure. Delete and activate run the same two mapper calls and differ only in the status they
 * write, and the module-and-hospital lookup builds its SQL text here before handing it to the
 * mapper.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.UnidadTratamientoDAO;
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

	private static final Logger logger = LoggerFactory.getLogger(UnidadTratamientoDAOImpl.class);

	@Autowired
	private UnidadTratamientoDAOMyBatis unidadTratamientoDAOMyBatis;

	@Override
	public List<UnidadTratamientoDTO>obtenerUnidadTratamientoActivas(Integer unidadMedicaId){
		return unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoActivas(unidadMedicaId);
	}

	@Override
	public List<UnidadTratamientoDTO>obtenerUnidadTratamiento(Integer unidadMedicaId){
		return unidadTratamientoDAOMyBatis.obtenerUnidadTratamiento(unidadMedicaId);
	}
	
	/**
	 * Returns 1 whenever the mapper call finishes without throwing, because the mapper's own count
	 * is overwritten, so a save that touches no rows still reports 1; any exception yields 0.
	 */
	@Override
	public int guardarUnidadTratamiento(AdmUnidadTratamientoDTO admUnidadTratamiento) {
		int exito = 0;
        try{
            exito = unidadTratamientoDAOMyBatis.guadarUnidadTratamiento(admUnidadTratamiento);
            exito= 1;
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar la unidad de Tratamiento ",e);
            exito = 0;
        }
        return exito;
	}

	@Override
	public int eliminarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {
		logger.debug("Borrado de Unidad de Tramiento");
		int exito;
		try{
			// Sends the caller's DTO to the mapper first, then writes status 0 for the same id in
			// a second call; if either call throws, the catch returns 0, and nothing in this
			// method undoes a first call that already ran.
			unidadTratamientoDAOMyBatis.activarUnidadTratamiento(unidadTratamientoDTO);
			
			AdmUnidadTratamientoDTO unidadTmp = new AdmUnidadTratamientoDTO();
			unidadTmp.setStatus(0);
			unidadTmp.setUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
			exito = unidadTratamientoDAOMyBatis.activarUnidadTratamientoId(unidadTmp);
			exito = 1;
		}catch(Exception e){
			logger.info("########### Ocurrio un error al eliminar la unidad de Tratamiento ", e);
			exito =0;
		}
		return exito;
		
	}
	
	@Override
	public int activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {
		logger.debug("Activar unidad de tratamiento");
		int exito;
		try{
			unidadTratamientoDAOMyBatis.activarUnidadTratamiento(unidadTratamientoDTO);
			AdmUnidadTratamientoDTO unidadTmp = new AdmUnidadTratamientoDTO();
			// Same two-call sequence as deletion, but writes status 1 instead of 0.
			unidadTmp.setStatus(1);
			unidadTmp.setUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
			exito = unidadTratamientoDAOMyBatis.activarUnidadTratamientoId(unidadTmp);
			exito = 1;
		}catch(Exception e){
			logger.info("########### Ocurrio un error al activar la unidad de Tratamiento ", e);
			exito =0;
		}
		return exito;
		
	}
	
	@Override
	public List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(Integer hospitalId, Integer gusMod) {
		// The status column is a correlated subquery that counts adm_ear_urg rows with ESTATUS = 1
		// and ESTATUS_ID = 1 whose sala belongs to the unit, so a unit with three such rows shows
		// 3 and one with none shows 0. The joins up to adm_hospital only filter units by hospital,
		// and only units with UT.ESTATUS = 1 are returned. Both arguments are joined into the
		// text, so a null one becomes the word null and matches no row.
		String QERY_UT_URGENCIA =" SELECT " + 
				" UT.NOMBRE                AS nombre, " + 
				" UT.DESCRIPCION           AS descripcion, " + 
				" UT.CVE                   AS cve, " + 
				" UT.FECHA_REGISTRO        AS fechaRegistro , " + 
				" UT.USUARIO_REGISTRO           AS usuarioCve, " + 
				" UT.UNIDAD_MEDICA_ID      AS unidadMedicaId, " + 
				" UT.CENTRO_COSTO_ID       AS centroCostoId, " + 
				" UT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " + 
				" (SELECT (COUNT(EAR_URG_ID)) AS status " + 
				" FROM adm_ear_urg " + 
				" LEFT JOIN adm_sala a on adm_ear_urg.SALA_ID = a.SALA_ID and adm_ear_urg.SALA_ID = a.SALA_ID " + 
				" LEFT JOIN adm_unidad_tratamiento a2 on a.UNIDAD_TRATAMIENTO_ID = a2.UNIDAD_TRATAMIENTO_ID AND a.UNIDAD_TRATAMIENTO_ID = a2.UNIDAD_TRATAMIENTO_ID " + 
				" WHERE adm_ear_urg.ESTATUS = 1 AND ESTATUS_ID = 1 AND a2.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID " + 
				" ) AS status " + 
				" FROM adm_unidad_tratamiento UT " + 
				" INNER JOIN adm_unidad_medica UM ON UT.UNIDAD_MEDICA_ID = UM.UNIDAD_MEDICA_ID AND UM.SYS_MODULO_ID = "+gusMod+
				" INNER JOIN adm_unidad_servicio US ON UM.UNIDAD_SERVICIO_ID = US.UNIDAD_SERVICIO_ID " + 
				" INNER JOIN adm_piso P ON US.PISO_ID = P.PISO_ID " + 
				" INNER JOIN adm_edificio E ON P.EDIFICIO_ID = E.EDIFICIO_ID " + 
				" INNER JOIN adm_hospital H ON E.HOSPITAL_ID = H.HOSPITAL_ID " + 
				" WHERE UT.ESTATUS = 1 AND H.HOSPITAL_ID = " + hospitalId;
		return unidadTratamientoDAOMyBatis.obtenerUnidadesTratamientoModuloHospital(QERY_UT_URGENCIA);
	}


}
