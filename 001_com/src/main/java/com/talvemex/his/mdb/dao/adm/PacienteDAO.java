package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.dto.CatEstatusExpedienteDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.CatUbicacionExpedienteDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;
import java.util.Map;

/**
 * Interfaz que Maneja la Persistencia y Consultas de los Pacientes.
 */
public interface PacienteDAO {

	/** Metodo utilizado para obtener los eventos activos de un paciente */
	List<Integer> obtenerEventoAcitivoPaciente(Integer pacienteId);

	/** Metodo que obtiene la aseguradora del paciente. */
	PacAseguradoraDTO obtenerAseguradoraByPaciente(Integer pacienteId, Integer aseguradoraId);

	/** Método para la busqueda de pacientes. */
	List<PacienteDTO> ListaBusquedaPaciente(PacienteDTO paciente);

	/** Metodo para validar el paciente. */
	PacienteDTO validarPaciente(PacienteDTO paciente);

	/** Metodo para la actualizacion del paciente. */
	Integer updateQuery(PacienteDuplicadoDatosDTO paciente);

	/** Metodo para insertar Pacientes por medio del mybatis. */
	Integer insertarPacientesMybatis(PacienteDuplicadoDatosDTO paciente);

	/** Metodo para la busqueda de paciente por medio de su ID. */
	PacPacienteDTO obtenPacienteByID(PacPacienteDTO paciente);

	/** Metodo para realizar la busqueda de paciente por su curp. */
	PacPacienteDTO pacienteByCurp(PacPacienteDTO paciente);

	/** Metodo que obtiene el tipo de expediente por defecto. */
	CatTipoExpedienteDTO obtenerTipoExpedienteDefaultMybatis();

	/** Metodo para crear un nuevo expediente de paciente. */
	Integer generarNuevoExpediente(Integer pacienteId, String hastaId, Integer tipoExpediente, Integer estatusId,
			Integer ubicacionId);

	/** Metodo que obtiene el catalogo de estatus expediente. */
	CatEstatusExpedienteDTO obtenerCatEstatusExpedienteMybatis(Integer statusId);

	/** Metodo que obtiene la ubicacion actual del expediente. */
	CatUbicacionExpedienteDTO obterCatUbicacionExpedienteMybatis(Integer ubicacionId);

	/** Metodo que obtiene el municipio por estado y clave. */
	NomCatMunicipioDTO obtenerMunicipioByEdoMybatis(String estado, String clave);

	/** Metodo que guarda el contacto del paciente. */
	int guardaContactoPaciente(AgenteContactoDTO contacto);

	/** Metodo que elimina el contacto del paciente. */
	int eliminaContactoPaciente(ContactoDTO contacto);

	/** Metodo que valida la existencia de la curp. */
	int validaExistenciaCurp(String curp);

	/** Metodo que obtiene el historico de citas del paciente. */
	List<CitaDTO> historicoCita(PacPacienteDTO paciente);

	/** Metodo que obtiene el id del responsable legal del paciente. */
	Integer listarRespLegal(Integer pacienteId);

	/** Metodo que obtiene listar contactos del paciente tomando el ID del legal. */
	List<ListaContactosDTO> listarContPacLegal(PacPacienteDTO paciente);

	/** Metodo que obtiene listar contactos del paciente. */
	List<ListaContactosDTO> listarContactosPaciente(PacPacienteDTO paciente);

	/** Metodo que obtiene el correo del contacto de paciente. */
	CorreoDTO obtenerCorreoContactoPaciente(int id);

	/** Metodo que obtiene el telefono de contacto del paciente. */
	TelefonoDTO obtenerTelefonoContactoPaciente(int id);

	/** Metodo que obtiene el documento de contacto del paciente. */
	DocumentoDTO obtenerDocumentoContactoPaciente(int id);

	/** Metodo que obtiene la direccion del contacto del paciente. */
	DireccionDTO obtenerDireccionContactoPaciente(int id);

	/** Metodo que obtiene la lista de direcciones filtrando por agente. */
	List<DireccionDTO> listaDireccionByIdPaciente(AgenteDireccionDTO agenteDireccion, String tipo);

	/** Metodo que obtiene el listado de direcciones para la generacion del reporte PDF. */
	Map listarDireccionesPDF(int pacienteId, String tipo);

	/** Metodo que valida si existe otra cita del paciente a la misma hora. */
	int existeOtraCitaMismaHora(PacPacienteDTO paciente, String fecha, String hora);

	/** Metodo para la programacion de una cita del paciente. */
	CitaDTO programaCitaPaciente(PacPacienteDTO paciente);

