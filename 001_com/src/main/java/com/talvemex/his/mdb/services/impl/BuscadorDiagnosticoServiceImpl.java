/*
 * Serves diagnosis lookups and edits for patient events, wrapping each DAO result in a
 * RespuestaGenerica that carries a status code, a message, a key name and the payload. Lookups
 * that return diagnoses of an event or CIE-10 rows run each DTO through validarCronico, which
 * writes chronic-group fields into those same objects. The three writing methods first load the
 * event and call validarEstatusCita, then keep the episode pointing at its principal diagnosis
 * (type 1) and move other type-1 rows of that episode to type 2. With class-level @Transactional,
 * a RuntimeException that leaves a public method rolls back its writes under Spring's default
 * rules.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.BuscadorDiagnosticoDaoMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CatTipoDiagnosticoDTO;
import com.talvemex.his.mdb.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.BuscadorDiagnosticoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementacion de los servicios de diagnosticos (buscador)
 * 
 */
@Service("BuscadorDiagnosticoService")
@Transactional
public class BuscadorDiagnosticoServiceImpl implements BuscadorDiagnosticoService {

	/**
	 * Status codes are read from the EstatusResponse enum once per instance; OK and msjOK go on
	 * every success response, and ERR goes on each refusal.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	/**
	 * Main DAO for catalogue queries and for reading and writing episodes and diagnosis-event
	 * rows.
	 */
	@Resource
	private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	/**
	 * Supplies validarPerfil, which gates the three event-diagnosis reads.
	 */
	@Resource
	private AccesoRolesDAO accesoRolesDAO;

	/**
	 * Used for the diagnosis-type catalogue, event lookups and the appointment lookups inside
	 * validarEstatusCita.
	 */
	@Resource
	BuscadorDiagnosticoDaoMyBatis buscadorDiagnosticoDaoMyBatis;

		
	@Override
	public RespuestaGenerica obtenerTipodeDiagnostico() {
		// Returns the catalogue under the key "listaTipodeDiagnostico" without changing it.
		return new RespuestaGenerica(OK, msjOK, "listaTipodeDiagnostico",
				buscadorDiagnosticoDaoMyBatis.obtenerTipodeDiagnostico());
	}

	@Override
	public RespuestaGenerica obtenerCatCie10(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO, int bandera) {

		// bandera goes to the DAO unchanged; each returned row is then classified so callers
		// receive dCronico and nombreCronico already filled in.
		List<BuscadorDiagnosticoDTO> buscadorDiagnosticoDTOS = buscadorDiagnosticoDAO.obtenerCatCie10(buscadorDiagnosticoDTO,
				bandera);
		for (BuscadorDiagnosticoDTO cronico : buscadorDiagnosticoDTOS) {
			validarCronico(cronico);
		}
		return new RespuestaGenerica(OK, msjOK, "listaCatCie10", buscadorDiagnosticoDTOS);

	}

	/**
	 * Sets dCronico and nombreCronico from an exact, case-sensitive match on claveCie10, so a key
	 * written as "E11.9" or "e119" matches no group; a null key throws NullPointerException at the
	 * first equals. The return value is always 1, and every caller ignores it. Example: "E119"
	 * misses the first group, matches the second, and gets dCronico 1 and "DMT2".
	 */
	private int validarCronico(BuscadorDiagnosticoDTO cronico) {

		if (cronico.getClaveCie10().equals("E10") || cronico.getClaveCie10().equals("E100")
				|| cronico.getClaveCie10().equals("E101") || cronico.getClaveCie10().equals("E102")
				|| cronico.getClaveCie10().equals("E103") || cronico.getClaveCie10().equals("E104")
				|| cronico.getClaveCie10().equals("E105") || cronico.getClaveCie10().equals("E106")
				|| cronico.getClaveCie10().equals("E107") || cronico.getClaveCie10().equals("E108")
				|| cronico.getClaveCie10().equals("E109")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT1");
		} else if (cronico.getClaveCie10().equals("E11") || cronico.getClaveCie10().equals("E110")
				|| cronico.getClaveCie10().equals("E111") || cronico.getClaveCie10().equals("E112")
				|| cronico.getClaveCie10().equals("E113") || cronico.getClaveCie10().equals("E114")
				|| cronico.getClaveCie10().equals("E115") || cronico.getClaveCie10().equals("E116")
				|| cronico.getClaveCie10().equals("E117") || cronico.getClaveCie10().equals("E118")
				|| cronico.getClaveCie10().equals("E119")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT2");
		} else if (cronico.getClaveCie10().equals("I10X")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("HTA");
		} else if (cronico.getClaveCie10().equals("E66") || cronico.getClaveCie10().equals("E660")
				|| cronico.getClaveCie10().equals("E661") || cronico.getClaveCie10().equals("E662")
				|| cronico.getClaveCie10().equals("E668") || cronico.getClaveCie10().equals("E669")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("O");
		} else if (cronico.getClaveCie10().equals("E78") || cronico.getClaveCie10().equals("E780")
				|| cronico.getClaveCie10().equals("E781") || cronico.getClaveCie10().equals("E782")
				|| cronico.getClaveCie10().equals("E783") || cronico.getClaveCie10().equals("E784")
				|| cronico.getClaveCie10().equals("E785") || cronico.getClaveCie10().equals("E786")
				|| cronico.getClaveCie10().equals("E788") || cronico.getClaveCie10().equals("E789")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("D");
		} else {
			cronico.setdCronico(0);
			cronico.setNombreCronico("SN");
		}
		return 1;
	}

