/*
 * Builds report data for a patient with chronic conditions and lists stored chronic-care forms by
 * date range, as a transactional Spring service. obtenerXMLCronico loads two stored forms for one
 * patient through guiaCronicoDAO, the one found by obtenerIdFormato and the one found by
 * obtenerIdFormatoDiagnosticoConfirmado, and parses each form's JSON text into a map. It merges
 * their values with patient, affiliation, contact and hospital rows from resumenClinicoDAO into
 * one sorted map. The private helpers turn flags and status strings from the first form into lists
 * of coded entries, each stamped with the "fechaRegistro" value that obtenerXMLCronico must insert
 * before calling them. obtenerPacienteCronicoByFecha returns, for each patient in a date range,
 * the parsed JSON of every form found for that patient.
 */
package com.talvemex.his.mdb.intercambio.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dao.mybatis.ResumenClinicoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.GuiaCronicosMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.GuiaCronicosDAO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.GuiaCronicosService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("guiaCronicosService")
@Transactional
public class GuiaCronicosServiceImpl implements GuiaCronicosService{
	
	@Resource
	private GuiaCronicosDAO guiaCronicosDAO;
	
	/**
	 * Supplies the patient, affiliation, contact and hospital lookups that obtenerXMLCronico
	 * copies into its result.
	 */
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	/**
	 * Supplies form ids, stored forms, family history, diagnosis dates, home visits and the
	 * date-range patient query used by both public methods.
	 */
	@Autowired
	private GuiaCronicosMybatis guiaCronicoDAO;
	
	@Autowired
	ResumenClinicoDAOMyBatis resClinicoDAO;
	
	private int ERROR=EstatusResponse.ERROR.getEstatus();
	/**
	 * Message returned together with OK in every successful RespuestaGenerica built by
	 * obtenerXMLCronico.
	 */
	private String msjOK = "Servicio ejecutado correctamente";
	/**
	 * Status code taken from EstatusResponse.OK when the service is built and passed to the
	 * response on success.
	 */
	private int OK=EstatusResponse.OK.getEstatus();
	

