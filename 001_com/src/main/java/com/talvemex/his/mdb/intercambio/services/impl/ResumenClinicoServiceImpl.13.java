package com.talvemex.his.mdb.intercambio.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.BitacoraIntercambioInformacionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.SecurityUtil;
import com.talvemex.his.mdb.util.Utilerias;

import java.io.IOException;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.ED;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.INT;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040ClinicalDocument;
import org.hl7.v3.resumenClinico.POCDMT000040Component4;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040InfrastructureRootTypeId;
import org.hl7.v3.resumenClinico.POCDMT000040Observation;
import org.hl7.v3.resumenClinico.POCDMT000040ObservationRange;
import org.hl7.v3.resumenClinico.POCDMT000040Organizer;
import org.hl7.v3.resumenClinico.POCDMT000040ReferenceRange;
import org.hl7.v3.resumenClinico.PQ;
import org.hl7.v3.resumenClinico.TS;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryOrganizer;
import org.hl7.v3.resumenClinico.XActMoodDocumentObservation;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional 
public class ResumenClinicoServiceImpl implements ResumenClinicoService{

	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	/**
	 * Where HospitalDAO is used as a qualifier, Java resolves it to this field, not the
	 * HospitalDAO type. The lowercase hospitalDAO is the separate DAO bean.
	 */
	@Autowired
	private HospitalDAOMybatis HospitalDAO;
	
	/**
	 * Likewise, ResumenClinicoDAO in calls means this MyBatis mapper field, while
	 * resumenClinicoDAO is the injected DAO. Both are used below, so check which one a call goes
	 * through.
	 */
	@Autowired
	private ResumenClinicoMybatis ResumenClinicoDAO;
	
	
	/**
	 * Every generated document carries version 1.
	 */
	private static final BigInteger VERSION_DOCUMENTO = new BigInteger("1");
	/**
	 * Produces 14 digits with no separators; callers append the zone offset. This one instance is
	 * shared by every call on the service.
	 */
	private SimpleDateFormat df= new SimpleDateFormat("yyyyMMddHHmmss");
	
