/*
 * Manages care plans for a patient event. It creates a plan, attaches NANDA, NOC and NIC child
 * records under it, switches plan or child status between interrupted and resumed, soft-deletes
 * children, and runs listing and catalog searches. Children form a chain through parentId: NANDA
 * rows point to a plan, NOC rows to a NANDA row and NIC rows to a NOC row, so parents must be
 * saved first to have ids. Each write method takes the user name from the Spring Security context
 * and then calls guardarBitacora with a PlanesCuidadoBitacoraEnum constant and the affected id.
 * Because that call is made on this same object, the audit row joins the caller's transaction and
 * is rolled back with it.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dto.CatNandaDTO;
import com.talvemex.his.mdb.Core.dto.CatNicDTO;
import com.talvemex.his.mdb.Core.dto.CatNocDTO;
import com.talvemex.his.mdb.Core.dto.CorePceGrupoEventoPlanDTO;
import com.talvemex.his.mdb.Core.services.PcePersonalizacionService;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNandaDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNicDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNocDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.PceDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.Constantes;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pcePersonalizacionService")
public class PcePersonalizacionServiceImpl extends PceServiceGenericImpl implements PcePersonalizacionService {

  private static final Logger logger = LoggerFactory.getLogger(PcePersonalizacionServiceImpl.class);
  @Autowired
  PceDAOMyBatis pceDAOMyBatis;

  /**
   * @param eventoId Método para listar los procesos de cuidado de un evento
   */
  @Override
  @Transactional
  public RespuestaGenerica listarPcePersonalizado(Integer eventoId) {
    // Returns the event's plans from the DAO under the response key "listaPceByEvento".
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "listaPceByEvento"
        , pceDAOMyBatis.obtenerCorePceGrupoEventoPlan(eventoId));
  }

  /**
   * @param pceValuesToInsert Método para guardar el nuevo core_pce_grupo_evento_plan
   */
  @Override
  @Transactional
  public RespuestaGenerica guardaNuevoPse(Map<String, Long> pceValuesToInsert) {
    // Looks up the hospital through the role of the authenticated user; nothing below this line
    // reads the returned value.
    HospitalDTO admHospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
    admHospital.getHospitalId();
    CorePceGrupoEventoPlanDTO corePceGrupoEventoPlan = new CorePceGrupoEventoPlanDTO();
    // The map holds Long values narrowed with intValue, so a missing key throws
    // NullPointerException and values beyond the int range wrap, e.g. 4294967297L becomes 1.
    corePceGrupoEventoPlan.setEventoId(pceValuesToInsert.get("eventoId").intValue());
    // fechaInicio is required epoch milliseconds; fechaFin is optional and stays null when absent
    // instead of becoming a date.
    corePceGrupoEventoPlan.setFechaInicio(new Date(pceValuesToInsert.get("fechaInicio")));
    corePceGrupoEventoPlan.setFechaFin(null != pceValuesToInsert.get("fechaFin") ? new Date(pceValuesToInsert.get("fechaFin")) : null);
    // Every new plan starts with the status stored under "ACTIVO" in Constantes.CLAVE_STATUS_PCE,
    // whatever the caller sent.
    corePceGrupoEventoPlan.setEstatusPceId(Constantes.CLAVE_STATUS_PCE.get("ACTIVO"));
    corePceGrupoEventoPlan.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
    corePceGrupoEventoPlan.setFechaRegistro(new Date());
    corePceGrupoEventoPlan.setCorePceId(pceValuesToInsert.get("corePceId").intValue());
    pceDAOMyBatis.guardarCorePceGrupoEventoPlan(corePceGrupoEventoPlan);
    // The plan id is never set in this method, so it must be filled by the insert; toString would
    // throw NullPointerException if it were still null.
    String valor = corePceGrupoEventoPlan.getCorePceGrupoEventoPlanId().toString();
    guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarCorePceGrupoEventoPlan, valor);

    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
  }

  /**
   * @param pceValuesToUpdate Método para interrumpir y reanudar el tratamiento utilizando el payload (core_pce_grupo_evento_plan, core_pce_grupo_evento_nanda, core_pce_grupo_evento_noc, core_pce_grupo_evento_nic).
   */
  @Override
  @Transactional
  public RespuestaGenerica interrumpirActionPce(Map<String, Integer> pceValuesToUpdate) {


    // Only the first key found is handled, checked in the order plan, NANDA, NOC, NIC. A map with
    // none of these keys changes nothing yet still returns "exito".
    if (pceValuesToUpdate.containsKey("corePceGrupoEventoPlanId")) {
      CorePceGrupoEventoPlanDTO corePceGrupoEventoPlan = new CorePceGrupoEventoPlanDTO();
      corePceGrupoEventoPlan.setCorePceGrupoEventoPlanId(pceValuesToUpdate.get("corePceGrupoEventoPlanId"));
      // Only the id and the new status are put on the DTO; estatusPceId is copied as sent without
      // any range check.
      corePceGrupoEventoPlan.setEstatusPceId(pceValuesToUpdate.get("estatusPceId"));
      pceDAOMyBatis.actualizarCorePceGrupoEventoPlan(corePceGrupoEventoPlan);
      // A status of exactly 2 logs the Interrumpir constant and any other value logs Reanudar. A
      // missing estatusPceId fails when it is unboxed for this comparison, after the update has
      // already run, so the transaction rolls back.
      guardarBitacora(2 == pceValuesToUpdate.get("estatusPceId") ? PlanesCuidadoBitacoraEnum.InterrumpirCorePceGrupoEventoPlan : PlanesCuidadoBitacoraEnum.ReanudarCorePceGrupoEventoPlan, corePceGrupoEventoPlan.getCorePceGrupoEventoPlanId().toString());
    }
    else if (pceValuesToUpdate.containsKey("corePceGrupoEventoNandaId")) {
      CorePceGrupoEventoNandaDTO corePceGrupoEventoNanda = new CorePceGrupoEventoNandaDTO();
      corePceGrupoEventoNanda.setCorePceGrupoEventoNandaId(pceValuesToUpdate.get("corePceGrupoEventoNandaId"));
      corePceGrupoEventoNanda.setEstatusPceId(pceValuesToUpdate.get("estatusPceId"));
      pceDAOMyBatis.actualizarCorePceGrupoEventoNanda(corePceGrupoEventoNanda);
      // Same choice of audit constant as for the plan, applied to NANDA rows.
      guardarBitacora(2 == pceValuesToUpdate.get("estatusPceId") ? PlanesCuidadoBitacoraEnum.InterrumpirCorePceGrupoEventoNanda : PlanesCuidadoBitacoraEnum.ReanudarCorePceGrupoEventoNanda, corePceGrupoEventoNanda.getCorePceGrupoEventoNandaId().toString());
    }
    else if (pceValuesToUpdate.containsKey("corePceGrupoEventoNocId")) {
      CorePceGrupoEventoNocDTO corePceGrupoEventoNoc = new CorePceGrupoEventoNocDTO();
      corePceGrupoEventoNoc.setCorePceGrupoEventoNocId(pceValuesToUpdate.get("corePceGrupoEventoNocId"));
      corePceGrupoEventoNoc.setEstatusPceId(pceValuesToUpdate.get("estatusPceId"));
      pceDAOMyBatis.actualizarCorePceGrupoEventoNoc(corePceGrupoEventoNoc);
      guardarBitacora(2 == pceValuesToUpdate.get("estatusPceId") ? PlanesCuidadoBitacoraEnum.InterrumpirCorePceGrupoEventoNoc : PlanesCuidadoBitacoraEnum.ReanudarCorePceGrupoEventoNoc, corePceGrupoEventoNoc.getCorePceGrupoEventoNocId().toString());
    }
    else if (pceValuesToUpdate.containsKey("corePceGrupoEventoNicId")) {
      CorePceGrupoEventoNicDTO corePceGrupoEventoNic = new CorePceGrupoEventoNicDTO();
      corePceGrupoEventoNic.setCorePceGrupoEventoNicId(pceValuesToUpdate.get("corePceGrupoEventoNicId"));
      corePceGrupoEventoNic.setEstatusPceId(pceValuesToUpdate.get("estatusPceId"));
      pceDAOMyBatis.actualizarCorePceGrupoEventoNic(corePceGrupoEventoNic);
      // Same choice of audit constant, applied to NIC rows.
      guardarBitacora(2 == pceValuesToUpdate.get("estatusPceId") ? PlanesCuidadoBitacoraEnum.InterrumpirCorePceGrupoEventoNic : PlanesCuidadoBitacoraEnum.ReanudarCorePceGrupoEventoNic, corePceGrupoEventoNic.getCorePceGrupoEventoNicId().toString());

    }

    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
  }

  /**
   * @param pceValuesToDelete Método para borrar el tratamiento utilizando el payload (core_pce_grupo_evento_nanda, core_pce_grupo_evento_noc, core_pce_grupo_evento_nic).
   */
  @Override
  @Transactional
  public RespuestaGenerica borrarActionPce(Map<String, Integer> pceValuesToDelete) {

    // The first key of the map is both the id's key and the suffix of the audit constant name. For
    // example, {"CorePceGrupoEventoNoc": 12} deletes NOC row 12 and logs
    // BorrarCorePceGrupoEventoNoc with "12". If the map has more than one key, which one comes
    // first depends on its iteration order.
    String clase = (String) pceValuesToDelete.keySet().toArray()[0];
    CorePceGrupoEventoDTO dto = new CorePceGrupoEventoDTO();
    dto.setId(pceValuesToDelete.get(clase));
    // The row is soft-deleted: it is marked with the deleted status, the user and the time, not
    // removed.
    dto.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
    dto.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
    dto.setFechaEliminacion(new Date());


    // The keys are compared case-sensitively, with a capital C, which is unlike the keys used by
    // interrumpirActionPce.
    if (pceValuesToDelete.containsKey("CorePceGrupoEventoNanda")) {
      pceDAOMyBatis.eliminarCorePceGrupoEventoNanda(dto);
    }
    else if(pceValuesToDelete.containsKey("CorePceGrupoEventoNoc")){
      pceDAOMyBatis.eliminarCorePceGrupoEventoNoc(dto);
    }
    else if(pceValuesToDelete.containsKey("CorePceGrupoEventoNic")){
      pceDAOMyBatis.eliminarCorePceGrupoEventoNic(dto);
    }
    // If the key is none of the three names, no delete runs and valueOf throws
    // IllegalArgumentException, a runtime exception that rolls back the transaction.
    guardarBitacora(PlanesCuidadoBitacoraEnum.valueOf("Borrar" + clase), dto.getId().toString());


    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
  }

  /**
   * @param pceValuesToInsert Método para guardar y personalizar el tratamiento.
   */
  @Override
  @Transactional
  public RespuestaGenerica guardaActionParametrizacion(Map<String, Object> pceValuesToInsert) {
    // The payload needs objectNameToInsert (NANDA, NOC or NIC), an Integer parentId and a list of
    // catalog ids under recordsChildToInsert.
    String objectNameToInsert = (String)pceValuesToInsert.get("objectNameToInsert"); //Nombre de la clase
    Integer parentId = (Integer)pceValuesToInsert.get("parentId"); //PARENT ID
    logger.debug("############# guardaActionParametrizacion.objectNameToInsert es:::"+objectNameToInsert);
    // A null name throws NullPointerException in the string switch. Any other unknown name inserts
    // nothing and still returns "exito".
    switch (objectNameToInsert) {
      case "NANDA":
        logger.debug("############# guardaActionParametrizacion ENTRO AL NANDA es:::");
        // Each element must be an Integer, otherwise the cast inside the loop throws
        // ClassCastException. An empty list inserts nothing.
        List valor = (List)pceValuesToInsert.get("recordsChildToInsert");
        Iterator nandaIterator = valor.iterator();

        while(nandaIterator.hasNext()) {
          Object item = nandaIterator.next();
          CorePceGrupoEventoNandaDTO corePceGrupoEventoNanda = new CorePceGrupoEventoNandaDTO();
          corePceGrupoEventoNanda.setNandaId((Integer)item);
          corePceGrupoEventoNanda.setEstatusPceId(Constantes.CLAVE_STATUS_PCE.get("ACTIVO"));
          corePceGrupoEventoNanda.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
          corePceGrupoEventoNanda.setFechaRegistro(new Date());
          // For NANDA rows, the parent is the care plan row.
          corePceGrupoEventoNanda.setCorePceGrupoEventoPlanId(parentId);
          // Both estatusPceId, the care status, and the general estatus flag 1 are set on each new
          // row.
          corePceGrupoEventoNanda.setEstatus(1);
          pceDAOMyBatis.guardarCorePceGrupoEventoNanda(corePceGrupoEventoNanda);
          // The id logged is read back from the DTO after the insert, one audit row per child.
          guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarCorePceGrupoEventoNanda, corePceGrupoEventoNanda.getCorePceGrupoEventoNandaId().toString());
        }
        break;
      case "NOC":
        logger.debug("############# guardaActionParametrizacion ENTRO AL NOC es:::");
        List valor2 = (List)pceValuesToInsert.get("recordsChildToInsert");
        Iterator nocIterator = valor2.iterator();
        while(nocIterator.hasNext()) {
          Object item = nocIterator.next();
          CorePceGrupoEventoNocDTO corePceGrupoEventoNoc_ = new CorePceGrupoEventoNocDTO();
          corePceGrupoEventoNoc_.setNocId((Integer) item);
          corePceGrupoEventoNoc_.setEstatusPceId(Constantes.CLAVE_STATUS_PCE.get("ACTIVO"));
          corePceGrupoEventoNoc_.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
          corePceGrupoEventoNoc_.setFechaRegistro(new Date());
          // For NOC rows, the parent is a NANDA row id, not the plan.
          corePceGrupoEventoNoc_.setCorePceGrupoEventoNandaId(parentId);
          corePceGrupoEventoNoc_.setEstatus(1);
          pceDAOMyBatis.guardarCorePceGrupoEventoNoc(corePceGrupoEventoNoc_);
          guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarCorePceGrupoEventoNoc, corePceGrupoEventoNoc_.getCorePceGrupoEventoNocId().toString());
        }
        break;
      case "NIC":
        logger.debug("############# guardaActionParametrizacion ENTRO AL NIC es:::");
        List valor3 = (List)pceValuesToInsert.get("recordsChildToInsert");
        Iterator nicIterator = valor3.iterator();
        while(nicIterator.hasNext()) {
          Object item = nicIterator.next();
          CorePceGrupoEventoNicDTO corePceGrupoEventoNic_ = new CorePceGrupoEventoNicDTO();
          corePceGrupoEventoNic_.setNicId((Integer) item);
          corePceGrupoEventoNic_.setEstatusPceId(Constantes.CLAVE_STATUS_PCE.get("ACTIVO"));
          corePceGrupoEventoNic_.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
          corePceGrupoEventoNic_.setFechaRegistro(new Date());
          // For NIC rows, the parent is a NOC row id.
          corePceGrupoEventoNic_.setCorePceGrupoEventoNocId(parentId);
          corePceGrupoEventoNic_.setEstatus(1);
          pceDAOMyBatis.guardarCorePceGrupoEventoNic(corePceGrupoEventoNic_);
          guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarCorePceGrupoEventoNic, corePceGrupoEventoNic_.getCorePceGrupoEventoNicId().toString());
        }
        break;
    }

    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
  }

  /**
   * @param corePceGrupoEventoPlanId Método para consultar la personalización del tratamiento.
   */
  @Override
  @Transactional
  public RespuestaGenerica listarParametrizacion(Integer corePceGrupoEventoPlanId) {
    // Lists the NANDA customization saved under one plan, under the key "listaParametrizacion".
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "listaParametrizacion",pceDAOMyBatis.listarParametrizacion(corePceGrupoEventoPlanId));
  }

  @Override
  @Transactional
  public RespuestaGenerica listarParametrizacionNoc(Map<String, Integer> parametrizacionValuesToSelect) {
    // Reads the NANDA row id from the map; if the key is missing, null is passed to the DAO.
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "listaParametrizacion",pceDAOMyBatis.listarParametrizacionNoc(parametrizacionValuesToSelect.get("corePceGrupoEventoNandaId")));
  }

  @Override
  @Transactional
  public RespuestaGenerica listarParametrizacionNic(Map<String, Integer> parametrizacionValuesToSelect) {
    // Reads the NOC row id from the map under the same response key that the other listing methods
    // use.
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "listaParametrizacion",pceDAOMyBatis.listarParametrizacionNic(parametrizacionValuesToSelect.get("corePceGrupoEventoNocId")));
  }



  /**
   * Audit templates, one per action and table. All fifteen constants share modulo 3 and accion 281
   * and differ only in the funcion label and the cadena text.
   */
  public enum PlanesCuidadoBitacoraEnum {

    //Inicio de guardar
    GuardarCorePceGrupoEventoPlan(3, 281, "Alta Plan Cuidado", "{Tabla:CORE_PCE_GRUPO_EVENTO_PLAN, Id:ValueId}"),
    GuardarCorePceGrupoEventoNanda(3, 281, "Alta Diagnóstico Nanda", "{Tabla:CORE_PCE_GRUPO_EVENTO_NANDA, Id:ValueId}"),
    GuardarCorePceGrupoEventoNoc(3, 281, "Alta Criterio Noc", "{Tabla:CORE_PCE_GRUPO_EVENTO_NOC, Id:ValueId}"),
    GuardarCorePceGrupoEventoNic(3, 281, "Alta Intervención Nic", "{Tabla:CORE_PCE_GRUPO_EVENTO_NIC, Id:ValueId}"),
    //Fin de guardar
    //Inicio de interrumpir
    InterrumpirCorePceGrupoEventoPlan(3, 281, "Interrumpir Plan Cuidado", "{Tabla:CORE_PCE_GRUPO_EVENTO_PLAN, Id:ValueId}"),
    InterrumpirCorePceGrupoEventoNanda(3, 281, "Interrumpir Diagnóstico Nanda", "{Tabla:CORE_PCE_GRUPO_EVENTO_NANDA, Id:ValueId}"),
    InterrumpirCorePceGrupoEventoNoc(3, 281, "Interrumpir Criterio Noc", "{Tabla:CORE_PCE_GRUPO_EVENTO_NOC, Id:ValueId}"),
    InterrumpirCorePceGrupoEventoNic(3, 281, "Interrumpir Intervención Nic", "{Tabla:CORE_PCE_GRUPO_EVENTO_NIC, Id:ValueId}"),
    //Fin de interrumpir
    //Inicio de reanudar
    ReanudarCorePceGrupoEventoPlan(3, 281, "Reanudar Plan Cuidado", "{Tabla:CORE_PCE_GRUPO_EVENTO_PLAN, Id:ValueId}"),
    ReanudarCorePceGrupoEventoNanda(3, 281, "Reanudar Diagnóstico Nanda", "{Tabla:CORE_PCE_GRUPO_EVENTO_NANDA, Id:ValueId}"),
    ReanudarCorePceGrupoEventoNoc(3, 281, "Reanudar Criterio Noc", "{Tabla:CORE_PCE_GRUPO_EVENTO_NOC, Id:ValueId}"),
    ReanudarCorePceGrupoEventoNic(3, 281, "Reanudar Intervención Nic", "{Tabla:CORE_PCE_GRUPO_EVENTO_NIC, Id:ValueId}"),
    //Fin de reanudar
    //Inicio de borrar
    BorrarCorePceGrupoEventoNanda(3, 281, "Borrar Diagnóstico Nanda", "{Tabla:CORE_PCE_GRUPO_EVENTO_NANDA, Id:ValueId}"),
    BorrarCorePceGrupoEventoNoc(3, 281, "Borrar Criterio Noc", "{Tabla:CORE_PCE_GRUPO_EVENTO_NOC, Id:ValueId}"),
    BorrarCorePceGrupoEventoNic(3, 281, "Borrar Diagnóstico Nic", "{Tabla:CORE_PCE_GRUPO_EVENTO_NIC, Id:ValueId}");
    //Fin de borrar

    Integer modulo;
    Integer accion;
    String funcion;
    String cadena;

    PlanesCuidadoBitacoraEnum(Integer modulo, Integer accion, String funcion, String cadena) {
      this.modulo = modulo;
      this.accion = accion;
      this.funcion = funcion;
      this.cadena = cadena;
    }
  }

  /**
   * @param planesCuidadoBitacoraEnum constante que contiene los datos que generaran el registro en la bitacora
   * @param id                        ID del objeto al cual se le realizo la operacion
   *                                  <p>
   *                                  Método guardar el registro de la bitacora
   */
  @Transactional
  public void guardarBitacora(PlanesCuidadoBitacoraEnum planesCuidadoBitacoraEnum, String id) {
    // Builds one audit row from the constant's fields plus the current user and time, then saves
    // it through the DAO.
    MonBitacoraDTO monBitacora = new MonBitacoraDTO();
    monBitacora.setModulo(planesCuidadoBitacoraEnum.modulo);
    monBitacora.setAccion(planesCuidadoBitacoraEnum.accion);
    monBitacora.setFuncion(planesCuidadoBitacoraEnum.funcion);
    // The "ValueId" placeholder is replaced by the id text. For example,
    // GuardarCorePceGrupoEventoPlan with "15" gives "{Tabla:CORE_PCE_GRUPO_EVENTO_PLAN, Id:15}".
    monBitacora.setCadena(planesCuidadoBitacoraEnum.cadena.replace("ValueId", id));
    monBitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
    monBitacora.setFechaRegistro(new Date());
    pceDAOMyBatis.guardarMonBitacora(monBitacora);
  }

  @Override
  @Transactional
  public RespuestaGenerica cargaCatalogoNanda(Map<String, String> parametrizacionValuesToSelect) {
    List<CatNandaDTO> catNandaList;
    // A tipoBusqueda of "1" searches by clave and anything else, including a missing value,
    // searches by nombre. recordsParametrizazionSeleccionados must be numeric text, or
    // Integer.valueOf throws NumberFormatException.
    if("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))){
      catNandaList = pceDAOMyBatis.obtenerCatNandaListClave(Integer.valueOf(parametrizacionValuesToSelect.get("recordsParametrizazionSeleccionados")),parametrizacionValuesToSelect.get("terminoBusqueda"));
    }else{
      catNandaList = pceDAOMyBatis.obtenerCatNandaListNombre(Integer.valueOf(parametrizacionValuesToSelect.get("recordsParametrizazionSeleccionados")),parametrizacionValuesToSelect.get("terminoBusqueda"));
    }
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNandaList);

  }

  @Override
  @Transactional
  public RespuestaGenerica cargaCatalogoNoc(Map<String, String> parametrizacionValuesToSelect) {
    List<CatNocDTO> catNocList;
    // Same search choice as for NANDA, applied to the NOC catalog.
    if("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))){
      catNocList = pceDAOMyBatis.catNocListClave(Integer.valueOf(parametrizacionValuesToSelect.get("recordsParametrizazionSeleccionados")),parametrizacionValuesToSelect.get("terminoBusqueda"));
    }else{
      catNocList = pceDAOMyBatis.catNocListNombre(Integer.valueOf(parametrizacionValuesToSelect.get("recordsParametrizazionSeleccionados")),parametrizacionValuesToSelect.get("terminoBusqueda"));
    }
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNocList);
  }

  @Override
  @Transactional
  public RespuestaGenerica cargaCatalogoNic(Map<String, String> parametrizacionValuesToSelect) {
    List<CatNicDTO> catNicList;
    // Same search choice as for NANDA, applied to the NIC catalog, and the result is returned
    // under "allCat".
    if("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))){
      catNicList = pceDAOMyBatis.catNicListClave(Integer.valueOf(parametrizacionValuesToSelect.get("recordsParametrizazionSeleccionados")),parametrizacionValuesToSelect.get("terminoBusqueda"));
    }else{
      catNicList = pceDAOMyBatis.catNicListNombre(Integer.valueOf(parametrizacionValuesToSelect.get("recordsParametrizazionSeleccionados")),parametrizacionValuesToSelect.get("terminoBusqueda"));
    }
    return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNicList);
  }

}
