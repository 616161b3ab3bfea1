/*
 * Declares read and update operations over hospital records that return DTOs, lists and ints.
 * Callers see only these signatures, and the queries live in the implementation.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.HospitalCluesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;

public interface HospitalDAO {
	
	boolean obtenerClaves(Integer hospitalId, String usuario);
	
	List<HospitalCluesDTO> buscaHospital(HospitalCluesDTO u);
	
	List<HospitalDTO>obtenerCatHospitalRiss();
	
	List<HospitalDTO> obtenerCatHospitalRisses(HospitalDTO obt);
	
	public int editaCatHospital(HospitalDTO obt);
	
	/**
	 * The hospital id is passed apart from the DTO, and because it is a boxed Integer it may be
	 * null.
	 */
	public int estatusHospital(HospitalDTO hosp,Integer obteneHospitalId);
	
	public HospitalDTO obtenerIdHospitalMybatis(Integer obteneHospitalId);

}
