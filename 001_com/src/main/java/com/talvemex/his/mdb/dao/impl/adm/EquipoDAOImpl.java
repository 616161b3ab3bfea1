package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.EquipoDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.EquipoDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Clase en la cual se implementaran todos los metodos que necesariamente deben 
 * hacer uso de la capa de acceso de base de datos de mybatis.
 * @see EquipoDAO
 * 
 */
@Repository("equipoDAO")

public class EquipoDAOImpl implements EquipoDAO {
	
	private static final Logger logger = LoggerFactory.getLogger(EquipoDAOImpl.class);
	
	@Autowired
	EquipoDAOMyBatis equipoDAOMyBatis;
	
	@Override
	public AdmEquipoDTO ObtenerEquipoId(Integer equipoId) {
		return equipoDAOMyBatis.obtenerAdmEquipo( equipoId);
	}

	/**
	 * Soft delete through the same mapper statement used for activation. Only the estatus value
	 * set beforehand differs. Returns 0 on any exception, including an equipo id with no row.
	 */
	@Override
	public int eliminarEquipo(EquipoDTO equipoDTO) {
		/* se cambia el estatus a 0. */
		logger.debug("Borrado");
		int exito = 0;
		try {
			AdmEquipoDTO entidad = equipoDAOMyBatis.obtenerAdmEquipo( equipoDTO.getEquipoId() );
			entidad.setEstatus(0); /* solo se cambia el status a cero. */
			exito = equipoDAOMyBatis.eliminarAndActivarAdmEquipo(entidad);
		} catch (Exception e) {
			logger.error("Error al eliminar equipo", e);
			exito = 0;
		} 
		return exito;
	}
	
	@Override /* Con este  metodo activamos el equipo dado de baja*/
	public int activarEquipo(EquipoDTO equipoDTO) {
		logger.debug("Activacion de equipo");
		int exito = 0;
		try {
			// Same read-modify-write as eliminarEquipo, with estatus 1. Any exception returns 0.
			AdmEquipoDTO entidad = equipoDAOMyBatis.obtenerAdmEquipo( equipoDTO.getEquipoId() );
			entidad.setEstatus(1); /* se pone en la bd  el valor de la propiedad estatus a uno. */
			exito = equipoDAOMyBatis.eliminarAndActivarAdmEquipo(entidad);
		} catch (Exception e) {
			logger.error("Error al activar equipo", e);
			exito = 0;
		}
		return exito;
	}
	
}
