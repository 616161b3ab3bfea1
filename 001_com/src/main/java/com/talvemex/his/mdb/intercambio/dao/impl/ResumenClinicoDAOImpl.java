/*
 * Reads the data behind a patient's clinical summary from the database as rows returned by MyBatis
 * mappers. This covers patient, contact, professional, hospital, episode, allergy, treatment and
 * form records. Many methods build a SQL string with the numeric id appended and hand it to a
 * mapper, which returns each row as a Map keyed by the column aliases; others pass the id straight
 * to a mapper method. Form tables keep their content as JSON in a datos column, which the parsing
 * methods turn into a HashMap with a new Jackson ObjectMapper and then return whole or mine for a
 * named list. Calls share no mutable state beyond the injected mappers, so the methods can run in
 * any order. Several interface methods return null for every input.
 */
package com.talvemex.his.mdb.intercambio.dao.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormSolicitudResumenClinicoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ResumenClinicoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosDireccionDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPrescripcionesDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("resumenClinicoDAO")
public class ResumenClinicoDAOImpl implements ResumenClinicoDAO {

	/**
	 * Used only inside the catch blocks of the JSON parsing methods, with the patient or form id
	 * in the message.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ResumenClinicoDAOImpl.class);

	/**
	 * Mapper that takes plain ids for the patient, affiliation, user and chronic-medication
	 * lookups, and also runs the prebuilt SQL of obtenerContactoPaciente and
	 * obtenerAlergiasPaciente.
	 */
	@Autowired
	ResumenClinicoDAOMyBatis resumenClinicoDAOMyBatis;

	/**
	 * Used only by validarSolicitudResumenClinico.
	 */
	@Autowired
	FormSolicitudResumenClinicoDAOMyBatis formSolicitudResumenClinicoDAOMyBatis;

	/**
	 * Same type as resumenClinicoDAOMyBatis but a separately injected field;
	 * obtenerHospitalResumen and obtenerDatosContacto go through this one.
	 */
	@Autowired
	ResumenClinicoDAOMyBatis ResumenClinicoDAOMyBatis;

	/**
	 * Typed as ResumenClinicoMybatis. It runs the SQL strings built by the form, birth-place,
	 * professional, episode, treatment and note methods. It also serves the id lookups for
	 * disabilities, address, signature, format ids, route clave and getNomcatMed.
	 */
	@Autowired
	ResumenClinicoMybatis resumenClinicoDAO;

	/**
	 * Reads the patient's request form by parsing the datos JSON of the first row into a map. With
	 * PacienteId 42 the query ends in "where paciente_id = 42", while a null id becomes the text
	 * null and matches no row. No matching row makes lista.get(0) throw IndexOutOfBoundsException.
	 * A parse failure is logged, and the empty map created before the try is returned.
	 */
	@Override
	public Map<String, Object> obtenerDatosSolicitudResumenClinico(Integer PacienteId) {
		String qry = "SELECT form_solicitud_resumen_clinico.datos  as datos \t" + "from form_solicitud_resumen_clinico "
				+ "\twhere paciente_id = " + PacienteId;
		List<Map> lista = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(qry);
		// Only the first row is read even if the patient has several request forms, and with no
		// ORDER BY the database decides which one is first.
		String datos = (String) lista.get(0).get("datos");
		Map<String, Object> datosSolicitudResumenClinico = new HashMap<>();

		ObjectMapper mapper = new ObjectMapper();

		try {
			datosSolicitudResumenClinico = mapper.readValue(datos, new TypeReference<HashMap<String, Object>>() {
			});
		} catch (IOException e) {
			logger.error("Error al convertir los datos de la solicitud de resumen clinico del paciente " + PacienteId, e);
		}

		return datosSolicitudResumenClinico;
	}

	/**
	 * Returns null for any id, as do the other methods below whose body is only return null, so
	 * callers have to handle a null result.
	 */
	@Override
	public String getNoExpediente(Integer PacienteId) {
		return null;
	}

	@Override
	public String correo(int agenteId, int tipoAgenteId) {
		return null;
	}

	/**
	 * Parses the datos JSON of a hospitalization clinical-history form chosen by formatoId. The
	 * query has no ORDER BY, so when several rows share the formatoId the last one in database
	 * order wins. An empty result makes get(-1) throw IndexOutOfBoundsException. On a parse
	 * failure the error is logged and an empty map comes back.
	 */
	@Override
	public Map<String, Object> obtenerDatosHCH(Integer formatoId) {
		String qry = "SELECT form_historia_clinica_hospitalizacion.datos  as datos " + " from form_historia_clinica_hospitalizacion "
				+ "where form_historia_clinica_hospitalizacion.formato_id = " + formatoId;
		List<Map> lista = resumenClinicoDAO.obtenerDatosHCH(qry);
		String datos = (String) lista.get(lista.size() - 1).get("datos");
		Map<String, Object> datosHCH = new HashMap<>();
		Map<String, List<Map>> mapCamposCT1 = new HashMap<>();

		ObjectMapper mapper = new ObjectMapper();
		try {
			datosHCH = mapper.readValue(datos, new TypeReference<HashMap<String, Object>>() {
			});
		} catch (IOException e) {
			logger.error("Error al convertir los datos de la historia clinica del formato " + formatoId, e);
		}
		return datosHCH;
	}

