/*
 * Read-only MyBatis queries that resolve which benefit products (adm_producto_prestacion) apply to
 * a visit type, a specialty service or a clinical request. Most take a PrestacionTipoVisitaDTO and
 * bind its idHospital, idtipoConsulta and servEspecialidadId properties. The product queries map
 * into NomProductoPrestacionDTO through aliases such as prductoPrestacionId, which must match that
 * DTO's property names as spelled. No query uses DISTINCT, so a product linked through several
 * rows appears once per row.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface PrestacionTipoVisitaDAOMyBatis {

	/**
	 * The inner joins drop any prestacion_tipo_visita row whose hospital, consultation type,
	 * type-1 benefit or product has no matching catalogue row. The result is filtered by hospital
	 * and consultation type.
	 */
	@Select(" select  prestacionTipoVisita.ID_PTV as idPrestacionTipoVisita," +
			"  admProductoPrestacion.NOMBRE as nombrePrestacion," +
			"  admProductoPrestacion.PRODUCTO_PRESTACION_ID as idProductoPrestacion," +
			"  admCatTipoPrestacion1.TIPO_PRESTACION1_ID as idPrestacion1," +
			"  admCatTipoPrestacion1.CVE as cveTipoPrestacion1," +
			"  prestacionTipoVisita.FECHA_REGISTRO as fechaRegistro," +
			"  admCatTipoPrestacion1.NOMBRE as nombreTipoPres," +
			"  prestacionTipoVisita.USUARIO_REGISTRO as usuarioRegistro," +
			"  admHospital.HOSPITAL_ID as idHospital," +
			"  admCatTipoConsulta.TIPO_CONSULTA_ID as idtipoConsulta," +
			"  admProductoPrestacion.CVE as cveProductoPrestacion " +
			"  from prestacion_tipo_visita prestacionTipoVisita " +
			"  inner join adm_hospital admHospital on prestacionTipoVisita.HOSPITAL_ID=admHospital.HOSPITAL_ID " +
			"  inner join adm_cat_tipo_consulta admCatTipoConsulta on prestacionTipoVisita.TIPO_CONSULTA_ID=admCatTipoConsulta.TIPO_CONSULTA_ID " +
			"  inner join adm_cat_tipo_prestacion1 admCatTipoPrestacion1 on prestacionTipoVisita.TIPO_PRESTACION1_ID=admCatTipoPrestacion1.TIPO_PRESTACION1_ID " +
			"  inner join adm_producto_prestacion admProductoPrestacion on prestacionTipoVisita.PRODUCTO_PRESTACION_ID=admProductoPrestacion.PRODUCTO_PRESTACION_ID " +
			"  where admHospital.HOSPITAL_ID = #{idHospital} and admCatTipoConsulta.TIPO_CONSULTA_ID = #{idtipoConsulta} ")
	List<PrestacionTipoVisitaDTO> obtenerPrestacionTipoVisita(PrestacionTipoVisitaDTO prestacionTipoVisita);
	
	/**
	 * It uses the same joins and filters as obtenerPrestacionTipoVisita but projects only the
	 * product columns.
	 */
	@Select(" select  admProductoPrestacion.PRODUCTO_PRESTACION_ID as prductoPrestacionId," +
			"  admProductoPrestacion.CVE as cve," +
			"  admProductoPrestacion.NOMBRE as nombre," +
			"  admCatTipoPrestacion1.TIPO_PRESTACION1_ID as tipoPrestacion1Id " +
			"  from prestacion_tipo_visita prestacionTipoVisita " +
			"  inner join adm_hospital admHospital on prestacionTipoVisita.HOSPITAL_ID=admHospital.HOSPITAL_ID " +
			"  inner join adm_cat_tipo_consulta admCatTipoConsulta on prestacionTipoVisita.TIPO_CONSULTA_ID=admCatTipoConsulta.TIPO_CONSULTA_ID " +
			"  inner join adm_cat_tipo_prestacion1 admCatTipoPrestacion1 on prestacionTipoVisita.TIPO_PRESTACION1_ID=admCatTipoPrestacion1.TIPO_PRESTACION1_ID " +
			"  inner join adm_producto_prestacion admProductoPrestacion on prestacionTipoVisita.PRODUCTO_PRESTACION_ID=admProductoPrestacion.PRODUCTO_PRESTACION_ID " +
			"  where admCatTipoConsulta.TIPO_CONSULTA_ID = #{idtipoConsulta} and admHospital.HOSPITAL_ID = #{idHospital} ")
	List<NomProductoPrestacionDTO> obtenerProdPrestByTipoVisita(PrestacionTipoVisitaDTO prestacionTipoVisita);
	
	
	
	/**
	 * The constant 1 marks every returned product as a default. A product qualifies only if it is
	 * linked both to the visit type and to the specialty service in the same hospital, and
	 * idHospital is applied to both link tables.
	 */
	@Select(" SELECT  NPP.PRODUCTO_PRESTACION_ID as prductoPrestacionId, " + 
			" NPP.CVE as cve, " + 
			" NPP.NOMBRE as nombre, " + 
			" NCTP.TIPO_PRESTACION1_ID as tipoPrestacion1Id, " + 
			" 1 as prestacionDefault " + 
			" FROM adm_producto_prestacion NPP " + 
			" INNER JOIN adm_cat_tipo_prestacion1 NCTP ON NPP.TIPO_PRESTACION1_ID = NCTP.TIPO_PRESTACION1_ID " + 
			" INNER JOIN prestacion_tipo_visita PTV ON NPP.PRODUCTO_PRESTACION_ID = PTV.PRODUCTO_PRESTACION_ID " + 
			" INNER JOIN prestacion_tipo_servesp PTSV ON PTV.PRODUCTO_PRESTACION_ID = PTSV.PRODUCTO_PRESTACION_ID " + 
			" WHERE PTV.TIPO_CONSULTA_ID = #{idtipoConsulta} " + 
			" AND PTSV.SERV_ESPECIALIDAD_ID = #{servEspecialidadId} " + 
			" AND PTV.HOSPITAL_ID = #{idHospital} " + 
			" AND PTSV.HOSPITAL_ID = #{idHospital} ")
	List<NomProductoPrestacionDTO> obtenerProdPrestDefault(PrestacionTipoVisitaDTO prestacionTipoVisita);
	
	/**
	 * It reads peticionesClinicasId from the DTO. The join chain through adm_cat_tipo_prestacion2
	 * drops products whose type-1 benefit has no type-2 row.
	 */
	@Select(" select  estudiosPeticiones.ESTUDIOS_PETICIONES_ID as estudiosPeticionesId," +
			"  peticionesClinicas.PETICIONES_CLINICAS_ID as peticionesClinicasId," +
			"  admProductoPrestacion.PRODUCTO_PRESTACION_ID as prductoPrestacionId," +
			"  admProductoPrestacion.NOMBRE as nombre," +
			"  admProductoPrestacion.CVE as cve," +
			"  admCatTipoPrestacion1.NOMBRE as nombreP1," +
			"  admCatTipoPrestacion1.TIPO_PRESTACION1_ID as tipoPrestacion1Id," +
			"  admCatTipoPrestacion2.NOMBRE as nombreP2 " +
			"  from estudios_peticiones estudiosPeticiones " +
			"  inner join peticiones_clinicas peticionesClinicas on estudiosPeticiones.PETICIONES_CLINICAS_ID=peticionesClinicas.PETICIONES_CLINICAS_ID " +
			"  inner join adm_producto_prestacion admProductoPrestacion on estudiosPeticiones.PRODUCTO_PRESTACION_ID=admProductoPrestacion.PRODUCTO_PRESTACION_ID " +
			"  inner join adm_cat_tipo_prestacion1 admCatTipoPrestacion1 on admProductoPrestacion.TIPO_PRESTACION1_ID=admCatTipoPrestacion1.TIPO_PRESTACION1_ID " +
			"  inner join adm_cat_tipo_prestacion2 admCatTipoPrestacion2 on admCatTipoPrestacion1.TIPO_PRESTACION2_ID=admCatTipoPrestacion2.TIPO_PRESTACION2_ID " +
			"  where peticionesClinicas.PETICIONES_CLINICAS_ID = #{peticionesClinicasId} ")
	List<NomProductoPrestacionDTO> obtenerProdPrestPeticionClinica(NomProductoPrestacionDTO peticionClinica);
	
	/**
	 * The specialty conditions sit in the LEFT JOIN's ON clause, so the WHERE test decides the
	 * filtering. With servEspecialidadId null, the join never matches and every visit-type row of
	 * the hospital is returned. With specialty 12 and hospital 5, only rows whose product has a
	 * prestacion_tipo_servesp entry for specialty 12 in hospital 5 remain. Consultation type is
	 * not filtered here.
	 */
	@Select(" SELECT " + 
			"  ptv.id_ptv as idPrestacionTipoVisita," + 
			"  ptv.producto_prestacion_id as prductoPrestacionId, " + 
			" ptv.hospital_id as hospitalId, " + 
			" ptv.tipo_consulta_id as tipoConsultaId, " + 
			" ptv.tipo_prestacion1_id as tipoPrestacion1Id, " + 
			" ptv.fecha_registro as fechaRegistro, " + 
			" ptv.usuario_registro as usuarioRegistro " + 
			" FROM prestacion_tipo_visita ptv " + 
			" LEFT JOIN prestacion_tipo_servesp ptsv ON ptv.producto_prestacion_id = ptsv.producto_prestacion_id " + 
			" AND ptsv.serv_especialidad_id = #{servEspecialidadId} " + 
			" AND ptsv.hospital_id = #{idHospital} " + 
			"  WHERE ptv.hospital_id = #{idHospital} " + 
			" AND (#{servEspecialidadId} IS NULL OR ptsv.serv_especialidad_id IS NOT NULL) ")
	List<NomProductoPrestacionDTO> obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO prestacionTipoVisita);

}
