/*
 * Records and reads birth data for a hospital patient: delivery records tied to an open event of a
 * female patient, the newborn ("producto") records under each delivery with their CIE-10
 * diagnoses, and the birth certificate for each newborn. Writes stamp the current date and the
 * authenticated user name taken from the Spring SecurityContext. The expected order is delivery
 * first, then its newborns, then a certificate per newborn, which also flips that newborn's
 * certificate flag from 0 to 1. Validation failures come back as a RespuestaGenerica with status 0
 * and a message carrying a tag such as <DP00>, while write failures throw RuntimeException.
 * Because of the class-level @Transactional, an exception rolls back every write made earlier in
 * the same call.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dto.BqrCertificadoProductoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosPartoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosProductoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrDatosProductoDiagDTO;
import com.talvemex.his.mdb.BQR.services.DatosNacimientoService;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.DatosNacimientoDAOMyBatis;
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
 * Implementación de la interface DatosNacimientoService
 */
@Service("datosNacimientoService")
@Transactional
public class DatosNacimientoServiceImpl implements DatosNacimientoService {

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
    DatosNacimientoDAOMyBatis datosNacimientoDAOMyBatis;

    /**
     * Success status sent with every successful response; failures use the literal 0 instead.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    /**
     * Success message shared by every successful response.
     */
    private String msjOK = "Servicio ejecutado correctamente";

    @Override
    public RespuestaGenerica guardarDatosParto(HspDatosPartoDTO dto) {
        // Checks run in order and the first one that fails returns, so a null event id is reported
        // as <DP00> before any lookup is made.
        if (dto.getEventoId() == null) return new RespuestaGenerica(0, "Parámetros insuficientes. <DP00>");
        PacEventoDTO evento = this.datosNacimientoDAOMyBatis.obtenerEvento(dto.getEventoId());
        if (evento == null) return new RespuestaGenerica(0, "El evento indicado no existe. <DP01>");
        // The patient is loaded before the closed-event check but is used only by the sex check
        // that follows.
        PacPacienteDTO paciente = this.datosNacimientoDAOMyBatis.obtenerPaciente(evento.getPacienteId());
        // A non-null closing date marks the event as closed, so deliveries can only be added while
        // fechaCierre is still null.
        if (evento.getFechaCierre() != null) return new RespuestaGenerica(0, "El evento indicado debe estar abierto para realizar esta operación. <DP03>");
        // Only sexoId 1 passes, which the message identifies as female; for example, a patient
        // with sexoId 2 gets <DP04> and nothing is written.
        if (paciente.getSexoId() != 1) return new RespuestaGenerica(0, "El paciente debe ser de sexo femenino para realizar esta operación. <DP04>");

        BqrDatosPartoDTO entidad = new BqrDatosPartoDTO();
        entidad.setPeriodoGestacion(dto.getPeriodoGestacion());
        entidad.setNumeroProducto(dto.getNumeroProducto());
        entidad.setPrematuro(dto.getPrematuro());
        entidad.setaTermino(dto.getaTermino());
        entidad.setEspecifiqueForceps(dto.getEspecifiqueForceps());
        entidad.setEspecifiquePersonal(dto.getEspecifiquePersonal());
        // Registration date and user come from the server clock and the security context, never
        // from the incoming DTO.
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        entidad.setProcedimientoNacId(dto.getProcedimientoNacId());
        entidad.setTipoProductoId(dto.getTipoProductoId());
        entidad.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
        entidad.setForcepsId(dto.getForcepsId());
        entidad.setAtendidoPartoId(dto.getAtendidoPartoId());
        entidad.setLugarNacId(dto.getLugarNacId());
        entidad.setEventoId(dto.getEventoId());

        // The value returned by the delivery insert is sent back to the caller under the key
        // "exito".
        return new RespuestaGenerica(this.OK, this.msjOK, "exito", this.datosNacimientoDAOMyBatis.guardarBqrDatosParto(entidad));
    }

