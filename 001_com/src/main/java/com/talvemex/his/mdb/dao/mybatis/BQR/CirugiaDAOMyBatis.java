/*
 * Declares the MyBatis mapper that the surgery code uses to read and write its tables. These cover
 * surgeries, their staff, operating-room agendas, CEYE requests and the supply lines charged
 * against them, vital-sign takes, given medication, transfusions, post-operative procedures and
 * diagnoses, and the patient, episode, event, record and insurer rows a surgery hangs on. Fixed
 * statements bind their values with #{...} as prepared-statement parameters, while the methods
 * whose statement is ${sql} run whatever text the caller passes, so the calling layer owns those
 * queries. Inserts carrying @SelectKey write LAST_INSERT_ID() back onto the argument DTO, which is
 * how a caller chains a new episode into its event or a supply line into its charge and link rows.
 * Many updates overwrite every column from the DTO, so the row is read first, changed and written
 * back.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.BQR.dto.BqrAdminMedicamentosDTO;
import com.talvemex.his.mdb.BQR.dto.BqrAgendaQuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDiagnosticoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPersonalDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionEventoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaProcedimientoPostDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSignoVitalTomaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSolicitudDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSvTomaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTomaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTransfunsionDTO;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.NomCatMotivoBloqueoQuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.PersonalCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.QuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.fichaCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.revertirCeparacionCuentasDTO;
import com.talvemex.his.mdb.BQR.dto.solicitudDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.TomaDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.NomCatSexoDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime, so each method is exactly the
 * statement in its annotation and nothing more. The proxy keeps no state between calls. Any
 * sequence that must succeed or fail as a whole, such as episode then event then bitácora rows,
 * has to be grouped by the caller's session or transaction.
 */
@Mapper
public interface CirugiaDAOMyBatis {

	/**
	 * Obtener Cirugia por ID
	 */
	@Select("SELECT\n" + "	cirugia_id AS cirugiaId,\n" + "	evento_id AS eventoId,\n" + "	estatus AS estatus,\n"
			+ "	sol_urgente AS solUrgente,\n" + "	sol_fecha_prevista AS solFechaPrevista,\n"
			+ "	sol_cirujano_id AS solCirujanoId,\n" + "	sol_serv_especialidad_id AS solServEspecialidadId,\n"
			+ "	sol_duracion AS solDuracion,\n" + "	sol_observaciones AS solObservaciones,\n"
			+ "	sol_usuario_registro AS solUsuarioRegistro,\n" + "	sol_fecha_registro AS solFechaRegistro,\n"
			+ "	sol_motivo_anulacion_id AS solMotivoAnulacionId,\n" + "	sol_quirofano_id AS solQuirofanoId,\n"
			+ "	sol_usuario_anulacion AS solUsuarioAnulacion,\n" + "	sol_fecha_anulacion AS solFechaAnulacion,\n"
			+ "	sol_tipo_procedimiento_id AS solTipoProcedimientoId,\n"
			+ "	pac_fecha_hora_llegada AS pacFechaHoraLlegada,\n"
			+ "	pac_fecha_hora_salida AS pacFechaHoraSalida,\n" + " pac_estatus as pacEstatus, "
			+ "	prog_fecha_hora AS progFechaHora,\n" + "	sol_hospital_id AS solHospitalId,\n"
			+ "	prog_hospital_id AS progHospitalId,\n" + "	prog_observaciones AS progObservaciones,\n"
			+ "	prog_quirofano_id AS progQuirofanoId,\n" + "	estatus_ceye AS estatusCEYE,\n"
			+ "	prog_sangre AS progSangre, prog_tipo_anestesia_id AS progTipoAnestesiaId, prog_prioridad_id AS progPrioridadId, prog_duracion AS progDuracion, paciente_id AS pacienteId,\n"
			+ "	clasificacion_cirugia_id AS claseCirugia, destino_quirurgico_id AS destinoQuirurgico, observaciones_diagnosticos AS observacionDiagnosticos, observaciones_procedimientos AS observacionProcedimientos,\n"
			+ "	pac_entrada_quirofano AS pacEntradaQuirofano, pac_inicio_anestesia AS pacInicioAnestesia, pac_fin_anestesia AS pacFinAnestesia, pac_salida_quirofano AS pacSalidaQuirofano,\n"
			+ "	pac_entrada_recuperacion AS pacEntradaRecuperacion, pac_salida_recuperacion AS pacSalidaRecuperacion, bqr_fecha_finaliza AS fechaFinaliza\n" + "FROM\n"
			+ "	bqr_cirugia\n" + "WHERE \n" + "	cirugia_id = #{cirugiaId}\n")
	public BqrCirugiaDTO obtenerCirugiaById(Integer cirugiaId);

	/**
	 * ${sql} is pasted into the statement as literal text rather than bound as a parameter, so the
	 * caller composes the entire SELECT, filter values included. Each row becomes a
	 * PersonalCirugiaDTO by matching column labels to property names, so the query must alias its
	 * columns to those names. Labels that match no property are ignored, and properties with no
	 * matching label stay unset.
	 */
	@Select("${sql}")
	public List<PersonalCirugiaDTO> obtenerEquipo(String sql);

	/**
	 * Same caller-built pattern as obtenerEquipo. Rows map onto NCVEDTO by alias, and a query with
	 * no rows gives an empty list rather than null, so callers can iterate without a null check.
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarPrestacionesByPrestacionEvento(String sql);

	/**
	 * Caller-built query whose rows become revertirCeparacionCuentasDTO objects. The next two
	 * methods return the same DTO type, so all three queries must use the same property-named
	 * aliases for the fields they share.
	 */
	@Select("${sql}")
	public List<revertirCeparacionCuentasDTO> cargargosByEventoPrestacion(String sql);

	/**
	 * Caller-built query mapped onto revertirCeparacionCuentasDTO. The ids it yields are the kind
	 * eliminarFacCargosAsegComercial takes, since that delete works on a single
	 * cargo_aseg_comercial_id at a time.
	 */
	@Select("${sql}")
	public List<revertirCeparacionCuentasDTO> concilBycargosComercial(String sql);

	/**
	 * Caller-built counterpart of concilBycargosComercial for the particular-insurer charges. Its
	 * rows feed the same DTO, and the id the delete below needs is cargo_aseg_particular_id.
	 */
	@Select("${sql}")
	public List<revertirCeparacionCuentasDTO> concilByCargosParticular(String sql);

	/**
	 * Removes one commercial-insurer charge by its id. The returned Integer is the affected-row
	 * count, so 0 means the id matched nothing. A caller can use that count to tell an
	 * already-removed charge from one this call deleted.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	fac_cargos_aseg_comercial\n" + "WHERE\n"
			+ "	cargo_aseg_comercial_id = #{comercialId}")
	public Integer eliminarFacCargosAsegComercial(Integer comercialId);

	/**
	 * Particular-insurer twin of the previous delete. It also returns the affected-row count, 0
	 * when no row carries that cargo_aseg_particular_id.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	fac_cargos_aseg_particular\n" + "WHERE\n"
			+ "	cargo_aseg_particular_id = #{particularId}")
	public Integer eliminarFacCargosAsegParticular(Integer particularId);

	@Delete("DELETE\n" + "FROM\n" + "	bqr_cirugia_prestacion_evento\n" + "WHERE\n"
			+ "	cirugia_prestacion_evento_id = #{cirugiaPrestacionEventoId}")
	public Integer eliminarBqrCirugiaPrestacionE(Integer cirugiaPrestacionEventoId);

	/**
	 * Deletes a charge row from pac_evento_prestacion. Its id is the eventoPrestacionId that
	 * guardarPacEventoPrestacion writes back onto its DTO. Any link row made with
	 * guardarBqrCirugiaPrestacionEvento points at this id through evento_prestacion_id.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	pac_evento_prestacion\n" + "WHERE\n" + "	evento_prestacion_id = #{eventoPrestacionId}")
	public Integer eliminarPacEventoPrestacion(Integer eventoPrestacionId);

	/**
	 * Caller-built listing mapped onto CirugiaDTO, the same flattened type that cirugiaPorId and
	 * listarSeguimiento fill. Aliases such as nombrePaciente or estatusCl populate the matching
	 * fields only if the query produces them.
	 */
	@Select("${sql}")
	public List<CirugiaDTO> listarCirugiaSolicitud(String sql);

	/**
	 * Partial update of a surgery that writes only pac_estatus, estatus and pac_fecha_hora_llegada
	 * and leaves every other column as it was. A null in any of those three properties stores
	 * NULL. Clearing the arrival time removes the surgery from listarSeguimiento, which requires
	 * PAC_FECHA_HORA_LLEGADA to be set.
	 */
	@Update(" UPDATE bqr_cirugia\n" + " SET\n" + "	pac_estatus = #{pacEstatus},\n" + "	estatus = #{estatus},\n"
			+ "	pac_fecha_hora_llegada = #{pacFechaHoraLlegada}\n" + " WHERE\n" + "	cirugia_id = #{cirugiaId} ")
	public Integer actualizarBqrCirugia(BqrCirugiaDTO cirugia);

	/**
	 * Listar Cirugia con IDEVento
	 */
	@Select("${sql}")
	public List<CirugiaDTO> listarCirugiasPorEvento(String sql);

	/**
	 * Listar Cirugia para CEYE
	 */
	@Select("${sql}")
	public List<CirugiaDTO> listarCirugiaCEYE(String sql);

	/**
	 * Listar solicitudes de cada cirugia
	 */
	@Select("${sql}")
	public List<solicitudDTO> listarSolicitudes(String sql);

	/**
	 * Caller-built history listing mapped onto CirugiaDTO by column alias. It returns an empty
	 * list, not null, when nothing matches.
	 */
	@Select("${sql}")
	public List<CirugiaDTO> listarCirugiaHistorial(String sql);

	/**
	 * Listar Quirofanos
	 */
	@Select("${sql}")
	public List<CatalogosDTO> listarQuirofanosActivos(String sql);

	/**
	 * Listar Quirofanos
	 */
	@Select("${sql}")
	public List<CatalogosDTO> listarQuirofanos(String sql);

	/**
	 * Listar Diagnosticos
	 */
	@Select("${sql}")
	public List<String> listarDiagnosticos(String sql);

	/**
	 * Caller-built query mapped onto NCVEDTO. The same type is reused by the other CVE lookups
	 * below, so aliases decide which of its fields get filled.
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarDiagnosticosCVE(String sql);

	/**
	 * Caller-built query returning NCVEDTO rows, in the same pattern as listarDiagnosticosCVE.
	 * Only the caller's SQL tells these lookups apart.
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarProcedimientosCVE(String sql);

	/**
	 * Caller-built NCVEDTO lookup. Post-operative diagnoses are stored through
	 * guardarBqrCirugiaDiagnostico, whose tipo column the caller's SQL can use as a filter.
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarDiagnosticosPostCVE(String sql);

	/**
	 * Caller-built NCVEDTO lookup. Post-operative procedures are written by
	 * guardarBqrCirugiaProcedimientoPost into bqr_cirugia_procedimiento_post, keyed by cie9_id.
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarProcedimientosPostCVE(String sql);

	/**
	 * Reads the whole block-reason catalog with no WHERE and no ORDER BY. Rows of every estatus
	 * come back in whatever order the database returns them, so the caller must filter out
	 * inactive entries and sort if the screen needs that.
	 */
	@Select("SELECT\n" + "	motivo_bloqueo_quirofano_id AS motivoBloqueoQuirofanoId,\n" + "	cve AS cve,\n"
			+ "	nombre AS nombre,\n" + "	descripcion AS descripcion,\n" + "	valor_default AS valorDefault,\n"
			+ "	estatus AS estatus,\n" + "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro\n"
			+ "FROM\n" + "	nom_cat_motivo_bloqueo_quirofano\n")
	public List<NomCatMotivoBloqueoQuirofanoDTO> listarMotivoBloqueoQuirofano();

	/**
	 * Listar Procedimientos
	 */
	@Select("${sql}")
	public List<String> listarProcedimientos(String sql);

	/**
	 * Listar Prestaciones CEYE
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarPrestacionesCEYE(String sql);

	/**
	 * Listar todas las Prestaciones
	 */
	@Select("${sql}")
	public List<NCVEDTO> listartodasPrestaciones(String sql);

	/**
	 * Loads an event by EVENTO_ID into a PacPacienteDTO. Only pac_evento columns are labelled,
	 * under aliases like idPaciente and usuarioRegistra. Because every join is a LEFT OUTER JOIN,
	 * a missing bed, office, team or room never suppresses the event row. The method returns null
	 * only when no pac_evento row has that id.
	 */
	@Select("    select\n" + "        pacevento0_.EVENTO_ID as eventoId,\n"
			+ "        pacevento0_.EQUIPO_ID as equipoId,\n" + "        pacevento0_.HOSPITAL_ID as hospitalId,\n"
			+ "        pacevento0_.PERSONAL_ID as personalId,\n"
			+ "        pacevento0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n"
			+ "        pacevento0_.ID_PACIENTE as idPaciente,\n"
			+ "        pacevento0_.USUARIO_REGISTRO as usuarioRegistra\n" + "    from\n"
			+ "        pac_evento pacevento0_ \n" + "    left outer join\n"
			+ "        adm_cama admcama1_ \n"
			+ "            on pacevento0_.UBICACION_CAMA_ID=admcama1_.CAMA_ID \n" + "    left outer join\n"
			+ "        nom_cat_motivo_bloqueo_cama nomcatmoti2_ \n"
			+ "            on admcama1_.MOTIVO_BLOQUEO_ID=nomcatmoti2_.MOTIVO_BLOQUEO_CAMA_ID \n"
			+ "    left outer join\n" + "        adm_consultorio admconsult3_ \n"
			+ "            on pacevento0_.UBICACION_CONSULTORIO_ID=admconsult3_.CONSULTORIO_ID \n"
			+ "    left outer join\n" + "        adm_equipo admequipo4_ \n"
			+ "            on pacevento0_.EQUIPO_ID=admequipo4_.EQUIPO_ID \n" + "    left outer join\n"
			+ "        adm_hospital admhospita5_ \n"
			+ "            on pacevento0_.HOSPITAL_ID=admhospita5_.HOSPITAL_ID \n" + "    left outer join\n"
			+ "        nom_cat_clues catclues6_ \n"
			+ "            on admhospita5_.CLUE_ID=catclues6_.CLUES \n" + "    left outer join\n"
			+ "        adm_cat_tipo_hospital admcattipo7_ \n"
			+ "            on admhospita5_.TIPO_HOSPITAL_ID=admcattipo7_.TIPO_HOSPITAL_ID \n" + "    left outer join\n"
			+ "        adm_personal admpersona8_ \n"
			+ "            on pacevento0_.PERSONAL_ID=admpersona8_.ADM_PROF_SALUD_GRAL_ID \n" + "    left outer join\n"
			+ "        adm_cat_serv_especialidad catservesp9_ \n"
			+ "            on pacevento0_.SERV_ESPECIALIDAD_ID=catservesp9_.SERV_ESPECIALIDAD_ID \n"
			+ "    left outer join\n" + "        adm_ear_bqr admearbqr10_ \n"
			+ "            on pacevento0_.UBICACION_EAR_BQR_ID=admearbqr10_.EAR_BQR_ID \n" + "    left outer join\n"
			+ "        adm_sala admsala11_ \n" + "            on admearbqr10_.SALA_ID=admsala11_.SALA_ID \n"
			+ "    left outer join\n" + "        adm_ear_urg admearurg12_ \n"
			+ "            on pacevento0_.UBICACION_EAR_URG_ID=admearurg12_.EAR_URG_ID \n" + "    left outer join\n"
			+ "        adm_sala admsala13_ \n" + "            on admearurg12_.SALA_ID=admsala13_.SALA_ID \n"
			+ "    where\n" + "        pacevento0_.EVENTO_ID= #{eventoId}\n" + "\n")
	public PacPacienteDTO obtenerPacEvento(Integer eventoId);

	/**
	 * Returns a narrow patient view with id, CURP, birth date and both surnames. NOMBRE and all
	 * catalog fields are not selected, so they stay null on the DTO. Use
	 * obtenerPacPacienteCompleto or obtenPacienteByID when the given name or catalog data is
	 * needed.
	 */
	@Select("    select\n" + "        pacpacient0_.ID_PACIENTE as idPaciente,\n"
			+ "        pacpacient0_.CURP as curp,\n" + "        pacpacient0_.FECHA_NACIMIENTO as fechaNacimiento,\n"
			+ "        pacpacient0_.PRIMER_APELLIDO as primerApellido,\n"
			+ "        pacpacient0_.SEGUNDO_APELLIDO as segundoApellido\n" + "\n" + "    from\n"
			+ "        pac_paciente pacpacient0_ \n" + "    where\n" + "        pacpacient0_.ID_PACIENTE = #{idPaciente}")
	public PacPacienteDTO obtenerPacPaciente(Integer idPaciente);

	/**
	 * Returns each type-5 vital sign's newest take for the patient across all events. The subquery
	 * finds max(FECHA_REGISTRO) per SV_ID, and the tuple IN keeps only rows matching that pair.
	 * For example, SV 10 taken at 08:00 (36.5) and 09:00 (37.1) yields only the 37.1 row, while
	 * two takes sharing the latest timestamp yield both. The WHERE equality turns the cross join
	 * into an inner one. Map keys are the aliases, with dates formatted as YYYY-MM-DD and times as
	 * HH:MM:SS strings.
	 */
	@Select("select\n" + "    admsignosv2_.sv_id as idAdmSignos,     nomcatsign5_.DESCRIPCION as nombre,\n"
			+ "    cexsvtoma0_.VALOR as valor,\n" + "    admcatunme4_.CVE as unMedida,\n"
			+ "    date_format(cexsvtoma0_.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro,\n"
			+ "    date_format(cexsvtoma0_.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro\n" + "from\n"
			+ "    cex_signo_vital_toma cexsvtoma0_\n" + "inner join\n" + "    pac_paciente pacpacient1_\n"
			+ "        on cexsvtoma0_.ID_PACIENTE=pacpacient1_.ID_PACIENTE\n" + "inner join\n"
			+ "    adm_signos_vitales admsignosv2_\n"
			+ "        on cexsvtoma0_.SIGNO_VITA_P_ID=admsignosv2_.SV_ID\n" + "inner join\n"
			+ "    cat_tipo_signo_vital cattiposig3_\n"
			+ "        on admsignosv2_.ID_TIPO_SIGNO_VITAL=cattiposig3_.TIPO_SIGNO_VITAL_ID\n" + "inner join\n"
			+ "    adm_cat_un_medidad admcatunme4_\n"
			+ "        on admsignosv2_.UN_MEDIDA_ID=admcatunme4_.UN_MEDIDA_ID cross\n" + "join\n"
			+ "    nom_cat_signo_vital nomcatsign5_\n" + "where\n"
			+ "    admsignosv2_.NOM_SIGNO_VITAL_ID=nomcatsign5_.SIGNO_VITAL_ID\n"
			+ "    and pacpacient1_.ID_PACIENTE= #{idPaciente}\n"
			+ "    and cattiposig3_.TIPO_SIGNO_VITAL_ID=5\n" + "    and (\n"
			+ "        (admsignosv2_.SV_ID, cexsvtoma0_.FECHA_REGISTRO) in (\n" + "            select\n"
			+ "                admsignosv8_.SV_ID, max(cexsvtoma6_.FECHA_REGISTRO)\n" + "            from\n"
			+ "                cex_signo_vital_toma cexsvtoma6_\n" + "            inner join\n"
			+ "                pac_paciente pacpacient7_\n"
			+ "                    on cexsvtoma6_.ID_PACIENTE=pacpacient7_.ID_PACIENTE\n" + "            inner join\n"
			+ "                adm_signos_vitales admsignosv8_\n"
			+ "                    on cexsvtoma6_.SIGNO_VITA_P_ID=admsignosv8_.SV_ID\n" + "            inner join\n"
			+ "                cat_tipo_signo_vital cattiposig9_\n"
			+ "                    on admsignosv8_.ID_TIPO_SIGNO_VITAL=cattiposig9_.TIPO_SIGNO_VITAL_ID\n"
			+ "            where\n" + "                pacpacient7_.ID_PACIENTE= #{idPaciente}\n"
			+ "                and cattiposig9_.TIPO_SIGNO_VITAL_ID=5\n" + "            group by\n"
			+ "                admsignosv8_.SV_ID\n" + "        )\n" + "    )")
	public List<Map> getNamedQueryList(Integer idPaciente);

