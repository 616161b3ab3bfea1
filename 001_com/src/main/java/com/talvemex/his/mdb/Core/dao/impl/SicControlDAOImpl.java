/*
 * Reads a patient's latest control record and sets the status of the patient's confirmed chronic
 * diagnoses to 0. Each SELECT is built here as SQL text and run by a MyBatis mapper. The class is
 * a transactional Spring repository, so the read and the updates of one call share a transaction.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.SicControlDAO;
import com.talvemex.his.mdb.Core.dto.PacDiagnosticoCronicoConfirmadoDTO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.SicControlDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository("sicControlDAO")
@Transactional

public class SicControlDAOImpl implements SicControlDAO{
	@Autowired
	SicControlDAOMyBatis sicControlDAOMyBatis;

	/**
	 * Returns only the record with the newest FECHA_REGISTRO, by sorting in descending order with
	 * limit 1. The inner joins drop any record whose operation type, baja, hospital, tipo baja or
	 * event row has no match. A null pacienteId puts "= null" into the SQL, which matches no row.
	 */
	@Override
	public SicControlDTO obtenerSicControl(SicControlDTO sicControlDTO) {
		String SQL = 	
				"select " + 
				"  sc.SIC_CONTROL_ID as sicControlId," +
				"  sc.TIPO_OPERACION_ID as tipoOperacionId," +
				"  to2.TIPO_OPERACION_DESCRIPCION as tipoOperacionDescripcion," +
				"  sc.BAJA_MOTIVO_ID as bajaMotivoId," +
				"  ncb.DESCRIPCION as bajaMotivoDescripcion," +
				"  sc.TIPO_BAJA_ID as tipoBajaId," +
				"  tb.DESCRIPCION as tipoBajaDescripcion," +
				"  pe.ID_PACIENTE as pacienteId," +
				"  sc.FECHA_REGISTRO as fechaRegistro," +
				"  sc.HOSPITAL_ID as hospitalId" +
				"  from sic_control sc" +
				"  inner join tipo_operacion to2 on sc.TIPO_OPERACION_ID = to2.TIPO_OPERACION_ID" +
				"  inner join nom_cat_baja ncb on sc.BAJA_MOTIVO_ID = ncb.BAJA_ID" +
				"  inner join adm_hospital ah on sc.hospital_id = ah.HOSPITAL_ID" +
				"  inner join tipo_baja tb on sc.TIPO_BAJA_ID = tb.TIPO_BAJA_ID" +
				"  inner join pac_evento pe on sc.EVENTO_ID = pe.EVENTO_ID" +
				"  where pe.ID_PACIENTE = "+sicControlDTO.getPacienteId()+
				" order by  sc.FECHA_REGISTRO desc limit 1";
		
		return sicControlDAOMyBatis.obtenerSicControl(SQL);
	}
	
	/**
	 * Sets estatus to 0 on every confirmed chronic diagnosis of the patient and saves each one. It
	 * returns 1 when all updates finish and 0 when one throws. A patient with no such rows skips
	 * the loop and still gets 1.
	 */
	@Override
	public int obtenerPacDiagnosticoCronicoConfirmados(
			Integer pacienteId) {
		
		String SQL =
				"select " +
				"pdcc.DIAGNOSTICO_CRONICO_CONFIRMADO_ID as diagnosticoCronicoConfirmado, " +
				"pdcc.FORMATO_ID as formatoId, " +
				"pdcc.ID_PACIENTE as idPaciente, " +
				"pdcc.CIE_10_ID as nomCatCie10, " +
				"pdcc.FECHA_REGISTRO as fechaRegistro, " +
				"pdcc.USUARIO_REGISTRO as usuarioRegistro, " +
				"pdcc.TIPO_DIAGNOSTICO as tipoDiagnostico, " +
				"pdcc.EVENTO_ID as eventoId, " +
				"pdcc.ESTATUS as estatus  " + 
				"from pac_diagnostico_cronico_confirmado pdcc " +
				"where pdcc.ID_PACIENTE = "+pacienteId;
		
		// The SELECT runs outside the try, so a failure here goes to the caller instead of
		// returning 0.
		List<PacDiagnosticoCronicoConfirmadoDTO> listaPacDiagCronC = sicControlDAOMyBatis.obtenerPacDiagnosticoCronicoConfirmados(SQL);
		
		
		int exito=0;
		
		try {
			for (PacDiagnosticoCronicoConfirmadoDTO pacDiagnosticoCronicoConfirmado : listaPacDiagCronC) {
				pacDiagnosticoCronicoConfirmado.setEstatus(0);
				sicControlDAOMyBatis.actualizarDiagnosticoCronico(pacDiagnosticoCronicoConfirmado);				
			}
			exito=1;
		} catch (Exception e) {
			e.getMessage();
			// The exception is caught, so the transaction would otherwise commit the updates
			// already made. Marking it rollback-only undoes all of them when it ends.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			exito=0;
		}
		
		
		
		return exito;
	}
	

}
