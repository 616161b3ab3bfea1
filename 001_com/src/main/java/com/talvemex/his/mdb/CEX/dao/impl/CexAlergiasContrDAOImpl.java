/*
 * Builds SQL text by string concatenation for a patient's allergies, contraindications and
 * impediments, and hands each finished statement to a MyBatis mapper method that takes the raw
 * query string. Each of the three record kinds gets the same four operations: a SELECT joined to
 * its catalogue and to pac_paciente and filtered by patient id, an INSERT, an UPDATE of end date,
 * notes, registration date and user, and a DELETE by row id. Free text goes through escaparTexto
 * and dates through a per-call formatter, while ids are concatenated as they are. Writes catch
 * mapper exceptions and report 0; reads let them propagate.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.CexAlergiasContrDAO;
import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.CexAlergiasContrDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registers the bean under the explicit name cexAlergiasContrDAO, so injection by name must use
 * that exact spelling.
 */
@Repository("cexAlergiasContrDAO")
public class CexAlergiasContrDAOImpl implements CexAlergiasContrDAO{
	
	/**
	 * Every log call in this class uses info level, failures included, with the exception passed
	 * as the last argument so its stack trace is kept.
	 */
	private static final Logger logger = LoggerFactory.getLogger( CexAlergiasContrDAOImpl.class);

	
	/**
	 * Field-injected mapper; every method here delegates to it with a complete SQL string, so the
	 * mapper receives no separate parameters.
	 */
	@Autowired
	private CexAlergiasContrDAOMyBatis  cexAlergiasContrDAOMyBatis;

