package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDocumentoDTO;
import com.talvemex.his.mdb.dto.adm.CatDocumentoIdentificacionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSexoDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacNotaDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;
import java.util.Map;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis mapper with query methods for patient data, contacts, vital signs,
 * episodes, events, insurers, notes and identification documents.
 */
@Mapper
public interface PacienteMybatis {

	@Select("SELECT "
			+ "	contacto.CONTACTO_ID AS contactoId, "
			+ "	CONCAT(contacto.PRIMER_APELLIDO "
			+ "	, IF(ISNULL(contacto.SEGUNDO_APELLIDO)=0, ' ', '') "
			+ "	, contacto.SEGUNDO_APELLIDO "
			+ "	, ', ' "
			+ "	, contacto.NOMBRE) AS nombre, "
			
			+ "	CONCAT(	contacto.NOMBRE "
			+ "	,' ' "
			+ "	,contacto.PRIMER_APELLIDO "
			+ "	, IF(ISNULL(contacto.SEGUNDO_APELLIDO)=0, ' ', '') "
			+ "	, IFNULL( contacto.SEGUNDO_APELLIDO, '') , '' ) AS nombreCompleto, "
			
			+ " contacto.RESP_LEGAL AS respLegal, "
			+ "	direccion.NOMBRE_VIALIDAD AS calle, "
			+ " contacto.FECHA_NACIMIENTO as fechaNacimiento, "
			+ " contacto.CURP as curp, "
			+ "	direccion.NO_EXT AS noExt,"+
			"	direccion.NO_INT AS noInt,"+
			"	estado.NOMBRE AS estado,"+
			"	codigoPostal.NOMBRE AS codigoPostal,"+
			"	direccion.NOMBRE_ASENTAMIENTO AS colonia,"+
			"	municipio.DESCRIPCION AS municipio,"+
			"	telefono.TELEFONO AS telefono, "
			+ "	parentesco.DESCRIPCION AS parentesco, "
			+ " vialidad.NOMBRE AS vialidad, "
			+ " asentamiento.NOMBRE AS asentamiento, "
			+ " c.CORREO AS correo, "
			
			+ "	CONCAT(IFNULL(direccion.NOMBRE_VIALIDAD, '') "
			+ "	, ' #' "
			+ "	, IF(ISNULL(direccion.NO_EXT)=0,  direccion.NO_EXT, '') "
			+ "	, IF(ISNULL(direccion.NO_EXT_LETRA)=0, '-', '') "
			+ "	, IFNULL(direccion.NO_EXT_LETRA, '') "
			+ "	, ' Int. ' "
			+ "	,  IF(ISNULL(direccion.NO_INT)=0, direccion.NO_INT, '') "
			+ "	, IF(ISNULL(direccion.NO_INT_LETRA)=0, '-', '') "
			+ "	, IFNULL(direccion.NO_INT_LETRA, '')) AS direccion1, "
			
			+ "	CONCAT(IFNULL(direccion.NOMBRE_ASENTAMIENTO, '') "
			+ "	, IF(ISNULL(localidad.DESCRIPCION)=0, ', ', '') "
			+ "	, IFNULL(localidad.DESCRIPCION, '')) AS direccion2, "
			+ "	CONCAT(IFNULL(municipio.DESCRIPCION, '') "
			+ "	, IF(ISNULL(entidad.DESCRIPCION)=0, ', ', ''), UPPER(IFNULL(entidad.NOMBRE, '')) "
			+ "	, IF(ISNULL(pais.COD_OFICIAL)=0, ', ', '') "
			+ "	, IFNULL(pais.COD_OFICIAL, '') "
			+ "	, IF(ISNULL(codigoPostal.DESCRIPCION)=0, ' ', '') "
			+ "	, IFNULL(codigoPostal.DESCRIPCION, '')) AS direccion3 "
			+ "FROM agente_contacto agContacto "
			+ "	LEFT JOIN contacto contacto ON agContacto.CONTACTO_ID = contacto.CONTACTO_ID "
			+ "	LEFT JOIN nom_cat_parentesco parentesco ON contacto.PARENTESCO_ID = parentesco.PARENTESCO_ID "
			+ "	LEFT JOIN agente_telefono agTelefono ON contacto.CONTACTO_ID = agTelefono.AGENTE_ID AND agTelefono.TIPO_AGENTE_ID = #{pTipoAgenteContactoPaciente} "
			+ "	LEFT JOIN telefono telefono ON agTelefono.TELEFONO_ID = telefono.TELEFONO_ID "
			+ "	LEFT JOIN agente_direccion agDireccion ON contacto.CONTACTO_ID = agDireccion.AGENTE_ID AND agDireccion.TIPO_AGENTE_ID = #{pTipoAgenteContactoPaciente} "
			+ "	LEFT JOIN direccion direccion ON agDireccion.DIRECCION_ID = direccion.DIRECCION_ID "
			+ "	LEFT JOIN nom_cat_localidad localidad ON direccion.LOCALIDAD_ID = localidad.CAT_LOCALIDAD_ID "
			+ "	LEFT JOIN nom_cat_municipio municipio ON direccion.MUNICIPIO_ID = municipio.CAT_MUNICIPIO_ID "
			+ "	LEFT JOIN nom_cat_entidades estado ON direccion.ESTADO_ID = estado.CAT_ENTIDADES_ID"
			+ "	LEFT JOIN nom_cat_entidades entidad ON direccion.ESTADO_ID = entidad.CAT_ENTIDADES_ID "
			+ "	LEFT JOIN nom_cat_codigo_postal codigoPostal ON direccion.CODIGO_POSTAL_ID = codigoPostal.CAT_CODIGO_POSTAL_ID "
			+ "	LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
			+ "	LEFT JOIN cat_vialidad vialidad ON vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID "
			+ "	LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
			
			+ "	LEFT JOIN agente_correo correo ON contacto.CONTACTO_ID = correo.AGENTE_ID AND correo.TIPO_AGENTE_ID = #{pTipoAgenteContactoPaciente} "
			
			+ "	LEFT JOIN correo c on correo.CORREO_ID = c.CORREO_ID "
			
			+ "WHERE agContacto.AGENTE_ID = #{pIdPaciente} AND agContacto.TIPO_AGENTE_ID = #{pTipoAgentePaciente} AND agContacto.ESTATUS = 1 AND contacto.ESTATUS = 1 ")
	List<ListaContactosDTO> listarContactosPaciente(@Param("pIdPaciente") Integer pIdPaciente,
			@Param("pTipoAgentePaciente") Integer pTipoAgentePaciente,
			@Param("pTipoAgenteContactoPaciente") Integer pTipoAgenteContactoPaciente);

