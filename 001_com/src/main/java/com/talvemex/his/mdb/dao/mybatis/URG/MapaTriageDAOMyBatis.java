/*
 * A MyBatis mapper for the emergency triage map, with SQL for each method given in its annotation.
 * The read queries find the triage spaces of a hospital that hold open admissions, the triage maps
 * a user may open, the patients waiting in one space and the details of one admission in progress.
 * The write statements log patient and event locations, update events and spaces, create
 * expedientes, insurers, allergies and emergency admissions, change triage status, close events
 * and episodes, and store external references and counter-references with their ambulance
 * transfers. Several inserts write their generated key back into the DTO through @SelectKey. The
 * caller must copy that key into the DTO of the dependent insert or update, so the parent row has
 * to be saved first.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaContraExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.PacAlergiaPacienteDTO;
import com.talvemex.his.mdb.URG.dto.ListaIngresadosDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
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
 * MyBatis builds the implementation at runtime. A method with a single unannotated parameter can
 * use any name inside #{...}. Methods that take a DTO bind each #{name} to a property of that DTO.
 */
public interface MapaTriageDAOMyBatis {

	/**
	 * The inner derived table keeps, once per space and triage type, each care space (adm_ear_urg)
	 * whose event is still open (FECHA_CIERRE null) and whose triage admission has status 1 or 2.
	 * The joins then climb sala, treatment unit, medical unit, service, floor, building and
	 * hospital, and every level must have ESTATUS 1. Only rooms where the room or its unit is
	 * marked EXCLUSIVO_TRIAGE are kept. Rows are grouped per room, so espacios is a JSON array
	 * built as text and ordered by NUMERO. For example, spaces 7 ("01") and 9 ("02") give
	 * '[{"earUrgId":7,"numero":"01",...},{"earUrgId":9,"numero":"02",...}]', which the caller must
	 * parse. A space with admissions of two triage types appears twice in the array.
	 */
	@Select("SELECT "
			+ "	sala.SALA_ID AS salaId, "
			+ "	sala.NOMBRE AS sala, "
			+ "	CONCAT('[', GROUP_CONCAT(CONCAT('{\"earUrgId\":', earUrg.EAR_URG_ID, ',\"numero\":\"', earUrg.NUMERO, '\",\"tipoTriageId\":', earUrg.TIPO_TRIAGE, ',\"tipoTriage\":\"', earUrg.NOMBRE, '\"}') ORDER BY earUrg.NUMERO ASC SEPARATOR ','), ']') AS espacios "
			+ "FROM "
			+ "( "
			+ "	SELECT DISTINCT  "
			+ "	ear.*, " 
			+ "	it.TIPO_TRIAGE, "
			+ "	utt.NOMBRE "
			+ "	FROM urg_ingreso_triage it "
			+ "	INNER JOIN pac_evento evento on it.EVENTO_ID = evento.EVENTO_ID "
			+ "	INNER JOIN adm_ear_urg ear on evento.UBICACION_EAR_URG_ID = ear.EAR_URG_ID "
			+ "	INNER JOIN urg_tipo_triage utt on it.TIPO_TRIAGE = utt.TIPO_TRIAGE_ID "
			+ "	WHERE evento.FECHA_CIERRE IS NULL "
			+ "	AND (it.ESTATUS_INGRESO_TRIAGE_ID = 1 OR it.ESTATUS_INGRESO_TRIAGE_ID= 2)) earUrg "
			+ "INNER JOIN adm_sala sala ON earUrg.SALA_ID = sala.SALA_ID AND sala.ESTATUS = 1 "
			+ "INNER JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID AND ut.ESTATUS = 1 "
			+ "INNER JOIN adm_unidad_medica um ON ut.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID AND um.ESTATUS = 1 "
			+ "INNER JOIN adm_unidad_servicio us ON um.UNIDAD_SERVICIO_ID = us.UNIDAD_SERVICIO_ID AND us.ESTATUS = 1 "
			+ "INNER JOIN adm_piso ap ON us.PISO_ID = ap.PISO_ID AND ap.ESTATUS = 1 "
			+ "INNER JOIN adm_edificio ed ON ed.EDIFICIO_ID = ap.EDIFICIO_ID AND ed.ESTATUS = 1 "
			+ "INNER JOIN adm_hospital h ON ed.HOSPITAL_ID = h.HOSPITAL_ID AND h.ESTATUS = 1 "
			+ "WHERE (earUrg.ESTATUS = 1 OR earUrg.ESTATUS = 2) "
			+ "  AND h.HOSPITAL_ID = #{hospitalId} "
			+ "  AND (sala.EXCLUSIVO_TRIAGE = 1 OR ut.EXCLUSIVO_TRIAGE = 1) "
			+ "GROUP BY earUrg.SALA_ID "
			+ "ORDER BY sala.NOMBRE ASC "
			)
	public List<Map> obtenerEspaciosAtencionTriage (Integer hospitalId);
	
	
	/**
	 * Returns the triage-map functions a professional holds through role 27, matching the agent id
	 * on AGENTE_ID and keeping only the three listed function ids. tipoLTriage is taken from the
	 * function name: 'Acceso a Mapa de Triage' gives 1, the Obstetrico variant gives 2, the
	 * Pediatrico variant gives 3, and any other name gives 0. The WHERE clause tests columns of
	 * aup and gf, so rows with no matching user-professional or function are dropped. The LEFT
	 * JOINs therefore act as inner joins here.
	 */
	@Select(""
			+ " SELECT "
			+ " apr.ROL_ID as rolId, "
			+ " afr.SYS_FUNCION_ID as gusFuncion, "
			+ " gf.SYS_FUNCION_ID as gusFuncionId, "
			+ " IF(gf.NOMBRE = 'Acceso a Mapa de Triage', 1, if(gf.NOMBRE = 'Acceso a Mapa de Triage Pediatrico', 3, if(gf.NOMBRE = 'Acceso a Mapa de Triage Obstetrico', 2, 0))) as tipoLTriage, "
			+ " gf.NOMBRE as nombre "
			+ " From adm_personal_rol apr "
			+ " Left Join adm_usuario_profesional aup ON apr.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID "
			+ " Left Join adm_funciones_rol afr on apr.ROL_ID = afr.ROL_ID "
			+ " Left Join sys_funciones gf on afr.SYS_FUNCION_ID = gf.SYS_FUNCION_ID "
			+ " where aup.AGENTE_ID = #{personalId} and apr.ROL_ID = 27 AND (gf.SYS_FUNCION_ID = 280 OR gf.SYS_FUNCION_ID = 745 OR gf.SYS_FUNCION_ID = 746)")
	public List<Map> listaTriage(int personalId);			
	
	
	/**
	 * Lists the status 1 and 2 triage admissions of one space, hospital and triage type, oldest
	 * registration first. The name reads "PRIMER SEGUNDO, NOMBRE". With a null second surname the
	 * IF adds no space, giving "PRIMER, NOMBRE". tiempoDias counts calendar-date changes and
	 * tiempoHoras is total hours modulo 24. For example, a patient registered two days ago at
	 * 08:00, read at 14:00, gives DATEDIFF 2 and 54 hours, so 54 mod 24 = 6. The colour comes from
	 * the event's bitacora row with the highest BITACORA_ID. Because of the LEFT JOINs, color is
	 * null when there is none, and noExpediente is null when the patient has no expediente in that
	 * hospital.
	 */
	@Select("SELECT 	"
			+ "	ingreso.URG_INGRESO_TRIAGE_ID AS urgIngresoTriageId, 	"
			+ "	CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, ''), ', ', paciente.NOMBRE) AS paciente, 	"
			+ "	paciente.ID_PACIENTE AS pacienteId,    paciente.foto_paciente AS fotoPaciente, 	"
			+ "	paciente.FECHA_NACIMIENTO AS fechaNacimiento, 	"
			+ "	paciente.SEXO_ID AS sexoId, 	"
			+ "	ingreso.FECHA_REGISTRO AS fechaRegistro, 	"
			+ "	DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO) AS tiempoDias, 	"
			+ "	MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24) AS tiempoHoras, 	"
			+ "	a.NUMERO AS ubicacion, 	"
			+ "	expediente.NO_EXPEDIENTE AS noExpediente, 	"
			+ "	expediente.NO_EXPEDIENTE AS noExpediente,	"
			+ "	ingreso.ESTATUS_INGRESO_TRIAGE_ID AS estatusIngresoId,	"
			+ "	nivel.COLOR as color "
			+ "FROM urg_ingreso_triage ingreso 	"
			+ "	INNER JOIN pac_evento evento on ingreso.EVENTO_ID = evento.EVENTO_ID 	"
			+ "	LEFT JOIN pac_expediente expediente ON evento.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID 	"
			+ "	INNER JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE 	"
			+ "	INNER JOIN adm_ear_urg a on evento.UBICACION_EAR_URG_ID = a.EAR_URG_ID "
			+ "  LEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = (	"
			+ "		SELECT MAX(BITACORA_ID) "
			+ "       FROM urg_bitacora_triage "
			+ "       WHERE EVENTO_ID = evento.EVENTO_ID "
			+ "  ) "
			+ "	LEFT JOIN urg_nivel_triage nivel on bitacoraTriage.NIVEL_ID = nivel.NIVEL_ID "
			+ "WHERE (ingreso.ESTATUS_INGRESO_TRIAGE_ID = 1  or ingreso.ESTATUS_INGRESO_TRIAGE_ID = 2  ) " 
			+ " AND evento.UBICACION_EAR_URG_ID = #{earUrgId} 	"
			+ " AND evento.HOSPITAL_ID = #{hospitalId} 	"
			+ " AND ingreso.TIPO_TRIAGE = #{tipoTriageId} ORDER BY ingreso.FECHA_REGISTRO ASC ")
	public List<ListaIngresadosDTO> obtenerMapaTriageIngresado(@Param("earUrgId")Integer earUrgId, @Param("hospitalId")Integer hospitalId, @Param("tipoTriageId")Integer tipoTriageId );
	


