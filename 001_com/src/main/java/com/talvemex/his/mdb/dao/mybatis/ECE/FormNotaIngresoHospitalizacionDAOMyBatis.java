/*
 * Declares a MyBatis mapper that gathers the data an admission note is built from and stores the
 * note and the clinical records captured with it. The read methods load several things: one event
 * with its bed or consultation-room location, a staff member and a patient. They also load the
 * patient's family chronic history and drug treatments, and the chronic-condition and allergy JSON
 * from the patient's newest form_historia_clinica_hospitalizacion row. The write methods insert
 * the note row and its side records, each keyed by patient and event ids the caller supplies. One
 * update annuls an existing note by its formato_id. Each method runs a single statement, so the
 * caller decides the order of calls and any transaction around them.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dto.AlergiasDTO;
import com.talvemex.his.mdb.ECE.dto.CronicosPersonalesDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoHospitalizacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime from these annotations. Each annotation string is
 * the whole SQL statement. Each #{...} placeholder is bound as a JDBC parameter from the method
 * argument or from the DTO property of that name.
 */
@Mapper
public interface FormNotaIngresoHospitalizacionDAOMyBatis {

	/**
	 * The INNER JOIN on the event type drops an event whose TIPO_EVENTO_ID has no catalog row,
	 * which gives an empty list. The LEFT JOINs keep the event and return null for cama,
	 * habitacion, consultorio or sala when no location is set. Bed and room come through
	 * UBICACION_CAMA_ID, and consultorio and sala through UBICACION_EAR_URG_ID, so both pairs can
	 * be filled for the same event. There is one map per matching row, keyed by the column
	 * aliases.
	 */
	@Select( "SELECT " + 
			"	evento.NO_EVENTO      AS noEvento, " + 
			"	tipoEvento.NOMBRE     AS tipoEvento, " + 
			"	evento.FECHA_APERTURA AS fechaApertura, " + 
			"	evento.FECHA_CIERRE   AS fechaCierre, " + 
			"	cama.DESCRIPCION      AS cama, " + 
			"	habitacion.NOMBRE     AS habitacion, " + 
			"	consultorio.NUMERO    AS consultorio, " + 
			"	sala.NOMBRE           AS sala " + 
			"FROM pac_evento evento " + 
			"	INNER JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " + 
			"	LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " + 
			"	LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID " + 
			"	LEFT JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " + 
			"	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " + 
			"WHERE evento.EVENTO_ID = #{eventoId} " )
	List<Map<String, Object>> obtenerEventoNE (int eventoId);

	/**
	 * Looks up adm_personal by adm_prof_salud_gral_id. The aliases status and usuarioCve differ
	 * from their column names, and the DTO properties must use the alias spellings to be filled.
	 * As a single-object result, MyBatis returns null when no row matches and throws when more
	 * than one does.
	 */
	@Select( "SELECT "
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
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ "FROM adm_personal WHERE adm_prof_salud_gral_id = #{id}" )
	AdmPersonalDTO obtenerProfSaludEspecialidadById (int id);

	/**
	 * Returns the raw pac_evento row with its foreign-key ids only, while obtenerEventoNE resolves
	 * names. ubicacion_cama_id maps to camaId and ubicacion_consultorio_id to consultorioId.
	 */
	@Select( " SELECT "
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
			+ "  FROM pac_evento "
			+ "  WHERE evento_id = #{eventoId}" )
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	/**
	 * Reads one stored note by formato_id, including datos, firma and condiciones as stored. It
	 * also reads the annulment columns that actualizarEntityFormNotaIngresoHospitalizacionAnular
	 * writes. Returns null when the id is unknown.
	 */
	@Select( " SELECT "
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
			+ " FROM form_nota_ingreso_hospitalizacion "
			+ " WHERE formato_id = #{id} " )
	FormNotaIngresoHospitalizacionDTO obtenerEntityFormNotaIngresoHospitalizacion(Integer id);
	
