/*
 * Maps patient administration SQL onto MyBatis annotated statements. Each method runs one
 * statement and fills DTOs either by column label or through explicit @Result entries. Writes
 * commonly follow an insert-then-link order: the entity insert reads its generated key back with
 * SELECT LAST_INSERT_ID() into the DTO, then a second insert into an agente_* table stores that
 * key against an agent id and an agent type, so the first call must complete before the second DTO
 * is filled. Removal is done by rewriting estatus columns, and several reads keep only rows whose
 * estatus is 1. Some results are built in stages: a column holding a foreign key is handed to
 * another select of this interface through @One, costing one extra query per row and nesting
 * further when that select has its own @One; methods whose SQL is ${sql}, ${query} or ${QRY} run
 * text composed entirely by the caller.
 */
package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.dto.CatEstatusExpedienteDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.CatUbicacionExpedienteDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;
import com.talvemex.his.mdb.dto.NomCatTipoRegistroDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.SqlDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAsenDTO;
import com.talvemex.his.mdb.dto.adm.CatVialidadDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.NomCatCodigoPostalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatLocalidadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPaisesDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDocumentoDTO;
import com.talvemex.his.mdb.dto.adm.CatDocumentoIdentificacionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSexoDTO;
import com.talvemex.his.mdb.dto.adm.PacNotaDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.ECE.dto.FormFichaPadronDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatParentescoDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.Core.dto.ResumenEpisodiosDTO;
import com.talvemex.his.mdb.Core.dto.ResumenEventosDTO;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.Core.dto.ResumenActuacionesDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTOMyBatis;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaDetalleDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosPartoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosProductoDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosProductoDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;

/**
 * MyBatis mapper for patients: queries for patient search, insurance, folios,
 * medical records, addresses and contacts.
 *
 * MyBatis mapper with query methods for patient data, contacts, vital signs,
 * episodes, events, insurers, notes and identification documents.
 *
 * MyBatis mapper for patient data, including queries and updates for contacts, addresses,
 * phones, documents, episodes and events.
 *
 * In a UNION ALL, columns are matched by position, not by alias. The result labels come only from
 * the first SELECT (the cex_cita_paciente branch), and MyBatis maps rows onto
 * ResumenActuacionesDTO by those labels. Every branch must therefore list the same 18 columns in
 * the same order with compatible types: folio, actuacionId, tipoActuacion, tipoActuacionId,
 * tipoActorId, nombreCrea, nombreTrat, servTrat, servCrea, fechaCreacion, consultorioId,
 * consultorio, sala, unidadTratamiento, camaId, cama, habitacion, unidadEnfermeria. An alias in a
 * later branch does not move its value; for example, whatever sits eighth lands in servTrat.
 *
 * Mapper interface for patient data access: SQL-mapped queries and updates for
 * agendas, quotas, appointments, folios, staff, equipment and patient location records.
 */
@Mapper
public interface PacienteMybatis {

    /**
     * The statement text is read verbatim from the sql property of the PacienteDTO argument. Each
     * returned row becomes a new PacienteDTO whose properties are matched to the column labels the
     * caller's SQL produces, so the caller's aliases must use the DTO property names. A statement
     * that matches nothing yields an empty list rather than null.
     */
    @Select("${sql}")
    List<PacienteDTO> ListaBusquedaPaciente(PacienteDTO paciente);

    /**
     * Runs the caller-built text in dto.sql and expects at most one row. MyBatis returns null when
     * nothing matches and raises TooManyResultsException when the caller's statement yields two or
     * more rows, so that SQL must be restricted enough to single out one patient.
     */
    @Select("${sql}")
    PacienteDTO validarPaciente(PacienteDTO dto);

    /**
     * Executes whatever UPDATE text the SqlDTO carries. The int returned is the affected-row count
     * reported by the driver, so 0 means the caller's WHERE clause matched nothing; no exception
     * is raised in that case.
     */
    @Update("${sql}")
    int actualiza(SqlDTO dto);

