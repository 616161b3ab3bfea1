package com.talvemex.his.mdb.intercambio.services.impl;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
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
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;
import com.talvemex.his.mdb.util.SecurityUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import org.hl7.v3.resumenClinico.EnFamily;
import org.hl7.v3.resumenClinico.EnGiven;
import org.hl7.v3.resumenClinico.II;
import org.hl7.v3.resumenClinico.ON;
import org.hl7.v3.resumenClinico.ObjectFactory;
import org.hl7.v3.resumenClinico.PN;
import org.hl7.v3.resumenClinico.POCDMT000040InformationRecipient;
import org.hl7.v3.resumenClinico.POCDMT000040IntendedRecipient;
import org.hl7.v3.resumenClinico.POCDMT000040Organization;
import org.hl7.v3.resumenClinico.POCDMT000040Person;
import org.hl7.v3.resumenClinico.TEL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resumenClinicoService")
@Transactional
public class ResumenClinicoServiceImpl implements ResumenClinicoService {

    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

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

    @Autowired
    private HospitalDAOMybatis HospitalDAO;

    @Autowired
    private IntercambioCronicosMybatis intercambioCronicosDAO;

    @Autowired
    private ResumenClinicoMybatis ResumenClinicoDAO;

    private int OK = EstatusResponse.OK.getEstatus();