	/**
	 * Loads one admission only while it has status 2 and has no attended or annulment date, within
	 * the given hospital. The inner join to adm_usuario also requires USUARIO_EN_CURSO to match an
	 * existing username. When nothing matches, the method returns null. Dates come back as epoch
	 * milliseconds. The birth date is measured with TIMESTAMPDIFF from FROM_UNIXTIME(0), which
	 * gives a signed count, so a birth before 1970 becomes negative. tiempoEsperaHoras is days*24
	 * plus hours mod 24, and tiempoEsperaMinutos is the minute field of the time difference. For
	 * example, registration at 08:10 and start of care at 09:45 give 0*24+1 = 1 hour and '35'.
	 * triage is a JSON object built from the latest bitacora entry by FECHA_REGISTRO. referencia
	 * is the id of a non-annulled external reference for this admission, or null.
	 */
	@Select("SELECT "
			+ "	ingreso.URG_INGRESO_TRIAGE_ID AS urgIngresoTriageId, "
			+ "	evento.EVENTO_ID AS eventoId, "
			+ "	CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, ''), ', ', paciente.NOMBRE) AS paciente,  " 
			+ "	paciente.PRIMER_APELLIDO AS primerApellido, "
			+ "	paciente.SEGUNDO_APELLIDO AS segundoApellido, "
			+ "	paciente.NOMBRE AS nombre, "
			+ "	TIMESTAMPDIFF(SECOND, FROM_UNIXTIME(0), paciente.FECHA_NACIMIENTO) * 1000 AS fechaNacimiento, "
			+ "	paciente.SEXO_ID AS sexoId, "
			+ "	UNIX_TIMESTAMP(ingreso.FECHA_REGISTRO) * 1000 AS fechaRegistro, " 
			+ "	ear.NUMERO AS ear, "
			+ "	sala.NOMBRE AS sala, "
			+ "	TIMESTAMPDIFF(DAY, ingreso.FECHA_REGISTRO,ingreso.FECHA_EN_CURSO)*24+MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO,ingreso.FECHA_EN_CURSO), 24) AS tiempoEsperaHoras, "
			+ "	DATE_FORMAT(TIMEDIFF(ingreso.FECHA_EN_CURSO,ingreso.FECHA_REGISTRO), '%i') AS tiempoEsperaMinutos, "
			+ "	ingreso.MOTIVO AS motivoIngreso, "
			+ "	expediente.NO_EXPEDIENTE as noExpediente, "
			+ "	UNIX_TIMESTAMP(ingreso.FECHA_EN_CURSO) * 1000 as fechaInicioAtencion, "
			+ "	evento.ID_PACIENTE AS pacienteId, "
			+ "	evento.HOSPITAL_ID AS hospitalId, "
			+ "	evento.EPISODIO_ID AS episodioId, "
			+ "	(SELECT "
			+ "		JSON_OBJECT('nivelId', trg.NIVEL_ID, 'nivel', t.NOMBRE, 'color', t.COLOR, 'grupoId', g.GRUPO_ID, 'grupo', g.NOMBRE) "
			+ " 	FROM urg_bitacora_triage trg "
			+ " 	INNER JOIN urg_nivel_triage t on trg.NIVEL_ID = t.NIVEL_ID "
			+ "		INNER JOIN urg_grupo_nivel g on t.GRUPO_ID = g.GRUPO_ID "
			+ " 	WHERE trg.EVENTO_ID = evento.EVENTO_ID "
			+ " 	ORDER BY trg.FECHA_REGISTRO DESC "
			+ " 	LIMIT 1"
			+ "	) AS triage, "
			+ "	(SELECT "
			+ "		referencia.REFERENCIA_EXTERNA_ID "
			+ " 	FROM core_referencia_externa referencia "
			+ " 	INNER JOIN urg_ingreso_triage t on referencia.URG_INGRESO_TRIAGE_ID = t.URG_INGRESO_TRIAGE_ID"
			+ " 	WHERE referencia.URG_INGRESO_TRIAGE_ID = ingreso.URG_INGRESO_TRIAGE_ID AND referencia.USUARIO_ANULACION is null "
			+ " 	LIMIT 1"
			+ "	) AS referencia "
			+ "FROM urg_ingreso_triage ingreso "
			+ "	INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
			+ "	LEFT JOIN pac_expediente expediente ON evento.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
			+ "	INNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
			+ "	INNER JOIN adm_ear_urg ear ON evento.UBICACION_EAR_URG_ID = ear.EAR_URG_ID "
			+ "	INNER JOIN adm_sala sala on ear.SALA_ID = sala.SALA_ID "
			+ "	INNER JOIN adm_usuario u ON ingreso.USUARIO_EN_CURSO = u.USERNAME "
			+ "WHERE ingreso.ESTATUS_INGRESO_TRIAGE_ID = 2 " 
			+ "  AND evento.HOSPITAL_ID = #{hospitalId} "
			+ "  AND ingreso.FECHA_ATENDIDO IS NULL "
			+ "  AND ingreso.FECHA_ANULACION IS NULL"
			+ "	AND ingreso.URG_INGRESO_TRIAGE_ID = #{ingresoId}")
	public Map obtenerPacienteEnCurso(@Param("hospitalId")Integer hospitalId, @Param("ingresoId")Integer ingresoId);	

	
	
	
	//Query para PacEventoDTO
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
	public PacEventoDTO obtenerPacEvento(Integer eventoId);

