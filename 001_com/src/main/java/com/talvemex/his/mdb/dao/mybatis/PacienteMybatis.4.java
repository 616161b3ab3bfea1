package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.ResumenEpisodiosDTO;
import com.talvemex.his.mdb.Core.dto.ResumenEventosDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/*
 * MyBatis mapper for patient data, including queries and updates for contacts, addresses,
 * phones, documents, episodes and events.
 */
@Mapper
public interface PacienteMybatis {

	@Update("UPDATE direccion\n" + " SET\n" + " calle = #{calle},\n" + " no_ext = #{noExt},\n"
			+ " no_ext_letra = #{noExtLetra},\n" + " no_int = #{noInt},\n" + " no_int_letra = #{noIntLetra},\n"
			+ " nombre_vialidad = #{nombreVialidad},\n" + " nombre_asentamiento = #{nombreAsentamiento},\n"
			+ " pais_id = #{nomCatPaisesId},\n" + " estado_id = #{nomCatEntidadesId},\n"
			+ " municipio_id = #{nomCatMunicipioId},\n" + " localidad_id = #{nomCatLocalidadId},\n"
			+ " codigo_postal_id = #{nomCatCodigoPostalId},\n" + " vialidad_id = #{catVialidadId},\n"
			+ " tipo_asen_id = #{catTipoAsenId}\n" + " WHERE direccion_id = #{direccionId}")
	Integer actualizarDireccion(DireccionDTO direccion);

	@Select(" select\n" + " contac.CONTACTO_ID as contactoId,\n" + " contac.NOMBRE as nombre,\n"
			+ " contac.PRIMER_APELLIDO as primerApellido,\n" + " contac.SEGUNDO_APELLIDO as segundoApellido,\n"
			+ " contac.FECHA_NACIMIENTO as fechaNacimiento,\n" + " contac.RESP_LEGAL as respLegal,\n"
			+ " contac.CURP as curp,\n" + " contac.ESTATUS as status,\n" + " ncec.ESTADO_CIVIL_ID as estadoCivilId,\n"
			+ " ncec.NOMBRE as nombreEstadoCivil,\n" + " ncs.SEXO_ID as sexoId,\n"
			+ " ncs.DESCRIPCION as descripcionSexo,\n" + " nce.ESCOLARIDAD_ID as escolaridadId,\n"
			+ " nce.NOMBRE as nombreEscolaridad,\n" + " nco.OCUPACION_ID as ocupacionId,\n"
			+ " nco.NOMBRE as nombreOcupacion,\n" + " ncp.PARENTESCO_ID as parentescoId,\n"
			+ " ncp.NOMBRE as nombreParentesco\n" + " from contacto contac\n"
			+ " left outer join nom_cat_escolaridad nce on contac.ESCOLARIDAD_ID=nce.ESCOLARIDAD_ID\n"
			+ " left outer join nom_cat_estado_civil ncec on contac.ESTADO_CIVIL_ID=ncec.ESTADO_CIVIL_ID\n"
			+ " left outer join nom_cat_ocupacion nco on contac.OCUPACION_ID=nco.OCUPACION_ID\n"
			+ " left outer join nom_cat_parentesco ncp on contac.PARENTESCO_ID=ncp.PARENTESCO_ID\n"
			+ " inner join nom_cat_sexo ncs on contac.SEXO_ID=ncs.SEXO_ID\n"
			+ " where contac.CONTACTO_ID = #{idContacto}\n" + " and contac.ESTATUS = 1 ")
	@Results({ @Result(property = "nomCatSexo.sexoId", column = "sexoId"),
			@Result(property = "nomCatParentesco.parentescoId", column = "parentescoId"),
			@Result(property = "nomCatEstadoCivil.estadoCivilId", column = "estadoCivilId"),
			@Result(property = "nomCatEscolaridad.escolaridadId", column = "escolaridadId"),
			@Result(property = "nomCatOcupacion.ocupacionId", column = "ocupacionId")

	})
	ContactoDTO consultarContactoPaciente(int idContacto);

	@Select("${query}")
	CorreoDTO obtenerCorreoContactoPaciente(String query);

