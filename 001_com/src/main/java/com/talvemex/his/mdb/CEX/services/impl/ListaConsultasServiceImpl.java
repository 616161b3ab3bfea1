/*
 * Serves the outpatient consultation list. It lists appointments together with patient alerts and
 * vital signs, moves an appointment through its status workflow, cancels and reschedules
 * appointments, and stores notes and observations. Each status change follows the same path:
 * reload the appointment, its event and its patient; require the reference time to be within 24
 * hours of now; check the current status and, in the confirm and revert paths, a permission code
 * through accesoRoles; persist through listaConsultasDAO; and write an audit row with
 * insertarMonBitacora. Rescheduling inserts a new agenda slot, points the appointment at it and
 * marks the old slot deleted. Outcomes, most failures included, come back as a RespuestaGenerica
 * holding a status, a message and a keyed value.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dao.ListaConsultasDAO;
import com.talvemex.his.mdb.CEX.dto.AnulacionCitaDTO;
import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.CEX.dto.ReprogramacionCitaDTO;
import com.talvemex.his.mdb.CEX.services.ListaConsultasService;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.AgendaDAO;
import com.talvemex.his.mdb.Core.dao.ArchivoClinicoDAO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.PacEventoPrestacionDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.mdb.dao.mybatis.ListaConsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CexMotivoAnulacionDTO;
import com.talvemex.his.mdb.dto.CexMotivoReprogramacionDTO;
import com.talvemex.his.mdb.dto.CexNotasDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.NotasCitaDTO;
import com.talvemex.his.mdb.dto.ObservacionesDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("listaConsultasService")
@Transactional
public class ListaConsultasServiceImpl implements ListaConsultasService {
	
	@Resource
	private ArchivoClinicoDAO archivoClinicoDAO;
	
	@Resource
	private AgendaDAO agendaDAO;
	
	@Resource
	private ServEspecialidadDAO servEspecialidadDAO;
	
	@Resource
	private AccesoRolesDAO accesoRoles;
	
	@Resource
	private ListaConsultasDAO listaConsultasDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private PacEventoPrestacionDAO pacEventoPrestacionDAO;
	
	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;
	
	@Autowired
	private PacienteMybatis pacienteMybatis;
	
	@Autowired
	private ProfesionalRolDAOMyBatis profesionalRolDAOMyBatis;
	
	@Autowired
	private ListaConsultaDAOMyBatis listaConsultaDAOMyBatis;
	
	/**
	 *  Constante para regresar un OK
	 */
	private int OK = EstatusResponse.OK.getEstatus();

	/**
	 * Constante para regresar un error
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();

	/**
	 * Constante para regresar mensajes OK
	 */
	private String msjOK = "Servicio ejecutado correctamente";
	
	/**
	 * Obtiene lista de las citas programadas
	 */
	@Override
	public RespuestaGenerica obtenerListaCpl(Integer tipoConsulta, CitaDTO dto) {
		// The agent id of the logged-in user is looked up outside the try block. A failure here
		// therefore propagates to the caller instead of producing the ERROR response. The id is
		// only used by the per-professional listing.
		Integer profGralId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
		
		// Declared before the try so the catch can return whatever was loaded. That is null when
		// the listing query itself failed, or the list with only some rows enriched when a later
		// per-row lookup failed.
		List<ListaConsultasDTO> lstCE = null;
		try {
			// A value above zero selects the listing filtered by that consultation type and the
			// current professional. Zero or a negative value lists the whole hospital for the
			// criteria in dto. A null tipoConsulta fails when it is unboxed inside the try and
			// yields the ERROR response.
			if (tipoConsulta > 0) {
				lstCE = listaConsultasDAO.listarConsultas_ServicioProfesional(tipoConsulta, dto,profGralId);
			} else {
				lstCE = listaConsultasDAO.listarConsultas_Hospital(dto);
			}
			
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			// SecurityUtil returns the role as text. It is parsed into an integer and then passed
			// to the alert query, which filters the captured alerts by role.
			Integer rolId = Integer.valueOf(new SecurityUtil().getRole(usuario));
			// Each row is enriched in place. Alerts are keyed by the row's citaEvento and vital
			// signs by its eventoId, which costs two extra queries per listed appointment.
			for (ListaConsultasDTO item : lstCE) {
				item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(rolId,item.getCitaEvento()));
				item.setListaSignosVitales(pacienteMybatis.obtenerSignosVitales(item.getEventoId()));

			}
			
			// The list travels under the key listaCE on both the success path and the error path,
			// so the caller reads the same key either way.
			return new RespuestaGenerica(OK,this.msjOK,"listaCE",lstCE);
		} catch (Exception e) {
			e.getMessage();
			return new RespuestaGenerica(ERROR,"Servicio no ejecutado correctamente","listaCE",lstCE);
		}
	}

	@Override
	public RespuestaGenerica asignarTurno(ListaConsultasDTO listaConsultasDTO) {
		
		try {
			// The turn carried in listaConsultasDTO is written by the MyBatis mapper, and the
			// mapper's return value is passed back under exito. The catch path also answers with
			// OK status but puts 0 under listaCE, so callers tell the two outcomes apart by key
			// and value.
			return new RespuestaGenerica(OK,this.msjOK,"exito",listaConsultaDAOMyBatis.actualizarTurno(listaConsultasDTO));
		} catch (Exception e) {
			e.getMessage();
			return new RespuestaGenerica(OK,"Servicio no ejecutado correctamente","listaCE",0);
		}
		
	}
	

	/**
	 * Confirmacion estatus (Ir a Salita de Espera, Entrar al Consultorio, Finalizar Consulta)
	 */
	@Override
	public RespuestaGenerica confirmacionEstatus(ListaConsultasDTO dto)
			throws IllegalAccessException, InvocationTargetException {

		// Fecha is the single "now" of this call. It is stamped as the arrival, entry or exit
		// time, and it is also the reference for the date-window check below.
		Date Fecha = new Date();
		MonBitacoraDTO bitacora = new MonBitacoraDTO();
		Map<String, Object> informacion = new HashMap<String, Object>();
		// Loads the appointment through the MyBatis mapper, then its event, then the event's
		// patient. Each lookup dereferences the previous result, so all three records must exist.
		CexCitaPacienteDTO pacCita= pacienteMybatis.obtenerCexCitaPaciente(dto.getCitaPacienteId());
		PacEventoDTO pacEveto =pacienteMybatis.obtenerPacEvento(pacCita.getEventoId());
		PacPacienteDTO pacPaciente =pacienteMybatis.obtenerPacPaciente(pacEveto.getPacienteId());
		Date   FechaCompara;
		// The reference time is the start of the appointment's agenda slot when one is assigned.
		// Without a slot the recorded arrival time is used instead, and it must be set because
		// getTime is called on it.
		if (pacCita.getAdmAgendaCupoId() != null) {
			FechaCompara  = listaConsultasDAO.obtenerAdmAgendaCupoFechaInicio(pacCita.getAdmAgendaCupoId());
		}else
			{FechaCompara= pacCita.getHoraLlegada();}
		String mensaje= msjOK;
		
		long diff = FechaCompara.getTime() - Fecha.getTime();
		
		// Integer division truncates toward zero, so any difference under one full day in either
		// direction passes. A slot 10 h ahead gives 36,000,000 / 86,400,000 = 0 and is allowed;
		// one 23 h behind gives -82,800,000 / 86,400,000 = 0 and is also allowed; one 30 h ahead
		// gives 1 and is rejected. The check is a 24-hour window, not a calendar-day comparison.
		if (diff / (24*60*60*1000)== 0)
		{	
				
			// Handles only the forward steps 1 Programada → 2 Presente → 3 En Consulta → 4
			// Finalizado. The current status selects which timestamp is stamped and which
			// permission code accesoRoles must accept. Any other status falls to default and
			// replies OK with an explanatory message and an empty payload map.
			switch (pacCita.getEstatusCitaId()) {
				
				//De Programada a Presente
				case 1:
					// When the permission is refused the method returns ERROR before any write, so
					// no audit row exists for denied attempts.
					if(accesoRoles.validarFS(81))
					{
						pacCita.setHoraLlegada(Fecha);
						pacCita.setEstatusCitaId(2);	
						// informacion holds the DAO update result under exito and the timestamp
						// used under fecha. It becomes the payload of the OK reply built after the
						// switch.
						informacion.put("exito",listaConsultasDAO.actualizarCexCitaPaciente(pacCita));
						informacion.put("fecha", Fecha);
						// The audit row is filled after the in-memory status change, so its cadena
						// records the new status and times together with the patient name, service
						// specialty, professional, room and user. Every status change in this
						// class uses the same action code, module code and function label.
						bitacora.setAccion(21);
						bitacora.setModulo(2);
						bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
						bitacora.setFechaRegistro(new Date());
						// The actor is the user id resolved from the current username through the
						// MyBatis mapper. This is a separate lookup from the agent id used by the
						// listing method.
						bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
						bitacora.setFuncion("Cambiar Estatus");
						bitacora.setCadena("{"+
								"Estatus: "+pacCita.getEstatusCitaId()+
								", HoraCita: "+pacCita.getHoraEntrada() +
								", Pago: "+pacCita.getEstadoPagoId() +
								", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
								", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
								", Profesional: "+pacEveto.getPersonalId()+
								", Consultorio: "+pacEveto.getConsultorioId()+								
								", HoraLlegada: "+pacCita.getHoraLlegada()+
								", HoraConsulta: "+pacCita.getHoraEntrada()+
								", HoraSalida: "+pacCita.getHoraSalida()+
								", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
								"}");
						listaConsultasDAO.insertarMonBitacora(bitacora);
					}					
					else
					{
						return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
					}
				break;
				//De Presente a En Consulta
				case 2:
					if(accesoRoles.validarFS(80))
					{
						// Entering the consulting room stamps the entry time with the same instant
						// that passed the window check.
						pacCita.setHoraEntrada(Fecha);
						pacCita.setEstatusCitaId(3);
						informacion.put("exito",listaConsultasDAO.actualizarCexCitaPaciente(pacCita));
						informacion.put("fecha", Fecha);
						bitacora.setAccion(21);
						bitacora.setModulo(2);
						bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
						bitacora.setFechaRegistro(new Date());
						bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
						bitacora.setFuncion("Cambiar Estatus");																
						bitacora.setCadena("{"+
								"Estatus: "+pacCita.getEstatusCitaId()+
								", HoraCita: "+pacCita.getHoraEntrada() +
								", Pago: "+pacCita.getEstadoPagoId() +
								", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
								", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
								", Profesional: "+pacEveto.getPersonalId()+
								", Consultorio: "+pacEveto.getConsultorioId()+								
								", HoraLlegada: "+pacCita.getHoraLlegada()+
								", HoraConsulta: "+pacCita.getHoraEntrada()+
								", HoraSalida: "+pacCita.getHoraSalida()+
								", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
								"}");
						listaConsultasDAO.insertarMonBitacora(bitacora);
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				
				//De En Consulta a Finalizado
				case 3:
					if(accesoRoles.validarFS(9))
					{						
						// Finishing requires a principal diagnosis on the event's episode, and the
						// episode object must be loaded for this test. Without a diagnosis nothing
						// is written, and the reply is still OK, with the explanatory message and
						// an empty map.
						if(null != pacEveto.getPacEpisodioDTO().getPacDiagnosticoEventoId())
						{
							pacCita.setHoraSalida(Fecha);
							pacCita.setEstatusCitaId(4);
							// Besides the exit time, the derivation date and user are stamped, and
							// the derivation type is taken from the request's statusId. revertir
							// desde estado 4 in desconfirmacionEstatus clears all of these again.
							pacCita.setDerivacionFecha(new Date());
							pacCita.setDerivacionUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
							pacCita.setTipoDerivacionId(dto.getStatusId());
							pacEveto.setFechaCierre(Fecha);
							pacEveto.setFechaCierre(Fecha);
							informacion.put("exito",listaConsultasDAO.actualizarCexCitaPaciente(pacCita));
							informacion.put("fecha", Fecha);
							bitacora.setAccion(21);
							bitacora.setModulo(2);
							bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
							bitacora.setFechaRegistro(new Date());
							bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
							bitacora.setFuncion("Cambiar Estatus");																
							bitacora.setCadena("{"+
									"Estatus: "+pacCita.getEstatusCitaId()+
									", HoraCita: "+pacCita.getHoraEntrada() +
									", Pago: "+pacCita.getEstadoPagoId() +
									", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
									", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
									", Profesional: "+pacEveto.getPersonalId()+
									", Consultorio: "+pacEveto.getConsultorioId()+								
									", HoraLlegada: "+pacCita.getHoraLlegada()+
									", HoraConsulta: "+pacCita.getHoraEntrada()+
									", HoraSalida: "+pacCita.getHoraSalida()+
									", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
									"}");
							listaConsultasDAO.insertarMonBitacora(bitacora);
						}
						else
						{mensaje="La cita no puede finalizarse hasta que cuente con un diagnóstico principal asignado";}
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				
				default:
				mensaje="El estado actual de la cita no permite la acción solicitada";	
			}
			// Reached by every case that did not return early. The status is OK even for the
			// default case and for a missing diagnosis, so the message is what distinguishes the
			// outcomes.
			return new RespuestaGenerica(OK,mensaje,informacion);
		}else
		{
			// Outside the 24-hour window nothing is written, and the reply carries exito 0.
			return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
		}
	}

	/**
	 *  Desconfirmacion todos los estatus
	 */
	@Override
	public RespuestaGenerica desconfirmacionEstatus(ListaConsultasDTO dto)
			throws IllegalAccessException, InvocationTargetException {

		Date Fecha = new Date();
		Integer exito;
		MonBitacoraDTO bitacora = new MonBitacoraDTO();
		// Unlike confirmacionEstatus, this method reads the appointment through listaConsultasDAO.
		// The event and the patient are still read through the MyBatis mapper.
		CexCitaPacienteDTO pacCita= listaConsultasDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId());
		PacEventoDTO pacEveto =pacienteMybatis.obtenerPacEvento(pacCita.getEventoId());
		PacPacienteDTO pacPaciente =pacienteMybatis.obtenerPacPaciente(pacEveto.getPacienteId());
		Date FechaCompara; 
		if (pacCita.getAdmAgendaCupoId() != null) {
			FechaCompara  = listaConsultasDAO.obtenerAdmAgendaCupoFechaInicio(pacCita.getAdmAgendaCupoId());
		}else
			{FechaCompara= pacCita.getHoraLlegada();}
		String mensaje= msjOK;
		
		long diff = FechaCompara.getTime() - Fecha.getTime();
		
		if (diff / (24*60*60*1000)== 0)
		{	
				
			// Each case undoes one step: 2→1, 3→2 and 4→3, or it lifts a no-show (5→1) or a
			// not-attended mark (6→2). Each case has its own permission code. Every path that
			// reaches the final return assigns exito, either the DAO update count or 0.
			switch (pacCita.getEstatusCitaId()) {
				
				//De Presente a Programado
				case 2:
					if(accesoRoles.validarFS(12))
					{
						// Going back to scheduled clears the arrival time. The second argument to
						// desconfirmacionEstatus differs per case and is passed to the DAO
						// unchanged.
						pacCita.setHoraLlegada(null);
						pacCita.setEstatusCitaId(1);						
						exito =listaConsultasDAO.desconfirmacionEstatus(pacCita,2);
						// References are annulled only when exactly one appointment row was
						// updated. The null checks below treat a missing reference list or
						// counter-reference list as "none".
						if(exito == 1)
						{
							//Obtener lista de Referencias
							List<Integer> listaReferencias = listaConsultasDAO.listarReferencias(pacCita.getCitaPacienteId());
							//Anula referencias si tiene
							if(listaReferencias != null)
							{
								for(int i=0;i<listaReferencias.size();i++)
								{
									//Obtener lista de Contrarreferencias
									List<Integer> listaContrarreferencias = listaConsultasDAO.listarContrarreferencias(listaReferencias.get(i));
									//Anula contrarreferencias si tiene
									if(listaContrarreferencias != null)
									{
										// A reference's counter-references are annulled before the
										// reference itself, each by stamping the annulment time
										// and user. For two references with three and zero
										// counter-references, this makes five updates in total.
										for(int j=0; j<listaContrarreferencias.size();j++)
										{
											CoreContrarreferenciaExternaDTO
											coreContrarreferenciaExterna = new CoreContrarreferenciaExternaDTO();
											coreContrarreferenciaExterna.setContrarreferenciaExternaId(listaContrarreferencias.get(j));														
											coreContrarreferenciaExterna.setFechaAnulacion(      new Timestamp(new Date().getTime()));
											coreContrarreferenciaExterna.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
											int ok = listaConsultasDAO.actualizarCoreContrarreferenciaExterna(coreContrarreferenciaExterna);
											// Each annulment must affect exactly one row. Any
											// other count throws, and the class-level transaction
											// then rolls back the status change and all annulments
											// already made in this call.
											if(ok != 1)
											{ throw new RuntimeException("Error al anular la contrarreferencia");}
										}																																	
									}
									//Se anula la referencia
									CoreReferenciaExternaDTO coreReferenciaExterna = new CoreReferenciaExternaDTO();
									coreReferenciaExterna.setReferenciaExternaId(listaReferencias.get(i));
									coreReferenciaExterna.setFechaAnulacion(new Timestamp(new Date().getTime()));
									coreReferenciaExterna.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
									int ok2 = listaConsultasDAO.actualizarCoreReferenciaExterna(coreReferenciaExterna);
									if(ok2 != 1)
									{throw new RuntimeException("Error al anular la referencia");}
								}
							}													
						}
						
						
						// The audit row is written whatever exito turned out to be, once the
						// permission check has passed.
						bitacora.setAccion(21);
						bitacora.setModulo(2);
						bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
						bitacora.setFechaRegistro(new Date());
						bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
						bitacora.setFuncion("Cambiar Estatus");																
						bitacora.setCadena("{"+
								"Estatus: "+pacCita.getEstatusCitaId()+
								", HoraCita: "+pacCita.getHoraEntrada() +
								", Pago: "+pacCita.getEstadoPagoId() +
								", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
								", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
								", Profesional: "+pacEveto.getPersonalId()+
								", Consultorio: "+pacEveto.getConsultorioId()+								
								", HoraLlegada: "+pacCita.getHoraLlegada()+
								", HoraConsulta: "+pacCita.getHoraEntrada()+
								", HoraSalida: "+pacCita.getHoraSalida()+
								", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
								"}");
						listaConsultasDAO.insertarMonBitacora(bitacora);
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				
				//De En consulta a Presente
				case 3:
					if(accesoRoles.validarFS(11))
					{
						// Reverting from consultation is allowed only when obtenerPacEpisodio
						// finds nothing for the request's citaEpisodio. If an episode exists, the
						// reply is OK with exito 0 and the message about assigned diagnoses, and
						// nothing is written.
						Integer pacEpisodio = listaConsultasDAO.obtenerPacEpisodio(dto.getCitaEpisodio());
						if(null == pacEpisodio )
						{
							// Clearing the entry time undoes what confirmacionEstatus stamped when
							// the patient entered the room.
							pacCita.setHoraEntrada(null);
							pacCita.setEstatusCitaId(2);
							exito = listaConsultasDAO.desconfirmacionEstatus(pacCita,3);
							bitacora.setAccion(21);
							bitacora.setModulo(2);
							bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
							bitacora.setFechaRegistro(new Date());
							bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
							bitacora.setFuncion("Cambiar Estatus");																
							bitacora.setCadena("{"+
									"Estatus: "+pacCita.getEstatusCitaId()+
									", HoraCita: "+pacCita.getHoraEntrada() +
									", Pago: "+pacCita.getEstadoPagoId() +
									", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
									", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
									", Profesional: "+pacEveto.getPersonalId()+
									", Consultorio: "+pacEveto.getConsultorioId()+								
									", HoraLlegada: "+pacCita.getHoraLlegada()+
									", HoraConsulta: "+pacCita.getHoraEntrada()+
									", HoraSalida: "+pacCita.getHoraSalida()+
									", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
									"}");
							listaConsultasDAO.insertarMonBitacora(bitacora);
						}
						else
						{
							exito = 0;
							mensaje="La cita no puede revertirse debido a que cuenta con diagnósticos asignados";
						}
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				//De Finalizado a En Consulta
				case 4:
					if(accesoRoles.validarFS(10))
					{															
						// Reopening a finished appointment clears the exit time and the three
						// derivation fields stamped at finishing. The closing date is cleared on
						// the in-memory event object.
						pacEveto.setFechaCierre(null);
						pacEveto.setFechaCierre(null);
						pacCita.setHoraSalida(null);
						pacCita.setEstatusCitaId(3);
						pacCita.setTipoDerivacionId(null);
						pacCita.setDerivacionUsuario(null);
						pacCita.setDerivacionFecha(null);
						exito = listaConsultasDAO.desconfirmacionEstatus(pacCita,4);
						bitacora.setAccion(21);
						bitacora.setModulo(2);
						bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
						bitacora.setFechaRegistro(new Date());
						bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
						bitacora.setFuncion("Cambiar Estatus");																
						bitacora.setCadena("{"+
								"Estatus: "+pacCita.getEstatusCitaId()+
								", HoraCita: "+pacCita.getHoraEntrada() +
								", Pago: "+pacCita.getEstadoPagoId() +
								", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
								", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
								", Profesional: "+pacEveto.getPersonalId()+
								", Consultorio: "+pacEveto.getConsultorioId()+								
								", HoraLlegada: "+pacCita.getHoraLlegada()+
								", HoraConsulta: "+pacCita.getHoraEntrada()+
								", HoraSalida: "+pacCita.getHoraSalida()+
								", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
								"}");
						listaConsultasDAO.insertarMonBitacora(bitacora);
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				
				case 5:
					if(accesoRoles.validarFS(88))
					{							
						// A no-show returns to scheduled without touching any timestamp.
						pacCita.setEstatusCitaId(1);
						exito = listaConsultasDAO.desconfirmacionEstatus(pacCita,5);
						bitacora.setAccion(21);
						bitacora.setModulo(2);
						bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
						bitacora.setFechaRegistro(new Date());
						bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
						bitacora.setFuncion("Cambiar Estatus");																
						bitacora.setCadena("{"+
								"Estatus: "+pacCita.getEstatusCitaId()+
								", HoraCita: "+pacCita.getHoraEntrada() +
								", Pago: "+pacCita.getEstadoPagoId() +
								", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
								", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
								", Profesional: "+pacEveto.getPersonalId()+
								", Consultorio: "+pacEveto.getConsultorioId()+								
								", HoraLlegada: "+pacCita.getHoraLlegada()+
								", HoraConsulta: "+pacCita.getHoraEntrada()+
								", HoraSalida: "+pacCita.getHoraSalida()+
								", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
								"}");
						listaConsultasDAO.insertarMonBitacora(bitacora);
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				
				case 6:
					if(accesoRoles.validarFS(89))
					{						
						// A not-attended appointment returns to present, with the same DAO
						// argument as case 5.
						pacCita.setEstatusCitaId(2);
						exito = listaConsultasDAO.desconfirmacionEstatus(pacCita,5);
						bitacora.setAccion(21);
						bitacora.setModulo(2);
						bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
						bitacora.setFechaRegistro(new Date());
						bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
						bitacora.setFuncion("Cambiar Estatus");																
						bitacora.setCadena("{"+
								"Estatus: "+pacCita.getEstatusCitaId()+
								", HoraCita: "+pacCita.getHoraEntrada() +
								", Pago: "+pacCita.getEstadoPagoId() +
								", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
								", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
								", Profesional: "+pacEveto.getPersonalId()+
								", Consultorio: "+pacEveto.getConsultorioId()+								
								", HoraLlegada: "+pacCita.getHoraLlegada()+
								", HoraConsulta: "+pacCita.getHoraEntrada()+
								", HoraSalida: "+pacCita.getHoraSalida()+
								", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
								"}");
						listaConsultasDAO.insertarMonBitacora(bitacora);
					}
					else
					{return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");}
				break;
				
				default:
				exito =0;
				mensaje="El estado actual de la cita no permite la acción solicitada";	
			}
			// Every case that reaches this point replies OK, and exito carries either the update
			// count or 0.
			return new RespuestaGenerica(OK,mensaje,"exito",exito);
		}else
		{
			return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
		}
	}

	/**
	 * NoPresentado
	 */
	@Override
	public RespuestaGenerica noPresentadoEstatus(ListaConsultasDTO dto)
			throws IllegalAccessException, InvocationTargetException {

		Date Fecha = new Date();
	    MonBitacoraDTO bitacora = new MonBitacoraDTO();
		CexCitaPacienteDTO pacCita= listaConsultasDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId());
		PacEventoDTO pacEveto =pacienteMybatis.obtenerPacEvento(pacCita.getEventoId());
		// Here the patient is read by the appointment's own patient id, not through the event as
		// in the confirm and revert paths.
		PacPacienteDTO pacPaciente =pacienteMybatis.obtenerPacPaciente(pacCita.getIdPaciente());
		Date FechaCompara; 
		if (pacCita.getAdmAgendaCupoId() != null) {
			FechaCompara  = listaConsultasDAO.obtenerAdmAgendaCupoFechaInicio(pacCita.getAdmAgendaCupoId());
		}else
			{FechaCompara= pacCita.getHoraLlegada();}
		
		long diff = FechaCompara.getTime() - Fecha.getTime();
		
		// Uses the same 24-hour window rule as confirmacionEstatus, with the slot start or the
		// arrival time as the reference.
		if (diff / (24*60*60*1000)== 0)
		{	
			//De Programado a No Presentado
			if(1 == pacCita.getEstatusCitaId())
			{
				// The audit row is inserted before the status update. The update count then
				// becomes exito in the reply.
				pacCita.setEstatusCitaId(5);
				bitacora.setAccion(21);
				bitacora.setModulo(2);
				bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setFechaRegistro(new Date());
				bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
				bitacora.setFuncion("Cambiar Estatus");
				bitacora.setCadena("{"+
						"Estatus: "+pacCita.getEstatusCitaId()+
						", HoraCita: "+pacCita.getHoraEntrada() +
						", Pago: "+pacCita.getEstadoPagoId() +
						", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
						", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
						", Profesional: "+pacEveto.getPersonalId()+
						", Consultorio: "+pacEveto.getConsultorioId()+								
						", HoraLlegada: "+pacCita.getHoraLlegada()+
						", HoraConsulta: "+pacCita.getHoraEntrada()+
						", HoraSalida: "+pacCita.getHoraSalida()+
						", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
						"}");
				listaConsultasDAO.insertarMonBitacora(bitacora);
				return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.desconfirmacionEstatus(pacCita,5));
			}//Ya en No Presentado: se libera el cupo
			else if(5 == pacCita.getEstatusCitaId())
			{
				// Re-applying no-show to an appointment already in status 5 keeps the status and
				// writes another audit row. When the appointment has a cupoId, it also calls
				// ActualizarAdmAgendaCupos for that slot.
				pacCita.setEstatusCitaId(5);
				bitacora.setAccion(21);
				bitacora.setModulo(2);
				bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setFechaRegistro(new Date());
				bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
				bitacora.setFuncion("Cambiar Estatus");
				bitacora.setCadena("{"+
						"Estatus: "+pacCita.getEstatusCitaId()+
						", HoraCita: "+pacCita.getHoraEntrada() +
						", Pago: "+pacCita.getEstadoPagoId() +
						", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
						", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
						", Profesional: "+pacEveto.getPersonalId()+
						", Consultorio: "+pacEveto.getConsultorioId()+								
						", HoraLlegada: "+pacCita.getHoraLlegada()+
						", HoraConsulta: "+pacCita.getHoraEntrada()+
						", HoraSalida: "+pacCita.getHoraSalida()+
						", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
						"}");
				listaConsultasDAO.insertarMonBitacora(bitacora);
				
				if(pacCita.getCupoId() != null)
				{
					// The slot update must affect exactly one row. Otherwise the reply is OK with
					// exito 0 and a message, and the status write below is skipped.
					int ok = listaConsultasDAO.ActualizarAdmAgendaCupos(pacCita.getCupoId(),1);
					if(ok != 1){return new RespuestaGenerica(OK, "El cupo de la cita no pudo ser actualizado", "exito", 0);}
				}
				return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.desconfirmacionEstatus(pacCita,5));
				
			}
			else
			{
				return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);	
			}
		}else
		{
			return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
		}
	}

	/**
	 * NoAtendido
	 */
	@Override
	public RespuestaGenerica noAtendidoEstatus(ListaConsultasDTO dto)
			throws IllegalAccessException, InvocationTargetException {

		Date Fecha = new Date();
	    MonBitacoraDTO bitacora = new MonBitacoraDTO();
		CexCitaPacienteDTO pacCita= listaConsultasDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId());
		PacEventoDTO pacEveto =pacienteMybatis.obtenerPacEvento(pacCita.getEventoId());
		PacPacienteDTO pacPaciente =pacienteMybatis.obtenerPacPaciente(pacEveto.getPacienteId());
		
		Date FechaCompara; 
		if (pacCita.getAdmAgendaCupoId() != null) {
			FechaCompara  = listaConsultasDAO.obtenerAdmAgendaCupoFechaInicio(pacCita.getAdmAgendaCupoId());
		}else
			{FechaCompara= pacCita.getHoraLlegada();}
		
		long diff = FechaCompara.getTime() - Fecha.getTime();
		
		if (diff / (24*60*60*1000)== 0)
		{	
			//De En Sala De Espera a NoAtendido 
			if(2 == pacCita.getEstatusCitaId())
			{
				pacCita.setEstatusCitaId(6);
				bitacora.setAccion(21);
				bitacora.setModulo(2);
				bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setFechaRegistro(new Date());
				bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
				bitacora.setFuncion("Cambiar Estatus");	
				bitacora.setCadena("{"+
						"Estatus: "+pacCita.getEstatusCitaId()+
						", HoraCita: "+pacCita.getHoraEntrada() +
						", Pago: "+pacCita.getEstadoPagoId() +
						", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
						", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
						", Profesional: "+pacEveto.getPersonalId()+
						", Consultorio: "+pacEveto.getConsultorioId()+								
						", HoraLlegada: "+pacCita.getHoraLlegada()+
						", HoraConsulta: "+pacCita.getHoraEntrada()+
						", HoraSalida: "+pacCita.getHoraSalida()+
						", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
						"}");
				listaConsultasDAO.insertarMonBitacora(bitacora);
				return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.desconfirmacionEstatus(pacCita,5));
			}//De NoAntendido a En sala espera
			else if(6 == pacCita.getEstatusCitaId())
			{
				pacCita.setEstatusCitaId(2);
				bitacora.setAccion(21);
				bitacora.setModulo(2);
				bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setFechaRegistro(new Date());
				bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
				bitacora.setFuncion("Cambiar Estatus");
				bitacora.setCadena("{"+
						"Estatus: "+pacCita.getEstatusCitaId()+
						", HoraCita: "+pacCita.getHoraEntrada() +
						", Pago: "+pacCita.getEstadoPagoId() +
						", Paciente: "+pacPaciente.getNombre()+" "+pacPaciente.getPrimerApellido()+" "+pacPaciente.getSegundoApellido()+
						", ServicioEspecialidad: "+pacEveto.getServEspecialidadId()+
						", Profesional: "+pacEveto.getPersonalId()+
						", Consultorio: "+pacEveto.getConsultorioId()+								
						", HoraLlegada: "+pacCita.getHoraLlegada()+
						", HoraConsulta: "+pacCita.getHoraEntrada()+
						", HoraSalida: "+pacCita.getHoraSalida()+
						", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
						"}");
				listaConsultasDAO.insertarMonBitacora(bitacora);
				return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.desconfirmacionEstatus(pacCita,5));
			}
			else
			{
				return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);	
			}
		}else
		{
			
			// Outside the 24-hour window neither direction is applied, and exito is 0.
			return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
		}		
	}

	/**
	 * Anular cita
	 */
	@Override
	public RespuestaGenerica anularCita(AnulacionCitaDTO dto)
			throws IllegalAccessException, InvocationTargetException {
		// citaDTO serves only as search criteria to find the appointment's event. pac,
		// pacEventoPrestacionDTO and bitacora are single objects that are reused and overwritten
		// on each loop pass below.
		CitaDTO citaDTO = new CitaDTO();
		PacEventoPrestacionBitacoraDTO pac = new PacEventoPrestacionBitacoraDTO();
		PacEventoPrestacionDTO pacEventoPrestacionDTO  = new PacEventoPrestacionDTO();
		MonBitacoraDTO bitacora = new MonBitacoraDTO();
		CexCitaPacienteDTO cita= listaConsultasDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId());
		PacEventoDTO pacEveto =pacienteMybatis.obtenerPacEvento(cita.getEventoId());
		pacienteMybatis.obtenerPacPaciente(cita.getIdPaciente());
		//De Programado a Anulado
		if(1 == cita.getEstatusCitaId())
		{
			CexMotivoAnulacionDTO anulacion = new CexMotivoAnulacionDTO();
			anulacion.setMotivoAnulaId(dto.getMotivoAnulaCitaId());
			anulacion.setFechaRegistro(new Date());
			anulacion.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
			anulacion.setCitaPacienteId(dto.getCitaPacienteId());
		
			// The reason row records the reason id, time, user and appointment. Only an insert
			// count of 1 lets the cancellation proceed; otherwise the reply is OK with exito 0.
			if(listaConsultasDAO.guardarCexMotivoAnulacion(anulacion) == 1 )
			{
				cita.setEstatusCitaId(7);
				if(listaConsultasDAO.desconfirmacionEstatus(cita,5)==1)
				{
					// A cita with a cupoId is released through ActualizarAdmAgendaCupos. Otherwise
					// its agenda slot row is marked deleted with the current time and user.
					if(cita.getCupoId() != null)
					{
						listaConsultasDAO.ActualizarAdmAgendaCupos(cita.getCupoId(),1);
					}
					else
					{
						AdmAgendaCupoDTO cupo = new AdmAgendaCupoDTO();
						cupo.setAdmAgendaCupoId(cita.getAdmAgendaCupoId());										
						cupo.setFechaEliminacion(new Timestamp(new Date().getTime()));
						cupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());													
						listaConsultasDAO.actualizarAdmAgendaCupo(cupo);
					}
					citaDTO.setIdHospital(cita.getHospitalId());
					// The event id is recovered by listing the hospital's consultations for the
					// appointment's date and matching on citaPacienteId. The date is the slot
					// start, or the registration date when there is no slot. If several rows
					// match, the last one wins; if none match, the event id stays unset.
					citaDTO.setFecheCita(cita.getAdmAgendaCupoId() != null ? listaConsultasDAO.obtenerAdmAgendaCupoFechaInicio(cita.getAdmAgendaCupoId()) : cita.getFechaRegistro());
					List<ListaConsultasDTO> lstCE = listaConsultasDAO.listarConsultas_Hospital(citaDTO);
					for (ListaConsultasDTO item : lstCE) {
						if(!lstCE.isEmpty())
						{
							if(item.getCitaPacienteId().equals(cita.getCitaPacienteId())) 
							{ pacEventoPrestacionDTO.setEventoId(item.getCitaEvento());	}													
						}
					}
					
					/*Anula la peticion del expediente*/				
					if(dto.getPeticionId() > 0) {
						// The record request is annulled only for a positive peticionId. A nonzero
						// result from the DAO ends the call with OK status and exito 0. Because
						// that is a return, not an exception, the status change and slot release
						// already written are committed.
						int bandera = archivoClinicoDAO.modificarEstatusExpedientePeticion(4, dto.getPeticionId());
						if(bandera != 0) { return new RespuestaGenerica(OK,"Ocurrió un error al anular la peticion del expediente","exito",0);}
					}
					
					/*Registra en bitacora las prestaciones del evento*/
					if(pacEventoPrestacionDTO.getEventoId() > 0)
					{
						// For each service recorded on the event, a copy goes to the service audit
						// table with its product and quantity. A general audit row follows,
						// carrying the hospital, the event, the current time and the user.
						List<PacEventoPrestacionDTO> lstPEP = pacEventoPrestacionDAO.obtenerEventoPrestacion(pacEventoPrestacionDTO);
						for (PacEventoPrestacionDTO item : lstPEP) {
							if(!lstPEP.isEmpty())
							{					
									pac.setPacEventoByEventoId(pacEventoPrestacionDTO.getEventoId());
									pac.setNomPrductoPrestacionByProductoPrestacionId(item.getPrductoPrestacionId());
									pac.setCantidad(item.getCantidad());
									listaConsultasDAO.guardarPacEventoPrestacionBitacora(pac);
									bitacora.setAccion(21);
									bitacora.setModulo(2);
									bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
									bitacora.setFechaRegistro(new Date());
									bitacora.setActorId(profesionalRolDAOMyBatis.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());  
									bitacora.setFuncion("Anular cita");
									bitacora.setCadena("{ IdHospital :"+pacEveto.getHospitalId()+
											", IdEvento :"+pacEventoPrestacionDTO.getEventoId()+
											", IdPrestación: "+ pacienteMybatis.obtenerPacEvento(pacEventoPrestacionDTO.getEventoId())+
											", FechaAplicación: "+new Date()+
											", Usuario: "+SecurityContextHolder.getContext().getAuthentication().getName()+
											", MotivoCancelación: "+2+
											"}");
									listaConsultasDAO.insertarMonBitacora(bitacora);
							}
						}
						// Once the cancellation went through, both replies report exito 1. The
						// message only says whether any services were found.
						return new RespuestaGenerica(OK,msjOK,"exito",(Integer)1);
					}else
					{return new RespuestaGenerica(OK,"No cuenta con prestaciones","exito",(Integer)1);}
				} else
					return new RespuestaGenerica(OK,"Ocurrió un error al anular la cita","exito",(Integer)0);
			}else
				return new RespuestaGenerica(OK,"Ocurrió un error al registrar la anulación de cita","exito",(Integer)0);	
		}else
			return new RespuestaGenerica(OK,"El estado actual de la cita no permite la acción solicitada","exito",(Integer)0);
	}

	/**
	 * 
	 * Estatus Automatico del sistema (atendido y presente)
	 */
	@Override
	@Deprecated
	public RespuestaGenerica estatusAuto(ListaConsultasDTO dto)
			throws IllegalAccessException, InvocationTargetException {
			// Ignores its input and always replies OK with exito 0 and the "status does not allow"
			// message.
			return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);			
	}

	/**
	 * Obtiene la lista TipoDerivacion Cpl (Catálogo para el combo)
	 */
	@Override
	public RespuestaGenerica obtenerTipoDerivacionCpl() {
		// The catalog getters pass the DAO result through unchanged. Each uses its own response
		// key (tipoDerv here, then reprog, anula and status) that the caller must read.
		return new RespuestaGenerica(OK,msjOK,"tipoDerv",listaConsultasDAO.obtenerTipoDerivacionCpl());
	}
	/**
	 * Obtiene lista de motivos de reprogramacion
	 */
	@Override
	public RespuestaGenerica obtenerMotivoReprogrCitaCpl() {
		return new RespuestaGenerica(OK,msjOK,"reprog",listaConsultasDAO.obtenerMotivoReprogrCitaCpl());
	}
	
	/**
	 * Obtiene lista de motivos de anulacion de cita
	 */
	@Override
	public RespuestaGenerica obtenerMotivoAnulaCitaCpl() {
		return new RespuestaGenerica(OK,msjOK,"anula",listaConsultasDAO.obtenerMotivoAnulaCitaCpl());
	}

	/**
	 * Obtiene lista del catalogo estatus de citas
	 */
	@Override
	public RespuestaGenerica obtenerEstatusCitaCpl() {
		return new RespuestaGenerica(OK,msjOK,"status",listaConsultasDAO.obtenerEstatusCitaCpl());
	}
	
	/**
	 * Obtener observaciones basado en el ID de la cita
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerObservacionesByLista(Integer cexCitaPacienteId) throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(OK,msjOK,"observ",listaConsultasDAO.obtenerObservacionesByLista(cexCitaPacienteId));
	}
	
	/**
	 * Obtener notas basado en el ID de la cita
	 */
	@Override
	public RespuestaGenerica obtenerNotasByLista(Integer cexCitaPacienteId) throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(OK,msjOK,"notas",listaConsultasDAO.obtenerNotasByLista(cexCitaPacienteId));
	}
	
	/**
	 * Guardado de Notas
	 */
	@Override
	public RespuestaGenerica guardarNota(NotasCitaDTO dto)throws IllegalAccessException, InvocationTargetException {
		CexNotasDTO nota = new CexNotasDTO();
		nota.setCitaPacienteId(dto.getCitaPacienteId());
		nota.setNota(dto.getNota());
		// The current user is stored as the note's author, and eliminarNota later compares against
		// it.
		nota.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		Integer estatus = listaConsultasDAO.obtenerCexCitaPaciente(nota.getCitaPacienteId()).getEstatusCitaId();
		// && binds tighter than ||, so this reads "null status, or status not in {5, 6, 7}". The
		// null test comes first, so unboxing never sees null. For example, status 4 saves the note
		// and status 6 returns exito 0. Per the status methods above, 5 is no-show, 6 is not
		// attended and 7 is cancelled.
		if(estatus == null || 7 != estatus && 6 != estatus && 5 != estatus)
		{ return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.guardarCexNotas(nota));}
		else
		{ return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);}

	}
	
	/**
	 * Eliminación de Notas
	 */
	@Override
	public RespuestaGenerica eliminarNota(NotasCitaDTO dto) {
		// Loads the stored note to learn its author and its appointment. The note must exist
		// because it is dereferenced right away.
		CexNotasDTO nota = listaConsultasDAO.obtenerCexNotas(dto.getNotasId());
		nota.setNotasId(dto.getNotasId());
		// Only the user who registered the note may delete it, compared by exact username. A
		// different user gets OK with exito 0 and the permissions message.
		if(nota.getUsuarioRegistro().equals(SecurityContextHolder.getContext().getAuthentication().getName())) //validación primaria
		{
			// Applies the same status rule as guardarNota, this time to the appointment the stored
			// note belongs to.
			Integer estatus = listaConsultasDAO.obtenerCexCitaPaciente(nota.getCexCitaPaciente().getCitaPacienteId()).getEstatusCitaId();
			if(estatus == null || 7 != estatus && 6 != estatus && 5 != estatus)
			{ return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.eliminarCexNotas(nota.getNotasId()));}
			else
			{ return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);}
		}else
		{ return new RespuestaGenerica(OK, "No cuenta con permisos suficientes para relizar la acción solicitada", "exito", 0);}
	}
	
	/**
	 * Guardado de observaciones
	 */
	@Override
	public RespuestaGenerica guardarObservaciones(ObservacionesDTO dto) throws IllegalAccessException,InvocationTargetException {	
		// The registering user is overwritten with the current user before saving, so a value sent
		// by the client never reaches the DAO.
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		Integer estatus = listaConsultasDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId()).getEstatusCitaId();
		if(estatus == null || 7 != estatus && 6 != estatus && 5 != estatus)
		{ return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.guardarCexObservaciones(dto));}
		else
		{ return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);}

	}
	
	/**
	 * Eliminación de observaciones
	 */
	@Override
	public RespuestaGenerica eliminarObservaciones(ObservacionesDTO dto) {
		ObservacionesDTO observacion = listaConsultasDAO.obtenerCexObservaciones(dto.getObservacionId());
			// Deletion follows the same two gates as eliminarNota: the caller must be the author,
			// then the appointment must not be in status 5, 6 or 7.
			if(observacion.getUsuarioRegistra().equals(SecurityContextHolder.getContext().getAuthentication().getName()))
			{
				Integer estatus = listaConsultasDAO.obtenerCexCitaPaciente(observacion.getCitaPacienteId()).getEstatusCitaId();
				if(estatus == null || 7 != estatus && 6 != estatus && 5 != estatus)
				{ return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.eliminarCexObservaciones(observacion.getObservacionId()));}
				else
				{ return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);}
			}else
			{ return new RespuestaGenerica(OK, "No cuenta con permisos suficientes para relizar la acción solicitada", "exito", 0);}
	}
	
	
	/**
	 * Regitro de motivo de reprogramacion y actualizacion del cupo
	 */
	@Override
	public RespuestaGenerica guardarReprogramacion(ReprogramacionCitaDTO dto) throws IllegalAccessException, InvocationTargetException {

		CexMotivoReprogramacionDTO reprogramacion = new CexMotivoReprogramacionDTO();
		// Loads the appointment, its patient, the slot it currently occupies and the agenda chosen
		// for the new slot. The old slot must exist, because its start date and id are used
		// further down.
		CexCitaPacienteDTO cita= listaConsultasDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId());
		pacienteMybatis.obtenerPacEvento(cita.getEventoId());
		PacPacienteDTO pacPaciente =pacienteMybatis.obtenerPacPaciente(cita.getIdPaciente());
		AdmAgendaCupoDTO cupoAnterior = pacienteMybatis.obtenerAdmAgendaCupo(cita.getAdmAgendaCupoId());
		AdmAgendaCupoDTO cupoNuevo = new AdmAgendaCupoDTO();
		AdmAgendaDTO admAgenda = listaConsultasDAO.obtenerAdmAgenda(dto.getCupo().getAgendaId());
		
		// An extra slot gets its end computed from its start: 20 minutes for agenda type 2,
		// otherwise the agenda duration in minutes, so a 30-minute agenda turns a 09:00 start into
		// 09:30. The extra slot's turn is the requested one. A regular slot keeps the end date
		// sent in the request.
		if(dto.getCupo().getCupoExtra()) {
			if(admAgenda.getTipoAgenda() == 2){
				cupoNuevo.setTipoConsultaId(dto.getCupo().getTipoConsultaId());
				cupoNuevo.setServicioEspecialidadId(dto.getCupo().getServEspecialidadId());
				dto.getCupo().setFechaFin(new Date(dto.getCupo().getFechaInicio().getTime() + (20 * 60000)));
			} else {
				dto.getCupo().setFechaFin(new Date(dto.getCupo().getFechaInicio().getTime() + (admAgenda.getDuracion() * 60000)));
			}
				cupoNuevo.setTurno(dto.getCupo().getTurnos());
		} else {
			// For a regular slot, a type 2 agenda gets turn 1 plus the request's consultation type
			// and service specialty. Other agendas count the turn from the end, so numPacientes 10
			// and turnos 3 give 10 − 3 + 1 = 8.
			if(admAgenda.getTipoAgenda() == 2){
				cupoNuevo.setTipoConsultaId(dto.getCupo().getTipoConsultaId());
				cupoNuevo.setServicioEspecialidadId(dto.getCupo().getServEspecialidadId());
				cupoNuevo.setTurno(1);
			}else{
				cupoNuevo.setTurno((admAgenda.getNumPacientes() - dto.getCupo().getTurnos()+1));				
			}
		}
		
		// A room is assigned only for agendas tied to a personalId, and an explicit consId in the
		// request takes priority. With no rooms the room stays null, and with one room that room
		// is used.
		if(admAgenda.getPersonalId() != null){	
	 		 List<AgendaEspacioDTO> consultorios = agendaDAO.listarEspaciosAgenda(admAgenda.getAdmAgendaId());
 			 if(dto.getCupo().getConsId() == null)
			 {
 				 if ( consultorios == null )
 				 { 
 					cupoNuevo.setConsultorioId(null); 
 				 }
 				 else if ( consultorios.size() == 0 )
 				 { cupoNuevo.setConsultorioId(null); }
 				 else if ( consultorios.size() == 1 )
 				 { cupoNuevo.setConsultorioId(consultorios.get(0).getConsultorioId());	 }
 				 else
 				 {
 					 // With several rooms the turns are split evenly. Capacity per room is max(1,
 					 // numPacientes / rooms) using integer division, and the room index is
 					 // ceil(turnos / capacity) − 1. For 12 patients over 3 rooms the capacity is
 					 // 4, so turn 5 gives ceil(1.25) − 1 = 1, the second room, and turn 12 gives
 					 // index 2. Without numPacientes the call ends with ERROR.
 					 if ( admAgenda.getNumPacientes() == null  )
 					 { return new RespuestaGenerica( ERROR, "Error al generar el cupo" ); }
 					 else
 					 {
 						 Integer pacientes = Math.max(1, admAgenda.getNumPacientes()/consultorios.size());
 						 cupoNuevo.setConsultorioId(consultorios.get((int)Math.ceil((float)dto.getCupo().getTurnos()/pacientes)-1).getConsultorioId());
 					 }
 				 }
				 	 
			 }
			 else
			 {
				 cupoNuevo.setConsultorioId( dto.getCupo().getConsId() );
			 }
		}
		
		cupoNuevo.setAdmAgendaId( admAgenda.getAdmAgendaId() );
		cupoNuevo.setFechaInicio( new Timestamp( dto.getCupo().getFechaInicio().getTime() ) );
		cupoNuevo.setFechaFin( new Timestamp( dto.getCupo().getFechaFin().getTime() ) );
		cupoNuevo.setCupoExtra( dto.getCupo().getCupoExtra() );
		cupoNuevo.setFechaRegistro( new Timestamp( new Date().getTime() ) );
		cupoNuevo.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );	
		// Zeroes the seconds field of the start and end timestamps before insertion, so the new
		// slot begins on a whole minute.
		cupoNuevo.getFechaInicio().setSeconds(0);
		cupoNuevo.getFechaFin().setSeconds(0);
		// The insert must report one row, and the generated slot id must then be present on
		// cupoNuevo, since the next lines read it back as the new slot id.
		if(pacienteMybatis.guardarAdmAgendaCupoNuevo(cupoNuevo) != 1) {
			return new RespuestaGenerica( ERROR, "Error al generar el cupo" );
		}
		
		dto.setCupoId(cupoNuevo.getAdmAgendaCupoId());
		
		// The clinical-record request is looked up by patient and old slot start, before anything
		// refers to the new slot. A null result simply skips the request update.
		PacPeticionArchClinicoDTO peticion = listaConsultasDAO.buscarPeticion(pacPaciente.getIdPaciente(), cupoAnterior.getFechaInicio());
		
		reprogramacion.setMotivoReprogId(dto.getMotivoReprogrCitaID());
		reprogramacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		reprogramacion.setCitaPacienteId(dto.getCitaPacienteId());
		// The reprogramming reason row points at the old slot, so it keeps where the appointment
		// came from.
		reprogramacion.setAdmAgendaCupoId(cupoAnterior.getAdmAgendaCupoId());
		
		if( listaConsultasDAO.guardarCexMotivoReprogramacion(reprogramacion) == 1 )
		{
			//*********************ACTUALIZA la peticion*********************
			if( peticion != null){
				PacPeticionArchClinicoDTO peticionEntidad = new PacPeticionArchClinicoDTO();
				peticionEntidad.setPeticionArchClinicoId(peticion.getPeticionArchClinicoId());
				peticionEntidad.setFechaRegistro(new Date());
				
				// The request's expected date moves to the new slot's start, and its registration
				// date is refreshed to now.
				peticionEntidad.setFechaPrevista( cupoNuevo.getFechaInicio() );
				listaConsultasDAO.actualizarPacPeticionArchClinico(peticionEntidad);
			}
			
			cita.setAdmAgendaCupoId(cupoNuevo.getAdmAgendaCupoId()); 
			// Points the appointment at the new slot, which must update exactly one row. Otherwise
			// the reply is ERROR and the old slot is left unmarked.
			if( listaConsultasDAO.actualizarCexCitaPacienteCupoId(cita) != 1 )
			{
				return new RespuestaGenerica( ERROR, "Error al actualizar el cupo" );
			}
			//Marca como eliminado el cupo de la agenda anterior
			cupoAnterior.setFechaEliminacion( new Timestamp( new Date().getTime() ) );
			cupoAnterior.setUsuarioEliminacion( SecurityContextHolder.getContext().getAuthentication().getName() );
			return new RespuestaGenerica(OK,msjOK,"exito",listaConsultasDAO.actualizarAdmAgendaCupoAnterior(cupoAnterior));
		}
		else
	 	{ return new RespuestaGenerica(OK, "Error al registrar reprogramación", "exito", 0);}
	}
	
	/**
	 * Obtener lista de servicios de perfiles disponibles en  el hospital
	 */
	@Override
	public RespuestaGenerica listarServiciosBasicos(Integer hospitalId) {
		// Passes the basic services of the given hospital through under the key lista.
		return new RespuestaGenerica(OK,msjOK,"lista",listaConsultasDAO.listarServiciosBasicos(hospitalId));
	}
	/**
	 * Obtener lsta de especialidad según el servicio a perfil seleccionado
	 */

	@Override
	public RespuestaGenerica listarServiciosEspecialidad(Integer servBasicoId) {
		// Lists only the active specialties of the chosen basic service, read through
		// servEspecialidadDAO rather than the consultation DAO.
		return new RespuestaGenerica(OK,msjOK,"lista",servEspecialidadDAO.obtenerServEspecialidadActivas(servBasicoId));
	}

	/**
	 *  Obtiene la lista medicos por servicios/especialidad
	 */
	@Override
	public RespuestaGenerica listarProfesionalesServEsp(
			Integer servEspecialidadId) {
		// Passes the professionals of the given service specialty through under the same lista key
		// as the other pickers.
		return new RespuestaGenerica(OK,msjOK,"lista",listaConsultasDAO.listarMedicosServicioEspecialidad(servEspecialidadId));
	}

}
