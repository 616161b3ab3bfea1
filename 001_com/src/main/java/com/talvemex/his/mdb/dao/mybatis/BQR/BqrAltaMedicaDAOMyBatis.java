/*
 * MyBatis mapper for surgery-area records: births, surgeries, medical discharge, episodes, event
 * diagnoses, charged services and vital-sign readings. MyBatis builds the implementation at
 * runtime from the SQL in each annotation, so the interface keeps no state of its own. Select
 * statements alias each column to the DTO property of the same name, and MyBatis fills the DTO by
 * matching those names. Several inserts run MySQL's LAST_INSERT_ID() after the insert and write
 * the new key into the DTO that was passed in. That lets a caller chain calls: the key set by
 * guardarPacEventoPrestacion can feed guardarBqrCirugiaPrestacionEvento.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.BQR.dto.BqrAltaMedicaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionEventoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosPartoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSignoVitalTomaDTO;
import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface BqrAltaMedicaDAOMyBatis {

	
	/**
	 * Returns only bqr_datos_parto columns for one id. Each inner join works as an existence
	 * filter: the row comes back only if the staff member, every catalog row it points to, each
	 * catalog's language row and the pac_evento row all exist. Otherwise the result is null. The
	 * left outer joins on the event's location tables add no columns and filter nothing. If any
	 * join matched several rows, the single-DTO return type would make MyBatis throw instead of
	 * returning a value.
	 */
	@Select("     select\n"
			+"         bqrdatospa.DATOS_PARTO_ID as datosPartoId,\n"
			+"         bqrdatospa.A_TERMINO as aTermino,\n"
			+"         bqrdatospa.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId,\n"
			+"         bqrdatospa.ATENDIDO_PARTO_ID as atendidoPartoId,\n"
			+"         bqrdatospa.ESPECIFIQUE_FORCEPS as especifiqueForceps,\n"
			+"         bqrdatospa.ESPECIFIQUE_PERSONAL as especifiquePersonal,\n"
			+"         bqrdatospa.EVENTO_ID as eventoId,\n"
			+"         bqrdatospa.FECHA_REGISTRO as fechaRegistro,\n"
			+"         bqrdatospa.FORCEPS_ID as forcepsId,\n"
			+"         bqrdatospa.LUGAR_NAC_ID as lugarNacId,\n"
			+"         bqrdatospa.PROCEDIMIENTO_NAC_ID as procedimientoNacId,\n"
			+"         bqrdatospa.TIPO_PRODUCTO_ID as tipoProductoId,\n"
			+"         bqrdatospa.NUMERO_PRODUCTO as numeroProducto,\n"
			+"         bqrdatospa.PERIODO_GESTACION as periodoGestacion,\n"
			+"         bqrdatospa.PREMATURO as prematuro,\n"
			+"         bqrdatospa.USUARIO_REGISTRO as usuarioRegistro\n"
			+"     from\n"
			+"         bqr_datos_parto bqrdatospa \n"
			+"     inner join\n"
			+"         adm_personal admpersona1_ \n"
			+"             on bqrdatospa.ADM_PROF_SALUD_GRAL_ID=admpersona1_.ADM_PROF_SALUD_GRAL_ID \n"
			+"     inner join\n"
			+"         nom_cat_atendido_parto nomcataten2_ \n"
			+"             on bqrdatospa.ATENDIDO_PARTO_ID=nomcataten2_.ATENDIDO_PARTO_ID \n"
			+"     inner join\n"
			+"         nom_cat_idioma_app catidiomaa3_ \n"
			+"             on nomcataten2_.IDIOMA_APP_ID=catidiomaa3_.IDIOMA_APP_ID \n"
			+"     inner join\n"
			+"         nom_cat_forceps nomcatforc4_ \n"
			+"             on bqrdatospa.FORCEPS_ID=nomcatforc4_.FORCEPS_ID \n"
			+"     inner join\n"
			+"         nom_cat_idioma_app catidiomaa5_ \n"
			+"             on nomcatforc4_.IDIOMA_APP_ID=catidiomaa5_.IDIOMA_APP_ID \n"
			+"     inner join\n"
			+"         nom_cat_lugar_nac nomcatluga6_ \n"
			+"             on bqrdatospa.LUGAR_NAC_ID=nomcatluga6_.LUGAR_NAC_ID \n"
			+"     inner join\n"
			+"         nom_cat_idioma_app catidiomaa7_ \n"
			+"             on nomcatluga6_.IDIOMA_APP_ID=catidiomaa7_.IDIOMA_APP_ID \n"
			+"     inner join\n"
			+"         nom_cat_procedimiento_nac nomcatproc8_ \n"
			+"             on bqrdatospa.PROCEDIMIENTO_NAC_ID=nomcatproc8_.PROCEDIMIENTO_NAC_ID \n"
			+"     inner join\n"
			+"         nom_cat_tipo_producto nomcattipo9_ \n"
			+"             on bqrdatospa.TIPO_PRODUCTO_ID=nomcattipo9_.TIPO_PRODUCTO_ID \n"
			+"     inner join\n"
			+"         nom_cat_idioma_app catidiomaa1 \n"
			+"             on nomcattipo9_.IDIOMA_APP_ID=catidiomaa1.IDIOMA_APP_ID \n"
			+"     inner join\n"
			+"         pac_evento pacevento11_ \n"
			+"             on bqrdatospa.EVENTO_ID=pacevento11_.EVENTO_ID \n"
			+"     left outer join\n"
			+"         adm_cama admcama12_ \n"
			+"             on pacevento11_.UBICACION_CAMA_ID=admcama12_.CAMA_ID \n"
			+"     left outer join\n"
			+"         adm_consultorio admconsult13_ \n"
			+"             on pacevento11_.UBICACION_CONSULTORIO_ID=admconsult13_.CONSULTORIO_ID \n"
			+"     left outer join\n"
			+"         adm_equipo admequipo14_ \n"
			+"             on pacevento11_.EQUIPO_ID=admequipo14_.EQUIPO_ID \n"
			+"     left outer join\n"
			+"         adm_hospital admhospita15_ \n"
			+"             on pacevento11_.HOSPITAL_ID=admhospita15_.HOSPITAL_ID \n"
			+"     left outer join\n"
			+"         adm_personal admpersona16_ \n"
			+"             on pacevento11_.PERSONAL_ID=admpersona16_.ADM_PROF_SALUD_GRAL_ID \n"
			+"     left outer join\n"
			+"         adm_cat_serv_especialidad catservesp17_ \n"
			+"             on pacevento11_.SERV_ESPECIALIDAD_ID=catservesp17_.SERV_ESPECIALIDAD_ID \n"
			+"     left outer join\n"
			+"         adm_ear_bqr admearbqr18_ \n"
			+"             on pacevento11_.UBICACION_EAR_BQR_ID=admearbqr18_.EAR_BQR_ID \n"
			+"     left outer join\n"
			+"         adm_ear_urg admearurg19_ \n"
			+"             on pacevento11_.UBICACION_EAR_URG_ID=admearurg19_.EAR_URG_ID \n"
			+"     where\n"
			+"         bqrdatospa.DATOS_PARTO_ID= #{datosPartoId} \n"
			+"\n")
	BqrDatosPartoDTO obtenerDatosPartos(Integer datosPartoId);
	
	// The "${sql}" statements run the SQL text passed in by the caller as is.
	@Select("${sql}")
	int obtenerNumeroProductos(String consulta_Buscar_Producto);
	
	/**
	 * The primitive int return means the caller's SQL must yield exactly one non-null number. If
	 * it yields no row or a NULL, MyBatis throws rather than returning 0.
	 */
	@Select("${sql}")
	int  obtenerNumeroFichas(String consulta_Buscar_ficha);

	
	/**
	 * Reads fewer columns than actualizarBqrCirugia writes: prog_sangre, the anesthesia, priority
	 * and duration fields, the patient timestamps and others are not selected here. A DTO loaded
	 * here and passed straight to the update therefore writes whatever those unread properties
	 * hold.
	 */
	@Select("SELECT\n" + 
			"	cirugia_id AS cirugiaId,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	estatus AS estatus,\n" + 
			"	sol_urgente AS solUrgente,\n" + 
			"	sol_fecha_prevista AS solFechaPrevista,\n" + 
			"	sol_cirujano_id AS solCirujanoId,\n" + 
			"	sol_serv_especialidad_id AS solServEspecialidadId,\n" + 
			"	sol_duracion AS solDuracion,\n" + 
			"	sol_observaciones AS solObservaciones,\n" + 
			"	sol_usuario_registro AS solUsuarioRegistro,\n" + 
			"	sol_fecha_registro AS solFechaRegistro,\n" + 
			"	sol_motivo_anulacion_id AS solMotivoAnulacionId,\n" + 
			"	sol_quirofano_id AS solQuirofanoId,\n" + 
			"	sol_usuario_anulacion AS solUsuarioAnulacion,\n" + 
			"	sol_fecha_anulacion AS solFechaAnulacion,\n" + 
			"	sol_tipo_procedimiento_id AS solTipoProcedimientoId,\n" + 
			"	pac_fecha_hora_llegada AS pacFechaHoraLlegada,\n" + 
			"	pac_fecha_hora_salida AS pacFechaHoraSalida,\n" + 
			"	prog_fecha_hora AS progFechaHora,\n" + 
			"	sol_hospital_id AS solHospitalId,\n"
			+ " pac_estatus AS pacEstatus, " +
			"	prog_hospital_id AS progHospitalId,\n" + 
			"	prog_observaciones AS progObservaciones,\n" + 
			"	prog_quirofano_id AS progQuirofanoId,\n" + 
			"	estatus_ceye AS estatusCEYE\n" + 
			"FROM\n" + 
			"	bqr_cirugia\n" + 
			"WHERE \n" + 
			"	cirugia_id = #{cirugiaId}\n")
	BqrCirugiaDTO obtenerCirugiaById(Integer cirugiaId);
	
	
	/**
	 * The aliases ubicaionConsultorioId, earBqrId and earUrgId must match the PacEventoDTO
	 * property names exactly as spelled. If either side changes, the property is left null with no
	 * error.
	 */
	@Select("SELECT\n" + 
			"	evento_id AS eventoId,\n" + 
			"	no_evento AS noEvento,\n" + 
			"	tipo_evento_id AS tipoEventoId,\n" + 
			"	fecha_apertura AS fechaApertura,\n" + 
			"	fecha_cierre AS fechaCierre,\n" + 
			"	episodio_id AS episodioId,\n" + 
			"	id_paciente AS pacienteId,\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\n" + 
			"	ubicacion_cama_id AS ubicacionCamaId,\n" + 
			"	ubicacion_consultorio_id AS ubicaionConsultorioId,\n" + 
			"	personal_id AS personalId,\n" + 
			"	equipo_id AS equipoId,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	ubicacion_ear_bqr_id AS earBqrId,\n" + 
			"	ubicacion_ear_urg_id AS earUrgId\n" + 
			"FROM\n" + 
			"	pac_evento\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}" )
	PacEventoDTO obtenerEvento(Integer eventoId);
	
	
	/**
	 * Overwrites every listed column of the row whose cirugia_id matches, so any DTO property left
	 * null becomes NULL in the table. Several properties have names that differ from their
	 * columns: claseCirugia, destinoQuirurgico, observacionDiagnosticos and fechaFinaliza. Returns
	 * the number of rows updated, which is 0 when the id does not exist.
	 */
	@Update("UPDATE\n" + 
			"	bqr_cirugia\n" + 
			"SET\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	estatus = #{estatus},\n" + 
			"	sol_urgente = #{solUrgente},\n" + 
			"	sol_fecha_prevista = #{solFechaPrevista},\n" + 
			"	sol_cirujano_id = #{solCirujanoId},\n" + 
			"	sol_serv_especialidad_id = #{solServEspecialidadId},\n" + 
			"	sol_duracion = #{solDuracion},\n" + 
			"	sol_observaciones = #{solObservaciones},\n" + 
			"	sol_usuario_registro = #{solUsuarioRegistro},\n" + 
			"	sol_fecha_registro = #{solFechaRegistro},\n" + 
			"	sol_motivo_anulacion_id = #{solMotivoAnulacionId},\n" + 
			"	sol_quirofano_id = #{solQuirofanoId},\n" + 
			"	sol_usuario_anulacion = #{solUsuarioAnulacion},\n" + 
			"	sol_fecha_anulacion = #{solFechaAnulacion},\n" + 
			"	sol_tipo_procedimiento_id = #{solTipoProcedimientoId},\n" + 
			"	pac_fecha_hora_llegada = #{pacFechaHoraLlegada},\n" + 
			"	pac_fecha_hora_salida = #{pacFechaHoraSalida},\n" + 
			"	prog_fecha_hora = #{progFechaHora},\n" + 
			"	sol_hospital_id = #{solHospitalId},\n" + 
			"	prog_hospital_id = #{progHospitalId},\n" + 
			"	prog_observaciones = #{progObservaciones},\n" + 
			"	prog_quirofano_id = #{progQuirofanoId},\n" + 
			"	prog_sangre = #{progSangre},\n" + 
			"	prog_tipo_anestesia_id = #{progTipoAnestesiaId},\n" + 
			"	prog_prioridad_id = #{progPrioridadId},\n" + 
			"	prog_duracion = #{progDuracion},\n" + 
			"	paciente_id = #{pacienteId},\n" + 
			"	pac_estatus = #{pacEstatus},\n" + 
			"	clasificacion_cirugia_id = #{claseCirugia},\n" + 
			"	destino_quirurgico_id = #{destinoQuirurgico},\n" + 
			"	observaciones_diagnosticos = #{observacionDiagnosticos},\n" + 
			"	observaciones_procedimientos = #{observacionProcedimientos},\n" + 
			"	pac_entrada_quirofano = #{pacEntradaQuirofano},\n" + 
			"	pac_inicio_anestesia = #{pacInicioAnestesia},\n" + 
			"	pac_fin_anestesia = #{pacFinAnestesia},\n" + 
			"	pac_salida_quirofano = #{pacSalidaQuirofano},\n" + 
			"	pac_entrada_recuperacion = #{pacEntradaRecuperacion},\n" + 
			"	pac_salida_recuperacion = #{pacSalidaRecuperacion},\n" + 
			"	bqr_fecha_finaliza = #{fechaFinaliza},\n" + 
			"	estatus_ceye = #{estatusCEYE}\n" + 
			"WHERE\n" + 
			"	cirugia_id = #{cirugiaId}")
	Integer actualizarBqrCirugia(BqrCirugiaDTO bqrCirugia);
	
	
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	bqr_alta_medica\n" + 
			"	(adm_prof_salud_gral_id,serv_especialidad_id,cie_10_id,\n" + 
			"    motivo_egreso_id,pronostico_salida_id,fecha_alta_medica,\n" + 
			"	fecha_registro,usuario_registro,evento_id,\n" + 
			"	estatus,fecha_anulacion,usuario_anulacion)\n" + 
			"VALUES(#{admProfSaludGralId},#{servEspecialidadId},#{cie10Id},\n" + 
			"		#{motivoEgresoId},#{pronosticoSalidaId},#{fechaAltaMedica},\n" + 
			"		#{fechaRegistro},#{usuarioRegistro},#{eventoId},\n" + 
			"		#{estatus},#{fechaAnulacion},#{usuarioAnulacion});\n")
	Integer guardarBqrAltaMedica(BqrAltaMedicaDTO bqrAltaMedica);
	
	/**
	 * After the insert, LAST_INSERT_ID() runs on the same connection and its value is stored in
	 * the DTO's diagnosticoEvento property. The method's return is still the row count. This
	 * insert reads the CIE-10 id from nomCatCie10Id, while obtenerPacDiagnosticoEventoById maps
	 * the same column into cie10Id.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	pac_diagnostico_evento\n" + 
			"	(cie_10_id,evento_id,\n" + 
			"	fecha_registro,usuario_registro,\n" + 
			"	tipo_diagnostico_id)\n" + 
			"VALUES(#{nomCatCie10Id},#{eventoId},\n" + 
			"	   #{fechaRegistro},#{usuarioRegistro},\n" + 
			"	   #{tipoDiagnosticoId})\n")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="diagnosticoEvento", before=false, resultType=int.class)
	Integer guardarPacDiadnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEvento);
	
	/**
	 * diagnostico_evento_id is mapped into pacDiagnosticoEventoId, the same property
	 * actualizarPacEpisodio writes back. A caller can load an episode, set that property to the
	 * key produced by guardarPacDiadnosticoEvento, and update the episode.
	 */
	@Select("SELECT\n" + 
			"	episodio_id AS episodioId,\n" + 
			"	no_episodio AS noEpisodio,\n" + 
			"	tipo_episodio_id AS tipoEpisodioId,\n" + 
			"	fecha_apertura AS fechaApertura,\n" + 
			"	fecha_cierre AS fechaCierre,\n" + 
			"	diagnostico_evento_id AS pacDiagnosticoEventoId,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	paciente_id AS pacienteId,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro\n" + 
			"FROM\n" + 
			"	pac_episodio\n" + 
			"WHERE \n" + 
			"	episodio_id = #{episodioId}")
	PacEpisodioDTO obtenerPacEpisodioById(Integer episodioId);
	
	/**
	 * Looks up one diagnosis by its generated key, the value guardarPacDiadnosticoEvento places in
	 * diagnosticoEvento. Returns null when no row matches.
	 */
	@Select("SELECT\n" + 
			"	diagnostico_evento AS diagnosticoEvento,\n" + 
			"	cie_10_id AS cie10Id,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	tipo_diagnostico_id AS tipoDiagnosticoId,\n" + 
			"	diagnostico_visita_id AS diagnosticoVisitaId,\n" + 
			"	observaciones AS observaciones,\n" + 
			"	confirmar_diagnostico AS confirmarDiagnostico\n" + 
			"FROM\n" + 
			"	pac_diagnostico_evento\n" + 
			"WHERE \n" + 
			"	diagnostico_evento = #{diagnosticoEvento}")
	PacDiagnosticoEventoDTO obtenerPacDiagnosticoEventoById(Integer diagnosticoEvento);
	
	/**
	 * Rewrites all episode columns, including fecha_registro and usuario_registro, from the DTO
	 * for the matching episodio_id. A DTO should therefore be fully loaded, for example through
	 * obtenerPacEpisodioById, before it is changed and passed here.
	 */
	@Update("UPDATE\n" + 
			"	pac_episodio\n" + 
			"SET\n" + 
			"	no_episodio = #{noEpisodio},\n" + 
			"	tipo_episodio_id = #{tipoEpisodioId},\n" + 
			"	fecha_apertura = #{fechaApertura},\n" + 
			"	fecha_cierre = #{fechaCierre},\n" + 
			"	diagnostico_evento_id = #{pacDiagnosticoEventoId},\n" + 
			"	hospital_id = #{hospitalId},\n" + 
			"	paciente_id = #{pacienteId},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	usuario_registro = #{usuarioRegistro}\n" + 
			"WHERE\n" + 
			"	episodio_id = #{episodioId};\n")
	Integer actualizarPacEpisodio(PacEpisodioDTO pacEpisodio);
	
	/**
	 * Returns an empty list, not null, when the caller's SQL yields no rows. NCVEDTO is filled by
	 * matching that SQL's column aliases to its property names.
	 */
	@Select("${sql}")
	List<NCVEDTO> listarPrestaciones(String listaPrestacionesOrdenQuirurgica);
	
	/**
	 * The alias prductoPrestacionId is the same property name guardarPacEventoPrestacion reads.
	 * cantidad_devolucion arrives as cantidadDevuelta. Returns null when the id is unknown.
	 */
	@Select("SELECT\n" +
			"	cirugia_prestacion_id AS cirugiaPrestacionId,\n" +
			"	producto_prestacion_id AS prductoPrestacionId,\n" +
			"	medicamentos_materiales_id AS medicamentosMaterialesId,\n" +
			"	cantidad AS cantidad,\n" +
			"	usuario_registro AS usuarioRegistro,\n" +
			"	fecha_registro AS fechaRegistro,\n" +
			"	estatus AS estatus,\n" +
			"	solicitud_id AS solicitudId,\n" +
			"	cirugia_id AS cirugiaId,\n" +
			"	cantidad_entrega AS cantidadEntrega,\n" +
			"	cantidad_devolucion AS cantidadDevuelta\n" +
			"FROM\n" +
			"	bqr_cirugia_prestacion\n" +
			"WHERE \n" +
			"	cirugia_prestacion_id = #{id}")
	BqrCirugiaPrestacionDTO obtenerCirugiaPrestacion(Integer id);
	
	/**
	 * Same contract as listarPrestaciones: the caller supplies the full SQL, and the rows come
	 * back as NCVEDTO through alias matching.
	 */
	@Select("${sql}")
	List<NCVEDTO> listarPrestacionesBycirugiaPrestacion(String listaMedPorPrestacion);
	
	/**
	 * The new key is stored in eventoPrestacionId after the insert. That value is what
	 * guardarBqrCirugiaPrestacionEvento links to a bqr_cirugia_prestacion row. A caller must
	 * therefore run this insert first and copy the key across before writing the link row.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	pac_evento_prestacion\n" + 
			"	(evento_id,producto_prestacion_id,cantidad,\n" + 
			"	fecha_carga,fecha_registro,usuario_registro,\n" + 
			"	prestacion_default,origen_prestacion,actor_id,\n" + 
			"	tipo_agente_ubicacion_id)\n" + 
			"VALUES(#{eventoId},#{prductoPrestacionId},#{cantidad},\n" + 
			"		#{fechaCarga},#{fechaRegistro},#{usuarioRegistro},\n" + 
			"		#{prestacionDefault},#{origenPrestacion},#{actorId},#{tipoAgenteUbicacionId})\n" + 
			"\n")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="eventoPrestacionId", before=false, resultType=int.class)
	Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);
	
	/**
	 * Stores the link between a surgery service line and a charged event service. Both ids must be
	 * set on the DTO before the call. No key is read back, and the return is the insert count.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	bqr_cirugia_prestacion_evento\n" + 
			"	(cirugia_prestacion_id,\n" + 
			"	evento_prestacion_id,\n" + 
			"	usuario_registro,\n" + 
			"	fecha_registro)\n" + 
			"VALUES(#{cirugiaPrestacionId},#{eventoPrestacionId},\n" + 
			"		#{usuarioRegistro},#{fechaRegistro})\n")
	Integer guardarBqrCirugiaPrestacionEvento(BqrCirugiaPrestacionEventoDTO bqrCirugiaPrestacionEvento);
	
	/**
	 * Rows are mapped into the CEX package's CexSignosVitalesTomaDTO, not into the BQR DTOs that
	 * this mapper's other vital-sign methods use.
	 */
	@Select("${sql}")
	List<CexSignosVitalesTomaDTO> obtenerTomasSVCirugia(String obtenerSignosVitales);
	
	/**
	 * Reads one bqr_signo_vital_toma row by primary key. The result has the same property names
	 * actulizarBqrSignoVitalToma writes back, so it can be changed and saved through that method.
	 */
	@Select("SELECT\n" + 
			"	signo_vital_toma_id AS signoVitalTomaId,\n" + 
			"	signo_vita_p_id AS signoVitaPId,\n" + 
			"	signo_vita_d_id AS signoVitaDId,\n" + 
			"	valor AS valor,\n" + 
			"	id_paciente AS idPaciente,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	toma_id AS tomaId,\n" + 
			"	evento_signo_vital_toma_id AS eventoSignoVitalTomaId\n" + 
			"FROM\n" + 
			"	bqr_signo_vital_toma\n" + 
			"WHERE \n" + 
			"	signo_vital_toma_id = #{signoVitalTomaId}\n")
	BqrSignoVitalTomaDTO obtenerBqrSignoVitalToma(Integer signoVitalTomaId);
	
	/**
	 * Property names differ from the columns: admSignosVitalesId feeds signo_vita_p_id,
	 * pacPacienteId feeds id_paciente and pacEventoId feeds evento_id. These are the same aliases
	 * obtenerCexSvToma returns, so a DTO read there can be inserted here unchanged. The new key is
	 * written to svTomaId.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	cex_signo_vital_toma\n" + 
			"	(signo_vita_p_id,signo_vita_d_id,valor,\n" + 
			"	id_paciente,fecha_registro,usuario_registro,evento_id)\n" + 
			"VALUES(#{admSignosVitalesId},#{signoVitaDId},#{valor},\n" + 
			"	   #{pacPacienteId},#{fechaRegistro},#{usuarioRegistro},#{pacEventoId})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "svTomaId", before = false, resultType = int.class)
	Integer guardarCexSvToma(CexSvTomaDTO cexSvToma);
	
	/**
	 * Replaces every column, including tomaId and eventoSignoVitalTomaId, for the matching
	 * signo_vital_toma_id. Returns the number of rows updated.
	 */
	@Update("UPDATE\n" + 
			"	bqr_signo_vital_toma\n" + 
			"SET\n" + 
			"	signo_vita_p_id = #{signoVitaPId},\n" + 
			"	signo_vita_d_id = #{signoVitaDId},\n" + 
			"	valor = #{valor},\n" + 
			"	id_paciente = #{idPaciente},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	usuario_registro = #{usuarioRegistro},\n" + 
			"	toma_id = #{tomaId},\n" + 
			"	evento_signo_vital_toma_id = #{eventoSignoVitalTomaId}\n" + 
			"WHERE\n" + 
			"	signo_vital_toma_id = #{signoVitalTomaId}")
	Integer actulizarBqrSignoVitalToma(BqrSignoVitalTomaDTO bqrSignoVitalToma);
	
	/**
	 * Filters on evento_id, not alta_medica_id. If no discharge exists for the event, the result
	 * is null. If guardarBqrAltaMedica has inserted more than one for the same event, MyBatis
	 * throws because the return type is a single DTO.
	 */
	@Select("SELECT\n" + 
			"	alta_medica_id AS altaMedicaId,\n" + 
			"	adm_prof_salud_gral_id AS admProfSaludGralId,\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\n" + 
			"	cie_10_id AS cie10Id,\n" + 
			"	motivo_egreso_id AS motivoEgresoId,\n" + 
			"	pronostico_salida_id AS pronosticoSalidaId,\n" + 
			"	fecha_alta_medica AS fechaAltaMedica,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	estatus AS estatus,\n" + 
			"	fecha_anulacion AS fechaAnulacion,\n" + 
			"	usuario_anulacion AS usuarioAnulacion\n" + 
			"FROM\n" + 
			"	bqr_alta_medica\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}")
	BqrAltaMedicaDTO obtenerBqrAltaMedicaById(Integer eventoId);
	
	/**
	 * Matches on altaMedicaId, which guardarBqrAltaMedica does not fill in. A caller needs the DTO
	 * returned by obtenerBqrAltaMedicaById, which carries that key, before updating. Every listed
	 * column is overwritten.
	 */
	@Update("UPDATE\n" + 
			"	bqr_alta_medica\n" + 
			"SET\n" + 
			"	adm_prof_salud_gral_id = #{admProfSaludGralId},\n" + 
			"	serv_especialidad_id = #{servEspecialidadId},\n" + 
			"	cie_10_id = #{cie10Id},\n" + 
			"	motivo_egreso_id = #{motivoEgresoId},\n" + 
			"	pronostico_salida_id = #{pronosticoSalidaId},\n" + 
			"	fecha_alta_medica = #{fechaAltaMedica},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	usuario_registro = #{usuarioRegistro},\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	estatus = #{estatus},\n" + 
			"	fecha_anulacion = #{fechaAnulacion},\n" + 
			"	usuario_anulacion = #{usuarioAnulacion}\n" + 
			"WHERE\n" + 
			"	alta_medica_id = #{altaMedicaId};\n")
	Integer actualizarBqrAltaMedica(BqrAltaMedicaDTO bqrAltaMedica);

	/**
	 * Only the DTO's diagnosticoEvento property is used. Returns 1 when that diagnosis existed and
	 * 0 otherwise.
	 */
	@Delete("DELETE\n"
				+"FROM\n"
				+"	pac_diagnostico_evento\n"
			+"WHERE\n"
			+"	diagnostico_evento = #{diagnosticoEvento} \n")
	Integer eliminarPacDiagnosticoEvento(PacDiagnosticoEventoDTO diagnosticoEvento);
	
	/**
	 * Aliases the key as svTomaId and the patient and event columns as pacPacienteId and
	 * pacEventoId. These match the properties guardarCexSvToma inserts.
	 */
	@Select("SELECT\n" + 
			"	signo_vital_toma_id AS svTomaId,\n" + 
			"	signo_vita_p_id AS signoVitaPId,\n" + 
			"	signo_vita_d_id AS signoVitaDId,\n" + 
			"	valor AS valor,\n" + 
			"	id_paciente AS pacPacienteId,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	evento_id AS pacEventoId\n" + 
			"FROM\n" + 
			"	cex_signo_vital_toma\n" + 
			"WHERE \n" + 
			"	signo_vital_toma_id = #{svTomaId}\n")
	CexSvTomaDTO obtenerCexSvToma(Integer svTomaId);
	
	/**
	 * Deletes by primary key and returns the number of rows removed, which is 0 when the reading
	 * does not exist.
	 */
	@Delete("DELETE\n" + 
			"FROM\n" + 
			"	cex_signo_vital_toma\n" + 
			"WHERE\n" + 
			"	signo_vital_toma_id = #{svTomaId}")
	Integer eliminarCexSvToma(Integer svTomaId);
}
