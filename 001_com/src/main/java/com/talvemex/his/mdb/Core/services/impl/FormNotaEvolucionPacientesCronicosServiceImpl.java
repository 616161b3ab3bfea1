/*
 * Stores and prints the records for chronic-disease patients: evolution notes, card forms, control
 * data and home visits. Each save method builds a new DTO from the request and stamps it with the
 * current time and the authenticated user's name. It takes the episode id from the patient event
 * loaded by event id, and hands the DTO to the MyBatis DAO. Each print method loads one stored
 * record, parses its JSON `datos` text into a map, and merges it with patient, hospital, contact
 * and author data into one sorted map. guardarSIC calls guardarDatosControl on its update path, so
 * both writes share one transaction. The only shared state is the injected DAOs and the two
 * response constants.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormSpppmsDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dao.SicControlDAO;
import com.talvemex.his.mdb.Core.dto.AdminVisitasDomiciliadasDTO;
import com.talvemex.his.mdb.Core.dto.FormDatosControlDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.FormTarjetaSicDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.dto.PacDiagnosticoCronicoConfirmadoDTO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.Core.services.FormNotaEvolucionPacientesCronicosService;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.NotasEnfermeriaDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormNotaEvolucionPacientesCronicosDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Every public method runs in a Spring transaction. Methods that catch exceptions return normally,
 * so Spring commits unless the catch block calls setRollbackOnly, as the two form-saving methods
 * do.
 */
@Service("formNotaEvolucionPacientesCronicosService")
@Transactional

public class FormNotaEvolucionPacientesCronicosServiceImpl implements FormNotaEvolucionPacientesCronicosService {

    /**
     * Status code and message paired in every success response built here; failures use the
     * literal code 0 instead.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

    /**
     * Main mapper for this class; it handles most reads and writes of notes, cards, control data,
     * visits, diagnoses and antecedents.
     */
    @Autowired
    FormNotaEvolucionPacientesCronicosDAOMybatis FormNotaEvolucionPacientesCronicosDAO;

    @Autowired
    HospitalDAO hospitalDAO;

    @Autowired
    GeneralDAOMyBatis GeneralDAO;

    @Autowired
    UsuarioDAO usuarioDAO;

    @Autowired
    ReportesDAO reportesDAO;

    @Autowired
    FormatosDAO formatosDAO;

    @Autowired
    NotasEnfermeriaDAO notasEnfermeriaDAO;

    @Autowired
    ProfesionalRolDAO profesionalRolDAO;

    @Autowired
    PacienteDAO pacienteDAO;

    @Autowired
    PacAfiliacionDAO pacAfiliacionDAO;

    @Autowired
    PacSpssDAO pacSpssDAO;

    /**
     * PersonalDAO under the name profesionalDAO; the print methods use it only to list emails and
     * phones.
     */
    @Autowired
    PersonalDAO profesionalDAO;

    @Autowired
    FormSpppmsDAO formSpppmsDAO;

    /**
     * Used only by consultarBajas; writes of control records go through the main mapper instead.
     */
    @Autowired
    SicControlDAO sicControlDAO;

