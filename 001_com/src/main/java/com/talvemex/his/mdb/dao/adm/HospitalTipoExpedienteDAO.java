package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;

/**
 * Interface para el acceso a datos 
 * entre Hospital y Tipo de Expediente
 *
 */
public interface HospitalTipoExpedienteDAO 
{	
	/**
	 * Query para consultar los id's  
	 * de los hospitales y tipos de expedientes
	 */
	static public final String QRY_HOSPITAL_TIPO_EXPEDIENTE = "" +
		"SELECT hospExp.ID_HOSPITAL_TIPO_EXPEDIENTE as idHospitalTipoExpediente, " +
			"hospExp.HOSPITAL_ID as hospitalId, " +
			"hospExp.TIPO_EXPEDIENTE_ID as tipoExpedienteId, " +
			"hospExp.FECHA as Fecha, " +
			"hospExp.USUARIO as Usuario, " +
			"hosp.NOMBRE as nombreHospital, " +
			"tipoExp.NOMBRE as nombreTipoExpediente " +
		"FROM hospital_tipo_expediente hospExp " +
		"LEFT JOIN adm_hospital hosp ON hospExp.HOSPITAL_ID = hosp.HOSPITAL_ID " +
		"LEFT JOIN cat_tipo_expediente tipoExp ON hospExp.TIPO_EXPEDIENTE_ID = tipoExp.TIPO_EXPEDIENTE_ID " + 
		"ORDER BY hosp.NOMBRE";
	
	/**
	 * Metodo para guardar el tipo de expediente 
	 * por cada hospital
	 * 
	 * @param pHospitalTipoExpediente HospitalTipoExpediente.
	 * @return int.
	 */
	public int guardarTipoExpediente(HospitalTipoExpedienteDTO pHospitalTipoExpediente);
	
	/**
	 * Metodo para borrar el registro que contiene
	 * la relacion entre el hospital y el tipo de expediente
	 * 
	 * @param pHospitalTipoExpediente HospitalTipoExpediente.
	 * @return int.
	 */
	public int eliminarTipoExpediente(HospitalTipoExpedienteDTO pHospitalTipoExpediente);
}
