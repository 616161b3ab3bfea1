/*
 * Maps clinical-archive work onto MyBatis statements: file requests, request reasons,
 * duplicate-patient reports, service catalogs and patient records. Every method but the last takes
 * a single string holding the complete SQL, inserted as-is through a ${} placeholder. The caller
 * therefore owns both the statement and how its column aliases line up with the returned DTO.
 * Single-object methods return null when nothing matches and throw when several rows come back,
 * and list methods return an empty list on no match. The last method binds every listed
 * pac_paciente column from a PacPacienteDTO, so any null property writes null, and it returns the
 * count of rows whose id_paciente matched.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.CEX.dto.EstatusPeticionDTO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Several methods share identical annotations and differ only by name, so what each one does
 * depends entirely on the SQL string its caller passes.
 */
public interface ArchivoClinicoDAOmybatis {
	
	
	/**
	 * Expects at most one row; a query that matches several rows raises an exception rather than
	 * returning the first.
	 */
	@Select("${QRY_PETICION_CITA}")
	public PeticionArchivoClinicoDTO ObtenerIdPeticion(String QRY_PETICION_CITA_DTO);
	
	@Select("${QRY_ACCESO_EXPEDIENTE}")
	public List<ExpedientesDTO> ObtenerExpedientes(String QRY_ACCESO_EXPEDIENTE_DTO);
	
	@Select("${QRY_ACCESO_PETICION}")
	public List<PeticionArchivoClinicoDTO> ObtenerPeticionArchivoClinico(String QRY_ACCESO_PETICION_DTO);
	
	@Select("${QRY_OBTENER_MOTIVO_PETICION_EX}")
	public List<CatMotivoPeticionExpDTO> ObtenerMotivoPeticionEx(String QRY_OBTENER_MOTIVO_PETICION_EX_DTO);
	
	@Select("${QRY_ACCESO_SERV}")
	public List<CatServEspecialidadDTO> ObtenerServEspHospitalActivo(String QRY_ACCESO_SERV_DTO);
	
	/**
	 * Uses the same statement template as the general and urgency variants; the name suffix
	 * changes nothing, and any filtering comes only from the supplied SQL.
	 */
	@Select("${QRY_ACCESO_SERV}")
	public List<CatServEspecialidadDTO> ObtenerServEspHospitalActivoHSP(String QRY_ACCESO_SERV_DTO);
	
	@Select("${QRY_ACCESO_SERV}")
	public List<CatServEspecialidadDTO> ObtenerServEspHospitalActivoURG(String QRY_ACCESO_SERV_DTO);
	
	@Select("${QRY_OBTENER_ADM_PROF_SALUD_GRAL}")
	public List<AdmPersonalDTO> ObtenerAdmProfSaludGral(String QRY_OBTENER_ADM_PROF_SALUD_GRAL_DTO);
	
	@Select("${QRY_NOMBRE_COMPLETO_BY_ID_GRAL}")
	public List<NombreCompletoDTO> NombreCompletoByIdGral(String QRY_NOMBRE_COMPLETO_BY_ID_GRAL_DTO);
	
	@Select("${QRY_OBTENER_NOMBRE_USUARIO}")
	public List<NombreCompletoDTO> ObtenerNombreUsuario(String QRY_OBTENER_NOMBRE_USUARIO_DTO);
	
	@Select("${QRY_LISTA_ID_PACIENTE}")
	public List<Integer> ObtenerListaIdPaciente(String QRY_LISTA_ID_PACIENTE_DTO);
	
	@Select("${QRY_FECHAS_FIN}")
	public List<PeticionArchivoClinicoDTO> ObtenerFechasFinales(String QRY_FECHAS_FIN_DTO);
	
	@Select("${QRY_REPORTES_DUP}")
	public List<ReportePacienteDuplicadoDTO> ObtenerFolios(String QRY_REPORTES_DUP_DTO);
	
	@Select("${QRY_REPORTES_EXP_DUP}")
	public List<ReportePacienteDuplicadoDTO> ListarReportesExpedienteDuplicado(String QRY_REPORTES_EXP_DUP_DTO);
	
