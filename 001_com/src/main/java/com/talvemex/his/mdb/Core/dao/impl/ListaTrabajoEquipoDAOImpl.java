/*
 * Builds raw SQL text for team work lists of appointments and hands each string to a MyBatis
 * mapper, which runs it and returns DTOs or maps. Callers pass a CitaDTO carrying a team id and a
 * date range, an appointment id, or a personnel id. The logged-in user's name is read from the
 * Spring Security context, both to find that user's teams and to resolve a hospital from the
 * user's role. obtenerListaTrabajo and obtenerListaAtendidas share nearly the same select list and
 * join chain; they differ in the team columns, the status filter and the date filter. Both fill a
 * missing end date on the CitaDTO before formatting, so that DTO is changed in place.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ListaTrabajoEquipoDAO;
import com.talvemex.his.mdb.Core.dto.EquipoPersonalDTO;
import com.talvemex.his.mdb.Core.dto.ListaTrabajoEquipoDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ListaTrabajoEquipoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered as the Spring bean named listaTrabajoEquipoDAO, so injection by that name resolves to
 * this class.
 */
@Repository("listaTrabajoEquipoDAO")
public class ListaTrabajoEquipoDAOImpl implements ListaTrabajoEquipoDAO {
	@Resource private HospitalDAO hospitalDAO;
	/**
	 * Mapper that executes the SQL strings assembled below; each public method ends by passing its
	 * finished query text to the matching method here.
	 */
	@Autowired
	ListaTrabajoEquipoDAOMyBatis  listaTrabajoEquipoDAOMyBatis;
	/**
	 * Used only by equipoPorPersonal, to turn the current user's role id into a HospitalDTO whose
	 * id narrows the team list.
	 */
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	
	/**
	 * Returns the EQUIPO_ID of each team membership row of the personnel record linked to the
	 * logged-in user. The chain runs membership, team, personnel, user-professional link and user.
	 * The WHERE on USERNAME keeps only rows that reach a matching user, so for that filter the
	 * outer joins act like inner ones. There is no DISTINCT, so repeated membership rows give
	 * repeated ids.
	 */
	@Override
	public List<BigInteger> listarEquiposPersonal() {
		// The user name comes from the current Authentication and is passed through escaparLiteral
		// before being placed between single quotes. If there is no Authentication in the context,
		// the call chain fails before any query runs.
		String	 sql="SELECT \teq.EQUIPO_ID FROM adm_equipo_personal ep"
				+" \tLEFT JOIN adm_equipo eq ON ep.EQUIPO_ID = eq.EQUIPO_ID \tLEFT JOIN adm_personal pr ON ep.PERSONAL_ID = pr.ADM_PROF_SALUD_GRAL_ID \tLEFT JOIN adm_usuario_profesional up ON pr.ADM_PROF_SALUD_GRAL_ID = up.AGENTE_ID \tLEFT JOIN adm_usuario us ON up.USER_ID = us.USER_ID"
				+ " WHERE us.USERNAME = '" + escaparLiteral(SecurityContextHolder.getContext().getAuthentication().getName())+"'";
		return listaTrabajoEquipoDAOMyBatis.listarEquiposPersonal(sql);
	}

