/*
 * Declares clinical summary operations: build an HL7 CDA ClinicalDocument wrapped in JAXBElement
 * from patient data, validate a patient, answer a summary request form and check a request by
 * Integer.
 */
package com.talvemex.his.mdb.intercambio.services;

import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;

import javax.xml.bind.JAXBElement;

import org.hl7.v3.resumenClinico.POCDMT000040ClinicalDocument;

public interface ResumenClinicoService {
	public JAXBElement<POCDMT000040ClinicalDocument> getResumenClinico(DatosPacienteDTO datPaciente);

	public PacPacienteDTO validarPacienteHospital(int pacienteId) throws RuntimeException;
	
	public RespuestaGenerica imprimirResumenClinico(FormSolicitudResumenClinicoDTO obj);
	
	/**
	 * Returns primitive boolean, so the answer is never null.
	 */
	public boolean validarSolicitudResumenClinico(Integer episClinica);
	
}