	@Select("SELECT "
			+ " id_paciente as idPaciente, "
			+ " nombre as nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " nacionalidad_id as nacionalidadId, "
			+ " entidad_nac_id as entidadCve, "
			+ " municipio_nac_id as municipioCve, "
			+ " peso as peso, "
			+ " talla as talla, "
			+ " sexo_id as sexoId, "
			+ " religion_id as religionId, "
			+ " fallecido as fallecido, "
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
			+ " estatus as estatus, "
			+ " id_paciente_padre as idPacientePadre, "
			+ " desconocido as desconocido, "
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
			+ " edad as edad, "
			+ " ban_validacion as banValidacion, "
			+ " tipo_beneficiario_id as tipoBeneficiarioId, "
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
			+ " codigo_postal as codigoPostal, "
			+ " programa_smymg as programaSMyMG, "
			+ " foto_paciente as fotoPaciente "
			+ "FROM  pac_paciente "
			+ "WHERE  id_paciente = #{pacienteId}")
	PacPacienteDTO obtenPaciente(int pacienteId);

	@Select("${query}")
	PacienteDuplicadoDatosDTO consultarDatosPaciente(String query);
	
	@Select("${query}")
	List<Map> obtenerSignosVitalesUtimaTomaByEventoList(String query);
	
	@Select("${query}")
	List<Map> obtenerJsonUltimaTomaSVListRec(String query);
	
