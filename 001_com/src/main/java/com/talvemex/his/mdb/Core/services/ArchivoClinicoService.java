package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.CEX.dto.EstatusPeticionDTO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoFusionDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.util.ExcepcionTemporal;

import java.util.List;

public interface ArchivoClinicoService {

    /**
     * Obtiene la informacion de la peticion segun el id Proporcionado
     *
     * @param p PeticionArchivoClinicoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerIdPeticion(PeticionArchivoClinicoDTO p);

    /**
     * Funcion para obtener los expedientes del paceinte al que se le hara una peticion.
     *
     * @param expediente ExpedientesDTO
     * @return resultado
     */
    RespuestaGenerica obtenerExpedientes(ExpedientesDTO expediente);

    /**
     * Insertar CatMotivoPeticionExp apartir de s-p sp_ins_cat_motivo_peticion_exp_by_id_hosp
     *
     * @param catMotPet CatMotivoPeticionExp
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotPet);

    /**
     * Obtiene la lista de los hospitales de la red junto con su identificador, solo agregando aquella que se este
     * repetino en capas..
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerDatosHospital();

    /**
     * modificarCatMotivoPeticionExp apartir de s-p sp_upd_cat_motivo_peticion_exp_by_id_mot_pet
     *
     * @param catMotPet CatMotivoPeticionExp
     * @return RespuestaGenerica
     */
    RespuestaGenerica modificarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotPet);

    /**
     * eliminarCatMotivoPeticionExp apartir de s-p sp_del_cat_motivo_peticion_exp_by_id_mot_pet
     *
     * @param catMotPet idMotivoPeticion
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarCatMotivoPeticionExp(CatMotivoPeticionExpDTO catMotPet);

    /**
     * ojtenerMotivoPeticionEx apartir de s-p sp_sel_cat_motivo_peticion_exp_by_id_hosp
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerMotivoPeticionEx();

    /**
     * obtenerServEspHospitalActivo apartir de s-p sp_obt_lst_sv_sp_activos_by_h
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerServEspHospitalActivo();

    /**
     * obtenerServEspHospitalActivoHSP para hospitalización apartir de s-p sp_obt_lst_sv_sp_activos_by_h
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerServEspHospitalActivoHSP();

    /**
     * obtenerServEspHospitalActivoURG para urgencias
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerServEspHospitalActivoURG();

    /**
     * Modificar el atributo MSP de pac expediente apartir de s-p sp_upd_pac_expediente
     *
     * @param p PacExpedienteDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica modificarPacExpediente(PacExpedienteDTO p);

    /**
     * obtenerAdmProfSaludGral apartir de s-p sp_obt_adm_prof_salud_gral
     *
     * @param servEsp CatServEspecialidadDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerAdmProfSaludGral(CatServEspecialidadDTO servEsp);

    /**
     * verificar si hay reportes de expedientes duplicados
     *
     * @return resultado RespuestaGenerica
     */
    RespuestaGenerica listarReportesExpedienteDuplicado();

    /**
     * se listan los expedientes duplicados encontrados en el reporte
     *
     * @param reporte ReportePacienteDuplicadoDTO
     * @return resultado RespuestaGenerica
     */
    RespuestaGenerica listarExpedientesFolio(ReportePacienteDuplicadoDTO reporte);

    /**
     * se borra el el folio seleccionado del reporte y se inicaa la fucion para eliminarlo de sub
     *
     * @param paciente PacienteDuplicadoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarPacienteFolio(PacienteDuplicadoDTO paciente);

    /**
     * Fusiona los expedientes duplicados de un folio.
     *
     * @param idPacientes List
     * @param fusion PacienteDuplicadoFusionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica fusionarFolio(List<Integer> idPacientes, PacienteDuplicadoFusionDTO fusion);

    /**
     * Descarta un reporte de expedientes duplicados.
     *
     * @param folioId String
     * @return RespuestaGenerica
     */
    RespuestaGenerica descartarReporteDuplicado(String folioId);

    /**
     * Obtiene los id pacientes de los expedientes duplicados de acuerdo al folio enviado como filtro
     *
     * @param folioId String
     * @return List
     */
    List<Integer> obtenerIdPacientesFolio(String folioId);

    /**
     * Se marcan los expedientes duplicados hieredados de la consulta al APC con caulquiera de los estatus posibles.
     *
     * @param listaExpedientesDuplicados List
     * @return RespuestaGenerica
     */
    RespuestaGenerica marcarExpedientesDuplicados(List<Integer> listaExpedientesDuplicados) throws ExcepcionTemporal;

    /**
     * insertar un archivo clinico nuevo en pac_peticion_arch_clinico apartir del sp_ins_pac_peticion_arch_clinico
     *
     * @param idPaciente idPaciente
     * @param p PacPeticionArchClinicoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPacPeticionArchClinicoSolicitado(int idPaciente, PacPeticionArchClinicoDTO p);

    /**
     * marca como prestado un registro en pac expediente apartir de s-p sp_upd_pac_peticion_arch_clinico
     *
     * @param idPaciente idPaciente
     * @param p PacPeticionArchClinicoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPacPeticionArchClinicoPrestado(int idPaciente, PacPeticionArchClinicoDTO p);

    /**
     * Buscar el estatus de expediente apartir del s-p sp_sel_cat_estatus_exp_by_id_exp_id_hosp
     *
     * @param pE PacExpedienteDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica estatusExpediente(PacExpedienteDTO pE);

    /**
     * obtenerPeticionArchivoClinico apartir de s-p sp_obt_lst_peticion_arch_clinico_by_paciente
     *
     * @param idPaciente idPaciente
     * @param p PeticionArchivoClinicoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerPeticionArchivoClinico(int idPaciente, PeticionArchivoClinicoDTO p);

    /**
     * ejecución del cambio estatus a 7 generico.
     *
     * @param e EstatusPeticionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica cambioEstatus(EstatusPeticionDTO e);

    /**
     * Si el estatus se cambia actualiza el pac expediente para estatus 4 anulado.
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica modificarParaAnular();

    /**
     * Método para poner a estatus 1 de MSP en pac_expediente, cuando sea terminada una peticion a estatus DEVUELTO.
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica modificarParaMoroso();

    /**
     * obtenerNombreCompleto apartir del sp_sel_pac_paciente_nombre_completo_by_id_ws
     *
     * @param n NombreCompletoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica nombreCompletoByIdGral(NombreCompletoDTO n);

    /**
     * Lista de tipos de servicio especialidad desde urgencias
     *
     * @return RespuestaGenerica
     */
    @Deprecated
    RespuestaGenerica obtenerServEspUrgencias();

}
