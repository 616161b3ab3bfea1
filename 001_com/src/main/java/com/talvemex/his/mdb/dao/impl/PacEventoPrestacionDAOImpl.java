/*
 * Builds SQL text for product lookups and for listing an event's charges, then hands each string
 * to the MyBatis mapper pacEventoPrestacionDAOMyBatis to run. Three of the lookups first resolve
 * the caller's hospital. The logged-in username from the Spring Security context goes through
 * SecurityUtil.getRole, the result is parsed as an integer role id, and
 * hospitalDAOMybatis.obtenerIdHospital maps that id to a HospitalDTO whose id is written into the
 * WHERE clause. Free-text search terms are upper-cased and passed through escaparLiteral before
 * they are embedded in LIKE patterns, while ids are concatenated as they are. The event-charge
 * listing instead leaves #{...} placeholders in the text and hands the DTO to the mapper for
 * binding.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PacEventoPrestacionDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CatMotivoAnulacionPrestDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name PacEventoPrestacionDAO. Its only fields are the static logger and
 * injected collaborators, so nothing is kept between calls.
 */
@Repository("PacEventoPrestacionDAO")
public class PacEventoPrestacionDAOImpl implements PacEventoPrestacionDAO {

	private static final Logger logger = LoggerFactory.getLogger(PacEventoPrestacionDAOImpl.class);
	
	@Resource
	private HospitalDAO hospitalDAO;

	
	/**
	 * Maps a role id to the HospitalDTO whose id scopes the queries in obtenMMDescripcion,
	 * obtenerProductoPrestacion1 and obtenerProductoPrestacion.
	 */
	@Autowired
	private HospitalDAOMybatis hospitalDAOMybatis;

	/**
	 * Runs every SQL string built here; each method passes its text to the mapper method of the
	 * same name.
	 */
	@Autowired
	private PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;