	@Select("${QRY_REPORTES_EXP}")
	public List<PacienteDuplicadoDTO> ListarExpedientesFolio(String QRY_REPORTES_EXP_DTO);
	
	@Select("${QRY_LISTA_PACIENTES}")
	public List<Integer> ObtenerIdPacientesFolio(String QRY_LISTA_PACIENTES_DTO);
	
	@Select("${QRY_LISTA_DUPLICADOS}")
	public List<PacPacienteDuplicadoDTO> ObtenerEntidadesFolio(String QRY_LISTA_DUPLICADOS_DTO);

	/**
	 * Declared exactly like ObtenerEntidadesFolio, so both return whatever the supplied
	 * duplicate-patient query selects.
	 */
	@Select("${QRY_LISTA_DUPLICADOS}")
	public List<PacPacienteDuplicadoDTO> ObtenerPacPacienteDuplicado(String QRY_LISTA_DUPLICADOS_DTO);
	
	//DESC:		Guardar el motivo
	@Insert("${QRY_GUARDAR_CAT_MOTIVO_PETICION_EXP}")
	public int GuardarCatMotivoPeticionExp(String QRY);
	
	//DESC:		Modificar el motivo
	@Update("${QRY_MODIFICAR_CAT_MOTIVO_PETICION_EXP}")
	public int ModificarCatMotivoPeticionExp(String QRY);
	
	/**
	 * Like the save and modify methods above, returns the affected row count, so zero means the
	 * supplied delete matched nothing.
	 */
	@Delete("${QRY_ELIMINAR_CAT_MOTIVO_PETICION_EXP}")
	public int EliminarCatMotivoPeticionExp(String QRY);
	
	@Select("${QRY_ACCESO_SERV}")
	public List<CatServEspecialidadDTO> obtenerServEspUrgencia(String QRY_ACCESO_SERV_DTO);
	
	@Select("${QRY_FECHAS_PREVISTAS}")
	public List<PeticionArchivoClinicoDTO> obtenerFechasPrevistas(String QRY_FECHAS_PREVISTAS_DTO);
	
	/**
	 * Declares a primitive int return, so a query that yields no row makes MyBatis throw instead
	 * of giving zero.
	 */
	@Select("${QRY_PACEXPENDIENTE}")
	public int estatusExpediente(String QRY_PACEXPENDIENTE_DTO);
	
	@Update("${QRY_UPDATE_EXPEDIENTE}")
	public int modificarParaMoroso(String QRY_UPDATE_EXPEDIENTE_DTO);
	
	@Select("${QRY_OBTENER_FECHAS_PETICION}")
	public List<PeticionArchivoClinicoDTO> obtenerFechasPeticionByIdPaciente(String QRY_OBTENER_FECHAS_PETICION_DTO);
	
	@Update("${QRY_UPDATE_PACEXPEDIENTE}")
	public int modificarPacExpediente(String QRY_UPDATE_PACEXPEDIENTE_DTO);
	
	/**
	 * Also returns a primitive int, so a query that finds no hospital raises an error, and so does
	 * one that returns more than one row.
	 */
	@Select("${QRY_GET_HOSPITAL_ID}")
	public int obtenerHospitalIdByServEspecialidadId(String QRY_GET_HOSPITAL_ID_DTO);
	
	@Select("${QRY}")
	public CatServEspecialidadDTO obtenerServicioBasico(String QRY_GET_SERV_BASICO);
	
	@Insert("${QRY_GUARDAR_PACPETICIONARCHCLINICO}")
	public int SetPacPeticionArchClinico(String QRY_GUARDAR_PACPETICIONARCHCLINICO_ARCHIVO_DTO);
	
	@Select("${QRY}")
	public PacPeticionArchClinicoDTO obtenerPacPeticionArchClinico(String QRY);
	
	@Select("${QRY}")
	public PacExpedienteDTO obtenerPacExpediente(String QRY);
	
