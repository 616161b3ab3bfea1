/*
 * Declares catalog lookups and the reads and writes for professional data, including specialties,
 * cedulas, workdays and hospital links. Every method returns a RespuestaGenerica. Methods that
 * take a DTO or id work on the record they are given. The no-argument ones that mention the active
 * user get their context from somewhere other than their parameters.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.ServicioEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.DiasLaborablesDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;

public interface DatosProfesionalesService {
	
	/**
	 * This and the next nine methods take no arguments and return a catalog inside
	 * RespuestaGenerica, so their results cannot depend on caller input.
	 */
	RespuestaGenerica obtenCatEntidad ();
	RespuestaGenerica obtenCatInstitucion ();
	RespuestaGenerica obtenCatTipoPlaza ();
	RespuestaGenerica obtenCatPersonalMedico ();
	RespuestaGenerica obtenCatActividadPrincipal ();
	RespuestaGenerica obtenCatJornada ();
	RespuestaGenerica obtenCatTipoContrato ();
	RespuestaGenerica obtenCatAreaTrabajo ();
	RespuestaGenerica obtenCatAnioResidencia ();
	RespuestaGenerica obtenCatEspecialidadResidencia ();
	RespuestaGenerica obtenDatosProfesionalesId(Integer id) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica guardarDatosProfesionales(DatosProfesionalesDTO datosProfesionalesDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica editaDatosProfesionales(DatosProfesionalesDTO datosProfesionalesDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenerHospitalesEmpleado(Integer idDatosProfesionales);	
	RespuestaGenerica obtenerServEspHospital(Integer idHospital);
	RespuestaGenerica obtenCedulas (Integer idDatosProfesionales);
	RespuestaGenerica obtenCedulasProfSaludGral (Integer idDatosProfesionales);
	/**
	 * Takes no parameter; the user it reports on is not passed in by the caller.
	 */
	RespuestaGenerica obtenerCedulasUsuarioActivo();
	RespuestaGenerica obtenClues(String directorio);
	/**
	 * The parameter is typed ServicioEspecialidadDTO even though its name says otherwise; go by
	 * the type when building the argument.
	 */
	RespuestaGenerica obtenProfBySerEsp(ServicioEspecialidadDTO datosProfesionalesHospitalDTO);
	RespuestaGenerica obtenerServiciosEspecialidadEmpleado(Integer idhospital);
	RespuestaGenerica obtenerServiciosEspecialidadEmpleadobyidGral(Integer idhospital);
	/**
	 * Deletion here and for cedulas below takes only an Integer id, not a DTO.
	 */
	RespuestaGenerica eliminaEspXProfesional(Integer id);	
	RespuestaGenerica guardarEspXProfesional(ProfEspecialidadesDTO profESpecialidadesDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica eliminaCedXProfesional(Integer id);
	/**
	 * Unlike the cedula update below, saving declares no reflection checked exceptions, so callers
	 * need no try block for it.
	 */
	RespuestaGenerica guardarCedXProfesional(CedulaDTO cedulasHspDTO);
	RespuestaGenerica actualizarCedXProfesional(CedulaDTO cedulasHspDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenEspXProfXHospitalId (ProfEspecialidadesDTO espXprofDTO);
	RespuestaGenerica obtenEspXProfXHospitalId2 ();
	RespuestaGenerica guardarDiasLaborales (DiasLaborablesDTO diasLabDTO) throws IllegalAccessException, InvocationTargetException;
	/**
	 * Also declares ParseException, as the general-id lookup below does, so callers must handle it
	 * in addition to the reflection exceptions.
	 */
	RespuestaGenerica datosProfesionalesUsuarioActivo () throws IllegalAccessException, ParseException, InvocationTargetException;
	RespuestaGenerica obtenDatosProfesionalesXGralId(Integer idGral) throws IllegalAccessException, InvocationTargetException, ParseException;
	RespuestaGenerica obtenerNEmpleadoCpl();
	RespuestaGenerica obtenerServEspecialidadByProfId();
	RespuestaGenerica listarFirma(DatosProfesionalesDTO datosProfesionalesDTO);
}
