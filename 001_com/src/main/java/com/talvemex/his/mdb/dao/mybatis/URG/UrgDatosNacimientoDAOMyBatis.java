/*
 * MyBatis mapper that reads and writes emergency birth records through annotated SQL, with no Java
 * logic of its own. The records form a chain. A delivery row in urg_datos_parto points to a
 * pac_evento, which points to a pac_paciente. Each newborn row in urg_datos_producto points to a
 * delivery, and diagnosis and certificate rows point to a newborn. The listing queries join
 * catalogs and return Hsp DTOs, while the single-row reads and all writes use Urg DTOs. Inserts
 * must follow the chain: the delivery first, then its newborns, then their diagnoses and
 * certificates, so that each child carries its parent's id.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.URG.dto.UrgCertificadoProductoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosPartoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosProductoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosProductoDiagDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis generates the implementation at runtime, and each method runs the one statement in its
 * annotation. SQL aliases must match DTO property names exactly, because results are auto-mapped
 * by name and there is no explicit result map except in obtenerPacEvento.
 */
public interface UrgDatosNacimientoDAOMyBatis {
	
	/**
	 * Reads one patient row by id, renaming snake_case columns to the camelCase DTO properties.
	 * The lone Integer argument binds to #{pacienteId} whatever its name. If no row matches,
	 * MyBatis returns null rather than throwing.
	 */
	@Select(" SELECT "
			+ " id_paciente as idPaciente, "
			+ " nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp, "
			+ " nacionalidad_id as nacionalidadId, "
			+ " entidad_nac_id as entidadNacId, "
			+ " municipio_nac_id as municipioNacId, "
			+ " peso, "
			+ " talla, "
			+ " sexo_id as sexoId, "
			+ " religion_id as religionId, "
			+ " fallecido, "
			+ " tipo_sangre_id as tipoSangreId, "
			+ " procedencia_id as procedenciaId, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " indigena_id as indigenaId, "
			+ " habla_indigena_id as hablaIndigenaId, "
			+ " habla_espanol_id as hablaEspanolId, "
			+ " trabaja_actualmente_id as trabajaActualmenteId, "
			+ " tipo_lengua_indigena_id as tipoLenguaIndigenaId, "
			+ " ocupacion_id as ocupacionId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " estatus, "
			+ " id_paciente_padre as idPacientePadre, "
			+ " desconocido, "
			+ " tipo_registro_id as tipoRegistroId, "
			+ " fecha_estimada as fechaEstimada, "
			+ " cat_municipio_id as catMunicipioId, "
			+ " pac_factor_rh as factorRH, "
			+ " pac_migrante as migrante, "
			+ " pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "
			+ " sexo_resumen_id as sexoResumenId, "
			+ " desconoce_curp as desconoceCurp, "
			+ " pac_fecha_actualizacion as pacFechaActualizacion, "
			+ " genero_id as generoId, "
			+ " edad, "
			+ " ban_validacion as banValidacion, "
			+ " tipo_beneficiario_id as tipoBeneficiarioId, "
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
			+ " codigo_postal as codigoPostal, "
			+ " programa_smymg as programaSMyMG, "
			+ " foto_paciente as fotoPaciente "
			+ " FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
	PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

	/**
	 * Lists every delivery recorded for one patient, oldest registration first. Only the
	 * idPaciente property of the argument is read. The patient is reached through pac_evento, so
	 * deliveries are tied to a patient only through their event. Every join is inner, so a
	 * delivery whose personnel, catalog, event or patient reference has no match is silently left
	 * out of the list.
	 */
	@Select(" select "
			+ " udp.DATOS_PARTO_ID as datosPartoId, "
			+ " udp.PERIODO_GESTACION as periodoGestacion, "

			+ " udp.NUMERO_PRODUCTO as numeroProducto, "

			+ " udp.PREMATURO as prematuro, "
			+ " udp.A_TERMINO as aTermino, "
			+ " udp.ESPECIFIQUE_FORCEPS as especifiqueForceps, "
			+ " udp.ESPECIFIQUE_PERSONAL as especifiquePersonal, "
			+ " udp.FECHA_REGISTRO as fechaRegistro, "
			+ " udp.USUARIO_REGISTRO as usuarioRegistro, "
			+ " ncpn.NOMBRE as procedimientoNac, "
			+ " ncpn.PROCEDIMIENTO_NAC_ID as procedimientoNacId, "

			+ " nctp.NOMBRE as tipoProducto, "
			+ " nctp.TIPO_PRODUCTO_ID as tipoProductoId, "

			+ " ap.NOMBRE as personal, "
			+ " ap.PATERNO as personalApellido1, "
			+ " ap.MATERNO as personalApellido2, "
			+ " ap.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "

			+ " ncf.NOMBRE as forceps, "
			+ " ncf.FORCEPS_ID as forcepsId, "

			+ " ncap.NOMBRE as atendidoParto, "
			+ " ncap.ATENDIDO_PARTO_ID as atendidoPartoId, "

			+ " ncln.NOMBRE as lugarNac, "
			+ " ncln.LUGAR_NAC_ID as lugarNacId, "

			+ " pp.NOMBRE as paciente, "
			+ " pp.PRIMER_APELLIDO as pacienteApellido1, "
			+ " pp.SEGUNDO_APELLIDO as pacienteApellido2, "
			+ " pp.ID_PACIENTE as idPaciente, "
			+ " pe.EVENTO_ID as eventoId  "

			+ " from urg_datos_parto udp "
			+ "  inner join "
			+ " adm_personal ap"
			+ "     on udp.ADM_PROF_SALUD_GRAL_ID=ap.ADM_PROF_SALUD_GRAL_ID"
			+ "  inner join "
			+ " nom_cat_atendido_parto ncap"
			+ "     on udp.ATENDIDO_PARTO_ID=ncap.ATENDIDO_PARTO_ID"
			+ "  inner join "
			+ " nom_cat_forceps ncf"
			+ "     on udp.FORCEPS_ID=ncf.FORCEPS_ID"
			+ "  inner join "
			+ " nom_cat_lugar_nac ncln"
			+ "     on udp.LUGAR_NAC_ID=ncln.LUGAR_NAC_ID"
			+ "  inner join "
			+ " nom_cat_procedimiento_nac ncpn"
			+ "     on udp.PROCEDIMIENTO_NAC_ID=ncpn.PROCEDIMIENTO_NAC_ID"
			+ "  inner join "
			+ " nom_cat_tipo_producto nctp"
			+ "     on udp.TIPO_PRODUCTO_ID=nctp.TIPO_PRODUCTO_ID"
			+ "  inner join "
			+ " pac_evento pe"
			+ "     on udp.EVENTO_ID=pe.EVENTO_ID"
			+ "  inner join "
			+ " pac_paciente pp"
			+ "     on pe.ID_PACIENTE=pp.ID_PACIENTE"
			+ "  where pp.ID_PACIENTE = #{idPaciente}  "
			+ " order by "
			+ " udp.FECHA_REGISTRO asc ")
	List<HspDatosPartoDTO> listarDatosParto(HspDatosPartoDTO datosParto);

	/**
	 * Returns the certificates of one newborn with their catalog descriptions and the certifying
	 * staff member's names. All joins are inner, so a certificate missing any catalog or staff
	 * match is omitted. There is no ORDER BY, so the order of several certificates is up to the
	 * database.
	 */
	@Select("select "
			+ " ucp.CERTIFICADO_PRODUCTO_ID as certificadoProductoId, "
			+ " ucp.NUM_CERTIFICADO as numCertificado, "
			+ " ucp.FECHA_CERTIFICADO as fechaCertificado, "
			+ " ucp.SE_IGNORA as seIgnora, "
			+ " ucp.NUM_EMBARAZOS as numEmbarazos, "
			+ " ucp.NUM_HIJOS as numHijos, "
			+ " ucp.NACIDOS_MUERTOS as nacidosMuertos, "
			+ " ucp.NACIDOS_VIVOS as nacidosVivos, "
			+ " ucp.SOBREVIVIENTES as sobrevivientes, "
			+ " ucp.TOTAL_CONSULTAS as totalConsultas, "
			+ " ucp.FOLIO_DEFUNCION as folioDefuncion, "
			+ " ucp.FECHA_REGISTRO as fechaRegistro, "
			+ " ucp.USUARIO_REGISTRO as usuarioRegistro, "

			+ " ap.NOMBRE as personal, "
			+ " ap.PATERNO as personalApellido1, "
			+ " ap.MATERNO as personalApellido2, "
			+ " ap.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "

			+ " nctna.TIPO_NAC_ANTERIOR_ID as tipoNacAnteriorId, "
			+ " nctna.NOMBRE as nomCatTipoNacAnterior, "

			+ " ncap.ATENCION_PRENATAL_ID as atencionPrenatalId, "
			+ " ncap.DESCRIPCION as nomCatAtencionPrenatal, "

			+ " nct.TRIMESTRE_ID as trimestreId, "
			+ " nct.NOMBRE as nomCatTrimestre, "

			+ " ncvm.VIVE_MADRE_ID as viveMadreId, "
			+ " ncvm.DESCRIPCION as nomCatViveMadre, "

			+ " udp.DATOS_PRODUCTO_ID as datosProductoId  "

			+ " from urg_certificado_producto ucp "
			+ "  inner join "
			+ " adm_personal ap "
			+ "     on ucp.ADM_PROF_SALUD_GRAL_ID=ap.ADM_PROF_SALUD_GRAL_ID"
			+ "  inner join "
			+ " nom_cat_atencion_prenatal ncap "
			+ "     on ucp.ATENCION_PRENATAL_ID=ncap.ATENCION_PRENATAL_ID"
			+ "  inner join "
			+ " nom_cat_tipo_nac_anterior nctna "
			+ "     on ucp.TIPO_NAC_ANTERIOR_ID=nctna.TIPO_NAC_ANTERIOR_ID"
			+ "  inner join "
			+ " nom_cat_trimestre nct "
			+ "     on ucp.TRIMESTRE_ID=nct.TRIMESTRE_ID"
			+ "  inner join "
			+ " nom_cat_vive_madre ncvm "
			+ "     on ucp.VIVE_MADRE_ID=ncvm.VIVE_MADRE_ID"
			+ "  inner join "
			+ " urg_datos_producto udp "
			+ "     on ucp.DATOS_PRODUCTO_ID=udp.DATOS_PRODUCTO_ID"
			+ " where udp.DATOS_PRODUCTO_ID = #{datosProductoId} ")
	List<HspCertificadoProductoDTO> listarCertificadoProducto(int datosProductoId );

	/**
	 * Lists the newborns of one delivery, chosen by the datosPartoId property of the argument and
	 * ordered by registration time through the select alias fechaRegistro. The patient join is a
	 * left outer join, so a newborn not yet linked to a patient still appears, with a null
	 * pacienteId. The catalog joins are inner and drop a newborn whose catalog ids do not match.
	 */
	@Select("select  "
			+ "  udp.DATOS_PRODUCTO_ID as datosProductoId,  "
			+ "  udp.NOMBRE_NACIDO as nombreNacido,  "
			+ "  udp.FECHA_NACIMIENTO as fechaNacimiento,  "
			+ "  udp.ORDEN as orden,  "
			+ "  udp.TALLA as talla,  "
			+ "  udp.PESO as peso,  "
			+ "  udp.TEST_APGAR as testApgar,  "
			+ "  udp.TEST_APGAR2 as testApgar2,  "
			+ "  udp.SILVERMAN as silverman,  "
			+ "  udp.PRUEBA_TALON as pruebaTalon,  "
			+ "  udp.PRUEBA_CORDON as pruebaCordon,  "
			+ "  udp.ADOPCION as adopcion,  "
			+ "  udp.COMPLICACIONES as complicaciones,  "
			+ "  udp.PATOLOGICO as patologico,  "
			+ "  udp.observaciones as observaciones,  "
			+ "  udp.ESTATUS_ANOMALIA as estatusAnomalia,  "
			+ "  udp.REANIMACION as reanimacion,  "
			+ "  udp.DEFUNCION as defuncion,  "
			+ "  udp.FECHA_REGISTRO as fechaRegistro,  "
			+ "  udp.USUARIO_REGISTRO as usuarioRegistro,  "
			+ "  udp.BANDERA_CERTIFICADO as banderaCertificado, "
			+ " pp.ID_PACIENTE as pacienteId, "
			+ " urgdatospa1_.DATOS_PARTO_ID as datosPartoId, "
			+ " ncs.SEXO_ID as sexoId, "
			+ " ncs.DESCRIPCION as nomCatSexo,  "
			+ "  ncep.ESTADO_PROC_ID as estadoProcId,  "
			+ "  ncep.NOMBRE as nomCatEstadoProc, "
			+ " ncta.TAMIZ_AUDITIVO_ID as tamizAuditivoId, "
			+ " ncta.DESCRIPCION as nomCatTamizAuditivo, "
			+ " nchb.HEPATITIS_B_ID as hepatitisBId, "
			+ " nchb.DESCRIPCION as nomCatHepatitisB, "
			+ " ncva.VITAMINA_A_ID as vitaminaAId, "
			+ " ncva.DESCRIPCION as nomCatVitaminaA, "
			+ " ncvbcg.ACUNA_BCG_ID as vacunaBcgId, "
			+ " ncvbcg.DESCRIPCION as nomCatVacunaBcg, "
			+ " ncvk.VITAMINA_K_ID as vitaminaKId, "
			+ " ncvk.DESCRIPCION as nomCatVitaminaK, "
			+ "  cdrn.DESTINO_RN_ID as destinoRnId,  "
			+ "  cdrn.DESCRIPCION as catDestinoRn  "

			+ " from  "
			+ " urg_datos_producto  udp "
			+ "  inner join  "
			+ " cat_destino_rn  cdrn "
			+ " on  udp.DESTINO_RN_ID= cdrn.DESTINO_RN_ID "
			+ "  inner join  "
			+ " urg_datos_parto urgdatospa1_ "
			+ " on  udp.DATOS_PARTO_ID=urgdatospa1_.DATOS_PARTO_ID  "
			+ "  inner join  "
			+ " nom_cat_estado_proc  ncep "
			+ " on  udp.ESTADO_PROC_ID= ncep.ESTADO_PROC_ID "
			+ "  inner join  "
			+ " nom_cat_hepatitis_b nchb "
			+ " on  udp.HEPATITIS_B_ID=nchb.HEPATITIS_B_ID  "
			+ "  inner join  "
			+ " nom_cat_sexo ncs "
			+ " on  udp.SEXO_ID=ncs.SEXO_ID  "
			+ "  inner join  "
			+ " nom_cat_tamiz_auditivo ncta "
			+ " on  udp.TAMIZ_AUDITIVO_ID=ncta.TAMIZ_AUDITIVO_ID  "
			+ "  inner join  "
			+ " nom_cat_vacuna_bcg ncvbcg "
			+ " on  udp.ACUNA_BCG_ID=ncvbcg.ACUNA_BCG_ID  "
			+ "  inner join  "
			+ " nom_cat_vitamina_a  ncva "
			+ " on  udp.VITAMINA_A_ID=ncva.VITAMINA_A_ID  "
			+ "  inner join  "
			+ " nom_cat_vitamina_k ncvk "
			+ " on  udp.VITAMINA_K_ID=ncvk.VITAMINA_K_ID  "
			+ "  left outer join  "
			+ " pac_paciente pp  "
			+ " on  udp.PACIENTE_ID=pp.ID_PACIENTE "

			+ "  where  "
			+ " urgdatospa1_.DATOS_PARTO_ID = #{datosPartoId} "
			+ "  order by  "
			+ "  fechaRegistro asc ")
	List<HspDatosProductoDTO> listarDatosProducto(HspDatosProductoDTO datosProducto);

	/**
	 * Lists the diagnoses of one newborn, each joined with its ICD-10 catalog entry. The catalog
	 * name is aliased to the property nomdreCatCie10, which the result DTO must use exactly for
	 * the value to be filled. The join to urg_datos_producto is inner, so diagnoses exist in the
	 * result only while their newborn row exists.
	 */
	@Select("select "
			+ " this_.DATOS_PRODUCTO_DIAG_ID as datosProductoDiagId, "
			+ " this_.FECHA_REGISTRO as fechaRegistro, "
			+ " this_.USUARIO_REGISTRO as usuarioRegistro, "
			
			+ " urgdatospr1_.DATOS_PRODUCTO_ID as datosProductoId, "
			
			+ " nomcatcie1x2_.CIE_10_ID as cie10Id,  "
			+ " nomcatcie1x2_.NOMBRE as nomdreCatCie10 "
			
			+ "  from  urg_datos_producto_diag this_  "
			+ " inner join  "
			+ " urg_datos_producto urgdatospr1_ "
			+ "     on this_.DATOS_PRODUCTO_ID=urgdatospr1_.DATOS_PRODUCTO_ID"
			+ " inner join  "
			+ " nom_cat_cie_10 nomcatcie1x2_ "
			+ "     on this_.CIE_10_ID=nomcatcie1x2_.CIE_10_ID  "
			+ " where  "
			+ " urgdatospr1_.DATOS_PRODUCTO_ID = #{datosProductoId} ")
	List<HspDatosProductoDiagDTO> listarDatosProductoDiag(int datosProductoId);

	/**
	 * Loads one newborn row with raw foreign-key ids and no catalog descriptions, in the shape
	 * that actualizarUrgDatosProducto writes back. The column acuna_bcg_id is read into
	 * vacunaBcgId, matching the insert and update statements. If the id is unknown, it returns
	 * null.
	 */
	@Select(" SELECT "
			+ " datos_producto_id as datosProductoId, "
			+ " datos_parto_id as datosPartoId, "
			+ " nombre_nacido as nombreNacido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " orden, "
			+ " sexo_id as sexoId, "
			+ " talla, "
			+ " peso, "
			+ " estado_proc_id as estadoProcId, "
			+ " test_apgar as testApgar, "
			+ " test_apgar2 as testApgar2, "
			+ " silverman, "
			+ " prueba_talon as pruebaTalon, "
			+ " prueba_cordon as pruebaCordon, "
			+ " tamiz_auditivo_id as tamizAuditivoId, "
			+ " hepatitis_b_id as hepatitisBId, "
			+ " vitamina_a_id as vitaminaAId, "
			+ " acuna_bcg_id as vacunaBcgId, "
			+ " vitamina_k_id as vitaminaKId, "
			+ " destino_rn_id as destinoRnId, "
			+ " adopcion, "
			+ " complicaciones, "
			+ " patologico, "
			+ " observaciones, "
			+ " estatus_anomalia as estatusAnomalia, "
			+ " reanimacion, "
			+ " defuncion, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " bandera_certificado as banderaCertificado, "
			+ " paciente_id as pacienteId "
			+ " FROM urg_datos_producto WHERE datos_producto_id = #{id} ")
	UrgDatosProductoDTO  obtenerUrgDatosProducto(Integer id);

	/**
	 * Overwrites every listed column from the DTO, so any property left null is stored as NULL.
	 * Callers that change one field should therefore start from obtenerUrgDatosProducto. The
	 * delivery link, registration data, certificate flag and patient link are not touched. The
	 * return value is the number of rows changed, which is 0 when the id does not exist.
	 */
	@Update(" UPDATE urg_datos_producto "
			+ " SET "
			+ " nombre_nacido = #{nombreNacido}, "
			+ " fecha_nacimiento = #{fechaNacimiento}, "
			+ " orden = #{orden}, "
			+ " sexo_id = #{sexoId}, "
			+ " talla = #{talla}, "
			+ " peso = #{peso}, "
			+ " estado_proc_id = #{estadoProcId}, "
			+ " test_apgar = #{testApgar}, "
			+ " test_apgar2 = #{testApgar2}, "
			+ " silverman = #{silverman}, "
			+ " prueba_talon = #{pruebaTalon}, "
			+ " prueba_cordon = #{pruebaCordon}, "
			+ " tamiz_auditivo_id = #{tamizAuditivoId}, "
			+ " hepatitis_b_id = #{hepatitisBId}, "
			+ " vitamina_a_id = #{vitaminaAId}, "
			+ " acuna_bcg_id = #{vacunaBcgId}, "
			+ " vitamina_k_id = #{vitaminaKId}, "
			+ " destino_rn_id = #{destinoRnId}, "
			+ " adopcion = #{adopcion}, "
			+ " complicaciones = #{complicaciones}, "
			+ " patologico = #{patologico}, "
			+ " observaciones = #{observaciones}, "
			+ " estatus_anomalia = #{estatusAnomalia}, "
			+ " reanimacion = #{reanimacion}, "
			+ " defuncion = #{defuncion} "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	Integer  actualizarUrgDatosProducto(UrgDatosProductoDTO datosProducto);

	/**
	 * Adds one diagnosis to a newborn. datosProductoId must already hold the newborn's id, for
	 * example the one filled in by guardarUrgDatosProducto. There is no key retrieval, so the new
	 * diagnosis id stays unset in the DTO, and the return value is the row count.
	 */
	@Insert(" INSERT INTO urg_datos_producto_diag "
			+ " (datos_producto_id, cie_10_id, fecha_registro, usuario_registro) "
			+ " VALUES(#{datosProductoId}, #{cie10Id}, #{fechaRegistro}, #{usuarioRegistro}) ")
	Integer  guardarUrgDatosProductoDiag(UrgDatosProductoDiagDTO datosProductoDiag);

	/**
	 * Searches staff by first name and first surname. The stored names are lowered, but both
	 * parameters are bound unchanged and without wildcards added, so callers supply the complete
	 * LIKE patterns. For example, nombre "%ana%" with paterno "%" matches any staff member whose
	 * lowered first name contains "ana". The staff id is returned as opcionId.
	 */
	@Select(" select "
			+ " this_.ADM_PROF_SALUD_GRAL_ID as opcionId, "
			+ " this_.NOMBRE as nombre, " + " this_.PATERNO as paterno, "
			+ " this_.MATERNO as materno  " + " from "
			+ " adm_personal this_  " + " where "
			+ " lower(this_.NOMBRE) like #{nombre}   "
			+ " and lower(this_.PATERNO) like #{paterno} ")
	List<NombreCompletoDTO> listarProfesional(
			NombreCompletoDTO nombreCompleto);

	@Select(" SELECT "
			+ " evento_id as eventoId, "
			+ " no_evento as noEvento, "
			+ " tipo_evento_id as tipoEventoId, "
			+ " fecha_apertura as fechaApertura, "
			+ " fecha_cierre as fechaCierre, "
			+ " episodio_id as episodioId, "
			+ " id_paciente as pacPacienteDTO, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " ubicacion_cama_id as camaId, "
			+ " ubicacion_consultorio_id as consultorioId, "
			+ " personal_id as personalId, "
			+ " usuario_registro as usuarioRegistro, "
			+ " equipo_id as equipoId, "
			+ " hospital_id as hospitalId, "
			+ " ubicacion_ear_bqr_id as earBqrId, "
			+ " ubicacion_ear_urg_id as earUrgId "
			+ " FROM pac_evento WHERE evento_id = #{eventoId}")
	@Results(@Result(property = "pacPacienteDTO", column = "pacPacienteDTO", javaType = PacPacienteDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HSP.HspDatosNacimientoDAOMyBatis.obtenerPacPaciente")))
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	@Insert(" INSERT INTO urg_datos_parto "
			+ " (procedimiento_nac_id, periodo_gestacion, tipo_producto_id, numero_producto, adm_prof_salud_gral_id, prematuro, a_termino, forceps_id,  "
			+ " especifique_forceps, atendido_parto_id, especifique_personal, fecha_registro, usuario_registro, lugar_nac_id, evento_id) "
			+ " VALUES(#{procedimientoNacId}, #{periodoGestacion}, #{tipoProductoId}, #{numeroProducto}, #{admProfSaludGralId}, #{prematuro}, #{aTermino}, #{forcepsId},  "
			+ " #{especifiqueForceps}, #{atendidoPartoId}, #{especifiquePersonal}, #{fechaRegistro}, #{usuarioRegistro}, #{lugarNacId}, #{eventoId}) ")
	Integer  guardarUrgDatosParto(UrgDatosPartoDTO datosParto);

	/**
	 * Loads one delivery row with raw ids and no joins. Unlike listarDatosParto, it returns the
	 * row even when its catalog or personnel references do not resolve. It returns null for an
	 * unknown id.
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
			+ " FROM urg_datos_parto WHERE datos_parto_id = #{partoId} ")
	UrgDatosPartoDTO obtenerUrgDatosParto(Integer partoId);

	/**
	 * Inserts a newborn and then, because before is false, runs the MySQL function
	 * LAST_INSERT_ID() on the same connection and stores the generated key in the DTO's
	 * datosProductoId. The method's own return is still the row count (1), not the id. Read the id
	 * from the DTO before inserting diagnoses or a certificate for this newborn.
	 */
	@Insert(" INSERT INTO urg_datos_producto "
			+ " (datos_parto_id, nombre_nacido, fecha_nacimiento, orden, sexo_id, talla, peso, estado_proc_id, test_apgar, test_apgar2, "
			+ "  silverman, prueba_talon, prueba_cordon, tamiz_auditivo_id, hepatitis_b_id, vitamina_a_id, acuna_bcg_id, vitamina_k_id, destino_rn_id,  "
			+ " adopcion, complicaciones, patologico, observaciones, estatus_anomalia, reanimacion, defuncion, fecha_registro, usuario_registro, bandera_certificado, paciente_id) "
			+ " VALUES(#{datosPartoId}, #{nombreNacido}, #{fechaNacimiento}, #{orden}, #{sexoId}, #{talla}, #{peso}, #{estadoProcId}, #{testApgar}, #{testApgar2}, "
			+ " #{silverman}, #{pruebaTalon}, #{pruebaCordon}, #{tamizAuditivoId}, #{hepatitisBId}, #{vitaminaAId}, #{vacunaBcgId}, #{vitaminaKId}, #{destinoRnId},  "
			+ " #{adopcion}, #{complicaciones}, #{patologico}, #{observaciones}, #{estatusAnomalia}, #{reanimacion}, #{defuncion}, #{fechaRegistro}, #{usuarioRegistro}, #{banderaCertificado}, #{pacienteId})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "datosProductoId", before = false, resultType = Integer.class)
	Integer guardarUrgDatosProducto(UrgDatosProductoDTO datosProducto);

	/**
	 * Stores a certificate for the newborn named by datosProductoId. Like the other plain inserts,
	 * it returns only the row count, and the generated certificate id is not written back.
	 * obtenerCertifiacdoId can fetch that id afterwards.
	 */
	@Insert(" INSERT INTO urg_certificado_producto "
			+ " (num_certificado, adm_prof_salud_gral_id, fecha_certificado, se_ignora, num_embarazos, num_hijos, nacidos_muertos, nacidos_vivos, sobrevivientes,  "
			+ " tipo_nac_anterior_id, atencion_prenatal_id, trimestre_id, total_consultas, vive_madre_id, folio_defuncion, fecha_registro, usuario_registro, datos_producto_id) "
			+ " VALUES(#{numCertificado}, #{admProfSaludGralId}, #{fechaCertificado}, #{seIgnora}, #{numEmbarazos}, #{numHijos}, #{nacidosMuertos}, #{nacidosVivos}, #{sobrevivientes},  "
			+ " #{tipoNacAnteriorId}, #{atencionPrenatalId}, #{trimestreId}, #{totalConsultas}, #{viveMadreId}, #{folioDefuncion}, #{fechaRegistro}, #{usuarioRegistro}, #{datosProductoId}) ")
	Integer guardarUrgCertificadoProducto(UrgCertificadoProductoDTO certificadoProducto);

	/**
	 * Changes only bandera_certificado, leaving the rest of the newborn row intact. It is suited
	 * to flipping the certificate flag after guardarUrgCertificadoProducto or eliminarCertificado
	 * without reloading the full record. It returns the number of rows updated.
	 */
	@Update(" UPDATE urg_datos_producto "
			+ " SET "
			+ " bandera_certificado = #{banderaCertificado} "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	Integer  actualizarUrgDatosProductoBC(UrgDatosProductoDTO datosProducto);
	
	/**
	 * Deletes only the newborn row whose id is in the DTO. This statement does not remove the
	 * diagnosis or certificate rows that reference that id, so whether the delete succeeds or
	 * leaves them behind depends on the database's constraints. It returns the number of rows
	 * deleted.
	 */
	@Delete(" DELETE FROM urg_datos_producto "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	Integer eliminarUrgDatosProducto(UrgDatosProductoDTO datosProducto);

	/**
	 * Deletes one certificate by its own id, not by newborn id. The newborn's bandera_certificado
	 * is not changed here and must be updated separately if it should reflect the removal.
	 */
	@Delete(" DELETE FROM urg_certificado_producto "
			+ " WHERE certificado_producto_id = #{id} ")
	Integer eliminarCertificado(Integer id);

	/**
	 * Returns the id of the certificate attached to a newborn, or null when there is none. Because
	 * the result is a single Integer, MyBatis throws TooManyResultsException if one newborn has
	 * more than one certificate row.
	 */
	@Select(" SELECT "
			+ " certificado_producto_id as certificadoId "
			+ " FROM urg_certificado_producto WHERE datos_producto_id = #{id} ")
	Integer obtenerCertifiacdoId(Integer id);
}
