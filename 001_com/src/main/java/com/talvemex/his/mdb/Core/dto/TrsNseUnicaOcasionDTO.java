/*
 * Carries a single-occasion socioeconomic record that mixes patient, user, status, date, file and
 * insurer fields with nested patient and insurer-agreement DTOs. Most members are plain getter and
 * setter pairs. Three getters do work: getNombreCompleto and getNombreCompletoUsuario build a name
 * from its parts instead of returning their stored field, and getSexo rewrites the stored sex code
 * into a word when it reads it. Because getSexo changes state, any caller or framework that reads
 * that property alters the object, and later reads see the translated word. All other fields start
 * as null and are stored by reference.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;

public class TrsNseUnicaOcasionDTO {

	private Integer nseUnicaOcasionId;
	/**
	 * Integer here but Long in TrsCondicionesEconomicasDTO, so copying between the two needs a
	 * conversion and a null check.
	 */
	private Integer condicionesEconomicasId;

	private Date fechaRegistro;
	private String folio;
	
	//PAC
	private String nombre;
	private String paterno;
	private String materno;
	/**
	 * Written by setNombreCompleto but never read by getNombreCompleto, so a value set here does
	 * not reach callers of the getter.
	 */
	private String nombreCompleto;
	private Integer edadAnos;
	private Integer edadMeses;
	private Integer edadDias;
	private String noExpediente;
	private String sexo;
	/**
	 * consepto and concepto are two separate fields with separate accessors; filling one leaves
	 * the other null.
	 */
	private String consepto;
	private String motivo;
	private String convenio;
	
	//USUARIO
	private String nombreUsuario;
	private String paternoUsuario;
	private String maternoUsuario;
	/**
	 * Written by setNombreCompletoUsuario but never read by getNombreCompletoUsuario, which always
	 * rebuilds the name from the three user parts.
	 */
	private String nombreCompletoUsuario;
	
	private String estatus;
	/**
	 * The status text and its Integer id are set independently; nothing keeps one consistent with
	 * the other.
	 */
	private Integer estatusid;
	
	/**
	 * pacienteId, idPaciente and the nested pacPaciente are independent; setting any one leaves
	 * the others as they were.
	 */
	private Integer pacienteId;
	private String folioAsignacion;
	private Date fechaInicio;
	private Date fechaFin;
	private Integer prioridad;
	/**
	 * Held apart from the nested pacConvenioAseguradora and from pacAseguradoraId; none is filled
	 * from the others.
	 */
	private Integer convenioAseguradoraId;
	

	private Date fechaNacimiento;
	
	private Date archivoFecha;
	private Integer pacienteArchivoId;
	private String alfrescoId;
	
	private String concepto;
	private Integer idPaciente;
	
	private Integer motivoAnulacionNseId;
	private String comentarios;
	private Integer hospitalId;
	private String nombreHospital;
	
	private String archivoClip;
	private Integer pacAseguradoraId; 
	
	private PacPacienteDTO pacPaciente;
	private String folioUnicaOcasion;
	
	private PacConvenioAseguradoraDTO pacConvenioAseguradora;
	
	
	
	public String getArchivoClip() {
		return archivoClip;
	}

	public void setArchivoClip(String archivoClip) {
		this.archivoClip = archivoClip;
	}

	public Integer getCondicionesEconomicasId() {
		return condicionesEconomicasId;
	}

	public void setCondicionesEconomicasId(Integer condicionesEconomicasId) {
		this.condicionesEconomicasId = condicionesEconomicasId;
	}

	public Integer getNseUnicaOcasionId() {
		return nseUnicaOcasionId;
	}

	public void setNseUnicaOcasionId(Integer nseUnicaOcasionId) {
		this.nseUnicaOcasionId = nseUnicaOcasionId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getFolio() {
		return folio;
	}

	public void setFolio(String folio) {
		this.folio = folio;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

	/**
	 * Appends parts only while each earlier one is present: nombre "N", paterno "P", materno "M"
	 * gives "N P M"; with paterno null it gives "N" even if materno is set; with nombre null it
	 * returns the empty string, never null.
	 */
	public String getNombreCompleto() {
		String aux = "";
		if (nombre != null) {
			aux = nombre;
			if (paterno != null) {
				aux = aux +" "+paterno;
				if (materno != null){
					aux = aux +" "+materno;
				}
			}
		}
		return aux;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public Integer getEdadAnos() {
		return edadAnos;
	}

	public void setEdadAnos(Integer edadAnos) {
		this.edadAnos = edadAnos;
	}

	public Integer getEdadMeses() {
		return edadMeses;
	}

	public void setEdadMeses(Integer edadMeses) {
		this.edadMeses = edadMeses;
	}

	public Integer getEdadDias() {
		return edadDias;
	}

	public void setEdadDias(Integer edadDias) {
		this.edadDias = edadDias;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	/**
	 * Translates only the exact, case-sensitive codes "H" and "M" and writes the word back into
	 * sexo, so a first read of "H" returns "Hombre" and later reads return "Hombre" unchanged;
	 * "h", other codes and null pass through as they are. A later setSexo call restores a raw
	 * code.
	 */
	public String getSexo() {
		if (sexo != null) {
			if (sexo.equals("H")) {
				sexo = "Hombre";
				return sexo;
			}
			if (sexo.equals("M")) {
				sexo = "Mujer";
				return sexo;
			}
		}
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getConsepto() {
		return consepto;
	}

	public void setConsepto(String consepto) {
		this.consepto = consepto;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getNombreUsuario() {
		return nombreUsuario;
	}

	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}

	public String getPaternoUsuario() {
		return paternoUsuario;
	}

	public void setPaternoUsuario(String paternoUsuario) {
		this.paternoUsuario = paternoUsuario;
	}

	public String getMaternoUsuario() {
		return maternoUsuario;
	}

	public void setMaternoUsuario(String maternoUsuario) {
		this.maternoUsuario = maternoUsuario;
	}

	/**
	 * Follows the same rule as getNombreCompleto on the user parts: nombreUsuario "N",
	 * paternoUsuario null, maternoUsuario "M" yields "N", and a null nombreUsuario yields the
	 * empty string.
	 */
	public String getNombreCompletoUsuario() {
		String aux = "";
		if (nombreUsuario != null) {
			aux = nombreUsuario;
			if (paternoUsuario != null) {
				aux = aux +" "+paternoUsuario;
				if (maternoUsuario != null){
					aux = aux +" "+maternoUsuario;
				}
			}
		}
		return aux;
		
	}

	public void setNombreCompletoUsuario(String nombreCompletoUsuario) {
		this.nombreCompletoUsuario = nombreCompletoUsuario;
	}

	public String getEstatus() {
		return estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	public Integer getEstatusid() {
		return estatusid;
	}

	public void setEstatusid(Integer estatusid) {
		this.estatusid = estatusid;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getFolioAsignacion() {
		return folioAsignacion;
	}

	public void setFolioAsignacion(String folioAsignacion) {
		this.folioAsignacion = folioAsignacion;
	}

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

	public Integer getPrioridad() {
		return prioridad;
	}

	public void setPrioridad(Integer prioridad) {
		this.prioridad = prioridad;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Date getArchivoFecha() {
		return archivoFecha;
	}

	public void setArchivoFecha(Date archivoFecha) {
		this.archivoFecha = archivoFecha;
	}

	public Integer getPacienteArchivoId() {
		return pacienteArchivoId;
	}

	public void setPacienteArchivoId(Integer pacienteArchivoId) {
		this.pacienteArchivoId = pacienteArchivoId;
	}

	public String getAlfrescoId() {
		return alfrescoId;
	}

	public void setAlfrescoId(String alfrescoId) {
		this.alfrescoId = alfrescoId;
	}

	public String getConcepto() {
		return concepto;
	}

	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getMotivoAnulacionNseId() {
		return motivoAnulacionNseId;
	}

	public void setMotivoAnulacionNseId(Integer motivoAnulacionNseId) {
		this.motivoAnulacionNseId = motivoAnulacionNseId;
	}

	public String getComentarios() {
		return comentarios;
	}

	public void setComentarios(String comentarios) {
		this.comentarios = comentarios;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombreHospital() {
		return nombreHospital;
	}

	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}

	public Integer getPacAseguradoraId() {
		return pacAseguradoraId;
	}

	public void setPacAseguradoraId(Integer pacAseguradoraId) {
		this.pacAseguradoraId = pacAseguradoraId;
	}

	/**
	 * Returns the stored nested object itself, so changes made through it are visible in this
	 * record.
	 */
	public PacPacienteDTO getPacPaciente() {
		return pacPaciente;
	}

	public void setPacPaciente(PacPacienteDTO pacPaciente) {
		this.pacPaciente = pacPaciente;
	}

	public String getFolioUnicaOcasion() {
		return folioUnicaOcasion;
	}

	public void setFolioUnicaOcasion(String folioUnicaOcasion) {
		this.folioUnicaOcasion = folioUnicaOcasion;
	}

	public PacConvenioAseguradoraDTO getPacConvenioAseguradora() {
		return pacConvenioAseguradora;
	}

	public void setPacConvenioAseguradora(PacConvenioAseguradoraDTO pacConvenioAseguradora) {
		this.pacConvenioAseguradora = pacConvenioAseguradora;
	}

	
	
	
}
