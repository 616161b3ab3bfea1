/*
 * Holds one appointment row as a mutable bean: patient identity and demographics, appointment,
 * consultation, specialty, physician and team data, text times, counters, an alert list and two
 * billing amounts. Almost every member only stores or returns one field. The exceptions are
 * setPacienteId, which also writes idPaciente, and getPago, which computes its text from BALANCE,
 * CONCILIADO and SEPARACION on each call. Nothing is validated or copied, so wrapper fields stay
 * null until a caller sets them, while the two float amounts start at 0.0.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.util.Date;
import java.util.List;

public class ListaTrabajoEquipoDTO {

	private Integer citaPacienteId;
	private Integer citaEquipoId;
	/**
	 * Kept equal to idPaciente only through setPacienteId; a later setIdPaciente call can make the
	 * two fields hold different numbers.
	 */
	private Integer pacienteId;
	/**
	 * Set either by setPacienteId, which mirrors pacienteId here, or directly by setIdPaciente;
	 * whichever of the two runs last decides the value.
	 */
	private Integer idPaciente;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * Typed as Date, not as a number, so getEdad returns whatever date the caller stored and no
	 * age is computed in this class.
	 */
	private Date edad;
	/**
	 * sexoId and sexo, like the other id and text pairs below such as especialidadId and
	 * especialidad or statusId and status, are stored independently; no setter keeps one in step
	 * with the other.
	 */
	private Integer sexoId;
	private String sexo;
	private String noExpediente;
	private String tipoConsulta;
	private Integer tipoConsultaId;
	private Integer especialidadId;
	private String especialidad;
	private Integer basicoId;
	private String basico;
	private Integer personalId;
	private String medico;
	private String medicoAP;
	private String medicoMP;
	private String consultorio;
	private String diagnostico;
	/**
	 * The three time fields are plain strings with no parsing or format check, so ordering or
	 * comparing them is left to callers.
	 */
	private String horaLlegada;
	private String horaEntrada;
	private String horaSalida;
	private String convenio;
	private String aseguradora;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Date fecha;
	private Integer citaEpisodio;
	/**
	 * Counters are Integer wrappers, so a count that was never set reads as null rather than 0.
	 */
	private Integer numNotas;
	private Integer numObservaciones;
	private Integer numSignosVitales;
	private Integer citaEvento;
	private Integer statusId;
	private String status;
	private String horaCita;
	private String pago;
	private Integer hospitalId;
	private Integer tipoDerivacionId;
	private String tipoDerivacion;
	private String equipo;
	private Integer equipoId;
	private Integer peticionClinicaId;
	private Integer tipoEventoId;
	private Integer urgente;
	private String tipoEvento;
	private String ubicacion;
	/**
	 * Primitive floats, so both start at 0.0 rather than null, and getPago compares them directly.
	 */
	private float BALANCE;
	private float CONCILIADO;
	/**
	 * A wrapper Integer that starts as null; getPago treats null the same as any value other than
	 * 1.
	 */
	private Integer SEPARACION;
	/**
	 * The setter stores and the getter returns this same list reference with no copy, so changes
	 * made through either side are shared, and the getter returns null until the setter runs.
	 */
	private List<AdmAlertasDTO>listaAlertas;
	private Integer requiereConfirmar;

	public Integer getRequiereConfirmar() {
		return requiereConfirmar;
	}

	public void setRequiereConfirmar(Integer requiereConfirmar) {
		this.requiereConfirmar = requiereConfirmar;
	}

	public Date getFechaConfirmacion() {
		return fechaConfirmacion;
	}

	public void setFechaConfirmacion(Date fechaConfirmacion) {
		this.fechaConfirmacion = fechaConfirmacion;
	}

	public String getUsuarioConfirmacion() {
		return usuarioConfirmacion;
	}

	public void setUsuarioConfirmacion(String usuarioConfirmacion) {
		this.usuarioConfirmacion = usuarioConfirmacion;
	}

	private Date fechaConfirmacion;
	private String usuarioConfirmacion;

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}

	public Integer getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Integer agendaId) {
		this.agendaId = agendaId;
	}

	private Integer cupoId;
	private Integer agendaId;
	private Integer tipoAgenda;
	private Integer requiereConsultorio;

	public Integer getTipoAgenda() {
		return tipoAgenda;
	}

	public void setTipoAgenda(Integer tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
	}

	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}


	/**
	 * Returns only pacienteId; setIdPaciente never changes it.
	 */
	public Integer getPacienteId() {
		return pacienteId;
	}
	/**
	 * Writes both pacienteId and idPaciente, so a caller that sets only pacienteId gets the same
	 * number from getIdPaciente. Example: setPacienteId(42) makes getPacienteId and getIdPaciente
	 * both return 42.
	 */
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
		this.idPaciente = pacienteId;
	}
	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getStatusId() {
		return statusId;
	}
	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getHoraCita() {
		return horaCita;
	}

	public void setHoraCita(String horaCita) {
		this.horaCita = horaCita;
	}

	public String getHoraEntrada() {
		return horaEntrada;
	}

	public void setHoraEntrada(String horaEntrada) {
		this.horaEntrada = horaEntrada;
	}

	/**
	 * Computes the payment label on every call, so the result changes as soon as BALANCE,
	 * CONCILIADO or SEPARACION is set. Trace: BALANCE 250.5, CONCILIADO 250.5 and SEPARACION 1
	 * give "PAGADO"; the same amounts with SEPARACION 0, or CONCILIADO 200.0 with SEPARACION 1,
	 * give "NO PAGADO". The null test must stay before == 1, because that comparison unboxes the
	 * Integer and would throw NullPointerException on null.
	 */
	public String getPago() {
		// The amounts are compared by exact float equality, with no tolerance. The SEPARACION
		// check runs only when the amounts match, and a null SEPARACION at that point gives
		// "NO PAGADO". With no amounts set, 0.0 equals 0.0, so SEPARACION
		// alone decides.
		if(BALANCE == CONCILIADO && SEPARACION != null && SEPARACION == 1)
			return "PAGADO";
		return "NO PAGADO";
	}

	public void setPago(String pago) {
		this.pago = pago;
	}

	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPrimerApellido() {
		return primerApellido;
	}
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}
	public String getSegundoApellido() {
		return segundoApellido;
	}
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}
	public String getSexo() {
		return sexo;
	}
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}
	public Date getEdad() {
		return edad;
	}
	public void setEdad(Date edad) {
		this.edad = edad;
	}
	public String getNoExpediente() {
		return noExpediente;
	}
	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}
	public String getTipoConsulta() {
		return tipoConsulta;
	}
	public void setTipoConsulta(String tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}
	public String getEspecialidad() {
		return especialidad;
	}
	public void setEspecialidad(String especialidad) {
		this.especialidad = especialidad;
	}
	public String getMedico() {
		return medico;
	}
	public void setMedico(String medico) {
		this.medico = medico;
	}
	public String getMedicoAP() {
		return medicoAP;
	}
	public void setMedicoAP(String medicoAP) {
		this.medicoAP = medicoAP;
	}
	public String getMedicoMP() {
		return medicoMP;
	}
	public void setMedicoMP(String medicoMP) {
		this.medicoMP = medicoMP;
	}
	public String getConsultorio() {
		return consultorio;
	}
	public void setConsultorio(String consultorio) {
		this.consultorio = consultorio;
	}
	public String getDiagnostico() {
		return diagnostico;
	}
	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}
	public String getHoraLlegada() {
		return horaLlegada;
	}
	public void setHoraLlegada(String horaLlegada) {
		this.horaLlegada = horaLlegada;
	}
	public String getHoraSalida() {
		return horaSalida;
	}
	public void setHoraSalida(String horaSalida) {
		this.horaSalida = horaSalida;
	}
	public String getConvenio() {
		return convenio;
	}
	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}
	public String getAseguradora() {
		return aseguradora;
	}
	public void setAseguradora(String aseguradora) {
		this.aseguradora = aseguradora;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getCitaEpisodio() {
		return citaEpisodio;
	}

	public void setCitaEpisodio(Integer citaEpisodio) {
		this.citaEpisodio = citaEpisodio;
	}

	public Integer getCitaEvento() {
		return citaEvento;
	}

	public void setCitaEvento(Integer citaEvento) {
		this.citaEvento = citaEvento;
	}
	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public Integer getNumNotas() {
		return numNotas;
	}
	public void setNumNotas(Integer numNotas) {
		this.numNotas = numNotas;
	}
	public Integer getNumObservaciones() {
		return numObservaciones;
	}
	public void setNumObservaciones(Integer numObservaciones) {
		this.numObservaciones = numObservaciones;
	}
	public Integer getNumSignosVitales() {
		return numSignosVitales;
	}
	public void setNumSignosVitales(Integer numSignosVitales) {
		this.numSignosVitales = numSignosVitales;
	}
	public Integer getEspecialidadId() {
		return especialidadId;
	}
	public void setEspecialidadId(Integer especialidadId) {
		this.especialidadId = especialidadId;
	}
	public Integer getBasicoId() {
		return basicoId;
	}
	public void setBasicoId(Integer basicoId) {
		this.basicoId = basicoId;
	}
	public String getBasico() {
		return basico;
	}
	public void setBasico(String basico) {
		this.basico = basico;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}
	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public Integer getTipoDerivacionId() {
		return tipoDerivacionId;
	}
	public void setTipoDerivacionId(Integer tipoDerivacionId) {
		this.tipoDerivacionId = tipoDerivacionId;
	}
	public String getTipoDerivacion() {
		return tipoDerivacion;
	}
	public void setTipoDerivacion(String tipoDerivacion) {
		this.tipoDerivacion = tipoDerivacion;
	}
	/**
	 * Returns the value from whichever of setPacienteId or setIdPaciente ran last, which may
	 * differ from getPacienteId.
	 */
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}
	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}
	/**
	 * Changes only idPaciente and leaves pacienteId as it was; a later setPacienteId call
	 * overwrites this value.
	 */
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public String getEquipo() {
		return equipo;
	}
	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getPeticionClinicaId() {
		return peticionClinicaId;
	}
	public void setPeticionClinicaId(Integer peticionClinicaId) {
		this.peticionClinicaId = peticionClinicaId;
	}
	public Integer getTipoEventoId() {
		return tipoEventoId;
	}
	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}
	public String getTipoEvento() {
		return tipoEvento;
	}
	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}
	public String getUbicacion() {
		return ubicacion;
	}
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
	public Integer getUrgente() {
		return urgente;
	}
	public void setUrgente(Integer urgente) {
		this.urgente = urgente;
	}
	/**
	 * Returns 0.0 until setBALANCE is called, since the field is a primitive float.
	 */
	public float getBALANCE() {
		return BALANCE;
	}
	public void setBALANCE(float bALANCE) {
		this.BALANCE = bALANCE;
	}
	public float getCONCILIADO() {
		return CONCILIADO;
	}
	public void setCONCILIADO(float cONCILIADO) {
		this.CONCILIADO = cONCILIADO;
	}
	/**
	 * May return null, unlike getBALANCE and getCONCILIADO, so callers that unbox the result to
	 * int must check it first.
	 */
	public Integer getSEPARACION() {
		return SEPARACION;
	}
	public void setSEPARACION(Integer sEPARACION) {
		this.SEPARACION = sEPARACION;
	}

	public Integer getRequiereConsultorio() {
		return requiereConsultorio;
	}

	public void setRequiereConsultorio(Integer requiereConsultorio) {
		this.requiereConsultorio = requiereConsultorio;
	}
}
