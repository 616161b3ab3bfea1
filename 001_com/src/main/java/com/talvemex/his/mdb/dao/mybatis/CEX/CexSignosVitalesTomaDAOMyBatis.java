/*
 * Reads vital-sign records for several care settings and stores new readings, each time running
 * the caller's own SQL string through ${QRY} substitution. The declared return type alone decides
 * how rows are mapped. List methods map every row into CexSignosVitalesTomaDTO, single-object
 * methods fill one patient, event, vital-sign or hospital DTO, and the two Map methods return raw
 * rows. The interface holds no state; the table and filters read depend only on the string passed
 * in.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface CexSignosVitalesTomaDAOMyBatis {
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesDTO(String QRY);
			
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacion(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacioneDADES(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosUrgencias(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosBQR(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerOtrosSignosVitales(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaToma(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBySVId(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaParametrizados(String QRY);

	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaConteo(String QRY);

	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaDefault(String QRY);

	/**
	 * Single-object selects take MyBatis's one-row path: no row returns null and more than one row
	 * raises TooManyResultsException, so the caller's query must narrow to one record.
	 */
	@Select(value = "${QRY}")
	public abstract PacPacienteDTO obtenerPacPaciente(String QRY);

	@Select(value = "${QRY}")
	public abstract SignosVitalesDTO obtenerAdmSignosVitales(String QRY);

	@Select(value = "${QRY}")
	public abstract PacEventoDTO obtenerPacEvento(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBQR(String QRY);
	
	/**
	 * Each row comes back as a Map keyed by the column labels of the caller's query, so the key
	 * names change whenever its aliases do.
	 */
	@Select(value = "${QRY}")
	public abstract List<Map> obtenerTomasEvento(String QRY);

	@Select(value = "${QRY}")
	public abstract List<Map> obtenerTomasUrg(String QRY);

	@Select(value = "${QRY}")
	public abstract HospitalDTO obtenerIdHospital(String QRY);

	/**
	 * Returns the affected row count, not a generated key.
	 */
	@Insert(value = "${QRY}")
	public abstract int guardarCexSignoVitalToma(String QRY);
}
