/*
 * Builds JAXB trees for HL7 v3 PRPAIN213109UV02 messages about the patients of the hospital linked
 * to the logged-in user, in three variants: a first send (T0), a send of new registrations (TN)
 * and an update (TA). Each public builder finds the hospital from the security context, loads
 * patient rows as maps from pgsDAO, converts their numeric keys to Integer and fills defaults. It
 * then assembles the message header, a fixed receiver, a sender carrying the hospital name, and a
 * control act with one registration event per patient. The T0 and TN paths then save a log row and
 * one send row per patient, numbering those rows from bean fields that persist between calls. The
 * TA path first writes termination rows for expired programs and then updates each patient's send
 * row. The remaining public methods are lookups and checks for the same hospital.
 */
package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.IntercambioCronicosMybatis;
import com.talvemex.his.mdb.dao.mybatis.intercambio.PSGMybatis;
import com.talvemex.his.mdb.dto.BitacoraIntercambioInformacionDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;
import com.talvemex.his.mdb.intercambio.dao.PGSDAO;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.PGSService;
import com.talvemex.his.mdb.util.Constantes;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;

import org.hl7.v3.pgs.AD;
import org.hl7.v3.pgs.ActClassControlAct;
import org.hl7.v3.pgs.ActClassInform;
import org.hl7.v3.pgs.ActClassRegistration;
import org.hl7.v3.pgs.ActMoodEventOccurrence;
import org.hl7.v3.pgs.ActRelationshipHasSubject;
import org.hl7.v3.pgs.AdxpCity;
import org.hl7.v3.pgs.AdxpState;
import org.hl7.v3.pgs.BinaryDataEncoding;
import org.hl7.v3.pgs.CD;
import org.hl7.v3.pgs.CE;
import org.hl7.v3.pgs.COCTMT150003UV03ContactParty;
import org.hl7.v3.pgs.COCTMT150003UV03Organization;
import org.hl7.v3.pgs.COCTMT710007UV07Place;
import org.hl7.v3.pgs.CS;
import org.hl7.v3.pgs.CommunicationFunctionType;
import org.hl7.v3.pgs.ED;
import org.hl7.v3.pgs.EN;
import org.hl7.v3.pgs.EnFamily;
import org.hl7.v3.pgs.EnGiven;
import org.hl7.v3.pgs.EnPrefix;
import org.hl7.v3.pgs.EntityClassDevice;
import org.hl7.v3.pgs.EntityClassOrganization;
import org.hl7.v3.pgs.EntityClassPerson;
import org.hl7.v3.pgs.EntityClassPlace;
import org.hl7.v3.pgs.EntityDeterminerSpecific;
import org.hl7.v3.pgs.EntityNameUse;
import org.hl7.v3.pgs.HL7ITSVersionCode;
import org.hl7.v3.pgs.II;
import org.hl7.v3.pgs.IVLTS;
import org.hl7.v3.pgs.MCCIMT023009UVAgent;
import org.hl7.v3.pgs.MCCIMT023009UVDevice;
import org.hl7.v3.pgs.MCCIMT023009UVLocatedEntity;
import org.hl7.v3.pgs.MCCIMT023009UVOrganization;
import org.hl7.v3.pgs.MCCIMT023009UVPlace;
import org.hl7.v3.pgs.MCCIMT023009UVReceiver;
import org.hl7.v3.pgs.MCCIMT023009UVSender;
import org.hl7.v3.pgs.ON;
import org.hl7.v3.pgs.ObjectFactory;
import org.hl7.v3.pgs.PQ;
import org.hl7.v3.pgs.PRPAIN213109UV02MCCIMT023009UVMessage;
import org.hl7.v3.pgs.PRPAIN213109UV02MFMIMT700711UV01ControlActProcess;
import org.hl7.v3.pgs.PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent;
import org.hl7.v3.pgs.PRPAIN213109UV02MFMIMT700711UV01Subject1;
import org.hl7.v3.pgs.PRPAIN213109UV02MFMIMT700711UV01Subject2;
import org.hl7.v3.pgs.PRPAMT213039UV02Birthplace;
import org.hl7.v3.pgs.PRPAMT213039UV02Patient;
import org.hl7.v3.pgs.PRPAMT213039UV02PatientEvent;
import org.hl7.v3.pgs.PRPAMT213039UV02Person;
import org.hl7.v3.pgs.PRPAMT213039UV02Subject;
import org.hl7.v3.pgs.ParticipationTargetSubject;
import org.hl7.v3.pgs.RoleClassAgent;
import org.hl7.v3.pgs.RoleClassBirthplace;
import org.hl7.v3.pgs.RoleClassContact;
import org.hl7.v3.pgs.RoleClassLocatedEntity;
import org.hl7.v3.pgs.RoleClassPatient;
import org.hl7.v3.pgs.SC;
import org.hl7.v3.pgs.TEL;
import org.hl7.v3.pgs.TS;
import org.hl7.v3.pgs.TelecommunicationAddressUse;
import org.hl7.v3.pgs.XActMoodIntentEvent;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Clase para generar los XML de carga y actualizacion de beneficiarios.
 * Mensajes de intercambio PGS
 *
 */

@Service("pgsService")
@Transactional
public class PGSServiceImpl implements PGSService{
	/**
	 * Status and message for every successful RespuestaGenerica built here; validarPGS uses the
	 * ERROR status instead when it fails.
	 */
	private int OK = EstatusResponse.OK.getEstatus();	
	private String msjOK = "Servicio ejecutado correctamente";
	/**
	 * Both formatters use the pattern yyyyMMdd, so message ids, creation times, effective times
	 * and birth dates are all eight digits, year then month then day, with no time part. They are
	 * fields of a singleton service bean, so every request uses the same two instances.
	 */
	private SimpleDateFormat df = formatoSincronizado("yyyyMMdd");
	private SimpleDateFormat dfNac = formatoSincronizado("yyyyMMdd");