	/** Metodo para la programacion de una cita del paciente por presupuesto. */
	CitaDTO programaCitaPacientePorPresupuesto(PacPacienteDTO paciente, PacEventoDTO eventoEntity);

	/** Metodo que consulta los datos del paciente */
	PacienteDuplicadoDatosDTO consultarDatosPaciente(int pacienteId);

	/** Metodo que consulta los datos por el evento paciente. */
	PacienteDuplicadoDatosDTO consultarDatosPacienteEventoId(int pacienteId, int idEvento);

	/** Consulta de paciente para el flujo de QR. */
	PacienteDuplicadoDatosDTO consultarDatosPacienteQR(int IDqr);

	/** Consulta de paciente basada en la CURP. */
	PacienteDuplicadoDatosDTO consultarDatosPacienteCURP(int pacienteId);

	/** Metodo para obtener los datos del filtro Duplicados. */
	List<PacienteDuplicadoDatosDTO> consultarDatosFusionPacientes(List<Integer> pacientesID);

	/** Envia la cita hacia el archivo clinico. */
	int enviaHaciaArchClinico(CitaDTO citaDto);

	/** Consulta el ID especifico de un ADM_CAT_REGISTRO */
	Integer getTipoRegistrobyDesc(final String descripcion);

	/** Se obtiene la ultima ubicacion del paciente. */
	BitacoraUbicacionPacienteDTO obtenerUbicacionActualPacienteMyBatis(int eventoId);

	/** Se obtiene el expediente actual del paciente..*/
	PacExpedienteDTO obtenerExpedienteHospitalMyBatis(PacEventoDTO eventoPaciente);

	/** Se obtiene el numero de expediente. */
	PacExpedienteDTO obtenerExpedienteHospitalMyBatis(int eventoId);

	/** Se obtiene el numero de expediente por ID de evento. */
	PacExpedienteDTO obtenerExpedienteHospitalMyBatis(int pacienteId, int hospitalId);


	/** Método para obtener el json del paciente de un evento. */
	String obtenerJsonPaciente(int eventoId);

	/** Se obtiene el json del paciente por medio de MyBatis. */
	String obtenerJsonPacienteMyBatis(int eventoId);

	/** Método para obtener el json del paciente de un evento. */
	String obtenerJsonPaciente1(PacEventoDTO evento);

	/** Se obtiene el json del paciente de un evento. */
	String obtenerJsonPacienteMyBatis(PacEventoDTO evento);

	/** Se obtiene el json de la ultima toma de signos vitales.. */
	String obtenerJsonUltimaTomaSVMyBatis(int pacienteId);

	/** Se obtiene el json de la ultima toma de signos vitales.. */
	String obtenerJsonUltimaTomaEventoSV(int eventoId);

	/** Rutina para la obtención de los últimos valores de los signos vitales */
	String obtenerJsonUltimaTomaSV(PacPacienteDTO pacienteOld);

	/** Recuperar la ultima toma de signos vitales del paciente como JSON. */
	String obtenerJsonUltimaTomaSVMyBatis(Integer entityId);

	/** Obtener observacion Translado Unidad de Emergencias. */
	String observacionTransladoUrg(Integer eventoId);

	/** Obtiene el tipo de translado por medio del id del evento registrado */
	Integer obtenerTipoTranslado(Integer entityId);

	/** Se recupera la ultima toma de signos vitales. */
	List<Map> obtenerSignosVitalesUtimaToma(Integer idEvento);

	/** Rutina para obtener la ultima toma de signos vitales por evento */
	public String obtenerSignosVitalesUtimaTomaByEvento(Integer eventoId);

	/** Rutina para obtener la ultima toma de signos vitales por evento */
	public List obtenerSignosVitalesUtimaTomaByEventoList(Integer eventoId);

	/** Recuperar la ultima toma de signos vitales del paciente. */
	List obtenerJsonUltimaTomaSVListRec(Integer entityId);


	/** Obtener cexCitaPaciente. */
	CexCitaPacienteDTO obtenerCexCitaPaciente(Integer citaPacienteId);

	/** Obtener CitaEquipo. */
	CitaEquipoDTO obtenerCoreCitaEquipo(Integer citaEquipoId);

	/** Obtener agendaCupo.*/
	AgendaCupoDTO obtenerAgendaCupoTurnoId(Integer admAgendaCupoId);

