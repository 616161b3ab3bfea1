/*
 * Declares clinical-record operations: record-request lookup and logging, request-reason catalogue
 * maintenance, specialty and staff lookups, expediente status changes, late and void request
 * sweeps, and duplicate-patient folios with their entities and reports. Many methods return int or
 * Integer counts or ids; Integer results may be null, so callers unboxing them to int risk
 * NullPointerException.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;
import java.util.List;

public interface ArchivoClinicoDAO {
	/**
	 * Takes a request DTO as filter and returns a request DTO holding the found id.
	 */
	public PeticionArchivoClinicoDTO obtenerIdPeticion(PeticionArchivoClinicoDTO peticionDTO); 
	public List<ExpedientesDTO> obtenerExpedientes(ExpedientesDTO exp); 
	/**
	 * Guardar, modificar and eliminar each take the whole reason DTO and return an int result.
	 */
	public int guardarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotivo);
	public int modificarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotivo);
	public int eliminarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotivo);
	public List<CatMotivoPeticionExpDTO> obtenerMotivoPeticionEx();
	
	/**
	 * Three specialty lookups with no arguments, differing only by the HSP and URG suffix.
	 */
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivo(); 
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivoHSP();
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivoURG();
	public List<AdmPersonalDTO> obtenerAdmProfSaludGral(CatServEspecialidadDTO catServEspecialidad);
	
	public List<NombreCompletoDTO> obtenerNombreUsuario(String nombre);	
	public int estatusExpediente( PacExpedienteDTO pacexp); 
	public int modificarPacExpediente(PacExpedienteDTO pExp);
	/**
	 * Sets one expediente's status by id pair rather than by DTO, unlike modificarPacExpediente.
	 */
	public int modificarEstatusExpedientePeticion(Integer pacExpedienteId,	Integer catEstatusId);
	
	public List<PeticionArchivoClinicoDTO> obtenerFechasPeticionByIdPaciente(Integer pacienteId);
	/**
	 * Pairs with modificarParaAnular: one reads expected dates, the other takes no arguments and
	 * updates rows in bulk.
	 */
	public List<PeticionArchivoClinicoDTO> obtenerFechasPrevistas();
	public int modificarParaAnular();
	
	/**
	 * Pairs with modificarParaMoroso in the same read-then-bulk-update way.
	 */
	public List<PeticionArchivoClinicoDTO> obtenerFechasFinales();
	public int modificarParaMoroso();
	
	public List<NombreCompletoDTO> nombreCompletoByIdGral (NombreCompletoDTO nombreCompleto);
	/**
	 * Maps one folio to its patient ids; listarExpedientesFolio and obtenerEntidadesFolio also key
	 * on the same folio text.
	 */
	public List<Integer> obtenerIdPacientesFolio(String folio); 
	public List<ReportePacienteDuplicadoDTO> listarReportesExpedienteDuplicado(Integer pacienteId);
	public List<PacienteDuplicadoDTO> listarExpedientesFolio(String folio);
	
	public List<PacPacienteDuplicadoDTO> obtenerEntidadesFolio(String folio);
	
	/**
	 * Same signature as obtenerEntidadesFolio, with a separate MyBatis variant.
	 */
	public List<PacPacienteDuplicadoDTO> obtenerEntidadesFolioMyBatis(String folio);	
	
	/**
	 * Hospital id is passed apart from the request DTO, as a primitive int that cannot be null.
	 */
	public int guardarPacPeticionArchClinico(int hospitalId, PacPeticionArchClinicoDTO peticionArchClinico);
	
	public List<PeticionArchivoClinicoDTO> obtenerPeticionArchivoClinico(int catMotivoPeticionId, PeticionArchivoClinicoDTO pac);
	
	/**
	 * Takes a list of request ids and returns the matching folio reports.
	 */
	public List<ReportePacienteDuplicadoDTO> obtenerFolios(List<Integer> lstPeticias);
	
	/**
	 * Returns a new folio as String for guardarPacPacienteDuplicadoDTO.
	 */
	public String obtenerNuevoFolioDuplicado();
	
	public List<CatServEspecialidadDTO> obtenerServEspUrgencia();
	
	public Integer guardarPacPacienteDuplicadoDTO(Integer pacienteId, String folioIdentificadorDuplicado);

	public Integer actualizarPacPacienteDuplicadoDTO(PacPacienteDuplicadoDTO pacienteDuplicado);

	public Integer obtenerAdmUsuarioProfesionalUserId(String usuario);

	public Integer guardarMonBitacora(MonBitacoraDTO bitacora);	
	
	public Integer eliminarPacPacienteDuplicado(Integer pqcPacienteDuplicadoId);
	
	/**
	 * Overloaded with the three-Integer form below; the DTO form takes the whole patient, the
	 * other sets status for one patient and hospital.
	 */
	public Integer actualizarPacPacienteDTO(PacPacienteDTO pacPacienteDTO);
	
	public Integer actualizarPacExpedienteDTO(PacExpedienteDTO pacExpediente);
	
	/**
	 * Updates a duplicate entry by id with a request date, reason id and text.
	 */
	public Integer actualizarPacPacienteDuplicado(Integer pacienteDuplicadoId,
			Date fechaSolicitudPr, Integer motivoDuplicado_Id, String solicitudSolventacion);
	
	public Integer actualizarPacPacienteDTO(Integer pacienteId,	Integer estatusPacienteId, Integer hospitalId);

}
