/*
 * A Spring service for the hospitalization progress note. It stores a note from an attention
 * request together with the patient's disability diagnoses and family and chronic antecedents, and
 * it voids notes. It picks whichever is newer of the patient's clinical history and progress note,
 * checks whether a note exists for printing, and serves catalogs such as products, study
 * batteries, lab tests, service catalogs, antecedents, treatments and doctors. The save path runs
 * in a fixed order: the event lookup, then the patient, then the enriched data, then the note
 * insert, and only then the dependent rows. Methods build a RespuestaGenerica from the shared
 * status codes and message fields, and record the user name from the Spring Security context.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormNotaEvolucionHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.CatPrestaciones2DAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.CatPrestaciones2DAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormHistorialClinicaHospitalizacionMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormNotaEvolucionHospitalizacionMybatis;
import com.talvemex.his.mdb.dao.mybatis.ResumenClinicoDAOMyBatis;
import com.talvemex.his.mdb.dto.CatBateriaEstudiosDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.sql.Timestamp;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Service behind the hospitalization progress note: saving and voiding notes, picking the latest
 * clinical data and listing catalogs. Every public method runs in a transaction, but exceptions
 * caught inside a method do not trigger a rollback unless the method marks the transaction.
 */
@Service("FormNotaEvolucionHospitalizacionService")
@Transactional
public class FormNotaEvolucionHospitalizacionServiceImpl implements FormNotaEvolucionHospitalizacionService{

    private static final Logger logger = LoggerFactory.getLogger(FormNotaEvolucionHospitalizacionService.class);

    /**
     * Status codes are read from the EstatusResponse enum when the instance is built, and msjOK is
     * the message in every success response.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private int OK = EstatusResponse.OK.getEstatus();

    /**
     * MyBatis mapper behind the note insert and lookups, the child-row inserts and most catalog
     * queries.
     */
    @Autowired
    FormNotaEvolucionHospitalizacionMybatis FormNotaEvolucionHospitalizacionDAO;

    /**
     * Mapper used only by the three list methods for antecedents and pharmacological treatment.
     */
    @Autowired
    FormHistorialClinicaHospitalizacionMybatis FormHistorialClinicaHospitalizacionDAO;

	@Resource private ReportesDAO reportesDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	
	@Resource
	private PersonalDAO profesionalDAO;
	
	@Resource
	private PacienteDAO pacienteDAO;
	
    @Resource
    private CatPrestaciones2DAO prestaciones2DAO;

    /**
     * Differs from prestaciones2DAO only by case. The two service-catalog methods use this MyBatis
     * mapper.
     */
    @Autowired
    CatPrestaciones2DAOMyBatis Prestaciones2DAO;

	 @Resource
	    private NotasDeEvolucionService notasDeEvolucionService;
	    @Resource
	    private ResumenClinicoDAO resumenClinicoDAO;
	    

	    /**
	     * Differs from resumenClinicoDAO only by case. resumenClinicoDAO supplies the form ids,
	     * and this MyBatis mapper loads the forms for those ids.
	     */
	    @Autowired
	    ResumenClinicoDAOMyBatis ResumenClinicoDAO;
    
    /**
     * No try/catch, so a DAO exception reaches the caller; as an unchecked exception it also rolls
     * the transaction back under Spring's default rule.
     */
    public RespuestaGenerica obtenerProductosByPrestacion1(Integer prestacion1Id){
        RespuestaGenerica respuesta = new RespuestaGenerica(OK,msjOK,"datos",FormNotaEvolucionHospitalizacionDAO.obtenerProductos(prestacion1Id));
        return respuesta;
    }

