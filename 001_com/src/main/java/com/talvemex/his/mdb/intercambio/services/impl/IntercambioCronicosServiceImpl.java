/*
 * Assembles one patient's chronic-disease report as a PacientesUnidadSalud object tree built
 * through ObjectFactory. obtenerCronicos drives the work: it resolves the logged-in user's
 * hospital, asks obtenerDatosCronicos for a flat TreeMap merged from the patient's latest chronic
 * evolution note JSON, the per-condition confirmation notes and the patient, hospital and address
 * rows, then turns those values into identification, antecedent, basal-condition, appointment and
 * home-visit elements. Small private helpers translate note flags and texts into coded maps, and
 * dateToGregorian converts each Date to an XML calendar. validarPacienteHospitalMybatis separately
 * checks that a patient has a record and an event at the user's hospital.
 */
package com.talvemex.his.mdb.intercambio.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.GuiaCronicosMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.IntercambioCronicosMybatis;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.GuiaCronicosDAO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.IntercambioCronicosService;
import com.talvemex.his.mdb.util.SecurityUtil;
import com.sun.org.apache.xerces.internal.jaxp.datatype.XMLGregorianCalendarImpl;

import intercambio.cronicos.ObjectFactory;
import intercambio.cronicos.PacientesUnidadSalud;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("intercambioCronicosService")
@Transactional
public class IntercambioCronicosServiceImpl implements IntercambioCronicosService {

    /**
     * Lowercase field used only for obtenerIdHospitalMybatis, which resolves the current user's
     * hospital from a numeric role value.
     */
    @Resource
    private HospitalDAO hospitalDAO;
    
    @Resource
    private PacienteDAO pacienteDAO;
    
    
    
    /**
     * Lowercase, resource-injected guide DAO. It supplies the per-condition format ids, family
     * history, diagnosis dates, primary and secondary address, mobile phone and home-visit rows.
     * Its capitalised namesake further down is a separate MyBatis mapper.
     */
    @Resource
    private GuiaCronicosDAO guiaCronicosDAO;

    /**
     * Supplies the patient and hospital summary rows, affiliation, contact data and the prescribed
     * chronic medications, each as maps read by exact column or alias names below.
     */
    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

    
    
    @Autowired
    HospitalDAOMybatis HospitalDAO;

    /**
     * Only its obtenerExpediente and obtenerEvento lists are read, and only to test whether they
     * are empty, in validarPacienteHospitalMybatis.
     */
    @Autowired
    IntercambioCronicosMybatis intercambioCronicosDAO;

    /**
     * Capitalised MyBatis field, distinct from pacienteDAO above; both patient lookups in this
     * class, in validation and in obtenerCronicos, go through this one.
     */
    @Autowired
    PacienteMybatis PacienteDAO;

    /**
     * Capitalised MyBatis mapper that finds the latest chronic evolution note id and loads note
     * DTOs by id; the per-condition ids passed to it come from the lowercase guiaCronicosDAO.
     */
    @Autowired
    GuiaCronicosMybatis GuiaCronicosDAO;

