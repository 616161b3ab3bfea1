/*
 * Reads and updates the hospital catalogue through two MyBatis mappers. Three methods build a full
 * SELECT statement as a Java string and pass the text to a mapper: a CLUES lookup by unit name,
 * the complete hospital list with location and jurisdiction names joined in, and the hospitals of
 * one RISS with a configuration count. The other methods pass their arguments straight through.
 * CLUES lookups, status changes, key checks and the role-to-hospital lookup go to
 * hospitalDAOMybatis. Both RISS listings go to hospitalDAOMyBatisAdmin. Calls share no state
 * beyond the two injected mappers and the logger.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.HospitalDAOMyBatisAdmin;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.adm.HospitalCluesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Permite la administracion del catalogo de hospitales e integracion con la base de datos
 *
 */
@Repository("hospitalDAO")
public class HospitalDAOImpl implements HospitalDAO {

	private static final Logger logger = LoggerFactory.getLogger(HospitalDAOImpl.class);

	/**
	 * Mapper used by buscaHospital, estatusHospital, obtenerClaves and obtenerIdHospitalMybatis.
	 */
	@Autowired
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	

	/**
	 * Mapper used only by the two RISS listing queries, obtenerCatHospitalRiss and
	 * obtenerCatHospitalRisses.
	 */
	@Autowired
	private HospitalDAOMyBatisAdmin hospitalDAOMyBatisAdmin;

	/**
	 * Returns CLUES catalogue rows whose NOMBRE_UNIDAD contains the DTO's nombreInstitucionSalud
	 * as a substring. That field is the only one read from the argument, and the argument itself
	 * must not be null.
	 */
	@Override
	public List<HospitalCluesDTO> buscaHospital(HospitalCluesDTO nombreInstitucionSalud) {
		
		logger.debug("Consulta AdmHospital " +"buscaHospital ");
		// Se escapan comillas y diagonales para que el valor no rompa el literal SQL
		String nombre = nombreInstitucionSalud.getNombreInstitucionSalud();
		if (nombre != null) {
			// For example, the name O'Hara becomes O''Hara, and every backslash is doubled, so the
			// value stays inside the quoted LIKE pattern built below.
			nombre = nombre.replace("\\", "\\\\").replace("'", "''");
		}
		// A null name is concatenated as the four letters null, which gives the pattern LIKE
		// '%null%'. Each column is aliased to a camelCase name, and the mapper returns the rows as
		// HospitalCluesDTO.
		String QRY_CATALOGO_CLUES = "SELECT NOMBRE_UNIDAD               		AS" + " "
                     +"nombreUnidad,"    + " "
                     +"ID_CLUES						AS" + " "       
                     +"idClues,"          + " "                 
                     +"CLUES 						AS" + " "
                     +"clues,"            + " "                 
                     +"CVE_INSTITUCION_SALUD 			AS" + " "
                     +"cveInstitucionSalud,"  + " "         
                     +"NUMERO_EXTERIOR					AS" + " "                 
                     +"numeroExterior,"          + " "                 
                     +"NUMERO_INTERIOR 					AS" + " "               
                     +"numeroInterior,"  + " "               
                     +"CVE_ENTIDAD					AS" + " "                  
                     +"cveEntidad,"  + " "                  
                     +"NOMBRE_ENTIDAD					AS" + " "
                     +"nombreEntidad,"         + " "           
                     +"CVE_MUNICIPIO					AS" + " "                 
                     +"cveMunicipio,"   + " "                
                     +"NOMBRE_MUNICIPIO					AS" + " "                
                     +"nombreMunicipio,"     + " "            
                     +"CVE_LOCALIDAD					AS" + " "
                     +"cveLocalidad,"   + " " 
                     +"NOMBRE_LOCALIDAD					AS" + " "
                     +"nombreLocalidad,"  + " " 
                     +"CODIGO_POSTAL					AS" + " "
                     +"codigoPostal,"             + " "       
                     +"CVE_JURISDICCION					AS" + " "
                     +"cveJurisdiccion,"  + " "  
                     +"NOMBRE_JURISDICCION				AS" + " "
                     +"nombreJurisdiccion,"   + " " 
                     +"CVE_TIPO_ESTABLECIMIENTO			AS" + " "
                     +"cveTipoEstablecimiento,"        + " "            
                     +"NOMBRE_TIPO_ESTABLECIMIENTO		AS" + " "
                     +"nombreTipoEstablecimiento,"     + " "      
                     +"CVE_VIALIDAD					AS" + " "                 
                     +"cveVialidad,"   + " "                
                     +"VIALIDAD						AS" + " "
                     +"nombreVialidad,"    + " "     
                     +"CVE_TIPO_ASENTAMIENTO 			AS" + " "
                     +"cveTipoAsentamiento,"       + " "       
                     +"ASENTAMIENTO 					AS" + " "
                     +"nombreAsentamiento,"            + " "  
                     +"ESTATUS_OPERACION					AS" + " "
                     +"estatusUnidad,"            + " "  
                     +"NIVEL_ATENCION					AS" + " "
                     +"nivelAtencion"
		+ " FROM nom_cat_clues WHERE NOMBRE_UNIDAD LIKE '%" + nombre + "%' ";
	
		// The whole statement, with the name already spliced in, reaches the mapper as a single
		// string.
		return hospitalDAOMybatis.buscaHospital(QRY_CATALOGO_CLUES);
	}

