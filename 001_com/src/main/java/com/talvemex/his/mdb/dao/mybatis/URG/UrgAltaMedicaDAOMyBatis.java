/*
 * MyBatis mapper for emergency-admission discharge records, declaring each SQL statement as an
 * annotation on an interface method. Reads join urg_alta_medica, urg_ingreso and the birth tables
 * by event id, and catalog lookups turn ids into display text. A discharge is written with
 * guardarUrgAltaMedica and the admission status is changed through actualizarUrgIngreso. A
 * discharge is voided by loading it with obtenerAltaMedica and passing its altaMedicaId to
 * actualizarUrgAltaMedicaAnular. obtenerAltaMedicaEventoActiva runs the same query as
 * obtenerAltaMedicaQRY, adds altaMedicaId, and also requires both void columns to be null.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.URG.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.URG.dto.UrgAltaMedicaDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosPartoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface UrgAltaMedicaDAOMyBatis {

	/**
	 * Every join is LEFT, so a discharge row is still returned when a catalog id has no match,
	 * with that text column null. The doctor name is built as PATERNO, then a space only when
	 * MATERNO is not null, then MATERNO or '', then ', ' and NOMBRE, all upper-cased: P, M, N
	 * gives "P M, N" and P, null, N gives "P, N". The diagnosis is the name, two tab characters,
	 * then the key.
	 */
	@Select(" SELECT "
			+ " altaMedica.FECHA_ALTA_MEDICA  AS fechaAltaMedica, "
			+ " UPPER(CONCAT(medico.PATERNO , IF(ISNULL(medico.MATERNO) = 0, ' ', '') , IFNULL(medico.MATERNO, '') , ', ' , medico.NOMBRE)) AS nombreMedico, " 
			+ "servEsp.NOMBRE AS servEspecialidad, "
			+ " motivoEgreso.DESCRIPCION AS motivoEgreso, "
			+ " pronosticoSalida.DESCRIPCION AS pronosticoSalida, "
			+ " UPPER(CONCAT(diagnostico.NOMBRE, \'\t\t\' ,diagnostico.CLAVE)) AS diagnostico "
			+ " FROM "
			+ "urg_alta_medica altaMedica "
			+ " LEFT JOIN adm_personal medico ON altaMedica.ADM_PROF_SALUD_GRAL_ID=medico.ADM_PROF_SALUD_GRAL_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servEsp ON altaMedica.SERV_ESPECIALIDAD_ID=servEsp.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN cat_motivo_egreso motivoEgreso ON altaMedica.MOTIVO_EGRESO_ID=motivoEgreso.MOTIVO_EGRESO_ID "
			+ " LEFT JOIN cat_pronostico_salida pronosticoSalida ON altaMedica.PRONOSTICO_SALIDA_ID = pronosticoSalida.PRONOSTICO_SALIDA_ID "
			+ " LEFT JOIN nom_cat_cie_10 diagnostico ON altaMedica.CIE_10_ID = diagnostico.CIE_10_ID "
			+ " WHERE altaMedica.EVENTO_ID = #{eventoId} AND altaMedica.ESTATUS = 1")
	public HspAltaMedicaDTO obtenerAltaMedicaQRY(Integer eventoId);

	/**
	 * The parameter is matched against evento_id, not urg_ingreso_id. Because the return type is a
	 * single object, MyBatis yields null for no row and throws if the event has more than one
	 * admission row.
	 */
	@Select(" SELECT " 
			+ " urg_ingreso_id as urgIngresoId, "
			+ " evento_id as eventoId, "
			+ " motivo_urg_id as motivoUrgId, "
			+ " tipo_urg_id as tipoUrgId, "
			+ " edas_urg as edasUrg, "
			+ " iras_urg as irasUrg, "
			+ " procedencia_urg_id as procedenciaUrgId, "
			+ " cie_9_id as cie9Id, "
			+ " trans_en_id as transEnId, "
			+ " reingreso, "
			+ " riesgo_caida as riesgoCaida, "
			+ " riesgo_alergia as riesgoAlergia, "
			+ " riesgo_infeccion as riesgoInfeccion, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ingreso_id as estatusIngresoId, "
			+ " fecha_inicio_atencion as fechaInicioAtencion, "
			+ " motivo_urg as motivoUrg "
			+ " FROM urg_ingreso WHERE evento_id = #{id} ")
	public UrgIngresoDTO obtenerrUrgIngresoById(Integer id);

	/**
	 * Returns one birth record for the event; as with the other single-row selects, several rows
	 * for the same event make MyBatis throw.
	 */
	@Select(" SELECT " 
			+ " datos_parto_id as datosPartoId, "
			+ " procedimiento_nac_id as procedimientoNacId, "
			+ " periodo_gestacion as periodoGestacion, "
			+ " tipo_producto_id as tipoProductoId, "
			+ " numero_producto as numeroProducto, "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " prematuro, "
			+ " a_termino as aTermino, "
			+ " forceps_id as forcepsId, "
			+ " especifique_forceps as especifiqueForceps, "
			+ " atendido_parto_id as atendidoPartoId, "
			+ " especifique_personal as especifiquePersonal, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " lugar_nac_id as lugarNacId, "
			+ " evento_id as eventoId "
			+ " FROM urg_datos_parto WHERE evento_id = #{eventoId} ")
	public UrgDatosPartoDTO obtenerUrgDatosParto(Integer eventoId);

	/**
	 * Adds NUMERO_PRODUCTO over all birth rows of the event; IFNULL turns the null SUM of an empty
	 * set into 0, so rows holding 1 and 2 give 3 and no rows give 0.
	 */
	@Select(" SELECT " 
	        + "  IFNULL(SUM(dparto.NUMERO_PRODUCTO), 0) AS numeroDatos "
	        + "  FROM urg_datos_parto dparto "
	        + " WHERE dparto.EVENTO_ID = #{eventoId} ")
	int obtenerNumeroProductos(Integer eventoId);

	/**
	 * Counts product records reached through their birth record, so it can be compared with
	 * obtenerNumeroProductos for the same event.
	 */
	@Select(" SELECT "
	        + " COUNT(dProducto.DATOS_PRODUCTO_ID) AS numeroFichas "
	        + " FROM urg_datos_producto dProducto "
	        + " INNER JOIN urg_datos_parto dpartos ON dpartos.DATOS_PARTO_ID = dProducto.DATOS_PARTO_ID "
	        + " WHERE dpartos.EVENTO_ID = #{eventoId} ")
	int obtenerNumeroFichas(Integer eventoId);

	/**
	 * Same columns as obtenerrUrgIngresoById, but only returns the admission while
	 * estatus_ingreso_id equals 3, otherwise null.
	 */
	@Select(" SELECT " 
			+ " urg_ingreso_id as urgIngresoId, "
			+ " evento_id as eventoId, "
			+ " motivo_urg_id as motivoUrgId, "
			+ " tipo_urg_id as tipoUrgId, "
			+ " edas_urg as edasUrg, "
			+ " iras_urg as irasUrg, "
			+ " procedencia_urg_id as procedenciaUrgId, "
			+ " cie_9_id as cie9Id, "
			+ " trans_en_id as transEnId, "
			+ " reingreso, "
			+ " riesgo_caida as riesgoCaida, "
			+ " riesgo_alergia as riesgoAlergia, "
			+ " riesgo_infeccion as riesgoInfeccion, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ingreso_id as estatusIngresoId, "
			+ " fecha_inicio_atencion as fechaInicioAtencion, "
			+ " motivo_urg as motivoUrg "
			+ " FROM urg_ingreso WHERE evento_id = #{id} and estatus_ingreso_id = 3 ")
	public UrgIngresoDTO obtenerUrgIngresoByEvento(Integer id);

	/**
	 * The DTO property destinoEgresoUrgId is written to the destino_egreso_hos_id column. The
	 * returned Integer is the inserted row count, not a generated key.
	 */
	@Insert(" INSERT INTO urg_alta_medica "
			+ " (adm_prof_salud_gral_id, serv_especialidad_id, cie_10_id, motivo_egreso_id, pronostico_salida_id, fecha_alta_medica, fecha_registro, usuario_registro,  "
			+ " evento_id, estatus, fecha_anulacion, usuario_anulacion, destino_egreso_hos_id, estatus_ingreso_id) "
			+ " VALUES(#{admProfSaludGralId}, #{servEspecialidadId}, #{cie10Id}, #{motivoEgresoId}, #{pronosticoSalidaId}, #{fechaAltaMedica}, #{fechaRegistro}, #{usuarioRegistro},  "
			+ " #{eventoId}, #{estatus}, #{fechaAnulacion}, #{usuarioAnulacion}, #{destinoEgresoUrgId}, #{estatusIngresoId}) ")
	public Integer guardarUrgAltaMedica(UrgAltaMedicaDTO urgAltaMedica);

	/**
	 * Only estatus_ingreso_id is written, keyed by urgIngresoId; every other field of the DTO is
	 * ignored, so urgIngresoId must be set.
	 */
	@Update(" UPDATE urg_ingreso " 
	        + " SET " 
			+ " estatus_ingreso_id = #{estatusIngresoId} "
			+ " WHERE urg_ingreso_id = #{urgIngresoId} ")
	public Integer actualizarUrgIngreso(UrgIngresoDTO urgIngreso);
	
	/**
	 * The argument is matched against alta_medica_id, and a row comes back only while estatus is
	 * 1.
	 */
	@Select("SELECT "
			+ "   alta_medica_id AS altaMedicaId, "
			+ "   fecha_registro AS fechaRegistro, "
			+ "   estatus_ingreso_id AS estatusIngresoId"
			+ " FROM "
			+ "  urg_alta_medica "
			+ "WHERE "
			+ "   alta_medica_id = #{eventoId} "
			+ "  AND estatus = 1")
	public AltaMedicaDTO obtenerAltaMedica(Integer eventoId);
	
	/**
	 * fecha_anulacion comes from the database clock, not the DTO. The WHERE has no status
	 * condition, so calling it again on an already voided row overwrites the void date and user.
	 */
	@Update("UPDATE urg_alta_medica"
			+ " SET "
			+ "   estatus = #{estatus}, "
			+ "   fecha_anulacion = NOW(), "
			+ "   usuario_anulacion = #{usuarioAnulacion} "
			+ " WHERE "
			+ "   alta_medica_id = #{altaMedicaId} ")
	public Integer actualizarUrgAltaMedicaAnular(AltaMedicaDTO altaMedica);
	
	/**
	 * The whole statement text is taken from the DTO's sql property by ${} substitution, so the
	 * caller must build a complete UPDATE; the result is the affected row count.
	 */
	@Update("${sql}")
	public int anularTomas(HspAltaMedicaDTO hspAltaMedica);

