/*
 * Serves the emergency admission screens for the active user's hospital. It lists admissions by
 * building SQL text for one of several status and date filters, then enriches each row with age,
 * waiting time, triage, location, discharge and alert data. It also writes admissions, annulments
 * and patient moves between EAR spaces. The caller's identity always comes from the Spring
 * Security context, and the hospital is resolved from it through either the role or reportesDAO.
 * The class-level transaction covers each public method, so a RuntimeException rolls back every
 * write made earlier in that call; the rapid and bulk assignment methods both route through
 * modificarUbicacionURG.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.PacAlergiaPacienteDTO;
import com.talvemex.his.mdb.URG.dao.IngresoTriageDAO;
import com.talvemex.his.mdb.URG.dao.IngresoUrgenciasDAO;
import com.talvemex.his.mdb.URG.dto.IngresoUrgenciaDTO;
import com.talvemex.his.mdb.URG.dto.NomCatMotivoAnulacionTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.ListaUrgenciasService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.adm.DatosProfesionalesDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.UnidadTratamientoDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.IngresoTriageDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.IngresoUrgenciasDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.Constantes;
import com.talvemex.his.mdb.util.Fechas;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("listaUrgenciasService")
@Transactional
public class ListaUrgenciasServiceImpl implements ListaUrgenciasService {
	/**
	 * Supplies the default file type when a new file is created, plus the two transfer lookups
	 * near the end of the class.
	 */
	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private IngresoUrgenciasDAO ingresoUrgenciasDAO;

	@Resource
	private AccesoRolesDAO accesoRolesDAO;

	@Resource
	private UnidadTratamientoDAO unidadTratamientoDAO;

	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private FoliadorService foliadorService;

	@Resource
	private PacAseguradoraDAO pacAseguradoraDAO;

	/**
	 * Unlike the other DAO fields, this name drops the DAO suffix; it is used only to find the
	 * patient's triage entry in agregarIngresoUrgencia.
	 */
	@Resource
	private IngresoTriageDAO ingresoTriage;

	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private DatosProfesionalesDAO datosProfesionalesDAO;

	@Autowired
	private IngresoTriageDAOMyBatis ingresoTriageDAOMyBatis;

	@Autowired
	private IngresoUrgenciasDAOMyBatis ingresoUrgenciasDAOMyBatis;

	@Autowired
	private GeneralDAOMyBatis generalDAOMyBatis;

	private static final Logger logger = LoggerFactory.getLogger(ListaUrgenciasServiceImpl.class);

	/**
	 * Status code and message placed in each successful response; neither field is ever
	 * reassigned, so every call sees the same values.
	 */
	private int OK = EstatusResponse.OK.getEstatus();

	private String msjOK = "Servicio ejecutado correctamente";

	/**
	 * Returns the treatment units of the hospital linked to the caller's role, wrapped in a map
	 * under indexDataMap. The triage flag is passed straight through to the unit lookup together
	 * with the fixed value 4.
	 */
	@Override
	public RespuestaGenerica cargarDatosInicio(Boolean triage) {
		Map<String, Object> indexDataMap = new HashMap<String, Object>();
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		SecurityUtil seguridad = new SecurityUtil();
		int idRol = Integer.valueOf(seguridad.getRole(usuario));

		// The only input to the hospital lookup is the role id, not the user name.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

		// Obtener unidades de tratamiento del hospital
		List<UnidadTratamientoDTO> unidadTratamientoDTOList = unidadTratamientoDAO
				.obtenerUnidadesTratamientoModuloHospital(hospital.getHospitalId(), 4,
						triage);
		indexDataMap.put("unidadTratamientoDTOList", unidadTratamientoDTOList);
		return new RespuestaGenerica(OK, msjOK, "indexDataMap", indexDataMap);
	}

	/**
	 * Expects fechaInicio and fechaFin as epoch milliseconds, ingresadosAltas as a status code,
	 * and an optional unidadTratamientoId. It mutates the caller's map, widening the dates to
	 * whole days and possibly rewriting ingresadosAltas. The null test on unidadTratamientoId
	 * picks one of two SQL bases, the ingresadosAltas code picks the WHERE clause, and the
	 * resulting rows are then post-processed one by one.
	 */
	@Override
	public RespuestaGenerica obtenerIngresosUrgencias(Map<String, Long> urgValuesToSelect) {

		// Used only to print the two range bounds into the SQL; each bound is wrapped in date()
		// there, so only the day part of these timestamps affects the filter.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date f1 = new Date(urgValuesToSelect.get("fechaInicio").longValue());
		Date f2 = new Date(urgValuesToSelect.get("fechaFin").longValue());

		// Moves the start to 00:00:00 and the end to 23:59:59 of their local days, so a start at
		// 14:30 still covers that whole day; milliseconds are not reset.
		f1.setHours(0);
		f1.setMinutes(00);
		f1.setSeconds(00);

		f2.setHours(23);
		f2.setMinutes(59);
		f2.setSeconds(59);

		// Writes the widened bounds back so the caller's map holds the same range that the SQL
		// uses.
		urgValuesToSelect.put("fechaInicio", f1.getTime());
		urgValuesToSelect.put("fechaFin", f2.getTime());

		// Stays empty unless the branch without a unit fills it, while queryCnUnidad below is
		// built in full even when it goes unused.
		String querySnUnidad = "";
		// Base query for the case with a treatment unit. It reaches the unit through the event's
		// EAR space and its room, so the WHERE can filter by unit, and every join is inner, so an
		// admission missing any joined row is left out. The expediente subquery takes the file
		// number for the same patient in the event's hospital, and the column aliased edad holds
		// the birth date as text, which the row loop turns into an age.
		String queryCnUnidad = " select " + " urgingreso0_.URG_INGRESO_ID as ingreso, " + " urgcatesta1_.NOMBRE as estatus, "
				+ " pacevento2_.NO_EVENTO as evento, " + " urgingreso0_.MOTIVO_URG as observaciones, " + " catmotivou9_.NOMBRE as motivoUrg, "
				+ " catprocedi10_.NOMBRE as procedenciaNom, " + " cattipourg11_.NOMBRE as tipoUrgencia, "
				+ " concat(pacpacient4_.NOMBRE, ' ', pacpacient4_.PRIMER_APELLIDO, ' ', coalesce(pacpacient4_.SEGUNDO_APELLIDO, '')) as paciente, " + " nomcatsexo5_.SEXO_ID as sexoId, "
				+ " pacpacient4_.ID_PACIENTE as pacienteId, " + " (select pacexpedie12_.NO_EXPEDIENTE "
				+ "  from pac_expediente pacexpedie12_  where pacexpedie12_.PACIENTE_ID=pacpacient4_.ID_PACIENTE and pacexpedie12_.HOSPITAL_ID=pacevento2_.HOSPITAL_ID) as expediente, "
				+ " DATE_FORMAT (pacpacient4_.FECHA_NACIMIENTO, '%Y-%m-%d %H:%i:%s') as edad, "
				+ " concat(day(urgingreso0_.FECHA_REGISTRO), '/', month(urgingreso0_.FECHA_REGISTRO), '/', year(urgingreso0_.FECHA_REGISTRO)) as fechaIngreso, "
				+ " date_format(urgingreso0_.FECHA_REGISTRO, '%H:%i') as horaIngreso, " + " case "
				+ "      when urgingreso0_.FECHA_INICIO_ATENCION is not null then concat(day(urgingreso0_.FECHA_INICIO_ATENCION), "
				+ "     '/', " + "     month(urgingreso0_.FECHA_INICIO_ATENCION), " + "     '/', "
				+ "     year(urgingreso0_.FECHA_INICIO_ATENCION)) " + "      else '' " + "  end as fechaAtendido, "
				+ " case" + "      when urgingreso0_.FECHA_INICIO_ATENCION is not null then date_format(urgingreso0_.FECHA_INICIO_ATENCION, "
				+ "     '%H:%i') " + "      else '' " + "  end as horaAtendido, "
				+ " DATE_FORMAT ( urgingreso0_.FECHA_REGISTRO, '%Y-%m-%d %H:%i:%s') as fechaRegistro, "
				+ " DATE_FORMAT ( urgingreso0_.FECHA_INICIO_ATENCION, '%Y-%m-%d %H:%i:%s' ) as fechaInicioAtencion, "
				+ " pacevento2_.EVENTO_ID as eventoId  " + "from" + " urg_ingreso urgingreso0_" + "  inner join"
				+ " urg_cat_estatus_ingreso urgcatesta1_" + "  on urgingreso0_.ESTATUS_INGRESO_ID=urgcatesta1_.ESTATUS_INGRESO_ID" + "  inner join"
				+ " pac_evento pacevento2_" + "  on urgingreso0_.EVENTO_ID=pacevento2_.EVENTO_ID" + "  inner join"
				+ " nom_cat_tipo_evento cattipoeve3_" + "  on pacevento2_.TIPO_EVENTO_ID=cattipoeve3_.TIPO_EVENTO_ID" + "  inner join"
				+ " pac_paciente pacpacient4_" + "  on pacevento2_.ID_PACIENTE=pacpacient4_.ID_PACIENTE" + "  inner join"
				+ " nom_cat_sexo nomcatsexo5_" + "  on pacpacient4_.SEXO_ID=nomcatsexo5_.SEXO_ID" + "  inner join"
				+ " adm_ear_urg admearurg6_" + "  on pacevento2_.UBICACION_EAR_URG_ID=admearurg6_.EAR_URG_ID" + "  inner join"
				+ " adm_sala admsala7_" + "  on admearurg6_.SALA_ID=admsala7_.SALA_ID" + "  inner join"
				+ " adm_unidad_tratamiento admunidadt8_" + "  on admsala7_.UNIDAD_TRATAMIENTO_ID=admunidadt8_.UNIDAD_TRATAMIENTO_ID" + "  inner join"
				+ " cat_motivo_urgencia catmotivou9_" + "  on urgingreso0_.MOTIVO_URG_ID=catmotivou9_.MOTIVO_URGENCIA_ID" + "  inner join"
				+ " cat_proced_ingreso_urgencia catprocedi10_"
				+ "  on urgingreso0_.PROCEDENCIA_URG_ID=catprocedi10_.PROCED_INGRESO_URGENCIA_ID" + "  inner join"
				+ " cat_tipo_urgencia cattipourg11_" + "  on urgingreso0_.TIPO_URG_ID=cattipourg11_.TIPO_URGENCIA_ID ";

		// Set by exactly one of the six WHERE variants below; each variant ends by running its SQL
		// through obtencionDeParametrosQuery.
		List<Map> urgIngresoList;
		// Para obtener datos desde ingreso de triage de sin unidad de tratamiento

		if (null == urgValuesToSelect.get("unidadTratamientoId")) {
			// Base query without a treatment unit: same columns as above but without the space,
			// room and unit joins, so events with no EAR space are not dropped by a join.
			querySnUnidad = "select " + " urgingreso0_.URG_INGRESO_ID as ingreso, " + " urgcatesta1_.NOMBRE as estatus, "
					+ " pacevento2_.NO_EVENTO as evento, " + " urgingreso0_.MOTIVO_URG as observaciones, " + " catmotivou6_.NOMBRE as motivoUrg, "
					+ " catprocedi7_.NOMBRE as procedenciaNom, " + " cattipourg8_.NOMBRE as tipoUrgencia, "
					+ " concat(pacpacient4_.NOMBRE, ' ', pacpacient4_.PRIMER_APELLIDO, ' ', coalesce(pacpacient4_.SEGUNDO_APELLIDO, '')) as paciente, " + " nomcatsexo5_.SEXO_ID as sexoId, "
					+ " pacpacient4_.ID_PACIENTE as pacienteId, " + " (select " + "     pacexpedie9_.NO_EXPEDIENTE "
					+ "  from " + "     pac_expediente pacexpedie9_ " + "  where " + "     pacexpedie9_.PACIENTE_ID=pacpacient4_.ID_PACIENTE "
					+ "      and pacexpedie9_.HOSPITAL_ID=pacevento2_.HOSPITAL_ID) as expediente, "
					+ " DATE_FORMAT (pacpacient4_.FECHA_NACIMIENTO, '%Y-%m-%d %H:%i:%s') as edad, "
					+ " concat(day(urgingreso0_.FECHA_REGISTRO), '/', month(urgingreso0_.FECHA_REGISTRO), '/', " + " year(urgingreso0_.FECHA_REGISTRO)) as fechaIngreso, "
					+ " date_format(urgingreso0_.FECHA_REGISTRO, '%H:%i') as horaIngreso, " + " case "
					+ "      when urgingreso0_.FECHA_INICIO_ATENCION is not null then concat(day(urgingreso0_.FECHA_INICIO_ATENCION), "
					+ "     '/', " + "     month(urgingreso0_.FECHA_INICIO_ATENCION), " + "     '/', "
					+ "     year(urgingreso0_.FECHA_INICIO_ATENCION)) " + "      else '' " + "  end as fechaAtendido, "
					+ " case" + "      when urgingreso0_.FECHA_INICIO_ATENCION is not null then date_format(urgingreso0_.FECHA_INICIO_ATENCION, "
					+ "     '%H:%i') " + "      else '' " + "  end as horaAtendido, " + " DATE_FORMAT ( urgingreso0_.FECHA_REGISTRO, "
					+ "'%Y-%m-%d %H:%i:%s') as fechaRegistro, "
					+ " DATE_FORMAT ( urgingreso0_.FECHA_INICIO_ATENCION, '%Y-%m-%d %H:%i:%s' ) as fechaInicioAtencion, "
					+ " pacevento2_.EVENTO_ID as eventoId " + " from" + " urg_ingreso urgingreso0_" + " inner join"
					+ " urg_cat_estatus_ingreso urgcatesta1_" + " on urgingreso0_.ESTATUS_INGRESO_ID = urgcatesta1_.ESTATUS_INGRESO_ID" + " inner join"
					+ " pac_evento pacevento2_" + " on urgingreso0_.EVENTO_ID = pacevento2_.EVENTO_ID" + " inner join"
					+ " nom_cat_tipo_evento cattipoeve3_" + " on pacevento2_.TIPO_EVENTO_ID = cattipoeve3_.TIPO_EVENTO_ID" + " inner join"
					+ " pac_paciente pacpacient4_" + " on pacevento2_.ID_PACIENTE = pacpacient4_.ID_PACIENTE" + " inner join"
					+ " nom_cat_sexo nomcatsexo5_" + " on pacpacient4_.SEXO_ID = nomcatsexo5_.SEXO_ID" + " inner join"
					+ " cat_motivo_urgencia catmotivou6_" + " on urgingreso0_.MOTIVO_URG_ID = catmotivou6_.MOTIVO_URGENCIA_ID" + " inner join"
					+ " cat_proced_ingreso_urgencia catprocedi7_"
					+ " on urgingreso0_.PROCEDENCIA_URG_ID = catprocedi7_.PROCED_INGRESO_URGENCIA_ID" + " inner join"
					+ " cat_tipo_urgencia cattipourg8_" + " on urgingreso0_.TIPO_URG_ID = cattipourg8_.TIPO_URGENCIA_ID";

			// Codes 1, 8, 4 and 11 go to fixed filters in the else branch; any other code is used,
			// after the remap below, as the exact ESTATUS_INGRESO_ID.
			if (1 != urgValuesToSelect.get("ingresadosAltas").intValue()
					&& 8 != urgValuesToSelect.get("ingresadosAltas").intValue()
					&& 4 != urgValuesToSelect.get("ingresadosAltas").intValue()
					&& 11 != urgValuesToSelect.get("ingresadosAltas").intValue()) {

				// Ajusta el estatus solicitado al estatus de ingreso a consultar
				if (9 == urgValuesToSelect.get("ingresadosAltas").intValue()
						|| 10 == urgValuesToSelect.get("ingresadosAltas").intValue()
						|| 4 == urgValuesToSelect.get("ingresadosAltas").intValue()
						|| 13 == urgValuesToSelect.get("ingresadosAltas").intValue()
						|| 12 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
					// Remaps 9 and 10 to 4 and 13 to 5 in the caller's map, so a request with code
					// 10 is queried as status 4; code 12 passes the outer test but matches neither
					// remap and is queried as 12.
					if (9 == urgValuesToSelect.get("ingresadosAltas").intValue()
							|| 10 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
						urgValuesToSelect.put("ingresadosAltas", 4L);
					} else if (13 == urgValuesToSelect.get("ingresadosAltas").intValue()
							|| 13 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
						urgValuesToSelect.put("ingresadosAltas", 5L);
					}
				}

				querySnUnidad += " where " + " urgingreso0_.ESTATUS_INGRESO_ID = "
						+ urgValuesToSelect.get("ingresadosAltas").intValue();
				// Besides the status, rows must belong to the active user's hospital and have an
				// active medical discharge (ESTATUS=1) with ESTATUS_INGRESO_ID 7 on a day inside
				// the range; here the hospital comes from reportesDAO, not from the role lookup
				// used by cargarDatosInicio.
				querySnUnidad += " and pacevento2_.HOSPITAL_ID = " + reportesDAO.obtenerDatosHospitalUsuarioActivo().getHospitalId()
						+ " and (" + "     urgingreso0_.EVENTO_ID in (" + "         select "
						+ "             urgaltamed10_.EVENTO_ID" + "          from "
						+ "             urg_alta_medica urgaltamed10_" + "          where "
						+ "             (" + "                 date(urgaltamed10_.FECHA_ALTA_MEDICA) between date('"
						+ date.format(f1.getTime()) + "') and date('"
						+ date.format(f2.getTime()) + "')            " + " ) " + "              and urgaltamed10_.ESTATUS=1 "
						+ "              and urgaltamed10_.ESTATUS_INGRESO_ID=7" + "     " + " ) " + " ) ";

				urgIngresoList = ingresoTriageDAOMyBatis.obtencionDeParametrosQuery(querySnUnidad);

			} else {
				// Code 8: status 4 with an active medical discharge in the range, without the
				// ESTATUS_INGRESO_ID=7 condition used by the branch above.
				if (8 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
					querySnUnidad += " where " + " urgingreso0_.ESTATUS_INGRESO_ID = 4"
							+ "  " + " and pacevento2_.HOSPITAL_ID =  "
							+ reportesDAO.obtenerDatosHospitalUsuarioActivo().getHospitalId() + " and (" + "     urgingreso0_.EVENTO_ID in ("
							+ "         select " + "             urgaltamed10_.EVENTO_ID"
							+ "          from " + "             urg_alta_medica urgaltamed10_" + "          where "
							+ "             (" + "  date(urgaltamed10_.FECHA_ALTA_MEDICA) between date('" + date.format(f1.getTime())
							+ "') and date('" + date.format(f2.getTime()) + "')            "
							+ " ) " + "              and urgaltamed10_.ESTATUS=1 " + "     " + " ) " + " )";

				} else if (11 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
					// Code 11: status 5, filtered by the day of an active administrative discharge
					// instead of a medical one.
					querySnUnidad += " where " + " urgingreso0_.ESTATUS_INGRESO_ID = 5"
							+ "   " + " and pacevento2_.HOSPITAL_ID =  "
							+ reportesDAO.obtenerDatosHospitalUsuarioActivo().getHospitalId() + " and (" + "     urgingreso0_.EVENTO_ID in ("
							+ "         select " + "             urgaltaadm10_.EVENTO_ID"
							+ "          from " + "             urg_alta_administrativa urgaltaadm10_"
							+ "          where " + "             (" + "                 date(urgaltaadm10_.FECHA_ALTA_ADMINISTRATIVA) between date('"
							+ date.format(f1.getTime()) + "') and date('"
							+ date.format(f2.getTime()) + "')     " + "         ) "
							+ "              and urgaltaadm10_.ESTATUS=1 " + "     " + " ) " + " )";
				} else {
					// Codes 1 and 4 end here: statuses 3 and 7 together, still limited to events
					// with an active medical discharge in the range.
					querySnUnidad += " where " + " (" + "     urgingreso0_.ESTATUS_INGRESO_ID in ("
							+ "         3 , 7" + "     " + ") " + " ) "
							+ " and pacevento2_.HOSPITAL_ID =   "
							+ reportesDAO.obtenerDatosHospitalUsuarioActivo().getHospitalId() + " and ("
							+ "     urgingreso0_.EVENTO_ID in (" + "         select "
							+ "             urgaltamed10_.EVENTO_ID" + "          from "
							+ "             urg_alta_medica urgaltamed10_" + "          where "
							+ "             (" + "                 date(urgaltamed10_.FECHA_ALTA_MEDICA) between date('"
							+ date.format(f1.getTime()) + "') and date('"
							+ date.format(f2.getTime()) + "')            "
							+ " ) " + "              and urgaltamed10_.ESTATUS=1 " + "     " + " ) " + " ) ";
				}
				urgIngresoList = ingresoTriageDAOMyBatis.obtencionDeParametrosQuery(querySnUnidad);
			}
			// Para obtener datos desde ingreso de triage de con unidad de tratamiento
		} else {
			// With a unit, only codes 1 and 8 take the fixed filter; every other code, including
			// 4, 11 and 13, is used as the status id after 9 and 10 are remapped to 4.
			if (1 != urgValuesToSelect.get("ingresadosAltas").intValue()
					&& 8 != urgValuesToSelect.get("ingresadosAltas").intValue()) {

				// Ajusta el estatus solicitado al estatus de ingreso a consultar
				if (9 == urgValuesToSelect.get("ingresadosAltas").intValue()
						|| 10 == urgValuesToSelect.get("ingresadosAltas").intValue()
						|| 4 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
					if (9 == urgValuesToSelect.get("ingresadosAltas").intValue()
							|| 10 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
						urgValuesToSelect.put("ingresadosAltas", 4L);
					} else if (13 == urgValuesToSelect.get("ingresadosAltas").intValue()
							|| 13 == urgValuesToSelect.get("ingresadosAltas").intValue()) {
						urgValuesToSelect.put("ingresadosAltas", 5L);
					}
				}

				// Adds the filter on the joined treatment unit, which the base query without a
				// unit cannot express.
				String complemeto = " where urgingreso0_.ESTATUS_INGRESO_ID = "
						+ urgValuesToSelect.get("ingresadosAltas").intValue() + " and admunidadt8_.UNIDAD_TRATAMIENTO_ID = "
						+ urgValuesToSelect.get("unidadTratamientoId").intValue() + " and pacevento2_.HOSPITAL_ID = "
						+ reportesDAO.obtenerDatosHospitalUsuarioActivo().getHospitalId();

				// Same discharge condition as the first variant without a unit: an active medical
				// discharge with ESTATUS_INGRESO_ID 7 on a day in the range.
				queryCnUnidad += complemeto + " and (" + "  urgingreso0_.EVENTO_ID in (" + "      select "
						+ "          urgaltamed13_.EVENTO_ID" + "       from" + "          urg_alta_medica urgaltamed13_" + "       where " + "          ("
						+ "              date(urgaltamed13_.FECHA_ALTA_MEDICA) between date('"
						+ date.format(f1.getTime()) + "') and date('"
						+ date.format(f2.getTime()) + "')       " + "    )  " + "        and urgaltamed13_.ESTATUS=1  "
						+ "        and urgaltamed13_.ESTATUS_INGRESO_ID=7" + " ) " + ")";
				urgIngresoList = ingresoTriageDAOMyBatis.obtencionDeParametrosQuery(queryCnUnidad);
			} else {

				// Codes 1 and 8 with a unit: statuses 3 and 7, filtered by the admission's own
				// registration day instead of by any discharge, so admissions with no discharge
				// row can appear.
				queryCnUnidad += " where " + " (" + "     urgingreso0_.ESTATUS_INGRESO_ID in (" + "         "
						+ "3 , 7" + "     " + ") " + " ) "
						+ " and admunidadt8_.UNIDAD_TRATAMIENTO_ID = "
						+ urgValuesToSelect.get("unidadTratamientoId").intValue() + " and pacevento2_.HOSPITAL_ID = "
						+ reportesDAO.obtenerDatosHospitalUsuarioActivo().getHospitalId() + " and ("
						+ "     date(urgingreso0_.FECHA_REGISTRO) between date('" + date.format(f1.getTime())
						+ "') and date('" + date.format(f2.getTime()) + "') " + ")";

				urgIngresoList = ingresoTriageDAOMyBatis.obtencionDeParametrosQuery(queryCnUnidad);
			}
		}

		// Modificar datos para ingresos
		for (Map mapa : urgIngresoList) {

			// Timestamp.valueOf needs exactly the yyyy-MM-dd HH:mm:ss text that DATE_FORMAT
			// produced for edad.
			Timestamp timestamp = Timestamp.valueOf((String) mapa.get("edad"));
			Date fechaNaciemiento = new Date(timestamp.getTime());
			// The period from birth to today comes back as years, months and days at indexes 0, 1
			// and 2, and is stored as anos, meses and dias.
			int[] periodoAñoMesDia = Fechas.getPeriodoConFechaActual(fechaNaciemiento);
			mapa.put("anos", periodoAñoMesDia[0]);
			mapa.put("meses", periodoAñoMesDia[1]);
			mapa.put("dias", periodoAñoMesDia[2]);

			// Waiting time exists only once attention has started; otherwise fechaInicioAtencion
			// and tiempoEspera are set to empty strings, so the client always gets both keys.
			String fechaInicioAtencion = (String) mapa.get("fechaInicioAtencion");
			Timestamp timestamp1 = null != fechaInicioAtencion ? Timestamp.valueOf(fechaInicioAtencion) : null;
			if (null != timestamp1) {
				Timestamp timestamp2 = Timestamp.valueOf((String) mapa.get("fechaRegistro"));
				// Registered at 10:00:00 and attended at 12:35:20 gives 9,320,000 ms, which is 2
				// whole hours; the 2,120,000 ms left are 35 whole minutes, giving 2h : 35min.
				// Seconds are dropped and hours are not capped at 24.
				Long tiempoEspera = timestamp1.getTime() - timestamp2.getTime();
				long hour = TimeUnit.MILLISECONDS.toHours(tiempoEspera);
				tiempoEspera -= TimeUnit.HOURS.toMillis(hour);
				long minutes = (tiempoEspera / (60 * 1000)) % 60;
				mapa.put("tiempoEspera", hour + "h : " + minutes + "min");
			} else {
				mapa.put("fechaInicioAtencion", "");
				mapa.put("tiempoEspera", "");
			}
			// Replaces null text columns with empty strings, so the client gets strings for these
			// keys.
			if (null == mapa.get("observaciones")) {
				mapa.put("observaciones", "");
			}
			if (null == mapa.get("horaAtendido")) {
				mapa.put("horaAtendido", "");
			}
			if (null == mapa.get("fechaAtendido")) {
				mapa.put("fechaAtendido", "");
			}

			// The event id is passed as both arguments; when rows come back, the keys of the first
			// row are merged into the admission row and overwrite any keys with the same name.
			List urgNivelTriage = ingresoTriageDAOMyBatis.obtenerUrgNivelTriagegetByEventoId(Integer.parseInt(mapa.get("eventoId").toString()),
					Integer.parseInt(mapa.get("eventoId").toString()));
			logger.debug("##############################################" + urgNivelTriage);
			if (null != urgNivelTriage && !urgNivelTriage.isEmpty()) {
				mapa.putAll((Map) urgNivelTriage.get(0));
			}
			// The raw birth date and registration timestamp are removed only after the age and
			// waiting time above have been computed from them; fechaIngreso and horaIngreso keep
			// the display form.
			mapa.remove("edad");
			mapa.remove("fechaRegistro");

			// aqui estan las ubicaciones de los pacientes
			List mapaUbicaciones = ingresoUrgenciasDAO.ubicacionPaciente(Integer.parseInt(mapa.get("pacienteId").toString()));
			// Location fields come from the first row of a lookup keyed by patient, not by event.
			if (mapaUbicaciones != null) {
				Map<String, Object> mapaUbicacion = (Map<String, Object>) mapaUbicaciones.get(0);
				mapa.put("ubicacion", mapaUbicacion.get("ubicacion"));
				mapa.put("nombreUbicacion", mapaUbicacion.get("nombre"));
				mapa.put("tipoUbicacion", mapaUbicacion.get("tipoUbicacionId"));
				mapa.put("salaHabitacion", mapaUbicacion.get("salaHabitacion"));
				mapa.put("unidad", mapaUbicacion.get("unidad"));
				mapa.put("tSH", mapaUbicacion.get("tSH"));
				mapa.put("tU", mapaUbicacion.get("tU"));
			}

			// esto es para motivo triage
			String motivoTriage = ingresoUrgenciasDAO.motivoTriage(Integer.parseInt(mapa.get("ingreso").toString()));

			// Stored even when the lookup by admission id returns null.
			mapa.put("motivoTriage", motivoTriage);

			// Discharge fields are added only when the event has a medical discharge row;
			// otherwise motivoEgreso, pronosticoSalida and destinoEgresoHosId are absent from the
			// row rather than empty.
			Map<String, Object> altaMedica = ingresoUrgenciasDAO
					.obtenerAltamedica(Integer.parseInt(mapa.get("eventoId").toString()));
			if (altaMedica != null) {
				mapa.put("motivoEgreso", altaMedica.get("motivoEgreso"));
				mapa.put("pronosticoSalida", altaMedica.get("pronosticoSalida"));
				mapa.put("destinoEgresoHosId", altaMedica.get("destinoEgresoHosId"));
			}

		}
		logger.debug("############# $urgIngresoList  DESPUES DE MODIFICAR es:::" + urgIngresoList);

		// Alerts are looked up by the caller's role, so users with different roles can see
		// different alerts on the same admissions.
		String usuario=SecurityContextHolder.getContext().getAuthentication().getName();	
		SecurityUtil seguridad= new SecurityUtil();
		Integer rolId=Integer.valueOf(seguridad.getRole(usuario));
		
		
		// A second pass over the finished rows attaches each event's captured alerts under
		// listaAlertas; it needs only eventoId, which the first pass leaves in place.
		for (Map item : urgIngresoList) {
			item.put("listaAlertas", adminAlertasPacienteDAO.obtenerAlertasCapturadas(rolId,Integer.parseInt(item.get("eventoId").toString())));
		}
		
		// With no matching admissions, both loops do nothing and an empty list is returned.
		return new RespuestaGenerica(OK, msjOK, "listaIngresosUrgencias", urgIngresoList);
	}

	/**
	 * Annuls an emergency admission only while attention has not started: it sets the ANULADA
	 * status, frees the event's EAR space and closes the event. Once fechaInicioAtencion is set,
	 * it throws and nothing is written.
	 */
	@Override
	public RespuestaGenerica anularListaUrgencias(Integer urgIngresoId) {
		UrgIngresoDTO urgIngreso = generalDAOMyBatis.obtenerUrgIngreso(urgIngresoId);

		if (urgIngreso.getFechaInicioAtencion() == null) {
			// update ing_urgencia
			urgIngreso.setEstatusIngresoId(Constantes.CLAVE_STATUS_URG_INGRESO.get("ANULADA"));
			// The admission status is saved first; if a later step throws, the transaction rolls
			// this update back as well.
			generalDAOMyBatis.actualizarUrgIngreso(urgIngreso);

			// update ear
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(urgIngreso.getEventoId());

			// A new DTO carrying only the space id and status 1 is sent, the value every release
			// in this class uses, as opposed to 2 when a space is taken.
			AdmEARURGDTO espacio = new AdmEARURGDTO();
			espacio.setEarUrgId(evento.getEarUrgId());
			espacio.setEstatusId(1);

			generalDAOMyBatis.actualizarAdmEARURG(espacio);

			// liberar evento
			evento.setFechaCierre(new Date());
			// The event's space id is cleared only after it was used above to build the release;
			// clearing it first would leave no record of which space to free.
			evento.setConsultorioId(null);
			evento.setEarUrgId(null);

			generalDAOMyBatis.actualizarPacEvento(evento);

			return new RespuestaGenerica(OK, "Servicio ejecutado correctamente");
		} else {
			// Thrown before any write, so trying to annul an admission whose attention has begun
			// changes nothing.
			throw new RuntimeException("Error al anular Ingreso.");
		}

	}

	/**
	 * Returns the data of the event whose id is in the DTO, under the key evento.
	 */
	@Override
	public RespuestaGenerica obtenerEvento(IngresoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "evento", ingresoUrgenciasDAOMyBatis.datosEvento(dto.getIdEvento()));
	}

	/**
	 * Returns the DAO's check for the DTO's patient under the key valida; the meaning of the value
	 * is set by ingresoUrgenciasDAO.
	 */
	@Override
	public RespuestaGenerica validarIngresoURG(IngresoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "valida",
				ingresoUrgenciasDAO.validarIngresoUrgencias(dto.getIdPaciente()));
	}

	/**
	 * Admits a patient to emergencies. If the patient has a triage entry and banderaTraige is 1,
	 * the triage event is reused and the entry is closed; otherwise a new episode and event are
	 * created, plus a file and private insurer record when the patient has no file at this
	 * hospital. Both paths then save the admission, any risk rows and the two location logs, and
	 * mark the chosen space as taken. Every write must affect exactly one row or the method throws
	 * and rolls back.
	 */
	@Override
	public RespuestaGenerica agregarIngresoUrgencia(IngresoUrgenciaDTO dto) {
		Map<String, Object> informacion = new HashMap<String, Object>();

		// obtener hospitalID loggeado
		Integer idRol = Integer
				.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		// The hospital comes from the caller's role, as in cargarDatosInicio, and feeds the folio
		// sequences and the new episode and event.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

		BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
		BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();
		// The space chosen in the form is loaded first because both paths store its id on the
		// event, and the end of the method sets its status to 2.
		AdmEARURGDTO espacio = ingresoTriageDAOMyBatis.obtenerAdmEarUrg(dto.getIdConsultorio());

		// A non-null map supplies the eventoId and urgIngresoTriageId of the patient's triage
		// entry, which the triage path uses.
		Map ingresoTriageMap = ingresoTriage.validarIngresoTriageEntidad(dto.getIdPaciente());
		UrgIngresoDTO entidad = new UrgIngresoDTO();
		PacEventoDTO pacEvento = new PacEventoDTO();

		// Both conditions are needed: a triage entry with banderaTraige other than 1, or
		// banderaTraige 1 with no entry, falls through to creating a new episode and event.
		if (ingresoTriageMap != null && dto.getBanderaTraige() == 1) { // Si viene desde ingreso triage
			pacEvento = ingresoUrgenciasDAOMyBatis
					.obtenerPacEvento((Integer) ingresoTriageMap.get("eventoId"));
			UrgIngresoTriageDTO ingresoTriagEntidad = ingresoTriageDAOMyBatis
					.obtenerUrgIngresoTriage((Integer) ingresoTriageMap.get("urgIngresoTriageId"));

			pacEvento.setServEspecialidadId(dto.getIdServEspIngreso());
			pacEvento.setEarUrgId(espacio.getEarUrgId());

			// Only the service specialty and space of the triage event change; the rest of the
			// event loaded above is written back as it was.
			if (ingresoUrgenciasDAOMyBatis.actualizarPacEvento(pacEvento) != 1) {
				throw new RuntimeException("ERROR AL ACTUALIZAR EVENTO");
			}

			// Closes the triage entry with status 4, reason 0 and the current time and user;
			// obtenerMotivoAnulacionTriage reads entries in status 4 through their annulment
			// reason.
			ingresoTriagEntidad.setEstatusIngresoTriageId(4);
			ingresoTriagEntidad.setMotivoAnulaTriageId(0);
			// obtener el dato hora sistema
			ingresoTriagEntidad.setFechaAnulacion(new Date());
			ingresoTriagEntidad.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());

			if (ingresoUrgenciasDAOMyBatis.actualizarUrgIngresoTriage(ingresoTriagEntidad) != 1) {
				throw new RuntimeException("ERROR AL ACTUALIZAR INGRESO TRIAGE");
			}

		} else {

			// FOLIO EPISODIO
			String folio = foliadorService.obtenSecuencia(1,
					hospital.getHospitalId());
			// Sequence 1 gives the episode folio; a null folio stops the call before this path
			// writes anything.
			if (folio == null) {
				throw new RuntimeException("Error al generar la secuencia");
			}

			// episodio
			PacEpisodioDTO episodioDTO = new PacEpisodioDTO();
			episodioDTO.setNoEpisodio(folio);
			episodioDTO.setPacienteId(dto.getIdPaciente());
			episodioDTO.setTipoEpisodioId(3);
			episodioDTO.setHospitalId(hospital.getHospitalId());
			episodioDTO.setFechaRegistro(new Date());
			episodioDTO.setFechaApertura(new Date());
			episodioDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			if (ingresoUrgenciasDAOMyBatis.guardarPacEpisodio(episodioDTO) != 1) {
				throw new RuntimeException("ERROR AL GUARDAR EPISODIO");
			}

			// FOLIO EVENTO
			String folioEvn = foliadorService.obtenSecuencia(2,
					hospital.getHospitalId());
			// Sequence 2 gives the event folio; because it is requested after the episode save, a
			// null here rolls that save back.
			if (folioEvn == null) {
				throw new RuntimeException("Error al generar la secuencia");
			}

			// evento
			pacEvento.setNoEvento(folioEvn);
			pacEvento.setTipoEventoId(3); // urgencias = 3
			pacEvento.setFechaApertura(new Date()); // fecha actual
			// The episode id is read from the episode object after its save, so that save must
			// stay above this line.
			pacEvento.setEpisodioId(episodioDTO.getEpisodioId());
			pacEvento.setPacienteId(dto.getIdPaciente());
			pacEvento.setHospitalId(hospital.getHospitalId());
			pacEvento.setServEspecialidadId(dto.getIdServEspIngreso());
			pacEvento.setEarUrgId(espacio.getEarUrgId());

			if (ingresoUrgenciasDAOMyBatis.guardarPacEvento(pacEvento) != 1) {
				throw new RuntimeException("ERROR AL GUARDAR EVENTO");
			}

			// A file and default private insurer record are created only when the patient has no
			// file at this hospital; otherwise the existing file is kept.
			if (!ingresoUrgenciasDAO.existeExpediente(pacEvento.getHospitalId(), pacEvento.getPacienteId())) {
				// expediente
				String folioExp = foliadorService.obtenSecuencia(4,
						pacEvento.getHospitalId());
				// Sequence 4 gives the file number.
				if (folioExp == null) {
					throw new RuntimeException("Error al generar la secuencia");
				}

				// Obtener Id tipo expediente default
				CatTipoExpedienteDTO tipoExpediente = pacienteDAO.obtenerTipoExpedienteDefaultMybatis();
				// Without a default file type the whole admission is rolled back, including the
				// episode and event already saved.
				if (tipoExpediente == null) {
					throw new RuntimeException("El hospital no cuenta con un tipo de expediente predeterminado.");
				}

				PacExpedienteDTO expediente = PacExpedienteDTO.NuevoExpediente(pacEvento.getPacienteId(), folioExp,
						tipoExpediente.getTipoExpedienteId(), pacEvento.getServEspecialidadId(),
						1, 1, pacEvento.getHospitalId());

				if (ingresoUrgenciasDAOMyBatis.guardarPacExpediente(expediente) != 1) {
					throw new RuntimeException("Ocurrió un error al guardar ingreso.");
				}

				// Builds the private insurer record from the default coinsurance and the
				// hospital's default private agreement.
				PacAseguradoraDTO asegParticular = PacAseguradoraDTO
						.AseguradoraParticular(pacEvento.getPacienteId(),
								pacAseguradoraDAO.obtenerCatCoaseguroDefaultMyBatis().getCoaseguroId(), 0,
								pacAseguradoraDAO
								.obtenerConvenioDefaultAseguradoraParticularMyBatis(
										pacEvento.getHospitalId())
								.getConvenioAseguradoraId());
				if (ingresoUrgenciasDAOMyBatis.guardarPacAseguradora(asegParticular) != 1) {
					throw new RuntimeException("Error al guardar ingreso a hospitalización.");
				}
			}

		}

		// datos del ingreso de urgencia
		entidad.setMotivoUrg(dto.getMotivoUrg());
		// Fields common to both paths; eventoId comes from pacEvento, which holds either the
		// reused triage event or the event saved above.
		entidad.setFechaRegistro(new Date());
		entidad.setMotivoUrgId(dto.getMotivoUrgId());
		entidad.setTipoUrgId(dto.getTipoUrgId());
		entidad.setProcedenciaUrgId(dto.getProcedenciaUrgId());
		entidad.setTransEnId(dto.getTrasEndId());
		entidad.setReingreso(dto.getReingreso());
		entidad.setRiesgoCaida(dto.getRiesgoCaida());
		entidad.setRiesgoAlergia(dto.getRiesgoAlergia());
		entidad.setRiesgoInfeccion(dto.getRiesgoInfeccion());
		entidad.setEventoId(pacEvento.getEventoId());
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

		// Ingreso 1 maps to INGRESADO and 0 to CONSULTA; any other value leaves the status unset
		// on the entity.
		if (dto.getIngreso() == 1) {
			entidad.setEstatusIngresoId(Constantes.ESTATUS_INGRESO_URGENCIA.get("INGRESADO"));
		} else if (dto.getIngreso() == 0) {
			entidad.setEstatusIngresoId(Constantes.ESTATUS_INGRESO_URGENCIA.get("CONSULTA"));
		}

		// Each true risk flag inserts its own patient row, with alergiaId 1 for riesgoCaida, 2 for
		// riesgoAlergia and 3 for riesgoInfeccion; each insert after the first builds a fresh
		// object, so no row reuses another's fields.
		PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
		if (dto.getRiesgoCaida()) {
			alergia.setFechaInicial(new Date());
			alergia.setFechaRegistro(new Date());
			alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			alergia.setIdPaciente(pacEvento.getPacienteId());
			alergia.setAlergiaId(1);
			if (ingresoUrgenciasDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1) {
				throw new RuntimeException("Error al actualizar estatus de las alergías.");
			}
		}

		if (dto.getRiesgoAlergia()) {
			alergia = new PacAlergiaPacienteDTO();
			alergia.setFechaInicial(new Date());
			alergia.setFechaRegistro(new Date());
			alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			alergia.setIdPaciente(pacEvento.getPacienteId());
			alergia.setAlergiaId(2);
			if (ingresoUrgenciasDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1) {
				throw new RuntimeException("Error al actualizar estatus de las alergías.");
			}
		}

		if (dto.getRiesgoInfeccion()) {
			alergia = new PacAlergiaPacienteDTO();
			alergia.setFechaInicial(new Date());
			alergia.setFechaRegistro(new Date());
			alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			alergia.setIdPaciente(pacEvento.getPacienteId());
			alergia.setAlergiaId(3);
			if (ingresoUrgenciasDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1) {
				throw new RuntimeException("Error al actualizar estatus de las alergías.");
			}
		}

		// The admission row is saved after the risk rows, and any failure from here on still rolls
		// those rows back.
		if (ingresoUrgenciasDAOMyBatis.guardarUrgIngreso(entidad) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR URGENCIA");
		}

		// bitacora de ubicacion
		bitacoraPaciente.setTipoAgenteUbicacionId(4);
		// The patient log records agent type 4 with the loaded space's id as agent, the same
		// values modificarUbicacionURG uses for an internal location.
		bitacoraPaciente.setAgenteId(espacio.getEarUrgId());
		bitacoraPaciente.setFechaRegistro(new Date());
		bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		bitacoraPaciente.setPacienteId(dto.getIdPaciente());
		bitacoraPaciente.setEventoId(pacEvento.getEventoId());

		if (ingresoUrgenciasDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR BITACORA DE PACIENTE");
		}

		// bitacora de evento
		bitacoraEvento.setEventoId(pacEvento.getEventoId());
		bitacoraEvento.setServEspecialidadId(dto.getIdServEspIngreso());
		// The event log takes the space id straight from the DTO, while the patient log above uses
		// the id of the loaded space.
		bitacoraEvento.setEarUrgId(dto.getIdConsultorio());
		bitacoraEvento.setFechaRegistro(new Date());
		bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

		if (ingresoUrgenciasDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR BITACORA DE EVENTO");
		}

		// actualizar estatus
		espacio.setEstatusId(2);

		// Marking the space with status 2 comes last, so it happens only if every earlier write
		// succeeded.
		if (generalDAOMyBatis.actualizarAdmEARURG(espacio) != 1) {
			throw new RuntimeException("ERROR AL ACTUALIZAR ESTATUS");
		}

		// The informacion map is returned empty.
		return new RespuestaGenerica(OK, "Servicio ejecutado correctamente", informacion);
	}

	/**
	 * Moves a patient's event to an external location or to another EAR space, logs the move for
	 * both patient and event, and optionally reassigns the professional and service. A locked
	 * event returns status 0 without any write instead of throwing, so callers must inspect the
	 * response.
	 */
	@Override
	public RespuestaGenerica modificarUbicacionURG(IngresoUrgenciaDTO dto) {
		Map<String, Object> informacion = new HashMap<String, Object>();
		BitacoraUbicacionEventoDTO bitEvento = new BitacoraUbicacionEventoDTO();
		BitacoraUbicacionPacienteDTO bitPaciente = new BitacoraUbicacionPacienteDTO();
		AdmEARURGDTO espacioAnterior;

		// obtener objeto evento por el id del evento
		PacEventoDTO entEvento = ingresoUrgenciasDAOMyBatis.obtenerPacEvento(dto.getIdEvento());

		// verificación de candado, caso en el que el evento esté siendo atentido.
		if (accesoRolesDAO.validarEventoBloqueado(entEvento.getEventoId())) {
			// Code 0 here, instead of the OK status, is how the lock is reported to the caller.
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
		}

		bitPaciente.setEventoId(entEvento.getEventoId());

		// Externo 0 is the external case: the patient log carries no agent, and the event's
		// current space is released with status 1, while the event row keeps its space id.
		if (dto.getExterno() == 0) { // Es externo
			bitPaciente.setTipoAgenteUbicacionId(Constantes.TIPO_AGENTE_UBICACION.get("EXTERNA"));
			bitPaciente.setAgenteId(null);

			espacioAnterior = new AdmEARURGDTO();
			espacioAnterior.setEarUrgId(entEvento.getEarUrgId());
			espacioAnterior.setEstatusId(1);

			if (generalDAOMyBatis.actualizarAdmEARURG(espacioAnterior) != 1) {
				throw new RuntimeException("ERROR AL ACTUALIZAR EAR");
			}

		} else {
			// Internal move: both logs default to the current space, so without a new consultorio
			// only log rows and possibly the professional change.
			bitPaciente.setTipoAgenteUbicacionId(4);
			bitPaciente.setAgenteId(entEvento.getEarUrgId());
			bitEvento.setEarUrgId(entEvento.getEarUrgId());

			// The old space is freed before the new one is taken; if the new id equals the old
			// one, the second update leaves that space at status 2.
			if (dto.getIdConsultorio() != null) {
				// libera el espacio anterior y ocupa el nuevo

				espacioAnterior = new AdmEARURGDTO();
				espacioAnterior.setEarUrgId(entEvento.getEarUrgId());
				espacioAnterior.setEstatusId(1);

				if (generalDAOMyBatis.actualizarAdmEARURG(espacioAnterior) != 1) {
					throw new RuntimeException("ERROR AL ACTUALIZAR EAR");
				}

				AdmEARURGDTO espacio = new AdmEARURGDTO();
				espacio.setEarUrgId(dto.getIdConsultorio());
				espacio.setEstatusId(2);

				if (generalDAOMyBatis.actualizarAdmEARURG(espacio) != 1) {
					throw new RuntimeException("ERROR AL ACTUALIZAR EAR");
				}

				// cambiar consultorio en evento
				bitPaciente.setAgenteId(dto.getIdConsultorio());
				// The event and both logs are switched to the new space before the event's space
				// is written.
				entEvento.setEarUrgId(dto.getIdConsultorio());
				bitEvento.setEarUrgId(dto.getIdConsultorio());
				if (ingresoUrgenciasDAOMyBatis.actualizarPacEventoEarUrg(entEvento) != 1) {
					throw new RuntimeException("ERROR AL ACTUALIZAR EVENTO");
				}
			}
		}
		// Fields shared by all three placement cases; the patient log is written whether or not
		// the location changed.
		bitPaciente.setMotivoTrasladoId(dto.getMotivoTrasladoId());
		bitPaciente.setFechaRegistro(new Date());
		bitPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		bitPaciente.setPacienteId(dto.getIdPaciente());
		bitPaciente.setObservaciones(dto.getObservaciones());

		if (ingresoUrgenciasDAOMyBatis.guardarBitacoraUbicacionPaciente(bitPaciente) != 1) {
			throw new RuntimeException("ERROR AL ACTUALIZAR BITACORA PACIENTE");
		}

		// The event row is updated only when both the professional and the service are present;
		// with just one of them, only the event log is saved.
		if (dto.getIdProfesionalIngreso() != null && dto.getIdServEspIngreso() != null) {
			// actualizar evento
			entEvento.setPersonalId(dto.getIdProfesionalIngreso());
			bitEvento.setPersonalId(dto.getIdProfesionalIngreso());
			entEvento.setServEspecialidadId(dto.getIdServEspIngreso());
			bitEvento.setServEspecialidadId(dto.getIdServEspIngreso());
			bitEvento.setFechaRegistro(new Date());
			bitEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			bitEvento.setEventoId(entEvento.getEventoId());
			bitEvento.setMotivoTrasladoId(dto.getMotivoTrasladoId());

			if (ingresoUrgenciasDAOMyBatis.guardarBitacoraUbicacionEvento(bitEvento) != 1) {
				throw new RuntimeException("ERROR AL ACTUALIZAR BITACORA EVENTO");
			}

			// The event is updated after its log row; in the external case it still carries its
			// previous space id.
			if (ingresoUrgenciasDAOMyBatis.actualizarEvento(entEvento) != 1) {
				throw new RuntimeException("ERROR AL ACTUALIZAR EVENTO");
			}

		} else {
			// The event log here carries no professional or service, only the space set above when
			// the move was internal.
			bitEvento.setFechaRegistro(new Date());
			bitEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			bitEvento.setEventoId(entEvento.getEventoId());
			bitEvento.setMotivoTrasladoId(dto.getMotivoTrasladoId());

			if (ingresoUrgenciasDAOMyBatis.guardarBitacoraUbicacionEvento(bitEvento) != 1) {
				throw new RuntimeException("ERROR AL ACTUALIZAR BITACORA EVENTO");
			}
		}
		return new RespuestaGenerica(OK, "Servicio ejecutado correctamente", informacion);
	}

	/**
	 * Returns the DAO result for the event in the DTO together with the OK status.
	 */
	@Override
	public RespuestaGenerica obtenerAltaAdministrativaAmbu(IngresoUrgenciaDTO dto) {

		return new RespuestaGenerica(OK, pacienteDAO.observacionTransladoUrg(dto.getEventoId()));
	}

	/**
	 * Returns the transfer type for the event under the key traslado.
	 */
	@Override
	public RespuestaGenerica obtenerTipoTranslado(IngresoUrgenciaDTO dto) {
		return new RespuestaGenerica(OK, "Servicio ejecutado correctamente", "traslado",
				pacienteDAO.obtenerTipoTranslado(dto.getEventoId()));
	}

	/*--------------------- ASIGNACION RAPIDA. ---------------------*/

	@Override
	public RespuestaGenerica asignacignacionRapidaPaciente(IngresoUrgenciaDTO dto) {
		// Takes the caller as the professional and the first service specialty from their list,
		// then delegates to modificarUbicacionURG, so the branch that updates the event's
		// professional and service runs whenever that specialty id is set.
		String usuario = org.springframework.security.core.context.SecurityContextHolder.getContext().getAuthentication()
				.getName();
		int personalId = profesionalRolDAO.obtenerXUsername(usuario).getAgenteId();
		ProfEspecialidadesDTO especialidadesDTO = (ProfEspecialidadesDTO) datosProfesionalesDAO.obtenerServiciosEspecialidadEmpleadobyidGral(personalId).get(0);
		dto.setIdServEspIngreso(especialidadesDTO.getServEspecialidadId());
		dto.setIdProfesionalIngreso(personalId);

		return this.modificarUbicacionURG(dto);
	}

	/**
	 * Asigna la ubicación de varios pacientes.
	 */
	@Override
	public RespuestaGenerica asignacignacionMasivaPacientes(List<IngresoUrgenciaDTO> lista) {
		// Every element goes through modificarUbicacionURG inside this method's single
		// transaction: a thrown error rolls back all earlier elements, while a locked event only
		// returns status 0, which is ignored here, and the loop moves on.
		for (IngresoUrgenciaDTO dto : lista) {
			this.modificarUbicacionURG(dto);
		}
		// The OK response is returned even if some events were skipped because they were locked.
		return new RespuestaGenerica(OK, "Servicio ejecutado correctamente");
	}

	/**
	 * Reads the closing detail of a triage entry: for status 4, the annulment reason and its id;
	 * for status 3, the description of the derivation type. The returned DTO is new and carries
	 * only those fields.
	 */
	@Override
	public RespuestaGenerica obtenerMotivoAnulacionTriage(UrgIngresoTriageDTO dto) {

		UrgIngresoTriageDTO ingreso = ingresoTriageDAOMyBatis.obtenerUrgIngresoTriage(dto.getUrgIngresoTriageId());
		UrgIngresoTriageDTO urgIngresoTriageDTO = new UrgIngresoTriageDTO();

		// Any other status throws before any reason or derivation is looked up.
		if (ingreso.getEstatusIngresoTriageId().intValue() != 4
				&& ingreso.getEstatusIngresoTriageId().intValue() != 3) {
			throw new RuntimeException("El tipo de ingreso solo puede ser 3 o 4");
		}

		if (ingreso.getEstatusIngresoTriageId().intValue() == 4) {
			NomCatMotivoAnulacionTriageDTO motivoAnulacionTriage = ingreso.getNomCatMotivoAnulacionTriageDTO();
			urgIngresoTriageDTO.setMotivo(motivoAnulacionTriage.getDescripcion());
			urgIngresoTriageDTO.setMotivoAnulaTriageId(motivoAnulacionTriage.getMotivoAnulaTriageId());

		} else if (ingreso.getEstatusIngresoTriageId().intValue() == 3) {
			// Status 3 needs a derivation type id to look up its description.
			if (ingreso.getTipoDerivacionId() == null) {
				throw new RuntimeException("No se especifico el tipo de derivacion");
			}
			UrgIngresoTriageDTO descripcionDerivacion = ingresoTriageDAOMyBatis
					.obtenerDescripcionDerivacion(ingreso.getTipoDerivacionId());
			urgIngresoTriageDTO.setDescripcionDerivacion(descripcionDerivacion.getDescripcionDerivacion());
		}

		return new RespuestaGenerica(OK, msjOK, "exito", urgIngresoTriageDTO);
	}

}
