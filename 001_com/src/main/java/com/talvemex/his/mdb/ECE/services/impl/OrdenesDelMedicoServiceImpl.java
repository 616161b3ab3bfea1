package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormOrdenesMedicoDTO;
import com.talvemex.his.mdb.ECE.services.OrdenesDelMedicoService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.TurnosDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.OrdenesDelMedicoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("ordenesDelMedicoService")
@Transactional
public class OrdenesDelMedicoServiceImpl implements OrdenesDelMedicoService {

	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private OrdenesDelMedicoDAO ordenesDelMedicoDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private UsuarioDAO UsuarioDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private TurnosDAO turnosDAO;
	
	@Resource
	private PacienteDAO pacienteDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	OrdenesDelMedicoDAOMyBatis ordenesDelMedicoDAOMyBatis;
	
	private Map<String, Object> listarOrdenes(OpcionCatalogoComunDTO dto) {
		Map<String, Object> informacion = new HashMap<String, Object>(); //Toda la información a mostrar/guardar
		List<Map> prescipciones = new ArrayList<Map>(); //Todas las prescripciones de la orden
		List<Map> Peticiones = new ArrayList<Map>();
		List<Map> Interconsultas = new ArrayList<Map>();
		List<Map> Referencias = new ArrayList<Map>();
		
		//Evento a consultar
		PacEventoDTO evento = ordenesDelMedicoDAOMyBatis.obtenerPacEvento(dto.getEventoId());
		
		//Se obtiene el hospital y paciente del evento
		reportesDAO.obtenerDatosHospital(evento.getHospitalId());
    	reportesDAO.obtenerDatosPaciente(evento.getPacienteId());
		
    	if(dto.getIdOpcion2()!=null){ 
			AdmTurnosDTO turno = ordenesDelMedicoDAOMyBatis.obtenerAdmTurnos(dto.getIdOpcion2());
			
			//Variables de fecha para validación de turno
			Date fecha1 = new Date(dto.getFechaInicio().getTime());
			Date fecha2 = new Date(dto.getFechaInicio().getTime());
			
			informacion.put("turno",turno.getNombre());
			
			// The shift start and end are set on the calendar day of fechaInicio, in the JVM's
			// default time zone, with seconds fixed at 59.
			fecha1.setHours(turno.getHoraInicio());
			fecha1.setMinutes(turno.getMinutosInicio());
			fecha1.setSeconds(59);
			
			fecha2.setHours(turno.getHoraFin());
			fecha2.setMinutes(turno.getMinutosFin());
			fecha2.setSeconds(59);
			
			//Se suman un día a la fecha fin si la hora final del turno es menor que la hora inicial
			if (turno.getHoraFin() < turno.getHoraInicio())
				fecha2.setTime(fecha2.getTime()+86400000);
			
			//Se evalua si la orden es por rango de fecha
			if(dto.getFechaFin()==null){ //Orden de un día
				dto.setFechaInicio(fecha1);
				dto.setFechaFin(fecha2);
				
				//Se obtienen todas las IDs de prescripciones, cuidados, peticiones, interconsultas o referencias de la orden
				prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesMedicamentos(dto));
				prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesOxigeno(dto));
				prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesSoluciones(dto));
				prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesCuidados(dto));
				prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesSignosVitales(dto));
				prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesDietas(dto));
				
				Peticiones.addAll(ordenesDelMedicoDAO.obtenerPeticionesClinicas(dto));
				Interconsultas.addAll(ordenesDelMedicoDAO.obtenerInterconsulta(dto));
				
				Referencias.addAll(ordenesDelMedicoDAO.obtenerCoreReferenciasExternas(dto));
				Referencias.addAll(ordenesDelMedicoDAO.obtenerCoreContrarreferenciasExternas(dto));
			}
			else{ //Orden es por rango de fechas
				//Se evalua cuantos días tiene el rango de fecha
				int dias = (int) ((dto.getFechaFin().getTime()-dto.getFechaInicio().getTime())/86400000)+1;
				Date inicioRango = dto.getFechaInicio();
				Date finRango = dto.getFechaFin();
				for (int x = 0; x < dias; x++) {
					// dto now shares the fecha1/fecha2 instances, so advancing them at the end of
					// each pass also moves dto's dates. Every query reads them before that
					// advance.
					dto.setFechaInicio(fecha1);
					dto.setFechaFin(fecha2);
					
					//Se obtienen todas las IDs de prescripciones, cuidados, peticiones, interconsultas o referencias de la orden
					prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesMedicamentos(dto));
					prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesOxigeno(dto));
					prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesSoluciones(dto));
					prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesCuidados(dto));
					prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesSignosVitales(dto));
					prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesDietas(dto));
					
					Peticiones.addAll(ordenesDelMedicoDAO.obtenerPeticionesClinicas(dto));
					Interconsultas.addAll(ordenesDelMedicoDAO.obtenerInterconsulta(dto));
					
					Referencias.addAll(ordenesDelMedicoDAO.obtenerCoreReferenciasExternas(dto));
					Referencias.addAll(ordenesDelMedicoDAO.obtenerCoreContrarreferenciasExternas(dto));
					
					//Se pasan a las fechas del siguiente día
					fecha1.setTime(fecha1.getTime()+86400000);
					fecha2.setTime(fecha2.getTime()+86400000);
				}
				dto.setFechaInicio(inicioRango);
				dto.setFechaFin(finRango);
			}
    	}
		else
		{
			//Se obtiene el usuario en sesión
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			// The role is parsed as an int. A non-numeric value throws here, which guardarOrden
			// turns into an ERROR response.
			int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
				
			//Se obtiene el hospitalId del usuario en sesión
			HospitalDTO hsp = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			
			//Se consultan los turnos del hospital del usuario en sesión
			List<ListaTurnosDTO> listaTurnos = turnosDAO.lisitarturnos(hsp.getHospitalId());
			
			//Se ajustan las fechas a las horas de los turnos del hospital
			for (ListaTurnosDTO turno : listaTurnos) {
				if(turno.getTipoTurno()==1){
					dto.getFechaInicio().setHours(turno.getHoraInicio());
					dto.getFechaInicio().setMinutes(turno.getMinutosInicio());
					dto.getFechaInicio().setSeconds(59);
				} else if(turno.getTipoTurno()==3){
					if(dto.getFechaFin()!=null){
						//Se suman un día a la fecha fin si la hora final del turno es menor que la hora inicial
						if (turno.getHoraFin() < turno.getHoraInicio())
							dto.getFechaFin().setTime(dto.getFechaFin().getTime()+86400000);
						dto.getFechaFin().setHours(turno.getHoraFin());
						dto.getFechaFin().setMinutes(turno.getMinutosFin());
						dto.getFechaFin().setSeconds(59);
					}
					else{
						// With no end date, the end is built on the same day as fechaInicio and
						// then set to the type 3 shift's end time.
						dto.setFechaFin(new Date());
						dto.getFechaFin().setTime(dto.getFechaInicio().getTime());
						//Se suman un día a la fecha fin si la hora final del turno es menor que la hora inicial
						if (turno.getHoraFin() < turno.getHoraInicio())
							dto.getFechaFin().setTime(dto.getFechaFin().getTime()+86400000);
						dto.getFechaFin().setHours(turno.getHoraFin());
						dto.getFechaFin().setMinutes(turno.getMinutosFin());
						dto.getFechaFin().setSeconds(59);
					}
				}
			}
			
			//Se obtienen todas las IDs de prescripciones, cuidados, peticiones, interconsultas o referencias de la orden
			prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesMedicamentos(dto));
			prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesOxigeno(dto));
			prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesSoluciones(dto));
			prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesCuidados(dto));
			prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesSignosVitales(dto));
			prescipciones.addAll(ordenesDelMedicoDAO.listarPrescripcionesDietas(dto));
			
			Peticiones.addAll(ordenesDelMedicoDAO.obtenerPeticionesClinicas(dto));
			Interconsultas.addAll(ordenesDelMedicoDAO.obtenerInterconsulta(dto));
			
			Referencias.addAll(ordenesDelMedicoDAO.obtenerCoreReferenciasExternas(dto));
			Referencias.addAll(ordenesDelMedicoDAO.obtenerCoreContrarreferenciasExternas(dto));
		
			informacion.put("turno","Todos");
		}
		
		//Se guardan todas las listas de consultas
		informacion.put("prescripciones", prescipciones);
		informacion.put("peticiones", Peticiones);
		informacion.put("interconsultas", Interconsultas);
		informacion.put("referencias", Referencias);
		
		
		//Inicializadores de formato de fecha
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
		informacion.put("fechaInicio", dfIn.format(new Date(dto.getFechaInicio().getTime())));
		// A one-day order stores its start date as fechaFin too. Both dates are kept as yyyy-MM-dd
		// only.
		if(dto.getFechaFin()!=null)
			informacion.put("fechaFin", dfIn.format(new Date(dto.getFechaFin().getTime())));
		else
			informacion.put("fechaFin", dfIn.format(new Date(dto.getFechaInicio().getTime())));
		
		return informacion;
	}
	
	@Override
	@Transactional
	public RespuestaGenerica anularOrden(AtencionViolenciaLesionDTO dto) {
		try {
			// Se consulta el id registrado
			FormOrdenesMedicoDTO formato = ordenesDelMedicoDAOMyBatis.obtenerEntityFormOrdenesMedico(dto.getFormatoId());
			
			// Se valida que exista el formato
			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}
			
			// Se valida que exista la nota aclaratoria
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}
			
			//Anulación de formato
                    formato.setNotaAclaratoria(dto.getNotaAclaratoria());
                    formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
                    // A non-null usEliminacion is what obtenerFormato treats as annulled (estatus
                    // 0).
                    formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
                    formato.setTsEliminacion(new Timestamp(new java.util.Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito", ordenesDelMedicoDAOMyBatis.actualizarFormOrdenesMedicoAnular(formato));
		} catch (Exception e) {
			// Exceptions become an ERROR response with their message. Because of this, they do not
			// propagate out of the @Transactional method.
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	@Override
	@Transactional
	public RespuestaGenerica guardarOrden(OpcionCatalogoComunDTO dto) {
		try {
			
			//Evento a consultar
			PacEventoDTO evento = ordenesDelMedicoDAOMyBatis.obtenerPacEvento(dto.getEventoId());
			
			// Se valida que exista el evento
			if (evento == null ) {
				throw new RuntimeException("El evento no existe.");
			}
			// Se crea el nuevo formato
			FormOrdenesMedicoDTO formato = new FormOrdenesMedicoDTO();
			// The ids are copied as strings. A null id on the event throws and ends as an ERROR
			// response.
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setFirma(null);
			// The order contents are stored as a JSON snapshot taken when the order is saved.
			// Later changes to prescriptions do not alter a saved order.
			formato.setDatos( new JSONObject(listarOrdenes(dto)).toString() );
			formato.setCondiciones(null);
			formato.setTsCreacion(new Timestamp(new java.util.Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			// Se valida si se guardo el formato
			if (ordenesDelMedicoDAOMyBatis.guardarEntityFormOrdenesMedico(formato) == 1) {
				OpcionCatalogoComunDTO dtoNuevo = new OpcionCatalogoComunDTO();
				// The reply is built by re-reading the stored row by the formatoId the insert read back.
				dtoNuevo.setOrdenMedicoId(formato.getFormatoId());
				return obtenerFormato(dtoNuevo);
			}
			else {
				return new RespuestaGenerica(ERROR, "Error al guardar el formato");
			}
		} catch (Exception e) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerOrden(OpcionCatalogoComunDTO dto) {
		return obtenerFormato(dto);
	}
	
	private RespuestaGenerica obtenerFormato(OpcionCatalogoComunDTO dto) {
		try {
                    ObjectMapper mapper = new ObjectMapper();
			
			// Se consulta el formato de orden
			FormOrdenesMedicoDTO formato = ordenesDelMedicoDAOMyBatis.obtenerEntityFormOrdenesMedico(dto.getOrdenMedicoId());
			if (formato == null) {
				return new RespuestaGenerica(ERROR, "El formato solicitado no existe.");
			}
			
			//Lista de prescripciones, peticiones, referencias, interconsultas, turno, fechaInicio y fechaFin
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
			
			//PAC EVENTO
			PacEventoDTO pacEvento = ordenesDelMedicoDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
			
			// TreeMap keeps the response keys in alphabetical order.
			Map<String, Object> orden = new TreeMap<String, Object>();
			
			
			//PACIENTE Y HOSPITAL
			orden.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
			orden.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento));
			
			//PRESCRIPCIONES, PETICIONES, INTERCONSULTAS Y REFERENCIAS
			orden.put("prescripciones", lista.get("prescripciones"));
			orden.put("peticiones", lista.get("peticiones"));
			orden.put("interconsultas", lista.get("interconsultas"));
			orden.put("referencias", lista.get("referencias"));
			orden.put("fechaInicio", lista.get("fechaInicio"));
			orden.put("fechaFin", lista.get("fechaFin"));
			orden.put("turno", lista.get("turno"));
				
			//PERSONAL DE SALUD
			AdmPersonalDTO prof = ordenesDelMedicoDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId());
                        // Gives "Paterno Materno, Nombre", or "Paterno, Nombre" when there is no
                        // maternal surname.
                        orden.put("nombreRegistro",(prof.getMaterno()!=null)?prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre():prof.getPaterno()+", "+prof.getNombre());
                        orden.put("cedulas",UsuarioDAO.obtenerCedulas(prof.getAdmProfSaludGralId()));
			
			if(formato.getUsEliminacion()!=null){
                            AdmPersonalDTO profElim = ordenesDelMedicoDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                            orden.put("nombreAnula",(profElim.getMaterno()!=null)?profElim.getPaterno()+" "+profElim.getMaterno()+", "+profElim.getNombre():profElim.getPaterno()+", "+profElim.getNombre());
                            orden.put("estatus",0);
			}
			else {
                            orden.put("nombreAnula","N/A");
                            orden.put("estatus",1);
			}
                    // This value is null for an order that has not been annulled.
                    orden.put("fechaAnulacion",formato.getTsEliminacion());
			
			return new RespuestaGenerica(OK, msjOK, "listaOrdenes",orden);
		} catch (IOException e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
}
