/*
 * Reads and writes rows of the adm_ear_bqr table and its type catalog cat_bqr_tipo_ear. Each
 * method builds complete SQL text and passes it to the injected MyBatis mapper, which runs it.
 * Text values go through escaparTexto, while numeric ids are concatenated as they are, so a null
 * number lands in the SQL as the keyword null. The listing queries keep only ESTATUS = 1, which is
 * the value guardarAdmEarBqr stores and actualizarAdmEarBqrEstatus can change.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.AdmEarBqrDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AdmEarBqrDAOMyBatisAdmin;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("AdmEarBqrDAO")
public class AdmEarBqrDAOImpl implements AdmEarBqrDAO{
	
	@Autowired
	private AdmEarBqrDAOMyBatisAdmin	admEarBqrDAOMyBatisAdmin;

	@Override
	public List<AdmEARBQRDTO> listarEarBqrSala(AdmEARBQRDTO centroCostosDTO) {
		// Only getSalaId is read from the argument. The LEFT JOIN keeps a row whose
		// BQR_TIPO_EAR_ID has no catalog match, and that row gets a null tipo.
		String QRY_PROFESIONALES = "SELECT"
										+" earUrgencias.EAR_BQR_ID AS earBqrId,"
										+" earUrgencias.SALA_ID AS salaId,"
									    +" earUrgencias.NUMERO AS numero,"
									    +" earUrgencias.DESCRIPCION AS descripcion,"
									    +" earUrgencias.ESTATUS AS estatus,"
									    +" earUrgencias.FECHA_REGISTRO AS fechaRegistro,"
									    +" earUrgencias.USUARIO_REGISTRO AS usuarioRegistro,"
									    +" earUrgencias.BQR_TIPO_EAR_ID AS bqrTipoEarId,"
									    +" earUrgencias.ESTATUS_ID AS estatusId,"
									    +" earUrgencias.CENSABLE AS censable,"
									    +" earUrgencias.MOTIVO_BLOQUEO_ID AS motivoBloqueoId,"
									    +" earUrgencias.CENTRO_COSTO_ID AS centroCostoId,"
									    +" tipo.NOMBRE AS tipo"
									    +" FROM"
									    +" adm_ear_bqr earUrgencias"
									    +" LEFT JOIN cat_bqr_tipo_ear tipo ON"
									    +" earUrgencias.BQR_TIPO_EAR_ID = tipo.BQR_TIPO_EAR_ID"
									    +" WHERE "
									    +" earUrgencias.SALA_ID = "+centroCostosDTO.getSalaId()
									    +" AND earUrgencias.ESTATUS = 1";
			
			return admEarBqrDAOMyBatisAdmin.listarEarBqrSala(QRY_PROFESIONALES);
	}

	@Override
	public List<TipoEarDTO> listarTipoEarBQR(TipoEarDTO dto) {
		String QRY_PROFESIONALES = "SELECT"
										+" tipo.BQR_TIPO_EAR_ID AS id,"
									    +" tipo.NOMBRE AS nombre"
									    +" FROM"
									    +" cat_bqr_tipo_ear tipo" 
									    +" WHERE"
									    +" tipo.ESTATUS = 1";
										
			return admEarBqrDAOMyBatisAdmin.listarTipoEarBQR(QRY_PROFESIONALES);
	}

	@Override
	public Integer guardarAdmEarBqr(AdmEARBQRDTO admEarBqrDTO) {
		
		// Estatus is fixed at 1 and fecha_registro comes from the database's NOW(), so a new row
		// appears at once in listarEarBqrSala for its sala.
		String QRY = "INSERT INTO"
				+" 	adm_ear_bqr"
				+" 		(sala_id,"
				+" 		numero,"
				+" 		descripcion,"
				+" 		estatus,"
				+" 		fecha_registro,"
				+" 		usuario_registro,"
				+" 		bqr_tipo_ear_id,"
				+" 		estatus_id,"
				+" 		censable,"
				+" 		centro_costo_id)"
				+" VALUES"
				+"	("+admEarBqrDTO.getSalaId()
				+", 	"+escaparTexto(admEarBqrDTO.getNumero())
				+", 	"+escaparTexto(admEarBqrDTO.getDescripcion())
				+", 	1"
				+", 	NOW()"
				+", 	"+escaparTexto(admEarBqrDTO.getUsuarioRegistro())
				+", 	"+admEarBqrDTO.getBqrTipoEarId()
				+", 	"+admEarBqrDTO.getEstatusId()
				+", 	"+admEarBqrDTO.getCensable()
				+", 	"+admEarBqrDTO.getCentroCostoId()
				+")";
		
		return admEarBqrDAOMyBatisAdmin.guardarEntidad(QRY);
	}

	@Override
	public String obtenerAdmEarBqrNumero(Integer earBqrId) {
		String QRY = "SELECT"
				+" 	numero"
				+" FROM"
				+" 	adm_ear_bqr"
				+" WHERE"
				+" 	ear_bqr_id = "+earBqrId;
				
		return admEarBqrDAOMyBatisAdmin.obtenerAdmEarBqrNumero(QRY);
	}

	@Override
	public Integer actualizarAdmEarBqr(AdmEARBQRDTO admEarBqrDTO) {
		// Sala, type, estatus and estatus_id are left as they are. A null numero or descripcion is
		// written as NULL through escaparTexto.
		String QRY = "UPDATE"
				+" 	adm_ear_bqr"
				+" SET"
				+" 	numero="+escaparTexto(admEarBqrDTO.getNumero())
				+", 	descripcion="+escaparTexto(admEarBqrDTO.getDescripcion())
				+", 	censable="+admEarBqrDTO.getCensable()
				+", 	centro_costo_id="+admEarBqrDTO.getCentroCostoId()
				+" WHERE"
				+" 	ear_bqr_id="+admEarBqrDTO.getEarBqrId();
		return admEarBqrDAOMyBatisAdmin.actualizarEntidad(QRY);
	}

	@Override
	public Integer actualizarAdmEarBqrEstatus(AdmEARBQRDTO admEarBqrDTO) {
		
		// The estatus value is quoted as text by escaparTexto. Any value other than 1 removes the
		// row from listarEarBqrSala, and a null sets the column to NULL.
		String QRY = "UPDATE"
				+" 	adm_ear_bqr"
				+" SET"
				+" 	estatus="+escaparTexto(admEarBqrDTO.getEstatus())
				+" WHERE"
				+" 	ear_bqr_id="+admEarBqrDTO.getEarBqrId();
		return admEarBqrDAOMyBatisAdmin.actualizarEntidad(QRY);
	}

	/**
	 * Turns a value into a SQL literal. Null gives the keyword NULL; anything else has each
	 * backslash doubled and each single quote doubled, then is wrapped in single quotes, so a'b\c
	 * becomes 'a''b\\c'.
	 */
	private static String escaparTexto(Object valor) {
		if (valor == null) {
			return "NULL";
		}
		return "'" + String.valueOf(valor).replace("\\", "\\\\").replace("'", "''") + "'";
	}

}
