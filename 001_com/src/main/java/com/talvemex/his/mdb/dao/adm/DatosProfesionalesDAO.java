package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

import java.util.List;

public interface DatosProfesionalesDAO {
	//Obtener los servicos especialidad y las especialidades para los prestadores de servicios de salud funcionales
	public List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(Integer empId);
	/**
	 * The raw List leaves the element type open, so callers must cast each entry.
	 */
	public List obtenerServiciosEspecialidadEmpidHostIdGral (Integer empleadoId, Integer hospitalId);
	/**
	 * Takes no arguments, so any narrowing happens inside the implementation.
	 */
	public List<ServEspecialidadFirmaDTO> obtenerServEspecialidadByProfId();
	//Obtener cedulas de usuario.
	public List<ServEspecialidadFirmaDTO> obtenerCedulasUsuarioActivo();
	//Obtener datos profesionales para firma
	public List<DatosProfesionalesDTO> listarFirma(final DatosProfesionalesDTO datosEmpleado);
	
}
