/*
 * Manages appointment slots tied to agenda details and agenda models. It reads, saves, updates and
 * deletes slots through the MyBatis mapper, and it queries them by day, by exact time or by model.
 * It also blocks or unblocks them, either per slot or over a date range. Dates are formatted into
 * strings before reaching the mapper, so day queries become a start string and an end-of-day
 * string. After any blocking change, listarCitasBloqueadas recounts blocked appointments for the
 * hospital and keeps a single notification keyed "NOTIF-BLOQUEO-CUPOS" in step, creating, updating
 * or deleting it. It then refreshes global notifications. Because that method is called from
 * inside this class, it runs in the caller's transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.CuposDAO;
import com.talvemex.his.admin.mdb.repository.DetalleDAO;
import com.talvemex.his.admin.mdb.service.CuposService;
import com.talvemex.his.admin.mdb.service.NotificacionService;
import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.dao.mybatis.HSP.MapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.CuposDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("cuposService")
public class CuposServiceImpl implements CuposService{
	private static final Logger logger = LoggerFactory.getLogger(CuposServiceImpl.class);
	@Autowired
	MapaCamaDAOMyBatis mapaCamaDAOMyBatis;
	
	@Autowired
	CuposDAOMyBatis cuposDAOMyBatis;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMyBatis;
	
	@Resource
	private DetalleDAO detalleDAO;
	
	@Resource
	private CuposDAO cuposDAO;
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	@Resource
	private NotificacionService notificacionService;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerCuposId(Integer cuposId) throws  IllegalAccessException,
			InvocationTargetException {

		Map<String, Object> informacion = new HashMap<String, Object>();
		CuposDTO cuposDTO = cuposDAOMyBatis.obtenerCuposId(cuposId);
		cuposDTO.setAgendaDetalleId(cuposDTO.getAgendaDetalleId());
		informacion.put("cupos", cuposDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarCupos(CuposDTO cuposDTO)
			throws IllegalAccessException, InvocationTargetException {

		logger.info("######### Guardando una agenda ########");
		CuposDTO admCupos = new CuposDTO();
		admCupos.setAgendaDetalleId(cuposDTO.getAgendaDetalleId());
		// Commons BeanUtils takes the destination first, so this fills admCupos from cuposDTO's
		// readable properties.
		BeanUtils.copyProperties(admCupos, cuposDTO);
		// The response carries the mapper's return value under the key "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", cuposDAOMyBatis.guardarCupos(cuposDTO));
	
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarCupos(CuposDTO cuposDTO) throws IllegalAccessException, InvocationTargetException {

		CuposDTO admCupos = new CuposDTO();
        BeanUtils.copyProperties(admCupos, cuposDTO);
		CuposDTO temp = cuposDAOMyBatis.obtenerCuposId(cuposDTO.getAgendaDetalleId());
		admCupos.setAgendaDetalleId(temp.getAgendaDetalleId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",cuposDAOMyBatis.actualizarCupos(cuposDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarCupos(CuposDTO cuposDTO) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",cuposDAOMyBatis.eliminarCupos( cuposDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCuposByDetalle(CuposDTO dto) {
		// The end pattern has no letters after the date, so "23:59:59" is written literally. For a
		// given day D the range is "D" to "D 23:59:59", covering the whole day.
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String fechaSrtIn = dfIn.format(dto.getFecha());
        String fechaSrtFn = dfFn.format(dto.getFecha());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","cupos",cuposDAOMyBatis.obtenerCuposByDetalle(fechaSrtIn, fechaSrtFn,dto.getAgendaDetalleId()));
	}
	
	@Override
	@Transactional
	public  RespuestaGenerica obtenerCuposByHora(CuposDTO dto){
		// The full timestamp to the second is sent, so only slots matching that exact instant are
		// returned.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fechaSrt = df.format(dto.getFechaHoraInicio());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","cupos",cuposDAOMyBatis.obtenerCuposByHora(fechaSrt,dto.getAgendaDetalleId()));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenTotalCuposExtrasByDia(CuposDTO cuposDTO){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fechaSrt = df.format(cuposDTO.getFecha());
        // Only the size of the returned list is sent back under "cuposExtras", not the slots
        // themselves.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","cuposExtras",cuposDAOMyBatis.obtenTotalCuposExtrasByDia(fechaSrt,cuposDTO.getAgendaDetalleId()).size());
	}
	@Override
	@Transactional
	public RespuestaGenerica modelosPorServEsp (ExtBloqDTO dto ){
		// The client's fecha is replaced with the current time before querying models.
		dto.setFecha(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","modelo",cuposDAOMyBatis.modelosPorServEsp(dto));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica cuposModelo(CuposDTO dto ){
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        // Same whole-day range as obtenerCuposByDetalle, but derived from horaInicioS and filtered
        // by agenda model.
        String fecha1Srt = dfIn.format(dto.getHoraInicioS());
        String fecha2Srt = dfFn.format(dto.getHoraInicioS());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","cupos",cuposDAOMyBatis.cuposModelo(fecha1Srt, fecha2Srt, dto.getAgendaModeloId()));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica listarCitasBloqueadas(){
		// The current user's role, looked up by username, is the key used to find the hospital
		// whose blocked appointments are listed.
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMyBatis.obtenerIdHospital(idRol);
		List<ListaConsultasDTO> citasBloqueadas = cuposDAOMyBatis.listarCitasBloqueadas(hospital.getHospitalId());
		if(citasBloqueadas.size() >= 1){
			CoreNotificacionesDTO notificacion = cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS");
			if(notificacion != null){
				// Parameters hold the count and a singular or plural word. For example, one
				// appointment gives {"num":1,"plural":"cita"} and three give
				// {"num":3,"plural":"citas"}.
				if(citasBloqueadas.size() == 1){
					notificacion.setParametros("{\"num\":"+citasBloqueadas.size()+",\"plural\":\"cita\"}");
				}else{
					notificacion.setParametros("{\"num\":"+citasBloqueadas.size()+",\"plural\":\"citas\"}");
				}
				// An existing notification is updated in place, so at most one with this key is
				// created by this method.
				cuposDAOMyBatis.actulizarNotificacion(notificacion);
			}else{
				notificacion = new CoreNotificacionesDTO();
				notificacion.setCve("NOTIF-BLOQUEO-CUPOS");
				if(citasBloqueadas.size() == 1){
					notificacion.setParametros("{\"num\":"+citasBloqueadas.size()+",\"plural\":\"cita\"}");
				}else{
					notificacion.setParametros("{\"num\":"+citasBloqueadas.size()+",\"plural\":\"citas\"}");
				}
				notificacion.setGusAccionId(202);
				notificacion.setGusFuncionId(20);
				notificacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				notificacion.setFechaRegistro(new Date());
				cuposDAOMyBatis.guardarNotificacion(notificacion);
			}
		}else{
			// With no blocked appointments, any existing notification is removed so a stale count
			// is not shown.
			CoreNotificacionesDTO notificacion = cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS");
			if(notificacion != null){
				cuposDAOMyBatis.eliminarNotificacion(notificacion.getNotificacionId());
			}
		}
		
		// Global notifications are refreshed on every call, including when nothing changed.
		notificacionService.actualizarNotificacionesGlobales();
		// The list is queried again for the response instead of reusing the earlier result.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","citasBloqueadas",cuposDAOMyBatis.listarCitasBloqueadas(hospital.getHospitalId()));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica bloqDesbloqCupos(List<CuposDTO> dto, Integer accion){
		// A null or empty list returns OK with 0 and does not touch slots or notifications.
		if(null == dto || dto.isEmpty()){
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",0);
		}
		
		for(CuposDTO itera : dto){
	        // Each item selects every slot starting within its minute. For example, a start at
	        // 10:30:45 gives the window 10:30:00 to 10:30:59.
	        SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
	        SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd HH:mm:59");
	        String fecha1Srt = dfIn.format(itera.getHoraInicioS());
	        String fecha2Srt = dfFn.format(itera.getHoraInicioS());
	        // accion is passed unchanged to the mapper, which decides whether it blocks or
	        // unblocks.
	        cuposDAOMyBatis.actualizarCuposHora(itera.getAgendaDetalleId() ,fecha1Srt, fecha2Srt, accion);
		}
		// Only the first item's agenda model is used to pick the hospital, so all items are
		// treated as belonging to that hospital.
		AdmAgendaModeloDTO modelo = cuposDAOMyBatis.obtenerAdmAgendaModelo(dto.get(0).getAgendaModeloId());
		List<ListaConsultasDTO> citasBloqueadas = cuposDAOMyBatis.listarCitasBloqueadas(modelo.getHospitalId());
		// The notification refresh runs only when blocked appointments exist or an older
		// notification remains to be cleared.
		if(citasBloqueadas.size() > 0 || cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS") != null){
			listarCitasBloqueadas();
		}
		// The returned count is taken before the refresh and covers the whole hospital, not just
		// the items changed here.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",citasBloqueadas.size());
	}
	
	@Override
	@Transactional
	public RespuestaGenerica bloqDesbloqGruposCupos(CuposDTO dto, Integer horarios, Integer accion){
		// With horarios 0 the whole range is updated in one call. Otherwise each day is updated
		// separately within the same daily start-to-end time window.
		if(horarios == 0){
			cuposDAO.actualizarCuposFechas(dto, accion);
		}else{
			Calendar calendarInicio = Calendar.getInstance();
			Calendar calendarFin = Calendar.getInstance();
			int valida = 0;
			Long inicioMillis = dto.getHoraInicioS().getTime();
			Long finMillis = dto.getHoraFinalS().getTime();
			// Whole days between start and end, truncated. For example, day 1 at 08:00 to day 4 at
			// 12:00 gives 3 days and 4 hours, so 3.
			Long dias =  (finMillis-inicioMillis)/(1000*60*60*24);
			int diasNegativos = dias.intValue();
			diasNegativos = diasNegativos * (-1);
			calendarFin.setTime(dto.getHoraFinalS());	//Se resta al día final el número de días entre fechas para que comience a mover todos HAACIA ADELANTE
			calendarFin.add(Calendar.DATE, diasNegativos);
			Date fechaFinal = calendarFin.getTime();
			dto.setHoraFinalS(fechaFinal);
			do{
				// finMillis stays the original end, so the example above updates days 1 to 4 from
				// 08:00 to 12:00. It stops when the start reaches day 5 at 08:00.
				if(inicioMillis < finMillis){
					cuposDAO.actualizarCuposFechasHorarios(dto, accion);
				}else {
					valida = 1;
				}
				// The shift also runs on the final pass, so dto is left one day past the last
				// processed day. Only agendaModeloId is read from it afterwards.
				calendarInicio.setTime(dto.getHoraInicioS());
				calendarInicio.add(Calendar.DATE, 1);
				calendarFin.setTime(dto.getHoraFinalS());
				calendarFin.add(Calendar.DATE, 1);
				Date fechaInicio = calendarInicio.getTime();
				fechaFinal = calendarFin.getTime();
				inicioMillis = fechaInicio.getTime();
				dto.setHoraInicioS(fechaInicio);
				dto.setHoraFinalS(fechaFinal);
			}while(valida < 1);
		}
		// Same notification follow-up and count as in bloqDesbloqCupos, using the model from the
		// request DTO.
		AdmAgendaModeloDTO modelo = cuposDAOMyBatis.obtenerAdmAgendaModelo(dto.getAgendaModeloId());
		List<ListaConsultasDTO> citasBloqueadas = cuposDAOMyBatis.listarCitasBloqueadas(modelo.getHospitalId());
		if(citasBloqueadas.size() > 0 || cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS") != null){
			listarCitasBloqueadas();
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",citasBloqueadas.size());
	} 
}
