package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.HospitalCluesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;

/**
 * Hospital lookups shared by the library: the hospital of a role, the key check over the
 * hospital's structure, the CLUES search and the hospital status change.
 */
public interface HospitalDAO {

	List<HospitalCluesDTO> buscaHospital(String name);

	int estatusHospital(HospitalDTO dto, Integer estatus);

	boolean obtenerClaves(Integer hospitalId, String cve);

	HospitalDTO obtenerIdHospitalMybatis(Integer rolId);

	boolean existeExpediente(int hospitalId, int pacienteId);

}