    /**
     * Saves a new evolution note and, only when that insert returns 1, the child rows from the
     * same request: confirmed chronic diagnoses, control records and antecedents. Any exception
     * marks the transaction rollback-only, so a failure in a child row also discards the note and
     * the status change of the earlier note.
     */
    @Override
    public RespuestaGenerica guardarNotaEvolucionPacientesCronicos(FormNotaEvolucionPacientesCronicosDTO dto) {
        try{
            // The ids arrive as strings; a non-numeric value throws NumberFormatException, which
            // the catch turns into code 0 with the exception message.
            PacEventoDTO evento = FormNotaEvolucionPacientesCronicosDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
            // Looks up an existing note id for this patient; null means there is none, and the
            // status update is skipped.
            Integer id= FormNotaEvolucionPacientesCronicosDAO.formatoId(Integer.parseInt(dto.getPacienteId()));
            if(id!=null){
                FormNotaEvolucionGlobalDTO global= FormNotaEvolucionPacientesCronicosDAO.obtenerNotaEvolucionGlobal(id);
                // The earlier note is reloaded and saved back with status id 2 before the new note
                // is inserted.
                global.setFormatoEstatusId(2);
                FormNotaEvolucionPacientesCronicosDAO.actualizaNotaEvolucionEstatus(global);
            }
            FormNotaEvolucionPacientesCronicosDTO formato = new FormNotaEvolucionPacientesCronicosDTO();
            formato.setEventoId(dto.getEventoId());
            formato.setHospitalId(dto.getHospitalId());
            formato.setPacienteId(dto.getPacienteId());
            // The episode comes from the stored event, not the request; if no event is found this
            // throws and the whole save rolls back.
            formato.setEpisodioId(evento.getEpisodioId().toString());
            formato.setDatos(dto.getDatos());
            formato.setTsCreacion(new java.sql.Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            // The children are written only when this returns exactly 1; any other value still
            // ends in the success response below, with only the note and the status change saved.
            Integer idNotaEvolucion= FormNotaEvolucionPacientesCronicosDAO.guardarPacientesCronicos(formato);
            if(idNotaEvolucion==1){
                // The diagnosis list is read without a null check; a null list throws and rolls
                // back the note.
                for (PacDiagnosticoCronicoConfirmadoDTO cronicoConfirmado: dto.getPacDiagnosticoCronicoConfirmadoDTOS()){
                    Integer validar=FormNotaEvolucionPacientesCronicosDAO.validarDiagnosticoCronico(evento.getPacienteId(),cronicoConfirmado.getNomCatCie10());
                    // A diagnosis is inserted only when the count for this patient and CIE-10 name
                    // is below 1. For example, count 0 inserts it and count 1 skips it, so a
                    // repeated diagnosis is not stored twice.
                    if(validar<1){
                        PacDiagnosticoCronicoConfirmadoDTO pac = new PacDiagnosticoCronicoConfirmadoDTO();
                        pac.setEventoId(evento.getEventoId());
                        pac.setFechaRegistro(new Date());
                        pac.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                        pac.setIdPaciente(evento.getPacienteId());
                        pac.setNomCatCie10(cronicoConfirmado.getNomCatCie10());
                        pac.setTipoDiagnostico(cronicoConfirmado.getTipoDiagnostico());
                        // Links the diagnosis to the id held on the formato object after its
                        // insert.
                        pac.setFormatoId(formato.getFormatoId());
                        pac.setEstatus(1);
                        FormNotaEvolucionPacientesCronicosDAO.guardarDiagnosticoCronicoConfirmado(pac);

                    }
                }

                // Unlike the diagnosis and antecedent lists, this list is optional; null skips the
                // control records.
                if(dto.getSicControlDTO()!=null) {
                    for (SicControlDTO sicControlDTO : dto.getSicControlDTO()) {
                        // The hospital is resolved from the logged-in user's role on each pass,
                        // not from the request's hospitalId. A role that is not numeric throws and
                        // rolls back.
                        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
                        HospitalDTO hospitalDTO = hospitalDAO.obtenerIdHospitalMybatis(idRol);
                        SicControlDTO sicControl = new SicControlDTO();
                        sicControl.setBajaMotivoId(sicControlDTO.getBajaMotivoId());
                        sicControl.setTipoOperacionId(sicControlDTO.getTipoOperacionId());
                        sicControl.setTipoBajaId(sicControlDTO.getTipoBajaId());
                        sicControl.setFechaRegistro(new java.sql.Timestamp(new Date().getTime()));
                        sicControl.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                        sicControl.setHospitalId(hospitalDTO.getHospitalId());
                        // Each control record keeps the event id sent with it, which may differ
                        // from the note's event.
                        sicControl.setEventoId(sicControlDTO.getEventoId());
                        FormNotaEvolucionPacientesCronicosDAO.guardarSicControl(sicControl);
                    }

                }
                for( PacAntecedentesDTO antecedente : dto.getPacAntecedentesDTO()){
                    // Only antecedents without an event id are inserted and bound to this note's
                    // event; entries that already carry one are skipped.
                    if(antecedente.getEventoId()==null){
                        PacAntecedentesDTO antecedentes = new PacAntecedentesDTO();
                        antecedentes.setIdPaciente(evento.getPacienteId());
                        antecedentes.setAntecedentesId(antecedente.getAntecedentesId());
                        antecedentes.setFamiliaresId(antecedente.getFamiliaresId());
                        antecedentes.setFechaRegistro(new Date());
                        antecedentes.setParentescoNombre(antecedente.getParentescoNombre());
                        antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                        antecedentes.setEventoId(evento.getEventoId());
                        FormNotaEvolucionPacientesCronicosDAO.guardarPacAntecedentes(antecedentes);
                    }
                }

            }
            return new RespuestaGenerica(OK,msjOK);
        }catch (Exception e){
            e.printStackTrace();
            // The exception is caught here, so without this call Spring would commit the partial
            // writes made before the failure.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new RespuestaGenerica(0,e.getMessage());
        }
    }

    /**
     * Records a home visit. When the insert returns 1 and the visit result is 3 to 6, it also
     * writes a discharge control record for the patient.
     */
    @Override
    public RespuestaGenerica registrarVisita(AdminVisitasDomiciliadasDTO dto) {
        try{
            AdminVisitasDomiciliadasDTO adminVisitasDomiciliadas = new AdminVisitasDomiciliadasDTO();
            adminVisitasDomiciliadas.setPacienteId(dto.getPacienteId());
            adminVisitasDomiciliadas.setFechaVisita(dto.getFechaVisita());
            adminVisitasDomiciliadas.setResultadoVisitaId(dto.getResultadoVisitaId());
            adminVisitasDomiciliadas.setFechaProximaVisita(dto.getFechaProximaVisita());
            adminVisitasDomiciliadas.setFechaCapturaVisita(new Date());
            adminVisitasDomiciliadas.setObservaciones(dto.getObservaciones());
            adminVisitasDomiciliadas.setFechaRegistro(new Date());
            adminVisitasDomiciliadas.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

            Integer guardarVisita=FormNotaEvolucionPacientesCronicosDAO.guardarVisitasDomiciliadas(adminVisitasDomiciliadas);
            if(guardarVisita==1){
                // Both bounds are exclusive, so only results 3, 4, 5 and 6 qualify; 2 or 7 save
                // the visit alone. A null result throws on unboxing and ends in the generic error
                // message.
                if( dto.getResultadoVisitaId()>2  &&  dto.getResultadoVisitaId()<7 ){
                    SicControlDTO sicControl = new SicControlDTO();

                    Integer  idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
                    HospitalDTO hospital =hospitalDAO.obtenerIdHospitalMybatis(idRol);
                    // The event for the control record comes from a lookup by patient id; the
                    // visit request carries no event.
                    Integer eventoId= FormNotaEvolucionPacientesCronicosDAO.formatoCronicoId(dto.getPacienteId());
                    sicControl.setEventoId(eventoId);
                    sicControl.setHospitalId(hospital.getHospitalId());
                    sicControl.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    sicControl.setFechaRegistro(new Date());
                    // Operation type is fixed at 2 for every record written here; the note path
                    // copies it from the request instead.
                    sicControl.setTipoOperacionId(2);

                    // Map the visit result to the discharge reason
                    switch (dto.getResultadoVisitaId()){
                        // The mapping is not in order: 3 gives 1, 4 gives 2, 5 gives 4 and 6 gives
                        // 3.
                        case 3:
                            sicControl.setBajaMotivoId(1);
                        break;
                        case 4:
                            sicControl.setBajaMotivoId(2);
                        break;
                        case 5:
                            sicControl.setBajaMotivoId(4);
                        break;
                        case 6:
                            sicControl.setBajaMotivoId(3);
                        break;
                    }
                    // Result 6 gets discharge type 1, while results 3, 4 and 5 get type 2.
                    if(dto.getResultadoVisitaId().equals(6))
                        sicControl.setTipoBajaId(1);
                    else
                        sicControl.setTipoBajaId(2);

                    FormNotaEvolucionPacientesCronicosDAO.guardarSicControl(sicControl);


                }

            }

            return new RespuestaGenerica(OK,msjOK);
        }catch (Exception e){
            // This catch does not call setRollbackOnly and returns a fixed text instead of the
            // exception message.
            e.printStackTrace();
            return new RespuestaGenerica(0,"Error al guardar visita");
        }
    }

    /**
     * No try block here, so DAO exceptions reach the caller instead of becoming a code-0 response.
     */
    @Override
    public RespuestaGenerica consultarVisitas(AdminVisitasDomiciliadasDTO dto) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "visitas", FormNotaEvolucionPacientesCronicosDAO.listaVisitas(dto.getPacienteId()));
    }

    /**
     * Passes the whole request DTO to the DAO as the filter and returns the list under the key
     * "bajas".
     */
    @Override
    public RespuestaGenerica consultarBajas(SicControlDTO dto) {
        return  new RespuestaGenerica(OK,msjOK,"bajas",sicControlDAO.obtenerSicControl(dto));
    }

    /**
     * Builds the print data for one evolution note by its format id. Any failure, including a
     * missing note, malformed JSON or an unknown author, returns code 0 with the exception
     * message.
     */
    @Override
    public RespuestaGenerica imprimirNotaEvolucionPacientesCronicos(Integer formatoId) {
        try{
            ObjectMapper mapper = new ObjectMapper();
            Map<String, Object> lista;
            FormNotaEvolucionPacientesCronicosDTO nota = FormNotaEvolucionPacientesCronicosDAO.obtenerNotaEvolucionPacientesCronico(formatoId);
            // The stored `datos` must be a JSON object; an array or a scalar makes readValue
            // throw.
            lista = mapper.readValue(nota.getDatos(), new TypeReference<Map<String, Object>>() {});
            PacEventoDTO pacEvento =FormNotaEvolucionPacientesCronicosDAO.obtenerPacEvento(Integer.parseInt(nota.getEventoId()));
            List<Map<String, Object>> evento = notasEnfermeriaDAO.obtenerEventoNE(Integer.parseInt(nota.getEventoId()));
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
            Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
            List imagen = new ArrayList<>();
            imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
            // A TreeMap keeps keys sorted. Because the JSON entries are merged after the fixed
            // lookups, a JSON key such as "paciente" overwrites the lookup value. The entries put
            // after the merge, from "estatus" to "image", overwrite any JSON keys of the same
            // name.
            Map<String, Object> datos = new TreeMap<>();
            // The author is found from the note's creator username. If no match exists,
            // getAgenteId on null throws.
            int idPersonal = profesionalRolDAO.obtenerXUsername(nota.getUsCreacion()).getAgenteId();
            FormNotaEvolucionPacientesCronicosDAO.obtenerProfSaludEspecialidadById(idPersonal);
            AgenteCorreoDTO dto = new AgenteCorreoDTO();
            AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
            // Email and phone lists are fetched by setting the patient's id as agenteId.
            dto.setAgenteId(pacEvento.getPacienteId());
            dtos.setAgenteId(pacEvento.getPacienteId());
            List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto);
            List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
            AdmPersonalDTO prof = GeneralDAO.obtenerPersonal(idPersonal);
            datos.put("hospital", formatosDAO.obtenerInfoHospital(Integer.parseInt(nota.getHospitalId())));
            datos.put("spss", spss);
            datos.put("afiliacion", pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId()));
            datos.put("correos", correos);
            datos.put("telefonos", telefonos);
            datos.put("direccionNormal", direccionNormal);
            datos.put("direccionOtra", direccionOtra);
            // Formats the author as "Paterno Materno, Nombre", or "Paterno, Nombre" when the
            // maternal surname is null. For example, parts A, B, C give "A B, C", and with B null
            // they give "A, C".
            datos.put("nombreUsuarioRegistro", prof.getMaterno()!=null ? prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre() : prof.getPaterno()+", "+prof.getNombre() );
            datos.put("paciente", paciente);
            lista.forEach(datos::put);
            // True only when both the removal timestamp and the removal user are null; either one
            // set marks the note as cancelled.
            datos.put("estatus",   nota.getTsEliminacion()==null&&nota.getUsEliminacion()==null );
            datos.put("fechaRegistro", nota.getTsCreacion());
            datos.put("fechaAnulacion",nota.getTsEliminacion());
            datos.put("usuarioAnulacion",nota.getUsEliminacion());

            datos.put("evento", evento);
            datos.put("image", imagen);
            return new RespuestaGenerica(OK, msjOK, "notaEvolucionPC", datos);
        }catch (Exception e){
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

    /**
     * Inserts the card form when the patient has none, or otherwise saves the control data and
     * updates the card.
     */
    @Override
    public RespuestaGenerica guardarSIC(FormTarjetaSicDTO dto) {
        // This lookup runs outside the try, so a bad patient id or a DAO error here propagates to
        // the caller instead of returning code 0.
        Integer validarSIC=FormNotaEvolucionPacientesCronicosDAO.validarSIC(Integer.parseInt(dto.getPacienteId()));

        try{
            PacEventoDTO evento = FormNotaEvolucionPacientesCronicosDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
            FormTarjetaSicDTO formato = new FormTarjetaSicDTO();
            formato.setEventoId(dto.getEventoId());
            formato.setHospitalId(dto.getHospitalId());
            formato.setPacienteId(dto.getPacienteId());
            formato.setEpisodioId(evento.getEpisodioId().toString());
            formato.setDatos(dto.getDatos());
            formato.setTsCreacion(new java.sql.Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            // A null result means the patient has no card yet. Any non-null value, read as a card
            // id, selects the update path.
            if(validarSIC==null){
                FormNotaEvolucionPacientesCronicosDAO.guardarFormTarjetaSic(formato);
            }else{
                // The control data is saved before the card update and in the same transaction.
                // Its exceptions land in this catch and roll back both writes.
                guardarDatosControl(dto);
                FormNotaEvolucionPacientesCronicosDAO.actualizaFormTarjetaSic(formato);
            }


            return new RespuestaGenerica(OK,msjOK);
        }catch (Exception e){
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new RespuestaGenerica(0,e.getMessage());
        }

    }

    /**
     * Builds the print data for a card form the same way as the note printout. It also adds the
     * author's CURP, agent id and a cedula looked up by agent and specialty, and the result goes
     * under the key "tarjetaSIC".
     */
    @Override
    public RespuestaGenerica imprimirSIC(Integer formatoId) {
        try{
            ObjectMapper mapper = new ObjectMapper();
            Map<String, Object> lista;
            FormTarjetaSicDTO nota = FormNotaEvolucionPacientesCronicosDAO.obtenerTarjetaSic(formatoId);
            lista = mapper.readValue(nota.getDatos(), new TypeReference<Map<String, Object>>() {});
            PacEventoDTO pacEvento =FormNotaEvolucionPacientesCronicosDAO.obtenerPacEvento(Integer.parseInt(nota.getEventoId()));
            List<Map<String, Object>> evento = notasEnfermeriaDAO.obtenerEventoNE(Integer.parseInt(nota.getEventoId()));
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
            Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
            List imagen = new ArrayList<>();
            imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
            Map<String, Object> datos = new TreeMap<>();
            int idPersonal = profesionalRolDAO.obtenerXUsername(nota.getUsCreacion()).getAgenteId();
            // This DTO is read only for its CURP; a null result throws and yields code 0.
            AdmPersonalDTO pers= FormNotaEvolucionPacientesCronicosDAO.obtenerProfSaludEspecialidadById(idPersonal);
            AgenteCorreoDTO dto = new AgenteCorreoDTO();
            AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
            dto.setAgenteId(pacEvento.getPacienteId());
            dtos.setAgenteId(pacEvento.getPacienteId());
            List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto);
            List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
            AdmPersonalDTO prof = GeneralDAO.obtenerPersonal(idPersonal);
            datos.put("hospital", formatosDAO.obtenerInfoHospital(Integer.parseInt(nota.getHospitalId())));
            // The card's JSON must contain "servEspecialidadId" with a numeric value; a missing
            // key throws NullPointerException and the response is code 0.
            datos.put("cedulaU",formSpppmsDAO.cedulaProfServEspecialidad(idPersonal,Integer.parseInt(lista.get("servEspecialidadId").toString())));
            datos.put("personalId",idPersonal);
            datos.put("curpU",pers.getCurp());
            datos.put("spss", spss);
            datos.put("afiliacion", pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId()));
            datos.put("correos", correos);
            datos.put("telefonos", telefonos);
            datos.put("direccionNormal", direccionNormal);
            datos.put("direccionOtra", direccionOtra);
            datos.put("nombreUsuarioRegistro", prof.getMaterno()!=null ? prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre() : prof.getPaterno()+", "+prof.getNombre() );
            datos.put("paciente", paciente);
            lista.forEach(datos::put);
            datos.put("estatus",   nota.getTsEliminacion()==null&&nota.getUsEliminacion()==null );
            datos.put("fechaRegistro", nota.getTsCreacion());
            datos.put("fechaAnulacion",nota.getTsEliminacion());
            datos.put("usuarioAnulacion",nota.getUsEliminacion());

            datos.put("evento", evento);
            datos.put("image", imagen);
            return new RespuestaGenerica(OK, msjOK, "tarjetaSIC", datos);
        }catch (Exception e){
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

    /**
     * Inserts control data for the patient when none exists, or updates it when one does. It has
     * no try block, so failures propagate to the caller, which for guardarSIC triggers a rollback.
     */
    @Override
    public void guardarDatosControl(FormTarjetaSicDTO dto) {
        Integer validarDC= FormNotaEvolucionPacientesCronicosDAO.validarDC(Integer.parseInt(dto.getPacienteId()));
        PacEventoDTO evento = FormNotaEvolucionPacientesCronicosDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
        FormDatosControlDTO formato= new FormDatosControlDTO();
        // A count of 0 inserts and a positive count updates. A negative count writes nothing, and
        // null throws on unboxing.
        if(validarDC==0){
            formato.setEventoId(dto.getEventoId());
            formato.setHospitalId(dto.getHospitalId());
            formato.setPacienteId(dto.getPacienteId());
            formato.setEpisodioId(evento.getEpisodioId().toString());
            formato.setDatos(dto.getDatosControl());
            formato.setTsCreacion(new java.sql.Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            FormNotaEvolucionPacientesCronicosDAO.guardarFormDatosControl(formato);
        }else if (validarDC>0){
            // The update DTO carries only the new JSON and a format id. That id is the patient's
            // card id from validarSIC, not a value returned by validarDC.
            formato.setDatos(dto.getDatosControl());
            formato.setFormatoId(FormNotaEvolucionPacientesCronicosDAO.validarSIC(Integer.parseInt(dto.getPacienteId())));
            FormNotaEvolucionPacientesCronicosDAO.actualizaFormDatosControl(formato);
        }


    }

    /**
     * Builds the print data for a control-data form, with the same merge and key rules as the card
     * printout, including the required "servEspecialidadId" key. The result goes under the key
     * "datosControl".
     */
    @Override
    public RespuestaGenerica imprimirDatosControl(Integer formatoId) {
        try{
            ObjectMapper mapper = new ObjectMapper();
            Map<String, Object> lista;
            FormDatosControlDTO nota = FormNotaEvolucionPacientesCronicosDAO.obtenerFormDatosControl(formatoId);
            lista = mapper.readValue(nota.getDatos(), new TypeReference<Map<String, Object>>() {});
            PacEventoDTO pacEvento =FormNotaEvolucionPacientesCronicosDAO.obtenerPacEvento(Integer.parseInt(nota.getEventoId()));
            List<Map<String, Object>> evento = notasEnfermeriaDAO.obtenerEventoNE(Integer.parseInt(nota.getEventoId()));
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
            Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
            List imagen = new ArrayList<>();
            imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
            Map<String, Object> datos = new TreeMap<>();
            int idPersonal = profesionalRolDAO.obtenerXUsername(nota.getUsCreacion()).getAgenteId();
            AdmPersonalDTO pers= FormNotaEvolucionPacientesCronicosDAO.obtenerProfSaludEspecialidadById(idPersonal);
            AgenteCorreoDTO dto = new AgenteCorreoDTO();
            AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
            dto.setAgenteId(pacEvento.getPacienteId());
            dtos.setAgenteId(pacEvento.getPacienteId());
            List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto);
            List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
            AdmPersonalDTO prof = GeneralDAO.obtenerPersonal(idPersonal);
            datos.put("hospital", formatosDAO.obtenerInfoHospital(Integer.parseInt(nota.getHospitalId())));
            datos.put("cedulaU",formSpppmsDAO.cedulaProfServEspecialidad(idPersonal,Integer.parseInt(lista.get("servEspecialidadId").toString())));
            datos.put("personalId",idPersonal);
            datos.put("curpU",pers.getCurp());
            datos.put("spss", spss);
            datos.put("afiliacion", pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId()));
            datos.put("correos", correos);
            datos.put("telefonos", telefonos);
            datos.put("direccionNormal", direccionNormal);
            datos.put("direccionOtra", direccionOtra);
            datos.put("nombreUsuarioRegistro", prof.getMaterno()!=null ? prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre() : prof.getPaterno()+", "+prof.getNombre() );
            datos.put("paciente", paciente);
            lista.forEach(datos::put);
            // Same cancellation rule as the other printouts: true only while both removal fields
            // are null.
            datos.put("estatus",   nota.getTsEliminacion()==null&&nota.getUsEliminacion()==null );
            datos.put("fechaRegistro", nota.getTsCreacion());
            datos.put("fechaAnulacion",nota.getTsEliminacion());
            datos.put("usuarioAnulacion",nota.getUsEliminacion());
            datos.put("evento", evento);
            datos.put("image", imagen);
            return new RespuestaGenerica(OK, msjOK, "datosControl", datos);
        }catch (Exception e){
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

}
