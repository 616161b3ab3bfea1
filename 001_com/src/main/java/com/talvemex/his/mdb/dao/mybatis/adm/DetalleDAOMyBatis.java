/*
 * MyBatis mapper for agenda details (rows of adm_agenda_detalle), the agenda models that own them,
 * their quota rows and the holiday catalog. Each method runs the SQL in its annotation: column
 * aliases name the DTO properties that MyBatis fills, and each #{name} is bound from a @Param
 * argument, from a property of the DTO argument, or from the lone simple argument. Details are
 * read by id, by model or across all models, and are inserted, partly updated or deleted. Model
 * rows are read by id or by actor and can have their end date moved. Quota rows are counted, with
 * a holiday filter in obtenerCupos. The interface keeps no state, so one call never depends on
 * another.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaDetalleDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface DetalleDAOMyBatis {

	/**
	 * Both ids must match, so a detail id that belongs to another model yields null rather than
	 * that row. No estatus filter is applied, so inactive details are returned too. As a
	 * single-object select, MyBatis throws if more than one row matches. fecha_final maps to
	 * fechaFin and estatus to status, so those DTO properties carry these names.
	 */
	@Select(" SELECT  " +
			" agenda_detalle_id AS agendaDetalleId,  " +
			" agenda_modelo_id AS agendaModeloId,  " +
			" serv_especiales_id AS servEspecialesId,  " +
			" tipo_consulta_id AS tipoConsultaId,  " +
			" consultorio_id AS consultorioId,  " +
			" peticion_expediente_id AS peticionExpedienteId,  " +
			" fecha_inicio AS fechaInicio,  " +
			" fecha_final AS fechaFin,  " +
			" hora_inicio AS horaInicio,  " +
			" hora_final AS horaFinal,  " +
			" limite_cupo_extra AS limiteCupoExtra,  " +
			" hora_descanso_inicio AS horaDescansoInicio,  " +
			" hora_descanso_fin AS horaDescansoFin,  " +
			" num_paciente AS numPaciente,  " +
			" duracion_consulta AS duracionConsulta,  " +
			" total_cupos AS totalCupos,  " +
			" descanso,  " +
			" cupo_extra AS cupoExtra,  " +
			" bloqueo_dias AS bloqueoDias,  " +
			" estatus AS status,  " +
			" lunes,  " +
			" martes,  " +
			" miercoles,  " +
			" jueves,  " +
			" viernes,  " +
			" sabado,  " +
			" domingo  " +
    		" FROM adm_agenda_detalle " +
    		" WHERE agenda_detalle_id = #{detalleId} " +
			" AND agenda_modelo_id = #{agendaModeloId} "
    		)
	public DetalleDTO obtenerDetalleId(@Param("detalleId") Integer detalleId, @Param("agendaModeloId") Integer agendaModeloId);
	
	/**
	 * Same columns as obtenerDetalleId, but the row is matched on the detail id alone and mapped
	 * into AdmAgendaDetalleDTO. It returns null when no row has that id.
	 */
	@Select(" SELECT  " +
			" agenda_detalle_id AS agendaDetalleId,  " +
			" agenda_modelo_id AS agendaModeloId,  " +
			" serv_especiales_id AS servEspecialesId,  " +
			" tipo_consulta_id AS tipoConsultaId,  " +
			" consultorio_id AS consultorioId,  " +
			" peticion_expediente_id AS peticionExpedienteId,  " +
			" fecha_inicio AS fechaInicio,  " +
			" fecha_final AS fechaFin,  " +
			" hora_inicio AS horaInicio,  " +
			" hora_final AS horaFinal,  " +
			" limite_cupo_extra AS limiteCupoExtra,  " +
			" hora_descanso_inicio AS horaDescansoInicio,  " +
			" hora_descanso_fin AS horaDescansoFin,  " +
			" num_paciente AS numPaciente,  " +
			" duracion_consulta AS duracionConsulta,  " +
			" total_cupos AS totalCupos,  " +
			" descanso,  " +
			" cupo_extra AS cupoExtra,  " +
			" bloqueo_dias AS bloqueoDias,  " +
			" estatus AS status,  " +
			" lunes,  " +
			" martes,  " +
			" miercoles,  " +
			" jueves,  " +
			" viernes,  " +
			" sabado,  " +
			" domingo  " +
    		" FROM adm_agenda_detalle " +
    		" WHERE agenda_detalle_id = #{id} "
    		)
	public AdmAgendaDetalleDTO obtenerAdmAgendaDetalle(Integer id);