	/**
	 * Returns a RespuestaGenerica that wraps, under the name "cronicos", one map of the patient's
	 * current and baseline chronic-care data. dto.getPacienteId() and dto.getHospitalId() must
	 * hold decimal integers, because each is passed to Integer.parseInt, which throws
	 * NumberFormatException otherwise.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public RespuestaGenerica obtenerXMLCronico(FormSolicitudResumenClinicoDTO dto) {
		
		// A TreeMap keeps the result keys in String natural order, so uppercase-initial keys such
		// as "CURP" come before lowercase ones such as "basalDM", whatever order they are put in.
		Map<String,Object> listaCronicos = new TreeMap<>();
		ObjectMapper mapper = new ObjectMapper();
		// Two DAO calls run in sequence: the patient id selects a form id, and that id loads the
		// form. Both calls sit outside the try block, so any exception they raise reaches the
		// caller unchanged.
		FormNotaEvolucionPacientesCronicosDTO cronicos = guiaCronicoDAO.obtenerFormNotaEvolucionPacientesCronicosDTO(guiaCronicoDAO.obtenerIdFormato(Integer.parseInt(dto.getPacienteId())));
		// Same two-step lookup, but the form id comes from obtenerIdFormatoDiagnosticoConfirmado.
		// Every key that starts with "basal", and every obesity and SM baseline key, is read from
		// this form.
		FormNotaEvolucionPacientesCronicosDTO cronicosPrimeraDiagnosticoConfimado = guiaCronicoDAO.obtenerFormNotaEvolucionPacientesCronicosDTO(guiaCronicoDAO.obtenerIdFormatoDiagnosticoConfirmado(Integer.parseInt(dto.getPacienteId())));
		try {
			
			// getDatos() holds the form as JSON text, which Jackson turns into a String-keyed map.
			// Numbers become Integer when they fit, and a malformed document raises an IOException
			// that is handled below.
			Map<String,Object> lista = mapper.readValue(cronicos.getDatos(), new TypeReference<Map<String,Object>>(){});
			Map<String,Object> listaPrimerDiagnosticoConfirmado = mapper.readValue(cronicosPrimeraDiagnosticoConfimado.getDatos(), new TypeReference<Map<String,Object>>(){});
			
			// Must run before listaPatologicos, listaComplicaciones, listaNoFarma and
			// listaPacienteControlado, since each copies lista.get("fechaRegistro") into its
			// entries. It also supplies FechaConsulta below.
			lista.put("fechaRegistro", cronicos.getTsCreacion());
			
			listaCronicos.put("listaPatologicos", listaPatologicos(lista));
			listaCronicos.put("listaAntecedentesFamiliares", guiaCronicoDAO.obtenerAntecedentesFamiliares(Integer.parseInt(dto.getPacienteId())));
			// Patient columns come back in uppercase and are renamed one by one into the result
			// keys. Codes such as SEXO_ID and INDIGENA_ID are copied as stored, without
			// translation.
			Map datosPaciente = resumenClinicoDAO.obtenerPacienteResumen(Integer.parseInt(dto.getPacienteId()));
			listaCronicos.put("Nombres", datosPaciente.get("NOMBRE"));
			listaCronicos.put("PrimerApellido", datosPaciente.get("PRIMER_APELLIDO"));
			listaCronicos.put("SegundoApellido", datosPaciente.get("SEGUNDO_APELLIDO"));
			listaCronicos.put("EntidadNacimiento", datosPaciente.get("ENTIDAD_NACIMIENTO"));
			listaCronicos.put("FechaNacimiento", datosPaciente.get("FECHA_NACIMIENTO"));
			listaCronicos.put("Sexo", datosPaciente.get("SEXO_ID"));
			listaCronicos.put("CURP", datosPaciente.get("CURP"));
			listaCronicos.put("Etnia", datosPaciente.get("INDIGENA_ID"));
			listaCronicos.put("FechaEstimada", datosPaciente.get("FECHA_ESTIMADA"));
			listaCronicos.put("Talla", datosPaciente.get("TALLA"));
			listaCronicos.put("NumeroExpediente", datosPaciente.get("NO_EXPEDIENTE"));
			listaCronicos.put("AfiliacionVigencia", resumenClinicoDAO.obtenerAfiliacionResumen(Integer.parseInt(dto.getPacienteId())));
			listaCronicos.put("datosResponsable", resumenClinicoDAO.obtenerDatosContacto(Integer.parseInt(dto.getPacienteId())));
			// Unlike the other lookups, the hospital is selected by dto.getHospitalId(), not by
			// the patient id.
			Map datosHospital = resumenClinicoDAO.obtenerHospitalResumen(Integer.parseInt(dto.getHospitalId()));
			listaCronicos.put("CLUES", datosHospital.get("CLUES"));
			listaCronicos.put("telefono", datosHospital.get("TELEFONO"));
			listaCronicos.put("CorreoElectronicoHospital", datosHospital.get("CORREO"));
			
			listaCronicos.put("listaFechasConfirmacion", guiaCronicoDAO.obtenerDatosPacDiagnostico(Integer.parseInt(dto.getPacienteId())));
			// The block of values that follows comes from the form loaded first. Each result key
			// is paired with the form's own key spelling, such as "antiinflueza" and "creatina",
			// so renaming either side breaks the pairing.
			listaCronicos.put("FechaProximaCita", lista.get("fechaProximaConsulta"));
			listaCronicos.put("FechaConsulta", lista.get("fechaRegistro"));
			listaCronicos.put("Peso", lista.get("peso"));
			listaCronicos.put("signosVitales", lista.get("signosVitales"));
			listaCronicos.put("CC", lista.get("cc"));
			listaCronicos.put("Sistolica", lista.get("presionAS"));
			listaCronicos.put("Diastolica", lista.get("presionAD"));
			listaCronicos.put("Glucemia", lista.get("valorGlucemia"));
			listaCronicos.put("TipoMedicion", lista.get("glucemia"));
			listaCronicos.put("Hemoglobina", lista.get("hemoglobina"));
			listaCronicos.put("FondoOjo", lista.get("fondoOjo"));
			listaCronicos.put("RevisionPies", lista.get("revisionPies"));
			listaCronicos.put("ColesterolTotal", lista.get("colesterolTotal"));
			listaCronicos.put("ColesterolLDL", lista.get("colesterolLDL"));
			listaCronicos.put("ColesterolHDL", lista.get("colesterolHDL"));
			listaCronicos.put("Trigliceridos", lista.get("trigliceridos"));
			listaCronicos.put("Microalbuminuria", lista.get("microalbuminuria"));
			listaCronicos.put("Creatinina", lista.get("creatina"));
			listaCronicos.put("GrupoAyudaMutua", lista.get("ayudaMutua"));
			listaCronicos.put("GradoAdiccionTabaco", lista.get("dependenciaTabaco"));
			listaCronicos.put("Referencia", lista.get("referidoContrareferido"));
			listaCronicos.put("VacunaAntiinfluenza", lista.get("antiinflueza"));
			
			// Baseline diabetes values come from the confirmed-diagnosis form. basalfechaIngresoDM
			// and basalAnioDxDM both take "fechaGlucemia" unchanged, so they always hold the same
			// value.
			listaCronicos.put("basalDM", listaPrimerDiagnosticoConfirmado.get("diabetesPC"));
			listaCronicos.put("basalfechaIngresoDM", listaPrimerDiagnosticoConfirmado.get("fechaGlucemia"));
			listaCronicos.put("basalTipoDM", listaPrimerDiagnosticoConfirmado.get("tipoDiabetes"));
			listaCronicos.put("basalAnioDxDM", listaPrimerDiagnosticoConfirmado.get("fechaGlucemia"));
			listaCronicos.put("basalTipoDeteccionDM", listaPrimerDiagnosticoConfirmado.get("tipoDeteccionDiabetes"));
			listaCronicos.put("basalTratamientoPrevioFarmacologicoDM", listaPrimerDiagnosticoConfirmado.get("farmacologicoDiabetes"));
			listaCronicos.put("basalTratamientoPrevioNoFarmacologicoDM", listaPrimerDiagnosticoConfirmado.get("noFarmacologicoNoDiabetes"));
			listaCronicos.put("basalGlucemia", listaPrimerDiagnosticoConfirmado.get("glucemia"));
			listaCronicos.put("basalHemoglobina", listaPrimerDiagnosticoConfirmado.get("hemoglobina"));
			listaCronicos.put("basalTipoRevisionPies", listaPrimerDiagnosticoConfirmado.get("revisionPies"));
			listaCronicos.put("basalFondoOjo", listaPrimerDiagnosticoConfirmado.get("fondoOjo"));
			// Every baseline capture date (DM, HTA, obesity, dyslipidemia, SM) is the creation
			// timestamp of the confirmed-diagnosis form, not a date read from its JSON.
			listaCronicos.put("basalFechaCapturaDM", cronicosPrimeraDiagnosticoConfimado.getTsCreacion());
			
			// The ingreso and AnioDx keys again share one source key, here "fechaPresionAS", and
			// are copied without parsing out a year.
			listaCronicos.put("basalFechaIngresoHTA", listaPrimerDiagnosticoConfirmado.get("fechaPresionAS"));
			listaCronicos.put("basalAnioDxHTA", listaPrimerDiagnosticoConfirmado.get("fechaPresionAS"));
			listaCronicos.put("basalTipoDeteccionHTA", listaPrimerDiagnosticoConfirmado.get("tipoDeteccionHTA"));
			listaCronicos.put("basalTratamientoPrevioFarmacologicoHTA", listaPrimerDiagnosticoConfirmado.get("farmacologicoHTA"));
			listaCronicos.put("basalTratamientoPrevioNoFarmacologicoHTA", listaPrimerDiagnosticoConfirmado.get("noFarmacologicoHTA"));
			listaCronicos.put("basalSistolica", listaPrimerDiagnosticoConfirmado.get("presionAS"));
			listaCronicos.put("basalDiastolica", listaPrimerDiagnosticoConfirmado.get("presionAD"));
			listaCronicos.put("basalFechaCapturaHTA", cronicosPrimeraDiagnosticoConfimado.getTsCreacion());
			
			listaCronicos.put("FechaIngresoObesidad", listaPrimerDiagnosticoConfirmado.get("fechaPeso"));
			listaCronicos.put("AnioDxObesidad", listaPrimerDiagnosticoConfirmado.get("fechaPeso"));
			listaCronicos.put("TipoDeteccionObesidad", listaPrimerDiagnosticoConfirmado.get("tipoDeteccionHTA"));
			listaCronicos.put("TratamientoPrevioFarmacologicoObesidad", listaPrimerDiagnosticoConfirmado.get("farmacologicoHTA"));
			listaCronicos.put("TratamientoPrevioNoFarmacologicoObesidad", listaPrimerDiagnosticoConfirmado.get("noFarmacologicoHTA"));
			listaCronicos.put("obesidadPeso", listaPrimerDiagnosticoConfirmado.get("peso"));
			listaCronicos.put("obesidadCC", listaPrimerDiagnosticoConfirmado.get("cc"));
			listaCronicos.put("FechaCapturaObesidad", cronicosPrimeraDiagnosticoConfimado.getTsCreacion());
			
			listaCronicos.put("basalFechaIngresoDislipidemia", listaPrimerDiagnosticoConfirmado.get("fechaDeteccionDislipidemias"));
			listaCronicos.put("basalAnioDxDislipidemia", listaPrimerDiagnosticoConfirmado.get("fechaDeteccionDislipidemias"));
			listaCronicos.put("basalTipoDeteccionDislipidemia", listaPrimerDiagnosticoConfirmado.get("tipoDeteccionDislipidemias"));
			listaCronicos.put("basalTratamientoPrevioFarmacologicoDislipidemia", listaPrimerDiagnosticoConfirmado.get("farmacologicoDislipidemias"));
			listaCronicos.put("basalTratamientoPrevioNoFarmacologicoDislipidemia", listaPrimerDiagnosticoConfirmado.get("noFarmacologicoDislipidemias"));
			listaCronicos.put("basalColesterolTotal", listaPrimerDiagnosticoConfirmado.get("colesterolTotal"));
			listaCronicos.put("basalColesterolLDL", listaPrimerDiagnosticoConfirmado.get("colesterolLDL"));
			listaCronicos.put("basalColesterolHDL", listaPrimerDiagnosticoConfirmado.get("colesterolHDL"));
			listaCronicos.put("basalTrigliceridos", listaPrimerDiagnosticoConfirmado.get("trigliceridos"));
			listaCronicos.put("FechaCapturaDislipidemia", cronicosPrimeraDiagnosticoConfimado.getTsCreacion());
			
			// Complications, non-drug treatments and control statuses are derived from the form
			// loaded first, not from the confirmed-diagnosis form.
			listaCronicos.put("listaComplicaciones", listaComplicaciones(lista));
			
			listaCronicos.put("visitaDomiciliaria", guiaCronicoDAO.obtenerVisitaDomiciliaria(Integer.parseInt(dto.getPacienteId())));
			listaCronicos.put("listaNoFarma", listaNoFarma(lista));
			listaCronicos.put("listaPacienteControlado", listaPacienteControlado(lista));
			
			listaCronicos.put("FechaIngresoSM", listaPrimerDiagnosticoConfirmado.get("fechaIngresoSM"));
			listaCronicos.put("AnioDxSM", listaPrimerDiagnosticoConfirmado.get("fechaIngresoSM"));
			listaCronicos.put("FechaCapturaSM", cronicosPrimeraDiagnosticoConfimado.getTsCreacion());
			
			// Returns the sorted map under the name "cronicos" with the OK status.
			return new RespuestaGenerica(OK,msjOK,"cronicos", listaCronicos);
			
		} catch (IOException e) {
			
			// The parse error is printed to standard error and replaced by an unchecked exception.
			// Under the class-level @Transactional, Spring by default marks the transaction for
			// rollback when an unchecked exception leaves the method.
			e.printStackTrace();
			throw new RuntimeException("Error al obtener los datos");
			
		}
	}
	
	/**
	 * Returns a raw list with one HashMap per patient from obtenerPacientesByRango, holding
	 * "paciente" (the patient id) and "formatosPaciente". The latter is a list of maps, each with
	 * "formatoId" and the form's parsed JSON under "datosFormato". When the range matches no
	 * patients, the result is an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List obtenerPacienteCronicoByFecha(FormSolicitudResumenClinicoDTO dto) {
		
		List<PacPacienteDTO> pacientes = guiaCronicoDAO.obtenerPacientesByRango(dto.getFechaInicio(),dto.getFechaFinal());
		List pacienteFormatos = new ArrayList<>();
		// One ObjectMapper is reused for every form of every patient in this call.
		ObjectMapper mapper = new ObjectMapper();
		for(PacPacienteDTO paciente:pacientes) {
			Map<String,Object> itemPaciente = new HashMap<>();
			itemPaciente.put("paciente", paciente.getIdPaciente());
			// Each patient costs one more DAO query, so the number of queries grows with the
			// number of patients in the range.
			List<FormNotaEvolucionPacientesCronicosDTO> listaFormatos = guiaCronicoDAO.obtenerFormatoCronicosByPaciente(paciente.getIdPaciente());
			List<Map<String, Object>> listaFormatosPaciente = new ArrayList<>();
			for(FormNotaEvolucionPacientesCronicosDTO listaNotaCronicos:listaFormatos) {
				
				Map<String,Object> formatoPaciente = new HashMap<>();
				formatoPaciente.put("formatoId", listaNotaCronicos.getFormatoId());
				
				try {
					
					// A form whose JSON cannot be parsed ends the whole call with a
					// RuntimeException. No partial list is returned.
					formatoPaciente.put("datosFormato", mapper.readValue(listaNotaCronicos.getDatos(), new TypeReference<Map<String,Object>>(){}));
					
				} catch (IOException e) {
					
					e.printStackTrace();
					throw new RuntimeException("Error al obtener los datos");
					
				}
				
				listaFormatosPaciente.add(formatoPaciente);
				
			}
			
			itemPaciente.put("formatosPaciente", listaFormatosPaciente);
			pacienteFormatos.add(itemPaciente);
			
		}
		
		return pacienteFormatos;
	}
	
	/**
	 * Builds pathological-history entries from three flags, each entry a sorted map with
	 * "cveAntecedente" and "fecCapturaAntecedente". The keys "enfermedadCerebro",
	 * "enfermedadCardio" and "sedentarismo" must all be present, because get(...).equals is called
	 * without a null check, unlike the other helpers.
	 */
	@SuppressWarnings("unchecked")
	private List<Map> listaPatologicos(Map mapa){
		
		List<Map> lista = new ArrayList<>();
		
		// equals(1) matches only an Integer 1, so a stored true, "1" or 1.0 is treated as unset.
		// For example, {"enfermedadCerebro":1,"enfermedadCardio":0,"sedentarismo":1} yields two
		// entries, "06" then "09".
		if(mapa.get("enfermedadCerebro").equals(1)) {
			
			Map<String, Object> cerebro = new TreeMap<>();
			cerebro.put("cveAntecedente", "06");
			cerebro.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			
			lista.add(cerebro);
			
		}
		
		if(mapa.get("enfermedadCardio").equals(1)) {
			
			Map<String, Object> cardio = new TreeMap<>();
			cardio.put("cveAntecedente", "08");
			cardio.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			
			lista.add(cardio);
			
		}
		
		if(mapa.get("sedentarismo").equals(1)) {
			
			Map<String, Object> sedentarismo = new TreeMap<>();
			sedentarismo.put("cveAntecedente", "09");
			sedentarismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			
			lista.add(sedentarismo);
			
		}
		
		return lista;
		
	}
	
