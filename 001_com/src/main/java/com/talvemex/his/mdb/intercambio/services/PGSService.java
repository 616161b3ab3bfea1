/*
 * Declares operations that produce HL7 v3 messages wrapped as JAXBElement, validate a patient,
 * preview data and return hospital dependency data.
 */
package com.talvemex.his.mdb.intercambio.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;

import javax.xml.bind.JAXBElement;

import org.hl7.v3.pgs.PRPAIN213109UV02MCCIMT023009UVMessage;

public interface PGSService {
	/**
	 * The first two builders take no arguments; only getNuevoRegistro receives a patient id.
	 */
	public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> getPrimerEnvio();

	public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> getActualizacion();

	public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> getNuevoRegistro(Integer pacienteId);

	/**
	 * RuntimeException is unchecked, so the throws clause documents it without forcing callers to
	 * catch.
	 */
	public PacPacienteDTO validarPacienteHospital(int pacienteId) throws RuntimeException;

	public RespuestaGenerica mostrarPrevisualizacion(DatosPacienteDTO datPaciente);
	
	public HospitalDTO claveDependenciaMybatis();
	
	public RespuestaGenerica validarPGS();
	
	public HospitalDTO claveDependencia(); 
}
