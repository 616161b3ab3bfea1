/*
 * Maps the database work for health staff records and their contact data onto MyBatis statements:
 * person rows in adm_personal, their links to login users, and phones, e-mails and addresses tied
 * to an agent through agente_telefono, agente_correo and agente_direccion. Contact data is saved
 * in two steps: the insert into telefono, correo or direccion writes the generated key back into
 * the DTO, and that key then goes into the matching agente_* link insert. Removal is done by
 * updating estatus, and the list queries return only rows with estatus = 1, so a row set to
 * another status drops out of them. Several lookups take their whole SQL text from the caller
 * instead of a fixed statement.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation from these annotations; each #{...} is bound as a JDBC
 * parameter taken from the argument object by property name, and dotted names such as
 * catTipoAgente.tipoAgenteId read a property of a nested object, so that nested object must be set
 * or the binding fails.
 */
@Mapper
public interface PersonalDAOMyBatis {

	//CORREO
	@Select(" SELECT "
			+ " c.correo_id AS correoId, "
			+ " c.correo AS correo, "
			+ " c.estatus AS status, "
			+ " c.usuario_registro AS usuarioCve, "
			+ " c.fecha_registro AS fechaRegistro"
			+ " FROM  correo c  "
			+ " INNER JOIN agente_correo ac ON  c.correo_id = ac.correo_id  "
			+ " INNER JOIN nom_cat_tipo_agente ncta ON "
			+ " ac.tipo_agente_id = ncta.tipo_agente_id "
			+ " WHERE  ac.agente_id = #{agenteId} "
			+ " AND ncta.tipo_agente_id = #{catTipoAgente.tipoAgenteId} "
			+ " AND c.estatus = 1 ORDER BY  c.fecha_registro ASC ")
	List<CorreoDTO> listaCorreo(AgenteCorreoDTO agenteCorreo);
	
	//TELEFONO
	@Select("SELECT  t.telefono_id AS telefonoId, "
			+ " t.telefono AS telefono, "
			+ " t.estatus AS status, "
			+ " t.cve AS cve, "
			+ " t.usuario_registro AS usuarioCve, "
			+ " t.fecha_registro AS fechaRegistro, "
			+ "ctt.nombre as nombre, "
			+ " ctt.tipo_telefono_id as tipoTelefonoId "
			+ "FROM  telefono t  "
			+ "LEFT JOIN cat_tipo_telefono ctt ON "
			+ " t.tipo_telefono_id = ctt.tipo_telefono_id  "
			+ "LEFT JOIN agente_telefono at2 ON "
			+ " t.telefono_id = at2.telefono_id  "
			+ "LEFT JOIN nom_cat_tipo_agente ncta ON "
			+ " at2.tipo_agente_id = ncta.tipo_agente_id "
			+ " WHERE  at2.agente_id = #{agenteId} "
			+ " AND ncta.tipo_agente_id = #{catTipoAgente.tipoAgenteId} "
			+ " AND t.estatus = 1 ")
	List<TelefonoDTO> listaTelefono(AgenteTelefonoDTO agenteTelefono);
	
	/**
	 * The caller passes the complete SELECT; ${query} is pasted into the statement as literal
	 * text, not bound as a parameter, and each returned column is mapped to the AdmPersonalDTO
	 * property whose name matches its label.
	 */
	@Select("${query}")
	List<AdmPersonalDTO> listaProfesionalSalud(String query);
	
	
	
	/**
	 * Works like listaProfesionalSalud: the string argument is the whole statement text and column
	 * labels decide which AdmPersonalDTO properties get filled.
	 */
	@Select("${query}")
 	List<AdmPersonalDTO> listaProfesionalSaludInterno(String query);
	
	/**
	 * Same text-substitution pattern as the two methods above; nothing in the annotation restricts
	 * which tables or filters the supplied query uses.
	 */
	@Select("${query}")
 	List<AdmPersonalDTO> listaProfesionalSaludInternoSolicitante(String query);
	