	/**
	 * Writes the given status onto the DTO and hands the DTO to the mapper. The result is the
	 * mapper's int, or 0 when any exception is thrown, so the caller sees a failure and an update
	 * that changed nothing the same way.
	 */
	@Override
	public int estatusHospital(HospitalDTO dto, Integer estatus) {
		logger.debug("Cambio de estatus de hospitales ");

		int exito = 0;
		try {
			
			// The caller's DTO keeps the new status even if the update then fails.
			dto.setEstatus(estatus);
			exito = hospitalDAOMybatis.estatusHospital(dto);
		} catch (Exception e) {
			logger.error("Error al cambiar el estatus del hospital", e);
			exito = 0;
		}

		return exito;
	}

	/**
	 * Lists every row of adm_hospital, ordered by HOSPITAL_ID ascending, with the names of state,
	 * municipality, locality, jurisdiction and service type joined in. Every join is a LEFT JOIN,
	 * so a hospital with no match in a catalogue still appears, with nulls in that catalogue's
	 * columns.
	 */
	@Override
	public List<HospitalDTO> obtenerCatHospitalRiss() {
		
		String SQL_Qry = "SELECT  hospital.HOSPITAL_ID 							AS hospitalId,"
				+ "  hospital.NOMBRE                			AS nombre,"
				+ "  hospital.NOMBRE_CORTO               		AS nombreCorto,"
				+ "  hospital.TIPO_HOSPITAL_ID 					AS idTipoHospsital,"
				+ "  hospital.CLUE_ID                   AS clueId,"
				+ "  hospital.CVE_INST_SALUD 					AS cveInstSalud,"				
				+ "  hospital.CVE_CTA_INST_SALUD  				AS cveCtaInstSalud,"
				+ "  hospital.CP_CVE            				AS cpCve, "
				+ "  hospital.LADA                				AS lada, "
				+ "  hospital.TELEFONO           				AS telefono, "
				+ "  hospital.CORREO          					AS correo,"
				+ "  hospital.CALLE    		    				AS calle, "
				+ "  hospital.NO_EXT   						AS noExt,"
				+ "  hospital.NO_EXT_LETRA        				AS noExtLetra, "
				+ "  hospital.NO_INT                			AS noInt," 
				+ "  hospital.NO_INT_LETRA        				AS noIntLetra,"
				+ "  hospital.PAIS          					AS pais, "
				+ "  hospital.ESTADO_CVE                		AS estadoCve,"
				+ "  estado.DESCRIPCION 						AS nombreEstado,"
				+ "  hospital.MUNICIPIO_CVE               		AS municipioCve, "
				+ "  municipio.DESCRIPCION 						AS nombreMunicipio,"
				+ "  hospital.LOCALIDAD_CVE     				AS localidadCve, "
				+ "  localidad.DESCRIPCION 						AS nombreLocalidad,"
				+ "  hospital.CP_CVE                			AS cpCve, "
				+ "  hospital.COLONIA_CVE                		AS coloniaCve, "
				+ "  hospital.CLAVE_DEPENDENCIA              	AS claveDependencia,"
				+ "  hospital.ID_ESTADO_JURISDICCION                AS idEstadoJurisdiccion,"				
				+ "  hospital.ID_JURISDICCION 					AS idjurisdiccion,"
				+ "  ncc.CVE_JURISDICCION   					AS cveJurisdiccion,"
				+ "  jurisdiccion.DESCRIPCION   				AS nombrejurisdiccion,"
				+ "  hospital.ID_TIPO_ESTABLECIMIENTO          	AS idTipoEstablecimiento, "
				+ "  hospital.TIPO_SERVICIO                		AS tiposervicio, "
				+ "  serv.NOMBRE  								AS tiposervicioNombre, "
				+ "  hospital.ID_TIPO_VIALIDAD 					AS idvialidad, "
				+ "  hospital.NOMBRE_VIALIDAD                   AS nombreVialidad, "
				+ "  hospital.TIPO_ASEN        					AS tipoAsen,"
				+ "  hospital.NOMBRE_ASENTAMIENTO              	AS nombreAsentamiento,"
				+ "  hospital.CLAVE_OID               			AS claveOid,"
				+ "  hospital.LICENCIA_SANITARIA               	AS licenciaSanitaria, "
				+ "  hospital.ID_TIPO_UNIDAD_PSIQ          		AS idTipoUnidadPsiq, "
				+ "  hospital.SER_HOSP_CONTINUO_ID            	AS serHospContinuoId,"
				+ "  hospital.SER_HOSP_PARCIAL_ID               AS serHospParcialId,"
				+ "  hospital.ID_TIPO_UNIDAD_MEDICA            	AS idtipoUnidadMedica,"
				+ "  hospital.FECHA_REGISTRO                	AS fechaRegistro, "
				+ "  hospital.USUARIO_REGISTRO                	AS usuarioCve,"
				+ "  hospital.ESTATUS                			AS estatus,"
				+ "  hospital.ID_CLUES                			AS idClues,"
				+ "  hospital.RISS_ID              				AS rissId ";

		SQL_Qry = SQL_Qry + " FROM adm_hospital hospital ";
		SQL_Qry = SQL_Qry + " LEFT JOIN cat_tipo_serv serv ON hospital.TIPO_SERVICIO = serv.TIPO_SERV_ID ";
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_clues ncc ON hospital.ID_CLUES = ncc.ID_CLUES ";
		// The locality join matches the state, municipality and locality keys together, and the
		// municipality join matches state and municipality. A hospital therefore pairs only with
		// catalogue entries that share all of those keys.
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_localidad localidad ON hospital.LOCALIDAD_CVE = localidad.CVE_LOC AND localidad.CVE_ENT = hospital.ESTADO_CVE AND hospital.MUNICIPIO_CVE = localidad.CVE_MUN ";
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_municipio municipio ON hospital.MUNICIPIO_CVE = municipio.CVE_MUN AND hospital.ESTADO_CVE = municipio.CVE_ENT ";
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_entidades estado ON hospital.ESTADO_CVE = estado.CVE ";
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_jurisdiccion jurisdiccion ON hospital.ID_JURISDICCION = jurisdiccion.JURISDICCION_ID ";
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_paises pais ON estado.PAIS_ID = pais.PAIS_ID ";		
		SQL_Qry = SQL_Qry + " ORDER BY hospital.HOSPITAL_ID ASC ";
		
		return hospitalDAOMyBatisAdmin.obtenerCatHospitalRiss(SQL_Qry);
	}

