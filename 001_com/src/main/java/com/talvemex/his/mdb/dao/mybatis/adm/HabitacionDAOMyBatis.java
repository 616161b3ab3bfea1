/*
 * Reads and writes hospital rooms and their room-type catalogue, and counts the free beds in each
 * room for admission. The list queries join each room to its nursing unit, cost center and room
 * type, so the DTO carries their names next to the ids. Single-row and write statements touch
 * adm_habitacion alone, and status updates hide rooms from the active lists instead of deleting
 * them.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface HabitacionDAOMyBatis {
	
	/**
	 * Reads adm_habitacion alone, so the tipoHabitacion, centroCosto and unidadEnfermeria names
	 * stay unset on the result.
	 */
	@Select(" SELECT " 
			+ " unidad_enfermeria_id as unidadEnfermeriaId, " 
			+ " habitacion_id as habitacionId, " 
			+ " tipo_habitacion_id as tipoHabitacionId, " 
			+ " numero, " 
			+ " nombre, " 
			+ " estatus as status, " 
			+ " fecha_registro as fechaRegistro, " 
			+ " usuario_registro as usuarioCve, " 
			+ " centro_costo_id as centroCostoId " 
			+ " FROM adm_habitacion WHERE habitacion_id = #{idHabitacion} " )
	public HabitacionDTO obtenerHabitacionId(Integer idHabitacion );
	
	//Habitación.
		@Select(" select "  
				+ " this_.HABITACION_ID as habitacionId, "  
				+ " cattipohab3_.TIPO_HABITACION_ID as tipoHabitacionId, "  
				+ " cattipohab3_.NOMBRE as tipoHabitacion, "  
				+ " cattipohab3_.DESCRIPCION as descripcion, " 
				+ " this_.NUMERO as numero, " 
				+ " this_.NOMBRE as nombre, "  
				+ " this_.ESTATUS as status, "  
				+ " this_.USUARIO_REGISTRO as usuarioCve, "  
				+ " this_.FECHA_REGISTRO as fechaRegistro, "  
				+ " catcentroc2_.CENTRO_COSTO_ID as centroCostoId, "  
				+ " catcentroc2_.NOMBRE as centroCosto, "  
				+ " admunidade1_.UNIDAD_ENFERMERIA_ID as unidadEnfermeriaId, "  
				+ " admunidade1_.NOMBRE as unidadEnfermeria  "  
				+ " from adm_habitacion this_  "  
				+ " inner join adm_unidad_enfermeria admunidade1_ on this_.UNIDAD_ENFERMERIA_ID=admunidade1_.UNIDAD_ENFERMERIA_ID  "  
				+ " left outer join adm_centro_costo catcentroc2_ on this_.CENTRO_COSTO_ID=catcentroc2_.CENTRO_COSTO_ID  "  
				+ " inner join cat_tipo_habitacion cattipohab3_ on this_.TIPO_HABITACION_ID=cattipohab3_.TIPO_HABITACION_ID  "  
				+ " where this_.ESTATUS = 1  "  
				+ " and admunidade1_.UNIDAD_ENFERMERIA_ID = #{unidadEnfermeriaId}")
		public List<HabitacionDTO> obtenerHabitacionActivas(Integer unidadEnfermeriaId);
		
		/**
		 * For each active room of the nursing unit, status holds a bed count rather than a status.
		 * It counts the beds in the room that have cama.ESTATUS = 1 and ESTATUS_CAMA_ID = 1, a
		 * SEXO_CAMAS_ID of either 3 or the requested value, and an age range that contains
		 * edadInicio. For example, with edadInicio 30 a bed from 18 to 65 is counted and a bed
		 * from 0 to 17 is not. A room with no matching beds still appears, with status 0.
		 */
		@Select("SELECT "  
				+ " hab.HABITACION_ID AS habitacionId, "  
				+ " hab.NOMBRE AS nombre, "  
				+ " (  "  
				+ " SELECT  "  
				+ " (COUNT(CAMA_ID)) AS status  "  
				+ " FROM  "  
				+ " adm_cama cama  "  
				+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID  "  
				+ " WHERE  "  
				+ " cama.ESTATUS = 1  "  
				+ " AND ESTATUS_CAMA_ID = 1  "  
				+ " AND SEXO_CAMAS_ID IN (3, #{sexoCamasId})  "  
				+ " AND (#{edadInicio} >= EDAD_INICIO  "  
				+ " AND #{edadInicio} <= EDAD_FIN)  "  
				+ " AND habitacion.HABITACION_ID = hab.HABITACION_ID  "  
				+ " ) AS status  "  
				+ "FROM "  
				+ " adm_habitacion hab  "  
				+ "LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID  "  
				+ "WHERE uEnf.UNIDAD_ENFERMERIA_ID = #{unidadEnfermeriaId}  "  
				+ "AND hab.ESTATUS = 1" )
		public List<HabitacionDTO> obtenerHabitacionActivasIngreso(CamaDTO cama);
		
		/**
		 * Unlike obtenerHabitacionActivas, this query uses an inner join on adm_centro_costo, so
		 * rooms without a matching cost center are omitted. Rooms of every status are included.
		 */
		@Select(" select "  
				+ " this_.HABITACION_ID as habitacionId, "   
				+ " cattipohab3_.TIPO_HABITACION_ID as tipoHabitacionId, "  
				+ " cattipohab3_.NOMBRE as tipoHabitacion, "  
				+ " cattipohab3_.DESCRIPCION as descripcion, " 
				+ " this_.NUMERO as numero, " 
				+ " this_.NOMBRE as nombre, "  
				+ " this_.ESTATUS as status, "  
				+ " this_.USUARIO_REGISTRO as usuarioCve, "  
				+ " this_.FECHA_REGISTRO as fechaRegistro, "  
				+ " catcentroc2_.CENTRO_COSTO_ID as centroCostoId, "  
				+ " catcentroc2_.NOMBRE as centroCosto, "  
				+ " admunidade1_.UNIDAD_ENFERMERIA_ID as unidadEnfermeriaId, "  
				+ " admunidade1_.NOMBRE as unidadEnfermeria  "  
				+ " from adm_habitacion this_  "  
				+ " inner join adm_unidad_enfermeria admunidade1_ on this_.UNIDAD_ENFERMERIA_ID=admunidade1_.UNIDAD_ENFERMERIA_ID  "  
				+ " inner join adm_centro_costo catcentroc2_ on this_.CENTRO_COSTO_ID=catcentroc2_.CENTRO_COSTO_ID  "  
				+ " inner join cat_tipo_habitacion cattipohab3_ on this_.TIPO_HABITACION_ID=cattipohab3_.TIPO_HABITACION_ID  "  
				+ " where admunidade1_.UNIDAD_ENFERMERIA_ID = #{unidadEnfermeriaId} ")
		public List<HabitacionDTO> obtenerHabitacion(Integer unidadEnfermeriaId);
		
		/**
		 * Maps active room types onto generic id and description pairs.
		 */
		@Select(" select "  
				+ " cth.TIPO_HABITACION_ID as id, "  
				+ " cth.DESCRIPCION as descripcion  "  
				+ " from cat_tipo_habitacion cth  "  
				+ " where cth.ESTATUS = 1 ")
		public List<CatalogosDTO> obtenCatHabitacion();
		
		/**
		 * Returns the number of inserted rows.
		 */
		@Insert(" INSERT INTO adm_habitacion  " 
				+ " (unidad_enfermeria_id, tipo_habitacion_id, numero, nombre, estatus, fecha_registro, usuario_registro, centro_costo_id) " 
				+ "VALUES(#{unidadEnfermeriaId}, #{tipoHabitacionId}, #{numero}, #{nombre}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{centroCostoId}) " )
		public Integer guardarAdmHabitacion(HabitacionDTO habitacion);
		
		/**
		 * Overwrites every column, including the parent nursing unit, so the caller must pass the
		 * full room.
		 */
		@Update(" UPDATE adm_habitacion " 
				+ " SET  " 
				+ " unidad_enfermeria_id = #{unidadEnfermeriaId}, " 
				+ " tipo_habitacion_id = #{tipoHabitacionId}, "
				+ " numero = #{numero}, " 
				+ " nombre = #{nombre}, " 
				+ " estatus = #{status}, "
				+ " fecha_registro = #{fechaRegistro}, "
				+ " usuario_registro = #{usuarioCve}, "
				+ " centro_costo_id = #{centroCostoId} " 
				+ " WHERE habitacion_id = #{habitacionId} " )
		public Integer actualizarHabitacion(HabitacionDTO habitacion);
		
		/**
		 * A status other than 1 removes the room from obtenerHabitacionActivas and
		 * obtenerHabitacionActivasIngreso, while obtenerHabitacion still returns it.
		 */
		@Update(" UPDATE adm_habitacion " 
				+ " SET  " 
				+ " estatus = #{status} " 
				+ " WHERE habitacion_id = #{habitacionId} " )
		public Integer eliminarYactivarHabitacion(HabitacionDTO habitacion);
}
