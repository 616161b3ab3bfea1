/*
 * Declares annotated SQL statements that MyBatis binds to method calls. They cover single-row
 * catalog lookups by id, two per-event totals over delivery and product rows, reads of an
 * hsp_ingreso row by id or by event and status, an insert into hsp_alta_medica, and status updates
 * on hsp_ingreso and hsp_alta_medica. Rows are tied together by evento_id, which links
 * hsp_alta_medica, hsp_ingreso, hsp_datos_parto and pac_evento, while ingreso_id and
 * alta_medica_id key the updates. With default auto-mapping, results fill DTO properties whose
 * names equal the column aliases, so renaming either side changes what gets filled. No state is
 * kept; each call runs one statement in the caller's session.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.adm.CatMotivoEgresoDTO;
import com.talvemex.his.mdb.dto.adm.CatPronosticoSalidaDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime from the annotations. Each #{...} becomes a bound
 * prepared-statement parameter. For a method taking one simple argument, the name inside the
 * braces need not match the Java parameter name, which is why #{id} and #{servEspecialidadId} both
 * work. Single-object returns give null when no row matches and throw TooManyResultsException when
 * more than one does.
 */
public interface HspAltaMedicaDAOMyBatis {		
	
	/**
	 * Looks up one adm_cat_serv_especialidad row by primary key. The aliases rename cve to clave,
	 * estatus to status and valor_default to indicaDefault, so the DTO must expose those property
	 * names or those values are not set. A null argument binds SQL NULL, the equality never holds,
	 * and the method returns null.
	 */
	@Select( "select\n" +
			"\tserv_especialidad_id as servEspecialidadId,\n" +
			"\tcve as clave,\n" +
			"\tnombre as nombre,\n" +
			"\tdescripcion as descripcion,\n" +
			"\tserv_basico_id as servBasicoId,\n" +
			"\ttipo_evento_id as tipoEventoId,\n" +
			"\testatus as status,\n" +
			"\tfecha_registro as fechaRegistro,\n" +
			"\tvalor_default as indicaDefault\n" +
			"from\n" +
			"\tadm_cat_serv_especialidad\n" +
			"where\n" +
			"\tserv_especialidad_id = #{catServicioEspecialidadId}" )
	public CatServEspecialidadDTO obtenerCatServicioEspecialidad( Integer catServicioEspecialidadId );
	

	/**
	 * Reads one cat_motivo_egreso row. The argument is compared with motivo_egreso_id, whatever
	 * the parameter is called. idioma_app_id is copied as a plain id into idiomaAppId. The method
	 * returns null when the id is absent or null.
	 */
	@Select("SELECT\n"+
			"\tmotivo_egreso_id as motivoEgresoId,\n"+
			"\tcve as cve, \n"+
			"\tnombre as nombre,\n"+
			"\tdescripcion as descripcion,\n"+
			"\testatus as estatus,\n"+
			"\tfecha_registro as fechaRegistro,\n"+
			"\tusuario_registro as usuarioRegistro,\n"+
			"\tvalor_default as valorDefault,\n"+
			"\tidioma_app_id as idiomaAppId\n"+
			"from \n"+
			"\tcat_motivo_egreso\n"+
			"where motivo_egreso_id = #{servEspecialidadId} ")
	CatMotivoEgresoDTO obtenerCatMotivoEgresoDTO(Integer servEspecialidadId);	
	
	
	
	/**
	 * Reads one cat_pronostico_salida row by pronostico_salida_id. Here the language id is aliased
	 * catIdiomaApp, so it fills the DTO property of that name rather than one called idiomaAppId
	 * as in the motivo lookup. The method returns null when no row matches.
	 */
	@Select( "select \n"+
			 "pronostico_salida_id as pronosticoSalidaId,\n"+
			 "cve as cve,\n"+
			 "descripcion as descripcion ,\n"+
			 "valor_default as valorDefault,\n"+
			 "estatus as estatus,\n"+
			 "fecha_registro as fechaRegistro,\n"+
			 "usuario_registro as usuarioRegistro,\n"+
			 "idioma_app_id as catIdiomaApp,\n"+
			 "nombre as nombre\n"+
			 "FROM \n"+
			 "\tcat_pronostico_salida cps \n"+
			 "WHERE pronostico_salida_id = #{pronosticoSalidaId} " )
	CatPronosticoSalidaDTO obtenerPronosticoSalida( Integer pronosticoSalidaId );
	