	/**
	 * Same steps as obtenerDatosHCH on the evolution-note table. It takes the last row for the
	 * formatoId and parses its JSON into a map, giving an empty map on a parse error and an
	 * exception when there are no rows.
	 */
	@Override
	public Map<String, Object> obtenerCampos(Integer formatoId) {
		String queryCT = "SELECT form_nota_evolucion_hospitalizacion.datos as datos \t"
				+ "from form_nota_evolucion_hospitalizacion  " + "\twhere form_nota_evolucion_hospitalizacion.formato_id = " + formatoId;
		List<Map> lista = resumenClinicoDAO.obtenerCampos(queryCT);
		String datos = (String) lista.get(lista.size() - 1).get("datos");
		Map<String, Object> campos = new HashMap<>();
		Map<String, List<Map>> mapCamposCT1 = new HashMap<>();
		ObjectMapper mapper = new ObjectMapper();
		try {
			campos = mapper.readValue(datos, new TypeReference<HashMap<String, Object>>() {
			});
		} catch (IOException e) {
			logger.error("Error al convertir los datos de la nota de evolucion del formato " + formatoId, e);
		}

		return campos;
	}

	@Override
	public boolean validarSolicitudResumenClinico(Integer pacienteId) {
		// the patient has a request in state 1 or 2, the active request that guardarResumenClinico looks for
		return formSolicitudResumenClinicoDAOMyBatis.solicitudResClinActivoId(pacienteId) != null;
	}

	@Override
	public Map obtenerEntidadNacimiento(Integer pacienteId) {
		// Both the birth state and the municipality are LEFT JOINs, so a patient lacking either
		// gets null keys. An unknown patient gives an empty list, and lista.get(0) then throws
		// IndexOutOfBoundsException.
		String qry = "select nom_cat_entidades.CVE as claveEntidad, " + "\tnom_cat_municipio.CVE_MUN as claveMunicipio"
				+ "\tfrom pac_paciente " + "\tleft join  nom_cat_entidades "
				+ "\ton nom_cat_entidades.CAT_ENTIDADES_ID = pac_paciente.ENTIDAD_NAC_ID"
				+ "\tleft join nom_cat_municipio" + "\ton nom_cat_municipio.CAT_MUNICIPIO_ID = pac_paciente.CAT_MUNICIPIO_ID"
				+ "\twhere pac_paciente.ID_PACIENTE = " + pacienteId;
		List<Map> lista = resumenClinicoDAO.obtenerEntidadNacimiento(qry);

		return lista.get(0);
	}

	@Override
	public List<DatosPrescripcionesDTO> listaPrescripciones(int eventoId) {
		return null;
	}

	@Override
	public String pronosticoSalida(int eventoId, int tipoEventoId) {
		return null;
	}

	/**
	 * Passes the id straight to the mapper, which holds the SQL; no null or empty-result handling
	 * is added here.
	 */
	@Override
	public Map obtenerPacienteResumen(int pacienteId) {
		return resumenClinicoDAOMyBatis.obtenerPacienteResumen(pacienteId);
	}

	@Override
	public Map obtenerContactoPacienteResumen(int pacienteId) {
		return null;
	}

