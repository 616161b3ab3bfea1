package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.util.List;

/**
 * Permite mostrar todas las alertas registradas por el evento enviado
 *
 */
public interface AdminAlertasPacienteDAO {

    public List<AdmAlertasDTO> obtenerAlertasCapturadas(Integer pacienteId, Integer eventoId);
}