	// Escapes a value so it can be placed inside a single-quoted SQL literal.
	private static String escaparLiteral(String valor) {
		// Backslashes are doubled and single quotes are doubled, so ab'c\d becomes ab''c\\d. A
		// null argument throws NullPointerException from replace.
		return valor.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * Searches active products of the caller's hospital that appear in cex_medicamentos_materiales
	 * with OXIGENO = 0. It returns null, not an empty list, when any step inside the try fails.
	 */
	@Override
	public List<NomProductoPrestacionDTO> obtenMMDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		
		// The role lookup runs outside the try, so a non-numeric role makes Integer.valueOf throw
		// NumberFormatException to the caller. A null hospitalDTO only fails later, inside the
		// try, and so yields null.
		SecurityUtil securityUtil = new SecurityUtil();
		Integer idRol = Integer.valueOf(securityUtil.getRole(
		SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospitalDTO = hospitalDAOMybatis.obtenerIdHospital(idRol);
		List<NomProductoPrestacionDTO> listaProductoPrestacion = null;
		
			try {
				// The query starts from cex_medicamentos_materiales, so only products listed there
				// can appear. The WHERE test on HSP.HOSPITAL_ID drops rows whose LEFT JOIN found
				// no hospital, and DISTINCT collapses duplicate material rows for the same
				// product.
				String QRY_MEDICAMENTOS_MATERIALES = "SELECT DISTINCT "
					+ "pp.PRODUCTO_PRESTACION_ID	AS prductoPrestacionId, "
					+ "pp.CVE	AS cve, "
					+ "pp.NOMBRE	AS nombre, "
					+ "pp.DESCRIPCION	AS descripcion, "
					+ "pp.FECHA_INCIO	AS fechaIncio, "
					+ "pp.FECHA_FIN	AS fechaFin, "
					+ "clasepres.NOMBRE AS nombreClasePrestacion, "
					+ "unidad.NOMBRE	AS nombreUnidadMedida, "
					+ "pres1.NOMBRE	AS nombreP1, "
					+ "pres2.NOMBRE	AS nombreP2, "
					+ "pp.GRUPO_PRESTACION AS grupoPrestacion, "
					+ "pp.PRESTACION_FACTURABLE AS prestacionFacturable, "
					+ "clase.NOMBRE	AS nombreClasFiscal, "
					+ "pp.CODIGO_EXTERNO	AS codigoExterno, "
					+ "pp.VALOR_DEFAULT	AS valorDefault "
					+ "FROM "
					+ "cex_medicamentos_materiales mat "
					+ "LEFT JOIN adm_producto_prestacion pp ON mat.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID "
					+ "LEFT JOIN adm_hospital HSP ON pp.HOSPITAL_ID = HSP.HOSPITAL_ID "
					+ "LEFT JOIN nom_cat_clase_prestacion clasepres ON pp.CLASE_PRESTACION_ID = clasepres.CLASE_PRESTACION_ID "
					+ "LEFT JOIN cat_clasificacion_fiscal clase ON pp.CLASIFICACION_FISCAL_ID = clase.CLASIFICACION_FISCAL_ID "
					+ "LEFT JOIN cat_unidad_medida_pres unidad ON pp.UNIDAD_MEDIDA_PRES_ID = unidad.UNIDAD_MEDIDA_PRES_ID "
					+ "LEFT JOIN adm_cat_tipo_prestacion1 pres1 ON pp.TIPO_PRESTACION1_ID = pres1.TIPO_PRESTACION1_ID "
					+ "LEFT JOIN adm_cat_tipo_prestacion2 pres2 ON pres1.TIPO_PRESTACION2_ID = pres2.TIPO_PRESTACION2_ID "
					+ "WHERE HSP.HOSPITAL_ID = "+hospitalDTO.getHospitalId()

					+" AND pp.ESTATUS = 1 AND mat.OXIGENO = 0";
		
			// With a type id, the term matches the product name within that type. Without one, the
			// same term matches the key CVE across all types. For example, nombre "para" becomes
			// LIKE CONCAT('%','PARA','%'), which matches PARACETAMOL. A null nombre throws here
			// and the method returns null.
			if (nomProductoPrestacionDTO.getTipoPrestacion1Id() != null) {
				QRY_MEDICAMENTOS_MATERIALES = QRY_MEDICAMENTOS_MATERIALES 
					+ " AND pres1.TIPO_PRESTACION1_ID = "+nomProductoPrestacionDTO.getTipoPrestacion1Id() + "\n"
					+" AND UPPER(pp.NOMBRE) LIKE CONCAT('%','"+escaparLiteral(nomProductoPrestacionDTO.getNombre().toUpperCase())+"', '%')";
			} else {
				QRY_MEDICAMENTOS_MATERIALES = QRY_MEDICAMENTOS_MATERIALES 
					+" AND UPPER(pp.CVE) LIKE CONCAT('%','"+escaparLiteral(nomProductoPrestacionDTO.getNombre().toUpperCase())+"', '%')";
			}
			listaProductoPrestacion = pacEventoPrestacionDAOMyBatis.obtenMMDescripcion(QRY_MEDICAMENTOS_MATERIALES);
			
		}catch(Exception ex) {
			listaProductoPrestacion = null;
			logger.info("########### Ocurrio un error al guardar listaProfesionalSalud ", ex);
		}

	return listaProductoPrestacion;	
	}





	/**
	 * Finds products that have no row in cex_medicamentos_materiales, using the LEFT JOIN with
	 * MEDICAMENTOS_MATERIALES_ID IS NULL, and that have COBRO_OXIGENO = 0. Unlike
	 * obtenMMDescripcion, it applies no hospital or ESTATUS filter and makes no role lookup.
	 */
	@Override
	public List<NomProductoPrestacionDTO> obtenPPDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		
		List<NomProductoPrestacionDTO> listaProductoPrestacion = null;
		
		try {
			String QRY_MEDICAMENTOS_MATERIALES = "SELECT DISTINCT " + 
					"	pp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId, " + 
					"	pp.CVE AS cve, " + 
					"	pp.NOMBRE AS nombre, " + 
					"	pp.DESCRIPCION AS descripcion, " + 
					"	pp.FECHA_INCIO AS fechaIncio, " + 
					"	pp.FECHA_FIN AS fechaFin, " + 
					"	clasepres.NOMBRE AS nombreClasePrestacion, " + 
					"	unidad.NOMBRE AS nombreUnidadMedida, " + 
					"	pres1.NOMBRE AS nombreP1, " + 
					"	pres2.NOMBRE AS nombreP2, " + 
					"	pp.GRUPO_PRESTACION AS grupoPrestacion, " + 
					"	pp.PRESTACION_FACTURABLE AS prestacionFacturable, " + 
					"	clase.NOMBRE AS nombreClasFiscal, " + 
					"	pp.CODIGO_EXTERNO AS codigoExterno, " + 
					"	pp.VALOR_DEFAULT AS valorDefault " + 
					"FROM " + 
					"adm_producto_prestacion pp " + 
					"LEFT JOIN " + 
					"cex_medicamentos_materiales mat ON pp.PRODUCTO_PRESTACION_ID = mat.PRODUCTO_PRESTACION_ID " + 
					"LEFT JOIN " + 
					"nom_cat_clase_prestacion clasepres ON pp.CLASE_PRESTACION_ID = clasepres.CLASE_PRESTACION_ID " + 
					"LEFT JOIN " + 
					"cat_clasificacion_fiscal clase ON pp.CLASIFICACION_FISCAL_ID = clase.CLASIFICACION_FISCAL_ID " + 
					"LEFT JOIN " + 
					"cat_unidad_medida_pres unidad ON pp.UNIDAD_MEDIDA_PRES_ID = unidad.UNIDAD_MEDIDA_PRES_ID " + 
					"LEFT JOIN " + 
					"adm_cat_tipo_prestacion1 pres1 ON pp.TIPO_PRESTACION1_ID = pres1.TIPO_PRESTACION1_ID " + 
					"LEFT JOIN " + 
					"adm_cat_tipo_prestacion2 pres2 ON pres1.TIPO_PRESTACION2_ID = pres2.TIPO_PRESTACION2_ID " + 
					"WHERE " + 
					"mat.MEDICAMENTOS_MATERIALES_ID IS NULL " + 
					"AND pp.COBRO_OXIGENO = 0";
			// The branches work as in obtenMMDescripcion: name within a type, or key across all
			// types. Here the wildcards are written straight into the literal as '%TERM%', which
			// matches the same rows as the CONCAT form.
			if (nomProductoPrestacionDTO.getTipoPrestacion1Id() != null) {
				QRY_MEDICAMENTOS_MATERIALES = QRY_MEDICAMENTOS_MATERIALES 
					+ " AND pres1.TIPO_PRESTACION1_ID = "+nomProductoPrestacionDTO.getTipoPrestacion1Id() + 
					 "\n AND UPPER(pp.NOMBRE) LIKE '%"+escaparLiteral(nomProductoPrestacionDTO.getNombre().toUpperCase())+"%'";
			} else {
				QRY_MEDICAMENTOS_MATERIALES = QRY_MEDICAMENTOS_MATERIALES 
					+" AND UPPER(pp.CVE) LIKE '%"+escaparLiteral(nomProductoPrestacionDTO.getNombre().toUpperCase())+"%'";
			}
				
			listaProductoPrestacion = pacEventoPrestacionDAOMyBatis.obtenPPDescripcion(QRY_MEDICAMENTOS_MATERIALES);	
			
		}catch(Exception ex) {
			// A failed build or query is logged and returns null.
			listaProductoPrestacion = null;
			logger.info("########### Ocurrio un error al guardar listaProfesionalSalud ", ex);
		}
		
		return listaProductoPrestacion;
	}



	@Override
	public List<PacEventoPrestacionDTO> obtenerEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO) {
		
		return null;
	}







