/*
 * MyBatis mapper for the emergency triage area, with all SQL held in annotations. It reports how
 * many open triage patients sit in each triage room and in each EAR slot, and it registers a new
 * admission through a chain of inserts: episode, event, record, insurer, triage entry and the two
 * location logs. Episode and event inserts write their generated keys back into the DTO, so a
 * caller can copy episodioId into the event and then eventoId into the triage and log rows. A
 * triage status below 3 marks an admission as still open, both in the occupancy counts and in the
 * checks for an existing triage. Turn rows in turnos_triage are looked up, added and switched off
 * per triage admission.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.URG.dto.NomCatMotivoAnulacionTriageDTO;
import com.talvemex.his.mdb.URG.dto.TurnosTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.ConsDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Each abstract method is bound to the statement in its annotation. Methods with one unannotated
 * parameter bind it to any #{name} in the SQL, which is why names such as #{idMotivo} still
 * resolve.
 */
public interface IngresoTriageDAOMyBatis {
	
	/**
	 * Returns one Map per triage treatment unit of the hospital. Only units whose medical unit has
	 * SYS_MODULO_ID 4 and whose service, floor, building and hospital are active are included, and
	 * the room or the unit must be flagged triage-exclusive. The salas column is a JSON-like
	 * string built with GROUP_CONCAT, one object per room with keys i, n and noPacientes. For
	 * example, a unit with rooms 5 and 6 holding two and zero open patients gives
	 * [{"i":5,"n":"A","noPacientes":2},{"i":6,"n":"B","noPacientes":0}]. The per-room count covers
	 * only patients in active EAR slots (ESTATUS_ID 1 and ESTATUS 1) whose triage status is below
	 * 3.
	 */
	@Select("SELECT"
			+ "   ut.UNIDAD_TRATAMIENTO_ID                     AS unidadTratamientoId,"
			+ "   ut.NOMBRE                                    AS nombre,"
			+ "   CONCAT('[', GROUP_CONCAT(CONCAT('{\"i\":', sala.SALA_ID, ',\"n\":\"', sala.NOMBRE, '\",\"noPacientes\":',"
			+ "                                   (SELECT COUNT(pace.ID_PACIENTE)"
			+ "                                   FROM adm_ear_urg eu"
			+ "                                        LEFT JOIN pac_evento pace ON eu.EAR_URG_ID = pace.UBICACION_EAR_URG_ID "
			+ "    						   LEFT JOIN pac_paciente pp On pace.ID_PACIENTE = pp.ID_PACIENTE  "
			+ "		   						   LEFT JOIN urg_ingreso_triage urgit ON pace.EVENTO_ID = urgit.EVENTO_ID "
			+ "                                   WHERE eu.SALA_ID = sala.SALA_ID "
			+ " 		  						  AND urgit.ESTATUS_INGRESO_TRIAGE_ID < 3 "
			+ "						     				 AND eu.ESTATUS_ID = 1  "
			+ "						     	        	 AND eu.ESTATUS = 1                                   "
			+ "                                   ),         "
			+ "                                   '}')), ']') AS salas"
			+ " FROM adm_sala sala"
			+ "   INNER JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID"
			+ "   INNER JOIN adm_unidad_medica a ON ut.UNIDAD_MEDICA_ID = a.UNIDAD_MEDICA_ID AND a.SYS_MODULO_ID = 4 "
			+ " INNER JOIN adm_unidad_servicio us ON a.UNIDAD_SERVICIO_ID = us.UNIDAD_SERVICIO_ID AND us.ESTATUS = 1 "
			+ "  INNER JOIN adm_piso ap ON us.PISO_ID = ap.PISO_ID AND ap.ESTATUS = 1 "
			+ "  INNER JOIN adm_edificio ed ON ed.EDIFICIO_ID = ap.EDIFICIO_ID AND ed.ESTATUS = 1 "
			+ "  INNER JOIN adm_hospital h ON ed.HOSPITAL_ID = h.HOSPITAL_ID AND h.ESTATUS = 1"
			+ " WHERE (sala.EXCLUSIVO_TRIAGE = 1 OR ut.EXCLUSIVO_TRIAGE = 1)"
			+ "       AND sala.ESTATUS = 1"
			+ "       AND ut.ESTATUS = 1 "
			+ "	   AND h.HOSPITAL_ID = #{hospitalId}"
			+ " GROUP BY ut.UNIDAD_TRATAMIENTO_ID ")
	List<Map> obtenerUnidadesTratamientoTriageModuloHospital(@Param("hospitalId") Integer hospitalId, @Param("gusMod") Integer GUSMODID);
	