	/**
	 * After the insert, SelectKey runs SELECT LAST_INSERT_ID() on the same connection and writes
	 * the new key into admProfSaludGralId of the passed DTO. The Integer returned is the
	 * affected-row count (1 on success), not the id, so callers must read the id from the DTO
	 * afterwards.
	 */
	@Insert(" INSERT INTO adm_personal "
			+ " (sexo_id, nacionalidad_id, nombre, nombre_corto, paterno, materno, fecha_nacimiento, curp, rfc, estatus, fecha_registro, usuario_registro, tipo_agente_id) "
			+ " VALUES(#{sexoId}, #{nomCatNacionalidadesId}, #{nombre}, #{nombreCorto}, #{paterno}, #{materno}, #{fechaNacimiento}, #{curp}, #{rfc}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{tipoAgenteId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "admProfSaludGralId", before = false, resultType = int.class)
	Integer guardarAdmPersonal(AdmPersonalDTO admPersonal);
	
	/**
	 * Reads one adm_personal row by its key, with columns aliased to the same property names that
	 * guardarAdmPersonal writes; no row gives null, and the status filter is not applied, so
	 * inactive rows are returned too.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	AdmPersonalDTO obtenerPersonal(Integer admProfSaludGralId);
	
	/**
	 * COUNT always yields exactly one row, so the int is never null; a result of 0 means no active
	 * person has this CURP. Only estatus = 1 rows count, so a record switched off by
	 * eliminaProfesionalSalud no longer blocks reuse of its CURP.
	 */
	@Select("SELECT "
			+ "	COUNT(ADM_PROF_SALUD_GRAL_ID) AS conteo "
			+ "FROM "
			+ "	adm_personal "
			+ "WHERE "
			+ "	curp = #{curp} "
			+ "	AND ESTATUS = 1")
	int validaCurpProf(AdmPersonalDTO admPersonal);
	
	/**
	 * Same check as validaCurpProf applied to the RFC column: 0 means no active person holds the
	 * value, anything above 0 means at least one does.
	 */
	@Select("SELECT "
			+ "	COUNT(ADM_PROF_SALUD_GRAL_ID) AS conteo "
			+ "FROM "
			+ "	adm_personal "
			+ "WHERE "
			+ "	rfc = #{rfc} "
			+ "	AND ESTATUS = 1")
	int validaRFCProf(AdmPersonalDTO admPersonal);
	
	/**
	 * Repoints every adm_usuario_profesional row of the agent to the given user; the return value
	 * is the number of rows changed, so 0 means the agent had no link yet and
	 * altaUsuarioProfesional is the call that creates one.
	 */
	@Update(" UPDATE adm_usuario_profesional "
			+ " SET "
			+ " user_id = #{userId} "
			+ "WHERE agente_id = #{agenteId} ")
	Integer actualizaUsuarioProfesional(AdmUsuarioProfesionalDTO usuarioProfesional);

	/**
	 * Creates the person-to-user link; the generated key lands in userProfesionalId of the DTO
	 * while the return value is the row count.
	 */
	@Insert(" INSERT INTO adm_usuario_profesional "
			+ " (agente_id, user_id, fecha_registro, usuario, tipo_agente_id) "
			+ " VALUES(#{agenteId}, #{userId}, #{fechaRegistro}, #{usuario}, #{tipoAgenteId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "userProfesionalId", before = false, resultType = int.class)
	Integer altaUsuarioProfesional(AdmUsuarioProfesionalDTO usuarioProfesional);
	
	/**
	 * Rewrites every editable column from the DTO, so any property left null is stored as NULL;
	 * fecha_registro and tipo_agente_id are not in the SET list and keep their inserted values.
	 */
	@Update(" UPDATE adm_personal "
			+ " SET "
			+ " sexo_id = #{sexoId}, "
			+ " nacionalidad_id = #{nomCatNacionalidadesId}, "
			+ " nombre = #{nombre}, " 
			+ " nombre_corto =  #{nombreCorto}, "
			+ " paterno = #{paterno}, "
			+ " materno = #{materno}, "
			+ " fecha_nacimiento = #{fechaNacimiento}, "
			+ " curp = #{curp}, "
			+ " rfc = #{rfc}, "
			+ " estatus = #{status}, "
			+ " usuario_registro = #{usuarioCve} "
			+ " WHERE adm_prof_salud_gral_id = #{admProfSaludGralId} ")
	Integer actualizarAdmPersonal(AdmPersonalDTO admPersonal);
	
	/**
	 * Walks user to link to person; because the WHERE tests personal's key, rows without a
	 * matching person are dropped and the LEFT JOINs act like inner joins. Only active users
	 * (estatus = 1) are listed, and an empty list means none.
	 */
	@Select(" SELECT usuario.USER_ID " + 
			" FROM adm_usuario usuario " + 
			" LEFT JOIN adm_usuario_profesional userProf ON usuario.USER_ID = userProf.USER_ID " + 
			" LEFT JOIN adm_personal personal on userProf.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
			" WHERE personal.ADM_PROF_SALUD_GRAL_ID = #{personalId} AND usuario.ESTATUS = 1")
	List<Integer> listaIdUsuario(Integer personalId);
	
	/**
	 * Returns one adm_usuario row by user_id, or null when none exists; the stored password and
	 * pwd_anterior columns are mapped into the DTO as read.
	 */
	@Select("SELECT "
			+ " user_id as userId, "
			+ " username as username, "
			+ " password as password, "
			+ " fecha_registro as fechaRegistro, "
			+ " fecha_modificacion as fechaModificacion, "
			+ " usuario_nuevo as usuarioNuevo, "
			+ " estatus as estatus, "
			+ " pwd_anterior as pwdAnterior "
			+ "FROM adm_usuario "
			+ "WHERE user_id = #{id} ")
	AdmUsuarioDTO obtenerUsuario(Integer id);
	
	/**
	 * Only the three name columns change; the properties APaterno and AMaterno must be readable on
	 * the DTO under exactly those names for binding to work.
	 */
	@Update(" UPDATE adm_usuario "
			+ "SET  "
			+ "nombre = #{nombre}, "
			+ "a_paterno = #{APaterno}, "
			+ "a_materno = #{AMaterno} "
			+ "WHERE user_id = #{userId} ")
	Integer actualizarAdmUsuario(AdmUsuarioDTO admUsuario);
	
	/**
	 * Same join as listaIdUsuario but without the status filter and returned as a single value: no
	 * match gives null, and more than one linked user makes MyBatis throw because a single result
	 * is expected.
	 */
	@Select("SELECT usuario.USER_ID AS userId " + 
			"FROM adm_usuario usuario " + 
			"LEFT JOIN adm_usuario_profesional  usuarioProf ON usuario.USER_ID = usuarioProf.USER_ID " + 
			"LEFT JOIN adm_personal personal ON usuarioProf.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
			"WHERE personal.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId} ")
	Integer buscarUsuario(AdmPersonalDTO admPersonal);
	
	/**
	 * Sets the user's estatus from the DTO; listaIdUsuario only returns users whose estatus is 1,
	 * so any other value hides the user there.
	 */
	@Update(" UPDATE adm_usuario "
			+ " SET "
			+ " estatus = #{estatus} "
			+ "WHERE user_id = #{userId} ")
	Integer actualizarAdmUsuarioEstatus(AdmUsuarioDTO admUsuario);
	
	/**
	 * Deletion is a status change only: the row stays, and whatever status the caller sets is
	 * stored, so passing 0 excludes the person from the estatus = 1 checks in validaCurpProf and
	 * validaRFCProf.
	 */
	@Update(" UPDATE adm_personal "
			+ "SET  "
			+ "estatus = #{status} "
			+ "WHERE adm_prof_salud_gral_id = #{admProfSaludGralId} ")
	Integer eliminaProfesionalSalud(AdmPersonalDTO admPersonal);
	
	/**
	 * The role joins can produce several rows per person, one per role and hospital, so LIMIT 1
	 * keeps a single row for the single-object return; with no ORDER BY the database picks which
	 * role and hospital appear. The Results entries copy sexoId, sexoDesc, nomCatNacionalidadesId
	 * and pais into the nested nomCatSexo and nomCatNacionalidades objects as well as the flat
	 * properties.
	 */
	@Select(" SELECT "
			+ " ap.adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " ap.nombre, "
			+ " ap.nombre_corto as nombreCorto, "
			+ " ap.paterno, "
			+ " ap.materno, "
			+ " ap.fecha_nacimiento as fechaNacimiento, "
			+ " ap.curp, "
			+ " ap.rfc, "
			+ " ap.estatus as status, "
			+ " ap.fecha_registro as fechaRegistro, "
			+ " ap.usuario_registro as usuarioCve, "
			+ " ap.tipo_agente_id as tipoAgenteId, "
			+ " ncs.sexo_id as sexoId, "
			+ " ncs.descripcion as sexoDesc,  "
			+ "   ncn.nom_cat_nacionalidades_id as nomCatNacionalidadesId, "
			+ " ncn.pais as pais,  "
			+ "  apd.numero_empleado as numeroEmpleado,  "
			+ "  ah.nombre as nombreHospital, "
			+ " ncp.nombre as nombrePerfil "
			+ " FROM adm_personal ap  "
			+ "  left outer join nom_cat_sexo ncs on ap.sexo_id = ncs.sexo_id "
			+ " left OUTER JOIN nom_cat_nacionalidades ncn on ap.nacionalidad_id = ncn.nom_cat_nacionalidades_id  "
			+ "  LEFT OUTER JOIN adm_personal_datos apd on apd.adm_prof_salud_gral_id = ap.adm_prof_salud_gral_id "
			+ " LEFT OUTER JOIN adm_usuario_profesional admUsuarioProfesional ON ap.adm_prof_salud_gral_id = admUsuarioProfesional.agente_id "
			+ " LEFT OUTER JOIN adm_personal_rol apr on admUsuarioProfesional.user_profesional_id = apr.profesional_id "
			+ "  LEFT OUTER JOIN adm_cat_rol acr on apr.rol_id = acr.rol_id "
			+ "  LEFT outer Join nom_cat_perfil ncp on acr.rol_id = ncp.perfil_id "
			+ "  left outer join adm_hospital ah on acr.hospital_id = ah.hospital_id "
			+ "  WHERE ap.adm_prof_salud_gral_id = #{admProfSaludGralId} LIMIT 1 ")
	@Results({ @Result(property = "nomCatSexo.sexoId", column = "sexoId"),
		@Result(property = "nomCatSexo.descripcion", column = "sexoDesc"),
		@Result(property = "nomCatNacionalidades.nomCatNacionalidadesId", column = "nomCatNacionalidadesId"),
		@Result(property = "nomCatNacionalidades.pais", column = "pais") })
	AdmPersonalDTO obtenProfesionalSaludByID(AdmPersonalDTO admPersonal);
	
	
	
	//Servicios Telefono
		@Insert(" INSERT INTO telefono "
					+ " (tipo_telefono_id, telefono, estatus, cve, usuario_registro, fecha_registro) "
					+ " VALUES(#{tipoTelefonoId}, #{telefono}, #{status}, #{cve}, #{usuarioCve}, #{fechaRegistro}) ")
		@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "telefonoId", before = false, resultType = int.class)
		Integer guardarTelefono(TelefonoDTO telefono);
		
		/**
		 * Must run after guardarTelefono, whose SelectKey filled telefonoId; that id is what ties
		 * the phone to the agent so listaTelefono can find it through agente_id and
		 * tipo_agente_id.
		 */
		@Insert(" INSERT INTO agente_telefono "
				+ " (tipo_agente_id, agente_id, telefono_id, estatus, fecha_registro, usuario_registro) "
				+ " VALUES(#{tipoAgenteId}, #{agenteId}, #{telefonoId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
		@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteTelefonoId", before = false, resultType = int.class)
		Integer guardarAgenteTelefono(AgenteTelefonoDTO agenteTelefono);
		
		/**
		 * Leaves estatus untouched, so editing a phone that was annulled does not bring it back
		 * into listaTelefono.
		 */
		@Update(" UPDATE telefono "
				+ " SET "
				+ " tipo_telefono_id = #{tipoTelefonoId}, "
				+ " telefono = #{telefono}, "
				+ " cve = #{cve} "
				+ " WHERE telefono_id = #{telefonoId} ")
		Integer actualizarTelefono(TelefonoDTO telefono);
		
		/**
		 * Soft delete for phones: setting status to anything but 1 removes the phone from
		 * listaTelefono, while the agente_telefono link row itself is not changed.
		 */
		@Update(" UPDATE telefono "
				+ " SET estatus = #{status} "
				+ " WHERE telefono_id = #{telefonoId} ")
		Integer actualizarTelefonoAnular(TelefonoDTO telefono);
		
		/**
		 * Lists only active phone types; the column aliases must match CatTipoTelefonoDTO property
		 * names, since no Results mapping is given.
		 */
		@Select(" select "
					+ " cte.TIPO_TELEFONO_ID as tipoTelefonoId, "
					+ " cte.CVE as cve, "
					+ " cte.NOMBRE as nombre, "
					+ " cte.DESCRIPCION as descripcion, "
					+ " cte.ESTATUS as status, "
					+ " cte.FECHA_REGISTRO as fechaRegistro, "
					+ " cte.USUARIO_REGISTRO as usuarioRegistra  "
					+ " from cat_tipo_telefono cte  "
					+ " where cte.ESTATUS = 1 ")
		
		List<CatTipoTelefonoDTO> obtenerTipoTelefonoCpl();
		
		//SERVICIOS CORREO
		@Insert(" INSERT INTO correo "
					+ " (correo, estatus, usuario_registro, fecha_registro) "
					+ " VALUES(#{correo}, #{status}, #{usuarioCve}, #{fechaRegistro}) ")
		@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "correoId", before = false, resultType = int.class)
		Integer guardarCorreo(CorreoDTO correo);
		
		/**
		 * Second step after guardarCorreo: uses the correoId that guardarCorreo wrote into its
		 * DTO, and writes the link's own key into agenteCorreoId.
		 */
		@Insert(" INSERT INTO agente_correo "
				+ " (tipo_agente_id, agente_id, correo_id, estatus, fecha_registro, usuario_registro) "
				+ " VALUES(#{tipoAgenteId}, #{agenteId}, #{correoId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
		@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteCorreoId", before = false, resultType = int.class)
		Integer guardarAgenteCorreo(AgenteCorreoDTO agenteCorreo);
		
		/**
		 * Changes only the address text and cve; estatus is not touched, so an annulled e-mail
		 * stays hidden from listaCorreo.
		 */
		@Update(" UPDATE correo "
				+ " SET correo = #{correo}, "
				+ " cve = #{cve} "
				+ " WHERE correo_id = #{correoId} ")
		Integer actualizarCorreo(CorreoDTO correo);
		
		/**
		 * Soft delete for e-mails: any status other than 1 excludes the row from listaCorreo,
		 * which filters on c.estatus = 1.
		 */
		@Update(" UPDATE correo "
				+ " SET estatus = #{status} "
				+ " WHERE correo_id = #{correoId} ")
		Integer actualizarCorreoAnular(CorreoDTO correo);
		
		
		//SERVCIOS DIRECCION
		
		@Insert(" INSERT INTO direccion "
				+ " (calle, no_ext, no_ext_letra, no_int, no_int_letra, nombre_vialidad, nombre_asentamiento, pais_id, estado_id, municipio_id, "
				+ " localidad_id, codigo_postal_id, vialidad_id, tipo_asen_id, estatus, fecha_registro, usuario_registro, cve) "
				+ " VALUES(#{calle}, #{noExt}, #{noExtLetra}, #{noInt}, #{noIntLetra}, #{nombreVialidad}, #{nombreAsentamiento}, #{nomCatPaisesId}, #{nomCatEntidadesId}, #{nomCatMunicipioId}, "
				+ "  #{nomCatLocalidadId}, #{nomCatCodigoPostalId}, #{catVialidadId}, #{catTipoAsenId}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{cve}) ")
		@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "direccionId", before = false, resultType = int.class)
		Integer guardarDireccion(DireccionDTO direccion);
		
		/**
		 * Second step after guardarDireccion, linking its direccionId to the agent; listaDireccion
		 * joins through this row to find the address.
		 */
		@Insert(" INSERT INTO agente_direccion "
				+ " (tipo_agente_id, agente_id, direccion_id, estatus, fecha_registro, usuario_registro) "
				+ " VALUES(#{tipoAgenteId}, #{agenteId}, #{direccionId}, #{status}, #{fechaRegistro}, #{usuarioCve}) ")
		@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "agenteDireccionId", before = false, resultType = int.class)
		Integer guardarAgenteDireccion(AgenteDireccionDTO agenteDireccion);
				
		
		/**
		 * Overwrites all address fields including the catalog ids, so a null property clears that
		 * column; estatus, cve and the registration columns are kept as they were.
		 */
		@Update("UPDATE direccion "
				+ " SET "
				+ " calle = #{calle}, "
				+ " no_ext = #{noExt}, "
				+ " no_ext_letra = #{noExtLetra}, "
				+ " no_int = #{noInt}, "
				+ " no_int_letra = #{noIntLetra}, "
				+ " nombre_vialidad = #{nombreVialidad}, "
				+ " nombre_asentamiento = #{nombreAsentamiento}, "
				+ " pais_id = #{nomCatPaisesId}, "
				+ " estado_id = #{nomCatEntidadesId}, "
				+ " municipio_id = #{nomCatMunicipioId}, "
				+ " localidad_id = #{nomCatLocalidadId}, "
				+ " codigo_postal_id = #{nomCatCodigoPostalId}, "
				+ " vialidad_id = #{catVialidadId}, "
				+ " tipo_asen_id = #{catTipoAsenId} "
				+ "WHERE direccion_id = #{direccionId} ")
		Integer actualizarDireccion(DireccionDTO direccion);
		