	/**
	 * Returns every family chronic-history row of the patient across all events, in no set order.
	 * The aliases match the properties that guardarEntityAntecedentesCronicos binds, except
	 * fechaRegistro and usuarioRegistro. Those two are not read, so they must be set on the DTO
	 * before it is inserted again.
	 */
	@Select( "SELECT "
			+ "   pacf.ANTECEDENTE AS antecedente, "
			+ "   pacf.EVENTO_ID AS eventoId, "
			+ "   pacf.PARENTESCO_NOMBRE AS parentezcoNombre, "
			+ "   pacf.FAMILIARES_ID AS parentezcoId, "
			+ "   pacf.DIAGNOSTICO_CRONICO AS cronico, "
			+ "   pacf.EDAD_PRESENTACION AS edadPresentacion, "
			+ " pacf.CAUSA_MUERTE AS causaMuerte, "
			+ " pacf.OBSERVACIONES AS observaciones, "
			+ " pacf.ID_PACIENTE AS pacienteId, "
			+ " pacf.CIE_10_ID AS cie10Id "
			+ " FROM pac_antecedentes_cronicos_fam pacf  "
			+ " WHERE pacf.ID_PACIENTE = #{pacienteId} " )
	List<PacAntecedentesCronicosDTO> obtenerListaAntecedentes ( Integer pacienteId );
	
	/**
	 * JSON_EXTRACT pulls listaAntecedentesPersonalesCronicos out of the datos JSON of the
	 * patient's most recently created form. Because of ORDER BY ts_creacion DESC and LIMIT 1, the
	 * list has at most one element. It is empty when the patient has no such form, and cronicos is
	 * SQL NULL when that form's JSON lacks the key.
	 */
	@Select( " SELECT "
			+ " fhch.formato_id AS formatoId, "
			+ " JSON_EXTRACT(fhch.datos,'$.listaAntecedentesPersonalesCronicos') as cronicos "
			+ " FROM form_historia_clinica_hospitalizacion fhch "
			+ " WHERE fhch.paciente_id = #{pacienteId} "
			+ " ORDER BY fhch.ts_creacion DESC "
			+ " LIMIT 1 ")
	List<CronicosPersonalesDTO> obtenerCronicosPersonales(Integer pacienteId);
	
	/**
	 * Follows the same pattern as obtenerCronicosPersonales but extracts listaAlergias. Both
	 * methods therefore read the same newest row unless a form is inserted between the two calls.
	 */
	@Select("SELECT fhch.formato_id AS formatoId, JSON_EXTRACT(fhch.datos,'$.listaAlergias') as alergias FROM form_historia_clinica_hospitalizacion  fhch WHERE fhch.paciente_id = #{pacienteId} ORDER BY fhch.ts_creacion DESC LIMIT 1")
	List<AlergiasDTO>obtenerAlergias(Integer pacienteId);

	/**
	 * Both catalog joins are INNER, so a treatment whose active ingredient or route id has no
	 * catalog row is left out of the list. DOSIS comes back as medicamentoDosis, which is the
	 * property guardarEntityTratamientoFarmacologico writes back into dosis.
	 */
	@Select( "SELECT "
			+ "   atf.TIPO_EVENTO_ID AS tipoEventoId, "
			+ "   atf.EVENTO_ID AS eventoId, "
			+ "   atf.MEDICAMENTO AS medicamento, "
			+ "   atf.PRINCIPIO_ACTIVO_ID AS principioActivoId, "
			+ "   cpa.NOMBRE AS nombrePrincipioActivo, "
			+ "   atf.DOSIS AS medicamentoDosis, "
			+ " atf.VIA_ADMINISTRACION_ID AS viaAdministracionId, "
			+ " atf.OBSERVACIONES AS observaciones, "
			+ " atf.ID_PACIENTE AS pacienteId, "
			+ " atf.FECHA_INICIO AS fechaInicio, "
			+ " atf.FECHA_FINAL AS fechaFinal, "
			+ " cva.NOMBRE AS viaAdministracionNombre "
			+ " FROM admin_tratamiento_farmacologico atf  "
			+ " INNER JOIN cex_principios_activos cpa on atf.PRINCIPIO_ACTIVO_ID = cpa.PRINCIPIO_ACTIVO_ID "
			+ " INNER JOIN cat_via_administracion cva on atf.VIA_ADMINISTRACION_ID = cva.VIA_ADMINISTRACION_ID "
			+ " WHERE atf.ID_PACIENTE = #{pacienteId} " )
	List<AdminTratamientoFarmaDTO> obtenerListaTratamientoFarma ( Integer pacienteId );
	
