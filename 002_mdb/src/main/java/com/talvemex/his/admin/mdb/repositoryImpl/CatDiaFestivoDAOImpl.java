/*
 * Manages holiday dates in nom_cat_dias_festivos through CatDiaFestivoMybatis. Each write method
 * stores its SQL text on the DTO with setSql and then passes that same DTO to the mapper. The
 * #{...} placeholders use DTO property names, so the values come from the object that also carries
 * the statement. The date lookup delegates to the mapper without building any SQL here.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.CatDiaFestivoDAO;
import com.talvemex.his.mdb.dao.mybatis.CatDiaFestivoMybatis;
import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository ("CatDiaFestivoDAO")
public class CatDiaFestivoDAOImpl implements CatDiaFestivoDAO {
	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(CatDiaFestivoDAO.class);

	/** The cat dia Festivo Mybatis. */
	@Autowired
	private CatDiaFestivoMybatis catDiaFestivoMybatis;

	// The lookup by date has no SQL in this class; it is whatever the mapper defines.
	@Override
	public List<CatDiaFestivoDTO> obtenerFechasbyfecha(Date fecha){
		return  catDiaFestivoMybatis.obtenerFechasbyfecha(fecha);

	}

	@Override
	public Integer guardardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) {
		  // dias_festivos_id is not in the column list, so the new row's id comes from the table's
		  // default. Day, month, year and the full date are all stored separately, and nothing
		  // here checks that they agree.
		  final String QUERY_INSERT_DIAFESTIVO = "INSERT INTO "
				+ "nom_cat_dias_festivos "
				+ "(dia, "
				+ "mes, "
				+ "anio, "
				+ "descripcion, "
				+ "fecha, "
				+ "fecha_registro, "
				+ "usuario_registro) "
				+ "VALUES"
				+ "(#{dia}, "
				+ "#{mes}, "
				+ "#{anio}, "
				+ "#{descripcion}, "
				+ "#{fecha}, "
				+ "#{fechaRegistro}, "
				+ "#{usuarioRegistro})";
		// setSql must run before the mapper call, because the DTO is the only thing that carries
		// the statement. It also overwrites whatever statement the DTO held from an earlier call.
		catDiaFestivoDTO.setSql(QUERY_INSERT_DIAFESTIVO);

		return catDiaFestivoMybatis.guardardiafestivo(catDiaFestivoDTO);
	}

	@Override
	public Integer actualizardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) {

		  // Matches the row by the DTO's id and rewrites all its columns, including fecha_registro
		  // and usuario_registro from the DTO.
		  final String QUERY_UPDATE_DIAFESTIVO = "UPDATE "
				+ " nom_cat_dias_festivos "
				+ "SET "
				+ " dia = #{dia}, "
				+ "mes= #{mes}, "
				+ "anio= #{anio}, "
				+ "descripcion= #{descripcion}, "
				+ "fecha= #{fecha}, "
				+"" +
					 " fecha_registro = #{fechaRegistro}, "
				+ "usuario_registro= #{usuarioRegistro} "
				+ "WHERE "
				+ " dias_festivos_id = #{id}";
		catDiaFestivoDTO.setSql(QUERY_UPDATE_DIAFESTIVO);
		return catDiaFestivoMybatis.actualizardiafestivo(catDiaFestivoDTO);
	}


	  @Override
	  public Integer eliminardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) {
	  // Unlike the bed tables, this removes the row physically. It deletes the single row whose
	  // dias_festivos_id equals the DTO's id.
	  final String QUERY_DELETE_DIAFESTIVO = " DELETE FROM "
	+ "nom_cat_dias_festivos "
	+ " WHERE "
	+ "dias_festivos_id= #{id}";

		catDiaFestivoDTO.setSql(QUERY_DELETE_DIAFESTIVO);
		return catDiaFestivoMybatis.eliminardiafestivo(catDiaFestivoDTO);
	}

	}
