/*
 * Records births for emergency events. Delivery data is saved against an open event, newborn
 * records hang off a stored delivery, each newborn can carry diagnosis rows, and a certificate can
 * be issued per newborn. It also gathers the data a certificate report needs. The class-level
 * transaction wraps each public method, so a thrown RuntimeException undoes that call's writes,
 * while an error response with status 0 does not. Calls must follow the data chain: a delivery
 * must exist before its newborns, and a newborn before its certificate, which then sets the
 * newborn's certificate flag from 0 to 1.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.URG.dao.UrgDatosNacimientoDAO;
import com.talvemex.his.mdb.URG.dto.UrgCertificadoProductoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosPartoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosProductoDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosProductoDiagDTO;
import com.talvemex.his.mdb.URG.services.UrgDatosNacimientoService;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgDatosNacimientoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("urgDatosNacimientoService")
@Transactional
public class UrgDatosNacimientoServiceImpl implements UrgDatosNacimientoService
{
	/**
	 * Listing queries go through this DAO, while single-record lookups, inserts, updates and
	 * deletes go through the MyBatis DAO below.
	 */
	@Resource private UrgDatosNacimientoDAO		urgDatosNacimientoDAO;
	@Resource private ProfesionalRolDAO			profesionalRolDAO;
	@Resource private PacienteDAO				pacienteDAO;
	@Resource private ReportesDAO				reportesDAO;
	@Resource private PersonalDAO				profesionalDAO;
	@Resource private PacAfiliacionDAO			pacAfiliacionDAO;
	@Autowired UrgDatosNacimientoDAOMyBatis		urgDatosNacimientoDAOMyBatis;
	/**
	 * Success status copied into every success response. Failures here use a literal 0 status
	 * instead.
	 */
	private int OK		= EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	/* === Reporte datos del parto === */
	@Override
	public RespuestaGenerica guardarDatosParto(HspDatosPartoDTO dto)
	{
		// The event id is checked before lookup because every later rule needs the stored event.
		if( dto.getEventoId() == null )
		{
			return new RespuestaGenerica( 0, "Parámetros insuficientes. <DP00>" );
		}
		
		PacEventoDTO evento = urgDatosNacimientoDAOMyBatis.obtenerPacEvento( dto.getEventoId() );
		if( evento == null )
		{
			return new RespuestaGenerica( 0, "El evento indicado no existe. <DP01>" );
		}
		else if( evento.getTipoEventoId().intValue() != 6 && evento.getTipoEventoId().intValue() != 3 )
		{
			return new RespuestaGenerica( 0, "El evento no es el indicado para realizar esta operación. <DP02>" );
		}
		else if( evento.getFechaCierre() != null )
		{
			return new RespuestaGenerica( 0, "El evento indicado debe estar abierto para realizar esta operación. <DP03>" );
		}
		else if( evento.getPacPacienteDTO().getSexoId().intValue() != 1 )
		{
			return new RespuestaGenerica( 0, "El paciente debe ser de sexo femenino para realizar esta operación. <DP04>" );
		}
		
		UrgDatosPartoDTO entidad = new UrgDatosPartoDTO();
		entidad.setPeriodoGestacion( dto.getPeriodoGestacion() );
		entidad.setNumeroProducto( dto.getNumeroProducto() );
		entidad.setPrematuro( dto.getPrematuro() );
		entidad.setaTermino( dto.getaTermino() );
		entidad.setEspecifiqueForceps( dto.getEspecifiqueForceps() );
		entidad.setEspecifiquePersonal( dto.getEspecifiquePersonal() );
		// Audit fields come from the server clock and the authenticated user, so a security
		// context with an authentication must be present when this runs.
		entidad.setFechaRegistro( new Date() );
		entidad.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );
		
		entidad.setProcedimientoNacId( dto.getProcedimientoNacId() );
		entidad.setTipoProductoId( dto.getTipoProductoId() );
		entidad.setAdmProfSaludGralId( dto.getAdmProfSaludGralId() );
		entidad.setForcepsId( dto.getForcepsId() );
		entidad.setAtendidoPartoId( dto.getAtendidoPartoId() );
		entidad.setLugarNacId( dto.getLugarNacId() );
		entidad.setEventoId( dto.getEventoId() );
		
		// Whatever the insert call returns is passed back to the caller unchanged under the key
		// "exito".
		return new RespuestaGenerica( OK, msjOK, "exito", urgDatosNacimientoDAOMyBatis.guardarUrgDatosParto( entidad ) );
	}

	@Override
	public RespuestaGenerica listarDatosParto( HspDatosPartoDTO dto )
	{
		// The patient id is required, and the patient's existence is confirmed through the MyBatis
		// DAO before the listing query filters by the whole request object.
		if( dto.getIdPaciente() == null )
			return new RespuestaGenerica( 0, "Parámetros insuficientes. <DP05>" );
		
		PacPacienteDTO paciente = urgDatosNacimientoDAOMyBatis.obtenerPacPaciente( dto.getIdPaciente() );
		if( paciente == null )
			return new RespuestaGenerica( 0, "El paciente indicado no existe." );
		
		return new RespuestaGenerica( OK, msjOK, "listaPartos", urgDatosNacimientoDAO.listarDatosParto( dto ) );
	}

	@Override
	public RespuestaGenerica listarProfesional(NombreCompletoDTO dto)
	{
		// No validation is done here; the name fields in the request act only as the search
		// filter.
		return new RespuestaGenerica( OK, msjOK, "listaProfesionales", urgDatosNacimientoDAOMyBatis.listarProfesional( dto ) );
	}
	
	/* === Datos productos === */
	@Override
	public RespuestaGenerica guardarDatosProducto(HspDatosProductoDTO dto)
	{
		// A newborn can only be attached to a delivery record that already exists.
		if( dto.getDatosPartoId() == null )
			return new RespuestaGenerica( 0, "Parámetros insuficientes. <DP09>" );
		
		UrgDatosPartoDTO datosParto = urgDatosNacimientoDAOMyBatis.obtenerUrgDatosParto( dto.getDatosPartoId() );
		if( datosParto == null )
			return new RespuestaGenerica( 0, "El registro de datos de nacimiento no existe. <DP10>" );
		
		UrgDatosProductoDTO entidad = new UrgDatosProductoDTO();
		entidad.setDatosPartoId( dto.getDatosPartoId() );
		entidad.setNombreNacido( dto.getNombreNacido() );
		entidad.setFechaNacimiento( dto.getFechaNacimiento() );
		entidad.setOrden( dto.getOrden() );
		entidad.setTalla( dto.getTalla() );
		entidad.setPeso( dto.getPeso() );
		entidad.setTestApgar( dto.getTestApgar() );
		entidad.setTestApgar2( dto.getTestApgar2() );
		entidad.setSilverman( dto.getSilverman() );
		entidad.setPruebaTalon( dto.getPruebaTalon() );
		entidad.setPruebaCordon( dto.getPruebaCordon() );
		entidad.setAdopcion( dto.getAdopcion() );
		entidad.setComplicaciones( dto.getComplicaciones() );
		entidad.setPatologico( dto.getPatologico() );
		entidad.setObservaciones( dto.getObservaciones() );
		entidad.setEstatusAnomalia( dto.getEstatusAnomalia() );
		entidad.setReanimacion( dto.getReanimacion() );
		entidad.setDefuncion( dto.getDefuncion() );
		
		entidad.setSexoId( dto.getSexoId() );
		entidad.setEstadoProcId( dto.getEstadoProcId() );
		entidad.setTamizAuditivoId( dto.getTamizAuditivoId() );
		entidad.setHepatitisBId( dto.getHepatitisBId() );
		entidad.setVitaminaAId( dto.getVitaminaAId() );
		entidad.setVacunaBcgId( dto.getVacunaBcgId() );
		entidad.setVitaminaKId( dto.getVitaminaKId() );
		entidad.setDestinoRnId( dto.getDestinoRnId() );
		// New newborns start uncertified; guardarCertificadoProducto later sets this flag to 1.
		entidad.setBanderaCertificado( 0 );
		
		entidad.setFechaRegistro( new Date() );
		entidad.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );
		
		// Exactly one inserted row counts as success; any other count stops before diagnoses are
		// written.
		if( urgDatosNacimientoDAOMyBatis.guardarUrgDatosProducto( entidad ) != 1 )
		{
			return new RespuestaGenerica( 0, "Error al guardar datos del producto. <DP011>" );
		}
		
		// The diagnosis list must not be null, though it may be empty. Each row reads the newborn
		// id from the entity after the insert, which relies on the insert filling in the generated
		// key because this method never sets it.
		for( HspDatosProductoDiagDTO dto2 : dto.getDatosProductoDiagDTO() )
		{
			UrgDatosProductoDiagDTO entidad2 = new UrgDatosProductoDiagDTO();
			entidad2.setFechaRegistro( new Date() );
			entidad2.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );
			entidad2.setDatosProductoId( entidad.getDatosProductoId() );
			entidad2.setCie10Id( dto2.getCie10Id() );
			// Returning here does not throw, so the newborn and any diagnoses inserted earlier in
			// this loop stay stored.
			if( urgDatosNacimientoDAOMyBatis.guardarUrgDatosProductoDiag( entidad2 ) != 1 )
				return new RespuestaGenerica( 0, "Error al guardar datos del producto. <DP011>" );
		}
		
		return new RespuestaGenerica( OK, msjOK, "exito", 1 );
	}

	@Override
	public RespuestaGenerica actualizarDatosProducto(HspDatosProductoDTO dto)
	{
		// The existence of the id is not checked. The delivery id, certificate flag and audit
		// fields are not copied, so this update has no values for them.
		UrgDatosProductoDTO entidad = new UrgDatosProductoDTO();
		entidad.setDatosProductoId( dto.getDatosProductoId() );
		entidad.setNombreNacido( dto.getNombreNacido() );
		entidad.setFechaNacimiento( dto.getFechaNacimiento() );
		entidad.setOrden( dto.getOrden() );
		entidad.setTalla( dto.getTalla() );
		entidad.setPeso( dto.getPeso() );
		entidad.setTestApgar( dto.getTestApgar() );
		entidad.setTestApgar2( dto.getTestApgar2() );
		entidad.setSilverman( dto.getSilverman() );
		entidad.setPruebaTalon( dto.getPruebaTalon() );
		entidad.setPruebaCordon( dto.getPruebaCordon() );
		entidad.setAdopcion( dto.getAdopcion() );
		entidad.setComplicaciones( dto.getComplicaciones() );
		entidad.setPatologico( dto.getPatologico() );
		entidad.setObservaciones( dto.getObservaciones() );
		entidad.setEstatusAnomalia( dto.getEstatusAnomalia() );
		entidad.setReanimacion( dto.getReanimacion() );
		entidad.setDefuncion( dto.getDefuncion() );
		
		entidad.setSexoId( dto.getSexoId() );
		entidad.setEstadoProcId( dto.getEstadoProcId() );
		entidad.setTamizAuditivoId( dto.getTamizAuditivoId() );
		entidad.setHepatitisBId( dto.getHepatitisBId() );
		entidad.setVitaminaAId( dto.getVitaminaAId() );
		entidad.setVacunaBcgId( dto.getVacunaBcgId() );
		entidad.setVitaminaKId( dto.getVitaminaKId() );
		entidad.setDestinoRnId( dto.getDestinoRnId() );
		
		// The updated row count is ignored, so an unknown id still ends in a success response.
		urgDatosNacimientoDAOMyBatis.actualizarUrgDatosProducto( entidad );
		
		// Every listed diagnosis is inserted again and nothing here removes earlier rows. Sending
		// the same list twice therefore stores each diagnosis twice unless the insert mapping
		// blocks it.
		for( HspDatosProductoDiagDTO dto2 : dto.getDatosProductoDiagDTO() )
		{
			UrgDatosProductoDiagDTO entidad2 = new UrgDatosProductoDiagDTO();
			entidad2.setFechaRegistro( new Date() );
			entidad2.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );
			entidad2.setDatosProductoId( entidad.getDatosProductoId() );
			entidad2.setCie10Id( dto2.getCie10Id() );
			urgDatosNacimientoDAOMyBatis.guardarUrgDatosProductoDiag( entidad2 );
		}
		
		return new RespuestaGenerica( OK, msjOK, "exito", 1 );
	}
	
	@Override
	public RespuestaGenerica listarDatosProducto(HspDatosProductoDTO dto)
	{
		// Diagnoses are loaded with one extra query per newborn. A list of 5 newborns makes 6
		// queries in all.
		List<HspDatosProductoDTO> lista = urgDatosNacimientoDAO.listarDatosProducto( dto );
		for( HspDatosProductoDTO aLista : lista )
		{
			aLista.setDatosProductoDiagDTO( urgDatosNacimientoDAOMyBatis.listarDatosProductoDiag( aLista.getDatosProductoId() ) );
		}
		return new RespuestaGenerica( OK, msjOK, "listaProductos", lista );
	}

	@Override
	public RespuestaGenerica eliminarProducto(HspDatosProductoDTO dto)
	{
		// The newborn is loaded first so a missing id gets a message instead of a silent delete.
		UrgDatosProductoDTO entidad2 =  urgDatosNacimientoDAOMyBatis.obtenerUrgDatosProducto( dto.getDatosProductoId() );
		if( entidad2 == null )
			return new RespuestaGenerica( 0, "El registro del producto no existe." );
		// The certificate stores the newborn id (see guardarCertificadoProducto), so its row is
		// removed before the newborn it points to.
		Integer idCertificado = urgDatosNacimientoDAOMyBatis.obtenerCertifiacdoId( entidad2.getDatosProductoId() );
		urgDatosNacimientoDAOMyBatis.eliminarCertificado( idCertificado );
		urgDatosNacimientoDAOMyBatis.eliminarUrgDatosProducto(entidad2);
		return new RespuestaGenerica( OK, msjOK, "exito", 1 );
	}
	
	@Override
	public RespuestaGenerica guardarCertificadoProducto(HspCertificadoProductoDTO dto)
	{
		UrgCertificadoProductoDTO entidad = new UrgCertificadoProductoDTO();
		entidad.setNumCertificado( dto.getNumCertificado() );
		entidad.setFechaCertificado( dto.getFechaCertificado() );
		entidad.setSeIgnora( dto.getSeIgnora() );
		entidad.setNumEmbarazos( dto.getNumEmbarazos() );
		entidad.setNumHijos( dto.getNumHijos() );
		entidad.setNacidosMuertos( dto.getNacidosMuertos() );
		entidad.setNacidosVivos( dto.getNacidosVivos() );
		entidad.setSobrevivientes( dto.getSobrevivientes() );
		entidad.setTotalConsultas( dto.getTotalConsultas() );
		entidad.setFolioDefuncion( dto.getFolioDefuncion() );
		entidad.setFechaRegistro( new Date() );
		entidad.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );
		// The signing professional is the agent linked to the logged-in username, not a value sent
		// by the client.
		entidad.setAdmProfSaludGralId( profesionalRolDAO.obtenerXUsername( SecurityContextHolder.getContext().getAuthentication().getName() ).getAgenteId() );
		entidad.setTipoNacAnteriorId( dto.getTipoNacAnteriorId() );
		entidad.setAtencionPrenatalId( dto.getAtencionPrenatalId() );
		entidad.setTrimestreId( dto.getTrimestreId() );
		entidad.setViveMadreId( dto.getViveMadreId() );
		entidad.setDatosProductoId( dto.getDatosProductoId() );
		
		// Unlike the newborn save, failures here throw, so the transaction rolls back and no
		// half-written certificate remains.
		if( urgDatosNacimientoDAOMyBatis.guardarUrgCertificadoProducto( entidad ) != 1 )
		{
			throw new RuntimeException("Error al guardar datos del certificado.");
		}
		
		// After the certificate is stored, the newborn is re-read and flagged. If that flag update
		// does not touch exactly one row, the exception also undoes the certificate insert.
		// Example: a newborn with flag 0 gets its certificate row, then flag 1, both in one
		// transaction.
		UrgDatosProductoDTO entidad2 =  urgDatosNacimientoDAOMyBatis.obtenerUrgDatosProducto( dto.getDatosProductoId() );
		entidad2.setBanderaCertificado( 1 );
		if( urgDatosNacimientoDAOMyBatis.actualizarUrgDatosProductoBC( entidad2 ) != 1 )
		{
			throw new RuntimeException("Error al guardar datos del certificado.");
		}
		
		return new RespuestaGenerica( OK, msjOK, "exito", 1 );
	}
	
	@Override
	public RespuestaGenerica listarCertificadoProducto(HspCertificadoProductoDTO dto)
	{
		// Builds one map holding hospital, patient, address, phone, affiliation and certificate
		// data for the certificate report, all keyed by patient id except the certificate, which
		// is keyed by newborn id.
		Map<String, Object> informacion = new HashMap<>();
		PacienteDuplicadoDatosDTO datos        = pacienteDAO.consultarDatosPaciente( dto.getIdPaciente() );
		AgenteDireccionDTO        dto2         = new AgenteDireccionDTO();
		// The patient id is used as the agent id for both the address and the phone lookups.
		dto2.setAgenteId( dto.getIdPaciente() );
		List<DireccionDTO>        datos2       = pacienteDAO.listaDireccionByIdPaciente(dto2, "Normal");
		AgenteTelefonoDTO         dto3         = new AgenteTelefonoDTO();
		dto3.setAgenteId( dto.getIdPaciente() );
		CatTipoAgenteDTO dto4                  = new CatTipoAgenteDTO();
		// Phone lookup is limited to agent type id 2 through the nested type object.
		dto4.setTipoAgenteId(2);
		dto3.setCatTipoAgente( dto4 );
		List<TelefonoDTO> datos3               = profesionalDAO.listaTelefono( dto3 );
		List<PacAfiliacionDTO> datos4          = pacAfiliacionDAO.obtenerAfiliacionXPaciente( dto.getIdPaciente() );
		
		informacion.put( "hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo() );
		informacion.put( "paciente"   , datos );
		// Only the first address returned is reported. An empty list puts null under
		// "direccionActual" rather than failing.
		informacion.put( "direccionActual", (datos2.size() > 0 ? datos2.get(0) : null) );
		informacion.put( "telefonos"  , datos3 );
		informacion.put( "afiliacion" , datos4 );
		informacion.put( "certificado", urgDatosNacimientoDAOMyBatis.listarCertificadoProducto( dto.getDatosProductoId() ) );
		
		// This constructor has no result key, so the caller reads the six entries straight from
		// the map.
		return new RespuestaGenerica( OK, msjOK, informacion );
	}
}
