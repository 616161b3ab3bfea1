/*
 * MyBatis mapper for a patient event's administrative discharge. It reads the event, the patient,
 * an external reference and the bqr_alta_administrativa row. It then writes the discharge and
 * overwrites whole rows in pac_evento, hsp_ingreso and bqr_cirugia, and adds or removes the
 * ambulance transfer tied to a discharge. Several methods run SQL text built by the caller, which
 * MyBatis splices in through ${sql}. In every fixed query, column aliases must equal DTO property
 * names exactly, because that is how MyBatis fills the returned objects.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime, so each method runs exactly the one statement in
 * its annotation. Methods returning a single DTO give null when nothing matches and throw when
 * more than one row matches.
 */
@Mapper
public interface BqrAltaAdministrativaDAOMyBatis {

	/**
	 * The status id is fixed at 3 in the SQL, so only references in that status are found. Because
	 * referencia.* has no aliases, a column fills the DTO only if its name matches a property or a
	 * configured mapping converts it. A second matching reference for the event makes the call
	 * fail.
	 */
	@Select("SELECT\n" + 
			"	referencia.*\n" + 
			"FROM\n" + 
			"	core_referencias_externas referencia\n" + 
			"JOIN pac_evento evento ON\n" + 
			"	referencia.evento_id  = evento.evento_id \n" + 
			"JOIN nom_cat_estatus_peticion_clinica estatuspc ON\n" + 
			"	referencia.estatus_peticion_clinica_id  = estatuspc.estatus_peticion_clinica_id \n" + 
			"WHERE\n" + 
			"	evento.evento_id  = #{eventoId}\n" + 
			"	AND estatuspc.estatus_peticion_clinica_id  = 3")
	CoreReferenciasExternasDTO obtenerReferenciasExternasByEvento(int eventoId);

	/**
	 * The alias ubicaionConsultorioId must stay spelled as it is, since it has to equal the DTO
	 * property. This read also brings the two ubicacion_ear columns, unlike
	 * obtenerEventoAltaPacEvento.
	 */
	@Select("SELECT\n" + 
			"	evento_id AS eventoId,\n" + 
			"	no_evento AS noEvento,\n" + 
			"	tipo_evento_id AS tipoEventoId,\n" + 
			"	fecha_apertura AS fechaApertura,\n" + 
			"	fecha_cierre AS fechaCierre,\n" + 
			"	episodio_id AS episodioId,\n" + 
			"	id_paciente AS pacienteId,\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\n" + 
			"	ubicacion_cama_id AS ubicacionCamaId,\n" + 
			"	ubicacion_consultorio_id AS ubicaionConsultorioId,\n" + 
			"	personal_id AS personalId,\n" + 
			"	equipo_id AS equipoId,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	ubicacion_ear_bqr_id AS earBqrId,\n" + 
			"	ubicacion_ear_urg_id AS earUrgId\n" + 
			"FROM\n" + 
			"	pac_evento\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}")
	PacEventoDTO obtenerEvento(Integer eventoId);
	
	/**
	 * Only idPaciente is selected, so the returned DTO carries just that id, or is null when no
	 * patient has it.
	 */
	@Select("   select\n" + 
			"         ID_PACIENTE as idPaciente\n" + 
			"     from\n" + 
			"         pac_paciente pacpacient \n" + 
			"     where\n" + 
			"         ID_PACIENTE = #{idPaciente}")
	PacPacienteDTO obtenerPaciente(Integer idPaciente);
	
	/**
	 * ${sql} inserts the argument verbatim as the whole statement. The caller's query must return
	 * at most one row, with columns aliased to HspAltaAdministrativaDTO properties.
	 */
	@Select("${sql}")
	HspAltaAdministrativaDTO obtenerAltaAdministrativa(String sql);
	
	/**
	 * Same contract as obtenerAltaAdministrativa: caller-built SQL whose single row maps into
	 * HspAltaAdministrativaDTO.
	 */
	@Select("${sql}")
	HspAltaAdministrativaDTO obtenerIngreso(String sql);
	
	/**
	 * The caller's query must yield one row with one numeric column. It maps to BigDecimal, or to
	 * null when no row comes back.
	 */
	@Select("${sql}")
	BigDecimal tomasPendientesPrescripciones(String sql);
	
	/**
	 * Same single-number contract as tomasPendientesPrescripciones: one numeric cell from
	 * caller-built SQL.
	 */
	@Select("${sql}")
	BigDecimal peticionesClinicasInterconsultasPendientes(String sql);
	
	/**
	 * Another single-number count query supplied by the caller, returned as BigDecimal.
	 */
	@Select("${sql}")
	BigDecimal planesCuidadosPendientes( String sql);
	
