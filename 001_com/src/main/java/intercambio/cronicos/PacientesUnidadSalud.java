/*
 * Maps an XML document holding one patient record to Java objects through JAXB field access, so a
 * JAXBContext built on PacientesUnidadSalud can unmarshal the document into this tree of nested
 * static classes and marshal it back. Data enters at the root and passes into a single Paciente.
 * That Paciente holds an identification block, two repeated history lists, five baseline blocks,
 * one appointment wrapper and one home-visit wrapper, and the appointment nests three lists of its
 * own. Element names come from the @XmlElement annotations or, where no name is given, from the
 * field names, and element order comes from each propOrder. The classes hold no logic beyond
 * accessors, and list properties have only getters that create an empty ArrayList on first use.
 */
package intercambio.cronicos;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "paciente"
})
@XmlRootElement(name = "PacientesUnidadSalud")
public class PacientesUnidadSalud {

    // The document holds exactly one Paciente element, because the field is a single reference
    // rather than a list. The required flag only marks the element as mandatory in a generated
    // schema. When unmarshalling runs without a schema, an absent element leaves this field null,
    // so callers of getPaciente should handle null.
    @XmlElement(name = "Paciente", required = true)
    protected PacientesUnidadSalud.Paciente paciente;

    // Returns the stored Paciente object itself rather than a copy, so changes made through the
    // returned object appear in this document the next time it is marshalled.
    public PacientesUnidadSalud.Paciente getPaciente() {
        return paciente;
    }

    // Replaces the whole patient subtree in one step. Passing null clears it, and the Paciente
    // element is then left out of the marshalled output.
    public void setPaciente(PacientesUnidadSalud.Paciente value) {
        this.paciente = value;
    }
    
