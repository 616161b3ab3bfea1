/*
 * Marks as cancelled the rows of urg_prescripciones_tomas that belong to active prescriptions of
 * one event and fall between fechaRegistro and fechaAltaMedica. anularTomas sets fechaAltaMedica
 * on the DTO, attaches one UPDATE statement to the same DTO and hands it to the MyBatis mapper.
 * The mapper fills the #{...} placeholders from that DTO. Each selected row gets ESTATUS 3,
 * MOTIVO_ANULACION_ID 4, the given usuarioAnulacion and the database clock as FECHA_ANULACION.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.UrgAltaMedicaDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("urgAltaMedicaDAO")
public class UrgAltaMedicaDAOImpl implements UrgAltaMedicaDAO {

	private static final Logger logger = LoggerFactory
			.getLogger(UrgAltaMedicaDAOImpl.class);

	@Autowired
	UrgAltaMedicaDAOMyBatis urgAltaMedicaDAOMyBatis; 
		
		
	@Override
	public int anularTomas(HspAltaMedicaDTO hspAltaMedicaDTO) {
		
		// Each UNION branch joins the toma rows to one prescription table and requires the
		// TIPO_PRESCRIPCION_ID paired with it (medicamento 1, dietas 2, sv 3, oxigeno 4,
		// soluciones 5, cuidados 6), prescription state 1, toma status 1, the same eventoId and
		// FECHA within both bounds inclusive. Wrapping the UNION in SELECT * FROM (...) b makes
		// MySQL build the id list as a derived table first, because MySQL rejects an UPDATE whose
		// subquery reads the updated table directly.
		final String QRY_UPDATE_ANULACION_PRESC = 
			"  UPDATE urg_prescripciones_tomas a "
			+ " SET a.ESTATUS = 3, a.MOTIVO_ANULACION_ID = 4,"
			+ " a.USUARIO_ANULACION = #{usuarioAnulacion},"
			+ " a.FECHA_ANULACION = SYSDATE() "
			+ " WHERE a.PRESCRIPCION_TOMA_ID IN (" 										+ " SELECT * FROM ("
															+ " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA"
			+ " FROM core_prescripciones_medicamento PM"
			+ " INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID"
			+ " WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND " 				
			+ "         HPT.FECHA >= #{fechaRegistro} AND "
			+ "         HPT.FECHA <= #{fechaAltaMedica}"										+ "     UNION "
			+ "  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA"
			+ " FROM core_prescripciones_cuidados CPC"
			+ "     INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID"
			+ "   WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND "
			+ "         HPT.FECHA >= #{fechaRegistro} AND "
			+ "         HPT.FECHA <= #{fechaAltaMedica}" 									+ "     UNION "		
			+ "   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+ " FROM core_prescripciones_sv CPSV "
			+ " INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID"
			+ "   WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND "
			+ "         HPT.FECHA >= #{fechaRegistro} AND "
			+ "         HPT.FECHA <= #{fechaAltaMedica}"									+ "     UNION"
			+ "   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA"
			+ " FROM core_prescripciones_dietas CPD"
			+ "     INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID"
			+ "   WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND "
			+ "         HPT.FECHA >= #{fechaRegistro} AND "
			+ "         HPT.FECHA <= #{fechaAltaMedica}"									+ "     UNION "
			+ "   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA"
			+ " FROM core_prescripciones_oxigeno CPO"
			+ "     INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID"
			+ "   WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND "
			+ "         HPT.FECHA >= #{fechaRegistro} AND"
			+ "         HPT.FECHA <= #{fechaAltaMedica}"									+ "     UNION"
			+ "   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA"
			+ " FROM core_prescripciones_soluciones CPS"
			+ "     INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID"
			+ "   WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND "
			+ "         HPT.FECHA >= #{fechaRegistro} AND "
			+ "         HPT.FECHA <= #{fechaAltaMedica}"
			+ "     ) b"  
			+ " )";

		// This replaces any fechaAltaMedica the caller set with the current JVM time, and the
		// caller's DTO keeps the new value. It has to run before the mapper call because the
		// statement reads it as its upper bound. FECHA_ANULACION instead comes from SYSDATE() on
		// the database clock, so the two stamps can differ.
		hspAltaMedicaDTO.setFechaAltaMedica(new Date());
		// The statement travels inside the DTO, together with the values its placeholders name.
		// The mapper's int result is returned unchanged.
		hspAltaMedicaDTO.setSql(QRY_UPDATE_ANULACION_PRESC);
		int RESPONSE = this.urgAltaMedicaDAOMyBatis.anularTomas(hspAltaMedicaDTO);
		return RESPONSE;
	}
}
