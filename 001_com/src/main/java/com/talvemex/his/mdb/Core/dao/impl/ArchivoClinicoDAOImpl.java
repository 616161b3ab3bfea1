/*
 * Builds SQL statements as strings and hands each one to the MyBatis mapper in
 * archivoClinicoDAOmybatis, which runs it and fills DTOs through the column aliases. The
 * statements cover the clinical record (expediente) list, requests to lend a record, the catalog
 * of request reasons, specialty lists for the logged-in user's hospital, duplicate-patient folios
 * and the audit log. Saving a request and changing its status both read the patient's pending
 * planned dates from obtenerFechasPeticionByIdPaciente, then write the request row and the record
 * row in that order. modificarParaAnular and modificarParaMoroso sweep every pending or lent
 * request and move expired ones to status 4 or the record to status 3. Text values in several
 * statements pass through escaparComillas, and the current user's name is read from the Spring
 * security context.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.CEX.dto.EstatusPeticionDTO;
import com.talvemex.his.mdb.Core.dao.ArchivoClinicoDAO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.ArchivoClinicoDAOmybatis;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * @Descripcion : Implementacion de la interfaz archivo clinico DAO
 */

@Repository("archivoClinicoDAO")
public class ArchivoClinicoDAOImpl implements ArchivoClinicoDAO {

	/**
	 * Logs successes and caught exceptions at info level; many methods log here and then return 0,
	 * -1 or null instead of rethrowing.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ArchivoClinicoDAOImpl.class);

	/**
	 * Resolves a patient's record for one hospital, used by guardarPacPeticionArchClinico and
	 * modificarPacExpediente before they write to pac_expediente.
	 */
	@Resource
	private PacienteDAO pacienteDAO;

	/**
	 * Executes every statement built in this class; each method passes the complete SQL text and
	 * receives mapped DTOs, ids or affected-row counts.
	 */
	@Resource
	private ArchivoClinicoDAOmybatis archivoClinicoDAOmybatis;

	/**
	 * Looks up the request id for one appointment; the appointment id is appended without quotes,
	 * so it must be numeric, and a null id produces "= null", which SQL never matches.
	 */
	@Override
	public PeticionArchivoClinicoDTO obtenerIdPeticion(PeticionArchivoClinicoDTO dto) {

		// QUERY DE ARCHIVOS CLINICOS

		String QRY_PETICION_CITA = "SELECT " + " ppac.PETICION_ARCH_CLINICO_ID AS peticionId" + " FROM "
				+ "\tpac_peticion_arch_clinico ppac" + " WHERE " + "\tppac.CITA_PACIENTE_ID = "
				+ dto.getCitaPacienteId();

		return archivoClinicoDAOmybatis.ObtenerIdPeticion(QRY_PETICION_CITA);

	}

	/**
	 * Obtiene la lista de expedientes.
	 * 
	 * @param dto
	 * @return List<ExpedientesDTO>
	 */
	@Override
	public List<ExpedientesDTO> obtenerExpedientes(ExpedientesDTO dto) {

		// Stays null when the query fails, so callers must handle null as well as an empty list.
		List<ExpedientesDTO> lista = null;
		// SETEAR FECHAS PARA QUE SE REALICE DE MANERA CORRECTA EL FILTRO
		Calendar calendar = Calendar.getInstance();
		// Runs before the try block, so a null fechaInicio throws out of the method instead of
		// producing a null list.
		calendar.setTime(dto.getFechaInicio());
		// Both bounds are moved forward one day; Calendar rolls over month ends, so a start on the
		// 31st becomes the 1st of the next month.
		calendar.add(Calendar.DAY_OF_YEAR, 1);

		// The formatted text is wrapped in DATE() in the SQL, so only the calendar-day part of
		// each bound takes part in the filter.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:MM:ss");
		String fechaInicio = date.format(calendar.getTime());

		// Reuses the same Calendar; this is safe only because fechaInicio has already been frozen
		// into a string.
		calendar.setTime(dto.getFechaFin());
		calendar.add(Calendar.DAY_OF_YEAR, 1);

		date = new SimpleDateFormat("yyyy-MM-dd HH:MM:ss");
		String fechaFin = date.format(calendar.getTime());

		// Only query building and execution are guarded; the date handling above can still throw
		// to the caller.
		try {

			// Starts from pac_paciente and left-joins the record limited to the dto's hospital,
			// then reaches the hospital through the registering specialty and its basic service.
			// Because the WHERE tests hosp.HOSPITAL_ID, patients whose join finds no hospital
			// yield NULL there and are dropped. The string deliberately ends in "AND " so the date
			// condition appended below completes it.
			String QRY_ACCESO_EXPEDIENTE = " SELECT " + "	paciente.ID_PACIENTE            AS idPaciente, "
					+ "	estatusExpediente.ESTATUS_EXPEDIENTE_ID AS idEstatus, "
					+ "	estatusExpediente.NOMBRE        AS nombreEstatus, "
					+ "	expediente.EXPEDIENTE_ID        AS expedienteId, "
					+ "	expediente.NO_EXPEDIENTE        AS noExpediente, " + "	paciente.NOMBRE                 AS nombre, "
					+ "	paciente.PRIMER_APELLIDO        AS primerApellido, "
					+ "	paciente.SEGUNDO_APELLIDO       AS segundoApellido, "
					+ "	sexo.DESCRIPCION                AS sexo, "
					+ "	paciente.FECHA_NACIMIENTO       AS fechaNacimiento, "
					+ "	expediente.FECHA_REGISTRO       AS fechaRegistro, "
					+ "	expediente.USUARIO_REGISTRO     AS usuarioRegistro, "
					+ "	servEspecialidadReg2.SERV_ESPECIALIDAD_ID AS servEspModificadoId, "
					+ "	servEspecialidadReg.NOMBRE      AS servEspecialidad, "
					+ "	tipoExpediente.TIPO_EXPEDIENTE_ID AS tipoExpedienteId, "
					+ "	tipoExpediente.NOMBRE           AS nombreTipo, "
					+ "	ubicacion.UBICACION_EXPEDIENTE_ID AS idUbicacion, "
					+ "	ubicacion.NOMBRE                AS nombreUbicacion, "
					+ "	expediente.FECHA_MODIFICACION   AS fechaModificacion, "
					+ "	expediente.USUARIO_MODIFICACION AS usuarioModificacion FROM pac_paciente paciente "
					+ "	LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID "
					+ "and expediente.HOSPITAL_ID = " + dto.getHospitalId() + "	"
					+ "LEFT JOIN nom_cat_estatus_expediente estatusExpediente ON expediente.ESTATUS_EXPEDIENTE_ID "
					+ "= estatusExpediente.ESTATUS_EXPEDIENTE_ID " + "	"
					+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " + "	"
					+ "LEFT JOIN adm_cat_serv_especialidad servEspecialidadReg ON "
					+ "servEspecialidadReg.SERV_ESPECIALIDAD_ID = expediente.SERVICIO_ESP_REGISTRO " + "	"
					+ "LEFT JOIN adm_cat_serv_basico servBas ON " + "servEspecialidadReg.SERV_BASICO_ID = servBas.SERV_BASICO_ID " + "	" + "LEFT JOIN adm_hospital hosp ON "
					+ "servBas.HOSPITAL_ID = hosp.HOSPITAL_ID " + "	"
					+ "LEFT JOIN adm_cat_serv_especialidad servEspecialidadReg2 ON "
					+ "servEspecialidadReg2.SERV_ESPECIALIDAD_ID = expediente.SERVICIO_ESP_MODIFICACION " + "	"
					+ "LEFT JOIN cat_tipo_expediente tipoExpediente ON "
					+ "expediente.TIPO_EXPEDIENTE_ID = tipoExpediente.TIPO_EXPEDIENTE_ID " + "	"
					+ "LEFT JOIN cat_ubicacion_expediente ubicacion ON "
					+ "expediente.UBICACION_EXPEDIENTE_ID = ubicacion.UBICACION_EXPEDIENTE_ID " + "WHERE "
					+ "hosp.HOSPITAL_ID =  " + dto.getHospitalId() + " " + "AND ";

			// Optional type filter; it keeps a trailing AND so the date clause that always follows
			// closes the expression.
			if (dto.getTipoExpedienteId() != null) {
				QRY_ACCESO_EXPEDIENTE += "  expediente.TIPO_EXPEDIENTE_ID =  " + dto.getTipoExpedienteId() + " " + "AND ";
			}
			// VALIDAR SI SE REALIZA CON FECHA_REGISTRO O CON
			// FECHA_MODIFICACION
			if (dto.getBandera() == 1) {
				// A bandera of 1 filters by registration date; any other value filters by
				// modification date. With fechaInicio on the 10th and fechaFin on the 12th, the
				// bounds become the 11th and the 13th at 00:00, so a row stamped the 12th at 15:00
				// matches while one stamped the 10th at 15:00 does not.
				QRY_ACCESO_EXPEDIENTE += " expediente.FECHA_REGISTRO BETWEEN DATE('" + fechaInicio
						+ "') AND DATE('" + fechaFin + "') ";
			} else {
				// Same shifted window as the registration branch, applied to FECHA_MODIFICACION;
				// rows with a null modification date never satisfy BETWEEN.
				QRY_ACCESO_EXPEDIENTE += " expediente.FECHA_MODIFICACION BETWEEN DATE('" + fechaInicio
						+ "') AND DATE('" + fechaFin + "') ";
			}
			// ORDEN DE LA LISTA A MOSTRAR
			QRY_ACCESO_EXPEDIENTE += " ORDER BY paciente.NOMBRE ";

			// The result is ordered by patient first name, as appended just above.
			lista = archivoClinicoDAOmybatis.ObtenerExpedientes(QRY_ACCESO_EXPEDIENTE);

			logger.info("########### exito al guardar la lista");
		} catch (Exception e) {
			// Any failure yields null rather than an empty list.
			lista = null;
			logger.info("########### Ocurrio un error al guardar lista", e);
		}

		return lista;
	}

