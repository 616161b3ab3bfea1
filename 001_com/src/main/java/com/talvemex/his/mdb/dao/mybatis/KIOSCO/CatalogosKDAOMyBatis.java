/*
 * Reads the kiosk's reference catalogs as read-only MyBatis selects: countries, states,
 * municipalities, localities, postal codes and nationalities, personal attributes, blood type and
 * other option lists. Each column is aliased to the matching DTO property, so results map by name.
 * Location lookups form a chain in which the caller passes a key from one result into the next
 * query: a country id gives states, a state key gives municipalities, and state plus municipality
 * keys give localities or postal codes. Most queries keep only rows with ESTATUS = 1 and sort by
 * the default flag descending, so a default row comes first, then by name. The generic methods run
 * whatever SQL text the caller supplies.
 */
package com.talvemex.his.mdb.dao.mybatis.KIOSCO;

import com.talvemex.his.mdb.KIOSCO.dto.CatParentescoDTO;
import com.talvemex.his.mdb.KIOSCO.dto.EntidadCPDTO;
import com.talvemex.his.mdb.KIOSCO.dto.FactorRHDTO;
import com.talvemex.his.mdb.KIOSCO.dto.MunicipioCPDTO;
import com.talvemex.his.mdb.KIOSCO.dto.NomCatGeneroDTO;
import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.adm.CatProcedenciaDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAsenDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoSangreDTO;
import com.talvemex.his.mdb.dto.adm.CatVialidadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatCodigoPostalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEscolaridadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEstadoCivilDTO;
import com.talvemex.his.mdb.dto.adm.NomCatLocalidadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.NomCatNacionalidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatOcupacionDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPaisesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatReligionDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSexoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSinoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatTipoLenguaIndigenaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CatalogosKDAOMyBatis {

    // PAISES
    @Select(" select  this_.PAIS_ID as paisId,  this_.CVE as cve,  this_.DESCRIPCION as descripcion,  this_.COD_OFICIAL as codOficial," +
            "  this_.VALOR_DEFAULT as indicaDefault,  this_.ESTATUS as status,  this_.USUARIO_REGISTRO as usuarioCve," +
            "  this_.FECHA_REGISTRO as fechaRegistro  from  nom_cat_paises this_  where  this_.ESTATUS = 1  order by  " +
            "indicaDefault desc,  descripcion asc")
    List<NomCatPaisesDTO> listaPaises();

    //ENTIDADES
    @Select(" select "+
    " nomCatEntidades.CAT_ENTIDADES_ID as catEntidadesId," +
    " nomCatEntidades.CVE as cve," +
    " nomCatEntidades.DESCRIPCION as descripcion," +
    " nomCatEntidades.NOMBRE as nombre," +
    " nomCatEntidades.VALOR_DEFAULT as indicaDefault," +
    " nomCatEntidades.ESTATUS as status," +
    " nomCatEntidades.USUARIO_REGISTRO as usuarioCve," +
    " nomCatEntidades.FECHA_REGISTRO as fechaRegistro " +
    "  from nom_cat_entidades nomCatEntidades " +
    "  inner join nom_cat_paises nomCatPaises on nomCatEntidades.PAIS_ID=nomCatPaises.PAIS_ID " +
    "  where nomCatEntidades.ESTATUS = 1 and nomCatPaises.PAIS_ID = #{paisId} " +
    "  order by "+
    " indicaDefault desc, "+
    " descripcion asc")
    List<NomCatEntidadesDTO> listaEntidadesByPaisID(@Param("paisId") Integer paisId);

    /**
     * Uses the same columns and ordering as listaEntidadesByPaisID, but the value bound as paisId
     * is compared with nom_cat_nacionalidades_id, not with a country id. The nationality row is
     * linked to its country through cve_nacionalidad = cod_oficial, and that country's active
     * states are returned. For example, if nationality 5 has a cve_nacionalidad equal to the
     * cod_oficial of country 1, passing 5 yields country 1's states. If several countries share
     * that official code, all their states appear in one list.
     */
    @Select(" select "+
    " nomCatEntidades.CAT_ENTIDADES_ID as catEntidadesId," +
    " nomCatEntidades.CVE as cve," +
    " nomCatEntidades.DESCRIPCION as descripcion," +
    " nomCatEntidades.NOMBRE as nombre," +
    " nomCatEntidades.VALOR_DEFAULT as indicaDefault," +
    " nomCatEntidades.ESTATUS as status," +
    " nomCatEntidades.USUARIO_REGISTRO as usuarioCve," +
    " nomCatEntidades.FECHA_REGISTRO as fechaRegistro " +
    "  from nom_cat_entidades nomCatEntidades " +
    "  inner join nom_cat_paises nomCatPaises on nomCatEntidades.PAIS_ID=nomCatPaises.PAIS_ID " +
    "  inner join nom_cat_nacionalidades nomCatNacionalidad on nomCatNacionalidad.cve_nacionalidad  = nomCatPaises.cod_oficial "+
    "  where nomCatEntidades.ESTATUS = 1 and nomCatNacionalidad.nom_cat_nacionalidades_id = #{paisId} " +
    "  order by "+
    " indicaDefault desc, "+
    " descripcion asc")
    List<NomCatEntidadesDTO> listaEntidadesByNacionalidadID(@Param("paisId") Integer paisId);

    //MUNICIPIO
    @Select(" select "+
    " nomCatMunicipio.CAT_MUNICIPIO_ID as catMunicipioId," +
    " nomCatMunicipio.CVE_ENT as cveEnt," +
    " nomCatMunicipio.CVE_MUN as cveMun," +
    " nomCatMunicipio.DESCRIPCION as descripcion," +
    " nomCatMunicipio.VALOR_DEFAULT as indicaDefault," +
    " nomCatMunicipio.ESTATUS as status," +
    " nomCatMunicipio.USUARIO_REGISTRO as usuarioCve," +
    " nomCatMunicipio.FECHA_REGISTRO as fechaRegistro " +
    "  from nom_cat_municipio nomCatMunicipio " +
    "  where nomCatMunicipio.ESTATUS = 1 and nomCatMunicipio.CVE_ENT = #{cve} " +
    "  order by "+
    " indicaDefault desc, "+
    " descripcion asc ")
    List<NomCatMunicipioDTO> listaMunicipiosByCveEntidad(@Param("cve") String cve);

    //LOCALIDAD
    @Select(" select "+
    " nomCatLocalidad.CAT_LOCALIDAD_ID as catLocalidadId," +
    " nomCatLocalidad.CVE_ENT as cveEnt," +
    " nomCatLocalidad.CVE_MUN as cveMun," +
    " nomCatLocalidad.CVE_LOC as cveLoc," +
    " nomCatLocalidad.DESCRIPCION as descripcion," +
    " nomCatLocalidad.VALOR_DEFAULT as indicaDefault," +
    " nomCatLocalidad.ESTATUS as status," +
    " nomCatLocalidad.USUARIO_REGISTRO as usuarioCve," +
    " nomCatLocalidad.FECHA_REGISTRO as fechaRegistro " +
    "  from nom_cat_localidad nomCatLocalidad " +
    "  where nomCatLocalidad.ESTATUS = 1 and nomCatLocalidad.CVE_ENT = #{cveEnt} and nomCatLocalidad.CVE_MUN = #{cveMun} " +
    "  order by "+
    " indicaDefault desc, "+
    " descripcion asc ")
    List<NomCatLocalidadDTO> listaLocalidadesByCveEntMun(@Param("cveEnt") String cveEnt, @Param("cveMun") String cveMun);

    //CODIGO POSTAL
    @Select(" select "+
    " nomCatCodigoPostal.CAT_CODIGO_POSTAL_ID as catCodigoPostalId," +
    " nomCatCodigoPostal.NOMBRE as nombre," +
    " nomCatCodigoPostal.DESCRIPCION as descripcion," +
    " nomCatCodigoPostal.C_ESTADO as CEstado," +
    " nomCatCodigoPostal.C_MUNICIPIO as CMunicipio," +
    " nomCatCodigoPostal.CVE as cve," +
    " nomCatCodigoPostal.VALOR_DEFAULT as indicaDefault," +
    " nomCatCodigoPostal.ESTATUS as status," +
    " nomCatCodigoPostal.USUARIO_REGISTRO as usuarioCve," +
    " nomCatCodigoPostal.FECHA_REGISTRO as fechaRegistro " +
    "  from nom_cat_codigo_postal nomCatCodigoPostal " +
    "  where nomCatCodigoPostal.ESTATUS = 1 and nomCatCodigoPostal.C_ESTADO = #{cveEnt} and nomCatCodigoPostal.C_MUNICIPIO = #{cveMun} " +
    "  order by "+
    " indicaDefault desc, "+
    " descripcion asc ")
    List<NomCatCodigoPostalDTO> listaCodPostalByCveEntMun(@Param("cveEnt") String cveEnt, @Param("cveMun") String cveMun);

    //NACIONALIDADES
    @Select(" select "+
    " nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID as nomCatNacionalidadesId," +
    " nomCatNacionalidades.CODIGO_PAIS as codigoPais," +
    " nomCatNacionalidades.PAIS as pais," +
    " nomCatNacionalidades.CVE_NACIONALIDAD as cveNacionalidad," +
    " nomCatNacionalidades.VALOR_DEFAULT as indicaDefault," +
    " nomCatNacionalidades.ESTATUS as status," +
    " nomCatNacionalidades.USUARIO_REGISTRO as usuarioCve," +
    " nomCatNacionalidades.FECHA_REGISTRO as fechaRegistro " +
    "  from nom_cat_nacionalidades nomCatNacionalidades " +
    "  where nomCatNacionalidades.ESTATUS = 1 " +
    "  order by "+
    " indicaDefault desc, "+
    " pais asc ")
    List<NomCatNacionalidadesDTO> listaNacionalidades();

    //TIPO DE ASENTAMIENTO
    @Select(" SELECT " +
        " asen.TIPO_ASEN_ID AS tipoAsenId," +
        " asen.CVE AS clave, " +
        " asen.NOMBRE AS nombre, " +
        " asen.DESCRIPCION AS descripcion, " +
        " asen.VALOR_DEFAULT AS indicaDefault, " +
        " asen.ESTATUS AS status, " +
        " asen.USUARIO_REGISTRO AS noUsuario, " +
        " asen.FECHA_REGISTRO AS fechaRegistro " +
        " FROM cat_tipo_asen asen " +
        " WHERE asen.ESTATUS = 1" +
        " ORDER BY asen.VALOR_DEFAULT DESC, asen.NOMBRE ASC")
    List<CatTipoAsenDTO> listaTipoAsentamiento();

    //VIALIDAD
    @Select(" select "+
    " catVialidad.VIALIDAD_ID as vialidadId," +
    " catVialidad.CVE as clave," +
    " catVialidad.NOMBRE as nombre," +
    " catVialidad.DESCRIPCION as descripcion," +
    " catVialidad.VALOR_DEFAULT as indicaDefault," +
    " catVialidad.ESTATUS as estatus," +
    " catVialidad.USUARIO_REGISTRO as noUsuario," +
    " catVialidad.FECHA_REGISTRO as fechaRegistro" +
    "  from cat_vialidad catVialidad " +
    "  where catVialidad.ESTATUS = 1 " +
    "  order by "+
    " indicaDefault desc, "+
    " descripcion asc ")
    List<CatVialidadDTO> listaVialidad();

    //SEXO
    @Select(" SELECT "
        + " sex.sexo_id AS sexoId, "
        + " sex.descripcion  AS descripcion, "
        + " CASE WHEN sex.sexo_id  = 1 THEN 'MUJER' "
        + " WHEN sex.sexo_id = 2 THEN 'HOMBRE'"
        + " END AS sexo, "
        + " sex.fecha_registro  AS fechaRegistro, "
        + " sex.valor_default  AS indicaDefault,"
        + " sex.estatus AS estatus, "
        + " sex.no_usuario  AS noUsuario "
        + " FROM nom_cat_sexo sex " + " WHERE sex.estatus = 1 "
        + " ORDER BY indicaDefault DESC, descripcion ASC ")
    List<NomCatSexoDTO> listaSexo();

      /**
       * Returns the same rows and order as listaSexo but takes the sexo value from the stored
       * sex_nombre column. listaSexo instead builds sexo with a CASE that maps id 1 to 'MUJER' and
       * 2 to 'HOMBRE'; with no ELSE branch, any other id gets null there. Here every active row
       * carries whatever its table stores. Rows sort with indicaDefault descending first, then by
       * descripcion.
       */
      @Select(" SELECT "
        + " sex.sexo_id  AS sexoId, "
        + " sex.descripcion  AS descripcion, "
        + " sex.sex_nombre  AS sexo, "
        + " sex.fecha_registro AS fechaRegistro, "
        + " sex.valor_default AS indicaDefault," 
        + " sex.estatus AS estatus, "
        + " sex.no_usuario AS noUsuario "
        + " FROM nom_cat_sexo sex " 
        + " WHERE sex.estatus = 1 " 
        + " ORDER BY indicaDefault DESC, descripcion ASC ")
    List<NomCatSexoDTO> listaSexoResumen();

    //GENERO
    @Select(" SELECT " 
         + " gen.GENERO_ID  AS generoId, "
         + " gen.DESCRIPCION  AS descripcion, "
         + " CASE " 
        + " WHEN gen.GENERO_ID  = 1 THEN 'No especificado' " 
        + " WHEN gen.GENERO_ID  = 2 THEN 'Masculino' " 
        + " WHEN gen.GENERO_ID  = 3 THEN 'Femenino' " 
        + " WHEN gen.GENERO_ID  = 4 THEN 'Trasgénero'" 
        + " WHEN gen.GENERO_ID  = 5 THEN 'Transexual'" 
        + " WHEN gen.GENERO_ID  = 6 THEN 'Travesti'" 
        + " WHEN gen.GENERO_ID  = 7 THEN 'Intersexual'" 
        + " WHEN gen.GENERO_ID  = 8 THEN 'Otro'" 
        + " END AS genero, "
        + " gen.FECHA_REGISTRO  AS fechaRegistro, "
        + " gen.VALOR_DEFAULT AS indicaDefault, " 
        + " gen.ESTATUS AS estatus, " 
        + " gen.NO_USUARIO  AS noUsuario " 
        + " FROM nom_cat_genero gen "
        + " WHERE gen.estatus = 1" 
        + " ORDER BY gen.GENERO_ID ASC ")
    List<NomCatGeneroDTO> listaGenero();

    //RELIGION
    @Select(" select "+
    " nomCatReligion.RELIGION_ID as religionid," +
    " nomCatReligion.DESCRIPCION as descripcion," +
    " nomCatReligion.FECHA_REGISTRO as fecharegistro," +
    " nomCatReligion.VALOR_DEFAULT as indicadefault," +
    " nomCatReligion.ESTATUS as estatus," +
    " nomCatReligion.NO_USUARIO as nousuario" +
    "  from nom_cat_religion nomCatReligion " +
    "  where nomCatReligion.ESTATUS = 1 " +
    "  order by "+
    " indicadefault desc, "+
    " descripcion asc ")
    List<NomCatReligionDTO> listaReligion();

    //ESTADO CIVIL
     @Select(" select "+
    " nomCatEstadoCivil.ESTADO_CIVIL_ID as estadoCivilId," +
    " nomCatEstadoCivil.CVE as cve," +
    " nomCatEstadoCivil.NOMBRE as nombre," +
    " nomCatEstadoCivil.GUIA_ID as guiaId," +
    " nomCatEstadoCivil.IDIOMA_APP_ID as idiomaAppId" +
    "  from nom_cat_estado_civil nomCatEstadoCivil " +
    "  where nomCatEstadoCivil.GUIA_ID = 2 and nomCatEstadoCivil.IDIOMA_APP_ID = #{idiomaAppId} " +
    "  order by "+
    " nombre asc ")
    List<NomCatEstadoCivilDTO> listaEstadoCivil(NomCatEstadoCivilDTO filtro);

     /* OCUPACION */
    @Select(" select "+
    " nomCatOcupacion.OCUPACION_ID as ocupacionId," +
    " nomCatOcupacion.CVE as cve," +
    " nomCatOcupacion.NOMBRE as nombre," +
    " nomCatOcupacion.DESCRIPCION as descripcion," +
    " nomCatOcupacion.VALOR_DEFAULT as valorDefualt," +
    " nomCatOcupacion.ESTATUS as estatus," +
    " nomCatOcupacion.FECHA_REGISTRO as fechaRegistro," +
    " nomCatOcupacion.USUARIO_REGISTRO as usuarioRegistra," +
    " nomCatOcupacion.IDIOMA_APP_ID as idiomaAppId " +
    "  from nom_cat_ocupacion nomCatOcupacion " +
    "  where nomCatOcupacion.ESTATUS = 1 " +
    " order by "+
    " valorDefualt desc, "+
    " nombre asc ")
    List<NomCatOcupacionDTO> listaOcupacion();

    /* NIVEL DE ESCOLARIDAD */
    @Select(" select "+
    " nomCatEscolaridad.ESCOLARIDAD_ID as escolaridadId," +
    " nomCatEscolaridad.CVE as cve," +
    " nomCatEscolaridad.NOMBRE as nombre," +
    " nomCatEscolaridad.DESCRIPCION as descripcion," +
    " nomCatEscolaridad.VALOR_DEFAULT as valorDefault," +
    " nomCatEscolaridad.ESTATUS as estatus," +
    " nomCatEscolaridad.FECHA_REGISTRO as fechaRegistro," +
    " nomCatEscolaridad.USUARIO_REGISTRO as usuarioRegistra," +
    " nomCatEscolaridad.IDIOMA_APP_ID as idiomaAppId" +
    "  from nom_cat_escolaridad nomCatEscolaridad " +
    "  where nomCatEscolaridad.ESTATUS = 1 " +
    "  order by "+
    " valorDefault desc, "+
    " nombre asc ")
    List<NomCatEscolaridadDTO> listaNivelEscolaridad();

    /* TIPO DE LENGUA INDIGENA */
    @Select(" select "+
    " nti.TIPO_LENGUA_INDIGENA_ID as tipoLenguaIndigenaId," +
    " nti.CVE as cve," +
    " nti.NOMBRE as nombre," +
    " nti.GUIA_ID as guiaId," +
    " nti.IDIOMA_APP_ID as idiomaAppId" +
    "  from nom_cat_tipo_lengua_indigena nti " +
    "  where nti.GUIA_ID = 2 and nti.IDIOMA_APP_ID = #{idiomaAppId} " +
    "  order by "+
    " nombre asc ")
    List<NomCatTipoLenguaIndigenaDTO> listaTipoLenguaIndigena(NomCatTipoLenguaIndigenaDTO filtro);

    /* SI NO*/
     @Select(" select "+
    " sino.SINO_ID as sinoId," +
    " sino.CVE as cve," +
    " sino.NOMBRE as nombre," +
    " sino.GUIA_ID as guiaId," +
    " sino.IDIOMA_APP_ID as idiomaAppId" +
    "  from nom_cat_sino sino " +
    "  where sino.GUIA_ID = 2 and sino.IDIOMA_APP_ID = #{idiomaAppId} " +
    "  order by "+
    " nombre asc ")
    List<NomCatSinoDTO> listaSiNo(NomCatSinoDTO filtro);

    //Consulta dinamica: ejecuta el SQL recibido tal cual
    @Select("${query}")
    List<CatalogoDTO> obtenerCatalogoTipoBeneficiario(String query);
    

    /**
     * Finds the municipality for a postal code in two steps. It reads the state key (C_ESTADO) and
     * the municipality key (C_MUNICIPIO) from the nom_cat_codigo_postal row whose NOMBRE equals
     * the code, then matches both against nom_cat_municipio. Each subquery is scalar, so under
     * standard SQL it must yield at most one row, or the database reports an error. If the code is
     * unknown, both subqueries yield null, no municipality matches and the method returns null. No
     * ESTATUS filter applies, so inactive rows still count. If more than one municipality row
     * matches, MyBatis throws because the return type is a single object.
     */
    @Select(" select "+
    " nomcatmuni0_.CAT_MUNICIPIO_ID as idMunicipio," +
    " nomcatmuni0_.DESCRIPCION as nombre" +
    "  from nom_cat_municipio nomcatmuni0_ " +
    "  where nomcatmuni0_.CVE_ENT=( "+ 
    "    select "+
    "        nomcatcodi1_.C_ESTADO "+
    "     from "+
    "        nom_cat_codigo_postal nomcatcodi1_ "+
    "     where "+
    "        nomcatcodi1_.NOMBRE = #{codigoPostal}  )"+   
    "  and nomcatmuni0_.CVE_MUN=( "+ 
    "    select "+
    "        nomcatcodi2_.C_MUNICIPIO "+
    "     from "+
    "        nom_cat_codigo_postal nomcatcodi2_ "+
    "     where "+
    "        nomcatcodi2_.NOMBRE = #{codigoPostal}  )")
    MunicipioCPDTO obtenerMunicipioPorCodigoPostal(@Param("codigoPostal") String codigoPostal);
    /**
     * Returns the state for a postal code by comparing the C_ESTADO of the nom_cat_codigo_postal
     * row whose NOMBRE equals the code with nom_cat_entidades.CVE. Unlike listaEntidadesByPaisID,
     * it neither joins countries nor filters on ESTATUS, so any state row with that key counts. If
     * that key appears for states of more than one country, several rows come back and the
     * single-object return throws. An unknown code gives a null subquery result, and the method
     * returns null.
     */
    @Select(" select "+
    " nomcatenti0_.CAT_ENTIDADES_ID as idEntidad," +
    " nomcatenti0_.DESCRIPCION as entidad" +
    "  from nom_cat_entidades nomcatenti0_ " +
    "  where nomcatenti0_.CVE=( "+ 
    "    select "+
    "        nomcatcodi1_.C_ESTADO "+
    "     from "+
    "        nom_cat_codigo_postal nomcatcodi1_ "+
    "     where "+
    "        nomcatcodi1_.NOMBRE = #{codigoPostal}  )")
    EntidadCPDTO obtenerUbicacionPorCodigoPostal(@Param("codigoPostal") String codigoPostal);

    /**
     * Keeps only active rows but, unlike most catalogs here, ignores VALOR_DEFAULT when ordering.
     * Rows come back alphabetically by nombre, so a default entry is not moved to the top; the
     * flag is still mapped to valorDefault for callers that read it.
     */
    @Select(" select "+
    " catp.PROCEDENCIA_ID as procedenciaId," +
    " catp.CVE as cve," +
    " catp.NOMBRE as nombre," +
    " catp.DESCRIPCION as descripcion," +
    " catp.VALOR_DEFAULT as valorDefault," +
    " catp.ESTATUS as estatus," +
    " catp.FECHA_REGISTRO as fechaRegistro," +
    " catp.USUARIO_REGISTRO as usuarioRegistra," +
    " catp.IDIOMA_APP_ID as idiomaAppId" +
    "  from cat_procedencia catp " +
    "  where catp.ESTATUS = 1 order by nombre asc")
    List<CatProcedenciaDTO> listaProcedencia();

    //Tipo de sangre
    @Select(" select "+
    " cts.TIPO_SANGRE_ID as tipoSangreId," +
    " cts.CVE as cve," +
    " cts.NOMBRE as nombre," +
    " cts.DESCRIPCION as descripcion," +
    " cts.VALOR_DEFAULT as valorDefault," +
    " cts.ESTATUS as estatus," +
    " cts.FECHA_REGISTRO as fechaRegistro," +
    " cts.USUARIO_REGISTRO as usuarioRegistra," +
    " cts.IDIOMA_APP_ID as idiomaAppId" +
    "  from cat_tipo_sangre cts " +
    "  where cts.ESTATUS = 1 " +
    "  order by "+
    " valorDefault desc, "+
    " descripcion asc")
    List<CatTipoSangreDTO> listaTipoSangre();

    //Factor RH
    @Select("SELECT ID_FACTOR_RH as idFactorRH, CVE_FACTOR_RH  as cveFactorRH, DESCRIPCION as descripcion " 
        + " FROM cat_factor_rh ")
    List<FactorRHDTO> listaFactorRH();

    //Parentesco
    @Select(" SELECT " 
    + " parentesco_id as idParentesco, " 
    + " cve as cve, "
    + " nombre as nombre," 
    + " descripcion as descripcion "
    + " FROM nom_cat_parentesco ")
    List<CatParentescoDTO> listaParentesco();

    //Clasificacion fiscal
    @Select(" select "+
    " ccf.CLASIFICACION_FISCAL_ID as idOpcion," +
    " ccf.CVE as cveOpcion," +
    " ccf.NOMBRE as nombreOpcion," +
    " ccf.DESCRIPCION as descripcionOpcion," +
    " ccf.VALOR_DEFAULT as valorDefault," +
    " ccf.ESTATUS as statusOpcion," +
    " ccf.FECHA_REGISTRO as fechaRegistro," +
    " ccf.USUARIO_REGISTRO as usuarioRegistro" +
    "  from cat_clasificacion_fiscal ccf ")
    List<OpcionCatalogoComunDTO> listaCFiscal();

    // Cátalogo Tipo de Evento
    @Select(" select "+
    " ncte.TIPO_EVENTO_ID as idOpcion," +
    " ncte.NOMBRE as nombreOpcion " +
    " from nom_cat_tipo_evento ncte " +
    " where ncte.ESTATUS = 1 ")
    List<OpcionCatalogoComunDTO> obtenerCatTipoEvento();

    //Consulta dinamica: ejecuta el SQL recibido tal cual
    @Select("${query}")
    List<OpcionCatalogoComunDTO> listarOpcionesCatalogoGenerico(String query);

    /**
     * Runs the caller's text as the entire statement, because ${sql} is replaced literally before
     * execution rather than bound as a parameter. The caller must therefore supply complete SQL
     * whose column aliases match CatalogoDTO properties. The result is a single object, so the
     * query must return zero rows (giving null) or one row; more rows make MyBatis throw.
     * obtenerCatalogoTipoBeneficiario and listarOpcionesCatalogoGenerico substitute their text the
     * same way but return lists.
     */
    @Select("${sql}")
    CatalogoDTO obtenerNombreCatalogoGenerico(String sql);

}
