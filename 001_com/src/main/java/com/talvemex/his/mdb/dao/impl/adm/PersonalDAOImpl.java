/*
 * Data-access layer for health personnel records, building SQL text in Java and handing it, along
 * with assembled DTOs, to an injected MyBatis mapper that runs every statement. Three search
 * methods build a SELECT string by appending one LIKE or equality condition per non-empty filter,
 * and a lookup by id fetches a single person. Phone, email and address writes insert the value row
 * first and the agent link row second, because the link needs the new row's id. Deletions are
 * soft: they set a status of 0. Failures usually come back as 0 for writes or null for lists
 * instead of exceptions.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository("personalDAO")
public class PersonalDAOImpl implements PersonalDAO {

	private static final Logger logger = LoggerFactory.getLogger(PersonalDAOImpl.class);
	
	/**
	 * The MyBatis mapper, which is the only collaborator and the only shared state; every query
	 * and update in this class runs through it.
	 */
	@Autowired
	PersonalDAOMyBatis personal;

	// Escapes backslashes and single quotes so the value can be embedded in an SQL string literal
	private static String escapaLiteral(String valor) {
		// Backslashes are doubled before quotes are doubled, so the quote pass never touches the
		// backslashes it adds. Example: O'Neil becomes O''Neil, and a\b becomes a\\b. Callers pass
		// an already upper-cased value and wrap the result in '%...%' themselves.
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Returns whatever count or flag the mapper produces for the CURP check. The Integer is
	 * unboxed on return, so a null result from the mapper throws NullPointerException instead of
	 * returning 0.
	 */
	@Override
	@Transactional
	public int validaCurpProf(AdmPersonalDTO personalDTO) {
		Integer exito= null;
		exito = personal.validaCurpProf(personalDTO);
		return exito;
	}
	
	/**
	 * Same shape as validaCurpProf but for the RFC. A null mapper result is unboxed and throws.
	 */
	@Override
	@Transactional
	public int validaRFCProf(AdmPersonalDTO personalDTO) {
		Integer exito= null;
		exito = personal.validaRFCProf(personalDTO);
		return exito;
	}
	
	/**
	 * Searches active personnel (ESTATUS = 1) by optional name parts, employee number and hospital
	 * id. It returns the mapper's list for the assembled SQL, with rows grouped per person, data
	 * record, profile and hospital and ordered by first name.
	 */
	@Override
	@Transactional
	public List<AdmPersonalDTO> listaProfesionalSalud(AdmPersonalDTO personalDTO) {
		
		List<AdmPersonalDTO> lista = null;
		
		// Set to 1 once any filter condition has been appended. Later conditions then need a
		// leading " AND", and the closing " 1=1" is skipped.
		Integer bandera = 0;
		
		// The base WHERE deliberately ends in "AND": the first appended filter, or the fallback "
		// 1=1", completes it. Roles reach hospital and profile through the user link, so a person
		// with several roles can produce several joined rows.
		String QRY_BUSQUEDA_PROF = "SELECT " +
				  "	profesional.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, " +
				  "	profesional.NOMBRE AS nombre, " +
				  "	profesional.NOMBRE_CORTO AS nombreCorto, " +
				  "	profesional.PATERNO AS paterno, " +
				  "	profesional.MATERNO AS materno, " +
				  "	profesional.FECHA_NACIMIENTO AS fechaNacimiento, " +
				  "	profesional.CURP AS curp, " +
				  "	profesional.RFC AS rfc, " +
				  "	profesional.ESTATUS AS status, " +
				  "	profesional.FECHA_REGISTRO AS fechaRegistro, " +
				  "	profesional.USUARIO_REGISTRO AS usuarioCve, " +
				  "	profesional.TIPO_AGENTE_ID AS tipoAgenteId, " +
				  "	nomCatSexo.SEXO_ID AS sexoId, " +
				  "	nomCatSexo.DESCRIPCION AS descripcion, " +
				  "	nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID AS nomCatNacionalidadesId, " +
				  "	nomCatNacionalidades.PAIS AS pais, " +
				  "	admProfSaludDataprofs.NUMERO_EMPLEADO AS numeroEmpleado, " +
				  "	admProfSaludDataprofs.FLAG_PERSONAL_INTERNO AS personalInterno, " +
				  "	admHospital.HOSPITAL_ID AS hospitalId, " +
				  "	admHospital.NOMBRE AS nombreHospital, " +				  
				  "	catPerfil.NOMBRE AS nombrePerfil, " +
				  "	admProfSaludCedula.CEDULA_PROF AS cedulaProfesional, " +
				  "	admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID AS admProfSaludDataprofId " +
				  "FROM adm_personal profesional " +
				  "	LEFT JOIN nom_cat_sexo nomCatSexo ON profesional.SEXO_ID = nomCatSexo.SEXO_ID " +
				  "	LEFT JOIN nom_cat_nacionalidades nomCatNacionalidades ON profesional.NACIONALIDAD_ID = nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID " +
				  "	LEFT JOIN adm_personal_datos admProfSaludDataprofs ON profesional.ADM_PROF_SALUD_GRAL_ID = admProfSaludDataprofs.ADM_PROF_SALUD_GRAL_ID " +
				  "	LEFT JOIN adm_personal_cedula admProfSaludCedula ON admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID = admProfSaludCedula.ADM_PROF_SALUD_DATAPROF_ID " +
				  "	LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON profesional.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID " +
				  "	LEFT JOIN adm_personal_rol admProfRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = admProfRol.PROFESIONAL_ID " +
				  "	LEFT JOIN adm_cat_rol rol ON admProfRol.ROL_ID = rol.ROL_ID " +
				  "	LEFT JOIN nom_cat_perfil catPerfil ON rol.PERFIL_ID = catPerfil.PERFIL_ID " +
				  "	LEFT JOIN adm_hospital admHospital ON admHospital.HOSPITAL_ID = rol.HOSPITAL_ID " +
				  "WHERE profesional.ESTATUS = 1 AND";
		  
		  // Each text filter is upper-cased, escaped and wrapped in % wildcards for a
		  // case-insensitive substring match. A null or empty value adds nothing.
		  if(personalDTO.getNombre() != null && !"".equals(personalDTO.getNombre())) {
			  QRY_BUSQUEDA_PROF += " UPPER(profesional.NOMBRE) LIKE  '%"+ escapaLiteral(personalDTO.getNombre().toUpperCase())+"%'"; 
			  bandera=1;
		  }
		  
		  // Example: nombre "ana" and paterno "lopez" yield " UPPER(profesional.NOMBRE) LIKE
		  // '%ANA%' AND UPPER(profesional.PATERNO) LIKE '%LOPEZ%'". Only the first condition added
		  // goes in without " AND".
		  if(personalDTO.getPaterno() != null && !"".equals(personalDTO.getPaterno())) {
			  if (bandera==0){
				  QRY_BUSQUEDA_PROF += " UPPER(profesional.PATERNO) LIKE '%"+ escapaLiteral(personalDTO.getPaterno().toUpperCase())+"%'";
				  bandera=1;
			  }else {
				  QRY_BUSQUEDA_PROF += " AND UPPER(profesional.PATERNO) LIKE '%"+ escapaLiteral(personalDTO.getPaterno().toUpperCase())+"%'";
			  }
		  }
		  
		  if(personalDTO.getMaterno() != null && !"".equals(personalDTO.getMaterno())) {
			  if (bandera==0){
				  QRY_BUSQUEDA_PROF += " UPPER(profesional.MATERNO) LIKE '%" + escapaLiteral(personalDTO.getMaterno().toUpperCase()) + "%'";
				  bandera=1;
			  }else {
				  QRY_BUSQUEDA_PROF += " AND UPPER(profesional.MATERNO) LIKE '%"+ escapaLiteral(personalDTO.getMaterno().toUpperCase())+"%'";
			  }
		  }
		  
		  // Same AND-prefix rule written as a ternary. The employee number is matched as a
		  // substring, not exactly.
		  if(personalDTO.getNumeroEmpleado() != null && !"".equals(personalDTO.getNumeroEmpleado())) {
			  QRY_BUSQUEDA_PROF += (bandera==0 ? "" : " AND") + " UPPER(admProfSaludDataprofs.NUMERO_EMPLEADO) LIKE '%"+ escapaLiteral(personalDTO.getNumeroEmpleado().toUpperCase()) +"%'";
			  bandera=1;
		  }
		  
		  // The hospital id is appended unquoted as an equality, not a LIKE. Example: id 7 after a
		  // name filter adds " AND admHospital.HOSPITAL_ID = 7".
		  if(personalDTO.getHospitalId() != null && !"".equals(personalDTO.getHospitalId())) {
			  QRY_BUSQUEDA_PROF += (bandera==0 ? "" : " AND") + " admHospital.HOSPITAL_ID = "+ personalDTO.getHospitalId() ;
			  bandera=1;
		  }
		  
		  // With no filters at all, this turns the trailing "AND" into "AND 1=1", so every active
		  // person is returned.
		  if (bandera==0) {
			  QRY_BUSQUEDA_PROF += " 1=1";
		  }
		  
		  // Grouping collapses the duplicate rows that the role, profile and hospital joins
		  // produce for the same person. The result is sorted by first name.
		  QRY_BUSQUEDA_PROF += " GROUP BY profesional.ADM_PROF_SALUD_GRAL_ID, profesional.NOMBRE, catPerfil.NOMBRE, admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID, "
		  					+ "admHospital.NOMBRE, admProfSaludDataprofs.NUMERO_EMPLEADO, nomCatNacionalidades.PAIS, nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID, "
		  					+ "nomCatSexo.DESCRIPCION, nomCatSexo.SEXO_ID, profesional.USUARIO_REGISTRO, profesional.FECHA_REGISTRO, profesional.ESTATUS, profesional.RFC, "
		  					+ "profesional.CURP, profesional.FECHA_NACIMIENTO, profesional.MATERNO, profesional.PATERNO, profesional.NOMBRE_CORTO "
		  					+ " ORDER BY profesional.NOMBRE ";
		  
		lista =  personal.listaProfesionalSalud(QRY_BUSQUEDA_PROF);

		return lista;
	}
	
	/**
	 * Returns null without querying. eliminaProfesionalSalud calls the mapper's buscarUsuario
	 * directly rather than this method.
	 */
	@Override
	public Integer buscarUsuario(AdmPersonalDTO personalDTO) {
		
		return null;
	}
	
	/**
	 * Loads one person by admProfSaludGralId, concatenated into the WHERE clause as-is. The inner
	 * joins mean a person without a sex, nationality or adm_personal_datos row yields no row.
	 * LIMIT 1 keeps only the first of the rows that multiple roles or hospitals would otherwise
	 * produce.
	 */
	@Override
	@Transactional
	public AdmPersonalDTO obtenProfesionalSaludByID(AdmPersonalDTO admPersonalDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl listaProfesionalSalud ##################");
		
		String QRY = "SELECT " + 
				"	ap.adm_prof_salud_gral_id AS admProfSaludGralId, " + 
				"	ap.sexo_id, ap.nacionalidad_id, " + 
				"	ap.nombre AS nombre, " + 
				"	ap.nombre_corto AS nombreCorto, " + 
				"	ap.paterno AS paterno, " + 
				"	ap.materno AS materno, " + 
				"	ap.fecha_nacimiento AS fechaNacimiento, " + 
				"	ap.curp, " + 
				"	ap.rfc, " + 
				"	ap.estatus AS status, " + 
				"	ap.fecha_registro AS fechaRegistro, " + 
				"	ap.usuario_registro AS usuarioCve, " + 
				"	ap.tipo_agente_id AS tipoAgenteId, " + 
				"	ncs.sexo_id, " + 
				"	ncs.descripcion, " + 
				"	ncn.nom_cat_nacionalidades_id, " + 
				"	ncn.pais, " + 
				"	apd.numero_empleado, " + 
				"	acr.nombre, " + 
				"	ah.nombre " + 
				"FROM " + 
				"	adm_personal ap " + 
				"	INNER JOIN nom_cat_sexo ncs ON ap.sexo_id = ncs.sexo_id " + 
				"	INNER JOIN nom_cat_nacionalidades ncn ON ap.nacionalidad_id = ncn.nom_cat_nacionalidades_id " + 
				"	INNER JOIN adm_personal_datos apd ON ap.adm_prof_salud_gral_id = apd.adm_prof_salud_gral_id " + 
				"	LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON ap.adm_prof_salud_gral_id = admUsuarioProfesional.agente_id " + 
				"	LEFT JOIN adm_personal_rol apr ON admUsuarioProfesional.user_profesional_id = apr.profesional_id " + 
				"	LEFT JOIN adm_cat_rol acr ON apr.rol_id = acr.rol_id " + 
				"	LEFT JOIN adm_hospital ah ON acr.hospital_id = ah.hospital_id " + 
				"WHERE " + 
				"	ap.adm_prof_salud_gral_id = "+admPersonalDTO.getAdmProfSaludGralId() + " LIMIT 1";
		// The mapper maps the single row, or no row, to the returned DTO.
		return personal.obtenProfesionalSalud(QRY);
	}

	/**
	 * Registers a phone for an agent in two inserts inside one transaction, first the phone row
	 * and then the agent-phone link. It returns the new link id, or 0 if anything throws.
	 */
	@Override
	@Transactional
	public int altaTelefono(AgenteTelefonoDTO agenteTelefonoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl altaTelefono ##################");
		int exito=0;
		try {
			// This overwrites the caller's usuarioCve with "ADMIN". Both inserted rows take their
			// registering user from this value.
			agenteTelefonoDTO.setUsuarioCve("ADMIN");
			TelefonoDTO telefono = new TelefonoDTO();
			Date fecHoy = new Date();
			// The request must carry a telefono with a catTipoTelefono. A null at any step throws
			// NullPointerException, which the catch below turns into a rollback and a 0 result.
			telefono.setTipoTelefonoId(agenteTelefonoDTO.getTelefono().getCatTipoTelefono().getTipoTelefonoId());
			telefono.setCve(agenteTelefonoDTO.getTelefono().getCve());
			telefono.setFechaRegistro(fecHoy);
			telefono.setStatus(1);
			telefono.setTelefono(agenteTelefonoDTO.getTelefono().getTelefono());
			telefono.setUsuarioCve(agenteTelefonoDTO.getUsuarioCve());
			logger.info("##################  invocando a DAO PersonalDAOImpl altaTelefono , Antes de Tabla Telefono ##################");
			// This insert must come first: the link row below reads telefono.getTelefonoId() after
			// this call.
			personal.guardarTelefono(telefono);
			
			AgenteTelefonoDTO atEntidad = new AgenteTelefonoDTO();
			atEntidad.setAgenteId(agenteTelefonoDTO.getAgenteId());
			// The link rows here are written with tipoAgenteId 1 and status 1, the same values
			// altaCorreo and altaDireccion use.
			atEntidad.setTipoAgenteId(1);
			atEntidad.setFechaRegistro(fecHoy);
			atEntidad.setStatus(1);
			atEntidad.setTelefonoId(telefono.getTelefonoId());
			atEntidad.setUsuarioCve(agenteTelefonoDTO.getUsuarioCve());
			personal.guardarAgenteTelefono(atEntidad);
			logger.info("##################  invocando a DAO PersonalDAOImpl altaTelefono , Antes de Tabla Agente Telefono ##################");
			// The result is the link's id as read back after guardarAgenteTelefono, not the
			// phone's id.
			exito = atEntidad.getAgenteTelefonoId();
			logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Despues de Tabla Agente Telefono resp ="+exito+"##################");
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al guardar altaTelefono ", e);
			// Catching the exception would otherwise let the transaction commit the phone row
			// alone. Marking rollback-only undoes both inserts.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			exito = 0;
		}
		return exito;
	}

	/**
	 * Updates the number, key and phone type of an existing phone identified by its telefonoId. It
	 * returns that same id taken from the request, not a count of updated rows, or 0 on an
	 * exception.
	 */
	@Override
	@Transactional
	public int modificaTelefono(AgenteTelefonoDTO agenteTelefonoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl modificaTelefono ##################");
		int exito=0;
		try {
			TelefonoDTO entidad = new TelefonoDTO();
			entidad.setTelefonoId(agenteTelefonoDTO.getTelefono().getTelefonoId());
			entidad.setTipoTelefonoId(agenteTelefonoDTO.getTelefono().getCatTipoTelefono().getTipoTelefonoId());
			entidad.setCve(agenteTelefonoDTO.getTelefono().getCve());
			entidad.setTelefono(agenteTelefonoDTO.getTelefono().getTelefono());
			personal.actualizarTelefono(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL modificaTelefono");
			exito = entidad.getTelefonoId();
		} catch (Exception e) {
			// The exception is logged at info level and swallowed. This method does not mark the
			// transaction rollback-only.
			logger.info("########### Ocurrio un error al guardar modificaTelefono ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Soft-deletes a phone by setting status 0 on its telefonoId. It returns the requested id on
	 * success and 0 on an exception, without marking rollback.
	 */
	@Override
	@Transactional
	public int eliminaTelefono(AgenteTelefonoDTO agenteTelefonoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl eliminaTelefono ##################");
		int exito=0;
		try {
			TelefonoDTO entidad = new TelefonoDTO();
			entidad.setTelefonoId(agenteTelefonoDTO.getTelefono().getTelefonoId());
			entidad.setStatus(0);
			personal.actualizarTelefonoAnular(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL eliminaTelefono");
			exito = entidad.getTelefonoId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar eliminaTelefono ", e);
			exito = 0;
		}
		return exito;
	}
		
	/**
	 * The mapper receives the whole AgenteTelefonoDTO as its parameter. Callers get null, not an
	 * empty list, when the query throws.
	 */
	@Override
	@Transactional
	public List<TelefonoDTO> listaTelefono(AgenteTelefonoDTO agenteTelefonoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl listaTelefono ##################");
		List<TelefonoDTO> lista;
		try {
			lista = personal.listaTelefono(agenteTelefonoDTO);
		} catch (Exception e) {
			lista = null;
			logger.info("########### Ocurrio un error al recuperar listaTelefono ", e);
		}
		return lista;
	}

	/**
	 * Returns null without querying.
	 */
	@Override
	public List<CatTipoTelefonoDTO> obtenerTipoTelefonoCpl() {
		return null;
	}

	/**
	 * Mirrors altaTelefono for email: it inserts the email row, then the agent-email link using
	 * the email's id. It returns the link id, or 0 with the transaction marked rollback-only on
	 * any exception. The caller's usuarioCve is overwritten with "ADMIN".
	 */
	@Override
	@Transactional
	public int altaCorreo(AgenteCorreoDTO agentCorreoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo ##################");
		int exito=0;
		try {
			agentCorreoDTO.setUsuarioCve("ADMIN");
			CorreoDTO correo = new CorreoDTO();
			Date fecHoy = new Date();
			correo.setCorreo(agentCorreoDTO.getCorreo().getCorreo());
			correo.setFechaRegistro(fecHoy);
			correo.setStatus(1);
			correo.setUsuarioCve(agentCorreoDTO.getUsuarioCve());
			logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Antes de Tabla Correo ##################");
			personal.guardarCorreo(correo);
			
			AgenteCorreoDTO atEntidad = new AgenteCorreoDTO();
			atEntidad.setAgenteId(agentCorreoDTO.getAgenteId());
			atEntidad.setTipoAgenteId(1);
			atEntidad.setFechaRegistro(fecHoy);
			atEntidad.setStatus(1);
			// The email id is read back after guardarCorreo, so the order of the two inserts
			// cannot be swapped.
			atEntidad.setCorreoId(correo.getCorreoId());
			atEntidad.setUsuarioCve(agentCorreoDTO.getUsuarioCve());
			personal.guardarAgenteCorreo(atEntidad);
			logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Antes de Tabla Agente Correo ##################");
			// The link id is returned, not the email id.
			exito = atEntidad.getAgenteCorreoId();
			logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Despues de Tabla Agente Correo resp ="+exito+"##################");
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al guardar altaCorreo ", e);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			exito = 0;
		}
		return exito;
	}

	/**
	 * Updates only the email text of the row identified by correoId. It returns that id from the
	 * request, or 0 on an exception, and does not mark rollback.
	 */
	@Override
	@Transactional
	public int modificaCorreo(AgenteCorreoDTO agentCorreoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl modificaCorreo ##################");
		int exito=0;
		try {
			CorreoDTO entidad = new CorreoDTO();
			entidad.setCorreoId(agentCorreoDTO.getCorreo().getCorreoId());
			entidad.setCorreo(agentCorreoDTO.getCorreo().getCorreo());
			personal.actualizarCorreo(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL modificaCorreo");
			exito = entidad.getCorreoId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar modificaCorreo ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Soft-deletes an email by setting status 0. It returns the requested correoId, or 0 on an
	 * exception.
	 */
	@Override
	@Transactional
	public int eliminaCorreo(AgenteCorreoDTO agentCorreoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl eliminaCorreo ##################");
		int exito=0;
		try {
			CorreoDTO entidad = new CorreoDTO();
			entidad.setCorreoId(agentCorreoDTO.getCorreo().getCorreoId());
			entidad.setStatus(0);
			personal.actualizarCorreoAnular(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL eliminaCorreo");
			exito = entidad.getCorreoId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar eliminaCorreo ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * The mapper is queried with the agent DTO. The result is null on an exception, so callers
	 * must tell null apart from an empty list.
	 */
	@Override
	@Transactional
	public List<CorreoDTO> listaCorreo(AgenteCorreoDTO agenteCorreoDTO) {
		List<CorreoDTO> lista;
		try {
			lista = personal.listaCorreo(agenteCorreoDTO);
		} catch (Exception e) {
			lista = null;
			logger.info("########### Ocurrio un error al recuperar listaCorreo ", e);
		}
		return lista;
	}

	/**
	 * Registers an address and links it to the agent. Unlike the phone and email methods, it
	 * returns the new direccionId rather than the link id, and it uses the mapper's row counts
	 * instead of a try/catch to decide success.
	 */
	@Override
	@Transactional
	public int altaDireccion(AgenteDireccionDTO obj) {
		int exito=0;
		
		// Every catalog sub-object (entidad, municipio, localidad, postal code, asentamiento type,
		// country, vialidad) must be non-null. A missing one throws NullPointerException before
		// any insert; that exception propagates uncaught, and the transaction rolls back.
		DireccionDTO direccionDTO = new DireccionDTO(obj.getDireccion().getCalle(),obj.getDireccion().getCve(),
													obj.getDireccion().getNomCatEntidades().getCatEntidadesId(),
													obj.getDireccion().getNomCatMunicipio().getCatMunicipioId(),
													obj.getDireccion().getNomCatLocalidad().getCatLocalidadId(),
													obj.getDireccion().getNomCatCodigoPostal().getCatCodigoPostalId(),
													obj.getDireccion().getCatTipoAsen().getTipoAsenId(),
													obj.getDireccion().getNomCatPaises().getPaisId(),
													obj.getDireccion().getCatVialidad().getVialidadId(),
													obj.getDireccion().getNoExt(), obj.getDireccion().getNoExtLetra(),
													obj.getDireccion().getNoInt(), obj.getDireccion().getNoIntLetra(),
													obj.getDireccion().getNombreVialidad(), obj.getDireccion().getNombreAsentamiento());
		direccionDTO.setStatus(1);
		// d and direccionDTO are the same object; the id read through d after the insert is the
		// one guardarDireccion produced.
		DireccionDTO d = direccionDTO;
		// A count other than 1 skips the link insert, logs <DE0> and returns 0.
		if(personal.guardarDireccion(direccionDTO) == 1) {
			AgenteDireccionDTO direcDto = new AgenteDireccionDTO();
			direcDto.setTipoAgenteId(1);
			direcDto.setDireccionId(d.getDireccionId());
			direcDto.setAgenteId(obj.getAgenteId());
			direcDto.setStatus(1);
			direcDto.setFechaRegistro(new Date());
			direcDto.setUsuarioCve("ADMIN");
			// A link insert count other than 1 logs <DE1> and returns 0.
			if(personal.guardarAgenteDireccion(direcDto) == 1) {
				exito=d.getDireccionId();
			}else {
				logger.error("Ocurrió un error <DE1> al registrar la dirección");
			}
		}else {
			logger.error("Ocurrió un error <DE0> al registrar la dirección");
		}
		
		return exito;
	}

	/**
	 * Rewrites all address fields for the direccionId in the request. Country, entidad, municipio
	 * and localidad are required; a missing one throws inside the try and yields 0. The returned
	 * value is the requested id.
	 */
	@Override
	@Transactional
	public int modificaDireccion(AgenteDireccionDTO agentCorreoDTO) {
		logger.info("##################  invocando a DAO PersonalDAOImpl modificaDireccion ##################");
		int exito=0;
		try {
			DireccionDTO entidad = new DireccionDTO();
			entidad.setDireccionId(agentCorreoDTO.getDireccion().getDireccionId());
			entidad.setNomCatPaisesId(agentCorreoDTO.getDireccion().getNomCatPaises().getPaisId());
			entidad.setNomCatEntidadesId(agentCorreoDTO.getDireccion().getNomCatEntidades().getCatEntidadesId());
			entidad.setNomCatMunicipioId(agentCorreoDTO.getDireccion().getNomCatMunicipio().getCatMunicipioId());
			entidad.setNomCatLocalidadId(agentCorreoDTO.getDireccion().getNomCatLocalidad().getCatLocalidadId());
			// Postal code, asentamiento type and vialidad are optional. When absent or lacking an
			// id, the entity field is left unset, and what the update then does with it depends on
			// the mapper.
			if(agentCorreoDTO.getDireccion().getNomCatCodigoPostal() != null && agentCorreoDTO.getDireccion().getNomCatCodigoPostal().getCatCodigoPostalId() != null)
				entidad.setNomCatCodigoPostalId(agentCorreoDTO.getDireccion().getNomCatCodigoPostal().getCatCodigoPostalId());
			if(agentCorreoDTO.getDireccion().getCatTipoAsen() != null && agentCorreoDTO.getDireccion().getCatTipoAsen().getTipoAsenId() != null)
				entidad.setCatTipoAsenId(agentCorreoDTO.getDireccion().getCatTipoAsen().getTipoAsenId());
			if(agentCorreoDTO.getDireccion().getCatVialidad() != null && agentCorreoDTO.getDireccion().getCatVialidad().getVialidadId() != null)
				entidad.setCatVialidadId(agentCorreoDTO.getDireccion().getCatVialidad().getVialidadId());
			entidad.setCalle(agentCorreoDTO.getDireccion().getCalle());
			entidad.setNoExt(agentCorreoDTO.getDireccion().getNoExt());
			entidad.setNoExtLetra(agentCorreoDTO.getDireccion().getNoExtLetra());
			entidad.setNoInt(agentCorreoDTO.getDireccion().getNoInt());
			entidad.setNoIntLetra(agentCorreoDTO.getDireccion().getNoIntLetra());
			entidad.setNombreVialidad(agentCorreoDTO.getDireccion().getNombreVialidad());
			entidad.setNombreAsentamiento(agentCorreoDTO.getDireccion().getNombreAsentamiento());
			// Exceptions here are logged at info level and swallowed without marking rollback, and
			// the method returns 0.
			personal.actualizarDireccion(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL modificaDireccion");
			exito = entidad.getDireccionId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar modificaDireccion ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Soft-deletes an address by id (status 0). It returns the id on success or 0 on an exception.
	 */
	@Override
	@Transactional
	public int eliminaDireccion(Integer direccionId) {
		logger.info("##################  invocando a DAO PersonalDAOImpl eliminaDireccion ##################");
		int exito=0;
		try {
			DireccionDTO entidad = new DireccionDTO();
			entidad.setDireccionId(direccionId);
			entidad.setStatus(0);
			personal.actualizarDireccionEliminar(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL eliminaDireccion");
			exito = entidad.getDireccionId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar eliminaDireccion ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Extracts the address id from the link DTO and delegates to the Integer overload. A null
	 * getDireccion() throws here, outside that overload's try.
	 */
	@Override
	public int eliminaDireccion(AgenteDireccionDTO dto) {
		return eliminaDireccion(dto.getDireccion().getDireccionId());
	}

	/**
	 * This method and the next three return null without querying.
	 */
	@Override
	public List<DireccionDTO> listaDireccion(AgenteDireccionDTO agenteDireccionDTO) {
		return null;
	}

	@Override
	public List<Integer> listaIdUsuario(Integer personalId) {
		return null;
	}

	@Override
	public List<Map<String, Object>> obtenerProfByTipoEvento(Integer tipoEventoID) {
		return null;
	}

	@Override
	public List<Map<String, Object>> obtenerProfTipo(AtencionViolenciaLesionDTO atencion) {
		return null;
	}

	/**
	 * Same search as listaProfesionalSalud, restricted to rows whose FLAG_PERSONAL_INTERNO is 1.
	 * It filters by hospital name (substring, case-insensitive) instead of hospital id.
	 */
	@Override
	@Transactional
	public List<AdmPersonalDTO> listaProfesionalSaludInterno(AdmPersonalDTO personalDTO) {
		
		List<AdmPersonalDTO> lista = null;
		
		Integer bandera = 0;
		
		// The extra flag condition sits before the trailing "AND", so filters and the " 1=1"
		// fallback compose exactly as in listaProfesionalSalud.
		String QRY_BUSQUEDA_PROF = "SELECT " +
				  "	profesional.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, " +
				  "	profesional.NOMBRE AS nombre, " +
				  "	profesional.NOMBRE_CORTO AS nombreCorto, " +
				  "	profesional.PATERNO AS paterno, " +
				  "	profesional.MATERNO AS materno, " +
				  "	profesional.FECHA_NACIMIENTO AS fechaNacimiento, " +
				  "	profesional.CURP AS curp, " +
				  "	profesional.RFC AS rfc, " +
				  "	profesional.ESTATUS AS status, " +
				  "	profesional.FECHA_REGISTRO AS fechaRegistro, " +
				  "	profesional.USUARIO_REGISTRO AS usuarioCve, " +
				  "	profesional.TIPO_AGENTE_ID AS tipoAgenteId, " +
				  "	nomCatSexo.SEXO_ID AS sexoId, " +
				  "	nomCatSexo.DESCRIPCION AS descripcion, " +
				  "	nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID AS nomCatNacionalidadesId, " +
				  "	nomCatNacionalidades.PAIS AS pais, " +
				  "	admProfSaludDataprofs.NUMERO_EMPLEADO AS numeroEmpleado, " +
				  "	admProfSaludDataprofs.FLAG_PERSONAL_INTERNO AS personalInterno, " +
				  "	admHospital.HOSPITAL_ID AS hospitalId, " +
				  "	admHospital.NOMBRE AS nombreHospital, " +				  
				  "	catPerfil.NOMBRE AS nombrePerfil, " +
				  "	admProfSaludCedula.CEDULA_PROF AS cedulaProfesional, " +
				  "	admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID AS admProfSaludDataprofId " +
				  "FROM adm_personal profesional " +
				  "	LEFT JOIN nom_cat_sexo nomCatSexo ON profesional.SEXO_ID = nomCatSexo.SEXO_ID " +
				  "	LEFT JOIN nom_cat_nacionalidades nomCatNacionalidades ON profesional.NACIONALIDAD_ID = nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID " +
				  "	LEFT JOIN adm_personal_datos admProfSaludDataprofs ON profesional.ADM_PROF_SALUD_GRAL_ID = admProfSaludDataprofs.ADM_PROF_SALUD_GRAL_ID " +
				  "	LEFT JOIN adm_personal_cedula admProfSaludCedula ON admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID = admProfSaludCedula.ADM_PROF_SALUD_DATAPROF_ID " +
				  "	LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON profesional.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID " +
				  "	LEFT JOIN adm_personal_rol admProfRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = admProfRol.PROFESIONAL_ID " +
				  "	LEFT JOIN adm_cat_rol rol ON admProfRol.ROL_ID = rol.ROL_ID " +
				  "	LEFT JOIN nom_cat_perfil catPerfil ON rol.PERFIL_ID = catPerfil.PERFIL_ID " +
				  "	LEFT JOIN adm_hospital admHospital ON admHospital.HOSPITAL_ID = rol.HOSPITAL_ID " +				  
				  "WHERE profesional.ESTATUS = 1 AND admProfSaludDataprofs.FLAG_PERSONAL_INTERNO = 1 AND ";
		  
		  if(personalDTO.getNombre() != null && !"".equals(personalDTO.getNombre())) {
			  QRY_BUSQUEDA_PROF += " UPPER(profesional.NOMBRE) LIKE '%" + escapaLiteral(personalDTO.getNombre().toUpperCase()) + "%'"; 
			  bandera = 1;
		  }
		  
		  if(personalDTO.getPaterno() != null && !"".equals(personalDTO.getPaterno())) {
			  if (bandera==0){
				  QRY_BUSQUEDA_PROF += " UPPER(profesional.PATERNO) LIKE '%" + escapaLiteral(personalDTO.getPaterno().toUpperCase()) + "%'";
				  bandera = 1;
			  }else {
				  QRY_BUSQUEDA_PROF += " AND UPPER(profesional.PATERNO) LIKE '%" + escapaLiteral(personalDTO.getPaterno().toUpperCase()) + "%'";
			  }
		  }
		  
		  if(personalDTO.getMaterno() != null && !"".equals(personalDTO.getMaterno())) {
			  if (bandera==0) {
				  QRY_BUSQUEDA_PROF += " UPPER(profesional.MATERNO) LIKE '%" + escapaLiteral(personalDTO.getMaterno().toUpperCase()) + "%'";
				  bandera = 1;
			  }else {
				  QRY_BUSQUEDA_PROF += " AND UPPER(profesional.MATERNO) LIKE '%"+ escapaLiteral(personalDTO.getMaterno().toUpperCase())+"%'";
			  }
		  }
		  
		  if(personalDTO.getNumeroEmpleado() != null && !"".equals(personalDTO.getNumeroEmpleado())) {
			  QRY_BUSQUEDA_PROF += (bandera==0 ? "" : " AND") + " UPPER(admProfSaludDataprofs.NUMERO_EMPLEADO) LIKE '%" + escapaLiteral(personalDTO.getNumeroEmpleado().toUpperCase()) + "%'";
			  bandera = 1;
		  }
		  
		  // Example: nombreHospital "central" with no earlier filter adds "
		  // UPPER(admHospital.NOMBRE) LIKE '%CENTRAL%'".
		  if(personalDTO.getNombreHospital() != null && !"".equals(personalDTO.getNombreHospital())) {
			  QRY_BUSQUEDA_PROF += (bandera==0 ? "" : " AND") + " UPPER(admHospital.NOMBRE) LIKE '%" + escapaLiteral(personalDTO.getNombreHospital().toUpperCase()) + "%'" ;
			  bandera = 1;
		  }
		  
		  // With no filters set, this closes the WHERE clause so every active row with flag 1 is
		  // returned.
		  if (bandera==0) {
			  QRY_BUSQUEDA_PROF += " 1=1";
		  }
		  
		  QRY_BUSQUEDA_PROF += " GROUP BY profesional.ADM_PROF_SALUD_GRAL_ID, profesional.NOMBRE, catPerfil.NOMBRE, admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID, "
		  					+ "admHospital.NOMBRE, admProfSaludDataprofs.NUMERO_EMPLEADO, nomCatNacionalidades.PAIS, nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID, "
		  					+ "nomCatSexo.DESCRIPCION, nomCatSexo.SEXO_ID, profesional.USUARIO_REGISTRO, profesional.FECHA_REGISTRO, profesional.ESTATUS, profesional.RFC, "
		  					+ "profesional.CURP, profesional.FECHA_NACIMIENTO, profesional.MATERNO, profesional.PATERNO, profesional.NOMBRE_CORTO "
		  					+ " ORDER BY profesional.NOMBRE ";
		  
		lista =  personal.listaProfesionalSaludInterno(QRY_BUSQUEDA_PROF);

		return lista;
	}

	@Override
	public List<AdmPersonalDTO> listaProfesionalSaludInternoSolicitante(AdmPersonalDTO personalDTO) {
		
		List<AdmPersonalDTO> lista = null;
		
		Integer bandera = 0;
		
		// The role table here is joined on admUsuarioProfesional.PROFESIONAL_ID, where the other
		// two searches use USER_PROFESIONAL_ID.
		String QRY_BUSQUEDA_PROF = "SELECT " +
				  "	profesional.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, " +
				  "	profesional.NOMBRE AS nombre, " +
				  "	profesional.NOMBRE_CORTO AS nombreCorto, " +
				  "	profesional.PATERNO AS paterno, " +
				  "	profesional.MATERNO AS materno, " +
				  "	profesional.FECHA_NACIMIENTO AS fechaNacimiento, " +
				  "	profesional.CURP AS curp, " +
				  "	profesional.RFC AS rfc, " +
				  "	profesional.ESTATUS AS status, " +
				  "	profesional.FECHA_REGISTRO AS fechaRegistro, " +
				  "	profesional.USUARIO_REGISTRO AS usuarioCve, " +
				  "	profesional.TIPO_AGENTE_ID AS tipoAgenteId, " +
				  "	nomCatSexo.SEXO_ID AS sexoId, " +
				  "	nomCatSexo.DESCRIPCION AS descripcion, " +
				  "	nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID AS nomCatNacionalidadesId, " +
				  "	nomCatNacionalidades.PAIS AS pais, " +
				  "	admProfSaludDataprofs.NUMERO_EMPLEADO AS numeroEmpleado, " +
				  "	admProfSaludDataprofs.FLAG_PERSONAL_INTERNO AS personalInterno, " +
				  "	admHospital.HOSPITAL_ID AS hospitalId, " +
				  "	admHospital.NOMBRE AS nombreHospital, " +				  
				  "	catPerfil.NOMBRE AS nombrePerfil, " +
				  "	admProfSaludCedula.CEDULA_PROF AS cedulaProfesional, " +
				  "	admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID AS admProfSaludDataprofId " +
				  "FROM adm_personal profesional " +
				  "	LEFT JOIN nom_cat_sexo nomCatSexo ON profesional.SEXO_ID = nomCatSexo.SEXO_ID " +
				  "	LEFT JOIN nom_cat_nacionalidades nomCatNacionalidades ON profesional.NACIONALIDAD_ID = nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID " +
				  "	LEFT JOIN adm_personal_datos admProfSaludDataprofs ON profesional.ADM_PROF_SALUD_GRAL_ID = admProfSaludDataprofs.ADM_PROF_SALUD_GRAL_ID " +
				  "	LEFT JOIN adm_personal_cedula admProfSaludCedula ON admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID = admProfSaludCedula.ADM_PROF_SALUD_DATAPROF_ID " +
				  "	LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON profesional.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID " +
				  "	LEFT JOIN adm_personal_rol admProfRol ON admUsuarioProfesional.PROFESIONAL_ID = admProfRol.PROFESIONAL_ID " +
				  "	LEFT JOIN adm_cat_rol rol ON admProfRol.ROL_ID = rol.ROL_ID " +
				  "	LEFT JOIN nom_cat_perfil catPerfil ON rol.PERFIL_ID = catPerfil.PERFIL_ID " +
				  "	LEFT JOIN adm_hospital admHospital ON admHospital.HOSPITAL_ID = rol.HOSPITAL_ID " +				  
				  "WHERE profesional.ESTATUS = 1 AND admProfSaludDataprofs.FLAG_PERSONAL_INTERNO = 0 AND ";
		  
		  if(personalDTO.getNombre() != null && !"".equals(personalDTO.getNombre())) {
			  QRY_BUSQUEDA_PROF += " UPPER(profesional.NOMBRE) LIKE '%" + escapaLiteral(personalDTO.getNombre().toUpperCase()) + "%'"; 
			  bandera = 1;
		  }
		  
		  if(personalDTO.getPaterno() != null && !"".equals(personalDTO.getPaterno())) {
			  if (bandera==0){
				  QRY_BUSQUEDA_PROF += " UPPER(profesional.PATERNO) LIKE '%" + escapaLiteral(personalDTO.getPaterno().toUpperCase()) + "%'";
				  bandera = 1;
			  }else {
				  QRY_BUSQUEDA_PROF += " AND UPPER(profesional.PATERNO) LIKE '%" + escapaLiteral(personalDTO.getPaterno().toUpperCase()) + "%'";
			  }
		  }
		  
		  if(personalDTO.getMaterno() != null && !"".equals(personalDTO.getMaterno())) {
			  if (bandera==0) {
				  QRY_BUSQUEDA_PROF += " UPPER(profesional.MATERNO) LIKE '%" + escapaLiteral(personalDTO.getMaterno().toUpperCase()) + "%'";
				  bandera = 1;
			  }else {
				  QRY_BUSQUEDA_PROF += " AND UPPER(profesional.MATERNO) LIKE '%"+ escapaLiteral(personalDTO.getMaterno().toUpperCase())+"%'";
			  }
		  }
		  
		  if(personalDTO.getNumeroEmpleado() != null && !"".equals(personalDTO.getNumeroEmpleado())) {
			  QRY_BUSQUEDA_PROF += (bandera==0 ? "" : " AND") + " UPPER(admProfSaludDataprofs.NUMERO_EMPLEADO) LIKE '%" + escapaLiteral(personalDTO.getNumeroEmpleado().toUpperCase()) + "%'";
			  bandera = 1;
		  }
		  
		  if(personalDTO.getNombreHospital() != null && !"".equals(personalDTO.getNombreHospital())) {
			  QRY_BUSQUEDA_PROF += (bandera==0 ? "" : " AND") + " UPPER(admHospital.NOMBRE) LIKE '%" + escapaLiteral(personalDTO.getNombreHospital().toUpperCase()) + "%'" ;
		  }
		  
		  // The same grouping and ordering as the other searches, so each mapper receives a result
		  // set of identical shape.
		  QRY_BUSQUEDA_PROF += " GROUP BY profesional.ADM_PROF_SALUD_GRAL_ID, profesional.NOMBRE, catPerfil.NOMBRE, admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID, "
		  					+ "admHospital.NOMBRE, admProfSaludDataprofs.NUMERO_EMPLEADO, nomCatNacionalidades.PAIS, nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID, "
		  					+ "nomCatSexo.DESCRIPCION, nomCatSexo.SEXO_ID, profesional.USUARIO_REGISTRO, profesional.FECHA_REGISTRO, profesional.ESTATUS, profesional.RFC, "
		  					+ "profesional.CURP, profesional.FECHA_NACIMIENTO, profesional.MATERNO, profesional.PATERNO, profesional.NOMBRE_CORTO "
		  					+ " ORDER BY profesional.NOMBRE ";
		  
		lista =  personal.listaProfesionalSaludInternoSolicitante(QRY_BUSQUEDA_PROF);

		return lista;
	}

	/**
	 * Copies only the identity, name, birth date, nationality, sex, user and status fields into a
	 * fresh DTO, so nothing else in the request reaches the update. It returns the person's id, or
	 * 0 on an exception without rollback.
	 */
	@Override
	@Transactional
	public int modificaProfesionalSalud(AdmPersonalDTO profesional) {
		logger.info("##################  invocando a DAO PersonalDAOImpl modificaProfesionalSalud ##################");
		int exito = 0;
		try {
			AdmPersonalDTO entidad = new AdmPersonalDTO();
			entidad.setAdmProfSaludGralId(profesional.getAdmProfSaludGralId());
			entidad.setCurp(profesional.getCurp());
			entidad.setRfc(profesional.getRfc());
			entidad.setNombre(profesional.getNombre());
			entidad.setNombreCorto(profesional.getNombreCorto());
			entidad.setPaterno(profesional.getPaterno());
			entidad.setMaterno(profesional.getMaterno());
			entidad.setFechaNacimiento(profesional.getFechaNacimiento());
			entidad.setNomCatNacionalidadesId(profesional.getNomCatNacionalidadesId());
			entidad.setSexoId(profesional.getSexoId());
			entidad.setUsuarioCve(profesional.getUsuarioCve());
			entidad.setStatus(profesional.getStatus());
			personal.actualizarAdmPersonal(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL AdmPersonal");
			exito = entidad.getAdmProfSaludGralId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar modificaProfesionalSalud ", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Deactivates a person in two steps: first any linked user account gets estatus 0, then the
	 * person record gets status 0. It returns the person's id, or 0 on failure of the second step.
	 */
	@Override
	@Transactional
	public int eliminaProfesionalSalud(AdmPersonalDTO profesional) {
		
		// The user lookup and deactivation run outside the try. An exception here propagates out
		// of the method rather than returning 0.
		Integer usuarioID = personal.buscarUsuario(profesional);
		if (usuarioID != null) {
			AdmUsuarioDTO usuario = personal.obtenerUsuario(usuarioID);
			usuario.setEstatus(0);
			personal.actualizarAdmUsuarioEstatus(usuario);
		}
		
		logger.info("##################  invocando a DAO PersonalDAOImpl eliminaProfesionalSalud ##################");
		int exito=0;
		try {
			AdmPersonalDTO entidad = new AdmPersonalDTO();
			entidad.setAdmProfSaludGralId(profesional.getAdmProfSaludGralId());			
			entidad.setStatus(0);
			
			personal.eliminaProfesionalSalud(entidad);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL AdmPersonal");
			exito = entidad.getAdmProfSaludGralId();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar eliminaProfesionalSalud ", e);
			// Rolling back here also undoes the user deactivation done above, since both run in
			// the same transaction.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			exito = 0;
		}
		return exito;
	}
	
}
