package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.EquipoDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.EquipoDAOMyBatisAdmin;
import com.talvemex.his.mdb.dao.mybatis.adm.EquipoDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("equipoDAO")
public class EquipoDAOImpl  implements EquipoDAO{

	private static final Logger logger = LoggerFactory.getLogger(EquipoDAOImpl.class);
	@Autowired
	private EquipoDAOMyBatis equipoDAOMyBatis;
        @Autowired
        private EquipoDAOMyBatisAdmin equipoDAOMyBatisAdmin;
	
	@Override
	public AdmEquipoDTO ObtenerEquipoId(Integer equipoId) {
		return equipoDAOMyBatis.obtenerAdmEquipo(equipoId);
	}

	@Override
	public List<EquipoDTO> ListaEquiposActivos(Integer hospitalId, String cve) {
		return equipoDAOMyBatisAdmin.ListaEquiposActivos(hospitalId,cve);
	}
	@Override
	public List<EquipoDTO> ListaEquiposActivos(Integer hospitalId, String cve,Integer equipoId) {
		return equipoDAOMyBatisAdmin.ListaEquiposActivo(hospitalId,cve,equipoId);
	}


	@Override
	public int eliminarEquipo(EquipoDTO equipoDTO) {
		logger.debug("Borrado");
		int exito =0;
		AdmEquipoDTO entidad;
		// This is a logical delete: the row is kept with estatus 0, and the same mapper call with
		// estatus 1 reactivates it. An unknown equipoId gives a null entidad. The resulting
		// NullPointerException, like any other failure, is logged and reported as 0.
		try{
			// Obtener la variable de Equipo
			entidad = equipoDAOMyBatis.obtenerAdmEquipo(equipoDTO.getEquipoId());
			// Eliminar en Logica
			entidad.setEstatus(0);
			// llamar el metodo para eliminar
			exito = equipoDAOMyBatis.eliminarAndActivarAdmEquipo(entidad);
		}catch(Exception e){
			logger.error("Error al eliminar equipo", e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int activarEquipo(EquipoDTO equipoDTO) {
		logger.debug("Activacion de equipo");
		int exito =0;
		AdmEquipoDTO entidad;
		// Follows the same flow as eliminarEquipo but sets estatus 1. Any exception, including a
		// missing equipo, returns 0.
		try{
			// Obtener la variable de Equipo
			entidad = equipoDAOMyBatis.obtenerAdmEquipo(equipoDTO.getEquipoId());
			// Activar en Logica
			entidad.setEstatus(1);
			// llamar el metodo para Activar
			exito = equipoDAOMyBatis.eliminarAndActivarAdmEquipo(entidad);
		}catch(Exception e){
			logger.error("Error al activar equipo", e);
			exito = 0;
		}
		return exito;
	}

    
}
