/*
 * Registry that JAXB consults to create each bound class and to learn the element declarations
 * behind the JAXBElement reference fields. The plain create methods only call constructors. Each
 * XmlElementDecl method pairs a name and a namespace with a value class and, for all but the root
 * message, a scope class. JAXB matches an XmlElementRef field to the declaration whose name,
 * namespace and scope fit. Code that sets such a field should therefore take its JAXBElement from
 * the matching method here, so that the wrapper's name agrees.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the org.hl7.v3.pgs classes and of the JAXB elements that wrap them.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB instantiates the registry itself, so it needs a public constructor without arguments.
     */
    public ObjectFactory() {
    }

    /**
     * For the classes whose code appears here, a new instance has every field null, and list
     * fields come into being on the first call of their getter.
     */
    public AD createAD() {
        return new AD();
    }

    public AdxpCity createAdxpCity() {
        return new AdxpCity();
    }

    public AdxpCountry createAdxpCountry() {
        return new AdxpCountry();
    }

    public AdxpState createAdxpState() {
        return new AdxpState();
    }

    public CD createCD() {
        return new CD();
    }

    public CE createCE() {
        return new CE();
    }

    public COCTMT150003UV03ContactParty createCOCTMT150003UV03ContactParty() {
        return new COCTMT150003UV03ContactParty();
    }

    public COCTMT150003UV03Organization createCOCTMT150003UV03Organization() {
        return new COCTMT150003UV03Organization();
    }

    public COCTMT710007UV07Place createCOCTMT710007UV07Place() {
        return new COCTMT710007UV07Place();
    }

    public CS createCS() {
        return new CS();
    }

    public ED createED() {
        return new ED();
    }

    public EN createEN() {
        return new EN();
    }

    public EnFamily createEnFamily() {
        return new EnFamily();
    }

    public EnGiven createEnGiven() {
        return new EnGiven();
    }

    public EnPrefix createEnPrefix() {
        return new EnPrefix();
    }

    public II createII() {
        return new II();
    }

    public INT createINT() {
        return new INT();
    }

    public IVLTS createIVLTS() {
        return new IVLTS();
    }

    public MCCIMT023009UVAgent createMCCIMT023009UVAgent() {
        return new MCCIMT023009UVAgent();
    }

    public MCCIMT023009UVDevice createMCCIMT023009UVDevice() {
        return new MCCIMT023009UVDevice();
    }

    public MCCIMT023009UVLocatedEntity createMCCIMT023009UVLocatedEntity() {
        return new MCCIMT023009UVLocatedEntity();
    }

    public MCCIMT023009UVOrganization createMCCIMT023009UVOrganization() {
        return new MCCIMT023009UVOrganization();
    }

    public MCCIMT023009UVPlace createMCCIMT023009UVPlace() {
        return new MCCIMT023009UVPlace();
    }

    public MCCIMT023009UVReceiver createMCCIMT023009UVReceiver() {
        return new MCCIMT023009UVReceiver();
    }

    public MCCIMT023009UVSender createMCCIMT023009UVSender() {
        return new MCCIMT023009UVSender();
    }

    public ON createON() {
        return new ON();
    }

    public PQ createPQ() {
        return new PQ();
    }

    /**
     * Returns the bare root message object. To marshal it, wrap it with createPRPAIN213109UV02
     * below.
     */
    public PRPAIN213109UV02MCCIMT023009UVMessage createPRPAIN213109UV02MCCIMT023009UVMessage() {
        return new PRPAIN213109UV02MCCIMT023009UVMessage();
    }

    public PRPAIN213109UV02MFMIMT700711UV01ControlActProcess createPRPAIN213109UV02MFMIMT700711UV01ControlActProcess() {
        return new PRPAIN213109UV02MFMIMT700711UV01ControlActProcess();
    }

    public PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent createPRPAIN213109UV02MFMIMT700711UV01RegistrationEvent() {
        return new PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent();
    }

    public PRPAIN213109UV02MFMIMT700711UV01Subject1 createPRPAIN213109UV02MFMIMT700711UV01Subject1() {
        return new PRPAIN213109UV02MFMIMT700711UV01Subject1();
    }

    public PRPAIN213109UV02MFMIMT700711UV01Subject2 createPRPAIN213109UV02MFMIMT700711UV01Subject2() {
        return new PRPAIN213109UV02MFMIMT700711UV01Subject2();
    }

    public PRPAMT213039UV02Birthplace createPRPAMT213039UV02Birthplace() {
        return new PRPAMT213039UV02Birthplace();
    }

    public PRPAMT213039UV02Patient createPRPAMT213039UV02Patient() {
        return new PRPAMT213039UV02Patient();
    }

    public PRPAMT213039UV02PatientEvent createPRPAMT213039UV02PatientEvent() {
        return new PRPAMT213039UV02PatientEvent();
    }

    public PRPAMT213039UV02Person createPRPAMT213039UV02Person() {
        return new PRPAMT213039UV02Person();
    }

    public PRPAMT213039UV02Subject createPRPAMT213039UV02Subject() {
        return new PRPAMT213039UV02Subject();
    }

    public SC createSC() {
        return new SC();
    }

    public TEL createTEL() {
        return new TEL();
    }

    public TS createTS() {
        return new TS();
    }

    /**
     * The only global declaration here: the scope argument is null, so the wrapper is valid at top
     * level. Marshalling createPRPAIN213109UV02(msg) writes a PRPA_IN213109UV02 element in the
     * urn:hl7-org:v3 namespace.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "PRPA_IN213109UV02")
    public JAXBElement<PRPAIN213109UV02MCCIMT023009UVMessage> createPRPAIN213109UV02(PRPAIN213109UV02MCCIMT023009UVMessage value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "PRPA_IN213109UV02"), PRPAIN213109UV02MCCIMT023009UVMessage.class, null, value);
    }

    /**
     * The namespace URI is empty, so birthPlaceForPlace is written with no namespace. It applies
     * only inside PRPAMT213039UV02Birthplace, the declared scope.
     */
    @XmlElementDecl(namespace = "", name = "birthPlaceForPlace", scope = PRPAMT213039UV02Birthplace.class)
    public JAXBElement<COCTMT710007UV07Place> createPRPAMT213039UV02BirthplaceBirthPlaceForPlace(COCTMT710007UV07Place value) {
        // The scope argument repeats the annotation's scope class, so the wrapper is recognised
        // when it is set inside a Birthplace.
        return new JAXBElement<>(new QName("", "birthPlaceForPlace"), COCTMT710007UV07Place.class, PRPAMT213039UV02Birthplace.class, value);
    }

    /**
     * patientPerson and providerOrganization share one scope class but have different names. JAXB
     * tells them apart by the QName in the wrapper, not by the value class.
     */
    @XmlElementDecl(namespace = "", name = "patientPerson", scope = PRPAMT213039UV02Patient.class)
    public JAXBElement<PRPAMT213039UV02Person> createPRPAMT213039UV02PatientPatientPerson(PRPAMT213039UV02Person value) {
        return new JAXBElement<>(new QName("", "patientPerson"), PRPAMT213039UV02Person.class, PRPAMT213039UV02Patient.class, value);
    }

    @XmlElementDecl(namespace = "", name = "providerOrganization", scope = PRPAMT213039UV02Patient.class)
    public JAXBElement<COCTMT150003UV03Organization> createPRPAMT213039UV02PatientProviderOrganization(COCTMT150003UV03Organization value) {
        return new JAXBElement<>(new QName("", "providerOrganization"), COCTMT150003UV03Organization.class, PRPAMT213039UV02Patient.class, value);
    }

    /**
     * Declares assignedPerson with an empty namespace, scoped to COCTMT090100UV01AssignedPerson.
     */
    @XmlElementDecl(namespace = "", name = "assignedPerson", scope = COCTMT090100UV01AssignedPerson.class)
    public JAXBElement<COCTMT090100UV01Person> createCOCTMT090100UV01AssignedPersonAssignedPerson(COCTMT090100UV01Person value) {
        return new JAXBElement<>(new QName("", "assignedPerson"), COCTMT090100UV01Person.class, COCTMT090100UV01AssignedPerson.class, value);
    }

    /**
     * This representedOrganization has an empty namespace and its own scope. The declaration built
     * by createMCCIMT023009UVAgentRepresentedOrganization uses the HL7 namespace, so the one local
     * name maps to two declarations that differ in namespace and scope.
     */
    @XmlElementDecl(namespace = "", name = "representedOrganization", scope = COCTMT090100UV01AssignedPerson.class)
    public JAXBElement<COCTMT150000UV02Organization> createCOCTMT090100UV01AssignedPersonRepresentedOrganization(COCTMT150000UV02Organization value) {
        return new JAXBElement<>(new QName("", "representedOrganization"), COCTMT150000UV02Organization.class, COCTMT090100UV01AssignedPerson.class, value);
    }

    /**
     * Reuses COCTMT150003UV03Organization, the value class of providerOrganization, under a
     * different name and scope.
     */
    @XmlElementDecl(namespace = "", name = "issuingOrganization", scope = COCTMT090100UV01LicensedEntity.class)
    public JAXBElement<COCTMT150003UV03Organization> createCOCTMT090100UV01LicensedEntityIssuingOrganization(COCTMT150003UV03Organization value) {
        return new JAXBElement<>(new QName("", "issuingOrganization"), COCTMT150003UV03Organization.class, COCTMT090100UV01LicensedEntity.class, value);
    }

    /**
     * city and state are address parts declared in the HL7 namespace and scoped to AD.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "city", scope = AD.class)
    public JAXBElement<AdxpCity> createADCity(AdxpCity value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "city"), AdxpCity.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "state", scope = AD.class)
    public JAXBElement<AdxpState> createADState(AdxpState value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "state"), AdxpState.class, AD.class, value);
    }

    /**
     * These three names are exactly the ones in EN's XmlElementRefs. For example, putting
     * createENGiven(g), then " ", then createENFamily(f) into EN.getContent() writes a given
     * element, a space, and then a family element.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "family", scope = EN.class)
    public JAXBElement<EnFamily> createENFamily(EnFamily value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "family"), EnFamily.class, EN.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "given", scope = EN.class)
    public JAXBElement<EnGiven> createENGiven(EnGiven value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "given"), EnGiven.class, EN.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "prefix", scope = EN.class)
    public JAXBElement<EnPrefix> createENPrefix(EnPrefix value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "prefix"), EnPrefix.class, EN.class, value);
    }

    /**
     * Scoped to MCCIMT023009UVDevice; this is the declaration that the device's asAgent reference
     * resolves to.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "asAgent", scope = MCCIMT023009UVDevice.class)
    public JAXBElement<MCCIMT023009UVAgent> createMCCIMT023009UVDeviceAsAgent(MCCIMT023009UVAgent value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "asAgent"), MCCIMT023009UVAgent.class, MCCIMT023009UVDevice.class, value);
    }

    /**
     * Supplies the wrapper that MCCIMT023009UVAgent.setRepresentedOrganization expects: the HL7
     * namespace with the agent as scope.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "representedOrganization", scope = MCCIMT023009UVAgent.class)
    public JAXBElement<MCCIMT023009UVOrganization> createMCCIMT023009UVAgentRepresentedOrganization(MCCIMT023009UVOrganization value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "representedOrganization"), MCCIMT023009UVOrganization.class, MCCIMT023009UVAgent.class, value);
    }

    /**
     * Declares location in the HL7 namespace within MCCIMT023009UVLocatedEntity, matching that
     * class's location reference field.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "location", scope = MCCIMT023009UVLocatedEntity.class)
    public JAXBElement<MCCIMT023009UVPlace> createMCCIMT023009UVLocatedEntityLocation(MCCIMT023009UVPlace value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "location"), MCCIMT023009UVPlace.class, MCCIMT023009UVLocatedEntity.class, value);
    }

}
