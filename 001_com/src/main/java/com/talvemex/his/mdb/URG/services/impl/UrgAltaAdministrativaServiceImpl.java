/*
 * Runs the administrative discharge of an emergency-care event and the lookups around it, with
 * every public method inside the class-level Spring transaction. guardaraltaAdm checks whether the
 * account is settled, then writes the discharge record, an optional ambulance transfer, the
 * ingreso status, the bed, the event and the episode. It then cancels prescriptions, clinical
 * petitions, interconsultations and care plans. Each failed write throws a RuntimeException, so by
 * Spring's default the whole transaction rolls back. anularAltaAdm reverses the discharge within a
 * three-hour window measured by diferenciaHoras; the other methods build maps for PDF reports and
 * pending-item counts. All results use the shared OK/ERROR codes.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CoreInterConsultaDAO;
import com.talvemex.his.mdb.Core.dao.NotificacionDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.Core.services.PcePersonalizacionService;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.URG.dao.UrgAltaAdministrativaDAO;
import com.talvemex.his.mdb.URG.dao.UrgAltaMedicaDAO;
import com.talvemex.his.mdb.URG.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.URG.dto.UrgAltaAdministrativaDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.URG.services.UrgAltaAdministrativaService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("urgAltaAdministrativaService")
@Transactional
public class UrgAltaAdministrativaServiceImpl implements UrgAltaAdministrativaService {
	
    /**
     * Numeric status taken from EstatusResponse and put in every successful RespuestaGenerica this
     * class returns.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    
    /**
     * Numeric status for refusals that return normally, as opposed to the failures that throw and
     * roll back.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    
    /**
     * Default success message, reused by guardaraltaAdm and PC_tomas_pendientes.
     */
    private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private UrgAltaAdministrativaDAO urgAltaAdministrativaDAO;
	
	@Resource
	private UrgAltaMedicaDAO urgAltaMedicaDAO;
	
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
    UrgAltaAdministrativaDAOMyBatis urgAltaAdministrativaDAOMyBatis;
    
    @Autowired
    UrgAltaMedicaDAOMyBatis urgAltaMedicaDAOMyBatis;
    
    @Autowired
    GeneralDAOMyBatis generalDAOMyBatis;

	/**
	 * Metodo que guarda la información de alta administrativa
	 */
    @Override
	public RespuestaGenerica guardaraltaAdm(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
        // The event is loaded before anything else, and a missing event throws before any check or
        // write runs.
        PacEventoDTO evento = this.generalDAOMyBatis.obtenerPacEvento(hspAltaAdministrativaDTO.getEventoId());
        // Asks the role DAO whether the current user passes the function check with id 734; this
        // flag alone decides whether an unsettled account may still be discharged.
        Boolean funcion = this.accesoRolesDAO.validarFS(734);
        // pago starts true, and each of the three checks below can only clear it, so one failed
        // check is enough to treat the account as unsettled.
        Boolean pago = true;
        if (evento == null) {
            throw new RuntimeException("Parametros insuficientes.");
        }
        if (!this.urgAltaAdministrativaDAO.tieneSeparacionCuentas(evento.getEventoId())) {
            pago = false;
        }
        if (!this.urgAltaAdministrativaDAO.eventoBloqueado(evento.getEventoId())) {
            pago = false;
        }
        // Any balance above zero clears pago: 0.00 keeps it true, 0.01 clears it, and a negative
        // balance keeps it true.
        BigDecimal saldo = this.urgAltaAdministrativaDAO.eventoPagado(evento.getEventoId());
        if (saldo.compareTo(BigDecimal.ZERO) > 0) {
            pago = false;
        }
        // For an unsettled account, a user without the function gets ERROR with data 0. A user
        // with the function who did not send the exception flag gets ERROR with data 2, so the
        // caller can tell the cases apart. A user with both continues.
        if (!pago) {
            if (!funcion) {
                return new RespuestaGenerica(this.ERROR, "La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.", "exito", Integer.valueOf(0));
            }
            if (!hspAltaAdministrativaDTO.getExcepcion()) {
                return new RespuestaGenerica(this.ERROR, "La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.", "exito", Integer.valueOf(2));
            }
        }
        // The authenticated user name becomes the registering user of the discharge record.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        String name = auth.getName();
        // The medical discharge supplies the estatusIngresoId copied into the new record, so a
        // medical discharge must exist for the event.
        AltaMedicaDTO altaMedica = this.urgAltaAdministrativaDAOMyBatis.obtenerAltaMedica(hspAltaAdministrativaDTO.getEventoId());
        UrgAltaAdministrativaDTO altaAdministrativa = new UrgAltaAdministrativaDTO();
        altaAdministrativa.setObservaciones(hspAltaAdministrativaDTO.getObservaciones());
        altaAdministrativa.setFechaAltaAdministrativa(new Date());
        altaAdministrativa.setEventoId(evento.getEventoId());
        altaAdministrativa.setDestinoEgresoHosId(hspAltaAdministrativaDTO.getDestinoEgresoHosId());
        altaAdministrativa.setTransEntradaSalidaId(hspAltaAdministrativaDTO.getTransEntradaSalidaId());
        altaAdministrativa.setFechaRegistro(new Date());
        altaAdministrativa.setUsuarioRegistro(name);
        altaAdministrativa.setEstatus(Integer.valueOf(1));
        altaAdministrativa.setEstatusIngresoId(altaMedica.getEstatusIngresoId());
        // The insert must affect exactly one row. The generated id is read from the DTO right
        // after, so this step relies on the insert filling altaAdministrativaId in.
        if (this.urgAltaAdministrativaDAOMyBatis.guardarUrgAltaAdministrativa(altaAdministrativa).intValue() != 1) {
            throw new RuntimeException("Error al guardar alta administrativa.");
        }
        int altaAdminId = altaAdministrativa.getAltaAdministrativaId();
        // A transfer record is written only when transEntradaSalidaId is 1 and the request is not
        // a referral; it hangs off the discharge id just obtained.
        if ((hspAltaAdministrativaDTO.getTransEntradaSalidaId().intValue() == 1) && (!hspAltaAdministrativaDTO.isReferencia())) {
            UrgTrasladosAmbulanciaAltaDTO traslados = new UrgTrasladosAmbulanciaAltaDTO();
            traslados.setAltaAdministrativaId(Integer.valueOf(altaAdminId));
            traslados.setObservaciones(hspAltaAdministrativaDTO.getObservacionesAmbulancia());
            traslados.setEstatus(Integer.valueOf(1));
            traslados.setFechaRegistro(new Date());
            traslados.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            if (this.urgAltaAdministrativaDAOMyBatis.guardarUrgTrasladosAmbulanciaAlta(traslados).intValue() != 1) {
                throw new RuntimeException("Error al guardar datos de traslado.");
            }
        }
        // The ingreso moves to status 5; anularAltaAdm later sets it back to 4.
        UrgIngresoDTO ingreso = this.urgAltaAdministrativaDAOMyBatis.obtenerUrgIngreso(hspAltaAdministrativaDTO.getEventoId());
        ingreso.setEstatusIngresoId(Integer.valueOf(5));
        if (this.urgAltaAdministrativaDAOMyBatis.actualizarUrgIngreso(ingreso).intValue() != 1) {
            throw new RuntimeException("Error al actualizar ingreso.");
        }
        // The bed is read through the event's earUrgId before that link is cleared further down,
        // so this step must come before the event update.
        AdmEARURGDTO consultorio = this.urgAltaAdministrativaDAOMyBatis.obtenerAdmEarUrg(evento.getEarUrgId());
        consultorio.setEstatusId(Integer.valueOf(3));
        consultorio.setMotivoBloqueoId(Integer.valueOf(4));
        int liberaCama = this.urgAltaAdministrativaDAOMyBatis.actualizarAdmEarUrg(consultorio).intValue();
        if (liberaCama != 1) {
            throw new RuntimeException("Error al liberar cama");
        }
        // Closes the event and unlinks it from the bed in a single update that must affect exactly
        // one row.
        evento.setFechaCierre(new Date());
        evento.setEarUrgId(null);
        if (this.urgAltaAdministrativaDAOMyBatis.actualizarEvento(evento).intValue() != 1) {
            throw new RuntimeException("Error al cerrar evento.");
        }
        // The episode comes from the event DTO loaded at the start and is closed with its own
        // one-row update.
        PacEpisodioDTO episodio = evento.getPacEpisodioDTO();
        episodio.setFechaCierre(new Date());
        if (this.urgAltaAdministrativaDAOMyBatis.actualizarPacEpisodio(episodio).intValue() != 1) {
            throw new RuntimeException("Error al cerrar episodio.");
        }
        // The date and user are copied back onto the request DTO because the DAO calls below
        // receive this DTO and should see the same values as the saved record.
        hspAltaAdministrativaDTO.setFechaRegistro(altaAdministrativa.getFechaRegistro());
        hspAltaAdministrativaDTO.setUsuarioRegistro(altaAdministrativa.getUsuarioRegistro());
        int respuesta = 0;
        this.urgAltaAdministrativaDAOMyBatis.corePceGrupoEventoPlan(hspAltaAdministrativaDTO.getEventoId());
        // A count of zero is treated as failure and throws, which rolls back everything written
        // above.
        respuesta = this.urgAltaAdministrativaDAO.anularPrescripcionesAltaAdministrativa(hspAltaAdministrativaDTO);
        if (respuesta == 0) {
            throw new RuntimeException("Error al anular tomas.");
        }
        // As with prescriptions, zero cancelled clinical petitions throws and undoes the whole
        // discharge.
        int peticiones = this.urgAltaAdministrativaDAO.anularPeticionesClinicas(hspAltaAdministrativaDTO);
        if (peticiones == 0) {
            throw new RuntimeException("Error al anular Peticiones clinicas.");
        }
        // Each listed interconsultation is reloaded by id, set to status 4 with the cancelling
        // user and date, and must update exactly one row, or the loop throws.
        List<CoreInterconsultaDTO> lstTmp = this.urgAltaAdministrativaDAO.listaInterconsultas(hspAltaAdministrativaDTO);
        for (CoreInterconsultaDTO interc : lstTmp) {
            CoreInterconsultaDTO interconsulta = this.urgAltaAdministrativaDAOMyBatis.obtenerCoreInterconsulta(interc.getInterconsultaId());
            interconsulta.setEstatusPeticionId(Integer.valueOf(4));
            interconsulta.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
            interconsulta.setFechaAnulacion(new Date());
            if (this.urgAltaAdministrativaDAOMyBatis.actualizarCoreInterconsulta(interconsulta).intValue() == 1) {
                // Only interconsultations whose listed status was 2 or 5 have a notification
                // removed. It is found by the patient's expediente number and the requested
                // professional, and global notifications are refreshed only when exactly one row
                // was deleted.
                if ((interc.getIdEstatusInterconsulta().intValue() == 2) || (interc.getIdEstatusInterconsulta().intValue() == 5)) {
                    int personalResponsable = interconsulta.getProfSaludSolicitadoId().intValue();
                    String noExpediente = this.pacienteDAO.obtenerExpedienteHospitalMyBatis(evento.getEventoId().intValue()).getNoExpediente();
                    CoreNotificacionesDTO notificacionEntidad = this.urgAltaAdministrativaDAOMyBatis.obtenNotificacionIdByParametrosMyBatis(noExpediente, personalResponsable);
                    int exitoElimina = this.urgAltaAdministrativaDAOMyBatis.eliminarCoreNotificaciones(notificacionEntidad);
                    if (1 == exitoElimina) {
                        this.notificacionService.actualizarNotificacionesGlobales();
                    }
                }
            } else {
                throw new RuntimeException("Error al anular Interconsultas");
            }
        }
        // Each care-plan row's two ids are cast to Long, so the query must return them as Long.
        // They are narrowed to int and passed to interrumpirActionPce, and a response status of 0
        // throws.
        List<Map<String, Object>> listaCuidados = this.urgAltaAdministrativaDAOMyBatis.corePceGrupoEventoPlan(hspAltaAdministrativaDTO.getEventoId());
        for (Map<String, Object> cuidado : listaCuidados) {
            Map<String, Integer> pceValuesToUpdate = new HashMap<String, Integer>();
            Long valorCore = (Long) cuidado.get("corePceGrupoEventoPlanId");
            Long valorEstatus = (Long) cuidado.get("estatusPceId");
            pceValuesToUpdate.put("corePceGrupoEventoPlanId", valorCore.intValue());
            pceValuesToUpdate.put("estatusPceId", valorEstatus.intValue());
            RespuestaGenerica valor = this.pcePersonalizacionService.interrumpirActionPce(pceValuesToUpdate);
            if (valor.getEstatus() == 0) {
                throw new RuntimeException("Error al anular planes de cuidados.");
            }
        }
        // Success carries data 1, distinct from the 0 and 2 returned by the two refusal branches.
        return new RespuestaGenerica(this.OK, this.msjOK, "exito", Integer.valueOf(1));
    }

	@Override
	public RespuestaGenerica anularAltaAdm(
			HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// The discharge is loaded by its id, while the event and ingreso below use the request's
		// eventoId, so the caller must send both ids for the same event.
		HspAltaAdministrativaDTO altaAdministrativa = this.urgAltaAdministrativaDAOMyBatis.obtenerHspAltaAdministrativa(hspAltaAdministrativaDTO.getAltaAdministrativaId());
		Date altaAdmo = altaAdministrativa.getFechaAltaAdministrativa();
		Date fechaActual = new Date();
		// The window is 10800 seconds from the stored discharge date; past that, the method
		// returns ERROR and changes nothing.
		boolean resultado = diferenciaHoras(fechaActual, altaAdmo);
		if(resultado){
			// Annulment marks the record with status 0 and records who annulled it and when, and
			// the update must touch exactly one row.
			altaAdministrativa.setEstatus(0);
			altaAdministrativa.setFechaAnulacion(new Date());
			altaAdministrativa.setUsuarioAnula(SecurityContextHolder.getContext().getAuthentication().getName());
			int guarda = this.urgAltaAdministrativaDAOMyBatis.actualizarHspAltaAdministrativaAnula(altaAdministrativa);
			if(guarda != 1){
				throw new RuntimeException("Error al anular Alta Administrativa");
			}
			// Reopens the event by clearing its closing date through the dedicated annulment
			// update.
			PacEventoDTO evento = this.urgAltaAdministrativaDAOMyBatis.obtenerPacEvento(hspAltaAdministrativaDTO.getEventoId());
			evento.setFechaCierre(null);
			int cierre = this.urgAltaAdministrativaDAOMyBatis.actualizarPacEventoAnula(evento);
			if(cierre != 1){
				throw new RuntimeException("Error al actualizar evento");
			}
			UrgIngresoDTO ingreso = this.urgAltaMedicaDAOMyBatis.obtenerrUrgIngresoById(hspAltaAdministrativaDTO.getEventoId());
			// Puts the ingreso back to status 4 from the 5 set by guardaraltaAdm.
			ingreso.setEstatusIngresoId(4);
			int ingresoResult = this.urgAltaAdministrativaDAOMyBatis.actualizarUrgIngreso(ingreso);
			if(ingresoResult != 1){
				throw new RuntimeException("Error al actualizar preingreso");
			}
			return new RespuestaGenerica(this.OK, "Anulando Alta Administrativa");
		}else{
			return new RespuestaGenerica(this.ERROR, "La anulación del Alta Administrativa no se puede realizar, ya que el tiempo de tolerancia de 3 horas ha transcurrido");
		}
	}
	
	/**
	 * Returns true while at most 3 hours have elapsed, counted in whole seconds, so 3h00m00s is
	 * accepted and 3h00m01s is rejected. A discharge date later than now gives a negative
	 * difference and is accepted.
	 */
	private Boolean diferenciaHoras(Date fechaActual, Date fechaAltaAdm) {
		boolean correct = false;
		long diferencia = (fechaActual.getTime() - fechaAltaAdm.getTime()) / 1000;
		if (diferencia <= 3L * 3600) {
			correct = true;
		}
		return correct;
	}

    
    @Override
	public RespuestaGenerica obtenerReportePDFAmbulancia(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// Looks up the external reference by event; when none exists, the method throws instead of
		// returning an empty report.
		CoreReferenciasExternasDTO referencias = urgAltaAdministrativaDAOMyBatis.obtenerReferenciasExternasByEvento(hspAltaAdministrativaDTO.getEventoId());
    	Map<String, Object> reportePDFMapAmbulancia = new HashMap<String, Object>();
    	if(referencias == null){
    		throw new RuntimeException("El evento no cuenta con referencias/contrarreferencia.");
    	}
		// The report map holds one entry, TrasladoAmbulancia, fetched by the reference's id.
		reportePDFMapAmbulancia.put("TrasladoAmbulancia", referenciasExternasDAO.obtenerTrasladoAmbulancia(referencias.getReferenciasExternasId()));
    	return new RespuestaGenerica(this.OK, "referencia externa", "exito", reportePDFMapAmbulancia);
	}
    
    @Override
	public RespuestaGenerica obtenerReportePDFAmbulanciaURG(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// The lookup is keyed by eventoId and the request's altaMedica value. A reference with a
		// null eventoId counts only if it has at least one counter-reference; with an empty list
		// it is dropped and the method throws below.
		CoreReferenciaExternaDTO referencias = urgAltaAdministrativaDAOMyBatis.obtenerReferenciaExternaUrgByEvento(hspAltaAdministrativaDTO.getEventoId(),hspAltaAdministrativaDTO.getAltaMedica());
    	Map<String, Object> reportePDFMapAmbulancia = new HashMap<String, Object>();
    	if(referencias != null && referencias.getEventoId() == null){
    		List<CoreContrarreferenciaExternaDTO> contrarreferencias = urgAltaAdministrativaDAOMyBatis.obtenerCoreContrarreferenciaExterna(referencias.getReferenciaExternaId());
    		if(contrarreferencias.isEmpty()){
    			referencias = null;
    		}
    	}
    	if(referencias == null){
    		throw new RuntimeException("El evento no cuenta con referencias/contrarreferencia.");
    	}
		// Same single TrasladoAmbulancia entry as the general report, but fetched through the URG
		// query with referenciaExternaId.
		reportePDFMapAmbulancia.put("TrasladoAmbulancia", referenciasExternasDAO.obtenerTrasladoAmbulanciaURG(referencias.getReferenciaExternaId()));
    	return new RespuestaGenerica(this.OK, "referencia externa", "exito", reportePDFMapAmbulancia);
	}

    /**
     * Método que obtiene la información para la ficha de hospitalización:
     * alta administrativa, alta médica, ingreso, aseguradora y teléfonos del paciente.
     * @param hspAltaAdministrativaDTO
     * @return fichaHospitalizacion
     */
	@Override
	public RespuestaGenerica obtenerPdfFichaHosp(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// The event supplies pacienteId for the insurer and phone lookups, and it must exist.
		PacEventoDTO evento = this.generalDAOMyBatis.obtenerPacEvento(hspAltaAdministrativaDTO.getEventoId());
		// The hospital is resolved from the current user's role, and its id limits which insurer
		// record is returned for the patient.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		evento.getPacPacienteDTO();
		int pacienteId = evento.getPacienteId();
		
		// Phone numbers are queried with the patient id as agent id and agent type 2.
		AgenteTelefonoDTO dto = new AgenteTelefonoDTO();
		dto.setAgenteId(pacienteId);
		dto.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));

		// The ficha map has five keys that the PDF side reads: altaAdministrativa, altaMedica,
		// ingreso, aseguradora and telPaciente.
		Map<String, Object> fichaHospitalizacion = new HashMap<String, Object>();
		fichaHospitalizacion.put("altaAdministrativa",this.urgAltaAdministrativaDAOMyBatis.obtenerAltaAdministrativa(hspAltaAdministrativaDTO.getEventoId()));
		fichaHospitalizacion.put("altaMedica" ,this.urgAltaMedicaDAOMyBatis.obtenerAltaMedicaQRY(hspAltaAdministrativaDTO.getEventoId()));
		fichaHospitalizacion.put("ingreso", this.urgAltaAdministrativaDAOMyBatis.obtenerIngreso(hspAltaAdministrativaDTO.getEventoId()));
		fichaHospitalizacion.put("aseguradora",this.pacAsegradoraDAO.obtenerAseguradoraXPaciente(pacienteId, hospital.getHospitalId()));
		fichaHospitalizacion.put("telPaciente",this.personalDAO.listaTelefono(dto));
		return new RespuestaGenerica(this.OK, "Ficha Hospitalizacion", fichaHospitalizacion);
		
	}

	@Override
	public RespuestaGenerica obtenerTrasladoAltaAdm(
			HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// First finds the transfer row for the discharge, then fetches the ambulance data with the
		// discharge id read back from that row.
		CoreTrasladosAmbulanciaAltaDTO trasladoAmbulanciaAlta = this.urgAltaAdministrativaDAOMyBatis.obtenerTrasladosAMbulanciaAltaByAltaAdm(hspAltaAdministrativaDTO.getAltaAdministrativaId());
		return new RespuestaGenerica(this.OK, "Ficha Hospitalizacion", "exito",  this.urgAltaAdministrativaDAOMyBatis.obtenerTrasladoAmbulancia(trasladoAmbulanciaAlta.getAltaAdministrativaId()));
	}
	
	
	  @Override
	    public RespuestaGenerica PC_tomas_pendientes(int eventoId) {
	        // Counts pending prescription doses, clinical petitions with interconsultations, and
	        // care plans for the event, the same three groups that guardaraltaAdm cancels.
	        Map<String, Object> pendientes = new HashMap<String, Object>();
	        pendientes.put("numTomasPrescripciones", urgAltaAdministrativaDAOMyBatis.tomasPendientesPrescripciones(eventoId));
	        pendientes.put("numPeticionesClinicas", urgAltaAdministrativaDAOMyBatis.peticionesClinicasInterconsultasPendientes(eventoId));
	        pendientes.put("numPlanesCuidados",urgAltaAdministrativaDAOMyBatis.planesCuidadosPendientes(eventoId));
	        return new RespuestaGenerica(this.OK, this.msjOK, pendientes);
	    }
}
