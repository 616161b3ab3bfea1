/*
 * Maps a message element whose header children, receiver and sender lists and nested control act
 * process JAXB writes in propOrder sequence, with ITSVersion written as an attribute instead of a
 * child. Field access means JAXB binds the fields directly, so the getters and setters serve only
 * Java callers. Repeated children sit in lists that have no setters, so callers fill them through
 * the getters. A single-valued field left null produces no element when the message is marshalled.
 */
package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type PRPA_IN213109UV02.MCCI_MT023009UV.Message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_IN213109UV02.MCCI_MT023009UV.Message", propOrder = {"id", "creationTime", "interactionId", "responseModeCode", "acceptAckCode", "sequenceNumber", "receiver", "sender", "controlActProcess"})
public class PRPAIN213109UV02MCCIMT023009UVMessage {

    // Repeated id elements; stays null until the first getId call or until unmarshalling fills it.
    protected List<II> id;

    protected TS creationTime;

    protected II interactionId;

    protected CS responseModeCode;

    protected CS acceptAckCode;

    protected INT sequenceNumber;

    protected List<MCCIMT023009UVReceiver> receiver;

    protected List<MCCIMT023009UVSender> sender;

    protected PRPAIN213109UV02MFMIMT700711UV01ControlActProcess controlActProcess;

    // Left out of propOrder because it is an attribute, not a child element.
    @XmlAttribute(name = "ITSVersion")
    protected HL7ITSVersionCode ITSVersion;

    // Creates the list on first call and returns the live list, so adding to it changes what is
    // marshalled; an empty list writes no id elements.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public TS getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(TS value) {
        this.creationTime = value;
    }

    public II getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(II value) {
        this.interactionId = value;
    }

    public CS getResponseModeCode() {
        return responseModeCode;
    }

    public void setResponseModeCode(CS value) {
        this.responseModeCode = value;
    }

    public CS getAcceptAckCode() {
        return acceptAckCode;
    }

    public void setAcceptAckCode(CS value) {
        this.acceptAckCode = value;
    }

    public INT getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(INT value) {
        this.sequenceNumber = value;
    }

    // Same lazy creation as getId; receivers are written before senders because of their places in
    // propOrder.
    public List<MCCIMT023009UVReceiver> getReceiver() {
        if (receiver == null) {
            receiver = new ArrayList<>();
        }
        return this.receiver;
    }

    public List<MCCIMT023009UVSender> getSender() {
        if (sender == null) {
            sender = new ArrayList<>();
        }
        return this.sender;
    }

    public PRPAIN213109UV02MFMIMT700711UV01ControlActProcess getControlActProcess() {
        return controlActProcess;
    }

    public void setControlActProcess(PRPAIN213109UV02MFMIMT700711UV01ControlActProcess value) {
        this.controlActProcess = value;
    }

    public HL7ITSVersionCode getITSVersion() {
        return ITSVersion;
    }

    public void setITSVersion(HL7ITSVersionCode value) {
        this.ITSVersion = value;
    }

}
