/*
 * MyBatis mapper whose annotated SQL reads and writes the rows behind an urg_ingreso admission:
 * the patient's latest location, triage reason, medical discharge, pac_evento, episode, file,
 * insurer, allergy, admission and the two location logs. MyBatis builds the implementation, and
 * each method runs its one statement. #{name} placeholders bind to the single argument or to DTO
 * properties, and result columns map by their aliases. The episode, event and file inserts write
 * the generated key back into their DTO, which lets that id feed later inserts that take
 * episodioId or eventoId. The database is the only state the methods share.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.PacAlergiaPacienteDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface IngresoUrgenciasDAOMyBatis {
	
	
	/**
	 * The nested CASEs pick, by TIPO_AGENTE_UBICACION, which joined agent table supplies nombre,
	 * salaHabitacion and unidad. AGENTE_ID is joined against every agent table at once, so only
	 * the branch matching the type gives a meaningful value. Type 0 and any type outside 1–5 fall
	 * back to nctau columns. Example: type 2 with AGENTE_ID 7 gives cama 7's NUMERO as nombre, its
	 * habitacion's NUMERO as salaHabitacion, that room's unidad_enfermeria NOMBRE as unidad, and
	 * tSH 'HABITACION'. ORDER BY id DESC with LIMIT 1 keeps only the newest log row, so the list
	 * holds at most one map and is empty when the patient has no rows.
	 */
	@Select("SELECT DISTINCT bitacora.BITACORA_UBICACION_PACIENTE_ID AS bitacoraId, "
			+ "nctau.NOMBRE AS ubicacion, "
			+ "bitacora.TIPO_AGENTE_UBICACION AS tipoUbicacionId, "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 0 THEN nctau.DESCRIPCION ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 1 THEN cons.NOMBRE ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 2 THEN cama.NUMERO ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 3 THEN equipo.NOMBRE ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 4 THEN earUrg.NUMERO ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 5 THEN earBqr.NUMERO ELSE "
			+ "nctau.DESCRIPCION END "
			+ "END END END END END "
			+  " AS nombre, "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 0 THEN nctau.DESCRIPCION ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 1 THEN consSala.NOMBRE ELSE " 
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 2 THEN camaHabitacion.NUMERO ELSE " 
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 3 THEN equipoSala.NOMBRE ELSE " 
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 4 THEN earUrgSala.NOMBRE ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 5 THEN earBqrSala.NOMBRE ELSE " 
			+  "nctau.NOMBRE END "
			+ "END END END END END "
			+   "AS salaHabitacion, "
			+   "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 0 THEN nctau.DESCRIPCION ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 1 THEN consSalaU.NOMBRE ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 2 THEN camaHabitacionU.NOMBRE ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 3 THEN equipoSalaU.NOMBRE ELSE "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 4 THEN earUrgSalaU.NOMBRE ELSE "
		    + "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 5 THEN earBqrSalaU.NOMBRE ELSE "
			+   "nctau.NOMBRE END "
		    + "END END END END END "
			+   "AS unidad "		
			+ ", CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 2 THEN 'HABITACION' ELSE 'SALA' END AS tSH, "
			+ "CASE WHEN bitacora.TIPO_AGENTE_UBICACION = 2 THEN 'UNIDAD DE ENFERMERÍA' ELSE 'UNIDAD DE TRATAMIENTO' END AS tU "
			+ "FROM bitacora_ubicacion_paciente bitacora "
			+ "LEFT JOIN nom_cat_tipo_agente_ubicacion nctau on bitacora.TIPO_AGENTE_UBICACION = nctau.TIPO_AGENTE_UBICACION_ID "
			+ "LEFT JOIN adm_consultorio cons on bitacora.AGENTE_ID = cons.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala consSala on cons.SALA_ID = consSala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento consSalaU on consSala.UNIDAD_TRATAMIENTO_ID = consSalaU.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_cama cama on bitacora.AGENTE_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion camaHabitacion on cama.HABITACION_ID = camaHabitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria camaHabitacionU on camaHabitacion.UNIDAD_ENFERMERIA_ID = camaHabitacionU.UNIDAD_ENFERMERIA_ID "
			+ "LEFT JOIN adm_equipo equipo on bitacora.AGENTE_ID = equipo.EQUIPO_ID "
			+ "LEFT JOIN adm_sala equipoSala on equipo.SALA_ID = equipoSala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento equipoSalaU on equipoSala.UNIDAD_TRATAMIENTO_ID = equipoSalaU.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_ear_urg earUrg on bitacora.AGENTE_ID = earUrg.EAR_URG_ID "
			+ "LEFT JOIN adm_sala earUrgSala on earUrg.SALA_ID = earUrgSala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento earUrgSalaU on earUrgSala.UNIDAD_TRATAMIENTO_ID = earUrgSalaU.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_ear_bqr earBqr on bitacora.AGENTE_ID = earBqr.EAR_BQR_ID "
			+ "LEFT JOIN adm_sala earBqrSala on earBqr.SALA_ID = earBqrSala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento earBqrSalaU on earBqrSala.UNIDAD_TRATAMIENTO_ID = earBqrSalaU.UNIDAD_TRATAMIENTO_ID "
			+ "WHERE bitacora.PACIENTE_ID = #{pacienteId} "
			+ "ORDER BY bitacora.BITACORA_UBICACION_PACIENTE_ID DESC "
			+ "LIMIT 1")	
	List<Map> ubicacionPaciente(Integer pacienteId);
	
	/**
	 * Returns one map, keyed "motivo", for each triage row of the admission, and an empty list
	 * when there are none.
	 */
	@Select(" SELECT  ingreso.MOTIVO AS motivo "
			+ " FROM urg_ingreso_triage ingreso "
			+ " WHERE ingreso.URG_INGRESO_ID = #{ingresoId}")
	List<Map> motivoTriage(Integer ingresoId);
	

	
	/**
	 * Only rows with no USUARIO_ANULACION and ESTATUS 1 count, and LIMIT 1 keeps at most one, so
	 * the result is a single map or null when none match. The catalog joins are LEFT, so a missing
	 * catalog entry yields null names rather than dropping the discharge row.
	 */
	@Select(" SELECT DISTINCT "
			+ "   motivoEgreso.NOMBRE AS motivoEgreso, "
			+ "    pronosticoSalida.NOMBRE AS pronosticoSalida, "
	        + " altaMedica.DESTINO_EGRESO_HOS_ID AS "
            + "  destinoEgresoHosId "
			+ " FROM urg_alta_medica altaMedica "
			+ "    LEFT JOIN cat_motivo_egreso motivoEgreso on altaMedica.MOTIVO_EGRESO_ID = motivoEgreso.MOTIVO_EGRESO_ID "
			+ " LEFT JOIN cat_pronostico_salida pronosticoSalida ON altaMedica.PRONOSTICO_SALIDA_ID = pronosticoSalida.PRONOSTICO_SALIDA_ID "
			+ " WHERE altaMedica.EVENTO_ID = #{eventoId} AND altaMedica.USUARIO_ANULACION IS NULL "
			+ " AND altaMedica.ESTATUS = 1 LIMIT 1")
	Map obtenerAltamedica(Integer eventoId);
	
	/**
	 * Aliases map each column to a PacEventoDTO property. The result is null when no event has the
	 * id.
	 */
	@Select(" SELECT "
			+ "  evento_id as eventoId, "
			+ "  no_evento as noEvento, "
			+ "  tipo_evento_id as tipoEventoId, "
			+ "  fecha_apertura as fechaApertura, "
			+ "  fecha_cierre as fechaCierre, "
			+ "  episodio_id as episodioId, "
			+ "  id_paciente as pacienteId, "
			+ "  serv_especialidad_id as servEspecialidadId, "
			+ "  ubicacion_cama_id as camaId, "
			+ "  ubicacion_consultorio_id as consultorioId, "
			+ "  personal_id as personalId, "
			+ "  equipo_id as equipoId, "
			+ "  hospital_id as hospitalId, "
			+ "  ubicacion_ear_bqr_id as earBqrId, "
			+ "  ubicacion_ear_urg_id as earUrgId "
			+ "  FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Overwrites only serv_especialidad_id and ubicacion_ear_urg_id, and a null property is
	 * written as NULL rather than skipped. The returned count is 0 when no event has the id.
	 */
	@Update(" UPDATE pac_evento "
			+ " SET "
			+ " serv_especialidad_id = #{servEspecialidadId}, "
			+ " ubicacion_ear_urg_id = #{earUrgId} "
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEvento(PacEventoDTO pacEvento);
	
	/**
	 * Sets status, annulment reason, date and user together in one statement, the same statement
	 * ListaTriageDAOMyBatis uses to annul a triage. The reason binds to the property
	 * MotivoAnulaTriageId exactly as cased.
	 */
	@Update(" UPDATE urg_ingreso_triage "
			+ " SET "
			+ " estatus_ingreso_triage_id = #{estatusIngresoTriageId}, "
			+ " motivo_anula_triage_id = #{MotivoAnulaTriageId}, "
			+ " fecha_anulacion = #{fechaAnulacion}, "
			+ " usuario_anulacion = #{usuarioAnulacion} "
			+ " WHERE urg_ingreso_triage_id = #{urgIngresoTriageId} ")
	Integer actualizarUrgIngresoTriage(UrgIngresoTriageDTO urgIngresoTriage);
	
	/**
	 * With before=false, SelectKey runs LAST_INSERT_ID() after the insert and stores the new key
	 * in pacEpisodio.episodioId. The returned Integer is the affected row count, not the id. The
	 * diagnosis column is bound from pacDiagnosticoEventoId.
	 */
	@Insert(" INSERT INTO pac_episodio "
			+ " ( no_episodio, tipo_episodio_id, fecha_apertura, fecha_cierre, diagnostico_evento_id, hospital_id, paciente_id, fecha_registro, usuario_registro ) "
			+ " VALUES( #{noEpisodio}, #{tipoEpisodioId}, #{fechaApertura}, #{fechaCierre}, #{pacDiagnosticoEventoId}, #{hospitalId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistro} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="episodioId", before=false, resultType=int.class)
	Integer guardarPacEpisodio(PacEpisodioDTO pacEpisodio);
	
	/**
	 * episodio_id comes from episodioId, so an episode saved with guardarPacEpisodio can have its
	 * key copied into this DTO first. After the insert, the generated key lands in eventoId, ready
	 * for guardarUrgIngreso and the location logs.
	 */
	@Insert(" INSERT INTO pac_evento "
			+ " ( no_evento, tipo_evento_id, fecha_apertura, fecha_cierre, episodio_id, id_paciente, serv_especialidad_id, ubicacion_cama_id, "
			+ "   ubicacion_consultorio_id, personal_id, equipo_id, hospital_id, usuario_registro, ubicacion_ear_bqr_id, ubicacion_ear_urg_id) "
			+ " VALUES( #{noEvento}, #{tipoEventoId}, #{fechaApertura}, #{fechaCierre}, #{episodioId}, #{pacienteId}, #{servEspecialidadId}, #{ubicacionCamaId}, "
			+ "         #{ubicaionConsultorioId}, #{personalId}, #{equipoId}, #{hospitalId}, #{usuarioRegistro}, #{earBqrId}, #{earUrgId} ) ")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="eventoId", before=false, resultType=int.class)
	Integer guardarPacEvento(PacEventoDTO pacEvento);

	@Select("SELECT COUNT(*) FROM pac_expediente exp WHERE exp.HOSPITAL_ID = #{hospitalId} AND exp.PACIENTE_ID = #{pacienteId} ")
	BigInteger existeExpediente(@Param("hospitalId") int hospitalId,@Param("pacienteId") int pacienteId);
	
	/**
	 * After the insert, the generated key is written into expedienteId, and the method returns the
	 * row count.
	 */
	@Insert(" INSERT INTO pac_expediente "
			+ " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro, "
			+ "   fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "
			+ " VALUES( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspRegistro}, "
			+ "   #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="expedienteId", before=false, resultType=int.class)
	Integer guardarPacExpediente(PacExpedienteDTO pacExpediente);
	
	/**
	 * No SelectKey, so the DTO gets no generated id back; only the row count is returned.
	 * usuario_registro is bound from usuarioRegistra and coaseguro_id from coaseguroid.
	 */
	@Insert(" INSERT INTO pac_aseguradora "
			+ " ( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id, "
			+ "   coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) "
			+ " VALUES(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{aseguradoraId}, "
			+ "        #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} ) ")
	Integer guardarPacAseguradora(PacAseguradoraDTO pacAseguradora);
	
	/**
	 * Returns only the row count, and usuario_registro is bound from the property usaurioRegistro
	 * exactly as spelled.
	 */
	@Insert(" INSERT INTO pac_alergia_paciente "
			+ " (id_paciente, alergia_id, fecha_inicial, fecha_final, observaciones, fecha_registro, usuario_registro) "
			+ " VALUES(#{idPaciente}, #{alergiaId}, #{fechaInicial}, #{fechaFinal}, #{observaciones}, #{fechaRegistro}, #{usaurioRegistro}) ")
	Integer guardarPacAlergiaPaciente(PacAlergiaPacienteDTO pacAlergiaPaciente);
	
	/**
	 * The row is tied to its event only through eventoId. validarIngresoUrgencias reaches
	 * admissions through an INNER JOIN on that id, so a row whose eventoId matches no pac_evento
	 * never shows there. No generated key is read back.
	 */
	@Insert(" INSERT INTO urg_ingreso "
			+ " (evento_id, motivo_urg_id, tipo_urg_id, edas_urg, iras_urg, procedencia_urg_id, cie_9_id, trans_en_id, "
			+ "  reingreso, riesgo_caida, riesgo_alergia, riesgo_infeccion, fecha_registro, usuario_registro, estatus_ingreso_id, fecha_inicio_atencion, motivo_urg) "
			+ " VALUES(#{eventoId}, #{motivoUrgId}, #{tipoUrgId}, #{edasUrg}, #{irasUrg}, #{procedenciaUrgId}, #{cie9Id}, #{transEnId}, "
			+ "  #{reingreso}, #{riesgoCaida}, #{riesgoAlergia}, #{riesgoInfeccion}, #{fechaRegistro}, #{usuarioRegistro}, #{estatusIngresoId}, #{fechaInicioAtencion}, #{motivoUrg}) ")
	Integer guardarUrgIngreso(UrgIngresoDTO urgIngreso);

	/**
	 * Each call appends a row rather than updating one. ubicacionPaciente reports the row with the
	 * highest id, and it resolves agenteId only for the tipoAgenteUbicacionId codes its CASEs
	 * handle (1–5). Any other code shows the nctau catalog text instead.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_paciente "
			+ " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, observaciones, motivo_traslado_id, evento_id) "
			+ " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
	Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);
	/**
	 * Appends a per-event location row with personnel, specialty, bed, office and the two ear ids.
	 * Nothing in this mapper reads it back.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_evento "
			+ " (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id, fecha_registro, usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) "
			+ " VALUES(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}, #{fechaRegistro}, #{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
	Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEvento);
	
	
	/**
	 * Finds the patient's admissions through their events, keeping only ESTATUS_INGRESO_ID below
	 * 5. Example: statuses 1–4 are listed, 5 and above are not, and a NULL status also drops out
	 * because the comparison is not true. An empty list means no matching admission.
	 */
	@Select(" SELECT "
			+ "   INGURG.urg_ingreso_id as idIngreso, "
			+ "   INGURG.evento_id as idEvento, "
			+ "   INGURG.motivo_urg_id as idMotivo, "
			+ "   INGURG.tipo_urg_id as tipoIngreso, "
			+ "   INGURG.edas_urg as edasUrg, "
			+ "   INGURG.iras_urg as irasUrg, "
			+ "   INGURG.procedencia_urg_id as idProcedencia, "
			+ "   INGURG.cie_9_id as cie9Id, "
			+ "   INGURG.trans_en_id as tranEnId, "
			+ "   INGURG.reingreso as reingreso, "
			+ "   INGURG.riesgo_caida as riesgoCaida, "
			+ "   INGURG.riesgo_alergia as riesgoAlergia, "
			+ "   INGURG.riesgo_infeccion as riesgoInfeccion, "
			+ "   INGURG.fecha_registro as fechaRegistro, "
			+ "   INGURG.usuario_registro as usuarioRegistro, "
			+ "   INGURG.estatus_ingreso_id as estatusIngresoId, "
			+ "   INGURG.fecha_inicio_atencion as fechaInicio, "
			+ "   INGURG.motivo_urg as motivo"
			+ " FROM "
			+ "   urg_ingreso INGURG"
			+ " INNER JOIN pac_evento EVENTO ON "
			+ "   INGURG.EVENTO_ID = EVENTO.EVENTO_ID "
			+ " WHERE "
			+ "   EVENTO.ID_PACIENTE = #{paciente} "
			+ "    AND INGURG.ESTATUS_INGRESO_ID < 5")
	List<Map> validarIngresoUrgencias(Integer paciente);

	/**
	 * Changes only ubicacion_ear_urg_id and leaves the specialty alone, unlike
	 * actualizarPacEvento.
	 */
	@Update(" UPDATE pac_evento "
				+ " SET "
				+ " ubicacion_ear_urg_id = #{earUrgId} "
				+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEventoEarUrg(PacEventoDTO pacEvento);

	/**
	 * Changes only personal_id and serv_especialidad_id on the event, and returns the affected row
	 * count.
	 */
	@Update(" UPDATE pac_evento "
			+ " SET "
			+ " personal_id = #{personalId}, "
			+ " serv_especialidad_id = #{servEspecialidadId} "
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarEvento(PacEventoDTO pacEvento);
	
	/**
	 * LEFT JOINs keep the event even when its type or specialty has no catalog row; those columns
	 * are then null. The list is empty when no event has the id.
	 */
	@Select(
			"SELECT "
			+ "PE.EVENTO_ID AS eventoId,"
			+ " PE.ID_PACIENTE AS pacienteId,"
			+ " PE.SERV_ESPECIALIDAD_ID AS servEspecialidadId,"
			+ " PE.UBICACION_CONSULTORIO_ID AS consultorioId,"
			+ " PE.UBICACION_CAMA_ID AS camaID,"
			+ " PE.PERSONAL_ID AS personalID,"
			+ " PE.TIPO_EVENTO_ID AS tipoEventoId,"
			+ " TE.NOMBRE AS evento_Nombre,"
			+ " SE.CVE AS clave_especialidad"
			  + " FROM"
			  + " pac_evento PE"
			  + " LEFT JOIN nom_cat_tipo_evento TE ON PE.TIPO_EVENTO_ID = TE.TIPO_EVENTO_ID"
			+ " LEFT JOIN adm_cat_serv_especialidad SE ON PE.SERV_ESPECIALIDAD_ID = SE.SERV_ESPECIALIDAD_ID"
			  + " WHERE"
			+ " PE.EVENTO_ID = #{idEvento} "
			)	
	List<PacEventoDTO> datosEvento(Integer idEvento);
}