	/**
	 * Event-scoped variant of getNamedQueryList that filters takes by
	 * cex_signo_vital_toma.EVENTO_ID instead of patient. It groups the latest-take subquery by
	 * NOM_SIGNO_VITAL_ID rather than SV_ID, so two configured signs sharing a nominal sign
	 * collapse to whichever was recorded last. No sign id is returned. The \s escapes keep
	 * trailing spaces after table aliases inside the Java text block.
	 */
	@Select({ """
			select
				nomcatsign5_.DESCRIPCION as nombre,
				cexsvtoma0_.VALOR as valor,
				admcatunme4_.CVE as unMedida,
				date_format(cexsvtoma0_.FECHA_REGISTRO,
			         '%Y-%m-%d') as fechaRegistro,
				date_format(cexsvtoma0_.FECHA_REGISTRO,
			         '%H:%i:%s') as horaRegistro
			from
				cex_signo_vital_toma cexsvtoma0_
			inner join
			         pac_paciente pacpacient1_\s
			             on
				cexsvtoma0_.ID_PACIENTE = pacpacient1_.ID_PACIENTE
			inner join
			         adm_signos_vitales admsignosv2_\s
			             on
				cexsvtoma0_.SIGNO_VITA_P_ID = admsignosv2_.SV_ID
			inner join
			         cat_tipo_signo_vital cattiposig3_\s
			             on
				admsignosv2_.ID_TIPO_SIGNO_VITAL = cattiposig3_.TIPO_SIGNO_VITAL_ID
			inner join
			         adm_cat_un_medidad admcatunme4_\s
			             on
				admsignosv2_.UN_MEDIDA_ID = admcatunme4_.UN_MEDIDA_ID
			cross\s
			     join
			         nom_cat_signo_vital nomcatsign5_
			where
				admsignosv2_.NOM_SIGNO_VITAL_ID = nomcatsign5_.SIGNO_VITAL_ID
				and cexsvtoma0_.EVENTO_ID = #{eventoId}
				and cattiposig3_.TIPO_SIGNO_VITAL_ID = 5
				and (
			             (
			                 admsignosv2_.NOM_SIGNO_VITAL_ID ,
				cexsvtoma0_.FECHA_REGISTRO
			             ) in (
				select
					admsignosv8_.NOM_SIGNO_VITAL_ID,
					max(cexsvtoma6_.FECHA_REGISTRO)
				from
					cex_signo_vital_toma cexsvtoma6_
				inner join
			                     pac_paciente pacpacient7_\s
			                         on
					cexsvtoma6_.ID_PACIENTE = pacpacient7_.ID_PACIENTE
				inner join
			                     adm_signos_vitales admsignosv8_\s
			                         on
					cexsvtoma6_.SIGNO_VITA_P_ID = admsignosv8_.SV_ID
				inner join
			                     cat_tipo_signo_vital cattiposig9_\s
			                         on
					admsignosv8_.ID_TIPO_SIGNO_VITAL = cattiposig9_.TIPO_SIGNO_VITAL_ID
				where
					cexsvtoma6_.EVENTO_ID = #{eventoId}
					and cattiposig9_.TIPO_SIGNO_VITAL_ID = 5
				group by
					admsignosv8_.NOM_SIGNO_VITAL_ID
			             )
			         )
			""" })
	public List<Map> getNamedQueryListEvento(Integer eventoId);

	/**
	 * Caller-built query mapped onto ServEspecialidadDTO by alias. For a single specialty read by
	 * id, obtenerAdmCatServEspecialidad returns CatServEspecialidadDTO instead.
	 */
	@Select("${sql}")
	public List<ServEspecialidadDTO> servEspecialidadCirugia(String sql);

	/**
	 * Loads every pac_evento column into a PacEventoDTO. The aliases match the property names
	 * guardarPacEvento reads, including the spelling ubicaionConsultorioId, so an event read here
	 * can be re-inserted or compared field for field. LEFT OUTER JOINs keep the row when location
	 * ids are null, and the result is null only when the event does not exist.
	 */
	@Select("     select\n" + "         pacevento0_.EVENTO_ID as eventoId,\n"
			+ "         pacevento0_.UBICACION_CAMA_ID as ubicacionCamaId,\n"
			+ "         pacevento0_.UBICACION_CONSULTORIO_ID as ubicaionConsultorioId,\n"
			+ "         pacevento0_.EQUIPO_ID as equipoId,\n"
			+ "         pacevento0_.HOSPITAL_ID as hospitalId,\n"
			+ "         pacevento0_.PERSONAL_ID as personalId,\n"
			+ "         pacevento0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n"
			+ "         pacevento0_.TIPO_EVENTO_ID as tipoEventoId,\n"
			+ "         pacevento0_.UBICACION_EAR_BQR_ID as earBqrId,\n"
			+ "         pacevento0_.UBICACION_EAR_URG_ID as earUrgId,\n"
			+ "         pacevento0_.FECHA_APERTURA as fechaApertura,\n"
			+ "         pacevento0_.FECHA_CIERRE as fechaCierre,\n"
			+ "         pacevento0_.NO_EVENTO as noEvento,\n" + "         pacevento0_.EPISODIO_ID as episodioId,\n"
			+ "         pacevento0_.ID_PACIENTE as pacienteId,\n"
			+ "         pacevento0_.USUARIO_REGISTRO as usuarioRegistro\n" + "     from\n"
			+ "         pac_evento pacevento0_ \n" + "     left outer join\n"
			+ "         adm_cama admcama1_ \n"
			+ "             on pacevento0_.UBICACION_CAMA_ID=admcama1_.CAMA_ID \n" + "     left outer join\n"
			+ "         nom_cat_motivo_bloqueo_cama nomcatmoti2_ \n"
			+ "             on admcama1_.MOTIVO_BLOQUEO_ID=nomcatmoti2_.MOTIVO_BLOQUEO_CAMA_ID \n"
			+ "     left outer join\n" + "         adm_consultorio admconsult3_ \n"
			+ "             on pacevento0_.UBICACION_CONSULTORIO_ID=admconsult3_.CONSULTORIO_ID \n"
			+ "     left outer join\n" + "         adm_equipo admequipo4_ \n"
			+ "             on pacevento0_.EQUIPO_ID=admequipo4_.EQUIPO_ID \n" + "     left outer join\n"
			+ "         adm_hospital admhospita5_ \n"
			+ "             on pacevento0_.HOSPITAL_ID=admhospita5_.HOSPITAL_ID \n" + "     left outer join\n"
			+ "         nom_cat_clues catclues6_ \n"
			+ "             on admhospita5_.CLUE_ID=catclues6_.CLUES \n" + "     left outer join\n"
			+ "         adm_cat_tipo_hospital admcattipo7_ \n"
			+ "             on admhospita5_.TIPO_HOSPITAL_ID=admcattipo7_.TIPO_HOSPITAL_ID \n"
			+ "     left outer join\n" + "         adm_personal admpersona8_ \n"
			+ "             on pacevento0_.PERSONAL_ID=admpersona8_.ADM_PROF_SALUD_GRAL_ID \n" + "     left outer join\n"
			+ "         adm_cat_serv_especialidad catservesp9_ \n"
			+ "             on pacevento0_.SERV_ESPECIALIDAD_ID=catservesp9_.SERV_ESPECIALIDAD_ID \n"
			+ "     left outer join\n" + "         adm_ear_bqr admearbqr10_ \n"
			+ "             on pacevento0_.UBICACION_EAR_BQR_ID=admearbqr10_.EAR_BQR_ID \n" + "     left outer join\n"
			+ "         adm_sala admsala11_ \n" + "             on admearbqr10_.SALA_ID=admsala11_.SALA_ID \n"
			+ "     left outer join\n" + "         adm_ear_urg admearurg12_ \n"
			+ "             on pacevento0_.UBICACION_EAR_URG_ID=admearurg12_.EAR_URG_ID \n" + "     left outer join\n"
			+ "         adm_sala admsala13_ \n" + "             on admearurg12_.SALA_ID=admsala13_.SALA_ID \n"
			+ "     where\n" + "         pacevento0_.EVENTO_ID= #{eventoId}")
	public PacEventoDTO obtenerEventoById(Integer eventoId);

	/**
	 * Routes flat column aliases into nested catalog objects; for example, column nombreSangre
	 * becomes catTipoSangre.nombre. Unlisted aliases such as idPaciente map onto top-level
	 * properties by name. Only idPaciente is read from the argument. Each catalog guard passes
	 * when the patient's foreign key is null or the joined row meets its condition (ESTATUS=1,
	 * IDIOMA_APP_ID=1 or GUIA_ID=2). Any failed guard drops the whole patient, so a SEXO_ID
	 * pointing at an ESTATUS=0 row makes this return null.
	 */
	@Results({ @Result(property = "nomCatOcupacion.ocupacionId", column = "ocupacionId"),
			@Result(property = "nomCatOcupacion.nombre", column = "nombreOcupacion"),
			@Result(property = "nomCatEstadoCivil.estadoCivilId", column = "estadoCivilId"),
			@Result(property = "nomCatEstadoCivil.nombre", column = "nombreEstado"),
			@Result(property = "nomCatEscolaridad.escolaridadId", column = "escolaridadId"),
			@Result(property = "nomCatEscolaridad.nombre", column = "nombreEscolaridad"),
			@Result(property = "nomCatNacionalidades.nomCatNacionalidadesId", column = "nacionalidadId"),
			@Result(property = "nomCatNacionalidades.pais", column = "paisNacionalidad"),
			@Result(property = "catTipoSangre.tipoSangreId", column = "tipoSangreId"),
			@Result(property = "catTipoSangre.nombre", column = "nombreSangre"),
			@Result(property = "catProcedencia.procedenciaId", column = "procedenciaId"),
			@Result(property = "catProcedencia.nombre", column = "nombreProcedencia"),
			@Result(property = "nomCatSexo.sexoId", column = "sexoId"),
			@Result(property = "nomCatSexo.descripcion", column = "descripcionSexo"),
			@Result(property = "nomCatEntidades.catEntidadesId", column = "catEntidadesIdEntidad"),
			@Result(property = "nomCatEntidades.descripcion", column = "descripcionEntidad"),
			@Result(property = "nomCatMunicipio.catMunicipioId", column = "catMunicipioId"),
			@Result(property = "nomCatMunicipio.descripcion", column = "descripcionMunicipio"),
			@Result(property = "nomCatReligion.religionid", column = "religionId"),
			@Result(property = "nomCatReligion.descripcion", column = "descripcionReligion"),
			@Result(property = "indigena.sinoId", column = "sinoIdIndegena"),
			@Result(property = "indigena.nombre", column = "nombreIndigena"),
			@Result(property = "hablaIndigena.sinoId", column = "sinoIdhablaIndigena"),
			@Result(property = "hablaIndigena.nombre", column = "nombrehablaIndigena"),
			@Result(property = "hablaEspanol.sinoId", column = "sinoIdhablaEspanol"),
			@Result(property = "hablaEspanol.nombre", column = "nombrehablaEspanol"),
			@Result(property = "trabajaActualmente.sinoId", column = "sinoIdtrabajaActualmente"),
			@Result(property = "trabajaActualmente.nombre", column = "nombretrabajaActualmente"),
			@Result(property = "nomCatTipoLenguaIndigena.tipoLenguaIndigenaId", column = "tipoLenguaIndigenaIdTipoLengua"),
			@Result(property = "nomCatTipoLenguaIndigena.nombre", column = "nombreTipoLengua") })
	@Select("""
			  select
			  pp.ID_PACIENTE as idPaciente,
			  pp.NOMBRE as nombre,
			  pp.PRIMER_APELLIDO as primerApellido,
			  pp.SEGUNDO_APELLIDO as segundoApellido,
			  pp.FECHA_NACIMIENTO as fechaNacimiento,
			  pp.CURP as curp,
			  pp.PESO as peso,
			  pp.TALLA as talla,
			  pp.FALLECIDO as fallecido,
			  pp.FECHA_REGISTRO as fechaRegistro,
			  pp.USUARIO_REGISTRO as usuarioRegistra,
			  ncocupa.OCUPACION_ID as ocupacionId,
			  ncocupa.NOMBRE as nombreOcupacion,
			  ncec.ESTADO_CIVIL_ID as estadoCivilId,
			  ncec.NOMBRE as nombreEstado,
			  ncescol.ESCOLARIDAD_ID as escolaridadId,
			  ncescol.NOMBRE as nombreEscolaridad,
			  ncnacion.NOM_CAT_NACIONALIDADES_ID as nacionalidadId,
			  ncnacion.PAIS as paisNacionalidad,
			  cts.TIPO_SANGRE_ID as tipoSangreId,
			  cts.NOMBRE as nombreSangre,
			  cp.PROCEDENCIA_ID as procedenciaId,
			  cp.NOMBRE as nombreProcedencia,
			  ncsexo.SEXO_ID as sexoId,
			  ncsexo.DESCRIPCION as descripcionSexo,
			  ncentid.CAT_ENTIDADES_ID as catEntidadesIdEntidad,
			  ncentid.DESCRIPCION as descripcionEntidad,
			  ncmuni.CAT_MUNICIPIO_ID as catMunicipioId,
			  ncmuni.DESCRIPCION as descripcionMunicipio,
			  ncreli.RELIGION_ID as religionId,
			  ncreli.DESCRIPCION as descripcionReligion,
			  indig.SINO_ID as sinoIdIndegena,
			  indig.NOMBRE as nombreIndigena,
			  hablaindig.SINO_ID as sinoIdhablaIndigena,
			  hablaindig.NOMBRE as nombrehablaIndigena,
			  hablaesp.SINO_ID as sinoIdhablaEspanol,
			  hablaesp.NOMBRE as nombrehablaEspanol,
			  trabajaact.SINO_ID as sinoIdtrabajaActualmente,
			  trabajaact.NOMBRE as nombretrabajaActualmente,
			  nctli.TIPO_LENGUA_INDIGENA_ID as tipoLenguaIndigenaIdTipoLengua,
			  nctli.NOMBRE as nombreTipoLengua
			  from
			  pac_paciente pp
			  left outer join
			  cat_procedencia cp
			      on pp.PROCEDENCIA_ID=cp.PROCEDENCIA_ID
			  left outer join
			  cat_tipo_sangre cts
			      on pp.TIPO_SANGRE_ID=cts.TIPO_SANGRE_ID
			  left outer join
			  nom_cat_sino hablaesp
			      on pp.HABLA_ESPANOL_ID=hablaesp.SINO_ID
			  left outer join
			  nom_cat_sino hablaindig
			      on pp.HABLA_INDIGENA_ID=hablaindig.SINO_ID
			  left outer join
			  nom_cat_sino indig
			      on pp.INDIGENA_ID=indig.SINO_ID
			  left outer join
			  nom_cat_entidades ncentid
			      on pp.ENTIDAD_NAC_ID=ncentid.CAT_ENTIDADES_ID
			  left outer join
			  nom_cat_escolaridad ncescol
			      on pp.ESCOLARIDAD_ID=ncescol.ESCOLARIDAD_ID
			  left outer join
			  nom_cat_estado_civil ncec
			      on pp.ESTADO_CIVIL_ID=ncec.ESTADO_CIVIL_ID
			  left outer join
			  nom_cat_municipio ncmuni
			      on pp.MUNICIPIO_NAC_ID=ncmuni.CAT_MUNICIPIO_ID
			  left outer join
			  nom_cat_nacionalidades ncnacion
			      on pp.NACIONALIDAD_ID=ncnacion.NOM_CAT_NACIONALIDADES_ID
			  left outer join
			  nom_cat_ocupacion ncocupa
			      on pp.OCUPACION_ID=ncocupa.OCUPACION_ID
			  left outer join
			  nom_cat_religion ncreli
			      on pp.RELIGION_ID=ncreli.RELIGION_ID
			  left outer join
			  nom_cat_sexo ncsexo
			      on pp.SEXO_ID=ncsexo.SEXO_ID
			  left outer join
			  nom_cat_tipo_lengua_indigena nctli
			      on pp.TIPO_LENGUA_INDIGENA_ID=nctli.TIPO_LENGUA_INDIGENA_ID
			  left outer join
			  nom_cat_sino trabajaact
			      on pp.TRABAJA_ACTUALMENTE_ID=trabajaact.SINO_ID
			  where
			  pp.ID_PACIENTE = #{idPaciente}
			  and (
			      pp.OCUPACION_ID is null
			       or (
			          ncocupa.ESTATUS=1
			           and ncocupa.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.ESTADO_CIVIL_ID is null
			       or (
			          ncec.GUIA_ID=2
			           and ncec.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.ESCOLARIDAD_ID is null
			       or (
			          ncescol.ESTATUS=1
			           and ncescol.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.NACIONALIDAD_ID is null
			       or (
			          ncnacion.ESTATUS=1
			      )
			  )
			  and (
			      pp.TIPO_SANGRE_ID is null
			       or (
			          cts.ESTATUS=1
			           and cts.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.PROCEDENCIA_ID is null
			       or (
			          cp.ESTATUS=1
			           and cp.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.SEXO_ID is null
			       or (
			          ncsexo.ESTATUS=1
			      )
			  )
			  and (
			      pp.RELIGION_ID is null
			       or (
			          ncreli.ESTATUS=1
			      )
			  )
			  and (
			      pp.INDIGENA_ID is null
			       or (
			          indig.GUIA_ID=2
			           and indig.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.HABLA_INDIGENA_ID is null
			       or (
			          hablaindig.GUIA_ID=2
			          and hablaindig.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.HABLA_ESPANOL_ID is null
			       or (
			          hablaesp.GUIA_ID=2
			          and hablaesp.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.TRABAJA_ACTUALMENTE_ID is null
			       or (
			          trabajaact.GUIA_ID=2
			           and trabajaact.IDIOMA_APP_ID=1
			      )
			  )
			  and (
			      pp.TIPO_LENGUA_INDIGENA_ID is null
			       or (
			          nctli.GUIA_ID=2
			          and nctli.IDIOMA_APP_ID=1
			      )
			  )
			 """)
	public PacPacienteDTO obtenPacienteByID(PacPacienteDTO pacPaciente);