	@Select(" select\n" + " tel.TELEFONO_ID as telefonoId,\n" + " tel.TELEFONO as telefono,\n"
			+ " ctt.TIPO_TELEFONO_ID as tipoTelefonoId,\n" + " ctt.NOMBRE as nombre,\n"
			+ " ctt.DESCRIPCION as descripcion\n" + " from agente_telefono at\n"
			+ " inner join telefono tel on at.TELEFONO_ID=tel.TELEFONO_ID\n"
			+ " left outer join cat_tipo_telefono ctt on tel.TIPO_TELEFONO_ID=ctt.TIPO_TELEFONO_ID\n"
			+ " where at.AGENTE_ID = #{idContacto}\n" + " and at.TIPO_AGENTE_ID = #{constante}\n"
			+ " and tel.ESTATUS = 1\n" + " ")
	@Results({ @Result(property = "catTipoTelefono.tipoTelefonoId", column = "tipoTelefonoId"),
			@Result(property = "catTipoTelefono.nombre", column = "nombre"),
			@Result(property = "catTipoTelefono.descripcion", column = "descripcion")

	})
	TelefonoDTO obtenerTelefonoContactoPaciente(@Param("idContacto") int idContacto,
			@Param("constante") int constante);

	@Select(" select\n" + " documento1_.DOCUMENTO_ID as documentoId,\n" + " documento1_.NUMERO as numero,\n"
			+ " documento1_.estatus,\n"
			+ " cdi.DOCUMENTO_IDENTIFICACION_ID as documentoIdentificacionId,\n" + " cdi.NOMBRE as nombre,\n"
			+ " cdi.DESCRIPCION as descripcion\n" + " from agente_documento ad\n"
			+ " inner join documento documento1_ on ad.DOCUMENTO_ID=documento1_.DOCUMENTO_ID\n"
			+ " left outer join cat_documento_identificacion cdi on documento1_.DOCUMENTO_IDENTIFICACION_ID=cdi.DOCUMENTO_IDENTIFICACION_ID\n"
			+ " where ad.AGENTE_ID = #{idContacto}\n" + " and ad.TIPO_AGENTE_ID = #{constante}\n"
			+ " and documento1_.ESTATUS = 1\n" + " ")
	@Results({ @Result(property = "catDocumentoIdentificacion.documentoIdentificacionId", column = "documentoIdentificacionId"),
			@Result(property = "catDocumentoIdentificacion.nombre", column = "nombre"),
			@Result(property = "catDocumentoIdentificacion.descripcion", column = "descripcion"),
			@Result(property = "catDocumentoIdentificacion.cve", column = "cve"),
			@Result(property = "catDocumentoIdentificacion.estatus", column = "estatus")

	})
	DocumentoDTO obtenerDocumentoContactoPaciente(@Param("idContacto") int idContacto,
			@Param("constante") int constante);

