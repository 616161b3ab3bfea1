package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.dao.mybatis.PacSpssMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.PSGMybatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.EnFamily;
import org.hl7.v3.resumenClinico.EnGiven;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.IVXBTS;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.PN;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedEntity;
import org.hl7.v3.resumenClinico.POCDMT000040Component1;
import org.hl7.v3.resumenClinico.POCDMT000040Component2;
import org.hl7.v3.resumenClinico.POCDMT000040DocumentationOf;
import org.hl7.v3.resumenClinico.POCDMT000040EncompassingEncounter;
import org.hl7.v3.resumenClinico.POCDMT000040HealthCareFacility;
import org.hl7.v3.resumenClinico.POCDMT000040LegalAuthenticator;
import org.hl7.v3.resumenClinico.POCDMT000040Location;
import org.hl7.v3.resumenClinico.POCDMT000040Performer1;
import org.hl7.v3.resumenClinico.POCDMT000040Person;
import org.hl7.v3.resumenClinico.POCDMT000040Place;
import org.hl7.v3.resumenClinico.POCDMT000040ResponsibleParty;
import org.hl7.v3.resumenClinico.POCDMT000040ServiceEvent;
import org.hl7.v3.resumenClinico.POCDMT000040StructuredBody;
import org.hl7.v3.resumenClinico.ST;
import org.hl7.v3.resumenClinico.TEL;
import org.hl7.v3.resumenClinico.TS;
import org.hl7.v3.resumenClinico.XServiceEventPerformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {
    
    @Resource private ResumenClinicoDAO resumenClinicoDAO;
    @Autowired PSGMybatis pgSDAO;
    @Autowired private PacSpssMybatis paCSpssDAO;
    /**
     * Produces 14 digits of local wall-clock time with no zone. Every caller appends the fixed
     * "-0600" itself, so this pattern must stay zone-free or the offset would appear twice.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Builds the legal authenticator, with signature code "S" and the creation time. Only the
     * first entry of "ProfesionalResp" is used. An empty list throws IndexOutOfBoundsException. A
     * null cedula, telefono, correo, nombre, paterno or materno throws NullPointerException,
     * because each value is read with toString().
     */
    private POCDMT000040LegalAuthenticator datosFirmante(ObjectFactory factory, TS fechaCreacion, Integer pacienteId) {
        POCDMT000040LegalAuthenticator obj = factory.createPOCDMT000040LegalAuthenticator();
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        POCDMT000040Person nombreProfesional = factory.createPOCDMT000040Person();

        obj.setTime(fechaCreacion);
        CS codigoFirma = factory.createCS();
        codigoFirma.setCode("S");
        obj.setSignatureCode(codigoFirma);

        Map<String, Object> datos = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(pacienteId);
        List<Map<String, Object>> lista = (List) datos.get("ProfesionalResp");
        Map<String, Object> profesionalResp = lista.get(0);
        // The id must be an Integer in the DAO map; a Long here would throw ClassCastException.
        Integer profId = (Integer) profesionalResp.get("admProfSaludGralId");
        Map<String, Object> datosProfesional = resumenClinicoDAO.obtenerDatosProfesionalDestinatario(profId);

        II cedula = factory.createII();
        cedula.setRoot("2.16.840.1.113883.3.215.12.18");
        cedula.setExtension(datosProfesional.get("cedula").toString().trim());
        entity.getId().add(cedula);

        entity.getAddr().add(direccionProfesional(factory, datosProfesional));
        
        TEL telefono = factory.createTEL();
        // The prefix is prepended as-is, so a stored phone that already carries it ends up with it
        // twice.
        telefono.setValue("+52" + datosProfesional.get("telefono").toString().trim());
        entity.getTelecom().add(telefono);
        
        TEL mail = factory.createTEL();
        mail.setValue(datosProfesional.get("correo").toString().trim());
        entity.getTelecom().add(mail);
        
        // The Person built at declaration is replaced here; only this instance is attached to the
        // entity.
        nombreProfesional = factory.createPOCDMT000040Person();
        PN nombreCompleto = factory.createPN();
        EnGiven nombre = factory.createEnGiven();
        nombre.setContenido(datosProfesional.get("nombre").toString().trim());  
        EnFamily paterno = factory.createEnFamily();
        paterno.setContenido(datosProfesional.get("paterno").toString().trim()); 
        EnFamily materno = factory.createEnFamily();
        materno.setContenido(datosProfesional.get("materno").toString().trim()); 
        // Content order fixes the name order: given name, then paternal surname, then maternal
        // surname.
        nombreCompleto.getContent().add(factory.createENGiven(nombre));
        nombreCompleto.getContent().add(factory.createENFamily(paterno));
        nombreCompleto.getContent().add(factory.createENFamily(materno));
        nombreProfesional.getName().add(nombreCompleto);
        
        entity.setAssignedPerson(nombreProfesional);
        obj.setAssignedEntity(entity);

        return obj;
    }
    
    /**
     * Builds documentationOf with a PCPR service event. It holds the episode id, the episode date
     * interval and the primary-care performer. getPacEpsiodio must return a non-null map with
     * "episodioId", "fechaInicio" and "idResponsable".
     */
    private POCDMT000040DocumentationOf datosEpisodio(ObjectFactory factory, Integer pacienteId, HospitalDTO hospital){
        POCDMT000040DocumentationOf obj = factory.createPOCDMT000040DocumentationOf();
        POCDMT000040ServiceEvent event = factory.createPOCDMT000040ServiceEvent();
        obj.getTypeCode().add("DOC");
          event.getClassCode().add("PCPR");           
       
        Map<String, Object> episodio = resumenClinicoDAO.getPacEpsiodio(pacienteId);

        II episodioId = factory.createII();
        episodioId.setRoot("2.16.840.1.113883.3.215.5.79.7");
        episodioId.setExtension(episodio.get("episodioId").toString().trim());
        event.getId().add(episodioId);

        CE tipoEpisodio = factory.createCE();
        tipoEpisodio.setCode("2.16.840.1.113883.5.4");
        tipoEpisodio.setCodeSystemName("actCode");
        tipoEpisodio.setCode("IMP");
        tipoEpisodio.setDisplayName("Hospitalización");
    
        IVLTS fechasEpisodio  = factory.createIVLTS();
        IVXBTS low = factory.createIVXBTS();
      
        // La fecha de inicio llega como texto ISO y se convierte a Date en la zona del sistema
        LocalDateTime localDateTime = LocalDateTime.parse(episodio.get("fechaInicio").toString());
         // The ISO text has no zone. It is pinned to the system zone here, and df formats in that
         // same default zone, so the wall-clock digits come back unchanged. The "-0600" suffix is
         // fixed whatever the system zone is.
         Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
         Date fecha = Date.from(instant);
        low.setValue(df.format(fecha) + "-0600");
        
        IVXBTS high = factory.createIVXBTS();
        // "fechaFin" must be a java.util.Date or the cast fails. An open episode with no end gets
        // the all-zero placeholder "00000000000000-0600" instead of an omitted bound.
        high.setValue(episodio.get("fechaFin") != null ? df.format((Date) episodio.get("fechaFin")) + "-0600" : "00000000000000-0600");
        
        // Low is added before high, and the rest list keeps that order in the interval.
        fechasEpisodio.getRest().add(factory.createIVLTSLow(low));
        fechasEpisodio.getRest().add(factory.createIVLTSHigh(high));
      
        event.setEffectiveTime(fechasEpisodio);

        POCDMT000040Performer1 performer = factory.createPOCDMT000040Performer1();
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        POCDMT000040Person person = factory.createPOCDMT000040Person();
        
        performer.setTypeCode(XServiceEventPerformer.PRF);
        CE functionCode = factory.createCE();
        functionCode.setCodeSystem("2.16.840.1.113883.12.443");
        functionCode.setCodeSystemName("Provider Role");
        functionCode.setCode("PP");
        functionCode.setDisplayName("Primary Care Provider");
  
        
        performer.setFunctionCode(functionCode);
        
        // "idResponsable" must arrive as a Long. A null value throws NullPointerException and an
        // Integer throws ClassCastException. intValue() keeps only the low 32 bits, so 4294967297L
        // becomes 1.
        Long valorLong = (Long) episodio.get("idResponsable");
        Integer valorInteger = valorLong.intValue();
        // Writes the narrowed value back into the DAO map, so any later read of "idResponsable"
        // from this map sees an Integer, not a Long.
        episodio.put("idResponsable", valorInteger);
        Map<String, Object> profesionalResponsable = resumenClinicoDAO.obtenerDatosProfesionalDestinatario((Integer) episodio.get("idResponsable"));

        II cedula = factory.createII();
        cedula.setRoot("2.16.840.1.113883.3.215.12.18");
        entity.getId().add(cedula);
       
        // When no professional is found, the person is still attached, with no name. When one is
        // found, nombre, paterno and materno must all be non-null.
        if (profesionalResponsable != null){
            String nombre = profesionalResponsable.get("nombre").toString().trim(); 
            String paterno = profesionalResponsable.get("paterno").toString().trim(); 
            String materno = profesionalResponsable.get("materno").toString().trim(); 

            person.getName().add(nombrePersona(factory, nombre, paterno, materno));
        }
        entity.setAssignedPerson(person);
        
        entity.setRepresentedOrganization(organizacionEpisodio(factory, hospital));
        performer.setAssignedEntity(entity);
        
        event.getPerformer().add(performer);
        obj.setServiceEvent(event);

        return obj;
    }

    private CE tipoEpisodio(ObjectFactory factory, int tipoEpisodioId) {
        CE tipoEpisodio = factory.createCE();
        tipoEpisodio.setCodeSystem("2.16.840.1.113883.5.4");
        tipoEpisodio.setCodeSystemName("actCode");

        switch (tipoEpisodioId) {
            case 2:
                tipoEpisodio.setCode("AMB");
                tipoEpisodio.setDisplayName("Ambulatorio");
                break;
            case 3:
                tipoEpisodio.setCode("EMER");
                tipoEpisodio.setDisplayName("Emergencias");
                break;
            case 6:
                tipoEpisodio.setCode("IMP");
                tipoEpisodio.setDisplayName("Hospitalización");
                break;
            case 7:
                tipoEpisodio.setCode("SS");
                tipoEpisodio.setDisplayName("Corta Estancia");
                break;
            default:
                throw new RuntimeException("Tipo de episodio desconocido.");
        }

        return tipoEpisodio;
    }

    /**
     * Uses the same id-to-code table as tipoEpisodio. Both must change together, and so must
     * codigoAreaEncuentro, or an id accepted by one switch could throw in another.
     */
    private CE tipoEvento(ObjectFactory factory, int tipoEventoId) {
        CE tipoEvento = factory.createCE();
        tipoEvento.setCodeSystem("2.16.840.1.113883.5.4");
        tipoEvento.setCodeSystemName("actCode");

        switch (tipoEventoId) {
            case 2:
                tipoEvento.setCode("AMB");
                tipoEvento.setDisplayName("Ambulatorio");
                break;
            case 3:
                tipoEvento.setCode("EMER");
                tipoEvento.setDisplayName("Emergencias");
                break;
            case 6:
                tipoEvento.setCode("IMP");
                tipoEvento.setDisplayName("Hospitalización");
                break;
            case 7:
                tipoEvento.setCode("SS");
                tipoEvento.setDisplayName("Corta Estancia");
                break;
            default:
                throw new RuntimeException("Tipo de evento desconocido.");
        }

        return tipoEvento;
    }

    /**
     * Builds the encompassing encounter. The PacEventoDTO from obtenerPacEvento must be non-null,
     * with a non-null eventoId and fechaApertura.
     */
    private POCDMT000040Component1 datosEncuentro(ObjectFactory factory, DatosGeneralesEventoDTO dto, 
            HospitalDTO hospital){
        
        POCDMT000040Component1 obj = factory.createPOCDMT000040Component1();
        POCDMT000040EncompassingEncounter encounter = factory.createPOCDMT000040EncompassingEncounter();
        String ced;
        PacEventoDTO evento = paCSpssDAO.obtenerPacEvento(dto.getEventoId());

        II eventoId = factory.createII();
        eventoId.setRoot("2.16.840.1.113883.3.215.5.79.7");
        eventoId.setExtension(evento.getEventoId().toString().trim().trim());
        encounter.getId().add(eventoId);
        
        IVLTS fechasEvento = factory.createIVLTS();
        IVXBTS low = factory.createIVXBTS();
        low.setValue(df.format(evento.getFechaApertura())+ "-0600");
        low.setInclusive(true);
        IVXBTS high = factory.createIVXBTS();
        // Both bounds are inclusive. An open event with no closing date gets the all-zero
        // placeholder.
        high.setValue(evento.getFechaCierre() != null? df.format(evento.getFechaCierre()) + "-0600" : "00000000000000-0600");
        high.setInclusive(true);
        fechasEvento.getRest().add(factory.createIVLTSLow(low));
        fechasEvento.getRest().add(factory.createIVLTSHigh(high));
        encounter.setEffectiveTime(fechasEvento);

        POCDMT000040ResponsibleParty responsibleParty = factory.createPOCDMT000040ResponsibleParty();
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        POCDMT000040Person person = factory.createPOCDMT000040Person();
        
        // A cedula on the DTO takes precedence, and the DAO is queried only when it is null. If
        // both are null, the extension is an empty string rather than absent.
        if(dto.getCedulaProfesional() != null) {
             ced = dto.getCedulaProfesional();
        } else {
             ced = resumenClinicoDAO.cedulaProfesional(dto.getPersonalId());
        }
         
        II cedula = factory.createII();
        cedula.setRoot("2.16.840.1.113883.3.215.12.18");
        cedula.setExtension(ced != null ? ced.trim() : "");
        entity.getId().add(cedula);
        
        person.getName().add(nombrePersona(factory, dto.getNombreProfesional(), dto.getPrimerApellidoProfesional(), 
                dto.getSegundoApellidoProfesional()));
        
        entity.setAssignedPerson(person);
        entity.setRepresentedOrganization(organizacionEvento(factory, hospital));
        responsibleParty.setAssignedEntity(entity);
        encounter.setResponsibleParty(responsibleParty);
        
        CE motivoEgreso = factory.createCE();
        motivoEgreso.setCodeSystem("2.16.840.1.113883.12.112");
        motivoEgreso.setCodeSystemName("HL7 Discharge Disposition");
        // Null discharge data yields an empty code and an empty display name, not a missing
        // element.
        motivoEgreso.setCode(dto.getMotivoEgresoId() != null ? dto.getMotivoEgresoId().toString().trim().trim() : "");
        motivoEgreso.setDisplayName(dto.getMotivoEgreso() != null ? dto.getMotivoEgreso().trim() : "");
        
        encounter.setDischargeDispositionCode(motivoEgreso);
        encounter.setLocation(ubicacionEvento(factory, evento));
  
        obj.setEncompassingEncounter(encounter);
        return obj;
    }
    
    /**
     * Adds the facility ids in a fixed order, CLUES first and then the sanitary license. Each
     * carries only a root and an authority name.
     */
    private POCDMT000040Location ubicacionEvento(ObjectFactory factory, PacEventoDTO evento) {
        POCDMT000040Location obj = factory.createPOCDMT000040Location();
        POCDMT000040HealthCareFacility facility = factory.createPOCDMT000040HealthCareFacility();
        POCDMT000040Place location = factory.createPOCDMT000040Place();
        
        II clues = factory.createII();
        clues.setRoot("2.16.840.1.113883.4.631");
        clues.setAssigningAuthorityName("CLUES");
        facility.getId().add(clues);
        
        II licencia = factory.createII();
        licencia.setRoot("2.16.840.1.113883.3.215.1.1");
        licencia.setAssigningAuthorityName("Licencia Sanitaria");
        facility.getId().add(licencia);
        
        facility.setLocation(location);
        obj.setHealthCareFacility(facility);
        return obj;
    }
    
    /**
     * Accepts exactly the ids of tipoEvento and maps each one to a RoleCode area; any other id
     * throws.
     */
    private CE codigoAreaEncuentro(ObjectFactory factory, int tipoEventoId) {
        CE area = factory.createCE();
        area.setCodeSystem("2.16.840.1.113883.5.111");
        area.setCodeSystemName("RoleCode");
        
        switch (tipoEventoId) {
            case 2:
                area.setCode("PROFF");
                area.setDisplayName("Consultorio médico");
                break;
            case 3:
                area.setCode("ER");
                area.setDisplayName("Sala de emergencias");
                break;
            case 6:
                area.setCode("HOSP");
                area.setDisplayName("Hospitalización");
                break;
            case 7:
                area.setCode("OF");
                area.setDisplayName("Servicios Ambulatorios");
                break;
            default:
                throw new RuntimeException("Tipo de evento desconocido. (codigoAreaEncuentro)");
        }
        
        return area;
    }
    
    /**
     * Arma el cuerpo estructurado del documento con todas sus secciones.
     * @param factory
     * @param paciente
     * @param dto
     * @return 
     */
     private POCDMT000040Component2 cuerpoDocumento(ObjectFactory factory, PacPacienteDTO paciente, 
            DatosGeneralesEventoDTO dto) {

        // The sections appear in the document in the order they are added to the body below.
        POCDMT000040Component2 obj = factory.createPOCDMT000040Component2();
        POCDMT000040StructuredBody body = factory.createPOCDMT000040StructuredBody();
        
        //Seccion motivo de envio
        body.getComponent().add(motivoEnvio(factory, dto));
        //Listas para historia clinica
        body.getComponent().add(afiliaciones(factory, paciente.getIdPaciente()));
        Map listaFormatos = listaFormatos(paciente.getIdPaciente());
        List<Map> diagnosticos = listaDiagnosticos(paciente.getIdPaciente());
        List<Map> discapacidades = resumenClinicoDAO.obtenerDiscapacidadesResumen(paciente.getIdPaciente());
        // These are unchecked casts of the map from listaFormatos. A missing key gives a null
        // list, which is passed on unchanged to the section builders.
        List<Map> listaAlergias = (List) listaFormatos.get("listaAlergias");
        List<Map> listaPersonalesCronicos = (List) listaFormatos.get("listaPersonalesCronicos");
        List<Map> listaFamiliaresCronicos = (List) listaFormatos.get("listaFamiliaresCronicos");
        List<Map> listaAntecedentesFamiliares = (List) listaFormatos.get("listaAntecedentesCronicos");
        Map datosUsuarioHospitalizacion = (Map) listaFormatos.get("datosU");
        
        //*Listas para los medicamentos*
        List<Map> listaMedicamentosPrevios = resumenClinicoDAO.obtenerListaTratamientoFarma(paciente.getIdPaciente());
        listaMedicamentosPrescritos(paciente.getIdPaciente());
        
        //* Lista de los campos de texto
        List<Map> listaCampos = obtenerCamposTexto(paciente.getIdPaciente());
        // obtenerCamposTexto must return at least three entries: index 0 is the impression, 1 the
        // prognosis and 2 the free-text data. Fewer throws IndexOutOfBoundsException.
        Map impesion = (Map) listaCampos.get(0);
        Map datosTexto = (Map) listaCampos.get(2);
        List<Map> listaMedicamentosNota = (List<Map>) datosTexto.get("listaMedicamentos");
        
        //Agregar las listas a la seccion de historia clinica
        body.getComponent().add(alergias(factory, listaAlergias, datosUsuarioHospitalizacion));
        body.getComponent().add(antecedentesFamiliares(factory, listaFamiliaresCronicos));
        body.getComponent().add(antecedentesNoPatologicos(factory, paciente.getIdPaciente()));
        body.getComponent().add(antecedentesPatologicos(factory, listaPersonalesCronicos, paciente.getIdPaciente()));
        body.getComponent().add(discapacidades(factory, discapacidades));
        body.getComponent().add(medicamentosPreviosActuales(factory, listaMedicamentosPrevios));
        // A null value produces the section with empty text, so the section is never omitted.
        if(datosTexto.get("maniIniciales") != null){
            body.getComponent().add(manifestacionesIniciales(factory,((String) datosTexto.get("maniIniciales").toString().trim())));
        } else{
             body.getComponent().add(manifestacionesIniciales(factory, ""));
        }
        Map impresion = listaCampos.get(0);
        body.getComponent().add(impresionDiagnostica(factory, impresion));
        
        List<Map> diagnosticosNota = (List<Map>) datosTexto.get("diagnosticoEnfermedad");

        //Listas de problemas de salud 
        body.getComponent().add(diagnosticos(factory, diagnosticos));
        
        List<Map> procedimientos = resumenClinicoDAO.obtenerProcedimientosC(paciente.getIdPaciente());
                body.getComponent().add(procedimientos(factory, procedimientos));
        
         //Listas de medicamentos
        body.getComponent().add(medicamentosAdministrados(factory, listaMedicamentosNota));
                String evolucion = datosTexto.get("evalCuadroClinico") != null ? datosTexto.get("evalCuadroClinico").toString().trim() : "";
        body.getComponent().add(evolucion(factory, evolucion));
        
         //Signos vitales y resultados de laboratorio
        List<Map<String, Object>> signosVitales = pgSDAO.obtenerSvResumen(paciente.getIdPaciente());
        body.getComponent().add(signosVitales(factory, signosVitales));
        
         List<Map> pruebasLaboratorio = resumenClinicoDAO.obtenerPruebasLaboratorio(paciente.getIdPaciente());
                // "desarrolloComplicaciones" must be non-null, since it is read with toString().
                body.getComponent().add(resultadosLaboratorio(factory, pruebasLaboratorio, 
                        ((String)impresion.get("desarrolloComplicaciones").toString().trim())));
        //Plan de tratamiento con los medicamentos de alta
        
        List<Map> medicamentosAlta = resumenClinicoDAO.obtenerMedicamentosAlta(paciente.getIdPaciente());
                // Looks up exactly the key "indicaionesGenerales". A null value, or a key spelled
                // differently in the DAO map, throws NullPointerException.
                body.getComponent().add(planTratamiento(factory, medicamentosAlta, ((String) datosTexto.get("indicaionesGenerales").toString().trim())));
        
          Map pronostico = listaCampos.get(1);
        body.getComponent().add(pronosticoSalud(factory, pronostico));
        
        obj.setStructuredBody(body);

        return obj;
    }

    /**
     * Builds an identifier with only a root and no extension.
     */
    private II templateId(ObjectFactory factory, String root) {
        II templateId = factory.createII();
        templateId.setRoot(root);

        return templateId;
    }

    private CS loincCode(ObjectFactory factory, String code, String displayName) {
        CS codigo = factory.createCS();
        codigo.setCode(code);

        return codigo;
    }

    private CS loincCode(ObjectFactory factory, String code) {
        CS codigo = factory.createCS();
        codigo.setCode(code);

        return codigo;
    }

    private ST title(ObjectFactory factory, String title) {
        ST st = factory.createST();
        st.setContenido(title);

        return st;
    }


}
