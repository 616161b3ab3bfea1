/*
 * Builds SQL text for the medicine and material catalog (cex_medicamentos_materiales) and its
 * lookup tables, then passes each string to the injected MyBatis mapper, which runs it and maps
 * the aliased columns onto DTOs. The reads fall into three groups: single-row lookups by id,
 * pickers that list products not yet registered as medicines or materials, and joined listings of
 * registered items. Insert, update and delete return the mapper's int result, or 0 when the mapper
 * throws. The four methods that read the security context turn the authenticated user's name into
 * a role id, then call obtenerHospitalId so their results cover only that role's hospital. Text
 * values pass through escaparComillas or literalSql, while ids, flags and amounts are joined in
 * through their Java string form.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.MedicamentosMaterialesDAO;
import com.talvemex.his.mdb.CEX.dto.CatUnidadMedidaDosisDTO;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.MedicamentosMaterialesDAOMyBatis;
import com.talvemex.his.mdb.dto.CatClasePrestacionDTO;
import com.talvemex.his.mdb.dto.CatFormaFarmaceuticaDTO;
import com.talvemex.his.mdb.dto.CatGrupoTerapeuticoDTO;
import com.talvemex.his.mdb.dto.CatMedicamentoPresentacionesDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.CatViaAdministracionDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * @description <b>Descripcion:</b> DAO de acceso a datos de Catalogos.
 * @name MedicamentosMaterialesDAOImpl.java
 */
@Repository("medicamentosMaterialesDAO")
public class MedicamentosMaterialesDAOImpl implements MedicamentosMaterialesDAO {

    /**
     * Only the three write methods log, recording either the success or the exception they caught.
     */
    private static final Logger logger = LoggerFactory.getLogger(MedicamentosMaterialesDAOImpl.class);

    /**
     * Referencia al DAO de implementación de MyBatis.
     */
    @Autowired
    private MedicamentosMaterialesDAOMyBatis medicamentosMaterialesDAOMyBatis;

