/*
 * Declares the pediatric triage calls: catalogue lookups, saving a triage, a valuation and a
 * Glasgow reading, and printing by admission id, each returning a RespuestaGenerica. Several
 * signatures match AppTriageService exactly, but the two interfaces share no supertype, so editing
 * one does not change the other.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dto.AppTriageDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AppTriagePediatricoService {

    RespuestaGenerica obtenerPreguntaGrupo(Integer idGrupoTriage);

    RespuestaGenerica obtenerGrupos();

    RespuestaGenerica obtenerNiveles(Integer idGrupoTriage);

    RespuestaGenerica agregarTriage(AppTriageDTO triageDTO);

    RespuestaGenerica guardarValoracionTriagePediatrico(AtencionViolenciaLesionDTO atencionDTO);

    RespuestaGenerica guardaTomaGlasgow(AtencionViolenciaLesionDTO glasgowDTO);

    /**
     * Both print calls are keyed by admission id alone, while the saves take a full
     * AtencionViolenciaLesionDTO.
     */
    RespuestaGenerica imprimirValoracionTriagePediatrico(Integer idAdmision);

    RespuestaGenerica imprimirEscalaGlasgow(Integer idAdmision);

}
