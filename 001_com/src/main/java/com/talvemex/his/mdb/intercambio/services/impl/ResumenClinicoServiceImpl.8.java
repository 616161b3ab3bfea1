package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.CV;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040Component3;
import org.hl7.v3.resumenClinico.POCDMT000040Component4;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040EntryRelationship;
import org.hl7.v3.resumenClinico.POCDMT000040Observation;
import org.hl7.v3.resumenClinico.POCDMT000040Organizer;
import org.hl7.v3.resumenClinico.POCDMT000040RelatedSubject;
import org.hl7.v3.resumenClinico.POCDMT000040Section;
import org.hl7.v3.resumenClinico.POCDMT000040Subject;
import org.hl7.v3.resumenClinico.PQ;
import org.hl7.v3.resumenClinico.StrucDocTable;
import org.hl7.v3.resumenClinico.StrucDocText;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryOrganizer;
import org.hl7.v3.resumenClinico.XActMoodDocumentObservation;
import org.hl7.v3.resumenClinico.XActRelationshipEntry;
import org.hl7.v3.resumenClinico.XActRelationshipEntryRelationship;
import org.hl7.v3.resumenClinico.XDocumentSubject;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean registered as "resumenClinicoService". It builds sections of the clinical summary
 * document from JAXB types created through the HL7 v3 ObjectFactory passed in.
 */