	@Select(" select\n" + " direc.DIRECCION_ID as direccionId,\n" + " direc.CALLE as calle,\n"
			+ " direc.NO_EXT as noExt,\n" + " direc.NO_EXT_LETRA as noExtLetra,\n" + " direc.NO_INT as noInt,\n"
			+ " direc.NO_INT_LETRA as noIntLetra,\n" + " direc.NOMBRE_VIALIDAD as nombreVialidad,\n"
			+ " direc.NOMBRE_ASENTAMIENTO as nombreAsentamiento,\n" + " direc.ESTATUS as status,\n"
			+ " direc.FECHA_REGISTRO as fechaRegistro,\n" + " direc.USUARIO_REGISTRO as usuarioCve,\n"
			+ " direc.CVE as cve,\n" + " \n" + " ncp.PAIS_ID as paisId,\n" + " ncp.CVE as cvePais,\n"
			+ " ncp.DESCRIPCION as descripcionPais,\n" + " \n" + " nce.CAT_ENTIDADES_ID as catEntidadesId,\n"
			+ " nce.DESCRIPCION as descripcionEntidades,\n" + " nce.CVE as cveEntidades,\n" + " \n"
			+ " ncm.CAT_MUNICIPIO_ID as catMunicipioId,\n" + " ncm.DESCRIPCION as descripcionMunicipio,\n"
			+ " ncm.CVE_MUN as cveMun,\n" + " \n" + " ncl.CAT_LOCALIDAD_ID as catLocalidadId,\n"
			+ " ncl.DESCRIPCION as descripcionLocalidad,\n" + " \n"
			+ " nccp.CAT_CODIGO_POSTAL_ID as catCodigoPostalId,\n" + " nccp.DESCRIPCION as descripcionCodigoPostal,\n"
			+ " \n" + " cta.TIPO_ASEN_ID as tipoAsenId,\n" + " cta.NOMBRE as tipoAsenNombre,\n"
			+ " cta.DESCRIPCION as tipoAsendescripcion,\n" + " \n" + " cv.VIALIDAD_ID as vialidadId,\n"
			+ " cv.NOMBRE as vialidadNombre,\n" + " cv.DESCRIPCION as vialidadDescripcion\n"
			+ " from agente_direccion ad\n"
			+ " left outer join direccion direc on ad.DIRECCION_ID=direc.DIRECCION_ID\n"
			+ " left outer join cat_tipo_asen cta on direc.TIPO_ASEN_ID=cta.TIPO_ASEN_ID\n"
			+ " left outer join cat_vialidad cv on direc.VIALIDAD_ID=cv.VIALIDAD_ID\n"
			+ " left outer join nom_cat_codigo_postal nccp on direc.CODIGO_POSTAL_ID=nccp.CAT_CODIGO_POSTAL_ID\n"
			+ " left outer join nom_cat_entidades nce on direc.ESTADO_ID=nce.CAT_ENTIDADES_ID\n"
			+ " left outer join nom_cat_localidad ncl on direc.LOCALIDAD_ID=ncl.CAT_LOCALIDAD_ID\n"
			+ " left outer join nom_cat_municipio ncm on direc.MUNICIPIO_ID=ncm.CAT_MUNICIPIO_ID\n"
			+ " left outer join nom_cat_paises ncp on direc.PAIS_ID=ncp.PAIS_ID\n"
			+ " where ad.AGENTE_ID = #{idContacto}\n"
			+ " and ad.TIPO_AGENTE_ID = #{constante}\n" + " and direc.ESTATUS = 1")
	@Results({ @Result(property = "nomCatPaises.paisId", column = "paisId"),
			@Result(property = "nomCatPaises.cve", column = "cvePais"),
			@Result(property = "nomCatPaises.descripcion", column = "descripcionPais"),
			@Result(property = "nomCatEntidades.catEntidadesId", column = "catEntidadesId"),
			@Result(property = "nomCatEntidades.descripcion", column = "descripcionEntidades"),
			@Result(property = "nomCatEntidades.cve", column = "cveEntidades"),
			@Result(property = "nomCatMunicipio.catMunicipioId", column = "catMunicipioId"),
			@Result(property = "nomCatMunicipio.descripcion", column = "descripcionMunicipio"),
			@Result(property = "nomCatMunicipio.cveMun", column = "cveMun"),
			@Result(property = "nomCatLocalidad.catLocalidadId", column = "catLocalidadId"),
			@Result(property = "nomCatLocalidad.descripcion", column = "descripcionLocalidad"),
			@Result(property = "nomCatCodigoPostal.codigoPostalId", column = "catCodigoPostalId"),
			@Result(property = "nomCatCodigoPostal.descripcion", column = "descripcionCodigoPostal"),
			@Result(property = "catTipoAsen.tipoAsenId", column = "tipoAsenId"),
			@Result(property = "catTipoAsen.nombre", column = "tipoAsenNombre"),
			@Result(property = "catTipoAsen.descripcion", column = "tipoAsendescripcion"),
			@Result(property = "catVialidad.vialidadId", column = "vialidadId"),
			@Result(property = "catVialidad.nombre", column = "vialidadNombre"),
			@Result(property = "catVialidad.descripcion", column = "vialidadDescripcion")

	})
	DireccionDTO obtenerDireccionContactoPaciente(@Param("idContacto") int idContacto,
			@Param("constante") int constante);

