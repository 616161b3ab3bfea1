/*
 * Declares MyBatis annotated SQL for a four-level catalogue. adm_cat_tipo_prestacion3 rows own
 * adm_cat_tipo_prestacion2 rows through tipo_prestacion3_id, those own adm_cat_tipo_prestacion1
 * rows through tipo_prestacion2_id, and adm_producto_prestacion rows hang off a type-1 row through
 * tipo_prestacion1_id. Read methods join these levels with their hospital, unit, fiscal and class
 * lookups, and map each column alias onto a DTO property by name, so renaming an alias means
 * changing the DTO too. Write methods return affected-row counts, and deletes are split per table
 * and per parent key, so the caller decides the order in which child rows and parents are removed.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.GusModuloDTO;
import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatIdiomaAppDTO;
import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion2DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime; each abstract method runs the SQL in its
 * annotation, binding #{...} placeholders as prepared-statement parameters taken from the argument
 * or from its properties.
 */
@Mapper
public interface CatPrestaciones2DAOMyBatis {

	/**
	 * Lists every type-3 row of one hospital whatever its estatus, with the hospital's name in
	 * place of its id. The inner join drops rows whose hospital_id has no adm_hospital match. With
	 * a single simple parameter, #{hospitalId} binds to the Integer argument.
	 */
	@Select("""
			SELECT\s
			    actp.tipo_prestacion3_id AS tipoPrestacion3Id,
			    actp.cve AS cve,
			    actp.nombre AS nombre,
			    actp.descripcion AS descripcion,
			    actp.valor_default AS valorDefault,
			    actp.estatus AS estatus,
			    actp.fecha_registro AS fechaRegistro,
			    actp.usuario_registro AS usuarioRegistra,
			    ah.nombre AS hospital
			FROM
			    adm_cat_tipo_prestacion3 actp
			INNER JOIN
			    adm_hospital ah ON actp.hospital_id = ah.hospital_id
			WHERE
			    actp.hospital_id = #{hospitalId}
				""")
	List<AdmCatTipoPrestacion3DTO> listaPrestaciones3(Integer hospitalId);
	
	/**
	 * Starts from type-1 rows flagged GABINETE = 1 and returns the type-2 parents they point to.
	 * The filter on a.HOSPITAL_ID discards left-join rows with no parent, so only linked parents
	 * remain. GROUP BY a.TIPO_PRESTACION2_ID folds duplicates: three gabinete type-1 rows under
	 * type-2 id 5 yield one row for id 5.
	 */
	@Select("""
			SELECT
				a.TIPO_PRESTACION2_ID as tipoPrestacion2Id, 
				a.TIPO_PRESTACION3_ID as tipoPrestacion3Id,
				a.CVE as cve,
				a.NOMBRE as nombre,
				a.DESCRIPCION as descripcion, 
				a.VALOR_DEFAULT as valorDefault,
				a.ESTATUS as estatus,
				a.FECHA_REGISTRO as fechaRegistro,
				a.USUARIO_REGISTRO as usuarioCve,
				a.HOSPITAL_ID as hospitalId,
				p.NOMBRE as nombreP3,
				ah.NOMBRE as hospital
			from 
				adm_cat_tipo_prestacion1 actp1	  	
			left join	
				adm_cat_tipo_prestacion2 a on 
				actp1.TIPO_PRESTACION2_ID = a.TIPO_PRESTACION2_ID
			left join
				adm_cat_tipo_prestacion3 p on
				a.TIPO_PRESTACION3_ID = p.TIPO_PRESTACION3_ID 
			left join
				adm_hospital ah on 
				a.HOSPITAL_ID = ah.HOSPITAL_ID  
			where 
				actp1.GABINETE = 1 
				and a.HOSPITAL_ID = #{hospitalId}
			group by a.TIPO_PRESTACION2_ID 
			""")
	List<CatPrestacion2DTO> listaPrestaciones2(Integer hospitalId);
	
	/**
	 * Same shape as listaPrestaciones3, but keeps only estatus = 1 and returns hospitalId instead
	 * of the hospital name.
	 */
	@Select("""
			SELECT
				actp.tipo_prestacion3_id AS tipoPrestacion3Id,
				actp.cve AS cve,
				actp.nombre AS nombre,
				actp.descripcion AS descripcion,
				actp.valor_default AS valorDefault,
				actp.estatus AS estatus,
				actp.fecha_registro AS fechaRegistro,
				actp.usuario_registro AS usuarioRegistra,
				ah.hospital_id AS hospitalId
			FROM 	
				adm_cat_tipo_prestacion3 actp 	
			INNER JOIN
				adm_hospital ah ON actp.hospital_id = ah.hospital_id 
			WHERE
				actp.estatus = 1
				AND ah.hospital_id = #{hospitalId}""")
	List<AdmCatTipoPrestacion3DTO> listaPrestaciones3Activos(Integer hospitalId);
	
	
	/**
	 * Returns the gabinete type-1 rows of a hospital with the names of their type-2 and type-3
	 * ancestors. The filter uses the type-1 row's own HOSPITAL_ID, while the returned hospitalId
	 * comes through the type-2 parent's hospital, so it is null when that parent is missing. Left
	 * joins keep a type-1 row even without parents; nombreP2 and nombreP3 are then null.
	 */
	@Select("""
			SELECT
				actp1.TIPO_PRESTACION1_ID as tipoPrestacion1Id,
				actp1.TIPO_PRESTACION2_ID as tipoPrestacion2Id,
				actp1.CVE as cve,
				actp1.NOMBRE as nombre,
				actp1.DESCRIPCION as descripcion, 
				actp1.VALOR_DEFAULT as valorDefault,
				actp1.ESTATUS as estatus,
				actp1.FECHA_REGISTRO as fechaRegistro,
				actp1.USUARIO_REGISTRO as usuarioCve,
				a.NOMBRE as nombreP2,
				p.NOMBRE as nombreP3,
				ah.HOSPITAL_ID as hospitalId
			from 
				adm_cat_tipo_prestacion1 actp1	  	
			left join	
				adm_cat_tipo_prestacion2 a 	on 
				actp1.TIPO_PRESTACION2_ID = a.TIPO_PRESTACION2_ID
			left join
				adm_cat_tipo_prestacion3 p 	on
				a.TIPO_PRESTACION3_ID = p.TIPO_PRESTACION3_ID 
			left join
				adm_hospital ah 			on 
				a.HOSPITAL_ID = ah.HOSPITAL_ID  
			where
				actp1.GABINETE = 1 
				and actp1.HOSPITAL_ID = #{hospitalId}""")
	List<CatPrestaciones1DTO> listaPrestaciones1(Integer hospitalId);
		
