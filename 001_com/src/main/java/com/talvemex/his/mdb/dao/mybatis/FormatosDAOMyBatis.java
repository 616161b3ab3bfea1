package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/** The Interface FormatosDAOMyBatis. */
@Mapper
public interface FormatosDAOMyBatis {

	/**
	 * Obtener usuario registrado.
	 *
	 * @param sql the sql
	 * @return the list
	 */
	@Select("${sql}")
	public List<AtencionViolenciaLesionDTO> obtenerUsuarioRegistrado(String sql);
	/**
	 * Método encargado de <String, String> para obtener la información de un hospital.
	 *
	 * @param sql
	 * @return <String, String>
	 */
	@Select("${sql}")
	public Map obtenerInfoHospital(String sql);

	/**
	 * Método encargado de <Object, Object> para obtener imagenes del folder en el
	 * servidor.
	 *
	 * @param sql
	 * @return <Object, Object>
	 */
	@Select("${sql}")
	public List<Map> obtenerImagen(String sql);

	@Select("${query}")
	public List<FormatosDTO> listarEventoActual(String query);

	/**
	 * Método encargado de obtener el identificador del formato de acuerdo al tipo de formato y tipo de evento
	 * @param sql - Sentencia SQL con los parametros requeridos para obtener el identificador del formato
	 * @return formato_id- Identificador unico del formato
	 */
	@Select("${sql}")
	public Integer obtenerIdFormato(String sql);


}
