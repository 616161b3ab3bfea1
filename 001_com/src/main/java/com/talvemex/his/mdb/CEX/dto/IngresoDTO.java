/*
 * Holds one record as a long list of Integer ids, each beside the Strings read with it, plus
 * dates, three risk Integers, an alert list and a nested AtencionViolenciaLesionDTO. Every
 * accessor only reads or writes its own field: no value is computed, copied or validated, and
 * setting an id never updates its matching name. The only constructor is the implicit no-argument
 * one, so an instance starts with every field null and is filled setter by setter. With no equals
 * or hashCode override, two instances are equal only when they are the same object.
 */
package com.talvemex.his.mdb.CEX.dto;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import java.util.Date;
import java.util.List;

public class IngresoDTO {

	/**
	 * fechaInicio and fechaFin are plain java.util.Date references with no ordering check. The
	 * getters return the stored object itself, so calling setTime on a returned Date changes the
	 * value held here too.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private Integer idEstatusPreIngreso;
	/**
	 * hospitalId is kept apart from every other id. Nothing here ties idCama, idHab or idUnef to
	 * it, or checks that they agree.
	 */
	private Integer hospitalId;
	private Integer idEvento;
	/**
	 * Each of idCama, idHab and idUnef is paired with a String of the same stem (cama, hab, unef),
	 * and the two halves are set separately. After setIdCama(5), getCama() still returns whatever
	 * it held before, which is null on a fresh object.
	 */
	private Integer idCama;
	private String cama;
	private Integer idHab;
	private String hab;
	private Integer idUnef;
	private String unef;
	private Integer idPaciente;
	private Integer idProfesionalIngreso;
	/**
	 * motivoId and idMotivo are two distinct fields with their own accessors, as are motivo and
	 * nombreMotivo further down. A value written through one is never visible through the other,
	 * so code must read the same field it writes.
	 */
	private Integer motivoId;
	/**
	 * externo is an Integer, so it can hold null as well as any int. Unboxing it, as in
	 * dto.getExterno() == 1, throws NullPointerException when it was never set.
	 */
	private Integer externo;
	/**
	 * Stored exactly as given: no trimming, length limit or null-to-empty conversion happens here.
	 */
	private String observaciones;
	private Integer idServEspIngreso;
	/**
	 * dto holds a reference to a nested AtencionViolenciaLesionDTO, shared rather than copied. A
	 * change made through getDto() is seen by every holder of that same object.
	 */
	private AtencionViolenciaLesionDTO dto;
	/**
	 * idIngreso is an Integer, so == between two getIdIngreso() results compares references. It
	 * may seem to work for values in the Integer cache (-128 to 127), but two separate boxings of
	 * 1000 can compare false; use equals instead.
	 */
	private Integer idIngreso;
	private Integer idPrioridad;
	private Integer idMotivo;
	private Integer idTipoIngreso;
	private Integer idProcedencia;
	private Integer idDiagnostico;
	/**
	 * fechaPrevista and fechaPrevista_ts are separate Date fields. Neither setter copies into the
	 * other, so a caller that fills one and reads the other gets null.
	 */
	private Date fechaPrevista;
	private Integer idProfesionalSolicita;
	private Integer idServEspSol;
	/**
	 * riesgoAlergia, riesgoCaida and riesgoInfeccion are independent Integers with no range check.
	 * Any int, negative values included, or null is stored as given.
	 */
	private Integer riesgoAlergia;
	private Integer riesgoCaida;
	private Integer riesgoInfeccion;
	/**
	 * listaAlertas stays null until setListaAlertas is called, so loops over getListaAlertas()
	 * need a null check. The setter keeps the caller's list object itself, so later adds or
	 * removes on that list show up here, and null and an empty list remain different states.
	 */
	private List<AdmAlertasDTO> listaAlertas;
	/**
	 * noEpisodio is a String, not a number, so leading zeros and non-digit characters are kept
	 * exactly as set.
	 */
	private String noEpisodio;
	/**
	 * The patient name is split across nombrePaciente, primerApellidoPaciente and
	 * segundoApellidoPaciente, and nothing here joins them. Any part may be null, and "Ana " +
	 * null yields "Ana null", so code that concatenates them must skip nulls itself.
	 */
	private String nombrePaciente;
	private String primerApellidoPaciente;
	private String segundoApellidoPaciente;
	/**
	 * fechaNacimiento is only stored; no age is derived from it in this class.
	 */
	private Date fechaNacimiento;
	private String fotoPaciente;
	private String expediente;
	/**
	 * idSexo and sexo form an id and text pair that only the caller keeps consistent.
	 */
	private Integer idSexo;
	private String sexo;
	/**
	 * prioridad and estatus are Strings, idPrioridad and idEstatusPreIngreso are the Integer
	 * fields, and prioridadNombre and nombreEstatus further down are further separate Strings.
	 * None of these six fields is derived from another.
	 */
	private String prioridad;
	private String estatus;
	/**
	 * The three Sol Strings here and the three Ingr Strings below each split a name into parts.
	 * They are kept apart from idProfesionalSolicita and idProfesionalIngreso, so setting an id
	 * does not fill in the names.
	 */
	private String nombreSol;
	private String paternoSol;
	private String maternoSol;
	/**
	 * serEspSol is a String distinct from the Integer idServEspSol. Likewise, serEspIngreso and
	 * nombreServicioEspIngr are two separate Strings beside idServEspIngreso, and a write to one
	 * leaves the other unchanged.
	 */
	private String serEspSol;
	private String nombreIngr;
	private String paternoIngr;
	private String maternoIngr;
	private String serEspIngreso;
	/**
	 * motivo, tipoIngreso and procedencia each have a similarly named String further down
	 * (nombreMotivo, tipoIngresoNombre, procedenciaNombre). The getters never fall back from one
	 * to the other, so a null is returned even when the other field is set.
	 */
	private String motivo;
	private String tipoIngreso;
	private String procedencia;
	/**
	 * fechaRegistro has no default value here; a fresh instance returns null until
	 * setFechaRegistro is called.
	 */
	private Date fechaRegistro;
	/**
	 * servEspExterno and profesionalExterno are Strings held beside the Integer externo. Nothing
	 * here requires them to be set when externo is, or clears them when it changes.
	 */
	private String servEspExterno;
	private String profesionalExterno;
	/**
	 * diagnostico and nombreDiagnostico are two Strings beside idDiagnostico, and each is read and
	 * written on its own.
	 */
	private String diagnostico;
	/**
	 * The altaMed group and the altaAdmin group below each hold an Integer id, a Date and a user
	 * String. The groups are independent, so one can be fully set while the other stays null.
	 */
	private Integer altaMedId;
	private Date fechaAltaMed;
	private String usuarioAltaMed;
	private Integer altaAdminId;
	private String usuarioAltaAdmin;
	private Date fechaAltaAdmin;
	/**
	 * dias and horas are stored, not computed. Nothing here derives them from fechaInicio,
	 * fechaFin or any other date, so a caller that changes a date must reset them too. Both can be
	 * null, and unboxing a null to int throws NullPointerException.
	 */
	private Integer dias;
	private Integer horas;
	/**
	 * servEspTratanteSugeridoId and nombreServEspTratanteSugerido form an id and name pair.
	 * servicioTratanteNombre below is yet another separate String.
	 */
	private Integer servEspTratanteSugeridoId;
	private String nombreServEspTratanteSugerido;
	private String nombreEstatus;
	private String prioridadNombre;
	private String tipoIngresoNombre;
	private String nombreMotivo;
	private String procedenciaNombre;
	private String nombreServicioEspIngr;
	private String servicioTratanteNombre;
	private String nombreDiagnostico;
	private Date fechaPrevista_ts;
	/**
	 * vigencia is a Date with no link to the convenio fields; a past date or null is kept exactly
	 * as given.
	 */
	private Date vigencia;
	private String nombreAseguradora;
	/**
	 * convenio is an Integer whose text sits in nombreConvenio, and nombreAseguradora is a further
	 * independent String. None of the three is filled from the others.
	 */
	private Integer convenio;
	private String nombreConvenio;

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Integer getIdEstatusPreIngreso() {
		return idEstatusPreIngreso;
	}

