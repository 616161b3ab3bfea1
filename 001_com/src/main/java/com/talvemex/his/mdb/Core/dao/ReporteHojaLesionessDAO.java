package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.CEX.dto.ReporteHojaLesionesDTO;

import java.util.List;

public interface ReporteHojaLesionessDAO {

	/**
	 * JSON_EXTRACT returns JSON text, so strings come back quoted; REPLACE strips the quotes,
	 * turning "X1" into X1. Only the first diagnosis is reported. The inner joins drop forms that
	 * have no matching evento or patient.
	 */
	public String QRY_HojaLesiones = 
			"SELECT  "
			+ "FRL.formato_id AS lesionId, "
			+ " CONCAT(PAC.PRIMER_APELLIDO,' ',IFNULL(PAC.SEGUNDO_APELLIDO, ''), IF(ISNULL(PAC.SEGUNDO_APELLIDO)=0,' ',''), IFNULL(PAC.NOMBRE, ''))  as Paciente, "
			+ " CONCAT(REPLACE(JSON_EXTRACT(FRL.datos,'$.evento.fecha'),'\"',''), ' ' ,REPLACE(JSON_EXTRACT(FRL.datos,'$.evento.hora'),'\"','')) as fechaHora, "
			+ " REPLACE(JSON_EXTRACT(FRL.datos,'$.atencion.diagnosticos[0].cve'),'\"','') as Clave, "
			+ " REPLACE(JSON_EXTRACT(FRL.datos,'$.atencion.diagnosticos[0].nombre'),'\"','') as Diagnostico, "
			+ " DATE_FORMAT(EVE.FECHA_APERTURA,'%d/%m/%Y %H:%i:%s') as fecha_registro_sistema "
			+ "FROM form_ravl FRL "
			+ " INNER JOIN pac_evento EVE on FRL.evento_id = EVE.EVENTO_ID "
			+ " INNER JOIN pac_paciente PAC ON EVE.ID_PACIENTE = PAC.ID_PACIENTE "
			+ "WHERE PAC.ID_PACIENTE IS NOT NULL and EVE.HOSPITAL_ID = :hospitalId and EVE.TIPO_EVENTO_ID = 3 ";
	/**
	 * Obtiene los datos de la consulta que retornará el reporte
	 * @param dto	El dto con los parametros
	 * @return lista de datos que contiene el reporte
	 * @throws Exception
	 */
	public List<ReporteHojaLesionesDTO> obtenerHojaLesiones(ReporteHojaDTO dto) throws Exception;
	
}
