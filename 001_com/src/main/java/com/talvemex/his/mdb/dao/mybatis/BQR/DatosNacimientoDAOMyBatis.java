/*
 * MyBatis builds the implementation of this mapper from the SQL in its annotations, and each
 * method runs exactly one statement against the birth-record tables. A delivery row in
 * bqr_datos_parto hangs off a pac_evento row through evento_id, and the patient is reached through
 * that event. Newborn rows in bqr_datos_producto point to the delivery through datos_parto_id, and
 * diagnosis and certificate rows point to the newborn through datos_producto_id. The list queries
 * return Hsp DTOs that carry catalog names from joins, while the writes take Bqr DTOs holding only
 * ids. A newborn must therefore be inserted before its diagnoses or certificate, since the
 * generated datosProductoId is what links them.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.BQR.dto.BqrCertificadoProductoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosPartoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosProductoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosProductoDiagDTO;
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
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * DatosNacimientoDAOMyBatis
 * 
 * Interfaz dao de mybatis para los datos de nacimiento: parto, producto, diagnosticos del producto y certificado.
 */
@Mapper
public interface DatosNacimientoDAOMyBatis { 
	
	/**
	 * Reads one pac_paciente row and maps each column to the PacPacienteDTO property named by its
	 * alias, for example entidad_nac_id to entidadCve and usuario_registro to usuarioRegistra.
	 * With a single unannotated parameter, MyBatis binds that value to #{pacienteId} whatever the
	 * Java parameter is called. If no row matches, the result is null. For a lighter read that
	 * fills only sexoId, see obtenerPaciente.
	 */
	@Select(" SELECT "
			+ " id_paciente as idPaciente,"
			+ " nombre as nombre,"
			+ " primer_apellido as primerApellido,"
			+ " segundo_apellido as segundoApellido,"
			+ " fecha_nacimiento as fechaNacimiento,"
			+ " curp as curp,"
			+ " nacionalidad_id as nacionalidadId,"
			+ " entidad_nac_id as entidadCve,"
			+ " municipio_nac_id as municipioCve,"
			+ " peso as peso,"
			+ " talla as talla,"
			+ " sexo_id as sexoId,"
			+ " religion_id as religionId,"
			+ " fallecido as fallecido,"
			+ " tipo_sangre_id as tipoSangreId,"
			+ " procedencia_id as procedenciaId,"
			+ " estado_civil_id as estadoCivilId,"
			+ " escolaridad_id as escolaridadId,"
			+ " indigena_id as indigenaId,"
			+ " habla_indigena_id as hablaIndigenaId,"
			+ " habla_espanol_id as hablaEspanolId,"
			+ " trabaja_actualmente_id as trabajaActualmenteId,"
			+ " tipo_lengua_indigena_id as tipoLenguaIndigenaId,"
			+ " ocupacion_id as ocupacionId,"
			+ " fecha_registro as fechaRegistro,"
			+ " usuario_registro as usuarioRegistra,"
			+ " estatus as estatus,"
			+ " id_paciente_padre as idPacientePadre,"
			+ " desconocido as desconocido,"
			+ " tipo_registro_id as tipoRegistroId,"
			+ " fecha_estimada as fechaEstimada,"
			+ " cat_municipio_id as catMunicipioId,"
			+ " pac_factor_rh as factorRH,"
			+ " pac_migrante as migrante,"
			+ " pac_fecha_id_tipo_sangre as fechaIdTipoSangre,"
			+ " sexo_resumen_id as sexoResumenId,"
			+ " desconoce_curp as desconoceCurp,"
			+ " pac_fecha_actualizacion as pacFechaActualizacion,"
			+ " genero_id as generoId,"
			+ " edad as edad,"
			+ " ban_validacion as banValidacion,"
			+ " tipo_beneficiario_id as tipoBeneficiarioId,"
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId,"
			+ " codigo_postal as codigoPostal,"
			+ " programa_smymg as programaSMyMG,"
			+ " foto_paciente as fotoPaciente"
		+ " FROM "
			+ " pac_paciente"
		+ " WHERE "
			+ " id_paciente = #{pacienteId}")
	PacPacienteDTO obtenPaciente(int idPaciente);
	
