/*
 * Records a patient's death in core_defuncion and its CIE-10 causes in core_causa_defuncion, and
 * reads and rewrites the related pac_paciente row, all through MyBatis annotation SQL.
 * guardarDefuncion inserts the death and writes its generated key into the DTO's defuncionId. Each
 * cause passed to guardarCoreCausaDefuncion must carry that key, so the death is saved before its
 * causes. obtenerFichaDefuncion returns the patient's row with ESTATUS = 1, joined to the death
 * circumstance, the staff member from the event, and the medical unit of the location.
 * actualizaDefuncion changes only estatus, which decides whether that lookup still finds the
 * record.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Interfez para realizar las llamadas de la entidad CoreDefuncion
 *
 */
public interface CoreDefuncionMybatis {

	//select
	@Select("SELECT " + 
	"  CDF.DEFUNCION_ID as defuncionId, " + 
	"  CDF.FECHA_DEFUNCION as fechaDefuncion, " + 
	"  CDF.OBSERVACIONES as observaciones, " + 
	"  CDF.FECHA_REGISTRO as fechaRegistro, " + 
	"  CDF.USUARIO_REGISTRO as usuarioRegistro, " + 
	"  CIRCUN.CIRCUNSTANCIA_DEFUNCION_ID as circunstanciaDefuncionId, " + 
	"  CIRCUN.NOMBRE as descCircunstanciaDefuncion, " + 
	"  CDF.EVENTO_ID as eventoId, " + 
	"  CASE " + 
	"   WHEN PERSONAL.ADM_PROF_SALUD_GRAL_ID IS NOT NULL THEN " + 
	"      CONCAT(PERSONAL.NOMBRE , ' ' , PERSONAL.PATERNO , IF(ISNULL(PERSONAL.MATERNO)=0, ' ', '') , IFNULL(PERSONAL.MATERNO, '')) " + 
	"  ELSE 'N/A' " +
	" END AS nombreProfesional, " + 
	" CASE " + 
	"  WHEN CDF.CAMA_ID IS NULL " + 
	"   THEN CASE " + 
	"   WHEN CDF.CONSULTORIO_ID IS NULL THEN " + 
	"      CASE " +
	"    WHEN CDF.EAR_URG_ID IS NULL THEN " + 
	"         CASE " +
	"     WHEN CDF.EAR_BQR_ID IS NULL THEN " + 
	"             ' ' " +
	"     ELSE MEDICACONSULTORIOEARBQR.NOMBRE " + 
	"    END "+
	"    ELSE MEDICACONSULTORIOEARURG.NOMBRE " + 
	"   END "+
	"   ELSE MEDICACONSULTORIO.NOMBRE " + 
	"  END " + 
	"  ELSE " + 
	"   MEDICACAMA.NOMBRE " + 
	" END AS descUnidadMedica, " + 
	" CDF.CERTIFICADO AS certificado " + 
	"FROM " + 
	" core_defuncion CDF " + 
	"INNER JOIN nom_cat_circun_defuncion CIRCUN " + 
	" ON " + 
	" CDF.CIRCUNSTANCIA_DEFUNCION_ID = CIRCUN.CIRCUNSTANCIA_DEFUNCION_ID " + 
	"INNER JOIN pac_paciente PACIENTE " + 
	" ON " + 
	" CDF.PACIENTE_ID = PACIENTE.ID_PACIENTE " + 
	"LEFT JOIN pac_evento EVENTO " + 
	" ON " + 
	" CDF.EVENTO_ID = EVENTO.EVENTO_ID " + 
	"LEFT JOIN adm_personal PERSONAL " + 
	" ON " + 
	" EVENTO.PERSONAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " + 
	"LEFT JOIN adm_cama CAMA " +
	" ON " + 
	" CDF.CAMA_ID = CAMA.CAMA_ID " + 
	"LEFT JOIN adm_habitacion HABITACAMA " + 
	" ON " + 
	" CAMA.HABITACION_ID = HABITACAMA.HABITACION_ID " + 
	"LEFT JOIN adm_unidad_enfermeria ENFERMECAMA " + 
	" ON " + 
	" HABITACAMA.UNIDAD_ENFERMERIA_ID = ENFERMECAMA.UNIDAD_ENFERMERIA_ID " + 
	"LEFT JOIN adm_unidad_medica MEDICACAMA " + 
	" ON " + 
	" ENFERMECAMA.UNIDAD_MEDICA_ID = MEDICACAMA.UNIDAD_MEDICA_ID " + 
	"LEFT JOIN adm_consultorio CONSULTORIO " + 
	" ON " + 
	" CDF.CONSULTORIO_ID = CONSULTORIO.CONSULTORIO_ID " + 
	"LEFT JOIN adm_ear_urg earUrg " + 
	" ON " + 
	" CDF.EAR_URG_ID = earUrg.EAR_URG_ID " + 
	"LEFT JOIN adm_sala SALACONSULTORIOEARURG " + 
	" ON " + 
	" earUrg.SALA_ID = SALACONSULTORIOEARURG.SALA_ID " + 
	"LEFT JOIN adm_unidad_tratamiento TRATACONSULTORIOEARURG " + 
	" ON " + 
	" SALACONSULTORIOEARURG.UNIDAD_TRATAMIENTO_ID = TRATACONSULTORIOEARURG.UNIDAD_TRATAMIENTO_ID " + 
	"LEFT JOIN adm_unidad_medica MEDICACONSULTORIOEARURG " + 
	" ON " + 
	" TRATACONSULTORIOEARURG.UNIDAD_MEDICA_ID = MEDICACONSULTORIOEARURG.UNIDAD_MEDICA_ID " +
	"LEFT JOIN adm_ear_bqr earBqr " + 
	" ON " + 
	" CDF.EAR_BQR_ID = earBqr.EAR_BQR_ID " + 
	"LEFT JOIN adm_sala SALACONSULTORIOEARBQR " + 
	" ON " + 
	" earBqr.SALA_ID = SALACONSULTORIOEARBQR.SALA_ID " + 
	"LEFT JOIN adm_unidad_tratamiento TRATACONSULTORIOEARBQR " + 
	" ON " + 
	" SALACONSULTORIOEARBQR.UNIDAD_TRATAMIENTO_ID = TRATACONSULTORIOEARBQR.UNIDAD_TRATAMIENTO_ID " + 
	"LEFT JOIN adm_unidad_medica MEDICACONSULTORIOEARBQR " + 
	" ON " + 
	" TRATACONSULTORIOEARBQR.UNIDAD_MEDICA_ID = MEDICACONSULTORIOEARBQR.UNIDAD_MEDICA_ID " + 
	"LEFT JOIN adm_sala SALACONSULTORIO " + 
	" ON " + 
	" CONSULTORIO.SALA_ID = SALACONSULTORIO.SALA_ID " + 
	"LEFT JOIN adm_unidad_tratamiento TRATACONSULTORIO " + 
	" ON " + 
	" SALACONSULTORIO.UNIDAD_TRATAMIENTO_ID = TRATACONSULTORIO.UNIDAD_TRATAMIENTO_ID " + 
	"LEFT JOIN adm_unidad_medica MEDICACONSULTORIO " + 
	" ON " + 
	" TRATACONSULTORIO.UNIDAD_MEDICA_ID = MEDICACONSULTORIO.UNIDAD_MEDICA_ID " + 
	"WHERE " + 
	" CDF.PACIENTE_ID = #{pacienteId} " + 
	" AND CDF.ESTATUS = 1 " 
	)
	public CoreDefuncionDTO obtenerFichaDefuncion(CoreDefuncionDTO coreDefuncion);
	
