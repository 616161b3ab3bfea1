package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

import java.util.List;

/**
 * Read-only lookups of a professional's signature, licences and specialty services.
 */
public interface DatosProfesionalesDAO {
    /**
     * Obtiene la firma del empleado
     * @return lista con Datos Profesionales.
     */
    public List<DatosProfesionalesDTO> listarFirma(final DatosProfesionalesDTO datosEmpleado);
    /**
     * Takes no argument, so the professional it refers to is not chosen by the caller.
     */
    public List<ServEspecialidadFirmaDTO> obtenerServEspecialidadByProfId();
    /**
     * Obtiene las cedulas del usuario activo
     * @return lista con servicios especialidad y firma.
     */
    public List<ServEspecialidadFirmaDTO> obtenerCedulasUsuarioActivo();


    /**
     * Obtiene los servicios especialidad del empleado por su id general
     * @return lista con especialidades del profesional.
     */
    public List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(final Integer idGral);



}
