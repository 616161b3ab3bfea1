/*
 * Runs the agenda-detail service: it reads schedule details through DAOs and wraps each result in
 * a RespuestaGenerica, saves or extends details, and turns each saved detail into bookable time
 * slots (cupos). guardarDetalle and extenderAgenda both end in generarCuposMyBatis, called once
 * per turno from 1 to numPaciente, which walks the date range day by day and slot by slot. Each
 * slot goes through agregarCupo, which appends it to one multi-row INSERT held in the fields
 * cadena and cuenta and sends that INSERT every 100 rows; generarCuposMyBatis sends the remainder
 * at its end. Holidays are cached in the field diaFest and read by validarFestivo, so these three
 * fields are state shared between calls on the same bean.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.DetalleDAO;
import com.talvemex.his.mdb.dao.adm.ModeloDAO;
import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.mdb.dao.adm.TipoConsultaDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.ConsDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.DetalleDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmAgendaDetalleDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;
import com.talvemex.his.mdb.services.adm.DetalleService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("detalleService")
@Transactional
public class DetalleServiceImpl implements DetalleService {

	private static final Logger logger = LoggerFactory.getLogger(DetalleServiceImpl.class);
	
	@Resource
	private ModeloDAO modeloDAO; 
	
	@Resource
	private DetalleDAO detalleDAO;
	
	@Autowired
	ConsDAOMyBatis consDAO;
	
	@Resource
	private ServEspecialidadDAO servEspecialidadDAO; 
	
	@Resource
	private TipoConsultaDAO tipoConsultaDAO;
	
	@Autowired
	DetalleDAOMyBatis detalleDAOMyBatis;
	
	
	/**
	 * Loads one detail by its detail and model ids and returns it in a map under the key
	 * "detalle"; the DAO must find the row, because its result is read with no check.
	 */
	@Override
	 @Transactional
	 public RespuestaGenerica obtenerDetalleId(Integer detalleId, Integer agendaModeloId) throws IllegalAccessException, InvocationTargetException {
		
		Map<String, Object> informacion = new HashMap<String, Object>(); 
		DetalleDTO detalleDTO = new DetalleDTO();
		
		DetalleDTO admDetalle = detalleDAO.obtenerDetalleIdMyBatis(detalleId, agendaModeloId);
		// Commons BeanUtils takes the destination first, so this fills the new detalleDTO from the
		// loaded values by matching property names.
		BeanUtils.copyProperties(detalleDTO, admDetalle);
		detalleDTO.setAgendaDetalleId(admDetalle.getAgendaDetalleId());
		informacion.put("detalle", detalleDTO);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerDetalleCpl() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "detalle",
				detalleDAO.obtenerDetalleCpl());
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerCupos(Integer detalleId, Integer diasFestivos, Integer turno) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "detalle",
				detalleDAO.obtenerCupos( detalleId,  diasFestivos, turno));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerDetallexModeloId(Integer agendaModeloId) throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "detalle",
				detalleDAO.obtenerDetallexModeloId(agendaModeloId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerDetalleActivas(Integer agendaModeloId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "detalle",
				detalleDAOMyBatis.obtenerDetalleActivas(agendaModeloId));
	}
	
	/**
	 * Checks a new detail against the same actor's existing details, saves it, then creates its
	 * slots; a clash or a bad duration returns an ERROR response before anything is written.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarDetalle(final DetalleDTO detalleDTO) throws IllegalAccessException, InvocationTargetException {

		// Start times get second 0 and end times get second 59, so an end of 14:00 is stored as
		// 14:00:59 and covers its whole last minute; all six dates must be non-null, and these
		// setters change the caller's own Date objects.
		detalleDTO.getFechaInicio().setSeconds(00);
		detalleDTO.getFechaFin().setSeconds(59);
		detalleDTO.getHoraInicio().setSeconds(00);
		detalleDTO.getHoraFinal().setSeconds(59);
		detalleDTO.getHoraDescansoInicio().setSeconds(00);
		detalleDTO.getHoraDescansoFin().setSeconds(59);
		//Guardar detalle
		AdmAgendaDetalleDTO admDetalle = new AdmAgendaDetalleDTO();
		List<DetalleDTO> lista = null;
		String text = null;
			
			// The model supplies the actor, copied into personalId so that the overlap queries
			// look at that actor's details; the model's diasFestivos flag is used later for slot
			// generation.
			AdmAgendaModeloDTO modelo = modeloDAO.obtenerModeloId(detalleDTO.getAgendaModeloId());
			detalleDTO.setPersonalId(modelo.getActorId());
			//Aqui va el if de tipo agente
			if(modelo.getTipoAgenteId().equals(1)) {
				// Agent type 1 is checked with the professional query and type 3 with the
				// equipment query, and text names the kind in the error message; only these two
				// types assign lista.
				lista = detalleDAOMyBatis.obtenerDetallesCruzaProf(detalleDTO);
				text = "Profesional";
			} if(modelo.getTipoAgenteId().equals(3)) {
				lista = detalleDAOMyBatis.obtenerDetallesCruzaEq(detalleDTO);
				text = "Equipo";
			}
			//fin del if de tipo agente
			if (lista.size() > 0) {
				// Cruce de horarios
				for (DetalleDTO obj : lista) {

					
					// An existing detail is skipped unless it shares an active weekday with the
					// new one. A day counts for either detail only when it equals 1. An empty branch
					// means a shared day was found, so the hour check runs.
					if ( Integer.valueOf(1).equals(obj.getLunes()) && detalleDTO.getLunes().equals(1)) {
						
					
					} else {
						if (Integer.valueOf(1).equals(obj.getMartes()) && detalleDTO.getMartes().equals(1)) {
							
						} else {
							if (Integer.valueOf(1).equals(obj.getMiercoles()) && detalleDTO.getMiercoles().equals(1)) {
								
							} else {
								if (Integer.valueOf(1).equals(obj.getJueves()) && detalleDTO.getJueves().equals(1)) {
									
								} else {
									if (Integer.valueOf(1).equals(obj.getViernes()) && detalleDTO.getViernes().equals(1)) {
										
									} else {
										if (Integer.valueOf(1).equals(obj.getSabado()) && detalleDTO.getSabado().equals(1)) {
											
										} else {
											if (Integer.valueOf(1).equals(obj.getDomingo()) && detalleDTO.getDomingo().equals(1)) {
												
												
											} else {
												continue;
											}
										}
									}
								}
							}
						}


					}
					Calendar HI = Calendar.getInstance();
					Calendar HF = Calendar.getInstance();
					HI.setTime(detalleDTO.getHoraInicio());
					HF.setTime(detalleDTO.getHoraFinal());
					Calendar HLI = Calendar.getInstance();
					Calendar HLF = Calendar.getInstance();
					HLI.setTime(obj.getHoraInicio());
					HLF.setTime(obj.getHoraFinal());
					// Only the hour of day is compared and minutes are dropped: a new 09:00-10:30
					// against an existing 10:45-12:00 gives 9,10 and 10,12, and the first test
					// below reports a clash.
					int HIh = HI.get(Calendar.HOUR_OF_DAY);
					int HFh = HF.get(Calendar.HOUR_OF_DAY);
					int HLIh = HLI.get(Calendar.HOUR_OF_DAY);
					int HLFh = HLF.get(Calendar.HOUR_OF_DAY);
					//Compara las horas del nuevo detalle con las del detalle existente
					if (HIh <= HLIh && HFh <= HLFh && HFh >= HLIh) {
						// The four tests cover a new detail that starts first and ends inside, one
						// that starts inside and ends after, one inside the existing detail, and
						// one covering it. Equal hours count as a clash: a new 08-10 against an
						// existing 10-12 clashes because 10 >= 10. The first clash found returns
						// without saving.
						return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
								"El detalle cruza horarios con otro detalle del mismo " + text);
					} else {
						if (HIh >= HLIh && HFh >= HLFh && HIh <= HLFh) {	
							return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
									"El detalle cruza horarios con otro detalle del mismo " + text);
						} else {
							if (HIh >= HLIh && HFh <= HLFh) {
								return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
										"El detalle cruza horarios con otro detalle del mismo " + text);
							} else {
								if (HIh <= HLIh && HFh >= HLFh) {
									return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
											"El detalle cruza horarios con otro detalle del mismo " + text);

								}
							}
						}
					}
				}
			}

		// Copies the request into the entity to insert (destination first), then rejects a bad
		// duration before the insert, so generarCuposMyBatis never receives one from this path.
		BeanUtils.copyProperties(admDetalle, detalleDTO);
		if (!duracionValida(admDetalle.getDuracionConsulta())) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
					"La duracion de la consulta no es valida");
		}
			admDetalle.setFechaFin(detalleDTO.getFechaFin());
		// The model is read again and its own id is stored, so the detail points at the id the
		// model row holds.
		admDetalle.setAgendaModeloId(modeloDAO.obtenerModeloId(detalleDTO.getAgendaModeloId()).getAgendaModeloId());
		admDetalle.setServEspecialesId(detalleDTO.getServEspecialesId());
		admDetalle.setPeticionExpedienteId(detalleDTO.getPeticionExpedienteId());
		admDetalle.setTipoConsultaId(detalleDTO.getTipoConsultaId());
		admDetalle.setStatus(1);
		//Guardamos detalle
		Integer guardado = detalleDAOMyBatis.guardarAdmAgendaDetalle(admDetalle);

		//Termina guarda Detalle

			if (guardado != 0) {
				
				// Runs one full pass per turno from 1 to numPaciente: numPaciente 3 yields every
				// slot three times, tagged turno 1, 2 and 3, and numPaciente 0 yields none. These
				// calls go through this, so they all run inside this method's transaction.
				for (int i = 1; i <= admDetalle.getNumPaciente(); i++) {
					this.generarCuposMyBatis(admDetalle, i, modelo.getDiasFestivos());
				}
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
						null != admDetalle.getAgendaDetalleId() ? admDetalle.getAgendaDetalleId() : 0);
			} else {
				
				// A zero insert count throws instead of returning ERROR, so the surrounding
				// transaction is rolled back.
				throw new RuntimeException("Error al guardar");
				
			}
		
		
	}
	
	


	
	
	
	/**
	 * Generates one turno's slots for a detail. For each day from fechaInicio to fechaFin it
	 * builds two blocks, start to rest start and rest end to end, or one block from start to end
	 * when there is no rest, and cuts each block into slots of durConsulta minutes. Slots are kept
	 * only on weekdays flagged in the detail and, when tdfest is 1, off holidays. synchronized
	 * keeps concurrent calls from mixing rows in the shared cuenta/cadena batch.
	 */
	@Transactional
	public synchronized void generarCuposMyBatis(final AdmAgendaDetalleDTO admDetalle, Integer turno, Integer tdfest) {
		//Inicializar variables
		cuenta = 0;
		//Variables para control de interbloques
			boolean descanso = true;
		Integer durConsulta = admDetalle.getDuracionConsulta();
		// Checked again because extenderAgenda calls this method without its own check; it keeps
		// durConsulta * 60 * 1000, computed in int below, from overflowing.
		if (!duracionValida(durConsulta)) {
			throw new IllegalArgumentException("La duracion de la consulta no es valida");
		}
		Integer modeloId = admDetalle.getAgendaModeloId();
		Integer detalleId = admDetalle.getAgendaDetalleId();
		
		Long detallefechaFinal = admDetalle.getFechaFin().getTime();
		Date detalleHoraInicio = admDetalle.getHoraInicio();
		 Date detalleHorafinal = admDetalle.getHoraFinal(); 
		 Date detalleHoraDescansoInicio = admDetalle.getHoraDescansoInicio();
		 Date detalleHoraDescansoFin = admDetalle.getHoraDescansoFin();
		
		 
	
		// Holiday dates are added to the diaFest field on every call; the map is never cleared, so
		// it keeps every date loaded so far, and a repeated date just maps to true again.
		List feri = this.detalleDAO.obtenerDiaFestivo();
		 
		for(Object h :feri) {
			this.diaFest.put(((CatDiaFestivoDTO) h).getFecha(), true);
			
		}
		
		//Map para almacenar los dias de la semana activos/inactivos
		final Map<Integer, Integer> dia = new HashMap<Integer, Integer>();
		// Keys follow Calendar.DAY_OF_WEEK (SUNDAY = 1 to SATURDAY = 7), so
		// dia.get(cal.get(DAY_OF_WEEK)) gives that weekday's flag; null or 0 means the day is off,
		// and any other value means it is on.
		dia.put(1, admDetalle.getDomingo());
		dia.put(2, admDetalle.getLunes());
		dia.put(3, admDetalle.getMartes());
		dia.put(4, admDetalle.getMiercoles());
		dia.put(5, admDetalle.getJueves());
		dia.put(6, admDetalle.getViernes());
		dia.put(7, admDetalle.getSabado());


		// Verifico el tipo de bloque
		Calendar horaInicioDescanso = Calendar.getInstance();
		Calendar horaFinalDescanso = Calendar.getInstance();
		horaInicioDescanso.setTime(detalleHoraDescansoInicio);
		horaFinalDescanso.setTime(detalleHoraDescansoFin);
		int hid = horaInicioDescanso.get(Calendar.HOUR_OF_DAY);
		int mid = horaInicioDescanso.get(Calendar.MINUTE);
		int hfd = horaFinalDescanso.get(Calendar.HOUR_OF_DAY);
		int mfd = horaFinalDescanso.get(Calendar.MINUTE);
		
		// A rest that starts and ends at the same hour and minute, such as 13:00-13:00, means no
		// rest: the day becomes a single block and the second pass is skipped.
		if(hid == hfd && mid == mfd) {
			descanso = false;		
		}

		//Ciclo principal de Cupos
		
		for (Long fechaIn = admDetalle.getFechaInicio().getTime(); fechaIn <= detallefechaFinal; fechaIn += 86400000) {
		
			// The day loop advances fechaIn by 86,400,000 ms (24 hours) and includes fechaFin.
			// Block bounds are fechaIn plus an hour-and-minute offset, so they are counted from
			// fechaIn's own time of day.
			Long LfechaInicio = fechaIn;
			Long LfechaFinal = fechaIn ;

			Calendar horaInicio = Calendar.getInstance();
			Calendar horaFinal = Calendar.getInstance();

			horaInicio.setTime(detalleHoraInicio);

			 int hi = horaInicio.get(Calendar.HOUR_OF_DAY);
			 int mi = horaInicio.get(Calendar.MINUTE);
			 // With a rest, the first block ends where the rest begins; without one, it runs to
			 // horaFinal.
			 if(descanso) {
				horaFinal.setTime(detalleHoraDescansoInicio);
			}else {
				horaFinal.setTime(detalleHorafinal);
			}

			int hf = horaFinal.get(Calendar.HOUR_OF_DAY);
			int mf = horaFinal.get(Calendar.MINUTE);

			// Example: horaInicio 08:30 gives fechaIn + 8*3,600,000 + 30*60,000 = fechaIn +
			// 30,600,000 ms.
			LfechaInicio = (LfechaInicio + ((hi) * 3600 * 1000 + mi * 60 * 1000));
			
			// An end hour before the start hour means the block runs past midnight: a start of
			// 22:00 and an end of 02:00 give LfechaFinal = fechaIn + 86,400,000 + 7,200,000. Only
			// hours are compared, so equal hours are never treated as overnight.
			if (hf < hi) {
				LfechaFinal = (LfechaFinal + (86400000 + (hf * 3600 * 1000 + mf * 60 * 1000)));
			} else {
				
				LfechaFinal = (LfechaFinal + (hf * 3600 * 1000 + mf * 60 * 1000)); 
			}
		// Primer bloque: antes del descanso; segundo bloque: despues del descanso
		for(int ix = 0; ix <= 1; ix++) {
	//		Loop CUPOS COMPLETOS DEL DIA 
			while (LfechaInicio < LfechaFinal) {
				// calFi holds the slot start and calFf the slot end; their weekdays decide whether
				// a slot that starts or ends on an off day is kept, cut at midnight or skipped.
				GregorianCalendar calFi = new GregorianCalendar();
				GregorianCalendar calFf = new GregorianCalendar();

				calFi.setTime(new Date(LfechaInicio));
				calFf.setTime(new Date(LfechaInicio + ((durConsulta * 60 * 1000))));

				// When a slot would end at or past the limit after the final day
				// (detallefechaFinal + 86341000 ms), the block stops here. A last slot is still
				// added if its start day is on and not a holiday, and it ends at the block end or
				// at midnight of the slot end's day, whichever comes first.
				if (LfechaInicio + (durConsulta * 60 * 1000) >= (detallefechaFinal + 86341000)) {
					// setHours(0) and setMinutes(0) move the slot end back to midnight of its own
					// day, leaving seconds and milliseconds as they are; the branches below make
					// the same cut.
					Date fecha0 = new Date(LfechaInicio + ((durConsulta * 60 * 1000)));
					fecha0.setHours(0);
					fecha0.setMinutes(0);
					
					if (dia.get(calFi.get(Calendar.DAY_OF_WEEK)) != null
							&& dia.get(calFi.get(Calendar.DAY_OF_WEEK)) != 0
							
							&& validarFestivo(calFi.getTime(), tdfest)) {
						if (fecha0.getTime() >= LfechaFinal) {
							
							this.agregarCupo(detalleId, modeloId, LfechaInicio, LfechaFinal, turno);
						} else {
							this.agregarCupo(detalleId, modeloId, LfechaInicio, fecha0.getTime(), turno);
						}
					}

					break;
				}

				// If the start day is on and the end day is also on, a full slot is added when it
				// fits and the cursor moves one duration; otherwise a shorter last slot up to the
				// block end is added and the block ends. Example: a block of 08:00-09:00 with 25
				// minutes gives 08:00-08:25, 08:25-08:50 and 08:50-09:00.
				if (dia.get(calFi.get(Calendar.DAY_OF_WEEK)) != null
						&& dia.get(calFi.get(Calendar.DAY_OF_WEEK)) != 0
							
						&& validarFestivo(calFi.getTime(), tdfest)) {

					// Validar dia y festivos
					if (dia.get(calFf.get(Calendar.DAY_OF_WEEK)) != null
							&& dia.get(calFf.get(Calendar.DAY_OF_WEEK)) != 0
							&& validarFestivo(calFf.getTime(), tdfest)) {
						if (!(LfechaInicio + (durConsulta * 60 * 1000) > LfechaFinal)) {
							this.agregarCupo(detalleId, modeloId, LfechaInicio,
									LfechaInicio + (durConsulta * 60 * 1000), turno);
							LfechaInicio = (LfechaInicio + (durConsulta * 60 * 1000));

						} else {

							this.agregarCupo(detalleId, modeloId, LfechaInicio, LfechaFinal, turno);

							break;
						}
					} else {
						// If the end day is off or a holiday, the slot is cut at midnight and the
						// next slot starts there. Example: in a block past midnight, a start of
						// 23:40 with 30 minutes and the next day off gives 23:40-00:00. If
						// midnight is at or past the block end, the slot runs to the block end
						// instead and the block stops.
						Date fecha0 = new Date(LfechaInicio + ((durConsulta * 60 * 1000)));
						fecha0.setHours(0);
						fecha0.setMinutes(0);
						
						if (!(fecha0.getTime() >= (LfechaFinal))) {
							this.agregarCupo(detalleId, modeloId, LfechaInicio, fecha0.getTime(), turno);
							LfechaInicio = fecha0.getTime();
						} else {
							this.agregarCupo(detalleId, modeloId, LfechaInicio, LfechaFinal, turno);
							break;
						}
					}
				} else {

					// Validar dia y festivos
					if (dia.get(calFf.get(Calendar.DAY_OF_WEEK)) != null
							&& dia.get(calFf.get(Calendar.DAY_OF_WEEK)) != 0
							&& (LfechaInicio + (durConsulta * 60 * 1000)) < detallefechaFinal + 86400000
							&& validarFestivo(calFf.getTime(), tdfest)) {

						// If the start day is off but the end day is on, lies within one day past
						// fechaFin and is not a holiday, the slot starts at midnight of the end
						// day and lasts one duration, or runs only up to the block end if that
						// comes first.
						Date fecha0 = new Date(LfechaInicio + (durConsulta * 60 * 1000));
						fecha0.setHours(0);
						fecha0.setMinutes(0);

						if (fecha0.getTime() < LfechaFinal) {
							
							if (fecha0.getTime() + (durConsulta * 60 * 1000) > LfechaFinal) {
								this.agregarCupo(detalleId, modeloId, (fecha0.getTime()), LfechaFinal, turno);
								LfechaInicio = LfechaFinal;

							} else {
								this.agregarCupo(detalleId, modeloId, (fecha0.getTime()),
										fecha0.getTime() + (durConsulta * 60 * 1000), turno);
								LfechaInicio = (fecha0.getTime() + (durConsulta * 60 * 1000));

							}
						} else {
							break;
						}
					} else {
						// When neither side is usable, the cursor skips one duration and no slot
						// is added.
						LfechaInicio = (LfechaInicio + (durConsulta * 60 * 1000));
						continue;
					}
				}
			}
			
			if(!descanso) {
				ix =2;
			}
			// The while loop moved the cursor, so both bounds restart from fechaIn before the
			// second block, rest end to horaFinal, is computed with the same overnight rule; after
			// the second pass these values are computed but the loop ends.
			LfechaInicio = fechaIn ;
			LfechaFinal = fechaIn   ;
			
			
			horaInicio.setTime(detalleHoraDescansoFin );
			horaFinal.setTime(detalleHorafinal);
			
			hi = horaInicio.get(Calendar.HOUR_OF_DAY);
			 mi = horaInicio.get(Calendar.MINUTE);
			
			
			 
			 hf = horaFinal.get(Calendar.HOUR_OF_DAY);
			mf = horaFinal.get(Calendar.MINUTE);

			LfechaInicio = (LfechaInicio + ((hi) * 3600 * 1000 + mi * 60 * 1000));

			if (hf < hi) {
				LfechaFinal = (LfechaFinal + (86400000 + (hf * 3600 * 1000 + mf * 60 * 1000)));
			} else {
				LfechaFinal = (LfechaFinal + (hf * 3600 * 1000 + mf * 60 * 1000)); 
			}
			
		}
	
	}
		
			// Envia los cupos pendientes del lote
			if (cuenta > 0) {
				
				// Sends the rows left over after the last full batch of 100, so a successful call
				// leaves cuenta at 0; a failed insert throws and rolls back.
				boolean cupoCreado = detalleDAO.agregarCupo(cadena);
				if (cupoCreado) {
					cuenta = 0;
				} else {
					
					throw new RuntimeException("Error al guardar");
				}
			}
	}
	
	

	// Acumula los cupos en un INSERT por lotes y lo envia al llegar a 100 registros
	private boolean agregarCupo(Integer detalleId, Integer modeloId, Long fechaInicio, Long fechaFin, Integer turno) throws RuntimeException {


		// The pattern writes seconds as a literal 00 and uses the default time zone; the three
		// strings are the slot day at 00:00, the start and the end, and each is parsed back in SQL
		// by STR_TO_DATE with the matching format.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
		Date dia = new Date(fechaInicio);
		
		// Cuts the start to midnight to fill the FECHA column; the start and end columns keep the
		// full time.
		dia.setHours(0);
		dia.setMinutes(0);
		dia.setSeconds(0);
		
		
		String f = df.format(dia);
		
		String fi = df.format(new Date(fechaInicio));
		String ff = df.format(new Date(fechaFin));
		// The first row opens a new INSERT that replaces whatever cadena held, and later rows are
		// appended as extra value tuples. Every row gets ESTATUS 1, TIPO_CUPO 'NORMAL', BLOQUEO 0
		// and a null CUPO_ID.
		if(cuenta ==0) {
			
			cadena = "INSERT INTO adm_agenda_cupos (CUPO_ID, AGENDA_DETALLE_ID, ESTATUS, FECHA, HORA_INICIO, HORA_FINAL, TIPO_CUPO, AGENDA_MODELO_ID, TURNO, BLOQUEO)  VALUES ("
					+ null + ", " + detalleId + ", " + 1
					+ ", STR_TO_DATE('"+ f + "',  '%Y-%m-%d %H:%i:%s'), STR_TO_DATE('"+ fi + "',  '%Y-%m-%d %H:%i:%s'), STR_TO_DATE('"+ ff + "',  '%Y-%m-%d %H:%i:%s'), 'NORMAL', "
					+ modeloId + ", " + turno  +", " + 0 + ")";
			cuenta++;
		}else {
			cadena = cadena + ", (" + null + ", " + detalleId + ", " + 1
					+ ", STR_TO_DATE('" + f +"',  '%Y-%m-%d %H:%i:%s'), STR_TO_DATE('" + fi +"',  '%Y-%m-%d %H:%i:%s'), STR_TO_DATE('" + ff +"',  '%Y-%m-%d %H:%i:%s'), 'NORMAL', "
					+ modeloId + ", " + turno +", " + 0 +")";
			cuenta++;
		}

		// At 100 rows the statement is sent and the count is reset, so the next call starts a
		// fresh INSERT; a failed send throws. The method only ever returns true, and failures
		// surface as exceptions.
		if (cuenta == 100) {
			boolean cupoCreado = detalleDAO.agregarCupo(cadena);
			if (cupoCreado) {
				cuenta = 0;
			} else {
				throw new RuntimeException("Error al guardar");
			}
		}
		return true;
	}

	// La duracion en minutos debe ser positiva y representable en milisegundos como int
	private static boolean duracionValida(Integer duracion) {
		// Integer.MAX_VALUE / 60,000 is 35,791 with integer division, so durations from 1 to
		// 35,791 minutes pass, while null, 0 and negative values fail.
		return duracion != null && duracion > 0 && duracion <= Integer.MAX_VALUE / (60 * 1000);
	}

	/**
	 * cuenta counts the rows held in cadena, the pending INSERT text, and diaFest maps holiday
	 * dates to true; all three live on the bean and are shared by every call to
	 * generarCuposMyBatis and agregarCupo.
	 */
	private Integer cuenta = 0;
	private String cadena = null;
	private Map<Date, Boolean> diaFest= new HashMap<Date, Boolean>();
	/**
	 * This mutates the Date it receives. Callers pass calFi.getTime() or calFf.getTime(), a new
	 * Date each time, so the calendars are left unchanged. trabajaDiasfestivos must not be null,
	 * because the comparison unboxes it.
	 */
	private boolean validarFestivo(Date fecha, Integer trabajaDiasfestivos) {
		// Any value other than 1 means holidays are worked days, so every date passes.
		if (trabajaDiasfestivos != 1) {
			return true;
		}
		// Normaliza la fecha a medianoche para buscarla entre los dias festivos
		Date fechaValida =  fecha;
		// The lookup uses Date equality, which compares milliseconds; setting hours, minutes and
		// seconds to 0 leaves the milliseconds as they are, so a key matches only if it holds the
		// same instant.
		fechaValida.setHours(0);
		fechaValida.setMinutes(0);
		fechaValida.setSeconds(0);
		return this.diaFest.get(fechaValida) == null;
	}
	
	@Override
	@Transactional
	public RespuestaGenerica actualizarDetalle(final DetalleDTO detalleDTO) throws IllegalAccessException, InvocationTargetException {
		// Reloads the stored detail and changes only consultorio, service, expediente request,
		// consultation type and status; dates, hours and weekdays sent in the request are ignored,
		// and no slots are regenerated.
		DetalleDTO temp = this.detalleDAO.obtenerDetalleIdMyBatis(detalleDTO.getAgendaDetalleId(), detalleDTO.getAgendaModeloId());
		temp.setConsultorioId(detalleDTO.getConsultorioId());
		temp.setServEspecialesId(detalleDTO.getServEspecialesId());
		temp.setPeticionExpedienteId(detalleDTO.getPeticionExpedienteId());
		temp.setTipoConsultaId(detalleDTO.getTipoConsultaId());
		temp.setStatus(1);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", detalleDAOMyBatis.actualizarAgendaDatalle(temp));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarDetalle(DetalleDTO detalleDTO) {
	
		// If the count reports cupoExtra above 0, nothing is deleted and the response carries 2;
		// otherwise it carries the DAO's delete result. This local cuenta hides the field of the
		// same name.
		ModeloDTO cuenta = detalleDAOMyBatis.obtenerCuentaCupos(detalleDTO);
		if(cuenta.getCupoExtra() > 0) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 2);
		} else {
		
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 
			detalleDAOMyBatis.eliminarAdmAgendaDetalle(detalleDTO.getAgendaDetalleId()));
		}
	}
	
	/**
	 * Extends each listed model and its details to fechaExten and creates slots only for the added
	 * days. A model is refused and goes to agendaError when another model of the same actor starts
	 * after it and before the new end. Each detail with a matching service is extended
	 * (detalleExito) unless, for professionals, another detail in the same consultorio that starts
	 * in the new window overlaps its hours (detalleError). Details with another service, or whose
	 * update does not return 1, appear in neither list.
	 */
	@Override
	public RespuestaGenerica extenderAgenda(List<ExtBloqDTO> dtoList)
			throws IllegalAccessException, InvocationTargetException, IOException {
		
		Map<String, Object> informacion = new HashMap<String, Object>(); 
		
		//Listas Errores
		List<Integer> errorAgenda = new ArrayList<Integer>();
		//Listas Exito
		List<Integer> exitoAgenda = new ArrayList<Integer>();
		
		//Listas Errores
		List<Integer> errorDetalle = new ArrayList<Integer>();
		//Listas Exito
		List<Integer> exitoDetalle = new ArrayList<Integer>();
		
	
		if(null != dtoList && !dtoList.isEmpty()) {
			int validaAgenda;
				for(ExtBloqDTO itera : dtoList) {
					validaAgenda = 1;
					//Forma Fecha final
					itera.getFechaExten().setHours(00);
					// fechaExten becomes 00:00:59 of its day, matching the second 59 that
					// guardarDetalle puts on end times; this changes the DTO's own Date.
					itera.getFechaExten().setMinutes(00);
					itera.getFechaExten().setSeconds(59);
					
					//Busca modelo
					AdmAgendaModeloDTO agenda = detalleDAOMyBatis.obtenerAdmAgendaModelo(itera.getAgendaModeloId());
					ModeloDTO modeloDto = new ModeloDTO();
					modeloDto.setActorId(agenda.getActorId());
					modeloDto.setTipoAgenteId(agenda.getTipoAgenteId());
					List<ModeloDTO> agendasActor = modeloDAO.obtenerModeloByActor(modeloDto);
					// Another model of the same actor and agent type blocks the extension if it
					// starts strictly after this model's start and strictly before the new end;
					// the model itself is excluded by its id.
					if(agendasActor.size() > 1) {
						for(ModeloDTO agendaActor : agendasActor) {
							if(!Objects.equals(agendaActor.getAgendaModeloId(), itera.getAgendaModeloId()) && agendaActor.getFechaInicio().getTime() < itera.getFechaExten().getTime() && agendaActor.getFechaInicio().getTime() > agenda.getFechaInicio().getTime()){
								validaAgenda = 0;
							}
						}
					}
					
					if(validaAgenda != 0) {
						//Setea la fecha al modelo
						agenda.setFechaFin(itera.getFechaExten());
						//Actualiza la fecha final del modelo
						if(detalleDAOMyBatis.actualizarAdmAgendaModelo(agenda) == 1 ) {
							exitoAgenda.add(agenda.getAgendaModeloId());
							//Busqueda de detalle ligado al modelo
							
							List<DetalleDTO> detallesModelo = detalleDAO.obtenerDetallexModeloId(agenda.getAgendaModeloId());
							//Forma de Detalle
							for (DetalleDTO iteraDetalle : detallesModelo) {
								
								//adm_detalle
								//Obtiene el detalle con la id especifica
								AdmAgendaDetalleDTO detalle = detalleDAOMyBatis.obtenerAdmAgendaDetalle(iteraDetalle.getAgendaDetalleId());
								
								// valida servicio
								int validaDetalle = 1;
								// Only details whose service id equals the request's serv are
								// processed; Objects.equals also matches when both ids are null.
								if (Objects.equals(detalle.getServEspecialesId(), itera.getServ())) {
									
						            //valida en adm_agenda_detalle cupo
									//Valida solo tipo de agente profesional
									if(agenda.getTipoAgenteId() == 1) {
										List<DetalleDTO> detalleList = detalleDAO.obtenerDetalleCpl();
										if(null != detalleList && !detalleList.isEmpty()) {
									        for(DetalleDTO detallesCpl : detalleList){
									        	// Only other details in the same consultorio whose
									        	// start lies strictly between this detail's start
									        	// and the new end are tested.
									        	if(!Objects.equals(detallesCpl.getAgendaDetalleId(),detalle.getAgendaDetalleId()) && Objects.equals(detallesCpl.getConsultorioId(), detalle.getConsultorioId()) && detallesCpl.getFechaInicio().getTime() < itera.getFechaExten().getTime() && detallesCpl.getFechaInicio().getTime() > detalle.getFechaInicio().getTime()) {
									        		Calendar calendarHoraInicioDetalleModelo = Calendar.getInstance();
									        		Calendar calendarHoraFinDetalleModelo = Calendar.getInstance();
									        		Calendar calendarHoraInicioDetalle = Calendar.getInstance();
									        		Calendar calendarHoraFinDetalle = Calendar.getInstance();
									        		
									        		calendarHoraInicioDetalleModelo.setTime(detallesCpl.getHoraInicio());
									        		// Times are compared in minutes since midnight.
									        		// Unlike guardarDetalle, ends that only touch do not
									        		// clash: an existing 08:00-10:00 (480-600) against
									        		// this detail's 10:00-12:00 (600-720) fails all four
									        		// tests, because 600 > 600 is false.
									        		int horaInicioDetalleModelo = calendarHoraInicioDetalleModelo.get(Calendar.HOUR_OF_DAY);
				        							int minutosInicioDetalleModelo = calendarHoraInicioDetalleModelo.get(Calendar.MINUTE);
				        							
				        							calendarHoraFinDetalleModelo.setTime(detallesCpl.getHoraFinal());
				        							int horaFinDetalleModelo = calendarHoraFinDetalleModelo.get(Calendar.HOUR_OF_DAY);
				        							int minutosFinDetalleModelo = calendarHoraFinDetalleModelo.get(Calendar.MINUTE);
									        		
				        							calendarHoraInicioDetalle.setTime(detalle.getHoraInicio());
				        							int horaInicioDetalle = calendarHoraInicioDetalle.get(Calendar.HOUR_OF_DAY);
				        							int minutosInicioDetalle = calendarHoraInicioDetalle.get(Calendar.MINUTE);
				        							
				        							calendarHoraFinDetalle.setTime(detalle.getHoraFinal());
				        							int horaFinDetalle = calendarHoraFinDetalle.get(Calendar.HOUR_OF_DAY);
				        							int minutosFinDetalle = calendarHoraFinDetalle.get(Calendar.MINUTE);
				        							
				        							//Inicial Modelo cruza con inicial detalle
				        					        if ((horaInicioDetalleModelo * 60 + minutosInicioDetalleModelo) <= (horaInicioDetalle * 60 + minutosInicioDetalle) && (horaFinDetalleModelo * 60 + minutosFinDetalleModelo) >= (horaFinDetalle * 60 + minutosFinDetalle)) {
				        					        	validaDetalle = 0;
				        					        	break;
				        					        } else if ((horaInicioDetalleModelo * 60 + minutosInicioDetalleModelo) <= (horaInicioDetalle * 60 + minutosInicioDetalle) && (horaFinDetalleModelo * 60 + minutosFinDetalleModelo) <= (horaFinDetalle * 60 + minutosFinDetalle) && (horaFinDetalleModelo * 60 + minutosFinDetalleModelo) > (horaInicioDetalle * 60 + minutosInicioDetalle)) {
				        					        	validaDetalle = 0;
				        					        	break;
				        					        } else if ((horaInicioDetalleModelo * 60 + minutosInicioDetalleModelo) >= (horaInicioDetalle * 60 + minutosInicioDetalle) && (horaFinDetalleModelo * 60 + minutosFinDetalleModelo) >= (horaFinDetalle * 60 + minutosFinDetalle) && (horaInicioDetalleModelo * 60 + minutosInicioDetalleModelo) < (horaFinDetalle * 60 + minutosFinDetalle)) {
				        					        	validaDetalle = 0;
				        					        	break;
				        					        } else if ((horaInicioDetalleModelo * 60 + minutosInicioDetalleModelo) >= (horaInicioDetalle * 60 + minutosInicioDetalle) && (horaFinDetalleModelo * 60 + minutosFinDetalleModelo) <= (horaFinDetalle * 60 + minutosFinDetalle)){
				        					        	validaDetalle = 0;
				        					        	break;
				        					        }
									        	}
									        }
										}
									}
									// A clash records the detail and moves on to the next one
									// without changing it.
									if(validaDetalle == 0) {
										errorDetalle.add(detalle.getAgendaDetalleId());
										continue;
									} else {
										//Conserva la fecha inicial original para restaurarla
										Date valorAnterior =  detalle.getFechaInicio();
										
										
										
										//Aumenta un dia
										Calendar calendar = Calendar.getInstance();
										// The detail is saved with a start one day after its old
										// end, at the same time of day, and with the new end, so
										// generarCuposMyBatis creates slots only for the added
										// days.
										calendar.setTime(detalle.getFechaFin());
										calendar.add(Calendar.DATE, 1);
										detalle.setFechaInicio(calendar.getTime());
										detalle.setFechaFin(itera.getFechaExten());
										
										if(detalleDAOMyBatis.actualizarAdmAgendaDetalle(detalle) == 1) {
											for(int i = 1; i <= detalle.getNumPaciente(); i++) {
												this.generarCuposMyBatis(detalle, i, agenda.getDiasFestivos());
											}
											// The original start, kept in valorAnterior, is a
											// different Date object from the new start; restoring
											// and saving it again leaves the stored detail
											// spanning its old start to the new end.
											detalle.setFechaInicio(valorAnterior);
											this.detalleDAOMyBatis.actualizarAdmAgendaDetalle(detalle);
											exitoDetalle.add(detalle.getAgendaDetalleId());
										}
									}
								}
							}
						}
					} else {
						errorAgenda.add(agenda.getAgendaModeloId());
					}
				}
			}
		
				
		// The response status is OK even when some models or details were refused; callers learn
		// of refusals only from the two error lists.
		informacion.put("agendaError", errorAgenda);
		informacion.put("detalleError", errorDetalle);
		informacion.put("agendaExito", exitoAgenda);
		informacion.put("detalleExito", exitoDetalle);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", informacion);
	}


}
