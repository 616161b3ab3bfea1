package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PacienteMybatis {

    @Select(" SELECT " +
            " AUS.UNIDAD_SERVICIO_ID AS unidadServicioId , " +
            " AUS.NOMBRE AS unidadServicioNombre, " +
            " AUM.UNIDAD_MEDICA_ID AS unidadMedicaId, " +
            " AUM.NOMBRE AS unidadMedicaNombre, " +
            " AUT.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId , " +
            " AUT.NOMBRE AS unidadTratamientoNombre, " +
            " SALA.SALA_ID AS salaId, " +
            " SALA.NOMBRE salaNombre, " +
            " CUTE.URG_TIPO_EAR_ID AS tipoEspacioId , " +
            " CUTE.NOMBRE AS tipoEspacioNombre, " +
            " AEURG.EAR_URG_ID AS espacioUrgId, " +
            " AEURG.NUMERO espacioUrgNumero " +
            "FROM pac_evento EVEN " +
            "INNER JOIN bitacora_ubicacion_evento BITEV ON EVEN.EVENTO_ID = BITEV.EVENTO_ID " +
            "INNER JOIN adm_ear_urg AEURG on BITEV.EAR_URG_ID = AEURG.EAR_URG_ID " +
            "INNER JOIN cat_urg_tipo_ear CUTE on AEURG.URG_TIPO_EAR_ID = CUTE.URG_TIPO_EAR_ID " +
            "INNER JOIN adm_sala SALA on AEURG.SALA_ID = SALA.SALA_ID " +
            "INNER JOIN adm_unidad_tratamiento AUT on SALA.UNIDAD_TRATAMIENTO_ID = AUT.UNIDAD_TRATAMIENTO_ID " +
            "INNER JOIN adm_unidad_medica AUM on AUT.UNIDAD_MEDICA_ID = AUM.UNIDAD_MEDICA_ID " +
            "INNER JOIN adm_unidad_servicio AUS on AUM.UNIDAD_SERVICIO_ID = AUS.UNIDAD_SERVICIO_ID " +
            "WHERE EVEN.EVENTO_ID = #{idEvento} " +
            "ORDER BY BITEV.FECHA_REGISTRO DESC ")
    Map<String, Object> obtenerUbicacionActualEventoUrg(int idEvento);

    @Select(" select pac_programa.PROGRAMA_ID              AS programaId," +
            "        pac_programa.CVE_DEPENDENCIA          as claveDependencia," +
            "        pac_programa.CVE_PROGRAMA             as clavePrograma," +
            "        pac_programa.FOLIO_PROGRAMA           as folioPrograma," +
            "        pac_programa.NO_POLIZA                as noPoliza," +
            "        pac_programa.NO_AFILIACION            as noAfiliacion," +
            "        pac_programa.TIPO_BENEFICIARIO_ID     as tipoBenefiId," +
            "        pac_programa.TIPO_DERECHOHABIENCIA_ID as tipoDereId," +
            "        nctd.CVE                              as claveDerecho," +
            "        cat_tipo_beneficiario.CVE             as claveBene," +
            "        nctd.DESCRIPCION                      as descripcionDerecho," +
            "        cat_tipo_beneficiario.DESCRIPCION     as descripcionBene," +
            "        pac_programa.FECHA_INICIO             as fechaIncio " +
            " from pac_programa  " +
            "          inner join nom_cat_tipo_derechohabiencia nctd" +
            "                     on pac_programa.TIPO_DERECHOHABIENCIA_ID = nctd.TIPO_DERECHOHABIENCIA_ID  " +
            "          inner join cat_tipo_beneficiario" +
            "                     on cat_tipo_beneficiario.TIPO_BENEFICIARIO_ID = pac_programa.TIPO_BENEFICIARIO_ID " +
            " where pac_programa.ID_PACIENTE = #{pacienteId}   " +
            "   and pac_programa.ESTATUS = 1   " +
            "   and pac_programa.TIPO_REGISTRO_PROGRAMA_ID  = ( " +
            "           SELECT TIPO_REGISTRO_PROGRAMA_ID " +
            "           FROM pac_programa pacprograma " +
            "           where pacprograma.ID_PACIENTE = #{pacienteId} " +
            "             and pacprograma.NO_AFILIACION = pac_programa.NO_AFILIACION " +
            "           and pac_programa.TIPO_REGISTRO_PROGRAMA_ID = 2 " +
            "           and pacprograma.ESTATUS = 1 " +
            "           order by pacprograma.FECHA_REGISTRO desc " +
            "           limit 1 " +
            "       ) ")
    List<Map> obtenerProgramasCaducados(Integer pacienteId);

    @Select(" select pac_programa.PROGRAMA_ID              AS programaId," +
            "       pac_programa.CVE_DEPENDENCIA          as claveDependencia," +
            "       pac_programa.CVE_PROGRAMA             as clavePrograma," +
            "       pac_programa.FOLIO_PROGRAMA           as folioPrograma," +
            "       pac_programa.NO_POLIZA                as noPoliza," +
            "       pac_programa.NO_AFILIACION            as noAfiliacion," +
            "       pac_programa.TIPO_BENEFICIARIO_ID     as tipoBenefiId," +
            "       pac_programa.TIPO_DERECHOHABIENCIA_ID as tipoDereId," +
            "       nctd.CVE                              as claveDerecho," +
            "       cat_tipo_beneficiario.CVE             as claveBene," +
            "       nctd.DESCRIPCION                      as descripcionDerecho," +
            "       cat_tipo_beneficiario.DESCRIPCION     as descripcionBene," +
            "       pac_programa.FECHA_INICIO             as fechaIncio," +
            "       pac_programa.FECHA_FIN                as fechaFin," +
            "       pac_programa.TIPO_REGISTRO_PROGRAMA_ID as tipoRegistroProgramaId" +
            " from pac_programa  " +
            "         inner join nom_cat_tipo_derechohabiencia nctd" +
            "                    on pac_programa.TIPO_DERECHOHABIENCIA_ID = nctd.TIPO_DERECHOHABIENCIA_ID  " +
            "         inner join cat_tipo_beneficiario" +
            "                    on cat_tipo_beneficiario.TIPO_BENEFICIARIO_ID = pac_programa.TIPO_BENEFICIARIO_ID" +
            " where pac_programa.ID_PACIENTE = #{pacienteId}   " +
            "   and pac_programa.ESTATUS = 1   " +
            "   and pac_programa.TIPO_REGISTRO_PROGRAMA_ID  = ( " +
            "           SELECT TIPO_REGISTRO_PROGRAMA_ID " +
            "          FROM pac_programa pacprograma " +
            "          where pacprograma.ID_PACIENTE = #{pacienteId} " +
            "             and pacprograma.NO_AFILIACION = pac_programa.NO_AFILIACION " +
            "            and pac_programa.TIPO_REGISTRO_PROGRAMA_ID in (1,3) " +
            "            order by pacprograma.FECHA_REGISTRO desc " +
            "          limit 1 " +
            "       ) ")
    List<Map> obtenerProgramasTerminacion(Integer pacienteId);

    @Select("${QRY}")
    CexCitaPacienteDTO obtenerCexCitaP(String qry);

    @Select("${QRY}")
    CitaEquipoDTO obtenerCoreCitaEquipo(String qry);

    @Select(" SELECT translado.OBSERVACIONES FROM urg_traslados_ambulancia_alta translado " +
            " inner JOIN urg_alta_administrativa alta on translado.ALTA_ADMINISTRATIVA_ID = alta.ALTA_ADMINISTRATIVA_ID " +
            " inner JOIN pac_evento evento on alta.EVENTO_ID = evento.EVENTO_ID " +
            " where evento.EVENTO_ID = #{eventoId} ")
    String observacionTransladoUrg(Integer eventoId);

    @Select(" SELECT alta.TRANS_ENTRADA_SALIDA_ID FROM urg_alta_administrativa alta " +
            " inner JOIN pac_evento evento on alta.EVENTO_ID = evento.EVENTO_ID " +
            " where evento.EVENTO_ID = #{eventoId} ")
    Integer obtenerTipoTranslado(Integer eventoId);

    @Select("${QRY}")
    AgendaCupoDTO obtenerAgendaCupoTurnoId(String qry);

    @Insert("INSERT INTO adm_agenda_cupo\n" +
            "(adm_agenda_id, fecha_inicio, fecha_fin, turno, cupo_extra, fecha_registro, usuario_registro, consultorio_id)\n" +
            "VALUES(#{admAgendaId}, #{fechaInicio}, #{fechaFin}, #{turno}, #{cupoExtra}, #{fechaRegistro}, #{usuarioRegistro}, #{consultorioId});")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "admAgendaCupoId",
            before = false, resultType = int.class)
    Integer guardarAdmAgendaCupoNuevo(AdmAgendaCupoDTO admAgendaCupo);

    @Update(" UPDATE\n" +
            "\tpac_paciente\n" +
            " SET\n" +
            "\tfoto_paciente = #{fotoPaciente}\n" +
            " WHERE id_paciente = #{idPaciente} ")
    Integer actualizarFotoPaciente(PacienteDTO paciente);

    @Select("\tSELECT\n" +
            "\tcsvt.valor,\n" +
            "\tasv.nombre_corto as descripcion, " +
            "\tacum.cve as unidadM " +
            "\tfrom cex_signo_vital_toma csvt\n" +
            "\tinner join adm_signos_vitales asv on csvt.signo_vita_p_id = asv.sv_id \n" +
            "\tINNER JOIN adm_cat_un_medidad acum on asv.un_medida_id = acum.un_medida_id\n" +
            "\tWHERE csvt.evento_id = #{eventoId} ")
    List<SignosVitalesDTO> obtenerSignosVitales(Integer eventoId);

    @Update("UPDATE\n" +
            "\tcex_cita_paciente\n" +
            "SET\n" +
            "\testatus_cita_id = #{estatusCitaId}\n" +
            "WHERE\n" +
            "\tcita_paciente_id = #{citaPacienteId}")
    Integer actualizarCitaPaciente(CexCitaPacienteDTO citaPaciente);

    @Select(" SELECT\n" +
    " ccp.cita_paciente_id as citaPacienteId, " +
    " pp.id_paciente as idPaciente, " +
    " pp.nombre,\n" +
            " pp.primer_apellido as pApellido,\n" +
            " pp.segundo_apellido as sApellido,\n" +
            " ah.hospital_id as hospitalId,\n" +
            " pe2.no_expediente as noExpediente, " +
    " ah.nombre as nHospital,\n" +
            " acse.serv_especialidad_id as servEspecialidadId,\n" +
            " acse.cve as servCve,\n" +
            " acse.nombre as servNombre,\n" +
            " actc.tipo_consulta_id as tipoConsultaId,\n" +
            " actc.cve as cveConsulta,\n" +
            " actc.nombre as consultaNombre,\n" +
            " acsb.serv_basico_id as servBasicoId,\n" +
            " acsb.nombre as nombreBasico\n" +
            " FROM cex_cita_paciente ccp \n" +
            " Inner join pac_evento pe on ccp.evento_id = pe.evento_id \n" +
            " inner join pac_paciente pp on pe.id_paciente = pp.id_paciente \n" +
            " inner join adm_agenda_cupo aac on ccp.adm_agenda_cupo_id = aac.adm_agenda_cupo_id \n" +
            " inner join adm_agenda aa on aac.adm_agenda_id = aa.adm_agenda_id \n" +
            " inner join adm_hospital ah on aa.hospital_id = ah.hospital_id \n" +
            " inner join adm_cat_serv_especialidad acse on aa.serv_especialidad_id = acse.serv_especialidad_id \n" +
            " inner join adm_cat_serv_basico acsb on acse.serv_basico_id = acsb.serv_basico_id \n" +
            " inner join adm_cat_tipo_consulta actc on aa.tipo_consulta_id = actc.tipo_consulta_id \n" +
            " inner join pac_expediente pe2 on pp.id_paciente = pe2.paciente_id and ah.hospital_id = pe2.hospital_id " +
            " WHERE ccp.cita_paciente_id = #{citaPacienteId} ")
    Map datosCitaPaciente(CitaDTO cita);

    @Update(" UPDATE pac_paciente " +
            " SET programa_smym = #{valorSmym} " +
            " WHERE id_paciente = #{idPaciente} ")
    Integer actualizarProgramaSmym(PacienteDTO paciente);

    @Select("SELECT \n" +
            "    CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END as huellaRegistrada\n" +
            "FROM\n" +
            "\tpac_huella_digital_paciente WHERE id_paciente = #{idPaciente} ")
    Boolean registroHuellaDigital(Integer idPaciente);
}
