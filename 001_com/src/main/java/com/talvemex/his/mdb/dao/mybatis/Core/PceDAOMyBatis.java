/*
 * Declares the MyBatis statements that read and write a care-plan structure stored in tables
 * reached with MySQL's LAST_INSERT_ID(). The structure has a core_pce header and its per-hospital
 * core_pce_grupo rows, each tying a NANDA, NOC and NIC catalog entry together. It also has
 * per-event rows built as a chain: plan, then event nanda, then event noc, then event nic. Inserts
 * on that chain write the generated key back into the DTO, so a caller must insert a parent first
 * and copy its key into the child before inserting the child. Removal is a status update, and most
 * reads filter ESTATUS = 1, so a row set to any other status drops out of the lists. Catalog
 * searches exclude entries already linked to the chosen parent, and several reads fill nested DTOs
 * through follow-up selects named in @One.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.CatNandaDTO;
import com.talvemex.his.mdb.Core.dto.CatNicDTO;
import com.talvemex.his.mdb.Core.dto.CatNocDTO;
import com.talvemex.his.mdb.Core.dto.CorePceDTO;
import com.talvemex.his.mdb.Core.dto.CorePceGrupoDTO;
import com.talvemex.his.mdb.Core.dto.CorePceGrupoEventoPlanDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNandaDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNicDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNocDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime, and each method runs the SQL in
 * its annotation. Every #{name} placeholder in this interface is bound as a prepared-statement
 * parameter, so search terms are passed as values and not spliced into the SQL text.
 */
@Mapper
public interface PceDAOMyBatis {

    /**
     * Lists the plan rows of one event together with the clave and name of their core_pce. No
     * status filter is applied, so plans with any estatus_pce_id come back, and an event with no
     * plans yields an empty list. The inner join drops a plan whose core_pce_id has no core_pce
     * row.
     */
    @Select(" select "
            + "  cpgep.core_pce_grupo_evento_plan_id as corePceGrupoEventoPlanId, "
            + "  cp.cve as cve, "
            + "  cp.nombre as nombre, "
            + "  cpgep.fecha_inicio as fechaInicio, "
            + " cpgep.fecha_fin as fechaFin, "
            + "  cpgep.usuario_registro as usuarioRegistro, "
            + "  cpgep.estatus_pce_id as estatusPceId "
            + "from "
            + " core_pce cp "
            + "INNER JOIN core_pce_grupo_evento_plan cpgep on "
            + " cp.core_pce_id = cpgep.core_pce_id "
            + "where "
            + " cpgep.evento_id = #{eventoId} ")
    List<CorePceDTO> obtenerCorePceGrupoEventoPlan(Integer eventoId);


    /**
     * Returns each core_pce with ESTATUS 1 that has at least one core_pce_grupo row in the given
     * hospital. The join yields one row per group row, and DISTINCT folds them: a PCE linked to
     * three groups in hospital 5 appears once. The group row's own ESTATUS is not checked here.
     */
    @Select("select "
            + " distinct "
            + "    cp.CORE_PCE_ID as corePceId, "
            + " cp.CVE as cve, "
            + " cp.ESTATUS as estatus, "
            + " cp.FECHA_ELIMINACION as fechaEliminacion, "
            + " cp.FECHA_REGISTRO as fechaRegistro, "
            + " cp.NOMBRE as nombre, "
            + " cp.USUARIO_ELIMINACION as usuarioEliminacion, "
            + " cp.USUARIO_REGISTRO as usuarioRegistro "
            + "from "
            + " core_pce cp "
            + "INNER JOIN core_pce_grupo cpg on "
            + " cp.core_pce_id = cpg.core_pce_id "
            + "where "
            + " cpg.hospital_id = #{hospitalId} "
            + " and cp.estatus = 1")
    List<CorePceDTO> listarPce(Integer hospitalId);

    /**
     * Fetches a single core_pce_grupo row by primary key regardless of its status, and returns
     * null when no row matches. Besides direct calls, it serves as the nested select named in
     * corePceGrupoNanda, where it receives the CORE_PCE_GRUPO_ID of each result row.
     */
    @Select("SELECT "
            + " core_pce_grupo_id AS corePceGrupoId, "
            + " hospital_id AS hospitalId, "
            + " core_pce_id AS corePceId, "
            + " nanda_id AS nandaId, "
            + " noc_id AS nocId, "
            + " nic_id AS nicId, "
            + " fecha_registro AS fechaRegistro, "
            + " usuario_registro AS usuarioRegistro, "
            + " estatus, "
            + " usuario_eliminacion AS usuarioEliminacion, "
            + " fecha_eliminacion AS fechaEliminacion "
            + "FROM core_pce_grupo "
            + "WHERE core_pce_grupo_id = #{id} ")
    CorePceGrupoDTO obtenerCorePceGrupo(Integer id);

    /**
     * Lists the NANDA catalog entries linked to a PCE in one hospital through active group rows.
     * The group key is aliased corePceGrupoDTO so the result mapping below can hand it to a
     * follow-up select. DISTINCT covers the whole row, and the group id differs per row, so one
     * NANDA in two active groups appears twice.
     */
    @Select("select "
            + " distinct "
            + " catnanda0_.NANDA_ID as nandaId, "
            + " corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoDTO, "
            + " catnanda0_.CVE as cve, "
            + " catnanda0_.DESCRIPCION as descripcion, "
            + " catnanda0_.ESTATUS as estatus, "
            + " catnanda0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnanda0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnanda0_.NOMBRE as nombre, "
            + " catnanda0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnanda0_.VALOR_DEFAULT as valorDefault "
            + " from cat_nanda catnanda0_ "
            + " inner join core_pce_grupo corepcegru1_ on catnanda0_.NANDA_ID = corepcegru1_.NANDA_ID "
            + " where "
            + " corepcegru1_.HOSPITAL_ID = #{hospitalId} "
            + " and corepcegru1_.CORE_PCE_ID = #{corePceId} "
            + " and corepcegru1_.ESTATUS = 1")
    @Results({
            // For every returned row, MyBatis runs obtenerCorePceGrupo with that row's group id
            // and stores the resulting object in corePceGrupoDTO. This issues one extra query per
            // row of the list.
            @Result(property = "corePceGrupoDTO", column = "corePceGrupoDTO", javaType = CorePceGrupoDTO.class, one = @One(select = "obtenerCorePceGrupo"))
    })
    List<CatNandaDTO> corePceGrupoNanda(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId);