	/**
	 * Lists the active contacts of a patient and returns only the first row, or null when the
	 * mapper gives null or no rows. Contacts are linked through agente_contacto rows with
	 * AGENTE_ID equal to the patient, TIPO_AGENTE_ID 2 and ESTATUS 1, and the contact itself must
	 * have ESTATUS 1.
	 */
	@Override
	public Map obtenerContactoPaciente(Integer pacienteId) {
		// Phone, address and email are LEFT JOINs on the contact id with TIPO_AGENTE_ID 5. A
		// contact with two phones therefore yields two rows, and a contact with none still yields
		// a row with null fields.
		String QRY_CONTACTOS_PACIENTE = "SELECT   contacto.CONTACTO_ID AS contactoId,   CONCAT(contacto.PRIMER_APELLIDO , IF(ISNULL(contacto.SEGUNDO_APELLIDO)=0, ' ', '') , contacto.SEGUNDO_APELLIDO , ', ' , contacto.NOMBRE) AS nombre,   CONCAT(contacto.NOMBRE,' ',contacto.PRIMER_APELLIDO , IF(ISNULL(contacto.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL( contacto.SEGUNDO_APELLIDO, '') , '' ) AS nombreCompleto,   contacto.RESP_LEGAL AS respLegal,   direccion.NOMBRE_VIALIDAD AS calle,   contacto.FECHA_NACIMIENTO as fechaNacimiento,    contacto.CURP as curp,   direccion.NO_EXT AS noExt,  direccion.NO_INT AS noInt,  estado.NOMBRE AS estado,  codigoPostal.NOMBRE AS codigoPostal,  direccion.NOMBRE_ASENTAMIENTO AS colonia,  municipio.DESCRIPCION AS municipio,  telefono.TELEFONO AS telefono,   parentesco.DESCRIPCION AS parentesco,   vialidad.NOMBRE AS vialidad,   asentamiento.NOMBRE AS asentamiento,   c.CORREO AS correo,  contacto.sexo_id as sexoId,  " + "parentesco.cve_intercambio as cveIntercambio,  "
				+ "parentesco.desc_intercambio as descIntercambio,  " + "CONCAT(IFNULL(direccion.NOMBRE_VIALIDAD, '') , ' #' , IF(ISNULL(direccion.NO_EXT)=0,  direccion.NO_EXT, '') , IF(ISNULL(direccion.NO_EXT_LETRA)=0, '-', '')"
				+ " , IFNULL(direccion.NO_EXT_LETRA, '') , ' Int. ' ,  IF(ISNULL(direccion.NO_INT)=0, direccion.NO_INT, '') , IF(ISNULL(direccion.NO_INT_LETRA)=0, '-', '') , IFNULL(direccion.NO_INT_LETRA, '')) AS direccion1,   CONCAT(IFNULL(direccion.NOMBRE_ASENTAMIENTO, '') , "
				+ "IF(ISNULL(localidad.DESCRIPCION)=0, ', ', '') , IFNULL(localidad.DESCRIPCION, '')) AS direccion2,   "
				+ "CONCAT(IFNULL(municipio.DESCRIPCION, '') , IF(ISNULL(entidad.DESCRIPCION)" + "=0, ', ', ''), UPPER(IFNULL(entidad.NOMBRE, ''))"
				+ " , IF(ISNULL(pais.COD_OFICIAL)=0, ', ', '') , IFNULL(pais.COD_OFICIAL, '')" + " , IF(ISNULL(codigoPostal.DESCRIPCION)=0, ' ', '') "
				+ ", IFNULL(codigoPostal.DESCRIPCION, '')) AS direccion3  FROM agente_contacto agContacto   "
				+ "LEFT JOIN contacto contacto ON agContacto.CONTACTO_ID = contacto.CONTACTO_ID   "
				+ "LEFT JOIN nom_cat_parentesco parentesco ON contacto.PARENTESCO_ID = parentesco.PARENTESCO_ID"
				+ "   LEFT JOIN agente_telefono agTelefono ON contacto.CONTACTO_ID = agTelefono.AGENTE_ID AND agTelefono.TIPO_AGENTE_ID = 5   "
				+ "LEFT JOIN telefono telefono ON agTelefono.TELEFONO_ID = telefono.TELEFONO_ID   "
				+ "LEFT JOIN agente_direccion agDireccion ON contacto.CONTACTO_ID = agDireccion.AGENTE_ID AND agDireccion.TIPO_AGENTE_ID = 5"
				+ "   LEFT JOIN direccion direccion ON agDireccion.DIRECCION_ID = direccion.DIRECCION_ID   "
				+ "LEFT JOIN nom_cat_localidad localidad ON direccion.LOCALIDAD_ID = localidad.CAT_LOCALIDAD_ID   "
				+ "LEFT JOIN nom_cat_municipio municipio ON direccion.MUNICIPIO_ID = municipio.CAT_MUNICIPIO_ID   "
				+ "LEFT JOIN nom_cat_entidades estado ON direccion.ESTADO_ID = estado.CAT_ENTIDADES_ID "
				+ " LEFT JOIN nom_cat_entidades entidad ON direccion.ESTADO_ID = entidad.CAT_ENTIDADES_ID   "
				+ "LEFT JOIN nom_cat_codigo_postal codigoPostal ON direccion.CODIGO_POSTAL_ID = codigoPostal.CAT_CODIGO_POSTAL_ID"
				+ "   LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID   LEFT JOIN cat_vialidad vialidad ON vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID   "
				+ "LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID     "
				+ "LEFT JOIN agente_correo correo ON contacto.CONTACTO_ID = correo.AGENTE_ID AND correo.TIPO_AGENTE_ID = 5  "
				+ "   LEFT JOIN correo c on correo.CORREO_ID = c.CORREO_ID  WHERE agContacto.AGENTE_ID = " + pacienteId
				+ " AND agContacto.TIPO_AGENTE_ID = 2 AND agContacto.ESTATUS = 1 AND contacto.ESTATUS = 1";

		// Each row carries address lines built in SQL. With NOMBRE_VIALIDAD Reforma, NO_EXT 10,
		// NO_EXT_LETRA B and no interior number, direccion1 is "Reforma #10-B Int. ". direccion2
		// appends ", " and the locality only when the locality is not null.
		List<Map> lista = resumenClinicoDAOMyBatis.obtenerContactoPaciente(QRY_CONTACTOS_PACIENTE);
		// Only the first row survives: among several contacts, or the several phones or addresses
		// of one contact, the one the database lists first is returned.
		return (null != lista && !lista.isEmpty()) ? lista.get(0) : null;
	}

