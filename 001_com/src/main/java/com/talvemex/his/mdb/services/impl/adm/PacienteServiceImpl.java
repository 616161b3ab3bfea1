package com.talvemex.his.mdb.services.impl.adm;

/**
 * Patient service of the library's adm package. Its only use is the class literal that names the logger of
 * FacturacionServiceImpl; no caller injects the library's PacienteService, so it holds no members and is no bean.
 */
public class PacienteServiceImpl {
}