	/**
	 * Lists every delivery recorded for a patient, found by following bqr_datos_parto to
	 * pac_evento and then to pac_paciente. All eight joins are inner, so a delivery drops out of
	 * the result if any of its catalog ids is null or has no catalog row. A delivery with no
	 * forceps_id, for example, is not returned at all. Each row carries both the catalog id and
	 * its NOMBRE, and the attending professional comes back as three name parts plus
	 * admProfSaludGralId.
	 */
	@Select("     select"
			+ "         this_.DATOS_PARTO_ID as datosPartoId,"
			+ "         this_.PERIODO_GESTACION as periodoGestacion,"
			+ "         this_.NUMERO_PRODUCTO as numeroProducto,"
			+ "         this_.PREMATURO as prematuro,"
			+ "         this_.A_TERMINO as aTermino,"
			+ "         this_.ESPECIFIQUE_FORCEPS as especifiqueForceps,"
			+ "         this_.ESPECIFIQUE_PERSONAL as especifiquePersonal,"
			+ "         this_.FECHA_REGISTRO as fechaRegistro,"
			+ "         this_.USUARIO_REGISTRO as usuarioRegistro,"
			+ "         nomcatproc1_.NOMBRE as procedimientoNac,"
			+ "         nomcatproc1_.PROCEDIMIENTO_NAC_ID as procedimientoNacId,"
			+ "         nomcattipo2_.NOMBRE as tipoProducto,"
			+ "         nomcattipo2_.TIPO_PRODUCTO_ID as tipoProductoId,"
			+ "         admpersona3_.NOMBRE as personal,"
			+ "         admpersona3_.PATERNO as personalApellido1,"
			+ "         admpersona3_.MATERNO as personalApellido2,"
			+ "         admpersona3_.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId,"
			+ "         nomcatforc4_.NOMBRE as forceps,"
			+ "         nomcatforc4_.FORCEPS_ID as forcepsId,"
			+ "         nomcataten5_.NOMBRE as atendidoParto,"
			+ "         nomcataten5_.ATENDIDO_PARTO_ID as atendidoPartoId,"
			+ "         nomcatluga6_.NOMBRE as lugarNac,"
			+ "         nomcatluga6_.LUGAR_NAC_ID as lugarNacId,"
			+ "         pacpacient8_.NOMBRE as paciente,"
			+ "         pacpacient8_.PRIMER_APELLIDO as pacienteApellido1,"
			+ "         pacpacient8_.SEGUNDO_APELLIDO as pacienteApellido2,"
			+ "         pacpacient8_.ID_PACIENTE as idPaciente,"
			+ "         pacevento7_.EVENTO_ID as eventoId "
			+ "     from"
			+ "         bqr_datos_parto this_ "
			+ "     inner join"
			+ "         adm_personal admpersona3_ "
			+ "             on this_.ADM_PROF_SALUD_GRAL_ID=admpersona3_.ADM_PROF_SALUD_GRAL_ID "
			+ "     inner join"
			+ "         nom_cat_atendido_parto nomcataten5_ "
			+ "             on this_.ATENDIDO_PARTO_ID=nomcataten5_.ATENDIDO_PARTO_ID "
			+ "     inner join"
			+ "         nom_cat_forceps nomcatforc4_ "
			+ "             on this_.FORCEPS_ID=nomcatforc4_.FORCEPS_ID "
			+ "     inner join"
			+ "         nom_cat_lugar_nac nomcatluga6_ "
			+ "             on this_.LUGAR_NAC_ID=nomcatluga6_.LUGAR_NAC_ID "
			+ "     inner join"
			+ "         nom_cat_procedimiento_nac nomcatproc1_ "
			+ "             on this_.PROCEDIMIENTO_NAC_ID=nomcatproc1_.PROCEDIMIENTO_NAC_ID "
			+ "     inner join"
			+ "         nom_cat_tipo_producto nomcattipo2_ "
			+ "             on this_.TIPO_PRODUCTO_ID=nomcattipo2_.TIPO_PRODUCTO_ID "
			+ "     inner join"
			+ "         pac_evento pacevento7_ "
			+ "             on this_.EVENTO_ID=pacevento7_.EVENTO_ID "
			+ "     inner join"
			+ "         pac_paciente pacpacient8_ "
			+ "             on pacevento7_.ID_PACIENTE=pacpacient8_.ID_PACIENTE "
			+ "     where"
			+ "         pacpacient8_.ID_PACIENTE= #{idPaciente}")
	List<HspDatosPartoDTO> listarDatosParto(Integer idPaciente);
	