	@SuppressWarnings("unchecked")
	private List<Map> listaComplicaciones(Map mapa){
		
		List<Map> lista = new ArrayList<>();
		
		// The flag is read twice, first for the null check and then for the comparison. A null
		// value is skipped rather than compared.
		if(mapa.get("retinatapia")!=null && mapa.get("retinatapia").equals(1)) {
			
			Map<String, Object> retinatapia = new TreeMap<>();
			retinatapia.put("cveComplicacion", "1");
			retinatapia.put("FechaCapturaCom", mapa.get("fechaRegistro"));
			
			lista.add(retinatapia);
			
		}
		
		if(mapa.get("eRenalCronica")!=null && mapa.get("eRenalCronica").equals(1)) {
			
			Map<String, Object> eRenalCronica = new TreeMap<>();
			eRenalCronica.put("cveComplicacion", "2");
			eRenalCronica.put("FechaCapturaCom", mapa.get("fechaRegistro"));
			
			lista.add(eRenalCronica);
			
		}
		
		if(mapa.get("neuropatia")!=null && mapa.get("neuropatia").equals(1)) {
			
			Map<String, Object> neuropatia = new TreeMap<>();
			neuropatia.put("cveComplicacion", "3");
			neuropatia.put("FechaCapturaCom", mapa.get("fechaRegistro"));
			
			lista.add(neuropatia);
			
		}
		
		if(mapa.get("pieDiabetico")!=null && mapa.get("pieDiabetico").equals(1)) {
			
			Map<String, Object> pieDiabetico = new TreeMap<>();
			pieDiabetico.put("cveComplicacion", "4");
			pieDiabetico.put("FechaCapturaCom", mapa.get("fechaRegistro"));
			
			lista.add(pieDiabetico);
			
		}
		
		if(mapa.get("eCardio")!=null && mapa.get("eCardio").equals(1)) {
			
			Map<String, Object> eCardio = new TreeMap<>();
			eCardio.put("cveComplicacion", "5");
			eCardio.put("FechaCapturaCom", mapa.get("fechaRegistro"));
				
			lista.add(eCardio);
			
		}
		
		if(mapa.get("eCerebro")!=null && mapa.get("eCerebro").equals(1)) {
			
			Map<String, Object> eCerebro = new TreeMap<>();
			eCerebro.put("cveComplicacion", "6");
			eCerebro.put("FechaCapturaCom", mapa.get("fechaRegistro"));
				
			lista.add(eCerebro);
			
		}
		
		// For example, if only "apneas" and "eCerebro" are 1, the list is ["6", "7"] in that
		// order.
		if(mapa.get("apneas")!=null && mapa.get("apneas").equals(1)) {
			
			Map<String, Object> apneas = new TreeMap<>();
			apneas.put("cveComplicacion", "7");
			apneas.put("FechaCapturaCom", mapa.get("fechaRegistro"));
				
			lista.add(apneas);
			
		}
		
		if(mapa.get("otrasComplicaciones")!=null && mapa.get("otrasComplicaciones").equals(1)) {
			
			Map<String, Object> otrasComplicaciones = new TreeMap<>();
			otrasComplicaciones.put("cveComplicacion", "8");
			otrasComplicaciones.put("FechaCapturaCom", mapa.get("fechaRegistro"));
				
			lista.add(otrasComplicaciones);
			
		}
		
		return lista;
		
	}
	
