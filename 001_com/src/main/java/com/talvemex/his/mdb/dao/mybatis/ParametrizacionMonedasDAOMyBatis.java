/*
 * Maintains the currency catalog in nom_cat_monedas: it lists, inserts, updates and deletes rows,
 * and fetches one row by monedas_id. The estatus column is carried in the DTO's status property.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.NomCatMonedasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ParametrizacionMonedasDAOMyBatis {
	
	/**
	 * Has no WHERE clause, so inactive currencies are returned along with active ones.
	 */
	@Select("select  "
			+ " MONEDAS_ID as monedasId, "
			+ "  CLAVE as clave, "
			+ "  DESCRIPCION as descripcion, "
			+ "  TIPO_DE_CAMBIO as tipoDeCambio, "
			+ "  MONEDA_BASE as monedaBase, "
			+ "  ESTATUS as status, "
			+ "  FECHA_REGISTRO as fechaRegistro, "
			+ "  USUARIO_REGISTRO as usuarioRegistro "
			+ "  from "
			+ " nom_cat_monedas")
	List<NomCatMonedasDTO> obtenMonedas();

	/**
	 * No generated-key option is set, so monedasId stays unset on the DTO after the insert.
	 */
	@Insert("insert  "
			+ " into "
			+ " nom_cat_monedas  "
			+ "  (CLAVE, DESCRIPCION, FECHA_REGISTRO, MONEDA_BASE, ESTATUS, TIPO_DE_CAMBIO, USUARIO_REGISTRO) "
			+ "  values  "
			+ "  (#{clave}, #{descripcion}, #{fechaRegistro}, #{monedaBase}, #{status}, #{tipoDeCambio}, #{usuarioRegistro})")
	int guardarTipoMonedas(NomCatMonedasDTO moneda);
	
	/**
	 * Deletes by monedasId only; every other field of the argument is ignored.
	 */
	@Delete("DELETE FROM nom_cat_monedas WHERE monedas_id=#{monedasId}; ")
	int eliminarTipoMonedas(NomCatMonedasDTO moneda);
	
	/**
	 * Overwrites every column, fecha_registro included, for the row picked by monedasId.
	 */
	@Update("UPDATE nom_cat_monedas SET "
			+ "clave=#{clave}, "
			+ "descripcion=#{descripcion}, "
			+ "tipo_de_cambio=#{tipoDeCambio}, "
			+ "moneda_base=#{monedaBase}, "
			+ "estatus=#{status}, "
			+ "fecha_registro=#{fechaRegistro}, "
			+ "usuario_registro=#{usuarioRegistro} " 
			+ "WHERE monedas_id=#{monedasId};")
	int actualizarTipoMonedas(NomCatMonedasDTO moneda);
	
	/**
	 * Returns null when no currency has this id.
	 */
	@Select("SELECT\n" + 
			"	clave AS clave,\n" + 
			"	descripcion AS descripcion,\n" + 
			"	tipo_de_cambio AS tipoDeCambio, \n" + 
			"	moneda_base AS monedaBase,\n" + 
			"	estatus AS status,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	monedas_id AS monedasId\n" + 
			"FROM\n" + 
			"	nom_cat_monedas\n" + 
			"WHERE \n" + 
			"	monedas_id  = #{monedasId}\n")
	NomCatMonedasDTO obtenerMonedasById(Integer monedasId);
	
	

}