		/**
		 * Soft delete for addresses; listaDireccion filters on direc.ESTATUS = 1, so setting
		 * status to 0 hides the address while both rows remain.
		 */
		@Update("UPDATE direccion "
				+ " SET "
				+ " estatus = #{status} "
				+ "WHERE direccion_id = #{direccionId} ")
		Integer actualizarDireccionEliminar(DireccionDTO direccion);
		
		/**
		 * Every catalog is joined with LEFT OUTER JOIN, so an address with, for example, a null
		 * MUNICIPIO_ID is still returned with empty municipality fields. The WHERE on adirec and
		 * ncta turns those two joins into required matches, and the Results entries fill nested
		 * catalog objects such as nomCatMunicipio from the flat aliases.
		 */
		@Select(" select "
				+ " direc.DIRECCION_ID as direccionId, "
				+ " direc.CALLE as calle, "
				+ " direc.NO_EXT as noExt, "
				+ " direc.NO_EXT_LETRA as noExtLetra, "
				+ " direc.NO_INT as noInt, "
				+ " direc.NO_INT_LETRA as noIntLetra, "
				+ " direc.NOMBRE_VIALIDAD as nombreVialidad, "
				+ " direc.NOMBRE_ASENTAMIENTO as nombreAsentamiento, "
				+ " direc.ESTATUS as status, "
				+ " direc.FECHA_REGISTRO as fechaRegistro, "
				+ " direc.USUARIO_REGISTRO as usuarioCve, "
				+ " direc.CVE as cve, "
				+ " ncenti.CAT_ENTIDADES_ID as catEntidadesId, "
				+ " ncenti.DESCRIPCION as descripcionEnitdad, "
				+ "  ncmun.CAT_MUNICIPIO_ID as catMunicipioId, "
				+ " ncmun.DESCRIPCION as descripcioncatMunicipio,  "
				+ " nclocal.CAT_LOCALIDAD_ID as catLocalidadId, "
				+ " nclocal.DESCRIPCION as descripLocalidad,  "
				+ " nccp.CAT_CODIGO_POSTAL_ID as catCodigoPostalId, "
				+ " nccp.DESCRIPCION as descripcionPostal,  "
				+ " cta.TIPO_ASEN_ID as tipoAsenId, "
				+ " cta.DESCRIPCION as descripcionAsen,  "
				+ " ncpai.PAIS_ID as paisId, "
				+ " ncpai.DESCRIPCION as descripcionPais,  "
				+ " cv.VIALIDAD_ID as vialidadId, "
				+ " cv.DESCRIPCION as descripcionVialidad  "
				+ " from direccion direc  "
				+ " left outer join agente_direccion adirec on direc.DIRECCION_ID=adirec.DIRECCION_ID  "
				+ " left outer join nom_cat_tipo_agente ncta on adirec.TIPO_AGENTE_ID=ncta.TIPO_AGENTE_ID  "
				+ " left outer join cat_tipo_asen cta on direc.TIPO_ASEN_ID=cta.TIPO_ASEN_ID  "
				+ " left outer join cat_vialidad cv on direc.VIALIDAD_ID=cv.VIALIDAD_ID  "
				+ " left outer join nom_cat_codigo_postal nccp on direc.CODIGO_POSTAL_ID=nccp.CAT_CODIGO_POSTAL_ID  "
				+ " left outer join nom_cat_entidades ncenti on direc.ESTADO_ID=ncenti.CAT_ENTIDADES_ID  "
				+ " left outer join nom_cat_localidad nclocal on direc.LOCALIDAD_ID=nclocal.CAT_LOCALIDAD_ID  "
				+ " left outer join nom_cat_municipio ncmun on direc.MUNICIPIO_ID=ncmun.CAT_MUNICIPIO_ID  "
				+ " left outer join nom_cat_paises ncpai on direc.PAIS_ID=ncpai.PAIS_ID  "
				+ " where adirec.AGENTE_ID = #{agenteId}  "
				+ " and ncta.TIPO_AGENTE_ID = #{catTipoAgente.tipoAgenteId}  "
				+ " and direc.ESTATUS = 1 ")
		@Results({ @Result(property = "nomCatEntidades.catEntidadesId", column = "catEntidadesId"),
			@Result(property = "nomCatEntidades.descripcion", column = "descripcionEnitdad"),
			@Result(property = "nomCatMunicipio.catMunicipioId", column = "catMunicipioId"),
			@Result(property = "nomCatMunicipio.descripcion", column = "descripcioncatMunicipio"),
			@Result(property = "nomCatLocalidad.catLocalidadId", column = "catLocalidadId"),
			@Result(property = "nomCatLocalidad.descripcion", column = "descripLocalidad"),
			@Result(property = "nomCatCodigoPostal.catCodigoPostalId", column = "catCodigoPostalId"),
			@Result(property = "nomCatCodigoPostal.descripcion", column = "descripcionPostal"),
			@Result(property = "catTipoAsen.tipoAsenId", column = "tipoAsenId"),
			@Result(property = "catTipoAsen.descripcion", column = "descripcionAsen"),
			@Result(property = "nomCatPaises.paisId", column = "paisId"),
			@Result(property = "nomCatPaises.descripcion", column = "descripcionPais"),
			@Result(property = "catVialidad.vialidadId", column = "vialidadId"),
			@Result(property = "catVialidad.descripcion", column = "descripcionVialidad")
		})
		List<DireccionDTO> listaDireccion(AgenteDireccionDTO agenteDireccion);
		
		
		
