package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The bean name is the same as the field name below, but that field holds the MyBatis mapper, not
 * this DAO.
 */
@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO
{    
       
    /**
     * This mapper runs the SQL text built in this class and looks up events. Every method shares
     * this one instance.
     */
    @Autowired
    private CentroReportesMybatis centroReportesDAO;
    
    
    /*
    ##########################################################################################################
    ##
    ## REPORTES (REGISTROS MEDICOS)
    ##
    ##########################################################################################################
    */
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_nacimientos(int, java.lang.Integer, java.util.Date, java.util.Date)
     */
    @Override
    public List registrosMedicos_nacimientos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // The dates go on the DTO because the query binds them through the #{fechaInicio} and
        // #{fechaFin} placeholders, not by concatenation.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        // FECHAS
        dto.setFechaInicio(fechaInicio);
        dto.setFechaFin(fechaFin);
        // QUERY
        String QRY = "SELECT " +
                "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, " +
                "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, " +
                "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, " +
                "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, " +
                "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, " +
                "	NCTP.NOMBRE AS TIPO_PRODUCTO, " +
                "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                "	reg.PREMATURO AS PREMATURO, " +
                "	reg.A_TERMINO AS A_TERMINO, " +
                "	reg.FORCEPS_ID AS FORCEPS_ID, " +
                "	F.NOMBRE AS FORCEPS, " +
                "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, " +
                "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, " +
                "	P.NOMBRE AS ATENDIDO_PARTO, " +
                "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, " +
                "	NCLN.NOMBRE AS LUGAR_NAC " +
                "FROM hsp_datos_parto reg " +
                "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID " +
                "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID " +
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID " +
                "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID " +
                "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // VERIFICAR SI SE FILTRA POR EPISODIO O POR EVENTO
        if ( eventoId != null ) {
            // EVALUAR EL TIPO DE EVENTO PARA DETALLAR EL QUERY
            PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
            // Only event types 6 and 3 are reported. Any other type returns null instead of an
            // empty list, so callers must handle null. A null event or a null type id throws
            // NullPointerException here on unboxing.
            if ( evento.getTipoEventoId().intValue() == 6 || evento.getTipoEventoId().intValue() == 3 ) {
                // LA TABLA PARA OBTENER LOS REGISTROS ES DIFERENTE SEGUN EL TIPO DE EVENTO
                if ( evento.getTipoEventoId().intValue() == 3 ) {
                    // This replace needs the base query to contain exactly "FROM hsp_datos_parto
                    // reg". If that text changes, replace finds nothing and type 3 silently reads
                    // the hsp table. The same holds for QRY2 in the episode branch.
                    QRY = QRY.replace("FROM hsp_datos_parto reg", "FROM urg_datos_parto reg");
                }
                // This is appended after the WHERE date clause, so it must start with AND. A row
                // must match both the date range and the event.
                QRY += " AND reg.EVENTO_ID = " + eventoId;
                dto.setSql(QRY);
                return centroReportesDAO.consultaGenerica(dto);
            }
            else {
                return null;
            }
        }
        else {
            // SE DETALLA EL QUERY PARA EPISODIO (HOSPITALIZACIÓN Y URGENCIAS)
            String QRY2 = "SELECT " +
                    "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, " +
                    "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, " +
                    "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, " +
                    "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, " +
                    "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, " +
                    "	NCTP.NOMBRE AS TIPO_PRODUCTO, " +
                    "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, " +
                    "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                    "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                    "	reg.PREMATURO AS PREMATURO, " +
                    "	reg.A_TERMINO AS A_TERMINO, " +
                    "	reg.FORCEPS_ID AS FORCEPS_ID, " +
                    "	F.NOMBRE AS FORCEPS, " +
                    "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, " +
                    "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, " +
                    "	P.NOMBRE AS ATENDIDO_PARTO, " +
                    "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, " +
                    "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                    "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                    "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, " +
                    "	NCLN.NOMBRE AS LUGAR_NAC " +
                    "FROM hsp_datos_parto reg " +
                    "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID " +
                    "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID " +
                    "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                    "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID " +
                    "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID " +
                    "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
            // REEMPLAZAR EL NOMBRE DE LA TABLA POR LA DE URGENCIAS
            QRY2 = QRY2.replace("FROM hsp_datos_parto reg", "FROM urg_datos_parto reg");
            // RESULTADO
            List salida = new ArrayList();
            // DETALLAR EL QUERY PARA OBTENER TAMBIEN LOS REGISTROS DE LOS EVENTOS DEL EPISODIO
            QRY += " AND reg.EVENTO_ID IN ( " +
                "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId +
            ")";
            // The episode path runs the same query against both tables and concatenates the
            // results. Rows from hsp_datos_parto come first, then rows from urg_datos_parto, with
            // no sort or dedup across them.
            QRY2 += " AND reg.EVENTO_ID IN ( " +
                "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId +
            ")";
            // The same DTO serves both calls. setSql replaces the text, while the dates set above
            // stay bound for the #{fechaInicio} and #{fechaFin} placeholders.
            dto.setSql(QRY);
            salida.addAll(centroReportesDAO.consultaGenerica(dto));
            // This second run uses the emergency-table query with the same dates and the same
            // episode subquery.
            dto.setSql(QRY2);
            salida.addAll(centroReportesDAO.consultaGenerica(dto));
            // The caller gets a new list holding both result sets, hospital rows first.
            return salida;
        }
    }
    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_nivelesTriage(int, java.lang.Integer, java.util.Date, java.util.Date)
     */
    @Override
    public List registrosMedicos_nivelesTriage(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // The base query filters only by date. Episode and event ids go to consultaGenerica as
        // separate arguments.
        String QRY = "SELECT " +
                "	reg.BITACORA_ID AS BITACORA_ID, " +
                "	reg.GRUPO_ID AS GRUPO_ID, " +
                "	GN.NOMBRE AS GRUPO, " +
                "	reg.TIPO_CAPTURA_ID AS TIPO_CAPTURA_ID, " +
                "	C2.NOMBRE AS TIPO_CAPTURA, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.NIVEL_ID AS NIVEL_ID, " +
                "	UNT.NOMBRE AS NIVEL, " +
                "	UNT.COLOR AS COLOR_NIVEL " +
                "FROM urg_bitacora_triage reg " +
                "	LEFT JOIN cat_tipo_captura C2 ON reg.TIPO_CAPTURA_ID = C2.TIPO_CAPTURA_ID " +
                "	LEFT JOIN urg_grupo_nivel GN ON reg.GRUPO_ID = GN.GRUPO_ID " +
                "	LEFT JOIN urg_nivel_triage UNT ON reg.NIVEL_ID = UNT.NIVEL_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // Triage records take no vigencia, so both vigencia arguments are null.
        return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }
    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_notasEvolucion(int, java.lang.Integer, java.util.Date, java.util.Date, java.lang.Integer)
     */
    @Override
    public List registrosMedicos_notasEvolucion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // SI LA VIGENCIA ES VIGENTES (1), ESE VALOR SERA 1, SINO SERÁ = 0
        Integer valorVigencia = vigencia == 1 ? 1 : 0;
        // QUERY BASE
        String QRY = "SELECT " +
                "	reg.FORM_NOTA_EVOLUCION_ID AS FORM_NOTA_EVOLUCION_ID, " +
                "	reg.NOTAS_SUBJETIVO AS NOTAS_SUBJETIVO, " +
                "	reg.NOTAS_OBJETIVO AS NOTAS_OBJETIVO, " +
                "	reg.NOTAS_ANALISIS AS NOTAS_ANALISIS, " +
                "	reg.NOTAS_PLAN AS NOTAS_PLAN, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FECHA_ANULACION AS FECHA_ANULACION, " +
                "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
                "	reg.MOTIVO_ANULACION AS MOTIVO_ANULACION, " +
                "	reg.ESTATUS AS ESTATUS " +
                "FROM form_nota_evolucion reg " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // valorVigencia is 1 only when vigencia is 1; 0 and 2 both give 0. A null vigencia throws
        // NullPointerException on unboxing before the query is built.
        return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, valorVigencia);
    }
    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_peticionesClinicas(int, java.lang.Integer, java.util.Date, java.util.Date, java.lang.Integer)
     */
    @Override
    public List registrosMedicos_peticionesClinicas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // QUERY BASE
        String QRY = "SELECT " +
                "	reg.PETICIONES_CLINICAS_ID AS PETICIONES_CLINICAS_ID, " +
                "	reg.ESTATUS AS ESTATUS_ID, " +
                "	est.NOMBRE AS ESTATUS, " +
                "	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, " +
                "	C2.NOMBRE AS TIPO_PRUEBA, " +
                "	reg.FECHA_SUGERIDA AS FECHA_SUGERIDA, " +
                "	reg.URGENTE AS URGENTE, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_SOLICITADO_ID, " +
                "	servEspSolicitado.NOMBRE AS SERV_ESPECIALIDAD_SOLICITADO, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PERSONAL_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PERSONAL, " +
                "	reg.DATOS_CLINICOS AS DATOS_CLINICOS, " +
                "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "	dgn.NOMBRE AS DIAGNOSTICO, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.PETICION_CLINICA_FOLIO AS FOLIO, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, " +
                "	reg.SERV_ESPECIALIDAD_ID_STE AS SERV_ESPECIALIDAD_SOLICITANTE_ID, " +
                "	servEspSolicitante.NOMBRE AS SERV_ESPECIALIDAD_SOLICITANTE " +
                "FROM peticiones_clinicas reg " +
                "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID " +
                "	LEFT JOIN nom_cat_cie_10 dgn ON reg.CIE_10_ID = dgn.CIE_10_ID " +
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " +
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID " +
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // SE REALIZA LA CONDICIONAL DEL ESTATUS ANULADO
        return consultaAnulacionAlt(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, null, 4);
    }
    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_peticionesExpediente(int, java.lang.Integer, java.util.Date, java.util.Date, java.lang.Integer)
     */
    @Override
    public List registrosMedicos_peticionesExpediente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // Unlike the other reports, this one builds all its filters here. Records are matched by
        // the episode's patient and by the event or episode date range, never by EVENTO_ID.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        // FECHAS
        dto.setFechaInicio(fechaInicio);
        dto.setFechaFin(fechaFin);
        // QUERY BASE
        String QRY = "SELECT " +
                "	reg.PETICION_ARCH_CLINICO_ID AS PETICION_ARCH_CLINICO_ID, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                "	reg.TIPO_AGENTE_ID AS TIPO_AGENTE_ID, " +
                "	AGENTE2.NOMBRE AS TIPO_AGENTE, " +
                "	reg.AGENTE_ID AS AGENTE_ID, " +
                "	reg.CONSULTORIO_ID AS CONSULTORIO_ID, " +
                "	reg.DESTINO_PRESTAMO_ID AS DESTINO_PRESTAMO_ID, " +
                "	C2.NOMBRE AS DESTINO_PRESTAMO, " +
                "	reg.MOTIVO_PETICION_ID AS MOTIVO_PETICION_ID, " +
                "	NCMPE.NOMBRE AS MOTIVO_PETICION, " +
                "	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, " +
                "	PETICION.NOMBRE AS ESTATUS_PETICION, " +
                "	reg.OBSERVACIONES AS OBSERVACIONES, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FECHA_PREVISTA AS FECHA_PREVISTA, " +
                "	reg.FECHA_FIN AS FECHA_FIN, " +
                "	reg.DIAS AS DIAS, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, " +
                "	cita.CITA_PACIENTE_ID AS CITA_PACIENTE_ID, " +
                "	cita.NO_CITA AS NO_CITA " +
                "FROM pac_peticion_arch_clinico reg " +
                "	LEFT JOIN cex_cita_paciente cita ON reg.CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID " +
                "	LEFT JOIN pac_evento e ON cita.EVENTO_ID = e.EVENTO_ID " +
                "	LEFT JOIN cat_destino_prestamo_exp C2 ON reg.DESTINO_PRESTAMO_ID = C2.DESTINO_PRESTAMO_EXP_ID " +
                "	LEFT JOIN nom_cat_motivo_peticion_exp NCMPE ON reg.MOTIVO_PETICION_ID = NCMPE.MOTIVO_PETICION_EXP_ID " +
                "	LEFT JOIN nom_cat_estatus_peticion PETICION ON reg.ESTATUS_PETICION_ID = PETICION.ESTATUS_PETICION_ID " +
                "	LEFT JOIN nom_cat_tipo_agente AGENTE2 ON reg.TIPO_AGENTE_ID = AGENTE2.TIPO_AGENTE_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " +
                "  AND reg.ID_PACIENTE IN ( " +
                "SELECT ep.PACIENTE_ID FROM pac_episodio ep WHERE ep.EPISODIO_ID = #{episodioId} " +
                ") ";
        // SI SE ACTIVO EVENTO, FILTRAR POR EL RANGO DEL EVENTO
        if ( eventoId != null ) {
            // This range applies on top of the fechaInicio to fechaFin range, so a record must
            // fall in both. An event with no closing date is bounded by SYSDATE(), that is, up to
            // the current moment.
            QRY += " AND reg.FECHA_REGISTRO BETWEEN DATE(( " +
                    "		SELECT ev.FECHA_APERTURA FROM pac_evento ev WHERE ev.EVENTO_ID = " + eventoId +
                "	)) AND DATE(( " +
                "		SELECT  IFNULL(ev.FECHA_CIERRE, SYSDATE()) FROM pac_evento ev WHERE ev.EVENTO_ID = " + eventoId +
                "	)) ";
        }
        // SI SE ESTA ACTIVO EL EPISODIO, FILTRAR POR EL RANGO DEL EPISODIO
        else {
            // This is the same range, taken from the episode's opening and closing dates. It is
            // used whenever eventoId is null.
            QRY += " AND reg.FECHA_REGISTRO BETWEEN DATE(( " +
                    "		SELECT ep.FECHA_APERTURA FROM pac_episodio ep WHERE ep.EPISODIO_ID = " + episodioId +
                "	)) AND DATE(( " +
                "		SELECT IFNULL(ep.FECHA_CIERRE, SYSDATE()) FROM pac_episodio ep WHERE ep.EPISODIO_ID = " + episodioId +
                "	)) ";
        }
        // FILTRAR POR VIGENCIA (ESTATUSES)
        if ( vigencia != null ) {
            // Vigencia 0 keeps only status 4, 1 drops status 4, and 2 or null adds no filter. Any
            // other value throws before any query runs.
            switch ( vigencia ) {
                case 0: QRY += " AND reg.ESTATUS_PETICION_ID = 4 "; break;
                case 1: QRY += " AND reg.ESTATUS_PETICION_ID != 4 "; break;
                case 2: break;
                default: throw new RuntimeException("Parámetro de vigencia no reconocido"); 
            }
        }
        // QUERY
        dto.setSql(QRY);
        // This returns the mapper's list as is, with no merging of a second query.
        return centroReportesDAO.consultaGenerica(dto);
    }
    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_planesCuidado(int, java.lang.Integer, java.util.Date, java.util.Date)
     */
    @Override
    public List registrosMedicos_planesCuidado(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // The base query filters only by date, and the trailing space keeps any appended text
        // apart from the closing placeholder.
        String QRY = "SELECT " +
                "	reg.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS ID," +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO," +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FECHA_INICIO AS FECHA_INICIO, " +
                "	reg.FECHA_FIN AS FECHA_FIN, " +
                "	reg.ESTATUS_PCE_ID AS ESTATUS_ID, " +
                "	PCE.NOMBRE AS PLAN, " +
                "	C2.NOMBRE AS ESTATUS " +
                "FROM core_pce_grupo_evento_plan reg " +
                "	LEFT JOIN cat_estatus_pce C2 ON reg.ESTATUS_PCE_ID = C2.ESTATUS_PCE_ID " +
                "	LEFT JOIN core_pce PCE ON reg.CORE_PCE_ID = PCE.CORE_PCE_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // Care plans take no vigencia, so both vigencia arguments are null.
        return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }
    
    
}
