/*
 * Inserts and deletes rows of hospital_tipo_expediente, which link a hospital to a record type.
 * Each method writes its SQL into the DTO through setSql and then passes the DTO to the mapper, so
 * the statement travels with the parameter object. The SQL uses MyBatis-style #{} placeholders
 * named after DTO properties. Both methods return the mapper's int, fall back to 0 when any
 * exception is thrown, and log the failure at info level.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.HospitalTipoExpedienteDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalTipoExpedienteMyBatis;
import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("hospitalTipoExpedienteDAO")
public class HospitalTipoExpedienteDAOImpl implements HospitalTipoExpedienteDAO{

	private static final Logger logger = LoggerFactory.getLogger(HospitalTipoExpedienteDAOImpl.class);	

	@Autowired
	private HospitalTipoExpedienteMyBatis hospitalTipoExpedienteMybatis;

	@Override
	public int guardarTipoExpediente(HospitalTipoExpedienteDTO dto) {

		//Query de guardado del tipo de expediente
		String SQL_GUARDARTIPOEXPENDIENTE = "INSERT INTO \thospital_tipo_expediente " + " " + "\t\t(hospital_id, "
				+ " "
				+ "\t\ttipo_expediente_id,"
				+ " "
				+ "\t\tfecha," + " " + "\t\tusuario)" + " " + " VALUES " + " "
				+ "\t(#{hospitalId}, " + " " + "\t#{tipoExpedienteId}, " + " "
				+ "	\tNOW(), " + " " + "\t#{usuario})";
		
	 // The SQL must be set before the mapper call, because the mapper receives it on the DTO. The
	 // fecha column takes the database's NOW() rather than a value from the DTO.
	 dto.setSql(SQL_GUARDARTIPOEXPENDIENTE);
		
		int exito = 0;
		try {
			// An exception is swallowed here, so a failed insert and an insert of zero rows both
			// return 0.
			exito = hospitalTipoExpedienteMybatis.guardarTipoExpediente(dto);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar el tipo de expediente  ",e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int eliminarTipoExpediente(HospitalTipoExpedienteDTO dto) {

		//Query que hace el borrado del tipo de expediente
		String SQL_ELIMINARTIPOEXPENDIENTE = "DELETE FROM  hospital_tipo_expediente WHERE  id_hospital_tipo_expediente = #{idHospitalTipoExpediente};";

		// The delete removes rows whose id_hospital_tipo_expediente equals the DTO's
		// idHospitalTipoExpediente. The trailing semicolon is part of the statement text.
		dto.setSql(SQL_ELIMINARTIPOEXPENDIENTE);

		logger.debug("Borrado de TIPO EXPEDIENTE");

		int exito = 0;

		try {
			exito = hospitalTipoExpedienteMybatis.eliminarTipoExpediente(dto);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al eliminar el tipo de expediente  " , e);
			exito = 0;
		}

		return exito;
	}

};
