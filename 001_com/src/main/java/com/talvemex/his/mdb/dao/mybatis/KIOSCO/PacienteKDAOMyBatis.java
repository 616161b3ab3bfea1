/*
 * Declares the MyBatis SQL that stores and reads kiosk patients and their related records: the
 * patient row, expedientes, phones, emails, addresses, identity documents, contacts, legal
 * representatives and fingerprint bytes. Each insert tagged with @SelectKey runs LAST_INSERT_ID()
 * right after the insert and writes the new key into the DTO it was given, while the method itself
 * returns the affected-row count. Callers therefore insert the base row (telefono, correo,
 * direccion, documento, contacto) first and copy its key into the matching agente_* link row. Many
 * reads take a complete SQL string built by the caller and spliced in through ${...}.
 */
package com.talvemex.his.mdb.dao.mybatis.KIOSCO;

import com.talvemex.his.mdb.KIOSCO.dto.CorreoPacienteDTO;
import com.talvemex.his.mdb.KIOSCO.dto.DomicilioDTO;
import com.talvemex.his.mdb.KIOSCO.dto.PacHuellaDigitalPacienteDTO;
import com.talvemex.his.mdb.KIOSCO.dto.PacRepresentanteLegalDTO;
import com.talvemex.his.mdb.KIOSCO.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.KIOSCO.dto.TelefonoPacienteDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDocumentoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.NomCatParentescoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper MyBatis para el registro y consulta de pacientes del kiosco.
 */
@Mapper
public interface PacienteKDAOMyBatis {

