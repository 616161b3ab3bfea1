package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO {
	
	@Autowired
	private CentroReportesMybatis centroReportesDAO;
	
	@Override
	public List registrosMedicos_defuncion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		// The four CASE blocks check CAMA_ID, CONSULTORIO_ID, EAR_URG_ID and EAR_BQR_ID in the
		// same order, so a bed wins over the others and the type, name, number and room columns
		// always describe one location. Change that order in all four blocks at once. Codes: 2
		// bed, 1 office, 4 EAR Urgencias, 5 EAR Bloque Quirúrgico, -1 with 'N/D' and NULLs when
		// none is set. CAUSAS_MUERTE joins distinct cause names, sorted, with commas; it is NULL
		// when the death has no causes. The INNER JOIN drops deaths with no matching circumstance.
		// DATE() on both sides makes the range whole days, inclusive: an end date of the 10th
		// keeps a record made at 23:59 that day.
		String QRY ="SELECT "
					+ "\treg.*, "
					+ "\tcrc.NOMBRE AS CIRCUNSTANCIA_DEFUNCION, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN -1 "
					+ "\t\t\t\t\t\t\t\tELSE 5 "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE 4 "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE 1 "
					+ "\t\t\tEND "
					+ "\t\tELSE 2 "
					+ "\tEND AS TIPO_UBICACION_ID, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN 'N/D' "
					+ "\t\t\t\t\t\t\t\tELSE 'EAR Bloque Quir\u00fargico' "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE 'EAR Urgencias' "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE 'Consultorio' "
					+ "\t\t\tEND "
					+ "\t\tELSE 'Cama' "
					+ "\tEND AS TIPO_UBICACION, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN NULL "
					+ "\t\t\t\t\t\t\t\tELSE bqr.NUMERO "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE urg.NUMERO "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE cons.NOMBRE "
					+ "\t\t\tEND "
					+ "\t\tELSE cama.NUMERO "
					+ "\tEND AS UBICACION, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN NULL "
					+ "\t\t\t\t\t\t\t\tELSE salaBqr.NOMBRE "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE salaUrg.NOMBRE "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE salaCons.NOMBRE "
					+ "\t\t\tEND "
					+ "\t\tELSE hab.NOMBRE "
					+ "\tEND AS HABITACION_SALA, "
					+ "\t("
					+ "\t\tSELECT GROUP_CONCAT(DISTINCT C2.NOMBRE ORDER BY C2.NOMBRE  SEPARATOR ',') "
					+ "\t\tFROM core_causa_defuncion cdef "
					+ "\t\t\tLEFT JOIN nom_cat_cie_10 C2 ON cdef.CIE_10_ID = C2.CIE_10_ID "
					+ "\t\tWHERE cdef.DEFUNCION_ID = reg.DEFUNCION_ID "
					+ "\t) AS CAUSAS_MUERTE "
					+ "FROM core_defuncion reg "
					+ "\tINNER JOIN nom_cat_circun_defuncion crc ON reg.CIRCUNSTANCIA_DEFUNCION_ID = crc.CIRCUNSTANCIA_DEFUNCION_ID "

					+ "\tLEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID "
					+ "\tLEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
					
					+ "\tLEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID "
					+ "\tLEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
					
					+ "\tLEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID "
					+ "\tLEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
					
					+ "\tLEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID "
					+ "\tLEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
					+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
		
		// A given eventoId takes precedence, and episodioId is then ignored; otherwise every event
		// of the episode is included.
		if (eventoId != null) {
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		} else {
			QRY += " AND reg.EVENTO_ID IN (" + "SELECT ev.EVENTO_ID " + "FROM pac_evento ev " + "WHERE EPISODIO_ID = " + episodioId + ")";
		}
		// 2 means every status
		if (vigencia != null && vigencia != 2) {
			// A null vigencia also leaves status unfiltered.
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		dto.setSql(QRY);
		return centroReportesDAO.consultaGenerica(dto);
	}
	@Override
	public List registrosMedicos_diagnosticos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		
		// The INNER JOINs drop diagnoses whose CIE-10 code or diagnosis type has no catalog row.
		String QRY ="SELECT "
				+ "\treg.*, "
				+ "\tdiag.CLAVE AS CLAVE_DIAGNOSTICO, "
				+ "\tdiag.NOMBRE AS DIAGNOSTICO, "
				+ "\tNCTD.NOMBRE AS TIPO_DIAGNOSTICO "
				+ "FROM pac_diagnostico_evento reg "
				+ "\tINNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID "
				+ "\tINNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}
}
