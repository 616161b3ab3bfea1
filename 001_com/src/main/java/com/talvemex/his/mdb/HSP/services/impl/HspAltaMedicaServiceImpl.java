/*
 * Records a patient's medical discharge for an event and reverses it, keeping the admission status
 * in step with it. Saving inserts a discharge with status 1 and moves the admission of the same
 * event to status 4. Annulling sets the discharge to status 0, moves the admission to status 3 and
 * then calls anularTomas. Both write paths run in one transaction each, so a thrown
 * RuntimeException undoes every write made before it. The logged-in username from the Spring
 * Security context is stamped as the registering or annulling user.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.HSP.dao.HspAltaMedicaDAO;
import com.talvemex.his.mdb.HSP.services.HspAltaMedicaService;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.mybatis.HspAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("hspAltaMedicaService")
public class HspAltaMedicaServiceImpl implements HspAltaMedicaService {

  private static final Logger logger = LoggerFactory.getLogger(HspAltaMedicaServiceImpl.class);

  @Resource
  private HspAltaMedicaDAO hspAltaMedicaDAO;

  @Resource
  private PeticionesClinicasDAO peticionesClinicasDAO;
  
  @Autowired
  HspAltaMedicaDAOMyBatis hspAltaMedicaDAOMyBatis;

  @Override
  @Transactional
  public RespuestaGenerica guardaraltamedica(HspAltaMedicaDTO hspAltaMedicaDTO) {

	 Authentication auth = SecurityContextHolder.getContext().getAuthentication();

    String name = auth.getName(); // get logged in username

    // A new DTO is built so that only the listed caller fields are persisted, while status and
    // both dates are set here from the server clock.
    HspAltaMedicaDTO altaMedica = new HspAltaMedicaDTO();
    altaMedica.setServEspecialidadId(hspAltaMedicaDTO.getServEspecialidadId());
    altaMedica.setAdmProfSaludGralId(hspAltaMedicaDTO.getAdmProfSaludGralId()); //Id de Médico
    altaMedica.setMotivoEgresoId(hspAltaMedicaDTO.getMotivoEgresoId());
    altaMedica.setPronosticoSalidaId(hspAltaMedicaDTO.getPronosticoSalidaId());
    altaMedica.setCie10Id(hspAltaMedicaDTO.getCie10Id());
    altaMedica.setFechaAltaMedica(new Date());
    altaMedica.setFechaRegistro(new Date());
    altaMedica.setUsuarioRegistro(name);
    altaMedica.setEventoId(hspAltaMedicaDTO.getEventoId());
    altaMedica.setEstatus(1);
    
    // The insert must affect exactly one row; any other count throws, and the transaction rolls
    // back.
    if (hspAltaMedicaDAOMyBatis.guardarAltaMedica(altaMedica).intValue() != 1) {
        throw new RuntimeException("Error al intentar guardar alta médica.");
      }


    // The admission is looked up by the same event id, so a failed status update here also undoes
    // the discharge inserted above.
    HspIngresoDTO ingreso = hspAltaMedicaDAOMyBatis.obtenerrHspIngresoByEventoIdMyBatis(hspAltaMedicaDTO.getEventoId());
    ingreso.setEstatusIngresoId(4);
    if (hspAltaMedicaDAOMyBatis.actualizarHspIngreso(ingreso).intValue()!=1) {
          throw new RuntimeException("Error al actualizar estatus de ingreso.");
    }

    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 1);
  }

  @Override
  @Transactional
  public RespuestaGenerica anularAltaMedica(HspAltaMedicaDTO hspAltaMedicaDTO) {

	  // The discharge and the admission are loaded by two separate ids from the caller, not linked
	  // through the event.
	  HspAltaMedicaDTO altaMedica = hspAltaMedicaDAOMyBatis.obtenerAltaMedicaById(hspAltaMedicaDTO.getAltaMedicaId());
	  HspIngresoDTO ingreso = hspAltaMedicaDAOMyBatis.obtenerrHspIngresoByIdMyBatis(hspAltaMedicaDTO.getIngresoId());
	  
	  altaMedica.setEstatus(0);
	  altaMedica.setFechaAnulacion(new Date());
	  altaMedica.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());

	  // As when saving, exactly one updated row is required or the whole annulment rolls back.
	  if (hspAltaMedicaDAOMyBatis.anularAltaMedica(altaMedica).intValue()!=1) {
          throw new RuntimeException("Error al intentar anular alta médica.");
    }

    // These values are copied onto the caller's DTO because that object, not the reloaded
    // discharge, is what anularTomas receives below.
    hspAltaMedicaDTO.setFechaRegistro(altaMedica.getFechaRegistro());
    hspAltaMedicaDTO.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
    hspAltaMedicaDTO.setFechaAnulacion(new Date());

	  // Saving a discharge sets status 4; annulling moves the admission to 3.
	  ingreso.setEstatusIngresoId(3);

      if (hspAltaMedicaDAOMyBatis.actualizarIngreso(ingreso).intValue()!=1) {
          throw new RuntimeException("Error al intentar actualizar estatus de alta médica.");
    }

    // This runs last, after both status updates, inside the same transaction.
    hspAltaMedicaDAO.anularTomas(hspAltaMedicaDTO);

    try {
      return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 1);
    } catch (Exception e) {
      e.getMessage();
      throw new RuntimeException("Error al intentar anular tomas de prescripciones.");
    }
  }

  @Override
  @Transactional
  public RespuestaGenerica validarDatosParto(HspAltaMedicaDTO dto) {

    Map<String, Object> informacion = new HashMap<String, Object>();

    // No record for the event yields zeros without further queries; otherwise both counts come
    // from two queries on the event id, e.g. 2 and 1 when one of two has data recorded.
    HspAltaMedicaDTO partos = hspAltaMedicaDAOMyBatis.obtenerAltaMedicaQRY(dto.getEventoId());

    if(partos!= null)
    {
      informacion.put("numeroProductos",hspAltaMedicaDAOMyBatis.obtenerNumeroProductos(dto.getEventoId()));
      informacion.put("numeroDatosProductos",hspAltaMedicaDAOMyBatis.obtenerNumeroFichas(dto.getEventoId()));
    }
    else
    {
      informacion.put("numeroProductos",0);
      informacion.put("numeroDatosProductos",0);
    }



    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
  }


}