		//Obtener Profesionales Tipo de Evento
		@Select("SELECT " + 
				"	prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, " + 
				"	CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE) AS nombreCompleto " + 
				"FROM adm_personal prof " + 
				"	LEFT JOIN adm_personal_datos dp ON prof.ADM_PROF_SALUD_GRAL_ID = dp.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_personal_especialidades esp ON dp.ADM_PROF_SALUD_DATAPROF_ID = esp.ADM_PROF_SALUD_DATAPROF_ID  " + 
				"  LEFT JOIN adm_cat_serv_especialidad a on esp.SERV_ESPECIALIDAD_ID = a.SERV_ESPECIALIDAD_ID   " + 
				"  LEFT JOIN nom_cat_tipo_agente ncta on prof.TIPO_AGENTE_ID = ncta.TIPO_AGENTE_ID WHERE a.TIPO_EVENTO_ID = #{tipoEvento} AND ncta.cve = 'EMME' GROUP BY " + 
				"prof.ADM_PROF_SALUD_GRAL_ID ORDER BY " + 
				"2 ASC")
		List<Map<String,Object>> obtenerProfByTipoEvento(Integer tipoEvento);
		
		//Obtener Profesionales Tipo 
		@Select("SELECT "
			+ "	prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
			+ "	CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE) AS nombreCompleto, "
			+ "	acr.NOMBRE AS nombreRol, "
			+ "	esp.SERV_ESPECIALIDAD_ID AS especialidadId, "
			+ "	au.USER_ID AS username " 
			+ " FROM adm_personal prof "
			+ "	LEFT JOIN adm_personal_datos dp ON prof.ADM_PROF_SALUD_GRAL_ID = dp.ADM_PROF_SALUD_GRAL_ID "
			+ "	LEFT JOIN adm_personal_especialidades esp ON dp.ADM_PROF_SALUD_DATAPROF_ID = esp.ADM_PROF_SALUD_DATAPROF_ID  "
			+ "  LEFT JOIN adm_cat_serv_especialidad a on esp.SERV_ESPECIALIDAD_ID = a.SERV_ESPECIALIDAD_ID  "
			+ "  LEFT JOIN adm_personal_cedula apc  ON dp.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID  "
			+ "  LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON prof.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID "
			+ " LEFT JOIN adm_personal_rol apr ON admUsuarioProfesional.USER_PROFESIONAL_ID = apr.PROFESIONAL_ID  "
			+ "  LEFT JOIN adm_cat_rol acr ON apr.ROL_ID = acr.ROL_ID  "
			+ "  LEFT JOIN nom_cat_tipo_agente ncta on prof.TIPO_AGENTE_ID = ncta.TIPO_AGENTE_ID  "
			+" LEFT JOIN adm_usuario au ON admUsuarioProfesional.USER_ID = au.USER_ID "
			+ " WHERE ncta.CVE = 'EMME' "
			+ "AND a.SERV_ESPECIALIDAD_ID = #{especialidadId} "
			+ "AND apc.TIPO_PERSONAL != 'MÉDICO PASANTE' "
			+ "AND apc.TIPO_PERSONAL != 'MÉDICO RESIDENTE' " 
			+ "AND  apc.TIPO_PERSONAL !='PASANTE DE ENFERMERÍA' "
			+ "AND apc.TIPO_PERSONAL != 'PASANTE DE NUTRICIÓN' " )
			
