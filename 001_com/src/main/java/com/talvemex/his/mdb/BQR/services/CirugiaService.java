/*
 * Declares the contract for one large service, and every method returns RespuestaGenerica except
 * obtenerUltimaTomaSVJson. Inputs fall into a few DTO families: CirugiaDTO for whole-record calls,
 * NCVEDTO singly or in lists for line items, QuirofanoDTO for agenda and blocking calls,
 * solicitudDTO for request state, fichaCirugiaDTO for the ficha updates, and the CEX types for
 * takes and vital signs. Some calls identify their target by a bare int, Integer or String
 * instead. Many related calls use different input shapes, so the shape a method takes decides what
 * a caller must build before calling it.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.PersonalCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.QuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.fichaCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.solicitudDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.TomaDTO;
import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface CirugiaService {
    RespuestaGenerica modificarPrestacion(NCVEDTO ncveDTO);

    RespuestaGenerica listarCirugiaSolicitud(CirugiaDTO cirugiaDTO);

    RespuestaGenerica revertirSeparacionCuentas(CirugiaDTO cirugiaDTO);

    RespuestaGenerica cerrarListaCEYE(CirugiaDTO cirugiaDTO);

    RespuestaGenerica revertirCierreListaCEYE(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarCirugiasPorEvento(CirugiaDTO cirugiaDTO);

    /**
     * Takes no argument, so its result cannot depend on caller-supplied criteria. The same holds
     * for the other parameterless list and obtener calls here.
     */
    RespuestaGenerica listarCirugiaCEYE();

    RespuestaGenerica listarMotivosBloqueoQuirofano();

    RespuestaGenerica listarKit(NCVEDTO ncveDTO);

    /**
     * Filters by a solicitudDTO, the same type that anularSolicitud, bloqueoSolicitud and
     * desbloqueoSolicitud take.
     */
    RespuestaGenerica listarSolicitudCeye(solicitudDTO oXhtsDTO);

    /**
     * This method and the next two are the only ones in the interface that declare a checked
     * Exception, so callers must catch or rethrow it. This method and its Programadas variant also
     * take a separate Integer estado alongside the DTO.
     */
    RespuestaGenerica listarCirugiasPorEstatus(CirugiaDTO dto, Integer estado) throws Exception;

    RespuestaGenerica listarCirugiasPorEstatusProgramadas(CirugiaDTO dto, Integer estado) throws Exception;

    RespuestaGenerica listarProgramadas(CirugiaDTO dto) throws Exception;

    RespuestaGenerica listarCirugiaHistorial(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarQuirofanos();

    RespuestaGenerica listarQuirofanosTodos();

    RespuestaGenerica listarDiagnosticos(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarProcedimientos(CirugiaDTO cirugiaDTO);

    RespuestaGenerica personalCirugia(int cirugiaId);

    RespuestaGenerica personalCirugiaRol(int rolId);

    RespuestaGenerica servEspecialidadCirugia(int especialidadId);

    /**
     * This method and the next three each take a whole List<NCVEDTO> in one call. By contrast,
     * guardarKit and guardarKitsolicitud take a single NCVEDTO.
     */
    RespuestaGenerica guardarPrestaciones(List<NCVEDTO> lista);

    RespuestaGenerica guardarCEYE(List<NCVEDTO> lista);

    RespuestaGenerica guardarKitsolicitud(NCVEDTO ncveDTO);

    RespuestaGenerica guardarNuevaSolicitud(List<NCVEDTO> lista);

    RespuestaGenerica guardarPrestacionesSolicitud(List<NCVEDTO> lista);

    RespuestaGenerica listarSolicitudes(CirugiaDTO cirugiaDTO);

    RespuestaGenerica guardarKit(NCVEDTO ncveDTO);

    RespuestaGenerica eliminarPrestacion(NCVEDTO ncveDTO);

    RespuestaGenerica eliminarPrestacionFicha(NCVEDTO ncveDTO);

    RespuestaGenerica eliminarPrestacionCEYE(NCVEDTO ncveDTO);

    RespuestaGenerica modificarCantPrestacion(NCVEDTO ncveDTO);

    RespuestaGenerica guardarDatosGenerales(CirugiaDTO oXhtsDTO);

    RespuestaGenerica guardarDatosCupo(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarDiagnosticosCVE(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarDiagnosticosPostCVE(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarPrestaciones(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarProcedimientosCVE(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarProcedimientosPostCVE(CirugiaDTO cirugiaDTO);

    /**
     * Both Post saves take a fichaCirugiaDTO. Their matching deletes, eliminarProcedimientosPost
     * and eliminarDiagnosticosPost, take a single NCVEDTO instead.
     */
    RespuestaGenerica guardarProcedimientosPost(fichaCirugiaDTO fichaDTO);

    RespuestaGenerica guardarDiagnosticosPost(fichaCirugiaDTO fichaDTO);

    RespuestaGenerica eliminarProcedimientosPost(NCVEDTO ncveDTO);

    RespuestaGenerica eliminarDiagnosticosPost(NCVEDTO ncveDTO);

    RespuestaGenerica anularCirugia(CirugiaDTO cirugiaDTO);

    RespuestaGenerica revertirCirugia(CirugiaDTO cirugiaDTO);

    RespuestaGenerica guardarCirugia(CirugiaDTO oXhtsDTO);

    /**
     * Returns a raw List instead of RespuestaGenerica. Its element type is therefore unchecked,
     * and callers must cast each element.
     */
    List obtenerUltimaTomaSVJson(Integer eventoId);

    RespuestaGenerica obtenerPacienteHospital(CirugiaDTO cirugiaDTO);

    RespuestaGenerica obtenerDatosHospital();

    RespuestaGenerica obtenerAgendaQuirofano(QuirofanoDTO quirofanoDTO);

    RespuestaGenerica anularAgenda(QuirofanoDTO quirofanoDTO);

    RespuestaGenerica guardarAgenda(QuirofanoDTO quirofanoDTO);

    RespuestaGenerica modificarAgenda(QuirofanoDTO quirofanoDTO);

    RespuestaGenerica obtenerEquipo(CirugiaDTO cirugiaDTO);

    RespuestaGenerica listarPrestacionesPorTipo(CirugiaDTO cirugiaDTO);

    RespuestaGenerica finalizarCirugia(CirugiaDTO cirugiaDTO);

    /**
     * Receives cirugiaId as its own Integer parameter in addition to the CirugiaDTO.
     */
    RespuestaGenerica cambiarEstatus(CirugiaDTO cirugiaDTO, Integer cirugiaId);

    RespuestaGenerica eliminarPersonal(PersonalCirugiaDTO personalCirugiaDTO);

    RespuestaGenerica guardarPersonal(PersonalCirugiaDTO personalCirugiaDTO);

    RespuestaGenerica modicficarPersonal(PersonalCirugiaDTO personalCirugiaDTO);

    RespuestaGenerica obtenerCitaProgramada(CirugiaDTO cirugiaDTO);

    RespuestaGenerica anularSolicitud(solicitudDTO oXhtsDTO);

    RespuestaGenerica bloqueoSolicitud(solicitudDTO oXhtsDTO);

    RespuestaGenerica desbloqueoSolicitud(solicitudDTO oXhtsDTO);

    /**
     * entregarSolicitud and devolucionSolicitud take line items as List<NCVEDTO>, the element type
     * that solicitudDTO holds in prescripciones.
     */
    RespuestaGenerica entregarSolicitud(List<NCVEDTO> lstNCVEDTO);

    RespuestaGenerica devolucionSolicitud(List<NCVEDTO> lstNCVEDTO);

    RespuestaGenerica listarSeguimiento();

    /**
     * Takes a batch of CexSignosVitalesTomaDTO. By contrast, guardarToma, eliminarToma and
     * obtenerTomas each take a single TomaDTO.
     */
    RespuestaGenerica guardarCexSignoVitalToma(List<CexSignosVitalesTomaDTO> lst);

    RespuestaGenerica guardarToma(TomaDTO cexTomaDTO);

    RespuestaGenerica guardarAdminMedicamentos(NCVEDTO ncveDTO);

    RespuestaGenerica eliminarAdminMedicamentos(NCVEDTO ncveDTO);

    RespuestaGenerica obtenerAdminMed(CirugiaDTO cirugiaDTO);

    RespuestaGenerica eliminarToma(TomaDTO cexTomaDTO);

    RespuestaGenerica obtenerTomas(TomaDTO cexTomaDTO);

    RespuestaGenerica obtenerSVTomas(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    RespuestaGenerica obtenerCexMed(CirugiaDTO cirugiaDTO);

    RespuestaGenerica eliminarSignoVitalToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    RespuestaGenerica bloquearQuirofano(QuirofanoDTO quirofanoDTO);

    RespuestaGenerica desbloquearQuirofano(QuirofanoDTO quirofanoDTO);

    RespuestaGenerica obtenerEspacios(CatalogoDTO catalogoDTO);

    RespuestaGenerica guardarTransfusion(NCVEDTO ncveDTO);

    RespuestaGenerica eliminarTransfusion(NCVEDTO ncveDTO);

    RespuestaGenerica listarTransfusion(NCVEDTO ncveDTO);

    /**
     * The only call here keyed by a String.
     */
    RespuestaGenerica obtenerXUsername(String username);

    /**
     * fichaCirugia, revertirFinalizar and finalizar identify their target by a bare Integer crgId.
     * finalizarCirugia and revertirCirugia take a full CirugiaDTO instead.
     */
    RespuestaGenerica fichaCirugia(Integer crgId);

    RespuestaGenerica actualizarHorasFicha(fichaCirugiaDTO fichaCirugiaDTO);

    RespuestaGenerica actualizarDatosFicha(fichaCirugiaDTO fichaCirugiaDTO);

    RespuestaGenerica revertirFinalizar(Integer crgId);

    RespuestaGenerica finalizar(Integer crgId);

    RespuestaGenerica listarMedicamentosOxigeno();

}
