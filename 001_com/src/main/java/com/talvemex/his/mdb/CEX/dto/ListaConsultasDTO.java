/*
 * Carries one row of a consultation list as a mutable bean. It holds patient ids and names,
 * appointment status and times, specialty, doctor, room, agreement and insurer, counts, alert and
 * vital-sign lists, and payment amounts. Nearly every member is a plain getter and setter with no
 * checks, so a field stays null until set, or 0.0f for the two float amounts. Only two methods add
 * logic: setPacienteId also fills idPaciente, and getPago builds its text from BALANCE, CONCILIADO
 * and SEPARACION instead of returning a stored value.
 */
package com.talvemex.his.mdb.CEX.dto;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;

import java.util.Date;
import java.util.List;

public class ListaConsultasDTO {
	private Integer citaPacienteId;
	private Integer citaEquipoId;
	private Integer pacienteId;
	/**
	 * Written both by setIdPaciente and, as a side effect, by setPacienteId, so whichever of the
	 * two runs last decides what getIdPaciente returns.
	 */
	private Integer idPaciente;
	private Integer statusId;
	private String status;
	private String horaCita;
	/**
	 * Set only through setPago; getPago builds its text from the amount fields instead, so a value
	 * stored here never shows up in getPago's result.
	 */
	private String pago;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private Integer sexoId;
	private String sexo;
	private Date edad;
	private String noExpediente;
	private String tipoConsulta;
	private Integer tipoConsultaId;
	private Integer especialidadId;
	private String especialidad;
	private Integer basicoId;
	private String basico;
	private Integer profesionalId;
	private String medico;
	private String medicoAP;
	private String medicoMP;
	private String consultorio;
	private String diagnostico;
	private String horaLlegada;
	private String horaEntrada;
	private String horaSalida;
	private String convenio;
	private String aseguradora;
	private String usuarioRegistro;
	/**
	 * Both Date fields here, like edad, hold the very object passed to the setter and hand it back
	 * from the getter; Date is mutable, so changing a returned date changes this bean too.
	 */
	private Date fechaRegistro;
	private Date fecha;
	private Integer citaEpisodio;
	private Integer numNotas;
	private Integer numObservaciones;
	private Integer numSignosVitales;
	private Integer citaEvento;
	private Integer hospitalId;
	/**
	 * Capitalized like BALANCE, CONCILIADO and SEPARACION; the setters' parameters differ from
	 * these names only in case, which is why their plain assignments reach the field without this.
	 */
	private Integer TipoderivacionId;
	private String Tipoderivacion;
	private String nombreEq;
	private Integer equipoId;
	private Integer interconsultaId;
	private Integer requiereConfirmar;
	private Integer banderaServicios;
	private Integer agendaId;
	
	/**
	 * Primitive, so it starts at 0.0f rather than null; with neither BALANCE nor CONCILIADO set
	 * the two compare equal, and getPago then depends on SEPARACION alone. Example: a new bean
	 * with only setSEPARACION(1) called yields SI.
	 */
	private float BALANCE;
	private float CONCILIADO; 
	/**
	 * Stays null unless set. getPago reads it when the amounts match and treats null as not
	 * paid.
	 */
	private Integer SEPARACION;
	private Boolean pagado;
	/**
	 * The getter returns this same list and the setter keeps the caller's list, so additions or
	 * removals made through either reference are seen by both; null stays null until a list is
	 * set.
	 */
	private List<AdmAlertasDTO> listaAlertas;
	private List<SignosVitalesDTO> listaSignosVitales;
	private Date fechaConfirmacion;
	private String usuarioConfirmacion;
	private Integer cupoId;
	private Integer tipoAgenda;
	private Integer eventoId;
	private Integer requiereConsultorio;
	private Integer requierePersonal;
	private Integer turno;
	
	
	public Integer getTurno(){return turno;}
	
	public void setTurno(Integer turno){this.turno = turno;}
	
	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	/**
	 * Same sharing as listaAlertas: the stored list object is returned as is, not copied.
	 */
	public List<SignosVitalesDTO> getListaSignosVitales() {
		return listaSignosVitales;
	}

	public void setListaSignosVitales(List<SignosVitalesDTO> listaSignosVitales) {
		this.listaSignosVitales = listaSignosVitales;
	}