	/**
	 * Returns a SimpleDateFormat whose three-argument format is synchronized on the instance.
	 * SimpleDateFormat keeps a mutable Calendar, and DateFormat.format(Date) goes through this
	 * overload, so concurrent calls on df or dfNac take turns on that Calendar. Only formatting
	 * goes through the lock; this class never parses with these formatters.
	 */
	private static SimpleDateFormat formatoSincronizado(String patron) {
		return new SimpleDateFormat(patron) {
			@Override
			public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
				return super.format(date, toAppendTo, pos);
			}
		};
	}
	@Resource
	private PGSDAO pgsDAO;
	@Resource
	private HospitalDAO hospitalDAO;
	@Resource
	private PacProgramaDAO pacProgramaDAO;
	
	/**
	 * Used only to save the exchange log row and to run the validarPGS query.
	 */
	@Autowired
	PSGMybatis psGDAO;
	@Autowired
	PacienteMybatis pacienteDAO;
	@Autowired
	IntercambioCronicosMybatis intercambioCronicosDAO;
	@Autowired
	HospitalDAOMybatis hospitalDAOMyBatis;
	
	/**
	 * Row number for the send rows written by getPrimerEnvio. It starts at 0 when the bean is
	 * created and is only ever incremented, so numbering carries on across calls: a first call
	 * with three patients writes 1, 2, 3, and a second call with two patients writes 4, 5.
	 */
	private int cont = 0;
	/**
	 * Row number for the send rows written by getNuevoRegistro; unlike cont, it is reloaded from
	 * pgsDAO.obtenerIdBP at the start of each numbering pass.
	 */
	private int idBP;
	
	/**
	 * Builds the T0 message for every row that pgsDAO returns for the user's hospital with mode
	 * argument 1. The hospital is looked up by the number that SecurityUtil.getRole returns for
	 * the authenticated user name, so a non-numeric role makes Integer.valueOf throw
	 * NumberFormatException before any query runs. The log row and the send rows are written
	 * inside the class-level transaction, so under Spring's default rules a RuntimeException rolls
	 * them back.
	 */
	@Override
	public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> getPrimerEnvio() {
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		// An empty list is accepted here: the message is then built with a subject that holds no
		// registration events, and no send rows are written.
		List<Map> listaPacientes = pgsDAO.pacientesHospital(hospital.getHospitalId(),1);
	
		/**
		 * Se realiza la conversion de la llave  a int de 
		 * las sentencias nativas, que llegan como Long o Integer segun el tipo de la columna
		 * */
		for(Map mapa:listaPacientes) {
			// Each of these six columns must be non-null, since intValue() on a null value throws
			// NullPointerException. Later code casts pacienteId to Integer and nacionalidadId to
			// int, so this conversion has to come before any other use of the map.
			Number pacienteIdLong = (Number) mapa.get("pacienteId");
			Number sexoIdLong = (Number) mapa.get("sexoId");
			Number direccionIdLong = (Number) mapa.get("direccionId");
			Number entidadNacimientoIdLong = (Number) mapa.get("entidadNacimientoId");
			Number municipioNacimientoIdLong = (Number) mapa.get("municipioNacimientoId");
			Number nacionalidadIdLong = (Number) mapa.get("nacionalidadId");
			Integer pacienteId = pacienteIdLong.intValue();
			Integer sexoId = sexoIdLong.intValue();
			Integer direccionId = direccionIdLong.intValue();
			Integer entidadNacimientoId = entidadNacimientoIdLong.intValue(); 
			Integer municipioNacimientoId = municipioNacimientoIdLong.intValue();
			Integer nacionalidadId = nacionalidadIdLong.intValue();
			mapa.put("pacienteId", pacienteId);
			mapa.put("sexoId", sexoId);
			mapa.put("direccionId", direccionId);
			mapa.put("entidadNacimientoId", entidadNacimientoId); 
			mapa.put("municipioNacimientoId", municipioNacimientoId);
			mapa.put("nacionalidadId", nacionalidadId);
		}
		
		// Fills defaults in each row in place. A null tipoBeneficiario becomes 0, and a null
		// clavePrograma, folioPrograma or claveDependencia becomes a string of eighteen zeros.
		// When nacionalidadId is any value other than 73, municipioNacimientoId, direccionId and
		// entidadNacimientoCve are set to 0. Map.replace only changes keys that are already
		// present, so a missing key stays missing. The (int) cast unboxes an Integer, which is why
		// the conversion loop above has to run first.
		listaPacientes.forEach(map -> map.forEach((k,v)->{

			if ("tipoBeneficiario".equals(k) && v == null) { 
				map.replace(k, 0);
			}else if (("clavePrograma".equals(k) || "folioPrograma".equals(k) || "claveDependencia".equals(k)) && v==null) {
				map.replace(k, "000000000000000000");			
			}else if( "nacionalidadId".equals(k)){ 
				if( (int) v != 73) {
					map.replace("municipioNacimientoId", 0);
					map.replace("direccionId", 0);				
					map.replace("entidadNacimientoCve", 0);	
				}
			}
		}));
		
		
		ObjectFactory factory = new ObjectFactory();//Variable Factory de JAXB (Genera los bind de los objetos)
		PRPAIN213109UV02MCCIMT023009UVMessage xml = factory.createPRPAIN213109UV02MCCIMT023009UVMessage();
		//Definir el ID de Versio de HL7 XML
		xml.setITSVersion(HL7ITSVersionCode.XML_1_0);
		//Id del Mensaje
		II idMensaje = factory.createII();
		// The message id and the creation time are both the current day as yyyyMMdd, so two T0
		// messages built on the same day carry the same id.
		idMensaje.setExtension(df.format(new Date()));
		xml.getId().add(idMensaje);
		TS creationTime = factory.createTS();
		creationTime.setValue(dfNac.format(new Date()));
		xml.setCreationTime(creationTime);
		// Fixed header values: response mode D, acknowledgement code AL and a literal interaction
		// id. The sequence number is explicitly set to null.
		CS responseMoodCode = factory.createCS();
		responseMoodCode.setCode("D");
		xml.setResponseModeCode(responseMoodCode);
		II interactionId = factory.createII();
		interactionId.setExtension("CODIGO_INTERACCION");
		xml.setInteractionId(interactionId);
		CS acceptAckCode = factory.createCS();
		acceptAckCode.setCode("AL");
		xml.setAcceptAckCode(acceptAckCode);
		xml.setSequenceNumber(null);
		// Receptor
		xml.getReceiver().add(getReceptor(factory));
		// Emisor
		xml.getSender().add(getEmisor(factory,hospital));
		//ControlaActProcess
		xml.setControlActProcess(getMensaje_T0(factory,listaPacientes));
		//Guardar informacion del mensaje en Bitacora de envios
		BitacoraIntercambioInformacionDTO bitacora = new BitacoraIntercambioInformacionDTO(null, hospital.getHospitalId(), "PGS", "T0");
		// The log row is saved with a null id, the source PGS and the type T0. pgsDAO.obtenerIdBIF
		// is read right after it, and that value is passed with every send row written below.
		psGDAO.guardarBitacoraIntercambioInformacion(bitacora);
		
		//Guardar los pacientes a los que se les envio el mensaje
		Integer idBIF=pgsDAO.obtenerIdBIF();
		// Each patient gets the next value of cont as its row number, together with the converted
		// Integer pacienteId, the log id and the type T0.
		listaPacientes.forEach(paciente -> { 
			pgsDAO.guardarEnvio(++cont, (Integer)paciente.get("pacienteId"),idBIF,"T0");
		});
		
		// Wraps the message in its root JAXBElement so that a marshaller can write it with the
		// element name the factory assigns.
		return factory.createPRPAIN213109UV02(xml);		
	}
	
	/**
	 * Builds the TA update message for the rows that pgsDAO returns with mode argument 3.
	 * generaTerminaciones runs first, in the same transaction, so any termination rows it saves
	 * are already written when the patient query runs. No log row and no new send rows are written
	 * here; instead, each listed patient's send row is updated through actualizarEnvio before the
	 * message is assembled.
	 */
	@Override
	public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> getActualizacion() throws RuntimeException {
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		//Vefificar si existen registros para realizar una terminación en el día.
		generaTerminaciones();		
		//Obtener los registros del hospital del usuario para la actualizacion
		List<Map> listaPacientes = pgsDAO.pacientesHospital(hospital.getHospitalId(),3);
		// Only a null list is rejected; an empty list passes and produces a message whose subject
		// has no events. Because generaTerminaciones has already run, throwing here also rolls
		// back the rows it saved, under Spring's default rollback on unchecked exceptions.
		if(listaPacientes ==null ) {
			throw new RuntimeException("No existen pacientes registrados .");
		}
		
		// Same Number-to-Integer conversion as in getPrimerEnvio, needed before the (Integer) cast
		// on pacienteId below. This path does not apply the null defaults or the nacionalidadId
		// rule, so getRegistrationEvent_TA relies on its own null checks for the program keys.
		for(Map mapa:listaPacientes) {
			Number pacienteIdLong = (Number) mapa.get("pacienteId");
			Number sexoIdLong = (Number) mapa.get("sexoId");
			Number direccionIdLong = (Number) mapa.get("direccionId");
			Number entidadNacimientoIdLong = (Number) mapa.get("entidadNacimientoId");
			Number municipioNacimientoIdLong = (Number) mapa.get("municipioNacimientoId");
			Number nacionalidadIdLong = (Number) mapa.get("nacionalidadId");
			Integer pacienteId = pacienteIdLong.intValue();
			Integer sexoId = sexoIdLong.intValue();
			Integer direccionId = direccionIdLong.intValue();
			Integer entidadNacimientoId = entidadNacimientoIdLong.intValue(); 
			Integer municipioNacimientoId = municipioNacimientoIdLong.intValue();
			Integer nacionalidadId = nacionalidadIdLong.intValue();
			mapa.put("pacienteId", pacienteId);
			mapa.put("sexoId", sexoId);
			mapa.put("direccionId", direccionId);
			mapa.put("entidadNacimientoId", entidadNacimientoId); 
			mapa.put("municipioNacimientoId", municipioNacimientoId);
			mapa.put("nacionalidadId", nacionalidadId);
		}
		
		// These updates run before the XML is built; if building throws later, the transaction
		// rolls the updates back as well.
		listaPacientes.forEach(paciente -> { 
			pgsDAO.actualizarEnvio((Integer)paciente.get("pacienteId"));
		});
		ObjectFactory factory = new ObjectFactory();
		PRPAIN213109UV02MCCIMT023009UVMessage xml = factory.createPRPAIN213109UV02MCCIMT023009UVMessage();
		xml.setITSVersion(HL7ITSVersionCode.XML_1_0);
		II idMensaje = factory.createII();
		idMensaje.setExtension(df.format(new Date()));
		xml.getId().add(idMensaje);
		TS creationTime = factory.createTS();
		creationTime.setValue(dfNac.format(new Date()));
		xml.setCreationTime(creationTime);
		CS responseMoodCode = factory.createCS();
		responseMoodCode.setCode("D");
		xml.setResponseModeCode(responseMoodCode);
		// The interaction id literal here and in getNuevoRegistro is different from the one used
		// in getPrimerEnvio; the rest of the header matches.
		II interactionId = factory.createII();
		interactionId.setExtension("Codigo Interaccion MAMM");
		xml.setInteractionId(interactionId);
		CS acceptAckCode = factory.createCS();
		acceptAckCode.setCode("AL");
		xml.setAcceptAckCode(acceptAckCode);
		xml.setSequenceNumber(null);
		// Receptor
		xml.getReceiver().add(getReceptor(factory));
		// Emisor
		xml.getSender().add(getEmisor(factory,hospital));
		//ControlaActProcess
		
		xml.setControlActProcess(getMensaje_TA(factory,listaPacientes, hospital.getHospitalId()));

		return factory.createPRPAIN213109UV02(xml);
		
	}
	
	/**
	 * Builds the TN message for the rows that pgsDAO returns for the hospital with mode argument
	 * 2. The steps match getPrimerEnvio, except that an empty result is rejected and the send rows
	 * are numbered from idBP.
	 */
	@Override
	public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> getNuevoRegistro(Integer pacienteId){
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		List<Map> listaPacientes = pgsDAO.pacientesHospital(hospital.getHospitalId(),2);
		
		for(Map mapa:listaPacientes) {
			Number pacienteIdLong = (Number) mapa.get("pacienteId");
			Number sexoIdLong = (Number) mapa.get("sexoId");
			Number direccionIdLong = (Number) mapa.get("direccionId");
			Number entidadNacimientoIdLong = (Number) mapa.get("entidadNacimientoId");
			Number municipioNacimientoIdLong = (Number) mapa.get("municipioNacimientoId");
			Number nacionalidadIdLong = (Number) mapa.get("nacionalidadId");
			Integer pacienteIdInt = pacienteIdLong.intValue();
			Integer sexoId = sexoIdLong.intValue();
			Integer direccionId = direccionIdLong.intValue();
			Integer entidadNacimientoId = entidadNacimientoIdLong.intValue(); 
			Integer municipioNacimientoId = municipioNacimientoIdLong.intValue();
			Integer nacionalidadId = nacionalidadIdLong.intValue();
			mapa.put("pacienteId", pacienteIdInt);
			mapa.put("sexoId", sexoId);
			mapa.put("direccionId", direccionId);
			mapa.put("entidadNacimientoId", entidadNacimientoId); 
			mapa.put("municipioNacimientoId", municipioNacimientoId);
			mapa.put("nacionalidadId", nacionalidadId);
		}
		
		// An empty list throws before anything is written, so the log and send rows are never
		// created for it.
		if(listaPacientes.size()==0) {
			throw new RuntimeException("No existen nuevos pacientes.");
		}
		// Same default rules as in getPrimerEnvio, applied only after the empty check has passed.
		listaPacientes.forEach(map -> map.forEach((k,v)->{

			if ("tipoBeneficiario".equals(k) && v == null) { 
				map.replace(k, 0);
			}else if (("clavePrograma".equals(k) || "folioPrograma".equals(k) || "claveDependencia".equals(k)) && v==null) {
				map.replace(k, "000000000000000000");			
			}else if( "nacionalidadId".equals(k)){ 
				if( (int) v != 73) {
					map.replace("municipioNacimientoId", 0);
					map.replace("direccionId", 0);				
					map.replace("entidadNacimientoCve", 0);	
				}
			}
		}));
		
		
		ObjectFactory factory = new ObjectFactory();//Variable Factory de JAXB (Genera los bind de los objetos)
		PRPAIN213109UV02MCCIMT023009UVMessage xml = factory.createPRPAIN213109UV02MCCIMT023009UVMessage();
		//Definir el ID de Versio de HL7 XML
		xml.setITSVersion(HL7ITSVersionCode.XML_1_0);
		//Id del Mensaje
		II idMensaje = factory.createII();
		idMensaje.setExtension(df.format(new Date()));
		xml.getId().add(idMensaje);
		TS creationTime = factory.createTS();
		creationTime.setValue(dfNac.format(new Date()));
		xml.setCreationTime(creationTime);
		CS responseMoodCode = factory.createCS();
		responseMoodCode.setCode("D");
		xml.setResponseModeCode(responseMoodCode);
		II interactionId = factory.createII();
		interactionId.setExtension("Codigo Interaccion MAMM");
		xml.setInteractionId(interactionId);
		CS acceptAckCode = factory.createCS();
		acceptAckCode.setCode("AL");
		xml.setAcceptAckCode(acceptAckCode);
		xml.setSequenceNumber(null);
		// Receptor
		xml.getReceiver().add(getReceptor(factory));
		// Emisor
		xml.getSender().add(getEmisor(factory,hospital));
		//ControlaActProcess
		xml.setControlActProcess(getMensaje_TN(factory,listaPacientes));
		//Guardar informacion del mensaje en Bitacora de envios
		BitacoraIntercambioInformacionDTO bitacora = new BitacoraIntercambioInformacionDTO(null, hospital.getHospitalId(), "PGS", "TN");
		// Log row of type TN; the id read back right after it is passed with every send row of
		// this call.
		psGDAO.guardarBitacoraIntercambioInformacion(bitacora);
		//Guardar los pacientes a los que se les envio el mensaje
		
		idBP=pgsDAO.obtenerIdBP();
		Integer idBIF=pgsDAO.obtenerIdBIF();
		listaPacientes.forEach(paciente -> { 
			pgsDAO.guardarEnvio(++idBP, (Integer)paciente.get("pacienteId"),idBIF,"TN");
		});
		
		return factory.createPRPAIN213109UV02(xml);
	}
	
	/**
	 * Control act for the T0 message: class CACT, mood EVN, a fixed id root, the text INFORMACION
	 * DE BENEFICIARIO, the current day as effective time, priority R and reason PATADMIN. The
	 * three control-act builders differ only in the id root, in which codes they set and in the
	 * per-patient builder they call; each keeps list order and adds one registration event per row
	 * to a single Subject1.
	 */
	private PRPAIN213109UV02MFMIMT700711UV01ControlActProcess getMensaje_T0(ObjectFactory factory, List<Map> listaPacientes) {
		
		PRPAIN213109UV02MFMIMT700711UV01ControlActProcess controlActProcess= factory.createPRPAIN213109UV02MFMIMT700711UV01ControlActProcess();
		
		controlActProcess.setClassCode(ActClassControlAct.CACT);
		controlActProcess.setMoodCode(XActMoodIntentEvent.EVN);
		II idCAP = factory.createII();
		idCAP.setRoot("2.16.840.1.113883.11.11534");
		controlActProcess.getId().add(idCAP);
		CD actCareProvisionCode =factory.createCD();
		actCareProvisionCode.setCode("_ActCareProvisionCode");
		controlActProcess.setCode(actCareProvisionCode);
		ED text = factory.createED();
		text.setMediaType("text/plain");
		text.setRepresentation(BinaryDataEncoding.TXT);
		text.setContenido("INFORMACION DE BENEFICIARIO");
		controlActProcess.setText(text);
		
		IVLTS effectiveTime= factory.createIVLTS();
		effectiveTime.setValue(df.format(new Date()));
		controlActProcess.setEffectiveTime(effectiveTime);
		CE priorityCode = factory.createCE();
		priorityCode.setCode("R");
		controlActProcess.getPriorityCode().add(priorityCode);
		CE reasonCode = factory.createCE();
		reasonCode.setCode("PATADMIN");
		controlActProcess.getReasonCode().add(reasonCode);
		
		
		PRPAIN213109UV02MFMIMT700711UV01Subject1 subject = factory.createPRPAIN213109UV02MFMIMT700711UV01Subject1();
		// All registration events share this one Subject1, which has type SUBJ and context
		// conduction set to false.
		subject.setTypeCode(ActRelationshipHasSubject.SUBJ);
		subject.setContextConductionInd(false);
		for(Map pac : listaPacientes) {
			subject.getRegistrationEvent().add(getRegistrationEvent(factory, pac));
		}		
		
		controlActProcess.setSubject(subject);
		
		return controlActProcess;
		}
	
	/**
	 * Same as getMensaje_T0, except that the id root is the literal ControlActProcess and each
	 * event comes from getRegistrationEvent_TA.
	 */
	private PRPAIN213109UV02MFMIMT700711UV01ControlActProcess getMensaje_TA(ObjectFactory factory, List<Map> pacientes, int hospitalId) {
		
		PRPAIN213109UV02MFMIMT700711UV01ControlActProcess controlActProcess= factory.createPRPAIN213109UV02MFMIMT700711UV01ControlActProcess();
		
		controlActProcess.setClassCode(ActClassControlAct.CACT); 
		controlActProcess.setMoodCode(XActMoodIntentEvent.EVN);
		II idCAP = factory.createII();
		idCAP.setRoot("ControlActProcess");
		controlActProcess.getId().add(idCAP);
		CD actCareProvisionCode =factory.createCD();
		actCareProvisionCode.setCode("_ActCareProvisionCode");
		controlActProcess.setCode(actCareProvisionCode);
		ED text = factory.createED();
		text.setMediaType("text/plain");
		text.setRepresentation(BinaryDataEncoding.TXT);
		text.setContenido("INFORMACION DE BENEFICIARIO");
		controlActProcess.setText(text);
		
		IVLTS effectiveTime= factory.createIVLTS();
		effectiveTime.setValue(df.format(new Date()));
		controlActProcess.setEffectiveTime(effectiveTime);
		CE priorityCode = factory.createCE();
		priorityCode.setCode("R");
		controlActProcess.getPriorityCode().add(priorityCode);
		CE reasonCode = factory.createCE();
		reasonCode.setCode("PATADMIN");
		controlActProcess.getReasonCode().add(reasonCode);
		
		
		PRPAIN213109UV02MFMIMT700711UV01Subject1 subject = factory.createPRPAIN213109UV02MFMIMT700711UV01Subject1();
		subject.setTypeCode(ActRelationshipHasSubject.SUBJ);
		subject.setContextConductionInd(false);
		
		for(Map pac : pacientes) {
			subject.getRegistrationEvent().add(getRegistrationEvent_TA(factory, pac));
		}
		controlActProcess.setSubject(subject);
		
		return controlActProcess;
		}
	
	
	/**
	 * Same as getMensaje_TA, except that each event comes from getRegistrationEvent and the
	 * control act's classCode and moodCode are left unset.
	 */
	private PRPAIN213109UV02MFMIMT700711UV01ControlActProcess getMensaje_TN(ObjectFactory factory, List<Map> pacientes) {
		
		
		PRPAIN213109UV02MFMIMT700711UV01ControlActProcess controlActProcess= factory.createPRPAIN213109UV02MFMIMT700711UV01ControlActProcess();
				
		II idCAP = factory.createII();
		idCAP.setRoot("ControlActProcess");
		controlActProcess.getId().add(idCAP);
		CD actCareProvisionCode =factory.createCD();
		actCareProvisionCode.setCode("_ActCareProvisionCode");
		controlActProcess.setCode(actCareProvisionCode);
		ED text = factory.createED();
		text.setMediaType("text/plain");
		text.setRepresentation(BinaryDataEncoding.TXT);
		text.setContenido("INFORMACION DE BENEFICIARIO");
		controlActProcess.setText(text);
		
		IVLTS effectiveTime= factory.createIVLTS();
		effectiveTime.setValue(df.format(new Date()));
		controlActProcess.setEffectiveTime(effectiveTime);
		CE priorityCode = factory.createCE();
		priorityCode.setCode("R");
		controlActProcess.getPriorityCode().add(priorityCode);
		CE reasonCode = factory.createCE();
		reasonCode.setCode("PATADMIN");
		controlActProcess.getReasonCode().add(reasonCode);
		
		
		PRPAIN213109UV02MFMIMT700711UV01Subject1 subject = factory.createPRPAIN213109UV02MFMIMT700711UV01Subject1();
		subject.setTypeCode(ActRelationshipHasSubject.SUBJ);
		subject.setContextConductionInd(false);
		
		for(Map pac : pacientes) {
			subject.getRegistrationEvent().add(getRegistrationEvent(factory, pac));
		}
		controlActProcess.setSubject(subject);
		
		return controlActProcess;
		}
	
	/**
	 * Builds one full registration event from a patient row. The row supplies only pacienteId and
	 * the program keys. Name, CURP, sex and birth date come from a separate obtenerPacPaciente
	 * query per row, so a list of N patients runs N extra queries. A null DTO, sexoId or birth
	 * date raises NullPointerException and stops the whole message.
	 */
	private PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent getRegistrationEvent(ObjectFactory factory, Map pac) {
		PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent registrationEvent = factory.createPRPAIN213109UV02MFMIMT700711UV01RegistrationEvent();
		registrationEvent.setClassCode(ActClassRegistration.REG);
		registrationEvent.setMoodCode(ActMoodEventOccurrence.EVN);
		PacPacienteDTO paciente = hospitalDAOMyBatis.obtenerPacPaciente((Integer)pac.get("pacienteId"));
		
		// The same CS instance is set as the event's status and, further down, as the patient's
		// status, so both are written as active and changing one changes the other.
		CS statusCode =factory.createCS();
		statusCode.setCode("active");
		registrationEvent.setStatusCode(statusCode);
		
		IVLTS effectiveTimeRegEvent = factory.createIVLTS();
		// The event's effective time is the literal string 0, not a formatted date.
		effectiveTimeRegEvent.setValue("0");
		registrationEvent.setEffectiveTime(effectiveTimeRegEvent);
		
		PRPAIN213109UV02MFMIMT700711UV01Subject2 subject1 = factory.createPRPAIN213109UV02MFMIMT700711UV01Subject2();
		subject1.setTypeCode(ParticipationTargetSubject.SBJ);
		PRPAMT213039UV02PatientEvent patientEvent = factory.createPRPAMT213039UV02PatientEvent();
		patientEvent.setClassCode(ActClassInform.INFRM);
		patientEvent.setMoodCode(ActMoodEventOccurrence.EVN);
		PRPAMT213039UV02Subject subject = factory.createPRPAMT213039UV02Subject();
		subject.setTypeCode(ParticipationTargetSubject.SBJ);
		PRPAMT213039UV02Patient patient = factory.createPRPAMT213039UV02Patient();
		patient.setClassCode(RoleClassPatient.PAT);
		// The patient's only id is the CURP from the loaded DTO, placed in the extension with no
		// root.
		II curp = factory.createII();
		curp.setExtension(paciente.getCurp());
		patient.getId().add(curp);
		
		// One TEL object, with home use and an empty value, is attached to both the patient and
		// the person.
		TEL telecom = factory.createTEL();
		telecom.getUse().add(TelecommunicationAddressUse.H);
		telecom.setValue("");
		patient.getTelecom().add(telecom);
		patient.setStatusCode(statusCode);		
		
		// Información del paciente
		PRPAMT213039UV02Person person = factory.createPRPAMT213039UV02Person();
		person.setClassCode(EntityClassPerson.PSN);
		person.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		II id = factory.createII();
		// The folio goes into the person id and the program key into the quantity value; each
		// falls back to eighteen zeros when null.
		id.setExtension( ((pac.get("folioPrograma")!= null)? pac.get("folioPrograma").toString() : "000000000000000000"));	
		person.setId(id);
		PQ quantity = factory.createPQ();
		quantity.setValue(((pac.get("clavePrograma")!= null)? pac.get("clavePrograma").toString() : "000000000000000000"));
		person.setQuantity(quantity);
		person.getName().add(nombrePersona(factory,paciente.getNombre(),paciente.getPrimerApellido(),paciente.getSegundoApellido()));
		person.getTelecom().add(telecom);
		CE genderCode = factory.createCE();
		// sexoId 1 maps to M and every other value maps to H, in both the code and the display
		// name; for example, sexoId 2 gives H.
		genderCode.setCode(paciente.getSexoId().intValue()==1?"M":"H");
		genderCode.setDisplayName(paciente.getSexoId().intValue()==1?"M":"H");
		person.setAdministrativeGenderCode(genderCode);
		TS fechaNacimiento = factory.createTS();
		// The birth date is formatted with dfNac as yyyyMMdd.
		fechaNacimiento.setValue(dfNac.format(paciente.getFechaNacimiento()));
		person.setBirthTime(fechaNacimiento);
		// Marital status, education level, disability, living arrangement, religion and ethnic
		// group are all sent as codes holding empty strings.
		CE estadoCivil = factory.createCE();
		estadoCivil.setCode("");
		person.setMaritalStatusCode(estadoCivil);
		CE nivelEducacion = factory.createCE();
		nivelEducacion.setCode("");
		person.setEducationLevelCode(nivelEducacion);
		CE discapacidad = factory.createCE();
		discapacidad.setCode("");
		person.setDisabilityCode(discapacidad);
		CE vivienda = factory.createCE();
		vivienda.setCode("");
		person.setLivingArrangementCode(vivienda);
		CE religion = factory.createCE();
		religion.setCode("");
		person.setReligiousAffiliationCode(religion);
		CE etnia = factory.createCE();
		etnia.setCode("");
		person.getEthnicGroupCode().add(etnia);
		// The birthplace carries an address with empty city and state parts; no values from the
		// row or the DTO go into it.
		PRPAMT213039UV02Birthplace lugarNac = factory.createPRPAMT213039UV02Birthplace();
		lugarNac.setClassCode(RoleClassBirthplace.BIRTHPL);
		COCTMT710007UV07Place lugar = factory.createCOCTMT710007UV07Place();
		lugar.setClassCode(EntityClassPlace.PLC);
		lugar.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		AD dir = factory.createAD();
		AdxpCity city = factory.createAdxpCity();
		AdxpState state = factory.createAdxpState();
		factory.createAdxpCountry();
		dir.getContent().add(factory.createADCity(city));
		dir.getContent().add(factory.createADState(state));
		lugar.setAddr(dir);
		lugarNac.setBirthPlaceForPlace(factory.createPRPAMT213039UV02BirthplaceBirthPlaceForPlace(lugar));
		person.getAsBirthplace().add(lugarNac);
		patient.setPatientPerson(factory.createPRPAMT213039UV02PatientPatientPerson(person));
		
		
		// In the provider organization, the id root holds claveDependencia, or eighteen zeros when
		// it is null, and the extension is the literal NOM_ENT_SALUD. The name is an empty prefix
		// with search use, and the contact party carries tipoBeneficiario as text, or 0 when it is
		// null.
		COCTMT150003UV03Organization organization =factory.createCOCTMT150003UV03Organization();
		II orgId =factory.createII();
		orgId.setRoot(((pac.get("claveDependencia")!= null)? pac.get("claveDependencia").toString() : "000000000000000000"));
		orgId.setExtension("NOM_ENT_SALUD");
		organization.getId().add(orgId);
		ON orgNom = factory.createON();
		orgNom.getUse().add(EntityNameUse.fromValue("SRCH"));
		EnPrefix prefix = factory.createEnPrefix();
		orgNom.getContent().add(factory.createENPrefix(prefix));
		organization.getName().add(orgNom);
		COCTMT150003UV03ContactParty contactParty = factory.createCOCTMT150003UV03ContactParty();
		contactParty.setClassCode(RoleClassContact.CON);
		contactParty.setContenido((pac.get("tipoBeneficiario")!= null)? pac.get("tipoBeneficiario").toString() : "0");
		organization.getContactParty().add(contactParty);
		
		// Links the tree from the bottom up: organization and person into the patient, patient
		// into the subject, subject into the patient event, and that event as the role of Subject2
		// on the registration event.
		patient.setProviderOrganization(factory.createPRPAMT213039UV02PatientProviderOrganization(organization));
		subject.setPatient(patient);
		patientEvent.getSubject().add(subject);
		subject1.setRole(patientEvent);
		registrationEvent.setSubject1(subject1);
		return registrationEvent;
	}
	
	/**
	 * Builds the update variant of a registration event; the DTO is still loaded per row, but only
	 * for the CURP. Unlike getRegistrationEvent, it does not set the registration event's class,
	 * mood, status or effective time, the patient event's class and mood, or the inner subject's
	 * type code. The organization here gets determiner INSTANCE and class ORG.
	 */
	private PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent getRegistrationEvent_TA(ObjectFactory factory, Map pac) {
		PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent registrationEvent = factory.createPRPAIN213109UV02MFMIMT700711UV01RegistrationEvent();
		PacPacienteDTO paciente = hospitalDAOMyBatis.obtenerPacPaciente((Integer)pac.get("pacienteId"));
		
		// Here the status object is attached only to the patient.
		CS statusCode =factory.createCS();
		statusCode.setCode("active");
		
		PRPAIN213109UV02MFMIMT700711UV01Subject2 subject1 = factory.createPRPAIN213109UV02MFMIMT700711UV01Subject2();
		subject1.setTypeCode(ParticipationTargetSubject.SBJ);
		PRPAMT213039UV02PatientEvent patientEvent = factory.createPRPAMT213039UV02PatientEvent();
		PRPAMT213039UV02Subject subject = factory.createPRPAMT213039UV02Subject();
		PRPAMT213039UV02Patient patient = factory.createPRPAMT213039UV02Patient();
		patient.setClassCode(RoleClassPatient.PAT);
		II curp = factory.createII();
		curp.setExtension(paciente.getCurp());
		patient.getId().add(curp);
		
		TEL telecom = factory.createTEL();
		telecom.getUse().add(TelecommunicationAddressUse.H);
		telecom.setValue("");
		patient.getTelecom().add(telecom);
		patient.setStatusCode(statusCode);		
		
		PRPAMT213039UV02Person person = factory.createPRPAMT213039UV02Person();
		person.setClassCode(EntityClassPerson.PSN);
		person.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		II id = factory.createII();
		id.setExtension( ((pac.get("folioPrograma")!= null)? pac.get("folioPrograma").toString() : "000000000000000000"));	
		person.setId(id);
		
		PQ quantity = factory.createPQ();
		quantity.setValue(((pac.get("clavePrograma")!= null)? pac.get("clavePrograma").toString() : "000000000000000000"));
		person.setQuantity(quantity);		
		// The name is an empty EN with search use and one empty prefix, so no personal name,
		// gender, birth time or birthplace is sent in updates.
		EN name = factory.createEN();
		name.getUse().add(EntityNameUse.SRCH);
		EnPrefix prefix1 = factory.createEnPrefix();
		name.getContent().add(factory.createENPrefix(prefix1));
		person.getName().add(name);
		
		person.getTelecom().add(telecom);		
		CE estadoCivil = factory.createCE();
		estadoCivil.setCode("");
		person.setMaritalStatusCode(estadoCivil);		
		CE nivelEducacion = factory.createCE();
		nivelEducacion.setCode("");
		person.setEducationLevelCode(nivelEducacion);
		CE discapacidad = factory.createCE();
		discapacidad.setCode("");
		person.setDisabilityCode(discapacidad);
		CE vivienda = factory.createCE();
		// The cast requires cveTipoOperacion to be a String or null; a value of any other type
		// throws ClassCastException.
		vivienda.setCode((String) pac.get("cveTipoOperacion"));
		person.setLivingArrangementCode(vivienda);
		CE religion = factory.createCE();
		religion.setCode("");
		person.setReligiousAffiliationCode(religion);
		CE etnia = factory.createCE();
		etnia.setCode("");
		person.getEthnicGroupCode().add(etnia);
		patient.setPatientPerson(factory.createPRPAMT213039UV02PatientPatientPerson(person));
		
		
		COCTMT150003UV03Organization organization =factory.createCOCTMT150003UV03Organization();
		II orgId =factory.createII();
		orgId.setRoot(((pac.get("claveDependencia")!= null)? pac.get("claveDependencia").toString() : "000000000000000000"));
		orgId.setExtension("NOM_ENT_SALUD");
		organization.getId().add(orgId);
		ON orgNom = factory.createON();
		orgNom.getUse().add(EntityNameUse.fromValue("SRCH"));
		EnPrefix prefix = factory.createEnPrefix();
		orgNom.getContent().add(factory.createENPrefix(prefix));
		organization.getName().add(orgNom);
		COCTMT150003UV03ContactParty contactParty = factory.createCOCTMT150003UV03ContactParty();
		contactParty.setClassCode(RoleClassContact.CON);
		contactParty.setContenido((pac.get("tipoBeneficiario")!= null)? pac.get("tipoBeneficiario").toString() : "0");
		organization.getContactParty().add(contactParty);
		organization.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		organization.setClassCode(EntityClassOrganization.ORG);
		
		patient.setProviderOrganization(factory.createPRPAMT213039UV02PatientProviderOrganization(organization));
		subject.setPatient(patient);
		patientEvent.getSubject().add(subject);
		subject1.setRole(patientEvent);
		registrationEvent.setSubject1(subject1);

		return registrationEvent;
	}
	
	// Nombre persona
	
		private EN nombrePersona(ObjectFactory factory, String nombre, String primerApellido, String segundoApellido){
			
			// Parts are added in this order, given name first, then the paternal and then the
			// maternal family name, and the serialized EN keeps that order.
			EN nombrePersonal =factory.createEN();
			EnGiven nombrePila =factory.createEnGiven();
			nombrePila.setContenido(nombre);
			EnFamily apellidoPaterno=factory.createEnFamily();
			apellidoPaterno.setContenido(primerApellido);
			EnFamily apellidoMaterno =factory.createEnFamily();
			apellidoMaterno.setContenido(segundoApellido);
			nombrePersonal.getContent().add(factory.createENGiven(nombrePila));
			nombrePersonal.getContent().add(factory.createENFamily(apellidoPaterno));
			nombrePersonal.getContent().add(factory.createENFamily(apellidoMaterno));
			
			return nombrePersonal;
		}
		
