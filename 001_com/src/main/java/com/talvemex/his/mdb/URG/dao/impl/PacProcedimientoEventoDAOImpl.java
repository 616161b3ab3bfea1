/*
 * Returns the procedures recorded for a patient event by passing only the event id from the given
 * DTO to a MyBatis mapper.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.PacProcedimientoEventoDAO;
import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;
import com.talvemex.his.mdb.dao.mybatis.URG.PacProcedimientoEventoDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("pacProcedimientoEventoDAO")
public class PacProcedimientoEventoDAOImpl  implements PacProcedimientoEventoDAO {
	
	@Autowired
	PacProcedimientoEventoDAOMyBatis pacProcedimientoEventoDAOMyBatis;

	@Override
	public List<PacProcedimientoEventoDTO> obtenerListaProcedimientos(PacProcedimientoEventoDTO dto) {
		
		// Only getEventoId() is read, so dto must not be null, and its other fields have no
		// effect.
		return pacProcedimientoEventoDAOMyBatis.obtenerListaProcedimientos(dto.getEventoId());
	}
}