	@Override
	public RespuestaGenerica obtenerCatCie10FormViolencia(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO, int bandera) {
		// Uses the same response key as obtenerCatCie10 but skips the chronic classification.
		return new RespuestaGenerica(OK, msjOK, "listaCatCie10",
				buscadorDiagnosticoDAO.obtenerCatCie10FormViolencia(buscadorDiagnosticoDTO, bandera));
	}

	@Override
	public RespuestaGenerica obtenerCatCie10nacimiento(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO, int bandera) {
		// Uses the same response key as obtenerCatCie10 but skips the chronic classification.
		return new RespuestaGenerica(OK, msjOK, "listaCatCie10",
				buscadorDiagnosticoDAO.obtenerCatCie10nacimiento(buscadorDiagnosticoDTO, bandera));
	}

	@Override
	public RespuestaGenerica guardarDiagnosticos(List<BuscadorDiagnosticoDTO> lstDto) {
		// A null or empty list writes nothing and returns OK with exito 0.
		if (null != lstDto && !lstDto.isEmpty()) {
			boolean citaOK;
			try {
				// Only the first element's event is checked, so the whole list should belong to
				// that event. A RuntimeException from the check, such as a NullPointerException
				// when the event is not found, becomes an ERR response with its message; nothing
				// has been written at that point.
				citaOK = validarEstatusCita(lstDto.get(0));
			} catch (RuntimeException e) {
				return new RespuestaGenerica(ERR, e.getMessage());
			}
			if (citaOK) {
				for (BuscadorDiagnosticoDTO dto : lstDto) {
					// The catalogue, event and type rows are loaded only to copy their ids. A
					// missing row gives null and a NullPointerException at its getter, which
					// leaves the method and rolls back the rows already inserted for earlier
					// elements.
					NomCatCie10DTO nomCatCie10DTO = buscadorDiagnosticoDAO.obtenerNomCatCie10MyBatis(dto.getCie10Id());
					PacEventoDTO pacEventoDTO = buscadorDiagnosticoDAO.obtenerPacEventoMyBatis(dto.getEventoId());
					CatTipoDiagnosticoDTO catTipoDiagnosticoDTO = buscadorDiagnosticoDAO
							.obtenerCatTipoDiagnosticoMyBatis(dto.getTipoDiagnosticoId());

					PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO = new PacDiagnosticoEventoDTO();
					pacDiagnosticoEventoDTO.setNomCatCie10Id(nomCatCie10DTO.getCie10Id());
					pacDiagnosticoEventoDTO.setEventoId(pacEventoDTO.getEventoId());
					// The record time is server time, and the user is the authenticated name from
					// the Spring Security context.
					pacDiagnosticoEventoDTO.setFechaRegistro(new Date());
					pacDiagnosticoEventoDTO.setConfirmarDiagnostico(dto.getConfirmarDiagnostico());
					pacDiagnosticoEventoDTO.setUsuarioRegistro(SecurityContextHolder.getContext()
							.getAuthentication().getName());
					pacDiagnosticoEventoDTO.setTipoDiagnosticoId(catTipoDiagnosticoDTO.getTipoDiagnosticoId());
					pacDiagnosticoEventoDTO.setObservaciones(dto.getObservacionesDiagnostico());
					// The returned Integer is treated as the id of the new row: it is stored on
					// the episode and compared against each previous primary below.
					Integer pacDiagnosticoEvento = buscadorDiagnosticoDAO.guardarPacDiagnosticoEvento(pacDiagnosticoEventoDTO);

					// El diagnostico principal (tipo 1) queda ligado al episodio
					if (dto.getTipoDiagnosticoId().intValue() == 1) {
						// The event is mapped to its episode, whose principal-diagnosis link is
						// then moved to the new row. If several list items are type 1, each one
						// re-points the episode in turn, so the last one processed stays linked.
						BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(dto.getEventoId());
						PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
						pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento);
						buscadorDiagnosticoDAO.modificarPacEpisodioMyBatis(pacEpisodio);
						// Los diagnosticos principales anteriores pasan a tipo 2
						List<PacDiagnosticoEventoDTO> primariosPrevios = buscadorDiagnosticoDAO
								.obtenerDiagnosticosPrimariosMyBatis(dtoEpisodio.getEpisodioId());
						if (primariosPrevios != null) {
							for (PacDiagnosticoEventoDTO entidad : primariosPrevios) {
								// Objects.equals is null-safe and skips the row just inserted.
								// Example: new id 57 and previous primaries 41 and 57, so only 41
								// is changed to type 2.
								if (!Objects.equals(pacDiagnosticoEvento, entidad.getDiagnosticoEvento())) {
									entidad.setTipoDiagnosticoId(2);
									buscadorDiagnosticoDAO.modificarPacDiagnosticoEvento(entidad);
								}
							}
						}
					}
				}
				// exito 1 means every element was stored.
				return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(1));
			}
			// The status check returned false, so nothing was written and exito is 0.
			return new RespuestaGenerica(ERR, "El estado actual de la cita no permite modificaciones", "exito",
					Integer.valueOf(0));
		}
		return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(0));
	}

	/*
	 * Eliminar el diagnostico
	 */
	@Override
	public RespuestaGenerica eliminarDiagnosticos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		// The request carries only diagnosticoEventoId, so the stored row is loaded first and its
		// eventoId is copied into the caller's DTO for validarEstatusCita; an unknown id throws
		// NullPointerException.
		PacDiagnosticoEventoDTO pacDiagnosticoEvento = buscadorDiagnosticoDAO
				.obtenerPacDiagnosticoEventoMyBatis(buscadorDiagnosticoDTO.getDiagnosticoEventoId());
		buscadorDiagnosticoDTO.setEventoId(pacDiagnosticoEvento.getEventoId());
		if (validarEstatusCita(buscadorDiagnosticoDTO)) {
			// Comparing through Integer.valueOf(1) is null-safe, so a row with no type takes the
			// plain delete branch.
			if (Integer.valueOf(1).equals(pacDiagnosticoEvento.getTipoDiagnosticoId())) {
				// Se desliga el diagnostico principal del episodio antes de eliminarlo
				BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO
						.obtenerPacEventobyentidad(pacDiagnosticoEvento.getEventoId());
				PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
				// The episode link is cleared and saved before the delete so the episode does not
				// point at the removed row. No other diagnosis is promoted, which leaves the
				// episode without a principal.
				pacEpisodio.setPacDiagnosticoEventoId(null);
				buscadorDiagnosticoDAO.modificarPacEpisodioMyBatis(pacEpisodio);
				buscadorDiagnosticoDAO.eliminarPacDiagnosticoEventoMyBatis(pacDiagnosticoEvento);
			} else {
				buscadorDiagnosticoDAO.eliminarPacDiagnosticoEventoMyBatis(pacDiagnosticoEvento);
			}
			return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(1));
		}
		return new RespuestaGenerica(ERR, "El estado actual de la cita no permite modificaciones", "exito",
				Integer.valueOf(0));
	}
	
	/**
	 * Passes if the user holds any of profiles 1, 2 or 5; otherwise it throws instead of returning
	 * an ERR response.
	 */
	@Override
	public RespuestaGenerica obtenerDiagnosticoEvento(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		//Validando el rol del usuario firmado en la aplicacion
		if (!accesoRolesDAO.validarPerfil(1) && !accesoRolesDAO.validarPerfil(2) &&
				!accesoRolesDAO.validarPerfil(5)) {
			throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
		}
		List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO
				.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO);
		List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO
				.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO);

		List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<>();

		for (BuscadorDiagnosticoDTO diagnostico : diagnosticos) {
			// Keeps only rows whose confirmarDiagnostico equals 0; a null value throws
			// NullPointerException.
			if (diagnostico.getConfirmarDiagnostico().equals(0)) {
				diagnosticosFinal.add(diagnostico);
			}
		}

		// The chronic list is appended without removing duplicates, so a row returned by both
		// queries appears twice before every row is classified.
		diagnosticosFinal.addAll(cronicos);
		for (BuscadorDiagnosticoDTO cronico : diagnosticosFinal) {
			validarCronico(cronico);
		}

		return new RespuestaGenerica(OK, msjOK, "listaDiagnosticoEvento", diagnosticosFinal);
	}
	
	@Override
	public RespuestaGenerica obtenerDiscapacidadEvento(Integer eventoId) {
		// Same profile gate as obtenerDiagnosticoEvento; the disability list for the event is
		// returned unchanged.
		if (!accesoRolesDAO.validarPerfil(1) && !accesoRolesDAO.validarPerfil(2) &&
				!accesoRolesDAO.validarPerfil(5)) {
			throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
		}
		
		List<DiagnosticoDiscapacidadDTO> discapacidad = buscadorDiagnosticoDAO.obtenerDiagnosticoDiscapacidad(eventoId);
		
		return new RespuestaGenerica(OK, msjOK, "listaDiagnosticoDiscapacidadEvento", discapacidad);
	}
	

	@Override
	public RespuestaGenerica obtenerDiagnosticoEventos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		//Validando roles del usuario
		if (!accesoRolesDAO.validarPerfil(1) && !accesoRolesDAO.validarPerfil(2) && 
				!accesoRolesDAO.validarPerfil(5)) {
			throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
		}
		
		// Follows the same steps as obtenerDiagnosticoEvento with the plural DAO query, returning
		// under "listaDiagnosticoEventos".
		List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO
				.obtenerDiagnosticoEventos(buscadorDiagnosticoDTO);
		List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO
				.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO);

		List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<>();

		for (BuscadorDiagnosticoDTO diagnostico : diagnosticos) {
			if (diagnostico.getConfirmarDiagnostico().equals(0)) {
				diagnosticosFinal.add(diagnostico);
			}
		}

		diagnosticosFinal.addAll(cronicos);
		for (BuscadorDiagnosticoDTO cronico : diagnosticosFinal) {
			validarCronico(cronico);
		}

		return new RespuestaGenerica(OK, msjOK, "listaDiagnosticoEventos", diagnosticosFinal);
	}

	


	@Override
	public RespuestaGenerica obtenerDiagnosticoEventoQR(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		// Returns the raw event diagnoses: no confirmation filter, no appended chronic list and no
		// classification.
		return new RespuestaGenerica(OK, msjOK, "listaDiagnosticoEvento",
				buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO));
	}

	@Override
	public RespuestaGenerica obtenerDiagnosticoEventoAdmision(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {

		// Same raw query and key as obtenerDiagnosticoEventoQR.
		return new RespuestaGenerica(OK, msjOK, "listaDiagnosticoEvento",
				buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO));
	}

	@Override
	public RespuestaGenerica obtenerDiagnosticoEventoHistorico(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		//Validamos evento
		PacEventoDTO evento = buscadorDiagnosticoDaoMyBatis.obtenerPacEvento(buscadorDiagnosticoDTO.getEventoId());
		// The event is needed both to confirm it exists and to supply pacienteId to the history
		// query; a null pacienteId would throw at intValue.
		if (evento == null) {
			throw new RuntimeException("El evento solicitado no existe.");
		}

		//Si el evento existe, retorna los valores
		return new RespuestaGenerica(OK, msjOK, "listaDiagnosticoEventoHistorico",
				buscadorDiagnosticoDAO.obtenerDiagnosticoEventoHistorico(buscadorDiagnosticoDTO,
						evento.getPacienteId().intValue()));
	}

	@Override
	public RespuestaGenerica marcarComoPrincipal(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		// As in eliminarDiagnosticos, the stored row supplies the eventoId that validarEstatusCita
		// checks, and the caller's DTO is changed.
		PacDiagnosticoEventoDTO pacDiagnosticoEvento = buscadorDiagnosticoDAO
				.obtenerPacDiagnosticoEventoMyBatis(buscadorDiagnosticoDTO.getDiagnosticoEventoId());
		buscadorDiagnosticoDTO.setEventoId(pacDiagnosticoEvento.getEventoId());
		if (validarEstatusCita(buscadorDiagnosticoDTO)) {
			BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO
					.obtenerPacEventobyentidad(buscadorDiagnosticoDTO.getEventoId());
			// Previous primaries are read before any update, so this list can include the target
			// row itself.
			List<PacDiagnosticoEventoDTO> diagnosticosPrimarios = buscadorDiagnosticoDAO
					.obtenerDiagnosticosPrimariosMyBatis(dtoEpisodio.getEpisodioId());

			pacDiagnosticoEvento.setTipoDiagnosticoId(1);
			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			// The episode is linked to the target row and saved, and then the target is saved as
			// type 1.
			pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
			buscadorDiagnosticoDAO.modificarPacEpisodioMyBatis(pacEpisodio);
			buscadorDiagnosticoDAO.modificarPacDiagnosticoEvento(pacDiagnosticoEvento);

			// Los diagnosticos principales anteriores pasan a tipo 2
			if (diagnosticosPrimarios != null) {
				for (PacDiagnosticoEventoDTO entidad : diagnosticosPrimarios) {
					// The target is skipped by id so it stays type 1. Example: target 30 and
					// primaries 12 and 30, so only 12 becomes type 2.
					if (Objects.equals(entidad.getDiagnosticoEvento(), pacDiagnosticoEvento.getDiagnosticoEvento())) {
						continue;
					}
					entidad.setTipoDiagnosticoId(2);
					buscadorDiagnosticoDAO.modificarPacDiagnosticoEvento(entidad);
				}
			}
			return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(1));
		}
		return new RespuestaGenerica(ERR, "El estado actual de la cita no permite modificaciones", "exito",
				Integer.valueOf(0));
	}

	@Override
	public RespuestaGenerica obtenerDiagnosticoPrincipal(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {

		// Looks up by episodioId from the DTO, not by eventoId.
		return new RespuestaGenerica(OK, msjOK, "DiagnosticoPrincipal",
				buscadorDiagnosticoDAO.obtenerDiagnosticoPrincipal(buscadorDiagnosticoDTO.getEpisodioId()));

	}
	
	@Override
	public RespuestaGenerica obtenerDiagnosticoPrimarioByEvento(DiagnosticoPrimarioDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "DiagnosticoPrincipal",
				buscadorDiagnosticoDAO.obtenerDiagnosticoPrimarioByEvento(dto));
	}
	

	@Override
	public RespuestaGenerica obtenerCronicos(BuscadorDiagnosticoDTO dto) {
		// Returns rows from the chronic catalogue query without running validarCronico on them.
		List<BuscadorDiagnosticoDTO> buscadorDiagnosticoDTOS = buscadorDiagnosticoDAO.obtenerCatCie10Cronico(dto);
		return new RespuestaGenerica(OK, msjOK, "cronicos", buscadorDiagnosticoDTOS);
	}
	
	/**
	 * Decides from the event whether its diagnoses may change. An event with no team, with staff
	 * and of type 2 needs an individual appointment row; types 6 and 3 always pass; every other
	 * event needs a team appointment row. A missing event throws NullPointerException, which only
	 * guardarDiagnosticos turns into an ERR response.
	 */
	private boolean validarEstatusCita(BuscadorDiagnosticoDTO dto) {
		
		PacEventoDTO evento = buscadorDiagnosticoDaoMyBatis.obtenerPacEvento(dto.getEventoId());
		// Example: equipoId 7 and type 2 fails this test because equipoId is set, is neither 6 nor
		// 3, and so goes to the team appointment lookup.
		if (evento.getEquipoId() == null  &&  evento.getPersonalId() != null && evento.getTipoEventoId() == 2) {
			/*Esto aplicaría para el caso de citas individuales
			 * Se mapea a una cita individual.*/
			return buscadorDiagnosticoDaoMyBatis.obtenerCexCitaPacienteByEvento(dto.getEventoId()) != null;
		} else if (evento.getTipoEventoId() == 6){
			return true;
		} else if (evento.getTipoEventoId() == 3) {
			return true;
		} else {
			// Cita por equipo de salud
			return buscadorDiagnosticoDaoMyBatis.obtenerCitaEquipoByEvento(dto.getEventoId()) != null;
		}
	}

	

}
