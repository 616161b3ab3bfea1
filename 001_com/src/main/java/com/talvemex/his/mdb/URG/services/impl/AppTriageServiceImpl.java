/*
 * Serves the triage screens: it reads the catalog of groups, levels and questions, records triage
 * log entries, and saves, loads, checks and voids three kinds of triage assessment (general,
 * obstetric and pediatric) plus Glasgow scale captures. Every method wraps its result in a
 * RespuestaGenerica. On success the status comes from EstatusResponse.OK; methods that catch
 * exceptions instead return a status of 0 or EstatusResponse.ERROR together with the exception
 * message. Every write stamps the current time and the authenticated user name taken from the
 * Spring Security context, so it must run inside a request where authentication is set. The forms
 * store their answers as a JSON string in the datos field, and the load methods parse that string
 * back into a map.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dao.AdminTriageDAO;
import com.talvemex.his.mdb.URG.dao.AppTriageDAO;
import com.talvemex.his.mdb.URG.dto.AdminNivelLstPregDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AppTriageDTO;
import com.talvemex.his.mdb.dto.EscalaGlasgowDTO;
import com.talvemex.his.mdb.dto.ValoracionTriageDTO;
import com.talvemex.his.mdb.URG.dto.ValoracionTriageObstetricoDTO;
import com.talvemex.his.mdb.URG.dto.ValoracionTriagePediatricoDTO;
import com.talvemex.his.mdb.URG.services.AppTriageService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.AppTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AppTriageServiceImpl")
@Transactional
public class AppTriageServiceImpl implements AppTriageService {

	/**
	 * Status code taken once from EstatusResponse.OK. The form methods use it together with msjOK,
	 * while the catalog methods read EstatusResponse.OK directly.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private AppTriageDAO appTriageDAO;

	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private FormHistoriaClinicaDAO formHistoriaClinicaDAO;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private FormatosDAO formatosDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private PersonalDAO profesionalDAO;

	@Resource
	private PacProgramaDAO pacProgramaDAO;

	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;

	@Resource
	private PacSpssDAO pacSpssDAO;

	@Resource
	private UsuarioDAO UsuarioDAO;

	@Resource
    private AdminTriageDAO adminTriageDAO;

	@Autowired
	private AppTriageDAOMyBatis appTriageDAOMyBatis;

	@Autowired
	private FacturacionDAOMyBatis facturacionDAOMyBatis;
	

	private static final Logger logger = LoggerFactory.getLogger(AppTriageServiceImpl.class);

	/**
	 * Builds one entry per level of the group, copying id, name, color and order from the MyBatis
	 * level row and attaching that level's questions. For example, a group with 3 levels runs 1
	 * level query plus 3 question queries. A null or empty level list yields an empty list with OK
	 * status, never null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerPreguntaGrupo(Integer grupoId) {

        // Información final que se devolverá al front-end
        List<AdminNivelLstPregDTO> informacion = new ArrayList();

        // Obtenemos los niveles por grupo
        List<AdminTriageDTO> lstNiveles = appTriageDAOMyBatis.obtenerNiveles(grupoId);

        if( lstNiveles != null && !lstNiveles.isEmpty()) {
            for( AdminTriageDTO nivel : lstNiveles) {        	
                AdminNivelLstPregDTO adminNivelLstPregDTO = new AdminNivelLstPregDTO();
                adminNivelLstPregDTO.setNivelId( nivel.getNivelId() );
                adminNivelLstPregDTO.setNombreNivel( nivel.getNombre() );
                adminNivelLstPregDTO.setColor( nivel.getColor() );
                adminNivelLstPregDTO.setOrden( nivel.getOrden() );
                // Questions come from adminTriageDAO, one query per level, while the levels
                // themselves come from appTriageDAOMyBatis.
                adminNivelLstPregDTO.setLstPreguntas( adminTriageDAO.obtenerPreguntasNivel( nivel.getNivelId() ) );
                informacion.add(adminNivelLstPregDTO);
            }
        }

        return new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "exito",
                informacion);
	}

	/**
	 * Plain catalog read, returned under the key "listaGrupos".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerGrupos() {

		return new RespuestaGenerica(
			EstatusResponse.OK.getEstatus(),
			"datos obtenidos correctamente",
			"listaGrupos",
			appTriageDAO.obtenerGrupos());
	}

	/**
	 * Reads levels through appTriageDAO rather than the MyBatis DAO used in obtenerPreguntaGrupo,
	 * and returns them under "listaNivel".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerNiveles(Integer grupoId) {

		return new RespuestaGenerica(
			EstatusResponse.OK.getEstatus(),
			"datos obtenidos correctamente",
			"listaNivel",
			appTriageDAO.obtenerNiveles(grupoId));

	}

	/**
	 * Stamps the registration date and user on the DTO before saving the log entry; whatever the
	 * DAO call returns becomes the payload under "exito".
	 */
	@Override
	@Transactional
	public RespuestaGenerica agregarTriage(AppTriageDTO appTriageDTO) {

		appTriageDTO.setFechaRegistro(new Date());
		// There is no try block here, so if no authentication is set the resulting exception
		// propagates to the caller instead of becoming an error response.
		appTriageDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente",
				"exito",
				appTriageDAOMyBatis.guardarBitacoraTriagre(appTriageDTO));
	}

	/**
	 * Loads a general assessment by form id. A missing id returns status 0 with a "does not exist"
	 * message. Otherwise the datos JSON is parsed and returned nested under the key "datos" in the
	 * payload "FormVTUG". For example, datos {"a":1} gives {datos:{a:1}}.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public RespuestaGenerica obtenerFVTUG(Integer formatoId){
        try {
            //Retrieve Data
            ObjectMapper mapper = new ObjectMapper();
            ValoracionTriageDTO formato = appTriageDAOMyBatis.obtenerValoracionTriage(formatoId);
            if (formato == null)
                return new RespuestaGenerica(0, "El formato solicitado no existe.");
            // Only the datos column reaches the caller; the record's other fields, such as firma,
            // are not included. Malformed JSON raises IOException, which the catch turns into
            // status 0 with the parser's message.
            Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
            Map<String, Object> nota = new TreeMap<>();
            nota.put("datos", lista);
            return new RespuestaGenerica(OK, msjOK, "FormVTUG",  nota);
        } catch (IOException e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

	/**
	 * Obstetric variant of obtenerFVTUG. It uses the same "FormVTUG" payload key, so callers read
	 * all three assessment types the same way.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public RespuestaGenerica obtenerFVTUGO(Integer formatoId){
        try {
            //Retrieve Data
            ObjectMapper mapper = new ObjectMapper();
            ValoracionTriageObstetricoDTO formato = appTriageDAOMyBatis.obtenerValoracionTriageObstetrico(formatoId);
            if (formato == null)
                return new RespuestaGenerica(0, "El formato solicitado no existe.");
            Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
            Map<String, Object> nota = new TreeMap<>();
            nota.put("datos", lista);
            return new RespuestaGenerica(OK, msjOK, "FormVTUG",  nota);
        } catch (IOException e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

	/**
	 * Pediatric variant of obtenerFVTUG, with the same null check, JSON parsing and "FormVTUG"
	 * key.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public RespuestaGenerica obtenerFVTUGP(Integer formatoId){
        try {
            //Retrieve Data
            ObjectMapper mapper = new ObjectMapper();
            ValoracionTriagePediatricoDTO formato = appTriageDAOMyBatis.obtenerValoracionTriagePediatrico(formatoId);
            if (formato == null)
                return new RespuestaGenerica(0, "El formato solicitado no existe.");
            Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
            Map<String, Object> nota = new TreeMap<>();
            nota.put("datos", lista);
            return new RespuestaGenerica(OK, msjOK, "FormVTUG",  nota);
        } catch (IOException e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

	/**
	 * Returns the general assessment form id for a patient through appTriageDAO. The obstetric and
	 * pediatric lookups below use the MyBatis DAO instead.
	 */
	@Override
    public RespuestaGenerica obtenerFormato(Integer pacienteId) {
        return new RespuestaGenerica(OK, "OK", "formatoId", appTriageDAO.obtenerFormatoIdVTUG(pacienteId));
    }

	@Override
    public RespuestaGenerica obtenerFormatoGO(Integer pacienteId) {
        return new RespuestaGenerica(OK, "OK", "formatoId", appTriageDAOMyBatis.obtenerFormatoIdVTUGO(pacienteId));
    }

	@Override
    public RespuestaGenerica obtenerFormatoPE(Integer pacienteId) {
        return new RespuestaGenerica(OK, "OK", "formatoId", appTriageDAOMyBatis.obtenerFormatoIdVTUGPE(pacienteId));
    }

	/**
	 * Copies event, hospital, patient, episode, data, signature and conditions from the request,
	 * stamps creation time and user, and inserts the general assessment. On success it returns the
	 * form id for that patient rather than a value from the insert.
	 */
	@Override
    public RespuestaGenerica guardarValoracionTriage(AtencionViolenciaLesionDTO dto) {
        try{
			ValoracionTriageDTO formato = new ValoracionTriageDTO();
            formato.setEventoId(dto.getEventoId());
            formato.setHospitalId(dto.getHospitalId());
            formato.setPacienteId(dto.getPacienteId());
            formato.setEpisodioId(dto.getEpisodioId());
            formato.setDatos(dto.getDatos());
            formato.setFirma(dto.getFirma());
            formato.setCondiciones(dto.getCondiciones());

            formato.setTsCreacion(new Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

            int guardar = appTriageDAOMyBatis.guardarValoracionTriage(formato);
            // The insert must report exactly one affected row; any other count raises an exception
            // that the catch turns into a status-0 response.
            if (guardar != 1)
                throw new RuntimeException("ERROR AL GUARDAR VALORACIÓN.");

			// The patient id arrives as a string and is parsed here, after the insert has already
			// run. A non-numeric value ends in status 0 through the catch.
			int formatoId = appTriageDAO.obtenerFormatoIdVTUG(Integer.parseInt(dto.getPacienteId()));
			
			return new RespuestaGenerica(OK, msjOK, "exito", formatoId);
        } catch (Exception e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

	/**
	 * Same field copying as guardarValoracionTriage, but it returns the DAO's insert result
	 * directly, with no row-count check and no follow-up id lookup.
	 */
	@Override
    public RespuestaGenerica guardarValoracionTriageGO(AtencionViolenciaLesionDTO dto) {
        try{
			ValoracionTriageObstetricoDTO formato = new ValoracionTriageObstetricoDTO();
            formato.setEventoId(dto.getEventoId());
            formato.setHospitalId(dto.getHospitalId());
            formato.setPacienteId(dto.getPacienteId());
            formato.setEpisodioId(dto.getEpisodioId());
            formato.setDatos(dto.getDatos());
            formato.setFirma(dto.getFirma());
            formato.setCondiciones(dto.getCondiciones());

            formato.setTsCreacion(new Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			return new RespuestaGenerica(OK, msjOK, "exito", appTriageDAOMyBatis.guardarValoracionTriageObstetrico(formato));
        } catch (Exception e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

	/**
	 * Returns the alerts for one hospital under the key "alertas".
	 */
	@Override
	public RespuestaGenerica ObtenerAlertas(Integer hospitalId) {
		return new RespuestaGenerica(OK, "OK", "alertas", appTriageDAOMyBatis.alertasByHosp(hospitalId));
	}



	/**
	 * Builds the Glasgow record from the same AtencionViolenciaLesionDTO fields used by the
	 * assessments, and returns the DAO's insert result as the payload.
	 */
	@Override
    public RespuestaGenerica guardaTomaGlasgow(AtencionViolenciaLesionDTO dto) {
        try{
			EscalaGlasgowDTO formato = new EscalaGlasgowDTO();
            formato.setEventoId(dto.getEventoId());
            formato.setHospitalId(dto.getHospitalId());
            formato.setPacienteId(dto.getPacienteId());
            formato.setEpisodioId(dto.getEpisodioId());
            formato.setDatos(dto.getDatos());
            formato.setFirma(dto.getFirma());
            formato.setCondiciones(dto.getCondiciones());

            formato.setTsCreacion(new Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			return new RespuestaGenerica(OK, msjOK, "exito", appTriageDAOMyBatis.guardarEscalaGlasgow(formato));
        } catch (Exception e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

	/**
	 * Only reports whether the general assessment exists, as true or false under
	 * "notaEvolucionDataToPrint"; the form content is not returned.
	 */
	@Override
	public RespuestaGenerica imprimirValoracionTriage(Integer formValoracionTriage) {
		try{
			ValoracionTriageDTO formato = appTriageDAOMyBatis.obtenerValoracionTriage(formValoracionTriage);
            Boolean exists;
            if(formato!=null)
                exists = true;
            else
                exists = false;
            
            return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", exists);
        } catch (Exception e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
	}

	/**
	 * Existence check for the obstetric assessment, returning a boolean under the same key as the
	 * general one.
	 */
	@Override
	public RespuestaGenerica imprimirValoracionTriageGO(Integer formValoracionTriageGO) {
		try{
			ValoracionTriageObstetricoDTO formato = appTriageDAOMyBatis.obtenerValoracionTriageObstetrico(formValoracionTriageGO);
            Boolean exists;
            if(formato!=null)
                exists = true;
            else
                exists = false;
            
            return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", exists);
        } catch (Exception e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
	}

	/**
	 * Existence check for a Glasgow capture, returned under "escalaGlasgowDataToPrint".
	 */
	@Override
	public RespuestaGenerica imprimirEscalaGlasgow(Integer formEscalaGlasgow) {
		 try{
            EscalaGlasgowDTO formato = appTriageDAOMyBatis.obtenerEscalaGlasgow(formEscalaGlasgow);
            Boolean exists;
            if(formato!=null)
                exists = true;
            else
                exists = false;
            return new RespuestaGenerica(OK, msjOK, "escalaGlasgowDataToPrint", exists);
        } catch (Exception e) {
            return new RespuestaGenerica(0, e.getMessage());
        }
	}

	/**
	 * Voids a Glasgow capture. The record must exist and a clarification note is required. The
	 * note, reason id, removing user and timestamp are set on the loaded record, which is then
	 * passed to the DAO. Failures return EstatusResponse.ERROR rather than the 0 used elsewhere in
	 * this class.
	 */
	@Override
    public RespuestaGenerica anularEscalaGlasgow(AtencionViolenciaLesionDTO dto) {
        try {

            // Validamos nota existencia y notas aclaratotias
            EscalaGlasgowDTO escalaGlasgow = appTriageDAOMyBatis.obtenerEscalaGlasgow(dto.getFormatoId());
            if (escalaGlasgow == null)
                throw new RuntimeException("El formato solicitado no existe.");

            // Only null and length zero are rejected, so a note made of spaces passes this check.
            if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
                throw new RuntimeException("La nota aclaratoria es obligatoria.");

            // Registramos la información de la anulación
            escalaGlasgow.setNotaAclaratoria(dto.getNotaAclaratoria());
            escalaGlasgow.setMotivoAnulacionId(dto.getMotivoAnulacionId());
            escalaGlasgow.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            escalaGlasgow.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito", appTriageDAOMyBatis.anularEscalaGlasgow(escalaGlasgow));

        } catch (Exception e) {
            return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
        }
    }

}