    public RespuestaGenerica guardarNotaEvolucionHospitalizacion(AtencionViolenciaLesionDTO dto) {
        try {

            // The event id arrives as text, and Integer.parseInt throws on null or non-numeric
            // input. The catch below turns that into an ERROR response carrying the exception
            // message.
            PacEventoDTO evento = FormNotaEvolucionHospitalizacionDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
            if(evento == null)
                throw  new RuntimeException("El evento no existe.");
            // The patient is loaded before the note is inserted but used only after a successful
            // insert. A null patient fails there with a NullPointerException, which the catch
            // turns into a rollback.
            PacPacienteDTO paciente = FormNotaEvolucionHospitalizacionDAO.obtenerPacPaciente(evento.getPacienteId());

                // The client's data payload is replaced by the result of
                // NotasDeEvolucionService.anexaInformacionDatos for this patient and attention
                // hour. The note therefore stores the enriched version, not the raw input.
                dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(),String.valueOf(dto.getHoraAtencion()),dto.getDatos()));

            FormNotaEvolucionHospitalizacionDTO notaEvolucionHospitalizacion = new FormNotaEvolucionHospitalizacionDTO();
            // The note's ids are copied from the stored event, not from the request, so they
            // always match the event found above. A null hospital or episode id throws here.
            notaEvolucionHospitalizacion.setNoEvento(evento.getEventoId().toString());
            notaEvolucionHospitalizacion.setHospitalId(evento.getHospitalId().toString());
            notaEvolucionHospitalizacion.setPacienteId(evento.getPacienteId());
            notaEvolucionHospitalizacion.setEpisodioId(evento.getEpisodioId().toString());
            notaEvolucionHospitalizacion.setDatos(dto.getDatos());
            notaEvolucionHospitalizacion.setFirma(dto.getFirma());
            notaEvolucionHospitalizacion.setCondiciones(dto.getCondiciones());
                                              
            notaEvolucionHospitalizacion.setTsCreacion(new Timestamp((new Date()).getTime()));
            // Requires an authenticated user in the security context; without one the call fails
            // and the save rolls back.
            notaEvolucionHospitalizacion.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

            // The mapper returns the number of inserted rows. Any count other than 1 skips the
            // patient update and child rows, and the method still reaches the success response
            // below.
            int guardar = FormNotaEvolucionHospitalizacionDAO.guardarFormNotaEvolucionHospitalizacion(notaEvolucionHospitalizacion);

            if(guardar == 1){

                // The patient's sexoResumenId is overwritten with the sex sent in the request and
                // written back before the child rows.
                paciente.setSexoResumenId(dto.getSexoId());
                FormNotaEvolucionHospitalizacionDAO.ActualizaPaciente(paciente);

                // Each submitted diagnosis is copied into a fresh entity tied to this event with
                // status 1, its own timestamp and the current user. A null list throws and rolls
                // the note back.
                for(DiagnosticoDiscapacidadDTO diagnostico: dto.getDiagnosticoDiscapacidadDTO()){
                    //Fs de disminución/dificultad
                    DiagnosticoDiscapacidadDTO diagnosticoEntidad = new DiagnosticoDiscapacidadDTO();
                    diagnosticoEntidad.setIdCif(diagnostico.getIdCif());
                    diagnosticoEntidad.setEventoId(evento.getEventoId());
                    diagnosticoEntidad.setEstatus(1);
                    diagnosticoEntidad.setFechaRegistro(new Timestamp((new Date()).getTime()));
                    diagnosticoEntidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    diagnosticoEntidad.setAnioDiagnostico(diagnostico.getAnioDiagnostico());
                    diagnosticoEntidad.setGradoDificultad(diagnostico.getGradoDificultad());
                    diagnosticoEntidad.setTipoDificultad(diagnostico.getTipoDificultad());
                    diagnosticoEntidad.setOrigenDificultad(diagnostico.getOrigenDificultad());
                    diagnosticoEntidad.setObservaciones(diagnostico.getObservaciones());

                    FormNotaEvolucionHospitalizacionDAO.guardarDiagnosticoDiscapacidad(diagnosticoEntidad);
                }

                // Entries that already carry an event id are skipped. The rest are inserted with
                // this event's patient and event ids.
                for(PacAntecedentesDTO antecedente: dto.getPacAntecedentesDTO()){
                    if(antecedente.getEventoId() == null){
                        PacAntecedentesDTO antecedentes = new PacAntecedentesDTO();
                        antecedentes.setIdPaciente(evento.getPacienteId());
                        antecedentes.setAntecedentesId(antecedente.getAntecedentesId());
                        antecedentes.setFamiliaresId(antecedente.getFamiliaresId());
                        antecedentes.setFechaRegistro(new Date());
                        antecedentes.setParentescoNombre(antecedente.getParentescoNombre());
                        antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                        antecedentes.setEventoId(evento.getEventoId());

                        FormNotaEvolucionHospitalizacionDAO.guardarPacAntecedentes(antecedentes);
                    }
                }

                // Same skip rule as the family antecedents. Here the patient id is taken from the
                // entry itself rather than from the event.
                for(PacAntecedentesCronicosDTO cronicosDTO: dto.getPacAntecedentesCronicosDTO()){
                    if(cronicosDTO.getEventoId() == null){
                        PacAntecedentesCronicosDTO antecedentes = new PacAntecedentesCronicosDTO();
                        antecedentes.setFechaRegistro(new Date());
                        antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                        antecedentes.setAntecedente(cronicosDTO.getAntecedente());
                        antecedentes.setParentezcoNombre(cronicosDTO.getParentezcoNombre());
                        antecedentes.setParentezcoId(cronicosDTO.getParentezcoId());
                        antecedentes.setCronico(cronicosDTO.getCronico());
                        antecedentes.setEdadPresentacion(cronicosDTO.getEdadPresentacion());
                        antecedentes.setCausaMuerte(cronicosDTO.getCausaMuerte());
                        antecedentes.setObservaciones(cronicosDTO.getObservaciones());
                        antecedentes.setPacienteId(cronicosDTO.getPacienteId());
                        antecedentes.setEventoId(evento.getEventoId());
                        antecedentes.setCie10Id(cronicosDTO.getCie10Id());

                        FormNotaEvolucionHospitalizacionDAO.guardarPacAntecedentesCronicos(antecedentes);
                    }
                }
            }