	/**
	 * Lists the active EAR slots of one room. NUMERO fills both nombre and cve, and consId carries
	 * the slot id. The subquery counts patients whose event is located in that slot and whose
	 * triage status is below 3. Because the status condition sits in the WHERE clause, events with
	 * no triage row are not counted, even though the joins are LEFT JOINs.
	 */
	@Select("select ear.sala_id as salaId, "
			+ "             ear.EAR_URG_ID as consId,"
			+ " 			ear.NUMERO as nombre, "
			+ "             tipoEar.NOMBRE as descripcion, "
			+ "             ear.NUMERO as cve,  "
			+ " 		    (" 
			+ "				  SELECT COUNT(pe.ID_PACIENTE)" 
			+ "				  FROM adm_ear_urg eu "
			+ "				  	LEFT JOIN pac_evento pe ON eu.EAR_URG_ID = pe.UBICACION_EAR_URG_ID "
			+ "				  	LEFT JOIN pac_paciente pp On pe.ID_PACIENTE = pp.ID_PACIENTE  "
			+ "		   		  LEFT JOIN urg_ingreso_triage urgit ON pe.EVENTO_ID = urgit.EVENTO_ID "
			+ "				  WHERE ear.SALA_ID = #{idSala} "
			+ "				   	AND  eu.EAR_URG_ID = ear.EAR_URG_ID "
			+ " 		       AND urgit.ESTATUS_INGRESO_TRIAGE_ID < 3 "
			+ "				 ) AS noPacientes "
			+ "			 FROM adm_ear_urg ear  			 "
			+ "			 LEFT JOIN cat_urg_tipo_ear tipoEar ON ear.URG_TIPO_EAR_ID = tipoEar.URG_TIPO_EAR_ID "
			+ " 		WHERE ear.SALA_ID = #{idSala} "
			+ " 		AND ear.ESTATUS_ID = 1 " 
			+ "			AND ear.ESTATUS = 1")
	List <ConsDTO> obtenerConsultoriosIdEstatus(@Param("idSala") Integer idSala, @Param("estOcupado") Integer estatusId);


	
	/**
	 * Loads one EAR slot by primary key. The column aliases rename snake_case columns to the DTO
	 * properties, and a missing id yields null.
	 */
	@Select(" SELECT "
    		+ " ear_urg_id as earUrgId, "
    		+ " sala_id as salaId, "
    		+ " numero, "
    		+ " descripcion, "
    		+ " estatus, "
    		+ " fecha_registro as fechaRegistro, "
    		+ " usuario_registro as usuarioRegistro, "
    		+ " urg_tipo_ear_id as urgTipoEarId, "
    		+ " estatus_id as estatusId, "
    		+ " censable, "
    		+ " motivo_bloqueo_id as motivoBloqueoId, "
    		+ " centro_costo_id as centroCostoId "
    		+ " FROM adm_ear_urg WHERE ear_urg_id = #{id} ")
    AdmEARURGDTO obtenerAdmEarUrg(Integer id);

	//---------------------------Registro ingreso nuevo--------------------------------------------//
	@Insert(" INSERT INTO pac_episodio "
			+ " ( no_episodio, tipo_episodio_id, fecha_apertura, fecha_cierre, diagnostico_evento_id, hospital_id, paciente_id, fecha_registro, usuario_registro ) "
			+ " VALUES( #{noEpisodio}, #{tipoEpisodioId}, #{fechaApertura}, #{fechaCierre}, #{pacDiagnosticoEventoId}, #{hospitalId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistro} )")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()",keyProperty = "episodioId",before = false,resultType = int.class)
	Integer guardarPacEpisodio(PacEpisodioDTO pacEpisodio);
		
	/**
	 * After the insert, the SelectKey runs LAST_INSERT_ID and stores it in the DTO's eventoId. The
	 * Integer returned is the affected row count, not the key. episodioId should already hold the
	 * key that guardarPacEpisodio wrote back. earUrgId places the event in an EAR slot, and that
	 * is the link the occupancy counts above follow.
	 */
	@Insert(" INSERT INTO pac_evento "
			+ " ( no_evento, tipo_evento_id, fecha_apertura, fecha_cierre, episodio_id, id_paciente, serv_especialidad_id, ubicacion_cama_id,  "
			+ "   ubicacion_consultorio_id, personal_id, equipo_id, hospital_id, usuario_registro, ubicacion_ear_bqr_id, ubicacion_ear_urg_id) "
			+ " VALUES( #{noEvento}, #{tipoEventoId}, #{fechaApertura}, #{fechaCierre}, #{episodioId}, #{pacienteId}, #{servEspecialidadId}, #{ubicacionCamaId}, "
			+ "         #{ubicaionConsultorioId}, #{personalId}, #{equipoId}, #{hospitalId}, #{usuarioRegistro}, #{earBqrId}, #{earUrgId} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoId", before = false, resultType = int.class)
	Integer guardarPacEvento(PacEventoDTO pacEvento);
		