	public Map obtenerHospitalDireccion(Integer hospitalId) {
		String qry = " SELECT gus_his_db.adm_hospital.nombre as nombre, " + "\tgus_his_db.cat_vialidad.NOMBRE as tipoVialidad, " + "\tgus_his_db.adm_hospital.NOMBRE_VIALIDAD as nombreVialidad,"
				+ "\tgus_his_db.adm_hospital.NO_EXT as noExt, " + "\tgus_his_db.adm_hospital.NO_EXT_LETRA as noExtLetra,"
				+ " \tgus_his_db.adm_hospital.NO_INT as noInt, " + "\tgus_his_db.adm_hospital.NO_INT_LETRA as noIntLetra ,"
				+ "\tgus_his_db.cat_tipo_asen.NOMBRE as tipoAsentamiento," + " \tgus_his_db.adm_hospital.NOMBRE_ASENTAMIENTO as nombreAsentamiento," + " \tgus_his_db.nom_cat_localidad.DESCRIPCION";

		return null;
	}

	/**
	 * Reads through the capitalized ResumenClinicoDAOMyBatis field and passes the id as is.
	 */
	@Override
	public Map obtenerHospitalResumen(int hospitalId) {
		return ResumenClinicoDAOMyBatis.obtenerHospitalResumen(hospitalId);
	}

	@Override
	public Map obtenerDatosProfResumen(int profId) {
		return null;
	}

	/**
	 * Every join is an INNER JOIN, so some professionals return no row and the method returns
	 * null. That happens when a cedula, email, phone or address (each linked with TIPO_AGENTE_ID
	 * 1) or any catalog entry of the address is missing. Several cedulas, emails or phones
	 * multiply the rows, and only the first is returned. Address parts come back as catalog keys
	 * or ids, apart from codigoPostal, which is the catalog NOMBRE.
	 */
	@Override
	public Map obtenerDatosProfesionalDestinatario(Integer profId) {
		String qry = " select  adm_personal.NOMBRE as nombre,  adm_personal.PATERNO as paterno, "
				+ " adm_personal.MATERNO as materno,  adm_personal_cedula.CEDULA_PROF as cedula,  correo.CORREO as correo, "
				+ " telefono.TELEFONO as telefono,  direccion.CALLE as calle,  direccion.NO_EXT as noExt, "
				+ " direccion.NO_EXT_LETRA as noExtLetra,  direccion.NO_INT as noInt,  direccion.NO_INT_LETRA as noIntLetra, "
				+ " direccion.NOMBRE_VIALIDAD as nombreVialidad,  direccion.NOMBRE_ASENTAMIENTO as nombreAsentamiento, "
				+ " nom_cat_paises.CVE as pais,  nom_cat_entidades.CVE as entidad,  nom_cat_municipio.CVE_MUN as municipio, "
				+ " nom_cat_localidad.CVE_LOC as localidad,  nom_cat_codigo_postal.NOMBRE as codigoPostal,  "
				+ "cat_vialidad.VIALIDAD_ID as tipoVialidad,  cat_tipo_asen.TIPO_ASEN_ID as tipoAsentamiento from  adm_personal "
				+ "inner join adm_personal_datos  on  adm_personal_datos.ADM_PROF_SALUD_GRAL_ID = "
				+ "adm_personal.ADM_PROF_SALUD_GRAL_ID inner join adm_personal_cedula "
				+ "on  adm_personal_cedula.ADM_PROF_SALUD_DATAPROF_ID = adm_personal_datos.ADM_PROF_SALUD_DATAPROF_ID "
				+ "inner join agente_correo on  agente_correo.AGENTE_ID = adm_personal.ADM_PROF_SALUD_GRAL_ID  AND "
				+ "agente_correo.TIPO_AGENTE_ID = 1 inner join correo on  correo.CORREO_ID = agente_correo.CORREO_ID "
				+ "inner join agente_telefono on  agente_telefono.AGENTE_ID = adm_personal.ADM_PROF_SALUD_GRAL_ID  "
				+ "AND agente_telefono.TIPO_AGENTE_ID = 1 inner join telefono on  telefono.TELEFONO_ID = "
				+ "agente_telefono.TELEFONO_ID inner join agente_direccion on  agente_direccion.AGENTE_ID = "
				+ "adm_personal.ADM_PROF_SALUD_GRAL_ID  AND agente_direccion.TIPO_AGENTE_ID = 1 "
				+ "inner join direccion on  direccion.DIRECCION_ID = agente_direccion.DIRECCION_ID "
				+ "inner join nom_cat_paises on  nom_cat_paises.PAIS_ID = direccion.PAIS_ID inner join "
				+ "nom_cat_municipio on  nom_cat_municipio.CAT_MUNICIPIO_ID = direccion.MUNICIPIO_ID "
				+ "inner join nom_cat_localidad on  nom_cat_localidad.CAT_LOCALIDAD_ID = direccion.LOCALIDAD_ID "
				+ "inner join nom_cat_entidades on  nom_cat_entidades.CAT_ENTIDADES_ID = direccion.ESTADO_ID "
				+ "inner join nom_cat_codigo_postal on  nom_cat_codigo_postal.CAT_CODIGO_POSTAL_ID = "
				+ "direccion.CODIGO_POSTAL_ID inner join cat_vialidad on  cat_vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID "
				+ "inner join cat_tipo_asen on  cat_tipo_asen.TIPO_ASEN_ID = direccion.TIPO_ASEN_ID "
				+ "where  adm_personal.ADM_PROF_SALUD_GRAL_ID = " + profId;
		List<Map> lista = resumenClinicoDAO.obtenerDatosProfesionalDestinatario(qry);
		if (lista.size() == 0) {
			return null;
		}
		return lista.get(0);
	}

