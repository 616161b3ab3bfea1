/*
 * Declares triage-map calls: exclusive triage spaces and their types, the admitted map, entering
 * an intake, the patient at a location, admission and attention. Each method returns a
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.URG.dto.IngresoUrgenciaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

public interface MapaTriageService {

    public RespuestaGenerica obtenerEspacioAtencionExclisivoTriage();

    public RespuestaGenerica obtenerTiposDTriage(Integer idEspacio);

    public RespuestaGenerica obtenerMapaTriageIngresado(TipoEarDTO tipoEarDTO);

    public RespuestaGenerica ingresarMapaTriage(Integer idIngreso);

    public RespuestaGenerica obtenerPacienteEnCurso(Integer idUbicacion);

    /**
     * This has the same signature as ListaUrgenciasService.agregarIngresoUrgencia, but the two
     * interfaces are unrelated types.
     */
    public RespuestaGenerica agregarIngresoUrgencia(IngresoUrgenciaDTO ingreso);

    //Dar atencion medica , redirrecionar al formularo de contra referencia
    public RespuestaGenerica atenderPaciente(Contra_ReferenciaDTO paciente);
}