    /**
     * Creates a plan row for an event. After the insert, MyBatis runs SELECT LAST_INSERT_ID() in
     * the same session and writes the generated key into corePceGrupoEventoPlanId of the passed
     * DTO. The Integer returned is the affected-row count, not the key. Event nanda rows need that
     * key as their parent reference, so this insert has to happen before
     * guardarCorePceGrupoEventoNanda.
     */
    @Insert(" INSERT INTO core_pce_grupo_evento_plan "
            + " (evento_id, core_pce_id, fecha_inicio, fecha_fin, estatus_pce_id, usuario_registro, fecha_registro) "
            + " VALUES(#{eventoId}, #{corePceId}, #{fechaInicio}, #{fechaFin}, #{estatusPceId}, #{usuarioRegistro}, #{fechaRegistro}) ")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceGrupoEventoPlanId",
            before = false, resultType = int.class)
    Integer guardarCorePceGrupoEventoPlan(CorePceGrupoEventoPlanDTO corePceGrupoEventoPlan);

    /**
     * Appends one audit row to mon_bitacora. No key is read back, and the return value is the
     * number of rows inserted.
     */
    @Insert(" INSERT INTO mon_bitacora "
            + " (modulo, accion, funcion, cadena, usuario, fecha_registro, actor_id) "
            + " VALUES(#{modulo}, #{accion}, #{funcion}, #{cadena}, #{usuario}, #{fechaRegistro}, #{actorId}) ")
    Integer guardarMonBitacora(MonBitacoraDTO monBitacora);


    /**
     * Lists the active event nanda rows under one plan id, with their catalog clave, name and
     * description. The cross join plus the NANDA_ID equality in WHERE acts as an inner join, so a
     * row whose nanda has no catalog entry is left out. The plan's ESTATUS_PCE_ID is returned as
     * interrumpirStatusParent, so each child row carries its parent's status.
     */
    @Select(" select "
            + " corepcegru0_.CORE_PCE_GRUPO_EVENTO_NANDA_ID as corePceGrupoEventoNandaId, "
            + " catnanda2_.CVE as cve, "
            + " catnanda2_.NOMBRE as nombre, "
            + " catnanda2_.DESCRIPCION as col_3_0_, "
            + " corepcegru0_.ESTATUS_PCE_ID as estatusPceId, "
            + " corepcegru1_.CORE_PCE_GRUPO_EVENTO_PLAN_ID as corePceGrupoEventoPlanId, "
            + " corepcegru1_.ESTATUS_PCE_ID as interrumpirStatusParent "
            + " from core_pce_grupo_evento_nanda corepcegru0_ "
            + " inner join core_pce_grupo_evento_plan corepcegru1_ on corepcegru0_.CORE_PCE_GRUPO_EVENTO_PLAN_ID=corepcegru1_.CORE_PCE_GRUPO_EVENTO_PLAN_ID cross "
            + " join cat_nanda catnanda2_ "
            + " where corepcegru0_.NANDA_ID=catnanda2_.NANDA_ID "
            + " and corepcegru1_.CORE_PCE_GRUPO_EVENTO_PLAN_ID = #{id} "
            + " and corepcegru0_.ESTATUS = 1 ")
    List<CorePceGrupoEventoNandaDTO> listarParametrizacion(Integer id);


    /**
     * Changes only the estatus_pce_id of one plan, and the other columns stay as they were. It
     * returns the update count reported by the driver, which is 0 when the id does not exist.
     * Child rows keep their own estatus_pce_id, so a caller that wants them to follow must update
     * them through the three methods below.
     */
    @Update("UPDATE core_pce_grupo_evento_plan "
            + " SET "
            + " estatus_pce_id = #{estatusPceId} "
            + " WHERE core_pce_grupo_evento_plan_id = #{corePceGrupoEventoPlanId} ")
    Integer actualizarCorePceGrupoEventoPlan(CorePceGrupoEventoPlanDTO corePceGrupoEventoPlan);

    /**
     * Applies the same status change to a single event nanda row, keyed by
     * corePceGrupoEventoNandaId. The NOC and NIC rows beneath it are not touched.
     */
    @Update("UPDATE core_pce_grupo_evento_nanda "
            + " SET "
            + " estatus_pce_id = #{estatusPceId} "
            + " WHERE core_pce_grupo_evento_nanda_id = #{corePceGrupoEventoNandaId} ")
    Integer actualizarCorePceGrupoEventoNanda(CorePceGrupoEventoNandaDTO corePceGrupoEventoNanda);

    /**
     * Applies a status change to one event noc row, keyed by corePceGrupoEventoNocId. Its NIC
     * children keep their own estatus_pce_id.
     */
    @Update(" UPDATE core_pce_grupo_evento_noc "
            + " SET "
            + " estatus_pce_id = #{estatusPceId} "
            + " WHERE core_pce_grupo_evento_noc_id = #{corePceGrupoEventoNocId} ")
    Integer actualizarCorePceGrupoEventoNoc(CorePceGrupoEventoNocDTO corePceGrupoEventoNoc);

    /**
     * Applies a status change to one event nic row, the last level of the chain. No other table in
     * these statements references it as a parent.
     */
    @Update(" UPDATE core_pce_grupo_evento_nic "
            + " SET "
            + " estatus_pce_id = #{estatusPceId} "
            + " WHERE core_pce_grupo_evento_nic_id = #{corePceGrupoEventoNicId} ")
    Integer actualizarCorePceGrupoEventoNic(CorePceGrupoEventoNicDTO corePceGrupoEventoNic);

    /**
     * Searches the NANDA catalog by a fragment of the name, leaving out entries already active
     * under the given plan id. LIKE concat('%', termino, '%') matches anywhere in the name:
     * termino 'dolor' matches 'Dolor agudo' when the column's collation ignores case. A null
     * termino makes concat return NULL, so nothing matches, while an empty one matches every name.
     * Event rows whose ESTATUS is not 1 do not block a nanda from being offered again.
     */
    @Select("select "
            + " catnanda0_.NANDA_ID as nandaId, "
            + " catnanda0_.CVE as cve, "
            + " catnanda0_.DESCRIPCION as descripcion, "
            + " catnanda0_.ESTATUS as estatus, "
            + " catnanda0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnanda0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnanda0_.NOMBRE as nombre, "
            + " catnanda0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnanda0_.VALOR_DEFAULT as valorDefault "
            + "from "
            + " cat_nanda catnanda0_ "
            + "where "
            + " ( "
            + "    catnanda0_.NANDA_ID not in ( "
            + " select "
            + "  corepcegru1_.NANDA_ID "
            + " from "
            + "  core_pce_grupo_evento_nanda corepcegru1_ "
            + " inner join "
            + "            core_pce_grupo_evento_plan corepcegru2_ "
            + "                 on "
            + "  corepcegru1_.CORE_PCE_GRUPO_EVENTO_PLAN_ID = corepcegru2_.CORE_PCE_GRUPO_EVENTO_PLAN_ID "
            + " where "
            + "  corepcegru2_.CORE_PCE_GRUPO_EVENTO_PLAN_ID = #{recordsParametrizazionSeleccionados} "
            + "  and corepcegru1_.ESTATUS = 1 "
            + "    ) ) "
            + " and ( "
            + "    catnanda0_.NOMBRE like concat('%', #{termino}, '%') "
            + ") ")
    List<CatNandaDTO> obtenerCatNandaListNombre(@Param("recordsParametrizazionSeleccionados") Integer recordsParametrizazionSeleccionados
            , @Param("termino") String termino);

    /**
     * Applies the same exclusion as the name search, but the clave must equal termino exactly, so
     * a partial code returns an empty list. Two catalog rows sharing a clave would both be
     * returned.
     */
    @Select("select "
            + " catnanda0_.NANDA_ID as nandaId, "
            + " catnanda0_.CVE as cve, "
            + " catnanda0_.DESCRIPCION as descripcion, "
            + " catnanda0_.ESTATUS as estatus, "
            + " catnanda0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnanda0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnanda0_.NOMBRE as nombre, "
            + " catnanda0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnanda0_.VALOR_DEFAULT as valorDefault "
            + "from "
            + " cat_nanda catnanda0_ "
            + "where "
            + " ( "
            + "    catnanda0_.NANDA_ID not in ( "
            + " select "
            + "  corepcegru1_.NANDA_ID "
            + " from "
            + "  core_pce_grupo_evento_nanda corepcegru1_ "
            + " inner join "
            + "            core_pce_grupo_evento_plan corepcegru2_ "
            + "                 on "
            + "  corepcegru1_.CORE_PCE_GRUPO_EVENTO_PLAN_ID = corepcegru2_.CORE_PCE_GRUPO_EVENTO_PLAN_ID "
            + " where "
            + "  corepcegru2_.CORE_PCE_GRUPO_EVENTO_PLAN_ID = #{recordsParametrizazionSeleccionados} "
            + "  and corepcegru1_.ESTATUS = 1 "
            + "    ) ) "
            + " and catnanda0_.CVE = #{termino} ")
    List<CatNandaDTO> obtenerCatNandaListClave(@Param("recordsParametrizazionSeleccionados") Integer recordsParametrizazionSeleccionados
            , @Param("termino") String termino);

    /**
     * Inserts an event nanda row under the plan given by corePceGrupoEventoPlanId, which must
     * already exist. The new key is written into corePceGrupoEventoNandaId on the DTO, and
     * guardarCorePceGrupoEventoNoc then needs it as its parent reference. estatus is taken from
     * the DTO, and listarParametrizacion only shows the row when estatus is 1.
     */
    @Insert(" INSERT INTO core_pce_grupo_evento_nanda "
            + " (nanda_id, estatus_pce_id, core_pce_grupo_evento_plan_id, estatus, usuario_eliminacion, fecha_eliminacion, usuario_registro, fecha_registro) "
            + " VALUES(#{nandaId}, #{estatusPceId}, #{corePceGrupoEventoPlanId}, #{estatus}, #{usuarioEliminacion}, #{fechaEliminacion}, #{usuarioRegistro}, #{fechaRegistro}) ")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceGrupoEventoNandaId",
            before = false, resultType = int.class)
    Integer guardarCorePceGrupoEventoNanda(CorePceGrupoEventoNandaDTO corePceGrupoEventoNanda);

    /**
     * Inserts an event noc row that points at its event nanda parent through
     * corePceGrupoEventoNandaId. The generated key lands in corePceGrupoEventoNocId for use by the
     * NIC insert.
     */
    @Insert(" INSERT INTO core_pce_grupo_evento_noc "
            + " (noc_id, estatus_pce_id, core_pce_grupo_evento_nanda_id, estatus, usuario_eliminacion, fecha_eliminacion, usuario_registro, fecha_registro) "
            + " VALUES(#{nocId}, #{estatusPceId}, #{corePceGrupoEventoNandaId}, #{estatus}, #{usuarioEliminacion}, #{fechaEliminacion}, #{usuarioRegistro}, #{fechaRegistro})")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceGrupoEventoNocId",
            before = false, resultType = int.class)
    Integer guardarCorePceGrupoEventoNoc(CorePceGrupoEventoNocDTO corePceGrupoEventoNoc);

    /**
     * Inserts an event nic row under the event noc named by corePceGrupoEventoNocId, and writes
     * the generated key into corePceGrupoEventoNicId.
     */
    @Insert(" INSERT INTO core_pce_grupo_evento_nic "
            + " (nic_id, estatus_pce_id, core_pce_grupo_evento_noc_id, estatus, usuario_eliminacion, fecha_eliminacion, usuario_registro, fecha_registro) "
            + " VALUES(#{nicId}, #{estatusPceId}, #{corePceGrupoEventoNocId}, #{estatus}, #{usuarioEliminacion}, #{fechaEliminacion}, #{usuarioRegistro}, #{fechaRegistro})")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceGrupoEventoNicId",
            before = false, resultType = int.class)
    Integer guardarCorePceGrupoEventoNic(CorePceGrupoEventoNicDTO corePceGrupoEventoNic);


    /**
     * Marks one event nanda row as removed by setting estatus and the removal user and date, taken
     * from a CorePceGrupoEventoDTO whose id field holds the row key. The row stays in the table.
     * Once estatus is anything other than 1, it vanishes from listarParametrizacion and stops
     * blocking the catalog searches. Its NOC and NIC rows are not changed by this statement.
     */
    @Update("UPDATE core_pce_grupo_evento_nanda "
            + " SET "
            + " estatus = #{estatus}, "
            + " usuario_eliminacion = #{usuarioEliminacion}, "
            + " fecha_eliminacion = #{fechaEliminacion} "
            + " WHERE core_pce_grupo_evento_nanda_id = #{id} ")
    Integer eliminarCorePceGrupoEventoNanda(CorePceGrupoEventoDTO corePceGrupoEvento);

    /**
     * Marks one core_pce_grupo row, a single NANDA, NOC and NIC combination, as removed by key.
     * Once its estatus is not 1, the combination no longer appears in the hospital lookups. Its
     * catalog entries also become selectable again in the searches at the end of this interface,
     * unless another active group row holds them.
     */
    @Update(" UPDATE  core_pce_grupo\n" +
            " SET\n" +
            " estatus = #{estatus},\n" +
            " usuario_eliminacion = #{usuarioEliminacion},\n" +
            " fecha_eliminacion = #{fechaEliminacion}\n" +
            "WHERE core_pce_grupo_id = #{corePceGrupoId}")
    Integer eliminarCoreNandaNocNic(CorePceGrupoDTO corePceGrupo);

    /**
     * Marks one event noc row as removed, keyed by the id field. The NIC rows under it keep their
     * estatus.
     */
    @Update("UPDATE core_pce_grupo_evento_noc "
            + " SET "
            + " estatus = #{estatus}, "
            + " usuario_eliminacion = #{usuarioEliminacion}, "
            + " fecha_eliminacion = #{fechaEliminacion} "
            + " WHERE core_pce_grupo_evento_noc_id = #{id} ")
    Integer eliminarCorePceGrupoEventoNoc(CorePceGrupoEventoDTO corePceGrupoEvento);

    /**
     * Marks one event nic row as removed, keyed by the id field, and records the removal user and
     * date from the DTO.
     */
    @Update("UPDATE core_pce_grupo_evento_nic "
            + " SET "
            + " estatus = #{estatus}, "
            + " usuario_eliminacion = #{usuarioEliminacion}, "
            + " fecha_eliminacion = #{fechaEliminacion} "
            + " WHERE core_pce_grupo_evento_nic_id = #{id} ")
    Integer eliminarCorePceGrupoEventoNic(CorePceGrupoEventoDTO corePceGrupoEvento);

    /**
     * Lists the active event noc rows under one event nanda id with their catalog data, using the
     * same join shape as listarParametrizacion one level down. The parent nanda row's
     * ESTATUS_PCE_ID comes back as interrumpirStatusParent.
     */
    @Select(" select "
            + " corepcegru0_.CORE_PCE_GRUPO_EVENTO_NOC_ID as corePceGrupoEventoNocId, "
            + " catnoc2_.CVE as cve, "
            + " catnoc2_.NOMBRE as nombre, "
            + " catnoc2_.DESCRIPCION as descripcion, "
            + " corepcegru0_.ESTATUS_PCE_ID as estatusPceId, "
            + " corepcegru1_.CORE_PCE_GRUPO_EVENTO_NANDA_ID as corePceGrupoEventoNandaId, "
            + " corepcegru1_.ESTATUS_PCE_ID as interrumpirStatusParent "
            + " from core_pce_grupo_evento_noc corepcegru0_ "
            + " inner join core_pce_grupo_evento_nanda corepcegru1_ on corepcegru0_.CORE_PCE_GRUPO_EVENTO_NANDA_ID=corepcegru1_.CORE_PCE_GRUPO_EVENTO_NANDA_ID cross "
            + " join cat_noc catnoc2_ "
            + " where corepcegru0_.NOC_ID=catnoc2_.NOC_ID "
            + " and corepcegru1_.CORE_PCE_GRUPO_EVENTO_NANDA_ID = #{id} "
            + " and corepcegru0_.ESTATUS = 1")
    List<CorePceGrupoEventoNocDTO> listarParametrizacionNoc(Integer id);

    /**
     * Finds NOC catalog entries whose clave equals cve, leaving out those already active under one
     * event nanda row. The argument named nocId is compared with CORE_PCE_GRUPO_EVENTO_NANDA_ID,
     * so callers pass the parent event nanda key and not a NOC id. The description column is
     * returned as diagnostico.
     */
    @Select(" select "
            + " catnoc0_.NOC_ID as nocId, "
            + " catnoc0_.CVE as cve, "
            + " catnoc0_.DESCRIPCION as diagnostico, "
            + " catnoc0_.ESTATUS as estatus, "
            + " catnoc0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnoc0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnoc0_.NOMBRE as nombre, "
            + " catnoc0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnoc0_.VALOR_DEFAULT as valorDefault "
            + "from "
            + " cat_noc catnoc0_ "
            + "where "
            + " ( "
            + "    catnoc0_.NOC_ID not in ( "
            + " select "
            + "  corepcegru1_.NOC_ID "
            + " from "
            + "  core_pce_grupo_evento_noc corepcegru1_ "
            + " inner join "
            + "            core_pce_grupo_evento_nanda corepcegru2_ "
            + "                 on "
            + "  corepcegru1_.CORE_PCE_GRUPO_EVENTO_NANDA_ID = corepcegru2_.CORE_PCE_GRUPO_EVENTO_NANDA_ID "
            + " where "
            + "  corepcegru2_.CORE_PCE_GRUPO_EVENTO_NANDA_ID = #{nocId} "
            + "  and corepcegru1_.ESTATUS = 1 "
            + "    ) ) "
            + " and catnoc0_.CVE = #{cve} ")
    List<CatNocDTO> catNocListClave(@Param("nocId") Integer nocId, @Param("cve") String cve);

    /**
     * Works like catNocListClave but matches on part of the name: the exclusion uses the event
     * nanda key passed in nocId, and cve is the LIKE fragment. For example, cve 'movil' matches
     * any NOC name containing it. Here the description is aliased descripcion.
     */
    @Select("select "
            + " catnoc0_.NOC_ID as nocId, "
            + " catnoc0_.CVE as cve, "
            + " catnoc0_.DESCRIPCION as descripcion, "
            + " catnoc0_.ESTATUS as estatus, "
            + " catnoc0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnoc0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnoc0_.NOMBRE as nombre, "
            + " catnoc0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnoc0_.VALOR_DEFAULT as valorDefault "
            + "from "
            + " cat_noc catnoc0_ "
            + "where "
            + " ( "
            + "    catnoc0_.NOC_ID not in ( "
            + " select "
            + "  corepcegru1_.NOC_ID "
            + " from "
            + "  core_pce_grupo_evento_noc corepcegru1_ "
            + " inner join "
            + "            core_pce_grupo_evento_nanda corepcegru2_ "
            + "                 on "
            + "  corepcegru1_.CORE_PCE_GRUPO_EVENTO_NANDA_ID = corepcegru2_.CORE_PCE_GRUPO_EVENTO_NANDA_ID "
            + " where "
            + "  corepcegru2_.CORE_PCE_GRUPO_EVENTO_NANDA_ID = #{nocId} "
            + "  and corepcegru1_.ESTATUS = 1 "
            + "    ) ) "
            + " and ( "
            + "    catnoc0_.NOMBRE like concat('%', #{cve}, '%') "
            + ") ")
    List<CatNocDTO> catNocListNombre(@Param("nocId") Integer nocId, @Param("cve") String cve);

    /**
     * Lists the active event nic rows under one event noc. The argument named nicId is matched
     * against CORE_PCE_GRUPO_EVENTO_NOC_ID. The NOC row's ESTATUS_PCE_ID is returned as
     * interrumpirStatusParent, and the NIC description comes back as diagnostico.
     */
    @Select("select "
            + " corepcegru0_.CORE_PCE_GRUPO_EVENTO_NIC_ID as corePceGrupoEventoNicId, "
            + " catnic2_.CVE as cve, "
            + " catnic2_.NOMBRE as nombre, "
            + " catnic2_.DESCRIPCION as diagnostico, "
            + " corepcegru0_.ESTATUS_PCE_ID as estatusPceId, "
            + " corepcegru1_.CORE_PCE_GRUPO_EVENTO_NOC_ID as corePceGrupoEventoNocId, "
            + " corepcegru1_.ESTATUS_PCE_ID as interrumpirStatusParent "
            + "from "
            + " core_pce_grupo_evento_nic corepcegru0_ " +
            "inner join " +
            "core_pce_grupo_evento_noc corepcegru1_ " +
            "     on  corepcegru0_.CORE_PCE_GRUPO_EVENTO_NOC_ID = corepcegru1_.CORE_PCE_GRUPO_EVENTO_NOC_ID " +
            " cross   join " +
            " cat_nic catnic2_ " +
            " where " +
            " corepcegru0_.NIC_ID = catnic2_.NIC_ID" +
            " and corepcegru1_.CORE_PCE_GRUPO_EVENTO_NOC_ID = #{nicId} " +
            " and corepcegru0_.ESTATUS = 1 ")
    List<CorePceGrupoEventoNicDTO> listarParametrizacionNic(Integer nicId);

    /**
     * Finds NIC catalog entries whose clave equals cve and that are not already active under the
     * event noc whose key is id. An exact match is required, so an empty list means either no such
     * code exists or it is already in use under that noc.
     */
    @Select("select "
            + " catnic0_.NIC_ID as nicId, "
            + " catnic0_.CVE as cve, "
            + " catnic0_.DESCRIPCION as descripcion, "
            + " catnic0_.ESTATUS as estatus, "
            + " catnic0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnic0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnic0_.NOMBRE as nombre, "
            + " catnic0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnic0_.VALOR_DEFAULT as valorDefault "
            + "from "
            + " cat_nic catnic0_ "
            + "where "
            + " ( "
            + "    catnic0_.NIC_ID not in ( "
            + " select "
            + "  corepcegru1_.NIC_ID "
            + " from "
            + "  core_pce_grupo_evento_nic corepcegru1_ "
            + " inner join "
            + "            core_pce_grupo_evento_noc corepcegru2_ "
            + "                 on "
            + "  corepcegru1_.CORE_PCE_GRUPO_EVENTO_NOC_ID = corepcegru2_.CORE_PCE_GRUPO_EVENTO_NOC_ID "
            + " where "
            + "  corepcegru2_.CORE_PCE_GRUPO_EVENTO_NOC_ID = #{id} "
            + "  and corepcegru1_.ESTATUS = 1 "
            + "    ) ) "
            + " and catnic0_.CVE = #{cve}")
    List<CatNicDTO> catNicListClave(@Param("id") Integer id, @Param("cve") String cve);

    /**
     * Works like catNicListClave but matches on part of the name: cve is matched anywhere in
     * NOMBRE, and entries active under event noc id are excluded. A null cve matches nothing.
     */
    @Select(" select "
            + " catnic0_.NIC_ID as nicId, "
            + " catnic0_.CVE as cve, "
            + " catnic0_.DESCRIPCION as descripcion, "
            + " catnic0_.ESTATUS as estatus, "
            + " catnic0_.FECHA_REGISTRO as fechaRegistro, "
            + " catnic0_.IDIOMA_APP_ID as idiomaAppId, "
            + " catnic0_.NOMBRE as nombre, "
            + " catnic0_.USUARIO_REGISTRO as usuarioRegistro, "
            + " catnic0_.VALOR_DEFAULT as valorDefault "
            + "from "
            + " cat_nic catnic0_ "
            + "where "
            + " ( "
            + "    catnic0_.NIC_ID not in ( "
            + " select "
            + "  corepcegru1_.NIC_ID "
            + " from "
            + "  core_pce_grupo_evento_nic corepcegru1_ "
            + " inner join "
            + "            core_pce_grupo_evento_noc corepcegru2_ "
            + "                 on "
            + "  corepcegru1_.CORE_PCE_GRUPO_EVENTO_NOC_ID = corepcegru2_.CORE_PCE_GRUPO_EVENTO_NOC_ID "
            + " where "
            + "  corepcegru2_.CORE_PCE_GRUPO_EVENTO_NOC_ID = #{id} "
            + "  and corepcegru1_.ESTATUS = 1 "
            + "    ) ) "
            + " and ( "
            + "    catnic0_.NOMBRE like concat('%', #{cve}, '%') "
            + ")")
    List<CatNicDTO> catNicListNombre(@Param("id") Integer id, @Param("cve") String cve);

    /**
     * Creates a core_pce header and writes its generated key into corePceId, which the group
     * inserts need in their corePceId field. The removal columns are copied from the DTO as given.
     */
    @Insert("INSERT\n"
            + "\tINTO\n"
            + "\tcore_pce\n"
            + "\t(cve,nombre,\n"
            + "\testatus,fecha_registro,\n"
            + "\tusuario_registro,usuario_eliminacion,fecha_eliminacion)\n"
            + "VALUES(#{cve},#{nombre},\n"
            + "\t   #{estatus},#{fechaRegistro},\n"
            + "\t   #{usuarioRegistro},#{usuarioEliminacion},#{fechaEliminacion})\n")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceId", before = false, resultType = int.class)
    Integer guardarCorePce(CorePceDTO corePce);

    /**
     * Reads one core_pce by key without any status filter, and returns null when the key does not
     * exist.
     */
    @Select("SELECT\n"
            + "\tcore_pce_id AS corePceId,\n"
            + "\tcve AS cve,\n"
            + "\tnombre AS nombre,\n"
            + "\testatus AS estatus,\n"
            + "\tfecha_registro AS fechaRegistro,\n"
            + "\tusuario_registro AS usuarioRegistro,\n"
            + "\tusuario_eliminacion AS usuarioEliminacion, \n"
            + "\tfecha_eliminacion AS fechaEliminacion\n"
            + "FROM\n"
            + "\tcore_pce\n"
            + "WHERE \n"
            + "\tcore_pce_id = #{corePceId}\n")
    CorePceDTO obtenerCorePce(Integer corePceId);

    /**
     * Overwrites every column of one core_pce, registration data included, so the DTO must carry
     * the full current row: a field left null writes NULL. Reading the row with obtenerCorePce
     * first and changing only the needed fields keeps the other columns intact.
     */
    @Update("UPDATE\n"
            + "\tcore_pce\n"
            + "SET\n"
            + "\tcve = #{cve},\n"
            + "\tnombre = #{nombre},\n"
            + "\testatus = #{estatus},\n"
            + "\tfecha_registro = #{fechaRegistro},\n"
            + "\tusuario_registro = #{usuarioRegistro},\n"
            + "\tusuario_eliminacion = #{usuarioEliminacion},\n"
            + "\tfecha_eliminacion = #{fechaEliminacion}\n"
            + "WHERE\n"
            + "\tcore_pce_id = #{corePceId}\n")
    Integer actualizarCorePce(CorePceDTO corePce);
    
    
    /**
     * Returns the active group rows of one PCE in a hospital, each joined to its NANDA catalog
     * entry, as CorePceGrupoDTO objects. No group key is selected and DISTINCT compares whole
     * rows. So two group rows for the same NANDA fold into one when every selected column, the
     * users included, is equal.
     */
    @Select("select\n"
	+ "	distinct catnanda0_.NANDA_ID as nandaId,\n"
	+ " 	catnanda0_.nanda_id as nandaId, \n"
	+ "	catnanda0_.CVE as cve,\n"
	+ "	catnanda0_.DESCRIPCION as descripcion,\n"
	+ "	catnanda0_.ESTATUS as estatus,\n"
	+ "	catnanda0_.IDIOMA_APP_ID as idiomaAppId,\n"
	+ "	catnanda0_.NOMBRE as nombre,\n"
	+ "	catnanda0_.USUARIO_REGISTRO as usuarioRegistro,\n"
	+ "	catnanda0_.VALOR_DEFAULT as valorDefault,\n"
	+ "	corepcegru1_.CORE_PCE_ID as corePceId,\n"
	+ "	corepcegru1_.ESTATUS as estatusGrupo,\n"
	+ "	corepcegru1_.HOSPITAL_ID as hospitalId,\n"
	+ "	corepcegru1_.USUARIO_ELIMINACION as usuarioEliminacion,\n"
	+ "	corepcegru1_.USUARIO_REGISTRO as usuarioRegistroGrupo,\n"
	+ "	corepcegru1_.NANDA_ID as nandaIdGrupo\n"
	+ "from cat_nanda catnanda0_\n"
	+ "inner join core_pce_grupo corepcegru1_ on catnanda0_.NANDA_ID = corepcegru1_.NANDA_ID\n"
	+ "where\n"
	+ "	corepcegru1_.HOSPITAL_ID = #{hospitalId}\n"
	+ "	and corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
	+ "	and corepcegru1_.ESTATUS = 1 \n")
    @Results({ 
        // These mappings copy the catalog clave, name and id into a nested catNanda object, and
        // the PCE id into a nested corePce object. The other aliased columns rely on matching
        // property names of CorePceGrupoDTO.
        @Result(property="catNanda.cve", column="cve"),
        @Result(property="catNanda.nombre", column="nombre"),
        @Result(property="catNanda.nandaId", column="nandaId"),
        @Result(property="corePce.corePceId", column="corePceId")
    })
    List<CorePceGrupoDTO> obtenerCatAnda(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId);
    
    /**
     * Lists the NANDA catalog entries of every active group row of a PCE, across all hospitals,
     * because no hospital filter is applied. Each row also carries the group's NOC and NIC ids and
     * its key. Because the unique group key is selected, DISTINCT removes nothing, and one entry
     * appears once per group row.
     */
    @Select("select\n"
+ "	distinct catnanda0_.NANDA_ID as nandaId,\n"
+ "	corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoId,\n"
+ "	catnanda0_.CVE as cve,\n"
+ "	catnanda0_.DESCRIPCION as descripcion,\n"
+ "	catnanda0_.ESTATUS as estatus,\n"
+ "	catnanda0_.FECHA_REGISTRO as fechaRegistro,\n"
+ "	catnanda0_.IDIOMA_APP_ID as idiomaAppId,\n"
+ "	catnanda0_.NOMBRE as nombre,\n"
+ "	catnanda0_.USUARIO_REGISTRO as usuarioRegistro,\n"
+ "	catnanda0_.VALOR_DEFAULT as valorDefault,\n"
+ "	corepcegru1_.NIC_ID as nicId,\n"
+ "	corepcegru1_.NOC_ID as nocId,\n"
+ "	corepcegru1_.CORE_PCE_ID as corePceId,\n"
+ "	corepcegru1_.ESTATUS as estatusGrupo,\n"
+ "	corepcegru1_.FECHA_ELIMINACION as fechaEliminacion,\n"
+ "	corepcegru1_.FECHA_REGISTRO as fechaRegistroGrupo,\n"
+ "	corepcegru1_.HOSPITAL_ID as hospitalId,\n"
+ "	corepcegru1_.USUARIO_ELIMINACION as usuarioEliminacion,\n"
+ "	corepcegru1_.USUARIO_REGISTRO as usuarioRegistroGrupo,\n"
+ "	corepcegru1_.NANDA_ID as nandaIdGrupo,\n"
+ "	corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoId\n"
+ "from\n"
+ "	cat_nanda catnanda0_\n"
+ "inner join\n"
+ "        core_pce_grupo corepcegru1_ \n"
+ "            on\n"
+ "	catnanda0_.NANDA_ID = corepcegru1_.NANDA_ID\n"
+ "where\n"
+ "	corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
+ "	and corepcegru1_.ESTATUS = 1")
    List<CatNandaDTO> obtenerCatAnda1(Integer corePceId);
            


    
    /**
     * Inserts one core_pce_grupo row combining hospital, PCE and the NANDA, NOC and NIC ids, and
     * writes the generated key into corePceGrupoId. It has the same columns and key handling as
     * guardarCorePceGrupo.
     */
    @Insert("INSERT\n"
+ "	INTO\n"
+ "	core_pce_grupo\n"
+ "	(hospital_id,core_pce_id,\n"
+ "	nanda_id,noc_id,\n"
+ "	nic_id,fecha_registro,\n"
+ "	usuario_registro,estatus,\n"
+ "	usuario_eliminacion,fecha_eliminacion)\n"
+ "VALUES(#{hospitalId},#{corePceId},\n"
+ "	   #{nandaId},#{nocId},\n"
+ "	   #{nicId},#{fechaRegistro},\n"
+ "	   #{usuarioRegistro},#{estatus},\n"
+ "	   #{usuarioEliminacion},#{fechaEliminacion})\n")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceGrupoId", before = false, resultType = int.class)
    Integer guardarPceGrupo(CorePceGrupoDTO corePceGrupo);

    /**
     * Returns the active group rows of a PCE in one hospital for one NANDA id, whatever their NOC
     * and NIC ids. An empty list means that NANDA is not active in that PCE and hospital.
     */
    @Select("select\n"
            + "\tcorepcegru0_.CORE_PCE_GRUPO_ID as corePceGrupoId,\n"
            + "\tcorepcegru0_.NANDA_ID as nandaId,\n"
            + "\tcorepcegru0_.NIC_ID as nicId,\n"
            + "\tcorepcegru0_.NOC_ID as nocId,\n"
            + "\tcorepcegru0_.CORE_PCE_ID as corePceId,\n"
            + "\tcorepcegru0_.ESTATUS as estatus,\n"
            + "\tcorepcegru0_.FECHA_ELIMINACION as fechaEliminacion,\n"
            + "\tcorepcegru0_.FECHA_REGISTRO as fechaRegistro,\n"
            + "\tcorepcegru0_.HOSPITAL_ID as hospitalId,\n"
            + "\tcorepcegru0_.USUARIO_ELIMINACION as usuarioEliminacion,\n"
            + "\tcorepcegru0_.USUARIO_REGISTRO as usuarioRegistro\n"
            + "from\n"
            + "\tcore_pce_grupo corepcegru0_\n"
            + "where\n"
            + "\tcorepcegru0_.HOSPITAL_ID = #{hospitalId}\n"
            + "\tand corepcegru0_.CORE_PCE_ID = #{corePceId}\n"
            + "\tand corepcegru0_.NANDA_ID = #{nandaId}\n"
            + "\tand corepcegru0_.ESTATUS = 1")
    List<CorePceGrupoDTO> obtenerPceGrupo2(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId,
            @Param("nandaId") Integer nandaId);
    
    /**
     * Returns the active group rows for a hospital, PCE and NANDA, each joined to its NOC catalog
     * entry, as CorePceGrupoDTO objects. Group rows whose NOC_ID is null drop out at the inner
     * join. DISTINCT compares whole rows and no group key is selected, so two group rows with the
     * same NOC and the same users collapse into one.
     */
    @Select("select\n"
+ "	distinct catnoc0_.NOC_ID as nocId,\n"
+ "	catnoc0_.CVE as cve,\n"
+ "	catnoc0_.DESCRIPCION as descripcion,\n"
+ "	catnoc0_.ESTATUS as estatus,\n"
+ "	catnoc0_.IDIOMA_APP_ID as idiomaAppId,\n"
+ "	catnoc0_.NOMBRE as nombre,\n"
+ "	catnoc0_.USUARIO_REGISTRO as usuarioRegistro,\n"
+ "	catnoc0_.VALOR_DEFAULT as valorDefault,\n"
+ "	corepcegru1_.NANDA_ID as nandaId,\n"
+ "	corepcegru1_.NOC_ID as nocIdGrupo,\n"
+ "	corepcegru1_.CORE_PCE_ID as corePceIdGrupo,\n"
+ "	corepcegru1_.ESTATUS as estatus,\n"
+ "	corepcegru1_.HOSPITAL_ID as hospitalId,\n"
+ "	corepcegru1_.USUARIO_ELIMINACION as usuarioEliminacionGrupo,\n"
+ "	corepcegru1_.USUARIO_REGISTRO as usuarioRegistroGrupo,\n"
+ "	corepcegru1_.NOC_ID as nocIdGrupo\n"
+ " from cat_noc catnoc0_\n"
+ " inner join core_pce_grupo corepcegru1_ on catnoc0_.NOC_ID = corepcegru1_.NOC_ID\n"
+ " where\n"
+ "	corepcegru1_.HOSPITAL_ID = #{hospitalId}\n"
+ "	and corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
+ "	and corepcegru1_.NANDA_ID = #{nandaId}\n"
+ "	and corepcegru1_.ESTATUS = 1\n")
    @Results({
        // These mappings fill nested catNanda, corePce and catNoc objects from the flat columns.
        // The PCE id comes from the group-side corePceIdGrupo column, while the NOC id, clave and
        // name come from the catalog side.
        @Result(property="catNanda.nandaId", column="nandaId"),
        @Result(property="corePce.corePceId", column="corePceIdGrupo"),
        @Result(property="catNoc.nocId", column="nocId"),
        @Result(property="catNoc.cve", column="cve"),
        @Result(property="catNoc.nombre", column="nombre"),        
    }
    )
    List<CorePceGrupoDTO> obtenerCatNoc(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId,
            @Param("nandaId") Integer nandaId);
    
        /**
         * Returns the NOC catalog entries joined to active group rows for a hospital, PCE and
         * NANDA, as CatNocDTO objects, with the group key selected as corePceGrupoId alongside the
         * group's other ids.
         */
        @Select("select\n"
        + "	distinct catnoc0_.NOC_ID as nocId,\n"
        + "	corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoId,\n"
        + "	catnoc0_.CVE as cve,\n"
        + "	catnoc0_.DESCRIPCION as descripcion,\n"
        + "	catnoc0_.ESTATUS as estatus,\n"
        + "	catnoc0_.FECHA_REGISTRO as fechaRegistro,\n"
        + "	catnoc0_.IDIOMA_APP_ID as idiomaAppId,\n"
        + "	catnoc0_.NOMBRE as nombre,\n"
        + "	catnoc0_.USUARIO_REGISTRO as usuarioRegistro,\n"
        + "	catnoc0_.VALOR_DEFAULT as valorDefault,\n"
        + "	corepcegru1_.NANDA_ID as nandaIdGrupo,\n"
        + "	corepcegru1_.NIC_ID as nicIdGrupo,\n"
        + "	corepcegru1_.NOC_ID as nocIdGrupo,\n"
        + "	corepcegru1_.CORE_PCE_ID as corePceIdGrupo,\n"
        + "	corepcegru1_.ESTATUS as estatus,\n"
        + "	corepcegru1_.FECHA_ELIMINACION as fechaEliminacionGrupo,\n"
        + "	corepcegru1_.FECHA_REGISTRO as fechaRegistroGrupo,\n"
        + "	corepcegru1_.HOSPITAL_ID as hospitalId,\n"
        + "	corepcegru1_.USUARIO_ELIMINACION as usuarioEliminacionGrupo,\n"
        + "	corepcegru1_.USUARIO_REGISTRO as usuarioRegistroGrupo,\n"
        + "	corepcegru1_.NOC_ID as nocIdGrupo,\n"
        + "	corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoId\n"
        + "from\n"
        + "	cat_noc catnoc0_\n"
        + "inner join\n"
        + "         core_pce_grupo corepcegru1_ \n"
        + "             on\n"
        + "	catnoc0_.NOC_ID = corepcegru1_.NOC_ID\n"
        + "where\n"
        + "	corepcegru1_.HOSPITAL_ID = #{hospitalId}\n"
        + "	and corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
        + "	and corepcegru1_.NANDA_ID = #{nandaId}\n"
        + "	and corepcegru1_.ESTATUS = 1")
        List<CatNocDTO> obtenerCatNoc1(@Param("recordsToAddSelectedArray") Object recordsToAddSelectedArray);
    
    /**
     * Reads one NANDA catalog entry by id with no status filter, and returns null when the id is
     * unknown.
     */
    @Select("select\n"
+ "	catnanda0_.NANDA_ID as nandaId,\n"
+ "	catnanda0_.CVE as cve,\n"
+ "	catnanda0_.DESCRIPCION as descripcion,\n"
+ "	catnanda0_.ESTATUS as estatus,\n"
+ "	catnanda0_.FECHA_REGISTRO as fechaRegistro,\n"
+ "	catnanda0_.IDIOMA_APP_ID as idiomaAppId,\n"
+ "	catnanda0_.NOMBRE as nombre,\n"
+ "	catnanda0_.USUARIO_REGISTRO as usuarioRegistro,\n"
+ "	catnanda0_.VALOR_DEFAULT as valorDefault\n"
+ "from\n"
+ "	cat_nanda catnanda0_\n"
+ "where\n"
+ "	catnanda0_.NANDA_ID = #{nandaId}")
    CatNandaDTO obtenerCatNanda(@Param("nandaId") Integer nandaId);
    
    /**
     * Inserts a core_pce_grupo row and sets the DTO's corePceGrupoId from LAST_INSERT_ID(). Null
     * NOC or NIC ids are stored as NULL, and such rows are ignored by the exclusion subqueries
     * below that filter IS NOT NULL at that level.
     */
    @Insert("INSERT\n"
            + " INTO\n"
            + " core_pce_grupo\n"
            + " (hospital_id,core_pce_id,\n"
            + " nanda_id,noc_id,\n"
            + " nic_id,fecha_registro,\n"
            + " usuario_registro,estatus,\n"
            + " usuario_eliminacion,fecha_eliminacion)\n"
            + "VALUES(#{hospitalId},#{corePceId},\n"
            + " #{nandaId},#{nocId},\n"
            + " #{nicId},#{fechaRegistro},\n"
            + " #{usuarioRegistro},#{estatus},\n"
            + " #{usuarioEliminacion},#{fechaEliminacion})")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "corePceGrupoId", before = false, resultType = int.class)
    Integer guardarCorePceGrupo(CorePceGrupoDTO corePceGrupo);

    /**
     * Returns the active group rows matching hospital, PCE, NANDA and NOC. A null argument makes
     * its equality test unknown, so passing null for nocId returns an empty list rather than the
     * rows with a null NOC.
     */
    @Select(" select\n" +
            "         corepcegru0_.CORE_PCE_GRUPO_ID as corePceGrupoId,\n" +
            "         corepcegru0_.NANDA_ID as nandaId,\n" +
            "         corepcegru0_.NIC_ID as nicId,\n" +
            "         corepcegru0_.NOC_ID as nocId,\n" +
            "         corepcegru0_.CORE_PCE_ID as corePceId,\n" +
            "         corepcegru0_.ESTATUS as estatus,\n" +
            "         corepcegru0_.FECHA_ELIMINACION as fechaEliminacion,\n" +
            "         corepcegru0_.FECHA_REGISTRO as fechaRegistro,\n" +
            "         corepcegru0_.HOSPITAL_ID as hospitalId,\n" +
            "         corepcegru0_.USUARIO_ELIMINACION as usuarioEliminacion,\n" +
            "         corepcegru0_.USUARIO_REGISTRO as usuarioRegistro \n" +
            "     from\n" +
            "         core_pce_grupo corepcegru0_ \n" +
            "     where\n" +
            "         corepcegru0_.HOSPITAL_ID= #{hospitalId} \n" +
            "         and corepcegru0_.CORE_PCE_ID= #{corePceId}  \n" +
            "         and corepcegru0_.NANDA_ID= #{nandaId} \n" +
            "         and corepcegru0_.NOC_ID= #{nocId} \n" +
            "         and corepcegru0_.ESTATUS= 1")
    List<CorePceGrupoDTO> obtenerCorePceGrupo1(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId,
                                               @Param("nandaId") Integer nandaId, @Param("nocId") Integer nocId);
    
    /**
     * Returns the active group rows for hospital, PCE, NANDA and NOC, joined to the NIC catalog,
     * as CorePceGrupoDTO objects. Group rows with a null NIC_ID are dropped by the inner join.
     */
    @Select("select distinct catnic0_.NIC_ID as nicId,\n"
    + "	catnic0_.CVE as cve,\n"
    + "	catnic0_.DESCRIPCION as descripcion,\n"
    + "	catnic0_.ESTATUS as estatus,\n"
    + "	catnic0_.IDIOMA_APP_ID as idiomaAppId,\n"
    + "	catnic0_.NOMBRE as nombre,\n"
    + "	catnic0_.USUARIO_REGISTRO as usuarioRegistro,\n"
    + "	catnic0_.VALOR_DEFAULT as valorDefault,\n"
    + "	corepcegru1_.NANDA_ID as nandaIdGrupo,\n"
    + "	corepcegru1_.NIC_ID as nicIdGrupo,\n"
    + "	corepcegru1_.NOC_ID as nocIdGrupo,\n"
    + "	corepcegru1_.CORE_PCE_ID as corePceIdGrupo,\n"
    + "	corepcegru1_.ESTATUS as estatusGrupo,\n"
    + "	corepcegru1_.HOSPITAL_ID as hospitalIdGrupo,\n"
    + "	corepcegru1_.USUARIO_ELIMINACION as usuarioEliminacion,\n"
    + "	corepcegru1_.USUARIO_REGISTRO as usuarioRegistroGrupo  from\n"
    + "	cat_nic catnic0_\n"
    + "inner join\n"
    + "         core_pce_grupo corepcegru1_ \n"
    + "             on\n"
    + "	catnic0_.NIC_ID = corepcegru1_.NIC_ID\n"
    + "where\n"
    + "	corepcegru1_.HOSPITAL_ID = #{hospitalId}\n"
    + "	and corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
    + "	and corepcegru1_.NANDA_ID = #{nandaId}\n"
    + "	and corepcegru1_.NOC_ID = #{nocId}\n"
    + "	and corepcegru1_.ESTATUS = 1")
    @Results({
        // These mappings build nested catNanda, corePce, catNoc and catNic objects. The ids are
        // taken from the group-side columns, and the NIC clave and name from the catalog.
        @Result(property="catNanda.nandaId", column="nandaIdGrupo"),
        @Result(property="corePce.corePceId", column="corePceIdGrupo"),
        @Result(property="catNoc.nocId", column="nocIdGrupo"),
        @Result(property="catNic.nicId", column="nicIdGrupo"),
        @Result(property="catNic.nombre", column="nombre"),
        @Result(property="catNic.cve", column="cve"),
    }
    )
    List<CorePceGrupoDTO> obtenerCatNic(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId,
                                        @Param("nandaId") Integer nandaId, @Param("nocId") Integer nocId);
    
        /**
         * Returns the NIC catalog entries joined to active group rows for hospital, PCE, NANDA and
         * NOC, as CatNicDTO objects. The group key is selected under three aliases, and the
         * corePceGrupoDTO alias feeds the nested select in the mapping below.
         */
        @Select("select\n"
        + "	distinct catnic0_.NIC_ID as nicId,\n"
        + "	corepcegru1_.CORE_PCE_GRUPO_ID as core_pce1_227_1_,\n"
        + "	catnic0_.CVE as cve,\n"
        + "	catnic0_.DESCRIPCION as descripcion,\n"
        + "	catnic0_.ESTATUS as estatus,\n"
        + "	catnic0_.FECHA_REGISTRO as fechaRegistro,\n"
        + "	catnic0_.IDIOMA_APP_ID as idiomaAppId,\n"
        + "	catnic0_.NOMBRE as nombre,\n"
        + "	catnic0_.USUARIO_REGISTRO as usuarioRegistro,\n"
        + "	catnic0_.VALOR_DEFAULT as valorDefault,\n"
        + "	corepcegru1_.NANDA_ID as nandaIdGrupo,\n"
        + "	corepcegru1_.NIC_ID as nicIdGrupo,\n"
        + "	corepcegru1_.NOC_ID as nocIdGrupo,\n"
        + "	corepcegru1_.CORE_PCE_ID as corePceIdGrupo,\n"
        + "	corepcegru1_.ESTATUS as estatusGrupo,\n"
        + "	corepcegru1_.FECHA_ELIMINACION as fechaEliminacion,\n"
        + "	corepcegru1_.FECHA_REGISTRO as fechaRegistroGrupo,\n"
        + "	corepcegru1_.HOSPITAL_ID as hospitalIdGrupo,\n"
        + "	corepcegru1_.USUARIO_ELIMINACION as usuarioEliminacion,\n"
        + "	corepcegru1_.USUARIO_REGISTRO as usuarioRegistroGrupo,\n"
        + "	corepcegru1_.NIC_ID as nicIdGrupo,\n"
        + "	corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoDTO, \n"
        + "	corepcegru1_.CORE_PCE_GRUPO_ID as corePceGrupoId\n"
        + "from\n"
        + "	cat_nic catnic0_\n"
        + "inner join\n"
        + "         core_pce_grupo corepcegru1_ \n"
        + "             on\n"
        + "	catnic0_.NIC_ID = corepcegru1_.NIC_ID\n"
        + "where\n"
        + "	corepcegru1_.HOSPITAL_ID = #{hospitalId}\n"
        + "	and corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
        + "	and corepcegru1_.NANDA_ID = #{nandaId}\n"
        + "	and corepcegru1_.NOC_ID = #{nocId}\n"
        + "	and corepcegru1_.ESTATUS = 1")
        @Results({
        // For each row, MyBatis calls obtenerCorePceGrupoAnidado with the group key and stores the
        // result in corePceGrupoDTO. That group is itself expanded with its catalog and PCE
        // objects, so each row costs up to five further queries.
        @Result(property="corePceGrupoDTO", column="corePceGrupoDTO", javaType=CorePceGrupoDTO.class, one=@One(select="obtenerCorePceGrupoAnidado"))
        })
        List<CatNicDTO> obtenerCatNic11(@Param("recordsToAddSelectedArray") Object recordsToAddSelectedArray);

    /**
     * Loads one core_pce_grupo by key; the argument is named corePceId but is compared with
     * core_pce_grupo_id. The foreign-key columns are aliased to the nested property names, so the
     * mappings below receive them as arguments for their follow-up selects.
     */
    @Select("SELECT "
            + " core_pce_grupo_id AS corePceGrupoId, "
            + " hospital_id AS hospitalId, "
            + " core_pce_id AS corePceDTO, "
            + " nanda_id AS catNandaDTO, "
            + " noc_id AS catNocDTO, "
            + " nic_id AS catNicDTO, "
            + " fecha_registro AS fechaRegistro, "
            + " usuario_registro AS usuarioRegistro, "
            + " estatus, "
            + " usuario_eliminacion AS usuarioEliminacion, "
            + " fecha_eliminacion AS fechaEliminacion "
            + "FROM core_pce_grupo "
            + "WHERE core_pce_grupo_id = #{corePceId} ")
    @Results({
            // Each mapping runs one follow-up select with the id from its column, so the nanda,
            // noc, nic and core_pce ids each become a full DTO. When a column is null, as with a
            // group that has no NIC, MyBatis skips that select and leaves the property null.
            @Result(property="catNandaDTO", column="catNandaDTO", javaType=CatNandaDTO.class, one=@One(select="obtenerCatNandaAnidado")),
            @Result(property="catNocDTO", column="catNocDTO", javaType=CatNocDTO.class, one=@One(select="obtenerCatNocAnidado")),
            @Result(property="catNicDTO", column="catNicDTO", javaType=CatNicDTO.class, one=@One(select="obtenerCatNicAnidado")),
            @Result(property="corePceDTO", column="corePceDTO", javaType=CorePceDTO.class, one=@One(select="obtenerCorePceAnidado"))
    })
    CorePceGrupoDTO obtenerCorePceGrupoAnidado(@Param("corePceId") Integer corePceId);



     /**
      * Serves as the nested-load helper for catNocDTO: it reads one NOC catalog row by id with no
      * status filter, and the description arrives as diagnostico.
      */
     @Select("SELECT\n"
            + "	noc_id AS nocId,\n"
            + "	cve AS cve,  \n"
            + "	nombre AS nombre,\n"
            + "	descripcion AS diagnostico, \n"
            + "	valor_default AS valorDefault,\n"
            + "	estatus AS estatus, \n"
            + "	fecha_registro AS fechaRegistro,\n"
            + "	usuario_registro AS usuarioRegistro,\n"
            + "	idioma_app_id AS idiomaAppId\n"
            + "FROM\n"
            + "	cat_noc\n"
            + "WHERE \n"
            + "	noc_id = #{nocId}\n")
    CatNocDTO obtenerCatNocAnidado(Integer nocId);

    /**
     * Serves as the nested-load helper for catNicDTO: it reads one NIC catalog row by id, ignoring
     * its status.
     */
    @Select("SELECT\n"
            + "	nic_id AS nicId,\n"
            + "	cve AS cve,\n"
            + "	nombre AS nombre,\n"
            + "	descripcion AS descripcion,\n"
            + "	valor_default AS valorDefault,\n"
            + "	estatus AS estatus,\n"
            + "	fecha_registro AS fechaRegistro,\n"
            + "	usuario_registro AS usuarioRegistro,\n"
            + "	idioma_app_id AS idiomaAppId\n"
            + "FROM\n"
            + "	cat_nic\n"
            + "WHERE \n"
            + "	nic_id = #{nicId} \n")
    CatNicDTO obtenerCatNicAnidado(Integer nicId);

    /**
     * Serves as the nested-load helper for catNandaDTO: it reads one NANDA catalog row by id,
     * ignoring its status, and returns the same columns as obtenerCatNanda.
     */
    @Select("SELECT\n"
            + "	nanda_id AS nandaId,\n"
            + "	cve AS cve,\n"
            + "	nombre AS nombre,\n"
            + "	descripcion AS descripcion,\n"
            + "	valor_default AS valorDefault,\n"
            + "	estatus AS estatus,\n"
            + "	fecha_registro AS fechaRegistro,\n"
            + "	usuario_registro AS usuarioRegistro,\n"
            + "	idioma_app_id AS idiomaAppId\n"
            + "FROM\n"
            + "	cat_nanda\n"
            + "WHERE \n"
            + "	nanda_id = #{nandaId}\n")
    CatNandaDTO obtenerCatNandaAnidado(Integer nandaId);

    /**
     * Serves as the nested-load helper for corePceDTO: it reads one core_pce by key and returns
     * the same columns as obtenerCorePce.
     */
    @Select("SELECT\n"
            + "	core_pce_id AS corePceId,\n"
            + "	cve AS cve,\n"
            + "	nombre AS nombre,\n"
            + "	estatus AS estatus,\n"
            + "	fecha_registro AS fechaRegistro,\n"
            + "	usuario_registro AS usuarioRegistro,\n"
            + "	usuario_eliminacion AS usuarioEliminacion,\n"
            + "	fecha_eliminacion AS fechaEliminacion\n"
            + "FROM\n"
            + "	core_pce\n"
            + "WHERE \n"
            + "	core_pce_id = #{corePceId}")
    CorePceDTO obtenerCorePceAnidado(Integer corePceId);

    /**
     * Returns the active group rows whose hospital, PCE, NANDA, NOC and NIC all equal the
     * arguments. A non-empty list means that exact combination is already active. A null in any
     * argument yields an empty list, because the equality test with NULL is never true.
     */
    @Select(" select\n" +
            "         corepcegru0_.CORE_PCE_GRUPO_ID as corePceGrupoId,\n" +
            "         corepcegru0_.NANDA_ID as nandaId,\n" +
            "         corepcegru0_.NIC_ID as nicId,\n" +
            "         corepcegru0_.NOC_ID as nocId,\n" +
            "         corepcegru0_.CORE_PCE_ID as corePceId,\n" +
            "         corepcegru0_.ESTATUS as estatus,\n" +
            "         corepcegru0_.FECHA_ELIMINACION as fechaEliminacion,\n" +
            "         corepcegru0_.FECHA_REGISTRO as fechaRegistro,\n" +
            "         corepcegru0_.HOSPITAL_ID as hospitalId,\n" +
            "         corepcegru0_.USUARIO_ELIMINACION as usuarioEliminacion,\n" +
            "         corepcegru0_.USUARIO_REGISTRO as usuarioRegistro \n" +
            "     from\n" +
            "         core_pce_grupo corepcegru0_ \n" +
            "     where\n" +
            "         corepcegru0_.HOSPITAL_ID= #{hospitalId} \n" +
            "         and corepcegru0_.CORE_PCE_ID= #{corePceId}  \n" +
            "         and corepcegru0_.NANDA_ID= #{nandaId} \n" +
            "         and corepcegru0_.NOC_ID= #{nocId} \n" +
            "         and corepcegru0_.NIC_ID= #{nicId} \n" +
            "         and corepcegru0_.ESTATUS= 1")
    List<CorePceGrupoDTO> obtenerCorePceGrupo5Parametros(@Param("hospitalId") Integer hospitalId, @Param("corePceId") Integer corePceId,
                                                         @Param("nandaId") Integer nandaId, @Param("nocId") Integer nocId, @Param("nicId") Integer nicId);

    /**
     * Searches for NANDA names containing terminoBusqueda, leaving out NANDAs already active in
     * any group row of the PCE in that hospital. The subquery keeps only non-null NANDA_ID values,
     * because NOT IN against a list holding NULL is never true, which would empty the whole
     * result. Example: with NANDAs 4 and 9 active in PCE 2 at hospital 1, a search for 'riesgo'
     * returns matching entries other than 4 and 9.
     */
    @Select("select\n"
	+ "	catnanda0_.NANDA_ID as nandaId,\n"
	+ "	catnanda0_.CVE as cve,\n"
	+ "	catnanda0_.DESCRIPCION as descripcion,\n"
	+ "	catnanda0_.ESTATUS as estatus,\n"
	+ "	catnanda0_.FECHA_REGISTRO as fechaRegistro,\n"
	+ "	catnanda0_.IDIOMA_APP_ID as idiomaAppId,\n"
	+ "	catnanda0_.NOMBRE as nombre,\n"
	+ "	catnanda0_.USUARIO_REGISTRO as usuarioRegistro,\n"
	+ "	catnanda0_.VALOR_DEFAULT as valorDefault\n"
	+ "from\n"
	+ "	cat_nanda catnanda0_\n"
	+ "where\n"
	+ "	(\n"
        + "             catnanda0_.NANDA_ID not in (\n"
	+ "	select\n"
	+ "		corepcegru1_.NANDA_ID\n"
	+ "	from\n"
	+ "		core_pce_grupo corepcegru1_\n"
	+ "	where\n"
	+ "		corepcegru1_.HOSPITAL_ID = #{hospitalId}\n"
	+ "		and corepcegru1_.CORE_PCE_ID = #{corePceId}\n"
	+ "		and (\n"
        + "                         corepcegru1_.NANDA_ID is not null\n"
        + "                     )\n"
	+ "			and corepcegru1_.ESTATUS = 1\n"
        + "             )\n"
        + "         ) \n"
	+ "	and (\n"
        + "             catnanda0_.NOMBRE like concat('%', #{terminoBusqueda}, '%')\n"
        + "         )")
    List<CatNandaDTO> obtenerCatNandaBusqueda(@Param("hospitalId") Integer hospitalId
    , @Param("corePceId") Integer corePceId
    , @Param("terminoBusqueda") String terminoBusqueda);

    /**
     * Applies the same pattern one level down: NOC names matching terminoBusqueda, excluding NOCs
     * already active for the hospital, PCE and NANDA. The NOC_ID IS NOT NULL test keeps group rows
     * whose NOC is null out of the list, since one NULL there would make the NOT IN reject every
     * catalog row.
     */
    @Select("     select\n" +
            "         catnoc0_.NOC_ID as nocId,\n" +
            "         catnoc0_.CVE as cve,\n" +
            "         catnoc0_.DESCRIPCION as diagnostico,\n" +
            "         catnoc0_.ESTATUS as estatus,\n" +
            "         catnoc0_.FECHA_REGISTRO as fechaRegistro,\n" +
            "         catnoc0_.IDIOMA_APP_ID as idiomaAppId,\n" +
            "         catnoc0_.NOMBRE as nombre,\n" +
            "         catnoc0_.USUARIO_REGISTRO as usuarioRegistro,\n" +
            "         catnoc0_.VALOR_DEFAULT as valorDefault \n" +
            "     from\n" +
            "         cat_noc catnoc0_ \n" +
            "     where\n" +
            "         (\n" +
            "             catnoc0_.NOC_ID not in  (\n" +
            "                 select\n" +
            "                     corepcegru1_.NOC_ID \n" +
            "                 from\n" +
            "                     core_pce_grupo corepcegru1_ \n" +
            "                 where\n" +
            "                     corepcegru1_.HOSPITAL_ID= #{hospitalId}\n" +
            "                     and corepcegru1_.CORE_PCE_ID= #{corePceId}\n" +
            "                     and corepcegru1_.NANDA_ID= #{nandaId}\n" +
            "                     and (\n" +
            "                         corepcegru1_.NOC_ID is not null\n" +
            "                     ) \n" +
            "                     and corepcegru1_.ESTATUS=1\n" +
            "             )\n" +
            "         ) \n" +
            "         and (\n" +
            "             catnoc0_.NOMBRE like concat('%', #{terminoBusqueda}, '%')\n" +
            "         )")
    List<CatNocDTO> obtenerCatNocBusqueda(@Param("hospitalId") Integer hospitalId
                                            , @Param("corePceId") Integer corePceId
                                            , @Param("nandaId") Integer nandaId
                                            , @Param("terminoBusqueda") String terminoBusqueda);

    /**
     * Searches NIC names, excluding NICs already active for the hospital, PCE, NANDA and NOC, with
     * the same IS NOT NULL guard on NIC_ID. An empty terminoBusqueda returns every NIC not yet
     * used under that combination, and a null one returns nothing.
     */
    @Select("     select\n" +
            "         catnic0_.NIC_ID as nicId,\n" +
            "         catnic0_.CVE as cve,\n" +
            "         catnic0_.DESCRIPCION as descripcion,\n" +
            "         catnic0_.ESTATUS as estatus,\n" +
            "         catnic0_.FECHA_REGISTRO as fechaRegistro,\n" +
            "         catnic0_.IDIOMA_APP_ID as idiomaAppId,\n" +
            "         catnic0_.NOMBRE as nombre,\n" +
            "         catnic0_.USUARIO_REGISTRO as usuarioRegistro,\n" +
            "         catnic0_.VALOR_DEFAULT as valorDefault \n" +
            "     from\n" +
            "         cat_nic catnic0_ \n" +
            "     where\n" +
            "         (\n" +
            "             catnic0_.NIC_ID not in  (\n" +
            "                 select\n" +
            "                     corepcegru1_.NIC_ID \n" +
            "                 from\n" +
            "                     core_pce_grupo corepcegru1_ \n" +
            "                 where\n" +
            "                     corepcegru1_.HOSPITAL_ID= #{hospitalId}\n" +
            "                     and corepcegru1_.CORE_PCE_ID= #{corePceId}\n" +
            "                     and corepcegru1_.NANDA_ID= #{nandaId}\n" +
            "                     and corepcegru1_.NOC_ID = #{nocId} \n" +
            "                     and (\n" +
            "                         corepcegru1_.NIC_ID is not null\n" +
            "                     ) \n" +
            "                     and corepcegru1_.ESTATUS=1\n" +
            "             )\n" +
            "         ) \n" +
            "         and (\n" +
            "             catnic0_.NOMBRE like concat('%', #{terminoBusqueda}, '%')\n" +
            "         )")
    List<CatNicDTO> obtenerCatNicBusqueda(@Param("hospitalId") Integer hospitalId
            , @Param("corePceId") Integer corePceId
            , @Param("nandaId") Integer nandaId
            , @Param("nocId") Integer nocId
            , @Param("terminoBusqueda") String terminoBusqueda);
    
}