	@Override
	public List<Map> obtenerAfiliacionResumen(int pacienteId) {
		return resumenClinicoDAOMyBatis.obtenerAfiliacionResumen(pacienteId);

	}

	@Override
	public List<Map> obtenerFamiliaresCronicosResumen(int pacienteId) {
		return null;
	}

	@Override
	public List<Map> obtenerDiscapacidadesResumen(int pacienteId) {
		return resumenClinicoDAO.obtenerDiscapacidadesResumen(pacienteId);
	}

	@Override
	public Map obtenerDireccionPaciente(int pacienteId) {
		return resumenClinicoDAO.obtenerDireccionPaciente(pacienteId);
	}

	@Override
	public String telefono(int agenteId, int tipoAgenteId) {
		return null;
	}

	/**
	 * Goes through the capitalized field; the mapper fills the DatosDireccionDTO directly.
	 */
	@Override
	public DatosDireccionDTO obtenerDatosContacto(int pacienteId) {
		return ResumenClinicoDAOMyBatis.obtenerDatosContacto(pacienteId);
	}

	/**
	 * Finds the latest event of the patient at the hospital and fills a DatosGeneralesEventoDTO
	 * from it. The subquery takes MAX(EVENTO_ID) among that patient's events at that hospital that
	 * have a PERSONAL_ID. With event 101 having a professional and event 105 having none, event
	 * 101 is chosen. The outer query adds the episode and the professional's name. Its cedula is
	 * filled only when it matches the event's specialty, since both are LEFT JOINs.
	 */
	@Override
	public DatosGeneralesEventoDTO obtenerEpisodiosPacienteHos(int hospitalId, int pacienteId) {
		String QUERY = "SELECT    episodio.EPISODIO_ID                     AS episodioId," + "    episodio.TIPO_EPISODIO_ID                AS tipoEpisodioId," + "    episodio.FECHA_APERTURA                  AS fechaInicial,"
				+ "    episodio.FECHA_CIERRE                    AS fechaFinal," + "    E.PERSONAL_ID                            AS personalId," + "    PERSONAL.NOMBRE                          AS nombreProfesional,"
				+ "    PERSONAL.PATERNO                         AS primerApellidoProfesional," + "    PERSONAL.MATERNO                         AS segundoApellidoProfesional,"
				+ "    C2.CEDULA_PROF                           AS cedulaProfesional," + "    E.EVENTO_ID                              AS eventoId" + "  FROM pac_episodio episodio    INNER JOIN pac_evento E on episodio.EPISODIO_ID = E.EPISODIO_ID"
				+ "    INNER JOIN adm_personal PERSONAL on E.PERSONAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID    LEFT JOIN adm_cat_serv_especialidad SE ON E.SERV_ESPECIALIDAD_ID = "
				+ "SE.SERV_ESPECIALIDAD_ID    LEFT JOIN adm_personal_datos PERSONALDATOS ON PERSONAL.ADM_PROF_SALUD_GRAL_ID = PERSONALDATOS.ADM_PROF_SALUD_GRAL_ID "
				+ "   LEFT JOIN adm_personal_cedula C2 ON SE.SERV_ESPECIALIDAD_ID = C2.SERV_ESPECIALIDAD_ID AND"
				+ "                                        C2.ADM_PROF_SALUD_DATAPROF_ID = PERSONALDATOS.ADM_PROF_SALUD_DATAPROF_ID " + " WHERE E.EVENTO_ID IN ("
				+ "    SELECT    MAX(EV.EVENTO_ID)" + "    FROM pac_episodio EP      INNER JOIN pac_evento EV on EP.EPISODIO_ID = EV.EPISODIO_ID"
				+ "      INNER JOIN adm_personal PERSONAL2 ON EV.PERSONAL_ID = PERSONAL2.ADM_PROF_SALUD_GRAL_ID    WHERE EP.PACIENTE_ID = " + pacienteId + " AND EP.HOSPITAL_ID = " + hospitalId
				+ " AND EV.PERSONAL_ID IS NOT NULL)";
		// The mapper returns a single DTO; null means no event qualified, and the method stops
		// before any discharge lookup.
		DatosGeneralesEventoDTO dto = resumenClinicoDAO.obtenerEpisodiosPacienteHos(QUERY);
		if (dto == null) {
			return null;
		}
		String QUERY_ALTA = null;
		// The episode type picks the discharge table. Type 6 reads hsp_alta_medica, 3
		// urg_alta_medica and 7 bqr_alta_medica, each limited to ESTATUS 1 rows of this event.
		if (dto.getTipoEpisodioId() == 6) {
			QUERY_ALTA = "SELECT  m.MOTIVO_EGRESO_ID AS motivoEgresoId,  m.NOMBRE AS motivoEgreso FROM hsp_alta_medica h INNER JOIN cat_motivo_egreso m ON h.MOTIVO_EGRESO_ID = m.MOTIVO_EGRESO_ID WHERE h.ESTATUS = 1 AND h.EVENTO_ID = " + dto.getEventoId();

		} else if (dto.getTipoEpisodioId() == 3) {
			QUERY_ALTA = "SELECT  m.MOTIVO_EGRESO_ID AS motivoEgresoId,  m.NOMBRE AS motivoEgreso FROM urg_alta_medica h INNER JOIN cat_motivo_egreso m ON h.MOTIVO_EGRESO_ID = m.MOTIVO_EGRESO_ID WHERE h.ESTATUS = 1 AND h.EVENTO_ID = " + dto.getEventoId();
		} else if (dto.getTipoEpisodioId() == 7) {
			QUERY_ALTA = "SELECT  m.MOTIVO_EGRESO_ID AS motivoEgresoId,  m.NOMBRE AS motivoEgreso FROM bqr_alta_medica h INNER JOIN cat_motivo_egreso m ON h.MOTIVO_EGRESO_ID = m.MOTIVO_EGRESO_ID WHERE h.ESTATUS = 1 AND h.EVENTO_ID = " + dto.getEventoId();
		}
		// Episodes of types other than 3, 6 and 7 skip the discharge lookup, so motivoEgreso
		// stays as the main query left it.
		if (QUERY_ALTA != null) {
			List<Map> altaMedica = resumenClinicoDAO.consultaEvento(QUERY_ALTA);
			if (altaMedica.size() > 0) {
				for (Map mapa : altaMedica) {
					// Each row's motivoEgresoId is cast to Long and replaced in the map by its
					// Integer value.
					Long valorLong = (Long) mapa.get("motivoEgresoId");
					Integer valorInteger = valorLong.intValue();
					mapa.put("motivoEgresoId", valorInteger);
				}
				// Only the first active discharge row sets the motivoEgreso name; with no rows the
				// DTO keeps what the main query gave it.
				dto.setMotivoEgreso((String) altaMedica.get(0).get("motivoEgreso"));
			}
		}
		return dto;

	}

