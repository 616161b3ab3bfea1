/*
 * Reads episodes, events, hospitals, episode types, an interconsultation document, an admission,
 * patient names and a family of registrosMedicos report rows. Most methods take a complete SQL
 * string and run it through ${sql}, so query building happens in the callers and these methods
 * only map the returned rows. The fixed queries look up one row by id through a #{} parameter.
 * Typed methods fill DTO properties whose names match the column aliases, while the List<Map>
 * methods return each row as a map keyed by column label, and no state is kept between calls.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspElIngresoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.nom_cat_tipo_episodioDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface VisorLocalEceDAOMyBatis {
    /**
     * The string is inserted verbatim as the statement, so the column labels the caller picks
     * decide which PacEpisodioDTO properties get filled. An empty result is an empty list.
     */
    @Select("${sql}")
    List<PacEpisodioDTO> obtenerEpisodiosFiltros(String sql);

    /**
     * Each map keeps the database column labels as keys. Under MyBatis defaults a column whose
     * value is null is left out of the map rather than stored as a null entry, so get returns null
     * for it either way.
     */
    @Select("${sql}")
    List<Map> filtros_listaEventos(String sql);

    @Select("${sql}")
    List<HospitalDTO> obtenerHospitalesEpisodiosPaciente(String sql);

    @Select("${sql}")
    List<nom_cat_tipo_episodioDTO> obtenerEpisodiosPaciente(String sql);

    /**
     * The result is null when the caller's query matches nothing, and MyBatis throws when it
     * matches more than one row.
     */
    @Select("${sql}")
    ListaPeticionesDTO obtenerInterconsultaPdf(String sql);

    /**
     * Reads only hsp_ingreso, with each alias chosen to land on an HspElIngresoDTO property. The
     * result is null when ingresoId has no row.
     */
    @Select("     select\n" +
            "         hspelingre0_.INGRESO_ID as ingresoId,\n" +
            "         hspelingre0_.CIE_10_ID as cie10Id,\n" +
            "         hspelingre0_.ESTATUS_PRE_INGRESO_ID as estatusPreIngresoId,\n" +
            "         hspelingre0_.EVENTO_CEX_ID as eventoCexId,\n" +
            "         hspelingre0_.EVENTO_ID as eventoId,\n" +
            "         hspelingre0_.FECHA_PREVISTA as fechaPrevista,\n" +
            "         hspelingre0_.FECHA_REGISTRO as fechaRegistro,\n" +
            "         hspelingre0_.HSP_PROCEDENCIA_ID as hspProcedenciaId,\n" +
            "         hspelingre0_.MOTIVO_INGRESO_ID as motivoIngresoId,\n" +
            "         hspelingre0_.OBSERVACIONES as observaciones,\n" +
            "         hspelingre0_.PERSONAL_SOLICITANTE_ID as personalSolicitanteId,\n" +
            "         hspelingre0_.PERSONAL_TRATANTE_EXTERNO as personalTratanteExterno,\n" +
            "         hspelingre0_.PERSONAL_TRATANTE_SUGERIDO_ID as personalTratanteSugeridoId,\n" +
            "         hspelingre0_.PRE_INGRESO_PRIORIDAD_ID as preIngresoPrioridadId,\n" +
            "         hspelingre0_.RIESGO_ALERGIA as riesgoAlergia,\n" +
            "         hspelingre0_.RIESGO_CAIDA as riesgoCaida,\n" +
            "         hspelingre0_.RIESGO_INFECCION as riesgoInfeccion,\n" +
            "         hspelingre0_.SERV_ESPECIALIDAD_EXTERNO as servEspecialidadExterno,\n" +
            "         hspelingre0_.SERV_ESP_SOLICITANTE_ID as servEspecialidadSolicitanteId,\n" +
            "         hspelingre0_.SERV_ESP_TRATANTE_SUGERIDO_ID as servEspecialidadTratanteSugeridoId,\n" +
            "         hspelingre0_.TIPO_INGRESO_HOSP_ID as tipoIngresoHospId,\n" +
            "         hspelingre0_.USUARIO_REGISTRO as usuarioRegistro \n" +
            "     from\n" +
            "         hsp_ingreso hspelingre0_ \n" +
            "     where\n" +
            "         hspelingre0_.INGRESO_ID= #{ingresoId}")
    HspElIngresoDTO obtenerELIngreso(Integer ingresoId);

    /**
     * Fills only the id and the three name columns, and every other PacPacienteDTO property keeps
     * its default value.
     */
    @Select("select\n" +
            "\tpacpacient0_.ID_PACIENTE as idPaciente,\n" +
            "\tpacpacient0_.nombre as nombre,\n" +
            "\tpacpacient0_.primer_apellido as primerApellido, \n" +
            "\tpacpacient0_.segundo_apellido as  segundoApellido\n" +
            "from\n" +
            "\tpac_paciente pacpacient0_\n" +
            "where\n" +
            "\tpacpacient0_.ID_PACIENTE = #{pacienteId} ")
    PacPacienteDTO obtenerPacPaciente1(Integer pacienteId);


    /**
     * Selects the same columns under the same aliases as SicControlDAOMyBatis.obtenerPacEvento,
     * including ubicaionConsultorioId. It reads them straight from pac_evento without joins, so
     * one table lookup yields the same column values for an event id.
     */
    @Select("SELECT\n" +
            "\tevento_id AS eventoId,\n" +
            "\tno_evento AS noEvento,\n" +
            "\ttipo_evento_id AS tipoEventoId, \n" +
            "\tfecha_apertura AS fechaApertura,\n" +
            "\tfecha_cierre AS fechaCierre,\n" +
            "\tepisodio_id AS episodioId,\n" +
            "\tid_paciente AS pacienteId,\n" +
            "\tserv_especialidad_id AS servEspecialidadId,\n" +
            "\tubicacion_cama_id AS ubicacionCamaId,\n" +
            "\tubicacion_consultorio_id AS ubicaionConsultorioId,\n" +
            "\tpersonal_id AS personalId,\n" +
            "\tequipo_id AS equipoId,\n" +
            "\thospital_id AS hospitalId,\n" +
            "\tusuario_registro AS usuarioRegistro,\n" +
            "\tubicacion_ear_bqr_id AS earBqrId,\n" +
            "\tubicacion_ear_urg_id AS earUrgId\n" +
            "FROM\n" +
            "\tpac_evento\n" +
            "WHERE\n" +
            "\tevento_id  = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);


    /**
     * diagnostico_evento_id has no alias, so auto-mapping fills only a property with that exact
     * name, ignoring case, unless underscore-to-camel-case mapping is enabled in configuration.
     * The other nine columns are aliased to property names.
     */
    @Select("SELECT\n" +
            "\tepisodio_id AS episodioId,\n" +
            "\tno_episodio AS noEpisodio,\n" +
            "\ttipo_episodio_id AS tipoEpisodioId,\n" +
            "\tfecha_apertura AS fechaApertura,\n" +
            "\tfecha_cierre AS fechaCierre,\n" +
            "\tdiagnostico_evento_id,\n" +
            "\thospital_id AS hospitalId,\n" +
            "\tpaciente_id AS pacienteId,\n" +
            "\tfecha_registro AS fechaRegistro,\n" +
            "\tusuario_registro AS usuarioRegistro\n" +
            "FROM\n" +
            "\tpac_episodio\n" +
            "WHERE\n" +
            "\tepisodio_id = #{episodioId}\n")
    PacEpisodioDTO obtenerPacEpisodio(Integer episodioId);




    /*

    Registros médicos

     */

    @Select("${sql}")
    List<Map> registrosMedicos_abonosCuenta(String sql);
    /**
     * Every registrosMedicos_ method is the same pass-through: the caller builds the report query
     * and gets raw rows back as maps. The method name only labels which report is being run.
     */
    @Select("${sql}")
    List<Map> registrosMedicos_altas(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_cambiosUbicacionEvento(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_cambiosUbicacionPaciente(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_cirugias(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_citasEquipo(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_citasMedicas(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_confirmacionTomas(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_defuncion(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_diagnosticos(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_fichasIngreso(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_interconsultas(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_nacimientos(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_nivelesTriage(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_notasEvolucion(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_peticionesClinicas(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_peticionesExpediente(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_planesCuidado(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_prescripciones(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_prestaciones(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_procedimientos(String sql);
    @Select("${sql}")
    List<Map> registrosMedicos_referenciasContrarreferencias(String sql);
    /**
     * As with the methods above, any filtering, ordering or paging must already be written into
     * the supplied SQL, since nothing is added here.
     */
    @Select("${sql}")
    List<Map> registrosMedicos_tomasSignosVitales(String sql);
}