	/**
	 * Lists every product of a hospital, whatever its status, with the ids and names of its class,
	 * unit, type-1, type-2 and fiscal classification. The WHERE on admHospital removes products
	 * whose hospital_id has no match, while a missing lookup only leaves nulls. The
	 * prductoPrestacionId and fechaIncio aliases must keep the DTO's property spelling.
	 */
	@Select("""
			SELECT
			    cProdPrestacion.producto_prestacion_id  AS prductoPrestacionId,
			    cProdPrestacion.cve AS cve,
			    cProdPrestacion.nombre AS nombre,
			    cProdPrestacion.descripcion  AS descripcion,
			    cProdPrestacion.fecha_incio  AS fechaIncio,
			    cProdPrestacion.fecha_fin  AS fechaFin,
			    cClasePrestacion.clase_prestacion_id  AS clasePrestacionId,
			    cClasePrestacion.nombre  AS nombreClasePrestacion,
			    cUnidadMedida.unidad_medida_pres_id  AS unidadMedidaPresId,
			    cUnidadMedida.nombre AS nombreUnidadMedida,
			    cProdPrestacion.precio  AS precio,
			    cPrestacion1.tipo_prestacion1_id  AS tipoPrestacion1Id,
			    cPrestacion1.nombre  AS nombreP1,
			    cPrestacion2.nombre  AS nombreP2,
			    cProdPrestacion.desglosa_grupo  AS desglosaGrupo,
			    cProdPrestacion.grupo_prestacion  AS grupoPrestacion,
			    cProdPrestacion.prestacion_facturable  AS prestacionFacturable,
			    cClasFiscal.clasificacion_fiscal_id  AS clasificacionFiscalId,
			    cClasFiscal.nombre  AS nombreClasFiscal,
			    cProdPrestacion.codigo_externo  AS codigoExterno,
			    cProdPrestacion.valor_default  AS valorDefault,
			    cProdPrestacion.cobro_oxigeno  AS cobroOxigeno,
			    cProdPrestacion.estatus  AS estatus
			FROM
			    adm_producto_prestacion cProdPrestacion
			    LEFT JOIN nom_cat_clase_prestacion cClasePrestacion ON cProdPrestacion.clase_prestacion_id  = cClasePrestacion.clase_prestacion_id
			    LEFT JOIN cat_unidad_medida_pres cUnidadMedida ON cProdPrestacion.unidad_medida_pres_id  = cUnidadMedida.unidad_medida_pres_id
			    LEFT JOIN adm_cat_tipo_prestacion1 cPrestacion1 ON cProdPrestacion.tipo_prestacion1_id  = cPrestacion1.tipo_prestacion1_id
			    LEFT JOIN adm_cat_tipo_prestacion2 cPrestacion2 ON cPrestacion1.tipo_prestacion2_id  = cPrestacion2.tipo_prestacion2_id
			    LEFT JOIN cat_clasificacion_fiscal cClasFiscal ON cProdPrestacion.clasificacion_fiscal_id  = cClasFiscal.clasificacion_fiscal_id
			    LEFT JOIN adm_hospital admHospital ON cProdPrestacion.hospital_id  = admHospital.hospital_id 
			WHERE
			    admHospital.hospital_id  = #{hospitalId}""")
	List<NomProductoPrestacionDTO> listaProductoPrestacion(Integer hospitalId);

	
	/**
	 * Option list of service classes, limited to rows of the language flagged valor_default = 1.
	 * Status is not filtered, so inactive classes are included, unlike in listaUnidadMedida.
	 */
	@Select("""				
			SELECT 
				nccp.clase_prestacion_id AS idOpcion,
				nccp.cve  AS cveOpcion,
				nccp.nombre AS nombreOpcion,
				nccp.descripcion AS descripcionOpcion,
				nccp.valor_default AS valorDefault,
				nccp.estatus AS statusOpcion,
				nccp.fecha_registro AS fechaRegistro,
				nccp.usuario_registro AS usuarioRegistro 
			FROM 
				nom_cat_clase_prestacion nccp
			INNER JOIN 
				nom_cat_idioma_app ncia ON nccp.idioma_app_id = ncia.idioma_app_id 
			WHERE 
				ncia.valor_default = 1""")
	List<OpcionCatalogoComunDTO> listaClasePrestacion();

	/**
	 * Units of measure for the default language, active ones only. Columns are renamed to the
	 * generic idOpcion/cveOpcion/nombreOpcion shape shared by the other option lists.
	 */
	@Select("""			
			SELECT 
				cump.unidad_medida_pres_id  AS idOpcion,
				cump.cve  AS cveOpcion,
				cump.nombre AS nombreOpcion,
				cump.descripcion AS descripcionOpcion,
				cump.valor_default AS valorDefault,
				cump.estatus AS statusOpcion,
				cump.fecha_registro AS fechaRegistro,
				cump.usuario_registro AS usuarioRegistro 
			FROM 
				cat_unidad_medida_pres cump 
			INNER JOIN 
				nom_cat_idioma_app ncia ON cump.idioma_app_id = ncia.idioma_app_id 
			WHERE 
				ncia.valor_default = 1
				AND cump.estatus = 1""")
	List<OpcionCatalogoComunDTO> listaUnidadMedida();

	/**
	 * Active fiscal classifications in the same option shape. This table is not joined to a
	 * language, so every active row comes back.
	 */
	@Select("""
			SELECT 
				ccf.clasificacion_fiscal_id  AS idOpcion,
				ccf.cve  AS cveOpcion,
				ccf.nombre AS nombreOpcion,
				ccf.descripcion AS descripcionOpcion,
				ccf.valor_default AS valorDefault,
				ccf.estatus AS statusOpcion,
				ccf.fecha_registro AS fechaRegistro,
				ccf.usuario_registro AS usuarioRegistro 
			FROM 
				cat_clasificacion_fiscal ccf 
			WHERE 
			 	ccf.estatus = 1""")
	List<OpcionCatalogoComunDTO> listaClasificacionFiscal();
	
	/**
	 * Reuses the option shape for the language catalogue itself and returns only rows with
	 * valor_default = 1; if several languages carry the flag, all of them are returned.
	 */
	@Select("""						
			SELECT 
				ncia.idioma_app_id  AS idOpcion,
				ncia.cve  AS cveOpcion,
				ncia.nombre AS nombreOpcion,
				ncia.descripcion AS descripcionOpcion,
				ncia.valor_default AS valorDefault,
				ncia.estatus AS statusOpcion,
				ncia.fecha_registro AS fechaRegistro,
				ncia.usuario_registro AS usuarioRegistro 
			FROM 
				nom_cat_idioma_app ncia  
			WHERE 
			 	ncia.valor_default  = 1""")
	List<OpcionCatalogoComunDTO> listaIdiomas();
	
	/**
	 * SELECT * gives no aliases, so mapping relies on the raw column names matching
	 * CatIdiomaAppDTO properties under the session's mapping settings. Because the method returns
	 * a single object, MyBatis yields null when the id is absent.
	 */
	@Select("""
			SELECT 
				*
			FROM 
				nom_cat_idioma_app ncia  
			WHERE 
			 	ncia.idioma_app_id  = #{idiomaAppId}""")
	CatIdiomaAppDTO obtenerIdiomaId(Integer idiomaAppId);