	@Select("${query}")
	PacienteDuplicadoDatosDTO consultarDatosPacienteEventoId(String query);

	@Select(" SELECT "
			+ " sexo_id as sexoId, "
			+ " descripcion, "
			+ " fecha_registro as fechaRegistro, "
			+ " valor_default as indicaDefault, "
			+ " estatus, "
			+ " no_usuario as noUsuario, "
			+ " sex_nombre as sexo "
			+ " FROM nom_cat_sexo "
			+ "WHERE sexo_id = #{sexoId}")
	NomCatSexoDTO obtenerSexoById(Integer sexoId);

	@Results(@Result(column = "nomCatSexo", property = "nomCatSexo", javaType = NomCatSexoDTO.class, one = @One(select = "obtenerSexoById")))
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
			+ " sexo_id as nomCatSexo, "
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

	@Results(@Result(column = "pacEpisodioDTO", property = "pacEpisodioDTO", javaType = PacEpisodioDTO.class, one = @One(select = "obtenerEpisodio")))
	@Select(" SELECT "
			+ "  evento_id as eventoId, "
			+ "  no_evento as noEvento, "
			+ "  tipo_evento_id as tipoEventoId, "
			+ "  fecha_apertura as fechaApertura, "
			+ "  fecha_cierre as fechaCierre, "
			+ "  episodio_id as pacEpisodioDTO, "
			+ "  id_paciente as pacienteId, "
			+ "  serv_especialidad_id as servEspecialidadId, "
			+ "  ubicacion_cama_id as camaId, "
			+ "  ubicacion_consultorio_id as consultorioId, "
			+ "  personal_id as personalId, "
			+ "  equipo_id as equipoId, "
			+ "  hospital_id as hospitalId, "
			+ "  ubicacion_ear_bqr_id as earBqrId, "
			+ "  ubicacion_ear_urg_id as earUrgId "
			+ "  FROM pac_evento "
			+ "WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	@Select("SELECT\n" + "	episodio_id AS episodioId,\n" + "	no_episodio AS noEpisodio,\n"
			+ "	tipo_episodio_id AS tipoEpisodioId,\n" + "	fecha_apertura AS fechaApertura,\n"
			+ "	fecha_cierre AS fechaCierre,\n" + "	diagnostico_evento_id AS pacDiagnosticoEventoId,\n"
			+ "	hospital_id AS hospitalId,\n" + "	paciente_id AS pacienteId,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS  usuarioRegistro\n" + "FROM\n"
			+ "	pac_episodio\n" + "WHERE \n" + "	episodio_id = #{episodioId}\n")
	PacEpisodioDTO obtenerEpisodio(@Param("episodioId") Integer episodioId);

	@Select("${query}")
	List<Map> obtenerSignosVitalesUtimaToma(String query);

