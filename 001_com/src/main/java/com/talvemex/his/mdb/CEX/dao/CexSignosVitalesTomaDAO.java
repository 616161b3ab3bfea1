/*
 * Data-access contract for vital-sign readings taken in different care settings, with lookups of
 * the patient, event and hospital those readings relate to, and a single write that stores one
 * reading. Most queries take a CexSignosVitalesTomaDTO as the filter and return a list of the same
 * type.
 */
package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

public interface CexSignosVitalesTomaDAO {

	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosUrgencias(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosBQR(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO signosVitalesToma);
	
	/**
	 * Unlike the other last-reading queries, this one takes a vital-sign id and a patient id
	 * directly instead of a filter DTO.
	 */
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBySVId(Integer signoVitalId, Integer pacienteId);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBQR(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaParametrizados(CexSignosVitalesTomaDTO signosVitalesToma);
	
	@Deprecated
	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaConteo(CexSignosVitalesTomaDTO signosVitalesToma);

	public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaDefault(CexSignosVitalesTomaDTO signosVitalesToma);
	
	public PacPacienteDTO obtenerPacPaciente(Integer pacienteId);
	
	/**
	 * Also deprecated; it returns a single SignosVitalesDTO for the given id.
	 */
	@Deprecated 
	public SignosVitalesDTO obtenerAdmSignosVitales(Integer signoVitalId);
	
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Returns raw Map rows, so the keys come from the query mapping rather than a DTO;
	 * obtenerTomasUrg has the same event and reading parameters.
	 */
	public List<Map> obtenerTomasEvento(Integer eventoId, Integer tomaId);
	
	public List<Map> obtenerTomasUrg(Integer eventoId, Integer tomaId);
	
	/**
	 * Takes a CexSvTomaDTO, not the CexSignosVitalesTomaDTO used by the queries, and returns an
	 * int.
	 */
	public int guardarCexSignoVitalToma(CexSvTomaDTO signoVitalToma);
	
	public HospitalDTO obtenerHospitalId(Integer hospitalId);
	
}