	/**
	 * Name search within one type-1 category for active, non-oxygen products. The type-1 id is
	 * read from the DTO's prductoPrestacionId property and the search text from nombre. The
	 * product name is uppercased and matched as a substring, so 'RAY' matches 'Rayos X'. The left
	 * join keeps products with no material row (mat.OXIGENO IS NULL). APP.COBRO_OXIGENO != 1 also
	 * drops rows where that column is NULL, and the inner joins require every lookup to exist.
	 */
	@Select("""
			SELECT       
			        APP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,       
			        APP.CVE                   AS cve,       
			        APP.NOMBRE                AS nombre,       
			        APP.DESCRIPCION           AS descripcion,       
			        APP.FECHA_INCIO           AS fechaIncio,       
			        APP.FECHA_FIN             AS fechaFin,       
			        APP.GRUPO_PRESTACION      AS grupoPrestacion,       
			        APP.PRESTACION_FACTURABLE AS prestacionFacturable,       
			        APP.CODIGO_EXTERNO        AS codigoExterno,       
			        APP.VALOR_DEFAULT         AS valorDefault,       
			        APP.ESTATUS               AS estatus,       
			        NCCP.NOMBRE               AS nombreClasePrestacion,       
			        CUMP.NOMBRE               AS nombreUnidadMedida,       
			        pres1.NOMBRE              AS nombreP1,       
			        pres2.NOMBRE              AS nombreP2,       
			        CCF.NOMBRE                AS nombreClasFiscal       
			FROM adm_producto_prestacion APP       
			        INNER JOIN nom_cat_clase_prestacion NCCP ON APP.CLASE_PRESTACION_ID = NCCP.CLASE_PRESTACION_ID       
			        INNER JOIN cat_unidad_medida_pres CUMP ON APP.UNIDAD_MEDIDA_PRES_ID = CUMP.UNIDAD_MEDIDA_PRES_ID       
			        INNER JOIN adm_cat_tipo_prestacion1 pres1 ON APP.TIPO_PRESTACION1_ID = pres1.TIPO_PRESTACION1_ID       
			        INNER JOIN adm_cat_tipo_prestacion2 pres2 ON pres1.TIPO_PRESTACION2_ID = pres2.TIPO_PRESTACION2_ID       
			        INNER JOIN cat_clasificacion_fiscal CCF ON APP.CLASIFICACION_FISCAL_ID = CCF.CLASIFICACION_FISCAL_ID       
			        LEFT JOIN cex_medicamentos_materiales mat ON APP.PRODUCTO_PRESTACION_ID = mat.PRODUCTO_PRESTACION_ID       
			WHERE pres1.TIPO_PRESTACION1_ID = #{prductoPrestacionId} AND  UPPER(APP.NOMBRE) LIKE CONCAT('%',#{nombre},'%') AND (mat.OXIGENO IS NULL OR mat.OXIGENO = 0) 
			AND APP.COBRO_OXIGENO != 1 AND APP.ESTATUS = 1""")
	List<NomProductoPrestacionDTO> obtenPPDescripcion(NomProductoPrestacionDTO productoPrestacion);
	
	/**
	 * Name search over products that have at least one materials row, since the query starts from
	 * cex_medicamentos_materiales. DISTINCT collapses several material rows of one product into a
	 * single result. The type-1 filter on pres1 also drops material rows without a matching
	 * product or type. Unlike obtenPPDescripcion, no status or oxygen filter is applied.
	 */
	@Select("""
			SELECT
			    DISTINCT 
			pp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,
			    pp.CVE AS cve,
			    pp.NOMBRE AS nombre,
			    pp.DESCRIPCION AS descripcion,
			    pp.FECHA_INCIO AS fechaIncio,
			    pp.FECHA_FIN AS fechaFin,
			    clasepres.NOMBRE AS nombreClasePrestacion,
			    unidad.NOMBRE AS nombreUnidadMedida,
			    pres1.NOMBRE AS nombreP1,
			    pres2.NOMBRE AS nombreP2,
			    pp.GRUPO_PRESTACION AS grupoPrestacion,
			    pp.PRESTACION_FACTURABLE AS prestacionFacturable,
			    clase.NOMBRE AS nombreClasFiscal,
			    pp.CODIGO_EXTERNO AS codigoExterno,
			    pp.VALOR_DEFAULT AS valorDefault
			FROM
			    cex_medicamentos_materiales mat
			LEFT JOIN adm_producto_prestacion pp ON
			    mat.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID
			LEFT JOIN nom_cat_clase_prestacion clasepres ON
			    pp.CLASE_PRESTACION_ID = clasepres.CLASE_PRESTACION_ID
			LEFT JOIN cat_clasificacion_fiscal clase ON
			    pp.CLASIFICACION_FISCAL_ID = clase.CLASIFICACION_FISCAL_ID
			LEFT JOIN cat_unidad_medida_pres unidad ON
			    pp.UNIDAD_MEDIDA_PRES_ID = unidad.UNIDAD_MEDIDA_PRES_ID
			LEFT JOIN adm_cat_tipo_prestacion1 pres1 ON
			    pp.TIPO_PRESTACION1_ID = pres1.TIPO_PRESTACION1_ID
			LEFT JOIN adm_cat_tipo_prestacion2 pres2 ON
			    pres1.TIPO_PRESTACION2_ID = pres2.TIPO_PRESTACION2_ID
			WHERE
			    pres1.TIPO_PRESTACION1_ID = #{tipoPrestacion1Id}
			    AND UPPER(pp.NOMBRE) LIKE CONCAT('%', #{nombre}, '%')""")
	List<NomProductoPrestacionDTO> obtenMMDescripcion(NomProductoPrestacionDTO productoPrestacion);
	
	/**
	 * Lists the links between products and one service specialty for one hospital, reading
	 * hospitalId and servEspecialidadId from the DTO. All joins are inner, so a link whose
	 * product, type-1, hospital or specialty row is missing is not returned.
	 */
	@Select("""
			SELECT 
				pts.prestacion_tipo_servesp_id AS prestacionTipoServespId,
				ah.hospital_id AS hospitalId,
				ah.nombre AS nomHospital,
				app.producto_prestacion_id AS prductoPrestacionId,
				app.nombre AS nomPrductoPrestacion,
				app.cve AS cvePrductoPrestacion,
				acse.serv_especialidad_id AS servEspecialidadId,
				acse.nombre AS nomServEspecialidad,
				actp.tipo_prestacion1_id AS tipoPrestacion1Id, 
				actp.nombre AS nomTipoPrestacion1,
				actp.cve AS cveTipoPrestacion1,
				pts.fecha_registro AS fechaRegistro,
				pts.usuario_registro AS usuarioRegistro
			FROM 
				prestacion_tipo_servesp pts
			INNER JOIN adm_producto_prestacion app ON
				pts.producto_prestacion_id = app.producto_prestacion_id
			INNER JOIN adm_cat_tipo_prestacion1 actp ON
				pts.tipo_prestacion1_id = actp.tipo_prestacion1_id
			INNER JOIN adm_hospital ah ON
				pts.hospital_id = ah.hospital_id
			INNER JOIN adm_cat_serv_especialidad acse ON
				pts.serv_especialidad_id = acse.serv_especialidad_id
			WHERE
				ah.hospital_id = #{hospitalId}
				AND acse.serv_especialidad_id = #{servEspecialidadId}""")
	List<PrestacionTipoServespDTO> listarPrestacionTipoServesp(PrestacionTipoServespDTO prestacionTipoServesp);

	/**
	 * Active products of one type-1 category, excluding those with cobro_oxigeno true. A NULL
	 * cobro_oxigeno fails the comparison, so those rows are excluded too. Inner joins require the
	 * class, unit, type-2 and fiscal rows to exist.
	 */
	@Select("""
			SELECT 
				app.producto_prestacion_id  AS prductoPrestacionId,
				app.cve  AS cve,
				app.nombre AS nombre,
				app.descripcion  AS descripcion,
				app.fecha_incio  AS fechaIncio,
				app.fecha_fin  AS fechaFin,
				nccp.nombre  AS nombreClasePrestacion,
				cump.nombre AS nombreUnidadMedida,
				actp.nombre AS nombreP1, 
				actp2.nombre AS nombreP2,
				app.grupo_prestacion  AS grupoPrestacion,
				app.prestacion_facturable  AS prestacionFacturable,
				ccf.nombre AS nombreClasFiscal,
				app.codigo_externo AS codigoExterno,
				app.valor_default AS valorDefault,
				app.estatus AS estatus 
			FROM 
				adm_producto_prestacion app 
			INNER JOIN nom_cat_clase_prestacion nccp  ON
				app.clase_prestacion_id  = nccp.clase_prestacion_id 
			INNER JOIN cat_unidad_medida_pres cump  ON
				app.unidad_medida_pres_id = cump.unidad_medida_pres_id 
			INNER JOIN adm_cat_tipo_prestacion1 actp  ON
				app.tipo_prestacion1_id = actp.tipo_prestacion1_id 
			INNER JOIN adm_cat_tipo_prestacion2 actp2  ON
				actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id 
			INNER JOIN cat_clasificacion_fiscal ccf ON  
				app.clasificacion_fiscal_id = ccf.clasificacion_fiscal_id 
			WHERE
				actp.tipo_prestacion1_id  = #{tipoPrestacion1Id}
				AND app.estatus  = 1
				AND app.cobro_oxigeno = FALSE """)
	List<NomProductoPrestacionDTO> obtenProductoPrestacion(NomProductoPrestacionDTO productoPrestacion);
	