	/**
	 * COUNT(*) arrives as BigInteger. Zero means the patient has no record in that hospital, so
	 * the caller compares the value instead of testing for null.
	 */
	@Select(" SELECT COUNT(*) FROM pac_expediente exp WHERE exp.HOSPITAL_ID = #{hospitalId} AND exp.PACIENTE_ID = #{pacienteId} ")
	BigInteger existeExpediente(@Param("hospitalId") int hospitalId, @Param("pacienteId") int pacienteId);
		
	/**
	 * Works like the event insert: the new record key is written back into expedienteId, and the
	 * return value is the row count.
	 */
	@Insert(" INSERT INTO pac_expediente "
			+ " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro,  "
			+ "   fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "
			+ " VALUES( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspRegistro}, "
			+ "   #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()",keyProperty = "expedienteId",before = false,resultType = int.class)
	Integer guardarPacExpediente(PacExpedienteDTO pacExpediente);
	
		/**
		 * Has no SelectKey, so no generated key is copied back into the DTO. Only the row count
		 * comes back.
		 */
		@Insert(" INSERT INTO pac_aseguradora "
				+ " ( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id, "
				+ "   coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) "
				+ " VALUES(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{aseguradoraId}, "
				+ "        #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} ) ")
		Integer guardarPacAseguradora(PacAseguradoraDTO pacAseguradora);
			
		/**
		 * Inserts the triage entry for an event. No generated key is returned, so
		 * obtenerTurnoTriageIngresoId can look the id up later by evento_id. The
		 * estatusIngresoTriageId stored here is the value that the below-3 filters across this
		 * mapper test.
		 */
		@Insert(" INSERT INTO urg_ingreso_triage "
				+ "(evento_id, estatus_ingreso_triage_id, urg_ingreso_id, motivo_anula_triage_id, fecha_registro, usuario_registro, "
				+ "  fecha_en_curso, fecha_atendido, fecha_anulacion, usuario_en_curso, usuario_atendido, usuario_anulacion, motivo, tipo_derivacion_id, tipo_triage) "
				+ " VALUES(#{eventoId}, #{estatusIngresoTriageId}, #{urgIngresoId}, #{MotivoAnulaTriageId}, #{fechaRegistro}, #{usuarioRegistro}, "
				+ "		#{fechaEnCurso}, #{fechaAtendido}, #{fechaAnulacion}, #{usuarioEnCurso}, #{usuarioAtendido}, #{usuarioAnulacion}, #{motivo}, #{tipoDerivacionId}, #{tipoTriage} ) ")
		Integer guardarUrgIngresoTriage(UrgIngresoTriageDTO urgIngresoTriage);
				
		/**
		 * Logs where the patient was placed: agent type, agent id and the event the move belongs
		 * to.
		 */
		@Insert(" INSERT INTO bitacora_ubicacion_paciente "
				+ "(paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, observaciones, motivo_traslado_id, evento_id) "
				+ " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
		Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);
		
		/**
		 * Logs the event's location at the same point, with the same location columns the event
		 * row carries.
		 */
		@Insert(" INSERT INTO bitacora_ubicacion_evento "
				+ " (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id, fecha_registro, usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) "
				+ " VALUES(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}, #{fechaRegistro}, #{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
		Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEvento);
	//---------------------------Registro de ingreso nuevo final-----------------------------------//
		
		@Select("SELECT "
				+ "   ingresoT.urg_ingreso_triage_id as urgIngresoTriageId, "
				+ "   ingresoT.evento_id as eventoId, "
				+ "   ingresoT.estatus_ingreso_triage_id as estatusIngresoTriageId, "
				+ "   ingresoT.urg_ingreso_id as urgIngresoId, "
				+ "   ingresoT.motivo_anula_triage_id as MotivoAnulaTriageId, "
				+ "   ingresoT.fecha_registro as fechaRegistro, "
				+ "   ingresoT.usuario_registro as usuarioRegistro, "
				+ "   ingresoT.fecha_en_curso as fechaEnCurso, "
				+ "   ingresoT.fecha_atendido as fechaAtendido, "
				+ "   ingresoT.fecha_anulacion as fechaAnulacion, "
				+ "   ingresoT.usuario_en_curso as usuarioEnCurso, "
				+ "   ingresoT.usuario_atendido as usuarioAtendido, "
				+ "   ingresoT.usuario_anulacion as usuarioAnulacion, "
				+ "   ingresoT.motivo as motivo, "
				+ "   ingresoT.tipo_derivacion_id as tipoDerivacionId, "
				+ "   ingresoT.tipo_triage as tipoTriage "
				+ " FROM "
				+ "   urg_ingreso_triage ingresoT "
				+ " INNER JOIN pac_evento evento ON "
				+ "   ingresoT.EVENTO_ID = evento.EVENTO_ID "
				+ " WHERE "
				+ "   evento.id_paciente  = #{paciente} "
				+ "   AND ingresoT.estatus_ingreso_triage_id <= 2")
		List<Map> validarIngresoTriage(Integer paciente);
		
