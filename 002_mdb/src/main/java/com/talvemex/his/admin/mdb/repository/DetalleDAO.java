/*
 * Declares data access for agenda details and their slots: fetching details by id or model,
 * computing a slot count from appointments, extras and time, listing holidays, and adding a slot
 * from a string argument.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.DetalleDTO;

import java.util.List;

public interface DetalleDAO {
    /**
     * Counts the slots of one agenda detail whose status is 0, with the detail id bound to the
     * named parameter pModelo.
     */
    String QRY_CUPOS_CUENTA = "SELECT count(cupo.ESTATUS) as cupoExtra FROM adm_agenda_cupos cupo WHERE cupo.AGENDA_DETALLE_ID = :pModelo AND cupo.ESTATUS = 0";

    public DetalleDTO obtenerDetalleIdMyBatis(final Integer detalleId, final Integer medicoId);


    /**
     * Obtiene detalles por el modeloId
     * @param integer
     * @return
     */
    public List<DetalleDTO> obtenerDetallexModeloId(Integer integer);

    public int obtenerCupos(Integer citas, Integer extras, Integer tiempo);

    public List<DetalleDTO> obtenerDetalleCpl();

    public List obtenerDiaFestivo();

    public boolean agregarCupo(String sp);
}
