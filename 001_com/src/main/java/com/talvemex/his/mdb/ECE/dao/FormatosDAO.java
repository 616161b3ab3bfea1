/*
 * Lookups shared by the forms: a patient's current-event formats, registered users matching a DTO,
 * hospital data as one map, image rows, and one format id per patient.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;

import java.util.List;
import java.util.Map;

public interface FormatosDAO {

	public List<FormatosDTO> listarEventoActual(Integer idPaciente);
	public List<AtencionViolenciaLesionDTO> obtenerUsuarioRegistrado(AtencionViolenciaLesionDTO dto);
	public Map obtenerInfoHospital(Integer idHospital);
	public List<Map> obtenerImagen(int idImagen);
	public Integer obtenerIdFormato(int idPaciente);
}
