/*
 * Saves and deletes instruccion_visita rows, which pair an appointment instruction with a
 * consultation type. Each method stores its statement on the DTO with setSql before the mapper
 * call, using #{} placeholders named after DTO properties. Each returns the mapper's int, or 0 if
 * anything throws, in which case the error is logged at info level.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.InstrucionVistaDAO;
import com.talvemex.his.mdb.dao.mybatis.InstrucionVistaMybatis;
import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("InstrucionVistaDAO")
public class InstrucionVistaDAOImpl implements InstrucionVistaDAO{

	private static final Logger logger = LoggerFactory.getLogger(InstrucionVistaDAO.class);
	
	@Autowired
	private InstrucionVistaMybatis instrucionVistaDAO;
	
	
	@Override
	public int guardarinstruccionvisita(InstruccionVisitaDTO instruccionVisita) {

		int exito = 0;
		//Query de guardado del catalogo de instruccion por  visita
		String SQL_INSERT_INSTRUCCIONVISITA = " INSERT  INTO  instruccion_visita "
				                              +" (instruccion_cita_id, "
				                              +" tipo_consulta_id, "
				                              +" fecha_registro, "
				                              +" usuario_registro) "
				                              +" VALUES"
				                              +"("
				                              +" #{instruccionCitaId},"
				                              +"#{tipoConsultaId},"
				                              +"#{fechaRegistro},"
				                              +"#{usurarioRegistro})";

		// Unlike the record-type insert, fecha_registro is bound from the DTO's fechaRegistro
		// rather than from a database clock. The user placeholder reads the property
		// usurarioRegistro exactly as spelled.
		instruccionVisita.setSql(SQL_INSERT_INSTRUCCIONVISITA);
				
		try {

			logger.info("########### instruccion por visita guardada");
			exito = instrucionVistaDAO.guardarinstruccionvisita(instruccionVisita);
		} catch (Exception e) {

			logger.info("########### Ocurrio un error al guardar la instruccion por Visita ",e);
			exito = 0;
		}

		return exito;
	
	}

	/**
	 * Returns the mapper's result for the delete, or 0 when an exception is caught and logged.
	 */
	@Override
	public int eliminarinstruccionvisita(InstruccionVisitaDTO instruccionVisitaDTO) {

		int exito = 0;
		//Query que hace el borrado de la  instruccion por visita

		String SQL_DELETE_INSTRUCCIONVISITA ="DELETE FROM  instruccion_visita WHERE  instruccion_visita_id = #{instruccionVisitaId}";
		// The delete matches instruccion_visita_id against the DTO's instruccionVisitaId, which
		// must be set on the DTO first.
		instruccionVisitaDTO.setSql(SQL_DELETE_INSTRUCCIONVISITA);
	
		try {
			
			logger.debug("########### SE A BORRADO lA INSTRUCCION POR VISTA");
			exito = instrucionVistaDAO.eliminarinstruccionvisita(instruccionVisitaDTO);
			
		} catch (Exception e) {
			e.getMessage();
			logger.info("########### ERROR AL BORRAR lA INSTRUCCION POR VISTA", e);
			exito = 0;
		}		
		
		return exito;
	

	}
		
		
}
