/*
 * Lists, inserts, updates and deletes answers tied to a question. Each method concatenates DTO
 * values into an SQL string and passes it to the injected MyBatis mapper. The three write methods
 * catch any exception, log it and return 0 instead of throwing. They return 1 when the mapper call
 * finishes, and they ignore whatever the mapper returns. The static logger is the only shared
 * state.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.TrsRespuestasDAO;
import com.talvemex.his.mdb.dao.mybatis.TrsRespuestasDAOmybatis;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("trsRespuestasDAO")
public class TrsRespuestasDAOImpl implements TrsRespuestasDAO {
	@Resource
	TrsRespuestasDAOmybatis trsRespuestasDAOmybatis;
	private static final Logger logger = LoggerFactory
			.getLogger(TrsRespuestasDAOImpl.class);

	@Override
	public List obtenTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {

		
		// The inner join on trs_preguntas means an answer is listed only if its question row
		// exists. The method returns the mapper's raw List.
		String QRY_OBTEN_TRS_RESPUESTAS = "  select   tr.clave_respuesta as claveRespuesta,    "
				+ "tr.descripcion_respuesta as descripcionRespuesta,    tr.puntaje as puntaje,   "
				+ " tr.default_respuestas as defaultRespuestas,    tr.estatus as estatus,   " + " tp.trs_preguntas_id as trsPreguntasId, "
				+ "   tr.trs_respuestas_id as trsRespuestasId,    tr.fecha_registro as fechaRegistro,   "
				+ " tr.usuario_registro as usuarioRegistro  from    trs_respuestas tr  inner join    trs_preguntas tp    "
				+ "\ton tr.trs_preguntas_id=tp.trs_preguntas_id  where    tp.trs_preguntas_id = "
				+ trsRespuestasDTO.getTrsPreguntasId();
		return trsRespuestasDAOmybatis.ObtenTrsRespuestas(QRY_OBTEN_TRS_RESPUESTAS);
	}

	@Transactional
	@Override
	public int guardarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		// A new formatter is created on each call. The timestamp is formatted in the JVM's default
		// time zone, not by the database.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Every value, numeric ones included, is wrapped in single quotes.
		String QRY_GUARDAR_TRS_RESPUESTAS="  INSERT INTO     trs_respuestas         (clave_respuesta,         puntaje, "
				+ "        descripcion_respuesta,         default_respuestas,         estatus,         "
				+ "usuario_registro,         fecha_registro,         trs_preguntas_id)  VALUES  ('"+ trsRespuestasDTO.getClaveRespuesta()
				+ "','"+trsRespuestasDTO.getPuntaje()+"'," +"'"+trsRespuestasDTO.getDescripcionRespuesta()+"','"+trsRespuestasDTO.getDefaultRespuestas()
				+ "','"+ trsRespuestasDTO.getEstatus()+"','"+trsRespuestasDTO.getUsuarioRegistro()+"','"+ date.format(new Date())
				+ "','"+trsRespuestasDTO.getTrsPreguntasId()+"')";
		
		// exito becomes 1 only when GuardarTrsRespuestas returns without throwing. Because the
		// exception is caught here, it never leaves the method.
		int exito= 0;
		try {
			
			trsRespuestasDAOmybatis.GuardarTrsRespuestas(QRY_GUARDAR_TRS_RESPUESTAS);
			logger.info("########### Respuesta agregado");
			exito= 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al Restpuesta",e);
			exito= 0;
		}

		return exito;
	}

	@Override
	public int actualizarTrsRespuestas(TrsRespuestasDTO trsRespuestas) {
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY_ACTUALIZAR_TRS_RESPUESTA=" UPDATE  \t"
				+ "trs_respuestas  SET"
				+ "\tclave_respuesta = "+trsRespuestas.getClaveRespuesta()
				+ "" + "\tdefault_respuesta = "+trsRespuestas.getDefaultRespuestas()
				+ "" +"\tpuntaje = "+ trsRespuestas.getPuntaje()
				+ "" +"\tdescripcion_respuesta = "+trsRespuestas.getDescripcionRespuesta()
				+ "\testatus = "+trsRespuestas.getEstatus()
				+ "\tfecha_registro = "+date.format(new Date())
				+ "\tusuario_registro = "+trsRespuestas.getUsuarioRegistro()
				+ "" +" WHERE\ttrs_respuestas_id = "+trsRespuestas.getTrsRespuestasId(); 
		// As with the insert, 1 means the mapper call did not throw, and the mapper's own result
		// is discarded.
		int exito = 0;
		try {
			
			
			trsRespuestasDAOmybatis.ActualizarTrsRespuestas(QRY_ACTUALIZAR_TRS_RESPUESTA);
			exito = 1;
			logger.info("#############33se actualizo Respuesta###########");
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al actualizar Preguntas",
					e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int eliminarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		logger.debug("Borrado de Respuesta");
		// Deletes by trs_respuestas_id alone; trsPreguntasId in the DTO is not used.
		String QRY_ELIMINAR_TRS_RESPUESTAS=" DELETE  FROM\ttrs_respuestas WHERE  trs_respuestas_id = "+trsRespuestasDTO.getTrsRespuestasId();
		int exito = 0;
		try {
			trsRespuestasDAOmybatis.EliminarTrsRespuestas(QRY_ELIMINAR_TRS_RESPUESTAS);
			
			exito = 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al eliminar Respuesta", e);
			exito = 0;
		}

		return exito;
	}



}
