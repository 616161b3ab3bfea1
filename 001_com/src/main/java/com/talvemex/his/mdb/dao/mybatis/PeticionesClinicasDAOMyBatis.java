/*
 * A MyBatis mapper that keeps all SQL for clinical petitions in annotations: lookups of catalog
 * rows by id, catalog lists filtered by hospital and active status, and inserts, updates and
 * deletes on petitions, their studies and their lab requests. MyBatis builds the implementation at
 * runtime, and each method runs its own single statement, so the interface holds no state. A saved
 * petition gets its generated key written onto the DTO, and that id is what estudios_peticiones
 * and core_solicitud_lab rows store in peticiones_clinicas_id. obtenerPeticionesClinicas names two
 * lookup methods of this interface as nested selects, so renaming those methods breaks its
 * mapping.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.CoreSolicitudLabDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dao.impl.CatTipoPruebaDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion2DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PeticionesClinicasDAOMyBatis {

	/**
	 * Obtiene el tipo de evento con el Id.
	 */
	@Select("SELECT  tipo_evento_id as tipoEventoId,  nombre as nombre,  descripcion as descripcion,  valor_default as indicaDefault,  estatus as status,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistro,  idioma_app_id as idiomaAppId,  cve as clave FROM nom_cat_tipo_evento WHERE tipo_evento_id = #{id}")
	CatTipoEventoDTO obtenerCatTipoEventoById(int id);

	/**
	 * Obtiene el profesional de la salud general con el Id.
	 */
	@Select("SELECT  adm_prof_salud_gral_id as admProfSaludGralId,  sexo_id as sexoId,  nacionalidad_id as nomCatNacionalidadesId,  nombre as nombre,  nombre_corto as nombreCorto,  paterno as paterno,  materno as materno ,  fecha_nacimiento as fechaNacimiento,  curp as curp,  rfc as rfc,  estatus as status,   fecha_registro as fechaRegistro,  usuario_registro as usuarioCve,  tipo_agente_id as tipoAgenteId FROM adm_personal WHERE adm_prof_salud_gral_id = #{id}")
	AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);
	
	/**
	 * Obtiene la especialidad médica con el Id.
	 */
	@Select("SELECT  serv_especialidad_id as servEspecialidadId,  cve as cve,  nombre as nombre ,  descripcion as descripcion ,  serv_basico_id as servBasicoId,  tipo_evento_id as tipoEventoId,  estatus as status,  fecha_registro as fechaRegistro,  usuario_registro as usuarioCve,  valor_default as indicaDefault FROM adm_cat_serv_especialidad WHERE serv_especialidad_id = #{id}")
	CatServEspecialidadDTO obtenerServEspecialidadByIdMyBatis(int id);

	/**
	 * Obtiene el tipo de prueba con el Id.
	 */
	@Select("SELECT  tipo_prueba_id as tipoPruebaId,  nombre as nombreTipoPrueba,  descripcion as descripcion,  valor_default as valorDefault,  estatus as estatus,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistro,  idioma_app_id as idiomaAppId,  cve as cve  FROM cat_tipo_prueba WHERE tipo_prueba_id = #{id}")
	CatTipoPruebaDTO obtenerTipoPruebaById(int id);
	
	/**
	 * Obtiene la descripcion del CIE10.
	 */
	@Select(" SELECT  cie_10_id as cie10Id,  letra as letra,  clave as clave,  nombre as nombre  FROM nom_cat_cie_10 WHERE cie_10_id = #{id} ")
	NomCatCie10DTO obtenerNomCatCie10(int id);

	/**
	 * Obtiene la descripcion del estatus de la Peticion clinica.
	 */
	@Select(" SELECT   estatus_peticion_clinica_id as estatusPeticionClinicaId,   nombre as nombre,   descripcion as descripcion,   valor_default as valorDefault,   estatus as estatus,   fecha_registro as fechaRegistro,   usuario_registro as usuarioRegistro,   idioma_app_id as idomaAppId,   cve as cve   FROM nom_cat_estatus_peticion_clinica WHERE estatus_peticion_clinica_id = #{id} ")
	CatEstatusPeticionClinicaDTO obtenerEstatusPeticionClinica(Integer id);
	
	/**
	 * Obtiene el evento del paciente con el Id.
	 */
	@Select(" SELECT   evento_id as eventoId,   no_evento as noEvento,   tipo_evento_id as tipoEventoId,   fecha_apertura as fechaApertura,   fecha_cierre as fechaCierre,   episodio_id as episodioId,   id_paciente as pacienteId,   serv_especialidad_id as servEspecialidadId,   ubicacion_cama_id as camaId,   ubicacion_consultorio_id as consultorioId,   personal_id as personalId,   equipo_id as equipoId,   hospital_id as hospitalId,   ubicacion_ear_bqr_id as earBqrId,   ubicacion_ear_urg_id as earUrgId   FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	/**
	 * Guarda la interconsulta de la peticion con la sentencia que trae el DTO.
	 */
	@Insert("${sql}")
	Integer guardarInterconsulta(InterconsultaDTO interconsulta);

	/**
	 * Takes no parameter and returns only active test types (ESTATUS=1). There is no ORDER BY, so
	 * row order depends on the database.
	 */
	@Select(" select  catTipoPrueba.TIPO_PRUEBA_ID as tipoPruebaId,  catTipoPrueba.CVE as claveTipoPrueba,  catTipoPrueba.NOMBRE as nombreTipoPrueba,  catTipoPrueba.DESCRIPCION as descTipoPrueba,  catTipoPrueba.VALOR_DEFAULT as defaultTipoPrueba,  catTipoPrueba.ESTATUS as estatus,  catTipoPrueba.FECHA_REGISTRO as fechaRegistro,  catTipoPrueba.USUARIO_REGISTRO as usuarioRegistro   from cat_tipo_prueba catTipoPrueba   where catTipoPrueba.ESTATUS=1 ")
	List<CatTipoPruebaDTO> obtenerCatTipoPrueba();
	
	/**
	 * The join to adm_hospital only filters by hospital. Its columns are never selected, so a
	 * type-1 benefit is returned only if its HOSPITAL_ID matches the given hospital, its parent
	 * type-2 matches the given id, and it is active.
	 */
	@Select(" select  catTipoPrestacion.TIPO_PRESTACION1_ID as tipoPrestacion1Id,  prestacion1_.TIPO_PRESTACION2_ID as nomCatTipoPrestacion2,  catTipoPrestacion.CVE as cve,  catTipoPrestacion.NOMBRE as nombre,  catTipoPrestacion.DESCRIPCION as descripcion,  catTipoPrestacion.VALOR_DEFAULT as valorDefault,  catTipoPrestacion.FECHA_REGISTRO as fechaRegistro,  catTipoPrestacion.USUARIO_REGISTRO as usuarioCve   from adm_cat_tipo_prestacion1 catTipoPrestacion   inner join adm_hospital admhospita2_ on catTipoPrestacion.HOSPITAL_ID=admhospita2_.HOSPITAL_ID   inner join adm_cat_tipo_prestacion2 prestacion1_ on catTipoPrestacion.TIPO_PRESTACION2_ID=prestacion1_.TIPO_PRESTACION2_ID   where prestacion1_.TIPO_PRESTACION2_ID = #{nomCatTipoPrestacion2} and admhospita2_.HOSPITAL_ID = #{hospitalId} and catTipoPrestacion.ESTATUS = 1 ")
	List<NomCatTipoPrestacion1DTO> obtenerTipoPrestacion1bypres2Id(@Param("nomCatTipoPrestacion2") Integer nomCatTipoPrestacion2,@Param("hospitalId") Integer hospitalId);
	
	/**
	 * Each row comes back as a raw Map keyed by the column aliases rather than as a DTO. CAST ...
	 * AS SIGNED is MySQL syntax and turns the billable flag into a number. Unlike the other
	 * catalog queries, this one filters neither by status nor by hospital.
	 */
	@Select("    select adm_producto_prestacion.CVE as cve,        adm_producto_prestacion.PRODUCTO_PRESTACION_ID as prductoPrestacionId,        adm_producto_prestacion.NOMBRE as nombre,        adm_producto_prestacion.PRECIO as precio,        CAST(adm_producto_prestacion.PRESTACION_FACTURABLE AS SIGNED) as prestacionFacturable,        adm_producto_prestacion.CODIGO_EXTERNO as codigoExterno,       p.NOMBRE as nombreP2,        a.NOMBRE as nombreP1     from adm_producto_prestacion     inner join adm_cat_tipo_prestacion1 a on adm_producto_prestacion.TIPO_PRESTACION1_ID = a.TIPO_PRESTACION1_ID     inner join adm_cat_tipo_prestacion2 p on a.TIPO_PRESTACION2_ID = p.TIPO_PRESTACION2_ID     where adm_producto_prestacion.TIPO_PRESTACION1_ID = #{prestacion1Id} ")
	List<Map> obtenerProductos(Integer prestacion1Id);
	
	/**
	 * The aliases servEspecialidad and cie10 hold raw ids. For each row, MyBatis passes the id to
	 * the named method and stores the DTO it returns in the property, so one call runs up to three
	 * queries. All other columns map by alias.
	 */
	@Results({
		// The value passed is serv_especialidad_id. If no specialty row matches it, the property
		// is left null.
		@Result(property = "servEspecialidad", 
				column = "servEspecialidad", 
				javaType = CatServEspecialidadDTO.class, 
				one = @One(select = "obtenerServEspecialidadByIdMyBatis")),
		@Result(property = "cie10", 
		 		column = "cie10", 
		 		javaType = NomCatCie10DTO.class , 
		 		one = @One(select = "obtenerNomCatCie10"))})
	@Select(" SELECT  peticiones_clinicas_id as peticionesClinicasId,  tipo_evento_id as tipoEventoId,  estatus as estatus,  tipo_prueba_id as tipoPruebaId,  fecha_sugerida as fechaSugerida,  urgente as urgente,  serv_especialidad_id as servEspecialidad,  adm_prof_salud_gral_id as profSalGralId,  datos_clinicos as datosClinicos,  cie_10_id as cie10,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistro,  peticion_clinica_folio as peticionClinicasFolio,  evento_id as eventoId,  fecha_modificacion as fechaModificacion,  usuario_modificacion as usuarioModificacion,  serv_especialidad_id_ste as servEspecialidadIdSTE  FROM peticiones_clinicas WHERE peticiones_clinicas_id = #{id} ")
	PeticionesClinicasDTO obtenerPeticionesClinicas(Integer id);
	
	/**
	 * Second step after obtenerCatPruebasLab: for one event and one battery type, lists each lab
	 * request with its test name and type name. Every row shares the same tipo_bateria_id, so the
	 * ORDER BY does not fix the order of tests within the result.
	 */
	@Select("SELECT " +
		    "csl.core_solicitud_lab_id AS coreSolicitudLabId, " +
		    "ncbp.nombre AS prueba, " +
		    "nctb.nombre AS tipoPrueba, " +
		    "ncbp.tipo_bateria_id AS tipoBateriaId " +
		    "FROM core_solicitud_lab csl " +
		    "INNER JOIN nom_cat_bateria_prueba ncbp ON csl.bateria_prueba_id = ncbp.bateria_prueba_id " +
		    "INNER JOIN nom_cat_tipo_bateria nctb ON ncbp.tipo_bateria_id = nctb.tipo_bateria_id " +
		    "WHERE csl.evento_id = #{eventoId} " +
		    "AND ncbp.tipo_bateria_id = #{tipoBateriaId} " +
		    "ORDER BY nctb.tipo_bateria_id ASC")
	List<Map> obtenerPruebasLab(@Param("eventoId") Integer eventoId, @Param("tipoBateriaId") BigInteger tipoBateriaId);

	/**
	 * DISTINCT collapses the event's requests down to one row per battery type. For example, three
	 * requests, two in type 4 and one in type 7, give two rows, 4 then 7, in ascending order.
	 */
	@Select("SELECT DISTINCT nctb.tipo_bateria_id AS tipoBateriaId, " +
		    "nctb.nombre AS tipoPrueba " +
		    "FROM core_solicitud_lab csl " +
		    "INNER JOIN nom_cat_bateria_prueba ncbp ON csl.bateria_prueba_id = ncbp.bateria_prueba_id " +
		    "INNER JOIN nom_cat_tipo_bateria nctb ON ncbp.tipo_bateria_id = nctb.tipo_bateria_id " +
		    "WHERE csl.evento_id = #{eventoId} " +
		    "ORDER BY nctb.tipo_bateria_id ASC")
	List<Map> obtenerCatPruebasLab(Integer eventoId);
	
	/**
	 * Lists the benefits recorded on an event with the product name and both category names. The
	 * joins are inner, so a benefit whose product or category rows are missing is left out.
	 */
	@Select("SELECT pep.evento_prestacion_id AS eventoPrestacionId,  app.nombre AS nombreProducto, actp.nombre AS prestacion1, actp2.nombre AS prestacion2 FROM pac_evento_prestacion pep INNER JOIN adm_producto_prestacion app ON pep.producto_prestacion_id = app.producto_prestacion_id  INNER JOIN adm_cat_tipo_prestacion1 actp ON app.tipo_prestacion1_id = actp.tipo_prestacion1_id  INNER JOIN adm_cat_tipo_prestacion2 actp2 ON actp.tipo_prestacion2_id = actp2.tipo_prestacion2_id  WHERE evento_id = #{eventoId}")
	List<Map> obtenerPruebasGab(Integer eventoId);


	/**
	 * Actualiza el estatus de la peticion clinica.
	 */
	@Update(" UPDATE peticiones_clinicas  SET estatus = #{estatus}  WHERE peticiones_clinicas_id = #{peticionesClinicasId} ")
	Integer actualizarPeticionClinicaEstatus(PeticionesClinicasDTO peticionClinica);

	
	/**
	 * Filters by a single petition id yet returns a list. Every join is inner, so the result is
	 * empty when any referenced row (CIE-10, status, event, staff, specialty, event type or test
	 * type) is missing or its id is null. Only ids are taken from the joined tables, so the joins
	 * act purely as existence checks.
	 */
	@Select(" select  peticionesClinicas.PETICIONES_CLINICAS_ID as peticionesClinicasId,  tipoEvento.TIPO_EVENTO_ID as tipoEventoId,  catTipoPrueba.TIPO_PRUEBA_ID as tipoPruebaId,  servicioEspecial.SERV_ESPECIALIDAD_ID as servEspecialidadId,  admPersonal.ADM_PROF_SALUD_GRAL_ID as profSalGralId,  catEstatusPeticionClinica.ESTATUS_PETICION_CLINICA_ID as estatus,  peticionesClinicas.URGENTE as urgente,  peticionesClinicas.FECHA_SUGERIDA as fechaSugerida,  peticionesClinicas.FECHA_REGISTRO as fechaRegistro,  peticionesClinicas.USUARIO_REGISTRO as usuarioRegistro,  cie10x1.CIE_10_ID as cie10Id,  pacEvento.EVENTO_ID as eventoId,  peticionesClinicas.DATOS_CLINICOS as datosClinicos   from peticiones_clinicas peticionesClinicas   inner join nom_cat_cie_10 cie10x1 on peticionesClinicas.CIE_10_ID=cie10x1.CIE_10_ID   inner join nom_cat_estatus_peticion_clinica catEstatusPeticionClinica on peticionesClinicas.ESTATUS=catEstatusPeticionClinica.ESTATUS_PETICION_CLINICA_ID   inner join pac_evento pacEvento on peticionesClinicas.EVENTO_ID=pacEvento.EVENTO_ID   inner join adm_personal admPersonal on peticionesClinicas.ADM_PROF_SALUD_GRAL_ID=admPersonal.ADM_PROF_SALUD_GRAL_ID   inner join adm_cat_serv_especialidad servicioEspecial on peticionesClinicas.SERV_ESPECIALIDAD_ID=servicioEspecial.SERV_ESPECIALIDAD_ID   inner join nom_cat_tipo_evento tipoEvento on peticionesClinicas.TIPO_EVENTO_ID=tipoEvento.TIPO_EVENTO_ID   inner join cat_tipo_prueba catTipoPrueba on peticionesClinicas.TIPO_PRUEBA_ID=catTipoPrueba.TIPO_PRUEBA_ID   where peticionesClinicas.PETICIONES_CLINICAS_ID = #{peticionesClinicasId} ")
	List<PeticionesClinicasDTO> obtenTodoPeticionesClinicasById(Integer peticionesClinicasId);
	
	/**
	 * Lists the studies of one petition. The product name goes into descripcion and both category
	 * names are included. The join to peticiones_clinicas only confirms that the petition exists.
	 */
	@Select(" select  estudiosPeticiones.ESTUDIOS_PETICIONES_ID as estudiosPeticionesId,  peticionesClinicas.PETICIONES_CLINICAS_ID as peticionesClinicasId,  admProductoPrestacion.PRODUCTO_PRESTACION_ID as prductoPrestacionId,  catTippoPrestacion2.NOMBRE as nombreTipoPrestacion2,  admProductoPrestacion.NOMBRE as descripcion,  catTippoPrestacion1.NOMBRE as tipoPrp1,  estudiosPeticiones.FECHA_REGISTRO as fechaRegistro,  estudiosPeticiones.USUARIO_REGISTRO as usuarioRegistro   from estudios_peticiones estudiosPeticiones   inner join peticiones_clinicas peticionesClinicas on estudiosPeticiones.PETICIONES_CLINICAS_ID=peticionesClinicas.PETICIONES_CLINICAS_ID   inner join adm_producto_prestacion admProductoPrestacion on estudiosPeticiones.PRODUCTO_PRESTACION_ID=admProductoPrestacion.PRODUCTO_PRESTACION_ID   inner join adm_cat_tipo_prestacion1 catTippoPrestacion1 on admProductoPrestacion.TIPO_PRESTACION1_ID=catTippoPrestacion1.TIPO_PRESTACION1_ID   inner join adm_cat_tipo_prestacion2 catTippoPrestacion2 on catTippoPrestacion1.TIPO_PRESTACION2_ID=catTippoPrestacion2.TIPO_PRESTACION2_ID   where peticionesClinicas.PETICIONES_CLINICAS_ID = #{peticionesClinicasId} ")
	List<EstudiosPeticionesDTO> obtenEstPetiByIdPeti(Integer peticionesClinicasId);
	
	/**
	 * Returns the same rows as obtenEstPetiByIdPeti but fills different DTO properties (nombrePrp,
	 * cvePrp, tipoPrp2). Callers pick the method by which properties they read.
	 */
	@Select(" select  estudiosPeticiones.ESTUDIOS_PETICIONES_ID as estudiosPeticionesId,  peticionesClinicas.PETICIONES_CLINICAS_ID as peticionesClinicasId,  productoPrestacion.PRODUCTO_PRESTACION_ID as prductoPrestacionId,  productoPrestacion.NOMBRE as nombrePrp,  productoPrestacion.CVE as cvePrp,  catTipoPrestacion1.NOMBRE as tipoPrp1,  catTipoPrestacion2.NOMBRE as tipoPrp2   from estudios_peticiones estudiosPeticiones   inner join peticiones_clinicas peticionesClinicas on estudiosPeticiones.PETICIONES_CLINICAS_ID=peticionesClinicas.PETICIONES_CLINICAS_ID   inner join adm_producto_prestacion productoPrestacion on estudiosPeticiones.PRODUCTO_PRESTACION_ID=productoPrestacion.PRODUCTO_PRESTACION_ID   inner join adm_cat_tipo_prestacion1 catTipoPrestacion1 on productoPrestacion.TIPO_PRESTACION1_ID=catTipoPrestacion1.TIPO_PRESTACION1_ID   inner join adm_cat_tipo_prestacion2 catTipoPrestacion2 on catTipoPrestacion1.TIPO_PRESTACION2_ID=catTipoPrestacion2.TIPO_PRESTACION2_ID   where peticionesClinicas.PETICIONES_CLINICAS_ID = #{peticionesClinicasId} ")
	List<EstudiosPeticionesDTO> obtenerProductoPrestaciones(Integer peticionesClinicasId);
	
	/**
	 * Obtiene todos los registros de la tabla.
	 */
	@Select(" select  peticionesClinicas.PETICIONES_CLINICAS_ID as peticionesClinicasId,  nomCatTipoEvento.TIPO_EVENTO_ID as tipoEventoId,  catTipoPrueba.TIPO_PRUEBA_ID as tipoPruebaId,  admCatServEspecialidad.SERV_ESPECIALIDAD_ID as servEspecialidadId,  admPersonal.ADM_PROF_SALUD_GRAL_ID as profSalGralId,  nomCatEstatusPeticionClinica.ESTATUS_PETICION_CLINICA_ID as estatus,  peticionesClinicas.URGENTE as urgente,  peticionesClinicas.FECHA_SUGERIDA as fechaSugerida,  nomCatCie10.CIE_10_ID as cie10Id,  peticionesClinicas.FECHA_REGISTRO as fechaRegistro,  peticionesClinicas.USUARIO_REGISTRO as usuarioRegistro,  pacEvento.EVENTO_ID as eventoId,  peticionesClinicas.DATOS_CLINICOS as datosClinicos   from peticiones_clinicas peticionesClinicas   inner join nom_cat_cie_10 nomCatCie10 on peticionesClinicas.CIE_10_ID=nomCatCie10.CIE_10_ID   inner join nom_cat_estatus_peticion_clinica nomCatEstatusPeticionClinica on peticionesClinicas.ESTATUS=nomCatEstatusPeticionClinica.ESTATUS_PETICION_CLINICA_ID   inner join pac_evento pacEvento on peticionesClinicas.EVENTO_ID=pacEvento.EVENTO_ID   inner join adm_personal admPersonal on peticionesClinicas.ADM_PROF_SALUD_GRAL_ID=admPersonal.ADM_PROF_SALUD_GRAL_ID   inner join adm_cat_serv_especialidad admCatServEspecialidad on peticionesClinicas.SERV_ESPECIALIDAD_ID=admCatServEspecialidad.SERV_ESPECIALIDAD_ID   inner join nom_cat_tipo_evento nomCatTipoEvento on peticionesClinicas.TIPO_EVENTO_ID=nomCatTipoEvento.TIPO_EVENTO_ID   inner join cat_tipo_prueba catTipoPrueba on peticionesClinicas.TIPO_PRUEBA_ID=catTipoPrueba.TIPO_PRUEBA_ID ")
	List<PeticionesClinicasDTO> obtenTodoPeticionesClinicas();


	/**
	 * Lists active, non-oxygen products of one type-1 benefit in one hospital. The LEFT JOIN keeps
	 * products that have no cex_medicamentos_materiales row, because CMM.OXIGENO IS NULL matches
	 * them. DISTINCT removes the repeats a product gets when it has several such rows.
	 * COBRO_OXIGENO != 1 is false for NULL, so products with a null COBRO_OXIGENO are excluded
	 * too.
	 */
	@Select(" SELECT DISTINCT       APP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,       APP.CVE AS cve,       APP.NOMBRE AS nombre,       APP.DESCRIPCION AS descripcion,       TP1.NOMBRE AS nombreP1,       TP2.NOMBRE AS nombreP2    FROM adm_producto_prestacion APP       INNER JOIN adm_cat_tipo_prestacion1 TP1 ON APP.TIPO_PRESTACION1_ID = TP1.TIPO_PRESTACION1_ID       INNER JOIN adm_cat_tipo_prestacion2 TP2 ON TP2.TIPO_PRESTACION2_ID = TP1.TIPO_PRESTACION2_ID       INNER JOIN adm_hospital HSP ON APP.HOSPITAL_ID = HSP.HOSPITAL_ID       LEFT JOIN cex_medicamentos_materiales CMM ON APP.PRODUCTO_PRESTACION_ID = CMM.PRODUCTO_PRESTACION_ID    WHERE TP1.TIPO_PRESTACION1_ID = #{tipoPrestacionId} AND APP.ESTATUS = 1 AND APP.COBRO_OXIGENO != 1 AND (CMM.OXIGENO IS NULL OR CMM.OXIGENO = 0) AND HSP.HOSPITAL_ID = #{hospitalId} ")
	List<NomProductoPrestacionDTO> obtenerProductoPrestacion(@Param("tipoPrestacionId") Integer tipoPrestacion1Id,@Param("hospitalId")Integer hospitalId);
	
	/**
	 * Lists active type-2 benefits of a hospital together with their type-3 id. The inner join to
	 * adm_cat_tipo_prestacion3 drops any type-2 row whose parent type-3 is missing.
	 */
	@Select(" select  admCatTipoPrestacion2.TIPO_PRESTACION2_ID as tipoPrestacion2Id,  admCatTipoPrestacion3.TIPO_PRESTACION3_ID as nomCatTipoPrestacion3,  admCatTipoPrestacion2.CVE as cve,  admCatTipoPrestacion2.NOMBRE as nombre,  admCatTipoPrestacion2.DESCRIPCION as descripcion,  admCatTipoPrestacion2.VALOR_DEFAULT as valorDefault,  admCatTipoPrestacion2.FECHA_REGISTRO as fechaRegistro,  admCatTipoPrestacion2.ESTATUS as estatus,  admCatTipoPrestacion2.USUARIO_REGISTRO as usuarioCve   from adm_cat_tipo_prestacion2 admCatTipoPrestacion2   inner join adm_hospital admHospital on admCatTipoPrestacion2.HOSPITAL_ID=admHospital.HOSPITAL_ID   inner join adm_cat_tipo_prestacion3 admCatTipoPrestacion3 on admCatTipoPrestacion2.TIPO_PRESTACION3_ID=admCatTipoPrestacion3.TIPO_PRESTACION3_ID   where admHospital.HOSPITAL_ID = #{hospitalId} and admCatTipoPrestacion2.ESTATUS = 1 ")
	List<NomCatTipoPrestacion2DTO> obtenerTipoPrestacion2(Integer hospitalId);
	
	
	/**
	 * The Integer returned is the count of inserted rows, not the new id. With before=false,
	 * SELECT LAST_INSERT_ID() (MySQL) runs right after the insert on the same connection and
	 * writes the generated key into the DTO property named in keyProperty. Callers read the key
	 * from the DTO once the call returns.
	 */
	@Insert(" INSERT  INTO  peticiones_clinicas( tipo_evento_id, estatus, tipo_prueba_id, fecha_sugerida, urgente, serv_especialidad_id,  adm_prof_salud_gral_id, datos_clinicos, cie_10_id, fecha_registro, usuario_registro, peticion_clinica_folio,  evento_id, fecha_modificacion, usuario_modificacion, serv_especialidad_id_ste )  VALUES( #{tipoEventoId}, #{estatus}, #{tipoPruebaId}, #{fechaSugerida}, #{urgente}, #{servEspecialidadId},  #{profSalGralId}, #{datosClinicos}, #{cie10Id}, #{fechaRegistro}, #{usuarioRegistro}, #{peticionClinicasFolio},  #{eventoId}, #{fechaModificacion}, #{usuarioModificacion}, #{servEspecialidadIdSTE} ) ")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty = "peticionClinicaId", before=false, resultType=int.class)
	Integer guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);
	
	/**
	 * #{id} fills core_bateria_prueba_id and #{gusModulosId} fills sys_modulo_id.
	 * peticiones_clinicas_id links the lab request to its petition, so the petition id must be
	 * known before this insert, for example from the key that guardarPeticionesClinicas sets.
	 */
	@Insert(" INSERT INTO core_solicitud_lab  ( hospital_id, bateria_prueba_id, core_bateria_prueba_id, evento_id, id_paciente, sys_modulo_id, peticiones_clinicas_id, fecha_registro, usuario_registro )  VALUES( #{hospitalId}, #{bateriaPruebaId}, #{id}, #{eventoId}, #{pacienteId}, #{gusModulosId}, #{peticionesClinicasId}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	Integer guardarCoreSolicitudLab(CoreSolicitudLabDTO coreSolicitudLab);
	
	/**
	 * ${} pastes the caller's text into the statement as-is instead of binding it, so the string
	 * must be a complete query. The Integer return makes MyBatis expect at most one row: it gives
	 * null when no row matches and throws when several do.
	 */
	@Select("${QRY}")
	Integer obtenerId(String qry);
	
	/**
	 * Saves one study per call, so a petition with several products takes one call per product.
	 * Its peticionesClinicasId has to be filled in beforehand.
	 */
	@Insert(" INSERT INTO estudios_peticiones  ( peticiones_clinicas_id, producto_prestacion_id, fecha_registro, usuario_registro )  VALUES(#{peticionesClinicasId}, #{prductoPrestacionId}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	Integer guardarEstudiosPeticiones(EstudiosPeticionesDTO estPet);
	
	/**
	 * Deletes one study by its own id, not by petition. The returned count is 0 when no row has
	 * that id.
	 */
	@Delete(" DELETE FROM estudios_peticiones WHERE estudios_peticiones_id = #{id} ")
	Integer eliminarEstudiosPeticiones(Integer id);
	
	/**
	 * Removes only the petition row. Studies and lab requests that point to it are not touched by
	 * this statement.
	 */
	@Delete(" DELETE FROM peticiones_clinicas WHERE peticiones_clinicas_id = #{id} ")
	Integer elimincarPeticionesClinicas(Integer id);
	
	/**
	 * Builds the list of pending petitions for one patient. The constants 'Peticion Clinica' and 1
	 * tag every row as this kind of petition. The joins are LEFT, but the WHERE tests on paciente,
	 * estatusPeticion and evento reject the null rows they would add, so only petitions with
	 * status 1 on events of type 2 in the given hospital are returned. The record number comes
	 * from the expediente in the same hospital as the event.
	 */
	@Select(" SELECT  paciente.ID_PACIENTE                      AS pacienteId,  'Peticion Clinica'                        AS tipoPeticion,  1                                         AS tPeticionId,  peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion,  peticionesClinicas.URGENTE                AS prioridad,  peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId,  paciente.NOMBRE                           AS nombre,  paciente.PRIMER_APELLIDO                  AS paterno,  paciente.SEGUNDO_APELLIDO                 AS materno,  expediente.NO_EXPEDIENTE                  AS noExpediente,  peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,  peticionesClinicas.FECHA_REGISTRO         AS fechaSolicitud,  profesional.NOMBRE                        AS nombreProf,  profesional.PATERNO                       AS paternoProf,  profesional.MATERNO                       AS maternoProf,  servicioEspecialidad.NOMBRE               AS servicioEspecialidad,  servicioEspecialidad.SERV_ESPECIALIDAD_ID AS servicioEspecialidadId, servicioEspecialidad2.NOMBRE              AS servicioEspecialidadSTE,  consultorio.NOMBRE                        AS nombreConsultorio,  sala.NOMBRE                               AS sala,  undadTratamiento.NOMBRE                   AS unidadTratamiento,  unidadMedica.NOMBRE                       AS unidadMedica,  tipoEvento.NOMBRE                         AS tipoEvento,  evento.EVENTO_ID                          AS eventoId,  estatusPeticion.NOMBRE                    AS estatus,  estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,  tipoPrueba.NOMBRE                         AS tipoPrueba,  servbasico.SERV_BASICO_ID\t\t\t\t\tAS servBasicoId  FROM peticiones_clinicas peticionesClinicas  LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID  LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE  LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad   ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID  LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2   ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID  LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID  LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID  LEFT JOIN adm_unidad_tratamiento undadTratamiento   ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID  LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID  LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion   ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID  LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID  LEFT JOIN adm_personal profesional   ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_basico servbasico ON servicioEspecialidad.SERV_BASICO_ID = servbasico.SERV_BASICO_ID  WHERE paciente.ID_PACIENTE = #{id} AND estatusPeticion.ESTATUS_PETICION_CLINICA_ID = 1 AND evento.TIPO_EVENTO_ID = 2 AND evento.HOSPITAL_ID = #{hospitalId}")
	List<ListaPeticionesDTO> obtenerPeticionesClinicasByPaciente(@Param("id") int idPaciente,@Param("hospitalId")int hospitalId);
	
	
}