	/**
	 * The caller's query fills a BqrAltaAdministrativaDTO by alias. One row at most is allowed.
	 */
	@Select("${sql}")
	BqrAltaAdministrativaDTO obtenerPdfAltaAdm( String sql);
	
	/**
	 * Same mapping as obtenerPdfAltaAdm, with its own caller-built SQL.
	 */
	@Select("${sql}")
	BqrAltaAdministrativaDTO obtenerPdfAmbulancia( String sql);
	
	/**
	 * Lookup by primary key with no estatus filter, so the row comes back whatever its estatus is,
	 * unlike obtenerAltaByEvento.
	 */
	@Select("SELECT\n" + 
			"	alta_administrativa_id AS altaAdministrativaId,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	destino_egreso_hos_id AS destinoEgresoHosId,\n" + 
			"	trans_entrada_salida_id AS transEntradaSalidaId,\n" + 
			"	observaciones AS observaciones,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	fecha_alta_administrativa AS fechaAltaAdministrativa,\n" + 
			"	estatus AS estatus,\n" + 
			"	fecha_anulacion AS fechaAnulacion,\n" + 
			"	usuario_anulacion AS usuarioAnulacion\n" + 
			"FROM\n" + 
			"	bqr_alta_administrativa\n" + 
			"WHERE \n" + 
			"	alta_administrativa_id = #{altaAdministrativaId}\n" + 
			"")
	BqrAltaAdministrativaDTO obtenerAltaAdministrativaById(Integer altaAdministrativaId);
	
	/**
	 * Every listed column is written from the DTO, so a null property clears the stored value.
	 * Load the row first, for example with obtenerAltaAdministrativaById, and change only what is
	 * needed. Returns the affected row count, which is 0 for an unknown id.
	 */
	@Update("UPDATE\n" + 
			"	bqr_alta_administrativa\n" + 
			"SET\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	destino_egreso_hos_id = #{destinoEgresoHosId},\n" + 
			"	trans_entrada_salida_id = #{transEntradaSalidaId},\n" + 
			"	observaciones = #{observaciones},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	usuario_registro = #{usuarioRegistro},\n" + 
			"	fecha_alta_administrativa = #{fechaAltaAdministrativa},\n" + 
			"	estatus = #{estatus},\n" + 
			"	fecha_anulacion = #{fechaAnulacion},\n" + 
			"	usuario_anulacion = #{usuarioAnulacion}\n" + 
			"WHERE\n" + 
			"	alta_administrativa_id = #{altaAdministrativaId}")
	Integer guardarAltaAdministrativa(BqrAltaAdministrativaDTO altaAdministrativaDTO);

