/*
 * MyBatis mapper for service-type catalogs. It reads a level-1 service type and a consultation
 * type by id, and it lists a hospital's level-2 and level-1 types together with parent and
 * hospital names. It also inserts visit-type links and service products. Level-1 rows reach level
 * 3 through level 2 by tipo_prestacion2_id, and the left joins keep types without a parent, whose
 * parent names then come back null. Inserts return affected-row counts and write no generated key
 * back to the DTO.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

/**
 * Column aliases such as nomCatTipoPrestacion2, usuarioCve, catIdiomaApp and fechaIncio must match
 * DTO property names exactly; by default MyBatis skips a column with no matching property, leaving
 * the field null without an error. listaPrestaciones2 groups by TIPO_PRESTACION2_ID, so each
 * level-2 type comes back once even when the joins match several rows. The visit-type insert reads
 * idProductoPrestacion, idHospital and idtipoConsulta from its DTO.
 */
public interface CatPrestaciones2MybatisAdmin {

	//obtenerNomCatTipoPrestacion1
	@Select("SELECT "
			+ " tipo_prestacion1_id as tipoPrestacion1Id, "
			+ " tipo_prestacion2_id as nomCatTipoPrestacion2, "
			+ " cve as clave, "
			+ " nombre as nombre, "
			+ " descripcion as descripcion, "
			+ " valor_default as valorDefault, "
			+ " estatus as estatus, "
			+ " laboratorio as laboratorio, "
			+ " gabinete as gabinete, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " idioma_app_id as  catIdiomaApp, "
			+ " hospital_id as hospitalId "
			+ "FROM "
			+ " adm_cat_tipo_prestacion1 "
			+ "WHERE tipo_prestacion1_id = #{id} ")
	NomCatTipoPrestacion1DTO obtenerNomCatTipoPrestacion1 (Integer id);
	
	//ObtenerTipoConsultaById
	@Select("SELECT "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " cve as clave, "
			+ " nombre as nombre, "
			+ " descripcion as descripcion , "
			+ " valor_default as valorDefault, "
			+ " estatus as estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuario, "
			+ " tipo_visita_id as tipoVisitaId, "
			+ " hospital_id as hospitalId "
			+ "FROM "
			+ " adm_cat_tipo_consulta "
			+ "WHERE tipo_consulta_id = #{id}")
	AdmCatTipoConsultaDTO obtenerAdmCatTipoConsulta(Integer id);
	
	//guardarPrestacionTipoVisita
	@Insert("INSERT "
			+ " INTO "
			+ " prestacion_tipo_visita "
			+ " (producto_prestacion_id, "
			+ " hospital_id, "
			+ " tipo_consulta_id, "
			+ " tipo_prestacion1_id, "
			+ " fecha_registro, "
			+ " usuario_registro) "
			+ "VALUES(#{idProductoPrestacion},#{idHospital},#{idtipoConsulta},#{tipoPrestacion1Id},#{fechaRegistro},#{usuarioRegistro})")
	Integer guardarPrestacionTipoVisita (PrestacionTipoVisitaDTO prestacionTipoVisita);
	
		//listaPrestaciones2
	@Select("SELECT\n"+
			"	a.TIPO_PRESTACION2_ID as tipoPrestacion2Id,\n"+
			"	a.TIPO_PRESTACION3_ID as tipoPrestacion3Id,\n"+
			"	a.CVE as cve,\n"+
			"	a.NOMBRE as nombre,\n"+
			"	a.DESCRIPCION as descripcion,\n"+
			"	a.VALOR_DEFAULT as valorDefault,\n"+
			"	a.ESTATUS as estatus,\n"+
			"	a.FECHA_REGISTRO as fechaRegistro,\n"+
			"	a.USUARIO_REGISTRO as usuarioCve,\n"+
			"	a.HOSPITAL_ID as hospitalId,\n"+
			"	p.NOMBRE as nombreP3,\n"+
			"	ah.NOMBRE as hospital\n"+
			"from\n"+
			"	adm_cat_tipo_prestacion2 a\n"+
			"left join adm_cat_tipo_prestacion3 p on\n"+
			"	a.TIPO_PRESTACION3_ID = p.TIPO_PRESTACION3_ID\n"+
			"left join adm_hospital ah on\n"+
			"	a.HOSPITAL_ID = ah.HOSPITAL_ID\n"+
			"where\n"+
			"	 a.HOSPITAL_ID = #{hospitalId}\n"+
			"group by\n"+
			"	a.TIPO_PRESTACION2_ID")
	List<CatPrestacion2DTO> listaPrestaciones2(Integer hospitalId);
	
