/*
 * MyBatis mapper that reads and records the data for clinical-summary information exchange:
 * patient identity and contact details, episodes, disabilities, diagnoses, prescriptions,
 * clinical-history forms and the data of the professional who created a request. Methods annotated
 * with "${query}" run a complete SQL statement that the caller builds, because MyBatis pastes it
 * in as text rather than binding it. The other methods bind values through #{} placeholders and
 * map each column alias onto a Map key or a DTO property. Each method is a separate statement with
 * no shared state, so the calls can run in any order.
 */
package com.talvemex.his.mdb.dao.mybatis.intercambio;

import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.dto.BitacoraIntercambioInformacionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface ResumenClinicoMybatis {
	
	
	/**
	 * The caller's query must return columns whose aliases match DatosGeneralesEventoDTO
	 * properties. It must also yield at most one row, because the return type is a single object.
	 */
	@Select( "${query}")
	DatosGeneralesEventoDTO obtenerEpisodiosPacienteHos(String query);
	
	@Select("${query}")
	List<Map>  consultaEvento(String query);
	
	/**
	 * The placeholder is named PacienteId and the parameter pacienteId, yet the value still binds.
	 * MyBatis accepts any placeholder name when a method has one unannotated simple parameter. If
	 * no file matches, the result is null.
	 */
	@Select(" SELECT pac_expediente.NO_EXPEDIENTE as noExpediente from pac_expediente where pac_expediente.PACIENTE_ID = #{PacienteId}")
	String getNoExpediente(Integer pacienteId);
	
	/**
	 * Every join is a left join, so a patient with no mail, phone or address still returns one
	 * row, with those columns null. Contacts are limited to agent type 2. A patient with, say, 2
	 * phones and 3 addresses yields 6 joined rows, and "limit 1" without ORDER BY keeps whichever
	 * comes first. The Map is keyed by the column aliases, and it is null when the id matches no
	 * patient.
	 */
	@Select("select "
			+ " pac_paciente.NOMBRE as nombre, "
			+ " pac_paciente.PRIMER_APELLIDO as paterno, "
			+ " pac_paciente.SEGUNDO_APELLIDO as materno, "
			+ " correo.CORREO as correo, "
			+ " telefono.TELEFONO as telefono, "
			+ ""
			+ " direccion.CALLE as calle, "
			+ " direccion.NO_EXT as noExt, "
			+ " direccion.NO_EXT_LETRA as noExtLetra, "
			+ " direccion.NO_INT as noInt, "
			+ " direccion.NO_INT_LETRA as noIntLetra, "
			+ " cat_vialidad.NOMBRE as nombreVialidad, "
			+ " cat_tipo_asen.NOMBRE as nombreAsentamiento, "
			+ " nom_cat_paises.CVE as pais, "
			+ " nom_cat_paises.DESCRIPCION as paisNombre, "
			+ " nom_cat_entidades.CVE as entidad, "
			+ " nom_cat_entidades.NOMBRE as nombreEntidad, "
			+ " nom_cat_municipio.DESCRIPCION as nombreMuni, "
			+ " nom_cat_localidad.DESCRIPCION as nombreLoca, "
			+ " nom_cat_municipio.CVE_MUN as municipio, "
			+ " nom_cat_localidad.CVE_LOC as localidad, "
			+ " nom_cat_codigo_postal.NOMBRE as codigoPostal, "
			+ " cat_vialidad.VIALIDAD_ID as tipoVialidad, "
			+ " cat_tipo_asen.TIPO_ASEN_ID as tipoAsentamiento "
			+ "from "
			+ " pac_paciente "
			+ "left join agente_correo on "
			+ " agente_correo.AGENTE_ID = pac_paciente.ID_PACIENTE "
			+ " and agente_correo.TIPO_AGENTE_ID = 2 "
			+ "left join correo on "
			+ " correo.CORREO_ID = agente_correo.CORREO_ID "
			+ "left join agente_telefono on "
			+ " agente_telefono.AGENTE_ID = pac_paciente.ID_PACIENTE "
			+ " and agente_telefono.TIPO_AGENTE_ID = 2 "
			+ "left join telefono on "
			+ " telefono.TELEFONO_ID = agente_telefono.TELEFONO_ID "
			+ "left join agente_direccion on "
			+ ""
			+ " agente_direccion.AGENTE_ID = pac_paciente.ID_PACIENTE "
			+ " and agente_direccion.TIPO_AGENTE_ID = 2 "
			+ "left join direccion on "
			+ " direccion.DIRECCION_ID = agente_direccion.DIRECCION_ID "
			+ "left join nom_cat_paises on "
			+ " nom_cat_paises.PAIS_ID = direccion.PAIS_ID "
			+ "left join nom_cat_municipio on "
			+ " nom_cat_municipio.CAT_MUNICIPIO_ID = direccion.MUNICIPIO_ID "
			+ "left join nom_cat_localidad on "
			+ " nom_cat_localidad.CAT_LOCALIDAD_ID = direccion.LOCALIDAD_ID "
			+ "left join nom_cat_entidades on "
			+ " nom_cat_entidades.CAT_ENTIDADES_ID = direccion.ESTADO_ID "
			+ "left join nom_cat_codigo_postal on "
			+ " nom_cat_codigo_postal.CAT_CODIGO_POSTAL_ID = direccion.CODIGO_POSTAL_ID "
			+ "left join cat_vialidad on "
			+ " cat_vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID "
			+ "left join cat_tipo_asen on "
			+ " cat_tipo_asen.TIPO_ASEN_ID = direccion.TIPO_ASEN_ID "
			+ "where "
			+ " pac_paciente.ID_PACIENTE = #{pacienteId} "
			+ "limit 1")
		Map obtenerDireccionPaciente(int pacienteId);
	
	
	/**
	 * Both the phone and its link must have status 1. Ordering by TELEFONO_ID ascending returns
	 * the oldest active number. Given ids 7 and 3, the number with id 3 is returned. With no
	 * match, null is returned.
	 */
	@Select("SELECT "
			+ " TEL.TELEFONO as telefono "
			+ "FROM "
			+ " telefono TEL "
			+ "INNER JOIN agente_telefono AT2 on "
			+ " TEL.TELEFONO_ID = AT2.TELEFONO_ID "
			+ "WHERE "
			+ " AT2.AGENTE_ID = #{agenteId} "
			+ " and AT2.TIPO_AGENTE_ID = #{tipoAgenteId} "
			+ " AND TEL.ESTATUS = 1 "
			+ " AND AT2.ESTATUS = 1 "
			+ "ORDER BY "
			+ " TEL.TELEFONO_ID ASC limit 1")
String telefono(@Param("agenteId") int agenteId, @Param("tipoAgenteId") int tipoAgenteId);

	/**
	 * Mirrors telefono for mail addresses. It returns the active address with the lowest CORREO_ID
	 * for the given agent and agent type, or null when there is none.
	 */
	@Select("SELECT "
			+ " CORREO.CORREO AS correo "
			+ "FROM "
			+ " correo CORREO "
			+ "INNER JOIN agente_correo AC on "
			+ " CORREO.CORREO_ID = AC.CORREO_ID "
			+ "WHERE "
			+ " AC.AGENTE_ID = #{agenteId} "
			+ " and AC.TIPO_AGENTE_ID = #{tipoAgenteId} "
			+ " AND CORREO.ESTATUS = 1 "
			+ " AND AC.ESTATUS = 1 "
			+ "ORDER BY "
			+ " CORREO.CORREO_ID ASC limit 1")
String correo(@Param("agenteId") int agenteId, @Param("tipoAgenteId") int tipoAgenteId);
	
	
	/**
	 * Picks the newest hospitalization clinical-history form of the patient by ts_creacion.
	 * Integer is used so that a patient with no form yields null instead of an unboxing failure.
	 */
	@Select("select "
			+ " hosp.formato_id as formatoId "
			+ "from "
			+ " form_historia_clinica_hospitalizacion hosp "
			+ "where "
			+ " hosp.paciente_id = #{pacienteId} "
			+ "order by "
			+ " hosp.ts_creacion desc limit 1")
	Integer obtenerIdFormato(int pacienteId );
	
	@Select("${query}")
	List<Map>  obtenerDatosHCH(String query);
	
	@Select("${query}")
	List<Map>  obtenerEntidadNacimiento(String query);
	
	
	/**
	 * The aliases map the direccion columns onto DireccionDTO properties, for example
	 * codigo_postal_id to nomCatCodigoPostal. The catalog properties therefore receive raw ids,
	 * not resolved names. An unknown id yields null.
	 */
	@Select(" SELECT "
			+ " "
			+ " d.direccion_id as direccionId, "
			+ " d.calle as calle, "
			+ " d.tipo_asen_id as catTipoAsen, "
			+ " d.vialidad_id as catVialidad, "
			+ " d.cve as cve, "
			+ " d.fecha_registro as fechaRegistro, "
			+ " d.no_ext as noExt, "
			+ " d.no_ext_letra as noExtLetra, "
			+ " d.no_int as noInt, "
			+ " d.no_int_letra as noIntLetra, "
			+ " d.codigo_postal_id as nomCatCodigoPostal, "
			+ " d.localidad_id as nomCatLocalidad, "
			+ " d.municipio_id as nomCatMunicipio, "
			+ " d.pais_id as nomCatPaises, "
			+ " d.nombre_asentamiento as nombreAsentamiento, "
			+ " d.nombre_vialidad as nombreVialidad, "
			+ " d.estatus as status, "
			+ " d.usuario_registro as usuarioCve "
			+ " from direccion d   "
			+ "WHERE direccion_id = #{direccionId}")
	DireccionDTO obtenerDireccio(int direccionId);
	
	@Select("${query}")
	List<Map>  obtenerDatosSolicitudResumenClinico(String query);
	
	@Select("${query}")
	List<Map>  obtenerDatosProfesionalDestinatario(String query);

	/**
	 * The inner joins drop episodes that have no event or no type row. Because one row comes back
	 * per event, an episode with three events appears three times, each with its event's
	 * PERSONAL_ID. Rows are ordered newest episode id first.
	 */
	@Select("SELECT "
			+ " pac_episodio.EPISODIO_ID as episodioId, "
			+ " nom_cat_tipo_episodio.CVE as tipoEpisodioCve, "
			+ " nom_cat_tipo_episodio.NOMBRE as nombreTipoEpisodio, "
			+ " pac_episodio.FECHA_APERTURA as fechaInicio, "
			+ " pac_episodio.FECHA_CIERRE as fechaFin, "
			+ ""
			+ " pac_evento.PERSONAL_ID as idResponsable "
			+ "from "
			+ " pac_episodio "
			+ "inner join nom_cat_tipo_episodio   "
			+ " on "
			+ " nom_cat_tipo_episodio.TIPO_EPISODIO_ID = pac_episodio.TIPO_EPISODIO_ID "
			+ "inner join pac_evento on "
			+ " pac_evento.EPISODIO_ID = pac_episodio.EPISODIO_ID "
			+ "where "
			+ " pac_episodio.PACIENTE_ID = #{PacienteId} "
			+ "order by "
			+ " pac_episodio.EPISODIO_ID DESC")
	List<Map> getPacEpsiodio (Integer pacienteId);
	
	/**
	 * The filter on pe.ID_PACIENTE discards rows where the event join found nothing, so the left
	 * join to pac_evento behaves like an inner join. DISTINCT collapses rows that repeat the same
	 * disability, patient and observations. A patient with no records gets an empty list.
	 */
	@Select("select "
			+ " distinct "
			+ " ncc.DESCRIPCION AS DISCAPACIDAD, "
			+ " ncc.ID_CIF as ID_DISCAPACIDAD, "
			+ " ncc.CODIGO AS CVE_DISCAPACIDAD, "
			+ " pe.ID_PACIENTE AS PACIENTE_ID, "
			+ " pdc.OBSERVACIONES AS OBSERVACIONES "
			+ "from "
			+ " pac_diagnostico_cif pdc "
			+ "left join nom_cat_cif ncc on "
			+ " pdc.ID_CIF = ncc.ID_CIF "
			+ "left join pac_evento pe on "
			+ " pdc.EVENTO_ID = pe.EVENTO_ID "
			+ "where "
			+ " pe.ID_PACIENTE = #{pacienteId}")
	List<Map> obtenerDiscapacidadesResumen(int pacienteId);
	
	@Select("${query}")
	List<Map>  obtenerListaTratamientoFarma(String query);
	

	/**
	 * The INNER JOIN to nom_cat_medicamentos keeps only prescriptions whose material code matches
	 * a catalog SUBCLAVE. cat_via_administracion is joined twice. The unaliased join follows the
	 * material's route and fills CVE/NOMBRE/idADMINISTRACION. CVA follows the route recorded on
	 * the prescription itself and fills VIADMINISTRACION.
	 */
	@Select("SELECT "
			+ " app.NOMBRE AS NOMBRE_MEDICAMENTO, "
			+ " cg.NOMBRE AS NOMBRE_GENERICO, "
			+ " cpa.NOMBRE AS PRINCIPIO_ACTIVO, "
			+ " cat_via_administracion.CVE AS CVE_ADMINISTRACION, "
			+ " cat_via_administracion.NOMBRE as NOMBRE_ADMINISTRACION, "
			+ " cat_via_administracion.VIA_ADMINISTRACION_ID as idADMINISTRACION, "
			+ " cmm.DOSIS AS DOSIS, "
			+ " cumd.CVE AS U_MEDIDA, "
			+ " med.CANTIDAD AS CANTIDAD, "
			+ " med.FECHA_INICIO AS FECHA_INICIO, "
			+ " med.FECHA_FIN AS FECHA_FIN, "
			+ " med.INDICACIONES AS INDICACIONES, "
			+ " CVA.DESCRIPCION AS VIADMINISTRACION, "
			+ " med.USUARIO_REGISTRO AS USER, "
			+ " NCM.subclave as subclave, "
			+ " NCM.CLAVE AS claveMedicamentoN, "
			+ " NCM.DESCRIPCION_COMPLETA AS nombreMedicamentoN "
			+ "from "
			+ " core_prescripciones_medicamento med "
			+ "left join cex_medicamentos_materiales cmm on "
			+ " med.MEDICAMENTOS_MATERIALES_ID = cmm.MEDICAMENTOS_MATERIALES_ID "
			+ "INNER JOIN nom_cat_medicamentos NCM on "
			+ " cmm.COD_INTERNO = NCM.SUBCLAVE "
			+ "left join cat_via_administracion on "
			+ " cmm.VIA_ADMINISTRACION_ID = cat_via_administracion.VIA_ADMINISTRACION_ID "
			+ "left join adm_producto_prestacion app on "
			+ " cmm.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID "
			+ "left join cex_genericos cg on "
			+ " cmm.GENERICO_ID = cg.GENERICO_ID "
			+ "left join cex_principios_activos cpa on "
			+ " cg.PRINCIPIO_ACTIVO_ID = cpa.PRINCIPIO_ACTIVO_ID "
			+ "left join pac_evento pe on "
			+ " med.EVENTO_ID = pe.EVENTO_ID "
			+ "left join cat_unidad_medida_dosis cumd on "
			+ " cmm.UNIDAD_MEDIDA_DOSIS_ID = cumd.UNIDAD_MEDIDA_DOSIS_ID "
			+ "left join cat_via_administracion CVA ON "
			+ " med.VIA_ADMINISTRACION_ID = CVA.VIA_ADMINISTRACION_ID "
			+ "where "
			+ " ID_PACIENTE = #{pacienteId}" )
	List<Map> obtenerListaMedicamentosPrescritos(Integer pacienteId);
	
	/**
	 * Same lookup as obtenerIdFormato, but on the hospitalization evolution-note table. It returns
	 * the newest formato_id by ts_creacion, or null.
	 */
	@Select("select "
			+ " hosp.formato_id as formatoId "
			+ "from "
			+ " form_nota_evolucion_hospitalizacion hosp "
			+ "where "
			+ " hosp.paciente_id = #{pacienteId} "
			+ "order by "
			+ " hosp.ts_creacion desc limit 1")
	Integer obtenerIdFormatoT(int pacienteId );
	
	@Select("${query}")
	List<Map>  obtenerCampos(String query);

	@Select("${query}")
	List<Map>  obtenerProcedimientosC(String query);
	
	/**
	 * Returns at most one key per row. The result is a list, so an unknown id gives an empty list
	 * rather than null.
	 */
	@Select("select "
			+ " cat_via_administracion.CVE as clave "
			+ "from "
			+ " cat_via_administracion "
			+ "where "
			+ " cat_via_administracion.VIA_ADMINISTRACION_ID = #{viaId}")
	List<Map> obtenerclaveViaAdmin(Integer viaId);
	
	/**
	 * Looks medications up by SUBCLAVE, the same column that obtenerListaMedicamentosPrescritos
	 * matches against the material code. Every matching catalog row is returned.
	 */
	@Select("select "
			+ " nom_cat_medicamentos.DESCRIPCION_COMPLETA as nombreMed, "
			+ " nom_cat_medicamentos.CLAVE as claveMed "
			+ "from "
			+ " nom_cat_medicamentos "
			+ "where "
			+ " nom_cat_medicamentos.SUBCLAVE = #{codigo}")
	List<Map> getNomcatMed(String codigo);
	
	@Select("${query}")
	List<Map> obtenerPruebasLaboratorio(String query);
	
	@Select("${query}")
	List<Map> obtenerMedicamentosAlta(String query);
	
	
	/**
	 * Field values come from the DTO getters named in the placeholders. No generated key is
	 * configured, so the Integer that MyBatis returns is the count of rows inserted, normally 1,
	 * and the new row's id is not read back.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " bitacora_intercambio_informacion "
			+ " (paciente_id, "
			+ " hospital_id, "
			+ " tipo_formato, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " subtipo_formato) VALUES(#{pacienteId}, #{hospitalId}, #{tipoFormato}, #{fechaRegistro}, #{usuarioRegistro}, #{subtipoFormato})")
	public Integer guardarBitacora(BitacoraIntercambioInformacionDTO bitacora);
	
	
	
	/**
	 * Loads one hospitalization clinical-history form by its id, with aliases matching the DTO
	 * properties. It pairs with obtenerIdFormato, which supplies the newest id for a patient. A
	 * missing id yields null.
	 */
	@Select("SELECT "
			+ " h.formato_id as formatoId, "
			+ " h.condiciones as condiciones, "
			+ " h.datos as datos, "
			+ " h.episodio_id as episodioId, "
			+ " h.firma as firma, "
			+ " h.formato_estatus_id as formatoEstatusId, "
			+ " h.hospital_id as hospitalId, "
			+ " h.motivo_anulacion_id as motivoAnulacionId, "
			+ " h.evento_id as noEvento, "
			+ " h.nota_aclaratoria as notaAclaratoria, "
			+ " h.paciente_id as pacienteId, "
			+ " h.ts_creacion as tsCreacion, "
			+ " h.ts_eliminacion as tsEliminacion, "
			+ " h.us_creacion as usCreacion, "
			+ " h.us_eliminacion as usEliminacion "
			+ "FROM "
			+ " form_historia_clinica_hospitalizacion h "
			+ "WHERE "
			+ " h.formato_id =#{formatoId}")
	FormHistorialClinicaHospitalizacionDTO obtenerFormato(Integer formatoId);
	
	
	/**
	 * The adm_usuario join supplies no selected column. Diagnoses are reached through their event,
	 * and the WHERE on pe.ID_PACIENTE excludes those whose event is missing. The code and name
	 * come from the CIE-10 catalog and stay null when the diagnosis has no catalog match.
	 */
	@Select("SELECT "
			+ " n.NOMBRE as DIAGNOSTICO, "
			+ " n.CLAVE AS CVE, "
			+ " nctd.DESCRIPCION as TIPO_DIAGNOSTICO, "
			+ " pac.FECHA_REGISTRO AS FECHA, "
			+ " pac.OBSERVACIONES AS OBSERVACIONES, "
			+ " pac.USUARIO_REGISTRO AS USER "
			+ "from "
			+ " pac_diagnostico_evento pac "
			+ "left join nom_cat_tipo_diagnostico nctd on "
			+ " pac.TIPO_DIAGNOSTICO_ID = nctd.TIPO_DIAGNOSTICO_ID "
			+ "left join nom_cat_cie_10 n on "
			+ " pac.CIE_10_ID = n.CIE_10_ID "
			+ "left join pac_evento pe on "
			+ " pac.EVENTO_ID = pe.EVENTO_ID "
			+ "left join adm_usuario ap "
			+ "on "
			+ " pac.USUARIO_REGISTRO = ap.USERNAME "
			+ "where  pe.ID_PACIENTE = #{pacienteId}")
	List<Map> obtenerListaDiagnosticos(Integer pacienteId);
	
	/**
	 * Follows the request's creating username to the user, the professional link and the personnel
	 * record. Although the phone and mail joins are left joins, the WHERE requires agent type 1
	 * and status 1 on both links. A professional without an active phone and mail therefore yields
	 * no row, and the method returns null. With several licence numbers, the one with the newest
	 * FECHA_REGISTRO is kept.
	 */
	@Select("SELECT "
			+ " CONCAT(a.NOMBRE, ' ', a.PATERNO, ' ', a.MATERNO) AS NOMBREC, "
			+ ""
			+ " apc.CEDULA_PROF AS CEDULA, "
			+ " a.ADM_PROF_SALUD_GRAL_ID AS ID_PROFESIONAL, "
			+ " t.TELEFONO AS TELEFONO, "
			+ " c.CORREO AS CORREO "
			+ ""
			+ "from "
			+ " form_solicitud_resumen_clinico hsp "
			+ "left join adm_usuario ap on "
			+ " hsp.us_creacion = ap.USERNAME "
			+ "left join adm_usuario_profesional aup on "
			+ " ap.USER_ID = aup.USER_ID "
			+ "left join adm_personal a on "
			+ " aup.AGENTE_ID = a.ADM_PROF_SALUD_GRAL_ID "
			+ "left join adm_personal_datos apd on "
			+ " a.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID "
			+ "left join adm_personal_cedula apc on "
			+ " apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID "
			+ "left join agente_telefono at on "
			+ " a.ADM_PROF_SALUD_GRAL_ID = at.AGENTE_ID "
			+ "left join telefono t on "
			+ " at.TELEFONO_ID = t.TELEFONO_ID "
			+ "left join agente_correo ac on "
			+ " a.ADM_PROF_SALUD_GRAL_ID = ac.AGENTE_ID "
			+ "left join correo c on "
			+ " ac.CORREO_ID = c.CORREO_ID "
			+ "where "
			+ " hsp.us_creacion =  #{user}"
			+ " and at.TIPO_AGENTE_ID = 1"
			+ " AND at.ESTATUS = 1"
			+ " AND ac.TIPO_AGENTE_ID = 1"
			+ " AND ac.ESTATUS = 1 "
			+ " "
			+ "order by "
			+ " apc.FECHA_REGISTRO desc limit 1" )
		
	Map obtenerDatosUsuarioFormato(String user);
	
	/**
	 * The professional id is the ADM_PROF_SALUD_GRAL_ID that obtenerDatosUsuarioFormato returns as
	 * ID_PROFESIONAL. Every matching personal-data row is returned.
	 */
	@Select("select "
			+ " admpersonal.FIRMA_ELECTRONICA AS firmaElectronica "
			+ "from "
			+ " adm_personal_datos admpersonal "
			+ "where "
			+ " admpersonal.ADM_PROF_SALUD_GRAL_ID = #{profesionalId}")
	List<Map> obtenerFirmaElectronica(int profesionalId);

	
	/**
	 * Runs the same insert as guardarBitacora. It takes the same DTO fields and likewise returns
	 * the count of rows inserted, not a generated id.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " bitacora_intercambio_informacion "
			+ " (paciente_id, "
			+ " hospital_id, "
			+ " tipo_formato, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " subtipo_formato) VALUES(#{pacienteId}, #{hospitalId}, #{tipoFormato}, #{fechaRegistro}, #{usuarioRegistro}, #{subtipoFormato})")
	public Integer guardarBitacoraIntercambioInformacion(BitacoraIntercambioInformacionDTO bitacora);
	

}
