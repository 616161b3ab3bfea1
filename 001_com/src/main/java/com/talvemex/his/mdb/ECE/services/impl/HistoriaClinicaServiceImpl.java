/*
 * Spring service for clinical history forms tied to a patient event. It creates forms, voids them
 * with a clarifying note, and builds read views that merge each form's stored JSON with patient,
 * hospital and staff data. Forms and events are read and written through the MyBatis DAO, while
 * catalog, patient, hospital and staff lookups use the other DAOs. Every method returns a
 * RespuestaGenerica. Create and void turn any exception into status 0 with its message, and the
 * detail read catches only IOException.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dao.HistoriaClinicaDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.services.HistoriaClinicaService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HistoriaClinicaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("historiaClinicaService")
@Transactional
public class HistoriaClinicaServiceImpl implements HistoriaClinicaService {

	/**
	 * Success status used by every response here; the caught failure paths use 0 instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private HistoriaClinicaDAO historiaClinicaDAO;
        
        @Resource
        private ReportesDAO reportesDAO;
        
        @Resource
        private UsuarioDAO userdao;
        
        @Resource
        private ProfesionalRolDAO profesionalRolDAO;
        
        @Resource
        private PacienteDAO pacienteDAO;
        
        /**
         * Same type as userdao; calls written as UsuarioDAO.x resolve to this field, not the type,
         * because Java gives a variable name precedence in expressions.
         */
        @Resource
        private UsuarioDAO UsuarioDAO;
        
        @Resource
        private NotasDeEvolucionService notasDeEvolucionService;
        
        @Autowired
	HistoriaClinicaDAOMyBatis historiaClinicaDAOMyBatis;
        
    @Override
    public RespuestaGenerica agregarHistoriaClinica(AtencionViolenciaLesionDTO dto) {

        try {
           
                // eventoId arrives as a String, so a null or non-numeric value throws
                // NumberFormatException, which the catch below turns into a status 0 response.
                PacEventoDTO evento = historiaClinicaDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));

                if(evento == null)
                    throw new RuntimeException("El evento no existe.");

                // Replaces the submitted datos with the result of anexaInformacionDatos for the
                // event's patient; the hour is turned into text with +"", so a null hour is passed
                // as "null".
                dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), dto.getHoraAtencion()+"", dto.getDatos()));

                FormHistoriaClinicaDTO formato = new FormHistoriaClinicaDTO();
                // Identifiers come from the stored event rather than the request, so the form is
                // linked to the event found; a null hospital or episode id fails in toString and
                // is caught below.
                formato.setEventoId(evento.getEventoId());
                formato.setHospitalId(evento.getHospitalId().toString());
                formato.setPacienteId(evento.getPacienteId());
                formato.setEpisodioId(evento.getEpisodioId().toString());
                formato.setDatos(dto.getDatos());
                formato.setFirma(dto.getFirma());
                formato.setCondiciones(dto.getCondiciones());
                
                //auditoria
                formato.setTsCreacion(new Timestamp(new Date().getTime()));
                // The audit user is the authenticated principal's name, so a security context with
                // an authentication is required.
                formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            // The value returned by the save call is passed as the payload next to the label
            // "exito".
            return new RespuestaGenerica(OK, msjOK, "exito", historiaClinicaDAOMyBatis.guardarEntityFormHistoriaClinica(formato));

        } catch(Exception e){
            // Any failure, including missing events, ends here; for exceptions without a message
            // the text is null.
            return new RespuestaGenerica(0, e.getMessage());
        }
    }
    
    @Override
    public RespuestaGenerica eliminarHistoriaClinica(AtencionViolenciaLesionDTO dto) {
        try {
            // Voiding starts from the stored form, looked up by the request's formatoId.
            FormHistoriaClinicaDTO formato = historiaClinicaDAOMyBatis.obtenerEntityFormHistoriaClinica(dto.getFormatoId());
            
            if(formato == null)
                throw new RuntimeException("El formato solicitado no existe.");
            
            // A null or empty note is rejected, while a note of only spaces passes.
            if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
                throw new RuntimeException("La nota aclaratoria es obligatoria.");
            
             // The form is updated with the note, reason, user and time instead of being removed,
             // and the detail view later reads tsEliminacion and usEliminacion to show it as
             // voided.
             formato.setNotaAclaratoria(dto.getNotaAclaratoria());
             formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
             formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
             formato.setTsEliminacion(new Timestamp(new Date().getTime()));
            return new RespuestaGenerica(OK, msjOK, "exito", historiaClinicaDAOMyBatis.actualizarEntityFormHistoriaClinicaAnular(formato));
            
        }catch(Exception exception){
            return new RespuestaGenerica(0, exception.getMessage());
        }
    }    
        
	@Override
	public RespuestaGenerica consultarHistoriaClinica (HistoriaClinicaDTO dto) {
		Map<String, Object> informacion = new HashMap<>();
                PacEventoDTO pacEvento = historiaClinicaDAOMyBatis.obtenerPacEvento(dto.getEventoId());
		// The listing is stored under "hojaIngreso"; the event fetched above is not placed in the
		// response.
		informacion.put("hojaIngreso", historiaClinicaDAO.listarHistoriaClinica(dto,1));
	 	return new RespuestaGenerica(OK, msjOK, informacion);
	}
        
        @Override
	public RespuestaGenerica obtenerFichaIdentificacion (HistoriaClinicaDTO dto) {
		// A TreeMap keeps the response keys in alphabetical order.
		Map<String, Object> ingreso = new TreeMap<>();
		// eventoId is narrowed with intValue, so a null id throws here, and this method has no
		// catch.
		ingreso.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(dto.getEventoId().intValue()));
	 	return new RespuestaGenerica(OK, msjOK, "paciente", ingreso);
	}
        
        /**
         * The next four methods wrap catalog lookups for toxicological and disability diagnoses,
         * by text and by key, under fixed response labels.
         */
        @Override
		public RespuestaGenerica buscarDiagnosticoToxicologico(HistoriaClinicaDTO dto){
			return new RespuestaGenerica(OK, msjOK, "toxicidad", historiaClinicaDAO.buscarDiagnosticoToxicologico(dto));
		}
        
        @Override
    	public RespuestaGenerica buscarDiagnosticoToxicologicoByClave(HistoriaClinicaDTO dto){
    		return new RespuestaGenerica(OK, msjOK, "toxicidad", historiaClinicaDAO.buscarDiagnosticoToxicologicoByClave(dto));
    	}
        
        @Override
		public RespuestaGenerica buscarDiagnosticoDiscapacidad(HistoriaClinicaDTO dto){
			return new RespuestaGenerica(OK, msjOK, "diagnosticoDiscapacidad", historiaClinicaDAO.buscarDiagnosticoDiscapacidad(dto));
		}
        
        @Override
    	public RespuestaGenerica buscarDiagnosticoDiscapacidadByClave(HistoriaClinicaDTO dto){
    		return new RespuestaGenerica(OK, msjOK, "diagnosticoDiscapacidad", historiaClinicaDAO.buscarDiagnosticoDiscapacidadByClave(dto));
    	}
        
        @Override
	public RespuestaGenerica consultarHistoriaClinicabyhojaIngresoId (HistoriaClinicaDTO dto) {
            try{
		// A new mapper is made on each call to parse the form's JSON data.
		ObjectMapper mapper = new ObjectMapper();
                // Only IOException is caught, so a missing form, event, staff or hospital record
                // leaves this method as a runtime exception instead of a status 0 response.
                FormHistoriaClinicaDTO formato = historiaClinicaDAOMyBatis.obtenerEntityFormHistoriaClinica(dto.getHistoriaClinicaId());
                // datos must hold a JSON object; malformed JSON raises an IOException that becomes
                // a status 0 response.
                Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>(){});
		
                PacEventoDTO pacEvento = historiaClinicaDAOMyBatis.obtenerPacEvento(formato.getEventoId());
                
                // hoja is the outer response and ingreso is nested in it under "historiaClinica";
                // both sort their keys.
                Map<String, Object> hoja = new TreeMap<>();
                Map<String, Object> ingreso = new TreeMap<>();
                hoja.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
                
                                                
                // The staff id is found from the username saved at creation, so the form shows who
                // registered it, not who is reading it.
                int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
		hoja.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
		// The same credential list is stored under a second key.
		hoja.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
		hoja.put("personalIdUsuarioRegistro", idPersonal);
                AdmPersonalDTO prof = historiaClinicaDAOMyBatis.obtenerPersonal(idPersonal);
                // With a maternal surname the name reads "Paterno Materno, Nombre", for example
                // "Lopez Ruiz, Ana"; without one it reads "Lopez, Ana".
                hoja.put("nombreUsuarioRegistro", (prof.getMaterno() != null)?(prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre()):(prof.getPaterno()+", "+prof.getNombre()));
                ingreso.put("historiaClinicaId", formato.getFormatoId());
                ingreso.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento));
                // Sections are copied by key from the stored JSON; a key missing there is stored
                // as null and not dropped.
                ingreso.put("signosVitales", lista.get("signosVitales"));
                ingreso.put("resultados", lista.get("resultados"));
                ingreso.put("diagnostico", lista.get("diagnostico"));
                ingreso.put("antecedentesHeredoFamiliares", lista.get("antecedentesHeredoFamiliares"));
                ingreso.put("antecedentesPersonalesNoPatologicos", lista.get("antecedentesPersonalesNoPatologicos"));
                ingreso.put("antecedentesPersonalesPatologicos", lista.get("antecedentesPersonalesPatologicos"));
                ingreso.put("antecedentesPersonalesGinecoO", lista.get("antecedentesPersonalesGinecoO"));
                ingreso.put("sintomasGenerales", lista.get("sintomasGenerales"));
                ingreso.put("respiratorio", lista.get("respiratorio"));
                ingreso.put("cardiovascular", lista.get("cardiovascular"));
                ingreso.put("cuello", lista.get("cuello"));
                ingreso.put("digestivo", lista.get("digestivo"));
                ingreso.put("urinario", lista.get("urinario"));
                ingreso.put("reproductor", lista.get("reproductor"));
                ingreso.put("hemolinfatico", lista.get("hemolinfatico"));
                ingreso.put("endocrino", lista.get("endocrino"));
                ingreso.put("sistemaNervioso", lista.get("sistemaNervioso"));
                ingreso.put("musculoE", lista.get("musculoE"));
                ingreso.put("piel", lista.get("piel"));
                ingreso.put("habitus", lista.get("habitus"));
                ingreso.put("cabeza", lista.get("cabeza"));
                ingreso.put("torax", lista.get("torax"));
                ingreso.put("abdomen", lista.get("abdomen"));
                ingreso.put("exploracionG",lista.get("exploracionG"));
                ingreso.put("extremidades", lista.get("extremidades"));
                ingreso.put("columna", lista.get("columna"));
                ingreso.put("exploracionN", lista.get("exploracionN"));
                ingreso.put("genitales", lista.get("genitales"));
                ingreso.put("planManejo", lista.get("planManejo"));
                ingreso.put("pronostico", lista.get("pronostico"));
                ingreso.put("diagnosticoOncologico", lista.get("diagnosticoOncologico"));
                ingreso.put("diagnosticoToxicidad", lista.get("diagnosticoToxicidad"));
                ingreso.put("padecimientoActual", lista.get("padecimientoActual"));
                ingreso.put("puntajeEcog", lista.get("puntajeEcog"));
                ingreso.put("pacienteApto", lista.get("pacienteApto"));
                // 1 marks an active form and 0 a voided one, judged only by whether a void
                // timestamp exists.
                ingreso.put("estatus", formato.getTsEliminacion() == null ?1 :0);
                // The voiding user's name is built the same way as the registering user's, and
                // "N/A" is used when the form was never voided.
                if(formato.getUsEliminacion() != null)
                {
                    AdmPersonalDTO profElim = historiaClinicaDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                    ingreso.put("nombreUsuarioAnulacion", (profElim.getMaterno() != null)?(profElim.getPaterno()+" "+profElim.getMaterno()+", "+profElim.getNombre()):(profElim.getPaterno()+", "+profElim.getNombre()));
                }
                else
                    ingreso.put("nombreUsuarioAnulacion", "N/A");
                ingreso.put("tipoEventoId", pacEvento.getTipoEventoId());
                ingreso.put("fechaRegistro", formato.getTsCreacion());
                // The key is spelled fechaIngeso as written; the event opening date is converted
                // to a Timestamp, so a null opening date throws here.
                ingreso.put("fechaIngeso", new Timestamp(pacEvento.getFechaApertura().getTime()));
                ingreso.put("fechaAnulacion", formato.getTsEliminacion());
                ingreso.put("direccion", lista.get("direccion"));
                ingreso.put("horaAtencion", lista.get("horaAtencion"));
                // The nested map is attached last, after all its keys are filled.
                hoja.put("historiaClinica", ingreso);
		return new RespuestaGenerica(OK, msjOK, "historiaClinica", hoja);
		}
		catch(IOException e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
}
