/*
 * Reads and writes folio-counter rows keyed by hospital and folio type. The SQL is built here as
 * text. The selects and the update are handed whole to MyBatis mapper methods, while the insert
 * runs through JdbcTemplate with two bound parameters. Only obtenSecuencia carries a transaction
 * annotation.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.FoliadorDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.FoliadorDAOMyBatis;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("foliadorDAO")
public class FoliadorDAOImpl implements FoliadorDAO {
	
	@Autowired
	private FoliadorDAOMyBatis foliadorDAOMyBatis;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	@Transactional
	public FoliadorDTO obtenSecuencia(Integer tipoFolio, Integer hospitalId) {
		// Because the WHERE clause tests tipo.TIPO_FOLIADOR_ID, rows without a matching type are
		// dropped just as with an inner join. For example, hospitalId 5 and tipoFolio 2 produce
		// "fol.HOSPITAL_ID = 5 AND tipo.TIPO_FOLIADOR_ID = 2". A null argument is written as the
		// literal null, and a comparison with it matches no row.
		String QRY = "SELECT "
				+ "	fol.FOLIADOR_ID AS id, "
				+ "	fol.SECUENCIA AS secuencia, "
				+ "	fol.CEROS AS ceros, "
				+ "	fol.HOSPITAL_ID AS hospitalId, "
				+ "	fol.CVE as clave, "
				+ "	tipo.TIPO_FOLIADOR_ID as tipoFolio, "
				+ "	tipo.NOMBRE as nombre "
				+ "FROM "
				+ "	foliador fol "
				+ "	LEFT JOIN nom_cat_tipo_foliador tipo ON fol.TIPO_FOLIADOR_ID = tipo.TIPO_FOLIADOR_ID "
				+ "WHERE "
				+ "	fol.HOSPITAL_ID = " + hospitalId + " "
				+ "	AND tipo.TIPO_FOLIADOR_ID = " + tipoFolio;
		return this.foliadorDAOMyBatis.obtenerFoliador(QRY);
	}

	@Override
	public Integer guardarFoliador(FoliadorDTO foliadorDTO) {
		// secuencia is inserted as a quoted string, while tipo, hospital and ceros go in as bare
		// literals. The two placeholders take usuario_registro and then cve, in that order.
		String QRY = "INSERT INTO "
				+ "	foliador "
				+ "		(tipo_foliador_id, "
				+ "		secuencia, "
				+ "		fecha_actualizacion, "
				+ "		usuario_registro, "
				+ "		hospital_id, "
				+ "		ceros, "
				+ "		cve) VALUES "
				+ "	("+foliadorDTO.getTipoFolio()+", "
				+ "	'"+foliadorDTO.getSecuencia()+"', "
				+ "	NOW(), "
				+ "	?, "
				+ "	"+foliadorDTO.getHospitalId()+", "
				+ "	"+foliadorDTO.getCeros()+", "
				+ "	?)";
		// JdbcTemplate.update returns the affected-row count, 1 for a successful insert, not the
		// new foliador_id.
		return this.jdbcTemplate.update(QRY, foliadorDTO.getUsuarioRegistro(), foliadorDTO.getClave());
	}

	@Override
	public Integer actualizarFoliador(FoliadorDTO foliadorDTO) {
		// Only secuencia and the timestamp change. The type, hospital, ceros and cve of the row
		// stay as they were.
		String QRY = "UPDATE "
				+ "	foliador SET "
				+ "	secuencia='"+foliadorDTO.getSecuencia()+"', "
				+ "	fecha_actualizacion=NOW() "
				+ "WHERE "
				+ "	foliador_id="+foliadorDTO.getId();
		return this.foliadorDAOMyBatis.actualizarEntidad(QRY);
	}

	@Override
	public List<NomCatTipoFoliadorDTO> obtenerListNomCatTipoFoliador() {
		// There is no WHERE clause, so every folio type is returned.
		String QRY = "SELECT "
				+ "	tipo_foliador_id AS tipoFoliadorId, "
				+ "	cve "
				+ "FROM "
				+ "	nom_cat_tipo_foliador";
		return this.foliadorDAOMyBatis.obtenerListNomCatTipoFoliador(QRY);
	}	
}
