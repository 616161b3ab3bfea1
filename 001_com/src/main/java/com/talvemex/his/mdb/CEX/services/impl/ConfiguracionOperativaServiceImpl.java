/*
 * Handles an operative configuration lookup by hospital and the confirming and unconfirming of a
 * patient's attendance on a slot (cupo). The class-level @Transactional puts each public method in
 * a transaction. Both attendance methods load the slot by the "cupoId" map entry, then its agenda
 * through the slot's agenda-detail id. They change the confirmation timestamp and user only when
 * the agenda's requiere-confirmar flag is 1 and the slot is in the opposite state. Any exception
 * is caught and turned into an ERROR response with a fixed message.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dao.ConfiguracionOperativaDAO;
import com.talvemex.his.mdb.CEX.services.ConfiguracionOperativaService;
import com.talvemex.his.mdb.dao.adm.CuposDAO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CupoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ConfiguracionOperativaService")
@Transactional
public class ConfiguracionOperativaServiceImpl implements ConfiguracionOperativaService {

	@Autowired
	private ConfiguracionOperativaDAO configDAO;
	
	@Autowired
	private CuposDAO cuposDAO;
	
	@Override
	public RespuestaGenerica obtenerConfiguracion(Integer hospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "configuracion",configDAO.obtenerConfiguracion(hospitalId));
	}

	@Override
	public RespuestaGenerica confirmarAsistenciaPaciente(Map<String, Object> datos) {
		
		try {
			// The "cupoId" entry must hold an Integer; any other type throws ClassCastException,
			// which the catch below turns into an ERROR response.
			CupoDTO cupo = this.cuposDAO.obtenerCupo((Integer)datos.get("cupoId"));
			
			AdmAgendaDTO agenda = this.configDAO.obtenerAdmAgendaDTO(cupo.getIdAgendaDetalle());
			
			// Only a flag value of 1 allows a change; for any other value the method returns OK
			// without touching the slot.
			if (agenda.getRequiereConfirmar() ==1){
				// Both fields must be null, so a second confirmation returns OK and keeps the
				// first timestamp and user.
				if (cupo.getFechaConfirmacionAsistencia() == null && cupo.getUsuarioConfirmacionAsistencia() == null){
					cupo.setFechaConfirmacionAsistencia(new Timestamp(new Date().getTime()));
				    cupo.setUsuarioConfirmacionAsistencia(SecurityContextHolder.getContext().getAuthentication().getName());
				    
				    this.configDAO.actualizarCupo(cupo);
				}
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"OK"); 
		}catch (Exception e) { 
			// Every exception, including a null slot or agenda, ends here; its details are dropped
			// and only the fixed message is returned.
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Ocurrio un error al confirmar la asistencia del paciente"); 
		}		
	}

	@Override
	public RespuestaGenerica desconfirmarAsistenciaPaciente(Map<String, Object> datos) {
		try {
			CupoDTO cupo = this.cuposDAO.obtenerCupo((Integer)datos.get("cupoId"));
			
			AdmAgendaDTO agenda = this.configDAO.obtenerAdmAgendaDTO(cupo.getIdAgendaDetalle());
			
			if (agenda.getRequiereConfirmar() ==1){
				// Both fields must be set; a slot that was never confirmed returns OK without an
				// update.
				if (cupo.getFechaConfirmacionAsistencia() != null && cupo.getUsuarioConfirmacionAsistencia() != null){
					cupo.setFechaConfirmacionAsistencia(null);
				    cupo.setUsuarioConfirmacionAsistencia(null);
				    
				    this.configDAO.actualizarCupo(cupo);
				}
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"OK"); 
		}catch (Exception e) { 
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Ocurrio un error al confirmar la asistencia del paciente"); 
		}
	}

}
