/*
 * Implements PGSDAO as the Spring repository bean pgsDAO on top of the injected PSGMybatis mapper.
 * The two patient listings build a complete SQL statement here as a string, appending the hospital
 * id and an extra filter block chosen by tipoEnvio, then hand the text to the mapper to run.
 * guardarEnvio adds the logged-in user's name before calling the mapper; the other mapper-backed
 * methods forward their arguments unchanged. Rows in bitacora_paciente_pgs connect the listings:
 * pacientesHospital with tipoEnvio 2 leaves those patients out, while visualizacionEnvios with 1,
 * 2 or 3 keeps only them.
 */
package com.talvemex.his.mdb.intercambio.dao.impl;

import com.talvemex.his.mdb.dao.mybatis.intercambio.PSGMybatis;
import com.talvemex.his.mdb.intercambio.dao.PGSDAO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("pgsDAO")
public class PGSDAOImpl implements PGSDAO
{
	/**
	 * Runs the statements behind the delegating methods, including the SQL text built in this
	 * class; injected by type.
	 */
	@Autowired
	PSGMybatis psgDAO;
	
	@Override
	public List<Map> obtenerPacientesHospital(int hospitalId)
	{	
		return null;
	} 

	@Override
	public Map obtenerPacienteHospital(int hospitalId, int pacienteId) {
		return null;
	}

	@Override
	public Map obtenerPacienteActualizacionHospital(int hospitalId, int pacienteId) {
		return null;
	}

	@Override
	public List<Map> mostrarPrevisualizacion(Integer hospitalId, Integer pacienteId) {
		return null;
	}

	@Override
	public List<Map> obtenerPacientesHospitalActualizacion(int hospitalId) {
		return null;
	}

	@Override
	public Integer validarPGS(Integer hosptalId) {
		return null;
	}

	@Override
	public Integer obtenerIdBP() {
		return psgDAO.obtenerIdBP();
	}

	@Override
	public Integer obtenerIdBIF() {
		return psgDAO.obtenerIdBIF();
	}

	/**
	 * Passes pacienteId, cantAtencion, tipEnvio and then the user name, so the mapper method's
	 * parameter order must follow this call.
	 */
	@Override
	public void guardarEnvio(int cont, Integer pacienteId, Integer cantAtencion, String tipEnvio) {
		// Needs an authentication in the current thread's Spring Security context; without one
		// getAuthentication() returns null and this line throws NullPointerException.
		String usuario  = SecurityContextHolder.getContext().getAuthentication().getName();
		psgDAO.guardarEnvio(pacienteId, cantAtencion, tipEnvio, usuario);
	}