	/**
	 * Returns every product of a type-1 category, of any status, with lookup ids as well as names.
	 * Left joins keep products with missing lookups; only the WHERE on actp removes products whose
	 * type-1 row is gone. The int parameter means a null id cannot be passed.
	 */
	@Select("""
		SELECT 
			app.producto_prestacion_id  AS prductoPrestacionId,
			app.cve  AS cve,
			app.nombre AS nombre,
			app.descripcion  AS descripcion,
			app.fecha_incio  AS fechaIncio,
			app.fecha_fin  AS fechaFin,
			nccp.clase_prestacion_id AS clasePrestacionId,
			nccp.nombre  AS nombreClasePrestacion,
			cump.unidad_medida_pres_id AS unidadMedidaPresId,
			cump.nombre AS nombreUnidadMedida,
			app.precio AS precio,
			actp.tipo_prestacion1_id AS tipoPrestacion1Id,
			actp.nombre AS nombreP1, 
			actp2.nombre AS nombreP2,
			app.desglosa_grupo AS desglosaGrupo,
			app.grupo_prestacion  AS grupoPrestacion,
			app.prestacion_facturable  AS prestacionFacturable,
			ccf.clasificacion_fiscal_id AS clasificacionFiscalId,
			ccf.nombre AS nombreClasFiscal,
			app.codigo_externo AS codigoExterno,
			app.valor_default AS valorDefault,
			app.estatus AS estatus 
		FROM 
			adm_producto_prestacion app 
		LEFT JOIN nom_cat_clase_prestacion nccp  ON
			app.clase_prestacion_id  = nccp.clase_prestacion_id 
		LEFT JOIN cat_unidad_medida_pres cump  ON
			app.unidad_medida_pres_id = cump.unidad_medida_pres_id 
		LEFT JOIN adm_cat_tipo_prestacion1 actp  ON
			app.tipo_prestacion1_id = actp.tipo_prestacion1_id 
		LEFT JOIN adm_cat_tipo_prestacion2 actp2  ON
			actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id 
		LEFT JOIN cat_clasificacion_fiscal ccf ON  
			app.clasificacion_fiscal_id = ccf.clasificacion_fiscal_id 
		WHERE
			actp.tipo_prestacion1_id  = #{tipoPrestacion1Id}""")
	List<NomProductoPrestacionDTO> obtenProductoPrestacionIdP1(int tipoPrestacion1Id);
	
	/**
	 * Active type-1 categories of a hospital that hold at least one active product with
	 * desglosa_grupo = 1, sorted by name. The WHERE on app makes the left-joined product
	 * mandatory. DISTINCT folds the one row per matching product, so two such products under one
	 * type give one row.
	 */
	@Select("""
			SELECT DISTINCT 
				actp.tipo_prestacion1_id AS tipoPrestacion1Id,
				actp.cve AS cve,
				actp.nombre AS nombre,
				actp.descripcion AS descripcion,
				actp.valor_default AS valorDefault,
				actp.estatus AS estatus 
			FROM 
				adm_cat_tipo_prestacion1 actp 
			LEFT JOIN adm_producto_prestacion app ON
				actp.tipo_prestacion1_id = app.tipo_prestacion1_id 
			LEFT JOIN adm_hospital ah ON
				actp.hospital_id = ah.hospital_id 
			WHERE
				actp.hospital_id = #{hospitalId}
				AND app.desglosa_grupo = 1
				AND actp.estatus = 1
				AND app.estatus = 1
			ORDER BY 
				actp.nombre ASC""")
	List<CatPrestaciones1DTO> listarPrestaciones1Paquetes(Integer hospitalId);

	/**
	 * Active products with desglosa_grupo = 1 within one type-1 category. It is the product-level
	 * counterpart of the filter in listarPrestaciones1Paquetes.
	 */
	@Select("""
			SELECT 
				app.producto_prestacion_id AS prductoPrestacionId,
				app.cve AS cve,
				app.nombre AS nombre,
				app.descripcion AS descripcion,
				app.precio AS precio,
				app.fecha_incio AS fechaIncio,
				app.fecha_fin AS fechaFin,
				app.desglosa_grupo AS desglosaGrupo,
				app.grupo_prestacion AS grupoPrestacion,
				actp.tipo_prestacion1_id  AS tipoPrestacion1Id
			FROM 
				adm_producto_prestacion app  
			LEFT JOIN adm_cat_tipo_prestacion1 actp ON
				app.tipo_prestacion1_id  = actp.tipo_prestacion1_id  
			WHERE
				actp.tipo_prestacion1_id  = #{tipoPrestacion1Id}
				AND app.estatus = 1
				AND app.desglosa_grupo = 1""")
	List<NomProductoPrestacionDTO> listarPrestacionesPaquetes(int tipoPrestacion1Id);
	
	/**
	 * ${sql} is string substitution, not a bound parameter: the caller's text becomes the whole
	 * statement as given. Its column aliases must name NomProductoPrestacionDTO properties for the
	 * rows to map.
	 */
	@Select("${sql}")
	List<NomProductoPrestacionDTO> listaPrestaciones(String sql);
	
	/**
	 * Same mechanism as listaPrestaciones. The two differ only by name, so which query runs
	 * depends wholly on the string the caller builds.
	 */
	@Select("${sql}")
	List<NomProductoPrestacionDTO> listaPrestacionesCompletas(String sql);
	
	/**
	 * Counterpart of listarPrestaciones1Paquetes for grupo_prestacion = 1. It filters on
	 * ah.hospital_id, which equals actp.hospital_id through the join, so a hospital missing from
	 * adm_hospital returns nothing.
	 */
	@Select("""
			SELECT DISTINCT 
				actp.tipo_prestacion1_id AS tipoPrestacion1Id,
				actp.cve AS cve,
				actp.nombre AS nombre,
				actp.descripcion AS descripcion,
				actp.valor_default AS valorDefault,
				actp.estatus AS estatus
			FROM 
				adm_cat_tipo_prestacion1 actp 
			LEFT JOIN adm_producto_prestacion app ON
				actp.tipo_prestacion1_id = app.tipo_prestacion1_id 
			LEFT JOIN adm_hospital ah ON
				actp.hospital_id = ah.hospital_id 
			WHERE
				ah.hospital_id = #{hospitalId}
				AND app.grupo_prestacion = 1
				AND actp.estatus = 1
				AND app.estatus = 1
			ORDER BY
				actp.nombre ASC
				""")
	List<CatPrestaciones1DTO> listarPrestaciones1Grupos(Integer hospitalId);
	
	/**
	 * Active products with grupo_prestacion = 1 within one type-1 category. It is the
	 * product-level counterpart of the filter in listarPrestaciones1Grupos.
	 */
	@Select("""
			SELECT DISTINCT 
				app.producto_prestacion_id  AS prductoPrestacionId,
				app.cve AS cve,
				app.nombre AS nombre,
				app.precio AS precio,
				app.descripcion AS descripcion,
				app.fecha_incio AS fechaIncio,
				app.fecha_fin AS fechaFin,
				app.desglosa_grupo AS desglosaGrupo,
				app.grupo_prestacion AS grupoPrestacion,
				actp.tipo_prestacion1_id  AS tipoPrestacion1Id
			FROM 
				adm_producto_prestacion app
			LEFT JOIN adm_cat_tipo_prestacion1 actp ON 
				app.tipo_prestacion1_id  = actp.tipo_prestacion1_id  
			
			WHERE
				actp.tipo_prestacion1_id = #{tipoPrestacion1Id}
				AND app.estatus = 1
				AND app.grupo_prestacion = 1
			""")
	List<NomProductoPrestacionDTO> listarPrestacionesGrupos(int tipoPrestacion1Id);
	
