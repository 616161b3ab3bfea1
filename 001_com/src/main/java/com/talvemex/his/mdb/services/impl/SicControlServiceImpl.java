/*
 * Records a SIC control entry and reads one back through SicControlDAO. The entry holds baja
 * motive, baja type, operation type, event and hospital, stamped with the user and time. The
 * class-level @Transactional covers both methods. Insert reads the patient event before saving.
 * When the save reports 1, the operation type is 2 and the baja type is 2, insert also queries the
 * confirmed chronic diagnoses for that event's patient and logs the count. Insert always answers
 * OK with payload 1, whatever the save returned.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.Core.dao.SicControlDAO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.SicControlDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.SicControlService;

import java.io.IOException;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sicControlService")
@Transactional
public class SicControlServiceImpl implements SicControlService {

	private static final Logger logger = LoggerFactory.getLogger(SicControlServiceImpl.class);

	@Resource
	private SicControlDAO sicControlDAO;

	@Autowired
	SicControlDAOMyBatis sicControlDAOMyBatis;

	@Override
	public RespuestaGenerica insertar(SicControlDTO dto) throws IOException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); // get logged in username
		int pacDiagnosticoCronicoConfirmados = 0;
		// Only five fields are copied from the input, plus audit data; any other value in dto is
		// ignored.
		SicControlDTO sicControl = new SicControlDTO();
		sicControl.setBajaMotivoId(dto.getBajaMotivoId());
		sicControl.setTipoBajaId(dto.getTipoBajaId());
		sicControl.setTipoOperacionId(dto.getTipoOperacionId());
		sicControl.setEventoId(dto.getEventoId());
		sicControl.setHospitalId(dto.getHospitalId());
		sicControl.setFechaRegistro(new Date());
		sicControl.setUsuarioRegistro(name);

		// The event is fetched before the save, but it is used only inside the follow-up branch
		// below.
		PacEventoDTO evento = sicControlDAOMyBatis.obtenerPacEvento(sicControl.getEventoId());

		// A return value other than 1 skips the follow-up but gives the same OK response.
		if (sicControlDAOMyBatis.guardarSicControl(sicControl) == 1) {
			if (sicControl.getTipoOperacionId() == 2) {
				// For example, operation 2 with baja 2 runs the query, while operation 2 with baja
				// 1 does not.
				if (sicControl.getTipoBajaId() == 2) {
					pacDiagnosticoCronicoConfirmados = sicControlDAO
							.obtenerPacDiagnosticoCronicoConfirmados(evento.getPacienteId());
					logger.info("########### ResultadoActualizaciondiagnostico cronico confirmado {}",
							pacDiagnosticoCronicoConfirmados);
				}
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);

	}

	@Override
	public RespuestaGenerica consultar(SicControlDTO dto) {
		// The whole DTO is passed as the lookup criteria, and the result is returned under the key
		// "sicControl".
		SicControlDTO sicControl = sicControlDAO.obtenerSicControl(dto);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "sicControl",
				sicControl);
	}

}
