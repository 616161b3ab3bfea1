/*
 * Declares a service contract that takes DTOs from several packages (Core, CEX, adm and the base
 * dto package), or plain int, String and Integer-list keys, and hands back a response object. The
 * interface holds no state and fixes no order between calls. Lookup and persistence are left
 * entirely to whichever class implements it, so callers see only these signatures.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.CEX.dto.EstatusPeticionDTO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoFusionDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.util.ExcepcionTemporal;

import java.util.List;

/**
 * Every method except obtenerIdPacientesFolio wraps its result in
 * com.talvemex.his.mdb.dto.RespuestaGenerica.
 */
public interface ArchivoClinicoService {
	
	public RespuestaGenerica obtenerIdPeticion(PeticionArchivoClinicoDTO peticionArchivoClinicoDTO);
	
	public RespuestaGenerica obtenerExpedientes(ExpedientesDTO expedientesDTO);
	
	public RespuestaGenerica guardarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotivoPeticionExpDTO);
	
	public RespuestaGenerica obtenerDatosHospital();
	
	public RespuestaGenerica modificarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotivoPeticionExpDTO);

	public RespuestaGenerica eliminarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotivoPeticionExpDTO);

	public RespuestaGenerica obtenerMotivoPeticionEx();

	public RespuestaGenerica obtenerServEspHospitalActivo();
	
	public RespuestaGenerica obtenerServEspHospitalActivoHSP();
	
	public RespuestaGenerica obtenerServEspHospitalActivoURG();

	public RespuestaGenerica obtenerAdmProfSaludGral(CatServEspecialidadDTO catServEspecialidadDTO);

	public RespuestaGenerica listarReportesExpedienteDuplicado();

	/**
	 * The parameter names here and in the next three methods start with a capital letter, matching
	 * their type names; they are still ordinary parameters, so implementations may rename them
	 * freely.
	 */
	public RespuestaGenerica listarExpedientesFolio(ReportePacienteDuplicadoDTO ReportePacienteDuplicadoDTO);

	public RespuestaGenerica eliminarPacienteFolio(PacienteDuplicadoDTO PacienteDuplicadoDTO);

	/**
	 * The patient ids come as a separate List<Integer> beside the DTO; obtenerIdPacientesFolio
	 * returns that same type from a folio string, so its result can be passed straight in here.
	 */
	public RespuestaGenerica fusionarFolio(List<Integer> listadoIdPacientes, PacienteDuplicadoFusionDTO PacienteDuplicadoFusionDTO);

	public RespuestaGenerica descartarReporteDuplicado(String folioReporteUnico);
	
	/**
	 * Returns a bare List<Integer>, so there is no response object to carry an error; what an
	 * unknown or null folio yields is decided by the implementation.
	 */
	public List<Integer> obtenerIdPacientesFolio(String folio);
	
	/**
	 * Both this method and the next take the id as a primitive int, so it can never be null; any
	 * check on zero or negative values lies with the implementation.
	 */
	public RespuestaGenerica guardarPacPeticionArchClinicoSolicitado(int idExpediente, PacPeticionArchClinicoDTO pacPeticionArchClinicoDTO);

	public RespuestaGenerica guardarPacPeticionArchClinicoPrestado(int idPeticionArchivoClinico, PacPeticionArchClinicoDTO pacPeticionArchClinicoDTO);

	public RespuestaGenerica modificarPacExpediente(PacExpedienteDTO pacExpedienteDTO);
	
	public RespuestaGenerica estatusExpediente(PacExpedienteDTO pacExpedienteDTO);
	
	public RespuestaGenerica nombreCompletoByIdGral(NombreCompletoDTO nombreCompletoDTO);

	/**
	 * The int id travels outside the DTO, so a caller must supply both even if the DTO has its own
	 * id fields.
	 */
	public RespuestaGenerica obtenerPeticionArchivoClinico(int idForPapachicl, PeticionArchivoClinicoDTO peticionArchivoClinicoDTO);

	public RespuestaGenerica cambioEstatus(EstatusPeticionDTO estatusPeticionDTO);

	/**
	 * This method and the next take no argument, so the records they modify are chosen by the
	 * implementation, not by the caller.
	 */
	public RespuestaGenerica modificarParaAnular();

	public RespuestaGenerica modificarParaMoroso();

	/**
	 * This is the only method in this interface with a throws clause, declaring ExcepcionTemporal
	 * alongside the returned response.
	 */
	public RespuestaGenerica marcarExpedientesDuplicados(List<Integer> pacientes) throws ExcepcionTemporal;

	public RespuestaGenerica obtenerServEspUrgencias();
	
}
