/*
 * Reads and updates three kinds of patient requests, each kept in its own table: clinical
 * petitions (peticiones_clinicas), interconsultations (interconsulta) and external references or
 * counter-references (core_referencias_externas). Each kind has a select by id into its own DTO.
 * Each also has an update that changes only the status and the modification date and user, picking
 * its row by the same id property that select fills, so a loaded DTO can be edited and passed
 * straight back. Each kind also has a per-patient history query that joins event, patient, record,
 * location and catalog tables into the shared ListaPeticionesDTO shape, labelling rows with a
 * tipoPeticion text. Two further methods run whatever SELECT text the caller passes.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation from these annotations. Result columns are matched to DTO
 * properties by their aliases, so renaming an alias or a DTO property leaves that property unset
 * under the default auto-mapping.
 */
@Mapper
public interface ListadoPeticionesClinicasDAOMyBatis {

    /**
     * The ${sql} placeholder pastes the argument in as the statement text itself, with no
     * parameter binding. The caller must therefore pass a complete SELECT whose column aliases
     * match ListaPeticionesDTO property names.
     */
    @Select("${sql}")
	List<ListaPeticionesDTO> obtenerInterconsulta(String sql);

	/**
	 * Declared exactly like obtenerInterconsulta: the rows returned depend only on the SQL text
	 * the caller builds, not on which of the two methods is called.
	 */
	@Select("${sql}")
	List<ListaPeticionesDTO> obtenerPeticionesClinicas(String sql);

	/**
	 * Fetches one clinical petition by its primary key, bound as a prepared-statement parameter;
	 * with a single argument, MyBatis binds it whatever name appears inside #{}. No matching row
	 * returns null, and more than one row makes MyBatis throw. The key comes back under
	 * peticionId, the property actualizarPeticionesClinicas reads in its WHERE clause.
	 */
	@Select("SELECT\n" +
			"	peticiones_clinicas_id AS peticionId,\n" +
			"	tipo_evento_id AS tipoEventoId,\n" +
			"	estatus AS estatus,\n" +
			"	tipo_prueba_id AS tipoPruebaId,\n" +
			"	fecha_sugerida AS fechaSugerida,\n" +
			"	urgente AS urgente,\n" +
			"	serv_especialidad_id AS servicioEspecialidadId,\n" +
			"	adm_prof_salud_gral_id AS admProfSaludGralId, \n" +
			"	datos_clinicos AS datosClinicos,\n" +
			"	cie_10_id AS cie10Id, \n" +
			"	fecha_registro AS fechaRegistro,\n" +
			"	usuario_registro AS usuarioRegistro,\n" +
			"	peticion_clinica_folio AS peticionClinicasFolio,\n" +
			"	evento_id AS eventoId,\n" +
			"	fecha_modificacion AS fechaModificacion,\n" +
			"	usuario_modificacion AS usuarioModificacion,\n" +
			"	serv_especialidad_id_ste AS servicioEspecialidadSTE\n" +
			"FROM\n" +
			"	peticiones_clinicas\n" +
			"WHERE \n" +
			"	peticiones_clinicas_id = #{peticionId} ")
	PeticionesClinicasDTO obtenerPeticionesClinicasById(Integer peticionId);