	/**
	 * Reads one death by id, whatever its estatus and without joins, returning the raw location
	 * ids. obtenerFichaDefuncion resolves those ids to a unit name: the bed's unit when cama_id is
	 * set, else the office's, else ear_urg_id's, then ear_bqr_id's, else a single space. So a row
	 * with cama_id null and consultorio_id 7 shows office 7's unit. That query also builds the
	 * professional's name, drops the space before MATERNO when it is null, and gives 'N/A' when no
	 * staff member is found.
	 */
	@Select("SELECT " + " defuncion_id as defuncionId," + " evento_id as eventoId,"
			+ " circunstancia_defuncion_id as circunstanciaDefuncionId," + " certificado as certificado,"
			+ " observaciones as observaciones," + " usuario_registro as usuarioRegistro,"
			+ " fecha_registro as fechaRegistro," + " fecha_defuncion as fechaDefuncion," + " estatus as estatus,"
			+ " paciente_id as pacienteId," 
			+ " cama_id as camaId, "
			+ " consultorio_id as consultorioId," 
			+ " ear_urg_id as earUrgId," 
			+ " ear_bqr_id as earBqrId"
			+ " FROM " + " core_defuncion" + " where defuncion_id = #{defuncionId}")
	public CoreDefuncionDTO obtenerDefuncion(int defuncionId);
		