	/**
	 * Searches adm_personal by substring on both first name and paternal surname, and both
	 * conditions must hold. For nombre "Ana" and paterno "Ru", the patterns become '%Ana%' and
	 * '%Ru%', so "Mariana Cruz" matches. Under MySQL, CONCAT returns NULL when any argument is
	 * NULL, so a null nombre or paterno makes its LIKE match nothing and the list comes back
	 * empty. The person's id is returned as opcionId.
	 */
	@Select(		"SELECT "
				+ " adm_prof_salud_gral_id AS opcionId,"
				+ " nombre AS nombre,"
				+ " paterno AS paterno, "
				+ " materno AS materno"
				+ " FROM "
				+ " adm_personal "
				+ " WHERE "
				+ " nombre LIKE CONCAT('%', #{nombre}, '%')"
				+ " AND paterno LIKE CONCAT('%', #{paterno} ,'%')")
	List<NombreCompletoDTO> listarProfesional(NombreCompletoDTO nombreCompleto);
	
	/**
	 * Lists the newborns of one delivery, oldest registration first. Only datosPartoId is read
	 * from the DTO passed in. The nine catalog joins are inner, so a newborn with a null or
	 * unmatched catalog id is left out. The patient join is outer, so a newborn with no linked
	 * patient still appears, with pacienteId null. The column ACUNA_BCG_ID is mapped to property
	 * vacunaBcgId here and in the insert, select and update below. The ORDER BY uses the select
	 * alias fechaRegistro.
	 */
	@Select("     select"
			+ "         this_.DATOS_PRODUCTO_ID as datosProductoId,"
			+ "         this_.NOMBRE_NACIDO as nombreNacido,"
			+ "         this_.FECHA_NACIMIENTO as fechaNacimiento,"
			+ "         this_.ORDEN as orden,"
			+ "         this_.TALLA as talla,"
			+ "         this_.PESO as peso,"
			+ "         this_.TEST_APGAR as testApgar,"
			+ "         this_.TEST_APGAR2 as testApgar2,"
			+ "         this_.SILVERMAN as silverman,"
			+ "         this_.PRUEBA_TALON as pruebaTalon,"
			+ "         this_.PRUEBA_CORDON as pruebaCordon,"
			+ "         this_.ADOPCION as adopcion,"
			+ "         this_.COMPLICACIONES as complicaciones,"
			+ "         this_.PATOLOGICO as patologico,"
			+ "         this_.observaciones as observaciones,"
			+ "         this_.ESTATUS_ANOMALIA as estatusAnomalia,"
			+ "         this_.REANIMACION as reanimacion,"
			+ "         this_.DEFUNCION as defuncion,"
			+ "         this_.FECHA_REGISTRO as fechaRegistro,"
			+ "         this_.USUARIO_REGISTRO as usuarioRegistro,"
			+ "         this_.BANDERA_CERTIFICADO as banderaCertificado,"
			+ "         pacpacient10_.ID_PACIENTE as pacienteId,"
			+ "         bqrdatospa1_.DATOS_PARTO_ID as datosPartoId,"
			+ "         nomcatsexo2_.SEXO_ID as sexoId,"
			+ "         nomcatsexo2_.DESCRIPCION as nomCatSexo,"
			+ "         nomcatesta3_.ESTADO_PROC_ID as estadoProcId,"
			+ "         nomcatesta3_.NOMBRE as nomCatEstadoProc,"
			+ "         nomcattami4_.TAMIZ_AUDITIVO_ID as tamizAuditivoId,"
			+ "         nomcattami4_.DESCRIPCION as nomCatTamizAuditivo,"
			+ "         nomcathepa5_.HEPATITIS_B_ID as hepatitisBId,"
			+ "         nomcathepa5_.DESCRIPCION as nomCatHepatitisB,"
			+ "         nomcatvita6_.VITAMINA_A_ID as vitaminaAId,"
			+ "         nomcatvita6_.DESCRIPCION as nomCatVitaminaA,"
			+ "         nomcatvacu7_.ACUNA_BCG_ID as vacunaBcgId,"
			+ "         nomcatvacu7_.DESCRIPCION as nomCatVacunaBcg,"
			+ "         nomcatvita8_.VITAMINA_K_ID as vitaminaKId,"
			+ "         nomcatvita8_.DESCRIPCION as nomCatVitaminaK,"
			+ "         catdestino9_.DESTINO_RN_ID as destinoRnId,"
			+ "         catdestino9_.DESCRIPCION as catDestinoRn "
			+ "     from"
			+ "         bqr_datos_producto this_ "
			+ "     inner join"
			+ "         bqr_datos_parto bqrdatospa1_ "
			+ "             on this_.DATOS_PARTO_ID=bqrdatospa1_.DATOS_PARTO_ID "
			+ "     inner join"
			+ "         cat_destino_rn catdestino9_ "
			+ "             on this_.DESTINO_RN_ID=catdestino9_.DESTINO_RN_ID "
			+ "     inner join"
			+ "         nom_cat_estado_proc nomcatesta3_ "
			+ "             on this_.ESTADO_PROC_ID=nomcatesta3_.ESTADO_PROC_ID "
			+ "     inner join"
			+ "         nom_cat_hepatitis_b nomcathepa5_ "
			+ "             on this_.HEPATITIS_B_ID=nomcathepa5_.HEPATITIS_B_ID "
			+ "     inner join"
			+ "         nom_cat_sexo nomcatsexo2_ "
			+ "             on this_.SEXO_ID=nomcatsexo2_.SEXO_ID "
			+ "     inner join"
			+ "         nom_cat_tamiz_auditivo nomcattami4_ "
			+ "             on this_.TAMIZ_AUDITIVO_ID=nomcattami4_.TAMIZ_AUDITIVO_ID "
			+ "     inner join"
			+ "         nom_cat_vacuna_bcg nomcatvacu7_ "
			+ "             on this_.ACUNA_BCG_ID=nomcatvacu7_.ACUNA_BCG_ID "
			+ "     inner join"
			+ "         nom_cat_vitamina_a nomcatvita6_ "
			+ "             on this_.VITAMINA_A_ID=nomcatvita6_.VITAMINA_A_ID "
			+ "     inner join"
			+ "         nom_cat_vitamina_k nomcatvita8_ "
			+ "             on this_.VITAMINA_K_ID=nomcatvita8_.VITAMINA_K_ID "
			+ "     left outer join"
			+ "         pac_paciente pacpacient10_ "
			+ "             on this_.PACIENTE_ID=pacpacient10_.ID_PACIENTE "
			+ "     where"
			+ "         bqrdatospa1_.DATOS_PARTO_ID= #{datosPartoId} "
			+ "     order by"
			+ "         fechaRegistro asc")
	List<HspDatosProductoDTO> listarDatosProducto(HspDatosProductoDTO datosProducto);	
	
