/*
 * Queries a patient's emergency care sheet records for one day or an inclusive day range by
 * building SQL text for the MyBatis mapper, and returns them newest first. Vital-sign lookups by
 * event id are forwarded to the mapper unchanged.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.FormRCEDAO;
import com.talvemex.his.mdb.ECE.dto.FormRCEDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormRCEDAOMyBatis;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("formatoRceDAO")
public class FormRCEDAOImpl implements FormRCEDAO {

	@Autowired
    private FormRCEDAOMyBatis formRCEDAOMyBatis;
        
    /**
     * When fecha2 is null, only rows from the day of fecha1 match. Otherwise rows match from the
     * start of fecha1's day through the end of fecha2's day. fecha1 is read in both cases. Rows
     * with a cancellation reason are excluded.
     */
    @Override
    public List<FormRCEDTO> listarHistorico(Integer pacienteId, Date fecha1, Date fecha2) {
	// The day-only pattern drops the time part of both dates before they are placed in the SQL.
	SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
	
	String QRY="SELECT"
		+ "   rce.formato_id AS formatoId, "
		+ "   rce.evento_id AS noEvento, "
		+ "   rce.hospital_id AS hospitalId, "
		+ "   rce.paciente_id AS pacienteId, "
		+ "   rce.episodio_id AS episodioId, "
		+ "   rce.datos AS datos, "
		+ "   rce.firma AS firma, "
		+ " 	rce.condiciones AS condiciones, "
		+ " 	rce.motivo_anulacion_id AS motivoAnulacionId, "
		+ " 	rce.nota_aclaratoria AS notaAclaratoria, "
		+ " 	rce.ts_creacion AS tsCreacion, "
		+ " 	rce.us_creacion AS usCreacion, "
		+ " 	rce.ts_eliminacion AS tsEliminacion, "
		+ " 	rce.us_eliminacion AS usEliminacion, "
		+ " 	rce.formato_estatus_id AS formatoEstatusId "
		+ "FROM form_hoja_atencion_urgencias rce "
		+ "  WHERE rce.paciente_id = "+pacienteId
		+ " AND rce.motivo_anulacion_id IS NULL ";
			if(fecha2 == null){
				QRY +=" AND DATE(rce.ts_creacion) = DATE('"+date.format(fecha1)+"')";
			}else{
				QRY +=" AND rce.ts_creacion >= '"+date.format(fecha1)+"' "
						+ "AND DATE(rce.ts_creacion) <= DATE('"+date.format(fecha2)+"') ";
			}
			QRY += "ORDER BY rce .ts_creacion DESC ";
			
	return formRCEDAOMyBatis.listarHistorico(QRY);
    }
	
	/**
	 * Passes the event id and the sign id to the mapper unchanged and returns its readings.
	 */
	@Override
	public List<SignosVitalesDTO> obtenerSignos(Integer eventoId, Integer signoId){
		return formRCEDAOMyBatis.obtenerSignos(eventoId,signoId);
	}
	
	/**
	 * Lists an event's vital-sign entries through the mapper, filtering only by event id.
	 */
	@Override
	public List<SignosVitalesDTO> obtenerIdSignos(Integer eventoId){
		return formRCEDAOMyBatis.obtenerIdSignos(eventoId);
	}

}
