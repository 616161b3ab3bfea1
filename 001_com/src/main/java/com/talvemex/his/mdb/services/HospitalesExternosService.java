/*
 * Declares six operations returning RespuestaGenerica. Four take a HospitalExternoDTO and the two
 * plain listings take no arguments.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.HospitalExternoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HospitalesExternosService {

	RespuestaGenerica guardarHospitalesExternos(HospitalExternoDTO hospitalExternoDTO);

	RespuestaGenerica modificarHospitalesExternos(HospitalExternoDTO hospitalExternoDTO);

	RespuestaGenerica eliminarHospitalesExternos(HospitalExternoDTO hospitalExternoDTO);

	RespuestaGenerica listarHospitalesExternos();

	/**
	 * Unlike listarHospitalesExternos, takes the DTO as input, so the same type feeds both writes
	 * and this filtered listing.
	 */
	RespuestaGenerica listarHospitalesExternosBytipo(HospitalExternoDTO hospitalExternoDTO);

	RespuestaGenerica listarHospitalesInternos();

}