    /**
     * Duplica las barras invertidas y las comillas simples de un valor que se inserta dentro de un literal SQL.
     */
    private static String escaparComillas(Object valor) {
        // Backslashes are doubled first and single quotes second, so a'b\c becomes a''b\\c. Null
        // becomes the empty string, not NULL, so a caller that adds its own quotes writes '' into
        // the statement.
        return valor == null ? "" : String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Devuelve el valor como literal SQL entre comillas, o NULL si no hay valor.
     */
    private static String literalSql(Object valor) {
        // Unlike escaparComillas, a null value gives the bare keyword NULL, so the column stays
        // NULL instead of holding an empty string. For example x'y gives 'x''y'. Non-string values
        // go through String.valueOf before escaping.
        return valor == null ? "NULL" : "'" + escaparComillas(valor) + "'";
    }

    /**
     * Returns only the prestación classes with id 1 or 2. Class 3, which the name and diluent
     * searches below filter on, is not offered by this list.
     */
    @Override
    public List<CatClasePrestacionDTO> obtenerCatClasePrestacion() {
        String QRY = "SELECT \n" +
                "\tclase_prestacion_id AS clasePrestacionId,\n"
                +
                "\tdescripcion\n" +
                "FROM \n" +
                "\tnom_cat_clase_prestacion \n" +
                "WHERE \n" +
                "\tclase_prestacion_id = 1\n" +
                "\tOR clase_prestacion_id = 2";
        return medicamentosMaterialesDAOMyBatis.obtenerCatClasePrestacion(QRY);
    }

    @Override
    public List<CatPrestaciones1DTO> obtenerCatPrestaciones1(CatPrestaciones1DTO dto) {
        // Lists the first-level types of products in the given hospital and class. All three type
        // levels must be active, and group, breakdown and oxygen-charge products are left out. The
        // LEFT JOIN combined with "mm.MEDICAMENTOS_MATERIALES_ID is NULL" keeps only products that
        // have no row in cex_medicamentos_materiales yet. A null hospital or class id is written
        // as "= null", which matches no row, so the list comes back empty.
        String QUERY = "SELECT " +
                " \n" +
                "\tp1.TIPO_PRESTACION1_ID AS tipoPrestacion1Id,  \n" +
                "\tp2.TIPO_PRESTACION2_ID AS tipoPrestacion2Id,  \n" +
                "\tp2.NOMBRE AS nombreP2,  \n" +
                "\tp1.DESCRIPCION AS descripcion,  \n" +
                "\tp1.NOMBRE AS nombre\n" +
                "FROM\n" +
                "\tadm_producto_prestacion pp  \n" +
                "\tINNER JOIN adm_cat_tipo_prestacion1 p1 ON pp.TIPO_PRESTACION1_ID = p1.TIPO_PRESTACION1_ID  \n"
                +
                "\tINNER JOIN adm_cat_tipo_prestacion2 p2 ON p1.TIPO_PRESTACION2_ID = p2.TIPO_PRESTACION2_ID  \n"
                +
                "\tINNER JOIN adm_cat_tipo_prestacion3 p3 ON p2.TIPO_PRESTACION3_ID = p3.TIPO_PRESTACION3_ID  \n"
                +
                "\tLEFT JOIN cex_medicamentos_materiales mm ON pp.PRODUCTO_PRESTACION_ID = mm.PRODUCTO_PRESTACION_ID\n"
                +
                "WHERE\n" +
                "\tpp.HOSPITAL_ID = " + dto.getHospitalId() +
                " \n" +
                "\tAND pp.CLASE_PRESTACION_ID = " + dto.getClasePrestacionId() +
                " \n" +
                "\tAND p1.ESTATUS = 1\n" +
                "\tAND p2.ESTATUS = 1\n" +
                "\tAND p3.ESTATUS = 1 " +
                "   AND pp.DESGLOSA_GRUPO = 0\n" +
                "\tAND pp.GRUPO_PRESTACION = 0\n" +
                "\tAND pp.COBRO_OXIGENO = 0\n" +
                "\tAND mm.MEDICAMENTOS_MATERIALES_ID is NULL";
        // The query has no DISTINCT and returns one row for each qualifying product. A first-level
        // type with three unregistered products therefore appears three times.
        return medicamentosMaterialesDAOMyBatis.obtenerCatPrestaciones1(QUERY);
    }

    @Override
    public List<NomProductoPrestacionDTO> obtenerNomProductoPrestacion(
            NomProductoPrestacionDTO nomProductoPrestacionDTO) {
        // Lists the unregistered products of a single first-level type, which narrows what
        // obtenerCatPrestaciones1 offers. The product itself must have ESTATUS 1. The INNER JOIN
        // to cat_unidad_medida_pres drops any product without a presentation unit, and that unit's
        // name is returned as nombreUnidadMedida.
        String QUERY = "SELECT \n" +
                "\tpp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,\n"
                +
                "\tpp.DESCRIPCION AS descripcion,\n" +
                "\tpp.NOMBRE AS nombre,\n" +
                "\tpp.CVE AS cve,\n" +
                "\tpp.CODIGO_EXTERNO AS codigoExterno,\n" +
                "\tum.NOMBRE AS nombreUnidadMedida\n" +
                "FROM\n" +
                " \n" +
                "\tadm_producto_prestacion pp   \n" +
                "\tINNER JOIN adm_cat_tipo_prestacion1 p1 ON pp.TIPO_PRESTACION1_ID = p1.TIPO_PRESTACION1_ID  \n"
                +
                "\tINNER JOIN cat_unidad_medida_pres um ON pp.UNIDAD_MEDIDA_PRES_ID = um.UNIDAD_MEDIDA_PRES_ID  \n"
                +
                "\tLEFT JOIN cex_medicamentos_materiales mm ON pp.PRODUCTO_PRESTACION_ID = mm.PRODUCTO_PRESTACION_ID\n"
                +
                "WHERE\n" +
                "\tpp.HOSPITAL_ID = " + nomProductoPrestacionDTO.getHospitalId() +
                " \n" +
                "\tAND pp.CLASE_PRESTACION_ID = " + nomProductoPrestacionDTO.getClasePrestacionId() +
                " \n" +
                "\tAND pp.TIPO_PRESTACION1_ID = " + nomProductoPrestacionDTO.getTipoPrestacion1Id() +
                " \n" +
                "\tAND pp.ESTATUS = 1\n" +
                "\tAND pp.DESGLOSA_GRUPO = 0\n" +
                "\tAND pp.GRUPO_PRESTACION = 0\n" +
                "\tAND pp.COBRO_OXIGENO = 0\n" +
                "\tAND mm.MEDICAMENTOS_MATERIALES_ID is NULL";
        // The mapper receives the finished string. No parameters are bound, so the values built in
        // above are the only filters.
        return medicamentosMaterialesDAOMyBatis.obtenerNomProductoPrestacion(QUERY);
    }

    /* (non-Javadoc)
     * @see com.talvemex.his.mdb.CEX.dao.MedicamentosMaterialesDAO#
     * obtenerNomProductoPrestacionById(java.lang.Integer)
     */
    @Override
    public NomProductoPrestacionDTO obtenerNomProductoPrestacionById(Integer nomProductoPrestacionId) {
        // Reads only cobro_oxigeno, so the returned DTO carries nothing else from the row. A null
        // id produces "producto_prestacion_id=null", which finds no row.
        String QRY = "SELECT \n" +
                "\tcobro_oxigeno AS cobroOxigeno\n" +
                "FROM \n" +
                "\tadm_producto_prestacion " +
                "WHERE \n" +
                "\tproducto_prestacion_id="
                + nomProductoPrestacionId;

        return medicamentosMaterialesDAOMyBatis.obtenerNomProductoPrestacionById(QRY);

    }

    @Override
    public List<GenericosDTO> busquedaCexGenericos(GenericosDTO genericosDTO) {
        // Searches generics by a substring of their description and joins each one to its active
        // ingredient. A null description is escaped to "", which gives LIKE '%%' and matches every
        // generic whose descripcion is not NULL. The INNER JOIN drops generics whose
        // principio_activo_id has no matching row.
        String QRY = "SELECT \n" +
                "\tcg.generico_id AS genericoId,\n"
                +
                "\tcg.cve,\n" +
                "\tcg.nombre,\n" +
                "\tcg.descripcion,\n" +
                "\tcpa.principio_activo_id AS principioActivoId,\n" +
                "\tcpa.descripcion AS descripcionPrincipioActivo\n"
                +
                "FROM \n" +
                "\tcex_genericos cg \n" +
                "\tINNER JOIN cex_principios_activos cpa on cg.principio_activo_id=cpa.principio_activo_id " +
                "WHERE \n" +
                "\tcg.descripcion LIKE '%" + escaparComillas(genericosDTO.getDescripcion()) + "%'";
        return medicamentosMaterialesDAOMyBatis.busquedaCexGenericos(QRY);
    }

    /* (non-Javadoc)
     * @see com.talvemex.his.mdb.CEX.dao.MedicamentosMaterialesDAO#obtenerCorePauta(
     * java.lang.Integer)
     */
    @Override
    public List<CorePautaDTO> obtenerCorePauta(Integer hospitalId) {
        // Returns the active pautas of one hospital that are linked to prescription type 1. Each
        // link row in core_pauta_prescripcion produces its own result row, so a pauta linked to
        // type 1 twice is listed twice. The tab before AND keeps the hospital id apart from the
        // keyword.
        String QRY = "SELECT \n" +
                "\tcp.pauta_id AS pautaId,\n" +
                "\tcp.cve AS cve,\n" +
                "\tcp.descripcion AS descripcion\n" +
                "FROM \n" +
                "\tcore_pauta cp \n" +
                "\tINNER JOIN adm_hospital ah ON cp.hospital_id = ah.hospital_id \n"
                +
                "\tINNER JOIN core_pauta_prescripcion cpp ON cp.pauta_id = cpp.pauta_id \n"
                +
                "\tINNER JOIN nom_cat_tipo_prescripcion nctp ON cpp.tipo_prescripcion_id = nctp.tipo_prescripcion_id\n"
                +
                "WHERE \n" +
                "\tah.hospital_id = " + hospitalId +
                "\tAND cp.estatus = 1 \n" +
                "\tAND nctp.tipo_prescripcion_id = 1";
        return medicamentosMaterialesDAOMyBatis.obtenerCorePauta(QRY);
    }

    @Override
    @Deprecated
    public CexMedicamentosMaterialesDTO obtenerCexMedicamentosMateriales(Integer id) {
        // Reads one registered item by its primary key. Each column is aliased to the DTO property
        // name that the mapper fills, and the item's own id comes back as
        // medicamentosMaterialesId.
        String QRY = "SELECT \n" +
                "\tmedicamentos_materiales_id AS medicamentosMaterialesId,\n"
                +
                "\tproducto_prestacion_id AS productoPrestacionId,\n"
                +
                "\ttipo_prestacion1_id AS tipoPrestacion1Id,\n"
                +
                "\tgenerico_id AS genericoId,\n"
                +
                "\tforma_farmaceutica_id AS formaFarmaceuticaId,\n"
                +
                "\tpresentaciones_id AS presentacionesId,\n"
                +
                "\tunidad_dispensacion AS unidadDispensacion,\n"
                +
                "\tmax_dispensacion AS maxDispensacion,\n"
                +
                "\tcod_interno AS codInterno,\n"
                +
                "\tgrupo_terapeutico_id AS grupoTerapeuticoId,\n"
                +
                "\tid_vademecum AS idVademecum,\n"
                +
                "\tvia_administracion_id AS viaAdministracionId,\n"
                +
                "\tdosis,\n"
                +
                "\tunidad_medida_dosis_id AS unidadMedidaDosisId,\n"
                +
                "\tvolumen,\n"
                +
                "\tpauta_id AS pautaId,\n"
                +
                "\tcon_prescripcion AS conPrescripcion,\n"
                +
                "\tmezcla_iv AS mezclaIv,\n"
                +
                "\tcuadro_basico AS cuadroBasico,\n"
                +
                "\tantibiotico,\n"
                +
                "\tmultidosis,\n"
                +
                "\tatencion_primaria AS atencionPrimaria,\n"
                +
                "\tfraccionable,\n"
                +
                "\tsuero,\n"
                +
                "\tdiluyente,\n"
                +
                "\tnutricion_enteral AS nutricionEnteral,\n"
                +
                "\tnutricion_parenteral AS nutricionParenteral,\n"
                +
                "\toxigeno,\n"
                +
                "\tobservaciones_preescripcion AS observacionesPreescripcion,\n"
                +
                "\tvalor_default AS valorDefault,\n"
                +
                "\testatus,\n"
                +
                "\tfecha_registro AS fechaRegistro,\n"
                +
                "\tusuario_registro AS usuarioRegistro,\n"
                +
                "\tcontrolado\n" +
                "FROM \n" +
                "\tcex_medicamentos_materiales \n" +
                "WHERE \n" +
                "\tmedicamentos_materiales_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCexMedicamentosMateriales(QRY);
    }

    @Override
    @Deprecated
    public CorePautaDTO obtenerCorePautaEntidad(Integer id) {
        // Reads one pauta row by id, including its hospital and the cada_horas interval, and
        // aliases each column to the matching CorePautaDTO property.
        String QRY = "SELECT \n" +
                "\tpauta_id AS pautaId,\n" +
                "\tcve,\n" +
                "\tdescripcion,\n" +
                "\ttipo_pauta_id AS tipoPautaId,\n" +
                "\tcada_horas AS cadaHoras,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\thospital_id AS hospitalId\n" +
                "FROM \n" +
                "\tcore_pauta\n" +
                "WHERE\n" +
                "\tpauta_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCorePautaEntidad(QRY);
    }

    @Override
    public NomProductoPrestacionDTO obtenerNomPrductoPrestacion(Integer id) {
        // Reads a full product row. Several ids are aliased to property names of catalog objects
        // (catClasePrestacion, catUnidadMedidaPres, catClasificacionFiscal,
        // nomCatTipoPrestacion1), and the column fecha_incio is aliased to fechaInicio. A caller
        // that needs only the oxygen flag can use obtenerNomProductoPrestacionById.
        String QRY = "SELECT \n" +
                "\tproducto_prestacion_id AS prductoPrestacionId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tfecha_incio AS fechaInicio,\n" +
                "\tfecha_fin AS fechaFin,\n" +
                "\tprecio,\n" +
                "\tcodigo_externo AS codigoExterno,\n" +
                "\tclase_prestacion_id AS catClasePrestacion,\n" +
                "\tunidad_medida_pres_id AS catUnidadMedidaPres,\n" +
                "\tclasificacion_fiscal_id AS catClasificacionFiscal,\n" +
                "\tvalor_default AS valorDefault,\n" +
                "\testatus,\n" +
                "\tgrupo_prestacion AS grupoPrestacion,\n" +
                "\tdesglosa_grupo AS desglosaGrupo,\n" +
                "\tprestacion_facturable AS prestacionFacturable,\n" +
                "\ttipo_prestacion1_id AS nomCatTipoPrestacion1,\n" +
                "\thospital_id AS hospitalId,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tcobro_oxigeno AS cobroOxigeno\n" +
                "FROM \n" +
                "\tadm_producto_prestacion " +
                "WHERE \n" +
                "    PRODUCTO_PRESTACION_ID = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerNomPrductoPrestacion(QRY);

    }

    @Override
    @Deprecated
    public NomCatTipoPrestacion1DTO obtenerNomCatTipoPrestacion1(Integer id) {
        // Runs no query and returns null for any id, so callers must handle a null result.
        return null;
    }

    @Override
    @Deprecated
    public GenericosDTO obtenerCexGenericos(Integer id) {
        // Only principio_activo_id is left without a camel-case alias. It therefore reaches the
        // mapper under its raw column name, while the other columns use DTO property names.
        String QRY = "SELECT \n" +
                "\tgenerico_id AS genericoId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tprincipio_activo_id,\n" +
                "\tvalor_default AS valorDefault,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro\n" +
                "FROM \n" +
                "\tcex_genericos \n" +
                "WHERE \n" +
                "\tgenerico_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCexGenericos(QRY);
    }

    @Override
    @Deprecated
    public CatFormaFarmaceuticaDTO obtenerCatFormaFarmaceutica(Integer id) {
        // In this lookup and the next two, valor_default is aliased to "defaults", while the route
        // and dose-unit lookups alias it to valorDefault. Each alias has to match the property of
        // its own DTO.
        String QRY = "SELECT \n" +
                "\tforma_farmaceutica_id AS formaFarmaceuticaId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tvalor_default AS defaults,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tidioma_app_id as idiomaAppId\n" +
                "FROM \n" +
                "\tcat_forma_farmaceutica \n" +
                "WHERE \n" +
                "\tforma_farmaceutica_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCatFormaFarmaceutica(QRY);
    }

    @Override
    @Deprecated
    public CatMedicamentoPresentacionesDTO obtenerCatMedicamentoPresentaciones(Integer id) {
        // The key column is medicamento_presentaciones_id, but the alias is presentacionesId,
        // which is the same name the cex_medicamentos_materiales column presentaciones_id uses.
        String QRY = "SELECT \n" +
                "\tmedicamento_presentaciones_id AS presentacionesId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tvalor_default AS defaults,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tidioma_app_id AS idiomaAppId\n" +
                "FROM \n" +
                "\tcat_medicamento_presentaciones \n" +
                "WHERE \n" +
                "\tmedicamento_presentaciones_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCatMedicamentoPresentaciones(QRY);
    }

    @Override
    @Deprecated
    public CatGrupoTerapeuticoDTO obtenerCatGrupoTerapeutico(Integer id) {
        // This is the same single-row pattern as the other catalog lookups. A null id gives "=
        // null" and finds no row.
        String QRY = "SELECT \n" +
                "\tgrupo_terapeutico_id as grupoTerapeuticoId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tvalor_default AS defaults,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tidioma_app_id AS idiomaAppId\n" +
                "FROM \n" +
                "\tcat_grupo_terapeutico \n" +
                "WHERE \n" +
                "\tgrupo_terapeutico_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCatGrupoTerapeutico(QRY);
    }

    @Override
    @Deprecated
    public CatViaAdministracionDTO obtenerCatViaAdministracion(Integer id) {
        // Reads one administration-route row by id, with idioma_app_id aliased to idiomaAppId.
        String QRY = "SELECT \n" +
                "\tvia_administracion_id AS viaAdministracionId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tvalor_default AS valorDefault,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tidioma_app_id AS idiomaAppId\n" +
                "FROM \n" +
                "\tcat_via_administracion \n" +
                "WHERE \n" +
                "\tvia_administracion_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCatViaAdministracion(QRY);
    }

    @Override
    @Deprecated
    public CatUnidadMedidaDosisDTO obtenerCatUnidadMedidaDosis(Integer id) {
        // Reads one dose-unit row by id, with the same column set and aliases as the route lookup
        // above.
        String QRY = "SELECT \n" +
                "\tunidad_medida_dosis_id AS unidadMedidaDosisId,\n" +
                "\tcve,\n" +
                "\tnombre,\n" +
                "\tdescripcion,\n" +
                "\tvalor_default AS valorDefault,\n" +
                "\testatus,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tidioma_app_id AS idiomaAppId\n" +
                "FROM \n" +
                "\tcat_unidad_medida_dosis \n" +
                "WHERE \n" +
                "\tunidad_medida_dosis_id = " + id;
        return medicamentosMaterialesDAOMyBatis.obtenerCatUnidadMedidaDosis(QRY);
    }

    @Override
    public int guardarMaterialesMedicamentos(MedicamentosMaterialesDTO cexMedicamentosMateriales) {
        // Holds the mapper's return value, or 0 when the call throws.
        int exito;
        // SimpleDateFormat is not thread-safe. Creating it as a local means each call has its own
        // instance. The pattern writes fechaRegistro as year-month-day with hours, minutes and
        // seconds in 24-hour form.
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 33 columns and the 33 VALUES entries pair by position, so adding, removing or
        // reordering a column means making the same change in both lists.
        // medicamentos_materiales_id is not listed, so the database must supply it. Unquoted
        // values are written in their Java string form, and a null Integer becomes the word null,
        // which SQL stores as NULL. cod_interno, id_vademecum and observaciones_preescripcion go
        // through literalSql and can be NULL. usuario_registro is quoted around escaparComillas,
        // so a null user is stored as ''.
        String QRY = "INSERT INTO \n" +
                "\tcex_medicamentos_materiales\n" +
                "\t(producto_prestacion_id,\n" +
                "\ttipo_prestacion1_id,\n" +
                "\tgenerico_id,\n" +
                "\tforma_farmaceutica_id,\n" +
                "\tpresentaciones_id,\n" +
                "\tunidad_dispensacion,\n" +
                "\tmax_dispensacion,\n" +
                "\tcod_interno,\n" +
                "\tgrupo_terapeutico_id,\n" +
                "\tid_vademecum,\n" +
                "\tvia_administracion_id,\n" +
                "\tdosis,\n" +
                "\tunidad_medida_dosis_id,\n" +
                "\tvolumen,\n" +
                "\tpauta_id,\n" +
                "\tcon_prescripcion,\n" +
                "\tmezcla_iv,\n" +
                "\tcuadro_basico,\n" +
                "\tantibiotico,\n" +
                "\tmultidosis,\n" +
                "\tatencion_primaria,\n" +
                "\tfraccionable,\n" +
                "\tsuero,\n" +
                "\tdiluyente,\n" +
                "\tnutricion_enteral,\n" +
                "\tnutricion_parenteral,\n" +
                "\toxigeno,\n" +
                "\tobservaciones_preescripcion,\n" +
                "\tvalor_default,\n" +
                "\testatus,\n" +
                "\tfecha_registro,\n" +
                "\tusuario_registro,\n" +
                "\tcontrolado)\n" +
                "VALUES \n" +
                "\t(" + cexMedicamentosMateriales.getNomPrductoPrestacionId() + ", \n" +
                "\t" + cexMedicamentosMateriales.getTipoPrestacion1Id() + ", \n" +
                "\t" + cexMedicamentosMateriales.getCexGenericosId() + ", \n" +
                "\t" + cexMedicamentosMateriales.getFormaFarmaceuticaId() + ", \n" +
                "\t" + cexMedicamentosMateriales.getMedicamentoPresentacionesId() + ", \n"
                +
                "\t" + cexMedicamentosMateriales.getUnidadDispensacion() + ", \n" +
                "\t" + cexMedicamentosMateriales.getMaxDispensacion() + ", \n" +
                "\t" + literalSql(cexMedicamentosMateriales.getCodInterno()) + ", \n" +
                "\t" + cexMedicamentosMateriales.getGrupoTerapeuticoId() + ", \n" +
                "\t" + literalSql(cexMedicamentosMateriales.getIdVademecum()) + ", \n" +
                "\t" + cexMedicamentosMateriales.getViaAdministracionId() + ", \n" +
                "\t" + cexMedicamentosMateriales.getDosis() + ", \n" +
                "\t" + cexMedicamentosMateriales.getUnidadMedidaDosisId() + ", \n" +
                "\t" + cexMedicamentosMateriales.getVolumen() + ", \n" +
                "\t" + cexMedicamentosMateriales.getPautaId() + ", \n" +
                "\t" + cexMedicamentosMateriales.getConPrescripcion() + ", \n" +
                "\t" + cexMedicamentosMateriales.getMezclaIv() + ", \n" +
                "\t" + cexMedicamentosMateriales.getCuadroBasico() + ", \n" +
                "\t" + cexMedicamentosMateriales.getAntibiotico() + ", \n" +
                "\t" + cexMedicamentosMateriales.getMultidosis() + ", \n" +
                "\t" + cexMedicamentosMateriales.getAtencionPrimaria() + ", \n" +
                "\t" + cexMedicamentosMateriales.getFraccionable() + ", \n" +
                "\t" + cexMedicamentosMateriales.getSuero() + ", \n" +
                "\t" + cexMedicamentosMateriales.getDiluyente() + ", \n" +
                "\t" + cexMedicamentosMateriales.getNutricionEnteral() + ", \n" +
                "\t" + cexMedicamentosMateriales.getNutricionParenteral() + ", \n" +
                "\t" + cexMedicamentosMateriales.getOxigeno() + ", \n" +
                "\t" + literalSql(cexMedicamentosMateriales.getObservacionesPreescripcion()) + ", \n"
                +
                "\t" + cexMedicamentosMateriales.getValorDefault() + ", \n" +
                "\t" + cexMedicamentosMateriales.getEstatus() + ", \n" +
                "\t'" + date.format(cexMedicamentosMateriales.getFechaRegistro()) + "', \n"
                +
                "\t'" + escaparComillas(cexMedicamentosMateriales.getUsuarioRegistro()) + "', \n" +
                "\t" + cexMedicamentosMateriales.getControlado() + ")";
        // The statement string is complete before this try starts. A failure while building it,
        // such as formatting fechaRegistro, is not caught here and reaches the caller.
        try {
            exito = medicamentosMaterialesDAOMyBatis.guardarMaterialesMedicamentos(QRY);
            logger.info("########### cexMedicamentosMateriales agregado");
        } catch (Exception e) {
            // The exception is logged at info level and the result becomes 0, so a caller sees the
            // same 0 whether the mapper threw or returned 0.
            logger.info("########### Ocurrio un error al cexMedicamentosMateriales", e);
            exito = 0;
        }
        // Any other value is exactly what the mapper returned.
        return exito;
    }

    @Override
    public int eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO cexMedicamentosMateriales) {
        int exito;
        // Deletes by primary key only, and the other DTO fields are ignored. A null id writes "=
        // null", which matches and deletes nothing.
        String QRY = "DELETE FROM \n" +
                "\tcex_medicamentos_materiales\n" +
                "WHERE \n" +
                "\tmedicamentos_materiales_id = " + cexMedicamentosMateriales.getMedicamentosMaterialesId();
        // A failure is logged at error level and turned into 0, the same result shape as
        // guardarMaterialesMedicamentos.
        try {
            exito = medicamentosMaterialesDAOMyBatis.eliminarMaterialesMedicamentos(QRY);
            logger.debug("########### SE A BORRADO EL cexMedicamentosMateriales");
        } catch (Exception e) {

            e.getMessage();
            logger.error("########### ERROR AL BORRAR EL cexMedicamentosMateriales", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    public int modificarMaterialesMedicamentos(MedicamentosMaterialesDTO cexMedicamentosMateriales) {
        int exito;
        // As in the insert, each call gets its own formatter, with the same pattern the insert
        // uses.
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Every column is overwritten on each update, including fecha_registro and
        // usuario_registro, so the DTO must carry the full current row and not just the changed
        // fields. Nullable text columns go through literalSql as in the insert. The WHERE targets
        // medicamentos_materiales_id, and a null id writes "=null", which updates no row.
        String QRY = "UPDATE \n" +
                "\tcex_medicamentos_materiales\n" +
                "SET \n" +
                "\tproducto_prestacion_id=" + cexMedicamentosMateriales.getNomPrductoPrestacionId() +
                ", \n" +
                "\ttipo_prestacion1_id=" + cexMedicamentosMateriales.getTipoPrestacion1Id() + ", \n"
                +
                "\tgenerico_id=" + cexMedicamentosMateriales.getCexGenericosId() + ", \n" +
                "\tforma_farmaceutica_id=" + cexMedicamentosMateriales.getFormaFarmaceuticaId() +
                ", \n" +
                "\tpresentaciones_id=" + cexMedicamentosMateriales.getMedicamentoPresentacionesId() +
                ", \n" +
                "\tunidad_dispensacion=" + cexMedicamentosMateriales.getUnidadDispensacion() + ", \n"
                +
                "\tmax_dispensacion=" + cexMedicamentosMateriales.getMaxDispensacion() + ", \n" +
                "\tcod_interno=" + literalSql(cexMedicamentosMateriales.getCodInterno()) + ", \n" +
                "\tgrupo_terapeutico_id=" + cexMedicamentosMateriales.getGrupoTerapeuticoId() +
                ", \n" +
                "\tid_vademecum=" + literalSql(cexMedicamentosMateriales.getIdVademecum()) + ", \n" +
                "\tvia_administracion_id=" + cexMedicamentosMateriales.getViaAdministracionId() +
                ", \n" +
                "\tdosis=" + cexMedicamentosMateriales.getDosis() + ", \n" +
                "\tunidad_medida_dosis_id=" + cexMedicamentosMateriales.getUnidadMedidaDosisId() +
                ", \n" +
                "\tvolumen=" + cexMedicamentosMateriales.getVolumen() + ", \n" +
                "\tpauta_id=" + cexMedicamentosMateriales.getPautaId() + ", \n" +
                "\tcon_prescripcion=" + cexMedicamentosMateriales.getConPrescripcion() + ", \n" +
                "\tmezcla_iv=" + cexMedicamentosMateriales.getMezclaIv() + ", \n" +
                "\tcuadro_basico=" + cexMedicamentosMateriales.getCuadroBasico() + ", \n" +
                "\tantibiotico=" + cexMedicamentosMateriales.getAntibiotico() + ", \n" +
                "\tmultidosis=" + cexMedicamentosMateriales.getMultidosis() + ", \n" +
                "\tatencion_primaria=" + cexMedicamentosMateriales.getAtencionPrimaria() + ", \n" +
                "\tfraccionable=" + cexMedicamentosMateriales.getFraccionable() + ", \n" +
                "\tsuero=" + cexMedicamentosMateriales.getSuero() + ", \n" +
                "\tdiluyente=" + cexMedicamentosMateriales.getDiluyente() + ", \n" +
                "\tnutricion_enteral=" + cexMedicamentosMateriales.getNutricionEnteral() + ", \n" +
                "\tnutricion_parenteral=" + cexMedicamentosMateriales.getNutricionParenteral() +
                ", \n" +
                "\toxigeno=" + cexMedicamentosMateriales.getOxigeno() + ", \n" +
                "\tobservaciones_preescripcion="
                + literalSql(cexMedicamentosMateriales.getObservacionesPreescripcion())
                + ", \n" +
                "\tvalor_default=" + cexMedicamentosMateriales.getValorDefault() + ", \n" +
                "\testatus=" + cexMedicamentosMateriales.getEstatus() + ", \n" +
                "\tfecha_registro='" + date.format(cexMedicamentosMateriales.getFechaRegistro()) +
                "', \n" +
                "\tusuario_registro='" + escaparComillas(cexMedicamentosMateriales.getUsuarioRegistro()) + "', \n"
                +
                "\tcontrolado=" + cexMedicamentosMateriales.getControlado() +
                " WHERE \n" +
                "\tmedicamentos_materiales_id=" + cexMedicamentosMateriales.getMedicamentosMaterialesId();
        // Building the string happens outside this try, so only exceptions from the mapper call
        // are turned into 0.
        try {
            exito = medicamentosMaterialesDAOMyBatis.modificarMaterialesMedicamentos(QRY);
            logger.info("########### cexMedicamentosMateriales modificado");
        } catch (Exception e) {
            // Logged at info level with the exception, then reported as 0.
            logger.info("########### Ocurrio un error al modificar cexMedicamentosMateriales", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    public List<MedicamentosMaterialesDTO> obtenerMedicamentosMateriales(Integer hospitalId) {

        // Lists every registered item of one hospital with the names of all its catalogs, active
        // or not, because no estatus filter is applied. The joins are LEFT OUTER, but the WHERE
        // tests ah.HOSPITAL_ID and app.cobro_oxigeno, so an item whose product or hospital row is
        // missing is dropped. Missing catalog rows such as forma farmacéutica still leave the item
        // in the list, with null names.
        String QRY = "select \n" +
                "\tnccp.NOMBRE as nombreClasePresentacion,\n" +
                "\tnccp.CLASE_PRESTACION_ID as clasePrestacionId,\n" +
                "\tcmm.MEDICAMENTOS_MATERIALES_ID as medicamentosMaterialesId,\n" +
                "\tcp.PAUTA_ID as pautaId,\n" +
                "\tapp.PRODUCTO_PRESTACION_ID as nomPrductoPrestacionId,\n" +
                "\tactp1.TIPO_PRESTACION1_ID as tipoPrestacion1ID,\n" +
                "\tcg.GENERICO_ID as cexGenericoId,\n" +
                "\tcff.FORMA_FARMACEUTICA_ID as formaFarmaceuticaId,\n" +
                "\tcmp.MEDICAMENTO_PRESENTACIONES_ID as medicamentoPrestacionesId,\n" +
                "\tcgt.GRUPO_TERAPEUTICO_ID as grupoTerapeuticoId,\n" +
                "\tcva.VIA_ADMINISTRACION_ID as viaAdministracionId,\n" +
                "\tcumd.UNIDAD_MEDIDA_DOSIS_ID as unidadMedidaDosisId,\n" +
                "\tcmm.MAX_DISPENSACION as maxDispensacion,\n" +
                "\tcmm.COD_INTERNO as codInterno,\n" +
                "\tcmm.ID_VADEMECUM as idVademecum,\n" +
                "\tcmm.DOSIS as dosis,\n" +
                "\tcmm.VOLUMEN as volumen,\n" +
                "\tcmm.CON_PRESCRIPCION as conPrescripcion,\n" +
                "\tcmm.MEZCLA_IV as mezclaIv,\n" +
                "\tcmm.CUADRO_BASICO as cuadroBasico,\n" +
                "\tcmm.CONTROLADO as controlado,\n" +
                "\tcmm.ANTIBIOTICO as antibiotico,\n" +
                "\tcmm.MULTIDOSIS as multidosis,\n" +
                "\tcmm.ATENCION_PRIMARIA as atencionPrimaria,\n" +
                "\tcmm.FRACCIONABLE as fraccionable,\n" +
                "\tcmm.SUERO as suero,\n" +
                "\tcmm.DILUYENTE as diluyente,\n" +
                "\tcmm.NUTRICION_ENTERAL as nutricionEnteral,\n" +
                "\tcmm.NUTRICION_PARENTERAL as nutricionParenteral,\n" +
                "\tcmm.OXIGENO as oxigeno,\n" +
                "\tcmm.OBSERVACIONES_PREESCRIPCION as observacionesPreescripcion,\n" +
                "\tcmm.VALOR_DEFAULT as valorDefault,\n" +
                "\tcmm.FECHA_REGISTRO as fechaRegistro,\n" +
                "\tcmm.USUARIO_REGISTRO as usuarioRegistro,\n" +
                "\tactp2.NOMBRE as nombrePrestacion2,\n" +
                "\tactp1.NOMBRE as nombrePrestacion1,\n" +
                "\tapp.NOMBRE as nombrePrestacion,\n" +
                "\tapp.CVE as cvePrestacion,\n" +
                "\tcg.NOMBRE as nombreGenericos,\n" +
                "\tcmp.NOMBRE as nombrePresentacion,\n" +
                "\tcmm.UNIDAD_DISPENSACION as unidadDispensacion,\n" +
                "\tcgt.NOMBRE as nombreGrupoTerapeutico,\n" +
                "\tcva.NOMBRE as nombreViaAdministracion,\n" +
                "\tcumd.CVE as cveUnidadMedidaDosis,\n" +
                "\tcumd.NOMBRE as nombreUnidadMedidaDosis,\n" +
                "\tcmm.ESTATUS as estatus,\n" +
                "\tcpa.NOMBRE as nombrePrincipioActivo,\n" +
                "\tcump.NOMBRE as unidadMedidaPrestacion,\n" +
                "\tapp.CODIGO_EXTERNO as codigoExterno,\n" +
                "\tactp2.DESCRIPCION as descripcionP2\n" +
                "from \n" +
                "\tcex_medicamentos_materiales cmm\n" +
                "\tleft outer join cat_forma_farmaceutica cff on cmm.FORMA_FARMACEUTICA_ID=cff.FORMA_FARMACEUTICA_ID\n"
                +
                "\tleft outer join cat_grupo_terapeutico cgt on cmm.GRUPO_TERAPEUTICO_ID=cgt.GRUPO_TERAPEUTICO_ID\n"
                +
                "\tleft outer join cat_medicamento_presentaciones cmp on cmm.PRESENTACIONES_ID=cmp.MEDICAMENTO_PRESENTACIONES_ID\n"
                +
                "\tleft outer join cat_unidad_medida_dosis cumd on cmm.UNIDAD_MEDIDA_DOSIS_ID=cumd.UNIDAD_MEDIDA_DOSIS_ID\n"
                +
                "\tleft outer join cat_via_administracion cva on cmm.VIA_ADMINISTRACION_ID=cva.VIA_ADMINISTRACION_ID\n"
                +
                "\tleft outer join cex_genericos cg on cmm.GENERICO_ID=cg.GENERICO_ID\n"
                +
                "\tleft outer join cex_principios_activos cpa on cg.PRINCIPIO_ACTIVO_ID=cpa.PRINCIPIO_ACTIVO_ID\n"
                +
                "\tleft outer join core_pauta cp on cmm.PAUTA_ID=cp.PAUTA_ID\n" +
                "\tleft outer join adm_producto_prestacion app on cmm.PRODUCTO_PRESTACION_ID=app.PRODUCTO_PRESTACION_ID\n"
                +
                "\tleft outer join adm_hospital ah on app.HOSPITAL_ID=ah.HOSPITAL_ID\n" +
                "\tleft outer join nom_cat_clase_prestacion nccp on app.CLASE_PRESTACION_ID=nccp.CLASE_PRESTACION_ID\n"
                +
                "\tleft outer join cat_unidad_medida_pres cump on app.UNIDAD_MEDIDA_PRES_ID=cump.UNIDAD_MEDIDA_PRES_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion1 actp1 on app.TIPO_PRESTACION1_ID=actp1.TIPO_PRESTACION1_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion2 actp2 on actp1.TIPO_PRESTACION2_ID=actp2.TIPO_PRESTACION2_ID\n"
                +
                "where \n" +
                "\tah.HOSPITAL_ID= " + hospitalId + "\n" +
                "	and app.cobro_oxigeno = 0";
        // The mapper method obtenerMedicamentosMateriales runs this query and also the three name
        // searches below, which use the same select list and aliases.
        return medicamentosMaterialesDAOMyBatis.obtenerMedicamentosMateriales(QRY);
    }

    @Override
    public List<MedicamentosMaterialesDTO> buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO dto) {
        // Reads the authenticated user's name from the Spring Security context and asks
        // SecurityUtil for that user's role, then converts the role to an Integer. The order
        // matters: the hospital filter below is only known after obtenerHospitalId resolves this
        // role.
        Integer idRol = Integer.valueOf(new SecurityUtil()
                .getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = obtenerHospitalId(idRol);
        // Returns active items whose active product name contains the given text, limited to class
        // 3 and the user's hospital. A null name gives LIKE '%%' and matches every named product.
        // "cmm.oxigeno <> 1" leaves out oxygen items and also rows where oxigeno is NULL, since a
        // comparison with NULL is never true.
        String QRY = "select \n" +
                "\tnccp.NOMBRE as nombreClasePresentacion,\n" +
                "\tnccp.CLASE_PRESTACION_ID as clasePrestacionId,\n" +
                "\tcmm.MEDICAMENTOS_MATERIALES_ID as medicamentosMaterialesId,\n" +
                "\tcp.PAUTA_ID as pautaId,\n" +
                "\tapp.PRODUCTO_PRESTACION_ID as nomPrductoPrestacionId,\n" +
                "\tactp1.TIPO_PRESTACION1_ID as tipoPrestacion1ID,\n" +
                "\tcg.GENERICO_ID as cexGenericoId,\n" +
                "\tcff.FORMA_FARMACEUTICA_ID as formaFarmaceuticaId,\n" +
                "\tcmp.MEDICAMENTO_PRESENTACIONES_ID as medicamentoPrestacionesId,\n" +
                "\tcgt.GRUPO_TERAPEUTICO_ID as grupoTerapeuticoId,\n" +
                "\tcva.VIA_ADMINISTRACION_ID as viaAdministracionId,\n" +
                "\tcumd.UNIDAD_MEDIDA_DOSIS_ID as unidadMedidaDosisId,\n" +
                "\tcmm.MAX_DISPENSACION as maxDispensacion,\n" +
                "\tcmm.COD_INTERNO as codInterno,\n" +
                "\tcmm.ID_VADEMECUM as idVademecum,\n" +
                "\tcmm.DOSIS as dosis,\n" +
                "\tcmm.VOLUMEN as volumen,\n" +
                "\tcmm.CON_PRESCRIPCION as conPrescripcion,\n" +
                "\tcmm.MEZCLA_IV as mezclaIv,\n" +
                "\tcmm.CUADRO_BASICO as cuadroBasico,\n" +
                "\tcmm.CONTROLADO as controlado,\n" +
                "\tcmm.ANTIBIOTICO as antibiotico,\n" +
                "\tcmm.MULTIDOSIS as multidosis,\n" +
                "\tcmm.ATENCION_PRIMARIA as atencionPrimaria,\n" +
                "\tcmm.FRACCIONABLE as fraccionable,\n" +
                "\tcmm.SUERO as suero,\n" +
                "\tcmm.DILUYENTE as diluyente,\n" +
                "\tcmm.NUTRICION_ENTERAL as nutricionEnteral,\n" +
                "\tcmm.NUTRICION_PARENTERAL as nutricionParenteral,\n" +
                "\tcmm.OXIGENO as oxigeno,\n" +
                "\tcmm.OBSERVACIONES_PREESCRIPCION as observacionesPreescripcion,\n" +
                "\tcmm.VALOR_DEFAULT as valorDefault,\n" +
                "\tcmm.FECHA_REGISTRO as fechaRegistro,\n" +
                "\tcmm.USUARIO_REGISTRO as usuarioRegistro,\n" +
                "\tactp2.NOMBRE as nombrePrestacion2,\n" +
                "\tactp1.NOMBRE as nombrePrestacion1,\n" +
                "\tapp.NOMBRE as nombrePrestacion,\n" +
                "\tapp.CVE as cvePrestacion,\n" +
                "\tcg.NOMBRE as nombreGenericos,\n" +
                "\tcmp.NOMBRE as nombrePresentacion,\n" +
                "\tcmm.UNIDAD_DISPENSACION as unidadDispensacion,\n" +
                "\tcgt.NOMBRE as nombreGrupoTerapeutico,\n" +
                "\tcva.NOMBRE as nombreViaAdministracion,\n" +
                "\tcumd.CVE as cveUnidadMedidaDosis,\n" +
                "\tcumd.NOMBRE as nombreUnidadMedidaDosis,\n" +
                "\tcmm.ESTATUS as estatus,\n" +
                "\tcpa.NOMBRE as nombrePrincipioActivo,\n" +
                "\tcump.NOMBRE as unidadMedidaPrestacion,\n" +
                "\tapp.CODIGO_EXTERNO as codigoExterno,\n" +
                "\tactp2.DESCRIPCION as descripcionP2\n" +
                "from \n" +
                "\tcex_medicamentos_materiales cmm\n" +
                "\tleft outer join cat_forma_farmaceutica cff on cmm.FORMA_FARMACEUTICA_ID=cff.FORMA_FARMACEUTICA_ID\n"
                +
                "\tleft outer join cat_grupo_terapeutico cgt on cmm.GRUPO_TERAPEUTICO_ID=cgt.GRUPO_TERAPEUTICO_ID\n"
                +
                "\tleft outer join cat_medicamento_presentaciones cmp on cmm.PRESENTACIONES_ID=cmp.MEDICAMENTO_PRESENTACIONES_ID\n"
                +
                "\tleft outer join cat_unidad_medida_dosis cumd on cmm.UNIDAD_MEDIDA_DOSIS_ID=cumd.UNIDAD_MEDIDA_DOSIS_ID\n"
                +
                "\tleft outer join cat_via_administracion cva on cmm.VIA_ADMINISTRACION_ID=cva.VIA_ADMINISTRACION_ID\n"
                +
                "\tleft outer join cex_genericos cg on cmm.GENERICO_ID=cg.GENERICO_ID\n"
                +
                "\tleft outer join cex_principios_activos cpa on cg.PRINCIPIO_ACTIVO_ID=cpa.PRINCIPIO_ACTIVO_ID\n"
                +
                "\tleft outer join core_pauta cp on cmm.PAUTA_ID=cp.PAUTA_ID\n" +
                "\tleft outer join adm_producto_prestacion app on cmm.PRODUCTO_PRESTACION_ID=app.PRODUCTO_PRESTACION_ID\n"
                +
                "\tleft outer join adm_hospital ah on app.HOSPITAL_ID=ah.HOSPITAL_ID\n" +
                "\tleft outer join nom_cat_clase_prestacion nccp on app.CLASE_PRESTACION_ID=nccp.CLASE_PRESTACION_ID\n"
                +
                "\tleft outer join cat_unidad_medida_pres cump on app.UNIDAD_MEDIDA_PRES_ID=cump.UNIDAD_MEDIDA_PRES_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion1 actp1 on app.TIPO_PRESTACION1_ID=actp1.TIPO_PRESTACION1_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion2 actp2 on actp1.TIPO_PRESTACION2_ID=actp2.TIPO_PRESTACION2_ID\n"
                +
                "where \n" +
                "\tapp.nombre like '%" + escaparComillas(dto.getNombrePrestacion()) + "%'\n" +
                "	and cmm.estatus = 1 \n" +
                "	and app.estatus = 1\n" +
                "	and nccp.clase_prestacion_id = 3\n" +
                "	and cmm.oxigeno <> 1\n" +
                "	and ah.HOSPITAL_ID= " + hospital.getHospitalId();
        // The result is mapped with the same mapper method as the full hospital listing.
        return medicamentosMaterialesDAOMyBatis.obtenerMedicamentosMateriales(QRY);
    }

    /* (non-Javadoc)
     * @see com.talvemex.his.mdb.CEX.dao.MedicamentosMaterialesDAO#
     * buscarMedicamentosMaterialesDiluyente(com.talvemex.his.mdb.CEX.dto.
     * MedicamentosMaterialesDTO)
     */
    @Override
    public List<MedicamentosMaterialesDTO> buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO dto) {
        // The role and then the hospital are resolved in the same way as in
        // buscarMedicamentosMaterialesNombre, before the query is built.
        Integer idRol = Integer.valueOf(new SecurityUtil()
                .getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = obtenerHospitalId(idRol);

        // The same name search as buscarMedicamentosMaterialesNombre, but it keeps only items with
        // diluyente = 1. It has no oxygen condition, so a diluent that is also flagged as oxygen
        // is still returned.
        String QRY = "select \n" +
                "\tnccp.NOMBRE as nombreClasePresentacion,\n" +
                "\tnccp.CLASE_PRESTACION_ID as clasePrestacionId,\n" +
                "\tcmm.MEDICAMENTOS_MATERIALES_ID as medicamentosMaterialesId,\n" +
                "\tcp.PAUTA_ID as pautaId,\n" +
                "\tapp.PRODUCTO_PRESTACION_ID as nomPrductoPrestacionId,\n" +
                "\tactp1.TIPO_PRESTACION1_ID as tipoPrestacion1ID,\n" +
                "\tcg.GENERICO_ID as cexGenericoId,\n" +
                "\tcff.FORMA_FARMACEUTICA_ID as formaFarmaceuticaId,\n" +
                "\tcmp.MEDICAMENTO_PRESENTACIONES_ID as medicamentoPrestacionesId,\n" +
                "\tcgt.GRUPO_TERAPEUTICO_ID as grupoTerapeuticoId,\n" +
                "\tcva.VIA_ADMINISTRACION_ID as viaAdministracionId,\n" +
                "\tcumd.UNIDAD_MEDIDA_DOSIS_ID as unidadMedidaDosisId,\n" +
                "\tcmm.MAX_DISPENSACION as maxDispensacion,\n" +
                "\tcmm.COD_INTERNO as codInterno,\n" +
                "\tcmm.ID_VADEMECUM as idVademecum,\n" +
                "\tcmm.DOSIS as dosis,\n" +
                "\tcmm.VOLUMEN as volumen,\n" +
                "\tcmm.CON_PRESCRIPCION as conPrescripcion,\n" +
                "\tcmm.MEZCLA_IV as mezclaIv,\n" +
                "\tcmm.CUADRO_BASICO as cuadroBasico,\n" +
                "\tcmm.CONTROLADO as controlado,\n" +
                "\tcmm.ANTIBIOTICO as antibiotico,\n" +
                "\tcmm.MULTIDOSIS as multidosis,\n" +
                "\tcmm.ATENCION_PRIMARIA as atencionPrimaria,\n" +
                "\tcmm.FRACCIONABLE as fraccionable,\n" +
                "\tcmm.SUERO as suero,\n" +
                "\tcmm.DILUYENTE as diluyente,\n" +
                "\tcmm.NUTRICION_ENTERAL as nutricionEnteral,\n" +
                "\tcmm.NUTRICION_PARENTERAL as nutricionParenteral,\n" +
                "\tcmm.OXIGENO as oxigeno,\n" +
                "\tcmm.OBSERVACIONES_PREESCRIPCION as observacionesPreescripcion,\n" +
                "\tcmm.VALOR_DEFAULT as valorDefault,\n" +
                "\tcmm.FECHA_REGISTRO as fechaRegistro,\n" +
                "\tcmm.USUARIO_REGISTRO as usuarioRegistro,\n" +
                "\tactp2.NOMBRE as nombrePrestacion2,\n" +
                "\tactp1.NOMBRE as nombrePrestacion1,\n" +
                "\tapp.NOMBRE as nombrePrestacion,\n" +
                "\tapp.CVE as cvePrestacion,\n" +
                "\tcg.NOMBRE as nombreGenericos,\n" +
                "\tcmp.NOMBRE as nombrePresentacion,\n" +
                "\tcmm.UNIDAD_DISPENSACION as unidadDispensacion,\n" +
                "\tcgt.NOMBRE as nombreGrupoTerapeutico,\n" +
                "\tcva.NOMBRE as nombreViaAdministracion,\n" +
                "\tcumd.CVE as cveUnidadMedidaDosis,\n" +
                "\tcumd.NOMBRE as nombreUnidadMedidaDosis,\n" +
                "\tcmm.ESTATUS as estatus,\n" +
                "\tcpa.NOMBRE as nombrePrincipioActivo,\n" +
                "\tcump.NOMBRE as unidadMedidaPrestacion,\n" +
                "\tapp.CODIGO_EXTERNO as codigoExterno,\n" +
                "\tactp2.DESCRIPCION as descripcionP2\n" +
                "from \n" +
                "\tcex_medicamentos_materiales cmm\n" +
                "\tleft outer join cat_forma_farmaceutica cff on cmm.FORMA_FARMACEUTICA_ID=cff.FORMA_FARMACEUTICA_ID\n"
                +
                "\tleft outer join cat_grupo_terapeutico cgt on cmm.GRUPO_TERAPEUTICO_ID=cgt.GRUPO_TERAPEUTICO_ID\n"
                +
                "\tleft outer join cat_medicamento_presentaciones cmp on cmm.PRESENTACIONES_ID=cmp.MEDICAMENTO_PRESENTACIONES_ID\n"
                +
                "\tleft outer join cat_unidad_medida_dosis cumd on cmm.UNIDAD_MEDIDA_DOSIS_ID=cumd.UNIDAD_MEDIDA_DOSIS_ID\n"
                +
                "\tleft outer join cat_via_administracion cva on cmm.VIA_ADMINISTRACION_ID=cva.VIA_ADMINISTRACION_ID\n"
                +
                "\tleft outer join cex_genericos cg on cmm.GENERICO_ID=cg.GENERICO_ID\n"
                +
                "\tleft outer join cex_principios_activos cpa on cg.PRINCIPIO_ACTIVO_ID=cpa.PRINCIPIO_ACTIVO_ID\n"
                +
                "\tleft outer join core_pauta cp on cmm.PAUTA_ID=cp.PAUTA_ID\n" +
                "\tleft outer join adm_producto_prestacion app on cmm.PRODUCTO_PRESTACION_ID=app.PRODUCTO_PRESTACION_ID\n"
                +
                "\tleft outer join adm_hospital ah on app.HOSPITAL_ID=ah.HOSPITAL_ID\n" +
                "\tleft outer join nom_cat_clase_prestacion nccp on app.CLASE_PRESTACION_ID=nccp.CLASE_PRESTACION_ID\n"
                +
                "\tleft outer join cat_unidad_medida_pres cump on app.UNIDAD_MEDIDA_PRES_ID=cump.UNIDAD_MEDIDA_PRES_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion1 actp1 on app.TIPO_PRESTACION1_ID=actp1.TIPO_PRESTACION1_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion2 actp2 on actp1.TIPO_PRESTACION2_ID=actp2.TIPO_PRESTACION2_ID\n"
                +
                "where \n" +
                "\tapp.nombre like '%" + escaparComillas(dto.getNombrePrestacion()) + "%'\n" +
                "	and cmm.diluyente = 1  " + "\n" +
                "	and cmm.estatus = 1  " + "\n" +
                "	and app.estatus = 1\n" +
                "	and nccp.clase_prestacion_id = 3\n" +
                "	and ah.HOSPITAL_ID= " + hospital.getHospitalId();
        // Reuses the shared mapper method, because the select list is the same.
        return medicamentosMaterialesDAOMyBatis.obtenerMedicamentosMateriales(QRY);
    }

    @Override
    public List<MedicamentosMaterialesDTO> listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO dto) {
        // The hospital comes from the current user's role here as well.
        Integer idRol = Integer.valueOf(new SecurityUtil()
                .getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = obtenerHospitalId(idRol);
        // Searches oxygen items (cmm.oxigeno = 1) by product name within the user's hospital.
        // Unlike the other two searches, it does not filter on clase_prestacion_id, so oxygen
        // items of any class are included. Both the item and its product must have estatus 1.
        String QRY = "select \n" +
                "\tnccp.NOMBRE as nombreClasePresentacion,\n" +
                "\tnccp.CLASE_PRESTACION_ID as clasePrestacionId,\n" +
                "\tcmm.MEDICAMENTOS_MATERIALES_ID as medicamentosMaterialesId,\n" +
                "\tcp.PAUTA_ID as pautaId,\n" +
                "\tapp.PRODUCTO_PRESTACION_ID as nomPrductoPrestacionId,\n" +
                "\tactp1.TIPO_PRESTACION1_ID as tipoPrestacion1ID,\n" +
                "\tcg.GENERICO_ID as cexGenericoId,\n" +
                "\tcff.FORMA_FARMACEUTICA_ID as formaFarmaceuticaId,\n" +
                "\tcmp.MEDICAMENTO_PRESENTACIONES_ID as medicamentoPrestacionesId,\n" +
                "\tcgt.GRUPO_TERAPEUTICO_ID as grupoTerapeuticoId,\n" +
                "\tcva.VIA_ADMINISTRACION_ID as viaAdministracionId,\n" +
                "\tcumd.UNIDAD_MEDIDA_DOSIS_ID as unidadMedidaDosisId,\n" +
                "\tcmm.MAX_DISPENSACION as maxDispensacion,\n" +
                "\tcmm.COD_INTERNO as codInterno,\n" +
                "\tcmm.ID_VADEMECUM as idVademecum,\n" +
                "\tcmm.DOSIS as dosis,\n" +
                "\tcmm.VOLUMEN as volumen,\n" +
                "\tcmm.CON_PRESCRIPCION as conPrescripcion,\n" +
                "\tcmm.MEZCLA_IV as mezclaIv,\n" +
                "\tcmm.CUADRO_BASICO as cuadroBasico,\n" +
                "\tcmm.CONTROLADO as controlado,\n" +
                "\tcmm.ANTIBIOTICO as antibiotico,\n" +
                "\tcmm.MULTIDOSIS as multidosis,\n" +
                "\tcmm.ATENCION_PRIMARIA as atencionPrimaria,\n" +
                "\tcmm.FRACCIONABLE as fraccionable,\n" +
                "\tcmm.SUERO as suero,\n" +
                "\tcmm.DILUYENTE as diluyente,\n" +
                "\tcmm.NUTRICION_ENTERAL as nutricionEnteral,\n" +
                "\tcmm.NUTRICION_PARENTERAL as nutricionParenteral,\n" +
                "\tcmm.OXIGENO as oxigeno,\n" +
                "\tcmm.OBSERVACIONES_PREESCRIPCION as observacionesPreescripcion,\n" +
                "\tcmm.VALOR_DEFAULT as valorDefault,\n" +
                "\tcmm.FECHA_REGISTRO as fechaRegistro,\n" +
                "\tcmm.USUARIO_REGISTRO as usuarioRegistro,\n" +
                "\tactp2.NOMBRE as nombrePrestacion2,\n" +
                "\tactp1.NOMBRE as nombrePrestacion1,\n" +
                "\tapp.NOMBRE as nombrePrestacion,\n" +
                "\tapp.CVE as cvePrestacion,\n" +
                "\tcg.NOMBRE as nombreGenericos,\n" +
                "\tcmp.NOMBRE as nombrePresentacion,\n" +
                "\tcmm.UNIDAD_DISPENSACION as unidadDispensacion,\n" +
                "\tcgt.NOMBRE as nombreGrupoTerapeutico,\n" +
                "\tcva.NOMBRE as nombreViaAdministracion,\n" +
                "\tcumd.CVE as cveUnidadMedidaDosis,\n" +
                "\tcumd.NOMBRE as nombreUnidadMedidaDosis,\n" +
                "\tcmm.ESTATUS as estatus,\n" +
                "\tcpa.NOMBRE as nombrePrincipioActivo,\n" +
                "\tcump.NOMBRE as unidadMedidaPrestacion,\n" +
                "\tapp.CODIGO_EXTERNO as codigoExterno,\n" +
                "\tactp2.DESCRIPCION as descripcionP2\n" +
                "from \n" +
                "\tcex_medicamentos_materiales cmm\n" +
                "\tleft outer join cat_forma_farmaceutica cff on cmm.FORMA_FARMACEUTICA_ID=cff.FORMA_FARMACEUTICA_ID\n"
                +
                "\tleft outer join cat_grupo_terapeutico cgt on cmm.GRUPO_TERAPEUTICO_ID=cgt.GRUPO_TERAPEUTICO_ID\n"
                +
                "\tleft outer join cat_medicamento_presentaciones cmp on cmm.PRESENTACIONES_ID=cmp.MEDICAMENTO_PRESENTACIONES_ID\n"
                +
                "\tleft outer join cat_unidad_medida_dosis cumd on cmm.UNIDAD_MEDIDA_DOSIS_ID=cumd.UNIDAD_MEDIDA_DOSIS_ID\n"
                +
                "\tleft outer join cat_via_administracion cva on cmm.VIA_ADMINISTRACION_ID=cva.VIA_ADMINISTRACION_ID\n"
                +
                "\tleft outer join cex_genericos cg on cmm.GENERICO_ID=cg.GENERICO_ID\n"
                +
                "\tleft outer join cex_principios_activos cpa on cg.PRINCIPIO_ACTIVO_ID=cpa.PRINCIPIO_ACTIVO_ID\n"
                +
                "\tleft outer join core_pauta cp on cmm.PAUTA_ID=cp.PAUTA_ID\n" +
                "\tleft outer join adm_producto_prestacion app on cmm.PRODUCTO_PRESTACION_ID=app.PRODUCTO_PRESTACION_ID\n"
                +
                "\tleft outer join adm_hospital ah on app.HOSPITAL_ID=ah.HOSPITAL_ID\n" +
                "\tleft outer join nom_cat_clase_prestacion nccp on app.CLASE_PRESTACION_ID=nccp.CLASE_PRESTACION_ID\n"
                +
                "\tleft outer join cat_unidad_medida_pres cump on app.UNIDAD_MEDIDA_PRES_ID=cump.UNIDAD_MEDIDA_PRES_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion1 actp1 on app.TIPO_PRESTACION1_ID=actp1.TIPO_PRESTACION1_ID\n"
                +
                "\tleft outer join adm_cat_tipo_prestacion2 actp2 on actp1.TIPO_PRESTACION2_ID=actp2.TIPO_PRESTACION2_ID\n"
                +
                "where \n" +
                "\tapp.nombre like '%" + escaparComillas(dto.getNombrePrestacion()) + "%'\n" +
                "	and cmm.oxigeno = 1  " + "\n" +
                "	and cmm.estatus = 1  " + "\n" +
                "	and app.estatus = 1\n" +
                "	and ah.HOSPITAL_ID= " + hospital.getHospitalId();
        // Rows come back as MedicamentosMaterialesDTO, the same as in the other listings.
        return medicamentosMaterialesDAOMyBatis.obtenerMedicamentosMateriales(QRY);
    }

    /**
     * Returns generic maps rather than DTOs. Each map's keys are the column aliases of the query
     * below.
     */
    @Override
    public List<Map> listarPrestacionesOxigeno() {
        // Scopes the list to the hospital of the current user's role, in the same way as the name
        // searches.
        Integer idRol = Integer.valueOf(new SecurityUtil()
                .getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = obtenerHospitalId(idRol);
        // Lists the active oxygen items of the user's hospital with only their id, product name,
        // description, flag and product id. The INNER JOINs drop any item whose product or
        // hospital row is missing.
        String QRY = "SELECT \n" +
                "\tMEDMAT.MEDICAMENTOS_MATERIALES_ID  AS medicamentosMaterialesId,\n"
                +
                "\tAPP.NOMBRE AS nombrePrestacion,\n" +
                "\tAPP.DESCRIPCION AS descripcionPrestacion,\n" +
                "\tMEDMAT.OXIGENO as oxigeno,\n" +
                "\tAPP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId\n" +
                "FROM \n" +
                "\tcex_medicamentos_materiales MEDMAT \n" +
                "\tINNER JOIN adm_producto_prestacion APP ON MEDMAT.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID\n"
                +
                "\tINNER JOIN adm_hospital HSP ON APP.HOSPITAL_ID = HSP.HOSPITAL_ID\n" +
                "WHERE \n" +
                "\tHSP.HOSPITAL_ID = " + hospital.getHospitalId() +
                " \n" +
                "\tAND MEDMAT.ESTATUS = 1\n" +
                "\tAND APP.ESTATUS = 1\n" +
                "\tAND MEDMAT.OXIGENO = 1 ";
        // The mapper returns one map per row, and the map keys are the aliases used above.
        return medicamentosMaterialesDAOMyBatis.listarPrestacionesOxigeno(QRY);
    }

    @Override
    public HospitalDTO obtenerHospitalId(Integer rolId) {
        // Maps a role id to the hospital that adm_cat_rol assigns it to, which is how every
        // role-scoped method finds its hospital. A role without a matching hospital row gives no
        // result, and a null rolId writes "= null", which matches nothing.
        String QRY = "SELECT \n"
                + " \t" +
                "a.hospital_id as hospitalId\n" +
                "FROM \n" +
                "\tadm_cat_rol acr \n" +
                " INNER JOIN adm_hospital a on acr.HOSPITAL_ID = a.HOSPITAL_ID " +
                "WHERE \n" +
                "\tacr.ROL_ID = " + rolId;
        // The search methods call getHospitalId on what this returns, with no null check first.
        return medicamentosMaterialesDAOMyBatis.obtenerHospitalId(QRY);
    }

}
