/*
 * Mail contract with two operations: one sends an appointment receipt built from the appointment,
 * its instructions, services and professional; the other sends a budget with the hospital data,
 * patient, user and event type. Both answer a boolean.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoConsultaDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;

public interface EmailService {

	/**
	 * Sends the appointment receipt to the addresses in correos (separated by commas or
	 * semicolons).
	 */
	boolean enviarComprobanteCita(PDFConfirmacionCitaDTO info, List<OpcionCatalogoComunDTO> instrucciones,
			List<NomProductoPrestacionDTO> prestaciones, String correos, CitaDTO cita, AdmPersonalDTO profesional);

	/**
	 * Recipients come as a List here, not as the delimited string that the receipt method takes.
	 */
	boolean enviarPresupuesto(ReporteDatosHospitalDTO datosHospital, String nombrePaciente, String nombreUsuario,
			String tipoEvento, PresupuestoConsultaDTO presupuesto, List<String> correos, Integer presupuestoId);

}
