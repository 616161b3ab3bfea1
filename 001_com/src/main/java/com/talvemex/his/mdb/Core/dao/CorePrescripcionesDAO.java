package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.HoraTomaDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.RecetaPrescripcionDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.Date;
import java.util.List;

/**
 * All prescription listings take a primitive int hospital id, but listarDietas takes no hospital
 * at all. The anular methods return void, so callers get no count of cancelled doses. The
 * cancellation time is taken from the pSysDate argument, not read inside. The HSP and URG variants
 * share one signature, so swapping the two calls still compiles.
 */
public interface CorePrescripcionesDAO {







	/**
	 * <p>metodo para listar las dietas</p>
	 * @return
	 */
	public List<NomProductoPrestacionDTO> listarDietas();


	/**
	 * <p>metodo para listar los signos</p>
	 * @param idHospital
	 * @return
	 */
	public List<HspPrescipcionesDTO> listarPrescripcionesSv(int idHospital);

	/**
	 * <p>metodo para listar las prescripciones de cuidados</p>
	 * @param idHospital
	 * @return
	 */
	public List<HspPrescipcionesDTO> listarPrescripcionesCuidados(int idHospital);

	/**
	 * <p>metodo para listar las prescripciones de dietas</p>
	 * @param idHospital
	 * @return
	 */
	public List<HspPrescipcionesDTO> listarPrescripcionesDietas(int idHospital);

	/**
	 * <p>metodo para listar las prescripciones de oxigeno</p>
	 * @param idHospital
	 * @return
	 */
	public List<HspPrescipcionesDTO> listarPrescripcionesOxigeno(int idHospital);

	/**
	 * <p>metodo para listar las prescripciones de medicamentos</p>
	 * @param idHospital
	 * @return
	 */
	public List<HspPrescipcionesDTO> listarPrescripcionesMedicamentos(int idHospital);

	/**
	 * <p>metodo para listar las prescripciones de soluciones</p>
	 * @param idHospital
	 * @return
	 */
	public List<HspPrescipcionesDTO> listarPrescripcionesSoluciones(int idHospital);

	
	/**
	 * <p>metodo para listar las prescripciones receta</p>
	 * @param idHospital
	 * @return
	 */
	public List<RecetaPrescripcionDTO> listarPrescripcionesReceta(int idHospital);

	
	/**
	 * <p>metodo para listar las prescripciones de receta horas</p>
	 * @param idHospital
	 * @return
	 */
	public List<HoraTomaDTO> listarPrescripcionesRecetaHoras(int idHospital);



	/**
	 * <p>metodo que se anulan las tomas HSP </p>
	 * @param pEventoId
	 * @param pPacienteId
	 * @param pSysDate
	 */
	void anularTomasHSP(int pEventoId, int pPacienteId, Date pSysDate);
	
	/**
	 * <p>metodo que se anulan las tomas URG </p>
	 * @param pEventoId
	 * @param pPacienteId
	 * @param pSysDate
	 */
	void anularTomasURG(int pEventoId, int pPacienteId, Date pSysDate);


}
