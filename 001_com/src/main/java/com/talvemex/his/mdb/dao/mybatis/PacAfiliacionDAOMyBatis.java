/*
 * MyBatis mapper for a patient's affiliation records, with a lookup of the entitlement-type
 * catalog. Reads join each affiliation to its patient and entitlement type, while the insert,
 * update and delete work on pac_afiliacion alone, keyed by afiliacionId. Every statement binds DTO
 * properties by name, and each write returns the affected-row count.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.adm.NomCatTipoDerechohabienciaDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PacAfiliacionDAOMyBatis {

	/**
	 * Both joins are INNER, so an affiliation whose entitlement type is missing from the catalog
	 * is left out. Rows are ordered oldest registration first, and a patient with none yields an
	 * empty list.
	 */
	@Select("SELECT \n" + 
			"	pp.id_paciente AS pacienteId,\n" + 
			"	pa.afiliacion_id AS afiliacionId,\n" + 
			"	nctd.tipo_derechohabiencia_id AS nomCatTipoDerechohabienciaId,\n" + 
			"	pa.no_afiliacion AS noAfiliacion,\n" + 
			"	pa.fecha_registro AS fechaRegistro,\n" + 
			"	pa.usuario_registro AS usuarioRegistra,\n" + 
			"	nctd.nombre AS nombreTipoDerecho\n" + 
			"FROM \n" + 
			"	pac_afiliacion pa \n" + 
			"INNER JOIN pac_paciente pp ON\n" + 
			"	pa.id_paciente \t= pp.id_paciente \n" + 
			"INNER JOIN nom_cat_tipo_derechohabiencia nctd ON\n" + 
			"	pa.tipo_derechohabiencia_id = nctd.tipo_derechohabiencia_id \n" + 
			"WHERE \n" + 
			"	pp.id_paciente = #{pacienteId}\n" + 
			"ORDER BY \n" + 
			"	pa.fecha_registro ASC")
	public List<PacAfiliacionDTO> obtenerAfiliacionXPaciente(Integer pacienteId);

	
	/**
	 * afiliacion_id is not in the column list. The registration date and user are taken from the
	 * DTO as given.
	 */
	@Insert( " INSERT INTO pac_afiliacion "
			+ " (no_afiliacion, fecha_registro, usuario_registro, id_paciente, tipo_derechohabiencia_id) "
			+ " VALUES(#{noAfiliacion}, #{fechaRegistro}, #{usuarioRegistra}, #{pacienteId}, #{nomCatTipoDerechohabienciaId}) ")
	public Integer guardarPacAfiliacion(PacAfiliacionDTO pacAfiliacion) ;
	
	/**
	 * Changes only the affiliation number and entitlement type. The registration date, user and
	 * patient stay as they were, and 0 is returned when afiliacionId matches no row.
	 */
	@Update( " UPDATE pac_afiliacion "
			+ " SET "
			+ " no_afiliacion = #{noAfiliacion}, "
			+ " tipo_derechohabiencia_id =  #{nomCatTipoDerechohabienciaId} "
			+ " WHERE afiliacion_id = #{afiliacionId} ")
	public Integer actualizarPacAfiliacion(PacAfiliacionDTO pacAfiliacion);
	
	/**
	 * Only afiliacionId is read from the DTO, and the statement returns 0 when no row has it.
	 */
	@Delete( " DELETE FROM pac_afiliacion "
			+ " WHERE afiliacion_id = #{afiliacionId} ")
	public Integer eliminarPacAfiliacion(PacAfiliacionDTO pacAfiliacion);

	
	/**
	 * Lists only the catalog entries whose GUIA_ID equals 2, in no specified order.
	 */
	@Select( " select "
			+ " nctd.TIPO_DERECHOHABIENCIA_ID as tipoDerechohabienciaId, "
			+ " nctd.CVE as cve, "
			+ " nctd.NOMBRE as nombre, "
			+ " nctd.DESCRIPCION as descripcion, "
			+ " nctd.GUIA_ID as guiaId, "
			+ " nctd.IDIOMA_APP_ID as idiomaAppId "
			+ " from nom_cat_tipo_derechohabiencia nctd "
			+ " where nctd.GUIA_ID = 2 ")
	public List<NomCatTipoDerechohabienciaDTO> obtenerCatTipoDerechoCpl();
}
