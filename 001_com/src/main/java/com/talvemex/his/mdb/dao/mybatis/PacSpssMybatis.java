/*
 * Reads and writes pac_spss records, and reads single pac_paciente and pac_evento rows, all
 * through annotated MyBatis SQL. The SPSS list query matches the one in PacSpssDAOMyBatis. Inserts
 * and updates take a PacSpssDTO whose usuarioRegistra property feeds the usuario_registro column,
 * the same property the reads map that column back to. The patient and event lookups each return
 * one DTO by primary key, or null when no row matches.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PacSpssMybatis {

	@Select("SELECT " +
			" pp.id_paciente as pacienteId, " +
			" spss.spss_id as spssId, " +
			" spss.no_spss as noSpss, " +
			" spss.dv_spss as dvSpss, " +
			" spss.fecha_registro as fechaRegistro, " +
			" spss.usuario_registro as usuarioRegistra" +
			" FROM " +
			" pac_spss spss" +
			" inner join pac_paciente pp " +
			" ON " +
			" spss.id_paciente = pp.id_paciente" +
			" WHERE " +
			" pp.id_paciente = #{pacienteId}")
	List<PacSpssDTO> obtenerSpssXPaciente(Integer pacienteId);

	/**
	 * No generated-key option is set, so spssId stays unset on the DTO after the insert. The
	 * return value is the count of inserted rows.
	 */
	@Insert(" INSERT INTO pac_spss " +
			" (id_paciente, no_spss, dv_spss, fecha_registro, usuario_registro) " +
			" VALUES(#{pacienteId}, #{noSpss}, #{dvSpss}, #{fechaRegistro}, #{usuarioRegistra})  " )
	Integer guardarPacSpss(PacSpssDTO spss);

	/**
	 * Rewrites every column of the record chosen by spssId, id_paciente included, so a null
	 * property writes NULL into the row.
	 */
	@Update(" UPDATE pac_spss " +
			" SET " +
			" id_paciente = #{pacienteId}, " +
			" no_spss = #{noSpss}, " +
			" dv_spss = #{dvSpss}, " +
			" fecha_registro = #{fechaRegistro}, " +
			" usuario_registro = #{usuarioRegistra} " +
			" WHERE spss_id = #{spssId} ")
	Integer actualizarPacSpss(PacSpssDTO spss);

	/**
	 * Columns are aliased to DTO property names, for example pac_factor_rh to factorRH and
	 * usuario_registro to usuarioRegistra, so renaming a DTO property means editing its alias
	 * here.
	 */
	@Select(" SELECT " +
			" id_paciente as idPaciente, " +
			" nombre, " +
			" primer_apellido as primerApellido, " +
			" segundo_apellido as segundoApellido, " +
			" fecha_nacimiento as fechaNacimiento, " +
			" curp, " +
			" nacionalidad_id as nacionalidadId, " +
			" entidad_nac_id as entidadNacId, " +
			" municipio_nac_id as municipioNacId, " +
			" peso, " +
			" talla, " +
			" sexo_id as sexoId, " +
			" religion_id as religionId, " +
			" fallecido, " +
			" tipo_sangre_id as tipoSangreId, " +
			" procedencia_id as procedenciaId, " +
			" estado_civil_id as estadoCivilId, " +
			" escolaridad_id as escolaridadId, " +
			" indigena_id as indigenaId, " +
			" habla_indigena_id as hablaIndigenaId, " +
			" habla_espanol_id as hablaEspanolId, " +
			" trabaja_actualmente_id as trabajaActualmenteId, " +
			" tipo_lengua_indigena_id as tipoLenguaIndigenaId, " +
			" ocupacion_id as ocupacionId, " +
			" fecha_registro as fechaRegistro, " +
			" usuario_registro as usuarioRegistra, " +
			" estatus, " +
			" id_paciente_padre as idPacientePadre, " +
			" desconocido, " +
			" tipo_registro_id as tipoRegistroId, " +
			" fecha_estimada as fechaEstimada, " +
			" cat_municipio_id as catMunicipioId, " +
			" pac_factor_rh as factorRH, " +
			" pac_migrante as migrante, " +
			" pac_fecha_id_tipo_sangre as fechaIdTipoSangre, " +
			" sexo_resumen_id as sexoResumenId, " +
			" desconoce_curp as desconoceCurp, " +
			" pac_fecha_actualizacion as pacFechaActualizacion, " +
			" genero_id as generoId, " +
			" edad, " +
			" ban_validacion as banValidacion, " +
			" tipo_beneficiario_id as tipoBeneficiarioId, " +
			" autodenomina_afromexicano_id as autodenominaAfromexicanoId, " +
			" codigo_postal as codigoPostal, " +
			" programa_smymg as programaSMyMG, " +
			" foto_paciente as fotoPaciente " +
			" FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
	PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

	/**
	 * The location columns are renamed on the way out: ubicacion_cama_id becomes camaId and
	 * ubicacion_consultorio_id becomes consultorioId.
	 */
	@Select(" SELECT " +
			"  evento_id as eventoId, " +
			"  no_evento as noEvento, " +
			"  tipo_evento_id as tipoEventoId, " +
			"  fecha_apertura as fechaApertura, " +
			"  fecha_cierre as fechaCierre, " +
			"  episodio_id as episodioId, " +
			"  id_paciente as pacienteId, " +
			"  serv_especialidad_id as servEspecialidadId, " +
			"  ubicacion_cama_id as camaId, " +
			"  ubicacion_consultorio_id as consultorioId, " +
			"  personal_id as personalId, " +
			"  equipo_id as equipoId, " +
			"  hospital_id as hospitalId, " +
			"  ubicacion_ear_bqr_id as earBqrId, " +
			"  ubicacion_ear_urg_id as earUrgId " +
			"  FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
}
