/*
 * Builds SQL text for bed records in adm_cama and for the bed status and bed type catalogs, then
 * hands each string to the injected CamaDAOMyBatisAdmin mapper, whose aliases line up with DTO
 * property names. Read methods splice their Integer argument straight into the WHERE clause.
 * Insert and update mix spliced numeric values with #{admCama...} placeholders and pass the DTO to
 * the mapper along with the text. Write methods catch any exception, log it and return 0, so 0
 * also stands for a failed call. Removal is logical: eliminarCama sets estatus to 0, activarCama
 * sets it back to 1, and obtenerCamasActivas keeps only estatus 1.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.CamaDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.CamaDAOMyBatisAdmin;
import com.talvemex.his.mdb.dto.CatEstatusCamaDTO;
import com.talvemex.his.mdb.dto.CatTipoCamaDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The Class CamaDAOImpl.
 */
@Repository("camaDAO")
public class CamaDAOImpl implements CamaDAO {

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(CamaDAOImpl.class);

	/** The cama DAO my batis admin. */
	@Autowired
	private CamaDAOMyBatisAdmin  camaDAOMyBatisAdmin;

	/**
	 * Obtener cama id.
	 *
	 * @param camaId the cama id
	 * @return the cama DTO
	 */
	@Override
	public CamaDTO obtenerCamaId(Integer camaId) {
		// Only the room, type and status ids are selected, so other CamaDTO fields get nothing
		// from this row. Example: camaId 7 gives "WHERE cama_id = 7"; a null camaId is
		// concatenated as the text null, and "cama_id = null" matches no row in SQL.
		String QRY = "SELECT " +
					 "	habitacion_id AS habitacionId, " +
					 "	tipo_cama_id AS tipoCamaId, " +
					 "	estatus_cama_id AS estatusCamaId " +
					 "FROM " +
					 "	adm_cama " +
					 "WHERE " +
					 "	cama_id = " + camaId;
		return camaDAOMyBatisAdmin.obtenerCamaId(QRY);
	}

	/**
	 * Obtener camas activas.
	 *
	 * @param habitacionId the habitacion id
	 * @return the list
	 */
	@Override
	public List<CamaDTO> obtenerCamasActivas(Integer habitacionId) {
		// The inner joins to the sex and cost-center tables drop beds whose ids have no match
		// there, while the status catalog is left-joined, so a bed with no status row is still
		// listed with a null estatusCama. The alias estatusCamaid, with a lowercase d, matches the
		// getEstatusCamaid accessor used when saving.
		String QRY = "SELECT " +
					 "	ac.habitacion_id AS habitacionId, " +
					 "	ac.numero AS numero, " +
					 "	ac.descripcion AS descripcion , " +
					 "	ac.estatus AS status, " +
					 "	ac.fecha_registro AS fechaRegistro, " +
					 "	ac.usuario_registro AS usuarioCve, " +
					 "	ac.cama_id AS camaId, " +
					 "	ac.tipo_cama_id AS tipoCamaId, " +
					 "	ac.estatus_cama_id AS estatusCamaid, " +
					 "	ncec.nombre AS estatusCama, " +
					 "	ac.censable AS censable, " +
					 "	ac.edad_inicio AS edadInicio, " +
					 "	ac.edad_fin AS edadFin, " +
					 "	ac.sexo_camas_id AS sexoCamasId, " +
					 "	ncsc.nombre AS nombreSexo, " +
					 "	ac.centro_costo_id AS centroCostoId " +
					 "FROM " +
					 "	adm_cama ac " +
					 "	INNER JOIN nom_cat_sexo_camas ncsc ON ac.sexo_camas_id = ncsc.sexo_camas_id " +
					 "	INNER JOIN adm_centro_costo acc ON ac.centro_costo_id = acc.centro_costo_id " +
					 "	LEFT JOIN nom_cat_estatus_cama ncec ON ac.estatus_cama_id = ncec.estatus_cama_id " +
					 "WHERE " +
					 "	ac.estatus = 1 " +
					 "	AND ac.habitacion_id = " + habitacionId;
		return camaDAOMyBatisAdmin.obtenerListaCama(QRY);
	}

