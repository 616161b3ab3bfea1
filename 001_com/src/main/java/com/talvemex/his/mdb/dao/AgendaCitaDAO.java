package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.ParametrosAgendaCitaDTO;
import com.talvemex.his.mdb.dto.ResultBusquedaAgendaDTO;
import com.talvemex.his.mdb.dto.formatos.FormatoCitaDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AgendaCitaDAO {
	
	/**
	 * Lists doctors with schedule detail ending today or later. Agent type 1 is the value paired
	 * here with adm_personal. permisos_citas limits results to doctors that :profGralId may book
	 * for, with the same consult type and specialty. :pTipoConsultaId and :pServEspecialidadId
	 * each appear twice, so both occurrences bind the same value. Names read "PATERNO MATERNO,
	 * NOMBRE", with the space added only when MATERNO is not null. For example, Ruiz, null, Ana
	 * gives "Ruiz, Ana". inicio and fin span the earliest model start and the latest model end.
	 * The outer query drops rows whose id came back null.
	 */
	public static final String QRY_MEDICOS_AGENDA_DETALLE_VIGENTE = "SELECT * "
			+ "\tFROM (        SELECT DISTINCT          med.ADM_PROF_SALUD_GRAL_ID                                                                           AS id,"
			+ "          CONCAT(med.PATERNO, IF(ISNULL(med.MATERNO) = 0, ' ', ''), IFNULL(med.MATERNO, ''), ', ', med.NOMBRE) AS nombre,"
			+ "          MIN(modelo.FECHA_INICIO)                                                                             AS inicio,"
			+ "          MAX(modelo.FECHA_FIN)                                                                                AS fin"
			+ "        FROM adm_agenda_detalle det"
			+ "          INNER JOIN adm_agenda_modelo modelo ON det.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID"
			+ "          INNER JOIN adm_personal med ON modelo.ACTOR_ID = med.ADM_PROF_SALUD_GRAL_ID AND modelo.TIPO_AGENTE_ID =  1"
			+ "         INNER JOIN adm_cat_serv_especialidad SE ON det.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID"
			+ "          INNER JOIN adm_cat_tipo_consulta TC ON det.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID"
			+ " \tINNER JOIN permisos_citas permisos ON med.ADM_PROF_SALUD_GRAL_ID = permisos.ADM_PROF_SALUD_GRAL_ID2"
			+ "        WHERE DATE(SYSDATE()) <= DATE(det.FECHA_FINAL)"
			+ "              AND det.ESTATUS = 1"
			+ "              AND modelo.ESTATUS = 1"
			+ "              AND med.ESTATUS = 1"
			+ "              AND SE.ESTATUS = 1"
			+ "              AND TC.ESTATUS = 1"
			+ "              AND det.TIPO_CONSULTA_ID = :pTipoConsultaId"
			+ "              AND det.SERV_ESPECIALES_ID = :pServEspecialidadId"
			+ "   \t\t\t  AND permisos.ADM_PROF_SALUD_GRAL_ID = :profGralId"
			+ "   \t\t\t  AND permisos.TIPO_CONSULTA_ID = :pTipoConsultaId"
			+ "   \t\t\t  AND permisos.SERV_ESPECIALIDAD_ID2 = :pServEspecialidadId"
			+ " \t\tGROUP BY med.ADM_PROF_SALUD_GRAL_ID"
			+ "        ORDER BY 2 ASC      ) x WHERE id IS NOT NULL";
			
	/**
	 * Equipment counterpart of the doctor query. It uses agent type 3, paired with adm_equipo, and
	 * applies no permission join, so every active equipment item matching consult type and
	 * specialty is listed.
	 */
	public static final String QRY_EQUIPOS_AGENDA_DETALLE_VIGENTE = "SELECT DISTINCT "
			+ "	eqp.EQUIPO_ID AS id, 	eqp.NOMBRE    AS nombre, "
			+ "	MIN(modelo.FECHA_INICIO) AS inicio, 	MAX(modelo.FECHA_FIN)    AS fin "
			+ "FROM adm_agenda_detalle det 	"
			+ "INNER JOIN adm_agenda_modelo modelo ON det.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID 	"
			+ "INNER JOIN adm_equipo eqp ON modelo.ACTOR_ID = eqp.EQUIPO_ID AND modelo.TIPO_AGENTE_ID = 3"
			+ "	INNER JOIN adm_cat_serv_especialidad SE ON det.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID 	"
			+ "INNER JOIN adm_cat_tipo_consulta TC ON det.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID "
			+ "WHERE DATE(SYSDATE()) <= DATE(det.FECHA_FINAL) 	AND det.ESTATUS = 1 	"
			+ "AND modelo.ESTATUS = 1 	AND eqp.ESTATUS = 1 	"
			+ "AND SE.ESTATUS = 1 	AND TC.ESTATUS = 1 	"
			+ "AND det.TIPO_CONSULTA_ID = :pTipoConsultaId 	"
			+ "AND det.SERV_ESPECIALES_ID = :pServEspecialidadId "
			+ "GROUP BY eqp.EQUIPO_ID "
			+ "ORDER BY 2 ASC";

	/**
	 * One row per day with active, unblocked slots for a doctor. Days without free slots are
	 * absent, not returned with zero. ano, mes and dia are zero-padded strings split from fecha,
	 * e.g. mes "05". The range check uses HORA_INICIO for the lower bound and HORA_FINAL for the
	 * upper bound. A slot ending after :pFechaFinal is therefore excluded. The doctor's own status
	 * is not filtered here.
	 */
	public final static String QRY_MEDICO_DISPONIBILIDAD = "SELECT "
			+ "	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y-%m-%d')      AS fecha, "
			+ "	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y') "
			+ "AS ano, 	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%m') "
			+ "  AS mes, 	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%d') "
			+ "  AS dia, 	COUNT(cupo.CUPO_ID)                                 "
			+ "AS cupos "
			+ "FROM adm_agenda_detalle detalle 	"
			+ "INNER JOIN adm_agenda_cupos cupo ON detalle.AGENDA_DETALLE_ID = cupo.AGENDA_DETALLE_ID AND cupo.ESTATUS = 1 AND cupo.BLOQUEO = 0 "
			+ "	INNER JOIN adm_agenda_modelo modelo on cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = 1"
			+ "	INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID "
			+ "	INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID "
			+ "WHERE detalle.ESTATUS = 1 "
			+ "	  AND SE.ESTATUS = 1 "
			+ "	  AND TC.ESTATUS = 1 "
			+ "	  AND modelo.ACTOR_ID = :pRecursoId "
			+ "	  AND detalle.TIPO_CONSULTA_ID = :pTipoConsultaId "
			+ "	  AND detalle.SERV_ESPECIALES_ID = :pServEspecialidadId "
			+ "	  AND DATE(cupo.HORA_INICIO) >= :pFechaInicial "
			+ "	  AND DATE(cupo.HORA_FINAL) <= :pFechaFinal "
			+ "GROUP BY DATE(cupo.HORA_INICIO) "
			+ "ORDER BY DATE(cupo.HORA_INICIO) ASC";

	/**
	 * Same shape as the doctor calendar, plus a join requiring the equipment itself to be active.
	 */
	public final static String QRY_EQUIPO_DISPONIBILIDAD = "SELECT "
			+ "	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y-%m-%d')      AS fecha, "
			+ "	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y') 	AS ano, "
			+ "	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%m')   AS mes, "
			+ "	DATE_FORMAT(DATE(cupo.HORA_INICIO), '%d')   AS dia, "
			+ "	COUNT(cupo.CUPO_ID)                                 AS cupos "
			+ "FROM adm_agenda_detalle detalle 	"
			+ "INNER JOIN adm_agenda_cupos cupo ON detalle.AGENDA_DETALLE_ID = cupo.AGENDA_DETALLE_ID AND cupo.ESTATUS = 1 AND cupo.BLOQUEO = 0 "
			+ "	INNER JOIN adm_agenda_modelo modelo on cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = 3"
			+ "	INNER JOIN adm_equipo equipo ON modelo.ACTOR_ID = equipo.EQUIPO_ID "
			+ "	INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID "
			+ "	INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID "
			+ "WHERE detalle.ESTATUS = 1 "
			+ "	  AND SE.ESTATUS = 1 "
			+ "	  AND TC.ESTATUS = 1 "
			+ "	  AND equipo.ESTATUS = 1 "
			+ "	  AND modelo.ACTOR_ID = :pRecursoId "
			+ "	  AND detalle.TIPO_CONSULTA_ID = :pTipoConsultaId "
			+ "	  AND detalle.SERV_ESPECIALES_ID = :pServEspecialidadId "
			+ "	  AND DATE(cupo.HORA_INICIO) >= :pFechaInicial "
			+ "	  AND DATE(cupo.HORA_FINAL) <= :pFechaFinal "
			+ "GROUP BY DATE(cupo.HORA_INICIO) "
			+ "ORDER BY DATE(cupo.HORA_INICIO) ASC";

	/**
	 * Only NORMAL slots on the single day of :pFecha are counted. One row per start time and
	 * schedule detail. turnos counts the slots sharing that start time. extras defaults to 0 when
	 * no extra-slot limit is set. The agent type is a parameter here, so the query serves doctors
	 * and equipment alike.
	 */
	public static final String QRY_HORARIOS_DISPONIBLES = "SELECT "
			+ "	cupos.HORA_INICIO                     AS fecha, "
			+ "	detalle.AGENDA_DETALLE_ID             AS detalle, "
			+ "	IFNULL(detalle.LIMITE_CUPO_EXTRA, 0)     AS extras, "
			+ "	detalle.HORA_INICIO            		  AS horaInicio, "
			+ "	detalle.HORA_FINAL            		  AS horaFin, "
			+ "	modelo.CVE_SOBRECUPO            	  AS cveSobrecupo, "
			+ "	DATE_FORMAT(cupos.HORA_INICIO, '%H:%i') AS hora, "
			+ "	COUNT(cupos.TURNO)                    AS turnos "
			+ "FROM adm_agenda_cupos cupos 	"
			+ "INNER JOIN adm_agenda_detalle detalle ON cupos.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID AND detalle.ESTATUS = 1 	"
			+ "INNER JOIN adm_agenda_modelo modelo ON detalle.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = :pTipoAgenteId "
			+ "	INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID AND SE.ESTATUS = 1 "
			+ "	INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID AND TC.ESTATUS = 1 "
			+ "WHERE DATE(cupos.HORA_INICIO) = DATE(:pFecha) "
			+ "	AND cupos.ESTATUS = 1 "
			+ "	AND cupos.TIPO_CUPO = 'NORMAL' "
			+ "	AND cupos.BLOQUEO = 0 "
			+ "	AND modelo.ACTOR_ID = :pRecursoId "
			+ "	AND detalle.TIPO_CONSULTA_ID = :pTipoConsultaId "
			+ "	AND detalle.SERV_ESPECIALES_ID = :pServEspecialidadId "
			+ "GROUP BY cupos.HORA_INICIO, detalle.AGENDA_DETALLE_ID, detalle.LIMITE_CUPO_EXTRA, detalle.HORA_INICIO, detalle.HORA_FINAL, modelo.CVE_SOBRECUPO "
			+ "ORDER BY cupos.HORA_INICIO ASC";

	/**
	 * :pFecha must equal HORA_INICIO exactly, time included. Among matching free NORMAL slots, the
	 * lowest TURNO wins. LIMIT 1 means at most one CUPO_ID comes back.
	 */
	public static final String QRY_OBTENER_CUPO_HORARIO = "	SELECT cupos.CUPO_ID "
			+ "	FROM adm_agenda_cupos cupos 		"
			+ "INNER JOIN adm_agenda_detalle detalle ON cupos.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID AND detalle.ESTATUS = 1 		"
			+ "INNER JOIN adm_agenda_modelo modelo ON detalle.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = :pTipoAgenteId 		"
			+ "INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID 		"
			+ "INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID 	"
			+ "WHERE cupos.HORA_INICIO = :pFecha 				AND cupos.ESTATUS = 1 				AND cupos.TIPO_CUPO = 'NORMAL' 				AND cupos.BLOQUEO = 0 				AND SE.ESTATUS = 1 				AND TC.ESTATUS = 1 				AND modelo.ACTOR_ID = :pRecursoId 				AND detalle.TIPO_CONSULTA_ID = :pTipoConsultaId 				AND detalle.SERV_ESPECIALES_ID = :pServEspecialidadId 	ORDER BY cupos.TURNO ASC LIMIT 1 ";

	
	public List<ResultBusquedaAgendaDTO> consultarRecursosAgendasVigentes(ParametrosAgendaCitaDTO parametros);
	
	/**
	 * Permite obtener el listado de disponibilidad partiendo de una fecha inicial.
	 * @param datos			Parametros con la informacion del recurso a consultar.
	 * @return				Lista con la disponibilidad por fecha.
	 */
	public List<Map> consultarDisponibilidadCalendario(ParametrosAgendaCitaDTO datos);

	/**
	 * Obtiene los cupos disponibles por hora de inicio y hora final de una sola fecha (fecha inicial), ya que
	 * el filtro se pone para obtener la info del mismo dia de la busqueda.
	 * @param datos 		Parametros con la informacion del recurso a consultar.
	 * @param tipoAgenteId 	Medico o equipo.
	 * @return				Lista de cupos disponibles por horario
	 */
	public List<Map> consultarDisponibilidadHorarios(ParametrosAgendaCitaDTO datos, Integer tipoAgenteId);

	public Integer consultarCupoPorHorario(ParametrosAgendaCitaDTO datos, Integer tipoAgenteId);

	/**
	 * Contabiliza los cupos extras que existen en adm_agenda_cupos para un detalle y fecha especificos.
	 * @param detalleId	Detalle de la agenda
	 * @param fecha		Fecha del cupo
	 * @return			total de cupos extras
	 */
	Integer conteoCuposExtras(Integer detalleId, Date fecha);
	
	/**
	 * Obtiene los datos para la impresion de un formato de cita.
	 * @param cita la informacion de la cita
	 * @return los datos del formato de cita
	 * @deprecated usar obtenerPrestacionesEvento(CitaDTO cita)
	 */
	@Deprecated
	List<FormatoCitaDTO> obtenerDatosFormatoCita(CitaDTO cita);

     /**
	 * Obtiene listado de las prestaciones registradas en un evento.
	 * @param cita Cita del evento
	 * @return listado de prestaciones
	 */

	List<NomProductoPrestacionDTO> obtenerPrestacionesEvento(CitaDTO cita);
	/**
	 * Obtiene los datos necesarios para generar un comprobante de cita
	 * @param citaId ID unico de la cita
	 * @param pacienteId id del paciente
	 * @return datos del comprobante
	 */
	public PDFConfirmacionCitaDTO obtenerDatosComprobanteCita(int citaId, int pacienteId);

	/**
	 * Obtiene los datos necesarios para generar un comprobante de cita
	 * @param citaId ID unico de la cita
	 * @param pacienteId id del paciente
	 * @return datos del comprobante
	 */
	public PDFConfirmacionCitaDTO obtenerDatosComprobanteCitaEq(int citaId, int pacienteId);

	/**
	 * Obtiene las instrucciones de la cita que deben aparecer en el PDF
	 * @param citaId ID unico de la cita
	 * @return lista de instrucciones
	 */
	public List<OpcionCatalogoComunDTO> obtenerInstruccionesComprobanteCita(int citaId);

	/**
	 * Obtiene las instrucciones de la cita que deben aparecer en el PDF
	 * @param citaId ID unico de la cita
	 * @return lista de instrucciones
	 */
	public List<OpcionCatalogoComunDTO> obtenerInstruccionesComprobanteCitaEq(int citaId);

	/**
	 * Funcion que obtiene un bandera que indica si ya existe expediente
	 * @param pacienteId Paciente
	 * @param tipoConsultaId Tipo de consulta
	 * @return true si ya existe expediente
	 */
	public boolean existeExpediente(int pacienteId, int tipoConsultaId);

}