	/**
	 * Totals NUMERO_PRODUCTO over every hsp_datos_parto row of the event. SUM over no rows is
	 * NULL, and IFNULL turns it into 0, so the primitive int return always receives a number.
	 * Example: two delivery rows holding 1 and 2 give 3; an event with no delivery rows, or a null
	 * eventoId, gives 0.
	 */
	@Select ( "  SELECT \n"+
	    "  IFNULL(SUM(dparto.NUMERO_PRODUCTO), 0) AS numeroDatos \n"+
	    "  FROM hsp_datos_parto dparto \n" +
	    " WHERE dparto.EVENTO_ID = #{eventoId}")
	int obtenerNumeroProductos( Integer eventoId);
	
	/**
	 * Counts hsp_datos_producto rows whose delivery row belongs to the event. The inner join
	 * leaves out products whose DATOS_PARTO_ID matches no delivery. COUNT never yields NULL, so an
	 * event without products gives 0. Example: delivery A with two product rows and delivery B
	 * with one gives 3. This result can differ from obtenerNumeroProductos, which sums a stored
	 * number instead of counting rows.
	 */
	@Select (" SELECT \n"+
	    " COUNT(dProducto.DATOS_PRODUCTO_ID) AS numeroFichas \n" +
	    " FROM hsp_datos_producto dProducto \n" +
	    " INNER JOIN hsp_datos_parto dpartos ON dpartos.DATOS_PARTO_ID = dProducto.DATOS_PARTO_ID \n" +
	    " WHERE dpartos.EVENTO_ID = #{eventoId}")
	int obtenerNumeroFichas( Integer eventoId);	
	
	/**
	 * Fetches the event's hsp_ingreso row whose estatus_pre_ingreso_id is 4, reading the table
	 * alone with no joins. Rows of the same event in any other status are ignored, so the result
	 * is null until some row reaches status 4. Two such rows make the call throw.
	 */
	@Select(" SELECT "+	
			" ingreso_id as ingresoId, "+ 
			" evento_id as eventoId, "+ 
			" pre_ingreso_prioridad_id as ingresoPrioridadId, "+ 
			" motivo_ingreso_id  as motivoIngresoId, "+ 
			" tipo_ingreso_hosp_id  as tipoIngresoHospId, "+ 
			" hsp_procedencia_id  as hspProcedenciaId, "+ 
			" estatus_pre_ingreso_id  as estatusIngresoId, "+ 
			" cie_10_id  as cie10Id, "+ 
			" riesgo_caida  as riesgoCaida, "+ 
			" riesgo_alergia  as riesgoAlergia, "+ 
			" riesgo_infeccion  as riesgoInfeccion, "+ 
			" observaciones  as observaciones, "+ 
			" fecha_prevista  as fechaPrevista, "+ 
			" fecha_registro  as fechaRegistro, "+ 
			" usuario_registro  as usuarioRegistro, "+ 
			" serv_especialidad_externo  as servEspecialidadExterno, "+ 
			" personal_tratante_externo  as personalTratanteExterno, "+ 
			" evento_cex_id  as pacEventoCEXId, "+ 
			" personal_solicitante_id  as personalSolicitanteId, "+ 
			" serv_esp_solicitante_id  as servEspecialidadSolicitanteId, "+ 
			" personal_tratante_sugerido_id  as personalTratanteSugeridoId, "+ 
			" serv_esp_tratante_sugerido_id  as servEspecialidadTratanteSugeridoId "+ 		
			" FROM hsp_ingreso WHERE evento_id = #{id} and estatus_pre_ingreso_id = 4 " )	
 	   public HspIngresoDTO obtenerHspIngresoByAltaMedica( int id );	
	
