/*
 * Declares read operations for a socioeconomic study: lists for PDF output, a single-occasion
 * record scoped by hospital and patient, primary diagnoses, and the question groups of one study.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocioeconomidoDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;

import java.util.List;

public interface EstudioSocioeconomicoDAO {
	
	List<EstudioSocioeconomidoDTO> obtenerDatosPDF( EstudioSocioeconomidoDTO criteriosDTO );
	
	List<TrsNseUnicaOcasionDTO> obtenerUnicaOcasionPDF(TrsNseUnicaOcasionDTO criteriosDTO, int hospitalId, int pacienteId);

	List<DiagnosticoPrimarioDTO> obtenerDiagnosticoPrimario(
			DiagnosticoPrimarioDTO criteriosDTO);


	/**
	 * nseId is a boxed Long, so a null study id can be passed.
	 */
	List<TrsGrupoPreguntasDTO> obtenerEstudioSocioEconomicoGrupoPreguntas(Long nseId);

}
