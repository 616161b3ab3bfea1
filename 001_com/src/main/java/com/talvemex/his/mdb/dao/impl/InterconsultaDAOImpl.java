/*
 * Handles interconsulta records: the two lookups go straight to the injected MyBatis mapper, while
 * delete and update first attach SQL text with #{...} placeholders to the DTO and then call the
 * mapper with it. No exceptions are caught, so mapper failures reach the caller.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dao.InterconsultaDAO;
import com.talvemex.his.mdb.dao.mybatis.InterconsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.InterconsultaDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("InterconsultaDAO")
public class InterconsultaDAOImpl implements InterconsultaDAO {
	
	private static final Logger logger = LoggerFactory.getLogger(InterconsultaDAOImpl.class);
	
	@Autowired
	private InterconsultaDAOMyBatis interconsultaDAOMyBatis;
	
	@Override
	public InterconsultaDTO obtenerInterconsultaByIdMyBatis(int id) {
		InterconsultaDTO valor = interconsultaDAOMyBatis.obtenerInterconsultaById(id);
		return valor;
	}

	@Override
	public List<ListaPeticionesDTO> obtenerInterconsultaByPaciente(int id, int hospitalId) {
		List<ListaPeticionesDTO> lista = interconsultaDAOMyBatis.obtenerInterconsultaByPaciente(id, hospitalId);
		return lista;
	}
	@Override
	public Integer eliminarInterconsulta(InterconsultaDTO interconsultaDTO) {
		// Removes only the row matching interconsultaId; the returned Integer is whatever the
		// mapper yields.
		String QUERY_ELIMINAR_INTERCONSULTA= 
				 " DELETE FROM interconsulta WHERE interconsulta_id= #{interconsultaId} ";
		interconsultaDTO.setSql(QUERY_ELIMINAR_INTERCONSULTA);
		return interconsultaDAOMyBatis.eliminarInterconsulta(interconsultaDTO);
	}
	
	@Override
	public Integer actualizarInterconsulta(InterconsultaDTO interconsultaDTO) {
		// Changes only the estatus column, taking the new value from the nested
		// estatusDTO.estatusPeticionClinicaId property, so estatusDTO must be set on the DTO.
		String QUERY_ACTUALIZAR_INTERCONSULTA = 
				 " "
				+" UPDATE  interconsulta SET  estatus = #{estatusDTO.estatusPeticionClinicaId} WHERE  interconsulta_id = #{interconsultaId} ";
		interconsultaDTO.setSql(QUERY_ACTUALIZAR_INTERCONSULTA);
		return interconsultaDAOMyBatis.actualizarInterconsulta(interconsultaDTO);
	}
}
