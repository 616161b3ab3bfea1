/*
 * Reads the catalogue of annulment reasons used by the form mappers.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormCatMotivoAnulacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface FormCatDAOMybatis {

	/**
	 * DISTINCT applies to all four columns, id included, so only fully identical rows collapse.
	 * There is no ORDER BY, so the database decides the row order.
	 */
	@Select("SELECT "
			+ " "
			+ " DISTINCT "
			+ " motivoAnulacion.motivo_anulacion_id AS motivoAnulacionId,"
			+ " "
			+ " motivoAnulacion.nombre AS nombre ,"
			+ " "
			+ " motivoAnulacion.descripcion AS descripcion ,"
			+ " "
			+ " motivoAnulacion.ts_creacion AS tsCreacion"
			+ " "
			+ "FROM"
			+ " "
			+ " form_cat_motivo_anulacion motivoAnulacion")
	public List<FormCatMotivoAnulacionDTO> listarMotivosAnulacion();
}
