/*
 * Reads and writes rows of the mon_bitacora log table. Each method builds the complete SQL text in
 * Java and hands it to a MyBatis mapper method that runs the given string. The reads filter by
 * calendar day, by id or by actor. The writes insert one entry or reset the registration timestamp
 * of an existing entry. Dates are rendered with SimpleDateFormat patterns, text values pass
 * through escaparSql before being put in quotes, and both write methods log any caught exception
 * and return 0.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.BitacoraDAO;
import com.talvemex.his.mdb.dao.mybatis.BitacoraDAOmybatis;
import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("BitacoraDAO")
public class BitacoraDAOImpl implements BitacoraDAO {
	
	private static final Logger logger = LoggerFactory.getLogger(BitacoraDAOImpl.class);
	
	@Autowired
	BitacoraDAOmybatis  bitacoraDAOmybatis;

	@Override
	public List<MonBitacoraDTO> obtenerBitacoraByFecha(Date fechaReistro) {

		// Formatting gives a yyyy-MM-dd day string in the JVM default time zone. A null
		// fechaReistro throws inside setTime.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaReistro);

		DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		String newDate = date.format(calendar.getTime());

		// The LIKE 'day%' match relies on fecha_registro comparing as text that begins with
		// yyyy-MM-dd, so it picks every entry logged on that calendar day.
		String QRY_BITACORA_FECHA = "SELECT " + "\tbitacora_id as bitacoraId, " + "\tmodulo , " + "\taccion, "
				+ "\tfuncion, " + "\tcadena, " + "\tusuario, " + "\tfecha_registro as fechaRegistro, "
				+ "\tactor_id as actorId " + "FROM " + "\tmon_bitacora " + "WHERE " + "\tfecha_registro like '"
				+ newDate + "%'";

		return bitacoraDAOmybatis.ObtenerBitacoraByFecha(QRY_BITACORA_FECHA);
	}

	@Override
	public MonBitacoraDTO obtenerBitacoraId(Integer bitacoraId) {

		// query para obtener Bitacora de identificador
		String QRY_OBTENER_BITACORA_ID = "SELECT " + "\tbitacora_id as bitacoraId, " + "\tmodulo , "
				+ "\taccion, " + "\tfuncion, " + "\tcadena, " + "\tusuario, "
				+ "\tfecha_registro as fechaRegistro, " + "\tactor_id as actorId " + "FROM "
				+ " \tmon_bitacora WHERE " + "\tbitacora_id = " + bitacoraId;
		return bitacoraDAOmybatis.ObtenerBitacoraId(QRY_OBTENER_BITACORA_ID);
	}

	@Override
	public int guardarBitacora(MonBitacoraDTO monBitacora) {

		// Query para guardar bitacora
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// modulo, accion and actorId are written unquoted as numbers, while funcion, cadena and
		// usuario are put in single quotes after escaparSql. fechaRegistro is formatted to the
		// second. Because this string is built before the try block, a null fechaRegistro throws
		// to the caller instead of returning 0.
		String QRY_GUARDAR_BITACORA = "INSERT INTO " + "\tmon_bitacora "
				+ "\t\t(modulo, \t\taccion, \t\tfuncion, \t\tcadena, \t\tusuario, \t\tfecha_registro, \t\tactor_id) VALUES"
				+ "\t(" + monBitacora.getModulo() + ", \t" + monBitacora.getAccion() + ", \t'"
				+ escaparSql(monBitacora.getFuncion()) + "', \t'" + escaparSql(monBitacora.getCadena()) + "', \t'"
				+ escaparSql(monBitacora.getUsuario())
				+ "', \t'" + date.format(monBitacora.getFechaRegistro()) + "', \t" + monBitacora.getActorId() + ") ";

		int exito = 0;
		try {
			// Returns the mapper's row count on success; any exception is logged at info level and
			// turned into 0.
			exito = bitacoraDAOmybatis.GuardarBitacora(QRY_GUARDAR_BITACORA);

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar la Bitacora ", e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int actualizarBitacora(MonBitacoraDTO monBitacora) {

		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int exito = 0;
		try {
			// Only the timestamp of the row is changed. Building the statement inside the try
			// means a null fechaRegistro is also caught and reported as 0.
			String QRY_ACTUALIZAR_BITACORA = "UPDATE " + "\tmon_bitacora " + "SET "
					+ "\tfecha_registro = '" + date.format(monBitacora.getFechaRegistro()) + "' " + "WHERE"
					+ "\tbitacora_id = " + monBitacora.getBitacoraId();
			exito = bitacoraDAOmybatis.ActualizarBitacora(QRY_ACTUALIZAR_BITACORA);

			// This is logged for any completed update, including one that matched no row.
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA LA BITACORA");

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al actualizar la Bitacora", e);
			exito = 0;
		}

		return exito;
	}

	@Override
	public List<BitacoraDTO> obtenerBitacoraByActor(Integer actorId) {
		// Unlike the other reads, this one leaves out usuario and maps into BitacoraDTO rather
		// than MonBitacoraDTO.
		String QRY_BITACORA_ACTOR = "SELECT " + "\tbitacora_id as bitacoraId, " + "\tmodulo , "
				+ "\taccion, " + "\tfuncion, " + "\tcadena, " + "\tfecha_registro as fechaRegistro, "
				+ "\tactor_id as actorId " + "FROM " + "\tmon_bitacora " + "WHERE " + "\tactor_id = " + actorId;
		return bitacoraDAOmybatis.ObtenerBitacoraByActor(QRY_BITACORA_ACTOR);
	}

	// escapa barras invertidas y comillas simples para usar el valor dentro de una cadena SQL
	private static String escaparSql(String valor) {
		if (valor == null) {
			return null;
		}
		// The caller supplies the surrounding quotes. For example, O'Brien becomes O''Brien and
		// a\b becomes a\\b.
		return valor.replace("\\", "\\\\").replace("'", "''");
	}
}
