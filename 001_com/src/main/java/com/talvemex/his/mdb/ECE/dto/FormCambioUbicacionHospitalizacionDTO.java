/*
 * Holds one form record as a mutable bean that keeps whatever is set and checks nothing. A new
 * instance comes from the implicit no-argument constructor with every field null. Each setter
 * stores its argument as given, and each getter returns it unchanged, with no validation,
 * defaulting or copying. The tsCreacion/usCreacion and tsEliminacion/usEliminacion fields form two
 * timestamp-and-user pairs, but nothing keeps the two members of a pair in step.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

public class FormCambioUbicacionHospitalizacionDTO{

	/**
	 * Boxed Integer, so an unset id reads back as null, and unboxing that null into an int throws
	 * NullPointerException.
	 */
	private Integer formatoId;

	private String noEvento;

	private String hospitalId;

	private String pacienteId;

	private String episodioId;

	private String datos;

	private String firma;

	private String condiciones;

	private Integer motivoAnulacionId;

	private String notaAclaratoria;

	/**
	 * java.sql.Timestamp is mutable and is held by reference, so a caller that alters the object
	 * after setTsCreacion or getTsCreacion also alters this record.
	 */
	private Timestamp tsCreacion;

	private String usCreacion;

	private Timestamp tsEliminacion;

	private String usEliminacion;

	/**
	 * Nullable like the other Integer fields, and the setter accepts any value, so any limit on
	 * valid status codes has to be enforced by the code that sets it.
	 */
	private Integer formatoEstatusId;

	public Integer getFormatoId()
	{
		return formatoId;
	}

	public void setFormatoId( Integer formatoId )
	{
		this.formatoId = formatoId;
	}

	public String getNoEvento()
	{
		return noEvento;
	}

	public void setNoEvento( String noEvento )
	{
		this.noEvento = noEvento;
	}

	public String getHospitalId()
	{
		return hospitalId;
	}

	public void setHospitalId( String hospitalId )
	{
		this.hospitalId = hospitalId;
	}

	public String getPacienteId()
	{
		return pacienteId;
	}

	public void setPacienteId( String pacienteId )
	{
		this.pacienteId = pacienteId;
	}

	public String getEpisodioId()
	{
		return episodioId;
	}

	public void setEpisodioId( String episodioId )
	{
		this.episodioId = episodioId;
	}

	public String getDatos()
	{
		return datos;
	}

	public void setDatos( String datos )
	{
		this.datos = datos;
	}

	public String getFirma()
	{
		return firma;
	}

	public void setFirma( String firma )
	{
		this.firma = firma;
	}

	public String getCondiciones()
	{
		return condiciones;
	}

	public void setCondiciones( String condiciones )
	{
		this.condiciones = condiciones;
	}

	public Integer getMotivoAnulacionId()
	{
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId( Integer motivoAnulacionId )
	{
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public String getNotaAclaratoria()
	{
		return notaAclaratoria;
	}

	public void setNotaAclaratoria( String notaAclaratoria )
	{
		this.notaAclaratoria = notaAclaratoria;
	}

	public Timestamp getTsCreacion()
	{
		return tsCreacion;
	}

	public void setTsCreacion( Timestamp tsCreacion )
	{
		// Stores the caller's Timestamp instance itself, so the caller and this object share it
		// from here on.
		this.tsCreacion = tsCreacion;
	}

	public String getUsCreacion()
	{
		return usCreacion;
	}

	public void setUsCreacion( String usCreacion )
	{
		this.usCreacion = usCreacion;
	}

	public Timestamp getTsEliminacion()
	{
		// Returns the same Timestamp instance that setTsEliminacion stored, or null if it was
		// never set.
		return tsEliminacion;
	}

	public void setTsEliminacion( Timestamp tsEliminacion )
	{
		this.tsEliminacion = tsEliminacion;
	}

	public String getUsEliminacion()
	{
		return usEliminacion;
	}

	public void setUsEliminacion( String usEliminacion )
	{
		this.usEliminacion = usEliminacion;
	}

	public Integer getFormatoEstatusId()
	{
		return formatoEstatusId;
	}

	public void setFormatoEstatusId( Integer formatoEstatusId )
	{
		this.formatoEstatusId = formatoEstatusId;
	}

}
