package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.ECE.dto.FormFichaPadronDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDocumentoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatParentescoDTO;
import com.talvemex.his.mdb.dto.adm.PacNotaDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PacienteMybatis {

    @Select(" select  ncp.PARENTESCO_ID as parentescoId,  ncp.CVE as cve,  ncp.NOMBRE as nombre,  ncp.DESCRIPCION as descripcion,  ncp.VALOR_DEFAULT as valorDefault,  ncp.ESTATUS as estatus,  ncp.FECHA_REGISTRO as fechaRegistro,  ncp.USUARIO_REGISTRO as usuarioRegistra,  ncp.IDIOMA_APP_ID as idiomaAppId   from nom_cat_parentesco ncp   order by  nombre asc ")
    List<NomCatParentescoDTO> listaCatParentescos();

    // The whole statement is built by the caller
    @Select("${query}")
    PacienteDuplicadoDatosDTO consultarDatosPacienteQR(String query);

    @Select("${query}")
    PacienteDuplicadoDatosDTO consultarDatosPacienteCURP(String query);

    @Select("${query}")
    List<PacienteDuplicadoDatosDTO> consultarDatosFusionPacientes(String query);

    @Select("  select  pp.ID_PACIENTE as idPaciente,  pp.NOMBRE as nombre,  pp.PRIMER_APELLIDO as primerApellido,  pp.SEGUNDO_APELLIDO as segundoApellido,  pp.FECHA_NACIMIENTO as fechaNacimiento,  pp.CURP as curp,  pp.PESO as peso,  pp.TALLA as talla,  pp.FALLECIDO as fallecido,  pp.FECHA_REGISTRO as fechaRegistro,  pp.USUARIO_REGISTRO as usuarioRegistra,  ncocupa.OCUPACION_ID as ocupacionId,  ncocupa.NOMBRE as nombreOcupacion,  ncec.ESTADO_CIVIL_ID as estadoCivilId,  ncec.NOMBRE as nombreEstado,  ncescol.ESCOLARIDAD_ID as escolaridadId,  ncescol.NOMBRE as nombreEscolaridad,  ncnacion.NOM_CAT_NACIONALIDADES_ID as nacionalidadId,  ncnacion.PAIS as paisNacionalidad,  cts.TIPO_SANGRE_ID as tipoSangreId,  cts.NOMBRE as nombreSangre,  cp.PROCEDENCIA_ID as procedenciaId,  cp.NOMBRE as nombreProcedencia,  ncsexo.SEXO_ID as sexoId,  ncsexo.DESCRIPCION as descripcionSexo,  ncentid.CAT_ENTIDADES_ID as catEntidadesIdEntidad,  ncentid.DESCRIPCION as descripcionEntidad,  ncmuni.CAT_MUNICIPIO_ID as catMunicipioId,  ncmuni.DESCRIPCION as descripcionMunicipio,  ncreli.RELIGION_ID as religionId,  ncreli.DESCRIPCION as descripcionReligion,  indig.SINO_ID as sinoIdIndegena,  indig.NOMBRE as nombreIndigena,  hablaindig.SINO_ID as sinoIdhablaIndigena,  hablaindig.NOMBRE as nombrehablaIndigena,  hablaesp.SINO_ID as sinoIdhablaEspanol,  hablaesp.NOMBRE as nombrehablaEspanol,  trabajaact.SINO_ID as sinoIdtrabajaActualmente,  trabajaact.NOMBRE as nombretrabajaActualmente,  nctli.TIPO_LENGUA_INDIGENA_ID as tipoLenguaIndigenaIdTipoLengua,  nctli.NOMBRE as nombreTipoLengua   from  pac_paciente pp   left outer join  cat_procedencia cp       on pp.PROCEDENCIA_ID=cp.PROCEDENCIA_ID   left outer join  cat_tipo_sangre cts       on pp.TIPO_SANGRE_ID=cts.TIPO_SANGRE_ID   left outer join  nom_cat_sino hablaesp       on pp.HABLA_ESPANOL_ID=hablaesp.SINO_ID   left outer join  nom_cat_sino hablaindig       on pp.HABLA_INDIGENA_ID=hablaindig.SINO_ID   left outer join  nom_cat_sino indig       on pp.INDIGENA_ID=indig.SINO_ID   left outer join  nom_cat_entidades ncentid       on pp.ENTIDAD_NAC_ID=ncentid.CAT_ENTIDADES_ID   left outer join  nom_cat_escolaridad ncescol       on pp.ESCOLARIDAD_ID=ncescol.ESCOLARIDAD_ID   left outer join  nom_cat_estado_civil ncec       on pp.ESTADO_CIVIL_ID=ncec.ESTADO_CIVIL_ID   left outer join  nom_cat_municipio ncmuni       on pp.MUNICIPIO_NAC_ID=ncmuni.CAT_MUNICIPIO_ID   left outer join  nom_cat_nacionalidades ncnacion       on pp.NACIONALIDAD_ID=ncnacion.NOM_CAT_NACIONALIDADES_ID   left outer join  nom_cat_ocupacion ncocupa       on pp.OCUPACION_ID=ncocupa.OCUPACION_ID   left outer join  nom_cat_religion ncreli       on pp.RELIGION_ID=ncreli.RELIGION_ID   left outer join  nom_cat_sexo ncsexo       on pp.SEXO_ID=ncsexo.SEXO_ID   left outer join  nom_cat_tipo_lengua_indigena nctli       on pp.TIPO_LENGUA_INDIGENA_ID=nctli.TIPO_LENGUA_INDIGENA_ID   left outer join  nom_cat_sino trabajaact       on pp.TRABAJA_ACTUALMENTE_ID=trabajaact.SINO_ID   where  pp.ID_PACIENTE = #{idPaciente}   and (      pp.OCUPACION_ID is null       or (          ncocupa.ESTATUS=1           and ncocupa.IDIOMA_APP_ID=1      )  )   and (      pp.ESTADO_CIVIL_ID is null       or (          ncec.GUIA_ID=2           and ncec.IDIOMA_APP_ID=1      )  )   and (      pp.ESCOLARIDAD_ID is null       or (          ncescol.ESTATUS=1           and ncescol.IDIOMA_APP_ID=1      )  )   and (      pp.NACIONALIDAD_ID is null       or (          ncnacion.ESTATUS=1      )  )   and (      pp.TIPO_SANGRE_ID is null       or (          cts.ESTATUS=1           and cts.IDIOMA_APP_ID=1      )  )   and (      pp.PROCEDENCIA_ID is null       or (          cp.ESTATUS=1           and cp.IDIOMA_APP_ID=1      )  )   and (      pp.SEXO_ID is null       or (          ncsexo.ESTATUS=1      )  )   and (      pp.RELIGION_ID is null       or (          ncreli.ESTATUS=1      )  )   and (      pp.INDIGENA_ID is null       or (          indig.GUIA_ID=2           and indig.IDIOMA_APP_ID=1      )  )   and (      pp.HABLA_INDIGENA_ID is null       or (          hablaindig.GUIA_ID=2          and hablaindig.IDIOMA_APP_ID=1      )  )   and (      pp.HABLA_ESPANOL_ID is null       or (          hablaesp.GUIA_ID=2          and hablaesp.IDIOMA_APP_ID=1      )  )   and (      pp.TRABAJA_ACTUALMENTE_ID is null       or (          trabajaact.GUIA_ID=2           and trabajaact.IDIOMA_APP_ID=1      )  )   and (      pp.TIPO_LENGUA_INDIGENA_ID is null       or (          nctli.GUIA_ID=2          and nctli.IDIOMA_APP_ID=1      )  )  ")
    @Results({@Result(property = "nomCatOcupacion.ocupacionId", column = "ocupacionId"), @Result(property = "nomCatOcupacion.nombre", column = "nombreOcupacion"), @Result(property = "nomCatEstadoCivil.estadoCivilId", column = "estadoCivilId"), @Result(property = "nomCatEstadoCivil.nombre", column = "nombreEstado"), @Result(property = "nomCatEscolaridad.escolaridadId", column = "escolaridadId"), @Result(property = "nomCatEscolaridad.nombre", column = "nombreEscolaridad"), @Result(property = "nomCatNacionalidades.nomCatNacionalidadesId", column = "nacionalidadId"), @Result(property = "nomCatNacionalidades.pais", column = "paisNacionalidad"), @Result(property = "catTipoSangre.tipoSangreId", column = "tipoSangreId"), @Result(property = "catTipoSangre.nombre", column = "nombreSangre"), @Result(property = "catProcedencia.procedenciaId", column = "procedenciaId"), @Result(property = "catProcedencia.nombre", column = "nombreProcedencia"), @Result(property = "nomCatSexo.sexoId", column = "sexoId"), @Result(property = "nomCatSexo.descripcion", column = "descripcionSexo"), @Result(property = "nomCatEntidades.catEntidadesId", column = "catEntidadesIdEntidad"), @Result(property = "nomCatEntidades.descripcion", column = "descripcionEntidad"), @Result(property = "nomCatMunicipio.catMunicipioId", column = "catMunicipioId"), @Result(property = "nomCatMunicipio.descripcion", column = "descripcionMunicipio"), @Result(property = "nomCatReligion.religionid", column = "religionId"), @Result(property = "nomCatReligion.descripcion", column = "descripcionReligion"), @Result(property = "indigena.sinoId", column = "sinoIdIndegena"), @Result(property = "indigena.nombre", column = "nombreIndigena"), @Result(property = "hablaIndigena.sinoId", column = "sinoIdhablaIndigena"), @Result(property = "hablaIndigena.nombre", column = "nombrehablaIndigena"), @Result(property = "hablaEspanol.sinoId", column = "sinoIdhablaEspanol"), @Result(property = "hablaEspanol.nombre", column = "nombrehablaEspanol"), @Result(property = "trabajaActualmente.sinoId", column = "sinoIdtrabajaActualmente"), @Result(property = "trabajaActualmente.nombre", column = "nombretrabajaActualmente"), @Result(property = "nomCatTipoLenguaIndigena.tipoLenguaIndigenaId", column = "tipoLenguaIndigenaIdTipoLengua"), @Result(property = "nomCatTipoLenguaIndigena.nombre", column = "nombreTipoLengua")})
    PacPacienteDTO obtenPacienteByID(PacPacienteDTO paciente);

    @Insert(" INSERT INTO telefono (tipo_telefono_id, telefono, estatus, cve, usuario_registro, fecha_registro) VALUES(#{tipoTelefonoId}, #{telefono}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
    @SelectKey(keyProperty = "telefonoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarTelefono(TelefonoDTO telefono);

    @Insert(" INSERT INTO agente_telefono (tipo_agente_id, agente_id, telefono_id, estatus, fecha_registro, usuario_registro) VALUES(#{tipoAgenteId}, #{agenteId}, #{telefonoId}, #{status}, #{fechaRegistro}, #{usuarioCve} ) ")
    @SelectKey(keyProperty = "agenteTelefonoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteTelefono(AgenteTelefonoDTO agenteTelefono);

    @Update(" UPDATE pac_paciente  SET  pac_fecha_actualizacion = #{pacFechaActualizacion}  WHERE id_paciente = #{idPaciente} ")
    Integer actualizarFechaPacPaciente(PacPacienteDTO paciente);

    @Update(" UPDATE telefono  SET  estatus = #{status}  WHERE telefono_id = #{telefonoId} ")
    Integer actualizarTelefonoEliminar(TelefonoDTO telefono);

    @Select(" SELECT  agente_telefono_id as agenteTelefonoId,  tipo_agente_id as tipoAgenteId,  agente_id as agenteId,  telefono_id as telefonoId,  estatus as status,  fecha_registro as fechaRegistro,  usuario_registro as usuarioCve  FROM agente_telefono WHERE agente_id = #{id} ")
    AgenteTelefonoDTO obtenerAgenteTelefono(Integer agenteId);

    @Select("SELECT  ac.agente_id as idPaciente  FROM correo correo  INNER JOIN agente_correo ac ON correo.correo_id = ac.correo_id  INNER JOIN nom_cat_tipo_agente ncta ON ac.tipo_agente_id = ncta.tipo_agente_id  WHERE correo.correo = BINARY #{correo}  AND correo.estatus = 1 AND ncta.cve = 'PACI'")
    List<PacienteDTO> buscarCorreos(String correo);

    @Insert(" INSERT INTO correo  (correo, estatus, cve, usuario_registro, fecha_registro)  VALUES(#{correo}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
    @SelectKey(keyProperty = "correoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarCorreo(CorreoDTO correo);

    @Insert(" INSERT INTO agente_correo  (tipo_agente_id, agente_id, correo_id, estatus, fecha_registro, usuario_registro)  VALUES(#{tipoAgenteId}, #{agenteId}, #{correoId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
    @SelectKey(keyProperty = "agenteCorreoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteCorreo(AgenteCorreoDTO agenteCorreo);

    @Update(" UPDATE correo  SET  estatus = #{status}  WHERE correo_id = #{correoId} ")
    Integer actualizarCorreoEliminar(CorreoDTO correo);

    @Insert(" INSERT INTO documento  (documento_identificacion_id, numero, cve, fecha_registro, usuario_registro, estatus)  VALUES(#{documentoIdentificacionId}, #{numero}, #{cve}, #{fechaRegistro}, #{usuarioRegistra}, #{status}) ")
    @SelectKey(keyProperty = "documentoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarDocumento(DocumentoDTO documento);

    @Insert(" INSERT INTO agente_documento  (tipo_agente_id, documento_id, agente_id, estatus, fecha_registro, usuario_registro, cve, agente_cve)  VALUES(#{tipoAgenteId}, #{documentoId}, #{agenteId}, #{status}, #{fechaRegistro}, #{usuarioRegistro}, #{cve}, #{agenteCve}) ")
    @SelectKey(keyProperty = "agenteDocumentoId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteDocumento(AgenteDocumentoDTO agenteDocumento);

    @Update(" UPDATE documento  SET  estatus = #{status}  WHERE documento_id = #{documentoId} ")
    Integer actualizarDocumentoEliminar(DocumentoDTO documento);

    @Insert(" INSERT INTO pac_nota  (id_paciente, descripcion, fecha_registro, usuario_registro, estatus)  VALUES(#{pacienteId}, #{descripcion}, #{fechaRegistro}, #{usuarioRegistra}, #{status})  ")
    Integer guardarNotas(PacNotaDTO nota);

    @Select(" SELECT  nota_id as notaId,  id_paciente as pacienteId,  descripcion,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistra,  estatus as status  FROM pac_nota WHERE nota_id = #{notaId} ")
    PacNotaDTO obtenerPacNota(Integer notaId);

    @Update(" UPDATE pac_nota  SET  estatus = #{status}  WHERE nota_id = #{notaId}  ")
    Integer actualizarNotaEliminar(PacNotaDTO nota);

    @Select(" SELECT  ffe.formato_id as formatoId  From form_ficha_empadronamiento ffe  where ffe.paciente_id = #{pacienteId} ")
    Integer obtenerFormato(Integer pacienteId);

    @Insert(" INSERT INTO form_ficha_empadronamiento  (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id,  nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id, codigo_postal)  VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId},   #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}, #{codigoPostal})  ")
    Integer guardarFormFichaPadron(FormFichaPadronDTO formFicha);

    @Update(" UPDATE form_ficha_empadronamiento  SET  hospital_id = #{hospitalId},  datos = #{datos},  ts_creacion = #{tsCreacion},  us_creacion = #{usCreacion},  codigo_postal = #{codigoPostal}  WHERE formato_id = #{formatoId}  ")
    Integer actualizarFormFichaPadron(FormFichaPadronDTO formFicha);

    @Select(" SELECT  formato_id as formatoId,  evento_id as eventoId,  hospital_id as hospitalId,  paciente_id as pacienteId,  episodio_id as episodioId,  datos,  firma,  condiciones,  motivo_anulacion_id as motivoAnulacionId,  nota_aclaratoria as notaAclaratoria,  ts_creacion as tsCreacion,  us_creacion as usCreacion,  ts_eliminacion as tsEliminacion,  us_eliminacion as usEliminacion,  formato_estatus_id as formatoEstatusId,  codigo_postal as codigoPostal  FROM form_ficha_empadronamiento WHERE formato_id = #{idformato} ")
    FormFichaPadronDTO obtenerEntityFormFichaPadron(Integer formatoId);

    @Insert(" INSERT INTO direccion  (calle, no_ext, no_ext_letra, no_int, no_int_letra, nombre_vialidad, nombre_asentamiento, pais_id, estado_id, municipio_id,  localidad_id, codigo_postal_id, vialidad_id, tipo_asen_id, estatus, fecha_registro, usuario_registro, cve)  VALUES(#{calle}, #{noExt}, #{noExtLetra}, #{noInt}, #{noIntLetra}, #{nombreVialidad}, #{nombreAsentamiento}, #{nomCatPaisesId}, #{nomCatEntidadesId}, #{nomCatMunicipioId},   #{nomCatLocalidadId}, #{nomCatCodigoPostalId}, #{catVialidadId}, #{catTipoAsenId}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{cve}) ")
    @SelectKey(keyProperty = "direccionId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarDireccion(DireccionDTO direccion);

    @Insert(" INSERT INTO agente_direccion  (tipo_agente_id, agente_id, direccion_id, estatus, fecha_registro, usuario_registro)  VALUES(#{tipoAgenteId}, #{agenteId}, #{direccionId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
    @SelectKey(keyProperty = "agenteDireccionId", before = false, resultType = int.class, statement = "SELECT LAST_INSERT_ID()")
    Integer guardarAgenteDireccion(AgenteDireccionDTO agenteDireccion);

}
