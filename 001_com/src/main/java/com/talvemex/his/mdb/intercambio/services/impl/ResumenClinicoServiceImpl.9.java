package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.dao.mybatis.PacSpssMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.Utilerias;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.IVXBTS;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040Component3;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040Observation;
import org.hl7.v3.resumenClinico.POCDMT000040Section;
import org.hl7.v3.resumenClinico.ST;
import org.hl7.v3.resumenClinico.StrucDocParagraph;
import org.hl7.v3.resumenClinico.StrucDocTable;
import org.hl7.v3.resumenClinico.StrucDocText;
import org.hl7.v3.resumenClinico.XActMoodDocumentObservation;
import org.hl7.v3.resumenClinico.XActRelationshipEntry;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService
{

	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;

	@Autowired
	private PacSpssMybatis        paCSpssDAO;
	@Autowired
	private ResumenClinicoMybatis ResumenClinicoDAO;

	/**
	 * The quoted 'z' is a literal lowercase letter, not a time zone field.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'z'");

	/**
	 * Produces the fourteen-digit yyyyMMddHHmmss form used for HL7 timestamp values.
	 */
	private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * Builds the non-pathological personal history section, with its tobacco, alcohol and
	 * other substance tables, the blood group observation and the substance use entries.
	 */
	private POCDMT000040Component3 antecedentesNoPatologicos(ObjectFactory factory, Integer pacienteId)
	{

		POCDMT000040Component3 obj     = factory.createPOCDMT000040Component3();
		POCDMT000040Section    section = factory.createPOCDMT000040Section();

		// The form id is resolved from the patient id, and the returned map must hold
		// "toxicomanias" and "antecedentesPersonalesNoPatologicos".
		Map datosHCH = resumenClinicoDAO.obtenerDatosHCH(resumenClinicoDAO.obtenerIdFormato(pacienteId));

		paCSpssDAO.obtenerPacPaciente(pacienteId);

		Map toxiconomias = (Map) datosHCH.get("toxicomanias");

		Map antecedentesPersonalesNoPatologicos = (Map) datosHCH.get("antecedentesPersonalesNoPatologicos");

		II templateId = factory.createII();
		templateId.setRoot("2.16.840.1.113883.10.20.22.4.38");
		section.getTemplateId().add(templateId);

		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.6.1");
		code.setCodeSystemName("LOINC");
		code.setCode("29762-2");
		code.setDisplayName("Antecedentes no patológicos");
		section.setCode(code);

		ST title = factory.createST();
		title.setContenido("Antecedentes personales no patológicos");
		section.setTitle(title);

		StrucDocText      text      = factory.createStrucDocText();
		StrucDocParagraph paragraph = factory.createStrucDocParagraph();

		// Stays empty when the non-pathological history map is absent, so no blood group line is
		// written.
		String tipoSangre = "";
		if (antecedentesPersonalesNoPatologicos != null)
		{
			// The blood group comes from three flags checked in order (sangre = A, sangre1 = B,
			// sangre2 = O), and the first one equal to 1 wins. If none is 1 the group is AB. Each
			// key must be present, because a missing one fails on unboxing with a
			// NullPointerException.
			if (((Integer) antecedentesPersonalesNoPatologicos.get("sangre")).intValue() == 1)
			{
				paragraph.getContent().add("Tipo de Sangre: A");
				tipoSangre = "A";
			}
			else if (((Integer) antecedentesPersonalesNoPatologicos.get("sangre1")).intValue() == 1)
			{
				paragraph.getContent().add("Tipo de Sangre: B");
				tipoSangre = "B";
			}
			else if (((Integer) antecedentesPersonalesNoPatologicos.get("sangre2")).intValue() == 1)
			{
				paragraph.getContent().add("Tipo de Sangre: O");
				tipoSangre = "O";
			}
			else
			{
				paragraph.getContent().add("Tipo de Sangre: AB");
				tipoSangre = "AB";
			}
		}

		text.getContent().add(factory.createStrucDocTextParagraph(paragraph));

		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");

		table.setThead(tablaHead(factory, new String[]
		{
				"Tabaquismo", "Fecha de Inicio", "Fecha de fin", "Cigarros por dia"
		}));
		// Row 0 is replaced with a fresh array before each tablaBody call. Each table therefore
		// receives its own row values.
		String[][] tablaContenido = new String[1][3];

		boolean esFumador     = false;
		boolean esAlcoholico  = false;
		boolean esDrogadicto  = false;
		String  fechaInicio   = null;
		String  fechaFin      = null;
		String  cantidadTab   = null;
		String  cantidadAlc   = null;
		String  fechaFinAlc   = null;
		String  fechaInicioAlc= null;
		String  fechaDrogInicio = null;
		Date    fechaFinDate  = null;
		Date    fechaInicioDate  = null;
		// The toxicomanias keys share a suffix scheme for tab, alc and sus: 0 is the "1"/other
		// flag, 6 is the age in years at onset, 8 is the end date as text, and 5 is the quantity.
		// The map itself must be present, since it is dereferenced without a null check.
		if (toxiconomias.get("tab0").toString().trim().equals("1"))
		{
			esFumador = true;
			 // The start date is birth date plus the age in tab6. For example, a patient born on
			 // 15 March of year Y with tab6 "18" gets 15 March of Y+18. A non-numeric tab6 throws
			 // NumberFormatException.
			 fechaInicio = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("tab6").toString().trim())));
			// The end date is copied as stored text, not reformatted through dateFormat.
			fechaFin = (toxiconomias.get("tab8") != null) ? toxiconomias.get("tab8").toString().trim()
					: "";
			 cantidadTab = toxiconomias.get("tab5").toString().trim();

			tablaContenido[0] = new String[]
			{
					fechaInicio, fechaFin, cantidadTab
			};

			table.getTbody().add(tablaBody(factory, tablaContenido));
		}
		else
		{
			// Non-users still get a single blank row, so all three tables always appear in the
			// narrative.
			tablaContenido[0] = new String[]
			{
					"", "", ""
			};
			table.getTbody().add(tablaBody(factory, tablaContenido));
		}

		text.getContent().add(factory.createStrucDocTextTable(table));

		StrucDocTable table2 = factory.createStrucDocTable();
		table2.setWidth("100%");

		table2.setThead(tablaHead(factory, new String[]
		{
				"Alcoholismo", "Fecha de Inicio", "Fecha de fin", "Copas al dia"
		}));

		if (toxiconomias.get("alc0").toString().trim().equals("1"))
		{
			esAlcoholico = true;
			 fechaInicioAlc = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("alc6").toString().trim())));
			fechaFinAlc = (toxiconomias.get("alc8") != null) ? toxiconomias.get("alc8").toString().trim()
					: "";
			 cantidadAlc = toxiconomias.get("alc5").toString().trim();

			
			tablaContenido[0] = new String[]
			{
					fechaInicioAlc, fechaFinAlc, cantidadAlc
			};
			table2.getTbody().add(tablaBody(factory, tablaContenido));
		}
		else
		{
			tablaContenido[0] = new String[]
			{
					"", "", ""
			};
			table2.getTbody().add(tablaBody(factory, tablaContenido));
		}

		text.getContent().add(factory.createStrucDocTextTable(table2));

		StrucDocTable table3 = factory.createStrucDocTable();
		table3.setWidth("100%");

		table3.setThead(tablaHead(factory, new String[]
		{
				"Consumo de otras sustancias", "Fecha de Inicio", "Fecha de fin", "Consumo"
		}));

		if (toxiconomias.get("sus0").toString().trim().equals("1"))
		{
			esDrogadicto = true;
			 fechaDrogInicio = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("sus6").toString().trim())));
			fechaFin = (toxiconomias.get("sus8") != null) ? toxiconomias.get("sus8").toString().trim()
					: "";
			 cantidadAlc =  (String) toxiconomias.get("sus5").toString().trim();

			
			tablaContenido[0] = new String[]
			{
					fechaDrogInicio, fechaFin, cantidadAlc
			};
			table3.getTbody().add(tablaBody(factory, tablaContenido));
		}
		else
		{
			tablaContenido[0] = new String[]
			{
					"", "", ""
			};
			table3.getTbody().add(tablaBody(factory, tablaContenido));
		}

		text.getContent().add(factory.createStrucDocTextTable(table3));

		StrucDocParagraph p2 = factory.createStrucDocParagraph();
		p2.getContent().add("Otros antecedentes personales no patológicos");
		StrucDocParagraph p3 = factory.createStrucDocParagraph();
		// A null "antece" gives an empty paragraph rather than omitting it, so the heading p2 is
		// always followed by a body.
		p3.getContent().add(antecedentesPersonalesNoPatologicos.get("antece") != null
				? antecedentesPersonalesNoPatologicos.get("antece").toString().trim()
				: "");

		text.getContent().add(factory.createStrucDocTextParagraph(p2));
		text.getContent().add(factory.createStrucDocTextParagraph(p3));

		section.setText(text);

		POCDMT000040Entry       entry1 = factory.createPOCDMT000040Entry();
		POCDMT000040Observation obs1   = factory.createPOCDMT000040Observation();

		// This is the MyBatis mapper field, whose name differs from resumenClinicoDAO only by
		// case. The form must have a creation timestamp, or the format call below fails.
		FormHistorialClinicaHospitalizacionDTO historialClinicaHospitalizacion = ResumenClinicoDAO.obtenerFormato(resumenClinicoDAO.obtenerIdFormato(pacienteId));

		CD cd = factory.createCD();
		cd.setCodeSystem("2.16.840.1.113883.6.1");
		cd.setCodeSystemName("LOINC");
		cd.setCode("882-1");
		cd.setDisplayName("GRUPO ABO+RH");

		IVLTS effectiveTime = factory.createIVLTS();
		// The fourteen-digit timestamp always gets a fixed "-0600" suffix. It is appended as text,
		// not computed from the JVM time zone.
		effectiveTime.setValue(df.format(historialClinicaHospitalizacion.getTsCreacion()) + "-0600");

		CS valueSangre = factory.createCS();
		String factorRh = "RH";

		// Only the exact text "0" means Rh negative. Any other value, including blank, is treated
		// as positive.
		if (antecedentesPersonalesNoPatologicos.get("factor").toString().trim().equals("0"))
		{
			factorRh += "-";
		}
		else
		{
			factorRh += "+";
		}
		// The code is group + "+" + "RH" + sign. Group A with factor "0" gives "A+RH-", and an
		// empty group gives "+RH+".
		valueSangre.setCode(tipoSangre + "+" + factorRh);

		obs1.setCode(cd);
		obs1.setEffectiveTime(effectiveTime);
		obs1.getValue().add(valueSangre);
		obs1.getClassCode().add("OBS");
		obs1.setMoodCode(XActMoodDocumentObservation.EVN);

		entry1.setObservation(obs1);

		section.getEntry().add(entry1);
		// This one status instance is shared by every substance observation added below.
		CS statusCode = factory.createCS();
		statusCode.setCode("completed");
		// The structured entries rebuild the dates as Date objects. The narrative tables above
		// only carry text.
		if(esFumador){
			fechaFinDate = null;
			fechaInicioDate = obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("tab6").toString().trim()));
			fechaFin = (toxiconomias.get("tab8") != null) ? toxiconomias.get("tab8").toString().trim()
					: "";
			// The stored end value is cast to String, so any other type in the map throws
			// ClassCastException here.
			if (null != toxiconomias.get("tab8"))
			{
				fechaFinDate = Utilerias.obtenerFechaRC((String) toxiconomias.get("tab8"));
			}
			 cantidadTab = toxiconomias.get("tab5").toString().trim();
			POCDMT000040Entry  entryFumador     = factory.createPOCDMT000040Entry();
			POCDMT000040Observation observationFumador = factory.createPOCDMT000040Observation();
			// In CDA, DRIV marks the section narrative as derived from this entry.
			entryFumador.setTypeCode(XActRelationshipEntry.DRIV);
			
			observationFumador.getClassCode().add("OBS");
			observationFumador.setMoodCode(XActMoodDocumentObservation.EVN);
			II ii = factory.createII();
			ii.setRoot("identificador unico");
			
			CD cfumador = factory.createCD();
			cfumador.setCodeSystem("2.16.840.1.113883.6.96");
			cfumador.setCodeSystemName("SNOMED CT");
			cfumador.setCode("229819007");
			cfumador.setDisplayName("Uso y exposición al tabaco");
			JAXBElement<IVXBTS> fechaInicioTaba = null;
			observationFumador.setCode(cfumador);			
			observationFumador.setStatusCode(statusCode);
			IVLTS timeFumador = factory.createIVLTS();
			IVXBTS ivxbtsLow = factory.createIVXBTS();
				ivxbtsLow.setValue(Utilerias.obtenerFechaRC(fechaInicioDate));
				IVXBTS ivxbtsHigh = factory.createIVXBTS();
				// When there is no end date, a run of fourteen zeros plus the offset is written as
				// the high bound. This keeps both bounds present in the interval.
				ivxbtsHigh.setValue((fechaFinDate!=null)?Utilerias.obtenerFechaRC(fechaFinDate)+"-0600":"00000000000000-0600");
				 fechaInicioTaba = factory.createIVLTSLow(ivxbtsLow);
				JAXBElement<IVXBTS> fechaFinTaba = factory.createIVLTSHigh(ivxbtsHigh);
				timeFumador.getRest().add(fechaInicioTaba);
				timeFumador.getRest().add(fechaFinTaba);
			observationFumador.setEffectiveTime(timeFumador);
			ST st = factory.createST();
			st.setContenido(cantidadTab);
			observationFumador.getValue().add(st);
			entryFumador.setObservation(observationFumador);
			section.getEntry().add(entryFumador);	
		}


		if(esAlcoholico){
			fechaFinDate=null;
			 obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("alc6").toString().trim()));
			 fechaFinAlc = (toxiconomias.get("alc8") != null) ? toxiconomias.get("alc8").toString().trim()
					: "";
			 if (null != toxiconomias.get("alc8"))
			{
				fechaFinDate = Utilerias.obtenerFechaRC((String) toxiconomias.get("alc8"));
			}
			fechaInicioDate = obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("alc6").toString().trim()));
			
			 cantidadAlc = (String) toxiconomias.get("alc5").toString().trim();
			POCDMT000040Entry  entryAlcohol     = factory.createPOCDMT000040Entry();
			POCDMT000040Observation observationAlcohol = factory.createPOCDMT000040Observation();
			
			entryAlcohol.setTypeCode(XActRelationshipEntry.DRIV);
			observationAlcohol.setMoodCode(XActMoodDocumentObservation.EVN);
			observationAlcohol.getClassCode().add("OBS");
			II ii = factory.createII();
			ii.setRoot("identificador unico");
			
			CD cfumador = factory.createCD();
			cfumador.setCodeSystem("2.16.840.1.113883.6.96");
			cfumador.setCodeSystemName("SNOMED CT");
			cfumador.setCode("229819007");
			cfumador.setDisplayName("Ingesta de Alcohol");
			JAXBElement<IVXBTS> fechaInicioAlco = null;
			observationAlcohol.setCode(cfumador);	
			observationAlcohol.setStatusCode(statusCode);
			IVLTS timeAlcohol = factory.createIVLTS();
				IVXBTS ivxbtsLow = factory.createIVXBTS();
				ivxbtsLow.setValue(Utilerias.obtenerFechaRC(fechaInicioDate));
				IVXBTS ivxbtsHigh = factory.createIVXBTS();
				ivxbtsHigh.setValue((fechaFinDate!=null)?Utilerias.obtenerFechaRC(fechaFinDate)+"-0600":"00000000000000-0600");
				 fechaInicioAlco = factory.createIVLTSLow(ivxbtsLow);
				JAXBElement<IVXBTS> fechaFinTaba = factory.createIVLTSHigh(ivxbtsHigh);
				timeAlcohol.getRest().add(fechaInicioAlco);
				timeAlcohol.getRest().add(fechaFinTaba);
			observationAlcohol.setEffectiveTime(timeAlcohol);
			ST st = factory.createST();
			st.setContenido(cantidadAlc);
			observationAlcohol.getValue().add(st);
			entryAlcohol.setObservation(observationAlcohol);
			
			section.getEntry().add(entryAlcohol);
		}

		

		if(esDrogadicto){
			 fechaInicioAlc = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("sus6").toString().trim())));
			 fechaFinAlc = (toxiconomias.get("sus8") != null) ? toxiconomias.get("sus8").toString().trim()
					: "";
					 fechaFinDate=null;
			 if (null != toxiconomias.get("sus8"))
			{
				fechaFinDate = Utilerias.obtenerFechaRC((String) toxiconomias.get("sus8"));
			}
			fechaInicioDate = obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("sus6").toString().trim()));
			
			 cantidadAlc = (String) toxiconomias.get("sus5").toString().trim();
			 
			POCDMT000040Entry  entryAlcohol     = factory.createPOCDMT000040Entry();
			POCDMT000040Observation observationAlcohol = factory.createPOCDMT000040Observation();
			entryAlcohol.setTypeCode(XActRelationshipEntry.DRIV);
			
			observationAlcohol.getClassCode().add("OBS");
			observationAlcohol.setMoodCode(XActMoodDocumentObservation.EVN);
			II ii = factory.createII();
			ii.setRoot("identificador unico");
			
			CD cfumador = factory.createCD();
			cfumador.setCodeSystem("2.16.840.1.113883.6.96");
			cfumador.setCodeSystemName("SNOMED CT");
			cfumador.setCode("229819007");
			cfumador.setDisplayName("Uso indebido de drogas");
			JAXBElement<IVXBTS> fechaInicioDrug = null;
			observationAlcohol.setCode(cfumador);	
			observationAlcohol.setStatusCode(statusCode);
			IVLTS timeAlcohol = factory.createIVLTS();
				IVXBTS ivxbtsLow = factory.createIVXBTS();
				ivxbtsLow.setValue(Utilerias.obtenerFechaRC(fechaInicioDate));
				IVXBTS ivxbtsHigh = factory.createIVXBTS();
				ivxbtsHigh.setValue((null!=fechaFinDate)?Utilerias.obtenerFechaRC(fechaFinDate)+"-0600":"00000000000000-0600");
				 fechaInicioDrug = factory.createIVLTSLow(ivxbtsLow);
				JAXBElement<IVXBTS> fechaFinTaba = factory.createIVLTSHigh(ivxbtsHigh);
				timeAlcohol.getRest().add(fechaInicioDrug);
				timeAlcohol.getRest().add(fechaFinTaba);
			observationAlcohol.setEffectiveTime(timeAlcohol);
			ST st = factory.createST();
			st.setContenido(cantidadAlc);
			observationAlcohol.getValue().add(st);
			entryAlcohol.setObservation(observationAlcohol);
			
			section.getEntry().add(entryAlcohol);
		}
	

		obj.setSection(section);

		return obj;
	}
	/** Patient's birth date plus the given number of years. */
	private Date obtenerFechaPatologicos(Integer pacienteId, Integer años){
		PacPacienteDTO paciente = paCSpssDAO.obtenerPacPaciente(pacienteId);
		Date fechaNacimiento = paciente.getFechaNacimiento();
		Calendar aux = Calendar.getInstance();
		aux.setTime(fechaNacimiento);
		aux.add(Calendar.YEAR, años);
		Date aux2 = aux.getTime();
		
		return aux2;
	}
}
