/*
 * Spring service that reads and edits a patient's allergies, contraindications, impediments and
 * history records by passing each request DTO to the MyBatis mapper and wrapping the mapper's
 * result in a RespuestaGenerica with OK status. Every public method is @Transactional, so each
 * mapper call runs inside a transaction opened by Spring's proxy. Read methods put the returned
 * list under a named key, and write methods put the mapper's return under "exito". Only
 * agregarAntecedentes builds a new record itself, stamping it with the current date and the
 * authenticated user, and only it turns a RuntimeException into a status-0 response.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dto.AlertasMedicasDTO;
import com.talvemex.his.mdb.Core.dto.AntecedentesDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.services.AlertasMedicasService;
import com.talvemex.his.mdb.dao.mybatis.Core.AlertasMedicasMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under this bean name, so it can be injected by name as well as by the
 * AlertasMedicasService interface.
 */
@Service("alertasMedicasService")
public class AlertasMedicasServiceImpl implements AlertasMedicasService  {
	
	private static final Logger logger = LoggerFactory.getLogger(AlertasMedicasServiceImpl.class);

	/**
	 * Mapper injected by Spring and shared by every method; the field name starts with a capital
	 * letter but is an instance field.
	 */
	@Autowired private AlertasMedicasMybatis AlertasMedicasDAO; 
	
	
	/* 
	 * @Obtener alergias de paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica obtenerAlergiasPaciente(AlertasMedicasDTO dto) {
		
		// The mapper's result is passed through unchanged under "listaAlergias"; any mapper
		// exception propagates to the caller and, being unchecked, makes Spring roll back the
		// transaction.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaAlergias",
				AlertasMedicasDAO.obtenerAlergiasPaciente(dto));
	}
	
	/* 
	 * @Guarda la alergia del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica insertaAlergiaPaciente(AlertasMedicasDTO dto) {
		
		// Whatever the mapper's insert returns is placed under "exito" with no check of its value.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.insertaAlergiaPaciente(dto));
	}
	
	/* 
	 * @Edita la alergia del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica editaAlergiaPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.editaAlergiaPaciente(dto));
	}
	
	/* 
	 * @Elimina la alergia del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica eliminaAlergiaPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.eliminaAlergiaPaciente(dto));
	}
	
	/* 
	 * @Obtener contraindicaciones de paciente
	 * 
	 * */	
	@Override
	@Transactional
	public RespuestaGenerica obtenerContraPaciente(AlertasMedicasDTO dto) {
		
		// Contraindications are returned under the key "listaContraInd", which callers must read
		// by that exact name.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaContraInd",
				AlertasMedicasDAO.obtenerContraPaciente(dto));
	}
	
	/* 
	 * @Guarda la contraindicación del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica insertaContraindicaPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.insertaContraindicaPaciente(dto));
	}
	
	/* 
	 * @Edita la contraindicación del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica editaContraindicaPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.editaContraindicaPaciente(dto));
	}
	
	/* 
	 * @Elimina la contraindicación del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica eliminaContraindicaPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.eliminaContraindicaPaciente(dto));
	}
	
	/* 
	 * @Obtener listaImpedimentos de paciente
	 * 
	 * */	
	@Override
	@Transactional
	public RespuestaGenerica obtenerImpedimentosPaciente(AlertasMedicasDTO dto) {
		
		// Impediments follow the same pattern as allergies, keyed "listaImpedimentos".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaImpedimentos",
				AlertasMedicasDAO.obtenerImpedimentosPaciente(dto));
	}
	
	/* 
	 * @Guarda el impedimento del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica insertaImpedimentoPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.insertaImpedimentoPaciente(dto));
	}
	
	/* 
	 * @Edita el impedimento del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica editaImpedimentoPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.editaImpedimentoPaciente(dto));
	}
	
	/* 
	 * @Elimina el impedimento del paciente
	 * 
	 * */
	@Override
	@Transactional
	public RespuestaGenerica eliminaImpedimentoPaciente(AlertasMedicasDTO dto) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				AlertasMedicasDAO.eliminaImpedimentoPaciente(dto));
	}

	
	
	/*
	 * 
	 *  ============================================INICIAN METODOS DE ANTECEDENTES DE PACIENTE============================================
	 * 
	 */
	@Override
	@Transactional
	public RespuestaGenerica agregarAntecedentes(AntecedentesDTO dto) {
		// Assigned only inside the try; since the catch returns early, the final return is reached
		// only after the mapper call succeeds.
		int resultado;
		PacAntecedentesDTO antecedentes;
		// Read outside the try, so a missing authentication raises an exception to the caller
		// instead of a status-0 response.
		final String username = SecurityContextHolder.getContext().getAuthentication().getName();
		try {
			antecedentes = new PacAntecedentesDTO();
			// A null family id is allowed and is stored as null.
			if (dto.getCatFamiliaresId() != null) {
				antecedentes.setFamiliaresId(dto.getCatFamiliaresId());
			} else {
				antecedentes.setFamiliaresId(null);
			}
			antecedentes.setIdPaciente(dto.getPacienteId());
			antecedentes.setAntecedentesId(dto.getCatAntecedentesId());
			// Registration time comes from the server clock at the moment of the call, not from
			// the request.
			antecedentes.setFechaRegistro(new Date());
			antecedentes.setUsuarioRegistro(username);
			
			// The mapper receives the new PacAntecedentesDTO, not the incoming AntecedentesDTO.
			resultado = AlertasMedicasDAO.guardarAntecedentes(antecedentes);
			
		} catch (RuntimeException e) {
			// The caller gets status 0 and the exception text instead of an exception, so the
			// method ends normally rather than by throwing.
			return new RespuestaGenerica(0, e.getMessage());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos guardados correctamete", "exito", resultado);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerAntecedentes(AntecedentesDTO dto) {
		// Lists are fetched straight from the request DTO and returned under "listaAntecedentes".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "listaAntecedentes",AlertasMedicasDAO.obtenerAntecedentes(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarAntecedentes(AntecedentesDTO dto) {
		// Deletion passes the incoming DTO unchanged to borrarPacAntecedentes and reports its
		// return under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",AlertasMedicasDAO.borrarPacAntecedentes(dto));
	}
	

	
}