	/**
	 * Emits non-drug treatment entries with codes "01" to "04" under "cveTraNoFarma", plus
	 * "FechaCapturaNF". The same rules apply as in listaComplicaciones: a key must be present and
	 * equal to Integer 1, and codes keep their fixed order.
	 */
	@SuppressWarnings("unchecked")
	private List<Map> listaNoFarma(Map mapa){
		
		List<Map> lista = new ArrayList<>();
		
		if(mapa.get("noFarmaAlimenta")!=null && mapa.get("noFarmaAlimenta").equals(1)) {
			
			Map<String, Object> noFarmaAlimenta = new TreeMap<>();
			noFarmaAlimenta.put("cveTraNoFarma", "01");
			noFarmaAlimenta.put("FechaCapturaNF", mapa.get("fechaRegistro"));
			
			lista.add(noFarmaAlimenta);
			
		}
		
		if(mapa.get("noFarmaActividad")!=null && mapa.get("noFarmaActividad").equals(1)) {
			
			Map<String, Object> noFarmaActividad = new TreeMap<>();
			noFarmaActividad.put("cveTraNoFarma", "02");
			noFarmaActividad.put("FechaCapturaNF", mapa.get("fechaRegistro"));
			
			lista.add(noFarmaActividad);
			
		}
		
		if(mapa.get("noFarmaEliminarTab")!=null && mapa.get("noFarmaEliminarTab").equals(1)) {
			
			Map<String, Object> noFarmaEliminarTab = new TreeMap<>();
			noFarmaEliminarTab.put("cveTraNoFarma", "03");
			noFarmaEliminarTab.put("FechaCapturaNF", mapa.get("fechaRegistro"));
			
			lista.add(noFarmaEliminarTab);
			
		}
		
		if(mapa.get("noFarmaEliminarAl")!=null && mapa.get("noFarmaEliminarAl").equals(1)) {
			
			Map<String, Object> noFarmaEliminarAl = new TreeMap<>();
			noFarmaEliminarAl.put("cveTraNoFarma", "04");
			noFarmaEliminarAl.put("FechaCapturaNF", mapa.get("fechaRegistro"));
			
			lista.add(noFarmaEliminarAl);
			
		}
		
		return lista;
		
	}
	
