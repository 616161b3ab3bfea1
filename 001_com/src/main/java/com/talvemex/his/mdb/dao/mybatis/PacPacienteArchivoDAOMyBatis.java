/*
 * Maps pac_paciente_archivo rows, the files attached to a patient, to and from
 * PacPacienteArchivoDTO through annotated SQL that MyBatis runs when these methods are called.
 * Each row carries an estatus flag. The patient listing returns only rows with estatus 1, and
 * actualizarPacPacienteArchivo changes that flag in place, while eliminarEntidad removes the row
 * outright. The insert writes the generated key back into the DTO, so the same object can then be
 * used for the calls that work by id.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PacPacienteArchivoDAOMyBatis {

	/**
	 * Returns the number of rows inserted. After it runs, the generated paciente_archivo_id is set
	 * on the passed DTO's pacienteArchivoId, so callers read the new id from the argument, not
	 * from the return value.
	 */
	@Insert("insert "
			+ "   into "
			+ "      pac_paciente_archivo "
			+ "      (ALFRESCO_ID, ARCHIVO_CLIP, ESTATUS, FECHA_REGISTRO, ID_PACIENTE, TIPO_ARCHIVO_ID, USUARIO_REGISTRO)"
			+ "    values "
			+ "      (#{alfrescoId}, #{archivoClip}, #{estatus}, #{fechaRegistro}, #{idPaciente}, #{tipoArchivoId}, #{usuarioRegistro})")
	@Options(useGeneratedKeys = true, keyProperty = "pacienteArchivoId")
	int guardarEntidad(PacPacienteArchivoDTO archivo);

	@Delete("delete from pac_paciente_archivo" + " where paciente_archivo_id=#{pacienteArchivoId}")
	int eliminarEntidad(PacPacienteArchivoDTO archivo);

	/**
	 * Lists a patient's files whose estatus is 1, joined with their file type and with the
	 * registering user matched by username. A missing type or user row leaves those columns null.
	 * Because the WHERE tests the joined patient id, a file with no matching patient row is
	 * dropped.
	 */
	@Select("SELECT "
			+ "  archivo.PACIENTE_ARCHIVO_ID AS pacienteArchivoId, "
			+ "  usuario.NOMBRE AS nombre, "
			+ "  usuario.A_PATERNO AS paterno, "
			+ "  usuario.A_MATERNO AS materno, "
			+ "  archivo.FECHA_REGISTRO AS fechaRegistro, "
			+ "  tipoArchivo.NOMBRE AS nombreArchivo, "
			+ " tipoArchivo.TIPO_ARCHIVO_ID AS tipoArchivoId, "
			+ " archivo.ESTATUS as estatus, "
			+ "  archivo.ALFRESCO_ID AS alfrescoId, "
			+ " archivo.archivo_clip as archivoClip "
			+ "  FROM pac_paciente_archivo archivo "
			+ "   LEFT JOIN pac_paciente paciente ON archivo.ID_PACIENTE = paciente.ID_PACIENTE "
			+ "   LEFT JOIN cat_tipo_archivo tipoArchivo ON archivo.TIPO_ARCHIVO_ID = tipoArchivo.TIPO_ARCHIVO_ID "
			+ "   LEFT JOIN adm_usuario usuario ON archivo.USUARIO_REGISTRO = usuario.USERNAME "
			+ " WHERE paciente.ID_PACIENTE = #{idPaciente}" + " AND archivo.ESTATUS=1 ")
	List<PacPacienteArchivoDTO> obtenerArchivoByIdPaciente(int idPaciente);

	/**
	 * Only idiomaAppId is read from the argument. Returns the active file types (estatus 1) for
	 * that application language, shaped as generic catalog options.
	 */
	@Select("select " + "      this_.TIPO_ARCHIVO_ID as idOpcion, " + "      this_.CVE as cveOpcion, "
			+ "      this_.NOMBRE as nombreOpcion, " + "      this_.DESCRIPCION as descripcionOpcion, "
			+ "      this_.VALOR_DEFAULT as valorDefault, " + "      this_.ESTATUS as statusOpcion, "
			+ "      idiomaappi1_.IDIOMA_APP_ID as idIdioma, " + "      this_.USUARIO_REGISTRO as usuarioRegistro "
			+ "   from " + "      cat_tipo_archivo this_ " + "   inner join " + "      nom_cat_idioma_app idiomaappi1_ "
			+ "           on this_.IDIOMA_APP_ID=idiomaappi1_.IDIOMA_APP_ID " + "   where "
			+ "      idiomaappi1_.IDIOMA_APP_ID=#{idiomaAppId} " + "      and this_.ESTATUS=1")
	List<OpcionCatalogoComunDTO> obtenerCatalogoDatosMaestro(OpcionCatalogoComunDTO opcion);

	/**
	 * Looks up the patient row by id_paciente into a single Integer result, which is null when no
	 * row matches.
	 */
	@Select("SELECT "
	        + " id_paciente AS idPaciente, "
	        + " nombre AS nombre, "
	        + " primer_apellido AS primerApellido, "
	        + " segundo_apellido AS segundoApellido, "
	        + " fecha_nacimiento AS fechaNacimiento, "
	        + " curp AS curp, "
	        + " peso AS peso, "
	        + " talla AS talla, "
	        + " fallecido AS fallecido"
	        + " FROM "
	        + " pac_paciente"
	        + " WHERE "
	        + " id_paciente = #{idPaciente}"
	)
	Integer obtenerPacPacienteById(int idPaciente);

	@Select("SELECT "
			+ " tipo_archivo_id as tipoArchivoId, "
			+ " nombre as nombre, "
			+ " estatus as estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro"
			+ " FROM "
			+ " cat_tipo_archivo"
			+ " WHERE tipo_archivo_id = #{id} "
			)

	Integer obtenerTipoArchivoById(int id);

	/**
	 * Unlike the patient listing, this returns the row whatever its estatus, and null when the id
	 * has no row.
	 */
	@Select(
	        "SELECT\n" +
	        "	paciente_archivo_id AS pacienteArchivoId,\n" +
	        "	id_paciente AS idPaciente,\n" +
	        "	tipo_archivo_id AS tipoArchivoId,\n" +
	        "	alfresco_id AS alfrescoId,\n" +
	        "	estatus AS estatus,\n" +
	        "	usuario_registro AS usuarioRegistro,\n" +
	        "	fecha_registro AS fechaRegistro,\n" +
	        "	archivo_clip AS archivoClip\n" +
	        "FROM\n" +
	        "	pac_paciente_archivo\n" +
	        "WHERE \n" +
	        "	paciente_archivo_id = #{pacienteArchivoId} \n"
	)
	PacPacienteArchivoDTO obtenerPacienteArchivoById(Integer pacienteArchivoId);

	/**
	 * Changes only estatus, keyed by pacienteArchivoId. Setting any value other than 1 hides the
	 * file from obtenerArchivoByIdPaciente, but it stays readable through
	 * obtenerPacienteArchivoById.
	 */
	@Update(
			"UPDATE\n" +
					"	pac_paciente_archivo\n" +
					"SET\n" +
					"	estatus = #{estatus}\n" +
					"WHERE\n" +
					"	paciente_archivo_id = #{pacienteArchivoId}\n"
	)
	Integer actualizarPacPacienteArchivo(PacPacienteArchivoDTO archivo);
}