	/**
	 * Obtener camas.
	 *
	 * @param habitacionId the habitacion id
	 * @return the list
	 */
	@Override
	public List<CamaDTO> obtenerCamas(Integer habitacionId) {
		
		// Unlike obtenerCamasActivas there is no estatus filter, so inactive beds are listed too,
		// and every join is inner. A bed whose room, type, status, sex or cost center is missing
		// is left out. The result also carries the type and room names but not centroCostoId.
		String QRY = "SELECT " +
					 "	ac.habitacion_id AS habitacionId, " +
					 "	ac.numero AS numero, " +
					 "	ac.descripcion AS descripcion, " +
					 "	ac.estatus AS status, " +
					 "	ac.fecha_registro AS fechaRegistro, " +
					 "	ac.usuario_registro AS usuarioCve, " +
					 "	ac.cama_id AS camaId, " +
					 "	ac.tipo_cama_id AS tipoCamaId, " +
					 "	ac.estatus_cama_id AS estatusCamaid, " +
					 "	ncec.nombre AS estatusCama, " +
					 "	ac.censable AS censable, " +
					 "	ac.edad_inicio AS edadInicio, " +
					 "	ac.edad_fin AS edadFin, " +
					 "	ac.sexo_camas_id AS sexoCamasId, " +
					 "	ncsc.nombre AS nombreSexo, " +
					 "	ctc.nombre AS tipoCama, " +
					 "	ah.nombre AS nombreadmHabitacion " +
					 "FROM " +
					 "	adm_cama ac " +
					 "	INNER JOIN adm_habitacion ah ON ah.habitacion_id = ac.habitacion_id " +
					 "	INNER JOIN cat_tipo_cama ctc ON ac.tipo_cama_id = ctc.tipo_cama_id " +
					 "	INNER JOIN nom_cat_estatus_cama ncec ON ac.estatus_cama_id = ncec.estatus_cama_id " +
					 "	INNER JOIN nom_cat_sexo_camas ncsc ON ac.sexo_camas_id = ncsc.sexo_camas_id " +
					 "	INNER JOIN adm_centro_costo acc ON ac.centro_costo_id = acc.centro_costo_id " +
					 "WHERE " +
					 "	ac.habitacion_id ="+ habitacionId;
		return camaDAOMyBatisAdmin.obtenerListaCama(QRY);
	}

	/**
	 * Guardar cama.
	 *
	 * @param admCama the adm cama
	 * @return the int
	 */
	@Override
	public int guardarCama(CamaDTO admCama) {
		int exito;
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		// fecha_registro comes from the database's NOW() rather than the DTO, and cama_id is not
		// in the column list, so its value comes from the table's default. The text fields numero,
		// descripcion and usuarioCve use placeholders, while each numeric getter is spliced in, so
		// a null getter writes the literal null into VALUES.
		String QRY = "INSERT INTO " +
					 "	adm_cama " +
					 "		(habitacion_id, " +
					 "		numero, " +
					 "		descripcion, " +
					 "		estatus, " +
					 "		fecha_registro, " +
					 "		usuario_registro, " +
					 "		tipo_cama_id, " +
					 "		estatus_cama_id, " +
					 "		censable, " +
					 "		edad_inicio, " +
					 "		edad_fin, " +
					 "		sexo_camas_id, " +
					 "		centro_costo_id) " +
					 "VALUES " +
					 "	("+admCama.getHabitacionId() +", " +
					 "	#{admCama.numero}, " +
					 "	#{admCama.descripcion}, " +
					 "	"+ admCama.getStatus()+", " +
					 "	NOW(), " +
					 "	#{admCama.usuarioCve}, " +
					 "	"+ admCama.getTipoCamaId()+", " +
					 "	"+ admCama.getEstatusCamaid()+", " +
					 "	"+ admCama.getCensable()+", " +
					 "	"+ admCama.getEdadInicio()+", " +
					 "	"+ admCama.getEdadFin()+", " +
					 "	"+ admCama.getSexoCamasId()+", " +
					 "	"+ admCama.getCentroCostoId()+")";
		try {
			// The DTO goes with the text so the mapper has the object the #{admCama...}
			// placeholders name.
			exito = camaDAOMyBatisAdmin.guardarEntidad(QRY, admCama);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar la cama ", e);
			// Any failure, including a constraint violation, is reported to the caller only as 0.
			exito = 0;
		}
		return exito;
	}

