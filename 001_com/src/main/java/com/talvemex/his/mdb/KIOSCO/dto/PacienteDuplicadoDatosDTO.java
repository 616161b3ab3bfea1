package com.talvemex.his.mdb.KIOSCO.dto;

/**
 * Patient data of the kiosk mapper. Its consultarDatosPaciente, consultarDatosPacienteCURP and
 * consultarDatosPacienteQR mirror the PacienteMybatis methods of the same names, whose result type
 * is the Core class; this is that type under the kiosk package.
 */
public class PacienteDuplicadoDatosDTO extends com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO {

}