	@Override
	public String cedulaProfesional(int personalId) {
		return null;
	}

	@Override
	public Boolean existePeticionClinica(int eventoId) {
		return null;
	}

	@Override
	public Map obtenerMotivoReferencia(int eventoId) {
		return null;
	}

	@Override
	public Map obtenerDatosUserH(int recetaId) {
		return resumenClinicoDAOMyBatis.obtenerDatosUserH(recetaId);
	}

	/**
	 * Gives one row per allergy, with the user columns naming the professional who registered it.
	 * The INNER JOINs drop an allergy whose USUARIO_REGISTRO is not a username linked to a
	 * professional. A user linked to two professionals repeats the allergy.
	 */
	@Override
	public List<Map> obtenerAlergiasPaciente(int pacienteId) {

		String query = "SELECT" + "      CA.NOMBRE AS nombreAlergia," + "         PAP.FECHA_INICIAL as fechaInicial," + "         PAP.FECHA_FINAL as fechaFinal," + "         PAP.OBSERVACIONES as observaciones,"
				+ "         AP.NOMBRE AS nombreUsuario," + "         AP.PATERNO AS apellidoPaternoUsuario," + "         AP.MATERNO AS apellidoMaternoUsuario" + "     FROM pac_alergia_paciente PAP" + "          INNER JOIN cat_alergia CA on PAP.ALERGIA_ID = CA.ALERGIA_ID"
				+ "          INNER JOIN adm_usuario US ON US.USERNAME = PAP.USUARIO_REGISTRO" + "          INNER JOIN adm_usuario_profesional UP ON US.USER_ID = UP.USER_ID"
				+ "          INNER JOIN adm_personal AP ON UP.AGENTE_ID = AP.ADM_PROF_SALUD_GRAL_ID" + "     WHERE PAP.ID_PACIENTE = " + pacienteId;
		return resumenClinicoDAOMyBatis.obtenerAlergiasPaciente(query);
	}

	@Override
	public List<DatosPrescripcionesDTO> obtenerMedicamentosReceta(int eventoId, int tipoEventoId) {
		return null;
	}

	@Override
	public List<Map> obtenerDiagnosticosEvento(int eventoId) {
		return null;
	}

	/**
	 * Returns the first row the mapper gives for the patient; with no rows, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public Map<String, Object> getPacEpsiodio(Integer PacienteId) {
		List<Map> lista = resumenClinicoDAO.getPacEpsiodio(PacienteId);
		Map<String, Object> map = lista.get(0);

		return lista.get(0);
	}

	/**
	 * Converts the firmaElectronica column of the first row with toString, and returns null when
	 * the professional has no row.
	 */
	@Override
	public String obtenerFirmaElectronica(int profesionalId) {
		List<Map> firma = resumenClinicoDAO.obtenerFirmaElectronica(profesionalId);
		if (firma.size() > 0) {
			return firma.get(0).get("firmaElectronica").toString();
		}
		return null;
	}