	/**
	 * Actualizar cama.
	 *
	 * @param admCama the adm cama
	 * @return the int
	 */
	@Override
	public int actualizarCama(CamaDTO admCama) {
		int exito;
		// Every listed column is overwritten, so a null field in the DTO clears that column.
		// Unlike the insert, fecha_registro is taken from the DTO. estatus_cama_id is not in the
		// SET list, so this method never changes a bed's status. A null camaId yields
		// "cama_id=null", which updates nothing.
		String QRY = "UPDATE " +
					 "	adm_cama SET " +
					 "	habitacion_id="+ admCama.getHabitacionId()+", " +
					 "	numero=#{admCama.numero}, " +
					 "	descripcion=#{admCama.descripcion}, " +
					 "	estatus="+ admCama.getStatus()+", " +
					 "	fecha_registro=#{admCama.fechaRegistro}, " +
					 "	usuario_registro=#{admCama.usuarioCve}, " +
					 "	tipo_cama_id="+ admCama.getTipoCamaId()+", " +
					 "	censable="+ admCama.getCensable()+", " +
					 "	edad_inicio="+ admCama.getEdadInicio()+", " +
					 "	edad_fin="+ admCama.getEdadFin()+", " +
					 "	sexo_camas_id="+ admCama.getSexoCamasId()+", " +
					 "	centro_costo_id="+ admCama.getCentroCostoId()+" " +
					 "WHERE " +
					 "	cama_id="+ admCama.getCamaId();
		try {
			exito = camaDAOMyBatisAdmin.actualizarCama(QRY, admCama);
			// This message is logged whenever the mapper returns without throwing, even if it
			// reports 0 rows.
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA LA CAMA");
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al actualizar la cama", e);
			exito = 0;
		}

		return exito;
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#eliminarCama(com.talvemex.his.mdb.dto.adm.CamaDTO)
	 */
	@Override
	public int eliminarCama(CamaDTO admCamaDTO) {
		int exito;
		// The row is kept and marked inactive, so obtenerCamasActivas stops returning it while
		// obtenerCamas still does.
		String QRY = "UPDATE adm_cama SET estatus = 0 WHERE cama_id="+admCamaDTO.getCamaId();
		logger.debug("Borrado");
		try {
			exito = camaDAOMyBatisAdmin.actualizarEntidad(QRY);
		}catch (Exception e) {
			logger.error("Error al eliminar cama", e);
			exito = 0;
		}

		return exito;
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#activarCama(com.talvemex.his.mdb.dto.adm.CamaDTO)
	 */
	@Override
	public int activarCama(CamaDTO admCamaDTO) {
		int exito;
		// Reverses eliminarCama by setting estatus back to 1 for the same cama_id.
		String QRY = "UPDATE adm_cama SET estatus = 1 WHERE cama_id="+admCamaDTO.getCamaId();
		logger.debug("Activacion de cama");
		try {
			exito = camaDAOMyBatisAdmin.actualizarEntidad(QRY);
		}catch (Exception e) {
			logger.error("Error al activar cama", e);
			exito = 0;
		}

		return exito;
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#obtenerCatEstatusCamaId(java.lang.Integer)
	 */
	@Override
	public CatEstatusCamaDTO obtenerCatEstatusCamaId(Integer estatusCamaid) {
		// The aliases clave, indicadefault, fecharegistro and nousuario map the catalog columns
		// onto CatEstatusCamaDTO properties. This lookup does not filter on estatus, so an
		// inactive status is still found by id.
		String QRY = "SELECT " +
					 "	estatus_cama_id AS estatusCamaId, " +
					 "	cve AS clave, " +
					 "	nombre, " +
					 "	descripcion, " +
					 "	valor_default AS indicadefault, " +
					 "	estatus, " +
					 "	fecha_registro AS fecharegistro, " +
					 "	usuario_registro AS nousuario " +
					 "FROM " +
					 "	nom_cat_estatus_cama " +
					 "WHERE " +
					 "	estatus_cama_id = " + estatusCamaid;
		return camaDAOMyBatisAdmin.obtenerCatEstatusCama(QRY);
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#obtenercatTipoCamaId(java.lang.Integer)
	 */
	@Override
	public CatTipoCamaDTO obtenercatTipoCamaId(Integer tipoCamaId) {
		// The same aliasing as the status lookup, but against cat_tipo_cama. It also has no
		// estatus filter.
		String QRY = "SELECT " +
					 "	tipo_cama_id AS tipoCamaId, " +
					 "	nombre, " +
					 "	descripcion, " +
					 "	valor_default AS indicadefault, " +
					 "	estatus, " +
					 "	fecha_registro AS fecharegistro, " +
					 "	usuario_registro AS nousuario, " +
					 "	cve AS clave " +
					 "FROM " +
					 "	cat_tipo_cama " +
					 "WHERE " +
					 "	tipo_cama_id = " + tipoCamaId;
		return camaDAOMyBatisAdmin.obtenerCatTipoCama(QRY);
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#obtenerAdmCamaNumero(java.lang.Integer)
	 */
	@Override
	public String obtenerAdmCamaNumero(Integer camaId) {
		// Reads only the bed's numero column and returns it as the mapper's String result.
		String QRY = "SELECT " +
					 "	numero " +
					 "FROM " +
					 "	adm_cama " +
					 "WHERE " +
					 "	cama_id = " + camaId;
		return camaDAOMyBatisAdmin.obtenerAdmCamaNumero(QRY);
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#obtenercatTipoCam()
	 */
	@Override
	public List<CatTipoCamaDTO> obtenercatTipoCam() {
		// Only active types are listed, in whatever order the database returns them.
		String QRY = "SELECT " +
				 "	tipo_cama_id AS tipoCamaId, " +
				 "	nombre, " +
				 "	descripcion, " +
				 "	valor_default AS indicadefault, " +
				 "	estatus, " +
				 "	fecha_registro AS fecharegistro, " +
				 "	usuario_registro AS nousuario, " +
				 "	cve AS clave " +
				 "FROM " +
				 "	cat_tipo_cama " +
				 "WHERE " +
				 "	estatus = 1";

		logger.info("Obtiene Lista de Tipos Camas Activas");
		try {
			return camaDAOMyBatisAdmin.obtenerListCatTipoCama(QRY);
		} catch (Exception e) {
			logger.info("Error al Obtener la Lista de Centros de Costos: " + e);
			// On an exception the caller gets null, not an empty list, so callers must check for
			// null before iterating.
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.talvemex.his.admin.mdb.repository.CamaDAO#obtenerCatEstatusCama()
	 */
	@Override
	public List<CatEstatusCamaDTO> obtenerCatEstatusCama() {
		// Sorting by valor_default descending puts rows with the higher valor_default first,
		// before the other active statuses.
		String QRY = "SELECT " +
					 "	estatus_cama_id AS estatusCamaId, " +
					 "	cve AS clave, " +
					 "	nombre, " +
					 "	descripcion, " +
					 "	valor_default AS indicadefault, " +
					 "	estatus, " +
					 "	fecha_registro AS fecharegistro, " +
					 "	usuario_registro AS nousuario " +
					 "FROM " +
					 "	nom_cat_estatus_cama " +
					 "WHERE " +
					 "	estatus = 1 " +
					 "ORDER BY " +
					 "	valor_default DESC";
		logger.info("Obtiene Lista de Estatus de cama");
		try {
			return camaDAOMyBatisAdmin.obtenerListCatEstatusCama(QRY);
		} catch (Exception e) {
			logger.info("Error al Obtener la Lista de Centros de Costos: " + e);
			// As with the type list, a failure returns null instead of a list.
			return null;
		}
	}
}
