/*
 * Stores and lists birth records for hospitalization events: a delivery record, the products
 * attached to it with their CIE-10 diagnoses, and a certificate per product. A delivery can only
 * be saved for an open event of type 6 whose patient has sex id 1. Products point to a delivery
 * through datosPartoId and start with banderaCertificado 0; saving a certificate flips that flag
 * to 1. Validation failures return a response with status 0 and a tagged message instead of
 * throwing. Listing a certificate gathers the patient, address, phones, affiliation and hospital
 * data into one map.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.HSP.dao.HspDatosNacimientoDAO;
import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.HSP.services.HspDatosNacimientoService;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.HspDatosNacimientoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level annotation runs each public method in its own transaction, so a product and its
 * diagnosis rows are committed together.
 */
@Service("hspDatosNacimientoService")
@Transactional
public class HspDatosNacimientoServiceImpl implements HspDatosNacimientoService {

  @Resource
  private HspDatosNacimientoDAO hspDatosNacimientoDAO;

  @Resource
  private ProfesionalRolDAO profesionalRolDAO;

  @Resource
  private PacienteDAO pacienteDAO;

  @Resource
  private ReportesDAO reportesDAO;

  @Resource
  private PersonalDAO profesionalDAO;

  @Resource
  private PacAfiliacionDAO pacAfiliacionDAO;
  
  @Autowired
  HspDatosNacimientoDAOMyBatis hspDatosNacimientoDAOMyBatis;

  /**
   * Status and message shared by every successful response in this class.
   */
  private int OK = EstatusResponse.OK.getEstatus();
  private String msjOK = "Servicio ejecutado correctamente";

  /**
   * The checks run in order and stop at the first failure, e.g. an existing closed event of type 6
   * returns DP03 before sex is checked; nothing is written until all pass.
   */
  @Override
  public RespuestaGenerica guardarDatosParto(HspDatosPartoDTO dto) {
    if (dto.getEventoId() == null) {
      return new RespuestaGenerica(0, "Parámetros insuficientes. <DP00>");
    }

    PacEventoDTO evento = hspDatosNacimientoDAOMyBatis.obtenerPacEvento(dto.getEventoId());

    if(evento==null){
      return new RespuestaGenerica(0, "El evento indicado no existe. <DP01>");
    }

    if(evento.getTipoEventoId() != 6){
      return new RespuestaGenerica(0, "El evento indicado debe ser de tipo hospitalización para realizar esta operación. <DP02>");
    }

    if(evento.getFechaCierre() != null){
      return new RespuestaGenerica(0, "El evento indicado debe estar abierto para realizar esta operación. <DP03>");
    }

    if(evento.getPacPacienteDTO().getSexoId() !=1){
      return new RespuestaGenerica(0, "El paciente debe ser de sexo femenino para realizar esta operación. <DP04>");
    }


    dto.setFechaRegistro(new Date());

    dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

    // The value returned by the insert is sent back to the caller under "exito".
    return new RespuestaGenerica(OK, msjOK, "exito",  hspDatosNacimientoDAOMyBatis.guardarHspDatosParto(dto));
  }

  @Override
  public RespuestaGenerica listarDatosParto(HspDatosPartoDTO dto) {
    if (dto.getIdPaciente() == null) {
      return new RespuestaGenerica(0, "Parámetros insuficientes. <DP05>");
    }

    PacPacienteDTO paciente = hspDatosNacimientoDAOMyBatis.obtenerPacPaciente(dto.getIdPaciente());

    if(paciente==null){
      // This is the only validation message in the class without a tag.
      return new RespuestaGenerica(0, "El paciente indicado no existe.");
    }

    return new RespuestaGenerica(OK, msjOK, "listaPartos",  hspDatosNacimientoDAOMyBatis.listarDatosParto(dto));
  }

  @Override
  public RespuestaGenerica listarProfesional(NombreCompletoDTO dto) {
    return new RespuestaGenerica(OK, msjOK, "listaProfesionales",  hspDatosNacimientoDAOMyBatis.listarProfesional(dto));
  }

  @Override
  public RespuestaGenerica guardarDatosProducto(HspDatosProductoDTO dto) {
    if (dto.getDatosPartoId() == null) {
      return new RespuestaGenerica(0, "Parámetros insuficientes. <DP09>");
    }

    HspDatosPartoDTO datosParto = hspDatosNacimientoDAOMyBatis.obtenerHspDatosParto(dto.getDatosPartoId());

    if(datosParto==null){
      return new RespuestaGenerica(0, "El registro de datos de nacimiento no existe. <DP10>");
    }

    // A new product starts uncertified; guardarCertificadoProducto later sets this flag to 1.
    dto.setBanderaCertificado(0);
    dto.setFechaRegistro(new Date());
    dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

    // Guarda datos del producto
    hspDatosNacimientoDAOMyBatis.guardarHspDatosProducto(dto);

    // The product id is read from dto after the insert, so each diagnosis row needs the insert to
    // have filled it in or the caller to have supplied it; only the CIE-10 id is copied from each
    // entry.
    for(HspDatosProductoDiagDTO dto2 : dto.getDatosProductoDiagDTO()){
      HspDatosProductoDiagDTO entidad2 = new HspDatosProductoDiagDTO();
      entidad2.setFechaRegistro(new Date());
      entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
      entidad2.setDatosProductoId(dto.getDatosProductoId());
      entidad2.setCie10Id(dto2.getCie10Id());    
      hspDatosNacimientoDAOMyBatis.guardarHspDatosProductoDiag(entidad2);
    }    
    
    return new RespuestaGenerica(OK, msjOK, "exito",  1);
  }