	@Override
	public List<Map> obtenerEventosPaciente(int pacienteId) {
		return null;
	}

	@Override
	public Integer obtenerIdFormato(int pacienteId) {
		return resumenClinicoDAO.obtenerIdFormato(pacienteId);
	}

	@Override
	public Integer obtenerIdFormatoT(int pacienteId) {
		return resumenClinicoDAO.obtenerIdFormatoT(pacienteId);
	}

	@Override
	public Map obtenerDatosUsuarioFormato(String user) {
		return null;
	}

	@Override
	public Integer obtenerIdFormatoHistoriaClinicaHospitalizacion(int pacienteId) {
		return null;
	}

	/**
	 * Returns the patient's pharmacological treatments with the active-ingredient and
	 * administration-route names. Both are INNER JOINs, so a treatment with no matching catalog
	 * row for either id is left out.
	 */
	@Override
	public List<Map> obtenerListaTratamientoFarma(Integer pacienteId) {
		String QRY = "SELECT" + "    atf.TIPO_EVENTO_ID AS tipoEventoId," + "    atf.EVENTO_ID AS eventoId," + "    atf.MEDICAMENTO AS medicamento," + "    atf.PRINCIPIO_ACTIVO_ID AS principioActivoId,"
				+ "    cpa.NOMBRE AS nombrePrincipioActivo," + "    atf.DOSIS AS medicamentoDosis," + "  atf.VIA_ADMINISTRACION_ID AS viaAdministracionId," + "  atf.OBSERVACIONES AS observaciones,"
				+ "  atf.ID_PACIENTE AS pacienteId," + "  atf.FECHA_INICIO AS fechaInicio," + "  atf.FECHA_FINAL AS fechaFinal," + "   cva.NOMBRE AS viaAdministracionNombre"
				+ "  FROM admin_tratamiento_farmacologico atf" + "   INNER JOIN cex_principios_activos cpa on atf.PRINCIPIO_ACTIVO_ID = cpa.PRINCIPIO_ACTIVO_ID "
				+ "INNER JOIN cat_via_administracion cva on atf.VIA_ADMINISTRACION_ID = cva.VIA_ADMINISTRACION_ID  " + " WHERE atf.ID_PACIENTE = " + pacienteId;
		return resumenClinicoDAO.obtenerListaTratamientoFarma(QRY);
	}

	@Override
	public List<Map> obtenerListaDiagnosticos(Integer pacienteId) {
		return null;
	}

	@Override
	public List<Map> obtenerListaMedicamentosPrescritos(Integer pacienteId) {
		return null;
	}

	/**
	 * Merges listaPruebasLaboratorio from every evolution note of the patient into one list. Notes
	 * are ordered by formato_estatus_id descending. If note A has status 2 and holds [t1], and
	 * note B has status 1 and holds [t2, t3], the result is [t1, t2, t3]. Notes with null datos or
	 * without the key add nothing, and a patient without notes gets an empty list.
	 */
	@Override
	public List<Map> obtenerPruebasLaboratorio(Integer pacienteId) {
		try {
			String qry = "SELECT form_nota_evolucion_hospitalizacion.datos  as datos \t" + "from form_nota_evolucion_hospitalizacion  " + "\twhere form_nota_evolucion_hospitalizacion.paciente_id = "
					+ pacienteId + "   order by formato_estatus_id DESC ";
			List<Map> lista = resumenClinicoDAO.obtenerPruebasLaboratorio(qry);
			int last = lista.size() - 1;
			List<Map> pruebasLaboratorio = new ArrayList<>();
			for (Map l : lista) {
				String datos = (String) l.get("datos");
				if (datos != null) {
					ObjectMapper mapper = new ObjectMapper();
					Map<String, Object> datosNotaEvolucionHosp = new HashMap<>();
					datosNotaEvolucionHosp = mapper.readValue(datos, new TypeReference<HashMap<String, Object>>() {
					});
					List<Map> pruebasNota = (List<Map>) datosNotaEvolucionHosp.get("listaPruebasLaboratorio");
					if (pruebasNota != null) {
						pruebasLaboratorio.addAll(pruebasNota);
					}
				}
			}
			return pruebasLaboratorio;

		} catch (IOException e) {
			// One unparsable note aborts the whole loop: the error is logged and null is returned
			// instead of the tests gathered so far.
			logger.error("Error al convertir las notas de evolucion del paciente " + pacienteId, e);
		}

		return null;
	}