	/**
	 * Loads the full pac_paciente row for one patient. Several aliases rename columns, for example
	 * usuario_registro to usuarioRegistra, pac_factor_rh to factorRH and pac_migrante to migrante.
	 * The DTO properties must keep these exact spellings to be filled.
	 */
	@Select( " SELECT "
			+ " id_paciente as idPaciente, "
			+ " nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp, "
			+ " nacionalidad_id as nacionalidadId, "
			+ " entidad_nac_id as entidadNacId, "
			+ " municipio_nac_id as municipioNacId, "
			+ " peso, "
			+ " talla, "
			+ " sexo_id as sexoId, "
			+ " religion_id as religionId, "
			+ " fallecido, "
			+ " tipo_sangre_id as tipoSangreId, "
			+ " procedencia_id as procedenciaId, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " indigena_id as indigenaId, "
			+ " habla_indigena_id as hablaIndigenaId, "
			+ " habla_espanol_id as hablaEspanolId, "
			+ " trabaja_actualmente_id as trabajaActualmenteId, "
			+ " tipo_lengua_indigena_id as tipoLenguaIndigenaId, "
			+ " ocupacion_id as ocupacionId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " estatus, "
			+ " id_paciente_padre as idPacientePadre, "
			+ " desconocido, "
			+ " tipo_registro_id as tipoRegistroId, "
			+ " fecha_estimada as fechaEstimada, "
			+ " cat_municipio_id as catMunicipioId, "
			+ " pac_factor_rh as factorRH, "
			+ " pac_migrante as migrante, "
			+ " pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "
			+ " sexo_resumen_id as sexoResumenId, "
			+ " desconoce_curp as desconoceCurp, "
			+ " pac_fecha_actualizacion as pacFechaActualizacion, "
			+ " genero_id as generoId, "
			+ " edad, "
			+ " ban_validacion as banValidacion, "
			+ " tipo_beneficiario_id as tipoBeneficiarioId, "
			+ " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
			+ " codigo_postal as codigoPostal, "
			+ " programa_smymg as programaSMyMG, "
			+ " foto_paciente as fotoPaciente "
			+ " FROM pac_paciente "
			+ " WHERE id_paciente = #{pacienteId} " )
	PacPacienteDTO obtenerPacPaciente ( Integer pacienteId );

	/**
	 * formato_id is left out of the column list, so its value comes from the table definition. The
	 * Integer result is the number of inserted rows.
	 */
	@Insert( " INSERT INTO form_nota_ingreso_hospitalizacion "
			+ " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion,  "
			+ " us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
			+ " VALUES(#{noEvento}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, #{tsCreacion},  "
			+ "  #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) " )
	Integer guardarEntityFormNotaIngresoHospitalizacion(FormNotaIngresoHospitalizacionDTO formNotaIngreso);

	/**
	 * Inserts one disability diagnosis row per call, tied to the event through eventoId. The
	 * caller must fill fechaRegistro and usuarioRegistro, because nothing is defaulted in the
	 * statement.
	 */
	@Insert( " INSERT INTO pac_diagnostico_cif "
			+ " (id_cif, evento_id, estatus, fecha_registro, usuario_registro, anio_diagnostico, tipo_dificultad, grado_dificultad, origen_dificultad, observaciones) "
			+ " VALUES(#{idCif}, #{eventoId}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{anioDiagnostico}, #{tipoDificultad}, #{gradoDificultad}, #{origenDificultad}, #{observaciones}) " )
	Integer guardarEntityDiagnosticoDiscapacidad(DiagnosticoDiscapacidadDTO diagnosticoDiscapacidad);

