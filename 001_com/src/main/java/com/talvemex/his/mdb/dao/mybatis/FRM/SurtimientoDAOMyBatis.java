/*
 * Handles database access for dispensing emergency medication doses. Three methods run SQL carried
 * in the filter's sql property; the rest record a dispensing header, link doses to it, and mark
 * doses as returned. guardarSurtimiento must run before guardarTomaSurtida, because it writes the
 * new header id that the links need.
 */
package com.talvemex.his.mdb.dao.mybatis.FRM;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface SurtimientoDAOMyBatis {

	@Select("${sql}")
	List<Map<String, Object>> listarTomasUrgencias(PrescripcionesMedicamentoDTO filtro);

	@Select("${sql}")
	public List<Map<String, Object>> listarTomasSurtidasUrgencias(PrescripcionesMedicamentoDTO filtro);

	@Select("${sql}")
	public List<Map<String, Object>> listarSurtimientos(PrescripcionesMedicamentoDTO filtro);

	/**
	 * After the insert, LAST_INSERT_ID() is stored under the surtimientoId key of the passed map.
	 * The int returned is the row count, not the id.
	 */
	@Insert("INSERT INTO frm_surtimiento (FECHA_REGISTRO, USUARIO_REGISTRO, USUARIO_RECIBIO) "
			+ "VALUES (NOW(), #{usuarioRegistro}, #{usuarioRecibio})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "surtimientoId", before = false, resultType = int.class)
	int guardarSurtimiento(Map<String, Object> surtimiento);

	/**
	 * Reads tomaId and eventoId from the toma map, so a missing key inserts NULL for that column.
	 */
	@Insert("INSERT INTO frm_surtimiento_tomas_urg (PRESCRIPCION_TOMA_ID, EVENTO_ID, SURTIMIENTO_ID) "
			+ "VALUES (#{toma.tomaId}, #{toma.eventoId}, #{surtimientoId})")
	int guardarTomaSurtida(@Param("toma") Map<String, Object> toma, @Param("surtimientoId") Integer surtimientoId);

	/**
	 * The toma map must hold tomaSurtId; when nothing matches, zero rows are updated.
	 */
	@Update("UPDATE frm_surtimiento_tomas_urg SET DEVOLUCION_ID = #{devolucionId} WHERE SURTIMIENTO_TOMAS_URG_ID = #{toma.tomaSurtId}")
	int devolverTomaSurtida(@Param("toma") Map<String, Object> toma, @Param("devolucionId") Integer devolucionId);

}