	/** A new discharge; fills altaAdministrativaId, which altaAdministrativa reads right after the save. */
	@Insert("INSERT INTO bqr_alta_administrativa (evento_id, destino_egreso_hos_id, trans_entrada_salida_id, observaciones, "
			+ "fecha_registro, usuario_registro, fecha_alta_administrativa, estatus) VALUES (#{eventoId}, #{destinoEgresoHosId}, "
			+ "#{transEntradaSalidaId}, #{observaciones}, #{fechaRegistro}, #{usuarioRegistro}, #{fechaAltaAdministrativa}, #{estatus})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "altaAdministrativaId", before = false, resultType = int.class)
	Integer insertarAltaAdministrativa(BqrAltaAdministrativaDTO altaAdministrativaDTO);
	
	/**
	 * Same projection as obtenerEvento but without the ubicacion_ear columns. The DTO read here
	 * therefore has earBqrId and earUrgId null, which suits actualizarEntidadPacEvento because it
	 * does not write those columns either.
	 */
	@Select("SELECT\n" + 
			"	evento_id AS eventoId,\n" + 
			"	no_evento AS noEvento,\n" + 
			"	tipo_evento_id AS tipoEventoId,\n" + 
			"	fecha_apertura AS fechaApertura,\n" + 
			"	fecha_cierre AS fechaCierre,\n" + 
			"	episodio_id AS episodioId,\n" + 
			"	id_paciente AS pacienteId,\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\n" + 
			"	ubicacion_cama_id AS ubicacionCamaId,\n" + 
			"	ubicacion_consultorio_id AS ubicaionConsultorioId,\n" + 
			"	personal_id AS personalId,\n" + 
			"	equipo_id AS equipoId, hospital_id AS hospitalId, usuario_registro AS usuarioRegistro\n" + 
			"FROM\n" + 
			"	pac_evento\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}")
	PacEventoDTO obtenerEventoAltaPacEvento(Integer eventoId);
	
	/**
	 * Full overwrite of the event row except the ubicacion_ear columns. Pair it with
	 * obtenerEventoAltaPacEvento so that fields the caller leaves unset do not become null.
	 */
	@Update("UPDATE\n" + 
			"	pac_evento\n" + 
			"SET\n" + 
			"	no_evento = #{noEvento},\n" + 
			"	tipo_evento_id = #{tipoEventoId},\n" + 
			"	fecha_apertura = #{fechaApertura},\n" + 
			"	fecha_cierre = #{fechaCierre},\n" + 
			"	episodio_id = #{episodioId},\n" + 
			"	id_paciente = #{pacienteId},\n" + 
			"	serv_especialidad_id = #{servEspecialidadId},\n" + 
			"	ubicacion_cama_id = #{ubicacionCamaId},\n" + 
			"	ubicacion_consultorio_id = #{ubicaionConsultorioId},\n" + 
			"	personal_id = #{personalId},\n" + 
			"	equipo_id = #{equipoId},\n" + 
			"	hospital_id = #{hospitalId},\n" + 
			"	usuario_registro = #{usuarioRegistro}\n" + 
			"WHERE\n" + 
			"	evento_id = #{eventoId}\n" + 
			"")
	Integer actualizarEntidadPacEvento(PacEventoDTO pacEventoDTO);
	
	/**
	 * Several properties map to differently named columns, for example ingresoPrioridadId to
	 * pre_ingreso_prioridad_id, estatusIngresoId to estatus_pre_ingreso_id and pacEventoCEXId to
	 * evento_cex_id. All columns are overwritten, and ingresoId must be set or no row changes.
	 */
	@Update("UPDATE\n" + 
			"	hsp_ingreso\n" + 
			"SET\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	pre_ingreso_prioridad_id = #{ingresoPrioridadId},\n" + 
			"	motivo_ingreso_id = #{motivoIngresoId},\n" + 
			"	tipo_ingreso_hosp_id = #{tipoIngresoHospId},\n" + 
			"	hsp_procedencia_id = #{hspProcedenciaId},\n" + 
			"	estatus_pre_ingreso_id = #{estatusIngresoId},\n" + 
			"	cie_10_id = #{cie10Id},\n" + 
			"	riesgo_caida = #{riesgoCaida},\n" + 
			"	riesgo_alergia = #{riesgoAlergia},\n" + 
			"	riesgo_infeccion = #{riesgoInfeccion},\n" + 
			"	observaciones = #{observaciones},\n" + 
			"	fecha_prevista = #{fechaPrevista},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	usuario_registro = #{usuarioRegistro},\n" + 
			"	serv_especialidad_externo = #{servEspecialidadExterno},\n" + 
			"	personal_tratante_externo = #{personalTratanteExterno},\n" + 
			"	evento_cex_id = #{pacEventoCEXId},\n" + 
			"	personal_solicitante_id = #{personalSolicitanteId},\n" + 
			"	serv_esp_solicitante_id = #{servEspecialidadSolicitanteId},\n" + 
			"	personal_tratante_sugerido_id = #{personalTratanteSugeridoId},\n" + 
			"	serv_esp_tratante_sugerido_id = #{servEspecialidadTratanteSugeridoId}\n" + 
			"WHERE\n" + 
			"	ingreso_id = #{ingresoId}")
	Integer actualizarEntidadHspIngreso(HspIngresoDTO hspIngresoDTO);
	
	/**
	 * Only rows with estatus 1 qualify. An event with two such rows makes this single-result call
	 * throw, and none returns null.
	 */
	@Select("SELECT\n" + 
			"	alta_administrativa_id AS altaAdministrativaId,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	destino_egreso_hos_id AS destinoEgresoHosId,\n" + 
			"	trans_entrada_salida_id AS transEntradaSalidaId,\n" + 
			"	observaciones AS observaciones,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	fecha_alta_administrativa AS fechaAltaAdministrativa,\n" + 
			"	estatus AS estatus,\n" + 
			"	fecha_anulacion AS fechaAnulacion,\n" + 
			"	usuario_anulacion AS usuarioAnulacion\n" + 
			"FROM\n" + 
			"	bqr_alta_administrativa\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}\n" +
			"	AND estatus = 1")
	BqrAltaAdministrativaDTO obtenerAltaByEvento(int eventoId);
	
	
	/**
	 * Returns one transfer per discharge. Several transfer rows for the same altaAdministrativaId
	 * make the call fail.
	 */
	@Select("SELECT\n" + 
			"	ambulancia_alta_id AS ambulanciaAltaId,\n" + 
			"	observaciones AS observaciones,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	estatus AS estatus,\n" + 
			"	alta_administrativa_id AS altaAdministrativaId\n" + 
			"FROM\n" + 
			"	bqr_traslados_ambulancia_alta\n" + 
			"WHERE \n" + 
			"	alta_administrativa_id  = #{altaAdministrativaId}")
	BqrTrasladosAmbulanciaAltaDTO obtenerTrasladosAmbulanciaAltaByAltaAdm(Integer altaAdministrativaId);
	
	/**
	 * The argument is compared with ambulancia_alta_id. The return value is the number of rows
	 * deleted.
	 */
	@Delete("DELETE FROM bqr_traslados_ambulancia_alta\n" + 
			"WHERE ambulancia_alta_id= #{altaAdministrativaId}\n" + 
			"")
	Integer eliminarTrasladosAmbulancuasAltaByAltaAdm(Integer altaAdministrativaId);
	
	/**
	 * Writes every column of the surgery row, including renamed ones: claseCirugia to
	 * clasificacion_cirugia_id, fechaFinaliza to bqr_fecha_finaliza and estatusCEYE to
	 * estatus_ceye. Unset properties therefore overwrite stored values with null.
	 */
	@Update("UPDATE\n" + 
			"	bqr_cirugia\n" + 
			"SET\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	estatus = #{estatus},\n" + 
			"	sol_urgente = #{solUrgente},\n" + 
			"	sol_fecha_prevista = #{solFechaPrevista},\n" + 
			"	sol_cirujano_id = #{solCirujanoId},\n" + 
			"	sol_serv_especialidad_id = #{solServEspecialidadId},\n" + 
			"	sol_duracion = #{solDuracion},\n" + 
			"	sol_observaciones = #{solObservaciones},\n" + 
			"	sol_usuario_registro = #{solUsuarioRegistro},\n" + 
			"	sol_fecha_registro = #{solFechaRegistro},\n" + 
			"	sol_motivo_anulacion_id = #{solMotivoAnulacionId},\n" + 
			"	sol_quirofano_id = #{solQuirofanoId},\n" + 
			"	sol_usuario_anulacion = #{solUsuarioAnulacion},\n" + 
			"	sol_fecha_anulacion = #{solFechaAnulacion},\n" + 
			"	sol_tipo_procedimiento_id = #{solTipoProcedimientoId},\n" + 
			"	pac_fecha_hora_llegada = #{pacFechaHoraLlegada},\n" + 
			"	pac_fecha_hora_salida = #{pacFechaHoraSalida},\n" + 
			"	prog_fecha_hora = #{progFechaHora},\n" + 
			"	sol_hospital_id = #{solHospitalId},\n" + 
			"	prog_hospital_id = #{progHospitalId},\n" + 
			"	prog_observaciones = #{progObservaciones},\n" + 
			"	prog_quirofano_id = #{progQuirofanoId},\n" + 
			"	prog_sangre = #{progSangre},\n" + 
			"	prog_tipo_anestesia_id = #{progTipoAnestesiaId},\n" + 
			"	prog_prioridad_id = #{progPrioridadId},\n" + 
			"	prog_duracion = #{progDuracion},\n" + 
			"	paciente_id = #{pacienteId},\n" + 
			"	pac_estatus = #{pacEstatus},\n" + 
			"	clasificacion_cirugia_id = #{claseCirugia},\n" + 
			"	destino_quirurgico_id = #{destinoQuirurgico},\n" + 
			"	observaciones_diagnosticos = #{observacionDiagnosticos},\n" + 
			"	observaciones_procedimientos = #{observacionProcedimientos},\n" + 
			"	pac_entrada_quirofano = #{pacEntradaQuirofano},\n" + 
			"	pac_inicio_anestesia = #{pacInicioAnestesia},\n" + 
			"	pac_fin_anestesia = #{pacFinAnestesia},\n" + 
			"	pac_salida_quirofano = #{pacSalidaQuirofano},\n" + 
			"	pac_entrada_recuperacion = #{pacEntradaRecuperacion},\n" + 
			"	pac_salida_recuperacion = #{pacSalidaRecuperacion},\n" + 
			"	bqr_fecha_finaliza = #{fechaFinaliza},\n" + 
			"	estatus_ceye = #{estatusCEYE}\n" + 
			"WHERE\n" + 
			"	cirugia_id = #{cirugiaId}")
	Integer actualizarBqrCirugia(BqrCirugiaDTO bqrCirugiaDTO);
	
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	bqr_traslados_ambulancia_alta\n" + 
			"	(observaciones,fecha_registro,usuario_registro,\n" + 
			"	estatus,alta_administrativa_id)\n" + 
			"VALUES(#{observaciones},#{fechaRegistro},#{usuarioRegistro},\n" + 
			"		#{estatus},#{altaAdministrativaId})\n" + 
			"")
	Integer guardarBqrTransladosAmbulanciaAlta(BqrTrasladosAmbulanciaAltaDTO entidad);
	

}
