package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.BQR.dto.BqrDatosPartoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosProductoDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosProductoDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PacienteMybatis {

	@Insert(" INSERT INTO pac_episodio "
			+ " ( no_episodio, tipo_episodio_id, fecha_apertura, fecha_cierre, diagnostico_evento_id, hospital_id, paciente_id, fecha_registro, usuario_registro ) "
			+ " VALUES( #{noEpisodio}, #{tipoEpisodioId}, #{fechaApertura}, #{fechaCierre}, #{pacDiagnosticoEventoId}, #{hospitalId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistro} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="episodioId", before=false, resultType=int.class)
	public Integer guardarPacEpisodio(PacEpisodioDTO pacEpisodio);
	
	@Insert(" INSERT INTO pac_evento "
			+ " ( no_evento, tipo_evento_id, fecha_apertura, fecha_cierre, episodio_id, id_paciente, serv_especialidad_id, ubicacion_cama_id,  "
			+ "  ubicacion_consultorio_id, personal_id, equipo_id, hospital_id, usuario_registro, ubicacion_ear_bqr_id, ubicacion_ear_urg_id) "
			+ " VALUES( #{noEvento}, #{tipoEventoId}, #{fechaApertura}, #{fechaCierre}, #{episodioId}, #{pacienteId}, #{servEspecialidadId}, #{ubicacionCamaId}, "
			+ "         #{ubicaionConsultorioId}, #{personalId}, #{equipoId}, #{hospitalId}, #{usuarioRegistro}, #{earBqrId}, #{earUrgId} ) ")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="eventoId", before=false, resultType=int.class)
	public Integer guardarPacEvento(PacEventoDTO pacEvento);
	
	@Select(" SELECT " 
			+ " presupuesto_id as presupuestoId, "
			+ " estatus as estatus, "
			+ " tipo_evento_id as tipoEventoId, "
			+ " contenido as contenido, "
			+ " paciente_id as pacienteId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registo as usuarioRegisto, "
			+ " fecha_anulacion as fechaAnulacion, "
			+ " usuario_anulacion as usuarioAnulacion, "
			+ " ingreso_id as ingresoId, "
			+ " evento_id as eventoId, "
			+ " observaciones as observaciones, "
			+ " personal_id as personalId, "
			+ " aseguradora_id as aseguradoraId, "
			+ " convenio_id as convenioId, "
			+ " fecha as fecha "
			+ " FROM fac_presupuesto WHERE presupuesto_id = #{presupuestoId} ")
	public FacPresupuestoDTO obtenerFacPresupuesto(Integer presupuestoId);

	@Update(" UPDATE fac_presupuesto "
		+ " SET "
		+ " estatus = #{estatus}, "
		+ " ingreso_id = #{ingresoId} "
		+ " WHERE presupuesto_id = #{presupuestoId} ")
	public Integer actualizarFacPresupuesto(FacPresupuestoDTO presupuesto);
	
	@Insert(" INSERT INTO pac_expediente "
			+ " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro,  "
			+ " fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "
			+ " VALUES( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspecialidadId}, "
			+ "  #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="expedienteId", before=false, resultType=int.class)
	public Integer guardarPacExpediente(PacExpedienteDTO expediente);
	
	@Insert(" INSERT INTO pac_aseguradora "
			+ " ( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id,   "
			+ " coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) "
			+ " VALUES(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{catAseguradoraId}, "
			+ "        #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} ) ")
	public Integer guardarPacAseguradora(PacAseguradoraDTO aseguradora);

	@Select("${query}")
	public List<CitaDTO> historicoCita(String query);

	@Insert(" INSERT INTO pac_paciente (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, curp, nacionalidad_id, entidad_nac_id, municipio_nac_id, peso, talla, sexo_id, religion_id, fallecido, tipo_sangre_id, " 
			+ " procedencia_id, estado_civil_id, escolaridad_id, indigena_id, habla_indigena_id, habla_espanol_id, trabaja_actualmente_id, tipo_lengua_indigena_id, ocupacion_id, "
			+ " fecha_registro, usuario_registro, estatus, id_paciente_padre, desconocido, tipo_registro_id, fecha_estimada, cat_municipio_id, pac_factor_rh, pac_migrante, "
			+ " pac_fecha_id_tipo_sangre, sexo_resumen_id, desconoce_curp, pac_fecha_actualizacion, genero_id, edad, ban_validacion, tipo_beneficiario_id, autodenomina_afromexicano_id, "
			+ " codigo_postal, programa_smymg, foto_paciente) VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{curp}, #{nacionalidadId}, #{entidadNacId}, #{municipioNacId}, #{peso}, #{talla}, #{sexoId}, #{religionId}, #{fallecido}, #{tipoSangreId}, "
			+ " #{procedenciaId}, #{estadoCivilId}, #{escolaridadId}, #{indigenaId}, #{hablaIndigenaId}, #{hablaEspanolId}, #{trabajaActualmenteId}, #{tipoLenguaIndigenaId}, #{ocupacionId}, "
			+ " #{fechaRegistro}, #{usuarioRegistra}, #{estatus}, #{idPacientePadre}, #{desconocido}, #{tipoRegistroId}, #{fechaEstimada}, #{catMunicipioId}, #{factorRH}, #{migrante}, "
			+ " #{fechaIdTipoSangre}, #{sexoResumenId}, #{desconoceCurp}, #{pacFechaActualizacion}, #{generoId}, #{edad}, #{banValidacion}, #{tipoBeneficiarioId}, #{autodenominaAfromexicanoId},"
			+ " #{codigoPostal}, #{programaSMyMG}, #{fotoPaciente} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="idPaciente", before=false, resultType=int.class)
	public Integer guardarPacPaciente(PacPacienteDTO paciente);
	
	@Insert(" INSERT INTO pac_paciente (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, curp, nacionalidad_id, entidad_nac_id, municipio_nac_id, peso, talla, sexo_id, religion_id, fallecido, tipo_sangre_id, " 
			+ " procedencia_id, estado_civil_id, escolaridad_id, indigena_id, habla_indigena_id, habla_espanol_id, trabaja_actualmente_id, tipo_lengua_indigena_id, ocupacion_id, "
			+ " fecha_registro, usuario_registro, estatus, id_paciente_padre, desconocido, tipo_registro_id, fecha_estimada, cat_municipio_id, pac_factor_rh, pac_migrante, "
			+ " pac_fecha_id_tipo_sangre, sexo_resumen_id, desconoce_curp, pac_fecha_actualizacion, genero_id, edad, ban_validacion, tipo_beneficiario_id, autodenomina_afromexicano_id, "
			+ " codigo_postal, programa_smymg, foto_paciente) VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{curp}, #{nacionalidadId}, #{entidadCve}, #{catMunicipioId}, #{peso}, #{talla}, #{sexoId}, #{religionId}, #{fallecido}, #{tipoSangreId}, "
		    + " #{procedenciaId}, #{estadoCivilId}, #{escolaridadId}, #{indigenaId}, #{hablaIndigenaId}, #{hablaEspanolId}, #{trabajaActualmenteId}, #{tipoLenguaIndigenaId}, #{ocupacionId}, "
		    + " #{fechaRegistro}, #{usuarioRegistra}, #{estatus}, #{idPacientePadre}, #{desconocido}, #{tipoRegistroId}, #{fechaEstimada}, #{catMunicipioId}, #{factorRH}, #{migrante}, "
		    + " #{fechaIdTipoSangre}, #{sexoResumenId}, #{desconoceCurp}, #{pacFechaActualizacion}, #{generoId}, #{edad}, #{banValidacion}, #{tipoBeneficiarioId}, #{autodenominaAfromexicanoId},"
		    + " #{codigoPostal}, #{programaSMyMG}, #{fotoPaciente} )")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="idPaciente", before=false, resultType=int.class)
	public Integer guardarPacPacienteCorto(PacPacienteDTO paciente);
	
	@Insert(" INSERT INTO hsp_datos_producto "						   
					   + " (datos_parto_id, nombre_nacido, fecha_nacimiento, orden, sexo_id, talla, peso, estado_proc_id, test_apgar, test_apgar2, silverman, prueba_talon, "
					   + "  prueba_cordon, tamiz_auditivo_id, hepatitis_b_id, vitamina_a_id, acuna_bcg_id, vitamina_k_id, destino_rn_id, adopcion, complicaciones, patologico, "
					   + "  observaciones, estatus_anomalia, reanimacion, defuncion, fecha_registro, usuario_registro, bandera_certificado, paciente_id) "
					   + " VALUES(#{datosPartoId}, #{nombreNacido}, #{fechaNacimiento}, #{orden}, #{sexoId}, #{talla}, #{peso}, #{estadoProcId}, #{testApgar}, #{testApgar2}, #{silverman}, #{pruebaTalon}, " 
			           + " #{pruebaCordon}, #{tamizAuditivoId}, #{hepatitisBId}, #{vitaminaAId}, #{vacunaBcgId}, #{vitaminaKId}, #{destinoRnId}, #{adopcion}, #{complicaciones}, #{patologico}, "
			           + " #{observaciones}, #{estatusAnomalia}, #{reanimacion}, #{defuncion}, #{fechaRegistro}, #{usuarioRegistro}, #{banderaCertificado}, #{pacienteId}) ")
	public Integer guardarHspDatosProducto(HspDatosProductoDTO datosProducto);

	@Select(" SELECT "
		    + " datos_parto_id as datosPartoId, "
		    + " procedimiento_nac_id as procedimientoNacId, "
		    + " periodo_gestacion as periodoGestacion, "
		    + " tipo_producto_id as tipoProductoId, "
		    + " evento_id as pacEventoDTO "
		    + " FROM hsp_datos_parto WHERE datos_parto_id = #{datosId} ")
	@Results(value = {
		 @Result(property = "pacEventoDTO",
	        column = "pacEventoDTO", 
	        javaType = PacEventoDTO.class,
	        one = @One(select = "obtenerPacEvento") )
		})
	public HspDatosPartoDTO obtenerHspDatosParto(Integer datosId);
	
	@Select(" SELECT " 
			+ " datos_producto_id as datosProductoId, "
			+ " datos_parto_id as hspDatosPartoDTO, "
			+ " nombre_nacido as nombreNacido "
			+ " FROM hsp_datos_producto WHERE "
			+ " datos_producto_id = #{idProducto} ")
	@Results(value = {
			@Result(property="hspDatosPartoDTO", column="hspDatosPartoDTO", javaType = HspDatosPartoDTO.class, 
				one = @One( select="obtenerHspDatosParto" ) ) 
	    	})
	public HspDatosProductoDTO obtenerHspDatosProducto(Integer idProducto);
	
	@Select(" SELECT "
			+ " datos_producto_id AS datosProductoId, " 
			+ " datos_parto_id AS datosPartoId, "
			+ " nombre_nacido AS nombreNacido, "
			+ " fecha_nacimiento AS fechaNacimiento,  "
			+ " orden AS orden, "
			+ " sexo_id AS sexoId, "
			+ " talla AS talla, "
			+ " peso AS peso, "
			+ " estado_proc_id AS estadoProcId, "
			+ " test_apgar AS testApgar, "
			+ " test_apgar2 AS testApgar2, "
			+ " silverman AS silverman, "
			+ " prueba_talon AS pruebaTalon, "
			+ " prueba_cordon AS pruebaCordon, "
			+ " tamiz_auditivo_id AS tamizAuditivoId, "
			+ " hepatitis_b_id AS hepatitisBId, "
			+ " vitamina_a_id AS vitaminaAId, "
			+ " acuna_bcg_id AS vacunaBcgId, "
			+ " vitamina_k_id AS vitaminaKId, "
			+ " destino_rn_id AS destinoRnId, "
			+ " adopcion AS adopcion, "
			+ " complicaciones AS complicaciones, "
			+ " patologico AS patologico, "
			+ " observaciones AS observaciones, "
			+ " estatus_anomalia AS estatusAnomalia, "
			+ " reanimacion AS reanimacion, "
			+ " defuncion AS defuncion, "
			+ " fecha_registro AS fechaRegistro, "
			+ " usuario_registro AS usuarioRegistro, "
			+ " bandera_certificado AS banderaCertificado, "
			+ " paciente_id AS pacienteId "
			+ " FROM bqr_datos_producto WHERE datos_producto_id = #{datosProductoId} ")
	public BqrDatosProductoDTO obtenerBqrDatosProducto(Integer datosProductoId);
	
	@Select(" SELECT "
			+ " datos_parto_id AS datosPartoId, "							
			+ " procedimiento_nac_id AS procedimientoNacId, "
			+ " periodo_gestacion AS periodoGestacion, "					
			+ " tipo_producto_id AS tipoProductoId, "							
			+ " numero_producto AS numeroProducto, "				
			+ " adm_prof_salud_gral_id AS admProfSaludGralId, "	
			+ " prematuro AS prematuro, "									
			+ " a_termino AS aTermino, "	
			+ " forceps_id AS forcepsId, "								
			+ " especifique_forceps AS especifiqueForceps, "	
			+ " atendido_parto_id AS atendidoPartoId, "				
			+ " especifique_personal AS especifiquePersonal, "			
			+ " fecha_registro AS fechaRegistro, "						
			+ " usuario_registro AS usuarioRegistro, "	
			+ " lugar_nac_id AS lugarNacId, "
			+ " evento_id AS pacEventoDTO "										
			+ " FROM bqr_datos_parto WHERE datos_parto_id = #{datosPartoId}")
	@Results(value = {
		    @Result(property="pacEventoDTO", column="pacEventoDTO", javaType = PacEventoDTO.class, 
				one = @One( select="obtenerPacEvento" ) ) 
		    })
	public BqrDatosPartoDTO obtenerDatosParto(Integer datosPartoId);
	
	@Select(" SELECT " 
			+ " datos_producto_id as datosProductoId, "
			+ " datos_parto_id as hspDatosPartoDTO, "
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
	@Results(value = {
			@Result(property="hspDatosPartoDTO", column="hspDatosPartoDTO", javaType = HspDatosPartoDTO.class, 
				one = @One( select="obtenerHspDatosParto" ) ) 
	    	})
	public UrgDatosProductoDTO obtenerUrgDatosProducto(Integer id);
	
	@Select(" SELECT " 
			+ " paciente.NACIONALIDAD_ID        AS nacionalidad, "
			+ " paciente.NOMBRE                 AS nombre, "
			+ " paciente.PRIMER_APELLIDO        AS primerApellido, "
			+ " paciente.SEGUNDO_APELLIDO       AS segundoApellido, "
			+ " paciente.SEXO_ID                AS sexoId, "
			+ " IFNULL(tel.TELEFONO, '0000000000') AS telefono, "
			+ " IFNULL(tel.TIPO_TELEFONO_ID, 3)    AS tipoTel "
			+ " FROM pac_paciente paciente "
			+ " LEFT JOIN agente_telefono atel ON paciente.ID_PACIENTE = atel.AGENTE_ID AND atel.TIPO_AGENTE_ID = 2 "
			+ " LEFT JOIN telefono tel ON atel.TELEFONO_ID = tel.TELEFONO_ID AND tel.ESTATUS = 1 "
			+ " WHERE paciente.ID_PACIENTE = #{pacienteId} "
			+ " ORDER BY tel.FECHA_REGISTRO DESC LIMIT 1")
	public PacienteDTO obtenerMadre(Integer pacienteId);
	
	@Select(" SELECT "
			+ " hosp.ESTADO_CVE AS estadoCve, "
			+ " hosp.MUNICIPIO_CVE AS municipioCve "
			+ " FROM adm_hospital hosp "
			+ " WHERE hosp.HOSPITAL_ID = #{hospitalId} ")
	public HospitalDTO obtenerHosp(Integer hospitalId);
	
	@Update(" UPDATE hsp_datos_producto "
			+ " SET "
			+ " paciente_id = #{pacienteId} "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	public Integer actualizarHspDatosProducto(HspDatosProductoDTO datosProducto);
	
	@Update(" UPDATE bqr_datos_producto "
			+ " SET "
			+ " paciente_id = #{pacienteId} "
			+ " WHERE datos_producto_id = #{datosProductoId} "
			+ " ")
	public Integer actualizarBqrDatosProducto(BqrDatosProductoDTO datosProducto);
	
	@Update(" UPDATE urg_datos_producto "
			+ " SET "
			+ " paciente_id = #{pacienteId} "
			+ " WHERE datos_producto_id = #{datosProductoId} ")
	public Integer actualizarUrgDatosProducto(UrgDatosProductoDTO datosProducto);
	
	@Select(" select "
			+ " ncn.NOM_CAT_NACIONALIDADES_ID as id, "
			+ " ncn.VALOR_DEFAULT as indicadefault, "
			+ " ncn.PAIS as descripcion  "
			+ " from nom_cat_nacionalidades ncn  "
			+ " where ncn.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getNacionalidadByDefault();
	
	@Select(" select  "
			+ " cp.PROCEDENCIA_ID as id,  "
			+ " cp.VALOR_DEFAULT as indicadefault,  "
			+ " cp.DESCRIPCION as descripcion  "
			+ " from cat_procedencia  cp  "
			+ " where  cp.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getProcedenciaByDefault();
	
	@Select(" select  "
			+ " ncs.SEXO_ID as id,  "
			+ " ncs.VALOR_DEFAULT as indicadefault,  "
			+ " ncs.DESCRIPCION as descripcion   "
			+ " from nom_cat_sexo ncs   "
			+ " where ncs.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getSexoByDefault();
	
	@Select(" select "
			+ " nce.CAT_ENTIDADES_ID as id, "
			+ " nce.VALOR_DEFAULT as indicadefault, "
			+ " nce.CVE as descripcion  "
			+ " from nom_cat_entidades nce  "
			+ " where nce.VALOR_DEFAULT=1 ")
	public List<CatalogosDTO> getEntidadByDefault();
	
	}
