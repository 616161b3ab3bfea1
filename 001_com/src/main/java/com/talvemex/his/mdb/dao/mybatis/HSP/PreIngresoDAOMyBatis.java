/*
 * Persists the hospital pre-admission flow through MyBatis: each abstract method is bound to one
 * annotated SQL statement, and MyBatis fills each #{name} placeholder from the single argument or
 * from the argument's property of that name. The inserts into pac_episodio, pac_evento,
 * pac_expediente and hsp_ingreso read the new auto-increment key back onto the passed DTO. One
 * insert's key can then be copied into the next record, for example an episode id into an event
 * and an event id into an admission row. Bed moves are served by updates to adm_cama and
 * pac_evento plus rows appended to two location log tables, and the latest logged bed can be read
 * back. Several listing and detail methods take their whole SQL text from the caller instead of a
 * fixed statement.
 */
package com.talvemex.his.mdb.dao.mybatis.HSP;

import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.PacAlergiaPacienteDTO;
import com.talvemex.his.mdb.ECE.dto.FormCambioUbicacionHospitalizacionDTO;
import com.talvemex.his.mdb.HSP.dto.HspElIngresoDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis generates the implementation of this interface at runtime; the methods keep no state of
 * their own, so every effect of a call lives in the database.
 */
@Mapper
public interface PreIngresoDAOMyBatis {

  /**
   * ${query} is plain text substitution, not a bound parameter: the caller's string becomes the
   * entire statement, so its select aliases must match IngresoDTO property names for the columns
   * to land on fields.
   */
  @Select("${query}")
  List<IngresoDTO> listarIngresosAltas(String query);

  /**
   * Picks the most recent log entry that has a bed: rows with a null CAMA_ID are skipped, the rest
   * are sorted newest first by FECHA_REGISTRO, and LIMIT 1 keeps one. The LEFT JOINs keep that row
   * even when the bed has no room or the room has no nursing unit, leaving those aliases null.
   * With no matching row the method returns null.
   */
  @Select( " SELECT "
      + "  bitUbicacion.EVENTO_ID    AS idEvento, "
      + "  cama.CAMA_ID              AS idCama, "
      + "  cama.NUMERO               AS cama, "
      + "  hab.HABITACION_ID         AS idHab, "
      + "  hab.NOMBRE                AS hab, "
      + "  uEnf.UNIDAD_ENFERMERIA_ID AS idUnef, "
      + "  uEnf.NOMBRE               AS unef "
      + " FROM bitacora_ubicacion_evento bitUbicacion "
      + "  LEFT JOIN adm_cama cama ON bitUbicacion.CAMA_ID = cama.CAMA_ID "
      + "  LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
      + "  LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID "
      + " WHERE bitUbicacion.EVENTO_ID = #{eventoId} AND bitUbicacion.CAMA_ID IS NOT NULL "
      + " ORDER BY bitUbicacion.FECHA_REGISTRO DESC LIMIT 1 "
  )
  public IngresoDTO ultimaUbicacionPac(Integer eventoId);

  /**
   * Uses the same caller-built SQL pattern as listarIngresosAltas; here the aliases must name
   * UnidadEnfermeriaDTO properties.
   */
  @Select("${query}")
  List<UnidadEnfermeriaDTO> listarUnidadEnfermeria(String query);

  /**
   * Single-row lookup by primary key that returns null for an unknown id. The column estatus is
   * exposed as status and motivo_bloqueo_id as motivoBloqueoCamaId, which are the property names
   * the bed updates below read.
   */
  @Select( " SELECT "
      + "  habitacion_id as habitacionId, "
      + "  numero as numero, "
      + "  descripcion as descripcion, "
      + "  estatus as status, "
      + "  fecha_registro as fechaRegistro, "
      + "  usuario_registro as usuarioRegistro, "
      + "  cama_id as camaId, "
      + "  tipo_cama_id as tipoCamaId, "
      + "  estatus_cama_id as estatusCamaId, "
      + "  censable as censable, "
      + "  edad_inicio as edadInicio, "
      + "  edad_fin as edadFin, "
      + "  sexo_camas_id as sexoCamasId, "
      + "  motivo_bloqueo_id as motivoBloqueoCamaId, "
      + "  centro_costo_id as centroCostoId "
      + "  FROM adm_cama WHERE cama_id = #{idCama}  "
  )
  public AdmCamaDTO obtenerCama(Integer idCama);


