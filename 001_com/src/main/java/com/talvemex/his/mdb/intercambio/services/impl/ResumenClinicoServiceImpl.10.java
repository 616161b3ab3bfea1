package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.Utilerias;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.xml.bind.JAXBElement;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.CV;
import org.hl7.v3.resumenClinico.ED;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040Component3;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040Observation;
import org.hl7.v3.resumenClinico.POCDMT000040Section;
import org.hl7.v3.resumenClinico.ST;
import org.hl7.v3.resumenClinico.StrucDocParagraph;
import org.hl7.v3.resumenClinico.StrucDocTable;
import org.hl7.v3.resumenClinico.StrucDocText;
import org.hl7.v3.resumenClinico.TS;
import org.hl7.v3.resumenClinico.XActMoodDocumentObservation;
import org.hl7.v3.resumenClinico.XActRelationshipEntry;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {
    @Autowired
    private HospitalDAOMybatis HospitalDAO;


    /**
     * Builds a table of three fixed conditions, one entry per condition found, and one entry per
     * diagnosis row. pacienteId must resolve to a patient with a non-null birth date. Every row in
     * lista needs a non-null "antecedente", and matching rows need "anio" as integer text.
     */
    private POCDMT000040Component3 antecedentesPatologicos(ObjectFactory factory, List<Map> lista, Integer pacienteId) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.22.2.20"));
        section.setCode(loincCode(factory, "11348-0", "Antecedentes patológicos"));
        section.setTitle(title(factory, "Antecedentes Personales Patologicos"));

        StrucDocText text = factory.createStrucDocText();
        StrucDocParagraph paragraph = factory.createStrucDocParagraph();
        paragraph.getContent().add("Relación de antecedentes personal patológicos del paciente");
        text.getContent().add(factory.createStrucDocTextParagraph(paragraph));
        StrucDocTable table = factory.createStrucDocTable();
        table.setWidth("100%");
        table.setThead(tablaHead(factory, new String[]{"Diabetes", "Hipertensión", "Hipertiroidismo"}));
        // The table has a single row with three cells, in the same order as the header on the line
        // above.
        String[][] tablaContenido = new String[1][3];
        // The year comes from the default-zone calendar at call time.
        Integer currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Integer yearDiabetes = 0;
        Integer yearHipertiroidismo = 0;
        Integer yearHipertension = 0;
        boolean tieneDiabetes = false;
        boolean tieneHipertension = false;
        boolean tieneHipertiroidismo = false;
        String anioDiabetes = "";
        String anioHiperTiroidismo = "";
        String anioHipertension = "";

        PacPacienteDTO pac = HospitalDAO.obtenPaciente(pacienteId);
        Date d = pac.getFechaNacimiento();
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Calendar.MONTH is zero-based, so a January birth date gives 0 and a December one gives
        // 11.
        Integer month = cal.get(Calendar.MONTH);

        // Rows whose "antecedente" matches none of the three labels are ignored. If a label
        // repeats, the last row wins, because each match overwrites the year and the flag stays
        // true. A non-numeric "anio" throws NumberFormatException.
        for (Map l : lista) {
            if (l.get("antecedente").toString().trim().equals("Diabetes Mellitus")) {
                // The number of years since "anio". For example, a year twelve back from the
                // current one gives 12.
                yearDiabetes = (currentYear - Integer.parseInt(l.get("anio").toString().trim()));
                tieneDiabetes = true;
                anioDiabetes = l.get("anio").toString().trim();
            }

            if (l.get("antecedente").toString().trim().equals("Hipertiroidismo")) {
                yearHipertiroidismo = (currentYear - Integer.parseInt(l.get("anio").toString().trim()));
                tieneHipertiroidismo = true;
                anioHiperTiroidismo = l.get("anio").toString().trim();
            }

            if (l.get("antecedente").toString().trim().equals("Hipertensión Arterial")) {
                yearHipertension = (currentYear - Integer.parseInt(l.get("anio").toString().trim()));
                tieneHipertension = true;
                anioHipertension = l.get("anio").toString().trim();
            }
        }

        // A condition that is not found keeps the text "0" in its cell.
        String aux1 = yearDiabetes.toString().trim();
        String aux2 = yearHipertension.toString().trim();
        String aux3 = yearHipertiroidismo.toString().trim();

        // Example: a birth month value of 3 with 12 years gives "3 meses, 12 años". The same birth
        // month is used for all three cells.
        if (tieneDiabetes)
            aux1 = month.toString().trim() + " meses, " + yearDiabetes.toString().trim() + " años";

        if (tieneHipertension)
            aux2 = month.toString().trim() + " meses, " + yearHipertension.toString().trim() + " años";

        if (tieneHipertiroidismo)
            aux3 = month.toString().trim() + " meses, " + yearHipertiroidismo.toString().trim() + " años";

        // The cell order must match the header: Diabetes, Hipertensión, Hipertiroidismo.
        tablaContenido[0] = new String[]{aux1, aux2, aux3};
        table.getTbody().add(tablaBody(factory, tablaContenido));
        text.getContent().add(factory.createStrucDocTextTable(table));

        section.setText(text);
        // This one CS instance is shared by every entry added to this section.
        CS statusCode = factory.createCS();
        statusCode.setCode("completed");

        // Entries are appended in a fixed order: Diabetes, Hipertensión, Hipertiroidismo, then the
        // diagnosis rows. A condition gets an entry only when its flag is set.
        if (tieneDiabetes) {
            POCDMT000040Entry entryDiabetes = factory.createPOCDMT000040Entry();
            POCDMT000040Observation obsDiabetes = factory.createPOCDMT000040Observation();
            obsDiabetes.getClassCode().add("OBS");
            obsDiabetes.setMoodCode(XActMoodDocumentObservation.EVN);

            CD cdDiabetes = factory.createCD();
            cdDiabetes.setCodeSystem("2.16.840.1.113883.6.96");
            cdDiabetes.setCodeSystemName("SNOMED CT");
            cdDiabetes.setCode("282291009");
            cdDiabetes.setDisplayName("Diagnóstico");
            obsDiabetes.setCode(cdDiabetes);
            obsDiabetes.setStatusCode(statusCode);

            IVLTS timeDiabetes = factory.createIVLTS();
            TS lowDiabetes = factory.createTS();
            // effectiveTime carries the raw "anio" text as the interval's center element.
            lowDiabetes.setValue(anioDiabetes);
            JAXBElement<TS> fechaInicioTaba = factory.createIVLTSCenter(lowDiabetes);
            timeDiabetes.getRest().add(fechaInicioTaba);
            obsDiabetes.setEffectiveTime(timeDiabetes);

            CV valueDiabetes = factory.createCV();
            valueDiabetes.setCodeSystem("2.16.840.1.113883.6.3");
            valueDiabetes.setCodeSystemName("ICD-10");
            valueDiabetes.setCode("E14");
            valueDiabetes.setDisplayName("Diabetes");
            obsDiabetes.getValue().add(valueDiabetes);

            entryDiabetes.setObservation(obsDiabetes);
            section.getEntry().add(entryDiabetes);

        }

        if (tieneHipertension) {
            POCDMT000040Entry entryHipertension = factory.createPOCDMT000040Entry();
            POCDMT000040Observation obsHipertension = factory.createPOCDMT000040Observation();
            obsHipertension.getClassCode().add("OBS");
            obsHipertension.setMoodCode(XActMoodDocumentObservation.EVN);

            CD cdHipertension = factory.createCD();
            cdHipertension.setCodeSystem("2.16.840.1.113883.6.96");
            cdHipertension.setCodeSystemName("SNOMED CT");
            cdHipertension.setCode("282291009");
            cdHipertension.setDisplayName("Diagnóstico");
            obsHipertension.setCode(cdHipertension);
            obsHipertension.setStatusCode(statusCode);

            IVLTS timeHipertension = factory.createIVLTS();
            TS lowHipertension = factory.createTS();
            lowHipertension.setValue(anioHipertension);
            JAXBElement<TS> fechaInicioHipertension = factory.createIVLTSCenter(lowHipertension);
            timeHipertension.getRest().add(fechaInicioHipertension);
            obsHipertension.setEffectiveTime(timeHipertension);

            CV valueHipertension = factory.createCV();
            valueHipertension.setCodeSystem("2.16.840.1.113883.6.3");
            valueHipertension.setCodeSystemName("ICD-10");
            valueHipertension.setCode("I10X");
            valueHipertension.setDisplayName("Hipertension");
            obsHipertension.getValue().add(valueHipertension);

            entryHipertension.setObservation(obsHipertension);
            section.getEntry().add(entryHipertension);

        }

        if (tieneHipertiroidismo) {
            POCDMT000040Entry entryHipertiroidismo = factory.createPOCDMT000040Entry();
            POCDMT000040Observation obsHipertiroidismo = factory.createPOCDMT000040Observation();
            obsHipertiroidismo.getClassCode().add("OBS");
            obsHipertiroidismo.setMoodCode(XActMoodDocumentObservation.EVN);

            CD cdHipertiroidismo = factory.createCD();
            cdHipertiroidismo.setCodeSystem("2.16.840.1.113883.6.96");
            cdHipertiroidismo.setCodeSystemName("SNOMED CT");
            cdHipertiroidismo.setCode("282291009");
            cdHipertiroidismo.setDisplayName("Diagnóstico");
            obsHipertiroidismo.setCode(cdHipertiroidismo);
            obsHipertiroidismo.setStatusCode(statusCode);

            IVLTS timeHipertiroidismo = factory.createIVLTS();
            TS lowHipertiroidismo = factory.createTS();
            lowHipertiroidismo.setValue(anioHiperTiroidismo);
            JAXBElement<TS> fechaInicioHipertiroidismo = factory.createIVLTSCenter(lowHipertiroidismo);
            timeHipertiroidismo.getRest().add(fechaInicioHipertiroidismo);
            obsHipertiroidismo.setEffectiveTime(timeHipertiroidismo);

            CV valueHipertiroidismo = factory.createCV();
            valueHipertiroidismo.setCodeSystem("2.16.840.1.113883.6.3");
            valueHipertiroidismo.setCodeSystemName("ICD-10");
            valueHipertiroidismo.setCode("I10X");
            valueHipertiroidismo.setDisplayName("Hipertiroidismo");
            obsHipertiroidismo.getValue().add(valueHipertiroidismo);

            entryHipertiroidismo.setObservation(obsHipertiroidismo);
            section.getEntry().add(entryHipertiroidismo);

        }

        // A null list adds no diagnosis entries. Each row needs non-null DIAGNOSTICO, FECHA and
        // CVE, or toString throws NullPointerException.
        List<Map> diagnosticos = listaDiagnosticos(pacienteId);

        if (diagnosticos != null) {
            for (Map diagnostico : diagnosticos) {
                POCDMT000040Entry entryPatologico = factory.createPOCDMT000040Entry();
                POCDMT000040Observation obsPatologico = factory.createPOCDMT000040Observation();
                obsPatologico.getClassCode().add("OBS");
                obsPatologico.setMoodCode(XActMoodDocumentObservation.EVN);

                CD cdPatologico = factory.createCD();
                cdPatologico.setCodeSystem("2.16.840.1.113883.6.96");
                cdPatologico.setCodeSystemName("SNOMED CT");
                cdPatologico.setCode("282291009");
                cdPatologico.setDisplayName("Diagnóstico");
                obsPatologico.setCode(cdPatologico);

                ED t = factory.createED();
                t.setContenido(diagnostico.get("DIAGNOSTICO").toString().trim());
                obsPatologico.setText(t);

                obsPatologico.setStatusCode(statusCode);

                IVLTS timePatologico = factory.createIVLTS();
                TS lowPatologico = factory.createTS();
                lowPatologico.setValue(Utilerias.obtenerFechaRC(Utilerias.obtenerFechaRC(diagnostico.get("FECHA").toString().trim())));
                JAXBElement<TS> fechaInicioPatologico = factory.createIVLTSCenter(lowPatologico);
                timePatologico.getRest().add(fechaInicioPatologico);
                obsPatologico.setEffectiveTime(timePatologico);

                CV valuePatologico = factory.createCV();
                valuePatologico.setCodeSystem("2.16.840.1.113883.6.96");
                valuePatologico.setCodeSystemName("ICD-10");
                valuePatologico.setCode(diagnostico.get("CVE").toString().trim());
                valuePatologico.setDisplayName(diagnostico.get("DIAGNOSTICO").toString().trim());
                obsPatologico.getValue().add(valuePatologico);

                entryPatologico.setObservation(obsPatologico);
                section.getEntry().add(entryPatologico);
            }
        }
        obj.setSection(section);
        return obj;
    }

    /**
     * The narrative text and the entries are built from the same list. discapacidades must not be
     * null, because the narrative loop iterates it directly.
     */
    private POCDMT000040Component3 discapacidades(ObjectFactory factory, List<Map> discapacidades) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.22.2.14"));
        section.setCode(loincCode(factory, "21134002", "Discapacidades"));
        section.setTitle(title(factory, "Discapacidades"));

        StrucDocText text = factory.createStrucDocText();
        String dd = "";

        // Rows without DISCAPACIDAD are left out of the text. Each included row ends with "\n",
        // and its observations follow the name with no separator, for example "Discapacidad :
        // XObservaciones : Y". An empty list adds an empty string as the narrative.
        for (Map dis : discapacidades) {
            if (dis.get("DISCAPACIDAD") != null) {
                dd += "Discapacidad : " + dis.get("DISCAPACIDAD").toString().trim();
                if (dis.get("OBSERVACIONES") != null) {
                    dd += "Observaciones : " + dis.get("OBSERVACIONES").toString().trim();
                }
                dd += "\n";
            }
        }

        text.getContent().add(dd);
        section.setText(text);
        CS statusCode = factory.createCS();
        statusCode.setCode("completed");

        if (discapacidades != null) {
            // Every row gets an entry, including rows left out of the narrative. Both
            // CVE_DISCAPACIDAD and DISCAPACIDAD must therefore be non-null for each row, or
            // toString throws NullPointerException.
            for (Map discapacidad : discapacidades) {

                POCDMT000040Entry entryDiscapacidad = factory.createPOCDMT000040Entry();
                POCDMT000040Observation obsDiscapacidad = factory.createPOCDMT000040Observation();
                // DRIV marks each observation as the entry from which the narrative is derived.
                entryDiscapacidad.setTypeCode(XActRelationshipEntry.DRIV);

                obsDiscapacidad.getClassCode().add("OBS");
                obsDiscapacidad.setMoodCode(XActMoodDocumentObservation.EVN);

                II idObsDiscapacidad = factory.createPOCDMT000040InfrastructureRootTypeId();
                idObsDiscapacidad.setRoot(discapacidad.get("CVE_DISCAPACIDAD").toString().trim());

                CD cdDiscapacidad = factory.createCD();
                cdDiscapacidad.setCodeSystem("2.16.840.1.113883.6.96");
                cdDiscapacidad.setCodeSystemName("SNOMED CT");
                cdDiscapacidad.setCode("248536006");
                cdDiscapacidad.setDisplayName("Discapacidades");
                obsDiscapacidad.setCode(cdDiscapacidad);
                obsDiscapacidad.setStatusCode(statusCode);


                CD valueDiscapacidad = factory.createCD();
                valueDiscapacidad.setCodeSystem("2.16.840.1.113883.6.96");
                valueDiscapacidad.setCodeSystemName("ICD-10");
                valueDiscapacidad.setCode(discapacidad.get("CVE_DISCAPACIDAD").toString().trim());
                valueDiscapacidad.setDisplayName(discapacidad.get("DISCAPACIDAD").toString().trim());
                obsDiscapacidad.getValue().add(valueDiscapacidad);

                entryDiscapacidad.setObservation(obsDiscapacidad);
                section.getEntry().add(entryDiscapacidad);

            }
        }
        obj.setSection(section);
        return obj;
    }

    /**
     * Produces a six-column table with one row per medicine, plus one entry per medicine built by
     * entryMedicamentos. med must not be null. The keys medicamento, nombrePrincipioActivo,
     * viaAdministracionNombre, medicamentoDosis and fechaInicio must be non-null in every row. A
     * null fechaFinal or observaciones becomes an empty cell.
     */
    private POCDMT000040Component3 medicamentosPreviosActuales(ObjectFactory factory, List<Map> med) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.22.2.1"));
        section.setCode(loincCode(factory, "10160-0", "Antecedentes de medicamentos"));
        section.setTitle(title(factory, "Historial farmacológico"));
        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();
        table.setWidth("100%");

        table.setThead(tablaHead(factory,
                new String[]{"Medicamento", "Vía de administracion", "Dosis", "Fecha de inicio", "Fecha de Fin", "Obs. prescripción"}));

        // The array is sized to med.size() and filled by the running counter, so table rows follow
        // the list's iteration order.
        String[][] contenidoTabla = new String[med.size()][6];
        int i = 0;
        for (Map medicamento : med) {

            String nombre = medicamento.get("medicamento").toString().trim();
            medicamento.get("nombrePrincipioActivo").toString().trim();
            String viaAdmin = medicamento.get("viaAdministracionNombre").toString().trim();
            String dosis = medicamento.get("medicamentoDosis").toString().trim();
            String fechaInicio = medicamento.get("fechaInicio").toString().trim();
            String fechaFinal = medicamento.get("fechaFinal") != null ? medicamento.get("fechaFinal").toString().trim() : "";
            String obs = medicamento.get("observaciones") != null ? medicamento.get("observaciones").toString().trim() : "";

            // The column order must match the six headers above.
            String[] fila = new String[]{nombre, viaAdmin, String.valueOf(dosis), fechaInicio, fechaFinal, obs != null ? obs : ""};
            contenidoTabla[i++] = fila;
        }
        table.getTbody().add(tablaBody(factory, contenidoTabla));
        text.getContent().add(factory.createStrucDocTextTable(table));
        section.setText(text);

        // The second pass uses the same iteration order, so the entries line up with the table
        // rows.
        for (Map medicamento : med) {
            section.getEntry().add(entryMedicamentos(factory, medicamento));
        }
        obj.setSection(section);
        return obj;
    }

    /**
     * The narrative is the manifestacion text added as-is, with no table and no coded entries. The
     * template, code and title are built inline instead of through the helper methods.
     */
    private POCDMT000040Component3 manifestacionesIniciales(ObjectFactory factory, String manifestacion) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        II templateId = factory.createII();
        templateId.setRoot("1.3.6.1.4.1.19376.1.5.3.1.1.13.2.1");
        section.getTemplateId().add(templateId);

        CE codeManifestaciones = factory.createCE();
        codeManifestaciones.setCodeSystem("2.16.840.1.113883.6.1");
        codeManifestaciones.setCodeSystemName("LOINC");
        codeManifestaciones.setCode("10154-3");
        codeManifestaciones.setDisplayName("Manifestaciones iniciales");
        section.setCode(codeManifestaciones);

        ST title = factory.createST();
        title.setContenido("Manifestaciones Iniciales");
        section.setTitle(title);

        StrucDocText text = factory.createStrucDocText();
        text.getContent().add(manifestacion);
        section.setText(text);

        obj.setSection(section);
        return obj;
    }

    /**
     * impresion must not be null. Only "desarrolloComplicaciones" is used, as plain narrative, and
     * no coded entries are added.
     */
    private POCDMT000040Component3 impresionDiagnostica(ObjectFactory factory, Map impresion) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        II templateId = factory.createII();
        templateId.setRoot("2.16.840.1.113883.10.20.22.2.8");
        section.getTemplateId().add(templateId);

        CE codeManifestaciones = factory.createCE();
        codeManifestaciones.setCodeSystem("2.16.840.1.113883.6.1");
        codeManifestaciones.setCodeSystemName("LOINC");
        codeManifestaciones.setCode("51848-0");
        codeManifestaciones.setDisplayName("Impresión diagnóstica");
        section.setCode(codeManifestaciones);

        ST title = factory.createST();
        title.setContenido("Impresion diagnóstica");
        section.setTitle(title);

        StrucDocText text = factory.createStrucDocText();
        // The cast throws ClassCastException if the value is not a String. A missing key adds null
        // content.
        text.getContent().add((String) impresion.get("desarrolloComplicaciones"));
        section.setText(text);

        obj.setSection(section);
        return obj;
    }

}