	@Select("${QRY}")
	public EstatusPeticionDTO obtenerEstatusPeticion(String QRY);
	
	/**
	 * The Integer these generic write helpers return is the affected-row count for insert, update
	 * and delete alike, not a generated key.
	 */
	@Insert("${QRY}")
	public Integer guardarEntidad(String QRY);

	@Update("${QRY}")
	public Integer actualizarEntidad(String QRY);
	
	/**
	 * Returns null when the query finds no row, because Integer rather than int is declared.
	 */
	@Select("${QRY}")
	public Integer obtenerId(String QRY);
	
	@Delete("${QRY}")
	public Integer eliminarEntidad(String QRY);
	
	/**
	 * Returns the single column of the query's one row as a string, or null when there is no row.
	 */
	@Select("${QRY}")
	public String obtenerNuevoFolioDuplicado(String QRY);
	
	//DESC:		Actualiza los datos del paciente
	@Update("UPDATE\n" + 
			"	pac_paciente\n" + 
			"SET\n" + 
			"	nombre = #{nombre},\n" + 
			"	primer_apellido = #{primerApellido},\n" + 
			"	segundo_apellido = #{segundoApellido},\n" + 
			"	fecha_nacimiento = #{fechaNacimiento},\n" + 
			"	curp = #{curp},\n" + 
			"	nacionalidad_id = #{nacionalidadId},\n" + 
			"	entidad_nac_id = #{entidadNacId},\n" + 
			"	municipio_nac_id = #{municipioNacId},\n" + 
			"	peso = #{peso},\n" + 
			"	talla = #{talla},\n" + 
			"	sexo_id = #{sexoId},\n" + 
			"	religion_id = #{religionId},\n" + 
			"	fallecido = #{fallecido},\n" + 
			"	tipo_sangre_id = #{tipoSangreId},\n" + 
			"	procedencia_id = #{procedenciaId},\n" + 
			"	estado_civil_id = #{estadoCivilId},\n" + 
			"	escolaridad_id = #{escolaridadId},\n" + 
			"	indigena_id = #{indigenaId},\n" + 
			"	habla_indigena_id = #{hablaIndigenaId},\n" + 
			"	habla_espanol_id = #{hablaEspanolId},\n" + 
			"	trabaja_actualmente_id = #{trabajaActualmenteId},\n" + 
			"	tipo_lengua_indigena_id = #{tipoLenguaIndigenaId},\n" + 
			"	ocupacion_id = #{ocupacionId},\n" + 
			"	usuario_registro = #{usuarioRegistra},\n" + 
			"	id_paciente_padre = #{idPacientePadre},\n" + 
			"	desconocido = #{desconocido},\n" + 
			"	tipo_registro_id = #{tipoRegistroId},\n" + 
			"	fecha_estimada = #{fechaEstimada},\n" + 
			"	cat_municipio_id = #{catMunicipioId},\n" + 
			"	pac_factor_rh = #{factorRH},\n" + 
			"	pac_migrante = #{migrante},\n" + 
			"	pac_fecha_id_tipo_sangre = #{fechaIdTipoSangre},\n" + 
			"	sexo_resumen_id = #{sexoResumenId},\n" + 
			"	desconoce_curp = #{desconoceCurp},\n" + 
			"	pac_fecha_actualizacion = #{fechaActualizacion},\n" + 
			"	genero_id = #{generoId},\n" + 
			"	edad = #{edad},\n" + 
			"	ban_validacion = #{banValidacion},\n" + 
			"	tipo_beneficiario_id = #{tipoBeneficiarioId},\n" + 
			"	autodenomina_afromexicano_id = #{autodenominaAfromexicanoId},\n" + 
			"	codigo_postal = #{codigoPostal},\n" + 
			"	programa_smymg = #{programaSMyMG},\n" + 
			"	foto_paciente = #{fotoPaciente}\n" + 
			"WHERE\n" + 
			"	id_paciente = #{idPaciente}\n" + 
			"	\n" + 
			"\n" + 
			"")
	public Integer actualizarPacPaciente(PacPacienteDTO paciente);
}
