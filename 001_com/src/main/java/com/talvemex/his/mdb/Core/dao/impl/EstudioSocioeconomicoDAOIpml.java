/*
 * Reads socioeconomic study data for screens and PDFs. obtenerEstudioSocioEconomicoGrupoPreguntas
 * resolves the hospital from the logged-in user's role and loads that hospital's question-group
 * tree. The private helper then marks, in place, which answers one study chose. The other three
 * methods build SQL by concatenating ids from their DTO or arguments and pass it to the MyBatis
 * mapper field. They return study header data, single-occasion records, and a patient's diagnoses
 * of one type.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.EstudioSocioeconomicoDAO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocioeconomidoDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.EstudioSocioeconomicoDAOMybatis;
import com.talvemex.his.mdb.dto.TrsEstudioRespuestasDTO;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository(value = "estudioSocioeconomicoDAO")
public class EstudioSocioeconomicoDAOIpml implements EstudioSocioeconomicoDAO {

    private static final Logger logger = LoggerFactory.getLogger(EstudioSocioeconomicoDAOIpml.class);

    /**
     * Turns a role id into the HospitalDTO whose id scopes the question tree and the expediente
     * join in obtenerDatosPDF.
     */
    @Resource
    private HospitalDAO hospitalDAO;

    /**
     * Mapper that serves the tree and answer lookups and receives the SQL strings built below.
     */
    @Autowired
    private EstudioSocioeconomicoDAOMybatis estudioSocioeconomicoDAO;

    /**
     * Walks the group, question and answer levels of the tree and sets seleccionado and
     * estudioRespuestasIdAsociado on each answer. An answer is selected when one of its stored
     * study answers belongs to condicionesEconomicasId. The tree is changed in place and the same
     * list is returned. If several links match, the last one's id is kept. Every nested list must
     * be non-null, and so must each link's TrsCondicionesEconomicasDTO and its id.
     */
    private List<TrsGrupoPreguntasDTO> getTrsEstudioRespuestaByCondiciones(
            List<TrsGrupoPreguntasDTO> trsGrupoPreguntasList, Long condicionesEconomicasId) {

        for (TrsGrupoPreguntasDTO trsGrupoPreguntasIter : trsGrupoPreguntasList) {
            logger.info("1111 GRUPO >>>> " + trsGrupoPreguntasIter);
            for (TrsPreguntasDTO trsPreguntasIter : trsGrupoPreguntasIter.getTrsPreguntasDTOS()) {
                logger.info("2222 PREGUNTAS >>>> " + trsPreguntasIter);
                for (TrsRespuestasDTO trsRespuestas : trsPreguntasIter.getTrsRespuestasDTOS()) {
                    logger.info("3333 RESPUESTAS >>>> " + trsRespuestas);

                    // Reset first, so an answer with no matching link ends up unselected even if
                    // it arrived marked.
                    trsRespuestas.setSeleccionado(false);
                    trsRespuestas.setTrsEstudioRespuestasDTOS(
                            estudioSocioeconomicoDAO.obtener4(trsGrupoPreguntasIter.getTrsGrupoPreguntasId(), trsPreguntasIter.getTrsPreguntasId(),
                                    trsRespuestas.getTrsRespuestasId(), condicionesEconomicasId)
                    );
                    // The loop below reads the list set here, which is fetched by group, question
                    // and answer only. The match to this study is made in Java by the id
                    // comparison.
                    trsRespuestas.setTrsEstudioRespuestasDTOS(
                            estudioSocioeconomicoDAO.obtenerEstudioRespuesta(trsGrupoPreguntasIter.getTrsGrupoPreguntasId(), trsPreguntasIter.getTrsPreguntasId(),
                                    trsRespuestas.getTrsRespuestasId()));
                    for (TrsEstudioRespuestasDTO trsEstudioRespuestasIter : trsRespuestas.getTrsEstudioRespuestasDTOS()) {
                        logger.info("4444 ESTUDIO RESPUESTAS >>>> " + trsEstudioRespuestasIter);
                        logger.info("5555 CONDICIONES ECONOMICAS >>>> " + trsEstudioRespuestasIter.getTrsCondicionesEconomicasDTO());
                        logger.info("666 condicionesEconomicasId >>>> " + condicionesEconomicasId + " segundo " +
                                trsEstudioRespuestasIter.getTrsCondicionesEconomicasDTO().getCondicionesEconomicasId());
                        logger.info("666 validacion >>>> " + (condicionesEconomicasId == trsEstudioRespuestasIter.getTrsCondicionesEconomicasDTO().getCondicionesEconomicasId()));
                        // Compares primitive values, because == on two Long objects compares
                        // references and holds only within the small cached range; two ids of 200
                        // could compare unequal. A null condicionesEconomicasId throws here as
                        // soon as an answer has any link.
                        if (condicionesEconomicasId.longValue() == trsEstudioRespuestasIter.getTrsCondicionesEconomicasDTO().getCondicionesEconomicasId().longValue()) {

                            trsRespuestas.setSeleccionado(true);
                            trsRespuestas.setEstudioRespuestasIdAsociado(trsEstudioRespuestasIter.getEstudioRespuestasId());

                        }
                    }

                }
            }
        }


        return trsGrupoPreguntasList;
    }

    /**
     * The helper fills the tree in place, so its return value is not needed and the list returned
     * is the same one.
     */
    @Override
    public List<TrsGrupoPreguntasDTO> obtenerEstudioSocioEconomicoGrupoPreguntas(Long condicionesEconomicasId) {

        // The role arrives as a string and is parsed, so a non-numeric value throws
        // NumberFormatException. obtenerDatosPDF repeats the same user-to-role-to-hospital steps.
        Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

        // The hospital id is passed to the tree lookup as a string.
        List<TrsGrupoPreguntasDTO> trsGrupoPreguntasList = estudioSocioeconomicoDAO.obtenerGroupoPreguntasTree(hospital.getHospitalId().toString());
        getTrsEstudioRespuestaByCondiciones(trsGrupoPreguntasList, condicionesEconomicasId);
        return trsGrupoPreguntasList;
    }

    /**
     * Returns the data for one study's PDF, selected by dto.getCondicionesEconomicasId(). Because
     * of the inner joins, no row comes back if the patient has no expediente in the user's
     * hospital, or if the CIE-10, convenio, range or registering user row is missing. Several
     * registro_rango_nse rows for the convenio each give a separate result row, which is why a
     * list is returned.
     */
    @Override
    public List<EstudioSocioeconomidoDTO> obtenerDatosPDF(EstudioSocioeconomidoDTO dto) {
        Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

        // Age is split into whole years, then whole months after adding those years to the birth
        // date, then days after adding both. A patient 5 years, 2 months and 10 days old gives
        // edadAnos 5, edadMeses 2 and edadDias 10. The registering user's name comes from
        // adm_personal through LEFT JOINs, so it is null when the user has no professional link.
        String QRY_ESTUDIO= "SELECT " +
                " ap.NOMBRE             AS nombreUsuario, " +
                " ap.PATERNO          AS paternoUsuario, " +
                " ap.MATERNO          AS maternoUsuario, " +
                " paciente.NOMBRE            AS nombre, " +
                " paciente.PRIMER_APELLIDO   AS paterno, " +
                " paciente.SEGUNDO_APELLIDO  AS materno, " +
                " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos, " +
                " TIMESTAMPDIFF(MONTH, " +
                "DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), " +
                "CURDATE()) AS edadMeses, " +
                " TIMESTAMPDIFF(DAY, " +
                "DATE_ADD(DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), " +
                "INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), " +
                "CURDATE()) AS edadDias, " +
                " expediente.NO_EXPEDIENTE   AS noExpediente, " +
                " sexo.DESCRIPCION           AS sexo, " +
                " cie10.NOMBRE               AS cie10, " +
                " estudio.DIAGNOSTICO_SOCIAL AS diagnosticoSocial, " +
                " convenio.NOMBRE            AS convenio, " +
                " rango.LIMITE_INFERIOR      AS limInferior, " +
                " rango.LIMITE_SUPERIOR      AS limSuperio, " +
                " estudio.PUNTAJE_TOTAL      AS puntajeTotal " +
                " FROM trs_condiciones_economicas estudio " +
                " INNER JOIN pac_paciente paciente ON estudio.PACIENTE_ID = paciente.ID_PACIENTE " +
                " INNER JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID and expediente.HOSPITAL_ID = "+hospital.getHospitalId()+" " +
                " INNER JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
                " INNER JOIN nom_cat_cie_10 cie10 ON estudio.CIE_10_ID = cie10.CIE_10_ID " +
                " INNER JOIN pac_convenio_aseguradora convenio ON estudio.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID " +
                " INNER JOIN registro_rango_nse rango ON convenio.CONVENIO_ASEGURADORA_ID = rango.CONVENIO_ASEGURADORA_ID " +
                " INNER JOIN adm_usuario usuario ON estudio.USUARIO_REGISTRO = usuario.USERNAME"+
        " LEFT JOIN adm_usuario_profesional aup ON usuario.user_id = aup.user_id "+
        " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "+
        " WHERE estudio.CONDICIONES_ECONOMICAS_ID= " + dto.getCondicionesEconomicasId() ;

        return  estudioSocioeconomicoDAO.obtenerDatosPDF(QRY_ESTUDIO);

    }

    /**
     * Uses the same age breakdown as obtenerDatosPDF. The expediente is LEFT JOINed on the given
     * hospitalId, so a patient without one still appears, with 'SIN EXPEDIENTE'. The user name is
     * read from adm_usuario columns here. The hospital columns come from core_aseguradora_hospital
     * through the convenio, which the query does not tie to hospitalId. Archive and
     * pac_aseguradora data come from LEFT JOINs and are null when absent.
     */
    @Override
    public List<TrsNseUnicaOcasionDTO> obtenerUnicaOcasionPDF(TrsNseUnicaOcasionDTO dto, int bandera,int hospitalId) {
        String QRY_UNICA_OCACION="SELECT " +
                " unicaOcasion.NSE_UNICA_OCASION_ID AS nseUnicaOcasionId, " +
                " unicaOcasion.FECHA_REGISTRO AS fechaRegistro, " +
                " unicaOcasion.FOLIO_UNICA_OCASION AS folio, " +
                " paciente.NOMBRE            AS nombre, " +
                " paciente.PRIMER_APELLIDO   AS paterno, " +
                " paciente.SEGUNDO_APELLIDO  AS materno, " +
                " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos, " +
                " TIMESTAMPDIFF(MONTH, " +
                "DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), " +
                "CURDATE()) AS edadMeses, " +
                " TIMESTAMPDIFF(DAY, " +
                "DATE_ADD(DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), " +
                "INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), " +
                "CURDATE()) AS edadDias, " +
                " IFNULL(expediente.NO_EXPEDIENTE,'SIN EXPEDIENTE')   AS noExpediente, " +
                " sexo.DESCRIPCION           AS sexo, " +
                " unicaOcasion.CONCEPTO AS consepto, " +
                " unicaOcasion.MOTIVO AS motivo, " +
                " convenio.NOMBRE            AS convenio, " +
                " usuario.NOMBRE             AS nombreUsuario, " +
                " usuario.A_PATERNO          AS paternoUsuario, " +
                " usuario.A_MATERNO          AS maternoUsuario, " +
                "estatus.NOMBRE AS estatus, " +
                " estatus.ESTATUS_NSE_ID AS estatusid, " +
                "convenio.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, " +
                "paciente.FECHA_NACIMIENTO AS fechaNacimiento, " +
                " aseguradora.FOLIO_ASIGNACION AS folioAsignacion, " +
                " unicaOcasion.FECHA_INICIO AS fechaInicio, " +
                " unicaOcasion.FECHA_FIN AS fechaFin, " +
                "aseguradora.PRIORIDAD AS prioridad, " +
                "archivo.FECHA_REGISTRO AS archivoFecha," +
                "hospital.HOSPITAL_ID as hospitalId," +
                "hospital.NOMBRE AS nombreHospital " +

                "FROM trs_nse_unica_ocasion unicaOcasion " +
                " INNER JOIN pac_paciente paciente ON unicaOcasion.PACIENTE_ID = paciente.ID_PACIENTE " +
                " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = "+hospitalId+" " +
                " INNER JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "+
                " INNER JOIN pac_convenio_aseguradora convenio ON unicaOcasion.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "+
                " INNER JOIN core_aseguradora_hospital aseguradoraHospital on convenio.ASEGURADORA_HOSPITAL_ID = aseguradoraHospital.ASEGURADORA_HOSPITAL_ID" +
                " INNER JOIN adm_hospital hospital ON aseguradoraHospital.HOSPITAL_ID = hospital.HOSPITAL_ID" +
                " INNER JOIN adm_usuario usuario ON unicaOcasion.USUARIO_REGISTRO = usuario.USERNAME "+
                " INNER JOIN trs_estatus_nse estatus ON unicaOcasion.ESTATUS_ASIGNACION = estatus.ESTATUS_NSE_ID"+
                " LEFT JOIN pac_paciente_archivo archivo ON unicaOcasion.PACIENTE_ARCHIVO_ID = archivo.PACIENTE_ARCHIVO_ID" +
                " LEFT JOIN pac_aseguradora aseguradora ON unicaOcasion.PAC_ASEGURADORA_ID = aseguradora.PAC_ASEGURADORA_ID ";
        // bandera 1 selects one record by the DTO's nseUnicaOcasionId; any other value returns
        // every record of the DTO's patient.
        if(bandera==1){
            QRY_UNICA_OCACION=QRY_UNICA_OCACION+" WHERE unicaOcasion.NSE_UNICA_OCASION_ID = "+dto.getNseUnicaOcasionId();
        }else{
            QRY_UNICA_OCACION=QRY_UNICA_OCACION+" WHERE paciente.ID_PACIENTE = "+dto.getPacienteId();
        }


        return  estudioSocioeconomicoDAO.obtenerUnicaOcasionPDF(QRY_UNICA_OCACION);
    }

    /**
     * Lists one patient's diagnoses of the DTO's type across all of the patient's events, newest
     * registration first. The patient is reached through pac_evento because diagnoses are keyed by
     * event.
     */
    @Override
    public List<DiagnosticoPrimarioDTO> obtenerDiagnosticoPrimario(DiagnosticoPrimarioDTO dto) {
        String QRY_DIAGNOSTICO="SELECT " +
                " cie10.NOMBRE AS nombrecie10, " +
                " diagnostico.FECHA_REGISTRO AS fechaRegistro, " +
                " cie10.CIE_10_ID AS cie10Id " +
                " FROM pac_diagnostico_evento diagnostico " +
                "INNER JOIN nom_cat_cie_10 cie10 ON diagnostico.CIE_10_ID = cie10.CIE_10_ID " +
                "INNER JOIN pac_evento evento ON diagnostico.EVENTO_ID = evento.EVENTO_ID " +
                "WHERE diagnostico.TIPO_DIAGNOSTICO_ID="+dto.getTipoId()+" " +
                "AND evento.ID_PACIENTE = " + dto.getPacienteId()+" ORDER BY diagnostico.FECHA_REGISTRO DESC ";
        return  estudioSocioeconomicoDAO.obtenerDiagnosticoPrimario(QRY_DIAGNOSTICO);
    }
}