	//Query para UrgIngresoTriageDTO
	@Select (" SELECT " 
			+ " urg_ingreso_triage_id as urgIngresoTriageId, "
			+ " evento_id as pacEventoDTO, "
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
			+ " motivo as motivo, "
			+ " tipo_derivacion_id as tipoDerivacionId, "
			+ " tipo_triage as tipoTriage "
			+ " FROM urg_ingreso_triage WHERE urg_ingreso_triage_id = #{id} ")
	@Results ({
	// The evento_id column is aliased to pacEventoDTO and passed to obtenerPacEvento as its
	// argument. That second query fills the property with a full PacEventoDTO instead of a bare
	// id, so each call of obtenerUrgIngresoTriage runs two SELECTs.
	@Result (property = "pacEventoDTO" , column = "pacEventoDTO" , javaType = PacEventoDTO.class, one = @One(select ="obtenerPacEvento"))		
	})
	public UrgIngresoTriageDTO obtenerUrgIngresoTriage(Integer id);



	/**
	 * Appends one patient-location log row. The DTO property tipoAgenteUbicacionId feeds column
	 * tipo_agente_ubicacion. The returned Integer is the affected-row count, and no generated key
	 * is read back.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_paciente "
			+ " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, observaciones, motivo_traslado_id, evento_id) "
			+ " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
	public Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);		

	

	/**
	 * Appends one event-location log row. It records the staff member, specialty, bed, consultorio
	 * and both EAR ids as given, and each column receives the DTO value even when that value is
	 * null.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_evento "
			+ " (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id, fecha_registro, usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) "
			+ " VALUES(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}, #{fechaRegistro}, #{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
	public Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEvento);
	

	/**
	 * Changes only personal_id of the event. A result of 0 means no event has that id.
	 */
	@Update(" UPDATE pac_evento "
			+ " SET  personal_id = #{personalId} "
			+ " WHERE evento_id = #{eventoId} ")
	public Integer actualizarPacEventoPersonalId(@Param("eventoId")Integer eventoId, @Param("personalId")Integer personalId);


