/*
 * MyBatis mapper that stores, deletes and looks up answers to interconsultations in
 * respuesta_interconsulta. The evento_id lookup joins through the parent interconsulta row, so it
 * must run before the answer is deleted.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface RespuestaInterconsultaDAOMyBatis {

	/**
	 * Returns the affected-row count, not the generated key.
	 */
	@Insert("INSERT     INTO     respuesta_interconsulta  (fecha_recepcion,     fecha_respuesta,     serv_especialidad_respuesta,     profesional_respuesta,     resumen_clinico,     fecha_registro,     usuario_registro,     interconsulta_id)  VALUES(  #{fechaRecepcion}, #{fechaRespuesta}, #{servEspecialidadRespuesta}, #{profesionalRespuesta},#{resumenClinico}, #{fechaRegistro}, #{usuarioRegistro}, #{interconsultaId});  ")
	public Integer guardarRespuestaInterconsulta(RespuestaInterconsultaDTO respuesta);
	
	
	@Delete("DELETE  FROM  respuesta_interconsulta  WHERE  respuesta_interconsulta_id =  #{id}")
	public Integer eliminarRespuestaInterconsulta(Integer id);

	/**
	 * Returns null when no answer has that id.
	 */
	@Select("SELECT  i.evento_id  FROM  respuesta_interconsulta r  INNER JOIN  interconsulta i  ON  i.interconsulta_id = r.interconsulta_id  WHERE  r.respuesta_interconsulta_id =  #{id}")
	public Integer obtenerEventoIdRespuestaInterconsulta(Integer id);
	
}