@Transactional
@Service("resumenClinicoService")
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

    /**
     * Builds the family-history section: a narrative table plus one entry whose organizer holds
     * the coded observations. Every map must carry non-null "antecedente", "parentezcoId",
     * "parentezcoNombre" and "causaMuerte", or toString() and unboxing throw NullPointerException.
     * An empty list yields a table of three "No" values and no per-relative organizers.
     */
    private POCDMT000040Component3 antecedentesFamiliares(ObjectFactory factory, List<Map> antecedentesFamiliares) {

        //Entry -> organiser with hijos (component4)
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.1.4"));
        section.setCode(loincCode(factory, "10157-6", "Antecedentes Familiares"));
        section.setTitle(title(factory, "Antecedentes Heredo-Familiares"));

        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();
        table.setWidth("100%");

        /* TABLA */

        table.setThead(tablaHead(factory, new String[]{"Hipertensión", "Dislipidemias", "Diabetes"}));
        // One row with three cells. Its column order has to follow the header set just above
        // (hypertension, dyslipidemia, diabetes), because cells are written by position.
        String[][] contenidoTabla = new String[1][3];
        int i = 0;
        String diabetes, hipertension, dislipidemias, tieneDiabetes, tieneHipertension, tieneDislipidemia;
        diabetes = "Diabetes Mellitus";
        hipertension = "Hipertension";
        dislipidemias = "Dislipidemias";
        // The flags default to "No", so a condition absent from the list is reported as a negative
        // answer rather than left out.
        tieneDiabetes = "No";
        tieneHipertension = "No";
        tieneDislipidemia = "No";

        // Matching trims the value and then compares exactly and case-sensitively. Only "Diabetes
        // Mellitus", "Hipertension" (no accent) and "Dislipidemias" set a flag. A repeated
        // condition just sets the same flag to "Si" again.
        for (Map antecedente : antecedentesFamiliares) {

            // Throws NullPointerException if a map has no "antecedente" key.
            if (antecedente.get("antecedente").toString().trim().equals(diabetes))
                tieneDiabetes = "Si";

            if (antecedente.get("antecedente").toString().trim().equals(hipertension))
                tieneHipertension = "Si";

            if (antecedente.get("antecedente").toString().trim().equals(dislipidemias))
                tieneDislipidemia = "Si";


        }

        // Example: a list holding only "Diabetes Mellitus" gives the row {"No", "No", "Si"},
        // matching the header order.
        contenidoTabla[0] = new String[]{tieneHipertension, tieneDislipidemia, tieneDiabetes};
        table.getTbody().add(tablaBody(factory, contenidoTabla));

        // The table goes in through its JAXBElement wrapper because the section text is mixed
        // content.
        text.getContent().add(factory.createStrucDocTextTable(table));
        //TODO colocar la información del texto a un String

        POCDMT000040Entry entry1 = factory.createPOCDMT000040Entry();
        // Arrays.asList(X).get(0) is simply the constant X. The same pattern is used for every
        // mood and type code below.
        entry1.setTypeCode((Arrays.asList(XActRelationshipEntry.DRIV)).get(0));
        POCDMT000040Organizer organizer1 = factory.createPOCDMT000040Organizer();        //Inicia organizer

        // This organizer groups the yes/no observations under the generic family member code
        // FAMMEMB rather than a specific relative.
        organizer1.getMoodCode().add("EVN");
        organizer1.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);

        CS statusCode1 = factory.createCS();
        statusCode1.setCode("completed");
        organizer1.setStatusCode(statusCode1);

        POCDMT000040Subject subject1 = factory.createPOCDMT000040Subject();
        POCDMT000040RelatedSubject relatedSubject1 = factory.createPOCDMT000040RelatedSubject();
        relatedSubject1.setClassCode((Arrays.asList(XDocumentSubject.PRS)).get(0));
        CE relatedCode1 = factory.createCE();
        relatedCode1.setCodeSystem("2.16.840.1.113883.5.111");
        relatedCode1.setCodeSystemName("HL7 FamilyMember");
        relatedCode1.setCode("FAMMEMB");
        relatedCode1.setDisplayName("Familiar");
        relatedSubject1.setCode(relatedCode1);
        subject1.setRelatedSubject(relatedSubject1);
        organizer1.setSubject(subject1);
        POCDMT000040Component4 component1 = factory.createPOCDMT000040Component4();

        POCDMT000040Observation observation1;
        // code1 and statusCode2 are single instances referenced by several observations below.
        // Changing either one after it is attached changes every observation that shares it.
        CD code1 = factory.createCD();
        code1.setCodeSystem("2.16.840.1.113883.6.96");
        code1.setCodeSystemName("SNOMED CT");
        code1.setCode("64572001");
        code1.setDisplayName("Condition");
        CS statusCode2 = factory.createCS();
        statusCode2.setCode("completed");
        CV value2;

        value2 = factory.createCV();
        value2.setCodeSystem("2.16.840.1.113883.6.3");
        value2.setCodeSystemName("ICD-10");
        value2.setCode("I10X");
        value2.setDisplayName("Hipertensión");
        observation1 = factory.createPOCDMT000040Observation();
        if (tieneHipertension.equals("Si")) {
            observation1.getClassCode().add("OBS");
            observation1.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            observation1.getValue().add(value2);
            observation1.setCode(code1);
            observation1.setStatusCode(statusCode2);
            component1.setObservation(observation1);
        }
        // A "No" keeps the same condition value but sets negationInd to true, so the observation
        // states that the condition is absent. A "Si" observation leaves negationInd unset.
        if (tieneHipertension.equals("No")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs.setNegationInd(true);
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            component1.setObservation(obs);
        }

        if (tieneHipertension.equals("Sin información")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs.getNullFlavor().add("NI");
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            component1.setObservation(obs);
        }

        // A new CV is created here instead of editing value2 in place. The hypertension
        // observation already attached keeps its own value object.
        value2 = factory.createCV();
        value2.setCodeSystem("2.16.840.1.113883.6.3");
        value2.setCodeSystemName("ICD-10");
        value2.setCode("I10X");
        value2.setDisplayName("Dislipidemias");


        if (tieneDislipidemia.equals("Si")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            CD cd2;
            cd2 = factory.createCD();
            cd2.setCodeSystem("2.16.840.1.113883.6.96");
            cd2.setCodeSystemName("SNOMED CT");
            cd2.setCode("64572001");
            cd2.setDisplayName("Condition");
            CS stcd = factory.createCS();
            stcd.setCode("completed");
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            component1.setObservation(obs);
        }
        if (tieneDislipidemia.equals("No")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs.setNegationInd(true);
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            component1.setObservation(obs);
        }


        if (tieneDislipidemia.equals("Sin información")) {
            POCDMT000040Observation obs6 = factory.createPOCDMT000040Observation();
            obs6.getClassCode().add("OBS");
            obs6.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs6.getNullFlavor().add("NI");
            obs6.getValue().add(value2);
            obs6.setCode(code1);
            obs6.setStatusCode(statusCode2);
            component1.setObservation(obs6);
        }
        // Same reason as above: a fresh CV, so the dyslipidemia observation keeps its value.
        value2 = factory.createCV();
        value2.setCodeSystem("2.16.840.1.113883.6.3");
        value2.setCode("I10X");
        value2.setDisplayName("Diabetes");

        if (tieneDiabetes.equals("Si")) {
            POCDMT000040Observation obs7 = factory.createPOCDMT000040Observation();
            obs7.getClassCode().add("OBS");
            obs7.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            CD cd7 = factory.createCD();
            cd7.setCodeSystem("2.16.840.1.113883.6.96");
            cd7.setCodeSystemName("SNOMED CT");
            cd7.setCode("64572001");
            cd7.setDisplayName("Condition");
            CS stcd2 = factory.createCS();
            stcd2.setCode("completed");

            obs7.getValue().add(value2);
            obs7.setCode(cd7);
            obs7.setStatusCode(stcd2);
            component1.setObservation(obs7);
        }

        if (tieneDiabetes.equals("No")) {
            POCDMT000040Observation obs6 = factory.createPOCDMT000040Observation();
            obs6.getClassCode().add("OBS");
            obs6.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs6.setNegationInd(true);
            obs6.getValue().add(value2);
            obs6.setCode(code1);
            obs6.setStatusCode(statusCode2);
            component1.setObservation(obs6);
        }

        if (tieneDiabetes.equals("Sin información")) {
            POCDMT000040Observation obs6 = factory.createPOCDMT000040Observation();
            obs6.getClassCode().add("OBS");
            obs6.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs6.getNullFlavor().add("NI");
            obs6.getValue().add(value2);
            obs6.setCode(code1);
            obs6.setStatusCode(statusCode2);
            component1.setObservation(obs6);
        }


        /* iterar para colocar lo otros antecedentes */
        for (Map antecedente : antecedentesFamiliares) {


            // Second pass over the list. Each map builds its own organizer carrying the specific
            // relative's code. The if/else chain sends every map to exactly one branch. Any
            // condition other than the three names goes to the generic branch, which also requires
            // "cie10Id" and "cronico".
            if (antecedente.get("antecedente").toString().trim().equals(diabetes)) {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");
                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");
                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();

                // The three named branches pass parentezcoId through hl7CodeFamily. The generic
                // branch writes the trimmed id directly as the code.
                String hl7Code = hl7CodeFamily(antecedente.get("parentezcoId").toString().trim());
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                rcode.setCode(hl7Code);
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode("E14");
                valueEnf.setDisplayName("Diabetes");
                obs.getValue().add(valueEnf);

                // The Object is cast to Integer and unboxed. A null value throws
                // NullPointerException, and a Long or String throws ClassCastException. Only
                // exactly 1 adds the cause relationship.
                if ((int) antecedente.get("causaMuerte") == 1) {
                    // The cause relationship is added before the age relationship, so in the list
                    // it always comes first when present.
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                // A missing "edadPresentacion" gives an empty value string in this branch, while
                // the generic branch writes "0".
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : ""));
                // "a" is the UCUM unit for years, so the value is the age in years.
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);
                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                component1.setOrganizer(orgAntecedente);

            } else if (antecedente.get("antecedente").toString().trim().equals(hipertension)) {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");

                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");

                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();

                String hl7Code = hl7CodeFamily(antecedente.get("parentezcoId").toString().trim());
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                rcode.setCode(hl7Code);
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode("I10X");
                valueEnf.setDisplayName("Hipertensión");
                obs.getValue().add(valueEnf);

                // Same unboxing rule as the diabetes branch: "causaMuerte" must be an Integer, and
                // only 1 adds the cause relationship ahead of the age.
                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                // A missing "edadPresentacion" again becomes an empty string here.
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : ""));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);

                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                component1.setOrganizer(orgAntecedente);
            } else if (antecedente.get("antecedente").toString().trim().equals(dislipidemias)) {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");

                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");

                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();

                String hl7Code = hl7CodeFamily(antecedente.get("parentezcoId").toString().trim());
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                rcode.setCode(hl7Code);
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode("E78");
                valueEnf.setDisplayName("Dislipidemias");
                obs.getValue().add(valueEnf);

                // Same unboxing rule. The dyslipidemia value uses its own ICD-10 code set just
                // above.
                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                // A missing "edadPresentacion" again becomes an empty string here.
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : ""));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);

                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                component1.setOrganizer(orgAntecedente);
            } else {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");

                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");

                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                // The raw parentezcoId is used as the family-member code in this branch, with no
                // hl7CodeFamily translation.
                rcode.setCode(antecedente.get("parentezcoId").toString().trim());
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                // "cie10Id" and "cronico" must be non-null in this branch or toString() throws.
                // The display name comes from "cronico", not from a fixed label.
                valueEnf.setCode(antecedente.get("cie10Id").toString().trim());
                valueEnf.setDisplayName(antecedente.get("cronico").toString().trim());
                obs.getValue().add(valueEnf);

                // Same unboxing rule: "causaMuerte" must be an Integer.
                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                // Unlike the three named branches, a missing age here is written as "0" rather
                // than an empty string.
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : "0"));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);

                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                component1.setOrganizer(orgAntecedente);
            }
        }

        // component1 is attached once, after both loops, so it carries whatever observation and
        // organizer were set on it last.
        organizer1.getComponent().add(component1);

        entry1.setOrganizer(organizer1);

        // The section always holds exactly this one entry, whatever the size of the input list.
        section.getEntry().add(entry1);
        obj.setSection(section);

        return obj;
    }
}