	/**
	 * Lists patients of hosptalId with a non-empty CURP, narrowed by tipoEnvio; a null tipoEnvio
	 * throws NullPointerException when unboxed for the first comparison. Example: hosptalId 5 and
	 * tipoEnvio 3 end the text with "pe.HOSPITAL_ID =  5 and p.TIPO_REGISTRO_PROGRAMA_ID = (...)".
	 */
	@Override
	public List<Map> pacientesHospital(Integer hosptalId, Integer tipoEnvio) {
		
		// Inner joins to nacionalidades, agente_direccion with TIPO_AGENTE_ID 2 and direccion with
		// CVE 'Normal' drop patients lacking those rows, while entity and program columns come
		// back null when missing. A null hosptalId is concatenated as the text null, and the
		// comparison matches no row.
		String qry = "  Select  DISTINCT  p.CVE_PROGRAMA       as clavePrograma  "
				+ ",pp.ID_PACIENTE       as pacienteId      "
				+ ", pe.NO_EXPEDIENTE     as noExpediente       "
				+ ", cne.CAT_ENTIDADES_ID as entidadNacimientoId      "
				+ ", pp.SEXO_ID           as sexoId      "
				+ ", pp.NACIONALIDAD_ID   as nacionalidadId       "
				+ ", cne.CVE              as entidadNacimientoCve      "
				+ ", pp.MUNICIPIO_NAC_ID  as municipioNacimientoId       "
				+ ", ad.DIRECCION_ID      as direccionId      "
				+ ", p.CVE_DEPENDENCIA    as claveDependencia      "
				+ ", p.FOLIO_PROGRAMA     as folioPrograma      "
				+ ", ctb.CVE              as tipoBeneficiario      "
				+ ", nctrp.CVE            as cveTipoOperacion "
				+ "from pac_paciente pp "
				+ "         inner join pac_expediente pe on pp.ID_PACIENTE = pe.PACIENTE_ID "
				+ "         left join nom_cat_entidades cne on pp.ENTIDAD_NAC_ID = cne.CAT_ENTIDADES_ID "
				+ "         inner join nom_cat_nacionalidades ncn on pp.nacionalidad_id = ncn.NOM_CAT_NACIONALIDADES_ID "
				+ "         inner join agente_direccion ad on pp.ID_PACIENTE = ad.AGENTE_ID AND ad.TIPO_AGENTE_ID = 2 "
				+ "         inner join direccion d on ad.DIRECCION_ID = d.DIRECCION_ID AND d.CVE = 'Normal' "
				+ "         left join pac_programa p on pp.ID_PACIENTE = p.ID_PACIENTE AND p.ESTATUS = 1 "
				+ "         left join cat_tipo_beneficiario ctb on p.TIPO_BENEFICIARIO_ID = ctb.TIPO_BENEFICIARIO_ID "
				+ "         left join nom_cat_tipo_registro_programa nctrp on p.TIPO_REGISTRO_PROGRAMA_ID = nctrp.TIPO_REGISTRO_PROGRAMA_ID "
				+ "where length(pp.CURP) > 0 "
				+ "  AND pe.HOSPITAL_ID =  "+hosptalId;

		// Keeps rows with FECHA_FIN after the database's current time whose type equals that of
		// the newest pac_programa row by FECHA_REGISTRO for the same patient and NO_AFILIACION.
		// The IN (1, 3) test reads the outer row p, so the subquery yields nothing unless p's type
		// is 1 or 3. Being in WHERE on the left-joined p, these tests drop patients with no
		// program row.
		if(tipoEnvio == 1) {
			qry = qry+" AND p.FECHA_FIN > now() "
					+ "  and p.TIPO_REGISTRO_PROGRAMA_ID = ("
					+ "          SELECT pacprograma.TIPO_REGISTRO_PROGRAMA_ID "
					+ "          FROM pac_programa pacprograma "
					+ "          where pacprograma.ID_PACIENTE = p.ID_PACIENTE "
					+ "            and pacprograma.NO_AFILIACION = p.NO_AFILIACION "
					+ "            and p.TIPO_REGISTRO_PROGRAMA_ID in (1, 3) "
					+ "          order by pacprograma.FECHA_REGISTRO desc "
					+ "          limit 1 "
					+ "      )";
		}else if(tipoEnvio == 2) {
			// Type 1's conditions plus exclusion of every id already in bitacora_paciente_pgs;
			// under SQL NOT IN rules, a null ID_PACIENTE in that table makes this match no rows.
			qry = qry+" AND pp.ID_PACIENTE NOT IN (SELECT ID_PACIENTE FROM bitacora_paciente_pgs ) "
					+ " AND p.FECHA_FIN > now() "
					+ "  and p.TIPO_REGISTRO_PROGRAMA_ID = ("
					+ "          SELECT pacprograma.TIPO_REGISTRO_PROGRAMA_ID "
					+ "          FROM pac_programa pacprograma "
					+ "          where pacprograma.ID_PACIENTE = p.ID_PACIENTE "
					+ "            and pacprograma.NO_AFILIACION = p.NO_AFILIACION "
					+ "            and p.TIPO_REGISTRO_PROGRAMA_ID in (1,3) "
					+ "          order by pacprograma.FECHA_REGISTRO desc "
					+ "          limit 1 "
					+ "      )  ";
		}else if(tipoEnvio == 3) {
			// No FECHA_FIN check, and the outer type must be 2 or 3; otherwise the
			// newest-registration match works as in type 1.
			qry = qry+" and p.TIPO_REGISTRO_PROGRAMA_ID = (" + 
					"                SELECT pacprograma.TIPO_REGISTRO_PROGRAMA_ID " + 
					"                FROM pac_programa pacprograma " + 
					"                where pacprograma.ID_PACIENTE = p.ID_PACIENTE " + 
					"                  and pacprograma.NO_AFILIACION = p.NO_AFILIACION " + 
					"                and p.TIPO_REGISTRO_PROGRAMA_ID in (2,3) " + 
					"                order by pacprograma.FECHA_REGISTRO desc " + 
					"                limit 1 " + 
					"            ) ";
		}		
		
		// The mapper receives the whole SQL text; the select-list aliases name each row's columns.
		return psgDAO.pacientesHospital(qry);
	}
	
	/**
	 * Forwards only the patient id; unlike guardarEnvio, no user name is added.
	 */
	@Override
	public void actualizarEnvio(Integer pacienteId) {
		psgDAO.actualizarEnvio(pacienteId);
	}

