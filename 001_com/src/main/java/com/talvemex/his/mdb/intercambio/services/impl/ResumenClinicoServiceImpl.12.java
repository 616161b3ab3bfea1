package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.Utilerias;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.ED;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.IVLPQ;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.IVXBTS;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040Act;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedEntity;
import org.hl7.v3.resumenClinico.POCDMT000040Component4;
import org.hl7.v3.resumenClinico.POCDMT000040Consumable;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040EntryRelationship;
import org.hl7.v3.resumenClinico.POCDMT000040ManufacturedProduct;
import org.hl7.v3.resumenClinico.POCDMT000040Material;
import org.hl7.v3.resumenClinico.POCDMT000040Observation;
import org.hl7.v3.resumenClinico.POCDMT000040Organizer;
import org.hl7.v3.resumenClinico.POCDMT000040Participant2;
import org.hl7.v3.resumenClinico.POCDMT000040ParticipantRole;
import org.hl7.v3.resumenClinico.POCDMT000040Performer2;
import org.hl7.v3.resumenClinico.POCDMT000040Person;
import org.hl7.v3.resumenClinico.POCDMT000040Procedure;
import org.hl7.v3.resumenClinico.POCDMT000040SubstanceAdministration;
import org.hl7.v3.resumenClinico.PQ;
import org.hl7.v3.resumenClinico.RoleClassManufacturedProduct;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryAct;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryOrganizer;
import org.hl7.v3.resumenClinico.XActMoodDocumentObservation;
import org.hl7.v3.resumenClinico.XActRelationshipEntry;
import org.hl7.v3.resumenClinico.XActRelationshipEntryRelationship;
import org.hl7.v3.resumenClinico.XDocumentActMood;
import org.hl7.v3.resumenClinico.XDocumentProcedureMood;
import org.hl7.v3.resumenClinico.XDocumentSubstanceMood;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

    /**
     * The pattern yields 14 digits; callers append "-0600", so the "00000000000000-0600"
     * placeholder used for missing dates has the same width.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Builds one substance-administration entry from a prescription row. Absent optional keys fall
     * back to empty strings, or the all-zero date, rather than failing, except subclave, which
     * drives the catalogue lookup.
     */
    private POCDMT000040Entry entryMedicamentosPrescritos(ObjectFactory factory, Map medicamento) {
        // Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();

        // Objeto de tipo POCDMT000040SubstanceAdministration
        POCDMT000040SubstanceAdministration substanceAdmin = factory.createPOCDMT000040SubstanceAdministration();
        // Atributo almacenar en el elemento substanceAdmin classCode
        substanceAdmin.getClassCode().add("SBADM");
        // Atributo almacenar en el elemento substanceAdmin moodCode
        substanceAdmin.setMoodCode(XDocumentSubstanceMood.EVN);
        // Atributo almacenar en el elemento substanceAdmin negationInd
        substanceAdmin.setNegationInd(false);

        // Objeto de tipo ED
        ED texto = factory.createED();
        // Atributo almacenar en el elemento texto contenido
        texto.setContenido(medicamento.get("observaciones") != null ? medicamento.get("observaciones").toString().trim() : null);
        // Agregar el elemento texto en substanceAdmin
        substanceAdmin.setText(texto);

        // Objeto de tipo CS
        CS statusCode = factory.createCS();
        // Atributo almacenar en el elemento statusCode
        statusCode.setCode("completed");
        // Agregar el elemento statusCode en substanceAdmin
        substanceAdmin.setStatusCode(statusCode);

        // Objeto de tipo CE
        CE routeCode = factory.createCE();
        routeCode.setCodeSystem("2.16.840.1.113883.3.215.12.12");
        routeCode.setCodeSystemName("Vía de Administración CBM");
        resumenClinicoDAO.obtenerclaveViaAdmin((Integer) medicamento.get("viaAdministracionId"));
        // When CVE_ADMINISTRACION is missing, the route code is an empty string rather than being
        // left out.
        routeCode.setCode(medicamento.get("CVE_ADMINISTRACION") != null ? medicamento.get("CVE_ADMINISTRACION").toString().trim() : "");

        // Atributo almacenar en el elemento routeCode displayName
        routeCode.setDisplayName(medicamento.get("viaAdministracionMed") != null ? medicamento.get("viaAdministracionMed").toString().trim() : "");
        // Agregar el elemento routeCode en substanceAdmin
        substanceAdmin.setRouteCode(routeCode);

        // A missing dose or unit becomes an empty string, so doseQuantity is always written, never
        // omitted.
        String dosis = medicamento.get("medicamentoDosis") != null ? medicamento.get("medicamentoDosis").toString().trim() : "";
        String uMedida = medicamento.get("unidadMedidaDosis") != null ? medicamento.get("unidadMedidaDosis").toString().trim() : "";

        // Objeto de tipo IVLPQ
        IVLPQ doseQuentity = factory.createIVLPQ();
        // Objeto de tipo PQ
        PQ center = factory.createPQ();
        // Atributo almacenar en el elemento pq value
        center.setValue(dosis);
        // Atributo almacenar en el elemento pq Unit
        center.setUnit(uMedida);
        // Agregar el elemento pq en doseQuentity
        doseQuentity.getRest().add(factory.createIVLPQCenter(center));
        // Agregar el elemento doseQuentity en substanceAdmin
        substanceAdmin.setDoseQuantity(doseQuentity);

        // Objeto de tipo IVLTS
        IVLTS effectiveTime = factory.createIVLTS();
        // Objeto de tipo IVXBTS
        IVXBTS low = factory.createIVXBTS();
        // Atributo almacenar en el elemento low value
        low.setValue(medicamento.get("fechaInicio") != null ? df.format(Utilerias.obtenerFechaRC((String) medicamento.get("fechaInicio"))) + "-0600" : "00000000000000-0600");
        // Agregar el elemento low en effectiveTime
        effectiveTime.getRest().add(factory.createIVLTSLow(low));

        // Objeto de tipo IVXBTS
        IVXBTS high = factory.createIVXBTS();
        // Atributo almacenar en el elemento high value
        high.setValue(medicamento.get("fechaFinal") != null ? df.format(Utilerias.obtenerFechaRC((String) medicamento.get("fechaFinal"))) + "-0600" : "00000000000000-0600");
        // Agregar el elemento high en effectiveTime
        effectiveTime.getRest().add(factory.createIVLTSHigh(high));
        // Agregar el elemento effectiveTime en substanceAdmin
        substanceAdmin.getEffectiveTime().add(effectiveTime);

        // Objeto de tipo POCDMT000040Consumable
        POCDMT000040Consumable consumable = factory.createPOCDMT000040Consumable();
        // Objeto de tipo POCDMT000040ManufacturedProduct
        POCDMT000040ManufacturedProduct manufacturedProduct = factory.createPOCDMT000040ManufacturedProduct();
        // Asignación del código 'MANU' al elemento 'classCode'
        manufacturedProduct.setClassCode(RoleClassManufacturedProduct.fromValue("MANU"));

        // Elemento consumible
        consumable.setManufacturedProduct(manufacturedProduct);
        // Objeto de tipo POCDMT000040Material
        POCDMT000040Material manufacturedMaterial = factory.createPOCDMT000040Material();

        // Objeto de tipo CE
        CE code = factory.createCE();
        // Atributo almacenar en el elemento code codeSystem
        code.setCodeSystem("2.16.840.1.113883.3.215.12.8");
        // Atributo almacenar en el elemento code codeSystemName
        code.setCodeSystemName("Cuadro Básico de Medicamentos");
        // Atributo almacenar en el elemento code code
        Map nomCatMed = resumenClinicoDAO.getNomcatMed((String) medicamento.get("subclave"));
        // A missing claveMed becomes "NA" rather than empty, but getNomcatMed must return a map; a
        // null map throws before either code or displayName is set.
        code.setCode(nomCatMed.get("claveMed") != null ? nomCatMed.get("claveMed").toString().trim() : "NA");
        // Atributo almacenar en el elemento code displayName
        code.setDisplayName(nomCatMed.get("nombreMed") != null ? nomCatMed.get("nombreMed").toString().trim() : "");

        // Almacenar al elemento manufacturedMaterial el elemento code
        manufacturedMaterial.setCode(code);
        // Almacenar al elemento manufacturedProduct el elemento manufacturedMaterial
        manufacturedProduct.setManufacturedMaterial(manufacturedMaterial);
        // Asignación el elemento 'manufacturedProduct'
        consumable.setManufacturedProduct(manufacturedProduct);

        // The consumable is attached only after the product and material are fully set, so the
        // entry never holds a half-built product.
        substanceAdmin.setConsumable(consumable);

        // Agregar el elemento substanceAdmin en entry
        entry.setSubstanceAdministration(substanceAdmin);

        // Devolver el elemento entry configurado
        return entry;
    }

    /**
     * contador becomes the id extension, so two diagnoses with the same CVE root are still told
     * apart by the caller's numbering.
     */
    private POCDMT000040Entry entryDiagnosticos(ObjectFactory factory, Map diagnostico, int contador) {
        // Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        entry.setTypeCode(XActRelationshipEntry.fromValue("DRIV"));

        // Objeto de tipo POCDMT000040Act
        POCDMT000040Act act = factory.createPOCDMT000040Act();
        act.setClassCode(XActClassDocumentEntryAct.fromValue("ACT"));
        act.setMoodCode(XDocumentActMood.fromValue("EVN"));
        // Agregar el elemento act al elemento entry
        entry.setAct(act);

        // Objeto de tipo CD
        CD code = factory.createCD();
        code.setCodeSystem("2.16.840.1.113883.5.6");
        code.setCode("CONC");
        code.setDisplayName("Concern");
        // Agregar el elemento code al elemento act
        act.setCode(code);

        // Objeto de tipo CS
        CS statusCode = factory.createCS();
        // Atributo almacenar en el elemento statusCode
        statusCode.setCode("completed");
        // Agregar el elemento statusCode en act
        act.setStatusCode(statusCode);

        // Objeto de tipo IVLTS
        IVLTS efectiveTime = factory.createIVLTS();
        // Objeto de tipo IVXBTS
        IVXBTS low = factory.createIVXBTS();
        // Atributo almacenar en el elemento low value
        low.setValue(Utilerias.obtenerFechaRC((Date) diagnostico.get("FECHA")));
        // Objeto de tipo IVXBTS
        IVXBTS high = factory.createIVXBTS();
        // Atributo almacenar en el elemento high value
        high.setValue("00000000000000-0600");
        // Low is added before high, and the rest list is serialized in list order, so this order
        // is kept in the output.
        efectiveTime.getRest().add(factory.createIVLTSLow(low));
        efectiveTime.getRest().add(factory.createIVLTSHigh(high));
        act.setEffectiveTime(efectiveTime);

        // Objeto de tipo POCDMT000040EntryRelationship
        POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
        entryRelationship.setTypeCode(XActRelationshipEntryRelationship.fromValue("SUBJ"));
        // The relationship is linked before its observation is built. Later changes are made to
        // the same object, so they still appear under the act.
        act.getEntryRelationship().add(entryRelationship);

        // Objeto de tipo POCDMT000040Observation
        POCDMT000040Observation observation = factory.createPOCDMT000040Observation();
        observation.getClassCode().add("OBS");
        observation.setMoodCode(XActMoodDocumentObservation.fromValue("EVN"));
        entryRelationship.setObservation(observation);

        II id = factory.createII();
        // CVE is required; a null value throws NullPointerException here. The same key also fills
        // the coded value below.
        id.setRoot(diagnostico.get("CVE").toString().trim());
        id.setExtension(contador + "");
        observation.getId().add(id);

        // Objeto de tipo CD
        CD codeObs = factory.createCD();
        codeObs.setCodeSystem("2.16.840.1.113883.6.96");
        codeObs.setCodeSystemName("SNOMED CT");
        codeObs.setCode("282291009");
        codeObs.setDisplayName("Diagnóstico");
        // Agregar el elemento code al elemento observation
        observation.setCode(codeObs);

        // Objeto de tipo ED
        ED textObs = factory.createED();
        // Atributo almacenar en el elemento texto contenido
        textObs.setContenido(diagnostico.get("OBSERVACIONES") != null ? diagnostico.get("OBSERVACIONES").toString().trim() : "");
        // Agregar el elemento texto en observation
        observation.setText(textObs);

        // Objeto de tipo CS
        CS statusCodeObs = factory.createCS();
        // Diagnoses are always written as completed; the open high bound above does not change
        // this status.
        statusCodeObs.setCode("completed");
        observation.setStatusCode(statusCodeObs);

        CE value = factory.createCE();
        value.setCodeSystem("2.16.840.1.113883.6.3");
        value.setCodeSystemName("ICD-10");
        value.setCode(diagnostico.get("CVE").toString().trim().trim());
        value.setDisplayName(diagnostico.get("DIAGNOSTICO").toString().trim().trim());
        observation.getValue().add(value);

        return entry;
    }

    /**
     * Builds one procedure entry with its performer and location participant. The row must carry
     * both the procedure data and the performing doctor's data.
     */
    private POCDMT000040Entry entryProcedimientos(ObjectFactory factory, Map<String, Object> procedimiento) {
        // Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        entry.setTypeCode(XActRelationshipEntry.fromValue("DRIV"));

        // Objeto de tipo POCDMT000040Procedure
        POCDMT000040Procedure procedure = factory.createPOCDMT000040Procedure();
        procedure.getClassCode().add("PROC");
        procedure.setMoodCode(XDocumentProcedureMood.fromValue("EVN"));
        // Agregar el elemento procedure al elemento entry
        entry.setProcedure(procedure);

        // Objeto de tipo CD
        CD code = factory.createCD();
        code.setCodeSystem("2.16.840.1.113883.6.2");
        code.setCodeSystemName("ICD-9CM");
        // cveProc and descrip are required; null values throw here. observaciones below may be
        // absent and then becomes an empty string.
        code.setCode(procedimiento.get("cveProc").toString().trim());
        code.setDisplayName(procedimiento.get("descrip").toString().trim());
        // Agregar el elemento code al elemento procedure
        procedure.setCode(code);

        // Objeto de tipo ED
        ED originalText = factory.createED();
        originalText.setContenido(procedimiento.get("observaciones") != null ? procedimiento.get("observaciones").toString().trim() : "");
        code.setOriginalText(originalText);

        // Objeto de tipo CS
        CS statusCode = factory.createCS();
        // Atributo almacenar en el elemento statusCode
        statusCode.setCode("completed");
        // Agregar el elemento statusCode en procedure
        procedure.setStatusCode(statusCode);

        // Objeto de tipo IVLTS
        IVLTS effectiveTime = factory.createIVLTS();
        // fecha is copied as is, not reformatted through df, so it must already be 14 digits in
        // yyyyMMddHHmmss form. When it is missing the all-zero placeholder is used, as with the
        // medication dates.
        effectiveTime.setValue(procedimiento.get("fecha") != null ? procedimiento.get("fecha").toString().trim() + "-0600" : "00000000000000-0600");
        // Agregar el elemento effectiveTime al elemento procedure
        procedure.setEffectiveTime(effectiveTime);

        // Objeto de tipo POCDMT000040Performer2
        POCDMT000040Performer2 performer = factory.createPOCDMT000040Performer2();
        procedure.getPerformer().add(performer);

        // Objeto de tipo POCDMT000040AssignedEntity
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        performer.setAssignedEntity(entity);

        // medico refers to the same map as procedimiento. The doctor's cedula and name fields are
        // read from the procedure row itself, and each must be non-null.
        Map medico = procedimiento;

        // Objeto de tipo II
        II id = factory.createII();
        // Atributo almacenar en el elemento id root
        id.setRoot("2.16.840.1.113883.3.215.12.18");
        // Atributo almacenar en el elemento id extension
        id.setExtension(medico.get("cedulaMedico").toString().trim());
        // Agregar el elemento id en entity
        entity.getId().add(id);

        // Objeto de tipo POCDMT000040Person
        POCDMT000040Person assignedPerson = factory.createPOCDMT000040Person();
        entity.setAssignedPerson(assignedPerson);

        // Agregar el nombre de la persona en assignedPerson
        assignedPerson.getName().add(this.nombrePersona(factory, medico.get("nombreMedico").toString().trim(),
                medico.get("paternoMedico").toString().trim(), medico.get("maternoMedico").toString().trim()));

        // Objeto de tipo POCDMT000040Participant2
        POCDMT000040Participant2 participant = factory.createPOCDMT000040Participant2();
        participant.getTypeCode().add("LOC");

        // Agregar el elemento participant en procedure
        procedure.getParticipant().add(participant);

        // Objeto de tipo POCDMT000040ParticipantRole
        POCDMT000040ParticipantRole role = factory.createPOCDMT000040ParticipantRole();
        role.getClassCode().add("SDLOC");
        participant.setParticipantRole(role);

        // ubicacion is optional; without it displayName stays unset. When present, its id must be
        // non-null.
        Map ubicacion = (Map) procedimiento.get("ubicacion");
        // Objeto de tipo CE

        CE codeRole = factory.createCE();
        codeRole.setCodeSystem("2.16.840.1.113883.6.259");
        codeRole.setCodeSystemName("HealthcareServiceLocation");
        codeRole.setCode("2.16.840.1.113883.6.259");
        // Usar el id de la ubicación como displayName de codeRole
        if (ubicacion != null) {
            codeRole.setDisplayName(ubicacion.get("id").toString());
        }

        role.setCode(codeRole);

        return entry;
    }

    /**
     * All vital signs go into one CLUSTER organizer with one component each. An empty list still
     * yields an organizer with its code and status but no components.
     */
    private POCDMT000040Entry entrySignoVital(ObjectFactory factory, List<Map<String, Object>> signoVitales) {
        //Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        //Objeto de tipo POCDMT000040Organizer
        POCDMT000040Organizer organizer = factory.createPOCDMT000040Organizer();
        organizer.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
        organizer.getMoodCode().add("EVN");

        CD codeOrganizer = factory.createCD();
        codeOrganizer.setCodeSystem("2.16.840.1.113883.6.96");
        codeOrganizer.setCodeSystemName("SNOMED CT");
        codeOrganizer.setCode("46680005");
        codeOrganizer.setDisplayName("Signos vitales");
        organizer.setCode(codeOrganizer);

        CS statusCodeOrganizer = factory.createCS();
        statusCodeOrganizer.setCode("completed");
        organizer.setStatusCode(statusCodeOrganizer);

        entry.setOrganizer(organizer);

        for (Map signo : signoVitales) {
            //Objeto de tipo Component4
            POCDMT000040Component4 component = factory.createPOCDMT000040Component4();
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode(XActMoodDocumentObservation.EVN);

            // Only the first word of signo selects the code, for example "TAS 120" matches "TAS".
            // Any name not listed falls to "0000-0", while the full signo text is still kept as
            // displayName.
            String nombreSigno = signo.get("signo").toString().trim().split(" ")[0];
            String codigo = "";
            switch (nombreSigno) {
                case "FC":
                    codigo = "8886-4";
                    break;
                case "FR":
                    codigo = "9275-9";
                    break;
                case "PESO":
                    codigo = "3141-9";
                    break;
                case "TALLA":
                    codigo = "8302-2";
                    break;
                case "TAS":
                    codigo = "8480-6";
                    break;
                case "TAD":
                    codigo = "8462-4";
                    break;
                case "TEMP":
                    codigo = "8310-5";
                    break;
                default:
                    codigo = "0000-0";
                    break;
            }

            CD code = factory.createCD();
            code.setCodeSystem("2.16.840.1.113883.6.1");
            code.setCodeSystemName("LOINC");
            code.setCode(codigo);
            code.setDisplayName(signo.get("signo").toString().trim());

            CS statusCode = factory.createCS();
            statusCode.setCode("completed");
            obs.setCode(code);
            obs.setStatusCode(statusCode);

            IVLTS effectiveTime = factory.createIVLTS();
            // fechaRegistro must be ISO local date-time text with a 'T' separator. Any other
            // layout throws DateTimeParseException and aborts the whole vital-signs entry.
            LocalDateTime localDateTime = LocalDateTime.parse(signo.get("fechaRegistro").toString());
            // The instant goes through the system default zone and df formats it back in that same
            // zone, so the digits keep the registered wall-clock time. The fixed "-0600" offset is
            // then appended whatever the server zone is.
            Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
            Date date = Date.from(instant);

            effectiveTime.setValue(df.format(date) + "-0600");
            obs.setEffectiveTime(effectiveTime);

            PQ value = factory.createPQ();
            // valor must hold the value and unit separated by a space, for example "120 mmHg"
            // gives value "120" here and unit "mmHg" below. A valor with no space throws
            // ArrayIndexOutOfBoundsException on the unit line.
            value.setValue(signo.get("valor").toString().trim().split(" ")[0]);
            value.setUnit(signo.get("valor").toString().trim().split(" ")[1]);

            obs.getValue().add(value);
            component.setObservation(obs);
            organizer.getComponent().add(component);
        }

        entry.setOrganizer(organizer);
        return entry;
    }

}
