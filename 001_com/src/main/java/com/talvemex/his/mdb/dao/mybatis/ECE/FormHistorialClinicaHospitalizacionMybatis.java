/*
 * Maps the inpatient clinical history form to SQL through MyBatis annotations. It reads the event
 * and patient a form is filed against and inserts the form row. It also inserts the disability
 * diagnosis, family history, chronic family history and drug treatment rows recorded with it, and
 * voids a stored form. It reads back a patient's history lists and the allergy and personal
 * chronic JSON held in that patient's newest form. Each method runs one statement, and the AS
 * aliases must match DTO property names exactly, because MyBatis maps columns to properties by
 * those names.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.TratamientoFarmacologicoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime from the annotations, so the SQL
 * text is the whole behaviour of each method.
 */
public interface FormHistorialClinicaHospitalizacionMybatis {

	/**
	 * Returns null when no pac_evento row has the id. Because the return type is a single object,
	 * MyBatis throws if the WHERE ever matched more than one row.
	 */
	@Select({
		"SELECT ",
		" evento_id AS eventoId, ",
		" no_evento AS noEvento, ",
		" tipo_evento_id AS tipoEventoId, ",
		" fecha_apertura AS fechaApertura, ",
		" fecha_cierre AS fechaCierre, ",
		" episodio_id AS episodioId, ",
		" id_paciente AS pacienteId, ",
		" serv_especialidad_id AS servEspecialidadId, ",
		" ubicacion_cama_id AS ubicacionCamaId, ",
		" ubicacion_consultorio_id AS ubicaionConsultorioId,",
		" personal_id AS personalId,",
		" equipo_id AS equipoId, ",
		" hospital_id AS hospitalId, ",
		" usuario_registro AS usuarioRegistro",
		" FROM ", 
		" pac_evento",
		" WHERE ",
		" evento_id = #{eventoId}",
	})
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	/**
	 * With a single simple parameter, MyBatis binds it to #{idPaciente} whatever the parameter's
	 * name is. The same holds for the other one-argument queries here.
	 */
	@Select({
		"SELECT ",
		" id_paciente AS idPaciente, ",
		" nombre AS nombre, ",
		" primer_apellido AS primerApellido, ",
		" segundo_apellido AS segundoApellido, ",
		" fecha_nacimiento AS fechaNacimiento, ",
		" curp AS curp, ",
		" peso AS peso, ",
		" talla AS talla, ",
		" fallecido AS fallecido,",
		" sexo_id AS sexoId",
		" FROM ", 
		" pac_paciente ",
		" WHERE ",
		" id_paciente = #{idPaciente}",
	})
	PacPacienteDTO obtenerPacPaciente(Integer idPaciente);

	/**
	 * Every value comes from the same-named DTO property, so a null property writes NULL.
	 * formato_id is not supplied, and the method returns the affected row count, 1 on success.
	 */
	@Insert({
		"INSERT ",
		" INTO ",
		" form_historia_clinica_hospitalizacion ",
		" (evento_id, ",
		" hospital_id, ",
		" paciente_id, ",
		" episodio_id, ",
		" datos, ",
		" firma, ",
		" condiciones, ",
		" motivo_anulacion_id, ",
		" nota_aclaratoria, ",
		" ts_creacion,", 
		" us_creacion, ",
		" ts_eliminacion, ",
		" us_eliminacion, ",
		" formato_estatus_id ",
		") VALUES(",
		"#{eventoId},",
		"#{hospitalId},",
		"#{pacienteId},",
		"#{episodioId},",
		"#{datos},",
		"#{firma},",
		"#{condiciones},",
		" #{motivoAnulacionId},",
		"#{notaAclaratoria},",
		"#{tsCreacion},",
		"#{usCreacion},",
		"#{tsEliminacion},",
		"#{usEliminacion},",
		"#{formatoEstatusId}",
	 ")"
	})
	int guardarFormHistorialClinicaHospitalizacion(FormHistorialClinicaHospitalizacionDTO form);
	
	
	/**
	 * Writes only sexo_id. Every other property of the DTO is ignored, and 0 is returned when
	 * idPaciente matches no patient.
	 */
	@Update({
		"UPDATE ",
		" pac_paciente ",
		" SET ",
		" sexo_id = #{sexoId}",
		" WHERE ",
		" id_paciente = #{idPaciente}",
	})
	int ActualizaPacPaciente(PacPacienteDTO pacPaciente);
	