	/**
	 * Writes only estatus and the two modification fields, and every other column keeps its stored
	 * value. The row is chosen by the DTO's peticionId, so a DTO whose peticionId is null matches
	 * no row, because a comparison with NULL is never true. The return value is the affected-row
	 * count: 1 for an existing id and 0 when no row has it, which lets the caller tell the two
	 * apart.
	 */
	@Update( "UPDATE\n" +
			"	peticiones_clinicas\n" +
			"SET\n" +
			"	estatus = #{estatus},\n" +
			"	fecha_modificacion = #{fechaModificacion},\n" +
			"	usuario_modificacion = #{usuarioModificacion} \n" +
			"WHERE\n" +
			"	peticiones_clinicas_id = #{peticionId}\n")
	Integer actualizarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);

	/**
	 * Loads one external reference; despite its name, peticionId is compared with
	 * referencias_externas_id. The hospital_externo_id column is read into hospitalesExternosId,
	 * and the key into referenciasExternasId, the property actualizarCoreRefExt uses to pick its
	 * row. As with the other by-id selects, no match gives null.
	 */
	@Select("SELECT\n" +
			"	referencias_externas_id AS referenciasExternasId,\n" +
			"	tipo AS tipo,\n" +
			"	estatus_peticion_clinica_id AS estatusPeticionClinicaId,\n" +
			"	urgente AS urgente,\n" +
			"	serv_especialidad_id AS servEspecialidadId,\n" +
			"	adm_prof_salud_gral_id AS admProfSaludGralId,\n" +
			"	tipo_unidad_ref_id AS tipoUnidadRefId,\n" +
			"	hospital_externo_id AS hospitalesExternosId,\n" +
			"	tipo_traslado_referencia_id AS tipoTrasladoReferenciaId,\n" +
			"	motivo_envio_referencia_id AS motivoEnvioReferenciaId,\n" +
			"	motivo_descripcion AS motivoDescripcion,\n" +
			"	cie_10_id AS cie10Id,\n" +
			"	resumen_clinico AS resumenClinico,\n" +
			"	observaciones AS observaciones,\n" +
			"	evento_id AS eventoId,\n" +
			"	fecha_registro AS fechaRegistro,\n" +
			"	usuario_registro AS usuarioRegistro,\n" +
			"	folio AS folio,\n" +
			"	fecha_modificacion AS fechaModificacion,\n" +
			"	usuario_modificacion AS usuarioModificacion\n" +
			"FROM\n" +
			"	core_referencias_externas\n" +
			"WHERE \n" +
			"	referencias_externas_id = #{peticionId}\n")
	CoreReferenciasExternasDTO obtenerCoreReferencia(Integer peticionId);

	/**
	 * Changes the reference's status, held here in estatus_peticion_clinica_id rather than an
	 * estatus column, together with the modification date and user; other columns are untouched.
	 * The row is picked by referenciasExternasId, and the result is the number of rows updated, 0
	 * if the id does not exist.
	 */
	@Update( "UPDATE\n" +
			"	core_referencias_externas\n" +
			"SET\n" +
			"	estatus_peticion_clinica_id = #{estatusPeticionClinicaId},\n" +
			"	fecha_modificacion = #{fechaModificacion},\n" +
			"	usuario_modificacion = #{usuarioModificacion}\n" +
			"WHERE\n" +
			"	referencias_externas_id = #{referenciasExternasId}\n")
	Integer actualizarCoreRefExt(CoreReferenciasExternasDTO coreReferencia);

	/**
	 * Loads one interconsultation by interconsulta_id, pairing columns with properties by alias
	 * rather than by similar names. serv_esp_solicita and prof_salud_solicita fill
	 * servEspecialidadSolicita and admProfSaludGralSolicita. serv_esp_solicitado and
	 * prof_salud_solicitado fill servEspecialidadSolicitante and admProfSaludSolicitante, and
	 * cie_10_id fills nomCatCie10ByCie10Id. The key returns as interconsultaId, which
	 * actualizarInterconsulta uses.
	 */
	@Select("SELECT\n" +
			"	interconsulta_id AS interconsultaId,\n" +
			"	estatus AS estatus,\n" +
			"	tipo_prueba_id AS tipoPruebaId,\n" +
			"	fecha_solicitud AS fechaSolicitud,\n" +
			"	urgente AS urgente,\n" +
			"	serv_esp_solicita AS servEspecialidadSolicita,\n" +
			"	prof_salud_solicita AS admProfSaludGralSolicita,\n" +
			"	motivo_interconsulta AS motivoInterconsulta,\n" +
			"	cie_10_id AS nomCatCie10ByCie10Id,\n" +
			"	serv_esp_solicitado AS servEspecialidadSolicitante,\n" +
			"	prof_salud_solicitado AS admProfSaludSolicitante, \n" +
			"	fecha_registro AS fechaRegistro,\n" +
			"	usuario_registro AS usuarioRegistro,\n" +
			"	evento_id AS eventoId,\n" +
			"	interconsulta_folio AS interconsultaFolio,\n" +
			"	tipo_evento_id AS tipoEventoId,\n" +
			"	fecha_modificacion AS fechaModificacion,\n" +
			"	usuario_modificacion AS usuarioModificacion\n" +
			"FROM\n" +
			"	interconsulta\n" +
			"WHERE \n" +
			"	interconsulta_id = #{peticionId}")
	InterconsultaDTO obtenerInterconsulta1(Integer peticionId);

	/**
	 * Same status update as for clinical petitions, but the row is selected by the DTO's
	 * interconsultaId property. The count of updated rows is returned, so 0 means no
	 * interconsultation has that id.
	 */
	@Update( "UPDATE\n" +
			"	interconsulta\n" +
			"SET\n" +
			"	estatus = #{estatus},\n" +
			"	fecha_modificacion = #{fechaModificacion},\n" +
			"	usuario_modificacion = #{usuarioModificacion}\n" +
			"WHERE\n" +
			"	interconsulta_id = #{interconsultaId}\n")
	Integer actualizarInterconsulta(InterconsultaDTO interconsulta);

	/**
	 * Lists the interconsultations of the patient whose id is in the argument's pacienteId
	 * property. Although every join is LEFT, the WHERE on paciente.ID_PACIENTE drops rows whose
	 * event or patient is missing, since a null never equals the bound id. The record number comes
	 * only from the expediente of the event's hospital. Each matching respuesta_interconsulta or
	 * cex_cita_paciente row produces its own result row, so an interconsultation with two
	 * responses appears twice with different respuestaInter values. By alias, FECHA_SOLICITUD
	 * fills fechaSugerida and FECHA_REGISTRO fills fechaSolicitud.
	 */
	@Select("    SELECT\n" +
			"        paciente.ID_PACIENTE              AS pacienteId,\n" +
			"        'Interconsulta'                   AS tipoPeticion,\n" +
			"        interconsulta.INTERCONSULTA_FOLIO AS noPeticion,\n" +
			"        interconsulta.URGENTE             AS prioridad,\n" +
			"        interconsulta.INTERCONSULTA_ID    AS peticionId,\n" +
			"        paciente.NOMBRE                   AS nombre,\n" +
			"        paciente.PRIMER_APELLIDO          AS paterno,\n" +
			"        paciente.SEGUNDO_APELLIDO         AS materno,\n" +
			"        expediente.NO_EXPEDIENTE          AS noExpediente,\n" +
			"        interconsulta.FECHA_SOLICITUD     AS fechaSugerida,\n" +
			"        interconsulta.FECHA_REGISTRO      AS fechaSolicitud,\n" +
			"        profesional.NOMBRE                AS nombreProf,\n" +
			"        profesional.PATERNO               AS paternoProf,\n" +
			"        profesional.MATERNO               AS maternoProf,\n" +
			"        servicioEspecialidad.NOMBRE       AS servicioEspecialidad,\n" +
			"        servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,\n" +
			"        consultorio.NOMBRE                AS nombreConsultorio,\n" +
			"        sala.NOMBRE                       AS sala,\n" +
			"        undadTratamiento.NOMBRE           AS unidadTratamiento,\n" +
			"        unidadMedica.NOMBRE               AS unidadMedica,\n" +
			"        tipoEvento.NOMBRE                 AS tipoEvento,\n" +
			"        evento.EVENTO_ID                  AS eventoId,\n" +
			"        estatusPeticion.NOMBRE            AS estatus,\n" +
			"        respuestaInter.RESUMEN_CLINICO    AS respuestaInter,\n" +
			"        estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,\n" +
			"        tipoPrueba.NOMBRE                 AS tipoPrueba \n" +
			"    FROM\n" +
			"        interconsulta interconsulta  \n" +
			"    LEFT JOIN\n" +
			"        pac_evento evento \n" +
			"            ON interconsulta.EVENTO_ID = evento.EVENTO_ID  \n" +
			"    LEFT JOIN\n" +
			"        pac_paciente paciente \n" +
			"            ON evento.ID_PACIENTE = paciente.ID_PACIENTE  \n" +
			"    LEFT JOIN\n" +
			"        pac_expediente expediente \n" +
			"            ON paciente.ID_PACIENTE = expediente.PACIENTE_ID \n" +
			"            AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_cat_serv_especialidad servicioEspecialidad2   \n" +
			"            ON interconsulta.SERV_ESP_SOLICITA = servicioEspecialidad2.SERV_ESPECIALIDAD_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_cat_serv_especialidad servicioEspecialidad   \n" +
			"            ON interconsulta.SERV_ESP_SOLICITADO = servicioEspecialidad.SERV_ESPECIALIDAD_ID  \n" +
			"    LEFT JOIN\n" +
			"        pac_episodio episodio \n" +
			"            ON evento.EPISODIO_ID = episodio.EPISODIO_ID  \n" +
			"    LEFT JOIN\n" +
			"        cex_cita_paciente citaPaciente \n" +
			"            ON evento.EVENTO_ID = citaPaciente.EVENTO_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_consultorio consultorio \n" +
			"            ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_sala sala \n" +
			"            ON consultorio.SALA_ID = sala.SALA_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_unidad_tratamiento undadTratamiento   \n" +
			"            ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_unidad_medica unidadMedica \n" +
			"            ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID  \n" +
			"    LEFT JOIN\n" +
			"        nom_cat_tipo_evento tipoEvento \n" +
			"            ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  \n" +
			"    LEFT JOIN\n" +
			"        nom_cat_estatus_peticion_clinica estatusPeticion   \n" +
			"            ON interconsulta.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID  \n" +
			"    LEFT JOIN\n" +
			"        cat_tipo_prueba tipoPrueba \n" +
			"            ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_personal profesional   \n" +
			"            ON interconsulta.PROF_SALUD_SOLICITA = profesional.ADM_PROF_SALUD_GRAL_ID   \n" +
			"    LEFT JOIN\n" +
			"        respuesta_interconsulta respuestaInter \n" +
			"            ON interconsulta.INTERCONSULTA_ID = respuestaInter.INTERCONSULTA_ID  \n" +
			"    WHERE\n" +
			"        paciente.ID_PACIENTE = #{pacienteId}\n")
	List<ListaPeticionesDTO> obtenerHistInterconsulta(ListaPeticionesDTO listaPeticiones);

	/**
	 * Same shape as obtenerHistInterconsulta, but for clinical petitions, labelled with the
	 * literal 'Peticion Clinica'. SERV_ESPECIALIDAD_ID fills servicioEspecialidad,
	 * SERV_ESPECIALIDAD_ID_STE fills servicioEspecialidadSTE, and the professional is joined on
	 * ADM_PROF_SALUD_GRAL_ID. FECHA_SUGERIDA is selected twice into the same fechaSugerida
	 * property, both times with the same value. There is no response join, so respuestaInter stays
	 * unset, and a petition can still repeat once per matching cex_cita_paciente row.
	 */
	@Select("    SELECT\n" +
			"        paciente.ID_PACIENTE                      AS pacienteId,\n" +
			"        'Peticion Clinica'                        AS tipoPeticion,\n" +
			"        peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion,\n" +
			"        peticionesClinicas.URGENTE                AS prioridad,\n" +
			"        peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId,\n" +
			"        paciente.NOMBRE                           AS nombre,\n" +
			"        paciente.PRIMER_APELLIDO                  AS paterno,\n" +
			"        paciente.SEGUNDO_APELLIDO                 AS materno,\n" +
			"        expediente.NO_EXPEDIENTE                  AS noExpediente,\n" +
			"        peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,\n" +
			"        peticionesClinicas.FECHA_REGISTRO         AS fechaSolicitud,\n" +
			"        profesional.NOMBRE                        AS nombreProf,\n" +
			"        profesional.PATERNO                       AS paternoProf,\n" +
			"        profesional.MATERNO                       AS maternoProf,\n" +
			"        servicioEspecialidad.NOMBRE               AS servicioEspecialidad,\n" +
			"        servicioEspecialidad2.NOMBRE              AS servicioEspecialidadSTE,\n" +
			"        consultorio.NOMBRE                        AS nombreConsultorio,\n" +
			"        sala.NOMBRE                               AS sala,\n" +
			"        undadTratamiento.NOMBRE                   AS unidadTratamiento,\n" +
			"        unidadMedica.NOMBRE                       AS unidadMedica,\n" +
			"        tipoEvento.NOMBRE                         AS tipoEvento,\n" +
			"        evento.EVENTO_ID                          AS eventoId,\n" +
			"        estatusPeticion.NOMBRE                    AS estatus,\n" +
			"        estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,\n" +
			"        peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,\n" +
			"        tipoPrueba.NOMBRE                         AS tipoPrueba \n" +
			"    FROM\n" +
			"        peticiones_clinicas peticionesClinicas \n" +
			"    LEFT JOIN\n" +
			"        pac_evento evento \n" +
			"            ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID \n" +
			"    LEFT JOIN\n" +
			"        pac_paciente paciente \n" +
			"            ON evento.ID_PACIENTE = paciente.ID_PACIENTE \n" +
			"    LEFT JOIN\n" +
			"        pac_expediente expediente \n" +
			"            ON paciente.ID_PACIENTE = expediente.PACIENTE_ID \n" +
			"            AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_cat_serv_especialidad servicioEspecialidad  \n" +
			"            ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_cat_serv_especialidad servicioEspecialidad2  \n" +
			"            ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID \n" +
			"    LEFT JOIN\n" +
			"        pac_episodio episodio \n" +
			"            ON evento.EPISODIO_ID = episodio.EPISODIO_ID \n" +
			"    LEFT JOIN\n" +
			"        cex_cita_paciente citaPaciente \n" +
			"            ON evento.EVENTO_ID = citaPaciente.EVENTO_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_consultorio consultorio \n" +
			"            ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_sala sala \n" +
			"            ON consultorio.SALA_ID = sala.SALA_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_unidad_tratamiento undadTratamiento  \n" +
			"            ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_unidad_medica unidadMedica \n" +
			"            ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID \n" +
			"    LEFT JOIN\n" +
			"        nom_cat_tipo_evento tipoEvento \n" +
			"            ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID \n" +
			"    LEFT JOIN\n" +
			"        nom_cat_estatus_peticion_clinica estatusPeticion  \n" +
			"            ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID \n" +
			"    LEFT JOIN\n" +
			"        cat_tipo_prueba tipoPrueba \n" +
			"            ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_personal profesional  \n" +
			"            ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID \n" +
			"    WHERE\n" +
			"        paciente.ID_PACIENTE = #{pacienteId}\n")
	List<ListaPeticionesDTO> obtenerHistPeticionesClinicas(ListaPeticionesDTO listaPeticiones);

	/**
	 * Lists a patient's external references, with the same patient filter and location joins as
	 * the other two history queries. The nested CASE labels TIPO 'R' as 'Referencia' and 'C' as
	 * 'Contrarreferencia'; anything else, NULL included because NULL = 'R' is not true, becomes
	 * 'Desconocido'. For example, TIPO 'C' fails the outer WHEN, falls to the inner CASE and
	 * yields 'Contrarreferencia'. Professional, specialty, unit type, external hospital, transfer
	 * type and reason come back as raw ids in the ref properties, not as catalog names. No
	 * fechaSugerida or professional name is selected.
	 */
	@Select("\n" +
			"    SELECT\n" +
			"        paciente.ID_PACIENTE AS pacienteId,\n" +
			"        CASE  \n" +
			"            WHEN referenciaExterna.TIPO = 'R'   THEN 'Referencia'  \n" +
			"            ELSE CASE     \n" +
			"                WHEN referenciaExterna.TIPO = 'C'      THEN 'Contrarreferencia'     \n" +
			"                ELSE 'Desconocido'     \n" +
			"            END  \n" +
			"        END                                       AS tipoPeticion,\n" +
			"        referenciaExterna.FOLIO                   AS noPeticion,\n" +
			"        referenciaExterna.URGENTE                 AS prioridad,\n" +
			"        referenciaExterna.REFERENCIAS_EXTERNAS_ID AS peticionId,\n" +
			"        paciente.NOMBRE                           AS nombre,\n" +
			"        paciente.PRIMER_APELLIDO                  AS paterno,\n" +
			"        paciente.SEGUNDO_APELLIDO                 AS materno,\n" +
			"        expediente.NO_EXPEDIENTE                  AS noExpediente,\n" +
			"        referenciaExterna.FECHA_REGISTRO          AS fechaSolicitud,\n" +
			"        consultorio.NOMBRE                        AS nombreConsultorio,\n" +
			"        sala.NOMBRE                               AS sala,\n" +
			"        undadTratamiento.NOMBRE                   AS unidadTratamiento,\n" +
			"        unidadMedica.NOMBRE                       AS unidadMedica,\n" +
			"        tipoEvento.NOMBRE                         AS tipoEvento,\n" +
			"        evento.EVENTO_ID                          AS eventoId,\n" +
			"        estatusPeticion.NOMBRE                    AS estatus,\n" +
			"        estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,\n" +
			"        referenciaExterna.ADM_PROF_SALUD_GRAL_ID  AS refProfesional,\n" +
			"        referenciaExterna.SERV_ESPECIALIDAD_ID    AS refServEspecialidad,\n" +
			"        referenciaExterna.TIPO_UNIDAD_REF_ID      AS refTipoUnidad,\n" +
			"        referenciaExterna.HOSPITAL_EXTERNO_ID     AS refDatosUnidad,\n" +
			"        referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS refTipoTraslado,\n" +
			"        referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID  AS refMotivo,\n" +
			"        referenciaExterna.MOTIVO_DESCRIPCION  AS refMotivoDescripcion,\n" +
			"        referenciaExterna.RESUMEN_CLINICO             AS refResumenClinica,\n" +
			"        referenciaExterna.OBSERVACIONES               AS refObservaciones,\n" +
			"        referenciaExterna.FECHA_REGISTRO             AS fechaSolicitud \n" +
			"    FROM\n" +
			"        core_referencias_externas referenciaExterna  \n" +
			"    LEFT JOIN\n" +
			"        pac_evento evento \n" +
			"            ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID  \n" +
			"    LEFT JOIN\n" +
			"        pac_paciente paciente \n" +
			"            ON evento.ID_PACIENTE = paciente.ID_PACIENTE  \n" +
			"    LEFT JOIN\n" +
			"        pac_expediente expediente \n" +
			"            ON paciente.ID_PACIENTE = expediente.PACIENTE_ID \n" +
			"            AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  \n" +
			"    LEFT JOIN\n" +
			"        pac_episodio episodio \n" +
			"            ON evento.EPISODIO_ID = episodio.EPISODIO_ID  \n" +
			"    LEFT JOIN\n" +
			"        cex_cita_paciente citaPaciente \n" +
			"            ON evento.EVENTO_ID = citaPaciente.EVENTO_ID \n" +
			"    LEFT JOIN\n" +
			"        adm_consultorio consultorio \n" +
			"            ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_sala sala \n" +
			"            ON consultorio.SALA_ID = sala.SALA_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_unidad_tratamiento undadTratamiento   \n" +
			"            ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID  \n" +
			"    LEFT JOIN\n" +
			"        adm_unidad_medica unidadMedica \n" +
			"            ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID  \n" +
			"    LEFT JOIN\n" +
			"        nom_cat_tipo_evento tipoEvento \n" +
			"            ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  \n" +
			"    LEFT JOIN\n" +
			"        nom_cat_estatus_peticion_clinica estatusPeticion   \n" +
			"            ON referenciaExterna.ESTATUS_PETICION_CLINICA_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID  \n" +
			"    WHERE\n" +
			"        paciente.ID_PACIENTE = #{pacienteId}")
	List<ListaPeticionesDTO> obtenerHistCoreReferenciasExternas(ListaPeticionesDTO listaPeticiones);
}