//	Informacion Host Receptor
// -- Receptor
	private MCCIMT023009UVReceiver getReceptor(ObjectFactory factory) {
		// Builds the receiver from literals only. It holds a device with a work-place telecom and
		// a software name, an agent organization with a literal root, extension and search-use
		// name, and a place with a fixed id root. Nothing here depends on the hospital or the
		// patients, so every message gets the same receiver.
		MCCIMT023009UVReceiver receiver = factory.createMCCIMT023009UVReceiver();
		MCCIMT023009UVDevice device = factory.createMCCIMT023009UVDevice();
		receiver.setTypeCode(CommunicationFunctionType.RCV);
		// -- Host Receptor
		// ---- Device
		device.setClassCode(EntityClassDevice.DEV);
		device.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		TEL hostReceptor = factory.createTEL();
		hostReceptor.getUse().add(TelecommunicationAddressUse.WP);
		hostReceptor.setValue("HOST_RECEPTOR");
		device.getTelecom().add(hostReceptor);
		SC softwareName = factory.createSC();
		softwareName.setMediaType("text/plain");
		softwareName.setRepresentation(BinaryDataEncoding.TXT);
		softwareName.setContenido("NOM_SOFT_DESTINO");
		device.setSoftwareName(softwareName);
		// ----Organizacion Agente
		MCCIMT023009UVAgent agent = factory.createMCCIMT023009UVAgent();
		agent.setClassCode(RoleClassAgent.CON);
		MCCIMT023009UVOrganization organization = factory.createMCCIMT023009UVOrganization();
		organization.setClassCode(EntityClassOrganization.ORG);
		organization.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		II oidEntidadDestino = factory.createII();
		oidEntidadDestino.setRoot("OID_ENT_DESTINO");
		oidEntidadDestino.setExtension("CLV_ENT_DESTINO");
		organization.getId().add(oidEntidadDestino);
		EN nombreOrg = factory.createEN();
		nombreOrg.getUse().add(EntityNameUse.fromValue("SRCH"));
		nombreOrg.getContent().add("NOM_ENT_SALUD_DESTINO");
		organization.getName().add(nombreOrg);
		agent.setRepresentedOrganization(factory.createMCCIMT023009UVAgentRepresentedOrganization(organization));
		device.setAsAgent(factory.createMCCIMT023009UVDeviceAsAgent(agent));
		// ----Lugar
		MCCIMT023009UVLocatedEntity locatedEntity = factory.createMCCIMT023009UVLocatedEntity();
		MCCIMT023009UVPlace place = factory.createMCCIMT023009UVPlace();
		place.setClassCode(EntityClassPlace.PLC);
		place.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		II locationId = factory.createII();
		locationId.setRoot("2.16.840.1.113883.5.16");
		place.getId().add(locationId);
		EN nombreLugar = factory.createEN();
		nombreLugar.getUse().add(EntityNameUse.fromValue("SRCH"));
		nombreLugar.getContent().add("UBICACIoN_SRV_DESTINO");
		place.getName().add(nombreLugar);
		locatedEntity.setClassCode(RoleClassLocatedEntity.LOCE);
		locatedEntity.setLocation(factory.createMCCIMT023009UVLocatedEntityLocation(place));
		device.getAsLocatedEntity().add(locatedEntity);
		receiver.setDevice(device);
		return receiver;
	}
	//Informacion Host Emisor
    //-- Emisor
	private MCCIMT023009UVSender getEmisor(ObjectFactory factory, HospitalDTO hospital) {
		// Same shape as getReceptor, but with the sender type code and origin literals. The only
		// runtime value is the hospital name, added as text content of the organization name.
		MCCIMT023009UVSender sender = factory.createMCCIMT023009UVSender();
		MCCIMT023009UVDevice device = factory.createMCCIMT023009UVDevice();
		sender.setTypeCode(CommunicationFunctionType.SND);
		//-- Host Emisor
		// ---- Device
		device.setClassCode(EntityClassDevice.DEV);
		device.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		TEL hostEmisor = factory.createTEL();
		hostEmisor.getUse().add(TelecommunicationAddressUse.WP);
		hostEmisor.setValue("HOST_EMISOR");
		device.getTelecom().add(hostEmisor);
		SC softwareName = factory.createSC();
		softwareName.setMediaType("text/plain");
		softwareName.setRepresentation(BinaryDataEncoding.TXT);
		softwareName.setContenido("Gestión Universal de la Salud (GUS)");
		device.setSoftwareName(softwareName);
		// ----Organizacion Agente
		MCCIMT023009UVAgent agent = factory.createMCCIMT023009UVAgent();
		agent.setClassCode(RoleClassAgent.CON);
		MCCIMT023009UVOrganization organization = factory.createMCCIMT023009UVOrganization();
		organization.setClassCode(EntityClassOrganization.ORG);
		organization.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		II oidEntidadDestino = factory.createII();
		oidEntidadDestino.setRoot("OID_ENT_ORIGEN");
		oidEntidadDestino.setExtension("CLV_ENT_ORIGEN");
		organization.getId().add(oidEntidadDestino);
		EN nombreOrg = factory.createEN();
		nombreOrg.getUse().add(EntityNameUse.fromValue("SRCH"));
		nombreOrg.getContent().add(hospital.getNombre());
		organization.getName().add(nombreOrg);
		agent.setRepresentedOrganization(factory.createMCCIMT023009UVAgentRepresentedOrganization(organization));
		device.setAsAgent(factory.createMCCIMT023009UVDeviceAsAgent(agent));
		// ----Lugar
		MCCIMT023009UVLocatedEntity locatedEntity = factory.createMCCIMT023009UVLocatedEntity();
		MCCIMT023009UVPlace place = factory.createMCCIMT023009UVPlace();
		place.setClassCode(EntityClassPlace.PLC);
		place.setDeterminerCode(EntityDeterminerSpecific.INSTANCE);
		II locationId = factory.createII();
		locationId.setRoot("2.16.840.1.113883.5.16");
		place.getId().add(locationId);
		EN nombreLugar = factory.createEN();
		nombreLugar.getUse().add(EntityNameUse.fromValue("SRCH"));
		nombreLugar.getContent().add("UBICACIoN_SRV_ORIGEN");
		place.getName().add(nombreLugar);
		locatedEntity.setClassCode(RoleClassLocatedEntity.LOCE);
		locatedEntity.setLocation(factory.createMCCIMT023009UVLocatedEntityLocation(place));
		device.getAsLocatedEntity().add(locatedEntity);
		sender.setDevice(device);
		return sender;
	}

	/**
	 * Checks, in order, that the user's hospital is found, that the patient exists and that the
	 * patient has a record at that hospital, then returns the patient DTO. Failures are signalled
	 * by RuntimeException messages the caller can tell apart: an authentication text, P for a
	 * missing patient and E for a missing record.
	 */
	@Override
	public PacPacienteDTO validarPacienteHospital(int pacienteId) throws RuntimeException {
		
		HospitalDTO hospitalUsuario = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		if(hospitalUsuario == null) throw new RuntimeException("Error de autenticación.");
		
		PacPacienteDTO paciente = hospitalDAOMyBatis.obtenPaciente(pacienteId);
		
		if(paciente == null) throw new RuntimeException("P");
		// validar que existe expediente en el hospital del usuario
		if(intercambioCronicosDAO.obtenerExpediente(hospitalUsuario.getHospitalId(), pacienteId).size() == 0) throw new RuntimeException("E");
		
		
		return paciente;
	}
	
	private  String completarCadena(String telefono) {
		if(telefono == null) return null;
		
		StringBuilder complemento = new StringBuilder();
		complemento.append("+");
		for(int i = 0; i < 12 - telefono.length(); i++)
			complemento.append("0");
		
		return complemento.toString() + telefono;
	}
	
	/**
	 * Returns the preview list of sends for the user's hospital and the patient in dto, wrapped
	 * under the key lista with the shared OK status. A null dto throws before the query runs.
	 */
	@Override
	public RespuestaGenerica mostrarPrevisualizacion(DatosPacienteDTO dto) {
		
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		
		return new RespuestaGenerica(OK, msjOK, "lista" ,pgsDAO.visualizacionEnvios(hospital.getHospitalId(), dto.getPacienteId()));
	}
	
	/**
	 * claveDependencia and claveDependenciaMybatis both return the same HospitalDTO lookup that
	 * the message builders use.
	 */
	@Override
	public HospitalDTO claveDependencia() {
		
		return hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		
	}
	
	@Override
	public HospitalDTO claveDependenciaMybatis() {
		
		return hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
		
	}

	/**
	 * Never throws: any exception, including a failed hospital lookup or a non-numeric role, is
	 * turned into an ERROR response carrying the exception message. On success, the mapper's
	 * Integer is returned under the key T0.
	 */
	@Override
	public RespuestaGenerica validarPGS() {
		try {
			HospitalDTO hspUser = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
			Integer aux = psGDAO.validarPGS( hspUser.getHospitalId());
			return new RespuestaGenerica(OK, msjOK, "T0", aux);
		} catch (Exception e) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}
	}
	