	/**
	 * Gathers listaProcedimientos from each evolution note of the patient and tags every procedure
	 * with the note creator's name and cedula. The creator is found by matching the note's
	 * us_creacion to NUMERO_EMPLEADO. All joins are INNER, so a note whose creator has no
	 * personnel or cedula row is skipped. A creator with two cedula rows returns the note twice,
	 * and each parse yields its own maps. That note's procedures then appear twice, once per
	 * cedula.
	 */
	@Override
	public List<Map> obtenerProcedimientosC(Integer pacienteId) {
		try {
			String qry = "select  form_nota_evolucion_hospitalizacion.datos as datos," + "  adm_personal.NOMBRE as nombre,  adm_personal.PATERNO as paterno, "
					+ " adm_personal.MATERNO as materno,  adm_personal_cedula.CEDULA_PROF as cedula from  "
					+ "form_nota_evolucion_hospitalizacion inner join adm_personal_datos "
					+ "on  form_nota_evolucion_hospitalizacion.us_creacion = adm_personal_datos.NUMERO_EMPLEADO "
					+ "inner join adm_personal on  adm_personal_datos.ADM_PROF_SALUD_GRAL_ID = adm_personal.ADM_PROF_SALUD_GRAL_ID "
					+ "inner join adm_personal_cedula on  adm_personal_datos.ADM_PROF_SALUD_DATAPROF_ID = "
					+ "adm_personal_cedula.ADM_PROF_SALUD_DATAPROF_ID where  form_nota_evolucion_hospitalizacion.paciente_id = " + pacienteId;
			List<Map> lista = resumenClinicoDAO.obtenerProcedimientosC(qry);
			List<Map> procedimientos = new ArrayList<>();
			for (Map l : lista) {
				String datos = (String) l.get("datos");
				if (datos != null) {
					ObjectMapper mapper = new ObjectMapper();
					Map<String, Object> datosNotaEvolucionHosp = new HashMap<>();
					datosNotaEvolucionHosp = mapper.readValue(datos, new TypeReference<HashMap<String, Object>>() {
					});
					List<Map> procedimientosNota = (List<Map>) datosNotaEvolucionHosp.get("listaProcedimientos");
					if (procedimientosNota != null) {
						procedimientos.addAll(procedimientosNota);
						// Only the procedures of this note get this note's physician
						for (Map p : procedimientosNota) {
							// The maps in procedimientosNota were already added to procedimientos by reference,
							// so these puts still show up in the returned list. Each note's
							// procedures get the physician from that note's own row.
							p.put("nombreMedico", l.get("nombre"));
							p.put("paternoMedico", l.get("paterno"));
							p.put("maternoMedico", l.get("materno"));
							p.put("cedulaMedico", l.get("cedula"));
						}
					}
				}
			}

			return procedimientos;

		} catch (IOException e) {
			// As in obtenerPruebasLaboratorio, a parse failure in any note discards the whole
			// result and null is returned.
			logger.error("Error al convertir los procedimientos del paciente " + pacienteId, e);
		}

		return null;
	}

	@Override
	public List<Map> obtenerLstaMedicamentosPrescritosCronicos(Integer paienteId) {
		return resumenClinicoDAOMyBatis.obtenerLstaMedicamentosPrescritosCronicos(paienteId);
	}

	/**
	 * Returns the listaMedicamentosAlta list from the JSON of the patient's last evolution note in
	 * database order, as there is no ORDER BY. The result is null when that note lacks the key.
	 */
	@Override
	public List<Map> obtenerMedicamentosAlta(Integer pacienteId) {
		try {
			String qry = "select  form_nota_evolucion_hospitalizacion.datos as datos "
					+ "        from form_nota_evolucion_hospitalizacion "
					+ "        where form_nota_evolucion_hospitalizacion.paciente_id = " + pacienteId;
			List<Map> lista = resumenClinicoDAO.obtenerMedicamentosAlta(qry);
			if (lista.isEmpty()) {
				return null;
			}
			// The last note returned is used, and an empty result returns null.
			String datos = (String) lista.get(lista.size() - 1).get("datos");
			Map<String, Object> datosNotaEvolucionHosp = new HashMap<>();

			// Se convierten los datos a un objeto Map.
			ObjectMapper mapper = new ObjectMapper();
			datosNotaEvolucionHosp = mapper.readValue(datos, new TypeReference<HashMap<String, Object>>() {
			});

			// Se realiza el casteo de la lista.
			List<Map> listaMedicamentos = (List<Map>) datosNotaEvolucionHosp.get("listaMedicamentosAlta");

			return listaMedicamentos;

		} catch (IOException e) {
			// A parse failure ends in the final return null, so callers get the same null as for a
			// patient without notes.
			e.getMessage();
		}

		return null;
	}

	/**
	 * Returns the clave column of the first catalog row for the route id; an unknown id gives an
	 * empty list and get(0) throws IndexOutOfBoundsException.
	 */
	@Override
	public String obtenerclaveViaAdmin(Integer viaId) {
		List<Map> lista = resumenClinicoDAO.obtenerclaveViaAdmin(viaId);
		return (String) lista.get(0).get("clave");
	}

	/**
	 * Looks a medication up by codigo and returns the first row whole; no match makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public Map getNomcatMed(String codigo) {
		List<Map> lista = resumenClinicoDAO.getNomcatMed(codigo);
		return lista.get(0);
	}
}