	/**
	 * Binds idPaciente rather than pacienteId, because it reads the PacAntecedentesDTO property
	 * names. Each call writes exactly one row.
	 */
	@Insert( " INSERT INTO pac_antecedentes "
			+ " (id_paciente, antecedentes_id, evento_id, familiares_id, parentesco_nombre, fecha_registro, usuario_registro) "
			+ " VALUES(#{idPaciente}, #{antecedentesId}, #{eventoId}, #{familiaresId}, #{parentescoNombre}, #{fechaRegistro}, #{usuarioRegistro}) " )
	Integer guardarPacAntecedentes(PacAntecedentesDTO pacAntecedentes);

	/**
	 * parentezcoId is written to familiares_id and cronico to diagnostico_cronico, mirroring the
	 * aliases of obtenerListaAntecedentes. A DTO read there therefore fills the same columns once
	 * the caller sets eventoId, fechaRegistro and usuarioRegistro.
	 */
	@Insert( " INSERT INTO pac_antecedentes_cronicos_fam "
			+ " (id_paciente, cie_10_id, familiares_id, evento_id, fecha_registro, usuario_registro, antecedente, parentesco_nombre, edad_presentacion,  "
			+ "  observaciones, causa_muerte, diagnostico_cronico) "
			+ " VALUES(#{pacienteId}, #{cie10Id}, #{parentezcoId}, #{eventoId}, #{fechaRegistro}, #{usuarioRegistro}, #{antecedente}, #{parentezcoNombre}, #{edadPresentacion},  "
			+ "  #{observaciones}, #{causaMuerte}, #{cronico}) " )
	Integer guardarEntityAntecedentesCronicos(PacAntecedentesCronicosDTO antecedentesCronicos);

	/**
	 * medicamentoDosis goes into dosis. administracionMedicamento and medicamentosMaterialesId are
	 * written here but never returned by obtenerListaTratamientoFarma, so a DTO from that query
	 * leaves them null unless the caller sets them.
	 */
	@Insert( " INSERT INTO admin_tratamiento_farmacologico "
			+ " (id_paciente, evento_id, tipo_evento_id, principio_activo_id, via_administracion_id, medicamento, fecha_inicio, fecha_final,  "
			+ "  observaciones, usuario_registro, fecha_registro, dosis, administracion_medicamento, medicamentos_materiales_id) "
			+ " VALUES(#{pacienteId}, #{eventoId}, #{tipoEventoId}, #{principioActivoId}, #{viaAdministracionId}, #{medicamento}, #{fechaInicio}, #{fechaFinal},  "
			+ "  #{observaciones}, #{usuarioRegistro}, #{fechaRegistro}, #{medicamentoDosis}, #{administracionMedicamento}, #{medicamentosMaterialesId}) " )
	Integer guardarEntityTratamientoFarmacologico(AdminTratamientoFarmaDTO tratamientoFarmaco);

	/**
	 * Annuls a note in place without deleting it. Only the reason, the clarifying note and the
	 * removal timestamp and user change, while datos, firma and formato_estatus_id keep their
	 * values. The result is the number of rows matched by formatoId, which is 0 for an unknown id.
	 */
	@Update( " UPDATE form_nota_ingreso_hospitalizacion "
			+ " SET "
			+ " motivo_anulacion_id = #{motivoAnulacionId}, "
			+ " nota_aclaratoria = #{notaAclaratoria},  "
			+ " ts_eliminacion = #{tsEliminacion},  "
			+ " us_eliminacion = #{usEliminacion} "
			+ " WHERE formato_id = #{formatoId} " )
	Integer actualizarEntityFormNotaIngresoHospitalizacionAnular (FormNotaIngresoHospitalizacionDTO formNotaIngreso);

}
