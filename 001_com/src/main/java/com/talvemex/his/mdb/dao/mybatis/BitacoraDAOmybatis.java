/*
 * Reads and writes bitácora records through MyBatis, with every statement supplied whole by the
 * caller and inserted verbatim through a ${} placeholder. The lookup by id returns one
 * MonBitacoraDTO, or null when nothing matches. The lookups by actor and by date return lists, and
 * the save and update methods return affected row counts.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BitacoraDAOmybatis 
{
	@Select("${QRY_OBTENER_BITACORA_ID}")
	public MonBitacoraDTO ObtenerBitacoraId(String QRY_OBTENER_BITACORA_ID_DTO);
	
	@Select("${QRY_BITACORA_ACTOR}")
	public List<BitacoraDTO> ObtenerBitacoraByActor(String QRY_BITACORA_ACTOR_DTO);
	
	@Select("${QRY_BITACORA_FECHA}")
	public List<MonBitacoraDTO> ObtenerBitacoraByFecha(String QRY_BITACORA_FECHA_DTO);
	
	//DESC:		Se va a guardar una bitacora
	@Insert("${QRY_GUARDAR_BITACORA}")
	public int GuardarBitacora(String QRY_GUARDAR_BITACORA_DTO);
	
	//DESC:		Se va actualizar una bitacora
	@Update("${QRY_ACTUALIZAR_BITACORA}")
	public int ActualizarBitacora(String QRY_ACTUALIZAR_BITACORA_DTO);

}