//	-- Consulta para obtener Alta Medica
	@Select(" SELECT "
			+ " altaMedica.FECHA_ALTA_MEDICA  AS fechaAltaMedica, "
			+ " UPPER(CONCAT(medico.PATERNO , IF(ISNULL(medico.MATERNO) = 0, ' ', '') , IFNULL(medico.MATERNO, '') , ', ' , medico.NOMBRE)) AS nombreMedico, altaMedica.ALTA_MEDICA_ID AS altaMedicaId, "
			+ " servEsp.NOMBRE AS servEspecialidad, "
			+ " motivoEgreso.DESCRIPCION AS motivoEgreso, "
			+ " pronosticoSalida.DESCRIPCION AS pronosticoSalida, "
			+ " UPPER(CONCAT(diagnostico.NOMBRE, \'\t\t\' ,diagnostico.CLAVE)) AS diagnostico "
			+ " FROM "
			+ "urg_alta_medica altaMedica "
			+ " LEFT JOIN adm_personal medico ON altaMedica.ADM_PROF_SALUD_GRAL_ID=medico.ADM_PROF_SALUD_GRAL_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servEsp ON altaMedica.SERV_ESPECIALIDAD_ID=servEsp.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN cat_motivo_egreso motivoEgreso ON altaMedica.MOTIVO_EGRESO_ID=motivoEgreso.MOTIVO_EGRESO_ID "
			+ " LEFT JOIN cat_pronostico_salida pronosticoSalida ON altaMedica.PRONOSTICO_SALIDA_ID = pronosticoSalida.PRONOSTICO_SALIDA_ID "
			+ " LEFT JOIN nom_cat_cie_10 diagnostico ON altaMedica.CIE_10_ID = diagnostico.CIE_10_ID "
			+ " WHERE altaMedica.EVENTO_ID = #{eventoId} AND altaMedica.ESTATUS = 1 AND altaMedica.FECHA_ANULACION IS NULL AND altaMedica.USUARIO_ANULACION IS NULL")
	public HspAltaMedicaDTO obtenerAltaMedicaEventoActiva(Integer eventoId);
	
	/**
	 * The argument goes straight into LIKE, so any wildcards must be added by the caller. It
	 * returns null when nothing matches, and MyBatis throws when more than one catalog name
	 * matches.
	 */
	@Select(" SELECT "
			+ " nc.CIE_10_ID as cie10Id "
			+ " From nom_cat_cie_10 nc where nc.nombre LIKE #{cie10} ")
	Integer findIdCie10(String cie10);
}
