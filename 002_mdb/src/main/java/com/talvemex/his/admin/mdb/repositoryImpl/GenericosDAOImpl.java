/*
 * Searches cex_principios_activos by description and lists, inserts, updates and deletes
 * cex_genericos rows. The SQL is built here and run either through JdbcTemplate or through MyBatis
 * mapper methods that take the full statement text. Insert and update stamp the application-server
 * time and the name of the authenticated Spring Security user. All three write methods catch any
 * exception from the statement and return 0 instead.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.GenericosDAO;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.GenericosDAOMyBatis;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("genericosDAO")
public class GenericosDAOImpl implements GenericosDAO {

	private static final Logger logger = LoggerFactory.getLogger(GenericosDAOImpl.class);

	@Autowired
	private GenericosDAOMyBatis genericosDAOMyBatis;

	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public List<PrincipiosActivosDTO> obtenerListaPrincipiosActivos(PrincipiosActivosDTO dto) {
		// Substring match: a descripcion of "ol" matches any description containing "ol", and an
		// empty string matches every row. A % or _ in the input still acts as a wildcard.
		String QRY_PRINCIPIOS_ACTIVOS = "SELECT "
				+ "	principio_activo_id as principioActivoId, " + "	cve, " + "	nombre, " + "	descripcion, "
				+ "	valor_default as valorDefault, " + "	estatus, " + "	fecha_registro as fechaRegistro, "
				+ "	usuario_registro as usuarioRegistro " + "FROM " + "	cex_principios_activos "
				+ "WHERE  descripcion like CONCAT('%', ?, '%')";
		// BeanPropertyRowMapper fills each row by matching the column aliases, such as
		// principioActivoId, to PrincipiosActivosDTO properties, so the aliases and the property
		// names must stay in step.
		return this.jdbcTemplate.query(QRY_PRINCIPIOS_ACTIVOS, new BeanPropertyRowMapper<>(PrincipiosActivosDTO.class),
				dto.getDescripcion());
	}

	@Override
	public List<GenericosDTO> obtenerListaGenericos() {
		// The LEFT OUTER JOIN keeps generics that have no active ingredient. For those rows
		// descripcionPrincipioActivo and principioActivoId come back null.
		String QRY_LISTA_GENERICOS = "SELECT "
				+ "	cg.generico_id as genericoId, " 
				+ "	cg.cve as cve, " 
				+ "	cg.nombre as nombre, "
				+ "	cg.descripcion as descripcion, " 
				+ "	cg.valor_default as valorDefault, " 
				+ "	cg.estatus, "
				+ "	cg.fecha_registro as fechaRegistro, " 
				+ "	cg.usuario_registro as usuarioRegistro, " 
				+ "	cpa.descripcion as descripcionPrincipioActivo, "
				+ "	cpa.principio_activo_id as principioActivoId " 
				+ "FROM " 
				+ "	cex_genericos cg LEFT OUTER JOIN cex_principios_activos cpa ON "
				+ "	cg.principio_activo_id = cpa.principio_activo_id";

		return this.genericosDAOMyBatis.ObtenerListaGenericos(QRY_LISTA_GENERICOS);
	}

	@Override
	public int altaGenerico(GenericosDTO dto) throws IllegalAccessException, InvocationTargetException {
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// cve, nombre and descripcion are bound as parameters, and the remaining values are
		// concatenated. The user name is read before the try, so a missing authentication throws
		// to the caller instead of returning 0.
		String QRY_ALTA_GENERICO = "INSERT INTO " 
				+ "	cex_genericos "
				+ "		(cve, " 
				+ "		nombre, " 
				+ "		descripcion, "
				+ "		principio_activo_id, " 
				+ "		valor_default, "
				+ "		estatus, " 
				+ "		fecha_registro, " 
				+ "		usuario_registro) VALUES"
				+ "	(?, " 
				+ "	?, " 
				+ "	?, "
				+ "	" + dto.getPrincipioActivoId() + ", " 
				+ "	" + dto.getValorDefault() + ", " 
				+ "	" +dto.getEstatus()+ ", " 
				+ "	'" + date.format(new Date()) + "', " 
				+ "	'"+ SecurityContextHolder.getContext().getAuthentication().getName() + "')";
		int exito;
		try {
			// exito is the affected-row count, 1 for one inserted row, not a generated key.
			exito = this.jdbcTemplate.update(QRY_ALTA_GENERICO, dto.getCve(), dto.getNombre(), dto.getDescripcion());
			logger.info("id----> {}", exito);
		} catch (Exception e) {
			// Any failure, such as a constraint violation, becomes 0. That looks the same as no
			// row affected, and the exception is only logged at info level.
			exito = 0;
			logger.info("----> ", e);
		}
		return exito;
	}

	@Override
	public int editarGenerico(GenericosDTO dto) throws IllegalAccessException, InvocationTargetException {
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Each edit overwrites fecha_registro and usuario_registro with the current time and user.
		// An id that matches no row makes update return 0.
		String QRY_EDITAR_GENERICO = "UPDATE " 
				+ "	cex_genericos SET " 
				+ "	cve=?, " 
				+ "	nombre=?, " 
				+ "	descripcion=?, "
				+ "	principio_activo_id=" + dto.getPrincipioActivoId() + ", " 
				+ "	valor_default=" + dto.getValorDefault() + ", " 
				+ "	estatus=" + dto.getEstatus() + ", " 
				+ "	fecha_registro='" + date.format(new Date()) + "', " 
				+ "	usuario_registro='"+ SecurityContextHolder.getContext().getAuthentication().getName() + "' "
				+ "WHERE " 
				+ "	generico_id=" + dto.getGenericoId();
		
		int exito;
		try {
			exito = this.jdbcTemplate.update(QRY_EDITAR_GENERICO, dto.getCve(), dto.getNombre(), dto.getDescripcion());
			logger.info("id----> {}", exito);
		} catch (Exception e) {
			exito = 0;
			logger.info("----> ", e);
		}
		return exito;
	}

	@Override
	public int eliminarGenerico(GenericosDTO dto) throws IllegalAccessException, InvocationTargetException {
		// The tab that starts the next fragment supplies the space after WHERE.
		String QRY_ELIMINAR_GENERICO = "DELETE FROM "
				+ "	cex_genericos "
				+ "WHERE" 
				+ "	generico_id=" + dto.getGenericoId();
		int exito;
		try {
			exito = this.genericosDAOMyBatis.EliminarGenerico(QRY_ELIMINAR_GENERICO);
			logger.info("########### SE ELIMINO DE FORMA CORRECTA");
		} catch (Exception e) {
			exito = 0;
			logger.info("########### Ocurrio un error al borrar ", e);
		}
		return exito;
	}
}