    @Override
    public RespuestaGenerica listarDatosParto(HspDatosPartoDTO dto) {
        // Requires the patient id and confirms that the patient exists before listing that
        // patient's deliveries.
        if (dto.getIdPaciente() == null) return new RespuestaGenerica(0, "Parámetros insuficientes. <DP05>");
        PacPacienteDTO paciente = this.datosNacimientoDAOMyBatis.obtenPaciente(dto.getIdPaciente());
        if (paciente == null) return new RespuestaGenerica(0, "El paciente indicado no existe.");
        return new RespuestaGenerica(this.OK, this.msjOK, "listaPartos", this.datosNacimientoDAOMyBatis.listarDatosParto(dto.getIdPaciente()));
    }

    @Override
    public RespuestaGenerica listarProfesional(NombreCompletoDTO dto) {
        // Passes the name DTO straight to the DAO as a search filter; no validation is done here.
        return new RespuestaGenerica(this.OK, this.msjOK, "listaProfesionales", this.datosNacimientoDAOMyBatis.listarProfesional(dto));
    }

    @Override
    public RespuestaGenerica guardarDatosProducto(HspDatosProductoDTO dto) {
        // A newborn record needs an existing delivery: a missing id gives <DP09> and an unknown id
        // gives <DP10>.
        if (dto.getDatosPartoId() == null) return new RespuestaGenerica(0, "Parámetros insuficientes. <DP09>");
        BqrDatosPartoDTO datosParto = this.datosNacimientoDAOMyBatis.obtenerDatosParto(dto.getDatosPartoId());
        if (datosParto == null) return new RespuestaGenerica(0, "El registro de datos de nacimiento no existe. <DP10>");

        BqrDatosProductoDTO entidad = new BqrDatosProductoDTO();
        entidad.setDatosPartoId(dto.getDatosPartoId());
        entidad.setNombreNacido(dto.getNombreNacido());
        entidad.setFechaNacimiento(dto.getFechaNacimiento());
        entidad.setOrden(dto.getOrden());
        entidad.setTalla(dto.getTalla());
        entidad.setPeso(dto.getPeso());
        entidad.setTestApgar(dto.getTestApgar());
        entidad.setTestApgar2(dto.getTestApgar2());
        entidad.setSilverman(dto.getSilverman());
        entidad.setPruebaTalon(dto.getPruebaTalon());
        entidad.setPruebaCordon(dto.getPruebaCordon());
        entidad.setAdopcion(dto.getAdopcion());
        entidad.setComplicaciones(dto.getComplicaciones());
        entidad.setPatologico(dto.getPatologico());
        entidad.setObservaciones(dto.getObservaciones());
        entidad.setEstatusAnomalia(dto.getEstatusAnomalia());
        entidad.setReanimacion(dto.getReanimacion());
        entidad.setDefuncion(dto.getDefuncion());
        entidad.setSexoId(dto.getSexoId());
        entidad.setEstadoProcId(dto.getEstadoProcId());
        entidad.setTamizAuditivoId(dto.getTamizAuditivoId());
        entidad.setHepatitisBId(dto.getHepatitisBId());
        entidad.setVitaminaAId(dto.getVitaminaAId());
        entidad.setVacunaBcgId(dto.getVacunaBcgId());
        entidad.setVitaminaKId(dto.getVitaminaKId());
        entidad.setDestinoRnId(dto.getDestinoRnId());
        // New newborns start with the certificate flag at 0; guardarCertificadoProducto later sets
        // it to 1.
        entidad.setBanderaCertificado(0);
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // Unlike the update and certificate methods, this insert's result is not checked.
        this.datosNacimientoDAOMyBatis.guardarBqrDatosProducto(entidad);

        // Each diagnosis is linked through entidad.getDatosProductoId(), so the loop depends on
        // the insert above having placed the new newborn id on entidad. A null diagnosis list
        // makes the loop throw, which rolls back the newborn insert.
        for (HspDatosProductoDiagDTO dto2 : dto.getDatosProductoDiagDTO()) {
            BqrDatosProductoDiagDTO entidad2 = new BqrDatosProductoDiagDTO();
            entidad2.setFechaRegistro(new Date());
            entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            entidad2.setDatosProductoId(entidad.getDatosProductoId());
            entidad2.setCie10Id(dto2.getCie10Id());

            this.datosNacimientoDAOMyBatis.guardarBqrDatosProductoDiag(entidad2);
        }

        return new RespuestaGenerica(this.OK, this.msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica actualizarDatosProducto(HspDatosProductoDTO dto) {

        // Loads the stored row and overwrites its fields from the DTO, so the parent delivery, the
        // certificate flag and the registration data stay as stored. Every listed field is copied,
        // including nulls.
        BqrDatosProductoDTO entidad = this.datosNacimientoDAOMyBatis.obtenerBqrDatosProducto(dto.getDatosProductoId());
        entidad.setNombreNacido(dto.getNombreNacido());
        entidad.setFechaNacimiento(dto.getFechaNacimiento());
        entidad.setOrden(dto.getOrden());
        entidad.setTalla(dto.getTalla());
        entidad.setPeso(dto.getPeso());
        entidad.setTestApgar(dto.getTestApgar());
        entidad.setTestApgar2(dto.getTestApgar2());
        entidad.setSilverman(dto.getSilverman());
        entidad.setPruebaTalon(dto.getPruebaTalon());
        entidad.setPruebaCordon(dto.getPruebaCordon());
        entidad.setAdopcion(dto.getAdopcion());
        entidad.setComplicaciones(dto.getComplicaciones());
        entidad.setPatologico(dto.getPatologico());
        entidad.setObservaciones(dto.getObservaciones());
        entidad.setEstatusAnomalia(dto.getEstatusAnomalia());
        entidad.setReanimacion(dto.getReanimacion());
        entidad.setDefuncion(dto.getDefuncion());
        entidad.setSexoId(dto.getSexoId());
        entidad.setEstadoProcId(dto.getEstadoProcId());
        entidad.setTamizAuditivoId(dto.getTamizAuditivoId());
        entidad.setHepatitisBId(dto.getHepatitisBId());
        entidad.setVitaminaAId(dto.getVitaminaAId());
        entidad.setVacunaBcgId(dto.getVacunaBcgId());
        entidad.setVitaminaKId(dto.getVitaminaKId());
        entidad.setDestinoRnId(dto.getDestinoRnId());
        // Any affected-row count other than 1 throws, which rolls back the whole call.
        if (this.datosNacimientoDAOMyBatis.actualizarBqrDatosProducto(entidad) != 1) throw new RuntimeException("Error al guardar datos del producto");

        // Each listed diagnosis is inserted as a new row. This method removes none of the
        // newborn's existing diagnoses, and a failed insert throws and undoes the newborn update
        // as well.
        for (HspDatosProductoDiagDTO dto2 : dto.getDatosProductoDiagDTO()) {
            BqrDatosProductoDiagDTO entidad2 = new BqrDatosProductoDiagDTO();
            entidad2.setFechaRegistro(new Date());
            entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            entidad2.setDatosProductoId(entidad.getDatosProductoId());
            entidad2.setCie10Id(dto2.getCie10Id());

            if (this.datosNacimientoDAOMyBatis.guardarBqrDatosProductoDiag(entidad2) != 1) throw new RuntimeException("Error al guardar datos del producto");
        }

        return new RespuestaGenerica(this.OK, this.msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica listarDatosProducto(HspDatosProductoDTO dto) {
        // Runs one extra query per newborn to attach its diagnoses; for example, 3 newborns cause
        // 4 DAO calls in total.
        List<HspDatosProductoDTO> lista = this.datosNacimientoDAOMyBatis.listarDatosProducto(dto);
        for (HspDatosProductoDTO aLista : lista) {
            aLista.setDatosProductoDiagDTO(this.datosNacimientoDAOMyBatis.listarDatosProductoDiag(aLista.getDatosProductoId()));
        }
        return new RespuestaGenerica(this.OK, this.msjOK, "listaProductos", lista);
    }

    @Override
    public RespuestaGenerica eliminarProducto(HspDatosProductoDTO dto) {
        // Looks up the stored newborn by id and passes the loaded entity, not the incoming DTO, to
        // the delete call.
        BqrDatosProductoDTO entidad2 = this.datosNacimientoDAOMyBatis.obtenerBqrDatosProducto(dto.getDatosProductoId());
        this.datosNacimientoDAOMyBatis.eliminarBqrDatosProducto(entidad2);
        return new RespuestaGenerica(this.OK, this.msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica guardarCertificadoProducto(HspCertificadoProductoDTO dto) {

        BqrCertificadoProductoDTO entidad = new BqrCertificadoProductoDTO();
        entidad.setNumCertificado(dto.getNumCertificado());
        entidad.setFechaCertificado(dto.getFechaCertificado());
        entidad.setSeIgnora(dto.getSeIgnora());
        entidad.setNumEmbarazos(dto.getNumEmbarazos());
        entidad.setNumHijos(dto.getNumHijos());
        entidad.setNacidosMuertos(dto.getNacidosMuertos());
        entidad.setNacidosVivos(dto.getNacidosVivos());
        entidad.setSobrevivientes(dto.getSobrevivientes());
        entidad.setTotalConsultas(dto.getTotalConsultas());
        entidad.setFolioDefuncion(dto.getFolioDefuncion());
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // The issuing professional is the agent linked to the logged-in username, not a value sent
        // by the caller.
        entidad.setAdmProfSaludGralId(this.profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());
        entidad.setTipoNacAnteriorId(dto.getTipoNacAnteriorId());
        entidad.setAtencionPrenatalId(dto.getAtencionPrenatalId());
        entidad.setTrimestreId(dto.getTrimestreId());
        entidad.setViveMadreId(dto.getViveMadreId());
        entidad.setDatosProductoId(dto.getDatosProductoId());
        // The certificate insert and the flag update below share one transaction, so if either
        // does not affect exactly 1 row, both are undone.
        if (this.datosNacimientoDAOMyBatis.guardarBqrCertificadoProducto(entidad) != 1) throw new RuntimeException("Error al guardar datos de certificado");

        // Reloads the newborn so that only banderaCertificado changes before the full row is
        // written back.
        BqrDatosProductoDTO entidad2 = this.datosNacimientoDAOMyBatis.obtenerBqrDatosProducto(dto.getDatosProductoId());
        entidad2.setBanderaCertificado(1);
        if (this.datosNacimientoDAOMyBatis.actualizarBqrDatosProducto(entidad2) != 1) throw new RuntimeException("Error al guardar datos de certificado");

        return new RespuestaGenerica(this.OK, this.msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica listarCertificadoProducto(HspCertificadoProductoDTO dto) {
        // Builds one map that combines patient, contact, insurance, hospital and certificate data,
        // keyed by name for the caller.
        Map<String, Object> informacion = new HashMap<>();
        PacienteDuplicadoDatosDTO datos = this.pacienteDAO.consultarDatosPaciente(dto.getIdPaciente());

        AgenteDireccionDTO dto2 = new AgenteDireccionDTO();
        dto2.setAgenteId(dto.getIdPaciente());
        // The "Normal" argument is passed to the address query as it stands; only the first
        // address returned is used below.
        List<DireccionDTO> datos2 = this.pacienteDAO.listaDireccionByIdPaciente(dto2, "Normal");

        AgenteTelefonoDTO dto3 = new AgenteTelefonoDTO();
        dto3.setAgenteId(dto.getIdPaciente());
        CatTipoAgenteDTO dto4 = new CatTipoAgenteDTO();
        // The phone lookup is filtered by the patient id together with agent type 2.
        dto4.setTipoAgenteId(2);
        dto3.setCatTipoAgente(dto4);
        List<TelefonoDTO> datos3 = this.profesionalDAO.listaTelefono(dto3);
        List<PacAfiliacionDTO> datos4 = this.pacAfiliacionDAO.obtenerAfiliacionXPaciente(dto.getIdPaciente());

        informacion.put("hospitalGUS", this.reportesDAO.obtenerDatosHospitalUsuarioActivo());
        informacion.put("paciente", datos);
        // With no addresses the entry is null rather than an error; with several, only index 0 is
        // kept.
        informacion.put("direccionActual", (datos2.size() > 0) ? datos2.get(0) : null);
        informacion.put("telefonos", datos3);
        informacion.put("afiliacion", datos4);
        // The certificate data is selected by the newborn id in the DTO, while every other entry
        // uses the patient id.
        informacion.put("certificado", this.datosNacimientoDAOMyBatis.listarCertificadoProducto(dto.getDatosProductoId()));

        // Uses the constructor without a key, so the whole map is the response payload.
        return new RespuestaGenerica(this.OK, this.msjOK, informacion);

    }
}
