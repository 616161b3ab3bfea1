/*
 * Supplies report data about a patient and about a hospital, finding the hospital from the
 * signed-in user where needed. Patient data comes from a mapper call that takes the patient id and
 * the hospital id found for the user's role. Hospital data comes from a full SQL string built here
 * and passed to a mapper method that runs it as given. The role is read from Spring Security's
 * current authentication, so the user-scoped methods need an authenticated request thread. The
 * class is a transactional Spring repository, so each public call made through the Spring proxy
 * runs in a transaction.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.ReportesDAOmybatis;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("reportesDAO")
@Transactional
public class ReportesDAOImpl implements ReportesDAO{
    
    @Resource
    private HospitalDAO hospitalDAO;
    @Resource
    private ReportesDAOmybatis reportesDAOmybatis;
    @Override
    public Map obtenerDatosPaciente(int idPaciente) {
    	// The role text returned for the user name must parse as an integer, or Integer.valueOf
    	// throws NumberFormatException. A context with no Authentication fails at getName before
    	// that.
    	Integer idRol= Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
    	// The hospital is chosen by role id, not by user, so users who share a role get the same
    	// hospital id here.
    	HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        // Sends the patient id together with the hospital id found for the role; the mapper
        // decides how both are used.
        return reportesDAOmybatis.obtenerDatosPaciente(idPaciente, hospital.getHospitalId());
    }
    
    
    
    @Override
    public Map obtenerDatosHospital(int idHospital){
               
        // The LEFT JOINs keep the hospital row even when its locality, municipality, state,
        // country, RISS or settlement-type entry is missing, and IFNULL then gives a single space
        // instead of null. The locality join matches the state, municipality and locality keys
        // together. telefono has no IFNULL, and MySQL's CONCAT returns NULL if LADA or TELEFONO is
        // null. With LADA 55 and TELEFONO 12345678 it gives "(55) 12345678".
        String SQL_DATOS_HOSPITAL = 
       "SELECT " +
                "\thsp.HOSPITAL_ID AS hospitalId, " +
                "\thsp.NOMBRE AS nombre, " +
                "\tCONCAT(hsp.CALLE) AS calle, " +
                "\tIFNULL(hsp.NO_INT, ' ') AS numeroInterior, " +
                "\tIFNULL(hsp.NO_INT_LETRA, ' ') AS numeroInteriorLetra, " +
                "\tIFNULL(hsp.NO_EXT,' ') AS numeroExterior, " +
                "\tIFNULL(hsp.NO_EXT_LETRA, ' ') AS numeroExteriorLetra, " +
                "\tIFNULL(hsp.CLUE_ID, ' ') AS clues, " +
                "   IFNULL(cr.NOMBRE,' ') AS nombreRiss, " +
                "   IFNULL(hsp.RISS_ID,' ') AS rissId, " +
                "\tIFNULL(hsp.CORREO, ' ') AS correo, " +
                "\tIFNULL(CONCAT(tasen.NOMBRE), ' ') AS tipoAsentamiento, " +
                "\tIFNULL(CONCAT(loc.DESCRIPCION), ' ') AS localidad, " +
                "\tIFNULL(CONCAT(mun.DESCRIPCION), ' ') AS municipio, " +
                "\tIFNULL(CONCAT(hsp.NOMBRE_ASENTAMIENTO), ' ') AS asentamiento, " +
                "\tIFNULL(ent.DESCRIPCION, ' ') AS estado, " +
                "\tIFNULL(pai.COD_OFICIAL, ' ') AS pais, " +
                "\tIFNULL(hsp.CP_CVE, ' ') AS codigoPostal, " +
                "\tIFNULL(hsp.LICENCIA_SANITARIA, ' ') AS licenciaSanitaria, " +
                "\tCONCAT('(' , hsp.LADA, ') ', hsp.TELEFONO) AS telefono " +
                "FROM adm_hospital hsp " +
                "\tLEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN " +
                "\tLEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT " +
                "\tLEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE " +
                "\tLEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID " +
                "   LEFT JOIN  core_risses  cr on hsp.RISS_ID = cr.RISS_ID " +  
                "\tLEFT JOIN cat_tipo_asen tasen ON hsp.TIPO_ASEN = tasen.TIPO_ASEN_ID " +
                "WHERE hsp.HOSPITAL_ID = " + idHospital;
        
        // idHospital is an int, so the WHERE clause always gets a plain number, and the mapper
        // runs the finished text unchanged.
        Map val=reportesDAOmybatis.obtenerDatosHospital(SQL_DATOS_HOSPITAL);
        
        return val;
    }


	@Override
	public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo() {
		String usuario=SecurityContextHolder.getContext().getAuthentication().getName();
		// Unlike the Integer in obtenerDatosPaciente, this is unboxed to int, and the WHERE clause
		// below uses it to select the user's row for this role.
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
		// The user name is inlined into the SQL text, so quotes and backslashes are escaped
		String usuarioSql = usuario == null ? null : usuario.replace("\\", "\\\\").replace("'", "''");
				
		// Starts from the role assignment rows and reaches the hospital through the role and the
		// user through the professional record. Because the WHERE tests usr and rol columns, rows
		// where those joins found nothing are dropped. The capitalising CONCAT turns "SAN PEDRO"
		// into "San pedro". Missing values become empty strings here, not the single space used by
		// obtenerDatosHospital. The telefono is '' only when TELEFONO is null; a null LADA with a
		// set TELEFONO still gives NULL.
		String DATOS_HOSPITAL_ACTIVO = 
             " SELECT " +
             " hsp.HOSPITAL_ID AS hospitalId," +
             "  IFNULL(hsp.NOMBRE,'') AS nombre," +
             "  IFNULL(hsp.NOMBRE_CORTO,'') AS nombreCorto," +
             "  IFNULL(CONCAT(UCASE(SUBSTRING(hsp.CALLE,1,1)),LCASE(SUBSTRING(hsp.CALLE,2))),'') AS calle," +
             "  IFNULL(hsp.NO_INT,'') AS numeroInterior," +
             "  IFNULL(hsp.NO_INT_LETRA,'') AS numeroInteriorLetra," +
             "  IFNULL(hsp.NO_EXT,'') AS numeroExterior," +
             "  IFNULL(hsp.NO_EXT_LETRA,'') AS numeroExteriorLetra," +
             "  IFNULL(hsp.CORREO,'') AS correo," +
             "  IFNULL(hsp.CLUE_ID,'') AS clues," +
             "  IFNULL(CONCAT(UCASE(SUBSTRING(loc.DESCRIPCION,1,1)),LCASE(SUBSTRING(loc.DESCRIPCION,2))),'') AS localidad," +
             "  IFNULL(CONCAT(UCASE(SUBSTRING(mun.DESCRIPCION,1,1)),LCASE(SUBSTRING(mun.DESCRIPCION,2))),'') AS municipio," +
             "  IFNULL(CONCAT(UCASE(SUBSTRING(hsp.NOMBRE_ASENTAMIENTO,1,1)),LCASE(SUBSTRING(hsp.NOMBRE_ASENTAMIENTO,2))),'') AS asentamiento," +
             "  IFNULL(ent.DESCRIPCION,'') AS estado," +
             "  IFNULL(pai.COD_OFICIAL,'') AS pais," +
             "  IFNULL(hsp.CP_CVE,'') AS codigoPostal," +
             "  IFNULL(hsp.LICENCIA_SANITARIA,'') AS licenciaSanitaria," +
             "  IF(ISNULL(hsp.TELEFONO) = 0, CONCAT('(', hsp.LADA, ') ', hsp.TELEFONO), '') AS telefono" +
             "   FROM adm_personal_rol prf" +
             "   LEFT JOIN adm_cat_rol rol ON prf.ROL_ID = rol.ROL_ID" +
             "   LEFT JOIN adm_hospital hsp ON rol.HOSPITAL_ID = hsp.HOSPITAL_ID" +
             "   LEFT JOIN adm_usuario_profesional upr ON prf.PROFESIONAL_ID = upr.USER_PROFESIONAL_ID" +
             "   LEFT JOIN adm_usuario usr ON upr.USER_ID = usr.USER_ID" +
             "   LEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN" +
             "   LEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT" +
             "   LEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE" +
             "   LEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID" +
             "   WHERE usr.USERNAME = '"+usuarioSql+"' AND rol.ROL_ID = " + idRol;
     
     ReporteDatosHospitalDTO datosHospital = reportesDAOmybatis.ObtenerDatosHospitalUsuarioActivo(DATOS_HOSPITAL_ACTIVO);
     
     return datosHospital;
	}
    
}
