/*
 * Runs the socio-economic study workflow for patients: it reads study lists, summaries, PDF data
 * and question trees through the DAOs, scores submitted answers into a weighted level, records
 * insurer coverage for the patient, keeps single-occasion records and their cancellations, and
 * moves documents to an HTTP document service or to S3. Most write and report methods find the
 * caller's hospital the same way: the authenticated username gives a role through SecurityUtil,
 * and hospitalDAO maps that role to a hospital. These methods therefore need an authenticated
 * security context. Writes inside @Transactional methods commit together, and a thrown
 * RuntimeException, such as a missing folio, rolls them back. The S3 client is built once per
 * instance and shared by the file methods.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Regions;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.talvemex.his.mdb.Core.dao.EstudioSocioeconomicoDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.Core.dto.EstudioRespuestasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocGrupoPreguntasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocioeconomidoDTO;
import com.talvemex.his.mdb.Core.dto.PacienteArchivoDTO;
import com.talvemex.his.mdb.Core.dto.TrsAnulacionNseDTO;
import com.talvemex.his.mdb.Core.dto.TrsCondicionesEconomicasDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.Core.services.EstudioSocioeconomicoService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.EstudioSocioeconomicoDAOMybatis;
import com.talvemex.his.mdb.dto.ArchivoS3DTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.services.PacPacienteArchivoService;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.ClienteAlfresco;
import com.talvemex.his.mdb.util.Fechas;
import com.talvemex.his.mdb.util.PropertiesFile;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Registered as the bean estudioSocioeconomicoService. Its collaborators are injected into fields
 * by Spring, so the instance must come from the container; one created with new has null DAOs.
 */
@Service("estudioSocioeconomicoService")
public class EstudioSocioeconomicoServiceImpl implements EstudioSocioeconomicoService{
	
	private static final Logger logger = LoggerFactory.getLogger(EstudioSocioeconomicoServiceImpl.class);
		
	private final AmazonS3 amazonS3Client = amazonS3();
	
	@Resource
	EstudioSocioeconomicoDAO estudioSocioeconomicoDAO;
	
	@Resource
	ReportesDAO reportesDAO;
	
	/**
	 * Issues folio sequences per hospital. This class draws sequences 14, 15 and 16 from it and
	 * treats a null result as a failure that must throw.
	 */
	@Resource
	FoliadorService foliadorService;
	
	/**
	 * Maps a role id to a hospital. Every hospital-scoped method here goes through it.
	 */
	@Resource
	HospitalDAO hospitalDAO;
	
	@Resource
	PacPacienteArchivoService pacPacienteArchivoService;

	@Autowired
	EstudioSocioeconomicoDAOMybatis EstudioSocioeconomicoDAOM;
	
	/**
	 * Loaded once when the class loads and shared by all instances. It supplies the document
	 * service host and port for guardarDocumento and obtenerArchivos.
	 */
	static Properties props = PropertiesFile.getFilepropiedad();
	