	public void setIdEstatusPreIngreso(Integer idEstatusPreIngreso) {
		this.idEstatusPreIngreso = idEstatusPreIngreso;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getIdEvento() {
		return idEvento;
	}

	public void setIdEvento(Integer idEvento) {
		this.idEvento = idEvento;
	}

	public Integer getIdCama() {
		return idCama;
	}

	public void setIdCama(Integer idCama) {
		this.idCama = idCama;
	}

	public String getCama() {
		return cama;
	}

	public void setCama(String cama) {
		this.cama = cama;
	}

	public Integer getIdHab() {
		return idHab;
	}

	public void setIdHab(Integer idHab) {
		this.idHab = idHab;
	}

	public String getHab() {
		return hab;
	}

	public void setHab(String hab) {
		this.hab = hab;
	}

	public Integer getIdUnef() {
		return idUnef;
	}

	public void setIdUnef(Integer idUnef) {
		this.idUnef = idUnef;
	}

	public String getUnef() {
		return unef;
	}

	public void setUnef(String unef) {
		this.unef = unef;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getIdProfesionalIngreso() {
		return idProfesionalIngreso;
	}

	public void setIdProfesionalIngreso(Integer idProfesionalIngreso) {
		this.idProfesionalIngreso = idProfesionalIngreso;
	}

	public Integer getMotivoId() {
		return motivoId;
	}

	public void setMotivoId(Integer motivoId) {
		this.motivoId = motivoId;
	}

	public Integer getExterno() {
		return externo;
	}

	public void setExterno(Integer externo) {
		this.externo = externo;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getIdServEspIngreso() {
		return idServEspIngreso;
	}

	public void setIdServEspIngreso(Integer idServEspIngreso) {
		this.idServEspIngreso = idServEspIngreso;
	}

	public AtencionViolenciaLesionDTO getDto() {
		return dto;
	}

	/**
	 * Replaces the nested reference outright; the previous AtencionViolenciaLesionDTO is not
	 * merged into the new one or changed.
	 */
	public void setDto(AtencionViolenciaLesionDTO dto) {
		this.dto = dto;
	}

	public Integer getIdIngreso() {
		return idIngreso;
	}

	public void setIdIngreso(Integer idIngreso) {
		this.idIngreso = idIngreso;
	}

	public Integer getIdPrioridad() {
		return idPrioridad;
	}

	public void setIdPrioridad(Integer idPrioridad) {
		this.idPrioridad = idPrioridad;
	}

	public Integer getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(Integer idMotivo) {
		this.idMotivo = idMotivo;
	}

	public Integer getIdTipoIngreso() {
		return idTipoIngreso;
	}

	public void setIdTipoIngreso(Integer idTipoIngreso) {
		this.idTipoIngreso = idTipoIngreso;
	}

	public Integer getIdProcedencia() {
		return idProcedencia;
	}

	public void setIdProcedencia(Integer idProcedencia) {
		this.idProcedencia = idProcedencia;
	}

	public Integer getIdDiagnostico() {
		return idDiagnostico;
	}

	public void setIdDiagnostico(Integer idDiagnostico) {
		this.idDiagnostico = idDiagnostico;
	}

	public Date getFechaPrevista() {
		return fechaPrevista;
	}

	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
	}

	public Integer getIdProfesionalSolicita() {
		return idProfesionalSolicita;
	}

	public void setIdProfesionalSolicita(Integer idProfesionalSolicita) {
		this.idProfesionalSolicita = idProfesionalSolicita;
	}

	public Integer getIdServEspSol() {
		return idServEspSol;
	}

	public void setIdServEspSol(Integer idServEspSol) {
		this.idServEspSol = idServEspSol;
	}

	public Integer getRiesgoAlergia() {
		return riesgoAlergia;
	}

	public void setRiesgoAlergia(Integer riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}

	public Integer getRiesgoCaida() {
		return riesgoCaida;
	}

	public void setRiesgoCaida(Integer riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}

	public Integer getRiesgoInfeccion() {
		return riesgoInfeccion;
	}

	public void setRiesgoInfeccion(Integer riesgoInfeccion) {
		this.riesgoInfeccion = riesgoInfeccion;
	}

	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	/**
	 * Keeps the exact list passed in, null included; no copy or filtering takes place.
	 */
	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	public String getNoEpisodio() {
		return noEpisodio;
	}

	public void setNoEpisodio(String noEpisodio) {
		this.noEpisodio = noEpisodio;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public String getPrimerApellidoPaciente() {
		return primerApellidoPaciente;
	}

	public void setPrimerApellidoPaciente(String primerApellidoPaciente) {
		this.primerApellidoPaciente = primerApellidoPaciente;
	}

	public String getSegundoApellidoPaciente() {
		return segundoApellidoPaciente;
	}

	public void setSegundoApellidoPaciente(String segundoApellidoPaciente) {
		this.segundoApellidoPaciente = segundoApellidoPaciente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getFotoPaciente() {
		return fotoPaciente;
	}

	public void setFotoPaciente(String fotoPaciente) {
		this.fotoPaciente = fotoPaciente;
	}

	public String getExpediente() {
		return expediente;
	}

	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}

	public Integer getIdSexo() {
		return idSexo;
	}

	public void setIdSexo(Integer idSexo) {
		this.idSexo = idSexo;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getPrioridad() {
		return prioridad;
	}

	public void setPrioridad(String prioridad) {
		this.prioridad = prioridad;
	}

	public String getEstatus() {
		return estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	public String getNombreSol() {
		return nombreSol;
	}

	public void setNombreSol(String nombreSol) {
		this.nombreSol = nombreSol;
	}

	public String getPaternoSol() {
		return paternoSol;
	}

	public void setPaternoSol(String paternoSol) {
		this.paternoSol = paternoSol;
	}

	public String getMaternoSol() {
		return maternoSol;
	}

	public void setMaternoSol(String maternoSol) {
		this.maternoSol = maternoSol;
	}

	public String getSerEspSol() {
		return serEspSol;
	}

	public void setSerEspSol(String serEspSol) {
		this.serEspSol = serEspSol;
	}

	public String getNombreIngr() {
		return nombreIngr;
	}

	public void setNombreIngr(String nombreIngr) {
		this.nombreIngr = nombreIngr;
	}

	public String getPaternoIngr() {
		return paternoIngr;
	}

	public void setPaternoIngr(String paternoIngr) {
		this.paternoIngr = paternoIngr;
	}

	public String getMaternoIngr() {
		return maternoIngr;
	}

	public void setMaternoIngr(String maternoIngr) {
		this.maternoIngr = maternoIngr;
	}

	public String getSerEspIngreso() {
		return serEspIngreso;
	}

	public void setSerEspIngreso(String serEspIngreso) {
		this.serEspIngreso = serEspIngreso;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getTipoIngreso() {
		return tipoIngreso;
	}

	public void setTipoIngreso(String tipoIngreso) {
		this.tipoIngreso = tipoIngreso;
	}

	public String getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(String procedencia) {
		this.procedencia = procedencia;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getServEspExterno() {
		return servEspExterno;
	}

	public void setServEspExterno(String servEspExterno) {
		this.servEspExterno = servEspExterno;
	}

	public String getProfesionalExterno() {
		return profesionalExterno;
	}

	public void setProfesionalExterno(String profesionalExterno) {
		this.profesionalExterno = profesionalExterno;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getAltaMedId() {
		return altaMedId;
	}

	public void setAltaMedId(Integer altaMedId) {
		this.altaMedId = altaMedId;
	}

	public Date getFechaAltaMed() {
		return fechaAltaMed;
	}

	public void setFechaAltaMed(Date fechaAltaMed) {
		this.fechaAltaMed = fechaAltaMed;
	}

	public String getUsuarioAltaMed() {
		return usuarioAltaMed;
	}

	public void setUsuarioAltaMed(String usuarioAltaMed) {
		this.usuarioAltaMed = usuarioAltaMed;
	}

	public Integer getAltaAdminId() {
		return altaAdminId;
	}

	public void setAltaAdminId(Integer altaAdminId) {
		this.altaAdminId = altaAdminId;
	}

	public String getUsuarioAltaAdmin() {
		return usuarioAltaAdmin;
	}

	public void setUsuarioAltaAdmin(String usuarioAltaAdmin) {
		this.usuarioAltaAdmin = usuarioAltaAdmin;
	}

	public Date getFechaAltaAdmin() {
		return fechaAltaAdmin;
	}

	public void setFechaAltaAdmin(Date fechaAltaAdmin) {
		this.fechaAltaAdmin = fechaAltaAdmin;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Integer getHoras() {
		return horas;
	}

	public void setHoras(Integer horas) {
		this.horas = horas;
	}

	public Integer getServEspTratanteSugeridoId() {
		return servEspTratanteSugeridoId;
	}

	public void setServEspTratanteSugeridoId(Integer servEspTratanteSugeridoId) {
		this.servEspTratanteSugeridoId = servEspTratanteSugeridoId;
	}

	public String getNombreServEspTratanteSugerido() {
		return nombreServEspTratanteSugerido;
	}

	public void setNombreServEspTratanteSugerido(String nombreServEspTratanteSugerido) {
		this.nombreServEspTratanteSugerido = nombreServEspTratanteSugerido;
	}

	public String getNombreEstatus() {
		return nombreEstatus;
	}

	public void setNombreEstatus(String nombreEstatus) {
		this.nombreEstatus = nombreEstatus;
	}

	public String getPrioridadNombre() {
		return prioridadNombre;
	}

	public void setPrioridadNombre(String prioridadNombre) {
		this.prioridadNombre = prioridadNombre;
	}

	public String getTipoIngresoNombre() {
		return tipoIngresoNombre;
	}

	public void setTipoIngresoNombre(String tipoIngresoNombre) {
		this.tipoIngresoNombre = tipoIngresoNombre;
	}

	public String getNombreMotivo() {
		return nombreMotivo;
	}

	public void setNombreMotivo(String nombreMotivo) {
		this.nombreMotivo = nombreMotivo;
	}

	public String getProcedenciaNombre() {
		return procedenciaNombre;
	}

	public void setProcedenciaNombre(String procedenciaNombre) {
		this.procedenciaNombre = procedenciaNombre;
	}

	public String getNombreServicioEspIngr() {
		return nombreServicioEspIngr;
	}

	public void setNombreServicioEspIngr(String nombreServicioEspIngr) {
		this.nombreServicioEspIngr = nombreServicioEspIngr;
	}

	public String getServicioTratanteNombre() {
		return servicioTratanteNombre;
	}

	public void setServicioTratanteNombre(String servicioTratanteNombre) {
		this.servicioTratanteNombre = servicioTratanteNombre;
	}

	public String getNombreDiagnostico() {
		return nombreDiagnostico;
	}

	public void setNombreDiagnostico(String nombreDiagnostico) {
		this.nombreDiagnostico = nombreDiagnostico;
	}

	public Date getFechaPrevista_ts() {
		return fechaPrevista_ts;
	}

	/**
	 * Writes only fechaPrevista_ts; fechaPrevista keeps its own value.
	 */
	public void setFechaPrevista_ts(Date fechaPrevista_ts) {
		this.fechaPrevista_ts = fechaPrevista_ts;
	}

	public Date getVigencia() {
		return vigencia;
	}

	/**
	 * Stores the caller's Date object, so a later setTime on that object by the caller changes the
	 * value read back here.
	 */
	public void setVigencia(Date vigencia) {
		this.vigencia = vigencia;
	}

	public String getNombreAseguradora() {
		return nombreAseguradora;
	}

	public void setNombreAseguradora(String nombreAseguradora) {
		this.nombreAseguradora = nombreAseguradora;
	}

	public Integer getConvenio() {
		return convenio;
	}

	public void setConvenio(Integer convenio) {
		this.convenio = convenio;
	}

	public String getNombreConvenio() {
		return nombreConvenio;
	}

	/**
	 * As with every setter in this class, the String is kept as given, and empty and null stay
	 * distinct.
	 */
	public void setNombreConvenio(String nombreConvenio) {
		this.nombreConvenio = nombreConvenio;
	}
}
