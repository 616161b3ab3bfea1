/*
 * Spring service behind a local clinical-record viewer: every method reads data through the
 * injected DAOs and wraps it in a RespuestaGenerica carrying the OK status and the fixed success
 * message. Most methods hand one DAO result straight through under a named key. obtenerIngresoPdf
 * and obtenerDatosReferencia build a map from several lookups. registrosMedicos_consultar checks a
 * request map, throws RuntimeException with an RM code on the first rule broken, fills in a
 * default date range from the episode, then runs one query per requested record type and collects
 * the results by index. The class-level @Transactional runs each public method in a transaction,
 * and the unchecked exceptions thrown here cause a rollback under Spring's defaults.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.CEX.dao.PreIngresoDAO;
import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.services.VisorLocalEceService;
import com.talvemex.his.mdb.HSP.dto.HspElIngresoDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("visorLocalEceService")
@Transactional
public class VisoriLocalEceServiceImpl implements VisorLocalEceService {

    /**
     * Status codes are read from EstatusResponse when the bean is created; OK is the status sent
     * in every response this class builds.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    /**
     * Success message shared by every response, including the ones from registrosMedicos_consultar
     * whose entries hold a profile-denied text instead of data.
     */
    private String msjOK = "Servicio ejecutado correctamente";

    @Resource
    private AccesoRolesDAO accesoRolesDAO;
    @Resource
    private VisorLocalEceDAO visorLocalEceDAO;
    @Resource
    private PreIngresoDAO preIngresoDAO;
    @Resource
    private ReportesDAO reportesDAO;
    @Resource
    private ReferenciasExternasDAO referenciasExternasDAO;

    /**
     * Sends the DAO's event list for the episode unchanged under the key "lista".
     */
    @Override
    public RespuestaGenerica filtros_listarEventos(int episodioId) {
        return new RespuestaGenerica(OK, msjOK, "lista", visorLocalEceDAO.filtros_listaEventos(episodioId));
    }

    /**
     * MyBatis DAO injected by type; this class uses it only for single-row lookups (ingreso,
     * paciente, episodio, evento) whose results it then inspects.
     */
    @Autowired
    VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

    /**
     * Hands the DAO's result for the interconsulta request to the client under the key
     * "peticionPDF".
     */
    @Override
    public RespuestaGenerica obtenerInterconsultaPdf(InterconsultaDTO interconsultaDTO) {
        return new RespuestaGenerica(OK, msjOK, "peticionPDF", visorLocalEceDAO.obtenerInterconsultaPdf(interconsultaDTO));
    }

    /**
     * Only getReferenciasExternasId() of the DTO is used. The map goes out through the constructor
     * without a key name, so the client reads "hospitalGUS" and "referencia" straight from it.
     */
    @Override
    public RespuestaGenerica obtenerDatosReferencia(ReferenciasExternasDTO dto) {
        Map<String, Object> informacion = new HashMap<>();
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        informacion.put("referencia", referenciasExternasDAO.obtenerReferenciasExternas(dto.getReferenciasExternasId()));
        return new RespuestaGenerica(OK, msjOK, informacion);
    }


    /**
     * Builds the data for an admission printout. Both lookups must return a row: the code calls
     * getters on paciente and entidad right away, so a missing id fails with a
     * NullPointerException before any response is built.
     */
    @Override
    public RespuestaGenerica obtenerIngresoPdf(IngresoDTO ingresoDTO) {
        Map<String, Object> informacion = new HashMap<>();
        HspElIngresoDTO entidad = visorLocalEceDAOMyBatis.obtenerELIngreso(ingresoDTO.getIdIngreso());
        PacPacienteDTO paciente = visorLocalEceDAOMyBatis.obtenerPacPaciente1(ingresoDTO.getIdPaciente());
        // The patient name goes out as three separate fields rather than as the full DTO.
        informacion.put("pacienteN", paciente.getNombre());
        informacion.put("pacientePA", paciente.getPrimerApellido());
        informacion.put("pacienteSA", paciente.getSegundoApellido());
        informacion.put("entidad", entidad);
        // The preingreso sheet is looked up by the ingreso id of the loaded entity, not the
        // request's id, so this line depends on the lookup above it.
        informacion.put("dto", preIngresoDAO.fichaPreingresoA(entidad.getIngresoId()));
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        return new RespuestaGenerica(OK, msjOK, "informacion", informacion);
    }

    /**
     * pacienteId is cast without a null check, so a missing key reaches the DAO as null. A value
     * that is not an Integer throws ClassCastException at the cast.
     */
    @Override
    public RespuestaGenerica filtros_listarEpisodios(Map<String, Object> params) {
        Integer pacienteId = (Integer) params.get("pacienteId");
        Integer hospitalId = params.get("hospitalId") == null ? null : (Integer) params.get("hospitalId");
        Integer episodioId = params.get("episodioId") == null ? null : (Integer) params.get("episodioId");

        /**
         * Filtradores de busqueda por fechas
         */
        Date fechaInicio = params.get("fechaInicio") == null ? null : new Date((Long) params.get("fechaInicio"));
        // Both dates arrive as epoch milliseconds in a Long; for example 86400000L becomes a Date
        // one day after the epoch. When a key is absent the filter stays null and goes to the DAO
        // as null.
        Date fechaFin = params.get("fechaFin") == null ? null : new Date((Long) params.get("fechaFin"));

        return new RespuestaGenerica(OK, msjOK,
                /*                                                Llave de respuesta ->*/ "lista",
                /*                                                  opción de consulta ->*/ visorLocalEceDAO.obtenerEpisodiosFiltros(pacienteId, hospitalId, episodioId, fechaInicio, fechaFin));
    }

    /**
     * The patient id is turned into an int with intValue() for the DAO's int parameter, so a DTO
     * without an id throws NullPointerException here.
     */
    @Override
    public RespuestaGenerica obtenerHospitalesEpisodiosPaciente(PacPacienteDTO paciente) {
        return new RespuestaGenerica(OK, msjOK,
                /*                                                Llave de respuesta ->*/ "lista",
                /*                                                  opción de consulta ->*/ visorLocalEceDAO.obtenerHospitalesEpisodiosPaciente(paciente.getIdPaciente().intValue()));
    }

    /**
     * Same id handling as obtenerHospitalesEpisodiosPaciente; only the DAO query differs.
     */
    @Override
    public RespuestaGenerica obtenerEpisodiosPaciente(PacPacienteDTO paciente) {
        return new RespuestaGenerica(OK, msjOK,
                /*                                                Llave de respuesta ->*/ "lista",
                /*                                                  opción de consulta ->*/ visorLocalEceDAO.obtenerEpisodiosPaciente(paciente.getIdPaciente().intValue()));
    }

    /**
     * The steps run in a fixed order: read the parameters, check them, default the dates, then
     * query. Each check throws before any record query runs. The response map holds only the
     * record types that were requested and not excluded by vigencia.
     */
    @Override
    public RespuestaGenerica registrosMedicos_consultar(Map<String, Object> params) throws RuntimeException {
        /**
         * Workflow:
         * 1.- Validaciones de los paramentros segun logica requerida
         * 2.- Validaciones de propiedad de los registros
         * 3.- Consultas de los registros solicitados en la DB
         */

        /**
         * Obtencion de los argumentos o parametros de consulta enviados como parte del HashMap<String, Object> params
         */
        Integer episodioId = (Integer) params.get("episodioId");
        // These casts are unchecked against the map's Object values. A wrong type surfaces as
        // ClassCastException here, or, for the lists, only when an element is read.
        Integer eventoId = (Integer) params.get("eventoId");
        Integer vigencia = (Integer) params.get("vigencia");
        List<Boolean> registros = (List<Boolean>) params.get("registros");
        Date fechaInicio = params.get("fechaInicio") == null ? null : new Date((Long) params.get("fechaInicio"));
        Date fechaFin = params.get("fechaFin") == null ? null : new Date((Long) params.get("fechaFin"));
        List<Boolean> prescripciones = (List<Boolean>) params.get("prescripciones");

        /**
         * VALIDACIONES
         * ************************************************************************************************************
         */

        /**
         * [episodioId]
         *  1.- Not null y el episodio existe
         */
        if (episodioId == null) {
            // RM00 is raised before any database access, so a request without episodioId costs no
            // query.
            throw new RuntimeException("Parámetros insuficientes. <RM00>");
        }

        // The loaded episode is kept because its opening and closing dates supply the default
        // search range further down.
        PacEpisodioDTO episodio = visorLocalEceDAOMyBatis.obtenerPacEpisodio(episodioId);
        if (episodio == null) {
            throw new RuntimeException("El episodio especificado no existe. <RM01>");
        }

        /**
         * [eventoId]
         *  1.- Si eventoId != null
         *      1.1.- El evento existe con el id especificado
         *          1.1.1.- De ser accesible las validaciones siguientes recaerán sobre ambos ids
         *              1.1.1.1- El pacEpisodioDTO.episodioId identificado en el pacEventoDTO(idenficado por eventoId) debe ser igual al pacEpisodioDTO al episodioId
         */
        if (eventoId != null) {
            // When given, the event must exist and belong to the same episode, so a caller cannot
            // pair an event with an unrelated episode.
            PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
            if (evento == null) {
                throw new RuntimeException("El evento especificado no existe. <RM02>");
            }

            // Objects.equals compares the boxed ids by value, and a null episode id on the event
            // counts as a mismatch (RM03).
            if (!Objects.equals(evento.getEpisodioId(), episodioId)) {
                throw new RuntimeException("Error de integridad. Verifique la información enviada. <RM03>");
            }
        }

        /**
         * [vigencia]
         *  1.- Not null y entre 0 y 2
         */
        if (vigencia == null) {
            throw new RuntimeException("Parámetros insuficientes. <RM04>");
        }
        // Only 0, 1 and 2 pass. Below, vigencia 0 also skips every record type whose DAO call
        // takes no vigencia argument (cases 3, 4, 10, 13, 14, 18, 19, 20, 21 and 23).
        if (!((vigencia <= 2) && (vigencia >= 0))) {
            throw new RuntimeException("Error al validar vigencia. Verifique la información enviada. <RM05>");
        }

        /**
         * [registros]
         *  1.- Not null y con al menos 1 elemento
         */
        if (registros == null) {
            throw new RuntimeException("Debe especificar al menos un tipo de registro. <RM06>");
        }
        // An empty list is rejected, but a one-element list passes. Since the loop starts at index
        // 1, registros = [true] gives an empty result map with status OK.
        if (registros.size() == 0) {
            throw new RuntimeException("Debe especificar al menos un tipo de registro. <RM07>");
        }

        /**
         * [prescripciones]
         *  1.- Si registros contiene el elemento index 19 de valor true (prescripciones) entonces se realizaran las validaciones
         *      1.1.- prescripciones != null y prescripciones.size() >= 1
         */
        if (registros.size() > 19 && registros.get(19)) {
            // Index 19 flags prescriptions; the size check above reads it only when the list is
            // long enough, so a shorter list skips this validation without an
            // IndexOutOfBoundsException.
            if (prescripciones == null) {
                throw new RuntimeException("Se solicitaron prescripciones. Debe especificar al menos un tipo de prescripción. <RM08>");
            }
            if (prescripciones.size() == 0) {
                throw new RuntimeException("Se solicitaron prescripciones. Debe especificar al menos un tipo de prescripción. <RM09>");
            }
        }
        /**
         * ************************************************************************************************************
         * FIN VALIDACIONES
         */

        /**
         * Condicionales de fechas (delimitadores de búsqueda)
         *  fechaInicio != null ? fechaInicio : fecha de apertura de PacEpisodioDTO identificada por episodioId
         *  fechaFin != null ? fechaFin : fecha de cierre de PacEpisodioDTO identificada por episodioId, o la fecha actual si no tiene cierre
         */
        if (fechaInicio == null) {
            // A missing start date defaults to the episode's opening date.
            fechaInicio = episodio.getFechaApertura();
        }
        if (fechaFin == null) {
            // A missing end date defaults to the episode's closing date, or to the current time
            // while the episode is still open.
            if (episodio.getFechaCierre() != null) { fechaFin = episodio.getFechaCierre(); } else { fechaFin = new Date(); }
        }

        // Results are keyed by the record-type index as a String ("1" to "23"). A value is either
        // the DAO result or, for protected types, a denial message.
        Map<String, Object> salida = new HashMap<String, Object>();
        // Index 0 means "all types": when registros.get(0) is true, every index below
        // registros.size() runs, subject to its own vigencia and profile rules. For example,
        // [true, false, false] queries types 1 and 2 only. Indices above 23 match no case.
        for (int i = 1; i < registros.size(); i++) {
            switch (i) {
                case 1:
                    // 1.- Abonos (estado de cuenta)
                    if (registros.get(0) || registros.get(i)) {
                        // Abonos is filtered by episode only: eventoId is not passed, and vigencia
                        // comes after the dates in this call.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_abonosCuenta(episodioId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 2:
                    // 2.- Altas
                    if (registros.get(0) || registros.get(i)) {
                        // In this DAO call vigencia comes before the dates, unlike the other calls
                        // that take it.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_altas(episodioId, eventoId, vigencia, fechaInicio, fechaFin));
                    }
                    break;
                case 3:
                    // 3.- Cambios de ubicación de evento
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        // Location changes are queried only when vigencia is not 0, and with no
                        // vigencia argument.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_cambiosUbicacionEvento(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 4:
                    // 4.- Cambios de ubicación de paciente
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_cambiosUbicacionPaciente(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 5:
                    // 5.- Cirugias
                    if (registros.get(0) || registros.get(i)) {
                        // The profile check runs only for a requested type. When it fails, the key
                        // receives a message String instead of data, and the break leaves only the
                        // switch, so the loop goes on to the next index.
                        if (!accesoRolesDAO.validarPerfil(1)){
                            salida.put(String.valueOf(i), "Su perfil no cuenta con acceso a los registros solicitados.");
                            break;
                        }
                        // Reached only when the profile check passed, so this entry overwrites
                        // nothing.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_cirugias(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 6:
                    // 6.- Citas (equipo)
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_citasEquipo(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 7:
                    // 7.- Citas médicas
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_citasMedicas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 8:
                    // 8.- Confirmación de tomas
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_confirmacionTomas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 9:
                    // 9.- Defunción
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_defuncion(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 10:
                    // 10.- Diagnósticos
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        // Here the profile check runs only after the vigencia gate, so with
                        // vigencia 0 diagnoses are neither queried nor reported as denied.
                        if (!accesoRolesDAO.validarPerfil(1)){
                            salida.put(String.valueOf(i), "Su perfil no cuenta con acceso a los registros solicitados.");
                            break;
                        }
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_diagnosticos(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 11:
                    // 11.- Fichas de ingreso
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_fichasIngreso(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 12:
                    // 12.- Interconsultas
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_interconsultas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 13:
                    // 13.- Nacimientos
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        // Births, like the other types without a vigencia argument, are left out
                        // entirely when vigencia is 0.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_nacimientos(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 14:
                    // 14.- Niveles de triage
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_nivelesTriage(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 15:
                    // 15.- Notas de evolucion
                    if (registros.get(0) || registros.get(i)) {
                        // Evolution notes use the same profile rule as surgeries: a denial message
                        // under key "15" instead of data.
                        if (!accesoRolesDAO.validarPerfil(1)){
                            salida.put(String.valueOf(i), "Su perfil no cuenta con acceso a los registros solicitados.");
                            break;
                        }
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_notasEvolucion(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 16:
                    // 16.- Peticiones clinicas
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_peticionesClinicas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 17:
                    // 17.- Peticiones al expediente
                    if (registros.get(0) || registros.get(i)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_peticionesExpediente(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 18:
                    // 18.- Planes de cuidado
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_planesCuidado(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 19:
                    // 19.- Prescripciones
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        // The prescription type list checked above goes to the DAO as an extra
                        // filter ahead of the usual ids and dates.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_prescripciones(prescripciones, episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 20:
                    // 20.- Prestaciones
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_prestaciones(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 21:
                    // 21.- Procedimientos
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_procedimientos(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
                case 22:
                    // 22.- Referencias - Contrarreferencias
                    if (registros.get(0) || registros.get(i)) {
                        // References use the same episode, event, date and vigencia filters as
                        // most record types.
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_referenciasContrarreferencias(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
                    }
                    break;
                case 23:
                    // 23.- Tomas de signos vitales
                    if ((registros.get(0) || registros.get(i)) && (vigencia != 0)) {
                        salida.put(String.valueOf(i), visorLocalEceDAO.registrosMedicos_tomasSignosVitales(episodioId, eventoId, fechaInicio, fechaFin));
                    }
                    break;
            }
        }

        // The map goes out through the constructor without a key name, so clients read the index
        // keys straight from it; requested types left out by vigencia have no key at all.
        return new RespuestaGenerica(OK, msjOK, salida);
    }
}
