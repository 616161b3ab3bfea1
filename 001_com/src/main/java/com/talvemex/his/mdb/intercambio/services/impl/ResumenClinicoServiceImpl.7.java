package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.ON;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040Act;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedEntity;
import org.hl7.v3.resumenClinico.POCDMT000040Component3;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040EntryRelationship;
import org.hl7.v3.resumenClinico.POCDMT000040Organization;
import org.hl7.v3.resumenClinico.POCDMT000040Participant2;
import org.hl7.v3.resumenClinico.POCDMT000040ParticipantRole;
import org.hl7.v3.resumenClinico.POCDMT000040Performer2;
import org.hl7.v3.resumenClinico.POCDMT000040Section;
import org.hl7.v3.resumenClinico.ParticipationPhysicalPerformer;
import org.hl7.v3.resumenClinico.StrucDocTable;
import org.hl7.v3.resumenClinico.StrucDocTbody;
import org.hl7.v3.resumenClinico.StrucDocTd;
import org.hl7.v3.resumenClinico.StrucDocText;
import org.hl7.v3.resumenClinico.StrucDocThead;
import org.hl7.v3.resumenClinico.StrucDocTr;
import org.hl7.v3.resumenClinico.TS;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryAct;
import org.hl7.v3.resumenClinico.XActRelationshipEntryRelationship;
import org.hl7.v3.resumenClinico.XDocumentActMood;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

    /**
     * Produces 14 digits with no separators and no zone. The callers append the offset themselves.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
    
    private POCDMT000040Component3 motivoEnvio(ObjectFactory factory, DatosGeneralesEventoDTO dto) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        // When the DAO returns null, the section text is an empty string. When the map lacks
        // motivoNombre, the value added is whatever get returns.
        Map ref = this.resumenClinicoDAO.obtenerMotivoReferencia(dto.getEventoId());

        section.getTemplateId().add(this.templateId(factory, "1.3.6.1.4.1.19376.1.5.3.1.3.1"));

        section.setCode(this.loincCode(factory, "42349-1"));
        section.setTitle(this.title(factory, "Motivo de la referencia"));

        StrucDocText text = factory.createStrucDocText();
        text.getContent().add(ref!= null?(String)ref.get("motivoNombre"):"");
        section.setText(text);

        obj.setSection(section);

        return obj;
    }
    
    private POCDMT000040Component3 afiliaciones(ObjectFactory factory, Integer pacienteId) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section  section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(this.templateId(factory, "2.16.840.1.113883.10.20.22.2.18"));

        CS codigo = factory.createCS();
        codigo.setCode("48768-6");
        codigo.setCodeSystem("LOINC");
        codigo.setDisplayName("Pagador");
        codigo.setCodeSystem("2.16.840.1.113883.6.1");

        section.setCode(codigo);
        section.setTitle(this.title(factory, "Afiliaciones / Planes de aseguramiento"));
        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();

        table.setBorder("1");
        table.setWidth("100%");

        StrucDocThead thead = this.tablaHead(factory, new String[]{"Inicio", "Fin", "Programa", "Póliza", "Folio", "Tipo de beneficiario"});
        table.setThead(thead);
        List<Map> afiliaciones = this.resumenClinicoDAO.obtenerAfiliacionResumen(pacienteId);
        
        // With no affiliations, the table still gets one body row of six empty cells. The entry
        // loop below then adds nothing.
        if(afiliaciones.size()==0){
            String contenidoTabla[][] = new String[1][6];
            contenidoTabla[0] = new String[]{
                "",
                "",
                "",
                "",
                "",
                ""
            };
            StrucDocTbody tbody = this.tablaBody(factory, contenidoTabla);
            table.getTbody().add(tbody);
        }else{
            // One row per affiliation, in list order. The six values follow the header order:
            // start, end, program, policy, folio, beneficiary type.
            String contenidoTabla[][] = new String[afiliaciones.size()][6];
            int i = 0;
            for(Map afiliacion :afiliaciones){
                
                String inicio = afiliacion.get("INICIO_VIGENCIA")!=null?afiliacion.get("INICIO_VIGENCIA").toString().trim():"";
                String fin = afiliacion.get("FIN_VIGENCIA")!=null?afiliacion.get("FIN_VIGENCIA").toString().trim():"";
                String programa = afiliacion.get("DERECHOABIENCIA")!=null?afiliacion.get("DERECHOABIENCIA").toString().trim():"";
                String poliza = afiliacion.get("POLIZA")!=null?afiliacion.get("POLIZA").toString().trim():"";
                String folio = afiliacion.get("FOLIO")!=null?afiliacion.get("FOLIO").toString().trim():"";
                String tipoBen = afiliacion.get("TIPO_BENEFICIARIO")!=null?afiliacion.get("TIPO_BENEFICIARIO").toString().trim():"";
                
                         
                contenidoTabla[i] = new String[]{
                    inicio,
                    fin,
                    programa,
                    poliza,
                    folio,
                    tipoBen
                };            
                i++;
            }          
            StrucDocTbody tbody = this.tablaBody(factory, contenidoTabla);
            table.getTbody().add(tbody);
        }

        text.getContent().add(factory.createStrucDocTextTable(table));

        section.setText(text);

        // One coded entry per affiliation, in the same order as the table rows. Each map must also
        // satisfy datosAfiliacion's date rule.
        for(Map afi:afiliaciones){
            section.getEntry().add(this.datosAfiliacion(factory, afi));
        }
        
        obj.setSection(section);

        return obj;
    }

    /**
     * Builds one coverage entry from a single affiliation row. CVE_PROGRAMA, DERECHOABIENCIA and
     * TIPO_BENEFICIARIO are trimmed, and a null for any of them becomes "". OID_TIPO_POLIZA,
     * CVE_BENEFICIARIO and POLIZA are cast to String as they stand.
     */
    private POCDMT000040Entry datosAfiliacion(ObjectFactory factory, Map e) {
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        POCDMT000040Act act = factory.createPOCDMT000040Act();
        act.setClassCode(XActClassDocumentEntryAct.ACT);
        act.setMoodCode(XDocumentActMood.EVN);
        CD code = factory.createCD();
        code.setCodeSystem("2.16.840.1.113883.6.1");
        code.setCodeSystemName("LOINC");
        code.setCode("48768-6");
        code.setDisplayName("Fuentes de financiamento");
        act.setCode(code);

        CS statusCode = factory.createCS();
        statusCode.setCode("completed");
        act.setStatusCode(statusCode);

        POCDMT000040EntryRelationship entryR = factory.createPOCDMT000040EntryRelationship();
        entryR.setTypeCode(XActRelationshipEntryRelationship.COMP);
        POCDMT000040Act actR = factory.createPOCDMT000040Act();
        actR.setClassCode(XActClassDocumentEntryAct.ACT);
        actR.setMoodCode(XDocumentActMood.EVN);
        CD codeR = factory.createCD();
        codeR.setCodeSystem("2.16.840.1.113883.5.110");
        codeR.setCodeSystemName("RoleClass");        
        String cve = e.get("CVE_PROGRAMA")!=null?e.get("CVE_PROGRAMA").toString().trim():"";
        codeR.setCode(cve);
        
        String p = e.get("DERECHOABIENCIA")!=null?e.get("DERECHOABIENCIA").toString().trim():"";
        codeR.setDisplayName(p);
        actR.setCode(codeR);

        CS sCodeR = factory.createCS();
        sCodeR.setCode("completed");
        actR.setStatusCode(sCodeR);

        POCDMT000040Performer2 performer = factory.createPOCDMT000040Performer2();
        performer.setTypeCode(ParticipationPhysicalPerformer.PPRF);
        IVLTS tsTime = factory.createIVLTS();
        // The performer time is always nullFlavor NA, with no date.
        tsTime.getNullFlavor().add("NA");
        performer.setTime(tsTime);

        POCDMT000040AssignedEntity assignedEntity = factory.createPOCDMT000040AssignedEntity();
        II id = factory.createII();
        id.setRoot((String)e.get("OID_TIPO_POLIZA"));
        assignedEntity.getId().add(id);
        CE codeAssign = factory.createCE();
        codeAssign.setCode("PAYOR");
        codeAssign.setCodeSystemName("2.16.840.1.113883.5.110");
        codeAssign.setCodeSystemName("HL7 RoleCode");
        assignedEntity.setCode(codeAssign);


        POCDMT000040Organization represented = factory.createPOCDMT000040Organization();
        ON name  = factory.createON();
        // Here the raw DERECHOABIENCIA is used without trimming, unlike the display name set
        // above.
        name.getContent().add((String)e.get("DERECHOABIENCIA"));
        represented.getName().add(name);
        assignedEntity.setRepresentedOrganization(represented);

        performer.setAssignedEntity(assignedEntity);
        actR.getPerformer().add(performer);

        POCDMT000040Participant2 participant = factory.createPOCDMT000040Participant2();
        // The COV participant carries the coverage period and the beneficiary type.
        participant.getTypeCode().add("COV");
        IVLTS time = factory.createIVLTS();
        TS low = factory.createTS();
        // INICIO_VIGENCIA must be a non-null Date here, unlike the table cells in afiliaciones
        // where a null start becomes an empty string. The offset is always the literal -0600,
        // never taken from the date itself. For example, 1 March 2015 08:30:00 gives
        // "20150301083000-0600".
        low.setValue(df.format((Date)e.get("INICIO_VIGENCIA"))+"-0600");
        TS high = factory.createTS();
        Date finV = e.get("FIN_VIGENCIA")!=null?(Date)e.get("FIN_VIGENCIA"):null;
        // A missing FIN_VIGENCIA still produces an end value: fourteen zeros plus the same fixed
        // offset, so the interval always has two timestamps.
        high.setValue(finV!=null?df.format((Date)e.get("FIN_VIGENCIA"))+"-0600":"00000000000000-0600");
        // Both timestamps are added to the interval as center elements, the start first and the
        // end second.
        JAXBElement<TS> fechaInicio = factory.createIVLTSCenter(low);
        JAXBElement<TS> fechaFin    = factory.createIVLTSCenter(high);
        time.getRest().add(fechaInicio);
        time.getRest().add(fechaFin);
        participant.setTime(time);

        POCDMT000040ParticipantRole participantRole = factory.createPOCDMT000040ParticipantRole();
        participantRole.getClassCode().add("PAT");
        II idRole = factory.createII();
        idRole.setRoot("null");
        CE codeParticipant = factory.createCE();
        codeParticipant.setCodeSystem("2.16.840.1.113883.3.215.12.16");
        codeParticipant.setCodeSystem((String)e.get("CVE_BENEFICIARIO"));
        codeParticipant.setCodeSystemName("Tipos de beneficario");
        
        String tipoBen = e.get("TIPO_BENEFICIARIO")!=null?e.get("TIPO_BENEFICIARIO").toString().trim():"";
        codeParticipant.setDisplayName(tipoBen);   
        
        participantRole.setCode(codeParticipant);
        participant.setParticipantRole(participantRole);
        actR.getParticipant().add(participant);
        
         POCDMT000040Participant2 participant2 = factory.createPOCDMT000040Participant2();
         // The HLD participant carries only the policy number, as the extension under a fixed
         // root.
         participant2.getTypeCode().add("HLD");
         POCDMT000040ParticipantRole pRole =  factory.createPOCDMT000040ParticipantRole();
         
         II id3 = factory.createII();
         id3.setRoot("2.16.840.1.113883.3.215.1.2");
        
         String poliza = e.get("POLIZA")!=null?e.get("POLIZA").toString().trim():"";
         id3.setExtension((String)e.get("POLIZA"));
         pRole.getId().add(id3);
         
         participant2.setParticipantRole(pRole);
         actR.getParticipant().add(participant2);
        entry.setAct(actR);
        return entry;
    }

    /**
     * Builds a single header row with one cell per name, in array order.
     */
    private StrucDocThead tablaHead(ObjectFactory factory, String columnas[]){
        StrucDocThead head_thead   = factory.createStrucDocThead();

        StrucDocTr head_tr =  factory.createStrucDocTr();
        for(String columna:columnas){
            head_tr.getThOrTd().add(
                this.tablaTD(
                    factory, columna
                )
            );
        }

        head_thead.getTr().add(head_tr);
        return head_thead;
    }

    /**
     * Each inner array becomes one row and each string one cell. Row lengths are not checked
     * against the header.
     */
    private StrucDocTbody tablaBody(ObjectFactory factory, String contenidoTabla[][]){
        StrucDocTbody tbody = factory.createStrucDocTbody();

        for(String fila[] : contenidoTabla){
            StrucDocTr tr = factory.createStrucDocTr();
            for(String columna:fila){
                tr.getThOrTd().add(
                    this.tablaTD(
                        factory,
                        columna
                    )
                );
            }
            tbody.getTr().add(tr);
        }

        return tbody;
    }

    private StrucDocTd tablaTD(ObjectFactory factory, String contenido){
        StrucDocTd td = factory.createStrucDocTd();
        td.getContent().add(contenido);
        return td;
    }
    
    /**
     * Every row requires non-null alergia, fechaInicio, alergeno and estadoActual, because
     * toString is called on each. Only a null alergiaObs is tolerated, and it becomes a single
     * space. An empty list yields a body with no rows, unlike afiliaciones.
     */
    private POCDMT000040Component3 alergias(ObjectFactory factory, List<Map> alergias, Map datosMedico) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();

        section.getTemplateId().add(this.templateId(factory, "2.16.840.1.113883.10.20.22.2.22"));

        section.setCode(this.loincCode(factory, "48765-2"));
        section.setTitle(this.title(factory, "Alergias y reacciones adversas"));

        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();

        table.setWidth("100%");
        StrucDocThead thead = this.tablaHead(factory, new String[]{"Alergeno", "Fecha inicial","Médico", "Reacción","Estado actual", "Observaciones"});
        table.setThead(thead);
        
        String contenidoTabla[][] = new String[alergias.size()][6];
        int i=0;
        for(Map alergia:alergias){
            String nombre = alergia.get("alergia").toString().trim();
            String fechaInicio = alergia.get("fechaInicio").toString().trim();
            // Every row shows the same physician, taken from datosMedico rather than from the
            // allergy.
            String medico = datosMedico.get("nombreUser").toString().trim();

            String observaciones = alergia.get("alergiaObs")!=null?alergia.get("alergiaObs").toString().trim():" ";
            // The Reacción column takes the alergeno value, and the Alergeno column takes alergia.
            String reaccion = alergia.get("alergeno").toString().trim();
            String estado = alergia.get("estadoActual").toString().trim();
            String fila[] = 
                {
                    nombre,
                    fechaInicio,
                    medico,
                    reaccion,
                    estado,
                    observaciones
                };
            contenidoTabla[i++] = fila;
        }    
    
        StrucDocTbody tbody = this.tablaBody(factory, contenidoTabla);
        table.getTbody().add(tbody);
        
        text.getContent().add(factory.createStrucDocTextTable(table));

        section.setText(text);
        obj.setSection(section);

        return obj;
    }
    
    /**
     * Matching is exact and case-sensitive. Both grandparent groups map to GRPRN, any other text
     * returns null, and a null argument throws.
     */
    private String hl7CodeFamily(String parentezco) {
        if( parentezco.equals("Abuelos Paternos")) {
            return "GRPRN";
        }else if ( parentezco.equals("Abuelos Maternos")){
            return "GRPRN";
        }else if ( parentezco.equals("Tios Maternos")){
            return "MUNCLE";
        }else if ( parentezco.equals("Tios Paternos")){
            return "PUNCLE";
        }else if ( parentezco.equals("Padre")){
            return "FTH";
        }else if ( parentezco.equals("Madre")){
            return "MTH";
        }else if ( parentezco.equals("Hermanos")){
            return "SIB";
        }else if ( parentezco.equals("Hijos")){
            return "SON";
        }
        
        return null;
    } 
    
}
