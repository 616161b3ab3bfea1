package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosDireccionDTO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.Utilerias;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;

import org.hl7.v3.resumenClinico.AD;
import org.hl7.v3.resumenClinico.AdxpState;
import org.hl7.v3.resumenClinico.CE;
import org.hl7.v3.resumenClinico.EnFamily;
import org.hl7.v3.resumenClinico.EnGiven;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.ON;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.PN;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedAuthor;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedCustodian;
import org.hl7.v3.resumenClinico.POCDMT000040AssignedEntity;
import org.hl7.v3.resumenClinico.POCDMT000040Author;
import org.hl7.v3.resumenClinico.POCDMT000040AuthoringDevice;
import org.hl7.v3.resumenClinico.POCDMT000040Birthplace;
import org.hl7.v3.resumenClinico.POCDMT000040Custodian;
import org.hl7.v3.resumenClinico.POCDMT000040CustodianOrganization;
import org.hl7.v3.resumenClinico.POCDMT000040DataEnterer;
import org.hl7.v3.resumenClinico.POCDMT000040Guardian;
import org.hl7.v3.resumenClinico.POCDMT000040Organization;
import org.hl7.v3.resumenClinico.POCDMT000040Patient;
import org.hl7.v3.resumenClinico.POCDMT000040Person;
import org.hl7.v3.resumenClinico.POCDMT000040Place;
import org.hl7.v3.resumenClinico.SC;
import org.hl7.v3.resumenClinico.TEL;
import org.hl7.v3.resumenClinico.TS;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Builds the HL7 CDA sections of the clinical summary from patient and hospital data. Every method
 * runs inside the class-level transaction.
 */
