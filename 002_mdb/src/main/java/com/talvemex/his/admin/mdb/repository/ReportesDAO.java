/*
 * Its single read takes no argument, so callers cannot choose which hospital's data comes back.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;

public interface ReportesDAO {

	ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo();
	
	
}
