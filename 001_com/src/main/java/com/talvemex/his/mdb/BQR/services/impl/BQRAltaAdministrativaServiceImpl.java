/*
 * Records and cancels administrative discharges for surgical patients, and assembles data for the
 * discharge, hospitalization-record and ambulance PDFs. A new discharge first runs the account
 * checks in the HSP discharge DAO. It then inserts the discharge row, an optional ambulance
 * transfer row, and moves the surgery record from status 6 to 7. The two cancel paths set the
 * discharge to status 0 and stamp the cancelling user; one also reopens the event and admission,
 * the other returns the surgery to status 6. Every public method is @Transactional, so any
 * RuntimeException thrown after a row count other than 1 rolls back the writes already made in
 * that call. The user name on every write comes from the Spring SecurityContextHolder.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dao.BQRAltaAdministrativaDAO;
import com.talvemex.his.mdb.BQR.dao.CirugiaDAO;
import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.BQR.services.BQRAltaAdministrativaService;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CoreInterConsultaDAO;
import com.talvemex.his.mdb.Core.dao.NotificacionDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.services.PcePersonalizacionService;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.HSP.dao.HspAltaAdministrativaDAO;
import com.talvemex.his.mdb.HSP.dao.HspAltaMedicaDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.HspAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.Core.ReferenciaExternaDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bqrAltaAdministrativaService")
public class BQRAltaAdministrativaServiceImpl implements BQRAltaAdministrativaService {  
	private static final Logger logger = LoggerFactory.getLogger(BQRAltaAdministrativaServiceImpl.class);
	/**
	 * Status codes read once from EstatusResponse and passed as the first argument of each
	 * RespuestaGenerica; msjOK is the default success message.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource private AccesoRolesDAO accesoRolesDAO;
	@Resource private FacturacionService facturacionService;
	@Resource private BQRAltaAdministrativaDAO bqrAltaAdministrativaDAO;
	@Resource private HspAltaAdministrativaDAO hspAltaAdministrativaDAO;
	@Resource private HspAltaMedicaDAO hspAltaMedicaDAO;
	@Resource private ReportesDAO reportesDAO;
	@Resource private ReferenciasExternasDAO referenciasExternasDAO;
	@Resource private PacAseguradoraDAO pacAsegradoraDAO;
	@Resource private PcePersonalizacionService pcePersonalizacionService;
	@Resource private PersonalDAO personalDAO;
	@Resource private CirugiaDAO cirugiaDAO;
	@Resource private NotificacionDAO notificacionDAO;
	@Resource private CoreInterConsultaDAO coreInterConsultaDAO;
	@Resource private HospitalDAO hospitalDAO;
	@Resource NotificacionService notificacionService;
	
	@Autowired BqrAltaAdministrativaDAOMyBatis bqrAltaAdministrativaDAOMyBatis;
	@Autowired HospitalDAOMybatis hospitalDAOMybatis;
	@Autowired HspAltaMedicaDAOMyBatis hspAltaMedicaDAOMyBatis;
	@Autowired CirugiaDAOMyBatis cirugiaDAOMyBatis;
	@Autowired ReferenciaExternaDAOMyBatis referenciaExternaDAOMyBatis;
	
	
	/**
	 * Cancels a discharge found by altaAdministrativaId, but only within the three-hour tolerance
	 * checked by diferenciaHoras. If the tolerance has passed, it returns ERROR and writes
	 * nothing. Otherwise three updates run in order: discharge to status 0, event closing date
	 * cleared, admission to status 4. Each must report exactly one row or the method throws and
	 * the transaction undoes the earlier steps. The event and admission are looked up by the
	 * input's eventoId, not from the loaded discharge.
	 */
	@Override
    @Transactional
	public RespuestaGenerica anularAltaAdm(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		BqrAltaAdministrativaDTO altaAdministrativa= this.bqrAltaAdministrativaDAOMyBatis.obtenerAltaAdministrativaById(hspAltaAdministrativaDTO.getAltaAdministrativaId());
		Date alatAdmo = altaAdministrativa.getFechaAltaAdministrativa();
		Date fechaActual = new Date();
		// True when the discharge happened no more than 10,800 seconds before now; the Boolean
		// from diferenciaHoras is unboxed here.
		boolean  resultado = diferenciaHoras(fechaActual,alatAdmo);
		
		if (resultado) {
			altaAdministrativa.setEstatus(0);
			altaAdministrativa.setFechaAnulacion(new Date());
			altaAdministrativa.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
			if (this.bqrAltaAdministrativaDAOMyBatis.guardarAltaAdministrativa(altaAdministrativa) == 1){
				PacEventoDTO evento = this.bqrAltaAdministrativaDAOMyBatis.obtenerEventoAltaPacEvento(hspAltaAdministrativaDTO.getEventoId());
				// Setting fechaCierre to null reopens the event that the discharge had closed.
				evento.setFechaCierre(null);
				if (this.bqrAltaAdministrativaDAOMyBatis.actualizarEntidadPacEvento(evento) == 1){
					HspIngresoDTO ingreso= this.referenciaExternaDAOMyBatis.obtenerrHspIngresoByIdMyBatis(hspAltaAdministrativaDTO.getEventoId());
					// The admission is moved to status 4 after the event is reopened; a row count
					// other than 1 aborts the whole cancellation.
					ingreso.setEstatusIngresoId(4);
					if (this.bqrAltaAdministrativaDAOMyBatis.actualizarEntidadHspIngreso(ingreso) != 1) {
						throw new RuntimeException("Error al actualizar preingreso");
					}
				} else {
					throw new RuntimeException("Error al actualizar evento");
				}
			} else {
				throw new RuntimeException("Error al anular Alta Administrativa");
			} 		
		} else{	
			return new RespuestaGenerica(ERROR, "La anulación del Alta Administrativa no se puede realizar, ya que el tiempo de tolerancia de 3 horas ha transcurrido");		
		}	
		return new RespuestaGenerica(OK, "Anulando Alta Administrativa");
	}
	
	/**
	 * Takes the current time first and the discharge time second; swapping them would flip the
	 * sign and let any old discharge pass.
	 */
	private Boolean diferenciaHoras(Date fechaActual, Date fechaAltaAdm){
		boolean correct = false;
		 // The difference is truncated to whole seconds and compared with three hours, so anything
		 // over three hours fails. For example, 14,340 s returns false. A
		 // negative difference (alta date in the future) also passes.
		 long diferencia =  (fechaActual.getTime() - fechaAltaAdm.getTime())/1000;
	     // 3L * 3600 is 10,800 seconds, and the comparison is inclusive, so exactly three hours
	     // still allows cancellation.
	     if (diferencia <= 3L * 3600) {
	    	 correct=true; 
	     }
	     return correct;
	}

	/**
	 * Builds the ambulance PDF data: it finds the event's external reference and stores the
	 * transfer data under the key "TrasladoAmbulancia". An event with no reference throws instead
	 * of returning an empty map.
	 */
	@Override
    @Transactional
	public RespuestaGenerica obtenerReportePDFAmbulancia(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		CoreReferenciasExternasDTO referencias = this.bqrAltaAdministrativaDAOMyBatis.obtenerReferenciasExternasByEvento(hspAltaAdministrativaDTO.getEventoId());
		
		Map<String, Object> reportePDFMapAmbulancia = new HashMap<String, Object>();
		
		if(referencias!=null){			
			reportePDFMapAmbulancia.put("TrasladoAmbulancia", this.referenciasExternasDAO.obtenerTrasladoAmbulancia(referencias.getReferenciasExternasId()));
		}else{
			throw new RuntimeException("El evento no cuenta con referencias/contrarreferencia.");
		}
		
		return new RespuestaGenerica(OK, "referencia externa", "exito", reportePDFMapAmbulancia);
	}
	
	/**
	 * Collects five entries for the hospitalization-record PDF, keyed by the event id. The insurer
	 * lookup needs both the patient id and a hospital id. That hospital id is resolved from the
	 * current user's role, so the result depends on who is logged in as well as on the event.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerPdfFichaHosp(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		PacEventoDTO evento = this.bqrAltaAdministrativaDAOMyBatis.obtenerEvento(hspAltaAdministrativaDTO.getEventoId());
		// The role returned by SecurityUtil is a string parsed with Integer.valueOf, so a
		// non-numeric value would throw NumberFormatException.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAOMybatis.obtenerIdHospital(idRol);
		PacPacienteDTO paciente = this.bqrAltaAdministrativaDAOMyBatis.obtenerPaciente(evento.getPacienteId());
		int pacienteId = paciente.getIdPaciente();
		
		// Filter for the phone lookup: the agent id is the patient id and the agent type is 2.
		AgenteTelefonoDTO dto=new AgenteTelefonoDTO();
		dto.setAgenteId(pacienteId);
		dto.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));
		
		Map<String, Object> fichaHospitalizacion = new HashMap<String, Object>();
		fichaHospitalizacion.put("altaAdministrativa", this.bqrAltaAdministrativaDAO.obtenerAltaAdministrativa(hspAltaAdministrativaDTO.getEventoId()));
		fichaHospitalizacion.put("altaMedica", this.hspAltaMedicaDAO.obtenerAltaMedicaQRY(hspAltaAdministrativaDTO.getEventoId()));
		fichaHospitalizacion.put("ingreso", this.bqrAltaAdministrativaDAO.obtenerIngreso(hspAltaAdministrativaDTO.getEventoId()));
		fichaHospitalizacion.put("aseguradora", this.pacAsegradoraDAO.obtenerAseguradoraXPaciente(pacienteId, hospital.getHospitalId()));
		fichaHospitalizacion.put("telPaciente", this.personalDAO.listaTelefono(dto));
		
		
		return new RespuestaGenerica(OK, "Ficha Hospitalizacion", fichaHospitalizacion);
	}
	
	
	/**
	 * Read-only: returns three pending-item counts for the event, for pending doses, clinical
	 * requests or interconsultations, and care plans, so a caller can see what is still open
	 * before discharge.
	 */
	@Override
	@Transactional
	public RespuestaGenerica PC_tomas_pendientes(int eventoId) {
		
		Map<String, Object> pendientes = new HashMap<String, Object>();
		pendientes.put("numTomasPrescripciones", this.bqrAltaAdministrativaDAO.tomasPendientesPrescripciones(eventoId));
		pendientes.put("numPeticionesClinicas", this.bqrAltaAdministrativaDAO.peticionesClinicasInterconsultasPendientes(eventoId));
		pendientes.put("numPlanesCuidados", this.bqrAltaAdministrativaDAO.planesCuidadosPendientes(eventoId));
		
		return new RespuestaGenerica(OK, this.msjOK, pendientes);
	}
	
	/**
	 * Creates a discharge. The account counts as paid only if every check passes: the event
	 * exists, accounts are separated, the event is locked, and the balance is not positive. For an
	 * unpaid account, a user for whom validarFS(735) is false gets ERROR with data 0. A user for
	 * whom it is true but whose request has no exception flag gets ERROR with data 2. A user for
	 * whom it is true and who sets the flag proceeds. Success returns data 1.
	 */
	@Override
	@Transactional
    public RespuestaGenerica altaAdministrativa(BqrAltaAdministrativaDTO bqrAltaAdministrativaDTO) {
	    PacEventoDTO evento = this.bqrAltaAdministrativaDAOMyBatis.obtenerEvento(bqrAltaAdministrativaDTO.getEventoId());
	    Boolean funcion = this.accesoRolesDAO.validarFS(735);
	    Boolean pago = true;
        if(evento == null) {
            pago = false;
        } else {
            if (!this.hspAltaAdministrativaDAO.tieneSeparacionCuentas(evento.getEventoId())) pago = false;
            if (!this.hspAltaAdministrativaDAO.eventoBloqueado(evento.getEventoId())) pago = false;
            // A balance of 0.00 or below counts as paid; for example 150.00 gives compareTo 1 and
            // marks the account unpaid.
            BigDecimal saldo = this.hspAltaAdministrativaDAO.eventoPagado(evento.getEventoId());
            if( saldo.compareTo(BigDecimal.ZERO)  > 0 ) pago = false;
        }
	    if (!pago) {
            if (!funcion) {
                return new RespuestaGenerica(ERROR, "La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.", "exito", Integer.valueOf(0));
            }
            else {
                if (!bqrAltaAdministrativaDTO.getExcepcion()) {
                    return new RespuestaGenerica(ERROR, "La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.", "exito", Integer.valueOf(2));
                }
            }
	    }
	    BqrAltaAdministrativaDTO altaAdministrativa = new BqrAltaAdministrativaDTO();
	    // The surgery is loaded before the insert so its status can be checked after the discharge
	    // row is written.
	    BqrCirugiaDTO entidad= this.cirugiaDAOMyBatis.obtenerCirugiaById(bqrAltaAdministrativaDTO.getCirugiaId());  
	       
        altaAdministrativa.setDestinoEgresoHosId(bqrAltaAdministrativaDTO.getDestinoEgresoHosId());
        altaAdministrativa.setObservaciones(bqrAltaAdministrativaDTO.getObservaciones());
        altaAdministrativa.setEventoId(bqrAltaAdministrativaDTO.getEventoId());
        altaAdministrativa.setFechaAltaAdministrativa(new Date());
        altaAdministrativa.setTransEntradaSalidaId(bqrAltaAdministrativaDTO.getTransEntradaSalidaId());
        altaAdministrativa.setDestinoEgresoHosId(bqrAltaAdministrativaDTO.getDestinoEgresoHosId());
        altaAdministrativa.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        altaAdministrativa.setEstatus(1);
        altaAdministrativa.setFechaRegistro(new Date());
        // The new id is read from the same object after the insert, so it relies on
        // insertarAltaAdministrativa filling the generated key into the DTO.
        if (this.bqrAltaAdministrativaDAOMyBatis.insertarAltaAdministrativa(altaAdministrativa) == 1){
           int altaAdminId = 0;
           altaAdminId = altaAdministrativa.getAltaAdministrativaId();
           // An ambulance transfer row is written only when transport type is 1 and ambulance
           // observations are non-null; either condition failing skips it silently.
           if (bqrAltaAdministrativaDTO.getTransEntradaSalidaId()==1) {
               if (bqrAltaAdministrativaDTO.getObservacionesAmbulancia()!=null) {
                   BqrTrasladosAmbulanciaAltaDTO traslados = new BqrTrasladosAmbulanciaAltaDTO();
                   // The discharge is re-read by its new id, and that id links the transfer row to
                   // it.
                   BqrAltaAdministrativaDTO altaAdministrativa2= this.bqrAltaAdministrativaDAOMyBatis.obtenerAltaAdministrativaById(altaAdminId);
                   
                   traslados.setAltaAdministrativaId(altaAdministrativa2.getAltaAdministrativaId());
                   traslados.setObservaciones(bqrAltaAdministrativaDTO.getObservacionesAmbulancia());
                   traslados.setEstatus(1);
                   traslados.setFechaRegistro(new Date());
                   traslados.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                   
                    if(this.bqrAltaAdministrativaDAOMyBatis.guardarBqrTransladosAmbulanciaAlta(traslados) !=1) {
                       throw new RuntimeException("Error al guardar datos de traslado.");
                   }
               }
           }
           // The surgery must be in status 6 to move to 7 with a finish date. Any other status
           // throws, which rolls back the discharge and transfer rows just inserted. The row count
           // of actualizarBqrCirugia is not checked.
           if(entidad.getEstatus()==6){                   
                entidad.setEstatus(7);
                entidad.setFechaFinaliza(new Date());
                this.bqrAltaAdministrativaDAOMyBatis.actualizarBqrCirugia(entidad);
                return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", Integer.valueOf(1));

            }else{
                throw new RuntimeException("Error al guardar prestacion de la cama.");
            }
        }else{
            throw new RuntimeException("Error al guardar prestacion de la cama.");
        }
     
		  }

	/**
	 * Cancels the discharge found by event id, with no time limit. It leaves the event and
	 * admission untouched, and instead returns the surgery to status 6 with a null finish date.
	 * The surgery is set this way whatever status it had, so it undoes the 6-to-7 step of
	 * altaAdministrativa.
	 */
	@Override
	@Transactional
	public RespuestaGenerica AnularAltaAdministrativa(BqrAltaAdministrativaDTO altaAdministrativaDTO) {
	   
	    BqrAltaAdministrativaDTO altaAdministrativa = this.bqrAltaAdministrativaDAOMyBatis.obtenerAltaByEvento(altaAdministrativaDTO.getEventoId());
	    BqrCirugiaDTO entidad= this.cirugiaDAOMyBatis.obtenerCirugiaById(altaAdministrativaDTO.getCirugiaId());                        	    
 
        altaAdministrativa.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
        altaAdministrativa.setFechaAnulacion(new Date());
        altaAdministrativa.setEstatus(0);
        if (this.bqrAltaAdministrativaDAOMyBatis.guardarAltaAdministrativa(altaAdministrativa) == 1){   

            // For transport type 1, a linked ambulance row, if present, must be deleted as
            // exactly one row, or everything rolls back.
            if (altaAdministrativa.getTransEntradaSalidaId()==1) {
             BqrTrasladosAmbulanciaAltaDTO trasladosAmbulanciaAlta = this.bqrAltaAdministrativaDAOMyBatis.obtenerTrasladosAmbulanciaAltaByAltaAdm(altaAdministrativa.getAltaAdministrativaId());
             // When no transfer row exists the condition is false, so control falls to the else
             // branch and the surgery is still reset, the same as for other transport types.
             if(trasladosAmbulanciaAlta!=null && this.bqrAltaAdministrativaDAOMyBatis.eliminarTrasladosAmbulancuasAltaByAltaAdm(trasladosAmbulanciaAlta.getAmbulanciaAltaId())!=1){
                 throw new RuntimeException("Error al eliminar traslado  ");
                
             }else{
                 entidad.setEstatus(6);
                 entidad.setFechaFinaliza(null);
                 this.bqrAltaAdministrativaDAOMyBatis.actualizarBqrCirugia(entidad); 
                  }
            }else{
                entidad.setEstatus(6);
                entidad.setFechaFinaliza(null);
                this.bqrAltaAdministrativaDAOMyBatis.actualizarBqrCirugia(entidad); 
            }
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", Integer.valueOf(1));

        }else{
            throw new RuntimeException("Error al anular alta adm  ");
          }  }
	/**
	 * Wraps the DAO's discharge PDF data for the event id without further checks.
	 */
	@Override
	 @Transactional
	public RespuestaGenerica obtenerPdfAltaAdm(BqrAltaAdministrativaDTO altaAdministrativaDTO) {  
        return new RespuestaGenerica(OK, "Alta Administrativa", "exito", this.bqrAltaAdministrativaDAO.obtenerPdfAltaAdm(altaAdministrativaDTO.getEventoId()));
	}

    /**
     * Unlike the other ambulance method, this one queries by altaAdministrativaId rather than by
     * event id.
     */
    @Override
    @Transactional
    public RespuestaGenerica obtenerDatosAmbulancia(BqrAltaAdministrativaDTO altaAdministrativaDTO) {
        return new RespuestaGenerica(OK,"Ambulancia", "exito", this.bqrAltaAdministrativaDAO.obtenerPdfAmbulancia(altaAdministrativaDTO.getAltaAdministrativaId()));
            }


}
