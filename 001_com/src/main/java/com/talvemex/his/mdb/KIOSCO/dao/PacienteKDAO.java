/*
 * Data-access contract for kiosk patient operations, with no implementation here. It covers
 * patient lookup by CURP, record number, biometric string or fingerprint, and default catalog
 * lists. It also covers reads of a patient's addresses, phones, emails and contacts, plus saving
 * and removing contacts. Most lookups take a patient id and return either a
 * PacienteDuplicadoDatosDTO or a list.
 */
package com.talvemex.his.mdb.KIOSCO.dao;

import com.talvemex.his.mdb.KIOSCO.dto.CorreoPacienteDTO;
import com.talvemex.his.mdb.KIOSCO.dto.CurpRequest;
import com.talvemex.his.mdb.KIOSCO.dto.DomicilioDTO;
import com.talvemex.his.mdb.KIOSCO.dto.HuellaBase64DTO;
import com.talvemex.his.mdb.KIOSCO.dto.PacHuellaDigitalPacienteDTO;
import com.talvemex.his.mdb.KIOSCO.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.KIOSCO.dto.TelefonoPacienteDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;

public interface PacienteKDAO {

    /**
     * Returns a boxed Integer, unlike the int-returning methods, so callers should check it before
     * unboxing.
     */
    Integer getTipoRegistrobyDesc(String descripcion);
    CatTipoExpedienteDTO obtenerTipoExpedienteDefaultMyBatis();
    /**
     * Takes and returns a PacPacienteDTO; the criteria travel inside the DTO, not as a plain
     * string.
     */
    PacPacienteDTO pacienteByCurp(PacPacienteDTO pacPaciente);
    List<CatalogosDTO> getProcedenciaByDefault();
    List<CatalogosDTO> getEntidadByDefault();
    List<CatalogosDTO> getNacionalidadByDefault();
    List<CatalogosDTO> getSexoByDefault();
    /**
     * These variants take a primitive int id, so a null Integer passed by a caller fails with
     * NullPointerException on unboxing.
     */
    PacienteDuplicadoDatosDTO consultarDatosPaciente(int pacienteId);
    PacienteDuplicadoDatosDTO consultarDatosPacienteConHospital(int pacienteId);
    /**
     * Returns a plain int count-style result rather than the saved entity.
     */
    int guardaContactoPaciente(AgenteContactoDTO agenteContacto);
    int eliminaContactoPaciente(ContactoDTO contacto);
    List<PacienteDTO> ListaBusquedaPaciente(PacienteDTO pacienteCriteria);
    List<Integer> obtenerEventoAcitivoPaciente(Integer pacienteId);
	PacienteDuplicadoDatosDTO consultarDatosPacienteQR(int pacienteId);
	PacienteDuplicadoDatosDTO consultarDatosPacienteCURP(int pacienteId);

    /**
     * Returns an int rather than a boolean, so callers compare the number instead of testing a
     * flag.
     */
    int validaExistenciaCurp(CurpRequest validacion);
    
    Integer consultaIdPacientePorExpediente (String expediente);
	List<DomicilioDTO> consultaDomiciliosPaciente (Integer pacienteId);
    Integer consultaIdPacientePorBiometricos(String biometricos);
    
    PacienteDuplicadoDatosDTO consultarDatosPacientePorHuellaDigital (HuellaBase64DTO hb64DTO);
    /**
     * Same input type as the method above, declared as a separate query.
     */
    PacienteDuplicadoDatosDTO consultarDatosPacientePorHuellaDigitalAdmin (HuellaBase64DTO hb64DTO);
    /**
     * The parameter is typed HuellaBase64DTO despite its name.
     */
    List<PacHuellaDigitalPacienteDTO> consultaHuellasDigitalesPacientes (HuellaBase64DTO histTemporalId);    
    List<TelefonoPacienteDTO> obtenerTelefonosPaciente(Integer pacienteId);
    List<CorreoPacienteDTO> obtenerCorreosPaciente(Integer pacienteId);
    List<ContactoDTO> consultaContactosPaciente(Integer pacienteId);
    ContactoDTO consultaContactoPaciente(Integer contactoId);
}
