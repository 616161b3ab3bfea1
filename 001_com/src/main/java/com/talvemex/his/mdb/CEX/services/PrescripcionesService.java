/*
 * Declares fifteen operations, each returning RespuestaGenerica and none declaring a checked
 * exception. Seven take a PrescripcionesMedicamentoDTO, three take no argument, two take a bare
 * Integer, and RecetaDTO, ContraindicacionesPacienteDTO and CorePautaTomaDTO are each used by one
 * method.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.ContraindicacionesPacienteDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.RecetaDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PrescripcionesService {

    public RespuestaGenerica obtenerPautas(Integer id);

    /**
     * Saving takes a RecetaDTO, while the interrupt, delete and end methods take
     * PrescripcionesMedicamentoDTO, so a caller switches DTO type between creating and changing
     * entries.
     */
    public RespuestaGenerica guardarPrescripcion(RecetaDTO receta);

    public RespuestaGenerica interrumpirPrescripcion(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);

    public RespuestaGenerica eliminarMedicamento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);

    /**
     * Takes no argument, so the caller cannot pass through this signature any choice of which
     * prescriptions it acts on.
     */
    public RespuestaGenerica concluirPrescripcion();

    public RespuestaGenerica obtenerPrescripcionesByEvento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);

    public RespuestaGenerica obtenerMotivosInterrupcion();

    public RespuestaGenerica contraindicacionByPrinActivo(ContraindicacionesPacienteDTO contraindicacionesPacienteDTO);

    public RespuestaGenerica profesionalesPorHospital();

    public RespuestaGenerica obtenerHistoricoPrescripciones(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);

    public RespuestaGenerica obtenerPautasTomaByPauta(CorePautaTomaDTO corePautaTomaDTO);

    public RespuestaGenerica obtenerRecetas(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);

    /**
     * Unlike obtenerRecetas above, which takes a DTO, this variant is keyed only by an Integer
     * eventoId.
     */
    public RespuestaGenerica obtenerRecetasPDF(Integer eventoId);

    public RespuestaGenerica obtenerListaMed(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);

    public RespuestaGenerica terminoMedicamento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
}
