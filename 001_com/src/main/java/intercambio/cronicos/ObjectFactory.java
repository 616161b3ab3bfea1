package intercambio.cronicos;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the intercambio.cronicos package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: intercambio.cronicos
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente }
     * 
     */
    public PacientesUnidadSalud.Paciente createPacientesUnidadSaludPaciente() {
        return new PacientesUnidadSalud.Paciente();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.BasalDislip }
     * 
     */
    public PacientesUnidadSalud.Paciente.BasalDislip createPacientesUnidadSaludPacienteBasalDislip() {
        return new PacientesUnidadSalud.Paciente.BasalDislip();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento createPacientesUnidadSaludPacienteCitasPacienteCitaMedicamentosMedicamento() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos.Medicamento();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.AntecedentesFamiliares }
     * 
     */
    public PacientesUnidadSalud.Paciente.AntecedentesFamiliares createPacientesUnidadSaludPacienteAntecedentesFamiliares() {
        return new PacientesUnidadSalud.Paciente.AntecedentesFamiliares();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.BasalHTA }
     * 
     */
    public PacientesUnidadSalud.Paciente.BasalHTA createPacientesUnidadSaludPacienteBasalHTA() {
        return new PacientesUnidadSalud.Paciente.BasalHTA();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico createPacientesUnidadSaludPacienteCitasPacienteCitaTratamientoNoFarmacologicoNoFarmacologico() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico.NoFarmacologico();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos createPacientesUnidadSaludPacienteCitasPacienteCitaMedicamentos() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Medicamentos();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.AntecedentesPersonales }
     * 
     */
    public PacientesUnidadSalud.Paciente.AntecedentesPersonales createPacientesUnidadSaludPacienteAntecedentesPersonales() {
        return new PacientesUnidadSalud.Paciente.AntecedentesPersonales();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion createPacientesUnidadSaludPacienteCitasPacienteCitaComplicacionesComplicacion() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones.Complicacion();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud }
     * 
     */
    public PacientesUnidadSalud createPacientesUnidadSalud() {
        return new PacientesUnidadSalud();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.VisitasDomiciliarias }
     * 
     */
    public PacientesUnidadSalud.Paciente.VisitasDomiciliarias createPacientesUnidadSaludPacienteVisitasDomiciliarias() {
        return new PacientesUnidadSalud.Paciente.VisitasDomiciliarias();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.BasalDM }
     * 
     */
    public PacientesUnidadSalud.Paciente.BasalDM createPacientesUnidadSaludPacienteBasalDM() {
        return new PacientesUnidadSalud.Paciente.BasalDM();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.BasalSM }
     * 
     */
    public PacientesUnidadSalud.Paciente.BasalSM createPacientesUnidadSaludPacienteBasalSM() {
        return new PacientesUnidadSalud.Paciente.BasalSM();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita createPacientesUnidadSaludPacienteCitasPacienteCita() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.BasalObesidad }
     * 
     */
    public PacientesUnidadSalud.Paciente.BasalObesidad createPacientesUnidadSaludPacienteBasalObesidad() {
        return new PacientesUnidadSalud.Paciente.BasalObesidad();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico createPacientesUnidadSaludPacienteCitasPacienteCitaTratamientoNoFarmacologico() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita.TratamientoNoFarmacologico();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente createPacientesUnidadSaludPacienteCitasPaciente() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones }
     * 
     */
    public PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones createPacientesUnidadSaludPacienteCitasPacienteCitaComplicaciones() {
        return new PacientesUnidadSalud.Paciente.CitasPaciente.Cita.Complicaciones();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.DatosIdentificacion }
     * 
     */
    public PacientesUnidadSalud.Paciente.DatosIdentificacion createPacientesUnidadSaludPacienteDatosIdentificacion() {
        return new PacientesUnidadSalud.Paciente.DatosIdentificacion();
    }

    /**
     * Create an instance of {@link PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita }
     * 
     */
    public PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita createPacientesUnidadSaludPacienteVisitasDomiciliariasVisita() {
        return new PacientesUnidadSalud.Paciente.VisitasDomiciliarias.Visita();
    }

}
