/*
 * Models a document section: template identifiers, a code, a title, a narrative text block and
 * repeated entries, written in that order. The narrative and the entries are separate parts, so
 * the text shown to readers and the coded entries are set independently.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Section.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Section", propOrder = {"templateId", "code", "title", "text", "entry"})
public class POCDMT000040Section {

    protected List<II> templateId;

    protected CE code;

    protected ST title;

    // StrucDocText holds the mixed narrative of paragraphs, tables and text runs.
    protected StrucDocText text;

    // Entries keep insertion order in the output.
    protected List<POCDMT000040Entry> entry;

    public List<II> getTemplateId() {
        if (templateId == null) {
            templateId = new ArrayList<>();
        }
        return this.templateId;
    }

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    public ST getTitle() {
        return title;
    }

    public void setTitle(ST value) {
        this.title = value;
    }

    public StrucDocText getText() {
        return text;
    }

    public void setText(StrucDocText value) {
        this.text = value;
    }

    public List<POCDMT000040Entry> getEntry() {
        if (entry == null) {
            entry = new ArrayList<>();
        }
        return this.entry;
    }

}
