/*
 * Serves appointment scheduling queries: resources with current agendas, availability by calendar
 * and by hour, the slot for a chosen hour, extra-slot counts and the data for an appointment
 * receipt. Most methods forward a parameters DTO to AgendaCitaDAO and turn any RuntimeException
 * into an ERROR response carrying its message. The hour-availability and slot lookups also add
 * slot data read through the two cupos DAOs. obtenerDatosComprobanteCita has no such catch, so its
 * exceptions propagate.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.AgendaCitaDAO;
import com.talvemex.his.mdb.dao.adm.CuposDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.CuposDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.ParametrosAgendaCitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmAgendaDetalleDTO;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.services.AgendaCitaService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("agendaCitaService")
@Transactional
public class AgendaCitaServiceImpl implements AgendaCitaService {

	/**
	 * Status codes and message shared by the responses of this class.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Autowired private CuposDAOMyBatis cuposDAOMyBatis;

	@Resource private AgendaCitaDAO agendaCitaDAO;
	@Resource private CuposDAO cuposDAO;

	@Resource private ProfesionalRolDAO profesionalRolDAO;

	@Override
	public RespuestaGenerica consultarRecursosAgendasVigentes(ParametrosAgendaCitaDTO dto) {
		try {
			return new RespuestaGenerica(OK,msjOK,"lista",agendaCitaDAO.consultarRecursosAgendasVigentes(dto));
		} catch (RuntimeException e) {
			return new RespuestaGenerica(ERROR,e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica consultarDisponibilidadCalendario(ParametrosAgendaCitaDTO dto) {
		try {
			return new RespuestaGenerica(OK,msjOK,"lista",agendaCitaDAO.consultarDisponibilidadCalendario(dto));
		} catch (RuntimeException e) {
			return new RespuestaGenerica(ERROR,e.getMessage());
		}
	}

	/**
	 * Returns the hour-availability rows, each enriched with how many extra slots are already
	 * taken on the requested date and how many remain.
	 */
	@Override
	public RespuestaGenerica consultarDisponibilidadHorarios(ParametrosAgendaCitaDTO dto, Integer tipoAgenteId) {
		try {
			List<Map> agendas = agendaCitaDAO.consultarDisponibilidadHorarios(dto,tipoAgenteId);
			CuposDTO cuposDTO = new CuposDTO();
			cuposDTO.setFecha(dto.getFechaConsulta());
			// An empty list is returned unchanged. A null list throws inside the try and becomes
			// an ERROR response.
			if(agendas.size()>0){
				for (Map agenda : agendas) {
					// One CuposDTO is reused for every row: the date stays fixed while the detail
					// id is overwritten per row. A missing "detalle" key or non-numeric text
					// throws, and the catch reports it.
					cuposDTO.setAgendaDetalleId(Integer.parseInt(agenda.get("detalle").toString()));
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String fechaSrt = df.format(cuposDTO.getFecha());
					// The date is formatted with its time component, and the size of the returned
					// list counts the extra slots already used that day.
					List<CuposDTO> cuposExtraDia = cuposDAOMyBatis.obtenTotalCuposExtrasByDia(fechaSrt,cuposDTO.getAgendaDetalleId());
					agenda.put("cpExtra",cuposExtraDia.size());
					// Remaining extras are the row's "extras" value minus those used; with 5
					// allowed and 2 used, cpExtra is 2 and cpExtraRest is 3. The value is not
					// floored at zero.
					agenda.put("cpExtraRest",Integer.parseInt(agenda.get("extras").toString())-cuposExtraDia.size());
				}
			}
			return new RespuestaGenerica(OK,msjOK,"lista",agendas);
		} catch (RuntimeException e) {
			return new RespuestaGenerica(ERROR,e.getMessage());
		}
	}

	/**
	 * Resolves the slot id for the requested hour, then follows it to its slot record and its
	 * agenda detail to report the detail's peticionExpedienteId as "cupoPrest".
	 */
	@Override
	public RespuestaGenerica consultarCupoPorHorario(ParametrosAgendaCitaDTO dto, Integer tipoAgenteId) {
		try {
			// A TreeMap keeps the keys in sorted order, "cupoId" before "cupoPrest".
			Map<String,Object> cupo = new TreeMap<String,Object>();
			Integer cupoId =  agendaCitaDAO.consultarCupoPorHorario(dto,tipoAgenteId);
			cupo.put("cupoId",cupoId);
			AdmAgendaCuposDTOMyBatis cupos = cuposDAO.obtenerCuposId(cupoId);
			// The slot record's agenda detail reference is converted with Integer.valueOf before
			// the detail lookup; a null record or a bad value throws and becomes an ERROR
			// response.
			AdmAgendaDetalleDTO detalle = cuposDAOMyBatis.obtenerAdmAgendaDetalle(Integer.valueOf(cupos.getAdmAgendaDetalle()));
			cupo.put("cupoPrest",detalle.getPeticionExpedienteId());
			return new RespuestaGenerica(OK,msjOK,"cupo",cupo);
		} catch (RuntimeException e) {
			return new RespuestaGenerica(ERROR,e.getMessage());
		}
	}

	/**
	 * The agenda detail id is converted with Integer.valueOf, so a non-numeric value ends in an
	 * ERROR response and not a count.
	 */
	@Override
	public RespuestaGenerica conteoCuposExtras(CitaDTO dto) {
		try {
			return new RespuestaGenerica(OK,msjOK,"conteo",
					agendaCitaDAO.conteoCuposExtras(Integer.valueOf(dto.getIdAgendaDetalle()),dto.getFecha()));
		} catch (RuntimeException e) {
			return new RespuestaGenerica(ERROR,e.getMessage());
		}

	}

	@Override@Deprecated
	public RespuestaGenerica generaFormatoCita(CitaDTO dto) {
		return null;
	}



	/**
	 * Loads the patient event first because its hospital id scopes the receipt data. The receipt
	 * rows go under "datos" and the event's services under "prestaciones".
	 */
	@Override
	public RespuestaGenerica obtenerDatosComprobanteCita(CitaDTO dto) {
		Map<String,Object> informacion = new HashMap<String,Object>();
		PacEventoDTO evento = profesionalRolDAO.obtenerPacEvento(dto.getEventoId());
		informacion.put("datos",agendaCitaDAO.obtenerDatosComprobanteCita(dto.getIdCita(),evento.getHospitalId()));
		informacion.put("prestaciones",agendaCitaDAO.obtenerPrestacionesEvento(dto));
		return new RespuestaGenerica(OK,msjOK,informacion);
	}

	/**
	 * Returns full years from fechaNacimiento to the current system time, using calendar fields in
	 * the default time zone.
	 */
	@Deprecated
	public int calculaEdadAnios(Date fechaNacimiento){
		int years = 0;
		int months = 0;
		int days = 0;

		Calendar birthDay = Calendar.getInstance();
		birthDay.setTimeInMillis(fechaNacimiento.getTime());

		long currentTime = System.currentTimeMillis();
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(currentTime);

		// Starts from the difference in calendar years and takes one off when this year's birthday
		// has not yet come. Born in month 8 on day 20 and checked in month 5 on day 10, a year
		// difference of 24 gives months = 5 - 8 = -3, so the result is 23.
		years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);

		int currMonth = now.get(Calendar.MONTH) + 1;
		int birthMonth = birthDay.get(Calendar.MONTH) + 1;

		months = currMonth - birthMonth;

		if (months < 0)
		{
			years--;
			months = 12 - birthMonth + currMonth;
			if (now.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH))
				months--;
		}
		else if ((months == 0) && (now.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH)))
		{
			years--;
			months = 11;
		}

		// The day arithmetic below changes days and months but not the years value that is
		// returned.
		if (now.get(Calendar.DAY_OF_MONTH) > birthDay.get(Calendar.DAY_OF_MONTH))
			days = now.get(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH);
		else if (now.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH))
		{
			int today = now.get(Calendar.DAY_OF_MONTH);
			now.add(Calendar.MONTH, -1);

			days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
		}
		else
		{
			days = 0;
			if (months == 12)
			{
				years++;
				months = 0;
			}
		}
		return years;
	}

}