	/**
	 * Summarises the event's discharge rows with ESTATUS = 1. LEFT JOINs resolve display names, so
	 * a missing catalog or staff row leaves only that column null. The doctor's name is PATERNO,
	 * then a space only when MATERNO is not null, then MATERNO or an empty string, then ", " and
	 * NOMBRE, all upper-cased. Example: P, M, N gives "P M, N"; with no MATERNO it gives "P, N".
	 * The diagnosis is NOMBRE, two tab characters from the Java escapes, then CLAVE. MySQL CONCAT
	 * yields NULL if any part is NULL.
	 */
	@Select( " SELECT  altaMedica.FECHA_ALTA_MEDICA  AS fechaAltaMedica, "+
		 " UPPER(CONCAT(medico.PATERNO , IF(ISNULL(medico.MATERNO)=0, ' ', '') , IFNULL(medico.MATERNO, '') , ', ' , medico.NOMBRE)) AS nombreMedico,"+
		 " servEsp.NOMBRE AS servEspecialidad, "+
		 " motivoEgreso.DESCRIPCION AS motivoEgreso, "+
		 " pronosticoSalida.DESCRIPCION AS pronosticoSalida, "+
		 " UPPER(CONCAT(diagnostico.NOMBRE , '\t\t' ,diagnostico.CLAVE)) AS diagnostico "+
		 " FROM hsp_alta_medica altaMedica "+
		 " LEFT JOIN adm_personal medico ON altaMedica.ADM_PROF_SALUD_GRAL_ID=medico.ADM_PROF_SALUD_GRAL_ID "+
		 " LEFT JOIN adm_cat_serv_especialidad servEsp ON altaMedica.SERV_ESPECIALIDAD_ID=servEsp.SERV_ESPECIALIDAD_ID "+
		 " LEFT JOIN cat_motivo_egreso motivoEgreso ON altaMedica.MOTIVO_EGRESO_ID=motivoEgreso.MOTIVO_EGRESO_ID "+
		 " LEFT JOIN cat_pronostico_salida pronosticoSalida ON altaMedica.PRONOSTICO_SALIDA_ID = pronosticoSalida.PRONOSTICO_SALIDA_ID "+
		 " LEFT JOIN nom_cat_cie_10 diagnostico ON altaMedica.CIE_10_ID = diagnostico.CIE_10_ID " +
		 " WHERE altaMedica.EVENTO_ID = #{eventoId} AND altaMedica.ESTATUS = 1")	
	public HspAltaMedicaDTO obtenerAltaMedicaQRY( Integer eventoId );

