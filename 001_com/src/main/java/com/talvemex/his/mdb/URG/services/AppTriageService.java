/*
 * Declares the general triage calls: group, level and question lookups, saving a triage and its
 * valuations, reading per-admission data and alerts, and printing or voiding forms. Every method
 * returns a RespuestaGenerica. Nearly all per-admission reads and prints take only an Integer
 * admission id, while saves and the Glasgow void carry an AtencionViolenciaLesionDTO.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dto.AppTriageDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AppTriageService {

    RespuestaGenerica obtenerPreguntaGrupo(Integer idGrupoTriage);

    RespuestaGenerica obtenerGrupos();

    RespuestaGenerica obtenerNiveles(Integer idGrupoTriage);

    RespuestaGenerica agregarTriage(AppTriageDTO triageDTO);

    /**
     * The three obtenerFVTUG variants share one signature, so only the method name selects which
     * variant is returned.
     */
    RespuestaGenerica obtenerFVTUG(Integer idAdmision);

    RespuestaGenerica obtenerFVTUGO(Integer idAdmision);

    RespuestaGenerica obtenerFVTUGP(Integer idAdmision);

    /**
     * The three obtenerFormato variants likewise differ only by name, and each is keyed by
     * admission id.
     */
    RespuestaGenerica obtenerFormato(Integer idAdmision);

    RespuestaGenerica obtenerFormatoGO(Integer idAdmision);

    RespuestaGenerica obtenerFormatoPE(Integer idAdmision);

    RespuestaGenerica guardarValoracionTriage(AtencionViolenciaLesionDTO atencionDTO);

    RespuestaGenerica guardarValoracionTriageGO(AtencionViolenciaLesionDTO atencionDTO);

    RespuestaGenerica ObtenerAlertas(Integer idAdmision);

    RespuestaGenerica guardaTomaGlasgow(AtencionViolenciaLesionDTO glasgowDTO);

    RespuestaGenerica imprimirValoracionTriage(Integer idAdmision);

    //Imprimir formulario triage Ginecologia y obstetricia
    RespuestaGenerica imprimirValoracionTriageGO(Integer idAdmision);

    RespuestaGenerica imprimirEscalaGlasgow(Integer idAdmision);

    /**
     * This takes the same DTO type as guardaTomaGlasgow, so a voiding caller builds the same
     * object as a saving one.
     */
    RespuestaGenerica anularEscalaGlasgow(AtencionViolenciaLesionDTO glasgowDTO);

}
