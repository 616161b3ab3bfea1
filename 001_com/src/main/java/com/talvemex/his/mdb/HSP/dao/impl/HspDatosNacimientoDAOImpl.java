/*
 * Spring repository registered as hspDatosNacimientoDAO whose single listing method returns null
 * for any argument without reading the DTO.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.HSP.dao.HspDatosNacimientoDAO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("hspDatosNacimientoDAO")
public class HspDatosNacimientoDAOImpl implements HspDatosNacimientoDAO {

    @Override
    public List<NombreCompletoDTO> listarProfesional(NombreCompletoDTO dto) {
        return null;
    }
}
