/*
 * MyBatis mapper for interconsultation requests. It loads one request with its related catalog
 * objects built by nested queries, lists a patient's pending interconsultations in a hospital for
 * a combined request list, and runs update and delete SQL that the caller supplies. The nested
 * lookups all live in PeticionesClinicasDAOMyBatis, so that mapper must be registered in the same
 * MyBatis configuration for obtenerInterconsultaById to work.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dao.impl.CatTipoPruebaDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface InterconsultaDAOMyBatis {

	/**
	 * Each association column is aliased to the same name as its target property, so the raw
	 * foreign key read from that column becomes the argument of the named nested select. Each
	 * loaded row therefore triggers up to eight extra queries. Both service properties share one
	 * lookup, and so do both personnel properties. Columns not listed here, such as fechaSolicitud
	 * or motivoInterconsulta, are auto-mapped by alias.
	 */
	@Results({

			// The estatus value feeds obtenerEstatusPeticionClinica. When a key column is null,
			// MyBatis skips the nested select and leaves the property null.
			@Result(property = "estatusDTO", column = "estatusDTO", javaType = CatEstatusPeticionClinicaDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerEstatusPeticionClinica")),

			@Result(property = "catTipoPrueba", column = "catTipoPrueba", javaType = CatTipoPruebaDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerTipoPruebaById")),

			@Result(property = "servEspecialidadSolicitaDTO", column = "servEspecialidadSolicitaDTO", javaType = CatServEspecialidadDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerServEspecialidadByIdMyBatis")),

			@Result(property = "admProfSaludGralSolicitaDTO", column = "admProfSaludGralSolicitaDTO", javaType = AdmPersonalDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerProfSaludEspecialidadById")),

			@Result(property = "servEspecialidadSolicitanteDTO", column = "servEspecialidadSolicitanteDTO", javaType = CatServEspecialidadDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerServEspecialidadByIdMyBatis")),

			@Result(property = "admProfSaludSolicitanteDTO", column = "admProfSaludSolicitanteDTO", javaType = AdmPersonalDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerProfSaludEspecialidadById")),

			@Result(property = "catTipoEventoDTO", column = "catTipoEventoDTO", javaType = CatTipoEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerCatTipoEventoById")),

			@Result(property = "nomCatCie10ByCie10IdDTO", column = "nomCatCie10ByCie10IdDTO", javaType = NomCatCie10DTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis.obtenerNomCatCie10")) })
	@Select("SELECT "
			+ " interconsulta_id as interconsultaId, "
			+ " estatus as estatusDTO, "
			+ " tipo_prueba_id as catTipoPrueba, "
			+ " fecha_solicitud as fechaSolicitud, "
			+ " urgente as urgente, "
			+ " serv_esp_solicita as servEspecialidadSolicitaDTO, "
			+ " prof_salud_solicita as admProfSaludGralSolicitaDTO, "
			+ " motivo_interconsulta as motivoInterconsulta, "
			+ " cie_10_id as nomCatCie10ByCie10IdDTO, "
			+ " serv_esp_solicitado as servEspecialidadSolicitanteDTO, "
			+ " prof_salud_solicitado as admProfSaludSolicitanteDTO, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " evento_id as eventoId, "
			+ " interconsulta_folio as interconsultaFolio, "
			+ " tipo_evento_id as catTipoEventoDTO, "
			+ " fecha_modificacion as fechaModificacion, "
			+ " usuario_modificacion as usuarioModificacion"
			+ " FROM interconsulta WHERE interconsulta_id = #{id} ")
	public InterconsultaDTO obtenerInterconsultaById(int id);

	/**
	 * Raw ${sql} taken from the DTO's `sql` property, returning the affected-row count.
	 */
	@Delete("${sql}")
	public Integer eliminarInterconsulta(InterconsultaDTO interconsulta);

	/**
	 * Same raw ${sql} contract as eliminarInterconsulta.
	 */
	@Update("${sql}")
	public Integer actualizarInterconsulta(InterconsultaDTO interconsulta);

	@Select(" SELECT "
			+ " paciente.ID_PACIENTE              AS pacienteId, "
			+ " 'Interconsulta'                   AS tipoPeticion, "
			+ " 2                                 AS tPeticionId, "
			+ " interconsulta.INTERCONSULTA_FOLIO AS noPeticion, "
			+ " interconsulta.URGENTE             AS prioridad, "
			+ " interconsulta.INTERCONSULTA_ID    AS peticionId, "
			+ " paciente.NOMBRE                   AS nombre, "
			+ " paciente.PRIMER_APELLIDO          AS paterno, "
			+ " paciente.SEGUNDO_APELLIDO         AS materno, "
			+ " expediente.NO_EXPEDIENTE          AS noExpediente, "
			+ " interconsulta.FECHA_SOLICITUD     AS fechaSugerida, "
			+ " interconsulta.FECHA_REGISTRO      AS fechaSolicitud, "
			+ " interconsulta.PROF_SALUD_SOLICITADO AS profesionalSolicitado, "
			+ " profesional.NOMBRE                AS nombreProf, "
			+ " profesional.PATERNO               AS paternoProf, "
			+ " profesional.MATERNO               AS maternoProf, "
			+ " servicioEspecialidad.NOMBRE       AS servicioEspecialidad, "
			+ " servicioEspecialidad.SERV_ESPECIALIDAD_ID AS servicioEspecialidadId, "
			+ "estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
			+ "servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE, "
			+ " consultorio.NOMBRE                AS nombreConsultorio, "
			+ " sala.NOMBRE                       AS sala, "
			+ " undadTratamiento.NOMBRE           AS unidadTratamiento, "
			+ " unidadMedica.NOMBRE               AS unidadMedica, "
			+ " tipoEvento.NOMBRE                 AS tipoEvento, "
			+ " evento.EVENTO_ID                  AS eventoId, "
			+ " estatusPeticion.NOMBRE            AS estatus, "
			+ "estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
			+ " tipoPrueba.NOMBRE                 AS tipoPrueba , "
			+ "servbasico.SERV_BASICO_ID\t\t\tAS servBasicoId,  "
			+ " CONCAT(profesionalSolic.PATERNO , IF(ISNULL(profesionalSolic.MATERNO)=0, ' ', '') , IFNULL(profesionalSolic.MATERNO, '') , ', ' , profesionalSolic.NOMBRE) as nombreProfSolicitado "
			+ "FROM interconsulta interconsulta "
			+ " LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
			+ " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
			+ " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 ON interconsulta.SERV_ESP_SOLICITA = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad  ON interconsulta.SERV_ESP_SOLICITADO = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
			+ " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ " LEFT JOIN adm_unidad_tratamiento undadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID "
			+ " LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
			+ " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
			+ "LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion ON interconsulta.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
			+ " LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
			+ " LEFT JOIN adm_personal profesional ON interconsulta.PROF_SALUD_SOLICITA = profesional.ADM_PROF_SALUD_GRAL_ID "
			+ " LEFT JOIN adm_cat_serv_basico servbasico ON servicioEspecialidad.SERV_BASICO_ID = servbasico.SERV_BASICO_ID  "
			+ " LEFT JOIN adm_personal profesionalSolic ON interconsulta.PROF_SALUD_SOLICITADO = profesionalSolic.ADM_PROF_SALUD_GRAL_ID "
			+ "WHERE paciente.ID_PACIENTE = #{id} AND estatusPeticion.ESTATUS_PETICION_CLINICA_ID = 1 AND evento.TIPO_EVENTO_ID = 2 AND evento.HOSPITAL_ID = #{hospitalId} ")
	public List<ListaPeticionesDTO> obtenerInterconsultaByPaciente(@Param(value = "id") int id,
			@Param(value = "hospitalId") int hospitalId);

}