		/**
		 * Returns a single Map, or null when the patient has no triage with status below 3.
		 * Through MyBatis selectOne, more than one matching row raises an exception rather than
		 * picking one.
		 */
		@Select("SELECT ingresoT.URG_INGRESO_TRIAGE_ID as urgIngresoTriageId,"
				+ "ingresoT.ESTATUS_INGRESO_TRIAGE_ID as estatusIngresoTriageId,"
				+ " evento.EVENTO_ID as eventoId "
				+ " FROM urg_ingreso_triage ingresoT  " 
				+ "  INNER JOIN pac_evento evento ON ingresoT.EVENTO_ID = evento.EVENTO_ID"
				+ " WHERE evento.ID_PACIENTE = #{paciente}"
				+ " AND ingresoT.ESTATUS_INGRESO_TRIAGE_ID < 3 ")
		Map validarIngresoTriageEntidad(Integer paciente);
		
		
		/**
		 * Also serves as the nested select for obtenerUrgIngresoTriage. It receives the
		 * MotivoAnulaTriageId column value as its only parameter.
		 */
		@Select(" SELECT "
	    		+ " motivo_anula_triage_id as motivoAnulaTriageId, "
	    		+ " cve, "
	    		+ " nombre, "
	    		+ " descripcion, "
	    		+ " valor_default as valorDefault, "
	    		+ " estatus, "
	    		+ " usuario_registro as usuarioRegistro, "
	    		+ " fecha_registro as fechaRegistro "
	    		+ " FROM nom_cat_motivo_anulacion_triage WHERE motivo_anula_triage_id = #{idMotivo} ")
	    NomCatMotivoAnulacionTriageDTO obtenerMotivo(Integer id);
		
		@Select(" SELECT "
	    		+ " urg_ingreso_triage_id as urgIngresoTriageId, "
	    		+ " evento_id as eventoId, "
	    		+ " estatus_ingreso_triage_id as estatusIngresoTriageId, "
	    		+ " urg_ingreso_id as urgIngresoId, "
	    		+ " motivo_anula_triage_id as MotivoAnulaTriageId, "
	    		+ " fecha_registro as fechaRegistro, "
	    		+ " usuario_registro as usuarioRegistro, "
	    		+ " fecha_en_curso as fechaEnCurso, "
	    		+ " fecha_atendido as fechaAtendido, "
	    		+ " fecha_anulacion as fechaAnulacion, "
	    		+ " usuario_en_curso as usuarioEnCurso, "
	    		+ " usuario_atendido as usuarioAtendido, "
	    		+ " usuario_anulacion as usuarioAnulacion, "
	    		+ " motivo, "
	    		+ " tipo_derivacion_id as tipoDerivacionId, "
	    		+ " tipo_triage as tipoTriage "
	    		+ " FROM urg_ingreso_triage WHERE urg_ingreso_triage_id = #{id} ")
		@Results(value = {
				@Result(property = "nomCatMotivoAnulacionTriageDTO", column = "MotivoAnulaTriageId", javaType = NomCatMotivoAnulacionTriageDTO.class,
						one = @One(select = "obtenerMotivo"))
	    })
	    UrgIngresoTriageDTO obtenerUrgIngresoTriage(Integer id);
		
		
		
		/**
		 * Only descripcionDerivacion is filled in the returned DTO. It is null when the derivation
		 * type id does not exist.
		 */
		@Select(" select "
				+ " uctd.DESCRIPCION as descripcionDerivacion"
				+ " from urg_cat_tipo_derivacion uctd "
				+ " where uctd.TIPO_DERIVACION_ID = #{derivacionId} ")
		UrgIngresoTriageDTO obtenerDescripcionDerivacion(Integer derivacionId);
		
		
		// Ejecuta la consulta recibida tal cual
		@Select("${query}")
		List<Map> obtencionDeParametrosQuery(String query);
		
