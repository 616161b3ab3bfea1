package com.talvemex.his.mdb.dto.formatos;

/**
 * Row type of the deprecated AgendaCitaDAO.obtenerDatosFormatoCita; nothing reads or writes its members.
 */
public class FormatoCitaDTO {

}