	/**
	 * Lists patients of hosptalId with a non-empty CURP that are logged in bitacora_paciente_pgs:
	 * type 1 keeps tipo_envio T0, 2 keeps TN, 3 keeps rows with fechaUltimaActualizacion set, and
	 * any other value adds no log condition.
	 */
	@Override
	public List<Map> visualizacionEnvios(int hosptalId, int tipoEnvio) {
		// Unlike pacientesHospital, birth entity is an inner join, address and program joins carry
		// no TIPO_AGENTE_ID or ESTATUS condition, and there is no DISTINCT, so a patient with two
		// program rows comes back twice.
		String QUERY = "Select pp.ID_PACIENTE as pacienteId "
		+"	 ,pp.NOMBRE                    AS nombre "
		+"	 ,pp.PRIMER_APELLIDO           AS primerApellido "
		+"	 ,pp.SEGUNDO_APELLIDO          AS segundoApellido "
		+"	 ,pp.CURP                      as curp "
		+"	 ,pe.NO_EXPEDIENTE as noExpediente "
		+"	 ,pp.SEXO_ID as sexoId " 
		+"     ,pp.FECHA_NACIMIENTO as fechaNacimiento "  
		+"	 ,pp.NACIONALIDAD_ID as nacionalidadId  " 
		+"     ,ncn.CODIGO_PAIS as claveNacionalidad "  
		+"	 ,cne.CAT_ENTIDADES_ID as entidadNacimientoId  "
		+"	 ,cne.CVE as entidadNacimientoCve  "
		+"	 ,d.DIRECCION_ID                AS direccionId, "
		+"	 d.ESTADO_ID                   AS estadoIdDir, "
		+"	 d.MUNICIPIO_ID                AS municipioIdDir, "
		+"	 d.PAIS_ID                     AS paisIdDir "
		+"	 ,d.LOCALIDAD_ID                AS localidadIdDir  "
		+"	 ,p.CVE_PROGRAMA as clavePrograma  "
		+"	 ,p.CVE_DEPENDENCIA as claveDependencia  "
		+"	 ,p.FOLIO_PROGRAMA as folioPrograma  "
		+"	 ,ctb.CVE as tipoBeneficiario "
		+" from pac_paciente pp "
		+"		 inner join pac_expediente pe on pp.ID_PACIENTE = pe.PACIENTE_ID "
		+"		 inner join nom_cat_entidades cne on pp.ENTIDAD_NAC_ID = cne.CAT_ENTIDADES_ID "
		+"		 inner join nom_cat_nacionalidades ncn on pp.NACIONALIDAD_ID = ncn.NOM_CAT_NACIONALIDADES_ID "
		+"		 left join agente_direccion ad on pp.ID_PACIENTE = ad.AGENTE_ID "
		+"		 left join direccion d on ad.DIRECCION_ID = d.DIRECCION_ID  AND d.CVE = 'Normal' "
		+"		 left join pac_programa p on pp.ID_PACIENTE = p.ID_PACIENTE "
		+"		 left join cat_tipo_beneficiario ctb on p.TIPO_BENEFICIARIO_ID = ctb.TIPO_BENEFICIARIO_ID "
		+" where length(pp.CURP) > 0"
		+" AND pe.HOSPITAL_ID = "+hosptalId;
		
		if(tipoEnvio == 1) {
			QUERY = QUERY+" AND pp.ID_PACIENTE IN (SELECT ID_PACIENTE FROM bitacora_paciente_pgs  WHERE tipo_envio = \"T0\" ) ";
		}else if(tipoEnvio == 2) {
			QUERY = QUERY+" AND pp.ID_PACIENTE IN (SELECT ID_PACIENTE FROM bitacora_paciente_pgs WHERE tipo_envio = \"TN\" ) ";
		}else if(tipoEnvio == 3) {
			QUERY = QUERY+" AND pp.ID_PACIENTE IN (SELECT ID_PACIENTE FROM bitacora_paciente_pgs WHERE fechaUltimaActualizacion is not null) ";
		}
		return psgDAO.visualizacionEnvios(QUERY);
	}

	@Override
	public Map obtenerPacienteResumen(int pacienteId) {
		return null;
	}

	@Override
	public Map obtenerContactoPacienteResumen(Integer pacienteId) {
		return null;
	}

	@Override
	public Map obtenerHospitalResumen(int hospitalId) {
		return null;
	}

	@Override
	public Map obtenerDatosProfResumen(int profId) {
		return null;
	}

	@Override
	public List<Map> obtenerAfiliacionResumen(int pacienteId) {
		return null;
	}

	@Override
	public List<Map<String, Object>> obtenerSvResumen(int pacienteId) {
		return null;
	}

	@Override
	public List<Map> obtenerFamiliaresCronicosResumen(int pacienteId) {
		return null;
	}

	@Override
	public List<Map> obtenerDiscapacidadesResumen(int pacienteId) {
		return null;
	}

	@Override
	public Integer obtenerIdFormato(int pacienteId) {
		return null;
	}


	/**
	 * Both program methods delegate unchanged; the whole programa map is handed over, so its keys
	 * must be the ones the mapper statement reads.
	 */
	@Override
	public List<Map> obtenerProgramasPacientes() {
		return psgDAO.obtenerProgramasPacientes();
	}

	@Override
	public List<Map> obtenerMovimientoPrograma(Map programa) {
		return psgDAO.obtenerMovimientoPrograma(programa);
	}

}
