/*
 * Maintains adm_hospitales_externos through MyBatis and reads active adm_hospital rows. Writes
 * bind DTO properties by name, and reads alias columns back to those same names, so a DTO loaded
 * by a list method can be passed straight to the update or delete. Several properties differ from
 * their columns: cluesId for id_clues, paisesId for pais_id, codigoPostal for codigo_posta, and
 * hospitalesExternosId for hospital_externo_id. Renaming either side breaks that round trip.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.HospitalExternoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface HospitalesExternosDAOMyBatis {
	
	/**
	 * fecha_registro and usuario_registro are written only here, so the caller must fill them
	 * before inserting. The Integer returned is the affected-row count, normally 1, not the new
	 * hospital_externo_id.
	 */
	@Insert(" INSERT INTO adm_hospitales_externos "
			+ " (nombre, id_clues, tipo_unidad_referencia_id, direccion, "
			+ "pais_id, estado, codigo_posta, telefono1, telefono2, correo, "
			+ "fecha_registro, usuario_registro) "
			+ " VALUES("
			+ "#{nombre}, "
			+ "#{cluesId}, "
			+ "#{tipoUnidadReferenciaId}, "
			+ "#{direccion}, "
			+ "#{paisesId}, "
			+ "#{estado}, "
			+ "#{codigoPostal}, "
			+ "#{telefono1}, "
			+ "#{telefono2}, "
			+ "#{correo}, "
			+ "#{fechaRegistro}, "
			+ "#{usuarioRegistro} "
			+ ")  ")
	public Integer guardarAdmHospitalExterno(HospitalExternoDTO hospitalExterno);
	

	
	/**
	 * Every listed column is overwritten, including with null when a DTO property is unset.
	 * fecha_registro and usuario_registro are left as first inserted. A null hospitalesExternosId
	 * makes the WHERE compare to NULL, which matches nothing, so 0 is returned.
	 */
	@Update(" UPDATE adm_hospitales_externos "
			+ " SET "
			+ " nombre = #{nombre}, "
			+ " id_clues = #{cluesId}, "
			+ " tipo_unidad_referencia_id = #{tipoUnidadReferenciaId}, "
			+ " direccion = #{direccion}, "
			+ " pais_id = #{paisesId}, "
			+ " estado = #{estado}, "
			+ " codigo_posta = #{codigoPostal}, "
			+ " telefono1 = #{telefono1}, "
			+ " telefono2 = #{telefono2}, "
			+ " correo = #{correo} "
			+ " WHERE hospital_externo_id = #{hospitalesExternosId} "
			+ " ")
	public Integer actualizarAdmHospitalExterno(HospitalExternoDTO hospitalExterno);
	
	
	/**
	 * Removes only the row whose id equals hospitalesExternosId; the return is 0 when the id is
	 * null or absent.
	 */
	@Delete(" DELETE FROM adm_hospitales_externos "
			+ " WHERE hospital_externo_id = #{hospitalesExternosId} "
			+ "")
	public Integer eliminarAdmHospitalExterno(HospitalExternoDTO hospitalExterno);
	
	
	/**
	 * Returns every external hospital with no filter and no ORDER BY, so row order is up to the
	 * database. The LEFT JOINs keep hospitals lacking a CLUES or reference-type match. Note that
	 * cluesId is taken from nom_cat_clues, not from the hospital row: a hospital whose ID_CLUES
	 * has no catalogue entry comes back with cluesId and clues both null.
	 */
	@Select("SELECT "
			+ " hospitalExperno.HOSPITAL_EXTERNO_ID       AS hospitalesExternosId, "
			+ " clues.CLUES                               AS clues, "
			+ " hospitalExperno.NOMBRE                    AS nombre, "
			+ " hospitalExperno.DIRECCION                 AS direccion, "
			+ " hospitalExperno.ESTADO                \tAS estado, "
			+ " hospitalExperno.CODIGO_POSTA              AS codigoPostal, "
			+ " hospitalExperno.TELEFONO1                 AS telefono1, "
			+ " hospitalExperno.TELEFONO2                 AS telefono2, "
			+ " hospitalExperno.CORREO              \t\tAS correo, "
			+ " clues.ID_CLUES                            AS cluesId, "
			+ " hospitalExperno.TIPO_UNIDAD_REFERENCIA_ID AS tipoUnidadReferenciaId, "
			+ " hospitalExperno.PAIS_ID                   AS paisesId, "
			+ " tipoUnidad.DESCRIPCION                    AS tipoUnidadReferencia "
			+ " FROM adm_hospitales_externos hospitalExperno "
			+ " LEFT JOIN nom_cat_clues clues ON hospitalExperno.ID_CLUES = clues.ID_CLUES "
			+ " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad " 
			+ "  ON hospitalExperno.TIPO_UNIDAD_REFERENCIA_ID = tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID")
	public List<HospitalExternoDTO> listarHospitalesExternos();
	

	/**
	 * Same projection as the full list, restricted to one tipoUnidadReferenciaId taken from the
	 * DTO. A null value matches no row, and an empty list results.
	 */
	@Select("SELECT "
			+ " hospitalExperno.HOSPITAL_EXTERNO_ID       AS hospitalesExternosId, "
			+ " clues.CLUES                               AS clues, "
			+ " hospitalExperno.NOMBRE                    AS nombre, "
			+ " hospitalExperno.DIRECCION                 AS direccion, "
			+ " hospitalExperno.ESTADO                 AS estado, "
			+ " hospitalExperno.CODIGO_POSTA              AS codigoPostal, "
			+ " hospitalExperno.TELEFONO1                 AS telefono1, "
			+ " hospitalExperno.TELEFONO2                 AS telefono2, "
			+ " hospitalExperno.CORREO              AS correo, "
			+ " clues.ID_CLUES                            AS cluesId, "
			+ " hospitalExperno.TIPO_UNIDAD_REFERENCIA_ID AS tipoUnidadReferenciaId, "
			+ " hospitalExperno.PAIS_ID                   AS paisesId, "
			+ " tipoUnidad.DESCRIPCION                    AS tipoUnidadReferencia "
			+ " FROM adm_hospitales_externos hospitalExperno "
			+ " LEFT JOIN nom_cat_clues clues ON hospitalExperno.ID_CLUES = clues.ID_CLUES "
			+ " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad " 
			+ "  ON hospitalExperno.TIPO_UNIDAD_REFERENCIA_ID = tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID "
			+ " WHERE hospitalExperno.TIPO_UNIDAD_REFERENCIA_ID = #{tipoUnidadReferenciaId} "
			+ "")
	public List<HospitalExternoDTO> listarHospitalesExternosBytipo(HospitalExternoDTO hospitalExterno);
	

	/**
	 * Metodo para listar los hospitales internos
	 * @return  List<Map> lista con los hospitales
	 */
	@Select(" SELECT DISTINCT       ncc.CLUES AS CLUES, "
				+" hospital.HOSPITAL_ID as ID, "
				+" hospital.NOMBRE AS NOMBRE, "
				+" CONCAT('+52',hospital.LADA,' ', hospital.TELEFONO) AS TELEFONO, "
				+" hospital.CORREO AS CORREO, "
				+" hospital.CALLE AS DOMICILIO, "
				+" cv.VIALIDAD_ID AS TIPO_VIALIDAD, "
				+" hospital.NOMBRE_VIALIDAD AS NOMBRE_VIALIDAD, "
				+" hospital.NO_EXT AS NUMERO_EXTERNO, "
				+" hospital.NO_EXT_LETRA AS ALFANUMERICO_EXTERNO, "
				+" hospital.NO_INT AS NUMERO_INTERNO, "
				+" hospital.NO_INT_LETRA AS ALFANUMERICO_INTERNO, "
				+" cta.CVE AS TIPO_ASENTAMIENTO, "
				+" ncc.ASENTAMIENTO AS ASENTAMIENTO, "
				+" hospital.CLAVE_OID as OID, "
				+" ncc.CVE_LOCALIDAD AS LOCALIDAD, "
				+" ncc.CVE_MUNICIPIO AS MUNICIPIO, "
				+" ncc.CODIGO_POSTAL AS CODIGO_POSTAL, nom_cat_entidades.CVE as ENTIDAD, "
				+" nom_cat_entidades.NOMBRe as ENTIDAD_NOMBRE, ncc.NOMBRE_MUNICIPIO as NOMBRE_MUNICIPIO, ncc.NOMBRE_LOCALIDAD as NOMBRE_LOCALIDAD, ncc.NOMBRE_UNIDAD as NOMBRE_UNIDAD, ncp.CVE AS PAIS "
				+" from adm_hospital hospital "
				+" left join cat_vialidad cv on hospital.ID_TIPO_VIALIDAD = cv.VIALIDAD_ID "
				+" left join cat_tipo_asen cta on hospital.TIPO_ASEN = cta.TIPO_ASEN_ID "
				+" left join nom_cat_clues ncc on hospital.CLUE_ID = ncc.CLUES "
				+" left join nom_cat_paises ncp on hospital.PAIS = ncp.PAIS_ID "
				+" left join nom_cat_entidades on nom_cat_entidades.CVE = hospital.ESTADO_CVE "
				+" where  hospital.ESTATUS = 1 ")	
		public List<Map> listarHospitalesInternos();

}
