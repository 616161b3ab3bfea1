/*
 * Closes and reopens the medical discharge of a surgery, and counts delivery data for an event.
 * guardarAltaMedica sets the surgery to status 6. For event type 7 it also records a discharge and
 * a diagnosis tied to the episode. It then copies the surgery's items and vital-sign readings onto
 * the patient event. revertirAltaMedica sets status 5 and removes the discharge, the diagnosis
 * link and the copied readings, but leaves copied items in place. Audit usernames come from the
 * Spring Security context on each write, so every call needs an authenticated request.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dao.BqrAltaMedicaDAO;
import com.talvemex.his.mdb.BQR.dao.CirugiaDAO;
import com.talvemex.his.mdb.BQR.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrAltaMedicaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionEventoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosPartoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSignoVitalTomaDTO;
import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.services.BqrAltaMedicaService;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Because the transaction is class-wide, a runtime exception from any DAO call in a method rolls
 * back every write that method made so far.
 */
@Service("bqrAltaMedicaService")
@Transactional
public class BqrAltaMedicaServiceImpl implements BqrAltaMedicaService {

    private static final Logger logger = LoggerFactory.getLogger(BqrAltaMedicaServiceImpl.class);

    @Resource private BqrAltaMedicaDAO bqrAltaMedicaDAO;
    @Resource private CirugiaDAO cirugiaDAO;

    @Autowired
   CirugiaDAOMyBatis cirugiaDAOMyBatis;
    @Autowired
    BqrAltaMedicaDAOMyBatis bqrAltaMedicaDAOMyBatis;
    