	/**
	 * Inserts one disability diagnosis per call, so a caller with several diagnoses calls it once
	 * per item.
	 */
	@Insert({
		"INSERT ",
		" INTO ",
		" pac_diagnostico_cif ",
		" (id_cif, ",
		" evento_id, ",
		" estatus, ",
		" fecha_registro, ",
		" usuario_registro, ",
		" anio_diagnostico, ",
		" tipo_dificultad, ",
		" grado_dificultad, ",
		" origen_dificultad, ",
		" observaciones ",
		") VALUES(",
		"#{idCif},",
		"#{eventoId},",
		"#{estatus},",
		"#{fechaRegistro},",
		"#{usuarioRegistro},",
		" #{anioDiagnostico},",
		"#{tipoDificultad},",
		"#{gradoDificultad},",
		"#{origenDificultad},",
		"#{observaciones}",
	 ")"
	})
	int guardarDiagnosticoDiscapacidad(DiagnosticoDiscapacidadDTO  diagnosticoDiscapacidad);
	
	/**
	 * Inserts one family history row, tied to both the patient and the event, from the DTO's
	 * same-named properties.
	 */
	@Insert({
		"INSERT ",
		" INTO ",
		" pac_antecedentes ",
		" (id_paciente, ",
		" antecedentes_id, ",
		" evento_id, ",
		" familiares_id, ",
		" parentesco_nombre, ",
		" fecha_registro, ",
		" usuario_registro ",
		") VALUES(",
		"#{idPaciente},",
		"#{antecedentesId},",
		"#{eventoId},",
		"#{familiaresId},",
		"#{parentescoNombre},",
		"#{fechaRegistro},",
		"#{usuarioRegistro}",
	 ")"
	})
	int guardarPacAntecedentes(PacAntecedentesDTO pacAntecedentes);
	
	/**
	 * Binds pacienteId to id_paciente and parentezcoNombre to parentesco_nombre. Those DTO
	 * spellings must be kept, or the binding fails when the statement runs.
	 */
	@Insert({
		"INSERT ",
		" INTO ",
		" pac_antecedentes_cronicos_fam ",
		" (id_paciente, ",
		" cie_10_id, ",
		" familiares_id, ",
		" evento_id, ",
		" fecha_registro, ",
		" usuario_registro, ",
		" antecedente, ",
		" parentesco_nombre, ",
		" edad_presentacion, ",
		" observaciones, ", 
		" causa_muerte, ",
		" diagnostico_cronico ",
		") VALUES(",
		"#{pacienteId},",
		"#{cie10Id},",
		"#{familiaresId},",
		"#{eventoId},",
		"#{fechaRegistro},",
		"#{usuarioRegistro} ,",
		"#{antecedente},",
		"#{parentezcoNombre},",
		"#{edadPresentacion},",
		"#{observaciones},",
		"#{causaMuerte},",
		"#{diagnosticoCronico}",
	 ")"
	})
	int guardarPacAntecedentesCronicos(PacAntecedentesCronicosDTO pacAntecedentesCronicos);
	
	/**
	 * The dosis column is filled from the medicamentoDosis property, the same name the treatment
	 * list query aliases it back to.
	 */
	@Insert({
		"INSERT ",
		" INTO ",
		" admin_tratamiento_farmacologico ",
		" (id_paciente, ",
		" evento_id, ",
		" tipo_evento_id, ",
		" principio_activo_id, ",
		" via_administracion_id, ",
		" medicamento, ",
		" fecha_inicio, ",
		" fecha_final, ",
		" observaciones, ",
		" usuario_registro, ", 
		" fecha_registro, ",
		" dosis, ",
		" administracion_medicamento, ",
		" medicamentos_materiales_id ",
		") VALUES(",
		"#{pacienteId},",
		"#{eventoId},",
		"#{tipoEventoId},",
		"#{principioActivoId},",
		"#{viaAdministracionId},",
		"#{medicamento} ,",
		"#{fechaInicio},",
		"#{fechaFinal},",
		"#{observaciones},",
		"#{usuarioRegistro},",
		"#{fechaRegistro},",
		"#{medicamentoDosis},",
		"#{administracionMedicamento},",
		"#{medicamentosMaterialesId}",
	 ")"
	})
	int guardarTratamientoFarmacologico(TratamientoFarmacologicoDTO  tratamientoFarmacologico);
	