	/** Rutina que devuelve las actuaciones de un paciente, usando el eventoId del paciente */
	static final String QRY_ACTUACIONES = "SELECT "
			+ "cexCitaPaciente.NO_CITA AS folio, "
			+ "cexCitaPaciente.CITA_PACIENTE_ID AS actuacionId, "
			+ "'Cita médica' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(personal.A_PATERNO, "
			+ "IF(ISNULL(personal.A_MATERNO)=0,  " //Condición
			+ "CONCAT(' ', personal.A_MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , personal.NOMBRE) AS nombreCrea, "
			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "
			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "NULL AS servCrea, "
			+ "cexCitaPaciente.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "cex_cita_paciente cexCitaPaciente "
			+ "LEFT JOIN pac_evento evento ON cexCitaPaciente.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON cexCitaPaciente.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "cexCitaPaciente.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "NULL AS folio, "
			+ "hspIngreso.INGRESO_ID AS actuacionId, "
			+ "'Ingreso hospitalario' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "NULL AS servCrea, "
			+ "hspIngreso.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "hsp_ingreso hspIngreso "
			+ "LEFT JOIN pac_evento evento ON hspIngreso.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON hspIngreso.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "hspIngreso.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "NULL AS folio, "
			+ "urgIngreso.URG_INGRESO_ID AS actuacionId, "
			+ "'Ingreso urgencias' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0 , " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0, " //Condición
			+ "CONCAT(' ',  perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "NULL AS servCrea, "
			+ "urgIngreso.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "urg_ingreso urgIngreso "
			+ "LEFT JOIN pac_evento evento ON urgIngreso.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON urgIngreso.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "urgIngreso.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "NULL AS folio, "
			+ "bitacora.BITACORA_UBICACION_EVENTO_ID AS actuacionId, "
			+ "'Bitacora de ubicación evento' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "NULL AS servCrea, "
			+ "bitacora.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "bitacora_ubicacion_evento bitacora "
			+ "LEFT JOIN pac_evento evento ON bitacora.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON bitacora.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON bitacora.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON bitacora.CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "bitacora.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "peticionClinica.PETICION_CLINICA_FOLIO AS folio, "
			+ "peticionClinica.PETICIONES_CLINICAS_ID AS actuacionId, "
			+ "'Petición clínica' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "NULL AS servTrat, "
			+ "espeCrea.NOMBRE  AS servCrea, "
			+ "peticionClinica.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "peticiones_clinicas peticionClinica "
			+ "LEFT JOIN pac_evento evento ON peticionClinica.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeCrea ON peticionClinica.SERV_ESPECIALIDAD_ID = espeCrea.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON peticionClinica.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "peticionClinica.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "interconsulta.INTERCONSULTA_FOLIO AS folio, "
			+ "interconsulta.INTERCONSULTA_ID AS actuacionId, "
			+ "'Petición Interconsulta' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "espeCrea.NOMBRE  AS servCrea, "
			+ "interconsulta.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "interconsulta interconsulta "
			+ "LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON interconsulta.SERV_ESP_SOLICITADO = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeCrea ON interconsulta.SERV_ESP_SOLICITA = espeCrea.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON interconsulta.PROF_SALUD_SOLICITADO = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_usuario personal ON interconsulta.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "interconsulta.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "interconsultaC.INTERCONSULTA_FOLIO AS folio, "
			+ "interconsultaC.INTERCONSULTA_ID AS actuacionId, "
			+ "'Petición Interconsulta' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(personal.A_PATERNO, "
			+ "IF(ISNULL(personal.A_MATERNO)=0,  " //Condición
			+ "CONCAT(' ', personal.A_MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , personal.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "espeCrea.NOMBRE  AS servCrea, "
			+ "interconsultaC.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "core_interconsulta interconsultaC "
			+ "LEFT JOIN pac_evento evento ON interconsultaC.EVENTO_ID = evento.EVENTO_ID "

			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON interconsultaC.SERV_ESP_SOLICITADO_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeCrea ON interconsultaC.SERV_ESP_SOLICITA_ID = espeCrea.SERV_ESPECIALIDAD_ID "

			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON interconsultaC.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "interconsultaC.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "referencia.FOLIO AS folio, "
			+ "referencia.REFERENCIAS_EXTERNAS_ID AS actuacionId, "

			+ "referencia.TIPO  AS tipoActuacion, "

			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servCrea, "
			+ "NULL AS servTrat, "
			+ "referencia.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "core_referencias_externas referencia "
			+ "LEFT JOIN pac_evento evento ON referencia.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON referencia.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON referencia.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "referencia.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "NULL AS folio, "
			+ "altaAdmHsp.ALTA_ADMINISTRATIVA_ID AS actuacionId, "
			+ "'Alta de hospitalización' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "NULL AS servCrea, "
			+ "altaAdmHsp.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "hsp_alta_administrativa altaAdmHsp "
			+ "LEFT JOIN pac_evento evento ON altaAdmHsp.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON altaAdmHsp.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "altaAdmHsp.EVENTO_ID = #{eventoId} "
			+ "UNION ALL "
			+ "SELECT "
			+ "NULL AS folio, "
			+ "altaAdmURG.ALTA_ADMINISTRATIVA_ID AS actuacionId, "
			+ "'Alta de urgencias' AS tipoActuacion, "
			+ "NULL AS tipoActuacionId, "
			+ "NULL AS tipoActorId, "
			+ "CONCAT(ap.PATERNO, "
			+ "IF(ISNULL(ap.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', ap.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , ap.NOMBRE) AS nombreCrea, "