	@Select("select "
			+ " nomcatsign5_.DESCRIPCION as nombre, "
			+ " cexsvtoma0_.VALOR as valor, "
			+ " admcatunme4_.CVE as unMedida, "
			+ " date_format(cexsvtoma0_.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro, "
			+ " date_format(cexsvtoma0_.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro"
			+ " from "
			+ " cex_signo_vital_toma cexsvtoma0_"
			+ " inner join pac_paciente pacpacient1_ on "
			+ " cexsvtoma0_.ID_PACIENTE = pacpacient1_.ID_PACIENTE"
			+ " inner join adm_signos_vitales admsignosv2_ on "
			+ " cexsvtoma0_.SIGNO_VITA_P_ID = admsignosv2_.SV_ID"
			+ " inner join cat_tipo_signo_vital cattiposig3_ on "
			+ " admsignosv2_.ID_TIPO_SIGNO_VITAL = cattiposig3_.TIPO_SIGNO_VITAL_ID"
			+ " inner join adm_cat_un_medidad admcatunme4_ on "
			+ " admsignosv2_.UN_MEDIDA_ID = admcatunme4_.UN_MEDIDA_ID cross "
			+ " join nom_cat_signo_vital nomcatsign5_ where "
			+ " admsignosv2_.NOM_SIGNO_VITAL_ID = nomcatsign5_.SIGNO_VITAL_ID "
			+ " and cexsvtoma0_.EVENTO_ID = #{eventoId} "
			+ " and cattiposig3_.TIPO_SIGNO_VITAL_ID = 5 "
			+ " and ( "
			+ "     ( "
			+ "         admsignosv2_.NOM_SIGNO_VITAL_ID , "
			+ " cexsvtoma0_.FECHA_REGISTRO "
			+ "     ) in ( "
			+ " select "
			+ "  admsignosv8_.NOM_SIGNO_VITAL_ID,"
			+ "  max(cexsvtoma6_.FECHA_REGISTRO) "
			+ " from "
			+ "  cex_signo_vital_toma cexsvtoma6_ "
			+ " inner join "
			+ "            pac_paciente pacpacient7_ "
			+ "                 on "
			+ "   cexsvtoma6_.ID_PACIENTE = pacpacient7_.ID_PACIENTE "
			+ " inner join "
			+ "            adm_signos_vitales admsignosv8_ "
			+ "                 on "
			+ "   cexsvtoma6_.SIGNO_VITA_P_ID = admsignosv8_.SV_ID "
			+ " inner join "
			+ "            cat_tipo_signo_vital cattiposig9_ "
			+ "                 on "
			+ "   admsignosv8_.ID_TIPO_SIGNO_VITAL = cattiposig9_.TIPO_SIGNO_VITAL_ID "
			+ " where "
			+ "   cexsvtoma6_.EVENTO_ID = #{eventoId} "
			+ "  and cattiposig9_.TIPO_SIGNO_VITAL_ID = 5 "
			+ " group by "
			+ "   admsignosv8_.NOM_SIGNO_VITAL_ID "
			+ "     ) "
			+ " )"
			+ " ")
	List<Map<String, Object>> listarSignosVitalesByIdEvento(Integer eventoId);

	/**
	 * Obtiene los eventos del paciente que no tienen fecha de cierre (eventos activos),
	 * del más reciente al más antiguo.
	 */
	@Select("SELECT "
			+ " evento.EVENTO_ID from pac_evento evento "
			+ " WHERE evento.FECHA_CIERRE IS NULL "
			+ "  AND evento.ID_PACIENTE = #{pacienteId} "
			+ " ORDER BY evento.FECHA_APERTURA DESC")
	List<Integer> obtenerEventoAcitivoPaciente(Integer pacienteId);
	
	@Select("SELECT "
			+ " aseguradora.PAC_ASEGURADORA_ID AS pacAseguradoraId, "
			+ " pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, "
			+ " aseguradora.PRIORIDAD AS prioridad, "
			+ " aseguradora.FECHA_INICIA AS fechaInicia, "
			+ " aseguradora.FECHA_FIN AS fechaFin, "
			+ " admCatAseguradora.NOMBRE AS catAseguradoraNombre, "
			+ " admCatAseguradora.CVE AS catAseguradoraCve, "
			+ " pacConvenioAseguradora.NOMBRE AS convenioAseguradoraNombre "
			+ "FROM pac_aseguradora aseguradora "
			+ "INNER JOIN pac_paciente pacPaciente "
			+ "ON aseguradora.ID_PACIENTE = pacPaciente.ID_PACIENTE "
			+ "INNER JOIN pac_convenio_aseguradora pacConvenioAseguradora "
			+ "ON aseguradora.CONVENIO_ASEGURADORA_ID = pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID "
			+ "INNER JOIN core_aseguradora_hospital coreAseguradoraHospital "
			+ "ON pacConvenioAseguradora.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
			+ "INNER JOIN adm_cat_aseguradora admCatAseguradora "
			+ "ON aseguradora.ASEGURADORA_ID = admCatAseguradora.ASEGURADORA_ID "
			+ "AND coreAseguradoraHospital.ASEGURADORA_ID = admCatAseguradora.ASEGURADORA_ID "
			+ "WHERE pacPaciente.ID_PACIENTE = #{pacienteId} "
			+ "AND coreAseguradoraHospital.HOSPITAL_ID = #{hospitalId} "
			+ "ORDER BY aseguradora.PRIORIDAD ASC "
			+ "LIMIT 1")
	