/**
 * The inner join to adm_agenda_modelo drops any detail whose model row is missing. The left joins
 * keep the detail when a catalog row is absent and leave that name or id null. salaId and
 * unidadTratId are reached only through the consultorio: a detail with a null consultorio_id gets
 * null consNombre, salaId and unidadTratId. Only details with ESTATUS 1 are returned.
 */
@Select(" select   agd.AGENDA_DETALLE_ID as agendaDetalleId,   acse.SERV_ESPECIALIDAD_ID as servEspecialesId,   actc.TIPO_CONSULTA_ID as tipoConsultaId,   ac.CONSULTORIO_ID as consultorioId,   adms.SALA_ID as salaId,   aut.UNIDAD_TRATAMIENTO_ID as unidadTratId,   ncpe.PETICION_EXPEDIENTE_ID as peticionExpedienteId,   acse.NOMBRE as servNombre,   actc.NOMBRE as tipoNombre,   ac.NOMBRE as consNombre,   ncpe.NOMBRE as petNombre,   agd.FECHA_INICIO as fechaInicio,   agd.FECHA_FINAL as fechaFin,   agd.HORA_INICIO as horaInicio,   agd.HORA_FINAL as horaFinal,   agd.LIMITE_CUPO_EXTRA as limiteCupoExtra,   agd.HORA_DESCANSO_INICIO as horaDescansoInicio,   agd.HORA_DESCANSO_FIN as horaDescansoFin,   agd.NUM_PACIENTE as numPaciente,   agd.DURACION_CONSULTA as duracionConsulta,   agd.TOTAL_CUPOS as totalCupos,   agd.DESCANSO as descanso,   agd.CUPO_EXTRA as cupoExtra,   agd.BLOQUEO_DIAS as bloqueoDias,   agd.ESTATUS as status,   agd.LUNES as lunes,   agd.MARTES as martes,   agd.MIERCOLES as miercoles,   agd.JUEVES as jueves,   agd.VIERNES as viernes,   agd.SABADO as sabado,   agd.DOMINGO as domingo    from   adm_agenda_detalle agd    inner join   adm_agenda_modelo agm        on agd.AGENDA_MODELO_ID=agm.AGENDA_MODELO_ID    left outer join   adm_consultorio ac        on agd.CONSULTORIO_ID=ac.CONSULTORIO_ID    left outer join   adm_sala adms        on ac.SALA_ID=adms.SALA_ID    left outer join   adm_unidad_tratamiento aut        on adms.UNIDAD_TRATAMIENTO_ID=aut.UNIDAD_TRATAMIENTO_ID    left outer join   nom_cat_peticion_expediente ncpe        on agd.PETICION_EXPEDIENTE_ID=ncpe.PETICION_EXPEDIENTE_ID    left outer join   adm_cat_serv_especialidad acse        on agd.SERV_ESPECIALES_ID=acse.SERV_ESPECIALIDAD_ID    left outer join   adm_cat_tipo_consulta actc        on agd.TIPO_CONSULTA_ID=actc.TIPO_CONSULTA_ID    where   agd.ESTATUS = 1    and agm.AGENDA_MODELO_ID = #{agendaModeloId} ")
	public List<DetalleDTO> obtenerDetalleActivas(Integer agendaModeloId);

	/**
	 * Returns every active detail of every model, ordered by detail id, with only dates, hours,
	 * break, service, consultorio and day flags filled. Model, quota and catalog fields stay null
	 * in each DTO.
	 */
	@Select(" SELECT  detalle.AGENDA_DETALLE_ID AS agendaDetalleId,  detalle.FECHA_INICIO AS fechaInicio,  detalle.FECHA_FINAL AS fechaFin,  detalle.HORA_INICIO AS horaInicio,  detalle.HORA_FINAL AS horaFinal,  detalle.SERV_ESPECIALES_ID AS servEspecialesId,  detalle.HORA_DESCANSO_INICIO AS horaDescansoInicio,  detalle.HORA_DESCANSO_FIN AS horaDescansoFin,  detalle.CONSULTORIO_ID    AS consultorioId,  detalle.LUNES    AS lunes,  detalle.MARTES   AS martes,  detalle.MIERCOLES    AS miercoles,  detalle.JUEVES \tAS jueves,  detalle.VIERNES    AS viernes,  detalle.SABADO    AS sabado,  detalle.DOMINGO    AS domingo  FROM adm_agenda_detalle detalle  WHERE detalle.ESTATUS = 1  ORDER BY AGENDA_DETALLE_ID ")
	public List<DetalleDTO> obtenerDetalleCpl();
	