	/*SE OBTIENE LA INFORMACION DE LOS RESULTADOS DE LABORATORIO DEL PACIENTE*/
	private POCDMT000040Entry entryPruebaEstudio(ObjectFactory factory,List<Map> listaPruebasEstudio){
		POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
		
		/*FILTRAR BATERIAS DE ESTUDIO Y NOMBRES*/
		List<List> baterias = new ArrayList<List>();
		// Batteries are deduplicated by trimmed name in order of first appearance. The
		// tipoBateriaId of the first test seen for a name is the one kept.
		for(Map prueba : listaPruebasEstudio){		    		
			/*IDENTIFICAR LA BATERIA DE LA PRUEBA*/
			String nameBattery = prueba.get("bateriaNombre").toString().trim();
			boolean existe = false;
			for (List bateria : baterias) {
				if (nameBattery.equals(bateria.get(0))) {
					existe = true;
					break;
				}
			}
			if(!existe){				
				List<String> aux = new ArrayList<String>();			
				aux.add(nameBattery);
				aux.add(prueba.get("tipoBateriaId").toString().trim());
				baterias.add(aux);			
			}			
		}
		
		// Second pass groups tests under each battery by the same trimmed name. Cost is batteries
		// times tests.
		for (List bateria : baterias) {
			List<Map> pruebasOfbateria = new ArrayList<Map>();
			for(Map prueba : listaPruebasEstudio){	
				if(prueba.get("bateriaNombre").toString().trim().equals(bateria.get(0))){
					pruebasOfbateria.add(prueba);
				}
			}
			
			/*ORGANIZADOR*/
			POCDMT000040Organizer organizer = factory.createPOCDMT000040Organizer();
			// One organizer per distinct battery; its code reuses the battery type id and name
			// collected above.
			organizer.setClassCode(XActClassDocumentEntryOrganizer.BATTERY);
			organizer.getMoodCode().add("EVN");
			
			CD codeOrganizer = factory.createCD(); //[1..1]
				codeOrganizer.setCodeSystem("2.16.840.1.113883.3.215.5.79.6");
				codeOrganizer.setCodeSystemName("SASA - Soluciones de Autoservicios y Servicios Asociados, S.A. de C.V. - Dispositivos");
				codeOrganizer.setCode(bateria.get(1).toString().trim());
				codeOrganizer.setDisplayName(bateria.get(0).toString().trim());			
				organizer.setCode(codeOrganizer);
				
			CS statusCodeOrganizer = factory.createCS(); // [1..1]
				statusCodeOrganizer.setCode("completed");
				organizer.setStatusCode(statusCodeOrganizer);
				/*AGREGAR A ENTRY EN PADRE*/
				entry.setOrganizer(organizer);
			
			for (Map prueba : pruebasOfbateria) {
				POCDMT000040Component4 component = factory.createPOCDMT000040Component4();										
				POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
				obs.getClassCode().add("OBS");
				obs.setMoodCode(XActMoodDocumentObservation.EVN);
					CD code = factory.createCD(); //[1..1]
					code.setCodeSystem("2.16.840.1.113883.3.215.5.79.6");
					code.setCodeSystemName("SASA - Soluciones de Autoservicios y Servicios Asociados, S.A. de C.V. - Dispositivos");
					// The observation code is the battery type id, not a per-test id. Only the
					// display name tells tests of one battery apart.
					code.setCode(bateria.get(1).toString().trim());
					code.setDisplayName(prueba.get("nombre").toString().trim());
					
				CS statusCode = factory.createCS(); // [1..1]
					statusCode.setCode("completed");
					
				obs.setCode(code);//[0..1] wc
				obs.setStatusCode(statusCode);//[1..1]
								
				IVLTS effectiveTime  = factory.createIVLTS();
				// The offset is always the literal -0600, whatever zone the parsed date came from.
				effectiveTime.setValue(df.format(Utilerias.obtenerFechaRC((String) prueba.get("fecha"))) + "-0600");
				obs.setEffectiveTime(effectiveTime);//[1..1]

				PQ value = factory.createPQ();
				value.setValue(prueba.get("resultadoPrueba").toString().trim());
				// Any unit containing "10" is cut to the text after the first '/', so "10^3/uL"
				// becomes "uL" and "mg/100mL" becomes "100mL". A unit with "10" but no '/' throws
				// ArrayIndexOutOfBoundsException.
				if(prueba.get("unidadMedicion").toString().trim().indexOf("10") == -1) {  // La unidad no trae factor 10
					value.setUnit(prueba.get("unidadMedicion").toString().trim());
				} else { // La unidad trae factor 10, se conserva solo lo que sigue a '/'
					value.setUnit(prueba.get("unidadMedicion").toString().trim().split("/")[1]);	
				}
								
				obs.getValue().add(value);
				POCDMT000040ReferenceRange referenceRange = factory.createPOCDMT000040ReferenceRange();
				POCDMT000040ObservationRange observationRange = factory.createPOCDMT000040ObservationRange();
				ED text = factory.createED();
				// valorRefMin is dereferenced and throws on null. valorRefMax is concatenated
				// as-is, so a null prints as "null" and it is not trimmed.
				text.setContenido("Rango Min: " +prueba.get("valorRefMin").toString().trim() + " Rango Max: " + prueba.get("valorRefMax"));
				observationRange.setText(text);
				referenceRange.setObservationRange(observationRange);
				obs.getReferenceRange().add(referenceRange);
				
				component.setObservation(obs);				
				organizer.getComponent().add(component);
			}
			/*AGREGAR A ENTRY EN PADRE*/
			entry.setOrganizer(organizer);
				
		}
		return entry;
	}
	
	/*CREAR CADENA DE TELEFONO CON PREFIJO + Y CEROS A LA IZQUIERDA HASTA 12 DIGITOS*/
	private String telefonoCadena(String telefono){
		if(telefono == null) {
			return null;
		}
		
		StringBuilder complemento = new StringBuilder();
		complemento.append("+");				 
		// Pads with zeros to 12 digits after '+', e.g. "5512345678" (10 digits) gives
		// "+005512345678". Numbers of 12 or more digits get only the '+'.
		for(int i = 0; i< ( 12 - telefono.length()); i++ ){ // relleno de ceros
			complemento.append("0");
		}
		return complemento.toString().trim() + telefono;
	}
	