	/**
	 * Returns the diagnoses stored for one newborn, each with its code id (cie10Id) and the
	 * catalog name under the alias nomdreCatCie10. Both joins are inner, so a diagnosis whose
	 * CIE_10_ID has no catalog row is omitted. A newborn with no diagnoses gives an empty list.
	 */
	@Select("     select"
			+ "         this_.DATOS_PRODUCTO_DIAG_ID as datosProductoDiagId,"
			+ "         this_.FECHA_REGISTRO as fechaRegistro,"
			+ "         this_.USUARIO_REGISTRO as usuarioRegistro,"
			+ "         bqrdatospr1_.DATOS_PRODUCTO_ID as datosProductoId,"
			+ "         nomcatcie1x2_.CIE_10_ID as cie10Id,"
			+ "         nomcatcie1x2_.NOMBRE as nomdreCatCie10 "
			+ "     from"
			+ "         bqr_datos_producto_diag this_ "
			+ "     inner join"
			+ "         bqr_datos_producto bqrdatospr1_ "
			+ "             on this_.DATOS_PRODUCTO_ID=bqrdatospr1_.DATOS_PRODUCTO_ID "
			+ "     inner join"
			+ "         nom_cat_cie_10 nomcatcie1x2_ "
			+ "             on this_.CIE_10_ID=nomcatcie1x2_.CIE_10_ID "
			+ "     where"
			+ "         bqrdatospr1_.DATOS_PRODUCTO_ID = #{datosProductoId}")
	List<HspDatosProductoDiagDTO> listarDatosProductoDiag(int datosProductoId);	
	
