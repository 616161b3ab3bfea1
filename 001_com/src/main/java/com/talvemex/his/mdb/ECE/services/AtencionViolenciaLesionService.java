/*
 * Contract for RAVL records: listing for the current event or its history by the text event number
 * and type, adding, searching, cancelling, and reading reports or informative data by record
 * number; all return RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AtencionViolenciaLesionService {
    
        RespuestaGenerica listarRAVLevento(String noEvento, String tipoEvento);
        RespuestaGenerica listarRAVLhistorico(String noEvento, String tipoEvento);
        RespuestaGenerica anularRAVL(AtencionViolenciaLesionDTO avl);
        RespuestaGenerica obtenerDireccionPaciente(AtencionViolenciaLesionDTO atencion);
        RespuestaGenerica agregarRAVL(AtencionViolenciaLesionDTO atencion);
	RespuestaGenerica buscarRAVL(AtencionViolenciaLesionDTO atencion);
        RespuestaGenerica obtenerReportes(Integer noRAVL);
	RespuestaGenerica obtenerDatosInformativos(Integer noRAVL);


}
