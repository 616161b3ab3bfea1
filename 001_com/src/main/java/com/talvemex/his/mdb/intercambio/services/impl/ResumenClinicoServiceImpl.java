package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacSpssMybatis;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.IntercambioCronicosMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.PSGMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.intercambio.dao.PGSDAO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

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
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs inside a Spring transaction, because the annotation is on the class.
 */
@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;
    @Resource
    private PGSDAO pgsDAO;
    /**
     * pgSDAO (MyBatis) and pgsDAO (PGSDAO) are two different beans that differ only by letter
     * case.
     */
    @Autowired
    PSGMybatis pgSDAO;
    @Autowired
    private PacSpssMybatis paCSpssDAO;
    @Resource
    private FormatosDAO formatosDAO;
    @Autowired
    private PersonalDAOMyBatis personalDAO;
    @Resource
    private PacienteDAO pacienteDAO;
    @Resource
    private PacAfiliacionDAO pacAfiliacionDAO;
    @Resource
    private HospitalDAO hospitalDAO;
    /**
     * The field name matches the imported type HospitalDAO. In expressions the simple name
     * resolves to this MyBatis field. The lowercase hospitalDAO is a different bean.
     */
    @Autowired
    private HospitalDAOMybatis HospitalDAO;
    @Autowired
    private IntercambioCronicosMybatis intercambioCronicosDAO;
    /**
     * The field name matches the imported type ResumenClinicoDAO. Only the lowercase
     * resumenClinicoDAO is the DAO used by the methods shown here.
     */
    @Autowired
    private ResumenClinicoMybatis ResumenClinicoDAO;

    /**
     * The quoted 'z' adds a literal lowercase z after the seconds. It is not a time-zone pattern
     * letter, so no zone offset is written.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'z'");

    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private int OK = EstatusResponse.OK.getEstatus();

    //Variables para generar el Resumen Clínico
    //Generador del Resumen
    private static final String OID_SASA = "2.16.840.1.113883.3.215.5.79.6";
    /**
     * This is the same OID as OID_SASA. The two constants are separate, so changing one does not
     * change the other.
     */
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
    private static final BigInteger VERSION_DOCUMENTO = new BigInteger("1");
    /**
     * Fourteen zeros match the fourteen digits of the yyyyMMddHHmmss pattern used by df.
     */
    private static final String FECHA_VALOR_DEFAULT = "00000000000000";
    private static final String FECHA_VALOR_HR_INVIERNO = "-0600";
    private static final String FECHA_VALOR_HR_VERANO = "-0500 ";
    /**
     * SimpleDateFormat keeps mutable state. This one instance is shared by all calls on the
     * service bean, so it must not be used by concurrent calls without outside locking.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean validarSolicitudResumenClinico(Integer pacienteId) {
        return resumenClinicoDAO.validarSolicitudResumenClinico(pacienteId);
    }

    /**
     * Builds the hospital address from the row returned for the hospital id. Parts are appended to
     * the AD content list in a fixed order, and JAXB writes mixed content in list order, so
     * reordering the blocks changes the element order in the XML. hospital must be non-null, and
     * the DAO must return a non-null map.
     */
    private AD direccionHospital(ObjectFactory objectFactory, HospitalDTO hospital) {

        Map<String, Object> hospitalDireccion = resumenClinicoDAO.obtenerHospitalResumen(hospital.getHospitalId());
        AD direccion = objectFactory.createAD();

        AdxpStreetNameType tipoVialidad = objectFactory.createAdxpStreetNameType();
        // TIPO_VIALIDAD, NOMBRE_VIALIDAD, TIPO_ASENTAMIENTO, ASENTAMIENTO, LOCALIDAD, MUNICIPIO,
        // ENTIDAD, CODIGO_POSTAL and PAIS are read without a null check. A missing or null value
        // throws NullPointerException.
        tipoVialidad.setContenido(hospitalDireccion.get("TIPO_VIALIDAD").toString().trim());
        JAXBElement<AdxpStreetNameType> element = objectFactory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = objectFactory.createAdxpStreetName();
        streetName.setContenido(hospitalDireccion.get("NOMBRE_VIALIDAD").toString().trim());
        JAXBElement<AdxpStreetName> nombreVialidad = objectFactory.createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = objectFactory.createAdxpHouseNumberNumeric();
        // Keeps only the digits, so "12-B" becomes "12". A null value becomes "", and the element
        // is still added.
        numberNumeric.setContenido(hospitalDireccion.get("NUMERO_EXTERNO")
                != null ? hospitalDireccion.get("NUMERO_EXTERNO").toString().trim().replaceAll("\\D+", "") : "");
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = objectFactory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = objectFactory.createAdxpHouseNumber();
        // The alphanumeric exterior number is kept whole apart from trimming. A null value becomes
        // "".
        houseNumber.setContenido(hospitalDireccion.get("ALFANUMERICO_EXTERNO")
                != null ? hospitalDireccion.get("ALFANUMERICO_EXTERNO").toString().trim() : "");
        JAXBElement<AdxpHouseNumber> numeroExterior = objectFactory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = objectFactory.createAdxpUnitID();
        // Same digit-only rule as the exterior number: "3 Int" becomes "3", and null becomes "".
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

    /**
     * Builds the professional's address in the same element order as direccionHospital. Unlike the
     * hospital version, there is no null fallback here, so every key read must be present and
     * non-null or a NullPointerException is thrown.
     */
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
        // Both house-number elements come from the same "noExt" value. This one keeps only the
        // digits, while the next keeps the trimmed text, so "15A" gives "15" here and "15A" below.
        numberNumeric.setContenido(datosProfesional.get("noExt").toString().trim().replaceAll("\\D+", ""));
        JAXBElement<AdxpHouseNumberNumeric> numeroExteriorNumerico = objectFactory.createADHouseNumberNumeric(numberNumeric);
        direccion.getContent().add(numeroExteriorNumerico);

        AdxpHouseNumber houseNumber = objectFactory.createAdxpHouseNumber();
        houseNumber.setContenido(datosProfesional.get("noExt").toString().trim());
        JAXBElement<AdxpHouseNumber> numeroExterior = objectFactory.createADHouseNumber(houseNumber);
        direccion.getContent().add(numeroExterior);

        AdxpUnitID unitId = objectFactory.createAdxpUnitID();
        // "noIntLetra" feeds both unit elements. This one strips it to digits only, so "2B" gives
        // "2", and the unit type below keeps "2B".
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

}
