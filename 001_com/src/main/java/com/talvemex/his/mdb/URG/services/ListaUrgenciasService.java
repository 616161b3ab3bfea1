/*
 * Declares the urgency-list calls: start-up data, listing and voiding intakes, event lookup,
 * validation, admission, relocation, discharge and transfer lookups, and patient assignment. Every
 * method returns a RespuestaGenerica. The explicit public modifiers have no effect, because
 * interface methods are public anyway.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.URG.dto.IngresoUrgenciaDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

public interface ListaUrgenciasService {

    /**
     * The parameter is a boxed Boolean, so null can be passed; this interface does not fix how
     * null is read.
     */
    public RespuestaGenerica cargarDatosInicio(Boolean esPediatria);

    /**
     * The filter is an untyped Map of String to Long, so the compiler does not check which keys
     * the implementation expects.
     */
    public RespuestaGenerica obtenerIngresosUrgencias(Map<String, Long> opciones);

    public RespuestaGenerica anularListaUrgencias(Integer idIngreso);

    public RespuestaGenerica obtenerEvento(IngresoDTO ingreso);

    public RespuestaGenerica validarIngresoURG(IngresoDTO ingreso);

    public RespuestaGenerica agregarIngresoUrgencia(IngresoUrgenciaDTO ingreso);

    public RespuestaGenerica modificarUbicacionURG(IngresoUrgenciaDTO ingreso);

    public RespuestaGenerica obtenerAltaAdministrativaAmbu(IngresoUrgenciaDTO alta);

    public RespuestaGenerica obtenerTipoTranslado(IngresoUrgenciaDTO de);

    public RespuestaGenerica asignacignacionRapidaPaciente(IngresoUrgenciaDTO dto);

    /**
     * The list form of asignacignacionRapidaPaciente, taking many IngresoUrgenciaDTO values in one
     * call.
     */
    public RespuestaGenerica asignacignacionMasivaPacientes(List<IngresoUrgenciaDTO> dtos);

    public RespuestaGenerica obtenerMotivoAnulacionTriage(UrgIngresoTriageDTO urgIngresoTriageDTO);

}