	public Integer getTipoAgenda() {
		return tipoAgenda;
	}

	public void setTipoAgenda(Integer tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
	}

	public Integer getBanderaServicios() {
		return banderaServicios;
	}

	public void setBanderaServicios(Integer banderaServicios) {
		this.banderaServicios = banderaServicios;
	}

	public Integer getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Integer agendaId) {
		this.agendaId = agendaId;
	}

	/**
	 * Stored on its own and never consulted by getPago, so setting it true leaves getPago's text
	 * unchanged; as a Boolean it can also be null.
	 */
	public Boolean getPagado() {
		return pagado;
	}

	public void setPagado(Boolean pagado) {
		this.pagado = pagado;
	}

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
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

	public Integer getRequiereConfirmar() {
		return requiereConfirmar;
	}

	public void setRequiereConfirmar(Integer requiereConfirmar) {
		this.requiereConfirmar = requiereConfirmar;
	}

	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	public Integer getInterconsultaId() {
		return interconsultaId;
	}

	public void setInterconsultaId(Integer interconsultaId) {
		this.interconsultaId = interconsultaId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
		// Mirrors the id into idPaciente so both getters agree right after this call. Example:
		// setPacienteId(42) makes getPacienteId and getIdPaciente both return 42, until a later
		// setIdPaciente changes only the second.
		this.idPaciente=pacienteId;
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
	
	// Paid when the balance equals the reconciled amount and SEPARACION is 1
	public String getPago() {
		 // The float test is exact equality: 150.0f against 150.0f passes, while 150.0f against
		 // 149.99f goes to the else branch. The null test comes first so that unboxing SEPARACION
		 // for the == 1 value comparison never meets null. SEPARACION 2, or any value but 1, also
		 // lands in the else branch.
		 if (BALANCE==CONCILIADO && SEPARACION!=null && SEPARACION==1) {
				return "SI";
			} else {
				// The negative text is a tab, NO and a trailing space rather than bare NO, so an
				// equals check against "NO" does not match it; only the positive branch returns
				// just the two letters SI.
				return "\tNO ";
			}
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
	public Integer getProfesionalId() {
		return profesionalId;
	}

	public void setProfesionalId(Integer profesionalId) {
		this.profesionalId = profesionalId;
	}
	public Integer getTipoderivacionId() {
		return TipoderivacionId;
	}

	public void setTipoderivacionId(Integer tipoderivacionId) {
		TipoderivacionId = tipoderivacionId;
	}

	public String getTipoderivacion() {
		return Tipoderivacion;
	}

	public void setTipoderivacion(String tipoderivacion) {
		Tipoderivacion = tipoderivacion;
	}

	/**
	 * Returns what setPacienteId or setIdPaciente wrote last, or null if neither has run.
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
	 * Writes only idPaciente and leaves pacienteId as it was, which is the one way the two ids can
	 * end up holding different values.
	 */
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public String getNombreEq() {
		return nombreEq;
	}

	public void setNombreEq(String nombreEq) {
		this.nombreEq = nombreEq;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	public float getBALANCE() {
		return BALANCE;
	}

	/**
	 * Takes a primitive float, so a null amount cannot be stored; passing a null Float here throws
	 * NullPointerException during unboxing, before the method body runs.
	 */
	public void setBALANCE(float bALANCE) {
		BALANCE = bALANCE;
	}

	public float getCONCILIADO() {
		return CONCILIADO;
	}

	/**
	 * Same primitive rule as setBALANCE; getPago compares the value stored here with BALANCE
	 * exactly, with no tolerance.
	 */
	public void setCONCILIADO(float cONCILIADO) {
		CONCILIADO = cONCILIADO;
	}

	public Integer getSEPARACION() {
		return SEPARACION;
	}

	public void setSEPARACION(Integer sEPARACION) {
		SEPARACION = sEPARACION;
	}

	public Integer getRequiereConsultorio() {
		return requiereConsultorio;
	}

	public void setRequiereConsultorio(Integer requiereConsultorio) {
		this.requiereConsultorio = requiereConsultorio;
	}

	public Integer getRequierePersonal() {
		return requierePersonal;
	}

	public void setRequierePersonal(Integer requierePersonal) {
		this.requierePersonal = requierePersonal;
	}
}
