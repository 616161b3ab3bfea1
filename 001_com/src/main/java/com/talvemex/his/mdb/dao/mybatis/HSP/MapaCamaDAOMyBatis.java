/*
 * MyBatis mapper behind the bed map. It lists a hospital's nursing units, runs caller-built SQL
 * for the bed rows, reads single consultorio, bed, equipment and location-type rows, and blocks
 * beds by status and reason. It also records a diagnosis for an event and links it to an episode,
 * which takes two calls in order: guardarPacDiagnosticoEvento fills diagnosticoEvento, and the
 * caller copies it into PacEpisodioDTO.pacDiagnosticoEventoId for actualizarPacEpisodio. The
 * patient location log is written by guardarBitacoraUbicacionPaciente and read back newest-first
 * by obtenerUltimaUbicacionPaciente.
 */
package com.talvemex.his.mdb.dao.mybatis.HSP;

import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.NomCatMotivoBloqueoCamaDTO;
import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.dto.NomCatTipoAgenteUbicacionDTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface MapaCamaDAOMyBatis {

    /**
     * A unit counts only when its medical unit has SYS_MODULO_ID = 3. The joins up to the hospital
     * are left joins, but the WHERE on hsp.HOSPITAL_ID drops any unit whose chain breaks, so they
     * filter like inner joins.
     */
    @Select("SELECT "
            + "	unef.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, "
            + "	unef.NOMBRE AS nombre "
            + "FROM adm_unidad_enfermeria unef "
            + "	INNER JOIN adm_unidad_medica umed ON unef.UNIDAD_MEDICA_ID = umed.UNIDAD_MEDICA_ID AND umed.SYS_MODULO_ID = 3 "
            + "	LEFT JOIN adm_unidad_servicio userv ON umed.UNIDAD_SERVICIO_ID = userv.UNIDAD_SERVICIO_ID "
            + "	LEFT JOIN adm_piso piso ON userv.PISO_ID = piso.PISO_ID "
            + "	LEFT JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID "
            + "	LEFT JOIN adm_hospital hsp ON edif.HOSPITAL_ID = hsp.HOSPITAL_ID "
            + "WHERE hsp.HOSPITAL_ID = #{hospitalId} "
    )
    List<UnidadEnfermeriaDTO> listarUnidadesEnfermeria(Integer hospitalId);

    /**
     * ${query} pastes the string verbatim into the statement, with no parameter binding. The
     * caller supplies the whole SQL, and its column aliases must match MapaCamaDTO property names
     * to be filled.
     */
    @Select("${query}")
    List<MapaCamaDTO> obtenerCamasMedico(String query);

    /**
     * Runs as a single-row select with a String result, so the caller's SQL must yield at most one
     * row. A single column is read, and more than one row makes MyBatis throw
     * TooManyResultsException.
     */
    @Select("${query}")
    String obtenerDiagnosticoPrincipal(String query);

    /**
     * Same verbatim mechanism. Which beds count as interconsultations is decided wholly by the
     * passed SQL.
     */
    @Select("${query}")
    List<MapaCamaDTO> obtenerCamasInterconsultas(String query);

    @Select("${query}")
    List<MapaCamaDTO> obtenerCamasEnfermeria(String query);

    /**
     * Uses the same verbatim mechanism; the caller builds the full SQL.
     */
    @Select("${query}")
    List<MapaCamaDTO> obtenerCamas(String query);

    /**
     * Besides direct calls, this is the nested select that fills tipoAgenteUbicacionDTO in
     * obtenerBitacoraUbicacionPaciente.
     */
    @Select(" SELECT "
            + " tipo_agente_ubicacion_id as tipoAgenteUbicacionId, "
            + " nombre, "
            + " descripcion, "
            + " estatus, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro "
            + " FROM nom_cat_tipo_agente_ubicacion WHERE tipo_agente_ubicacion_id = #{ubicacionId} "
    )
    NomCatTipoAgenteUbicacionDTO obtenerNomCatTipoAgenteUbicacion(Integer ubicacionId);

    @Select(" SELECT "
            + " bitacora_ubicacion_paciente_id as bitacoraUbicacionPacienteId, "
            + " paciente_id as pacienteId, "
            + " tipo_agente_ubicacion as tipoAgenteUbicacionDTO, "
            + " agente_id as agenteId, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro, "
            + " observaciones, "
            + " motivo_traslado_id as motivoTrasladoId, "
            + " evento_id as eventoId "
            + " FROM bitacora_ubicacion_paciente WHERE bitacora_ubicacion_paciente_id = #{ubicacionId} "
    )
    @Results({
        // column names the alias from the select list, because MyBatis reads the nested-select
        // argument by result-set column label.
        @Result(property = "tipoAgenteUbicacionDTO", column = "tipoAgenteUbicacionDTO",
                javaType = NomCatTipoAgenteUbicacionDTO.class,
                one
                = @One(select = "obtenerNomCatTipoAgenteUbicacion"))
    }
    )
    BitacoraUbicacionPacienteDTO obtenerBitacoraUbicacionPaciente(Integer ubicacionId);

    /**
     * Lookup by primary key that returns null when no row matches.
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
            + "FROM adm_consultorio WHERE consultorio_id = #{consultorioId} "
    )
    AdmConsultorioDTO obtenerAdmConsultorio(Integer consultorioId);

    /**
     * estatus is read into the property status, and motivo_bloqueo_id into motivoBloqueoCamaId.
     * motivoBloqueoCamaId is the same property that actualizarAdmCama writes back.
     */
    @Select(" SELECT  "
            + " habitacion_id as habitacionId,  "
            + " numero as numero,  "
            + " descripcion as descripcion,  "
            + " estatus as status,  "
            + " fecha_registro as fechaRegistro,  "
            + " usuario_registro as usuarioRegistro,  "
            + " cama_id as camaId,  "
            + " tipo_cama_id as tipoCamaId,  "
            + " estatus_cama_id as estatusCamaId,  "
            + " censable as censable,  "
            + " edad_inicio as edadInicio,  "
            + " edad_fin as edadFin,  "
            + " sexo_camas_id as sexoCamasId,  "
            + " motivo_bloqueo_id as motivoBloqueoCamaId,  "
            + " centro_costo_id as centroCostoId  "
            + " FROM adm_cama WHERE cama_id = #{idCama}  "
    )
    AdmCamaDTO obtenerAdmCama(Integer idCama);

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
            + "FROM adm_equipo WHERE equipo_id = #{equipoId} "
    )
    AdmEquipoDTO obtenerAdmEquipo(Integer equipoId);

    /**
     * cie_10_id is taken from nomCatCie10Id. After the insert, LAST_INSERT_ID() is written into
     * diagnosticoEvento, the property that actualizarPacDiagnosticoEvento and
     * eliminarPacDiagnosticoEvento use as their key. The return value is the row count.
     */
    @Insert(" INSERT INTO pac_diagnostico_evento "
            + " (cie_10_id, evento_id, fecha_registro, usuario_registro,"
            + " tipo_diagnostico_id, diagnostico_visita_id, observaciones, confirmar_diagnostico) "
            + " VALUES(#{nomCatCie10Id}, #{eventoId}, #{fechaRegistro}, #{usuarioRegistro},"
            + " #{tipoDiagnosticoId}, #{diagnosticoVisitaId}, #{observaciones}, #{confirmarDiagnostico}) "
    )
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "diagnosticoEvento",
            before = false,
            resultType = int.class)
    Integer guardarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEvento);

    /**
     * Only the episode's diagnosis link changes.
     */
    @Update("UPDATE  pac_episodio SET "
            + " diagnostico_evento_id = #{pacDiagnosticoEventoId} "
            + "WHERE  episodio_id = #{episodioId}"
    )
    Integer actualizarPacEpisodio(PacEpisodioDTO episodio);

    /**
     * Removes the diagnosis row only. An episode whose diagnostico_evento_id points at it is not
     * updated here.
     */
    @Delete(" DELETE FROM pac_diagnostico_evento "
            + " WHERE diagnostico_evento=#{diagnosticoEvento} "
    )
    Integer eliminarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEvento);

    /**
     * Only tipo_diagnostico_id is rewritten; the CIE-10 code, observations and confirmation stay
     * as saved.
     */
    @Update("UPDATE  pac_diagnostico_evento SET "
            + " tipo_diagnostico_id = #{tipoDiagnosticoId} "
            + " WHERE diagnostico_evento = #{diagnosticoEvento} "
    )
    Integer actualizarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEvento);

    /**
     * Has no filter on estatus, so every blocking reason is returned, inactive ones included.
     */
    @Select(" SELECT "
            + " motivo_bloqueo_cama_id as motivoBloqueoCamaId, "
            + " cve, "
            + " nombre, "
            + " descripcion, "
            + " valor_default as valorDefault, "
            + " estatus, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro "
            + " FROM nom_cat_motivo_bloqueo_cama "
    )
    List<NomCatMotivoBloqueoCamaDTO> listaBloqueoCama();

    /**
     * Both columns are always written together. Clearing a block therefore means passing the
     * status wanted and whatever reason should remain, possibly null.
     */
    @Update("UPDATE  adm_cama SET "
            + " estatus_cama_id = #{estatusCamaId}, "
            + " motivo_bloqueo_id = #{motivoBloqueoCamaId}"
            + " WHERE cama_id = #{camaId} "
    )
    Integer actualizarAdmCama(AdmCamaDTO cama);

    /**
     * Only pac_paciente is an inner join, and no column from the outer joins is selected, so they
     * do not filter rows. ORDER BY FECHA_REGISTRO DESC LIMIT 1 yields the newest entry, or null
     * for a patient with none. The type id arrives as tipoAgenteUbicacionId, without the nested
     * DTO.
     */
    @Select(" select "
            + " this_.BITACORA_UBICACION_PACIENTE_ID as bitacoraUbicacionPacienteId, "
            + " this_.AGENTE_ID as agenteId, "
            + " this_.EVENTO_ID as eventoId, "
            + " this_.FECHA_REGISTRO as fechaRegistro, "
            + " this_.MOTIVO_TRASLADO_ID as motivoTrasladoId, "
            + " this_.OBSERVACIONES as observaciones, "
            + " this_.PACIENTE_ID as pacienteId, "
            + " this_.TIPO_AGENTE_UBICACION as tipoAgenteUbicacionId, "
            + " this_.USUARIO_REGISTRO as usuarioRegistro "
            + " from bitacora_ubicacion_paciente this_ "
            + " left outer join pac_evento pacevento3_ on this_.EVENTO_ID = pacevento3_.EVENTO_ID "
            + " left outer join adm_cama admcama4_ on pacevento3_.UBICACION_CAMA_ID = admcama4_.CAMA_ID "
            + " left outer join adm_consultorio admconsult5_ on pacevento3_.UBICACION_CONSULTORIO_ID = admconsult5_.CONSULTORIO_ID "
            + " left outer join adm_equipo admequipo6_ on pacevento3_.EQUIPO_ID = admequipo6_.EQUIPO_ID "
            + " left outer join adm_hospital admhospita7_ on pacevento3_.HOSPITAL_ID = admhospita7_.HOSPITAL_ID "
            + " left outer join adm_personal admpersona8_ on pacevento3_.PERSONAL_ID = admpersona8_.ADM_PROF_SALUD_GRAL_ID "
            + " left outer join adm_cat_serv_especialidad catservesp9_ on pacevento3_.SERV_ESPECIALIDAD_ID = catservesp9_.SERV_ESPECIALIDAD_ID "
            + " left outer join adm_ear_bqr admearbqr10_ on pacevento3_.UBICACION_EAR_BQR_ID = admearbqr10_.EAR_BQR_ID "
            + " left outer join adm_ear_urg admearurg11_ on pacevento3_.UBICACION_EAR_URG_ID = admearurg11_.EAR_URG_ID "
            + " inner join pac_paciente pacpacient1_ on this_.PACIENTE_ID = pacpacient1_.ID_PACIENTE "
            + " left outer join nom_cat_tipo_agente_ubicacion nomcattipo13_ on this_.TIPO_AGENTE_UBICACION = nomcattipo13_.TIPO_AGENTE_UBICACION_ID "
            + " where pacpacient1_.ID_PACIENTE = #{pacienteId} "
            + " order by this_.FECHA_REGISTRO desc limit 1 "
    )
    BitacoraUbicacionPacienteDTO obtenerUltimaUbicacionPaciente(Integer pacienteId);

    /**
     * fecha_registro comes from the caller rather than the database. Because
     * obtenerUltimaUbicacionPaciente orders by it, the timestamp passed here decides which entry
     * counts as the latest location.
     */
    @Insert(" INSERT INTO bitacora_ubicacion_paciente "
            + " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro,"
            + " usuario_registro, observaciones, motivo_traslado_id, evento_id) "
            + " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro},"
            + " #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )"
    )
    Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);
}