	/**
	 * Returns the birth certificates of one newborn, with catalog descriptions and the certifying
	 * professional's name parts. The catalog joins are outer, so a certificate with a null
	 * trimester, prenatal-care or similar id still appears, with null names. The WHERE condition
	 * on bqrdatospr6_ discards rows whose product join found nothing. The placeholder is split
	 * across two string pieces, but the concatenation rejoins them into one #{datosProductoId}
	 * before MyBatis parses it, so they must stay adjacent.
	 */
	@Select("    select"
			+ "        this_.CERTIFICADO_PRODUCTO_ID as certificadoProductoId,"
			+ "        this_.NUM_CERTIFICADO as numCertificado,"
			+ "        this_.FECHA_CERTIFICADO as fechaCertificado,"
			+ "        this_.SE_IGNORA as seIgnora,"
			+ "        this_.NUM_EMBARAZOS as numEmbarazos,"
			+ "        this_.NUM_HIJOS as numHijos,"
			+ "        this_.NACIDOS_MUERTOS as nacidosMuertos,"
			+ "        this_.NACIDOS_VIVOS as nacidosVivos,"
			+ "        this_.SOBREVIVIENTES as sobrevivientes,"
			+ "        this_.TOTAL_CONSULTAS as totalConsultas,"
			+ "        this_.FOLIO_DEFUNCION as folioDefuncion,"
			+ "        this_.FECHA_REGISTRO as fechaRegistro,"
			+ "        this_.USUARIO_REGISTRO as usuarioRegistro,"
			+ "        admpersona1_.NOMBRE as personal,"
			+ "        admpersona1_.PATERNO as personalApellido1,"
			+ "        admpersona1_.MATERNO as personalApellido2,"
			+ "        admpersona1_.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId,"
			+ "        nomcattipo2_.TIPO_NAC_ANTERIOR_ID as tipoNacAnteriorId,"
			+ "        nomcattipo2_.NOMBRE as nomCatTipoNacAnterior,"
			+ "        nomcataten3_.ATENCION_PRENATAL_ID as atencionPrenatalId,"
			+ "        nomcataten3_.DESCRIPCION as nomCatAtencionPrenatal,"
			+ "        nomcattrim4_.TRIMESTRE_ID as trimestreId,"
			+ "        nomcattrim4_.NOMBRE as nomCatTrimestre,"
			+ "        nomcatvive5_.VIVE_MADRE_ID as viveMadreId,"
			+ "        nomcatvive5_.DESCRIPCION as nomCatViveMadre,"
			+ "        bqrdatospr6_.DATOS_PRODUCTO_ID as datosProductoId "
			+ "    from"
			+ "        bqr_certificado_producto this_ "
			+ "    left outer join"
			+ "        adm_personal admpersona1_ "
			+ "            on this_.ADM_PROF_SALUD_GRAL_ID=admpersona1_.ADM_PROF_SALUD_GRAL_ID "
			+ "    left outer join"
			+ "        bqr_datos_producto bqrdatospr6_ "
			+ "            on this_.DATOS_PRODUCTO_ID=bqrdatospr6_.DATOS_PRODUCTO_ID "
			+ "    left outer join"
			+ "        nom_cat_atencion_prenatal nomcataten3_ "
			+ "            on this_.ATENCION_PRENATAL_ID=nomcataten3_.ATENCION_PRENATAL_ID "
			+ "    left outer join"
			+ "        nom_cat_tipo_nac_anterior nomcattipo2_ "
			+ "            on this_.TIPO_NAC_ANTERIOR_ID=nomcattipo2_.TIPO_NAC_ANTERIOR_ID "
			+ "    left outer join"
			+ "        nom_cat_trimestre nomcattrim4_ "
			+ "            on this_.TRIMESTRE_ID=nomcattrim4_.TRIMESTRE_ID "
			+ "    left outer join"
			+ "        nom_cat_vive_madre nomcatvive5_ "
			+ "            on this_.VIVE_MADRE_ID=nomcatvive5_.VIVE_MADRE_ID "
			+ "    where"
			+ "        bqrdatospr6_.DATOS_PRODUCTO_ID= #{datosProductoId"
			+ "}"
			+ "")
	List<HspCertificadoProductoDTO> listarCertificadoProducto(int datosProductoId);	
	
	/**
	 * Loads one pac_event row by id, mapping id_paciente to pacienteId and the two ear location
	 * columns to earBqrId and earUrgId. The alias ubicaionConsultorioId must match the DTO
	 * property as spelled. If no row has that id, the result is null.
	 */
	@Select("SELECT"
			+ " evento_id AS eventoId,"
			+ " no_evento AS noEvento,"
			+ " tipo_evento_id AS tipoEventoId,"
			+ " fecha_apertura AS fechaApertura,"
			+ " fecha_cierre AS fechaCierre,"
			+ " episodio_id AS episodioId,"
			+ " id_paciente AS pacienteId,"
			+ " serv_especialidad_id AS servEspecialidadId,"
			+ " ubicacion_cama_id AS ubicacionCamaId,"
			+ " ubicacion_consultorio_id AS ubicaionConsultorioId,"
			+ " personal_id AS personalId,"
			+ " equipo_id AS equipoId,"
			+ " hospital_id AS hospitalId,"
			+ " usuario_registro AS usuarioRegistro,"
			+ " ubicacion_ear_bqr_id AS earBqrId,"
			+ " ubicacion_ear_urg_id AS earUrgId"
			+ " FROM"
			+ " pac_evento"
			+ " WHERE "
			+ " evento_id = #{eventoId}")
	PacEventoDTO obtenerEvento(Integer eventoId);
	
