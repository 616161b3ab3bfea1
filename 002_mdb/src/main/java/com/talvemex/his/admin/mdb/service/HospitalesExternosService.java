/*
 * Declares save, modify, delete and two listings for HospitalExternoDTO, each returning a
 * RespuestaGenerica. The filtered listing takes a DTO; the full listing takes none.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.HospitalExternoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HospitalesExternosService {
	
	RespuestaGenerica guardarHospitalesExternos(HospitalExternoDTO hospitalesExtDTO);
	RespuestaGenerica modificarHospitalesExternos(HospitalExternoDTO hospitalesExtDTO);
	RespuestaGenerica eliminarHospitalesExternos(HospitalExternoDTO hospitalesExtDTO);
	RespuestaGenerica listarHospitalesExternos();
	RespuestaGenerica listarHospitalesExternosBytipo(HospitalExternoDTO hospitalesExtDTO);

}