	/**
	 * Updates estatus alone and leaves every other column as it is. obtenerFichaDefuncion matches
	 * only ESTATUS = 1, so any other value hides the record from that lookup, while
	 * obtenerDefuncion still returns it. Returns the affected row count.
	 */
	@Update("UPDATE " + 
			" core_defuncion " + 
			"SET " + 
			" estatus = #{estatus} " + 
			"WHERE " + 
			" defuncion_id = #{defuncionId}")
	public int actualizaDefuncion(CoreDefuncionDTO coreDefuncion);
	
	
	/**
	 * The column aliases are the same properties actualizaPaciente writes back, idPaciente
	 * included. The DTO returned here can have fields such as fallecido changed and be passed
	 * straight to that update. Returns null when no patient has that id.
	 */
	@Select(" SELECT  " + 
	"  paciente.ID_PACIENTE AS idPaciente, " + 
	"  paciente.NOMBRE AS nombre, " + 
	"  paciente.PRIMER_APELLIDO AS primerApellido, " + 
	"  paciente.SEGUNDO_APELLIDO AS segundoApellido, " + 
	"  paciente.FECHA_NACIMIENTO AS fechaNacimiento, " + 
	"  paciente.FECHA_ESTIMADA AS fechaEstimada, " + 
	"  paciente.CURP AS curp, " + 
	"  paciente.SEXO_ID AS sexoId, " +
	"  paciente.FALLECIDO AS fallecido, " +
	"  paciente.estado_civil_id AS estadoCivilId, " +
	"  paciente.tipo_sangre_id AS tipoSangreId, " +
	"  paciente.procedencia_id AS procedenciaId " +
	"FROM  " + 
	"  pac_paciente paciente  " + 
	"WHERE " + 
	" paciente.id_paciente = #{pacienteId} " 
	)
	public PacPacienteDTO obtenerPaciente(Integer pacienteId);
	
	
	/**
	 * useGeneratedKeys copies the new defuncion_id into the DTO's defuncionId after the insert;
	 * the returned int is the row count, not the id. The four location ids are optional, and the
	 * ficha shows the first one set, in the order cama, consultorio, ear_urg, ear_bqr. A null
	 * eventoId leaves no staff match, so the ficha reports 'N/A'.
	 */
	@Insert(
			"INSERT "
	        +" INTO "
	        +" core_defuncion "
	        +" (evento_id, "
	        +" circunstancia_defuncion_id, "
	        +" certificado, "
	        +" observaciones, "
	        +" usuario_registro, "
	        + "fecha_registro, "
	        +"fecha_defuncion, "
	        +" estatus, "
	        +" paciente_id, "
	        +" cama_id, "
	        +" consultorio_id, "
	        +" ear_urg_id, "
	        +" ear_bqr_id) "
	        +"VALUES"
	        +"(#{eventoId},#{circunstanciaDefuncionId},#{certificado},"
	        +" #{observaciones},#{usuarioRegistro},#{fechaRegistro},#{fechaDefuncion},"
	        +" #{estatus},#{pacienteId},#{camaId},#{consultorioId},#{earUrgId},#{earBqrId})"
			)
	@Options(useGeneratedKeys = true, keyProperty = "defuncionId")
	public int guardarDefuncion(CoreDefuncionDTO coreDefuncion);
	
	
	/**
	 * id_paciente is read into the property named pacPacienteDTO. The location columns are aliased
	 * camaId, consultorioId, earBqrId and earUrgId, the same property names the death insert
	 * reads. Returns null when no event has that id.
	 */
	@Select(" SELECT  " + 
			"  evento_id as eventoId, " + 
			"  no_evento as noEvento, " + 
			"  tipo_evento_id as tipoEventoId, " + 
			"  fecha_apertura as fechaApertura, " + 
			"  fecha_cierre as fechaCierre, " + 
			"  episodio_id as episodioId, " + 
			"  id_paciente as pacPacienteDTO, " + 
			"  serv_especialidad_id as servEspecialidadId, " + 
			"  ubicacion_cama_id as camaId, " + 
			"  ubicacion_consultorio_id as consultorioId, " + 
			"  personal_id as personalId, " + 
			"  usuario_registro as usuarioRegistro, " + 
			"  equipo_id as equipoId, " + 
			"  hospital_id as hospitalId, " + 
			"  ubicacion_ear_bqr_id as earBqrId, " + 
			"  ubicacion_ear_urg_id as earUrgId " + 
			"FROM  " + 
			"  pac_evento " + 
			"WHERE " + 
			"  evento_id = #{eventoId}"
	)
	public PacEventoDTO obtenerPacEvento(int eventoId);
	