    /**
     * Turns the four flags noFarmaAlimenta, noFarmaActividad, noFarmaEliminarTab and
     * noFarmaEliminarAl into coded entries in that fixed order. A flag equal to 1 yields its own
     * code, a flag equal to 0 yields code "0", and a missing or other value yields nothing, so the
     * list holds at most four maps. Each map also carries FechaCapturaNF copied from
     * fechaRegistro, which the caller must already have placed in mapa. Example: noFarmaAlimenta 1
     * and noFarmaActividad 0 give [{cveTraNoFarma "01"}, {cveTraNoFarma "0"}].
     */
    private List<Map> listaNoFarma(Map mapa) {
        List<Map> lista = new ArrayList<>();
        if (mapa.get("noFarmaAlimenta") != null) {

            // equals(1) autoboxes to Integer, so it matches only an Integer value; Jackson's
            // untyped Map parsing gives Integer for small JSON whole numbers, while a string "1"
            // or a Long would not match.
            if (mapa.get("noFarmaAlimenta").equals(1)) {
                Map<String, Object> noFarmaAlimenta;
                (noFarmaAlimenta = new TreeMap<String, Object>()).put("cveTraNoFarma", "01");
                noFarmaAlimenta.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaAlimenta);
            }

            // The entry coded "0" stays in this list and is skipped later, when obtenerCronicos
            // builds the appointment's non-drug treatments.
            if (mapa.get("noFarmaAlimenta").equals(0)) {
                Map<String, Object> noFarmaAlimenta;
                (noFarmaAlimenta = new TreeMap<String, Object>()).put("cveTraNoFarma", "0");
                noFarmaAlimenta.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaAlimenta);
            }
        }

        if (mapa.get("noFarmaActividad") != null) {
            if (mapa.get("noFarmaActividad").equals(1)) {
                Map<String, Object> noFarmaActividad;
                (noFarmaActividad = new TreeMap<String, Object>()).put("cveTraNoFarma", "2");
                noFarmaActividad.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaActividad);
            }
            if (mapa.get("noFarmaActividad").equals(0)) {
                Map<String, Object> noFarmaActividad;
                (noFarmaActividad = new TreeMap<String, Object>()).put("cveTraNoFarma", "0");
                noFarmaActividad.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaActividad);
            }
        }
        // Both tobacco and alcohol flags follow the same 1-or-0 rule; the codes "3" and "4" keep
        // their position after the activity entry.
        if (mapa.get("noFarmaEliminarTab") != null) {

            if (mapa.get("noFarmaEliminarTab").equals(1)) {
                Map<String, Object> noFarmaEliminarTab;
                (noFarmaEliminarTab = new TreeMap<String, Object>()).put("cveTraNoFarma", "3");
                noFarmaEliminarTab.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaEliminarTab);
            }
            if (mapa.get("noFarmaEliminarTab").equals(0)) {
                Map<String, Object> noFarmaEliminarTab;
                (noFarmaEliminarTab = new TreeMap<String, Object>()).put("cveTraNoFarma", "0");
                noFarmaEliminarTab.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaEliminarTab);
            }
        }
        if (mapa.get("noFarmaEliminarAl") != null) {

            if (mapa.get("noFarmaEliminarAl").equals(1)) {
                Map<String, Object> noFarmaEliminarAl;
                (noFarmaEliminarAl = new TreeMap<String, Object>()).put("cveTraNoFarma", "4");
                noFarmaEliminarAl.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaEliminarAl);
            }
            if (mapa.get("noFarmaEliminarAl").equals(0)) {
                Map<String, Object> noFarmaEliminarAl;
                (noFarmaEliminarAl = new TreeMap<String, Object>()).put("cveTraNoFarma", "0");
                noFarmaEliminarAl.put("FechaCapturaNF", mapa.get("fechaRegistro"));
                lista.add(noFarmaEliminarAl);
            }
        }

        return lista;
    }

    /**
     * Translates the five status texts pacienteControladoDiabetes, pacienteControladoHipertencion,
     * pacienteControladoObesidad, pacienteControladoDislipidemias and pacienteControladoSM into
     * entries keyed ControlDM, ControlHTA, ControlObesidad, ControlDislipidemia and ControlSM. A
     * missing status gives code "4"; "Controlada", "No controlada" and "No estimada" give "1", "2"
     * and "3"; any other text adds no entry for that key. obtenerCronicos reads the result by
     * position 0 to 4, so the order of these blocks must stay as written.
     */
    private List<Map> listaPacienteControlado(Map mapa) {
        List<Map> lista = new ArrayList<>();

        /*
         * DM HTA OBE DISL SM
         */
        if (mapa.get("pacienteControladoDiabetes") != null) {
            // The comparison is exact and case-sensitive on the toString text, so "controlada" in
            // lower case matches none of the three branches. Each entry also carries FechaCaptura
            // from fechaRegistro.
            if (mapa.get("pacienteControladoDiabetes").toString().equals("Controlada")) {
                Map<String, Object> pacienteControladoDiabetes;
                (pacienteControladoDiabetes = new TreeMap<String, Object>()).put("ControlDM", "1");
                pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoDiabetes);
            } else if (mapa.get("pacienteControladoDiabetes").toString().equals("No controlada")) {
                Map<String, Object> pacienteControladoDiabetes;
                (pacienteControladoDiabetes = new TreeMap<String, Object>()).put("ControlDM", "2");
                pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoDiabetes);
            } else if (mapa.get("pacienteControladoDiabetes").toString().equals("No estimada")) {
                Map<String, Object> pacienteControladoDiabetes;
                (pacienteControladoDiabetes = new TreeMap<String, Object>()).put("ControlDM", "3");
                pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoDiabetes);
            }
        } else {
            // A missing status still adds an entry, coded "4", which keeps this key's slot in the
            // positional list; obtenerCronicos writes code "4" as an empty control value.
            Map<String, Object> pacienteControladoDiabetes;
            (pacienteControladoDiabetes = new TreeMap<String, Object>()).put("ControlDM", "4");
            pacienteControladoDiabetes.put("FechaCaptura", mapa.get("fechaRegistro"));
            lista.add(pacienteControladoDiabetes);
        }

        if (mapa.get("pacienteControladoHipertencion") != null) {
            if (mapa.get("pacienteControladoHipertencion").toString().equals("Controlada")) {
                Map<String, Object> pacienteControladoHipertencion;
                (pacienteControladoHipertencion = new TreeMap<String, Object>()).put("ControlHTA", "1");
                pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoHipertencion);
            } else if (mapa.get("pacienteControladoHipertencion").toString().equals("No controlada")) {
                Map<String, Object> pacienteControladoHipertencion;
                (pacienteControladoHipertencion = new TreeMap<String, Object>()).put("ControlHTA", "2");
                pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoHipertencion);
            } else if (mapa.get("pacienteControladoHipertencion").toString().equals("No estimada")) {
                Map<String, Object> pacienteControladoHipertencion;
                (pacienteControladoHipertencion = new TreeMap<String, Object>()).put("ControlHTA", "3");
                pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoHipertencion);
            }
        } else {
            Map<String, Object> pacienteControladoHipertencion;
            (pacienteControladoHipertencion = new TreeMap<String, Object>()).put("ControlHTA", "4");
            pacienteControladoHipertencion.put("FechaCaptura", mapa.get("fechaRegistro"));
            lista.add(pacienteControladoHipertencion);
        }
        if (mapa.get("pacienteControladoObesidad") != null) {
            if (mapa.get("pacienteControladoObesidad").toString().equals("Controlada")) {
                Map<String, Object> pacienteControladoObesidad;
                (pacienteControladoObesidad = new TreeMap<String, Object>()).put("ControlObesidad", "1");
                pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoObesidad);
            } else if (mapa.get("pacienteControladoObesidad").toString().equals("No controlada")) {
                Map<String, Object> pacienteControladoObesidad;
                (pacienteControladoObesidad = new TreeMap<String, Object>()).put("ControlObesidad", "2");
                pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoObesidad);
            } else if (mapa.get("pacienteControladoObesidad").toString().equals("No estimada")) {
                Map<String, Object> pacienteControladoObesidad;
                (pacienteControladoObesidad = new TreeMap<String, Object>()).put("ControlObesidad", "3");
                pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoObesidad);
            }
        } else {
            Map<String, Object> pacienteControladoObesidad;
            (pacienteControladoObesidad = new TreeMap<String, Object>()).put("ControlObesidad", "4");
            pacienteControladoObesidad.put("FechaCaptura", mapa.get("fechaRegistro"));
            lista.add(pacienteControladoObesidad);
        }

        if (mapa.get("pacienteControladoDislipidemias") != null) {
            if (mapa.get("pacienteControladoDislipidemias").toString().equals("Controlada")) {
                Map<String, Object> pacienteControladoDislipidemias;
                (pacienteControladoDislipidemias = new TreeMap<String, Object>()).put("ControlDislipidemia", "1");
                pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoDislipidemias);
            } else if (mapa.get("pacienteControladoDislipidemias").toString().equals("No controlada")) {
                Map<String, Object> pacienteControladoDislipidemias;
                (pacienteControladoDislipidemias = new TreeMap<String, Object>()).put("ControlDislipidemia", "2");
                pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoDislipidemias);
            } else if (mapa.get("pacienteControladoDislipidemias").toString().equals("No estimada")) {
                Map<String, Object> pacienteControladoDislipidemias;
                (pacienteControladoDislipidemias = new TreeMap<String, Object>()).put("ControlDislipidemia", "3");
                pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoDislipidemias);
            }
        } else {
            Map<String, Object> pacienteControladoDislipidemias;
            (pacienteControladoDislipidemias = new TreeMap<String, Object>()).put("ControlDislipidemia", "4");
            pacienteControladoDislipidemias.put("FechaCaptura", mapa.get("fechaRegistro"));
            lista.add(pacienteControladoDislipidemias);

        }

        if (mapa.get("pacienteControladoSM") != null) {
            if (mapa.get("pacienteControladoSM").toString().equals("Controlada")) {
                Map<String, Object> pacienteControladoSM;
                (pacienteControladoSM = new TreeMap<String, Object>()).put("ControlSM", "1");
                pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoSM);
            } else if (mapa.get("pacienteControladoSM").toString().equals("No controlada")) {
                Map<String, Object> pacienteControladoSM;
                (pacienteControladoSM = new TreeMap<String, Object>()).put("ControlSM", "2");
                pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoSM);
            } else if (mapa.get("pacienteControladoSM").toString().equals("No estimada")) {
                Map<String, Object> pacienteControladoSM;
                (pacienteControladoSM = new TreeMap<String, Object>()).put("ControlSM", "3");
                pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
                lista.add(pacienteControladoSM);
            }
        } else {
            Map<String, Object> pacienteControladoSM;
            (pacienteControladoSM = new TreeMap<String, Object>()).put("ControlSM", "4");
            pacienteControladoSM.put("FechaCaptura", mapa.get("fechaRegistro"));
            lista.add(pacienteControladoSM);
        }
        return lista;
    }
    
    /**
     * Resolves the hospital from the authenticated user's name rather than from the patient, so
     * pacienteId takes no part in the lookup. The text from SecurityUtil.getRole is parsed with
     * Integer.valueOf, which throws NumberFormatException unless it is a whole-number string, and
     * that number is what obtenerIdHospitalMybatis receives.
     */
    @Override
    public Integer obtenerHospitalId(Integer pacienteId) {
    HospitalDTO hospitalUsuario = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
    return hospitalUsuario.getHospitalId();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: no hospital for the user, then an
     * unknown patient (message "P"), no expediente row for the patient at that hospital ("E"), and
     * finally no event row ("H"). Only the message text tells these RuntimeExceptions apart, and
     * reordering the checks changes which message appears when several conditions fail at once. On
     * success it returns the patient DTO loaded through the capitalised PacienteDAO.
     */
    @Override
    public PacPacienteDTO validarPacienteHospitalMybatis(Integer pacienteId) throws RuntimeException {
        HospitalDTO hospitalUsuario = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
        if (hospitalUsuario == null) {
            throw new RuntimeException("Error de autenticación");
        }
        PacPacienteDTO paciente = PacienteDAO.obtenPaciente(pacienteId);
        if (paciente == null) {
            throw new RuntimeException("P");
        }
        // Each lookup counts as found as soon as the returned list is non-empty; the rows
        // themselves are not inspected.
        if (intercambioCronicosDAO.obtenerExpediente(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) {
            throw new RuntimeException("E");
        }
        if (intercambioCronicosDAO.obtenerEvento(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) {
            throw new RuntimeException("H");
        }
        return paciente;
    }

    /**
     * Builds the personal pathological antecedent entries from eleven 0/1 flags of the note JSON.
     * Each flag equal to Integer 1 adds one map holding its cveAntecedente code and
     * fecCapturaAntecedente from fechaRegistro. The list order is the order of the checks below,
     * and obtenerCronicos keeps it when it emits AntecedentesPersonales.
     */
    private List<Map> listaPatologicos(Map mapa) {

        List<Map> lista = new LinkedList<>();

        // Each of the eleven keys must be present in the note JSON: get returns null for a missing
        // key, and calling equals on that null throws NullPointerException, which reaches the
        // caller uncaught.
        if (mapa.get("enfermedadCerebro").equals(1)) {
            Map<String, Object> cerebro;
            (cerebro = new TreeMap<String, Object>()).put("cveAntecedente", "07");
            cerebro.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(cerebro);
        }
        if (mapa.get("enfermedadCardio").equals(1)) {
            Map<String, Object> cardio;
            (cardio = new TreeMap<String, Object>()).put("cveAntecedente", "08");
            cardio.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(cardio);
        }

        if (mapa.get("sedentarismo").equals(1)) {
            Map<String, Object> sedentarismo;
            (sedentarismo = new TreeMap<String, Object>()).put("cveAntecedente", "09");
            sedentarismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(sedentarismo);
        }

        if (mapa.get("sobrepeso").equals(1)) {
            Map<String, Object> sobrepeso;
            (sobrepeso = new TreeMap<String, Object>()).put("cveAntecedente", "10");
            sobrepeso.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(sobrepeso);
        }

        if (mapa.get("vih").equals(1)) {
            Map<String, Object> vih;
            (vih = new TreeMap<String, Object>()).put("cveAntecedente", "13");
            vih.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(vih);
        }

        if (mapa.get("postMenopausia").equals(1)) {
            Map<String, Object> postMenopausia;
            (postMenopausia = new TreeMap<String, Object>()).put("cveAntecedente", "15");
            postMenopausia.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(postMenopausia);
        }

        if (mapa.get("tuberculosis").equals(1)) {
            Map<String, Object> tuberculosis;
            (tuberculosis = new TreeMap<String, Object>()).put("cveAntecedente", "14");
            tuberculosis.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(tuberculosis);
        }

        if (mapa.get("terapiaHormonal").equals(1)) {
            Map<String, Object> terapiaHormonal;
            (terapiaHormonal = new TreeMap<String, Object>()).put("cveAntecedente", "16");
            terapiaHormonal.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(terapiaHormonal);
        }

        if (mapa.get("hipo").equals(1)) {
            Map<String, Object> hipo;
            (hipo = new TreeMap<String, Object>()).put("cveAntecedente", "f");
            hipo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(hipo);
        }

        if (mapa.get("alcoholismo").equals(1)) {
            Map<String, Object> alcoholismo;
            (alcoholismo = new TreeMap<String, Object>()).put("cveAntecedente", "12");
            alcoholismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(alcoholismo);
        }

        if (mapa.get("tabaquismo").equals(1)) {
            Map<String, Object> tabaquismo;
            (tabaquismo = new TreeMap<String, Object>()).put("cveAntecedente", "11");
            tabaquismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
            lista.add(tabaquismo);
        }

        return lista;

    }

    /**
     * Collects up to eight complication codes, "1" to "8", from flags equal to Integer 1; missing
     * or zero flags add nothing, so an empty list means none was marked. Every entry gets
     * FechaCapturaCom from fechaRegistro, which obtenerCronicos later casts to Date.
     */
    private List<Map> listaComplicaciones(Map mapa) {
        List<Map> lista = new ArrayList<>();
        // The outer if has no braces, so the inner if is its whole body; a statement inserted
        // between the two would change what the null check guards.
        if (mapa.get("retinatapia") != null)
            if (mapa.get("retinatapia").equals(1)) {
                Map<String, Object> retinatapia;
                (retinatapia = new TreeMap<String, Object>()).put("cveComplicacion", "1");
                retinatapia.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(retinatapia);
            }

        if (mapa.get("eRenalCronica") != null)

            if (mapa.get("eRenalCronica").equals(1)) {
                Map<String, Object> eRenalCronica;
                (eRenalCronica = new TreeMap<String, Object>()).put("cveComplicacion", "2");
                eRenalCronica.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(eRenalCronica);
            }

        if (mapa.get("neuropatia") != null)

            if (mapa.get("neuropatia").equals(1)) {
                Map<String, Object> neuropatia;
                (neuropatia = new TreeMap<String, Object>()).put("cveComplicacion", "3");
                neuropatia.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(neuropatia);
            }

        if (mapa.get("pieDiabetico") != null)

            if (mapa.get("pieDiabetico").equals(1)) {
                Map<String, Object> pieDiabetico;
                (pieDiabetico = new TreeMap<String, Object>()).put("cveComplicacion", "4");
                pieDiabetico.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(pieDiabetico);
            }

        if (mapa.get("eCardio") != null)

            if (mapa.get("eCardio").equals(1)) {
                Map<String, Object> eCardio;
                (eCardio = new TreeMap<String, Object>()).put("cveComplicacion", "5");
                eCardio.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(eCardio);
            }

        if (mapa.get("eCerebro") != null)

            if (mapa.get("eCerebro").equals(1)) {
                Map<String, Object> eCerebro;
                (eCerebro = new TreeMap<String, Object>()).put("cveComplicacion", "6");
                eCerebro.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(eCerebro);
            }

        if (mapa.get("apneas") != null)
            if (mapa.get("apneas").equals(1)) {
                Map<String, Object> apneas;
                (apneas = new TreeMap<String, Object>()).put("cveComplicacion", "7");
                apneas.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(apneas);
            }
        if (mapa.get("otrasComplicaciones") != null)
            if (mapa.get("otrasComplicaciones").equals(1)) {
                Map<String, Object> otrasComplicaciones;
                (otrasComplicaciones = new TreeMap<String, Object>()).put("cveComplicacion", "8");
                otrasComplicaciones.put("FechaCapturaCom", mapa.get("fechaRegistro"));
                lista.add(otrasComplicaciones);
            }

        return lista;

    }

    /**
     * Gathers everything obtenerCronicos needs into one TreeMap. It returns null when the patient
     * has no chronic evolution note. Otherwise it parses that note's JSON and the confirmation
     * note of each of the four conditions that has one, then merges patient, affiliation, contact,
     * hospital, diagnosis-date and home-visit data and the coded lists from the helpers. Keys mix
     * casing (basalDM, FechaIngresoObesidad, listahta), and the reader looks them up verbatim. A
     * JSON read failure is printed and rethrown as a RuntimeException with a fixed message.
     */
    @SuppressWarnings("unchecked")
    private Map obtenerDatosCronicos(FormSolicitudResumenClinicoDTO dto) {

        Map<String, Object> listaDiabetes = null;

        Map<String, Object> listaDisli = null;

        Map<String, Object> listaObesidad = null;

        Map<String, Object> listaHta = null;

        Map<String, Object> listaCronicos;
        listaCronicos = new TreeMap<String, Object>();
        ObjectMapper mapper = null;
        mapper = new ObjectMapper();

        // The note id is looked up here only to test for null and again below to fetch the note.
        // The DTO's patient id text must parse as an int, or Integer.parseInt throws
        // NumberFormatException.
        if (GuiaCronicosDAO.obtenerIdFormato(Integer.parseInt(dto.getPacienteId())) == null) {
            return null;
        }

        try {
            FormNotaEvolucionPacientesCronicosDTO cronicos = GuiaCronicosDAO
                    .obtenerFormNotaEvolucionPacientesCronicosDTO(
                            GuiaCronicosDAO.obtenerIdFormato(Integer.parseInt(dto.getPacienteId())));

            // A null id means that condition has no confirmation note; its list then stays null,
            // and obtenerCronicos leaves out that basal block and does not count it.
            Integer diabetesId = guiaCronicosDAO.obtenerIdFormatoDiabetes(Integer.parseInt(dto.getPacienteId()));

            Integer htaId = guiaCronicosDAO.obtenerFormatoHTA(Integer.parseInt(dto.getPacienteId()));

            Integer disliId = guiaCronicosDAO.obtenerIdFormatoDislipidemias(Integer.parseInt(dto.getPacienteId()));

            Integer obesidadId = guiaCronicosDAO.obtenerIdFormatoObesidad(Integer.parseInt(dto.getPacienteId()));

            FormNotaEvolucionPacientesCronicosDTO diabetesConfirmado = null;

            FormNotaEvolucionPacientesCronicosDTO htaConfirmado = null;

            FormNotaEvolucionPacientesCronicosDTO disliConfirmado = null;

            FormNotaEvolucionPacientesCronicosDTO obesidadConfirmado = null;

            if (diabetesId != null) {
                diabetesConfirmado = GuiaCronicosDAO.obtenerFormNotaEvolucionPacientesCronicosDTO(
                        guiaCronicosDAO.obtenerIdFormatoDiabetes(Integer.parseInt(dto.getPacienteId())));
            }
            if (htaId != null) {
                htaConfirmado = GuiaCronicosDAO.obtenerFormNotaEvolucionPacientesCronicosDTO(
                        guiaCronicosDAO.obtenerFormatoHTA(Integer.parseInt(dto.getPacienteId())));
            }
            if (disliId != null) {
                disliConfirmado = GuiaCronicosDAO.obtenerFormNotaEvolucionPacientesCronicosDTO(
                        guiaCronicosDAO.obtenerIdFormatoDislipidemias(Integer.parseInt(dto.getPacienteId())));
            }

            if (obesidadId != null) {
                obesidadConfirmado = GuiaCronicosDAO.obtenerFormNotaEvolucionPacientesCronicosDTO(
                        guiaCronicosDAO.obtenerIdFormatoObesidad(Integer.parseInt(dto.getPacienteId())));
            }
            // getDatos holds a JSON object. Jackson reads it into an untyped Map whose nested
            // objects become Maps and arrays become Lists, which is why later code casts
            // diagnostico and signosVitales to List<Map>.
            Map<String, Object> lista = mapper.readValue(cronicos.getDatos(),
                    new TypeReference<Map<String, Object>>() {
                    });

            if (diabetesConfirmado != null) {

                listaDiabetes = mapper.readValue(diabetesConfirmado.getDatos(),
                        new TypeReference<Map<String, Object>>() {
                        });
            }

            if (disliConfirmado != null) {

                listaDisli = mapper.readValue(disliConfirmado.getDatos(), new TypeReference<Map<String, Object>>() {
                });
            }
            if (htaConfirmado != null) {
                listaHta = mapper.readValue(htaConfirmado.getDatos(), new TypeReference<Map<String, Object>>() {
                });
            }
            if (obesidadConfirmado != null) {
                listaObesidad = mapper.readValue(obesidadConfirmado.getDatos(),
                        new TypeReference<Map<String, Object>>() {
                        });
            }

            // fechaRegistro must be written before the helper calls below, since every coded entry
            // they build copies its capture date from this key. It is the note's creation
            // timestamp and replaces any fechaRegistro the JSON itself held.
            lista.put("fechaRegistro", cronicos.getTsCreacion());
            listaCronicos.put("listaPatologicos", listaPatologicos(lista));
            listaCronicos.put("listaAntecedentesFamiliares",
                    guiaCronicosDAO.obtenerAntecedentesFamiliares(Integer.parseInt(dto.getPacienteId())));

            // Patient values are copied as the row returns them, without conversion, under the
            // upper-case column names used below.
            Map datosPaciente = resumenClinicoDAO.obtenerPacienteResumen(Integer.parseInt(dto.getPacienteId()));

            listaCronicos.put("Nombres", datosPaciente.get("NOMBRE"));

            listaCronicos.put("PrimerApellido", datosPaciente.get("PRIMER_APELLIDO"));

            listaCronicos.put("SegundoApellido", datosPaciente.get("SEGUNDO_APELLIDO"));

            listaCronicos.put("EntidadNacimiento", datosPaciente.get("ENTIDAD_NACIMIENTO"));

            listaCronicos.put("FechaNacimiento", datosPaciente.get("FECHA_NACIMIENTO"));

            listaCronicos.put("Sexo", datosPaciente.get("SEXO_ID"));

            listaCronicos.put("CURP", datosPaciente.get("CURP"));

            // INDIGENA_ID 10 maps to 0, any other number to 1, and a missing value to null.
            // Example: INDIGENA_ID 3 gives Etnia 1.
            listaCronicos.put("Etnia", (null != datosPaciente.get("INDIGENA_ID"))
                    ? ((Number) datosPaciente.get("INDIGENA_ID")).longValue() == 10 ? 0 : 1 : null);

            listaCronicos.put("FechaEstimada", datosPaciente.get("FECHA_ESTIMADA"));

            listaCronicos.put("Talla", datosPaciente.get("TALLA"));

            listaCronicos.put("NumeroExpediente", datosPaciente.get("NO_EXPEDIENTE"));

            listaCronicos.put("AfiliacionVigencia",
                    resumenClinicoDAO.obtenerAfiliacionResumen(Integer.parseInt(dto.getPacienteId())));

            listaCronicos.put("datosResponsable",
                    resumenClinicoDAO.obtenerDatosContacto(Integer.parseInt(dto.getPacienteId())));

            // The hospital comes from the DTO's hospitalId, which obtenerCronicos fills from the
            // logged-in user, not from the patient row.
            Map datosHospital = resumenClinicoDAO.obtenerHospitalResumen(Integer.parseInt(dto.getHospitalId()));

            listaCronicos.put("CLUES", datosHospital.get("CLUES"));

            listaCronicos.put("telefono", datosHospital.get("TELEFONO"));

            listaCronicos.put("CorreoElectronicoHospital", datosHospital.get("CORREO"));

            listaCronicos.put("listaFechasConfirmacion",
                    guiaCronicosDAO.obtenerDatosPacDiagnostico(Integer.parseInt(dto.getPacienteId())));

            // FechaProximaCita is filled from fechaProximaConsulta, while the lower-case
            // fechaProximaCita below comes from fechaProximaCita. The TreeMap is case-sensitive,
            // so both keys coexist, and obtenerCronicos reads only the capitalised one.
            listaCronicos.put("FechaProximaCita", lista.get("fechaProximaConsulta"));

            listaCronicos.put("FechaConsulta", lista.get("fechaRegistro"));

            listaCronicos.put("Peso", lista.get("peso"));

            listaCronicos.put("signosVitales", lista.get("signosVitales"));

            listaCronicos.put("CC", lista.get("cc"));

            listaCronicos.put("Sistolica", lista.get("presionAS"));

            listaCronicos.put("Diastolica", lista.get("presionAD"));

            listaCronicos.put("Glucemia", lista.get("valorGlucemia"));

            listaCronicos.put("TipoMedicion", lista.get("glucemia"));

            listaCronicos.put("Hemoglobina", lista.get("hemoglobina"));

            listaCronicos.put("FondoOjo", lista.get("fondoOjo"));

            listaCronicos.put("RevisionPies", lista.get("revisionPiesId"));

            listaCronicos.put("ColesterolTotal", lista.get("colesterolTotal"));

            listaCronicos.put("ColesterolLDL", lista.get("colesterolLDL"));

            listaCronicos.put("ColesterolHDL", lista.get("colesterolHDL"));

            listaCronicos.put("Trigliceridos", lista.get("trigliceridos"));

            listaCronicos.put("Microalbuminuria", lista.get("microalbuminuria"));

            listaCronicos.put("Creatinina", lista.get("resultadosCreatina"));

            listaCronicos.put("GrupoAyudaMutua", lista.get("ayudaMutua"));

            listaCronicos.put("GradoAdiccionTabaco", lista.get("dependenciaTabacoValor"));

            listaCronicos.put("Referencia", lista.get("referidoContrareferido"));

            listaCronicos.put("VacunaAntiinfluenza", lista.get("antiinflueza"));
            /******************* Baja *********************/
            listaCronicos.put("bajaPrograma", lista.get("bajaPrograma"));

            listaCronicos.put("fechaReingreso", lista.get("reingresoPaciente"));

            // diagnostico is stored as parsed, a List of Maps, under the key diagnosticos, where
            // obtenerCronicos picks out confirmed chronic entries.
            listaCronicos.put("diagnosticos", lista.get("diagnostico"));

            listaCronicos.put("fechaProximaCita", lista.get("fechaProximaCita"));

            // This key is read from the patient row, so the patient query has to return the column
            // under exactly this alias for the update date to appear.
            listaCronicos.put("fechaActualizacionPaciente", datosPaciente.get("fechaActualizacionPaciente"));

            // The four parsed confirmation notes are stored whole; obtenerCronicos only tests them
            // for null to decide which basal blocks to build and count.
            listaCronicos.put("listaDiabetes", listaDiabetes);

            listaCronicos.put("listaDisli", listaDisli);

            listaCronicos.put("listaObesidad", listaObesidad);
            listaCronicos.put("listahta", listaHta);

            // Each basal block copies from that condition's own confirmation note, not from the
            // latest note. The ingress key and the year key receive the same fechaIngreso text,
            // and obtenerCronicos derives the year by parsing it.
            if (listaDiabetes != null) {
                listaCronicos.put("basalDM", listaDiabetes.get("diabetesPC"));
                listaCronicos.put("basalfechaIngresoDM", listaDiabetes.get("fechaIngresoDiabetes"));
                listaCronicos.put("basalTipoDM", listaDiabetes.get("tipoDiabetes")); // catalogo
                listaCronicos.put("basalAnioDxDM", listaDiabetes.get("fechaIngresoDiabetes"));
                listaCronicos.put("basalTipoDeteccionDM", listaDiabetes.get("tipoDeteccionDiabetes")); // catalogo
                listaCronicos.put("basalTratamientoPrevioFarmacologicoDM", listaDiabetes.get("farmacologicoDiabetes")); // catalogo
                listaCronicos.put("basalTratamientoPrevioNoFarmacologicoDM",
                        listaDiabetes.get("noFarmacologicoDiabetes")); // catalogo
                listaCronicos.put("basalGlucemia", listaDiabetes.get("valorGlucemia"));
                listaCronicos.put("basalHemoglobina", listaDiabetes.get("hemoglobina"));
                listaCronicos.put("basalTipoRevisionPies", listaDiabetes.get("revisionPiesId"));
                listaCronicos.put("basalFondoOjo", listaDiabetes.get("fondoOjo"));
                // diabetesConfirmado is non-null here, because listaDiabetes is set only from it;
                // the same pairing holds for the other three blocks.
                listaCronicos.put("basalFechaCapturaDM", diabetesConfirmado.getTsCreacion());
            }
            if (listaHta != null) {
                listaCronicos.put("basalFechaIngresoHTA", listaHta.get("fechaIngresoHTA"));
                listaCronicos.put("basalAnioDxHTA", listaHta.get("fechaIngresoHTA"));
                listaCronicos.put("basalTipoDeteccionHTA", listaHta.get("tipoDeteccionHTA")); // catalogo
                listaCronicos.put("basalTratamientoPrevioFarmacologicoHTA", listaHta.get("farmacologicoHTA")); // catalogo
                listaCronicos.put("basalTratamientoPrevioNoFarmacologicoHTA", listaHta.get("noFarmacologicoHTA")); // catalogo
                listaCronicos.put("basalSistolica", listaHta.get("presionAS"));
                listaCronicos.put("basalDiastolica", listaHta.get("presionAD"));
                listaCronicos.put("basalFechaCapturaHTA", htaConfirmado.getTsCreacion());
            }
            if (listaObesidad != null) {
                listaCronicos.put("FechaIngresoObesidad", listaObesidad.get("fechaIngresoObesidad"));
                listaCronicos.put("AnioDxObesidad", listaObesidad.get("fechaIngresoObesidad"));
                listaCronicos.put("TipoDeteccionObesidad", listaObesidad.get("tipoDeteccionObesidad")); // catalogo
                listaCronicos.put("TratamientoPrevioFarmacologicoObesidad",
                        listaObesidad.get("farmacologicoObesidad")); // catalogo
                listaCronicos.put("TratamientoPrevioNoFarmacologicoObesidad",
                        listaObesidad.get("noFarmacologicoObesidad")); // catalogo
                listaCronicos.put("obesidadPeso", listaObesidad.get("peso"));
                listaCronicos.put("obesidadCC", listaObesidad.get("cc"));
                listaCronicos.put("FechaCapturaObesidad", obesidadConfirmado.getTsCreacion());
            }
            if (listaDisli != null) {
                listaCronicos.put("basalFechaIngresoDislipidemia", listaDisli.get("fechaIngresoDislipidemias"));
                listaCronicos.put("basalAnioDxDislipidemia", listaDisli.get("fechaIngresoDislipidemias"));
                listaCronicos.put("basalTipoDeteccionDislipidemia", listaDisli.get("tipoDeteccionDislipidemias")); // catalogo
                listaCronicos.put("basalTratamientoPrevioFarmacologicoDislipidemia",
                        listaDisli.get("farmacologicoDislipidemias")); // catalogo
                listaCronicos.put("basalTratamientoPrevioNoFarmacologicoDislipidemia",
                        listaDisli.get("noFarmacologicoDislipidemias")); // catalogo
                listaCronicos.put("basalColesterolTotal", listaDisli.get("colesterolTotal"));
                listaCronicos.put("basalColesterolLDL", listaDisli.get("colesterolLDL"));
                listaCronicos.put("basalColesterolHDL", listaDisli.get("colesterolHDL"));
                listaCronicos.put("basalTrigliceridos", listaDisli.get("trigliceridos"));
                listaCronicos.put("FechaCapturaDislipidemia", disliConfirmado.getTsCreacion());
            }

            // listaComplicaciones, listaNoFarma and listaPacienteControlado all read the latest
            // note, not the confirmation notes.
            listaCronicos.put("listaComplicaciones", listaComplicaciones(lista));

            listaCronicos.put("visitaDomiciliaria",
                    guiaCronicosDAO.obtenerVisitaDomiciliada(Integer.parseInt(dto.getPacienteId())));

            listaCronicos.put("listaNoFarma", listaNoFarma(lista));

            listaCronicos.put("listaPacienteControlado", listaPacienteControlado(lista));

        } catch (IOException e) {
            // The thrown RuntimeException carries only its fixed message; the Jackson error text
            // appears only in the printed stack trace.
            e.printStackTrace();
            throw new RuntimeException("Error al obtener los datos");
        }

        return listaCronicos;

    }

    /**
     * Maps the exact, case-sensitive discharge reason text to codes "1" to "6", e.g. "Perdido"
     * gives "4". Any other text returns null, which the caller writes as an empty Baja. The
     * argument must be non-null, and obtenerCronicos checks that before calling.
     */
    private String bajaPrograma(String baja) {
        if (baja.equals("Cambio de domicilio")) {
            return "1";
        }
        if (baja.equals("Rechazo al tratamiento")) {
            return "2";
        }
        if (baja.equals("Defunción")) {
            return "3";
        }
        if (baja.equals("Perdido")) {
            return "4";
        }
        if (baja.equals("Otro motivo")) {
            return "5";
        }
        if (baja.equals("Baja temporal por referencia a UNEMEEC")) {
            return "6";
        }

        return null;
    }

    /**
     * Builds the report for one patient and returns null when obtenerDatosCronicos finds no
     * chronic note. It relies on an existing patient row, signosVitales with numeric TALLA and
     * PESO values, an existing primary address row, and date texts in exactly the
     * yyyy-MM-dd'T'HH:mm:ss pattern, otherwise ParseException propagates. Sections are filled in
     * document order: identification, family and personal antecedents, basal blocks, one
     * appointment and one home visit.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public PacientesUnidadSalud obtenerCronicos(Integer pacienteId) throws ParseException {

        PacPacienteDTO pac = PacienteDAO.obtenPaciente(pacienteId);
        ObjectFactory factory = new ObjectFactory();
        FormSolicitudResumenClinicoDTO dto = new FormSolicitudResumenClinicoDTO();

        // The hospital is the current user's; the pacienteId passed in is not used by
        // obtenerHospitalId.
        Integer hospitalId = obtenerHospitalId(pacienteId);

        dto.setHospitalId(hospitalId.toString());
        dto.setPacienteId(pacienteId.toString());

        // obtenerDatosCronicos runs once for this null test and again on the next line, so each
        // query and JSON parse inside it happens twice per report.
        if (obtenerDatosCronicos(dto) == null) {
            return null;
        }
        Map datosCronicos = obtenerDatosCronicos(dto);

        List<Map> listaPatologogicos = (List<Map>) datosCronicos.get("listaPatologicos");
        // Prescriptions come straight from the DAO, not from the note JSON.
        List<Map> medicamentosPrescritos = resumenClinicoDAO.obtenerLstaMedicamentosPrescritosCronicos(pacienteId);
        List<Map> listatratamientoNoFarma = (List<Map>) datosCronicos.get("listaNoFarma");
        List<Map> listaPacienteControlado = (List<Map>) datosCronicos.get("listaPacienteControlado");
        List<Map> listaDiagnosticos = (List<Map>) datosCronicos.get("diagnosticos");
        List<Map> signosVitales = (List<Map>) datosCronicos.get("signosVitales");
        String peso = null;
        String talla = null;

        // signosVitales must be non-null, and each element is a Map with descripcion and valor.
        // When PESO or TALLA appears more than once, the last occurrence wins.
        for (Map s : signosVitales) {
            if (s.get("descripcion").toString().equals("PESO")) {
                peso = s.get("valor").toString();
            }
            if (s.get("descripcion").toString().equals("TALLA")) {
                talla = s.get("valor").toString();
            }
        }

        // TALLA must be a whole-number string; if it was never found, talla stays null and
        // parseInt throws NumberFormatException.
        Integer ta = Integer.parseInt(talla);
        // Dividing by 100.0 moves the value two decimal places, e.g. "165" becomes 1.65. The
        // "#.##" pattern keeps at most two decimals and drops trailing zeros, so "170" becomes 1.7
        // and is written as "1.7".
        double auxTa = ta.intValue() / 100.0D;
        // DecimalFormat uses the default locale's symbols, while new BigDecimal accepts only a dot
        // as its decimal mark, so the formatted height parses only under a locale whose decimal
        // separator is a dot.
        java.text.DecimalFormat df = new DecimalFormat("#.##");

        /*
         * DIAGNOSTICOS CRONICOS
         */

        Map diagnosticoDiabetes = null;
        Map diagnosticoObesidad = null;
        Map diagnosticoDisli = null;
        Map diagnosticHiper = null;
        Map diagnosticoSM = null;

        if (listaDiagnosticos != null) {

            // Only diagnostics with confirmarDiagnostico "1", dCronico "1" and a nombreCronico are
            // considered. Both flags must be present in every element, and a later matching
            // element replaces an earlier one of the same name.
            for (Map diagnostico : listaDiagnosticos) {

                if (diagnostico.get("confirmarDiagnostico").toString().equals("1")
                        && diagnostico.get("dCronico").toString().equals("1")
                        && diagnostico.get("nombreCronico") != null) {

                    // nombreCronico values DMT1 and DMT2 fill the same diabetes slot, so whichever
                    // appears later in the list is kept.
                    if (diagnostico.get("nombreCronico").toString().equals("DMT1")
                            || diagnostico.get("nombreCronico").equals("DMT2")) {
                        diagnosticoDiabetes = diagnostico;
                    }

                    if (diagnostico.get("nombreCronico").toString().equals("HTA")) {
                        diagnosticHiper = diagnostico;

                    }

                    if (diagnostico.get("nombreCronico").toString().equals("O")) {
                        diagnosticoObesidad = diagnostico;

                    }
                    if (diagnostico.get("nombreCronico").toString().equals("D")) {
                        diagnosticoDisli = diagnostico;

                    }
                    if (diagnostico.get("nombreCronico").toString().equals("SM")) {
                        diagnosticoSM = diagnostico;

                    }
                }
            }

        }

        // The primary address row must exist, because its fields are read directly from here on.
        Map direccionPrincipal = guiaCronicosDAO.obtenerDireccionPaciente(pacienteId);

        // The factory creates each nested element; nothing is attached to cda until setPaciente at
        // the end.
        PacientesUnidadSalud cda = factory.createPacientesUnidadSalud();

        PacientesUnidadSalud.Paciente paciente = factory.createPacientesUnidadSaludPaciente();

        PacientesUnidadSalud.Paciente.DatosIdentificacion datosIdentificacion = factory
                .createPacientesUnidadSaludPacienteDatosIdentificacion();

        datosIdentificacion.setNombres(pac.getNombre());
        datosIdentificacion.setPrimerApellido(pac.getPrimerApellido());
        datosIdentificacion.setSegundoApellido(pac.getSegundoApellido());
        // getEntidadCve must be a decimal digit string, or new BigInteger throws
        // NumberFormatException.
        BigInteger entidad = new BigInteger(pac.getEntidadCve());
        datosIdentificacion.setEntidadNacimiento(entidad);
        // Only year, month and day are set, so the birth date is written as a plain date with no
        // time or zone. Calendar field 5 is DAY_OF_MONTH, 2 is the zero-based MONTH (hence the +1)
        // and 1 is YEAR.
        XMLGregorianCalendar calendar = new XMLGregorianCalendarImpl();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(pac.getFechaNacimiento());
        calendar.setDay(cal.get(5));
        calendar.setMonth(cal.get(2) + 1);
        calendar.setYear(cal.get(1));
        datosIdentificacion.setFechaNacimiento(calendar);
        if (pac.getFechaEstimada() != null) {
            datosIdentificacion.setFechaEstimada(BigInteger.valueOf(pac.getFechaEstimada().intValue()));
        } else {
            datosIdentificacion.setFechaEstimada(null);
        }
        // Age is the difference of calendar years only, ignoring month and day: birth year 1990
        // against current year 2020 gives 30 even before that year's birthday.
        int edad = java.util.Calendar.getInstance().get(1) - cal.get(1);
        datosIdentificacion.setEdad(BigInteger.valueOf(edad));
        Integer sexId = Integer.valueOf(0);
        // sexoId 2 maps to 1 and every other value to 0. getSexoId must be non-null because
        // intValue is called on it.
        if (pac.getSexoId().intValue() == 2) {
            sexId = Integer.valueOf(1);
        }
        datosIdentificacion.setSexo(new BigInteger(sexId.toString()));
        datosIdentificacion.setCURP(pac.getCurp());
        // A non-null tipoDerechoId marks the patient as affiliated, and numeroAfiliacion must then
        // be present too, since toString is called on it.
        if (direccionPrincipal.get("tipoDerechoId") != null) {
            datosIdentificacion.setAfiliacion(BigInteger.valueOf(Integer.valueOf(1).intValue()));
            datosIdentificacion.setNumeroAfiliacion(direccionPrincipal.get("numeroAfiliacion").toString());
        } else {
            datosIdentificacion.setAfiliacion(BigInteger.valueOf(Integer.valueOf(0).intValue()));
            datosIdentificacion.setNumeroAfiliacion(null);
        }

        // NumeroExpediente and Etnia must both be present; Etnia is the 0/1 value derived from
        // INDIGENA_ID in obtenerDatosCronicos.
        datosIdentificacion.setNumeroExpediente(datosCronicos.get("NumeroExpediente").toString());
        datosIdentificacion.setEtnia(new BigInteger(datosCronicos.get("Etnia").toString()));
        // The same formatted height text is used here and for the appointment's Talla.
        datosIdentificacion.setTalla(new BigDecimal(df.format(auxTa)));

        // domicilio del paciente

        datosIdentificacion.setTipoVialidadRes(
                new BigInteger(direccionPrincipal.get("tipoVialidad").toString()));

        datosIdentificacion.setVialidadRes(direccionPrincipal.get("nombreVialidad").toString());

        // When present, the exterior-number letter is appended after a space: noExt 12 with
        // noExtLetra B gives "12 B".
        datosIdentificacion.setNumExtRes(direccionPrincipal.get("noExt").toString()
                + ((null != direccionPrincipal.get("noExtLetra")) ? (" " + direccionPrincipal.get("noExtLetra"))
                        : ""));
        // tipoAsentamiento, like tipoVialidad, must hold a whole number because it becomes a
        // BigInteger catalogue value.
        datosIdentificacion.setTipoAsenRes(
                new BigInteger(direccionPrincipal.get("tipoAsentamiento").toString()));

        datosIdentificacion.setNomAsenRes(direccionPrincipal.get("nombreAsentamiento").toString());

        datosIdentificacion.setCodPosRes(direccionPrincipal.get("codigoPostal").toString());

        datosIdentificacion.setEntRes(direccionPrincipal.get("entidad").toString());

        datosIdentificacion.setMpoRes(direccionPrincipal.get("municipio").toString());

        datosIdentificacion.setMpoRes(direccionPrincipal.get("municipio").toString());

        datosIdentificacion.setLocRes(direccionPrincipal.get("localidad").toString());

        Map direccionOtra = guiaCronicosDAO.obtenerDireccionPacienteOtra(pacienteId);

        /******************* OTRO DOMICILIO ***********************/

        if (direccionOtra != null) {
            // Missing numeric fields of the secondary address become null, while missing text
            // fields become the literal string "null"; with no secondary address at all, the else
            // branch applies the same split to every field.
            datosIdentificacion.setTipoVialidadOtroDom((direccionOtra.get("tipoVialidad") != null)
                    ? new BigInteger(direccionOtra.get("tipoVialidad").toString()) : null);
            datosIdentificacion.setVialidadOtroDom((direccionOtra.get("nombreVialidad") != null)
                    ? direccionOtra.get("nombreVialidad").toString() : "null");

            datosIdentificacion.setNumExtOtroDom(
                    (direccionOtra.get("noExt") != null) ? direccionOtra.get("noExt").toString() : "null");

            datosIdentificacion.setNumIntOtroDom(
                    (direccionOtra.get("noInt") != null) ? direccionOtra.get("noInt").toString() : "null");

            datosIdentificacion.setTipoAsenOtroDom((direccionOtra.get("tipoAsentamiento") != null)
                    ? new BigInteger(direccionOtra.get("tipoAsentamiento").toString()) : null);

            datosIdentificacion.setNomAsenOtroDom((direccionOtra.get("nombreAsentamiento") != null)
                    ? direccionOtra.get("nombreAsentamiento").toString() : "null");

            datosIdentificacion.setCodPosOtroDom((direccionOtra.get("codigoPostal") != null)
                    ? direccionOtra.get("codigoPostal").toString() : "null");

            datosIdentificacion.setEntOtroDom(
                    (direccionOtra.get("entidad") != null) ? direccionOtra.get("entidad").toString() : "null");

            datosIdentificacion.setMpoOtroDom((direccionOtra.get("municipio") != null)
                    ? direccionOtra.get("municipio").toString() : "null");

            datosIdentificacion.setLocOtroDom((direccionOtra.get("localidad") != null)
                    ? direccionOtra.get("localidad").toString() : "null");
        } else {
            datosIdentificacion.setTipoVialidadOtroDom(null);
            datosIdentificacion.setVialidadOtroDom("null");
            datosIdentificacion.setNumExtOtroDom("null");
            datosIdentificacion.setNumIntOtroDom("null");
            datosIdentificacion.setTipoAsenOtroDom(null);
            datosIdentificacion.setNomAsenOtroDom("null");
            datosIdentificacion.setCodPosOtroDom("null");
            datosIdentificacion.setEntOtroDom("null");
            datosIdentificacion.setMpoOtroDom("null");
            datosIdentificacion.setLocOtroDom("null");

        }

        datosIdentificacion.setCLUES(datosCronicos.get("CLUES").toString());

        // A missing telefono is sent as 0. A present value must contain only digits, with an
        // optional sign, since it becomes a BigInteger.
        datosIdentificacion.setTelefonoFijo(
                new BigInteger((null != direccionPrincipal && null != direccionPrincipal.get("telefono"))
                        ? direccionPrincipal.get("telefono").toString() : "0"));
        String celular = guiaCronicosDAO.obtenerCelularPaciente(pacienteId);

        if (celular != null)
            datosIdentificacion.setTelefonoCelular(new BigInteger(celular));
        else
            datosIdentificacion.setTelefonoCelular(null);

        datosIdentificacion.setCorreoElectronico(
                (null != direccionPrincipal.get("correo")) ? direccionPrincipal.get("correo").toString() : null);

        // ts holds the consultation Timestamp here and is reused below as scratch for each basal
        // capture date.
        Timestamp ts = (Timestamp) datosCronicos.get("FechaConsulta");
        // The patient's own registration date serves as both FechaIngreso and
        // FechaCapturaPaciente, and the same XMLGregorianCalendar instance is attached to both.
        XMLGregorianCalendar fechaCaptura = dateToGregorian(pac.getFechaRegistro());

        datosIdentificacion.setFechaIngreso(fechaCaptura);
        // Each basal block below overwrites FechaReingreso with its own ingress date, and the SM
        // block overwrites it last, so the value set here survives only when the patient has none
        // of the four confirmation notes.
        if (datosCronicos.get("fechaReingreso") != null) {
            // The text must match yyyy-MM-dd'T'HH:mm:ss with no zone or fraction; any other shape
            // throws ParseException out of this method.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date aux = sdf.parse((String) datosCronicos.get("fechaReingreso"));
            datosIdentificacion.setFechaReingreso(dateToGregorian(aux));
        } else {
            datosIdentificacion.setFechaReingreso(null);
        }

        datosIdentificacion.setFechaCapturaPaciente(fechaCaptura);

        if (datosCronicos.get("fechaActualizacionPaciente") != null) {
            // The driver gives a Timestamp ("yyyy-mm-dd hh:mm:ss.f"), whose space becomes the ISO 'T'. The
            // value is read as wall-clock time in the server's default zone.
            LocalDateTime localDateTime = LocalDateTime
                    .parse(datosCronicos.get("fechaActualizacionPaciente").toString().replace(' ', 'T'));
            Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
            Date fechaActPaciente = Date.from(instant);
            datosIdentificacion.setFechaActualizacionPaciente(dateToGregorian(fechaActPaciente));
        } else {
            datosIdentificacion.setFechaActualizacionPaciente(null);
        }

        // The identification block is attached now, but the basal blocks below still change its
        // FechaReingreso through this shared reference.
        paciente.setDatosIdentificacion(datosIdentificacion);

        /****************************************** ANTECEDENTES FAMILIARES *****************************************/

        List<Map> listaAntecedentesFamiliares = (List<Map>) datosCronicos.get("listaAntecedentesFamiliares");

        XMLGregorianCalendar fechaActualizacion = null;

        // Family antecedents come from the DAO, not the note. Each row needs numeric cveFamiliar
        // and cveAntecedente and a FechaActualizacionAntFam whose text, with its space turned into
        // 'T', parses as a LocalDateTime in the default zone.
        if (listaAntecedentesFamiliares != null)
            for (Map l : listaAntecedentesFamiliares) {
                PacientesUnidadSalud.Paciente.AntecedentesFamiliares antecedentesFamiliares = factory
                        .createPacientesUnidadSaludPacienteAntecedentesFamiliares();
                antecedentesFamiliares.setCveFamiliar(new BigInteger(l.get("cveFamiliar").toString()));

                antecedentesFamiliares.setCveAntecedente(new BigInteger(l.get("cveAntecedente").toString()));

                LocalDateTime localDateTime = LocalDateTime.parse(l.get("FechaActualizacionAntFam").toString().replace(' ', 'T'));
                Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
                Date fechaAct = Date.from(instant);
                fechaActualizacion = dateToGregorian(fechaAct);
                // Hour, minute and second are then reset to zero, so each family entry's update
                // time becomes midnight of its date, e.g. 14:25:03 becomes 00:00:00, while the
                // date part is kept.
                fechaActualizacion.setHour(0);
                fechaActualizacion.setMinute(0);
                fechaActualizacion.setSecond(0);
                antecedentesFamiliares.setFechaActualizacionAntFam(fechaActualizacion);

                // Entries are appended in DAO order; with a null list this section stays empty.
                paciente.getAntecedentesFamiliares().add(antecedentesFamiliares);

            }

        /******************************* ANTECEDENTES PERSONALES PATOLOGICOS ****************************************************/

        if (listaPatologogicos != null || listaPatologogicos.size() > 0)
            for (Map l : listaPatologogicos) {
                PacientesUnidadSalud.Paciente.AntecedentesPersonales antecedentesPersonales = factory
                        .createPacientesUnidadSaludPacienteAntecedentesPersonales();
                antecedentesPersonales.setCveAntecedente(new BigInteger((l.get("cveAntecedente") != null)
                        ? l.get("cveAntecedente").toString() : ""));
                // fecCapturaAntecedente is the note's creation time that listaPatologicos copied,
                // cast to Timestamp; unlike the family entries, its time of day is kept.
                Timestamp temp = (Timestamp) l.get("fecCapturaAntecedente");
                if (temp != null) {
                    Date aux = new Date(temp.getTime());
                    antecedentesPersonales.setFecCapturaAntecedente(dateToGregorian(aux));
                } else {
                    antecedentesPersonales.setFecCapturaAntecedente(null);
                }

                paciente.getAntecedentesPersonales().add(antecedentesPersonales);
            }

        /******************************* ANTECEDENTES PERSONALES BASALES ****************************************************/

        boolean hasDiabetes = false;
        boolean hasHiper = false;
        boolean hasDisli = false;
        boolean hasFat = false;
        boolean hasSm = false;

        // cuenta las enfermedades cronicas basales; con dos o mas se reporta SM
        int contador = 0;
        // smDate ends up as the ingress date of the second condition present, in the fixed order
        // diabetes, HTA, obesity, dyslipidemia. With HTA and obesity, HTA sets it first and
        // obesity, as the second, replaces it; with diabetes, HTA and dyslipidemia it stays at the
        // HTA date.
        Date smDate = null;

        // The presence of the diabetes confirmation note, not a diagnosis in diagnosticos, decides
        // whether this block is built and counted.
        if (datosCronicos.get("listaDiabetes") != null) {
            contador++;
            hasDiabetes = true;
            PacientesUnidadSalud.Paciente.BasalDM diabetes = factory.createPacientesUnidadSaludPacienteBasalDM();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // basalfechaIngresoDM must be present and follow the yyyy-MM-dd'T'HH:mm:ss pattern.
            Date aux = sdf.parse((String) datosCronicos.get("basalfechaIngresoDM"));
            datosIdentificacion.setFechaReingreso(dateToGregorian(aux));

            if (contador == 2) {
                smDate = aux;
            }

            java.util.Calendar calAux = java.util.Calendar.getInstance();
            calAux.setTime(aux);
            // The year of diagnosis comes from the ingress date, e.g. an ingress text starting
            // with 2018 gives AnioDxDM 2018.
            int yearAux = calAux.get(1);
            diabetes.setFechaIngresoDM(dateToGregorian(aux));
            diabetes.setAnioDxDM(BigInteger.valueOf(yearAux));
            diabetes.setTipoDM((datosCronicos.get("basalTipoDM") != null)
                    ? new BigInteger(datosCronicos.get("basalTipoDM").toString()) : null);
            diabetes.setTipoDeteccionDM((datosCronicos.get("basalTipoDeteccionDM") != null)
                    ? new BigInteger(datosCronicos.get("basalTipoDeteccionDM").toString()) : null);
            diabetes.setTratamientoPrevioFarmacologicoDM(
                    (datosCronicos.get("basalTratamientoPrevioFarmacologicoDM") != null)
                            ? new BigInteger(datosCronicos.get("basalTratamientoPrevioFarmacologicoDM").toString())
                            : null);

            diabetes.setTratamientoPrevioNoFarmacologicoDM(
                    (datosCronicos.get("basalTratamientoPrevioNoFarmacologicoDM") != null)
                            ? new BigInteger(datosCronicos.get("basalTratamientoPrevioNoFarmacologicoDM").toString())
                            : null);
            diabetes.setGlucemia((datosCronicos.get("basalGlucemia") != null)
                    ? new BigInteger(datosCronicos.get("basalGlucemia").toString()) : null);
            diabetes.setHemoglobina((datosCronicos.get("basalHemoglobina") != null)
                    ? new BigDecimal(datosCronicos.get("basalHemoglobina").toString()) : null);

            diabetes.setTipoRevisionPies((datosCronicos.get("basalTipoRevisionPies") != null)
                    ? new BigInteger(datosCronicos.get("basalTipoRevisionPies").toString()) : null);

            diabetes.setFondoOjo((datosCronicos.get("basalFondoOjo") != null)
                    ? new BigInteger(datosCronicos.get("basalFondoOjo").toString()) : null);

            // aux is reused for the capture time, which comes from the confirmation note's
            // creation timestamp rather than from the ingress date.
            if (datosCronicos.get("basalFechaCapturaDM") != null) {
                ts = (Timestamp) datosCronicos.get("basalFechaCapturaDM");
                aux = new Date(ts.getTime());
                diabetes.setFechaCapturaDM(dateToGregorian(aux));
            } else {
                aux = null;
                diabetes.setFechaCapturaDM(null);
            }

            paciente.setBasalDM(diabetes);
        }

        // The key listahta is lower-case, matching what obtenerDatosCronicos stores.
        if (datosCronicos.get("listahta") != null) {
            hasHiper = true;
            contador++;
            PacientesUnidadSalud.Paciente.BasalHTA hipertension = factory
                    .createPacientesUnidadSaludPacienteBasalHTA();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date aux = sdf.parse((String) datosCronicos.get("basalFechaIngresoHTA"));
            datosIdentificacion.setFechaReingreso(dateToGregorian(aux));
            // HTA sets smDate whatever contador is; if HTA is the first condition found, the block
            // that raises contador to 2 replaces it.
            smDate = aux;
            java.util.Calendar calAux = java.util.Calendar.getInstance();
            calAux.setTime(aux);
            int yearAux = calAux.get(1);
            hipertension.setFechaIngresoHTA(dateToGregorian(aux));
            hipertension.setAnioDxHTA(BigInteger.valueOf(yearAux));
            hipertension.setTipoDeteccionHTA((datosCronicos.get("basalTipoDeteccionHTA") != null)
                    ? new BigInteger(datosCronicos.get("basalTipoDeteccionHTA").toString()) : null);

            hipertension.setTratamientoPrevioFarmacologicoHTA(
                    (datosCronicos.get("basalTratamientoPrevioFarmacologicoHTA") != null)
                            ? new BigInteger(datosCronicos.get("basalTratamientoPrevioFarmacologicoHTA").toString())
                            : null);

            hipertension.setTratamientoPrevioNoFarmacologicoHTA(
                    (datosCronicos.get("basalTratamientoPrevioNoFarmacologicoHTA") != null)
                            ? new BigInteger(datosCronicos.get("basalTratamientoPrevioNoFarmacologicoHTA").toString())
                            : null);

            hipertension.setSistolica((datosCronicos.get("basalSistolica") != null)
                    ? new BigInteger(datosCronicos.get("basalSistolica").toString()) : null);

            hipertension.setDiastolica((datosCronicos.get("basalDiastolica") != null)
                    ? new BigInteger(datosCronicos.get("basalDiastolica").toString()) : null);

            if (datosCronicos.get("basalFechaCapturaHTA") != null) {
                ts = (Timestamp) datosCronicos.get("basalFechaCapturaHTA");
                aux = new Date(ts.getTime());
                hipertension.setFechaCapturaHTA(dateToGregorian(aux));
            } else {
                aux = null;
                hipertension.setFechaCapturaHTA(null);
            }

            paciente.setBasalHTA(hipertension);
        }

        // Obesity keys have no basal prefix (FechaIngresoObesidad, obesidadPeso), matching
        // obtenerDatosCronicos; peso and CC become BigDecimal, so they may carry decimals.
        if (datosCronicos.get("listaObesidad") != null) {
            contador++;
            hasFat = true;
            PacientesUnidadSalud.Paciente.BasalObesidad obesidad = factory
                    .createPacientesUnidadSaludPacienteBasalObesidad();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date aux = sdf.parse((String) datosCronicos.get("FechaIngresoObesidad"));
            datosIdentificacion.setFechaReingreso(dateToGregorian(aux));
            // At contador 2, obesity is the second condition found, so its ingress date becomes
            // smDate.
            if (contador == 2) {
                smDate = aux;
            }
            java.util.Calendar calAux = java.util.Calendar.getInstance();
            calAux.setTime(aux);
            int yearAux = calAux.get(1);
            obesidad.setFechaIngresoObesidad(dateToGregorian(aux));
            obesidad.setAnioDxObesidad(BigInteger.valueOf(yearAux));
            obesidad.setTipoDeteccionObesidad((datosCronicos.get("TipoDeteccionObesidad") != null)
                    ? new BigInteger(datosCronicos.get("TipoDeteccionObesidad").toString()) : null);

            obesidad.setTratamientoPrevioFarmacologicoObesidad(
                    (datosCronicos.get("TratamientoPrevioFarmacologicoObesidad") != null)
                            ? new BigInteger(datosCronicos.get("TratamientoPrevioFarmacologicoObesidad").toString())
                            : null);

            obesidad.setTratamientoPrevioNoFarmacologicoObesidad(
                    (datosCronicos.get("TratamientoPrevioNoFarmacologicoObesidad") != null)
                            ? new BigInteger(datosCronicos.get("TratamientoPrevioNoFarmacologicoObesidad").toString())
                            : null);

            obesidad.setPeso((datosCronicos.get("obesidadPeso") != null)
                    ? new BigDecimal(datosCronicos.get("obesidadPeso").toString()) : null);

            obesidad.setCC((datosCronicos.get("obesidadCC") != null)
                    ? new BigDecimal(datosCronicos.get("obesidadCC").toString()) : null);

            if (datosCronicos.get("FechaCapturaObesidad") != null) {
                ts = (Timestamp) datosCronicos.get("FechaCapturaObesidad");
                aux = new Date(ts.getTime());
                obesidad.setFechaCapturaObesidad(dateToGregorian(aux));
            } else {
                obesidad.setFechaCapturaObesidad(null);
            }

            paciente.setBasalObesidad(obesidad);
        }

        if (datosCronicos.get("listaDisli") != null) {
            contador++;
            hasDisli = true;
            PacientesUnidadSalud.Paciente.BasalDislip dislipidemia = factory
                    .createPacientesUnidadSaludPacienteBasalDislip();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date aux = sdf.parse((String) datosCronicos.get("basalFechaIngresoDislipidemia"));
            datosIdentificacion.setFechaReingreso(dateToGregorian(aux));
            if (contador == 2) {
                smDate = aux;
            }
            java.util.Calendar calAux = java.util.Calendar.getInstance();
            calAux.setTime(aux);
            int yearAux = calAux.get(1);
            dislipidemia.setFechaIngresoDislipidemia(dateToGregorian(aux));
            dislipidemia.setAnioDxDislipidemia(BigInteger.valueOf(yearAux));
            dislipidemia.setTipoDeteccionDislipidemia((datosCronicos.get("basalTipoDeteccionDislipidemia") != null)
                    ? new BigInteger(datosCronicos.get("basalTipoDeteccionDislipidemia").toString()) : null);

            dislipidemia.setTratamientoPrevioFarmacologicoDislipidemia(
                    (datosCronicos.get("basalTratamientoPrevioFarmacologicoDislipidemia") != null)
                            ? new BigInteger(datosCronicos.get("basalTratamientoPrevioFarmacologicoDislipidemia").toString())
                            : null);

            dislipidemia.setTratamientoPrevioNoFarmacologicoDislipidemia(
                    (datosCronicos.get("basalTratamientoPrevioNoFarmacologicoDislipidemia") != null)
                            ? new BigInteger(datosCronicos.get("basalTratamientoPrevioNoFarmacologicoDislipidemia").toString())
                            : null);

            dislipidemia.setColesterolTotal((datosCronicos.get("basalColesterolTotal") != null)
                    ? new BigInteger(datosCronicos.get("basalColesterolTotal").toString()) : null);

            dislipidemia.setColesterolLDL((datosCronicos.get("basalColesterolLDL") != null)
                    ? new BigInteger(datosCronicos.get("basalColesterolLDL").toString()) : null);

            dislipidemia.setColesterolHDL((datosCronicos.get("basalColesterolHDL") != null)
                    ? new BigInteger(datosCronicos.get("basalColesterolHDL").toString()) : null);

            dislipidemia.setTrigliceridos((datosCronicos.get("basalTrigliceridos") != null)
                    ? new BigInteger(datosCronicos.get("basalTrigliceridos").toString()) : null);

            // Without FechaCapturaDislipidemia the capture field is simply left unset.
            if (datosCronicos.get("FechaCapturaDislipidemia") != null) {
                ts = (Timestamp) datosCronicos.get("FechaCapturaDislipidemia");
                aux = new Date(ts.getTime());
                dislipidemia.setFechaCapturaDislipidemia(dateToGregorian(aux));
            }

            paciente.setBasalDislip(dislipidemia);
        }

        // The SM block's ingress date, year and capture date all come from smDate, which also
        // becomes the final FechaReingreso. Example: with only diabetes and obesity notes,
        // contador is 2 and every SM date is the obesity ingress date.
        if (contador >= 2) {
            hasSm = true;
            PacientesUnidadSalud.Paciente.BasalSM sm = factory.createPacientesUnidadSaludPacienteBasalSM();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            datosIdentificacion.setFechaReingreso(dateToGregorian(smDate));
            java.util.Calendar calAux = java.util.Calendar.getInstance();
            calAux.setTime(smDate);
            int yearAux = calAux.get(1);
            sm.setFechaIngresoSM(dateToGregorian(smDate));
            sm.setAnioDxSM(BigInteger.valueOf(yearAux));
            sm.setFechaCapturaSM(dateToGregorian(smDate));
            paciente.setBasalSM(sm);
        }

        /******************************************************************* Citas *******************************************/

        PacientesUnidadSalud.Paciente.CitasPaciente citasPaciente = factory
                .createPacientesUnidadSaludPacienteCitasPaciente();

        // One Cita per document, filled from the latest chronic note.
        PacientesUnidadSalud.Paciente.CitasPaciente.Cita cita = factory
                .createPacientesUnidadSaludPacienteCitasPacienteCita();

        Date aux = null;

        if (datosCronicos.get("FechaConsulta") != null) {
            ts = (Timestamp) datosCronicos.get("FechaConsulta");
            aux = new Date(ts.getTime());
            cita.setFechaConsulta(dateToGregorian(aux));
        } else {
            cita.setFechaConsulta(null);
        }

        // The next-appointment text must follow the same yyyy-MM-dd'T'HH:mm:ss pattern.
        if (datosCronicos.get("FechaProximaCita") != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            aux = sdf.parse((String) datosCronicos.get("FechaProximaCita"));
            cita.setFechaProximaCita(dateToGregorian(aux));
        } else {
            cita.setFechaProximaCita(null);
        }

        // peso must have been found in signosVitales, since new BigDecimal needs a non-null
        // numeric string.
        cita.setPeso(new BigDecimal(peso));
        cita.setTalla(new BigDecimal(df.format(auxTa)));
        cita.setCC((datosCronicos.get("CC") != null) ? new BigDecimal(datosCronicos.get("CC").toString()) : null);
        cita.setSistolica((datosCronicos.get("Sistolica") != null)
                ? new BigInteger(datosCronicos.get("Sistolica").toString()) : null);

        cita.setDiastolica((datosCronicos.get("Diastolica") != null)
                ? new BigInteger(datosCronicos.get("Diastolica").toString()) : null);

        cita.setGlucemia((datosCronicos.get("Glucemia") != null)
                ? new BigInteger(datosCronicos.get("Glucemia").toString()) : null);

        cita.setTipoMedicion((datosCronicos.get("TipoMedicion") != null)
                ? new BigInteger(datosCronicos.get("TipoMedicion").toString()) : null);

        cita.setHemoglobina((datosCronicos.get("Hemoglobina") != null)
                ? new BigDecimal(datosCronicos.get("Hemoglobina").toString()) : null);

        cita.setFondoOjo((datosCronicos.get("FondoOjo") != null)
                ? new BigInteger(datosCronicos.get("FondoOjo").toString()) : null);

        cita.setRevisionPies((datosCronicos.get("RevisionPies") != null)
                ? new BigInteger(datosCronicos.get("RevisionPies").toString()) : null);

        cita.setColesterolTotal((datosCronicos.get("ColesterolTotal") != null)
                ? new BigInteger(datosCronicos.get("ColesterolTotal").toString()) : null);

        cita.setColesterolLDL((datosCronicos.get("ColesterolLDL") != null)
                ? new BigInteger(datosCronicos.get("ColesterolLDL").toString()) : null);

        cita.setColesterolHDL((datosCronicos.get("ColesterolHDL") != null)
                ? new BigInteger(datosCronicos.get("ColesterolHDL").toString()) : null);

        cita.setTrigliceridos((datosCronicos.get("Trigliceridos") != null)
                ? new BigInteger(datosCronicos.get("Trigliceridos").toString()) : null);

        cita.setMicroalbuminuria((datosCronicos.get("Microalbuminuria") != null)
                ? new BigInteger(datosCronicos.get("Microalbuminuria").toString()) : null);

        cita.setCreatinina((datosCronicos.get("Creatinina") != null)
                ? new BigDecimal(datosCronicos.get("Creatinina").toString()) : null);

        cita.setGrupoAyudaMutua((datosCronicos.get("GrupoAyudaMutua") != null)
                ? new BigInteger(datosCronicos.get("GrupoAyudaMutua").toString()) : null);

        // The tobacco dependence text is mapped by calculaGradoAdiccion, e.g. "Dependencia
        // moderada" gives 3 and an unrecognised text gives 0.
        cita.setGradoAdiccionTabaco((datosCronicos.get("GradoAdiccionTabaco") != null)
                ? new BigInteger(calculaGradoAdiccion(datosCronicos.get("GradoAdiccionTabaco").toString())) : null);

        // A referral value of "0" is written as no value; any other value must be a whole number.
        if (datosCronicos.get("Referencia") != null && datosCronicos.get("Referencia").toString().equals("0")) {
            cita.setReferencia(null);
        } else {
            cita.setReferencia((datosCronicos.get("Referencia") != null)
                    ? new BigInteger(datosCronicos.get("Referencia").toString()) : null);
        }

        // An unrecognised discharge reason leaves Baja empty instead of failing.
        if (datosCronicos.get("bajaPrograma") != null) {
            String numeroBaja = bajaPrograma(datosCronicos.get("bajaPrograma").toString());
            if (numeroBaja != null)
                cita.setBaja(new BigInteger(numeroBaja));
            else
                cita.setBaja(null);
        } else {
            cita.setBaja(null);
        }

        cita.setVacunaAntiinfluenza((datosCronicos.get("VacunaAntiinfluenza") != null)
                ? new BigInteger(datosCronicos.get("VacunaAntiinfluenza").toString()) : null);

        // Positions 0 to 4 follow listaPacienteControlado's fixed order DM, HTA, obesity,
        // dyslipidemia, SM, and these five get calls need all five entries to exist.
        Map controladoDiabetes = listaPacienteControlado.get(0);
        Map controladoHipertension = listaPacienteControlado.get(1);
        Map controladoObesidad = listaPacienteControlado.get(2);
        Map controladoDislip = listaPacienteControlado.get(3);
        Map controladoSM = listaPacienteControlado.get(4);

        // A control status is written only for conditions whose basal block was built, and for SM
        // only when its block was built; code "4", given when no status was captured, is written
        // as no value. Example: a diabetes note plus pacienteControladoDiabetes "No controlada"
        // gives ControlDM 2.
        if (hasDiabetes) {
            if (controladoDiabetes.get("ControlDM").toString().equals("4")) {
                cita.setControlDM(null);
            } else {
                cita.setControlDM(new BigInteger(controladoDiabetes.get("ControlDM").toString()));
            }
        }

        if (hasHiper) {
            if (controladoHipertension.get("ControlHTA").toString().equals("4")) {
                cita.setControlHTA(null);

            } else {
                cita.setControlHTA(new BigInteger(controladoHipertension.get("ControlHTA").toString()));
            }
        }

        if (hasFat) {
            if (controladoObesidad.get("ControlObesidad").toString().equals("4")) {
                cita.setControlObesidad(null);

            } else {
                cita.setControlObesidad(new BigInteger(controladoObesidad.get("ControlObesidad").toString()));
            }
        }

        if (hasDisli) {
            if (controladoDislip.get("ControlDislipidemia").toString().equals("4")) {
                cita.setControlDislipidemia(null);

            } else {
                cita.setControlDislipidemia(
                        new BigInteger(controladoDislip.get("ControlDislipidemia").toString()));
            }
        }

        if (hasSm) {
            if (controladoSM.get("ControlSM").toString().equals("4")) {
                cita.setControlSM(null);

            } else {
                cita.setControlSM(new BigInteger(controladoSM.get("ControlSM").toString()));
            }
        }

        // The cast works because Timestamp extends Date; dateToGregorian needs a non-null value,
        // so this line requires FechaConsulta to be present.
        cita.setFechaCapturaCita(dateToGregorian((Date) datosCronicos.get("FechaConsulta")));

        /*
         * TRATAMIENTO NO FARMACOLOGICO
         */
        PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico tratamientoNoFarmacologico = factory
                .createPacientesUnidadSaludPacienteCitasPacienteCitaTratamientoNoFarmacologico();

        // Entries coded "0" are skipped, and each kept one needs FechaCapturaNF as a Timestamp.
        // Example: noFarmaAlimenta 1 and noFarmaActividad 0 yield a single NoFarmacologico whose
        // code "01" becomes BigInteger 1.
        for (Map noFarma : listatratamientoNoFarma) {
            if (!noFarma.get("cveTraNoFarma").toString().equals("0")) {
                PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico noFarmacologico = factory
                        .createPacientesUnidadSaludPacienteCitasPacienteCitaTratamientoNoFarmacologicoNoFarmacologico();
                noFarmacologico.setCveTraNoFarma(new BigInteger(noFarma.get("cveTraNoFarma").toString()));
                Timestamp temp1 = (Timestamp) noFarma.get("FechaCapturaNF");
                Date temp2 = new Date(temp1.getTime());
                noFarmacologico.setFechaCapturaNF(dateToGregorian(temp2));
                tratamientoNoFarmacologico.getNoFarmacologico().add(noFarmacologico);

            }
        }

        cita.setTratamientoNoFarmacologico(tratamientoNoFarmacologico);

        /*
         * MEDICAMENTOS
         */
        PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos medicamentos = factory
                .createPacientesUnidadSaludPacienteCitasPacienteCitaMedicamentos();

        List<Map> listaMedicamentos = new ArrayList();

        if (medicamentosPrescritos != null)

            for (Map med : medicamentosPrescritos) {
                // Each prescription row becomes one Medicamento, in the order the DAO returns
                // them.
                PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento medicamento = factory
                        .createPacientesUnidadSaludPacienteCitasPacienteCitaMedicamentosMedicamento();
                // claveMedicamento must be a whole-number string. fechaPrescripcion is a Timestamp or
                // ISO local date-time, read in the server's default zone.
                medicamento.setCveMedicamento(new BigInteger(med.get("claveMedicamento").toString()));
                LocalDateTime localDateTime = LocalDateTime.parse(med.get("fechaPrescripcion").toString().replace(' ', 'T'));
                Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
                Date fechaP = Date.from(instant);
                medicamento.setFechaCapturaMed(dateToGregorian(fechaP));
                medicamentos.getMedicamento().add(medicamento);
            }

        cita.setMedicamentos(medicamentos);

        /*
         * COMPLICACIONES
         */

        PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones complicaciones = factory
                .createPacientesUnidadSaludPacienteCitasPacienteCitaComplicaciones();

        List<Map> listaComplicaciones = (List<Map>) datosCronicos.get("listaComplicaciones");

        if (listaComplicaciones != null)
            for (Map l : listaComplicaciones) {
                PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion complicacion = factory
                        .createPacientesUnidadSaludPacienteCitasPacienteCitaComplicacionesComplicacion();
                // A missing code falls back to 0; entries from listaComplicaciones always carry
                // one.
                complicacion.setCveComplicacion(new BigInteger(
                        (l.get("cveComplicacion") != null) ? l.get("cveComplicacion").toString() : "0"));
                // FechaCapturaCom is the creation timestamp that listaComplicaciones copied from
                // fechaRegistro, cast to Date.
                complicacion.setFechaCapturaCom(dateToGregorian((Date) l.get("FechaCapturaCom")));
                complicaciones.getComplicacion().add(complicacion);
            }

        cita.setComplicaciones(complicaciones);

        // CitasPaciente takes its single Cita through setCita.
        citasPaciente.setCita(cita);
        paciente.setCitasPaciente(citasPaciente);

        /**************************************************************** Visitas Domiciliarias ****************************************************************/

        PacientesUnidadSalud.Paciente.VisitasDomiciliarias visitasDomiciliarias = factory
                .createPacientesUnidadSaludPacienteVisitasDomiciliarias();

        // The Visita element is attached even when there is no home-visit row, and then all its
        // fields stay unset.
        PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita visita = factory
                .createPacientesUnidadSaludPacienteVisitasDomiciliariasVisita();

        if (datosCronicos.get("visitaDomiciliaria") != null) {

            Map mapVisita = (Map) datosCronicos.get("visitaDomiciliaria");

            // resultadoVisita must come back as a Long for this cast. Only value 2 sets a
            // next-visit date, and that date must then be a non-null Date.
            if (((Long) mapVisita.get("resultadoVisita")).equals(Long.valueOf(2))) {
                visita.setFechaProximaVisita(dateToGregorian((Date) mapVisita.get("fechaProximaVisita")));
            } else {
                visita.setFechaProximaVisita(null);
            }

            // fechaVisita uses the same space-to-'T' conversion in the default zone, and its time
            // is then cleared to midnight like the family antecedent dates.
            LocalDateTime localDateTime = LocalDateTime.parse(mapVisita.get("fechaVisita").toString().replace(' ', 'T'));
            Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
            Date fechaVisita = Date.from(instant);
            XMLGregorianCalendar temp = dateToGregorian(fechaVisita);
            temp.setHour(0);
            temp.setMinute(0);
            temp.setSecond(0);
            visita.setFechaVisita(temp);
            // The result is also written as a number, and a missing observation is sent as an
            // empty string.
            visita.setResultadoVisita((mapVisita.get("resultadoVisita") != null)
                    ? new BigInteger(mapVisita.get("resultadoVisita").toString()) : null);
            visita.setObservaciones(
                    (mapVisita.get("observaciones") != null) ? mapVisita.get("observaciones").toString() : "");

            // The capture time keeps its full time of day.
            localDateTime = LocalDateTime.parse(mapVisita.get("fechaRegistro").toString().replace(' ', 'T'));
            instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
            Date fechaRegistro = Date.from(instant);
            visita.setFechaCapturaVis(dateToGregorian(fechaRegistro));

        }

        visitasDomiciliarias.setVisita(visita);
        paciente.setVisitasDomiciliarias(visitasDomiciliarias);

        cda.setPaciente(paciente);

        return cda;
    }

    /**
     * Funcion para convertir una fecha de Java a XMLGregorianCalendar
     * 
     * @param date
     * @return
     */
    private XMLGregorianCalendar dateToGregorian(Date date) {
        // Copies year, month, day, hour, minute and second from a default-zone Calendar and leaves
        // milliseconds and zone offset undefined, so the XML value has no fraction and no offset:
        // a Date at 15:30:12.500 local time gives 15:30:12. The date must be non-null, because
        // Calendar.setTime dereferences it.
        XMLGregorianCalendar calendar = new XMLGregorianCalendarImpl();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(date);
        // The field numbers are Calendar constants: 5 is DAY_OF_MONTH, 2 is the zero-based MONTH,
        // 1 is YEAR, 12 is MINUTE and 13 is SECOND.
        calendar.setDay(cal.get(5));
        calendar.setMonth(cal.get(2) + 1);
        calendar.setYear(cal.get(1));
        calendar.setHour(cal.get(Calendar.HOUR_OF_DAY));
        calendar.setMinute(cal.get(12));
        calendar.setSecond(cal.get(13));
        return calendar;
    }

    /**
     * Metodo que permite mapear el grado de adiccion a integer
     *
     * @param gradoStr
     * @return grado
     */
    public String calculaGradoAdiccion(String gradoStr) {
        // Defaults to "0", which is also the result for null, empty or unrecognised text.
        String resultado = "0";
        if ((null != gradoStr) && !gradoStr.equals("")) {
            // Matching ignores case but not accents or spacing, so "dependencia débil" matches
            // while "Dependencia debil" returns "0".
            if ("No dependencia".equalsIgnoreCase(gradoStr)) {
                resultado = "1";
            } else if ("Dependencia débil".equalsIgnoreCase(gradoStr)) {
                resultado = "2";
            } else if ("Dependencia moderada".equalsIgnoreCase(gradoStr)) {
                resultado = "3";
            } else if ("Fuerte dependencia".equalsIgnoreCase(gradoStr)) {
                resultado = "4";
            } else if ("Dependencia muy fuerte".equalsIgnoreCase(gradoStr)) {
                resultado = "5";
            }
        }
        return resultado;
    }

}
