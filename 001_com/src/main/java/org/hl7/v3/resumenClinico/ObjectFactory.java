/*
 * Builds every bound class of this package and wraps values in JAXBElement so they can be written
 * under a chosen element name. The plain create methods each return a new, empty object. The
 * annotated create methods pair a value with a QName in the urn:hl7-org:v3 namespace and, except
 * for ClinicalDocument, a scope class. JAXB reads the @XmlRegistry and @XmlElementDecl annotations
 * when the package context is built. Those declarations are what let the @XmlElementRef lists in
 * EN, IVLTS and IVLPQ map names such as family, low or center to Java types when reading and
 * writing.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the org.hl7.v3.resumenClinico classes and of the JAXB elements that wrap them.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry by reflection, so this public no-argument constructor must remain.
     * The class holds no state, so every instance behaves the same.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain factory method only calls the no-argument constructor. The result has every
     * single-valued field null and creates its lists when their getters are first called. Every
     * call returns a new object, so two results never share state. The address-part objects
     * created below get an element name inside an address only once wrapped by the matching
     * createAD method further down.
     */
    public AD createAD() {
        return new AD();
    }

    public AdxpCountry createAdxpCountry() {
        return new AdxpCountry();
    }

    public AdxpCounty createAdxpCounty() {
        return new AdxpCounty();
    }

    public AdxpDeliveryInstallationArea createAdxpDeliveryInstallationArea() {
        return new AdxpDeliveryInstallationArea();
    }

    public AdxpDeliveryInstallationType createAdxpDeliveryInstallationType() {
        return new AdxpDeliveryInstallationType();
    }

    public AdxpHouseNumber createAdxpHouseNumber() {
        return new AdxpHouseNumber();
    }

    public AdxpHouseNumberNumeric createAdxpHouseNumberNumeric() {
        return new AdxpHouseNumberNumeric();
    }

    public AdxpPostalCode createAdxpPostalCode() {
        return new AdxpPostalCode();
    }

    public AdxpPrecinct createAdxpPrecinct() {
        return new AdxpPrecinct();
    }

    public AdxpState createAdxpState() {
        return new AdxpState();
    }

    public AdxpStreetName createAdxpStreetName() {
        return new AdxpStreetName();
    }

    public AdxpStreetNameType createAdxpStreetNameType() {
        return new AdxpStreetNameType();
    }

    public AdxpUnitID createAdxpUnitID() {
        return new AdxpUnitID();
    }

    public AdxpUnitType createAdxpUnitType() {
        return new AdxpUnitType();
    }

    /**
     * createCD, createCE, createCV and createCS all return objects carrying originalText, code,
     * codeSystem, codeSystemName and displayName. This holds because CE extends CD, CV extends CE
     * and CS extends CV without adding fields. The four differ only in Java type and the XmlType
     * name they are bound to.
     */
    public CD createCD() {
        return new CD();
    }

    public CE createCE() {
        return new CE();
    }

    public CS createCS() {
        return new CS();
    }

    public CV createCV() {
        return new CV();
    }

    /**
     * A new ED has a null content list until setContenido is called. Calling setContenido with
     * null then leaves the list empty rather than null.
     */
    public ED createED() {
        return new ED();
    }

    public EIVLEvent createEIVLEvent() {
        return new EIVLEvent();
    }

    /**
     * A new EN starts with no content. Its parts are added through getContent() as plain strings,
     * or as elements built by createENFamily and createENGiven, whose wrapper supplies the family
     * or given tag.
     */
    public EN createEN() {
        return new EN();
    }

    /**
     * EnFamily and EnGiven add nothing to ENXP, so their text comes from the inherited content.
     * The wrapper built later keeps a reference to this same object, so text set after wrapping
     * still appears in the output.
     */
    public EnFamily createEnFamily() {
        return new EnFamily();
    }

    public EnGiven createEnGiven() {
        return new EnGiven();
    }

    public II createII() {
        return new II();
    }

    public INT createINT() {
        return new INT();
    }

    /**
     * A new IVLPQ has an empty center list once getRest is called. Fill it only with elements from
     * createIVLPQCenter.
     */
    public IVLPQ createIVLPQ() {
        return new IVLPQ();
    }

    /**
     * A new IVLTS carries no bounds. Fill its rest list with createIVLTSLow, createIVLTSHigh and
     * createIVLTSCenter elements.
     */
    public IVLTS createIVLTS() {
        return new IVLTS();
    }

    /**
     * IVXBTS is the value type of both low and high, so one factory method serves both. The
     * element name is chosen afterwards by which wrapper method the object is passed to.
     */
    public IVXBTS createIVXBTS() {
        return new IVXBTS();
    }

    public ON createON() {
        return new ON();
    }

    public PN createPN() {
        return new PN();
    }

    /**
     * Every POCDMT000040 object built from here on starts with null single-valued members and
     * lazily created lists. For example, a new Act has no code, and it has an empty performer list
     * once getPerformer is first called.
     */
    public POCDMT000040Act createPOCDMT000040Act() {
        return new POCDMT000040Act();
    }

    public POCDMT000040AssignedAuthor createPOCDMT000040AssignedAuthor() {
        return new POCDMT000040AssignedAuthor();
    }

    public POCDMT000040AssignedCustodian createPOCDMT000040AssignedCustodian() {
        return new POCDMT000040AssignedCustodian();
    }

    public POCDMT000040AssignedEntity createPOCDMT000040AssignedEntity() {
        return new POCDMT000040AssignedEntity();
    }

    public POCDMT000040Author createPOCDMT000040Author() {
        return new POCDMT000040Author();
    }

    public POCDMT000040AuthoringDevice createPOCDMT000040AuthoringDevice() {
        return new POCDMT000040AuthoringDevice();
    }

    public POCDMT000040Birthplace createPOCDMT000040Birthplace() {
        return new POCDMT000040Birthplace();
    }

    /**
     * A ClinicalDocument from here is only an object tree. To write it as a document root, pass it
     * to createClinicalDocument, which supplies the ClinicalDocument element name and namespace.
     */
    public POCDMT000040ClinicalDocument createPOCDMT000040ClinicalDocument() {
        return new POCDMT000040ClinicalDocument();
    }

    public POCDMT000040Component1 createPOCDMT000040Component1() {
        return new POCDMT000040Component1();
    }

    public POCDMT000040Component2 createPOCDMT000040Component2() {
        return new POCDMT000040Component2();
    }

    public POCDMT000040Component3 createPOCDMT000040Component3() {
        return new POCDMT000040Component3();
    }

    public POCDMT000040Component4 createPOCDMT000040Component4() {
        return new POCDMT000040Component4();
    }

    public POCDMT000040Consumable createPOCDMT000040Consumable() {
        return new POCDMT000040Consumable();
    }

    public POCDMT000040Custodian createPOCDMT000040Custodian() {
        return new POCDMT000040Custodian();
    }

    public POCDMT000040CustodianOrganization createPOCDMT000040CustodianOrganization() {
        return new POCDMT000040CustodianOrganization();
    }

    public POCDMT000040DataEnterer createPOCDMT000040DataEnterer() {
        return new POCDMT000040DataEnterer();
    }

    public POCDMT000040DocumentationOf createPOCDMT000040DocumentationOf() {
        return new POCDMT000040DocumentationOf();
    }

    public POCDMT000040EncompassingEncounter createPOCDMT000040EncompassingEncounter() {
        return new POCDMT000040EncompassingEncounter();
    }

    public POCDMT000040Entry createPOCDMT000040Entry() {
        return new POCDMT000040Entry();
    }

    public POCDMT000040EntryRelationship createPOCDMT000040EntryRelationship() {
        return new POCDMT000040EntryRelationship();
    }

    public POCDMT000040Guardian createPOCDMT000040Guardian() {
        return new POCDMT000040Guardian();
    }

    public POCDMT000040HealthCareFacility createPOCDMT000040HealthCareFacility() {
        return new POCDMT000040HealthCareFacility();
    }

    public POCDMT000040InfrastructureRootTypeId createPOCDMT000040InfrastructureRootTypeId() {
        return new POCDMT000040InfrastructureRootTypeId();
    }

    public POCDMT000040LegalAuthenticator createPOCDMT000040LegalAuthenticator() {
        return new POCDMT000040LegalAuthenticator();
    }

    public POCDMT000040Location createPOCDMT000040Location() {
        return new POCDMT000040Location();
    }

    public POCDMT000040ManufacturedProduct createPOCDMT000040ManufacturedProduct() {
        return new POCDMT000040ManufacturedProduct();
    }

    public POCDMT000040Material createPOCDMT000040Material() {
        return new POCDMT000040Material();
    }

    public POCDMT000040Observation createPOCDMT000040Observation() {
        return new POCDMT000040Observation();
    }

    public POCDMT000040ObservationRange createPOCDMT000040ObservationRange() {
        return new POCDMT000040ObservationRange();
    }

    public POCDMT000040Organization createPOCDMT000040Organization() {
        return new POCDMT000040Organization();
    }

    public POCDMT000040Organizer createPOCDMT000040Organizer() {
        return new POCDMT000040Organizer();
    }

    public POCDMT000040Participant2 createPOCDMT000040Participant2() {
        return new POCDMT000040Participant2();
    }

    public POCDMT000040ParticipantRole createPOCDMT000040ParticipantRole() {
        return new POCDMT000040ParticipantRole();
    }

    public POCDMT000040Patient createPOCDMT000040Patient() {
        return new POCDMT000040Patient();
    }

    public POCDMT000040PatientRole createPOCDMT000040PatientRole() {
        return new POCDMT000040PatientRole();
    }

    public POCDMT000040Performer1 createPOCDMT000040Performer1() {
        return new POCDMT000040Performer1();
    }

    public POCDMT000040Performer2 createPOCDMT000040Performer2() {
        return new POCDMT000040Performer2();
    }

    public POCDMT000040Person createPOCDMT000040Person() {
        return new POCDMT000040Person();
    }

    public POCDMT000040Place createPOCDMT000040Place() {
        return new POCDMT000040Place();
    }

    public POCDMT000040Procedure createPOCDMT000040Procedure() {
        return new POCDMT000040Procedure();
    }

    public POCDMT000040RecordTarget createPOCDMT000040RecordTarget() {
        return new POCDMT000040RecordTarget();
    }

    public POCDMT000040ReferenceRange createPOCDMT000040ReferenceRange() {
        return new POCDMT000040ReferenceRange();
    }

    public POCDMT000040RelatedSubject createPOCDMT000040RelatedSubject() {
        return new POCDMT000040RelatedSubject();
    }

    public POCDMT000040ResponsibleParty createPOCDMT000040ResponsibleParty() {
        return new POCDMT000040ResponsibleParty();
    }

    public POCDMT000040Section createPOCDMT000040Section() {
        return new POCDMT000040Section();
    }

    public POCDMT000040ServiceEvent createPOCDMT000040ServiceEvent() {
        return new POCDMT000040ServiceEvent();
    }

    public POCDMT000040StructuredBody createPOCDMT000040StructuredBody() {
        return new POCDMT000040StructuredBody();
    }

    public POCDMT000040Subject createPOCDMT000040Subject() {
        return new POCDMT000040Subject();
    }

    public POCDMT000040SubstanceAdministration createPOCDMT000040SubstanceAdministration() {
        return new POCDMT000040SubstanceAdministration();
    }

    public PQ createPQ() {
        return new PQ();
    }

    public SC createSC() {
        return new SC();
    }

    public ST createST() {
        return new ST();
    }

    /**
     * The paragraph and table objects, and the thead, tbody, tr and td table parts, are all built
     * empty here. Of these, only paragraph and table have element wrappers in this class.
     */
    public StrucDocParagraph createStrucDocParagraph() {
        return new StrucDocParagraph();
    }

    public StrucDocTable createStrucDocTable() {
        return new StrucDocTable();
    }

    public StrucDocTbody createStrucDocTbody() {
        return new StrucDocTbody();
    }

    public StrucDocTd createStrucDocTd() {
        return new StrucDocTd();
    }

    public StrucDocText createStrucDocText() {
        return new StrucDocText();
    }

    public StrucDocThead createStrucDocThead() {
        return new StrucDocThead();
    }

    public StrucDocTr createStrucDocTr() {
        return new StrucDocTr();
    }

    public TEL createTEL() {
        return new TEL();
    }

    public TS createTS() {
        return new TS();
    }

    /**
     * Declared without a scope, so this element is global. It is the only declaration in this
     * class without a scope, which makes it the one usable as a document's root element.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "ClinicalDocument")
    public JAXBElement<POCDMT000040ClinicalDocument> createClinicalDocument(POCDMT000040ClinicalDocument value) {
        // The null declared scope marks the element as global, in line with the annotation above.
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "ClinicalDocument"), POCDMT000040ClinicalDocument.class, null, value);
    }

    /**
     * The address-part declarations from here through country are each scoped to AD, so their
     * names are recognized only inside AD content. Each builds its QName in urn:hl7-org:v3 and
     * passes the part's own class as the declared type. Example: createADStreetName(s) returns an
     * element written as streetName whose value is the same object s.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "streetNameType", scope = AD.class)
    public JAXBElement<AdxpStreetNameType> createADStreetNameType(AdxpStreetNameType value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "streetNameType"), AdxpStreetNameType.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "streetName", scope = AD.class)
    public JAXBElement<AdxpStreetName> createADStreetName(AdxpStreetName value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "streetName"), AdxpStreetName.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "houseNumberNumeric", scope = AD.class)
    public JAXBElement<AdxpHouseNumberNumeric> createADHouseNumberNumeric(AdxpHouseNumberNumeric value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "houseNumberNumeric"), AdxpHouseNumberNumeric.class, AD.class, value);
    }

    /**
     * houseNumber and houseNumberNumeric are separate declarations with separate value classes.
     * The method chosen decides which of the two tags appears in the output.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "houseNumber", scope = AD.class)
    public JAXBElement<AdxpHouseNumber> createADHouseNumber(AdxpHouseNumber value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "houseNumber"), AdxpHouseNumber.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "unitID", scope = AD.class)
    public JAXBElement<AdxpUnitID> createADUnitID(AdxpUnitID value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "unitID"), AdxpUnitID.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "unitType", scope = AD.class)
    public JAXBElement<AdxpUnitType> createADUnitType(AdxpUnitType value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "unitType"), AdxpUnitType.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "deliveryInstallationType", scope = AD.class)
    public JAXBElement<AdxpDeliveryInstallationType> createADDeliveryInstallationType(AdxpDeliveryInstallationType value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "deliveryInstallationType"), AdxpDeliveryInstallationType.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "deliveryInstallationArea", scope = AD.class)
    public JAXBElement<AdxpDeliveryInstallationArea> createADDeliveryInstallationArea(AdxpDeliveryInstallationArea value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "deliveryInstallationArea"), AdxpDeliveryInstallationArea.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "precinct", scope = AD.class)
    public JAXBElement<AdxpPrecinct> createADPrecinct(AdxpPrecinct value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "precinct"), AdxpPrecinct.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "county", scope = AD.class)
    public JAXBElement<AdxpCounty> createADCounty(AdxpCounty value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "county"), AdxpCounty.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "state", scope = AD.class)
    public JAXBElement<AdxpState> createADState(AdxpState value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "state"), AdxpState.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "postalCode", scope = AD.class)
    public JAXBElement<AdxpPostalCode> createADPostalCode(AdxpPostalCode value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "postalCode"), AdxpPostalCode.class, AD.class, value);
    }

    /**
     * The last AD-scoped declaration. Every address-part class created above has exactly one
     * wrapper method here.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "country", scope = AD.class)
    public JAXBElement<AdxpCountry> createADCountry(AdxpCountry value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "country"), AdxpCountry.class, AD.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "family", scope = EN.class)
    public JAXBElement<EnFamily> createENFamily(EnFamily value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "family"), EnFamily.class, EN.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "given", scope = EN.class)
    public JAXBElement<EnGiven> createENGiven(EnGiven value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "given"), EnGiven.class, EN.class, value);
    }

    /**
     * low and high share the declared type IVXBTS and the scope IVLTS. Only the QName differs, so
     * the method used is all that separates a low element from a high one in the output.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "low", scope = IVLTS.class)
    public JAXBElement<IVXBTS> createIVLTSLow(IVXBTS value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "low"), IVXBTS.class, IVLTS.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "high", scope = IVLTS.class)
    public JAXBElement<IVXBTS> createIVLTSHigh(IVXBTS value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "high"), IVXBTS.class, IVLTS.class, value);
    }

    /**
     * center is declared twice, once per scope: inside IVLTS it binds to TS, and inside IVLPQ it
     * binds to PQ. The scope is what keeps the two apart, since both use the same namespace and
     * local name.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "center", scope = IVLTS.class)
    public JAXBElement<TS> createIVLTSCenter(TS value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "center"), TS.class, IVLTS.class, value);
    }

    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "center", scope = IVLPQ.class)
    public JAXBElement<PQ> createIVLPQCenter(PQ value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "center"), PQ.class, IVLPQ.class, value);
    }

    /**
     * paragraph and table are scoped to StrucDocText. Wrapping a StrucDocParagraph or
     * StrucDocTable here gives it the paragraph or table name within that scope.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "paragraph", scope = StrucDocText.class)
    public JAXBElement<StrucDocParagraph> createStrucDocTextParagraph(StrucDocParagraph value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "paragraph"), StrucDocParagraph.class, StrucDocText.class, value);
    }

    /**
     * Same pattern as paragraph: the table QName in urn:hl7-org:v3, the StrucDocTable declared
     * type, and the StrucDocText scope.
     */
    @XmlElementDecl(namespace = "urn:hl7-org:v3", name = "table", scope = StrucDocText.class)
    public JAXBElement<StrucDocTable> createStrucDocTextTable(StrucDocTable value) {
        return new JAXBElement<>(new QName("urn:hl7-org:v3", "table"), StrucDocTable.class, StrucDocText.class, value);
    }

}