	/**
	 * Returns lend requests for the dto's hospital; bandera 1 filters by registration date, any
	 * other value by planned date.
	 */
	@Override
	public List<PeticionArchivoClinicoDTO> obtenerPeticionArchivoClinico(int bandera, PeticionArchivoClinicoDTO dto) {
		List<PeticionArchivoClinicoDTO> lista;
		// Date-only pattern; both sides of the comparison go through DATE(), so whole days are
		// inclusive: with bounds on the 10th and the 12th, a request registered on the 12th at
		// 23:59 still matches.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		try {

			// The agent may be a staff member (TIPO_AGENTE_ID 1, joined to adm_personal) or
			// equipment (TIPO_AGENTE_ID 3, joined to adm_equipo and then to its sala); the WHERE
			// keeps only those two types and rows with a patient. IFNULL shows the consultorio
			// name first and falls back to the sala name. The hospital id is used twice: to pick
			// the patient's record and to filter through specialty, basic service and hospital.
			String QRY_ACCESO_PETICION = "SELECT " + " peticion.PETICION_ARCH_CLINICO_ID AS peticionId, "
					+ " estatusPeticion.ESTATUS_PETICION_ID AS estatusPeticionId, "
					+ " estatusPeticion.NOMBRE AS estatusPeticion, " + " hospital.hospital_id AS hospitalId, "
					+ " paciente.ID_PACIENTE AS idPaciente, " + " paciente.NOMBRE AS nombre, "
					+ " paciente.PRIMER_APELLIDO AS primerApellido, "
					+ " paciente.SEGUNDO_APELLIDO AS segundoApellido, "
					+ " estatusExpediente.ESTATUS_EXPEDIENTE_ID AS estatusExpedienteId, "
					+ "estatusExpediente.NOMBRE                AS nombreEstatusExpediente, "
					+ "expediente.NO_EXPEDIENTE AS noExpediente, " + " peticion.USUARIO_REGISTRO AS usuarioRegistro, "
					+ " destino.DESTINO_PRESTAMO_EXP_ID AS destinoId, "
					+ " destino.NOMBRE AS nombreDestino, "
					+ " servicioEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
					+ " servicioEsp.NOMBRE AS servEspecialidad, "
					+ " peticion.FECHA_PREVISTA AS fechaPrevista, "
					+ " peticion.FECHA_MODIFICACION AS fechaOperacion, "
					+ " peticion.FECHA_FIN AS fechaDevolucion, "
					+ " tipoExpediente.TIPO_EXPEDIENTE_ID AS tipoExpedienteId, "
					+ " tipoExpediente.NOMBRE AS nombreTipo, "
					+ " ubicacionExpediente.UBICACION_EXPEDIENTE_ID AS ubicacionExpId, "
					+ " ubicacionExpediente.NOMBRE AS nombreubicacionExp, "
					+ " motivoPeticionExp.MOTIVO_PETICION_EXP_ID AS motivoId, "
					+ " motivoPeticionExp.NOMBRE AS nombreMotivo, "
					+ " peticion.OBSERVACIONES AS observaciones, personal.NOMBRE AS nombrePersonal, "
					+ "personal.PATERNO AS paternoPersonal, "
					+ "personal.MATERNO AS maternoPersonal, equipo.NOMBRE AS equipo, peticion.TIPO_AGENTE_ID "
					+ " as tipoAgente,"
					+ " IFNULL(ubicacionConsultorio.NOMBRE,sala.NOMBRE) AS ubicacion "
					+"  FROM pac_peticion_arch_clinico peticion "
					+ " LEFT JOIN adm_personal personal ON peticion.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
					+ "AND peticion.TIPO_AGENTE_ID = " + 1 + " LEFT JOIN adm_equipo equipo ON "
					+ "peticion.AGENTE_ID = equipo.EQUIPO_ID AND peticion.TIPO_AGENTE_ID = " + 3
					+ " LEFT JOIN adm_sala sala on equipo.SALA_ID = sala.SALA_ID LEFT JOIN pac_expediente expediente ON "
					+ "peticion.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = "
					+ dto.getHospitalId() + " LEFT JOIN pac_paciente paciente ON peticion.ID_PACIENTE = paciente.ID_PACIENTE "
					+ " LEFT JOIN cat_destino_prestamo_exp destino ON "
					+ "peticion.DESTINO_PRESTAMO_ID = destino.DESTINO_PRESTAMO_EXP_ID "
					+ " LEFT JOIN nom_cat_estatus_peticion estatusPeticion ON "
					+ "peticion.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_ID "
					+ " LEFT JOIN adm_cat_serv_especialidad servicioEsp ON "
					+ "peticion.SERV_ESPECIALIDAD_ID = servicioEsp.SERV_ESPECIALIDAD_ID "
					+ " LEFT JOIN adm_cat_serv_basico servBasico ON servicioEsp.SERV_BASICO_ID = "
					+ "servBasico.SERV_BASICO_ID  LEFT JOIN adm_hospital hospital ON "
					+ "servBasico.HOSPITAL_ID = hospital.HOSPITAL_ID  LEFT JOIN cat_tipo_expediente "
					+ "tipoExpediente ON expediente.TIPO_EXPEDIENTE_ID = tipoExpediente.TIPO_EXPEDIENTE_ID "
					+ " LEFT JOIN cat_ubicacion_expediente ubicacionExpediente ON expediente.UBICACION_EXPEDIENTE_ID "
					+ "= ubicacionExpediente.UBICACION_EXPEDIENTE_ID  LEFT JOIN nom_cat_motivo_peticion_exp "
					+ "motivoPeticionExp ON peticion.MOTIVO_PETICION_ID = "
					+ "motivoPeticionExp.MOTIVO_PETICION_EXP_ID  LEFT JOIN nom_cat_estatus_expediente "
					+ "estatusExpediente ON expediente.ESTATUS_EXPEDIENTE_ID = "
					+ "estatusExpediente.ESTATUS_EXPEDIENTE_ID  LEFT JOIN adm_consultorio "
					+ "ubicacionConsultorio " + "ON peticion.CONSULTORIO_ID = ubicacionConsultorio.CONSULTORIO_ID" + "  WHERE "
					+ "peticion.ID_PACIENTE IS NOT NULL AND (peticion.TIPO_AGENTE_ID = " + 1
					+ " OR peticion.TIPO_AGENTE_ID = " + 3 + ") AND hospital.HOSPITAL_ID = "
					+ dto.getHospitalId();
			
				// Registration date versus planned date is the only difference between the two
				// branches.
				if(bandera==1){
					
					QRY_ACCESO_PETICION += " AND (DATE(peticion.FECHA_REGISTRO)"
							+ " BETWEEN DATE('"+df.format(dto.getFechaInicio()) +"') AND DATE('"+df.format(dto.getFechaFin())+"'))";
					
				}else{
					
					// Planned-date filter; the trailing newline is harmless whitespace before the
					// ORDER BY.
					QRY_ACCESO_PETICION += " AND (DATE(peticion.FECHA_PREVISTA)"
							+ " BETWEEN DATE('"+df.format(dto.getFechaInicio()) +"') AND DATE('"+df.format(dto.getFechaFin())+"'))\n";		
				}
			
				// Requests come back by ascending planned date, the earliest first.
				QRY_ACCESO_PETICION+=" ORDER BY \n" + "  peticion.FECHA_PREVISTA "; 
			
		// Executes the statement assembled above and maps each row to a PeticionArchivoClinicoDTO.
		lista = archivoClinicoDAOmybatis.ObtenerPeticionArchivoClinico(QRY_ACCESO_PETICION);

			logger.info("########### exito al guardar la lista");
		} catch (Exception e) {
			// On any exception the caller receives null.
			lista = null;
			logger.info("########### Ocurrio un error al guardar lista", e);
		}

