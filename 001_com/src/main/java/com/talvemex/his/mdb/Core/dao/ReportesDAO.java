/*
 * Declares three report lookups: two take an int id and return a raw Map, and one takes no
 * argument.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;

import java.util.Map;

public interface ReportesDAO {

        public Map obtenerDatosPaciente(int idPaciente);
        public Map obtenerDatosHospital(int idHospital);

        public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo();

}
