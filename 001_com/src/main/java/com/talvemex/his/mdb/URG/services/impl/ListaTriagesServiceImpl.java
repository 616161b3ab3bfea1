/*
 * Lists and cancels emergency triage admissions. ObtenerIngresoTriage widens the requested dates
 * to whole days and lists the admissions for the user's hospital and treatment unit. It then adds
 * alerts and the current location to each one. AnularIngresoTriage moves a pending admission from
 * status 1 to status 4, storing a reason id from the catalogue listarMotivoAnulacionTriage
 * returns.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.URG.dao.IngresoUrgenciasDAO;
import com.talvemex.his.mdb.URG.dao.ListaTriageDAO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.ListaTriageService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.ListaTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("listaTriageService")
@Transactional
public class ListaTriagesServiceImpl implements ListaTriageService {

	@Resource
	private ListaTriageDAO listaTriage;

	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private IngresoUrgenciasDAO ingresoUrgenciasDAO;
	
	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;
	
	@Autowired
	private ListaTriageDAOMyBatis listaTriageDAOMyBatis;
	
	private  static final Logger logger = LoggerFactory.getLogger(ListaTriagesServiceImpl.class);
	
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	
	@Override
	public RespuestaGenerica ObtenerIngresoTriage(UrgIngresoTriageDTO dto) {

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		
		// The request's own Date objects are changed in place through the deprecated setters, in
		// the default time zone, and milliseconds are left as they were. fechaInicio must be
		// present. With an end date, the start is set to 00:00:00 and the end to 23:59:59.
		if(dto.getFechaFin() != null) {
			dto.getFechaInicio().setHours(0);
			dto.getFechaInicio().setMinutes(0);
			dto.getFechaInicio().setSeconds(0);
			dto.getFechaFin().setHours(23);
			dto.getFechaFin().setMinutes(59);
			dto.getFechaFin().setSeconds(59);
		} else {
			// Without an end date, the range covers just the start's day: a start of 14:20 becomes
			// 00:00:00 to 23:59:59 of that same day. The copy is taken first so that it keeps the
			// same day while the start is being reset.
			Date temp = new Date(dto.getFechaInicio().getTime());
			dto.getFechaInicio().setHours(0);
			dto.getFechaInicio().setMinutes(0);
			dto.getFechaInicio().setSeconds(0);
			temp.setHours(23);
			temp.setMinutes(59);
			temp.setSeconds(59);
			dto.setFechaFin(temp);
			
		}		
		
		List<UrgIngresoTriageDTO> listaIngresoTriage = listaTriage.ObtenerIngresoTriage(hospital.getHospitalId(), dto.getUnidadTratamientoId(),dto.getFechaInicio(),dto.getFechaFin());
		
		for(UrgIngresoTriageDTO item : listaIngresoTriage) {
			// Alerts are fetched once per listed admission, using the caller's role and the
			// admission's event.
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol,item.getEventoId()));
			
			List<?> mapaUbicaciones =ingresoUrgenciasDAO.ubicacionPaciente(item.getIdPaciente());
			
			// Only the first location entry is read. Each key below is turned into a string with
			// toString, so every one must be present and non-null.
			if(mapaUbicaciones!=null) {
				
				Map<String,Object> mapaUbicacion = (Map<String, Object>) mapaUbicaciones.get(0);
				item.setUbicacion(mapaUbicacion.get("ubicacion").toString());
				item.setNombreUbicacion(mapaUbicacion.get("nombre").toString());
				// tipoUbicacionId is parsed as an int, so it must hold a numeric value.
				item.setTipoUbicacion(Integer.parseInt(mapaUbicacion.get("tipoUbicacionId").toString()));
				item.setSalaHabitacion(mapaUbicacion.get("salaHabitacion").toString());
				item.setUnidad(mapaUbicacion.get("unidad").toString());
				item.settSH(mapaUbicacion.get("tSH").toString());
				item.settU(mapaUbicacion.get("tU").toString());
				
			}
		}
		return new RespuestaGenerica(OK, msjOK, "listaIngresosTriage", listaIngresoTriage);
	}

	@Override
	public RespuestaGenerica AnularIngresoTriage(UrgIngresoTriageDTO dto) {

		// The stored record is loaded, so the status check and the update use database values
		// rather than the request's.
		UrgIngresoTriageDTO ingresoTriage = listaTriageDAOMyBatis.obtenerUrgIngresoTriage(dto.getUrgIngresoTriageId());
		
		// Only pending admissions (status 1) can be cancelled. Any other status throws, and the
		// message is returned to the caller.
		if(ingresoTriage.getEstatusIngresoTriageId() == 1) {
			
			ingresoTriage.setMotivoAnulaTriageId(dto.getMotivoAnulaTriageId());
			ingresoTriage.setFechaAnulacion(new Date());
			ingresoTriage.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
			ingresoTriage.setEstatusIngresoTriageId(4);
			
			// The cancelled record goes back to the DAO with status 4 and the reason, user and
			// time of cancellation; the DAO's result is returned under "exito".
			return new RespuestaGenerica(OK, msjOK, "exito",listaTriageDAOMyBatis.actualizarAnularIngresoTriage(ingresoTriage));	
		} else {
			throw new RuntimeException("El ingreso solo puede ser anulado si su estatus es Pendiente.");
		}

	}

	@Override
	public RespuestaGenerica listarMotivoAnulacionTriage(OpcionCatalogoComunDTO dto) {
		
		// The filter DTO is passed straight to the catalogue query.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaMotivoAnulacionTriage", 
				listaTriage.listarMotivoAnulacionTriage(dto));
	}

	
	
}
