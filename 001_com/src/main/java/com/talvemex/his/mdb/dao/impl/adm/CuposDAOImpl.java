/*
 * Builds SQL text by concatenating ids, a flag value and formatted dates, then hands each string
 * to a MyBatis mapper method that runs it. The class reads a quota's agenda detail and status,
 * reads a single cupo row, and sets the BLOQUEO flag on every quota of an agenda model whose start
 * falls in a time range. The two update methods differ only in how they round the range bounds.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.CuposDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.CuposDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CupoDTO;
import com.talvemex.his.mdb.dto.adm.CuposDTO;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("cuposDAO")
public class CuposDAOImpl implements CuposDAO {
	
	private static final Logger logger = LoggerFactory.getLogger(CuposDAOImpl.class);
	
	@Autowired
	private CuposDAOMyBatis cuposDAOMyBatis;
	
	@Override
	public AdmAgendaCuposDTOMyBatis obtenerCuposId(Integer cuposId) {
		
		String QRY = "SELECT " +
	            "\tagenda_detalle_id AS admAgendaDetalle, " +
	            "\testatus " +
	        "FROM " +
	            "\tadm_agenda_cupos " +
	        "WHERE cupo_id =" + cuposId;
		
		return cuposDAOMyBatis.obtenerCupos(QRY);
	} 

	/**
	 * Whole-day range: the start is formatted with a literal 00:00:00 and the end with 23:59:59. A
	 * start at 14:30 becomes midnight of its day, and an end at 09:15 becomes the last second of
	 * its day, so every cupo starting on either day or between them is included.
	 */
	@Override
	public int actualizarCuposFechas(CuposDTO dto, Integer accion) {
		
		//Actualizar cupos
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
		
		// Both getters must return a value SimpleDateFormat can format; a null makes format throw,
		// and nothing here catches it.
		String fecha1Srt = dfIn.format( dto.getHoraInicioS() );
		String fecha2Srt = dfFn.format( dto.getHoraFinalS() );
		
		 // accion becomes the new BLOQUEO value. Both bounds are inclusive, and MySQL's
		 // STR_TO_DATE parses the strings with a pattern that matches the Java one field for
		 // field.
		 String UPD_CUPOS_FECHA_DETALLE = " UPDATE adm_agenda_cupos cupo " +
	                " SET cupo.BLOQUEO =  "+ accion +
	                " WHERE cupo.AGENDA_MODELO_ID = " + dto.getAgendaModeloId() + 
	                " AND cupo.HORA_INICIO >= STR_TO_DATE('" + fecha1Srt + "', '%Y-%m-%d %H:%i:%s')" +
	                " AND  cupo.HORA_INICIO <= STR_TO_DATE('" + fecha2Srt + "', '%Y-%m-%d %H:%i:%s')";
		
		return cuposDAOMyBatis.actualizarCuposFechas(UPD_CUPOS_FECHA_DETALLE);
	}
	
	/**
	 * Minute precision: seconds are forced to 00 on both bounds. A start at 10:15:40 becomes
	 * 10:15:00, and an end at 11:30:59 becomes 11:30:00, so a cupo starting at 11:30:20 falls
	 * outside the range.
	 */
	@Override
	public int actualizarCuposFechasHorarios(CuposDTO dto, Integer accion) {
		
		//Actualizar cupos
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
	 
		String fecha1Srt = dfIn.format( dto.getHoraInicioS() );
		String fecha2Srt = dfFn.format( dto.getHoraFinalS() );
		
		 String UPD_CUPOS_FECHA_DETALLE = "UPDATE adm_agenda_cupos cupo" +
	                " SET cupo.BLOQUEO = " + accion +
	                " WHERE cupo.AGENDA_MODELO_ID = " +  dto.getAgendaModeloId() + 
	                " AND cupo.HORA_INICIO >= STR_TO_DATE('" + fecha1Srt + "', '%Y-%m-%d %H:%i:%s')" +				
	                " AND cupo.HORA_INICIO <= STR_TO_DATE('" + fecha2Srt+ "', '%Y-%m-%d %H:%i:%s')";
		
		return cuposDAOMyBatis.actualizarCuposFechasHorarios(UPD_CUPOS_FECHA_DETALLE);
	}

	/**
	 * Reads from adm_agenda_cupo, a different table from the one in obtenerCuposId. Columns are
	 * aliased to camelCase names for the returned CupoDTO.
	 */
	@Override
	public CupoDTO obtenerCupo(Integer cupoId) {
		String QRY = "SELECT " +
						"\tadm_agenda_cupo_id as idCupo, " +
						"\tadm_agenda_id AS idAgendaDetalle, " +
						"\tfecha_confirmacion_asistencia AS fechaConfirmacionAsistencia, " +
						"\tusuario_confirmacion_asistencia AS usuarioConfirmacionAsistencia" +
					" FROM " +
						"\tadm_agenda_cupo" +
					" WHERE" +
						"\tadm_agenda_cupo_id = "+ cupoId;
		
		return cuposDAOMyBatis.obtenerCupo(QRY);
	}
}