	// Duplica las barras invertidas y las comillas simples para que el texto no rompa la sentencia SQL
	private static String escaparTexto(Object valor) {
		// Returns an empty string for null, so a missing note or user is stored as '' rather than
		// SQL NULL. Example: O'Brien becomes O''Brien and a\b becomes a\\b; every caller wraps the
		// result in single quotes.
		return valor == null ? "" : String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public List<AlerContrImpDTO> obtenerAlergiasPaciente (AlerContrImpDTO alerContrImpDTO) {
		String QRY="SELECT ";
		QRY+="\tpap.alergia_paciente_id as idAlergiaPaciente, ";
		QRY+=" \tpp.id_paciente as idPaciente, ";
		QRY+=" \tca.alergia_id as idAlergia, ";
		QRY+=" \tca.nombre as nombre, ";
		QRY+=" \tpap.fecha_inicial as fechaInicial, ";
		QRY+=" \tpap.fecha_final as fechaFinal, ";
		QRY+=" \tpap.fecha_registro as fechaRegistro, ";
		QRY+=" \tpap.observaciones as observacion, ";
		QRY+=" \tpap.usuario_registro as usuarioRegistro";
		QRY+=" FROM ";
		QRY+=" \tpac_alergia_paciente pap ";
		QRY+="\tINNER JOIN cat_alergia ca on pap.alergia_id = ca.alergia_id ";
		QRY+="\tINNER JOIN pac_paciente pp on pap.id_paciente = pp.id_paciente";
		QRY+=" WHERE ";
		// The id is appended unquoted: an id of 42 gives pp.id_paciente = 42, while a null Integer
		// is concatenated as the text null, and a comparison with NULL matches no rows.
		QRY+=" \tpp.id_paciente = "+alerContrImpDTO.getIdPaciente();
		// No try block here, unlike the writes: a database error reaches the caller as an
		// exception instead of being turned into an empty result.
		return cexAlergiasContrDAOMyBatis.obtenerAlergiasPaciente(QRY);
	}

	@Override
	public int insertaAlergiaPaciente(AlerContrImpDTO alerContrImpDTO) {
		// A new formatter per call keeps SimpleDateFormat, which is not thread-safe, out of the
		// shared repository bean; HH is the 24-hour clock, so 3 PM renders as hour 15.
		SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY="INSERT INTO ";
		QRY+="\tpac_alergia_paciente  ";
		QRY+="  \t(id_paciente, " ;
		QRY+="       alergia_id, ";
		QRY+="       fecha_inicial, ";
		QRY+="       fecha_final, ";
		QRY+="       observaciones, ";
		QRY+="       fecha_registro, ";
		QRY+="       usuario_registro) VALUES";
		// Values must follow the column list above: patient id, allergy id, start and end dates,
		// notes, registration date, user.
		QRY+="\t("+alerContrImpDTO.getIdPaciente()+"";
		QRY+="\t,"+alerContrImpDTO.getIdAlergia()+"";
		// format throws NullPointerException for a null date, and this happens while the string is
		// built, before the try block, so a missing start, end or registration date escapes as an
		// exception instead of returning 0.
		QRY+="\t,'"+date.format(alerContrImpDTO.getFechaInicial())+"'";
		QRY+="\t,'"+date.format(alerContrImpDTO.getFechaFinal())+"'";
		QRY+="\t,'"+escaparTexto(alerContrImpDTO.getObservacion())+"'";
		// Unlike the contraindication and impediment inserts, the registration date here comes
		// from the DTO, not from the current time.
		QRY+="\t,'"+date.format(alerContrImpDTO.getFechaRegistro())+"'";
		QRY+="\t,'"+escaparTexto(alerContrImpDTO.getUsuarioRegistro())+"')";
		int exito=0;
		try {
			// Only the mapper call is guarded; on any exception the caller gets 0, so a 0 result
			// may mean either a caught failure or a 0 returned by the mapper.
			exito=cexAlergiasContrDAOMyBatis.insertaAlergiaPaciente(QRY);
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL AGREGAR LA ALERGIA PARA EL PACIENTE  CON ID  "+alerContrImpDTO.getIdPaciente(),e);
			exito=0;
		}
		return exito;
	}

	@Override
	public int editaAlergiaPaciente(AlerContrImpDTO alerContrImpDTO) {
		SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY="UPDATE ";
		QRY+=" \tpac_alergia_paciente SET ";
		// The allergy id, patient and start date are left untouched; only the end date, notes,
		// registration date and user are rewritten.
		QRY+=" \tfecha_final = '"+date.format(alerContrImpDTO.getFechaFinal())+"', ";
		QRY+=" \tobservaciones = '"+escaparTexto(alerContrImpDTO.getObservacion())+"', ";
		QRY+=" \tfecha_registro = '"+date.format(alerContrImpDTO.getFechaRegistro())+"', ";
		QRY+=" \tusuario_registro = '"+escaparTexto(alerContrImpDTO.getUsuarioRegistro())+"'";
		QRY+=" WHERE ";
		// Targets one row by its own key; a null id renders as = null, which matches no row.
		QRY+=" \talergia_paciente_id = "+alerContrImpDTO.getIdAlergiaPaciente();
		int exito=0;
		try {
			exito=cexAlergiasContrDAOMyBatis.editaAlergiaPaciente(QRY);
			logger.info("########### ALERGIA EDITADA CORRECTAMENTE CON ID "+alerContrImpDTO.getIdAlergiaPaciente());
		} catch (Exception e) {
			exito=0;
			logger.info("########### OCURRIO UN ERROR AL EDITAR LA ALERGIA CON ID  "+alerContrImpDTO.getIdAlergiaPaciente(),e);
		}
		return exito;
	}

	@Override
	public int eliminaAlergiaPaciente(AlerContrImpDTO alerContrImpDTO) {
		String QRY="DELETE FROM ";
		QRY+=" \tpac_alergia_paciente";
		QRY+=" WHERE ";
		// Deletes by the row key alergia_paciente_id, not by patient, so removing one allergy
		// leaves the patient's other allergies in place.
		QRY+=" \talergia_paciente_id = "+alerContrImpDTO.getIdAlergiaPaciente();
		int exito=0;
		try {
			exito= cexAlergiasContrDAOMyBatis.eliminaAlergiaPaciente(QRY);
			logger.info("########### ALERGIA ELIMINADA CORRECTAMENTE CON ID "+alerContrImpDTO.getIdAlergiaPaciente());
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL ELIMINAR LA ALERGIA CON ID  "+alerContrImpDTO.getIdAlergiaPaciente(),e);
			exito=0;
		}
		return exito;
	}

	@Override
	public List<AlerContrImpDTO> obtenerContraPaciente(AlerContrImpDTO alerContrImpDTO) {
		String QRY="SELECT ";
		QRY+=" \tpcp.contraindicacion_paciente_id as idContraIndicacionPaciente, ";
		QRY+=" \tpp.id_paciente as idPaciente, ";
		QRY+=" \tcpa.principio_activo_id as idPrincipioActivo, ";
		QRY+=" \tcpa.nombre as nombre, ";
		QRY+=" \tpcp.fecha_inicial as fechaInicial, ";
		QRY+=" \tpcp.fecha_final as fechaFinal, ";
		QRY+=" \tpcp.fecha_registro as fechaRegistro, ";
		QRY+=" \tpcp.observacion as observacion, ";
		QRY+=" \tpcp.usuario_registro as usuarioRegistro";
		QRY+=" FROM ";
		QRY+=" \tpac_contraindicacion_paciente pcp ";
		// The contraindication is keyed to an active ingredient: contraindicacion_id is joined to
		// cex_principios_activos.principio_activo_id, so the returned nombre is the ingredient's
		// name.
		QRY+="\tinner join cex_principios_activos cpa on pcp.contraindicacion_id = cpa.principio_activo_id ";
		QRY+="\tinner join pac_paciente pp on pcp.id_paciente = pp.id_paciente";
		QRY+=" WHERE ";
		QRY+=" \tpp.id_paciente = "+alerContrImpDTO.getIdPaciente();
		
		return cexAlergiasContrDAOMyBatis.obtenerContraPaciente(QRY);
	}

	@Override
	public int insertaContraindicaPaciente(AlerContrImpDTO alerContrImpDTO) {
		SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY="INSERT INTO ";
		QRY+=" \tpac_contraindicacion_paciente ";
		QRY+=" \t\t(contraindicacion_id, ";
		QRY+=" \t\tid_paciente,  ";
		QRY+=" \t\tfecha_inicial, ";
		QRY+=" \t\tfecha_final, ";
		QRY+=" \t\tobservacion, ";
		QRY+=" \t\tfecha_registro, ";
		QRY+=" \t\tusuario_registro) VALUES";
		// This column list starts with contraindicacion_id before id_paciente, the reverse of the
		// allergy and impediment inserts, and the values follow the same order.
		QRY+="\t("+alerContrImpDTO.getIdContraIndicacion()+", ";
		QRY+="\t"+alerContrImpDTO.getIdPaciente()+", ";
		QRY+="\t'"+	date.format(alerContrImpDTO.getFechaInicial())+"', ";
		QRY+="\t'"+date.format(alerContrImpDTO.getFechaFinal())+"',";
		QRY+="\t'"+escaparTexto(alerContrImpDTO.getObservacion())+"',";
		// The registration date is the server's current time when the statement is built, so any
		// fechaRegistro in the DTO is ignored on insert, though the edit method does write it.
		QRY+="\t'"+date.format(new Date())+"',";
		QRY+="\t'"+escaparTexto(alerContrImpDTO.getUsuarioRegistro())+"')";
		int exito=0;
		try {
			exito= cexAlergiasContrDAOMyBatis.insertaContraindicaPaciente(QRY);
			logger.info("########### CONTRAINDICACION AGREGADA CORRECTAMENTE AL PACIENTE  CON ID  "+alerContrImpDTO.getIdPaciente());
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL AGREGAR LA CONTRAINDICACION PARA EL PACIENTE  CON ID  "+alerContrImpDTO.getIdPaciente(),e);
			exito=0;
		}
		return exito;
	}

	@Override
	public int editaContraindicaPaciente(AlerContrImpDTO alerContrImpDTO) {
		SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY="UPDATE ";
		QRY+=" \tpac_contraindicacion_paciente SET ";
		QRY+=" \tfecha_final = '"+date.format(alerContrImpDTO.getFechaFinal())+"', ";
		QRY+=" \tobservacion = '"+escaparTexto(alerContrImpDTO.getObservacion())+"', ";
		QRY+=" \tfecha_registro = '"+date.format(alerContrImpDTO.getFechaRegistro())+"', ";
		QRY+=" \tusuario_registro = '"+escaparTexto(alerContrImpDTO.getUsuarioRegistro())+"'";
		QRY+=" WHERE ";
		// Keyed by getIdContraIndicacionPaciente, the patient-row id, not getIdContraIndicacion,
		// which holds the active-ingredient id used on insert.
		QRY+=" \tcontraindicacion_paciente_id = "+alerContrImpDTO.getIdContraIndicacionPaciente();
		int exito=0;
		try {
			exito=cexAlergiasContrDAOMyBatis.editaContraindicaPaciente(QRY);
			logger.info("########### CONTRAINDICACION EDITADA CORRECTAMENTE CON ID "+alerContrImpDTO.getIdContraIndicacionPaciente());
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL EDITAR LA CONTRAINDICACION CON ID  "+alerContrImpDTO.getIdContraIndicacionPaciente(),e);
			exito=0;
		}
		return exito;
	}

	@Override
	public int eliminaContraindicaPaciente(AlerContrImpDTO alerContrImpDTO) {
		String QRY="DELETE FROM ";
		QRY+=" \tpac_contraindicacion_paciente";
		QRY+=" WHERE ";
		QRY+=" \tcontraindicacion_paciente_id = "+alerContrImpDTO.getIdContraIndicacionPaciente();
		int exito=0;
		try {
			exito= cexAlergiasContrDAOMyBatis.eliminaContraindicaPaciente(QRY);
			logger.info("########### ALERGIA CONTRAINDICACION CORRECTAMENTE CON ID "+alerContrImpDTO.getIdContraIndicacionPaciente());
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL ELIMINAR LA CONTRAINDICACION CON ID  "+alerContrImpDTO.getIdContraIndicacionPaciente(),e);
			exito=0;
		}
		return exito;
	}

	@Override
	public List<AlerContrImpDTO> obtenerImpedimentosPaciente(AlerContrImpDTO alerContrImpDTO) {
		String QRY="SELECT ";
		QRY+=" \tpip.impedimento_paciente_id as idImpedimentoPaciente, ";
		QRY+=" \tpp.id_paciente as idPaciente, ";
		QRY+=" \tci.impedimento_id as idImpedimento, ";
		QRY+=" \tci.nombre as nombre, ";
		QRY+=" \tpip.fecha_inicial as fechaInicial, ";
		QRY+=" \tpip.fecha_final as fechaFinal, ";
		QRY+=" \tpip.fecha_registro as fechaRegistro, ";
		QRY+=" \tpip.observaciones as observacion, ";
		QRY+=" \tpip.usuario_registro as usuarioRegistro";
		QRY+=" FROM ";
		QRY+=" \tpac_impedimento_paciente pip ";
		// The inner joins drop any patient row whose impediment is missing from cat_impedimento or
		// whose patient is missing from pac_paciente.
		QRY+="\tinner join cat_impedimento ci on pip.impedimento_id = ci.impedimento_id ";
		QRY+="\tinner join pac_paciente pp on pip.id_paciente = pp.id_paciente";
		QRY+=" where ";
		QRY+=" \tpp.id_paciente = "+alerContrImpDTO.getIdPaciente();
		
		return cexAlergiasContrDAOMyBatis.obtenerImpedimentosPaciente(QRY);
	}

	@Override
	public int insertaImpedimentoPaciente(AlerContrImpDTO alerContrImpDTO) {
		SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY="INSERT INTO ";
		QRY+=" \tpac_impedimento_paciente ";
		QRY+=" \t\t(id_paciente, ";
		QRY+=" \t\timpedimento_id, ";
		QRY+=" \t\tfecha_inicial, ";
		QRY+=" \t\tfecha_final, ";
		QRY+=" \t\tobservaciones, ";
		QRY+=" \t\tfecha_registro, ";
		QRY+=" \t\tusuario_registro) VALUES ";
		QRY+="\t("+alerContrImpDTO.getIdPaciente()+", ";
		QRY+="\t"+alerContrImpDTO.getIdImpedimento()+", ";
		QRY+="\t'"+date.format(alerContrImpDTO.getFechaInicial())+"', ";
		QRY+="\t'"+date.format(alerContrImpDTO.getFechaFinal())+"', ";
		QRY+="\t'"+escaparTexto(alerContrImpDTO.getObservacion())+"', ";
		// As with contraindications, the registration time is taken from new Date() rather than
		// from the DTO.
		QRY+="\t'"+date.format(new Date())+"', ";
		QRY+="\t'"+escaparTexto(alerContrImpDTO.getUsuarioRegistro())+"')";
		int exito=0;
		try {
			 exito=cexAlergiasContrDAOMyBatis.insertaImpedimentosPaciente(QRY);
			logger.info("########### IMPEDIMENTO AGREGADO CORRECTAMENTE AL PACIENTE  CON ID  "+alerContrImpDTO.getIdPaciente());
		} catch (Exception e) {
			exito=0;
			logger.info("########### OCURRIO UN ERROR AL AGREGAR EL IMPEDIMENTO PARA EL PACIENTE  CON ID  "+alerContrImpDTO.getIdPaciente(),e);
		}
		return exito;
	}

	@Override
	public int editaImpedimentoPaciente(AlerContrImpDTO alerContrImpDTO) {
		SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY="UPDATE ";
		QRY+=" \tpac_impedimento_paciente SET ";
		QRY+=" \tfecha_final = '"+date.format(alerContrImpDTO.getFechaFinal())+"', ";
		QRY+=" \tobservaciones = '"+escaparTexto(alerContrImpDTO.getObservacion())+"', ";
		QRY+=" \tfecha_registro = '"+date.format(alerContrImpDTO.getFechaRegistro())+"', ";
		QRY+=" \tusuario_registro = '"+escaparTexto(alerContrImpDTO.getUsuarioRegistro())+"'";
		QRY+=" WHERE ";
		QRY+=" \timpedimento_paciente_id = "+alerContrImpDTO.getIdImpedimentoPaciente();
		int exito=0;
		try {
			 exito=cexAlergiasContrDAOMyBatis.editaImpedimentosPaciente(QRY);
			logger.info("########### IMPEDIMENTO EDITADO CORRECTAMENTE CON ID "+alerContrImpDTO.getIdImpedimentoPaciente());
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL EDITAR LA CONTRAINDICACION CON ID  "+alerContrImpDTO.getIdImpedimentoPaciente(),e);
			exito=0;
		}
		return exito;
	}

	@Override
	public int eliminaImpedimentoPaciente(AlerContrImpDTO alerContrImpDTO) {
		String QRY="DELETE FROM ";
		QRY+=" \tpac_impedimento_paciente WHERE ";
		// Like the other deletes, a failure is logged and reported as 0; nothing here checks
		// whether a row with that id existed first.
		QRY+=" \timpedimento_paciente_id = "+alerContrImpDTO.getIdImpedimentoPaciente();
		int exito=0;
		try {
			 exito=cexAlergiasContrDAOMyBatis.eliminaImpedimentosPaciente(QRY);
			logger.info("########### IMPEDIMENTO ELIMINADO CORRECTAMENTE CON ID "+alerContrImpDTO.getIdImpedimentoPaciente());
		} catch (Exception e) {
			logger.info("########### OCURRIO UN ERROR AL ELIMINAR EL IMPEDIMENTO CON ID  "+alerContrImpDTO.getIdImpedimentoPaciente(),e);
			exito=0;
		}
		return exito;
	}

}