	/**
	 * Caller-built query returning PacExpedienteDTO rows. The records it can find are those
	 * created through guardarPacExpediente, one row per patient and hospital pair as the listing
	 * queries join them.
	 */
	@Select("${sql}")
	public List<PacExpedienteDTO> obtenerExpediente(String sql);

	/**
	 * Picks each type-5 sign's newest take for the patient, like getNamedQueryList, grouping the
	 * max-date subquery by SV_ID. It omits the sign id and maps each row onto a PacPacienteDTO by
	 * alias instead of into a map. Ties on the latest timestamp still produce several rows for one
	 * sign.
	 */
	@Select("       select\n" + "\n" + "           nomcatsign5_.DESCRIPCION as nombre,\n"
			+ "           cexsvtoma0_.VALOR as valor,\n" + "           admcatunme4_.CVE as unMedida,\n"
			+ "           date_format(cexsvtoma0_.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro,\n"
			+ "           date_format(cexsvtoma0_.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro \n"
			+ "       from\n" + "           cex_signo_vital_toma cexsvtoma0_ \n" + "       inner join\n"
			+ "           pac_paciente pacpacient1_ \n"
			+ "               on cexsvtoma0_.ID_PACIENTE=pacpacient1_.ID_PACIENTE \n" + "       inner join\n"
			+ "           adm_signos_vitales admsignosv2_ \n"
			+ "               on cexsvtoma0_.SIGNO_VITA_P_ID=admsignosv2_.SV_ID \n" + "       inner join\n"
			+ "           cat_tipo_signo_vital cattiposig3_ \n"
			+ "               on admsignosv2_.ID_TIPO_SIGNO_VITAL=cattiposig3_.TIPO_SIGNO_VITAL_ID \n"
			+ "       inner join\n" + "           adm_cat_un_medidad admcatunme4_ \n"
			+ "               on admsignosv2_.UN_MEDIDA_ID=admcatunme4_.UN_MEDIDA_ID cross \n" + "       join\n"
			+ "           nom_cat_signo_vital nomcatsign5_ \n" + "       where\n"
			+ "           admsignosv2_.NOM_SIGNO_VITAL_ID=nomcatsign5_.SIGNO_VITAL_ID \n"
			+ "           and pacpacient1_.ID_PACIENTE= #{idPaciente} \n"
			+ "           and cattiposig3_.TIPO_SIGNO_VITAL_ID=5 \n" + "           and (\n"
			+ "               (admsignosv2_.SV_ID, cexsvtoma0_.FECHA_REGISTRO) in (\n" + "                   select\n"
			+ "                       admsignosv8_.SV_ID, max(cexsvtoma6_.FECHA_REGISTRO) \n" + "                   from\n"
			+ "                       cex_signo_vital_toma cexsvtoma6_ \n" + "                   inner join\n"
			+ "                       pac_paciente pacpacient7_ \n"
			+ "                           on cexsvtoma6_.ID_PACIENTE=pacpacient7_.ID_PACIENTE \n"
			+ "                   inner join\n" + "                       adm_signos_vitales admsignosv8_ \n"
			+ "                           on cexsvtoma6_.SIGNO_VITA_P_ID=admsignosv8_.SV_ID \n"
			+ "                   inner join\n" + "                       cat_tipo_signo_vital cattiposig9_ \n"
			+ "                           on admsignosv8_.ID_TIPO_SIGNO_VITAL=cattiposig9_.TIPO_SIGNO_VITAL_ID \n"
			+ "                   where\n" + "                       pacpacient7_.ID_PACIENTE= #{idPaciente}  \n"
			+ "                       and cattiposig9_.TIPO_SIGNO_VITAL_ID=5 \n"
			+ "                   group by\n"
			+ "                       admsignosv8_.SV_ID\n" + "               )\n" + "           )\n")
	public List<PacPacienteDTO> obtenerJsonUltimaTomaSV(Integer idPaciente, Integer segundoId);

	/**
	 * Caller-built listing of CirugiaDTO rows. The surgery status the caller filters on is
	 * bqr_cirugia.ESTATUS, which the fixed listings resolve to a name through
	 * bqr_cat_estatus_cirugia.
	 */
	@Select("${sql}")
	public List<CirugiaDTO> listarCirugiasPorEstatus(String sql);

	/**
	 * Lista alertas capturadas
	 */
	@Select("${SQL}")
	public List<AdmAlertasDTO> obtenerAlertasCapturadas1(String sql);

	/**
	 * Obtiene hospital identificador - usuario logeado
	 */
	@Select("${sql}")
	public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo(String sql);

	/**
	 * Caller-built query mapped onto QuirofanoDTO. Agenda rows themselves live in
	 * bqr_agenda_quirofano and are written by guardarBqrAgendaQuirofano and the two agenda
	 * updates.
	 */
	@Select("${sql}")
	public List<QuirofanoDTO> obtenerAgendaQuirofano(String sql);

	/**
	 * Reads one staff member by ADM_PROF_SALUD_GRAL_ID, the same key the surgery queries join
	 * SOL_CIRUJANO_ID and PERSONAL_ID against. ESTATUS lands in status, USUARIO_REGISTRO in
	 * usuarioCve and NACIONALIDAD_ID in nomCatNacionalidadesId. It returns null when no row has
	 * that id.
	 */
	@Select("     select\n" + "         admpersona0_.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId,\n"
			+ "         admpersona0_.CURP as curp,\n" + "         admpersona0_.CVE as cve,\n"
			+ "         admpersona0_.FECHA_NACIMIENTO as fechaNacimiento,\n"
			+ "         admpersona0_.FECHA_REGISTRO as fechaRegistro,\n"
			+ "         admpersona0_.MATERNO as materno,\n"
			+ "         admpersona0_.NACIONALIDAD_ID as nomCatNacionalidadesId,\n"
			+ "         admpersona0_.SEXO_ID as sexoId,\n" + "         admpersona0_.NOMBRE as nombre,\n"
			+ "         admpersona0_.NOMBRE_CORTO as nombreCorto,\n"
			+ "         admpersona0_.PATERNO as paterno,\n" + "         admpersona0_.RFC as rfc,\n"
			+ "         admpersona0_.ESTATUS as status,\n"
			+ "         admpersona0_.USUARIO_REGISTRO as usuarioCve, \n"
			+ "         admpersona0_.TIPO_AGENTE_ID as tipoAgenteId \n" + "     from\n"
			+ "         adm_personal admpersona0_ \n" + "     where\n"
			+ "         admpersona0_.ADM_PROF_SALUD_GRAL_ID= #{personalId}")
	public AdmPersonalDTO obtenerPersonal(Integer personalId);

	/**
	 * Obtener cirugia por ID con datos de paciente y programacion
	 */
	@Select("SELECT\n" + "	DISTINCT cirugia.CIRUGIA_ID AS cirugiaId,\n" + "	cirugia.EVENTO_ID AS eventoId,\n"
			+ "	quir.NUMERO AS progQuirofano,\n" + "	IFNULL(tipoEvento.NOMBRE,\n"
			+ "         'Estancia Corta') AS procedencia,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.ID_PACIENTE\n"
			+ "		ELSE paciente.ID_PACIENTE\n" + "	END AS pacienteId,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN CONCAT(pacientePac.NOMBRE ,\n"
			+ "             ' ' ,\n" + "             pacientePac.PRIMER_APELLIDO ,\n"
			+ "             IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)= 0,\n" + "             ' ',\n"
			+ "             '') ,\n" + "             IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))\n" + "		ELSE CONCAT(paciente.NOMBRE ,\n"
			+ "             ' ' ,\n" + "             paciente.PRIMER_APELLIDO ,\n"
			+ "             IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0,\n" + "             ' ',\n"
			+ "             '') ,\n" + "             IFNULL(paciente.SEGUNDO_APELLIDO, ''))\n" + "	END AS nombrePaciente,\n"
			+ "	CASE\n" + "		WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.FECHA_NACIMIENTO\n"
			+ "		ELSE paciente.FECHA_NACIMIENTO\n" + "	END AS fechaNaciemiento,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.SEXO_ID\n" + "		ELSE paciente.SEXO_ID\n"
			+ "	END AS sexo,\n" + "	CASE\n" + "		WHEN cirugia.EVENTO_ID IS NULL THEN aseguradoraAc.NOMBRE\n"
			+ "		ELSE aseguradora.NOMBRE\n" + "	END AS aseguradora,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN convenioAC.NOMBRE\n" + "		ELSE convenio.NOMBRE\n"
			+ "	END AS convenio,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN expedienteAc.NO_EXPEDIENTE\n"
			+ "		ELSE expediente.NO_EXPEDIENTE\n" + "	END AS expediente,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.TIPO_SANGRE_ID\n"
			+ "		ELSE paciente.TIPO_SANGRE_ID\n" + "	END AS tipoSangreId,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL THEN tipoSangreAc.NOMBRE\n"
			+ "		ELSE tipoSangre.NOMBRE\n" + "	END AS tipoSangre,\n" + "	CONCAT(personal.NOMBRE ,\n"
			+ "         ' ' ,\n" + "         personal.PATERNO ,\n"
			+ "         IF(ISNULL(personal.MATERNO) = 0,\n" + "         ' ',\n" + "         '') ,\n"
			+ "         IFNULL(personal.MATERNO, '')) AS nombreCirujano,\n" + "	servEsp.NOMBRE AS servEsp,\n"
			+ "	proce.NOMBRE AS procedimiento,\n" + "	cirugia.ESTATUS AS estatus,\n"
			+ "	estatus.NOMBRE AS estatusCl,\n" + "	cirugia.SOL_URGENTE AS solUrgente,\n"
			+ "	cirugia.SOL_FECHA_PREVISTA AS solFechaPrevista,\n"
			+ "	cirugia.SOL_CIRUJANO_ID AS solCirujanoId,\n"
			+ "	cirugia.SOL_SERV_ESPECIALIDAD_ID AS solServEspecialidadId,\n"
			+ "	cirugia.SOL_DURACION AS solDuracion,\n" + "	cirugia.SOL_OBSERVACIONES AS solObservaciones,\n"
			+ "	cirugia.SOL_USUARIO_REGISTRO AS solUsuarioRegistro,\n"
			+ "	cirugia.SOL_FECHA_REGISTRO AS solFechaRegistro,\n"
			+ "	cirugia.PROG_FECHA_HORA AS fechaProgramada,\n" + "	quir.NUMERO AS progQuirofano,\n"
			+ "	quir.EAR_BQR_ID AS progQuirofanoId,\n" + "	cirugia.PROG_DURACION AS progDuracion,\n"
			+ "	cirugia.PROG_OBSERVACIONES AS progObservaciones,\n"
			+ "	cirugia.PROG_PRIORIDAD_ID AS progPrioridadId,\n" + "	prioridad.NOMBRE AS progPrioridad,\n"
			+ "	cirugia.PROG_FECHA_HORA AS progFecha,\n" + "	cirugia.PROG_SANGRE AS progSangre,\n"
			+ "	cirugia.PROG_TIPO_ANESTESIA_ID AS progAnestesiaId,\n"
			+ "	anestesia.NOMBRE AS progAnestesia,\n" + "	cirugia.PAC_FECHA_HORA_LLEGADA AS fechaHoraLLegada,\n"
			+ "	cirugia.PAC_FECHA_HORA_SALIDA AS fechaHoraSalida,\n"
			+ "	cirugia.SOL_MOTIVO_ANULACION_ID AS solMotivoAnulacionId,\n"
			+ "	cirugia.SOL_QUIROFANO_ID AS solQuirofanoId,\n"
			+ "	cirugia.SOL_USUARIO_ANULACION AS solUsuarioAnulacion,\n"
			+ "	cirugia.SOL_FECHA_ANULACION AS solFechaAnulacion,\n"
			+ "	cirugia.SOL_TIPO_PROCEDIMIENTO_ID AS solTipoProcedimientoId,\n"
			+ "	anula.NOMBRE AS motivoAnulacion,\n" + "	sala.NOMBRE AS progSala,\n" + "	ut.NOMBRE AS progUnidadTrat,\n"
			+ "	um.NOMBRE AS progUnidadMed\n" + "FROM\n" + "	bqr_cirugia cirugia\n" + "LEFT JOIN\n"
			+ "         cat_prioridad prioridad \n" + "             ON\n"
			+ "	cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID\n" + "LEFT JOIN\n"
			+ "         cat_anestesia anestesia \n" + "             ON\n"
			+ "	cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID\n" + "LEFT JOIN\n"
			+ "         bqr_cat_estatus_cirugia estatus \n" + "             ON\n"
			+ "	cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID\n" + "LEFT JOIN\n"
			+ "         adm_ear_bqr quir \n" + "             ON\n"
			+ "	COALESCE(cirugia.PROG_QUIROFANO_ID, cirugia.sol_quirofano_id) = quir.EAR_BQR_ID\n" + "LEFT JOIN\n"
			+ "         pac_evento evento \n" + "             ON\n"
			+ "	cirugia.EVENTO_ID = evento.EVENTO_ID\n" + "LEFT JOIN\n"
			+ "         pac_paciente paciente \n" + "             ON\n"
			+ "	evento.ID_PACIENTE = paciente.ID_PACIENTE\n" + "LEFT JOIN\n"
			+ "         pac_paciente pacientePac \n" + "             ON\n"
			+ "	cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE\n" + "LEFT JOIN\n"
			+ "         pac_aseguradora pacAseguradorapAC \n" + "             ON\n"
			+ "	pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE\n" + "	AND pacAseguradorapAC.PAC_ASEGURADORA_ID = (\n"
			+ "	SELECT\n" + "		PAC_ASEGURADORA_ID\n" + "	FROM\n"
			+ "		pac_aseguradora paseg\n" + "	WHERE\n"
			+ "		paseg.ID_PACIENTE = pacientePac.ID_PACIENTE\n" + "	ORDER BY\n"
			+ "		paseg.PRIORIDAD ASC\n" + "	LIMIT 1\n" + "         )\n" + "LEFT JOIN\n"
			+ "         pac_convenio_aseguradora convenioAC \n" + "             ON\n"
			+ "	pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID\n" + "LEFT JOIN\n"
			+ "         core_aseguradora_hospital aseguradoraHospAc \n" + "             ON\n"
			+ "	convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID\n" + "LEFT JOIN\n"
			+ "         adm_cat_aseguradora aseguradoraAc \n" + "             ON\n"
			+ "	pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID\n"
			+ "	AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID\n" + "LEFT JOIN\n"
			+ "         pac_aseguradora pacAseguradora \n" + "             ON\n"
			+ "	paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE\n" + "	AND pacAseguradora.PAC_ASEGURADORA_ID = (\n"
			+ "	SELECT\n" + "		PAC_ASEGURADORA_ID\n" + "	FROM\n"
			+ "		pac_aseguradora paseg\n" + "	WHERE\n"
			+ "		paseg.ID_PACIENTE = paciente.ID_PACIENTE\n" + "	ORDER BY\n"
			+ "		paseg.PRIORIDAD ASC\n" + "	LIMIT 1\n" + "         )\n" + "LEFT JOIN\n"
			+ "         pac_convenio_aseguradora convenio \n" + "             ON\n"
			+ "	pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID\n" + "LEFT JOIN\n"
			+ "         core_aseguradora_hospital coreAseguradoraHospital \n" + "             ON\n"
			+ "	convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID\n" + "LEFT JOIN\n"
			+ "         adm_cat_aseguradora aseguradora \n" + "             ON\n"
			+ "	pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID\n"
			+ "	AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID\n" + "LEFT JOIN\n"
			+ "         pac_expediente expedienteAc \n" + "             ON\n"
			+ "	pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID\n"
			+ "	AND expedienteAc.HOSPITAL_ID = cirugia.SOL_HOSPITAL_ID\n" + "LEFT JOIN\n"
			+ "         cat_tipo_sangre tipoSangreAc \n" + "             ON\n"
			+ "	pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID\n" + "LEFT JOIN\n"
			+ "         pac_expediente expediente \n" + "             ON\n"
			+ "	paciente.ID_PACIENTE = expediente.PACIENTE_ID\n"
			+ "	AND expediente.HOSPITAL_ID = cirugia.SOL_HOSPITAL_ID\n" + "LEFT JOIN\n"
			+ "         cat_tipo_sangre tipoSangre \n" + "             ON\n"
			+ "	paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID\n" + "LEFT JOIN\n"
			+ "         adm_personal personal \n" + "             ON\n"
			+ "	cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID\n" + "LEFT JOIN\n"
			+ "         adm_cat_serv_especialidad servEsp \n" + "             ON\n"
			+ "	cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" + "LEFT JOIN\n"
			+ "         nom_cat_tipo_evento tipoEvento \n" + "             ON\n"
			+ "	evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID\n" + "LEFT JOIN\n"
			+ "         bqr_tipo_procedimiento proce \n" + "             ON\n"
			+ "	cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID\n" + "LEFT JOIN\n"
			+ "         cat_motivo_anulacion_cirugia anula \n" + "             ON\n"
			+ "	cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID\n" + "LEFT JOIN\n"
			+ "         adm_sala sala \n" + "             ON\n" + "	quir.SALA_ID = sala.SALA_ID\n" + "LEFT JOIN\n"
			+ "         adm_unidad_tratamiento ut \n" + "             ON\n"
			+ "	sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID\n" + "LEFT JOIN\n"
			+ "         adm_unidad_medica um \n" + "             ON\n"
			+ "	ut.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID\n" + "WHERE\n"
			+ "	cirugia.CIRUGIA_ID = #{cirugiaId}")
	public CirugiaDTO cirugiaPorId(CirugiaDTO cirugia);

