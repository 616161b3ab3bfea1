/*
 * MyBatis mapper for the registro_rango_nse table. It lists a hospital's NSE ranges along with
 * their insurer agreement, inserts, updates and deletes single rows by id, and looks up one
 * pac_convenio_aseguradora row by its id. Each method binds its SQL parameters from DTO properties
 * or from the single argument.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface RegistroRangoNseDAOmybatis
{

	/**
	 * Each column alias matches a RegistroRangoNseDTO property. The inner join drops ranges with
	 * no matching agreement. The WHERE on ah.hospital_id also drops rows the left join left
	 * unmatched, and a null hospitalId matches nothing, so the result is an empty list.
	 */
	@Select("SELECT "
			+ "   nse.registro_rango_nse_id as registroRangoNseId, "
			+ "   nse.descripcion_nse as descripcionNse, "
			+ "   nse.limite_inferior as limiteInferior, "
			+ "   nse.limite_superior as limiteSuperior, "
			+ "   nse.default_nse as defaultNse, "
			+ "   nse.estatus_nse as estatusNse, "
			+ "   pca.convenio_aseguradora_id as convenioAseguradoraId, "
			+ "   pca.nombre as nombre, "
			+ "   pca.cve as cve, "
			+ "   ah.hospital_id as hospitalId, "
			+ "   nse.fecha_registro as fechaRegistro, "
			+ "   nse.usuario_registro as usuarioRegistro  "
			+ "  FROM "
			+ "   registro_rango_nse nse "
			+ "   left join adm_hospital ah on ah.hospital_id = nse.hospital_id "
			+ "   inner join pac_convenio_aseguradora pca on pca.convenio_aseguradora_id = nse.convenio_aseguradora_id "
			+ "   where ah.hospital_id = #{hospitalId}")
	List<RegistroRangoNseDTO> obtenRangoNSE(Integer hospitalId);

	/**
	 * The id column is not listed, so the insert never sets it. The Integer MyBatis returns is the
	 * affected-row count.
	 */
	@Insert("INSERT "
			+ "  INTO "
			+ "  registro_rango_nse "
			+ " (descripcion_nse, "
			+ "  limite_inferior, "
			+ "  limite_superior, "
			+ "  convenio_aseguradora_id, "
			+ "  default_nse, "
			+ "  estatus_nse, "
			+ "  fecha_registro, "
			+ "  usuario_registro, "
			+ "  hospital_id) "
			+ " VALUES(#{descripcionNse}, "
			+ "  #{limiteInferior}, "
			+ "  #{limiteSuperior}, "
			+ "  #{convenioAseguradoraId}, "
			+ "  #{defaultNse}, "
			+ "  #{estatusNse}, "
			+ "  #{fechaRegistro}, "
			+ "  #{usuarioRegistro}, "
			+ "  #{hospitalId})")
	Integer guardarEntidad(RegistroRangoNseDTO dto);

	/**
	 * Rows are matched by registroRangoNseId, and a missing id updates 0 rows. hospital_id is not
	 * in the SET list, so a range cannot move to another hospital here.
	 */
	@Update("UPDATE "
			+ "   registro_rango_nse "
			+ " SET "
			+ "   descripcion_nse = #{descripcionNse},  "
			+ "   limite_inferior = #{limiteInferior} ,  "
			+ "   limite_superior = #{limiteSuperior} ,  "
			+ "   convenio_aseguradora_id = #{convenioAseguradoraId} ,  "
			+ "   default_nse = #{defaultNse}, "
			+ "   estatus_nse = #{estatusNse}, "
			+ "   fecha_registro = #{fechaRegistro}, "
			+ "   usuario_registro = #{usuarioRegistro}   "
			+ "WHERE "
			+ "   registro_rango_nse_id = #{registroRangoNseId}")
	Integer actulizarEntidad(RegistroRangoNseDTO dto);

	/**
	 * Only registroRangoNseId from the DTO is read. The other fields are ignored.
	 */
	@Delete("DELETE "
			+ "   FROM "
			+ " registro_rango_nse  "
			+ "WHERE  "
			+ "registro_rango_nse_id = #{registroRangoNseId}")
	Integer eliminarEntidad(RegistroRangoNseDTO entidad);

	/**
	 * Returns null when no row matches. MyBatis throws if more than one row matches. Columns are
	 * not aliased, so filling the DTO depends on MyBatis's column-to-property mapping.
	 */
	@Select(" SELECT "
			+ "   convenio_aseguradora_id, "
			+ "   cve, "
			+ "   nombre, "
			+ "   descripcion, "
			+ "   fecha_inicio, "
			+ "   fecha_fin, "
			+ "   estatus, "
			+ "   valor_default, "
			+ "   fecha_registro, "
			+ "   usuario_registro, "
			+ "   aseguradora_hospital_id "
			+ " FROM "
			+ "   pac_convenio_aseguradora "
			+ " WHERE   convenio_aseguradora_id = #{convenioAseguradoraId} ")
	PacConvenioAseguradoraDTO obtenPacConvenioAseguradora(Integer convenioAseguradoraId);
}