  @Override
  public RespuestaGenerica actualizarDatosProducto(HspDatosProductoDTO dto) {

    // Actualiza datos del producto
    hspDatosNacimientoDAOMyBatis.actualizarHspDatosProducto(dto);

    // Each listed diagnosis is inserted as a new row with the same insert used when saving a
    // product.
    for(HspDatosProductoDiagDTO dto2 : dto.getDatosProductoDiagDTO()){
      HspDatosProductoDiagDTO entidad2 = new HspDatosProductoDiagDTO();
      entidad2.setFechaRegistro(new Date());
      entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
      entidad2.setDatosProductoId(dto.getDatosProductoId());
         entidad2.setCie10Id(dto2.getCie10Id());    
      hspDatosNacimientoDAOMyBatis.guardarHspDatosProductoDiag(entidad2);
    }    
    
    return new RespuestaGenerica(OK, msjOK, "exito",  1);
  }

  @Override
  public RespuestaGenerica listarDatosProducto(HspDatosProductoDTO dto) {
    List<HspDatosProductoDTO> lista =  hspDatosNacimientoDAOMyBatis.listarDatosProducto(dto);

    // Diagnoses are loaded with one extra query per product and attached to it before the list is
    // returned.
    for(HspDatosProductoDTO dto2 : lista){
      dto2.setDatosProductoDiagDTO(hspDatosNacimientoDAOMyBatis.listarDatosProductoDiag(dto2.getDatosProductoId()));
    }

    return new RespuestaGenerica(OK, msjOK, "listaProductos", lista);
  }

  @Override
  public RespuestaGenerica eliminarProducto(HspDatosProductoDTO dto) {
    // Only the product id from the DTO is used.
    hspDatosNacimientoDAOMyBatis.eliminarHspDatosProducto(dto.getDatosProductoId());

    return new RespuestaGenerica(OK, msjOK, "exito", 1);
  }

  @Override
  public RespuestaGenerica guardarCertificadoProducto(HspCertificadoProductoDTO dto) {
    dto.setFechaRegistro(new Date());

    dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

    // AdmProfSaludGral asociado al usuario.
    dto.setAdmProfSaludGralId(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());

    hspDatosNacimientoDAOMyBatis.guardarHspCertificadoProducto(dto);
    
    // A fresh DTO holding only the product id and flag 1 is passed so that the flag update carries
    // no other caller fields.
    HspDatosProductoDTO entidad2 = new HspDatosProductoDTO();
    entidad2.setDatosProductoId(dto.getDatosProductoId());
    entidad2.setBanderaCertificado(1);
    
    hspDatosNacimientoDAOMyBatis.actualizarHspDatosProductoCertificado(entidad2);
    
    return new RespuestaGenerica(OK, msjOK, "exito", 1);
  }

  @Override
  public RespuestaGenerica listarCertificadoProducto(HspCertificadoProductoDTO dto) {
    Map<String, Object> informacion = new HashMap<String, Object>();

    PacienteDuplicadoDatosDTO datos = pacienteDAO.consultarDatosPaciente(dto.getIdPaciente());

    AgenteDireccionDTO dto2 = new AgenteDireccionDTO();
    dto2.setAgenteId(dto.getIdPaciente());
    // Only the first address in the list is returned, or null when the list is empty.
    List<DireccionDTO> datos2 = pacienteDAO.listaDireccionByIdPaciente(dto2, "Normal");

    AgenteTelefonoDTO dto3 = new AgenteTelefonoDTO();
    dto3.setAgenteId(dto.getIdPaciente());
    CatTipoAgenteDTO dto4 = new CatTipoAgenteDTO();
    // Phones are looked up with the patient's id as agent id and agent type 2.
    dto4.setTipoAgenteId(2);
    dto3.setCatTipoAgente(dto4);

    List<TelefonoDTO> datos3 = profesionalDAO.listaTelefono(dto3);
    List<PacAfiliacionDTO> datos4 = pacAfiliacionDAO.obtenerAfiliacionXPaciente(dto.getIdPaciente());


    // Hospital data comes from the active user, not from the patient or the product.
    informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
    informacion.put("paciente", datos);
    informacion.put("direccionActual",  datos2.size() > 0 ? datos2.get(0) : null);
    informacion.put("telefonos",  datos3);
    informacion.put("afiliacion",  datos4);
    informacion.put("certificado", hspDatosNacimientoDAOMyBatis.listarCertificadoProducto(dto.getDatosProductoId()));
    return new RespuestaGenerica(OK, msjOK, informacion);
  }

}
