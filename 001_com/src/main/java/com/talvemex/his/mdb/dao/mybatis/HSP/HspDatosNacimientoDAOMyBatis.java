/*
 * Maps SQL to Java for birth records: a delivery row in hsp_datos_parto tied to a pac_evento, one
 * or more newborn rows in hsp_datos_producto tied to that delivery, and diagnosis and certificate
 * rows tied to each newborn. A patient and event lookup is chained so that loading an event also
 * loads its patient. The keys flow downward through the tables: datos_parto_id links products, and
 * datos_producto_id links diagnoses and certificates. Only guardarHspDatosProducto declares key
 * retrieval, so callers need that product insert before they store diagnoses or a certificate for
 * the new newborn. Read queries join catalog tables so each id comes back with its display text.
 */
package com.talvemex.his.mdb.dao.mybatis.HSP;

import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface HspDatosNacimientoDAOMyBatis {

	/**
	 * Reads one patient by primary id, with each snake_case column aliased to its DTO property
	 * name so auto-mapping fills it. If no row matches, the result is null. obtenerPacEvento also
	 * calls this as a nested select to fill its pacPacienteDTO property.
	 */
	@Select(" SELECT  id_paciente as idPaciente,  nombre,  primer_apellido as primerApellido,  segundo_apellido as segundoApellido,  "
			+ "fecha_nacimiento as fechaNacimiento,  curp,  nacionalidad_id as nacionalidadId,  entidad_nac_id as entidadNacId,  "
			+ "municipio_nac_id as municipioNacId,  peso,  talla,  sexo_id as sexoId,  religion_id as religionId,  "
			+ "fallecido,  tipo_sangre_id as tipoSangreId,  procedencia_id as procedenciaId,  estado_civil_id as estadoCivilId,  "
			+ "escolaridad_id as escolaridadId,  indigena_id as indigenaId,  habla_indigena_id as hablaIndigenaId,  "
			+ "habla_espanol_id as hablaEspanolId,  trabaja_actualmente_id as trabajaActualmenteId,  "
			+ "tipo_lengua_indigena_id as tipoLenguaIndigenaId,  ocupacion_id as ocupacionId,  fecha_registro as fechaRegistro,  "
			+ "usuario_registro as usuarioRegistra,  estatus,  id_paciente_padre as idPacientePadre,  desconocido,  "
			+ "tipo_registro_id as tipoRegistroId,  fecha_estimada as fechaEstimada,  cat_municipio_id as catMunicipioId,  "
			+ "pac_factor_rh as factorRH,  pac_migrante as migrante,  pac_fecha_id_tipo_sangre as fechaIdTipoSangre,  "
			+ "sexo_resumen_id as sexoResumenId,  desconoce_curp as desconoceCurp,  pac_fecha_actualizacion as pacFechaActualizacion,  "
			+ "genero_id as generoId,  edad,  ban_validacion as banValidacion,  tipo_beneficiario_id as tipoBeneficiarioId,  "
			+ "autodenomina_afromexicano_id as autodenominaAfromexicanoId,  codigo_postal as codigoPostal,  programa_smymg as programaSMyMG,  "
			+ "foto_paciente as fotoPaciente  FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
	PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

	/**
	 * Only the idPaciente property of the argument is read. The path runs delivery to event to
	 * patient, so the result holds every delivery on every event of that patient. All joins are
	 * inner, so a delivery is left out if any of its catalog ids, its staff id or its event has no
	 * matching row or is null. For example, a delivery with forceps_id null does not appear. The
	 * staff name comes back split into personal, personalApellido1 and personalApellido2.
	 */
	@Select(" select  hspDatosParto.DATOS_PARTO_ID as datosPartoId,  hspDatosParto.PERIODO_GESTACION as periodoGestacion, "
			+ " hspDatosParto.NUMERO_PRODUCTO as numeroProducto,  hspDatosParto.PREMATURO as prematuro, "
			+ " hspDatosParto.A_TERMINO as aTermino,  hspDatosParto.ESPECIFIQUE_FORCEPS as especifiqueForceps, "
			+ " hspDatosParto.ESPECIFIQUE_PERSONAL as especifiquePersonal,  hspDatosParto.FECHA_REGISTRO as fechaRegistro, "
			+ " hspDatosParto.USUARIO_REGISTRO as usuarioRegistro,  nomCatProcedimientoNac.NOMBRE as procedimientoNac, "
			+ " nomCatProcedimientoNac.PROCEDIMIENTO_NAC_ID as procedimientoNacId,  nomCatTipoProducto.NOMBRE as tipoProducto, "
			+ " nomCatTipoProducto.TIPO_PRODUCTO_ID as tipoProductoId,  admPersonal.NOMBRE as personal, "
			+ " admPersonal.PATERNO as personalApellido1,  admPersonal.MATERNO as personalApellido2, "
			+ " admPersonal.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId,  nomCatForceps.NOMBRE as forceps, "
			+ " nomCatForceps.FORCEPS_ID as forcepsId,  nomCatAtendidoParto.NOMBRE as atendidoParto, "
			+ " nomCatAtendidoParto.ATENDIDO_PARTO_ID as atendidoPartoId,  nomCatLugarNac.NOMBRE as lugarNac, "
			+ " nomCatLugarNac.LUGAR_NAC_ID as lugarNacId,  pacPaciente.NOMBRE as paciente, "
			+ " pacPaciente.PRIMER_APELLIDO as pacienteApellido1, "
			+ " pacPaciente.SEGUNDO_APELLIDO as pacienteApellido2,  pacPaciente.ID_PACIENTE as idPaciente, "
			+ " pacEvento.EVENTO_ID as eventoId "
			+ " from hsp_datos_parto hspDatosParto  inner join adm_personal admPersonal "
			+ " on hspDatosParto.ADM_PROF_SALUD_GRAL_ID = admPersonal.ADM_PROF_SALUD_GRAL_ID "
			+ " inner join nom_cat_atendido_parto nomCatAtendidoParto on hspDatosParto.ATENDIDO_PARTO_ID = nomCatAtendidoParto.ATENDIDO_PARTO_ID "
			+ " inner join nom_cat_forceps nomCatForceps on hspDatosParto.FORCEPS_ID = nomCatForceps.FORCEPS_ID  inner join nom_cat_lugar_nac nomCatLugarNac "
			+ " on hspDatosParto.LUGAR_NAC_ID = nomCatLugarNac.LUGAR_NAC_ID  inner join nom_cat_procedimiento_nac nomCatProcedimientoNac "
			+ " on hspDatosParto.PROCEDIMIENTO_NAC_ID = nomCatProcedimientoNac.PROCEDIMIENTO_NAC_ID "
			+ " inner join nom_cat_tipo_producto nomCatTipoProducto on hspDatosParto.TIPO_PRODUCTO_ID = nomCatTipoProducto.TIPO_PRODUCTO_ID "
			+ " inner join pac_evento pacEvento on hspDatosParto.EVENTO_ID = pacEvento.EVENTO_ID  inner join pac_paciente pacPaciente "
			+ " on pacEvento.ID_PACIENTE = pacPaciente.ID_PACIENTE  where pacPaciente.ID_PACIENTE = #{idPaciente} ")
	List<HspDatosPartoDTO> listarDatosParto(HspDatosPartoDTO datosParto);

	/**
	 * The joins are left outer, so a certificate with no staff member or a missing catalog entry
	 * still returns, with those fields null. The WHERE clause tests a column of the joined
	 * product, so a certificate whose product row does not exist is dropped. The parameter is a
	 * primitive int, so callers cannot pass null.
	 */
	@Select("select  hspCertificadoProducto.CERTIFICADO_PRODUCTO_ID as certificadoProductoId, "
			+ " hspCertificadoProducto.NUM_CERTIFICADO as numCertificado,  hspCertificadoProducto.FECHA_CERTIFICADO as fechaCertificado, "
			+ " hspCertificadoProducto.SE_IGNORA as seIgnora,  hspCertificadoProducto.NUM_EMBARAZOS as numEmbarazos, "
			+ " hspCertificadoProducto.NUM_HIJOS as numHijos,  hspCertificadoProducto.NACIDOS_MUERTOS as nacidosMuertos, "
			+ " hspCertificadoProducto.NACIDOS_VIVOS as nacidosVivos,  hspCertificadoProducto.SOBREVIVIENTES as sobrevivientes, "
			+ " hspCertificadoProducto.TOTAL_CONSULTAS as totalConsultas,  hspCertificadoProducto.FOLIO_DEFUNCION as folioDefuncion, "
			+ " hspCertificadoProducto.FECHA_REGISTRO as fechaRegistro,  hspCertificadoProducto.USUARIO_REGISTRO as usuarioRegistro, "
			+ " admPersonal.NOMBRE as personal,  admPersonal.PATERNO as personalApellido1, "
			+ " admPersonal.MATERNO as personalApellido2,  admPersonal.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "
			+ " nomCatTipoNacAnterior.TIPO_NAC_ANTERIOR_ID as tipoNacAnteriorId,  nomCatTipoNacAnterior.NOMBRE as nomCatTipoNacAnterior, "
			+ " nomCatAtencionPrenatal.ATENCION_PRENATAL_ID as atencionPrenatalId,  nomCatAtencionPrenatal.DESCRIPCION as nomCatAtencionPrenatal, "
			+ " nomCatTrimestre.TRIMESTRE_ID as trimestreId,  nomCatTrimestre.NOMBRE as nomCatTrimestre, "
			+ " nomCatViveMadre.VIVE_MADRE_ID as viveMadreId,  nomCatViveMadre.DESCRIPCION as nomCatViveMadre, "
			+ " hspDatosProducto.DATOS_PRODUCTO_ID as datosProductoId "
			+ " from  hsp_certificado_producto hspCertificadoProducto  left outer join adm_personal admPersonal on "
			+ " hspCertificadoProducto.ADM_PROF_SALUD_GRAL_ID = admPersonal.ADM_PROF_SALUD_GRAL_ID "
			+ " left outer join hsp_datos_producto hspDatosProducto on "
			+ " hspCertificadoProducto.DATOS_PRODUCTO_ID = hspDatosProducto.DATOS_PRODUCTO_ID "
			+ " left outer join nom_cat_atencion_prenatal nomCatAtencionPrenatal on "
			+ " hspCertificadoProducto.ATENCION_PRENATAL_ID = nomCatAtencionPrenatal.ATENCION_PRENATAL_ID "
			+ " left outer join nom_cat_tipo_nac_anterior nomCatTipoNacAnterior on "
			+ " hspCertificadoProducto.TIPO_NAC_ANTERIOR_ID = nomCatTipoNacAnterior.TIPO_NAC_ANTERIOR_ID "
			+ " left outer join nom_cat_trimestre nomCatTrimestre on "
			+ " hspCertificadoProducto.TRIMESTRE_ID = nomCatTrimestre.TRIMESTRE_ID "
			+ " left outer join nom_cat_vive_madre nomCatViveMadre on "
			+ " hspCertificadoProducto.VIVE_MADRE_ID = nomCatViveMadre.VIVE_MADRE_ID "
			+ " where  hspDatosProducto.DATOS_PRODUCTO_ID = #{datosProductoId} ")
	List<HspCertificadoProductoDTO> listarCertificadoProducto(int datosProductoId);

	/**
	 * Lists the newborns of one delivery, reading only the datosPartoId property of the argument.
	 * They are ordered by the fechaRegistro alias in ascending order, oldest first. Every catalog
	 * join is inner, so a newborn whose destino, sexo, estado, tamiz, vaccine or vitamin id is
	 * null or unmatched is omitted. The patient join alone is left outer, so pacienteId is null
	 * when the newborn has no pac_paciente row.
	 */
	@Select("select  hspDatosProducto.DATOS_PRODUCTO_ID as datosProductoId,  hspDatosProducto.NOMBRE_NACIDO as nombreNacido, "
			+ " hspDatosProducto.FECHA_NACIMIENTO as fechaNacimiento,  hspDatosProducto.ORDEN as orden,  hspDatosProducto.TALLA as talla, "
			+ " hspDatosProducto.PESO as peso,  hspDatosProducto.TEST_APGAR as testApgar,  hspDatosProducto.TEST_APGAR2 as testApgar2, "
			+ " hspDatosProducto.SILVERMAN as silverman,  hspDatosProducto.PRUEBA_TALON as pruebaTalon, "
			+ " hspDatosProducto.PRUEBA_CORDON as pruebaCordon,  hspDatosProducto.ADOPCION as adopcion, "
			+ " hspDatosProducto.COMPLICACIONES as complicaciones,  hspDatosProducto.PATOLOGICO as patologico, "
			+ " hspDatosProducto.observaciones as observaciones,  hspDatosProducto.ESTATUS_ANOMALIA as estatusAnomalia, "
			+ " hspDatosProducto.REANIMACION as reanimacion,  hspDatosProducto.DEFUNCION as defuncion, "
			+ " hspDatosProducto.FECHA_REGISTRO as fechaRegistro,  hspDatosProducto.USUARIO_REGISTRO as usuarioRegistro,"
			+ " hspDatosProducto.BANDERA_CERTIFICADO as banderaCertificado,  pacPaciente.ID_PACIENTE as pacienteId, "
			+ " hspDatosParto.DATOS_PARTO_ID as datosPartoId,  nomCatSexo.SEXO_ID as sexoId, "
			+ " nomCatSexo.DESCRIPCION as nomCatSexo,  nomCatEstadoProc.ESTADO_PROC_ID as estadoProcId, "
			+ " nomCatEstadoProc.NOMBRE as nomCatEstadoProc,  nomCatTamizAuditivo.TAMIZ_AUDITIVO_ID as tamizAuditivoId, "
			+ " nomCatTamizAuditivo.DESCRIPCION as nomCatTamizAuditivo,  nomCatHepatitisB.HEPATITIS_B_ID as hepatitisBId, "
			+ " nomCatHepatitisB.DESCRIPCION as nomCatHepatitisB,  nomCatVitaminaA.VITAMINA_A_ID as vitaminaAId, "
			+ " nomCatVitaminaA.DESCRIPCION as nomCatVitaminaA,  nomCatVacunaBcg.ACUNA_BCG_ID as vacunaBcgId, "
			+ " nomCatVacunaBcg.DESCRIPCION as nomCatVacunaBcg,  nomCatVitaminaK.VITAMINA_K_ID as vitaminaKId, "
			+ " nomCatVitaminaK.DESCRIPCION as nomCatVitaminaK,  catCestinoRn.DESTINO_RN_ID as destinoRnId, "
			+ " catCestinoRn.DESCRIPCION as catDestinoRn "
			+ " from hsp_datos_producto hspDatosProducto  inner join cat_destino_rn catCestinoRn "
			+ " on hspDatosProducto.DESTINO_RN_ID = catCestinoRn.DESTINO_RN_ID  inner join hsp_datos_parto hspDatosParto "
			+ " on hspDatosProducto.DATOS_PARTO_ID = hspDatosParto.DATOS_PARTO_ID "
			+ " inner join nom_cat_estado_proc nomCatEstadoProc on hspDatosProducto.ESTADO_PROC_ID = nomCatEstadoProc.ESTADO_PROC_ID "
			+ " inner join nom_cat_hepatitis_b nomCatHepatitisB on hspDatosProducto.HEPATITIS_B_ID = nomCatHepatitisB.HEPATITIS_B_ID "
			+ " inner join nom_cat_sexo nomCatSexo on hspDatosProducto.SEXO_ID = nomCatSexo.SEXO_ID "
			+ " inner join nom_cat_tamiz_auditivo nomCatTamizAuditivo "
			+ " on hspDatosProducto.TAMIZ_AUDITIVO_ID = nomCatTamizAuditivo.TAMIZ_AUDITIVO_ID "
			+ " inner join nom_cat_vacuna_bcg nomCatVacunaBcg on hspDatosProducto.ACUNA_BCG_ID = nomCatVacunaBcg.ACUNA_BCG_ID "
			+ " inner join nom_cat_vitamina_a nomCatVitaminaA on hspDatosProducto.VITAMINA_A_ID = nomCatVitaminaA.VITAMINA_A_ID "
			+ " inner join nom_cat_vitamina_k nomCatVitaminaK on hspDatosProducto.VITAMINA_K_ID = nomCatVitaminaK.VITAMINA_K_ID "
			+ " left outer join pac_paciente pacPaciente on hspDatosProducto.PACIENTE_ID = pacPaciente.ID_PACIENTE "
			+ " where hspDatosParto.DATOS_PARTO_ID = #{datosPartoId}   order by fechaRegistro asc ")
	List<HspDatosProductoDTO> listarDatosProducto(HspDatosProductoDTO datosProducto);

	/**
	 * Returns one row per diagnosis stored for the given newborn, each with its CIE-10 id and
	 * name. The name is aliased nomdreCatCie10, so the DTO property must carry that exact name to
	 * be filled. Both joins are inner, so a diagnosis whose CIE-10 id is not in nom_cat_cie_10 is
	 * skipped.
	 */
	@Select(" select  this_.DATOS_PRODUCTO_DIAG_ID as datosProductoDiagId,  this_.FECHA_REGISTRO as fechaRegistro, "
			+ " this_.USUARIO_REGISTRO as usuarioRegistro,  hspdatospr1_.DATOS_PRODUCTO_ID as datosProductoId, "
			+ " nomcatcie1x2_.CIE_10_ID as cie10Id,  nomcatcie1x2_.NOMBRE as nomdreCatCie10   from hsp_datos_producto_diag this_ "
			+ " inner join hsp_datos_producto hspdatospr1_ on this_.DATOS_PRODUCTO_ID=hspdatospr1_.DATOS_PRODUCTO_ID "
			+ " inner join nom_cat_cie_10 nomcatcie1x2_ on this_.CIE_10_ID=nomcatcie1x2_.CIE_10_ID "
			+ " where hspdatospr1_.DATOS_PRODUCTO_ID = #{datosProductoId} ")
	List<HspDatosProductoDiagDTO> listarDatosProductoDiag(int datosProductoId);

	/**
	 * Looks up staff by name pattern, returning the staff id as opcionId. Only the column side is
	 * lowercased, and no wildcards are added, so the caller supplies the full LIKE pattern. For
	 * example, passing "ana%" and "lop%" matches rows whose lowercased name starts with "ana" and
	 * whose lowercased paterno starts with "lop". Both conditions must hold. A null parameter
	 * makes its LIKE unknown in SQL, so no rows return.
	 */
	@Select(" select  this_.ADM_PROF_SALUD_GRAL_ID as opcionId,  this_.NOMBRE as nombre, "
			+ " this_.PATERNO as paterno,  this_.MATERNO as materno   from adm_personal this_ "
			+ "  where lower(this_.NOMBRE) like #{nombre}   and lower(this_.PATERNO) like #{paterno}" + "")
	List<NombreCompletoDTO> listarProfesional(NombreCompletoDTO nombreCompleto);

	@Select(" SELECT   evento_id as eventoId,   no_evento as noEvento,   tipo_evento_id as tipoEventoId,   "
			+ "fecha_apertura as fechaApertura,   fecha_cierre as fechaCierre,   episodio_id as episodioId,   "
			+ "id_paciente as pacPacienteDTO,   serv_especialidad_id as servEspecialidadId,   ubicacion_cama_id as camaId,   "
			+ "ubicacion_consultorio_id as consultorioId,   personal_id as personalId,   usuario_registro as usuarioRegistro,  "
			+ "equipo_id as equipoId,   hospital_id as hospitalId,   ubicacion_ear_bqr_id as earBqrId,   "
			+ "ubicacion_ear_urg_id as earUrgId   FROM pac_evento WHERE evento_id = #{eventoId}")
	@Results(@Result(property = "pacPacienteDTO", column = "pacPacienteDTO", javaType = PacPacienteDTO.class, one = @One(select = "obtenerPacPaciente")))
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	@Insert(" INSERT INTO hsp_datos_parto  (procedimiento_nac_id, periodo_gestacion, tipo_producto_id, numero_producto, "
			+ "adm_prof_salud_gral_id, prematuro, a_termino, forceps_id,   especifique_forceps, atendido_parto_id, especifique_personal, "
			+ "fecha_registro, usuario_registro, lugar_nac_id, evento_id)  VALUES(#{procedimientoNacId}, #{periodoGestacion}, "
			+ "#{tipoProductoId}, #{numeroProducto}, #{admProfSaludGralId}, #{prematuro}, #{aTermino}, #{forcepsId},   "
			+ "#{especifiqueForceps}, #{atendidoPartoId}, #{especifiquePersonal}, #{fechaRegistro}, #{usuarioRegistro}, "
			+ "#{lugarNacId}, #{eventoId}) ")
	Integer guardarHspDatosParto(HspDatosPartoDTO datosParto);

	/**
	 * Overwrites every listed column from the DTO, so a null property clears that column instead
	 * of keeping the old value. datos_parto_id, fecha_registro, usuario_registro,
	 * bandera_certificado and paciente_id are not in the SET list and stay unchanged. The return
	 * value is the number of rows affected, which is 0 when datosProductoId matches nothing.
	 */
	@Update("UPDATE  hsp_datos_producto SET  nombre_nacido = #{nombreNacido},  fecha_nacimiento = #{fechaNacimiento},  "
			+ "orden = #{orden},  sexo_id = #{sexoId},  talla = #{talla},  peso = #{peso},  estado_proc_id = #{estadoProcId},  "
			+ "test_apgar = #{testApgar},  test_apgar2 = #{testApgar2},  silverman = #{silverman},  "
			+ "prueba_talon = #{pruebaTalon},  prueba_cordon = #{pruebaCordon},  tamiz_auditivo_id = #{tamizAuditivoId},  "
			+ "hepatitis_b_id = #{hepatitisBId},  vitamina_a_id = #{vitaminaAId},  acuna_bcg_id = #{vacunaBcgId},  "
			+ "vitamina_k_id = #{vitaminaKId},  destino_rn_id = #{destinoRnId},  adopcion = #{adopcion},  "
			+ "complicaciones = #{complicaciones},  patologico = #{patologico},  observaciones = #{observaciones},  "
			+ "estatus_anomalia = #{estatusAnomalia},  reanimacion = #{reanimacion},  defuncion = #{defuncion}  "
			+ "WHERE datos_producto_id = #{datosProductoId} ")
	Integer actualizarHspDatosProducto(HspDatosProductoDTO datosProducto);

	/**
	 * Adds one diagnosis row for a newborn. Nothing here checks for an existing row with the same
	 * datos_producto_id and cie_10_id, so storing a diagnosis twice gives two rows, unless a
	 * database constraint blocks it. datosProductoId must already exist, typically as the key
	 * filled by guardarHspDatosProducto.
	 */
	@Insert(" INSERT INTO hsp_datos_producto_diag  (datos_producto_id, cie_10_id, fecha_registro, usuario_registro)  VALUES"
			+ "(#{datosProductoId}, #{cie10Id}, #{fechaRegistro}, #{usuarioRegistro}) ")
	Integer guardarHspDatosProductoDiag(HspDatosProductoDiagDTO datosProductoDiag);

	/**
	 * Stores a certificate linked to a newborn by datosProductoId. This insert does not change
	 * bandera_certificado on the product. In this mapper that flag changes only through
	 * actualizarHspDatosProductoCertificado, so callers update it in a separate call.
	 */
	@Insert(" INSERT INTO hsp_certificado_producto  (num_certificado, adm_prof_salud_gral_id, fecha_certificado, "
			+ "se_ignora, num_embarazos, num_hijos, nacidos_muertos, nacidos_vivos,   sobrevivientes, tipo_nac_anterior_id, "
			+ "atencion_prenatal_id, trimestre_id, total_consultas, vive_madre_id, folio_defuncion,   fecha_registro, "
			+ "usuario_registro, datos_producto_id)  VALUES(#{numCertificado}, #{admProfSaludGralId}, #{fechaCertificado}, "
			+ "#{seIgnora}, #{numEmbarazos}, #{numHijos}, #{nacidosMuertos}, #{nacidosVivos},   #{sobrevivientes}, #{tipoNacAnteriorId}, "
			+ "#{atencionPrenatalId}, #{trimestreId}, #{totalConsultas}, #{viveMadreId}, #{folioDefuncion},   #{fechaRegistro}, "
			+ "#{usuarioRegistro}, #{datosProductoId}) ")
	Integer guardarHspCertificadoProducto(HspCertificadoProductoDTO certificadoProducto);

	@Insert("UPDATE  hsp_datos_producto SET  bandera_certificado = #{banderaCertificado} "
			+ "WHERE datos_producto_id = #{datosProductoId}")
	Integer actualizarHspDatosProductoCertificado(HspDatosProductoDTO datosProducto);

	/**
	 * Reads a single delivery row by id with raw foreign ids and no joins. It therefore returns
	 * the row even when a catalog id is null or unmatched, which listarDatosParto would drop. The
	 * result is null when no row has that id.
	 */
	@Select(" SELECT  datos_parto_id as datosPartoId,  procedimiento_nac_id as procedimientoNacId,  periodo_gestacion as "
			+ "periodoGestacion,  tipo_producto_id as tipoProductoId,  numero_producto as numeroProducto,  "
			+ "adm_prof_salud_gral_id as admProfSaludGralId,  prematuro,  a_termino as aTermino,  forceps_id as forcepsId,  "
			+ "especifique_forceps as especifiqueForceps,  atendido_parto_id as atendidoPartoId,  especifique_personal as "
			+ "especifiquePersonal,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistro,  lugar_nac_id as "
			+ "lugarNacId,  evento_id as eventoId  FROM hsp_datos_parto WHERE datos_parto_id = #{id} ")
	HspDatosPartoDTO obtenerHspDatosParto(Integer id);

	/**
	 * Property vacunaBcgId feeds column acuna_bcg_id, as in the update. Like the parto insert,
	 * this returns a row count; the generated datos_producto_id is set on the DTO, where the
	 * service reads it to link the diagnoses.
	 */
	@Insert(" INSERT INTO hsp_datos_producto  (datos_parto_id, nombre_nacido, fecha_nacimiento, orden, sexo_id, talla, "
			+ "peso, estado_proc_id, test_apgar, test_apgar2, silverman, prueba_talon,   prueba_cordon, tamiz_auditivo_id, "
			+ "hepatitis_b_id, vitamina_a_id, acuna_bcg_id, vitamina_k_id, destino_rn_id, adopcion, complicaciones, patologico,   "
			+ "observaciones, estatus_anomalia, reanimacion, defuncion, fecha_registro, usuario_registro, bandera_certificado, "
			+ "paciente_id)  VALUES(#{datosPartoId}, #{nombreNacido}, #{fechaNacimiento}, #{orden}, #{sexoId}, #{talla}, #{peso}, "
			+ "#{estadoProcId}, #{testApgar}, #{testApgar2}, #{silverman}, #{pruebaTalon},  #{pruebaCordon}, #{tamizAuditivoId}, "
			+ "#{hepatitisBId}, #{vitaminaAId}, #{vacunaBcgId}, #{vitaminaKId}, #{destinoRnId}, #{adopcion}, #{complicaciones}, "
			+ "#{patologico},  #{observaciones}, #{estatusAnomalia}, #{reanimacion}, #{defuncion}, #{fechaRegistro}, #{usuarioRegistro}, "
			+ "#{banderaCertificado}, #{pacienteId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "datosProductoId", before = false, resultType = int.class)
	Integer guardarHspDatosProducto(HspDatosProductoDTO datosProducto);

	/**
	 * Deletes only the hsp_datos_producto row and returns the number removed, so 0 means no
	 * product had that id. This mapper issues no delete for the diagnosis or certificate rows that
	 * reference the product. Whether those rows block the delete or are removed with it depends on
	 * the schema's foreign keys.
	 */
	@Delete(" DELETE FROM hsp_datos_producto  WHERE datos_producto_id = #{idProducto} ")
	Integer eliminarHspDatosProducto(Integer idProducto);

}
