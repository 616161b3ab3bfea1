package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.util.List;

/**
 * Interfaz DAO para la consulta de las solicitudes de resumen clinico.
 */
public interface FormSolicitudResumenClinicoDAO {

	/**
	 * consulta carries the filters, and keyTable is passed as a separate string.
	 */
	public List<FormSolicitudResumenClinicoDTO> listarTabla(FormSolicitudResumenClinicoDTO consulta, String keyTable);
	
	public List<FormSolicitudResumenClinicoDTO> listarSolicitudResumenClinico(FormSolicitudResumenClinicoDTO consulta);
	
	/**
	 * Looks up the newest notification registered under codigo for the record number of the request formatoId.
	 */
	public CoreNotificacionesDTO obtenerClavesNot(String codigo, Integer formatoId);
}
