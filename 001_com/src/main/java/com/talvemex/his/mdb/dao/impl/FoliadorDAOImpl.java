/*
 * Reads and maintains per-hospital folio counters held in the foliador table. Each method puts one
 * of the SQL strings below into a FoliadorDTO along with its parameters and passes it to
 * PacienteMybatis. obtenSecuencia finds a counter by hospital and type, and obtenFoliador reads
 * one by id. actualizacionFoliador stores a new sequence text with the current time, and
 * guardarFoliador inserts a counter. Nothing here computes the next value, so callers supply it.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dao.FoliadorDAO;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("foliadorDAO")
public class FoliadorDAOImpl implements FoliadorDAO {

	private static final Logger logger = LoggerFactory.getLogger(FoliadorDAOImpl.class);

	@Autowired
	PacienteMybatis pacienteMybatis;
	
	/**
	 * The aliases name the FoliadorDTO properties the row fills. Because the tipo condition sits
	 * in WHERE, rows without a matching type are dropped even though the join is a LEFT JOIN.
	 */
	String QUERY_SECUENCIA = "SELECT "
			+ "fol.FOLIADOR_ID AS id, "
			+ "fol.SECUENCIA AS secuencia, "
			+ "fol.CEROS AS ceros, "
			+ "fol.HOSPITAL_ID AS hospitalId, "
			+ "fol.CVE as clave, "
			+ "tipo.TIPO_FOLIADOR_ID as tipoFolio, "
			+ "tipo.NOMBRE as nombre "
			+ "FROM "
			+ "foliador fol LEFT JOIN nom_cat_tipo_foliador tipo "
			+ "ON fol.TIPO_FOLIADOR_ID = tipo.TIPO_FOLIADOR_ID "
			+ "WHERE fol.HOSPITAL_ID = #{hospitalId} AND tipo.TIPO_FOLIADOR_ID = #{tipoFolio}";
	
	
	/**
	 * Under Spring's default propagation, this select joins a caller's active transaction or else
	 * runs in its own. Reading and later updating a sequence are separate calls.
	 */
	@Override
	@Transactional
	public FoliadorDTO obtenSecuencia(Integer tipoFolio, Integer hospitalId) {

		// This new DTO only carries the SQL and two parameters; the result is the object the
		// mapper returns.
		FoliadorDTO valor = new FoliadorDTO();
		valor.setSql(QUERY_SECUENCIA);
		valor.setHospitalId(hospitalId);
		valor.setTipoFolio(tipoFolio);

		FoliadorDTO valorRetorno = pacienteMybatis.obtenSecuencia(valor);

		return valorRetorno;
	}
	
	/**
	 * Reads by foliador id and, unlike QUERY_SECUENCIA, also returns fecha_actualizacion and
	 * usuario_registro without joining the type table.
	 */
	String QUERY_OBTENER_FOLIADOR = "SELECT "
			+ " fol.FOLIADOR_ID AS id, "
			+ " fol.tipo_foliador_id as tipoFolio, "
			+ " fol.SECUENCIA AS secuencia, "
			+ " fol.fecha_actualizacion as fechaActualizacion, "
			+ "fol.CEROS AS ceros, "
			+ " fol.HOSPITAL_ID AS hospitalId, "
			+ " fol.CVE as clave, "
			+ "fol.usuario_registro as usuarioRegistro "
			+ " FROM "
			+ "foliador fol "
			+ "where fol.foliador_id = #{id} ";
	
	
	@Override
	public FoliadorDTO obtenFoliador(Integer foliadorId) {
		FoliadorDTO valor = new FoliadorDTO();
		valor.setSql(QUERY_OBTENER_FOLIADOR);
		valor.setId(foliadorId);

		FoliadorDTO valorRetorno = pacienteMybatis.obtenFoliador(valor);

		return valorRetorno;
	}
	
	String UPDATE_FOLIADOR = " UPDATE "
			+ " foliador "
			+ " SET "
			+ " secuencia = #{secuencia}, "
			+ " fecha_actualizacion = #{fechaActualizacion} "
			+ " WHERE "
			+ " foliador_id = #{id} ";
	
	/**
	 * Only the id is taken from foliadorDTO. Example: id 7 with secuencia "43" binds those values
	 * plus the current time, and the mapper's result is returned.
	 */
	@Override
	public Integer actualizacionFoliador(FoliadorDTO foliadorDTO, String secuencia) {
		FoliadorDTO valor = new FoliadorDTO();
		valor.setSql(UPDATE_FOLIADOR);
		valor.setId(foliadorDTO.getId());
		valor.setSecuencia(secuencia);
		valor.setFechaActualizacion(new Date());

		Integer valorRetorno = pacienteMybatis.actualizacionFoliador(valor);

		return valorRetorno;
	}

	

	/**
	 * No foliador_id value is supplied. The type is read from the tipoFoliadorId property, so
	 * callers must set that property rather than tipoFolio.
	 */
	String INSERT_FOLIADOR = "INSERT INTO foliador "
			+ "(tipo_foliador_id, secuencia, fecha_actualizacion, usuario_registro, hospital_id, ceros, cve) "
			+ "VALUES (#{tipoFoliadorId}, #{secuencia}, #{fechaActualizacion}, #{usuarioRegistro}, #{hospitalId}, #{ceros}, #{clave})";

	@Override
	public Integer guardarFoliador(FoliadorDTO foliadorDTO) {
		// This overwrites sql and fechaActualizacion on the caller's own DTO.
		foliadorDTO.setSql(INSERT_FOLIADOR);
		foliadorDTO.setFechaActualizacion(new Date());
		return pacienteMybatis.guardarFoliador(foliadorDTO);
	}

	@Override
	public List<NomCatTipoFoliadorDTO> obtenerListNomCatTipoFoliador() {
		// Returns the mapper's list of folio types unchanged.
		return pacienteMybatis.obtenerListNomCatTipoFoliador();
	}

}