    @Override
    public RespuestaGenerica guardarAltaMedica(AltaMedicaDTO dto) {

//      Obtener la cirugía.
        BqrCirugiaDTO cirugia = bqrAltaMedicaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
        // The surgery must exist, because its event id is read here with no null check. The event
        // supplies the episode id and patient id used further down.
        PacEventoDTO evento = bqrAltaMedicaDAOMyBatis.obtenerEvento(cirugia.getEventoId());

//      Cambiar el estatus a la cirugía.
        cirugia.setEstatus(6);
        // The status changes from 5 to 6 here, and revertirAltaMedica sets it back to 5.
        bqrAltaMedicaDAOMyBatis.actualizarBqrCirugia(cirugia);

        // Only event type 7 gets a discharge row and a diagnosis. Every other type goes straight
        // to copying items and readings.
        if (dto.getTipoEventoId() == 7) {
//          Guardar el BQR_ALTA_MEDICA.
            BqrAltaMedicaDTO altaMedica = new BqrAltaMedicaDTO();
            altaMedica.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
            altaMedica.setServEspecialidadId(dto.getServEspecialidadId());
            altaMedica.setCie10Id(dto.getCie10Id());
            altaMedica.setMotivoEgresoId(dto.getMotivoEgresoId());
            altaMedica.setPronosticoSalidaId(dto.getPronosticoSalidaId());
            altaMedica.setFechaAltaMedica(new Date());
            altaMedica.setFechaRegistro(new Date());
            altaMedica.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            // The discharge takes its event id from the request, but revertirAltaMedica finds it
            // by the surgery's event id. Both ids must be the same for the discharge to be found
            // again.
            altaMedica.setEventoId(dto.getEventoId());
            // Status 1 marks the discharge active, and revertirAltaMedica sets it to 0 on
            // cancellation.
            altaMedica.setEstatus(1);

            this.bqrAltaMedicaDAOMyBatis.guardarBqrAltaMedica(altaMedica);

//          Guardar el diagnostico al evento
            PacDiagnosticoEventoDTO diagnosticoEvento = new PacDiagnosticoEventoDTO();
            diagnosticoEvento.setTipoDiagnosticoId(1);
            diagnosticoEvento.setNomCatCie10Id(dto.getCie10Id());
            diagnosticoEvento.setFechaRegistro(new Date());
            diagnosticoEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            diagnosticoEvento.setEventoId(dto.getEventoId());

            this.bqrAltaMedicaDAOMyBatis.guardarPacDiadnosticoEvento(diagnosticoEvento);

//          Actualizar el episodio con el nuevo  diagnostico evento
            PacEpisodioDTO episodio = bqrAltaMedicaDAOMyBatis.obtenerPacEpisodioById(evento.getEpisodioId());
            // The diagnosis id is read back from the same DTO after the insert, so the episode
            // gets whatever id the save left on it.
            episodio.setPacDiagnosticoEventoId(diagnosticoEvento.getDiagnosticoEvento());
            
            bqrAltaMedicaDAOMyBatis.actualizarPacEpisodio(episodio);

        }

//      Pasar las prestaciones.
        CirugiaDTO cirugiaDTO = new CirugiaDTO();
        cirugiaDTO.setCirugiaId(dto.getCirugiaId());

        // For each item of the surgery, the code counts the event items already linked to it and
        // creates only the missing units.
        List<NCVEDTO> prestaciones = this.cirugiaDAO.listarPrestaciones(cirugiaDTO);
        for (NCVEDTO dto2 : prestaciones) {
            BqrCirugiaPrestacionDTO entidad = bqrAltaMedicaDAOMyBatis.obtenerCirugiaPrestacion(dto2.getId());

            List<NCVEDTO> cantidadCPE = this.cirugiaDAO.listarPrestacionesBycirugiaPrestacion(dto2.getId());
            int diferencia = 0;
            // With quantity 3 and one existing link, diferencia is 2. With quantity 3 and no
            // links, it is 3. With quantity 2 and two or more links, it stays 0.
            if (cantidadCPE.size() == 0) {
                diferencia = dto2.getCantidad().intValue();
            } else if(dto2.getCantidad()>cantidadCPE.size()){
                // intValue truncates a fractional quantity. For example, 2.7 with one link gives 2
                // - 1 = 1.
                diferencia = dto2.getCantidad().intValue() - cantidadCPE.size();
            }
            
            // Each unit becomes its own event item with quantity 1, plus one link row. A later
            // call after a revert counts these links and adds only the units still missing, so
            // nothing is duplicated.
            for (int j = 0; j < diferencia; j++) {
                PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
                eventoPrestacion.setCantidad(1f);
                eventoPrestacion.setPrductoPrestacionId(entidad.getPrductoPrestacionId());
                eventoPrestacion.setEventoId(cirugia.getEventoId());
                eventoPrestacion.setFechaCarga(new Date());
                eventoPrestacion.setFechaRegistro(new Date());
                eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                eventoPrestacion.setPrestacionDefault(0);
                // The actor is the surgery's progQuirofanoId, tagged with agent-location type 5.
                eventoPrestacion.setTipoAgenteUbicacionId(5);
                eventoPrestacion.setActorId(cirugia.getProgQuirofanoId());

                this.bqrAltaMedicaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion);

                BqrCirugiaPrestacionEventoDTO cirugiaPrestacionEvento = new BqrCirugiaPrestacionEventoDTO();
                cirugiaPrestacionEvento.setCirugiaPrestacionId(entidad.getCirugiaPrestacionId());
                // The event item id is read from the DTO after its insert, so the link points at
                // the row just created.
                cirugiaPrestacionEvento.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
                cirugiaPrestacionEvento.setFechaRegistro(new Date());
                cirugiaPrestacionEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                
                this.bqrAltaMedicaDAOMyBatis.guardarBqrCirugiaPrestacionEvento(cirugiaPrestacionEvento);
            }
        }

//      Pasar los signos vitales.
        List<CexSignosVitalesTomaDTO> signos = cirugiaDAO.obtenerTomasSVCirugia(dto.getCirugiaId());
        for (CexSignosVitalesTomaDTO dto3 : signos) {
            BqrSignoVitalTomaDTO entidad = bqrAltaMedicaDAOMyBatis.obtenerBqrSignoVitalToma(dto3.getSvTomaId());

            CexSvTomaDTO cexSvToma = new CexSvTomaDTO();
            cexSvToma.setAdmSignosVitalesId(dto3.getSvId());
            cexSvToma.setSignoVitaDId(entidad.getSignoVitaDId());
            cexSvToma.setUsuarioRegistro(
                    SecurityContextHolder.getContext().getAuthentication().getName());
            cexSvToma.setFechaRegistro(new Date());
            cexSvToma.setPacPacienteId(evento.getPacienteId());
            cexSvToma.setPacEventoId(cirugia.getEventoId());
            cexSvToma.setValor(dto3.getValor());
            
            this.bqrAltaMedicaDAOMyBatis.guardarCexSvToma(cexSvToma);
            
            // The surgery reading keeps the id of its copy. revertirAltaMedica follows this id to
            // delete the copy.
            entidad.setEventoSignoVitalTomaId(cexSvToma.getSvTomaId());
            bqrAltaMedicaDAOMyBatis.actulizarBqrSignoVitalToma(entidad);
        }

