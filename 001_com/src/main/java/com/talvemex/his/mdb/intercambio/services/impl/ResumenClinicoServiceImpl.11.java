package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.ED;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.IVLPQ;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.IVXBTS;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040Component3;
import org.hl7.v3.resumenClinico.POCDMT000040Consumable;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040ManufacturedProduct;
import org.hl7.v3.resumenClinico.POCDMT000040Material;
import org.hl7.v3.resumenClinico.POCDMT000040Section;
import org.hl7.v3.resumenClinico.POCDMT000040SubstanceAdministration;
import org.hl7.v3.resumenClinico.PQ;
import org.hl7.v3.resumenClinico.RoleClassManufacturedProduct;
import org.hl7.v3.resumenClinico.ST;
import org.hl7.v3.resumenClinico.StrucDocParagraph;
import org.hl7.v3.resumenClinico.StrucDocTable;
import org.hl7.v3.resumenClinico.StrucDocText;
import org.hl7.v3.resumenClinico.XDocumentSubstanceMood;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Builds the sections and entries of a clinical summary document (diagnoses,
 * procedures, medications, vital signs, laboratory results, treatment plan
 * and prognosis).
 */
@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {


	/**
	 * This gives fourteen digits from year down to seconds with no separators. Every caller
	 * appends the fixed offset "-0600" to form the timestamp text.
	 */
	private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * This builds the problem list section: a five-column table plus one entry per diagnosis.
	 */
	private POCDMT000040Component3 diagnosticos(ObjectFactory factory,
			List<Map> diagnosticos) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		// Template
		section.getTemplateId()
				.add(templateId(factory, "2.16.840.1.113883.10.20.22.2.5"));
		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.5.1"));
		// Codigo de la seccion
		section.setCode(loincCode(factory, "11450-4", "Lista de Problemas"));
		section.setTitle(title(factory, "Diagnósticos y problemas de salud"));

		// Texto del content
		StrucDocText text = factory.createStrucDocText();
		// Construccion de la tabla

		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory, new String[] { "Tipo", "Fecha",
				"CIE", "Diagnósticos", "Observaciones" }));
		// The array is sized from the list, so row i matches the i-th diagnosis. An empty list
		// yields a table with a header and no rows.
		String[][] contenidoTabla = new String[diagnosticos.size()][5];
		int i = 0;
		for (Map diagnostico : diagnosticos) {
			String tipo = (String) diagnostico.get("TIPO_DIAGNOSTICO");
			// FECHA must be a non-null Date. The cell shows the df digits followed by "-0600".
			String fechaInicio = df.format((Date) diagnostico.get("FECHA"))
					+ "-0600";
			String cie = (String) diagnostico.get("CVE");
			String nombre = (String) diagnostico.get("DIAGNOSTICO");
			// A missing OBSERVACIONES becomes an empty cell. Other values are converted with
			// toString() and trimmed.
			String obs = diagnostico.get("OBSERVACIONES") != null ? diagnostico
					.get("OBSERVACIONES").toString().trim() : "";

			String[] fila = { tipo, fechaInicio, cie, nombre, obs };
			contenidoTabla[i++] = fila;

		}
		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);

		// Se a\u00f1ade las entrys
		int contador = 1;
		for (Map diagnostico : diagnosticos) {
			section.getEntry().add(
					entryDiagnosticos(factory, diagnostico, contador));
			contador++;
		}
		obj.setSection(section);
		return obj;

	}

	/**
	 * This builds the procedures section: a table plus one entry per procedure.
	 */
	private POCDMT000040Component3 procedimientos(ObjectFactory factory,
			List<Map> listaProcedimiento) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.1.12"));
		section.setCode(loincCode(factory, "47519-4",
				"Historial de procedimientos"));
		section.setTitle(title(factory,
				"Procedimientos quirúrgicos y terapéuticos"));
		// Texto del content
		StrucDocText text = factory.createStrucDocText();
		// Construccion de la tabla
		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory, new String[] { "CIE9-MC",
				"Procedimiento", "Estado", "Activo", "Observaciones" }));
		String[][] contenidoTabla = new String[listaProcedimiento.size()][5];
		int i = 0;
		for (Map procedimiento : listaProcedimiento) {
			// cveProc and descrip are required, and a missing one fails on toString(). Estado and
			// Activo are the same fixed text on every row.
			String[] fila = {
					procedimiento.get("cveProc").toString().trim(),
					procedimiento.get("descrip").toString().trim(),
					"Terminado",
					"Acabado",
					procedimiento.get("observaciones") != null ? procedimiento
							.get("observaciones").toString().trim() : "" };
			contenidoTabla[i++] = fila;
		}

		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);
		// There is one entry per procedure, in the same order as the table rows.
		for (Map procedimiento : listaProcedimiento) {
			section.getEntry().add(
					entryProcedimientos(factory, procedimiento));

		}

		obj.setSection(section);
		return obj;

	}

	/**
	 * This builds the administered medication section: a six-column table plus one entry per
	 * medication.
	 */
	private POCDMT000040Component3 medicamentosAdministrados(
			ObjectFactory factory, List<Map> dto) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.38"));
		section.setCode(loincCode(factory, "29549-3",
				"Medicamentos administrados"));
		section.setTitle(title(factory,
				"Terapéutica empleada"));

		StrucDocText text = factory.createStrucDocText();
		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory,
				new String[] { "Medicamento", "Vía de administración", "Dosis", "Fecha de inicio",
						"Fecha de fin", "Obs. prescripción" }));
		String[][] contenidoTabla = new String[dto.size()][6];
		int i = 0;
		for (Map medicamento : dto) {

			String nombre = (String) medicamento.get("medicamento");
			// viaAdministracionMed is cast before the null test, so it must be a String or absent.
			// An absent value leaves the cell empty.
			String viaAdmin = (String) medicamento.get("viaAdministracionMed") != null ? medicamento
					.get("viaAdministracionMed").toString().trim()
					: "";
			String dosis = medicamento.get("medicamentoDosis") != null ? medicamento
					.get("medicamentoDosis").toString().trim() : "";
			// fechaInicio is required. Its toString() text, not the df format, is shown with
			// "-0600" appended. A missing fechaFinal leaves the cell empty without an offset.
			String fechaInicio =medicamento.get("fechaInicio").toString()
					+ "-0600";
			String fechaFinal = medicamento.get("fechaFinal") != null ? medicamento.get("fechaFinal").toString()
					+ "-0600" : "";
			String obs = medicamento.get("observaciones") != null ? medicamento
					.get("observaciones").toString().trim() : "";

			String[] fila = { nombre, viaAdmin, dosis, fechaInicio, fechaFinal, obs != null ? obs : "" };
			contenidoTabla[i++] = fila;
		}
		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);

		// There is one entry per administered medication, in table order.
		for (Map med : dto) {
			section.getEntry()
					.add(entryMedicamentosPrescritos(factory, med));
		}
		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 evolucion(ObjectFactory factory,
			String evolucion) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		II templateId = factory.createII();
		templateId.setRoot("1.3.6.1.4.1.19376.1.5.3.1.3.5");
		section.getTemplateId().add(templateId);
		// Codigo de la evoluci\u00f3n
		CE codeManifestaciones = factory.createCE();
		codeManifestaciones.setCodeSystem("2.16.840.1.113883.6.1");
		codeManifestaciones.setCodeSystemName("LOINC");
		codeManifestaciones.setCode("8648-8");
		codeManifestaciones.setDisplayName("Evolución");
		section.setCode(codeManifestaciones);
		// Titulo
		ST title = factory.createST();
		title.setContenido("Evolución durante la atención");
		section.setTitle(title);
		// Texto
		StrucDocText text = factory.createStrucDocText();
		// The evolution text is added as plain content. This section has no table and no entries.
		text.getContent().add(evolucion);
		section.setText(text);

		obj.setSection(section);
		return obj;

	}

	/**
	 * This builds the vital signs section: a table plus a single entry for all signs.
	 */
	private POCDMT000040Component3 signosVitales(ObjectFactory factory,
			List<Map<String, Object>> signosVitales) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.4"));
		section.setCode(loincCode(factory, "8716-3", "Signos Vitales"));
		section.setTitle(title(factory, "Signos Vitales"));
		StrucDocText text = factory.createStrucDocText();
		// Construccion de la tabla

		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory, new String[] { "Fecha",
				"Signo", "Valor", "Observaciones" }));
		String[][] contenidoTabla = new String[signosVitales.size()][4];
		int i = 0;
		for (Map signoVital : signosVitales) {

			// signo, valor and fechaRegistro are all required. The Observaciones column is always
			// left empty.
			String nombre = signoVital.get("signo").toString().trim();
			String valor = signoVital.get("valor").toString().trim();
			String fechaInicio = signoVital.get("fechaRegistro").toString().trim();
			String obs = "";
			String[] fila = { fechaInicio, nombre, valor, obs };
			contenidoTabla[i++] = fila;
		}
		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);

		// Se a\u00f1aden los datos de valores
		section.getEntry().add(entrySignoVital(factory, signosVitales));

		obj.setSection(section);
		return obj;
	}

	/**
	 * This builds the laboratory section: the analisis paragraph, one table per battery and a
	 * single entry.
	 */
	private POCDMT000040Component3 resultadosLaboratorio(ObjectFactory factory,
			List<Map> pruebasLaboratorio, String analisis) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.3.1"));
		section.setCode(loincCode(factory, "30954-2", "Estudios de Laboratorio"));
		section.setTitle(title(factory,
				"Estudios de laboratorio"));
		StrucDocText text = factory.createStrucDocText();

		StrucDocParagraph paragraph = factory.createStrucDocParagraph();
		paragraph.getContent().add(analisis);
		text.getContent().add(factory.createStrucDocTextParagraph(paragraph));

		// This holds the distinct trimmed battery names in first-seen order. For rows with
		// batteries A, B, A it holds [A, B], giving one table for A and then one for B.
		List<String> baterias = new ArrayList<>();

		for (Map prueba : pruebasLaboratorio) {
			String nameBattery = prueba.get("bateriaNombre").toString().trim();
			if (!baterias.contains(nameBattery)) {
				baterias.add(nameBattery);
			}
		}

		for (String bateria : baterias) {
			// Battery names go into the same paragraph as analisis, which was already added above
			// every table. So the paragraph reads analisis followed by all battery names run
			// together, not a heading per table.
			paragraph.getContent().add(bateria);
			StrucDocTable table = factory.createStrucDocTable();
			table.setWidth("100%");

			List<Map> pruebasOfbateria = new ArrayList<>();

			for (Map prueba : pruebasLaboratorio) {

				// The match uses trimmed names, so "A " and "A" land in the same table.
				// bateriaNombre must be non-null on every row.
				if (prueba.get("bateriaNombre").toString().trim().equals(bateria)) {
					pruebasOfbateria.add(prueba);
				}
			}

			table.setThead(tablaHead(factory, new String[] { "Prueba",
					"FechaResultado", "Resultado", "Rango" }));

			String[][] contenidoTabla = new String[pruebasOfbateria.size()][4];
			int i = 0;

			for (Map prueba : pruebasOfbateria) {
				String nombrePrueba = (String) prueba.get("nombre");
				String fechaResultado = prueba.get("fecha").toString().trim();
				String resultado = (String) prueba.get("resultadoPrueba");
				// valorRefMin and valorRefMax must be Strings or null. A null is joined as the
				// text "null", as in "rango min: null rango max: 5".
				String rango = "rango min: "
						+ (String) prueba.get("valorRefMin") + " rango max: "
						+ (String) prueba.get("valorRefMax");

				String[] fila = { nombrePrueba, fechaResultado, resultado,
						rango };
				contenidoTabla[i++] = fila;
			}

			table.getTbody().add(tablaBody(factory, contenidoTabla));
			text.getContent().add(factory.createStrucDocTextTable(table));
			section.setText(text);
		}

		// As with vital signs, one entry covers every laboratory row, whatever battery it belongs
		// to.
		section.getEntry().add(entryPruebaEstudio(factory, pruebasLaboratorio));
		obj.setSection(section);

		obj.setSection(section);
		return obj;

	}

	/**
	 * This builds the treatment plan from the indicaciones text and any prescribed medications.
	 */
	private POCDMT000040Component3 planTratamiento(ObjectFactory factory, List<Map> medReceta,
			String Indicaciones) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		// TemplateId
		II template = factory.createII();
		template.setRoot("2.16.840.1.113883.10.20.22.2.10");
		section.getTemplateId().add(template);

		// Codigo
		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.6.1");
		code.setCodeSystemName("LOINC");
		code.setCode("18776-5");
		code.setDisplayName("Plan de tratamiento");
		section.setCode(code);

		ST title = factory.createST();
		title.setContenido("Plan de tratamiento y recomendaciones terapéuticas");
		section.setTitle(title);

		// Text
		StrucDocText text = factory.createStrucDocText();
		StrucDocParagraph paragraph = factory.createStrucDocParagraph();
		paragraph.getContent().add(Indicaciones);

		text.getContent().add(factory.createStrucDocTextParagraph(paragraph));

		// The indicaciones paragraph is always written. The table is added only when there is at
		// least one prescribed medication.
		if (medReceta.size() > 0) {
			// Construccion de la tabla

			StrucDocTable table = factory.createStrucDocTable();
			table.setWidth("100%");
			table.setThead(tablaHead(factory, new String[] { "Medicamento", "Vía de administracion", "Dosis",
					"Fecha de inicio", "Fecha de Fin", "Obs. prescripción" }));
			String[][] contenidoTabla = new String[medReceta.size()][6];
			int i = 0;
			for (Map medicamento : medReceta) {
				String nombre = medicamento.get("medicamento").toString()
						.trim();
				medicamento.get("nombrePrincipioActivo")
						.toString().trim();
				// viaAdministracionNombre, medicamento and fechaInicio are required here. A
				// missing value fails on toString(). This differs from medicamentosAdministrados,
				// where the route may be absent.
				String viaAdmin = medicamento.get("viaAdministracionNombre").toString().trim();
				String dosis = medicamento.get("medicamentoDosis") != null ? medicamento
						.get("medicamentoDosis").toString().trim() : "";
				String fechaInicio = medicamento.get("fechaInicio").toString()
						.trim();
				String fechaFinal = medicamento.get("fechaFinal") != null ? medicamento.get("fechaFinal").toString()
						.trim() : "";
				String obs = medicamento.get("observaciones") != null ? medicamento
						.get("observaciones").toString().trim() : "";

				String[] fila = { nombre, viaAdmin, String.valueOf(dosis), fechaInicio, fechaFinal, obs != null ? obs : "" };
				contenidoTabla[i++] = fila;
			}

			table.getTbody().add(tablaBody(factory, contenidoTabla));
			text.getContent().add(factory.createStrucDocTextTable(table));

		}
		
		section.setText(text);
		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 pronosticoSalud(ObjectFactory factory, Map pronostico) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		//Codigo
		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.6.1");
		code.setCodeSystemName("LOINC");
		code.setCode("47420-5");
		code.setDisplayName("Evaluación del Estado Funcional");
		section.setCode(code);
		
		// Titulo 
		ST title = factory.createST();
		title.setContenido("Pronóstico de salud del paciente");
		section.setTitle(title);

		// Texto
		StrucDocText text = factory.createStrucDocText();
		// pronostico must be a String. The section carries only this text, with no table or
		// entries.
		text.getContent().add((String) pronostico.get("pronostico"));
		section.setText(text);
		
		obj.setSection(section);
		return obj;

	}

	/**
	 * This builds a completed substance administration for one medication, with route, dose, time
	 * range and catalogue code.
	 */
	private POCDMT000040Entry entryMedicamentos(ObjectFactory factory, Map medicamento) {

		POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
		POCDMT000040SubstanceAdministration substanceAdmin = factory.createPOCDMT000040SubstanceAdministration();
		// Class
		substanceAdmin.getClassCode().add("SBADM");
		// Mood
		substanceAdmin.setMoodCode(XDocumentSubstanceMood.EVN);
		substanceAdmin.setNegationInd(false);

		// Texto de referencia
		ED texto = factory.createED();
		// A missing observaciones leaves the text content null rather than empty.
		texto.setContenido(medicamento.get("observaciones") != null ? medicamento.get("observaciones").toString().trim() : null);
		substanceAdmin.setText(texto);
		// Status Item
		CS statusCode = factory.createCS();
		statusCode.setCode("completed");
		substanceAdmin.setStatusCode(statusCode);
		CE routeCode = factory.createCE();
		routeCode.setCodeSystem("2.16.840.1.113883.3.215.12.12");
		routeCode.setCodeSystemName("Vía de Administración CBM");
		// viaAdministracionId and viaAdministracionNombre are required. They become the route code
		// and its display name.
		routeCode.setCode(medicamento.get("viaAdministracionId").toString().trim());
		routeCode.setDisplayName(medicamento.get("viaAdministracionNombre").toString().trim());
		substanceAdmin.setRouteCode(routeCode);

		// medicamentoDosis is required in this entry, although the tables accept it missing.
		String dosis = medicamento.get("medicamentoDosis").toString().trim();
		// Dosis Unidad
		IVLPQ doseQuentity = factory.createIVLPQ();
		PQ center = factory.createPQ();
		center.setValue(dosis);
		doseQuentity.getRest().add(factory.createIVLPQCenter(center));

		substanceAdmin.setDoseQuantity(doseQuentity);

		// Tiempo de efectividad
		IVLTS effectiveTime = factory.createIVLTS();
		// Inicio
		IVXBTS low = factory.createIVXBTS();
		// fechaInicio must be a non-null Date here, formatted with df rather than its toString()
		// text.
		low.setValue(df.format((Date) medicamento.get("fechaInicio")) + "-0600");

		effectiveTime.getRest().add(factory.createIVLTSLow(low));
		// Fin
		IVXBTS high = factory.createIVXBTS();
		// With no fechaFinal, the upper bound is fourteen zeros plus the offset, so high is always
		// set. When present, fechaFinal must be a Date.
		high.setValue(medicamento.get("fechaFinal") != null ? df.format((Date) medicamento.get("fechaFinal")) + "-0600"
				: "00000000000000-0600");
		effectiveTime.getRest().add(factory.createIVLTSHigh(high));

		substanceAdmin.getEffectiveTime().add(effectiveTime);
		// Consumable
		POCDMT000040Consumable consumable = factory.createPOCDMT000040Consumable();
		POCDMT000040ManufacturedProduct manufacturedProduct = factory.createPOCDMT000040ManufacturedProduct();

		// The "MANU" class code is looked up through the enum's fromValue.
		manufacturedProduct.setClassCode(RoleClassManufacturedProduct.fromValue("MANU"));
		consumable.setManufacturedProduct(manufacturedProduct);

		// Medicamento
		POCDMT000040Material manufacturedMaterial = factory.createPOCDMT000040Material();

		// Codigo (CBM)
		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.3.215.12.8");
		code.setCodeSystemName("Cuadro Básico de Medicamentos");
		// Missing catalogue key or name yield empty strings, so the code element is always
		// present.
		code.setCode(medicamento.get("claveCatalogo") != null ? medicamento.get("claveCatalogo").toString().trim() : "");
		code.setDisplayName(medicamento.get("nombreCatalogo") != null ? medicamento.get("nombreCatalogo").toString().trim() : "");
		// A\u00f1adir Codigo (CBM)
		manufacturedMaterial.setCode(code);
		// A\u00f1adir material al producto
		manufacturedProduct.setManufacturedMaterial(manufacturedMaterial);
		// A\u00f1adir producto a consumible
		consumable.setManufacturedProduct(manufacturedProduct);

		substanceAdmin.setConsumable(consumable);

		entry.setSubstanceAdministration(substanceAdmin);
		return entry;

	}
}