	/**
	 * Loads one hsp_ingreso row by primary key. Every selected column comes from h, so the LEFT
	 * OUTER JOINs contribute no values. Because they are outer joins, the row is kept even when a
	 * referenced catalog, event, bed or staff row is missing. The single-object return relies on
	 * each joined key matching at most one row; otherwise extra rows make the call throw.
	 */
	@Select("SELECT\n"+
			"    h.ingreso_id as ingresoId,\n"+
			"    h.evento_id as eventoId,\n"+
			"    h.pre_ingreso_prioridad_id as ingresoPrioridadId,\n"+
			"    h.motivo_ingreso_id as motivoIngresoId,\n"+
			"    h.tipo_ingreso_hosp_id as tipoIngresoHospId,\n"+
			"    h.hsp_procedencia_id as hspProcedenciaId,\n"+
			"    h.estatus_pre_ingreso_id as estatusIngresoId,\n"+
			"    h.cie_10_id as cie10Id,\n"+
			"    h.riesgo_caida as riesgoCaida,\n"+
			"    h.riesgo_alergia as riesgoAlergia,\n"+
			"    h.riesgo_infeccion as riesgoInfeccion,\n"+
			"    h.observaciones as observaciones,\n"+
			"    h.fecha_prevista as fechaPrevista,\n"+
			"    h.fecha_registro as fechaRegistro,\n"+
			"    h.usuario_registro as usuarioRegistro,\n"+
			"    h.serv_especialidad_externo as servEspecialidadExterno,\n"+
			"    h.personal_tratante_externo as personalTratanteExterno,\n"+
			"    h.evento_cex_id as pacEventoCEXId,\n"+
			"    h.personal_solicitante_id as personalSolicitanteId,\n"+
			"    h.serv_esp_solicitante_id as servEspecialidadSolicitanteId,\n"+
			"    h.personal_tratante_sugerido_id as personalTratanteSugeridoId,\n"+
			"    h.serv_esp_tratante_sugerido_id as servEspecialidadTratanteSugeridoId\n"+
			"FROM\n"+
			"    hsp_ingreso h\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_cie_10 nomcatcie1x1_\n"+
			"    ON h.cie_10_id = nomcatcie1x1_.CIE_10_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_estatus_pre_ingreso catestatus2_\n"+
			"    ON h.estatus_pre_ingreso_id = catestatus2_.ESTATUS_PRE_INGRESO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa3_\n"+
			"    ON catestatus2_.IDIOMA_APP_ID = catidiomaa3_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_hsp_procedencia cathspproc4_\n"+
			"    ON h.hsp_procedencia_id = cathspproc4_.HSP_PROCEDENCIA_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa5_\n"+
			"    ON cathspproc4_.IDIOMA_APP_ID = catidiomaa5_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_pre_ingreso_prioridad catpreingr6_\n"+
			"    ON h.pre_ingreso_prioridad_id = catpreingr6_.PRE_INGRESO_PRIORIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa7_\n"+
			"    ON catpreingr6_.IDIOMA_APP_ID = catidiomaa7_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_motivo_ingreso catmotivoi8_\n"+
			"    ON h.motivo_ingreso_id = catmotivoi8_.MOTIVO_INGRESO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa9_\n"+
			"    ON catmotivoi8_.IDIOMA_APP_ID = catidiomaa9_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    pac_evento pacevento10_\n"+
			"    ON h.evento_id = pacevento10_.EVENTO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cama admcama11_\n"+
			"    ON pacevento10_.UBICACION_CAMA_ID = admcama11_.CAMA_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_consultorio admconsult12_\n"+
			"    ON pacevento10_.UBICACION_CONSULTORIO_ID = admconsult12_.CONSULTORIO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_equipo admequipo13_\n"+
			"    ON pacevento10_.EQUIPO_ID = admequipo13_.EQUIPO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_hospital admhospita14_\n"+
			"    ON pacevento10_.HOSPITAL_ID = admhospita14_.HOSPITAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_personal admpersona15_\n"+
			"    ON pacevento10_.PERSONAL_ID = admpersona15_.ADM_PROF_SALUD_GRAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cat_serv_especialidad catservesp16_\n"+
			"    ON pacevento10_.SERV_ESPECIALIDAD_ID = catservesp16_.SERV_ESPECIALIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_ear_bqr admearbqr17_\n"+
			"    ON pacevento10_.UBICACION_EAR_BQR_ID = admearbqr17_.EAR_BQR_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_ear_urg admearurg18_\n"+
			"    ON pacevento10_.UBICACION_EAR_URG_ID = admearurg18_.EAR_URG_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    pac_evento pacevento19_\n"+
			"    ON h.evento_cex_id = pacevento19_.EVENTO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_personal admpersona20_\n"+
			"    ON h.personal_solicitante_id = admpersona20_.ADM_PROF_SALUD_GRAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_personal admpersona21_\n"+
			"    ON h.personal_tratante_sugerido_id = admpersona21_.ADM_PROF_SALUD_GRAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cat_serv_especialidad catservesp22_\n"+
			"    ON h.serv_esp_solicitante_id = catservesp22_.SERV_ESPECIALIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cat_serv_especialidad catservesp23_\n"+
			"    ON h.serv_esp_tratante_sugerido_id = catservesp23_.SERV_ESPECIALIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_tipo_ingreso_hosp cattipoing24_\n"+
			"    ON h.tipo_ingreso_hosp_id = cattipoing24_.TIPO_INGRESO_HOSP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa25_\n"+
			"    ON cattipoing24_.IDIOMA_APP_ID = catidiomaa25_.IDIOMA_APP_ID\n"+
			"WHERE\n"+
			"    h.ingreso_id  = #{id}")
	public HspIngresoDTO obtenerrHspIngresoByIdMyBatis(int id);