	/**
	 * Searches products that are neither bundles nor groups. It keeps rows of the given hospital
	 * that are active, belong to one type-1 category and have a name containing nombre. The <> 1
	 * comparisons also drop rows whose flags are NULL. Unlike the other searches, app.nombre is
	 * not uppercased before matching.
	 */
	@Select("""
			SELECT 
			    app.producto_prestacion_id AS prductoPrestacionId,
			    app.cve AS cve,
			    app.nombre AS nombre,
			    app.precio AS precio,
			    app.descripcion AS descripcion,
			    app.fecha_incio AS fechaIncio,
			    app.fecha_fin AS fechaFin,
			    app.desglosa_grupo AS desglosaGrupo,
			    app.grupo_prestacion AS grupoPrestacion,
			    actp.tipo_prestacion1_id AS tipoPrestacion1Id,
			    actp.nombre AS nombreP1,
			    actp2.nombre AS nombreP2,
			    cump.unidad_medida_pres_id AS unidadMedidaPresId,
			    cump.nombre AS nombreUnidadMedida
			FROM 
			    adm_producto_prestacion app
			LEFT JOIN adm_cat_tipo_prestacion1 actp ON 
			    app.tipo_prestacion1_id = actp.tipo_prestacion1_id  
			LEFT JOIN adm_cat_tipo_prestacion2 actp2 ON
			    actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id
			LEFT JOIN cat_unidad_medida_pres cump ON
			    app.unidad_medida_pres_id = cump.unidad_medida_pres_id 
			LEFT JOIN adm_hospital ah ON 
			    app.hospital_id = ah.hospital_id 
			WHERE
			    ah.hospital_id = #{hospitalId}
			    AND app.estatus = 1
			    AND actp.tipo_prestacion1_id = #{tipoPrestacion1Id}
			    AND app.nombre LIKE CONCAT('%', #{nombre}, '%')
			    AND app.desglosa_grupo <> 1
			    AND app.grupo_prestacion <> 1
			""")
	List<NomProductoPrestacionDTO> listaPrestacionesG(NomProductoPrestacionDTO productoPrestacion);
	
