/*
 * Maps admission-sheet records to SQL through MyBatis annotations. Each method runs its statement
 * when the interface proxy is called, and result columns are aliased to property names of the
 * returned DTO so MyBatis fills it by name. Three form tables (form_hoja_ingresos,
 * form_hoja_ingresos_obstetricos and form_nota_ingreso_urgencias_pediatricas) share one column
 * layout, and each has its own insert, fetch by formato_id and annulment update.
 * obtenerFormHojaIngreso reads form_hoja_ingreso and builds its nested event through
 * obtenerPacEvento, so those two queries depend on each other. listarHojaIngreso runs a complete
 * SQL string supplied by the caller.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormHojaIngresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresosDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresosObstetricosDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoUrgPediatricasDTO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface HojaIngresoDAOMyBatis {
	
	/**
	 * Fetches one pac_evento row by its key and returns null when none matches; more than one
	 * match makes MyBatis throw. It is also the nested select behind obtenerFormHojaIngreso, so it
	 * must keep taking a single event id. id_paciente is read into pacienteId, and the ubicacion_*
	 * columns go into shorter names such as camaId.
	 */
	@Select(" SELECT " + 
			"   evento_id as eventoId, " +
			"   no_evento as noEvento, " +
			"   tipo_evento_id as tipoEventoId, " +
			"   fecha_apertura as fechaApertura, " +
			"   fecha_cierre as fechaCierre, " +
			"   episodio_id as episodioId, " +
			"   id_paciente as pacienteId, " +
			"   serv_especialidad_id as servEspecialidadId, " +
			"   ubicacion_cama_id as camaId, " +
			"   ubicacion_consultorio_id as consultorioId, " +
			"   personal_id as personalId, " +
			"   equipo_id as equipoId, " +
			"   hospital_id as hospitalId, " +
			"   ubicacion_ear_bqr_id as earBqrId, " +
			"   ubicacion_ear_urg_id as earUrgId " +
			"   FROM pac_evento WHERE evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * The caller passes the whole statement, and ${} inserts it as text rather than binding a
	 * parameter. Its result columns must be aliased to HojaIngresoDTO property names to be filled.
	 */
	@Select("${query}")
	public List<HojaIngresoDTO> listarHojaIngreso(String query);
	
	/**
	 * Reads one admission form by formato_id and returns null if the id is absent. It selects
	 * every column that guardarEntityFormHojaIngresos writes, plus formato_id.
	 */
	@Select(" select " + 
			" fhi.formato_id as formatoId, " + 
			" fhi.evento_id as eventoId, " + 
			" fhi.hospital_id as hospitalId, " + 
			" fhi.paciente_id as pacienteId, " + 
			" fhi.episodio_id as episodioId, " + 
			" fhi.datos as datos, " + 
			" fhi.firma as firma, " + 
			" fhi.condiciones as condiciones, " + 
			" fhi.motivo_anulacion_id as motivoAnulacionId, " + 
			" fhi.nota_aclaratoria as notaAclaratoria, " + 
			" fhi.ts_creacion as tsCreacion, " + 
			" fhi.us_creacion as usCreacion, " + 
			" fhi.ts_eliminacion as tsEliminacion, " + 
			" fhi.us_eliminacion as usEliminacion, " + 
			" fhi.formato_estatus_id as formatoEstatusId " + 
			" from form_hoja_ingresos fhi " + 
			" where fhi.formato_id = #{id} ")
	FormHojaIngresosDTO obtenerEntityFormHojaIngresos(Integer id);
	
	/**
	 * Looks up a staff member by the integer adm_prof_salud_gral_id, which is bound from the
	 * username argument. estatus comes back as status and usuario_registro as usuarioCve.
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
			+ " tipo_agente_id as tipoAgenteId "
			+ "FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}") 
	AdmPersonalDTO obtenerPersonal(Integer username);
	
	/**
	 * Reads form_hoja_ingreso, which is a separate table from the form_hoja_ingresos used by the
	 * inserts. evento_id is aliased to pacEventoDTO so the mapping below can hand that value to
	 * obtenerPacEvento. Unaliased columns such as urgencia or estatus map by their own names.
	 */
	@Select(" SELECT "
			+ " hoja_ingreso_id AS hojaIngresoId, "
			+ " urgencia, "
			+ " signos_vitales AS signosVitales, "
			+ " motivo_consulta AS motivoConsulta, "
			+ " resumen_int_exp_est AS resumenIntExpEst, "
			+ " resultados, " 
			+ " diagnostico, " 
			+ " plan_manejo AS planManejo, "
			+ " aviso, "
			+ " razon, "
			+ " evento_id AS pacEventoDTO, "
			+ " fecha_registro AS fechaRegistro, "
			+ " usuario_registro AS usuarioRegistro, "
			+ " fecha_anulacion AS fechaAnulacion, "
			+ " usuario_anulacion AS usuarioAnulacion, "
			+ " estatus, "
			+ " paciente "
			+ "  FROM form_hoja_ingreso WHERE hoja_ingreso_id = #{hojaId} ")
	@Results({
		// For each row, MyBatis runs obtenerPacEvento with the pacEventoDTO column value and
		// stores the resulting event object in the pacEventoDTO property instead of the raw id.
		// For example, evento_id 42 triggers a second query for pac_evento 42.
		@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "obtenerPacEvento"))
		})
	FormHojaIngresoDTO obtenerFormHojaIngreso(Integer hojaId);
	
	/**
	 * Inserts a new admission form from the DTO properties named in #{...}. formato_id is not in
	 * the column list, so its value comes from the table itself. The returned Integer is the
	 * affected-row count, not the new key.
	 */
	@Insert(" INSERT INTO form_hoja_ingresos " + 
			" (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, " +
			"  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) " + 
			" VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, " + 
			"  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarEntityFormHojaIngresos(FormHojaIngresosDTO formHojaIngresos);
	
	/**
	 * Inserts into the obstetric table with the same columns and bindings as
	 * guardarEntityFormHojaIngresos, and returns the row count.
	 */
	@Insert(" INSERT INTO form_hoja_ingresos_obstetricos " + 
			" (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, " + 
			"  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) " + 
			" VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, " + 
			"  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarEntityFormHojaIngresosObstetricos(FormHojaIngresosObstetricosDTO formHojaIngresosObstetricos);
	
	/**
	 * Inserts into the pediatric emergency table with the same columns and bindings, and returns
	 * the row count.
	 */
	@Insert(" INSERT INTO form_nota_ingreso_urgencias_pediatricas " + 
			" (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, " +
			"  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) " + 
			" VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, " + 
			"  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarEntityFormNotaIngresoUrgPediatricas(FormNotaIngresoUrgPediatricasDTO formNotaIngresoUrgPediatricas);

	/**
	 * Annuls a form by filling in the cancellation reason, clarifying note, removal timestamp and
	 * removing user. The row stays in the table, and datos and formato_estatus_id are left
	 * untouched. formatoId must be set on the DTO; with it null or unknown, no row matches and the
	 * count returned is 0.
	 */
	@Update(" UPDATE form_hoja_ingresos " + 
			" SET " + 
			" motivo_anulacion_id = #{motivoAnulacionId}, "+
			" nota_aclaratoria = #{notaAclaratoria}, "+
			" ts_eliminacion = #{tsEliminacion}, " + 
			" us_eliminacion = #{usEliminacion} " + 
			" WHERE formato_id = #{formatoId} ")
	Integer actualizarEntityFormHojaIngresosAnular(FormHojaIngresosDTO formHojaIngresos);
	
	/**
	 * Reads one obstetric form by formato_id using the same aliases as
	 * obtenerEntityFormHojaIngresos, and returns null when the id is absent.
	 */
	@Select(" select " + 
			"  formato_id as formatoId, " + 
			"  evento_id as eventoId, " + 
			"  hospital_id as hospitalId, " + 
			"  paciente_id as pacienteId, " + 
			"  episodio_id as episodioId, " + 
			"  datos as datos, " + 
			"  firma as firma, " + 
			"  condiciones as condiciones, " + 
			"  motivo_anulacion_id as motivoAnulacionId, " + 
			"  nota_aclaratoria as notaAclaratoria, " + 
			"  ts_creacion as tsCreacion, " + 
			"  us_creacion as usCreacion, " + 
			"  ts_eliminacion as tsEliminacion, " + 
			"  us_eliminacion as usEliminacion, " + 
			"  formato_estatus_id as formatoEstatusId " + 
			"   from form_hoja_ingresos_obstetricos " + 
			" where formato_id = #{id} ")
	FormHojaIngresosObstetricosDTO obtenerEntityFormHojaIngresosObstetricos(Integer id);
	
	/**
	 * Annuls an obstetric form by updating only the four cancellation columns. It returns 0 when
	 * formatoId matches no row.
	 */
	@Update(" UPDATE form_hoja_ingresos_obstetricos " + 
			" SET " +
			" motivo_anulacion_id = #{motivoAnulacionId}, "+
			" nota_aclaratoria = #{notaAclaratoria}, "+
			" ts_eliminacion = #{tsEliminacion}, " +
			" us_eliminacion = #{usEliminacion} " + 
			" WHERE formato_id = #{formatoId} ")
	Integer actualizarEntityFormHojaIngresosObstetricosAnular(FormHojaIngresosObstetricosDTO formHojaIngresosObstetricos);

	/**
	 * Reads one pediatric emergency admission note by formato_id, and returns null when the id is
	 * absent.
	 */
	@Select(" select " + 
			"  formato_id as formatoId, " + 
			"  evento_id as eventoId, " + 
			"  hospital_id as hospitalId, " + 
			"  paciente_id as pacienteId, " + 
			"  episodio_id as episodioId, " + 
			"  datos as datos, " + 
			"  firma as firma, " + 
			"  condiciones as condiciones, " + 
			"  motivo_anulacion_id as motivoAnulacionId, " + 
			"  nota_aclaratoria as notaAclaratoria, " + 
			"  ts_creacion as tsCreacion, " + 
			"  us_creacion as usCreacion, " + 
			"  ts_eliminacion as tsEliminacion, " + 
			"  us_eliminacion as usEliminacion, " + 
			"  formato_estatus_id as formatoEstatusId  " + 
			"   from form_nota_ingreso_urgencias_pediatricas" +
			" where formato_id = #{id} ")
	FormNotaIngresoUrgPediatricasDTO obtenerEntityFormNotaIngresoUrgPediatricas(Integer id);
	
	
	/**
	 * Annuls a pediatric emergency note the same way as the other annulment updates; the count
	 * returned is 0 when formatoId matches nothing.
	 */
	@Update(" UPDATE form_nota_ingreso_urgencias_pediatricas " + 
			" SET " + 
			" motivo_anulacion_id = #{motivoAnulacionId}, "+
			" nota_aclaratoria = #{notaAclaratoria}, "+
			" ts_eliminacion = #{tsEliminacion}, " +
			" us_eliminacion = #{usEliminacion} " + 
			" WHERE formato_id = #{formatoId} ")
	Integer actualizarEntityFormNotaIngresoUrgPediatricasAnular(FormNotaIngresoUrgPediatricasDTO formNotaIngresoUrgPediatricas);
}
