/*
 * Data-access contract behind the consultation list and its appointment actions. It lists
 * appointments by hospital or by service and professional, reads the catalogs of referral types,
 * reschedule and cancellation reasons and appointment statuses, and updates appointments, agenda
 * cupos, referrals, archive requests and audit records. It also stores and removes the notes and
 * observations attached to an appointment.
 */
package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CexMotivoAnulacionDTO;
import com.talvemex.his.mdb.dto.CexMotivoReprogramacionDTO;
import com.talvemex.his.mdb.dto.CexNotasDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.EstatusCitaDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.MotivoAnulaCitaDTO;
import com.talvemex.his.mdb.dto.MotivoReprogrCitaDTO;
import com.talvemex.his.mdb.dto.NotasCitaDTO;
import com.talvemex.his.mdb.dto.ObservacionesDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.TipoDerivacionDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.util.Date;
import java.util.List;

public interface ListaConsultasDAO {

	/**
	 * Looks up a clinical-archive request by patient and date.
	 */
	public PacPeticionArchClinicoDTO buscarPeticion(Integer pacienteId, Date fecha);
	
	public List<ListaConsultasDTO> listarConsultas_Hospital(CitaDTO citaDto);

	/**
	 * Declares a checked Exception, so every caller must catch or rethrow it.
	 */
	public List<ListaConsultasDTO> listarConsultas_ServicioProfesional(Integer servicioId, CitaDTO citaDto, Integer recursoId) throws Exception;

	/**
	 * This and the next three methods take no arguments and return complete catalogs.
	 */
	public List<TipoDerivacionDTO> obtenerTipoDerivacionCpl();

	public List<MotivoReprogrCitaDTO> obtenerMotivoReprogrCitaCpl();
	
	public List<MotivoAnulaCitaDTO> obtenerMotivoAnulaCitaCpl();
	
	public List<EstatusCitaDTO> obtenerEstatusCitaCpl();

	/**
	 * Observations and notes are both listed by the appointment's pacienteCitaId.
	 */
	public List<ObservacionesDTO> obtenerObservacionesByLista(Integer pacienteCitaId);

	public List<NotasCitaDTO> obtenerNotasByLista(Integer pacienteCitaId);
	
	public List<ServBasicoDTO> listarServiciosBasicos(Integer hospitalId);
	
	/**
	 * Both referral lookups return plain Integer lists rather than DTOs.
	 */
	public List<Integer> listarReferencias(Integer referenciaId);
	
	public List<Integer> listarContrarreferencias(Integer contrarreferenciaId);
	
	public List<ProfSaludNombreCompletoDTO> listarMedicosServicioEspecialidad(Integer serviId);
	
	public CexCitaPacienteDTO obtenerCexCitaPaciente(Integer citaPacienteId);
	
	/**
	 * Returns only the start date of the given cupo, not the whole cupo record.
	 */
	public Date obtenerAdmAgendaCupoFechaInicio(Integer cupoId);
	
	public Integer actualizarCexCitaPaciente(CexCitaPacienteDTO obj);
	
	public Integer insertarMonBitacora(MonBitacoraDTO bitacora);
	
	public Integer actualizarCoreContrarreferenciaExterna(CoreContrarreferenciaExternaDTO obj);
	
	public Integer actualizarCoreReferenciaExterna(CoreReferenciaExternaDTO obj);
	
	public Integer obtenerPacEpisodio(Integer episodioId);
	
	/**
	 * Takes an operationId along with the appointment DTO.
	 */
	public Integer desconfirmacionEstatus(CexCitaPacienteDTO obj, Integer operationId);
	
	/**
	 * Takes a cupo id and an int opcion instead of a DTO; the meaning of opcion is set by the
	 * implementation.
	 */
	public Integer ActualizarAdmAgendaCupos(Integer cupoId, Integer opcion);
	
	public Integer guardarCexMotivoAnulacion(CexMotivoAnulacionDTO cexMotivoAnulacionDTO);
	
	/**
	 * Three cupo writes are separate methods: updating a cupo, saving a new one, and updating the
	 * previous cupo after a reschedule.
	 */
	public Integer actualizarAdmAgendaCupo(AdmAgendaCupoDTO admAgendaCupoDTO);

	public Integer guardarPacEventoPrestacionBitacora(PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacoraDTO);
	
	public AdmAgendaDTO obtenerAdmAgenda(Integer agendaId);
	
	public Integer guardarAdmAgendaCupoNuevo(AdmAgendaCupoDTO admAgendaCupoDTO);
	
	public Integer guardarCexMotivoReprogramacion(CexMotivoReprogramacionDTO obj);
	
	public Integer actualizarPacPeticionArchClinico(PacPeticionArchClinicoDTO obj);
	
	/**
	 * Narrower than actualizarCexCitaPaciente: the name limits this update to the appointment's
	 * cupo id.
	 */
	public Integer actualizarCexCitaPacienteCupoId(CexCitaPacienteDTO cexCitaPacienteDTO);
	
	public Integer actualizarAdmAgendaCupoAnterior(AdmAgendaCupoDTO admAgendaCupoDTO);
	
	/**
	 * Permite Guardar un CexNotasDTO
	 */
	public Integer guardarCexNotas(CexNotasDTO cexNotas);
	
	/**
	 * Obtiene CexNotasDTO por Id
	 */
	public CexNotasDTO obtenerCexNotas(Integer cexNotasId);
	
	/**
	 * Elimina un CexNotasDTO
	 */
	public Integer eliminarCexNotas(Integer cexNotasId);
	
	/**
	 * Permite Guardar un ObservacionesDTO
	 */
	public Integer guardarCexObservaciones(ObservacionesDTO observaciones);
	
	/**
	 * Obtiene ObservacionesDTO por Id
	 */
	public ObservacionesDTO obtenerCexObservaciones(Integer observacionesId);
	
	/**
	 * Elimina un ObservacionesDTO
	 */
	public Integer eliminarCexObservaciones(Integer obeservacionesId);
	
}