    // Every name in propOrder must match a field of this class exactly, and every mapped field
    // must be listed, or JAXBContext creation fails. This list, not the order of the field
    // declarations, fixes the order of child elements on output. For example, BasalDislip is
    // written after BasalObesidad even though its class is declared before BasalHTA further down.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "datosIdentificacion",
        "antecedentesFamiliares",
        "antecedentesPersonales",
        "basalDM",
        "basalHTA",
        "basalObesidad",
        "basalDislip",
        "basalSM",
        "citasPaciente",
        "visitasDomiciliarias"
    })
    public static class Paciente {

        // A single required identification block. Like every single-valued child here, it stays
        // null until a setter runs or unmarshalling finds the element.
        @XmlElement(name = "DatosIdentificacion", required = true)
        protected PacientesUnidadSalud.Paciente.DatosIdentificacion datosIdentificacion;
        // Each repeated AntecedentesFamiliares element becomes one list entry, and no wrapper
        // element surrounds them. Several family-history entries therefore appear as sibling
        // elements directly inside Paciente, between DatosIdentificacion and the personal-history
        // entries, in list order.
        @XmlElement(name = "AntecedentesFamiliares", required = true)
        protected List<PacientesUnidadSalud.Paciente.AntecedentesFamiliares> antecedentesFamiliares;
        // Uses the same unwrapped repetition as the family-history list. An empty or null list
        // writes no AntecedentesPersonales elements at all, even though the annotation marks the
        // element as required.
        @XmlElement(name = "AntecedentesPersonales", required = true)
        protected List<PacientesUnidadSalud.Paciente.AntecedentesPersonales> antecedentesPersonales;
        // The five baseline blocks are separate single objects, so a record carries at most one of
        // each. Any block left null is omitted from the output, and the others are still written.
        @XmlElement(name = "BasalDM", required = true)
        protected PacientesUnidadSalud.Paciente.BasalDM basalDM;
        @XmlElement(name = "BasalHTA", required = true)
        protected PacientesUnidadSalud.Paciente.BasalHTA basalHTA;
        @XmlElement(name = "BasalObesidad", required = true)
        protected PacientesUnidadSalud.Paciente.BasalObesidad basalObesidad;
        @XmlElement(name = "BasalDislip", required = true)
        protected PacientesUnidadSalud.Paciente.BasalDislip basalDislip;
        @XmlElement(name = "BasalSM", required = true)
        protected PacientesUnidadSalud.Paciente.BasalSM basalSM;
        // Holds the appointment wrapper, which holds one Cita. With this shape, a single Paciente
        // cannot express several appointments at once.
        @XmlElement(name = "CitasPaciente", required = true)
        protected PacientesUnidadSalud.Paciente.CitasPaciente citasPaciente;
        // Has the same single-object shape as CitasPaciente: the wrapper carries exactly one
        // Visita reference.
        @XmlElement(name = "VisitasDomiciliarias", required = true)
        protected PacientesUnidadSalud.Paciente.VisitasDomiciliarias visitasDomiciliarias;

        // Returns the live identification object. If this returns null, a caller must create a
        // DatosIdentificacion and pass it to the setter before filling its fields, otherwise
        // nothing is stored.
        public PacientesUnidadSalud.Paciente.DatosIdentificacion getDatosIdentificacion() {
            return datosIdentificacion;
        }

        // Stores the given reference without validation or copying. Later changes to that object
        // after this call still appear in the record.
        public void setDatosIdentificacion(PacientesUnidadSalud.Paciente.DatosIdentificacion value) {
            this.datosIdentificacion = value;
        }

        // No setter exists for this list, so callers add entries through the returned list. The
        // returned list is the field itself, so additions are stored directly, and this method
        // never returns null.
        public List<PacientesUnidadSalud.Paciente.AntecedentesFamiliares> getAntecedentesFamiliares() {
            // A Paciente that never had this getter called, or that was unmarshalled from input
            // with no such elements, still holds a null field. Only this check turns the null into
            // an empty list.
            if (antecedentesFamiliares == null) {
                antecedentesFamiliares = new ArrayList<PacientesUnidadSalud.Paciente.AntecedentesFamiliares>();
            }
            // Returning the field rather than a copy is what lets add, remove and clear on the
            // result change the record itself.
            return this.antecedentesFamiliares;
        }

    
        // Works like the family-history getter: the list is created on the first call and returned
        // live. Because there is no setter, the only way to replace the contents is to clear the
        // list and refill it.
        public List<PacientesUnidadSalud.Paciente.AntecedentesPersonales> getAntecedentesPersonales() {
            if (antecedentesPersonales == null) {
                antecedentesPersonales = new ArrayList<PacientesUnidadSalud.Paciente.AntecedentesPersonales>();
            }
            return this.antecedentesPersonales;
        }

 
        // Null means the BasalDM element was absent from the input or the block was never set.
        // Callers reading its fields must check for null first.
        public PacientesUnidadSalud.Paciente.BasalDM getBasalDM() {
            return basalDM;
        }

 
        // Replaces the whole block. There is no merging with a block already stored, so fields set
        // on the old object are lost unless the same object is passed back in.
        public void setBasalDM(PacientesUnidadSalud.Paciente.BasalDM value) {
            this.basalDM = value;
        }

 
        // Returns the stored BasalHTA object, or null when none has been set.
        public PacientesUnidadSalud.Paciente.BasalHTA getBasalHTA() {
            return basalHTA;
        }

 
        public void setBasalHTA(PacientesUnidadSalud.Paciente.BasalHTA value) {
            this.basalHTA = value;
        }

 
        // Returns the stored BasalObesidad object, or null when none has been set.
        public PacientesUnidadSalud.Paciente.BasalObesidad getBasalObesidad() {
            return basalObesidad;
        }


        public void setBasalObesidad(PacientesUnidadSalud.Paciente.BasalObesidad value) {
            this.basalObesidad = value;
        }

 
        // Returns the stored BasalDislip object, or null when none has been set.
        public PacientesUnidadSalud.Paciente.BasalDislip getBasalDislip() {
            return basalDislip;
        }


        public void setBasalDislip(PacientesUnidadSalud.Paciente.BasalDislip value) {
            this.basalDislip = value;
        }


        // Returns the stored BasalSM object, or null when none has been set.
        public PacientesUnidadSalud.Paciente.BasalSM getBasalSM() {
            return basalSM;
        }


        public void setBasalSM(PacientesUnidadSalud.Paciente.BasalSM value) {
            this.basalSM = value;
        }


        // Returns the wrapper, not the appointment. Reading an appointment takes two steps,
        // getCitasPaciente().getCita(), and either step can yield null.
        public PacientesUnidadSalud.Paciente.CitasPaciente getCitasPaciente() {
            return citasPaciente;
        }


        public void setCitasPaciente(PacientesUnidadSalud.Paciente.CitasPaciente value) {
            this.citasPaciente = value;
        }


        // Returns the wrapper, not the visit, so reaching the visit data is a two-step navigation
        // in which either step can be null.
        public PacientesUnidadSalud.Paciente.VisitasDomiciliarias getVisitasDomiciliarias() {
            return visitasDomiciliarias;
        }


        public void setVisitasDomiciliarias(PacientesUnidadSalud.Paciente.VisitasDomiciliarias value) {
            this.visitasDomiciliarias = value;
        }
        
        // One family-history entry made of two integer elements and an update stamp. The two
        // integer fields have no explicit element name, so their XML names are the field names
        // themselves, cveFamiliar and cveAntecedente, in lower camel case. The date element, by
        // contrast, has the capitalised name FechaActualizacionAntFam. Renaming either integer
        // field therefore renames its XML element as well as its propOrder entry.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cveFamiliar",
            "cveAntecedente",
            "fechaActualizacionAntFam"
        })
        public static class AntecedentesFamiliares {

            // BigInteger maps to an unbounded xs:integer, so any whole number fits. Text with a
            // fractional part or with letters is not a valid value for this element.
            @XmlElement(required = true)
            protected BigInteger cveFamiliar;
            @XmlElement(required = true)
            protected BigInteger cveAntecedente;
            // Declared as dateTime, so the value carries a time of day along with the date, unlike
            // the date-only Fecha fields used for entry dates elsewhere.
            @XmlElement(name = "FechaActualizacionAntFam", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaActualizacionAntFam;


            // Returns the stored number exactly as it was set or read. Nothing here checks its
            // range or looks it up against anything.
            public BigInteger getCveFamiliar() {
                return cveFamiliar;
            }


            public void setCveFamiliar(BigInteger value) {
                this.cveFamiliar = value;
            }


            public BigInteger getCveAntecedente() {
                return cveAntecedente;
            }


            public void setCveAntecedente(BigInteger value) {
                this.cveAntecedente = value;
            }

 
            // XMLGregorianCalendar is mutable and the getter returns the stored instance. Changing
            // the returned calendar therefore changes this entry too, so clone it before altering
            // it for another use.
            public XMLGregorianCalendar getFechaActualizacionAntFam() {
                return fechaActualizacionAntFam;
            }

    
            // Stores the calendar reference as given, and null is accepted. A null value means the
            // element is not written on output.
            public void setFechaActualizacionAntFam(XMLGregorianCalendar value) {
                this.fechaActualizacionAntFam = value;
            }

        }
        
        // One personal-history entry with an integer element and a capture stamp. Neither
        // annotation sets a name, so both XML names are the field names, cveAntecedente and
        // fecCapturaAntecedente. This differs from the capitalised element names used by most
        // classes here.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cveAntecedente",
            "fecCapturaAntecedente"
        })
        public static class AntecedentesPersonales {

            @XmlElement(required = true)
            protected BigInteger cveAntecedente;
            // Marked as dateTime, so the capture stamp keeps its time of day when written.
            @XmlElement(required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fecCapturaAntecedente;


            public BigInteger getCveAntecedente() {
                return cveAntecedente;
            }


            // Stores the value without checks. The same field name also appears in
            // AntecedentesFamiliares, but the two classes share no state.
            public void setCveAntecedente(BigInteger value) {
                this.cveAntecedente = value;
            }

            public XMLGregorianCalendar getFecCapturaAntecedente() {
                return fecCapturaAntecedente;
            }


            public void setFecCapturaAntecedente(XMLGregorianCalendar value) {
                this.fecCapturaAntecedente = value;
            }

        }
        
        // A baseline block with eleven elements, written in the propOrder sequence. It holds an
        // entry date, eight whole-number elements, one BigDecimal (Hemoglobina) and a capture
        // stamp. Only Hemoglobina can hold fractional digits, so a value like 7.5 fits there but
        // not in Glucemia.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fechaIngresoDM",
            "tipoDM",
            "anioDxDM",
            "tipoDeteccionDM",
            "tratamientoPrevioFarmacologicoDM",
            "tratamientoPrevioNoFarmacologicoDM",
            "glucemia",
            "hemoglobina",
            "tipoRevisionPies",
            "fondoOjo",
            "fechaCapturaDM"
        })
        public static class BasalDM {

            // Declared as xs:date, so it carries a calendar day without a time of day.
            // FechaCapturaDM further down is a full dateTime instead.
            @XmlElement(name = "FechaIngresoDM", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoDM;
            @XmlElement(name = "TipoDM", required = true)
            protected BigInteger tipoDM;
            // AnioDxDM is a plain integer element, not a calendar, so none of the date typing that
            // applies to the Fecha fields applies to it.
            @XmlElement(name = "AnioDxDM", required = true)
            protected BigInteger anioDxDM;
            @XmlElement(name = "TipoDeteccionDM", required = true)
            protected BigInteger tipoDeteccionDM;
            @XmlElement(name = "TratamientoPrevioFarmacologicoDM", required = true)
            protected BigInteger tratamientoPrevioFarmacologicoDM;
            @XmlElement(name = "TratamientoPrevioNoFarmacologicoDM", required = true)
            protected BigInteger tratamientoPrevioNoFarmacologicoDM;
            // Glucemia is a BigInteger here and in Cita, so a value such as 126 fits while 126.5
            // is not a valid integer.
            @XmlElement(name = "Glucemia", required = true)
            protected BigInteger glucemia;
            // BigDecimal keeps the scale of the text it was read from. For example, 7.50 and 7.5
            // are unequal under equals but equal under compareTo, so comparisons of this value
            // should use compareTo.
            @XmlElement(name = "Hemoglobina", required = true)
            protected BigDecimal hemoglobina;
            @XmlElement(name = "TipoRevisionPies", required = true)
            protected BigInteger tipoRevisionPies;
            @XmlElement(name = "FondoOjo", required = true)
            protected BigInteger fondoOjo;
            // The capture stamp is a dateTime and is written last in this block, after all the
            // measurement elements.
            @XmlElement(name = "FechaCapturaDM", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaDM;

            
            // Returns the stored mutable calendar, not a copy.
            public XMLGregorianCalendar getFechaIngresoDM() {
                return fechaIngresoDM;
            }

            
            public void setFechaIngresoDM(XMLGregorianCalendar value) {
                this.fechaIngresoDM = value;
            }
            

            public BigInteger getTipoDM() {
                return tipoDM;
            }

            
            // Stores the integer without checking it against any allowed set of values. Any
            // BigInteger, including negative numbers, is accepted.
            public void setTipoDM(BigInteger value) {
                this.tipoDM = value;
            }

            
            public BigInteger getAnioDxDM() {
                return anioDxDM;
            }

            
            public void setAnioDxDM(BigInteger value) {
                this.anioDxDM = value;
            }
            

            public BigInteger getTipoDeteccionDM() {
                return tipoDeteccionDM;
            }

           
            public void setTipoDeteccionDM(BigInteger value) {
                this.tipoDeteccionDM = value;
            }
            

            public BigInteger getTratamientoPrevioFarmacologicoDM() {
                return tratamientoPrevioFarmacologicoDM;
            }

  
            public void setTratamientoPrevioFarmacologicoDM(BigInteger value) {
                this.tratamientoPrevioFarmacologicoDM = value;
            }
            

            public BigInteger getTratamientoPrevioNoFarmacologicoDM() {
                return tratamientoPrevioNoFarmacologicoDM;
            }

     
            public void setTratamientoPrevioNoFarmacologicoDM(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoDM = value;
            }

            
            public BigInteger getGlucemia() {
                return glucemia;
            }

        
            public void setGlucemia(BigInteger value) {
                this.glucemia = value;
            }

            // Returns the BigDecimal with its original scale, so printing it reproduces the input
            // digits, for example 6.80 rather than 6.8.
            public BigDecimal getHemoglobina() {
                return hemoglobina;
            }

        
            public void setHemoglobina(BigDecimal value) {
                this.hemoglobina = value;
            }


            public BigInteger getTipoRevisionPies() {
                return tipoRevisionPies;
            }

  
            public void setTipoRevisionPies(BigInteger value) {
                this.tipoRevisionPies = value;
            }

            public BigInteger getFondoOjo() {
                return fondoOjo;
            }


            public void setFondoOjo(BigInteger value) {
                this.fondoOjo = value;
            }


            public XMLGregorianCalendar getFechaCapturaDM() {
                return fechaCapturaDM;
            }


            public void setFechaCapturaDM(XMLGregorianCalendar value) {
                this.fechaCapturaDM = value;
            }

        }
        
        // A baseline block with ten elements in propOrder sequence: an entry date, four
        // whole-number elements, the ColesterolTotal, ColesterolLDL, ColesterolHDL and
        // Trigliceridos values, and a capture stamp. Every numeric element in this block is a
        // BigInteger.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fechaIngresoDislipidemia",
            "anioDxDislipidemia",
            "tipoDeteccionDislipidemia",
            "tratamientoPrevioFarmacologicoDislipidemia",
            "tratamientoPrevioNoFarmacologicoDislipidemia",
            "colesterolTotal",
            "colesterolLDL",
            "colesterolHDL",
            "trigliceridos",
            "fechaCapturaDislipidemia"
        })
        public static class BasalDislip {

            // A date-only element, like the other FechaIngreso fields in the baseline blocks.
            @XmlElement(name = "FechaIngresoDislipidemia", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoDislipidemia;
            @XmlElement(name = "AnioDxDislipidemia", required = true)
            protected BigInteger anioDxDislipidemia;
            @XmlElement(name = "TipoDeteccionDislipidemia", required = true)
            protected BigInteger tipoDeteccionDislipidemia;
            @XmlElement(name = "TratamientoPrevioFarmacologicoDislipidemia", required = true)
            protected BigInteger tratamientoPrevioFarmacologicoDislipidemia;
            @XmlElement(name = "TratamientoPrevioNoFarmacologicoDislipidemia", required = true)
            protected BigInteger tratamientoPrevioNoFarmacologicoDislipidemia;
            // The ColesterolTotal, ColesterolLDL, ColesterolHDL and Trigliceridos fields are all
            // BigInteger, so unlike Hemoglobina they cannot keep fractional digits. Nothing here
            // relates ColesterolTotal to the other three values.
            @XmlElement(name = "ColesterolTotal", required = true)
            protected BigInteger colesterolTotal;
            @XmlElement(name = "ColesterolLDL", required = true)
            protected BigInteger colesterolLDL;
            @XmlElement(name = "ColesterolHDL", required = true)
            protected BigInteger colesterolHDL;
            @XmlElement(name = "Trigliceridos", required = true)
            protected BigInteger trigliceridos;
            // A dateTime capture stamp written as the last element of this block.
            @XmlElement(name = "FechaCapturaDislipidemia", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaDislipidemia;

            
            public XMLGregorianCalendar getFechaIngresoDislipidemia() {
                return fechaIngresoDislipidemia;
            }

         
            // Stores the calendar as given. No check compares it with the capture stamp or with
            // any other date in the record.
            public void setFechaIngresoDislipidemia(XMLGregorianCalendar value) {
                this.fechaIngresoDislipidemia = value;
            }

            public BigInteger getAnioDxDislipidemia() {
                return anioDxDislipidemia;
            }

            public void setAnioDxDislipidemia(BigInteger value) {
                this.anioDxDislipidemia = value;
            }

            public BigInteger getTipoDeteccionDislipidemia() {
                return tipoDeteccionDislipidemia;
            }

            public void setTipoDeteccionDislipidemia(BigInteger value) {
                this.tipoDeteccionDislipidemia = value;
            }

  
            public BigInteger getTratamientoPrevioFarmacologicoDislipidemia() {
                return tratamientoPrevioFarmacologicoDislipidemia;
            }


            public void setTratamientoPrevioFarmacologicoDislipidemia(BigInteger value) {
                this.tratamientoPrevioFarmacologicoDislipidemia = value;
            }

            public BigInteger getTratamientoPrevioNoFarmacologicoDislipidemia() {
                return tratamientoPrevioNoFarmacologicoDislipidemia;
            }

 
            public void setTratamientoPrevioNoFarmacologicoDislipidemia(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoDislipidemia = value;
            }
            
            public BigInteger getColesterolTotal() {
                return colesterolTotal;
            }

        
            public void setColesterolTotal(BigInteger value) {
                this.colesterolTotal = value;
            }


            public BigInteger getColesterolLDL() {
                return colesterolLDL;
            }

   
            public void setColesterolLDL(BigInteger value) {
                this.colesterolLDL = value;
            }

  
            public BigInteger getColesterolHDL() {
                return colesterolHDL;
            }

            public void setColesterolHDL(BigInteger value) {
                this.colesterolHDL = value;
            }

  
            public BigInteger getTrigliceridos() {
                return trigliceridos;
            }


            public void setTrigliceridos(BigInteger value) {
                this.trigliceridos = value;
            }

  
            public XMLGregorianCalendar getFechaCapturaDislipidemia() {
                return fechaCapturaDislipidemia;
            }

            public void setFechaCapturaDislipidemia(XMLGregorianCalendar value) {
                this.fechaCapturaDislipidemia = value;
            }

        }
        
        // A baseline block with eight elements. Sistolica and Diastolica are separate whole-number
        // elements, so a reading written as 120/80 must be split into 120 and 80 before it is set.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fechaIngresoHTA",
            "anioDxHTA",
            "tipoDeteccionHTA",
            "tratamientoPrevioFarmacologicoHTA",
            "tratamientoPrevioNoFarmacologicoHTA",
            "sistolica",
            "diastolica",
            "fechaCapturaHTA"
        })
        public static class BasalHTA {

            // A date-only element, declared as xs:date.
            @XmlElement(name = "FechaIngresoHTA", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoHTA;
            @XmlElement(name = "AnioDxHTA", required = true)
            protected BigInteger anioDxHTA;
            @XmlElement(name = "TipoDeteccionHTA", required = true)
            protected BigInteger tipoDeteccionHTA;
            @XmlElement(name = "TratamientoPrevioFarmacologicoHTA", required = true)
            protected BigInteger tratamientoPrevioFarmacologicoHTA;
            @XmlElement(name = "TratamientoPrevioNoFarmacologicoHTA", required = true)
            protected BigInteger tratamientoPrevioNoFarmacologicoHTA;
            // Nothing ties Sistolica to Diastolica. Any pair of integers is stored as given,
            // whatever their relative size.
            @XmlElement(name = "Sistolica", required = true)
            protected BigInteger sistolica;
            @XmlElement(name = "Diastolica", required = true)
            protected BigInteger diastolica;
            // A dateTime capture stamp that closes this block.
            @XmlElement(name = "FechaCapturaHTA", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaHTA;

            
            public XMLGregorianCalendar getFechaIngresoHTA() {
                return fechaIngresoHTA;
            }

            
            public void setFechaIngresoHTA(XMLGregorianCalendar value) {
                this.fechaIngresoHTA = value;
            }

            public BigInteger getAnioDxHTA() {
                return anioDxHTA;
            }

 
            public void setAnioDxHTA(BigInteger value) {
                this.anioDxHTA = value;
            }

            public BigInteger getTipoDeteccionHTA() {
                return tipoDeteccionHTA;
            }

            public void setTipoDeteccionHTA(BigInteger value) {
                this.tipoDeteccionHTA = value;
            }

            public BigInteger getTratamientoPrevioFarmacologicoHTA() {
                return tratamientoPrevioFarmacologicoHTA;
            }

      
            public void setTratamientoPrevioFarmacologicoHTA(BigInteger value) {
                this.tratamientoPrevioFarmacologicoHTA = value;
            }

    
            public BigInteger getTratamientoPrevioNoFarmacologicoHTA() {
                return tratamientoPrevioNoFarmacologicoHTA;
            }

          
            public void setTratamientoPrevioNoFarmacologicoHTA(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoHTA = value;
            }

            public BigInteger getSistolica() {
                return sistolica;
            }

           
            // Stores the value without any range check. Null clears the field, and the element is
            // then omitted.
            public void setSistolica(BigInteger value) {
                this.sistolica = value;
            }


            public BigInteger getDiastolica() {
                return diastolica;
            }


            public void setDiastolica(BigInteger value) {
                this.diastolica = value;
            }

           
            public XMLGregorianCalendar getFechaCapturaHTA() {
                return fechaCapturaHTA;
            }

      
            public void setFechaCapturaHTA(XMLGregorianCalendar value) {
                this.fechaCapturaHTA = value;
            }

        }

        // A baseline block with eight elements. Peso and the element named CC are BigDecimal, so
        // values such as 72.5 keep their fraction, while the five integer elements before them are
        // whole numbers.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fechaIngresoObesidad",
            "anioDxObesidad",
            "tipoDeteccionObesidad",
            "tratamientoPrevioFarmacologicoObesidad",
            "tratamientoPrevioNoFarmacologicoObesidad",
            "peso",
            "cc",
            "fechaCapturaObesidad"
        })
        public static class BasalObesidad {

            @XmlElement(name = "FechaIngresoObesidad", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoObesidad;
            @XmlElement(name = "AnioDxObesidad", required = true)
            protected BigInteger anioDxObesidad;
            @XmlElement(name = "TipoDeteccionObesidad", required = true)
            protected BigInteger tipoDeteccionObesidad;
            @XmlElement(name = "TratamientoPrevioFarmacologicoObesidad", required = true)
            protected BigInteger tratamientoPrevioFarmacologicoObesidad;
            @XmlElement(name = "TratamientoPrevioNoFarmacologicoObesidad", required = true)
            protected BigInteger tratamientoPrevioNoFarmacologicoObesidad;
            @XmlElement(name = "Peso", required = true)
            protected BigDecimal peso;
            // The XML name CC comes from the annotation, not from the field name cc. The field can
            // be renamed without changing the XML, as long as propOrder is updated to the new Java
            // name.
            @XmlElement(name = "CC", required = true)
            protected BigDecimal cc;
            @XmlElement(name = "FechaCapturaObesidad", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaObesidad;

            
            public XMLGregorianCalendar getFechaIngresoObesidad() {
                return fechaIngresoObesidad;
            }

          
            public void setFechaIngresoObesidad(XMLGregorianCalendar value) {
                this.fechaIngresoObesidad = value;
            }

            public BigInteger getAnioDxObesidad() {
                return anioDxObesidad;
            }
 
            public void setAnioDxObesidad(BigInteger value) {
                this.anioDxObesidad = value;
            }

     
            public BigInteger getTipoDeteccionObesidad() {
                return tipoDeteccionObesidad;
            }


            public void setTipoDeteccionObesidad(BigInteger value) {
                this.tipoDeteccionObesidad = value;
            }

            public BigInteger getTratamientoPrevioFarmacologicoObesidad() {
                return tratamientoPrevioFarmacologicoObesidad;
            }


            public void setTratamientoPrevioFarmacologicoObesidad(BigInteger value) {
                this.tratamientoPrevioFarmacologicoObesidad = value;
            }


            public BigInteger getTratamientoPrevioNoFarmacologicoObesidad() {
                return tratamientoPrevioNoFarmacologicoObesidad;
            }


            public void setTratamientoPrevioNoFarmacologicoObesidad(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoObesidad = value;
            }

  
            public BigDecimal getPeso() {
                return peso;
            }


            public void setPeso(BigDecimal value) {
                this.peso = value;
            }


            // The accessor is named getCC rather than after the field. Because JAXB uses field
            // access it never calls this method, so the unusual name has no effect on the XML.
            public BigDecimal getCC() {
                return cc;
            }

            public void setCC(BigDecimal value) {
                this.cc = value;
            }

  
            public XMLGregorianCalendar getFechaCapturaObesidad() {
                return fechaCapturaObesidad;
            }

        
            public void setFechaCapturaObesidad(XMLGregorianCalendar value) {
                this.fechaCapturaObesidad = value;
            }

        }
        
        // The smallest baseline block: an entry date, one integer element and a capture stamp, in
        // that order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fechaIngresoSM",
            "anioDxSM",
            "fechaCapturaSM"
        })
        public static class BasalSM {

            @XmlElement(name = "FechaIngresoSM", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoSM;
            @XmlElement(name = "AnioDxSM", required = true)
            protected BigInteger anioDxSM;
            @XmlElement(name = "FechaCapturaSM", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaSM;

 
            // Returns the date-only calendar as stored.
            public XMLGregorianCalendar getFechaIngresoSM() {
                return fechaIngresoSM;
            }

 
            public void setFechaIngresoSM(XMLGregorianCalendar value) {
                this.fechaIngresoSM = value;
            }

            public BigInteger getAnioDxSM() {
                return anioDxSM;
            }


            public void setAnioDxSM(BigInteger value) {
                this.anioDxSM = value;
            }

  
            public XMLGregorianCalendar getFechaCapturaSM() {
                return fechaCapturaSM;
            }

            public void setFechaCapturaSM(XMLGregorianCalendar value) {
                this.fechaCapturaSM = value;
            }

        }
        
        // Wrapper that writes a CitasPaciente element around one Cita element. This extra level
        // exists in the XML, which is why reading an appointment always passes through this
        // object.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cita"
        })
        public static class CitasPaciente {

            // A single Cita rather than a list, so storing another appointment through setCita
            // replaces the first one.
            @XmlElement(name = "Cita", required = true)
            protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita cita;

            // Returns the stored Cita, or null when none has been set.
            public PacientesUnidadSalud.Paciente.CitasPaciente.Cita getCita() {
                return cita;
            }


            public void setCita(PacientesUnidadSalud.Paciente.CitasPaciente.Cita value) {
                this.cita = value;
            }


            // One appointment with thirty-two child elements in the fixed propOrder sequence: two
            // dates, measurements, many integer elements, a capture stamp, and three wrapped
            // lists. The wrapped lists come last, after FechaCapturaCita. Because propOrder
            // decides position, appending a new field name to the end of this list puts its
            // element after Complicaciones.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "fechaConsulta",
                "fechaProximaCita",
                "peso",
                "talla",
                "cc",
                "sistolica",
                "diastolica",
                "glucemia",
                "tipoMedicion",
                "hemoglobina",
                "fondoOjo",
                "revisionPies",
                "colesterolTotal",
                "colesterolLDL",
                "colesterolHDL",
                "trigliceridos",
                "microalbuminuria",
                "creatinina",
                "grupoAyudaMutua",
                "gradoAdiccionTabaco",
                "referencia",
                "baja",
                "vacunaAntiinfluenza",
                "controlDM",
                "controlHTA",
                "controlObesidad",
                "controlDislipidemia",
                "controlSM",
                "fechaCapturaCita",
                "tratamientoNoFarmacologico",
                "medicamentos",
                "complicaciones"
            })
            public static class Cita {

                // FechaConsulta is a dateTime while FechaProximaCita is a date. The consultation
                // therefore keeps its time of day, and the next appointment keeps only its day.
                @XmlElement(name = "FechaConsulta", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaConsulta;
                @XmlElement(name = "FechaProximaCita", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar fechaProximaCita;
                // Peso, Talla and CC are BigDecimal here as in the baseline blocks, so a value
                // such as 1.65 keeps its fractional digits exactly.
                @XmlElement(name = "Peso", required = true)
                protected BigDecimal peso;
                @XmlElement(name = "Talla", required = true)
                protected BigDecimal talla;
                @XmlElement(name = "CC", required = true)
                protected BigDecimal cc;
                // Sistolica and Diastolica repeat the BasalHTA element names but are separate
                // fields. Setting one in a Cita does not change the baseline block.
                @XmlElement(name = "Sistolica", required = true)
                protected BigInteger sistolica;
                @XmlElement(name = "Diastolica", required = true)
                protected BigInteger diastolica;
                @XmlElement(name = "Glucemia", required = true)
                protected BigInteger glucemia;
                // TipoMedicion is its own integer element. Nothing in this class links it to the
                // Glucemia value written just before it.
                @XmlElement(name = "TipoMedicion", required = true)
                protected BigInteger tipoMedicion;
                // Hemoglobina is a BigDecimal, matching the BasalDM field of the same name, so
                // values copy between the two without conversion.
                @XmlElement(name = "Hemoglobina", required = true)
                protected BigDecimal hemoglobina;
                @XmlElement(name = "FondoOjo", required = true)
                protected BigInteger fondoOjo;
                @XmlElement(name = "RevisionPies", required = true)
                protected BigInteger revisionPies;
                @XmlElement(name = "ColesterolTotal", required = true)
                protected BigInteger colesterolTotal;
                @XmlElement(name = "ColesterolLDL", required = true)
                protected BigInteger colesterolLDL;
                @XmlElement(name = "ColesterolHDL", required = true)
                protected BigInteger colesterolHDL;
                @XmlElement(name = "Trigliceridos", required = true)
                protected BigInteger trigliceridos;
                // Microalbuminuria is a BigInteger while Creatinina is a BigDecimal, so only
                // Creatinina keeps fractional digits.
                @XmlElement(name = "Microalbuminuria", required = true)
                protected BigInteger microalbuminuria;
                @XmlElement(name = "Creatinina", required = true)
                protected BigDecimal creatinina;
                @XmlElement(name = "GrupoAyudaMutua", required = true)
                protected BigInteger grupoAyudaMutua;
                @XmlElement(name = "GradoAdiccionTabaco", required = true)
                protected BigInteger gradoAdiccionTabaco;
                @XmlElement(name = "Referencia", required = true)
                protected BigInteger referencia;
                @XmlElement(name = "Baja", required = true)
                protected BigInteger baja;
                @XmlElement(name = "VacunaAntiinfluenza", required = true)
                protected BigInteger vacunaAntiinfluenza;
                // The five Control elements carry the same suffixes as the five baseline blocks,
                // but nothing in these classes links them. Each one is an independent integer set
                // by the caller.
                @XmlElement(name = "ControlDM", required = true)
                protected BigInteger controlDM;
                @XmlElement(name = "ControlHTA", required = true)
                protected BigInteger controlHTA;
                @XmlElement(name = "ControlObesidad", required = true)
                protected BigInteger controlObesidad;
                @XmlElement(name = "ControlDislipidemia", required = true)
                protected BigInteger controlDislipidemia;
                @XmlElement(name = "ControlSM", required = true)
                protected BigInteger controlSM;
                // A dateTime capture stamp. It sits before the three nested wrappers in propOrder,
                // so it is written ahead of them.
                @XmlElement(name = "FechaCapturaCita", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaCapturaCita;
                // Each nested wrapper writes its own element containing repeated child elements,
                // unlike the unwrapped lists on Paciente. A null wrapper omits the whole group,
                // while a wrapper with an empty list writes only the empty wrapper element.
                @XmlElement(name = "TratamientoNoFarmacologico", required = true)
                protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico tratamientoNoFarmacologico;
                @XmlElement(name = "Medicamentos", required = true)
                protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos medicamentos;
                @XmlElement(name = "Complicaciones", required = true)
                protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones complicaciones;

                
                // Returns the stored dateTime calendar, which is mutable and shared with this
                // Cita.
                public XMLGregorianCalendar getFechaConsulta() {
                    return fechaConsulta;
                }


                public void setFechaConsulta(XMLGregorianCalendar value) {
                    this.fechaConsulta = value;
                }

                public XMLGregorianCalendar getFechaProximaCita() {
                    return fechaProximaCita;
                }


                public void setFechaProximaCita(XMLGregorianCalendar value) {
                    this.fechaProximaCita = value;
                }

                // Returns the BigDecimal as stored, with its scale unchanged.
                public BigDecimal getPeso() {
                    return peso;
                }


                public void setPeso(BigDecimal value) {
                    this.peso = value;
                }

  
                public BigDecimal getTalla() {
                    return talla;
                }

 
                public void setTalla(BigDecimal value) {
                    this.talla = value;
                }

 
                public BigDecimal getCC() {
                    return cc;
                }

  
                public void setCC(BigDecimal value) {
                    this.cc = value;
                }

                public BigInteger getSistolica() {
                    return sistolica;
                }

  
                public void setSistolica(BigInteger value) {
                    this.sistolica = value;
                }

  
                public BigInteger getDiastolica() {
                    return diastolica;
                }

                public void setDiastolica(BigInteger value) {
                    this.diastolica = value;
                }


                public BigInteger getGlucemia() {
                    return glucemia;
                }

        
                public void setGlucemia(BigInteger value) {
                    this.glucemia = value;
                }

                public BigInteger getTipoMedicion() {
                    return tipoMedicion;
                }

      
                public void setTipoMedicion(BigInteger value) {
                    this.tipoMedicion = value;
                }


                public BigDecimal getHemoglobina() {
                    return hemoglobina;
                }

            
                public void setHemoglobina(BigDecimal value) {
                    this.hemoglobina = value;
                }


                public BigInteger getFondoOjo() {
                    return fondoOjo;
                }

      
                public void setFondoOjo(BigInteger value) {
                    this.fondoOjo = value;
                }

         
                public BigInteger getRevisionPies() {
                    return revisionPies;
                }

 
                public void setRevisionPies(BigInteger value) {
                    this.revisionPies = value;
                }


                public BigInteger getColesterolTotal() {
                    return colesterolTotal;
                }

                public void setColesterolTotal(BigInteger value) {
                    this.colesterolTotal = value;
                }


                public BigInteger getColesterolLDL() {
                    return colesterolLDL;
                }


                public void setColesterolLDL(BigInteger value) {
                    this.colesterolLDL = value;
                }

                public BigInteger getColesterolHDL() {
                    return colesterolHDL;
                }

  
                public void setColesterolHDL(BigInteger value) {
                    this.colesterolHDL = value;
                }


                public BigInteger getTrigliceridos() {
                    return trigliceridos;
                }

 
                public void setTrigliceridos(BigInteger value) {
                    this.trigliceridos = value;
                }


                public BigInteger getMicroalbuminuria() {
                    return microalbuminuria;
                }


                public void setMicroalbuminuria(BigInteger value) {
                    this.microalbuminuria = value;
                }


                public BigDecimal getCreatinina() {
                    return creatinina;
                }

  
                public void setCreatinina(BigDecimal value) {
                    this.creatinina = value;
                }


                public BigInteger getGrupoAyudaMutua() {
                    return grupoAyudaMutua;
                }

   
                public void setGrupoAyudaMutua(BigInteger value) {
                    this.grupoAyudaMutua = value;
                }


                public BigInteger getGradoAdiccionTabaco() {
                    return gradoAdiccionTabaco;
                }


                public void setGradoAdiccionTabaco(BigInteger value) {
                    this.gradoAdiccionTabaco = value;
                }


                public BigInteger getReferencia() {
                    return referencia;
                }


                public void setReferencia(BigInteger value) {
                    this.referencia = value;
                }


                // Baja is an integer element like the others here. Setting it does not clear or
                // alter any other field of this Cita.
                public BigInteger getBaja() {
                    return baja;
                }


                public void setBaja(BigInteger value) {
                    this.baja = value;
                }


                public BigInteger getVacunaAntiinfluenza() {
                    return vacunaAntiinfluenza;
                }

                public void setVacunaAntiinfluenza(BigInteger value) {
                    this.vacunaAntiinfluenza = value;
                }


                public BigInteger getControlDM() {
                    return controlDM;
                }


                public void setControlDM(BigInteger value) {
                    this.controlDM = value;
                }


                public BigInteger getControlHTA() {
                    return controlHTA;
                }

      
                public void setControlHTA(BigInteger value) {
                    this.controlHTA = value;
                }


                public BigInteger getControlObesidad() {
                    return controlObesidad;
                }

          
                public void setControlObesidad(BigInteger value) {
                    this.controlObesidad = value;
                }


                public BigInteger getControlDislipidemia() {
                    return controlDislipidemia;
                }


                public void setControlDislipidemia(BigInteger value) {
                    this.controlDislipidemia = value;
                }


                public BigInteger getControlSM() {
                    return controlSM;
                }


                public void setControlSM(BigInteger value) {
                    this.controlSM = value;
                }

  
                public XMLGregorianCalendar getFechaCapturaCita() {
                    return fechaCapturaCita;
                }


                public void setFechaCapturaCita(XMLGregorianCalendar value) {
                    this.fechaCapturaCita = value;
                }


                // Returns the wrapper, not the list. To add an entry, a caller must first make
                // sure the wrapper exists, creating and setting one if this returns null, and then
                // add to its getNoFarmacologico() list.
                public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico getTratamientoNoFarmacologico() {
                    return tratamientoNoFarmacologico;
                }


                public void setTratamientoNoFarmacologico(PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico value) {
                    this.tratamientoNoFarmacologico = value;
                }

  
                // Returns the medication wrapper, or null when it is unset. The entries themselves
                // live in its getMedicamento() list.
                public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos getMedicamentos() {
                    return medicamentos;
                }


                public void setMedicamentos(PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos value) {
                    this.medicamentos = value;
                }


                // Returns the complication wrapper, or null when it is unset. The entries
                // themselves live in its getComplicacion() list.
                public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones getComplicaciones() {
                    return complicaciones;
                }

    
                public void setComplicaciones(PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones value) {
                    this.complicaciones = value;
                }
        
                // Wrapper that writes a Complicaciones element containing zero or more
                // Complicacion elements, one per list entry, in list order.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "complicacion"
                })
                public static class Complicaciones {

                    // No setter exists, so this list is reached only through getComplicacion,
                    // which creates it on first use.
                    @XmlElement(name = "Complicacion", required = true)
                    protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion> complicacion;


                    // Returns the live list, so adding a Complicacion here adds it to the
                    // appointment. Insertion order is the order in which the entries are written.
                    public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion> getComplicacion() {
                        if (complicacion == null) {
                            complicacion = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion>();
                        }
                        return this.complicacion;
                    }

                    // One complication entry: an integer element named after the field,
                    // cveComplicacion, and a dateTime capture stamp named FechaCapturaCom.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveComplicacion",
                        "fechaCapturaCom"
                    })
                    public static class Complicacion {

                        // With no name in the annotation, the element name is the field name.
                        // Renaming this field changes the XML as well.
                        @XmlElement(required = true)
                        protected BigInteger cveComplicacion;
                        @XmlElement(name = "FechaCapturaCom", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar fechaCapturaCom;

                        public BigInteger getCveComplicacion() {
                            return cveComplicacion;
                        }

                        public void setCveComplicacion(BigInteger value) {
                            this.cveComplicacion = value;
                        }


                        public XMLGregorianCalendar getFechaCapturaCom() {
                            return fechaCapturaCom;
                        }

                        public void setFechaCapturaCom(XMLGregorianCalendar value) {
                            this.fechaCapturaCom = value;
                        }

                    }

                }
                
                // Wrapper that writes a Medicamentos element containing one Medicamento element
                // per list entry. An empty list yields an empty Medicamentos element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "medicamento"
                })
                public static class Medicamentos {

                    @XmlElement(name = "Medicamento", required = true)
                    protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento> medicamento;


                    // Creates the list lazily and returns it live. Callers add Medicamento objects
                    // to it, since there is no setter.
                    public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento> getMedicamento() {
                        if (medicamento == null) {
                            medicamento = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento>();
                        }
                        return this.medicamento;
                    }

                    // One medication entry: an integer element named cveMedicamento after its
                    // field, and a dateTime capture stamp named FechaCapturaMed.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveMedicamento",
                        "fechaCapturaMed"
                    })
                    public static class Medicamento {

                        // The element takes its name from the field, so its XML name and its
                        // propOrder entry both change if the field is renamed.
                        @XmlElement(required = true)
                        protected BigInteger cveMedicamento;
                        @XmlElement(name = "FechaCapturaMed", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar fechaCapturaMed;

                        public BigInteger getCveMedicamento() {
                            return cveMedicamento;
                        }

                        public void setCveMedicamento(BigInteger value) {
                            this.cveMedicamento = value;
                        }

                        public XMLGregorianCalendar getFechaCapturaMed() {
                            return fechaCapturaMed;
                        }

                        public void setFechaCapturaMed(XMLGregorianCalendar value) {
                            this.fechaCapturaMed = value;
                        }

                    }

                }
                
                // Wrapper that writes a TratamientoNoFarmacologico element containing one
                // NoFarmacologico element per list entry, in list order.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "noFarmacologico"
                })
                public static class TratamientoNoFarmacologico {

                    @XmlElement(name = "NoFarmacologico", required = true)
                    protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico> noFarmacologico;


                    // Never returns null. The first call installs an empty ArrayList, and later
                    // calls return that same list.
                    public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico> getNoFarmacologico() {
                        if (noFarmacologico == null) {
                            noFarmacologico = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico>();
                        }
                        return this.noFarmacologico;
                    }

                    // One entry holding an integer element named cveTraNoFarma after its field and
                    // a dateTime capture stamp named FechaCapturaNF.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveTraNoFarma",
                        "fechaCapturaNF"
                    })
                    public static class NoFarmacologico {

                        @XmlElement(required = true)
                        protected BigInteger cveTraNoFarma;
                        @XmlElement(name = "FechaCapturaNF", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar fechaCapturaNF;

                        public BigInteger getCveTraNoFarma() {
                            return cveTraNoFarma;
                        }

                        public void setCveTraNoFarma(BigInteger value) {
                            this.cveTraNoFarma = value;
                        }

                        public XMLGregorianCalendar getFechaCapturaNF() {
                            return fechaCapturaNF;
                        }

                        public void setFechaCapturaNF(XMLGregorianCalendar value) {
                            this.fechaCapturaNF = value;
                        }

                    }

                }

            }

        }
        
        // An identification and contact block with forty-two child elements in propOrder sequence.
        // The address data comes as two parallel groups of ten fields each, suffixed Res and
        // OtroDom in Java and _Res and _OtroDom in the XML. Both groups follow the same order:
        // TipoVialidad, Vialidad, NumExt, NumInt, TipoAsen, NomAsen, CodPos, Ent, Mpo and Loc.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "nombres",
            "primerApellido",
            "segundoApellido",
            "entidadNacimiento",
            "fechaNacimiento",
            "fechaEstimada",
            "edad",
            "sexo",
            "curp",
            "afiliacion",
            "numeroAfiliacion",
            "numeroExpediente",
            "etnia",
            "talla",
            "tipoVialidadRes",
            "vialidadRes",
            "numExtRes",
            "numIntRes",
            "tipoAsenRes",
            "nomAsenRes",
            "codPosRes",
            "entRes",
            "mpoRes",
            "locRes",
            "tipoVialidadOtroDom",
            "vialidadOtroDom",
            "numExtOtroDom",
            "numIntOtroDom",
            "tipoAsenOtroDom",
            "nomAsenOtroDom",
            "codPosOtroDom",
            "entOtroDom",
            "mpoOtroDom",
            "locOtroDom",
            "clues",
            "telefonoFijo",
            "telefonoCelular",
            "correoElectronico",
            "fechaIngreso",
            "fechaReingreso",
            "fechaCapturaPaciente",
            "fechaActualizacionPaciente"
        })
        public static class DatosIdentificacion {

            // Nombres and the two surnames are plain strings with no length or character checks in
            // these classes. JAXB escapes any markup characters they contain when it writes them.
            @XmlElement(name = "Nombres", required = true)
            protected String nombres;
            @XmlElement(name = "PrimerApellido", required = true)
            protected String primerApellido;
            @XmlElement(name = "SegundoApellido", required = true)
            protected String segundoApellido;
            @XmlElement(name = "EntidadNacimiento", required = true)
            protected BigInteger entidadNacimiento;
            // A date-only element. It is stored independently of the Edad element, which is not
            // derived from it.
            @XmlElement(name = "FechaNacimiento", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaNacimiento;
            // FechaEstimada is an integer element, not a calendar, even though it sits next to
            // FechaNacimiento. It is set and read on its own.
            @XmlElement(name = "FechaEstimada", required = true)
            protected BigInteger fechaEstimada;
            // Edad is stored as given and is never computed from FechaNacimiento, so the two can
            // disagree unless the caller keeps them in step.
            @XmlElement(name = "Edad", required = true)
            protected BigInteger edad;
            @XmlElement(name = "Sexo", required = true)
            protected BigInteger sexo;
            // The field curp maps to the element CURP and is accessed through getCURP and setCURP.
            // The string is stored without any format check.
            @XmlElement(name = "CURP", required = true)
            protected String curp;
            @XmlElement(name = "Afiliacion", required = true)
            protected BigInteger afiliacion;
            // NumeroAfiliacion and NumeroExpediente are strings, so leading zeros and letters
            // survive a round trip, unlike the BigInteger telephone fields further down.
            @XmlElement(name = "NumeroAfiliacion", required = true)
            protected String numeroAfiliacion;
            @XmlElement(name = "NumeroExpediente", required = true)
            protected String numeroExpediente;
            @XmlElement(name = "Etnia", required = true)
            protected BigInteger etnia;
            // Talla here is separate from the Talla on each Cita. Both are BigDecimal, but setting
            // one does not affect the other.
            @XmlElement(name = "Talla", required = true)
            protected BigDecimal talla;
            // The XML names in this group use an underscore, as in TipoVialidad_Res, while the
            // Java fields drop it. The annotation supplies the XML name, and propOrder must use
            // the Java name.
            @XmlElement(name = "TipoVialidad_Res", required = true)
            protected BigInteger tipoVialidadRes;
            @XmlElement(name = "Vialidad_Res", required = true)
            protected String vialidadRes;
            @XmlElement(name = "NumExt_Res", required = true)
            protected String numExtRes;
            @XmlElement(name = "NumInt_Res", required = true)
            protected String numIntRes;
            @XmlElement(name = "TipoAsen_Res", required = true)
            protected BigInteger tipoAsenRes;
            @XmlElement(name = "NomAsen_Res", required = true)
            protected String nomAsenRes;
            // CodPos_Res is a String, so a value such as 01000 keeps its leading zero when written
            // back.
            @XmlElement(name = "CodPos_Res", required = true)
            protected String codPosRes;
            // Ent_Res, Mpo_Res and Loc_Res are strings, whereas EntidadNacimiento is a BigInteger,
            // so copying a value between them needs an explicit conversion.
            @XmlElement(name = "Ent_Res", required = true)
            protected String entRes;
            @XmlElement(name = "Mpo_Res", required = true)
            protected String mpoRes;
            @XmlElement(name = "Loc_Res", required = true)
            protected String locRes;
            // The OtroDom group mirrors the residence group field for field. Nothing requires it
            // to be filled, or to differ from the residence address.
            @XmlElement(name = "TipoVialidad_OtroDom", required = true)
            protected BigInteger tipoVialidadOtroDom;
            @XmlElement(name = "Vialidad_OtroDom", required = true)
            protected String vialidadOtroDom;
            @XmlElement(name = "NumExt_OtroDom", required = true)
            protected String numExtOtroDom;
            @XmlElement(name = "NumInt_OtroDom", required = true)
            protected String numIntOtroDom;
            @XmlElement(name = "TipoAsen_OtroDom", required = true)
            protected BigInteger tipoAsenOtroDom;
            @XmlElement(name = "NomAsen_OtroDom", required = true)
            protected String nomAsenOtroDom;
            @XmlElement(name = "CodPos_OtroDom", required = true)
            protected String codPosOtroDom;
            @XmlElement(name = "Ent_OtroDom", required = true)
            protected String entOtroDom;
            @XmlElement(name = "Mpo_OtroDom", required = true)
            protected String mpoOtroDom;
            @XmlElement(name = "Loc_OtroDom", required = true)
            protected String locOtroDom;
            // The field clues maps to the element CLUES through the annotation. The getCLUES and
            // setCLUES names play no part in the XML mapping.
            @XmlElement(name = "CLUES", required = true)
            protected String clues;
            // TelefonoFijo and TelefonoCelular are BigInteger, so input text such as 0044 comes
            // back as 44. Text containing spaces or dashes is not a valid integer value for these
            // elements.
            @XmlElement(name = "TelefonoFijo", required = true)
            protected BigInteger telefonoFijo;
            @XmlElement(name = "TelefonoCelular", required = true)
            protected BigInteger telefonoCelular;
            // A free string with no format check, stored and returned unchanged.
            @XmlElement(name = "CorreoElectronico", required = true)
            protected String correoElectronico;
            // FechaIngreso and FechaReingreso are both date-only. No check keeps the re-entry date
            // after the entry date.
            @XmlElement(name = "FechaIngreso", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngreso;
            @XmlElement(name = "FechaReingreso", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaReingreso;
            // The capture and update stamps are dateTime values set only by the caller. No setter
            // here refreshes FechaActualizacionPaciente when another field changes.
            @XmlElement(name = "FechaCapturaPaciente", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaPaciente;
            @XmlElement(name = "FechaActualizacionPaciente", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaActualizacionPaciente;


            public String getNombres() {
                return nombres;
            }


            public void setNombres(String value) {
                this.nombres = value;
            }


            public String getPrimerApellido() {
                return primerApellido;
            }

 
            public void setPrimerApellido(String value) {
                this.primerApellido = value;
            }


            public String getSegundoApellido() {
                return segundoApellido;
            }


            public void setSegundoApellido(String value) {
                this.segundoApellido = value;
            }


            public BigInteger getEntidadNacimiento() {
                return entidadNacimiento;
            }

       
            public void setEntidadNacimiento(BigInteger value) {
                this.entidadNacimiento = value;
            }

   
            public XMLGregorianCalendar getFechaNacimiento() {
                return fechaNacimiento;
            }

  
            public void setFechaNacimiento(XMLGregorianCalendar value) {
                this.fechaNacimiento = value;
            }


            public BigInteger getFechaEstimada() {
                return fechaEstimada;
            }


            public void setFechaEstimada(BigInteger value) {
                this.fechaEstimada = value;
            }

  
            public BigInteger getEdad() {
                return edad;
            }

        
            public void setEdad(BigInteger value) {
                this.edad = value;
            }


            public BigInteger getSexo() {
                return sexo;
            }


            public void setSexo(BigInteger value) {
                this.sexo = value;
            }


            // Returns the stored string unchanged. Null means the CURP element was absent or was
            // never set.
            public String getCURP() {
                return curp;
            }


            public void setCURP(String value) {
                this.curp = value;
            }


            public BigInteger getAfiliacion() {
                return afiliacion;
            }


            public void setAfiliacion(BigInteger value) {
                this.afiliacion = value;
            }


            public String getNumeroAfiliacion() {
                return numeroAfiliacion;
            }

      
            public void setNumeroAfiliacion(String value) {
                this.numeroAfiliacion = value;
            }


            public String getNumeroExpediente() {
                return numeroExpediente;
            }


            public void setNumeroExpediente(String value) {
                this.numeroExpediente = value;
            }


            public BigInteger getEtnia() {
                return etnia;
            }


            public void setEtnia(BigInteger value) {
                this.etnia = value;
            }

           
            public BigDecimal getTalla() {
                return talla;
            }

          
            public void setTalla(BigDecimal value) {
                this.talla = value;
            }


            public BigInteger getTipoVialidadRes() {
                return tipoVialidadRes;
            }


            public void setTipoVialidadRes(BigInteger value) {
                this.tipoVialidadRes = value;
            }


            public String getVialidadRes() {
                return vialidadRes;
            }


            public void setVialidadRes(String value) {
                this.vialidadRes = value;
            }

            public String getNumExtRes() {
                return numExtRes;
            }


            public void setNumExtRes(String value) {
                this.numExtRes = value;
            }

            public String getNumIntRes() {
                return numIntRes;
            }


            public void setNumIntRes(String value) {
                this.numIntRes = value;
            }


            public BigInteger getTipoAsenRes() {
                return tipoAsenRes;
            }


            public void setTipoAsenRes(BigInteger value) {
                this.tipoAsenRes = value;
            }


            public String getNomAsenRes() {
                return nomAsenRes;
            }


            public void setNomAsenRes(String value) {
                this.nomAsenRes = value;
            }


            public String getCodPosRes() {
                return codPosRes;
            }


            public void setCodPosRes(String value) {
                this.codPosRes = value;
            }


            public String getEntRes() {
                return entRes;
            }


            public void setEntRes(String value) {
                this.entRes = value;
            }

           
            public String getMpoRes() {
                return mpoRes;
            }

            
            public void setMpoRes(String value) {
                this.mpoRes = value;
            }


            public String getLocRes() {
                return locRes;
            }


            public void setLocRes(String value) {
                this.locRes = value;
            }


            public BigInteger getTipoVialidadOtroDom() {
                return tipoVialidadOtroDom;
            }


            public void setTipoVialidadOtroDom(BigInteger value) {
                this.tipoVialidadOtroDom = value;
            }


            public String getVialidadOtroDom() {
                return vialidadOtroDom;
            }


            public void setVialidadOtroDom(String value) {
                this.vialidadOtroDom = value;
            }


            public String getNumExtOtroDom() {
                return numExtOtroDom;
            }


            public void setNumExtOtroDom(String value) {
                this.numExtOtroDom = value;
            }


            public String getNumIntOtroDom() {
                return numIntOtroDom;
            }


            public void setNumIntOtroDom(String value) {
                this.numIntOtroDom = value;
            }


            public BigInteger getTipoAsenOtroDom() {
                return tipoAsenOtroDom;
            }


            public void setTipoAsenOtroDom(BigInteger value) {
                this.tipoAsenOtroDom = value;
            }


            public String getNomAsenOtroDom() {
                return nomAsenOtroDom;
            }


            public void setNomAsenOtroDom(String value) {
                this.nomAsenOtroDom = value;
            }


            public String getCodPosOtroDom() {
                return codPosOtroDom;
            }


            public void setCodPosOtroDom(String value) {
                this.codPosOtroDom = value;
            }

       
            public String getEntOtroDom() {
                return entOtroDom;
            }


            public void setEntOtroDom(String value) {
                this.entOtroDom = value;
            }

      
            public String getMpoOtroDom() {
                return mpoOtroDom;
            }


            public void setMpoOtroDom(String value) {
                this.mpoOtroDom = value;
            }


            public String getLocOtroDom() {
                return locOtroDom;
            }


            public void setLocOtroDom(String value) {
                this.locOtroDom = value;
            }


            // Returns the CLUES string exactly as it was stored.
            public String getCLUES() {
                return clues;
            }

     
            public void setCLUES(String value) {
                this.clues = value;
            }

       
            public BigInteger getTelefonoFijo() {
                return telefonoFijo;
            }


            public void setTelefonoFijo(BigInteger value) {
                this.telefonoFijo = value;
            }


            public BigInteger getTelefonoCelular() {
                return telefonoCelular;
            }


            public void setTelefonoCelular(BigInteger value) {
                this.telefonoCelular = value;
            }

            public String getCorreoElectronico() {
                return correoElectronico;
            }


            public void setCorreoElectronico(String value) {
                this.correoElectronico = value;
            }


            public XMLGregorianCalendar getFechaIngreso() {
                return fechaIngreso;
            }

            public void setFechaIngreso(XMLGregorianCalendar value) {
                this.fechaIngreso = value;
            }


            public XMLGregorianCalendar getFechaReingreso() {
                return fechaReingreso;
            }


            public void setFechaReingreso(XMLGregorianCalendar value) {
                this.fechaReingreso = value;
            }

            public XMLGregorianCalendar getFechaCapturaPaciente() {
                return fechaCapturaPaciente;
            }


            public void setFechaCapturaPaciente(XMLGregorianCalendar value) {
                this.fechaCapturaPaciente = value;
            }


            // Returns the update stamp as the caller last set it. Changing other fields never
            // modifies this value.
            public XMLGregorianCalendar getFechaActualizacionPaciente() {
                return fechaActualizacionPaciente;
            }


            public void setFechaActualizacionPaciente(XMLGregorianCalendar value) {
                this.fechaActualizacionPaciente = value;
            }

        }
        
        // Wrapper that writes a VisitasDomiciliarias element around one Visita. Like
        // CitasPaciente, it allows only one entry, reached through
        // getVisitasDomiciliarias().getVisita(), and either step can return null.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "visita"
        })
        public static class VisitasDomiciliarias {

            // A single Visita reference, so a new visit set here replaces the previous one.
            @XmlElement(name = "Visita", required = true)
            protected PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita visita;


            public PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita getVisita() {
                return visita;
            }

            
            public void setVisita(PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita value) {
                this.visita = value;
            }

            // One visit with five elements in order: a dateTime for the visit itself, an integer
            // result, a date-only next visit, free text, and a dateTime capture stamp.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "fechaVisita",
                "resultadoVisita",
                "fechaProximaVisita",
                "observaciones",
                "fechaCapturaVis"
            })
            public static class Visita {

                @XmlElement(name = "FechaVisita", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaVisita;
                @XmlElement(name = "ResultadoVisita", required = true)
                protected BigInteger resultadoVisita;
                // A date-only element, while FechaVisita is a dateTime. No check keeps the next
                // visit after the current one.
                @XmlElement(name = "FechaProximaVisita", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar fechaProximaVisita;
                // Observaciones is free text. JAXB escapes characters such as < and & when it
                // writes the value, so the caller should pass plain text rather than pre-escaped
                // markup.
                @XmlElement(name = "Observaciones", required = true)
                protected String observaciones;
                @XmlElement(name = "FechaCapturaVis", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaCapturaVis;

            
                public XMLGregorianCalendar getFechaVisita() {
                    return fechaVisita;
                }


                public void setFechaVisita(XMLGregorianCalendar value) {
                    this.fechaVisita = value;
                }


                public BigInteger getResultadoVisita() {
                    return resultadoVisita;
                }


                public void setResultadoVisita(BigInteger value) {
                    this.resultadoVisita = value;
                }

                public XMLGregorianCalendar getFechaProximaVisita() {
                    return fechaProximaVisita;
                }


                public void setFechaProximaVisita(XMLGregorianCalendar value) {
                    this.fechaProximaVisita = value;
                }

                public String getObservaciones() {
                    return observaciones;
                }


                public void setObservaciones(String value) {
                    this.observaciones = value;
                }


                // Returns the mutable capture calendar itself, so clone it before changing it
                // elsewhere.
                public XMLGregorianCalendar getFechaCapturaVis() {
                    return fechaCapturaVis;
                }

      
                // Stores the capture stamp as given. Null removes the FechaCapturaVis element from
                // the output.
                public void setFechaCapturaVis(XMLGregorianCalendar value) {
                    this.fechaCapturaVis = value;
                }

            }

        }

    }

}
