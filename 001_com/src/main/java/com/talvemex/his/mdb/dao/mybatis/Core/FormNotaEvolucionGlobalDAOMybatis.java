/*
 * MyBatis mapper behind the global evolution note and the Fagerström test forms. It reads the
 * pac_evento row and a staff record, inserts form_nota_evolucion_global and form_prueba_fagerstrom
 * rows and reads them back by formato_id, writes CIF diagnoses and antecedents, and reads the
 * latest test score for an event. Both form tables share one column layout, with the form content
 * held in datos. validarPrueba reads puntajeTotal out of that column, so it relies on the stored
 * datos being JSON with that key.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.FormPruebaFagerstromDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface FormNotaEvolucionGlobalDAOMybatis {
	
	/**
	 * Same lookup as obtenerEventoAltaPacEvento in FormHistoriaClinicaDAOMybatis, plus equipo_id
	 * and usuario_registro; returns null for an unknown eventoId.
	 */
	@Select("SELECT " + 
			"  evento_id AS eventoId, " + 
			"  no_evento AS noEvento, " + 
			"  tipo_evento_id AS tipoEventoId, " + 
			"  fecha_apertura AS fechaApertura, " + 
			"  fecha_cierre AS fechaCierre, " + 
			"  episodio_id AS episodioId, " + 
			"  id_paciente AS pacienteId, " + 
			"  serv_especialidad_id AS servEspecialidadId, " + 
			"  ubicacion_cama_id AS ubicacionCamaId, " + 
			"  ubicacion_consultorio_id AS ubicaionConsultorioId, " + 
			"  personal_id AS personalId, " + 
			"  equipo_id AS equipoId, " + 
			"  hospital_id AS hospitalId, " + 
			"  usuario_registro AS usuarioRegistro " + 
			"FROM " + 
			"  pac_evento " + 
			"WHERE " + 
			"  evento_id = #{eventoId} ")
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	/**
	 * Inserts a global evolution note into form_nota_evolucion_global even though the method is
	 * named guardarHistoriaClinica. formato_id is left to the database, and the Integer returned
	 * is the affected-row count.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " form_nota_evolucion_global "
			+ " (evento_id, "
			+ " hospital_id, "
			+ " paciente_id, "
			+ " episodio_id, "
			+ " datos, "
			+ " firma, "
			+ " condiciones, "
			+ " motivo_anulacion_id, "
			+ " nota_aclaratoria, "
			+ " ts_creacion, "
			+ " us_creacion, "
			+ " ts_eliminacion, "
			+ " us_eliminacion, "
			+ " formato_estatus_id) VALUES"
			+ "(#{eventoId},#{hospitalId},#{pacienteId},#{episodioId},#{datos},#{firma},#{condiciones}, "
			+ "#{motivoAnulacionId},#{notaAclaratoria},#{tsCreacion},#{usCreacion},#{tsEliminacion},#{usEliminacion},"
			+ "#{formatoEstatusId})")
	Integer guardarHistoriaClinica(FormNotaEvolucionGlobalDTO notaEvolucionGlobal);


	/**
	 * Same statement as in FormHistoriaClinicaDAOMybatis; keep the two in step when
	 * pac_diagnostico_cif columns change.
	 */
	@Insert("INSERT "
			+ " INTO"
			+ " pac_diagnostico_cif"
			+ " (id_cif,"
			+ " evento_id,"
			+ " estatus,"
			+ " fecha_registro,"
			+ " usuario_registro,"
			+ " anio_diagnostico,"
			+ " tipo_dificultad,"
			+ " grado_dificultad,"
			+ " origen_dificultad,"
			+ " observaciones) VALUES"
			+ "(#{idCif},#{eventoId},#{estatus},#{fechaRegistro},#{usuarioRegistro}, "
			+ "#{anioDiagnostico},#{tipoDificultad},#{gradoDificultad},#{origenDificultad},#{observaciones})")
	Integer guardarDiagnosticoDiscapacidad(DiagnosticoDiscapacidadDTO diagnostico);

	/**
	 * Duplicate of the pac_antecedentes insert in FormHistoriaClinicaDAOMybatis, with the same
	 * column list and bindings.
	 */
	@Insert("INSERT "
			+ " INTO"
			+ " pac_antecedentes"
			+ " (id_paciente,"
			+ " antecedentes_id,"
			+ " evento_id,"
			+ " familiares_id,"
			+ " parentesco_nombre,"
			+ " fecha_registro,"
			+ " usuario_registro) VALUES"
			+ "(#{idPaciente},#{antecedentesId},#{eventoId},#{familiaresId},#{parentescoNombre},#{fechaRegistro},#{usuarioRegistro})")
	Integer guardarPacAntecedentes(PacAntecedentesDTO pacAntecedentes);

	@Select("SELECT "
			+ " formato_id as formatoId, "
			+ " evento_id as eventoId, "
			+ " hospital_id as hospitalId, "
			+ " paciente_id as pacienteId, "
			+ " episodio_id as episodioId, "
			+ " datos as datos, "
			+ " firma as firma, "
			+ " condiciones as condiciones, "
			+ " motivo_anulacion_id as motivoAnulacionId, "
			+ " nota_aclaratoria as notaAclaratoria, "
			+ " ts_creacion as tsCreacion, "
			+ " us_creacion as usCreacion, "
			+ " ts_eliminacion as tsEliminacion, "
			+ " us_eliminacion as usEliminacion, "
			+ " formato_estatus_id as formatoEstatusId"
			+ " FROM "
			+ " form_nota_evolucion_global "
			+ "WHERE formato_id = #{formatoId}")
	FormNotaEvolucionGlobalDTO obtenerNotaEvolucionGlobal(Integer formatoId);

	@Select("${query}")
	FormNotaEvolucionGlobalDTO extraerDatos(String query);

	/**
	 * Uses the same column layout as the evolution-note insert. The score that validarPrueba later
	 * reads comes from the datos JSON stored here, not from a column of its own.
	 */
	@Insert("INSERT "
			+ " INTO"
			+ " form_prueba_fagerstrom"
			+ "(evento_id,hospital_id,paciente_id,episodio_id,datos,firma,condiciones,motivo_anulacion_id,"
			+ "nota_aclaratoria,ts_creacion,us_creacion,ts_eliminacion,us_eliminacion,formato_estatus_id)"
			+ "VALUES"
			+ "(#{eventoId},#{hospitalId},#{pacienteId},#{episodioId},#{datos},#{firma},#{condiciones},#{motivoAnulacionId},"
			+ "#{notaAclaratoria},#{tsCreacion},#{usCreacion},#{tsEliminacion},#{usEliminacion},#{formatoEstatusId})")
	int guardarFormPruebaFagerstrom(FormPruebaFagerstromDTO formPruebaFagerstrom);

	/**
	 * Returns puntajeTotal from the newest test for the event by ts_creacion: if tests scored 4
	 * and then 7 exist, it gives 7. An event with no test yields null, so the Integer must be
	 * null-checked before unboxing.
	 */
	@Select("SELECT "
			+ " JSON_EXTRACT(fpf.datos, "
			+ " '$.puntajeTotal') as formato"
			+ " FROM "
			+ " form_prueba_fagerstrom fpf "
			+ "WHERE"
			+ " fpf.EVENTO_ID = #{eventoId} "
			+ "ORDER BY "
			+ " fpf.ts_creacion DESC "
			+ "LIMIT 1")
	Integer validarPrueba(Integer eventoId);

	/**
	 * Reads one Fagerström test row back by formato_id; returns null when it does not exist.
	 */
	@Select("SELECT "
			+ " formato_id as formatoId, "
			+ " evento_id as eventoId, "
			+ " hospital_id as hospitalId, "
			+ " paciente_id as pacienteId, "
			+ " episodio_id as episodioId, "
			+ " datos as datos, "
			+ " firma as firma, "
			+ " condiciones as condiciones, "
			+ " motivo_anulacion_id as motivoAnulacionId, "
			+ " nota_aclaratoria as notaAclaratoria, "
			+ " ts_creacion as tsCreacion, "
			+ " us_creacion as usCreacion, "
			+ " ts_eliminacion as tsEliminacion, "
			+ " us_eliminacion as usEliminacion, "
			+ " formato_estatus_id as formatoEstatusId "
			+ "FROM"
			+ " form_prueba_fagerstrom "
			+ "WHERE formato_id = #{formatoId}")
	FormPruebaFagerstromDTO obrenerFormPruebaFagerstrom(Integer formatoId);

	/**
	 * Reads one adm_personal row by id; no specialty table is joined. Unlike obtenerAdmPersonal in
	 * the other mapper, it also maps sexo_id, maps nacionalidad_id onto nomCatNacionalidadesId,
	 * and maps usuario_registro onto usuarioCve.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno , "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ "FROM adm_personal "
			+ "WHERE adm_prof_salud_gral_id = #{id}")
	AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);
}