  /**
   * Writes both the status and the block reason, so a null motivoBloqueoCamaId clears any stored
   * reason, while actualizarAdmCamaNueva leaves the reason column untouched. Returns the number of
   * rows changed, which is 0 when camaId matches no bed.
   */
  @Update(" UPDATE adm_cama "
      + " SET "
      + " estatus_cama_id = #{estatusCamaId}, "
      + " motivo_bloqueo_id = #{motivoBloqueoCamaId} "
      + " WHERE cama_id = #{camaId}")
  public Integer actualizarAdmCamaAnterior(AdmCamaDTO admCama);

  /**
   * The primitive int return type means a missing bed cannot come back as null: MyBatis raises an
   * error instead, so camaId must name an existing bed.
   */
  @Select("SELECT TIPO_CAMA_ID AS tipoCamaId "
      + " FROM adm_cama tipoCama "
      + " WHERE CAMA_ID = #{camaId} ")
  public int obtenrCatTipoCama(int camaId);

  /**
   * Resolves the product linked to a bed type within one hospital by joining the link table to its
   * catalogs. The inner joins drop links whose product, hospital or type row is absent. No row
   * returns null, and more than one row makes MyBatis throw, because the method returns a single
   * Integer.
   */
  @Select("SELECT CP.PRODUCTO_PRESTACION_ID AS productoPrestacion"
      + " FROM core_tipo_cama_prestacion CP "
      + " INNER JOIN adm_producto_prestacion PP ON CP.PRODUCTO_PRESTACION_ID = PP.PRODUCTO_PRESTACION_ID "
      + " INNER JOIN adm_hospital HSP ON CP.HOSPITAL_ID = HSP.HOSPITAL_ID "
      + " INNER JOIN cat_tipo_cama TC ON CP.TIPO_CAMA_ID = TC.TIPO_CAMA_ID "
      + " WHERE HSP.HOSPITAL_ID = #{hospitalId} "
      + " AND TC.TIPO_CAMA_ID = #{tipoCamaId} "
  )
  public Integer obtenerProductoPRestacionByTipoCama(
      @Param("tipoCamaId") int tipoCamaId,
      @Param("hospitalId") int hospitalId);

