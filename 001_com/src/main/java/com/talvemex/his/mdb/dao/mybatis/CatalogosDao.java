/*
 * Read-only lookups over the catalog tables that supply option lists: addresses, personal data,
 * medications, referrals, payments and clinical records. Every method is a MyBatis @Select. Each
 * column alias names a property of the returned DTO, so the generic OpcionCatalogoComunDTO and
 * CatalogoDTO can carry rows from many unrelated tables. Many queries keep only rows with estatus
 * = 1, and many join nom_cat_idioma_app to keep rows of one language, taken either from the
 * idIdioma of a filter object or from the language flagged valor_default = 1. The address queries
 * chain through their keys: a country id yields states, a cveEnt yields municipalities, and cveEnt
 * plus cveMun yield localities and postal codes.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.CoreCatFamiliaresGusDTO;
import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.ServicioEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CatProcedenciaDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAsenDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoSangreDTO;
import com.talvemex.his.mdb.dto.adm.CatVialidadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatCodigoPostalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEscolaridadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEstadoCivilDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.NomCatNacionalidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatOcupacionDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPaisesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatReligionDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSexoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSinoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatTipoLenguaIndigenaDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CatalogosDao {

	// catalogo localidad
	@Select(""
			+ "SELECT "
			+ "   cat_localidad_id as catLocalidadId, "
			+ "  cve_ent AS cveEnt, "
			+ "  cve_mun as cveMun, "
			+ "  cve_loc as cveLoc, "
			+ "  descripcion as descripcion, "
			+ "  valor_default as indicaDefault, "
			+ "  estatus as status, "
			+ "  usuario_registro as usuarioCve, "
			+ "  fecha_registro as fechaRegistro"
			+ " FROM "
			+ "   nom_cat_localidad "
			+ "  WHERE "
			+ "   estatus = 1  "
			+ "  and cve_ent = #{cveEnt} "
			+ "  and  cve_mun =  #{cveMun} "
			+ "ORDER BY "
			+ "   valor_default,  "
			+ "   descripcion")
	public List<NomCatMunicipioDTO> listaLocalidadesByCveEntMun(NomCatMunicipioDTO municipio);
	
	// catalogo nacionalidad
	@Select(""
			+ "select "
			+ "	   nom_cat_nacionalidades_id  as nomCatNacionalidadesId, "		
			+ "	   codigo_pais  AS codigoPais, "
			+ "	   pais  as pais , "
			+ "	   cve_nacionalidad  as cveNacionalidad, "
			+ "	   valor_default  as indicaDefault, "
			+ "	   estatus as estatus, "
			+ "	   usuario_registro  as usuarioCve, "
			+ "	   fecha_registro as fechaRegistro "
			+ "   	from "
			+ "	   nom_cat_nacionalidades "
			+ "	 WHERE "
			+ "	   estatus = 1 "
			+ "   order by "
			+ "	   valor_default DESC , "		
			+ "   	   pais ASC")
	public List<NomCatNacionalidadesDTO> listaNacionalidades();
	
	// obtener nacionalidad por nombre
	@Select(""
			+ "SELECT  "
			+ " nom_cat_nacionalidades_id  as nomCatNacionalidadesId "
			+ "FROM "
			+ " nom_cat_nacionalidades "
			+ "WHERE "
			+ " pais = 'MEXICANA'")
	public Integer listaNacionalidadesByNombre();
	
	
	// catalogo Catvialidad
		@Select(""
				+ "select "
				+ "	 vialidad_id  as vialidadId, "		
				+ "	  cve  AS clave, "
				+ "	  nombre  as nombre, "
				+ "	  descripcion  as descripcion, "
				+ "	  valor_default  as indicaDefault, "
				+ "	  estatus  as estatus, "
				+ "	  usuario_registro  as noUsuario, "
				+ "	  fecha_registro as fechaRegistro"
				+ " from "
				+ "	   cat_vialidad"
				+ "	 WHERE "
				+ "	   estatus = 1"
				+ " order by "
				+ "	   valor_default DESC ,  "
				+ "	   descripcion ASC")
		public List<CatVialidadDTO> listaVialidad();
	
	
	// catalogo sexo resumen
	@Select(""
			+ "SELECT  "
			+ "      sexo_id  AS sexoId,  "
			+ "      descripcion  AS descripcion,  "
			+ "      sex_nombre  AS sexo,  "
			+ "      fecha_registro  AS fechaRegistro, "
			+ "      valor_default  AS indicaDefault,  "
			+ "      estatus  AS estatus,  "
			+ "      no_usuario  AS noUsuario "
			+ "   From  "
			+ "      nom_cat_sexo   "
			+ "   WHERE  "
			+ "      estatus = 1   "
			+ "  ORDER BY  "
			+ "      valor_default DESC,  "
			+ "     descripcion ASC ")
	public List<NomCatSexoDTO> listaSexoResumen();
	
	// catalogo tipo sangre
	@Select(""
			+ "SELECT  "
			+ "  "
			+ " tipo_sangre_id  AS tipoSangreId, "
			+ " cve  AS cve, "
			+ " nombre  AS nombre, "
			+ " descripcion  AS descripcion, "
			+ " valor_default  AS valorDefault, "
			+ " estatus  AS estatus, "
			+ " fecha_registro  AS fechaRegistro, "
			+ "usuario_registro AS usuarioRegistra, "
			+ "idioma_app_id AS idiomaAppId "
			+ "  "
			+ "From  "
			+ " cat_tipo_sangre  "
			+ "  WHERE  "
			+ " estatus = 1  "
			+ "ORDER BY  "
			+ " valor_default DESC, "
			+ "descripcion ASC ")
	public List<CatTipoSangreDTO> listaTipoSangre();
	
	// catalogo nomCat estado civil
		@Select(""
				+ "SELECT  "
				+ " estado_civil_id  AS estadoCivilId, "
				+ " cve  AS cve, "
				+ " nombre  AS nombre,"
				+ " guia_id  AS guiaId, "
				+ " idioma_app_id  AS idiomaAppId "
				+ "FROM  "
				+ " nom_cat_estado_civil "
				+ "WHERE  "
				+ " guia_id = 2 "
				+ "AND idioma_app_id = #{idiomaAppId} "
				+ "ORDER BY  "
				+ "    nombre ASC")
	public List<NomCatEstadoCivilDTO> listaEstadoCivil(NomCatEstadoCivilDTO estadoCivil);


	
	// catalogo NomCatEscolaridad
		@Select(""
				+ "SELECT  "
				+ " escolaridad_id  AS escolaridadId, "
				+ " cve  AS cve, "
				+ " nombre  AS nombre, "
				+ " descripcion  AS descripcion, "
				+ " valor_default  AS valorDefault, "
				+ "estatus AS estatus, "
				+ "fecha_registro AS fechaRegistro, "
				+ "usuario_registro AS usuarioRegistra, "
				+ "idioma_app_id AS idiomaAppId  "
	
				+ "FROM  "
				+ " nom_cat_escolaridad  "
				+ ""
				+ "WHERE  "
				+ "  estatus = 1  "
				+ "ORDER BY  "
				+ "valor_default DESC, "
				+ "nombre ASC")
	public List<NomCatEscolaridadDTO> listaNivelEscolaridad();
	
	
	// catalogo CatProcedencia
	@Select(""
			+ "SELECT  "
			+ " procedencia_id  AS procedenciaId, "
			+ " cve  AS cve, "
			+ " nombre  AS nombre, "
			+ " descripcion  AS descripcion, "
			+ " valor_default  AS valorDefault, "
			+ "estatus AS estatus, "
			+ "fecha_registro AS fechaRegistro, "
			+ "usuario_registro AS usuarioRegistra, "
			+ "idioma_app_id AS idiomaAppId  "

			+ "FROM  "
			+ " cat_procedencia "
			+ "WHERE  "
			+ "  estatus = 1  "
			+ "ORDER BY  "
			+ "nombre ASC")
	public List<CatProcedenciaDTO> listaProcedencia();
	
	// obten catalogo de tipo de expediente

	@Select(
			""
			+ "SELECT "
			+ "	tipo_expediente_id as id, "
			+ "	nombre as name , "
			+ "	VALOR_DEFAULT as indicaDefault "
			+ " FROM "
			+ "	cat_tipo_expediente "
			+ " WHERE"
			+ "	estatus = 1"
	)
	public List<CatalogoDTO> listaTipoExpediente();
	
	
	/**
	 * Reads the adm_cat_tipo_prestacion3 row whose tipo_prestacion3_id equals the single Integer
	 * argument, which MyBatis binds to #{tipoPrestacionId3}. No estatus condition is applied, so
	 * an inactive row is still returned. Because the return type is one DTO, no match gives null,
	 * and more than one matching row makes MyBatis throw TooManyResultsException. Columns without
	 * an alias, such as cve, nombre and estatus, map under their own names.
	 */
	@Select(
			" SELECT "
			+ "tipo_prestacion3_id as tipoPrestacion3Id,"
			+ " cve,"
			+ " nombre, "
			+ "descripcion,"
			+ "valor_default as valorDefault, "
			+ "estatus, "
			+ "fecha_registro as fechaRegistro, "
			+ "usuario_registro as usuarioRegistra, "
			+ "hospital_id as hospitalId "
			+ "FROM adm_cat_tipo_prestacion3 WHERE tipo_prestacion3_id = #{tipoPrestacionId3} ")
	public AdmCatTipoPrestacion3DTO obtenerPrestacion3Id(Integer tipoPrestacionId3);
	
	// obten catalogo de metodo de pago
	@Select(
			""
			+ "SELECT  "
			+ " metodo_pago_id  AS idOpcion, "
			+ " cve  AS cveOpcion, "
			+ " nombre  AS nombreOpcion, "
			+ " descripcion  AS descripcionOpcion, "
			+ " valor_default  AS valorDefault, "
			+ "estatus AS statusOpcion, "
			+ "fecha_registro AS fechaRegistro, "
			+ "usuario_registro AS usuarioRegistra  "
			
			
			+ "FROM  "
			+ " nom_cat_metodo_pago  "
			+ ""
			+ "WHERE  "
			+ "metodo_pago_id > 0 "
			+ "ORDER BY  "
			+ "valor_default DESC ")
	public List<OpcionCatalogoComunDTO> obtenCatMetodoPago();
	
	// tipo aseguradora
		@Select(
		"SELECT "
		+ " cta.tipo_aseguradora_id AS idOpcion, "
		+ " cta.cve AS cveOpcion, cta.nombre AS nombreOpcion, "
		+ " cta.descripcion AS descripcionOpcion, "
		+ " cta.valor_default AS valorDefault, "
		+ " cta.estatus AS statusOpcion, "
		+ " cta.fecha_registro AS fechaRegistro, "
		+ " cta.usuario_registro AS usuarioRegistra "
		+ "FROM "
		+ " cat_tipo_aseguradora AS cta "
		+ "INNER JOIN nom_cat_idioma_app AS idioma ON "
		+ " cta.idioma_app_id  = idioma.idioma_app_id "
		+ "WHERE "
		+ " idioma.valor_default = 1 "
		+ "AND tipo_aseguradora_id <> 0;")
	public List<OpcionCatalogoComunDTO> listaTipoAseguradora();
	
	
	/**
	 * Lists episode types in the language flagged as default: the inner join keeps only rows whose
	 * idioma_app_id belongs to a language with valor_default = 1. If several languages carry that
	 * flag, rows of each of them come back. There is no estatus condition and no ORDER BY, so
	 * inactive rows are included and the order is whatever the database produces.
	 */
	@Select(
			"SELECT "
			+ " ncte.tipo_episodio_id  AS idOpcion, "
			+ " ncte.cve  AS cveOpcion, "
			+ " ncte.nombre  AS nombreOpcion, "
			+ " ncte.descripcion  AS descripcionOpcion, "
			+ " ncte.valor_default  AS valorDefault, "
			+ "ncte.estatus AS statusOpcion, "
			+ "ncte.fecha_registro AS fechaRegistro, "
			+ "ncte.usuario_registro AS usuarioRegistra  "
			
			+ "FROM  "
			+ " nom_cat_tipo_episodio ncte  "
			+ "INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " ncte.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ "idioma.valor_default = 1"
	)
	public List<OpcionCatalogoComunDTO> listaCatEpisodios();
	
	// contraindicaciones
	@Select(
			"SELECT "
			+ " acp.principio_activo_id  AS idOpcion, "
			+ " acp.nombre  AS nombreOpcion "
			+ "FROM  "
			+ " cex_principios_activos acp "
			+ "INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " acp.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ " acp.estatus = 1 "
			+ " and idioma.idioma_app_id = #{idIdioma} "
			)
	public List<OpcionCatalogoComunDTO> obtenerContraIndActivas(OpcionCatalogoComunDTO filtro);
	
	// catalogo forma farmeceutica
	
	@Select(
			"SELECT "
			+ " cff.forma_farmaceutica_id  AS idOpcion, "
			+ " cff.nombre  AS nombreOpcion "
			+ "FROM  "
			+ " cat_forma_farmaceutica cff "
			+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " cff.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ " cff.estatus = 1 "
			+ " and idioma.idioma_app_id = #{idIdioma}")
	public List<OpcionCatalogoComunDTO> obtenerCatFormaFarmaceutica(OpcionCatalogoComunDTO filtro);
	
	// catalogo grupo terapeutico
	
	@Select(
			"SELECT "
			+ " cgt.grupo_terapeutico_id  AS idOpcion, "
			+ " cgt.nombre  AS nombreOpcion "
			+ "FROM  "
			+ " cat_grupo_terapeutico cgt  "
			+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " cgt.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ " cgt.estatus = 1 "
			+ " and idioma.idioma_app_id = #{idIdioma}")
	public List<OpcionCatalogoComunDTO> obtenerCatGrupoTerapeutico(OpcionCatalogoComunDTO filtro);
	
	// catalogo unidad de medida dosis
	
	@Select(
			"SELECT "
			+ " cumd.unidad_medida_dosis_id  AS idOpcion, "
			+ " cumd.nombre  AS nombreOpcion "
			+ "FROM  "
			+ " cat_unidad_medida_dosis cumd  "
			+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " cumd.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ " cumd.estatus = 1 "
			+ " and idioma.idioma_app_id = #{idIdioma}")
	public List<OpcionCatalogoComunDTO> obtenerCatUnidadMedidaDosis(OpcionCatalogoComunDTO filtro);
	
	// catalogo donde se atiende

	
	@Select(
			"SELECT "
			+ " cdsa.donde_se_atiende_id  AS idOpcion, "
			+ " cdsa.nombre  AS nombreOpcion "
			+ "FROM  "
			+ " cat_donde_se_atiende cdsa  "
			+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " cdsa.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ " cdsa.estatus = 1 "
			+ " and idioma.idioma_app_id = #{idIdioma} "
			+ " "
			+ "")
	public List<OpcionCatalogoComunDTO> obtenerCatDondeSeAtiende(OpcionCatalogoComunDTO filtro);
	
	// catalogo destino de prestamo de expediente
	@Select(
			"SELECT "
			+ " cdpe.destino_prestamo_exp_id  AS idOpcion, "
			+ " cdpe.nombre  AS nombreOpcion "
			+ "FROM  "
			+ " cat_destino_prestamo_exp cdpe  "
			+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
			+ " cdpe.idioma_app_id  = idioma.idioma_app_id "
			+ "WHERE  "
			+ " cdpe.estatus = 1 "
			+ " and idioma.idioma_app_id = #{idIdioma}")
	public List<OpcionCatalogoComunDTO> obtenerCatDestinoPrestamoExp(OpcionCatalogoComunDTO filtro);
	
	// catalogo estatus peticion
		@Select(
				"SELECT "
				+ " ncep.estatus_peticion_id  AS idOpcion, "
				+ " ncep.nombre  AS nombreOpcion "
				+ "FROM  "
				+ " nom_cat_estatus_peticion ncep  "
				+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
				+ " ncep.idioma_app_id  = idioma.idioma_app_id "
				+ "WHERE  "
				+ " ncep.estatus = 1 "
				+ " and idioma.idioma_app_id = #{idIdioma} "
				+ " "
				+ "")
		public List<OpcionCatalogoComunDTO> obtenerCatEstatusPeticion(OpcionCatalogoComunDTO filtro);
	
	// catalogo tipo de unidad de referencia
		@Select(
				"SELECT "
				+ " ctur.tipo_unidad_referencia_id  AS idOpcion, "
				+ " ctur.nombre  AS nombreOpcion "
				+ "FROM  "
				+ " cat_tipo_unidad_referencia ctur  "
				+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
				+ " ctur.idioma_app_id  = idioma.idioma_app_id "
				+ "WHERE  "
				+ " ctur.estatus = 1 "
				+ " and idioma.idioma_app_id = #{idIdioma} "
				+ " "
				+ "")
		public List<OpcionCatalogoComunDTO> obtenerCatTipoUnidadReferencia(OpcionCatalogoComunDTO filtro);
		
		// catalogo tipo traslado referencia
		@Select(
				"SELECT "
				+ " ncttr.tipo_traslado_referencia_id  AS idOpcion, "
				+ " ncttr.nombre  AS nombreOpcion "
				+ "FROM  "
				+ " nom_cat_tipo_traslado_referencia ncttr  "
				+ "  "
				+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
				+ " ncttr.idioma_app_id  = idioma.idioma_app_id "
				+ "WHERE  "
				+ " ncttr.estatus = 1 "
				+ " and idioma.idioma_app_id = #{idIdioma} "
				+ " "
				+ "")
		public List<OpcionCatalogoComunDTO> obtenerCatTipoTrasladoReferencia(OpcionCatalogoComunDTO filtro);

		
		/**
		 * Returns active rows of nom_cat_motivo_anulacion_nse in the language given by
		 * filtro.idIdioma. The inner join also drops any row whose idioma_app_id has no entry in
		 * nom_cat_idioma_app. A null idIdioma binds as SQL NULL, so the equality is never true and
		 * the list comes back empty. Only idOpcion and nombreOpcion are selected, and no other DTO
		 * property is filled by this query.
		 */
		@Select(
				"SELECT "
				+ " ncman.motivo_anulacion_nse_id  AS idOpcion, "
				+ " ncman.nombre  AS nombreOpcion "
				+ "FROM  "
				+ " nom_cat_motivo_anulacion_nse ncman "
				+ "  "
				+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
				+ " ncman.idioma_app_id  = idioma.idioma_app_id "
				+ "WHERE  "
				+ " ncman.estatus = 1 "
				+ " and idioma.idioma_app_id = #{idIdioma} "
				+ " "
				+ "")
		public List<OpcionCatalogoComunDTO> obtenerCatMotivoAnulacionNse(OpcionCatalogoComunDTO filtro);
		
		
		
		/**
		 * Returns active discount reasons with clave, description, default flag and status as well
		 * as id and name. The language comes from the literal idioma_app_id = 1 written in the
		 * SQL. idioma.idioma_app_id is also selected as idIdioma, so every returned row carries
		 * the value 1 there.
		 */
		@Select(
				"SELECT "
				+ " cmd.motivo_descuento_id  AS idOpcion, "
				+ " cmd.nombre  AS nombreOpcion ,"
				+ " cmd.cve AS cveOpcion, "
				+ " cmd.descripcion AS descripcionOpcion, "
				+ " cmd.valor_default AS valorDefault, "
				+ " cmd.estatus AS statusOpcion, "
				+ " idioma.idioma_app_id AS idIdioma "
				
				+ "FROM  "
				+ " cat_motivo_descuento  cmd "
				+ "  "
				+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
				+ " cmd.idioma_app_id  = idioma.idioma_app_id "
				+ "WHERE  "
				+ " cmd.estatus = 1 "
				+ " and idioma.idioma_app_id = 1"
				+ " "
				+ "")
		public List<OpcionCatalogoComunDTO> obtenerCatMotivoDescuento(OpcionCatalogoComunDTO filtro);
		
		/**
		 * Lists modules from sys_modulos as id/name options and leaves out every module whose
		 * sys_modulo_id is 1 or lower. There is no estatus filter and no ORDER BY, so all
		 * qualifying modules are returned in database order.
		 */
		@Select(
				"SELECT "
				+ " sm.sys_modulo_id  AS idOpcion, "
				+ " sm.nombre  AS nombreOpcion "
				
				+ "FROM  "
				+ " sys_modulos sm "
				+ " WHERE "
				+ "  sm.sys_modulo_id > 1 "
				+ " "
				+ "")
		public List<OpcionCatalogoComunDTO> obtenerGusModulos();
		
		
		
		
		// catalogo prioridad pre ingreso
			@Select(""
					+ "SELECT "
					+ " cpip.pre_ingreso_prioridad_id  AS idOpcion, "
					+ " cpip.nombre  AS nombreOpcion "
					+ "FROM  "
					+ " cat_pre_ingreso_prioridad cpip "

					+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
					+ "cpip.idioma_app_id  = idioma.idioma_app_id "
					+ "WHERE  "
					+ "  cpip.estatus = 1 "
					+ "  and idioma.idioma_app_id = #{idIdioma}"
					+ " "
					+ "  ")
			public List<OpcionCatalogoComunDTO> listarCatPreIngresoPrioridad(OpcionCatalogoComunDTO filtro);
				
			// cat tipo ingreso
				@Select(""
						+ "SELECT "
						+ " ctih.tipo_ingreso_hosp_id  AS idOpcion, "
						+ " ctih.nombre  AS nombreOpcion "
						+ "FROM  "
						+ " cat_tipo_ingreso_hosp ctih "

						+ " INNER JOIN nom_cat_idioma_app AS idioma ON "
						+ "ctih.idioma_app_id  = idioma.idioma_app_id "
						+ "WHERE  "
						+ "  ctih.estatus = 1 "
						+ " and idioma.idioma_app_id = #{idIdioma} "
						+ " "
						+ "  ")
				public List<OpcionCatalogoComunDTO> listarCatTipoIngresoHosp(OpcionCatalogoComunDTO filtro);	
		
				/**
				 * Returns the NOMBRE of the core_catalogo row whose CATALOGO_ID equals
				 * opcion.idOpcion. With a String return type MyBatis takes the single selected
				 * column, so the alias name plays no part in the result. No match returns null. A
				 * CATALOGO_ID shared by several rows makes MyBatis throw TooManyResultsException.
				 */
				@Select(
						"SELECT "
						+ " NOMBRE AS name "
						+ "FROM "
						+ " core_catalogo " 
						+ "WHERE  "
						+ " CATALOGO_ID = #{idOpcion}"
						+ " "
						+ "")
						public String obtenerNombreCatalogoGenerico(OpcionCatalogoComunDTO opcion);
						
				
				/**
				 * Runs the given text as the whole statement: ${...} pastes the string into the
				 * SQL as written instead of binding it as a JDBC parameter. The supplied query
				 * must alias its columns to OpcionCatalogoComunDTO property names, such as
				 * idOpcion and nombreOpcion, for those properties to be filled.
				 */
				@Select(
						"${sql}")
						public List<OpcionCatalogoComunDTO> listarOpcionesCatalogoGenerico(String sql);
				
				// motivo anulacion cirugia 
				@Select(
						""
						+ "SELECT "
						+ "mot.MOTIVO_ANULACION_CIRUGIA_ID as id, "
						+ " mot.descripcion as name, "
						+ " mot.VALOR_DEFAULT as indicaDefault "
						+ " FROM "
						+ "cat_motivo_anulacion_cirugia mot "
						+ "WHERE "
						+ "mot.estatus = 1"
				)
				public List<CatalogoDTO> obtenerMotivoAnulacionCirugia();
				
				/**
				 * Returns active countries as CatalogoDTO options. PAIS_ID is placed in
				 * idCatPostal rather than id, so the key must be read from that property. name
				 * holds DESCRIPCION and indicaDefault holds the default flag. There is no ORDER
				 * BY, so the order is not fixed.
				 */
				@Select(
						""
						+ "SELECT "
						+ "PAIS_ID as idCatPostal, "
						+ "DESCRIPCION as name, "
						+ "VALOR_DEFAULT as indicaDefault "
						+ "FROM "
						+ "nom_cat_paises "
						+ "WHERE "
						+ "ESTATUS = 1")
				public List<CatalogoDTO> obtenerCatalogoPais();
				
				/**
				 * Returns the states of every country flagged valor_default = 1, in the same
				 * CatalogoDTO shape as obtenerCatalogoPais, with the key in idCatPostal. The comma
				 * join is paired by pa.pais_id = est.pais_id in the WHERE clause. If no country
				 * carries the flag the result is empty, and if several do, the states of each are
				 * returned. Inactive states are excluded, but the country's own estatus is not
				 * checked.
				 */
				@Select(
						"select "
						+ "est.cat_entidades_id as idCatPostal, "
						+ "est.descripcion as name, "
						+ "est.valor_default as indicaDefault "
						+ "from "
						+ "nom_cat_entidades est, "
						+ "nom_cat_paises pa "
						+ "where "
						+ "est.estatus = 1 "
						+ "and pa.pais_id = est.pais_id "
						+ "and pa.valor_default = 1")
				public List<CatalogoDTO> obtenerCatalogoEstadoPais();

				@Select(
						""
						+ " select "
						+ " ncp.pais_id  as paisId, "
						+ " ncp.cve as cve, "
						+ " ncp.descripcion as descripcion, "
						+ " ncp.cod_oficial  as codOficial, "
						+ " ncp.valor_default as indicaDefault, "
						+ " ncp.estatus as status, "
						+ " ncp.usuario_registro as usuarioCve, "
						+ " ncp.fecha_registro as fechaRegistro "
						+ " from nom_cat_paises ncp "
						+ " "
						+ " where ncp.estatus = 1 "
						+ " "
						+ " order by  "
						+ " ncp.valor_default,  "
						+ " ncp.descripcion   asc")
				public List<NomCatPaisesDTO> listaPaises();	
				
				@Select(
						"select   "
						+ "est.CAT_ENTIDADES_ID as catEntidadesId,   "
						+ "est.cve as cve,  "
						+ "est.descripcion as descripcion,  "
						+ "est.nombre as nombre,   "
						+ "est.VALOR_DEFAULT as indicaDefault,  "
						+ "est.estatus as status,  "
						+ "est.usuario_registro as usuarioCve,  "
						+ "est.fecha_registro as fechaRegistro  "
						+ "from   "
						+ "nom_cat_entidades est  "
						+ "inner join nom_cat_paises pa  "
						+ "where   "
						+ "est.estatus = 1   "
						+ "and pa.pais_id = est.pais_id   "
						+ "and pa.pais_id = #{paisId}"
						+ " order by   "
						+ "est.valor_default,   "
						+ "est.descripcion")
				public List<NomCatEntidadesDTO> listaEntidadesByPaisID( @Param("paisId") Integer paisId);
				
								
				/**
				 * Returns the active municipalities whose CVE_ENT equals the cveEnt parameter.
				 * Rows sort by descripcion and then by the alias cveMun, so municipalities with
				 * the same name are ordered by their key. A returned NomCatMunicipioDTO already
				 * carries the cveEnt and cveMun properties that listaLocalidadesByCveEntMun and
				 * listaCodPostalByCveEntMun read. It can therefore be passed to either of them as
				 * is.
				 */
				@Select(
						"select  "
						+ "this_.CAT_MUNICIPIO_ID as catMunicipioId,  "
						+ "this_.CVE_ENT as cveEnt,  "
						+ "this_.CVE_MUN as cveMun,  "
						+ "this_.DESCRIPCION as descripcion,  "
						+ "this_.VALOR_DEFAULT as indicaDefault,  "
						+ "this_.ESTATUS as status,  "
						+ "this_.USUARIO_REGISTRO as usuarioCve,  "
						+ "this_.FECHA_REGISTRO as fechaRegistro "
						+ "from  "
						+ "nom_cat_municipio this_ "
						+ "where  "
						+ "this_.ESTATUS = 1  "
						+ "and this_.CVE_ENT = #{cveEnt}  "
						+ "order by  "
						+ "descripcion,  "
						+ "cveMun  asc")
				public List<NomCatMunicipioDTO> listaMunicipiosByCveEntidad( @Param("cveEnt") Integer cveEnt);
				
				// catalogo codigo postal
				@Select(
						"select    "
						+ "cat_codigo_postal_id as catCodigoPostalId,    "
						+ "nombre as nombre,    "
						+ "descripcion as descripcion ,    "
						+ "c_estado as CEstado,    "
						+ "c_municipio as CMunicipio,    "
						+ "cve as cve,    "
						+ "valor_default as indicaDefault,    "
						+ "estatus as status,    "
						+ "usuario_registro as usuarioCve,    "
						+ "fecha_registro as fechaRegistro "
						+ "FROM     "
						+ "nom_cat_codigo_postal nccp  "
						+ "WHERE    "
						+ "estatus = 1 AND     "
						+ "c_estado = #{cveEnt}  "
						+ "AND     "
						+ "c_municipio  = #{cveMun}  "
						+ "ORDER BY    "
						+ "valor_default desc,    "
						+ "descripcion asc")
				public List<NomCatCodigoPostalDTO> listaCodPostalByCveEntMun(NomCatMunicipioDTO municipio);
				
				
				/**
				 * Returns active rows of cat_tipo_asen, with rows flagged VALOR_DEFAULT first
				 * (DESC) and then by NOMBRE. CVE is exposed as clave and USUARIO_REGISTRO as
				 * noUsuario. Those are the CatTipoAsenDTO property names a caller must read, not
				 * cve or usuarioCve.
				 */
				@Select(""
						+ "SELECT "
						+ "	asen.TIPO_ASEN_ID AS tipoAsenId,"
						+ "	asen.CVE AS clave, "
						+ "	asen.NOMBRE AS nombre, "
						+ "	asen.DESCRIPCION AS descripcion, "
						+ "	asen.VALOR_DEFAULT AS indicaDefault, "
						+ "	asen.ESTATUS AS status, "
						+ "	asen.USUARIO_REGISTRO AS noUsuario, "
						+ "	asen.FECHA_REGISTRO AS fechaRegistro "
						+ "FROM cat_tipo_asen asen "
						+ "WHERE asen.ESTATUS = 1 "
						+ "ORDER BY asen.VALOR_DEFAULT DESC, asen.NOMBRE ASC")
				public List<CatTipoAsenDTO> listaTipoAsentamiento();
				
				// catalogo sexo
							
						@Select(""
								+ "SELECT   "
								+ "sexo_id as sexoId,  "
								+ "descripcion as descripcion,  "
								+ "sex_nombre AS sexo,   "
								+ "sex_nombre AS nombre,  "
								+ "fecha_registro as fechaRegistro,  "
								+ "valor_default as indicaDefault,  "
								+ "estatus as estatus,  "
								+ "no_usuario as noUsuario "
								+ "FROM   "
								+ "nom_cat_sexo ncs "
								+ "WHERE   "
								+ "estatus = 1 "
								+ "ORDER BY   "
								+ "valor_default desc,  "
								+ "descripcion asc")
						public List<NomCatSexoDTO> listaSexo();
						
						
						//LISTA GENEROS
						@Select(
								" SELECT	\n" +
									"GENERO_ID as generoId,\n" +
									"DESCRIPCION,\n" +
									"GEN_NOMBRE as nombre\n" +
									" FROM nom_cat_genero "
								)
						public List<Map> listaGenero();
						
							
						/**
						 * Returns active allergies as untyped maps, one entry per selected column
						 * under its alias, such as alergiasId and nombre. obtenerAlergiasActivas
						 * reads the same cat_alergia table into OpcionCatalogoComunDTO and also
						 * returns cve and valor_default, which this query does not select.
						 */
						@Select(
								"select  "
								+ "alergias.ALERGIA_ID AS alergiasId,  "
								+ "alergias.NOMBRE AS nombre,  "
								+ "alergias.DESCRIPCION AS descripcion,  "
								+ "alergias.FECHA_REGISTRO AS fechaRegistro,  "
								+ "alergias.USUARIO_REGISTRO AS usuarioRegistro  "
								+ "from cat_alergia alergias  "
								+ "where alergias.ESTATUS = 1")
								public List<Map> listaAlergiaMeds();
						
						// religion
						
						@Select(""
								+ "SELECT   "
								+ "religion_id  as religionid,  "
								+ "descripcion as descripcion,  "
								+ "fecha_registro as fecharegistro,  "
								+ "valor_default as indicadefault,  "
								+ "estatus as estatus,  "
								+ "no_usuario as nousuario "
								+ "FROM   "
								+ "nom_cat_religion ncr  "
								+ "WHERE   "
								+ "estatus = 1 "
								+ "ORDER BY   "
								+ "valor_default desc,  "
								+ "descripcion asc")
						public List<NomCatReligionDTO> listaReligion();
						
						//afroamericano
						
						@Select(
									" SELECT \n"
									+ " id, \n" +
									" cve, \n" +
									" estatus, \n" +
									" fecha_registro\n" +
									" FROM adm_cat_afroamericano "
								)
						public List<Map> listaAfroamericano();	
						
						
						//ocupacion
						@Select(
								""
								+ "SELECT   "
								+ "ocupacion_id  as ocupacionId,  "
								+ "cve  as cve,  "
								+ "nombre as nombre,  "
								+ "descripcion  as descripcion,  "
								+ "valor_default as valorDefualt,  "
								+ "estatus as estatus,  "
								+ "fecha_registro as fecharegistro,  "
								+ "usuario_registro  as usuarioRegistra,  "
								+ "idioma_app_id as idiomaAppId "
								+ "FROM   "
								+ "nom_cat_ocupacion nco  "
								+ "WHERE   "
								+ "estatus = 1  "
								+ "ORDER BY   "
								+ "valor_default desc,  "
								+ "nombre asc")
						public List<NomCatOcupacionDTO> listaOcupacion();
						
						
						// tipo lengua indigena 
						
						@Select(""
								+ "SELECT   "
								+ "tipo_lengua_indigena_id  as tipoLenguaIndigenaId,  "
								+ "cve  as cve,  "
								+ "nombre as nombre,  "
								+ "guia_id  as guiaId,  "
								+ "idioma_app_id  as idiomaAppId "
								+ "FROM   "
								+ "nom_cat_tipo_lengua_indigena nctli  "
								+ "WHERE   "
								+ "guia_id  = 2 "
								+ "AND idioma_app_id = #{idiomaAppId} "
								+ "ORDER BY   "
								+ "nombre asc")
						public List<NomCatTipoLenguaIndigenaDTO> listaTipoLenguaIndigena(NomCatTipoLenguaIndigenaDTO tipoLenguaIndigena);
						
						//sino
						
						@Select(""
								+ "SELECT   "
								+ "sino_id  as sinoId,  "
								+ "cve  as cve,  "
								+ "nombre as nombre,  "
								+ "guia_id  as guiaId,  "
								+ "idioma_app_id  as idiomaAppId "
								+ "FROM   "
								+ "nom_cat_sino ncs  "
								+ "WHERE   "
								+ "guia_id  = 2 "
								+ "AND idioma_app_id = #{idiomaAppId} "
								+ "ORDER BY   "
								+ "nombre asc")
						public List<NomCatSinoDTO> listaSiNo (NomCatSinoDTO sino);
						
						/**
						 * Returns every row of adm_cat_tipo_prestacion3 in the generic option
						 * shape. There is no estatus filter, so inactive entries come back too and
						 * can be told apart only by statusOpcion. There is no ORDER BY.
						 * obtenerPrestacion3Id reads a single row of the same table by id into its
						 * own DTO.
						 */
						@Select("" 
								+ "SELECT   "
								+ " tipo_prestacion3_id  as idOpcion,  "
								+ " cve  as cveOpcion,  "
										+ " nombre as nombreOpcion,  "
										+ " descripcion  as descripcionOpcion,  "
										+ " valor_default  as valorDefault,  "
										+ " estatus as statusOpcion,  "
										+ " fecha_registro as fechaRegistro,  "
										+ " usuario_registro as usuarioRegistro "
										+ " FROM   "
										+ " adm_cat_tipo_prestacion3 actp "
										+ "")
						public List<OpcionCatalogoComunDTO> listaPrestacion3();
						
						
						// catalogo de idioma
						@Select(""
								+ "SELECT "
								+ "   idioma_app_id as id, "
								+ "   descripcion as name, "
								+ "   valor_default as indicaDefault "
								+ "FROM  "
								+ "   nom_cat_idioma_app "
								+ "WHERE  "
								+ "   estatus = 1 ")
						public List<CatalogoDTO> obtenerCatalogoIdioma();
						
						/**
						 * Returns active impediments as CatalogoDTO id/name pairs across all
						 * languages, because cat_impedimento is not joined to nom_cat_idioma_app
						 * here. indicaDefault is not selected, so it stays unfilled.
						 * obtenerImpedimentosActivos reads the same table restricted to one
						 * language into OpcionCatalogoComunDTO.
						 */
						@Select("SELECT "
								+ "impedimento_id as id , "
								+ "nombre as name "
								+ "FROM cat_impedimento "
								+ "WHERE ESTATUS = 1")
						public List<CatalogoDTO> obtenerCatalogoImpedimentos();
						
						// catalogo especialidad
					@Select(" SELECT "
								+ " serv_especialidad_id as servEspecialidadId, "
								+ " cve as clave, "
								+ " nombre as nombre , "
								+ " descripcion as descripcion, "
								+ " serv_basico_id as servBasicoId, "
								+ " tipo_evento_id as tipoEventoId, "
								+ " estatus as status, "
								+ " fecha_registro as fechaRegistro, "
								+ " valor_default as indicaDefault "
								+ " FROM adm_cat_serv_especialidad where serv_especialidad_id = #{servicioEspRegistro_id} ")
						public ServEspecialidadDTO getCatServEspecialidad(Integer servicioEspRegistroId);
				
						
						// lista moneda
						@Select(""
								+ "SELECT   "
								+ "monedas_id  as idOpcion,  "
								+ "clave  as cveOpcion,  "
								+ "descripcion  as nombreOpcion,  "
								+ "moneda_base  as valorDefaultFloat,  "
								+ "estatus  as statusOpcionFloat,  "
								+ "estatus as statusOpcion,  "
								+ "fecha_registro  as fechaRegistro,  "
								+ "tipo_de_cambio  as comodinFloat "
								+ "FROM   "
								+ "nom_cat_monedas ncm  "
								+ "ORDER BY  "
								+ "moneda_base desc") 
						public List<OpcionCatalogoComunDTO> listaTipoMoneda();
						
						
						// Banco 
						
						@Select(""
								+ "SELECT   "
								+ "banco_id  as idOpcion,  "
								+ "cve  as cveOpcion,  "
								+ "nombre  as nombreOpcion,  "
								+ "descripcion  as descripcionOpcion,  "
								+ "valor_default  as valorDefault,  "
								+ "estatus  as statusOpcion,  "
								+ "fecha_registro  as fechaRegistro,  "
								+ "usuario_registro  as usuarioRegistro "
								+ "FROM  "
								+ "nom_cat_banco ncb  ") 
						public List<OpcionCatalogoComunDTO> obtenCatBanco();
						
						// clasificacion fiscal
						@Select(""
								+ "SELECT   "
								+ "clasificacion_fiscal_id  as idOpcion,  "
								+ "cve  as cveOpcion,  "
								+ "nombre  as nombreOpcion,  "
								+ "descripcion  as descripcionOpcion,  "
								+ "valor_default  as valorDefault,  "
								+ "estatus  as statusOpcion,  "
								+ "fecha_registro  as fechaRegistro,  "
								+ "usuario_registro  as usuarioRegistro "
								+ "FROM  "
								+ "cat_clasificacion_fiscal ccf "
								+ "")
						public List<OpcionCatalogoComunDTO> listaCFiscal();
						
						
						// cat_alergia
						//alergias
						@Select(" SELECT "
								+ " alergia_id as idOpcion, "
								+ " cve as cveOpcion, "
								+ " nombre as nombreOpcion, "
								+ " descripcion as descripcionOpcion, "
								+ " valor_default as valorDefault, "
								+ " estatus as statusOpcion, "
								+ " fecha_registro as fechaRegistro, "
								+ " usuario_registro as usuarioRegistro "
								+ "FROM "
								+ " cat_alergia "
								+ " WHERE estatus = 1 "
								+ " ")
						public List<OpcionCatalogoComunDTO> obtenerAlergiasActivas(OpcionCatalogoComunDTO filtro);
						
						/**
						 * Returns active impediments in the language given by filtro.idIdioma, as
						 * id/name options. The join compares the same column that the WHERE clause
						 * then fixes. The result is therefore the rows with ci.idioma_app_id =
						 * idIdioma, provided that language exists in nom_cat_idioma_app. A null
						 * idIdioma yields an empty list.
						 */
						@Select(
								"SELECT  "
								+ " ci.impedimento_id  as idOpcion,  "
								+ " ci.nombre  as nombreOpcion "
								+ "FROM "
								+ " cat_impedimento ci  "
								+ " inner join  "
								+ " nom_cat_idioma_app ncia on ci.idioma_app_id = ncia.idioma_app_id "
								+ "where "
								+ " ci.estatus = 1 "
								+ "and ncia.idioma_app_id =#{idIdioma}"
								+ "")
						public List<OpcionCatalogoComunDTO> obtenerImpedimentosActivos(OpcionCatalogoComunDTO filtro);
						
						
						// presentaciones de medicamento
								
								@Select(
										"SELECT  "
										+ " cmp.medicamento_presentaciones_id  as idOpcion,  "
										+ " cmp.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_medicamento_presentaciones cmp  "
										+ " inner join  "
										+ " nom_cat_idioma_app ncia on cmp.idioma_app_id = ncia.idioma_app_id "
										+ "where "
										+ " cmp.estatus = 1 "
										+ "and ncia.idioma_app_id =#{idIdioma}"
										+ "")
								public List<OpcionCatalogoComunDTO> obtenerCatMedicamentoPresentaciones(OpcionCatalogoComunDTO filtro);
								
								
								// via de administracion 
								
								@Select(
										"SELECT  "
										+ " cva.via_administracion_id  as idOpcion,  "
										+ " cva.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_via_administracion cva  "
										+ " inner join  "
										+ " nom_cat_idioma_app ncia on cva.idioma_app_id = ncia.idioma_app_id "
										+ "where "
										+ " cva.estatus = 1 "
										+ "and ncia.idioma_app_id =#{idIdioma}"
										+ "")
								public List<OpcionCatalogoComunDTO> obtenerCatViaAdministracion(OpcionCatalogoComunDTO filtro);
								
								// situacion economica
								@Select(
										"SELECT  "
										+ " cse.situacion_economica_id  as idOpcion,  "
										+ " cse.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_situacion_economica cse  "
										+ " inner join  "
										+ " nom_cat_idioma_app ncia on cse.idioma_app_id = ncia.idioma_app_id "
										+ "where "
										+ " cse.estatus = 1 "
										+ "and ncia.idioma_app_id = #{idIdioma}"
										+ "")
								public List<OpcionCatalogoComunDTO> obtenerCatSituacionEconomica(OpcionCatalogoComunDTO filtro);
								
								// tipo evento
								@Select(
										"SELECT  "
										+ " ncte.tipo_evento_id  as idOpcion,  "
										+ " ncte.nombre  as nombreOpcion "
										+ "FROM "
										+ " nom_cat_tipo_evento ncte "
										+ " where "
										+ " ncte.estatus =1")
								public List<OpcionCatalogoComunDTO> obtenerCatTipoEvento(OpcionCatalogoComunDTO filtro);
								
								// catalogo ubicacion expediente
								@Select(
										"SELECT  "
										+ " cue.ubicacion_expediente_id  as idOpcion,  "
										+ " cue.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_ubicacion_expediente cue  "
										+ " inner join  "
										+ " nom_cat_idioma_app ncia on cue.idioma_app_id = ncia.idioma_app_id "
										+ "where "
										+ " cue.estatus = 1 "
										+ "and ncia.idioma_app_id = #{idIdioma}")
								public List<OpcionCatalogoComunDTO> obtenerCatUbicacionExpediente(OpcionCatalogoComunDTO filtro);
								
								// catalogo tipo prescripcion 
								@Select(
										"SELECT  "
										+ " nctp.tipo_prescripcion_id  as idOpcion,  "
										+ " nctp.nombre  as nombreOpcion,  "
										+ " nctp.cve as cveOpcion, "
										+ " nctp.descripcion as descripcionOpcion, "
										+ " nctp.valor_default as valorDefault, "
										+ " nctp.estatus as statusOpcion, "
										+ " ncia.idioma_app_id as idIdioma "
										+ "FROM "
										+ " nom_cat_tipo_prescripcion nctp  "
										+ " inner join  "
										+ " nom_cat_idioma_app ncia "
										+ "where "
										+ " nctp.estatus = 1 "
										+ "and ncia.idioma_app_id =1"
										+ "")
								public List<OpcionCatalogoComunDTO> obtenerCatTipoPrescripciones(OpcionCatalogoComunDTO filtro);
								
												
								// serv especilaidad externo
								@Select(
										"SELECT  "
										+ " csee.servicio_especialidad_externo_id  as idOpcion,  "
										+ " csee.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_servicio_especialidad_externo csee  "
										+ " inner join nom_cat_idioma_app ncia on csee.idioma_app_id = ncia.idioma_app_id "
										+ " where "
										+ " csee.estatus =1 "
										+ "and ncia.idioma_app_id = #{idIdioma}")
								public List<OpcionCatalogoComunDTO> obtenerCatServEspExt(OpcionCatalogoComunDTO filtro);
								
								// motivo envio de referencia
								@Select(
										"SELECT  "
										+ " cmer.motivo_envio_referencia_id  as idOpcion,  "
										+ " cmer.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_motivo_envio_referencia cmer  "
										+ " inner join nom_cat_idioma_app ncia on cmer.idioma_app_id = ncia.idioma_app_id "
										+ " where "
										+ " cmer.estatus =1 "
										+ "and ncia.idioma_app_id = #{idIdioma}")
								public List<OpcionCatalogoComunDTO> obtenerCatMotivoEnvioReferencia(OpcionCatalogoComunDTO filtro);
								
								// anestesia
								@Select(
										"SELECT  "
										+ " ca.anestesia_id  as idOpcion,  "
										+ " ca.nombre  as nombreOpcion "
										+ "FROM "
										+ " cat_anestesia ca  "
										+ " inner join nom_cat_idioma_app ncia on ca.idioma_app_id = ncia.idioma_app_id "
										+ " where "
										+ " ca.estatus =1 "
										+ "and ncia.idioma_app_id = #{idIdioma}")
								public List<OpcionCatalogoComunDTO> obtenerCatAnestesia(OpcionCatalogoComunDTO filtro);
								
								// tipo archivo
								@Select(
										"SELECT  "
										+ " cta.tipo_archivo_id  as idOpcion,  "
										+ " cta.nombre  as nombreOpcion, "
										+ " cta.cve as cveOpcion "
										+ "FROM "
										+ " cat_tipo_archivo cta  "
										+ " inner join nom_cat_idioma_app ncia on cta.idioma_app_id = ncia.idioma_app_id "
										+ " where "
										+ " cta.estatus =1 "
										+ "and ncia.idioma_app_id = #{idIdioma}")
								public List<OpcionCatalogoComunDTO> obtenerCatTipoArchivo(OpcionCatalogoComunDTO filtro);
								
								
									
							/**
							 * Returns active reasons for blocking the agenda as CatalogoDTO rows.
							 * MOTIVO_BLOQUEO_AGENDA_ID fills id, nombre fills name and
							 * VALOR_DEFAULT fills indicaDefault, the same shape that
							 * listaTipoExpediente returns. There is no ORDER BY, so the
							 * default-flagged row is not placed first.
							 */
							@Select("SELECT MOTIVO_BLOQUEO_AGENDA_ID as id, nombre as name , VALOR_DEFAULT as indicaDefault FROM cat_motivo_bloqueo_agenda WHERE estatus = 1")
							public List<CatalogoDTO> listaMotivoBloqueo();
							
							/**
							 * Returns active admission reasons for filtro.idIdioma as id/name
							 * pairs. A row is kept only if it has estatus = 1, its idioma_app_id
							 * exists in nom_cat_idioma_app and that id equals idIdioma. Any other
							 * row is dropped, and a null idIdioma gives an empty list.
							 */
							@Select(
									"SELECT  "
									+ " cmi.motivo_ingreso_id  as idOpcion,  "
									+ " cmi.nombre as nombreOpcion "
									+ "FROM "
									+ " cat_motivo_ingreso cmi  "
									+ " inner join nom_cat_idioma_app ncia on cmi.idioma_app_id = ncia.idioma_app_id "
									+ " where "
									+ " cmi.estatus =1 "
									+ "and ncia.idioma_app_id = #{idIdioma}")
							public List<OpcionCatalogoComunDTO> listarCatMotivoIngreso(OpcionCatalogoComunDTO filtro);
							
							/**
							 * Returns active rows of cat_hsp_procedencia for filtro.idIdioma as
							 * id/name options. This table is separate from cat_procedencia, which
							 * listaProcedencia reads without any language filter into the full
							 * CatProcedenciaDTO, so the two lists can differ.
							 */
							@Select(
									"SELECT  "
									+ " chp.hsp_procedencia_id  as idOpcion,  "
									+ " chp.nombre  as nombreOpcion "
									+ "FROM "
									+ " cat_hsp_procedencia chp  "
									+ " inner join nom_cat_idioma_app ncia on chp.idioma_app_id = ncia.idioma_app_id "
									+ " where "
									+ " chp.estatus =1 "
									+ "and ncia.idioma_app_id = #{idIdioma}")
							public List<OpcionCatalogoComunDTO> listarCatHspProcedencia(OpcionCatalogoComunDTO filtro);

							/**
							 * Returns every row of core_cat_familiares, with no estatus filter and
							 * no ORDER BY. The alias cve_nom_cat_familiares keeps its underscores,
							 * unlike the camel-case aliases around it. It is filled only into a
							 * CoreCatFamiliaresGusDTO property whose name matches that spelling
							 * under the active MyBatis mapping settings.
							 */
							@Select(
									"select "
									+ "  ccfg.CORE_CAT_FAMILIARES_ID as coreCatFamiliaresId, "
									+ "  ccfg.CVE as cve, "
									+ "  ccfg.CVE_NOM_CAT_FAMILIARES as cve_nom_cat_familiares, "
									+ "  ccfg.NOMBRE as nombre, "
									+ "  ccfg.DESCRIPCION as descripcion "
									+ "  from core_cat_familiares ccfg")
							public List<CoreCatFamiliaresGusDTO> obtenerCatalogoFamiliares();
							
							/**
							 * Returns all rows of nom_cat_estado_proc as id/name options. There is
							 * no estatus condition, so inactive states are listed too, and there
							 * is no ORDER BY. No argument is needed because the query has no
							 * placeholder.
							 */
							@Select(" SELECT "
									+ " ep.estado_proc_id as idOpcion, "
									+ " ep.nombre as nombreOpcion "
									+ "FROM"
									+ " nom_cat_estado_proc ep")
							public List<OpcionCatalogoComunDTO> listarEstadoProc();
							
							
							/**
							 * Returns options from nom_cat_hepatitis_b. descripcion, not nombre,
							 * fills nombreOpcion, so a caller showing nombreOpcion shows the
							 * description text. There is no estatus condition, so every row is
							 * listed, in database order.
							 */
							@Select(" SELECT "
									+ " hb.hepatitis_b_id as idOpcion, "
									+ " hb.descripcion as nombreOpcion "
									+ "FROM"
									+ " nom_cat_hepatitis_b hb ")
							public List<OpcionCatalogoComunDTO> listarHepatitisB();
							
							/**
							 * Returns options from nom_cat_vitamina_k, with descripcion mapped
							 * into nombreOpcion as in listarHepatitisB. There is no status filter
							 * and no ordering, so every row comes back in database order.
							 */
							@Select(" SELECT "
									+ " vk.vitamina_k_id  as idOpcion, "
									+ " vk.descripcion as nombreOpcion "
									+ "FROM"
									+ " nom_cat_vitamina_k vk ")
							public List<OpcionCatalogoComunDTO> listarVitaminaK();
							
							/**
							 * Returns options from nom_cat_vitamina_a, with descripcion mapped
							 * into nombreOpcion. As with the other short nom_cat lists here, there
							 * is no status filter and no ORDER BY.
							 */
							@Select(" SELECT "
									+ " va.vitamina_a_id  as idOpcion, "
									+ " va.descripcion as nombreOpcion "
									+ "FROM"
									+ " nom_cat_vitamina_a va ")
							public List<OpcionCatalogoComunDTO> listarVitaminaA();
							
							/**
							 * Returns options from nom_cat_tamiz_auditivo, with descripcion mapped
							 * into nombreOpcion. There is no estatus condition and no ordering, so
							 * every row comes back.
							 */
							@Select(" SELECT "
									+ " ta.tamiz_auditivo_id as idOpcion, "
									+ " ta.descripcion as nombreOpcion "
									+ "FROM"
									+ " nom_cat_tamiz_auditivo ta ")
							public List<OpcionCatalogoComunDTO> listarTamizAuditivo();
							
							/**
							 * Returns options from nom_cat_vacuna_bcg. The key is read from the
							 * column acuna_bcg_id and aliased to idOpcion, so a rename of that
							 * column must be matched here. descripcion fills nombreOpcion. There
							 * is no status filter.
							 */
							@Select(" SELECT "
									+ " vb.acuna_bcg_id as idOpcion, "
									+ " vb.descripcion as nombreOpcion "
									+ "FROM"
									+ " nom_cat_vacuna_bcg vb ")
							public List<OpcionCatalogoComunDTO> listarVacunaBcg();
							
							/**
							 * Returns options from nom_cat_atencion_prenatal, with descripcion
							 * mapped into nombreOpcion. There is no status filter and no ORDER BY.
							 */
							@Select(" SELECT "
									+ " ap.atencion_prenatal_id as idOpcion, "
									+ " ap.descripcion  as nombreOpcion "
									+ "FROM"
									+ " nom_cat_atencion_prenatal ap ")
							public List<OpcionCatalogoComunDTO> listarNomCatAtencionPrenatal();
							
							/**
							 * Returns options from nom_cat_vive_madre, with descripcion mapped
							 * into nombreOpcion. There is no status filter and no ORDER BY.
							 */
							@Select(" SELECT "
									+ " vm.vive_madre_id as idOpcion, "
									+ " vm.descripcion as nombreOpcion "
									+ "FROM"
									+ " nom_cat_vive_madre vm ")
							public List<OpcionCatalogoComunDTO> listarNomCatViveMadre();
							
							/**
							 * Unlike the short nom_cat lists just above, this query keeps only
							 * rows with estatus = 1 and fills nombreOpcion from nombre rather than
							 * descripcion. There is no ORDER BY.
							 */
							@Select(" SELECT "
									+ " cd.circunstancia_defuncion_id as idOpcion, "
									+ " cd.nombre as nombreOpcion "
									+ "FROM"
									+ " nom_cat_circun_defuncion cd "
									+ " WHERE cd.estatus = 1")
							public List<OpcionCatalogoComunDTO> listarCircunDefun();

							/**
							 * Returns active visit types in the language given by filtro.idIdioma.
							 * The join to nom_cat_idioma_app drops rows whose language id has no
							 * entry there. A null idIdioma matches nothing and yields an empty
							 * list.
							 */
							@Select(""
									+ "select "
									+ " va.tipo_visita_id as idOpcion, "
									+ " va.nombre as nombreOpcion "
									+ "from "
									+ " cat_tipo_visita va"
									+ " inner join "
									+ "  nom_cat_idioma_app app "
									+ " on "
									+ " va.idioma_app_id = app.idioma_app_id"
									+ " where "
									+ " va.estatus = 1 "
									+ " and app.idioma_app_id =  #{idIdioma}")
							public List<OpcionCatalogoComunDTO> listarTipoVisita(OpcionCatalogoComunDTO filtro);
							
							// servicios especialidad (tipo evento 6) por hospital
							
							@Select("SELECT "
									+ " SERVESP.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
									+ " SERVESP.NOMBRE AS servEspecialidadNombre "
									+ "FROM "
									+ " adm_cat_serv_especialidad SERVESP "
									+ "INNER JOIN adm_cat_serv_basico SERVBAS "
									+ "     ON SERVESP.SERV_BASICO_ID = SERVBAS.SERV_BASICO_ID "
									+ " AND SERVBAS.ESTATUS = 1"
									+ " WHERE SERVESP.TIPO_EVENTO_ID = 6"
									+ " AND SERVBAS.HOSPITAL_ID = #{idHospital} ")
							public List<Map<String, Object>> listarServicioEspecialidadHSP(int idHospital);
							
							// procedimiento nacional
							@Select(
									" select "
									+ " ncpn.PROCEDIMIENTO_NAC_ID as idOpcion, "
									+ " ncpn.CVE as cveOpcion, "
									+ " ncpn.NOMBRE as nombreOpcion, "
									+ " ncpn.DESCRIPCION as descripcionOpcion, "
									+ " ncpn.ESTATUS as valorDefault "
									+ "  from nom_cat_procedimiento_nac ncpn ")
							public List<OpcionCatalogoComunDTO> listarOpcionesProNac();
							
							
							/**
							 * Returns active rows of catserviciosbasicos sorted by DESCRIPCION. A
							 * service is identified by the combination of idCentro, idAreaServicio
							 * and idServicioBasico. All three are returned so they can be copied
							 * into the filter that obtenerEspecialidad expects.
							 */
							@Select(
									" SELECT catsb.IDCENTRO as idCentro , catsb.IDAREASERVICIO  as idAreaServicio, "
									+ " catsb.IDSERVICIOBASICO as idServicioBasico, "
									+ " catsb.DESCRIPCION as descripcion "
									+ " FROM catserviciosbasicos catsb "
									+ " WHERE catsb.ESTATUS = 1 "
									+ " ORDER BY catsb.DESCRIPCION ")
							public List<ServicioEspecialidadDTO> obtenerServicios();
							
							
							/**
							 * Returns the active specialties under one basic service, matched on
							 * all three key parts of filtro: idCentro, idAreaServicio and
							 * idServicioBasico. If any of them is null, that comparison is never
							 * true in SQL and the list comes back empty. A DTO taken from
							 * obtenerServicios already carries the three values. Results are
							 * sorted by DESCRIPCION.
							 */
							@Select(
									" SELECT catsbe.IDCENTRO as idCentro , catsbe.IDAREASERVICIO  as idAreaServicio, "
									+ " catsbe.IDSERVICIOBASICO as idServicioBasico,catsbe.IDSERVICIOESPECIALIDAD as idServicioEspecializado , "
									+ " catsbe.DESCRIPCION as descripcion "
									+ " FROM catserviciosespecializados catsbe "
									 + "  WHERE catsbe.ESTATUS = 1 "
									 + " AND catsbe.IDCENTRO = #{idCentro} "
									 + " AND catsbe.IDAREASERVICIO = #{idAreaServicio} "
									 + " AND catsbe.IDSERVICIOBASICO = #{idServicioBasico} "
									 + "ORDER BY catsbe.DESCRIPCION ")
							public List<ServicioEspecialidadDTO> obtenerEspecialidad(ServicioEspecialidadDTO filtro);
							
						
				}
