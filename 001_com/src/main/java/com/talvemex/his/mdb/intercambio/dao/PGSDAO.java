/*
 * Declares hospital- and patient-keyed operations for listing patients, writing and updating send
 * records and reading summary data, mostly as raw maps or lists of maps. PGSDAOImpl backs it with
 * a mapper and builds the two tipoEnvio-driven listings as SQL text.
 */
package com.talvemex.his.mdb.intercambio.dao;

import java.util.List;
import java.util.Map;

public interface PGSDAO {
	
	public List<Map> obtenerPacientesHospital(int hospitalId);
	
	public Map obtenerPacienteHospital(int hospitalId, int pacienteId);
	
	public Map obtenerPacienteActualizacionHospital(int hospitalId, int pacienteId);
	
	public List<Map> mostrarPrevisualizacion(final Integer hospitalId, final Integer pacienteId);
	
	public List<Map> obtenerPacientesHospitalActualizacion(int hospitalId);
	
	public Integer validarPGS(final Integer hosptalId);
	
	public Integer obtenerIdBP();
	
	public Integer obtenerIdBIF();
	
	/**
	 * No user argument is taken here; PGSDAOImpl adds the logged-in name itself.
	 */
	public void guardarEnvio(int cont, Integer pacienteId, Integer cantAtencion, String tipEnvio);
	
	public void actualizarEnvio(Integer pacienteId);
	
	/**
	 * In PGSDAOImpl, tipoEnvio 1, 2 or 3 picks a program filter here and a bitacora_paciente_pgs
	 * condition in visualizacionEnvios; any other value adds none.
	 */
	public List<Map> pacientesHospital(final Integer hosptalId, final Integer tipoEnvio);
	
	public List<Map> visualizacionEnvios(final int hosptalId, final int tipoEnvio);
	
	public Map obtenerPacienteResumen(final int pacienteId);
	
	public Map obtenerContactoPacienteResumen(final Integer pacienteId);
	
	public Map obtenerHospitalResumen(final int hospitalId);
	
	public Map obtenerDatosProfResumen(final int profId);
	
	public List<Map> obtenerAfiliacionResumen(final int pacienteId);
	
	public List<Map<String, Object>> obtenerSvResumen(final int pacienteId);
	
	public List<Map> obtenerFamiliaresCronicosResumen(final int pacienteId);
	
	public List<Map> obtenerDiscapacidadesResumen(final int pacienteId);
	
	public Integer obtenerIdFormato(final int pacienteId);
	
	public List<Map> obtenerProgramasPacientes();

	public List<Map> obtenerMovimientoPrograma(final Map programa);
	
}
