/*
 * Manages surgery kits: a named kit for a procedure type and hospital, plus the product or service
 * lines it holds, each with a quantity. Creating a kit inserts the header first and then uses its
 * generated id for every line. Deleting a kit only sets its status to 0, while deleting a line
 * removes it through the DAO. Listing attaches each kit's lines with one extra query per kit. Each
 * public method runs in one transaction, and every success reply uses the shared OK status and
 * message.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dto.BqrKitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrKitPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.KitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.KitPrestacionDTO;
import com.talvemex.his.mdb.BQR.services.KitCirugiaService;
import com.talvemex.his.mdb.dao.mybatis.BQR.KitCirugiaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementación de la interface KitCirugia
 */
@Service("kitCirugiaService")
@Transactional
public class KitCirugiaServiceImpl implements KitCirugiaService {

    /**
     * Success status and message shared by every response in this class.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

    @Autowired
    KitCirugiaDAOMyBatis kitCirugiaDAOMyBatis;

    @Override
    public RespuestaGenerica guardarKitCirugia(KitCirugiaDTO dto) {

        BqrKitCirugiaDTO entidad = new BqrKitCirugiaDTO();
        entidad.setNombreKitCirugia(dto.getNombreKitCirugia());
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // New kits start with status 1; eliminarKitCirugia sets it to 0.
        entidad.setEstatus(1);
        entidad.setTipoProcedimientoId(dto.getTipoProcedimientoId());
        entidad.setHospitalId(dto.getHospitalId());
        this.kitCirugiaDAOMyBatis.guardarBqrKitCirugia(entidad);


        // Each line takes its kit id from entidad after the insert, so it depends on
        // guardarBqrKitCirugia having set the generated id on that object.
        for(int x = 0; x < dto.getKitPrestacionDTOS().size();x++) {


            BqrKitPrestacionDTO entidad2 = new BqrKitPrestacionDTO();
            entidad2.setCantidad(dto.getKitPrestacionDTOS().get(x).getCantidad());
            entidad2.setFechaRegistro(new Date());
            entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            entidad2.setKitCirugiaId(entidad.getKitCirugiaId());
            entidad2.setPrductoPrestacionId(dto.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            this.kitCirugiaDAOMyBatis.guardarBqrKitPrestacion(entidad2);
        }

        return new RespuestaGenerica(this.OK, this.msjOK,"exito", 1);
    }

    @Override
    public RespuestaGenerica eliminarKitCirugia(KitCirugiaDTO dto) {

        // Soft delete: the kit is loaded, its status is set to 0 and it is saved back, and the DAO
        // update result is returned to the caller.
        BqrKitCirugiaDTO entidad = this.kitCirugiaDAOMyBatis.listarKitCirugia1(dto.getKitCirugiaId());
        entidad.setEstatus(0);
        return new RespuestaGenerica(this.OK, this.msjOK,"exito", this.kitCirugiaDAOMyBatis.actualizarKitCirugia(entidad));

    }

    @Override
    public RespuestaGenerica modificarKitCirugia(KitCirugiaDTO dto) {

        BqrKitCirugiaDTO entidad = this.kitCirugiaDAOMyBatis.listarKitCirugia1(dto.getKitCirugiaId());
        // A null name or procedure type leaves the stored value as it is, so callers can send only
        // the fields they want to change.
        if(dto.getNombreKitCirugia() != null) entidad.setNombreKitCirugia(dto.getNombreKitCirugia());
        if(dto.getTipoProcedimientoId() != null) entidad.setTipoProcedimientoId(dto.getTipoProcedimientoId());
        this.kitCirugiaDAOMyBatis.actualizarKitCirugia(entidad);

        // Each listed line is found by its own kitPrestacionId and only its quantity is changed;
        // this loop adds and removes no lines.
        for(int x = 0; x < dto.getKitPrestacionDTOS().size();x++) {

            BqrKitPrestacionDTO entidad2 = this.kitCirugiaDAOMyBatis.obtenerKitPrestacion(dto.getKitPrestacionDTOS().get(x).getKitPrestacionId());
            entidad2.setCantidad(dto.getKitPrestacionDTOS().get(x).getCantidad());
            this.kitCirugiaDAOMyBatis.actualizarKitPrestacion(entidad2);
		}

        return new RespuestaGenerica(this.OK, this.msjOK,"exito", 1);
    }

    @Override
    public RespuestaGenerica guardarKitPrestacion(KitCirugiaDTO dto) {

        List<KitPrestacionDTO> lista = new ArrayList<>();

        // Adds lines to an existing kit given by dto.getKitCirugiaId() and returns each new line
        // id paired with its product id. For example, 2 input lines give a two-item list under
        // "listaAgregados".
        for(int x = 0; x < dto.getKitPrestacionDTOS().size();x++) {



            BqrKitPrestacionDTO entidad = new BqrKitPrestacionDTO();
            KitPrestacionDTO item = new KitPrestacionDTO();
            entidad.setCantidad(dto.getKitPrestacionDTOS().get(x).getCantidad());
            entidad.setFechaRegistro(new Date());
            entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            entidad.setKitCirugiaId(dto.getKitCirugiaId());
            entidad.setPrductoPrestacionId(dto.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            this.kitCirugiaDAOMyBatis.guardarKitCirugiaPrestacion(entidad);

            item.setKitPrestacionId(entidad.getKitPrestacionId());
            item.setPrductoPrestacionId(dto.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            lista.add(item);

        }

        return new RespuestaGenerica(this.OK, this.msjOK,"listaAgregados", lista);
    }

    @Override
    public RespuestaGenerica eliminarKitPrestacion(KitPrestacionDTO dto) {

        // The line is loaded first and then deleted using the id from the loaded row.
        BqrKitPrestacionDTO entidad = this.kitCirugiaDAOMyBatis.obtenerKitPrestacion(dto.getKitPrestacionId());
        return new RespuestaGenerica(this.OK, this.msjOK,"exito", this.kitCirugiaDAOMyBatis.eliminarKitPrestacion(entidad.getKitPrestacionId()));
    }

    @Override
    public RespuestaGenerica listarKitCirugia(KitCirugiaDTO dto) {

        List<KitCirugiaDTO> lista = this.kitCirugiaDAOMyBatis.listarKitCirugia(dto);
        for(int x = 0; x < lista.size(); x++)
        {

            // Reuses the caller's DTO as the line query filter by setting each kit id in turn, so
            // after the loop the DTO holds the last kit's id.
            dto.setKitCirugiaId(lista.get(x).getKitCirugiaId());
            lista.get(x).setKitPrestacionDTOS(this.kitCirugiaDAOMyBatis.listarKitPrestacion(dto));

        }

        return new RespuestaGenerica(this.OK, this.msjOK,"listaKitCirugia", lista);
    }

    @Override
    public RespuestaGenerica listarKitCirugiaPorProce(KitCirugiaDTO dto) {

        // Passes the DTO unchanged to the DAO; the lines of each kit are not attached here.
        return new RespuestaGenerica(this.OK, this.msjOK,"listaKitCirugia", this.kitCirugiaDAOMyBatis.listarKitCirugiaPorProce(dto));
    }

    @Override
    public RespuestaGenerica listarKitPrestaciones(KitCirugiaDTO dto) {
        // Passes the whole DTO as the filter for the line query.
        return new RespuestaGenerica(this.OK, this.msjOK,"listaKitPrestaciones", this.kitCirugiaDAOMyBatis.listarKitPrestacion(dto));
    }
}