	/**
	 * Lists the distinct active service types that are linked to the given professional's
	 * specialties in the caller's hospital. There is no try, so role, hospital and query errors
	 * all propagate to the caller.
	 */
	@Override
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion1(
			NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		
		SecurityUtil securityUtil = new SecurityUtil();
		Integer idRol = Integer.valueOf(securityUtil.getRole(
		SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospitalDTO = hospitalDAOMybatis.obtenerIdHospital(idRol);
		// Each join is an inner join. A type appears only when the whole chain exists:
		// professional, professional data, specialty, prestacion_tipo_servesp link, type, and the
		// type's hospital.
		String sql = "     select  DISTINCT \n" + 
				"         nomcattipo.TIPO_PRESTACION1_ID as tipoPrestacion1Id,\n" + 
				"         nomcattipo.NOMBRE as nombreP1 \n" + 
				"     from\n" + 
				"         adm_personal_especialidades this_ \n" + 
				"     inner join\n" + 
				"         adm_personal_datos admprofsal5_ \n" + 
				"             on this_.ADM_PROF_SALUD_DATAPROF_ID=admprofsal5_.ADM_PROF_SALUD_DATAPROF_ID \n" + 
				"     inner join\n" + 
				"         adm_personal admpersona6_ \n" + 
				"             on admprofsal5_.ADM_PROF_SALUD_GRAL_ID=admpersona6_.ADM_PROF_SALUD_GRAL_ID \n" + 
				"     inner join\n" + 
				"         adm_cat_serv_especialidad catservesp1_ \n" + 
				"             on this_.SERV_ESPECIALIDAD_ID=catservesp1_.SERV_ESPECIALIDAD_ID \n" + 
				"     inner join\n" + 
				"         prestacion_tipo_servesp prestacion2_ \n" + 
				"             on catservesp1_.SERV_ESPECIALIDAD_ID=prestacion2_.SERV_ESPECIALIDAD_ID \n" + 
				"     inner join\n" + 
				"         adm_cat_tipo_prestacion1 nomcattipo \n" + 
				"             on prestacion2_.TIPO_PRESTACION1_ID=nomcattipo.TIPO_PRESTACION1_ID \n" + 
				"     inner join\n" + 
				"         adm_hospital admhospita4_ \n" + 
				"             on nomcattipo.HOSPITAL_ID=admhospita4_.HOSPITAL_ID \n" + 
				"     where\n" + 
				"         admpersona6_.ADM_PROF_SALUD_GRAL_ID= "+nomProductoPrestacionDTO.getAdmProfSaludGralId() + "\n" + 
				"         and nomcattipo.ESTATUS= 1\n" + 
				"         and admhospita4_.HOSPITAL_ID= "+hospitalDTO.getHospitalId();

		return pacEventoPrestacionDAOMyBatis.obtenerProductoPrestacion1(sql);
	}


	/**
	 * Lists the active products of one service type that are linked to the professional's
	 * specialties in the caller's hospital. The results carry id, name, key and type name, and
	 * exceptions propagate to the caller.
	 */
	@Override
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion(
			NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		SecurityUtil securityUtil = new SecurityUtil();
		Integer idRol = Integer.valueOf(securityUtil.getRole(
		SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospitalDTO = hospitalDAOMybatis.obtenerIdHospital(idRol);
		 // The LEFT JOIN to cex_medicamentos_materiales, with OXIGENO IS NULL OR = 0, keeps
		 // products absent from that table and drops material rows flagged as oxygen.
		 // COBRO_OXIGENO != 1 separately excludes oxygen-charged products.
		 String QRY = "SELECT"
		 		+ "\n" + 
		 		"	APP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,\n" + 
		 		"	APP.NOMBRE AS nombre,\n" + 
		 		"	APP.CVE AS cve,\n" + 
		 		"	P1.TIPO_PRESTACION1_ID AS tipoPrestacion1Id,\n" + 
		 		"	P1.NOMBRE AS nombreP1\n" + 
		 		"FROM\n" + 
		 		"	adm_personal_especialidades ape\n" + 
		 		"INNER JOIN adm_cat_serv_especialidad ACSE ON\n" + 
		 		"	ape.SERV_ESPECIALIDAD_ID = ACSE.SERV_ESPECIALIDAD_ID\n" + 
		 		"INNER JOIN prestacion_tipo_servesp PTS ON\n" + 
		 		"	ACSE.SERV_ESPECIALIDAD_ID = PTS.SERV_ESPECIALIDAD_ID\n" + 
		 		"INNER JOIN adm_cat_tipo_prestacion1 P1 ON\n" + 
		 		"	PTS.TIPO_PRESTACION1_ID = P1.TIPO_PRESTACION1_ID\n" + 
		 		"INNER JOIN adm_personal_datos APD ON\n" + 
		 		"	ape.ADM_PROF_SALUD_DATAPROF_ID = APD.ADM_PROF_SALUD_DATAPROF_ID\n" + 
		 		"INNER JOIN adm_personal AP ON\n" + 
		 		"	APD.ADM_PROF_SALUD_GRAL_ID = AP.ADM_PROF_SALUD_GRAL_ID\n" + 
		 		"INNER JOIN adm_producto_prestacion APP ON\n" + 
		 		"	APP.PRODUCTO_PRESTACION_ID = PTS.PRODUCTO_PRESTACION_ID\n" + 
		 		"INNER JOIN adm_hospital HSP ON\n" + 
		 		"	APP.HOSPITAL_ID = HSP.HOSPITAL_ID\n" + 
		 		"LEFT JOIN cex_medicamentos_materiales CMM ON\n" + 
		 		"	CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID\n" + 
		 		"WHERE\n" + 
		 		"	HSP.HOSPITAL_ID = "+hospitalDTO.getHospitalId() + 
		 		"\n" + 
		 		"	AND APP.ESTATUS = 1\n" + 
		 		"	AND AP.ADM_PROF_SALUD_GRAL_ID = "+nomProductoPrestacionDTO.getAdmProfSaludGralId() + 
		 		"\n" + 
		 		"	AND P1.TIPO_PRESTACION1_ID = "+nomProductoPrestacionDTO.getTipoPrestacion1Id() + 
		 		"\n" + 
		 		"	AND APP.COBRO_OXIGENO != 1\n" + 
		 		"	AND (CMM.OXIGENO IS NULL\n" + 
		 		"		OR CMM.OXIGENO = 0)";
		 
			return pacEventoPrestacionDAOMyBatis.obtenerProductoPrestacion(QRY);
	
	}




	/**
	 * Builds no SQL; the mapper returns the catalogue of cancellation reasons directly.
	 */
	@Override
	public List<CatMotivoAnulacionPrestDTO> obtenerCatMotivoAnulacionPrest() {
		List<CatMotivoAnulacionPrestDTO> valor = pacEventoPrestacionDAOMyBatis.obtenerCatMotivoAnulacionPrest();
		return valor;
	}




	/**
	 * Lists the charges for the event id held in the DTO, optionally narrowed to a range of load
	 * dates.
	 */
	@Override
	public List<PacEventoPrestacionDTO> listaEventoPrestacionHSPURG(PacEventoPrestacionDTO pacEventoPrestacionDTO) {
		// usuarioRegistro is built upper-cased as "PATERNO MATERNO, NOMBRE". When MATERNO is null,
		// IF(ISNULL(...)=0, ' ', '') drops the space, so Lopez, null, Ana becomes "LOPEZ, ANA".
		// Because the joins are inner, a charge is omitted if its registering user has no
		// professional link, or if any catalogue row is missing.
		String QUERY = "SELECT "
					+ "\tep.EVENTO_PRESTACION_ID AS eventoPrestacionId, "
					+ "\tep.PRODUCTO_PRESTACION_ID AS prductoPrestacionId, "
					+ "\tpp.CVE AS cvePrestacion, "
					+ "\tpp.NOMBRE AS nombrePrestacion, "
					+ "\tep.CANTIDAD AS cantidad, "
					+ "\ttp.NOMBRE AS nombrePrestacion1, "
					+ "\tep.FECHA_CARGA AS fechaCarga, "
					+ "\tUPPER(CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)) AS usuarioRegistro, "
					+ "   ep.FECHA_REGISTRO AS fechaRegistro, "
					+ "   ep.EVENTO_ID AS eventoId, "
					+ "   PE.NO_EVENTO AS numeroEvento, "
					+ "   PE.FECHA_APERTURA AS fechaIncioEvento, "
					+ "   PE.FECHA_CIERRE AS fechaFinevento, "
					+ "   tp.TIPO_PRESTACION1_ID  AS tipoPrestacion1Id, "
					+ "   tp.CVE  AS cvePrestacion1, "
					+ "   NCTE.NOMBRE AS descripcionTipoEvento, "
					+ "\tep.TIPO_AGENTE_UBICACION_ID AS tipoAgenteUbicacionId, "
					+ "\ttau.NOMBRE AS tipoAgenteUbicacion, "
					+ "\tep.ACTOR_ID AS agenteId "
					+ "FROM pac_evento_prestacion ep "
					+ "INNER JOIN adm_producto_prestacion pp ON ep.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID AND pp.COBRO_OXIGENO = 0 "
					+ "INNER JOIN adm_cat_tipo_prestacion1 tp ON pp.TIPO_PRESTACION1_ID = tp.TIPO_PRESTACION1_ID "
					+ "INNER JOIN adm_usuario us ON ep.USUARIO_REGISTRO = us.USERNAME "
					+ "INNER JOIN adm_usuario_profesional up ON us.USER_ID = up.USER_ID "
					+ "INNER JOIN adm_personal prof ON up.AGENTE_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "INNER JOIN nom_cat_tipo_agente_ubicacion tau ON ep.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID "
					+ "INNER JOIN pac_evento PE ON ep.EVENTO_ID = PE.EVENTO_ID "
					+ " INNER JOIN nom_cat_tipo_evento NCTE ON PE.TIPO_EVENTO_ID = NCTE.TIPO_EVENTO_ID "
					+ "WHERE ep.EVENTO_ID = #{eventoId} ";
	
		// The date filter is added only when both bounds are set. DATE() strips the time, so a
		// charge loaded late on the end day still matches.
		if(pacEventoPrestacionDTO.getFechaFinFiltro() != null && pacEventoPrestacionDTO.getFechaIncioFiltro() != null) { 
			QUERY += " AND DATE(ep.FECHA_CARGA) BETWEEN DATE(#{fechaIncioFiltro}) AND DATE(#{fechaFinFiltro})";
		}
		
		// The caller's DTO is modified. The mapper reads the SQL from it and binds #{eventoId},
		// #{fechaIncioFiltro} and #{fechaFinFiltro} from the same object.
		pacEventoPrestacionDTO.setSql(QUERY);
		
		List<PacEventoPrestacionDTO> lista = pacEventoPrestacionDAOMyBatis.listaEventoPrestacionHSPURG(pacEventoPrestacionDTO);
		
		// The mapper's list is returned as it is, including null.
		return lista != null ? lista : null;
	}

}