		//listaPrestaciones1
	@Select("SELECT\n"+
			"	tp.tipo_prestacion1_id  as tipoPrestacion1Id,\n"+
			"	tp.tipo_prestacion2_id  as tipoPrestacion2Id,\n"+
			"	tp.CVE as cve,\n"+
			"	tp.NOMBRE as nombre,\n"+
			"	tp.DESCRIPCION as descripcion,\n"+
			"	tp.VALOR_DEFAULT as valorDefault,\n"+
			"	tp.ESTATUS as estatus,\n"+
			"	tp.FECHA_REGISTRO as fechaRegistro,\n"+
			"	tp.USUARIO_REGISTRO as usuarioCve,\n"+
			"	p2.nombre as nombreP2,\n"+
			"	p3.NOMBRE as nombreP3,\n"+
			"	ah.HOSPITAL_ID as hospitalId\n"+
			"FROM\n"+
			"	adm_cat_tipo_prestacion1 tp\n"+
			"LEFT JOIN\n"+
			"    adm_cat_tipo_prestacion2 p2 ON\n"+
			"	tp.tipo_prestacion2_id  = p2.tipo_prestacion2_id \n"+
			"LEFT JOIN\n"+
			"    adm_cat_tipo_prestacion3 p3 ON\n"+
			"	p2.tipo_prestacion3_id  = p3.tipo_prestacion3_id \n"+
			"LEFT JOIN\n"+
			"    adm_hospital ah ON\n"+
			"	tp.HOSPITAL_ID = ah.HOSPITAL_ID\n"+
			"where\n"+
			"	tp.HOSPITAL_ID = #{hospitalId}")
	List<CatPrestaciones1DTO> listaPrestaciones1(Integer hospitalId);
	
	
		//guardarEntidadProductoPrestacion
	@Insert("\n"
			+ " insert \n"
			+ "     into\n"
			+ "         adm_producto_prestacion\n"
			+ "         (CLASE_PRESTACION_ID, CLASIFICACION_FISCAL_ID, UNIDAD_MEDIDA_PRES_ID, \n"
			+ "         COBRO_OXIGENO, CODIGO_EXTERNO, CVE, DESCRIPCION, DESGLOSA_GRUPO, ESTATUS, \n"
			+ "         FECHA_FIN, FECHA_INCIO, FECHA_REGISTRO, GRUPO_PRESTACION, HOSPITAL_ID, \n"
			+ "         TIPO_PRESTACION1_ID, NOMBRE, PRECIO, PRESTACION_FACTURABLE, \n"
			+ "         USUARIO_REGISTRO, VALOR_DEFAULT) \n"
			+ "     values\n"
			+ "         (#{clasePrestacionId}, #{clasificacionFiscalId}, #{unidadMedidaPresId}, \n"
			+ "         #{cobroOxigeno}, #{codigoExterno}, #{cve}, #{descripcion}, #{desglosaGrupo}, #{estatus},  \n"
			+ "         #{fechaFin}, #{fechaIncio}, #{fechaRegistro}, #{grupoPrestacion}, #{hospitalId}, \n"
			+ "         #{tipoPrestacion1Id}, #{nombre}, #{precio}, #{prestacionFacturable}, "
			+ "#{usuarioRegistro}, #{valorDefault})")
	Integer guardarEntidadProductoPrestacion(NomProductoPrestacionDTO productoPrestacion);

}