	/**
	 * Inserts one type-3 row from the DTO, taking the registering user from usuarioRegistra. The
	 * Integer result is the affected-row count (1 on success), not the new id, since no generated
	 * key is requested.
	 */
	@Insert("""
			INSERT INTO adm_cat_tipo_prestacion3
				(cve, nombre, descripcion, 
				valor_default, estatus, fecha_registro, 
				usuario_registro, hospital_id)
			VALUES(#{cve},#{nombre},#{descripcion},
					#{valorDefault},#{estatus},#{fechaRegistro},
					#{usuarioRegistra},#{hospitalId})""")
	Integer guardarCatTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3);
	
	/**
	 * Loads one type-3 row by id and returns null when the id is absent. Only columns of the
	 * type-3 row are selected, and the outer joins cannot drop it.
	 */
	@Select("""
			select
				admcattipo.TIPO_PRESTACION3_ID as tipoPrestacion3Id,
				admcattipo.CVE as cve,
				admcattipo.NOMBRE as nombre,
				admcattipo.DESCRIPCION as descripcion,
				admcattipo.VALOR_DEFAULT as valorDefault,
				admcattipo.ESTATUS as estatus,
				admcattipo.FECHA_REGISTRO as fechaRegistro,
				admcattipo.USUARIO_REGISTRO as usuarioRegistra,
				admcattipo.HOSPITAL_ID as hospitalId
			from
				adm_cat_tipo_prestacion3 admcattipo
			left outer join
			         adm_hospital admhospita 
			             on
				admcattipo.HOSPITAL_ID = admhospita.HOSPITAL_ID
			left outer join
			         nom_cat_clues catclues 
			             on
				admhospita.CLUE_ID = catclues.CLUES
			left outer join
			         adm_cat_tipo_hospital admcattipo3_ 
			             on
				admhospita.TIPO_HOSPITAL_ID = admcattipo3_.TIPO_HOSPITAL_ID
			where
				admcattipo.TIPO_PRESTACION3_ID = #{tipoPrestacion3Id}""")
	AdmCatTipoPrestacion3DTO obtenerTipoPrestacion3(Integer tipoPrestacion3Id);
	
	/**
	 * Deletes a type-3 row only and returns 0 when the id is absent. Its type-2 children are
	 * removed separately through eliminarEntidadTipoPrestaciones2Relacion, and
	 * obtenerTipoPrestaciones2Relacion can tell whether any exist.
	 */
	@Delete("""
			DELETE FROM adm_cat_tipo_prestacion3
			WHERE tipo_prestacion3_id= #{tipoPrestacion3Id};
			""")
	Integer eliminarEntidadTipoPrestaciones3(Integer tipoPrestacion3Id);

	/**
	 * Overwrites every column of the type-3 row, so a field left null in the DTO is written as
	 * NULL. Returns the row count, 0 for an unknown id.
	 */
	@Update("""
			UPDATE 
				adm_cat_tipo_prestacion3
			SET 
				cve = #{cve}, 
				nombre = #{nombre}, 
				descripcion = #{descripcion}, 
				valor_default = #{valorDefault}, 
				estatus = #{estatus}, 
				fecha_registro = #{fechaRegistro}, 
				usuario_registro = #{usuarioRegistra}, 
				hospital_id = #{hospitalId}
			WHERE 
				tipo_prestacion3_id = #{tipoPrestacion3Id}""")
	Integer actulizarEntidadTipoPrestaciones3(AdmCatTipoPrestacion3DTO tipoPrestacion3);

	/**
	 * Writes only estatus and leaves the other columns untouched. The same call both activates and
	 * deactivates, depending on the value set in the DTO.
	 */
	@Update("""
			UPDATE
				adm_cat_tipo_prestacion3
			SET
				estatus = #{estatus}
			WHERE
				tipo_prestacion3_id = #{tipoPrestacion3Id}
			""")
	Integer activarDesactivarTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3);
	
	/**
	 * Sets valor_default on one row only. No other row's flag is cleared here, so keeping a single
	 * default is left to the caller.
	 */
	@Update("""
			UPDATE 
				adm_cat_tipo_prestacion3
			SET 
				valor_default = #{valorDefault} 
			WHERE  tipo_prestacion3_id = #{tipoPrestacion3Id}
			""")
	Integer defaultTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3);
	
	// METODOS DE PRESTACION 2

	@Insert("""
			INSERT
				INTO adm_cat_tipo_prestacion2
				(tipo_prestacion3_id, cve, nombre,
				descripcion, valor_default, estatus,
				fecha_registro, usuario_registro,
					hospital_id)
			VALUES(
				#{nomCatTipoPrestacion3}, #{cve}, #{nombre},
				#{descripcion}, #{valorDefault}, #{estatus},
				#{fechaRegistro}, #{usuarioCve}, #{hospitalId});""")
	Integer guardarCatalogoPrestaciones2(NomCatTipoPrestacion2DTO nomCatTipoPrestacion2);
	
	/**
	 * Loads one type-2 row by id, mapping IDIOMA_APP_ID to catIdiomaApp. It does not select
	 * tipo_prestacion3_id, so nomCatTipoPrestacion3 stays unset on the result.
	 */
	@Select("""
				select
					nomcattipo.tipo_prestacion2_id as tipoPrestacion2Id,
					nomcattipo.HOSPITAL_ID as hospitalId,
					nomcattipo.IDIOMA_APP_ID as catIdiomaApp,
					nomcattipo.CVE as cve,
					nomcattipo.DESCRIPCION as descripcion,
					nomcattipo.ESTATUS as estatus,
					nomcattipo.FECHA_REGISTRO as fechaRegistro,
					nomcattipo.NOMBRE as nombre,
					nomcattipo.USUARIO_REGISTRO as usuarioCve,
					nomcattipo.VALOR_DEFAULT as valorDefault 
				from
					adm_cat_tipo_prestacion2 nomcattipo 
				left outer join
					adm_hospital admhospita 
						on nomcattipo.HOSPITAL_ID=admhospita.HOSPITAL_ID 
				left outer join
					nom_cat_clues catclues 
						on admhospita.CLUE_ID=catclues.CLUES 
				left outer join
					adm_cat_tipo_hospital admcattipo 
						on admhospita.TIPO_HOSPITAL_ID=admcattipo.TIPO_HOSPITAL_ID 
				where
					nomcattipo.tipo_prestacion2_id = #{tipoPrestacion2Id}""")
	NomCatTipoPrestacion2DTO obtenerTipoPrestaciones2(Integer tipoPrestacion2Id);
	
	/**
	 * Returns any one type-2 row under the given type-3, or null if there is none. With no ORDER
	 * BY, the row picked is unspecified, so the result only settles whether a child exists.
	 * tipo_prestacion3_id maps to nomCatTipoPrestacion3, the same property the insert reads.
	 */
	@Select("""
			SELECT
				tipo_prestacion2_id	 AS tipoPrestacion2Id,
				tipo_prestacion3_id AS nomCatTipoPrestacion3,
				cve AS cve,
				nombre AS nombre,
				descripcion AS descripcion,
				valor_default AS valorDefault,
				estatus AS estatus,
				fecha_registro AS fechaRegistro,
				usuario_registro AS usuarioCve,
				hospital_id AS hospitalId
			FROM 
				adm_cat_tipo_prestacion2
			WHERE 
				tipo_prestacion3_id = #{tipoPrestacion3Id}
			LIMIT 1
			""")
	NomCatTipoPrestacion2DTO obtenerTipoPrestaciones2Relacion(Integer tipoPrestacion3Id);
	
	/**
	 * Deletes one type-2 row by id. Its type-1 children are handled by
	 * eliminarEntidadTipoPrestaciones1Relacionado.
	 */
	@Delete("""
			DELETE FROM adm_cat_tipo_prestacion2
			WHERE tipo_prestacion2_id = #{tipoPrestacion2Id};
			""")
	Integer eliminarEntidadTipoPrestaciones2(Integer tipoPrestacion2Id);

	/**
	 * Writes estatus only. The SQL is identical to desactivarCatalogoPrestacion2, so the effect
	 * comes solely from the estatus value in the DTO.
	 */
	@Update(""" 
			UPDATE adm_cat_tipo_prestacion2 
			SET 
			estatus = #{estatus} 
			WHERE tipo_prestacion2_id = #{tipoPrestacion2Id} 
			""")
	Integer activarCatalogoPrestacion2(CatPrestacion2DTO catPrestacion2);

	/**
	 * Same statement as activarCatalogoPrestacion2, so the inactive value must already be in the
	 * DTO's estatus.
	 */
	@Update("""
			UPDATE adm_cat_tipo_prestacion2
			SET
			estatus = #{estatus}
			WHERE tipo_prestacion2_id = #{tipoPrestacion2Id}
				""") 
	Integer desactivarCatalogoPrestacion2(CatPrestacion2DTO catPrestacion2);

	/**
	 * Sets valor_default on one type-2 row and leaves the flag of every other row as it is.
	 */
	@Update(""" 
			UPDATE adm_cat_tipo_prestacion2
			SET
			valor_default = #{valorDefault} 
			WHERE tipo_prestacion2_id = #{tipoPrestacion2Id} 
				""") 
	Integer defaultCatalogoPrestacion2(CatPrestacion2DTO catPrestacion2);
	
	/**
	 * Removes every type-2 row under one type-3 and returns 0 when there are none. Their type-1
	 * rows are not touched by this statement.
	 */
	@Delete("""
			DELETE FROM adm_cat_tipo_prestacion2
			WHERE tipo_prestacion3_id = #{tipoPrestacion3Id};
			""")
	Integer eliminarEntidadTipoPrestaciones2Relacion(Integer tipoPrestacion3Id);
	
	/**
	 * Fully overwrites a type-2 row, including its type-3 parent from nomCatTipoPrestacion3.
	 * Moving the row under another type-3 is done by changing that property.
	 */
	@Update("""
			UPDATE
				adm_cat_tipo_prestacion2
			SET
				tipo_prestacion3_id = #{nomCatTipoPrestacion3},
				cve = #{cve},
				nombre = #{nombre},
				descripcion = #{descripcion},
				valor_default = #{valorDefault},
				estatus = #{estatus},
				fecha_registro = #{fechaRegistro},
				usuario_registro = #{usuarioCve},
				hospital_id = #{hospitalId}
			WHERE
				tipo_prestacion2_id = #{tipoPrestacion2Id};""")
	Integer actualizarEntidadTipoPrestaciones2(NomCatTipoPrestacion2DTO nomCatTipoPrestacion2);
	
	// METODOS DE PRESTACION 1
	
	@Insert("""
			INSERT INTO adm_cat_tipo_prestacion1
				(tipo_prestacion2_id, cve, nombre, 
				descripcion, valor_default, estatus, 
				laboratorio, gabinete, fecha_registro, 
				usuario_registro, hospital_id)
			VALUES(#{nomCatTipoPrestacion2},#{cve},#{nombre},
					#{descripcion},#{valorDefault},#{estatus},
					#{laboratorio},#{gabinete},#{fechaRegistro},
					#{usuarioCve},#{hospitalId});""")
	Integer guardarEntidadTipoPrestaciones1(NomCatTipoPrestacion1DTO nomCatTipoPrestacion1);
	
	/**
	 * Deletes one type-1 row. The placeholder is named tipoPrestacion2Id, but with a single simple
	 * parameter MyBatis binds any placeholder name to the argument, so the type-1 id passed in is
	 * the value the WHERE uses.
	 */
	@Delete("""
			DELETE FROM adm_cat_tipo_prestacion1
			WHERE tipo_prestacion1_id = #{tipoPrestacion2Id};""")
	Integer eliminarEntidadTipoPrestaciones1(Integer tipoPrestacion1Id);
	
	@Update("""
			UPDATE
				adm_cat_tipo_prestacion1
			SET
				tipo_prestacion2_id = #{nomCatTipoPrestacion2}
			WHERE
				tipo_prestacion1_id = #{tipoPrestacion1Id}
			""")
	Integer actualizarPrestacion1DePrestacion2(@Param("nomCatTipoPrestacion2") Integer nomCatTipoPrestacion2, @Param("tipoPrestacion1Id") Integer tipoPrestacion1Id);
	
	/**
	 * Deletes every type-1 row under one type-2. Products, links and battery rows that point at
	 * those type-1 rows are not removed by this statement.
	 */
	@Delete("""
			DELETE FROM adm_cat_tipo_prestacion1
			WHERE tipo_prestacion2_id = #{tipo_prestacion2_id};""")
	Integer eliminarEntidadTipoPrestaciones1Relacionado(Integer tipo_prestacion2_id);
	
	/**
	 * Loads one type-1 row by id. Like obtenerTipoPrestaciones2, it does not select the parent id,
	 * laboratorio or gabinete, so those properties stay unset.
	 */
	@Select("""
			    select
			        nomcattipo.tipo_prestacion1_id as tipoPrestacion1Id,
			        nomcattipo.HOSPITAL_ID as hospitalId,
			        nomcattipo.IDIOMA_APP_ID as catIdiomaApp,
			        nomcattipo.CVE as cve,
			        nomcattipo.DESCRIPCION as descripcion,
			        nomcattipo.ESTATUS as estatus,
			        nomcattipo.FECHA_REGISTRO as fechaRegistro,
			        nomcattipo.NOMBRE as nombre,
			        nomcattipo.USUARIO_REGISTRO as usuarioCve,
			        nomcattipo.VALOR_DEFAULT as valorDefault
			    from
			        adm_cat_tipo_prestacion1 nomcattipo 
			    left outer join
			        adm_hospital admhospita 
			            on nomcattipo.HOSPITAL_ID=admhospita.HOSPITAL_ID 
			    left outer join
			        nom_cat_clues catclues 
			            on admhospita.CLUE_ID=catclues.CLUES 
			    left outer join
			        adm_cat_tipo_hospital admcattipo 
			            on admhospita.TIPO_HOSPITAL_ID=admcattipo.TIPO_HOSPITAL_ID 
			    where
			        nomcattipo.tipo_prestacion1_id = #{tipoPrestacion1Id}
				""")
	NomCatTipoPrestacion1DTO obtenerEntidadTipoPrestaciones1(Integer tipoPrestacion1Id);
	
	/**
	 * Returns any one product of a type-1 category, or null, filling only its id, type and
	 * hospital. These three are exactly the properties eliminarPrestacionTipoServespByPrestacion1
	 * reads. LIMIT 1 keeps the result to at most one row.
	 */
	@Select("""
			SELECT DISTINCT
				producto_prestacion_id AS prductoPrestacionId,
				tipo_prestacion1_id AS tipoPrestacion1Id,
				hospital_id AS hospitalId
			FROM
				adm_producto_prestacion
			WHERE 
				tipo_prestacion1_id = #{tipoPrestacion1Id}
			LIMIT 1""")
	NomProductoPrestacionDTO obtenerProductoPrestacionByPrestacion1(Integer tipoPrestacion1Id);
	
	/**
	 * Returns any one type-1 row under a type-2, or null. Only the two ids are filled, which is
	 * enough to test whether the type-2 has children.
	 */
	@Select("""
			SELECT
			   tipo_prestacion1_id AS tipoPrestacion1Id,
			   tipo_prestacion2_id AS nomCatTipoPrestacion2
			FROM
			   adm_cat_tipo_prestacion1
			WHERE
			   tipo_prestacion2_id = #{tipoPrestacion2Id}
			LIMIT 1
			""")
	NomCatTipoPrestacion1DTO obtenerPrestacion1ByPrestacion2(Integer tipoPrestacion2Id);
	
	/**
	 * Removes the battery rows of one type-1 category. eliminarCoreBateriaPruebanByPrestacion1
	 * runs the same statement on the same table.
	 */
	@Delete("""
			DELETE FROM core_bateria_prestacion
			WHERE tipo_prestacion1_id = #{tipoPrestacion1Id}""")
	Integer eliminarCoreBateriaPrestacionByPrestacion1(Integer tipoPrestacion1Id);

	/**
	 * Same DELETE as eliminarCoreBateriaPrestacionByPrestacion1; returns the number of rows
	 * removed.
	 */
	@Delete("""
			DELETE FROM core_bateria_prestacion
			WHERE tipo_prestacion1_id = #{tipoPrestacion1Id}
			""")
	Integer eliminarCoreBateriaPruebanByPrestacion1(Integer tipoPrestacion1Id);

	/**
	 * Deletes specialty links that match product, hospital and type-1 together, all read from the
	 * DTO. A link that differs in any one of the three stays.
	 */
	@Delete("""
			DELETE
			FROM
				prestacion_tipo_servesp
			WHERE
				producto_prestacion_id = #{prductoPrestacionId}
				AND hospital_id = #{hospitalId}
				AND tipo_prestacion1_id = #{tipoPrestacion1Id}""")
	Integer eliminarPrestacionTipoServespByPrestacion1(NomProductoPrestacionDTO productoPrestacion);

	/**
	 * Removes all products of a type-1 category. The joins above link cex_medicamentos_materiales,
	 * and the inserts below link prestacion_tipo_servesp and prestacion_tipo_visita, to products.
	 * If the database enforces those references, their rows must be deleted first.
	 */
	@Delete("""
			DELETE FROM adm_producto_prestacion
			WHERE tipo_prestacion1_id = #{tipoPrestacion1}
			""")
	Integer eliminarAdmProductoPrestacion(Integer tipoPrestacion1);
	
	/**
	 * Clears material rows by their own tipo_prestacion1_id column. The reads above join this
	 * table on PRODUCTO_PRESTACION_ID instead.
	 */
	@Delete("""
			DELETE FROM cex_medicamentos_materiales
			WHERE tipo_prestacion1_id = #{tipoPrestacion1}
			""")
	Integer eliminarCexMedicamentosMateriales(Integer tipoPrestacion1);
	
	/**
	 * Clears the visit-type links of one type-1 category. Each of those rows also carries a
	 * producto_prestacion_id, as the insert below shows.
	 */
	@Delete("""
			DELETE FROM prestacion_tipo_visita
			WHERE tipo_prestacion1_id = #{tipoPrestacion1}""")
	Integer eliminarPrestacionTipoVisita(Integer tipoPrestacion1);

	/**
	 * Fully overwrites a type-1 row, including its parent from nomCatTipoPrestacion2 and the
	 * laboratorio and gabinete flags. The gabinete value decides whether listaPrestaciones1 and
	 * listaPrestaciones2 see the row.
	 */
	@Update("""
			UPDATE adm_cat_tipo_prestacion1
				SET 
					tipo_prestacion2_id=#{nomCatTipoPrestacion2}, 
					cve=#{cve}, 
					nombre=#{nombre}, 
					descripcion=#{descripcion}, 
					valor_default=#{valorDefault}, 
					estatus=#{estatus}, 
					laboratorio=#{laboratorio}, 
					gabinete=#{gabinete}, 
					fecha_registro=#{fechaRegistro}, 
					usuario_registro=#{usuarioCve}, 
					hospital_id=#{hospitalId}
			WHERE 
				tipo_prestacion1_id=#{tipoPrestacion1Id};""")
	Integer actualizarEntidadTipoPrestaciones1(NomCatTipoPrestacion1DTO nomCatTipoPrestacion1);
	
	/**
	 * Inserts a product and returns the row count; the new id is not written back. The lookup ids
	 * are read from catClasePrestacion, catClasificacionFiscal, catUnidadMedidaPres and
	 * nomCatTipoPrestacion1. actualizarEntidadProductoPrestacion reads clasePrestacionId,
	 * clasificacionFiscalId, unidadMedidaPresId and tipoPrestacion1Id instead, so each call needs
	 * its own set of properties filled.
	 */
	@Insert("""

			 insert 
			     into
			         adm_producto_prestacion
			         (CLASE_PRESTACION_ID, CLASIFICACION_FISCAL_ID, UNIDAD_MEDIDA_PRES_ID, 
			         COBRO_OXIGENO, CODIGO_EXTERNO, CVE, DESCRIPCION, DESGLOSA_GRUPO, ESTATUS, 
			         FECHA_FIN, FECHA_INCIO, FECHA_REGISTRO, GRUPO_PRESTACION, HOSPITAL_ID, 
			         TIPO_PRESTACION1_ID, NOMBRE, PRECIO, PRESTACION_FACTURABLE, 
			         USUARIO_REGISTRO, VALOR_DEFAULT) 
			     values
			         (#{catClasePrestacion}, #{catClasificacionFiscal}, #{catUnidadMedidaPres}, 
			         #{cobroOxigeno}, #{codigoExterno}, #{cve}, #{descripcion}, #{desglosaGrupo}, #{estatus},  
			         #{fechaFin}, #{fechaIncio}, #{fechaRegistro}, #{grupoPrestacion}, #{hospitalId}, 
			         #{nomCatTipoPrestacion1}, #{nombre}, #{precio}, #{prestacionFacturable}, #{usuarioRegistro}, #{valorDefault})""")
	Integer guardarEntidadProductoPrestacion(NomProductoPrestacionDTO productoPrestacion);
	
	/**
	 * Deletes one product by id. Links in prestacion_tipo_servesp and prestacion_tipo_visita that
	 * name the product are not removed here.
	 */
	@Delete("""
			DELETE FROM adm_producto_prestacion
			WHERE producto_prestacion_id=#{prductoPrestacionId};
			""")
	Integer eliminarEntidadProductoPrestacion(Integer prductoPrestacionId);
	
	/**
	 * Loads one product by id with its raw lookup ids, or null when the id is absent. These use
	 * the same property names actualizarEntidadProductoPrestacion reads, so the loaded DTO fits
	 * that update.
	 */
	@Select("""
				    select
				        nomprducto.PRODUCTO_PRESTACION_ID as prductoPrestacionId,
				        nomprducto.HOSPITAL_ID as hospitalId,
				        nomprducto.CLASE_PRESTACION_ID as clasePrestacionId,
				        nomprducto.CLASIFICACION_FISCAL_ID as clasificacionFiscalId,
				        nomprducto.UNIDAD_MEDIDA_PRES_ID as unidadMedidaPresId,
				        nomprducto.COBRO_OXIGENO as cobroOxigeno,
				        nomprducto.CODIGO_EXTERNO as codigoExterno,
				        nomprducto.CVE as cve,
				        nomprducto.DESCRIPCION as descripcion,
				        nomprducto.DESGLOSA_GRUPO as desglosaGrupo,
				        nomprducto.ESTATUS as estatus,
				        nomprducto.FECHA_FIN as fechaFin,
				        nomprducto.FECHA_INCIO as fechaIncio,
				        nomprducto.FECHA_REGISTRO as fechaRegistro,
				        nomprducto.GRUPO_PRESTACION as grupoPrestacion,
				        nomprducto.tipo_prestacion1_id  as tipoPrestacion1Id,
				        nomprducto.NOMBRE as nombre,
				        nomprducto.PRECIO as precio,
				        nomprducto.PRESTACION_FACTURABLE as prestacionFacturable,
				        nomprducto.USUARIO_REGISTRO as usuarioRegistro,
				        nomprducto.VALOR_DEFAULT as valorDefault
				    from
				        adm_producto_prestacion nomprducto 
				    left outer join
				        adm_hospital admhospita 
				            on nomprducto.HOSPITAL_ID=admhospita.HOSPITAL_ID 
				    left outer join
				        nom_cat_clues catclues 
				            on admhospita.CLUE_ID=catclues.CLUES 
				    left outer join
				        adm_cat_tipo_hospital admcattipo 
				            on admhospita.TIPO_HOSPITAL_ID=admcattipo.TIPO_HOSPITAL_ID 
				    where
				        nomprducto.PRODUCTO_PRESTACION_ID= #{prductoPrestacionId}""")
	NomProductoPrestacionDTO buscarProductoPrestacion(Integer prductoPrestacionId);
	
	/**
	 * Overwrites every column of a product, so a null in the DTO clears that column.
	 * fecha_registro and usuario_registro are replaced by whatever values are supplied.
	 */
	@Update("""
			UPDATE adm_producto_prestacion
				SET 
				cve=#{cve}, 
				nombre=#{nombre}, 
				descripcion=#{descripcion}, 
				fecha_incio=#{fechaIncio}, 
				fecha_fin=#{fechaFin}, 
				precio=#{precio}, 
				codigo_externo=#{codigoExterno}, 
				clase_prestacion_id=#{clasePrestacionId}, 
				unidad_medida_pres_id=#{unidadMedidaPresId}, 
				clasificacion_fiscal_id=#{clasificacionFiscalId}, 
				valor_default=#{valorDefault}, 
				estatus=#{estatus}, 
				grupo_prestacion=#{grupoPrestacion}, 
				desglosa_grupo=#{desglosaGrupo}, 
				prestacion_facturable=#{prestacionFacturable}, 
				tipo_prestacion1_id=#{tipoPrestacion1Id}, 
				hospital_id=#{hospitalId}, 
				usuario_registro=#{usuarioRegistro}, 
				fecha_registro=#{fechaRegistro}, 
				cobro_oxigeno=#{cobroOxigeno}
			WHERE 
				producto_prestacion_id=#{prductoPrestacionId}""")
	Integer actualizarEntidadProductoPrestacion(NomProductoPrestacionDTO productoPrestacion);
	
	/**
	 * Inserts a visit-type link. The DTO properties idProductoPrestacion, idHospital and
	 * idtipoConsulta fill the product, hospital and consult-type columns.
	 */
	@Insert("""
			INSERT INTO prestacion_tipo_visita
			(producto_prestacion_id, hospital_id, tipo_consulta_id, tipo_prestacion1_id, fecha_registro, usuario_registro)
			VALUES(#{idProductoPrestacion}, #{idHospital}, #{idtipoConsulta}, #{tipoPrestacion1Id}, #{fechaRegistro}, #{usuarioRegistro});

				""")
	Integer guardarEntidadPrestacionTipoVista(PrestacionTipoVisitaDTO prestacionTipoVisita);
	
	/**
	 * Deletes one visit-type link by its id_ptv key and returns 0 when no row has that key.
	 */
	@Delete("""
			DELETE FROM prestacion_tipo_visita
			 WHERE id_ptv = #{idPrestacionTipoVisita};
			""")
	Integer eliminarEntidadPrestacionTipoVista(Integer idPrestacionTipoVisita);
	
	/**
	 * Inserts a specialty link using the same property names that listarPrestacionTipoServesp
	 * fills. prestacionTipoServespId is not written.
	 */
	@Insert("""
			INSERT INTO prestacion_tipo_servesp
					(producto_prestacion_id, hospital_id, 
					serv_especialidad_id, tipo_prestacion1_id, 
					fecha_registro, usuario_registro)
			VALUES(#{prductoPrestacionId}, #{hospitalId}, 
					#{servEspecialidadId}, #{tipoPrestacion1Id}, 
					#{fechaRegistro}, #{usuarioRegistro})""")
	Integer guardarPrestacionTipoServesp(PrestacionTipoServespDTO prestacionTipoServesp);

	/**
	 * Deletes one specialty link by its key. The int parameter rules out a null id.
	 */
	@Delete("""
			DELETE FROM prestacion_tipo_servesp
			WHERE prestacion_tipo_servesp_id=#{prestacionTipoServespId};
			""")
	Integer eliminarPrestacionTipoServesp(int prestacionTipoServespId);
	
	/**
	 * Reads one module by sys_modulo_id into GusModuloDTO, mapping that column to gusModuloId.
	 * Returns null when the id is absent.
	 */
	@Select("""
			SELECT
				sys_modulo_id AS gusModuloId,
				nombre AS nombre,
				cve AS cve
			FROM
				sys_modulos
			WHERE 
				sys_modulo_id = #{gusModuloId}
			""")
	GusModuloDTO obtenerSysModulo(Integer gusModuloId);
	
	
}
