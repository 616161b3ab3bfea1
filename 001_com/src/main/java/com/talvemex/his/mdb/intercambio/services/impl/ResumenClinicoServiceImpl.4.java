package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;


	/**
	 * Builds the hospital address from the row that resumenClinicoDAO returns for
	 * hospital.getHospitalId(). Both hospital and the returned map must be non-null.
	 * TIPO_VIALIDAD, NOMBRE_VIALIDAD, NUMERO_EXTERNO, TIPO_ASENTAMIENTO, ASENTAMIENTO, LOCALIDAD,
	 * MUNICIPIO, ENTIDAD, CODIGO_POSTAL and PAIS are dereferenced without a check, so a missing or
	 * null value for any of them throws NullPointerException.
	 */
	private AD getDireccionHospital(ObjectFactory factory,HospitalDTO hospital) {
		Map<String,Object> hospitalDireccion = resumenClinicoDAO.obtenerHospitalResumen(hospital.getHospitalId());
		AD direccion =  factory.createAD();

		AdxpStreetNameType tipoVialidad = factory.createAdxpStreetNameType();
		// Each value is trimmed before it is set. Leading and trailing whitespace from the row
		// never reaches the XML.
		tipoVialidad.setContenido(hospitalDireccion.get("TIPO_VIALIDAD").toString().trim());
		JAXBElement<AdxpStreetNameType> element= factory.createADStreetNameType(tipoVialidad);
		// Parts go into the content list in the order they are added, and JAXB marshals them in
		// that list order. All three builders add the same 13 parts in the same sequence: street
		// type, street name, numeric house number, house number, unit id, unit type, installation
		// type, installation area, precinct, county, state, postal code, country.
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
		// ALFANUMERICO_EXTERNO, NUMERO_INTERNO and ALFANUMERICO_INTERNO are the only optional
		// columns here. When one is null, its part is still added, with empty content, so the part
		// count stays at 13.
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
		AD obj = factory.createAD();
		if (direccionPac == null){
			return obj;
		}

		String street = direccionPac.get("calle") != null ? direccionPac.get("calle").toString() : "";
		String noExt = direccionPac.get("noExt") != null ? direccionPac.get("noExt").toString() : "";
		// The letter suffixes get a leading "-" only in the free text below, and only when the key
		// is present. The structured house number and unit type parts carry the bare letter.
		String noExtLetra = direccionPac.get("noExtLetra") != null ? "-"+direccionPac.get("noExtLetra").toString() : "";

		String noInt = direccionPac.get("noInt") != null ? direccionPac.get("noInt").toString() : "";
		String noIntLetra = direccionPac.get("noIntLetra") != null ? "-"+direccionPac.get("noIntLetra").toString() : "";

		String asen = direccionPac.get("nombreAsentamiento") != null ? direccionPac.get("nombreAsentamiento").toString() : "";
		String loca = direccionPac.get("nombreLoca") != null ? direccionPac.get("nombreLoca").toString() : "";
		String muni = direccionPac.get("nombreMuni") != null ? direccionPac.get("nombreMuni").toString() : "";

		String entidad = direccionPac.get("nombreEntidad") != null ? direccionPac.get("nombreEntidad").toString() : "";

		String paisNombre = direccionPac.get("paisNombre") != null ? direccionPac.get("paisNombre").toString() : "";

		String cp = direccionPac.get("codigoPostal") != null ? direccionPac.get("codigoPostal").toString() : "";

		// This free text reads calle, nombreLoca, nombreMuni, nombreEntidad and paisNombre. The
		// structured parts read nombreVialidad, localidad, municipio, entidad and pais instead, so
		// the two representations can differ for the same map. Labels are always written, even
		// when their value is empty. For example, calle "Reforma", noExt "10", noExtLetra "B" and
		// nothing else gives "Reforma exterior: 10-B\n interior: \n asentamiento: \n localidad:
		// ..." ending in "\n cp: ". Unlike the structured parts, these values are not trimmed.
		String texto = street + " exterior: "  + noExt + noExtLetra + "\n interior: " + noInt + noIntLetra + "\n asentamiento: " +
				asen + "\n localidad: " + loca + "\n municipio: " + muni + "\n entidad: " + entidad + "\n pais: "+ paisNombre + "\n cp: " + cp;

		// The text is added before any element, so it is the first node of this mixed-content
		// address. A patient AD therefore holds 14 entries: this string followed by the 13 parts.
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

	/**
	 * Builds the address from the DTO fields instead of querying the DAO. A null hospital yields
	 * an empty AD. Every null field becomes an empty part, so a non-null hospital always produces
	 * all 13 parts.
	 */
	private AD getDireccion(ObjectFactory factory, HospitalDTO hospital) {
		AD obj = factory.createAD();
		if (hospital == null){
			return obj;
		}

		AdxpStreetNameType streetNameType = factory.createAdxpStreetNameType();
		// getVialidadId and getTipoAsen go through toString() before trimming. Every other DTO
		// getter here is trimmed directly.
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
		// Precinct, county, state and postal code take the DTO's Cve getters as they stand, not
		// the name fields. Only the installation area uses getNombreAsentamiento.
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
}