	@Insert("INSERT"
			+ " INTO"
			+ " bqr_datos_parto"
			+ " (procedimiento_nac_id,periodo_gestacion,"
			+ " tipo_producto_id,numero_producto,"
			+ " adm_prof_salud_gral_id,prematuro,"
			+ " a_termino,forceps_id,"
			+ " especifique_forceps,atendido_parto_id,"
			+ " especifique_personal,fecha_registro,"
			+ " usuario_registro,lugar_nac_id,evento_id)"
			+ " VALUES(#{procedimientoNacId},#{periodoGestacion},"
			+ "	   #{tipoProductoId},#{numeroProducto},"
			+ "	   #{admProfSaludGralId},#{prematuro},"
			+ "	   #{aTermino},#{forcepsId},"
			+ "	   #{especifiqueForceps},#{atendidoPartoId},"
			+ "	   #{especifiquePersonal},#{fechaRegistro},"
			+ "	   #{usuarioRegistro},#{lugarNacId},#{eventoId})")
	Integer guardarBqrDatosParto(BqrDatosPartoDTO datosParto);
	
	/**
	 * Selects only sexo_id, so every other property of the returned PacPacienteDTO keeps its
	 * default value. The single parameter binds to #{pacienteId} regardless of its Java name, and
	 * a missing patient returns null.
	 */
	@Select("SELECT"
			+ " sexo_id AS sexoId"
			+ " FROM"
			+ " pac_paciente"
			+ " WHERE "
			+ "  id_paciente = #{pacienteId}"
			+ "")
	PacPacienteDTO obtenerPaciente(Integer paciente);
	
	/**
	 * Reads a delivery row as stored, with raw catalog ids and no joins. Because of that, it
	 * returns a row even when a catalog id is null, a case listarDatosParto would skip. Each alias
	 * matches a placeholder name in guardarBqrDatosParto, so the DTO it returns carries the same
	 * properties that insert takes.
	 */
	@Select("SELECT"
			+ " datos_parto_id AS datosPartoId,"
			+ " procedimiento_nac_id AS procedimientoNacId,"
			+ " periodo_gestacion AS periodoGestacion,"
			+ " tipo_producto_id AS tipoProductoId,"
			+ " numero_producto AS numeroProducto,"
			+ " adm_prof_salud_gral_id AS admProfSaludGralId,"
			+ " prematuro AS prematuro,"
			+ " a_termino AS aTermino,"
			+ " forceps_id AS forcepsId,"
			+ " especifique_forceps AS especifiqueForceps,"
			+ " atendido_parto_id AS atendidoPartoId,"
			+ " especifique_personal AS especifiquePersonal,"
			+ " fecha_registro AS fechaRegistro,"
			+ " usuario_registro AS usuarioRegistro,"
			+ " lugar_nac_id AS lugarNacId,"
			+ " evento_id AS eventoId"
			+ " FROM"
			+ " bqr_datos_parto"
			+ " WHERE "
			+ " datos_parto_id = #{datosPartoId}")
	BqrDatosPartoDTO obtenerDatosParto(Integer datosParto);
	
