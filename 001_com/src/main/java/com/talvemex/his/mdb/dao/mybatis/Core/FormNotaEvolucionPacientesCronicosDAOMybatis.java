/*
 * MyBatis annotation mapper for a chronic-patient evolution note workflow, with SQL for each
 * method written inline in its annotation. It looks up a patient's latest global evolution note
 * and changes its status, saves the chronic note, confirmed chronic diagnoses, patient history,
 * SIC control rows and home visits, and reads or writes the SIC card and datos-control forms. The
 * form tables share one column layout (evento, hospital, paciente, episodio, datos, firma, status
 * and audit fields), so the same DTO mapping pattern repeats. Counting and latest-id lookups let a
 * caller choose between insert and update, for example validarDC before guardarFormDatosControl or
 * actualizaFormDatosControl.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.AdminVisitasDomiciliadasDTO;
import com.talvemex.his.mdb.Core.dto.FormDatosControlDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.FormTarjetaSicDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.dto.PacDiagnosticoCronicoConfirmadoDTO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Column aliases map snake_case columns onto DTO property names, so each alias must match a
 * property for the value to be filled.
 */
public interface FormNotaEvolucionPacientesCronicosDAOMybatis {
	
	/**
	 * Loads one pac_evento row by its id; a missing event yields null rather than an exception.
	 */
	@Select("SELECT "
			+ " evento_id AS eventoId, "
			+ " no_evento AS noEvento, "
			+ " tipo_evento_id AS tipoEventoId, "
			+ " fecha_apertura AS fechaApertura, "
			+ " fecha_cierre AS fechaCierre, "
			+ " episodio_id AS episodioId, "
			+ " id_paciente AS pacienteId, "
			+ " serv_especialidad_id AS servEspecialidadId, "
			+ " ubicacion_cama_id AS ubicacionCamaId, "
			+ " ubicacion_consultorio_id AS ubicaionConsultorioId, "
			+ " personal_id AS personalId, "
			+ " equipo_id AS equipoId, "
			+ " hospital_id AS hospitalId, "
			+ " usuario_registro AS usuarioRegistro "
			+ "FROM "
			+ " pac_evento WHERE "
			+ "  evento_id = #{eventoId} ")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);	
	
	/**
	 * Picks the patient's newest global note by ts_creacion. For example, notes created at 09:00
	 * and 11:00 return the 11:00 formato_id; a patient with no note returns null, so callers must
	 * test before unboxing.
	 */
	@Select(" SELECT  "
			+" formato_id as formatoId "
			+" FROM  "
			+ "form_nota_evolucion_global "
			+ "WHERE  paciente_id = #{pacienteId} "
			+ "ORDER BY  ts_creacion DESC LIMIT 1")	
	public Integer formatoId(Integer pacienteId);
	
	
	/**
	 * Reads the full global note by the id that formatoId returns, so the two calls form the
	 * "latest note" lookup.
	 */
	@Select("SELECT  "
			+ "formato_id as formatoId, "
			+ "evento_id as eventoId, "
			+ "hospital_id as hospitalId, "
			+ "paciente_id as pacienteId, "
			+ "episodio_id as episodioId, "
			+ "datos as datos, "
			+ "firma as firma, "
			+ "condiciones as condiciones, "
			+ "motivo_anulacion_id as motivoAnulacionId, "
			+ "nota_aclaratoria as notaAclaratoria, "
			+ "ts_creacion as tsCreacion, "
			+ "us_creacion as usCreacion, "
			+ "ts_eliminacion as tsEliminacion, "
			+ "us_eliminacion as usEliminacion, "
			+ "formato_estatus_id as formatoEstatusId "
			+ "FROM  form_nota_evolucion_global WHERE formato_id = #{formatoId}")
	public FormNotaEvolucionGlobalDTO obtenerNotaEvolucionGlobal(Integer formatoId);
	
	/**
	 * Changes only formato_estatus_id and leaves the rest of the note as it is; the result is the
	 * number of rows updated, 0 when formatoId matches nothing.
	 */
	@Update("UPDATE  "
			+ "form_nota_evolucion_global "
			+ "SET  formato_estatus_id = #{formatoEstatusId} WHERE  formato_id = #{formatoId}")
	public Integer actualizaNotaEvolucionEstatus(FormNotaEvolucionGlobalDTO formNotaEvolucionGlobal);
	
	@Insert("INSERT  INTO  form_nota_evolucion_pacientes_cronicos (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
			+ "	VALUES("
			+ "#{eventoId},"
			+ "#{hospitalId},"
			+ "#{pacienteId},"
			+ "#{episodioId},"
			+ "#{datos},"
			+ "#{firma},"
			+ "#{condiciones},"
			+ "#{motivoAnulacionId}, "
			+ "#{notaAclaratoria},"
			+ "#{tsCreacion},"
			+ "#{usCreacion},"
			+ "#{tsEliminacion},"
			+ "#{usEliminacion},"
			+ "#{formatoEstatusId})")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="formatoId", before=false, resultType=int.class)	
	public Integer guardarPacientesCronicos(FormNotaEvolucionPacientesCronicosDTO formNotaEvolucionPacientesCronicos);
	
	@Select("SELECT  COUNT(*) as conteo FROM  pac_diagnostico_cronico_confirmado  WHERE  ID_PACIENTE = #{pacienteId}  AND CIE_10_ID =#{cie10} AND ESTATUS = 1")
	public Integer validarDiagnosticoCronico( @Param("pacienteId") Integer pacienteId,@Param("cie10") Integer cie10);
	
	/**
	 * The DTO property nomCatCie10 supplies the cie_10_id column, so that property must hold the
	 * CIE-10 id and not a name. Returns rows inserted.
	 */
	@Insert("INSERT  INTO  pac_diagnostico_cronico_confirmado  (fecha_registro, usuario_registro, formato_id, tipo_diagnostico, cie_10_id, evento_id, id_paciente) "
		    +"VALUES  (#{fechaRegistro}, #{usuarioRegistro}, #{formatoId}, #{tipoDiagnostico}, #{nomCatCie10}, #{eventoId}, #{idPaciente})")
	public int guardarDiagnosticoCronicoConfirmado(PacDiagnosticoCronicoConfirmadoDTO pacDiagnosticoCronicoConfirmado);
	
	
	/**
	 * Records one SIC control operation for an event; returns rows inserted.
	 */
	@Insert("INSERT  INTO  sic_control  (tipo_operacion_id, baja_motivo_id, tipo_baja_id, fecha_registro, usuario_registro, hospital_id, evento_id) "
		+	"VALUES(#{tipoOperacionId},#{bajaMotivoId},#{tipoBajaId},#{fechaRegistro}, #{usuarioRegistro},#{hospitalId},#{eventoId})")
	public int guardarSicControl(SicControlDTO sicControl);
	
	
	/**
	 * Stores one history entry for a patient and event, including the relative's id and name;
	 * returns rows inserted.
	 */
	@Insert("INSERT  INTO  pac_antecedentes  (id_paciente, antecedentes_id, evento_id,  familiares_id, parentesco_nombre,  fecha_registro, usuario_registro) "
			+"VALUES(#{idPaciente},#{antecedentesId},#{eventoId},#{familiaresId},#{parentescoNombre},#{fechaRegistro},#{usuarioRegistro})")	
	public Integer guardarPacAntecedentes(PacAntecedentesDTO pacAntecedentes);
	
	
	
	/**
	 * Saves one home visit, with its result and the date of the next visit, under the given
	 * patient and event.
	 */
	@Insert("INSERT  INTO  admin_visitas_domiciliadas (id_paciente, evento_id, fecha_visita, resultado_visita_id, fecha_proxima_visita, "
		    +"fecha_captura_visita, observaciones, usuario_registro, fecha_registro) "
			+"VALUES(#{pacienteId},#{eventoId}, #{fechaVisita},#{resultadoVisitaId},#{fechaProximaVisita}, "
			+"#{fechaCapturaVisita},#{observaciones},#{usuarioRegistro},#{fechaRegistro})")		
	public int guardarVisitasDomiciliadas(AdminVisitasDomiciliadasDTO adminVisitasDomiciliadas);
	

	/**
	 * Returns the evento_id, not the formato_id, of the patient's newest chronic note by
	 * ts_creacion, or null when there is none.
	 */
	@Select("SELECT"
			+ " evento_id as eventoId "
			+ "FROM "
			+ "form_nota_evolucion_pacientes_cronicos "
			+ "WHERE paciente_id = #{pacienteId} "
			+ "ORDER BY  ts_creacion DESC LIMIT 1")
	public Integer formatoCronicoId(Integer pacienteId);

	/**
	 * Fills only the five visit columns of each DTO; rows come back in no set order, and a patient
	 * with no visits gives an empty list.
	 */
	@Select("SELECT "
			+ "visitas.FECHA_VISITA AS fechaVisita, "
			+ "visitas.FECHA_PROXIMA_VISITA AS fechaProximaVisita, "
			+ "visitas.FECHA_CAPTURA_VISITA AS fechaCapturaVisita, "
			+ "visitas.RESULTADO_VISITA_ID AS resultadoVisitaId, "
			+ "visitas.OBSERVACIONES AS observaciones "
			+ "FROM "
			+ "admin_visitas_domiciliadas visitas "
			+ "WHERE "
			+ "visitas.ID_PACIENTE = #{pacienteId}")
	public List<AdminVisitasDomiciliadasDTO> listaVisitas(int pacienteId);
	
	/**
	 * Reads one chronic note by primary key, with the same column mapping as the global note read.
	 */
	@Select("SELECT "
			+ "formato_id as formatoId, "
			+ "evento_id as eventoId, "
			+ "hospital_id as hospitalId, "
			+ "paciente_id as pacienteId, "
			+ "episodio_id as episodioId, "
			+ "datos as datos, "
			+ "firma as firma, "
			+ "condiciones as condiciones, "
			+ "motivo_anulacion_id as motivoAnulacionId, "
			+ "nota_aclaratoria as notaAclaratoria, "
			+ "ts_creacion as tsCreacion, "
			+ "us_creacion as usCreacion, "
			+ "ts_eliminacion as tsEliminacion, "
			+ "us_eliminacion as usEliminacion, "
			+ "formato_estatus_id as formatoEstatusId "
			+"FROM  "
			+"form_nota_evolucion_pacientes_cronicos "
			+"WHERE  formato_id = #{formatoId} ")
	public FormNotaEvolucionPacientesCronicosDTO obtenerNotaEvolucionPacientesCronico(int formatoId);
	
	/***
	 * Se obtiene los datos del profesional de la salud
	 * @param id
	 * @return
	 */
	@Select("SELECT "
			+"adm_prof_salud_gral_id as admProfSaludGralId, "
			+"sexo_id as sexoId, "
			+"nacionalidad_id as nomCatNacionalidadesId, "
			+"nombre as nombre, "
			+"nombre_corto as nombreCorto, "
			+"paterno as paterno, "
			+"materno as materno , "
			+"fecha_nacimiento as fechaNacimiento, "
			+"curp as curp, "
			+"rfc as rfc, "
			+"estatus as status,  "
			+"fecha_registro as fechaRegistro, "
			+"usuario_registro as usuarioCve, "
			+"tipo_agente_id as tipoAgenteId "
			+"FROM adm_personal WHERE adm_prof_salud_gral_id = #{id}")
	public AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

	/**
	 * Returns the formato_id of the patient's datos-control row, or null when there is none.
	 * Unlike validarDC it does not count rows, so it relies on each patient having at most one
	 * such row.
	 */
	@Select("SELECT  formato_id as formatoId FROM  form_datos_control WHERE  paciente_id = #{pacienteId}")
	public Integer validarSIC(Integer pacienteId);
	
	/**
	 * Inserts a SIC card with the shared form columns; the key is generated by the database and is
	 * not read back here.
	 */
	@Insert("INSERT  INTO  form_tarjeta_sic (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
			+"VALUES("
			+"#{eventoId},"
			+"#{hospitalId}, "
			+"#{pacienteId},"
			+"#{episodioId},"
			+"#{datos},"
			+"#{firma}, "
			+"#{condiciones},"
			+"#{motivoAnulacionId},"
			+"#{notaAclaratoria},"
			+"#{tsCreacion},"
			+"#{usCreacion},"
			+"#{tsEliminacion},"
			+"#{usEliminacion},"
			+"#{formatoEstatusId})")
	public int guardarFormTarjetaSic(FormTarjetaSicDTO formTarjetaSic);
	
	/**
	 * Overwrites every column, including ts_creacion and us_creacion, from the DTO. The caller
	 * must first load the full card, for example with obtenerTarjetaSic, or the fields it leaves
	 * null are stored as NULL.
	 */
	@Update("UPDATE  form_tarjeta_sic "
			+"SET  evento_id = #{eventoId},  hospital_id = #{hospitalId},  paciente_id = #{pacienteId},  episodio_id = #{episodioId},  datos = #{datos},  firma = #{firma},  condiciones = #{condiciones},  motivo_anulacion_id = #{motivoAnulacionId},  nota_aclaratoria = #{notaAclaratoria},  ts_creacion = #{tsCreacion},  us_creacion = #{usCreacion},  ts_eliminacion = #{tsEliminacion},  us_eliminacion = #{usEliminacion},  formato_estatus_id = #{formatoEstatusId} "
			+"WHERE  formato_id = #{formatoId}")
	public int actualizaFormTarjetaSic(FormTarjetaSicDTO formTarjetaSic);

	/**
	 * Reads one SIC card by formato_id.
	 */
	@Select("SELECT "
			+ "formato_id as formatoId, "
			+ "evento_id as eventoId, "
			+ "hospital_id as hospitalId, "
			+ "paciente_id as pacienteId, "
			+ "episodio_id as episodioId, "
			+ "datos as datos, "
			+ "firma as firma, "
			+ "condiciones as condiciones, "
			+ "motivo_anulacion_id as motivoAnulacionId, "
			+ "nota_aclaratoria as notaAclaratoria, "
			+ "ts_creacion as tsCreacion, "
			+ "us_creacion as usCreacion, "
			+ "ts_eliminacion as tsEliminacion, "
			+ "us_eliminacion as usEliminacion, "
			+ "formato_estatus_id as formatoEstatusId "
			+"FROM  form_tarjeta_sic WHERE formato_id = #{formatoId}")
	public FormTarjetaSicDTO obtenerTarjetaSic(int formatoId);

	/**
	 * Reads one datos-control form by formato_id.
	 */
	@Select("SELECT  "
			+ "formato_id as formatoId, "
			+ "evento_id as eventoId, "
			+ "hospital_id as hospitalId, "
			+ "paciente_id as pacienteId, "
			+ "episodio_id as episodioId, "
			+ "datos as datos, "
			+ "firma as firma, "
			+ "condiciones as condiciones, "
			+ "motivo_anulacion_id as motivoAnulacionId, "
			+ "nota_aclaratoria as notaAclaratoria, "
			+ "ts_creacion as tsCreacion, "
			+ "us_creacion as usCreacion, "
			+ "ts_eliminacion as tsEliminacion, "
			+ "us_eliminacion as usEliminacion, "
			+ "formato_estatus_id as formatoEstatusId "
			+"FROM  form_datos_control WHERE formato_id = #{formatoId}")
	public FormDatosControlDTO obtenerFormDatosControl(int formatoId);

	/**
	 * Counts the patient's datos-control rows; a result of 0 means a new form must be inserted and
	 * not updated.
	 */
	@Select("SELECT  COUNT(*) as conteo FROM  form_datos_control WHERE  paciente_id = #{pacienteid}")
	public Integer validarDC(Integer pacienteId);
	
	/**
	 * Inserts a datos-control form; it is the insert branch when validarDC returns 0.
	 */
	@Insert("INSERT  INTO  form_datos_control (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
		+"VALUES("
			+"#{eventoId},"
			+"#{hospitalId},"
			+"#{pacienteId},"
			+"#{episodioId},"
			+"#{datos},"
			+"#{firma},"
			+"#{condiciones}, "
			+"#{motivoAnulacionId},"
			+"#{notaAclaratoria},"
			+"#{tsCreacion},"
			+"#{usCreacion},"
			+"#{tsEliminacion},"
			+"#{usEliminacion},"
			+"#{formatoEstatusId})")
	public int guardarFormDatosControl(FormDatosControlDTO formDatosControl);

	
	/**
	 * Replaces only the datos payload, so status, signature and audit columns keep their stored
	 * values.
	 */
	@Update("UPDATE  form_datos_control SET  datos = #{datos} WHERE  formato_id = #{formatoId} ")
	public int actualizaFormDatosControl(FormDatosControlDTO formDatosControl);	
}