  /**
   * MyBatis looks up each placeholder as a DTO property by its exact name, so prductoPrestacionId
   * feeds producto_prestacion_id. Renaming a DTO property without updating its placeholder breaks
   * this insert at bind time.
   */
  @Insert( " INSERT INTO pac_evento_prestacion "
      + " ( "
      + "evento_id, "
      + "producto_prestacion_id, "
      + "cantidad, "
      + "fecha_carga, "
      + "fecha_registro, "
      + "usuario_registro, "
      + "prestacion_default, "
      + "origen_prestacion, "
      + "actor_id, "
      + "tipo_agente_ubicacion_id "
      + " ) "
      + " VALUES"
      + "( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, "
      + " #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{prestacionDefault}, "
      + " #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) ")
  public Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);

  /**
   * Changes only estatus_cama_id; motivo_bloqueo_id keeps whatever value it already had.
   */
  @Update(" UPDATE adm_cama "
      + " SET "
      + " estatus_cama_id = #{estatusCamaId} "
      + " WHERE cama_id = #{camaId}")
  public Integer actualizarAdmCamaNueva(AdmCamaDTO admCama);

  /**
   * Appends rather than updates, so each call adds one history row and earlier rows stay as they
   * are. The placeholder tipoAgenteUbicacionId feeds the column tipo_agente_ubicacion.
   */
  @Insert(" INSERT INTO bitacora_ubicacion_paciente "
      + " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, "
      + " observaciones, motivo_traslado_id, evento_id) "
      + " VALUES"
      + "(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, "
      + "#{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
  public Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);

  /**
   * These rows are the ones ultimaUbicacionPac reads, so a row written with a null camaId is
   * ignored by that lookup.
   */
  @Insert(" INSERT INTO bitacora_ubicacion_evento "
      + " (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id, fecha_registro, "
      + " usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) "
      + " VALUES"
      + "(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}, #{fechaRegistro}, "
      + "#{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
  public Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEvento);

  /**
   * Overwrites the event's current specialty, bed and staff with the DTO values; a null property
   * writes NULL rather than keeping the old value.
   */
  @Update("UPDATE  pac_evento "
      + " SET "
      + " serv_especialidad_id = #{servEspecialidadId}, "
      + " ubicacion_cama_id = #{camaId}, "
      + " personal_id = #{personalId} "
      + " WHERE evento_id = #{eventoId} ")
  public Integer actualizarPacEvento(PacEventoDTO pacEvento);

  /**
   * The column evento_id is bound from noEvento, and obtenerFormCambioUbicacionHospitalizacion
   * maps it back to that same property. No key is read back, so formatoId on the DTO stays unset
   * after this insert.
   */
  @Insert(" INSERT INTO form_cambio_ubicacion_hsp "
      + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, "
      + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id ) "
      + " VALUES"
      + "(#{noEvento}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, "
      + "  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId} ) ")
  public Integer guardarFormCambioUbicacionHospitalizacion(FormCambioUbicacionHospitalizacionDTO formCambioUbicacionHospitalizacion);

  /**
   * Caller-built SQL again, with the result rows mapped onto IngresoDTO.
   */
  @Select("${query}")
  List<IngresoDTO> listarPreingresos(String query);

  /**
   * Lists the CIE-10 id and name of each diagnosis on the event whose type id is 1. The inner
   * joins drop diagnoses that lack a catalog or type row, and an event with none yields an empty
   * list.
   */
  @Select( " select "
      + " nomCatCie.CIE_10_ID as idDiagnostico, "
      + " nomCatCie.NOMBRE as nombreDiagnostico "
      + " from pac_diagnostico_evento pacDiagnosticoEvento "
      + " inner join nom_cat_tipo_diagnostico catTipoDiag on pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID = catTipoDiag.TIPO_DIAGNOSTICO_ID "
      + " inner join nom_cat_cie_10 nomCatCie on pacDiagnosticoEvento.CIE_10_ID = nomCatCie.CIE_10_ID "
      + " inner join pac_evento pacEvento on pacDiagnosticoEvento.EVENTO_ID = pacEvento.EVENTO_ID "
      + " where pacEvento.EVENTO_ID = #{eventoId} and catTipoDiag.TIPO_DIAGNOSTICO_ID = 1 ")
  public List<PreIngresoDTO> diagnosticoEvento(Integer eventoId);

  /**
   * With a single unannotated simple parameter, MyBatis binds that parameter to any placeholder
   * name, which is why #{pac} receives pacienteId. Despite the LEFT JOIN, the filter on
   * evento.ID_PACIENTE discards ingreso rows that have no matching event. Rows with status id 5 or
   * 6 are excluded, so an empty list means the patient has no admission in any other status.
   */
  @Select("SELECT ing.ingreso_id as ingresoId "
      + " FROM hsp_ingreso ing "
      + " LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
      + " WHERE evento.ID_PACIENTE = #{pac} "
      + " AND ing.ESTATUS_PRE_INGRESO_ID != 5 "
      + " AND ing.ESTATUS_PRE_INGRESO_ID != 6 ")
  public List<HspIngresoDTO> validarPreingresos(Integer pacienteId);

  /**
   * Returns the inserted row count. With before = false, the generated key is fetched by
   * LAST_INSERT_ID() after the insert and written to episodioId on the passed DTO, where it can be
   * copied into PacEventoDTO.episodioId.
   */
  @Insert(" INSERT INTO pac_episodio "
      + " ( no_episodio, tipo_episodio_id, fecha_apertura, fecha_cierre, diagnostico_evento_id, hospital_id, paciente_id, fecha_registro, usuario_registro ) "
      + " VALUES"
      + "( #{noEpisodio}, #{tipoEpisodioId}, #{fechaApertura}, #{fechaCierre}, #{pacDiagnosticoEventoId}, #{hospitalId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistro} )")
  @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "episodioId", before = false, resultType = int.class)
  public Integer guardarPacEpisodio(PacEpisodioDTO pacEpisodio);

  /**
   * Uses the same key read-back as guardarPacEpisodio, this time filling eventoId. The
   * placeholders ubicaionConsultorioId, earBqrId and earUrgId feed ubicacion_consultorio_id,
   * ubicacion_ear_bqr_id and ubicacion_ear_urg_id.
   */
  @Insert(" INSERT INTO pac_evento "
      + " ( no_evento, tipo_evento_id, fecha_apertura, fecha_cierre, episodio_id, id_paciente, serv_especialidad_id, ubicacion_cama_id, "
      + "   ubicacion_consultorio_id, personal_id, equipo_id, hospital_id, usuario_registro, ubicacion_ear_bqr_id, ubicacion_ear_urg_id) "
      + " VALUES "
      + "( #{noEvento}, #{tipoEventoId}, #{fechaApertura}, #{fechaCierre}, #{episodioId}, #{pacienteId}, #{servEspecialidadId}, #{ubicacionCamaId}, "
      + "  #{ubicaionConsultorioId}, #{personalId}, #{equipoId}, #{hospitalId}, #{usuarioRegistro}, #{earBqrId}, #{earUrgId} ) ")
  @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoId", before = false, resultType = int.class)
  public Integer guardarPacEvento(PacEventoDTO pacEvento);

  @Select("SELECT COUNT(*) FROM pac_expediente exp WHERE exp.HOSPITAL_ID = #{hospitalId} AND exp.PACIENTE_ID = #{pacienteId} ")
  public BigInteger existeExpediente(
      @Param("hospitalId") int hospitalId,
      @Param("pacienteId") int pacienteId);

  /**
   * Key read-back fills expedienteId. Nothing in this insert checks for an existing record, so
   * existeExpediente is this mapper's only way to see whether the hospital and patient already
   * have one.
   */
  @Insert(" INSERT INTO pac_expediente "
      + " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro, "
      + "   fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id ) "
      + " VALUES"
      + "( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspRegistro}, "
      + "  #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
  @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "expedienteId", before = false, resultType = int.class)
  public Integer guardarPacExpediente(PacExpedienteDTO pacExpediente);

  /**
   * No key is read back, so the call only reports the rows written. The placeholders coaseguroid
   * and usuarioRegistra name the DTO properties that feed coaseguro_id and usuario_registro.
   */
  @Insert("INSERT INTO pac_aseguradora "
      + "( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id, "
      + "   coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) "
      + "VALUES"
      + "(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{aseguradoraId}, "
      + "        #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} )")
  public Integer guardarPacAseguradora(PacAseguradoraDTO pacAseguradora);

  /**
   * usuario_registro is bound from the property usaurioRegistro. Each call adds one allergy row
   * with no duplicate check.
   */
  @Insert(" INSERT INTO pac_alergia_paciente "
      + " (id_paciente, alergia_id, fecha_inicial, fecha_final, observaciones, fecha_registro, usuario_registro) "
      + " VALUES"
      + "(#{idPaciente}, #{alergiaId}, #{fechaInicial}, #{fechaFinal}, #{observaciones}, #{fechaRegistro}, #{usaurioRegistro}) ")
  public Integer guardarPacAlergiaPaciente(PacAlergiaPacienteDTO pacAlergiaPaciente);

  /**
   * Key read-back fills ingresoId. The requester and suggested-treater specialty columns are bound
   * from properties spelled out with Especialidad, for example serv_esp_solicitante_id from
   * servEspecialidadSolicitanteId; the select methods below map them back under the same names.
   */
  @Insert(" INSERT INTO hsp_ingreso "
      + " ( evento_id, pre_ingreso_prioridad_id, motivo_ingreso_id, tipo_ingreso_hosp_id, hsp_procedencia_id,  estatus_pre_ingreso_id, cie_10_id, riesgo_caida, riesgo_alergia, riesgo_infeccion, observaciones,  "
      + "   fecha_prevista, fecha_registro, usuario_registro, serv_especialidad_externo, personal_tratante_externo,  "
      + "   evento_cex_id, personal_solicitante_id, serv_esp_solicitante_id, personal_tratante_sugerido_id, serv_esp_tratante_sugerido_id ) "
      + " VALUES "
      + "( #{eventoId}, #{preIngresoPrioridadId}, #{motivoIngresoId}, #{tipoIngresoHospId}, #{hspProcedenciaId},  #{estatusPreIngresoId}, #{cie10Id}, "
      + "  #{riesgoCaida}, #{riesgoAlergia}, #{riesgoInfeccion}, #{observaciones},  "
      + "  #{fechaPrevista}, #{fechaRegistro}, #{usuarioRegistro}, #{servEspecialidadExterno}, #{personalTratanteExterno},  "
      + "  #{eventoCexId}, #{personalSolicitanteId}, #{servEspecialidadSolicitanteId}, #{personalTratanteSugeridoId}, #{servEspecialidadTratanteSugeridoId} ) ")
  @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "ingresoId", before = false, resultType = int.class)
  public Integer guardarHspIngreso(HspElIngresoDTO hspIngreso);

  /**
   * Loads one patient by id, aliasing each snake_case column to its DTO property, for example
   * usuario_registro to usuarioRegistra and pac_factor_rh to factorRH. Returns null when the id
   * does not exist.
   */
  @Select(" SELECT "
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
      + " FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
  public PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

  /**
   * Caller-built SQL that returns one IngresoDTO: more than one result row makes MyBatis throw,
   * and no row gives null.
   */
  @Select("${query}")
  public IngresoDTO fichaPreingresoA(String query);

  /**
   * cie_10_id is bound from nomCatCie10Id. No generated key is read back, so this call does not
   * reveal the new diagnosis row id.
   */
  @Insert(" INSERT INTO pac_diagnostico_evento " +
      " (cie_10_id, evento_id, fecha_registro, usuario_registro, tipo_diagnostico_id, diagnostico_visita_id, observaciones, confirmar_diagnostico) " +
      " VALUES" +
      "(#{nomCatCie10Id}, #{eventoId}, #{fechaRegistro}, #{usuarioRegistro}, #{tipoDiagnosticoId}, #{diagnosticoVisitaId}, #{observaciones}, #{confirmarDiagnostico}) ")
  public Integer guardarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEvento);

  /**
   * Reads a form back by its own key; because the insert above returns no key, formatoId is only
   * known through a query like this one.
   */
  @Select(" SELECT "
      + " formato_id as formatoId, "
      + " evento_id as noEvento, "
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
      + " FROM form_cambio_ubicacion_hsp WHERE formato_id = #{id} ")
  public FormCambioUbicacionHospitalizacionDTO obtenerFormCambioUbicacionHospitalizacion(Integer id);

  /**
   * Loads the full admission row by key, mapped to the property names the insert uses, so a
   * fetched DTO can be passed straight to the update methods below.
   */
  @Select("SELECT "
      + " ingreso_id as ingresoId, "
      + " evento_id as eventoId, "
      + " pre_ingreso_prioridad_id as preIngresoPrioridadId, "
      + " motivo_ingreso_id as motivoIngresoId, "
      + " tipo_ingreso_hosp_id as tipoIngresoHospId, "
      + " hsp_procedencia_id as hspProcedenciaId, "
      + " estatus_pre_ingreso_id as estatusPreIngresoId, "
      + " cie_10_id as cie10Id, "
      + " riesgo_caida as riesgoCaida, "
      + " riesgo_alergia as riesgoAlergia, "
      + " riesgo_infeccion as riesgoInfeccion, "
      + " observaciones as observaciones , "
      + " fecha_prevista as fechaPrevista, "
      + " fecha_registro as fechaRegistro, "
      + " usuario_registro as usuarioRegistro, "
      + " serv_especialidad_externo as servEspecialidadExterno, "
      + " personal_tratante_externo as personalTratanteExterno, "
      + " evento_cex_id as eventoCexId, "
      + " personal_solicitante_id as personalSolicitanteId, "
      + " serv_esp_solicitante_id as servEspecialidadSolicitanteId, "
      + " personal_tratante_sugerido_id as personalTratanteSugeridoId, "
      + " serv_esp_tratante_sugerido_id as servEspecialidadTratanteSugeridoId "
      + " FROM hsp_ingreso WHERE ingreso_id = #{id} ")
  public HspElIngresoDTO obtenerHspElIngreso(Integer id);

  /**
   * Overwrites the event, priority, reason, admission type, origin, status, diagnosis and
   * requesting specialty, leaving the risk flags, notes, dates and suggested treater as stored.
   * Every listed column takes the DTO value even when it is null, so starting from a fully loaded
   * DTO such as the one obtenerHspElIngreso returns keeps unchanged fields intact.
   */
  @Update(" UPDATE  hsp_ingreso "
      + " SET "
      + " evento_id = #{eventoId}, "
      + " pre_ingreso_prioridad_id = #{preIngresoPrioridadId}, "
      + " motivo_ingreso_id = #{motivoIngresoId}, "
      + " tipo_ingreso_hosp_id = #{tipoIngresoHospId}, "
      + " hsp_procedencia_id = #{hspProcedenciaId}, "
      + " estatus_pre_ingreso_id = #{estatusPreIngresoId}, "
      + " cie_10_id = #{cie10Id}, "
      + " serv_esp_solicitante_id = #{servEspecialidadSolicitanteId} "
      + " WHERE ingreso_id = #{ingresoId} ")
  public Integer actualizarHpsIngreso(HspElIngresoDTO hspElIngreso);

  /**
   * Returns one status id for each admission row whose EVENTO_CEX_ID matches the argument, or an
   * empty list when there is none.
   */
  @Select(" select "
      + " hspingreso0_.ESTATUS_PRE_INGRESO_ID as col_0_0_ "
      + "  from hsp_ingreso hspingreso0_ where hspingreso0_.EVENTO_CEX_ID = #{eventoCexId} ")
  public List<Integer> obtenerestatusPreingreso(Integer eventoCexId);

  /**
   * Uses the same single-row, caller-built SQL pattern as fichaPreingresoA.
   */
  @Select("${query}")
  public IngresoDTO fichaPreingreso(String query);

  /**
   * Despite the parameter name, the match is on the row key alergia_paciente_id. Returns 0 when no
   * row has that key.
   */
  @Delete(" DELETE FROM pac_alergia_paciente "
      + " WHERE alergia_paciente_id=#{alergiaId} ")
  public Integer eliminarPacAlergiaPaciente(Integer alergiaId);

  /**
   * Edits the risk flags, notes, planned date and suggested treater along with priority, reason,
   * type and origin. The event, status, diagnosis and requesting specialty stay unchanged; of
   * those, all but the requesting specialty are columns that actualizarHpsIngreso writes.
   */
  @Update(" UPDATE  hsp_ingreso "
      + " SET "
      + " pre_ingreso_prioridad_id = #{preIngresoPrioridadId}, "
      + " motivo_ingreso_id = #{motivoIngresoId}, "
      + " tipo_ingreso_hosp_id = #{tipoIngresoHospId}, "
      + " hsp_procedencia_id = #{hspProcedenciaId}, "
      + " riesgo_caida = #{riesgoCaida}, "
      + " riesgo_alergia = #{riesgoAlergia}, "
      + " riesgo_infeccion = #{riesgoInfeccion}, "
      + " observaciones = #{observaciones}, "
      + " fecha_prevista = #{fechaPrevista}, "
      + " personal_tratante_sugerido_id = #{personalTratanteSugeridoId}, "
      + " serv_esp_tratante_sugerido_id = #{servEspecialidadTratanteSugeridoId} "
      + " WHERE ingreso_id = #{ingresoId} ")
  public Integer actualizarHspIngreso(HspElIngresoDTO hspIngreso);

  /**
   * Sets only the status, taking the new value from idEstatusPreIngreso and the admission key from
   * idPreIngreso on the PreIngresoDTO. The caller decides which status id is written.
   */
  @Update("UPDATE  hsp_ingreso "
      + " SET "
      + " estatus_pre_ingreso_id = #{idEstatusPreIngreso}"
      + " WHERE ingreso_id = #{idPreIngreso}")
  public Integer anularHspIngreso(PreIngresoDTO preIngreso);

  /**
   * Unlike the String-based methods, this one reads the statement text from the sql property of
   * the passed DTO.
   */
  @Select("${sql}")
  public List<PreIngresoDTO> listarPreIngresos(PreIngresoDTO preIngreso);

  /**
   * Uses the same column mapping as obtenerHspElIngreso, and likewise returns null for an unknown
   * id.
   */
  @Select("SELECT "
      + " ingreso_id as ingresoId, "
      + " evento_id as eventoId, "
      + " pre_ingreso_prioridad_id as preIngresoPrioridadId, "
      + " motivo_ingreso_id as motivoIngresoId, "
      + " tipo_ingreso_hosp_id as tipoIngresoHospId, "
      + " hsp_procedencia_id as hspProcedenciaId, "
      + " estatus_pre_ingreso_id as estatusPreIngresoId, "
      + " cie_10_id as cie10Id, "
      + " riesgo_caida as riesgoCaida, "
      + " riesgo_alergia as riesgoAlergia, "
      + " riesgo_infeccion as riesgoInfeccion, "
      + " observaciones as observaciones , "
      + " fecha_prevista as fechaPrevista, "
      + " fecha_registro as fechaRegistro, "
      + " usuario_registro as usuarioRegistro, "
      + " serv_especialidad_externo as servEspecialidadExterno, "
      + " personal_tratante_externo as personalTratanteExterno, "
      + " evento_cex_id as eventoCexId, "
      + " personal_solicitante_id as personalSolicitanteId, "
      + " serv_esp_solicitante_id as servEspecialidadSolicitanteId, "
      + " personal_tratante_sugerido_id as personalTratanteSugeridoId, "
      + " serv_esp_tratante_sugerido_id as servEspecialidadTratanteSugeridoId "
      + " FROM hsp_ingreso WHERE ingreso_id = #{id} ")
  public HspElIngresoDTO obtenerHspIngreso(Integer id);

  /**
   * Status-only update keyed by ingresoId. It reads the value from estatusIngresoId, not from
   * estatusPreIngresoId as the other admission updates do, and returns 0 when the key is absent.
   */
  @Update(" UPDATE hsp_ingreso "
      + " SET "
      + " estatus_pre_ingreso_id = #{estatusIngresoId} "
      + " WHERE ingreso_id = #{ingresoId} ")
  public Integer actualizarHspPreIngreso(HspElIngresoDTO hspIngreso);

}