    private POCDMT000040InformationRecipient datosDestinatario(ObjectFactory factory, PacPacienteDTO paciente, HospitalDTO hospital) {
        POCDMT000040InformationRecipient informationRecipient = new POCDMT000040InformationRecipient();
        POCDMT000040IntendedRecipient intendedRecipient = new POCDMT000040IntendedRecipient();
        Map<String, Object> datosSolicitudResumenClinico = resumenClinicoDAO.obtenerDatosSolicitudResumenClinico(paciente.getIdPaciente());
        List<Map<String, Object>> listaProfesional = (List<Map<String, Object>>) datosSolicitudResumenClinico.get("ProfesionalResp");
        Integer profesionalId = (Integer) listaProfesional.get(0).get("admProfSaludGralId");
        Map<String, Object> profesionalDestinatario = resumenClinicoDAO.obtenerDatosProfesionalDestinatario(profesionalId);
        II cedulaProfesional = factory.createII();
        cedulaProfesional.setRoot("2.16.840.1.113883.3.215.12.18");
        cedulaProfesional.setExtension(profesionalDestinatario.get("cedula").toString().trim());
        intendedRecipient.getId().add(cedulaProfesional);
        TEL telefono = factory.createTEL();
        telefono.setValue("+52" + profesionalDestinatario.get("telefono").toString().trim());
        intendedRecipient.getTelecom().add(telefono);
        TEL correo = factory.createTEL();
        correo.setValue(profesionalDestinatario.get("correo").toString().trim());
        intendedRecipient.getTelecom().add(correo);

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


    @Override
    public PacPacienteDTO validarPacienteHospital(int pacienteId) throws RuntimeException {
        HospitalDTO hospitalUsuario = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
        if(hospitalUsuario == null) {
            throw  new RuntimeException("Error de autenticaci\u00f3n.");
        }

        PacPacienteDTO paciente = HospitalDAO.obtenPaciente(pacienteId);
        if(paciente == null) {
            throw new RuntimeException("P");
        }

        if(intercambioCronicosDAO.obtenerExpediente(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) {
            throw new RuntimeException("E");
        }
        if(intercambioCronicosDAO.obtenerEvento(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) {
            throw new RuntimeException("H");
        }
        return paciente;
    }

    @Override
    public RespuestaGenerica imprimirResumenClinico(FormSolicitudResumenClinicoDTO dto) {
        try{
            HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
            Map hospitalInfo = formatosDAO.obtenerInfoHospital(hospital.getHospitalId());
            List imagen = new ArrayList();
            imagen.add(formatosDAO.obtenerImagen(hospital.getHospitalId()));
            List<PacSpssDTO> spss = paCSpssDAO.obtenerSpssXPaciente(Integer.parseInt(dto.getPacienteId()));
            List<PacAfiliacionDTO> afiliacion =pacAfiliacionDAO.obtenerAfiliacionXPaciente(Integer.parseInt(dto.getPacienteId()));
            AgenteCorreoDTO agenteCorreo = new AgenteCorreoDTO();
            AgenteTelefonoDTO agenteTelefono = new AgenteTelefonoDTO();
            agenteCorreo.setAgenteId(Integer.parseInt(dto.getPacienteId()));
            agenteTelefono.setAgenteId(Integer.parseInt(dto.getPacienteId()));
            agenteCorreo.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<CorreoDTO> correos = personalDAO.listaCorreo(agenteCorreo);
            agenteTelefono.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<TelefonoDTO> telefonos = personalDAO.listaTelefono(agenteTelefono);
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(Integer.parseInt(dto.getPacienteId()),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(Integer.parseInt(dto.getPacienteId()),"Otra");
            Map listas = listaFormatos(Integer.parseInt(dto.getPacienteId()));
            List<Map> LD = listaDiagnosticos(Integer.parseInt(dto.getPacienteId()));
            List<Map> LM = listaMedicamentosPrescritos(Integer.parseInt(dto.getPacienteId()));
            List<Map> toxicomanias = obtenerDatosToxicologicos(Integer.parseInt(dto.getPacienteId()));
            Map toxi = null != toxicomanias && !toxicomanias.isEmpty()? toxicomanias.get(0): null;
            Map sangre = null != toxicomanias && !toxicomanias.isEmpty()? toxicomanias.get(1):null;
            List<Map> campos =obtenerCamposTexto(Integer.parseInt(dto.getPacienteId()));
            Map desarrollo = null != campos && !campos.isEmpty()? campos.get(0):null;
            Map pronostico = null != campos && !campos.isEmpty()? campos.get(1):null;
            Map total = null != campos && !campos.isEmpty()? campos.get(2):null;
            List<Map> Farmacos = resumenClinicoDAO.obtenerListaTratamientoFarma(Integer.parseInt(dto.getPacienteId()));
            List<Map> baterias = resumenClinicoDAO.obtenerPruebasLaboratorio(Integer.parseInt(dto.getPacienteId()));
            List<Map> procedimientos = resumenClinicoDAO.obtenerProcedimientosC(Integer.parseInt(dto.getPacienteId()));
            Map pacienteResumen = pgSDAO.obtenerPacienteResumen(Integer.parseInt(dto.getPacienteId()));
            Map contactoPacienteResumen = pgSDAO.obtenerContactoPacienteResumen(Integer.parseInt(dto.getPacienteId()));
            Map hospitalResumen = pgSDAO.obtenerHospitalResumen(hospital.getHospitalId());
            List<Map> datosProfResumen = pgSDAO.obtenerDatosProfResumen(dto.getPersonalId());
            List<Map> afiliacionResumen = pgSDAO.obtenerAfiliacionResumen(Integer.parseInt(dto.getPacienteId()));
            List<Map<String, Object>> signosVitales = pgSDAO.obtenerSvResumen(Integer.parseInt(dto.getPacienteId()));
            List<Map> familiaresCronicosResumen = pgSDAO.obtenerFamiliaresCronicosResumen(Integer.parseInt(dto.getPacienteId()));
            List<Map> discapacidadesResumen = pgSDAO.obtenerDiscapacidadesResumen(Integer.parseInt(dto.getPacienteId()));
            String firmaElectronica = resumenClinicoDAO.obtenerFirmaElectronica(dto.getPersonalId());
            Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(Integer.parseInt(dto.getPacienteId()));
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
            pdfResumenClinico.put("datosU",ResumenClinicoDAO.obtenerDatosUsuarioFormato(SecurityContextHolder.getContext().getAuthentication().getName()));
            return new RespuestaGenerica(
                    OK,
                    "Servicio ejecutado correctamente",
                    "pdfResumenClinico",
                    pdfResumenClinico
            );
        } catch (Exception e){
            return new RespuestaGenerica(
                    0,
                    e.getMessage()
            );
        }
    }


}