	PacAseguradoraDTO obtenerAseguradoraByPaciente(@Param("pacienteId") Integer pacienteId, @Param("hospitalId") Integer hospitalId);

	@Select(" select "
			+ " pn.NOTA_ID as notaId, "
			+ " pn.DESCRIPCION as descripcion, "
			+ " pn.FECHA_REGISTRO as fechaRegistro, "
			+ " pn.USUARIO_REGISTRO as usuarioRegistra, "
			+ " pn.ESTATUS as status "
			+ " from pac_nota pn "
			+ " left outer join pac_paciente pp on pn.ID_PACIENTE=pp.ID_PACIENTE "
			+ " where pp.ID_PACIENTE = #{idPaciente} "
			+ " and pn.ESTATUS = 1 "
			+ " order by "
			+ " notaId asc ")
	List<PacNotaDTO> listaNotasPaciente(PacPacienteDTO paciente);
	
	@Select(" SELECT "
			+ " pp.ID_PACIENTE as idPaciente "
			+ " from pac_paciente pp "
			+ " where pp.CURP = #{curp} ")
	List<PacienteDTO> pacienteByCurp(String curp);
	
	@Select(" select "
			+ " cdi.DOCUMENTO_IDENTIFICACION_ID as documentoIdentificacionId, "
			+ " cdi.CVE as cve, "
			+ " cdi.NOMBRE as nombre, "
			+ " cdi.DESCRIPCION as descripcion, "
			+ " cdi.VALOR_DEFAULT as valorDefault, "
			+ " cdi.ESTATUS as estatus, "
			+ " cdi.FECHA_REGISTRO as fechaRegistro, "
			+ " cdi.USUARIO_REGISTRO as usuarioRegistra, "
			+ " cdi.IDIOMA_APP_ID as idiomaAppId "
			+ " from cat_documento_identificacion cdi "
			+ " order by "
			+ " documentoIdentificacionId asc ")
	List<CatDocumentoIdentificacionDTO> listaTipoDocumentos();
	
	@Select(" select "
			+ " this_.DOCUMENTO_ID as documentoId, "
			+ " this_.NUMERO as numero, "
			+ " this_.CVE as cve, "
			+ " this_.FECHA_REGISTRO as fechaRegistro, "
			+ " this_.USUARIO_REGISTRO as usuarioRegistra, "
			+ " this_.ESTATUS as status, "
			+ " catdocumen1_.DOCUMENTO_IDENTIFICACION_ID as documentoIdentificacionId, "
			+ " catdocumen1_.NOMBRE as nombre "
			+ " from documento this_ "
			+ " inner join agente_documento agentedocu2_ on this_.DOCUMENTO_ID=agentedocu2_.DOCUMENTO_ID "
			+ " inner join nom_cat_tipo_agente cattipoage3_ on agentedocu2_.TIPO_AGENTE_ID=cattipoage3_.TIPO_AGENTE_ID "
			+ " inner join cat_documento_identificacion catdocumen1_ on this_.DOCUMENTO_IDENTIFICACION_ID=catdocumen1_.DOCUMENTO_IDENTIFICACION_ID "
			+ " where agentedocu2_.AGENTE_ID = #{agenteId} "
			+ " and cattipoage3_.TIPO_AGENTE_ID = #{catTipoAgente.tipoAgenteId} "
			+ " and this_.ESTATUS = 1 ")
	List<DocumentoDTO> listaDocumentosPaciente(AgenteDocumentoDTO agenteDocumento);

}