	/**
	 * Método guardarPacPacienteLargo
	 * 
	 * @param pacPaciente
	 * @return
	 */
	@Insert(" INSERT INTO pac_paciente (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, curp, nacionalidad_id, entidad_nac_id, municipio_nac_id, peso, talla, sexo_id, religion_id, fallecido, tipo_sangre_id,  " + 
			"procedencia_id, estado_civil_id, escolaridad_id, indigena_id, habla_indigena_id, habla_espanol_id, trabaja_actualmente_id, tipo_lengua_indigena_id, ocupacion_id,  " + 
			"fecha_registro, usuario_registro, estatus, id_paciente_padre, desconocido, tipo_registro_id, fecha_estimada, cat_municipio_id, pac_factor_rh, pac_migrante,  " + 
			"pac_fecha_id_tipo_sangre, sexo_resumen_id, desconoce_curp, pac_fecha_actualizacion, genero_id, edad, ban_validacion, tipo_beneficiario_id, autodenomina_afromexicano_id,  " + 
			"codigo_postal, programa_smymg, foto_paciente) VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{curp}, #{nacionalidadId}, #{entidadNacId}, #{municipioNacId}, #{peso}, #{talla}, #{sexoId}, #{religionId}, #{fallecido}, #{tipoSangreId},  " + 
			"#{procedenciaId}, #{estadoCivilId}, #{escolaridadId}, #{indigenaId}, #{hablaIndigenaId}, #{hablaEspanolId}, #{trabajaActualmenteId}, #{tipoLenguaIndigenaId}, #{ocupacionId},  " + 
			"#{fechaRegistro}, #{usuarioRegistra}, #{estatus}, #{idPacientePadre}, #{desconocido}, #{tipoRegistroId}, #{fechaEstimada}, #{catMunicipioId}, #{factorRH}, #{migrante},  " + 
			"#{fechaIdTipoSangre}, #{sexoResumenId}, #{desconoceCurp}, #{pacFechaActualizacion}, #{generoId}, #{edad}, #{banValidacion}, #{tipoBeneficiarioId}, #{autodenominaAfromexicanoId}, " + 
			"#{codigoPostal}, #{programaSMyMG}, #{fotoPaciente} )")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "idPaciente", before = false, resultType = int.class)
	public Integer guardarPacPacienteLargo(PacPacienteDTO pacPaciente);
	
	/**
	 * Método guardarTelefono
	 * 
	 * @param telefono
	 * @return
	 */
	@Insert(" INSERT INTO telefono (tipo_telefono_id, telefono, estatus, cve, usuario_registro, fecha_registro) " + 
			"VALUES(#{tipoTelefonoId}, #{telefono}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "telefonoId", before = false, resultType = int.class)
	public Integer guardarTelefono(TelefonoDTO telefono);

	/**
	 * Método guardarAgenteTelefono
	 * 
	 * @param agenteTelefono
	 * @return
	 */
	@Insert(" INSERT INTO agente_telefono (tipo_agente_id, agente_id, telefono_id, estatus, fecha_registro, usuario_registro) " + 
			"VALUES(#{tipoAgenteId}, #{agenteId}, #{telefonoId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteTelefonoId", before = false, resultType = int.class)
	public Integer guardarAgenteTelefono(AgenteTelefonoDTO agenteTelefono);
	
	/**
	 * obtener el id de una configuración por default
	 * @param idRol
	 * @return
	 */
	@Select("SELECT config.CONFIG_ID AS configId "+
			" FROM core_config config "+
			" WHERE config.HOSPITAL_ID  IN ( "+
			"         SELECT rol.HOSPITAL_ID "+
			"         FROM adm_cat_rol rol "+
			"         WHERE rol.ROL_ID = #{idRol} "+
			"         GROUP BY rol.HOSPITAL_ID "+
			"        ) AND config.FECHA_REGISTRO = (SELECT max(config.FECHA_REGISTRO) FROM core_config config WHERE config.HOSPITAL_ID  IN ( "+
			"				SELECT rol.HOSPITAL_ID "+
			"			FROM adm_cat_rol rol "+
			"			WHERE rol.ROL_ID = #{idRol} "+
			"			GROUP BY rol.HOSPITAL_ID "+
			"    ) )")	
	public Integer obtenerTipoExpedienteDefault(@Param("idRol")Integer idRol);
	
	/**
	 * obtine configuracion del expediente 
	 * @param configId
	 * @return CoreConfigDTO
	 */
	@Select(" SELECT "+
			"  config_id as configId, "+
			"  hospital_id as hospitalId, "+
			"  configuracion as configuracion, "+
			"  fecha_registro as fechaRegistro, "+
			"  usuario_registro as usuarioRegistro "+
			" from core_config "+
			" WHERE config_id = #{configId} " )
	public CoreConfigDTO obtenerCoreConfig(Integer configId);
	
	/**
	 * methodo para crear un nuevo expediente
	 * @param pacExpediente
	 * @return
	 */
	@Insert(" INSERT INTO pac_expediente "+
			" ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro, "+
			"   fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "+
			" VALUES( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspRegistro}, "+
			"   #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "expedienteId", before = false, resultType = int.class)
	public Integer guardarPacExpediente(PacExpedienteDTO pacExpediente);

	/**
	 * Método actualizarPacPacienteFecha
	 * 
	 * @param pacPaciente
	 * @return
	 */
	@Update(" UPDATE  pac_paciente  SET "+
			"  pac_fecha_actualizacion = #{pacFechaActualizacion} "+
			" WHERE id_paciente = #{idPaciente} ")
	public Integer actualizarPacPacienteFecha(PacPacienteDTO pacPaciente);

	/**
	 * Metodo para guardar un Correo
	 * @param correo
	 * @return
	 */
	@Insert(" INSERT INTO correo "+
			" (correo, estatus, cve, usuario_registro, fecha_registro) "+
			" VALUES(#{correo}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "correoId", before = false, resultType = int.class)
	public Integer guardarCorreo(CorreoDTO correo);

	/**
	 * Metodo para guardar un correoAgente
	 * @param agenteCorreo
	 * @return
	 */
	@Insert(" INSERT INTO agente_correo "+
			" (tipo_agente_id, agente_id, correo_id, estatus, fecha_registro, usuario_registro) "+
			" VALUES(#{tipoAgenteId}, #{agenteId}, #{correoId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteCorreoId", before = false, resultType = int.class)
	public Integer guardarAgenteCorreo(AgenteCorreoDTO agenteCorreo);
		
	/**
	 * Metodo para obtener los pacientes registrados con una CURP
	 * @param curp
	 * @return
	 */
	@Select(" SELECT  "+
			" id_paciente as idPaciente, "+
			" nombre, "+
			" primer_apellido as primerApellido, "+
			" segundo_apellido as segundoApellido, "+
			" fecha_nacimiento as fechaNacimiento, "+
			" curp, "+
			" nacionalidad_id as nacionalidadId, "+
			" entidad_nac_id as entidadNacId, "+
			" municipio_nac_id as municipioNacId, "+
			" peso, "+
			" talla, "+
			" sexo_id as sexoId, "+
			" religion_id as religionId, "+
			" fallecido, "+
			" tipo_sangre_id as tipoSangreId, "+
			" procedencia_id as procedenciaId, "+
			" estado_civil_id as estadoCivilId, "+
			" escolaridad_id as escolaridadId, "+
			" indigena_id as indigenaId, "+
			" habla_indigena_id as hablaIndigenaId, "+
			" habla_espanol_id as hablaEspanolId, "+
			" trabaja_actualmente_id as trabajaActualmenteId, "+
			" tipo_lengua_indigena_id as tipoLenguaIndigenaId, "+
			" ocupacion_id as ocupacionId, "+
			" fecha_registro as fechaRegistro, "+
			" usuario_registro as usuarioRegistra, "+
			" estatus, "+
			" id_paciente_padre as idPacientePadre, "+
			" desconocido, "+
			" tipo_registro_id as tipoRegistroId, "+
			" fecha_estimada as fechaEstimada, "+
			" cat_municipio_id as catMunicipioId, "+
			" pac_factor_rh as factorRH, "+
			" pac_migrante as migrante, "+
			" pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "+
			" sexo_resumen_id as sexoResumenId, "+
			" desconoce_curp as desconoceCurp, "+
			" pac_fecha_actualizacion as pacFechaActualizacion, "+
			" genero_id as generoId, "+
			" edad, "+
			" ban_validacion as banValidacion, "+
			" tipo_beneficiario_id as tipoBeneficiarioId, "+
			" autodenomina_afromexicano_id as autodenominaAfromexicanoId, "+
			" codigo_postal as codigoPostal, "+
			" programa_smymg as programaSMyMG, "+
			" foto_paciente as fotoPaciente "+
			" FROM pac_paciente WHERE curp = #{curp} ")
	public List<PacPacienteDTO> obtenerPacPacienteXcurp(String curp);
	
	/**
	 * Metodo para obtener un paciente por su id
	 * @param pacienteId
	 * @return
	 */
	@Select(" SELECT  "+
			" id_paciente as idPaciente, "+
			" nombre, "+
			" primer_apellido as primerApellido, "+
			" segundo_apellido as segundoApellido, "+
			" fecha_nacimiento as fechaNacimiento, "+
			" curp, "+
			" nacionalidad_id as nacionalidadId, "+
			" entidad_nac_id as entidadNacId, "+
			" municipio_nac_id as municipioNacId, "+
			" peso, "+
			" talla, "+
			" sexo_id as sexoId, "+
			" religion_id as religionId, "+
			" fallecido, "+
			" tipo_sangre_id as tipoSangreId, "+
			" procedencia_id as procedenciaId, "+
			" estado_civil_id as estadoCivilId, "+
			" escolaridad_id as escolaridadId, "+
			" indigena_id as indigenaId, "+
			" habla_indigena_id as hablaIndigenaId, "+
			" habla_espanol_id as hablaEspanolId, "+
			" trabaja_actualmente_id as trabajaActualmenteId, "+
			" tipo_lengua_indigena_id as tipoLenguaIndigenaId, "+
			" ocupacion_id as ocupacionId, "+
			" fecha_registro as fechaRegistro, "+
			" usuario_registro as usuarioRegistra, "+
			" estatus, "+
			" id_paciente_padre as idPacientePadre, "+
			" desconocido, "+
			" tipo_registro_id as tipoRegistroId, "+
			" fecha_estimada as fechaEstimada, "+
			" cat_municipio_id as catMunicipioId, "+
			" pac_factor_rh as factorRH, "+
			" pac_migrante as migrante, "+
			" pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "+
			" sexo_resumen_id as sexoResumenId, "+
			" desconoce_curp as desconoceCurp, "+
			" pac_fecha_actualizacion as pacFechaActualizacion, "+
			" genero_id as generoId, "+
			" edad, "+
			" ban_validacion as banValidacion, "+
			" tipo_beneficiario_id as tipoBeneficiarioId, "+
			" autodenomina_afromexicano_id as autodenominaAfromexicanoId, "+
			" codigo_postal as codigoPostal, "+
			" programa_smymg as programaSMyMG, "+
			" foto_paciente as fotoPaciente "+
			" FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
	public PacPacienteDTO obtenerPacPaciente(Integer pacienteId);
	
	/**
	 * Metodo para actualizar el paciente
	 * @param pacPaciente
	 * @return
	 */
	@Update(" UPDATE pac_paciente  SET "+
			"  nombre = #{nombre}, "+
			"  primer_apellido = #{primerApellido},  "+
			" segundo_apellido = #{segundoApellido}, "+
			" fecha_nacimiento =  #{fechaNacimiento},  "+
			" curp = #{curp},  "+
			" nacionalidad_id = #{nacionalidadId}, "+
			" entidad_nac_id = #{entidadNacId}, "+
			" municipio_nac_id = #{municipioNacId}, "+
			" peso = #{peso}, "+
			" talla = #{talla},  "+
			" sexo_id =  #{sexoId}, "+
			" religion_id = #{religionId}, "+
			" fallecido = #{fallecido},  "+
			" tipo_sangre_id = #{tipoSangreId}, "+
			" procedencia_id = #{procedenciaId}, "+
			" estado_civil_id = #{estadoCivilId}, "+
			" escolaridad_id = #{escolaridadId}, "+
			" indigena_id = #{indigenaId}, "+
			" habla_indigena_id = #{hablaIndigenaId}, "+
			" habla_espanol_id = #{hablaEspanolId}, "+
			" trabaja_actualmente_id = #{trabajaActualmenteId},  "+
			" tipo_lengua_indigena_id = #{tipoLenguaIndigenaId},  "+
			" ocupacion_id = #{ocupacionId},  "+
			" fecha_registro = #{fechaRegistro},  "+
			" usuario_registro = #{usuarioRegistra},  "+
			" estatus = #{estatus},  "+
			" id_paciente_padre = #{idPacientePadre},  "+
			" desconocido = #{desconocido}, "+
			" tipo_registro_id = #{tipoRegistroId},  "+
			" fecha_estimada = #{fechaEstimada}, "+
			" cat_municipio_id = #{catMunicipioId},  "+
			" pac_factor_rh = #{factorRH}, "+
			" pac_migrante = #{migrante},  "+
			" pac_fecha_id_tipo_sangre = #{fechaIdTipoSangre},  "+
			" sexo_resumen_id = #{sexoResumenId},  "+
			" desconoce_curp = #{desconoceCurp},  "+
			" pac_fecha_actualizacion = #{pacFechaActualizacion},  "+
			" genero_id = #{generoId}, "+
			" edad = #{edad},  "+
			" ban_validacion = #{banValidacion},  "+
			" tipo_beneficiario_id = #{tipoBeneficiarioId}, "+
			" autodenomina_afromexicano_id = #{autodenominaAfromexicanoId}, "+
			" codigo_postal = #{codigoPostal},  "+
			" foto_paciente = #{fotoPaciente} "+
			" WHERE id_paciente = #{idPaciente} ")
	public Integer actualizarPacPaciente(PacPacienteDTO pacPaciente);
	
	/**
	 * Metodo para obtener todas las huellas registradas
	 * @return
	 */
	@Select(" SELECT id_huella_paciente, id_paciente, huella_bytes "+
			" FROM pac_huella_digital_paciente ")
	public List<Map> obtenerHuellas();

	/**
	 * metodo para obtener todos los telefonos asociados al paciente
	 * @param query
	 * @return telefono
	 */
	@Select("${query}")
	public List<TelefonoPacienteDTO> obtenerTelefonosPaciente(String query);
	
	/**
	 * Método para actualizar telefono utilizando el DTO para consulta 
	 * de telefonos asociados a un paciente
	 * @param telefono
	 * @return
	 */
	@Update(" UPDATE telefono  SET "+
			" telefono = #{telefono} "+
			" WHERE telefono_id = #{telefonoId} ")
	public Integer actualizarTelefono(TelefonoPacienteDTO telefono);
	
	/**
	 * Método para actualizar telefono utilizando el DTO propio de la clase telefono
	 * @param telefono
	 * @return
	 */
	@Update(" UPDATE telefono  SET "+
			" tipo_telefono_id = #{tipoTelefonoId}, "+
			" telefono = #{telefono}, "+
			" cve = #{cve} "+
			" WHERE telefono_id = #{telefonoId} ")
	public Integer actualizarTelefonoDTO(TelefonoDTO telefono);
	
	/**
	 * Runs whatever SELECT the caller passes in: ${query} is placed into the statement text as
	 * written rather than bound as a JDBC parameter, so the caller decides the tables, the filters
	 * and the column labels. Rows map to CorreoPacienteDTO by matching column labels to property
	 * names, so the caller's query must alias its columns to those names. When the query finds no
	 * rows, the result is an empty list.
	 */
	@Select("${query}")
	public List<CorreoPacienteDTO> obtenerCorreosPaciente(String query);
	
	/**
	 * Rewrites only the address text of one correo row, keyed by correoId. It takes the DTO type
	 * that obtenerCorreosPaciente returns, so a row read there can be edited and written back
	 * directly. estatus, cve and the agente_correo link stay as they were. The result is the
	 * number of rows changed, which is 0 when correoId matches nothing.
	 */
	@Update(" UPDATE correo  SET "+
			" correo = #{correo} "+
			" WHERE correo_id = #{correoId} ")
	public Integer actualizarCorreo(CorreoPacienteDTO correo);
	
	@Update(" UPDATE correo  SET "+
			" correo = #{correo} "+
			" WHERE correo_id = #{correoId} ")
	public Integer actualizarCorreoDTO(CorreoDTO correo);
	
	/**
	 * Metodo para obtener los datos principales del paciente
	 * para verificar si ya se encuentra registrado por medio de CURP
	 * @param pacPaciente
	 * @return
	 */
	@Select(" select  "+
			"  pacPaciente.ID_PACIENTE as idPaciente, "+
			"  pacPaciente.CURP as curp, "+
			"  pacPaciente.NOMBRE as nombre, "+
			"  pacPaciente.PRIMER_APELLIDO as primerApellido, "+
			"  pacPaciente.SEGUNDO_APELLIDO as segundoApellido "+
			" from "+
			" pac_paciente pacPaciente "+
			" where "+
			" pacPaciente.CURP = #{curp} ")
	public PacPacienteDTO pacienteByCurp(PacPacienteDTO pacPaciente);
	
	/**
	 * Metodo para guardar el representante legal del paciente
	 * @param pacRepresentanteLegal
	 * @return
	 */
	@Insert(" INSERT INTO pac_representante_legal "+
			" (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO, FECHA_NACIMIENTO, CURP, SEXO_ID, BAN_VALIDACION, PARENTESCO_ID, TELEFONO_ID, CORREO_ID, "+
			"  NACIONALIDAD_ID, ENTIDAD_NAC_ID, CODIGO_POSTAL, MUNICIPIO_NAC_ID, CAT_MUNICIPIO_ID, FOTO_PACIENTE) "+
			" VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{curp}, #{sexoId}, #{banValidacion}, #{parentescoId}, #{telefonoId}, #{correoId}, "+
			"  #{nacionalidadId}, #{entidadId}, #{codigoPostal}, #{municipioNacId}, #{catMunicipioId}, #{fotoRepresentante})")
	public Integer guardarPacRepresentanteLegal(PacRepresentanteLegalDTO pacRepresentanteLegal);
	
	/**
	 * Metodo para validar datos similares de paciente
	 * @param query
	 * @return
	 */
	@Select("${query}")
	public PacienteDuplicadoDatosDTO consultarDatosPaciente(String query);
	
	/**
	 * Metodo para guardar la huella digital del paciente
	 * @param pacHuellaDigitalPaciente
	 * @return
	 */	
	@Insert(" INSERT INTO pac_huella_digital_paciente "+
			" (id_paciente, huella_bytes) "+
			"  VALUES(#{idPaciente}, #{huellaBytes}) ")
	public Integer guardarPacHuellaDigitalPaciente(PacHuellaDigitalPacienteDTO pacHuellaDigitalPaciente);
	
	@Update("UPDATE\n" + 
			"\tpac_huella_digital_paciente\n" + 
			"SET\n" + 
			"\thuella_bytes = #{huellaBytes}\n" + 
			"WHERE id_huella_paciente = #{idHuellaPaciente} ")
	public Integer actualizarPacHuellaDigitalPaciente(PacHuellaDigitalPacienteDTO pacHuellaDigitalPaciente);
	
	
	/**
	 * Metodo para validar datos similares de paciente con buscqueda por curp
	 * @param query
	 * @return
	 */
	@Select("${query}")
	public PacienteDuplicadoDatosDTO consultarDatosPacienteCURP(String query);
	
	/**
	 * Metodo para obtener los eventos abiertos del paciente, del mas reciente al mas antiguo
	 * @param pacienteId
	 * @return
	 */
	@Select("SELECT  evento.EVENTO_ID from pac_evento evento  WHERE evento.FECHA_CIERRE IS NULL   "+
			"AND evento.ID_PACIENTE = #{pacienteId}  ORDER BY evento.FECHA_APERTURA DESC")
	public List<Integer> obtenerEventoAcitivoPaciente(Integer pacienteId);

	/**
	 * Metodo para obtener un listado de pacientes por datos alternos
	 * @param paciente
	 * @return
	 */
	@Select("${sql}")
	public List<PacienteDTO> ListaBusquedaPaciente(PacienteDTO paciente);
	
	/**
	 * Metodo para obtener el id del paciente con la busqueda por numero de expediente
	 * @param query
	 * @return
	 */
	@Select("${query}")
	public Integer consultaIdPacientePorExpediente(String query);
	
	/**
	 * Metodo para obtener los domicilios completos del paciente a travez de su id
	 * @param query
	 * @return
	 */
	@Select("${query}")
	public List<DomicilioDTO> consultaDomiciliosPaciente(String query);
	
	@Select("${query}")
	public Integer consultaIdPacientePorBiometricos(String query);

	@Select("${query}")
	public List<PacHuellaDigitalPacienteDTO> consultaHuellasDigitalesPacientes(String query);
	
	
	/**
	 * Metodo para actualizar el estatus de un telefono
	 * @param telefono
	 * @return
	 */
	@Update(" UPDATE telefono  SET "+
			" estatus = #{status} "+
			" WHERE telefono_id = #{telefonoId} ")
	public Integer actualizarTelefonoAnular(TelefonoDTO telefono);
	
	/**
	 * Metodo para actualizar el estatus de un correo
	 * @param correo
	 * @return
	 */
	@Update(" UPDATE correo  SET "+
			" estatus = #{status} "+
			" WHERE correo_id = #{correoId} ")
	public Integer actualizarCorreoAnular(CorreoDTO correo);
	
	/**
	 * Metodo para actualizar un domicilio
	 * @param direccion
	 * @return
	 */
	@Update("UPDATE direccion  SET "+
		    " calle = #{calle}, "+
		    " no_ext = #{noExt}, "+
		    " no_ext_letra = #{noExtLetra}, "+
		    " no_int = #{noInt}, "+
		    " no_int_letra = #{noIntLetra}, "+
		    " nombre_vialidad = #{nombreVialidad}, "+
		    " nombre_asentamiento = #{nombreAsentamiento}, "+
		    " pais_id = #{nomCatPaisesId}, "+
		    " estado_id = #{nomCatEntidadesId}, "+
		    " municipio_id = #{nomCatMunicipioId}, "+
		    " localidad_id = #{nomCatLocalidadId}, "+
		    " codigo_postal_id = #{nomCatCodigoPostalId}, "+
		    " vialidad_id = #{catVialidadId}, "+
		    " tipo_asen_id = #{catTipoAsenId} "+
		    " WHERE direccion_id = #{direccionId} ")
	public Integer actualizarDireccion(DireccionDTO direccion);
	
	/**
	 * Metodo para guardar un domicilio
	 * @param direccion
	 * @return
	 */
	@Insert(" INSERT INTO direccion "+ 
			" (calle, no_ext, no_ext_letra, no_int, no_int_letra, nombre_vialidad, nombre_asentamiento, pais_id, estado_id, municipio_id, "+
			" localidad_id, codigo_postal_id, vialidad_id, tipo_asen_id, estatus, fecha_registro, usuario_registro, cve) "+
			" VALUES(#{calle}, #{noExt}, #{noExtLetra}, #{noInt}, #{noIntLetra}, #{nombreVialidad}, #{nombreAsentamiento}, #{nomCatPaisesId}, #{nomCatEntidadesId}, #{nomCatMunicipioId}, "+
			"  #{nomCatLocalidadId}, #{nomCatCodigoPostalId}, #{catVialidadId}, #{catTipoAsenId}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{cve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "direccionId", before = false, resultType = int.class)
	public Integer guardarDireccion(DireccionDTO direccion);
	
	/**
	 * Metodo para guardar la relacion entre un agente y un domicilio
	 * @param agenteDireccion
	 * @return
	 */
	@Insert(" INSERT INTO agente_direccion "+ 
			" (tipo_agente_id, agente_id, direccion_id, estatus, fecha_registro, usuario_registro) "+
			" VALUES(#{tipoAgenteId}, #{agenteId}, #{direccionId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteDireccionId", before = false, resultType = int.class)
	public Integer guardarAgenteDireccion(AgenteDireccionDTO agenteDireccion);
	
	/**
	 * Metodo guardar Contacto
	 * @param contacto
	 * @return
	 */
	@Insert(" INSERT INTO contacto "+ 
			" (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, resp_legal, curp, sexo_id, parentesco_id,  "+
			" estado_civil_id, escolaridad_id, ocupacion_id, estatus, id_paciente, id_direccion, id_documento, id_correo, id_telefono) "+
			" VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{respLegal}, #{curp}, #{sexoId}, #{parentescoId},  "+
			"  #{estadoCivilId}, #{escolaridadId}, #{ocupacionId}, #{status}, #{idPaciente}, #{idDireccion}, #{idDocumento}, #{idCorreo}, #{idTelefono}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "contactoId", before = false, resultType = int.class)
	public Integer guardarContacto(ContactoDTO contacto);
	
	/**
	 * Metodo para guardar agente contacto
	 * @param agenteContacto
	 * @return
	 */
	@Insert(" INSERT INTO agente_contacto "+ 
			" (tipo_agente_id, contacto_id, agente_id, estatus, fecha_registro, usuario_registro, cve, agente_cve) "+
			" VALUES(#{tipoAgenteId}, #{contactoId}, #{agenteId}, #{status}, #{fechaRegistro}, #{usuarioRegistro}, #{cve}, #{agenteCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteContactoId", before = false, resultType = int.class)
	public Integer guardarAgenteContacto(AgenteContactoDTO agenteContacto);
	
	/**
	 * Metodo para actualizar un contacto paso 1
	 * @param contacto
	 * @return
	 */
	@Update(" UPDATE contacto  SET "+ 
			" nombre = #{nombre}, "+
			" primer_apellido = #{primerApellido}, "+
			" segundo_apellido = #{segundoApellido}, "+
			" fecha_nacimiento =  #{fechaNacimiento}, "+
			" resp_legal = #{respLegal}, "+
			" curp = #{curp}, "+
			" sexo_id = #{sexoId}, "+
			" parentesco_id = #{parentescoId}, "+
			" estado_civil_id = #{estadoCivilId}, "+
			" escolaridad_id = #{escolaridadId}, "+
			" ocupacion_id = #{ocupacionId} "+
			" WHERE contacto_id = #{contactoId}")
	public Integer actualizarContacto(ContactoDTO contacto);
	
	/**
	 * Metodo para actualizar un contacto junto con sus referencias
	 * de direccion, documento, correo y telefono
	 * @param contacto
	 * @return
	 */
	@Update(" UPDATE contacto  SET "+ 
			" nombre = #{nombre}, "+
			" primer_apellido = #{primerApellido}, "+
			" segundo_apellido = #{segundoApellido}, "+
			" fecha_nacimiento =  #{fechaNacimiento}, "+
			" resp_legal = #{respLegal}, "+
			" curp = #{curp}, "+
			" sexo_id = #{sexoId}, "+
			" parentesco_id = #{parentescoId}, "+
			" estado_civil_id = #{estadoCivilId}, "+
			" escolaridad_id = #{escolaridadId}, "+
			" ocupacion_id = #{ocupacionId}, "+
			" id_direccion = #{idDireccion}, "+
			" id_documento = #{idDocumento}, "+
			" id_correo = #{idCorreo}, "+
			" id_telefono = #{idTelefono} "+
			" WHERE contacto_id = #{contactoId} ")
	public Integer actualizarContactoFinal(ContactoDTO contacto);
	
	/**
	 * Metodo para guardar Documento
	 * @param documento
	 * @return
	 */
	@Insert(" INSERT INTO documento "+ 
			" (documento_identificacion_id, numero, cve, fecha_registro, usuario_registro, estatus) "+
			" VALUES(#{documentoIdentificacionId}, #{numero}, #{cve}, #{fechaRegistro}, #{usuarioRegistra}, #{status}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "documentoId", before = false, resultType = int.class)
	public Integer guardarDocumento(DocumentoDTO documento);
	
	/**
	 * Metodo para guardar AgenteDocumento
	 * @param agenteDocumento
	 * @return
	 */
	@Insert(" INSERT INTO agente_documento "+ 
			" (tipo_agente_id, documento_id, agente_id, estatus, fecha_registro, usuario_registro, cve, agente_cve) "+
			" VALUES(#{tipoAgenteId}, #{documentoId}, #{agenteId}, #{status}, #{fechaRegistro}, #{usuarioRegistro}, #{cve}, #{agenteCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteDocumentoId", before = false, resultType = int.class)
	public Integer guardarAgenteDocumento(AgenteDocumentoDTO agenteDocumento);
	
	/**
	 * Metodo para actualizar el documento
	 * @param documento
	 * @return
	 */
	@Update(" UPDATE documento  SET "+ 
			" documento_identificacion_id = #{documentoIdentificacionId}, "+
			" numero = #{numero}, "+
			" cve = #{cve} "+
			" WHERE documento_id = #{documentoId} ")
	public Integer actualizarDocumento(DocumentoDTO documento);
	
	/**
	 * Metodo para realizar el cambio de estatus del contacto
	 * @param contacto
	 * @return
	 */
	@Update(" UPDATE contacto  SET "+ 
			" estatus = #{status} "+
			" WHERE contacto_id = #{contactoId} ")
	public Integer actualizarContactoAnular(ContactoDTO contacto);
	
	/**
	 * Metodo para obtener un parentesco por id para la entity
	 * @param id
	 * @return
	 */
	@Select(" SELECT "+
			" parentesco_id as parentescoId, "+
			" cve, "+
			" nombre, "+
			" descripcion, "+
			" valor_default as valorDefault, "+
			" estatus, "+
			" fecha_registro as fechaRegistro, "+
			" usuario_registro as usuarioRegistra, "+
			" idioma_app_id as idiomaAppId "+
			" FROM nom_cat_parentesco WHERE parentesco_id = #{id} ")
	public NomCatParentescoDTO obtenerParentesco(Integer id);
	
	
	/**
	 * The SELECT aliases parentesco_id as nomCatParentesco, and that column value is passed to
	 * obtenerParentesco as its id. Each contact row therefore triggers that nested catalogue
	 * lookup, and its result is assigned to the nomCatParentesco property. Because parentesco_id
	 * is exposed only under that alias, this read leaves parentescoId unset. Rows are filtered
	 * only by id_paciente, so contacts of any estatus come back, including ones changed through
	 * actualizarContactoAnular. A patient with no contacts yields an empty list.
	 */
	@Results( value = {
	@Result(property = "nomCatParentesco", column = "nomCatParentesco", javaType = PacEventoDTO.class,
	one = @One(select = "obtenerParentesco"))
	})
	/**
	 * Metodo para obtener los contactos asociados al paciente
	 * @param idPaciente
	 * @return
	 */
	@Select(" SELECT  "+
			" contacto_id as contactoId, "+
			" nombre as nombre, "+
			" primer_apellido as primerApellido, "+
			" segundo_apellido as segundoApellido, "+
			" fecha_nacimiento as fechaNacimiento, "+
			" resp_legal as respLegal, "+
			" curp, "+
			" sexo_id as sexoId, "+
			" parentesco_id as nomCatParentesco, "+
			" estado_civil_id as estadoCivilId, "+
			" escolaridad_id as escolaridadId, "+
			" ocupacion_id as ocupacionId, "+
			" estatus as status, "+
			" id_paciente as idPaciente, "+
			" id_direccion as idDireccion, "+
			" id_documento as idDocumento, "+
			" id_correo as idCorreo, "+
			" id_telefono as idTelefono "+
			" FROM contacto WHERE id_paciente = #{idPaciente} ")
	public List<ContactoDTO> consultaContactosPaciente(Integer idPaciente);
	
	@Select("SELECT\n" + 
			"	cat_municipio_id AS catMunicipioId,\n" + 
			"	cve_ent AS cveEnt,\n" + 
			"	cve_mun AS cveMun,\n" + 
			"	descripcion AS descripcion,\n" + 
			"	valor_default AS indicaDefault,\n" + 
			"	estatus AS status,\n" + 
			"	usuario_registro AS usuarioCve,\n" + 
			"	fecha_registro AS fechaRegistro\n" + 
			"FROM\n" + 
			"	nom_cat_municipio\n" + 
			"WHERE \n" + 
			"	cve_ent  = #{entidadNacimiento_cve} \n" + 
			"	AND cve_mun = #{municipioNacimiento_cve}\n")
	public NomCatMunicipioDTO obtenerMunicipioByEdo(@Param("entidadNacimiento_cve")String entidadNacimientoCve, 
													@Param("municipioNacimiento_cve")String municipioNacimientoCve);
	
	/**
	 * Metodo para consultar los datos del paciente con una consulta armada previamente
	 * @param sqlDatosPaciente
	 * @return
	 */
	@Select("${sql}")
	public PacienteDuplicadoDatosDTO consultarDatosPacienteQR(String sqlDatosPaciente);
	
	/**
	 * Metodo para obtener el primer registro de huella del paciente
	 * @param idPaciente
	 * @return
	 */
	@Select(" SELECT\n" + 
			"	id_huella_paciente as idHuellaPaciente,\n" + 
			"	id_paciente as idPaciente \n" + 
			" FROM pac_huella_digital_paciente WHERE id_paciente = #{id}\n" + 
			" LIMIT 1 ")
	public PacHuellaDigitalPacienteDTO obtenerHuellasPaciente(Integer idPaciente);
}