    /**
     * After the caller's INSERT text runs, MyBatis issues SELECT LAST_INSERT_ID() on the same
     * connection and writes the int into the idPaciente property of the SqlDTO. The Integer
     * returned is the affected-row count, not the new id; callers read the id from
     * dto.getIdPaciente() once the call returns.
     */
    @Insert("${sql}")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "idPaciente", before = false, resultType = int.class)
    Integer insertarPacientes(SqlDTO dto);

    /**
     * Both arguments are bound as LIKE patterns, so they match exactly unless the caller includes
     * % or _ wildcards. Only catMunicipioId is selected, leaving the other fields of the DTO
     * empty. A pattern that matches more than one municipio row makes MyBatis raise
     * TooManyResultsException; no match gives null.
     */
    @Select(" select  " +
            "ncm.CAT_MUNICIPIO_ID as catMunicipioId " +
            " from nom_cat_municipio ncm " +
            " where ncm.CVE_ENT like #{estadoCve} and ncm.CVE_MUN like #{municipioCve} ")
    NomCatMunicipioDTO obtenerMunicipioByEdo(@Param("estadoCve") String estadoCve,
                                             @Param("municipioCve") String municipioCve);

    /**
     * Joins each insurer agreement to its insurer-hospital link and keeps the agreements flagged
     * valor_default = 1 for the requested hospital. The single-object return expects exactly one
     * such default per hospital: none gives null, and two or more make MyBatis raise
     * TooManyResultsException, which is why the List variant that follows exists with identical
     * SQL.
     */
    @Select(" select  " +
            "pca.convenio_aseguradora_id as convenioAseguradoraId, " +
            "pca.cve as cve, " +
            "pca.nombre as nombre, " +
            "pca.descripcion as descripcion, " +
            " pca.fecha_inicio as fechaInicio, " +
            "pca.fecha_fin as fechaFin, " +
            "pca.estatus as estatus, " +
            "pca.valor_default as valorDefault, " +
            " pca.fecha_registro as fechaRegistro, " +
            "pca.usuario_registro as usuarioRegistra, " +
            "cah.aseguradora_id as aseguradoraId " +
            " from pac_convenio_aseguradora pca " +
            " inner join core_aseguradora_hospital cah " +
            "on pca.aseguradora_hospital_id  = cah.aseguradora_hospital_id " +
            " where pca.valor_default = 1 and cah.hospital_id = #{idHospital} ")
    PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticularWOF(@Param("idHospital") int idHospital);

    /**
     * Same statement as the single-object variant above, but every default agreement for the
     * hospital is returned, so a hospital with several default agreements does not fail. An empty
     * list means the hospital has no agreement with valor_default = 1 linked through
     * core_aseguradora_hospital.
     */
    @Select(" select  " +
            "pca.convenio_aseguradora_id as convenioAseguradoraId, " +
            "pca.cve as cve, " +
            "pca.nombre as nombre, " +
            "pca.descripcion as descripcion, " +
            " pca.fecha_inicio as fechaInicio, " +
            "pca.fecha_fin as fechaFin, " +
            "pca.estatus as estatus, " +
            "pca.valor_default as valorDefault, " +
            " pca.fecha_registro as fechaRegistro, " +
            "pca.usuario_registro as usuarioRegistra, " +
            "cah.aseguradora_id as aseguradoraId " +
            " from pac_convenio_aseguradora pca " +
            " inner join core_aseguradora_hospital cah " +
            "on pca.aseguradora_hospital_id  = cah.aseguradora_hospital_id " +
            " where pca.valor_default = 1 and cah.hospital_id = #{idHospital} ")
    List<PacConvenioAseguradoraDTO> obtenerConvenioDefaultAseguradoraParticularWOFList(@Param("idHospital") int idHospital);

    // FOLIADOR
    @Select("${sql}")
    FoliadorDTO obtenSecuencia(FoliadorDTO dto);

    /**
     * Runs the caller's statement from the FoliadorDTO's sql property and maps a single row back
     * into a new FoliadorDTO; the argument and the result are separate objects. More than one row
     * raises TooManyResultsException, zero rows give null.
     */
    @Select("${sql}")
    FoliadorDTO obtenFoliador(FoliadorDTO dto);

    /**
     * Executes the caller's UPDATE text for a folio counter and returns the affected-row count.
     * The read of the current value and this write are separate statements, so the caller's
     * surrounding transaction decides how concurrent callers see the counter.
     */
    @Update("${sql}")
    Integer actualizacionFoliador(FoliadorDTO dto);

    /**
     * Runs the caller's INSERT text for a new folio counter. Unlike the fixed inserts further
     * down, there is no SelectKey here, so the generated foliador id is not written back into the
     * DTO; the Integer returned is only the affected-row count.
     */
    @Insert("${sql}")
    Integer guardarFoliador(FoliadorDTO dto);

    /**
     * Returns every folio type row with only its id and cve; there is no filter and no ORDER BY,
     * so the list order is whatever the database returns.
     */
    @Select("SELECT tipo_foliador_id AS tipoFoliadorId, cve FROM nom_cat_tipo_foliador")
    List<NomCatTipoFoliadorDTO> obtenerListNomCatTipoFoliador();

    /**
     * SELECT * hands back the table's raw column names, so auto-mapping fills only properties
     * whose names match those columns case-insensitively, or their camel-case forms if the MyBatis
     * configuration maps underscores. More than one row flagged VALOR_DEFAULT = 1 raises
     * TooManyResultsException; none gives null.
     */
    @Select("SELECT coaseguro.* FROM cat_coaseguro coaseguro WHERE coaseguro.VALOR_DEFAULT = 1")
    CatCoaseguroDTO obtenerCatCoaseguroDefault();

    //Registrar Aseguradora Particular Default
    @Insert("${sql}")
    Integer registrarAsegParticular(PacAseguradoraDTO dto);

    //Obtener tipo expediente default con idRol
    @Select(" SELECT config.CONFIG_ID AS configId " +
            " FROM core_config config WHERE config.HOSPITAL_ID  IN (" +
            "          SELECT rol.HOSPITAL_ID" +
            "          FROM adm_cat_rol rol" +
            "          WHERE rol.ROL_ID = #{idRol}" +
            "           GROUP BY rol.HOSPITAL_ID" +
            "         ) AND config.FECHA_REGISTRO = " +
            "(SELECT max(config.FECHA_REGISTRO) FROM core_config config " +
            "WHERE config.HOSPITAL_ID  IN ( " +
            "\t\t\t\t\t\t\t\tSELECT rol.HOSPITAL_ID       " +
            "\t\t\t\t\t\t\tFROM adm_cat_rol rol       " +
            "\t\t\t\t\t\t\tWHERE rol.ROL_ID = #{idRol}          " +
            "\t\t\t\t\t\t\tGROUP BY rol.HOSPITAL_ID     " +
            ") )")
    Integer obtenerTipoExpedienteDefault(Integer rolId);

    //Obtener CORE CONFIG DTO
    @Select(" SELECT  " +
            "config_id as configId,  " +
            "hospital_id as hospitalId,  " +
            "configuracion as configuracion, " +
            " fecha_registro as fechaRegistro,  " +
            "usuario_registro as usuarioRegistro " +
            " from core_config WHERE config_id = #{configId} ")
    CoreConfigDTO obtenerCoreConfig(Integer configId);

    //Obtener el CAT TIPO EXPEDIENTE
    @Select(" select " +
            " tipo_expediente_id as tipoExpedienteId, " +
            " cve as cve, " +
            " nombre as nombre, " +
            " descripcion as descripcion, " +
            " valor_default as indicaDefault, " +
            " estatus as estatus, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " idioma_app_id as idioma " +
            " from cat_tipo_expediente WHERE tipo_expediente_id = #{tipoExpedienteId} ")
    CatTipoExpedienteDTO obtenerCatTipoExpediente(Integer tipoExpediete);

    /**
     * Reads one storage-location catalogue row by primary key, returning null when the id does not
     * exist. The aliases must equal the DTO property names as they are spelled there
     * (fechaResgistro, idiomaApp); auto-mapping ignores labels that match no property instead of
     * failing.
     */
    @Select(" SELECT " +
            " ubicacion_expediente_id as ubicacionExpedienteId, " +
            " cve as cve, " +
            " nombre as nombre, " +
            " descripcion as descripcion, " +
            " valor_default as valorDefault, " +
            " estatus as estatus, " +
            " fecha_registro as fechaResgistro, " +
            " usuario_registro as usuarioRegistro, " +
            " idioma_app_id as idiomaApp " +
            " FROM cat_ubicacion_expediente WHERE ubicacion_expediente_id = #{id} ")
    CatUbicacionExpedienteDTO obterCatUbicacionExpediente(Integer id);

    /**
     * Primary-key lookup of an expediente status row; an unknown id gives null. As with the
     * location lookup above, aliases such as usuarioResgistro are bound to DTO properties by exact
     * spelling, compared case-insensitively.
     */
    @Select(" SELECT " +
            " estatus_expediente_id as estatusExpedienteId, " +
            " cve as cve, " +
            " nombre as nombre, " +
            " descripcion as descripcion, " +
            " valor_default as valorDefault, " +
            " estatus as estatus, " +
            " fecha_registro as fechaResgistro, " +
            " usuario_registro as usuarioResgistro, " +
            " idioma_app_id as idiomaAppId " +
            " FROM nom_cat_estatus_expediente WHERE estatus_expediente_id = #{id} ")
    CatEstatusExpedienteDTO obtenerCatEstatusExpediente(Integer id);

    /**
     * Runs a caller-built INSERT for pac_expediente. There is no SelectKey, so expedienteId is not
     * filled in on the DTO; guardarPacExpediente further down inserts the same table with fixed
     * SQL and does read the generated id back.
     */
    @Insert("${sql}")
    Integer generarNuevoExpediente(PacExpedienteDTO dto);

    /**
     * cadena is bound as a LIKE pattern, so the caller decides whether wildcards are present. The
     * single-row return requires the pattern to match at most one descripcion; a broader pattern
     * such as one ending in % raises TooManyResultsException when two descriptions match.
     */
    @Select(" Select " +
            " tipo_registro_id as tipoRegistroId, " +
            " descripcion as descripcion " +
            " from nom_cat_tipo_registro WHERE descripcion LIKE #{cadena} ")
    NomCatTipoRegistroDTO getTipoRegistrobyDesc(String cadena);

    /**
     * One expediente per patient and hospital pair is expected; a second matching row raises
     * TooManyResultsException and no row gives null. The capitalised aliases UbicacionExpedienteId
     * and EstatusExpedienteId still reach their camel-case properties because MyBatis resolves
     * auto-mapped property names case-insensitively.
     */
    @Select("SELECT\n" +
            "\texpediente_id as expedienteId,\n" +
            "\tno_expediente as noExpediente,\n" +
            "\ttipo_expediente_id as tipoExpedienteId,\n" +
            "\tubicacion_expediente_id as UbicacionExpedienteId,\n" +
            "\testatus_expediente_id as EstatusExpedienteId,\n" +
            "\tfecha_registro as fechaRegistro,\n" +
            "\tusuario_registro as usuarioRegistro,\n" +
            "\tservicio_esp_registro as servicioEspRegistro,\n" +
            "\tfecha_modificacion as fechaModificacion,\n" +
            "\tusuario_modificacion as usuarioModificacion,\n" +
            "\tservicio_esp_modificacion as servicioEspModificacion,\n" +
            "\tdias as dias,\n" +
            "\tno_peticion as noPeticion,\n" +
            "\thospital_id as hospitalId,\n" +
            "\tpaciente_id as pacienteId\n" +
            "FROM\n" +
            "\tpac_expediente exp\n" +
            "WHERE\n" +
            "\texp.PACIENTE_ID = #{pacienteId}\n" +
            "\tAND exp.HOSPITAL_ID = #{hospitalId}")
    PacExpedienteDTO obtenerExpedienteHospital(@Param("pacienteId") int pacienteId, @Param("hospitalId") int hospitalId);

    /**
     * The caller supplies the whole statement as the String argument. The single row comes back as
     * a Map keyed by the column labels of that statement; a second row raises
     * TooManyResultsException and no row returns null.
     */
    @Select("${sql}")
    public Map listarDireccionesPDF(String sql);

    /**
     * The caller's statement must produce columns labelled nomCatEntidades, nomCatMunicipio,
     * nomCatLocalidad, nomCatCodigoPostal, catTipoAsen, nomCatPaises and catVialidad holding
     * catalogue ids. Each value is passed as the sole argument to the named select below, and the
     * DTO it returns becomes the nested property, so one address row can trigger up to seven extra
     * queries. A NULL column skips its nested query and leaves the property null.
     */
    @Select("${sql}")
    @Results({
            // Property and column share the name; the column value, an entity id, becomes the
            // single parameter of listaEntidades, whose #{nomCatEntidadesId} binds it regardless
            // of its name.
            @Result(property = "nomCatEntidades", column = "nomCatEntidades", javaType = NomCatEntidadesDTO.class,
                    one = @One(select = "listaEntidades")),

            @Result(property = "nomCatMunicipio", column = "nomCatMunicipio", javaType = NomCatMunicipioDTO.class,
                    one = @One(select = "listaMunicipios")),

            @Result(property = "nomCatLocalidad", column = "nomCatLocalidad", javaType = NomCatLocalidadDTO.class,
                    one = @One(select = "listaLocalidades")),

            @Result(property = "nomCatCodigoPostal", column = "nomCatCodigoPostal", javaType = NomCatCodigoPostalDTO.class,
                    one = @One(select = "listaCodPostal")),

            @Result(property = "catTipoAsen", column = "catTipoAsen", javaType = CatTipoAsenDTO.class,
                    one = @One(select = "listaTipoAsentamiento")),

            @Result(property = "nomCatPaises", column = "nomCatPaises", javaType = NomCatPaisesDTO.class,
                    one = @One(select = "listaPaises")),

            @Result(property = "catVialidad", column = "catVialidad", javaType = CatVialidadDTO.class,
                    one = @One(select = "listaVialidad"))
    }
    )
    public List<DireccionDTO> listaDireccionByIdPaciente(String sql);

    // NomCatEntidadesDTO
    @Select("SELECT\n" +
            "\tcat_entidades_id AS catEntidadesId,\n" +
            "\tcve AS cve,\n" +
            "\tdescripcion AS descripcion \n" +
            "FROM\n" +
            "\tnom_cat_entidades\n" +
            "WHERE \n" +
            "\tcat_entidades_id = #{nomCatEntidadesId}")
    public NomCatEntidadesDTO listaEntidades(Integer nomCatEntidadesId);

    // NomCatMunicipioDTO
    @Select("SELECT\n" +
            "\tcat_municipio_id AS catMunicipioId,\n" +
            "\tcve_ent AS cveEnt,\n" +
            "\tcve_mun AS cveMun,\n" +
            "\tdescripcion AS descripcion \n" +
            "FROM\n" +
            "\tnom_cat_municipio\n" +
            "WHERE \n" +
            "\tcat_municipio_id = #{nomCatMunicipioId}")
    public NomCatMunicipioDTO listaMunicipios(Integer nomCatMunicipioId);

    // NomCatLocalidadDTO
    @Select("SELECT\n" +
            "\tcat_localidad_id AS catLocalidadId,\n" +
            "\tcve_ent AS cveEnt,\n" +
            "\tcve_mun AS cveMun,\n" +
            "\tcve_loc AS cveLoc,\n" +
            "\tdescripcion AS descripcion\n" +
            "FROM\n" +
            "\tnom_cat_localidad\n" +
            "WHERE \n" +
            "\tcat_localidad_id = #{nomCatLocalidadId}")
    public NomCatLocalidadDTO listaLocalidades(Integer nomCatLocalidadId);

    // NomCatCodigoPostalDTO
    @Select("SELECT\n" +
            "\tcat_codigo_postal_id AS catCodigoPostalId, \n" +
            "\tnombre AS nombre,\n" +
            "\tdescripcion AS descripcion,\n" +
            "\tcve AS cve\n" +
            "FROM\n" +
            "\tnom_cat_codigo_postal\n" +
            "WHERE \n" +
            "\tcat_codigo_postal_id = #{nomCatCodigoPostalId}")
    public NomCatCodigoPostalDTO listaCodPostal(Integer nomCatCodigoPostalId);

    // CatTipoAsenDTO
    @Select("SELECT\n" +
            "\ttipo_asen_id AS tipoAsenId,\n" +
            "\tnombre AS nombre ,\n" +
            "\tdescripcion AS descripcion,\n" +
            "\tcve AS cve \n" +
            "FROM\n" +
            "\tcat_tipo_asen\n" +
            "WHERE \n" +
            "\ttipo_asen_id = #{catTipoAsenId}")
    public CatTipoAsenDTO listaTipoAsentamiento(Integer catTipoAsenId);

    // NomCatPaisesDTO
    @Select("SELECT\n" +
            "\tpais_id AS paisId,\n" +
            "\tcve AS cve,\n" +
            "\tdescripcion AS descripcion \n" +
            "FROM\n" +
            "\tnom_cat_paises\n" +
            "WHERE \n" +
            "\tpais_id = #{paisId}")
    public NomCatPaisesDTO listaPaises(Integer paisId);

    //CatVialidadDTO
    @Select("SELECT\n" +
            "\tvialidad_id AS vialidadId,\n" +
            "\tnombre AS nombre ,\n" +
            "\tdescripcion AS descripcion ,\n" +
            "\tcve AS cve\n" +
            "FROM\n" +
            "\tcat_vialidad\n" +
            "WHERE \n" +
            "\tvialidad_id = #{catVialidadId}")
    public CatVialidadDTO listaVialidad(Integer catVialidadId);

    /**
     * Picks the newest location-log entry for the patient: rows are sorted by FECHA_REGISTRO
     * descending and LIMIT 1 keeps the first, so two entries logged at the same instant leave the
     * choice to the database. The inner join to pac_paciente drops log rows whose patient id has
     * no patient record. A patient with no log entries gives null.
     */
    @Select("select  " +
            "this_.BITACORA_UBICACION_PACIENTE_ID as bitacoraUbicacionPacienteId,  " +
            "this_.AGENTE_ID as agenteId,  " +
            "this_.EVENTO_ID as eventoId,  " +
            "this_.FECHA_REGISTRO as fechaRegistro,  " +
            "this_.MOTIVO_TRASLADO_ID as motivoTrasladoId,  " +
            "this_.OBSERVACIONES as observaciones,  " +
            "this_.PACIENTE_ID as pacienteId,  " +
            "this_.TIPO_AGENTE_UBICACION as tipoAgenteUbicacionId,  " +
            "this_.USUARIO_REGISTRO as usuarioRegistro from  " +
            "bitacora_ubicacion_paciente this_ left outer join pac_evento pacevento3_ on  " +
            "this_.EVENTO_ID = pacevento3_.EVENTO_ID left outer join adm_cama admcama4_ on  " +
            "pacevento3_.UBICACION_CAMA_ID = admcama4_.CAMA_ID left outer join adm_consultorio admconsult5_ on  " +
            "pacevento3_.UBICACION_CONSULTORIO_ID = admconsult5_.CONSULTORIO_ID left outer join adm_equipo admequipo6_ on  " +
            "pacevento3_.EQUIPO_ID = admequipo6_.EQUIPO_ID left outer join adm_hospital admhospita7_ on  " +
            "pacevento3_.HOSPITAL_ID = admhospita7_.HOSPITAL_ID left outer join adm_personal admpersona8_ on  " +
            "pacevento3_.PERSONAL_ID = admpersona8_.ADM_PROF_SALUD_GRAL_ID left outer join adm_cat_serv_especialidad catservesp9_ on  " +
            "pacevento3_.SERV_ESPECIALIDAD_ID = catservesp9_.SERV_ESPECIALIDAD_ID left outer join adm_ear_bqr admearbqr10_ on  " +
            "pacevento3_.UBICACION_EAR_BQR_ID = admearbqr10_.EAR_BQR_ID left outer join adm_ear_urg admearurg11_ on  " +
            "pacevento3_.UBICACION_EAR_URG_ID = admearurg11_.EAR_URG_ID inner join pac_paciente pacpacient1_ on  " +
            "this_.PACIENTE_ID = pacpacient1_.ID_PACIENTE left outer join nom_cat_tipo_agente_ubicacion nomcattipo13_ on  " +
            "this_.TIPO_AGENTE_UBICACION = nomcattipo13_.TIPO_AGENTE_UBICACION_ID where  " +
            "pacpacient1_.ID_PACIENTE = #{idPaciente}  order by this_.FECHA_REGISTRO desc limit 1")
    public BitacoraUbicacionPacienteDTO obtenerUbicacionActualPacienteMyBatis(int idPaciente);

    /**
     * The WHERE clause keeps only contacts with RESP_LEGAL = 1, and DISTINCT collapses them, so
     * the result is either 1 or null when the agent has no such contact. For example, three legal
     * contacts still return a single 1.
     */
    @Select(" SELECT DISTINCT contac.RESP_LEGAL as respLegal " +
            " FROM agente_contacto agContacto " +
            " left join contacto contac ON agContacto.CONTACTO_ID = contac.CONTACTO_ID " +
            " where agContacto.AGENTE_ID = #{pacienteId} and contac.RESP_LEGAL = 1 ")
    Integer listarRespLegal(@Param("pacienteId") Integer idPaciente);

    /**
     * nombreCompleto joins name, first surname and, when present, a space and second surname: 'A',
     * 'B', 'C' gives 'A B C', and a null second surname gives 'A B' with no trailing space.
     * direccion1 for road type 'Calle', name 'Uno', exterior 10, letter 'B' and no interior reads
     * 'Calle Uno #10-B Int. '. The WHERE tests on agc and cont turn those left joins into inner
     * ones, and LIMIT 1 without ORDER BY keeps an unspecified row when the contact has several
     * phones or emails, so the list holds at most one element.
     */
    @Select("SELECT " +
            " agc.CONTACTO_ID as contactoId, " +
            " ad.agente_direccion_id as agenteDireccionId, " +
            "CONCAT(cont.NOMBRE,' ',cont.PRIMER_APELLIDO , IF(ISNULL(cont.SEGUNDO_APELLIDO)=0, ' ', '') , " +
            "IFNULL( cont.SEGUNDO_APELLIDO, '') , '' ) AS nombreCompleto, " +
            " cont.RESP_LEGAL as respLegal, " +
            " cont.FECHA_NACIMIENTO as fechaNacimiento, " +
            " cont.nombre as nombre, " +
            " correo.CORREO as correo, " +
            " tel.TELEFONO as telefono, " +
            " d.CALLE as calle, " +
            " d.NO_EXT as noExt, " +
            " d.NO_EXT_LETRA as noExtLetra, " +
            " d.NO_INT as noInt, " +
            " d.NO_INT_LETRA as noIntLetra, " +
            " cv.DESCRIPCION as tipoVialidad, " +
            " d.NOMBRE_VIALIDAD as vialidad, " +
            " cta.DESCRIPCION as tipoAsentamiento, " +
            " d.NOMBRE_ASENTAMIENTO as colonia, " +
            " d.direccion_id as direccionId, " +
            " ncp.DESCRIPCION as pais, " +
            " nce.DESCRIPCION as estado, " +
            " ncm.DESCRIPCION as municipio, " +
            " ncl.DESCRIPCION as localidad, " +
            " nccp.DESCRIPCION as codigoPostal, " +
            " ncpa.DESCRIPCION as parentesco, " +
            " CONCAT(IFNULL(cv.DESCRIPCION, ''),' ', IFNULL(d.NOMBRE_VIALIDAD, '') , ' #' , IF(ISNULL(d.NO_EXT)=0, d.NO_EXT, '') , IF(ISNULL(d.NO_EXT_LETRA)=0, '-', '') , IFNULL(d.NO_EXT_LETRA, '') , ' Int. ' , IF(ISNULL(d.NO_INT)=0, d.NO_INT, '') , IF(ISNULL(d.NO_INT_LETRA)=0, '-', '') , IFNULL(d.NO_INT_LETRA, '')) AS direccion1, " +
            " CONCAT(IFNULL(cta.DESCRIPCION, '') , IF(ISNULL(ncl.DESCRIPCION)=0, ', ', '') , IFNULL(ncl.DESCRIPCION, '')) AS direccion2,  " +
            "CONCAT(IFNULL(ncm.DESCRIPCION, '') , IF(ISNULL(nce.DESCRIPCION)=0, ', ', ''), UPPER(IFNULL(nce.DESCRIPCION, '')) , IF(ISNULL(ncp.DESCRIPCION)=0, ', ', '') , IFNULL(ncp.DESCRIPCION, '') , IF(ISNULL(nccp.DESCRIPCION)=0, ' ', '') , IFNULL(nccp.DESCRIPCION, '')) AS direccion3" +
            " FROM agente_direccion ad " +
            " LEFT JOIN direccion d on ad.DIRECCION_ID = d.DIRECCION_ID " +
            " LEFT JOIN nom_cat_paises ncp on d.PAIS_ID = ncp.PAIS_ID " +
            " LEFT JOIN nom_cat_entidades nce on d.ESTADO_ID = nce.CAT_ENTIDADES_ID " +
            " LEFT JOIN nom_cat_municipio ncm on d.MUNICIPIO_ID = ncm.CAT_MUNICIPIO_ID " +
            " LEFT JOIN nom_cat_localidad ncl on d.LOCALIDAD_ID = ncl.CAT_LOCALIDAD_ID " +
            " LEFT JOIN nom_cat_codigo_postal nccp on d.CODIGO_POSTAL_ID = nccp.CAT_CODIGO_POSTAL_ID " +
            " LEFT JOIN cat_vialidad cv on d.VIALIDAD_ID = cv.VIALIDAD_ID " +
            " LEFT JOIN cat_tipo_asen cta on d.TIPO_ASEN_ID = cta.TIPO_ASEN_ID " +
            " LEFT JOIN agente_contacto agc on ad.AGENTE_ID = agc.contacto_id " +
            " LEFT JOIN contacto cont on agc.CONTACTO_ID = cont.CONTACTO_ID " +
            " LEFT JOIN nom_cat_parentesco ncpa on cont.PARENTESCO_ID = ncpa.PARENTESCO_ID " +
            " LEFT JOIN agente_correo agec on agc.AGENTE_ID = agec.AGENTE_ID " +
            " LEFT JOIN correo correo on agec.CORREO_ID = correo.CORREO_ID " +
            " LEFT JOIN agente_telefono agT on cont.CONTACTO_ID = agT.AGENTE_ID " +
            " LEFT JOIN telefono tel on agT.TELEFONO_ID = tel.TELEFONO_ID " +
            " where agc.AGENTE_ID = #{idPaciente} and cont.resp_legal = 1 LIMIT 1 ")
    List<ListaContactosDTO> listarContPacLegal(Integer idPaciente);


	/**
	 * pTipoAgentePaciente restricts the patient-to-contact link, while pTipoAgenteContactoPaciente
	 * restricts the phone, address and email links of each contact. Because those three joins are
	 * independent, a contact with two phones and two addresses comes back as four rows.
	 * nombreCompleto follows the 'NOMBRE APELLIDO1 APELLIDO2' form, and direccion3 builds
	 * 'municipio, STATE, country code postcode', appending each separator only when the next part
	 * is not null.
	 */
	@Select("SELECT "
			+ "	contacto.CONTACTO_ID AS contactoId, "
			+ "	CONCAT(contacto.PRIMER_APELLIDO "
			+ "	, IF(ISNULL(contacto.SEGUNDO_APELLIDO)=0, ' ', '') "
			+ "	, contacto.SEGUNDO_APELLIDO "
			+ "	, ', ' "
			+ "	, contacto.NOMBRE) AS nombre, "
			
			+ "	CONCAT(	contacto.NOMBRE "
			+ "	,' ' "
			+ "	,contacto.PRIMER_APELLIDO "
			+ "	, IF(ISNULL(contacto.SEGUNDO_APELLIDO)=0, ' ', '') "
			+ "	, IFNULL( contacto.SEGUNDO_APELLIDO, '') , '' ) AS nombreCompleto, "
			
			+ " contacto.RESP_LEGAL AS respLegal, "
			+ "	direccion.NOMBRE_VIALIDAD AS calle, "
			+ " contacto.FECHA_NACIMIENTO as fechaNacimiento, "
			+ " contacto.CURP as curp, "
			+ "	direccion.NO_EXT AS noExt,"+
			"	direccion.NO_INT AS noInt,"+
			"	estado.NOMBRE AS estado,"+
			"	codigoPostal.NOMBRE AS codigoPostal,"+
			"	direccion.NOMBRE_ASENTAMIENTO AS colonia,"+
			"	municipio.DESCRIPCION AS municipio,"+
			"	telefono.TELEFONO AS telefono, "
			+ "	parentesco.DESCRIPCION AS parentesco, "
			+ " vialidad.NOMBRE AS vialidad, "
			+ " asentamiento.NOMBRE AS asentamiento, "
			+ " c.CORREO AS correo, "
			
			+ "	CONCAT(IFNULL(direccion.NOMBRE_VIALIDAD, '') "
			+ "	, ' #' "
			+ "	, IF(ISNULL(direccion.NO_EXT)=0,  direccion.NO_EXT, '') "
			+ "	, IF(ISNULL(direccion.NO_EXT_LETRA)=0, '-', '') "
			+ "	, IFNULL(direccion.NO_EXT_LETRA, '') "
			+ "	, ' Int. ' "
			+ "	,  IF(ISNULL(direccion.NO_INT)=0, direccion.NO_INT, '') "
			+ "	, IF(ISNULL(direccion.NO_INT_LETRA)=0, '-', '') "
			+ "	, IFNULL(direccion.NO_INT_LETRA, '')) AS direccion1, "
			
			+ "	CONCAT(IFNULL(direccion.NOMBRE_ASENTAMIENTO, '') "
			+ "	, IF(ISNULL(localidad.DESCRIPCION)=0, ', ', '') "
			+ "	, IFNULL(localidad.DESCRIPCION, '')) AS direccion2, "
			+ "	CONCAT(IFNULL(municipio.DESCRIPCION, '') "
			+ "	, IF(ISNULL(entidad.DESCRIPCION)=0, ', ', ''), UPPER(IFNULL(entidad.NOMBRE, '')) "
			+ "	, IF(ISNULL(pais.COD_OFICIAL)=0, ', ', '') "
			+ "	, IFNULL(pais.COD_OFICIAL, '') "
			+ "	, IF(ISNULL(codigoPostal.DESCRIPCION)=0, ' ', '') "
			+ "	, IFNULL(codigoPostal.DESCRIPCION, '')) AS direccion3 "
			+ "FROM agente_contacto agContacto "
			+ "	LEFT JOIN contacto contacto ON agContacto.CONTACTO_ID = contacto.CONTACTO_ID "
			+ "	LEFT JOIN nom_cat_parentesco parentesco ON contacto.PARENTESCO_ID = parentesco.PARENTESCO_ID "
			+ "	LEFT JOIN agente_telefono agTelefono ON contacto.CONTACTO_ID = agTelefono.AGENTE_ID AND agTelefono.TIPO_AGENTE_ID = #{pTipoAgenteContactoPaciente} "
			+ "	LEFT JOIN telefono telefono ON agTelefono.TELEFONO_ID = telefono.TELEFONO_ID "
			+ "	LEFT JOIN agente_direccion agDireccion ON contacto.CONTACTO_ID = agDireccion.AGENTE_ID AND agDireccion.TIPO_AGENTE_ID = #{pTipoAgenteContactoPaciente} "
			+ "	LEFT JOIN direccion direccion ON agDireccion.DIRECCION_ID = direccion.DIRECCION_ID "
			+ "	LEFT JOIN nom_cat_localidad localidad ON direccion.LOCALIDAD_ID = localidad.CAT_LOCALIDAD_ID "
			+ "	LEFT JOIN nom_cat_municipio municipio ON direccion.MUNICIPIO_ID = municipio.CAT_MUNICIPIO_ID "
			+ "	LEFT JOIN nom_cat_entidades estado ON direccion.ESTADO_ID = estado.CAT_ENTIDADES_ID"
			+ "	LEFT JOIN nom_cat_entidades entidad ON direccion.ESTADO_ID = entidad.CAT_ENTIDADES_ID "
			+ "	LEFT JOIN nom_cat_codigo_postal codigoPostal ON direccion.CODIGO_POSTAL_ID = codigoPostal.CAT_CODIGO_POSTAL_ID "
			+ "	LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
			+ "	LEFT JOIN cat_vialidad vialidad ON vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID "
			+ "	LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
			
			+ "	LEFT JOIN agente_correo correo ON contacto.CONTACTO_ID = correo.AGENTE_ID AND correo.TIPO_AGENTE_ID = #{pTipoAgenteContactoPaciente} "
			
			+ "	LEFT JOIN correo c on correo.CORREO_ID = c.CORREO_ID "
			
			+ "WHERE agContacto.AGENTE_ID = #{pIdPaciente} AND agContacto.TIPO_AGENTE_ID = #{pTipoAgentePaciente} AND agContacto.ESTATUS = 1 AND contacto.ESTATUS = 1 ")
	List<ListaContactosDTO> listarContactosPaciente(@Param("pIdPaciente") Integer pIdPaciente,
			@Param("pTipoAgentePaciente") Integer pTipoAgentePaciente,
			@Param("pTipoAgenteContactoPaciente") Integer pTipoAgenteContactoPaciente);

	/**
	 * entidad_nac_id and municipio_nac_id land in entidadCve and municipioCve here, while
	 * obtenerPacPaciente maps the same columns to entidadNacId and municipioNacId. Code that reads
	 * the birthplace must therefore know which of the two methods filled the DTO.
	 * guardarPacPacienteCorto writes entidadCve back. Returns null for an unknown id.
	 */
	@Select("SELECT "
			+ " id_paciente as idPaciente, "
			+ " nombre as nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " nacionalidad_id as nacionalidadId, "
			+ " entidad_nac_id as entidadCve, "
			+ " municipio_nac_id as municipioCve, "
			+ " peso as peso, "
			+ " talla as talla, "
			+ " sexo_id as sexoId, "
			+ " religion_id as religionId, "
			+ " fallecido as fallecido, "
			+ " tipo_sangre_id as tipoSangreId, "
			+ " procedencia_id as procedenciaId, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " indigena_id as indigenaId, "
			+ " habla_indigena_id as hablaIndigenaId, "
			+ " habla_espanol_id as hablaEspanolId, "
			+ " trabaja_actualmente_id as trabajaActualmenteId, "
			+ " tipo_lengua_indigena_id as tipoLenguaIndigenaId, "
			+ " ocupacion_id as ocupacionId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " estatus as estatus, "
			+ " id_paciente_padre as idPacientePadre, "
			+ " desconocido as desconocido, "
			+ " tipo_registro_id as tipoRegistroId, "
			+ " fecha_estimada as fechaEstimada, "
			+ " cat_municipio_id as catMunicipioId, "
			+ " pac_factor_rh as factorRH, "
			+ " pac_migrante as migrante, "
			+ " pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "
			+ " sexo_resumen_id as sexoResumenId, "
			+ " desconoce_curp as desconoceCurp, "
			+ " pac_fecha_actualizacion as pacFechaActualizacion, "
			+ " genero_id as generoId, "
			+ " edad as edad, "
			+ " ban_validacion as banValidacion, "
			+ " tipo_beneficiario_id as tipoBeneficiarioId, "
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
			+ " codigo_postal as codigoPostal, "
			+ " programa_smymg as programaSMyMG, "
			+ " foto_paciente as fotoPaciente "
			+ "FROM  pac_paciente "
			+ "WHERE  id_paciente = #{pacienteId}")
	PacPacienteDTO obtenPaciente(int pacienteId);

	/**
	 * The String argument is the complete statement; its single row is mapped by label onto
	 * PacienteDuplicadoDatosDTO. The fixed-SQL counterpart consultarDatosPacienteById appears near
	 * the end of the interface.
	 */
	@Select("${query}")
	PacienteDuplicadoDatosDTO consultarDatosPaciente(String query);

	
	/**
	 * Runs the caller's query and returns each row as a Map keyed by column label, so the shape of
	 * the maps depends entirely on the caller's SELECT list; no match gives an empty list.
	 */
	@Select("${query}")
	List<Map> obtenerSignosVitalesUtimaTomaByEventoList(String query);

	
	/**
	 * Caller-composed query whose rows are returned as label-keyed maps in result-set order; an
	 * empty list means the statement matched nothing.
	 */
	@Select("${query}")
	List<Map> obtenerJsonUltimaTomaSVListRec(String query);

	
	/**
	 * The String is executed as the whole statement; one row maps onto PacienteDuplicadoDatosDTO,
	 * two or more raise TooManyResultsException, none gives null.
	 */
	@Select("${query}")
	PacienteDuplicadoDatosDTO consultarDatosPacienteEventoId(String query);

	/**
	 * Also serves as the nested select of obtenerPacPaciente, which passes a patient's sexo_id as
	 * sexoId. Unaliased columns such as descripcion and estatus bind to properties of the same
	 * name.
	 */
	@Select(" SELECT "
			+ " sexo_id as sexoId, "
			+ " descripcion, "
			+ " fecha_registro as fechaRegistro, "
			+ " valor_default as indicaDefault, "
			+ " estatus, "
			+ " no_usuario as noUsuario, "
			+ " sex_nombre as sexo "
			+ " FROM nom_cat_sexo "
			+ "WHERE sexo_id = #{sexoId}")
	NomCatSexoDTO obtenerSexoById(Integer sexoId);

	/**
	 * sexo_id is aliased nomCatSexo and routed through obtenerSexoById, so the nomCatSexo property
	 * receives a full NomCatSexoDTO at the cost of a second query. The scalar sexoId that
	 * obtenPaciente fills is not set here. When sexo_id is NULL the nested query is skipped and
	 * nomCatSexo stays null.
	 */
	@Results(@Result(column = "nomCatSexo", property = "nomCatSexo", javaType = NomCatSexoDTO.class, one = @One(select = "obtenerSexoById")))
	@Select(" SELECT "
			+ " id_paciente as idPaciente, "
			+ " nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp, "
			+ " nacionalidad_id as nacionalidadId, "
			+ " entidad_nac_id as entidadNacId, "
			+ " municipio_nac_id as municipioNacId, "
			+ " peso, "
			+ " talla, "
			+ " sexo_id as nomCatSexo, "
			+ " religion_id as religionId, "
			+ " fallecido, "
			+ " tipo_sangre_id as tipoSangreId, "
			+ " procedencia_id as procedenciaId, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " indigena_id as indigenaId, "
			+ " habla_indigena_id as hablaIndigenaId, "
			+ " habla_espanol_id as hablaEspanolId, "
			+ " trabaja_actualmente_id as trabajaActualmenteId, "
			+ " tipo_lengua_indigena_id as tipoLenguaIndigenaId, "
			+ " ocupacion_id as ocupacionId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " estatus, "
			+ " id_paciente_padre as idPacientePadre, "
			+ " desconocido, "
			+ " tipo_registro_id as tipoRegistroId, "
			+ " fecha_estimada as fechaEstimada, "
			+ " cat_municipio_id as catMunicipioId, "
			+ " pac_factor_rh as factorRH, "
			+ " pac_migrante as migrante, "
			+ " pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "
			+ " sexo_resumen_id as sexoResumenId, "
			+ " desconoce_curp as desconoceCurp, "
			+ " pac_fecha_actualizacion as pacFechaActualizacion, "
			+ " genero_id as generoId, "
			+ " edad, "
			+ " ban_validacion as banValidacion, "
			+ " tipo_beneficiario_id as tipoBeneficiarioId, "
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
			+ " codigo_postal as codigoPostal, "
			+ " programa_smymg as programaSMyMG, "
			+ " foto_paciente as fotoPaciente "
			+ " FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
	PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

	/**
	 * episodio_id is passed to obtenerEpisodio, so pacEpisodioDTO arrives populated after a second
	 * query, or stays null when the event has no episode. The birth-record readers
	 * obtenerHspDatosParto and obtenerDatosParto nest this select, so loading one birth record
	 * chains to event and then episode. Bed and consultorio ids come back as camaId and
	 * consultorioId.
	 */
	@Results(@Result(column = "pacEpisodioDTO", property = "pacEpisodioDTO", javaType = PacEpisodioDTO.class, one = @One(select = "obtenerEpisodio")))
	@Select(" SELECT "
			+ "  evento_id as eventoId, "
			+ "  no_evento as noEvento, "
			+ "  tipo_evento_id as tipoEventoId, "
			+ "  fecha_apertura as fechaApertura, "
			+ "  fecha_cierre as fechaCierre, "
			+ "  episodio_id as pacEpisodioDTO, "
			+ "  id_paciente as pacienteId, "
			+ "  serv_especialidad_id as servEspecialidadId, "
			+ "  ubicacion_cama_id as camaId, "
			+ "  ubicacion_consultorio_id as consultorioId, "
			+ "  personal_id as personalId, "
			+ "  equipo_id as equipoId, "
			+ "  hospital_id as hospitalId, "
			+ "  ubicacion_ear_bqr_id as earBqrId, "
			+ "  ubicacion_ear_urg_id as earUrgId "
			+ "  FROM pac_evento "
			+ "WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	@Select("SELECT\n" + "	episodio_id AS episodioId,\n" + "	no_episodio AS noEpisodio,\n"
			+ "	tipo_episodio_id AS tipoEpisodioId,\n" + "	fecha_apertura AS fechaApertura,\n"
			+ "	fecha_cierre AS fechaCierre,\n" + "	diagnostico_evento_id AS pacDiagnosticoEventoId,\n"
			+ "	hospital_id AS hospitalId,\n" + "	paciente_id AS pacienteId,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS  usuarioRegistro\n" + "FROM\n"
			+ "	pac_episodio\n" + "WHERE \n" + "	episodio_id = #{episodioId}\n")
	PacEpisodioDTO obtenerEpisodio(@Param("episodioId") Integer episodioId);

	/**
	 * Executes the caller's query and returns its rows as label-keyed maps; no row gives an empty
	 * list.
	 */
	@Select("${query}")
	List<Map> obtenerSignosVitalesUtimaToma(String query);

	/**
	 * For one event, keeps the latest reading of each vital sign whose type id is 5. The subquery
	 * groups readings by NOM_SIGNO_VITAL_ID and takes MAX(FECHA_REGISTRO); the outer row survives
	 * only when its (sign, time) pair is in that set. With sign A at 08:00 and 10:00 and sign B at
	 * 09:00, the result is A@10:00 and B@09:00, and two A readings sharing the 10:00 maximum would
	 * both appear. The cross join behaves as an inner join through its WHERE condition, and dates
	 * are formatted as 'YYYY-MM-DD' and 'HH:MM:SS' strings.
	 */
	@Select("select "
			+ " nomcatsign5_.DESCRIPCION as nombre, "
			+ " cexsvtoma0_.VALOR as valor, "
			+ " admcatunme4_.CVE as unMedida, "
			+ " date_format(cexsvtoma0_.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro, "
			+ " date_format(cexsvtoma0_.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro"
			+ " from "
			+ " cex_signo_vital_toma cexsvtoma0_"
			+ " inner join pac_paciente pacpacient1_ on "
			+ " cexsvtoma0_.ID_PACIENTE = pacpacient1_.ID_PACIENTE"
			+ " inner join adm_signos_vitales admsignosv2_ on "
			+ " cexsvtoma0_.SIGNO_VITA_P_ID = admsignosv2_.SV_ID"
			+ " inner join cat_tipo_signo_vital cattiposig3_ on "
			+ " admsignosv2_.ID_TIPO_SIGNO_VITAL = cattiposig3_.TIPO_SIGNO_VITAL_ID"
			+ " inner join adm_cat_un_medidad admcatunme4_ on "
			+ " admsignosv2_.UN_MEDIDA_ID = admcatunme4_.UN_MEDIDA_ID cross "
			+ " join nom_cat_signo_vital nomcatsign5_ where "
			+ " admsignosv2_.NOM_SIGNO_VITAL_ID = nomcatsign5_.SIGNO_VITAL_ID "
			+ " and cexsvtoma0_.EVENTO_ID = #{eventoId} "
			+ " and cattiposig3_.TIPO_SIGNO_VITAL_ID = 5 "
			+ " and ( "
			+ "     ( "
			+ "         admsignosv2_.NOM_SIGNO_VITAL_ID , "
			+ " cexsvtoma0_.FECHA_REGISTRO "
			+ "     ) in ( "
			+ " select "
			+ "  admsignosv8_.NOM_SIGNO_VITAL_ID,"
			+ "  max(cexsvtoma6_.FECHA_REGISTRO) "
			+ " from "
			+ "  cex_signo_vital_toma cexsvtoma6_ "
			+ " inner join "
			+ "            pac_paciente pacpacient7_ "
			+ "                 on "
			+ "   cexsvtoma6_.ID_PACIENTE = pacpacient7_.ID_PACIENTE "
			+ " inner join "
			+ "            adm_signos_vitales admsignosv8_ "
			+ "                 on "
			+ "   cexsvtoma6_.SIGNO_VITA_P_ID = admsignosv8_.SV_ID "
			+ " inner join "
			+ "            cat_tipo_signo_vital cattiposig9_ "
			+ "                 on "
			+ "   admsignosv8_.ID_TIPO_SIGNO_VITAL = cattiposig9_.TIPO_SIGNO_VITAL_ID "
			+ " where "
			+ "   cexsvtoma6_.EVENTO_ID = #{eventoId} "
			+ "  and cattiposig9_.TIPO_SIGNO_VITAL_ID = 5 "
			+ " group by "
			+ "   admsignosv8_.NOM_SIGNO_VITAL_ID "
			+ "     ) "
			+ " )"
			+ " ")
	List<Map<String, Object>> listarSignosVitalesByIdEvento(Integer eventoId);

	/**
	 * Obtiene los eventos del paciente que no tienen fecha de cierre (eventos activos),
	 * del más reciente al más antiguo.
	 */
	@Select("SELECT "
			+ " evento.EVENTO_ID from pac_evento evento "
			+ " WHERE evento.FECHA_CIERRE IS NULL "
			+ "  AND evento.ID_PACIENTE = #{pacienteId} "
			+ " ORDER BY evento.FECHA_APERTURA DESC")
	List<Integer> obtenerEventoAcitivoPaciente(Integer pacienteId);

	
	/**
	 * The catalogue insurer must match both the patient's insurer row and the hospital link, so an
	 * agreement belonging to another hospital is excluded even when linked to the patient.
	 * Ordering by PRIORIDAD ascending with LIMIT 1 returns the lowest value: rows with priorities
	 * 2 and 1 yield the 1. MySQL sorts NULL before numbers in ascending order, so a row without
	 * priority is taken first, and equal priorities leave the pick to the database; no match gives
	 * null.
	 */
	@Select("SELECT "
			+ " aseguradora.PAC_ASEGURADORA_ID AS pacAseguradoraId, "
			+ " pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, "
			+ " aseguradora.PRIORIDAD AS prioridad, "
			+ " aseguradora.FECHA_INICIA AS fechaInicia, "
			+ " aseguradora.FECHA_FIN AS fechaFin, "
			+ " admCatAseguradora.NOMBRE AS catAseguradoraNombre, "
			+ " admCatAseguradora.CVE AS catAseguradoraCve, "
			+ " pacConvenioAseguradora.NOMBRE AS convenioAseguradoraNombre "
			+ "FROM pac_aseguradora aseguradora "
			+ "INNER JOIN pac_paciente pacPaciente "
			+ "ON aseguradora.ID_PACIENTE = pacPaciente.ID_PACIENTE "
			+ "INNER JOIN pac_convenio_aseguradora pacConvenioAseguradora "
			+ "ON aseguradora.CONVENIO_ASEGURADORA_ID = pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID "
			+ "INNER JOIN core_aseguradora_hospital coreAseguradoraHospital "
			+ "ON pacConvenioAseguradora.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
			+ "INNER JOIN adm_cat_aseguradora admCatAseguradora "
			+ "ON aseguradora.ASEGURADORA_ID = admCatAseguradora.ASEGURADORA_ID "
			+ "AND coreAseguradoraHospital.ASEGURADORA_ID = admCatAseguradora.ASEGURADORA_ID "
			+ "WHERE pacPaciente.ID_PACIENTE = #{pacienteId} "
			+ "AND coreAseguradoraHospital.HOSPITAL_ID = #{hospitalId} "
			+ "ORDER BY aseguradora.PRIORIDAD ASC "
			+ "LIMIT 1")
	
	PacAseguradoraDTO obtenerAseguradoraByPaciente(@Param("pacienteId") Integer pacienteId, @Param("hospitalId") Integer hospitalId);

	/**
	 * The argument is a PacPacienteDTO whose idPaciente property supplies #{idPaciente}. The WHERE
	 * test on pp makes the outer join act as an inner one, so only notes tied to an existing
	 * patient with ESTATUS = 1 are listed, in ascending notaId order; MySQL accepts the select
	 * alias in ORDER BY.
	 */
	@Select(" select "
			+ " pn.NOTA_ID as notaId, "
			+ " pn.DESCRIPCION as descripcion, "
			+ " pn.FECHA_REGISTRO as fechaRegistro, "
			+ " pn.USUARIO_REGISTRO as usuarioRegistra, "
			+ " pn.ESTATUS as status "
			+ " from pac_nota pn "
			+ " left outer join pac_paciente pp on pn.ID_PACIENTE=pp.ID_PACIENTE "
			+ " where pp.ID_PACIENTE = #{idPaciente} "
			+ " and pn.ESTATUS = 1 "
			+ " order by "
			+ " notaId asc ")
	List<PacNotaDTO> listaNotasPaciente(PacPacienteDTO paciente);

	
	/**
	 * Exact equality on CURP, so the column collation decides case sensitivity. Only idPaciente is
	 * filled in each DTO; a list with more than one element means several patient records share
	 * the CURP, and an empty list means none.
	 */
	@Select(" SELECT "
			+ " pp.ID_PACIENTE as idPaciente "
			+ " from pac_paciente pp "
			+ " where pp.CURP = #{curp} ")
	List<PacienteDTO> pacienteByCurp(String curp);

	
	/**
	 * Lists every identification document type without an estatus filter, so inactive types are
	 * included, ordered by their id.
	 */
	@Select(" select "
			+ " cdi.DOCUMENTO_IDENTIFICACION_ID as documentoIdentificacionId, "
			+ " cdi.CVE as cve, "
			+ " cdi.NOMBRE as nombre, "
			+ " cdi.DESCRIPCION as descripcion, "
			+ " cdi.VALOR_DEFAULT as valorDefault, "
			+ " cdi.ESTATUS as estatus, "
			+ " cdi.FECHA_REGISTRO as fechaRegistro, "
			+ " cdi.USUARIO_REGISTRO as usuarioRegistra, "
			+ " cdi.IDIOMA_APP_ID as idiomaAppId "
			+ " from cat_documento_identificacion cdi "
			+ " order by "
			+ " documentoIdentificacionId asc ")
	List<CatDocumentoIdentificacionDTO> listaTipoDocumentos();

	
	/**
	 * Reads agenteId and the nested path catTipoAgente.tipoAgenteId from the argument. When
	 * catTipoAgente is null, MyBatis evaluates the path to null, and TIPO_AGENTE_ID = NULL matches
	 * no row, so an empty list comes back. Only documents with ESTATUS = 1 are returned.
	 */
	@Select(" select "
			+ " this_.DOCUMENTO_ID as documentoId, "
			+ " this_.NUMERO as numero, "
			+ " this_.CVE as cve, "
			+ " this_.FECHA_REGISTRO as fechaRegistro, "
			+ " this_.USUARIO_REGISTRO as usuarioRegistra, "
			+ " this_.ESTATUS as status, "
			+ " catdocumen1_.DOCUMENTO_IDENTIFICACION_ID as documentoIdentificacionId, "
			+ " catdocumen1_.NOMBRE as nombre "
			+ " from documento this_ "
			+ " inner join agente_documento agentedocu2_ on this_.DOCUMENTO_ID=agentedocu2_.DOCUMENTO_ID "
			+ " inner join nom_cat_tipo_agente cattipoage3_ on agentedocu2_.TIPO_AGENTE_ID=cattipoage3_.TIPO_AGENTE_ID "
			+ " inner join cat_documento_identificacion catdocumen1_ on this_.DOCUMENTO_IDENTIFICACION_ID=catdocumen1_.DOCUMENTO_IDENTIFICACION_ID "
			+ " where agentedocu2_.AGENTE_ID = #{agenteId} "
			+ " and cattipoage3_.TIPO_AGENTE_ID = #{catTipoAgente.tipoAgenteId} "
			+ " and this_.ESTATUS = 1 ")
	List<DocumentoDTO> listaDocumentosPaciente(AgenteDocumentoDTO agenteDocumento);


    /**
     * Returns every kinship catalogue row, inactive ones included, sorted by nombre ascending.
     */
    @Select(" select  ncp.PARENTESCO_ID as parentescoId,  ncp.CVE as cve,  ncp.NOMBRE as nombre,  ncp.DESCRIPCION as descripcion,  ncp.VALOR_DEFAULT as valorDefault,  ncp.ESTATUS as estatus,  ncp.FECHA_REGISTRO as fechaRegistro,  ncp.USUARIO_REGISTRO as usuarioRegistra,  ncp.IDIOMA_APP_ID as idiomaAppId   from nom_cat_parentesco ncp   order by  nombre asc ")
    List<NomCatParentescoDTO> listaCatParentescos();

    // The whole statement is built by the caller
    @Select("${query}")
    PacienteDuplicadoDatosDTO consultarDatosPacienteQR(String query);

    /**
     * The String argument is the entire statement; a single row is expected and mapped by label
     * onto PacienteDuplicadoDatosDTO.
     */
    @Select("${query}")
    PacienteDuplicadoDatosDTO consultarDatosPacienteCURP(String query);

    /**
     * Executes the caller's statement and maps every row onto PacienteDuplicadoDatosDTO, returning
     * an empty list when nothing matches.
     */
    @Select("${query}")
    List<PacienteDuplicadoDatosDTO> consultarDatosFusionPacientes(String query);

    @Select("  select  pp.ID_PACIENTE as idPaciente,  pp.NOMBRE as nombre,  pp.PRIMER_APELLIDO as primerApellido,  pp.SEGUNDO_APELLIDO as segundoApellido,  pp.FECHA_NACIMIENTO as fechaNacimiento,  pp.CURP as curp,  pp.PESO as peso,  pp.TALLA as talla,  pp.FALLECIDO as fallecido,  pp.FECHA_REGISTRO as fechaRegistro,  pp.USUARIO_REGISTRO as usuarioRegistra,  ncocupa.OCUPACION_ID as ocupacionId,  ncocupa.NOMBRE as nombreOcupacion,  ncec.ESTADO_CIVIL_ID as estadoCivilId,  ncec.NOMBRE as nombreEstado,  ncescol.ESCOLARIDAD_ID as escolaridadId,  ncescol.NOMBRE as nombreEscolaridad,  ncnacion.NOM_CAT_NACIONALIDADES_ID as nacionalidadId,  ncnacion.PAIS as paisNacionalidad,  cts.TIPO_SANGRE_ID as tipoSangreId,  cts.NOMBRE as nombreSangre,  cp.PROCEDENCIA_ID as procedenciaId,  cp.NOMBRE as nombreProcedencia,  ncsexo.SEXO_ID as sexoId,  ncsexo.DESCRIPCION as descripcionSexo,  ncentid.CAT_ENTIDADES_ID as catEntidadesIdEntidad,  ncentid.DESCRIPCION as descripcionEntidad,  ncmuni.CAT_MUNICIPIO_ID as catMunicipioId,  ncmuni.DESCRIPCION as descripcionMunicipio,  ncreli.RELIGION_ID as religionId,  ncreli.DESCRIPCION as descripcionReligion,  indig.SINO_ID as sinoIdIndegena,  indig.NOMBRE as nombreIndigena,  hablaindig.SINO_ID as sinoIdhablaIndigena,  hablaindig.NOMBRE as nombrehablaIndigena,  hablaesp.SINO_ID as sinoIdhablaEspanol,  hablaesp.NOMBRE as nombrehablaEspanol,  trabajaact.SINO_ID as sinoIdtrabajaActualmente,  trabajaact.NOMBRE as nombretrabajaActualmente,  nctli.TIPO_LENGUA_INDIGENA_ID as tipoLenguaIndigenaIdTipoLengua,  nctli.NOMBRE as nombreTipoLengua   from  pac_paciente pp   left outer join  cat_procedencia cp       on pp.PROCEDENCIA_ID=cp.PROCEDENCIA_ID   left outer join  cat_tipo_sangre cts       on pp.TIPO_SANGRE_ID=cts.TIPO_SANGRE_ID   left outer join  nom_cat_sino hablaesp       on pp.HABLA_ESPANOL_ID=hablaesp.SINO_ID   left outer join  nom_cat_sino hablaindig       on pp.HABLA_INDIGENA_ID=hablaindig.SINO_ID   left outer join  nom_cat_sino indig       on pp.INDIGENA_ID=indig.SINO_ID   left outer join  nom_cat_entidades ncentid       on pp.ENTIDAD_NAC_ID=ncentid.CAT_ENTIDADES_ID   left outer join  nom_cat_escolaridad ncescol       on pp.ESCOLARIDAD_ID=ncescol.ESCOLARIDAD_ID   left outer join  nom_cat_estado_civil ncec       on pp.ESTADO_CIVIL_ID=ncec.ESTADO_CIVIL_ID   left outer join  nom_cat_municipio ncmuni       on pp.MUNICIPIO_NAC_ID=ncmuni.CAT_MUNICIPIO_ID   left outer join  nom_cat_nacionalidades ncnacion       on pp.NACIONALIDAD_ID=ncnacion.NOM_CAT_NACIONALIDADES_ID   left outer join  nom_cat_ocupacion ncocupa       on pp.OCUPACION_ID=ncocupa.OCUPACION_ID   left outer join  nom_cat_religion ncreli       on pp.RELIGION_ID=ncreli.RELIGION_ID   left outer join  nom_cat_sexo ncsexo       on pp.SEXO_ID=ncsexo.SEXO_ID   left outer join  nom_cat_tipo_lengua_indigena nctli       on pp.TIPO_LENGUA_INDIGENA_ID=nctli.TIPO_LENGUA_INDIGENA_ID   left outer join  nom_cat_sino trabajaact       on pp.TRABAJA_ACTUALMENTE_ID=trabajaact.SINO_ID   where  pp.ID_PACIENTE = #{idPaciente}   and (      pp.OCUPACION_ID is null       or (          ncocupa.ESTATUS=1           and ncocupa.IDIOMA_APP_ID=1      )  )   and (      pp.ESTADO_CIVIL_ID is null       or (          ncec.GUIA_ID=2           and ncec.IDIOMA_APP_ID=1      )  )   and (      pp.ESCOLARIDAD_ID is null       or (          ncescol.ESTATUS=1           and ncescol.IDIOMA_APP_ID=1      )  )   and (      pp.NACIONALIDAD_ID is null       or (          ncnacion.ESTATUS=1      )  )   and (      pp.TIPO_SANGRE_ID is null       or (          cts.ESTATUS=1           and cts.IDIOMA_APP_ID=1      )  )   and (      pp.PROCEDENCIA_ID is null       or (          cp.ESTATUS=1           and cp.IDIOMA_APP_ID=1      )  )   and (      pp.SEXO_ID is null       or (          ncsexo.ESTATUS=1      )  )   and (      pp.RELIGION_ID is null       or (          ncreli.ESTATUS=1      )  )   and (      pp.INDIGENA_ID is null       or (          indig.GUIA_ID=2           and indig.IDIOMA_APP_ID=1      )  )   and (      pp.HABLA_INDIGENA_ID is null       or (          hablaindig.GUIA_ID=2          and hablaindig.IDIOMA_APP_ID=1      )  )   and (      pp.HABLA_ESPANOL_ID is null       or (          hablaesp.GUIA_ID=2          and hablaesp.IDIOMA_APP_ID=1      )  )   and (      pp.TRABAJA_ACTUALMENTE_ID is null       or (          trabajaact.GUIA_ID=2           and trabajaact.IDIOMA_APP_ID=1      )  )   and (      pp.TIPO_LENGUA_INDIGENA_ID is null       or (          nctli.GUIA_ID=2          and nctli.IDIOMA_APP_ID=1      )  )  ")
    @Results({@Result(property = "nomCatOcupacion.ocupacionId", column = "ocupacionId"), @Result(property = "nomCatOcupacion.nombre", column = "nombreOcupacion"), @Result(property = "nomCatEstadoCivil.estadoCivilId", column = "estadoCivilId"), @Result(property = "nomCatEstadoCivil.nombre", column = "nombreEstado"), @Result(property = "nomCatEscolaridad.escolaridadId", column = "escolaridadId"), @Result(property = "nomCatEscolaridad.nombre", column = "nombreEscolaridad"), @Result(property = "nomCatNacionalidades.nomCatNacionalidadesId", column = "nacionalidadId"), @Result(property = "nomCatNacionalidades.pais", column = "paisNacionalidad"), @Result(property = "catTipoSangre.tipoSangreId", column = "tipoSangreId"), @Result(property = "catTipoSangre.nombre", column = "nombreSangre"), @Result(property = "catProcedencia.procedenciaId", column = "procedenciaId"), @Result(property = "catProcedencia.nombre", column = "nombreProcedencia"), @Result(property = "nomCatSexo.sexoId", column = "sexoId"), @Result(property = "nomCatSexo.descripcion", column = "descripcionSexo"), @Result(property = "nomCatEntidades.catEntidadesId", column = "catEntidadesIdEntidad"), @Result(property = "nomCatEntidades.descripcion", column = "descripcionEntidad"), @Result(property = "nomCatMunicipio.catMunicipioId", column = "catMunicipioId"), @Result(property = "nomCatMunicipio.descripcion", column = "descripcionMunicipio"), @Result(property = "nomCatReligion.religionid", column = "religionId"), @Result(property = "nomCatReligion.descripcion", column = "descripcionReligion"), @Result(property = "indigena.sinoId", column = "sinoIdIndegena"), @Result(property = "indigena.nombre", column = "nombreIndigena"), @Result(property = "hablaIndigena.sinoId", column = "sinoIdhablaIndigena"), @Result(property = "hablaIndigena.nombre", column = "nombrehablaIndigena"), @Result(property = "hablaEspanol.sinoId", column = "sinoIdhablaEspanol"), @Result(property = "hablaEspanol.nombre", column = "nombrehablaEspanol"), @Result(property = "trabajaActualmente.sinoId", column = "sinoIdtrabajaActualmente"), @Result(property = "trabajaActualmente.nombre", column = "nombretrabajaActualmente"), @Result(property = "nomCatTipoLenguaIndigena.tipoLenguaIndigenaId", column = "tipoLenguaIndigenaIdTipoLengua"), @Result(property = "nomCatTipoLenguaIndigena.nombre", column = "nombreTipoLengua")})
    PacPacienteDTO obtenPacienteByID(PacPacienteDTO paciente);

    /**
     * After the insert, LAST_INSERT_ID() is written into telefonoId on the same DTO, which is how
     * callers obtain the key needed by guardarAgenteTelefono; the Integer returned is the row
     * count. status and usuarioCve feed the estatus and usuario_registro columns.
     */
    @Insert(" INSERT INTO telefono (tipo_telefono_id, telefono, estatus, cve, usuario_registro, fecha_registro) VALUES(#{tipoTelefonoId}, #{telefono}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
    @SelectKey(keyProperty = "telefonoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarTelefono(TelefonoDTO telefono);

    /**
     * Links an existing telefono row to an agent; telefonoId must already hold the key set by
     * guardarTelefono. The generated link id is written into agenteTelefonoId, and the return
     * value is the row count.
     */
    @Insert(" INSERT INTO agente_telefono (tipo_agente_id, agente_id, telefono_id, estatus, fecha_registro, usuario_registro) VALUES(#{tipoAgenteId}, #{agenteId}, #{telefonoId}, #{status}, #{fechaRegistro}, #{usuarioCve} ) ")
    @SelectKey(keyProperty = "agenteTelefonoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteTelefono(AgenteTelefonoDTO agenteTelefono);

    /**
     * Updates only pac_fecha_actualizacion; all other patient columns stay untouched. An unknown
     * idPaciente updates nothing and returns 0.
     */
    @Update(" UPDATE pac_paciente  SET  pac_fecha_actualizacion = #{pacFechaActualizacion}  WHERE id_paciente = #{idPaciente} ")
    Integer actualizarFechaPacPaciente(PacPacienteDTO paciente);

    /**
     * Writes the caller's status into telefono.estatus instead of deleting the row, so
     * agente_telefono links keep pointing to it. Reads that require tel.ESTATUS = 1, such as
     * obtenerTelefonoContactoPaciente, stop returning the phone once a value other than 1 is
     * stored.
     */
    @Update(" UPDATE telefono  SET  estatus = #{status}  WHERE telefono_id = #{telefonoId} ")
    Integer actualizarTelefonoEliminar(TelefonoDTO telefono);

    /**
     * Filters only by agente_id, across all agent types. An agent with two or more phone links
     * makes MyBatis raise TooManyResultsException; none gives null.
     */
    @Select(" SELECT  agente_telefono_id as agenteTelefonoId,  tipo_agente_id as tipoAgenteId,  agente_id as agenteId,  telefono_id as telefonoId,  estatus as status,  fecha_registro as fechaRegistro,  usuario_registro as usuarioCve  FROM agente_telefono WHERE agente_id = #{id} ")
    AgenteTelefonoDTO obtenerAgenteTelefono(Integer agenteId);

    /**
     * BINARY compares bytes, so the match is case-sensitive: a stored 'User@x' does not match
     * 'user@x'. Only active emails linked under the agent type whose cve is 'PACI' count, and each
     * match yields its agent id as idPaciente, so a shared address returns several entries.
     */
    @Select("SELECT  ac.agente_id as idPaciente  FROM correo correo  INNER JOIN agente_correo ac ON correo.correo_id = ac.correo_id  INNER JOIN nom_cat_tipo_agente ncta ON ac.tipo_agente_id = ncta.tipo_agente_id  WHERE correo.correo = BINARY #{correo}  AND correo.estatus = 1 AND ncta.cve = 'PACI'")
    List<PacienteDTO> buscarCorreos(String correo);

    /**
     * Inserts the email and writes its generated key into correoId, ready for guardarAgenteCorreo;
     * the return value is the affected-row count.
     */
    @Insert(" INSERT INTO correo  (correo, estatus, cve, usuario_registro, fecha_registro)  VALUES(#{correo}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
    @SelectKey(keyProperty = "correoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarCorreo(CorreoDTO correo);

    /**
     * Stores the link between agent and email using the correoId filled by guardarCorreo; the
     * link's own generated key goes into agenteCorreoId.
     */
    @Insert(" INSERT INTO agente_correo  (tipo_agente_id, agente_id, correo_id, estatus, fecha_registro, usuario_registro)  VALUES(#{tipoAgenteId}, #{agenteId}, #{correoId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
    @SelectKey(keyProperty = "agenteCorreoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteCorreo(AgenteCorreoDTO agenteCorreo);

    /**
     * Sets correo.estatus to the caller's status instead of removing the row; buscarCorreos and
     * obtenerCorreoAgente only see addresses whose estatus is 1.
     */
    @Update(" UPDATE correo  SET  estatus = #{status}  WHERE correo_id = #{correoId} ")
    Integer actualizarCorreoEliminar(CorreoDTO correo);

    /**
     * Inserts the identification document and writes its generated key into documentoId. The
     * creating user comes from usuarioRegistra here, whereas the link insert below reads
     * usuarioRegistro.
     */
    @Insert(" INSERT INTO documento  (documento_identificacion_id, numero, cve, fecha_registro, usuario_registro, estatus)  VALUES(#{documentoIdentificacionId}, #{numero}, #{cve}, #{fechaRegistro}, #{usuarioRegistra}, #{status}) ")
    @SelectKey(keyProperty = "documentoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarDocumento(DocumentoDTO documento);

    /**
     * Links a saved document to an agent with documentoId from guardarDocumento.
     * listaDocumentosPaciente finds the document through this row by agente_id and tipo_agente_id,
     * provided the documento row keeps ESTATUS = 1.
     */
    @Insert(" INSERT INTO agente_documento  (tipo_agente_id, documento_id, agente_id, estatus, fecha_registro, usuario_registro, cve, agente_cve)  VALUES(#{tipoAgenteId}, #{documentoId}, #{agenteId}, #{status}, #{fechaRegistro}, #{usuarioRegistro}, #{cve}, #{agenteCve}) ")
    @SelectKey(keyProperty = "agenteDocumentoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteDocumento(AgenteDocumentoDTO agenteDocumento);

    /**
     * Rewrites documento.estatus from the DTO; a value other than 1 hides the document from
     * listaDocumentosPaciente and obtenerDocumentoContactoPaciente while the agente_documento link
     * remains.
     */
    @Update(" UPDATE documento  SET  estatus = #{status}  WHERE documento_id = #{documentoId} ")
    Integer actualizarDocumentoEliminar(DocumentoDTO documento);

    /**
     * No SelectKey is declared, so notaId is not set on the DTO after the insert; the return value
     * is only the row count. pacienteId feeds id_paciente, which listaNotasPaciente filters on.
     */
    @Insert(" INSERT INTO pac_nota  (id_paciente, descripcion, fecha_registro, usuario_registro, estatus)  VALUES(#{pacienteId}, #{descripcion}, #{fechaRegistro}, #{usuarioRegistra}, #{status})  ")
    Integer guardarNotas(PacNotaDTO nota);

    /**
     * Primary-key read of a note with any status; an unknown id returns null.
     */
    @Select(" SELECT  nota_id as notaId,  id_paciente as pacienteId,  descripcion,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistra,  estatus as status  FROM pac_nota WHERE nota_id = #{notaId} ")
    PacNotaDTO obtenerPacNota(Integer notaId);

    /**
     * Stores the caller's status on the note; listaNotasPaciente lists only notes whose ESTATUS is
     * 1.
     */
    @Update(" UPDATE pac_nota  SET  estatus = #{status}  WHERE nota_id = #{notaId}  ")
    Integer actualizarNotaEliminar(PacNotaDTO nota);

    /**
     * Returns the enrolment form id stored for the patient, or null when none exists. A patient
     * with two or more form rows makes MyBatis raise TooManyResultsException.
     */
    @Select(" SELECT  ffe.formato_id as formatoId  From form_ficha_empadronamiento ffe  where ffe.paciente_id = #{pacienteId} ")
    Integer obtenerFormato(Integer pacienteId);

    /**
     * Inserts the enrolment form without reading back its key, so formatoId stays unset; the id
     * can be fetched afterwards by patient through obtenerFormato.
     */
    @Insert(" INSERT INTO form_ficha_empadronamiento  (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id,  nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id, codigo_postal)  VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId},   #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}, #{codigoPostal})  ")
    Integer guardarFormFichaPadron(FormFichaPadronDTO formFicha);

    /**
     * Rewrites only hospital_id, datos, ts_creacion, us_creacion and codigo_postal for the given
     * formatoId; firma, condiciones, status and the other columns keep their stored values.
     */
    @Update(" UPDATE form_ficha_empadronamiento  SET  hospital_id = #{hospitalId},  datos = #{datos},  ts_creacion = #{tsCreacion},  us_creacion = #{usCreacion},  codigo_postal = #{codigoPostal}  WHERE formato_id = #{formatoId}  ")
    Integer actualizarFormFichaPadron(FormFichaPadronDTO formFicha);

    /**
     * Reads the full form by primary key. The placeholder name differs from the Java parameter,
     * which MyBatis accepts for a single simple argument; an unknown id gives null.
     */
    @Select(" SELECT  formato_id as formatoId,  evento_id as eventoId,  hospital_id as hospitalId,  paciente_id as pacienteId,  episodio_id as episodioId,  datos,  firma,  condiciones,  motivo_anulacion_id as motivoAnulacionId,  nota_aclaratoria as notaAclaratoria,  ts_creacion as tsCreacion,  us_creacion as usCreacion,  ts_eliminacion as tsEliminacion,  us_eliminacion as usEliminacion,  formato_estatus_id as formatoEstatusId,  codigo_postal as codigoPostal  FROM form_ficha_empadronamiento WHERE formato_id = #{idformato} ")
    FormFichaPadronDTO obtenerEntityFormFichaPadron(Integer formatoId);

    /**
     * The catalogue ids are taken from the flat *Id properties of the DTO, not from its nested
     * catalogue objects. The generated key is written into direccionId for use by
     * guardarAgenteDireccion.
     */
    @Insert(" INSERT INTO direccion  (calle, no_ext, no_ext_letra, no_int, no_int_letra, nombre_vialidad, nombre_asentamiento, pais_id, estado_id, municipio_id,  localidad_id, codigo_postal_id, vialidad_id, tipo_asen_id, estatus, fecha_registro, usuario_registro, cve)  VALUES(#{calle}, #{noExt}, #{noExtLetra}, #{noInt}, #{noIntLetra}, #{nombreVialidad}, #{nombreAsentamiento}, #{nomCatPaisesId}, #{nomCatEntidadesId}, #{nomCatMunicipioId},   #{nomCatLocalidadId}, #{nomCatCodigoPostalId}, #{catVialidadId}, #{catTipoAsenId}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{cve}) ")
    @SelectKey(keyProperty = "direccionId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarDireccion(DireccionDTO direccion);

    /**
     * Links the address created by guardarDireccion to an agent and writes the link's key into
     * agenteDireccionId; acutualizarAgendaDireccion later deactivates the link by that key.
     */
    @Insert(" INSERT INTO agente_direccion  (tipo_agente_id, agente_id, direccion_id, estatus, fecha_registro, usuario_registro)  VALUES(#{tipoAgenteId}, #{agenteId}, #{direccionId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
    @SelectKey(keyProperty = "agenteDireccionId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteDireccion(AgenteDireccionDTO agenteDireccion);


	/**
	 * Every listed column is overwritten from the DTO, so a null property clears the stored value;
	 * estatus, fecha_registro, usuario_registro and cve are not part of the SET list and stay as
	 * they were.
	 */
	@Update("UPDATE direccion\n" + " SET\n" + " calle = #{calle},\n" + " no_ext = #{noExt},\n"
			+ " no_ext_letra = #{noExtLetra},\n" + " no_int = #{noInt},\n" + " no_int_letra = #{noIntLetra},\n"
			+ " nombre_vialidad = #{nombreVialidad},\n" + " nombre_asentamiento = #{nombreAsentamiento},\n"
			+ " pais_id = #{nomCatPaisesId},\n" + " estado_id = #{nomCatEntidadesId},\n"
			+ " municipio_id = #{nomCatMunicipioId},\n" + " localidad_id = #{nomCatLocalidadId},\n"
			+ " codigo_postal_id = #{nomCatCodigoPostalId},\n" + " vialidad_id = #{catVialidadId},\n"
			+ " tipo_asen_id = #{catTipoAsenId}\n" + " WHERE direccion_id = #{direccionId}")
	Integer actualizarDireccion(DireccionDTO direccion);

	@Select(" select\n" + " contac.CONTACTO_ID as contactoId,\n" + " contac.NOMBRE as nombre,\n"
			+ " contac.PRIMER_APELLIDO as primerApellido,\n" + " contac.SEGUNDO_APELLIDO as segundoApellido,\n"
			+ " contac.FECHA_NACIMIENTO as fechaNacimiento,\n" + " contac.RESP_LEGAL as respLegal,\n"
			+ " contac.CURP as curp,\n" + " contac.ESTATUS as status,\n" + " ncec.ESTADO_CIVIL_ID as estadoCivilId,\n"
			+ " ncec.NOMBRE as nombreEstadoCivil,\n" + " ncs.SEXO_ID as sexoId,\n"
			+ " ncs.DESCRIPCION as descripcionSexo,\n" + " nce.ESCOLARIDAD_ID as escolaridadId,\n"
			+ " nce.NOMBRE as nombreEscolaridad,\n" + " nco.OCUPACION_ID as ocupacionId,\n"
			+ " nco.NOMBRE as nombreOcupacion,\n" + " ncp.PARENTESCO_ID as parentescoId,\n"
			+ " ncp.NOMBRE as nombreParentesco\n" + " from contacto contac\n"
			+ " left outer join nom_cat_escolaridad nce on contac.ESCOLARIDAD_ID=nce.ESCOLARIDAD_ID\n"
			+ " left outer join nom_cat_estado_civil ncec on contac.ESTADO_CIVIL_ID=ncec.ESTADO_CIVIL_ID\n"
			+ " left outer join nom_cat_ocupacion nco on contac.OCUPACION_ID=nco.OCUPACION_ID\n"
			+ " left outer join nom_cat_parentesco ncp on contac.PARENTESCO_ID=ncp.PARENTESCO_ID\n"
			+ " inner join nom_cat_sexo ncs on contac.SEXO_ID=ncs.SEXO_ID\n"
			+ " where contac.CONTACTO_ID = #{idContacto}\n" + " and contac.ESTATUS = 1 ")
	@Results({ @Result(property = "nomCatSexo.sexoId", column = "sexoId"),
			@Result(property = "nomCatParentesco.parentescoId", column = "parentescoId"),
			@Result(property = "nomCatEstadoCivil.estadoCivilId", column = "estadoCivilId"),
			@Result(property = "nomCatEscolaridad.escolaridadId", column = "escolaridadId"),
			@Result(property = "nomCatOcupacion.ocupacionId", column = "ocupacionId")

	})
	ContactoDTO consultarContactoPaciente(int idContacto);

	/**
	 * Runs the caller-built statement and maps one row onto CorreoDTO. obtenerCorreoAgente near
	 * the end performs a fixed, parameterised read of an agent's active email.
	 */
	@Select("${query}")
	CorreoDTO obtenerCorreoContactoPaciente(String query);

	/**
	 * constante is the agent type applied to the phone link, and only phones with ESTATUS = 1 are
	 * considered. A contact with two or more active phones makes MyBatis raise
	 * TooManyResultsException. The type catalogue columns fill the nested catTipoTelefono object.
	 */
	@Select(" select\n" + " tel.TELEFONO_ID as telefonoId,\n" + " tel.TELEFONO as telefono,\n"
			+ " ctt.TIPO_TELEFONO_ID as tipoTelefonoId,\n" + " ctt.NOMBRE as nombre,\n"
			+ " ctt.DESCRIPCION as descripcion\n" + " from agente_telefono at\n"
			+ " inner join telefono tel on at.TELEFONO_ID=tel.TELEFONO_ID\n"
			+ " left outer join cat_tipo_telefono ctt on tel.TIPO_TELEFONO_ID=ctt.TIPO_TELEFONO_ID\n"
			+ " where at.AGENTE_ID = #{idContacto}\n" + " and at.TIPO_AGENTE_ID = #{constante}\n"
			+ " and tel.ESTATUS = 1\n" + " ")
	@Results({ @Result(property = "catTipoTelefono.tipoTelefonoId", column = "tipoTelefonoId"),
			@Result(property = "catTipoTelefono.nombre", column = "nombre"),
			@Result(property = "catTipoTelefono.descripcion", column = "descripcion")

	})
	TelefonoDTO obtenerTelefonoContactoPaciente(@Param("idContacto") int idContacto,
			@Param("constante") int constante);

	/**
	 * Returns the active document linked to the contact under agent type constante; two or more
	 * active documents raise TooManyResultsException and none gives null. The catalogue columns
	 * are routed into the nested catDocumentoIdentificacion object.
	 */
	@Select(" select\n" + " documento1_.DOCUMENTO_ID as documentoId,\n" + " documento1_.NUMERO as numero,\n"
			+ " documento1_.estatus,\n"
			+ " cdi.DOCUMENTO_IDENTIFICACION_ID as documentoIdentificacionId,\n" + " cdi.NOMBRE as nombre,\n"
			+ " cdi.DESCRIPCION as descripcion\n" + " from agente_documento ad\n"
			+ " inner join documento documento1_ on ad.DOCUMENTO_ID=documento1_.DOCUMENTO_ID\n"
			+ " left outer join cat_documento_identificacion cdi on documento1_.DOCUMENTO_IDENTIFICACION_ID=cdi.DOCUMENTO_IDENTIFICACION_ID\n"
			+ " where ad.AGENTE_ID = #{idContacto}\n" + " and ad.TIPO_AGENTE_ID = #{constante}\n"
			+ " and documento1_.ESTATUS = 1\n" + " ")
	@Results({ @Result(property = "catDocumentoIdentificacion.documentoIdentificacionId", column = "documentoIdentificacionId"),
			@Result(property = "catDocumentoIdentificacion.nombre", column = "nombre"),
			@Result(property = "catDocumentoIdentificacion.descripcion", column = "descripcion"),
			@Result(property = "catDocumentoIdentificacion.cve", column = "cve"),
			@Result(property = "catDocumentoIdentificacion.estatus", column = "estatus")

	})
	DocumentoDTO obtenerDocumentoContactoPaciente(@Param("idContacto") int idContacto,
			@Param("constante") int constante);

	@Select(" select\n" + " direc.DIRECCION_ID as direccionId,\n" + " direc.CALLE as calle,\n"
			+ " direc.NO_EXT as noExt,\n" + " direc.NO_EXT_LETRA as noExtLetra,\n" + " direc.NO_INT as noInt,\n"
			+ " direc.NO_INT_LETRA as noIntLetra,\n" + " direc.NOMBRE_VIALIDAD as nombreVialidad,\n"
			+ " direc.NOMBRE_ASENTAMIENTO as nombreAsentamiento,\n" + " direc.ESTATUS as status,\n"
			+ " direc.FECHA_REGISTRO as fechaRegistro,\n" + " direc.USUARIO_REGISTRO as usuarioCve,\n"
			+ " direc.CVE as cve,\n" + " \n" + " ncp.PAIS_ID as paisId,\n" + " ncp.CVE as cvePais,\n"
			+ " ncp.DESCRIPCION as descripcionPais,\n" + " \n" + " nce.CAT_ENTIDADES_ID as catEntidadesId,\n"
			+ " nce.DESCRIPCION as descripcionEntidades,\n" + " nce.CVE as cveEntidades,\n" + " \n"
			+ " ncm.CAT_MUNICIPIO_ID as catMunicipioId,\n" + " ncm.DESCRIPCION as descripcionMunicipio,\n"
			+ " ncm.CVE_MUN as cveMun,\n" + " \n" + " ncl.CAT_LOCALIDAD_ID as catLocalidadId,\n"
			+ " ncl.DESCRIPCION as descripcionLocalidad,\n" + " \n"
			+ " nccp.CAT_CODIGO_POSTAL_ID as catCodigoPostalId,\n" + " nccp.DESCRIPCION as descripcionCodigoPostal,\n"
			+ " \n" + " cta.TIPO_ASEN_ID as tipoAsenId,\n" + " cta.NOMBRE as tipoAsenNombre,\n"
			+ " cta.DESCRIPCION as tipoAsendescripcion,\n" + " \n" + " cv.VIALIDAD_ID as vialidadId,\n"
			+ " cv.NOMBRE as vialidadNombre,\n" + " cv.DESCRIPCION as vialidadDescripcion\n"
			+ " from agente_direccion ad\n"
			+ " left outer join direccion direc on ad.DIRECCION_ID=direc.DIRECCION_ID\n"
			+ " left outer join cat_tipo_asen cta on direc.TIPO_ASEN_ID=cta.TIPO_ASEN_ID\n"
			+ " left outer join cat_vialidad cv on direc.VIALIDAD_ID=cv.VIALIDAD_ID\n"
			+ " left outer join nom_cat_codigo_postal nccp on direc.CODIGO_POSTAL_ID=nccp.CAT_CODIGO_POSTAL_ID\n"
			+ " left outer join nom_cat_entidades nce on direc.ESTADO_ID=nce.CAT_ENTIDADES_ID\n"
			+ " left outer join nom_cat_localidad ncl on direc.LOCALIDAD_ID=ncl.CAT_LOCALIDAD_ID\n"
			+ " left outer join nom_cat_municipio ncm on direc.MUNICIPIO_ID=ncm.CAT_MUNICIPIO_ID\n"
			+ " left outer join nom_cat_paises ncp on direc.PAIS_ID=ncp.PAIS_ID\n"
			+ " where ad.AGENTE_ID = #{idContacto}\n"
			+ " and ad.TIPO_AGENTE_ID = #{constante}\n" + " and direc.ESTATUS = 1")
	@Results({ @Result(property = "nomCatPaises.paisId", column = "paisId"),
			@Result(property = "nomCatPaises.cve", column = "cvePais"),
			@Result(property = "nomCatPaises.descripcion", column = "descripcionPais"),
			@Result(property = "nomCatEntidades.catEntidadesId", column = "catEntidadesId"),
			@Result(property = "nomCatEntidades.descripcion", column = "descripcionEntidades"),
			@Result(property = "nomCatEntidades.cve", column = "cveEntidades"),
			@Result(property = "nomCatMunicipio.catMunicipioId", column = "catMunicipioId"),
			@Result(property = "nomCatMunicipio.descripcion", column = "descripcionMunicipio"),
			@Result(property = "nomCatMunicipio.cveMun", column = "cveMun"),
			@Result(property = "nomCatLocalidad.catLocalidadId", column = "catLocalidadId"),
			@Result(property = "nomCatLocalidad.descripcion", column = "descripcionLocalidad"),
			@Result(property = "nomCatCodigoPostal.codigoPostalId", column = "catCodigoPostalId"),
			@Result(property = "nomCatCodigoPostal.descripcion", column = "descripcionCodigoPostal"),
			@Result(property = "catTipoAsen.tipoAsenId", column = "tipoAsenId"),
			@Result(property = "catTipoAsen.nombre", column = "tipoAsenNombre"),
			@Result(property = "catTipoAsen.descripcion", column = "tipoAsendescripcion"),
			@Result(property = "catVialidad.vialidadId", column = "vialidadId"),
			@Result(property = "catVialidad.nombre", column = "vialidadNombre"),
			@Result(property = "catVialidad.descripcion", column = "vialidadDescripcion")

	})
	DireccionDTO obtenerDireccionContactoPaciente(@Param("idContacto") int idContacto,
			@Param("constante") int constante);

	/**
	 * id_direccion, id_documento, id_correo and id_telefono take whatever ids the DTO holds at
	 * call time, so those records must be saved first if the contact is to reference them. The
	 * generated key is written into contactoId for guardarAgenteContacto.
	 */
	@Insert(" INSERT INTO contacto\n"
			+ " (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, resp_legal, curp, sexo_id, parentesco_id,\n"
			+ " estado_civil_id, escolaridad_id, ocupacion_id, estatus, id_paciente, id_direccion, id_documento, id_correo, id_telefono)\n"
			+ " VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{respLegal}, #{curp}, #{sexoId}, #{parentescoId},\n"
			+ " #{estadoCivilId}, #{escolaridadId}, #{ocupacionId}, #{status}, #{idPaciente}, #{idDireccion}, #{idDocumento}, #{idCorreo}, #{idTelefono}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "contactoId", before = false, resultType = int.class)
	Integer guardarContacto(ContactoDTO contacto);

	/**
	 * Links the contact from guardarContacto to an agent. listarContactosPaciente reads these rows
	 * filtered by agente_id, tipo_agente_id and ESTATUS = 1; the new link id goes into
	 * agenteContactoId.
	 */
	@Insert(" INSERT INTO agente_contacto\n"
			+ " (tipo_agente_id, contacto_id, agente_id, estatus, fecha_registro, usuario_registro, cve, agente_cve)\n"
			+ " VALUES(#{tipoAgenteId}, #{contactoId}, #{agenteId}, #{status}, #{fechaRegistro}, #{usuarioRegistro}, #{cve}, #{agenteCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteContactoId", before = false, resultType = int.class)
	Integer guardarAgenteContacto(AgenteContactoDTO agenteContacto);

	/**
	 * Overwrites personal and catalogue fields of the contact from the DTO; estatus and the id_*
	 * reference columns are not in the SET list, so status and linked records are unchanged.
	 */
	@Update(" UPDATE contacto\n" + "\n" + " SET\n" + " nombre = #{nombre},\n"
			+ " primer_apellido = #{primerApellido},\n" + " segundo_apellido = #{segundoApellido},\n"
			+ " fecha_nacimiento =  #{fechaNacimiento},\n" + " resp_legal = #{respLegal},\n" + " curp = #{curp},\n"
			+ " sexo_id = #{sexoId},\n" + " parentesco_id = #{parentescoId},\n"
			+ " estado_civil_id = #{estadoCivilId},\n" + " escolaridad_id = #{escolaridadId},\n"
			+ " ocupacion_id = #{ocupacionId}\n" + "\n" + " WHERE contacto_id = #{contactoId}")
	Integer actualizarContacto(ContactoDTO contacto);

	/**
	 * Changes only the address text; estatus and audit columns keep their values.
	 */
	@Update(" UPDATE correo\n" + " SET\n" + " correo = #{correo}\n" + " WHERE correo_id = #{correoId} ")
	Integer actualizarCorreo(CorreoDTO correo);

	/**
	 * Updates type, number and cve of an existing phone by its id; estatus is not touched.
	 */
	@Update(" UPDATE telefono\n" + " SET\n" + " tipo_telefono_id = #{tipoTelefonoId},\n"
			+ " telefono = #{telefono},\n" + " cve = #{cve}\n" + " WHERE telefono_id = #{telefonoId} ")
	Integer actualizarTelefono(TelefonoDTO telefono);

	/**
	 * Rewrites document type, number and cve for the given documento id without changing estatus.
	 */
	@Update(" UPDATE documento\n" + " SET\n" + " documento_identificacion_id = #{documentoIdentificacionId},\n"
			+ " numero = #{numero},\n" + " cve = #{cve}\n" + " WHERE documento_id = #{documentoId} ")
	Integer actualizarDocumento(DocumentoDTO documento);

	/**
	 * Clearing resp_legal together with the status ensures a removed contact can no longer be
	 * found by listarRespLegal or listarContPacLegal, which both require resp_legal = 1.
	 */
	@Update(" UPDATE contacto\n" + " SET\n" + " estatus = #{status},\n" + " resp_legal = 0\n"
			+ " WHERE contacto_id = #{contactoId} ")
	Integer actualizarEliminarContacto(ContactoDTO contacto);

	
	/**
	 * Reads idDireccion from the ContactoDTO and sets the address status to 0 unconditionally; the
	 * agente_direccion link is left as it is.
	 */
	@Update(" UPDATE direccion\n" +
            " SET\n" +
            " estatus = 0\n" +
            " WHERE direccion_id = #{idDireccion} ")
    Integer actualizarEliminarDireccion(ContactoDTO contacto);

	
	/**
	 * Deactivates the agente_direccion link identified by the contact's agenteDireccionId; the
	 * direccion row itself is handled by actualizarEliminarDireccion.
	 */
	@Update(" UPDATE agente_direccion\n" +
            " SET\n" +
            " estatus = 0\n" +
            " WHERE agente_direccion_id = #{agenteDireccionId} ")
    Integer acutualizarAgendaDireccion(ContactoDTO contacto);

	
	/**
	 * Lists closed episodes whose closing time is at least three whole hours old: TIMESTAMPDIFF
	 * truncates, so an episode closed at 10:00 is excluded at 12:59 (2 hours) and included from
	 * 13:00. numEventos counts the episode's closed events. numActuaciones counts joined event and
	 * action rows, so one closed event with three actions adds 3, and one with none adds 1 from
	 * its unmatched row. Results are ordered by episode number.
	 */
	@Select("SELECT "
			+ "	episodio.EPISODIO_ID AS episodioId,"
			+ "	episodio.NO_EPISODIO AS noEpisodio,"
			+ "	episodio.FECHA_APERTURA AS fechaApertura,"
			+ "	episodio.FECHA_CIERRE AS fechaCierre,"
			+ "	tipo.NOMBRE AS tipoEpisodio,"
			+ "	diag.NOMBRE AS diagnostico,"
			+ "	("
			+ "		SELECT COUNT(*) FROM pac_evento evto WHERE evto.EPISODIO_ID = episodio.EPISODIO_ID AND evto.FECHA_CIERRE IS NOT NULL"
			+ "	) AS numEventos,"
			+ "	("
			+ "		SELECT "
			+ "			COUNT(*) " 
			+ "		FROM pac_evento evto "
			+ "			LEFT JOIN pac_actuacion act ON evto.EVENTO_ID = act.EVENTO_ID "
			+ "		WHERE evto.EPISODIO_ID = episodio.EPISODIO_ID "
			+ "		  AND evto.FECHA_CIERRE IS NOT NULL "
			+ "	) AS numActuaciones"
			+ " FROM pac_episodio episodio "
			+ "	LEFT JOIN pac_paciente paciente ON episodio.PACIENTE_ID = paciente.ID_PACIENTE "
			+ "	LEFT JOIN nom_cat_tipo_episodio tipo ON episodio.TIPO_EPISODIO_ID = tipo.TIPO_EPISODIO_ID "
			+ "	LEFT JOIN pac_diagnostico_evento dev ON episodio.DIAGNOSTICO_EVENTO_ID = dev.DIAGNOSTICO_EVENTO "
			+ "	LEFT JOIN nom_cat_cie_10 diag ON dev.CIE_10_ID = diag.CIE_10_ID"
			+ " WHERE episodio.FECHA_CIERRE IS NOT NULL "
			+ "	AND paciente.ID_PACIENTE = #{idPaciente} "
			+ "	AND TIMESTAMPDIFF(HOUR, episodio.FECHA_CIERRE, SYSDATE()) >= 3"
			+ " ORDER BY episodio.NO_EPISODIO ASC")
	List<ResumenEpisodiosDTO> listarEpisodiosCerradosPaciente(Integer idPaciente);

	
	/**
	 * Location names follow two chains, bed to room to nursing unit and consultorio to sala to
	 * treatment unit, each missing link leaving the later columns NULL. Diagnoses are joined with
	 * TIPO_DIAGNOSTICO_ID = 1, so an event holding two such diagnoses appears on two rows. Only
	 * events with a closing date are listed.
	 */
	@Select(
		"SELECT " + 
	    "	ev.EVENTO_ID AS eventoId, " + 
		"	ev.NO_EVENTO AS noEvento, " + 
		"	ev.FECHA_APERTURA AS fechaApertura, " + 
		"	ev.FECHA_CIERRE AS fechaCierre, " + 
		"	ev.EPISODIO_ID AS episodioId, " + 
		"	ev.TIPO_EVENTO_ID AS tipoEventoId, " + 
		"	te.NOMBRE AS tipoEvento, " + 
		"	CONCAT(md.PATERNO, ' ', IF(ISNULL(md.MATERNO)=0,  CONCAT(' ', md.MATERNO), ''), ', ' , md.NOMBRE) AS medico, " + 
		"	eq.NOMBRE AS equipo, " + 
		"	se.NOMBRE AS servEspecialidad, " + 
		"	cm.NUMERO AS cama, " + 
		"	hb.NOMBRE AS habitacion, " + 
		"	ue.NOMBRE AS unidadEnfermeria, " + 
		"	cs.NOMBRE AS consultorio, " + 
		"	sl.NOMBRE AS sala, " + 
		"	ut.NOMBRE AS unidadTratamiento," +
		"	dg.NOMBRE AS diagnostico" +
		" FROM pac_evento ev " + 
		"	LEFT JOIN adm_cama cm ON ev.UBICACION_CAMA_ID = cm.CAMA_ID " + 
		"	LEFT JOIN adm_habitacion hb ON cm.HABITACION_ID = hb.HABITACION_ID " + 
		"	LEFT JOIN adm_unidad_enfermeria ue ON hb.UNIDAD_ENFERMERIA_ID = ue.UNIDAD_ENFERMERIA_ID " + 
		"	LEFT JOIN adm_consultorio cs ON ev.UBICACION_CONSULTORIO_ID = cs.CONSULTORIO_ID " + 
		"	LEFT JOIN adm_sala sl ON cs.SALA_ID = sl.SALA_ID " + 
		"	LEFT JOIN adm_unidad_tratamiento ut ON sl.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID " + 
		"	LEFT JOIN nom_cat_tipo_evento te ON ev.TIPO_EVENTO_ID = te.TIPO_EVENTO_ID " + 
		"	LEFT JOIN adm_equipo eq ON ev.EQUIPO_ID = eq.EQUIPO_ID " + 
		"	LEFT JOIN adm_personal md ON ev.PERSONAL_ID = md.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad se ON ev.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID" +
		"	LEFT JOIN pac_diagnostico_evento de ON ev.EVENTO_ID = de.EVENTO_ID AND de.TIPO_DIAGNOSTICO_ID = 1"+
		"	LEFT JOIN nom_cat_cie_10 dg ON de.CIE_10_ID = dg.CIE_10_ID " + 
		" WHERE ev.EPISODIO_ID = #{episodioId} AND ev.FECHA_CIERRE IS NOT NULL")
	List<ResumenEventosDTO> listarEventosCerradosEpisodio(int episodioId);

	
	
	@Select(" SELECT\n"
			+ " episodio_id as episodioId,\n"
			+ " no_episodio as noEpisodio,\n"
			+ " tipo_episodio_id as tipoEpisodioId,\n"
			+ " fecha_apertura as fechaApertura,\n"
			+ " fecha_cierre as fechaCierre,\n"
			+ " diagnostico_evento_id as pacDiagnosticoEventoId,\n"
			+ " hospital_id as hospitalId,\n"
			+ " paciente_id as pacienteId,\n"
			+ " fecha_registro as fechaRegistro,\n"
			+ " usuario_registro as usuarioRegistro\n"
			+ " FROM pac_episodio pe\n"
			+ " WHERE pe.episodio_id = #{id} ")
	PacEpisodioDTO obtenerPacEpisodio(Integer id);

	
	/**
	 * Reassigns an event to the episode in episodioId; the return value is the count of rows
	 * updated.
	 */
	@Update("UPDATE pac_evento\n"
			+ " SET\n"
			+ " episodio_id = #{episodioId}\n"
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEventoEpisodio(PacEventoDTO evento);

	
	/**
	 * Writes both dates from the DTO; a null fechaCierre stores NULL, and that episode then no
	 * longer satisfies the FECHA_CIERRE IS NOT NULL filter of listarEpisodiosCerradosPaciente.
	 */
	@Update(" UPDATE pac_episodio\n"
			+ " SET\n"
			+ " fecha_apertura = #{fechaApertura},\n"
			+ " fecha_cierre = #{fechaCierre}\n"
			+ " WHERE episodio_id = #{episodioId}")
	Integer actualizarPacEpisodioFechas(PacEpisodioDTO episodio);


    /**
     * Lists the actions recorded for one patient event, gathered from several
     * source tables.
     */
    @Select(
    	"SELECT"
    		+ " cexCitaPaciente.NO_CITA AS folio,"
    		+ " cexCitaPaciente.CITA_PACIENTE_ID AS actuacionId,"
            + " 'Cita m\u00e9dica' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0,  CONCAT(' ', ap.MATERNO), ''), ', ' , ap.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " NULL AS servCrea,"
    		+ " cexCitaPaciente.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " cex_cita_paciente cexCitaPaciente"
    		+ " LEFT JOIN pac_evento evento ON cexCitaPaciente.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON cexCitaPaciente.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id"
    		+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " cexCitaPaciente.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " NULL AS folio,"
    		+ " hspIngreso.INGRESO_ID AS actuacionId,"
            + " 'Ingreso hospitalario' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(personal.A_PATERNO, IF(ISNULL(personal.A_MATERNO)=0,  CONCAT(' ', personal.A_MATERNO), ''), ', ' , personal.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " NULL AS servCrea,"
    		+ " hspIngreso.FECHA_REGISTRO  AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " hsp_ingreso hspIngreso"
    		+ " LEFT JOIN pac_evento evento ON hspIngreso.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON hspIngreso.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " hspIngreso.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " NULL AS folio,"
    		+ " urgIngreso.URG_INGRESO_ID AS actuacionId,"
            + " 'Ingreso urgencias' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0 , CONCAT(' ', ap.MATERNO), ''), ', ' , ap.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0, CONCAT(' ',  perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " NULL AS servCrea,"
    		+ " urgIngreso.FECHA_REGISTRO  AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " urg_ingreso urgIngreso"
    		+ " LEFT JOIN pac_evento evento ON urgIngreso.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON urgIngreso.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id"
    		+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " urgIngreso.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " NULL AS folio,"
    		+ " bitacora.BITACORA_UBICACION_EVENTO_ID AS actuacionId,"
            + " 'Bitacora de ubicaci\u00f3n evento' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(personal.A_PATERNO, IF(ISNULL(personal.A_MATERNO)=0,  CONCAT(' ', personal.A_MATERNO), ''), ', ' , personal.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " NULL AS servCrea,"
    		+ " bitacora.FECHA_REGISTRO  AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " bitacora_ubicacion_evento bitacora"
    		+ " LEFT JOIN pac_evento evento ON bitacora.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON bitacora.CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON bitacora.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_cama cama ON bitacora.CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " bitacora.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " peticionClinica.PETICION_CLINICA_FOLIO AS folio,"
    		+ " peticionClinica.PETICIONES_CLINICAS_ID AS actuacionId,"
            + " 'Petici\u00f3n cl\u00ednica' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(personal.A_PATERNO, IF(ISNULL(personal.A_MATERNO)=0,  CONCAT(' ', personal.A_MATERNO), ''), ', ' , personal.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " NULL AS servTrat,"
    		+ " espeCrea.NOMBRE  AS servCrea,"
    		+ " peticionClinica.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " peticiones_clinicas peticionClinica"
    		+ " LEFT JOIN pac_evento evento ON peticionClinica.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeCrea ON peticionClinica.SERV_ESPECIALIDAD_ID = espeCrea.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON peticionClinica.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " peticionClinica.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " interconsulta.INTERCONSULTA_FOLIO AS folio,"
    		+ " interconsulta.INTERCONSULTA_ID AS actuacionId,"
            + " 'Petici\u00f3n Interconsulta' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(personal.A_PATERNO, IF(ISNULL(personal.A_MATERNO)=0,  CONCAT(' ', personal.A_MATERNO), ''), ', ' , personal.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " espeCrea.NOMBRE  AS servCrea,"
    		+ " interconsulta.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " interconsulta interconsulta"
    		+ " LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON interconsulta.SERV_ESP_SOLICITADO = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeCrea ON interconsulta.SERV_ESP_SOLICITA = espeCrea.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON interconsulta.PROF_SALUD_SOLICITADO = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_usuario personal ON interconsulta.USUARIO_REGISTRO = personal.USERNAME "
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " interconsulta.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " interconsultaC.INTERCONSULTA_FOLIO AS folio,"
    		+ " interconsultaC.INTERCONSULTA_ID AS actuacionId,"
            + " 'Petici\u00f3n Interconsulta' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0,  CONCAT(' ', ap.MATERNO), ''), ', ' , ap.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " espeCrea.NOMBRE  AS servCrea,"
    		+ " interconsultaC.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " core_interconsulta interconsultaC"
    		+ " LEFT JOIN pac_evento evento ON interconsultaC.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON interconsultaC.SERV_ESP_SOLICITADO_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeCrea ON interconsultaC.SERV_ESP_SOLICITA_ID = espeCrea.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON interconsultaC.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id"
    		+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " interconsultaC.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " referencia.FOLIO AS folio,"
    		+ " referencia.REFERENCIAS_EXTERNAS_ID AS actuacionId,"
            + " referencia.TIPO  AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(personal.A_PATERNO, IF(ISNULL(personal.A_MATERNO)=0,  CONCAT(' ', personal.A_MATERNO), ''), ', ' , personal.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " NULL AS servTrat,"
    		+ " espeTrat.NOMBRE  AS servCrea,"
    		+ " referencia.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " core_referencias_externas referencia"
    		+ " LEFT JOIN pac_evento evento ON referencia.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON referencia.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON referencia.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " referencia.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " NULL AS folio,"
    		+ " altaAdmHsp.ALTA_ADMINISTRATIVA_ID AS actuacionId,"
    		+ " 'Alta de hospitalizaci\u00f3n' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0,  CONCAT(' ', ap.MATERNO), ''), ', ' , ap.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " NULL AS servCrea,"
    		+ " altaAdmHsp.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " hsp_alta_administrativa altaAdmHsp"
    		+ " LEFT JOIN pac_evento evento ON altaAdmHsp.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON altaAdmHsp.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id"
    		+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " altaAdmHsp.EVENTO_ID = #{eventoId}"
    	+ " UNION ALL"
    	+ ""
    	+ " SELECT"
    		+ " NULL AS folio,"
    		+ " altaAdmURG.ALTA_ADMINISTRATIVA_ID AS actuacionId,"
            + " 'Alta de urgencias' AS tipoActuacion,"
    		+ " NULL AS tipoActuacionId,"
    		+ " NULL AS tipoActorId,"
    		+ " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0,  CONCAT(' ', ap.MATERNO), ''), ', ' , ap.NOMBRE)"
    		+ " AS nombreCrea,"
    		+ " CONCAT(perTrat.PATERNO, IF(ISNULL(perTrat.MATERNO)=0,  CONCAT(' ', perTrat.MATERNO), ''), ', ' , perTrat.NOMBRE)"
    		+ " AS nombreTrat,"
    		+ " espeTrat.NOMBRE  AS servTrat,"
    		+ " NULL AS servCrea,"
    		+ " altaAdmURG.FECHA_REGISTRO AS fechaCreacion,"
    		+ " consultorio.CONSULTORIO_ID AS consultorioId,"
    		+ " consultorio.NOMBRE AS consultorio,"
    		+ " sala.NOMBRE AS sala,"
    		+ " ut.NOMBRE AS unidadTratamiento,"
    		+ " cama.CAMA_ID AS camaId,"
    		+ " cama.NUMERO AS cama,"
    		+ " habitacion.NOMBRE AS habitacion,"
    		+ " uE.NOMBRE AS unidadEnfermeria"
    	+ " FROM"
    		+ " urg_alta_administrativa  altaAdmURG"
    		+ " LEFT JOIN pac_evento evento ON altaAdmURG.EVENTO_ID = evento.EVENTO_ID"
    		+ " LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID"
    		+ " LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID"
    		+ " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"
    		+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
    		+ " LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
    		+ " LEFT JOIN adm_usuario personal ON altaAdmURG.USUARIO_REGISTRO = personal.USERNAME"
    		+ " LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id"
    		+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"
    		+ " LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
    		+ " LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID"
    		+ " LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID"
    	+ " WHERE"
    		+ " altaAdmURG.EVENTO_ID = #{eventoId}"
    	)

    List<ResumenActuacionesDTO> listarActuacionesEvento(int eventoId);

	
	
	/**
	 * Returns every contact row in the table, with no patient, status or order filter, so inactive
	 * contacts are included.
	 */
	@Select( " SELECT "
			+ " contacto_id as contactoId, "
			+ " nombre as nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " resp_legal as respLegal, "
			+ " curp, "
			+ " sexo_id as sexoId, "
			+ " parentesco_id as nomCatParentesco, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " ocupacion_id as ocupacionId, "
			+ " estatus as status, "
			+ " id_paciente as idPaciente, "
			+ " id_direccion as idDireccion, "
			+ " id_documento as idDocumento, "
			+ " id_correo as idCorreo, "
			+ " id_telefono as idTelefono "
			+ " FROM contacto ")
	List<ContactoDTO> obtenerContactos();

	
	/**
	 * agenda_detalle_id is selected twice: once into the scalar agendaDetalleId and once as
	 * admAgendaDetalleDTO, which feeds obtenerAdmAgendaDetalle. obtenerCitaEquipo and
	 * obtenerCexCitaPaciente nest this select, so reading an appointment costs three queries:
	 * appointment, slot, then agenda detail.
	 */
	@Select(" SELECT "
			+ " cupo_id as cupoId, "
			+ " agenda_detalle_id as agendaDetalleId, "
			+ " agenda_detalle_id as admAgendaDetalleDTO, "
			+ " estatus, "
			+ " fecha, "
			+ " hora_inicio as horaInicio, "
			+ " hora_final as horaFinal, "
			+ " tipo_cupo as tipoCupo, "
			+ " agenda_modelo_id as agendaModeloId, "
			+ " turno, "
			+ " bloqueo "
			+ " FROM adm_agenda_cupos WHERE cupo_id = #{cupoId} ")
	@Results(value = {
			@Result(property = "admAgendaDetalleDTO", column = "admAgendaDetalleDTO", javaType = AdmAgendaDetalleDTO.class,
			one = @One(select = "obtenerAdmAgendaDetalle"))
	})
	AdmAgendaCuposDTOMyBatis obtenerAdmAgendaCupos(Integer cupoId);

	
	
	/**
	 * The String argument is the complete statement; rows come back as label-keyed maps, and an
	 * empty list means the statement matched nothing.
	 */
	@Select("${query}")
	List<Map>existeOtraCitaMismaHora(String query);

	
	/**
	 * Primary-key read of one agenda detail row, also reached through obtenerAdmAgendaCupos.
	 * fecha_final becomes fechaFin and estatus becomes status, while the weekday columns bind to
	 * properties of the same names.
	 */
	@Select(" SELECT "
	        + " agenda_detalle_id AS agendaDetalleId, "
	        + " agenda_modelo_id AS agendaModeloId, "
	        + " serv_especiales_id AS servEspecialesId, "
	        + " tipo_consulta_id AS tipoConsultaId, "
	        + " consultorio_id AS consultorioId, "
	        + " peticion_expediente_id AS peticionExpedienteId, "
	        + " fecha_inicio AS fechaInicio, "
	        + " fecha_final AS fechaFin, "
	        + " hora_inicio AS horaInicio, "
	        + " hora_final AS horaFinal, "
	        + " limite_cupo_extra AS limiteCupoExtra, "
	        + " hora_descanso_inicio AS horaDescansoInicio, "
	        + " hora_descanso_fin AS horaDescansoFin, "
	        + " num_paciente AS numPaciente, "
	        + " duracion_consulta AS duracionConsulta, "
	        + " total_cupos AS totalCupos, "
	        + " descanso, "
	        + " cupo_extra AS cupoExtra, "
	        + " bloqueo_dias AS bloqueoDias, "
	        + " estatus AS status, "
	        + " lunes, "
	        + " martes, "
	        + " miercoles, "
	        + " jueves, "
	        + " viernes, "
	        + " sabado, "
	        + " domingo "
	        + " FROM adm_agenda_detalle WHERE agenda_detalle_id = #{id} ")
	AdmAgendaDetalleDTO obtenerAdmAgendaDetalle(Integer id);

   
	
	/**
	 * Reads one agenda by adm_agenda_id, returning null when it does not exist. num_pacientes
	 * becomes nPaciente and requiere_confirmar becomes requiereConfirmacion in AgendaDTO.
	 */
	@Select("SELECT "
			+ " adm_agenda_id as agendaId, "
			+ " hospital_id as hospitalId, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " personal_id as personalId, "
			+ " equipo_id as equipoId, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " nombre as nombre, "
			+ " tipo_agenda as tipoAgenda, "
			+ " fecha_consulta_inicio as consultaInicio, "
			+ " fecha_consulta_fin as consultaFin, "
			+ " descanso_inicio as descansoInicio, "
			+ " descanso_fin as descansoFin, "
			+ " duracion as duracion, "
			+ " num_pacientes as nPaciente, "
			+ " extensible as extensible, "
			+ " dias_festivos as diasFestivos, "
			+ " facturable as facturable, "
			+ " dias as dias, "
			+ " limite_cupo_extra as limiteCupoExtra, "
			+ " clave_cupo_extra as claveCupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " requiere_confirmar as requiereConfirmacion "
			+ " FROM "
			+ " adm_agenda WHERE "
			+ " adm_agenda_id = #{agendaId}")
	AgendaDTO obtenerAgenda(Integer agendaId);

	
	
	/**
	 * The trial property is stored in the trial301 column, and the generated key is written into
	 * admAgendaCupoId. guardarAdmAgendaCupoNuevo further down inserts only a subset of these
	 * columns into the same table.
	 */
	@Insert(" INSERT INTO adm_agenda_cupo "
			+ " (adm_agenda_id, adm_agenda_bitacora_id, fecha_inicio, fecha_fin, turno, cupo_extra, fecha_registro, "
			+ " usuario_registro, consultorio_id, fecha_confirmacion_asistencia, usuario_confirmacion_asistencia, tipo_consulta_id, "
			+ " servicio_especialidad_id, personal_id, trial301) "
			+ " VALUES(#{admAgendaId}, #{admAgendaBitacoraId}, #{fechaInicio}, #{fechaFin}, #{turno}, #{cupoExtra}, #{fechaRegistro}, "
			+ "  #{usuarioRegistro}, #{consultorioId}, #{fechaConfirmacionAsistencia}, #{usuarioConfirmacionAsistencia}, #{tipoConsultaId}, "
			+ " #{servicioEspecialidadId}, #{personalId}, #{trial}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "admAgendaCupoId", before = false, resultType = int.class)
	Integer guardarAgenteCupo(AdmAgendaCupoDTO admAgendaCupo);

	
	
	/**
	 * Reads back one slot with the same column-to-property naming used by guardarAgenteCupo,
	 * including trial301 as trial, plus the deletion date and user.
	 */
	@Select(" SELECT "
			+ " adm_agenda_cupo_id as admAgendaCupoId, "
			+ " adm_agenda_id as admAgendaId, "
			+ " adm_agenda_bitacora_id as admAgendaBitacoraId, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " turno as turno, "
			+ " cupo_extra as cupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " consultorio_id as consultorioId, "
			+ " fecha_confirmacion_asistencia as fechaConfirmacionAsistencia, "
			+ " usuario_confirmacion_asistencia as usuarioConfirmacionAsistencia, "
			+ " fecha_eliminacion as fechaEliminacion, "
			+ " usuario_eliminacion as usuarioEliminacion, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " servicio_especialidad_id as servicioEspecialidadId, "
			+ " personal_id as personalId, "
			+ " trial301 as trial "
			+ " FROM adm_agenda_cupo WHERE adm_agenda_cupo_id = #{cupoId} ")	
	AdmAgendaCupoDTO obtenerAdmAgendaCupo(Integer cupoId);

	
	
	/**
	 * Reads one folio counter by id: FOLIADOR_ID becomes id, tipo_foliador_id becomes tipoFolio
	 * and CVE becomes clave. actualizarFoliador writes secuencia and fecha_actualizacion back for
	 * the same id.
	 */
	@Select("SELECT " 
			+ " fol.FOLIADOR_ID AS id, "
			+ " fol.tipo_foliador_id as tipoFolio, "
			+ " fol.SECUENCIA AS secuencia, "
			+ " fol.fecha_actualizacion as fechaActualizacion, "
			+ "fol.CEROS AS ceros, "
			+ " fol.HOSPITAL_ID AS hospitalId, "
			+ " fol.CVE as clave, "
			+ "fol.usuario_registro as usuarioRegistro "
			+ " FROM foliador fol where fol.foliador_id = #{id} ")
	FoliadorDTO obtenerFoliador(Integer id);

	
	
	/**
	 * Stores the secuencia value the caller computed, with its timestamp; this statement does not
	 * increment anything itself, so the next number comes from the caller's arithmetic on the
	 * value read by obtenerFoliador.
	 */
	@Update(" UPDATE foliador "
			+ " SET "
			+ " secuencia = #{secuencia}, "
			+ " fecha_actualizacion = #{fechaActualizacion} "
			+ " WHERE foliador_id = #{id} ")
	Integer actualizarFoliador(FoliadorDTO foliador);

	
	/**
	 * Reads one equipment row by id. tipo_equipo_id has no alias, so it binds only to a property
	 * matching that column name, or its camel-case form when the configuration maps underscores.
	 */
	@Select("SELECT "
			+ " equipo_id as equipoId, "
			+ " cve, "
			+ " no_serie as noSerie, "
			+ " nombre, "
			+ " ncorto, "
			+ " tipo_equipo_id, "
			+ " telefono, "
			+ " correo, "
			+ " interno, "
			+ " agenda_status as agendaStatus, "
			+ " hospital_id as hospitalId, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " sala_id as salaId, "
			+ " centro_costo_id as centroCostoId "
			+ "FROM adm_equipo WHERE equipo_id = #{equipoId} ")
	AdmEquipoDTO obtenerAdmEquipo(Integer equipoId);

	
	
	/**
	 * Sets the clinical request status from the DTO's estatus for one request id; the return value
	 * is the number of rows updated.
	 */
	@Update(" UPDATE peticiones_clinicas "
			+ " SET estatus = #{estatus} "
			+ " WHERE peticiones_clinicas_id = #{peticionesClinicasId} ")
	Integer actualizarPeticionClinicaEstatus(PeticionesClinicasDTO peticionesClinicas);

	

	
	/**
	 * Reads one consultorio by id, returning null when it does not exist; centro_costo_id becomes
	 * centroCostoId and estatus_ocupado becomes estatusOcupado.
	 */
	@Select("SELECT "
			+ " consultorio_id as consultorioId, "
			+ " sala_id as salaId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ocupado as estatusOcupado, "
			+ " centro_costo_id as centroCostoId "
			+ "FROM adm_consultorio WHERE consultorio_id = #{consultorioId} ")
	AdmConsultorioDTO obtenerAdmConsultorio(Integer consultorioId);	

	
	
	/**
	 * Changes only the event's specialty service and equipment; location, staff and dates keep
	 * their stored values.
	 */
	@Update(" UPDATE pac_evento "
			+ " SET " 
			+ " serv_especialidad_id = #{servEspecialidadId}, "
			+ " equipo_id = #{equipoId} "
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEvento(PacEventoDTO pacEvento);

	
	
	/**
	 * Property names differ from columns: catEstatusCitaId feeds estatus_cita_id and
	 * catEstatusPagoId feeds estado_pago_id, the same names obtenerCoreCitaEquipoPorId maps back.
	 * The generated key is written into citaEquipoId.
	 */
	@Insert(" INSERT INTO core_cita_equipo "
			+ " (estatus_cita_id, fecha_registro, usuario_registro, cupo_id, estado_pago_id, hora_llegada, hora_entrada, hora_salida,  "
			+ " no_cita, tipo_derivacion_id, derivacion_usuario, derivacion_fecha, evento_id, equipo_id, peticion_clinica_id, adm_agenda_cupo_id) "
			+ " VALUES(#{catEstatusCitaId}, #{fechaRegistro}, #{usuarioRegistro}, #{cupoId}, #{catEstatusPagoId}, #{horaLlegada}, #{horaEntrada}, #{horaSalida},  "
			+ " #{noCita}, #{tipoDerivacionId}, #{derivacionUsuario}, #{derivacionFecha}, #{eventoId}, #{equipoId}, #{peticionClinicaId}, #{admAgendaCupoId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "citaEquipoId", before = false, resultType = int.class)
	Integer guardarCitaEquipo(CitaEquipoDTO citaEquipo);

	
	
	/**
	 * The product id is read from the property spelled prductoPrestacionId; the generated key is
	 * written into eventoPrestacionId.
	 */
	@Insert(" INSERT INTO pac_evento_prestacion "
			+ " ( evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, prestacion_default, origen_prestacion, actor_id, tipo_agente_ubicacion_id ) "
			+ " VALUES( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{prestacionDefault}, #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoPrestacionId", before = false, resultType = int.class)
	Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);

	
	
	/**
	 * Despite its name, the argument is the integer staff id matched against
	 * adm_prof_salud_gral_id. estatus becomes status and usuario_registro becomes usuarioCve.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ " FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	AdmPersonalDTO obtenerPersonal (Integer username);

	
	
	/**
	 * The WHERE tests on ap and acse make the left joins behave as inner joins, so only licences
	 * tied to both that professional and that specialty are returned; an empty list means none.
	 */
	@Select(" SELECT "
			+ " apc.adm_prof_salud_cedula_id as admProfSaludCedulaId, "
			+ " apc.cedula_prof as cedulaProf, "
			+ " acse.serv_especialidad_id as servEspecialidadId "
			+ " FROM adm_personal_cedula apc "
			+ "  left outer join adm_cat_serv_especialidad acse on apc.serv_especialidad_id = acse.serv_especialidad_id "
			+ " left outer join adm_personal_datos apd on apc.adm_prof_salud_dataprof_id = apd.adm_prof_salud_dataprof_id "
			+ "  left outer join adm_personal ap on apd.adm_prof_salud_gral_id = ap.adm_prof_salud_gral_id "
			+ "  WHERE ap.adm_prof_salud_gral_id = #{idProfesional} and acse.serv_especialidad_id = #{servicioEspecialidadId} ")
	List<AdmPersonalCedulaDTO> listaCedulaPro(@Param("idProfesional") Integer idProfesional,
			                                  @Param("servicioEspecialidadId") Integer servicioEspecialidadId);

	
	/**
	 * The interconsultation's estatus is taken from the DTO property estatusPeticionClinicaId.
	 */
	@Update(" UPDATE interconsulta "
			+ " SET " 
			+ " estatus = #{estatusPeticionClinicaId} "
			+ " WHERE interconsulta_id = #{interconsultaId} ")
	Integer actualizarInterconsulta(InterconsultaDTO interconsulta);

	
	
	/**
	 * Moves the event to another consultorio by rewriting only ubicacion_consultorio_id.
	 */
	@Update(" UPDATE pac_evento "
			+ " SET " 
			+ " ubicacion_consultorio_id = #{consultorioId} "
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEventoConsultorio(PacEventoDTO pacEvento);

	
	/**
	 * The generated key is written into citaPacienteId. Rows in cex_cita_paciente for an event
	 * appear in the appointment branch of listarActuacionesEvento.
	 */
	@Insert(" INSERT INTO cex_cita_paciente "
			+ " (estatus_cita_id, fecha_registro, usuario_registro, cupo_id, estado_pago_id, hora_llegada, hora_entrada, hora_salida,  "
			+ " no_cita, tipo_derivacion_id, derivacion_usuario, derivacion_fecha, evento_id, interconsulta_id, adm_agenda_cupo_id) "
			+ " VALUES(#{estatusCitaId}, #{fechaRegistro}, #{usuarioRegistro}, #{cupoId}, #{estadoPagoId}, #{horaLlegada}, #{horaEntrada}, #{horaSalida},  "
			+ " #{noCita}, #{tipoDerivacionId}, #{derivacionUsuario}, #{derivacionFecha}, #{eventoId}, #{interconsultaId}, #{admAgendaCupoId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "citaPacienteId", before = false, resultType = int.class)
	Integer guardarCexCitaPaciente(CexCitaPacienteDTO cexCitaPaciente);

	
	
	/**
	 * No key is read back. The entry becomes the patient's current location for
	 * obtenerUbicacionActualPacienteMyBatis only while its fecha_registro is the newest for that
	 * patient.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_paciente "
			+ " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, observaciones, motivo_traslado_id, evento_id) "
			+ " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
	Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacora);

	
	
	/**
	 * Rows written here feed obtenerUbicacionActualEventoUrg, which keeps only entries with an
	 * ear_urg_id, and the location-log branch of listarActuacionesEvento.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_evento "
			+ " (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id, fecha_registro, usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) "
			+ " VALUES(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}, #{fechaRegistro}, #{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
	Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacora);

	
	
	/**
	 * cupo_id is read twice: into the scalar cupoId and as the column feeding
	 * obtenerAdmAgendaCupos, which in turn loads the agenda detail, so one call runs three
	 * queries. A NULL cupo_id skips the nested load.
	 */
	@Select(" SELECT "
			+ " cita_equipo_id as citaEquipoId, "
			+ " estatus_cita_id as estatusCitaId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " cupo_id as cupoId, "
			+ " cupo_id as admAgendaCuposDTOMyBatis, "
			+ " estado_pago_id as estadoPagoId, "
			+ " hora_llegada as horaLlegada, "
			+ " hora_entrada as horaEntrada, "
			+ " hora_salida as horaSalida, "
			+ " no_cita as noCita, "
			+ " tipo_derivacion_id as tipoDerivacionId,  "
			+ " derivacion_usuario as derivacionUsuario, "
			+ " derivacion_fecha as derivacionFecha, "
			+ " evento_id as eventoId, "
			+ " equipo_id as equipoId, "
			+ " peticion_clinica_id as peticionClinicaId, "
			+ " adm_agenda_cupo_id as admAgendaCupoId "
			+ " FROM core_cita_equipo WHERE cita_equipo_id = #{idCitaEquipo} ")
	@Results(value = {
		@Result(property = "admAgendaCuposDTOMyBatis", column = "admAgendaCuposDTOMyBatis", javaType = AdmAgendaCuposDTOMyBatis.class,
		one = @One(select = "obtenerAdmAgendaCupos"))
	})
	CitaEquipoDTOMyBatis obtenerCitaEquipo(Integer idCitaEquipo);

	
	/**
	 * Reads one expediente request reason by id; motivo_peticion_exp_id becomes motivoPeticionId
	 * and dias_prestamo becomes diasPrestamo.
	 */
	@Select("SELECT "
			+ " motivo_peticion_exp_id as motivoPeticionId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " valor_default as valorDefault, "
			+ " estatus, "
			+ " idioma_app_id as idiomaAppId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " dias_prestamo as diasPrestamo "
			+ "FROM "
			+ " nom_cat_motivo_peticion_exp "
			+ "WHERE "
			+ " motivo_peticion_exp_id = #{id} ")
	CatMotivoPeticionExpDTO obtenerCatMotivoPeticionExp(Integer id);

	
	
	/**
	 * No generated key is read back. The cat*, admConsultorio, cexCitaPaciente, pacPaciente and
	 * citaEquipo properties are bound directly as the values of their *_id columns.
	 */
	@Insert(" INSERT INTO pac_peticion_arch_clinico "
			+ " (serv_especialidad_id, tipo_agente_id, agente_id, consultorio_id, destino_prestamo_id, motivo_peticion_id, estatus_peticion_id,  "
			+ "  fecha_registro, usuario_registro, cita_paciente_id, fecha_prevista, fecha_fin, dias, tipo_movimiento, id_paciente, cita_equipo_id) "
			+ " VALUES(#{catServEspecialidad}, #{catTipoAgente}, #{agenteId}, #{admConsultorio}, #{catDestinoPrestamoExp}, #{catMotivoPeticionExp}, #{catEstatusPeticion},  "
			+ "  #{fechaRegistro}, #{usuarioRegistro}, #{cexCitaPaciente}, #{fechaPrevista}, #{fechaFin}, #{dias}, #{tipoMovimiento}, #{pacPaciente}, #{citaEquipo}) ")
	Integer guardarPacPeticionArchClinico(PacPeticionArchClinicoDTO pacPeticionArchClinico);

	
	
	/**
	 * cupo_id is selected only as admAgendaCuposDTOMyBatis, so the slot is available solely
	 * through the nested object from obtenerAdmAgendaCupos. estatus_cita_id binds to the property
	 * spelled estatusCItaId.
	 */
	@Select(" SELECT  "
			+ " cita_paciente_id as citaPacienteId, "
			+ " estatus_cita_id as estatusCItaId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " cupo_id as admAgendaCuposDTOMyBatis, "
			+ " estado_pago_id as estadoPagoId, "
			+ " hora_llegada as horaLlegada, "
			+ " hora_entrada as horaEntrada, "
			+ " hora_salida as horaSalida, "
			+ " no_cita as noCita, "
			+ " tipo_derivacion_id as tipoDerivacionId, "
			+ " derivacion_usuario as derivacionUsuario, "
			+ " derivacion_fecha as derivacionFecha, "
			+ " evento_id as eventoId, "
			+ " interconsulta_id as interconsultaId, "
			+ " adm_agenda_cupo_id as admAgendaCupoId "
			+ " FROM cex_cita_paciente WHERE cita_paciente_id = #{id} ")
	@Results(value = { 
			@Result(property = "admAgendaCuposDTOMyBatis", column = "admAgendaCuposDTOMyBatis", javaType = AdmAgendaCuposDTOMyBatis.class, 
					one = @One(select = "obtenerAdmAgendaCupos"))
	})
	CexCitaPacienteDTO obtenerCexCitaPaciente(Integer id);

	
	
	/**
	 * Selects only the medico column, so every other field of ServBasicoDTO stays empty; used as
	 * the nested select of obtenerServEspecialidadByIdMyBatis.
	 */
	@Select(" SELECT "
			+ " medico "
			+ " FROM adm_cat_serv_basico where serv_basico_id = #{id} ")
	ServBasicoDTO obtenerServicioBasico(Integer id);

	
	
	/**
	 * serv_basico_id is handed to obtenerServicioBasico, so servBasicoDTO holds only its medico
	 * value; a NULL id skips that query.
	 */
	@Select("SELECT "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " cve as cve,  "
			+ " nombre as nombre , "
			+ " descripcion as descripcion , "
			+ " serv_basico_id as servBasicoDTO, "
			+ " tipo_evento_id as tipoEventoId, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " valor_default as indicaDefault "
			+ " FROM adm_cat_serv_especialidad WHERE serv_especialidad_id = #{id}")
	@Results(value = {
			@Result(property = "servBasicoDTO", column = "servBasicoDTO", javaType = ServBasicoDTO.class, 
					one = @One(select = "obtenerServicioBasico"))
	})
	CatServEspecialidadDTO obtenerServEspecialidadByIdMyBatis(int id);


	/**
	 * Writes the generated key into episodioId, which the caller can place into
	 * PacEventoDTO.episodioId before guardarPacEvento so the new event belongs to this episode.
	 */
	@Insert(" INSERT INTO pac_episodio "
			+ " ( no_episodio, tipo_episodio_id, fecha_apertura, fecha_cierre, diagnostico_evento_id, hospital_id, paciente_id, fecha_registro, usuario_registro ) "
			+ " VALUES( #{noEpisodio}, #{tipoEpisodioId}, #{fechaApertura}, #{fechaCierre}, #{pacDiagnosticoEventoId}, #{hospitalId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistro} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="episodioId", before=false, resultType=int.class)
	public Integer guardarPacEpisodio(PacEpisodioDTO pacEpisodio);

	
	/**
	 * The consultorio is read from the property spelled ubicaionConsultorioId and the bed from
	 * ubicacionCamaId, while obtenerPacEvento reads them back into consultorioId and camaId. The
	 * generated key goes into eventoId.
	 */
	@Insert(" INSERT INTO pac_evento "
			+ " ( no_evento, tipo_evento_id, fecha_apertura, fecha_cierre, episodio_id, id_paciente, serv_especialidad_id, ubicacion_cama_id,  "
			+ "  ubicacion_consultorio_id, personal_id, equipo_id, hospital_id, usuario_registro, ubicacion_ear_bqr_id, ubicacion_ear_urg_id) "
			+ " VALUES( #{noEvento}, #{tipoEventoId}, #{fechaApertura}, #{fechaCierre}, #{episodioId}, #{pacienteId}, #{servEspecialidadId}, #{ubicacionCamaId}, "
			+ "         #{ubicaionConsultorioId}, #{personalId}, #{equipoId}, #{hospitalId}, #{usuarioRegistro}, #{earBqrId}, #{earUrgId} ) ")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="eventoId", before=false, resultType=int.class)
	public Integer guardarPacEvento(PacEventoDTO pacEvento);

	
	/**
	 * Reads one budget by id; the column and alias usuario_registo/usuarioRegisto are used as
	 * spelled in the table and DTO.
	 */
	@Select(" SELECT " 
			+ " presupuesto_id as presupuestoId, "
			+ " estatus as estatus, "
			+ " tipo_evento_id as tipoEventoId, "
			+ " contenido as contenido, "
			+ " paciente_id as pacienteId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registo as usuarioRegisto, "
			+ " fecha_anulacion as fechaAnulacion, "
			+ " usuario_anulacion as usuarioAnulacion, "
			+ " ingreso_id as ingresoId, "
			+ " evento_id as eventoId, "
			+ " observaciones as observaciones, "
			+ " personal_id as personalId, "
			+ " aseguradora_id as aseguradoraId, "
			+ " convenio_id as convenioId, "
			+ " fecha as fecha "
			+ " FROM fac_presupuesto WHERE presupuesto_id = #{presupuestoId} ")
	public FacPresupuestoDTO obtenerFacPresupuesto(Integer presupuestoId);

	/**
	 * Rewrites only the budget's estatus and the ingreso it is attached to.
	 */
	@Update(" UPDATE fac_presupuesto "
		+ " SET "
		+ " estatus = #{estatus}, "
		+ " ingreso_id = #{ingresoId} "
		+ " WHERE presupuesto_id = #{presupuestoId} ")
	public Integer actualizarFacPresupuesto(FacPresupuestoDTO presupuesto);

	
	/**
	 * servicio_esp_registro is filled from servicioEspecialidadId, whereas
	 * obtenerExpedienteHospital reads it back as servicioEspRegistro. The generated key is written
	 * into expedienteId.
	 */
	@Insert(" INSERT INTO pac_expediente "
			+ " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro,  "
			+ " fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "
			+ " VALUES( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspecialidadId}, "
			+ "  #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="expedienteId", before=false, resultType=int.class)
	public Integer guardarPacExpediente(PacExpedienteDTO expediente);

	
	/**
	 * The insurer comes from catAseguradoraId and the coinsurance from coaseguroid; no key is read
	 * back, so pacAseguradoraId stays unset.
	 */
	@Insert(" INSERT INTO pac_aseguradora "
			+ " ( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id,   "
			+ " coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) "
			+ " VALUES(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{catAseguradoraId}, "
			+ "        #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} ) ")
	public Integer guardarPacAseguradora(PacAseguradoraDTO aseguradora);

	/**
	 * Runs the caller's statement and maps every row onto CitaDTO by label; empty list when
	 * nothing matches.
	 */
	@Select("${query}")
	public List<CitaDTO> historicoCita(String query);

	/**
	 * Birthplace columns come from entidadNacId and municipioNacId, the properties
	 * obtenerPacPaciente fills. The generated key is written into idPaciente; the return value is
	 * the row count.
	 */
	@Insert(" INSERT INTO pac_paciente (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, curp, nacionalidad_id, entidad_nac_id, municipio_nac_id, peso, talla, sexo_id, religion_id, fallecido, tipo_sangre_id, " 
			+ " procedencia_id, estado_civil_id, escolaridad_id, indigena_id, habla_indigena_id, habla_espanol_id, trabaja_actualmente_id, tipo_lengua_indigena_id, ocupacion_id, "
			+ " fecha_registro, usuario_registro, estatus, id_paciente_padre, desconocido, tipo_registro_id, fecha_estimada, cat_municipio_id, pac_factor_rh, pac_migrante, "
			+ " pac_fecha_id_tipo_sangre, sexo_resumen_id, desconoce_curp, pac_fecha_actualizacion, genero_id, edad, ban_validacion, tipo_beneficiario_id, autodenomina_afromexicano_id, "
			+ " codigo_postal, programa_smymg, foto_paciente) VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{curp}, #{nacionalidadId}, #{entidadNacId}, #{municipioNacId}, #{peso}, #{talla}, #{sexoId}, #{religionId}, #{fallecido}, #{tipoSangreId}, "
			+ " #{procedenciaId}, #{estadoCivilId}, #{escolaridadId}, #{indigenaId}, #{hablaIndigenaId}, #{hablaEspanolId}, #{trabajaActualmenteId}, #{tipoLenguaIndigenaId}, #{ocupacionId}, "
			+ " #{fechaRegistro}, #{usuarioRegistra}, #{estatus}, #{idPacientePadre}, #{desconocido}, #{tipoRegistroId}, #{fechaEstimada}, #{catMunicipioId}, #{factorRH}, #{migrante}, "
			+ " #{fechaIdTipoSangre}, #{sexoResumenId}, #{desconoceCurp}, #{pacFechaActualizacion}, #{generoId}, #{edad}, #{banValidacion}, #{tipoBeneficiarioId}, #{autodenominaAfromexicanoId},"
			+ " #{codigoPostal}, #{programaSMyMG}, #{fotoPaciente} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="idPaciente", before=false, resultType=int.class)
	public Integer guardarPacPaciente(PacPacienteDTO paciente);

	
	/**
	 * Differs from guardarPacPaciente only in its birthplace sources: entidad_nac_id takes
	 * entidadCve, as filled by obtenPaciente, and municipio_nac_id takes catMunicipioId, the same
	 * value stored in cat_municipio_id.
	 */
	@Insert(" INSERT INTO pac_paciente (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, curp, nacionalidad_id, entidad_nac_id, municipio_nac_id, peso, talla, sexo_id, religion_id, fallecido, tipo_sangre_id, " 
			+ " procedencia_id, estado_civil_id, escolaridad_id, indigena_id, habla_indigena_id, habla_espanol_id, trabaja_actualmente_id, tipo_lengua_indigena_id, ocupacion_id, "
			+ " fecha_registro, usuario_registro, estatus, id_paciente_padre, desconocido, tipo_registro_id, fecha_estimada, cat_municipio_id, pac_factor_rh, pac_migrante, "
			+ " pac_fecha_id_tipo_sangre, sexo_resumen_id, desconoce_curp, pac_fecha_actualizacion, genero_id, edad, ban_validacion, tipo_beneficiario_id, autodenomina_afromexicano_id, "
			+ " codigo_postal, programa_smymg, foto_paciente) VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{curp}, #{nacionalidadId}, #{entidadCve}, #{catMunicipioId}, #{peso}, #{talla}, #{sexoId}, #{religionId}, #{fallecido}, #{tipoSangreId}, "
		    + " #{procedenciaId}, #{estadoCivilId}, #{escolaridadId}, #{indigenaId}, #{hablaIndigenaId}, #{hablaEspanolId}, #{trabajaActualmenteId}, #{tipoLenguaIndigenaId}, #{ocupacionId}, "
		    + " #{fechaRegistro}, #{usuarioRegistra}, #{estatus}, #{idPacientePadre}, #{desconocido}, #{tipoRegistroId}, #{fechaEstimada}, #{catMunicipioId}, #{factorRH}, #{migrante}, "
		    + " #{fechaIdTipoSangre}, #{sexoResumenId}, #{desconoceCurp}, #{pacFechaActualizacion}, #{generoId}, #{edad}, #{banValidacion}, #{tipoBeneficiarioId}, #{autodenominaAfromexicanoId},"
		    + " #{codigoPostal}, #{programaSMyMG}, #{fotoPaciente} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="idPaciente", before=false, resultType=int.class)
	public Integer guardarPacPacienteCorto(PacPacienteDTO paciente);

	
	/**
	 * acuna_bcg_id is filled from vacunaBcgId. No key is read back; the newborn is tied to a
	 * patient later through actualizarHspDatosProducto.
	 */
	@Insert(" INSERT INTO hsp_datos_producto "						   
					   + " (datos_parto_id, nombre_nacido, fecha_nacimiento, orden, sexo_id, talla, peso, estado_proc_id, test_apgar, test_apgar2, silverman, prueba_talon, "
					   + "  prueba_cordon, tamiz_auditivo_id, hepatitis_b_id, vitamina_a_id, acuna_bcg_id, vitamina_k_id, destino_rn_id, adopcion, complicaciones, patologico, "
					   + "  observaciones, estatus_anomalia, reanimacion, defuncion, fecha_registro, usuario_registro, bandera_certificado, paciente_id) "
					   + " VALUES(#{datosPartoId}, #{nombreNacido}, #{fechaNacimiento}, #{orden}, #{sexoId}, #{talla}, #{peso}, #{estadoProcId}, #{testApgar}, #{testApgar2}, #{silverman}, #{pruebaTalon}, " 
			           + " #{pruebaCordon}, #{tamizAuditivoId}, #{hepatitisBId}, #{vitaminaAId}, #{vacunaBcgId}, #{vitaminaKId}, #{destinoRnId}, #{adopcion}, #{complicaciones}, #{patologico}, "
			           + " #{observaciones}, #{estatusAnomalia}, #{reanimacion}, #{defuncion}, #{fechaRegistro}, #{usuarioRegistro}, #{banderaCertificado}, #{pacienteId}) ")
	public Integer guardarHspDatosProducto(HspDatosProductoDTO datosProducto);

	/**
	 * evento_id goes to obtenerPacEvento, which in turn loads the episode, so one call runs three
	 * queries when both links exist.
	 */
	@Select(" SELECT "
		    + " datos_parto_id as datosPartoId, "
		    + " procedimiento_nac_id as procedimientoNacId, "
		    + " periodo_gestacion as periodoGestacion, "
		    + " tipo_producto_id as tipoProductoId, "
		    + " evento_id as pacEventoDTO "
		    + " FROM hsp_datos_parto WHERE datos_parto_id = #{datosId} ")
	@Results(value = {
		 @Result(property = "pacEventoDTO",
	        column = "pacEventoDTO", 
	        javaType = PacEventoDTO.class,
	        one = @One(select = "obtenerPacEvento") )
		})
	public HspDatosPartoDTO obtenerHspDatosParto(Integer datosId);

	
	/**
	 * Selects only three columns; datos_parto_id loads the birth record through
	 * obtenerHspDatosParto, so the full chain product, birth, event, episode costs up to four
	 * queries.
	 */
	@Select(" SELECT " 
			+ " datos_producto_id as datosProductoId, "
			+ " datos_parto_id as hspDatosPartoDTO, "
			+ " nombre_nacido as nombreNacido "
			+ " FROM hsp_datos_producto WHERE "
			+ " datos_producto_id = #{idProducto} ")
	@Results(value = {
			@Result(property="hspDatosPartoDTO", column="hspDatosPartoDTO", javaType = HspDatosPartoDTO.class, 
				one = @One( select="obtenerHspDatosParto" ) ) 
	    	})
	public HspDatosProductoDTO obtenerHspDatosProducto(Integer idProducto);

	
	/**
	 * Flat read with no nested selects: datosPartoId stays a plain id, and the birth record is
	 * loaded separately through obtenerDatosParto.
	 */
	@Select(" SELECT "
			+ " datos_producto_id AS datosProductoId, " 
			+ " datos_parto_id AS datosPartoId, "
			+ " nombre_nacido AS nombreNacido, "
			+ " fecha_nacimiento AS fechaNacimiento,  "
			+ " orden AS orden, "
			+ " sexo_id AS sexoId, "
			+ " talla AS talla, "
			+ " peso AS peso, "
			+ " estado_proc_id AS estadoProcId, "
			+ " test_apgar AS testApgar, "
			+ " test_apgar2 AS testApgar2, "
			+ " silverman AS silverman, "
			+ " prueba_talon AS pruebaTalon, "
			+ " prueba_cordon AS pruebaCordon, "
			+ " tamiz_auditivo_id AS tamizAuditivoId, "
			+ " hepatitis_b_id AS hepatitisBId, "
			+ " vitamina_a_id AS vitaminaAId, "
			+ " acuna_bcg_id AS vacunaBcgId, "
			+ " vitamina_k_id AS vitaminaKId, "
			+ " destino_rn_id AS destinoRnId, "
			+ " adopcion AS adopcion, "
			+ " complicaciones AS complicaciones, "
			+ " patologico AS patologico, "
			+ " observaciones AS observaciones, "
			+ " estatus_anomalia AS estatusAnomalia, "
			+ " reanimacion AS reanimacion, "
			+ " defuncion AS defuncion, "
			+ " fecha_registro AS fechaRegistro, "
			+ " usuario_registro AS usuarioRegistro, "
			+ " bandera_certificado AS banderaCertificado, "
			+ " paciente_id AS pacienteId "
			+ " FROM bqr_datos_producto WHERE datos_producto_id = #{datosProductoId} ")
	public BqrDatosProductoDTO obtenerBqrDatosProducto(Integer datosProductoId);

	
	/**
	 * evento_id is resolved through obtenerPacEvento, which loads the episode as well;
	 * lugar_nac_id and the forceps fields come back as plain ids.
	 */
	@Select(" SELECT "
			+ " datos_parto_id AS datosPartoId, "							
			+ " procedimiento_nac_id AS procedimientoNacId, "
			+ " periodo_gestacion AS periodoGestacion, "					
			+ " tipo_producto_id AS tipoProductoId, "							
			+ " numero_producto AS numeroProducto, "				
			+ " adm_prof_salud_gral_id AS admProfSaludGralId, "	
			+ " prematuro AS prematuro, "									
			+ " a_termino AS aTermino, "	
			+ " forceps_id AS forcepsId, "								
			+ " especifique_forceps AS especifiqueForceps, "	
			+ " atendido_parto_id AS atendidoPartoId, "				
			+ " especifique_personal AS especifiquePersonal, "			
			+ " fecha_registro AS fechaRegistro, "						
			+ " usuario_registro AS usuarioRegistro, "	
			+ " lugar_nac_id AS lugarNacId, "
			+ " evento_id AS pacEventoDTO "										
			+ " FROM bqr_datos_parto WHERE datos_parto_id = #{datosPartoId}")
	@Results(value = {
		    @Result(property="pacEventoDTO", column="pacEventoDTO", javaType = PacEventoDTO.class, 
				one = @One( select="obtenerPacEvento" ) ) 
		    })
	public BqrDatosPartoDTO obtenerDatosParto(Integer datosPartoId);

	
	/**
	 * datos_parto_id is resolved through obtenerHspDatosParto into hspDatosPartoDTO, which in turn
	 * chains event and episode loads.
	 */
	@Select(" SELECT " 
			+ " datos_producto_id as datosProductoId, "
			+ " datos_parto_id as hspDatosPartoDTO, "
			+ " nombre_nacido as nombreNacido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " orden, "
			+ " sexo_id as sexoId, "
			+ " talla, "
			+ " peso, "
			+ " estado_proc_id as estadoProcId, "
			+ " test_apgar as testApgar, "
			+ " test_apgar2 as testApgar2, "
			+ " silverman, "
			+ " prueba_talon as pruebaTalon, "
			+ " prueba_cordon as pruebaCordon, "
			+ " tamiz_auditivo_id as tamizAuditivoId, "
			+ " hepatitis_b_id as hepatitisBId, "
			+ " vitamina_a_id as vitaminaAId, "
			+ " acuna_bcg_id as vacunaBcgId, "
			+ " vitamina_k_id as vitaminaKId, "
			+ " destino_rn_id as destinoRnId, "
			+ " adopcion, "
			+ " complicaciones, "
			+ " patologico, "
			+ " observaciones, "
			+ " estatus_anomalia as estatusAnomalia, "
			+ " reanimacion, "
			+ " defuncion, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " bandera_certificado as banderaCertificado, "
			+ " paciente_id as pacienteId "
			+ " FROM urg_datos_producto WHERE datos_producto_id = #{id} ")
	@Results(value = {
			@Result(property="hspDatosPartoDTO", column="hspDatosPartoDTO", javaType = HspDatosPartoDTO.class, 
				one = @One( select="obtenerHspDatosParto" ) ) 
	    	})
	public UrgDatosProductoDTO obtenerUrgDatosProducto(Integer id);

	
	/**
	 * The phone join keeps tel.ESTATUS = 1 in its ON clause, so an inactive phone yields NULL
	 * phone columns while the patient row survives. MySQL sorts NULLs last in descending order, so
	 * any active phone wins over such rows. With no usable phone, IFNULL supplies the fixed
	 * telefono and tipoTel values shown.
	 */
	@Select(" SELECT " 
			+ " paciente.NACIONALIDAD_ID        AS nacionalidad, "
			+ " paciente.NOMBRE                 AS nombre, "
			+ " paciente.PRIMER_APELLIDO        AS primerApellido, "
			+ " paciente.SEGUNDO_APELLIDO       AS segundoApellido, "
			+ " paciente.SEXO_ID                AS sexoId, "
			+ " IFNULL(tel.TELEFONO, '0000000000') AS telefono, "
			+ " IFNULL(tel.TIPO_TELEFONO_ID, 3)    AS tipoTel "
			+ " FROM pac_paciente paciente "
			+ " LEFT JOIN agente_telefono atel ON paciente.ID_PACIENTE = atel.AGENTE_ID AND atel.TIPO_AGENTE_ID = 2 "
			+ " LEFT JOIN telefono tel ON atel.TELEFONO_ID = tel.TELEFONO_ID AND tel.ESTATUS = 1 "
			+ " WHERE paciente.ID_PACIENTE = #{pacienteId} "
			+ " ORDER BY tel.FECHA_REGISTRO DESC LIMIT 1")
	public PacienteDTO obtenerMadre(Integer pacienteId);

	
	/**
	 * Returns only the hospital's state and municipality keys; their labels match the parameters
	 * of obtenerMunicipioByEdo.
	 */
	@Select(" SELECT "
			+ " hosp.ESTADO_CVE AS estadoCve, "
			+ " hosp.MUNICIPIO_CVE AS municipioCve "
			+ " FROM adm_hospital hosp "
			+ " WHERE hosp.HOSPITAL_ID = #{hospitalId} ")
	public HospitalDTO obtenerHosp(Integer hospitalId);

	
	/**
	 * Attaches the hospital newborn record to a patient by setting paciente_id for the given
	 * product id.
	 */
	@Update(" UPDATE hsp_datos_producto "
			+ " SET "
			+ " paciente_id = #{pacienteId} "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	public Integer actualizarHspDatosProducto(HspDatosProductoDTO datosProducto);

	
	/**
	 * Sets paciente_id on the bqr newborn record identified by datosProductoId; the return value
	 * is the updated-row count.
	 */
	@Update(" UPDATE bqr_datos_producto "
			+ " SET "
			+ " paciente_id = #{pacienteId} "
			+ " WHERE datos_producto_id = #{datosProductoId} "
			+ " ")
	public Integer actualizarBqrDatosProducto(BqrDatosProductoDTO datosProducto);

	
	/**
	 * Links the urgencias newborn record to a patient id; only paciente_id changes.
	 */
	@Update(" UPDATE urg_datos_producto "
			+ " SET "
			+ " paciente_id = #{pacienteId} "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	public Integer actualizarUrgDatosProducto(UrgDatosProductoDTO datosProducto);

	
	/**
	 * More than one row can carry VALOR_DEFAULT = 1, hence the list. The country name is returned
	 * in the generic descripcion field of CatalogosDTO.
	 */
	@Select(" select "
			+ " ncn.NOM_CAT_NACIONALIDADES_ID as id, "
			+ " ncn.VALOR_DEFAULT as indicadefault, "
			+ " ncn.PAIS as descripcion  "
			+ " from nom_cat_nacionalidades ncn  "
			+ " where ncn.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getNacionalidadByDefault();

	
	/**
	 * Returns every origin row flagged as default in the generic id, indicadefault and descripcion
	 * shape.
	 */
	@Select(" select  "
			+ " cp.PROCEDENCIA_ID as id,  "
			+ " cp.VALOR_DEFAULT as indicadefault,  "
			+ " cp.DESCRIPCION as descripcion  "
			+ " from cat_procedencia  cp  "
			+ " where  cp.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getProcedenciaByDefault();

	
	/**
	 * Default sex rows in CatalogosDTO form; an empty list means no row is flagged.
	 */
	@Select(" select  "
			+ " ncs.SEXO_ID as id,  "
			+ " ncs.VALOR_DEFAULT as indicadefault,  "
			+ " ncs.DESCRIPCION as descripcion   "
			+ " from nom_cat_sexo ncs   "
			+ " where ncs.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getSexoByDefault();

	
	/**
	 * For federal entities descripcion carries the CVE code, not the entity name.
	 */
	@Select(" select "
			+ " nce.CAT_ENTIDADES_ID as id, "
			+ " nce.VALOR_DEFAULT as indicadefault, "
			+ " nce.CVE as descripcion  "
			+ " from nom_cat_entidades nce  "
			+ " where nce.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getEntidadByDefault();


    /**
     * The inner joins require a location-log entry with an urgencias space and a complete chain up
     * to the service unit, so the newest entry without an EAR_URG_ID is skipped in favour of an
     * older one that has it. Returns a label-keyed map, or null when no entry qualifies.
     */
    @Select(" SELECT " +
            " AUS.UNIDAD_SERVICIO_ID AS unidadServicioId , " +
            " AUS.NOMBRE AS unidadServicioNombre, " +
            " AUM.UNIDAD_MEDICA_ID AS unidadMedicaId, " +
            " AUM.NOMBRE AS unidadMedicaNombre, " +
            " AUT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId , " +
            " AUT.NOMBRE AS unidadTratamientoNombre, " +
            " SALA.SALA_ID AS salaId, " +
            " SALA.NOMBRE salaNombre, " +
            " CUTE.URG_TIPO_EAR_ID AS tipoEspacioId , " +
            " CUTE.NOMBRE AS tipoEspacioNombre, " +
            " AEURG.EAR_URG_ID AS espacioUrgId, " +
            " AEURG.NUMERO espacioUrgNumero " +
            "FROM pac_evento EVEN " +
            "INNER JOIN bitacora_ubicacion_evento BITEV ON EVEN.EVENTO_ID = BITEV.EVENTO_ID " +
            "INNER JOIN adm_ear_urg AEURG on BITEV.EAR_URG_ID = AEURG.EAR_URG_ID " +
            "INNER JOIN cat_urg_tipo_ear CUTE on AEURG.URG_TIPO_EAR_ID = CUTE.URG_TIPO_EAR_ID " +
            "INNER JOIN adm_sala SALA on AEURG.SALA_ID = SALA.SALA_ID " +
            "INNER JOIN adm_unidad_tratamiento AUT on SALA.UNIDAD_TRATAMIENTO_ID = AUT.UNIDAD_TRATAMIENTO_ID " +
            "INNER JOIN adm_unidad_medica AUM on AUT.UNIDAD_MEDICA_ID = AUM.UNIDAD_MEDICA_ID " +
            "INNER JOIN adm_unidad_servicio AUS on AUM.UNIDAD_SERVICIO_ID = AUS.UNIDAD_SERVICIO_ID " +
            "WHERE EVEN.EVENTO_ID = #{idEvento} " +
            "ORDER BY BITEV.FECHA_REGISTRO DESC LIMIT 1 ")
    Map<String, Object> obtenerUbicacionActualEventoUrg(int idEvento);

    /**
     * The correlated subquery returns the type of the newest active row sharing the outer row's
     * NO_AFILIACION, but only when the outer row's own type is 2. An outer row is kept when it is
     * type 2 and that newest row is also type 2: rows of type 1 in January and type 2 in March
     * keep only March. A NULL NO_AFILIACION matches nothing, dropping that row.
     */
    @Select(" select pac_programa.PROGRAMA_ID              AS programaId," +
            "        pac_programa.CVE_DEPENDENCIA          as claveDependencia," +
            "        pac_programa.CVE_PROGRAMA             as clavePrograma," +
            "        pac_programa.FOLIO_PROGRAMA           as folioPrograma," +
            "        pac_programa.NO_POLIZA                as noPoliza," +
            "        pac_programa.NO_AFILIACION            as noAfiliacion," +
            "        pac_programa.TIPO_BENEFICIARIO_ID     as tipoBenefiId," +
            "        pac_programa.TIPO_DERECHOHABIENCIA_ID as tipoDereId," +
            "        nctd.CVE                              as claveDerecho," +
            "        cat_tipo_beneficiario.CVE             as claveBene," +
            "        nctd.DESCRIPCION                      as descripcionDerecho," +
            "        cat_tipo_beneficiario.DESCRIPCION     as descripcionBene," +
            "        pac_programa.FECHA_INICIO             as fechaIncio " +
            " from pac_programa  " +
            "          inner join nom_cat_tipo_derechohabiencia nctd" +
            "                     on pac_programa.TIPO_DERECHOHABIENCIA_ID = nctd.TIPO_DERECHOHABIENCIA_ID  " +
            "          inner join cat_tipo_beneficiario" +
            "                     on cat_tipo_beneficiario.TIPO_BENEFICIARIO_ID = pac_programa.TIPO_BENEFICIARIO_ID " +
            " where pac_programa.ID_PACIENTE = #{pacienteId}   " +
            "   and pac_programa.ESTATUS = 1   " +
            "   and pac_programa.TIPO_REGISTRO_PROGRAMA_ID  = ( " +
            "           SELECT TIPO_REGISTRO_PROGRAMA_ID " +
            "           FROM pac_programa pacprograma " +
            "           where pacprograma.ID_PACIENTE = #{pacienteId} " +
            "             and pacprograma.NO_AFILIACION = pac_programa.NO_AFILIACION " +
            "           and pac_programa.TIPO_REGISTRO_PROGRAMA_ID = 2 " +
            "           and pacprograma.ESTATUS = 1 " +
            "           order by pacprograma.FECHA_REGISTRO desc " +
            "           limit 1 " +
            "       ) ")
    List<Map> obtenerProgramasCaducados(Integer pacienteId);

    /**
     * Same correlated test for types 1 and 3: an outer row survives when its type is 1 or 3 and
     * equals the type of the newest same-affiliation row. With type 1 in January and type 3 in
     * March, only March remains. Unlike the query above, the inner lookup does not require ESTATUS
     * = 1, and fechaFin plus the type id are also returned.
     */
    @Select(" select pac_programa.PROGRAMA_ID              AS programaId," +
            "       pac_programa.CVE_DEPENDENCIA          as claveDependencia," +
            "       pac_programa.CVE_PROGRAMA             as clavePrograma," +
            "       pac_programa.FOLIO_PROGRAMA           as folioPrograma," +
            "       pac_programa.NO_POLIZA                as noPoliza," +
            "       pac_programa.NO_AFILIACION            as noAfiliacion," +
            "       pac_programa.TIPO_BENEFICIARIO_ID     as tipoBenefiId," +
            "       pac_programa.TIPO_DERECHOHABIENCIA_ID as tipoDereId," +
            "       nctd.CVE                              as claveDerecho," +
            "       cat_tipo_beneficiario.CVE             as claveBene," +
            "       nctd.DESCRIPCION                      as descripcionDerecho," +
            "       cat_tipo_beneficiario.DESCRIPCION     as descripcionBene," +
            "       pac_programa.FECHA_INICIO             as fechaIncio," +
            "       pac_programa.FECHA_FIN                as fechaFin," +
            "       pac_programa.TIPO_REGISTRO_PROGRAMA_ID as tipoRegistroProgramaId" +
            " from pac_programa  " +
            "         inner join nom_cat_tipo_derechohabiencia nctd" +
            "                    on pac_programa.TIPO_DERECHOHABIENCIA_ID = nctd.TIPO_DERECHOHABIENCIA_ID  " +
            "         inner join cat_tipo_beneficiario" +
            "                    on cat_tipo_beneficiario.TIPO_BENEFICIARIO_ID = pac_programa.TIPO_BENEFICIARIO_ID" +
            " where pac_programa.ID_PACIENTE = #{pacienteId}   " +
            "   and pac_programa.ESTATUS = 1   " +
            "   and pac_programa.TIPO_REGISTRO_PROGRAMA_ID  = ( " +
            "           SELECT TIPO_REGISTRO_PROGRAMA_ID " +
            "          FROM pac_programa pacprograma " +
            "          where pacprograma.ID_PACIENTE = #{pacienteId} " +
            "             and pacprograma.NO_AFILIACION = pac_programa.NO_AFILIACION " +
            "            and pac_programa.TIPO_REGISTRO_PROGRAMA_ID in (1,3) " +
            "            order by pacprograma.FECHA_REGISTRO desc " +
            "          limit 1 " +
            "       ) ")
    List<Map> obtenerProgramasTerminacion(Integer pacienteId);

    /**
     * The caller supplies the whole statement; one row maps onto CexCitaPacienteDTO.
     */
    @Select("${QRY}")
    CexCitaPacienteDTO obtenerCexCitaP(String qry);

    /**
     * Executes the caller's statement and maps one row onto CitaEquipoDTO, returning null when
     * nothing matches.
     */
    @Select("${QRY}")
    CitaEquipoDTO obtenerCoreCitaEquipo(String qry);

    /**
     * Returns the observation text of the ambulance transfer attached to the event's urgencias
     * discharge. Two or more transfers raise TooManyResultsException; none gives null.
     */
    @Select(" SELECT translado.OBSERVACIONES FROM urg_traslados_ambulancia_alta translado " +
            " inner JOIN urg_alta_administrativa alta on translado.ALTA_ADMINISTRATIVA_ID = alta.ALTA_ADMINISTRATIVA_ID " +
            " inner JOIN pac_evento evento on alta.EVENTO_ID = evento.EVENTO_ID " +
            " where evento.EVENTO_ID = #{eventoId} ")
    String observacionTransladoUrg(Integer eventoId);

    /**
     * Returns the transfer type id of the event's urgencias discharge, or null when none exists;
     * two discharges for one event raise TooManyResultsException.
     */
    @Select(" SELECT alta.TRANS_ENTRADA_SALIDA_ID FROM urg_alta_administrativa alta " +
            " inner JOIN pac_evento evento on alta.EVENTO_ID = evento.EVENTO_ID " +
            " where evento.EVENTO_ID = #{eventoId} ")
    Integer obtenerTipoTranslado(Integer eventoId);

    /**
     * Runs the caller's statement and maps one row onto AgendaCupoDTO; obtenerAgendaCupoTurno
     * below is the fixed read by slot id.
     */
    @Select("${QRY}")
    AgendaCupoDTO obtenerAgendaCupoTurnoId(String qry);

    /**
     * Inserts a slot with only agenda, dates, turno, extra flag, audit fields and consultorio;
     * other columns take their table defaults. The key is written into admAgendaCupoId.
     */
    @Insert("INSERT INTO adm_agenda_cupo\n" +
            "(adm_agenda_id, fecha_inicio, fecha_fin, turno, cupo_extra, fecha_registro, usuario_registro, consultorio_id)\n" +
            "VALUES(#{admAgendaId}, #{fechaInicio}, #{fechaFin}, #{turno}, #{cupoExtra}, #{fechaRegistro}, #{usuarioRegistro}, #{consultorioId});")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "admAgendaCupoId",
            before = false, resultType = int.class)
    Integer guardarAdmAgendaCupoNuevo(AdmAgendaCupoDTO admAgendaCupo);

    /**
     * Replaces only foto_paciente for the given patient id; the return value is the number of rows
     * updated.
     */
    @Update(" UPDATE\n" +
            "\tpac_paciente\n" +
            " SET\n" +
            "\tfoto_paciente = #{fotoPaciente}\n" +
            " WHERE id_paciente = #{idPaciente} ")
    Integer actualizarFotoPaciente(PacienteDTO paciente);

    /**
     * Returns every vital-sign reading of the event without picking the latest per sign and
     * without ORDER BY; listarSignosVitalesByIdEvento is the variant that keeps only the newest
     * reading of each sign.
     */
    @Select("\tSELECT\n" +
            "\tcsvt.valor,\n" +
            "\tasv.nombre_corto as descripcion, " +
            "\tacum.cve as unidadM " +
            "\tfrom cex_signo_vital_toma csvt\n" +
            "\tinner join adm_signos_vitales asv on csvt.signo_vita_p_id = asv.sv_id \n" +
            "\tINNER JOIN adm_cat_un_medidad acum on asv.un_medida_id = acum.un_medida_id\n" +
            "\tWHERE csvt.evento_id = #{eventoId} ")
    List<SignosVitalesDTO> obtenerSignosVitales(Integer eventoId);

    /**
     * Changes only the appointment status.
     */
    @Update("UPDATE\n" +
            "\tcex_cita_paciente\n" +
            "SET\n" +
            "\testatus_cita_id = #{estatusCitaId}\n" +
            "WHERE\n" +
            "\tcita_paciente_id = #{citaPacienteId}")
    Integer actualizarCitaPaciente(CexCitaPacienteDTO citaPaciente);

    /**
     * Every join is inner, so a missing link, such as no expediente for the patient in the
     * agenda's hospital, returns null. The hospital comes from the agenda, not the event, and two
     * expedientes in that hospital produce two rows and TooManyResultsException; citaPacienteId is
     * read from the CitaDTO argument.
     */
    @Select(" SELECT\n" +
    " ccp.cita_paciente_id as citaPacienteId, " +
    " pp.id_paciente as idPaciente, " +
    " pp.nombre,\n" +
            " pp.primer_apellido as pApellido,\n" +
            " pp.segundo_apellido as sApellido,\n" +
            " ah.hospital_id as hospitalId,\n" +
            " pe2.no_expediente as noExpediente, " +
    " ah.nombre as nHospital,\n" +
            " acse.serv_especialidad_id as servEspecialidadId,\n" +
            " acse.cve as servCve,\n" +
            " acse.nombre as servNombre,\n" +
            " actc.tipo_consulta_id as tipoConsultaId,\n" +
            " actc.cve as cveConsulta,\n" +
            " actc.nombre as consultaNombre,\n" +
            " acsb.serv_basico_id as servBasicoId,\n" +
            " acsb.nombre as nombreBasico\n" +
            " FROM cex_cita_paciente ccp \n" +
            " Inner join pac_evento pe on ccp.evento_id = pe.evento_id \n" +
            " inner join pac_paciente pp on pe.id_paciente = pp.id_paciente \n" +
            " inner join adm_agenda_cupo aac on ccp.adm_agenda_cupo_id = aac.adm_agenda_cupo_id \n" +
            " inner join adm_agenda aa on aac.adm_agenda_id = aa.adm_agenda_id \n" +
            " inner join adm_hospital ah on aa.hospital_id = ah.hospital_id \n" +
            " inner join adm_cat_serv_especialidad acse on aa.serv_especialidad_id = acse.serv_especialidad_id \n" +
            " inner join adm_cat_serv_basico acsb on acse.serv_basico_id = acsb.serv_basico_id \n" +
            " inner join adm_cat_tipo_consulta actc on aa.tipo_consulta_id = actc.tipo_consulta_id \n" +
            " inner join pac_expediente pe2 on pp.id_paciente = pe2.paciente_id and ah.hospital_id = pe2.hospital_id " +
            " WHERE ccp.cita_paciente_id = #{citaPacienteId} ")
    Map datosCitaPaciente(CitaDTO cita);

    /**
     * Stores the DTO's valorSmym property in programa_smymg for the patient.
     */
    @Update(" UPDATE pac_paciente " +
            " SET programa_smymg = #{valorSmym} " +
            " WHERE id_paciente = #{idPaciente} ")
    Integer actualizarProgramaSmym(PacienteDTO paciente);

    /**
     * An aggregate without GROUP BY produces exactly one row even when no fingerprint exists, and
     * the CASE turns the count into 1 or 0, so the Boolean is true or false and not null.
     */
    @Select("SELECT \n" +
            "    CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END as huellaRegistrada\n" +
            "FROM\n" +
            "\tpac_huella_digital_paciente WHERE id_paciente = #{idPaciente} ")
    Boolean registroHuellaDigital(Integer idPaciente);


	// Sentencias de PacienteDAOImpl: valores como parametros.
	String SV_ULTIMA_TOMA_PACIENTE = "select "
			+ " nomcatsign5_.DESCRIPCION as nombre, "
			+ " cexsvtoma0_.VALOR as valor, "
			+ " admcatunme4_.CVE as unMedida, "
			+ " date_format(cexsvtoma0_.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro, "
			+ " date_format(cexsvtoma0_.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro"
			+ " from cex_signo_vital_toma cexsvtoma0_"
			+ " inner join adm_signos_vitales admsignosv2_ on cexsvtoma0_.SIGNO_VITA_P_ID = admsignosv2_.SV_ID"
			+ " inner join cat_tipo_signo_vital cattiposig3_ on admsignosv2_.ID_TIPO_SIGNO_VITAL = cattiposig3_.TIPO_SIGNO_VITAL_ID"
			+ " inner join adm_cat_un_medidad admcatunme4_ on admsignosv2_.UN_MEDIDA_ID = admcatunme4_.UN_MEDIDA_ID"
			+ " inner join nom_cat_signo_vital nomcatsign5_ on admsignosv2_.NOM_SIGNO_VITAL_ID = nomcatsign5_.SIGNO_VITAL_ID"
			+ " where cexsvtoma0_.ID_PACIENTE = #{pacienteId} and cattiposig3_.TIPO_SIGNO_VITAL_ID = 5"
			+ " and (admsignosv2_.NOM_SIGNO_VITAL_ID, cexsvtoma0_.FECHA_REGISTRO) in ("
			+ "  select admsignosv8_.NOM_SIGNO_VITAL_ID, max(cexsvtoma6_.FECHA_REGISTRO)"
			+ "  from cex_signo_vital_toma cexsvtoma6_"
			+ "  inner join adm_signos_vitales admsignosv8_ on cexsvtoma6_.SIGNO_VITA_P_ID = admsignosv8_.SV_ID"
			+ "  inner join cat_tipo_signo_vital cattiposig9_ on admsignosv8_.ID_TIPO_SIGNO_VITAL = cattiposig9_.TIPO_SIGNO_VITAL_ID"
			+ "  where cexsvtoma6_.ID_PACIENTE = #{pacienteId} and cattiposig9_.TIPO_SIGNO_VITAL_ID = 5"
			+ "  group by admsignosv8_.NOM_SIGNO_VITAL_ID)";

	/**
	 * Patient-wide form of listarSignosVitalesByIdEvento: the latest reading of each type-5 sign
	 * across all the patient's events. With pulse read at 08:00 in one event and 11:00 in another,
	 * only the 11:00 value is returned.
	 */
	@Select(SV_ULTIMA_TOMA_PACIENTE)
	List<Map<String, Object>> listarSignosVitalesByIdPaciente(@Param("pacienteId") Integer pacienteId);

	String DATOS_PACIENTE = "SELECT pac.ID_PACIENTE AS idPaciente, pac.NOMBRE AS nombre, pac.PRIMER_APELLIDO AS primerApellido, "
			+ " pac.SEGUNDO_APELLIDO AS segundoApellido, pac.FECHA_NACIMIENTO AS fechaNacimiento, pac.CURP AS curp, "
			+ " pac.PESO AS peso, pac.TALLA AS talla, pac.FALLECIDO AS fallecido, pac.NACIONALIDAD_ID AS nacionalidad_id, "
			+ " pac.ENTIDAD_NAC_ID AS entidadNacimiento_id, pac.MUNICIPIO_NAC_ID AS municipioNacimiento_id, "
			+ " pac.SEXO_ID AS sexo_id, pac.RELIGION_ID AS religion_id, pac.TIPO_SANGRE_ID AS tipoSangre_id, "
			+ " pac.PROCEDENCIA_ID AS procedencia_id, pac.ESTADO_CIVIL_ID AS estadoCivil_id, "
			+ " pac.ESCOLARIDAD_ID AS escolaridad_id, pac.INDIGENA_ID AS indigena_id, "
			+ " pac.HABLA_INDIGENA_ID AS hablaIndigena_id, pac.HABLA_ESPANOL_ID AS hablaEspanol_id, "
			+ " pac.TRABAJA_ACTUALMENTE_ID AS trabajaActualmente_id, pac.TIPO_LENGUA_INDIGENA_ID AS tipoLenguaIndigena_id, "
			+ " pac.OCUPACION_ID AS ocupacion_id, "
			+ " (SELECT exp.TIPO_EXPEDIENTE_ID FROM pac_expediente exp WHERE exp.PACIENTE_ID = pac.ID_PACIENTE "
			+ "   ORDER BY exp.FECHA_REGISTRO DESC LIMIT 1) AS tipoExpediente_id "
			+ " FROM pac_paciente pac WHERE pac.ID_PACIENTE = #{pacienteId}";

	/**
	 * Fixed, parameterised read of the columns assembled in DATOS_PACIENTE; an unknown id gives
	 * null.
	 */
	@Select(DATOS_PACIENTE)
	PacienteDuplicadoDatosDTO consultarDatosPacienteById(@Param("pacienteId") Integer pacienteId);

	@Select("SELECT d.DIRECCION_ID AS direccionId, d.CALLE AS calle, d.NO_EXT AS noExt, d.NO_EXT_LETRA AS noExtLetra, "
			+ " d.NO_INT AS noInt, d.NO_INT_LETRA AS noIntLetra, d.NOMBRE_VIALIDAD AS nombreVialidad, "
			+ " d.NOMBRE_ASENTAMIENTO AS nombreAsentamiento, d.PAIS_ID AS nomCatPaisesId, d.ESTADO_ID AS nomCatEntidadesId, "
			+ " d.MUNICIPIO_ID AS nomCatMunicipioId, d.LOCALIDAD_ID AS nomCatLocalidadId, "
			+ " d.CODIGO_POSTAL_ID AS nomCatCodigoPostalId, d.VIALIDAD_ID AS catVialidadId, d.TIPO_ASEN_ID AS catTipoAsenId, "
			+ " d.ESTATUS AS status, d.FECHA_REGISTRO AS fechaRegistro, d.USUARIO_REGISTRO AS usuarioCve, d.CVE AS cve, "
			+ " d.ESTADO_ID AS nomCatEntidades, d.MUNICIPIO_ID AS nomCatMunicipio, d.LOCALIDAD_ID AS nomCatLocalidad, "
			+ " d.CODIGO_POSTAL_ID AS nomCatCodigoPostal, d.TIPO_ASEN_ID AS catTipoAsen, d.PAIS_ID AS nomCatPaises, "
			+ " d.VIALIDAD_ID AS catVialidad, "
			+ " (SELECT DESCRIPCION FROM cat_tipo_asen WHERE TIPO_ASEN_ID = d.TIPO_ASEN_ID) AS nombreAsen, "
			+ " (SELECT DESCRIPCION FROM nom_cat_localidad WHERE CAT_LOCALIDAD_ID = d.LOCALIDAD_ID) AS descripcionLocalidad, "
			+ " (SELECT DESCRIPCION FROM nom_cat_municipio WHERE CAT_MUNICIPIO_ID = d.MUNICIPIO_ID) AS descripcionMunicipio, "
			+ " (SELECT DESCRIPCION FROM nom_cat_entidades WHERE CAT_ENTIDADES_ID = d.ESTADO_ID) AS descripcionEntidades, "
			+ " (SELECT DESCRIPCION FROM nom_cat_paises WHERE PAIS_ID = d.PAIS_ID) AS descripcionPais, "
			+ " (SELECT DESCRIPCION FROM nom_cat_codigo_postal WHERE CAT_CODIGO_POSTAL_ID = d.CODIGO_POSTAL_ID) AS descripcionPostal "
			+ " FROM agente_direccion ad INNER JOIN direccion d ON ad.DIRECCION_ID = d.DIRECCION_ID "
			+ " WHERE ad.AGENTE_ID = #{agenteId} AND ad.TIPO_AGENTE_ID = #{tipoAgenteId} AND d.CVE = #{tipo} AND d.ESTATUS = 1 "
			+ " ORDER BY d.FECHA_REGISTRO DESC, d.DIRECCION_ID DESC")
	@Results({
			// Uses the same catalogue selects as listaDireccionByIdPaciente; a NULL id skips its
			// query and leaves the nested object null.
			@Result(property = "nomCatEntidades", column = "nomCatEntidades", javaType = NomCatEntidadesDTO.class,
					one = @One(select = "listaEntidades")),
			@Result(property = "nomCatMunicipio", column = "nomCatMunicipio", javaType = NomCatMunicipioDTO.class,
					one = @One(select = "listaMunicipios")),
			@Result(property = "nomCatLocalidad", column = "nomCatLocalidad", javaType = NomCatLocalidadDTO.class,
					one = @One(select = "listaLocalidades")),
			@Result(property = "nomCatCodigoPostal", column = "nomCatCodigoPostal", javaType = NomCatCodigoPostalDTO.class,
					one = @One(select = "listaCodPostal")),
			@Result(property = "catTipoAsen", column = "catTipoAsen", javaType = CatTipoAsenDTO.class,
					one = @One(select = "listaTipoAsentamiento")),
			@Result(property = "nomCatPaises", column = "nomCatPaises", javaType = NomCatPaisesDTO.class,
					one = @One(select = "listaPaises")),
			@Result(property = "catVialidad", column = "catVialidad", javaType = CatVialidadDTO.class,
					one = @One(select = "listaVialidad")),
			@Result(property = "nomCatEntidadesId", column = "nomCatEntidadesId"),
			@Result(property = "nomCatMunicipioId", column = "nomCatMunicipioId"),
			@Result(property = "nomCatLocalidadId", column = "nomCatLocalidadId"),
			@Result(property = "nomCatCodigoPostalId", column = "nomCatCodigoPostalId"),
			@Result(property = "catTipoAsenId", column = "catTipoAsenId"),
			@Result(property = "nomCatPaisesId", column = "nomCatPaisesId"),
			@Result(property = "catVialidadId", column = "catVialidadId")
	})
	List<DireccionDTO> listaDireccionAgente(@Param("agenteId") Integer agenteId, @Param("tipoAgenteId") Integer tipoAgenteId,
			@Param("tipo") String tipo);

	/**
	 * Flat variant of listaDireccionAgente: the newest active address of type tipo with its
	 * catalogue descriptions, returned as a label-keyed map, or null when the agent has none.
	 */
	@Select("SELECT d.DIRECCION_ID AS direccionId, d.CALLE AS calle, d.NO_EXT AS noExt, d.NO_EXT_LETRA AS noExtLetra, "
			+ " d.NO_INT AS noInt, d.NO_INT_LETRA AS noIntLetra, cv.DESCRIPCION AS tipoVialidad, d.NOMBRE_VIALIDAD AS vialidad, "
			+ " cta.DESCRIPCION AS tipoAsentamiento, d.NOMBRE_ASENTAMIENTO AS colonia, ncp.DESCRIPCION AS pais, "
			+ " nce.DESCRIPCION AS estado, ncm.DESCRIPCION AS municipio, ncl.DESCRIPCION AS localidad, "
			+ " nccp.DESCRIPCION AS codigoPostal, d.CVE AS tipo "
			+ " FROM agente_direccion ad INNER JOIN direccion d ON ad.DIRECCION_ID = d.DIRECCION_ID "
			+ " LEFT JOIN nom_cat_paises ncp ON d.PAIS_ID = ncp.PAIS_ID "
			+ " LEFT JOIN nom_cat_entidades nce ON d.ESTADO_ID = nce.CAT_ENTIDADES_ID "
			+ " LEFT JOIN nom_cat_municipio ncm ON d.MUNICIPIO_ID = ncm.CAT_MUNICIPIO_ID "
			+ " LEFT JOIN nom_cat_localidad ncl ON d.LOCALIDAD_ID = ncl.CAT_LOCALIDAD_ID "
			+ " LEFT JOIN nom_cat_codigo_postal nccp ON d.CODIGO_POSTAL_ID = nccp.CAT_CODIGO_POSTAL_ID "
			+ " LEFT JOIN cat_vialidad cv ON d.VIALIDAD_ID = cv.VIALIDAD_ID "
			+ " LEFT JOIN cat_tipo_asen cta ON d.TIPO_ASEN_ID = cta.TIPO_ASEN_ID "
			+ " WHERE ad.AGENTE_ID = #{agenteId} AND ad.TIPO_AGENTE_ID = #{tipoAgenteId} AND d.CVE = #{tipo} AND d.ESTATUS = 1 "
			+ " ORDER BY d.FECHA_REGISTRO DESC, d.DIRECCION_ID DESC LIMIT 1")
	Map<String, Object> obtenerDireccionAgentePDF(@Param("agenteId") Integer agenteId, @Param("tipoAgenteId") Integer tipoAgenteId,
			@Param("tipo") String tipo);

	/**
	 * LIMIT 1 without ORDER BY returns one active email, leaving the choice to the database when
	 * the agent has several.
	 */
	@Select("SELECT c.CORREO_ID AS correoId, c.CORREO AS correo, c.estatus AS status, c.cve AS cve, "
			+ " c.usuario_registro AS usuarioCve, c.fecha_registro AS fechaRegistro "
			+ " FROM agente_correo ac INNER JOIN correo c ON ac.CORREO_ID = c.CORREO_ID "
			+ " WHERE ac.AGENTE_ID = #{idContacto} AND ac.TIPO_AGENTE_ID = #{constante} AND c.estatus = 1 LIMIT 1")
	CorreoDTO obtenerCorreoAgente(@Param("idContacto") int idContacto, @Param("constante") int constante);

	/**
	 * Maps the estatus and payment columns onto catEstatusCitaId and catEstatusPagoId, the same
	 * names guardarCitaEquipo writes from; no nested slot object is loaded.
	 */
	@Select("SELECT CITA_EQUIPO_ID AS citaEquipoId, EVENTO_ID AS eventoId, EQUIPO_ID AS equipoId, "
			+ " ESTATUS_CITA_ID AS catEstatusCitaId, ESTADO_PAGO_ID AS catEstatusPagoId, FECHA_REGISTRO AS fechaRegistro, "
			+ " USUARIO_REGISTRO AS usuarioRegistro, no_cita AS noCita, PETICION_CLINICA_ID AS peticionClinicaId, "
			+ " ADM_AGENDA_CUPO_ID AS admAgendaCupoId, HORA_LLEGADA AS horaLlegada, HORA_ENTRADA AS horaEntrada, "
			+ " HORA_SALIDA AS horaSalida, derivacion_fecha AS derivacionFecha, derivacion_usuario AS derivacionUsuario, "
			+ " TIPO_DERIVACION_ID AS tipoDerivacionId, CUPO_ID AS cupoId "
			+ " FROM core_cita_equipo WHERE CITA_EQUIPO_ID = #{citaEquipoId}")
	CitaEquipoDTO obtenerCoreCitaEquipoPorId(@Param("citaEquipoId") Integer citaEquipoId);

	/**
	 * turno is returned as turnos and the ids use short names such as agendaCupoId; null when the
	 * slot id does not exist.
	 */
	@Select("SELECT ADM_AGENDA_CUPO_ID AS agendaCupoId, ADM_AGENDA_ID AS agendaId, CONSULTORIO_ID AS consultorioId, "
			+ " PERSONAL_ID AS personalId, turno AS turnos, FECHA_INICIO AS fechaInicio, fecha_fin AS fechaFin, "
			+ " TIPO_CONSULTA_ID AS tipoConsultaId, SERVICIO_ESPECIALIDAD_ID AS servicioEspecialidadId, "
			+ " ADM_AGENDA_BITACORA_ID AS agendaBitacoraId, fecha_registro AS fechaRegistro, usuario_registro AS usuarioRegistro "
			+ " FROM adm_agenda_cupo WHERE ADM_AGENDA_CUPO_ID = #{agendaCupoId}")
	AgendaCupoDTO obtenerAgendaCupoTurno(@Param("agendaCupoId") Integer agendaCupoId);


	/**
	 * Among active rows flagged as default, the lowest tipo_expediente_id wins, so a single result
	 * is guaranteed or null when none qualifies.
	 */
	@Select(" select tipo_expediente_id as tipoExpedienteId, cve as cve, nombre as nombre, descripcion as descripcion, "
			+ " valor_default as indicaDefault, estatus as estatus, fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, idioma_app_id as idioma "
			+ " from cat_tipo_expediente WHERE valor_default = 1 AND estatus = 1 ORDER BY tipo_expediente_id LIMIT 1 ")
	CatTipoExpedienteDTO obtenerCatTipoExpedienteDefault();

	/** The pac_paciente row of the patient for the data exchange (PacienteIntercambioDAO); null when none. */
	@Select("SELECT * FROM pac_paciente WHERE ID_PACIENTE = #{id}")
	Map<String, Object> obtenerPacienteIntercambioById(int id);

	/**
	 * SELECT * returns the row keyed by raw column names. LIMIT 1 without ORDER BY returns one of
	 * several patients sharing the CURP at the database's choice, and null when none matches.
	 */
	@Select("SELECT * FROM pac_paciente WHERE CURP = #{curp} LIMIT 1")
	Map<String, Object> obtenerPacienteIntercambioByCurp(String curp);
}