	/**
	 * Writes every listed column from the DTO, so a field left null becomes NULL; load the row
	 * with obtenerPaciente first. The WHERE reads idPaciente, the alias that query produces.
	 * Returns the affected row count.
	 */
	@Update(
			"UPDATE "+
			" pac_paciente paciente " +
			"SET " + 
			" paciente.NOMBRE = #{nombre} , " + 
			"  paciente.PRIMER_APELLIDO = #{primerApellido}, " + 
			"  paciente.SEGUNDO_APELLIDO = #{segundoApellido}, " + 
			"  paciente.FECHA_NACIMIENTO = #{fechaNacimiento}, " + 
			"  paciente.FECHA_ESTIMADA = #{fechaEstimada}, " + 
			"  paciente.CURP = #{curp}, " + 
			"  paciente.SEXO_ID = #{sexoId}, " +
			"  paciente.FALLECIDO = #{fallecido}, " +
			" paciente.estado_civil_id = #{estadoCivilId}, " +
			" paciente.tipo_sangre_id = #{tipoSangreId}, " +
			" paciente.procedencia_id = #{procedenciaId} " +
			" WHERE " + 
			" paciente.id_paciente = #{idPaciente} "	
	)
	public int actualizaPaciente(PacPacienteDTO pacPaciente);
	
	
	/**
	 * Only defuncionId is read from the argument. Both joins are inner, so a cause whose CIE-10 id
	 * has no catalog row, or whose death row is missing, is left out. A death with no causes gives
	 * an empty list.
	 */
	@Select(
		"SELECT  " + 
		" CCDF.CAUSA_DEFUNCION_ID as causaDefuncionId, " + 
		" CCDF.PRINCIPAL as principal, " + 
		" CCDF.FECHA_REGISTRO as fechaRegistro, " + 
		" CCDF.USUARIO_REGISTRO as usuarioRegistro, " + 
		" CIE10.CIE_10_ID as cie10Id, " + 
		" CIE10.NOMBRE as nombrecie10, " + 
		" CIE10.CLAVE as claveCie10, " +
		"CCDF.DEFUNCION_ID AS defuncionId " +
		"FROM " + 
		"core_causa_defuncion CCDF " + 
		"INNER JOIN core_defuncion CDF " + 
		" ON " + 
		" CCDF.DEFUNCION_ID = CDF.DEFUNCION_ID " + 
		"INNER JOIN nom_cat_cie_10 CIE10 " + 
		" ON " + 
		" CCDF.CIE_10_ID = CIE10.CIE_10_ID " + 
		"WHERE " + 
		" CCDF.DEFUNCION_ID = #{defuncionId} "
	)
	public List<CoreCausaDefuncionDTO> listarCausaDefuncion(CoreDefuncionDTO coreDefuncion);
	
	
	/**
	 * Inserts one cause per call and returns the row count, not an id. defuncionId must already
	 * hold the key from guardarDefuncion. principal is stored as given, with no check against the
	 * other causes of the same death.
	 */
	@Insert(
		" INSERT INTO " + 
		" core_causa_defuncion " + 
		" (cie_10_id, " + 
		" principal, " + 
		" defuncion_id, " + 
		" usuario_registro, " + 
		" fecha_registro) " + 
		" VALUES" + 
		"(#{cie10Id}, #{principal}, #{defuncionId}, #{usuarioRegistro}, #{fechaRegistro}) "
	)
	public Integer guardarCoreCausaDefuncion(CoreCausaDefuncionDTO 	coreCausaDefuncion);
}
