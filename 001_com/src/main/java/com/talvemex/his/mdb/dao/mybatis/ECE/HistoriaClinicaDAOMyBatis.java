/*
 * Declares a MyBatis mapper, so MyBatis builds the implementation at runtime and each method runs
 * exactly the one SQL statement in its annotation. Fixed statements read a patient event, a staff
 * member, a general clinical-history form and an evolution-note form by id. Others insert a
 * general clinical-history form and annul one by writing its cancellation fields. The rest run a
 * whole statement passed in by the caller, so the table, the filters and the column aliases must
 * be built upstream to match the target DTO.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.CoreToxicologiaDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotasEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosToxicidadDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.NomCatCifDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface HistoriaClinicaDAOMyBatis {
	
	/**
	 * Column aliases map snake_case columns onto DTO properties; for example, id_paciente fills
	 * pacienteId and ubicacion_cama_id fills camaId. Returns null when no event has that id.
	 */
	@Select(" SELECT "
			+ "  evento_id as eventoId, "
			+ "  no_evento as noEvento, "
			+ "  tipo_evento_id as tipoEventoId, "
			+ "  fecha_apertura as fechaApertura, "
			+ "  fecha_cierre as fechaCierre, "
			+ "  episodio_id as episodioId, "
			+ "  id_paciente as pacienteId, "
			+ "  serv_especialidad_id as servEspecialidadId, "
			+ "  ubicacion_cama_id as camaId, "
			+ "  ubicacion_consultorio_id as consultorioId, "
			+ "  personal_id as personalId, "
			+ "  equipo_id as equipoId, "
			+ "  hospital_id as hospitalId, "
			+ "  ubicacion_ear_bqr_id as earBqrId, "
			+ "  ubicacion_ear_urg_id as earUrgId "
			+ "  FROM pac_evento WHERE evento_id = #{eventoId}") 
		PacEventoDTO obtenerPacEvento(Integer eventoId);
		
	
	/**
	 * The argument replaces ${query} as raw text, not as a bound parameter, so the caller's string
	 * is the full statement and must alias its columns to HistoriaClinicaDTO property names.
	 */
	@Select("${query}")
	List<HistoriaClinicaDTO> listarHistoriaClinica(String query);
	
	
	/**
	 * Reads one general clinical-history form by its key, or null when there is none. datos, firma
	 * and condiciones need no alias because the column and property names already match.
	 */
	@Select(" SELECT "
			 + " formato_id as formatoId, "
			 + " evento_id as eventoId, "
			 + " hospital_id as hospitalId, "
			 + " paciente_id as pacienteId, "
			 + " episodio_id as episodioId, "
			 + " datos, "
			 + " firma, "
			 + " condiciones, "
			 + " motivo_anulacion_id as motivoAnulacionId, "
			 + " nota_aclaratoria as notaAclaratoria, "
			 + " ts_creacion as tsCreacion, "
			 + " us_creacion as usCreacion, "
			 + " ts_eliminacion as tsEliminacion, "
			 + " us_eliminacion as usEliminacion, "
			 + " formato_estatus_id as formatoEstatusId "
			 + " FROM form_ce_historia_clinica_general"
			 + " WHERE formato_id = #{formatoId} ")	
		FormHistoriaClinicaDTO obtenerEntityFormHistoriaClinica(Integer formatoId);
	
	/**
	 * Finds staff by adm_prof_salud_gral_id; the single argument binds to #{username} whatever it
	 * is called. estatus maps to status and usuario_registro maps to usuarioCve.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status, "
			+ "  fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId"
			+ " FROM adm_personal"
			+ " WHERE adm_prof_salud_gral_id = #{username}")
	AdmPersonalDTO obtenerPersonal(Integer username);
	
	
	/**
	 * As with every ${query} method here, the statement text comes whole from the caller, and its
	 * column labels must match CoreToxicologiaDTO properties.
	 */
	@Select("${query}")
	List<CoreToxicologiaDTO> buscarDiagnosticoToxicologico(String query);
	
	
	@Select("${query}")
	List<CoreToxicologiaDTO> buscarDiagnosticoToxicologicoByClave(String query);
	
	
	
	/**
	 * The caller's statement must label its columns with NomCatCifDTO property names for the rows
	 * to fill.
	 */
	@Select("${query}")
	List<NomCatCifDTO> buscarDiagnosticoDiscapacidad(String query);
	
	
	@Select("${query}")
	List<NomCatCifDTO> buscarDiagnosticoDiscapacidadByClave(String query);
	
	/**
	 * formato_id is absent from the column list, so the database must supply it; every other
	 * column takes the same-named DTO property. Returns the affected-row count.
	 */
	@Insert(" INSERT INTO form_ce_historia_clinica_general "
			+ " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, "
			+ "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
			+ " VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, "
			+ " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarEntityFormHistoriaClinica(FormHistoriaClinicaDTO formHistoriaClinica);
	
	
	/**
	 * Writes only the cancellation reason, note, time and user, so the row stays and datos, firma
	 * and formato_estatus_id keep their values. Returns the rows updated, which is 0 when
	 * formatoId matches none.
	 */
	@Update(" UPDATE form_ce_historia_clinica_general "
			+ " SET "
			+ " motivo_anulacion_id = #{motivoAnulacionId}, "
			+ " nota_aclaratoria = #{notaAclaratoria}, "
			+ " ts_eliminacion = #{tsEliminacion}, "
			+ " us_eliminacion = #{usEliminacion} "
			+ " WHERE formato_id = #{formatoId} ")
	Integer actualizarEntityFormHistoriaClinicaAnular(FormHistoriaClinicaDTO formHistoriaClinica);
	
	/**
	 * Maps the single value the caller's statement returns to an Integer, or null when it returns
	 * no row.
	 */
	@Select("${query}")
	Integer obtenerHistoriaClinica(String query);
	
	
	/**
	 * Each row of the caller's statement becomes a FormatosToxicidadDTO through its column labels.
	 */
	@Select("${query}")
	List<FormatosToxicidadDTO> obtenerHistoriaClinicaIds(String query);
	
	
	/**
	 * Uses the same fifteen columns and aliases as the general form, but reads
	 * form_notas_evolucion; the key binds as #{id}.
	 */
	@Select(" select "
			+ "  formato_id as formatoId, "
			+ "  evento_id as eventoId, "
			+ "  hospital_id as hospitalId, "
			+ "  paciente_id as pacienteId, "
			+ "  episodio_id as episodioId, "
			+ "  datos as datos, "
			+ "  firma as firma, "
			+ "  condiciones as condiciones, "
			+ "  motivo_anulacion_id as motivoAnulacionId, "
			+ "  nota_aclaratoria as notaAclaratoria, "
			+ "  ts_creacion as tsCreacion, "
			+ "  us_creacion as usCreacion, "
			+ "  ts_eliminacion as tsEliminacion, "
			+ "  us_eliminacion as usEliminacion, "
			+ "  formato_estatus_id as formatoEstatusId  "
			+ "  from form_notas_evolucion "
			+ " where formato_id = #{id} ")
	FormNotasEvolucionDTO obtenerEntityFormNotasEvolucion(Integer id);
}