		/**
		 * Gets the name and color of the latest triage level recorded for an event. The same event
		 * id must be passed as both evento and evento2, because the subquery finds the maximum
		 * FECHA_REGISTRO. Several log rows sharing that timestamp all come back, which is why the
		 * result is a List. An event with no triage log gives an empty list.
		 */
		@Select(" select "
				+ " urgnvt.NOMBRE as nombreTriage, "
				+ " urgnvt.COLOR as colorTriage "
				+ "  from urg_bitacora_triage urgbt1 "
				+ "  inner join urg_nivel_triage urgnvt on urgbt1.NIVEL_ID=urgnvt.NIVEL_ID "
				+ "  where urgbt1.EVENTO_ID = #{evento} and urgbt1.FECHA_REGISTRO="
				+ "     (select "
				+ "   		max(urgbt2.FECHA_REGISTRO) "
				+ "		from urg_bitacora_triage urgbt2 "
				+ "		where urgbt2.EVENTO_ID = #{evento2}"
				+" )")
        List<Map> obtenerUrgNivelTriagegetByEventoId(@Param("evento") Integer evento, @Param("evento2") Integer evento2);
		
		/**
		 * Picks the newest triage log row of the event by FECHA_REGISTRO. The inner joins drop
		 * rows whose level has no group. Only eventoId is set in the result, so a non-null return
		 * simply means such a row exists.
		 */
		@Select(" SELECT "
	    		+ " 	trg.evento_id as eventoId "
	    		+ " FROM "
	    		+ " 	urg_bitacora_triage trg "
	    		+ " INNER JOIN urg_nivel_triage t on "
	    		+ " 	trg.NIVEL_ID = t.NIVEL_ID "
	    		+ " INNER JOIN urg_grupo_nivel g on "
	    		+ " 	t.GRUPO_ID = g.GRUPO_ID  "
	    		+ " WHERE "
	    		+ " 	trg.EVENTO_ID = #{eventoId} "
	    		+ " ORDER BY "
	    		+ " 	trg.FECHA_REGISTRO DESC LIMIT 1")
		UrgIngresoTriageDTO obtenerIngresoTriage(@Param("eventoId") Integer eventoId);
		

		
		/**
		 * Reads only urgIngresoTriageId from the DTO it receives. It returns the newest turn with
		 * estatus 1, or null when the admission has no active turn.
		 */
		@Select(" select "
				+ " urg_ingreso_triage_id as urgIngresoTriageId, "
				+ " turno_id as turnoId, "
				+ " fecha_turno as fechaTurno, "
				+ " estatus as estatus "
				+ " from turnos_triage where urg_ingreso_triage_id = #{urgIngresoTriageId} "
				+ " and estatus = 1 ORDER BY fecha_turno DESC LIMIT 1 ")
		TurnosTriageDTO obtenerTurnoTriage(TurnosTriageDTO eventoUrgenciasId);
		
		/**
		 * Turn date and registration date come from the database clock, and estatus is always 1.
		 * actualizarTurnoTriage sets every turn of the admission to 0, so calling it before this
		 * insert leaves the new row as the only active one.
		 */
		@Insert(" INSERT INTO turnos_triage "
				+ " (urg_ingreso_triage_id, turno_id, fecha_turno, estatus, fecha_registro, usuario_registro) "
				+ " VALUES(#{urgIngresoTriageId}, #{turnoId}, NOW(), 1, NOW(), #{usuarioRegistro}) ")
		Integer generarTurnoTriage(TurnosTriageDTO turnoTriage);
			
		/**
		 * Deactivates all turns of the admission in one statement and returns how many rows
		 * changed. Zero means the admission had no turns.
		 */
		@Update(" UPDATE turnos_triage SET estatus = 0 WHERE urg_ingreso_triage_id = #{urgIngresoTriageId} ")
		Integer actualizarTurnoTriage(TurnosTriageDTO turnoTriage);
		
		/**
		 * Maps an event to its triage entry id. Null means the event has no triage entry.
		 */
		@Select(" SELECT urg_ingreso_triage_id from urg_ingreso_triage uit where evento_id = #{eventoId} ")
		Long obtenerTurnoTriageIngresoId(Integer eventoId);
		
		/**
		 * Takes turno_id from the row with the highest urg_ingreso_triage_id across the whole
		 * table, not the newest by date. It returns null when the table is empty.
		 */
		@Select(" select turno_id from turnos_triage order by urg_ingreso_triage_id desc LIMIT 1 ")
		Integer obtenerUltumoTurnoId();
}
