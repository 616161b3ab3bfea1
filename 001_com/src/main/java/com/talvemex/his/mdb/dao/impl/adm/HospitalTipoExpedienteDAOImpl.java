/*
 * Inserts and deletes hospital_tipo_expediente rows through the HospitalTipoExpedienteMyBatis
 * mapper. Each method stores its SQL text in the DTO with setSql and then passes that DTO to the
 * mapper, whose #{...} placeholders are bound from the DTO's own properties. Any exception is
 * logged at info level and reported as 0; otherwise the mapper's int result is returned.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalTipoExpedienteDAO;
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
	public int guardarTipoExpediente(HospitalTipoExpedienteDTO dto) 
	{
		 final String SQL_GUARDARTIPOEXPENDIENTE = 
		"INSERT  INTO  hospital_tipo_expediente "+
		" (hospital_id,tipo_expediente_id,fecha,usuario) "+
		" VALUES(#{hospitalId}, #{tipoExpedienteId}, #{Fecha}, #{usuario})";
		
		 int exito;
		 // The SQL text must be stored on the DTO before the mapper call, because the mapper reads
		 // the statement from the same object it binds the parameters from.
		 dto.setSql(SQL_GUARDARTIPOEXPENDIENTE);
		try {	
				
			 exito =  hospitalTipoExpedienteMybatis.guardarTipoExpediente(dto);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar el tipo de expediente  " , e);
			exito =0;
		}
		return exito;
	}

	@Override
	public int eliminarTipoExpediente(HospitalTipoExpedienteDTO dto) 
	{
		 final String SQL_ELIMINARTIPOEXPENDIENTE = 
		"DELETE FROM  hospital_tipo_expediente WHERE  id_hospital_tipo_expediente = #{idHospitalTipoExpediente};";
		
		 int exito;
		 // The row to delete is chosen only by the DTO's idHospitalTipoExpediente, so that value
		 // must be set before this call.
		 dto.setSql(SQL_ELIMINARTIPOEXPENDIENTE);
		 logger.debug("Borrado de TIPO EXPEDIENTE");
		try {
			
			 exito =  hospitalTipoExpedienteMybatis.eliminarTipoExpediente(dto);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al eliminar el tipo de expediente  " , e);
			exito =0;
		}
		return exito;
	}
}
