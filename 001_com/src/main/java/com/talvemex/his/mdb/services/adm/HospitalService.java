/*
 * Every operation returns a RespuestaGenerica, so callers read each outcome from that wrapper
 * rather than from a typed value; only obtenerHospitalId declares checked exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.lang.reflect.InvocationTargetException;

/**
 * Hospital catalogue administration: register, edit, activate and deactivate hospitals, the
 * catalogues of the hospital form and the key check.
 */
public interface HospitalService {

	RespuestaGenerica editaCatHospital(HospitalDTO hospitaldto);

	RespuestaGenerica desactivaHospital(HospitalDTO hospitaldto);

	RespuestaGenerica activaHospital(HospitalDTO hospitaldto);

	@Deprecated
	RespuestaGenerica obtenerCatEdificio();

	RespuestaGenerica obtenerCatTipoAsen();

	RespuestaGenerica obtenerCatHospitalContinuo();

	RespuestaGenerica obtenerCatHospitalParcial();

	RespuestaGenerica obtenerCatTipoServ();

	RespuestaGenerica obtenerCatTipoUnidadPsiq();

	RespuestaGenerica obtenerCatVialidad();

	/**
	 * These lookups take a whole HospitalDTO as their input, while the parameterless catalogue
	 * calls take nothing; which HospitalDTO fields each one reads is left to the implementation.
	 */
	RespuestaGenerica obtenerCatMunicipio(HospitalDTO hospitaldto);

	RespuestaGenerica obtenerCatLocalidad(HospitalDTO hospitaldto);

	RespuestaGenerica obtenerCatCodigoPostal(HospitalDTO hospitaldto);

	RespuestaGenerica obtenerCatColonia(HospitalDTO hospitaldto);

	RespuestaGenerica obtenerCatEstadosXPais(HospitalDTO hospitaldto);

	RespuestaGenerica obtenerCatJurisdiccion(HospitalDTO hospitalDTO);

	RespuestaGenerica obtenerCatPais();

	RespuestaGenerica obtenerCatTipoEstablecimiento();

	RespuestaGenerica obtenerCatEstadosJurisdiccion();

	RespuestaGenerica guardarHospital(HospitalDTO hospitaldto);

	RespuestaGenerica obtenerCataHospitalActivos();

	RespuestaGenerica obtenerCataHospital();

	/**
	 * Declares the checked IllegalAccessException and InvocationTargetException, so every caller
	 * must catch or rethrow them, unlike the other methods.
	 */
	RespuestaGenerica obtenerHospitalId(HospitalDTO hospitaldto) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica buscaHospital(String name);

	@Deprecated
	RespuestaGenerica obtenerCatPerfil();

	RespuestaGenerica validarClaves(Integer hospitalId, String cve);

}
