package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.dto.CatEstatusExpedienteDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.CatUbicacionExpedienteDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.NomCatTipoRegistroDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.SqlDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAsenDTO;
import com.talvemex.his.mdb.dto.adm.CatVialidadDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.NomCatCodigoPostalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatLocalidadDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPaisesDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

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
 * MyBatis mapper for patients: queries for patient search, insurance, folios,
 * medical records, addresses and contacts.
 */
@Mapper
public interface PacienteMybatis {

    @Select("${sql}")
    List<PacienteDTO> ListaBusquedaPaciente(PacienteDTO paciente);

    @Select("${sql}")
    PacienteDTO validarPaciente(PacienteDTO dto);

    @Update("${sql}")
    int actualiza(SqlDTO dto);

    @Insert("${sql}")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "idPaciente", before = false, resultType = int.class)
    Integer insertarPacientes(SqlDTO dto);

    @Select(" select  " +
            "ncm.CAT_MUNICIPIO_ID as catMunicipioId " +
            " from nom_cat_municipio ncm " +
            " where ncm.CVE_ENT like #{estadoCve} and ncm.CVE_MUN like #{municipioCve} ")
    NomCatMunicipioDTO obtenerMunicipioByEdo(@Param("estadoCve") String estadoCve,
                                             @Param("municipioCve") String municipioCve);

    @Select(" select  " +
            "pca.convenio_aseguradora_id as convenioAseguradoraId, " +
            "pca.cve as cve, " +
            "pca.nombre as nombre, " +
            "pca.descripcion as descripcion, " +
            " pca.fecha_inicio as fechaInicio, " +
            "pca.fecha_fin as fechaFin, " +
            "pca.estatus as estatus, " +
            "pca.valor_default as valorDefault, " +
            " pca.fecha_registro as fechaRegistro, " +
            "pca.usuario_registro as usuarioRegistra, " +
            "cah.aseguradora_id as aseguradoraId " +
            " from pac_convenio_aseguradora pca " +
            " inner join core_aseguradora_hospital cah " +
            "on pca.aseguradora_hospital_id  = cah.aseguradora_hospital_id " +
            " where pca.valor_default = 1 and cah.hospital_id = #{idHospital} ")
    PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticularWOF(@Param("idHospital") int idHospital);

    @Select(" select  " +
            "pca.convenio_aseguradora_id as convenioAseguradoraId, " +
            "pca.cve as cve, " +
            "pca.nombre as nombre, " +
            "pca.descripcion as descripcion, " +
            " pca.fecha_inicio as fechaInicio, " +
            "pca.fecha_fin as fechaFin, " +
            "pca.estatus as estatus, " +
            "pca.valor_default as valorDefault, " +
            " pca.fecha_registro as fechaRegistro, " +
            "pca.usuario_registro as usuarioRegistra, " +
            "cah.aseguradora_id as aseguradoraId " +
            " from pac_convenio_aseguradora pca " +
            " inner join core_aseguradora_hospital cah " +
            "on pca.aseguradora_hospital_id  = cah.aseguradora_hospital_id " +
            " where pca.valor_default = 1 and cah.hospital_id = #{idHospital} ")
    List<PacConvenioAseguradoraDTO> obtenerConvenioDefaultAseguradoraParticularWOFList(@Param("idHospital") int idHospital);

    // FOLIADOR
    @Select("${sql}")
    FoliadorDTO obtenSecuencia(FoliadorDTO dto);

    @Select("${sql}")
    FoliadorDTO obtenFoliador(FoliadorDTO dto);

    @Update("${sql}")
    Integer actualizacionFoliador(FoliadorDTO dto);

    @Select("SELECT coaseguro.* FROM cat_coaseguro coaseguro WHERE coaseguro.VALOR_DEFAULT = 1")
    CatCoaseguroDTO obtenerCatCoaseguroDefault();

    //Registrar Aseguradora Particular Default
    @Insert("${sql}")
    Integer registrarAsegParticular(PacAseguradoraDTO dto);

    //Obtener tipo expediente default con idRol
    @Select(" SELECT config.CONFIG_ID AS configId " +
            " FROM core_config config WHERE config.HOSPITAL_ID  IN (" +
            "          SELECT rol.HOSPITAL_ID" +
            "          FROM adm_cat_rol rol" +
            "          WHERE rol.ROL_ID = #{idRol}" +
            "           GROUP BY rol.HOSPITAL_ID" +
            "         ) AND config.FECHA_REGISTRO = " +
            "(SELECT max(config.FECHA_REGISTRO) FROM core_config config " +
            "WHERE config.HOSPITAL_ID  IN ( " +
            "\t\t\t\t\t\t\t\tSELECT rol.HOSPITAL_ID       " +
            "\t\t\t\t\t\t\tFROM adm_cat_rol rol       " +
            "\t\t\t\t\t\t\tWHERE rol.ROL_ID = #{idRol}          " +
            "\t\t\t\t\t\t\tGROUP BY rol.HOSPITAL_ID     " +
            ") )")
    Integer obtenerTipoExpedienteDefault(Integer rolId);

    //Obtener CORE CONFIG DTO
    @Select(" SELECT  " +
            "config_id as configId,  " +
            "hospital_id as hospitalId,  " +
            "configuracion as configuracion, " +
            " fecha_registro as fechaRegistro,  " +
            "usuario_registro as usuarioRegistro " +
            " from core_config WHERE config_id = #{configId} ")
    CoreConfigDTO obtenerCoreConfig(Integer configId);

    //Obtener el CAT TIPO EXPEDIENTE
    @Select(" select " +
            " tipo_expediente_id as tipoExpedienteId, " +
            " cve as cve, " +
            " nombre as nombre, " +
            " descripcion as descripcion, " +
            " valor_default as indicaDefault, " +
            " estatus as estatus, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " idioma_app_id as idioma " +
            " from cat_tipo_expediente WHERE tipo_expediente_id = #{tipoExpedienteId} ")
    CatTipoExpedienteDTO obtenerCatTipoExpediente(Integer tipoExpediete);

    @Select(" SELECT " +
            " ubicacion_expediente_id as ubicacionExpedienteId, " +
            " cve as cve, " +
            " nombre as nombre, " +
            " descripcion as descripcion, " +
            " valor_default as valorDefault, " +
            " estatus as estatus, " +
            " fecha_registro as fechaResgistro, " +
            " usuario_registro as usuarioRegistro, " +
            " idioma_app_id as idiomaApp " +
            " FROM cat_ubicacion_expediente WHERE ubicacion_expediente_id = #{id} ")
    CatUbicacionExpedienteDTO obterCatUbicacionExpediente(Integer id);

    @Select(" SELECT " +
            " estatus_expediente_id as estatusExpedienteId, " +
            " cve as cve, " +
            " nombre as nombre, " +
            " descripcion as descripcion, " +
            " valor_default as valorDefault, " +
            " estatus as estatus, " +
            " fecha_registro as fechaResgistro, " +
            " usuario_registro as usuarioResgistro, " +
            " idioma_app_id as idiomaAppId " +
            " FROM nom_cat_estatus_expediente WHERE estatus_expediente_id = #{id} ")
    CatEstatusExpedienteDTO obtenerCatEstatusExpediente(Integer id);

    @Insert("${sql}")
    Integer generarNuevoExpediente(PacExpedienteDTO dto);

    @Select(" Select " +
            " tipo_registro_id as tipoRegistroId, " +
            " descripcion as descripcion " +
            " from nom_cat_tipo_registro WHERE descripcion LIKE #{cadena} ")
    NomCatTipoRegistroDTO getTipoRegistrobyDesc(String cadena);

    @Select("SELECT\n" +
            "\texpediente_id as expedienteId,\n" +
            "\tno_expediente as noExpediente,\n" +
            "\ttipo_expediente_id as tipoExpedienteId,\n" +
            "\tubicacion_expediente_id as UbicacionExpedienteId,\n" +
            "\testatus_expediente_id as EstatusExpedienteId,\n" +
            "\tfecha_registro as fechaRegistro,\n" +
            "\tusuario_registro as usuarioRegistro,\n" +
            "\tservicio_esp_registro as servicioEspRegistro,\n" +
            "\tfecha_modificacion as fechaModificacion,\n" +
            "\tusuario_modificacion as usuarioModificacion,\n" +
            "\tservicio_esp_modificacion as servicioEspModificacion,\n" +
            "\tdias as dias,\n" +
            "\tno_peticion as noPeticion,\n" +
            "\thospital_id as hospitalId,\n" +
            "\tpaciente_id as pacienteId\n" +
            "FROM\n" +
            "\tpac_expediente exp\n" +
            "WHERE\n" +
            "\texp.PACIENTE_ID = #{pacienteId}\n" +
            "\tAND exp.HOSPITAL_ID = #{hospitalId}")
    PacExpedienteDTO obtenerExpedienteHospital(@Param("pacienteId") int pacienteId, @Param("hospitalId") int hospitalId);

    @Select("${sql}")
    public Map listarDireccionesPDF(String sql);

    @Select("${sql}")
    @Results({
            @Result(property = "nomCatEntidades", column = "nomCatEntidades", javaType = NomCatEntidadesDTO.class,
                    one = @One(select = "listaEntidades")),

            @Result(property = "nomCatMunicipio", column = "nomCatMunicipio", javaType = NomCatMunicipioDTO.class,
                    one = @One(select = "listaMunicipios")),

            @Result(property = "nomCatLocalidad", column = "nomCatLocalidad", javaType = NomCatLocalidadDTO.class,
                    one = @One(select = "listaLocalidades")),

            @Result(property = "nomCatCodigoPostal", column = "nomCatCodigoPostal", javaType = NomCatCodigoPostalDTO.class,
                    one = @One(select = "listaCodPostal")),

            @Result(property = "catTipoAsen", column = "catTipoAsen", javaType = CatTipoAsenDTO.class,
                    one = @One(select = "listaTipoAsentamiento")),

            @Result(property = "nomCatPaises", column = "nomCatPaises", javaType = NomCatPaisesDTO.class,
                    one = @One(select = "listaPaises")),

            @Result(property = "catVialidad", column = "catVialidad", javaType = CatVialidadDTO.class,
                    one = @One(select = "listaVialidad"))
    }
    )
    public List<DireccionDTO> listaDireccionByIdPaciente(String sql);

    // NomCatEntidadesDTO
    @Select("SELECT\n" +
            "\tcat_entidades_id AS catEntidadesId,\n" +
            "\tcve AS cve,\n" +
            "\tdescripcion AS descripcion \n" +
            "FROM\n" +
            "\tnom_cat_entidades\n" +
            "WHERE \n" +
            "\tcat_entidades_id = #{nomCatEntidadesId}")
    public NomCatEntidadesDTO listaEntidades(Integer nomCatEntidadesId);

    // NomCatMunicipioDTO
    @Select("SELECT\n" +
            "\tcat_municipio_id AS catMunicipioId,\n" +
            "\tcve_ent AS cveEnt,\n" +
            "\tcve_mun AS cveMun,\n" +
            "\tdescripcion AS descripcion \n" +
            "FROM\n" +
            "\tnom_cat_municipio\n" +
            "WHERE \n" +
            "\tcat_municipio_id = #{nomCatMunicipioId}")
    public NomCatMunicipioDTO listaMunicipios(Integer nomCatMunicipioId);

    // NomCatLocalidadDTO
    @Select("SELECT\n" +
            "\tcat_localidad_id AS catLocalidadId,\n" +
            "\tcve_ent AS cveEnt,\n" +
            "\tcve_mun AS cveMun,\n" +
            "\tcve_loc AS cveLoc,\n" +
            "\tdescripcion AS descripcion\n" +
            "FROM\n" +
            "\tnom_cat_localidad\n" +
            "WHERE \n" +
            "\tcat_localidad_id = #{nomCatLocalidadId}")
    public NomCatLocalidadDTO listaLocalidades(Integer nomCatLocalidadId);

    // NomCatCodigoPostalDTO
    @Select("SELECT\n" +
            "\tcat_codigo_postal_id AS catCodigoPostalId, \n" +
            "\tnombre AS nombre,\n" +
            "\tdescripcion AS descripcion,\n" +
            "\tcve AS cve\n" +
            "FROM\n" +
            "\tnom_cat_codigo_postal\n" +
            "WHERE \n" +
            "\tcat_codigo_postal_id = #{nomCatCodigoPostalId}")
    public NomCatCodigoPostalDTO listaCodPostal(Integer nomCatCodigoPostalId);

    // CatTipoAsenDTO
    @Select("SELECT\n" +
            "\ttipo_asen_id AS tipoAsenId,\n" +
            "\tnombre AS nombre ,\n" +
            "\tdescripcion AS descripcion,\n" +
            "\tcve AS cve \n" +
            "FROM\n" +
            "\tcat_tipo_asen\n" +
            "WHERE \n" +
            "\ttipo_asen_id = #{catTipoAsenId}")
    public CatTipoAsenDTO listaTipoAsentamiento(Integer catTipoAsenId);

    // NomCatPaisesDTO
    @Select("SELECT\n" +
            "\tpais_id AS paisId,\n" +
            "\tcve AS cve,\n" +
            "\tdescripcion AS descripcion \n" +
            "FROM\n" +
            "\tnom_cat_paises\n" +
            "WHERE \n" +
            "\tpais_id = #{paisId}")
    public NomCatPaisesDTO listaPaises(Integer paisId);

    //CatVialidadDTO
    @Select("SELECT\n" +
            "\tvialidad_id AS vialidadId,\n" +
            "\tnombre AS nombre ,\n" +
            "\tdescripcion AS descripcion ,\n" +
            "\tcve AS cve\n" +
            "FROM\n" +
            "\tcat_vialidad\n" +
            "WHERE \n" +
            "\tvialidad_id = #{catVialidadId}")
    public CatVialidadDTO listaVialidad(Integer catVialidadId);

    @Select("select  " +
            "this_.BITACORA_UBICACION_PACIENTE_ID as bitacoraUbicacionPacienteId,  " +
            "this_.AGENTE_ID as agenteId,  " +
            "this_.EVENTO_ID as eventoId,  " +
            "this_.FECHA_REGISTRO as fechaRegistro,  " +
            "this_.MOTIVO_TRASLADO_ID as motivoTrasladoId,  " +
            "this_.OBSERVACIONES as observaciones,  " +
            "this_.PACIENTE_ID as pacienteId,  " +
            "this_.TIPO_AGENTE_UBICACION as tipoAgenteUbicacionId,  " +
            "this_.USUARIO_REGISTRO as usuarioRegistro from  " +
            "bitacora_ubicacion_paciente this_ left outer join pac_evento pacevento3_ on  " +
            "this_.EVENTO_ID = pacevento3_.EVENTO_ID left outer join adm_cama admcama4_ on  " +
            "pacevento3_.UBICACION_CAMA_ID = admcama4_.CAMA_ID left outer join adm_consultorio admconsult5_ on  " +
            "pacevento3_.UBICACION_CONSULTORIO_ID = admconsult5_.CONSULTORIO_ID left outer join adm_equipo admequipo6_ on  " +
            "pacevento3_.EQUIPO_ID = admequipo6_.EQUIPO_ID left outer join adm_hospital admhospita7_ on  " +
            "pacevento3_.HOSPITAL_ID = admhospita7_.HOSPITAL_ID left outer join adm_personal admpersona8_ on  " +
            "pacevento3_.PERSONAL_ID = admpersona8_.ADM_PROF_SALUD_GRAL_ID left outer join adm_cat_serv_especialidad catservesp9_ on  " +
            "pacevento3_.SERV_ESPECIALIDAD_ID = catservesp9_.SERV_ESPECIALIDAD_ID left outer join adm_ear_bqr admearbqr10_ on  " +
            "pacevento3_.UBICACION_EAR_BQR_ID = admearbqr10_.EAR_BQR_ID left outer join adm_ear_urg admearurg11_ on  " +
            "pacevento3_.UBICACION_EAR_URG_ID = admearurg11_.EAR_URG_ID inner join pac_paciente pacpacient1_ on  " +
            "this_.PACIENTE_ID = pacpacient1_.ID_PACIENTE left outer join nom_cat_tipo_agente_ubicacion nomcattipo13_ on  " +
            "this_.TIPO_AGENTE_UBICACION = nomcattipo13_.TIPO_AGENTE_UBICACION_ID where  " +
            "pacpacient1_.ID_PACIENTE = #{idPaciente}  order by this_.FECHA_REGISTRO desc limit 1")
    public BitacoraUbicacionPacienteDTO obtenerUbicacionActualPacienteMyBatis(int idPaciente);

    @Select(" SELECT DISTINCT contac.RESP_LEGAL as respLegal " +
            " FROM agente_contacto agContacto " +
            " left join contacto contac ON agContacto.CONTACTO_ID = contac.CONTACTO_ID " +
            " where agContacto.AGENTE_ID = #{pacienteId} and contac.RESP_LEGAL = 1 ")
    Integer listarRespLegal(@Param("pacienteId") Integer idPaciente);

    @Select("SELECT " +
            " agc.CONTACTO_ID as contactoId, " +
            " ad.agente_direccion_id as agenteDireccionId, " +
            "CONCAT(cont.NOMBRE,' ',cont.PRIMER_APELLIDO , IF(ISNULL(cont.SEGUNDO_APELLIDO)=0, ' ', '') , " +
            "IFNULL( cont.SEGUNDO_APELLIDO, '') , '' ) AS nombreCompleto, " +
            " cont.RESP_LEGAL as respLegal, " +
            " cont.FECHA_NACIMIENTO as fechaNacimiento, " +
            " cont.nombre as nombre, " +
            " correo.CORREO as correo, " +
            " tel.TELEFONO as telefono, " +
            " d.CALLE as calle, " +
            " d.NO_EXT as noExt, " +
            " d.NO_EXT_LETRA as noExtLetra, " +
            " d.NO_INT as noInt, " +
            " d.NO_INT_LETRA as noIntLetra, " +
            " cv.DESCRIPCION as tipoVialidad, " +
            " d.NOMBRE_VIALIDAD as vialidad, " +
            " cta.DESCRIPCION as tipoAsentamiento, " +
            " d.NOMBRE_ASENTAMIENTO as colonia, " +
            " d.direccion_id as direccionId, " +
            " ncp.DESCRIPCION as pais, " +
            " nce.DESCRIPCION as estado, " +
            " ncm.DESCRIPCION as municipio, " +
            " ncl.DESCRIPCION as localidad, " +
            " nccp.DESCRIPCION as codigoPostal, " +
            " ncpa.DESCRIPCION as parentesco, " +
            " CONCAT(IFNULL(cv.DESCRIPCION, ''),' ', IFNULL(d.NOMBRE_VIALIDAD, '') , ' #' , IF(ISNULL(d.NO_EXT)=0, d.NO_EXT, '') , IF(ISNULL(d.NO_EXT_LETRA)=0, '-', '') , IFNULL(d.NO_EXT_LETRA, '') , ' Int. ' , IF(ISNULL(d.NO_INT)=0, d.NO_INT, '') , IF(ISNULL(d.NO_INT_LETRA)=0, '-', '') , IFNULL(d.NO_INT_LETRA, '')) AS direccion1, " +
            " CONCAT(IFNULL(cta.DESCRIPCION, '') , IF(ISNULL(ncl.DESCRIPCION)=0, ', ', '') , IFNULL(ncl.DESCRIPCION, '')) AS direccion2,  " +
            "CONCAT(IFNULL(ncm.DESCRIPCION, '') , IF(ISNULL(nce.DESCRIPCION)=0, ', ', ''), UPPER(IFNULL(nce.DESCRIPCION, '')) , IF(ISNULL(ncp.DESCRIPCION)=0, ', ', '') , IFNULL(ncp.DESCRIPCION, '') , IF(ISNULL(nccp.DESCRIPCION)=0, ' ', '') , IFNULL(nccp.DESCRIPCION, '')) AS direccion3" +
            " FROM agente_direccion ad " +
            " LEFT JOIN direccion d on ad.DIRECCION_ID = d.DIRECCION_ID " +
            " LEFT JOIN nom_cat_paises ncp on d.PAIS_ID = ncp.PAIS_ID " +
            " LEFT JOIN nom_cat_entidades nce on d.ESTADO_ID = nce.CAT_ENTIDADES_ID " +
            " LEFT JOIN nom_cat_municipio ncm on d.MUNICIPIO_ID = ncm.CAT_MUNICIPIO_ID " +
            " LEFT JOIN nom_cat_localidad ncl on d.LOCALIDAD_ID = ncl.CAT_LOCALIDAD_ID " +
            " LEFT JOIN nom_cat_codigo_postal nccp on d.CODIGO_POSTAL_ID = nccp.CAT_CODIGO_POSTAL_ID " +
            " LEFT JOIN cat_vialidad cv on d.VIALIDAD_ID = cv.VIALIDAD_ID " +
            " LEFT JOIN cat_tipo_asen cta on d.TIPO_ASEN_ID = cta.TIPO_ASEN_ID " +
            " LEFT JOIN agente_contacto agc on ad.AGENTE_ID = agc.contacto_id " +
            " LEFT JOIN contacto cont on agc.CONTACTO_ID = cont.CONTACTO_ID " +
            " LEFT JOIN nom_cat_parentesco ncpa on cont.PARENTESCO_ID = ncpa.PARENTESCO_ID " +
            " LEFT JOIN agente_correo agec on agc.AGENTE_ID = agec.AGENTE_ID " +
            " LEFT JOIN correo correo on agec.CORREO_ID = correo.CORREO_ID " +
            " LEFT JOIN agente_telefono agT on cont.CONTACTO_ID = agT.AGENTE_ID " +
            " LEFT JOIN telefono tel on agT.TELEFONO_ID = tel.TELEFONO_ID " +
            " where agc.AGENTE_ID = #{idPaciente} and cont.resp_legal = 1 LIMIT 1 ")
    List<ListaContactosDTO> listarContPacLegal(Integer idPaciente);

}