        // Returns OK with data value 1 once every step has finished without an exception.
        RespuestaGenerica respuesta = new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
        return respuesta;
    }

    @Override
    public RespuestaGenerica revertirAltaMedica(AltaMedicaDTO dto) {

//      Obtener la cirugía.
        BqrCirugiaDTO cirugia = bqrAltaMedicaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
//      Cambiar el estatus a la cirugía.
        cirugia.setEstatus(5);
        bqrAltaMedicaDAOMyBatis.actualizarBqrCirugia(cirugia);
        // Unlike the save, the event is loaded after the status update. It is only needed for the
        // episode id in the type-7 branch.
        PacEventoDTO evento = bqrAltaMedicaDAOMyBatis.obtenerEvento(cirugia.getEventoId());

        if (dto.getTipoEventoId() == 7) {
//          Anular el BQR_ALTA_MEDICA.
            BqrAltaMedicaDTO altaMedica = bqrAltaMedicaDAOMyBatis.obtenerBqrAltaMedicaById(cirugia.getEventoId());
            altaMedica.setFechaAnulacion(new Date());
            altaMedica.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
            altaMedica.setEstatus(0);
            bqrAltaMedicaDAOMyBatis.actualizarBqrAltaMedica(altaMedica);

//          Quitar el diagnostico al episodio.
            PacEpisodioDTO episodio = bqrAltaMedicaDAOMyBatis.obtenerPacEpisodioById(evento.getEpisodioId());
            // The diagnosis is read before the episode link is cleared, because afterwards its id
            // is no longer available.
            PacDiagnosticoEventoDTO diagnosticoEvento = bqrAltaMedicaDAOMyBatis.obtenerPacDiagnosticoEventoById(episodio.getPacDiagnosticoEventoId());
            episodio.setPacDiagnosticoEventoId(null);
            // The episode is saved without the link before the diagnosis row is deleted, so no
            // saved episode points at a removed row.
            bqrAltaMedicaDAOMyBatis.actualizarPacEpisodio(episodio);
            bqrAltaMedicaDAOMyBatis.eliminarPacDiagnosticoEvento(diagnosticoEvento);
        }

//      Quitar los signos vitales.
        CirugiaDTO cirugiaDTO = new CirugiaDTO();
        cirugiaDTO.setCirugiaId(dto.getCirugiaId());
        List<CexSignosVitalesTomaDTO> signos = cirugiaDAO.obtenerTomasSVCirugia(dto.getCirugiaId());
        for (CexSignosVitalesTomaDTO dto3 : signos) {
            BqrSignoVitalTomaDTO entidad = bqrAltaMedicaDAOMyBatis.obtenerBqrSignoVitalToma(dto3.getSvTomaId());

            // The copy is found through the id stored on the surgery reading by guardarAltaMedica.
            CexSvTomaDTO cexSvToma = bqrAltaMedicaDAOMyBatis.obtenerCexSvToma(entidad.getEventoSignoVitalTomaId());

            bqrAltaMedicaDAOMyBatis.eliminarCexSvToma(cexSvToma.getSvTomaId());

            // Clearing the stored id means a later guardarAltaMedica creates a fresh copy for this
            // reading.
            entidad.setEventoSignoVitalTomaId(null);
            bqrAltaMedicaDAOMyBatis.actulizarBqrSignoVitalToma(entidad);
        }

        RespuestaGenerica respuesta = new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
        return respuesta;
    }

    @Override
    @Transactional
    public RespuestaGenerica validarDatosParto(HspAltaMedicaDTO dto) {
        // The map goes back as the response data with two count keys, numeroProductos and
        // numeroDatosProductos.
        Map<String, Object> informacion = new HashMap<>();

        BqrDatosPartoDTO partos = bqrAltaMedicaDAOMyBatis.obtenerDatosPartos(dto.getEventoId());
        // When the event has no delivery data, both counts are 0 and the count queries are not
        // run.
        if (partos != null) {
            informacion.put("numeroProductos", bqrAltaMedicaDAO.obtenerNumeroProductos(dto.getEventoId()));
            informacion.put("numeroDatosProductos", bqrAltaMedicaDAO.obtenerNumeroFichas(dto.getEventoId()));
        } else {
            informacion.put("numeroProductos", 0);
            informacion.put("numeroDatosProductos", 0);
        }

        RespuestaGenerica respuesta = new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);

        return respuesta;
    }   

}
