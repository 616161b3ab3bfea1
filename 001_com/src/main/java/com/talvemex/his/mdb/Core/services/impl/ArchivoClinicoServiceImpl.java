/*
 * A Spring service for the clinical-records archive that passes DAO calls through and wraps each
 * result in a RespuestaGenerica with a status, a message and usually a named payload. Several
 * reads first narrow the query to the caller's hospital: the authenticated user name gives a role,
 * and the role gives a hospital id. The reads then fill in the display names of the registering
 * and modifying users. The duplicate-patient flow has three steps: marcarExpedientesDuplicados
 * groups patients under a folio, fusionarFolio merges a folio into one surviving patient, and
 * descartarReporteDuplicado or eliminarPacienteFolio drops report rows, with audit entries written
 * through guardarMonBitacora. The class is @Transactional, so each public method called through
 * the Spring proxy runs in a transaction.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.CEX.dto.CambioEstadoDTO;
import com.talvemex.his.mdb.CEX.dto.EstatusPeticionDTO;
import com.talvemex.his.mdb.Core.dao.ArchivoClinicoDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoFusionDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.services.ArchivoClinicoService;
import com.talvemex.his.mdb.dao.ExpedienteDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.ArchivoClinicoDAOmybatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.util.ExcepcionTemporal;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("archivoClinicoService")
@Transactional
public class ArchivoClinicoServiceImpl implements ArchivoClinicoService {
	
	private static final Log logger = LogFactory.getLog (ArchivoClinicoServiceImpl.class);
	
	/**
	 * Status codes are read from EstatusResponse once per instance and reused by every response
	 * built here, apart from obtenerDatosHospital, which reads the enum directly.
	 */
	private int OK = EstatusResponse.OK.getEstatus ();
	private int ERR = EstatusResponse.ERROR.getEstatus ();
	/**
	 * This is the shared success text; marcarExpedientesDuplicados appends its counts to it, and
	 * obtenerDatosHospital repeats it as a literal.
	 */
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private ArchivoClinicoDAO archivoClinicoDAO; 
	@Resource
	private ReportesDAO reportesDAO;
	/**
	 * Turns a role id into the hospital that scopes the expedient, request and duplicate-report
	 * listings.
	 */
	@Resource
	private HospitalDAO hospitalDAO;
	/**
	 * Used here only by fusionarFolio, for the patient update whose row count decides whether the
	 * merge goes on.
	 */
	@Resource
	private ArchivoClinicoDAOmybatis archivoClinicoDAOmybatis;
	/**
	 * Used only by fusionarFolio, to find the expedient id of the surviving patient.
	 */
	@Resource
	private ExpedienteDAO expedienteDAO;
	// reads every column that actualizarPacPaciente writes back
	@Resource
	private FacturacionDAOMyBatis facturacionDAOMyBatis;
	
	@Override
	public RespuestaGenerica obtenerIdPeticion (PeticionArchivoClinicoDTO dto) {
		return new RespuestaGenerica (OK, msjOK, "peticion", archivoClinicoDAO.obtenerIdPeticion (dto));
	}
	
	@Override
	public RespuestaGenerica obtenerExpedientes (ExpedientesDTO dto){
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		SecurityUtil sprseg = new SecurityUtil();
		int idRol = Integer.valueOf(sprseg.getRole(usuario));
		// Any hospitalId the caller sent is overwritten, so the listing is always limited to the
		// logged-in user's hospital.
		dto.setHospitalId(hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId());
		
		List<ExpedientesDTO> tmp = archivoClinicoDAO.obtenerExpedientes (dto);
		
		// A null or empty result skips the name lookups and is returned exactly as the DAO gave
		// it.
		if (null != tmp && !tmp.isEmpty ()) {
			for (ExpedientesDTO dto2: tmp) {
				// Each record can cost two extra queries. Only the first name found is used, and
				// if a lookup returns nothing the display name stays unset.
				if (dto2.getUsuarioRegistro() != null) {
					List<NombreCompletoDTO> tmp2 = archivoClinicoDAO.obtenerNombreUsuario (dto2. getUsuarioRegistro ());
					
					if (null != tmp2 && !tmp2.isEmpty ()) {
						dto2.setNombreRegistro (tmp2.get (0). getNombreCompleto ());
					}
				}
				
				if (dto2.getUsuarioModificacion() != null) {
					List<NombreCompletoDTO> tmp3 = archivoClinicoDAO.obtenerNombreUsuario (dto2. getUsuarioModificacion ());
					
					if (null != tmp3 && !tmp3.isEmpty ()) {
						dto2.setNombreModificacion (tmp3.get (0). getNombreCompleto ());
					}
				}
			}
		}
		
		return new RespuestaGenerica (OK, msjOK, "listaExpedientes", tmp);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerDatosHospital() {
		
		Map <String, Object> informacion = new HashMap<String, Object>();
		
		informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
	}
	
	@Override
	public RespuestaGenerica obtenerPeticionArchivoClinico (int bandera, PeticionArchivoClinicoDTO dto){
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		SecurityUtil sprseg = new SecurityUtil();
		int idRol=Integer.valueOf(sprseg.getRole(usuario));
		dto.setHospitalId(hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId());
	
		// The bandera flag is handed to the DAO unchanged, and only the query there interprets it.
		List<PeticionArchivoClinicoDTO> tmp = archivoClinicoDAO.obtenerPeticionArchivoClinico (bandera, dto);
		
		if (null != tmp && !tmp.isEmpty ()) {
			for (PeticionArchivoClinicoDTO dto2: tmp){
				// Unlike obtenerExpedientes, this loop doesn't check whether usuarioRegistro is
				// null before the lookup.
				List<NombreCompletoDTO> tmp2 = archivoClinicoDAO.obtenerNombreUsuario (dto2. getUsuarioRegistro ());
				
				if (null != tmp2 && !tmp2.isEmpty ()) {
					dto2.setNombreUsuario (tmp2.get (0). getNombreCompleto ());
				}
			}
		}
		
		return new RespuestaGenerica (OK, msjOK, "listaPeticion", tmp);
	}
	
	@Override
	public RespuestaGenerica cambioEstatus (EstatusPeticionDTO dto) {
		
		// The result is a flat list of pairs made of request id then DAO result. For example, if
		// requests 5 and 7 are sent and the DAO returns 1 for 5 and 0 for 7, the list is [5, 1].
		List <Integer> tmp = new ArrayList<Integer> ();
		
		// Each request is updated on its own. A result of 0 just leaves that request out of the
		// list, and the response is OK in every case.
		for (int x=0; x < dto.getCambioEstado().size(); x++){
			int bandera = archivoClinicoDAO.modificarEstatusExpedientePeticion (dto.getEstatusPeticionId(), ((CambioEstadoDTO) dto.getCambioEstado().get(x)).getPeticionArchClinicoId());
			
			if (0 != bandera) {
				tmp.add (((CambioEstadoDTO) dto.getCambioEstado().get(x)).getPeticionArchClinicoId());
				tmp.add (bandera);
			}
		}
		
		return new RespuestaGenerica (OK, msjOK, "listaPeticion", tmp);
	}
	
	@Override
	public RespuestaGenerica modificarParaAnular () {
		// No argument is passed, so which records are annulled is decided entirely inside the DAO.
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.modificarParaAnular ());
	}
	
	@Override
	public RespuestaGenerica modificarParaMoroso () {
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.modificarParaMoroso ());
	}
	
	
	
	@Override
	public RespuestaGenerica guardarCatMotivoPeticionExp (CatMotivoPeticionExpDTO dto){
		// The registration date and user are set on the server, replacing anything the client
		// sent.
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.guardarCatMotivoPeticionExp (dto));
	}
		
	@Override
	public RespuestaGenerica modificarCatMotivoPeticionExp (CatMotivoPeticionExpDTO dto){
		// Unlike the save, the modification sets no audit fields here and relies on what the DTO
		// carries.
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.modificarCatMotivoPeticionExp (dto));
	}
	
	@Override
	public RespuestaGenerica eliminarCatMotivoPeticionExp (CatMotivoPeticionExpDTO dto) {
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.eliminarCatMotivoPeticionExp (dto));
	}

	@Override
	public RespuestaGenerica obtenerMotivoPeticionEx () {
		return new RespuestaGenerica (OK, msjOK, "listaCatMotivoPeticionExp", archivoClinicoDAO.obtenerMotivoPeticionEx());
	}
	
	@Override
	public RespuestaGenerica obtenerServEspHospitalActivo () {
		return new RespuestaGenerica (OK, msjOK, "listaServEsp", archivoClinicoDAO.obtenerServEspHospitalActivo ());
	}
	
	@Override
	public RespuestaGenerica obtenerServEspUrgencias () {
		return new RespuestaGenerica (OK, msjOK, "listaServEsp", archivoClinicoDAO.obtenerServEspUrgencia ());
	}
	
	@Override
	public RespuestaGenerica obtenerServEspHospitalActivoHSP () {
		return new RespuestaGenerica (OK, msjOK, "listaServEsp", archivoClinicoDAO.obtenerServEspHospitalActivoHSP ());
	}
	
	@Override
	public RespuestaGenerica obtenerServEspHospitalActivoURG () {
		return new RespuestaGenerica (OK, msjOK, "listaServEsp", archivoClinicoDAO.obtenerServEspHospitalActivoURG ());
	}
	
	@Override
	public RespuestaGenerica obtenerAdmProfSaludGral (CatServEspecialidadDTO dto) {
		return new RespuestaGenerica (OK, msjOK, "listaProfGral", archivoClinicoDAO.obtenerAdmProfSaludGral (dto));
	}
	
	/**
	 * Both guardar methods call the same DAO method, and only the bandera value separates a
	 * requested record from a lent one.
	 */
	@Override
	public RespuestaGenerica guardarPacPeticionArchClinicoSolicitado (int bandera, PacPeticionArchClinicoDTO dto){
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.guardarPacPeticionArchClinico (bandera, dto));
	}
	
	@Override
	public RespuestaGenerica guardarPacPeticionArchClinicoPrestado (int bandera, PacPeticionArchClinicoDTO dto){
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.guardarPacPeticionArchClinico (bandera, dto));
	}

	@Override
	public RespuestaGenerica modificarPacExpediente (PacExpedienteDTO dto){
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.modificarPacExpediente (dto));
	}
	
	@Override
	public RespuestaGenerica estatusExpediente (PacExpedienteDTO dto) {
		return new RespuestaGenerica (OK, msjOK, "estatusExpediente", archivoClinicoDAO.estatusExpediente (dto));
	}
	
	@Override
	public RespuestaGenerica nombreCompletoByIdGral (NombreCompletoDTO dto) {
		return new RespuestaGenerica (OK, msjOK, "nombreCompletoByIdGral", archivoClinicoDAO.nombreCompletoByIdGral (dto));
	}

	@Override
	public RespuestaGenerica listarReportesExpedienteDuplicado() {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		SecurityUtil sprseg = new SecurityUtil();
		int idRol = Integer.valueOf(sprseg.getRole(usuario));
		// The hospital is resolved from the caller's role in the same way as the listings above,
		// and duplicate reports are filtered by it.
		return new RespuestaGenerica (OK, msjOK, "reportes", archivoClinicoDAO.listarReportesExpedienteDuplicado(hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica listarExpedientesFolio(ReportePacienteDuplicadoDTO dto) {
		// Only the folio is taken from the DTO, and every other field is ignored.
		return new RespuestaGenerica (OK, msjOK, "expedientes", archivoClinicoDAO.listarExpedientesFolio(dto.getFolio()));
	}

	@Override
	public RespuestaGenerica eliminarPacienteFolio(PacienteDuplicadoDTO dto) {
		// Builds an audit string such as "{idDuplicado:42}". The entry is saved before the delete,
		// so it is stored even when the delete affects no row.
		String cadenaBitacora = "{idDuplicado:" + dto.getIdDuplicado () + "}";
		int idUsuario = archivoClinicoDAO.obtenerAdmUsuarioProfesionalUserId (SecurityContextHolder.getContext().getAuthentication().getName());
		MonBitacoraDTO bitacora = new MonBitacoraDTO (1, 33, cadenaBitacora, idUsuario, "Paciente descartado de reporte de duplicado");
		archivoClinicoDAO.guardarMonBitacora(bitacora);
		return new RespuestaGenerica (OK, msjOK, "exito", archivoClinicoDAO.eliminarPacPacienteDuplicado (dto.getIdDuplicado()));
	}

	@Override
	public RespuestaGenerica fusionarFolio(List<Integer> listaIdPacientes, PacienteDuplicadoFusionDTO dto) {
		
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		
		// The stored row of the surviving patient is loaded first, so columns that the merged data
		// doesn't cover keep their current values when written back.
		PacPacienteDTO pacienteFinal = facturacionDAOMyBatis.obtenerPacPaciente(dto.getIdPacienteFinal());
		// Carries the loaded update timestamp from the field the read fills into the
		// fechaActualizacion field.
		pacienteFinal.setFechaActualizacion(pacienteFinal.getPacFechaActualizacion());
		
		pacienteFinal.setIdPaciente(dto.getIdPacienteFinal());
		pacienteFinal.setNombre(dto.getDatosFusionados().getNombre());
		pacienteFinal.setPrimerApellido(dto.getDatosFusionados().getPrimerApellido());
		pacienteFinal.setSegundoApellido(dto.getDatosFusionados().getSegundoApellido());
		pacienteFinal.setFechaNacimiento(dto.getDatosFusionados().getFechaNacimiento());
		pacienteFinal.setCurp(dto.getDatosFusionados().getCurp());
		pacienteFinal.setPeso(dto.getDatosFusionados().getPeso());
		pacienteFinal.setTalla(dto.getDatosFusionados().getTalla());
		pacienteFinal.setFallecido(dto.getDatosFusionados().getFallecido());
		pacienteFinal.setNacionalidadId(dto.getDatosFusionados().getNacionalidad_id());
		// The birth entity key is left null when the birth entity id is null. The other fields
		// are copied as they come, nulls included.
		pacienteFinal.setEntidadCve(dto.getDatosFusionados().getEntidadNacimiento_id() != null ? dto.getDatosFusionados().getEntidadNacimiento_id().toString() : null);
		pacienteFinal.setEntidadNacId(dto.getDatosFusionados().getEntidadNacimiento_id());
		pacienteFinal.setMunicipioNacId(dto.getDatosFusionados().getMunicipioNacimiento_id());
		pacienteFinal.setSexoId(dto.getDatosFusionados().getSexo_id());
		pacienteFinal.setReligionId(dto.getDatosFusionados().getReligion_id());
		pacienteFinal.setTipoSangreId(dto.getDatosFusionados().getTipoSangre_id());
		pacienteFinal.setProcedenciaId(dto.getDatosFusionados().getProcedencia_id());
		pacienteFinal.setEstadoCivilId(dto.getDatosFusionados().getEstadoCivil_id());
		pacienteFinal.setEscolaridadId(dto.getDatosFusionados().getEscolaridad_id());
		pacienteFinal.setIndigenaId(dto.getDatosFusionados().getIndigena_id());
		pacienteFinal.setHablaIndigenaId(dto.getDatosFusionados().getHablaIndigena_id());
		pacienteFinal.setHablaEspanolId(dto.getDatosFusionados().getHablaEspanol_id());
		pacienteFinal.setTrabajaActualmenteId(dto.getDatosFusionados().getTrabajaActualmente_id());
		pacienteFinal.setTipoLenguaIndigenaId(dto.getDatosFusionados().getTipoLenguaIndigena_id());
		pacienteFinal.setOcupacionId(dto.getDatosFusionados().getOcupacion_id());
		
		PacExpedienteDTO expedienteFinal = new PacExpedienteDTO();
		expedienteFinal.setPacienteId(dto.getIdPacienteFinal());
		// The surviving patient must have an expedient, or this chain fails with a
		// NullPointerException before anything is written.
		expedienteFinal.setExpedienteId(expedienteDAO.obtenerExpediente(dto.getIdPacienteFinal()).getExpedienteId());
		// The expedient type changes only when the merged data supplies one; otherwise the field
		// stays as a new PacExpedienteDTO leaves it.
		if(dto.getDatosFusionados().getTipoExpediente_id()!= null)
		{
			expedienteFinal.setTipoExpedienteId(dto.getDatosFusionados().getTipoExpediente_id());
		}
		
		
		// The return value of this first write is discarded. Success is judged by the MyBatis
		// update and the expedient update that follow.
		archivoClinicoDAO.actualizarPacPacienteDTO(pacienteFinal);
		
		int actualizacionPac = archivoClinicoDAOmybatis.actualizarPacPaciente(pacienteFinal);
		int actualizacionExp = archivoClinicoDAO.actualizarPacExpedienteDTO(expedienteFinal);
		
		// Both updates must report exactly one row. Anything else returns error E01 and touches no
		// duplicate rows.
		if(actualizacionPac == 1 && actualizacionExp == 1) {
			// One timestamp is shared by every duplicate row closed in this merge.
			Date fechaRegistro = new Date();
			
			List<PacPacienteDuplicadoDTO> duplicados = archivoClinicoDAO.obtenerEntidadesFolioMyBatis(dto.getFolio());
			
			for(PacPacienteDuplicadoDTO duplicado : duplicados) {
				// Each report row of the folio is stamped with the date, the surviving id and the
				// user. If any update doesn't hit exactly one row, the transaction is marked
				// rollback-only and an error such as "<E02-15>" is returned.
				if(archivoClinicoDAO.actualizarPacPacienteDuplicado(duplicado.getIdDuplicado(), fechaRegistro, dto.getIdPacienteFinal(), usuario) != 1) {
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return new RespuestaGenerica (ERR, "Ocurrió un error interno <E02-" + duplicado.getIdDuplicado () + "> al procesar la fusión de expedientes");
				}
			}
			
			// The audit string joins every id given, the surviving one included. For example, [3,
			// 8, 12] becomes "{3:8:12}".
			String cadenaBitacora = "{" + StringUtils.join(listaIdPacientes, ":") + "}";
			int idUsuario = archivoClinicoDAO.obtenerAdmUsuarioProfesionalUserId (SecurityContextHolder.getContext().getAuthentication().getName());
			
			MonBitacoraDTO bitacora = new MonBitacoraDTO (1, 33, cadenaBitacora, idUsuario, "Fusión de expedientes");
			archivoClinicoDAO.guardarMonBitacora(bitacora);
			
			// Removes the surviving id by position, not by value, since remove(int) is chosen for
			// the int index. This changes the caller's list, and after the break only the first
			// match is removed.
			for(int i = 0; i < listaIdPacientes.size(); i++) {
				if(listaIdPacientes.get(i).equals(dto.getIdPacienteFinal())) {
					listaIdPacientes.remove(i);
					break;
				}
			}
			
			for(Integer idPaciente : listaIdPacientes) {
				// Each remaining patient is pointed at the surviving one with a flag of 0. A count
				// other than 1 rolls back the whole merge and returns E03 with that patient id.
				if(archivoClinicoDAO.actualizarPacPacienteDTO(idPaciente, dto.getIdPacienteFinal(), 0) != 1) {
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return new RespuestaGenerica (ERR, "Ocurrió un error interno <E03-" + idPaciente + "> al procesar la fusión de expedientes");
				}
			}
			
			return new RespuestaGenerica (OK, "Fusión procesada correctamente");
		} else {
			return new RespuestaGenerica (ERR, "Ocurrió un error interno <E01> al procesar la fusión de expedientes");
		}
	}

	@Override
	public RespuestaGenerica descartarReporteDuplicado(String folio) {
		// An empty folio skips the loop, still writes the log entry "{idPaciente:[]}" and returns
		// OK.
		List<PacPacienteDuplicadoDTO> listaDuplicados = archivoClinicoDAO.obtenerEntidadesFolioMyBatis(folio);
		List<Integer> listaIdsPacientes = new ArrayList<Integer> ();
		
		for(PacPacienteDuplicadoDTO pac:listaDuplicados) { 
			listaIdsPacientes.add(pac.getIdPaciente());
			// The loop stops at the first delete that doesn't affect exactly one row. The error is
			// returned without writing the audit entry.
			if(archivoClinicoDAO.eliminarPacPacienteDuplicado(pac.getIdDuplicado()) != 1) {
				return new RespuestaGenerica (ERR, "No pudimos descartar el reporte de pacientes duplicados");
			}
		}
		
		// For example, patients 4 and 9 give "{idPaciente:[4,9]}".
		String cadenaBitacora = "{idPaciente:[" + StringUtils.join(listaIdsPacientes, ",") + "]}";
		int idUsuario = archivoClinicoDAO.obtenerAdmUsuarioProfesionalUserId (SecurityContextHolder.getContext().getAuthentication().getName());
		MonBitacoraDTO bitacora = new MonBitacoraDTO (1, 33, cadenaBitacora, idUsuario, "Descartar folio de duplicado");
		archivoClinicoDAO.guardarMonBitacora(bitacora);
		
		return new RespuestaGenerica (OK, msjOK);
	}

	@Override
	public List<Integer> obtenerIdPacientesFolio(String folio) {
		// This is the only method that returns the raw DAO list instead of a RespuestaGenerica.
		return archivoClinicoDAO.obtenerIdPacientesFolio(folio);
	}
	
	@Override
	public RespuestaGenerica marcarExpedientesDuplicados(List<Integer> listaPacientesId) throws ExcepcionTemporal {
		
		// The branch depends on how many existing folios already contain these patients. With
		// none, a new folio is created. With several, they are folded into the first one. With
		// exactly one, the missing patients are added to it.
		List<ReportePacienteDuplicadoDTO> folios = archivoClinicoDAO.obtenerFolios(listaPacientesId);
		
		int correctos=0, errores=0;
		
		// Every insert into the new folio is counted. Any result other than 1 is logged and
		// counted as an error.
		if(folios.size() == 0) {
			String nuevoFolio = archivoClinicoDAO.obtenerNuevoFolioDuplicado();
			int ok;
			for(int pacienteId : listaPacientesId) {
				ok = archivoClinicoDAO.guardarPacPacienteDuplicadoDTO(pacienteId, nuevoFolio);
				if(ok == 1) {
					correctos++;
				} else {
					logger.error("Paciente con reporte de duplicado ya existente... omitiendo ID_PACIENTE = " + pacienteId);
					errores++;
				}
			}
		} else if(folios.size() > 1) {
			List<PacPacienteDuplicadoDTO> duplicados = new ArrayList<PacPacienteDuplicadoDTO>();
			
			// The loop starts at index 1 because folio 0 is the target. For folios A, B and C, the
			// rows of B and C are moved under A.
			for(int i = 1; i < folios.size(); i++) {
				duplicados.addAll(archivoClinicoDAO.obtenerEntidadesFolioMyBatis(folios.get(i).getFolio()));
			}
			
			for(PacPacienteDuplicadoDTO duplicado : duplicados) {
				duplicado.setFolio(folios.get(0).getFolio());
				// A failed move is only logged. It isn't added to errores, so it doesn't affect
				// the final status.
				if(archivoClinicoDAO.actualizarPacPacienteDuplicadoDTO(duplicado) == 0) {
					logger.error("Error al unificar reportes de duplicado... omitiendo actualización para ID_DUPLICADO = " + duplicado.getIdDuplicado());
				}
			}
			
			List<Integer> ids;
			
			int ok;
			for(int pacienteId : listaPacientesId) {
				// The folio's members are read again for each patient, so a patient inserted
				// earlier in this loop, or repeated in the input, is skipped.
				ids = archivoClinicoDAO.obtenerIdPacientesFolio(folios.get(0).getFolio());
				if(ids.contains(pacienteId)) {
					continue;
				}
				ok = archivoClinicoDAO.guardarPacPacienteDuplicadoDTO(pacienteId, folios.get(0).getFolio());
				if(ok == 1) {
					correctos++;
				} else {
					logger.error("Paciente con reporte de duplicado ya existente... omitiendo ID_PACIENTE = " + pacienteId);
					errores++;
				}
			}
		} else {
			
			List<Integer> ids;
			
			int ok;
			for(Integer pacienteId : listaPacientesId) {
				// This is the same skip-then-insert step as the branch above, against the single
				// existing folio.
				ids = archivoClinicoDAO.obtenerIdPacientesFolio(folios.get(0).getFolio());
				if(ids.contains(pacienteId)) {
					continue;
				}
				ok = archivoClinicoDAO.guardarPacPacienteDuplicadoDTO(pacienteId, folios.get(0).getFolio());
				if(ok == 1) {
					correctos++;
				} else {
					logger.error("Paciente con reporte de duplicado ya existente... omitiendo ID_PACIENTE = " + pacienteId);
					errores++;
				}
			}
		}
		
		// The status is OK when at least one insert succeeded. If every patient was already in the
		// folio, correctos is 0 and ERR is returned even though nothing failed. For example, 2
		// inserts and 1 error give OK with ": 2 correctos, 1 errores".
		return new RespuestaGenerica ((correctos > 0) ? OK : ERR, msjOK + ": " + correctos + " correctos, " + errores + " errores");
	}
	
}
