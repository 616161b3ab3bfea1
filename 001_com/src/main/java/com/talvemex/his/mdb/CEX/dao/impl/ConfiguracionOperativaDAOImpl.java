/*
 * Reads and writes hospital and agenda settings by building SQL strings and passing each to a
 * MyBatis mapper that runs the raw text. The configuration lookup returns the newest core_config
 * row for a hospital, the agenda lookup returns only the confirmation flag, and the slot update
 * sets or clears attendance confirmation.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.ConfiguracionOperativaDAO;
import com.talvemex.his.mdb.dao.mybatis.CEX.ConfiguracionOperativaDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.CupoDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Clase para obtener las configuraciones de hospital por su id 
 */
@Repository("ConfiguracionOperativaDAO")
public class ConfiguracionOperativaDAOImpl implements ConfiguracionOperativaDAO {
  
  /**
   * Package-private field injected by Spring; each method hands it a finished SQL string.
   */
  @Autowired
  ConfiguracionOperativaDAOMyBatis configuracionOperativaDAOMyBatis;

  @Override
  public CoreConfigDTO obtenerConfiguracion(Integer hospitalId) {
    // The subquery repeats the hospital id literal instead of referring to the outer row, so it
    // computes one maximum registration date for that hospital; if two rows share that timestamp,
    // both match.
    String SQL_QRY = "SELECT " + 
        "\tconfig.FECHA_REGISTRO AS fechaRegistro, " + 
        "\tconfig.CONFIGURACION AS configuracion, " + 
        "\tconfig.HOSPITAL_ID AS hospitalId, " + 
        "\tconfig.CONFIG_ID AS configId, " + 
        "\tconfig.USUARIO_REGISTRO AS usuarioRegistro " + 
        "FROM " + 
        "\tcore_config config " + 
        "WHERE " + 
        "\tconfig.HOSPITAL_ID = " + hospitalId + 
        "\tAND config.FECHA_REGISTRO = (" + 
        "\t\tSELECT " + 
        "\t\t\tmax(config.FECHA_REGISTRO) " + 
        "\t\tFROM " + 
        "\t\t\tcore_config config " + 
        "\t\tWHERE " + 
        "\t\t\tconfig.HOSPITAL_ID = " + hospitalId + 
        "\t)";
    return configuracionOperativaDAOMyBatis.obtenerConfiguracion(SQL_QRY);
  }

  @Override
  public AdmAgendaDTO obtenerAdmAgendaDTO(Integer admAgendaId) {
    // A null id yields adm_agenda_id = null, which matches no row.
    String QRY = "SELECT " + 
        "\trequiere_confirmar AS requiereConfirmar " + 
        "FROM " + 
        "\tadm_agenda " + 
        "WHERE " + 
        "\tadm_agenda_id = " + admAgendaId;
    return configuracionOperativaDAOMyBatis.obtenerAdmAgendaDTO(QRY);
  }

  @Override
  public Integer actualizarCupo(CupoDTO cupo) {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Duplica las barras invertidas y las comillas simples para que el usuario no rompa la sentencia SQL
    String usuario = cupo.getUsuarioConfirmacionAsistencia() == null ? "NULL" : "'" + cupo.getUsuarioConfirmacionAsistencia().replace("\\", "\\\\").replace("'", "''") + "'";
    // A null date becomes the bare keyword NULL, so passing nulls clears both confirmation columns
    // instead of storing empty text.
    String fecha = cupo.getFechaConfirmacionAsistencia() == null ? "NULL" : "'" + df.format(cupo.getFechaConfirmacionAsistencia()) + "'";
    String QRY = "UPDATE " + 
        "\tadm_agenda_cupo " + 
        "SET " + 
        "\tfecha_confirmacion_asistencia = " + fecha + ", " + 
        "\tusuario_confirmacion_asistencia = " + usuario + " " + 
        "WHERE " + 
        "\tadm_agenda_cupo_id=" + cupo.getIdCupo();
    return configuracionOperativaDAOMyBatis.actualizarCupo(QRY);
  }
}