	/**
	 * Reads one care space by id and returns null when none exists. Of this row,
	 * actualizarAdmEARURG writes back only estatus_id.
	 */
	@Select("SELECT " 
			+ " ear_urg_id as earUrgId, "
			+ " sala_id as salaId, "
			+ " numero, "
			+ " descripcion, " 
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " urg_tipo_ear_id as urgTipoEarId, "
			+ " estatus_id as estatusId, "
			+ " censable,  "
			+ " motivo_bloqueo_id as motivoBloqueoId, "
			+ " centro_costo_id as centroCostoId "
			+ " FROM adm_ear_urg WHERE ear_urg_id = #{id} ")
	public AdmEARURGDTO obtenerAdmEarUrg(Integer id);


	/**
	 * Overwrites the event type, staff member, specialty and EAR space together, each taken from
	 * the DTO. A property left null writes NULL, so the DTO must carry the wanted value for all
	 * four. Other columns, such as fecha_cierre, are left unchanged.
	 */
	@Update(" UPDATE pac_evento "
			+ " SET  tipo_evento_id = #{tipoEventoId}, "
			+ " personal_id = #{personalId}, "
			+ " serv_especialidad_id = #{servEspecialidadId}, "
			+ " ubicacion_ear_urg_id = #{earUrgId} "
			+ " WHERE evento_id = #{eventoId} ")
	public Integer actualizarPacEvento(PacEventoDTO pacEvento);

	
	/**
	 * MySQL returns COUNT(*) as BIGINT, which is why this method returns BigInteger. Zero means
	 * the patient has no expediente in that hospital. This is the same hospital and patient pair
	 * the LEFT JOINs on pac_expediente above match on.
	 */
	@Select("SELECT COUNT(*) FROM pac_expediente exp WHERE exp.HOSPITAL_ID = #{hospitalId} AND exp.PACIENTE_ID = #{pacienteId}")
	public BigInteger existeExpediente(@Param("hospitalId")int hospitalId, @Param("pacienteId")int pacienteId);