/**
 * Same joins, filters and output aliases as obtenerDetalleActivas; only the table aliases differ,
 * so both return the same rows for the same model id. Editing the column list of one query alone
 * makes the two methods fill different DTO fields.
 */
@Select(" select  agd.AGENDA_DETALLE_ID as agendaDetalleId,  se2_.SERV_ESPECIALIDAD_ID as servEspecialesId,  tp3_.TIPO_CONSULTA_ID as tipoConsultaId,  cns4_.CONSULTORIO_ID as consultorioId,  sal6_.SALA_ID as salaId,  utra7_.UNIDAD_TRATAMIENTO_ID as unidadTratId,  tex5_.PETICION_EXPEDIENTE_ID as peticionExpedienteId,  se2_.NOMBRE as servNombre,  tp3_.NOMBRE as tipoNombre,  cns4_.NOMBRE as consNombre,  tex5_.NOMBRE as petNombre,  agd.FECHA_INICIO as fechaInicio,  agd.FECHA_FINAL as fechaFin,  agd.HORA_INICIO as horaInicio,  agd.HORA_FINAL as horaFinal,  agd.LIMITE_CUPO_EXTRA as limiteCupoExtra,  agd.HORA_DESCANSO_INICIO as horaDescansoInicio,  agd.HORA_DESCANSO_FIN as horaDescansoFin,  agd.NUM_PACIENTE as numPaciente,  agd.DURACION_CONSULTA as duracionConsulta,  agd.TOTAL_CUPOS as totalCupos,  agd.DESCANSO as descanso,  agd.CUPO_EXTRA as cupoExtra,  agd.BLOQUEO_DIAS as bloqueoDias,  agd.ESTATUS as status,  agd.LUNES as lunes,  agd.MARTES as martes,  agd.MIERCOLES as miercoles,  agd.JUEVES as jueves,  agd.VIERNES as viernes,  agd.SABADO as sabado,  agd.DOMINGO as domingo   from  adm_agenda_detalle agd   inner join  adm_agenda_modelo agm       on agd.AGENDA_MODELO_ID=agm.AGENDA_MODELO_ID   left outer join  adm_consultorio cns4_       on agd.CONSULTORIO_ID=cns4_.CONSULTORIO_ID   left outer join  adm_sala sal6_       on cns4_.SALA_ID=sal6_.SALA_ID   left outer join  adm_unidad_tratamiento utra7_       on sal6_.UNIDAD_TRATAMIENTO_ID=utra7_.UNIDAD_TRATAMIENTO_ID   left outer join  nom_cat_peticion_expediente tex5_       on agd.PETICION_EXPEDIENTE_ID=tex5_.PETICION_EXPEDIENTE_ID   left outer join  adm_cat_serv_especialidad se2_       on agd.SERV_ESPECIALES_ID=se2_.SERV_ESPECIALIDAD_ID   left outer join  adm_cat_tipo_consulta tp3_       on agd.TIPO_CONSULTA_ID=tp3_.TIPO_CONSULTA_ID   where  agd.ESTATUS = 1   and agm.AGENDA_MODELO_ID = #{agendaModeloId} ")
public List<DetalleDTO> obtenerDetallexModeloId(Integer agendaModeloId);

	/**
	 * Reads one model row by id with no estatus filter and no joins, so hospitalId and
	 * tipoAgenteId come back as raw ids. It returns null when the id is absent.
	 */
	@Select(" SELECT  " +
			" agenda_modelo_id as agendaModeloId,  " +
			" estatus as status,  " +
			" nombre,  " +
			" descripcion,  " +
			" fecha_inicio as fechaInicio,  " +
			" fecha_fin as fechaFin,  " +
			" cve_sobrecupo as cveSobrecupo,  " +
			" autoriza_sobrecupo as autorizaSobrecupo,  " +
			" extensible,  " +
			" facturable,  " +
			" dias_festivos as diasFestivos,  " +
			" max_prestaciones as maxPrestaciones,  " +
			" actor_id as actorId,  " +
			" cupo_extra as cupoExtra,  " +
			" tipo_agente_id as tipoAgenteId,  " +
			" hospital_id as hospitalId " +
			" FROM adm_agenda_modelo " +
			" WHERE agenda_modelo_id = #{id} "
			)
	public AdmAgendaModeloDTO obtenerAdmAgendaModelo(Integer id);

	/**
	 * Active details of a health professional whose date range overlaps the given one.
	 */
	@Select(" SELECT  detalle.HORA_INICIO AS horaInicio,  detalle.HORA_FINAL AS horaFinal,  detalle.LUNES AS lunes,  detalle.MARTES AS martes,  detalle.MIERCOLES AS miercoles,  detalle.JUEVES AS jueves,  detalle.VIERNES AS viernes,  detalle.SABADO AS sabado,  detalle.DOMINGO AS domingo  FROM adm_agenda_detalle detalle  LEFT JOIN adm_agenda_modelo modelo ON detalle.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID  LEFT JOIN adm_personal personal ON modelo.ACTOR_ID = personal.ADM_PROF_SALUD_GRAL_ID  WHERE modelo.TIPO_AGENTE_ID = 1 AND detalle.ESTATUS = 1  AND personal.ADM_PROF_SALUD_GRAL_ID = #{personalId}  AND ((DATE(#{fechaInicio}) <= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) <= DATE(detalle.FECHA_FINAL) AND DATE(#{fechaFin}) >= DATE(detalle.FECHA_INICIO))  OR (DATE(#{fechaInicio}) >= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) >= DATE(detalle.FECHA_FINAL) AND DATE(#{fechaInicio}) <= DATE(detalle.FECHA_FINAL))  OR (DATE(#{fechaInicio}) >= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) <= DATE(detalle.FECHA_FINAL))  OR (DATE(#{fechaInicio}) <= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) >= DATE(detalle.FECHA_FINAL)) ) ")
	public List<DetalleDTO> obtenerDetallesCruzaProf(DetalleDTO detalle);
	
	/**
	 * Details of an equipment whose date range overlaps the given one.
	 */
	@Select("SELECT  detalle.AGENDA_DETALLE_ID AS agendaDetalleId,  detalle.HORA_INICIO AS horaInicio,  detalle.HORA_FINAL AS horaFinal,  detalle.LUNES AS lunes,  detalle.MARTES AS martes,  detalle.MIERCOLES AS miercoles,  detalle.JUEVES AS jueves,  detalle.VIERNES AS viernes,  detalle.SABADO AS sabado,  detalle.DOMINGO AS domingo  FROM adm_agenda_detalle detalle  LEFT JOIN adm_agenda_modelo modelo ON detalle.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID  LEFT JOIN adm_equipo equipo ON modelo.ACTOR_ID = equipo.EQUIPO_ID  WHERE modelo.TIPO_AGENTE_ID = 3  AND equipo.EQUIPO_ID = #{personalId}  AND ((DATE(#{fechaInicio}) <= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) <= DATE(detalle.FECHA_FINAL) AND DATE(#{fechaFin}) >= DATE(detalle.FECHA_INICIO))  OR (DATE(#{fechaInicio}) >= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) >= DATE(detalle.FECHA_FINAL) AND DATE(#{fechaInicio}) <= DATE(detalle.FECHA_FINAL))  OR (DATE(#{fechaInicio}) >= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) <= DATE(detalle.FECHA_FINAL))  OR (DATE(#{fechaInicio}) <= DATE(detalle.FECHA_INICIO) AND DATE(#{fechaFin}) >= DATE(detalle.FECHA_FINAL)) ) ")
	public List<DetalleDTO> obtenerDetallesCruzaEq(DetalleDTO detalle);
	
	@Insert(" INSERT INTO adm_agenda_detalle " +
			" (agenda_modelo_id, serv_especiales_id, tipo_consulta_id, consultorio_id, peticion_expediente_id, fecha_inicio, fecha_final,  " +
			" hora_inicio, hora_final, limite_cupo_extra, hora_descanso_inicio, hora_descanso_fin, num_paciente, duracion_consulta,  " +
			" total_cupos, descanso, cupo_extra, bloqueo_dias, estatus, lunes, martes, miercoles, jueves, viernes, sabado, domingo) " +
			" VALUES(#{agendaModeloId}, #{servEspecialesId}, #{tipoConsultaId}, #{consultorioId}, #{peticionExpedienteId}, #{fechaInicio}, #{fechaFin},  " +
			" #{horaInicio}, #{horaFinal}, #{limiteCupoExtra}, #{horaDescansoInicio}, #{horaDescansoFin}, #{numPaciente}, #{duracionConsulta},  " +
			" #{totalCupos}, #{descanso}, #{cupoExtra}, #{bloqueoDias}, #{status}, #{lunes}, #{martes}, #{miercoles}, #{jueves}, #{viernes}, #{sabado}, #{domingo}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agendaDetalleId", before = false, resultType = int.class)
	public Integer guardarAdmAgendaDetalle(AdmAgendaDetalleDTO agendaDetalle);
	
	/**
	 * Loads every holiday date in the catalog, with no year or other filter. Only the fecha
	 * property of each DTO is filled.
	 */
	@Select(" SELECT  ncdf.FECHA AS fecha  FROM nom_cat_dias_festivos ncdf ")
	public List<CatDiaFestivoDTO> obtenerDiaFestivo();
	
	/**
	 * Quotas of the detail, of one turno when given; with diasFestivos 1 (holidays not worked) the
	 * quotas that fall on a holiday are not counted.
	 */
	@Select(" SELECT COUNT(*) FROM adm_agenda_cupos cupo " +
			" WHERE cupo.AGENDA_DETALLE_ID = #{detalleId} " +
			" AND (#{turno} IS NULL OR cupo.TURNO = #{turno}) " +
			" AND (#{diasFestivos} IS NULL OR #{diasFestivos} <> 1 OR NOT EXISTS (SELECT 1 FROM nom_cat_dias_festivos ncdf " +
			" WHERE DATE(ncdf.FECHA) = DATE(cupo.FECHA))) ")
	public int obtenerCupos(@Param("detalleId") Integer detalleId, @Param("diasFestivos") Integer diasFestivos,
			@Param("turno") Integer turno);
	
	/**
	 * Runs the given SQL statement as is.
	 */
	@Insert("${cadena}")
	public Integer agregarCupo(String cadena);
	
	/**
	 * Rewrites only the service, consultation type, consultorio, record-request ids and status.
	 * Dates, hours, day flags and quota fields are left as stored. A null property stores NULL in
	 * its column. It returns the number of rows changed, so 0 means the detail id was not found.
	 */
	@Update(" UPDATE adm_agenda_detalle " +
			" SET " +
			" serv_especiales_id = #{servEspecialesId}, " +
			" tipo_consulta_id = #{tipoConsultaId}, " +
			" consultorio_id = #{consultorioId}, " +
			" peticion_expediente_id = #{peticionExpedienteId}, " +
			" estatus = #{status} " +
			" WHERE agenda_detalle_id = #{agendaDetalleId} ")
	public Integer actualizarAgendaDatalle(DetalleDTO detalle);
	
	/**
	 * Counts the quota rows of the detail whose ESTATUS is 0 and returns the count in the
	 * cupoExtra field of a ModeloDTO. COUNT yields one row even when the detail has no quotas, so
	 * the result is a DTO with cupoExtra 0, not null. Only agendaDetalleId is read from the
	 * argument.
	 */
	@Select(" SELECT " +
			" count(cupo.ESTATUS) as cupoExtra " +
			" FROM adm_agenda_cupos cupo " +
    		" WHERE cupo.AGENDA_DETALLE_ID = #{agendaDetalleId} " +
    		" AND cupo.ESTATUS = 0")
	public ModeloDTO obtenerCuentaCupos(DetalleDTO detalle);
	
	/**
	 * Deletes by detail id alone, whatever model the detail belongs to. It returns the number of
	 * rows deleted, so 0 means no row had that id.
	 */
	@Delete(" DELETE FROM adm_agenda_detalle " +
			" WHERE agenda_detalle_id = #{id} ")
	public Integer eliminarAdmAgendaDetalle(Integer id);
	
    /**
     * Both joins are inner, so a model whose hospital or agent-type row is missing is not
     * returned. The agent type is compared on the catalog column, which the join makes equal to
     * the model's own value. No estatus filter is applied, so inactive models of the actor are
     * included. nombreHospital is the only field taken from outside the model row.
     */
    @Select("select " +
            " this_.AGENDA_MODELO_ID as agendaModeloId, " +
            " this_.NOMBRE as nombre, " +
            " this_.DESCRIPCION as descripcion, " +
            " this_.FECHA_INICIO as fechaInicio, " +
            " this_.FECHA_FIN as fechaFin, " +
            " this_.CVE_SOBRECUPO as cveSobrecupo, " +
            " this_.AUTORIZA_SOBRECUPO as autorizaSobrecupo, " +
            " this_.EXTENSIBLE as extensible, " +
            " this_.FACTURABLE as facturable, " +
            " this_.DIAS_FESTIVOS as diasFestivos, " +
            " this_.MAX_PRESTACIONES as maxPrestaciones, " +
            " this_.CUPO_EXTRA as cupoExtra, " +
            " admhospita2_.HOSPITAL_ID as hospitalId, " +
            " admhospita2_.NOMBRE as nombreHospital, " +
            " cattipoage1_.TIPO_AGENTE_ID as tipoAgenteId, " +
            " this_.ESTATUS as status  " +
            " from " +
            " adm_agenda_modelo this_  " +
            " inner join " +
            " adm_hospital admhospita2_ " +
            "     on this_.HOSPITAL_ID=admhospita2_.HOSPITAL_ID  " +
            " inner join " +
            " nom_cat_tipo_agente cattipoage1_ " +
            "     on this_.TIPO_AGENTE_ID=cattipoage1_.TIPO_AGENTE_ID  " +
            " where "
            + " this_.ACTOR_ID = #{actorId} "
            + " and cattipoage1_.TIPO_AGENTE_ID = #{tipoAgenteId} ")
    public List<ModeloDTO> obtenerModeloByActor(ModeloDTO modelo);

	/**
	 * Changes only the model's fecha_fin. The details' own date ranges are not touched, so keeping
	 * them within the model's range is up to the caller, for example through
	 * actualizarAdmAgendaDetalle.
	 */
	@Update(" UPDATE adm_agenda_modelo " +
			" SET " +
			" fecha_fin = #{fechaFin} " +
			" WHERE agenda_modelo_id = #{agendaModeloId}")
	public Integer actualizarAdmAgendaModelo(AdmAgendaModeloDTO agendaModelo);
	
	/**
	 * Rewrites only fecha_inicio and fecha_final of one detail. Hours, day flags and any quota
	 * rows already generated for the old range stay as they are. It returns the number of rows
	 * changed, 0 when the id is absent.
	 */
	@Update(" UPDATE adm_agenda_detalle " +
			" SET " +
			" fecha_inicio = #{fechaInicio}, " +
			" fecha_final = #{fechaFin} " +
			" WHERE agenda_detalle_id = #{agendaDetalleId} ")
	public Integer actualizarAdmAgendaDetalle(AdmAgendaDetalleDTO agendaDetalle);
}
