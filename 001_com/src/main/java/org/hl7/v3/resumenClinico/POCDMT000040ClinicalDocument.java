/*
 * Models the root of a clinical document tree. It holds header values such as ids, codes, times
 * and the title, the participant lists and roles, and the component that leads to the structured
 * body. JAXB binds the fields directly and writes them in propOrder, from realmCode through
 * component, so a new field must be added to propOrder too or the type will not bind. Repeating
 * parts are lists that their getters create lazily and that callers fill through them. Single
 * parts are plain nullable fields set through setters and left out of the XML while null.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ClinicalDocument.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ClinicalDocument", propOrder = {"realmCode", "typeId", "templateId", "id", "code", "title", "effectiveTime", "confidentialityCode", "languageCode", "setId", "versionNumber", "recordTarget", "author", "dataEnterer", "custodian", "informationRecipient", "legalAuthenticator", "documentationOf", "component"})
public class POCDMT000040ClinicalDocument {

    // Each list field stays null until its getter first runs. A document that is read from XML
    // without that element, or that is never touched, keeps null here.
    protected List<CS> realmCode;

    protected POCDMT000040InfrastructureRootTypeId typeId;

    protected List<II> templateId;

    protected II id;

    protected CE code;

    // A plain String, unlike the other header values, so JAXB writes the title as the element's
    // text with no wrapper type.
    protected String title;

    protected TS effectiveTime;

    protected CE confidentialityCode;

    protected CS languageCode;

    protected II setId;

    // An INT object rather than a primitive, so a document without a version leaves this null and
    // no versionNumber element is written.
    protected INT versionNumber;

    // recordTarget, author, informationRecipient and documentationOf can repeat, so each is a
    // list. dataEnterer, custodian and legalAuthenticator each hold at most one value.
    protected List<POCDMT000040RecordTarget> recordTarget;

    protected List<POCDMT000040Author> author;

    protected POCDMT000040DataEnterer dataEnterer;

    protected POCDMT000040Custodian custodian;

    protected List<POCDMT000040InformationRecipient> informationRecipient;

    protected POCDMT000040LegalAuthenticator legalAuthenticator;

    protected List<POCDMT000040DocumentationOf> documentationOf;

    // The single link to the body: the document's clinical content is reached through component
    // and then its structuredBody.
    protected POCDMT000040Component2 component;

    public List<CS> getRealmCode() {
        if (realmCode == null) {
            realmCode = new ArrayList<>();
        }
        return this.realmCode;
    }

    public POCDMT000040InfrastructureRootTypeId getTypeId() {
        return typeId;
    }

    public void setTypeId(POCDMT000040InfrastructureRootTypeId value) {
        this.typeId = value;
    }

    // Returns the live list. Adding to it is the only way to record template ids, since no setter
    // exists.
    public List<II> getTemplateId() {
        if (templateId == null) {
            templateId = new ArrayList<>();
        }
        return this.templateId;
    }

    public II getId() {
        return id;
    }

    public void setId(II value) {
        this.id = value;
    }

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public TS getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(TS value) {
        this.effectiveTime = value;
    }

    public CE getConfidentialityCode() {
        return confidentialityCode;
    }

    public void setConfidentialityCode(CE value) {
        this.confidentialityCode = value;
    }

    public CS getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(CS value) {
        this.languageCode = value;
    }

    public II getSetId() {
        return setId;
    }

    public void setSetId(II value) {
        this.setId = value;
    }

    public INT getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(INT value) {
        this.versionNumber = value;
    }

    // Follows the same lazy pattern: the first call stores a new empty list in the field, and
    // every later call returns that same list.
    public List<POCDMT000040RecordTarget> getRecordTarget() {
        if (recordTarget == null) {
            recordTarget = new ArrayList<>();
        }
        return this.recordTarget;
    }

    public List<POCDMT000040Author> getAuthor() {
        if (author == null) {
            author = new ArrayList<>();
        }
        return this.author;
    }

    public POCDMT000040DataEnterer getDataEnterer() {
        return dataEnterer;
    }

    public void setDataEnterer(POCDMT000040DataEnterer value) {
        this.dataEnterer = value;
    }

    public POCDMT000040Custodian getCustodian() {
        return custodian;
    }

    public void setCustodian(POCDMT000040Custodian value) {
        this.custodian = value;
    }

    public List<POCDMT000040InformationRecipient> getInformationRecipient() {
        if (informationRecipient == null) {
            informationRecipient = new ArrayList<>();
        }
        return this.informationRecipient;
    }

    public POCDMT000040LegalAuthenticator getLegalAuthenticator() {
        return legalAuthenticator;
    }

    public void setLegalAuthenticator(POCDMT000040LegalAuthenticator value) {
        this.legalAuthenticator = value;
    }

    public List<POCDMT000040DocumentationOf> getDocumentationOf() {
        if (documentationOf == null) {
            documentationOf = new ArrayList<>();
        }
        return this.documentationOf;
    }

    public POCDMT000040Component2 getComponent() {
        return component;
    }

    public void setComponent(POCDMT000040Component2 value) {
        this.component = value;
    }

}