	/**
	 * After the insert, SELECT LAST_INSERT_ID() runs on the same connection and stores the new id
	 * in expedienteId on the DTO. The method's own return value is the row count, not the id.
	 */
	@Insert(" INSERT INTO pac_expediente " 
			+ " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro,  "
			+ " fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "
			+ " VALUES( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspRegistro},  "
			+ " #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "expedienteId", before = false, resultType = int.class)
	public Integer guardarPacExpediente(PacExpedienteDTO pacExpediente);

	

	/**
	 * Several DTO property names differ from their columns: pacienteId feeds id_paciente,
	 * catAseguradoraId feeds aseguradora_id and usuarioRegistra feeds usuario_registro. No
	 * generated key is read back.
	 */
	@Insert(" INSERT INTO pac_aseguradora "
			+ " ( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id,   "
			+ " coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) "
			+ " VALUES(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{catAseguradoraId},        "
			+ " #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} ) ")
	public Integer guardarPacAseguradora(PacAseguradoraDTO pacAseguradora);

	
	/**
	 * Inserts one allergy row for the patient given by idPaciente. No generated key is read back
	 * into the DTO.
	 */
	@Insert(" INSERT INTO pac_alergia_paciente "
			+ " (id_paciente, alergia_id, fecha_inicial, fecha_final, observaciones, fecha_registro, usuario_registro) "
			+ " VALUES(#{idPaciente}, #{alergiaId}, #{fechaInicial}, #{fechaFinal}, #{observaciones}, #{fechaRegistro}, #{usaurioRegistro}) ")
	public Integer guardarPacAlergiaPaciente(PacAlergiaPacienteDTO pacAlergiaPaciente);

	/**
	 * The generated id is written into urgIngresoId on the DTO. actualizarUrgIngresoTriage later
	 * stores that value in urg_ingreso_triage.urg_ingreso_id, so this insert must come first to
	 * link the triage admission to the emergency admission.
	 */
	@Insert(" INSERT INTO urg_ingreso " 
			+ " (evento_id, motivo_urg_id, tipo_urg_id, edas_urg, iras_urg, procedencia_urg_id, cie_9_id, trans_en_id,  "
			+ " reingreso, riesgo_caida, riesgo_alergia, riesgo_infeccion, fecha_registro, usuario_registro, estatus_ingreso_id, fecha_inicio_atencion, motivo_urg) "
			+ " VALUES(#{eventoId}, #{motivoUrgId}, #{tipoUrgId}, #{edasUrg}, #{irasUrg}, #{procedenciaUrgId}, #{cie9Id}, #{transEnId},  "
			+ " #{reingreso}, #{riesgoCaida}, #{riesgoAlergia}, #{riesgoInfeccion}, #{fechaRegistro}, #{usuarioRegistro}, #{estatusIngresoId}, #{fechaInicioAtencion}, #{motivoUrg}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "urgIngresoId", before = false, resultType = int.class)
	public Integer guardarUrgIngreso(UrgIngresoDTO urgIngreso);

	/**
	 * Changes only estatus_id. The space query at the top of this mapper filters on the separate
	 * ESTATUS column, so this update does not change which spaces that query lists.
	 */
	@Update(" UPDATE adm_ear_urg "
			+ " SET  estatus_id = #{estatusId} "
			+ " WHERE ear_urg_id = #{earUrgId} ")
	public Integer actualizarAdmEARURG (AdmEARURGDTO admEarUrg);	


	/**
	 * Concludes a triage admission by setting its status, the linked emergency admission, the
	 * attended date and user, and the in-progress user. Once fecha_atendido is non-null,
	 * obtenerPacienteEnCurso no longer returns this admission. fecha_en_curso and the annulment
	 * columns are not changed.
	 */
	@Update(" UPDATE urg_ingreso_triage "
			+ " SET  estatus_ingreso_triage_id = #{estatusIngresoTriageId}, "
			+ " urg_ingreso_id = #{urgIngresoId}, "
			+ " fecha_atendido = #{fechaAtendido}, "
			+ " usuario_atendido = #{usuarioAtendido}, "
			+ "	usuario_en_curso = #{usuarioEnCurso} "
			+ "  WHERE urg_ingreso_triage_id = #{urgIngresoTriageId} ")
	public Integer actualizarUrgIngresoTriage(UrgIngresoTriageDTO urgIngresoTriage);



	/**
	 * Sets the event's closing date. When that date is non-null, the event's admissions no longer
	 * count in obtenerEspaciosAtencionTriage, which requires FECHA_CIERRE to be null.
	 */
	@Update("  UPDATE pac_evento "
			+ " SET  fecha_cierre = #{fechaCierre} "
			+ " WHERE evento_id = #{eventoId}  ")
	public Integer actualizarPacEventoFechaCierre(PacEventoDTO pacEvento);


	/**
	 * Sets the closing date of the episode given by episodioId, touching no other column.
	 */
	@Update(" UPDATE pac_episodio "
			+ " SET  fecha_cierre = #{fechaCierre} "
			+ " WHERE episodio_id = #{episodioId} ")
	public Integer actualizarPacEpisodioFechaCierre(PacEpisodioDTO pacEpisodio);
	


	/**
	 * The derivation path of concluding an admission. It records tipo_derivacion_id together with
	 * status, attended date and attended user, but leaves urg_ingreso_id and usuario_en_curso as
	 * they were.
	 */
	@Update(" UPDATE urg_ingreso_triage "
			+ "  SET "
			+ "  estatus_ingreso_triage_id = #{estatusIngresoTriageId}, "
			+ "  tipo_derivacion_id = #{tipoDerivacionId}, "
			+ "  fecha_atendido = #{fechaAtendido}, "
			+ "  usuario_atendido = #{usuarioAtendido} "
			+ "  WHERE urg_ingreso_triage_id = #{urgIngresoTriageId} ")
	public Integer actualizarUrgIngresoTriageDerivacion(UrgIngresoTriageDTO urgIngresoTriage);	

	

	
	
	
	
	//Query para CoreReferenciaExternaDTO
	@Select(" SELECT " 
			+ " referencia_externa_id as referenciaExternaId, "
			+ " evento_id as eventoId, "
			+ " cita_paciente_id as citaPacienteId, "
			+ " hsp_ingreso_id as hspIngresoId, "
			+ " urg_ingreso_id as urgIngresoId, "
			+ " urg_ingreso_triage_id as urgIngresoTriageId, "
			+ " urgente, "
			+ " diagnostico, "
			+ " cie_10_id as cie10Id, "
			+ " tipo_unidad_ref_id as tipoUnidadRefId, "
			+ " hospital_externo_id as hospitalExternoId, "
			+ " clues_id as cluesId, "
			+ " tipo_traslado_referencia_id as tipoTrasladoReferenciaId, "
			+ " motivo_envio_referencia_id as motivoEnvioReferenciaId, "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " medico,  "
			+ " servicio, "
			+ " motivo_descripcion as motivoDescripcion, "
			+ " resumen_clinico as resumenClinico, "
			+ " observaciones, "
			+ " signos_vitales as signosVitales, "
			+ " cedula, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_anulacion as usuarioAnulacion, "
			+ " fecha_anulacion as fechaAnulacion, "
			+ " tipo_evento_id as tipoEventoId, "
			+ " tipo_referencia as tipoReferencia, "
			+ " servicio_especialidad_externo_id as servicioEspecialidadExternoId, "
			+ " tipo_consulta_id as tipoConsultaId "
			+ " FROM core_referencia_externa WHERE referencia_externa_id = #{idReferencia} ")
	public CoreReferenciaExternaDTO obtenerCoreReferenciaExterna(Integer idReferencia);


	/**
	 * Saves a counter-reference tied to an existing external reference through
	 * referenciaExternaId. The new id is written into contrarreferenciaExternaId on the DTO, which
	 * the ambulance-transfer insert below needs.
	 */
	@Insert(" INSERT INTO core_contrarreferencia_externa "
			+ " (referencia_externa_id, urgente, diagnostico, cie_10_id, tipo_traslado_referencia_id, motivo_envio_referencia_id,  "
			+ " adm_prof_salud_gral_id, serv_especialidad_id, motivo_descripcion, resumen_clinico, observaciones, cedula, usuario_registro,  "
			+ " fecha_registro, usuario_anulacion, fecha_anulacion) "
			+ " VALUES(#{referenciaExternaId}, #{urgente}, #{diagnostico}, #{cie10Id}, #{tipoTrasladoReferenciaId}, #{motivoEnvioReferenciaId},  "
			+ " #{admProfSaludGralId}, #{servEspecialidadId}, #{motivoDescripcion}, #{resumenClinico}, #{observaciones}, #{cedula}, #{usuarioRegistro},  "
			+ " #{fechaRegistro}, #{usuarioAnulacion}, #{fechaAnulacion}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "contrarreferenciaExternaId", before = false, resultType = int.class)	
	public Integer guardarCoreContrarreferenciaExterna(CoreContrarreferenciaExternaDTO coreContrarreferenciaExterna);	

	/**
	 * Records an ambulance transfer for a counter-reference. contrarreferenciaExternaId must
	 * already hold the key produced by guardarCoreContrarreferenciaExterna.
	 */
	@Insert(" INSERT INTO core_traslado_ambulancia_contra_externa "
			+ " (contrarreferencia_externa_id, observaciones, fecha_salida, fecha_regreso, usuario_registro, fecha_registro) "
			+ " VALUES(#{contrarreferenciaExternaId}, #{observaciones}, #{fechaSalida}, #{fechaRegreso}, #{usuarioRegistro}, #{fechaRegistro}) ")
	public Integer guardarCoreTrasladoAmbulanciaContraExterna(CoreTrasladoAmbulanciaContraExternaDTO coreTrasladoAmbulanciaContraExterna);	
	

	/**
	 * Saves an external reference and writes the new key into referenciaExternaId. Because
	 * urg_ingreso_triage_id is stored, obtenerPacienteEnCurso reports this reference for the
	 * admission as long as usuario_anulacion stays null.
	 */
	@Insert(" INSERT INTO core_referencia_externa "
			+ " (evento_id, cita_paciente_id, hsp_ingreso_id, urg_ingreso_id, urg_ingreso_triage_id, urgente, diagnostico,  "
			+ " cie_10_id, tipo_unidad_ref_id, hospital_externo_id, clues_id, tipo_traslado_referencia_id, motivo_envio_referencia_id,  "
			+ " adm_prof_salud_gral_id, serv_especialidad_id, medico, servicio, motivo_descripcion, resumen_clinico, observaciones, signos_vitales,  "
			+ " cedula, usuario_registro, fecha_registro, usuario_anulacion, fecha_anulacion, tipo_evento_id, tipo_referencia, servicio_especialidad_externo_id, tipo_consulta_id) "
			+ " VALUES(#{eventoId}, #{citaPacienteId}, #{hspIngresoId}, #{urgIngresoId}, #{urgIngresoTriageId}, #{urgente}, #{diagnostico}, "
			+ " #{cie10Id}, #{tipoUnidadRefId}, #{hospitalExternoId}, #{cluesId}, #{tipoTrasladoReferenciaId}, #{motivoEnvioReferenciaId},  "
			+ " #{admProfSaludGralId}, #{servEspecialidadId}, #{medico}, #{servicio}, #{motivoDescripcion}, #{resumenClinico}, #{observaciones}, #{signosVitales},  "
			+ " #{cedula}, #{usuarioRegistro}, #{fechaRegistro}, #{usuarioAnulacion}, #{fechaAnulacion}, #{tipoEventoId}, #{tipoReferencia}, #{servicioEspecialidadExternoId}, #{tipoConsultaId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "referenciaExternaId", before = false, resultType = int.class)	
	public Integer guardarCoreReferenciaExterna(CoreReferenciaExternaDTO coreReferenciaExterna);		

	/**
	 * Records an ambulance transfer for an external reference. referenciaExternaId must be the key
	 * obtained from guardarCoreReferenciaExterna.
	 */
	@Insert(" INSERT INTO core_traslado_ambulancia_externa "
			+ " (referencia_externa_id, observaciones, fecha_salida, fecha_regreso, usuario_registro, fecha_registro) "
			+ " VALUES(#{referenciaExternaId}, #{observaciones}, #{fechaSalida}, #{fechaRegreso}, #{usuarioRegistro}, #{fechaRegistro}) ")	
	public Integer guardarCoreTrasladoAmbulanciaExterna(CoreTrasladoAmbulanciaExternaDTO coreTrasladoAmbulanciaExterna);	


}
