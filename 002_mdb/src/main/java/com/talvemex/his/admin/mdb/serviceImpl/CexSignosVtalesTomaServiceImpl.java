/*
 * Serves vital-sign readings for several care views and records new readings. Six of the read
 * methods first resolve the caller's hospital. They take the authenticated user's name, get a role
 * id from SecurityUtil, look up that role's hospital and write its id into the request DTO before
 * the DAO call, so the DTO passed in is changed. Each method wraps its result in a
 * RespuestaGenerica with OK status under a fixed key. The two "otros" methods run two queries and
 * keep only the rows of the second whose svId is absent from the first.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.CexSignosVitalesTomaDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.CexSignosVtalesTomaService;
import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name CexSignosVtalesTomaService, and each public method runs inside a
 * Spring transaction.
 */
@Service("CexSignosVtalesTomaService")
public class CexSignosVtalesTomaServiceImpl implements CexSignosVtalesTomaService {

	@Resource
	private CexSignosVitalesTomaDAO cexSignosVitalesTomaDAO;
	/**
	 * Used only to map a role id to its hospital before a query.
	 */
	@Resource
	private HospitalDAO hospitalDAO;

	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		SecurityUtil secu = new SecurityUtil();
		// Needs an authenticated user in the security context; if getAuthentication returns null,
		// getName throws NullPointerException.
		Integer idRol = Integer.valueOf(secu.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// Replaces any hospital id the caller sent, so the query is scoped to the user's hospital;
		// if the DAO returns null, getHospitalId throws NullPointerException.
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", this.cexSignosVitalesTomaDAO.obtenerSignosVitalesDTO(cexSignosVitalesTomaDTO));
	}