	/**
	 * Reads a form by its key, including formato_id, which the insert never sets. Returns null
	 * when no form has that id.
	 */
	@Select({
		"SELECT ",
		" formato_id as formatoId, ",
		" evento_id as eventoId, ",
		" hospital_id as hospitalId, ",
		" paciente_id as pacienteId, ",
		" episodio_id as episodioId, ",
		" datos as datos, ",
		" firma as firma, ",
		" condiciones as condiciones, ",
		" motivo_anulacion_id as motivoAnulacionId, ",
		" nota_aclaratoria as notaAclaratoria, ",
		" ts_creacion as tsCreacion, ", 
		" us_creacion as usCreacion, ",
		" ts_eliminacion as tsEliminacion, ",
		" us_eliminacion as usEliminacion, ",
		" formato_estatus_id as formatoEstatusId ",
		" FROM ", 
		" form_historia_clinica_hospitalizacion",
		" WHERE ",
		" formato_id = #{formatoId}",
	})
	FormHistorialClinicaHospitalizacionDTO obtenerFormHistorialClinicaHospitalizacion(int formatoId);
	
	/**
	 * Each row comes back as a map keyed by the aliases. The INNER JOIN drops events with no
	 * matching type, which gives an empty list. A missing bed leaves cama and habitacion null, and
	 * a missing consultorio leaves consultorio and sala null, since each child join hangs off its
	 * parent's columns.
	 */
	@Select({
		"SELECT ",
		" evento.NO_EVENTO AS noEvento, ",
		" tipoEvento.NOMBRE AS tipoEvento, ",
		" evento.FECHA_APERTURA AS fechaApertura, ",
		" evento.FECHA_CIERRE AS fechaCierre, ",
		" cama.DESCRIPCION AS cama, ",
		" habitacion.NOMBRE AS habitacion, ",
		" consultorio.NUMERO AS consultorio, ",
		" sala.NOMBRE AS sala ",
		" FROM ", 
		" pac_evento evento",
		" INNER JOIN nom_cat_tipo_evento tipoEvento ON ", 
		" evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID",
		" LEFT JOIN adm_cama cama ON ", 
		" evento.UBICACION_CAMA_ID = cama.CAMA_ID",
		" LEFT JOIN adm_habitacion habitacion ON ", 
		" cama.HABITACION_ID = habitacion.HABITACION_ID",
		" LEFT JOIN adm_ear_urg consultorio ON ",
		" evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID",
		" LEFT JOIN adm_sala sala ON ",
		" consultorio.SALA_ID = sala.SALA_ID",
		" WHERE ",
		" evento.EVENTO_ID = #{eventoId}",
	})
	List<Map<String, Object>> obtenerEventoNE(int eventoId);
	
	/**
	 * Voids a form by writing only the four annulment columns, so datos, firma and
	 * formato_estatus_id keep their stored values.
	 */
	@Update({
		"UPDATE ",
		" form_historia_clinica_hospitalizacion ",
		" SET ",
		" motivo_anulacion_id = #{motivoAnulacionId},",
		" nota_aclaratoria = #{notaAclaratoria},",
		" ts_eliminacion = #{tsEliminacion},",
		" us_eliminacion = #{usEliminacion}",
		" WHERE ",
		" formato_id = #{formatoId}",
	})
	int actualizaFormHistorialClinicaHospitalizacion(FormHistorialClinicaHospitalizacionDTO form);
	
