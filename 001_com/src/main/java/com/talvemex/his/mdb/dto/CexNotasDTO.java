/*
 * Holds one CexNotas record: the note text, the registering user, its own id and its appointment.
 * The appointment exists both as the Integer citaPacienteId and as a CexCitaPacienteDTO. The
 * getter can build the object from the id, but it never goes the other way.
 */
package com.talvemex.his.mdb.dto;

public class CexNotasDTO {

	private String nota;
	private String usuarioRegistro;
	private Integer citaPacienteId;
	private Integer notasId;
	private CexCitaPacienteDTO cexCitaPaciente;

	public String getNota() {
		return nota;
	}

	public void setNota(String nota) {
		this.nota = nota;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getNotasId() {
		return notasId;
	}

	public void setNotasId(Integer notasId) {
		this.notasId = notasId;
	}

	/**
	 * The note's appointment. obtenerCexNotas selects only its id (citaPacienteId), so when no
	 * appointment was set one is made from that id.
	 */
	public CexCitaPacienteDTO getCexCitaPaciente() {
		// Lazy and one-shot. With citaPacienteId 5 and no object set, the first call builds and
		// stores a DTO with id 5. A later setCitaPacienteId(7) does not update that stored object,
		// which still reports 5. If both fields are null, the getter returns null.
		if (cexCitaPaciente == null && citaPacienteId != null) {
			cexCitaPaciente = new CexCitaPacienteDTO();
			cexCitaPaciente.setCitaPacienteId(citaPacienteId);
		}
		return cexCitaPaciente;
	}

	public void setCexCitaPaciente(CexCitaPacienteDTO cexCitaPaciente) {
		this.cexCitaPaciente = cexCitaPaciente;
	}

}
