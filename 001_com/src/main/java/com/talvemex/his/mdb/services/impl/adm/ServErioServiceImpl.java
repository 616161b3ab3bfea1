/*
 * Serves the immediate-response team (ERIO) form: it lists options and specialists for a hospital,
 * checks a user's password for signing, stores a new form and assembles a printable note. Storing
 * reads the logged-in username from the Spring security context, maps its role to a hospital and
 * copies the event, patient and episode ids from the patient event into the record. Printing loads
 * the stored record, parses its JSON datos, and gathers hospital, patient, contact, address,
 * coverage and staff data from the injected DAOs into one sorted map. Each result is wrapped in
 * RespuestaGenerica, with ERROR plus the exception message for the failures the methods catch.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.AdministracionMedicamentosDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.EquipoRespuestaInmediataObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.ServErioDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.services.adm.ServErioService;
import com.talvemex.his.mdb.util.EncryptRSA;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ServErioService")
@Transactional
public class ServErioServiceImpl implements ServErioService {

    @Resource
    private AdministracionMedicamentosDAO administracionMedicamentosDAO;

    /**
     * Used by agregarERIO to resolve the hospital from the user's role id.
     */
    @Resource
    private HospitalDAO hospitalDAO;

    /**
     * This DAO and the ones below feed the printable note built in
     * imprimirEquipoRespuestaInmediata.
     */
    @Resource
    private FormHistoriaClinicaDAO formHistoriaClinicaDAO;

    @Resource
    private FormatosDAO formatosDAO;
    @Resource
    private PacSpssDAO pacSpssDAO;
    @Resource
    private PacAfiliacionDAO pacAfiliacionDAO;
    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;
    /**
     * Declared as PersonalDAO; it supplies the patient's e-mail and phone lists in the print view.
     */
    @Resource
    private PersonalDAO profesionalDAO;
    @Resource
    private PacienteDAO pacienteDAO;
    @Resource
    private ReportesDAO reportesDAO;
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;
    @Resource
    private UsuarioDAO UsuarioDAO;

    /*
     * se hacen llaamados a los daomybatis para ejecutar los servicios
     */
    @Autowired
    private ServErioDAOMyBatis servErioDAOMyBatis;

    /**
     * Provides the patient event and the staff name lookups used when printing.
     */
    @Autowired
    private FacturacionDAOMyBatis facturacionDAOMyBatis;


    /**
     * Status codes and success message shared by the responses built in this class.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();

    private int OK = EstatusResponse.OK.getEstatus();

    private String msjOK = "Servicio ejecutado correctamente";

    @Override
    public RespuestaGenerica obtenerServicioErio(Integer hospitalId) {
        return new RespuestaGenerica(OK, msjOK, "opcionesErio", servErioDAOMyBatis.obtenerServicoesErio(hospitalId));
    }

    @Override
    public RespuestaGenerica obtenerEspecialista(Integer hospitalID) {
        return new RespuestaGenerica(OK, msjOK, "opcionesEsp", servErioDAOMyBatis.obtenerEspecialista(hospitalID));
    }

    @Override
    public RespuestaGenerica consultaFirma(String paramtros) {
        // Expects username, password and hospital id joined by dashes; input with fewer than three
        // parts is rejected.
        String[] parts = paramtros.split("-");
        // Because split drops trailing empty strings, an input such as usr-pw- yields only two
        // parts and is rejected here.
        if (parts.length < 3) {
            return new RespuestaGenerica(ERROR, "Parametros invalidos");
        }
        String username = parts[0];
        // The password is everything between the first and the last dash, so it may itself contain
        // dashes. For usr-pa-ss-5 the parts are usr, pa, ss and 5, so the username is usr, the
        // password is pa-ss and the hospital id is 5. The username can't contain a dash.
        String password = paramtros.substring(parts[0].length() + 1, paramtros.lastIndexOf("-"));
        String hospitalId = parts[parts.length - 1];


        Map<String, Object> informacion = new HashMap<>();
        // Two lookups by the same username: one supplies the stored password, and the other
        // supplies the user id whose presence decides whether the user exists.
        AdmUsuarioDTO user = servErioDAOMyBatis.obtenerUsuarioUsername(username);
        AdmUsuarioDTO userId = servErioDAOMyBatis.obtenerUsuarioId(username);


        // An unknown user gives user = null in the response rather than an error.
        if (userId == null) {
            informacion.put("user", null);

        } else {


            String usernameAux = user.getUsername();
            String idAux = String.valueOf(userId.getUserId());

            EncryptRSA encripta = new EncryptRSA();

            String passencr = null;

            try {
                // The stored password is decrypted with EncryptRSA and compared in plain form; a
                // decryption failure ends the check with an ERROR response.
                passencr = encripta.decrypt(user.getPassword());
            } catch (Exception e) {
                return new RespuestaGenerica(ERROR, e.getMessage());
            }


            // user is 1 for a matching password and 0 otherwise; both cases still return the OK
            // status.
            if (password.equals(passencr)) {
                informacion.put("user", 1);
            } else {
                informacion.put("user", 0);
            }

        }

        return new RespuestaGenerica(OK, msjOK, informacion);
    }

    @Override
    public RespuestaGenerica agregarERIO(FormEquipoAtencionInmediataDTO dto) {

        try {
            // The creator is the authenticated username. Its role, read through SecurityUtil and
            // parsed as an int, is the key used to find the hospital.
            String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
            SecurityUtil securityUtil = new SecurityUtil();
            int idRol = Integer.valueOf(securityUtil.getRole(usuario));
            HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
            // eventoId arrives as a string and must parse as an integer; parse errors and missing
            // events fall into the catch below.
            PacEventoDTO evento = servErioDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));

            EquipoRespuestaInmediataObsDTO formato = new EquipoRespuestaInmediataObsDTO();
            // The ids are copied from the stored patient event, not from the request, and are
            // stored as strings.
            formato.setEventoId(evento.getEventoId().toString());
            formato.setHospitalId(hospital.getHospitalId().toString());
            formato.setPacienteId(evento.getPacienteId().toString());
            formato.setEpisodioId(evento.getEpisodioId().toString());
            formato.setDatos(dto.getDatos());
            // Signature and conditions start empty, and the creation time is set to now.
            formato.setFirma(null);
            formato.setCondiciones( null );
            formato.setTsCreacion( new Timestamp(new Date().getTime()) );
            formato.setUsCreacion(usuario);
            formato.setFormatoEstatusId( dto.getFormatoEstatusId() );

            return new RespuestaGenerica(OK, msjOK, "exito", servErioDAOMyBatis.agregarERIO(formato));
        } catch (Exception e) {

            // Any failure while building or storing the record becomes an ERROR response with the
            // exception message.
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    @Override
    public RespuestaGenerica agregarERIO1(FormEquipoAtencionInmediataDTO dto) {
        // Passes the request DTO straight to guardarErioM, without the user, hospital or timestamp
        // enrichment that agregarERIO does.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", servErioDAOMyBatis.guardarErioM(dto));
    }

    @Override
    public RespuestaGenerica imprimirEquipoRespuestaInmediata(Integer formERIO) {

        try {

            ObjectMapper mapper = new ObjectMapper();
            EquipoRespuestaInmediataObsDTO formato = servErioDAOMyBatis.obtenerEntityEquipoRespuestaInmediataObs(formERIO);
            // datos holds the form fields as JSON. It is read into a map whose values are copied
            // into the note below by key, and a key missing from the JSON yields null.
            Map<String, Object> lista = mapper.readValue(formato.getDatos(),new TypeReference<Map<String, Object>>(){});
            PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
            // The event id, stored as a string on the record, is parsed again for each lookup.
            List<Map<String, Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
            Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
            List imagen = new ArrayList<>();
            imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
            List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
            Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
            AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
            AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
            dto1.setAgenteId(pacEvento.getPacienteId());
            dtos.setAgenteId(pacEvento.getPacienteId());
            // Both contact queries filter by agent type 2, with the patient id as the agent id.
            dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto1);
            dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
            // Addresses are fetched twice, once for the Normal type and once for Otra.
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
            // The TreeMap keeps the note's keys in sorted order.
            Map<String, Object> nota = new TreeMap<String, Object>();
            Map<String, Object> hoja = new TreeMap<String, Object>();

            nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));

            // The creator's username is mapped to a staff agent id, which drives the credential
            // and name lookups; the same credentials are stored under both cedulas keys.
            int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
            nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
            nota.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));

            nota.put("personalId", idPersonal);
            AdmPersonalDTO prof = facturacionDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
            // The name is formatted as Paterno Materno, Nombre, or as Paterno, Nombre when the
            // maternal surname is null.
            nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());

            nota.put("notasEvolucionId" , formato.getFormatoId());
            nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
            nota.put("horaActivacion", lista.get("horaActivacion"));
            nota.put("horaIntegracion", lista.get("horaIntegracion"));
            nota.put("responsableActivacionNombre", lista.get("responsableActivacionNombre"));
            nota.put("responsableActivacionTipo", lista.get("responsableActivacionTipo"));
            nota.put("responsableActivacionCedula", lista.get("responsableActivacionCedula"));
            nota.put("cargo", lista.get("cargo"));
            nota.put("unidadTratamiento", lista.get("unidadTratamiento"));
            nota.put("noAplica", lista.get("noAplica"));
            nota.put("diagnostico", lista.get("diagnostico"));
            nota.put("llegadaEspontanea", lista.get("llegadaEspontanea"));
            nota.put("llegadaTraslado", lista.get("llegadaTraslado"));
            nota.put("llegadaReferida", lista.get("llegadaReferida"));
            nota.put("ambulanciaBasica", lista.get("ambulanciaBasica"));
            nota.put("ambulanciaTerapiaIntensiva", lista.get("ambulanciaTerapiaIntensiva"));
            nota.put("acompanamientoFamiliar", lista.get("acompanamientoFamiliar"));
            nota.put("acompanamientoParamedico", lista.get("acompanamientoParamedico"));
            nota.put("acompanamientoMedico", lista.get("acompanamientoMedico"));
            nota.put("signosVitales", lista.get("signosVitales"));

            nota.put("PPCConvulsiva", lista.get("PPCConvulsiva"));
            nota.put("PPHemorragia", lista.get("PPHemorragia"));
            nota.put("PPCHipertensiva", lista.get("PPCHipertensiva"));
            nota.put("PPSepsis", lista.get("PPSepsis"));
            nota.put("PPOtro", lista.get("PPOtro"));
            nota.put("especifiqueOtro", lista.get("especifiqueOtro"));

            nota.put("quirofano", lista.get("quirofano"));
            nota.put("unidadToco", lista.get("unidadToco"));
            nota.put("recuperacion", lista.get("recuperacion"));
            nota.put("hospitalizacion", lista.get("hospitalizacion"));

            nota.put("soluciones", lista.get("soluciones"));
            nota.put("medicamentos", lista.get("medicamentos"));
            nota.put("hemoderivados", lista.get("hemoderivados"));
            nota.put("otrasAcciones", lista.get("otrasAcciones"));

            nota.put("biometriaHematica", lista.get("biometriaHematica"));
            nota.put("quimicaSanguinea", lista.get("quimicaSanguinea"));
            nota.put("estudioSangre", lista.get("estudioSangre"));
            nota.put("tiemposCoagulacion", lista.get("tiemposCoagulacion"));
            nota.put("examenOrina", lista.get("examenOrina"));
            nota.put("pruebasFuncionalesHepaticas", lista.get("pruebasFuncionalesHepaticas"));
            nota.put("acidoUrico", lista.get("acidoUrico"));
            nota.put("ultrasonido", lista.get("ultrasonido"));
            nota.put("rayosX", lista.get("rayosX"));
            nota.put("hallazgosRelevantes", lista.get("hallazgosRelevantes"));


            nota.put("firmas", lista.get("firmas"));
            nota.put("datosU", lista.get("datosU"));

            // A record with a deletion user is printed as annulled, with estatus 0 and that user's
            // name; otherwise estatus is 1 and the annulment name is N/A.
            if(formato.getUsEliminacion() != null) {
                AdmPersonalDTO profElim = facturacionDAOMyBatis.obtenerProfSaludEspecialidadById(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
                nota.put("estatus", 0);
            }else{
                nota.put("nombreUsuarioAnulacion", "N/A");
                nota.put("estatus", 1);
            }

            nota.put("correos", correos);
            nota.put("telefonos", telefonos);

            nota.put("tipoEventoId", pacEvento.getTipoEventoId());
            nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());

            // This put replaces the hospital entry stored earlier from reportesDAO with the map
            // from formatosDAO.
            nota.put("hospital", hospital);
            nota.put("datosContactoPaciente",contactoPacResumen);
            nota.put("spss",spss);
            nota.put("evento",evento);
            nota.put("afiliacion", afiliacion);
            nota.put("direccionNormal",direccionNormal);
            nota.put("direccionOtra", direccionOtra);

            nota.put("fechaRegistro" , formato.getTsCreacion());
            // The admission date is copied from the event's opening date into a Timestamp.
            nota.put("fechaIngreso" , new Timestamp(pacEvento.getFechaApertura().getTime()));
            nota.put("fechaAnulacion", formato.getTsEliminacion());

            hoja.put("EquipoRespuestaInmediata", nota);


            // The note map itself is returned under the key EquipoRespuestaInmediataToPrint.
            return new RespuestaGenerica(OK, msjOK, "EquipoRespuestaInmediataToPrint", nota);

        } catch (IOException e) {
            // Only an IOException from the JSON parse becomes an ERROR response; other exceptions
            // propagate to the caller.
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }


}