	/**
	 * Doubles each backslash and each single quote so the value can sit between single quotes in
	 * the SQL text. For example ab'c becomes ab''c and a\b becomes a\\b. A null input returns
	 * null.
	 */
	private static String escaparLiteral(String valor) {
		if (valor == null) {
			return null;
		}
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Returns pending work-list rows for one team, using dto.getIdEquipo(), dto.getFecheCita() and
	 * dto.getFechaFinal(). The columns equipo and equipoId fall back to the appointment's own team
	 * when the event has none. tipoConsulta follows the agenda when TIPO_AGENDA is 1 and the slot
	 * otherwise. The insurer is the patient's entry with the lowest PRIORIDAD among those whose
	 * agreement belongs to the event's hospital. getFecheCita must be non-null, since formatting a
	 * null date throws.
	 */
	@Override
	public List<ListaTrabajoEquipoDTO> obtenerListaTrabajo(CitaDTO dto) {
		
		// With no end date, the range collapses to the single appointment day. The default is
		// written back into the caller's dto, so a later call with the same object keeps that end
		// date.
		if( dto.getFechaFinal() == null  )
		{
			dto.setFechaFinal( dto.getFecheCita() );	
		}
		
		// Produces four-digit year, month and day separated by slashes; this is the literal form
		// placed inside the BETWEEN bounds. A new instance per call keeps SimpleDateFormat, which
		// is not thread-safe, unshared between threads.
		SimpleDateFormat		df = new SimpleDateFormat("yyyy/MM/dd");
		
		// Each row is one core_cita_equipo appointment with its slot, agenda, event, patient and
		// catalog names joined in, and the hour columns are formatted as 24-hour hour:minute.
		// numSignosVitales counts the event's vital-sign records; IFNULL turns the subquery's
		// no-row case into 0. BALANCE sums the event's charges and CONCILIADO the reconciled
		// amounts of those charges, each 0 when there are none. SEPARACION is 1 when a charge
		// exists: a found row gives a non-null value, ISNULL yields 0 and 0=0 picks 1. With no
		// row, ISNULL yields 1 and the result is 0.
		String txtQuery =		"SELECT "+
				"\tcita.CITA_EQUIPO_ID AS citaEquipoId, "+
				"\tcita.PETICION_CLINICA_ID AS peticionClinicaId, "+
				"\tcita.USUARIO_REGISTRO AS usuarioRegistro, "+
				"\tcita.FECHA_REGISTRO AS fechaRegistro, "+
				"\tevento.HOSPITAL_ID AS hospitalId, "+
				"\ttipoEvento.TIPO_EVENTO_ID AS tipoEventoId, "+
				"\ttipoEvento.NOMBRE AS tipoEvento, "+
				"\tDATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, "+
				"\tDATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, "+
				"\tDATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, "+
				"\tepisodio.EPISODIO_ID AS citaEpisodio, "+
				"\tevento.EVENTO_ID AS citaEvento, "+
				"\tDATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, "+
				"\tDATE(cupo.FECHA_INICIO) AS fecha, "+
				"\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, "+
				"\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, "+
				"\testatusCita.ESTATUS_CITA_ID AS statusId, "+
				"\testatusCita.NOMBRE AS status, "+
				"\tpaciente.ID_PACIENTE AS pacienteId, "+
				"\tpaciente.ID_PACIENTE AS idPaciente, "+
				"\tpaciente.NOMBRE AS nombre, "+
				"\tpaciente.PRIMER_APELLIDO AS primerApellido, "+
				"\tpaciente.SEGUNDO_APELLIDO AS segundoApellido, "+
				"\tpaciente.FECHA_NACIMIENTO AS edad, "+
				"\texp.NO_EXPEDIENTE AS noExpediente, "+
				"\tpago.NOMBRE AS pago, "+
				"\tCASE WHEN evento.EQUIPO_ID IS NULL "+
				"\t\tTHEN equipoHSPURG.NOMBRE "+
				"\t\t\tELSE equipo.NOMBRE "+
				"\tEND AS equipo, "+
				"\tCASE WHEN evento.EQUIPO_ID IS NULL "+
				"\t\tTHEN equipoHSPURG.EQUIPO_ID "+
				"\tELSE equipo.EQUIPO_ID "+
				"\tEND AS equipoId, "+
				"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
				"\tTHEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, "+
				"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
				"\tTHEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, "+
				"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
				"\tTHEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, "+
				"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
				"\tTHEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, "+
				"\tconsultorio.NOMBRE AS consultorio, "+
				"\tsexo.SEXO_ID AS sexoId, "+
				"\tsexo.DESCRIPCION AS sexo, "+
				"\taseguradora.NOMBRE AS aseguradora, "+
				"\tconvenio.NOMBRE AS convenio, "+
				"\tcita.TIPO_DERIVACION_ID AS tipoDerivacionId, "+
				"\tderivacion.NOMBRE AS tipoDerivacion, "+
				    /*signosVitales*/
				"IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"+
				/*BALANCE*/
				"IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"+
				/*CONCILIADO*/
				"IFNULL(( "+
				"	SELECT SUM(FCAP.IMPORTE) "+
				"	FROM fac_concil_aseg_particular FCAP "+
				"	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "+
				"	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "+
				"	WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS CONCILIADO, "+
				/*SEPARACION*/
				"IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "+
				"		FROM fac_cargos_aseg_particular FCAP "+
				"		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "+
				"		WHERE PE.EVENTO_ID = evento.EVENTO_ID  "+
				"		LIMIT 1 ))=0, 1, 0) AS SEPARACION, "+
				"   (CASE WHEN evento.UBICACION_CAMA_ID IS NOT NULL "+
				"     THEN "+
				"       ( "+
				"         SELECT CONCAT(CAMA.NUMERO , ', ' , HAB.NOMBRE , ', ' , UE.NOMBRE) "+
				"         FROM adm_cama CAMA "+
				"           LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID "+
				"           LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID "+
				"         WHERE CAMA.CAMA_ID = evento.UBICACION_CAMA_ID) "+
				"    ELSE ( "+
				"      SELECT CONCAT(CONSULTORIO.NOMBRE , ', ' , SALA.NOMBRE , ', ' , UT.NOMBRE) "+
				"      FROM adm_consultorio CONSULTORIO "+
				"        LEFT JOIN adm_sala SALA ON CONSULTORIO.SALA_ID = SALA.SALA_ID "+
				"        LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID "+
				"      WHERE CONSULTORIO.CONSULTORIO_ID = cupo.CONSULTORIO_ID) "+
				"    END)                                     AS  ubicacion,"+
				"     peticiones.URGENTE AS urgente,"+
				
				"agenda.ADM_AGENDA_ID AS agendaId,"+
				" agenda.REQUIERE_CONFIRMAR AS requiereConfirmar,"+
				"cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion,"+
				"cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion,"+
				"cupo.ADM_AGENDA_CUPO_ID AS cupoId, "+
				"agenda.TIPO_AGENDA AS tipoAgenda,"+
				"CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio "+
			
			"FROM core_cita_equipo cita "+
			"	LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL "+
			"	LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "+
			"	LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "+
			"	LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "+
			"	LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "+
			"	LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "+
			"	LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "+
			"	LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "+
			"	LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "+
			"	LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "+
			"	LEFT JOIN adm_equipo equipo ON evento.EQUIPO_ID = equipo.EQUIPO_ID "+
			"	LEFT JOIN adm_equipo equipoHSPURG ON cita.EQUIPO_ID = equipoHSPURG.EQUIPO_ID "+
			"	LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "+
		
			"	LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "+
			"	LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "+
			"	LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "+
			"	LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "+
			"	LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "+
			"	LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE "+
			"		AND pacAseguradora.PAC_ASEGURADORA_ID = ( "+
			"		SELECT PAC_ASEGURADORA_ID "+
			"		FROM pac_aseguradora paseg "+
			"		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "+
			"		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID "+
			"		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "+
			"			AND C2.HOSPITAL_ID = evento.HOSPITAL_ID "+
			"		ORDER BY paseg.PRIORIDAD ASC "+
			"		LIMIT 1 "+
			"	) " +
			"LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "+
			"LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "+
			"LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "+
			"AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID " +
			"	LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID "+
			"	LEFT JOIN nom_cat_tipo_derivacion derivacion ON cita.TIPO_DERIVACION_ID = derivacion.TIPO_DERIVACION_ID "+
			"LEFT JOIN peticiones_clinicas peticiones ON cita.PETICION_CLINICA_ID = peticiones.PETICIONES_CLINICAS_ID "+
			 "WHERE (equipo.EQUIPO_ID = "+dto.getIdEquipo()+" OR cita.EQUIPO_ID = "+dto.getIdEquipo()+
			" ) "+
			"	AND cita.ESTATUS_CITA_ID < 7 "+
			"	AND cita.ESTATUS_CITA_ID <> 4 "+
			"	AND (DATE(cupo.FECHA_INICIO) BETWEEN '"+df.format(dto.getFecheCita())+"' AND '"+ df.format(dto.getFechaFinal()) +"'" +
			" OR (evento.TIPO_EVENTO_ID != 2 " +
			"AND DATE(cita.FECHA_REGISTRO) BETWEEN '"+df.format(dto.getFecheCita())+"' AND '"+ df.format(dto.getFechaFinal())+"')) " +
			
			"	AND cupo.FECHA_ELIMINACION IS NULL "+
			" "+
			" AND cupo.USUARIO_ELIMINACION IS NULL "+
			"ORDER BY cupo.FECHA_INICIO ASC";
					
					
			
			// Rows are kept when the event's team or the appointment's own team equals the id, the
			// status is below 7 and not 4, and either the slot day is in the range or, for event
			// types other than 2, the registration day is. Rows without a slot pass both cupo IS
			// NULL checks, because the left join leaves those columns null. Rows are ordered by
			// slot start, and MySQL places null starts first. requiereConsultorio is 1 only for
			// TIPO_AGENDA 2 when the slot has no consultorio. A null team id becomes the text null
			// and matches no row.
			return	listaTrabajoEquipoDAOMyBatis.obtenerListaTrabajo(txtQuery);
	}

	/**
	 * Lists the code, the name and three nested prestacion type names for each product linked to
	 * the clinical request of the given appointment. Products reach the appointment through
	 * estudios_peticiones and peticiones_clinicas. The WHERE on CITA_EQUIPO_ID drops products
	 * without that chain, so along it the outer joins behave as inner ones.
	 */
	@Override
	public List<Map> obtenerEstudios(Integer citaId) {
		// tp1 to tp3 form a chain in which each level's id comes from the level before, so a
		// missing tp1 also leaves tp2 and tp3 null. A null citaId is concatenated as the text
		// null, and the comparison matches no row.
		String  QRY = " SELECT " +
                "pp.CVE     AS cve, "+
                "pp.NOMBRE  AS nombre," +
                " tp1.NOMBRE AS tp1," +
                " tp2.NOMBRE AS tp2," +
                " tp3.NOMBRE AS tp3"+
                " FROM adm_producto_prestacion pp " +
                " LEFT JOIN adm_cat_tipo_prestacion1 tp1 on pp.TIPO_PRESTACION1_ID = tp1.TIPO_PRESTACION1_ID" +
                " LEFT JOIN adm_cat_tipo_prestacion2 tp2 on tp1.TIPO_PRESTACION2_ID = tp2.TIPO_PRESTACION2_ID"+
                " LEFT JOIN adm_cat_tipo_prestacion3 tp3 on tp2.TIPO_PRESTACION3_ID = tp3.TIPO_PRESTACION3_ID"+
                " LEFT JOIN estudios_peticiones estudiosPeticion on pp.PRODUCTO_PRESTACION_ID = estudiosPeticion.PRODUCTO_PRESTACION_ID "+
                " LEFT JOIN peticiones_clinicas peticionesClinicas on estudiosPeticion.PETICIONES_CLINICAS_ID = peticionesClinicas.PETICIONES_CLINICAS_ID "+
                " LEFT JOIN core_cita_equipo citaEquipo on peticionesClinicas.PETICIONES_CLINICAS_ID = citaEquipo.PETICION_CLINICA_ID "+
                " WHERE citaEquipo.CITA_EQUIPO_ID = "+citaId;
        return  listaTrabajoEquipoDAOMyBatis.obtenerEstudios(QRY);
	
	}

	/**
	 * Returns the attended list for appointments whose status is exactly 4, the one status below 7
	 * that the work list leaves out. It uses the same joined columns as obtenerListaTrabajo but
	 * omits the agenda, confirmation, slot id and requiereConsultorio fields. The team id comes
	 * from dto.getEquipoId() and the range start from dto.getFechaInicio().
	 */
	@Override
	public List<ListaTrabajoEquipoDTO> obtenerListaAtendidas(CitaDTO dto) {
		// Only the end date gets a default, taken from getFecheCita and written back into the
		// caller's dto. A null getFechaInicio makes the formatting below throw.
		if( dto.getFechaFinal() == null  )
		{
			dto.setFechaFinal( dto.getFecheCita() );	
		}
		
		// Same slash-separated pattern as in obtenerListaTrabajo, so both lists compare against
		// date literals of one form.
		SimpleDateFormat		df = new SimpleDateFormat("yyyy/MM/dd");
		    
		// Here equipo and equipoId come only from the event's team, with no fallback to the
		// appointment's team. An appointment matched through cita.EQUIPO_ID whose event has no
		// team therefore shows null for both. especialidad and basico prefer the slot's specialty
		// over the event's. ubicacion joins bed, room and nursing unit when the event has a bed;
		// otherwise it joins the slot's consultorio, room and treatment unit.
		String	QRY_LISTA_ATENDIDAS=    "SELECT "+
                 "\tcita.CITA_EQUIPO_ID AS citaEquipoId, "+
                 "\tcita.PETICION_CLINICA_ID AS peticionClinicaId, "+
                 "\tcita.USUARIO_REGISTRO AS usuarioRegistro, "+
                 "\tcita.FECHA_REGISTRO AS fechaRegistro, "+
                 "\tevento.HOSPITAL_ID AS hospitalId, "+
                 "\ttipoEvento.TIPO_EVENTO_ID AS tipoEventoId, "+
                 "\ttipoEvento.NOMBRE AS tipoEvento, "+
                 "\tDATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, "+
                 "\tDATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, "+
                 "\tDATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, "+
                 "\tepisodio.EPISODIO_ID AS citaEpisodio, "+
                 "\tevento.EVENTO_ID AS citaEvento, "+
                 "\tDATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, "+
                 "\tDATE(cupo.FECHA_INICIO) AS fecha, "+
                 "\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, "+
                 "\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, "+
                 "\testatusCita.ESTATUS_CITA_ID AS statusId, "+
                 "\testatusCita.NOMBRE AS status, "+
                 "\tpaciente.ID_PACIENTE AS pacienteId, "+
                 "\tpaciente.ID_PACIENTE AS idPaciente, "+
                 "\tpaciente.NOMBRE AS nombre, "+
                 "\tpaciente.PRIMER_APELLIDO AS primerApellido, "+
                 "\tpaciente.SEGUNDO_APELLIDO AS segundoApellido, "+
                 "\tpaciente.FECHA_NACIMIENTO AS edad, "+
                 "\texp.NO_EXPEDIENTE AS noExpediente, "+
                 "\tpago.NOMBRE AS pago, "+
                 "\tequipo.NOMBRE AS equipo, "+
                 "\tequipo.EQUIPO_ID AS equipoId, "+
                 "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
			"	THEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, "+
			"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
			"	THEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, "+
			"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
			"	THEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, "+
			"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "+
			"	THEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, "+
			"	consultorio.NOMBRE AS consultorio, "+
                 "\tsexo.SEXO_ID AS sexoId, "+
                 "\tsexo.DESCRIPCION AS sexo, "+
                 "\taseguradora.NOMBRE AS aseguradora, "+
                 "\tconvenio.NOMBRE AS convenio, "+
                 "\tcita.TIPO_DERIVACION_ID AS tipoDerivacionId, "+
                 "\tderivacion.NOMBRE AS tipoDerivacion, "+
                 /*signosVitales*/
                 "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"+
                 /*BALANCE*/
                 "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"+
                 /*CONCILIADO*/
                 "IFNULL(( "+
                 "	SELECT SUM(FCAP.IMPORTE) "+
                 "	FROM fac_concil_aseg_particular FCAP "+
                 "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "+
                 "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "+
                 "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS CONCILIADO, "+
                 /*SEPARACION*/
                 "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "+
                 "		FROM fac_cargos_aseg_particular FCAP "+
                 "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "+
                 "		WHERE PE.EVENTO_ID = evento.EVENTO_ID  "+
                 "		LIMIT 1 ))=0, 1, 0) AS SEPARACION, "+

                 "   (CASE WHEN evento.UBICACION_CAMA_ID IS NOT NULL "+
                 "     THEN "+
                 "       ( "+
                 "         SELECT CONCAT(CAMA.NUMERO , ', ' , HAB.NOMBRE , ', ' , UE.NOMBRE) "+
                 "         FROM adm_cama CAMA "+
                 "           LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID "+
                 "           LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID "+
                 "         WHERE CAMA.CAMA_ID = evento.UBICACION_CAMA_ID) "+
                 "    ELSE ( "+
                 "      SELECT CONCAT(CONSULTORIO.NOMBRE , ', ' , SALA.NOMBRE , ', ' , UT.NOMBRE) "+
                 "      FROM adm_consultorio CONSULTORIO "+
                 "        LEFT JOIN adm_sala SALA ON CONSULTORIO.SALA_ID = SALA.SALA_ID "+
                 "        LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID "+
                 "      WHERE CONSULTORIO.CONSULTORIO_ID = cupo.CONSULTORIO_ID) "+
                 "    END)                                     AS  ubicacion,"+

                 "   peticiones.URGENTE                       AS urgente,"+
				 "  agenda.TIPO_AGENDA AS tipoAgenda"+
                 " FROM core_cita_equipo cita "+
                 "	LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL  "+
				 "	LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "+
				 "	LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "+
				 "	LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "+  
				 "	LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "+
				 "	LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "+
				 "	LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "+
				  "	LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "+
				 "	LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "+
				 "	LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "+
				 "	LEFT JOIN adm_equipo equipo ON evento.EQUIPO_ID = equipo.EQUIPO_ID "+
				 "   LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "+
				 "   LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "+
				 "   LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "+
				 "   LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "+
				 "	LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "+
				 "	LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "+
				 "	LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE "+
				 "		AND pacAseguradora.PAC_ASEGURADORA_ID = ( "+
				"		SELECT PAC_ASEGURADORA_ID "+
				"		FROM pac_aseguradora paseg "+
				"		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "+
				"		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID "+
				 "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "+
				 "			AND C2.HOSPITAL_ID = evento.HOSPITAL_ID "+
				 "		ORDER BY paseg.PRIORIDAD ASC "+
				 "		LIMIT 1"+
				 "	) "+
				 "	LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "+
				"	LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "+
				 "	LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "+
				"AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "+
				 "	LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID "+
				 "	LEFT JOIN nom_cat_tipo_derivacion derivacion ON cita.TIPO_DERIVACION_ID = derivacion.TIPO_DERIVACION_ID "+
				 "   LEFT JOIN peticiones_clinicas peticiones ON cita.PETICION_CLINICA_ID = peticiones.PETICIONES_CLINICAS_ID "+
				 "	WHERE  (equipo.EQUIPO_ID = "+dto.getEquipoId()+"  OR cita.EQUIPO_ID =  "+dto.getEquipoId()+ 
				" ) AND cita.ESTATUS_CITA_ID = 4 "+						
				 "	AND (DATE(cupo.FECHA_INICIO) BETWEEN  '"+df.format( dto.getFechaInicio()) + "'  AND  '" +df.format(dto.getFechaFinal()) +"'  "+
				 " OR evento.TIPO_EVENTO_ID != 2) ORDER BY cupo.FECHA_INICIO ASC";

		// The filter is a team match on the event or the appointment, status 4, and either a slot
		// day in the range or an event type other than 2. That second branch lets attended
		// appointments of other event types through whatever their date. FECHA_ELIMINACION is not
		// checked here. USERNAME-based deletion appears only in the join, where a slot with
		// USUARIO_ELIMINACION set just leaves the slot columns null.
		return	listaTrabajoEquipoDAOMyBatis.obtenerListaAtendidas(QRY_LISTA_ATENDIDAS);
	}
	
	/**
	 * Lists the teams of one personnel record, limited to teams of the hospital tied to the
	 * logged-in user's role. A person in teams of several hospitals gets only those of that one
	 * hospital.
	 */
	@Override
	public List<EquipoPersonalDTO> equipoPorPersonal(Integer personalId) {
		
		// The current user's role id, looked up by user name, selects the hospital through
		// hospitalDAOMybatis. The lookup must return a hospital, because its id is read below
		// without a null check.
		Integer  idRol=Integer.valueOf( new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital=hospitalDAOMybatis.obtenerIdHospital(idRol);
		
		
		// The HOSPITAL_ID condition sits on the left-joined equipo table, so membership rows whose
		// team is missing or belongs to another hospital are dropped. A null personalId becomes
		// the text null and matches no row.
		String txtQuery = 
				"SELECT " + 
				"	equipoPersonal.PERSONAL_ID AS personalId, "+
				"	equipo.NOMBRE AS equipo, "+
				"	equipo.EQUIPO_ID AS equipoId "+
				"FROM adm_equipo_personal equipoPersonal "+
				"LEFT JOIN adm_equipo equipo ON equipoPersonal.EQUIPO_ID = equipo.EQUIPO_ID "+
				"WHERE PERSONAL_ID = " + personalId +
				"  AND  equipo.HOSPITAL_ID ="+hospital.getHospitalId();
		
	
		
		return  listaTrabajoEquipoDAOMyBatis.equipoPorPersonal(txtQuery);
		
		
			
		
	}
}
