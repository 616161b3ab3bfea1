/*
 * Spring service that builds clinical-record format data and wraps each result in a
 * RespuestaGenerica with a status code, a message and usually a response key. Methods look up an
 * event or a patient through the DAOs and MyBatis mappers. Several then parse the JSON string held
 * in a stored format's datos field into a Map with Jackson and copy out selected values.
 * listarHistorico turns a flat format list into an HSP→EP→EV→other tree and prunes incomplete
 * branches. obtenerNotaEvolucion maps NEG, NEC or HC note data onto one shared set of output keys.
 * The class-level @Transactional gives each public call its own transaction, and the only shared
 * state is the injected DAOs and the constant status values.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaGeneralDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.CeFormHistoriaClinicaGralDTO;
import com.talvemex.his.mdb.ECE.dto.DatosNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.EquipoRespuestaInmediataObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.services.FormatosService;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.AccesoRolesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormatosDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formatosService")
@Transactional
public class FormatosServiceImpl implements FormatosService {

    /**
     * Status codes are read once from EstatusResponse. Some methods use these fields and others
     * call EstatusResponse.OK.getEstatus() inline, and both give the same value.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    /**
     * Same text as the literal message passed inline by several methods.
     */
    private String msjOK = "Servicio ejecutado correctamente";

    /**
     * Used for the current event's formats, the hospital header and image, and the registered-user
     * lookup in obtenerDatosUsuario.
     */
    @Resource
    private FormatosDAO formatosDAO;

    /**
     * Used only by obtenerDatosUsuario, to turn the logged-in username into an agent id.
     */
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    /**
     * Used only by obtenerDiagnosticoEvento.
     */
    @Resource
    private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;

    /**
     * Main mapper. It resolves events, lists formats and loads single format rows whose datos is a
     * JSON string that later gets parsed.
     */
    @Autowired
    private FormatosDAOMybatis formatosDAOMybatis;

    /**
     * Used only by listarEventoActual for its event lookup. listarHistorico resolves the event
     * through formatosDAOMybatis instead.
     */
    @Autowired
    AccesoRolesDAOMyBatis accesoRolesDAOMyBatis ;

    /**
     * Used only by verificarNotas.
     */
    @Autowired
    GeneralDAOMyBatis generalDAOMyBatis;

    /**
     * Returns only HSP formats that lead, through at least one EP and one EV, to at least one
     * further format. Every other root and every incomplete branch is dropped. When the event is
     * not found it throws instead of returning an error response.
     */
    @Override
    public RespuestaGenerica listarHistorico(Integer eventoId) {
        // The event is loaded first because the history query needs both its patient id and its
        // event id.
        PacEventoDTO evento = formatosDAOMybatis.obtenerPacEvento(eventoId);
        if (evento !=null){
            List<FormatosDTO> lista=formatosDAOMybatis.listarHistorico(evento.getPacienteId(),evento.getEventoId());
            // For each format j, every format i in the same list is checked for an idPadre equal
            // to j's id. Links are made between the same DTO objects, so children attached to an
            // EP can also be reached through the HSP that holds that EP.
            for (int j = 0; j < lista.size(); j++) {
                List<FormatosDTO> listaHijos = new ArrayList<>();
                // The inner scan runs backwards, so children end up in reverse query order. For
                // example, EV rows with ids 10 and 11 under one EP give that EP the hijos [11,
                // 10].
                for (int i = lista.size()-1; i >=0; i--) {
                    // A child is linked only when its type fits its parent's type: HSP takes EP,
                    // EP takes EV, and EV takes any type except HSP, EP and EV. A row whose
                    // idPadre points at a parent of a non-matching type is never attached.
                    if(lista.get(j).getId().equals(lista.get(i).getIdPadre())){
                        if((lista.get(j).getTipo().equals("HSP")) && (lista.get(i).getTipo().equals("EP"))){
                            listaHijos.add(lista.get(i));
                        }
                        if((lista.get(j).getTipo().equals("EP")) && (lista.get(i).getTipo().equals("EV"))){
                            listaHijos.add(lista.get(i));
                        }
                        // Example: an EV parent with a child of type "NDE" gets that child, while
                        // an EV child under an EV parent is skipped.
                        if((lista.get(j).getTipo().equals("EV")) && !(lista.get(i).getTipo().equals("HSP")) &&!(lista.get(i).getTipo().equals("EP")) &&!(lista.get(i).getTipo().equals("EV"))){
                            listaHijos.add(lista.get(i));
                        }
                    }
                }
                // hijos is set only when at least one child matched. A format with no match keeps
                // whatever getHijos already held, and the pruning below tests that value against
                // null to find childless nodes.
                if(listaHijos.size()>0){
                    // añado la lista con formatos hijos de cada formato padre
                    lista.get(j).setHijos(listaHijos);
                }

            }
            // Pruning runs backwards so that remove(i) never shifts an index still to be visited.
            for (int i = lista.size()-1; i >= 0; i--) {
                // Non-HSP rows leave the top level here. Any that were linked stay reachable
                // through their parent's hijos.
                if(!lista.get(i).getTipo().equals("HSP")){
                    lista.remove(i);
                }
                else if(lista.get(i).getHijos() ==null){
                    lista.remove(i);
                }
                else {
                    // Second level. An EP with null hijos is removed from its HSP. hijos is an
                    // untyped list, so each element is cast back to FormatosDTO.
                    for (int j = lista.get(i).getHijos().size() - 1; j >= 0; j--) {
                        if (((FormatosDTO) lista.get(i).getHijos().get(j)).getHijos() == null) {
                            lista.get(i).getHijos().remove(j);
                        }
                        else{
                            // Third level. An EV with null hijos, meaning no non-structural child,
                            // is removed from its EP.
                            for (int k = ((FormatosDTO) lista.get(i).getHijos().get(j)).getHijos().size() - 1; k >= 0; k--) {
                                if (((FormatosDTO) ((FormatosDTO) lista.get(i).getHijos().get(j)).getHijos().get(k)).getHijos() == null) {
                                    ((FormatosDTO) lista.get(i).getHijos().get(j)).getHijos().remove(k);
                                }
                            }
                            // An EP that was left empty by the previous loop is also removed, and
                            // an HSP left empty is removed below. Trace: HSP→EP→EV where the EV
                            // has no children. The EV is removed, the EP becomes empty and is
                            // removed, then the HSP becomes empty and is removed, so nothing is
                            // returned.
                            if(((FormatosDTO) lista.get(i).getHijos().get(j)).getHijos().size()==0){
                                lista.get(i).getHijos().remove(j);
                            }
                        }
                    }
                    if(lista.get(i).getHijos().size()==0){
                        lista.remove(i);
                    }
                }
            }
            // The list may be empty when no branch reaches four levels. That still returns an OK
            // status under the key "historico".
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","historico",lista);
        } else {
            throw new RuntimeException("Evento no encontrado");
        }
    }
    /**
     * Returns the event's formats and fills in status only for EIE and NDE rows, reading it from
     * each row's stored JSON. Rows of any other type are returned as the DAO gave them. The
     * response holds the same DTO objects, changed in place.
     */
    @Override
    public RespuestaGenerica listarEventoActual(Integer eventoId) {
        // The event is resolved first, and the formats are then listed by the event id taken from
        // the loaded event.
        PacEventoDTO evento=accesoRolesDAOMyBatis.obtenerPacEvento(eventoId);
        if (evento !=null){
            // consulto los formatos del evento
            List<FormatosDTO> actual=formatosDAO.listarEventoActual(evento.getEventoId());

            for(FormatosDTO f :actual){  // Recorro la lista de formatosDTO obtenida y busco el tipo para sacar el estatus segun el tipo de formato.
                 // EIE
                if(f.getTipo().equals("EIE")){
                    Integer formatoId=f.getId();
                    FormEvaluacionInicialEnfermeriaDTO datosFormato;
                    try {
                        // Obtengo el objeto completo con los datosJson
                        datosFormato = formatosDAOMybatis.obtenerFormEvaluacionInicialEnfermeria(formatoId);
                        ObjectMapper mapper = new ObjectMapper();

                        // parseo los datos en objeto de tipo map
                        Map<String, Object> datos = mapper.readValue(datosFormato.getDatos(), new TypeReference<Map<String, Object>>(){});
                        Map<String, Object> eieMp= (Map<String, Object>) datos.get("eie");
                        // obtengo el estatus
                        Object usuario = eieMp.get("estatus");
                        // String.valueOf and then parseInt accept both a JSON number and a numeric
                        // string. A missing key turns into the text "null", and parseInt throws
                        // NumberFormatException, which is not an IOException and so leaves the
                        // loop.
                        String esta = String.valueOf(usuario);
                        // guardo el estatus en el objeto que se retorna
                        f.setStatus(Integer.parseInt(esta));
                        // The loaded row holds eventoId as a String. Only EIE rows get idEvento
                        // set.
                        f.setIdEvento(Integer.parseInt(datosFormato.getEventoId()));
                    } catch (IOException e) {
                        // On a JSON parse failure the stack trace is printed and the loop goes on,
                        // so that format's status stays unset.
                        e.printStackTrace();
                    }
                }
                // NDE
                if(f.getTipo().equals("NDE")){
                    // NDE status is read from the top level of datos, not from a nested object.
                    Integer formatoId=f.getId();
                    // This empty map is only a starting value. It is replaced by the parse result.
                    Map<String,Object> datos = new HashMap<>();
                    NotasEnfermeriaDTO datosFormato;
                    try {
                        datosFormato=formatosDAOMybatis.obtenerNotasEnfermeria(formatoId);
                        ObjectMapper mapper = new ObjectMapper();
                        datos = mapper.readValue(datosFormato.getDatos(), new TypeReference<Map<String, Object>>(){});
                        Object usuario = datos.get("estatus");
                        String esta = String.valueOf(usuario);
                        f.setStatus(Integer.parseInt(esta));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","actual",actual);
        } else {
            throw new RuntimeException("Evento no encontrado");
        }
    }

    /**
     * Two-step lookup: the event gives an episode id, and the main diagnosis of that episode is
     * returned under "diagnostico".
     */
    @Override
    public RespuestaGenerica obtenerDiagnosticoEvento(Integer eventoId){
        BuscadorDiagnosticoDTO dtoEpisodio=buscadorDiagnosticoDAO.obtenerPacEventobyentidad(eventoId);
        BuscadorDiagnosticoDTO diagnosticoEvento=buscadorDiagnosticoDAO.obtenerDiagnosticoPrincipal(dtoEpisodio.getEpisodioId());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","diagnostico",diagnosticoEvento);
    }

    /**
     * Picks formats of the given hospital for the module that matches the event type.
     */
    @Override
    public RespuestaGenerica obtenerFormatoByHopital(AdminFormatosDTO dto) {
        int hospitalId = dto.getIdHospital();
        Integer tipoEvento = formatosDAOMybatis.obtenerEvento(dto.getEventoId());
        // Event type maps to module id as 2→2, 3→4, 6→3 and 7→5. Any other type keeps module 0.
        // Example: type 6 gives moduloId 3, and the hospital's module-3 formats are returned under
        // "FHC".
        Integer moduloId =0;
        // el modulo se determina por el tipo de evento
        if(tipoEvento == 2){
            moduloId =2;
        } else if (tipoEvento == 3){
            moduloId =4;
        } else if (tipoEvento == 6) {
            moduloId =3;
        }else if (tipoEvento == 7){
            moduloId =5;
        }
        return new RespuestaGenerica(OK, msjOK, "FHC", formatosDAOMybatis.obtenerFormatoByHopital(hospitalId, moduloId));
    }

    /**
     * Header data: the map returned for the hospital gets an extra "image" entry holding a
     * one-element list with the hospital image.
     */
    @Override
    public RespuestaGenerica obtenerDatosEncabezado(HospitalDTO dto) {
        Map encabezado =formatosDAO.obtenerInfoHospital(dto.getHospitalId());

        List imagen=new ArrayList();
        // The same hospital id is passed to obtenerImagen as an int.
        imagen.add(formatosDAO.obtenerImagen(dto.getHospitalId().intValue()));
        // This call adds to the map that obtenerInfoHospital returned rather than to a copy.
        encabezado.put("image",imagen);

        return new RespuestaGenerica(OK, msjOK, "encabezado", encabezado);
    }

    /**
     * Returns the patient's general clinical-history formats as a list under
     * "CehistoriaClinicaGral".
     */
    @Override
    public RespuestaGenerica obtenerFormatoHCGActivo(Integer pacienteId) {
        List<FormHistoriaClinicaGeneralDTO> ceFormHistoriaClinicaGral = formatosDAOMybatis.obtenerCeFormHistoriaClinicaGral(pacienteId);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","CehistoriaClinicaGral",ceFormHistoriaClinicaGral);
    }

    /**
     * Uses the same response key, "CehistoriaClinicaGral", as the general-history method, though
     * this list holds hospitalization history entities.
     */
    @Override
    public RespuestaGenerica obtenerFormatoHCHGActivo(Integer pacienteId) {
        List<EntityFormHistorialClinicaHospitalizacionDTO> entityFormHistorialClinicaHospitalizacions=formatosDAOMybatis.obtenerCeFormHistoriaClinicaHosp(pacienteId);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","CehistoriaClinicaGral",entityFormHistorialClinicaHospitalizacions);
    }

    /**
     * The whole dto is passed to the mapper as the filter, and the list comes back under "Erio".
     */
    @Override
    public RespuestaGenerica obtenerFormatoErio(FormEquipoAtencionInmediataDTO dto) {
        List<EquipoRespuestaInmediataObsDTO> entityEquipoRespuestaInmediataObs=formatosDAOMybatis.obtenerFormErio(dto);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicion Ejecutado correctamente","Erio",entityEquipoRespuestaInmediataObs);
    }

    /**
     * The only method here that catches every exception itself. A failure returns the ERROR status
     * with the exception message instead of propagating to the caller.
     */
    @Override
    @Transactional
    public RespuestaGenerica verificarNotas(Integer pacienteId){
        try {
            Map<String, Object> informacion = new HashMap<>();
            // Both query results go into one map, under "NotasEvolucion" and "HojaIngreso".
            informacion.put("NotasEvolucion", generalDAOMyBatis.obtenerListarNotaEvolucionPaciente(pacienteId));
            informacion.put("HojaIngreso", generalDAOMyBatis.obtenerConsultarHojaIngresoPaciente(pacienteId));
            return new RespuestaGenerica(OK,msjOK,informacion);
        }catch (Exception e){
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    /**
     * Joins two result lists into a single untyped list under "listaFormatos". Evolution notes
     * come first, then admission sheets.
     */
    @Override
    public RespuestaGenerica listarNotas(Integer pacienteId) {
        Map<String, Object> informacion = new HashMap<>();
        List listaFormatos = new ArrayList<>();
        listaFormatos.addAll(formatosDAOMybatis.listaNotaEvolucionRegistrados(pacienteId));
        listaFormatos.addAll(formatosDAOMybatis.listaHojaIngresosRegistrados(pacienteId));
        informacion.put("listaFormatos", listaFormatos);

        return new RespuestaGenerica(OK, msjOK, informacion);
    }

    /**
     * Combines three patient queries in one map under "alerta", "cronicoConfirmado" and "notas".
     */
    @Override
    public RespuestaGenerica obtenerNotaEvolucionSer(Integer pacienteId) {
        Map<String, Object> informacion= new HashMap<>();
        List<FormNotaEvolucionGlobalDTO> notasEvolucionCheck = formatosDAOMybatis.notasEvolucionCheck(pacienteId);
        informacion.put("alerta",formatosDAOMybatis.obtenerAlerta(pacienteId));
        informacion.put("cronicoConfirmado",formatosDAOMybatis.obtenerDiagnosticoCronico(pacienteId));
        informacion.put("notas", notasEvolucionCheck);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","Info",informacion);
    }

    /**
     * The count from the mapper is returned unchanged under "totalFormatos".
     */
    @Override
    public RespuestaGenerica validarNotaIngreso(Integer eventoId){
        Integer aux = formatosDAOMybatis.validarNotaIngreso(eventoId);
        return new RespuestaGenerica(OK,msjOK,"totalFormatos",aux);
    }

    /**
     * Loads the format chosen by obtenerDatosNE for the patient and parses its JSON. It then
     * copies values into a flat map whose key names are the same whether the source was NEG, NEC
     * or HC. With no format data the response is OK with an empty Info map.
     */
    @Override
    public RespuestaGenerica obtenerNotaEvolucion(Integer pacienteId) {
        Map<String, Object> informacion= new HashMap<>();
        Map<String, Object> lista1 = new HashMap<>();
        ObjectMapper mapper = new ObjectMapper();
        DatosNotaEvolucionDTO datosNotaEvolucionDTO = formatosDAOMybatis.obtenerDatosNE(pacienteId);

        // A null result skips all parsing, and the empty informacion is returned.
        if (datosNotaEvolucionDTO != null) {
            // tipoFormato picks which mapper loads the row. Each branch tags the parsed map with
            // nameId so the blocks below know which data layout to read.
            switch (datosNotaEvolucionDTO.getTipoFormato()) {
                case "NEG":
                    FormNotaEvolucionGlobalDTO global1 = formatosDAOMybatis.obtenerNotaEvolucionGlobal(datosNotaEvolucionDTO.getFormatoId());
                    try {
                        lista1 = mapper.readValue(global1.getDatos(), new TypeReference<Map<String, Object>>() {});
                        lista1.put("nameId", "NEG");
                    } catch (IOException e) {
                        // A parse failure is rethrown as a RuntimeException with a fixed message,
                        // which drops the IOException details and rolls back the transaction.
                        throw new RuntimeException("Error al obtener los datos");
                    }
                    break;
                case "NEC":
                    FormNotaEvolucionPacientesCronicosDTO global2 = formatosDAOMybatis.obtenerFormNotaEvolucionPacientesCronicosDTO(datosNotaEvolucionDTO.getFormatoId());
                    try {
                        lista1 = mapper.readValue(global2.getDatos(), new TypeReference<Map<String, Object>>() {});
                        lista1.put("nameId", "NEC");
                    } catch (IOException e) {
                        throw new RuntimeException("Error al obtener los datos");
                    }
                    break;
                case "HC":

                    CeFormHistoriaClinicaGralDTO global3 = formatosDAOMybatis.obtenerCeFormHistoriaClinicaGral2(datosNotaEvolucionDTO.getFormatoId());
                    try {
                        lista1 = mapper.readValue(global3.getDatos(), new TypeReference<Map<String, Object>>() {});
                        lista1.put("nameId", "HC");
                    } catch (IOException e) {
                        throw new RuntimeException("Error al obtener los datos");
                    }
                    break;

                default:
                    break;
            }

            // NEG and NEC data use flat top-level keys named like the output keys, so values are
            // copied one to one by name.
            if(lista1.get("nameId").equals("NEG") || lista1.get("nameId").equals("NEC")) {
                // The chronic-program fields for diabetes, HTA, obesity, dislipidemias, metabolic
                // syndrome, alerts and program removal are copied only for NEC.
                if (lista1.get("nameId").equals("NEC")) {
                    informacion.put("tipoDiabetes", lista1.get("tipoDiabetes"));
                    informacion.put("fechaDeteccionDiabetes", lista1.get("fechaDeteccionDiabetes"));
                    informacion.put("fechaIngresoDiabetes", lista1.get("fechaIngresoDiabetes"));
                    informacion.put("anioDiagnosticoDiabetes", lista1.get("anioDiagnosticoDiabetes"));
                    informacion.put("tipoDeteccionDiabetes", lista1.get("tipoDeteccionDiabetes"));
                    informacion.put("farmacologicoDiabetes", lista1.get("farmacologicoDiabetes"));
                    informacion.put("especifiqueFarmacologicoDiabetes", lista1.get("especifiqueFarmacologicoDiabetes"));
                    informacion.put("noFarmacologicoDiabetes", lista1.get("noFarmacologicoDiabetes"));
                    informacion.put("especifiqueNoFarmacologicoDiabetes", lista1.get("especifiqueNoFarmacologicoDiabetes"));
                    informacion.put("fechaDeteccionHTA", lista1.get("fechaDeteccionHTA"));
                    informacion.put("anioDiagnosticoHTA", lista1.get("anioDiagnosticoHTA"));
                    informacion.put("tipoDeteccionHTA", lista1.get("tipoDeteccionHTA"));
                    informacion.put("fechaIngresoHTA", lista1.get("fechaIngresoHTA"));
                    informacion.put("farmacologicoHTA", lista1.get("farmacologicoHTA"));
                    informacion.put("especifiqueFarmacologicoHTA", lista1.get("especifiqueFarmacologicoHTA"));
                    informacion.put("noFarmacologicoHTA", lista1.get("noFarmacologicoHTA"));
                    informacion.put("especifiqueNoFarmacologicoHTA", lista1.get("especifiqueNoFarmacologicoHTA"));
                    informacion.put("fechaDeteccionObesidad", lista1.get("fechaDeteccionObesidad"));
                    informacion.put("tipoDeteccionObesidad", lista1.get("tipoDeteccionObesidad"));
                    informacion.put("fechaIngresoObesidad", lista1.get("fechaIngresoObesidad"));
                    informacion.put("anioIngresoObesidad", lista1.get("anioIngresoObesidad"));
                    informacion.put("farmacologicoObesidad", lista1.get("farmacologicoObesidad"));
                    informacion.put("especifiqueFarmacologicoObesidad", lista1.get("especifiqueFarmacologicoObesidad"));
                    informacion.put("noFarmacologicoObesidad", lista1.get("noFarmacologicoObesidad"));
                    informacion.put("especifiqueNoFarmacologicoObesidad", lista1.get("especifiqueNoFarmacologicoObesidad"));
                    informacion.put("fechaDeteccionDislipidemias", lista1.get("fechaDeteccionDislipidemias"));
                    informacion.put("anioIngresoDislipidemias", lista1.get("anioIngresoDislipidemias"));
                    informacion.put("tipoDeteccionDislipidemias", lista1.get("tipoDeteccionDislipidemias"));
                    informacion.put("fechaIngresoDislipidemias", lista1.get("fechaIngresoDislipidemias"));
                    informacion.put("farmacologicoDislipidemias", lista1.get("farmacologicoDislipidemias"));
                    informacion.put("especifiqueFarmacologicoDislipidemias", lista1.get("especifiqueFarmacologicoDislipidemias"));
                    informacion.put("noFarmacologicoDislipidemias", lista1.get("noFarmacologicoDislipidemias"));
                    informacion.put("especifiqueNoFarmacologicoDislipidemias", lista1.get("especifiqueNoFarmacologicoDislipidemias"));
                    informacion.put("fechaIngresoSM", lista1.get("fechaIngresoSM"));
                    informacion.put("pacienteControladoSM", lista1.get("pacienteControladoSM"));
                    informacion.put("alertaDMT1", lista1.get("alertaDMT1"));
                    informacion.put("alertaDMT2", lista1.get("alertaDMT2"));
                    informacion.put("alertaHTA", lista1.get("alertaHTA"));
                    informacion.put("alertaO", lista1.get("alertaO"));
                    informacion.put("alertaD", lista1.get("alertaD"));
                    informacion.put("dadoDeBajaPrograma", lista1.get("dadoDeBajaPrograma"));
                    informacion.put("bajaPrograma", lista1.get("bajaPrograma"));
                    informacion.put("tipoBaja", lista1.get("tipoBaja"));
                    informacion.put("reingresoPaciente", lista1.get("reingresoPaciente"));
                    informacion.put("fechaBajaPrograma", lista1.get("fechaBajaPrograma"));
                    informacion.put("sindromeMet", lista1.get("sindromeMet"));
                }
                // Copied for both NEG and NEC. A key missing from the JSON still appears in
                // informacion, with a null value, because HashMap stores null values.
                informacion.put("enfermedadCerebro", lista1.get("enfermedadCerebro"));
                informacion.put("enfermedadCerebroEsp", lista1.get("enfermedadCerebroEsp"));
                informacion.put("enfermedadCardio", lista1.get("enfermedadCardio"));
                informacion.put("enfermedadCardioEsp", lista1.get("enfermedadCardioEsp"));
                informacion.put("sedentarismo", lista1.get("sedentarismo"));
                informacion.put("sedentarismoEsp", lista1.get("sedentarismoEsp"));
                informacion.put("sobrepeso", lista1.get("sobrepeso"));
                informacion.put("sobrepesoEsp", lista1.get("sobrepesoEsp"));
                informacion.put("vih", lista1.get("vih"));
                informacion.put("vihEsp", lista1.get("vihEsp"));
                informacion.put("postMenopausia", lista1.get("postMenopausia"));
                informacion.put("tuberculosis", lista1.get("tuberculosis"));
                informacion.put("tuberculosisEsp", lista1.get("tuberculosisEsp"));
                informacion.put("terapiaHormonal", lista1.get("terapiaHormonal"));
                informacion.put("terapiaHormonalEsp", lista1.get("terapiaHormonalEsp"));
                informacion.put("hipertension", lista1.get("hipertension"));
                informacion.put("hipertensionEsp", lista1.get("hipertensionEsp"));
                informacion.put("diabetes", lista1.get("diabetes"));
                informacion.put("diabetesEsp", lista1.get("diabetesEsp"));
                informacion.put("dislipidemias", lista1.get("dislipidemias"));
                informacion.put("dislipidemiasEsp", lista1.get("dislipidemiasEsp"));
                informacion.put("enfermedadesMentales", lista1.get("enfermedadesMentales"));
                informacion.put("enfermedadesMentalesEsp", lista1.get("enfermedadesMentalesEsp"));
                informacion.put("alergicos", lista1.get("alergicos"));
                informacion.put("alergicosEsp", lista1.get("alergicosEsp"));
                informacion.put("traumaticos", lista1.get("traumaticos"));
                informacion.put("traumaticosEsp", lista1.get("traumaticosEsp"));
                informacion.put("exantematicos", lista1.get("exantematicos"));
                informacion.put("exantematicosEsp", lista1.get("exantematicosEsp"));
                informacion.put("quiruricos", lista1.get("quiruricos"));
                informacion.put("quiruricosEsp", lista1.get("quiruricosEsp"));
                informacion.put("infecciosos", lista1.get("infecciosos"));
                informacion.put("infecciososEsp", lista1.get("infecciososEsp"));
                informacion.put("oncologicos", lista1.get("oncologicos"));
                informacion.put("oncologicosEsp", lista1.get("oncologicosEsp"));
                informacion.put("transfuciones", lista1.get("transfuciones"));
                informacion.put("transfucionesEsp", lista1.get("transfucionesEsp"));
                informacion.put("ets", lista1.get("ets"));
                informacion.put("etsEsp", lista1.get("etsEsp"));
                informacion.put("padecimientosArticulares", lista1.get("padecimientosArticulares"));
                informacion.put("padecimientosArticularesEsp", lista1.get("padecimientosArticularesEsp"));
                informacion.put("hipo", lista1.get("hipo"));
                informacion.put("hipoEsp", lista1.get("hipoEsp"));
                informacion.put("intoleranciaMeds", lista1.get("intoleranciaMeds"));
                informacion.put("intoleranciaMedsEsp", lista1.get("intoleranciaMedsEsp"));
                informacion.put("hospitalizacionesPrev", lista1.get("hospitalizacionesPrev"));
                informacion.put("hospitalizacionesPrevEsp", lista1.get("hospitalizacionesPrevEsp"));
                informacion.put("otrosAntecedentesImportantes", lista1.get("otrosAntecedentesImportantes"));
                informacion.put("alcoholismo", lista1.get("alcoholismo"));
                informacion.put("alcoholismoEsp", lista1.get("alcoholismoEsp"));
                informacion.put("tabaquismo", lista1.get("tabaquismo"));
                informacion.put("tabaquismoEsp", lista1.get("tabaquismoEsp"));
                informacion.put("otrasSustancias", lista1.get("otrasSustancias"));
                informacion.put("otrasSustanciasEsp", lista1.get("otrasSustanciasEsp"));
                informacion.put("sintomaTos", lista1.get("sintomaTos"));
                informacion.put("sintomaTosEsp", lista1.get("sintomaTosEsp"));
                informacion.put("habitusExterior", lista1.get("habitusExterior"));
                informacion.put("cabezaCraneo", lista1.get("cabezaCraneo"));
                informacion.put("cabezaCara", lista1.get("cabezaCara"));
                informacion.put("cabezaBoca", lista1.get("cabezaBoca"));
                informacion.put("cabezaOidos", lista1.get("cabezaOidos"));
                informacion.put("cuello", lista1.get("cuello"));
                informacion.put("torax", lista1.get("torax"));
                informacion.put("abdomen", lista1.get("abdomen"));
                informacion.put("extremidadesSuperiores", lista1.get("extremidadesSuperiores"));
                informacion.put("extremidadesInferiores", lista1.get("extremidadesInferiores"));
                informacion.put("exploracionNeuronal", lista1.get("exploracionNeuronal"));
                informacion.put("genitales", lista1.get("genitales"));
                informacion.put("estadoMental", lista1.get("estadoMental"));
                informacion.put("presentaDificultad", lista1.get("presentaDificultad"));
                informacion.put("dificultadVer", lista1.get("dificultadVer"));
                informacion.put("dificultadCaminar", lista1.get("dificultadCaminar"));
                informacion.put("dificultadCuidadoPersonal", lista1.get("dificultadCuidadoPersonal"));
                informacion.put("verGradoDificultad", lista1.get("verGradoDificultad"));
                informacion.put("verOrigen", lista1.get("verOrigen"));
                informacion.put("escucharGradoDificultad", lista1.get("escucharGradoDificultad"));
                informacion.put("escucharOrigen", lista1.get("escucharOrigen"));
                informacion.put("caminarGradoDificultad", lista1.get("caminarGradoDificultad"));
                informacion.put("caminarOrigen", lista1.get("caminarOrigen"));
                informacion.put("usarBrazosGradoDificultad", lista1.get("usarBrazosGradoDificultad"));
                informacion.put("usarBrazosOrigen", lista1.get("usarBrazosOrigen"));
                informacion.put("aprenderGradoDificultad", lista1.get("aprenderGradoDificultad"));
                informacion.put("aprenderOrigen", lista1.get("aprenderOrigen"));
                informacion.put("cuidadoGradoDificultad", lista1.get("cuidadoGradoDificultad"));
                informacion.put("cuidadoOrigen", lista1.get("cuidadoOrigen"));
                informacion.put("hablarGradoDificultad", lista1.get("hablarGradoDificultad"));
                informacion.put("hablarOrigen", lista1.get("hablarOrigen"));
                informacion.put("emocionalGradoDificultad", lista1.get("emocionalGradoDificultad"));
                informacion.put("emocionalOrigen", lista1.get("emocionalOrigen"));
                informacion.put("dificultadNinguna", lista1.get("dificultadNinguna"));

                // Consumption details are copied only when the flag equals Integer 1. Jackson
                // reads a JSON 1 into an untyped map as Integer, so it matches, while a string "1"
                // or 1.0 does not.
                if (lista1.get("alcoholismo").equals(new Integer(1))) {
                    informacion.put("siNoAlcohol", lista1.get("siNoAlcohol"));
                    informacion.put("diasConsumoAlcohol", lista1.get("diasConsumoAlcohol"));
                    informacion.put("copasAlDia", lista1.get("copasAlDia"));
                    informacion.put("edadInicioAlcoholismo", lista1.get("edadInicioAlcoholismo"));
                    informacion.put("fechaFianlAlcoholismo", lista1.get("fechaFianlAlcoholismo"));
                    informacion.put("tiempoConsumoAlcoholismo", lista1.get("tiempoConsumoAlcoholismo"));
                }
                if (lista1.get("tabaquismo").equals(new Integer(1))) {
                    informacion.put("siNoTabaco", lista1.get("siNoTabaco"));
                    informacion.put("diasConsumoTabaco", lista1.get("diasConsumoTabaco"));
                    informacion.put("cigarrosAlDia", lista1.get("cigarrosAlDia"));
                    informacion.put("edadInicioTabaquismo", lista1.get("edadInicioTabaquismo"));
                    informacion.put("fechaFinalTabaquismo", lista1.get("fechaFinalTabaquismo"));
                    informacion.put("tiempoConsumoTabaco", lista1.get("tiempoConsumoTabaco"));
                }
                if (lista1.get("otrasSustancias").equals(new Integer(1))) {
                    informacion.put("siNoOtras", lista1.get("siNoOtras"));
                    informacion.put("diasConsumoSustancias", lista1.get("diasConsumoSustancias"));
                    informacion.put("consumoDiarioSustancias", lista1.get("consumoDiarioSustancias"));
                    informacion.put("edadInicioSustancias", lista1.get("edadInicioSustancias"));
                    informacion.put("fechaFinalSustancias", lista1.get("fechaFinalSustancias"));
                    informacion.put("tiempoConsumoSustancias", lista1.get("tiempoConsumoSustancias"));
                }
            }


            // HC data is nested in section maps with positional keys. This block moves those
            // values onto the output names used above, for example antecedentesPatologicos.ap16 to
            // "hipertension" and ap17 to "hipertensionEsp".
            if(lista1.get("nameId").equals("HC")){
                // Keys ap20 and ap21 are not read, so HC gives no dislipidemias values.
                // postMenopausiaEsp, on the other hand, is set only on this path.
                Map antecedentesPatos = (Map) lista1.get("antecedentesPatologicos");
                informacion.put("enfermedadCerebro", antecedentesPatos.get("ap0"));
                informacion.put("enfermedadCerebroEsp", antecedentesPatos.get("ap1"));
                informacion.put("enfermedadCardio", antecedentesPatos.get("ap2"));
                informacion.put("enfermedadCardioEsp", antecedentesPatos.get("ap3"));
                informacion.put("sedentarismo", antecedentesPatos.get("ap4"));
                informacion.put("sedentarismoEsp", antecedentesPatos.get("ap5"));
                informacion.put("sobrepeso", antecedentesPatos.get("ap6"));
                informacion.put("sobrepesoEsp", antecedentesPatos.get("ap7"));
                informacion.put("vih", antecedentesPatos.get("ap8"));
                informacion.put("vihEsp", antecedentesPatos.get("ap9"));
                informacion.put("postMenopausia", antecedentesPatos.get("ap10"));
                informacion.put("postMenopausiaEsp", antecedentesPatos.get("ap11"));
                informacion.put("tuberculosis", antecedentesPatos.get("ap12"));
                informacion.put("tuberculosisEsp", antecedentesPatos.get("ap13"));
                informacion.put("terapiaHormonal", antecedentesPatos.get("ap14"));
                informacion.put("terapiaHormonalEsp", antecedentesPatos.get("ap15"));
                informacion.put("hipertension", antecedentesPatos.get("ap16"));
                informacion.put("hipertensionEsp", antecedentesPatos.get("ap17"));
                informacion.put("diabetes", antecedentesPatos.get("ap18"));
                informacion.put("diabetesEsp", antecedentesPatos.get("ap19"));
                informacion.put("enfermedadesMentales", antecedentesPatos.get("ap22"));
                informacion.put("enfermedadesMentalesEsp", antecedentesPatos.get("ap23"));
                informacion.put("alergicos", antecedentesPatos.get("ap26"));
                informacion.put("alergicosEsp", antecedentesPatos.get("ap27"));
                informacion.put("traumaticos", antecedentesPatos.get("ap28"));
                informacion.put("traumaticosEsp", antecedentesPatos.get("ap29"));
                // The key numbering does not follow the output order: exantematicos come from ap24
                // and ap25, while alergicos come from ap26 and ap27.
                informacion.put("exantematicos", antecedentesPatos.get("ap24"));
                informacion.put("exantematicosEsp", antecedentesPatos.get("ap25"));
                informacion.put("quiruricos", antecedentesPatos.get("ap30"));
                informacion.put("quiruricosEsp", antecedentesPatos.get("ap31"));
                informacion.put("infecciosos", antecedentesPatos.get("ap32"));
                informacion.put("infecciososEsp", antecedentesPatos.get("ap33"));
                informacion.put("oncologicos", antecedentesPatos.get("ap34"));
                informacion.put("oncologicosEsp", antecedentesPatos.get("ap35"));
                informacion.put("transfuciones", antecedentesPatos.get("ap36"));
                informacion.put("transfucionesEsp", antecedentesPatos.get("ap37"));
                informacion.put("ets", antecedentesPatos.get("ap38"));
                informacion.put("etsEsp", antecedentesPatos.get("ap39"));
                informacion.put("padecimientosArticulares", antecedentesPatos.get("ap40"));
                informacion.put("padecimientosArticularesEsp", antecedentesPatos.get("ap41"));
                informacion.put("hipo", antecedentesPatos.get("ap42"));
                informacion.put("hipoEsp", antecedentesPatos.get("ap43"));
                informacion.put("intoleranciaMeds", antecedentesPatos.get("ap44"));
                informacion.put("intoleranciaMedsEsp", antecedentesPatos.get("ap45"));
                informacion.put("hospitalizacionesPrev", antecedentesPatos.get("ap46"));
                informacion.put("hospitalizacionesPrevEsp", antecedentesPatos.get("ap47"));

                Map tox = (Map) lista1.get("toxicomanias");
                // Unlike the NEG/NEC path, the HC consumption details below are copied whatever
                // the alcoholismo, tabaquismo or otrasSustancias flag says.
                informacion.put("alcoholismo", tox.get("alc0"));

                // alc3 equal to 1 gives "NO", otherwise alc2 equal to 1 gives "SI", and otherwise
                // siNoAlcohol is not set. alc3 is checked first, so when both are 1 the result is
                // "NO". equals(1) compares against a boxed Integer.
                if(tox.get("alc3").equals(1)){
                    informacion.put("siNoAlcohol", "NO");
                }else if(tox.get("alc2").equals(1)){
                    informacion.put("siNoAlcohol", "SI");
                }
                informacion.put("alcoholismoEsp", tox.get("alc1"));
                informacion.put("diasConsumoAlcohol", tox.get("alc4"));
                informacion.put("copasAlDia", tox.get("alc5"));
                informacion.put("edadInicioAlcoholismo", tox.get("alc6"));
                // alc8 supplies the end date and alc7 the consumption time, which is the reverse
                // of their numbering. The tabaco and sustancias keys below follow the same
                // pattern.
                informacion.put("fechaFianlAlcoholismo", tox.get("alc8"));
                informacion.put("tiempoConsumoAlcoholismo", tox.get("alc7"));
                informacion.put("tabaquismo", tox.get("tab0"));
                informacion.put("tabaquismoEsp", tox.get("tab1"));

                // Same rule as for alcohol: tab3 equal to 1 gives "NO", otherwise tab2 equal to 1
                // gives "SI".
                if(tox.get("tab3").equals(1)){
                    informacion.put("siNoTabaco", "NO");
                }else if(tox.get("tab2").equals(1)){
                    informacion.put("siNoTabaco", "SI");
                }
                informacion.put("diasConsumoTabaco", tox.get("tab4"));
                informacion.put("cigarrosAlDia", tox.get("tab5"));
                informacion.put("edadInicioTabaquismo", tox.get("tab6"));
                informacion.put("fechaFinalTabaquismo", tox.get("tab8"));
                informacion.put("tiempoConsumoTabaco", tox.get("tab7"));
                informacion.put("otrasSustancias", tox.get("sus0"));
                informacion.put("otrasSustanciasEsp", tox.get("sus1"));
                // Same rule again: sus3 equal to 1 gives "NO", otherwise sus2 equal to 1 gives
                // "SI".
                if(tox.get("sus3").equals(1)){
                    informacion.put("siNoOtras", "NO");
                }else if(tox.get("sus2").equals(1)){
                    informacion.put("siNoOtras", "SI");
                }
                informacion.put("diasConsumoSustancias", tox.get("sus4"));
                informacion.put("consumoDiarioSustancias", tox.get("sus5"));
                informacion.put("edadInicioSustancias", tox.get("sus6"));
                informacion.put("fechaFinalSustancias", tox.get("sus8"));
                informacion.put("tiempoConsumoSustancias", tox.get("sus7"));
                // The single value tox.pronos is written under two output keys, "pronos" and
                // "otrosAntecedentesImportantes".
                informacion.put("pronos", tox.get("pronos"));
                informacion.put("otrosAntecedentesImportantes", tox.get("pronos"));

                // Each physical-exam section is its own nested map. Only one value per section is
                // copied: the key ending in 2, plus ext5 for the lower limbs.
                Map habituss = (Map) lista1.get("habitus");
                Map cabezaa = (Map) lista1.get("cabeza");
                Map cuelloo = (Map) lista1.get("cuello");
                Map toraxx = (Map) lista1.get("torax");
                Map abdomenn = (Map) lista1.get("abdomen");
                Map extremidadess = (Map) lista1.get("extremidades");
                Map neurologico = (Map) lista1.get("exploracionN");
                Map genital = (Map) lista1.get("genitales");
                Map mental = (Map) lista1.get("estadomental");

                informacion.put("habitusExterior", habituss.get("hab2"));
                informacion.put("cabezaCraneo", cabezaa.get("craneo2"));
                informacion.put("cabezaCara", cabezaa.get("cara2"));
                informacion.put("cabezaBoca", cabezaa.get("boca2"));
                informacion.put("cabezaOidos", cabezaa.get("oido2"));
                informacion.put("cuello", cuelloo.get("cue2"));
                informacion.put("torax", toraxx.get("tor2"));
                informacion.put("abdomen", abdomenn.get("abs2"));
                informacion.put("extremidadesSuperiores", extremidadess.get("ext2"));
                informacion.put("extremidadesInferiores", extremidadess.get("ext5"));
                informacion.put("exploracionNeuronal", neurologico.get("neu2"));
                informacion.put("genitales", genital.get("gen2"));
                informacion.put("estadoMental", mental.get("est2"));
            }




        }
        // The output keys depend on the source. The NEC path adds chronic-program fields, and the
        // HC path adds postMenopausiaEsp and pronos.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","Info",informacion);
    }

    /**
     * Unlike obtenerNotaEvolucion, this returns the parsed JSON map whole, tagged with nameId NIH
     * or HCH. A parse failure is reported as an ERROR response instead of being thrown.
     */
    @Override
    public RespuestaGenerica obtenerNotasPrevias(Integer pacienteId) {
        Map<String, Object> datos = new HashMap<>();
        Map<String, Object> lista1 = new HashMap<>();
        ObjectMapper mapper = new ObjectMapper();
        DatosNotaEvolucionDTO datosNotaEvolucionDTO = formatosDAOMybatis.obtenerDatosHCH(pacienteId);
        if (datosNotaEvolucionDTO != null) {
            // An unrecognised tipoFormato matches no branch and returns an OK response with an
            // empty map under "datos".
            switch (datosNotaEvolucionDTO.getTipoFormato()) {
                case "NIH":
                    FormNotaIngresoHospitalizacionDTO global1 = formatosDAOMybatis.obtenerFormNotaIngresoHospitalizacion(datosNotaEvolucionDTO.getFormatoId());
                    try {
                        lista1 = mapper.readValue(global1.getDatos(), new TypeReference<Map<String, Object>>() {});
                        lista1.put("nameId", "NIH");
                    } catch (IOException e) {
                        return new RespuestaGenerica(ERROR, "Error al obtener datos del formato previo");
                    }
                    break;
                case "HCH":
                    FormHistorialClinicaHospitalizacionDTO global3 = formatosDAOMybatis.obtenerFormHistorialClinicaHospitalizacion(datosNotaEvolucionDTO.getFormatoId());
                    try {
                        lista1 = mapper.readValue(global3.getDatos(), new TypeReference<Map<String, Object>>() {});
                        lista1.put("nameId", "HCH");
                    } catch (IOException e) {
                        return new RespuestaGenerica(ERROR, "Error al obtener datos del formato previo");
                    }
                    break;

                default:
                    break;
            }
            // The map is returned exactly as parsed, plus the nameId tag, so its keys follow the
            // stored format's own layout.
            return new RespuestaGenerica(OK, msjOK, "datos", lista1);
        }
        // When there is no previous format, "datos" is null rather than an empty map.
        return new RespuestaGenerica(OK, msjOK, "datos", null);
    }

    /**
     * Both branches look the event up by noEvento, which must be a numeric string or parseInt
     * throws. Without eventoId, the query is filtered by the logged-in user's agent id, so an
     * authenticated security context is required. With eventoId, it is filtered by the event's
     * specialty. The response uses status OK and the message "OK".
     */
    @Override
    public RespuestaGenerica obtenerDatosUsuario(AtencionViolenciaLesionDTO dto) {
        Map<String, Object> informacion= new HashMap<>();
        List<AtencionViolenciaLesionDTO> atencionViolenciaLesionDTO = null;
        Integer especialidad = null;
        // Both branches end in the same DAO query. The branch only decides which filter field is
        // set on dto first, and dto is changed in place, so the caller's object carries that value
        // afterwards.
        if(dto.getEventoId()==null){
            PacEventoDTO evento=formatosDAOMybatis.obtenerPacEvento(Integer.parseInt(dto.getNoEvento()));
            especialidad = evento.getServEspecialidadId();
            // The authenticated username is resolved to a professional and then to its agent id,
            // which becomes the query filter.
            dto.setProfesionalId(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());
            atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dto);
        } else {
            PacEventoDTO evento=formatosDAOMybatis.obtenerPacEvento(Integer.parseInt(dto.getNoEvento()));
            especialidad = evento.getServEspecialidadId();
            dto.setEspecialidadId(evento.getServEspecialidadId());
            atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dto);
        }
        informacion.put("infoUser",atencionViolenciaLesionDTO);
        // The event's specialty is returned in both branches, though only the eventoId branch uses
        // it as a filter.
        informacion.put("especialidad", especialidad);
        return new RespuestaGenerica(OK,"OK",informacion);
    }
}