	@Select("SELECT\n" + "	DISTINCT \n" + "    cirugia.CIRUGIA_ID AS cirugiaId,\n"
			+ "	cirugia.EVENTO_ID AS eventoId,\n" + "	quir.NUMERO AS progQuirofano,\n"
			+ "	quir.EAR_BQR_ID AS progQuirofanoId,\n" + "	IFNULL(tipoEvento.NOMBRE, 'Estancia Corta') AS procedencia,\n"
			+ "	tipoEvento.TIPO_EVENTO_ID AS tipoEventoId,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "	THEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)= 0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))\n"
			+ "		ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, ''))\n"
			+ "	END AS nombrePaciente,\n" + "	CASE\n" + "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN pacientePac.ID_PACIENTE\n" + "		ELSE paciente.ID_PACIENTE\n" + "	END AS pacienteId,\n"
			+ "	CASE\n" + "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN pacientePac.FECHA_NACIMIENTO\n"
			+ "		ELSE paciente.FECHA_NACIMIENTO\n" + "	END AS fechaNaciemiento,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN pacientePac.SEXO_ID\n"
			+ "		ELSE paciente.SEXO_ID\n" + "	END AS sexo,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN aseguradoraAc.NOMBRE\n"
			+ "		ELSE aseguradora.NOMBRE\n" + "	END AS aseguradora,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN convenioAC.NOMBRE\n"
			+ "		ELSE convenio.NOMBRE\n" + "	END AS convenio,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN expedienteAc.NO_EXPEDIENTE\n"
			+ "		ELSE expediente.NO_EXPEDIENTE\n" + "	END AS expediente,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN pacientePac.TIPO_SANGRE_ID\n"
			+ "		ELSE paciente.TIPO_SANGRE_ID\n" + "	END AS tipoSangreId,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n" + "THEN tipoSangreAc.NOMBRE\n"
			+ "		ELSE tipoSangre.NOMBRE\n" + "	END AS tipoSangre,\n" + "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "	THEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)= 0, ' ', '') , IFNULL(personal.MATERNO, '') )\n"
			+ "		ELSE CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)= 0, ' ', '') , IFNULL(personal.MATERNO, '') )\n"
			+ "	END AS nombreCirujano,\n" + "	CASE\n" + "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN servEsp.NOMBRE\n" + "		ELSE servEspEv.NOMBRE\n" + "	END AS servEsp,\n"
			+ "	proce.NOMBRE AS procedimiento,\n" + "	cirugia.ESTATUS AS estatus,\n"
			+ "	estatus.NOMBRE AS estatusCl,\n" + "	cirugia.SOL_URGENTE AS solUrgente,\n"
			+ "	cirugia.SOL_FECHA_PREVISTA AS solFechaPrevista,\n"
			+ "	cirugia.SOL_CIRUJANO_ID AS solCirujanoId,\n"
			+ "	cirugia.SOL_SERV_ESPECIALIDAD_ID AS solServEspecialidadId,\n"
			+ "	cirugia.SOL_DURACION AS solDuracion,\n" + "	cirugia.SOL_OBSERVACIONES AS solObservaciones,\n"
			+ "	cirugia.SOL_USUARIO_REGISTRO AS solUsuarioRegistro,\n"
			+ "	cirugia.SOL_FECHA_REGISTRO AS solFechaRegistro,\n"
			+ "	cirugia.PROG_FECHA_HORA AS fechaProgramada,\n" + "	cirugia.PROG_DURACION AS progDuracion,\n"
			+ "	cirugia.PROG_OBSERVACIONES AS progObservaciones,\n"
			+ "	cirugia.PROG_PRIORIDAD_ID AS progPrioridadId,\n" + "	prioridad.NOMBRE AS progPrioridad,\n"
			+ "	cirugia.PROG_FECHA_HORA AS progFecha,\n" + "	cirugia.PROG_SANGRE AS progSangre,\n"
			+ "	cirugia.PROG_TIPO_ANESTESIA_ID AS progAnestesiaId,\n"
			+ "	anestesia.NOMBRE AS progAnestesia,\n" + "	cirugia.PAC_FECHA_HORA_LLEGADA AS fechaHoraLLegada,\n"
			+ "	cirugia.PAC_FECHA_HORA_SALIDA AS fechaHoraSalida,\n"
			+ "	cirugia.SOL_MOTIVO_ANULACION_ID AS solMotivoAnulacionId,\n"
			+ "	cirugia.SOL_QUIROFANO_ID AS solQuirofanoId,\n"
			+ "	cirugia.SOL_USUARIO_ANULACION AS solUsuarioAnulacion,\n"
			+ "	cirugia.SOL_FECHA_ANULACION AS solFechaAnulacion,\n"
			+ "	cirugia.SOL_TIPO_PROCEDIMIENTO_ID AS solTipoProcedimientoId,\n"
			+ "	anula.NOMBRE AS motivoAnulacion,\n" + "	estQuir.NOMBRE AS estatusQuirofano,\n"
			+ "	motBloqQuir.NOMBRE AS motivoBloqueo,\n" + "	cirugia.PAC_ESTATUS AS pacEstatus,"
			+ "  pde.cie_10_id as idDiagnostico,\n" + "	ncc.nombre as diagnostico,"
			+ "  pde.diagnostico_evento as idPacDiagnosticoEvento FROM\n" + "	bqr_cirugia_personal cirugiaPersonal\n"
			+ "LEFT JOIN bqr_cirugia cirugia ON\n"
			+ "	cirugiaPersonal.CIRUGIA_ID = cirugia.CIRUGIA_ID\n" + "LEFT JOIN bqr_cat_estatus_cirugia estatus ON\n"
			+ "	cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID\n"
			+ "LEFT JOIN adm_ear_bqr quir ON\n" + "	cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID\n"
			+ "LEFT JOIN pac_evento evento ON\n" + "	cirugia.EVENTO_ID = evento.EVENTO_ID\n"
			+ "LEFT JOIN pac_paciente pacientePac ON\n"
			+ "	cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE\n"
			+ "LEFT JOIN pac_expediente expedienteAc ON\n"
			+ "	pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID\n"
			+ "	AND expedienteAc.HOSPITAL_ID = #{hospitalId}\n"
			+ "LEFT JOIN pac_paciente paciente ON\n" + "	evento.ID_PACIENTE = paciente.ID_PACIENTE\n"
			+ "LEFT JOIN pac_aseguradora pacAseguradorapAC ON\n"
			+ "	pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE\n"
			+ "	AND pacAseguradorapAC.PAC_ASEGURADORA_ID = (\n" + "	SELECT\n"
			+ "		PAC_ASEGURADORA_ID\n" + "	FROM\n" + "		pac_aseguradora paseg\n" + "	WHERE\n"
			+ "		paseg.ID_PACIENTE = pacientePac.ID_PACIENTE\n" + "	ORDER BY\n"
			+ "		paseg.PRIORIDAD ASC\n" + "	LIMIT 1\n" + ")\n" + "LEFT JOIN pac_convenio_aseguradora convenioAC ON\n"
			+ "	pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID\n"
			+ "LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON\n"
			+ "	convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID\n"
			+ "LEFT JOIN adm_cat_aseguradora aseguradoraAc ON\n"
			+ "	pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID\n"
			+ "	AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID\n"
			+ "LEFT JOIN pac_aseguradora pacAseguradora ON\n"
			+ "	paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE\n"
			+ "	AND pacAseguradora.PAC_ASEGURADORA_ID = (\n" + "	SELECT\n"
			+ "		PAC_ASEGURADORA_ID\n" + "	FROM\n" + "		pac_aseguradora paseg\n" + "	WHERE\n"
			+ "		paseg.ID_PACIENTE = paciente.ID_PACIENTE\n" + "	ORDER BY\n"
			+ "		paseg.PRIORIDAD ASC\n" + "	LIMIT 1\n" + ")\n"
			+ "LEFT JOIN pac_convenio_aseguradora convenio ON\n"
			+ "	pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID\n"
			+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON\n"
			+ "	convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID\n"
			+ "LEFT JOIN adm_cat_aseguradora aseguradora ON\n"
			+ "	pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID\n"
			+ "	AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID\n"
			+ "LEFT JOIN pac_expediente expediente ON\n"
			+ "	paciente.ID_PACIENTE = expediente.PACIENTE_ID\n"
			+ "	AND expediente.HOSPITAL_ID = #{hospitalId}\n" + "LEFT JOIN adm_personal personal ON\n"
			+ "	cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID\n"
			+ "LEFT JOIN adm_personal personalEv ON\n"
			+ "	evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID\n"
			+ "LEFT JOIN adm_cat_serv_especialidad servEsp ON\n"
			+ "	cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n"
			+ "LEFT JOIN adm_cat_serv_especialidad servEspEv ON\n"
			+ "	evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID\n"
			+ "LEFT JOIN nom_cat_tipo_evento tipoEvento ON\n"
			+ "	evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID\n"
			+ "LEFT JOIN bqr_tipo_procedimiento proce ON\n"
			+ "	cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID\n"
			+ "LEFT JOIN cat_motivo_anulacion_cirugia anula ON\n"
			+ "	cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID\n"
			+ "LEFT JOIN cat_prioridad prioridad ON\n"
			+ "	cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID\n"
			+ "LEFT JOIN cat_anestesia anestesia ON\n"
			+ "	cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID\n"
			+ "LEFT JOIN cat_tipo_sangre tipoSangreAc ON\n"
			+ "	pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID\n"
			+ "LEFT JOIN cat_tipo_sangre tipoSangre ON\n"
			+ "	paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID\n"
			+ "LEFT JOIN nom_cat_estatus_cama estQuir ON\n" + "	quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID\n"
			+ "LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON\n"
			+ "	quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID\n"
			+ "LEFT JOIN core_interconsulta interconsulta ON\n"
			+ "	evento.EVENTO_ID = interconsulta.EVENTO_ID\n"
			+ " LEFT JOIN pac_diagnostico_evento pde on evento.evento_id = pde.evento_id and pde.tipo_diagnostico_id = 1 \n"
			+ "	AND pde.diagnostico_evento = (SELECT MAX(d.diagnostico_evento) FROM pac_diagnostico_evento d WHERE d.evento_id = evento.evento_id AND d.tipo_diagnostico_id = 1) \n"
			+ " LEFT JOIN nom_cat_cie_10 ncc on pde.cie_10_id = ncc.cie_10_id WHERE\n"
			+ "	cirugia.PAC_FECHA_HORA_LLEGADA IS NOT NULL\n"
			+ "	AND (cirugiaPersonal.PERSONAL_ID = #{personalId})\n"
			+ "	AND cirugia.PROG_HOSPITAL_ID = #{hospitalId} ")
	public List<CirugiaDTO> listarSeguimiento(@Param("personalId") Integer personalId,
			@Param("hospitalId") Integer hospitalId);

	/**
	 * Looks up diagnosis entries whose diagnostico_evento equals the argument, the value
	 * listarSeguimiento returns as idPacDiagnosticoEvento. The inner join drops any entry whose
	 * cie_10_id has no catalog row, giving an empty list. Map keys are cie10Id, nombrecie10,
	 * eventoId and diagnosticoEventoId.
	 */
	@Select(" SELECT\n" + " ncc.cie_10_id as cie10Id,\n" + " ncc.nombre as nombrecie10,\n"
			+ " pde.evento_id as eventoId,\n" + " pde.diagnostico_evento as diagnosticoEventoId\n"
			+ " FROM pac_diagnostico_evento pde\n"
			+ " inner join nom_cat_cie_10 ncc on pde.cie_10_id = ncc.cie_10_id  \n"
			+ " WHERE pde.diagnostico_evento = #{eventoDiagnosticoId} ")
	public List<Map> obtenerDiagnosticos(Integer eventoDiagnosticoId);

	/**
	 * Listar cirugias con interconsulta solicitada al personal
	 */
	@Select("SELECT\n"
			+ "	DISTINCT cirugia.CIRUGIA_ID AS cirugiaId,\n"
			+ "	cirugia.EVENTO_ID AS eventoId,\n"
			+ "	quir.NUMERO AS progQuirofano,\n"
			+ "	quir.EAR_BQR_ID AS progQuirofanoId,\n"
			+ "	'Interconsulta' AS procedencia,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "	THEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)= 0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))\n"
			+ "		ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)= 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, ''))\n"
			+ "	END AS nombrePaciente,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN pacientePac.ID_PACIENTE\n"
			+ "		ELSE paciente.ID_PACIENTE\n"
			+ "	END AS pacienteId,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN pacientePac.FECHA_NACIMIENTO\n"
			+ "		ELSE paciente.FECHA_NACIMIENTO\n"
			+ "	END AS fechaNaciemiento,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN pacientePac.SEXO_ID\n"
			+ "		ELSE paciente.SEXO_ID\n"
			+ "	END AS sexo,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN aseguradoraAc.NOMBRE\n"
			+ "		ELSE aseguradora.NOMBRE\n"
			+ "	END AS aseguradora,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN convenioAC.NOMBRE\n"
			+ "		ELSE convenio.NOMBRE\n"
			+ "	END AS convenio,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN expedienteAc.NO_EXPEDIENTE\n"
			+ "		ELSE expediente.NO_EXPEDIENTE\n"
			+ "	END AS expediente,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN pacientePac.TIPO_SANGRE_ID\n"
			+ "		ELSE paciente.TIPO_SANGRE_ID\n"
			+ "	END AS tipoSangreId,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN tipoSangreAc.NOMBRE\n"
			+ "		ELSE tipoSangre.NOMBRE\n"
			+ "	END AS tipoSangre,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)= 0, ' ', '') , IFNULL(personal.MATERNO, ''))\n"
			+ "		ELSE CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)= 0, ' ', '') , IFNULL(personal.MATERNO, ''))\n"
			+ "	END AS nombreCirujano,\n"
			+ "	CASE\n"
			+ "		WHEN cirugia.EVENTO_ID IS NULL \n"
			+ "THEN servEsp.NOMBRE\n"
			+ "		ELSE servEspEv.NOMBRE\n"
			+ "	END AS servEsp,\n"
			+ "	proce.NOMBRE AS procedimiento,\n"
			+ "	cirugia.ESTATUS AS estatus,\n"
			+ "	estatus.NOMBRE AS estatusCl,\n"
			+ "	cirugia.SOL_URGENTE AS solUrgente,\n"
			+ "	cirugia.SOL_FECHA_PREVISTA AS solFechaPrevista,\n"
			+ "	cirugia.SOL_CIRUJANO_ID AS solCirujanoId,\n"
			+ "	cirugia.SOL_SERV_ESPECIALIDAD_ID AS solServEspecialidadId,\n"
			+ "	cirugia.SOL_DURACION AS solDuracion,\n"
			+ "	cirugia.SOL_OBSERVACIONES AS solObservaciones,\n"
			+ "	cirugia.SOL_USUARIO_REGISTRO AS solUsuarioRegistro,\n"
			+ "	cirugia.SOL_FECHA_REGISTRO AS solFechaRegistro,\n"
			+ "	cirugia.PROG_FECHA_HORA AS fechaProgramada,\n"
			+ "	cirugia.PROG_DURACION AS progDuracion,\n"
			+ "	cirugia.PROG_OBSERVACIONES AS progObservaciones,\n"
			+ "	cirugia.PROG_PRIORIDAD_ID AS progPrioridadId,\n"
			+ "	prioridad.NOMBRE AS progPrioridad,\n"
			+ "	cirugia.PROG_FECHA_HORA AS progFecha,\n"
			+ "	cirugia.PROG_SANGRE AS progSangre,\n"
			+ "	cirugia.PROG_TIPO_ANESTESIA_ID AS progAnestesiaId,\n"
			+ "	anestesia.NOMBRE AS progAnestesia,\n"
			+ "	cirugia.PAC_FECHA_HORA_LLEGADA AS fechaHoraLLegada,\n"
			+ "	cirugia.PAC_FECHA_HORA_SALIDA AS fechaHoraSalida,\n"
			+ "	cirugia.SOL_MOTIVO_ANULACION_ID AS solMotivoAnulacionId,\n"
			+ "	cirugia.SOL_QUIROFANO_ID AS solQuirofanoId,\n"
			+ "	cirugia.SOL_USUARIO_ANULACION AS solUsuarioAnulacion,\n"
			+ "	cirugia.SOL_FECHA_ANULACION AS solFechaAnulacion,\n"
			+ "	cirugia.SOL_TIPO_PROCEDIMIENTO_ID AS solTipoProcedimientoId,\n"
			+ "	anula.NOMBRE AS motivoAnulacion,\n"
			+ "	estQuir.NOMBRE AS estatusQuirofano,\n"
			+ "	motBloqQuir.NOMBRE AS motivoBloqueo,\n"
			+ "	cirugia.PAC_ESTATUS AS pacEstatus,\n"
			+ "	interconsulta.INTERCONSULTA_ID AS idInter,\n"
			+ "	interconsulta.MOTIVO_INTERCONSULTA AS motivoInter,\n"
			+ "	interconsulta.ESTATUS_PETICION_ID AS estatusInter,\n"
			+ "	cie10Inter.NOMBRE AS diagInter,\n"
			+ "	altaAdm.FECHA_REGISTRO AS fechaAlta\n"
			+ "FROM\n"
			+ "	bqr_cirugia_personal cirugiaPersonal\n"
			+ "LEFT JOIN bqr_cirugia cirugia ON\n"
			+ "	cirugiaPersonal.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
			+ "LEFT JOIN bqr_cat_estatus_cirugia estatus ON\n"
			+ "	cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID\n"
			+ "LEFT JOIN adm_ear_bqr quir ON\n"
			+ "	cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID\n"
			+ "LEFT JOIN pac_evento evento ON\n"
			+ "	cirugia.EVENTO_ID = evento.EVENTO_ID\n"
			+ "LEFT JOIN pac_paciente pacientePac ON\n"
			+ "	cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE\n"
			+ "LEFT JOIN pac_expediente expedienteAc ON\n"
			+ "	pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID\n"
			+ "	AND expedienteAc.HOSPITAL_ID = #{hospitalId}\n"
			+ "LEFT JOIN pac_paciente paciente ON\n"
			+ "	evento.ID_PACIENTE = paciente.ID_PACIENTE\n"
			+ "LEFT JOIN pac_aseguradora pacAseguradorapAC ON\n"
			+ "	pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE\n"
			+ "	AND pacAseguradorapAC.PAC_ASEGURADORA_ID = (\n"
			+ "	SELECT\n"
			+ "		PAC_ASEGURADORA_ID\n"
			+ "	FROM\n"
			+ "		pac_aseguradora paseg\n"
			+ "	WHERE\n"
			+ "		paseg.ID_PACIENTE = pacientePac.ID_PACIENTE\n"
			+ "	ORDER BY\n"
			+ "		paseg.PRIORIDAD ASC\n"
			+ "	LIMIT 1\n"
			+ ")\n"
			+ "LEFT JOIN pac_convenio_aseguradora convenioAC ON\n"
			+ "	pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID\n"
			+ "LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON\n"
			+ "	convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID\n"
			+ "LEFT JOIN adm_cat_aseguradora aseguradoraAc ON\n"
			+ "	pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID\n"
			+ "	AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID\n"
			+ "LEFT JOIN pac_aseguradora pacAseguradora ON\n"
			+ "	paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE\n"
			+ "	AND pacAseguradora.PAC_ASEGURADORA_ID = (\n"
			+ "	SELECT\n"
			+ "		PAC_ASEGURADORA_ID\n"
			+ "	FROM\n"
			+ "		pac_aseguradora paseg\n"
			+ "	WHERE\n"
			+ "		paseg.ID_PACIENTE = paciente.ID_PACIENTE\n"
			+ "	ORDER BY\n"
			+ "		paseg.PRIORIDAD ASC\n"
			+ "	LIMIT 1\n"
			+ ")\n"
			+ "LEFT JOIN pac_convenio_aseguradora convenio ON\n"
			+ "	pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID\n"
			+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON\n"
			+ "	convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID\n"
			+ "LEFT JOIN adm_cat_aseguradora aseguradora ON\n"
			+ "	pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID\n"
			+ "	AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID\n"
			+ "LEFT JOIN pac_expediente expediente ON\n"
			+ "	paciente.ID_PACIENTE = expediente.PACIENTE_ID\n"
			+ "	AND expediente.HOSPITAL_ID = #{hospitalId}\n"
			+ "LEFT JOIN adm_personal personal ON\n"
			+ "	cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID\n"
			+ "LEFT JOIN adm_personal personalEv ON\n"
			+ "	evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID\n"
			+ "LEFT JOIN adm_cat_serv_especialidad servEsp ON\n"
			+ "	cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n"
			+ "LEFT JOIN adm_cat_serv_especialidad servEspEv ON\n"
			+ "	evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID\n"
			+ "LEFT JOIN nom_cat_tipo_evento tipoEvento ON\n"
			+ "	evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID\n"
			+ "LEFT JOIN bqr_tipo_procedimiento proce ON\n"
			+ "	cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID\n"
			+ "LEFT JOIN cat_motivo_anulacion_cirugia anula ON\n"
			+ "	cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID\n"
			+ "LEFT JOIN cat_prioridad prioridad ON\n"
			+ "	cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID\n"
			+ "LEFT JOIN cat_anestesia anestesia ON\n"
			+ "	cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID\n"
			+ "LEFT JOIN cat_tipo_sangre tipoSangreAc ON\n"
			+ "	pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID\n"
			+ "LEFT JOIN cat_tipo_sangre tipoSangre ON\n"
			+ "	paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID\n"
			+ "LEFT JOIN nom_cat_estatus_cama estQuir ON\n"
			+ "	quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID\n"
			+ "LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON\n"
			+ "	quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID\n"
			+ "LEFT JOIN core_interconsulta interconsulta ON\n"
			+ "	evento.EVENTO_ID = interconsulta.EVENTO_ID\n"
			+ "LEFT JOIN nom_cat_cie_10 cie10Inter ON\n"
			+ "	interconsulta.CIE_10_ID = cie10Inter.CIE_10_ID\n"
			+ "LEFT JOIN bqr_alta_administrativa altaAdm ON\n"
			+ "	evento.EVENTO_ID = altaAdm.EVENTO_ID\n"
			+ "	AND altaAdm.ESTATUS = 1\n"
			+ "WHERE\n"
			+ "	cirugia.PAC_FECHA_HORA_LLEGADA IS NOT NULL\n"
			+ "	AND interconsulta.PROF_SALUD_SOLICITADO_ID = #{personalId}\n"
			+ "	AND interconsulta.ESTATUS_PETICION_ID IN(5, 2)\n"
			+ "	AND evento.TIPO_EVENTO_ID = 7\n"
			+ "	AND cirugia.PROG_HOSPITAL_ID = #{hospitalId}")
	public List<CirugiaDTO> listarInterconsultas(@Param("personalId") Integer personalId,
			@Param("hospitalId") Integer hospitalId);

	/**
	 * Reads kitId from the NCVEDTO argument, since #{kitId} is resolved as a property of that
	 * object. It returns the kit's product lines with quantity, product id (alias
	 * prductoPrestacionId) and product name. Both joins are inner, so a line whose kit or product
	 * row is missing is left out.
	 */
	@Select("     select\n" + "         this_.KIT_PRESTACION_ID as kitPrestacionId,\n"
			+ "         this_.CANTIDAD as cantidad,\n"
			+ "         this_.PRODUCTO_PRESTACION_ID as prductoPrestacionId,\n"
			+ "         nomprducto2_.NOMBRE as nombre \n" + "     from\n"
			+ "         bqr_kit_prestacion this_ \n" + "     inner join\n"
			+ "         bqr_kit_cirugia bqrkitciru1_ \n"
			+ "             on this_.KIT_CIRUGIA_ID=bqrkitciru1_.KIT_CIRUGIA_ID \n" + "     inner join\n"
			+ "         adm_producto_prestacion nomprducto2_ \n"
			+ "             on this_.PRODUCTO_PRESTACION_ID=nomprducto2_.PRODUCTO_PRESTACION_ID \n"
			+ "     where\n" + "         bqrkitciru1_.KIT_CIRUGIA_ID= #{kitId}")
	public List<NCVEDTO> listarKitPrestacion(NCVEDTO kit);

	/**
	 * Caller-built query mapped onto the CEX TomaDTO. The block's own takes are stored separately
	 * in bqr_toma by guardarBqrToma.
	 */
	@Select("${sql}")
	public List<TomaDTO> obtenerTomas(String sql);

	/**
	 * Caller-built query mapped onto CexSignosVitalesTomaDTO, so its aliases must follow that CEX
	 * type's property names rather than BqrSignoVitalTomaDTO's.
	 */
	@Select("${sql}")
	public List<CexSignosVitalesTomaDTO> obtenerTomasSV(String sql);

	/**
	 * Listar Prestaciones Medicamentos
	 */
	@Select("${sql}")
	public List<NCVEDTO> listarPrestacionesCEYEMED(String sql);

	/**
	 * Obtener Espacios
	 */
	@Select("${sql}")
	public List<CatalogosDTO> listarEspacios(String sql);

	/**
	 * Obtener nombre completo por username
	 */
	@Select("     SELECT\n" + "         ap.NOMBRE AS nombre,\n" + "         ap.PATERNO AS paterno,\n"
			+ "         ap.MATERNO AS materno \n" + "     FROM\n" + "         adm_usuario a \n"
			+ "     LEFT JOIN adm_usuario_profesional aup ON a.user_id = aup.user_id \n"
			+ "     LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n"
			+ "     WHERE\n" + "         BINARY USERNAME = #{username}")
	public List<NombreCompletoDTO> obtenerXUsername(String username);

	/**
	 * Caller-built query mapped onto NCVEDTO. Transfusions themselves are stored in
	 * bqr_transfunsion with a codigo and the owning bqr_cirugia_id.
	 */
	@Select("${SQL}")
	public List<NCVEDTO> listarTransfusiones(String sql);

	/**
	 * Builds the single-surgery sheet with every bqr_cirugia column plus display fields. Name,
	 * sex, birth date and record number come from the event's patient, with the record matched on
	 * PROG_HOSPITAL_ID. For a surgery with no event those fields come back null, while insurer and
	 * agreement still resolve through PACIENTE_ID by the CASE. The room is found through
	 * PROG_QUIROFANO_ID, so it stays empty until the surgery is scheduled.
	 */
	@Select("     SELECT\n"
			+ "         DISTINCT cirugia.CIRUGIA_ID                            AS cirugiaId,\n"
			+ "         cirugia.EVENTO_ID                            AS eventoId,\n"
			+ "         cirugia.ESTATUS                            AS estatus,\n"
			+ "         cirugia.SOL_URGENTE                           AS solUrgente,\n"
			+ "         cirugia.SOL_FECHA_PREVISTA                          AS solFechaPrevista,\n"
			+ "         cirugia.SOL_CIRUJANO_ID                          AS solCirujanoId,\n"
			+ "         cirugia.SOL_SERV_ESPECIALIDAD_ID                        AS solServEspecialidadId,\n"
			+ "         cirugia.SOL_DURACION                           AS solDuracion,\n"
			+ "         cirugia.SOL_OBSERVACIONES                          AS solObservaciones,\n"
			+ "         cirugia.SOL_USUARIO_REGISTRO                         AS solUsuarioRegistro,\n"
			+ "         cirugia.SOL_FECHA_REGISTRO                          AS solFechaRegistro,\n"
			+ "         cirugia.SOL_MOTIVO_ANULACION_ID                        AS solMotivoAnulacionId,\n"
			+ "         cirugia.SOL_QUIROFANO_ID                          AS solQuirofanoId,\n"
			+ "         cirugia.SOL_USUARIO_ANULACION                         AS solUsuarioAnulacion,\n"
			+ "         cirugia.SOL_FECHA_ANULACION                         AS solFechaAnulacion,\n"
			+ "         cirugia.SOL_TIPO_PROCEDIMIENTO_ID                        AS solTipoProcedimientoId,\n"
			+ "         cirugia.PAC_FECHA_HORA_LLEGADA                         AS pacFechaHoraLlegada,\n"
			+ "         cirugia.PAC_FECHA_HORA_SALIDA                         AS pacFechaHoraSalida,\n"
			+ "         cirugia.PROG_FECHA_HORA                          AS progFechaHora,\n"
			+ "         cirugia.SOL_HOSPITAL_ID                          AS solHospitalId,\n"
			+ "         cirugia.PROG_HOSPITAL_ID                          AS progHospitalId,\n"
			+ "         cirugia.PROG_OBSERVACIONES                          AS progObservaciones,\n"
			+ "         cirugia.PROG_QUIROFANO_ID                          AS progQuirofanoId,\n"
			+ "         cirugia.PROG_SANGRE                           AS progSangre,\n"
			+ "         cirugia.PROG_TIPO_ANESTESIA_ID                         AS progTipoAnestesiaId,\n"
			+ "         cirugia.PROG_PRIORIDAD_ID                          AS progPrioridadId,\n"
			+ "         cirugia.PROG_DURACION                           AS progDuracion,\n"
			+ "         cirugia.PACIENTE_ID                           AS pacienteId,\n"
			+ "         cirugia.PAC_ESTATUS                           AS pacEstatus,\n"
			+ "         concat(paciente.NOMBRE ,\n"
			+ "         ' ' ,\n" + "         paciente.PRIMER_APELLIDO ,\n"
			+ "         IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0,\n" + "         ' ',\n"
			+ "         '') ,\n" + "         paciente.SEGUNDO_APELLIDO)  AS nombrePaciente,\n"
			+ "         paciente.SEXO_ID                             AS sexoId,\n"
			+ "         sexo.DESCRIPCION                             AS sexo,\n"
			+ "         paciente.FECHA_NACIMIENTO                           AS fechaNaciemiento,\n"
			+ "         quir.NUMERO                                                                                        AS progQuirofano,\n"
			+ "         expediente.NO_EXPEDIENTE                           AS expediente,\n"
			+ "         anestesia.NOMBRE                                                                               AS progAnestesia,\n"
			+ "         CASE \n" + "             WHEN cirugia.EVENTO_ID IS NULL THEN aseguradoraAc.NOMBRE \n"
			+ "             ELSE aseguradora.NOMBRE \n"
			+ "         END                                                                                     AS aseguradora,\n"
			+ "         CASE \n" + "             WHEN cirugia.EVENTO_ID IS NULL THEN convenioAC.NOMBRE \n"
			+ "             ELSE convenio.NOMBRE \n"
			+ "         END                                                                                     AS convenio,\n"
			+ "         cirugia.CLASIFICACION_CIRUGIA_ID                         AS claseCirugia,\n"
			+ "         cirugia.DESTINO_QUIRURGICO_ID                          AS destinoQuirurgico,\n"
			+ "         cirugia.OBSERVACIONES_DIAGNOSTICOS                        AS observacionDiagnosticos,\n"
			+ "         cirugia.OBSERVACIONES_PROCEDIMIENTOS                       AS observacionProcedimientos,\n"
			+ "         cirugia.PAC_ENTRADA_QUIROFANO                         AS pacEntradaQuirofano,\n"
			+ "         cirugia.PAC_INICIO_ANESTESIA                          AS pacInicioAnestesia,\n"
			+ "         cirugia.PAC_FIN_ANESTESIA                           AS pacFinAnestesia,\n"
			+ "         cirugia.PAC_SALIDA_QUIROFANO                          AS pacSalidaQuirofano,\n"
			+ "         cirugia.PAC_ENTRADA_RECUPERACION                         AS pacEntradaRecuperacion,\n"
			+ "         cirugia.PAC_SALIDA_RECUPERACION                         AS pacSalidaRecuperacion \n"
			+ "     FROM\n" + "         bqr_cirugia cirugia \n" + "     LEFT JOIN\n"
			+ "         cat_prioridad prioridad \n"
			+ "             ON cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID \n" + "     LEFT JOIN\n"
			+ "         cat_anestesia anestesia \n"
			+ "             ON cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID \n" + "     LEFT JOIN\n"
			+ "         bqr_cat_estatus_cirugia estatus \n"
			+ "             ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID \n" + "     LEFT JOIN\n"
			+ "         adm_ear_bqr quir \n" + "             ON cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID \n"
			+ "     LEFT JOIN\n" + "         pac_evento evento \n"
			+ "             ON cirugia.EVENTO_ID = evento.EVENTO_ID \n" + "     LEFT JOIN\n"
			+ "         pac_paciente paciente \n" + "             ON evento.ID_PACIENTE = paciente.ID_PACIENTE \n"
			+ "     LEFT JOIN\n" + "         nom_cat_sexo sexo \n"
			+ "             ON paciente.SEXO_ID = sexo.SEXO_ID \n" + "     LEFT JOIN\n"
			+ "         pac_paciente pacientePac \n"
			+ "             ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE \n" + "     LEFT JOIN\n"
			+ "         pac_aseguradora pacAseguradorapAC \n"
			+ "             ON pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE \n"
			+ "             AND pacAseguradorapAC.PAC_ASEGURADORA_ID = (\n"
			+ "                 SELECT\n"
			+ "                     PAC_ASEGURADORA_ID   \n" + "             FROM\n"
			+ "                 pac_aseguradora paseg   \n" + "             WHERE\n"
			+ "                 paseg.ID_PACIENTE = pacientePac.ID_PACIENTE   \n"
			+ "             ORDER BY\n" + "                 paseg.PRIORIDAD ASC   LIMIT 1\n"
			+ "         ) \n" + "     LEFT JOIN\n" + "         pac_convenio_aseguradora convenioAC \n"
			+ "             ON pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID \n"
			+ "     LEFT JOIN\n" + "         core_aseguradora_hospital aseguradoraHospAc \n"
			+ "             ON convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID \n"
			+ "     LEFT JOIN\n" + "         adm_cat_aseguradora aseguradoraAc \n"
			+ "             ON pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID \n"
			+ "             AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID \n"
			+ "     LEFT JOIN\n" + "         pac_aseguradora pacAseguradora \n"
			+ "             ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE \n"
			+ "             AND pacAseguradora.PAC_ASEGURADORA_ID = (\n"
			+ "                 SELECT\n"
			+ "                     PAC_ASEGURADORA_ID   \n" + "             FROM\n"
			+ "                 pac_aseguradora paseg   \n" + "             WHERE\n"
			+ "                 paseg.ID_PACIENTE = paciente.ID_PACIENTE   \n"
			+ "             ORDER BY\n" + "                 paseg.PRIORIDAD ASC   LIMIT 1\n"
			+ "         ) \n" + "     LEFT JOIN\n" + "         pac_convenio_aseguradora convenio \n"
			+ "             ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID \n"
			+ "     LEFT JOIN\n" + "         core_aseguradora_hospital coreAseguradoraHospital \n"
			+ "             ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID \n"
			+ "     LEFT JOIN\n" + "         adm_cat_aseguradora aseguradora \n"
			+ "             ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID \n"
			+ "             AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID \n"
			+ "     LEFT JOIN\n" + "         pac_expediente expedienteAc \n"
			+ "             ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID \n"
			+ "             AND expedienteAc.HOSPITAL_ID = cirugia.PROG_HOSPITAL_ID \n" + "     LEFT JOIN\n"
			+ "         cat_tipo_sangre tipoSangreAc \n"
			+ "             ON pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID \n" + "     LEFT JOIN\n"
			+ "         pac_expediente expediente \n"
			+ "             ON paciente.ID_PACIENTE = expediente.PACIENTE_ID \n"
			+ "             AND expediente.HOSPITAL_ID = cirugia.PROG_HOSPITAL_ID \n" + "     LEFT JOIN\n"
			+ "         cat_tipo_sangre tipoSangre \n"
			+ "             ON paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID \n" + "     LEFT JOIN\n"
			+ "         adm_personal personal \n"
			+ "             ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID \n" + "     LEFT JOIN\n"
			+ "         adm_cat_serv_especialidad servEsp \n"
			+ "             ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID \n" + "     LEFT JOIN\n"
			+ "         nom_cat_tipo_evento tipoEvento \n"
			+ "             ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID \n" + "     LEFT JOIN\n"
			+ "         bqr_tipo_procedimiento proce \n"
			+ "             ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID \n" + "     LEFT JOIN\n"
			+ "         cat_motivo_anulacion_cirugia anula \n"
			+ "             ON cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID \n"
			+ "     LEFT JOIN\n" + "         adm_sala sala \n"
			+ "             ON quir.SALA_ID = sala.SALA_ID  \n" + "     LEFT JOIN\n"
			+ "         adm_unidad_tratamiento ut \n"
			+ "             ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID \n" + "     LEFT JOIN\n"
			+ "         adm_unidad_medica um \n"
			+ "             ON ut.UNIDAD_MEDICA_ID = um.UNIDAD_MEDICA_ID \n" + "     WHERE\n"
			+ "         cirugia.CIRUGIA_ID = #{cirugiaId}")
	public fichaCirugiaDTO fichaCirugia(Integer cirugiaId);

	/**
	 * Caller-built query mapped onto NCVEDTO. The oxygen flag elsewhere in this mapper is
	 * cex_medicamentos_materiales.oxigeno, which listarMed exposes as cobroOxigeno.
	 */
	@Select("${sql}")
	public List<NCVEDTO> obtenerMedicamentosOxigeno(String sql);

	/**
	 * Overwrites every writable bqr_cirugia column from the DTO, so any property left null stores
	 * NULL. A DTO without progQuirofanoId unschedules the room. Every property here is also an
	 * alias in obtenerCirugiaById, including claseCirugia, fechaFinaliza and estatusCEYE, so
	 * reading with that method, changing fields and writing back keeps the rest intact. It returns
	 * the affected-row count.
	 */
	@Update("UPDATE\n" + "	bqr_cirugia\n" + "SET\n" + "	evento_id = #{eventoId},\n" + "	estatus = #{estatus},\n"
			+ "	sol_urgente = #{solUrgente},\n" + "	sol_fecha_prevista = #{solFechaPrevista},\n"
			+ "	sol_cirujano_id = #{solCirujanoId},\n"
			+ "	sol_serv_especialidad_id = #{solServEspecialidadId},\n" + "	sol_duracion = #{solDuracion},\n"
			+ "	sol_observaciones = #{solObservaciones},\n"
			+ "	sol_usuario_registro = #{solUsuarioRegistro},\n"
			+ "	sol_fecha_registro = #{solFechaRegistro},\n"
			+ "	sol_motivo_anulacion_id = #{solMotivoAnulacionId},\n"
			+ "	sol_quirofano_id = #{solQuirofanoId},\n"
			+ "	sol_usuario_anulacion = #{solUsuarioAnulacion},\n"
			+ "	sol_fecha_anulacion = #{solFechaAnulacion},\n"
			+ "	sol_tipo_procedimiento_id = #{solTipoProcedimientoId},\n"
			+ "	pac_fecha_hora_llegada = #{pacFechaHoraLlegada},\n"
			+ "	pac_fecha_hora_salida = #{pacFechaHoraSalida},\n"
			+ "	prog_fecha_hora = #{progFechaHora},\n" + "	sol_hospital_id = #{solHospitalId},\n"
			+ "	prog_hospital_id = #{progHospitalId},\n"
			+ "	prog_observaciones = #{progObservaciones},\n"
			+ "	prog_quirofano_id = #{progQuirofanoId},\n" + "	prog_sangre = #{progSangre},\n"
			+ "	prog_tipo_anestesia_id = #{progTipoAnestesiaId},\n"
			+ "	prog_prioridad_id = #{progPrioridadId},\n" + "	prog_duracion = #{progDuracion},\n"
			+ "	paciente_id = #{pacienteId},\n" + "	pac_estatus = #{pacEstatus},\n"
			+ "	clasificacion_cirugia_id = #{claseCirugia},\n"
			+ "	destino_quirurgico_id = #{destinoQuirurgico},\n"
			+ "	observaciones_diagnosticos = #{observacionDiagnosticos},\n"
			+ "	observaciones_procedimientos = #{observacionProcedimientos},\n"
			+ "	pac_entrada_quirofano = #{pacEntradaQuirofano},\n"
			+ "	pac_inicio_anestesia = #{pacInicioAnestesia},\n"
			+ "	pac_fin_anestesia = #{pacFinAnestesia},\n"
			+ "	pac_salida_quirofano = #{pacSalidaQuirofano},\n"
			+ "	pac_entrada_recuperacion = #{pacEntradaRecuperacion},\n"
			+ "	pac_salida_recuperacion = #{pacSalidaRecuperacion},\n"
			+ "	bqr_fecha_finaliza = #{fechaFinaliza},\n" + "	estatus_ceye = #{estatusCEYE}\n" + "WHERE\n"
			+ "	cirugia_id = #{cirugiaId}\n")
	public Integer actualizarBqrCirugiaD(BqrCirugiaDTO cirugia);

	/**
	 * Updates only the diagnosis and procedure observations, the classification and the surgical
	 * destination. Scheduling, status and timing columns are left untouched, so this is the update
	 * to use when the DTO was not loaded in full.
	 */
	@Update(" UPDATE bqr_cirugia " + " SET " + " observaciones_diagnosticos = #{observacionDiagnosticos}, "
			+ " observaciones_procedimientos = #{observacionProcedimientos}, "
			+ " clasificacion_cirugia_id = #{claseCirugia}, " + " destino_quirurgico_id = #{destinoQuirurgico} "
			+ " WHERE cirugia_id = #{cirugiaId} ")
	public Integer actualizarBqrCirugiaState(BqrCirugiaDTO cirugia);

	/**
	 * Caller-built query mapped onto QuirofanoDTO. To edit a single agenda row, read it with
	 * obtenerAgendasPorCirugia1 and write it with one of the agenda updates.
	 */
	@Select("${sql}")
	public List<QuirofanoDTO> obtenerAgendasPorCirugia(String sql);

	/**
	 * Despite its name this selects by agenda_quirofano_id, the agenda row's own key, not by
	 * surgery. Its aliases match the properties both agenda updates write, so a read-change-write
	 * round trip keeps unchanged columns.
	 */
	@Select("SELECT\n" + "	agenda_quirofano_id AS agendaQuirofanoId, \n" + "	cirugia_id AS cirugiaId,\n"
			+ "	quirofano_id AS quirofanoId,\n" + "	fecha_inicio AS fechaInicio,\n" + "	fecha_fin AS fechaFin,\n"
			+ "	estatus AS estatus,\n" + "	motivo_bloqueo_id AS motivoBloqueoId,\n"
			+ "	usuario_registro AS usuarioRegistro,\n" + "	fecha_registro AS fechaRegistro,\n"
			+ "	motivo_anulacion_id AS motivoAnulacionId,\n" + "	usuario_anulacion AS usuarioAnulacion,\n"
			+ "	fecha_anulacion AS fechaAnulacion\n" + "FROM\n" + "	bqr_agenda_quirofano\n" + "WHERE \n"
			+ "	agenda_quirofano_id = #{agendaQuirofanoId}")
	public BqrAgendaQuirofanoDTO obtenerAgendasPorCirugia1(Integer agendaQuirofanoId);

	/**
	 * Overwrites all columns of one agenda row, so null properties clear their columns. Cancelling
	 * a slot through this call still needs cirugiaId, quirofanoId and the dates carried on the
	 * DTO. It issues the same statement as actualizarBqrAgendaQuirofano.
	 */
	@Update("UPDATE\n" + "	bqr_agenda_quirofano\n" + "SET\n" + "	cirugia_id = #{cirugiaId},\n"
			+ "	quirofano_id = #{quirofanoId},\n" + "	fecha_inicio = #{fechaInicio},\n"
			+ "	fecha_fin = #{fechaFin},\n" + "	estatus = #{estatus},\n"
			+ "	motivo_bloqueo_id = #{motivoBloqueoId},\n" + "	usuario_registro = #{usuarioRegistro},\n"
			+ "	fecha_registro = #{fechaRegistro},\n" + "	motivo_anulacion_id = #{motivoAnulacionId},\n"
			+ "	usuario_anulacion = #{usuarioAnulacion},\n" + "	fecha_anulacion = #{fechaAnulacion}\n" + "WHERE\n"
			+ "	agenda_quirofano_id = #{agendaQuirofanoId}\n")
	public Integer actualizarAgendaQuirofano(BqrAgendaQuirofanoDTO agendaQuirofano);

	/**
	 * Caller-built query mapped onto AdmPersonalDTO. The aliases should follow those of
	 * obtenerPersonal (status, usuarioCve) for those fields to fill.
	 */
	@Select("${sql}")
	public List<AdmPersonalDTO> personalCirugia(String sql);

	/**
	 * MyBatis binds a single simple argument to any #{} name, so #{idRol} receives rolId. ESTATUS
	 * maps to status and USUARIO_REGISTRO to usuarioRegistra, and a missing role returns null.
	 */
	@Select("     select\n" + "         catrol0_.ROL_ID as rolId,\n"
			+ "         catrol0_.HOSPITAL_ID as hospitalId,\n"
			+ "         catrol0_.DESCRIPCION as descripcion,\n"
			+ "         catrol0_.FECHA_REGISTRO as fechaRegistro,\n"
			+ "         catrol0_.PERFIL_ID as perfilId,\n" + "         catrol0_.NOMBRE as nombre,\n"
			+ "         catrol0_.ESTATUS as status,\n" + "         catrol0_.USUARIO_REGISTRO as usuarioRegistra \n"
			+ "     from\n" + "         adm_cat_rol catrol0_ \n" + "     where\n"
			+ "         catrol0_.ROL_ID= #{idRol}")
	public CatRolDTO obtenerCatRol(Integer rolId);

	/**
	 * Caller-built query mapped onto AdmPersonalDTO. A role filter would compare against the
	 * rol_id stored per staff row by guardarBqrCirugiaPersonal.
	 */
	@Select("${sql}")
	public List<AdmPersonalDTO> personalCirugiaRol(String sql);

	@Insert("INSERT\n" + "	INTO\n" + "	bqr_cirugia_prestacion\n"
			+ "	(producto_prestacion_id,medicamentos_materiales_id,\n"
			+ "	cantidad,usuario_registro,\n" + "	fecha_registro,estatus,\n"
			+ "	solicitud_id,cirugia_id,\n" + "	cantidad_entrega,cantidad_devolucion)\n" + "VALUES(#{prductoPrestacionId},#{medicamentosMaterialesId},\n"
					+ "	   #{cantidad},#{usuarioRegistro},\n"
					+ "	   #{fechaRegistro},#{estatus},\n"
					+ "	   #{solicitudId},#{cirugiaId},\n"
					+ "	   #{cantidadEntrega},#{cantidadDevuelta})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "cirugiaPrestacionId", before = false, resultType = int.class)
	public Integer guardarBqrCirugiaPrestacion(BqrCirugiaPrestacionDTO cirugiaPrestacion);

	@Insert("INSERT\n" + "	INTO\n" + "	bqr_solicitud_ceye\n"
			+ "	(estatus_solicitud,cirugia_id,\n" + "	num_solicitud,fecha_registro,\n"
			+ "	usuario_registro,fecha_entrega,\n" + "	usuario_entrega,fecha_devolucion,usuario_devolucion)\n" + "VALUES(#{estatusSolicitud},#{cirugiaId},\n"
					+ "	   #{numSolicitud},#{fechaRegistro},\n"
					+ "	   #{usuarioRegistro},#{fechaEntrega},\n"
					+ "	   #{usuarioEntrega},#{fechaDevolucion},#{usuarioDevolucion})\n")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "solicitudId", before = false, resultType = int.class)
	public Integer guardarBqrSolicitud(BqrSolicitudDTO solicitud);

	/**
	 * #{id} binds to the lone argument whatever its name. The aliases mirror the properties that
	 * actualizarBqrCirugiaPrestacion writes, so this read is the safe starting point for that
	 * full-row update.
	 */
	@Select("SELECT\n" + "	cirugia_prestacion_id AS cirugiaPrestacionId,\n"
			+ "	producto_prestacion_id AS prductoPrestacionId,\n"
			+ "	medicamentos_materiales_id AS medicamentosMaterialesId,\n" + "	cantidad AS cantidad,\n"
			+ "	usuario_registro AS usuarioRegistro,\n" + "	fecha_registro AS fechaRegistro,\n"
			+ "	estatus AS estatus,\n" + "	solicitud_id AS solicitudId,\n" + "	cirugia_id AS cirugiaId,\n"
			+ "	cantidad_entrega AS cantidadEntrega,\n" + "	cantidad_devolucion AS cantidadDevuelta\n" + "FROM\n"
			+ "	bqr_cirugia_prestacion\n" + "WHERE \n" + "	cirugia_prestacion_id = #{id}")
	public BqrCirugiaPrestacionDTO obtenerBqrCirugiaPrestacion(Integer cirugiaPrestacionId);

	/**
	 * Only cirugiaPrestacionId is read from the DTO, so a DTO carrying just that id is enough.
	 * Link rows in bqr_cirugia_prestacion_evento and bqr_admin_medicamentos rows refer to this id
	 * through cirugia_prestacion_id.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	bqr_cirugia_prestacion\n" + "WHERE\n" + "	cirugia_prestacion_id = #{cirugiaPrestacionId}")
	public Integer eliminarBqrCirugiaPrestacion(BqrCirugiaPrestacionDTO cirugiaPrestacion);

	/**
	 * Rewrites every column of the supply line, including cirugia_id and solicitud_id. A DTO built
	 * from scratch with only cantidadEntrega set would clear the product, quantity and links. Load
	 * the row with obtenerBqrCirugiaPrestacion first.
	 */
	@Update("UPDATE\n" + "	bqr_cirugia_prestacion\n" + "SET\n" + "	producto_prestacion_id = #{prductoPrestacionId},\n"
			+ "	medicamentos_materiales_id = #{medicamentosMaterialesId},\n" + "	cantidad = #{cantidad},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n" + "	fecha_registro = #{fechaRegistro},\n"
			+ "	estatus = #{estatus},\n" + "	solicitud_id = #{solicitudId},\n" + "	cirugia_id = #{cirugiaId},\n"
			+ "	cantidad_entrega = #{cantidadEntrega},\n" + "	cantidad_devolucion = #{cantidadDevuelta}\n" + "WHERE\n"
			+ "	cirugia_prestacion_id = #{cirugiaPrestacionId}")
	public Integer actualizarBqrCirugiaPrestacion(BqrCirugiaPrestacionDTO cirugiaPrestacion);

	/**
	 * Reads a CEYE request by solicitud_id with aliases that match actualizarBqrSolicitud's
	 * properties. It returns null when the id does not exist.
	 */
	@Select("SELECT\n" + "	solicitud_id AS solicitudId, \n" + "	estatus_solicitud AS estatusSolicitud,\n"
			+ "	cirugia_id AS cirugiaId,\n" + "	num_solicitud AS numSolicitud,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	fecha_entrega AS fechaEntrega,\n" + "	usuario_entrega AS usuarioEntrega,\n"
			+ "	fecha_devolucion AS fechaDevolucion,\n" + "	usuario_devolucion AS usuarioDevolucion\n" + "FROM\n"
			+ "	bqr_solicitud_ceye\n" + "WHERE \n" + "	solicitud_id = #{solicitudId}\n")
	public BqrSolicitudDTO obtenerBqrSolicitudCeye(Integer solicitudId);

	/**
	 * Full overwrite of the CEYE request. Recording a delivery or return means setting
	 * fecha_entrega/usuario_entrega or fecha_devolucion/usuario_devolucion on a DTO that already
	 * carries the rest, usually from obtenerBqrSolicitudCeye.
	 */
	@Update("UPDATE\n" + "	bqr_solicitud_ceye\n" + "SET\n" + "	estatus_solicitud = #{estatusSolicitud},\n"
			+ "	cirugia_id = #{cirugiaId},\n" + "	num_solicitud = #{numSolicitud},\n"
			+ "	fecha_registro = #{fechaRegistro},\n" + "	usuario_registro = #{usuarioRegistro},\n"
			+ "	fecha_entrega = #{fechaEntrega},\n" + "	usuario_entrega = #{usuarioEntrega},\n"
			+ "	fecha_devolucion = #{fechaDevolucion},\n" + "	usuario_devolucion = #{usuarioDevolucion}\n" + "WHERE\n"
			+ "	solicitud_id = #{solicitudId}")
	public Integer actualizarBqrSolicitud(BqrSolicitudDTO solicitud);

	/**
	 * Adds a charge to an event and stores its new key in eventoPrestacionId. That id, with the
	 * supply line's cirugiaPrestacionId, is what guardarBqrCirugiaPrestacionEvento needs, so this
	 * insert must run before the link insert.
	 */
	@Insert(" INSERT\n" + "	INTO\n" + "	pac_evento_prestacion\n"
			+ "	(evento_id,producto_prestacion_id,cantidad,\n" + "	fecha_carga,fecha_registro,usuario_registro,\n"
			+ "	prestacion_default,origen_prestacion,actor_id,\n" + "	tipo_agente_ubicacion_id)\n" + "VALUES(#{eventoId},#{prductoPrestacionId},#{cantidad},\n"
					+ "		#{fechaCarga},#{fechaRegistro},#{usuarioRegistro},\n"
					+ "		#{prestacionDefault},#{origenPrestacion},#{actorId},#{tipoAgenteUbicacionId})\n" + "\n")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoPrestacionId", before = false, resultType = int.class)
	public Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);

	@Insert(" INSERT\n" + "	INTO\n" + "	bqr_cirugia_prestacion_evento\n"
			+ "	(cirugia_prestacion_id,evento_prestacion_id,\n" + "	usuario_registro,fecha_registro)\n" + "VALUES(#{cirugiaPrestacionId},#{eventoPrestacionId},\n"
					+ "	   #{usuarioRegistro},#{fechaRegistro})")
	public Integer guardarBqrCirugiaPrestacionEvento(BqrCirugiaPrestacionEventoDTO cirugiaPrestacionEvento);

	@Insert(" INSERT\n" + "	INTO\n" + "	bqr_agenda_quirofano\n"
			+ "	(cirugia_id,quirofano_id,\n" + "	fecha_inicio,fecha_fin,\n" + "	estatus,motivo_bloqueo_id,\n"
			+ "	usuario_registro,fecha_registro,\n" + "	motivo_anulacion_id,usuario_anulacion,fecha_anulacion)\n" + "VALUES(#{cirugiaId},#{quirofanoId},\n"
					+ "	   #{fechaInicio},#{fechaFin},\n"
					+ "	   #{estatus},#{motivoBloqueoId},\n"
					+ "	   #{usuarioRegistro},#{fechaRegistro},\n"
					+ "	   #{motivoAnulacionId},#{usuarioAnulacion},#{fechaAnulacion})\n")
	public Integer guardarBqrAgendaQuirofano(BqrAgendaQuirofanoDTO agendaQuirofano);

	/**
	 * Reads one staff assignment by its own id with aliases that match
	 * actualizarBqrCirugiaPersonal. It returns null when absent.
	 */
	@Select("SELECT\n" + "	cirugia_personal_id AS cirugiaPersonalId,\n" + "	cirugia_id AS cirugiaId,\n"
			+ "	personal_id AS personalId,\n" + "	serv_esp_id AS servEspId,\n" + "	hospital_id AS hospitalId,\n"
			+ "	rol_id AS rolId,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	fecha_registro AS fechaRegistro\n" + "FROM\n" + "	bqr_cirugia_personal\n" + "WHERE \n"
			+ "	cirugia_personal_id = #{cirugiaPersonalId} ")
	public BqrCirugiaPersonalDTO obtenerBqrPersonal(Integer cirugiaPersonalId);

	/**
	 * Deletes by cirugiaPersonalId only. The listing queries are driven from bqr_cirugia_personal,
	 * so removing a person's row removes that surgery from their listarSeguimiento results.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	bqr_cirugia_personal\n" + "WHERE\n" + "	cirugia_personal_id = #{cirugiaPersonalId}\n")
	public Integer eliminarBqrPersonal(BqrCirugiaPersonalDTO cirugiaPersonal);

	/**
	 * Each inserted row makes the surgery appear in listarSeguimiento for personalId once the
	 * patient has arrived. Nothing here stops a duplicate assignment, and the listing's DISTINCT
	 * is what keeps duplicates from showing twice.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bqr_cirugia_personal\n"
			+ "	(cirugia_id,personal_id,\n" + "	serv_esp_id,hospital_id,\n"
			+ "	rol_id,usuario_registro,fecha_registro)\n" + "VALUES(#{cirugiaId},#{personalId},\n"
					+ "	   #{servEspId},#{hospitalId},\n"
					+ "	   #{rolId},#{usuarioRegistro},#{fechaRegistro})\n")
	public Integer guardarBqrCirugiaPersonal(BqrCirugiaPersonalDTO cirugiaPersonal);

	/**
	 * Overwrites every column of the staff assignment, including cirugia_id and personal_id, so
	 * reassigning a person means carrying all fields on the DTO.
	 */
	@Update("UPDATE\n" + "	bqr_cirugia_personal\n" + "SET\n" + "	cirugia_id = #{cirugiaId},\n"
			+ "	personal_id = #{personalId},\n" + "	serv_esp_id = #{servEspId},\n"
			+ "	hospital_id = #{hospitalId},\n" + "	rol_id = #{rolId},\n" + "	usuario_registro = #{usuarioRegistro},\n"
			+ "	fecha_registro = #{fechaRegistro}\n" + "WHERE\n" + "	cirugia_personal_id = #{cirugiaPersonalId}")
	public Integer actualizarBqrCirugiaPersonal(BqrCirugiaPersonalDTO cirugiaPersonal);

	/**
	 * Creates an episode and writes its key into episodioId. pacDiagnosticoEventoId feeds
	 * diagnostico_evento_id. The resulting episodioId is what guardarPacEvento stores on the new
	 * event, so the episode is inserted first.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	pac_episodio\n"
			+ "	(no_episodio,tipo_episodio_id,\n" + "	fecha_apertura,fecha_cierre,\n"
			+ "	diagnostico_evento_id,hospital_id,\n" + "	paciente_id,fecha_registro,usuario_registro)\n" + "VALUES(#{noEpisodio},#{tipoEpisodioId},\n"
					+ "	   #{fechaApertura},#{fechaCierre},\n"
					+ "	   #{pacDiagnosticoEventoId},#{hospitalId},\n"
					+ "	   #{pacienteId},#{fechaRegistro},#{usuarioRegistro})\n")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "episodioId", before = false, resultType = int.class)
	public Integer guardarPacEpisodio(PacEpisodioDTO pacEpisodio);

	/**
	 * Creates an event and writes its new key into eventoId. The surgery, its charges and both
	 * location logs all reference that value as evento_id. Property names follow
	 * obtenerEventoById, including ubicaionConsultorioId, earBqrId and earUrgId.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	pac_evento\n"
			+ "	(no_evento,tipo_evento_id,\n" + "	fecha_apertura,fecha_cierre,\n"
			+ "	episodio_id,id_paciente,\n" + "	serv_especialidad_id,ubicacion_cama_id,\n"
			+ "	ubicacion_consultorio_id,personal_id,\n" + "	equipo_id,hospital_id,\n" + "	usuario_registro,ubicacion_ear_bqr_id,ubicacion_ear_urg_id)\n" + "VALUES(#{noEvento},#{tipoEventoId},\n"
					+ "	   #{fechaApertura},#{fechaCierre},\n"
					+ "	   #{episodioId},#{pacienteId},\n"
					+ "	   #{servEspecialidadId},#{ubicacionCamaId},\n"
					+ "	   #{ubicaionConsultorioId},#{personalId},\n"
					+ "	   #{equipoId},#{hospitalId},\n"
					+ "	   #{usuarioRegistro},#{earBqrId},#{earUrgId})\n")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoId", before = false, resultType = int.class)
	public Integer guardarPacEvento(PacEventoDTO pacEvento);

	/**
	 * Adds a patient-location entry. The property tipoAgenteUbicacionId feeds the column
	 * tipo_agente_ubicacion, the column obtenerBitacoraUbicacionPacienteId filters on. No key is
	 * returned, so that lookup is how a later update finds the row.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bitacora_ubicacion_paciente\n"
			+ "	(paciente_id,tipo_agente_ubicacion,\n" + "	agente_id,fecha_registro,\n"
			+ "	usuario_registro,observaciones,\n" + "	motivo_traslado_id,evento_id)\n" + "VALUES(#{pacienteId},#{tipoAgenteUbicacionId},\n"
					+ "	   #{agenteId},#{fechaRegistro},\n"
					+ "	   #{usuarioRegistro},#{observaciones},\n"
					+ "	   #{motivoTrasladoId},#{eventoId})\n")
	public Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);

	/**
	 * Appends a row to the event's location history. obtenerUbicacionActualEvento treats the row
	 * with the latest fecha_registro as current, so fechaRegistro must carry the time of the move
	 * for the newest entry to win.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bitacora_ubicacion_evento\n"
			+ "	(evento_id,personal_id,\n" + "	serv_especialidad_id,cama_id,\n"
			+ "	consultorio_id,fecha_registro,\n" + "	usuario_registro,motivo_traslado_id,\n"
			+ "	ear_bqr_id,ear_urg_id)\n" + "VALUES(#{eventoId},#{personalId},\n"
					+ "	   #{servEspecialidadId},#{camaId},\n"
					+ "	   #{consultorioId},#{fechaRegistro},\n"
					+ "	   #{usuarioRegistro},#{motivoTrasladoId},\n"
					+ "	   #{earBqrId},#{earUrgId})\n")
	public Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEvento);

	/**
	 * The caller's query must return exactly one row. Its first column converts to boolean by JDBC
	 * rules (0 false, 1 true). No rows would make MyBatis refuse to return null for the primitive
	 * boolean, and several rows raise a too-many-results error.
	 */
	@Select("${sql}")
	public boolean existeExpediente(String sql);

	/**
	 * Returns the first column of the caller's single-row query as a String. It gives null when no
	 * row comes back and raises an error when more than one does.
	 */
	@Select("${sql}")
	public String obtenerTipoExpedienteDefault(String sql);

	/**
	 * Stores one vital-sign value for a block take. pacPacienteId feeds id_paciente and tomaId
	 * ties the value to a bqr_toma row. No key is returned, so the new signo_vital_toma_id is not
	 * known to the caller from this call.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bqr_signo_vital_toma\n"
			+ "	(signo_vita_p_id,signo_vita_d_id,\n" + "	valor,id_paciente,\n" + "	fecha_registro,usuario_registro,\n"
			+ "	toma_id,evento_signo_vital_toma_id)\n" + "VALUES(#{signoVitaPId},#{signoVitaDId},\n"
					+ "	   #{valor},#{pacPacienteId},\n"
					+ "	   #{fechaRegistro},#{usuarioRegistro},\n"
					+ "	   #{tomaId},#{eventoSignoVitalTomaId})\n")
	public Integer guardarBqrSignoVital(BqrSignoVitalTomaDTO signoVitalToma);

	/**
	 * Reads one block vital-sign value, with the key exposed as svTomaId, the property
	 * eliminarBqrSignoVital reads. It returns null when absent.
	 */
	@Select("SELECT\n" + "	signo_vital_toma_id AS svTomaId,\n" + "	signo_vita_p_id AS signoVitaPId,\n"
			+ "	signo_vita_d_id AS signoVitaDId,\n" + "	valor AS valor,\n" + "	id_paciente AS pacPacienteId,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	toma_id AS tomaId,\n" + "	evento_signo_vital_toma_id AS eventoSignoVitalTomaId\n" + "FROM\n"
			+ "	bqr_signo_vital_toma\n" + "WHERE \n" + "	signo_vital_toma_id = #{svTomaId} ")
	public BqrSignoVitalTomaDTO obtenerBqrSignoVital(Integer svTomaId);

	/**
	 * The table is qualified with the htsdb schema, so this delete targets that schema whatever
	 * the connection's default database is. Only svTomaId is read from the DTO.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	htsdb.bqr_signo_vital_toma\n" + "WHERE\n" + "	signo_vital_toma_id = #{svTomaId}")
	public Integer eliminarBqrSignoVital(BqrSignoVitalTomaDTO signoVitalToma);

	@Insert("INSERT\n" + "	INTO\n" + "	bqr_toma\n" + "	(cirugia_id,fecha_hora_toma,\n"
			+ "	fecha_registro,usuario_registro)\n" + "VALUES(#{cirugiaId},#{fechaHoraToma},\n"
			+ "	   #{fechaRegistro},#{usuarioRegistro})")
	public Integer guardarBqrToma(BqrTomaDTO toma);

	/**
	 * Reads a take header by toma_id. The aliases match BqrTomaDTO, so the result can be passed
	 * straight to eliminarBqrToma.
	 */
	@Select("SELECT\n" + "	toma_id AS tomaId,\n" + "	cirugia_id AS cirugiaId,\n" + "	fecha_hora_toma AS fechaHoraToma,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro\n" + "FROM\n"
			+ "	bqr_toma\n" + "WHERE \n" + "	toma_id = #{tomaId}\n")
	public BqrTomaDTO obtenerBqrToma(Integer tomaId);

	/**
	 * Deletes a take header by tomaId. Values in bqr_signo_vital_toma that carry this toma_id are
	 * not touched by this statement.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	bqr_toma\n" + "WHERE\n" + "	toma_id = #{tomaId}\n")
	public Integer eliminarBqrToma(BqrTomaDTO toma);

	/**
	 * #{id} binds to the single argument. The aliases cover every column that
	 * actualizarBqrAdminMedicamentos writes, so reading here before updating keeps the fields
	 * unchanged.
	 */
	@Select("SELECT\n" + "	admin_medicamentos_id AS adminMedicamentosId,\n"
			+ "	cirugia_prestacion_id AS cirugiaPrestacionId,\n" + "	cantidad AS cantidad,\n"
			+ "	fecha_toma AS fechaToma,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	estatus AS estatus,\n"
			+ "	fecha_anulacion AS fechaAnulacion,\n" + "	usuario_anulacion AS usuarioAnulacion,\n"
			+ "	cirugia_id AS cirugiaId\n" + "FROM\n" + "	bqr_admin_medicamentos\n" + "WHERE \n"
			+ "	admin_medicamentos_id = #{id}")
	public BqrAdminMedicamentosDTO obtenerBqrAdminMedicamentos(Integer adminMedicamentosId);

	/**
	 * Full overwrite of an administered-medication record. listarMed only shows rows whose estatus
	 * is 1, so changing estatus, for example when filling fecha_anulacion and usuario_anulacion,
	 * removes the record from that list.
	 */
	@Update("UPDATE\n" + "	bqr_admin_medicamentos\n" + "SET\n"
			+ "	cirugia_prestacion_id = #{cirugiaPrestacionId},\n" + "	cantidad = #{cantidad},\n"
			+ "	fecha_toma = #{fechaToma},\n" + "	usuario_registro = #{usuarioRegistro},\n"
			+ "	fecha_registro = #{fechaRegistro},\n" + "	estatus = #{estatus},\n"
			+ "	fecha_anulacion = #{fechaAnulacion},\n" + "	usuario_anulacion = #{usuarioAnulacion},\n"
			+ "	cirugia_id = #{cirugiaId}\n" + "WHERE\n" + "	admin_medicamentos_id = #{adminMedicamentosId}")
	public Integer actualizarBqrAdminMedicamentos(BqrAdminMedicamentosDTO adminMedicamentos);

	/**
	 * Returns the first column of the caller's single-row query as an Integer. It yields null when
	 * no row matches, so callers unboxing it must check for null first.
	 */
	@Select("${sql}")
	public Integer consultarCirugiaPrestacionOxigeno(String sql);

	/**
	 * Records a dose against a supply line. listarMed reaches the medication name only through
	 * cirugia_prestacion_id and requires estatus = 1, so a row without both never appears there.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bqr_admin_medicamentos\n"
			+ "	(cirugia_prestacion_id,cantidad,\n" + "	fecha_toma,usuario_registro,\n"
			+ "	fecha_registro,estatus,\n" + "	fecha_anulacion,usuario_anulacion,cirugia_id)\n" + "VALUES(#{cirugiaPrestacionId},#{cantidad},\n"
					+ "	   #{fechaToma},#{usuarioRegistro},\n"
					+ "	   #{fechaRegistro},#{estatus},\n"
					+ "	   #{fechaAnulacion},#{usuarioAnulacion},#{cirugiaId})\n")
	public Integer guardarBqrAdminMedicamentos(BqrAdminMedicamentosDTO adminMedicamentos);

	/**
	 * Reads an operating room's configuration, including estatus_id and motivo_bloqueo_id, the two
	 * columns actualizarAdmEarBqr changes.
	 */
	@Select("SELECT\n" + "	ear_bqr_id AS earBqrId,\n" + "	sala_id AS salaId,\n" + "	numero AS numero,\n"
			+ "	descripcion AS descripcion,\n" + "	estatus AS estatus,\n" + "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n" + "	bqr_tipo_ear_id AS bqrTipoEarId,\n"
			+ "	estatus_id AS estatusId,\n" + "	censable AS censable,\n" + "	motivo_bloqueo_id AS motivoBloqueoId,\n"
			+ "	centro_costo_id AS centroCostoId\n" + "FROM\n" + "	adm_ear_bqr\n" + "WHERE \n"
			+ "	ear_bqr_id = #{earBqrId}\n")
	public AdmEARBQRDTO obtenerAdmEarBqr(Integer earBqrId);

	/**
	 * Changes only the room's status and block reason. The listing queries resolve these ids
	 * through nom_cat_estatus_cama and nom_cat_motivo_bloqueo_cama for estatusQuirofano and
	 * motivoBloqueo, so the values written must exist in those catalogs to display.
	 */
	@Update("UPDATE\n" + "	adm_ear_bqr\n" + "SET\n" + "	estatus_id = #{estatusId},\n"
			+ "	motivo_bloqueo_id = #{motivoBloqueoId}\n" + "WHERE\n" + "	ear_bqr_id = #{earBqrId}")
	public Integer actualizarAdmEarBqr(AdmEARBQRDTO admEarBqr);

	/**
	 * Reads a transfusion by bqr_transfunsion_id. The owning surgery comes back in bqrCirugiaId,
	 * not cirugiaId.
	 */
	@Select("SELECT\n" + "	bqr_transfunsion_id AS bqrTransfunsionId,\n" + "	codigo AS codigo,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	bqr_cirugia_id AS bqrCirugiaId\n" + "FROM\n" + "	bqr_transfunsion\n" + "WHERE \n"
			+ "	bqr_transfunsion_id = #{bqrTransfunsionId}\n")
	public BqrTransfunsionDTO obtenerBqrTransfunsion(Integer bqrTransfunsionId);

	/**
	 * Deletes one transfusion by the bqrTransfunsionId on the DTO and returns the affected-row
	 * count.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	bqr_transfunsion\n" + "WHERE\n" + "	bqr_transfunsion_id = #{bqrTransfunsionId}")
	public Integer eliminarBqrTransfunsion(BqrTransfunsionDTO transfunsion);

	/**
	 * Stores a transfusion code against bqr_cirugia_id. No key is written back, so deleting it
	 * later requires the id from a query.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bqr_transfunsion\n"
			+ "	(codigo,fecha_registro,\n" + "	usuario_registro,bqr_cirugia_id)\n" + "VALUES(#{codigo},#{fechaRegistro},\n"
					+ "	   #{usuarioRegistro},#{bqrCirugiaId})\n")
	public Integer guardarBqrTransfunsion(BqrTransfunsionDTO transfunsion);

	/**
	 * Both the column and the property are spelled with prodecimiento
	 * (cirugia_prodecimiento_post_id and cirugiaProdecimientoPostId), so renaming either side
	 * breaks the mapping. #{id} binds to the single argument.
	 */
	@Select("SELECT\n" + "	cirugia_prodecimiento_post_id AS cirugiaProdecimientoPostId,\n"
			+ "	cirugia_id AS cirugiaId,\n" + "	cie9_id AS cie9Id,\n" + "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro\n" + "FROM\n" + "	bqr_cirugia_procedimiento_post\n"
			+ "WHERE \n" + "	cirugia_prodecimiento_post_id = #{id}\n")
	public BqrCirugiaProcedimientoPostDTO obtenerBqrCirugiaProcedimientoPost(Integer cirugiaProcedimientoPostId);

	/**
	 * Schema-qualified delete against htsdb that reads only cirugiaProdecimientoPostId from the
	 * DTO.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	htsdb.bqr_cirugia_procedimiento_post\n" + "WHERE\n"
			+ "	cirugia_prodecimiento_post_id = #{cirugiaProdecimientoPostId}\n")
	public Integer eliminarBqrCirugiaProcedimeintoPost(BqrCirugiaProcedimientoPostDTO cirugiaProcedimientoPost);

	/**
	 * Stores a surgery diagnosis with its source diagnostico_evento_id, its CIE-10 id and a tipo.
	 * No key is returned, so the cirugia_diagnostico_id needed for deletion must be found by
	 * query.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bqr_cirugia_diagnostico\n"
			+ "	(cirugia_id,diagnostico_evento_id,\n" + "	cie_10_id,fecha_registro,\n"
			+ "	usuario_registro,tipo)\n" + "VALUES(#{cirugiaId},#{diagnosticoEventoId},\n"
					+ "	   #{cie10Id},#{fechaRegistro},\n" + "	   #{usuarioRegistro},#{tipo})")
	public Integer guardarBqrCirugiaDiagnostico(BqrCirugiaDiagnosticoDTO cirugiaDiagnostico);

	/**
	 * Stores a post-operative procedure by cie9_id. The generated key is not written back to the
	 * DTO.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	bqr_cirugia_procedimiento_post\n"
			+ "	(cirugia_id,cie9_id,\n" + "	fecha_registro,usuario_registro)\n" + "VALUES(#{cirugiaId},#{cie9Id},\n"
					+ "	   #{fechaRegistro},#{usuarioRegistro})\n")
	public Integer guardarBqrCirugiaProcedimientoPost(BqrCirugiaProcedimientoPostDTO cirugiaProcedimientoPost);

	/**
	 * Event-scoped latest-take query grouped by SV_ID, typed into BqrSvTomaDTO instead of maps.
	 * Unlike getNamedQueryListEvento, it returns one row per configured sign rather than per
	 * nominal sign, still with several rows when two takes share the newest timestamp.
	 */
	@Select("select\n" + "    nomcatsign5_.DESCRIPCION as nombre,\n" + "    cexsvtoma0_.VALOR as valor,\n"
			+ "    admcatunme4_.CVE as unMedida,\n"
			+ "    date_format(cexsvtoma0_.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro,\n"
			+ "    date_format(cexsvtoma0_.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro\n" + "from\n"
			+ "    cex_signo_vital_toma cexsvtoma0_\n" + "inner join\n" + "    pac_paciente pacpacient1_\n"
			+ "        on cexsvtoma0_.ID_PACIENTE=pacpacient1_.ID_PACIENTE\n" + "inner join\n"
			+ "    adm_signos_vitales admsignosv2_\n"
			+ "        on cexsvtoma0_.SIGNO_VITA_P_ID=admsignosv2_.SV_ID\n" + "inner join\n"
			+ "    cat_tipo_signo_vital cattiposig3_\n"
			+ "        on admsignosv2_.ID_TIPO_SIGNO_VITAL=cattiposig3_.TIPO_SIGNO_VITAL_ID\n" + "inner join\n"
			+ "    adm_cat_un_medidad admcatunme4_\n"
			+ "        on admsignosv2_.UN_MEDIDA_ID=admcatunme4_.UN_MEDIDA_ID cross\n" + "join\n"
			+ "    nom_cat_signo_vital nomcatsign5_\n" + "where\n"
			+ "    admsignosv2_.NOM_SIGNO_VITAL_ID=nomcatsign5_.SIGNO_VITAL_ID\n"
			+ "    and cexsvtoma0_.EVENTO_ID= #{eventoId}\n"
			+ "    and cattiposig3_.TIPO_SIGNO_VITAL_ID=5\n" + "    and (\n"
			+ "        (admsignosv2_.SV_ID, cexsvtoma0_.FECHA_REGISTRO) in (\n" + "            select\n"
			+ "                admsignosv8_.SV_ID, max(cexsvtoma6_.FECHA_REGISTRO)\n" + "            from\n"
			+ "                cex_signo_vital_toma cexsvtoma6_\n" + "            inner join\n"
			+ "                pac_paciente pacpacient7_\n"
			+ "                    on cexsvtoma6_.ID_PACIENTE=pacpacient7_.ID_PACIENTE\n" + "            inner join\n"
			+ "                adm_signos_vitales admsignosv8_\n"
			+ "                    on cexsvtoma6_.SIGNO_VITA_P_ID=admsignosv8_.SV_ID\n" + "            inner join\n"
			+ "                cat_tipo_signo_vital cattiposig9_\n"
			+ "                    on admsignosv8_.ID_TIPO_SIGNO_VITAL=cattiposig9_.TIPO_SIGNO_VITAL_ID\n"
			+ "            where\n" + "                cexsvtoma6_.EVENTO_ID= #{eventoId} \n"
			+ "                and cattiposig9_.TIPO_SIGNO_VITAL_ID=5\n" + "            group by\n"
			+ "                admsignosv8_.SV_ID\n" + "        )\n" + "    )")
	public List<BqrSvTomaDTO> getNamedQueryList1(Integer eventoId);

	/**
	 * Picks the event's newest location entry by fecha_registro DESC LIMIT 1. Two entries with the
	 * same timestamp leave the choice to the database. The inner join with pac_evento returns null
	 * when the event row is missing. The primitive int argument cannot be null.
	 */
	@Select("SELECT\n" + "	ubicacion.bitacora_ubicacion_evento_id AS bitacoraUbicacionEventoId,\n"
			+ "	ubicacion.evento_id AS eventoId,\n" + "	ubicacion.personal_id AS personalId,\n"
			+ "	ubicacion.serv_especialidad_id AS servEspecialidadId,\n" + "	ubicacion.cama_id AS camaId,\n"
			+ "	ubicacion.consultorio_id AS consultorioId,\n" + "	ubicacion.fecha_registro AS fechaRegistro,\n"
			+ "	ubicacion.usuario_registro AS usuarioRegistro,\n"
			+ "	ubicacion.motivo_traslado_id AS motivoTrasladoId,\n" + "	ubicacion.ear_bqr_id AS earBqrId,\n"
			+ "	ubicacion.ear_urg_id AS earUrgId\n" + "FROM\n" + "	bitacora_ubicacion_evento ubicacion\n"
			+ "INNER JOIN pac_evento pacEvento ON\n" + "	ubicacion.evento_id  = pacEvento.evento_id\n" + "WHERE \n"
			+ "	ubicacion.evento_id = #{eventoId}\n" + "ORDER BY\n" + "	ubicacion.fecha_registro DESC\n"
			+ "LIMIT 1")
	public BitacoraUbicacionEventoDTO obtenerUbicacionActualEvento(int eventoId);

	/**
	 * Reads one configuration row by config_id. The configuracion column is returned as stored,
	 * and any parsing is left to the caller.
	 */
	@Select("SELECT\n" + "	config_id AS configId,\n" + "	hospital_id AS hospitalId,\n"
			+ "	configuracion AS configuracion,\n" + "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro\n" + "FROM\n" + "	core_config\n" + "WHERE \n"
			+ "	config_id = #{configId} \n" + "	\n")
	public CoreConfigDTO obtenerCoreConfig(Integer configId);

	/**
	 * Updates only patient, agent, registration date, user and event. tipo_agente_ubicacion,
	 * observaciones and motivo_traslado_id keep their values. The row id usually comes from
	 * obtenerBitacoraUbicacionPacienteId.
	 */
	@Update("UPDATE\n" + "	bitacora_ubicacion_paciente\n" + "SET\n" + "	paciente_id = #{pacienteId},\n"
			+ "	agente_id = #{agenteId},\n" + "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n" + "	evento_id = #{eventoId}\n" + "WHERE\n"
			+ "	bitacora_ubicacion_paciente_id = #{bitacoraUbicacionPacienteId}\n")
	public Integer actualizarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente);

	/**
	 * Same full overwrite as actualizarAgendaQuirofano: every column, including cirugia_id and
	 * quirofano_id, takes the DTO's value, and nulls clear columns.
	 */
	@Update("UPDATE\n" + "	bqr_agenda_quirofano\n" + "SET\n" + "	cirugia_id = #{cirugiaId},\n"
			+ "	quirofano_id = #{quirofanoId},\n" + "	fecha_inicio = #{fechaInicio},\n"
			+ "	fecha_fin = #{fechaFin},\n" + "	estatus = #{estatus},\n"
			+ "	motivo_bloqueo_id = #{motivoBloqueoId},\n" + "	usuario_registro = #{usuarioRegistro},\n"
			+ "	fecha_registro = #{fechaRegistro},\n" + "	motivo_anulacion_id = #{motivoAnulacionId},\n"
			+ "	usuario_anulacion = #{usuarioAnulacion},\n" + "	fecha_anulacion = #{fechaAnulacion}\n" + "WHERE\n"
			+ "	agenda_quirofano_id = #{agendaQuirofanoId}")
	public Integer actualizarBqrAgendaQuirofano(BqrAgendaQuirofanoDTO agendaQuirofano);

	/**
	 * Reads one specialty. CVE maps to clave, ESTATUS to status, USUARIO_REGISTRO to usuarioCve
	 * and VALOR_DEFAULT to indicaDefault, so those are the property names to use on
	 * CatServEspecialidadDTO.
	 */
	@Select("SELECT\n" + "	serv_especialidad_id AS servEspecialidadId,\n" + "	cve AS clave,\n"
			+ "	nombre AS nombre, \n" + "	descripcion AS descripcion,\n" + "	serv_basico_id AS servBasicoId,\n"
			+ "	tipo_evento_id AS tipoEventoId,\n" + "	estatus AS status,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioCve,\n"
			+ "	valor_default AS indicaDefault\n" + "FROM\n" + "	adm_cat_serv_especialidad\n" + "WHERE \n"
			+ "	serv_especialidad_id = #{servEspecialidadId}")
	public CatServEspecialidadDTO obtenerAdmCatServEspecialidad(Integer servEspecialidadId);

	/**
	 * Creates a patient record without returning its key. The listing queries find the record by
	 * patient plus hospital: cirugiaPorId uses SOL_HOSPITAL_ID, fichaCirugia PROG_HOSPITAL_ID and
	 * listarSeguimiento its hospital argument. hospitalId here must match for the record number to
	 * show.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	pac_expediente\n"
			+ "	(no_expediente,tipo_expediente_id,\n" + "	ubicacion_expediente_id,estatus_expediente_id,\n"
			+ "	fecha_registro,usuario_registro,\n" + "	servicio_esp_registro,fecha_modificacion,\n"
			+ "	usuario_modificacion,servicio_esp_modificacion,\n"
			+ "	dias,no_peticion,\n" + "	hospital_id,paciente_id)\n" + "VALUES(#{noExpediente},#{tipoExpedienteId},\n"
					+ "	   #{ubicacionExpedienteId},#{estatusExpedienteId},\n"
					+ "	   #{fechaRegistro},#{usuarioRegistro},\n"
					+ "	   #{servicioEspRegistro},#{fechaModificacion},\n"
					+ "	   #{usuarioModificacion},#{servicioEspModificacion},\n"
					+ "	   #{dias},#{noPeticion},\n"
					+ "	   #{hospitalId},#{pacienteId})")
	public Integer guardarPacExpediente(PacExpedienteDTO pacExpediente);

	/**
	 * Returns the coinsurance row flagged VALOR_DEFAULT = 1, with columns mapped to properties by
	 * name. No flagged row gives null. More than one makes MyBatis raise a too-many-results error
	 * for this single-object return.
	 */
	@Select("SELECT\n" + "	coaseguro.*\n" + "FROM\n" + "	cat_coaseguro coaseguro\n" + "WHERE\n"
			+ "	coaseguro.VALOR_DEFAULT = 1")
	public CatCoaseguroDTO obtenerCatCoaseguradora();

	/**
	 * prioridad decides which insurer the listings show, since they take the patient's row with
	 * the lowest PRIORIDAD (ORDER BY ASC LIMIT 1). With rows of priority 2 and 1, the 1 wins.
	 * Property names coaseguroid, catMotivoAsignacionId and usuarioRegistra feed coaseguro_id,
	 * motivo_asignacion_id and usuario_registro.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	pac_aseguradora\n"
			+ "	(id_paciente,prioridad,\n" + "	no_poliza,deducible,\n" + "	limite_seguro,fecha_inicia,\n"
			+ "	fecha_fin,aseguradora_id,\n" + "	coaseguro_id,motivo_asignacion_id,\n"
			+ "	convenio_aseguradora_id,fecha_registro,\n" 
			+ "	usuario_registro,folio_asignacion)\n" + "VALUES(#{pacienteId},#{prioridad},\n"
					+ "	   #{noPoliza},#{deducible},\n"
					+ "	   #{limiteSeguro},#{fechaInicia},\n"
					+ "	   #{fechaFin},#{aseguradoraId},\n"
					+ "	   #{coaseguroid},#{catMotivoAsignacionId},\n"
					+ "	   #{convenioAseguradoraId},#{fechaRegistro},\n"
					+ "	   #{usuarioRegistra},#{folioAsignacion})")
	public Integer guardarPacAseguradora(PacAseguradoraDTO pacAseguradora);

	/**
	 * Reads core patient columns by id. religion_id arrives in religionidReligion. Catalog
	 * descriptions are not joined here, unlike obtenPacienteByID.
	 */
	@Select("SELECT\n" + "	id_paciente AS idPaciente,\n" + "	nombre AS nombre,\n"
			+ "	primer_apellido AS primerApellido,\n" + "	segundo_apellido AS segundoApellido,\n"
			+ "	fecha_nacimiento AS fechaNacimiento,\n" + "	curp AS curp,\n" + "	peso AS peso,\n"
			+ "	talla AS talla,\n" + "	sexo_id AS sexoId,\n" + "	religion_id AS religionidReligion,\n"
			+ "	fecha_nacimiento AS fechaNacimiento,\n" + "	fecha_registro AS fechaRegistro\n" + "FROM\n"
			+ "	pac_paciente\n" + "WHERE \n" + "	id_paciente  = #{idPaciente}\n")
	public PacPacienteDTO obtenerPacPacienteCompleto(Integer idPaciente);

	/**
	 * #{sexo_id} binds to the single argument. valor_default maps to indicaDefault and sex_nombre
	 * to sexNombre.
	 */
	@Select("SELECT\n" + "	sexo_id AS sexoId,\n" + "	descripcion AS descripcion,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	valor_default AS indicaDefault,\n"
			+ "	estatus AS estatus,\n" + "	sex_nombre AS sexNombre\n" + "FROM\n" + "	nom_cat_sexo\n" + "WHERE \n"
			+ "	sexo_id = #{sexo_id} ")
	public NomCatSexoDTO obtenerSexo(Integer sexo_id);

	/**
	 * Reads one surgery diagnosis by its own key with aliases matching BqrCirugiaDiagnosticoDTO.
	 * It returns null when absent.
	 */
	@Select("SELECT\n" + "	cirugia_diagnostico_id AS cirugiaDiagnosticoId,\n" + "	cirugia_id AS cirugiaId,\n"
			+ "	diagnostico_evento_id AS diagnosticoEventoId,\n" + "	cie_10_id AS cie10Id,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	tipo AS tipo\n" + "FROM\n" + "	bqr_cirugia_diagnostico\n" + "WHERE\n"
			+ "	cirugia_diagnostico_id = #{cirugiaDiagnosticoId}\n")
	public BqrCirugiaDiagnosticoDTO obtenerBqrCirugiaDiagsnotico(Integer cirugiaDiagnosticoId);

	/**
	 * Deletes one surgery diagnosis by the cirugiaDiagnosticoId on the DTO.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	bqr_cirugia_diagnostico\n" + "WHERE\n"
			+ "	cirugia_diagnostico_id = #{cirugiaDiagnosticoId}")
	public Integer eliminarBqrCirugiaDiagnostico(BqrCirugiaDiagnosticoDTO cirugiaDiagnostico);

	@Insert("INSERT\n" + "	INTO\n" + "	bqr_cirugia\n" + "	(evento_id,\n" + "	estatus,\n"
			+ "	sol_urgente,\n" + "	sol_fecha_prevista,\n" + "	sol_cirujano_id,\n"
			+ "	sol_serv_especialidad_id,\n" + "	sol_duracion,\n" + "	sol_observaciones,\n"
			+ "	sol_usuario_registro,\n" + "	sol_fecha_registro,\n" + "	sol_quirofano_id,\n"
			+ "	sol_tipo_procedimiento_id,\n" + "	sol_hospital_id,\n" + "	paciente_id,\n"
			+ "	estatus_ceye)\n" + "VALUES(#{eventoId},\n" + "	   #{estatus},\n" + "	   #{solUrgente},\n"
			+ "	   #{solFechaPrevista},\n" + "	   #{solCirujanoId},\n"
			+ "	   #{solServEspecialidadId},\n" + "	   #{solDuracion},\n"
			+ "	   #{solObservaciones},\n" + "	   #{solUsuarioRegistro},\n"
			+ "	   #{solFechaRegistro},\n" + "	   #{solQuirofanoId},\n"
			+ "	   #{solTipoProcedimientoId},\n" + "	   #{solHospitalId},\n"
			+ "	   #{pacienteId},\n" + "	   #{estatusCEYE})\n")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "cirugiaId", before = false, resultType = int.class)
	public Integer guardarBqrCirugia(BqrCirugiaDTO cirugia);

	/**
	 * The fragments are joined with no added spaces, so the tab opening each fragment is what
	 * separates the SQL words. Any edit must keep whitespace at each join, or words run together
	 * into invalid SQL. No key is written back.
	 */
	@Insert(" INSERT"
			+ "	INTO"
			+ "	bqr_cirugia_procedimiento"
			+ "	(cirugia_id, tipo_procedimiento_cie9_id,"
			+ "	fecha_registro, usuario_registro)"
			+ "VALUES(#{cirugiaId}, #{tipoProcedimientoCie9Id},"
			+ "	   #{fechaRegistro}, #{usuarioRegistro})")
	public Integer guardarBqrCirugiaProcedimiento(BqrCirugiaProcedimientoDTO cirugiaProcedimiento);

	/**
	 * Lists the surgery's active doses (estatus = 1) whose supply line names a medication. The
	 * WHERE test on cpres makes that left join behave as an inner one, so doses whose supply line
	 * is missing drop out. DISTINCT merges rows that extra catalog matches would duplicate. Only
	 * cirugiaId is read from the DTO.
	 */
	@Select(" SELECT DISTINCT "
			+ " admin.ADMIN_MEDICAMENTOS_ID 			AS id, "
			+ "  mm.NOMBRE                 			AS nombre, "
			+ "  mm.CVE                   			AS cve, "
			+ "  mm.TIPO_PRESTACION1_ID    			AS tipoId, "
			+ "  med.DOSIS   							AS dosis, "
			+ "  med.oxigeno   					    AS cobroOxigeno, "
			+ "  unidadMed.UNIDAD_MEDIDA_DOSIS_ID     AS unId, "
			+ "  unidadMed.NOMBRE   					AS unidad, "
			+ "  mmTipo.NOMBRE                		AS tipo, "
			+ "  admin.cantidad              			AS cantidad, "
			+ "  admin.FECHA_TOMA              		AS fecha "
			+ " FROM bqr_admin_medicamentos admin "
			+ "  LEFT JOIN bqr_cirugia_prestacion cpres ON admin.CIRUGIA_PRESTACION_ID = cpres.CIRUGIA_PRESTACION_ID "
			+ "  LEFT JOIN adm_producto_prestacion mm ON cpres.MEDICAMENTOS_MATERIALES_ID = mm.PRODUCTO_PRESTACION_ID  "
			+ "  LEFT JOIN cex_medicamentos_materiales med ON mm.PRODUCTO_PRESTACION_ID = med.PRODUCTO_PRESTACION_ID "
			+ "  LEFT JOIN cat_unidad_medida_dosis unidadMed ON med.UNIDAD_MEDIDA_DOSIS_ID = unidadMed.UNIDAD_MEDIDA_DOSIS_ID "
			+ "  LEFT JOIN adm_cat_tipo_prestacion1 mmTipo ON mm.TIPO_PRESTACION1_ID = mmTipo.TIPO_PRESTACION1_ID "
			+ "  WHERE admin.CIRUGIA_ID = #{cirugiaId} AND admin.ESTATUS = 1 AND cpres.MEDICAMENTOS_MATERIALES_ID IS NOT NULL")
	public List<NCVEDTO> listarMed(CirugiaDTO cirugia);

	@Select(" SELECT bitacora_ubicacion_paciente_id " +
			" from bitacora_ubicacion_paciente " +
			" WHERE  tipo_agente_ubicacion = #{tipoAgenteUbicacion} and agente_id = #{agenteId} and evento_id = #{eventoId} limit 1 ")
	public Integer obtenerBitacoraUbicacionPacienteId(@Param("tipoAgenteUbicacion") Integer tipoAgenteUbicacion,
			@Param("agenteId") Integer agenteId, @Param("eventoId") Integer eventoId);

	/**
	 * Returns the hospital's active vital-sign configurations as maps keyed id, lmtInferior and
	 * lmtSuperior. It gives an empty list when the hospital has none.
	 */
	@Select(" select "
			+ " asv.sv_id as id, " + " asv.limite_inferior as lmtInferior, "
			+ " asv.limite_superior as lmtSuperior " + " from adm_signos_vitales asv "
			+ "WHERE asv.hospital_id = #{hospitalId} and asv.estatus = 1; ")
	public List<Map> obtenerSignosVitales(Integer hospitalId);

}
