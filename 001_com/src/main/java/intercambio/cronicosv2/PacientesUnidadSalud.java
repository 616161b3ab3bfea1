/*
 * Maps an XML document of patient records to nested Java objects through JAXB: the root
 * PacientesUnidadSalud holds repeated Paciente elements. Each Paciente holds an identification
 * block, two unwrapped lists of coded antecedent entries, five Basal blocks, a CitasPaciente
 * wrapper of Cita records and a VisitasDomiciliarias wrapper of Visita records. Every class uses
 * field access, so an Unmarshaller writes the protected fields directly and a Marshaller reads
 * them in the order each propOrder gives; the getters and setters exist for application code only.
 * Repeated elements are exposed as live lists that are created on first get and have no setter, so
 * a document is built by adding to them. No class checks values or the relations between them, and
 * required = true only marks elements as mandatory in the schema the classes map to.
 */
package intercambio.cronicosv2;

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

    // Each entry becomes one Paciente child element, written in list order, and unmarshalling
    // appends one entry per Paciente element it meets. The field stays null until the unmarshaller
    // or getPaciente fills it, so code in this package or a subclass that reads the protected
    // field directly must handle null.
    @XmlElement(name = "Paciente", required = true)
    protected List<PacientesUnidadSalud.Paciente> paciente;

    // Returns the live backing list and creates an empty ArrayList on the first call, so the
    // result is never null and any change to it changes what is marshalled. There is no setter, so
    // replacing the patients means clearing this list and adding the new ones. When the list is
    // empty no Paciente element is written, even though the element is marked required.
    public List<PacientesUnidadSalud.Paciente> getPaciente() {
        if (paciente == null) {
            paciente = new ArrayList<PacientesUnidadSalud.Paciente>();
        }
        return this.paciente;
    }

    // One patient record. Its propOrder fixes the order of child elements on output and follows
    // the field order above rather than the order the nested classes are declared below; BasalHTA
    // and BasalObesidad are written before BasalDislip even though BasalDislip is declared first.
    // Each name in propOrder must match a bound field name exactly, or creating the JAXBContext
    // fails.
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

        // A single nested block, not a list; when the field is null the whole DatosIdentificacion
        // element is left out of the output instead of being written empty.
        @XmlElement(name = "DatosIdentificacion", required = true)
        protected PacientesUnidadSalud.Paciente.DatosIdentificacion datosIdentificacion;
        // Repeated directly under Paciente with no wrapper element: each entry is written as its
        // own AntecedentesFamiliares element, unlike appointments and visits, which sit inside a
        // wrapper object.
        @XmlElement(name = "AntecedentesFamiliares", required = true)
        protected List<PacientesUnidadSalud.Paciente.AntecedentesFamiliares> antecedentesFamiliares;
        // Uses the same unwrapped repetition as the list above. Entries keep their list order on
        // output, and nothing prevents two entries with the same cveAntecedente.
        @XmlElement(name = "AntecedentesPersonales", required = true)
        protected List<PacientesUnidadSalud.Paciente.AntecedentesPersonales> antecedentesPersonales;
        // Each Basal block is a single object that may be null, and a null block is omitted on
        // marshal. An instance with all of its fields null is still written, as an empty BasalDM
        // element.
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
        // Holds the wrapper rather than the list itself, so appointments are reached as
        // getCitasPaciente().getCita(). The getter does not create the wrapper, so a CitasPaciente
        // must be set before appointments are added, or that call chain throws a
        // NullPointerException.
        @XmlElement(name = "CitasPaciente", required = true)
        protected PacientesUnidadSalud.Paciente.CitasPaciente citasPaciente;
        // Uses the same wrapper pattern as citasPaciente: setVisitasDomiciliarias must be given an
        // instance before getVisitasDomiciliarias().getVisita() can be used, and the list inside
        // is then created on demand.
        @XmlElement(name = "VisitasDomiciliarias", required = true)
        protected PacientesUnidadSalud.Paciente.VisitasDomiciliarias visitasDomiciliarias;

        // Returns the stored reference or null; unlike the list getters, it never creates an
        // object.
        public PacientesUnidadSalud.Paciente.DatosIdentificacion getDatosIdentificacion() {
            return datosIdentificacion;
        }

        // Stores the reference as given without copying it, so later changes to the passed object
        // show up in this patient and in the next marshal.
        public void setDatosIdentificacion(PacientesUnidadSalud.Paciente.DatosIdentificacion value) {
            this.datosIdentificacion = value;
        }

        // Creates the list lazily and returns it live. There is no setter, so adding to this list
        // is the only way to attach family antecedents, and with no entries no
        // AntecedentesFamiliares element is written.
        public List<PacientesUnidadSalud.Paciente.AntecedentesFamiliares> getAntecedentesFamiliares() {
            if (antecedentesFamiliares == null) {
                antecedentesFamiliares = new ArrayList<PacientesUnidadSalud.Paciente.AntecedentesFamiliares>();
            }
            return this.antecedentesFamiliares;
        }

        // Behaves like getAntecedentesFamiliares: the list is created on first use, changes to it
        // go straight into the record, and an empty list writes no AntecedentesPersonales element.
        public List<PacientesUnidadSalud.Paciente.AntecedentesPersonales> getAntecedentesPersonales() {
            if (antecedentesPersonales == null) {
                antecedentesPersonales = new ArrayList<PacientesUnidadSalud.Paciente.AntecedentesPersonales>();
            }
            return this.antecedentesPersonales;
        }

        // Returns null when no BasalDM element was read or set; callers reading its fields must
        // check for that first.
        public PacientesUnidadSalud.Paciente.BasalDM getBasalDM() {
            return basalDM;
        }

        // Passing null drops the whole BasalDM element from the next marshal; passing a fresh,
        // unfilled instance writes an empty element instead.
        public void setBasalDM(PacientesUnidadSalud.Paciente.BasalDM value) {
            this.basalDM = value;
        }

        // Returns the HTA block reference or null; the object is shared, not copied.
        public PacientesUnidadSalud.Paciente.BasalHTA getBasalHTA() {
            return basalHTA;
        }

        public void setBasalHTA(PacientesUnidadSalud.Paciente.BasalHTA value) {
            this.basalHTA = value;
        }

        // Returns the Obesidad block or null; reading getPeso or getCC on it needs that null
        // check.
        public PacientesUnidadSalud.Paciente.BasalObesidad getBasalObesidad() {
            return basalObesidad;
        }

        public void setBasalObesidad(PacientesUnidadSalud.Paciente.BasalObesidad value) {
            this.basalObesidad = value;
        }

        // Returns the Dislip block or null; its position in the output comes from propOrder, after
        // BasalObesidad.
        public PacientesUnidadSalud.Paciente.BasalDislip getBasalDislip() {
            return basalDislip;
        }

        public void setBasalDislip(PacientesUnidadSalud.Paciente.BasalDislip value) {
            this.basalDislip = value;
        }

        // Returns the SM block or null; it is the shortest Basal block, with three elements.
        public PacientesUnidadSalud.Paciente.BasalSM getBasalSM() {
            return basalSM;
        }

        public void setBasalSM(PacientesUnidadSalud.Paciente.BasalSM value) {
            this.basalSM = value;
        }

        // Returns null until a wrapper has been set or unmarshalled, so callers must check for
        // null before calling getCita.
        public PacientesUnidadSalud.Paciente.CitasPaciente getCitasPaciente() {
            return citasPaciente;
        }

        // A wrapper whose list is empty or was never created marshals as an empty CitasPaciente
        // element, which differs from passing null, where the element is left out.
        public void setCitasPaciente(PacientesUnidadSalud.Paciente.CitasPaciente value) {
            this.citasPaciente = value;
        }

        // Returns null until a wrapper has been set or unmarshalled; getVisita is reachable only
        // through a non-null result.
        public PacientesUnidadSalud.Paciente.VisitasDomiciliarias getVisitasDomiciliarias() {
            return visitasDomiciliarias;
        }

        // Stores the wrapper as given; with null, the VisitasDomiciliarias element is not written
        // at all.
        public void setVisitasDomiciliarias(PacientesUnidadSalud.Paciente.VisitasDomiciliarias value) {
            this.visitasDomiciliarias = value;
        }

        // One coded family-antecedent entry. Its first two elements have no explicit name, so they
        // are written as cveFamiliar and cveAntecedente, in lowercase and matching the field
        // names, while the date uses the capitalised FechaActualizacionAntFam; renaming either of
        // those two fields changes the XML element names.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cveFamiliar",
            "cveAntecedente",
            "fechaActualizacionAntFam"
        })
        public static class AntecedentesFamiliares {

            // An integer code held as BigInteger, so any size and sign fits and this class places
            // no range on it.
            @XmlElement(required = true)
            protected BigInteger cveFamiliar;
            @XmlElement(required = true)
            protected BigInteger cveAntecedente;
            // Declared as xs:dateTime, so the calendar is meant to carry a time of day as well as
            // the date. The object is stored by reference and shared with whoever passed it in.
            @XmlElement(name = "FechaActualizacionAntFam", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaActualizacionAntFam;

            public BigInteger getCveFamiliar() {
                return cveFamiliar;
            }

            // Plain assignment with no check: null clears the value, and the cveFamiliar element
            // is then omitted on output.
            public void setCveFamiliar(BigInteger value) {
                this.cveFamiliar = value;
            }

            public BigInteger getCveAntecedente() {
                return cveAntecedente;
            }

            public void setCveAntecedente(BigInteger value) {
                this.cveAntecedente = value;
            }

            public XMLGregorianCalendar getFechaActualizacionAntFam() {
                return fechaActualizacionAntFam;
            }

            public void setFechaActualizacionAntFam(XMLGregorianCalendar value) {
                this.fechaActualizacionAntFam = value;
            }

        }

        // A personal-antecedent entry made of a code and a capture timestamp. Both element names
        // default to the field names cveAntecedente and fecCapturaAntecedente, in lowercase,
        // unlike the capitalised names used for most elements in this document.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cveAntecedente",
            "fecCapturaAntecedente"
        })
        public static class AntecedentesPersonales {

            @XmlElement(required = true)
            protected BigInteger cveAntecedente;
            // An xs:dateTime element whose name comes from the field itself, so renaming this
            // field changes the XML it reads and writes.
            @XmlElement(required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fecCapturaAntecedente;

            public BigInteger getCveAntecedente() {
                return cveAntecedente;
            }

            // Stores the code as given; duplicates across entries of the same patient are not
            // detected.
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

        // The DM block: eleven elements in the fixed order of its propOrder. It mixes an xs:date
        // field, FechaIngresoDM, with an xs:dateTime field, FechaCapturaDM, holds integer codes
        // and readings, and has one decimal, Hemoglobina.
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

            // Declared as xs:date, unlike the xs:dateTime capture field at the end of the block,
            // so this calendar is meant to hold only the date fields and the other one the date
            // and the time.
            @XmlElement(name = "FechaIngresoDM", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoDM;
            @XmlElement(name = "TipoDM", required = true)
            protected BigInteger tipoDM;
            // A plain integer element, not a calendar, even though FechaIngresoDM next to it is a
            // calendar; nothing ties the two values together.
            @XmlElement(name = "AnioDxDM", required = true)
            protected BigInteger anioDxDM;
            @XmlElement(name = "TipoDeteccionDM", required = true)
            protected BigInteger tipoDeteccionDM;
            // The two TratamientoPrevio elements are separate integer codes; setting one does not
            // affect the other.
            @XmlElement(name = "TratamientoPrevioFarmacologicoDM", required = true)
            protected BigInteger tratamientoPrevioFarmacologicoDM;
            @XmlElement(name = "TratamientoPrevioNoFarmacologicoDM", required = true)
            protected BigInteger tratamientoPrevioNoFarmacologicoDM;
            // Holds whole numbers only: text such as 110 fits, but a fractional value such as
            // 110.5 is not an xs:integer and cannot be held in this BigInteger, whereas
            // Hemoglobina below is a BigDecimal.
            @XmlElement(name = "Glucemia", required = true)
            protected BigInteger glucemia;
            // BigDecimal keeps the scale of the input, so 7.20 and 7.2 unmarshal to values that
            // are not equal under equals, although compareTo treats them as the same; compare with
            // compareTo.
            @XmlElement(name = "Hemoglobina", required = true)
            protected BigDecimal hemoglobina;
            @XmlElement(name = "TipoRevisionPies", required = true)
            protected BigInteger tipoRevisionPies;
            @XmlElement(name = "FondoOjo", required = true)
            protected BigInteger fondoOjo;
            // An xs:dateTime capture stamp for the block. It is stored as given and is not set
            // automatically when other fields change.
            @XmlElement(name = "FechaCapturaDM", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaDM;

            public XMLGregorianCalendar getFechaIngresoDM() {
                return fechaIngresoDM;
            }

            public void setFechaIngresoDM(XMLGregorianCalendar value) {
                this.fechaIngresoDM = value;
            }

            public BigInteger getTipoDM() {
                return tipoDM;
            }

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

            // Returns the BigDecimal with the scale it was read or set with, for example 7.20
            // keeps two decimal places when marshalled back.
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

        // The Dislip block: ten elements in propOrder order, following the same date, year,
        // detection and previous-treatment pattern as BasalDM, with four integer readings in place
        // of the DM readings.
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

            // Declared as xs:date; the capture stamp at the end of the block is an xs:dateTime.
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
            // Stored independently of LDL and HDL: nothing here derives one value from the others
            // or checks them against each other, so a Total of 200 with an LDL of 120 and an HDL
            // of 50 is written exactly as given.
            @XmlElement(name = "ColesterolTotal", required = true)
            protected BigInteger colesterolTotal;
            @XmlElement(name = "ColesterolLDL", required = true)
            protected BigInteger colesterolLDL;
            @XmlElement(name = "ColesterolHDL", required = true)
            protected BigInteger colesterolHDL;
            // An integer reading like the three cholesterol elements; a fractional input value
            // cannot be held in this BigInteger.
            @XmlElement(name = "Trigliceridos", required = true)
            protected BigInteger trigliceridos;
            @XmlElement(name = "FechaCapturaDislipidemia", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaDislipidemia;

            public XMLGregorianCalendar getFechaIngresoDislipidemia() {
                return fechaIngresoDislipidemia;
            }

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

        // The HTA block: eight elements in propOrder order, holding the shared date, year,
        // detection and treatment pattern plus the Sistolica and Diastolica integer readings.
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
            // Each of the two readings is a separate xs:integer; the class stores the pair as
            // given without relating one to the other.
            @XmlElement(name = "Sistolica", required = true)
            protected BigInteger sistolica;
            @XmlElement(name = "Diastolica", required = true)
            protected BigInteger diastolica;
            // An xs:dateTime capture stamp, while FechaIngresoHTA at the top of the block is an
            // xs:date.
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

        // The Obesidad block: eight elements, whose two measurements, Peso and CC, are BigDecimal
        // so that fractional values are held exactly.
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
            // A BigDecimal, so a value such as 72.5 is held exactly, with no binary rounding.
            @XmlElement(name = "Peso", required = true)
            protected BigDecimal peso;
            // Written as the element CC; the field is cc and the accessors are getCC and setCC,
            // but with field access only the field and its annotation decide the element name.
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

            // Returns the cc field; the upper-case accessor name does not affect the binding.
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

        // The SM block: three elements, a start date as xs:date, an integer, and a capture stamp
        // as xs:dateTime.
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
            // Integer element, not a calendar; nothing compares it with FechaIngresoSM.
            @XmlElement(name = "AnioDxSM", required = true)
            protected BigInteger anioDxSM;
            @XmlElement(name = "FechaCapturaSM", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaSM;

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

        // A wrapper that gives the Cita list its own CitasPaciente element, so each appointment is
        // nested one level below it as Paciente, then CitasPaciente, then Cita.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cita"
        })
        public static class CitasPaciente {

            // Each entry becomes one Cita element in list order; the field stays null until the
            // list getter or the unmarshaller creates it.
            @XmlElement(name = "Cita", required = true)
            protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita> cita;

            // Creates the list lazily and returns it live, so appointments are added with
            // getCita().add and there is no setter. An empty list leaves the wrapper element
            // empty.
            public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita> getCita() {
                if (cita == null) {
                    cita = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita>();
                }
                return this.cita;
            }

            // One appointment, with 32 elements in propOrder. The scalar readings and codes come
            // first, then the FechaCapturaCita stamp, and the three nested list wrappers come
            // last. Many readings, such as Peso, CC, Glucemia and the cholesterol values, repeat
            // names from the Basal blocks, but they are separate fields, and nothing copies values
            // between an appointment and a Basal block.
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

                // The consultation is an xs:dateTime, while FechaProximaCita below is an xs:date,
                // so the two calendars carry different sets of fields; nothing checks their order.
                @XmlElement(name = "FechaConsulta", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaConsulta;
                @XmlElement(name = "FechaProximaCita", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar fechaProximaCita;
                @XmlElement(name = "Peso", required = true)
                protected BigDecimal peso;
                // Talla appears here for each appointment and also in DatosIdentificacion; the two
                // are separate fields, and setting one leaves the other unchanged.
                @XmlElement(name = "Talla", required = true)
                protected BigDecimal talla;
                @XmlElement(name = "CC", required = true)
                protected BigDecimal cc;
                @XmlElement(name = "Sistolica", required = true)
                protected BigInteger sistolica;
                @XmlElement(name = "Diastolica", required = true)
                protected BigInteger diastolica;
                @XmlElement(name = "Glucemia", required = true)
                protected BigInteger glucemia;
                // An integer code that sits next to Glucemia in the sequence; the class does not
                // interpret it or tie it to the reading.
                @XmlElement(name = "TipoMedicion", required = true)
                protected BigInteger tipoMedicion;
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
                // Microalbuminuria is an integer while Creatinina below is a BigDecimal, so only
                // the latter can hold a fractional value such as 1.1.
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
                // An integer code, stored as given; this class derives nothing from it, for
                // example it does not clear later appointments.
                @XmlElement(name = "Baja", required = true)
                protected BigInteger baja;
                @XmlElement(name = "VacunaAntiinfluenza", required = true)
                protected BigInteger vacunaAntiinfluenza;
                // There are five Control elements, one for each Basal block name, each a separate
                // integer code. Nothing here links a Control value to whether the matching Basal
                // block of the patient is present.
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
                // The capture stamp for the appointment, an xs:dateTime. It sits before the three
                // wrappers in the output because of propOrder, even though those wrappers are
                // declared after it.
                @XmlElement(name = "FechaCapturaCita", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaCapturaCita;
                // These three fields hold wrapper objects again: each wrapper must be set before
                // its list getter can be reached, and a null wrapper omits the element, while an
                // empty wrapper writes it empty.
                @XmlElement(name = "TratamientoNoFarmacologico", required = true)
                protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico tratamientoNoFarmacologico;
                @XmlElement(name = "Medicamentos", required = true)
                protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos medicamentos;
                @XmlElement(name = "Complicaciones", required = true)
                protected PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones complicaciones;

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

                // Returns the wrapper or null; getNoFarmacologico is reachable only through a
                // non-null result.
                public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico getTratamientoNoFarmacologico() {
                    return tratamientoNoFarmacologico;
                }

                public void setTratamientoNoFarmacologico(PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico value) {
                    this.tratamientoNoFarmacologico = value;
                }

                // Returns the wrapper or null; set a Medicamentos instance first to add entries
                // through getMedicamento.
                public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos getMedicamentos() {
                    return medicamentos;
                }

                public void setMedicamentos(PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos value) {
                    this.medicamentos = value;
                }

                // Returns the wrapper or null; set a Complicaciones instance first to add entries
                // through getComplicacion.
                public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones getComplicaciones() {
                    return complicaciones;
                }

                public void setComplicaciones(PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones value) {
                    this.complicaciones = value;
                }

                // A wrapper whose only content is the repeated Complicacion element, which
                // produces Complicaciones, then Complicacion, inside each Cita.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "complicacion"
                })
                public static class Complicaciones {

                    // Each entry writes one Complicacion element; the list is created lazily by
                    // the getter below or filled by the unmarshaller.
                    @XmlElement(name = "Complicacion", required = true)
                    protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion> complicacion;

                    // Returns the live list and creates it on first use; adding to it is the only
                    // way to attach complications, since there is no setter.
                    public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion> getComplicacion() {
                        if (complicacion == null) {
                            complicacion = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion>();
                        }
                        return this.complicacion;
                    }

                    // A code and its capture stamp. The code element has no explicit name, so it
                    // is written as cveComplicacion, in lowercase, while the stamp is the
                    // capitalised FechaCapturaCom.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveComplicacion",
                        "fechaCapturaCom"
                    })
                    public static class Complicacion {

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

                // A wrapper for the repeated Medicamento element inside each Cita, built the same
                // way as Complicaciones.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "medicamento"
                })
                public static class Medicamentos {

                    @XmlElement(name = "Medicamento", required = true)
                    protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento> medicamento;

                    // Returns the live list and creates it on first use; entries are written in
                    // list order, and duplicate codes are kept.
                    public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento> getMedicamento() {
                        if (medicamento == null) {
                            medicamento = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento>();
                        }
                        return this.medicamento;
                    }

                    // A medication code with its capture stamp. The code element takes its name
                    // from the field, cveMedicamento, and the stamp is named explicitly
                    // FechaCapturaMed.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveMedicamento",
                        "fechaCapturaMed"
                    })
                    public static class Medicamento {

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

                // A wrapper for the repeated NoFarmacologico element inside each Cita, with the
                // same lazy list pattern as the other two wrappers.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "noFarmacologico"
                })
                public static class TratamientoNoFarmacologico {

                    @XmlElement(name = "NoFarmacologico", required = true)
                    protected List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico> noFarmacologico;

                    // Returns the live list and creates it on first use; an empty list leaves
                    // TratamientoNoFarmacologico as an empty element.
                    public List<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico> getNoFarmacologico() {
                        if (noFarmacologico == null) {
                            noFarmacologico = new ArrayList<PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico>();
                        }
                        return this.noFarmacologico;
                    }

                    // An entry with a code and a capture stamp. The code element is written under
                    // the field name cveTraNoFarma because the annotation gives no name.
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

        // Identification data: 42 elements in propOrder order. It includes two parallel groups of
        // ten address elements whose XML names end in _Res and _OtroDom, and the Java fields drop
        // the underscore, so the name attribute on each annotation is what maps one to the other.
        // Names, numbers and text codes are Strings, coded values are BigInteger, and Talla is a
        // BigDecimal.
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

            @XmlElement(name = "Nombres", required = true)
            protected String nombres;
            @XmlElement(name = "PrimerApellido", required = true)
            protected String primerApellido;
            @XmlElement(name = "SegundoApellido", required = true)
            protected String segundoApellido;
            // An integer here, while Ent_Res and Ent_OtroDom further down are Strings, so moving a
            // value between them needs an explicit conversion.
            @XmlElement(name = "EntidadNacimiento", required = true)
            protected BigInteger entidadNacimiento;
            // Declared as xs:date, so only the date fields of the calendar are meant to be set.
            @XmlElement(name = "FechaNacimiento", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaNacimiento;
            // Despite the name, this is an integer element, not a calendar, and it is independent
            // of FechaNacimiento.
            @XmlElement(name = "FechaEstimada", required = true)
            protected BigInteger fechaEstimada;
            // Stored as given, not computed from FechaNacimiento, so the two values can disagree.
            @XmlElement(name = "Edad", required = true)
            protected BigInteger edad;
            @XmlElement(name = "Sexo", required = true)
            protected BigInteger sexo;
            // The XML element is CURP and the accessors are getCURP and setCURP; the value is a
            // String and its text is kept exactly as read.
            @XmlElement(name = "CURP", required = true)
            protected String curp;
            @XmlElement(name = "Afiliacion", required = true)
            protected BigInteger afiliacion;
            @XmlElement(name = "NumeroAfiliacion", required = true)
            protected String numeroAfiliacion;
            @XmlElement(name = "NumeroExpediente", required = true)
            protected String numeroExpediente;
            @XmlElement(name = "Etnia", required = true)
            protected BigInteger etnia;
            // A BigDecimal, so a value such as 1.65 is held exactly; it is independent of the
            // Talla recorded on each Cita.
            @XmlElement(name = "Talla", required = true)
            protected BigDecimal talla;
            // The address groups mix integer codes, TipoVialidad and TipoAsen, with String fields
            // for the street, numbers and place names. A NumExt such as 12-B fits only because
            // those number fields are Strings.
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
            // A String, so leading zeros in a value such as 01234 are kept on a round trip, which
            // would not be the case with a numeric type.
            @XmlElement(name = "CodPos_Res", required = true)
            protected String codPosRes;
            @XmlElement(name = "Ent_Res", required = true)
            protected String entRes;
            @XmlElement(name = "Mpo_Res", required = true)
            protected String mpoRes;
            @XmlElement(name = "Loc_Res", required = true)
            protected String locRes;
            // Starts the second address group, which mirrors the _Res group element for element
            // and is filled separately; nothing copies one group into the other.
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
            // The element is named CLUES and the accessors are getCLUES and setCLUES; the value is
            // a String, stored without checks.
            @XmlElement(name = "CLUES", required = true)
            protected String clues;
            // Both telephone elements are BigInteger, so the digits are kept as a number rather
            // than text: input 0123 unmarshals to 123 and is written back as 123, and separators
            // such as spaces or dashes are not accepted as part of an xs:integer.
            @XmlElement(name = "TelefonoFijo", required = true)
            protected BigInteger telefonoFijo;
            @XmlElement(name = "TelefonoCelular", required = true)
            protected BigInteger telefonoCelular;
            // Free text; the setter does not check its format.
            @XmlElement(name = "CorreoElectronico", required = true)
            protected String correoElectronico;
            // Both FechaIngreso and FechaReingreso are xs:date elements and both are marked
            // required, so a record is expected to supply a reingreso value even when it has the
            // same date as the ingreso.
            @XmlElement(name = "FechaIngreso", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngreso;
            @XmlElement(name = "FechaReingreso", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaReingreso;
            // The capture and update stamps are xs:dateTime and are never set automatically; code
            // that changes a record must set FechaActualizacionPaciente itself if it wants the
            // stamp to move.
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

            // Returns the curp field; the upper-case accessor name has no effect on the binding.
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

            // Returns the integer code for the residence street type, not the street text, which
            // is in vialidadRes.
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

            // Returns the text exactly as read, including any leading zeros.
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

            public String getCLUES() {
                return clues;
            }

            public void setCLUES(String value) {
                this.clues = value;
            }

            // Returns the numeric value; any leading zero present in the source text is not part
            // of it.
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

            public XMLGregorianCalendar getFechaActualizacionPaciente() {
                return fechaActualizacionPaciente;
            }

            public void setFechaActualizacionPaciente(XMLGregorianCalendar value) {
                this.fechaActualizacionPaciente = value;
            }

        }

        // A wrapper that groups the repeated Visita element, producing VisitasDomiciliarias, then
        // Visita, inside each Paciente.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "visita"
        })
        public static class VisitasDomiciliarias {

            // Each entry writes one Visita element in list order; the field stays null until the
            // getter or the unmarshaller creates the list.
            @XmlElement(name = "Visita", required = true)
            protected List<PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita> visita;

            // Returns the live list and creates it on first use; there is no setter, so visits are
            // added through this list.
            public List<PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita> getVisita() {
                if (visita == null) {
                    visita = new ArrayList<PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita>();
                }
                return this.visita;
            }

            // One visit: five elements, a visit time as xs:dateTime, an integer result code, a
            // next-visit date as xs:date, free-text observations and a capture stamp as
            // xs:dateTime.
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
                // An integer code; the class does not interpret it or make FechaProximaVisita
                // depend on it.
                @XmlElement(name = "ResultadoVisita", required = true)
                protected BigInteger resultadoVisita;
                @XmlElement(name = "FechaProximaVisita", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar fechaProximaVisita;
                // Free text; on marshal, characters such as < and & are escaped by the XML writer,
                // and they come back unescaped when read.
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

                public XMLGregorianCalendar getFechaCapturaVis() {
                    return fechaCapturaVis;
                }

                // The capture stamp is stored as given and is not derived from FechaVisita.
                public void setFechaCapturaVis(XMLGregorianCalendar value) {
                    this.fechaCapturaVis = value;
                }

            }

        }

    }

}