		return lista;
	}

	/**
	 * Guarda la entidad CatMotivoPeticionExp.
	 * 
	 * @param entidad
	 * @return entero
	 */
	@Override
	public int guardarCatMotivoPeticionExp(CatMotivoPeticionExpDTO entidad) {
		// 24-hour pattern; it is applied to getFechaRegistro before the try block, so a null
		// registration date throws to the caller instead of returning 0.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Text columns are quoted and escaped; numeric columns and dias_prestamo are concatenated
		// as they are, so a null Integer there becomes the SQL keyword NULL.
		String QRY_GUARDAR_CAT_MOTIVO_PETICION_EXP = "INSERT INTO "
				+ "\tnom_cat_motivo_peticion_exp " + "\t(" + "\t\tcve, "
				+ "\t\tnombre, " + "\t\tdescripcion, " + "\t\tvalor_default, "
				+ "\t\testatus, " + "\t\tidioma_app_id, "
				+ "\t\tfecha_registro, " + "\t\tusuario_registro, "
				+ "\t\tdias_prestamo" + "\t" 
				+ ")" + "VALUES" + "("
				+ "\t'" + escaparComillas(entidad.getCve()) + "', " + "\t'"
				+ escaparComillas(entidad.getNombre()) + "', " + "\t'"
				+ escaparComillas(entidad.getDescripcion()) + "', " + "\t"
				+ entidad.getValorDefault() + ", " + "\t"
				+ entidad.getEstatus() + ", " + "\t"
				+ entidad.getIdiomaAppId() + ", " + "\t'"
				+ date.format(entidad.getFechaRegistro()) + "', " + "\t'"
				+ entidad.getUsuarioRegistro() + "', " + "\t"
				+ entidad.getDiasPrestamo() + "\t);";

		// Holds the mapper's result, or 0 on failure, so 0 can mean either no row inserted or an
		// error.
		int exito;
		try {

			exito = archivoClinicoDAOmybatis.GuardarCatMotivoPeticionExp(QRY_GUARDAR_CAT_MOTIVO_PETICION_EXP);

			logger.info("########### CatMotivoPeticionExp agregado");

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al agregar CatMotivoPeticionExp", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Modificar la entidad CatMotivoPeticionExp.
	 * 
	 * @param entidad
	 * @return entero
	 */
	@Override
	public int modificarCatMotivoPeticionExp(
			CatMotivoPeticionExpDTO entidad) {

		// Rewrites every column of the row chosen by motivo_peticion_exp_id. A null fechaRegistro
		// makes the ternary yield null, which concatenates as the unquoted word null and so stores
		// SQL NULL; a present date is quoted in 24-hour format.
		String QRY_MODIFICAR_CAT_MOTIVO_PETICION_EXP = "UPDATE " + "\tnom_cat_motivo_peticion_exp SET "
				+ "\tcve='" + escaparComillas(entidad.getCve()) + "', " + "\tnombre='"
				+ escaparComillas(entidad.getNombre()) + "', " + "\tdescripcion='"
				+ escaparComillas(entidad.getDescripcion()) + "', " + "\tvalor_default="
				+ entidad.getValorDefault() + ", " + "\testatus="
				+ entidad.getEstatus() + ", " + "\tidioma_app_id="
				+ entidad.getIdiomaAppId() + ", " + "\tfecha_registro="
				+ (entidad.getFechaRegistro() == null ? null
						: "'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(entidad.getFechaRegistro()) + "'")
				+ ", " + "\tusuario_registro='"
				+ entidad.getUsuarioRegistro() + "', " + "\tdias_prestamo="
				+ entidad.getDiasPrestamo() + " WHERE "
				+ "\tmotivo_peticion_exp_id=" + entidad.getMotivoPeticionId();

		// Same 0-on-failure convention as the insert.
		int exito;
		try {

			exito = archivoClinicoDAOmybatis.ModificarCatMotivoPeticionExp(QRY_MODIFICAR_CAT_MOTIVO_PETICION_EXP);

			logger.info("########### CatMotivoPeticionExp modificado");

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al modificar CatMotivoPeticionExp", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Eliminar la entidad CatMotivoPeticionExp.
	 * 
	 * @param entidad
	 * @return entero
	 */
	@Override
	public int eliminarCatMotivoPeticionExp(
			CatMotivoPeticionExpDTO entidad) {

		// Deletes a single catalog row by id; the result is whatever count the mapper returns, or
		// 0 on failure.
		String QRY_ELIMINAR_CAT_MOTIVO_PETICION_EXP = " DELETE "
				+ " FROM " + "\tnom_cat_motivo_peticion_exp " + " WHERE "
				+ "\tmotivo_peticion_exp_id="
				+ entidad.getMotivoPeticionId();

		int exito;
		try {

			exito = archivoClinicoDAOmybatis.EliminarCatMotivoPeticionExp(QRY_ELIMINAR_CAT_MOTIVO_PETICION_EXP);

			logger.info("########### CatMotivoPeticionExp eliminado");

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al eliminar CatMotivoPeticionExp", e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public List<CatMotivoPeticionExpDTO> obtenerMotivoPeticionEx() {

		// Reads the whole catalog sorted by name; there is no try block here, so database errors
		// reach the caller.
		String QRY_OBTENER_MOTIVO_PETICION_EX = "  select " + " "
				+ "ncmpe.MOTIVO_PETICION_EXP_ID as motivoPeticionId, "
				+ " ncmpe.CVE as cve, " + " ncmpe.NOMBRE as nombre, "
				+ " ncmpe.DESCRIPCION as descripcion, "
				+ " ncmpe.VALOR_DEFAULT as valorDefault, "
				+ " ncmpe.ESTATUS as estatus, "
				+ " ncmpe.FECHA_REGISTRO as fechaRegistro, "
				+ " ncmpe.USUARIO_REGISTRO as usuarioRegistro, "
				+ " ncmpe.IDIOMA_APP_ID as idiomaAppId, "
				+ " ncmpe.DIAS_PRESTAMO as diasPrestamo from "
				+ " nom_cat_motivo_peticion_exp ncmpe order by " + " ncmpe.nombre asc ";

		return archivoClinicoDAOmybatis.ObtenerMotivoPeticionEx(QRY_OBTENER_MOTIVO_PETICION_EX);
	}

	/**
	 * Lists active specialties of the hospital tied to the current user's role.
	 */
	@Override
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivo() {
		List<CatServEspecialidadDTO> lista;

		try {
			// Requires an authenticated security context; without one getAuthentication() returns
			// null and the resulting exception is caught below, giving null.
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			// The role string from SecurityUtil must be numeric; otherwise Integer.valueOf throws
			// NumberFormatException and the method returns null.
			int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));

			// The subquery resolves the role to a hospital and is compared with "=", so it must
			// return exactly one row; a role spread over several hospitals makes the database
			// reject it and the method returns null. Although written as a RIGHT JOIN, the WHERE
			// on basico columns keeps only specialties with a matching basic service. ORDER BY 2
			// sorts by specialty name.
			String QRY_ACCESO_SERV = "SELECT "
					+ "	servEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
					+ "	servEsp.NOMBRE AS servEspecialidadnombre, "
					+ "	servEsp.TIPO_EVENTO_ID AS tipoEventoId FROM "
					+ "adm_cat_serv_basico basico " + "	RIGHT JOIN adm_cat_serv_especialidad servEsp ON "
					+ "basico.SERV_BASICO_ID = servEsp.SERV_BASICO_ID " + "WHERE "
					+ "basico.HOSPITAL_ID = ( " + "	SELECT " + "		rol.HOSPITAL_ID " + "	FROM "
					+ "adm_personal_rol profRol " + "	LEFT JOIN adm_cat_rol rol ON "
					+ "profRol.ROL_ID = rol.ROL_ID " + "	WHERE " + "profRol.ROL_ID = " + idRol + "" + "	GROUP BY "
					+ "rol.HOSPITAL_ID) " + "AND basico.ESTATUS = 1 " + "AND servEsp.ESTATUS = 1 "
					+ "ORDER BY 2 ASC";

			// Executes the statement built above and returns the mapped specialties.
			lista = archivoClinicoDAOmybatis.ObtenerServEspHospitalActivo(QRY_ACCESO_SERV);
		} catch (Exception e) {
			// Logged and reported as null.
			lista = null;
			logger.info("########### Ocurrio un error al obtener servicios", e);
		}

		return lista;
	}

	@Override
	public List<CatServEspecialidadDTO> obtenerServEspUrgencia() {

		List<CatServEspecialidadDTO> lista;

		try {

			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));

			// Like obtenerServEspHospitalActivo but restricted through an inner join to
			// TIPO_EVENTO_ID 3, with DISTINCT removing repeated specialties and without the
			// tipoEventoId column.
			String QRY_ACCESO_SERV = "SELECT DISTINCT servEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
					+ "servEsp.NOMBRE AS servEspecialidadnombre " + "FROM " + "adm_cat_serv_basico basico "
					+ "INNER JOIN adm_cat_serv_especialidad servEsp ON "
					+ "basico.SERV_BASICO_ID = servEsp.SERV_BASICO_ID AND servEsp.TIPO_EVENTO_ID = 3 " + "WHERE "
					+ "basico.HOSPITAL_ID = ( " + "	SELECT " + "		rol.HOSPITAL_ID " + "	FROM "
					+ "adm_personal_rol profRol " + "	LEFT JOIN adm_cat_rol rol ON "
					+ "profRol.ROL_ID = rol.ROL_ID " + "	WHERE " + "profRol.ROL_ID =  " + idRol + ""
					+ "	GROUP BY " + "rol.HOSPITAL_ID) " + "AND basico.ESTATUS = 1 " + "AND servEsp.ESTATUS = 1 "
					+ "ORDER BY 2 ASC";
			// Executes the statement assembled above, returning the specialty list the mapper
			// produces.
			lista = archivoClinicoDAOmybatis.obtenerServEspUrgencia(QRY_ACCESO_SERV);
		} catch (Exception e) {
			// Failures here are swallowed without logging; the caller only sees null.
			lista = null;
		}

		return lista;
	}

	@Override
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivoHSP() {
		List<CatServEspecialidadDTO> lista;

		try {
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));

			// Same role-to-hospital lookup, but filtered through nom_cat_tipo_evento to event type
			// 6.
			String QRY_ACCESO_SERV = "SELECT "
					+ "servEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
					+ "servEsp.NOMBRE AS servEspecialidadnombre FROM "
					+ "adm_cat_serv_basico basico " + "RIGHT JOIN adm_cat_serv_especialidad servEsp ON "
					+ "basico.SERV_BASICO_ID = servEsp.SERV_BASICO_ID " + "INNER JOIN nom_cat_tipo_evento "
					+ "tipoEvento ON servEsp.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " + "WHERE "
					+ "basico.HOSPITAL_ID = ( " + "	SELECT " + "		rol.HOSPITAL_ID " + "	FROM "
					+ "adm_personal_rol profRol " + "	LEFT JOIN adm_cat_rol rol ON "
					+ "profRol.ROL_ID = rol.ROL_ID " + "	WHERE " + "profRol.ROL_ID = " + idRol + ""
					+ "	GROUP BY " + "rol.HOSPITAL_ID) " + "AND basico.ESTATUS = 1 " + "AND servEsp.ESTATUS = 1 "
					+ "AND tipoEvento.TIPO_EVENTO_ID = 6 " + "ORDER BY 2 ASC";

			// Passes the finished query to the mapper, which returns the matching specialties.
			lista = archivoClinicoDAOmybatis.ObtenerServEspHospitalActivoHSP(QRY_ACCESO_SERV);
		} catch (Exception e) {
			// Errors are not logged; null is returned.
			lista = null;
		}

		return lista;
	}

	@Override
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivoURG() {
		List<CatServEspecialidadDTO> lista;

		try {
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));

			// Identical to the HSP variant except for event type 3; unlike obtenerServEspUrgencia
			// it has no DISTINCT and filters through the event-type catalog.
			String QRY_ACCESO_SERV = "SELECT "
					+ "servEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
					+ "servEsp.NOMBRE AS servEspecialidadnombre FROM "
					+ "adm_cat_serv_basico basico " + "RIGHT JOIN adm_cat_serv_especialidad servEsp ON "
					+ "basico.SERV_BASICO_ID = servEsp.SERV_BASICO_ID " + "INNER JOIN nom_cat_tipo_evento "
					+ "tipoEvento ON servEsp.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " + "WHERE "
					+ "basico.HOSPITAL_ID = ( " + "	SELECT " + "		rol.HOSPITAL_ID " + "	FROM "
					+ "adm_personal_rol profRol " + "	LEFT JOIN adm_cat_rol rol ON "
					+ "profRol.ROL_ID = rol.ROL_ID " + "	WHERE " + "profRol.ROL_ID = " + idRol + ""
					+ "	GROUP BY " + "rol.HOSPITAL_ID) " + "AND basico.ESTATUS = 1 " + "AND servEsp.ESTATUS = 1 "
					+ "AND tipoEvento.TIPO_EVENTO_ID = 3 " + "ORDER BY 2 ASC";

			// Passes the finished query to the mapper, which returns the matching specialties.
			lista = archivoClinicoDAOmybatis.ObtenerServEspHospitalActivoURG(QRY_ACCESO_SERV);
		} catch (Exception e) {
			// Errors are not logged; null is returned.
			lista = null;
		}

		return lista;
	}

	/**
	 * Obtiene lista de los agentes que ejercen la especialidad.
	 * 
	 * @param dto
	 * @return lista
	 */
	@Override
	public List<AdmPersonalDTO> obtenerAdmProfSaludGral(
			CatServEspecialidadDTO dto) {

		// Walks specialty link, staff data and staff tables to list everyone tied to the given
		// specialty, sorted by paternal surname; errors are not caught.
		String QRY_OBTENER_ADM_PROF_SALUD_GRAL = " select " + "    "
				+ "ap.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "
				+ "    ape.PROF_SALUD_ESPECIALIDADES_ID as admProfSaludDataprofId, "
				+ "    ap.NOMBRE as nombre, " + "    ap.PATERNO as paterno, "
				+ "    ap.MATERNO as materno " + " from "
				+ "    adm_personal_especialidades ape " + " inner join "
				+ "    adm_personal_datos apd " + "         on "
				+ "ape.ADM_PROF_SALUD_DATAPROF_ID=apd.ADM_PROF_SALUD_DATAPROF_ID "
				+ " inner join " + "    adm_personal ap "
				+ "         on "
				+ "apd.ADM_PROF_SALUD_GRAL_ID=ap.ADM_PROF_SALUD_GRAL_ID "
				+ " inner join " + "    adm_cat_serv_especialidad acse "
				+ "         on "
				+ "ape.SERV_ESPECIALIDAD_ID=acse.SERV_ESPECIALIDAD_ID "
				+ " where " + "    acse.SERV_ESPECIALIDAD_ID =  "
				+ dto.getServEspecialidadId() + " " + "order by "
				+ "    paterno asc ";

		return archivoClinicoDAOmybatis.ObtenerAdmProfSaludGral(QRY_OBTENER_ADM_PROF_SALUD_GRAL);

	}

	/**
	 * Obtiene el nombre del usuario.
	 * 
	 * @param name
	 * @return lista
	 */
	@Override
	public List<NombreCompletoDTO> obtenerNombreUsuario(String name) {

		// CONCAT_WS skips NULL parts, so a missing surname does not leave a doubled space; the
		// left joins keep the row even when the user has no linked staff member.
		String QRY_OBTENER_NOMBRE_USUARIO = " select CONCAT_WS(' ', p.nombre , p.paterno, p.materno) AS nombreCompleto " +
				"  FROM adm_usuario au LEFT JOIN adm_usuario_profesional "
				+ "aup ON au.user_id = aup.user_id LEFT JOIN adm_personal p ON " + "aup.agente_id = p.adm_prof_salud_gral_id "
				+ "WHERE au.username = '" + escaparComillas(name) + "'";

		return archivoClinicoDAOmybatis.ObtenerNombreUsuario(QRY_OBTENER_NOMBRE_USUARIO);
	}

	/**
	 * Obtiene lista de los reportes de pacientes duplicados.
	 * 
	 * @return lista
	 */
	@Override
	public List<ReportePacienteDuplicadoDTO> listarReportesExpedienteDuplicado(
			Integer hospitalId) {

		// One row per folio with its earliest registration date as the report date, only for
		// active rows (ESTATUS 1) not yet merged (FUSION_ID_PACIENTE null), oldest reports first.
		String QRY_REPORTES_EXP_DUP = "SELECT " + "	dup.FOLIO AS folio, "
				+ "	MIN(dup.FECHA_REGISTRO) AS fechaReporte " + "FROM pac_paciente_duplicado dup " + "WHERE "
				+ "dup.ESTATUS = 1 " + "AND dup.FUSION_ID_PACIENTE IS NULL " + "GROUP BY dup.FOLIO "
				+ "ORDER BY 2 ASC";

		return archivoClinicoDAOmybatis.ListarReportesExpedienteDuplicado(QRY_REPORTES_EXP_DUP);
	}

	/**
	 * Obtiene lista de los expedientes para folio indicado.
	 * 
	 * @param folio
	 * @return lista
	 */

	@Override
	public List<PacienteDuplicadoDTO> listarExpedientesFolio(String folio) {

		// IF(ISNULL(...)=0, ' ', '') adds the separating space only when a second surname exists,
		// and IFNULL keeps CONCAT from turning the whole name NULL: first name A, surname B and no
		// second surname gives "A B". GROUP_CONCAT lists each distinct record number with its
		// hospital short name, so a patient appears once per duplicate entry.
		String QRY_REPORTES_EXP = "SELECT " + "	CONCAT(pac.NOMBRE , ' ' , "
				+ "pac.PRIMER_APELLIDO , IF(ISNULL(pac.SEGUNDO_APELLIDO) = 0, ' ', '') , "
				+ "IFNULL(pac.SEGUNDO_APELLIDO, '')) AS nombreCompleto, " + "	pac.ID_PACIENTE AS idPaciente, "
				+ "	dup.ID_DUPLICADO AS idDuplicado, " + "	GROUP_CONCAT(DISTINCT "
				+ "CONCAT(exp.NO_EXPEDIENTE, ' (', HSP.NOMBRE_CORTO, ')') "
				+ "ORDER BY exp.NO_EXPEDIENTE SEPARATOR ', ') AS expediente, " +
				"	pac.SEXO_ID AS sexoId, " + "	sex.DESCRIPCION AS sexo, " + "	pac.CURP AS curp, "
				+ "	pac.FECHA_NACIMIENTO AS fechaNacimiento, " + "	dup.FECHA_REGISTRO AS fechaReporte, "
				+ "	pac.FECHA_REGISTRO AS fechaCreacion " + "FROM pac_paciente_duplicado dup "
				+ "	LEFT JOIN pac_paciente pac ON " + "dup.ID_PACIENTE = pac.ID_PACIENTE " + "	LEFT JOIN pac_expediente exp ON " + "pac.ID_PACIENTE = exp.PACIENTE_ID " + "	LEFT JOIN nom_cat_sexo sex ON "
				+ "pac.SEXO_ID = sex.SEXO_ID "
				+ "    LEFT JOIN adm_hospital HSP ON exp.HOSPITAL_ID = HSP.HOSPITAL_ID "
				+ "WHERE dup.FOLIO = '" + escaparComillas(folio) + "' " + "AND dup.ESTATUS = 1 GROUP BY "
				+ "pac.NOMBRE, pac.PRIMER_APELLIDO, pac.SEGUNDO_APELLIDO, pac.ID_PACIENTE, "
				+ "dup.ID_DUPLICADO, pac.SEXO_ID, sex.DESCRIPCION, pac.CURP, "
				+ "pac.FECHA_NACIMIENTO, dup.FECHA_REGISTRO, pac.FECHA_REGISTRO " + " ORDER BY "
				+ "dup.FECHA_REGISTRO ASC";

		// Results are ordered by when each patient was reported on the folio.
		return archivoClinicoDAOmybatis.ListarExpedientesFolio(QRY_REPORTES_EXP);
	}

	@Override
	public List<PacPacienteDuplicadoDTO> obtenerEntidadesFolio(String folio) {

		// QUERY QUE OBTIENE LA LISTA DE LOS PACPACIENTE DUPLICADOS

		String QRY_LISTA_DUPLICADOS = "SELECT " + "	dup.ID_DUPLICADO       AS idDuplicado, "
				+ "	dup.ID_PACIENTE        AS idPaciente, " + "	dup.FECHA_REGISTRO     AS fechaRegistro, "
				+ "	dup.USUARIO_REGISTRO   AS usuarioRegistro, " + "	dup.FOLIO              AS folio, "
				+ "	dup.ESTATUS            AS estatus, " + "	dup.FUSION_FECHA       AS fusionFecha, "
				+ "	dup.FUSION_USUARIO     AS fusionUsuario, " + "	dup.FUSION_ID_PACIENTE AS fusionIdPaciente "
				+ "FROM pac_paciente_duplicado dup " + "WHERE dup.FOLIO = '" + escaparComillas(folio) + "'";

		return archivoClinicoDAOmybatis.ObtenerEntidadesFolio(QRY_LISTA_DUPLICADOS);
	}

	@Override
	public List<PacPacienteDuplicadoDTO> obtenerEntidadesFolioMyBatis(String folio) {

		// QUERY QUE OBTIENE LA LISTA DE LOS PACPACIENTE DUPLICADOS

		String QRY_LISTA_DUPLICADOS = "SELECT " + "	dup.ID_DUPLICADO       AS idDuplicado, "
				+ "	dup.ID_PACIENTE        AS idPaciente, " + "	dup.FECHA_REGISTRO     AS fechaRegistro, "
				+ "	dup.USUARIO_REGISTRO   AS usuarioRegistro, " + "	dup.FOLIO              AS folio, "
				+ "	dup.ESTATUS            AS estatus, " + "	dup.FUSION_FECHA       AS fusionFecha, "
				+ "	dup.FUSION_USUARIO     AS fusionUsuario, " + "	dup.FUSION_ID_PACIENTE AS fusionIdPaciente "
				+ "FROM pac_paciente_duplicado dup " + "WHERE dup.FOLIO = '" + escaparComillas(folio) + "'";

		return archivoClinicoDAOmybatis.ObtenerPacPacienteDuplicado(QRY_LISTA_DUPLICADOS);
	}

	/*
	 * Guarda la entidad PacPeticionArchClinicoDTO.
	 * 
	 * @param bandera, dto
	 * 
	 * @return entero
	 */
	@Override
	public int guardarPacPeticionArchClinico(int bandera,
			PacPeticionArchClinicoDTO dto) {

		// VARIABLES INICIALIZADAS PARA SOLVENTAR VALOR NULO POSTERIOR
		int CatEstatusPeticion = 0;
		// Value written to the record when a loan is confirmed; stays 0 unless the status-1 check
		// below passes.
		int CatEstatusExpediente = 0;
		// Result codes: 0 when nothing was written or the insert failed, 1 or the mapper's count
		// on success, 2 when the patient's record is not at status 1, 3 when another pending
		// request of the patient has an earlier planned date.
		int exito = 0;

		// INSTANCIA DE DATEFORMAT PARA MANEJAR FECHAS DE MANERA
		// ESTANDARIZADA
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Used as usuario_registro on the new request; needs an authenticated security context.
		String name = SecurityContextHolder.getContext().getAuthentication().getName();

		//BUSCAR HOSPITAL
		String QRY_GET_HOSPITAL_ID = "select " + "\tah.hospital_id "
				+ "from " + "	adm_cat_serv_especialidad acse "
				+ "inner join adm_cat_serv_basico acsb on "
				+ "	acse.serv_basico_id = acsb.serv_basico_id "
				+ "inner join adm_hospital ah on " 
				+ "	acsb.hospital_id = ah.hospital_id "
				+ "where " + " acse.serv_especialidad_id = "
				+ dto.getServEspecialidadId();

		// OBTENER EXPEDIENTE DEL PACIENTE
		PacExpedienteDTO validar = pacienteDAO.obtenerExpedienteHospitalMyBatis(dto.getIdPaciente(),
				archivoClinicoDAOmybatis.obtenerHospitalIdByServEspecialidadId(QRY_GET_HOSPITAL_ID));

		// A bandera of 1 stores the request at status 1 without checking dates or the record.
		if (bandera == 1) {
			CatEstatusPeticion = 1;
		} else {
			// Pending requests of the patient in any hospital. If one is planned before the new
			// request, nothing is saved: with one pending for day 5, a new request for day 8
			// returns 3, while one for day 3 passes.
			List<PeticionArchivoClinicoDTO> fechas = obtenerFechasPeticionByIdPaciente(dto.getIdPaciente());

			for (PeticionArchivoClinicoDTO item : fechas) {
				if (item.getFechaPrevista().before(dto.getFechaPrevista())) {
					exito = 3;
				}
			}

			// VALIDAR EL ESTATUS DEL PACIENTE
			if (validar.getEstatusExpedienteId() == 1 && 3 != exito) {
				// The request is saved at status 2 and, for bandera 2, the record is moved to
				// status 2 afterwards.
				CatEstatusPeticion = 2;
				CatEstatusExpediente = 2;

			} else if (3 != exito) {
				// Code 3 takes precedence; 2 is only set when no earlier pending date was found.
				exito = 2;
			}

		}

		// Writes happen only when both checks passed.
		if (2 != exito && 3 != exito) {

			try {

				// QUERY PACPETICIONARCHCLINICO
				String QRY_GUARDAR_PACPETICIONARCHCLINICO = "INSERT INTO " + "	pac_peticion_arch_clinico "
						+ "		(serv_especialidad_id, " + "		tipo_agente_id, " + "		agente_id, "
						+ "		destino_prestamo_id, " + "		motivo_peticion_id, "
						+ "		estatus_peticion_id, " + "		observaciones, " + "		fecha_registro, "
						+ "		usuario_registro, " + "		fecha_prevista, " + "		fecha_fin, "
						+ "		dias, " + "		tipo_movimiento, " + "		id_paciente) VALUES " + "	("
						+ dto.getServEspecialidadId() + ", " + "	1, " + "	" + dto.getAgenteId() + ", " + "	"
						+ dto.getDestinoPrestamoId() + ", " + "	" + dto.getMotivoPeticionId() + ", " + "	"
						+ CatEstatusPeticion + ", " + "	"
						+ (dto.getObservaciones() == null ? null : "'" + dto.getObservaciones().replace("'", "''") + "'") + ", " + "	'"
						+ date.format(new Date()) + "', " + "	'" + name + "', " + "	"
						+ (dto.getFechaPrevista() == null ? null : "'" + date.format(dto.getFechaPrevista()) + "'") + ", " + "	"
						+ (dto.getFechaFin() == null ? null : "'" + date.format(dto.getFechaFin()) + "'") + ", " + "	"
						+ dto.getDias() + ", " + "	2, " + "	" + dto.getIdPaciente() + ")";

				// The insert fixes tipo_agente_id at 1 and tipo_movimiento at 2, stamps
				// fecha_registro with the current time, doubles quotes in observaciones, and
				// writes SQL NULL for a null observation or date.
				exito = archivoClinicoDAOmybatis.SetPacPeticionArchClinico(QRY_GUARDAR_PACPETICIONARCHCLINICO);

				logger.info("########### PacPeticionArchClinico agregado");
			} catch (Exception e) {
				exito = 0;
				logger.info("########### Ocurrio un error al agregar PacPeticionArchClinico", e);
			}

			// Only bandera 2 updates the record, and only after a successful insert; any other
			// value, such as 3, runs the checks and inserts the request but leaves the record
			// untouched.
			if (bandera == 2 && exito != 0) {

				try {

					// QUERY DEL EXPEDIENTE
					String QRY = "UPDATE " + "	pac_expediente "
							+ "SET " + "	estatus_expediente_id = "
							+ CatEstatusExpediente + " "
							+ "WHERE " + "	expediente_id = " + validar.getExpedienteId();

					// Moves the record found by obtenerExpedienteHospitalMyBatis to the status
					// chosen above.
					archivoClinicoDAOmybatis.actualizarEntidad(QRY);

					logger.info("########### PacExpediente modificado");

					// Set to 1 regardless of how many rows the update reported.
					exito = 1;
				} catch (Exception e) {
					logger.info("########### Ocurrio un error al editar PacExpediente", e);
					// A failed record update makes the method return 0, even though the request
					// insert above already ran.
					exito = 0;
				}

			}

		}
		return exito;
	}

	/**
	 * Resolves the modifying specialty to its basic service, then to its hospital, then to the
	 * patient's record there, and updates that record. The three lookups run outside the try, so
	 * their failures reach the caller; only the final update returns 0 on error.
	 */
	@Override
	public int modificarPacExpediente(PacExpedienteDTO dto) {
		// 24-hour timestamp used for fecha_modificacion.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String QRY = "select\n" + "	catservesp0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n"
				+ "	catservesp0_.SERV_BASICO_ID as servBasicoId\n"
				+ "from\n	adm_cat_serv_especialidad catservesp0_\n" + "where\n"
				+ "	catservesp0_.SERV_ESPECIALIDAD_ID = " + dto.getServicioEspModificacion();

		// Gets the basic service of the specialty that makes the change.
		CatServEspecialidadDTO servicioBasico = archivoClinicoDAOmybatis.obtenerServicioBasico(QRY);
		
		String qryHospital = "     select" + "\n         catservbas0_.HOSPITAL_ID as hospitalId\n     from"
				+ "\n         adm_cat_serv_basico catservbas0_ \n     where\n         catservbas0_.SERV_BASICO_ID= "
				+ servicioBasico.getServBasicoId();

		// The mapper method is reused to read the hospital id of that basic service.
		Integer HospitalId = archivoClinicoDAOmybatis.obtenerHospitalIdByServEspecialidadId(qryHospital);

		// The record updated below is the patient's record in that hospital, not one chosen by
		// dto.getExpedienteId().
		PacExpedienteDTO entidad = pacienteDAO
				.obtenerExpedienteHospitalMyBatis(dto.getPacienteId(), HospitalId);

		// Overwrites type, location, modifying specialty, user and timestamp; a null Integer in
		// the dto becomes SQL NULL.
		String QRY_UPDATE_PACEXPEDIENTE = "UPDATE " + "	pac_expediente "
				+ "SET " + "	tipo_expediente_id= " + dto.getTipoExpedienteId() + ", " + "	ubicacion_expediente_id="
				+ dto.getUbicacionId() + ", " + "	fecha_modificacion='" + date.format(new Date()) + "', "
				+ "	usuario_modificacion= '"
				+ SecurityContextHolder.getContext().getAuthentication().getName() + "', "
				+ "	servicio_esp_modificacion= " + dto.getServicioEspModificacion() + " " + "WHERE "
				+ "	expediente_id = " + entidad.getExpedienteId();

		int exito;
		try {

			// Returns the mapper's result unchanged; 0 is returned instead if the update throws.
			exito = archivoClinicoDAOmybatis.modificarPacExpediente(QRY_UPDATE_PACEXPEDIENTE);

			logger.info("########### pacExpediente modificado");

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al editar PacExpediente", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Moves a request to estatusPeticionId and keeps its record in step. Returns 0 when written, 1
	 * if an earlier pending request exists, 2 if going to 2 without record and request both at 1,
	 * 3 if going to 3 without both at 2, 4 if going to 4 from a request not at 1, and -1 on a
	 * database error.
	 */
	@Override
	public int modificarEstatusExpedientePeticion(Integer estatusPeticionId,
			Integer peticionArchClinicoId) {
		// USUARIO QUE REALIZA LA MODIFICACION
		String name = SecurityContextHolder.getContext().getAuthentication().getName();

		// Any target status other than 2, 3 or 4 leaves this at 0, so the request is updated and
		// the record is rewritten with its current status.
		int bandera = 0;

		// QUERY PARA OBTENER EL PACIENTE
		String QRY = "SELECT " + "	ppac.id_paciente AS idPaciente, "
				+ "	acsb.hospital_id AS hospitalId, " + "	ppac.estatus_peticion_id AS estatusPeticionId, "
				+ "	ppac.FECHA_PREVISTA AS fechaPrevista " + "FROM "
				+ "	pac_peticion_arch_clinico ppac "
				+ "	INNER JOIN adm_cat_serv_especialidad acse ON ppac.serv_especialidad_id = acse.serv_especialidad_id "
				+ "	INNER JOIN adm_cat_serv_basico acsb ON acse.serv_basico_id = acsb.serv_basico_id "
				+ "WHERE " + "	peticion_arch_clinico_id=" + peticionArchClinicoId;

		// Reads the request's patient, the hospital reached through its specialty, its current
		// status and its planned date.
		PacPeticionArchClinicoDTO peticion = archivoClinicoDAOmybatis.obtenerPacPeticionArchClinico(QRY);

		// QUERY PARA OBTENER EL EXPEDIENTE
		QRY = "SELECT " + "	expediente_id AS expedienteId, " + "	estatus_expediente_id AS estatusExpedienteId "
				+ "FROM " + "	pac_expediente exp " + "WHERE " + "	exp.PACIENTE_ID=" + peticion.getIdPaciente()
				+ "  	" + "AND exp.HOSPITAL_ID=" + peticion.getHospitalId();

		// The record of that patient in the request's hospital.
		PacExpedienteDTO expediente = archivoClinicoDAOmybatis.obtenerPacExpediente(QRY);

		// QUERY PARA OBTENER EL ESTATUS QUE SERA OTORGADO AL EXPEDIENTE
		QRY = "select\n" + "	catestatus0_.ESTATUS_PETICION_ID as estatusPeticionId\n" + "from\n"
				+ "	nom_cat_estatus_peticion catestatus0_\n" + "where\n"
				+ "	catestatus0_.ESTATUS_PETICION_ID = " + estatusPeticionId;

		// The status id written to the request comes from this catalog row rather than from the
		// parameter directly.
		EstatusPeticionDTO estatusPeticion = archivoClinicoDAOmybatis.obtenerEstatusPeticion(QRY);

		// OBTENER LAS FECHAS PREVISTAS DE LA PETICION COMPLETA
		List<PeticionArchivoClinicoDTO> fechas = obtenerFechasPeticionByIdPaciente(peticion.getIdPaciente());

		// Going to status 2 requires that no earlier request is pending and that record and
		// request are both at status 1.
		if (2 == estatusPeticionId) {

			for (PeticionArchivoClinicoDTO item : fechas) {
				// The request's own date is not before itself, so only strictly earlier pending
				// requests block it.
				if (item.getFechaPrevista().before(peticion.getFechaPrevista())) {
					bandera = 1;
				}
			}

			// VALIDAR SI EL ESTATUS DE LA PETICION ES SOLICITADO
			if (1 != expediente.getEstatusExpedienteId() || 1 != peticion.getEstatusPeticionId()) {
				// Overrides a 1 already set, so when both conditions fail the method returns 2.
				bandera = 2;
			}

			if (0 == bandera) {

				// EXITO AL ACTUALIZAR DATOS DEL EXPEDIENTE Y AUDITORIA DEL
				// ACTUALIZADOR
				expediente.setEstatusExpedienteId(2);
				expediente.setFechaModificacion(new Date());
				peticion.setUsuarioModificacion(name);

			}

		} else if (3 == estatusPeticionId) {

			// VALIDAR QUE EL IDESTATUS ENVIADO SEA IGUAL AL QUE TRAE EL
			// EXPEDIENTE POR DEFECTO
			if (2 != expediente.getEstatusExpedienteId() || 2 != peticion.getEstatusPeticionId()) {
				// Going to status 3 requires record and request both at status 2.
				bandera = 3;

			}

			// A record at status 3 is still accepted: with the record at 3 and the request at 2,
			// bandera is reset to 0 and the record returns to status 1.
			if (3 == expediente.getEstatusExpedienteId() && 3 == bandera) {
				bandera = 0;
			}

			if (0 == bandera) {
				// EXITO AL ACTUALIZAR DATOS DEL EXPEDIENTE Y AUDITORIA DEL
				// ACTUALIZADOR
				expediente.setEstatusExpedienteId(1);
				expediente.setFechaModificacion(new Date());
				peticion.setUsuarioModificacion(name);
			}

		} else if (4 == estatusPeticionId) {
			// Going to status 4 checks only the request; the record is not touched.
			if (1 != peticion.getEstatusPeticionId()) {
				bandera = 4;
			}
		}
		// The request is updated first, then the record; a failure in either step returns -1.
		if (0 == bandera) {
			try {

				// QUERY DEL PPAC
				QRY = "UPDATE " + "	pac_peticion_arch_clinico SET " + "	estatus_peticion_id="
						+ estatusPeticion.getEstatusPeticionId() + "," + "	fecha_modificacion=NOW(), "
						+ "	usuario_modificacion='" + name + "' " + "WHERE "
						+ "	peticion_arch_clinico_id=" + peticionArchClinicoId;

				// ACTUALIZAR DATOS EN EL PPAC

				archivoClinicoDAOmybatis.actualizarEntidad(QRY);

				logger.info("############ PacPeticionArchClinico modificado");

				// Status 4 changes only the request row.
				if (4 != estatusPeticionId) {
					try {

						// ACTUALIZACION DE DATOS DEL EXPEDIENTE
						QRY = "UPDATE " + "	pac_expediente SET "
								+ "	estatus_expediente_id=" + expediente.getEstatusExpedienteId() + ", "
								+ "	fecha_modificacion=NOW(), " + "	usuario_modificacion='" + name
								+ "' " + "WHERE " + "	expediente_id=" + expediente.getExpedienteId();

						// Writes the status chosen above with NOW() as the modification time.
						archivoClinicoDAOmybatis.actualizarEntidad(QRY);

						logger.info("############ pacExpediente modificado");

					} catch (Exception e) {
						logger.info("########### Ocurrio un error al editar PacExpediente", e);
						// The request row has already been updated when this fails.
						bandera = -1;
					}
				}
			} catch (Exception e) {
				logger.info("########### Ocurrio un error al editar PacPeticionArchClinico", e);
				// Raised before the record update is attempted.
				bandera = -1;
			}

		}
		return bandera;
	}

	/**
	 * Obtiene lista de las fechas previstas en estatus solicitado
	 * 
	 * @param idPaciente
	 * @return lista de fechas previstas
	 */
	@Override
	public List<PeticionArchivoClinicoDTO> obtenerFechasPeticionByIdPaciente(Integer idPaciente) {
		// Planned dates of the patient's requests at status 1, across every hospital; the inner
		// joins require that patient and status exist in their tables.
		String QRY_OBTENER_FECHAS_PETICION = "select\n" + "	this_.FECHA_PREVISTA as fechaPrevista\n" + "from\n"
				+ "	pac_peticion_arch_clinico this_\n" + "inner join\n        "
				+ " nom_cat_estatus_peticion catestatus2_ " + "\n             on\n"
				+ "	this_.ESTATUS_PETICION_ID = catestatus2_.ESTATUS_PETICION_ID\n" + "inner join\n        "
				+ " pac_paciente pacpacient1_ " + "\n             on\n"
				+ "	this_.ID_PACIENTE = pacpacient1_.ID_PACIENTE\n" + "where\n"
				+ "	pacpacient1_.ID_PACIENTE = " + idPaciente + " " + "	and catestatus2_.ESTATUS_PETICION_ID = 1";

		return archivoClinicoDAOmybatis.obtenerFechasPeticionByIdPaciente(QRY_OBTENER_FECHAS_PETICION);

	}

	@Override
	public List<PeticionArchivoClinicoDTO> obtenerFechasPrevistas() {

		// QUERY PARA OBTENER LAS FECHAS PREVISTAS DE LOS PPAC SOLICITADOS
		String QRY_FECHAS_PREVISTAS = " select " + " peticion_arch_clinico_id as peticionId, "
				+ " fecha_prevista as fechaPrevista " + "from pac_peticion_arch_clinico " + " where " + "	estatus_peticion_id = 1";

		return archivoClinicoDAOmybatis.obtenerFechasPrevistas(QRY_FECHAS_PREVISTAS);
	}

	/**
	 * Sets status 4 on each pending request whose planned date and time have passed.
	 */
	@Override
	public int modificarParaAnular() {

		// VARIABLE INICIALIZADA PARA RETURN
		int exito = 0;

		// LISTA PARA OBTENER LA LISTA DE LAS FECHAS PREVISTAS
		List<PeticionArchivoClinicoDTO> fechas = obtenerFechasPrevistas();

		for (PeticionArchivoClinicoDTO item : fechas) {
			// A full timestamp comparison: a request planned for today at 00:00 counts as expired
			// at any later moment today.
			if (new Date().after(item.getFechaPrevista())) {
				try {

					// QUERY PARA ANULAR LA PETICION CON FECHA PREVISTA VENCIDA
					String QRY_UPDATE_EXPEDIENTE = " UPDATE " + "	pac_peticion_arch_clinico "
							+ " SET" + "	estatus_peticion_id = 4 " + " WHERE "
							+ "	peticion_arch_clinico_id = " + item.getPeticionId();

					// Runs through the mapper's modificarParaMoroso method.
					exito = archivoClinicoDAOmybatis.modificarParaMoroso(QRY_UPDATE_EXPEDIENTE);
					logger.info("############ PacPeticionArchClinico modificado");
				} catch (Exception e) {
					logger.info("########### Ocurrio un error al editar PacPeticionArchClinico", e);
					exito = 0;
				}
			}
		}

		return exito;
	}

	// METODOS PARA DIAS DE PRESTAMO
	@Override
	public List<PeticionArchivoClinicoDTO> obtenerFechasFinales() {
		// QUERY PARA LA LISTA DE PPAC EN ESTATUS PRESTADO
		String QRY_FECHAS_FIN = "SELECT   "
				+ "peticion.PETICION_ARCH_CLINICO_ID AS peticionId,   "
				+ "peticion.FECHA_FIN                AS fechaDevolucion,   "
				+ "expediente.EXPEDIENTE_ID          AS expedienteId,   "
				+ "expediente.ESTATUS_EXPEDIENTE_ID  AS estatusExpedienteId "
				+ "FROM pac_peticion_arch_clinico peticion INNER JOIN adm_cat_serv_especialidad se ON "
				+ "peticion.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID INNER JOIN adm_cat_serv_basico sb ON "
				+ "se.SERV_BASICO_ID = sb.SERV_BASICO_ID INNER JOIN "
				+ "adm_hospital hs ON sb.HOSPITAL_ID = hs.HOSPITAL_ID LEFT JOIN "
				+ "pac_expediente expediente ON peticion.ID_PACIENTE = "
				+ "expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = hs.HOSPITAL_ID "
				+ "WHERE " + "peticion.ESTATUS_PETICION_ID = 2";

		// Requests at status 2 with their return date and the patient's record in the request's
		// hospital; the left join leaves record columns null when the patient has none there.
		return archivoClinicoDAOmybatis.ObtenerFechasFinales(QRY_FECHAS_FIN);

	}

	/**
	 * Marca como morosos los expedientes prestados con fecha de devolucion vencida.
	 * 
	 * @return entero
	 */

	@Override
	public int modificarParaMoroso() {
		// Holds only the result of the last update executed, as in modificarParaAnular.
		int exito = 0;

		List<PeticionArchivoClinicoDTO> fechas = obtenerFechasFinales();

		for (PeticionArchivoClinicoDTO item : fechas) {
			// Integer.valueOf(2).equals tolerates a null record status without unboxing, and the
			// null check on the return date lets such rows be skipped instead of throwing.
			if (item.getFechaDevolucion() != null && new Date().after(item.getFechaDevolucion())
					&& Integer.valueOf(2).equals(item.getEstatusExpedienteId())) {
				try {

					// Moves an overdue lent record from status 2 to status 3.
					String QRY_UPDATE_EXPEDIENTE = " UPDATE " + "	pac_expediente " + " SET"
							+ "	estatus_expediente_id = 3 " + " WHERE " + "	expediente_id = "
							+ item.getExpedienteId();

					exito = archivoClinicoDAOmybatis.modificarParaMoroso(QRY_UPDATE_EXPEDIENTE);
					logger.info("############ PacExpediente modificado");
				} catch (Exception e) {
					logger.info("########### Ocurrio un error al editar PacExpediente", e);
					exito = 0;
				}
			}
		}

		return exito;
	}

	@Override
	public List<NombreCompletoDTO> nombreCompletoByIdGral(NombreCompletoDTO dto) {

		// Reads staff name parts by the id carried in dto.getOpcionId().
		String QRY_NOMBRE_COMPLETO_BY_ID_GRAL = " SELECT  " + " ap.NOMBRE 	as 	nombre, "
				+ " ap.PATERNO 	as 	paterno, " + " ap.MATERNO 	as 	materino " + " FROM " + " adm_personal ap "
				+ " WHERE " + " ap.ADM_PROF_SALUD_GRAL_ID = " + dto.getOpcionId();

		return archivoClinicoDAOmybatis.NombreCompletoByIdGral(QRY_NOMBRE_COMPLETO_BY_ID_GRAL);

	}
	
	//METODOS PARA DUPLICADOS
	/**
	 * Obtiene lista de id de pacientes del folio indicado.
	 * 
	 * @param folio
	 * @return lista
	 */

	@Override
	public List<Integer> obtenerIdPacientesFolio(String folio) {

		// Patient ids of the folio's active rows only.
		String QRY_LISTA_PACIENTES = "SELECT " + "	dup.ID_PACIENTE AS idPaciente " + "FROM "
				+ "pac_paciente_duplicado dup " + "WHERE " + "dup.FOLIO = '" + escaparComillas(folio) + "' AND dup.ESTATUS = 1 ";
				
		return archivoClinicoDAOmybatis.ObtenerIdPacientesFolio(QRY_LISTA_PACIENTES);
	}

	@Override
	public int estatusExpediente(PacExpedienteDTO dto){
		// Filters by patient alone, with no hospital condition.
		String QRY_PACEXPENDIENTE = "SELECT " + "	estatus_expediente_id as estatusExpedienteId FROM " + "	pac_expediente WHERE " + "	paciente_id ="
				+ dto.getPacienteId();
		return archivoClinicoDAOmybatis.estatusExpediente(QRY_PACEXPENDIENTE);
	}
	
	/**
	 * Lists the folios that contain any of the given patients.
	 */
	@Override
	public List<ReportePacienteDuplicadoDTO> obtenerFolios(List<Integer> listaPacientesId) {
		//consulta la lista de todos los id paciente en base a la table pac_paciente_duplicado
				List<Integer> listaIdPaciente = archivoClinicoDAOmybatis.ObtenerListaIdPaciente("SELECT id_paciente from pac_paciente_duplicado");
				
				// los folios buscados son los de los pacientes recibidos
				StringBuilder condiciones = new StringBuilder();
				// The list must hold at least one id, otherwise get(0) throws
				// IndexOutOfBoundsException.
				condiciones.append("dup.ID_PACIENTE = "+ listaPacientesId.get(0));
				// ORs the remaining ids: ids 7 and 9 give "dup.ID_PACIENTE = 7 OR dup.ID_PACIENTE
				// = 9".
				for(int i=1; i<listaPacientesId.size(); i++) {
					condiciones.append(" OR dup.ID_PACIENTE = "+listaPacientesId.get(i));					
				}
				
 		// Includes rows of any ESTATUS; each folio appears once with its earliest registration
 		// date, oldest first.
 		String QRY_REPORTES_DUP = "SELECT " + "	MIN(dup.FECHA_REGISTRO) AS fechaReporte, " + "	dup.FOLIO AS folio "
				+ "FROM "
				+ "pac_paciente_duplicado dup " + "WHERE "+ condiciones+ " GROUP BY " + "dup.FOLIO "
				+ "ORDER BY " + "1 ASC";

		return archivoClinicoDAOmybatis.ObtenerFolios(QRY_REPORTES_DUP);
	}
	
	
	@Override
	public String obtenerNuevoFolioDuplicado() {
		// The folio text is produced by a database function; DUAL is a placeholder table for a
		// SELECT with no source rows.
		String QRY= "SELECT fn_genera_folio_pac_duplicado() AS folio FROM DUAL";
		return archivoClinicoDAOmybatis.obtenerNuevoFolioDuplicado(QRY);
	}


	@Override
	public Integer guardarPacPacienteDuplicadoDTO(Integer pacienteId, String nuevoFolio) {
		// Only patient and folio are supplied, so the remaining columns take their table defaults;
		// executed through the mapper's GuardarCatMotivoPeticionExp method.
		String QRY="INSERT INTO "+"\tpac_paciente_duplicado "+"\t(id_paciente,"+"\tfolio) VALUE "+"\t("+pacienteId+", "+"\t'"+nuevoFolio+"')";
		return archivoClinicoDAOmybatis.GuardarCatMotivoPeticionExp(QRY);
	}

	@Override
	public Integer actualizarPacPacienteDuplicadoDTO(PacPacienteDuplicadoDTO pacPacienteDuplicadoDTO) {
		// Moves one duplicate entry to another folio.
		String QRY="UPDATE "+
						"pac_paciente_duplicado "+"SET "
								+ "folio='"+pacPacienteDuplicadoDTO.getFolio()+"' "
										+ "WHERE "
										+ "id_duplicado="+pacPacienteDuplicadoDTO.getIdDuplicado();
		return archivoClinicoDAOmybatis.actualizarEntidad(QRY);
	}

	@Override
	public Integer obtenerAdmUsuarioProfesionalUserId(String user) {
		// Maps a username to its user_id in adm_usuario_profesional.
		String QRY = "select user_id from adm_usuario_profesional where usuario = '"+escaparComillas(user)+"'";
		return archivoClinicoDAOmybatis.obtenerId(QRY);
	}

	@Override
	public Integer guardarMonBitacora(MonBitacoraDTO monBitacoraDTO) {
		// modulo, accion and actor_id are written as numbers; funcion and cadena are quoted with
		// escaped quotes.
		String QRY = "INSERT INTO "+
						"	mon_bitacora "+
							"	(modulo, "+
							"	accion, "+
							"	funcion, "+
							"	cadena, "+
							"	actor_id) VALUES "+
							"	("+monBitacoraDTO.getModulo()+", "+
							"	"+monBitacoraDTO.getAccion()+", "+
							"	'"+escaparComillas(monBitacoraDTO.getFuncion())+"', "+
							"	'"+escaparComillas(monBitacoraDTO.getCadena())+"', "+
							"	"+monBitacoraDTO.getActorId()+")";
		return archivoClinicoDAOmybatis.guardarEntidad(QRY);
	}

	@Override
	public Integer eliminarPacPacienteDuplicado(Integer idDuplicado) {
		// Removes one duplicate entry by id and returns the mapper's result.
		String QRY = "DELETE FROM pac_paciente_duplicado WHERE id_duplicado="+idDuplicado;
		return archivoClinicoDAOmybatis.eliminarEntidad(QRY);
	}

	@Override
	public Integer actualizarPacPacienteDTO(PacPacienteDTO dto) {
		// Overwrites every demographic column of the patient. fecha_nacimiento must be non-null
		// because it is formatted directly, and any null Integer becomes SQL NULL. entidad_nac_id
		// is written from getEntidadCve.
		String QRY = "UPDATE "+
						"	pac_paciente "+
						"SET "+
						"	nombre='"+escaparComillas(dto.getNombre())+"', "+
						"	primer_apellido='"+escaparComillas(dto.getPrimerApellido())+"', "+
						"	segundo_apellido='"+escaparComillas(dto.getSegundoApellido())+"', "+
						"	fecha_nacimiento='"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dto.getFechaNacimiento())+"', "+
						"	curp='"+escaparComillas(dto.getCurp())+"', "+
						"	nacionalidad_id="+dto.getNacionalidadId()+", "+
						"	entidad_nac_id="+dto.getEntidadCve()+", "+
						"	municipio_nac_id="+dto.getMunicipioNacId()+", "+
						"	peso="+dto.getPeso()+", "+
						"	talla="+dto.getTalla()+", "+
						"	sexo_id="+dto.getSexoId()+", "+
						"	religion_id="+dto.getReligionId()+", "+
						"	fallecido="+dto.getFallecido()+", "+
						"	tipo_sangre_id="+dto.getTipoSangreId()+", "+
						"	procedencia_id="+dto.getProcedenciaId()+", "+
						"	estado_civil_id="+dto.getEstadoCivilId()+", "+
						"	escolaridad_id="+dto.getEscolaridadId()+", "+
						"	indigena_id="+dto.getIndigenaId()+", "+
						"	habla_indigena_id="+dto.getHablaIndigenaId()+", "+
						"	habla_espanol_id="+dto.getHablaEspanolId()+", "+
						"	trabaja_actualmente_id="+dto.getTrabajaActualmenteId()+", "+
						"	tipo_lengua_indigena_id="+dto.getTipoLenguaIndigenaId()+", "+
						"	ocupacion_id="+dto.getOcupacionId()+" "+
						"WHERE "+
						"	id_paciente="+dto.getIdPaciente();
		// Executed through the mapper's guardarEntidad method.
		return archivoClinicoDAOmybatis.guardarEntidad(QRY);
	}
	
	@Override
	public Integer actualizarPacExpedienteDTO(PacExpedienteDTO dto) {
		// Changes only the record type; other record columns stay as they are.
		String QRY = "UPDATE pac_expediente SET tipo_expediente_id="+dto.getTipoExpedienteId()+" WHERE expediente_id="+dto.getExpedienteId();
		return archivoClinicoDAOmybatis.actualizarEntidad(QRY);
	}

	@Override
	public Integer actualizarPacPacienteDuplicado(Integer idDuplicado, Date fechaRegistro, Integer idPaciente,
			String usuario) {
		// 24-hour pattern for fecha_registro; a null fechaRegistro throws when formatted.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Reassigns the duplicate entry to another patient and rewrites who registered it and
		// when.
		String QRY = "UPDATE "+
						"	pac_paciente_duplicado "+
						"SET "+
						"	id_paciente="+idPaciente+", "+
						"	fecha_registro='"+date.format(fechaRegistro)+"', "+
						"	usuario_registro='"+usuario+"' "+
						"WHERE "+
						"	id_duplicado="+idDuplicado;
		return archivoClinicoDAOmybatis.actualizarEntidad(QRY);
	}

	@Override
	public Integer actualizarPacPacienteDTO(Integer idPaciente, Integer idPacientePadre, Integer estatus) {
		// Sets status and parent patient; a null idPacientePadre stores SQL NULL.
		String QRY = "UPDATE pac_paciente SET estatus="+estatus+", id_paciente_padre="+idPacientePadre+" WHERE id_paciente="+idPaciente;
		return archivoClinicoDAOmybatis.actualizarEntidad(QRY);
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: it's becomes
	 * it''s. A null stays null.
	 */
	private static String escaparComillas(String valor) {
		return valor == null ? null : valor.replace("'", "''");
	}
}