	/**
	 * Returns null when the patient has no format id or the stored JSON fails to parse. Keys
	 * missing from the JSON map to null, and TreeMap orders keys alphabetically.
	 */
	private Map listaFormatos(int pacienteId){
		ObjectMapper mapper = new ObjectMapper();
		Integer formato = resumenClinicoDAO.obtenerIdFormato(pacienteId);
		
		if(formato != null){
			// A null note for an existing format id throws NullPointerException at getDatos.
			FormHistorialClinicaHospitalizacionDTO nota  = ResumenClinicoDAO.obtenerFormato(formato);			
			try {
				Map<String, Object> resultado = new TreeMap<String, Object>();	
					 Map<String, Object> lista = mapper.readValue(nota.getDatos(), new TypeReference<Map<String, Object>>() {});
					 resultado.put("listaAlergias", lista.get("listaAlergias"));
					 resultado.put("listaPersonalesCronicos", lista.get("listaAntecedentesPersonalesCronicos"));
					 resultado.put("listaFamiliaresCronicos", lista.get("listaAntecedentesCronicos"));
					 resultado.put("listaAntecedentesFamiliares", lista.get("antecedentesHeredoFamiliares"));
					 resultado.put("datosU", lista.get("datosU"));
				return resultado;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
	public JAXBElement<POCDMT000040ClinicalDocument> getResumenClinico(DatosPacienteDTO dto) {		
		/*OBTENER EL ID DEL HOSPITAL DESDE EL USUARIO AUTENTICADO*/		
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));		
		PacPacienteDTO paciente = HospitalDAO.obtenPaciente(dto.getPacienteId());
		ObjectFactory factory = new ObjectFactory();
		POCDMT000040ClinicalDocument cda = factory.createPOCDMT000040ClinicalDocument();						
		/*PAIS DE ORIGEN*/
		CS realmCode = factory.createCS();
			realmCode.setCode("MX");
			cda.getRealmCode().add(realmCode);	
		/*UBICACION DEL SCHEMA QUE CONTROLA EL CDA*/
		POCDMT000040InfrastructureRootTypeId typeId = factory.createPOCDMT000040InfrastructureRootTypeId();	
			typeId.setRoot("2.16.840.1.113883.1.3");
			typeId.setExtension("POCD_HD000040");
			cda.setTypeId(typeId);
		/*IDENTIFICACION DEL TEMPLATE*/
		II templateId = factory.createII();				
			templateId.setRoot("2.16.840.1.113883.3.215.11.1.1");
			cda.getTemplateId().add(templateId);
		/*UN ID PARA IDENTIFICAR LA UNIDAD DE SALUD QUE GENERA UN ID PARA EL DOCUMENTO*/
		II id = factory.createII();
			// The root identifies the issuing unit; the extension is a fixed constant, so every
			// generated document has the same id.
			id.setRoot("2.16.840.1.113883.3.215.5.79.6");
			id.setExtension("2.16.840.1.113883.3.215.1.3.1.5");
			id.setAssigningAuthorityName("Gesti\u00f3n Universal de la Salud");
			cda.setId(id);
		/*INDICA EL VALOR DEL CODIGO DEL TIPO DE DOCUMENTO*/
		CE code = factory.createCE();
			code.setCodeSystem("2.16.840.1.113883.6.1");
			code.setCodeSystemName("LOINC");
			code.setCode("34133-9");
			code.setDisplayName("Nota Resumen de Episodio");	
			cda.setCode(code);			
		/*EL TITULO DEL DOCUMENTO AYUDA PARA MOSTRARSELO AL PACIENTE*/
		cda.setTitle("Resumen Cl\u00ednico");		
		/*LA FECHA Y HORA QUE SE CREO EL DOCUMENTO*/		
		TS effectiveTime = factory.createTS();
		Date date = new Date();
			effectiveTime.setValue(df.format(date) + "-0600");									
			cda.setEffectiveTime(effectiveTime);
		/*CONFIDENCIALIDAD DEL DOCUMENTO*/
		CE confidentialityCode = factory.createCE();
			confidentialityCode.setCodeSystem("2.16.840.1.113883.5.25");
			confidentialityCode.setCodeSystemName("Confidentiality");
			confidentialityCode.setCode("N");
			confidentialityCode.setDisplayName("Normal");
			cda.setConfidentialityCode(confidentialityCode);
		/*LENGUAJE EN QUE SE ENCUENTRA EL DOCUMENTO*/
		CS languageCode = factory.createCS();				
			languageCode.setCode("es-MX");
			cda.setLanguageCode(languageCode);
		/*IDENTIFICADOR DEL CONJUNTO DE VERSIONES DEL DOCUMENTO*/
		II setId = factory.createII();
			setId.setRoot("2.16.840.1.113883.3.215.11.1.1");
			setId.setExtension("Resumen Cl\u00ednico");
			setId.setAssigningAuthorityName("Gesti\u00f3n Universal de la Salud");
			cda.setSetId(setId);			
		/*VERSION DEL DOCUMENTO, SUSCEPTIBLE AL CAMBIO*/
		INT versionNumber = factory.createINT();
			versionNumber.setValue(VERSION_DOCUMENTO);
			cda.setVersionNumber(versionNumber);
			
		/*DATOS GENERALES DEL EPISODIO*/
		DatosGeneralesEventoDTO datosGeneralesEventoDTO = resumenClinicoDAO.obtenerEpisodiosPacienteHos(hospital.getHospitalId(), paciente.getIdPaciente());			
		/*INCLUIR DATOS DEL PACIENTE*/		
		cda.getRecordTarget().add(contenedorPaciente(factory, paciente, hospital));
		/*DESTINATARIO DEL DOCUMENTO*/
		cda.getInformationRecipient().add(datosDestinatario(factory, paciente, hospital));
		/*AUTOR DEL DOCUMENTO Y DISPOSITIVO*/
		Timestamp tiempo = new Timestamp(System.currentTimeMillis());
		// An IVLTS is used where a TS is declared. Its value comes from obtenerFechaRC(Date) with
		// no -0600 suffix, unlike the other timestamps.
		TS tiempoAutor = factory.createIVLTS(); //[1..1]
		tiempoAutor.setValue(Utilerias.obtenerFechaRC(new Date(tiempo.getTime())));
			cda.getAuthor().add(datosAutor(factory, tiempoAutor, hospital)); //[1..*]
		/*CAPTURISTA DEL DOCUMENTO*/
		cda.setDataEnterer(datosCapturista(factory, effectiveTime, paciente.getIdPaciente())); //[0..1]
		/*PROVEEDOR RESPONSABLE DEL DOCUMENTO*/
		cda.setCustodian(datosResponsableArchivamiento(factory, hospital)); //[1..1]
		/*AUTENTICA EL DOCUMENTO*/
		cda.setLegalAuthenticator(datosFirmante(factory, effectiveTime, paciente.getIdPaciente())); //[0..1]
		/*INFORMACION ASOCIADA A LOS EPISODIOS DE CUIDADO MEDICO DEL PACIENTE*/
		cda.getDocumentationOf().add(datosEpisodio(factory, paciente.getIdPaciente(), hospital)); //[1..*]
		/*CUERPO DEL DOCUMENTO*/
		cda.setComponent(cuerpoDocumento(factory, paciente, datosGeneralesEventoDTO)); //[1..1]
		
		/*REGISTRO DE BITACORA DE INTERCAMBIO DE INFORMACION*/
		BitacoraIntercambioInformacionDTO bitacora = new BitacoraIntercambioInformacionDTO(paciente.getIdPaciente(), hospital.getHospitalId(), "RC", null); /**Tipo 'RC'*/
		// The exchange log is written only after the whole document builds. Under the class-level
		// transaction, a runtime failure later in the call rolls it back.
		ResumenClinicoDAO.guardarBitacoraIntercambioInformacion(bitacora);
		
		return factory.createClinicalDocument(cda);		
	}
	
	/**LISTA DE LOS DIAGNOSTICOS DEL PACIENTE CON LOS DATOS DEL USUARIO QUE LOS REGISTRO*/
	private  List<Map> listaDiagnosticos(Integer pacienteId){
		List<Map> diagnostico = ResumenClinicoDAO.obtenerListaDiagnosticos(pacienteId);
		
		// The returned maps are modified in place. A diagnosis with a null USER throws
		// NullPointerException.
		for(int i = 0; i < diagnostico.size(); i++){	
			Map datos = null;		
				datos = ResumenClinicoDAO.obtenerDatosUsuarioFormato(diagnostico.get(i).get("USER").toString().trim().trim());				
				if(datos != null){
					diagnostico.get(i).put("NOMBRE_USER", datos.get("NOMBREC"));
					diagnostico.get(i).put("CEDULA_USER", datos.get("CEDULA"));
					diagnostico.get(i).put("ID_PROFESIONAL", datos.get("ID_PROFESIONAL"));
					diagnostico.get(i).put("TELEFONO", datos.get("TELEFONO"));
					diagnostico.get(i).put("CORREO", datos.get("CORREO"));
				}else{
					// Keys are always present after this loop, null when no user data was found.
					diagnostico.get(i).put("NOMBRE_USER", null);
					diagnostico.get(i).put("CEDULA_USER", null);
					diagnostico.get(i).put("ID_PROFESIONAL", null);
					diagnostico.get(i).put("TELEFONO", null);
					diagnostico.get(i).put("CORREO", null);
				}
		}
		return diagnostico;
	}
	
	/**LISTA DE MAPS CON LOS MEDICAMENTOS PRESCRITOS AL PACIENTE */
	private List<Map> listaMedicamentosPrescritos(Integer pacienteId){
		List<Map> medicamento = ResumenClinicoDAO.obtenerListaMedicamentosPrescritos(pacienteId);
		
		
		// Same enrichment as for diagnoses, with the same null behaviour.
		for(int i = 0; i < medicamento.size(); i++){	
			Map datos = null;		
				datos = resumenClinicoDAO.obtenerDatosUsuarioFormato(medicamento.get(i).get("USER").toString().trim());				
				if(datos != null){
					medicamento.get(i).put("NOMBRE_USER", datos.get("NOMBREC"));
					medicamento.get(i).put("CEDULA_USER", datos.get("CEDULA"));
					medicamento.get(i).put("ID_PROFESIONAL", datos.get("ID_PROFESIONAL"));
					medicamento.get(i).put("TELEFONO", datos.get("TELEFONO"));
					medicamento.get(i).put("CORREO", datos.get("CORREO"));
				} else {
					medicamento.get(i).put("NOMBRE_USER", null);
					medicamento.get(i).put("CEDULA_USER", null);
					medicamento.get(i).put("ID_PROFESIONAL", null);
					medicamento.get(i).put("TELEFONO", null);
					medicamento.get(i).put("CORREO", null);
				}
		}
		return medicamento;
	}
	
	/**Datos Globales del HCH*/
	private List<Map> obtenerDatosToxicologicos(Integer pacienteId){
		/**Obtenemos el id del formato*/
		Integer formato = resumenClinicoDAO.obtenerIdFormato(pacienteId);
		if(formato != null){
			
			// A null result for an existing format id throws NullPointerException on the next
			// line.
			Map datosHCH = resumenClinicoDAO.obtenerDatosHCH(formato);
			// The list order is fixed: index 0 is toxicomanias and index 1 is
			// antecedentesPersonalesNoPatologicos. Either may be null.
			Map toxiconomias = ((Map)datosHCH.get("toxicomanias"));
			Map antecedentesPersonalesNoPatologicos = (Map) datosHCH.get("antecedentesPersonalesNoPatologicos");
			List<Map> lista = new ArrayList<Map>();
			lista.add(toxiconomias);
			lista.add(antecedentesPersonalesNoPatologicos);
			return lista;
		}
		
		return null;
	}
	
	/** CAMPOS DE TEXTO*/
	private List<Map> obtenerCamposTexto(Integer pacienteId){
		/**Obtenemos los campos de texto del formato*/
		Integer formato = resumenClinicoDAO.obtenerIdFormatoT(pacienteId);
		if(formato != null){
			
			Map datosTexto = resumenClinicoDAO.obtenerCampos(formato);
			// Index 0 is "analisis", index 1 is "diagnosticos" and index 2 is the whole map.
			// Callers read by position.
			Map impresion = (Map) datosTexto.get("analisis");
			Map pronostico = (Map) datosTexto.get("diagnosticos");
			List<Map> lista = new ArrayList<Map>();
			lista.add(impresion);
			lista.add(pronostico);
			lista.add(datosTexto);
			return lista;
		}
		
		return null;
	}

	
}
