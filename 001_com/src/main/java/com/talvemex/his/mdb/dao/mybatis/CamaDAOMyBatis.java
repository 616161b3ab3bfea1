/*
 * Maps the adm_cama bed table and its lookup catalogs to fixed MyBatis statements whose column
 * aliases supply the DTO property names. The two bed lists for a room differ in their joins. The
 * full list inner-joins the type, status and sex catalogs, so a bed missing any of those is left
 * out. The active list keeps only ESTATUS = 1 beds and left-joins cost center and sex, so those
 * fields may come back null. Deactivation and activation run the same update, so the status
 * carried in the DTO decides the outcome. Inserts do not read back the new cama_id.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CatEstatusCamaDTO;
import com.talvemex.his.mdb.dto.CatTipoCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface CamaDAOMyBatis {
	
	//DESC: Consulta obtener cama dado su id
	@Select(" SELECT "
			+ "  habitacion_id as habitacionId, "
			+ "  numero as numero, "
			+ "  descripcion as descripcion, "
			+ "  estatus as status, "
			+ "  fecha_registro as fechaRegistro, "
			+ "  usuario_registro as usuarioRegistro, "
			+ "  cama_id as camaId, "
			+ "  tipo_cama_id as tipoCamaId, "
			+ "  estatus_cama_id as estatusCamaId, "
			+ "  censable as censable, "
			+ "  edad_inicio as edadInicio, "
			+ "  edad_fin as edadFin, "
			+ "  sexo_camas_id as sexoCamasId, "
			+ "  motivo_bloqueo_id as motivoBloqueoCamaId, "
			+ "  centro_costo_id as centroCostoId "
			+ "  FROM "
			+ "  htsdb.adm_cama "
			+ " WHERE "
			+ "   cama_id = #{camaId}; ")
	public AdmCamaDTO obtenerCamaId(Integer camaId);
	
	
	/** 
	* @descripcion : Se consultan las camas de la habitación indicada
	*  @param : Integer id de habitación
	*  @return : List<CamaDTO>
	*  
	*/
	@Select(" Select " + 
			" ah.nombre as nombreadmHabitacion, " + 
			" ah.habitacion_id as habitacionId, " + 
			" ac.cama_id as camaId, " + 
			" ac.numero as numero, " + 
			" ac.descripcion as descripcion, " + 
			" ac.estatus as status, " + 
			" ac.USUARIO_REGISTRO as usuarioCve, " + 
			" ac.FECHA_REGISTRO as fechaRegistro, " + 
			" ctc.tipo_cama_id as tipoCamaId, " + 
			" ctc.nombre as tipoCama, " + 
			" ncec.ESTATUS_CAMA_ID as estatusCamaid, " + 
			" ncec.nombre as estatusCama, " + 
			" ncsc.sexo_camas_id as sexoCamasId, " + 
			" ncsc.nombre as nombreSexo " + 
			" From " + 
			" adm_cama ac " +
			" inner join adm_habitacion ah on " + 
			" ac.HABITACION_ID = ah.habitacion_id " + 
			" inner join cat_tipo_cama ctc on " + 
			" ac.TIPO_CAMA_ID = ctc.TIPO_CAMA_ID " + 
			" inner join nom_cat_estatus_cama ncec on " + 
			" ac.ESTATUS_CAMA_ID = ncec.ESTATUS_CAMA_ID " + 
			" inner join nom_cat_sexo_camas ncsc on " + 
			" ac.sexo_camas_id = ncsc.sexo_camas_id " + 
			" where " + 
			" ah.HABITACION_ID = #{habitacionId};") 
	List<CamaDTO> obtenerCamas(Integer habitacionId);
	
	
	/**
	 * @descripcion: Método que retorna lista de camas activas de una habitación. 
	 * @param :habitacionId
	 * @return List<CamaDTO>
	 */
	@Select(" select\n" + 
			"         admhabitac1_.HABITACION_ID as habitacionId,\n" + 
			"         this_.CAMA_ID as camaId,\n" + 
			"         this_.CENSABLE as censable,\n" + 
			"         this_.EDAD_INICIO as edadInicio,\n" + 
			"         this_.EDAD_FIN as edadFin,\n" + 
			"         this_.NUMERO as numero,\n" + 
			"         this_.DESCRIPCION as descripcion,\n" + 
			"         this_.ESTATUS as status,\n" + 
			"         this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"         this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"         cattipocam2_.TIPO_CAMA_ID as tipoCamaId,\n" + 
			"         cattipocam2_.NOMBRE as tipoCama,\n" + 
			"         catestatus3_.ESTATUS_CAMA_ID as estatusCamaid,\n" + 
			"         catestatus3_.NOMBRE as estatusCama,\n" + 
			"         catcentroc5_.CENTRO_COSTO_ID as centroCostoId,\n" + 
			"         catsexocam4_.SEXO_CAMAS_ID as sexoCamasId,\n" + 
			"         catsexocam4_.NOMBRE as nombreSexo,\n" + 
			"         admhabitac1_.NOMBRE as nombreadmHabitacion \n" + 
			"     from\n" + 
			"         adm_cama this_ \n" + 
			"     inner join\n" + 
			"         adm_habitacion admhabitac1_ \n" + 
			"             on this_.HABITACION_ID=admhabitac1_.HABITACION_ID \n" + 
			"     left outer join\n" + 
			"         adm_centro_costo catcentroc5_ \n" + 
			"             on this_.CENTRO_COSTO_ID=catcentroc5_.CENTRO_COSTO_ID \n" + 
			"     inner join\n" + 
			"         nom_cat_estatus_cama catestatus3_ \n" + 
			"             on this_.ESTATUS_CAMA_ID=catestatus3_.ESTATUS_CAMA_ID \n" + 
			"     left outer join\n" + 
			"         nom_cat_sexo_camas catsexocam4_ \n" + 
			"             on this_.SEXO_CAMAS_ID=catsexocam4_.SEXO_CAMAS_ID \n" + 
			"     inner join\n" + 
			"         cat_tipo_cama cattipocam2_ \n" + 
			"             on this_.TIPO_CAMA_ID=cattipocam2_.TIPO_CAMA_ID \n" + 
			"     where\n" + 
			"         this_.ESTATUS = 1\n" + 
			"         and admhabitac1_.HABITACION_ID = #{habitacionId}")
	List<CamaDTO> obtenerCamasActivas(Integer habitacionId);
	
	
	/** 
	* @descripcion : Se consulta Estatus Camas por el ID consultado
	*  @param : Integer id de estatus de cama
	*  @return : CatEstatusCamaDTO
	*  
	*/	
	@Select(" SELECT " + 
			" ncec.ESTATUS_CAMA_ID as estatusCamaid, " + 
			" ncec.CVE as clave, " + 
			" ncec.NOMBRE as nombre,  " + 
			" ncec.DESCRIPCION as descripcion, " + 
			" ncec.VALOR_DEFAULT as indicadefault, " + 
			" ncec.ESTATUS as estatus, " + 
			" ncec.FECHA_REGISTRO as fecharegistro, " + 
			" ncec.USUARIO_REGISTRO as nousuario " + 
			" FROM " + 
			" nom_cat_estatus_cama ncec " + 
			" WHERE " + 
			" ncec.ESTATUS_CAMA_ID = #{ESTATUS_CAMA_ID}; ")
	CatEstatusCamaDTO obtenerCatEstatusCamaId(Integer tipoCamaId);
	
	 
	/** 
	* @descripcion : Se consultan Tipo de Cama  por el ID consultado
	*  @param : Integer id de tipo de cama
	*  @return : CatTipoCamaDTO
	*
	*/
	@Select(" SELECT " + 
			"  ctc.tipo_cama_id as tipoCamaId, " + 
			"  ctc.nombre as nombre, " + 
			"  ctc.descripcion  as descripcion, " + 
			"  ctc.valor_default as indicadefault, " + 
			"  ctc.estatus as estatus, " + 
			"  ctc.fecha_registro as fecharegistro, " + 
			"  ctc.usuario_registro as nousuario, " + 
			"  ctc.cve as clave " + 
			"  FROM " + 
			" htsdb.cat_tipo_cama ctc " + 
			" WHERE " +
			" ctc.tipo_cama_id = #{tipo_cama_id}; ")
	CatTipoCamaDTO obtenercatTipoCamaId(Integer tipoCamaId);
	
	
	/** 
	* @descripcion : Se consultan los Tipos de Cama activos
	*  @return : List<CatTipoCamaDTO>
	*
	*/
	@Select(" SELECT " + 
			"    ctc.TIPO_CAMA_ID as tipoCamaId, " + 
			"    ctc.CVE as clave, " + 
			"    ctc.NOMBRE as nombre, " + 
			"    ctc.DESCRIPCION as descripcion, " + 
			"    ctc.ESTATUS as estatus, " + 
			"    ctc.FECHA_REGISTRO as fecharegistro, " + 
			"    ctc.USUARIO_REGISTRO as nousuario " + 
			"  FROM " + 
			"    cat_tipo_cama ctc " + 
			"  WHERE " + 
			"    ctc.ESTATUS = 1;")
	List<CatTipoCamaDTO> obtenercatTipoCam();
	
	
	/** 
	* @descripcion : Se consulta la lista de Estatus Camas activos
	*  @return : List<CatEstatusCamaDTO>
	*  
	*/
	@Select(" select " + 
			" ncec.ESTATUS_CAMA_ID as estatusCamaid, " + 
			" ncec.CVE as clave, " + 
			" ncec.NOMBRE as nombre, " + 
			" ncec.DESCRIPCION as descripcion, " + 
			" ncec.ESTATUS as estatus, " + 
			" ncec.FECHA_REGISTRO as fecharegistro, " + 
			" ncec.USUARIO_REGISTRO as nousuario " + 
			" from " + 
			" nom_cat_estatus_cama ncec " + 
			" where " + 
			" ncec.ESTATUS= 1 " + 
			" order by " + 
			" ncec.VALOR_DEFAULT desc")
	List<CatEstatusCamaDTO> obtenerCatEstatusCama();
	


	/** 
	* @descripcion : Se realiza la baja logica de la cama consultada por id de cama
	*  @param : AdmCamaDTO
	*  @return : int
	*  
	*/
	@Update("UPDATE\n" + 
			"	adm_cama\n" + 
			"SET\n" + 
			"	estatus = #{status}\n" + 
			"WHERE\n" + 
			"	cama_id = #{camaId}\n")
	public int eliminarCama(AdmCamaDTO ah);
	

	/** 
	* @descripcion : Se realiza la activación de la  cama consultada por id de cama
	*  @param : AdmCamaDTO
	*  @return : int
	*  
	*/
	@Update(" UPDATE "
			+ "  adm_cama "
			+ "  SET "
			+ "  estatus = #{status} "
			+ "WHERE "
			+ "  cama_id = #{camaId};  ")
    int activarCama(AdmCamaDTO camaDtos);

	
	
	/** 
	* @descripcion : Se guarda una nueva cama en catalogo de adm_cama
	*  @param : CamaDTO
	*  @return : int
	*  
	*/
	@Insert(" INSERT INTO adm_cama (habitacion_id,  numero, descripcion, estatus, fecha_registro, usuario_registro, tipo_cama_id, estatus_cama_id, censable, edad_inicio, edad_fin, sexo_camas_id, centro_costo_id) " + 
			" VALUES(#{habitacionId}, #{numero}, #{descripcion}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{tipoCamaId}, #{estatusCamaid}, #{censable}, #{edadInicio}, #{edadFin}, #{sexoCamasId}, #{centroCostoId}) ")
	public int guardarCama(CamaDTO Cmc);
	
	
	/** 
	* @descripcion : Se actualiza el catalogo de camas consultada por id de cama
	*  @param : AdmCamaDTO
	*  @return : int
	* 
	*/
	
	@Update(" UPDATE"
			+ " adm_cama"
			+ " SET"
			+ " numero=#{numero},"
			+ " descripcion=#{descripcion},"
			+ " estatus=#{status},"
			+ " fecha_registro=#{fechaRegistro},"
			+ " tipo_cama_id=#{tipoCamaId},"
			+ " estatus_cama_id=#{estatusCamaId},"
			+ " censable=#{censable},"
			+ " edad_inicio=#{edadInicio},"
			+ " edad_fin=#{edadFin},"
			+ " sexo_camas_id=#{sexoCamasId},"
			+ " centro_costo_id=#{centroCostoId}"
			+ " WHERE"
			+ " cama_id= #{camaId} ")
	public int actualizarCama(AdmCamaDTO cmc);
    
}
