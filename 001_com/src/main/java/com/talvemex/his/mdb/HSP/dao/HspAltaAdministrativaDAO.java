/*
 * Declares the persistence operations for an administrative discharge: reads of the discharge, its
 * ingreso and ambulance transfer, checks on the patient event's account state, cancellation of
 * prescriptions and clinical requests, and updates to ingreso, bed, event, episode and
 * interconsultation records.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface HspAltaAdministrativaDAO {
	
	CoreReferenciasExternasDTO obtenerReferenciasExternasByEventoMyBatis(int eventoId);
	
	HspAltaAdministrativaDTO obtenerAltaAdministrativa(Integer altaAdministrativaId);

	HspAltaAdministrativaDTO obtenerIngreso(Integer altaAdministrativaId);

	HspAltaAdministrativaDTO obtenerTrasladoAmbulancia(Integer altaAdministrativaAltaId);

	int anularPrescripcionesAltaAdministrativa(HspAltaAdministrativaDTO altaAdministrativa);

	/**
	 * Each of these three takes an ingreso id and returns a single BigInteger rather than a list.
	 */
	BigInteger tomasPendientesPrescripciones(Integer ingresoId);

	BigInteger peticionesClinicasInterconsultasPendientes(Integer ingresoId);

	BigInteger planesCuidadosPendientes(Integer ingresoId);

	int anularPeticionesClinicas(HspAltaAdministrativaDTO altaAdministrativa);

	List<CoreInterconsultaDTO> listaInterconsultas(HspAltaAdministrativaDTO altaAdministrativaDTO);

	/**
	 * Both flags are boxed Boolean, so a null result is possible and unboxing it throws
	 * NullPointerException.
	 */
	Boolean tieneSeparacionCuentas(int eventoId);

	Boolean eventoBloqueado(int eventoId);

	BigDecimal eventoPagado(int eventoId);

	/**
	 * The save and update methods return a boxed Integer, unlike the int returned by the anular
	 * methods above.
	 */
	Integer guardarAltaMedica(HspAltaAdministrativaDTO altaDTO);

	Integer guardarTranslados(CoreTrasladosAmbulanciaAltaDTO trasladosAmbulanciaDTO);

	Integer actualizarHspIngreso(HspIngresoDTO ingresoDTO);

	Integer actualizarCama(AdmCamaDTO camaDTO);

	Integer actualizarEvento(PacEventoDTO eventoDTO);

	Integer actualizarEpisodio(PacEpisodioDTO episodioDTO);

	Integer actualizarInterConsulta(CoreInterconsultaDTO interConsultaDTO);

	Integer actualizarHspAltaAdministrativa(HspAltaAdministrativaDTO altaAdministrativaDTO);
	
	/**
	 * These update statements serve the cancellation path and take the same DTO types as
	 * actualizarEvento and actualizarHspIngreso.
	 */
	Integer actualizarEventoHspAltaAdministrativaAnular(PacEventoDTO eventoDTO);
	
	Integer actualizarHspIngresoAnular(HspIngresoDTO ingresoDTO);

}