            // Success carries the value 1 under "exito".
            RespuestaGenerica respuesta = new RespuestaGenerica(OK,msjOK,"exito",1);
            return respuesta;
        } catch (Exception e) {
            // The exception is caught here, so the transaction is marked rollback-only to undo the
            // inserts made before the failure, such as the note saved before a null diagnosis or
            // antecedent list.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The message may be null, for example after a NullPointerException.
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    public RespuestaGenerica obtenerDatosNotaEvolucionHospitalizacion(Integer pacienteId){
        RespuestaGenerica respuesta = new RespuestaGenerica(OK,msjOK,"datos",FormNotaEvolucionHospitalizacionDAO.obtenerDatosNotaEvolucionHospitalizacion(pacienteId));
        return respuesta;
    }

    /**
     * Returns the data of whichever is newer, the last clinical history or the last progress note.
     * The flag formatoNotaEvolucion tells the caller which one was chosen.
     */
    public RespuestaGenerica obtenerHistoriaClinicaHospitalizacion(Integer pacienteId){
    	Map<String,Object> lista1 = null;
    	Map<String,Object> lista2 = null;

    	// A TreeMap keeps the two response keys in sorted order.
    	Map<String,Object> resultado = new TreeMap<String,Object>();
    	ObjectMapper mapper1 = new ObjectMapper();
    	ObjectMapper mapper2 = new ObjectMapper();

    	boolean flag1 = true;
    	boolean flag2 = true;

    	long fechaNota = 0;
    	long fechaHistoria = 0;

    	// Any failure makes the history count as absent: a missing id, a null form or timestamp,
    	// or data that is not a JSON object. The error itself is discarded.
    	try{

    		int formatoId = resumenClinicoDAO.obtenerIdFormato(pacienteId);
    		FormHistorialClinicaHospitalizacionDTO nota = ResumenClinicoDAO.obtenerHistoriaClinicaHospitalizacion(formatoId);
    		fechaHistoria = nota.getTsCreacion().getTime();
    		// The stored data column is parsed as JSON into a key/value map.
    		lista1 = mapper1.readValue(nota.getDatos(),new TypeReference<Map<String,Object>>(){});

    	}catch(Exception e){
    		flag1 = false;
    	}

    	// The same lookup and parse for the progress note, with failures recorded in flag2.
    	try{

    		int formatoIds = resumenClinicoDAO.obtenerIdFormatoT(pacienteId);
    		FormNotaEvolucionHospitalizacionDTO nota = ResumenClinicoDAO.obtenerFormNotaEvolucionHospitalizacion(formatoIds);
    		fechaNota = nota.getTsCreacion().getTime();
    		lista2 = mapper2.readValue(nota.getDatos(),new TypeReference<Map<String,Object>>(){});

    	}catch(Exception e){
    		flag2 = false;
    	}


    	// Worked case: history created at 1000 ms and note at 2000 ms gives fechaNota >
    	// fechaHistoria, so the note's data is returned with formatoNotaEvolucion true. If both
    	// exist with equal timestamps, neither branch matches and the ERROR response at the end is
    	// returned.
    	if(!flag1 && !flag2){
    		// Neither source found still counts as success, with null data.
    		return new RespuestaGenerica(OK, msjOK, "datos",null);
    	}else if((!flag1 && flag2) || (flag1 && flag2 && fechaNota > fechaHistoria)){
    		resultado.put("datos",lista2);
    		resultado.put("formatoNotaEvolucion",true);
    		return new RespuestaGenerica(OK, msjOK, "datos",resultado);
    	}else if((flag1 && !flag2) || (flag1 && flag2 && fechaNota < fechaHistoria)){
    		resultado.put("datos",lista1);
    		resultado.put("formatoNotaEvolucion",false);
    		return new RespuestaGenerica(OK, msjOK, "datos",resultado);
    	}

    	return new RespuestaGenerica(ERROR,"Error al obtener datos de HCH");
    }

    @Override
    public RespuestaGenerica obtenerMedicamentosCama(Integer pacienteId){
        List<Map> medicamentos = null;
        try{
            medicamentos = FormNotaEvolucionHospitalizacionDAO.obtenerMedicamentosPrescritos(pacienteId);
            if(medicamentos==null){
                return null;
            }
            RespuestaGenerica respuesta = new RespuestaGenerica(OK,msjOK,"lista",medicamentos);
            return respuesta;
        }catch (Exception e){
            return null;
        }
    }
    
    /**
     * Voids a note by filling its cancellation fields on the stored record and passing it to the
     * mapper. The mapper's result is returned under "exito".
     */
    public RespuestaGenerica anularNotaEvolucionHospitalizacion(FormNotaEvolucionHospitalizacionDTO dto) {
        try {
            FormNotaEvolucionHospitalizacionDTO formato = FormNotaEvolucionHospitalizacionDAO.obtenerFormNotaEvolucionHospitalizacion(dto.getFormatoId());

            // Both validations throw before any write, so a rejected request changes nothing. The
            // catch has no rollback marking.
            if(formato == null)
                throw new RuntimeException("El formato solicitado no existe.");

            // A clarification note that is null or empty is rejected. A note of only spaces
            // passes, because only the length is checked.
            if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
                throw new RuntimeException("La nota aclaratoria es obligatoria.");

            formato.setNotaAclaratoria(dto.getNotaAclaratoria());
            formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
            formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            // The cancellation user and time come from the security context and the server clock,
            // never from the request.
            formato.setTsEliminacion(new Timestamp(new java.util.Date().getTime()));

            return new RespuestaGenerica(OK,msjOK,"exito",FormNotaEvolucionHospitalizacionDAO.anularNotaEvolucionHospitalizacion(formato));
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
    /**
     * Despite the name, nothing is rendered here. It only reports true or false under "exito" for
     * whether the form id exists.
     */
    public RespuestaGenerica imprimirNotaevolucionHospitalizacion(FormNotaEvolucionHospitalizacionDTO dto){
        try{
            Boolean exists = false;

            FormNotaEvolucionHospitalizacionDTO adm =
            		FormNotaEvolucionHospitalizacionDAO.obtenerFormNotaEvolucionHospitalizacion(dto.getFormatoId());

            if(adm != null)
                exists = true;
            else
                exists = false;

            RespuestaGenerica respuesta = new RespuestaGenerica(OK,msjOK,"exito",exists);


            return respuesta;
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
    /**
     * Study batteries are filtered by the patient age and hospital taken from the DTO.
     */
    public RespuestaGenerica obtenerCatBateriaEstudios(CatBateriaEstudiosDTO dto){
    	RespuestaGenerica respuesta =
    			new RespuestaGenerica(OK,msjOK,"baterias",FormNotaEvolucionHospitalizacionDAO.obtenerCataBateriaEstudios(dto.getEdad(),dto.getHospitalId()));
    	return respuesta;
    }

    /**
     * Builds the name in the order paternal, maternal, given, with single spaces. Example: paterno
     * "P", materno null, nombre "N" gives "P N", because a null maternal name is left out. A null
     * id returns null.
     */
    private String generaNombre(Integer idPersonal){
        if(idPersonal != null) {
            AdmPersonalDTO personal = FormNotaEvolucionHospitalizacionDAO.obtenerProfSaludEspecialidadById(idPersonal);
            String paterno = personal.getPaterno() + " ";
            String materno = personal.getMaterno() == null ? "" : personal.getMaterno() + " ";
            String nombre = personal.getNombre();
            return paterno + materno + nombre;
        }
        return null;
    }

	@Override
	public RespuestaGenerica obtenerPruebaAnalitosByHospital(CorePruebaAnalitosDTO dto) {
		RespuestaGenerica respuesta = new RespuestaGenerica(
				OK, msjOK, "listaPruebas", 
				FormNotaEvolucionHospitalizacionDAO.obtenerPruebasByHospital(dto.getEdadPaciente(), dto.getHospitalId()));
		
		return respuesta;
	}

	/**
	 * Both service catalogs are filtered only by hospital, through the MyBatis mapper.
	 */
	public RespuestaGenerica obtenerCatPrestaciones2(CorePruebaAnalitosDTO dto){
		return new RespuestaGenerica(OK, msjOK,"catalogoPrestaciones2",Prestaciones2DAO.listaPrestaciones2(dto.getHospitalId()));
	}

	@Override
	public RespuestaGenerica obtenerCatPrestaciones1(CorePruebaAnalitosDTO dto) {
		return new RespuestaGenerica(OK, msjOK,"catalogoPrestaciones1", 
				Prestaciones2DAO.listaPrestaciones1(dto.getHospitalId()));
	}
	@Override
	public RespuestaGenerica listaAntecedntesCronicos(PacAntecedentesCronicosDTO dto) {
		List<PacAntecedentesCronicosDTO> antecedentes = FormHistorialClinicaHospitalizacionDAO.obtenerListaAntecedentes(dto.getPacienteId());
		return new RespuestaGenerica(OK, msjOK, "listaAntecedentes", antecedentes);
	}
	@Override
	public RespuestaGenerica listaPersonales(AtencionViolenciaLesionDTO dto) {
		List cronicos = FormHistorialClinicaHospitalizacionDAO.obtenerCronicosPersonales(Integer.parseInt(dto.getPacienteId()));
		return new RespuestaGenerica(OK, msjOK, "listaPersonales", cronicos);
	}
	@Override
	public RespuestaGenerica listaTratamientoFarmacologico(AdminTratamientoFarmaDTO dto) {
		List<AdminTratamientoFarmaDTO> farma = FormHistorialClinicaHospitalizacionDAO.obtenerListaTratamientoFarma(dto.getPacienteId());
		return new RespuestaGenerica(OK, msjOK, "listaTratamiento", farma);
	}
	
	/**
	 * Doctors for procedures in a hospital. Query errors become an ERROR response with the
	 * exception message.
	 */
	public RespuestaGenerica medicoProcedimientos(Integer hospitalId){
		try {
			List<Map>  medicos = FormNotaEvolucionHospitalizacionDAO.medicosProcedimientos(hospitalId);
			RespuestaGenerica respuesta = new RespuestaGenerica(OK, msjOK, "medicos",medicos);
			return respuesta;
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
}