	/**
	 * Produces control-status entries for five conditions in the fixed order DM, HTA, obesity,
	 * dyslipidemia and SM. Each entry uses its own code key (ControlDM, ControlHTA,
	 * ControlObesidad, ControlDislipidemia, ControlSM) and the shared "FechaCaptura" key.
	 */
	@SuppressWarnings("unchecked")
	private List<Map> listaPacienteControlado(Map mapa){
		
		List<Map> lista = new ArrayList<>();
		
		// The mapping is "Controlada" to "1", "No controlada" to "2", "No estimada" to "3", and an
		// absent or null key to "4". Any other non-null text, including a different case or
		// spacing, matches no branch and adds no entry, so the list can hold fewer than five
		// items.
		if(mapa.get("pacienteControladoDiabetes")!=null) {
			
			// toString() is compared exactly, so a value such as "controlada" falls through every
			// branch.
			if(mapa.get("pacienteControladoDiabetes").toString().equals("Controlada")) {
				
				Map<String, Object> pacienteControladoDiabetes = new TreeMap<>();
				pacienteControladoDiabetes.put("ControlDM", "1");
				pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoDiabetes);
				
			}else if(mapa.get("pacienteControladoDiabetes").toString().equals("No controlada")) {
				
				Map<String, Object> pacienteControladoDiabetes = new TreeMap<>();
				pacienteControladoDiabetes.put("ControlDM", "2");
				pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoDiabetes);
				
			}else if(mapa.get("pacienteControladoDiabetes").toString().equals("No estimada")) {
				
				Map<String, Object> pacienteControladoDiabetes = new TreeMap<>();
				pacienteControladoDiabetes.put("ControlDM", "3");
				pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoDiabetes);
				
			}
			
		}else {
			
			// A missing status still adds an entry, with code "4", so a form with none of the five
			// keys yields five entries, all coded "4".
			Map<String, Object> pacienteControladoDiabetes = new TreeMap<>();
			pacienteControladoDiabetes.put("ControlDM", "4");
			pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
				
			lista.add(pacienteControladoDiabetes);
			
		}
		
		// Hypertension follows the same three strings and fallback, read from
		// "pacienteControladoHipertencion" as spelled.
		if(mapa.get("pacienteControladoHipertencion")!=null) {
			
			if(mapa.get("pacienteControladoHipertencion").toString().equals("Controlada")) {
				
				Map<String, Object> pacienteControladoHipertencion = new TreeMap<>();
				pacienteControladoHipertencion.put("ControlHTA", "1");
				pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoHipertencion);
				
			}else if(mapa.get("pacienteControladoHipertencion").toString().equals("No controlada")) {
				
				Map<String, Object> pacienteControladoHipertencion = new TreeMap<>();
				pacienteControladoHipertencion.put("ControlHTA", "2");
				pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoHipertencion);
				
			}else if(mapa.get("pacienteControladoHipertencion").toString().equals("No estimada")) {
				
				Map<String, Object> pacienteControladoHipertencion = new TreeMap<>();
				pacienteControladoHipertencion.put("ControlHTA", "3");
				pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoHipertencion);
				
			}
			
		}else {
			
			Map<String, Object> pacienteControladoHipertencion = new TreeMap<>();
			pacienteControladoHipertencion.put("ControlHTA", "4");
			pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
				
			lista.add(pacienteControladoHipertencion);
			
		}
		
		// For example, an obesity value of "No estimada" adds {ControlObesidad: "3", FechaCaptura:
		// fechaRegistro}.
		if(mapa.get("pacienteControladoObesidad")!=null) {
			
			if(mapa.get("pacienteControladoObesidad").toString().equals("Controlada")) {
				
				Map<String, Object> pacienteControladoObesidad = new TreeMap<>();
				pacienteControladoObesidad.put("ControlObesidad", "1");
				pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoObesidad);
				
			}else if(mapa.get("pacienteControladoObesidad").toString().equals("No controlada")) {
				
				Map<String, Object> pacienteControladoObesidad = new TreeMap<>();
				pacienteControladoObesidad.put("ControlObesidad", "2");
				pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoObesidad);
				
			}else if(mapa.get("pacienteControladoObesidad").toString().equals("No estimada")) {
				
				Map<String, Object> pacienteControladoObesidad = new TreeMap<>();
				pacienteControladoObesidad.put("ControlObesidad", "3");
				pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoObesidad);
				
			}
			
		}else {
			
			Map<String, Object> pacienteControladoObesidad = new TreeMap<>();
			pacienteControladoObesidad.put("ControlObesidad", "4");
			pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
				
			lista.add(pacienteControladoObesidad);
			
		}
		
		if(mapa.get("pacienteControladoDislipidemias")!=null) {
			
			if(mapa.get("pacienteControladoDislipidemias").toString().equals("Controlada")) {
				
				Map<String, Object> pacienteControladoDislipidemias = new TreeMap<>();
				pacienteControladoDislipidemias.put("ControlDislipidemia", "1");
				pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoDislipidemias);
				
			}else if(mapa.get("pacienteControladoDislipidemias").toString().equals("No controlada")) {
				
				Map<String, Object> pacienteControladoDislipidemias = new TreeMap<>();
				pacienteControladoDislipidemias.put("ControlDislipidemia", "2");
				pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoDislipidemias);
				
			}else if(mapa.get("pacienteControladoDislipidemias").toString().equals("No estimada")) {
				
				Map<String, Object> pacienteControladoDislipidemias = new TreeMap<>();
				pacienteControladoDislipidemias.put("ControlDislipidemia", "3");
				pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoDislipidemias);
				
			}
			
		}else {
			
			Map<String, Object> pacienteControladoDislipidemias = new TreeMap<>();
			pacienteControladoDislipidemias.put("ControlDislipidemia", "4");
			pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
				
			lista.add(pacienteControladoDislipidemias);
			
		}
		
		// The SM status is checked last, so its entry, when added, is the final element of the
		// list.
		if(mapa.get("pacienteControladoSM")!=null) {
			
			if(mapa.get("pacienteControladoSM").toString().equals("Controlada")) {
				
				Map<String, Object> pacienteControladoSM = new TreeMap<>();
				pacienteControladoSM.put("ControlSM", "1");
				pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoSM);
				
			}else if(mapa.get("pacienteControladoSM").toString().equals("No controlada")) {
				
				Map<String, Object> pacienteControladoSM = new TreeMap<>();
				pacienteControladoSM.put("ControlSM", "2");
				pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoSM);
				
			}else if(mapa.get("pacienteControladoSM").toString().equals("No estimada")) {
				
				Map<String, Object> pacienteControladoSM = new TreeMap<>();
				pacienteControladoSM.put("ControlSM", "3");
				pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
				
				lista.add(pacienteControladoSM);
				
			}
			
		}else {
			
			Map<String, Object> pacienteControladoSM = new TreeMap<>();
			pacienteControladoSM.put("ControlSM", "4");
			pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
				
			lista.add(pacienteControladoSM);
			
		}
		
		return lista;
		
	}
	
}
