/*
 * Maintains two link tables that tie a parent product-service to its component services:
 * adm_prestaciones_paquete for packages and adm_prestaciones_grupo for groups. Both sets of
 * methods share AdmPrestacionesPaquetesDTO. The parent id always travels in productoPrestacionIdP
 * and is stored as producto_prestacion_id_p for packages and producto_prestacion_id_g for groups.
 * Reads join each link row twice to adm_producto_prestacion, as the parent (appres) and as the
 * component (app), and add the component's unit and type names. The edit methods change only
 * cantidad, and removal deletes the row.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PrestacionesPaquetesDAOMyBatis {
	
	/**
	 * The caller supplies estatus, fecha_registro and usuarioRegistra. The result is the
	 * inserted-row count.
	 */
	@Insert(" INSERT INTO adm_prestaciones_paquete " +
				" (producto_prestacion_id_p, producto_prestacion_id, fecha_registro, usuario_registro, cantidad, estatus) " +
			" VALUES(#{productoPrestacionIdP}, #{productoPrestacionId}, #{fechaRegistro}, #{usuarioRegistra}, #{cantidad}, #{estatus}) " +
			" ")
	public Integer agregarPrestacionPaquete(AdmPrestacionesPaquetesDTO prestacionPaquete);

	/**
	 * The joins are written as left outer joins, but the WHERE conditions on appres and
	 * app.ESTATUS = 1 still exclude any link whose parent or component row is missing, and any
	 * inactive component. The unit and type joins stay optional, so nombreUnidadMedida, nombreP1
	 * or nombreP2 can be null. Each row returns both precio (component) and precioPaq (parent).
	 */
	@Select(" select admPrestacionesPaquete.PRESTACION_PAQUETE_ID as prestacionPaqueteId, appres.PRODUCTO_PRESTACION_ID as productoPrestacionIdP, "
			+ " appres.NOMBRE as nombrePaquete,appres.CVE as cve, app.PRODUCTO_PRESTACION_ID as productoPrestacionId, app.NOMBRE as prestacion, "
			+ " app.GRUPO_PRESTACION as grupoPrestacion, admPrestacionesPaquete.ESTATUS as estatus, admPrestacionesPaquete.CANTIDAD as cantidad, "
			+ " actp1.NOMBRE as nombreP1,	actp2.NOMBRE as nombreP2, cump.NOMBRE as nombreUnidadMedida, "
			+ " app.PRECIO as precio, appres.PRECIO as precioPaq "
			+ " from adm_prestaciones_paquete admPrestacionesPaquete "
			+ " left outer join adm_producto_prestacion app on admPrestacionesPaquete.PRODUCTO_PRESTACION_ID=app.PRODUCTO_PRESTACION_ID "
			+ " left outer join cat_unidad_medida_pres cump on app.UNIDAD_MEDIDA_PRES_ID=cump.UNIDAD_MEDIDA_PRES_ID "
			+ " left outer join adm_cat_tipo_prestacion1 actp1 on app.TIPO_PRESTACION1_ID=actp1.TIPO_PRESTACION1_ID "
			+ " left outer join adm_cat_tipo_prestacion2 actp2 on actp1.TIPO_PRESTACION2_ID=actp2.TIPO_PRESTACION2_ID "
			+ " left outer join adm_producto_prestacion appres on admPrestacionesPaquete.PRODUCTO_PRESTACION_ID_P=appres.PRODUCTO_PRESTACION_ID "
			+ " where appres.PRODUCTO_PRESTACION_ID = #{productoPrestacionIdP} and app.ESTATUS = 1 "
			+ " ")
	public List<AdmPrestacionesPaquetesDTO> consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO prestacionPaquete);
	
	
	/**
	 * Deletes by prestacionPaqueteId; a result of 0 means no such link exists.
	 */
	@Delete( " DELETE FROM adm_prestaciones_paquete " +
				" WHERE prestacion_paquete_id = #{prestacionPaqueteId} " +
				" ")
	public Integer eliminarPrestacionPaquete(Integer prestacionPaqueteId);
	
	
	/**
	 * Only cantidad changes; the parent and component ids of the link stay fixed.
	 */
	@Update( " UPDATE adm_prestaciones_paquete " +
				" SET cantidad = #{cantidad} " +
				" WHERE prestacion_paquete_id = #{prestacionPaqueteId} " +
				" ")
	public Integer editarPrestacionPaquete(AdmPrestacionesPaquetesDTO prestacionPaquete);
	
	
	
	/** Prestaciones de Grupos **/
	
	
	@Insert(" INSERT INTO adm_prestaciones_grupo " +
				" (producto_prestacion_id_g, producto_prestacion_id, fecha_registro, usuario_registro, cantidad, estatus) " +
			" VALUES(#{productoPrestacionIdP}, #{productoPrestacionId}, #{fechaRegistro}, #{usuarioRegistra}, #{cantidad}, #{estatus}) " +
			" ")
	public Integer agregarPrestacionGrupo(AdmPrestacionesPaquetesDTO prestacionGrupo);
	
	
	/**
	 * Unlike the package query, no ESTATUS condition applies to the component, so inactive
	 * components are listed. The WHERE on appres still drops links whose parent row is missing,
	 * and no price columns are selected. The link id comes back in prestacionGrupoId, which is the
	 * property editarPrestacionGrupo and eliminarPrestacionGrupo read.
	 */
	@Select(" select apg.PRESTACION_GRUPO_ID as prestacionGrupoId, " +
			" appres.PRODUCTO_PRESTACION_ID as productoPrestacionIdP, appres.NOMBRE as nombrePaquete, appres.CVE as cve, " +
			" app.PRODUCTO_PRESTACION_ID as productoPrestacionId, app.NOMBRE as prestacion, app.GRUPO_PRESTACION as grupoPrestacion, " +
			" apg.ESTATUS as estatus, apg.CANTIDAD as cantidad, actp1.NOMBRE as nombreP1, actp2.NOMBRE as nombreP2, " +
			" cumpres.NOMBRE as nombreUnidadMedida " +
			" from adm_prestaciones_grupo apg  " +
			" left outer join adm_producto_prestacion app on app.PRODUCTO_PRESTACION_ID=apg.PRODUCTO_PRESTACION_ID " +
			" left outer join cat_unidad_medida_pres cumpres on app.UNIDAD_MEDIDA_PRES_ID=cumpres.UNIDAD_MEDIDA_PRES_ID " +
			" left outer join adm_cat_tipo_prestacion1 actp1 on app.TIPO_PRESTACION1_ID=actp1.TIPO_PRESTACION1_ID " +
			" left outer join adm_cat_tipo_prestacion2 actp2 on actp1.TIPO_PRESTACION2_ID=actp2.TIPO_PRESTACION2_ID " +
			" left outer join adm_producto_prestacion appres on appres.PRODUCTO_PRESTACION_ID=apg.PRODUCTO_PRESTACION_ID_G " +
			" where appres.PRODUCTO_PRESTACION_ID = #{productoPrestacionIdP} " +
			" ")
	public List<AdmPrestacionesPaquetesDTO> consultarPrestacionesGrupos(AdmPrestacionesPaquetesDTO prestacionGrupo);

	
	/**
	 * Only cantidad changes, and the row is matched by prestacionGrupoId.
	 */
	@Update( " UPDATE adm_prestaciones_grupo " +
				" SET " +
				" cantidad = #{cantidad} " +
				" WHERE prestacion_grupo_id = #{prestacionGrupoId} " +
				" ")
	public Integer editarPrestacionGrupo(AdmPrestacionesPaquetesDTO prestacionGrupo);
	
	
	/**
	 * Takes the whole DTO but reads only prestacionGrupoId, whereas the package delete takes the
	 * id directly.
	 */
	@Delete( " DELETE FROM adm_prestaciones_grupo " +
			" WHERE prestacion_grupo_id = #{prestacionGrupoId} " +
			" ")
	public Integer eliminarPrestacionGrupo(AdmPrestacionesPaquetesDTO prestacionGrupo);

}
