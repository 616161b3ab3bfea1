/*
 * Records the administrative discharge of a hospital event, reverts it within a time limit, and
 * builds the data maps for discharge reports. guardaraltaAdm first checks the event's account,
 * then inserts the discharge and an optional traslado row. It then closes the ingreso, bed, event
 * and episode, and cancels prescriptions, clinical requests, interconsultas and care plans.
 * anularAltaAdm uses diferenciaHoras to allow a reversal only within 3 hours, and it touches only
 * the discharge row, the event and the ingreso. The remaining methods only read, packing DAO
 * results into RespuestaGenerica maps for PDFs and pending-work counts.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CoreInterConsultaDAO;
import com.talvemex.his.mdb.Core.dao.NotificacionDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.services.PcePersonalizacionService;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.HSP.dao.HspAltaAdministrativaDAO;
import com.talvemex.his.mdb.HSP.dao.HspAltaMedicaDAO;
import com.talvemex.his.mdb.HSP.services.HspAltaAdministrativaService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.Core.ReferenciaExternaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dto.CatDestinoEgresoUrgDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CatTransEntradaSalidaDTO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("hspAltaAdministrativaService")
public class HspAltaAdministrativaServiceImpl implements HspAltaAdministrativaService {

    @SuppressWarnings("static-access")
    private static final Logger logger = LoggerFactory.getLogger(HspAltaAdministrativaServiceImpl.class);
    /**
     * OK and ERROR are read from EstatusResponse once per instance and serve as the status code of
     * every RespuestaGenerica built here.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";


    @Resource
    private HspAltaAdministrativaDAO hspAltaAdministrativaDAO;
    @Resource
    private HspAltaMedicaDAO hspAltaMedicaDAO;
    @Resource
    private ReferenciasExternasDAO referenciasExternasDAO;
    @Resource
    private PacAseguradoraDAO pacAsegradoraDAO;
    @Resource
    private PcePersonalizacionService pcePersonalizacionService;

    @Resource
    private PersonalDAO personalDAO;

    @Resource
    private NotificacionDAO notificacionDAO;
    @Resource
    private CoreInterConsultaDAO coreInterConsultaDAO;
    @Resource
    private NotificacionService notificacionService;
    @Resource
    private FacturacionService facturacionService;

    @Resource
    private HospitalDAO hospitalDAO;
    @Resource
    private PacienteDAO pacienteDAO;
    @Resource
    private AccesoRolesDAO accesoRolesDAO;

    @Autowired
    private HspAltaAdministrativaDAOMyBatis hspAltaAdministrativaDAOMyBatis;

    @Autowired
    private HospitalDAOMybatis hospitalDAOMybatis;

    @Autowired
    private ReferenciaExternaDAOMyBatis referenciaExternaDAOMyBatis;

    @Override
    @Transactional
    public RespuestaGenerica guardaraltaAdm(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {

        // The loaded event supplies the camaId, episodioId, pacienteId and hospitalId used by
        // later lookups; a missing event throws before any check runs.
        PacEventoDTO evento = hspAltaAdministrativaDAOMyBatis.obtenerPacEvento(hspAltaAdministrativaDTO.getEventoId());
        // validarFS is asked about function 733, and its answer decides whether an account that
        // fails the payment checks may still be discharged.
        Boolean funcion = this.accesoRolesDAO.validarFS(733);
        // pago starts true, and any of the three account checks below can clear it; all three
        // always run.
        Boolean pago = true;
        if (evento == null) {
            throw new RuntimeException("Parametros insuficientes.");
        }

        if (!hspAltaAdministrativaDAO.tieneSeparacionCuentas(evento.getEventoId())) {
            pago = false;
        }
        if (!hspAltaAdministrativaDAO.eventoBloqueado(evento.getEventoId())) {
            pago = false;
        }
        // Any balance above zero counts as unpaid, so 0.01 blocks the discharge while 0 or a
        // negative balance passes.
        BigDecimal saldo = hspAltaAdministrativaDAO.eventoPagado(evento.getEventoId());

        if (saldo.compareTo(BigDecimal.ZERO) > 0) {
            pago = false;
        }

        // The last argument tells the two refusals apart: 0 when validarFS denied the function,
        // and 2 when it allowed it but excepcion is false. With the function allowed and excepcion
        // true, the discharge proceeds despite the debt.
        if (!pago) {
            if (!funcion) {
                return new RespuestaGenerica(ERROR,
                        "La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.",
                        "exito", 0);
            }
            if (!hspAltaAdministrativaDTO.getExcepcion()) {
                return new RespuestaGenerica(ERROR,
                        "La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.",
                        "exito", 2);
            }
        }

        // The authenticated user name is stamped as the registering user on both the discharge and
        // the traslado row.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        String name = auth.getName();
        // The stored ids are taken from the loaded catalog entries, so an id with no catalog row
        // makes the following getter throw before anything is saved.
        CatDestinoEgresoUrgDTO destinoEgresoUrg = hspAltaAdministrativaDAOMyBatis
                .obtenerCatalogoDestinoEgresoUrg(hspAltaAdministrativaDTO.getDestinoEgresoHosId());
        CatTransEntradaSalidaDTO transEntradaSalida = hspAltaAdministrativaDAOMyBatis
                .obtenerCatalogoTransEntradaSalida(hspAltaAdministrativaDTO.getTransEntradaSalidaId());
        // A fresh DTO is built so only these fields reach the insert. Estatus 1 marks an active
        // discharge, and anularAltaAdm later sets it to 0. Its fechaAltaAdministrativa is what the
        // 3-hour limit is measured from.
        HspAltaAdministrativaDTO hspAltaAdministrativa = new HspAltaAdministrativaDTO();
        hspAltaAdministrativa.setEventoId(evento.getEventoId());
        hspAltaAdministrativa.setDestinoEgresoHosId(destinoEgresoUrg.getDestinoEgresoUrgId());
        hspAltaAdministrativa.setTransEntradaSalidaId(transEntradaSalida.getTransEntradaSalidaId());
        hspAltaAdministrativa.setObservaciones(hspAltaAdministrativaDTO.getObservaciones());
        hspAltaAdministrativa.setFechaRegistro(new Date());
        hspAltaAdministrativa.setUsuarioRegistro(name);
        hspAltaAdministrativa.setFechaAltaAdministrativa(new Date());
        hspAltaAdministrativa.setEstatus(1);

        // The insert returns the new discharge id, which the traslado row links to; null means
        // nothing was inserted and aborts.
        Integer altaAdministrativaId = hspAltaAdministrativaDAO.guardarAltaMedica(hspAltaAdministrativa);
        if (altaAdministrativaId == null) {
            throw new RuntimeException("Error al guardar alta administrativa.");
        }

        // A traslado row is written only when transEntradaSalidaId is 1 and the request is not a
        // referencia. guardarTranslados must report exactly one row.
        if (hspAltaAdministrativaDTO.getTransEntradaSalidaId() == 1) {
            if (!hspAltaAdministrativaDTO.isReferencia()) {


                CoreTrasladosAmbulanciaAltaDTO translado = new CoreTrasladosAmbulanciaAltaDTO();
                translado.setAltaAdministrativaId(altaAdministrativaId);
                translado.setObservaciones(hspAltaAdministrativaDTO.getObservacionesAmbulancia());
                translado.setEstatus(1);
                translado.setFechaRegistro(new Date());
                translado.setUsuarioRegistro(name);

                Integer transladosValor = hspAltaAdministrativaDAO.guardarTranslados(translado);
                if (transladosValor != 1) {
                    throw new RuntimeException("Error al guardar datos de traslado.");
                }

            }
        }



        // The ingreso found by event id gets estatus 5, and anularAltaAdm sets the same ingreso
        // back to 4.
        HspIngresoDTO hspIngresoDTO = this.hspAltaMedicaDAO
                .obtenerHspIngresoByAltaMedicaMybatis(hspAltaAdministrativaDTO.getEventoId());

        hspIngresoDTO.setEstatusIngresoId(5);

        Integer ingresoValor = hspAltaAdministrativaDAO.actualizarHspIngreso(hspIngresoDTO);
        if (ingresoValor != 1) {
            throw new RuntimeException("Error al actualizar ingreso.");
        }


        // The bed is found through the event's camaId, so this update must come before the event
        // is saved with camaId cleared. The bed gets estatus 3 and bloqueo motive 4.
        AdmCamaDTO cama = hspAltaAdministrativaDAOMyBatis.obtenerCama(evento.getCamaId());
        cama.setEstatusCamaId(3);
        cama.setMotivoBloqueoCamaId(4);

        Integer camaValor = hspAltaAdministrativaDAO.actualizarCama(cama);
        if (camaValor != 1) {
            throw new RuntimeException("Error al liberar cama");
        }


        // Closing the event sets its fechaCierre to now and unlinks it from the bed.
        evento.setFechaCierre(new Date());
        evento.setCamaId(null);

        Integer eventoValor = hspAltaAdministrativaDAO.actualizarEvento(evento);
        if (eventoValor != 1) {
            throw new RuntimeException("Error al cerrar evento.");
        }


        // The episode is reached through the event's episodioId and closed with the current date
        // as well.
        PacEpisodioDTO episodio = hspAltaAdministrativaDAOMyBatis.obtenerPacEpisodio(evento.getEpisodioId());
        episodio.setFechaCierre(new Date());

        Integer episodioValor = hspAltaAdministrativaDAO.actualizarEpisodio(episodio);
        if (episodioValor != 1) {
            throw new RuntimeException("Error al cerrar episodio.");
        }

        // The cancellation queries below receive the request DTO, which is given the same
        // registration date and user as the saved discharge.
        hspAltaAdministrativaDTO.setFechaRegistro(hspAltaAdministrativa.getFechaRegistro());
        hspAltaAdministrativaDTO.setUsuarioRegistro(hspAltaAdministrativa.getUsuarioRegistro());

        // A return of 0 throws and rolls back the whole discharge, so both cancellation calls must
        // report a non-zero count for guardaraltaAdm to finish.
        int respuesta = hspAltaAdministrativaDAO.anularPrescripcionesAltaAdministrativa(hspAltaAdministrativaDTO);
        if (respuesta == 0) {
            throw new RuntimeException("Error al anular tomas.");
        }

        int peticiones = hspAltaAdministrativaDAO.anularPeticionesClinicas(hspAltaAdministrativaDTO);
        if (peticiones == 0) {
            throw new RuntimeException("Error al anular Peticiones clinicas.");
        }

        // The annulment status is loaded once with id 4 and applied to every listed interconsulta.
        // An empty list skips the loop.
        List<CoreInterconsultaDTO> lstTmp = hspAltaAdministrativaDAO.listaInterconsultas(hspAltaAdministrativaDTO);
        CatEstatusPeticionClinicaDTO estatus = hspAltaAdministrativaDAOMyBatis
                .obtenerEstatusPeticionClinica(4);
        // Both variables are reassigned on each pass and are not read after the loop.
        CoreInterconsultaDTO interconsultaDTO = null;
        Integer interconsultaValor = null;
        for (CoreInterconsultaDTO interc : lstTmp) {

            // Each interconsulta is reloaded by id, marked annulled with the current user and
            // time, then updated. A count other than 1 throws.
            interconsultaDTO = hspAltaAdministrativaDAOMyBatis.obtenerCoreInterconsulta(interc.getInterconsultaId());
            interconsultaDTO.setEstatusPeticionId(estatus.getEstatusPeticionClinicaId());
            interconsultaDTO.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
            interconsultaDTO.setFechaAnulacion(new Date());

            interconsultaValor = hspAltaAdministrativaDAO.actualizarInterConsulta(interconsultaDTO);
            if (interconsultaValor == 1) {
                // Notifications are removed only when the listed interconsulta status is 2 or 5.
                // They are matched by the patient's expediente number in the event's hospital and
                // by the solicited professional.
                if (interc.getIdEstatusInterconsulta() == 2 || interc.getIdEstatusInterconsulta() == 5) {

                    // The solicited professional id is unboxed into an int here, so a null value
                    // throws.
                    int personalResponsable = interconsultaDTO.getProfSaludSolicitadoId();
                    PacExpedienteDTO expediente = pacienteDAO.obtenerExpedienteHospitalMyBatis(
                            evento.getPacienteId().intValue(), evento.getHospitalId().intValue());
                    String noExpediente = expediente.getNoExpediente();

                    List<CoreNotificacionesDTO> coreNotificacionesDTO = notificacionDAO
                            .obtenNotificacionIdByParametrosMyBatis(noExpediente, personalResponsable);

                    // Global notifications are refreshed after each deletion that reports 1. Any
                    // other result is skipped without an error.
                    for (CoreNotificacionesDTO notificacion : coreNotificacionesDTO) {
                        int exitoElimina = coreInterConsultaDAO.eliminarNotificacion(notificacion.getNotificacionId());
                        if (1 == exitoElimina) {
                            notificacionService.actualizarNotificacionesGlobales();
                        }
                    }
                }

            } else {
                throw new RuntimeException("Error al anular Interconsultas");
            }

        }

        // Care plans come back as maps, and each id is read as a Long and narrowed to int for
        // interrumpirActionPce. A value of another numeric type would throw ClassCastException.
        List<Map<String, Object>> listaCuidados = hspAltaAdministrativaDAOMyBatis
                .obtenerCorePceGrupoEventoPlan(hspAltaAdministrativaDTO.getEventoId());

        for (Map<String, Object> cuidado : listaCuidados) {

            Map<String, Integer> pceValuesToUpdate = new HashMap<String, Integer>();
            Long valorCPGP = (Long) cuidado.get("corePceGrupoEventoPlanId");
            Long valorEstatusPce = (Long) cuidado.get("estatusPceId");

            pceValuesToUpdate.put("corePceGrupoEventoPlanId", valorCPGP.intValue());
            pceValuesToUpdate.put("estatusPceId", valorEstatusPce.intValue());

            RespuestaGenerica valor = pcePersonalizacionService.interrumpirActionPce(pceValuesToUpdate);
            // Any non-zero status from interrumpirActionPce counts as success, and only 0 aborts
            // the discharge.
            if (valor.getEstatus() != 0) {
            } else {
                throw new RuntimeException("Error al anular planes de cuidados.");
            }
        }

        // The last argument 1 marks a completed discharge, set against the 0 and 2 returned by the
        // refusals above.
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }



    /**
     * The reversal is allowed only while diferenciaHoras accepts the time since
     * fechaAltaAdministrativa. Past the limit it returns ERROR without writing anything. Otherwise
     * it sets the discharge to estatus 0, reopens the event and returns the ingreso to estatus 4,
     * throwing on any count other than 1.
     */
    @Override
    @Transactional
    public RespuestaGenerica anularAltaAdm(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
        // The discharge is found by altaAdministrativaId, while the event and ingreso below use
        // the request's eventoId, so the caller must supply both ids.
        HspAltaAdministrativaDTO altaAdministrativaDTO = hspAltaAdministrativaDAOMyBatis
                .obtenerHspAltaAdministrativa(hspAltaAdministrativaDTO.getAltaAdministrativaId());

        Date altaAdmo = altaAdministrativaDTO.getFechaAltaAdministrativa();
        Date fechaActual = new Date();
        boolean resultado = diferenciaHoras(fechaActual, altaAdmo);

        if (resultado) {
            altaAdministrativaDTO.setEstatus(0);
            altaAdministrativaDTO.setFechaAnulacion(new Date());
            altaAdministrativaDTO.setUsuarioAnula(SecurityContextHolder.getContext().getAuthentication().getName());
            Integer actualizacionValor = hspAltaAdministrativaDAO
                    .actualizarHspAltaAdministrativa(altaAdministrativaDTO);

            if (actualizacionValor != 1) {
                throw new RuntimeException("Error al anular Alta Administrativa");
            }

            // Reopening the event means clearing its fechaCierre through a separate update method
            // for the reversal.
            PacEventoDTO evento = hspAltaAdministrativaDAOMyBatis.obtenerPacEvento(hspAltaAdministrativaDTO.getEventoId());
            evento.setFechaCierre(null);
            Integer eventoValorActualiza = hspAltaAdministrativaDAO.actualizarEventoHspAltaAdministrativaAnular(evento);
            if (eventoValorActualiza != 1) {
                throw new RuntimeException("Error al actualizar evento");
            }

            // This ingreso lookup goes through the referencia externa mapper rather than the one
            // used by guardaraltaAdm, and it is keyed by the same eventoId.
            HspIngresoDTO ingreso = this.referenciaExternaDAOMyBatis
                    .obtenerrHspIngresoByIdMyBatis(hspAltaAdministrativaDTO.getEventoId());
            ingreso.setEstatusIngresoId(4);
            Integer valorIngreso = hspAltaAdministrativaDAO.actualizarHspIngresoAnular(ingreso);
            if (valorIngreso != 1) {
                throw new RuntimeException("Error al actualizar preingreso");
            }

            return new RespuestaGenerica(OK, "Anulando Alta Administrativa");

        } else {
            return new RespuestaGenerica(ERROR,
                    "La anulaci\u00f3n del Alta Administrativa no se puede realizar, ya que el tiempo de tolerancia de 3 horas ha transcurrido");
        }

    }

    /**
     * Returns true while at most 3 hours have passed. Integer division truncates to whole seconds,
     * so 10,800,999 ms gives 10,800 s and is allowed, while 10,801,000 ms is refused. A discharge
     * date in the future gives a negative difference, which also passes.
     */
    private Boolean diferenciaHoras(Date fechaActual, Date fechaAltaAdm) {
        boolean correct = false;
        long milisegundos = fechaActual.getTime() - fechaAltaAdm.getTime();

        long segundos = milisegundos / 1000;
        if (segundos <= 3L * 3600) {
            correct = true;

        }

        return correct;
    }


    /**
     * The event must have a referencia externa, or this throws. The result map holds the traslado
     * data for that referencia under the single key TrasladoAmbulancia.
     */
    @Override
    @Transactional
    public RespuestaGenerica obtenerReportePDFAmbulancia(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {

        CoreReferenciasExternasDTO referencias = hspAltaAdministrativaDAO
                .obtenerReferenciasExternasByEventoMyBatis(hspAltaAdministrativaDTO.getEventoId());
        Map<String, Object> reportePDFMapAmbulancia = new HashMap<String, Object>();
        if (referencias == null) {
            throw new RuntimeException("El evento no cuenta con referencias/contrarreferencia.");
        }
        reportePDFMapAmbulancia.put("TrasladoAmbulancia",
                referenciasExternasDAO.obtenerTrasladoAmbulancia(referencias.getReferenciasExternasId()));
        return new RespuestaGenerica(OK, "referencia externa", "exito", reportePDFMapAmbulancia);
    }

    /**
     * The hospital used for the insurer lookup is resolved from the user's role id given by
     * SecurityUtil, not from the event. The other four map entries are keyed by eventoId or
     * pacienteId.
     */
    @Override
    @Transactional
    public RespuestaGenerica obtenerPdfFichaHosp(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
        PacEventoDTO evento = hspAltaAdministrativaDAOMyBatis.obtenerPacEvento(hspAltaAdministrativaDTO.getEventoId());

        SecurityUtil securityUtil = new SecurityUtil();
        Integer idRol = Integer.valueOf(securityUtil.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));

        HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);

        // pacienteId is unboxed from the event, which must exist for this request's eventoId.
        int pacienteId = evento.getPacienteId();
        AgenteTelefonoDTO dto = new AgenteTelefonoDTO();
        dto.setAgenteId(pacienteId);
        // The phone list is queried for the patient as an agent of type 2.
        dto.setCatTipoAgente(new CatTipoAgenteDTO(2));

        Map<String, Object> fichaHospitalizacion = new HashMap<>();

        fichaHospitalizacion.put("altaAdministrativa",
                hspAltaAdministrativaDAO.obtenerAltaAdministrativa(hspAltaAdministrativaDTO.getEventoId()));

        fichaHospitalizacion.put("altaMedica",
                hspAltaMedicaDAO.obtenerAltaMedicaQRY(hspAltaAdministrativaDTO.getEventoId()));

        fichaHospitalizacion.put("ingreso",
                hspAltaAdministrativaDAO.obtenerIngreso(hspAltaAdministrativaDTO.getEventoId()));
        fichaHospitalizacion.put("aseguradora",
                pacAsegradoraDAO.obtenerAseguradoraXPaciente(pacienteId, hospital.getHospitalId()));

        fichaHospitalizacion.put("telPaciente", personalDAO.listaTelefono(dto));

        return new RespuestaGenerica(OK, "Ficha Hospitalizacion", fichaHospitalizacion);
    }

    /**
     * The traslado data is looked up by altaAdministrativaId and returned under the key lista.
     */
    @Override
    @Transactional
    public RespuestaGenerica obtenerTrasladoAltaAdm(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
        return new RespuestaGenerica(OK, "Ficha Hospitalizacion", "lista",hspAltaAdministrativaDAO.obtenerTrasladoAmbulancia(hspAltaAdministrativaDTO.getAltaAdministrativaId()));
    }

    /**
     * The three counts match the three groups guardaraltaAdm cancels: prescription doses, clinical
     * requests with interconsultas, and care plans. This method only reads.
     */
    @Override
    @Transactional
    public RespuestaGenerica PC_tomas_pendientes(int eventoId) {
        Map<String, Object> pendientes = new HashMap<String, Object>();
        pendientes.put("numTomasPrescripciones", hspAltaAdministrativaDAO.tomasPendientesPrescripciones(eventoId));
        pendientes.put("numPeticionesClinicas", hspAltaAdministrativaDAO.peticionesClinicasInterconsultasPendientes(eventoId));
        pendientes.put("numPlanesCuidados", hspAltaAdministrativaDAO.planesCuidadosPendientes(eventoId));
        return new RespuestaGenerica(OK, msjOK, pendientes);
    }

}