			+ "CONCAT(perTrat.PATERNO, "
			+ "IF(ISNULL(perTrat.MATERNO)=0,  " //Condición
			+ "CONCAT(' ', perTrat.MATERNO), " //Verdadero
			+ "''), " //Falso
			+ "', ' , perTrat.NOMBRE) AS nombreTrat, "

			+ "espeTrat.NOMBRE  AS servTrat, "
			+ "NULL AS servCrea, "
			+ "altaAdmURG.FECHA_REGISTRO AS fechaCreacion, "
			/*** UBICACION */
			+ "consultorio.CONSULTORIO_ID AS consultorioId, "
			+ "consultorio.NOMBRE AS consultorio, "
			+ "sala.NOMBRE AS sala, "
			+ "ut.NOMBRE AS unidadTratamiento, "
			+ "cama.CAMA_ID AS camaId, "
			+ "cama.NUMERO AS cama, "
			+ "habitacion.NOMBRE AS habitacion, "
			+ "uE.NOMBRE AS unidadEnfermeria "
			+ "FROM "
			+ "urg_alta_administrativa altaAdmURG "
			+ "LEFT JOIN pac_evento evento ON altaAdmURG.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad espeTrat ON evento.SERV_ESPECIALIDAD_ID = espeTrat.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal perTrat ON evento.PERSONAL_ID = perTrat.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_usuario personal ON altaAdmURG.USUARIO_REGISTRO = personal.USERNAME "
			+ "LEFT JOIN adm_usuario_profesional aup ON personal.user_id = aup.user_id "
			+ "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uE ON habitacion.UNIDAD_ENFERMERIA_ID = uE.UNIDAD_ENFERMERIA_ID "
			+ "WHERE "
			+ "altaAdmURG.EVENTO_ID = #{eventoId}";

	/** Rutina que devuelve la unidad de atencion, unidad medica y tipo y numero de espacio fisico de un evento */
	public final static String QRY_UBICACION_EVENTO =
			"  SELECT " +
					" AUS.UNIDAD_SERVICIO_ID AS unidadServicioId " +
					",  AUS.NOMBRE AS unidadServicioNombre" +
					",  AUM.UNIDAD_MEDICA_ID AS unidadMedicaId" +
					",  AUM.NOMBRE AS unidadMedicaNombre" +
					",  AUT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId " +
					",  AUT.NOMBRE AS unidadTratamientoNombre" +
					",  SALA.SALA_ID AS salaId" +
					",  SALA.NOMBRE salaNombre" +
					",  CUTE.URG_TIPO_EAR_ID AS tipoEspacioId " +
					",  CUTE.NOMBRE AS tipoEspacioNombre" +
					",  AEURG.EAR_URG_ID AS espacioUrgId" +
					",  AEURG.NUMERO espacioUrgNumero " +
					"FROM" +
					" pac_evento EVEN" +
					" INNER JOIN bitacora_ubicacion_evento BITEV ON EVEN.EVENTO_ID = BITEV.EVENTO_ID" +
					" INNER JOIN adm_ear_urg AEURG on BITEV.EAR_URG_ID = AEURG.EAR_URG_ID" +
					" INNER JOIN cat_urg_tipo_ear CUTE on AEURG.URG_TIPO_EAR_ID = CUTE.URG_TIPO_EAR_ID" +
					" INNER JOIN adm_sala SALA on AEURG.SALA_ID = SALA.SALA_ID" +
					" INNER JOIN adm_unidad_tratamiento AUT on SALA.UNIDAD_TRATAMIENTO_ID = AUT.UNIDAD_TRATAMIENTO_ID" +
					" INNER JOIN adm_unidad_medica AUM on AUT.UNIDAD_MEDICA_ID = AUM.UNIDAD_MEDICA_ID" +
					" INNER JOIN adm_unidad_servicio AUS on AUM.UNIDAD_SERVICIO_ID = AUS.UNIDAD_SERVICIO_ID" +
					" WHERE EVEN.EVENTO_ID = :p_eventoId" +
					" ORDER BY BITEV.FECHA_REGISTRO DESC ";
}
