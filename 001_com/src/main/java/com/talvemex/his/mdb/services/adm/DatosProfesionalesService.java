/*
 * Declares catalog reads, professional data records, cedulas, specialties per professional,
 * working days and hospital and service lookups. Every method returns RespuestaGenerica. Methods
 * that save or edit DTOs mostly declare checked reflection exceptions; two also declare
 * ParseException. The obtenProfBySerEsp overloads take either an Integer id or a
 * ServicioEspecialidadDTO.
 */
package com.talvemex.his.mdb.services.adm;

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
	 * This declaration and the nine after it take no arguments and differ only in the catalog they
	 * return.
	 */
	public RespuestaGenerica obtenCatEntidad();
	public RespuestaGenerica obtenCatInstitucion();
	public RespuestaGenerica obtenCatTipoPlaza();
	public RespuestaGenerica obtenCatPersonalMedico();
	public RespuestaGenerica obtenCatActividadPrincipal();
	public RespuestaGenerica obtenCatJornada();
	public RespuestaGenerica obtenCatTipoContrato();
	public RespuestaGenerica obtenCatAreaTrabajo();
	public RespuestaGenerica obtenCatAnioResidencia();
	public RespuestaGenerica obtenCatEspecialidadResidencia();
	public RespuestaGenerica obtenDatosProfesionalesId(Integer id)  throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica guardarDatosProfesionales(DatosProfesionalesDTO dto)  throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica editaDatosProfesionales(DatosProfesionalesDTO dto)  throws IllegalAccessException, InvocationTargetException ;
	/**
	 * Deletes by a bare Integer id rather than by a DTO, as eliminaEspXProfesional and
	 * eliminaCedXProfesional also do.
	 */
	public RespuestaGenerica eliminaDatosProfesionales(Integer id);
	public RespuestaGenerica obtenerHospitalesEmpleado(Integer id);	
	public RespuestaGenerica obtenerServEspHospital(Integer id);
	public RespuestaGenerica obtenerServEspHospitalRef(Integer id);
	public RespuestaGenerica especialistaHospitalRef(DatosProfesionalesDTO dto);
	public RespuestaGenerica obtenCedulas(Integer id);
	public RespuestaGenerica obtenCedulasProfSaludGral(Integer id);
	public RespuestaGenerica obtenerCedulasUsuarioActivo();
	public RespuestaGenerica obtenClues(String clues);
	/**
	 * Overloaded by the ServicioEspecialidadDTO variant below. A literal null argument matches
	 * both overloads and does not compile, so a caller passing null must cast it to pick one.
	 */
	public RespuestaGenerica obtenProfBySerEsp(Integer id);
	public RespuestaGenerica obtenerServiciosEspecialidadEmpleado(Integer id);
	public RespuestaGenerica obtenerServiciosEspecialidadEmpleadobyidGral(Integer id);
	public RespuestaGenerica eliminaEspXProfesional(Integer id);
	public RespuestaGenerica guardarEspXProfesional(ProfEspecialidadesDTO dto)  throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminaCedXProfesional(Integer id);
	/**
	 * Unlike actualizarCedXProfesional on the next line, this declares no checked exceptions, so
	 * callers need no try block for it.
	 */
	public RespuestaGenerica guardarCedXProfesional(CedulaDTO dto);
	public RespuestaGenerica actualizarCedXProfesional(CedulaDTO dto) throws IllegalAccessException, InvocationTargetException ;
	public RespuestaGenerica obtenEspXProfXHospitalId(ProfEspecialidadesDTO dto);
	/**
	 * A no-argument variant of obtenEspXProfXHospitalId, which takes a ProfEspecialidadesDTO.
	 */
	public RespuestaGenerica obtenEspXProfXHospitalId2();
	public RespuestaGenerica guardarDiasLaborales(DiasLaborablesDTO dto)  throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica editaDiasLaborales(DiasLaborablesDTO dto)  throws IllegalAccessException, InvocationTargetException ;
	/**
	 * Takes no arguments but declares ParseException along with both reflection exceptions, so
	 * callers must handle three checked types.
	 */
	public RespuestaGenerica datosProfesionalesUsuarioActivo() throws IllegalAccessException, ParseException, InvocationTargetException;
	/**
	 * Takes an Integer id and declares the same three checked exceptions as
	 * datosProfesionalesUsuarioActivo.
	 */
	public RespuestaGenerica obtenDatosProfesionalesXGralId(Integer id)throws IllegalAccessException, InvocationTargetException, ParseException;
	public RespuestaGenerica obtenerNEmpleadoCpl(); 
	public RespuestaGenerica obtenerServEspecialidadByProfId(); 
	public RespuestaGenerica obtenerCedulaEscolaridad(DatosProfesionalesDTO dto);
	/**
	 * The admin route passes the ServicioEspecialidadDTO whole; its idServicioEspecializado is the id.
	 */
	public RespuestaGenerica obtenProfBySerEsp(ServicioEspecialidadDTO servicioEspecialidadDTO);
	/**
	 * Takes the whole DatosProfesionalesDTO, as obtenerCedulaEscolaridad and
	 * especialistaHospitalRef do.
	 */
	public RespuestaGenerica listarFirma(DatosProfesionalesDTO datosProfesionalesDTO);
}