@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

	@Resource
    private ResumenClinicoDAO resumenClinicoDAO;

	/**
	 * This field differs from resumenClinicoDAO only by case. In this class it is used only to
	 * look up the guardian's address by id.
	 */
	@Autowired
	private ResumenClinicoMybatis ResumenClinicoDAO;

	/**
	 * Metodo para el recurso Datos del paciente.
	 * @param factory
	 * @param paciente
	 * @return obj
	 */
	private POCDMT000040Patient datosPaciente(ObjectFactory factory, PacPacienteDTO paciente) {
		POCDMT000040Patient obj = factory.createPOCDMT000040Patient();
		PN nombrePersonal = nombrePersona(factory, paciente.getNombre(), paciente.getPrimerApellido(), paciente.getSegundoApellido());
		obj.getName().add(nombrePersonal);
		CE sexo = factory.createCE();
		sexo.setCodeSystem("2.16.840.1.113883.5.1");
		sexo.setCodeSystemName("Administrative Gender");
		// The format id is looked up from the patient id first, then the HCH data for it. The
		// returned map must be non-null.
		Map datos = resumenClinicoDAO.obtenerDatosHCH
		(resumenClinicoDAO.obtenerIdFormato(paciente.getIdPaciente()));
		String sexName=null;
		String sexKey=null;
		if(datos.get("sexoPaciente")!=null){
			// The value must be an Integer; another numeric type throws ClassCastException.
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
				// Ids other than 1, 2, 6 and 7 get the literal string "null" as both code and
				// display name.
				default:
					sexName = "null";
					sexKey = "null";
			}
			sexo.setCode(sexKey);
			sexo.setDisplayName(sexName);
		}else{
			// When the key is absent, code and display name stay null.
			sexo.setCode(null);
			sexo.setDisplayName(null);
		}
		obj.setAdministrativeGenderCode(sexo);
		TS nacimiento = factory.createTS();
		nacimiento.setValue(Utilerias.obtenerFechaRC(paciente.getFechaNacimiento()));
		obj.setBirthTime(nacimiento);
		// Both values keep the string "null" when the patient has no marital status entry.
		String codeEstadoCivil = "null";
		String nombreEstadoCivil = "null";
		if (paciente.getNomCatEstadoCivil() != null){
			nombreEstadoCivil = paciente.getNomCatEstadoCivil().getNombre();
			Integer id = paciente.getNomCatEstadoCivil().getEstadoCivilId();
			// Switching on a null id throws NullPointerException.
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
				// Unknown ids get "Se ignora" as the code, while the display name keeps the
				// catalogue name.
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
		// Absent religion or language values become empty strings. Present values are trimmed.
		religion.setCode(paciente.getReligionId()!=null? paciente.getReligionId().trim():"");
		// getDescripcion must be non-null whenever the catalogue entry is present.
		religion.setDisplayName(paciente.getNomCatReligion() != null ? paciente.getNomCatReligion().getDescripcion().trim():"");
		obj.setReligiousAffiliationCode(religion);
		CE etnia = factory.createCE();
		etnia.setCodeSystem("2.16.840.1.113883.3.215.12.10");
		etnia.setCodeSystemName("Lenguas Indígenas INEGI");
		etnia.setCode(paciente.getTipoLenguaIndigenaId() != null ? paciente.getTipoLenguaIndigenaId().toString().trim():"");
		etnia.setDisplayName(paciente.getNomCatTipoLenguaIndigena() != null ? paciente.getNomCatTipoLenguaIndigena().getNombre().trim():"");
		obj.setEthnicGroupCode(etnia);
		obj.setBirthplace(lugarNacimiento(factory, paciente));
		// Exactly one guardian is always added.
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
		POCDMT000040Guardian obj = factory.createPOCDMT000040Guardian();
		DatosDireccionDTO contacto = resumenClinicoDAO.obtenerDatosContacto(paciente.getIdPaciente());
		// The address is null when there is no contact row or the contact has no address id. The
		// nested check avoids unboxing a null id.
		DireccionDTO direccion = contacto != null ? contacto.getDireccionId() != null ? ResumenClinicoDAO.obtenerDireccio(contacto.getDireccionId().intValue()) : null : null;
		Map responsablePaciente = resumenClinicoDAO.obtenerContactoPaciente(paciente.getIdPaciente());
		CE parentesco = factory.createCE();
		parentesco.setCodeSystem("2.16.840.1.113883.5.111");
		parentesco.setCodeSystemName("Role Code");
		// The contact map must be non-null and hold sexoId, cveIntercambio and descIntercambio. A
		// missing key makes toString throw a NullPointerException.
		String idSexoResp = responsablePaciente.get("sexoId").toString().trim();
		String cveInterResp = responsablePaciente.get("cveIntercambio").toString().trim();
		String descInterResp = responsablePaciente.get("descIntercambio").toString().trim();
		String cveIntercambioResponsable="";
		String descIntercambioResponsable="";
		if(null!=idSexoResp && !idSexoResp.equals("")
		&& null!=cveInterResp && !cveInterResp.equals("")){
			// A non-numeric sexoId throws NumberFormatException.
			Integer idSexResp = Integer.parseInt(idSexoResp); 
			// The code may be a comma-separated pair. The first entry is used for sexoId 1 and the
			// second for sexoId 2; "A,B" with sexoId 2 gives "B". Any other sexoId leaves the pair
			// unused and the code empty. The description list must have at least as many entries
			// as the code list.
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
				// A single code is used whatever the sex.
				cveIntercambioResponsable = cveInterResp;
				descIntercambioResponsable = descInterResp;
			}
		}
		parentesco.setCode(cveIntercambioResponsable);
		parentesco.setDisplayName(descIntercambioResponsable);
		obj.setCode(parentesco);
		obj.getAddr().add(getDireccionContacto(factory, responsablePaciente));
		// The country prefix is added before telefonoCadena runs. An absent phone passes an empty
		// string.
		String tel = telefonoCadena((responsablePaciente.get("telefono") != null ? "+52"+responsablePaciente.get("telefono").toString().trim() : ""));
		String mail = responsablePaciente.get("correo") != null ? responsablePaciente.get("correo").toString().trim():"";
		TEL telefono = factory.createTEL();
		telefono.setValue(tel != null ? "tel:"+tel : "");
		obj.getTelecom().add(telefono);
		TEL correo = factory.createTEL();
		correo.setValue(mail != null ? "mailto:"+mail : "");
		obj.getTelecom().add(correo);
		POCDMT000040Person responsable = factory.createPOCDMT000040Person();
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
		POCDMT000040Birthplace obj = factory.createPOCDMT000040Birthplace();
		POCDMT000040Place lugar = factory.createPOCDMT000040Place();
		AD direccion = factory.createAD();
		// The map must be non-null and claveEntidad must be a String, or the cast fails.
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
		PN nombrePersonal = factory.createPN();
		EnGiven n = factory.createEnGiven();
		n.setContenido(nombre);
		EnFamily pA = factory.createEnFamily();
		pA.setContenido(primerApellido);
		EnFamily sA = factory.createEnFamily();
		sA.setContenido(segundoApellido);
		// Order is kept: given name, then first and second surname. Null parts still produce empty
		// elements.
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
		POCDMT000040Organization obj = factory.createPOCDMT000040Organization();
		// Here the country prefix is put in front of the already processed number.
		String tel = "+52"+telefonoCadena(hospital.getTelefono());
		String mail = hospital.getCorreo();
		// Clues is preferred and clueId is the fallback when it is null.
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
		POCDMT000040Organization obj = factory.createPOCDMT000040Organization();
		String clueshosp = hospital.getClues()!=null ? hospital.getClues() : hospital.getClueId();
		II clues = factory.createII();
		clues.setRoot("2.16.840.1.113883.4.631");
		// If both Clues and clueId are null, trim throws NullPointerException.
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
		POCDMT000040Author obj =factory.createPOCDMT000040Author();
		POCDMT000040AssignedAuthor autor = factory.createPOCDMT000040AssignedAuthor();
		POCDMT000040AuthoringDevice device = factory.createPOCDMT000040AuthoringDevice();
		// The author shares the creation timestamp with the data enterer.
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
		POCDMT000040DataEnterer obj = factory.createPOCDMT000040DataEnterer();
		POCDMT000040AssignedEntity entity = factory.createPOCDMT000040AssignedEntity();
		obj.setTime(fechaCreacion);
		II oidSoftware = factory.createII();
		oidSoftware.setRoot("2.16.840.1.113883.3.215.5.79.137");
		oidSoftware.setExtension("137");
		entity.getId().add(oidSoftware);
		Map<String,Object> datos = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(pacienteId);
		String nombreCompleto = (String) datos.get("Profesional");
		// The name is split on single spaces. The first token is the given name, the second the
		// first surname and the third the second surname; extra tokens are dropped. For example,
		// "Ana Ruiz Paz Gil" gives Ana / Ruiz / Paz. A null value throws NullPointerException.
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
		POCDMT000040Custodian obj = factory.createPOCDMT000040Custodian();
		POCDMT000040AssignedCustodian custodian = factory.createPOCDMT000040AssignedCustodian();
		POCDMT000040CustodianOrganization organization = factory.createPOCDMT000040CustodianOrganization();
		II clues = factory.createII();
		clues.setRoot("2.16.840.1.113883.4.631");
		// The custodian uses clueId, not Clues, and clueId must be non-null.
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
	
}