	/**
	 * Returns family chronic history from every event of the patient. FAMILIARES_ID is read into
	 * parentezcoId and DIAGNOSTICO_CRONICO into cronico, which are not the properties the insert
	 * reads from.
	 */
	@Select({
		"SELECT ",
		" pacf.ANTECEDENTE AS antecedente, ", 
		" pacf.EVENTO_ID AS eventoId, ",
		" pacf.PARENTESCO_NOMBRE AS parentezcoNombre, ",
		" pacf.FAMILIARES_ID AS parentezcoId, ", 
		" pacf.DIAGNOSTICO_CRONICO AS cronico, ",
		" pacf.EDAD_PRESENTACION AS edadPresentacion, ",
		" pacf.CAUSA_MUERTE AS causaMuerte, ", 
		" pacf.OBSERVACIONES AS observaciones, ",
		" pacf.ID_PACIENTE AS pacienteId, ", 
		" pacf.CIE_10_ID AS cie10Id ", 
		" FROM ",
		" pac_antecedentes_cronicos_fam pacf ", 
		" WHERE ",
		" pacf.ID_PACIENTE = #{pacienteId}",
	})
	List<PacAntecedentesCronicosDTO> obtenerListaAntecedentes(int pacienteId);
	
	/**
	 * The INNER JOINs leave out any treatment whose active ingredient or route id has no catalog
	 * row. They also add the catalog names, nombrePrincipioActivo and viaAdministracionNombre.
	 */
	@Select({
		"SELECT ",
		" atf.TIPO_EVENTO_ID AS tipoEventoId, ",
		" atf.EVENTO_ID AS eventoId, ",
		" atf.MEDICAMENTO AS medicamento, ",
		" atf.PRINCIPIO_ACTIVO_ID AS principioActivoId, ",
		" cpa.NOMBRE AS nombrePrincipioActivo, ",
		" atf.DOSIS AS medicamentoDosis, ",
		" atf.VIA_ADMINISTRACION_ID AS viaAdministracionId, ",
		" atf.OBSERVACIONES AS observaciones, ",
		" atf.ID_PACIENTE AS pacienteId, ",
		" atf.FECHA_INICIO AS fechaInicio, ",
		" atf.FECHA_FINAL AS fechaFinal, ",
		" cva.NOMBRE AS viaAdministracionNombre ",
		" FROM ",
		" admin_tratamiento_farmacologico atf ",
		" INNER JOIN cex_principios_activos cpa on ",
		" atf.PRINCIPIO_ACTIVO_ID = cpa.PRINCIPIO_ACTIVO_ID ",
		" INNER JOIN cat_via_administracion cva on",
		" atf.VIA_ADMINISTRACION_ID = cva.VIA_ADMINISTRACION_ID ",
		" WHERE ",
		" atf.ID_PACIENTE = #{pacienteId}",
	})
	List<AdminTratamientoFarmaDTO> obtenerListaTratamientoFarma(int pacienteId);
	
	/**
	 * Sorting by ts_creacion descending with LIMIT 1 means the list holds at most the newest form.
	 * alergias carries the JSON text at listaAlergias, or NULL when that key is absent from datos.
	 */
	@Select({
		"SELECT ",
		" fhch.formato_id AS formatoId, ",
		" JSON_EXTRACT(fhch.datos,  '$.listaAlergias') as alergias ",
		" FROM ",
		" form_historia_clinica_hospitalizacion fhch ",
		" WHERE ",
		" fhch.paciente_id = #{pacienteId} ",
		" ORDER BY ",
		" fhch.ts_creacion DESC ",
		" LIMIT 1",
	})
	List<AtencionViolenciaLesionDTO> obtenerAlergias(int pacienteId);
	
	
	/**
	 * Same newest-form rule as the allergy query, reading the listaAntecedentesPersonalesCronicos
	 * array into cronicos.
	 */
	@Select({
		" SELECT ",
		" fhch.formato_id AS formatoId, ",
		" JSON_EXTRACT(fhch.datos, '$.listaAntecedentesPersonalesCronicos') AS cronicos ", 
		" FROM ",
		" form_historia_clinica_hospitalizacion fhch ",
		" WHERE ",
		" fhch.paciente_id = #{pacienteId} ",
		" ORDER BY ",
		" fhch.ts_creacion DESC ",
		" LIMIT 1",
	})
	List<AtencionViolenciaLesionDTO> obtenerCronicosPersonales(int pacienteId);
}
