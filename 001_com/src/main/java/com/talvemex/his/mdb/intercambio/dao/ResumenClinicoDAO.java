/*
 * Declares read operations keyed by patient, event, prescription, request, professional, referral,
 * catalog or format id, returning raw maps, lists of maps, single strings, flags or the DTOs
 * DatosDireccionDTO, DatosGeneralesEventoDTO and DatosPrescripcionesDTO. Most results are untyped
 * maps, so callers and the implementation must agree on key names that the compiler cannot check.
 */
package com.talvemex.his.mdb.intercambio.dao;

import com.talvemex.his.mdb.intercambio.dto.DatosDireccionDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPrescripcionesDTO;

import java.util.List;
import java.util.Map;

public interface ResumenClinicoDAO {
	
	public Map obtenerDireccionPaciente(int pacienteId);
	
	/**
	 * telefono and correo select by a numeric type beside the patient id and return one String
	 * rather than a list.
	 */
	public String telefono(int pacienteId, int tipoTelefono);
	
	public Map<String, Object> obtenerDatosSolicitudResumenClinico(Integer solicitudId);
	
	public String  getNoExpediente(Integer pacienteId);
	
	public String correo(int pacienteId, int tipoCorreo);
	
	public DatosDireccionDTO obtenerDatosContacto(int pacienteId);	
	
	public DatosGeneralesEventoDTO obtenerEpisodiosPacienteHos(int pacienteId, int  eventoId);
	
	public String cedulaProfesional(int profId);
	
	/**
	 * Returns a boxed Boolean, so a null result throws when a caller unboxes it;
	 * validarSolicitudResumenClinico returns a primitive boolean instead.
	 */
	public Boolean existePeticionClinica(final int pacienteId);
	
	public Map obtenerMotivoReferencia(final int referenciaId);
	
	public Map obtenerDatosUserH(final int usuarioId);
	
	public List<Map> obtenerAlergiasPaciente(final int pacienteId);
	
	public List<DatosPrescripcionesDTO> obtenerMedicamentosReceta(int pacienteId, int recetaId);
	
	public List<Map> obtenerDiagnosticosEvento(final int recetaId);
	
	public Map obtenerContactoPaciente(final Integer pacienteId);
	
	public Map obtenerEntidadNacimiento(Integer entidadId);
	
	public List<DatosPrescripcionesDTO> listaPrescripciones(int pacienteId);
	
	public String pronosticoSalida(int profId, int eventoId);
	
	/**
	 * These Resumen methods mirror same-named ones in PGSDAO, but here obtenerHospitalResumen and
	 * obtenerDatosProfResumen take a parameter named pacienteId where PGSDAO's take hospitalId and
	 * profId.
	 */
	public Map obtenerPacienteResumen(final int pacienteId);
	
	public Map obtenerContactoPacienteResumen(final int pacienteId);
	
	public Map obtenerHospitalResumen(final int pacienteId);
	
	public Map obtenerDatosProfResumen(final int pacienteId);
	
	public List<Map> obtenerAfiliacionResumen(final int pacienteId);
	
	public List<Map> obtenerFamiliaresCronicosResumen(final int pacienteId);
	
	public List<Map> obtenerDiscapacidadesResumen(final int pacienteId);
	
	public Map obtenerDatosProfesionalDestinatario(final Integer pacienteId);

	public Map<String, Object> getPacEpsiodio(Integer eventoId);
	
	public String obtenerFirmaElectronica(int profesional);


	public List<Map> obtenerEventosPaciente(final int aenteId);

	public Integer obtenerIdFormato(final int pacienteId);
	
	public Integer obtenerIdFormatoT(final int pacienteId);
	
	public Map obtenerDatosUsuarioFormato(final String usuario);
	
	public Integer obtenerIdFormatoHistoriaClinicaHospitalizacion(final int pacienteId);
	
	/**
	 * The event-keyed methods from here on take Integer, so a null eventoId reaches the
	 * implementation instead of failing at the call.
	 */
	public Map<String, Object> obtenerDatosHCH(final Integer eventoId);
	
	public Map<String, Object> obtenerCampos(final Integer formatoId);
	
	public boolean validarSolicitudResumenClinico(Integer solicitudId);
	
	public List<Map> obtenerPruebasLaboratorio(Integer eventoId);
	
	public List<Map> obtenerProcedimientosC(Integer eventoId);
	
	public List<Map> obtenerListaTratamientoFarma(Integer eventoId);
	
	public List<Map> obtenerListaDiagnosticos(Integer eventoId);
	
	public List<Map> obtenerListaMedicamentosPrescritos(Integer eventoId);
	
	public List<Map> obtenerMedicamentosAlta(Integer eventoId);
	
	public List<Map> obtenerLstaMedicamentosPrescritosCronicos(Integer eventoId);

	/**
	 * obtenerclaveViaAdmin takes its catalog id as Integer, while getNomcatMed takes one as a
	 * String.
	 */
	public String obtenerclaveViaAdmin(Integer catalogoId);
	
	public Map getNomcatMed(String cat_catalogo_id);
}