	/**
	 * Uses the same projection and joins as the by-id read, but selects by evento_id and requires
	 * estatus_pre_ingreso_id = 3. For the same event, it therefore finds a different row from
	 * obtenerHspIngresoByAltaMedica, which requires status 4. It returns null when the event has
	 * no ingreso in status 3.
	 */
	@Select("SELECT\n"+
			"    h.ingreso_id as ingresoId,\n"+
			"    h.evento_id as eventoId,\n"+
			"    h.pre_ingreso_prioridad_id as ingresoPrioridadId,\n"+
			"    h.motivo_ingreso_id as motivoIngresoId,\n"+
			"    h.tipo_ingreso_hosp_id as tipoIngresoHospId,\n"+
			"    h.hsp_procedencia_id as hspProcedenciaId,\n"+
			"    h.estatus_pre_ingreso_id as estatusIngresoId,\n"+
			"    h.cie_10_id as cie10Id,\n"+
			"    h.riesgo_caida as riesgoCaida,\n"+
			"    h.riesgo_alergia as riesgoAlergia,\n"+
			"    h.riesgo_infeccion as riesgoInfeccion,\n"+
			"    h.observaciones as observaciones,\n"+
			"    h.fecha_prevista as fechaPrevista,\n"+
			"    h.fecha_registro as fechaRegistro,\n"+
			"    h.usuario_registro as usuarioRegistro,\n"+
			"    h.serv_especialidad_externo as servEspecialidadExterno,\n"+
			"    h.personal_tratante_externo as personalTratanteExterno,\n"+
			"    h.evento_cex_id as pacEventoCEXId,\n"+
			"    h.personal_solicitante_id as personalSolicitanteId,\n"+
			"    h.serv_esp_solicitante_id as servEspecialidadSolicitanteId,\n"+
			"    h.personal_tratante_sugerido_id as personalTratanteSugeridoId,\n"+
			"    h.serv_esp_tratante_sugerido_id as servEspecialidadTratanteSugeridoId\n"+
			"FROM\n"+
			"    hsp_ingreso h\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_cie_10 nomcatcie1x1_\n"+
			"    ON h.cie_10_id = nomcatcie1x1_.CIE_10_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_estatus_pre_ingreso catestatus2_\n"+
			"    ON h.estatus_pre_ingreso_id = catestatus2_.ESTATUS_PRE_INGRESO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa3_\n"+
			"    ON catestatus2_.IDIOMA_APP_ID = catidiomaa3_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_hsp_procedencia cathspproc4_\n"+
			"    ON h.hsp_procedencia_id = cathspproc4_.HSP_PROCEDENCIA_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa5_\n"+
			"    ON cathspproc4_.IDIOMA_APP_ID = catidiomaa5_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_pre_ingreso_prioridad catpreingr6_\n"+
			"    ON h.pre_ingreso_prioridad_id = catpreingr6_.PRE_INGRESO_PRIORIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa7_\n"+
			"    ON catpreingr6_.IDIOMA_APP_ID = catidiomaa7_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_motivo_ingreso catmotivoi8_\n"+
			"    ON h.motivo_ingreso_id = catmotivoi8_.MOTIVO_INGRESO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa9_\n"+
			"    ON catmotivoi8_.IDIOMA_APP_ID = catidiomaa9_.IDIOMA_APP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    pac_evento pacevento10_\n"+
			"    ON h.evento_id = pacevento10_.EVENTO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cama admcama11_\n"+
			"    ON pacevento10_.UBICACION_CAMA_ID = admcama11_.CAMA_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_consultorio admconsult12_\n"+
			"    ON pacevento10_.UBICACION_CONSULTORIO_ID = admconsult12_.CONSULTORIO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_equipo admequipo13_\n"+
			"    ON pacevento10_.EQUIPO_ID = admequipo13_.EQUIPO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_hospital admhospita14_\n"+
			"    ON pacevento10_.HOSPITAL_ID = admhospita14_.HOSPITAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_personal admpersona15_\n"+
			"    ON pacevento10_.PERSONAL_ID = admpersona15_.ADM_PROF_SALUD_GRAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cat_serv_especialidad catservesp16_\n"+
			"    ON pacevento10_.SERV_ESPECIALIDAD_ID = catservesp16_.SERV_ESPECIALIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_ear_bqr admearbqr17_\n"+
			"    ON pacevento10_.UBICACION_EAR_BQR_ID = admearbqr17_.EAR_BQR_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_ear_urg admearurg18_\n"+
			"    ON pacevento10_.UBICACION_EAR_URG_ID = admearurg18_.EAR_URG_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    pac_evento pacevento19_\n"+
			"    ON h.evento_cex_id = pacevento19_.EVENTO_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_personal admpersona20_\n"+
			"    ON h.personal_solicitante_id = admpersona20_.ADM_PROF_SALUD_GRAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_personal admpersona21_\n"+
			"    ON h.personal_tratante_sugerido_id = admpersona21_.ADM_PROF_SALUD_GRAL_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cat_serv_especialidad catservesp22_\n"+
			"    ON h.serv_esp_solicitante_id = catservesp22_.SERV_ESPECIALIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    adm_cat_serv_especialidad catservesp23_\n"+
			"    ON h.serv_esp_tratante_sugerido_id = catservesp23_.SERV_ESPECIALIDAD_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    cat_tipo_ingreso_hosp cattipoing24_\n"+
			"    ON h.tipo_ingreso_hosp_id = cattipoing24_.TIPO_INGRESO_HOSP_ID\n"+
			"LEFT OUTER JOIN\n"+
			"    nom_cat_idioma_app catidiomaa25_\n"+
			"    ON cattipoing24_.IDIOMA_APP_ID = catidiomaa25_.IDIOMA_APP_ID\n"+
			"WHERE\n"+
			"    h.evento_id  = #{id}\n"+
			"    AND h.estatus_pre_ingreso_id = 3")
	public HspIngresoDTO obtenerrHspIngresoByEventoIdMyBatis(int id);
	