//	 Genera un registro de terminacion para los programas de pacientes cuya fecha fin ya paso
//	 y que aun no tienen tipo de registro 2.
	
	public void generaTerminaciones() {		
		// Goes through every program returned by obtenerProgramasPacientes. For each of its
		// movements that is not already of type 2 and whose fechaFin is in the past, it saves a
		// new copy with tipoRegistroProgramaId 2. A null or empty list at either level is simply
		// skipped.
		List<Map> programasPacientes = pgsDAO.obtenerProgramasPacientes();		
		if(null!=programasPacientes && !programasPacientes.isEmpty() ) {
			for(Map programa: programasPacientes) {	
				List<Map> listaMovimientosPrograma = pgsDAO.obtenerMovimientoPrograma(programa);
				if(null!=listaMovimientosPrograma &&  !listaMovimientosPrograma.isEmpty()) {
					for(Map movimientoPrograma:listaMovimientosPrograma ) {
						// The comparison uses equals on the value. A null tipoRegistroProgramaId
						// raises NullPointerException, and a non-Integer value raises
						// ClassCastException.
						if(!((Integer)movimientoPrograma.get("tipoRegistroProgramaId")).equals(new Integer(2))) {
							// The current time is taken once per movement. Date.after is strict,
							// so a fechaFin equal to the current instant is not yet treated as
							// expired, while one a millisecond earlier is.
							Date fechaActual =  new Date();
							Date fechaFinPrograma = (Date) movimientoPrograma.get("fechaFin");
							if(fechaActual.after(fechaFinPrograma)) {
								Date fechaInicioPrograma = (Date) movimientoPrograma.get("fechaInicio");							
								PacProgramaDTO temp = new PacProgramaDTO();
								
								// The copy keeps the movement's dates and keys, but is stamped
								// with the current time, the authenticated user name and the
								// assigned status constant.
								temp.setNomCatTipoDerechohabienciaId((Integer)movimientoPrograma.get("tipoDerechoHabienciaId"));
								// Each qualifying movement runs its own query to load the patient
								// DTO.
								temp.setPacPaciente(hospitalDAOMyBatis.obtenerPacPaciente((Integer)movimientoPrograma.get("idPaciente")));
								temp.setPacienteId((Integer)movimientoPrograma.get("idPaciente"));
								temp.setTipoRegistroProgramaId(2);
								temp.setFechaInicio(fechaInicioPrograma);
								temp.setFechaFin(fechaFinPrograma);
								// String.valueOf on a null map value returns the four-letter text
								// null, so a missing cvePrograma, cveDependencia or folioPrograma
								// is stored as that text. numeroAfiliacion and numeroPoliza use
								// Objects.toString with a null default and stay null.
								temp.setCvePrograma(String.valueOf(movimientoPrograma.get("cvePrograma")));
								temp.setCveDependencia(String.valueOf(movimientoPrograma.get("cveDependencia")));
								temp.setNumeroAfiliacion(Objects.toString(movimientoPrograma.get("numeroAfiliacion"), null));
								temp.setNumeroPoliza(Objects.toString(movimientoPrograma.get("numeroPoliza"), null));
								temp.setFolioPrograma(String.valueOf(movimientoPrograma.get("folioPrograma")));
								temp.setFechaRegistro(new Date());
								temp.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
								temp.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
								
								// Saved through pacProgramaDAO; when called from getActualizacion,
								// this runs inside that method's transaction.
								pacProgramaDAO.guardarPacPrograma(temp);
								
							}
						}											
					}
				}
			}
		}


	}
	
}
