package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;

import java.util.List;

public interface InterconsultaDAO {

	/**
	 * Obtiene una Interconsulta de acuerdo a su identificador
	 * @param idInterconsulta : integer con el identificador de la interconsulta
	 * @return DTO con los datos de la Interconsulta
	 */
	 public InterconsultaDTO obtenerInterconsultaByIdMyBatis(int idInterconsulta);
	 
	 /**
	  * Obtiene una lista de las peticiones clinicas de un paciente, enviando su expediente
	  * y su evento
	  * @param idPaciente Integer
	  * @param idEvento Integer
	  * @return lista con los datos de las peticiones clinicas
	  */
	 public List<ListaPeticionesDTO> obtenerInterconsultaByPaciente(int idPaciente,int idEvento);
	 
	 /**
	  * Metodo que se encarga de eliminar un registro de la interconsulta (interconsulta)
	  * @param interconsultaDTO
	  * @return integer con el resultado
	  */
	 public Integer eliminarInterconsulta(InterconsultaDTO interconsultaDTO);
	 
	 /**
	  * Actualiza un registro de tipo interconsulta
	  * @param interconsultaDTO
	  * @return Integer con el status de la actualizacion
	  */
	 public Integer actualizarInterconsulta(InterconsultaDTO interconsultaDTO);
	 
}