	/**
	 * The 30 columns and 30 values are paired by position, so add or remove them in pairs.
	 * datos_producto_id is left to the database and written back to the DTO, where the diagnosis
	 * rows saved next read it. The return value is the row count.
	 */
	@Insert("INSERT"
			+ " INTO"
			+ " bqr_datos_producto"
			+ " (datos_parto_id,nombre_nacido,"
			+ " fecha_nacimiento,orden,"
			+ " sexo_id,talla,"
			+ " peso,estado_proc_id,"
			+ " test_apgar,test_apgar2,"
			+ " silverman,prueba_talon,"
			+ " prueba_cordon,tamiz_auditivo_id,"
			+ " hepatitis_b_id,vitamina_a_id,"
			+ " acuna_bcg_id,vitamina_k_id,"
			+ " destino_rn_id,adopcion,"
			+ " complicaciones,patologico,"
			+ " observaciones,estatus_anomalia,"
			+ " reanimacion,defuncion,"
			+ " fecha_registro,usuario_registro,"
			+ " bandera_certificado,paciente_id)"
			+ " VALUES(#{datosPartoId},#{nombreNacido},"
			+ "	   #{fechaNacimiento},#{orden},"
			+ "	   #{sexoId},#{talla},"
			+ "	   #{peso},#{estadoProcId},"
			+ "	   #{testApgar},#{testApgar2},"
			+ "	   #{silverman},#{pruebaTalon},"
			+ "	   #{pruebaCordon},#{tamizAuditivoId},"
			+ "	   #{hepatitisBId},#{vitaminaAId},"
			+ "	   #{vacunaBcgId},#{vitaminaKId},"
			+ "	   #{destinoRnId},#{adopcion},"
			+ "	   #{complicaciones},#{patologico},"
			+ "	   #{observaciones},#{estatusAnomalia},"
			+ "	   #{reanimacion},#{defuncion},"
			+ "	   #{fechaRegistro},#{usuarioRegistro},"
			+ "	   #{banderaCertificado},#{pacienteId})"
			+ "")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "datosProductoId", before = false, resultType = int.class)
	Integer guardarBqrDatosProducto(BqrDatosProductoDTO datosProducto);
	
	/**
	 * Stores one diagnosis per call, so a newborn with three CIE-10 codes needs three calls, each
	 * with the same datosProductoId. That id must belong to an existing bqr_datos_producto row, or
	 * listarDatosProductoDiag will not return the diagnosis through its inner join. The return
	 * value is the inserted-row count.
	 */
	@Insert("INSERT"
			+ " INTO"
			+ " bqr_datos_producto_diag"
			+ " (datos_producto_id,cie_10_id,"
			+ " fecha_registro,usuario_registro)"
			+ " VALUES(#{datosProductoId},#{cie10Id},"
			+ "	   #{fechaRegistro},#{usuarioRegistro})"
			+ "")
	Integer guardarBqrDatosProductoDiag(BqrDatosProductoDiagDTO datosProductoDiag);
	
	/**
	 * Reads a newborn row with raw ids and no joins, under the same property names that
	 * guardarBqrDatosProducto and actualizarBqrDatosProducto read. That lets its result be edited
	 * and passed straight to the update. It also returns a row that listarDatosProducto would drop
	 * over a null catalog id. If no row has the id, the result is null.
	 */
	@Select("SELECT"
			+ " datos_producto_id AS datosProductoId,"
			+ " datos_parto_id AS datosPartoId,"
			+ " nombre_nacido AS nombreNacido,"
			+ " fecha_nacimiento AS fechaNacimiento, "
			+ " orden AS orden,"
			+ " sexo_id AS sexoId,"
			+ " talla AS talla,"
			+ " peso AS peso,"
			+ " estado_proc_id AS estadoProcId,"
			+ " test_apgar AS testApgar,"
			+ " test_apgar2 AS testApgar2,"
			+ " silverman AS silverman,"
			+ " prueba_talon AS pruebaTalon,"
			+ " prueba_cordon AS pruebaCordon,"
			+ " tamiz_auditivo_id AS tamizAuditivoId,"
			+ " hepatitis_b_id AS hepatitisBId,"
			+ " vitamina_a_id AS vitaminaAId,"
			+ " acuna_bcg_id AS vacunaBcgId,"
			+ " vitamina_k_id AS vitaminaKId,"
			+ " destino_rn_id AS destinoRnId,"
			+ " adopcion AS adopcion,"
			+ " complicaciones AS complicaciones,"
			+ " patologico AS patologico,"
			+ " observaciones AS observaciones,"
			+ " estatus_anomalia AS estatusAnomalia,"
			+ " reanimacion AS reanimacion,"
			+ " defuncion AS defuncion,"
			+ " fecha_registro AS fechaRegistro,"
			+ " usuario_registro AS usuarioRegistro,"
			+ " bandera_certificado AS banderaCertificado,"
			+ " paciente_id AS pacienteId"
			+ " FROM"
			+ " bqr_datos_producto"
			+ " WHERE "
			+ " datos_producto_id = #{datosProductoId}"
			+ "")
	BqrDatosProductoDTO obtenerBqrDatosProducto(Integer datosProducto);
	
	/**
	 * Overwrites every column of the row, including datos_parto_id, fecha_registro and
	 * usuario_registro, with whatever the DTO holds. Any property left null becomes NULL in the
	 * table. Loading the row with obtenerBqrDatosProducto and changing only the needed fields
	 * keeps the rest intact. The row is chosen by datosProductoId alone, and when no row has that
	 * id the count returned is 0.
	 */
	@Update("UPDATE"
			+ " bqr_datos_producto"
			+ " SET"
			+ " datos_parto_id = #{datosPartoId},"
			+ " nombre_nacido = #{nombreNacido},"
			+ " fecha_nacimiento = #{fechaNacimiento},"
			+ " orden = #{orden},"
			+ " sexo_id = #{sexoId},"
			+ " talla = #{talla},"
			+ " peso = #{peso},"
			+ " estado_proc_id = #{estadoProcId},"
			+ " test_apgar = #{testApgar},"
			+ " test_apgar2 = #{testApgar2},"
			+ " silverman = #{silverman},"
			+ " prueba_talon = #{pruebaTalon},"
			+ " prueba_cordon = #{pruebaCordon},"
			+ " tamiz_auditivo_id = #{tamizAuditivoId},"
			+ " hepatitis_b_id = #{hepatitisBId},"
			+ " vitamina_a_id = #{vitaminaAId},"
			+ " acuna_bcg_id = #{vacunaBcgId},"
			+ " vitamina_k_id = #{vitaminaKId},"
			+ " destino_rn_id = #{destinoRnId},"
			+ " adopcion = #{adopcion},"
			+ " complicaciones = #{complicaciones},"
			+ " patologico = #{patologico},"
			+ " observaciones = #{observaciones},"
			+ " estatus_anomalia = #{estatusAnomalia},"
			+ " reanimacion = #{reanimacion},"
			+ " defuncion = #{defuncion},"
			+ " fecha_registro = #{fechaRegistro},"
			+ " usuario_registro = #{usuarioRegistro},"
			+ " bandera_certificado = #{banderaCertificado},"
			+ " paciente_id = #{pacienteId}"
			+ " WHERE"
			+ " datos_producto_id = #{datosProductoId}")
	Integer actualizarBqrDatosProducto(BqrDatosProductoDTO datosProducto);
	
	/**
	 * Reads only datosProductoId from the DTO and removes that single newborn row, returning 0
	 * when no row matches. The statement touches no other table, so any rows in
	 * bqr_datos_producto_diag or bqr_certificado_producto with that id are left to whatever the
	 * database does with them.
	 */
	@Delete("DELETE"
			+ " FROM"
			+ " bqr_datos_producto"
			+ " WHERE "
			+ " datos_producto_id = #{datosProductoId}"
			+ "")
	Integer eliminarBqrDatosProducto(BqrDatosProductoDTO datosProducto);
	
	/**
	 * Inserts one certificate for a newborn. The 18 columns and 18 placeholders pair by position,
	 * with datos_producto_id last as the link that listarCertificadoProducto filters on. That id
	 * should come from a saved newborn, such as the value guardarBqrDatosProducto writes back. No
	 * key is written back to the certificate DTO, and the return value is the inserted-row count.
	 */
	@Insert("INSERT"
			+ " INTO"
			+ " bqr_certificado_producto"
			+ " (num_certificado,adm_prof_salud_gral_id,"
			+ " fecha_certificado,se_ignora,"
			+ " num_embarazos,num_hijos,"
			+ " nacidos_muertos,nacidos_vivos,"
			+ " sobrevivientes,tipo_nac_anterior_id,"
			+ " atencion_prenatal_id,trimestre_id,"
			+ " total_consultas,vive_madre_id,"
			+ " folio_defuncion,fecha_registro,"
			+ " usuario_registro,datos_producto_id)"
			+ " VALUES(#{numCertificado},#{admProfSaludGralId},"
			+ "	   #{fechaCertificado},#{seIgnora},"
			+ "	   #{numEmbarazos},#{numHijos},"
			+ "	   #{nacidosMuertos},#{nacidosVivos},"
			+ "	   #{sobrevivientes},#{tipoNacAnteriorId},"
			+ "	   #{atencionPrenatalId},#{trimestreId},"
			+ "	   #{totalConsultas},#{viveMadreId},"
			+ "	   #{folioDefuncion},#{fechaRegistro},"
			+ "	   #{usuarioRegistro},#{datosProductoId})"
			+ "")
	Integer guardarBqrCertificadoProducto(BqrCertificadoProductoDTO certProd);
}