	/**
	 * Inserts one discharge row. Each value is bound from the DTO property named in the
	 * placeholder, and a null property inserts NULL. alta_medica_id is left out of the column
	 * list, so its value comes from the table definition. The stored estatus is whatever the
	 * caller sets; obtenerAltaMedicaQRY only sees rows whose estatus is 1. The method returns the
	 * affected-row count, 1 on success.
	 */
	@Insert("INSERT\n" + 
			"\tINTO\n" + 
			"\thsp_alta_medica\n" + 
			"\t(adm_prof_salud_gral_id,serv_especialidad_id,\n" + 
			"\tcie_10_id,motivo_egreso_id,\n" + 
			"\tpronostico_salida_id,fecha_alta_medica,\n" + 
			"\tfecha_registro,usuario_registro,\n" + 
			"\tevento_id,estatus)\n" + 
			"VALUES(#{admProfSaludGralId},#{servEspecialidadId},\n" + 
			"\t\t#{cie10Id},#{motivoEgresoId},\n" + 
			"\t\t#{pronosticoSalidaId},#{fechaAltaMedica},\n" + 
			"\t\t#{fechaRegistro},#{usuarioRegistro},\n" + 
			"\t\t#{eventoId},#{estatus})\n")
	Integer guardarAltaMedica( HspAltaMedicaDTO altaMedica );

