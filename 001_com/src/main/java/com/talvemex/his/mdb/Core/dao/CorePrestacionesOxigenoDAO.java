package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.CEX.dto.PrestacionesOxigenoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;

import java.util.Date;
import java.util.List;

/**
 * The comments below record what the method signatures themselves guarantee.
 */
public interface CorePrestacionesOxigenoDAO {

	@Deprecated //OBTIENE LA LISTA DE PRESTACIONES
	List<PrestacionesOxigenoDTO> listar(int idPaciente); 
	
	//OBTIENE LA LISTA DE PRESTACIONES DE BQR
	List<PrestacionesOxigenoDTO> listarBQR(int idPaciente);
	
	/**
	 * Returns a boxed Integer, so unboxing the result directly throws if an implementation returns
	 * null.
	 */
	Integer obtenerTiempoOxigenoConfirmado(int idPaciente); //OBTIENE EL TIEMPO OXIGENO DE LAS PRESTACIONES
	
	Integer obtenerTiempoOxigenoConfirmadoBQR(int idPaciente); //OBTIENE EL TOTAL DE TIEMPO SUMADO DE LOS BQR
	 
	/**
	 * RuntimeException is unchecked, so callers are not forced to catch it.
	 */
	Integer eliminarPrestacionesOxigeno(int idPaciente, float tiempo, int bitacoraElimina, Date fecha, int usuarioElimina)
			throws RuntimeException; 
	
	/**
	 * Raw List return type: elements are untyped, so callers must cast without a compile-time
	 * check.
	 */
	@Deprecated
	public List obtenerTiposCobroOxigeno(int noCita);
	
	public CitaEquipoDTO obtenerCitaEquipo(int noCita);
}