	@Insert(" INSERT INTO contacto\n"
			+ " (nombre, primer_apellido, segundo_apellido, fecha_nacimiento, resp_legal, curp, sexo_id, parentesco_id,\n"
			+ " estado_civil_id, escolaridad_id, ocupacion_id, estatus, id_paciente, id_direccion, id_documento, id_correo, id_telefono)\n"
			+ " VALUES(#{nombre}, #{primerApellido}, #{segundoApellido}, #{fechaNacimiento}, #{respLegal}, #{curp}, #{sexoId}, #{parentescoId},\n"
			+ " #{estadoCivilId}, #{escolaridadId}, #{ocupacionId}, #{status}, #{idPaciente}, #{idDireccion}, #{idDocumento}, #{idCorreo}, #{idTelefono}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "contactoId", before = false, resultType = int.class)
	Integer guardarContacto(ContactoDTO contacto);

	@Insert(" INSERT INTO agente_contacto\n"
			+ " (tipo_agente_id, contacto_id, agente_id, estatus, fecha_registro, usuario_registro, cve, agente_cve)\n"
			+ " VALUES(#{tipoAgenteId}, #{contactoId}, #{agenteId}, #{status}, #{fechaRegistro}, #{usuarioRegistro}, #{cve}, #{agenteCve}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteContactoId", before = false, resultType = int.class)
	Integer guardarAgenteContacto(AgenteContactoDTO agenteContacto);

	@Update(" UPDATE contacto\n" + "\n" + " SET\n" + " nombre = #{nombre},\n"
			+ " primer_apellido = #{primerApellido},\n" + " segundo_apellido = #{segundoApellido},\n"
			+ " fecha_nacimiento =  #{fechaNacimiento},\n" + " resp_legal = #{respLegal},\n" + " curp = #{curp},\n"
			+ " sexo_id = #{sexoId},\n" + " parentesco_id = #{parentescoId},\n"
			+ " estado_civil_id = #{estadoCivilId},\n" + " escolaridad_id = #{escolaridadId},\n"
			+ " ocupacion_id = #{ocupacionId}\n" + "\n" + " WHERE contacto_id = #{contactoId}")
	Integer actualizarContacto(ContactoDTO contacto);

	@Update(" UPDATE correo\n" + " SET\n" + " correo = #{correo}\n" + " WHERE correo_id = #{correoId} ")
	Integer actualizarCorreo(CorreoDTO correo);

	@Update(" UPDATE telefono\n" + " SET\n" + " tipo_telefono_id = #{tipoTelefonoId},\n"
			+ " telefono = #{telefono},\n" + " cve = #{cve}\n" + " WHERE telefono_id = #{telefonoId} ")
	Integer actualizarTelefono(TelefonoDTO telefono);

	@Update(" UPDATE documento\n" + " SET\n" + " documento_identificacion_id = #{documentoIdentificacionId},\n"
			+ " numero = #{numero},\n" + " cve = #{cve}\n" + " WHERE documento_id = #{documentoId} ")
	Integer actualizarDocumento(DocumentoDTO documento);

	@Update(" UPDATE contacto\n" + " SET\n" + " estatus = #{status},\n" + " resp_legal = 0\n"
			+ " WHERE contacto_id = #{contactoId} ")
	Integer actualizarEliminarContacto(ContactoDTO contacto);
	
	@Update(" UPDATE direccion\n" +
            " SET\n" +
            " estatus = 0\n" +
            " WHERE direccion_id = #{idDireccion} ")
    Integer actualizarEliminarDireccion(ContactoDTO contacto);
	
	@Update(" UPDATE agente_direccion\n" +
            " SET\n" +
            " estatus = 0\n" +
            " WHERE agente_direccion_id = #{agenteDireccionId} ")
    Integer acutualizarAgendaDireccion(ContactoDTO contacto);
	
	@Select("SELECT "
			+ "	episodio.EPISODIO_ID AS episodioId,"
			+ "	episodio.NO_EPISODIO AS noEpisodio,"
			+ "	episodio.FECHA_APERTURA AS fechaApertura,"
			+ "	episodio.FECHA_CIERRE AS fechaCierre,"
			+ "	tipo.NOMBRE AS tipoEpisodio,"
			+ "	diag.NOMBRE AS diagnostico,"
			+ "	("
			+ "		SELECT COUNT(*) FROM pac_evento evto WHERE evto.EPISODIO_ID = episodio.EPISODIO_ID AND evto.FECHA_CIERRE IS NOT NULL"
			+ "	) AS numEventos,"
			+ "	("
			+ "		SELECT "
			+ "			COUNT(*) " 
			+ "		FROM pac_evento evto "
			+ "			LEFT JOIN pac_actuacion act ON evto.EVENTO_ID = act.EVENTO_ID "
			+ "		WHERE evto.EPISODIO_ID = episodio.EPISODIO_ID "
			+ "		  AND evto.FECHA_CIERRE IS NOT NULL "
			+ "	) AS numActuaciones"
			+ " FROM pac_episodio episodio "
			+ "	LEFT JOIN pac_paciente paciente ON episodio.PACIENTE_ID = paciente.ID_PACIENTE "
			+ "	LEFT JOIN nom_cat_tipo_episodio tipo ON episodio.TIPO_EPISODIO_ID = tipo.TIPO_EPISODIO_ID "
			+ "	LEFT JOIN pac_diagnostico_evento dev ON episodio.DIAGNOSTICO_EVENTO_ID = dev.DIAGNOSTICO_EVENTO "
			+ "	LEFT JOIN nom_cat_cie_10 diag ON dev.CIE_10_ID = diag.CIE_10_ID"
			+ " WHERE episodio.FECHA_CIERRE IS NOT NULL "
			+ "	AND paciente.ID_PACIENTE = #{idPaciente} "
			+ "	AND FLOOR(24 * (SYSDATE() - episodio.FECHA_CIERRE)) >= 3"
			+ " ORDER BY episodio.NO_EPISODIO ASC")
	List<ResumenEpisodiosDTO> listarEpisodiosCerradosPaciente(Integer idPaciente);
	
	@Select(
		"SELECT " + 
	    "	ev.EVENTO_ID AS eventoId, " + 
		"	ev.NO_EVENTO AS noEvento, " + 
		"	ev.FECHA_APERTURA AS fechaApertura, " + 
		"	ev.FECHA_CIERRE AS fechaCierre, " + 
		"	ev.EPISODIO_ID AS episodioId, " + 
		"	ev.TIPO_EVENTO_ID AS tipoEventoId, " + 
		"	te.NOMBRE AS tipoEvento, " + 
		"	CONCAT(md.PATERNO, ' ', IF(ISNULL(md.MATERNO)=0,  CONCAT(' ', md.MATERNO), ''), ', ' , md.NOMBRE) AS medico, " + 
		"	eq.NOMBRE AS equipo, " + 
		"	se.NOMBRE AS servEspecialidad, " + 
		"	cm.NUMERO AS cama, " + 
		"	hb.NOMBRE AS habitacion, " + 
		"	ue.NOMBRE AS unidadEnfermeria, " + 
		"	cs.NOMBRE AS consultorio, " + 
		"	sl.NOMBRE AS sala, " + 
		"	ut.NOMBRE AS unidadTratamiento," +
		"	dg.NOMBRE AS diagnostico" +
		" FROM pac_evento ev " + 
		"	LEFT JOIN adm_cama cm ON ev.UBICACION_CAMA_ID = cm.CAMA_ID " + 
		"	LEFT JOIN adm_habitacion hb ON cm.HABITACION_ID = hb.HABITACION_ID " + 
		"	LEFT JOIN adm_unidad_enfermeria ue ON hb.UNIDAD_ENFERMERIA_ID = ue.UNIDAD_ENFERMERIA_ID " + 
		"	LEFT JOIN adm_consultorio cs ON ev.UBICACION_CONSULTORIO_ID = cs.CONSULTORIO_ID " + 
		"	LEFT JOIN adm_sala sl ON cs.SALA_ID = sl.SALA_ID " + 
		"	LEFT JOIN adm_unidad_tratamiento ut ON sl.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID " + 
		"	LEFT JOIN nom_cat_tipo_evento te ON ev.TIPO_EVENTO_ID = te.TIPO_EVENTO_ID " + 
		"	LEFT JOIN adm_equipo eq ON ev.EQUIPO_ID = eq.EQUIPO_ID " + 
		"	LEFT JOIN adm_personal md ON ev.PERSONAL_ID = md.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad se ON ev.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID" +
		"	LEFT JOIN pac_diagnostico_evento de ON ev.EVENTO_ID = de.EVENTO_ID AND de.TIPO_DIAGNOSTICO_ID = 1"+
		"	LEFT JOIN nom_cat_cie_10 dg ON de.CIE_10_ID = dg.CIE_10_ID " + 
		" WHERE ev.EPISODIO_ID = #{episodioId} AND ev.FECHA_CIERRE IS NOT NULL")
	List<ResumenEventosDTO> listarEventosCerradosEpisodio(int episodioId);
	
	
	@Select(" SELECT\n"
			+ " episodio_id as episodioId,\n"
			+ " no_episodio as noEpisodio,\n"
			+ " tipo_episodio_id as tipoEpisodioId,\n"
			+ " fecha_apertura as fechaApertura,\n"
			+ " fecha_cierre as fechaCierre,\n"
			+ " diagnostico_evento_id as pacDiagnosticoEventoId,\n"
			+ " hospital_id as hospitalId,\n"
			+ " paciente_id as pacienteId,\n"
			+ " fecha_registro as fechaRegistro,\n"
			+ " usuario_registro as usuarioRegistro\n"
			+ " FROM pac_episodio pe\n"
			+ " WHERE pe.episodio_id = #{id} ")
	PacEpisodioDTO obtenerPacEpisodio(Integer id);
	
	@Update("UPDATE pac_evento\n"
			+ " SET\n"
			+ " episodio_id = #{episodioId}\n"
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEventoEpisodio(PacEventoDTO evento);
	
	@Update(" UPDATE pac_episodio\n"
			+ " SET\n"
			+ " fecha_apertura = #{fechaApertura},\n"
			+ " fecha_cierre = #{fechaCierre}\n"
			+ " WHERE episodio_id = #{episodioId}")
	Integer actualizarPacEpisodioFechas(PacEpisodioDTO episodio);
}
