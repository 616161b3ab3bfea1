/*
 * Inserts, updates, deletes and reads care profiles in core_perfiles_cuidados and their detail
 * rows in core_perfil_cuidados_detalle, which link a profile to clinical care items. Each method
 * builds its SQL as a string and hands it to the injected MyBatis mapper. The write methods catch
 * any exception from the mapper, log it and return 0; otherwise they return the mapper's int. The
 * two read methods have no try block, so their exceptions reach the caller. Text values pass
 * through escapar before being wrapped in single quotes, while ids and some other fields are
 * concatenated directly.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.PerfilesCuidadosDAO;
import com.talvemex.his.mdb.dao.mybatis.PerfilesCuidadosDAOmybatis;
import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("PerfilesCuidadosDAO")
public class PerfilesCuidadosDAOImpl implements PerfilesCuidadosDAO {

	private static final Logger logger = LoggerFactory.getLogger(PerfilesCuidadosDAO.class);

	/**
	 * MyBatis mapper that runs each SQL string built below; every result this class returns comes
	 * from it.
	 */
	@Autowired
	private PerfilesCuidadosDAOmybatis perfilesCuidadosDAOmybatis;

	/**
	 * Inserts one profile row. fecha_registro is formatted as yyyy-MM-dd, so any time of day is
	 * dropped. fecha_modificacion, usuario_modificacion and the hospital id are written without
	 * quotes, so a null in any of them becomes the SQL keyword null.
	 */
	@Override
	public int SetPerfilesCuidados(PerfilesCuidadosDTO perfilesCuidadosDTO) {
		logger.info("########### Guardando PerfilesCuidados");
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		int exito = 0;
		String QRY_SET_PERFILES_CUIDADOS =  " INSERT INTO "
											  + "	core_perfiles_cuidados "
											  + "		(perfil_nombre, "
											  + "		fecha_registro, "
											  + "		usuario_registro, "
											  + "		fecha_modificacion,"
											  + "		usuario_modificacion,"
											  + "		hospital_id)  VALUES "
											  + "	('" + escapar(perfilesCuidadosDTO.getPerfilNombre()) + "', "
											  + "	'" + date.format(perfilesCuidadosDTO.getFechaRegistro()) + "', "
											  + "	'" + escapar(perfilesCuidadosDTO.getUsuarioRegistro()) + "', "
											  + "	" + perfilesCuidadosDTO.getFechaModificacion() + ","
											  + "	" + perfilesCuidadosDTO.getUsuarioModificacion() + ", "
											  + "	" + perfilesCuidadosDTO.getAdmHospitalByHospitalId() + ")";
		// The SQL, including its date formatting, is built before this try, so an exception raised
		// there reaches the caller instead of turning into 0.
		try {
			exito = perfilesCuidadosDAOmybatis.SetPerfilesCuidados(QRY_SET_PERFILES_CUIDADOS);
			logger.info("########### PerfilesCuidados Guardado");
		} catch (Exception e) {
			// Resetting to 0 makes a failed call report 0 whatever the mapper might have assigned.
			exito = 0;
			logger.info("########### Ocurrio un error al guardar PerfilesCuidados: {}", e.getMessage());
		}
		return exito;
	}

	/**
	 * Inserts one profile-to-care-item link. perfilId and cuidadoClinicoId are placed inside
	 * quotes, and fecha_registro keeps hours, minutes and seconds (yyyy-MM-dd HH:mm:ss), unlike
	 * the profile insert.
	 */
	@Override
	public int SetPerfilCuidadosDetalle(PerfilesCuidadosDTO perfilesCuidadosDTO) {
		logger.info("########### Guardando CuidadosPerfil");
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int exito = 0;
		String QRY_SET_PERFIL_CUIDADOS_DETALLE =  " INSERT INTO "
												  	+ "	core_perfil_cuidados_detalle "
												  	+ "		(perfil_id, "
												  	+ "		cuidado_clinico_id, "
												  	+ "		fecha_registro, "
												  	+ "		usuario_registro )  VALUES "
													+ "	('" + perfilesCuidadosDTO.getPerfilId() + "', "
													+ "	'" + perfilesCuidadosDTO.getCuidadoClinicoId() + "', "
													+ "	'" + date.format(perfilesCuidadosDTO.getFechaRegistro()) + "', "
													+ "	'" + escapar(perfilesCuidadosDTO.getUsuarioRegistro()) + "')";
		try {
			exito = perfilesCuidadosDAOmybatis.SetPerfilCuidadosDetalle(QRY_SET_PERFIL_CUIDADOS_DETALLE);
			logger.info("########### PerfilesCuidados Guardado");
		} catch (Exception e) {
			exito = 0;
			logger.info("########### Ocurrio un error al guardar PerfilesCuidados: {}", e.getMessage());
		}
		return exito;
	}

	/**
	 * Only stamps fecha_modificacion and usuario_modificacion on the profile with the given
	 * perfilId and leaves the name untouched; UpdateNombrePerfilesCuidados also changes the name.
	 * Formatting getFechaModificacion happens outside the try, so a failure there is not turned
	 * into 0.
	 */
	@Override
	public int UpdatePerfilesCuidados(PerfilesCuidadosDTO perfilesCuidadosDTO) {
		logger.info("########### Actualizando PerfilesCuidados");
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int exito = 0;
		String QRY_UPDATE_PERFILES_CUIDADOS =  " UPDATE "
												  	+ "    core_perfiles_cuidados "
												  	+ "SET "
												  	+ "    fecha_modificacion = '" + date.format(perfilesCuidadosDTO.getFechaModificacion()) + "', "
												  	+ "    usuario_modificacion='" + escapar(perfilesCuidadosDTO.getUsuarioModificacion()) + "' "
												+ " WHERE "
												  	+ "    perfil_id = " + perfilesCuidadosDTO.getPerfilId();
		try {
			exito = perfilesCuidadosDAOmybatis.UpdatePerfilesCuidados(QRY_UPDATE_PERFILES_CUIDADOS);
			logger.info("########### PerfilesCuidados Actualizado");
		} catch (Exception e) {
			exito = 0;
			logger.info("########### Ocurrio un error al actualizar PerfilesCuidados: {}", e.getMessage());
		}
		return exito;
	}

	/**
	 * Deletes the profile by perfil_id. Because id is a primitive int, the WHERE clause always
	 * holds a number. Detail rows that point to this profile are not deleted here.
	 */
	@Override
	public int DeletePerfilesCuidados(int id) {
		logger.info("########### Eliminando PerfilesCuidados");
		int exito = 0;
		String QRY_DELETE_PERFILES_CUIDADOS =  " DELETE "
												 	+ " FROM "
												 	+ "    core_perfiles_cuidados "
												 	+ " WHERE "
												 	+ "    perfil_id = " + id;
		try {
			exito = perfilesCuidadosDAOmybatis.DeletePerfilesCuidados(QRY_DELETE_PERFILES_CUIDADOS);
			logger.info("########### PerfilesCuidados Eliminado");
		} catch (Exception e) {
			exito = 0;
			logger.info("########### Ocurrio un error al eliminar PerfilesCuidados: {}", e.getMessage());
		}
		return exito;
	}

	/**
	 * Deletes a single detail row by its own key, perfil_cuidados_detalle_id, not by profile id.
	 * The statement goes through the same mapper method as the profile delete.
	 */
	@Override
	public int DeletePerfilCuidadosDetalle(int id) {
		logger.info("########### Eliminando PerfilCuidadosDetalle");
		int exito = 0;
		String QRY_DELETE_PERFILES_CUIDADOS =  " DELETE "
											   		+ " FROM "
                                                   		+ "    core_perfil_cuidados_detalle "
											   		+ " WHERE "
                                                   		+ "    perfil_cuidados_detalle_id = " + id;
		try {
			exito = perfilesCuidadosDAOmybatis.DeletePerfilesCuidados(QRY_DELETE_PERFILES_CUIDADOS);
			logger.info("########### PerfilCuidadosDetalle Eliminado");
		} catch (Exception e) {
			exito = 0;
			logger.info("########### Ocurrio un error al eliminar PerfileCuidadosDetalle: {}", e.getMessage());
		}
		return exito;
	}

	/**
	 * Lists the profiles of the hospital given by dto.getAdmHospitalByHospitalId(). The inner join
	 * with adm_hospital leaves out any profile whose HOSPITAL_ID has no matching hospital row. The
	 * column aliases are named after PerfilesCuidadosDTO properties.
	 */
	@Override
	public List<PerfilesCuidadosDTO> GetPerfilesCuidados(PerfilesCuidadosDTO dto) {
		logger.info("########### obtenerPerfilesCuidados");
		String QRY_GET_PERFILES_CUIDADOS =  " select "
											    + "    cpc.PERFIL_ID as perfilId, "
												+ "    cpc.PERFIL_NOMBRE as perfilNombre, "
												+ "    cpc.FECHA_REGISTRO as fechaRegistro, "
												+ "    cpc.FECHA_REGISTRO as fechaRegistro, "
												+ "    cpc.USUARIO_REGISTRO as usuarioRegistro, "
												+ "    cpc.FECHA_MODIFICACION as fechaModificacion, "
												+ "    cpc.USUARIO_MODIFICACION as usuarioModificacion, "
												+ "    ah.HOSPITAL_ID as admHospitalByHospitalId "
											    + "  from "
												+ "    core_perfiles_cuidados cpc "
											    + "  inner join "
												+ "    adm_hospital ah "
												+ "         on cpc.HOSPITAL_ID=ah.HOSPITAL_ID "
											    + "  where "
												+ "    ah.HOSPITAL_ID = " + dto.getAdmHospitalByHospitalId();
		return perfilesCuidadosDAOmybatis.GetPerfilesCuidados(QRY_GET_PERFILES_CUIDADOS);
	}

	/**
	 * Returns the detail rows of one profile, each with the care item's NOMBRE and CVE and its
	 * type name. A detail row whose care item or type row is missing is dropped by the inner
	 * joins. Results reuse PerfilesCuidadosDTO.
	 */
	@Override
	public List<PerfilesCuidadosDTO> GetPerfilCuidadosDetalle(int perfilId) {
		logger.info("########### obtenerPerfilesCuidadosDetalle");
		String QRY_GET_PERFIL_CUIDADOS_DETALLE =  " SELECT "
													+ "    cpcd.PERFIL_CUIDADOS_DETALLE_ID as perfilCuidadosDetalleId, "
													+ "    cpc.PERFIL_ID as perfilId, "
													+ "    ccc.CUIDADO_CLINICO_ID as cuidadoClinicoId, "
													+ "    ccc.NOMBRE as cuidadoNombre, "
													+ "    ccc.CVE as cuidadoCve, "
													+ "    ccct.NOMBRE as nombreTipo "
												 + " FROM "
												    + "    core_perfil_cuidados_detalle cpcd "
												 + "  INNER JOIN "
												    + "    core_perfiles_cuidados cpc "
												 	+ "         ON cpcd.PERFIL_ID=cpc.PERFIL_ID "
												 + "  INNER JOIN "
												    + "    core_cuidados_clinicos ccc "
												 	+ "         ON cpcd.CUIDADO_CLINICO_ID=ccc.CUIDADO_CLINICO_ID "
												 + "  INNER JOIN "
												    + "    cat_cuidados_clinicos_tipo ccct "
												 	+ "         ON ccc.CUIDADO_CLINICO_TIPO_ID=ccct.CUIDADOS_CLINICOS_TIPO_ID "
												 + "  WHERE "
												    + "    cpc.PERFIL_ID = " + perfilId;
		return perfilesCuidadosDAOmybatis.GetPerfilCuidadosDetalle(QRY_GET_PERFIL_CUIDADOS_DETALLE);
	}

	/**
	 * Renames a profile and stamps the modification user and date. Unlike UpdatePerfilesCuidados,
	 * the date here is formatted as yyyy-MM-dd, so the time is dropped.
	 */
	@Override
	public int UpdateNombrePerfilesCuidados(PerfilesCuidadosDTO perfilesCuidadosDTO) {
		logger.info("########### Actualizando PerfilesCuidados");
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		int exito = 0;
		String QRY_UPDATE_NOMBRE_PERFILES_CUIDADOS =  " UPDATE "
														+ "    core_perfiles_cuidados "
														+ "SET "
														+ "    perfil_nombre = '" + escapar(perfilesCuidadosDTO.getPerfilNombre()) + "', "
														+ "    fecha_modificacion = '" + date.format(perfilesCuidadosDTO.getFechaModificacion()) + "', "
														+ "    usuario_modificacion='" + escapar(perfilesCuidadosDTO.getUsuarioModificacion()) + "' "
													  + " WHERE "
														+ "    perfil_id = " + perfilesCuidadosDTO.getPerfilId();
		try {
			exito = perfilesCuidadosDAOmybatis.UpdateNombrePerfilesCuidados(QRY_UPDATE_NOMBRE_PERFILES_CUIDADOS);
			logger.info("########### PerfilesCuidados Actualizado");
		} catch (Exception e) {
			exito = 0;
			logger.info("########### Ocurrio un error al actualizar PerfilesCuidados: {}", e.getMessage());
		}
		return exito;
	};

	/**
	 * Turns any value into the text of an SQL string literal; callers add the surrounding quotes.
	 * String.valueOf maps null to the text null, then each backslash and each single quote is
	 * doubled. For example, it's a\b becomes it''s a\\b.
	 */
	private static String escapar(Object valor) {
		return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}

}
