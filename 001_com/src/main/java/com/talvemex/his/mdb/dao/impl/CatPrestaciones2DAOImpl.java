/*
 * Looks up billable service products for a hospital and records links between a product and a
 * service specialty. Each of the list methods builds SELECT text by concatenation over
 * adm_producto_prestacion, joined to its type, unit and hospital tables, then passes the finished
 * SQL to a MyBatis mapper. When the DTO has no hospital id, the hospital comes from the role of
 * the user logged in through Spring Security. When a specialty id is given, results are limited to
 * the specialties of the logged-in health professional. Text filters are quoted through escaparSql
 * or literalSql.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.CatPrestaciones2DAO;
import com.talvemex.his.mdb.dao.adm.DatosProfesionalesDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.CatPrestaciones2DAOMyBatis;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("CatPrestaciones2DAO")
public class CatPrestaciones2DAOImpl implements CatPrestaciones2DAO {

	private static final Logger logger = LoggerFactory.getLogger(CatPrestaciones2DAOImpl.class);
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	private DatosProfesionalesDAO datosProfesionales;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Autowired
	private CatPrestaciones2DAOMyBatis catPrestaciones2DAOMyBatis;
	
	@Override
	public List<NomProductoPrestacionDTO> obtenPPDescripcion(NomProductoPrestacionDTO prodPresentacion) {
		return null;
	}
	@Override
	public List<NomProductoPrestacionDTO> obtenMMDescripcion(NomProductoPrestacionDTO prodPresentacion) {
		return null;
	}

	@Override
	public int guardarPrestacionTipoServesp(PrestacionTipoServespDTO pse) {
		// Copies only the four key ids into a fresh DTO, so the audit values are always replaced:
		// fechaRegistro becomes the current time and usuarioRegistro becomes the fixed string
		// "SISTEMAS".
		PrestacionTipoServespDTO entidad = new PrestacionTipoServespDTO();
		entidad.setPrductoPrestacionId(pse.getPrductoPrestacionId());
		entidad.setHospitalId(pse.getHospitalId());
		entidad.setServEspecialidadId(pse.getServEspecialidadId());
		entidad.setTipoPrestacion1Id(pse.getTipoPrestacion1Id());
		
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro("SISTEMAS");
		
		int exito;
		try {
			// Returns the mapper's count on success. Failures are logged at info level and turned
			// into 0.
			exito = catPrestaciones2DAOMyBatis.guardarPrestacionTipoServesp(entidad);
			logger.info("########### Registro PrestacionTipoServesp agregado correctamente");
		} catch (Exception e) {
			logger.info("########### Error al guardar PrestacionTipoServesp", e);
			exito = 0;
		}
		return exito;
	}
	
	@Override
	public List<NomProductoPrestacionDTO> listaPrestaciones(NomProductoPrestacionDTO dto, Boolean paquete, Boolean oxigeno) {
		Integer hospitalId = null;
		// This needs an authenticated user. The name from SecurityContextHolder is mapped to a
		// role id string and parsed with Integer.valueOf, which throws NumberFormatException on a
		// non-numeric value. The hospital of that role is then used in the WHERE clause.
		if(dto.getHospitalId() == null) {
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId = hospital.getHospitalId();
		}
		
		String unidad = "SELECT \n" + 
				"	app.producto_prestacion_id AS prductoPrestacionId,\n" + 
				"	app.cve AS cve,\n" + 
				"	app.nombre AS nombre,\n" + 
				"	app.precio AS precio,\n" + 
				"	app.descripcion AS descripcion,\n" + 
				"	app.fecha_incio AS fechaIncio,\n" + 
				"	app.fecha_fin AS fechaFin,\n" + 
				"	app.grupo_prestacion AS grupoPrestacion,\n" + 
				"	actp.tipo_prestacion1_id AS tipoPrestacion1Id,\n" + 
				"	actp.nombre AS nombreP1,\n" + 
				"	actp2.nombre AS nombreP2,\n" + 
				"	cump.unidad_medida_pres_id AS unidadMedidaPresId,\n" + 
				"	cump.nombre AS nombreUnidadMedida\n" + 
				"FROM \n" + 
				"	adm_producto_prestacion app\n" + 
				"LEFT JOIN adm_cat_tipo_prestacion1 actp ON\n" + 
				"	app.tipo_prestacion1_id = actp.tipo_prestacion1_id\n"
				+ "LEFT JOIN adm_cat_tipo_prestacion2 actp2 ON\n"
				+ "	actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id\n" + 
				"LEFT JOIN cat_unidad_medida_pres cump ON\n" + 
				"	app.unidad_medida_pres_id = cump.unidad_medida_pres_id\n"
				+ "LEFT JOIN adm_hospital ah ON\n"
				+ "	app.hospital_id = ah.hospital_id\n";
		
		String condiciones = "";
		String condiciones2 = "";
		
		// The specialty joins are added only when filtering by specialty. The INNER JOIN then
		// drops products that have no prestacion_tipo_servesp link, so the LEFT JOIN before it
		// acts as an inner join.
		if (dto.getEspecialidadId() != null) {
			unidad += "LEFT JOIN prestacion_tipo_servesp pts ON \n"
					+ "	  app.producto_prestacion_id  = pts.producto_prestacion_id \n"
					+ "INNER JOIN adm_cat_serv_especialidad acse	ON\n"
					+ "	pts.serv_especialidad_id = acse.serv_especialidad_id ";
		}
		
		// Exactly one WHERE is emitted here, so every later condition has to start with AND.
		if (dto.getHospitalId() == null) {
			unidad += "WHERE \n" + "ah.hospital_id = " + hospitalId;
		} else {
			unidad += "WHERE \n" + "ah.hospital_id = " + dto.getHospitalId();
		}
		
		unidad += "\nAND app.estatus = 1";
		
		// With a type id, nombre is a substring search on the product name, and a null nombre is
		// searched as empty text, which returns every product of that type. Without a type id,
		// nombre must equal the product code cve exactly.
		if (dto.getTipoPrestacion1Id() != null) {
			unidad += "\nAND actp.tipo_prestacion1_id = " + dto.getTipoPrestacion1Id()
					+ "\nAND app.nombre  LIKE CONCAT('%','" + escaparSql(dto.getNombre() == null ? "" : dto.getNombre()) + "' , '%')";
		} else {
			unidad += "	AND app.cve = '" + escaparSql(dto.getNombre()) + "'";
		}

		// paquete and oxigeno are unboxed here, so neither may be null. paquete picks
		// desglosa_grupo 1, otherwise 0, while oxigeno adds a filter only when true.
		if (paquete) {
			unidad += "\nAND app.desglosa_grupo = 1";
		} else {
			unidad += "\nAND app.desglosa_grupo = 0";
		}
		
		if (oxigeno) {
			unidad += "\nAND app.cobro_oxigeno = 1";
		}
		
		// The chain runs from username to professional record to general professional id to that
		// professional's specialty list.
		if (dto.getEspecialidadId() != null) {
			// obtenemos la lista de especialidades del profesional en sesion.
			List<ProfEspecialidadesDTO> datos = datosProfesionales
					.obtenerServiciosEspecialidadEmpleadobyidGral(profesionalRolDAO
							.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName())
							.getAdmProfSaludGralId());
			Integer size = datos.size();

			// convertimos la lista en sus respectivos id
			List<Integer> params = new ArrayList<Integer>();
			for (ProfEspecialidadesDTO dato : datos) {
				params.add(dato.getServEspecialidadId());
			}
			StringBuilder paramsString = new StringBuilder();
			paramsString.append("(");
			// An empty list becomes IN (NULL), which matches no row, so a professional with no
			// specialties gets an empty result instead of invalid SQL. For example, ids 3 and 7
			// produce (3, 7).
			if (params.isEmpty()) {
				paramsString.append("NULL");
			}
			for (int i = 0; i < params.size(); i++) {
				paramsString.append(params.get(i));
				if (i < params.size() - 1) {
					paramsString.append(", ");
				}
			}
			paramsString.append(")");
			unidad += "\nAND acse.serv_especialidad_id IN " + paramsString.toString();
		}

		return catPrestaciones2DAOMyBatis.listaPrestaciones(unidad);
	}
	@Override
	public List<NomProductoPrestacionDTO> listaPrestacionesCompletas(NomProductoPrestacionDTO dto) {
		// Uses the same hospital resolution and base query as listaPrestaciones but applies no
		// specialty, package or oxygen filter.
		Integer hospitalId = null;
		if(dto.getHospitalId() == null) {
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId = hospital.getHospitalId();
		}
		
		String unidad = "SELECT \n" + 
				"	app.producto_prestacion_id AS prductoPrestacionId,\n" + 
				"	app.cve AS cve,\n" + 
				"	app.nombre AS nombre,\n" + 
				"	app.precio AS precio,\n" + 
				"	app.descripcion AS descripcion,\n" + 
				"	app.fecha_incio AS fechaIncio,\n" + 
				"	app.fecha_fin AS fechaFin,\n" + 
				"	app.grupo_prestacion AS grupoPrestacion,\n" + 
				"	actp.tipo_prestacion1_id AS tipoPrestacion1Id,\n" + 
				"	actp.nombre AS nombreP1,\n" + 
				"	actp2.nombre AS nombreP2,\n" + 
				"	cump.unidad_medida_pres_id AS unidadMedidaPresId,\n" + 
				"	cump.nombre AS nombreUnidadMedida\n" + 
				"FROM \n" + 
				"	adm_producto_prestacion app\n" + 
				"LEFT JOIN adm_cat_tipo_prestacion1 actp ON\n" + 
				"	app.tipo_prestacion1_id = actp.tipo_prestacion1_id\n"
				+ "LEFT JOIN adm_cat_tipo_prestacion2 actp2 ON\n"
				+ "	actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id\n" + 
				"LEFT JOIN cat_unidad_medida_pres cump ON\n" + 
				"	app.unidad_medida_pres_id = cump.unidad_medida_pres_id\n"
				+ "LEFT JOIN adm_hospital ah ON\n" + 
				"	app.hospital_id = ah.hospital_id\n";
		
		if (dto.getHospitalId() == null) {
			unidad += "WHERE \n" + "ah.hospital_id = " + hospitalId;
		} else {
			unidad += "WHERE \n" + "ah.hospital_id = " + dto.getHospitalId();
		}
		
		unidad += "\nAND app.estatus = 1";
		
		// Unlike listaPrestaciones, nombre is matched as a substring of the name in both branches;
		// the type id only adds an extra filter.
		if (dto.getTipoPrestacion1Id() != null) {
			unidad += "\nAND actp.tipo_prestacion1_id = " + dto.getTipoPrestacion1Id()
					+ "\nAND app.nombre  LIKE CONCAT('%','" + escaparSql(dto.getNombre() == null ? "" : dto.getNombre()) + "' , '%')";
		} else {
			unidad += "\nAND app.nombre  LIKE CONCAT('%','" + escaparSql(dto.getNombre()) + "' , '%')";
		}
		
		return catPrestaciones2DAOMyBatis.listaPrestacionesCompletas(unidad);
	}

	/**
	 * Does what the three-argument form does, minus the desglosa_grupo and cobro_oxigeno filters.
	 * The SQL is on a single line and nombre is quoted with literalSql.
	 */
	@Override
	public List<NomProductoPrestacionDTO> listaPrestaciones(NomProductoPrestacionDTO dto) {
		
		Integer hospitalId = null;
		
		
		if (dto.getHospitalId() == null) {
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId = hospital.getHospitalId();
		}  
		
		String unidad ="SELECT " +
						  "  app.producto_prestacion_id AS prductoPrestacionId, " +
						  " app.cve AS cve, " +
						  " app.nombre AS nombre, " +
						  " app.precio AS precio, " +
						  " app.descripcion AS descripcion, " +
						  " app.fecha_incio AS fechaIncio, " +
						  " app.fecha_fin AS fechaFin, " +
						  " app.grupo_prestacion AS grupoPrestacion, " +
						  " actp.tipo_prestacion1_id AS tipoPrestacion1Id, " +
						  " actp.nombre AS nombreP1, " +
						  " actp2.nombre AS nombreP2, " +
						  " cump.unidad_medida_pres_id AS unidadMedidaPresId, " +
						  " cump.nombre AS nombreUnidadMedida " +
						"FROM " +
						"  adm_producto_prestacion app " +
						 
						   "LEFT JOIN adm_cat_tipo_prestacion1 actp ON " +
						   " app.tipo_prestacion1_id = actp.tipo_prestacion1_id " +
						   "LEFT JOIN adm_cat_tipo_prestacion2 actp2 ON  " +
						   "actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id " +
						   "LEFT JOIN cat_unidad_medida_pres cump ON  " +
						   "app.unidad_medida_pres_id = cump.unidad_medida_pres_id " +
						   "LEFT JOIN adm_hospital ah ON " +
						   " app.hospital_id = ah.hospital_id ";
		String condiciones ="";
		String condiciones2 ="";
		
		if(dto.getEspecialidadId() != null ) { 
			unidad+=  "LEFT JOIN prestacion_tipo_servesp pts ON   " +
					    "  app.producto_prestacion_id  = pts.producto_prestacion_id " +
					 	" INNER JOIN adm_cat_serv_especialidad acse ON  pts.serv_especialidad_id = acse.serv_especialidad_id "; 
		}
					
		if(dto.getHospitalId()  == null ) {								
			unidad+=  	 "WHERE  ah.hospital_id = "+ hospitalId ;
		}
		else {												
			unidad+=  	  "WHERE " +								
					   " ah.hospital_id = " +dto.getHospitalId(); 
		}
		unidad+=" AND app.estatus = 1";
		
		// literalSql adds the quotes itself. A null nombre is searched here as empty text, but in
		// the else branch it yields app.cve = NULL, which matches no row.
		if(dto.getTipoPrestacion1Id() != null ) {							
			unidad+=   " AND actp.tipo_prestacion1_id = " +dto.getTipoPrestacion1Id() +  
					 " AND app.nombre  LIKE CONCAT('%',"+literalSql(dto.getNombre() == null ? "" : String.valueOf(dto.getNombre()))+" , '%')";
		}
		else {								
			unidad+=   " AND app.cve = " +literalSql(dto.getNombre() == null ? null : String.valueOf(dto.getNombre()));  
		}
		
		if(dto.getEspecialidadId() != null ) {		

			// Uses the same specialty lookup as the three-argument form. For example, ids [3, 7]
			// are printed as (3, 7).
			List<ProfEspecialidadesDTO> datos = datosProfesionales.obtenerServiciosEspecialidadEmpleadobyidGral(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAdmProfSaludGralId());
			Integer especialidad = datos.size();
			List<Integer> params =new ArrayList<>();
			for(ProfEspecialidadesDTO dato : datos) {
				params.add(dato.getServEspecialidadId());
			}
			// SQL IN needs parentheses, List.toString() gives brackets
			unidad+=  " AND acse.serv_especialidad_id IN " +(params.isEmpty() ? "(NULL)" : params.toString().replace('[', '(').replace(']', ')')); 
		}
		
		return catPrestaciones2DAOMyBatis.listaPrestaciones(unidad);
	}

	/**
	 * Returns a complete SQL literal: null becomes the unquoted keyword NULL, and any other text
	 * is wrapped in single quotes with backslashes and quotes doubled, so it's gives 'it''s'.
	 */
	private static String literalSql(String valor) {
		if (valor == null) {
			return "NULL";
		}
		return "'" + valor.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	// escapa barras invertidas y comillas simples para usar el valor dentro de una cadena SQL
	private static String escaparSql(String valor) {
		// Unlike literalSql, this adds no surrounding quotes and returns null for null, so callers
		// place the result inside their own quotes.
		if (valor == null) {
			return null;
		}
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

}
