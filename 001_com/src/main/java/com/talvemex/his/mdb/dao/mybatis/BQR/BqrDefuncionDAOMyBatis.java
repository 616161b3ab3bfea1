/*
 * MyBatis mapper for recording a patient's death. It reads the hospital event and the patient,
 * writes the death record to core_defuncion, rewrites the patient row, and adds one cause row at a
 * time to core_causa_defuncion. MyBatis builds the implementation from the annotations and binds
 * each #{name} as a JDBC parameter, taken from the single argument or from the argument object's
 * property of that name. guardarCoreDefuncion stores the new death record's generated key back on
 * its argument. That key is the defuncionId that the cause insert binds. The interface itself
 * keeps no state, so each method runs exactly one statement.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface BqrDefuncionDAOMyBatis {
	
	// Runs the caller-built SQL statement verbatim
	@Select("${sql}")	    
    public CoreDefuncionDTO obtenerFichaDefuncion(String sql);

	// Runs the caller-built SQL statement verbatim
	@Select("${sql}")	    
    public List<CoreCausaDefuncionDTO> listarCausaDefuncion(String sql);
	
	/**
	 * Loads one event by id into PacEventoDTO. Every join is a left outer join, and no joined
	 * column appears in the select list or the WHERE clause, so the joins never exclude the event
	 * row. The result comes only from pac_evento columns. If no event has the id, MyBatis returns
	 * null. If the statement yields more than one row, MyBatis throws rather than pick one.
	 */
	@Select( 
		"     select " + 
		"         pacevento.EVENTO_ID as eventoId, " + 
		"         pacevento.UBICACION_CAMA_ID as ubicacionCamaId, " + 
		"         pacevento.UBICACION_CONSULTORIO_ID as ubicaionConsultorioId, " + 
		"         pacevento.EQUIPO_ID as equipoId, " + 
		"         pacevento.HOSPITAL_ID as hospitalId, " + 
		"         pacevento.PERSONAL_ID as personalId, " + 
		"         pacevento.SERV_ESPECIALIDAD_ID as servEspecialidadId, " + 
		"         pacevento.TIPO_EVENTO_ID as tipoEventoId, " + 
		"         pacevento.FECHA_APERTURA as fechaApertura, " + 
		"         pacevento.FECHA_CIERRE as fechaCierre, " + 
		"         pacevento.NO_EVENTO as noEvento, " + 
		"         pacevento.EPISODIO_ID as episodioId, " + 
		"         pacevento.ID_PACIENTE as pacienteId, " + 
		"         pacevento.USUARIO_REGISTRO as usuarioRegistro " + 
		"     from " + 
		"         pac_evento pacevento  " + 
		"     left outer join " + 
		"         adm_cama admcama1_  " + 
		"             on pacevento.UBICACION_CAMA_ID=admcama1_.CAMA_ID  " + 
		"     left outer join " + 
		"         nom_cat_motivo_bloqueo_cama nomcatmoti2_  " + 
		"             on admcama1_.MOTIVO_BLOQUEO_ID=nomcatmoti2_.MOTIVO_BLOQUEO_CAMA_ID  " + 
		"     left outer join " + 
		"         adm_consultorio admconsult3_  " + 
		"             on pacevento.UBICACION_CONSULTORIO_ID=admconsult3_.CONSULTORIO_ID  " + 
		"     left outer join " + 
		"         adm_equipo admequipo4_  " + 
		"             on pacevento.EQUIPO_ID=admequipo4_.EQUIPO_ID  " + 
		"     left outer join " + 
		"         adm_hospital admhospita5_  " + 
		"             on pacevento.HOSPITAL_ID=admhospita5_.HOSPITAL_ID  " + 
		"     left outer join " + 
		"         nom_cat_clues catclues6_  " + 
		"             on admhospita5_.CLUE_ID=catclues6_.CLUES  " + 
		"     left outer join " + 
		"         adm_cat_tipo_hospital admcattipo7_  " + 
		"             on admhospita5_.TIPO_HOSPITAL_ID=admcattipo7_.TIPO_HOSPITAL_ID  " + 
		"     left outer join " + 
		"         adm_personal admpersona8_  " + 
		"             on pacevento.PERSONAL_ID=admpersona8_.ADM_PROF_SALUD_GRAL_ID  " + 
		"     left outer join " + 
		"         adm_cat_serv_especialidad catservesp9_  " + 
		"             on pacevento.SERV_ESPECIALIDAD_ID=catservesp9_.SERV_ESPECIALIDAD_ID  " + 
		"     left outer join " + 
		"         adm_ear_bqr admearbqr1  " + 
		"             on pacevento.UBICACION_EAR_BQR_ID=admearbqr1.EAR_BQR_ID  " + 
		"     left outer join " +  
		"         adm_sala admsala11_  " + 
		"             on admearbqr1.SALA_ID=admsala11_.SALA_ID  " + 
		"     left outer join " +  
		"         adm_ear_urg admearurg12_  " + 
		"             on pacevento.UBICACION_EAR_URG_ID=admearurg12_.EAR_URG_ID  " + 
		"     left outer join " +  
		"         adm_sala admsala13_  " + 
		"             on admearurg12_.SALA_ID=admsala13_.SALA_ID  " + 
		"     where " + 
		"         pacevento.EVENTO_ID= #{eventoId}"				
	)
	public PacEventoDTO obtenerPacEvento(Integer eventoId);	
	
	/**
	 * useGeneratedKeys with keyProperty makes MyBatis read the database-generated key after the
	 * insert and set it on coreDefuncion.defuncionId. The Integer returned is the affected row
	 * count, not the key. For example, a successful insert returns 1, and
	 * coreDefuncion.getDefuncionId() then holds the new id. That id is what
	 * guardarCoreCausaDefuncion needs.
	 */
	@Insert(	
			"INSERT " + 
			"	INTO " + 
			"	core_defuncion " + 
			"	(evento_id," + 
			"circunstancia_defuncion_id,certificado, " + 
			"	observaciones,usuario_registro,fecha_registro,fecha_defuncion, " + 
			"	estatus,paciente_id,cama_id,consultorio_id, " + 
			"	ear_urg_id,ear_bqr_id)" + 
			" VALUES(#{eventoId},#{circunstanciaDefuncionId},#{certificado}, " + 
			"       #{observaciones},#{usuarioRegistro},#{fechaRegistro},#{fechaDefuncion}, " + 
			"       #{estatus},#{pacienteId},#{camaId},#{consultorioId}, " + 
			"       #{earUrgId},#{earBqrId})"
	)
	@Options(useGeneratedKeys = true, keyProperty = "defuncionId")
	public Integer guardarCoreDefuncion(CoreDefuncionDTO coreDefuncion); 
	
	/**
	 * Reads only a subset of patient columns, including the fallecido flag. Any other
	 * PacPacienteDTO property this query does not select keeps the value the DTO starts with. No
	 * match yields null.
	 */
	@Select(	
			"SELECT " + 
			"	id_paciente AS idPaciente, " + 
			"	nombre AS nombre, " + 
			"	primer_apellido AS primerApellido, " + 
			"	segundo_apellido AS segundoApellido, " + 
			"	fecha_nacimiento AS fechaNacimiento, " + 
			"	curp AS curp, " + 
			"	peso AS peso, " + 
			"	talla AS talla, " + 
			"	fallecido AS fallecido " + 
			"FROM " + 
			"	pac_paciente " + 
			"WHERE " + 
			"	id_paciente = #{idPaciente}"
	)
	public PacPacienteDTO obtenerPacPaciente(Integer idPaciente);
	
	/**
	 * Overwrites every column in the SET list with the DTO's current values. Any property left
	 * null is written as NULL, so the DTO must carry the full patient state and not just the
	 * changed fields. Some bindings use property names that differ from their columns:
	 * usuario_registro takes usuarioRegistra, and pac_factor_rh takes factorRH. The return value
	 * is the row count, which is 0 when no patient has idPaciente.
	 */
	@Update(	
			"UPDATE " + 
			"	pac_paciente " + 
			"SET " + 
			"	nombre = #{nombre}, " + 
			"	primer_apellido = #{primerApellido}, " + 
			"	segundo_apellido = #{segundoApellido}, " + 
			"	fecha_nacimiento = #{fechaNacimiento}, " + 
			"	curp = #{curp}, " + 
			"	nacionalidad_id = #{nacionalidadId}, " + 
			"	entidad_nac_id = #{entidadNacId}, " + 
			"	municipio_nac_id = #{municipioNacId}, " + 
			"	peso = #{peso}, " + 
			"	talla = #{talla}, " + 
			"	sexo_id = #{sexoId}, " + 
			"	religion_id = #{religionId}, " + 
			"	fallecido = #{fallecido}, " + 
			"	tipo_sangre_id = #{tipoSangreId}, " + 
			"	procedencia_id = #{procedenciaId}, " + 
			"	estado_civil_id = #{estadoCivilId}, " + 
			"	escolaridad_id = #{escolaridadId}, " + 
			"	indigena_id = #{indigenaId}, " + 
			"	habla_indigena_id = #{hablaIndigenaId}, " + 
			"	habla_espanol_id = #{hablaEspanolId}, " + 
			"	trabaja_actualmente_id = #{trabajaActualmenteId}, " + 
			"	tipo_lengua_indigena_id = #{tipoLenguaIndigenaId}, " + 
			"	ocupacion_id = #{ocupacionId}, " + 
			"	fecha_registro = #{fechaRegistro}, " + 
			"	usuario_registro = #{usuarioRegistra}, " + 
			"	estatus = #{estatus}, " + 
			"	id_paciente_padre = #{idPacientePadre}, " + 
			"	desconocido = #{desconocido}, " + 
			"	tipo_registro_id = #{tipoRegistroId}, " + 
			"	fecha_estimada = #{fechaEstimada}, " + 
			"	cat_municipio_id = #{catMunicipioId}, " + 
			"	pac_factor_rh = #{factorRH}, " + 
			"	pac_migrante = #{migrante}, " + 
			"	pac_fecha_id_tipo_sangre = #{fechaIdTipoSangre}, " + 
			"	sexo_resumen_id = #{sexoResumenId}, " + 
			"	desconoce_curp = #{desconoceCurp}, " + 
			"	pac_fecha_actualizacion = #{pacFechaActualizacion}, " + 
			"	genero_id = #{generoId}, " + 
			"	edad = #{edad}, " + 
			"	ban_validacion = #{banValidacion}, " + 
			"	tipo_beneficiario_id = #{tipoBeneficiarioId}, " + 
			"	autodenomina_afromexicano_id = #{autodenominaAfromexicanoId}, " + 
			"	codigo_postal = #{codigoPostal}, " + 
			"	programa_smymg = #{programaSMyMG}, " + 
			"	foto_paciente = #{fotoPaciente} " + 
			"WHERE " + 
			"	id_paciente = #{idPaciente} "
	)
	public Integer actualizarPacPaciente(PacPacienteDTO pacPaciente);
	
	/**
	 * Reads a single death record by its key, selecting every column that the inserts in this
	 * mapper write, plus defuncion_id. The result is null when the id does not exist.
	 */
	@Select(	
			"SELECT " + 
			"	defuncion_id AS defuncionId, " + 
			"	evento_id AS eventoId, " + 
			"	circunstancia_defuncion_id AS circunstanciaDefuncionId, " + 
			"	certificado AS certificado, " + 
			"	observaciones AS observaciones, " + 
			"	usuario_registro AS usuarioRegistro, " + 
			"	fecha_registro AS fechaRegistro, " + 
			"	fecha_defuncion AS fechaDefuncion, " + 
			"	estatus AS estatus, " + 
			"	paciente_id AS pacienteId, " + 
			"	cama_id AS camaId, " + 
			"	consultorio_id AS consultorioId, " + 
			"	ear_urg_id AS earUrgId, " + 
			"	ear_bqr_id AS earBqrId " + 
			"FROM " + 
			"	core_defuncion " + 
			"WHERE " + 
			"	defuncion_id  = #{defuncionId}"
	)
	public CoreDefuncionDTO obtenerFichaDefuncionById(Integer defuncionId);
	
	/**
	 * Replaces every column of the matched death record, including evento_id, paciente_id and
	 * fecha_registro, with the DTO's values. The DTO should therefore start from a full record,
	 * such as one read by obtenerFichaDefuncionById. The return value is the row count, which is 0
	 * when defuncionId matches no row.
	 */
	@Update(	
			"UPDATE " + 
			"	core_defuncion " + 
			"SET " + 
			"	evento_id = #{eventoId}, " + 
			"	circunstancia_defuncion_id = #{circunstanciaDefuncionId}, " + 
			"	certificado = #{certificado}, " + 
			"	observaciones = #{observaciones}, " + 
			"	usuario_registro = #{usuarioRegistro}, " + 
			"	fecha_registro = #{fechaRegistro}, " + 
			"	fecha_defuncion = #{fechaDefuncion}, " + 
			"	estatus = #{estatus}, " + 
			"	paciente_id = #{pacienteId}, " + 
			"	cama_id = #{camaId}, " + 
			"	consultorio_id = #{consultorioId}, " + 
			"	ear_urg_id = #{earUrgId}, " + 
			"	ear_bqr_id = #{earBqrId} " + 
			"WHERE " + 
			"	defuncion_id = #{defuncionId} "
	)	
	public Integer actualizarFichaDefuncionById(CoreDefuncionDTO coreDefuncion);
	
	@Insert(
			"INSERT " + 
			"	INTO " + 
			"	core_defuncion " + 
			"	(evento_id,circunstancia_defuncion_id,certificado, " + 
			"	observaciones,usuario_registro,fecha_registro, " + 
			"	fecha_defuncion,estatus,paciente_id, " + 
			"	cama_id,consultorio_id,ear_urg_id,ear_bqr_id)" + 
			" VALUES(#{eventoId},#{circunstanciaDefuncionId},#{certificado}, " + 
			"	   #{observaciones},#{usuarioRegistro},#{fechaRegistro}, " + 
			"	   #{fechaDefuncion},#{estatus},#{pacienteId}, " + 
			"	   #{camaId},#{consultorioId},#{earUrgId},#{earBqrId})"
	)
	public Integer guardarFichaDefuncion(CoreDefuncionDTO coreDefuncion);
	
	/**
	 * Inserts one cause per call. A death with several causes takes one call each, all carrying
	 * the same defuncionId, with principal set per row. The defuncionId comes from the death
	 * record written earlier, for example the key set by guardarCoreDefuncion. The return value is
	 * the inserted row count.
	 */
	@Insert(		
			" INSERT INTO core_causa_defuncion " + 
			" (cie_10_id, principal, " + 
			"defuncion_id, usuario_registro, fecha_registro) " + 
			" VALUES(#{cie10Id}, #{principal}, " + 
			"#{defuncionId}, #{usuarioRegistro}, #{fechaRegistro}) "
	)
	public Integer guardarCoreCausaDefuncion(CoreCausaDefuncionDTO causaDefuncion);
	
}