	/**
	 * Changes only estatus_pre_ingreso_id of one hsp_ingreso row, using ingresoId and
	 * estatusIngresoId from the DTO; other fields in the DTO are ignored. Setting the status to 3
	 * or 4 decides which of the two by-event reads can find the row. The method returns the rows
	 * changed, 0 when ingresoId is null or matches nothing.
	 */
	@Update("UPDATE\n" + 
			"\thsp_ingreso\n" + 
			"SET\n" + 
			"\testatus_pre_ingreso_id = #{estatusIngresoId}\n" + 
			"WHERE\n" + 
			"\tingreso_id = #{ingresoId}\n" )
	Integer actualizarHspIngreso( HspIngresoDTO ingreso );
	
	/**
	 * Reads one hsp_alta_medica row by id with no status filter, so rows in any estatus are
	 * returned, including fecha_anulacion and usuario_anulacion. This differs from
	 * obtenerAltaMedicaQRY, which only sees rows with estatus 1. The aliases match the property
	 * names that the insert and the annul update read, so a DTO loaded here can be passed back to
	 * them.
	 */
	@Select("SELECT\n" + 
			"\talta_medica_id AS altaMedicaId,\n" + 
			"\tadm_prof_salud_gral_id AS admProfSaludGralId,\n" + 
			"\tserv_especialidad_id AS servEspecialidadId,\n" + 
			"\tcie_10_id AS cie10Id,\n" + 
			"\tmotivo_egreso_id AS motivoEgresoId,\n" + 
			"\tpronostico_salida_id AS pronosticoSalidaId,\n" + 
			"\tfecha_alta_medica AS fechaAltaMedica,\n" + 
			"\tfecha_registro AS fechaRegistro,\n" + 
			"\tusuario_registro AS usuarioRegistro,\n" + 
			"\tevento_id AS eventoId,\n" + 
			"\testatus AS estatus,\n" + 
			"\tfecha_anulacion AS fechaAnulacion,\n" + 
			"\tusuario_anulacion AS usuarioAnulacion\n" + 
			"FROM\n" + 
			"\thsp_alta_medica\n" + 
			"WHERE \n" + 
			"\talta_medica_id = #{altaMedicaId}\n" )
	HspAltaMedicaDTO obtenerAltaMedicaById( Integer altaMedicaId );

	/**
	 * Writes estatus, fecha_anulacion and usuario_anulacion for one alta_medica_id, taking all
	 * four values from the DTO. Nothing here fixes the new status; the caller must set it. Any
	 * estatus other than 1 hides the row from obtenerAltaMedicaQRY. A null date or user overwrites
	 * the stored value with NULL. The method returns the rows changed, 0 if the id is absent.
	 */
	@Update("UPDATE\n" + 
			"\thsp_alta_medica\n" + 
			"SET\n" + 
			"\testatus = #{estatus},\n" + 
			"\tfecha_anulacion = #{fechaAnulacion},\n" + 
			"\tusuario_anulacion = #{usuarioAnulacion}\n" + 
			"WHERE\n" + 
			"\talta_medica_id = #{altaMedicaId}\n" )
	Integer anularAltaMedica( HspAltaMedicaDTO altaMedica );	
	
	/**
	 * Runs the same single-column status update on hsp_ingreso as actualizarHspIngreso, keyed by
	 * ingresoId and set from estatusIngresoId. It returns 0 when no row has that ingreso_id.
	 */
	@Update("UPDATE\n" + 
			"\thsp_ingreso\n" + 
			"SET\n" + 
			"\testatus_pre_ingreso_id = #{estatusIngresoId}\n" + 
			"WHERE\n" + 
			"\tingreso_id = #{ingresoId}\n" )
	Integer actualizarIngreso( HspIngresoDTO ingreso );
	
	// Executes the given statement text as-is.
	@Update( "${sql}" )
	int anularTomas( String sql );		 
			
}