	/**
	 * Lists the hospitals whose RISS_ID equals hospitaldto.getRissId(), with the service name and
	 * the CLUES jurisdiction. The correlated subquery adds configuraciones, the count of
	 * core_config rows for each hospital, which is 0 when there are none. No ORDER BY is given, so
	 * the database decides the row order.
	 */
	@Override
	public List<HospitalDTO> obtenerCatHospitalRisses(HospitalDTO hospitaldto) {
		
		String SQL_Qry = "SELECT  hospital.HOSPITAL_ID 							AS hospitalId,"
				+ "  hospital.NOMBRE                			AS nombre,"
				+ "  hospital.ESTATUS                			AS estatus,"
				+ "  hospital.NOMBRE_CORTO               		AS nombreCorto,"
				+ "  hospital.CLUE_ID                   AS clueId,"
				+ "  hospital.TIPO_HOSPITAL_ID 					AS idTipoHospsital,"
				+ "  hospital.ID_TIPO_VIALIDAD 					AS tipoAsen,"
				+ "  ncc.CVE_JURISDICCION   					AS cveJurisdiccion,"
				+ "  ncc.NOMBRE_JURISDICCION   				AS jurisdiccion,"
				+ "  serv.TIPO_SERV_ID                			AS tiposervicio, "
				+ "  serv.NOMBRE  								AS tiposervicioNombre, "
				+ "  (SELECT COUNT(*) "
				+ "   FROM core_config configuracion "
				+ "   where configuracion.HOSPITAL_ID = hospital.HOSPITAL_ID) AS configuraciones";

		SQL_Qry = SQL_Qry + " FROM adm_hospital hospital ";
		SQL_Qry = SQL_Qry + " LEFT JOIN cat_tipo_serv serv ON hospital.TIPO_SERVICIO = serv.TIPO_SERV_ID ";
		SQL_Qry = SQL_Qry + " LEFT JOIN nom_cat_clues ncc ON hospital.ID_CLUES = ncc.ID_CLUES ";
		
		// The id is appended as text. A null id yields RISS_ID = null, which matches no row under
		// SQL comparison rules.
		SQL_Qry = SQL_Qry + " where hospital.RISS_ID = " + hospitaldto.getRissId();
		
		return hospitalDAOMyBatisAdmin.obtenerCatHospitalRisses(SQL_Qry);
	}

	@Override
	public int editaCatHospital(HospitalDTO hospitaldto) {
		
		return 0;
		
	}
	
	/**
	 * Reports the mapper's answer on whether the key cve exists for the hospital. The Boolean is
	 * unboxed, so a null from the mapper throws NullPointerException. Otherwise true maps to 1 and
	 * false to 0, and the method returns the mapper's answer unchanged.
	 */
	@Override
	public boolean obtenerClaves(Integer hospitalId, String cve) {
		Boolean valor =  hospitalDAOMybatis.obtenerClaves(hospitalId,cve);
		Integer cuenta = (valor) ? 1 : 0;
		return (cuenta > 0 );
	}
	
	/**
	 * Passes the role id to the mapper and returns its HospitalDTO without change.
	 */
	@Override
	public HospitalDTO obtenerIdHospitalMybatis(Integer rolId) 
	{		
		HospitalDTO valor =  hospitalDAOMybatis.obtenerIdHospital(rolId);		
		return valor;
	}
	
	

}
