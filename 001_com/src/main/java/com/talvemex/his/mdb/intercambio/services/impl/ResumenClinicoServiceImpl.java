/*
 * Builds an HL7 CDA clinical summary for one patient as a JAXB tree, and separately gathers that
 * patient's data into a map for a printable summary. getResumenClinico resolves the hospital from
 * the authenticated user's role and loads the patient. It then fills the fixed header fields and
 * calls one builder for each header block: patient, recipient, author, data enterer, custodian,
 * signer and episode. Last it calls cuerpoDocumento, which adds eighteen body sections in a fixed
 * order and hands table, address and entry building to shared helpers. The builders share only the
 * ObjectFactory passed in, the DAOs and the two synchronized date formatters, and most timestamps
 * carry a fixed -0600 offset. validarPacienteHospital separately checks that the patient exists
 * and has a record and an event in the user's hospital.
 */
package com.talvemex.his.mdb.intercambio.services.impl;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacSpssMybatis;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.IntercambioCronicosMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.PSGMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.BitacoraIntercambioInformacionDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.PGSDAO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosDireccionDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosGeneralesEventoDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.SecurityUtil;
import com.talvemex.his.mdb.util.Utilerias;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;

import org.hl7.v3.resumenClinico.AD;
import org.hl7.v3.resumenClinico.AdxpCountry;
import org.hl7.v3.resumenClinico.AdxpCounty;
import org.hl7.v3.resumenClinico.AdxpDeliveryInstallationArea;
import org.hl7.v3.resumenClinico.AdxpDeliveryInstallationType;
import org.hl7.v3.resumenClinico.AdxpHouseNumber;
import org.hl7.v3.resumenClinico.AdxpHouseNumberNumeric;
import org.hl7.v3.resumenClinico.AdxpPostalCode;
import org.hl7.v3.resumenClinico.AdxpPrecinct;
import org.hl7.v3.resumenClinico.AdxpState;
import org.hl7.v3.resumenClinico.AdxpStreetName;
import org.hl7.v3.resumenClinico.AdxpStreetNameType;
import org.hl7.v3.resumenClinico.AdxpUnitID;
import org.hl7.v3.resumenClinico.AdxpUnitType;
import org.hl7.v3.resumenClinico.CD;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.CS;
import org.hl7.v3.resumenClinico.CV;
import org.hl7.v3.resumenClinico.ED;
import org.hl7.v3.resumenClinico.EnFamily;
import org.hl7.v3.resumenClinico.EnGiven;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.INT;
import org.hl7.v3.resumenClinico.IVLPQ;
import org.hl7.v3.resumenClinico.IVLTS;
import org.hl7.v3.resumenClinico.IVXBTS;
import org.hl7.v3.resumenClinico.ON;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.PN;
import org.hl7.v3.resumenClinico.POCDMT000040Act;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedAuthor;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedCustodian;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedEntity;
import org.hl7.v3.resumenClinico.POCDMT000040Author;
import org.hl7.v3.resumenClinico.POCDMT000040AuthoringDevice;
import org.hl7.v3.resumenClinico.POCDMT000040Birthplace;
import org.hl7.v3.resumenClinico.POCDMT000040ClinicalDocument;
import org.hl7.v3.resumenClinico.POCDMT000040Component1;
import org.hl7.v3.resumenClinico.POCDMT000040Component2;
import org.hl7.v3.resumenClinico.POCDMT000040Component3;
import org.hl7.v3.resumenClinico.POCDMT000040Component4;
import org.hl7.v3.resumenClinico.POCDMT000040Consumable;
import org.hl7.v3.resumenClinico.POCDMT000040Custodian;
import org.hl7.v3.resumenClinico.POCDMT000040CustodianOrganization;
import org.hl7.v3.resumenClinico.POCDMT000040DataEnterer;
import org.hl7.v3.resumenClinico.POCDMT000040DocumentationOf;
import org.hl7.v3.resumenClinico.POCDMT000040EncompassingEncounter;
import org.hl7.v3.resumenClinico.POCDMT000040Entry;
import org.hl7.v3.resumenClinico.POCDMT000040EntryRelationship;
import org.hl7.v3.resumenClinico.POCDMT000040Guardian;
import org.hl7.v3.resumenClinico.POCDMT000040HealthCareFacility;
import org.hl7.v3.resumenClinico.POCDMT000040InformationRecipient;
import org.hl7.v3.resumenClinico.POCDMT000040InfrastructureRootTypeId;
import org.hl7.v3.resumenClinico.POCDMT000040IntendedRecipient;
import org.hl7.v3.resumenClinico.POCDMT000040LegalAuthenticator;
import org.hl7.v3.resumenClinico.POCDMT000040Location;
import org.hl7.v3.resumenClinico.POCDMT000040ManufacturedProduct;
import org.hl7.v3.resumenClinico.POCDMT000040Material;
import org.hl7.v3.resumenClinico.POCDMT000040Observation;
import org.hl7.v3.resumenClinico.POCDMT000040ObservationRange;
import org.hl7.v3.resumenClinico.POCDMT000040Organization;
import org.hl7.v3.resumenClinico.POCDMT000040Organizer;
import org.hl7.v3.resumenClinico.POCDMT000040Participant2;
import org.hl7.v3.resumenClinico.POCDMT000040ParticipantRole;
import org.hl7.v3.resumenClinico.POCDMT000040Patient;
import org.hl7.v3.resumenClinico.POCDMT000040PatientRole;
import org.hl7.v3.resumenClinico.POCDMT000040Performer1;
import org.hl7.v3.resumenClinico.POCDMT000040Performer2;
import org.hl7.v3.resumenClinico.POCDMT000040Person;
import org.hl7.v3.resumenClinico.POCDMT000040Place;
import org.hl7.v3.resumenClinico.POCDMT000040Procedure;
import org.hl7.v3.resumenClinico.POCDMT000040RecordTarget;
import org.hl7.v3.resumenClinico.POCDMT000040ReferenceRange;
import org.hl7.v3.resumenClinico.POCDMT000040RelatedSubject;
import org.hl7.v3.resumenClinico.POCDMT000040ResponsibleParty;
import org.hl7.v3.resumenClinico.POCDMT000040Section;
import org.hl7.v3.resumenClinico.POCDMT000040ServiceEvent;
import org.hl7.v3.resumenClinico.POCDMT000040StructuredBody;
import org.hl7.v3.resumenClinico.POCDMT000040Subject;
import org.hl7.v3.resumenClinico.POCDMT000040SubstanceAdministration;
import org.hl7.v3.resumenClinico.PQ;
import org.hl7.v3.resumenClinico.ParticipationPhysicalPerformer;
import org.hl7.v3.resumenClinico.RoleClassManufacturedProduct;
import org.hl7.v3.resumenClinico.SC;
import org.hl7.v3.resumenClinico.ST;
import org.hl7.v3.resumenClinico.StrucDocParagraph;
import org.hl7.v3.resumenClinico.StrucDocTable;
import org.hl7.v3.resumenClinico.StrucDocTbody;
import org.hl7.v3.resumenClinico.StrucDocTd;
import org.hl7.v3.resumenClinico.StrucDocText;
import org.hl7.v3.resumenClinico.StrucDocThead;
import org.hl7.v3.resumenClinico.StrucDocTr;
import org.hl7.v3.resumenClinico.TEL;
import org.hl7.v3.resumenClinico.TS;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryAct;
import org.hl7.v3.resumenClinico.XActClassDocumentEntryOrganizer;
import org.hl7.v3.resumenClinico.XActMoodDocumentObservation;
import org.hl7.v3.resumenClinico.XActRelationshipEntry;
import org.hl7.v3.resumenClinico.XActRelationshipEntryRelationship;
import org.hl7.v3.resumenClinico.XDocumentActMood;
import org.hl7.v3.resumenClinico.XDocumentProcedureMood;
import org.hl7.v3.resumenClinico.XDocumentSubject;
import org.hl7.v3.resumenClinico.XDocumentSubstanceMood;
import org.hl7.v3.resumenClinico.XServiceEventPerformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean registered as "resumenClinicoService". It builds the HL7 CDA clinical summary from
 * patient and hospital data: the header and the sections and entries (diagnoses, procedures,
 * medications, vital signs, laboratory results, treatment plan and prognosis), from JAXB types
 * created through the HL7 v3 ObjectFactory passed in. Every public method runs inside a Spring
 * transaction, because the annotation is on the class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

    // Injected by name through @Resource, and the source of most queries made by the CDA builders.
    // A separate field named ResumenClinicoDAO, with a capital R, holds the MyBatis mapper
    // instead. The two names differ only in the case of their first letter, so check which one a
    // call uses before moving it.
    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;
    @Resource
    private PGSDAO pgsDAO;
    // MyBatis mapper used by the printable summary queries and by the vital signs list that
    // cuerpoDocumento reads. It is a different bean from pgsDAO above, although the two names
    // differ only in letter order and case.
    @Autowired
    PSGMybatis pgSDAO;
    // Besides the SPSS list for the printable summary, this mapper supplies the event record read
    // by datosEncuentro. It also supplies the patient record that obtenerFechaPatologicos loads
    // again for every birth-date calculation.
    @Autowired
    private PacSpssMybatis paCSpssDAO;
    // Used only by imprimirResumenClinico, for the hospital's header data and its image.
    @Resource
    private FormatosDAO formatosDAO;
    // Lists the patient's mails and phones for the printable summary. The agent id and agent type
    // set on the query object decide which ones come back.
    @Autowired
    private PersonalDAOMyBatis personalDAO;
    // Supplies the two address variants of the printable summary, which are asked for with the
    // literal labels "Normal" and "Otra".
    @Resource
    private PacienteDAO pacienteDAO;
    @Resource
    private PacAfiliacionDAO pacAfiliacionDAO;
    // Maps the authenticated user's numeric role to a hospital. validarPacienteHospital,
    // imprimirResumenClinico and getResumenClinico all start with this lookup, so every document
    // and check is scoped to the user's hospital.
    @Resource
    private HospitalDAO hospitalDAO;
    // This field has the same name as the imported HospitalDAO type. Java looks up a simple name
    // as a variable before it looks it up as a type, so a call written
    // HospitalDAO.obtenPaciente(...) runs on this MyBatis field, not on the @Resource hospitalDAO.
    @Autowired
    private HospitalDAOMybatis HospitalDAO;
    // Answers the two existence checks in validarPacienteHospital: whether the patient has a
    // record, and an event, in the user's hospital.
    @Autowired
    private IntercambioCronicosMybatis intercambioCronicosDAO;
    // The same name overlap applies here. Every expression written ResumenClinicoDAO.x(...) runs
    // on this MyBatis mapper, while resumenClinicoDAO with a lower-case r runs on the @Resource
    // DAO. Some helpers, such as listaDiagnosticos and listaMedicamentosPrescritos, use different
    // ones for the same kind of lookup.
    @Autowired
    private ResumenClinicoMybatis ResumenClinicoDAO;

    // Formats the start dates shown in the tobacco, alcohol and substance tables. The quoted 'z'
    // prints a literal lowercase letter and not a zone, so a date at midnight on 2008-03-15 prints
    // as "2008-03-15T00:00:00z". The synchronized override protects the shared instance in the
    // same way as df below.
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'z'") {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    };

    // These status values are read once from EstatusResponse when the bean is created.
    // imprimirResumenClinico returns OK on success, and its failure branch passes the literal 0.
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private int OK = EstatusResponse.OK.getEstatus();

    //Variables para generar el Resumen Clínico
    //Generador del Resumen
    private static final String OID_SASA = "2.16.840.1.113883.3.215.5.79.6";
    // getResumenClinico reads only VERSION_DOCUMENTO from these header constants. The builders
    // write the OIDs, names, confidentiality code and date placeholder as literals of their own,
    // so changing one of these values alone does not change the generated document.
    private static final String OID_GENERADOR_DOCUMENTO = "2.16.840.1.113883.3.215.5.79.6";
    //Episodio
    private static final String OID_EPISODIO = "2.16.840.1.113883.3.215.5.79.7";
    //Encuentro
    private static final String OID_ENCUENTRO = "2.16.840.1.113883.3.215.5.79.7";
    private static final String IDENTIFICADOR_UNICO_DOCUMENTO = "2.16.840.1.113883.3.215.1.3.1.5";
    private static final String NOMBRE_SISTEMA_GENERADOR = "Gestión Universal de la Salud";
    private static final String CONFIDENCIALIDAD_CODIGO = "N";
    private static final String CONFIDENCIALIDAD_NOMBRE = "Normal";
    //Documento Base
    private static final String OID_DOCUMENTO_BASE = "2.16.840.1.113883.3.215.11.1.1";
    private static final String IDENTIFICADOR_DOCUMENTO_BASE = "Resumen Clínico";
    // Written as the header's versionNumber. The setId is also fixed, so every generated summary
    // states version 1 of the same document set, while the document id changes on every call.
    private static final BigInteger VERSION_DOCUMENTO = new BigInteger("1");
    private static final String FECHA_VALOR_DEFAULT = "00000000000000";
    private static final String FECHA_VALOR_HR_INVIERNO = "-0600";
    private static final String FECHA_VALOR_HR_VERANO = "-0500 ";
    /**
     * Produces 14 digits with no separators and no zone; every caller appends the fixed offset
     * ("-0600") itself, so the "00000000000000-0600" placeholder has the same width.
     * SimpleDateFormat keeps mutable state. This one instance is shared by all calls on the
     * service bean, so its formatting is synchronized to keep concurrent calls apart.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss") {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    };

    // Returns the DAO's answer for the patient id unchanged. Unlike validarPacienteHospital, it
    // does not resolve the user's hospital or look at the authenticated user.
    @Override
    public boolean validarSolicitudResumenClinico(Integer pacienteId) {
        return resumenClinicoDAO.validarSolicitudResumenClinico(pacienteId);
    }

    // Builds the hospital address from the DAO's summary row for the hospital id. It adds thirteen
    // parts in the order every address builder here uses: street type, street name, numeric
    // exterior number, exterior number text, interior number, interior text, settlement type,
    // settlement, locality, municipality, state, postal code and country. The patient's provider
    // organization, the episode organization and the custodian all use it.
    private AD direccionHospital(ObjectFactory objectFactory, HospitalDTO hospital) {

        // Nine columns are read without a null check: TIPO_VIALIDAD, NOMBRE_VIALIDAD,
        // TIPO_ASENTAMIENTO, ASENTAMIENTO, LOCALIDAD, MUNICIPIO, ENTIDAD, CODIGO_POSTAL and PAIS.
        // A missing column or a null row throws NullPointerException, and that aborts the whole
        // document.
        Map<String, Object> hospitalDireccion = resumenClinicoDAO.obtenerHospitalResumen(hospital.getHospitalId());
        AD direccion = objectFactory.createAD();

        AdxpStreetNameType tipoVialidad = objectFactory.createAdxpStreetNameType();
        tipoVialidad.setContenido(hospitalDireccion.get("TIPO_VIALIDAD").toString().trim());
        JAXBElement<AdxpStreetNameType> element = objectFactory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = objectFactory.createAdxpStreetName();
        streetName.setContenido(hospitalDireccion.get("NOMBRE_VIALIDAD").toString().trim());
        JAXBElement<AdxpStreetName> nombreVialidad = objectFactory.createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = objectFactory.createAdxpHouseNumberNumeric();
        // The numeric part keeps only digits, because \D+ removes every run of non-digits, so
        // "12-B" becomes "12". The full text, letters included, goes into the separate
        // house-number part below. A missing column gives an empty part instead of an error.
        numberNumeric.setContenido(hospitalDireccion.get("NUMERO_EXTERNO")
                != null ? hospitalDireccion.get("NUMERO_EXTERNO").toString().trim().replaceAll("\\D+", "") : "");
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = objectFactory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = objectFactory.createAdxpHouseNumber();
        houseNumber.setContenido(hospitalDireccion.get("ALFANUMERICO_EXTERNO")
                != null ? hospitalDireccion.get("ALFANUMERICO_EXTERNO").toString().trim() : "");
        JAXBElement<AdxpHouseNumber> numeroExterior = objectFactory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = objectFactory.createAdxpUnitID();
        // The interior number is filtered to digits like the exterior one, so "Int 4" becomes "4".
        // The unit type part keeps ALFANUMERICO_INTERNO as it is.
        unitId.setContenido(hospitalDireccion.get("NUMERO_INTERNO")
                != null ? hospitalDireccion.get("NUMERO_INTERNO").toString().trim().replaceAll("\\D+", "") : "");
        JAXBElement<AdxpUnitID> noInt = objectFactory.createADUnitID(unitId);
        direccion.getContent().add(noInt);

        AdxpUnitType unitType = objectFactory.createAdxpUnitType();
        unitType.setContenido(hospitalDireccion.get("ALFANUMERICO_INTERNO") != null
                ? hospitalDireccion.get("ALFANUMERICO_INTERNO").toString().trim() : "");
        JAXBElement<AdxpUnitType> numeroInterior = objectFactory.createADUnitType(unitType);
        direccion.getContent().add(numeroInterior);

        AdxpDeliveryInstallationType deliveryInstallationType = objectFactory.createAdxpDeliveryInstallationType();
        deliveryInstallationType.setContenido(hospitalDireccion.get("TIPO_ASENTAMIENTO").toString().trim());
        JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = objectFactory.createADDeliveryInstallationType(deliveryInstallationType);
        direccion.getContent().add(tipoAsentamiento);

        AdxpDeliveryInstallationArea deliveryInstallationArea = objectFactory.createAdxpDeliveryInstallationArea();
        deliveryInstallationArea.setContenido(hospitalDireccion.get("ASENTAMIENTO").toString().trim());
        JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = objectFactory.createADDeliveryInstallationArea(deliveryInstallationArea);
        direccion.getContent().add(nombreAsentamiento);

        AdxpPrecinct precinct = objectFactory.createAdxpPrecinct();
        precinct.setContenido(hospitalDireccion.get("LOCALIDAD").toString().trim());
        JAXBElement<AdxpPrecinct> tipoLocalidad = objectFactory.createADPrecinct(precinct);
        direccion.getContent().add(tipoLocalidad);

        AdxpCounty county = objectFactory.createAdxpCounty();
        county.setContenido(hospitalDireccion.get("MUNICIPIO").toString().trim());
        JAXBElement<AdxpCounty> tipoMunicipio = objectFactory.createADCounty(county);
        direccion.getContent().add(tipoMunicipio);

        AdxpState state = objectFactory.createAdxpState();
        state.setContenido(hospitalDireccion.get("ENTIDAD").toString().trim());
        JAXBElement<AdxpState> entidad = objectFactory.createADState(state);
        direccion.getContent().add(entidad);

        AdxpPostalCode postalCode = objectFactory.createAdxpPostalCode();
        postalCode.setContenido(hospitalDireccion.get("CODIGO_POSTAL").toString().trim());
        JAXBElement<AdxpPostalCode> codigoPostal = objectFactory.createADPostalCode(postalCode);
        direccion.getContent().add(codigoPostal);

        AdxpCountry country = objectFactory.createAdxpCountry();
        country.setContenido(hospitalDireccion.get("PAIS").toString().trim());
        JAXBElement<AdxpCountry> pais = objectFactory.createADCountry(country);
        direccion.getContent().add(pais);

        return direccion;
    }

    // Builds a health professional's address from the map returned by
    // obtenerDatosProfesionalDestinatario, using the lowercase keys that query returns. No key has
    // a null check, so a single missing key throws and the signer block, and with it the document,
    // fails.
    private AD direccionProfesional(ObjectFactory objectFactory, Map<String, Object> datosProfesional) {

        AD direccion = objectFactory.createAD();

        AdxpStreetNameType tipoVialidad = objectFactory.createAdxpStreetNameType();
        tipoVialidad.setContenido(datosProfesional.get("tipoVialidad").toString().trim());
        JAXBElement<AdxpStreetNameType> element = objectFactory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = objectFactory.createAdxpStreetName();
        streetName.setContenido(datosProfesional.get("nombreVialidad").toString().trim());
        JAXBElement<AdxpStreetName> nombreVialidad = objectFactory.createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = objectFactory.createAdxpHouseNumberNumeric();
        // noExt feeds two parts: digits only here, so "45A" gives "45", and the full text in the
        // house-number part next. noIntLetra is split the same way into the interior number and
        // the unit type.
        numberNumeric.setContenido(datosProfesional.get("noExt").toString().trim().replaceAll("\\D+", ""));
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = objectFactory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = objectFactory.createAdxpHouseNumber();
        houseNumber.setContenido(datosProfesional.get("noExt").toString().trim());
        JAXBElement<AdxpHouseNumber> numeroExterior = objectFactory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = objectFactory.createAdxpUnitID();
        unitId.setContenido(datosProfesional.get("noIntLetra").toString().trim().replaceAll("\\D+", ""));
        JAXBElement<AdxpUnitID> noInt = objectFactory.createADUnitID(unitId);
        direccion.getContent().add(noInt);

        AdxpUnitType unitType = objectFactory.createAdxpUnitType();
        unitType.setContenido(datosProfesional.get("noIntLetra").toString().trim());
        JAXBElement<AdxpUnitType> numeroInterior = objectFactory.createADUnitType(unitType);
        direccion.getContent().add(numeroInterior);

        AdxpDeliveryInstallationType deliveryInstallationType = objectFactory.createAdxpDeliveryInstallationType();
        deliveryInstallationType.setContenido(datosProfesional.get("tipoAsentamiento").toString().trim());
        JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = objectFactory.createADDeliveryInstallationType(deliveryInstallationType);
        direccion.getContent().add(tipoAsentamiento);

        AdxpDeliveryInstallationArea deliveryInstallationArea = objectFactory.createAdxpDeliveryInstallationArea();
        deliveryInstallationArea.setContenido(datosProfesional.get("nombreAsentamiento").toString().trim());
        JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = objectFactory.createADDeliveryInstallationArea(deliveryInstallationArea);
        direccion.getContent().add(nombreAsentamiento);

        AdxpPrecinct precinct = objectFactory.createAdxpPrecinct();
        precinct.setContenido(datosProfesional.get("localidad").toString().trim());
        JAXBElement<AdxpPrecinct> tipoLocalidad = objectFactory.createADPrecinct(precinct);
        direccion.getContent().add(tipoLocalidad);

        AdxpCounty county = objectFactory.createAdxpCounty();
        county.setContenido(datosProfesional.get("municipio").toString().trim());
        JAXBElement<AdxpCounty> tipoMunicipio = objectFactory.createADCounty(county);
        direccion.getContent().add(tipoMunicipio);

        AdxpState state = objectFactory.createAdxpState();
        state.setContenido(datosProfesional.get("entidad").toString().trim());
        JAXBElement<AdxpState> entidad = objectFactory.createADState(state);
        direccion.getContent().add(entidad);

        AdxpPostalCode postalCode = objectFactory.createAdxpPostalCode();
        postalCode.setContenido(datosProfesional.get("codigoPostal").toString().trim());
        JAXBElement<AdxpPostalCode> codigoPostal = objectFactory.createADPostalCode(postalCode);
        direccion.getContent().add(codigoPostal);

        AdxpCountry country = objectFactory.createAdxpCountry();
        country.setContenido(datosProfesional.get("pais").toString().trim());
        JAXBElement<AdxpCountry> pais = objectFactory.createADCountry(country);
        direccion.getContent().add(pais);

        return direccion;
    }


    // Builds the informationRecipient, with the responsible professional's cedula, phone, mail and
    // name and the receiving organization with the hospital's address. The request data is read
    // first, because the professional query needs the id found there. The hospital summary row is
    // then read again for the address and the CLUES value.
    private POCDMT000040InformationRecipient datosDestinatario(ObjectFactory factory, PacPacienteDTO paciente, HospitalDTO hospital) {
        POCDMT000040InformationRecipient informationRecipient = new POCDMT000040InformationRecipient();
        POCDMT000040IntendedRecipient intendedRecipient = new POCDMT000040IntendedRecipient();
        Map<String, Object> datosSolicitudResumenClinico = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(paciente.getIdPaciente());
        List<Map<String, Object>> listaProfesional = (List<Map<String, Object>>) datosSolicitudResumenClinico.get("ProfesionalResp");
        // Only the first entry of the ProfesionalResp list is used. An empty list throws
        // IndexOutOfBoundsException, and admProfSaludGralId must be an Integer for the cast.
        // datosFirmante picks the same first entry from the same query, so the recipient and the
        // signer are the same professional.
        Integer profesionalId = (Integer) listaProfesional.get(0).get("admProfSaludGralId");
        Map<String, Object> profesionalDestinatario = resumenClinicoDAO.obtenerDatosProfesionalDestinatario(profesionalId);
        II cedulaProfesional = factory.createII();
        cedulaProfesional.setRoot("2.16.840.1.113883.3.215.12.18");
        cedulaProfesional.setExtension(profesionalDestinatario.get("cedula").toString().trim());
        intendedRecipient.getId().add(cedulaProfesional);
        TEL telefono = factory.createTEL();
        // The phone gets "+52" but no "tel:" scheme and no zero padding, and the mail below is
        // written without a scheme. The patient's and guardian's values go through telefonoCadena
        // and carry tel: and mailto:.
        telefono.setValue("+52" + profesionalDestinatario.get("telefono").toString().trim());
        intendedRecipient.getTelecom().add(telefono);
        TEL correo = factory.createTEL();
        correo.setValue(profesionalDestinatario.get("correo").toString().trim());
        intendedRecipient.getTelecom().add(correo);

        // This block repeats direccionHospital inline with two differences. NUMERO_EXTERNO has no
        // null check here, and ALFANUMERICO_INTERNO is reduced to digits. Replacing the block with
        // a call to direccionHospital would change both behaviours.
        Map<String, Object> hospitalDireccion = resumenClinicoDAO.obtenerHospitalResumen(hospital.getHospitalId());
        AD direccion = factory.createAD();
        AdxpStreetNameType tipoVialidad = factory.createAdxpStreetNameType();
        tipoVialidad.setContenido(hospitalDireccion.get("TIPO_VIALIDAD").toString().trim());
        JAXBElement<AdxpStreetNameType> element = factory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = factory.createAdxpStreetName();
        streetName.setContenido(hospitalDireccion.get("NOMBRE_VIALIDAD").toString().trim());
        JAXBElement<AdxpStreetName> nombreVialidad = factory. createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = factory.createAdxpHouseNumberNumeric();
        numberNumeric.setContenido(hospitalDireccion.get("NUMERO_EXTERNO").toString().trim().replaceAll("\\D+",""));
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = factory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
        houseNumber.setContenido(hospitalDireccion.get("ALFANUMERICO_EXTERNO") != null ? hospitalDireccion.get("ALFANUMERICO_EXTERNO").toString().trim() : "");
        JAXBElement<AdxpHouseNumber> numeroExterior = factory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = factory.createAdxpUnitID();
        unitId.setContenido(hospitalDireccion.get("NUMERO_INTERNO") != null ? hospitalDireccion.get("NUMERO_INTERNO").toString().trim().replaceAll("\\D+","") : "");
        JAXBElement<AdxpUnitID> noInt = factory.createADUnitID(unitId);
        direccion.getContent().add(noInt);

        AdxpUnitType unitType = factory.createAdxpUnitType();
        unitType.setContenido(hospitalDireccion.get("ALFANUMERICO_INTERNO") != null? hospitalDireccion.get("ALFANUMERICO_INTERNO").toString().trim().replaceAll("\\D+","") : "");
        JAXBElement<AdxpUnitType> numeroInterior = factory.createADUnitType(unitType);
        direccion.getContent().add(numeroInterior);

        AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
        deliveryInstallationType.setContenido(hospitalDireccion.get("TIPO_ASENTAMIENTO").toString().trim());
        JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
        direccion.getContent().add(tipoAsentamiento);

        AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
        deliveryInstallationArea.setContenido(hospitalDireccion.get("ASENTAMIENTO").toString().trim());
        JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
        direccion.getContent().add(nombreAsentamiento);

        AdxpPrecinct precinct = factory.createAdxpPrecinct();
        precinct.setContenido(hospitalDireccion.get("LOCALIDAD").toString().trim());
        JAXBElement<AdxpPrecinct> tipoLocalidad = factory.createADPrecinct(precinct);
        direccion.getContent().add(tipoLocalidad);

        AdxpCounty county = factory.createAdxpCounty();
        county.setContenido(hospitalDireccion.get("MUNICIPIO").toString().trim());
        JAXBElement<AdxpCounty> tipoMunicipio = factory.createADCounty(county);
        direccion.getContent().add(tipoMunicipio);

        AdxpState state = factory.createAdxpState();
        state.setContenido(hospitalDireccion.get("ENTIDAD").toString().trim());
        JAXBElement<AdxpState> entidad = factory.createADState(state);
        direccion.getContent().add(entidad);

        AdxpPostalCode postalCode = factory.createAdxpPostalCode();
        postalCode.setContenido(hospitalDireccion.get("CODIGO_POSTAL").toString().trim());
        JAXBElement<AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
        direccion.getContent().add(codigoPostal);

        AdxpCountry country = factory.createAdxpCountry();
        country.setContenido(hospitalDireccion.get("PAIS").toString().trim());
        JAXBElement<AdxpCountry> pais = factory.createADCountry(country);
        direccion.getContent().add(pais);

        intendedRecipient.getAddr().add(direccion);
        PN nombreDestinatario = factory.createPN();
        EnGiven nombre = factory.createEnGiven();
        nombre.setContenido(profesionalDestinatario.get("nombre").toString().trim());
        EnFamily paterno = factory.createEnFamily();
        paterno.setContenido(profesionalDestinatario.get("paterno").toString().trim());
        EnFamily materno = factory.createEnFamily();
        materno.setContenido(profesionalDestinatario.get("materno").toString().trim());

        nombreDestinatario.getContent().add(factory.createENGiven(nombre));
        nombreDestinatario.getContent().add(factory.createENFamily(paterno));
        nombreDestinatario.getContent().add(factory.createENFamily(materno));

        POCDMT000040Person destinatario = factory.createPOCDMT000040Person();
        destinatario.getName().add(nombreDestinatario);
        intendedRecipient.setInformationRecipient(destinatario);

        POCDMT000040Organization organization = factory.createPOCDMT000040Organization();
        // The organization carries two ids: a fixed root, and the hospital's CLUES value placed in
        // the root attribute with no extension. organizacionPaciente instead puts CLUES in the
        // extension under a fixed root.
        II oid = factory.createII();
        oid.setRoot("2.16.840.1.113883.3.215.5.79");
        organization.getId().add(oid);
        II clues = factory.createII();
        clues.setRoot(hospitalDireccion.get("CLUES").toString().trim());
        organization.getId().add(clues);
        ON name = factory.createON();
        name.getContent().add(hospital.getNombre());
        organization.getName().add(name);
        intendedRecipient.setReceivedOrganization(organization);
        informationRecipient.setIntendedRecipient(intendedRecipient);
        return informationRecipient;
    }


    // Runs three checks in order and stops at the first failure. The patient must exist, must have
    // a record in the user's hospital, and must have an event there. The one-letter messages P, E
    // and H are the only thing that tells the three failures apart, so code that reads them breaks
    // if the letters change.
    @Override
    public PacPacienteDTO validarPacienteHospital(int pacienteId) throws RuntimeException {
        // The hospital comes from the authenticated user's role. SecurityUtil maps the user name
        // to a role value that must be numeric, otherwise Integer.valueOf throws
        // NumberFormatException before any check runs. A null hospital gives the authentication
        // error instead.
        HospitalDTO hospitalUsuario = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
        if(hospitalUsuario == null) {
            throw  new RuntimeException("Error de autenticaci\u00f3n.");
        }

        PacPacienteDTO paciente = HospitalDAO.obtenPaciente(pacienteId);
        if(paciente == null) {
            throw new RuntimeException("P");
        }

        // Both lookups are limited to the user's hospital. A patient who has records only in
        // another hospital therefore fails with E, or with H when a record exists but no event
        // does.
        if(intercambioCronicosDAO.obtenerExpediente(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) {
            throw new RuntimeException("E");
        }
        if(intercambioCronicosDAO.obtenerEvento(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) {
            throw new RuntimeException("H");
        }
        return paciente;
    }

    // Collects the data the printable summary needs into one map under fixed keys and returns it
    // in a RespuestaGenerica. Nothing here builds CDA structures. The values are raw DAO results,
    // or the same helper lists the CDA body sections use, so changing the shape of a helper's
    // output affects both outputs.
    @Override
    public RespuestaGenerica imprimirResumenClinico(FormSolicitudResumenClinicoDTO dto) {
        try{
            HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
            // The hospital comes from the user's role, as in getResumenClinico. The image is
            // wrapped in a one-element list before it is stored under "image".
            Map hospitalInfo = formatosDAO.obtenerInfoHospital(hospital.getHospitalId());
            List imagen = new ArrayList();
            imagen.add(formatosDAO.obtenerImagen(hospital.getHospitalId()));
            // dto.getPacienteId() is a String and is parsed again for every query. A non-numeric
            // value throws NumberFormatException, which the catch below turns into a failure
            // response with status 0.
            List<PacSpssDTO> spss = paCSpssDAO.obtenerSpssXPaciente(Integer.parseInt(dto.getPacienteId()));
            List<PacAfiliacionDTO> afiliacion =pacAfiliacionDAO.obtenerAfiliacionXPaciente(Integer.parseInt(dto.getPacienteId()));
            AgenteCorreoDTO agenteCorreo = new AgenteCorreoDTO();
            AgenteTelefonoDTO agenteTelefono = new AgenteTelefonoDTO();
            agenteCorreo.setAgenteId(Integer.parseInt(dto.getPacienteId()));
            agenteTelefono.setAgenteId(Integer.parseInt(dto.getPacienteId()));
            // Mails and phones are filtered by agent type 2, the same value contenedorPaciente
            // passes to telefono and correo when it builds the patient's telecom entries.
            agenteCorreo.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<CorreoDTO> correos = personalDAO.listaCorreo(agenteCorreo);
            agenteTelefono.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<TelefonoDTO> telefonos = personalDAO.listaTelefono(agenteTelefono);
            // The two address variants are requested with the literal labels "Normal" and "Otra"
            // and stored as separate map entries.
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(Integer.parseInt(dto.getPacienteId()),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(Integer.parseInt(dto.getPacienteId()),"Otra");
            Map listas = listaFormatos(Integer.parseInt(dto.getPacienteId()));
            List<Map> LD = listaDiagnosticos(Integer.parseInt(dto.getPacienteId()));
            List<Map> LM = listaMedicamentosPrescritos(Integer.parseInt(dto.getPacienteId()));
            List<Map> toxicomanias = obtenerDatosToxicologicos(Integer.parseInt(dto.getPacienteId()));
            // obtenerDatosToxicologicos returns the toxicomanías map at index 0 and the
            // non-pathological history map at index 1. It returns null when the patient has no
            // history format, and then both keys hold null.
            Map toxi = null != toxicomanias && !toxicomanias.isEmpty()? toxicomanias.get(0): null;
            Map sangre = null != toxicomanias && !toxicomanias.isEmpty()? toxicomanias.get(1):null;
            List<Map> campos =obtenerCamposTexto(Integer.parseInt(dto.getPacienteId()));
            // obtenerCamposTexto returns the analisis map, the diagnosticos map and the whole text
            // map, in that order. So complicaciones gets the analisis map, pronostico gets the
            // diagnosticos map, which carries the prognosis text pronosticoSalud reads, and
            // totalNotas gets the whole map.
            Map desarrollo = null != campos && !campos.isEmpty()? campos.get(0):null;
            Map pronostico = null != campos && !campos.isEmpty()? campos.get(1):null;
            Map total = null != campos && !campos.isEmpty()? campos.get(2):null;
            List<Map> Farmacos = resumenClinicoDAO.obtenerListaTratamientoFarma(Integer.parseInt(dto.getPacienteId()));
            List<Map> baterias = resumenClinicoDAO.obtenerPruebasLaboratorio(Integer.parseInt(dto.getPacienteId()));
            List<Map> procedimientos = resumenClinicoDAO.obtenerProcedimientosC(Integer.parseInt(dto.getPacienteId()));
            // These five queries use pgSDAO, the MyBatis mapper. The hospital query takes the
            // user's hospital id, and the professional query takes dto.getPersonalId() as given,
            // with no parsing.
            Map pacienteResumen = pgSDAO.obtenerPacienteResumen(Integer.parseInt(dto.getPacienteId()));
            Map contactoPacienteResumen = pgSDAO.obtenerContactoPacienteResumen(Integer.parseInt(dto.getPacienteId()));
            Map hospitalResumen = pgSDAO.obtenerHospitalResumen(hospital.getHospitalId());
            List<Map> datosProfResumen = pgSDAO.obtenerDatosProfResumen(dto.getPersonalId());
            List<Map> afiliacionResumen = pgSDAO.obtenerAfiliacionResumen(Integer.parseInt(dto.getPacienteId()));
            List<Map<String, Object>> signosVitales = pgSDAO.obtenerSvResumen(Integer.parseInt(dto.getPacienteId()));
            List<Map> familiaresCronicosResumen = pgSDAO.obtenerFamiliaresCronicosResumen(Integer.parseInt(dto.getPacienteId()));
            List<Map> discapacidadesResumen = pgSDAO.obtenerDiscapacidadesResumen(Integer.parseInt(dto.getPacienteId()));
            // The electronic signature and the patient contact come from the @Resource DAO. The
            // signature is looked up by the request's personal id, not by the authenticated user.
            String firmaElectronica = resumenClinicoDAO.obtenerFirmaElectronica(dto.getPersonalId());
            Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(Integer.parseInt(dto.getPacienteId()));
            // A raw HashMap, because the values are of mixed types: maps, lists, a String and the
            // image list. Every key is put even when its value is null, so the consumer always
            // finds all keys.
            Map<String,Object> pdfResumenClinico = new HashMap();
            pdfResumenClinico.put("hospital",hospitalInfo);
            pdfResumenClinico.put("spss",spss);
            pdfResumenClinico.put("pacienteResumen",pacienteResumen);
            pdfResumenClinico.put("contactoPacienteResumen",contactoPacienteResumen);
            pdfResumenClinico.put("hospitalResumen",hospitalResumen);
            pdfResumenClinico.put("datosProfResumen",datosProfResumen);
            pdfResumenClinico.put("afiliacionResumen",afiliacionResumen);
            pdfResumenClinico.put("familiaresCronicosResumen",familiaresCronicosResumen);
            pdfResumenClinico.put("discapacidadesResumen",discapacidadesResumen);
            pdfResumenClinico.put("firmaElectronica",firmaElectronica);
            pdfResumenClinico.put("direccionNormal",direccionNormal);
            pdfResumenClinico.put("direccionOtra",direccionOtra);
            pdfResumenClinico.put("image",imagen);
            pdfResumenClinico.put("signosVitales",signosVitales);
            pdfResumenClinico.put("telefonos",telefonos);
            pdfResumenClinico.put("correos",correos);
            pdfResumenClinico.put("listas",listas);
            pdfResumenClinico.put("farmacologia",Farmacos);
            pdfResumenClinico.put("EstudiosLaboratorio",baterias);
            pdfResumenClinico.put("procedimientos",procedimientos);
            pdfResumenClinico.put("diagnosticos",LD);
            pdfResumenClinico.put("terapeutica",LM);
            pdfResumenClinico.put("toxicologia",toxi);
            pdfResumenClinico.put("tipoSangre",sangre);
            pdfResumenClinico.put("texto",campos);
            pdfResumenClinico.put("complicaciones",desarrollo);
            pdfResumenClinico.put("totalNotas",total);
            pdfResumenClinico.put("pronostico",pronostico);
            pdfResumenClinico.put("afiliacion",afiliacion);
            pdfResumenClinico.put("datosContactoPaciente",contactoPacResumen);
            // datosU is the user data looked up by the authenticated user name through the MyBatis
            // mapper. The same lookup is used per row in listaDiagnosticos.
            pdfResumenClinico.put("datosU",ResumenClinicoDAO.obtenerDatosUsuarioFormato(SecurityContextHolder.getContext().getAuthentication().getName()));
            return new RespuestaGenerica(
                    OK,
                    "Servicio ejecutado correctamente",
                    "pdfResumenClinico",
                    pdfResumenClinico
            );
        } catch (Exception e){
            // Any exception from the lookups, including NullPointerException from a missing
            // hospital or row, becomes a response with status 0 and the exception message. The
            // exception is caught inside the method, so it never reaches the transaction proxy and
            // the transaction is not rolled back because of it.
            return new RespuestaGenerica(
                    0,
                    e.getMessage()
            );
        }
    }

    // #####################################################################
    // ################# Contenedor RecordTarget #################
    /**
     * Metodo principal donde se construye el contenedor recordTarget
     *
     * @return obj
     *
     */
    private POCDMT000040RecordTarget contenedorPaciente(ObjectFactory factory, PacPacienteDTO paciente, HospitalDTO hospital) {

        
        // Age is only the difference between calendar years and ignores month and day. A patient
        // born in December 2000 is written as 24 on every day of 2024, before and after the
        // birthday. The birth date must be non-null for setTime.
        Calendar edadPac = Calendar.getInstance();
        edadPac.setTime(paciente.getFechaNacimiento());
        Calendar cal = Calendar.getInstance();
        Integer edadPaciente = cal.get(Calendar.YEAR) - edadPac.get(Calendar.YEAR);

        POCDMT000040RecordTarget obj = factory.createPOCDMT000040RecordTarget();

        POCDMT000040PatientRole role = factory.createPOCDMT000040PatientRole();

        // Five ids are added in this order: the system patient id, CURP, the record number,
        // nationality and age. Nationality and age are written as ids, each under its own root,
        // with the value in the extension.
        II pId = factory.createII();
        pId.setRoot("2.16.840.1.113883.3.215.5.79.2");
        pId.setExtension(paciente.getIdPaciente().toString().trim());
        pId.setAssigningAuthorityName("Paciente Id del Sistema Gus");
        role.getId().add(pId);

        II curp = factory.createII();
        curp.setRoot("2.16.840.1.113883.4.629");
        curp.setExtension(paciente.getCurp());
        curp.setAssigningAuthorityName("CURP");
        role.getId().add(curp);

        II idAdicional = factory.createII();
        idAdicional.setRoot("2.16.840.1.113883.3.215.5.79.2");
        // The record number comes from the MyBatis mapper. When it is null, the id has no
        // extension value.
        String noExpediente = ResumenClinicoDAO.getNoExpediente(paciente.getIdPaciente());
        idAdicional.setExtension(noExpediente);
        idAdicional.setAssigningAuthorityName("Expediente Clinico de Sistema Gus");
        role.getId().add(idAdicional);

        Map pacienteMap = ResumenClinicoDAO.obtenerDireccionPaciente(paciente.getIdPaciente());
        II nacionalidad = factory.createII();
        nacionalidad.setRoot("2.16.840.1.113883.3.215.12.15");
        // When the address row has no pais, the extension is the four-character text "null" and
        // not an absent attribute. If the row itself is null, this line throws.
        nacionalidad.setExtension(pacienteMap.get("pais") != null ? pacienteMap.get("pais").toString() : "null");
        nacionalidad.setAssigningAuthorityName("Nacionalidad");
        role.getId().add(nacionalidad);

        II edad = factory.createII();
        edad.setRoot("2.16.840.1.113883.3.215.12.501");
        edad.setExtension(edadPaciente.toString().trim());
        edad.setAssigningAuthorityName("Edad");
        role.getId().add(edad);

        // The same address query runs a second time, and its map feeds getDireccionPaciente. That
        // builder returns an empty address for a null map, but the nationality line above has
        // already read from the same row.
        Map direccionPaciente = ResumenClinicoDAO.obtenerDireccionPaciente(paciente.getIdPaciente());
        AD direccionPac = this.getDireccionPaciente(factory, direccionPaciente);
        role.getAddr().add(direccionPac);

        String tel = ResumenClinicoDAO.telefono(paciente.getIdPaciente(), 2);
        // Phone and mail of agent type 2 for this patient. Either can be null, and its TEL then
        // keeps an empty value.
        String mail = ResumenClinicoDAO.correo(paciente.getIdPaciente(),2);

        TEL telefono = factory.createTEL();
        // A TEL is added even with no phone, holding an empty value. So telecom always has two
        // entries, phone first and mail second. The "52" country code is joined to the stored
        // number before telefonoCadena adds the "+" and padding.
        telefono.setValue((tel!=null ? "tel:"+telefonoCadena("52"+tel.trim()) : ""));
        role.getTelecom().add(telefono);

        TEL correo = factory.createTEL();
        correo.setValue((mail!=null ? "mailto:"+mail : ""));
        role.getTelecom().add(correo);

        // The patient details and the hospital as provider organization are attached last. Each
        // runs queries of its own: the gender format, the birthplace, the guardian contact and the
        // hospital summary row.
        role.setPatient(datosPaciente(factory, paciente));

        role.setProviderOrganization(organizacionPaciente(factory, hospital));

        obj.setPatientRole(role);

        return obj;
    }

    // Builds the guardian's address from the contact map. A null map returns an AD with no parts.
    // Otherwise all thirteen parts are added, each defaulting to an empty string, so missing keys
    // never make this builder fail. It reads tipoLocalidad, claveMunicipio, tipoEntidad and
    // clavePais, key names no other builder uses.
    private AD getDireccionContacto(ObjectFactory factory, Map parentesco) {
        AD direccion = factory.createAD();

        if (parentesco == null) {
            return direccion;
        }

        AdxpStreetNameType tipoVialidad = factory.createAdxpStreetNameType();
        tipoVialidad.setContenido(parentesco.get("tipoVialidad") != null ? parentesco.get("tipoVialidad").toString().trim() : "");
        JAXBElement<AdxpStreetNameType> element = factory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = factory.createAdxpStreetName();
        streetName.setContenido(parentesco.get("nombreVialidad") != null ? parentesco.get("nombreVialidad").toString().trim() : "");
        JAXBElement<AdxpStreetName> nombreVialidad = factory.createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = factory.createAdxpHouseNumberNumeric();
        // No digit filter is applied here, so numeroExterior keeps any letters it has in the
        // numeric part, unlike the hospital and professional builders.
        numberNumeric.setContenido(parentesco.get("numeroExterior") != null ? parentesco.get("numeroExterior").toString().trim() : "");
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = factory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
        houseNumber.setContenido(parentesco.get("alfanumericoExterior") != null ?  parentesco.get("alfanumericoExterior").toString().trim() : "");
        JAXBElement<AdxpHouseNumber> numeroExterior = factory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = factory.createAdxpUnitID();
        unitId.setContenido(parentesco.get("numeroInterior") != null ? parentesco.get("numeroInterior").toString().trim() : "");
        JAXBElement< AdxpUnitID> noInt = factory.createADUnitID(unitId);
        direccion.getContent().add(noInt);

        AdxpUnitType unitType = factory.createAdxpUnitType();
        unitType.setContenido(parentesco.get("alfanumericoInterior") != null ? parentesco.get("alfanumericoInterior").toString().trim() : "");
        JAXBElement< AdxpUnitType> numeroInterior = factory.createADUnitType(unitType);
        direccion.getContent().add(numeroInterior);

        AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
        deliveryInstallationType.setContenido(parentesco.get("tipoAsentamiento") != null ? parentesco.get("tipoAsentamiento").toString().trim() : "");
        JAXBElement< AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
        direccion.getContent().add(tipoAsentamiento);

        AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
        deliveryInstallationArea.setContenido(parentesco.get("nombreAsentamiento") != null ? parentesco.get("nombreAsentamiento").toString().trim() : "");
        JAXBElement< AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
        direccion.getContent().add(nombreAsentamiento);

        AdxpPrecinct precinct = factory.createAdxpPrecinct();
        precinct.setContenido(parentesco.get("tipoLocalidad") != null ? parentesco.get("tipoLocalidad").toString().trim() : "");
        JAXBElement< AdxpPrecinct> localidad = factory.createADPrecinct(precinct);
        direccion.getContent().add(localidad);

        AdxpCounty county = factory.createAdxpCounty();
        county.setContenido(parentesco.get("claveMunicipio") != null ? parentesco.get("claveMunicipio").toString().trim() : "");
        JAXBElement< AdxpCounty> municipio = factory.createADCounty(county);
        direccion.getContent().add(municipio);

        AdxpState state = factory.createAdxpState();
        state.setContenido(parentesco.get("tipoEntidad") != null ? parentesco.get("tipoEntidad").toString().trim() : "");
        JAXBElement< AdxpState> estado = factory.createADState(state);
        direccion.getContent().add(estado);

        AdxpPostalCode postalCode = factory.createAdxpPostalCode();
        postalCode.setContenido(parentesco.get("codigoPostal") != null ? parentesco.get("codigoPostal").toString().trim() : "");
        JAXBElement< AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
        direccion.getContent().add(codigoPostal);

        AdxpCountry country = factory.createAdxpCountry();
        country.setContenido(parentesco.get("clavePais") != null ? parentesco.get("clavePais").toString().trim() : "");
        JAXBElement< AdxpCountry> pais = factory.createADCountry(country);
        direccion.getContent().add(pais);

        return direccion;
    }

    // Construye la direccion a partir de un DireccionDTO
    private AD getDireccion(ObjectFactory factory, DireccionDTO direccion) {
        AD obj = factory.createAD();

        if (direccion == null) {
            return obj;
        }

        AdxpStreetNameType streetNameType = factory.createAdxpStreetNameType();
        streetNameType.setContenido(direccion.getCatVialidadId() != null ? direccion.getCatVialidadId().toString().trim().trim() : "");
        JAXBElement<AdxpStreetNameType> tipoVialidad = factory.createADStreetNameType(streetNameType);
        obj.getContent().add(tipoVialidad);

        AdxpStreetName streetName = factory.createAdxpStreetName();
        streetName.setContenido(direccion.getNombreVialidad() != null ? direccion.getNombreVialidad().trim() : "");
        JAXBElement<AdxpStreetName> calle = factory.createADStreetName(streetName);
        obj.getContent().add(calle);

        AdxpHouseNumberNumeric houseNumberNumeric = factory.createAdxpHouseNumberNumeric();
        houseNumberNumeric.setContenido(direccion.getNoExt() != null ? direccion.getNoExt().toString().trim().trim() : "");
        JAXBElement<AdxpHouseNumberNumeric> numExterior = factory.createADHouseNumberNumeric(houseNumberNumeric);
        obj.getContent().add(numExterior);

        AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
        houseNumber.setContenido(direccion.getNoExtLetra() != null ? direccion.getNoExtLetra().trim() : "");
        JAXBElement<AdxpHouseNumber> numExteriorLetra = factory.createADHouseNumber(houseNumber);
        obj.getContent().add(numExteriorLetra);

        AdxpUnitID unitID = factory.createAdxpUnitID();
        unitID.setContenido(direccion.getNoInt() != null ? direccion.getNoInt().toString().trim().trim() : "");
        JAXBElement<AdxpUnitID> numInterior = factory.createADUnitID(unitID);
        obj.getContent().add(numInterior);

        AdxpUnitType unitType = factory.createAdxpUnitType();
        unitType.setContenido(direccion.getNoIntLetra() != null ? direccion.getNoIntLetra().trim() : "");
        JAXBElement<AdxpUnitType> numInteriorLetra = factory.createADUnitType(unitType);
        obj.getContent().add(numInteriorLetra);

        AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
        deliveryInstallationType.setContenido(direccion.getCatTipoAsenId() != null ? direccion.getCatTipoAsenId().toString().trim().trim() : "");
        JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
        obj.getContent().add(tipoAsentamiento);

        AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
        deliveryInstallationArea.setContenido(direccion.getNombreAsentamiento() != null ? direccion.getNombreAsentamiento().trim() : "");
        JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
        obj.getContent().add(nombreAsentamiento);

        AdxpPrecinct precinct = factory.createAdxpPrecinct();
        // Locality, municipality, state and country take the catalog key (getCveLoc, getCveMun,
        // getCve), while the postal code takes the catalog's getNombre value.
        precinct.setContenido(direccion.getNomCatLocalidad() != null ? direccion.getNomCatLocalidad().getCveLoc().trim() : "");
        JAXBElement<AdxpPrecinct> localidad = factory.createADPrecinct(precinct);
        obj.getContent().add(localidad);

        AdxpCounty county = factory.createAdxpCounty();
        county.setContenido(direccion.getNomCatMunicipio() != null ? direccion.getNomCatMunicipio().getCveMun().trim() : "");
        JAXBElement<AdxpCounty> municipio = factory.createADCounty(county);
        obj.getContent().add(municipio);

        AdxpState state = factory.createAdxpState();
        state.setContenido(direccion.getNomCatEntidades() != null ? direccion.getNomCatEntidades().getCve().trim() : "");
        JAXBElement<AdxpState> estado = factory.createADState(state);
        obj.getContent().add(estado);

        AdxpPostalCode postalCode = factory.createAdxpPostalCode();
        postalCode.setContenido(direccion.getNomCatCodigoPostal() != null ? direccion.getNomCatCodigoPostal().getNombre().trim() : "");
        JAXBElement<AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
        obj.getContent().add(codigoPostal);

        AdxpCountry country = factory.createAdxpCountry();
        country.setContenido(direccion.getNomCatPaises() != null ? direccion.getNomCatPaises().getCve().trim() : "");
        JAXBElement<AdxpCountry> pais = factory.createADCountry(country);
        obj.getContent().add(pais);

        return obj;
    }

    // Direccion fija con valores constantes
    private AD getDireccionSasa(ObjectFactory factory) {
        AD direccion = factory.createAD();

        AdxpStreetNameType tipoVialidad = factory.createAdxpStreetNameType();
        tipoVialidad.setContenido("5");
        JAXBElement<AdxpStreetNameType> element = factory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = factory.createAdxpStreetName();
        streetName.setContenido("Calle Ejemplo");
        JAXBElement<AdxpStreetName> nombreVialidad = factory.createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = factory.createAdxpHouseNumberNumeric();
        numberNumeric.setContenido("100");
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = factory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
        houseNumber.setContenido("");
        JAXBElement<AdxpHouseNumber> numeroExterior = factory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = factory.createAdxpUnitID();
        unitId.setContenido("100");
        JAXBElement< AdxpUnitID> noInt = factory.createADUnitID(unitId);
        direccion.getContent().add(noInt);

        AdxpUnitType unitType = factory.createAdxpUnitType();
        unitType.setContenido("");
        JAXBElement< AdxpUnitType> numeroInterior = factory.createADUnitType(unitType);
        direccion.getContent().add(numeroInterior);

        AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
        deliveryInstallationType.setContenido("1");
        JAXBElement< AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
        direccion.getContent().add(tipoAsentamiento);

        AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
        deliveryInstallationArea.setContenido("1");
        JAXBElement< AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
        direccion.getContent().add(nombreAsentamiento);

        AdxpPrecinct precinct = factory.createAdxpPrecinct();
        precinct.setContenido("0001");
        JAXBElement< AdxpPrecinct> tipoLocalidad = factory.createADPrecinct(precinct);
        direccion.getContent().add(tipoLocalidad);

        AdxpCounty county = factory.createAdxpCounty();
        county.setContenido("010");
        JAXBElement< AdxpCounty> tipoMunicipio = factory.createADCounty(county);
        direccion.getContent().add(tipoMunicipio);

        AdxpState state = factory.createAdxpState();
        state.setContenido("09");
        JAXBElement< AdxpState> entidad = factory.createADState(state);
        direccion.getContent().add(entidad);

        AdxpPostalCode postalCode = factory.createAdxpPostalCode();
        postalCode.setContenido("00000");
        JAXBElement< AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
        direccion.getContent().add(codigoPostal);

        AdxpCountry country = factory.createAdxpCountry();
        country.setContenido("229");
        JAXBElement< AdxpCountry> pais = factory.createADCountry(country);
        direccion.getContent().add(pais);

        return direccion;
    }


	// Uses the same thirteen parts and the same columns as direccionHospital, with two
	// differences. NUMERO_EXTERNO is required and copied as text, and no part is reduced to
	// digits, so "12-B" stays "12-B" in the numeric part.
	private AD getDireccionHospital(ObjectFactory factory,HospitalDTO hospital) {
		Map<String,Object> hospitalDireccion = resumenClinicoDAO.obtenerHospitalResumen(hospital.getHospitalId());
		AD direccion =  factory.createAD();

		AdxpStreetNameType tipoVialidad = factory.createAdxpStreetNameType();
		tipoVialidad.setContenido(hospitalDireccion.get("TIPO_VIALIDAD").toString().trim());
		JAXBElement<AdxpStreetNameType> element= factory.createADStreetNameType(tipoVialidad);
		direccion.getContent().add(element);

		AdxpStreetName streetName = factory.createAdxpStreetName();
		streetName.setContenido(hospitalDireccion.get("NOMBRE_VIALIDAD").toString().trim());
		JAXBElement<AdxpStreetName> nombreVialidad = factory.createADStreetName(streetName);
		direccion.getContent().add(nombreVialidad);

		AdxpHouseNumberNumeric numberNumeric =factory.createAdxpHouseNumberNumeric();
		numberNumeric.setContenido(hospitalDireccion.get("NUMERO_EXTERNO").toString().trim());
		JAXBElement<AdxpHouseNumberNumeric>  numeroExteriorNumerico = factory.createADHouseNumberNumeric(numberNumeric);
		direccion.getContent().add(numeroExteriorNumerico);

		AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
		houseNumber.setContenido((hospitalDireccion.get("ALFANUMERICO_EXTERNO")!=null)?hospitalDireccion.get("ALFANUMERICO_EXTERNO").toString().trim():"");
		JAXBElement<AdxpHouseNumber> numeroExterior = factory.createADHouseNumber(houseNumber);
		direccion.getContent().add(numeroExterior);

		AdxpUnitID unitId =factory.createAdxpUnitID();
		unitId.setContenido((hospitalDireccion.get("NUMERO_INTERNO")!=null)?hospitalDireccion.get("NUMERO_INTERNO").toString().trim():"");
		JAXBElement<AdxpUnitID> noInt =factory.createADUnitID(unitId);
		direccion.getContent().add(noInt);

		AdxpUnitType unitType = factory.createAdxpUnitType();
		unitType.setContenido((hospitalDireccion.get("ALFANUMERICO_INTERNO")!=null)?hospitalDireccion.get("ALFANUMERICO_INTERNO").toString().trim():"");
		JAXBElement<AdxpUnitType> numeroInterior = factory.createADUnitType(unitType);
		direccion.getContent().add(numeroInterior);

		AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
		deliveryInstallationType.setContenido(hospitalDireccion.get("TIPO_ASENTAMIENTO").toString().trim());
		JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
		direccion.getContent().add(tipoAsentamiento);

		AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
		deliveryInstallationArea.setContenido(hospitalDireccion.get("ASENTAMIENTO").toString().trim());
		JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
		direccion.getContent().add(nombreAsentamiento);

		AdxpPrecinct precinct = factory.createAdxpPrecinct();
		precinct.setContenido(hospitalDireccion.get("LOCALIDAD").toString().trim());
		JAXBElement<AdxpPrecinct> tipoLocalidad = factory.createADPrecinct(precinct);
		direccion.getContent().add(tipoLocalidad);

		AdxpCounty county = factory.createAdxpCounty();
		county.setContenido(hospitalDireccion.get("MUNICIPIO").toString().trim());
		JAXBElement<AdxpCounty> tipoMunicipio = factory.createADCounty(county);
		direccion.getContent().add(tipoMunicipio);

		AdxpState state =factory.createAdxpState();
		state.setContenido(hospitalDireccion.get("ENTIDAD").toString().trim());
		JAXBElement<AdxpState> entidad = factory.createADState(state);
		direccion.getContent().add(entidad);

		AdxpPostalCode postalCode = factory.createAdxpPostalCode();
		postalCode.setContenido(hospitalDireccion.get("CODIGO_POSTAL").toString().trim());
		JAXBElement<AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
		direccion.getContent().add(codigoPostal);

		AdxpCountry country =factory.createAdxpCountry();
		country.setContenido(hospitalDireccion.get("PAIS").toString().trim());
		JAXBElement<AdxpCountry> pais = factory.createADCountry(country);
		direccion.getContent().add(pais);
		return direccion;
	}

	// Se forma a partir de mapa. se supone que este mapa ya esta poblado...
	private AD getDireccionPaciente(ObjectFactory factory, Map direccionPac) {
		// The AD gets mixed content: first one free-text line, then the thirteen structured parts.
		// The text uses the name columns (nombreLoca, nombreMuni, nombreEntidad, paisNombre),
		// while the parts use the key columns (localidad, municipio, entidad, pais). The two views
		// of the same row can therefore differ.
		AD obj = factory.createAD();
		if (direccionPac == null){
			return obj;
		}

		String street = direccionPac.get("calle") != null ? direccionPac.get("calle").toString() : "";
		String noExt = direccionPac.get("noExt") != null ? direccionPac.get("noExt").toString() : "";
		// A letter suffix is joined with a hyphen only when it is present. noExt "12" with
		// noExtLetra "B" gives "12-B", and a missing letter leaves just "12". The same rule
		// applies to the interior number.
		String noExtLetra = direccionPac.get("noExtLetra") != null ? "-"+direccionPac.get("noExtLetra").toString() : "";

		String noInt = direccionPac.get("noInt") != null ? direccionPac.get("noInt").toString() : "";
		String noIntLetra = direccionPac.get("noIntLetra") != null ? "-"+direccionPac.get("noIntLetra").toString() : "";

		String asen = direccionPac.get("nombreAsentamiento") != null ? direccionPac.get("nombreAsentamiento").toString() : "";
		String loca = direccionPac.get("nombreLoca") != null ? direccionPac.get("nombreLoca").toString() : "";
		String muni = direccionPac.get("nombreMuni") != null ? direccionPac.get("nombreMuni").toString() : "";

		String entidad = direccionPac.get("nombreEntidad") != null ? direccionPac.get("nombreEntidad").toString() : "";

		String paisNombre = direccionPac.get("paisNombre") != null ? direccionPac.get("paisNombre").toString() : "";

		String cp = direccionPac.get("codigoPostal") != null ? direccionPac.get("codigoPostal").toString() : "";

		// For calle "Reforma", noExt "12", noExtLetra "B" and no interior number, the text starts
		// "Reforma exterior: 12-B\n interior: \n asentamiento: ". Every label is written even when
		// its value is empty.
		String texto = street + " exterior: "  + noExt + noExtLetra + "\n interior: " + noInt + noIntLetra + "\n asentamiento: " +
				asen + "\n localidad: " + loca + "\n municipio: " + muni + "\n entidad: " + entidad + "\n pais: "+ paisNombre + "\n cp: " + cp;

		// Adding a plain String to getContent puts the text directly inside the address element,
		// ahead of the JAXB part elements added after it.
		obj.getContent().add(texto);

		AdxpStreetNameType streetNameType = factory.createAdxpStreetNameType();
		streetNameType.setContenido(direccionPac.get("tipoVialidad")!= null ? direccionPac.get("tipoVialidad").toString().trim() :"");
		JAXBElement<AdxpStreetNameType> tipoVialidad = factory.createADStreetNameType(streetNameType);
		obj.getContent().add(tipoVialidad);

		AdxpStreetName streetName = factory.createAdxpStreetName();
		streetName.setContenido(direccionPac.get("nombreVialidad")!= null ? direccionPac.get("nombreVialidad").toString().trim() :"");
		JAXBElement<AdxpStreetName> calle = factory.createADStreetName(streetName);
		obj.getContent().add(calle);

		AdxpHouseNumberNumeric houseNumberNumeric = factory.createAdxpHouseNumberNumeric();
		houseNumberNumeric.setContenido(direccionPac.get("noExt")!= null ? direccionPac.get("noExt").toString().trim() :"");
		JAXBElement<AdxpHouseNumberNumeric> numExterior = factory.createADHouseNumberNumeric(houseNumberNumeric);
		obj.getContent().add(numExterior);

		AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
		houseNumber.setContenido(direccionPac.get("noExtLetra")!= null ? direccionPac.get("noExtLetra").toString().trim() :"");
		JAXBElement<AdxpHouseNumber> numExteriorLetra = factory.createADHouseNumber(houseNumber);
		obj.getContent().add(numExteriorLetra);

		AdxpUnitID unitID = factory.createAdxpUnitID();
		unitID.setContenido(direccionPac.get("noInt")!= null ? direccionPac.get("noInt").toString().trim() :"");
		JAXBElement<AdxpUnitID> numInterior = factory.createADUnitID(unitID);
		obj.getContent().add(numInterior);


		AdxpUnitType unitType = factory.createAdxpUnitType();
		unitType.setContenido(direccionPac.get("noIntLetra")!= null ? direccionPac.get("noIntLetra").toString().trim() :"");
		JAXBElement<AdxpUnitType> numInteriorLetra = factory.createADUnitType(unitType);
		obj.getContent().add(numInteriorLetra);


		AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
		deliveryInstallationType.setContenido(direccionPac.get("tipoAsentamiento")!= null ? direccionPac.get("tipoAsentamiento").toString().trim() :"");
		JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
		obj.getContent().add(tipoAsentamiento);

		AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
		deliveryInstallationArea.setContenido(direccionPac.get("nombreAsentamiento")!= null ? direccionPac.get("nombreAsentamiento").toString().trim() :"");
		JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
		obj.getContent().add(nombreAsentamiento);


		AdxpPrecinct precinct = factory.createAdxpPrecinct();
		precinct.setContenido(direccionPac.get("localidad")!= null ? direccionPac.get("localidad").toString().trim() :"");
		JAXBElement<AdxpPrecinct> localidad = factory.createADPrecinct(precinct);
		obj.getContent().add(localidad);


		AdxpCounty county = factory.createAdxpCounty();
		county.setContenido(direccionPac.get("municipio")!= null ? direccionPac.get("municipio").toString().trim() :"");
		JAXBElement<AdxpCounty> municipio = factory.createADCounty(county);
		obj.getContent().add(municipio);


		AdxpState state = factory.createAdxpState();
		state.setContenido(direccionPac.get("entidad")!= null ? direccionPac.get("entidad").toString().trim() :"");
		JAXBElement<AdxpState> estado = factory.createADState(state);
		obj.getContent().add(estado);


		AdxpPostalCode postalCode = factory.createAdxpPostalCode();
		postalCode.setContenido(direccionPac.get("codigoPostal")!= null ? direccionPac.get("codigoPostal").toString().trim() :"");
		JAXBElement<AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
		obj.getContent().add(codigoPostal);


		AdxpCountry country = factory.createAdxpCountry();
		country.setContenido(direccionPac.get("pais")!= null ? direccionPac.get("pais").toString().trim() :"");
		JAXBElement<AdxpCountry> pais = factory.createADCountry(country);
		obj.getContent().add(pais);

		return obj;
	}

	// Builds an address from the hospital DTO's own fields instead of the summary query. A null
	// hospital gives an empty AD and each null field an empty part. Locality, municipality, state
	// and postal code use the DTO's key fields.
	private AD getDireccion(ObjectFactory factory, HospitalDTO hospital) {
		AD obj = factory.createAD();
		if (hospital == null){
			return obj;
		}

		AdxpStreetNameType streetNameType = factory.createAdxpStreetNameType();
		streetNameType.setContenido(hospital.getVialidadId()!= null ? hospital.getVialidadId().toString().trim().trim() :"");
		JAXBElement<AdxpStreetNameType> tipoVialidad = factory.createADStreetNameType(streetNameType);
		obj.getContent().add(tipoVialidad);

		AdxpStreetName streetName = factory.createAdxpStreetName();
		streetName.setContenido(hospital.getNombreVialidad()!= null ? hospital.getNombreVialidad().trim() :"");
		JAXBElement<AdxpStreetName> calle = factory.createADStreetName(streetName);
		obj.getContent().add(calle);

		AdxpHouseNumberNumeric houseNumberNumeric = factory.createAdxpHouseNumberNumeric();
		houseNumberNumeric.setContenido(hospital.getNoExt()!= null ? hospital.getNoExt().trim() :"");
		JAXBElement<AdxpHouseNumberNumeric> numExterior = factory.createADHouseNumberNumeric(houseNumberNumeric);
		obj.getContent().add(numExterior);

		AdxpHouseNumber houseNumber = factory.createAdxpHouseNumber();
		houseNumber.setContenido(hospital.getNoExtLetra()!= null ? hospital.getNoExtLetra().trim() :"");
		JAXBElement<AdxpHouseNumber> numExteriorLetra = factory.createADHouseNumber(houseNumber);
		obj.getContent().add(numExteriorLetra);

		AdxpUnitID unitID = factory.createAdxpUnitID();
		unitID.setContenido(hospital.getNoInt()!= null ? hospital.getNoInt().trim() :"");
		JAXBElement<AdxpUnitID> numInterior = factory.createADUnitID(unitID);
		obj.getContent().add(numInterior);


		AdxpUnitType unitType = factory.createAdxpUnitType();
		unitType.setContenido(hospital.getNoIntLetra()!= null ? hospital.getNoIntLetra().trim() :"");
		JAXBElement<AdxpUnitType> numInteriorLetra = factory.createADUnitType(unitType);
		obj.getContent().add(numInteriorLetra);


		AdxpDeliveryInstallationType deliveryInstallationType = factory.createAdxpDeliveryInstallationType();
		deliveryInstallationType.setContenido(hospital.getTipoAsen()!= null ? hospital.getTipoAsen().toString().trim().trim() :"");
		JAXBElement<AdxpDeliveryInstallationType> tipoAsentamiento = factory.createADDeliveryInstallationType(deliveryInstallationType);
		obj.getContent().add(tipoAsentamiento);

		AdxpDeliveryInstallationArea deliveryInstallationArea = factory.createAdxpDeliveryInstallationArea();
		deliveryInstallationArea.setContenido(hospital.getNombreAsentamiento()!= null ? hospital.getNombreAsentamiento().trim() :"");
		JAXBElement<AdxpDeliveryInstallationArea> nombreAsentamiento = factory.createADDeliveryInstallationArea(deliveryInstallationArea);
		obj.getContent().add(nombreAsentamiento);


		AdxpPrecinct precinct = factory.createAdxpPrecinct();
		precinct.setContenido(hospital.getLocalidadCve()!= null ? hospital.getLocalidadCve().trim() :"");
		JAXBElement<AdxpPrecinct> localidad = factory.createADPrecinct(precinct);
		obj.getContent().add(localidad);


		AdxpCounty county = factory.createAdxpCounty();
		county.setContenido(hospital.getMunicipioCve()!= null ? hospital.getMunicipioCve().trim() :"");
		JAXBElement<AdxpCounty> municipio = factory.createADCounty(county);
		obj.getContent().add(municipio);


		AdxpState state = factory.createAdxpState();
		state.setContenido(hospital.getEstadoCve()!= null ? hospital.getEstadoCve().trim() :"");
		JAXBElement<AdxpState> estado = factory.createADState(state);
		obj.getContent().add(estado);


		AdxpPostalCode postalCode = factory.createAdxpPostalCode();
		postalCode.setContenido(hospital.getCpCve()!= null ? hospital.getCpCve().trim() :"");
		JAXBElement<AdxpPostalCode> codigoPostal = factory.createADPostalCode(postalCode);
		obj.getContent().add(codigoPostal);


		AdxpCountry country = factory.createAdxpCountry();
		country.setContenido(hospital.getPais()!= null ? hospital.getPais().trim() :"");
		JAXBElement<AdxpCountry> pais = factory.createADCountry(country);
		obj.getContent().add(pais);

		return obj;
	}

	/**
	 * Metodo para el recurso Datos del paciente.
	 * @param factory
	 * @param paciente
	 * @return obj
	 */
	private POCDMT000040Patient datosPaciente(ObjectFactory factory, PacPacienteDTO paciente) {
		// Gender comes from the hospitalization history format, through obtenerIdFormato and then
		// obtenerDatosHCH, and not from the patient record. A null data map therefore throws at
		// the sexoPaciente lookup.
		POCDMT000040Patient obj = factory.createPOCDMT000040Patient();
		PN nombrePersonal = nombrePersona(factory, paciente.getNombre(), paciente.getPrimerApellido(), paciente.getSegundoApellido());
		obj.getName().add(nombrePersonal);
		CE sexo = factory.createCE();
		sexo.setCodeSystem("2.16.840.1.113883.5.1");
		sexo.setCodeSystemName("Administrative Gender");
		Map datos = resumenClinicoDAO.obtenerDatosHCH
		(resumenClinicoDAO.obtenerIdFormato(paciente.getIdPaciente()));
		String sexName=null;
		String sexKey=null;
		if(datos.get("sexoPaciente")!=null){
			// sexoPaciente must be an Integer for the cast. Ids 1, 2, 6 and 7 map to F, M, U and
			// UNK. Any other id writes the text "null" as both code and display name, while an
			// absent value leaves both attributes unset.
			Integer sexoId = (Integer)datos.get("sexoPaciente");
			switch (sexoId) {
				case 1:
					sexName = "Femenino";
					sexKey = "F";
					break;
				case 2:
					sexName = "Masculino";
					sexKey = "M";
					break;
				case 6:
					sexName = "Sin diferenciar";
					sexKey = "U";
					break;
				case 7:
					sexName = "Se ignora";
					sexKey = "UNK";
					break;
				default:
					sexName = "null";
					sexKey = "null";
			}
			sexo.setCode(sexKey);
			sexo.setDisplayName(sexName);
		}else{
			sexo.setCode(null);
			sexo.setDisplayName(null);
		}
		obj.setAdministrativeGenderCode(sexo);
		TS nacimiento = factory.createTS();
		// The birth time is formatted by Utilerias.obtenerFechaRC and not by df, and no -0600
		// suffix is appended here.
		nacimiento.setValue(Utilerias.obtenerFechaRC(paciente.getFechaNacimiento()));
		obj.setBirthTime(nacimiento);
		String codeEstadoCivil = "null";
		String nombreEstadoCivil = "null";
		// Without a marital status catalog object, code and display are both the text "null". Ids
		// 18 to 23 map in order to U, W, D, T, M and L. Any other id puts the phrase "Se ignora"
		// in the code, while the display keeps the catalog name.
		if (paciente.getNomCatEstadoCivil() != null){
			nombreEstadoCivil = paciente.getNomCatEstadoCivil().getNombre();
			Integer id = paciente.getNomCatEstadoCivil().getEstadoCivilId();
			switch (id) {
				case 18:
					codeEstadoCivil = "U";
					break;
				case 19:
					codeEstadoCivil = "W";
					break;
				case 20:
					codeEstadoCivil = "D";
					break;
				case 21:
					codeEstadoCivil = "T";
					break;
				case 22:
					codeEstadoCivil = "M";
					break;
				case 23:
					codeEstadoCivil = "L";
					break;
				default:
					codeEstadoCivil = "Se ignora";
					break;
			}
		}
		CE estadoCivil = factory.createCE();
		estadoCivil.setCodeSystem("2.16.840.1.113883.5.2");
		estadoCivil.setCodeSystemName("MaritalStatus");
		estadoCivil.setCode(codeEstadoCivil);
		estadoCivil.setDisplayName(nombreEstadoCivil);
		obj.setMaritalStatusCode(estadoCivil);
		CE religion = factory.createCE();
		religion.setCodeSystem("2.16.840.1.113883.3.215.12.11");
		religion.setCodeSystemName("Religiones INEGI");
		// Religion and indigenous language default to an empty code and display. The display is
		// read from the catalog object only when that object is present, and its text must then be
		// non-null because of trim.
		religion.setCode(paciente.getReligionId()!=null? paciente.getReligionId().trim():"");
		religion.setDisplayName(paciente.getNomCatReligion() != null ? paciente.getNomCatReligion().getDescripcion().trim():"");
		obj.setReligiousAffiliationCode(religion);
		CE etnia = factory.createCE();
		etnia.setCodeSystem("2.16.840.1.113883.3.215.12.10");
		etnia.setCodeSystemName("Lenguas Indígenas INEGI");
		etnia.setCode(paciente.getTipoLenguaIndigenaId() != null ? paciente.getTipoLenguaIndigenaId().toString().trim():"");
		etnia.setDisplayName(paciente.getNomCatTipoLenguaIndigena() != null ? paciente.getNomCatTipoLenguaIndigena().getNombre().trim():"");
		obj.setEthnicGroupCode(etnia);
		// The birthplace and the guardian each run their own query. A patient with no contact row
		// throws in responsableLegalPaciente, so the whole document needs that row.
		obj.setBirthplace(lugarNacimiento(factory, paciente));
		obj.getGuardian().add(responsableLegalPaciente(factory, paciente));
		return obj;
	}

	/**
	 * Metodo para construir el recurso Responsable legal del paciente.
	 * @param factory
	 * @param paciente
	 * @return obj
	 */
	private POCDMT000040Guardian responsableLegalPaciente(ObjectFactory factory, PacPacienteDTO paciente) {
		// The guardian is built from the patient's contact map: relationship code, address, phone,
		// mail and name. sexoId, cveIntercambio and descIntercambio are read with toString, so the
		// contact row and all three values must be present.
		POCDMT000040Guardian obj = factory.createPOCDMT000040Guardian();
		DatosDireccionDTO contacto = resumenClinicoDAO.obtenerDatosContacto(paciente.getIdPaciente());
		DireccionDTO direccion = contacto != null ? contacto.getDireccionId() != null ? ResumenClinicoDAO.obtenerDireccio(contacto.getDireccionId().intValue()) : null : null;
		Map responsablePaciente = resumenClinicoDAO.obtenerContactoPaciente(paciente.getIdPaciente());
		CE parentesco = factory.createCE();
		parentesco.setCodeSystem("2.16.840.1.113883.5.111");
		parentesco.setCodeSystemName("Role Code");
		String idSexoResp = responsablePaciente.get("sexoId").toString().trim();
		String cveInterResp = responsablePaciente.get("cveIntercambio").toString().trim();
		String descInterResp = responsablePaciente.get("descIntercambio").toString().trim();
		String cveIntercambioResponsable="";
		String descIntercambioResponsable="";
		if(null!=idSexoResp && !idSexoResp.equals("")
		&& null!=cveInterResp && !cveInterResp.equals("")){
			Integer idSexResp = Integer.parseInt(idSexoResp); 
			// cveIntercambio and descIntercambio can hold two comma-separated variants. sexoId 1
			// picks the first and sexoId 2 the second, so "X,Y" with sexoId 2 gives "Y". Any other
			// sexoId leaves code and display empty, and a value with no comma is used whole.
			// descIntercambio needs at least as many parts as the index chosen.
			String [] listaCve = cveInterResp.split(",");
			String [] listaDesc = descInterResp.split(",");
			if(listaCve.length>1){
				if(idSexResp.equals(new Integer(1))){
					cveIntercambioResponsable = listaCve[0];
					descIntercambioResponsable = listaDesc[0];
				}else if(idSexResp.equals(new Integer(2))){
					cveIntercambioResponsable = listaCve[1];
					descIntercambioResponsable = listaDesc[1];
				}
			}else{
				cveIntercambioResponsable = cveInterResp;
				descIntercambioResponsable = descInterResp;
			}
		}
		parentesco.setCode(cveIntercambioResponsable);
		parentesco.setDisplayName(descIntercambioResponsable);
		obj.setCode(parentesco);
		obj.getAddr().add(getDireccionContacto(factory, responsablePaciente));
		// With no phone, telefonoCadena gets an empty string and pads it to twelve zeros, so the
		// value becomes "tel:+000000000000". A phone "5512345678" becomes "tel:+525512345678". The
		// mail defaults to an empty string, so a missing mail writes "mailto:" alone.
		String tel = telefonoCadena((responsablePaciente.get("telefono") != null ? "52"+responsablePaciente.get("telefono").toString().trim() : ""));
		String mail = responsablePaciente.get("correo") != null ? responsablePaciente.get("correo").toString().trim():"";
		TEL telefono = factory.createTEL();
		telefono.setValue(tel != null ? "tel:"+tel : "");
		obj.getTelecom().add(telefono);
		TEL correo = factory.createTEL();
		correo.setValue(mail != null ? "mailto:"+mail : "");
		obj.getTelecom().add(correo);
		POCDMT000040Person responsable = factory.createPOCDMT000040Person();
		// Each name part defaults to an empty string, so the guardian always gets a three-part
		// name, even when the contact has no name data.
		responsable.getName().add(nombrePersona(factory,
				responsablePaciente.get("nombre") != null ? responsablePaciente.get("nombre").toString().trim() : "" ,
				responsablePaciente.get("paterno") != null ? responsablePaciente.get("paterno").toString().trim() : "",
				responsablePaciente.get("materno") != null ? responsablePaciente.get("materno").toString().trim() : ""));
		obj.setGuardianPerson(responsable);
		return obj;
	}

	/**
	 * Metodo para el recurso Lugar de nacimiento del paciente.
	 * @param factory
	 * @param paciente
	 * @return obj
	 */
	private POCDMT000040Birthplace lugarNacimiento(ObjectFactory factory, PacPacienteDTO paciente) {
		// Only the state is filled in. claveEntidad must be a String or null for the cast, and a
		// null map from obtenerEntidadNacimiento throws.
		POCDMT000040Birthplace obj = factory.createPOCDMT000040Birthplace();
		POCDMT000040Place lugar = factory.createPOCDMT000040Place();
		AD direccion = factory.createAD();
		Map entidad = resumenClinicoDAO.obtenerEntidadNacimiento(paciente.getIdPaciente());
		AdxpState state = factory.createAdxpState();
		state.setContenido((String)entidad.get("claveEntidad"));
		JAXBElement<AdxpState> estado = factory.createADState(state);
		direccion.getContent().add(estado);
		lugar.setAddr(direccion);
		obj.setPlace(lugar);
		return obj;
	}

	/**
	 * Metodo para construir las distintas partes del nombre de una persona.
	 * @param factory
	 * @param nombre
	 * @param primerApellido
	 * @param segundoApellido
	 * @return nombrePersonal
	 */
	private PN nombrePersona(ObjectFactory factory, String nombre, String primerApellido, String segundoApellido) {
		// The three parts are always added in the same order, given name first and then the two
		// family names. Null arguments are passed on as null content, and no part is left out.
		PN nombrePersonal = factory.createPN();
		EnGiven n = factory.createEnGiven();
		n.setContenido(nombre);
		EnFamily pA = factory.createEnFamily();
		pA.setContenido(primerApellido);
		EnFamily sA = factory.createEnFamily();
		sA.setContenido(segundoApellido);
		nombrePersonal.getContent().add(factory.createENGiven(n));
		nombrePersonal.getContent().add(factory.createENFamily(pA));
		nombrePersonal.getContent().add(factory.createENFamily(sA));
		return nombrePersonal;
	}

	/**
	 * Metodo para el recurso de datos de la organización donde se trata al paciente.
	 * @param factory
	 * @param hospital
	 * @return obj
	 */
	private POCDMT000040Organization organizacionPaciente(ObjectFactory factory, HospitalDTO hospital) {
		// The patient's provider organization holds the CLUES id, name, phone, mail and the
		// address from direccionHospital. getClues is used when it is non-null, and getClueId
		// otherwise.
		POCDMT000040Organization obj = factory.createPOCDMT000040Organization();
		// The country code is joined to the number before telefonoCadena adds the "+" and padding.
		String tel = telefonoCadena(hospital.getTelefono() != null ? "52"+hospital.getTelefono().trim() : null);
		String mail = hospital.getCorreo();
		String clueshosp = hospital.getClues()!=null ? hospital.getClues() : hospital.getClueId();
		II clues = factory.createII();
		clues.setRoot("2.16.840.1.113883.4.631");
		clues.setExtension(clueshosp);
		clues.setAssigningAuthorityName("CLUES");
		obj.getId().add(clues);
		ON nombre = factory.createON();
		nombre.getContent().add(hospital.getNombre());
		obj.getName().add(nombre);
		TEL telefono = factory.createTEL();
		// A null hospital phone makes telefonoCadena return null, and the TEL then keeps an empty
		// value. "5512345678" becomes "tel:+525512345678": with the prefix it is already twelve
		// digits, so no padding is added.
		telefono.setValue(tel != null ? "tel:"+tel : "");
		obj.getTelecom().add(telefono);
		TEL correo = factory.createTEL();
		correo.setValue(mail != null ? "mailto:"+mail : "");
		obj.getTelecom().add(correo);
		obj.getAddr().add(direccionHospital(factory, hospital));
		return obj;
	}

	/**
	 * Metodo para el recurso Datos de la organización donde se realiza el evento.
	 * @param factory
	 * @param hospital
	 * @return obj
	 */
	private POCDMT000040Organization organizacionEvento(ObjectFactory factory, HospitalDTO hospital) {
		// The encounter's organization holds only CLUES and name. If both getClues and getClueId
		// are null, trim throws.
		POCDMT000040Organization obj = factory.createPOCDMT000040Organization();
		String clueshosp = hospital.getClues()!=null ? hospital.getClues() : hospital.getClueId();
		II clues = factory.createII();
		clues.setRoot("2.16.840.1.113883.4.631");
		clues.setExtension(clueshosp.trim());
		clues.setAssigningAuthorityName("CLUES");
		obj.getId().add(clues);
		ON nombre = factory.createON();
		nombre.getContent().add(hospital.getNombre());
		obj.getName().add(nombre);
		return obj;
	}

	/**
	 * Metodo para el recurso Datos de la organización donde se atendió al paciente.
	 * @param factory
	 * @param hospital
	 * @return obj
	 */
	private POCDMT000040Organization organizacionEpisodio(ObjectFactory factory, HospitalDTO hospital) {
		// The episode performer's organization holds the sanitary licence id, phone, mail and
		// hospital address. The phone gets "+52" directly, without telefonoCadena or a tel:
		// scheme, and the mail is written with no scheme.
		POCDMT000040Organization obj = factory.createPOCDMT000040Organization();
		II licencia = factory.createII();
		licencia.setRoot("2.16.840.1.113883.3.215.1.1");
		licencia.setExtension(hospital.getLicenciaSanitaria());
		licencia.setAssigningAuthorityName("Licencia Sanitaria");
		obj.getId().add(licencia);
		TEL telefono = factory.createTEL();
		telefono.setValue("+52"+hospital.getTelefono());
		obj.getTelecom().add(telefono);
		TEL mail = factory.createTEL();
		mail.setValue(hospital.getCorreo());
		obj.getTelecom().add(mail);
		obj.getAddr().add(direccionHospital(factory, hospital));
		return obj;
	}

	/**
	 * Metodo para construir los recursos relacionados con los datos del Autor del resumen clínico.
	 * @param factory
	 * @param fechaCreacion
	 * @param hospital
	 * @return obj
	 */
	private POCDMT000040Author datosAutor(ObjectFactory factory, TS fechaCreacion, HospitalDTO hospital) {
		// The author block holds the creation time passed in, a fixed author id, a fixed phone and
		// mail, the constant address from getDireccionSasa, the authoring device's name and
		// version "1", and a fixed represented organization. Of the values written into the block,
		// only the time differs between documents.
		POCDMT000040Author obj =factory.createPOCDMT000040Author();
		POCDMT000040AssignedAuthor autor = factory.createPOCDMT000040AssignedAuthor();
		POCDMT000040AuthoringDevice device = factory.createPOCDMT000040AuthoringDevice();
		obj.setTime(fechaCreacion);
		II oid = factory.createII();
		oid.setRoot("2.16.840.1.113883.3.215.5.79.6");
		autor.getId().add(oid);
		String tel = "+52" + telefonoCadena(hospital.getTelefono());
		String mail = hospital.getCorreo();
		TEL telefono = factory.createTEL();
		telefono.setValue("+52"+"015550000000");
		autor.getTelecom().add(telefono);
		TEL correo = factory.createTEL();
		correo.setValue("contacto@proveedor.example");
		autor.getTelecom().add(correo);
		autor.getAddr().add(getDireccionSasa(factory));
		SC nombreSistema = factory.createSC();
		nombreSistema.setContenido("Gestión Universal de la Salud (GUS)");
		SC version = factory.createSC();
		version.setContenido("1");
		device.setSoftwareName(nombreSistema);
		device.setManufacturerModelName(version);
		autor.setAssignedAuthoringDevice(device);
		POCDMT000040Organization organization = factory.createPOCDMT000040Organization();
		II oidHospital = factory.createII();
		oidHospital.setRoot("2.16.840.1.113883.3.215.5.79");
		organization.getId().add(oidHospital);
		ON name = factory.createON();
		name.getContent().add("Proveedor Ejemplo");
		organization.getName().add(name);
		autor.setRepresentedOrganization(organization);
		obj.setAssignedAuthor(autor);
		return obj;
	}

	/**
	 * Metodo para el recurso DATOS DEL CAPTURISTA.
	 * @param factory
	 * @param fechaCreacion
	 * @param pacienteId
	 * @return obj
	 */
	private POCDMT000040DataEnterer datosCapturista(ObjectFactory factory, TS fechaCreacion, Integer pacienteId) {
		// The data enterer has a fixed id and a name split from the single "Profesional" text of
		// the request data. Splitting on single spaces gives the given name and the two family
		// names: a four-word value "w1 w2 w3 w4" gives w1, w2 and w3, and w4 is dropped. A
		// one-word value fills only the given name, and a null value throws.
		POCDMT000040DataEnterer obj = factory.createPOCDMT000040DataEnterer();
		POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
		obj.setTime(fechaCreacion);
		II oidSoftware = factory.createII();
		oidSoftware.setRoot("2.16.840.1.113883.3.215.5.79.137");
		oidSoftware.setExtension("137");
		entity.getId().add(oidSoftware);
		Map<String,Object> datos = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(pacienteId);
		String nombreCompleto = (String) datos.get("Profesional");
		String [] listaNombre = nombreCompleto.split(" ");
		String nombre="";
		String paterno="";
		String materno="";
		if(listaNombre.length>1){
			nombre = listaNombre[0];
			paterno = listaNombre[1];
			materno = listaNombre.length > 2 ? listaNombre[2] : "";
		}else if(listaNombre.length==1){
			nombre = listaNombre[0];
			paterno = "";
			materno = "";
		}
		PN nombreCapturista = nombrePersona(factory, nombre 
				, paterno, materno );
		POCDMT000040Person persona = factory.createPOCDMT000040Person();
		persona.getName().add(nombreCapturista);
		entity.setAssignedPerson(persona);
		obj.setAssignedEntity(entity);
		return obj;
	}

	/**
	 * Metodo para el recurso de datos del Responsable del archivamiento.
	 * @param factory
	 * @param hospital
	 * @return obj
	 */
	private POCDMT000040Custodian datosResponsableArchivamiento(ObjectFactory factory, HospitalDTO hospital) {
		// The custodian is the user's hospital. Its CLUES id comes from getClueId, not getClues as
		// in organizacionPaciente, and getClueId must be non-null. Name, contact values and the
		// address from direccionHospital complete the block.
		POCDMT000040Custodian obj = factory.createPOCDMT000040Custodian();
		POCDMT000040AssignedCustodian custodian = factory.createPOCDMT000040AssignedCustodian();
		POCDMT000040CustodianOrganization organization = factory.createPOCDMT000040CustodianOrganization();
		II clues = factory.createII();
		clues.setRoot("2.16.840.1.113883.4.631");
		clues.setExtension(hospital.getClueId().toString().trim());
		clues.setAssigningAuthorityName("CLUES");
		organization.getId().add(clues);
		ON nombre = factory.createON();
		nombre.getContent().add(hospital.getNombre());
		organization.setName(nombre);
		TEL telefono = factory.createTEL();
		telefono.setValue("tel: +52" + hospital.getTelefono());
		organization.setTelecom(telefono);
		TEL mail = factory.createTEL();
		mail.setValue("mailto: "+ hospital.getCorreo());
		organization.setTelecom(mail);
		organization.setAddr(direccionHospital(factory, hospital));
		custodian.setRepresentedCustodianOrganization(organization);
		obj.setAssignedCustodian(custodian);
		return obj;
	}

    private POCDMT000040LegalAuthenticator datosFirmante(ObjectFactory factory, TS fechaCreacion, Integer pacienteId) {
        // The legal authenticator holds the creation time, signature code S and the first
        // professional of the request data, with cedula, address, phone, mail and name. It repeats
        // the two queries of datosDestinatario, so the signer is the same professional as the
        // recipient.
        POCDMT000040LegalAuthenticator obj = factory.createPOCDMT000040LegalAuthenticator();
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        POCDMT000040Person nombreProfesional = factory.createPOCDMT000040Person();

        obj.setTime(fechaCreacion);
        CS codigoFirma = factory.createCS();
        codigoFirma.setCode("S");
        obj.setSignatureCode(codigoFirma);

        Map<String, Object> datos = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(pacienteId);
        List<Map<String, Object>> lista = (List) datos.get("ProfesionalResp");
        Map<String, Object> profesionalResp = lista.get(0);
        Integer profId = (Integer) profesionalResp.get("admProfSaludGralId");
        Map<String, Object> datosProfesional = resumenClinicoDAO.obtenerDatosProfesionalDestinatario(profId);

        II cedula = factory.createII();
        cedula.setRoot("2.16.840.1.113883.3.215.12.18");
        // cedula, telefono, correo, nombre, paterno and materno are all read with toString, so
        // each must be present in the professional's row. direccionProfesional also needs every
        // address key.
        cedula.setExtension(datosProfesional.get("cedula").toString().trim());
        entity.getId().add(cedula);

        entity.getAddr().add(direccionProfesional(factory, datosProfesional));
        
        TEL telefono = factory.createTEL();
        telefono.setValue("+52" + datosProfesional.get("telefono").toString().trim());
        entity.getTelecom().add(telefono);
        
        TEL mail = factory.createTEL();
        mail.setValue(datosProfesional.get("correo").toString().trim());
        entity.getTelecom().add(mail);
        
        nombreProfesional = factory.createPOCDMT000040Person();
        PN nombreCompleto = factory.createPN();
        EnGiven nombre = factory.createEnGiven();
        nombre.setContenido(datosProfesional.get("nombre").toString().trim());  
        EnFamily paterno = factory.createEnFamily();
        paterno.setContenido(datosProfesional.get("paterno").toString().trim()); 
        EnFamily materno = factory.createEnFamily();
        materno.setContenido(datosProfesional.get("materno").toString().trim()); 
        nombreCompleto.getContent().add(factory.createENGiven(nombre));
        nombreCompleto.getContent().add(factory.createENFamily(paterno));
        nombreCompleto.getContent().add(factory.createENFamily(materno));
        nombreProfesional.getName().add(nombreCompleto);
        
        entity.setAssignedPerson(nombreProfesional);
        obj.setAssignedEntity(entity);

        return obj;
    }
    
    private POCDMT000040DocumentationOf datosEpisodio(ObjectFactory factory, Integer pacienteId, HospitalDTO hospital){
        // Documents the care episode: id, type, start and end, and the primary performer with the
        // episode organization. The type is written as the fixed code IMP whatever the episode row
        // holds, and typeCode DOC and classCode PCPR are fixed too.
        POCDMT000040DocumentationOf obj = factory.createPOCDMT000040DocumentationOf();
        POCDMT000040ServiceEvent event = factory.createPOCDMT000040ServiceEvent();
        obj.getTypeCode().add("DOC");
          event.getClassCode().add("PCPR");           
       
        // The episode row must contain episodioId, fechaInicio and idResponsable. fechaFin may be
        // null, and then the high bound gets the placeholder.
        Map<String, Object> episodio = resumenClinicoDAO.getPacEpsiodio(pacienteId);

        II episodioId = factory.createII();
        episodioId.setRoot("2.16.840.1.113883.3.215.5.79.7");
        episodioId.setExtension(episodio.get("episodioId").toString().trim());
        event.getId().add(episodioId);

        CE tipoEpisodio = factory.createCE();
        tipoEpisodio.setCodeSystem("2.16.840.1.113883.5.4");
        tipoEpisodio.setCodeSystemName("actCode");
        tipoEpisodio.setCode("IMP");
        tipoEpisodio.setDisplayName("Hospitalización");
        event.setCode(tipoEpisodio);
    
        IVLTS fechasEpisodio  = factory.createIVLTS();
        IVXBTS low = factory.createIVXBTS();
      
        // La fecha de inicio llega como texto ISO, o como Timestamp ("aaaa-mm-dd hh:mm:ss.f"), y se convierte a Date
        LocalDateTime localDateTime = LocalDateTime.parse(episodio.get("fechaInicio").toString().replace(' ', 'T'));
         // The local date-time is turned into an instant in the JVM zone, and df formats it back
         // in that same zone, so the digits written match the stored time. The appended -0600 is
         // fixed and does not follow the JVM zone.
         Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
         Date fecha = Date.from(instant);
        low.setValue(df.format(fecha) + "-0600");
        
        IVXBTS high = factory.createIVXBTS();
        // fechaFin must be a java.util.Date for the cast, and a Timestamp counts as one.
        // fechaInicio, by contrast, is parsed from its text. A null end writes the fourteen-zero
        // placeholder.
        high.setValue(episodio.get("fechaFin") != null ? df.format((Date) episodio.get("fechaFin")) + "-0600" : "00000000000000-0600");
        
        fechasEpisodio.getRest().add(factory.createIVLTSLow(low));
        fechasEpisodio.getRest().add(factory.createIVLTSHigh(high));
      
        event.setEffectiveTime(fechasEpisodio);

        POCDMT000040Performer1 performer = factory.createPOCDMT000040Performer1();
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        POCDMT000040Person person = factory.createPOCDMT000040Person();
        
        // The single performer is the episode's primary provider: typeCode PRF with function code
        // PP.
        performer.setTypeCode(XServiceEventPerformer.PRF);
        CE functionCode = factory.createCE();
        functionCode.setCodeSystem("2.16.840.1.113883.12.443");
        functionCode.setCodeSystemName("Provider Role");
        functionCode.setCode("PP");
        functionCode.setDisplayName("Primary Care Provider");
  
        
        performer.setFunctionCode(functionCode);
        
        // idResponsable must arrive as a Long. It is narrowed to Integer and written back into the
        // map, because obtenerDatosProfesionalDestinatario takes an Integer. A null value or an
        // Integer value throws here.
        Long valorLong = (Long) episodio.get("idResponsable");
        Integer valorInteger = valorLong.intValue();
        episodio.put("idResponsable", valorInteger);
        Map<String, Object> profesionalResponsable = resumenClinicoDAO.obtenerDatosProfesionalDestinatario((Integer) episodio.get("idResponsable"));

        II cedula = factory.createII();
        cedula.setRoot("2.16.840.1.113883.3.215.12.18");
        // The cedula id carries only the root. No extension is set, even when the professional is
        // found.
        entity.getId().add(cedula);
       
        // When the professional is not found, the person element is still attached, with no name.
        if (profesionalResponsable != null){
            String nombre = profesionalResponsable.get("nombre").toString().trim(); 
            String paterno = profesionalResponsable.get("paterno").toString().trim(); 
            String materno = profesionalResponsable.get("materno").toString().trim(); 

            person.getName().add(nombrePersona(factory, nombre, paterno, materno));
        }
        entity.setAssignedPerson(person);
        
        entity.setRepresentedOrganization(organizacionEpisodio(factory, hospital));
        performer.setAssignedEntity(entity);
        
        event.getPerformer().add(performer);
        obj.setServiceEvent(event);

        return obj;
    }

    // Maps episode type ids to HL7 act codes: 2 is AMB, 3 EMER, 6 IMP and 7 SS. Any other id
    // throws RuntimeException, so a new type id has to be added here before a document can be
    // built for it.
    private CE tipoEpisodio(ObjectFactory factory, int tipoEpisodioId) {
        CE tipoEpisodio = factory.createCE();
        tipoEpisodio.setCodeSystem("2.16.840.1.113883.5.4");
        tipoEpisodio.setCodeSystemName("actCode");

        switch (tipoEpisodioId) {
            case 2:
                tipoEpisodio.setCode("AMB");
                tipoEpisodio.setDisplayName("Ambulatorio");
                break;
            case 3:
                tipoEpisodio.setCode("EMER");
                tipoEpisodio.setDisplayName("Emergencias");
                break;
            case 6:
                tipoEpisodio.setCode("IMP");
                tipoEpisodio.setDisplayName("Hospitalización");
                break;
            case 7:
                tipoEpisodio.setCode("SS");
                tipoEpisodio.setDisplayName("Corta Estancia");
                break;
            default:
                throw new RuntimeException("Tipo de episodio desconocido.");
        }

        return tipoEpisodio;
    }

    // Uses the same mapping and the same failure rule as tipoEpisodio. Only the exception message
    // differs, so the log shows which of the two methods rejected the id.
    private CE tipoEvento(ObjectFactory factory, int tipoEventoId) {
        CE tipoEvento = factory.createCE();
        tipoEvento.setCodeSystem("2.16.840.1.113883.5.4");
        tipoEvento.setCodeSystemName("actCode");

        switch (tipoEventoId) {
            case 2:
                tipoEvento.setCode("AMB");
                tipoEvento.setDisplayName("Ambulatorio");
                break;
            case 3:
                tipoEvento.setCode("EMER");
                tipoEvento.setDisplayName("Emergencias");
                break;
            case 6:
                tipoEvento.setCode("IMP");
                tipoEvento.setDisplayName("Hospitalización");
                break;
            case 7:
                tipoEvento.setCode("SS");
                tipoEvento.setDisplayName("Corta Estancia");
                break;
            default:
                throw new RuntimeException("Tipo de evento desconocido.");
        }

        return tipoEvento;
    }

    private POCDMT000040Component1 datosEncuentro(ObjectFactory factory, DatosGeneralesEventoDTO dto, 
            HospitalDTO hospital){
        
        // Builds the encompassing encounter from the event record: event id, inclusive start and
        // end, responsible professional, discharge disposition and location. The event is loaded
        // by dto.getEventoId(), and a null result throws at the id line.
        POCDMT000040Component1 obj = factory.createPOCDMT000040Component1();
        POCDMT000040EncompassingEncounter encounter = factory.createPOCDMT000040EncompassingEncounter();
        String ced;
        PacEventoDTO evento = paCSpssDAO.obtenerPacEvento(dto.getEventoId());

        II eventoId = factory.createII();
        eventoId.setRoot("2.16.840.1.113883.3.215.5.79.7");
        eventoId.setExtension(evento.getEventoId().toString().trim().trim());
        encounter.getId().add(eventoId);
        
        IVLTS fechasEvento = factory.createIVLTS();
        IVXBTS low = factory.createIVXBTS();
        low.setValue(df.format(evento.getFechaApertura())+ "-0600");
        low.setInclusive(true);
        IVXBTS high = factory.createIVXBTS();
        // An event that is still open writes the fourteen-zero placeholder as its high bound. Both
        // bounds are marked inclusive, and the start is required by df.format.
        high.setValue(evento.getFechaCierre() != null? df.format(evento.getFechaCierre()) + "-0600" : "00000000000000-0600");
        high.setInclusive(true);
        fechasEvento.getRest().add(factory.createIVLTSLow(low));
        fechasEvento.getRest().add(factory.createIVLTSHigh(high));
        encounter.setEffectiveTime(fechasEvento);

        POCDMT000040ResponsibleParty responsibleParty = factory.createPOCDMT000040ResponsibleParty();
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        POCDMT000040Person person = factory.createPOCDMT000040Person();
        
        // The cedula comes from the dto when the dto has one, and otherwise from the DAO by
        // personal id. When both are null, an empty extension is written.
        if(dto.getCedulaProfesional() != null) {
             ced = dto.getCedulaProfesional();
        } else {
             ced = resumenClinicoDAO.cedulaProfesional(dto.getPersonalId());
        }
         
        II cedula = factory.createII();
        cedula.setRoot("2.16.840.1.113883.3.215.12.18");
        cedula.setExtension(ced != null ? ced.trim() : "");
        entity.getId().add(cedula);
        
        person.getName().add(nombrePersona(factory, dto.getNombreProfesional(), dto.getPrimerApellidoProfesional(), 
                dto.getSegundoApellidoProfesional()));
        
        entity.setAssignedPerson(person);
        entity.setRepresentedOrganization(organizacionEvento(factory, hospital));
        responsibleParty.setAssignedEntity(entity);
        encounter.setResponsibleParty(responsibleParty);
        
        CE motivoEgreso = factory.createCE();
        motivoEgreso.setCodeSystem("2.16.840.1.113883.12.112");
        motivoEgreso.setCodeSystemName("HL7 Discharge Disposition");
        // The discharge disposition uses the dto's motive id as code and its name as display, and
        // both are empty when null.
        motivoEgreso.setCode(dto.getMotivoEgresoId() != null ? dto.getMotivoEgresoId().toString().trim().trim() : "");
        motivoEgreso.setDisplayName(dto.getMotivoEgreso() != null ? dto.getMotivoEgreso().trim() : "");
        
        encounter.setDischargeDispositionCode(motivoEgreso);
        encounter.setLocation(ubicacionEvento(factory, evento));
  
        obj.setEncompassingEncounter(encounter);
        return obj;
    }
    
    private POCDMT000040Location ubicacionEvento(ObjectFactory factory, PacEventoDTO evento) {
        // Both facility ids carry only a root and an authority name, with no extension, and the
        // place element is left empty.
        POCDMT000040Location obj = factory.createPOCDMT000040Location();
        POCDMT000040HealthCareFacility facility = factory.createPOCDMT000040HealthCareFacility();
        POCDMT000040Place location = factory.createPOCDMT000040Place();
        
        II clues = factory.createII();
        clues.setRoot("2.16.840.1.113883.4.631");
        clues.setAssigningAuthorityName("CLUES");
        facility.getId().add(clues);
        
        II licencia = factory.createII();
        licencia.setRoot("2.16.840.1.113883.3.215.1.1");
        licencia.setAssigningAuthorityName("Licencia Sanitaria");
        facility.getId().add(licencia);
        
        facility.setLocation(location);
        obj.setHealthCareFacility(facility);
        return obj;
    }
    
    // Maps event type ids to HL7 role codes for the encounter area: 2 is PROFF, 3 ER, 6 HOSP and 7
    // OF. Any other id throws, with a message naming this method.
    private CE codigoAreaEncuentro(ObjectFactory factory, int tipoEventoId) {
        CE area = factory.createCE();
        area.setCodeSystem("2.16.840.1.113883.5.111");
        area.setCodeSystemName("RoleCode");
        
        switch (tipoEventoId) {
            case 2:
                area.setCode("PROFF");
                area.setDisplayName("Consultorio médico");
                break;
            case 3:
                area.setCode("ER");
                area.setDisplayName("Sala de emergencias");
                break;
            case 6:
                area.setCode("HOSP");
                area.setDisplayName("Hospitalización");
                break;
            case 7:
                area.setCode("OF");
                area.setDisplayName("Servicios Ambulatorios");
                break;
            default:
                throw new RuntimeException("Tipo de evento desconocido. (codigoAreaEncuentro)");
        }
        
        return area;
    }
    
    /**
     * Arma el cuerpo estructurado del documento con todas sus secciones.
     * @param factory
     * @param paciente
     * @param dto
     * @return 
     */
     private POCDMT000040Component2 cuerpoDocumento(ObjectFactory factory, PacPacienteDTO paciente, 
            DatosGeneralesEventoDTO dto) {

        // The sections appear in the document in the order of the component additions below, so
        // moving a line changes the reading order of the summary.
        POCDMT000040Component2 obj = factory.createPOCDMT000040Component2();
        POCDMT000040StructuredBody body = factory.createPOCDMT000040StructuredBody();
        
        //Seccion motivo de envio
        body.getComponent().add(motivoEnvio(factory, dto));
        //Listas para historia clinica
        body.getComponent().add(afiliaciones(factory, paciente.getIdPaciente()));
        // listaFormatos returns null when the patient has no format or its JSON cannot be read.
        // The get calls below then throw, so the body cannot be built without a history format.
        Map listaFormatos = listaFormatos(paciente.getIdPaciente());
        List<Map> diagnosticos = listaDiagnosticos(paciente.getIdPaciente());
        List<Map> discapacidades = resumenClinicoDAO.obtenerDiscapacidadesResumen(paciente.getIdPaciente());
        // The family history section gets listaFamiliaresCronicos, which listaFormatos takes from
        // the JSON key listaAntecedentesCronicos.
        List<Map> listaAlergias = (List) listaFormatos.get("listaAlergias");
        List<Map> listaPersonalesCronicos = (List) listaFormatos.get("listaPersonalesCronicos");
        List<Map> listaFamiliaresCronicos = (List) listaFormatos.get("listaFamiliaresCronicos");
        List<Map> listaAntecedentesFamiliares = (List) listaFormatos.get("listaAntecedentesCronicos");
        Map datosUsuarioHospitalizacion = (Map) listaFormatos.get("datosU");
        
        //*Listas para los medicamentos*
        List<Map> listaMedicamentosPrevios = resumenClinicoDAO.obtenerListaTratamientoFarma(paciente.getIdPaciente());
        listaMedicamentosPrescritos(paciente.getIdPaciente());
        
        //* Lista de los campos de texto
        List<Map> listaCampos = obtenerCamposTexto(paciente.getIdPaciente());
        // obtenerCamposTexto returns the analisis map, the diagnosticos map and the whole text
        // map. Index 0 supplies the diagnostic impression and the laboratory analysis text, index
        // 1 the prognosis and index 2 the free-text fields. A null list throws here.
        Map impesion = listaCampos.get(0);
        Map datosTexto = listaCampos.get(2);
        // listaMedicamentos from the text format feeds the administered medications section. It
        // must be a non-null list, because that section reads its size.
        List<Map> listaMedicamentosNota = (List<Map>) datosTexto.get("listaMedicamentos");
        
        //Agregar las listas a la seccion de historia clinica
        body.getComponent().add(alergias(factory, listaAlergias, datosUsuarioHospitalizacion));
        body.getComponent().add(antecedentesFamiliares(factory, listaFamiliaresCronicos));
        body.getComponent().add(antecedentesNoPatologicos(factory, paciente.getIdPaciente()));
        body.getComponent().add(antecedentesPatologicos(factory, listaPersonalesCronicos, paciente.getIdPaciente()));
        body.getComponent().add(discapacidades(factory, discapacidades));
        body.getComponent().add(medicamentosPreviosActuales(factory, listaMedicamentosPrevios));
        // A missing maniIniciales still adds the section, with empty text, so the section count
        // stays the same.
        if(datosTexto.get("maniIniciales") != null){
            body.getComponent().add(manifestacionesIniciales(factory,datosTexto.get("maniIniciales").toString().trim()));
        } else{
             body.getComponent().add(manifestacionesIniciales(factory, ""));
        }
        Map impresion = listaCampos.get(0);
        body.getComponent().add(impresionDiagnostica(factory, impresion));
        
        List<Map> diagnosticosNota = (List<Map>) datosTexto.get("diagnosticoEnfermedad");

        //Listas de problemas de salud 
        body.getComponent().add(diagnosticos(factory, diagnosticos));
        
        // Procedures come straight from the DAO. Every row needs cveProc, descrip and the doctor
        // keys that entryProcedimientos reads.
        List<Map> procedimientos = resumenClinicoDAO.obtenerProcedimientosC(paciente.getIdPaciente());
                body.getComponent().add(procedimientos(factory, procedimientos));
        
         //Listas de medicamentos
        body.getComponent().add(medicamentosAdministrados(factory, listaMedicamentosNota));
                String evolucion = datosTexto.get("evalCuadroClinico") != null ? datosTexto.get("evalCuadroClinico").toString().trim() : "";
        body.getComponent().add(evolucion(factory, evolucion));
        
         //Signos vitales y resultados de laboratorio
        List<Map<String, Object>> signosVitales = pgSDAO.obtenerSvResumen(paciente.getIdPaciente());
        body.getComponent().add(signosVitales(factory, signosVitales));
        
         List<Map> pruebasLaboratorio = resumenClinicoDAO.obtenerPruebasLaboratorio(paciente.getIdPaciente());
                // The laboratory paragraph reuses desarrolloComplicaciones, the same text shown in
                // the diagnostic impression section. It must be present because toString is called
                // on it.
                body.getComponent().add(resultadosLaboratorio(factory, pruebasLaboratorio, 
                        impresion.get("desarrolloComplicaciones").toString().trim()));
        //Plan de tratamiento con los medicamentos de alta
        
        List<Map> medicamentosAlta = resumenClinicoDAO.obtenerMedicamentosAlta(paciente.getIdPaciente());
                // indicaionesGenerales is read under that exact key and must be present. The
                // discharge medications only decide whether the optional table appears.
                body.getComponent().add(planTratamiento(factory, medicamentosAlta, datosTexto.get("indicaionesGenerales").toString().trim()));
        
          Map pronostico = listaCampos.get(1);
        body.getComponent().add(pronosticoSalud(factory, pronostico));
        
        obj.setStructuredBody(body);

        return obj;
    }

    private II templateId(ObjectFactory factory, String root) {
        II templateId = factory.createII();
        templateId.setRoot(root);

        return templateId;
    }

    // Returns a CS with only its code set. Sections coded through these helpers therefore carry
    // the code value without a code system, unlike afiliaciones and the sections that build their
    // own CE.
    private CS loincCode(ObjectFactory factory, String code, String displayName) {
        CS codigo = factory.createCS();
        codigo.setCode(code);

        return codigo;
    }

    private CS loincCode(ObjectFactory factory, String code) {
        CS codigo = factory.createCS();
        codigo.setCode(code);

        return codigo;
    }

    // Wraps a title string in ST for a section title.
    private ST title(ObjectFactory factory, String title) {
        ST st = factory.createST();
        st.setContenido(title);

        return st;
    }
    
    private POCDMT000040Component3 motivoEnvio(ObjectFactory factory, DatosGeneralesEventoDTO dto) {
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        // When the patient has no event with a professional (dto null) or the DAO returns null, the
        // section text is an empty string. When the map lacks motivoNombre, the value added is
        // whatever get returns.
        Map ref = dto != null ? this.resumenClinicoDAO.obtenerMotivoReferencia(dto.getEventoId()) : null;

        // Only the referral reason text is written, and the section has no entries.
        section.getTemplateId().add(this.templateId(factory, "1.3.6.1.4.1.19376.1.5.3.1.3.1"));

        section.setCode(this.loincCode(factory, "42349-1"));
        section.setTitle(this.title(factory, "Motivo de la referencia"));

        StrucDocText text = factory.createStrucDocText();
        text.getContent().add(ref!= null?(String)ref.get("motivoNombre"):"");
        section.setText(text);

        obj.setSection(section);

        return obj;
    }
    
    private POCDMT000040Component3 afiliaciones(ObjectFactory factory, Integer pacienteId) {
        // Insurance section: a six-column table of the patient's affiliations, plus one entry per
        // affiliation built by datosAfiliacion. The table reads the values as text, but the
        // entries read INICIO_VIGENCIA as a Date, so every row needs a non-null Date there.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section  section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(this.templateId(factory, "2.16.840.1.113883.10.20.22.2.18"));

        CS codigo = factory.createCS();
        codigo.setCode("48768-6");
        codigo.setCodeSystem("LOINC");
        codigo.setDisplayName("Pagador");
        codigo.setCodeSystem("2.16.840.1.113883.6.1");

        section.setCode(codigo);
        section.setTitle(this.title(factory, "Afiliaciones / Planes de aseguramiento"));
        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();

        table.setBorder("1");
        table.setWidth("100%");

        StrucDocThead thead = this.tablaHead(factory, new String[]{"Inicio", "Fin", "Programa", "Póliza", "Folio", "Tipo de beneficiario"});
        table.setThead(thead);
        List<Map> afiliaciones = this.resumenClinicoDAO.obtenerAfiliacionResumen(pacienteId);
        
        // With no affiliations the table still gets one row of six empty cells, and the entry loop
        // below adds nothing.
        if(afiliaciones.size()==0){
            String contenidoTabla[][] = new String[1][6];
            contenidoTabla[0] = new String[]{
                "",
                "",
                "",
                "",
                "",
                ""
            };
            StrucDocTbody tbody = this.tablaBody(factory, contenidoTabla);
            table.getTbody().add(tbody);
        }else{
            // One row per affiliation, in DAO order. Each missing column becomes an empty cell.
            String contenidoTabla[][] = new String[afiliaciones.size()][6];
            int i = 0;
            for(Map afiliacion :afiliaciones){
                
                String inicio = afiliacion.get("INICIO_VIGENCIA")!=null?afiliacion.get("INICIO_VIGENCIA").toString().trim():"";
                String fin = afiliacion.get("FIN_VIGENCIA")!=null?afiliacion.get("FIN_VIGENCIA").toString().trim():"";
                String programa = afiliacion.get("DERECHOABIENCIA")!=null?afiliacion.get("DERECHOABIENCIA").toString().trim():"";
                String poliza = afiliacion.get("POLIZA")!=null?afiliacion.get("POLIZA").toString().trim():"";
                String folio = afiliacion.get("FOLIO")!=null?afiliacion.get("FOLIO").toString().trim():"";
                String tipoBen = afiliacion.get("TIPO_BENEFICIARIO")!=null?afiliacion.get("TIPO_BENEFICIARIO").toString().trim():"";
                
                         
                contenidoTabla[i] = new String[]{
                    inicio,
                    fin,
                    programa,
                    poliza,
                    folio,
                    tipoBen
                };            
                i++;
            }          
            StrucDocTbody tbody = this.tablaBody(factory, contenidoTabla);
            table.getTbody().add(tbody);
        }

        text.getContent().add(factory.createStrucDocTextTable(table));

        section.setText(text);

        for(Map afi:afiliaciones){
            section.getEntry().add(this.datosAfiliacion(factory, afi));
        }
        
        obj.setSection(section);

        return obj;
    }

    private POCDMT000040Entry datosAfiliacion(ObjectFactory factory, Map e) {
        // Builds the coverage entry: an outer act coded 48768-6, wrapping a nested COMP act for
        // the program. The nested act carries a payer performer, a COV participant with the
        // validity interval and beneficiary type, and an HLD participant holding the policy
        // number.
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        POCDMT000040Act act = factory.createPOCDMT000040Act();
        act.setClassCode(XActClassDocumentEntryAct.ACT);
        act.setMoodCode(XDocumentActMood.EVN);
        CD code = factory.createCD();
        code.setCodeSystem("2.16.840.1.113883.6.1");
        code.setCodeSystemName("LOINC");
        code.setCode("48768-6");
        code.setDisplayName("Fuentes de financiamento");
        act.setCode(code);

        CS statusCode = factory.createCS();
        statusCode.setCode("completed");
        act.setStatusCode(statusCode);

        POCDMT000040EntryRelationship entryR = factory.createPOCDMT000040EntryRelationship();
        entryR.setTypeCode(XActRelationshipEntryRelationship.COMP);
        POCDMT000040Act actR = factory.createPOCDMT000040Act();
        actR.setClassCode(XActClassDocumentEntryAct.ACT);
        actR.setMoodCode(XDocumentActMood.EVN);
        CD codeR = factory.createCD();
        codeR.setCodeSystem("2.16.840.1.113883.5.110");
        codeR.setCodeSystemName("RoleClass");        
        // The nested act's code is the program key CVE_PROGRAMA, with DERECHOABIENCIA as display,
        // and both default to empty.
        String cve = e.get("CVE_PROGRAMA")!=null?e.get("CVE_PROGRAMA").toString().trim():"";
        codeR.setCode(cve);
        
        String p = e.get("DERECHOABIENCIA")!=null?e.get("DERECHOABIENCIA").toString().trim():"";
        codeR.setDisplayName(p);
        actR.setCode(codeR);

        CS sCodeR = factory.createCS();
        sCodeR.setCode("completed");
        actR.setStatusCode(sCodeR);

        POCDMT000040Performer2 performer = factory.createPOCDMT000040Performer2();
        performer.setTypeCode(ParticipationPhysicalPerformer.PPRF);
        IVLTS tsTime = factory.createIVLTS();
        tsTime.getNullFlavor().add("NA");
        performer.setTime(tsTime);

        POCDMT000040AssignedEntity assignedEntity = factory.createPOCDMT000040AssignedEntity();
        II id = factory.createII();
        // OID_TIPO_POLIZA becomes the payer id root, and it must be a String or null for the cast.
        id.setRoot((String)e.get("OID_TIPO_POLIZA"));
        assignedEntity.getId().add(id);
        CE codeAssign = factory.createCE();
        codeAssign.setCode("PAYOR");
        codeAssign.setCodeSystemName("2.16.840.1.113883.5.110");
        codeAssign.setCodeSystemName("HL7 RoleCode");
        assignedEntity.setCode(codeAssign);


        POCDMT000040Organization represented = factory.createPOCDMT000040Organization();
        ON name  = factory.createON();
        name.getContent().add((String)e.get("DERECHOABIENCIA"));
        represented.getName().add(name);
        assignedEntity.setRepresentedOrganization(represented);

        performer.setAssignedEntity(assignedEntity);
        actR.getPerformer().add(performer);

        POCDMT000040Participant2 participant = factory.createPOCDMT000040Participant2();
        participant.getTypeCode().add("COV");
        IVLTS time = factory.createIVLTS();
        IVXBTS low = factory.createIVXBTS();
        // INICIO_VIGENCIA must be a non-null Date, because df.format throws on null. A null
        // FIN_VIGENCIA writes the fourteen-zero placeholder as the high bound.
        low.setValue(df.format((Date)e.get("INICIO_VIGENCIA"))+"-0600");
        IVXBTS high = factory.createIVXBTS();
        Date finV = e.get("FIN_VIGENCIA")!=null?(Date)e.get("FIN_VIGENCIA"):null;
        high.setValue(finV!=null?df.format((Date)e.get("FIN_VIGENCIA"))+"-0600":"00000000000000-0600");
        // The timestamps are added to the interval as low and high bounds, the start first and
        // the end second.
        JAXBElement<IVXBTS> fechaInicio = factory.createIVLTSLow(low);
        JAXBElement<IVXBTS> fechaFin    = factory.createIVLTSHigh(high);
        time.getRest().add(fechaInicio);
        time.getRest().add(fechaFin);
        participant.setTime(time);

        POCDMT000040ParticipantRole participantRole = factory.createPOCDMT000040ParticipantRole();
        participantRole.getClassCode().add("PAT");
        II idRole = factory.createII();
        idRole.setRoot("null");
        CE codeParticipant = factory.createCE();
        codeParticipant.setCodeSystem("2.16.840.1.113883.3.215.12.16");
        // CVE_BENEFICIARIO is cast to String, and the display defaults to empty.
        codeParticipant.setCode((String)e.get("CVE_BENEFICIARIO"));
        codeParticipant.setCodeSystemName("Tipos de beneficario");
        
        String tipoBen = e.get("TIPO_BENEFICIARIO")!=null?e.get("TIPO_BENEFICIARIO").toString().trim():"";
        codeParticipant.setDisplayName(tipoBen);   
        
        participantRole.setCode(codeParticipant);
        participant.setParticipantRole(participantRole);
        actR.getParticipant().add(participant);
        
         POCDMT000040Participant2 participant2 = factory.createPOCDMT000040Participant2();
         participant2.getTypeCode().add("HLD");
         POCDMT000040ParticipantRole pRole =  factory.createPOCDMT000040ParticipantRole();
         
         II id3 = factory.createII();
         id3.setRoot("2.16.840.1.113883.3.215.1.2");
        
         String poliza = e.get("POLIZA")!=null?e.get("POLIZA").toString().trim():"";
         // POLIZA is written as the extension as stored, null included.
         id3.setExtension((String)e.get("POLIZA"));
         pRole.getId().add(id3);
         
         participant2.setParticipantRole(pRole);
         actR.getParticipant().add(participant2);
        entryR.setAct(actR);
        act.getEntryRelationship().add(entryR);
        entry.setAct(act);
        return entry;
    }

    private StrucDocThead tablaHead(ObjectFactory factory, String columnas[]){
        // Builds one header row with one cell per column name. The cells are td elements, not th.
        StrucDocThead head_thead   = factory.createStrucDocThead();

        StrucDocTr head_tr =  factory.createStrucDocTr();
        for(String columna:columnas){
            head_tr.getThOrTd().add(
                this.tablaTD(
                    factory, columna
                )
            );
        }

        head_thead.getTr().add(head_tr);
        return head_thead;
    }

    private StrucDocTbody tablaBody(ObjectFactory factory, String contenidoTabla[][]){
        // Builds one tr per array row and one td per value. A null value becomes a null content
        // item, and a null row throws.
        StrucDocTbody tbody = factory.createStrucDocTbody();

        for(String fila[] : contenidoTabla){
            StrucDocTr tr = factory.createStrucDocTr();
            for(String columna:fila){
                tr.getThOrTd().add(
                    this.tablaTD(
                        factory,
                        columna
                    )
                );
            }
            tbody.getTr().add(tr);
        }

        return tbody;
    }

    private StrucDocTd tablaTD(ObjectFactory factory, String contenido){
        StrucDocTd td = factory.createStrucDocTd();
        td.getContent().add(contenido);
        return td;
    }
    
    private POCDMT000040Component3 alergias(ObjectFactory factory, List<Map> alergias, Map datosMedico) {
        // Allergies are written as narrative only, with no entries. alergia, fechaInicio, alergeno
        // and estadoActual are required. The médico column repeats datosMedico's nombreUser on
        // every row, so datosMedico must be non-null whenever the list is not empty.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();

        section.getTemplateId().add(this.templateId(factory, "2.16.840.1.113883.10.20.22.2.22"));

        section.setCode(this.loincCode(factory, "48765-2"));
        section.setTitle(this.title(factory, "Alergias y reacciones adversas"));

        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();

        table.setWidth("100%");
        StrucDocThead thead = this.tablaHead(factory, new String[]{"Alergeno", "Fecha inicial","Médico", "Reacción","Estado actual", "Observaciones"});
        table.setThead(thead);
        
        String contenidoTabla[][] = new String[alergias.size()][6];
        int i=0;
        for(Map alergia:alergias){
            String nombre = alergia.get("alergia").toString().trim();
            String fechaInicio = alergia.get("fechaInicio").toString().trim();
            String medico = datosMedico.get("nombreUser").toString().trim();

            // A missing observation becomes a single space, not an empty string.
            String observaciones = alergia.get("alergiaObs")!=null?alergia.get("alergiaObs").toString().trim():" ";
            // The reaction column shows the alergeno value, while the allergen column shows
            // alergia.
            String reaccion = alergia.get("alergeno").toString().trim();
            String estado = alergia.get("estadoActual").toString().trim();
            String fila[] = 
                {
                    nombre,
                    fechaInicio,
                    medico,
                    reaccion,
                    estado,
                    observaciones
                };
            contenidoTabla[i++] = fila;
        }    
    
        StrucDocTbody tbody = this.tablaBody(factory, contenidoTabla);
        table.getTbody().add(tbody);
        
        text.getContent().add(factory.createStrucDocTextTable(table));

        section.setText(text);
        obj.setSection(section);

        return obj;
    }
    
    private String hl7CodeFamily(String parentezco) {
        // Returns the HL7 family code for a relationship name, or null for a name not listed. Both
        // pairs of grandparents share GRPRN, and Hijos maps to SON. Callers pass the parentezcoId
        // field, so a match happens only when that field holds one of these exact names.
        if( parentezco.equals("Abuelos Paternos")) {
            return "GRPRN";
        }else if ( parentezco.equals("Abuelos Maternos")){
            return "GRPRN";
        }else if ( parentezco.equals("Tios Maternos")){
            return "MUNCLE";
        }else if ( parentezco.equals("Tios Paternos")){
            return "PUNCLE";
        }else if ( parentezco.equals("Padre")){
            return "FTH";
        }else if ( parentezco.equals("Madre")){
            return "MTH";
        }else if ( parentezco.equals("Hermanos")){
            return "SIB";
        }else if ( parentezco.equals("Hijos")){
            return "SON";
        }
        
        return null;
    }

    private POCDMT000040Component3 antecedentesFamiliares(ObjectFactory factory, List<Map> antecedentesFamiliares) {

        //Entry -> organiser with hijos (component4)
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        // Family history section. The table shows one yes/no flag per condition. The entry is a
        // single organizer: its first three components state those flags, and one nested organizer
        // follows for each family antecedent, in list order.
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.1.4"));
        section.setCode(loincCode(factory, "10157-6", "Antecedentes Familiares"));
        section.setTitle(title(factory, "Antecedentes Heredo-Familiares"));

        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();
        table.setWidth("100%");

        /* TABLA */

        table.setThead(tablaHead(factory, new String[]{"Hipertensión", "Dislipidemias", "Diabetes"}));
        String[][] contenidoTabla = new String[1][3];
        int i = 0;
        String diabetes, hipertension, dislipidemias, tieneDiabetes, tieneHipertension, tieneDislipidemia;
        diabetes = "Diabetes Mellitus";
        hipertension = "Hipertension";
        dislipidemias = "Dislipidemias";
        tieneDiabetes = "No";
        tieneHipertension = "No";
        tieneDislipidemia = "No";

        // A flag turns to Si when any antecedent's text equals the exact name. "Hipertension" has
        // no accent here, unlike the "Hipertensión Arterial" that antecedentesPatologicos matches.
        for (Map antecedente : antecedentesFamiliares) {

            if (antecedente.get("antecedente").toString().trim().equals(diabetes))
                tieneDiabetes = "Si";

            if (antecedente.get("antecedente").toString().trim().equals(hipertension))
                tieneHipertension = "Si";

            if (antecedente.get("antecedente").toString().trim().equals(dislipidemias))
                tieneDislipidemia = "Si";


        }

        // The cells go in the order hypertension, dyslipidemia, diabetes, which matches the header
        // and not the order in which the flags are declared.
        contenidoTabla[0] = new String[]{tieneHipertension, tieneDislipidemia, tieneDiabetes};
        table.getTbody().add(tablaBody(factory, contenidoTabla));

        text.getContent().add(factory.createStrucDocTextTable(table));
        //TODO colocar la información del texto a un String

        POCDMT000040Entry entry1 = factory.createPOCDMT000040Entry();
        // Arrays.asList(...).get(0) just returns the single enum constant passed in.
        entry1.setTypeCode((Arrays.asList(XActRelationshipEntry.DRIV)).get(0));
        POCDMT000040Organizer organizer1 = factory.createPOCDMT000040Organizer();        //Inicia organizer

        organizer1.getMoodCode().add("EVN");
        organizer1.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);

        CS statusCode1 = factory.createCS();
        statusCode1.setCode("completed");
        organizer1.setStatusCode(statusCode1);

        POCDMT000040Subject subject1 = factory.createPOCDMT000040Subject();
        POCDMT000040RelatedSubject relatedSubject1 = factory.createPOCDMT000040RelatedSubject();
        relatedSubject1.setClassCode((Arrays.asList(XDocumentSubject.PRS)).get(0));
        CE relatedCode1 = factory.createCE();
        relatedCode1.setCodeSystem("2.16.840.1.113883.5.111");
        relatedCode1.setCodeSystemName("HL7 FamilyMember");
        relatedCode1.setCode("FAMMEMB");
        relatedCode1.setDisplayName("Familiar");
        relatedSubject1.setCode(relatedCode1);
        subject1.setRelatedSubject(relatedSubject1);
        organizer1.setSubject(subject1);
        // component1 is added to the organizer while it is still empty. The hypertension
        // observation is set on it below, so that observation ends up first among the components.
        POCDMT000040Component4 component1 = factory.createPOCDMT000040Component4();
        organizer1.getComponent().add(component1);

        POCDMT000040Observation observation1;
        CD code1 = factory.createCD();
        code1.setCodeSystem("2.16.840.1.113883.6.96");
        code1.setCodeSystemName("SNOMED CT");
        code1.setCode("64572001");
        code1.setDisplayName("Condition");
        CS statusCode2 = factory.createCS();
        statusCode2.setCode("completed");
        CV value2;

        value2 = factory.createCV();
        value2.setCodeSystem("2.16.840.1.113883.6.3");
        value2.setCodeSystemName("ICD-10");
        value2.setCode("I10X");
        value2.setDisplayName("Hipertensión");
        observation1 = factory.createPOCDMT000040Observation();
        // A No flag writes the same observation with negationInd true, stating that the condition
        // is absent.
        if (tieneHipertension.equals("Si")) {
            observation1.getClassCode().add("OBS");
            observation1.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            observation1.getValue().add(value2);
            observation1.setCode(code1);
            observation1.setStatusCode(statusCode2);
            component1.setObservation(observation1);
        }
        if (tieneHipertension.equals("No")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs.setNegationInd(true);
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            component1.setObservation(obs);
        }

        if (tieneHipertension.equals("Sin información")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs.getNullFlavor().add("NI");
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            component1.setObservation(obs);
        }

        value2 = factory.createCV();
        value2.setCodeSystem("2.16.840.1.113883.6.3");
        value2.setCodeSystemName("ICD-10");
        value2.setCode("E78");
        value2.setDisplayName("Dislipidemias");


        // The dyslipidemia and diabetes observations are added after component1 through
        // componenteFamiliar. code1 and statusCode2 are single objects that several of these
        // observations share.
        if (tieneDislipidemia.equals("Si")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            CD cd2;
            cd2 = factory.createCD();
            cd2.setCodeSystem("2.16.840.1.113883.6.96");
            cd2.setCodeSystemName("SNOMED CT");
            cd2.setCode("64572001");
            cd2.setDisplayName("Condition");
            CS stcd = factory.createCS();
            stcd.setCode("completed");
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            organizer1.getComponent().add(componenteFamiliar(factory, obs, null));
        }
        if (tieneDislipidemia.equals("No")) {
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs.setNegationInd(true);
            obs.getValue().add(value2);
            obs.setCode(code1);
            obs.setStatusCode(statusCode2);
            organizer1.getComponent().add(componenteFamiliar(factory, obs, null));
        }


        if (tieneDislipidemia.equals("Sin información")) {
            POCDMT000040Observation obs6 = factory.createPOCDMT000040Observation();
            obs6.getClassCode().add("OBS");
            obs6.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs6.getNullFlavor().add("NI");
            obs6.getValue().add(value2);
            obs6.setCode(code1);
            obs6.setStatusCode(statusCode2);
            organizer1.getComponent().add(componenteFamiliar(factory, obs6, null));
        }
        value2 = factory.createCV();
        value2.setCodeSystem("2.16.840.1.113883.6.3");
        value2.setCode("E14");
        value2.setDisplayName("Diabetes");

        if (tieneDiabetes.equals("Si")) {
            POCDMT000040Observation obs7 = factory.createPOCDMT000040Observation();
            obs7.getClassCode().add("OBS");
            obs7.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            CD cd7 = factory.createCD();
            cd7.setCodeSystem("2.16.840.1.113883.6.96");
            cd7.setCodeSystemName("SNOMED CT");
            cd7.setCode("64572001");
            cd7.setDisplayName("Condition");
            CS stcd2 = factory.createCS();
            stcd2.setCode("completed");

            obs7.getValue().add(value2);
            obs7.setCode(cd7);
            obs7.setStatusCode(stcd2);
            organizer1.getComponent().add(componenteFamiliar(factory, obs7, null));
        }

        if (tieneDiabetes.equals("No")) {
            POCDMT000040Observation obs6 = factory.createPOCDMT000040Observation();
            obs6.getClassCode().add("OBS");
            obs6.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs6.setNegationInd(true);
            obs6.getValue().add(value2);
            obs6.setCode(code1);
            obs6.setStatusCode(statusCode2);
            organizer1.getComponent().add(componenteFamiliar(factory, obs6, null));
        }

        if (tieneDiabetes.equals("Sin información")) {
            POCDMT000040Observation obs6 = factory.createPOCDMT000040Observation();
            obs6.getClassCode().add("OBS");
            obs6.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
            obs6.getNullFlavor().add("NI");
            obs6.getValue().add(value2);
            obs6.setCode(code1);
            obs6.setStatusCode(statusCode2);
            organizer1.getComponent().add(componenteFamiliar(factory, obs6, null));
        }


        /* iterar para colocar lo otros antecedentes */
        for (Map antecedente : antecedentesFamiliares) {


            if (antecedente.get("antecedente").toString().trim().equals(diabetes)) {
                // Each antecedent becomes its own organizer, holding the relative's code from
                // hl7CodeFamily and a condition observation with the ICD-10 value. The observation
                // can carry a cause-of-death assertion and always carries the age at onset.
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");
                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");
                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();

                String hl7Code = hl7CodeFamily(antecedente.get("parentezcoId").toString().trim());
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                rcode.setCode(hl7Code);
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode("E14");
                valueEnf.setDisplayName("Diabetes");
                obs.getValue().add(valueEnf);

                // causaMuerte must be a non-null Integer, because casting the Object to int
                // unboxes it. A value of 1 adds a CAUS relationship holding an ASSERTION
                // observation.
                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                // The age at onset goes into a PQ with unit "a". A missing age is written as an
                // empty string in the three named branches, and as "0" in the general branch.
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : ""));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);
                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                organizer1.getComponent().add(componenteFamiliar(factory, null, orgAntecedente));

            } else if (antecedente.get("antecedente").toString().trim().equals(hipertension)) {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");

                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");

                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();

                String hl7Code = hl7CodeFamily(antecedente.get("parentezcoId").toString().trim());
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                rcode.setCode(hl7Code);
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode("I10X");
                valueEnf.setDisplayName("Hipertensión");
                obs.getValue().add(valueEnf);

                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : ""));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);

                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                organizer1.getComponent().add(componenteFamiliar(factory, null, orgAntecedente));
            } else if (antecedente.get("antecedente").toString().trim().equals(dislipidemias)) {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");

                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");

                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();

                String hl7Code = hl7CodeFamily(antecedente.get("parentezcoId").toString().trim());
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                rcode.setCode(hl7Code);
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode("E78");
                valueEnf.setDisplayName("Dislipidemias");
                obs.getValue().add(valueEnf);

                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : ""));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);

                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                organizer1.getComponent().add(componenteFamiliar(factory, null, orgAntecedente));
            } else {
                POCDMT000040Organizer orgAntecedente = factory.createPOCDMT000040Organizer(); //Inicia organizer
                orgAntecedente.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
                orgAntecedente.getMoodCode().add("EVN");

                II tId = factory.createPOCDMT000040InfrastructureRootTypeId();
                tId.setRoot("2.16.840.1.113883.10.20.22.4.45");

                orgAntecedente.getTemplateId().add(tId);

                CS status = factory.createCS();
                status.setCode("completed");

                orgAntecedente.setStatusCode(status);

                POCDMT000040Subject subject = factory.createPOCDMT000040Subject();

                POCDMT000040RelatedSubject relatedSubject = factory.createPOCDMT000040RelatedSubject();
                CE rcode = factory.createCE();
                rcode.setCodeSystem("2.16.840.1.113883.5.111");
                rcode.setCodeSystemName("HL7 FamilyMember");
                // Antecedents other than the three named conditions use the raw parentezcoId as
                // the relative's code. Their ICD-10 code and display come from cie10Id and
                // cronico, and both are required.
                rcode.setCode(antecedente.get("parentezcoId").toString().trim());
                rcode.setDisplayName(antecedente.get("parentezcoNombre").toString().trim());     //nombre
                relatedSubject.setCode(rcode);

                subject.setRelatedSubject(relatedSubject);
                orgAntecedente.setSubject(subject);

                POCDMT000040Component4 component4 = factory.createPOCDMT000040Component4();
                POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
                obs.getClassCode().add("OBS");
                obs.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));

                CD code = factory.createEIVLEvent();
                code.setCodeSystem("2.16.840.1.113883.6.96");
                code.setCodeSystemName("SNOMED CT");
                code.setCode("64572001");
                code.setDisplayName("Condition");

                obs.setCode(code);

                CD valueEnf = factory.createCD();
                valueEnf.setCodeSystem("2.16.840.1.113883.6.3");
                valueEnf.setCodeSystemName("ICD-10");
                valueEnf.setCode(antecedente.get("cie10Id").toString().trim());
                valueEnf.setDisplayName(antecedente.get("cronico").toString().trim());
                obs.getValue().add(valueEnf);

                if ((int) antecedente.get("causaMuerte") == 1) {
                    POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
                    entryRelationship.setTypeCode((Arrays.asList(XActRelationshipEntryRelationship.CAUS)).get(0));
                    POCDMT000040Observation obsMuerte = factory.createPOCDMT000040Observation();
                    obsMuerte.getClassCode().add("OBS");
                    obsMuerte.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                    CD codeMuerte = factory.createCD();
                    codeMuerte.setCodeSystem("2.16.840.1.113883.5.4");
                    codeMuerte.setCodeSystemName("HL7ActCode");
                    codeMuerte.setCode("ASSERTION");

                    CS stcd = factory.createCS();
                    stcd.setCode("completed");

                    obsMuerte.setCode(codeMuerte);
                    obsMuerte.setStatusCode(stcd);
                    entryRelationship.setObservation(obsMuerte);
                    obs.getEntryRelationship().add(entryRelationship);
                }
                POCDMT000040EntryRelationship entryRelationship1 = factory.createPOCDMT000040EntryRelationship();
                POCDMT000040Observation obsEdad = factory.createPOCDMT000040Observation();
                obsEdad.getClassCode().add("OBS");
                obsEdad.setMoodCode((Arrays.asList(XActMoodDocumentObservation.EVN)).get(0));
                CD codeEdad = factory.createCD();
                codeEdad.setCodeSystem("2.16.840.1.113883.6.96");
                codeEdad.setCodeSystemName("SNOMED CT");
                codeEdad.setCode("397659008");
                codeEdad.setDisplayName("Edad");
                CS stcd1 = factory.createCS();
                stcd1.setCode("completed");
                PQ valueEdad = factory.createPQ();
                valueEdad.setValue(((null != antecedente.get("edadPresentacion")) ? antecedente.get("edadPresentacion").toString().trim() : "0"));
                valueEdad.setUnit("a");

                obsEdad.setCode(codeEdad);
                obsEdad.setStatusCode(stcd1);
                obsEdad.getValue().add(valueEdad);
                entryRelationship1.setObservation(obsEdad);

                obs.getEntryRelationship().add(entryRelationship1);

                component4.setObservation(obs);
                orgAntecedente.getComponent().add(component4);

                organizer1.getComponent().add(componenteFamiliar(factory, null, orgAntecedente));
            }
        }

        // component1, holding the hypertension observation, was attached when it was created.

        entry1.setOrganizer(organizer1);

        section.getEntry().add(entry1);
        obj.setSection(section);

        return obj;
    }

	/**
	 * Builds the non-pathological personal history section, with its tobacco, alcohol and
	 * other substance tables, the blood group observation and the substance use entries.
	 */
	private POCDMT000040Component3 antecedentesNoPatologicos(ObjectFactory factory, Integer pacienteId)
	{

		POCDMT000040Component3 obj     = factory.createPOCDMT000040Component3();
		POCDMT000040Section    section = factory.createPOCDMT000040Section();

		// The history format supplies two maps. toxicomanias must be present, because its keys are
		// read without a null check. antecedentesPersonalesNoPatologicos may be null.
		Map datosHCH = resumenClinicoDAO.obtenerDatosHCH(resumenClinicoDAO.obtenerIdFormato(pacienteId));

		paCSpssDAO.obtenerPacPaciente(pacienteId);

		Map toxiconomias = (Map) datosHCH.get("toxicomanias");

		Map antecedentesPersonalesNoPatologicos = (Map) datosHCH.get("antecedentesPersonalesNoPatologicos");

		II templateId = factory.createII();
		templateId.setRoot("2.16.840.1.113883.10.20.22.4.38");
		section.getTemplateId().add(templateId);

		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.6.1");
		code.setCodeSystemName("LOINC");
		code.setCode("29762-2");
		code.setDisplayName("Antecedentes no patológicos");
		section.setCode(code);

		ST title = factory.createST();
		title.setContenido("Antecedentes personales no patológicos");
		section.setTitle(title);

		StrucDocText      text      = factory.createStrucDocText();
		StrucDocParagraph paragraph = factory.createStrucDocParagraph();

		String tipoSangre = "";
		if (antecedentesPersonalesNoPatologicos != null)
		{
			// The blood group flags are checked in the order sangre for A, sangre1 for B and
			// sangre2 for O. The first flag equal to 1 wins, and none gives AB, so sangre 0 and
			// sangre1 1 give B. Each flag read must be an Integer, and a null map writes no group
			// text.
			if (((Integer) antecedentesPersonalesNoPatologicos.get("sangre")).intValue() == 1)
			{
				paragraph.getContent().add("Tipo de Sangre: A");
				tipoSangre = "A";
			}
			else if (((Integer) antecedentesPersonalesNoPatologicos.get("sangre1")).intValue() == 1)
			{
				paragraph.getContent().add("Tipo de Sangre: B");
				tipoSangre = "B";
			}
			else if (((Integer) antecedentesPersonalesNoPatologicos.get("sangre2")).intValue() == 1)
			{
				paragraph.getContent().add("Tipo de Sangre: O");
				tipoSangre = "O";
			}
			else
			{
				paragraph.getContent().add("Tipo de Sangre: AB");
				tipoSangre = "AB";
			}
		}

		text.getContent().add(factory.createStrucDocTextParagraph(paragraph));

		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");

		table.setThead(tablaHead(factory, new String[]
		{
				"Tabaquismo", "Fecha de Inicio", "Fecha de fin", "Cigarros por dia"
		}));
		// The row array is replaced below, so its declared width of 3 does not limit the four-cell
		// rows.
		String[][] tablaContenido = new String[1][3];

		boolean esFumador     = false;
		boolean esAlcoholico  = false;
		boolean esDrogadicto  = false;
		String  fechaInicio   = null;
		String  fechaFin      = null;
		String  cantidadTab   = null;
		String  cantidadAlc   = null;
		String  fechaFinAlc   = null;
		String  fechaInicioAlc= null;
		String  fechaDrogInicio = null;
		Date    fechaFinDate  = null;
		Date    fechaInicioDate  = null;
		// A tobacco user is flagged when tab0 is "1". The start date is the birth date plus tab6
		// years, from obtenerFechaPatologicos; tab8 is the end text as stored and tab5 the
		// quantity. A patient born 1990-03-15 with tab6 "18" gets 2008-03-15.
		if (toxiconomias.get("tab0").toString().trim().equals("1"))
		{
			esFumador = true;
			 fechaInicio = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("tab6").toString().trim())));
			fechaFin = (toxiconomias.get("tab8") != null) ? toxiconomias.get("tab8").toString().trim()
					: "";
			 cantidadTab = toxiconomias.get("tab5").toString().trim();

			tablaContenido[0] = new String[]
			{
					"Si", fechaInicio, fechaFin, cantidadTab
			};

			table.getTbody().add(tablaBody(factory, tablaContenido));
		}
		else
		{
			// Non-users still get a single row marked "No", so all three tables always appear in
			// the narrative.
			tablaContenido[0] = new String[]
			{
					"No", "", "", ""
			};
			table.getTbody().add(tablaBody(factory, tablaContenido));
		}

		text.getContent().add(factory.createStrucDocTextTable(table));

		StrucDocTable table2 = factory.createStrucDocTable();
		table2.setWidth("100%");

		table2.setThead(tablaHead(factory, new String[]
		{
				"Alcoholismo", "Fecha de Inicio", "Fecha de fin", "Copas al dia"
		}));

		// Alcohol uses the same layout with the keys alc0, alc6, alc8 and alc5.
		if (toxiconomias.get("alc0").toString().trim().equals("1"))
		{
			esAlcoholico = true;
			 fechaInicioAlc = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("alc6").toString().trim())));
			fechaFinAlc = (toxiconomias.get("alc8") != null) ? toxiconomias.get("alc8").toString().trim()
					: "";
			 cantidadAlc = toxiconomias.get("alc5").toString().trim();

			
			tablaContenido[0] = new String[]
			{
					"Si", fechaInicioAlc, fechaFinAlc, cantidadAlc
			};
			table2.getTbody().add(tablaBody(factory, tablaContenido));
		}
		else
		{
			tablaContenido[0] = new String[]
			{
					"No", "", "", ""
			};
			table2.getTbody().add(tablaBody(factory, tablaContenido));
		}

		text.getContent().add(factory.createStrucDocTextTable(table2));

		StrucDocTable table3 = factory.createStrucDocTable();
		table3.setWidth("100%");

		table3.setThead(tablaHead(factory, new String[]
		{
				"Consumo de otras sustancias", "Fecha de Inicio", "Fecha de fin", "Consumo"
		}));

		// Other substances use the keys sus0, sus6, sus8 and sus5.
		if (toxiconomias.get("sus0").toString().trim().equals("1"))
		{
			esDrogadicto = true;
			 fechaDrogInicio = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("sus6").toString().trim())));
			fechaFin = (toxiconomias.get("sus8") != null) ? toxiconomias.get("sus8").toString().trim()
					: "";
			 cantidadAlc =  toxiconomias.get("sus5").toString().trim();

			
			tablaContenido[0] = new String[]
			{
					"Si", fechaDrogInicio, fechaFin, cantidadAlc
			};
			table3.getTbody().add(tablaBody(factory, tablaContenido));
		}
		else
		{
			tablaContenido[0] = new String[]
			{
					"No", "", "", ""
			};
			table3.getTbody().add(tablaBody(factory, tablaContenido));
		}

		text.getContent().add(factory.createStrucDocTextTable(table3));

		StrucDocParagraph p2 = factory.createStrucDocParagraph();
		p2.getContent().add("Otros antecedentes personales no patológicos");
		StrucDocParagraph p3 = factory.createStrucDocParagraph();
		// The free-text antece paragraph is empty when the map or the value is missing.
		p3.getContent().add(antecedentesPersonalesNoPatologicos != null && antecedentesPersonalesNoPatologicos.get("antece") != null
				? antecedentesPersonalesNoPatologicos.get("antece").toString().trim()
				: "");

		text.getContent().add(factory.createStrucDocTextParagraph(p2));
		text.getContent().add(factory.createStrucDocTextParagraph(p3));

		section.setText(text);

		POCDMT000040Entry       entry1 = factory.createPOCDMT000040Entry();
		POCDMT000040Observation obs1   = factory.createPOCDMT000040Observation();

		// The history format record supplies tsCreacion, the effective time of the blood group
		// observation, and it must be non-null for df.format.
		FormHistorialClinicaHospitalizacionDTO historialClinicaHospitalizacion = ResumenClinicoDAO.obtenerFormato(resumenClinicoDAO.obtenerIdFormato(pacienteId));

		CD cd = factory.createCD();
		cd.setCodeSystem("2.16.840.1.113883.6.1");
		cd.setCodeSystemName("LOINC");
		cd.setCode("882-1");
		cd.setDisplayName("GRUPO ABO+RH");

		IVLTS effectiveTime = factory.createIVLTS();
		effectiveTime.setValue(df.format(historialClinicaHospitalizacion.getTsCreacion()) + "-0600");

		CS valueSangre = factory.createCS();
		String factorRh = "RH";

		// A factor of "0" gives RH-, and anything else gives RH+; a null map also gives RH+. The
		// code joins group, "+" and factor, so group A with factor "0" gives "A+RH-", and no group
		// gives "+RH+". When the map is present, factor must be non-null.
		if (antecedentesPersonalesNoPatologicos != null && antecedentesPersonalesNoPatologicos.get("factor").toString().trim().equals("0"))
		{
			factorRh += "-";
		}
		else
		{
			factorRh += "+";
		}
		valueSangre.setCode(tipoSangre + "+" + factorRh);

		obs1.setCode(cd);
		obs1.setEffectiveTime(effectiveTime);
		obs1.getValue().add(valueSangre);
		obs1.getClassCode().add("OBS");
		obs1.setMoodCode(XActMoodDocumentObservation.EVN);

		entry1.setObservation(obs1);

		section.getEntry().add(entry1);
		// One status object is shared by the tobacco, alcohol and substance entries, so a change
		// to it affects all three.
		CS statusCode = factory.createCS();
		statusCode.setCode("completed");
		// Substance entries are added only for flagged users, after the blood group entry, in the
		// order tobacco, alcohol, substances.
		if(esFumador){
			fechaFinDate = null;
			fechaInicioDate = obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("tab6").toString().trim()));
			fechaFin = (toxiconomias.get("tab8") != null) ? toxiconomias.get("tab8").toString().trim()
					: "";
			if (null != toxiconomias.get("tab8"))
			{
				// The end text is parsed by Utilerias.obtenerFechaRC(String) and then formatted
				// with the -0600 suffix, and a missing end writes the placeholder. The start is
				// formatted without a suffix.
				fechaFinDate = Utilerias.obtenerFechaRC((String) toxiconomias.get("tab8"));
			}
			 cantidadTab = toxiconomias.get("tab5").toString().trim();
			POCDMT000040Entry  entryFumador     = factory.createPOCDMT000040Entry();
			POCDMT000040Observation observationFumador = factory.createPOCDMT000040Observation();
			// All three substance observations share SNOMED code 229819007 and differ only in
			// display name. The value is the quantity, stored as an ST string.
			entryFumador.setTypeCode(XActRelationshipEntry.DRIV);
			
			observationFumador.getClassCode().add("OBS");
			observationFumador.setMoodCode(XActMoodDocumentObservation.EVN);
			II ii = factory.createII();
			ii.setRoot("identificador unico");
			
			CD cfumador = factory.createCD();
			cfumador.setCodeSystem("2.16.840.1.113883.6.96");
			cfumador.setCodeSystemName("SNOMED CT");
			cfumador.setCode("229819007");
			cfumador.setDisplayName("Uso y exposición al tabaco");
			JAXBElement<IVXBTS> fechaInicioTaba = null;
			observationFumador.setCode(cfumador);			
			observationFumador.setStatusCode(statusCode);
			IVLTS timeFumador = factory.createIVLTS();
			IVXBTS ivxbtsLow = factory.createIVXBTS();
				ivxbtsLow.setValue(Utilerias.obtenerFechaRC(fechaInicioDate));
				IVXBTS ivxbtsHigh = factory.createIVXBTS();
				ivxbtsHigh.setValue((fechaFinDate!=null)?Utilerias.obtenerFechaRC(fechaFinDate)+"-0600":"00000000000000-0600");
				 fechaInicioTaba = factory.createIVLTSLow(ivxbtsLow);
				JAXBElement<IVXBTS> fechaFinTaba = factory.createIVLTSHigh(ivxbtsHigh);
				timeFumador.getRest().add(fechaInicioTaba);
				timeFumador.getRest().add(fechaFinTaba);
			observationFumador.setEffectiveTime(timeFumador);
			ST st = factory.createST();
			st.setContenido(cantidadTab);
			observationFumador.getValue().add(st);
			entryFumador.setObservation(observationFumador);
			section.getEntry().add(entryFumador);	
		}


		if(esAlcoholico){
			fechaFinDate=null;
			 obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("alc6").toString().trim()));
			 fechaFinAlc = (toxiconomias.get("alc8") != null) ? toxiconomias.get("alc8").toString().trim()
					: "";
			 if (null != toxiconomias.get("alc8"))
			{
				fechaFinDate = Utilerias.obtenerFechaRC((String) toxiconomias.get("alc8"));
			}
			fechaInicioDate = obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("alc6").toString().trim()));
			
			 cantidadAlc = toxiconomias.get("alc5").toString().trim();
			POCDMT000040Entry  entryAlcohol     = factory.createPOCDMT000040Entry();
			POCDMT000040Observation observationAlcohol = factory.createPOCDMT000040Observation();
			
			entryAlcohol.setTypeCode(XActRelationshipEntry.DRIV);
			observationAlcohol.setMoodCode(XActMoodDocumentObservation.EVN);
			observationAlcohol.getClassCode().add("OBS");
			II ii = factory.createII();
			ii.setRoot("identificador unico");
			
			CD cfumador = factory.createCD();
			cfumador.setCodeSystem("2.16.840.1.113883.6.96");
			cfumador.setCodeSystemName("SNOMED CT");
			cfumador.setCode("229819007");
			cfumador.setDisplayName("Ingesta de Alcohol");
			JAXBElement<IVXBTS> fechaInicioAlco = null;
			observationAlcohol.setCode(cfumador);	
			observationAlcohol.setStatusCode(statusCode);
			IVLTS timeAlcohol = factory.createIVLTS();
				IVXBTS ivxbtsLow = factory.createIVXBTS();
				ivxbtsLow.setValue(Utilerias.obtenerFechaRC(fechaInicioDate));
				IVXBTS ivxbtsHigh = factory.createIVXBTS();
				ivxbtsHigh.setValue((fechaFinDate!=null)?Utilerias.obtenerFechaRC(fechaFinDate)+"-0600":"00000000000000-0600");
				 fechaInicioAlco = factory.createIVLTSLow(ivxbtsLow);
				JAXBElement<IVXBTS> fechaFinTaba = factory.createIVLTSHigh(ivxbtsHigh);
				timeAlcohol.getRest().add(fechaInicioAlco);
				timeAlcohol.getRest().add(fechaFinTaba);
			observationAlcohol.setEffectiveTime(timeAlcohol);
			ST st = factory.createST();
			st.setContenido(cantidadAlc);
			observationAlcohol.getValue().add(st);
			entryAlcohol.setObservation(observationAlcohol);
			
			section.getEntry().add(entryAlcohol);
		}

		

		if(esDrogadicto){
			 fechaInicioAlc = dateFormat.format(obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("sus6").toString().trim())));
			 fechaFinAlc = (toxiconomias.get("sus8") != null) ? toxiconomias.get("sus8").toString().trim()
					: "";
					 fechaFinDate=null;
			 if (null != toxiconomias.get("sus8"))
			{
				fechaFinDate = Utilerias.obtenerFechaRC((String) toxiconomias.get("sus8"));
			}
			fechaInicioDate = obtenerFechaPatologicos(pacienteId, Integer.parseInt(toxiconomias.get("sus6").toString().trim()));
			
			 cantidadAlc = toxiconomias.get("sus5").toString().trim();
			 
			POCDMT000040Entry  entryAlcohol     = factory.createPOCDMT000040Entry();
			POCDMT000040Observation observationAlcohol = factory.createPOCDMT000040Observation();
			entryAlcohol.setTypeCode(XActRelationshipEntry.DRIV);
			
			observationAlcohol.getClassCode().add("OBS");
			observationAlcohol.setMoodCode(XActMoodDocumentObservation.EVN);
			II ii = factory.createII();
			ii.setRoot("identificador unico");
			
			CD cfumador = factory.createCD();
			cfumador.setCodeSystem("2.16.840.1.113883.6.96");
			cfumador.setCodeSystemName("SNOMED CT");
			cfumador.setCode("229819007");
			cfumador.setDisplayName("Uso indebido de drogas");
			JAXBElement<IVXBTS> fechaInicioDrug = null;
			observationAlcohol.setCode(cfumador);	
			observationAlcohol.setStatusCode(statusCode);
			IVLTS timeAlcohol = factory.createIVLTS();
				IVXBTS ivxbtsLow = factory.createIVXBTS();
				ivxbtsLow.setValue(Utilerias.obtenerFechaRC(fechaInicioDate));
				IVXBTS ivxbtsHigh = factory.createIVXBTS();
				ivxbtsHigh.setValue((null!=fechaFinDate)?Utilerias.obtenerFechaRC(fechaFinDate)+"-0600":"00000000000000-0600");
				 fechaInicioDrug = factory.createIVLTSLow(ivxbtsLow);
				JAXBElement<IVXBTS> fechaFinTaba = factory.createIVLTSHigh(ivxbtsHigh);
				timeAlcohol.getRest().add(fechaInicioDrug);
				timeAlcohol.getRest().add(fechaFinTaba);
			observationAlcohol.setEffectiveTime(timeAlcohol);
			ST st = factory.createST();
			st.setContenido(cantidadAlc);
			observationAlcohol.getValue().add(st);
			entryAlcohol.setObservation(observationAlcohol);
			
			section.getEntry().add(entryAlcohol);
		}
	

		obj.setSection(section);

		return obj;
	}
	/** Wraps one family history observation or organizer in its own component. */
	private POCDMT000040Component4 componenteFamiliar(ObjectFactory factory, POCDMT000040Observation observacion, POCDMT000040Organizer organizador) {
		POCDMT000040Component4 componente = factory.createPOCDMT000040Component4();
		// Both children are set. Callers pass null for the one they do not use, which leaves it
		// absent from the output.
		componente.setObservation(observacion);
		componente.setOrganizer(organizador);
		return componente;
	}

	/** Patient's birth date plus the given number of years. */
	private Date obtenerFechaPatologicos(Integer pacienteId, Integer años){
		// Reloads the patient on every call, so each flagged substance costs extra queries.
		// Calendar.add moves the day back when the target month is shorter: 2000-02-29 plus 1 year
		// gives 2001-02-28.
		PacPacienteDTO paciente = paCSpssDAO.obtenerPacPaciente(pacienteId);
		Date fechaNacimiento = paciente.getFechaNacimiento();
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fechaNacimiento);
		calendario.add(Calendar.YEAR, años);
		
		return calendario.getTime();
	}


    private POCDMT000040Component3 antecedentesPatologicos(ObjectFactory factory, List<Map> lista, Integer pacienteId) {
        // Personal pathological history: a table of years since diagnosis for three chronic
        // conditions, one entry per condition found, then one entry per patient diagnosis from
        // listaDiagnosticos.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.22.2.20"));
        section.setCode(loincCode(factory, "11348-0", "Antecedentes patológicos"));
        section.setTitle(title(factory, "Antecedentes Personales Patologicos"));

        StrucDocText text = factory.createStrucDocText();
        StrucDocParagraph paragraph = factory.createStrucDocParagraph();
        paragraph.getContent().add("Relación de antecedentes personal patológicos del paciente");
        text.getContent().add(factory.createStrucDocTextParagraph(paragraph));
        StrucDocTable table = factory.createStrucDocTable();
        table.setWidth("100%");
        table.setThead(tablaHead(factory, new String[]{"Diabetes", "Hipertensión", "Hipertiroidismo"}));
        String[][] tablaContenido = new String[1][3];
        // Years since diagnosis are the current year minus the anio field. A later list item for
        // the same condition overwrites an earlier one.
        Integer currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Integer yearDiabetes = 0;
        Integer yearHipertiroidismo = 0;
        Integer yearHipertension = 0;
        boolean tieneDiabetes = false;
        boolean tieneHipertension = false;
        boolean tieneHipertiroidismo = false;
        String anioDiabetes = "";
        String anioHiperTiroidismo = "";
        String anioHipertension = "";

        PacPacienteDTO pac = HospitalDAO.obtenPaciente(pacienteId);
        Date d = pac.getFechaNacimiento();
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // month is the patient's birth month from Calendar.MONTH, which counts from 0, so a March
        // birth gives 2. The same month appears in all three cells.
        Integer month = cal.get(Calendar.MONTH);

        for (Map l : lista) {
            if (l.get("antecedente").toString().trim().equals("Diabetes Mellitus")) {
                yearDiabetes = (currentYear - Integer.parseInt(l.get("anio").toString().trim()));
                tieneDiabetes = true;
                anioDiabetes = l.get("anio").toString().trim();
            }

            if (l.get("antecedente").toString().trim().equals("Hipertiroidismo")) {
                yearHipertiroidismo = (currentYear - Integer.parseInt(l.get("anio").toString().trim()));
                tieneHipertiroidismo = true;
                anioHiperTiroidismo = l.get("anio").toString().trim();
            }

            if (l.get("antecedente").toString().trim().equals("Hipertensión Arterial")) {
                yearHipertension = (currentYear - Integer.parseInt(l.get("anio").toString().trim()));
                tieneHipertension = true;
                anioHipertension = l.get("anio").toString().trim();
            }
        }

        // A condition that was not found shows "0". A found one shows, for a March birth and an
        // anio five years back, "2 meses, 5 años".
        String aux1 = yearDiabetes.toString().trim();
        String aux2 = yearHipertension.toString().trim();
        String aux3 = yearHipertiroidismo.toString().trim();

        if (tieneDiabetes)
            aux1 = month.toString().trim() + " meses, " + yearDiabetes.toString().trim() + " años";

        if (tieneHipertension)
            aux2 = month.toString().trim() + " meses, " + yearHipertension.toString().trim() + " años";

        if (tieneHipertiroidismo)
            aux3 = month.toString().trim() + " meses, " + yearHipertiroidismo.toString().trim() + " años";

        tablaContenido[0] = new String[]{aux1, aux2, aux3};
        table.getTbody().add(tablaBody(factory, tablaContenido));
        text.getContent().add(factory.createStrucDocTextTable(table));

        section.setText(text);
        CS statusCode = factory.createCS();
        statusCode.setCode("completed");

        if (tieneDiabetes) {
            POCDMT000040Entry entryDiabetes = factory.createPOCDMT000040Entry();
            POCDMT000040Observation obsDiabetes = factory.createPOCDMT000040Observation();
            obsDiabetes.getClassCode().add("OBS");
            obsDiabetes.setMoodCode(XActMoodDocumentObservation.EVN);

            CD cdDiabetes = factory.createCD();
            cdDiabetes.setCodeSystem("2.16.840.1.113883.6.96");
            cdDiabetes.setCodeSystemName("SNOMED CT");
            cdDiabetes.setCode("282291009");
            cdDiabetes.setDisplayName("Diagnóstico");
            obsDiabetes.setCode(cdDiabetes);
            obsDiabetes.setStatusCode(statusCode);

            IVLTS timeDiabetes = factory.createIVLTS();
            TS lowDiabetes = factory.createTS();
            // The effective time is a center TS holding only the anio text, with no offset.
            lowDiabetes.setValue(anioDiabetes);
            JAXBElement<TS> fechaInicioTaba = factory.createIVLTSCenter(lowDiabetes);
            timeDiabetes.getRest().add(fechaInicioTaba);
            obsDiabetes.setEffectiveTime(timeDiabetes);

            CV valueDiabetes = factory.createCV();
            valueDiabetes.setCodeSystem("2.16.840.1.113883.6.3");
            valueDiabetes.setCodeSystemName("ICD-10");
            valueDiabetes.setCode("E14");
            valueDiabetes.setDisplayName("Diabetes");
            obsDiabetes.getValue().add(valueDiabetes);

            entryDiabetes.setObservation(obsDiabetes);
            section.getEntry().add(entryDiabetes);

        }

        if (tieneHipertension) {
            POCDMT000040Entry entryHipertension = factory.createPOCDMT000040Entry();
            POCDMT000040Observation obsHipertension = factory.createPOCDMT000040Observation();
            obsHipertension.getClassCode().add("OBS");
            obsHipertension.setMoodCode(XActMoodDocumentObservation.EVN);

            CD cdHipertension = factory.createCD();
            cdHipertension.setCodeSystem("2.16.840.1.113883.6.96");
            cdHipertension.setCodeSystemName("SNOMED CT");
            cdHipertension.setCode("282291009");
            cdHipertension.setDisplayName("Diagnóstico");
            obsHipertension.setCode(cdHipertension);
            obsHipertension.setStatusCode(statusCode);

            IVLTS timeHipertension = factory.createIVLTS();
            TS lowHipertension = factory.createTS();
            lowHipertension.setValue(anioHipertension);
            JAXBElement<TS> fechaInicioHipertension = factory.createIVLTSCenter(lowHipertension);
            timeHipertension.getRest().add(fechaInicioHipertension);
            obsHipertension.setEffectiveTime(timeHipertension);

            CV valueHipertension = factory.createCV();
            valueHipertension.setCodeSystem("2.16.840.1.113883.6.3");
            valueHipertension.setCodeSystemName("ICD-10");
            valueHipertension.setCode("I10X");
            valueHipertension.setDisplayName("Hipertension");
            obsHipertension.getValue().add(valueHipertension);

            entryHipertension.setObservation(obsHipertension);
            section.getEntry().add(entryHipertension);

        }

        if (tieneHipertiroidismo) {
            POCDMT000040Entry entryHipertiroidismo = factory.createPOCDMT000040Entry();
            POCDMT000040Observation obsHipertiroidismo = factory.createPOCDMT000040Observation();
            obsHipertiroidismo.getClassCode().add("OBS");
            obsHipertiroidismo.setMoodCode(XActMoodDocumentObservation.EVN);

            CD cdHipertiroidismo = factory.createCD();
            cdHipertiroidismo.setCodeSystem("2.16.840.1.113883.6.96");
            cdHipertiroidismo.setCodeSystemName("SNOMED CT");
            cdHipertiroidismo.setCode("282291009");
            cdHipertiroidismo.setDisplayName("Diagnóstico");
            obsHipertiroidismo.setCode(cdHipertiroidismo);
            obsHipertiroidismo.setStatusCode(statusCode);

            IVLTS timeHipertiroidismo = factory.createIVLTS();
            TS lowHipertiroidismo = factory.createTS();
            lowHipertiroidismo.setValue(anioHiperTiroidismo);
            JAXBElement<TS> fechaInicioHipertiroidismo = factory.createIVLTSCenter(lowHipertiroidismo);
            timeHipertiroidismo.getRest().add(fechaInicioHipertiroidismo);
            obsHipertiroidismo.setEffectiveTime(timeHipertiroidismo);

            CV valueHipertiroidismo = factory.createCV();
            valueHipertiroidismo.setCodeSystem("2.16.840.1.113883.6.3");
            valueHipertiroidismo.setCodeSystemName("ICD-10");
            valueHipertiroidismo.setCode("E05");
            valueHipertiroidismo.setDisplayName("Hipertiroidismo");
            obsHipertiroidismo.getValue().add(valueHipertiroidismo);

            entryHipertiroidismo.setObservation(obsHipertiroidismo);
            section.getEntry().add(entryHipertiroidismo);

        }

        // Diagnoses are loaded again here. FECHA is read as text, parsed by
        // Utilerias.obtenerFechaRC(String) and formatted back by the Date overload, and CVE and
        // DIAGNOSTICO are required.
        List<Map> diagnosticos = listaDiagnosticos(pacienteId);

        if (diagnosticos != null) {
            for (Map diagnostico : diagnosticos) {
                POCDMT000040Entry entryPatologico = factory.createPOCDMT000040Entry();
                POCDMT000040Observation obsPatologico = factory.createPOCDMT000040Observation();
                obsPatologico.getClassCode().add("OBS");
                obsPatologico.setMoodCode(XActMoodDocumentObservation.EVN);

                CD cdPatologico = factory.createCD();
                cdPatologico.setCodeSystem("2.16.840.1.113883.6.96");
                cdPatologico.setCodeSystemName("SNOMED CT");
                cdPatologico.setCode("282291009");
                cdPatologico.setDisplayName("Diagnóstico");
                obsPatologico.setCode(cdPatologico);

                ED t = factory.createED();
                t.setContenido(diagnostico.get("DIAGNOSTICO").toString().trim());
                obsPatologico.setText(t);

                obsPatologico.setStatusCode(statusCode);

                IVLTS timePatologico = factory.createIVLTS();
                TS lowPatologico = factory.createTS();
                lowPatologico.setValue(Utilerias.obtenerFechaRC(Utilerias.obtenerFechaRC(diagnostico.get("FECHA").toString().trim())));
                JAXBElement<TS> fechaInicioPatologico = factory.createIVLTSCenter(lowPatologico);
                timePatologico.getRest().add(fechaInicioPatologico);
                obsPatologico.setEffectiveTime(timePatologico);

                CV valuePatologico = factory.createCV();
                valuePatologico.setCodeSystem("2.16.840.1.113883.6.96");
                valuePatologico.setCodeSystemName("ICD-10");
                valuePatologico.setCode(diagnostico.get("CVE").toString().trim());
                valuePatologico.setDisplayName(diagnostico.get("DIAGNOSTICO").toString().trim());
                obsPatologico.getValue().add(valuePatologico);

                entryPatologico.setObservation(obsPatologico);
                section.getEntry().add(entryPatologico);
            }
        }
        obj.setSection(section);
        return obj;
    }

    private POCDMT000040Component3 discapacidades(ObjectFactory factory, List<Map> discapacidades) {
        // A disability narrative, plus one entry per disability. The narrative skips items without
        // DISCAPACIDAD, but the entry loop reads CVE_DISCAPACIDAD and DISCAPACIDAD from every
        // item, so both must be present.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.22.2.14"));
        section.setCode(loincCode(factory, "21134002", "Discapacidades"));
        section.setTitle(title(factory, "Discapacidades"));

        StrucDocText text = factory.createStrucDocText();
        String dd = "";

        for (Map dis : discapacidades) {
            if (dis.get("DISCAPACIDAD") != null) {
                // The items are joined with no separator before Observaciones, for example
                // "Discapacidad : VisualObservaciones : Lentes\n".
                dd += "Discapacidad : " + dis.get("DISCAPACIDAD").toString().trim();
                if (dis.get("OBSERVACIONES") != null) {
                    dd += "Observaciones : " + dis.get("OBSERVACIONES").toString().trim();
                }
                dd += "\n";
            }
        }

        text.getContent().add(dd);
        section.setText(text);
        CS statusCode = factory.createCS();
        statusCode.setCode("completed");

        if (discapacidades != null) {
            for (Map discapacidad : discapacidades) {

                POCDMT000040Entry entryDiscapacidad = factory.createPOCDMT000040Entry();
                POCDMT000040Observation obsDiscapacidad = factory.createPOCDMT000040Observation();
                entryDiscapacidad.setTypeCode(XActRelationshipEntry.DRIV);

                obsDiscapacidad.getClassCode().add("OBS");
                obsDiscapacidad.setMoodCode(XActMoodDocumentObservation.EVN);

                II idObsDiscapacidad = factory.createPOCDMT000040InfrastructureRootTypeId();
                idObsDiscapacidad.setRoot(discapacidad.get("CVE_DISCAPACIDAD").toString().trim());

                CD cdDiscapacidad = factory.createCD();
                cdDiscapacidad.setCodeSystem("2.16.840.1.113883.6.96");
                cdDiscapacidad.setCodeSystemName("SNOMED CT");
                cdDiscapacidad.setCode("248536006");
                cdDiscapacidad.setDisplayName("Discapacidades");
                obsDiscapacidad.setCode(cdDiscapacidad);
                obsDiscapacidad.setStatusCode(statusCode);


                CD valueDiscapacidad = factory.createCD();
                valueDiscapacidad.setCodeSystem("2.16.840.1.113883.6.96");
                valueDiscapacidad.setCodeSystemName("ICD-10");
                valueDiscapacidad.setCode(discapacidad.get("CVE_DISCAPACIDAD").toString().trim());
                valueDiscapacidad.setDisplayName(discapacidad.get("DISCAPACIDAD").toString().trim());
                obsDiscapacidad.getValue().add(valueDiscapacidad);

                entryDiscapacidad.setObservation(obsDiscapacidad);
                section.getEntry().add(entryDiscapacidad);

            }
        }
        obj.setSection(section);
        return obj;
    }

    private POCDMT000040Component3 medicamentosPreviosActuales(ObjectFactory factory, List<Map> med) {
        // A prior medication table, plus one entryMedicamentos per item in list order.
        // medicamento, nombrePrincipioActivo, viaAdministracionNombre, medicamentoDosis and
        // fechaInicio are read with toString and must be present.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        section.getTemplateId().add(templateId(factory, "2.16.840.1.113883.10.20.22.2.1"));
        section.setCode(loincCode(factory, "10160-0", "Antecedentes de medicamentos"));
        section.setTitle(title(factory, "Historial farmacológico"));
        StrucDocText text = factory.createStrucDocText();
        StrucDocTable table = factory.createStrucDocTable();
        table.setWidth("100%");

        table.setThead(tablaHead(factory,
                new String[]{"Medicamento", "Vía de administracion", "Dosis", "Fecha de inicio", "Fecha de Fin", "Obs. prescripción"}));

        // The array is sized from the list, so an empty list gives a table with an empty body and
        // no entries.
        String[][] contenidoTabla = new String[med.size()][6];
        int i = 0;
        for (Map medicamento : med) {

            String nombre = medicamento.get("medicamento").toString().trim();
            medicamento.get("nombrePrincipioActivo").toString().trim();
            String viaAdmin = medicamento.get("viaAdministracionNombre").toString().trim();
            String dosis = medicamento.get("medicamentoDosis").toString().trim();
            String fechaInicio = medicamento.get("fechaInicio").toString().trim();
            String fechaFinal = medicamento.get("fechaFinal") != null ? medicamento.get("fechaFinal").toString().trim() : "";
            String obs = medicamento.get("observaciones") != null ? medicamento.get("observaciones").toString().trim() : "";

            String[] fila = new String[]{nombre, viaAdmin, String.valueOf(dosis), fechaInicio, fechaFinal, obs != null ? obs : ""};
            contenidoTabla[i++] = fila;
        }
        table.getTbody().add(tablaBody(factory, contenidoTabla));
        text.getContent().add(factory.createStrucDocTextTable(table));
        section.setText(text);

        for (Map medicamento : med) {
            section.getEntry().add(entryMedicamentos(factory, medicamento));
        }
        obj.setSection(section);
        return obj;
    }

    private POCDMT000040Component3 manifestacionesIniciales(ObjectFactory factory, String manifestacion) {
        // A plain-text section. An empty string still produces the section.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        II templateId = factory.createII();
        templateId.setRoot("1.3.6.1.4.1.19376.1.5.3.1.1.13.2.1");
        section.getTemplateId().add(templateId);

        CE codeManifestaciones = factory.createCE();
        codeManifestaciones.setCodeSystem("2.16.840.1.113883.6.1");
        codeManifestaciones.setCodeSystemName("LOINC");
        codeManifestaciones.setCode("10154-3");
        codeManifestaciones.setDisplayName("Manifestaciones iniciales");
        section.setCode(codeManifestaciones);

        ST title = factory.createST();
        title.setContenido("Manifestaciones Iniciales");
        section.setTitle(title);

        StrucDocText text = factory.createStrucDocText();
        text.getContent().add(manifestacion);
        section.setText(text);

        obj.setSection(section);
        return obj;
    }

    private POCDMT000040Component3 impresionDiagnostica(ObjectFactory factory, Map impresion) {
        // The text is desarrolloComplicaciones cast to String. A non-String value throws
        // ClassCastException, and a null map throws NullPointerException.
        POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
        POCDMT000040Section section = factory.createPOCDMT000040Section();
        II templateId = factory.createII();
        templateId.setRoot("2.16.840.1.113883.10.20.22.2.8");
        section.getTemplateId().add(templateId);

        CE codeManifestaciones = factory.createCE();
        codeManifestaciones.setCodeSystem("2.16.840.1.113883.6.1");
        codeManifestaciones.setCodeSystemName("LOINC");
        codeManifestaciones.setCode("51848-0");
        codeManifestaciones.setDisplayName("Impresión diagnóstica");
        section.setCode(codeManifestaciones);

        ST title = factory.createST();
        title.setContenido("Impresion diagnóstica");
        section.setTitle(title);

        StrucDocText text = factory.createStrucDocText();
        text.getContent().add((String) impresion.get("desarrolloComplicaciones"));
        section.setText(text);

        obj.setSection(section);
        return obj;
    }

	private POCDMT000040Component3 diagnosticos(ObjectFactory factory,
			List<Map> diagnosticos) {

		// A diagnosis table, plus one concern entry per diagnosis, numbered from 1 in list order.
		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		// Template
		section.getTemplateId()
				.add(templateId(factory, "2.16.840.1.113883.10.20.22.2.5"));
		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.5.1"));
		// Codigo de la seccion
		section.setCode(loincCode(factory, "11450-4", "Lista de Problemas"));
		section.setTitle(title(factory, "Diagnósticos y problemas de salud"));

		// Texto del content
		StrucDocText text = factory.createStrucDocText();
		// Construccion de la tabla

		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory, new String[] { "Tipo", "Fecha",
				"CIE", "Diagnósticos", "Observaciones" }));
		String[][] contenidoTabla = new String[diagnosticos.size()][5];
		int i = 0;
		for (Map diagnostico : diagnosticos) {
			String tipo = (String) diagnostico.get("TIPO_DIAGNOSTICO");
			// FECHA must be a Date. df prints yyyyMMddHHmmss and the fixed offset is appended, so
			// 2024-01-05 08:30 prints as 20240105083000-0600.
			String fechaInicio = df.format((Date) diagnostico.get("FECHA"))
					+ "-0600";
			String cie = (String) diagnostico.get("CVE");
			String nombre = (String) diagnostico.get("DIAGNOSTICO");
			String obs = diagnostico.get("OBSERVACIONES") != null ? diagnostico
					.get("OBSERVACIONES").toString().trim() : "";

			String[] fila = { tipo, fechaInicio, cie, nombre, obs };
			contenidoTabla[i++] = fila;

		}
		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);

		// Se a\u00f1ade las entrys
		int contador = 1;
		// The counter becomes each observation's id extension, so three diagnoses get 1, 2 and 3.
		for (Map diagnostico : diagnosticos) {
			section.getEntry().add(
					entryDiagnosticos(factory, diagnostico, contador));
			contador++;
		}
		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 procedimientos(ObjectFactory factory,
			List<Map> listaProcedimiento) {

		// A procedure table, plus one entry per procedure. The state and active columns hold the
		// same fixed text on every row.
		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.1.12"));
		section.setCode(loincCode(factory, "47519-4",
				"Historial de procedimientos"));
		section.setTitle(title(factory,
				"Procedimientos quirúrgicos y terapéuticos"));
		// Texto del content
		StrucDocText text = factory.createStrucDocText();
		// Construccion de la tabla
		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory, new String[] { "CIE9-MC",
				"Procedimiento", "Estado", "Activo", "Observaciones" }));
		String[][] contenidoTabla = new String[listaProcedimiento.size()][5];
		int i = 0;
		for (Map procedimiento : listaProcedimiento) {
			String[] fila = {
					procedimiento.get("cveProc").toString().trim(),
					procedimiento.get("descrip").toString().trim(),
					"Terminado",
					"Acabado",
					procedimiento.get("observaciones") != null ? procedimiento
							.get("observaciones").toString().trim() : "" };
			contenidoTabla[i++] = fila;
		}

		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);
		for (Map procedimiento : listaProcedimiento) {
			section.getEntry().add(
					entryProcedimientos(factory, procedimiento));

		}

		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 medicamentosAdministrados(
			ObjectFactory factory, List<Map> dto) {

		// Administered medications from the text format's list: a table, plus one
		// entryMedicamentosPrescritos per item.
		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.38"));
		section.setCode(loincCode(factory, "29549-3",
				"Medicamentos administrados"));
		section.setTitle(title(factory,
				"Terapéutica empleada"));

		StrucDocText text = factory.createStrucDocText();
		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory,
				new String[] { "Medicamento", "Vía de administración", "Dosis", "Fecha de inicio",
						"Fecha de fin", "Obs. prescripción" }));
		String[][] contenidoTabla = new String[dto.size()][6];
		int i = 0;
		for (Map medicamento : dto) {

			String nombre = (String) medicamento.get("medicamento");
			String viaAdmin = (String) medicamento.get("viaAdministracionMed") != null ? medicamento
					.get("viaAdministracionMed").toString().trim()
					: "";
			String dosis = medicamento.get("medicamentoDosis") != null ? medicamento
					.get("medicamentoDosis").toString().trim() : "";
			// fechaInicio is written as stored with -0600 appended and is not reformatted, so its
			// layout is whatever the format holds. It must be present.
			String fechaInicio =medicamento.get("fechaInicio").toString()
					+ "-0600";
			String fechaFinal = medicamento.get("fechaFinal") != null ? medicamento.get("fechaFinal").toString()
					+ "-0600" : "";
			String obs = medicamento.get("observaciones") != null ? medicamento
					.get("observaciones").toString().trim() : "";

			String[] fila = { nombre, viaAdmin, dosis, fechaInicio, fechaFinal, obs != null ? obs : "" };
			contenidoTabla[i++] = fila;
		}
		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);

		for (Map med : dto) {
			section.getEntry()
					.add(entryMedicamentosPrescritos(factory, med));
		}
		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 evolucion(ObjectFactory factory,
			String evolucion) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		II templateId = factory.createII();
		templateId.setRoot("1.3.6.1.4.1.19376.1.5.3.1.3.5");
		section.getTemplateId().add(templateId);
		// Codigo de la evoluci\u00f3n
		CE codeManifestaciones = factory.createCE();
		codeManifestaciones.setCodeSystem("2.16.840.1.113883.6.1");
		codeManifestaciones.setCodeSystemName("LOINC");
		codeManifestaciones.setCode("8648-8");
		codeManifestaciones.setDisplayName("Evolución");
		section.setCode(codeManifestaciones);
		// Titulo
		ST title = factory.createST();
		title.setContenido("Evolución durante la atención");
		section.setTitle(title);
		// Texto
		StrucDocText text = factory.createStrucDocText();
		text.getContent().add(evolucion);
		section.setText(text);

		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 signosVitales(ObjectFactory factory,
			List<Map<String, Object>> signosVitales) {

		// A vital signs table, plus one entry holding all signs in a single organizer. signo,
		// valor and fechaRegistro are required.
		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.4"));
		section.setCode(loincCode(factory, "8716-3", "Signos Vitales"));
		section.setTitle(title(factory, "Signos Vitales"));
		StrucDocText text = factory.createStrucDocText();
		// Construccion de la tabla

		StrucDocTable table = factory.createStrucDocTable();
		table.setWidth("100%");
		table.setThead(tablaHead(factory, new String[] { "Fecha",
				"Signo", "Valor", "Observaciones" }));
		String[][] contenidoTabla = new String[signosVitales.size()][4];
		int i = 0;
		for (Map signoVital : signosVitales) {

			String nombre = signoVital.get("signo").toString().trim();
			String valor = signoVital.get("valor").toString().trim();
			String fechaInicio = signoVital.get("fechaRegistro").toString().trim();
			String obs = "";
			String[] fila = { fechaInicio, nombre, valor, obs };
			contenidoTabla[i++] = fila;
		}
		table.getTbody().add(tablaBody(factory, contenidoTabla));
		text.getContent().add(factory.createStrucDocTextTable(table));
		section.setText(text);

		// Se a\u00f1aden los datos de valores
		section.getEntry().add(entrySignoVital(factory, signosVitales));

		obj.setSection(section);
		return obj;
	}

	/**
	 * This builds the laboratory section: the analisis paragraph, and one table and one entry
	 * per battery.
	 */
	private POCDMT000040Component3 resultadosLaboratorio(ObjectFactory factory,
			List<Map> pruebasLaboratorio, String analisis) {

		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		section.getTemplateId().add(
				templateId(factory, "2.16.840.1.113883.10.20.22.2.3.1"));
		section.setCode(loincCode(factory, "30954-2", "Estudios de Laboratorio"));
		section.setTitle(title(factory,
				"Estudios de laboratorio"));
		StrucDocText text = factory.createStrucDocText();

		StrucDocParagraph paragraph = factory.createStrucDocParagraph();
		paragraph.getContent().add(analisis);
		text.getContent().add(factory.createStrucDocTextParagraph(paragraph));

		// Each battery name is collected once, in first-seen order.
		List<String> baterias = new ArrayList<>();

		for (Map prueba : pruebasLaboratorio) {
			String nameBattery = prueba.get("bateriaNombre").toString().trim();
			if (!baterias.contains(nameBattery)) {
				baterias.add(nameBattery);
			}
		}

		for (String bateria : baterias) {
			// The battery names are appended to the opening paragraph, which is already in the
			// text. They therefore appear together after the analysis, not above each table.
			paragraph.getContent().add(bateria);
			StrucDocTable table = factory.createStrucDocTable();
			table.setWidth("100%");

			List<Map> pruebasOfbateria = new ArrayList<>();

			for (Map prueba : pruebasLaboratorio) {

				if (prueba.get("bateriaNombre").toString().trim().equals(bateria)) {
					pruebasOfbateria.add(prueba);
				}
			}

			table.setThead(tablaHead(factory, new String[] { "Prueba",
					"FechaResultado", "Resultado", "Rango" }));

			String[][] contenidoTabla = new String[pruebasOfbateria.size()][4];
			int i = 0;

			for (Map prueba : pruebasOfbateria) {
				String nombrePrueba = (String) prueba.get("nombre");
				String fechaResultado = prueba.get("fecha").toString().trim();
				String resultado = (String) prueba.get("resultadoPrueba");
				// valorRefMin and valorRefMax are cast to String, and a null prints as "null" in
				// the range text.
				String rango = "rango min: "
						+ (String) prueba.get("valorRefMin") + " rango max: "
						+ (String) prueba.get("valorRefMax");

				String[] fila = { nombrePrueba, fechaResultado, resultado,
						rango };
				contenidoTabla[i++] = fila;
			}

			table.getTbody().add(tablaBody(factory, contenidoTabla));
			text.getContent().add(factory.createStrucDocTextTable(table));
			section.setText(text);
			// entryPruebaEstudio receives only this battery's tests, so each entry holds a single
			// battery organizer.
			section.getEntry().add(entryPruebaEstudio(factory, pruebasOfbateria));
		}

		// Each battery got its own entry inside the loop above.
		obj.setSection(section);

		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 planTratamiento(ObjectFactory factory, List<Map> medReceta,
			String Indicaciones) {

		// Treatment plan: the indications paragraph, and a discharge medication table only when
		// the list is not empty. No entries are added.
		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		// TemplateId
		II template = factory.createII();
		template.setRoot("2.16.840.1.113883.10.20.22.2.10");
		section.getTemplateId().add(template);

		// Codigo
		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.6.1");
		code.setCodeSystemName("LOINC");
		code.setCode("18776-5");
		code.setDisplayName("Plan de tratamiento");
		section.setCode(code);

		ST title = factory.createST();
		title.setContenido("Plan de tratamiento y recomendaciones terapéuticas");
		section.setTitle(title);

		// Text
		StrucDocText text = factory.createStrucDocText();
		StrucDocParagraph paragraph = factory.createStrucDocParagraph();
		paragraph.getContent().add(Indicaciones);

		text.getContent().add(factory.createStrucDocTextParagraph(paragraph));

		if (medReceta.size() > 0) {
			// Construccion de la tabla

			StrucDocTable table = factory.createStrucDocTable();
			table.setWidth("100%");
			table.setThead(tablaHead(factory, new String[] { "Medicamento", "Vía de administracion", "Dosis",
					"Fecha de inicio", "Fecha de Fin", "Obs. prescripción" }));
			String[][] contenidoTabla = new String[medReceta.size()][6];
			int i = 0;
			for (Map medicamento : medReceta) {
				String nombre = medicamento.get("medicamento").toString()
						.trim();
				medicamento.get("nombrePrincipioActivo")
						.toString().trim();
				String viaAdmin = medicamento.get("viaAdministracionNombre").toString().trim();
				String dosis = medicamento.get("medicamentoDosis") != null ? medicamento
						.get("medicamentoDosis").toString().trim() : "";
				String fechaInicio = medicamento.get("fechaInicio").toString()
						.trim();
				String fechaFinal = medicamento.get("fechaFinal") != null ? medicamento.get("fechaFinal").toString()
						.trim() : "";
				String obs = medicamento.get("observaciones") != null ? medicamento
						.get("observaciones").toString().trim() : "";

				String[] fila = { nombre, viaAdmin, String.valueOf(dosis), fechaInicio, fechaFinal, obs != null ? obs : "" };
				contenidoTabla[i++] = fila;
			}

			table.getTbody().add(tablaBody(factory, contenidoTabla));
			text.getContent().add(factory.createStrucDocTextTable(table));

		}
		
		section.setText(text);
		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Component3 pronosticoSalud(ObjectFactory factory, Map pronostico) {

		// A prognosis section without a template id. The text is the pronostico value cast to
		// String.
		POCDMT000040Component3 obj = factory.createPOCDMT000040Component3();
		POCDMT000040Section section = factory.createPOCDMT000040Section();

		//Codigo
		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.6.1");
		code.setCodeSystemName("LOINC");
		code.setCode("47420-5");
		code.setDisplayName("Evaluación del Estado Funcional");
		section.setCode(code);
		
		// Titulo 
		ST title = factory.createST();
		title.setContenido("Pronóstico de salud del paciente");
		section.setTitle(title);

		// Texto
		StrucDocText text = factory.createStrucDocText();
		text.getContent().add((String) pronostico.get("pronostico"));
		section.setText(text);
		
		obj.setSection(section);
		return obj;

	}

	private POCDMT000040Entry entryMedicamentos(ObjectFactory factory, Map medicamento) {

		// A substance administration entry for a prior medication, with route, dose, effective
		// interval and catalog product.
		POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
		POCDMT000040SubstanceAdministration substanceAdmin = factory.createPOCDMT000040SubstanceAdministration();
		// Class
		substanceAdmin.getClassCode().add("SBADM");
		// Mood
		substanceAdmin.setMoodCode(XDocumentSubstanceMood.EVN);
		substanceAdmin.setNegationInd(false);

		// Texto de referencia
		ED texto = factory.createED();
		texto.setContenido(medicamento.get("observaciones") != null ? medicamento.get("observaciones").toString().trim() : null);
		substanceAdmin.setText(texto);
		// Status Item
		CS statusCode = factory.createCS();
		statusCode.setCode("completed");
		substanceAdmin.setStatusCode(statusCode);
		CE routeCode = factory.createCE();
		routeCode.setCodeSystem("2.16.840.1.113883.3.215.12.12");
		routeCode.setCodeSystemName("Vía de Administración CBM");
		// viaAdministracionId, viaAdministracionNombre and medicamentoDosis are required. The dose
		// is a PQ center with no unit.
		routeCode.setCode(medicamento.get("viaAdministracionId").toString().trim());
		routeCode.setDisplayName(medicamento.get("viaAdministracionNombre").toString().trim());
		substanceAdmin.setRouteCode(routeCode);

		String dosis = medicamento.get("medicamentoDosis").toString().trim();
		// Dosis Unidad
		IVLPQ doseQuentity = factory.createIVLPQ();
		PQ center = factory.createPQ();
		center.setValue(dosis);
		doseQuentity.getRest().add(factory.createIVLPQCenter(center));

		substanceAdmin.setDoseQuantity(doseQuentity);

		// Tiempo de efectividad
		IVLTS effectiveTime = factory.createIVLTS();
		// Inicio
		IVXBTS low = factory.createIVXBTS();
		// fechaInicio must be a Date here, although the table above only reads its text.
		// fechaFinal must be a Date when present.
		low.setValue(df.format((Date) medicamento.get("fechaInicio")) + "-0600");

		effectiveTime.getRest().add(factory.createIVLTSLow(low));
		// Fin
		IVXBTS high = factory.createIVXBTS();
		high.setValue(medicamento.get("fechaFinal") != null ? df.format((Date) medicamento.get("fechaFinal")) + "-0600"
				: "00000000000000-0600");
		effectiveTime.getRest().add(factory.createIVLTSHigh(high));

		substanceAdmin.getEffectiveTime().add(effectiveTime);
		// Consumable
		POCDMT000040Consumable consumable = factory.createPOCDMT000040Consumable();
		POCDMT000040ManufacturedProduct manufacturedProduct = factory.createPOCDMT000040ManufacturedProduct();

		// fromValue looks up the enum constant by its XML value, and it throws
		// IllegalArgumentException for a value the enum does not have.
		manufacturedProduct.setClassCode(RoleClassManufacturedProduct.fromValue("MANU"));
		consumable.setManufacturedProduct(manufacturedProduct);

		// Medicamento
		POCDMT000040Material manufacturedMaterial = factory.createPOCDMT000040Material();

		// Codigo (CBM)
		CE code = factory.createCE();
		code.setCodeSystem("2.16.840.1.113883.3.215.12.8");
		code.setCodeSystemName("Cuadro Básico de Medicamentos");
		// The catalog key and name default to empty strings.
		code.setCode(medicamento.get("claveCatalogo") != null ? medicamento.get("claveCatalogo").toString().trim() : "");
		code.setDisplayName(medicamento.get("nombreCatalogo") != null ? medicamento.get("nombreCatalogo").toString().trim() : "");
		// A\u00f1adir Codigo (CBM)
		manufacturedMaterial.setCode(code);
		// A\u00f1adir material al producto
		manufacturedProduct.setManufacturedMaterial(manufacturedMaterial);
		// A\u00f1adir producto a consumible
		consumable.setManufacturedProduct(manufacturedProduct);

		substanceAdmin.setConsumable(consumable);

		entry.setSubstanceAdministration(substanceAdmin);
		return entry;

	}

    // An entry for a medication from the text format. Unlike entryMedicamentos, its route code
    // comes from CVE_ADMINISTRACION and its dose carries a unit. Its dates are Strings parsed by
    // Utilerias.obtenerFechaRC, and its product code comes from a catalog lookup by subclave.
    private POCDMT000040Entry entryMedicamentosPrescritos(ObjectFactory factory, Map medicamento) {
        // Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();

        // Objeto de tipo POCDMT000040SubstanceAdministration
        POCDMT000040SubstanceAdministration substanceAdmin = factory.createPOCDMT000040SubstanceAdministration();
        // Atributo almacenar en el elemento substanceAdmin classCode
        substanceAdmin.getClassCode().add("SBADM");
        // Atributo almacenar en el elemento substanceAdmin moodCode
        substanceAdmin.setMoodCode(XDocumentSubstanceMood.EVN);
        // Atributo almacenar en el elemento substanceAdmin negationInd
        substanceAdmin.setNegationInd(false);

        // Objeto de tipo ED
        ED texto = factory.createED();
        // Atributo almacenar en el elemento texto contenido
        texto.setContenido(medicamento.get("observaciones") != null ? medicamento.get("observaciones").toString().trim() : null);
        // Agregar el elemento texto en substanceAdmin
        substanceAdmin.setText(texto);

        // Objeto de tipo CS
        CS statusCode = factory.createCS();
        // Atributo almacenar en el elemento statusCode
        statusCode.setCode("completed");
        // Agregar el elemento statusCode en substanceAdmin
        substanceAdmin.setStatusCode(statusCode);

        // Objeto de tipo CE
        CE routeCode = factory.createCE();
        routeCode.setCodeSystem("2.16.840.1.113883.3.215.12.12");
        routeCode.setCodeSystemName("Vía de Administración CBM");
        resumenClinicoDAO.obtenerclaveViaAdmin((Integer) medicamento.get("viaAdministracionId"));
        routeCode.setCode(medicamento.get("CVE_ADMINISTRACION") != null ? medicamento.get("CVE_ADMINISTRACION").toString().trim() : "");

        // Atributo almacenar en el elemento routeCode displayName
        routeCode.setDisplayName(medicamento.get("viaAdministracionMed") != null ? medicamento.get("viaAdministracionMed").toString().trim() : "");
        // Agregar el elemento routeCode en substanceAdmin
        substanceAdmin.setRouteCode(routeCode);

        String dosis = medicamento.get("medicamentoDosis") != null ? medicamento.get("medicamentoDosis").toString().trim() : "";
        String uMedida = medicamento.get("unidadMedidaDosis") != null ? medicamento.get("unidadMedidaDosis").toString().trim() : "";

        // Objeto de tipo IVLPQ
        IVLPQ doseQuentity = factory.createIVLPQ();
        // Objeto de tipo PQ
        PQ center = factory.createPQ();
        // Atributo almacenar en el elemento pq value
        center.setValue(dosis);
        // Atributo almacenar en el elemento pq Unit
        center.setUnit(uMedida);
        // Agregar el elemento pq en doseQuentity
        doseQuentity.getRest().add(factory.createIVLPQCenter(center));
        // Agregar el elemento doseQuentity en substanceAdmin
        substanceAdmin.setDoseQuantity(doseQuentity);

        // Objeto de tipo IVLTS
        IVLTS effectiveTime = factory.createIVLTS();
        // Objeto de tipo IVXBTS
        IVXBTS low = factory.createIVXBTS();
        // Atributo almacenar en el elemento low value
        low.setValue(medicamento.get("fechaInicio") != null ? df.format(Utilerias.obtenerFechaRC((String) medicamento.get("fechaInicio"))) + "-0600" : "00000000000000-0600");
        // Agregar el elemento low en effectiveTime
        effectiveTime.getRest().add(factory.createIVLTSLow(low));

        // Objeto de tipo IVXBTS
        IVXBTS high = factory.createIVXBTS();
        // Atributo almacenar en el elemento high value
        high.setValue(medicamento.get("fechaFinal") != null ? df.format(Utilerias.obtenerFechaRC((String) medicamento.get("fechaFinal"))) + "-0600" : "00000000000000-0600");
        // Agregar el elemento high en effectiveTime
        effectiveTime.getRest().add(factory.createIVLTSHigh(high));
        // Agregar el elemento effectiveTime en substanceAdmin
        substanceAdmin.getEffectiveTime().add(effectiveTime);

        // Objeto de tipo POCDMT000040Consumable
        POCDMT000040Consumable consumable = factory.createPOCDMT000040Consumable();
        // Objeto de tipo POCDMT000040ManufacturedProduct
        POCDMT000040ManufacturedProduct manufacturedProduct = factory.createPOCDMT000040ManufacturedProduct();
        // Asignación del código 'MANU' al elemento 'classCode'
        manufacturedProduct.setClassCode(RoleClassManufacturedProduct.fromValue("MANU"));

        // Elemento consumible
        consumable.setManufacturedProduct(manufacturedProduct);
        // Objeto de tipo POCDMT000040Material
        POCDMT000040Material manufacturedMaterial = factory.createPOCDMT000040Material();

        // Objeto de tipo CE
        CE code = factory.createCE();
        // Atributo almacenar en el elemento code codeSystem
        code.setCodeSystem("2.16.840.1.113883.3.215.12.8");
        // Atributo almacenar en el elemento code codeSystemName
        code.setCodeSystemName("Cuadro Básico de Medicamentos");
        // Atributo almacenar en el elemento code code
        Map nomCatMed = resumenClinicoDAO.getNomcatMed((String) medicamento.get("subclave"));
        // getNomcatMed must return a map. A missing claveMed writes "NA", and a missing nombreMed
        // writes an empty display.
        code.setCode(nomCatMed.get("claveMed") != null ? nomCatMed.get("claveMed").toString().trim() : "NA");
        // Atributo almacenar en el elemento code displayName
        code.setDisplayName(nomCatMed.get("nombreMed") != null ? nomCatMed.get("nombreMed").toString().trim() : "");

        // Almacenar al elemento manufacturedMaterial el elemento code
        manufacturedMaterial.setCode(code);
        // Almacenar al elemento manufacturedProduct el elemento manufacturedMaterial
        manufacturedProduct.setManufacturedMaterial(manufacturedMaterial);
        // Asignación el elemento 'manufacturedProduct'
        consumable.setManufacturedProduct(manufacturedProduct);

        substanceAdmin.setConsumable(consumable);

        // Agregar el elemento substanceAdmin en entry
        entry.setSubstanceAdministration(substanceAdmin);

        // Devolver el elemento entry configurado
        return entry;
    }

    // A concern act that wraps one diagnosis observation through a SUBJ relationship.
    private POCDMT000040Entry entryDiagnosticos(ObjectFactory factory, Map diagnostico, int contador) {
        // Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        entry.setTypeCode(XActRelationshipEntry.fromValue("DRIV"));

        // Objeto de tipo POCDMT000040Act
        POCDMT000040Act act = factory.createPOCDMT000040Act();
        act.setClassCode(XActClassDocumentEntryAct.fromValue("ACT"));
        act.setMoodCode(XDocumentActMood.fromValue("EVN"));
        // Agregar el elemento act al elemento entry
        entry.setAct(act);

        // Objeto de tipo CD
        CD code = factory.createCD();
        code.setCodeSystem("2.16.840.1.113883.5.6");
        code.setCode("CONC");
        code.setDisplayName("Concern");
        // Agregar el elemento code al elemento act
        act.setCode(code);

        // Objeto de tipo CS
        CS statusCode = factory.createCS();
        // Atributo almacenar en el elemento statusCode
        statusCode.setCode("completed");
        // Agregar el elemento statusCode en act
        act.setStatusCode(statusCode);

        // Objeto de tipo IVLTS
        IVLTS efectiveTime = factory.createIVLTS();
        // Objeto de tipo IVXBTS
        IVXBTS low = factory.createIVXBTS();
        // Atributo almacenar en el elemento low value
        low.setValue(Utilerias.obtenerFechaRC((Date) diagnostico.get("FECHA")));
        // Objeto de tipo IVXBTS
        IVXBTS high = factory.createIVXBTS();
        // Atributo almacenar en el elemento high value
        high.setValue("00000000000000-0600");
        // The low bound is formatted by Utilerias.obtenerFechaRC(Date) with no offset appended.
        // The high bound is always the placeholder with -0600.
        efectiveTime.getRest().add(factory.createIVLTSLow(low));
        efectiveTime.getRest().add(factory.createIVLTSHigh(high));
        act.setEffectiveTime(efectiveTime);

        // Objeto de tipo POCDMT000040EntryRelationship
        POCDMT000040EntryRelationship entryRelationship = factory.createPOCDMT000040EntryRelationship();
        entryRelationship.setTypeCode(XActRelationshipEntryRelationship.fromValue("SUBJ"));
        act.getEntryRelationship().add(entryRelationship);

        // Objeto de tipo POCDMT000040Observation
        POCDMT000040Observation observation = factory.createPOCDMT000040Observation();
        observation.getClassCode().add("OBS");
        observation.setMoodCode(XActMoodDocumentObservation.fromValue("EVN"));
        entryRelationship.setObservation(observation);

        II id = factory.createII();
        // The observation id uses the ICD-10 key as root and the counter as extension, so CVE
        // "E11" with counter 2 gives root E11 and extension 2.
        id.setRoot(diagnostico.get("CVE").toString().trim());
        id.setExtension(contador + "");
        observation.getId().add(id);

        // Objeto de tipo CD
        CD codeObs = factory.createCD();
        codeObs.setCodeSystem("2.16.840.1.113883.6.96");
        codeObs.setCodeSystemName("SNOMED CT");
        codeObs.setCode("282291009");
        codeObs.setDisplayName("Diagnóstico");
        // Agregar el elemento code al elemento observation
        observation.setCode(codeObs);

        // Objeto de tipo ED
        ED textObs = factory.createED();
        // Atributo almacenar en el elemento texto contenido
        textObs.setContenido(diagnostico.get("OBSERVACIONES") != null ? diagnostico.get("OBSERVACIONES").toString().trim() : "");
        // Agregar el elemento texto en observation
        observation.setText(textObs);

        // Objeto de tipo CS
        CS statusCodeObs = factory.createCS();
        statusCodeObs.setCode("completed");
        observation.setStatusCode(statusCodeObs);

        CE value = factory.createCE();
        value.setCodeSystem("2.16.840.1.113883.6.3");
        value.setCodeSystemName("ICD-10");
        value.setCode(diagnostico.get("CVE").toString().trim().trim());
        value.setDisplayName(diagnostico.get("DIAGNOSTICO").toString().trim().trim());
        observation.getValue().add(value);

        return entry;
    }

    // A procedure entry: ICD-9-CM code and description, observations as original text, the date,
    // the performing doctor taken from the same map and a location participant.
    private POCDMT000040Entry entryProcedimientos(ObjectFactory factory, Map<String, Object> procedimiento) {
        // Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        entry.setTypeCode(XActRelationshipEntry.fromValue("DRIV"));

        // Objeto de tipo POCDMT000040Procedure
        POCDMT000040Procedure procedure = factory.createPOCDMT000040Procedure();
        procedure.getClassCode().add("PROC");
        procedure.setMoodCode(XDocumentProcedureMood.fromValue("EVN"));
        // Agregar el elemento procedure al elemento entry
        entry.setProcedure(procedure);

        // Objeto de tipo CD
        CD code = factory.createCD();
        code.setCodeSystem("2.16.840.1.113883.6.2");
        code.setCodeSystemName("ICD-9CM");
        code.setCode(procedimiento.get("cveProc").toString().trim());
        code.setDisplayName(procedimiento.get("descrip").toString().trim());
        // Agregar el elemento code al elemento procedure
        procedure.setCode(code);

        // Objeto de tipo ED
        ED originalText = factory.createED();
        originalText.setContenido(procedimiento.get("observaciones") != null ? procedimiento.get("observaciones").toString().trim() : "");
        code.setOriginalText(originalText);

        // Objeto de tipo CS
        CS statusCode = factory.createCS();
        // Atributo almacenar en el elemento statusCode
        statusCode.setCode("completed");
        // Agregar el elemento statusCode en procedure
        procedure.setStatusCode(statusCode);

        // Objeto de tipo IVLTS
        IVLTS effectiveTime = factory.createIVLTS();
        // fecha is written as stored plus -0600, and a missing date writes the placeholder.
        effectiveTime.setValue(procedimiento.get("fecha") != null ? procedimiento.get("fecha").toString().trim() + "-0600" : "00000000000000-0600");
        // Agregar el elemento effectiveTime al elemento procedure
        procedure.setEffectiveTime(effectiveTime);

        // Objeto de tipo POCDMT000040Performer2
        POCDMT000040Performer2 performer = factory.createPOCDMT000040Performer2();
        procedure.getPerformer().add(performer);

        // Objeto de tipo POCDMT000040AssignedEntity
        POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
        performer.setAssignedEntity(entity);

        // The doctor's data come in the procedure map itself. cedulaMedico, nombreMedico,
        // paternoMedico and maternoMedico must all be present.
        Map medico = procedimiento;

        // Objeto de tipo II
        II id = factory.createII();
        // Atributo almacenar en el elemento id root
        id.setRoot("2.16.840.1.113883.3.215.12.18");
        // Atributo almacenar en el elemento id extension
        id.setExtension(medico.get("cedulaMedico").toString().trim());
        // Agregar el elemento id en entity
        entity.getId().add(id);

        // Objeto de tipo POCDMT000040Person
        POCDMT000040Person assignedPerson = factory.createPOCDMT000040Person();
        entity.setAssignedPerson(assignedPerson);

        // Agregar el nombre de la persona en assignedPerson
        assignedPerson.getName().add(this.nombrePersona(factory, medico.get("nombreMedico").toString().trim(),
                medico.get("paternoMedico").toString().trim(), medico.get("maternoMedico").toString().trim()));

        // Objeto de tipo POCDMT000040Participant2
        POCDMT000040Participant2 participant = factory.createPOCDMT000040Participant2();
        participant.getTypeCode().add("LOC");

        // Agregar el elemento participant en procedure
        procedure.getParticipant().add(participant);

        // Objeto de tipo POCDMT000040ParticipantRole
        POCDMT000040ParticipantRole role = factory.createPOCDMT000040ParticipantRole();
        role.getClassCode().add("SDLOC");
        participant.setParticipantRole(role);

        // ubicacion is an optional nested map. When it is present, its id becomes the display
        // name.
        Map ubicacion = (Map) procedimiento.get("ubicacion");
        // Objeto de tipo CE

        CE codeRole = factory.createCE();
        codeRole.setCodeSystem("2.16.840.1.113883.6.259");
        codeRole.setCodeSystemName("HealthcareServiceLocation");
        codeRole.setCode("2.16.840.1.113883.6.259");
        // Usar el id de la ubicación como displayName de codeRole
        if (ubicacion != null) {
            codeRole.setDisplayName(ubicacion.get("id").toString());
        }

        role.setCode(codeRole);

        return entry;
    }

    private POCDMT000040Entry entrySignoVital(ObjectFactory factory, List<Map<String, Object>> signoVitales) {
        //Objeto de tipo POCDMT000040Entry
        POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
        //Objeto de tipo POCDMT000040Organizer
        POCDMT000040Organizer organizer = factory.createPOCDMT000040Organizer();
        organizer.setClassCode(XActClassDocumentEntryOrganizer.CLUSTER);
        organizer.getMoodCode().add("EVN");

        CD codeOrganizer = factory.createCD();
        codeOrganizer.setCodeSystem("2.16.840.1.113883.6.96");
        codeOrganizer.setCodeSystemName("SNOMED CT");
        codeOrganizer.setCode("46680005");
        codeOrganizer.setDisplayName("Signos vitales");
        organizer.setCode(codeOrganizer);

        CS statusCodeOrganizer = factory.createCS();
        statusCodeOrganizer.setCode("completed");
        organizer.setStatusCode(statusCodeOrganizer);

        entry.setOrganizer(organizer);

        for (Map signo : signoVitales) {
            //Objeto de tipo Component4
            POCDMT000040Component4 component = factory.createPOCDMT000040Component4();
            POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
            obs.getClassCode().add("OBS");
            obs.setMoodCode(XActMoodDocumentObservation.EVN);

            // The LOINC code is chosen from the first word of signo, so "PESO kg" uses PESO and
            // gets 3141-9, and an unlisted word gets 0000-0. The display keeps the whole signo
            // text.
            String nombreSigno = signo.get("signo").toString().trim().split(" ")[0];
            String codigo = "";
            switch (nombreSigno) {
                case "FC":
                    codigo = "8886-4";
                    break;
                case "FR":
                    codigo = "9275-9";
                    break;
                case "PESO":
                    codigo = "3141-9";
                    break;
                case "TALLA":
                    codigo = "8302-2";
                    break;
                case "TAS":
                    codigo = "8480-6";
                    break;
                case "TAD":
                    codigo = "8462-4";
                    break;
                case "TEMP":
                    codigo = "8310-5";
                    break;
                default:
                    codigo = "0000-0";
                    break;
            }

            CD code = factory.createCD();
            code.setCodeSystem("2.16.840.1.113883.6.1");
            code.setCodeSystemName("LOINC");
            code.setCode(codigo);
            code.setDisplayName(signo.get("signo").toString().trim());

            CS statusCode = factory.createCS();
            statusCode.setCode("completed");
            obs.setCode(code);
            obs.setStatusCode(statusCode);

            IVLTS effectiveTime = factory.createIVLTS();
            // fechaRegistro is ISO local date-time text, or a Timestamp whose space becomes the 'T'. Any other
            // layout throws DateTimeParseException and aborts the whole vital-signs entry.
            LocalDateTime localDateTime = LocalDateTime.parse(signo.get("fechaRegistro").toString().replace(' ', 'T'));
            Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
            Date date = Date.from(instant);

            effectiveTime.setValue(df.format(date) + "-0600");
            obs.setEffectiveTime(effectiveTime);

            PQ value = factory.createPQ();
            // valor must hold a number and a unit separated by a space, so "72 lpm" gives value 72
            // and unit lpm. A value with no space throws ArrayIndexOutOfBoundsException.
            value.setValue(signo.get("valor").toString().trim().split(" ")[0]);
            value.setUnit(signo.get("valor").toString().trim().split(" ")[1]);

            obs.getValue().add(value);
            component.setObservation(obs);
            organizer.getComponent().add(component);
        }

        entry.setOrganizer(organizer);
        return entry;
    }
	
	/*SE OBTIENE LA INFORMACION DE LOS RESULTADOS DE LABORATORIO DEL PACIENTE*/
	private POCDMT000040Entry entryPruebaEstudio(ObjectFactory factory,List<Map> listaPruebasEstudio){
		POCDMT000040Entry entry = factory.createPOCDMT000040Entry();
		
		/*FILTRAR BATERIAS DE ESTUDIO Y NOMBRES*/
		List<List> baterias = new ArrayList<List>();
		// Groups the tests by battery name, keeping the first tipoBateriaId seen for each name.
		for(Map prueba : listaPruebasEstudio){		    		
			/*IDENTIFICAR LA BATERIA DE LA PRUEBA*/
			String nameBattery = prueba.get("bateriaNombre").toString().trim();
			boolean existe = false;
			for (List bateria : baterias) {
				if (nameBattery.equals(bateria.get(0))) {
					existe = true;
					break;
				}
			}
			if(!existe){				
				List<String> aux = new ArrayList<String>();			
				aux.add(nameBattery);
				aux.add(prueba.get("tipoBateriaId").toString().trim());
				baterias.add(aux);			
			}			
		}
		
		for (List bateria : baterias) {
			List<Map> pruebasOfbateria = new ArrayList<Map>();
			for(Map prueba : listaPruebasEstudio){	
				if(prueba.get("bateriaNombre").toString().trim().equals(bateria.get(0))){
					pruebasOfbateria.add(prueba);
				}
			}
			
			/*ORGANIZADOR*/
			POCDMT000040Organizer organizer = factory.createPOCDMT000040Organizer();
			// entry.setOrganizer replaces any earlier organizer, so when tests from several
			// batteries are passed in, only the last battery stays in the entry.
			// resultadosLaboratorio passes one battery at a time.
			organizer.setClassCode(XActClassDocumentEntryOrganizer.BATTERY);
			organizer.getMoodCode().add("EVN");
			
			CD codeOrganizer = factory.createCD(); //[1..1]
				codeOrganizer.setCodeSystem("2.16.840.1.113883.3.215.5.79.6");
				codeOrganizer.setCodeSystemName("SASA - Soluciones de Autoservicios y Servicios Asociados, S.A. de C.V. - Dispositivos");
				// Each test observation uses the battery's tipoBateriaId as its code, with the
				// test name as display.
				codeOrganizer.setCode(bateria.get(1).toString().trim());
				codeOrganizer.setDisplayName(bateria.get(0).toString().trim());			
				organizer.setCode(codeOrganizer);
				
			CS statusCodeOrganizer = factory.createCS(); // [1..1]
				statusCodeOrganizer.setCode("completed");
				organizer.setStatusCode(statusCodeOrganizer);
				/*AGREGAR A ENTRY EN PADRE*/
				entry.setOrganizer(organizer);
			
			for (Map prueba : pruebasOfbateria) {
				POCDMT000040Component4 component = factory.createPOCDMT000040Component4();										
				POCDMT000040Observation obs = factory.createPOCDMT000040Observation();
				obs.getClassCode().add("OBS");
				obs.setMoodCode(XActMoodDocumentObservation.EVN);
					CD code = factory.createCD(); //[1..1]
					code.setCodeSystem("2.16.840.1.113883.3.215.5.79.6");
					code.setCodeSystemName("SASA - Soluciones de Autoservicios y Servicios Asociados, S.A. de C.V. - Dispositivos");
					code.setCode(bateria.get(1).toString().trim());
					code.setDisplayName(prueba.get("nombre").toString().trim());
					
				CS statusCode = factory.createCS(); // [1..1]
					statusCode.setCode("completed");
					
				obs.setCode(code);//[0..1] wc
				obs.setStatusCode(statusCode);//[1..1]
								
				IVLTS effectiveTime  = factory.createIVLTS();
				// fecha must be a String, which Utilerias.obtenerFechaRC parses; the result is
				// formatted again with df and -0600.
				effectiveTime.setValue(df.format(Utilerias.obtenerFechaRC((String) prueba.get("fecha"))) + "-0600");
				obs.setEffectiveTime(effectiveTime);//[1..1]

				PQ value = factory.createPQ();
				// resultadoPrueba and unidadMedicion are required. A unit containing "10" keeps
				// only what follows the first '/', so "10^3/uL" gives "uL", while "mg/dL" is kept
				// whole. A unit containing "10" but no '/' throws.
				value.setValue(prueba.get("resultadoPrueba").toString().trim());
				if(prueba.get("unidadMedicion").toString().trim().indexOf("10") == -1) {  // La unidad no trae factor 10
					value.setUnit(prueba.get("unidadMedicion").toString().trim());
				} else { // La unidad trae factor 10, se conserva solo lo que sigue a '/'
					value.setUnit(prueba.get("unidadMedicion").toString().trim().split("/")[1]);	
				}
								
				obs.getValue().add(value);
				POCDMT000040ReferenceRange referenceRange = factory.createPOCDMT000040ReferenceRange();
				POCDMT000040ObservationRange observationRange = factory.createPOCDMT000040ObservationRange();
				ED text = factory.createED();
				// valorRefMin must be present. valorRefMax is joined as it is, so a null prints as
				// "null".
				text.setContenido("Rango Min: " +prueba.get("valorRefMin").toString().trim() + " Rango Max: " + prueba.get("valorRefMax"));
				observationRange.setText(text);
				referenceRange.setObservationRange(observationRange);
				obs.getReferenceRange().add(referenceRange);
				
				component.setObservation(obs);				
				organizer.getComponent().add(component);
			}
			/*AGREGAR A ENTRY EN PADRE*/
			entry.setOrganizer(organizer);
				
		}
		return entry;
	}
	
	/*CREAR CADENA DE TELEFONO CON PREFIJO + Y CEROS A LA IZQUIERDA HASTA 12 DIGITOS*/
	private String telefonoCadena(String telefono){
		// "5512345678" has 10 characters, so two zeros are added: "+005512345678". "525512345678"
		// gets no zeros. Longer input gets no zeros and is not cut.
		if(telefono == null) {
			return null;
		}
		
		StringBuilder complemento = new StringBuilder();
		complemento.append("+");				 
		for(int i = 0; i< ( 12 - telefono.length()); i++ ){ // relleno de ceros
			complemento.append("0");
		}
		return complemento.toString().trim() + telefono;
	}
	
	private Map listaFormatos(int pacienteId){
		// Reads the patient's history format, parses its JSON datos with Jackson and returns five
		// values under new names in a TreeMap. It returns null when there is no format, or when
		// the JSON cannot be parsed, after printing the stack trace.
		ObjectMapper mapper = new ObjectMapper();
		Integer formato = resumenClinicoDAO.obtenerIdFormato(pacienteId);
		
		if(formato != null){
			FormHistorialClinicaHospitalizacionDTO nota  = ResumenClinicoDAO.obtenerFormato(formato);			
			try {
				Map<String, Object> resultado = new TreeMap<String, Object>();	
					 // Three keys are renamed: listaAntecedentesPersonalesCronicos to
					 // listaPersonalesCronicos, listaAntecedentesCronicos to
					 // listaFamiliaresCronicos and antecedentesHeredoFamiliares to
					 // listaAntecedentesFamiliares. listaAlergias and datosU keep their names, and
					 // a missing JSON key becomes a null value.
					 Map<String, Object> lista = mapper.readValue(nota.getDatos(), new TypeReference<Map<String, Object>>() {});
					 resultado.put("listaAlergias", lista.get("listaAlergias"));
					 resultado.put("listaPersonalesCronicos", lista.get("listaAntecedentesPersonalesCronicos"));
					 resultado.put("listaFamiliaresCronicos", lista.get("listaAntecedentesCronicos"));
					 resultado.put("listaAntecedentesFamiliares", lista.get("antecedentesHeredoFamiliares"));
					 resultado.put("datosU", lista.get("datosU"));
				return resultado;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
	public JAXBElement<POCDMT000040ClinicalDocument> getResumenClinico(DatosPacienteDTO dto) {		
		/*OBTENER EL ID DEL HOSPITAL DESDE EL USUARIO AUTENTICADO*/		
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));		
		// obtenPaciente runs on the MyBatis field. A null patient throws later, when the episode
		// lookup reads its id.
		PacPacienteDTO paciente = HospitalDAO.obtenPaciente(dto.getPacienteId());
		// A new ObjectFactory is created for each document and passed to every builder.
		ObjectFactory factory = new ObjectFactory();
		POCDMT000040ClinicalDocument cda = factory.createPOCDMT000040ClinicalDocument();						
		/*PAIS DE ORIGEN*/
		CS realmCode = factory.createCS();
			// The realm MX, the CDA type id and the template id are the same for every document.
			realmCode.setCode("MX");
			cda.getRealmCode().add(realmCode);	
		/*UBICACION DEL SCHEMA QUE CONTROLA EL CDA*/
		POCDMT000040InfrastructureRootTypeId typeId = factory.createPOCDMT000040InfrastructureRootTypeId();	
			typeId.setRoot("2.16.840.1.113883.1.3");
			typeId.setExtension("POCD_HD000040");
			cda.setTypeId(typeId);
		/*IDENTIFICACION DEL TEMPLATE*/
		II templateId = factory.createII();				
			templateId.setRoot("2.16.840.1.113883.3.215.11.1.1");
			cda.getTemplateId().add(templateId);
		/*UN ID PARA IDENTIFICAR LA UNIDAD DE SALUD QUE GENERA UN ID PARA EL DOCUMENTO*/
		II id = factory.createII();
			// The root identifies the issuing unit; the extension is a random UUID, so each
			// generated document has its own id.
			id.setRoot("2.16.840.1.113883.3.215.5.79.6");
			id.setExtension(UUID.randomUUID().toString());
			id.setAssigningAuthorityName("Gesti\u00f3n Universal de la Salud");
			cda.setId(id);
		/*INDICA EL VALOR DEL CODIGO DEL TIPO DE DOCUMENTO*/
		CE code = factory.createCE();
			code.setCodeSystem("2.16.840.1.113883.6.1");
			code.setCodeSystemName("LOINC");
			code.setCode("34133-9");
			code.setDisplayName("Nota Resumen de Episodio");	
			cda.setCode(code);			
		/*EL TITULO DEL DOCUMENTO AYUDA PARA MOSTRARSELO AL PACIENTE*/
		cda.setTitle("Resumen Cl\u00ednico");		
		/*LA FECHA Y HORA QUE SE CREO EL DOCUMENTO*/		
		TS effectiveTime = factory.createTS();
		Date date = new Date();
			// This timestamp is reused for the data enterer and the legal authenticator. The
			// author time below is built separately and has no -0600 suffix.
			effectiveTime.setValue(df.format(date) + "-0600");									
			cda.setEffectiveTime(effectiveTime);
		/*CONFIDENCIALIDAD DEL DOCUMENTO*/
		CE confidentialityCode = factory.createCE();
			confidentialityCode.setCodeSystem("2.16.840.1.113883.5.25");
			confidentialityCode.setCodeSystemName("Confidentiality");
			confidentialityCode.setCode("N");
			confidentialityCode.setDisplayName("Normal");
			cda.setConfidentialityCode(confidentialityCode);
		/*LENGUAJE EN QUE SE ENCUENTRA EL DOCUMENTO*/
		CS languageCode = factory.createCS();				
			languageCode.setCode("es-MX");
			cda.setLanguageCode(languageCode);
		/*IDENTIFICADOR DEL CONJUNTO DE VERSIONES DEL DOCUMENTO*/
		II setId = factory.createII();
			// setId and versionNumber are the same for every document, while the id extension
			// above is a new UUID on each call.
			setId.setRoot("2.16.840.1.113883.3.215.11.1.1");
			setId.setExtension("Resumen Cl\u00ednico");
			setId.setAssigningAuthorityName("Gesti\u00f3n Universal de la Salud");
			cda.setSetId(setId);			
		/*VERSION DEL DOCUMENTO, SUSCEPTIBLE AL CAMBIO*/
		INT versionNumber = factory.createINT();
			versionNumber.setValue(VERSION_DOCUMENTO);
			cda.setVersionNumber(versionNumber);
			
		/*DATOS GENERALES DEL EPISODIO*/
		DatosGeneralesEventoDTO datosGeneralesEventoDTO = resumenClinicoDAO.obtenerEpisodiosPacienteHos(hospital.getHospitalId(), paciente.getIdPaciente());			
		/*INCLUIR DATOS DEL PACIENTE*/		
		cda.getRecordTarget().add(contenedorPaciente(factory, paciente, hospital));
		/*DESTINATARIO DEL DOCUMENTO*/
		cda.getInformationRecipient().add(datosDestinatario(factory, paciente, hospital));
		/*AUTOR DEL DOCUMENTO Y DISPOSITIVO*/
		Timestamp tiempo = new Timestamp(System.currentTimeMillis());
		// createIVLTS returns an IVLTS, which fits a TS variable because it is a TS subtype; only
		// its value is set.
		TS tiempoAutor = factory.createIVLTS(); //[1..1]
		tiempoAutor.setValue(Utilerias.obtenerFechaRC(new Date(tiempo.getTime())));
			cda.getAuthor().add(datosAutor(factory, tiempoAutor, hospital)); //[1..*]
		/*CAPTURISTA DEL DOCUMENTO*/
		cda.setDataEnterer(datosCapturista(factory, effectiveTime, paciente.getIdPaciente())); //[0..1]
		/*PROVEEDOR RESPONSABLE DEL DOCUMENTO*/
		cda.setCustodian(datosResponsableArchivamiento(factory, hospital)); //[1..1]
		/*AUTENTICA EL DOCUMENTO*/
		cda.setLegalAuthenticator(datosFirmante(factory, effectiveTime, paciente.getIdPaciente())); //[0..1]
		/*INFORMACION ASOCIADA A LOS EPISODIOS DE CUIDADO MEDICO DEL PACIENTE*/
		cda.getDocumentationOf().add(datosEpisodio(factory, paciente.getIdPaciente(), hospital)); //[1..*]
		/*CUERPO DEL DOCUMENTO*/
		cda.setComponent(cuerpoDocumento(factory, paciente, datosGeneralesEventoDTO)); //[1..1]
		
		/*REGISTRO DE BITACORA DE INTERCAMBIO DE INFORMACION*/
		BitacoraIntercambioInformacionDTO bitacora = new BitacoraIntercambioInformacionDTO(paciente.getIdPaciente(), hospital.getHospitalId(), "RC", null); /**Tipo 'RC'*/
		// The log entry is written only after every block is built. A failure in any builder
		// throws before anything is recorded, and the runtime exception rolls back the surrounding
		// transaction.
		ResumenClinicoDAO.guardarBitacoraIntercambioInformacion(bitacora);
		
		// Wraps the document in the JAXBElement for the ClinicalDocument root, ready to marshal.
		return factory.createClinicalDocument(cda);		
	}
	
	/**LISTA DE LOS DIAGNOSTICOS DEL PACIENTE CON LOS DATOS DEL USUARIO QUE LOS REGISTRO*/
	private  List<Map> listaDiagnosticos(Integer pacienteId){
		// Loads the patient's diagnoses and adds to each map, in place, the registering user's
		// name, cedula, professional id, phone and mail, or nulls when the user is unknown. USER
		// must be present in every row, and one extra query runs per diagnosis.
		List<Map> diagnostico = ResumenClinicoDAO.obtenerListaDiagnosticos(pacienteId);
		
		for(int i = 0; i < diagnostico.size(); i++){	
			Map datos = null;		
				datos = ResumenClinicoDAO.obtenerDatosUsuarioFormato(diagnostico.get(i).get("USER").toString().trim().trim());				
				if(datos != null){
					diagnostico.get(i).put("NOMBRE_USER", datos.get("NOMBREC"));
					diagnostico.get(i).put("CEDULA_USER", datos.get("CEDULA"));
					diagnostico.get(i).put("ID_PROFESIONAL", datos.get("ID_PROFESIONAL"));
					diagnostico.get(i).put("TELEFONO", datos.get("TELEFONO"));
					diagnostico.get(i).put("CORREO", datos.get("CORREO"));
				}else{
					diagnostico.get(i).put("NOMBRE_USER", null);
					diagnostico.get(i).put("CEDULA_USER", null);
					diagnostico.get(i).put("ID_PROFESIONAL", null);
					diagnostico.get(i).put("TELEFONO", null);
					diagnostico.get(i).put("CORREO", null);
				}
		}
		return diagnostico;
	}
	
	/**LISTA DE MAPS CON LOS MEDICAMENTOS PRESCRITOS AL PACIENTE */
	private List<Map> listaMedicamentosPrescritos(Integer pacienteId){
		// Adds the same user data as listaDiagnosticos, for prescribed medications. Here the user
		// lookup runs on resumenClinicoDAO instead of the MyBatis mapper.
		List<Map> medicamento = ResumenClinicoDAO.obtenerListaMedicamentosPrescritos(pacienteId);
		
		
		for(int i = 0; i < medicamento.size(); i++){	
			Map datos = null;		
				datos = resumenClinicoDAO.obtenerDatosUsuarioFormato(medicamento.get(i).get("USER").toString().trim());				
				if(datos != null){
					medicamento.get(i).put("NOMBRE_USER", datos.get("NOMBREC"));
					medicamento.get(i).put("CEDULA_USER", datos.get("CEDULA"));
					medicamento.get(i).put("ID_PROFESIONAL", datos.get("ID_PROFESIONAL"));
					medicamento.get(i).put("TELEFONO", datos.get("TELEFONO"));
					medicamento.get(i).put("CORREO", datos.get("CORREO"));
				} else {
					medicamento.get(i).put("NOMBRE_USER", null);
					medicamento.get(i).put("CEDULA_USER", null);
					medicamento.get(i).put("ID_PROFESIONAL", null);
					medicamento.get(i).put("TELEFONO", null);
					medicamento.get(i).put("CORREO", null);
				}
		}
		return medicamento;
	}
	
	/**Datos Globales del HCH*/
	private List<Map> obtenerDatosToxicologicos(Integer pacienteId){
		/**Obtenemos el id del formato*/
		Integer formato = resumenClinicoDAO.obtenerIdFormato(pacienteId);
		// Returns the toxicomanias map and the antecedentesPersonalesNoPatologicos map, in that
		// order, from the history format; either may be null. Returns null when the patient has no
		// format.
		if(formato != null){
			
			Map datosHCH = resumenClinicoDAO.obtenerDatosHCH(formato);
			Map toxiconomias = ((Map)datosHCH.get("toxicomanias"));
			Map antecedentesPersonalesNoPatologicos = (Map) datosHCH.get("antecedentesPersonalesNoPatologicos");
			List<Map> lista = new ArrayList<Map>();
			lista.add(toxiconomias);
			lista.add(antecedentesPersonalesNoPatologicos);
			return lista;
		}
		
		return null;
	}
	
	/** CAMPOS DE TEXTO*/
	private List<Map> obtenerCamposTexto(Integer pacienteId){
		/**Obtenemos los campos de texto del formato*/
		Integer formato = resumenClinicoDAO.obtenerIdFormatoT(pacienteId);
		// Uses obtenerIdFormatoT, a lookup separate from the history format id, and returns the
		// analisis map, the diagnosticos map and the whole text map, or null when there is no
		// format. Callers depend on this index order.
		if(formato != null){
			
			Map datosTexto = resumenClinicoDAO.obtenerCampos(formato);
			Map impresion = (Map) datosTexto.get("analisis");
			Map pronostico = (Map) datosTexto.get("diagnosticos");
			List<Map> lista = new ArrayList<Map>();
			lista.add(impresion);
			lista.add(pronostico);
			lista.add(datosTexto);
			return lista;
		}
		
		return null;
	}

}
