/*
 * Declares the administration operations on triage groups, levels and questions, and every method
 * returns a RespuestaGenerica, so callers read data and errors from that wrapper rather than from
 * a typed value. The three lookups each take one Integer key, while obtenerPreguntas and the
 * single-item writes all share AdminTriageDTO.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriagePreguntasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AdminTriageService {

    RespuestaGenerica obtenerGruposHospital(Integer idHispotal);

    RespuestaGenerica obtenerNivelesGrupo(Integer idGrupo);

    RespuestaGenerica obtenerPreguntasNivel(Integer idNivel);

    RespuestaGenerica obtenerPreguntas(AdminTriageDTO triageDTO);

    RespuestaGenerica agregarGrupo(AdminTriageDTO triageDTO);

    RespuestaGenerica actualizarGrupo(AdminTriageDTO triageDTO);

    RespuestaGenerica eliminarGrupo(AdminTriageDTO triageDTO);

    RespuestaGenerica agregarNivel(AdminTriageDTO triageDTO);

    RespuestaGenerica actualizarNivel(AdminTriageDTO triageDTO);

    RespuestaGenerica eliminarNivel(AdminTriageDTO triageDTO);

    RespuestaGenerica agregarPregunta(AdminTriageDTO triageDTO);

    RespuestaGenerica eliminarPregunta(AdminTriageDTO triageDTO);

    /**
     * Unlike agregarPregunta, this takes AdminTriagePreguntasDTO rather than the shared
     * AdminTriageDTO.
     */
    RespuestaGenerica agregarlstPreguntas(AdminTriagePreguntasDTO adminTriagePreguntasDTO);
}
