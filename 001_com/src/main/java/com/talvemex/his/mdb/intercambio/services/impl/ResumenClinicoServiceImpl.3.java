package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import java.util.Calendar;
import java.util.Map;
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
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.POCDMT000040PatientRole;
import org.hl7.v3.resumenClinico.POCDMT000040RecordTarget;
import org.hl7.v3.resumenClinico.TEL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings({"rawtypes", "unchecked"})
@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService{

    // Field injected by Spring. Every mapper call in this class goes through it.
    @Autowired
    private ResumenClinicoMybatis ResumenClinicoDAO;

    // #####################################################################
    // ################# Contenedor RecordTarget #################
    /**
     * Metodo principal donde se construye el contenedor recordTarget
     *
     * @return obj
     *
     */
    private POCDMT000040RecordTarget contenedorPaciente(ObjectFactory factory, PacPacienteDTO paciente, HospitalDTO hospital) {

        
        // The patient's birth date must be non-null, or setTime fails before anything is built.
        Calendar edadPac = Calendar.getInstance();
        edadPac.setTime(paciente.getFechaNacimiento());
        Calendar cal = Calendar.getInstance();
        // Age is only the difference of calendar years, with month and day ignored. Someone born
        // 2000-12-31 gets 25 on 2025-01-01.
        Integer edadPaciente = cal.get(Calendar.YEAR) - edadPac.get(Calendar.YEAR);

        // The record target only wraps the patient role built below. Every patient field hangs off
        // the role.
        POCDMT000040RecordTarget obj = factory.createPOCDMT000040RecordTarget();

        POCDMT000040PatientRole role = factory.createPOCDMT000040PatientRole();

        // The role ids are added in a fixed order: system patient id, CURP, record number,
        // nationality, age.
        II pId = factory.createII();
        pId.setRoot("2.16.840.1.113883.3.215.5.79.2");
        // idPaciente must be non-null here, since toString is called on it directly.
        pId.setExtension(paciente.getIdPaciente().toString().trim());
        pId.setAssigningAuthorityName("Paciente Id del Sistema Gus");
        role.getId().add(pId);

        II curp = factory.createII();
        curp.setRoot("2.16.840.1.113883.4.629");
        // The CURP is passed as stored, with no trim and no null check.
        curp.setExtension(paciente.getCurp());
        curp.setAssigningAuthorityName("CURP");
        role.getId().add(curp);

        // This id has the same root as the system patient id. Only the assigning authority name
        // tells the two apart.
        II idAdicional = factory.createII();
        idAdicional.setRoot("2.16.840.1.113883.3.215.5.79.2");
        // Whatever the mapper returns, null included, becomes the extension unchanged.
        String noExpediente = ResumenClinicoDAO.getNoExpediente(paciente.getIdPaciente());
        idAdicional.setExtension(noExpediente);
        idAdicional.setAssigningAuthorityName("Expediente Clinico de Sistema Gus");
        role.getId().add(idAdicional);

        // The map must be non-null, because "pais" is read from it right away.
        Map pacienteMap = ResumenClinicoDAO.obtenerDireccionPaciente(paciente.getIdPaciente());
        II nacionalidad = factory.createII();
        nacionalidad.setRoot("2.16.840.1.113883.3.215.12.15");
        // A missing "pais" yields the literal text "null", not an empty string.
        nacionalidad.setExtension(pacienteMap.get("pais") != null ? pacienteMap.get("pais").toString() : "null");
        nacionalidad.setAssigningAuthorityName("Nacionalidad");
        role.getId().add(nacionalidad);

        II edad = factory.createII();
        edad.setRoot("2.16.840.1.113883.3.215.12.501");
        // The age is sent as the text of the whole-year count worked out above.
        edad.setExtension(edadPaciente.toString().trim());
        edad.setAssigningAuthorityName("Edad");
        role.getId().add(edad);

        // The same address query runs a second time. Its result only feeds the address part.
        Map direccionPaciente = ResumenClinicoDAO.obtenerDireccionPaciente(paciente.getIdPaciente());
        AD direccionPac = this.getDireccionPaciente(factory, direccionPaciente);
        role.getAddr().add(direccionPac);

        // The second argument is passed to the mapper as the literal 2 in both the phone and the
        // mail lookups.
        String tel = telefonoCadena(ResumenClinicoDAO.telefono(paciente.getIdPaciente(), 2));
        String mail = ResumenClinicoDAO.correo(paciente.getIdPaciente(),2);

        TEL telefono = factory.createTEL();
        // A TEL is added even with no phone, holding an empty value. So telecom always has two
        // entries, phone first and mail second. The "tel:+52" prefix goes in front of whatever
        // telefonoCadena returns.
        telefono.setValue((tel!=null ? "tel:+52"+tel : ""));
        role.getTelecom().add(telefono);

        TEL correo = factory.createTEL();
        // A missing mail also gives an empty value rather than a dropped entry.
        correo.setValue((mail!=null ? "mailto:"+mail : ""));
        role.getTelecom().add(correo);

        role.setPatient(datosPaciente(factory, paciente));

        role.setProviderOrganization(organizacionPaciente(factory, hospital));

        obj.setPatientRole(role);

        return obj;
    }

    // Builds an address from a row map. A null map gives an AD with no parts at all. Any other map
    // always gives all thirteen parts in one fixed order: street type, street name, numeric and
    // alphanumeric exterior number, unit id and type, settlement type and name, precinct, county,
    // state, postal code, country.
    private AD getDireccionContacto(ObjectFactory factory, Map parentesco) {
        AD direccion = factory.createAD();

        if (parentesco == null) {
            return direccion;
        }

        AdxpStreetNameType tipoVialidad = factory.createAdxpStreetNameType();
        // A missing key becomes an empty string, so the part is still emitted and the order of
        // parts does not change.
        tipoVialidad.setContenido(parentesco.get("tipoVialidad") != null ? parentesco.get("tipoVialidad").toString().trim() : "");
        JAXBElement<AdxpStreetNameType> element = factory.createADStreetNameType(tipoVialidad);
        direccion.getContent().add(element);

        AdxpStreetName streetName = factory.createAdxpStreetName();
        streetName.setContenido(parentesco.get("nombreVialidad") != null ? parentesco.get("nombreVialidad").toString().trim() : "");
        JAXBElement<AdxpStreetName> nombreVialidad = factory.createADStreetName(streetName);
        direccion.getContent().add(nombreVialidad);

        AdxpHouseNumberNumeric numberNumeric = factory.createAdxpHouseNumberNumeric();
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
        // The precinct holds "tipoLocalidad", the county "claveMunicipio" and the state
        // "tipoEntidad". Those are the key names a row map must use.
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
        // A null DTO gives an empty AD. Otherwise the thirteen parts follow the same order as in
        // getDireccionContacto.
        AD obj = factory.createAD();

        if (direccion == null) {
            return obj;
        }

        AdxpStreetNameType streetNameType = factory.createAdxpStreetNameType();
        // Catalog ids are turned into text with toString. The second trim does nothing more.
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
        // Only the catalog object is checked for null. When it is present, its key must be
        // non-null, because trim is called on it. The same holds for municipality, state, postal
        // code and country below.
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
        // The postal code part takes the catalog's name, not a key.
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
        // Every value here is constant, whatever patient is involved. The parts follow the same
        // thirteen-part order as the other address builders.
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
        // The alphanumeric exterior and interior numbers are sent as empty strings, so the part is
        // present but has no content.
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

}
