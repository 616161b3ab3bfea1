package intercambio.cronicosv1;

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

    // required = true only shapes a schema produced from these classes. JAXB does not enforce it
    // at runtime, so a null paciente is simply left out of the output. Validation catches it only
    // when a Schema is set on the Marshaller.
    @XmlElement(name = "Paciente", required = true)
    protected Paciente paciente;

    /**
     * Obtiene el valor de la propiedad paciente.
     * 
     * @return
     *     possible object is
     *     {@link Paciente }
     *     
     */
    public Paciente getPaciente() {
        // Returns the stored instance itself, not a copy. Changes made through it are visible in
        // whatever is marshalled later.
        return paciente;
    }

    /**
     * Define el valor de la propiedad paciente.
     * 
     * @param value
     *     allowed object is
     *     {@link Paciente }
     *     
     */
    public void setPaciente(Paciente value) {
        // Stores the reference as given. A null argument is accepted and makes the Paciente
        // element disappear from the output.
        this.paciente = value;
    }

    // propOrder lists Java field names, not XML element names, and fixes the order in which
    // children are written on marshal. Every bound field must appear in it exactly once; a field
    // added without a matching entry makes JAXBContext creation fail. Output follows this list,
    // not the order in which the nested classes are declared below. Those are declared in a
    // different order, with DatosIdentificacion near the end and BasalDislip ahead of BasalHTA.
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

        // The single identification block is written first, ahead of both antecedent lists, as
        // fixed by propOrder.
        @XmlElement(name = "DatosIdentificacion", required = true)
        protected DatosIdentificacion datosIdentificacion;
        // This is a repeated element: each AntecedentesFamiliares element in the XML becomes one
        // list item, kept in document order. There is no setter; the list is filled through
        // getAntecedentesFamiliares().
        @XmlElement(name = "AntecedentesFamiliares", required = true)
        protected List<AntecedentesFamiliares> antecedentesFamiliares;
        // Same shape as antecedentesFamiliares: a repeated element held as a list with no setter,
        // filled through its getter.
        @XmlElement(name = "AntecedentesPersonales", required = true)
        protected List<AntecedentesPersonales> antecedentesPersonales;
        // Unlike the two lists above, each basal block is a single object. A null one is omitted
        // on marshal, with no error raised here.
        @XmlElement(name = "BasalDM", required = true)
        protected BasalDM basalDM;
        @XmlElement(name = "BasalHTA", required = true)
        protected BasalHTA basalHTA;
        @XmlElement(name = "BasalObesidad", required = true)
        protected BasalObesidad basalObesidad;
        @XmlElement(name = "BasalDislip", required = true)
        protected BasalDislip basalDislip;
        @XmlElement(name = "BasalSM", required = true)
        protected BasalSM basalSM;
        // Holds a CitasPaciente wrapper, and that wrapper holds exactly one Cita.
        @XmlElement(name = "CitasPaciente", required = true)
        protected CitasPaciente citasPaciente;
        // Holds a VisitasDomiciliarias wrapper, and that wrapper holds exactly one Visita.
        @XmlElement(name = "VisitasDomiciliarias", required = true)
        protected VisitasDomiciliarias visitasDomiciliarias;

        /**
         * Obtiene el valor de la propiedad datosIdentificacion.
         * 
         * @return
         *     possible object is
         *     {@link DatosIdentificacion }
         *     
         */
        public DatosIdentificacion getDatosIdentificacion() {
            // Returns the live object, so edits through it reach the marshalled output.
            return datosIdentificacion;
        }

        /**
         * Define el valor de la propiedad datosIdentificacion.
         * 
         * @param value
         *     allowed object is
         *     {@link DatosIdentificacion }
         *     
         */
        public void setDatosIdentificacion(DatosIdentificacion value) {
            this.datosIdentificacion = value;
        }

        /**
         * Gets the value of the antecedentesFamiliares property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the antecedentesFamiliares property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAntecedentesFamiliares().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AntecedentesFamiliares }
         * 
         * 
         */
        public List<AntecedentesFamiliares> getAntecedentesFamiliares() {
            // Created on first call, so this getter never returns null. There is no setter:
            // callers add, remove or clear items on the returned live list. An empty list writes
            // no AntecedentesFamiliares elements at all, even though the field is marked required.
            if (antecedentesFamiliares == null) {
                antecedentesFamiliares = new ArrayList<AntecedentesFamiliares>();
            }
            return this.antecedentesFamiliares;
        }

        /**
         * Gets the value of the antecedentesPersonales property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the antecedentesPersonales property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAntecedentesPersonales().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AntecedentesPersonales }
         * 
         * 
         */
        public List<AntecedentesPersonales> getAntecedentesPersonales() {
            // As with getAntecedentesFamiliares, the list is created on first call, so this getter
            // never returns null. Items are added to the returned list directly. An empty list
            // writes no elements.
            if (antecedentesPersonales == null) {
                antecedentesPersonales = new ArrayList<AntecedentesPersonales>();
            }
            return this.antecedentesPersonales;
        }

        /**
         * Obtiene el valor de la propiedad basalDM.
         * 
         * @return
         *     possible object is
         *     {@link BasalDM }
         *     
         */
        public BasalDM getBasalDM() {
            return basalDM;
        }

        /**
         * Define el valor de la propiedad basalDM.
         * 
         * @param value
         *     allowed object is
         *     {@link BasalDM }
         *     
         */
        public void setBasalDM(BasalDM value) {
            this.basalDM = value;
        }

        /**
         * Obtiene el valor de la propiedad basalHTA.
         * 
         * @return
         *     possible object is
         *     {@link BasalHTA }
         *     
         */
        public BasalHTA getBasalHTA() {
            return basalHTA;
        }

        /**
         * Define el valor de la propiedad basalHTA.
         * 
         * @param value
         *     allowed object is
         *     {@link BasalHTA }
         *     
         */
        public void setBasalHTA(BasalHTA value) {
            this.basalHTA = value;
        }

        /**
         * Obtiene el valor de la propiedad basalObesidad.
         * 
         * @return
         *     possible object is
         *     {@link BasalObesidad }
         *     
         */
        public BasalObesidad getBasalObesidad() {
            return basalObesidad;
        }

        /**
         * Define el valor de la propiedad basalObesidad.
         * 
         * @param value
         *     allowed object is
         *     {@link BasalObesidad }
         *     
         */
        public void setBasalObesidad(BasalObesidad value) {
            this.basalObesidad = value;
        }

        /**
         * Obtiene el valor de la propiedad basalDislip.
         * 
         * @return
         *     possible object is
         *     {@link BasalDislip }
         *     
         */
        public BasalDislip getBasalDislip() {
            return basalDislip;
        }

        /**
         * Define el valor de la propiedad basalDislip.
         * 
         * @param value
         *     allowed object is
         *     {@link BasalDislip }
         *     
         */
        public void setBasalDislip(BasalDislip value) {
            this.basalDislip = value;
        }

        /**
         * Obtiene el valor de la propiedad basalSM.
         * 
         * @return
         *     possible object is
         *     {@link BasalSM }
         *     
         */
        public BasalSM getBasalSM() {
            return basalSM;
        }

        /**
         * Define el valor de la propiedad basalSM.
         * 
         * @param value
         *     allowed object is
         *     {@link BasalSM }
         *     
         */
        public void setBasalSM(BasalSM value) {
            this.basalSM = value;
        }

        /**
         * Obtiene el valor de la propiedad citasPaciente.
         * 
         * @return
         *     possible object is
         *     {@link CitasPaciente }
         *     
         */
        public CitasPaciente getCitasPaciente() {
            return citasPaciente;
        }

        /**
         * Define el valor de la propiedad citasPaciente.
         * 
         * @param value
         *     allowed object is
         *     {@link CitasPaciente }
         *     
         */
        public void setCitasPaciente(CitasPaciente value) {
            this.citasPaciente = value;
        }

        /**
         * Obtiene el valor de la propiedad visitasDomiciliarias.
         * 
         * @return
         *     possible object is
         *     {@link VisitasDomiciliarias }
         *     
         */
        public VisitasDomiciliarias getVisitasDomiciliarias() {
            return visitasDomiciliarias;
        }

        /**
         * Define el valor de la propiedad visitasDomiciliarias.
         * 
         * @param value
         *     allowed object is
         *     {@link VisitasDomiciliarias }
         *     
         */
        public void setVisitasDomiciliarias(VisitasDomiciliarias value) {
            this.visitasDomiciliarias = value;
        }


        // The two clave fields have no name in @XmlElement, so their element names are the field
        // names as spelled, lowercase first letter included: cveFamiliar and cveAntecedente.
        // Renaming either field renames the XML element. FechaActualizacionAntFam keeps its
        // capitalized name through the annotation.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cveFamiliar",
            "cveAntecedente",
            "fechaActualizacionAntFam"
        })
        public static class AntecedentesFamiliares {

            // The element name is cveFamiliar, taken from the field. BigInteger has no upper
            // bound, so no range is checked on this value here.
            @XmlElement(required = true)
            protected BigInteger cveFamiliar;
            @XmlElement(required = true)
            protected BigInteger cveAntecedente;
            // Written as xs:dateTime, so both the date and the time of the calendar carry over. A
            // timezone offset appears only if one is set on the calendar.
            @XmlElement(name = "FechaActualizacionAntFam", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaActualizacionAntFam;

            /**
             * Obtiene el valor de la propiedad cveFamiliar.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getCveFamiliar() {
                return cveFamiliar;
            }

            /**
             * Define el valor de la propiedad cveFamiliar.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setCveFamiliar(BigInteger value) {
                // BigInteger is immutable, so storing the reference without a copy cannot let the
                // caller change this value later.
                this.cveFamiliar = value;
            }

            /**
             * Obtiene el valor de la propiedad cveAntecedente.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getCveAntecedente() {
                return cveAntecedente;
            }

            /**
             * Define el valor de la propiedad cveAntecedente.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setCveAntecedente(BigInteger value) {
                this.cveAntecedente = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaActualizacionAntFam.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaActualizacionAntFam() {
                return fechaActualizacionAntFam;
            }

            /**
             * Define el valor de la propiedad fechaActualizacionAntFam.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaActualizacionAntFam(XMLGregorianCalendar value) {
                // The calendar is stored by reference, not copied. XMLGregorianCalendar is
                // mutable, so changing it later through the caller's reference also changes this
                // entry.
                this.fechaActualizacionAntFam = value;
            }

        }


        // Both elements take their names from the fields: cveAntecedente and fecCapturaAntecedente
        // appear in the XML spelled exactly as the fields are. This cveAntecedente shares its name
        // with the field in AntecedentesFamiliares, but the two classes are independent types.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cveAntecedente",
            "fecCapturaAntecedente"
        })
        public static class AntecedentesPersonales {

            @XmlElement(required = true)
            protected BigInteger cveAntecedente;
            // The element name fecCapturaAntecedente comes from the field, in lowercase. Its
            // sibling type uses the capitalized FechaActualizacionAntFam for its date instead.
            @XmlElement(required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fecCapturaAntecedente;

            /**
             * Obtiene el valor de la propiedad cveAntecedente.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getCveAntecedente() {
                return cveAntecedente;
            }

            /**
             * Define el valor de la propiedad cveAntecedente.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setCveAntecedente(BigInteger value) {
                this.cveAntecedente = value;
            }

            /**
             * Obtiene el valor de la propiedad fecCapturaAntecedente.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFecCapturaAntecedente() {
                return fecCapturaAntecedente;
            }

            /**
             * Define el valor de la propiedad fecCapturaAntecedente.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFecCapturaAntecedente(XMLGregorianCalendar value) {
                // Stored by reference, not copied. Later changes to the caller's calendar show up
                // here.
                this.fecCapturaAntecedente = value;
            }

        }


        // Eleven children, written in propOrder order: the admission date first and the capture
        // timestamp last.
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

            // Written as xs:date, so only the year, month, day and any timezone of the calendar
            // appear in the output, in the form yyyy-MM-dd. Hour, minute and second fields set on
            // the calendar are not carried over. FechaCapturaDM at the end of this class is an
            // xs:dateTime instead, so the two fields need calendars built differently.
            @XmlElement(name = "FechaIngresoDM", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoDM;
            // An integer code, kept as given. No check is made here against any set of allowed
            // values.
            @XmlElement(name = "TipoDM", required = true)
            protected BigInteger tipoDM;
            // Held as a plain integer, not as a calendar. Its digits are written out unchanged,
            // with no date formatting applied.
            @XmlElement(name = "AnioDxDM", required = true)
            protected BigInteger anioDxDM;
            @XmlElement(name = "TipoDeteccionDM", required = true)
            protected BigInteger tipoDeteccionDM;
            @XmlElement(name = "TratamientoPrevioFarmacologicoDM", required = true)
            protected BigInteger tratamientoPrevioFarmacologicoDM;
            @XmlElement(name = "TratamientoPrevioNoFarmacologicoDM", required = true)
            protected BigInteger tratamientoPrevioNoFarmacologicoDM;
            // Glucemia is a BigInteger and holds only whole numbers. Hemoglobina just below is a
            // BigDecimal and keeps its fractional digits.
            @XmlElement(name = "Glucemia", required = true)
            protected BigInteger glucemia;
            // BigDecimal keeps its scale through a round trip: a value read as 7.50 is written
            // back as 7.50, not 7.5. equals() treats 7.50 and 7.5 as different, so compare with
            // compareTo() when only the numeric value matters.
            @XmlElement(name = "Hemoglobina", required = true)
            protected BigDecimal hemoglobina;
            // The element is named TipoRevisionPies here but RevisionPies in Cita. The two names
            // are not interchangeable in the XML.
            @XmlElement(name = "TipoRevisionPies", required = true)
            protected BigInteger tipoRevisionPies;
            @XmlElement(name = "FondoOjo", required = true)
            protected BigInteger fondoOjo;
            // Written as xs:dateTime, unlike FechaIngresoDM above, so the time of day is kept.
            @XmlElement(name = "FechaCapturaDM", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaDM;

            /**
             * Obtiene el valor de la propiedad fechaIngresoDM.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaIngresoDM() {
                return fechaIngresoDM;
            }

            /**
             * Define el valor de la propiedad fechaIngresoDM.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaIngresoDM(XMLGregorianCalendar value) {
                // Stored by reference, not copied. A calendar changed after this call changes the
                // stored date too.
                this.fechaIngresoDM = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoDM.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoDM() {
                return tipoDM;
            }

            /**
             * Define el valor de la propiedad tipoDM.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoDM(BigInteger value) {
                this.tipoDM = value;
            }

            /**
             * Obtiene el valor de la propiedad anioDxDM.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getAnioDxDM() {
                return anioDxDM;
            }

            /**
             * Define el valor de la propiedad anioDxDM.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setAnioDxDM(BigInteger value) {
                this.anioDxDM = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoDeteccionDM.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoDeteccionDM() {
                return tipoDeteccionDM;
            }

            /**
             * Define el valor de la propiedad tipoDeteccionDM.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoDeteccionDM(BigInteger value) {
                this.tipoDeteccionDM = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioFarmacologicoDM.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioFarmacologicoDM() {
                return tratamientoPrevioFarmacologicoDM;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioFarmacologicoDM.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioFarmacologicoDM(BigInteger value) {
                this.tratamientoPrevioFarmacologicoDM = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioNoFarmacologicoDM.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioNoFarmacologicoDM() {
                return tratamientoPrevioNoFarmacologicoDM;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioNoFarmacologicoDM.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioNoFarmacologicoDM(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoDM = value;
            }

            /**
             * Obtiene el valor de la propiedad glucemia.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getGlucemia() {
                return glucemia;
            }

            /**
             * Define el valor de la propiedad glucemia.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setGlucemia(BigInteger value) {
                this.glucemia = value;
            }

            /**
             * Obtiene el valor de la propiedad hemoglobina.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getHemoglobina() {
                return hemoglobina;
            }

            /**
             * Define el valor de la propiedad hemoglobina.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setHemoglobina(BigDecimal value) {
                this.hemoglobina = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoRevisionPies.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoRevisionPies() {
                return tipoRevisionPies;
            }

            /**
             * Define el valor de la propiedad tipoRevisionPies.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoRevisionPies(BigInteger value) {
                this.tipoRevisionPies = value;
            }

            /**
             * Obtiene el valor de la propiedad fondoOjo.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getFondoOjo() {
                return fondoOjo;
            }

            /**
             * Define el valor de la propiedad fondoOjo.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setFondoOjo(BigInteger value) {
                this.fondoOjo = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaCapturaDM.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaCapturaDM() {
                return fechaCapturaDM;
            }

            /**
             * Define el valor de la propiedad fechaCapturaDM.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaCapturaDM(XMLGregorianCalendar value) {
                this.fechaCapturaDM = value;
            }

        }


        // Declared before BasalHTA here, but Paciente writes BasalHTA and BasalObesidad ahead of
        // it. Output order comes from Paciente's propOrder, not from declaration order.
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

            // Written as xs:date: only year, month, day and any timezone appear.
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
            // ColesterolTotal through Trigliceridos are all BigInteger, so only whole numbers can
            // be held in them.
            @XmlElement(name = "ColesterolTotal", required = true)
            protected BigInteger colesterolTotal;
            @XmlElement(name = "ColesterolLDL", required = true)
            protected BigInteger colesterolLDL;
            @XmlElement(name = "ColesterolHDL", required = true)
            protected BigInteger colesterolHDL;
            @XmlElement(name = "Trigliceridos", required = true)
            protected BigInteger trigliceridos;
            // Written as xs:dateTime, so the time of capture is kept along with the date.
            @XmlElement(name = "FechaCapturaDislipidemia", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaDislipidemia;

            /**
             * Obtiene el valor de la propiedad fechaIngresoDislipidemia.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaIngresoDislipidemia() {
                return fechaIngresoDislipidemia;
            }

            /**
             * Define el valor de la propiedad fechaIngresoDislipidemia.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaIngresoDislipidemia(XMLGregorianCalendar value) {
                this.fechaIngresoDislipidemia = value;
            }

            /**
             * Obtiene el valor de la propiedad anioDxDislipidemia.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getAnioDxDislipidemia() {
                return anioDxDislipidemia;
            }

            /**
             * Define el valor de la propiedad anioDxDislipidemia.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setAnioDxDislipidemia(BigInteger value) {
                this.anioDxDislipidemia = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoDeteccionDislipidemia.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoDeteccionDislipidemia() {
                return tipoDeteccionDislipidemia;
            }

            /**
             * Define el valor de la propiedad tipoDeteccionDislipidemia.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoDeteccionDislipidemia(BigInteger value) {
                this.tipoDeteccionDislipidemia = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioFarmacologicoDislipidemia.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioFarmacologicoDislipidemia() {
                return tratamientoPrevioFarmacologicoDislipidemia;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioFarmacologicoDislipidemia.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioFarmacologicoDislipidemia(BigInteger value) {
                this.tratamientoPrevioFarmacologicoDislipidemia = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioNoFarmacologicoDislipidemia.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioNoFarmacologicoDislipidemia() {
                return tratamientoPrevioNoFarmacologicoDislipidemia;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioNoFarmacologicoDislipidemia.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioNoFarmacologicoDislipidemia(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoDislipidemia = value;
            }

            /**
             * Obtiene el valor de la propiedad colesterolTotal.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getColesterolTotal() {
                return colesterolTotal;
            }

            /**
             * Define el valor de la propiedad colesterolTotal.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setColesterolTotal(BigInteger value) {
                this.colesterolTotal = value;
            }

            /**
             * Obtiene el valor de la propiedad colesterolLDL.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getColesterolLDL() {
                return colesterolLDL;
            }

            /**
             * Define el valor de la propiedad colesterolLDL.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setColesterolLDL(BigInteger value) {
                this.colesterolLDL = value;
            }

            /**
             * Obtiene el valor de la propiedad colesterolHDL.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getColesterolHDL() {
                return colesterolHDL;
            }

            /**
             * Define el valor de la propiedad colesterolHDL.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setColesterolHDL(BigInteger value) {
                this.colesterolHDL = value;
            }

            /**
             * Obtiene el valor de la propiedad trigliceridos.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTrigliceridos() {
                return trigliceridos;
            }

            /**
             * Define el valor de la propiedad trigliceridos.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTrigliceridos(BigInteger value) {
                this.trigliceridos = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaCapturaDislipidemia.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaCapturaDislipidemia() {
                return fechaCapturaDislipidemia;
            }

            /**
             * Define el valor de la propiedad fechaCapturaDislipidemia.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaCapturaDislipidemia(XMLGregorianCalendar value) {
                this.fechaCapturaDislipidemia = value;
            }

        }


        // Eight children: the admission date, four integer codes, two readings and the capture
        // timestamp, in that order.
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

            // Written as xs:date: only year, month, day and any timezone appear.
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
            // Sistolica and Diastolica are independent whole numbers. Nothing here relates one to
            // the other.
            @XmlElement(name = "Sistolica", required = true)
            protected BigInteger sistolica;
            @XmlElement(name = "Diastolica", required = true)
            protected BigInteger diastolica;
            // Written as xs:dateTime, unlike FechaIngresoHTA above.
            @XmlElement(name = "FechaCapturaHTA", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaHTA;

            /**
             * Obtiene el valor de la propiedad fechaIngresoHTA.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaIngresoHTA() {
                return fechaIngresoHTA;
            }

            /**
             * Define el valor de la propiedad fechaIngresoHTA.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaIngresoHTA(XMLGregorianCalendar value) {
                this.fechaIngresoHTA = value;
            }

            /**
             * Obtiene el valor de la propiedad anioDxHTA.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getAnioDxHTA() {
                return anioDxHTA;
            }

            /**
             * Define el valor de la propiedad anioDxHTA.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setAnioDxHTA(BigInteger value) {
                this.anioDxHTA = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoDeteccionHTA.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoDeteccionHTA() {
                return tipoDeteccionHTA;
            }

            /**
             * Define el valor de la propiedad tipoDeteccionHTA.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoDeteccionHTA(BigInteger value) {
                this.tipoDeteccionHTA = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioFarmacologicoHTA.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioFarmacologicoHTA() {
                return tratamientoPrevioFarmacologicoHTA;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioFarmacologicoHTA.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioFarmacologicoHTA(BigInteger value) {
                this.tratamientoPrevioFarmacologicoHTA = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioNoFarmacologicoHTA.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioNoFarmacologicoHTA() {
                return tratamientoPrevioNoFarmacologicoHTA;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioNoFarmacologicoHTA.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioNoFarmacologicoHTA(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoHTA = value;
            }

            /**
             * Obtiene el valor de la propiedad sistolica.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getSistolica() {
                return sistolica;
            }

            /**
             * Define el valor de la propiedad sistolica.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setSistolica(BigInteger value) {
                this.sistolica = value;
            }

            /**
             * Obtiene el valor de la propiedad diastolica.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getDiastolica() {
                return diastolica;
            }

            /**
             * Define el valor de la propiedad diastolica.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setDiastolica(BigInteger value) {
                this.diastolica = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaCapturaHTA.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaCapturaHTA() {
                return fechaCapturaHTA;
            }

            /**
             * Define el valor de la propiedad fechaCapturaHTA.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaCapturaHTA(XMLGregorianCalendar value) {
                this.fechaCapturaHTA = value;
            }

        }


        // Eight children. Peso and CC are decimals here; no Talla is held in this block.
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

            // Written as xs:date: only year, month, day and any timezone appear.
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
            // A BigDecimal that keeps its scale: a value read as 70.0 is written back as 70.0.
            @XmlElement(name = "Peso", required = true)
            protected BigDecimal peso;
            // The element name is CC in capitals, and the accessors are getCC and setCC. Only the
            // annotation value decides the XML name.
            @XmlElement(name = "CC", required = true)
            protected BigDecimal cc;
            // Written as xs:dateTime, so the time of capture is kept.
            @XmlElement(name = "FechaCapturaObesidad", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaObesidad;

            /**
             * Obtiene el valor de la propiedad fechaIngresoObesidad.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaIngresoObesidad() {
                return fechaIngresoObesidad;
            }

            /**
             * Define el valor de la propiedad fechaIngresoObesidad.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaIngresoObesidad(XMLGregorianCalendar value) {
                this.fechaIngresoObesidad = value;
            }

            /**
             * Obtiene el valor de la propiedad anioDxObesidad.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getAnioDxObesidad() {
                return anioDxObesidad;
            }

            /**
             * Define el valor de la propiedad anioDxObesidad.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setAnioDxObesidad(BigInteger value) {
                this.anioDxObesidad = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoDeteccionObesidad.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoDeteccionObesidad() {
                return tipoDeteccionObesidad;
            }

            /**
             * Define el valor de la propiedad tipoDeteccionObesidad.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoDeteccionObesidad(BigInteger value) {
                this.tipoDeteccionObesidad = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioFarmacologicoObesidad.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioFarmacologicoObesidad() {
                return tratamientoPrevioFarmacologicoObesidad;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioFarmacologicoObesidad.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioFarmacologicoObesidad(BigInteger value) {
                this.tratamientoPrevioFarmacologicoObesidad = value;
            }

            /**
             * Obtiene el valor de la propiedad tratamientoPrevioNoFarmacologicoObesidad.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTratamientoPrevioNoFarmacologicoObesidad() {
                return tratamientoPrevioNoFarmacologicoObesidad;
            }

            /**
             * Define el valor de la propiedad tratamientoPrevioNoFarmacologicoObesidad.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTratamientoPrevioNoFarmacologicoObesidad(BigInteger value) {
                this.tratamientoPrevioNoFarmacologicoObesidad = value;
            }

            /**
             * Obtiene el valor de la propiedad peso.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getPeso() {
                return peso;
            }

            /**
             * Define el valor de la propiedad peso.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setPeso(BigDecimal value) {
                this.peso = value;
            }

            /**
             * Obtiene el valor de la propiedad cc.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getCC() {
                return cc;
            }

            /**
             * Define el valor de la propiedad cc.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setCC(BigDecimal value) {
                this.cc = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaCapturaObesidad.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaCapturaObesidad() {
                return fechaCapturaObesidad;
            }

            /**
             * Define el valor de la propiedad fechaCapturaObesidad.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaCapturaObesidad(XMLGregorianCalendar value) {
                this.fechaCapturaObesidad = value;
            }

        }


        // Only three children. Unlike the other basal blocks, this one has no readings and no
        // treatment codes.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fechaIngresoSM",
            "anioDxSM",
            "fechaCapturaSM"
        })
        public static class BasalSM {

            // Written as xs:date, while FechaCapturaSM below is xs:dateTime.
            @XmlElement(name = "FechaIngresoSM", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngresoSM;
            @XmlElement(name = "AnioDxSM", required = true)
            protected BigInteger anioDxSM;
            @XmlElement(name = "FechaCapturaSM", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaSM;

            /**
             * Obtiene el valor de la propiedad fechaIngresoSM.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaIngresoSM() {
                return fechaIngresoSM;
            }

            /**
             * Define el valor de la propiedad fechaIngresoSM.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaIngresoSM(XMLGregorianCalendar value) {
                this.fechaIngresoSM = value;
            }

            /**
             * Obtiene el valor de la propiedad anioDxSM.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getAnioDxSM() {
                return anioDxSM;
            }

            /**
             * Define el valor de la propiedad anioDxSM.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setAnioDxSM(BigInteger value) {
                this.anioDxSM = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaCapturaSM.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaCapturaSM() {
                return fechaCapturaSM;
            }

            /**
             * Define el valor de la propiedad fechaCapturaSM.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaCapturaSM(XMLGregorianCalendar value) {
                this.fechaCapturaSM = value;
            }

        }


        // A wrapper whose only child is the Cita element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cita"
        })
        public static class CitasPaciente {

            // Holds one Cita, not a list. This differs from the Complicacion, Medicamento and
            // NoFarmacologico lists further down.
            @XmlElement(name = "Cita", required = true)
            protected Cita cita;

            /**
             * Obtiene el valor de la propiedad cita.
             * 
             * @return
             *     possible object is
             *     {@link Cita }
             *     
             */
            public Cita getCita() {
                return cita;
            }

            /**
             * Define el valor de la propiedad cita.
             * 
             * @param value
             *     allowed object is
             *     {@link Cita }
             *     
             */
            public void setCita(Cita value) {
                this.cita = value;
            }


            // Thirty-two children. The three nested blocks come last, after FechaCapturaCita, as
            // fixed by propOrder.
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

                // FechaConsulta is an xs:dateTime, while FechaProximaCita just below is an
                // xs:date. Swapping the @XmlSchemaType values changes what is written for each.
                @XmlElement(name = "FechaConsulta", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaConsulta;
                // Written as xs:date, so any time set on the calendar is not written.
                @XmlElement(name = "FechaProximaCita", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar fechaProximaCita;
                // Peso, Talla and CC are BigDecimal and keep their scale as given. Talla is also
                // held in DatosIdentificacion; the two fields are not linked, so setting one does
                // not change the other.
                @XmlElement(name = "Peso", required = true)
                protected BigDecimal peso;
                @XmlElement(name = "Talla", required = true)
                protected BigDecimal talla;
                @XmlElement(name = "CC", required = true)
                protected BigDecimal cc;
                // These have the same element names as in BasalHTA but are separate fields.
                // Filling a Cita never touches the basal block, and the reverse also holds.
                @XmlElement(name = "Sistolica", required = true)
                protected BigInteger sistolica;
                @XmlElement(name = "Diastolica", required = true)
                protected BigInteger diastolica;
                @XmlElement(name = "Glucemia", required = true)
                protected BigInteger glucemia;
                // TipoMedicion sits between Glucemia and Hemoglobina in propOrder, and output
                // order follows that list. Moving it there moves it in the XML.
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
                @XmlElement(name = "Microalbuminuria", required = true)
                protected BigInteger microalbuminuria;
                // Creatinina is a BigDecimal, while Microalbuminuria just above is a BigInteger.
                // Fractional values fit only here.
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
                // One control code per basal block of Paciente (DM, HTA, Obesidad, Dislipidemia,
                // SM). Each is an integer kept as given, with no check against allowed values.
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
                // Written as xs:dateTime, so the time of capture is kept.
                @XmlElement(name = "FechaCapturaCita", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaCapturaCita;
                // Each of these three fields is a wrapper that holds a list. A wrapper object with
                // an empty list still writes its element, with no children. A null wrapper writes
                // nothing at all. Callers decide which of the two the receiver sees.
                @XmlElement(name = "TratamientoNoFarmacologico", required = true)
                protected TratamientoNoFarmacologico tratamientoNoFarmacologico;
                @XmlElement(name = "Medicamentos", required = true)
                protected Medicamentos medicamentos;
                @XmlElement(name = "Complicaciones", required = true)
                protected Complicaciones complicaciones;

                /**
                 * Obtiene el valor de la propiedad fechaConsulta.
                 * 
                 * @return
                 *     possible object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public XMLGregorianCalendar getFechaConsulta() {
                    return fechaConsulta;
                }

                /**
                 * Define el valor de la propiedad fechaConsulta.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public void setFechaConsulta(XMLGregorianCalendar value) {
                    // Stored by reference, not copied. Later changes to the caller's calendar show
                    // up here.
                    this.fechaConsulta = value;
                }

                /**
                 * Obtiene el valor de la propiedad fechaProximaCita.
                 * 
                 * @return
                 *     possible object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public XMLGregorianCalendar getFechaProximaCita() {
                    return fechaProximaCita;
                }

                /**
                 * Define el valor de la propiedad fechaProximaCita.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public void setFechaProximaCita(XMLGregorianCalendar value) {
                    this.fechaProximaCita = value;
                }

                /**
                 * Obtiene el valor de la propiedad peso.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigDecimal }
                 *     
                 */
                public BigDecimal getPeso() {
                    return peso;
                }

                /**
                 * Define el valor de la propiedad peso.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigDecimal }
                 *     
                 */
                public void setPeso(BigDecimal value) {
                    this.peso = value;
                }

                /**
                 * Obtiene el valor de la propiedad talla.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigDecimal }
                 *     
                 */
                public BigDecimal getTalla() {
                    return talla;
                }

                /**
                 * Define el valor de la propiedad talla.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigDecimal }
                 *     
                 */
                public void setTalla(BigDecimal value) {
                    this.talla = value;
                }

                /**
                 * Obtiene el valor de la propiedad cc.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigDecimal }
                 *     
                 */
                public BigDecimal getCC() {
                    return cc;
                }

                /**
                 * Define el valor de la propiedad cc.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigDecimal }
                 *     
                 */
                public void setCC(BigDecimal value) {
                    this.cc = value;
                }

                /**
                 * Obtiene el valor de la propiedad sistolica.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getSistolica() {
                    return sistolica;
                }

                /**
                 * Define el valor de la propiedad sistolica.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setSistolica(BigInteger value) {
                    this.sistolica = value;
                }

                /**
                 * Obtiene el valor de la propiedad diastolica.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getDiastolica() {
                    return diastolica;
                }

                /**
                 * Define el valor de la propiedad diastolica.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setDiastolica(BigInteger value) {
                    this.diastolica = value;
                }

                /**
                 * Obtiene el valor de la propiedad glucemia.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getGlucemia() {
                    return glucemia;
                }

                /**
                 * Define el valor de la propiedad glucemia.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setGlucemia(BigInteger value) {
                    this.glucemia = value;
                }

                /**
                 * Obtiene el valor de la propiedad tipoMedicion.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getTipoMedicion() {
                    return tipoMedicion;
                }

                /**
                 * Define el valor de la propiedad tipoMedicion.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setTipoMedicion(BigInteger value) {
                    this.tipoMedicion = value;
                }

                /**
                 * Obtiene el valor de la propiedad hemoglobina.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigDecimal }
                 *     
                 */
                public BigDecimal getHemoglobina() {
                    return hemoglobina;
                }

                /**
                 * Define el valor de la propiedad hemoglobina.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigDecimal }
                 *     
                 */
                public void setHemoglobina(BigDecimal value) {
                    this.hemoglobina = value;
                }

                /**
                 * Obtiene el valor de la propiedad fondoOjo.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getFondoOjo() {
                    return fondoOjo;
                }

                /**
                 * Define el valor de la propiedad fondoOjo.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setFondoOjo(BigInteger value) {
                    this.fondoOjo = value;
                }

                /**
                 * Obtiene el valor de la propiedad revisionPies.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getRevisionPies() {
                    return revisionPies;
                }

                /**
                 * Define el valor de la propiedad revisionPies.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setRevisionPies(BigInteger value) {
                    this.revisionPies = value;
                }

                /**
                 * Obtiene el valor de la propiedad colesterolTotal.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getColesterolTotal() {
                    return colesterolTotal;
                }

                /**
                 * Define el valor de la propiedad colesterolTotal.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setColesterolTotal(BigInteger value) {
                    this.colesterolTotal = value;
                }

                /**
                 * Obtiene el valor de la propiedad colesterolLDL.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getColesterolLDL() {
                    return colesterolLDL;
                }

                /**
                 * Define el valor de la propiedad colesterolLDL.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setColesterolLDL(BigInteger value) {
                    this.colesterolLDL = value;
                }

                /**
                 * Obtiene el valor de la propiedad colesterolHDL.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getColesterolHDL() {
                    return colesterolHDL;
                }

                /**
                 * Define el valor de la propiedad colesterolHDL.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setColesterolHDL(BigInteger value) {
                    this.colesterolHDL = value;
                }

                /**
                 * Obtiene el valor de la propiedad trigliceridos.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getTrigliceridos() {
                    return trigliceridos;
                }

                /**
                 * Define el valor de la propiedad trigliceridos.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setTrigliceridos(BigInteger value) {
                    this.trigliceridos = value;
                }

                /**
                 * Obtiene el valor de la propiedad microalbuminuria.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getMicroalbuminuria() {
                    return microalbuminuria;
                }

                /**
                 * Define el valor de la propiedad microalbuminuria.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setMicroalbuminuria(BigInteger value) {
                    this.microalbuminuria = value;
                }

                /**
                 * Obtiene el valor de la propiedad creatinina.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigDecimal }
                 *     
                 */
                public BigDecimal getCreatinina() {
                    return creatinina;
                }

                /**
                 * Define el valor de la propiedad creatinina.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigDecimal }
                 *     
                 */
                public void setCreatinina(BigDecimal value) {
                    this.creatinina = value;
                }

                /**
                 * Obtiene el valor de la propiedad grupoAyudaMutua.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getGrupoAyudaMutua() {
                    return grupoAyudaMutua;
                }

                /**
                 * Define el valor de la propiedad grupoAyudaMutua.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setGrupoAyudaMutua(BigInteger value) {
                    this.grupoAyudaMutua = value;
                }

                /**
                 * Obtiene el valor de la propiedad gradoAdiccionTabaco.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getGradoAdiccionTabaco() {
                    return gradoAdiccionTabaco;
                }

                /**
                 * Define el valor de la propiedad gradoAdiccionTabaco.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setGradoAdiccionTabaco(BigInteger value) {
                    this.gradoAdiccionTabaco = value;
                }

                /**
                 * Obtiene el valor de la propiedad referencia.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getReferencia() {
                    return referencia;
                }

                /**
                 * Define el valor de la propiedad referencia.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setReferencia(BigInteger value) {
                    this.referencia = value;
                }

                /**
                 * Obtiene el valor de la propiedad baja.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getBaja() {
                    return baja;
                }

                /**
                 * Define el valor de la propiedad baja.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setBaja(BigInteger value) {
                    this.baja = value;
                }

                /**
                 * Obtiene el valor de la propiedad vacunaAntiinfluenza.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getVacunaAntiinfluenza() {
                    return vacunaAntiinfluenza;
                }

                /**
                 * Define el valor de la propiedad vacunaAntiinfluenza.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setVacunaAntiinfluenza(BigInteger value) {
                    this.vacunaAntiinfluenza = value;
                }

                /**
                 * Obtiene el valor de la propiedad controlDM.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getControlDM() {
                    return controlDM;
                }

                /**
                 * Define el valor de la propiedad controlDM.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setControlDM(BigInteger value) {
                    this.controlDM = value;
                }

                /**
                 * Obtiene el valor de la propiedad controlHTA.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getControlHTA() {
                    return controlHTA;
                }

                /**
                 * Define el valor de la propiedad controlHTA.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setControlHTA(BigInteger value) {
                    this.controlHTA = value;
                }

                /**
                 * Obtiene el valor de la propiedad controlObesidad.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getControlObesidad() {
                    return controlObesidad;
                }

                /**
                 * Define el valor de la propiedad controlObesidad.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setControlObesidad(BigInteger value) {
                    this.controlObesidad = value;
                }

                /**
                 * Obtiene el valor de la propiedad controlDislipidemia.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getControlDislipidemia() {
                    return controlDislipidemia;
                }

                /**
                 * Define el valor de la propiedad controlDislipidemia.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setControlDislipidemia(BigInteger value) {
                    this.controlDislipidemia = value;
                }

                /**
                 * Obtiene el valor de la propiedad controlSM.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getControlSM() {
                    return controlSM;
                }

                /**
                 * Define el valor de la propiedad controlSM.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setControlSM(BigInteger value) {
                    this.controlSM = value;
                }

                /**
                 * Obtiene el valor de la propiedad fechaCapturaCita.
                 * 
                 * @return
                 *     possible object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public XMLGregorianCalendar getFechaCapturaCita() {
                    return fechaCapturaCita;
                }

                /**
                 * Define el valor de la propiedad fechaCapturaCita.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public void setFechaCapturaCita(XMLGregorianCalendar value) {
                    this.fechaCapturaCita = value;
                }

                /**
                 * Obtiene el valor de la propiedad tratamientoNoFarmacologico.
                 * 
                 * @return
                 *     possible object is
                 *     {@link TratamientoNoFarmacologico }
                 *     
                 */
                public TratamientoNoFarmacologico getTratamientoNoFarmacologico() {
                    return tratamientoNoFarmacologico;
                }

                /**
                 * Define el valor de la propiedad tratamientoNoFarmacologico.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link TratamientoNoFarmacologico }
                 *     
                 */
                public void setTratamientoNoFarmacologico(TratamientoNoFarmacologico value) {
                    this.tratamientoNoFarmacologico = value;
                }

                /**
                 * Obtiene el valor de la propiedad medicamentos.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Medicamentos }
                 *     
                 */
                public Medicamentos getMedicamentos() {
                    return medicamentos;
                }

                /**
                 * Define el valor de la propiedad medicamentos.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Medicamentos }
                 *     
                 */
                public void setMedicamentos(Medicamentos value) {
                    this.medicamentos = value;
                }

                /**
                 * Obtiene el valor de la propiedad complicaciones.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Complicaciones }
                 *     
                 */
                public Complicaciones getComplicaciones() {
                    return complicaciones;
                }

                /**
                 * Define el valor de la propiedad complicaciones.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Complicaciones }
                 *     
                 */
                public void setComplicaciones(Complicaciones value) {
                    this.complicaciones = value;
                }


                // A wrapper whose only child is the repeated Complicacion element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "complicacion"
                })
                public static class Complicaciones {

                    // A repeated element held as a list. required is not enforced at runtime, so
                    // an empty list writes no Complicacion elements.
                    @XmlElement(name = "Complicacion", required = true)
                    protected List<Complicacion> complicacion;

                    /**
                     * Gets the value of the complicacion property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the complicacion property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * <pre>
                     *    getComplicacion().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link Complicaciones.Complicacion }
                     * 
                     * 
                     */
                    public List<Complicacion> getComplicacion() {
                        // Created on first call, so this getter never returns null. There is no
                        // setter; items go into the returned live list.
                        if (complicacion == null) {
                            complicacion = new ArrayList<Complicacion>();
                        }
                        return this.complicacion;
                    }


                    // cveComplicacion takes its element name from the field, so renaming the field
                    // renames the element. FechaCapturaCom keeps its name through the annotation.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveComplicacion",
                        "fechaCapturaCom"
                    })
                    public static class Complicacion {

                        @XmlElement(required = true)
                        protected BigInteger cveComplicacion;
                        // Written as xs:dateTime, so the time of capture is kept.
                        @XmlElement(name = "FechaCapturaCom", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar fechaCapturaCom;

                        /**
                         * Obtiene el valor de la propiedad cveComplicacion.
                         * 
                         * @return
                         *     possible object is
                         *     {@link BigInteger }
                         *     
                         */
                        public BigInteger getCveComplicacion() {
                            return cveComplicacion;
                        }

                        /**
                         * Define el valor de la propiedad cveComplicacion.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link BigInteger }
                         *     
                         */
                        public void setCveComplicacion(BigInteger value) {
                            this.cveComplicacion = value;
                        }

                        /**
                         * Obtiene el valor de la propiedad fechaCapturaCom.
                         * 
                         * @return
                         *     possible object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public XMLGregorianCalendar getFechaCapturaCom() {
                            return fechaCapturaCom;
                        }

                        /**
                         * Define el valor de la propiedad fechaCapturaCom.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public void setFechaCapturaCom(XMLGregorianCalendar value) {
                            this.fechaCapturaCom = value;
                        }

                    }

                }


                // A wrapper whose only child is the repeated Medicamento element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "medicamento"
                })
                public static class Medicamentos {

                    // A repeated element held as a list. An empty list writes no Medicamento
                    // elements.
                    @XmlElement(name = "Medicamento", required = true)
                    protected List<Medicamento> medicamento;

                    /**
                     * Gets the value of the medicamento property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the medicamento property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * <pre>
                     *    getMedicamento().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link Medicamentos.Medicamento }
                     * 
                     * 
                     */
                    public List<Medicamento> getMedicamento() {
                        // Created on first call, so this getter never returns null. Callers add
                        // items to the returned list.
                        if (medicamento == null) {
                            medicamento = new ArrayList<Medicamento>();
                        }
                        return this.medicamento;
                    }


                    // cveMedicamento takes its element name from the field. FechaCapturaMed is
                    // named in its annotation.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveMedicamento",
                        "fechaCapturaMed"
                    })
                    public static class Medicamento {

                        @XmlElement(required = true)
                        protected BigInteger cveMedicamento;
                        // Written as xs:dateTime, so the time of capture is kept.
                        @XmlElement(name = "FechaCapturaMed", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar fechaCapturaMed;

                        /**
                         * Obtiene el valor de la propiedad cveMedicamento.
                         * 
                         * @return
                         *     possible object is
                         *     {@link BigInteger }
                         *     
                         */
                        public BigInteger getCveMedicamento() {
                            return cveMedicamento;
                        }

                        /**
                         * Define el valor de la propiedad cveMedicamento.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link BigInteger }
                         *     
                         */
                        public void setCveMedicamento(BigInteger value) {
                            this.cveMedicamento = value;
                        }

                        /**
                         * Obtiene el valor de la propiedad fechaCapturaMed.
                         * 
                         * @return
                         *     possible object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public XMLGregorianCalendar getFechaCapturaMed() {
                            return fechaCapturaMed;
                        }

                        /**
                         * Define el valor de la propiedad fechaCapturaMed.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public void setFechaCapturaMed(XMLGregorianCalendar value) {
                            this.fechaCapturaMed = value;
                        }

                    }

                }


                // A wrapper whose only child is the repeated NoFarmacologico element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "noFarmacologico"
                })
                public static class TratamientoNoFarmacologico {

                    // A repeated element held as a list. An empty list writes no NoFarmacologico
                    // elements.
                    @XmlElement(name = "NoFarmacologico", required = true)
                    protected List<NoFarmacologico> noFarmacologico;

                    /**
                     * Gets the value of the noFarmacologico property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the noFarmacologico property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * <pre>
                     *    getNoFarmacologico().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link TratamientoNoFarmacologico.NoFarmacologico }
                     * 
                     * 
                     */
                    public List<NoFarmacologico> getNoFarmacologico() {
                        // Created on first call, so this getter never returns null. Callers add
                        // items to the returned list.
                        if (noFarmacologico == null) {
                            noFarmacologico = new ArrayList<NoFarmacologico>();
                        }
                        return this.noFarmacologico;
                    }


                    // cveTraNoFarma takes its element name from the field. FechaCapturaNF is named
                    // in its annotation.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "cveTraNoFarma",
                        "fechaCapturaNF"
                    })
                    public static class NoFarmacologico {

                        @XmlElement(required = true)
                        protected BigInteger cveTraNoFarma;
                        // Written as xs:dateTime, so the time of capture is kept.
                        @XmlElement(name = "FechaCapturaNF", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar fechaCapturaNF;

                        /**
                         * Obtiene el valor de la propiedad cveTraNoFarma.
                         * 
                         * @return
                         *     possible object is
                         *     {@link BigInteger }
                         *     
                         */
                        public BigInteger getCveTraNoFarma() {
                            return cveTraNoFarma;
                        }

                        /**
                         * Define el valor de la propiedad cveTraNoFarma.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link BigInteger }
                         *     
                         */
                        public void setCveTraNoFarma(BigInteger value) {
                            this.cveTraNoFarma = value;
                        }

                        /**
                         * Obtiene el valor de la propiedad fechaCapturaNF.
                         * 
                         * @return
                         *     possible object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public XMLGregorianCalendar getFechaCapturaNF() {
                            return fechaCapturaNF;
                        }

                        /**
                         * Define el valor de la propiedad fechaCapturaNF.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public void setFechaCapturaNF(XMLGregorianCalendar value) {
                            this.fechaCapturaNF = value;
                        }

                    }

                }

            }

        }


        // Forty-two children: names and birth data, then two address groups with the same layout,
        // then contact data and four dates, in propOrder order.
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

            // Strings are written as given. A null omits the element, and an empty string writes
            // an empty element. No length or character check is made here.
            @XmlElement(name = "Nombres", required = true)
            protected String nombres;
            @XmlElement(name = "PrimerApellido", required = true)
            protected String primerApellido;
            @XmlElement(name = "SegundoApellido", required = true)
            protected String segundoApellido;
            // An integer code, kept as given.
            @XmlElement(name = "EntidadNacimiento", required = true)
            protected BigInteger entidadNacimiento;
            // Written as xs:date: only year, month, day and any timezone appear.
            @XmlElement(name = "FechaNacimiento", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaNacimiento;
            // Despite the Fecha prefix, this is a BigInteger, not a calendar. It is written as a
            // plain number.
            @XmlElement(name = "FechaEstimada", required = true)
            protected BigInteger fechaEstimada;
            // Edad is stored independently of FechaNacimiento. Nothing here derives one from the
            // other or keeps them consistent.
            @XmlElement(name = "Edad", required = true)
            protected BigInteger edad;
            @XmlElement(name = "Sexo", required = true)
            protected BigInteger sexo;
            // The element is CURP in capitals, while the field is lowercase curp. Changing the
            // annotation value, not the field name, is what changes the XML.
            @XmlElement(name = "CURP", required = true)
            protected String curp;
            @XmlElement(name = "Afiliacion", required = true)
            protected BigInteger afiliacion;
            // NumeroAfiliacion and NumeroExpediente are strings, so leading zeros and letters
            // survive. Afiliacion just above is an integer code instead.
            @XmlElement(name = "NumeroAfiliacion", required = true)
            protected String numeroAfiliacion;
            @XmlElement(name = "NumeroExpediente", required = true)
            protected String numeroExpediente;
            @XmlElement(name = "Etnia", required = true)
            protected BigInteger etnia;
            // A BigDecimal that keeps its scale. It is separate from Cita's Talla.
            @XmlElement(name = "Talla", required = true)
            protected BigDecimal talla;
            // Element names in this group carry an underscore, such as TipoVialidad_Res, that the
            // field names drop. Search the XML by the annotation value, not by the field name.
            @XmlElement(name = "TipoVialidad_Res", required = true)
            protected BigInteger tipoVialidadRes;
            @XmlElement(name = "Vialidad_Res", required = true)
            protected String vialidadRes;
            // NumExt_Res and NumInt_Res are strings, so values with letters or suffixes are kept
            // as written.
            @XmlElement(name = "NumExt_Res", required = true)
            protected String numExtRes;
            @XmlElement(name = "NumInt_Res", required = true)
            protected String numIntRes;
            @XmlElement(name = "TipoAsen_Res", required = true)
            protected BigInteger tipoAsenRes;
            @XmlElement(name = "NomAsen_Res", required = true)
            protected String nomAsenRes;
            // CodPos_Res is a String, unlike the integer codes around it, so leading zeros
            // survive: 0123 is written back as 0123. No length or digit check is made here.
            @XmlElement(name = "CodPos_Res", required = true)
            protected String codPosRes;
            // Ent_Res, Mpo_Res and Loc_Res are integer codes, so leading zeros are dropped: a
            // value read as 007 is held as 7 and written back as 7. Any code compared as
            // fixed-width text must be padded again by the caller.
            @XmlElement(name = "Ent_Res", required = true)
            protected BigInteger entRes;
            @XmlElement(name = "Mpo_Res", required = true)
            protected BigInteger mpoRes;
            @XmlElement(name = "Loc_Res", required = true)
            protected BigInteger locRes;
            // The OtroDom group repeats the _Res group field for field, in the same order and with
            // the same types, under its own element names.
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
            // CodPos_OtroDom is a String and keeps leading zeros, like CodPos_Res.
            @XmlElement(name = "CodPos_OtroDom", required = true)
            protected String codPosOtroDom;
            // Ent_OtroDom, Mpo_OtroDom and Loc_OtroDom are integer codes, so leading zeros are
            // dropped, as in the _Res group.
            @XmlElement(name = "Ent_OtroDom", required = true)
            protected BigInteger entOtroDom;
            @XmlElement(name = "Mpo_OtroDom", required = true)
            protected BigInteger mpoOtroDom;
            @XmlElement(name = "Loc_OtroDom", required = true)
            protected BigInteger locOtroDom;
            // The element is CLUES in capitals; the field is lowercase clues.
            @XmlElement(name = "CLUES", required = true)
            protected String clues;
            // Both telephone fields are BigInteger, so leading zeros are not kept: a number read
            // as 0123456 is held as 123456 and written back as 123456. Text with spaces, dashes or
            // a plus sign is not an integer and cannot be held in these fields.
            @XmlElement(name = "TelefonoFijo", required = true)
            protected BigInteger telefonoFijo;
            @XmlElement(name = "TelefonoCelular", required = true)
            protected BigInteger telefonoCelular;
            // Held as plain text. No format check is made here.
            @XmlElement(name = "CorreoElectronico", required = true)
            protected String correoElectronico;
            // FechaIngreso and FechaReingreso are xs:date. The capture and update fields below are
            // xs:dateTime.
            @XmlElement(name = "FechaIngreso", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaIngreso;
            @XmlElement(name = "FechaReingreso", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar fechaReingreso;
            // Written as xs:dateTime, so the time is kept.
            @XmlElement(name = "FechaCapturaPaciente", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaCapturaPaciente;
            @XmlElement(name = "FechaActualizacionPaciente", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar fechaActualizacionPaciente;

            /**
             * Obtiene el valor de la propiedad nombres.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNombres() {
                return nombres;
            }

            /**
             * Define el valor de la propiedad nombres.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNombres(String value) {
                this.nombres = value;
            }

            /**
             * Obtiene el valor de la propiedad primerApellido.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getPrimerApellido() {
                return primerApellido;
            }

            /**
             * Define el valor de la propiedad primerApellido.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setPrimerApellido(String value) {
                this.primerApellido = value;
            }

            /**
             * Obtiene el valor de la propiedad segundoApellido.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSegundoApellido() {
                return segundoApellido;
            }

            /**
             * Define el valor de la propiedad segundoApellido.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSegundoApellido(String value) {
                this.segundoApellido = value;
            }

            /**
             * Obtiene el valor de la propiedad entidadNacimiento.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getEntidadNacimiento() {
                return entidadNacimiento;
            }

            /**
             * Define el valor de la propiedad entidadNacimiento.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setEntidadNacimiento(BigInteger value) {
                this.entidadNacimiento = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaNacimiento.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaNacimiento() {
                return fechaNacimiento;
            }

            /**
             * Define el valor de la propiedad fechaNacimiento.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaNacimiento(XMLGregorianCalendar value) {
                // Stored by reference, not copied. Later changes to the caller's calendar show up
                // here.
                this.fechaNacimiento = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaEstimada.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getFechaEstimada() {
                return fechaEstimada;
            }

            /**
             * Define el valor de la propiedad fechaEstimada.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setFechaEstimada(BigInteger value) {
                this.fechaEstimada = value;
            }

            /**
             * Obtiene el valor de la propiedad edad.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getEdad() {
                return edad;
            }

            /**
             * Define el valor de la propiedad edad.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setEdad(BigInteger value) {
                this.edad = value;
            }

            /**
             * Obtiene el valor de la propiedad sexo.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getSexo() {
                return sexo;
            }

            /**
             * Define el valor de la propiedad sexo.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setSexo(BigInteger value) {
                this.sexo = value;
            }

            /**
             * Obtiene el valor de la propiedad curp.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCURP() {
                // With field access only the annotation decides the element name, so renaming this
                // getter does not change the XML. JavaBean introspection names this property CURP,
                // not curp, because its first two letters are capitals. The same holds for
                // getCLUES (CLUES) and getCC (CC). getBasalDM, by contrast, yields basalDM.
                return curp;
            }

            /**
             * Define el valor de la propiedad curp.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCURP(String value) {
                this.curp = value;
            }

            /**
             * Obtiene el valor de la propiedad afiliacion.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getAfiliacion() {
                return afiliacion;
            }

            /**
             * Define el valor de la propiedad afiliacion.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setAfiliacion(BigInteger value) {
                this.afiliacion = value;
            }

            /**
             * Obtiene el valor de la propiedad numeroAfiliacion.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNumeroAfiliacion() {
                return numeroAfiliacion;
            }

            /**
             * Define el valor de la propiedad numeroAfiliacion.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNumeroAfiliacion(String value) {
                this.numeroAfiliacion = value;
            }

            /**
             * Obtiene el valor de la propiedad numeroExpediente.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNumeroExpediente() {
                return numeroExpediente;
            }

            /**
             * Define el valor de la propiedad numeroExpediente.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNumeroExpediente(String value) {
                this.numeroExpediente = value;
            }

            /**
             * Obtiene el valor de la propiedad etnia.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getEtnia() {
                return etnia;
            }

            /**
             * Define el valor de la propiedad etnia.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setEtnia(BigInteger value) {
                this.etnia = value;
            }

            /**
             * Obtiene el valor de la propiedad talla.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getTalla() {
                return talla;
            }

            /**
             * Define el valor de la propiedad talla.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setTalla(BigDecimal value) {
                this.talla = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoVialidadRes.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoVialidadRes() {
                return tipoVialidadRes;
            }

            /**
             * Define el valor de la propiedad tipoVialidadRes.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoVialidadRes(BigInteger value) {
                this.tipoVialidadRes = value;
            }

            /**
             * Obtiene el valor de la propiedad vialidadRes.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getVialidadRes() {
                return vialidadRes;
            }

            /**
             * Define el valor de la propiedad vialidadRes.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setVialidadRes(String value) {
                this.vialidadRes = value;
            }

            /**
             * Obtiene el valor de la propiedad numExtRes.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNumExtRes() {
                return numExtRes;
            }

            /**
             * Define el valor de la propiedad numExtRes.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNumExtRes(String value) {
                this.numExtRes = value;
            }

            /**
             * Obtiene el valor de la propiedad numIntRes.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNumIntRes() {
                return numIntRes;
            }

            /**
             * Define el valor de la propiedad numIntRes.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNumIntRes(String value) {
                this.numIntRes = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoAsenRes.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoAsenRes() {
                return tipoAsenRes;
            }

            /**
             * Define el valor de la propiedad tipoAsenRes.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoAsenRes(BigInteger value) {
                this.tipoAsenRes = value;
            }

            /**
             * Obtiene el valor de la propiedad nomAsenRes.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNomAsenRes() {
                return nomAsenRes;
            }

            /**
             * Define el valor de la propiedad nomAsenRes.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNomAsenRes(String value) {
                this.nomAsenRes = value;
            }

            /**
             * Obtiene el valor de la propiedad codPosRes.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCodPosRes() {
                return codPosRes;
            }

            /**
             * Define el valor de la propiedad codPosRes.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCodPosRes(String value) {
                this.codPosRes = value;
            }

            /**
             * Obtiene el valor de la propiedad entRes.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getEntRes() {
                return entRes;
            }

            /**
             * Define el valor de la propiedad entRes.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setEntRes(BigInteger value) {
                this.entRes = value;
            }

            /**
             * Obtiene el valor de la propiedad mpoRes.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getMpoRes() {
                return mpoRes;
            }

            /**
             * Define el valor de la propiedad mpoRes.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setMpoRes(BigInteger value) {
                this.mpoRes = value;
            }

            /**
             * Obtiene el valor de la propiedad locRes.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getLocRes() {
                return locRes;
            }

            /**
             * Define el valor de la propiedad locRes.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setLocRes(BigInteger value) {
                this.locRes = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoVialidadOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoVialidadOtroDom() {
                return tipoVialidadOtroDom;
            }

            /**
             * Define el valor de la propiedad tipoVialidadOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoVialidadOtroDom(BigInteger value) {
                this.tipoVialidadOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad vialidadOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getVialidadOtroDom() {
                return vialidadOtroDom;
            }

            /**
             * Define el valor de la propiedad vialidadOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setVialidadOtroDom(String value) {
                this.vialidadOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad numExtOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNumExtOtroDom() {
                return numExtOtroDom;
            }

            /**
             * Define el valor de la propiedad numExtOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNumExtOtroDom(String value) {
                this.numExtOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad numIntOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNumIntOtroDom() {
                return numIntOtroDom;
            }

            /**
             * Define el valor de la propiedad numIntOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNumIntOtroDom(String value) {
                this.numIntOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad tipoAsenOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTipoAsenOtroDom() {
                return tipoAsenOtroDom;
            }

            /**
             * Define el valor de la propiedad tipoAsenOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTipoAsenOtroDom(BigInteger value) {
                this.tipoAsenOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad nomAsenOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNomAsenOtroDom() {
                return nomAsenOtroDom;
            }

            /**
             * Define el valor de la propiedad nomAsenOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNomAsenOtroDom(String value) {
                this.nomAsenOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad codPosOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCodPosOtroDom() {
                return codPosOtroDom;
            }

            /**
             * Define el valor de la propiedad codPosOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCodPosOtroDom(String value) {
                this.codPosOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad entOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getEntOtroDom() {
                return entOtroDom;
            }

            /**
             * Define el valor de la propiedad entOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setEntOtroDom(BigInteger value) {
                this.entOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad mpoOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getMpoOtroDom() {
                return mpoOtroDom;
            }

            /**
             * Define el valor de la propiedad mpoOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setMpoOtroDom(BigInteger value) {
                this.mpoOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad locOtroDom.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getLocOtroDom() {
                return locOtroDom;
            }

            /**
             * Define el valor de la propiedad locOtroDom.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setLocOtroDom(BigInteger value) {
                this.locOtroDom = value;
            }

            /**
             * Obtiene el valor de la propiedad clues.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCLUES() {
                return clues;
            }

            /**
             * Define el valor de la propiedad clues.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCLUES(String value) {
                this.clues = value;
            }

            /**
             * Obtiene el valor de la propiedad telefonoFijo.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTelefonoFijo() {
                return telefonoFijo;
            }

            /**
             * Define el valor de la propiedad telefonoFijo.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTelefonoFijo(BigInteger value) {
                this.telefonoFijo = value;
            }

            /**
             * Obtiene el valor de la propiedad telefonoCelular.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getTelefonoCelular() {
                return telefonoCelular;
            }

            /**
             * Define el valor de la propiedad telefonoCelular.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setTelefonoCelular(BigInteger value) {
                this.telefonoCelular = value;
            }

            /**
             * Obtiene el valor de la propiedad correoElectronico.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCorreoElectronico() {
                return correoElectronico;
            }

            /**
             * Define el valor de la propiedad correoElectronico.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCorreoElectronico(String value) {
                this.correoElectronico = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaIngreso.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaIngreso() {
                return fechaIngreso;
            }

            /**
             * Define el valor de la propiedad fechaIngreso.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaIngreso(XMLGregorianCalendar value) {
                this.fechaIngreso = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaReingreso.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaReingreso() {
                return fechaReingreso;
            }

            /**
             * Define el valor de la propiedad fechaReingreso.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaReingreso(XMLGregorianCalendar value) {
                this.fechaReingreso = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaCapturaPaciente.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaCapturaPaciente() {
                return fechaCapturaPaciente;
            }

            /**
             * Define el valor de la propiedad fechaCapturaPaciente.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaCapturaPaciente(XMLGregorianCalendar value) {
                this.fechaCapturaPaciente = value;
            }

            /**
             * Obtiene el valor de la propiedad fechaActualizacionPaciente.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getFechaActualizacionPaciente() {
                return fechaActualizacionPaciente;
            }

            /**
             * Define el valor de la propiedad fechaActualizacionPaciente.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setFechaActualizacionPaciente(XMLGregorianCalendar value) {
                this.fechaActualizacionPaciente = value;
            }

        }


        // A wrapper whose only child is the Visita element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "visita"
        })
        public static class VisitasDomiciliarias {

            // Holds one Visita, not a list, in the same shape as CitasPaciente with its single
            // Cita.
            @XmlElement(name = "Visita", required = true)
            protected Visita visita;

            /**
             * Obtiene el valor de la propiedad visita.
             * 
             * @return
             *     possible object is
             *     {@link Visita }
             *     
             */
            public Visita getVisita() {
                return visita;
            }

            /**
             * Define el valor de la propiedad visita.
             * 
             * @param value
             *     allowed object is
             *     {@link Visita }
             *     
             */
            public void setVisita(Visita value) {
                this.visita = value;
            }


            // Five children. The visit itself is timed with xs:dateTime; the next visit is a plain
            // xs:date.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "fechaVisita",
                "resultadoVisita",
                "fechaProximaVisita",
                "observaciones",
                "fechaCapturaVis"
            })
            public static class Visita {

                // Written as xs:dateTime, while FechaProximaVisita is xs:date.
                @XmlElement(name = "FechaVisita", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaVisita;
                @XmlElement(name = "ResultadoVisita", required = true)
                protected BigInteger resultadoVisita;
                @XmlElement(name = "FechaProximaVisita", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar fechaProximaVisita;
                // Free text, written as given. The marshaller escapes characters such as < and &
                // in the output.
                @XmlElement(name = "Observaciones", required = true)
                protected String observaciones;
                // Written as xs:dateTime, so the time of capture is kept.
                @XmlElement(name = "FechaCapturaVis", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar fechaCapturaVis;

                /**
                 * Obtiene el valor de la propiedad fechaVisita.
                 * 
                 * @return
                 *     possible object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public XMLGregorianCalendar getFechaVisita() {
                    return fechaVisita;
                }

                /**
                 * Define el valor de la propiedad fechaVisita.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public void setFechaVisita(XMLGregorianCalendar value) {
                    this.fechaVisita = value;
                }

                /**
                 * Obtiene el valor de la propiedad resultadoVisita.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getResultadoVisita() {
                    return resultadoVisita;
                }

                /**
                 * Define el valor de la propiedad resultadoVisita.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setResultadoVisita(BigInteger value) {
                    this.resultadoVisita = value;
                }

                /**
                 * Obtiene el valor de la propiedad fechaProximaVisita.
                 * 
                 * @return
                 *     possible object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public XMLGregorianCalendar getFechaProximaVisita() {
                    return fechaProximaVisita;
                }

                /**
                 * Define el valor de la propiedad fechaProximaVisita.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public void setFechaProximaVisita(XMLGregorianCalendar value) {
                    this.fechaProximaVisita = value;
                }

                /**
                 * Obtiene el valor de la propiedad observaciones.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getObservaciones() {
                    return observaciones;
                }

                /**
                 * Define el valor de la propiedad observaciones.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setObservaciones(String value) {
                    this.observaciones = value;
                }

                /**
                 * Obtiene el valor de la propiedad fechaCapturaVis.
                 * 
                 * @return
                 *     possible object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public XMLGregorianCalendar getFechaCapturaVis() {
                    return fechaCapturaVis;
                }

                /**
                 * Define el valor de la propiedad fechaCapturaVis.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link XMLGregorianCalendar }
                 *     
                 */
                public void setFechaCapturaVis(XMLGregorianCalendar value) {
                    this.fechaCapturaVis = value;
                }

            }

        }

    }

}