	/**
	 * Resolves the hospital the same way as obtenerSignosVitalesDTO, then runs the hospitalization
	 * query.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
		SecurityUtil secu = new SecurityUtil();
		Integer idRol = Integer.valueOf(secu.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		cexSignosVtalesToma.setHospitalId(hospital.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", this.cexSignosVitalesTomaDAO.obtenerSignosHospitalizacion(cexSignosVtalesToma));
	}

	/**
	 * Does not resolve the hospital, so the DTO reaches the DAO with whatever hospitalId the
	 * caller set.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", this.cexSignosVitalesTomaDAO.obtenerSignosHospitalizacioneDADES(cexSignosVtalesToma));
	}
        
	/**
	 * Resolves the hospital the same way, then runs the obtenerSignosUrgencias query.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosUrgencias(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
		SecurityUtil secu = new SecurityUtil();
		Integer idRol = Integer.valueOf(secu.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		cexSignosVtalesToma.setHospitalId(hospital.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", this.cexSignosVitalesTomaDAO.obtenerSignosUrgencias(cexSignosVtalesToma));
	}

	/**
	 * Saves one row per DTO; a null or empty list saves nothing and still returns OK with payload
	 * 1.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarCexSignoVitalToma(List<CexSignosVitalesTomaDTO> cexSignosVitalesTomaDTO) {

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		if (null != cexSignosVitalesTomaDTO && !cexSignosVitalesTomaDTO.isEmpty()) {
			for (CexSignosVitalesTomaDTO dto : cexSignosVitalesTomaDTO) {
				CexSvTomaDTO cexSvToma = new CexSvTomaDTO();
				cexSvToma.setAdmSignosVitalesId(dto.getAdmSignosVitalesId());
				// The user and time of registration are set here, not taken from the DTO, and each
				// row gets its own new Date, so times within one batch can differ.
				cexSvToma.setUsuarioRegistro(name);
				cexSvToma.setFechaRegistro(new Date());
				cexSvToma.setPacPacienteId(dto.getPacienteId());
				cexSvToma.setPacEventoId(dto.getEventoId());
				cexSvToma.setValor(dto.getValor());
				// Rows are inserted one at a time, so an exception on any row leaves the method
				// before the success response is built.
				this.cexSignosVitalesTomaDAO.guardarCexSignoVitalToma(cexSvToma);
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				Integer.valueOf(1));
	}

	/**
	 * Takes the first row as the last reading, so the order comes from the DAO query; with no
	 * rows, the payload under UltimaTomaSignoVital is the empty list rather than a single DTO, and
	 * clients get one of two shapes.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		lista = this.cexSignosVitalesTomaDAO.obtenerSignosVitalesUltimaToma(cexSignosVitalesTomaDTO);
		if (lista.size() == 0) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
					"UltimaTomaSignoVital", lista);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"UltimaTomaSignoVital", lista.get(0));
	}

	/**
	 * Same logic as obtenerSignosVitalesUltimaToma, but over the BQR query.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesUltimaTomaBqr(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		lista = this.cexSignosVitalesTomaDAO.obtenerSignosVitalesUltimaTomaBQR(cexSignosVitalesTomaDTO);
		if (lista.size() == 0) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
					"UltimaTomaSignoVital", lista);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"UltimaTomaSignoVital", lista.get(0));
	}

	/**
	 * Puts the parameterized rows first and then the default rows, with no removal of duplicates;
	 * for example, 2 parameterized and 3 default rows give 5 rows.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesaByFecha(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		lista = this.cexSignosVitalesTomaDAO.obtenerSignosVitalesaParametrizados(cexSignosVitalesTomaDTO);
		List<CexSignosVitalesTomaDTO> lista2 = new ArrayList<CexSignosVitalesTomaDTO>();
		lista2 = this.cexSignosVitalesTomaDAO.obtenerSignosVitalesaDefault(cexSignosVitalesTomaDTO);
		for (CexSignosVitalesTomaDTO dto : lista2) {
			// Adds to the list the DAO returned, so that list must accept add; an unmodifiable
			// list would throw UnsupportedOperationException.
			lista.add(dto);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosvitalesByFecha", lista);
	}

	/**
	 * Returns the signs from obtenerOtrosSignosVitales that are not already in the module chosen
	 * by tipoEvento.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		int exito = 0;
		SecurityUtil secu = new SecurityUtil();
		Integer idRol = Integer.valueOf(secu.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		// tipoEvento 6 sets svModuloId 2 and uses the hospitalization query, 3 sets 3 and uses
		// obtenerSignosUrgencias, and any other value sets 1 and uses the general query; a null
		// tipoEvento throws NullPointerException on intValue.
		if (cexSignosVitalesTomaDTO.getTipoEvento().intValue() == 6) {
			cexSignosVitalesTomaDTO.setSvModuloId(Integer.valueOf(2));
			lista = this.cexSignosVitalesTomaDAO.obtenerSignosHospitalizacion(cexSignosVitalesTomaDTO);
		} else if (cexSignosVitalesTomaDTO.getTipoEvento().intValue() == 3) {
			cexSignosVitalesTomaDTO.setSvModuloId(Integer.valueOf(3));
			lista = this.cexSignosVitalesTomaDAO.obtenerSignosUrgencias(cexSignosVitalesTomaDTO);
		} else {
			cexSignosVitalesTomaDTO.setSvModuloId(Integer.valueOf(1));
			lista = this.cexSignosVitalesTomaDAO.obtenerSignosVitalesDTO(cexSignosVitalesTomaDTO);
		}
		List<CexSignosVitalesTomaDTO> lista2 = new ArrayList<CexSignosVitalesTomaDTO>();
		// Runs after svModuloId is set, so this query receives the same module id as the first
		// one.
		lista2 = this.cexSignosVitalesTomaDAO.obtenerOtrosSignosVitales(cexSignosVitalesTomaDTO);
		List<CexSignosVitalesTomaDTO> lista3 = new ArrayList<CexSignosVitalesTomaDTO>();
		// keep only the signs that are not already in the module's list
		for (CexSignosVitalesTomaDTO dto2 : lista2) {
			// Reset for each candidate; the inner loop never breaks, so it scans the whole module
			// list every time, which costs size(lista2) × size(lista) comparisons.
			exito = 0;
			for (CexSignosVitalesTomaDTO dto : lista) {
				// Objects.equals counts two null svIds as equal. For example, module svIds {1,2}
				// and candidates {2,5} give {5}.
				if (Objects.equals(dto.getSvId(), dto2.getSvId())) {
					exito = 1;
				}
			}
			if (exito == 0) {
				lista3.add(dto2);
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", lista3);
	}

	/**
	 * Filters the same way as obtenerOtrosSignosVitales, but the reference list always comes from
	 * the BQR query, and svModuloId is not set here.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerOtrosSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		int exito = 0;
		SecurityUtil secu = new SecurityUtil();
		Integer idRol = Integer.valueOf(secu.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		List<CexSignosVitalesTomaDTO> lista2 = new ArrayList<CexSignosVitalesTomaDTO>();
		lista = this.cexSignosVitalesTomaDAO.obtenerSignosBQR(cexSignosVitalesTomaDTO);
		lista2 = this.cexSignosVitalesTomaDAO.obtenerOtrosSignosVitales(cexSignosVitalesTomaDTO);
		List<CexSignosVitalesTomaDTO> lista3 = new ArrayList<CexSignosVitalesTomaDTO>();
		// keep only the signs that are not already in the BQR list
		for (CexSignosVitalesTomaDTO dto2 : lista2) {
			exito = 0;
			for (CexSignosVitalesTomaDTO dto : lista) {
				if (Objects.equals(dto.getSvId(), dto2.getSvId())) {
					exito = 1;
				}
			}
			if (exito == 0) {
				lista3.add(dto2);
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", lista3);
	}

	/**
	 * Resolves the hospital, then runs the same BQR query that obtenerOtrosSignosVitalesBQR
	 * filters against.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		SecurityUtil secu = new SecurityUtil();
		Integer idRol = Integer.valueOf(secu.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaSignosVitales", this.cexSignosVitalesTomaDAO.obtenerSignosBQR(cexSignosVitalesTomaDTO));
	}
}
