/*
 * Inserts and deletes instruccion_visita rows by writing MyBatis SQL text with #{...} placeholders
 * onto the DTO and passing that DTO to the injected mapper. Both methods catch any exception, log
 * it and return 0, so callers cannot tell a failure from a statement that changed no rows.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.InstrucionVistaDAO;
import com.talvemex.his.mdb.dao.mybatis.InstrucionVistaMybatis;
import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("InstrucionVistaDAO")
public class InstrucionVistaDAOImpl implements InstrucionVistaDAO {

	/**
	 * Logs under the interface's name, not this class's.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InstrucionVistaDAO.class);
	
	@Autowired
	private InstrucionVistaMybatis instrucionVistaDAO;
	

	@Override
	public int guardarinstruccionvisita(InstruccionVisitaDTO instruccionVisita) {
		
		int exito = 0;
		// The placeholder names must match the DTO's property names exactly as written.
		String SQL_INSERT_INSTRUCCIONVISITA="" + 
				" INSERT  INTO  instruccion_visita " + 
				" (instruccion_cita_id, "+
				" tipo_consulta_id, " + 
				" fecha_registro, "+
				" usuario_registro) "+
				" VALUES( " + 
				" #{instruccionCitaId}," + 
				"#{tipoConsultaId}," + 
				"#{fechaRegistro}," + 
				"#{usurarioRegistro}" +
				")";
		instruccionVisita.setSql(SQL_INSERT_INSTRUCCIONVISITA);
		try {
			// Logged before the mapper runs, so it also appears when the insert then fails.
			logger.info("########### instruccion por visita guardada");
			exito=instrucionVistaDAO.guardarinstruccionvisita(instruccionVisita);
		}catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar la instruccion por Visita ",e);
			exito=0;
		}
		
		return exito;
	}

	@Override
	public int eliminarinstruccionvisita(InstruccionVisitaDTO instruccionVisitaDTO) {
		int exito = 0;
		// Deletes only the row whose instruccion_visita_id equals the DTO's instruccionVisitaId.
		String SQL_DELETE_INSTRUCCIONVISITA = 
				"DELETE FROM  instruccion_visita WHERE  instruccion_visita_id = #{instruccionVisitaId}";
		
		instruccionVisitaDTO.setSql(SQL_DELETE_INSTRUCCIONVISITA);
		try {
				logger.debug("########### SE A BORRADO lA INSTRUCCION POR VISTA");
				exito=instrucionVistaDAO.eliminarinstruccionvisita(instruccionVisitaDTO);
		}catch (Exception e) {
			e.getMessage();
		logger.info("########### ERROR AL BORRAR lA INSTRUCCION POR VISTA", e);
		exito=0;
	}	
		return exito;
	}
}