	/**
	 * Builds the S3 client from static access and secret keys read from the properties file. When
	 * hts.file.endpoint is set, requests go to that endpoint, signed for us-east-1, with the
	 * bucket in the path. Otherwise the standard regional endpoint for us-east-1 is used.
	 */
	public AmazonS3 amazonS3(){
		//config the propiedad file
		Properties propiedad = PropertiesFile.getFilepropiedad();
		String acces = propiedad.getProperty("hts.file.accesKey");
		String secret = propiedad.getProperty("hts.file.secretKey");
		
		AWSCredentials credentials = new BasicAWSCredentials(acces, secret);
		AmazonS3ClientBuilder builder = AmazonS3ClientBuilder
				.standard()
				.withCredentials(new AWSStaticCredentialsProvider(credentials));
		// hts.file.endpoint, when set, points the client at that S3 server (path-style buckets)
		String endpoint = propiedad.getProperty("hts.file.endpoint");
		// An empty string counts as unset, so it falls back to the regional endpoint.
		if (endpoint != null && !endpoint.isEmpty()) {
			// A region name is still passed with a custom endpoint because request signing needs
			// one.
			builder.withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(endpoint, Regions.US_EAST_1.getName()))
					.withPathStyleAccessEnabled(true);
		} else {
			builder.withRegion(Regions.US_EAST_1);
		}
		AmazonS3 s3client = builder.build();
		return s3client;
    }
	
	/**
	 * Returns one positional map per study row, so clients read columns by index 0 to 10. Indexes
	 * 0 and 1 both carry condicionesEconomicasId. A key missing from a row puts null at that
	 * index. An empty query result gives an empty list, still with OK status.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerEstudiosSocioEconomico(Long pacienteId)	throws JsonProcessingException {

		// Values are looked up by exact key, including case (for example
		// ConvenioAseguradoraNombre), so the row maps must use these names.
		List<Map> valor=EstudioSocioeconomicoDAOM.obtenerEstudioSocioEconomico(pacienteId);
		List<Map> lista=new ArrayList<>();

		for (int i = 0; i < valor.size(); i++) {
			Map<Integer, Object> valores = new HashMap<>();
			valores.put(0, valor.get(i).get("condicionesEconomicasId"));
			valores.put(1, valor.get(i).get("condicionesEconomicasId"));
			valores.put(2, valor.get(i).get("folio"));
			valores.put(3, valor.get(i).get("ConvenioAseguradoraNombre"));
			valores.put(4, valor.get(i).get("fechaInicia"));
			valores.put(5, valor.get(i).get("fechaFin"));
			valores.put(6, valor.get(i).get("prioridad"));
			valores.put(7, valor.get(i).get("nombre"));
			valores.put(8, valor.get(i).get("hospitalId"));
			valores.put(9, valor.get(i).get("hospitalNombre"));
			valores.put(10, valor.get(i).get("estatusNseId"));
			lista.add(valores);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaEstudioSocioEconomicoPreguntas", lista);
	}

	@Override
	@Transactional
	public List<TrsGrupoPreguntasDTO> obtenerEstudioSocioEconomicoGrupoPreguntas(Long condicionesEconomicasId) {
		return estudioSocioeconomicoDAO.obtenerEstudioSocioEconomicoGrupoPreguntas(condicionesEconomicasId);
	}

	/**
	 * Assembles the summary of a saved study: the score and social diagnosis from the study row,
	 * the level name from its convenio aseguradora row, and the CIE-10 name and id. Each lookup
	 * dereferences the previous result, so a missing study, convenio or CIE-10 row ends in a
	 * NullPointerException.
	 */
	@Override
	@Transactional
	public Map<String, Object> obtenerEstudioSocioEconomicoGrupoPreguntasHijo(Long condicionesEconomicasId) {
		// Obtenemos las Condiciones de TrsCondicionesEconomicas
		TrsCondicionesEconomicasDTO trsCondicionesEconomicasEntity = EstudioSocioeconomicoDAOM
				.obtenerCondicionesEconomicas(condicionesEconomicasId);
		
		// Obtenemos pac_convenio_aseguradora
		PacConvenioAseguradoraDTO pacConvenioAseguradora = EstudioSocioeconomicoDAOM
				.obtenPacConvenioAseguradora(trsCondicionesEconomicasEntity.getConvenioAseguradoraId());
		Map<String, Object> mapRespuesta = new HashMap<String, Object>();

		mapRespuesta.put("puntajeTotal", trsCondicionesEconomicasEntity.getPuntajeTotal());
		mapRespuesta.put("diagnosticoSocial", trsCondicionesEconomicasEntity.getDiagnosticoSocial());
		mapRespuesta.put("servicioEspecialidadId", (null != trsCondicionesEconomicasEntity.getServEspecialidadId())
				? trsCondicionesEconomicasEntity.getServEspecialidadId() : null);
		mapRespuesta.put("nivelSocioEconomico", pacConvenioAseguradora.getNombre());

		NomCatCie10DTO entidad = EstudioSocioeconomicoDAOM.obtenerNomCatCie10(trsCondicionesEconomicasEntity.getCie10Id());

		mapRespuesta.put("nombrecie10", entidad.getNombre());
		mapRespuesta.put("cie10Id", entidad.getCie10Id());
		return mapRespuesta;
	}

	/**
	 * Gathers everything the study PDF needs into one map: the active user's hospital header, the
	 * user's cedulas, a flat map merged from six report queries, and the question-group tree with
	 * the answers recorded for this study.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerReportePDF(Long condicionesEconomicasId) {
		Map<String, Object> reportePDFMap = new HashMap<>();
		// The role comes from the authenticated username. A non-numeric role string makes
		// Integer.valueOf throw NumberFormatException.
		Integer idRol = Integer
				.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		// Here the hospital only scopes the expediente query to the caller's hospital.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		List<String> cedulas = EstudioSocioeconomicoDAOM
				.obtenerCedula((SecurityContextHolder.getContext().getAuthentication().getName()));
		reportePDFMap.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());

		Map<String, Object> estudioSocioEconomicoMap = EstudioSocioeconomicoDAOM
				.obtenerReporteCondEconomicaPDF1(condicionesEconomicasId);

		// The study row's usuarioRegistro, pacienteId, convenioAseguradoraId and cie10Id drive the
		// next queries. The casts require the three ids to arrive as Long, so any other numeric
		// type from the row map throws ClassCastException.
		Map<String, Object> resposableMap = EstudioSocioeconomicoDAOM
				.obtenerReporteUsuarioPDF2((String) estudioSocioEconomicoMap.get("usuarioRegistro"));
		Map<String, Object> pacienteMap = EstudioSocioeconomicoDAOM
				.obtenerReportePacientePDF3(((Long) estudioSocioEconomicoMap.get("pacienteId")).intValue());

		Map<String, Object> expedienteMap = EstudioSocioeconomicoDAOM.obtenerReporteExpedientePDF4(
				((Long) estudioSocioEconomicoMap.get("pacienteId")).intValue(), hospital.getHospitalId());

		Map<String, Object> nivelSocioEconomicoMap = EstudioSocioeconomicoDAOM
				.obtenerReporteNivelSocioEconomicoAsignadoPDF5((Long) estudioSocioEconomicoMap.get("convenioAseguradoraId"));

		Map<String, Object> diagnosticoMedicoMap = EstudioSocioeconomicoDAOM
				.obtenerReporteDiagnosticoMedicoPDF6(((Long) estudioSocioEconomicoMap.get("cie10Id")).intValue());

		// fechaNacimiento must print as an ISO local date-time with a T and a time part; a
		// date-only string makes LocalDateTime.parse throw DateTimeParseException. The value is
		// read in the server's default time zone.
		LocalDateTime localDateTime = LocalDateTime.parse((pacienteMap.get("fechaNacimiento").toString()));
		Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();

		Date fechaNaciemiento = Date.from(instant);
		// The array holds years, months and days in that order, rendered for example as 34 AÑOS 2
		// MESES 5 DIAS.
		int[] periodoAñoMesDia = Fechas.getPeriodoConFechaActual(fechaNaciemiento);
		pacienteMap.put("edad",
				periodoAñoMesDia[0] + " AÑOS " + periodoAñoMesDia[1] + " MESES " + periodoAñoMesDia[2] + " DIAS");
		// pacienteId is dropped once used, so it does not reach the report map. The patient map is
		// merged afterwards and may carry its own keys.
		estudioSocioEconomicoMap.remove("pacienteId");

		// Merge order matters. On a key clash the later map wins, so diagnosticoMedicoMap
		// overrides the others, and every merged map overrides the study row's own values.
		estudioSocioEconomicoMap.putAll(resposableMap);
		estudioSocioEconomicoMap.putAll(pacienteMap);
		estudioSocioEconomicoMap.putAll(expedienteMap);
		estudioSocioEconomicoMap.putAll(nivelSocioEconomicoMap);
		estudioSocioEconomicoMap.putAll(diagnosticoMedicoMap);

		reportePDFMap.put("estudioSocioEconomico", estudioSocioEconomicoMap);
		// These cedulas belong to the logged-in user, not to the user who registered the study.
		reportePDFMap.put("cedulas", cedulas);

		// Builds a three-level tree with one query per node. First the group, then its questions,
		// then each question's answers looked up by the question's trsRespuestasId, and finally,
		// for each answer, the responses recorded for this study. The number of queries grows with
		// questions times answers.
		TrsGrupoPreguntasDTO dto = EstudioSocioeconomicoDAOM.obtener1(condicionesEconomicasId);
		dto.setTrsPreguntasDTOS(EstudioSocioeconomicoDAOM.obtener2(condicionesEconomicasId));
		for (TrsPreguntasDTO valor : dto.getTrsPreguntasDTOS()) {
			valor.setTrsRespuestasDTOS(EstudioSocioeconomicoDAOM.obtener3(valor.getTrsRespuestasId()));
			for (TrsRespuestasDTO resp : valor.getTrsRespuestasDTOS()) {
				resp.setTrsEstudioRespuestasDTOS(EstudioSocioeconomicoDAOM.obtener4(valor.getTrsGrupoPreguntasId(),
						valor.getTrsPreguntasId(), resp.getTrsRespuestasId(), condicionesEconomicasId));
			}
		}
		reportePDFMap.put("grupoPreguntasRespuestas", dto);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "reportePDF",
				reportePDFMap);
	}

	/**
	 * Saves a new or edited study and returns its summary. It draws folio sequence 14 for the
	 * caller's hospital and throws before any write if there is none. Then it stamps registration
	 * data on a first save and scores the answers per question group into a weighted level. That
	 * level is mapped to a convenio aseguradora for the hospital, the insurer coverage may be
	 * created, and the study and its answers are inserted or updated. All of these writes share
	 * the transaction.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarEstudioSocioEconomicoPreguntasRespuesta(TrsCondicionesEconomicasDTO dto) {

		Integer idRol = Integer
				.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		String folio = foliadorService.obtenSecuencia(14, hospital.getHospitalId());
		// si folios no genera se sescribe una exepcion
		if (folio == null) {
			throw new RuntimeException("Error al generar la secuencia");
		}

		// Registration fields are set only when fechaRegistro is absent. An edit that sends back
		// its original fechaRegistro keeps its stored folio and user, and the folio drawn above is
		// not stored.
		if (null == dto.getFechaRegistro()) {
			dto.setFechaRegistro(new Date());
			dto.setFolio(folio);
			dto.setUsuarioRegistro((SecurityContextHolder.getContext().getAuthentication().getName()));
		}
		long puntajeTotal = 0;
		double nivelSocioEconomicoTotal = 0.00;
		// Map para guardar la suma de los puntajes de las respuestas de cada grupo de
		// preguntas
		Map<Integer, Long> mapaSumatoriaPorGrupo = new HashMap<Integer, Long>();
		// Map para guardar el mayor puntaje de las respuestas por el grupo de preguntas
		Map<Integer, Long> mapaSumatoriaMayoresPuntajeRespuestasPorGrupo = new HashMap<Integer, Long>();
		List<Long> puntajes = null;
		// For each answered question, adds the chosen answer's score to its group's total and the
		// question's maximum (from obtenerPreguntaId) to the group's maximum. Example: group 5
		// answered with scores 2 and 3 on questions with maximums 4 and 6 ends with 5 and 10. An
		// empty answer list leaves both maps empty, the score 0 and the level 0.0.
		for (EstudioRespuestasDTO trsEstudioRespuestasIter : dto.getTrsEstudioRespuestas()) {
			// obtiene el mayor puntaje de la pregunta
			long mayorPuntajePregunta = EstudioSocioeconomicoDAOM
					.obtenerPreguntaId(trsEstudioRespuestasIter.getTrsPreguntasId());
			// Agregar al mapa el puntaje de las respuestas por id del grupo de preguntas
			// si la key no existe previamente.

			if (!mapaSumatoriaPorGrupo.containsKey(trsEstudioRespuestasIter.getTrsGrupoPreguntasId())) {

				mapaSumatoriaPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						trsEstudioRespuestasIter.getTrsRespuestas().getPuntaje());

				// mantener la sumatoria de los mayores puntajes de las respuestas por la key
				// que contiene el grupo de preguntas
				mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						mayorPuntajePregunta);

			} else {
				// Sumar el puntaje de la respuesta seleccionada por GrupoPreguntaId existente
				mapaSumatoriaPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						mapaSumatoriaPorGrupo.get(trsEstudioRespuestasIter.getTrsGrupoPreguntasId())
								+ trsEstudioRespuestasIter.getTrsRespuestas().getPuntaje());

				// mantener la sumatoria de los mayores puntajes de las respuestas por la key
				// que contiene el grupo de preguntas existentes
				mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						mapaSumatoriaMayoresPuntajeRespuestasPorGrupo
								.get(trsEstudioRespuestasIter.getTrsGrupoPreguntasId()) + mayorPuntajePregunta);
			}

			puntajeTotal = puntajeTotal + trsEstudioRespuestasIter.getTrsRespuestas().getPuntaje();
		}
		logger.info("El mapaSumatoriaMayoresPuntajeRespuestasPorGrupo es = "
				+ mapaSumatoriaMayoresPuntajeRespuestasPorGrupo);
		// Obtener los datos del Map para obtener la suma de los puntajes de las
		// respuestas por cada grupo de preguntas
		for (Map.Entry<Integer, Long> entry : mapaSumatoriaPorGrupo.entrySet()) {
			logger.info("Key Key Key Key = " + entry.getKey() + ", Value Value Value Value= " + entry.getValue());
			// 100*(sumatoria de los puntajes por cada grupo de pregunta/sumatoria de los
			// mayores puntajes por cada de grupo de preguntas)*ponderacion
			// obtener ponderacion

			long sumatoriaPorCien = (entry.getValue() * 100);
			// A ponderacion of 30 becomes a factor of 0.3.
			double valorPonderacion = 0.01
					* EstudioSocioeconomicoDAOM.obtenerPonderacionGrupoPreguntas(entry.getKey());
			// The group's contribution is 100 × group score ÷ group maximum × factor, computed in
			// double. Example: score 5, maximum 10, ponderacion 30 gives 500 / 10 × 0.3 = 15.0. A
			// group whose maximum sum is 0 contributes 0 instead of dividing by zero. The level is
			// the sum over all groups, so with ponderaciones totalling 100, a study answered at
			// every maximum reaches 100.0.
			double formulaPorGrupo = mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.get(entry.getKey()) == 0 ? 0
					: (double) sumatoriaPorCien
					/ mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.get(entry.getKey()) * valorPonderacion;

			logger.info("Datos Formula sumatoriaPorCien:: " + sumatoriaPorCien + " entre sumatoriaMayorPuntajeDeGrupo "
					+ mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.get(entry.getKey()) + " Por  valorPonderacion:: "
					+ valorPonderacion);
			logger.info("Resultado de formulaPorGrupo:: " + formulaPorGrupo);
			nivelSocioEconomicoTotal = nivelSocioEconomicoTotal + formulaPorGrupo;
			logger.info("Resultado de nivelSocioEconomicoTotal:: " + nivelSocioEconomicoTotal);

		}

		// Maps the level and the caller's hospital to a convenio aseguradora id through
		// obtenerRangoNSE. The id is stored on the study and reused below for the response's level
		// name.
		Long ConvenioAseguradoraId = EstudioSocioeconomicoDAOM.obtenerRangoNSE(nivelSocioEconomicoTotal,
				hospital.getHospitalId());
		dto.setConvenioAseguradoraId(ConvenioAseguradoraId);

		dto.setPuntajeTotal(puntajeTotal);
		// When the submitted estatusNseId is 2, fechaAsignacion is set and setPacAseguradora
		// creates the patient's new priority-1 coverage row, whose folio is copied onto the study.
		// getEstatusAsignacion() and its id must be non-null here, because the comparison unboxes
		// it.
		if (2 == dto.getEstatusAsignacion().getEstatusNseId()) {
			dto.setFechaAsignacion(new Date());
			PacAseguradoraDTO pacAseguradora = setPacAseguradora(dto.getPacienteId().intValue(),
					dto.getConvenioAseguradoraId().intValue());
			dto.setFolioAsignacion(pacAseguradora.getFolioAsignacion());
		}
		// Validaciones para guardar las TrsEstudiosRespuestas
		// primera ves
		if (dto.getCondicionesEconomicasId() == null) {
			// The answer loop reads dto.getCondicionesEconomicasId() right after this insert. The
			// insert therefore has to leave the generated id on dto; otherwise intValue() throws.
			EstudioSocioeconomicoDAOM.guardarCondicionesEconomicas(dto);
			for (EstudioRespuestasDTO iter : dto.getTrsEstudioRespuestas()) {
				iter.setCondicionesEconomicasId(dto.getCondicionesEconomicasId().intValue());
				EstudioSocioeconomicoDAOM.guardarEstudiosRespuesta(iter);
			}
		} else {
			// Stored answers are replaced only when exactly 13 arrive: the old rows are deleted
			// and all of them re-inserted. Any other count leaves the stored answers untouched,
			// while the study row is still updated with the new score and level.
			if (dto.getTrsEstudioRespuestas().size() == 13) {
				EstudioSocioeconomicoDAOM
						.eliminarCondicionesEconomicasAnteriores(dto.getCondicionesEconomicasId().intValue());
				for (EstudioRespuestasDTO iter : dto.getTrsEstudioRespuestas()) {
					iter.setCondicionesEconomicasId(dto.getCondicionesEconomicasId().intValue());
					EstudioSocioeconomicoDAOM.guardarEstudiosRespuesta(iter);
				}
			}
			// fechaAsignacion is reset on every update, whatever the status.
			dto.setFechaAsignacion(new Date());
			EstudioSocioeconomicoDAOM.actualizaCondicionesEconomicas(dto);
		}
		// Obtenemos pac_convenio_aseguradora
		PacConvenioAseguradoraDTO pacConvenioAseguradora = EstudioSocioeconomicoDAOM
				.obtenPacConvenioAseguradora(ConvenioAseguradoraId);
		Map<String, Object> mapRespuesta = new HashMap<String, Object>();

		// diagnostico is used as the CIE-10 id for the response lookup, so it must be set. A null
		// value throws on intValue().
		NomCatCie10DTO entidad = EstudioSocioeconomicoDAOM.obtenerNomCatCie10(dto.getDiagnostico().intValue());
		mapRespuesta.put("condicionesEconomicasId", dto.getCondicionesEconomicasId());
		mapRespuesta.put("puntajeTotal", dto.getPuntajeTotal());
		mapRespuesta.put("diagnosticoSocial", dto.getDiagnosticoSocial());
		mapRespuesta.put("nivelSocioEconomico", pacConvenioAseguradora.getNombre());
		mapRespuesta.put("nombrecie10", entidad.getNombre());
		mapRespuesta.put("cie10Id", entidad.getCie10Id());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos insertados correctamente",
				"respuestaGuardado", mapRespuesta);
	}

	private void setPuntajeTotalAndNivelSocioEconomicoTotal(TrsCondicionesEconomicasDTO dto) {
		long puntajeTotal = 0;
		double nivelSocioEconomicoTotal = 0.00;
		// Map para guardar la suma de los puntajes de las respuestas de cada grupo de
		// preguntas
		Map<Integer, Long> mapaSumatoriaPorGrupo = new HashMap<Integer, Long>();
		// Map para guardar el mayor puntaje de las respuestas por el grupo de preguntas
		Map<Integer, Long> mapaSumatoriaMayoresPuntajeRespuestasPorGrupo = new HashMap<Integer, Long>();
		List<Long> puntajes = null;
		for (EstudioRespuestasDTO trsEstudioRespuestasIter : dto.getTrsEstudioRespuestas()) {
			// obtiene el mayor puntaje de la pregunta
			long mayorPuntajePregunta = EstudioSocioeconomicoDAOM
					.obtenerPreguntaId(trsEstudioRespuestasIter.getTrsPreguntasId());
			// Agregar al mapa el puntaje de las respuestas por id del grupo de preguntas
			// si la key no existe previamente.

			if (!mapaSumatoriaPorGrupo.containsKey(trsEstudioRespuestasIter.getTrsGrupoPreguntasId())) {

				mapaSumatoriaPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						trsEstudioRespuestasIter.getTrsRespuestas().getPuntaje());

				// mantener la sumatoria de los mayores puntajes de las respuestas por la key
				// que contiene el grupo de preguntas
				mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						mayorPuntajePregunta);

			} else {
				// Sumar el puntaje de la respuesta seleccionada por GrupoPreguntaId existente
				mapaSumatoriaPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						mapaSumatoriaPorGrupo.get(trsEstudioRespuestasIter.getTrsGrupoPreguntasId())
								+ trsEstudioRespuestasIter.getTrsRespuestas().getPuntaje());

				// mantener la sumatoria de los mayores puntajes de las respuestas por la key
				// que contiene el grupo de preguntas existentes
				mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.put(trsEstudioRespuestasIter.getTrsGrupoPreguntasId(),
						mapaSumatoriaMayoresPuntajeRespuestasPorGrupo
								.get(trsEstudioRespuestasIter.getTrsGrupoPreguntasId()) + mayorPuntajePregunta);
			}

			puntajeTotal = puntajeTotal + trsEstudioRespuestasIter.getTrsRespuestas().getPuntaje();
		}
		logger.info("El mapaSumatoriaMayoresPuntajeRespuestasPorGrupo es = "
				+ mapaSumatoriaMayoresPuntajeRespuestasPorGrupo);
		// Obtener los datos del Map para obtener la suma de los puntajes de las
		// respuestas por cada grupo de preguntas
		for (Map.Entry<Integer, Long> entry : mapaSumatoriaPorGrupo.entrySet()) {
			logger.info("Key Key Key Key = " + entry.getKey() + ", Value Value Value Value= " + entry.getValue());
			// 100*(sumatoria de los puntajes por cada grupo de pregunta/sumatoria de los
			// mayores puntajes por cada de grupo de preguntas)*ponderacion
			// obtener ponderacion

			long sumatoriaPorCien = (entry.getValue() * 100);
			double valorPonderacion = 0.01
					* EstudioSocioeconomicoDAOM.obtenerPonderacionGrupoPreguntas(entry.getKey());
			double formulaPorGrupo = (double) (sumatoriaPorCien
					/ mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.get(entry.getKey())) * valorPonderacion;

			logger.info("Datos Formula sumatoriaPorCien:: " + sumatoriaPorCien + " entre sumatoriaMayorPuntajeDeGrupo "
					+ mapaSumatoriaMayoresPuntajeRespuestasPorGrupo.get(entry.getKey()) + " Por  valorPonderacion:: "
					+ valorPonderacion);
			logger.info("Resultado de formulaPorGrupo:: " + formulaPorGrupo);
			nivelSocioEconomicoTotal = nivelSocioEconomicoTotal + formulaPorGrupo;
			logger.info("Resultado de nivelSocioEconomicoTotal:: " + nivelSocioEconomicoTotal);

		}
		Integer idRol = Integer.valueOf(
				new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		Long ConvenioAseguradoraId = EstudioSocioeconomicoDAOM.obtenerRangoNSE(nivelSocioEconomicoTotal,
				hospital.getHospitalId());
		dto.setConvenioAseguradoraId(ConvenioAseguradoraId);

		dto.setPuntajeTotal(puntajeTotal);
	}

	/**
	 * Makes the given convenio the patient's top-priority coverage. Every existing row moves down
	 * one priority, capped at 99, and open rows with aseguradoraId 0 get fechaFin set to now. A
	 * new row with priority 1, aseguradoraId 0, motivo 3 and folio sequence 16 is then inserted.
	 * The updates run before the folio is drawn, so a null folio throws after they ran, and the
	 * caller's transaction undoes them.
	 */
	private PacAseguradoraDTO setPacAseguradora(int pacienteId, int convenioAseguradoraId) {
		PacAseguradoraDTO pacAseguradora = new PacAseguradoraDTO();

		// Consultamos si el paciente cuenta con un registro previo por pac_aseguradora
		List<PacAseguradoraDTO> pacAseguradorasList = EstudioSocioeconomicoDAOM.obtenerPaciente(pacienteId);
		// actualizamos la prioridad y la fecha de fin
		if (null != pacAseguradorasList) {
			for (PacAseguradoraDTO pacAseguradoraUpdate : pacAseguradorasList) {
				// Example: priorities 1, 2 and 99 become 2, 3 and 99, which leaves priority 1 free
				// for the new row.
				pacAseguradoraUpdate
						.setPrioridad(pacAseguradoraUpdate.getPrioridad() >= 99 ? 99 : pacAseguradoraUpdate.getPrioridad() + 1);
				// Si AseguradoraId == 0 y no tiene fechaFin, se actualiza fechaFin
				if (null == pacAseguradoraUpdate.getFechaFin() && 0 == pacAseguradoraUpdate.getAseguradoraId()) {
					pacAseguradoraUpdate.setFechaFin(new Date());
				}

				EstudioSocioeconomicoDAOM.actualizaAseguradora(pacAseguradoraUpdate);
			}
		}
		logger.info("############# SALIENDO DEL UPDATE");
		// insertar un nuevo registro
		pacAseguradora.setPacienteId(pacienteId);
		pacAseguradora.setPrioridad(1);
		pacAseguradora.setFechaInicia(new Date());
		pacAseguradora.setAseguradoraId(0);
		pacAseguradora.setMotivoAsignacionId(3);
		pacAseguradora.setConvenioAseguradoraId(convenioAseguradoraId);
		pacAseguradora.setFechaRegistro(new Date());
		pacAseguradora.setUsuarioRegistra((SecurityContextHolder.getContext().getAuthentication().getName()));
		// Generar el folio de captura pac_aseguradora
		Integer idRol = Integer.valueOf(
				new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// The hospital suffix is appended, so a sequence value X for hospital 7 is stored as X_H7.
		String folio = foliadorService.obtenSecuencia(16, hospital.getHospitalId());
		if (folio != null) {
			folio = folio + "_H" + hospital.getHospitalId();
			pacAseguradora.setFolioAsignacion(folio);
			// asignarUnicaOcacion reads getPacAseguradoraId() from the returned object, so this
			// insert must fill the generated key on pacAseguradora.
			EstudioSocioeconomicoDAOM.insertaAseguradora(pacAseguradora);
		} else {
			throw new RuntimeException("Error al generar la secuencia");
		}
		return pacAseguradora;
	}

	/**
	 * Collects PDF data for a study: the hospital header, the study data from the plain DAO, and,
	 * per question group, its questions with this study's answers. A null or empty group list is
	 * returned as it is under condicionesEconomicas, with no further queries.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerDatosEstudioSocioeconomico(EstudioSocioeconomidoDTO dto) {

		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
		informacion.put("estudio", estudioSocioeconomicoDAO.obtenerDatosPDF(dto));
		List<EstudioSocGrupoPreguntasDTO> lstTmp = EstudioSocioeconomicoDAOM
				.obtenerEstudioRespuestas(dto.getCondicionesEconomicasId());

		if (null != lstTmp && !lstTmp.isEmpty()) {
			for (EstudioSocGrupoPreguntasDTO dto2 : lstTmp) {
				dto2.setEstudioSocPreguntasDTO(EstudioSocioeconomicoDAOM.obtenerEstudioSocPreguntas(
						dto2.getTrsGrupoPreguntasId(), dto.getCondicionesEconomicasId()));
			}
		}
		informacion.put("condicionesEconomicas", lstTmp);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica informacionUnicaOcacion(TrsNseUnicaOcasionDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaInformacion", EstudioSocioeconomicoDAOM.informacionUnicaOcacion(dto.getNseUnicaOcasionId()));
	}

	/**
	 * This method and obtenerUnicaOcasion call the same DAO query scoped to the caller's hospital.
	 * They differ only in the flag passed, 1 here and 2 there, and in how the result is wrapped.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnicaOcasionPDF(TrsNseUnicaOcasionDTO dto) {
		Map<String, Object> informacion = new HashMap<String, Object>();
		Integer idRol = Integer.valueOf(
				new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
		informacion.put("unicaOcasion", estudioSocioeconomicoDAO.obtenerUnicaOcasionPDF(dto, 1, hospital.getHospitalId()));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUnicaOcasion(TrsNseUnicaOcasionDTO dto) {
		Integer idRol = Integer.valueOf(
				new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaUnicaOcasion",
				estudioSocioeconomicoDAO.obtenerUnicaOcasionPDF(dto, 2, hospital.getHospitalId().intValue()));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUnicaOcasionDocumentos(TrsNseUnicaOcasionDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"listaUnicaOcasionDocumentos", EstudioSocioeconomicoDAOM.obtenerUnicaOcasionDocumentos(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerDiagnosticoPrimario(DiagnosticoPrimarioDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"listaDiagnosticosPrincipales", estudioSocioeconomicoDAO.obtenerDiagnosticoPrimario(dto));
	}

	/**
	 * Turns a stored single-occasion record into patient coverage. setPacAseguradora creates the
	 * coverage row with the record's convenio, the new row's id is linked back, status 2 is set
	 * and the record is saved. The response carries the mapper's update result.
	 */
	@Override
	@Transactional
	public RespuestaGenerica asignarUnicaOcacion(int unicaOcacionId) {
		TrsNseUnicaOcasionDTO trsNseUnicaOcasion = EstudioSocioeconomicoDAOM.obtenerTrsNseUnicaOcasion(unicaOcacionId);
		PacAseguradoraDTO entidad = setPacAseguradora(trsNseUnicaOcasion.getPacienteId(),
				trsNseUnicaOcasion.getConvenioAseguradoraId());
		trsNseUnicaOcasion.setPacAseguradoraId(entidad.getPacAseguradoraId());
		trsNseUnicaOcasion.setEstatusid(EstudioSocioeconomicoDAOM.obtenerTrsEstatusNse(2));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito",
				EstudioSocioeconomicoDAOM.actualizaTrsUnicaOcasion(trsNseUnicaOcasion));
	}

	@Override
	@Transactional
	public RespuestaGenerica informacionEstudioSocioeconomico(Integer id) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaInformacion", EstudioSocioeconomicoDAOM.informacionEstudioSocioeconomico(id));
	}

	/**
	 * Creates a single-occasion record from only concepto, motivo, the dates, the convenio and
	 * idPaciente; other fields on dto are ignored. The record gets folio sequence 15 for the
	 * caller's hospital, status 1, the current user and the current time. A null folio throws
	 * before the insert.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarTrsNseUnicaOcasion(TrsNseUnicaOcasionDTO dto) {
		TrsNseUnicaOcasionDTO entidad = new TrsNseUnicaOcasionDTO();
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		entidad.setConcepto(dto.getConcepto());
		entidad.setMotivo(dto.getMotivo());
		entidad.setFechaInicio(dto.getFechaInicio());
		entidad.setFechaFin(dto.getFechaFin());
		entidad.setConvenioAseguradoraId(dto.getConvenioAseguradoraId());
		entidad.setPacienteId(dto.getIdPaciente());

		// Generar el folio de la unica ocasion
		Integer idRol = Integer.valueOf(
				new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		String folio = foliadorService.obtenSecuencia(15, hospital.getHospitalId());
		if (folio != null) {
			entidad.setFolioUnicaOcasion(folio);
			entidad.setNombreUsuario(name);
			entidad.setFechaRegistro(new Date());
			entidad.setEstatusid(EstudioSocioeconomicoDAOM.obtenerTrsEstatusNse(1));
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					EstudioSocioeconomicoDAOM.guardarTrsNseUnicaOcasion(entidad));
		} else {
			throw new RuntimeException("Error al generar la secuencia");
		}
	}

	/**
	 * Cancels a study when bandera is 1, or a single-occasion record for any other value. The
	 * target's status becomes 3, and a cancellation row linked to it is inserted with motivo,
	 * comentarios, user and time. bandera is unboxed for the comparison, so null throws
	 * NullPointerException.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarTrsAnulacionNse(TrsNseUnicaOcasionDTO dto, Integer bandera) {
		TrsAnulacionNseDTO entidad = new TrsAnulacionNseDTO();

		if (bandera == 1) {
			// The study is loaded, its estatusAsignacion replaced and the study saved before the
			// cancellation row references it through obtenerCondicionesEconomicas1.
			TrsCondicionesEconomicasDTO trsCondicionesEconomicas = EstudioSocioeconomicoDAOM
					.obtenerCondicionesEconomicas(new Long((dto.getCondicionesEconomicasId()).intValue()));
			trsCondicionesEconomicas.setEstatusAsignacion(EstudioSocioeconomicoDAOM.obtenerTrsEstatusNse1(3));
			EstudioSocioeconomicoDAOM.actualizaTrsCondicionesEconomicas(trsCondicionesEconomicas);
			entidad.setCondicionesEconomicasId(EstudioSocioeconomicoDAOM
					.obtenerCondicionesEconomicas1(new Long((dto.getCondicionesEconomicasId()).intValue())));
		} else {
			anularAsiganraUnicaOcasion(dto.getNseUnicaOcasionId(), 3);
			entidad.setNseUnicaOcasionId(
					EstudioSocioeconomicoDAOM.obtenerTrsNseUnicaOcasion1(dto.getNseUnicaOcasionId()));
		}

		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		entidad.setComentarios(dto.getComentarios());
		entidad.setMotivoAnulacionNseId(
				EstudioSocioeconomicoDAOM.obtenerMotivoAnulacionNse(dto.getMotivoAnulacionNseId()));
		entidad.setUsuarioRegistro(name);
		entidad.setFechaRegistro(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				EstudioSocioeconomicoDAOM.guardarAnulacionNse(entidad));
	}

	/**
	 * Loads the single-occasion record, replaces its status with the catalog entry for estatus,
	 * and saves it. guardarTrsAnulacionNse calls it with 3.
	 */
	private void anularAsiganraUnicaOcasion(Integer unicaOcasion, Integer estatus) {
		TrsNseUnicaOcasionDTO trsNseUnicaOcasion = EstudioSocioeconomicoDAOM.obtenerTrsNseUnicaOcasion(unicaOcasion);
		trsNseUnicaOcasion.setEstatusid(EstudioSocioeconomicoDAOM.obtenerTrsEstatusNse(estatus));
		EstudioSocioeconomicoDAOM.actualizaUnicaOcasion(trsNseUnicaOcasion);
	}

	/**
	 * The ClienteAlfresco calls run in a fixed order: iniciaCliente, then registraArchivo, then
	 * cierraCliente. The returned id is stored on dto as alfrescoId before
	 * pacPacienteArchivoService saves the patient-file row. The method is not transactional.
	 */
	@Override
	public RespuestaGenerica registraDocumento(MultipartFile file, PacPacienteArchivoDTO dto) {
		ClienteAlfresco cliente = new ClienteAlfresco();
		cliente.iniciaCliente(file,dto.getNombreArchivo());
		String idArchivoALFR = cliente.registraArchivo();
		cliente.cierraCliente();
		dto.setAlfrescoId(idArchivoALFR);
		return pacPacienteArchivoService.guardarPacPacienteArchivo(dto);
	}

	/**
	 * Forwards a base64 file to the document service. It adds usuarioRegistro, hospital (H- plus
	 * the id) and modulo TRS, builds a JSON body from datos.t and those fields, and POSTs it to
	 * /documento/guardar. The response body text comes back as rutasArchivoId. A non-2xx status or
	 * an I/O failure returns an ERROR response instead of throwing.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarDocumento(Map<String, Object> datos) {
		// set de datos extra para el guardado.
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		Integer idRol = Integer.valueOf(
				new SecurityUtil().getRole(usuarioRegistro));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// These puts also change the caller's map.
		datos.put("usuarioRegistro",usuarioRegistro);
		datos.put("hospital","H-"+hospital.getHospitalId());
		datos.put("modulo","TRS");

		String url = String.format("http://" + props.getProperty("gus.filemanager.host")
				+ ":" + props.getProperty("gus.filemanager.port")
				+ "/documento/guardar"
		);
		HttpClient client = new HttpClient();
		// datos must hold a map under t. Without one, lista is null and the first get throws
		// NullPointerException.
		Map<String, Object> lista = (Map<String, Object>) datos.get("t");
		// Every value is sent as a JSON string, filesize included. escaparJson escapes quotes,
		// backslashes and control characters, and a missing key becomes the quoted text null.
		String json = "{"
				+ "\"filetype\":" + "\"" + escaparJson(lista.get("filetype")) + "\", "
				+ "\"filename\":" + "\"" + escaparJson(lista.get("filename")) + "\", "
				+ "\"filesize\":" + "\"" + escaparJson(lista.get("filesize")) + "\", "
				+ "\"base64\":" + "\"" + escaparJson(lista.get("base64")) + "\", "
				+ "\"nombreFinal\":" + "\"" + escaparJson(lista.get("nombreFinal")) + "\", "
				+ "\"extencion\":" + "\"" + escaparJson(lista.get("extencion")) + "\", "
				+ "\"archivo\":" + "\"" + escaparJson(lista.get("archivo")) + "\", "
				+ "\"paciente\":" + "\"" + escaparJson(lista.get("paciente")) + "\", "
				+ "\"modulo\":" + "\"" + escaparJson(datos.get("modulo")) + "\", "
				+ "\"usuarioRegistro\":" + "\"" + escaparJson(datos.get("usuarioRegistro")) + "\", "
				+ "\"hospital\":" + "\"" + escaparJson(datos.get("hospital")) + "\"" + "}";

		StringRequestEntity requestEntity = null;
		try {
			// UTF-8 is always supported by the JVM, so the outer UnsupportedEncodingException
			// branch is not reached with this charset.
			requestEntity = new StringRequestEntity(json, "application/json", "UTF-8");
			PostMethod mPost = new PostMethod(url);
			mPost.setRequestEntity(requestEntity);
			try {
				int statusCode = client.executeMethod(mPost);
				// Any 2xx status counts as success. For example, 201 returns OK, while 404 or 500
				// log the status line and return ERROR.
				if (statusCode < 200 || statusCode >= 300) {
					logger.error("Method failed: {}", mPost.getStatusLine());
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Ocurrio un error al guardar el archivo.");
				}
				byte[] archivo = mPost.getResponseBody();
				// The body is decoded as UTF-8 and returned as the stored document's id text.
				String Id = new String(archivo, "UTF-8");
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "rutasArchivoId",
						Id);
			} catch (IOException e) {
				e.printStackTrace();
				return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
			} finally {
				// Releases the connection on every path, including the early returns above.
				mPost.releaseConnection();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}
	}

	// Escapa el valor para insertarlo dentro de una cadena JSON
	private static String escaparJson(Object valor) {
		// String.valueOf turns null into the text null, so absent fields still yield valid JSON.
		// The encoder adds no surrounding quotes; the caller writes them.
		return new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(valor)));
	}

	/**
	 * Links an uploaded patient file to a single-occasion record, sets its status to whatever
	 * estatus id the caller sends, and saves it through actualizaDocumentoUnicaOcasion.
	 */
	@Override
	@Transactional
	public RespuestaGenerica asignacionDocumentoUnicaOcasion(TrsNseUnicaOcasionDTO dto) {
		TrsNseUnicaOcasionDTO entidad = EstudioSocioeconomicoDAOM.obtenerTrsNseUnicaOcasion(dto.getNseUnicaOcasionId());
		entidad.setPacienteArchivoId(EstudioSocioeconomicoDAOM.obtenerPacPacienteArchivo(dto.getPacienteArchivoId()));
		entidad.setEstatusid(EstudioSocioeconomicoDAOM.obtenerTrsEstatusNse(dto.getEstatusid()));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
		EstudioSocioeconomicoDAOM.actualizaDocumentoUnicaOcasion(entidad));
	}

	/**
	 * Fetches a document by id from the document service with GET and returns its bytes
	 * base64-encoded under archivoAlfresco. Only status 200 counts as success; any other status
	 * returns ERROR with the still-empty map. Any exception returns ERROR with its message.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerArchivos(Integer idArchivos) {
		String url = String.format("http://" + props.getProperty("gus.filemanager.host") + ":" + props.getProperty("gus.filemanager.port")
				+ "/documento/" + idArchivos);
		Map<String, Object> informacion = new TreeMap<String, Object>();
		try {
			HttpClient client = new HttpClient();
			GetMethod getdata = new GetMethod(url);
			try {
				// execute method and handle any error responses.
				int statusCode = client.executeMethod(getdata);
				if (statusCode != 200) {
					logger.error("Method failed: {}", getdata.getStatusLine());
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Ocurrio un error al obtener el archivo.",informacion);
				}
				// Read the response body.
				byte[] archivo = getdata.getResponseBody();
				getdata.releaseConnection();
				// Base64 lets the binary body travel inside the JSON response, at the cost of
				// about a third more size.
				informacion.put("archivoAlfresco", Base64.getEncoder().encodeToString(archivo));
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "ok", informacion);
			} finally {
				getdata.releaseConnection();
			}

		}catch (Exception e){
			e.printStackTrace();
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());

		}
	}

	/**
	 * Decodes datos.t.base64 and wraps it as a multipart file named by clip. It writes the file to
	 * /tmp and uploads it to the bucket named by nombreCarpeta under key clip, with a private ACL.
	 * result becomes the object key only once putObject returns; on failure the response is ERROR
	 * with result No agregado. Invalid base64 or a failing temp write throws out of the method,
	 * since both run before the try.
	 */
	@Override
	public RespuestaGenerica uploadFile(Map<String, Object> datos) throws IOException {
		Map<String, Object> lista = (Map<String, Object>) datos.get("t");
		String base64 = (String) lista.get("base64");
		// Base64.getDecoder() is the basic decoder. Line breaks or a data: prefix in the string
		// make decode throw IllegalArgumentException.
		byte[] datoss = Base64.getDecoder().decode(base64);
		String bucketName = (String) lista.get("nombreCarpeta");
		MultipartFile multipartFile = new MockMultipartFile((String) lista.get("clip"), (String) lista.get("clip"),
				(String) lista.get("filetype"), datoss);
		ArchivoS3DTO representation = new ArchivoS3DTO();
		representation.setObjectName((String) lista.get("clip"));
		representation.setStream(multipartFile);
		String result = "No agregado";
		String objectName = representation.getObjectName();
		MultipartFile objectValue = representation.getStream();
		File file = convertMultiPartToFile(objectValue);
		try {
			if (file != null) {
				logger.info("*******************************PUTOJECT**************************");
				PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectName, file)
						.withCannedAcl(CannedAccessControlList.Private);
				try {
					amazonS3Client.putObject(putObjectRequest);
					result = objectName;
				} finally {
					try {
						// The temp file is deleted whether putObject succeeded or threw. A failed
						// delete is only printed, so it does not turn a successful upload into an
						// error.
						Files.delete(file.toPath());
						logger.info("*******************************DELETEMULTIPART**************************");
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}catch (Exception e){
			logger.error("Error ::: " + e);
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Error al subir archivo", "resultado", result);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Alta de archivo", "resultado", result);
	}


	/**
	 * Writes the upload's bytes to a file in /tmp named after the original file name. An existing
	 * file with that name is overwritten.
	 */
	private File convertMultiPartToFile(MultipartFile file) throws IOException {
		// solo el nombre del archivo, sin rutas, para no escribir fuera de /tmp
		File convFile = new File("/tmp/" + new File(file.getOriginalFilename()).getName());
		FileOutputStream fos = new FileOutputStream(convFile);
		fos.write(file.getBytes());
		fos.close();
		logger.info("*******************************CONVERTMULTIPART**************************");

		return convFile;
	}

	/**
	 * Reads the whole object for the given bucket and file name into memory. An I/O error while
	 * reading returns null, while errors from getObject itself, such as a missing key or denied
	 * access, propagate as SDK exceptions. The try-with-resources closes the stream, which
	 * releases its HTTP connection.
	 */
	@Override
	public byte[] downloadFile(PacienteArchivoDTO pacienteArchivoDTO) {
		S3Object s3Object = amazonS3Client.getObject(pacienteArchivoDTO.getBucketName(),pacienteArchivoDTO.getFileName());
		try (S3ObjectInputStream inputStream = s3Object.getObjectContent()) {
			byte[] content = IOUtils.toByteArray(inputStream);
			return content;
		} catch (IOException e) {            e.printStackTrace();        }        return null;
	}

	/**
	 * Deletes the object and reports OK. An AmazonServiceException returns ERROR with Fail
	 * followed by the service message. On S3, deleting a key that does not exist is not an error,
	 * so it also reports success.
	 */
	@Override
	public RespuestaGenerica deleteFile(PacienteArchivoDTO pacienteArchivoDTO) {
		String result = "";
		try{
			amazonS3Client.deleteObject(pacienteArchivoDTO.getBucketName(),pacienteArchivoDTO.getFileName());
			result = "Se elimino Correctamente el archivo";
		} catch (AmazonServiceException e) {result = "Fail"+e.getErrorMessage();
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Eliminacion de Archivo", "resultado:", result);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Eliminacion de Archivo", "resultado:", result);
	}

}