		List<Map<String,Object>> obtenerProfTipo(AtencionViolenciaLesionDTO atencionViolenciaLesion);
		
		
		//obtener catalogo de tipo de Agente
		@Select("SELECT " 
				+ "	tipo_agente_id  AS tipoAgenteId,"
				+ "cve AS  cve, "
				+ " nombre AS nombre,"
				+ "descripcion AS descripcion,"
				+ "estatus AS status, "
				+ " fecha_registro  AS fechaRegistro,"
				+ "usuario_registro AS usuarioRegistra,"
				+ "cve_group_people AS cveGroupPeople "
			+ "FROM nom_cat_tipo_agente  "
			+ " WHERE cve_group_people = #{cveGroupPeople} " )
		List<CatTipoAgenteDTO> obtenerUsuarioByGroupPeople(String cveGroupPeople);
		
		/**
		 * The whole statement comes from the caller, and the Results entries expect column labels
		 * written with table prefixes such as ncs.sexo_id or acr.nombre; the supplied query must
		 * produce those exact labels or the nested sex, nationality, employee-data and role
		 * properties stay null.
		 */
		@Select("${QRY}")
		@Results({ @Result(property = "nomCatSexo.sexoId", column = "ncs.sexo_id"),
			@Result(property = "nomCatSexo.descripcion", column = "ncs.descripcion"),
			@Result(property = "nomCatNacionalidades.nomCatNacionalidadesId", column = "ncn.nom_cat_nacionalidades_id"),
			@Result(property = "nomCatNacionalidades.pais", column = "ncn.pais"),
			@Result(property = "admPersonalDatos.numeroEmpleado", column = "apd.numero_empleado"),
			@Result(property = "admPersonalRol.catRol.nombre", column = "acr.nombre"),
			@Result(property = "admPersonalRol.catRol.admHospital.nombre", column = "ah.nombre")
		})
		AdmPersonalDTO obtenProfesionalSalud(String qry);
}
