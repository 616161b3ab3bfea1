/*
 * Repository bean "facturacionDAOV2" for billing: it reads events, charges, the insurers of an
 * event or patient, agreement detail, package contents and coverage counts, checks whether an
 * event is billable or blocked, and inserts or deletes charge logs, charges and reconciliations.
 * Every method delegates to the injected MyBatis mapper. Several first build the SELECT text,
 * either storing it on the DTO with setSql beside #{...} placeholders that name that DTO's
 * properties, or concatenating the ids into a string that becomes the mapper's only argument.
 * Methods with a try block log the error and return null, or return false, instead of throwing.
 */
package com.talvemex.his.mdb.FAC.dao.impl;

import com.talvemex.his.mdb.FAC.dao.FacturacionDAOV2;
import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosConvenioDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOV2MyBatis;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository ( "facturacionDAOV2" )
@Transactional //para manejo de transacciones
public class FacturacionDAOImplV2 implements FacturacionDAOV2
{

	private static final Logger logger = LoggerFactory.getLogger( FacturacionDAOImplV2.class );
	
	
	@Autowired
	FacturacionDAOV2MyBatis facturacionDAOV2MyBatis;
	
	@Override
	public FacEventosDTO obtenerEvento(int eventoId)
	{
		return facturacionDAOV2MyBatis.obtenerEvento(eventoId);
	}

	// The two charge lookups both return FacDatosPrestacionesDTO. One keys on a commercial charge
	// id (cargoACId) and the other on a private charge id (cargoAPId), the same ids
	// obtenPrestacionesEvento reports for each service.
	@Override
	public FacDatosPrestacionesDTO obtenerFacCargosAsegComercial(int cargoACId)
	{
		return facturacionDAOV2MyBatis.obtenerFacCargosAsegComercial( cargoACId );
	}

	@Override
	public FacDatosPrestacionesDTO obtenerCargosAsegParticular(int cargoAPId)
	{
		return facturacionDAOV2MyBatis.obtenerCargosAsegParticular(cargoAPId);
	}

	@Override
	public List<SeparacionCuentaDTO> obtenPrestacionesEvento( SeparacionCuentaDTO dto )
	{
		// dto.getEventoId() runs before the try block, so a null dto throws NullPointerException
		// to the caller instead of reaching the null return below.
		logger.info("################## Obteniendo prestaciones del evento " + dto.getEventoId() + " ##################");
		
		try 
		{
			// Returns one row per service of the event, with its product price, DESGLOSA_GRUPO as
			// paquete and fiscal class. Each row also carries the linked commercial and private
			// charge ids, their MODIFICADO flags (IFNULL turns a missing charge into 0) and the
			// reconciliation count of each charge. LEFT JOINs keep services that have no product
			// or charge. Private charges with TIPO_CARGO_ID 3 are excluded in the join condition,
			// so such a service still appears, with a null cargoAPId. DISTINCT drops only rows
			// identical in every column, so a service with two charges of one kind yields two
			// rows.
			String QRY_OBTEN_PRESTACIONES_EVENTO = "SELECT  DISTINCT PEVP.EVENTO_PRESTACION_ID AS eventoPrestacionId , "
					+ " PEVP.PRODUCTO_PRESTACION_ID AS idProductoPrestacion, "
					+ " PEVP.CANTIDAD AS cantidad, "
					+ " PEVP.PRESTACION_DEFAULT AS origenPrestacion, "
					+ " PEVP.FECHA_CARGA AS fechaCargaPrestacion, "
					+ " NPPR.PRECIO AS precioPrestacion, "
					+ " NPPR.DESGLOSA_GRUPO AS paquete, "
					+ " NPPR.CLASIFICACION_FISCAL_ID as clasificacionFiscalId, "
					+ " FCAC.CARGO_ASEG_COMERCIAL_ID AS cargoACId, "
					+ " FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoAPId, "
					+ " IFNULL(FCAC.MODIFICADO,0) AS modificadoC,  "
					+ " IFNULL(FCAP.MODIFICADO,0) AS modificadoP,  "
					+ " (SELECT COUNT(1) "
					+ " FROM fac_concil_aseg_particular " 
					+ " WHERE CARGO_ASEG_PARTICULAR_ID = FCAP.CARGO_ASEG_PARTICULAR_ID) AS concialiacionP, "
					+ " (SELECT COUNT(1) "
					+ " FROM fac_concil_aseg_comercial FCCAC " 
					+ " WHERE FCCAC.CARGO_ASEG_COMERCIAL_ID = FCAC.CARGO_ASEG_COMERCIAL_ID) AS concialiacionC"
					+ " FROM pac_evento_prestacion PEVP"
					+ " LEFT JOIN adm_producto_prestacion NPPR ON PEVP.PRODUCTO_PRESTACION_ID = NPPR.PRODUCTO_PRESTACION_ID"
					+ " LEFT JOIN fac_cargos_aseg_comercial FCAC ON PEVP.EVENTO_PRESTACION_ID = FCAC.EVENTO_PRESTACION_ID"
					+ " LEFT JOIN fac_cargos_aseg_particular FCAP ON PEVP.EVENTO_PRESTACION_ID = FCAP.EVENTO_PRESTACION_ID "
					+ " AND FCAP.TIPO_CARGO_ID <> 3"
					+ " WHERE PEVP.EVENTO_ID  = #{eventoId}" 
					+ " ORDER BY PEVP.PRODUCTO_PRESTACION_ID";
			// The mapper receives only the DTO, so setSql must run first. This overwrites any sql
			// value the caller had set on the DTO.
			dto.setSql( QRY_OBTEN_PRESTACIONES_EVENTO );
			List<SeparacionCuentaDTO> lista =  facturacionDAOV2MyBatis.obtenPrestacionesEvento(dto);
			return lista;
		} 
		catch (Exception e) 
		{
			// Any failure is logged and turned into null rather than an empty list, so callers
			// must tell null apart from an event with no services.
			logger.info("########### Ocurrio un error al recuperar FacturacionDAOImplV2 obtenPrestacionesEvento :  " , e);
			return null;
		}
	}

	@Override
	public List<FacAsegPacienteDTO> obtenAseguradorasPaciente( SeparacionCuentaDTO dto )
	{
		logger.info("################## Obteniendo aseguradoras del evento " + dto.getEventoId() + " ##################");
		
		try 
		{
			// Lists insurers attached to the event through pac_evento_aseguradora, with their
			// agreement and date ranges, ordered by ascending PRIORIDAD. Only insurers linked to
			// hospitalId through the same hospital-insurer id as their agreement are kept. All
			// joins are INNER, so an insurer missing its catalogue, agreement or hospital row is
			// left out. The pac_evento join matches every event of the patient, and DISTINCT
			// collapses the repeated rows it produces because no pac_evento column is selected.
			String QRY_OBTEN_ASEGURADORAS_PACIENTE = " SELECT  DISTINCT PASG.PAC_ASEGURADORA_ID AS aseguradoraPacienteId, "
					+ " PASG.PRIORIDAD AS prioridadAseguradora, "
					+ " PASG.LIMITE_SEGURO as limiteSeguroAseguradora, "
					+ " ACASEG.ASEGURADORA_ID AS aseguradaoraId, "
					+ " ACASEG.NOMBRE AS nombreAseguradora, "
					+ " ACASEG.TIPO_ASEGURADORA_ID AS tipoAseguradoraId, "
					+ " PCASEG.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, "
					+ " PCASEG.NOMBRE AS nombreConvenioAseguradora, "
					+ " PASG.FECHA_INICIA AS fechaInicio, "
					+ " PASG.FECHA_FIN AS fechaFin, "
					+ " PCASEG.FECHA_INICIO AS fechaInicioConvenioAseguradora, "
					+ " PCASEG.FECHA_FIN AS fechaFinConvenioAseguradora, "
					+ " CASEGH.ASEGURADORA_HOSPITAL_ID as hospitalAseguradoraId "
					+ " FROM pac_evento_aseguradora PEVASEG "
					+ " INNER JOIN pac_aseguradora PASG "
					+ " ON PEVASEG.PAC_ASEGURADORA_ID = PASG.PAC_ASEGURADORA_ID "
					+ " INNER JOIN adm_cat_aseguradora ACASEG ON PASG.ASEGURADORA_ID = ACASEG.ASEGURADORA_ID "
					+ " INNER JOIN pac_convenio_aseguradora PCASEG ON PASG.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID "
					+ " INNER JOIN pac_paciente PPAC ON PASG.ID_PACIENTE = PPAC.ID_PACIENTE "
					+ " INNER JOIN pac_evento PEVN ON PPAC.ID_PACIENTE = PEVN.ID_PACIENTE "
					+ " INNER JOIN core_aseguradora_hospital CASEGH ON PASG.ASEGURADORA_ID = CASEGH.ASEGURADORA_ID"
					+ " AND CASEGH.ASEGURADORA_HOSPITAL_ID = PCASEG.ASEGURADORA_HOSPITAL_ID "
					+ " WHERE PEVASEG.EVENTO_ID = #{eventoId} "
					+ " AND CASEGH.HOSPITAL_ID = #{hospitalId} "
					+ " ORDER BY PASG.PRIORIDAD ASC ";
			dto.setSql( QRY_OBTEN_ASEGURADORAS_PACIENTE );
			List<FacAsegPacienteDTO> lista =  facturacionDAOV2MyBatis.obtenAseguradorasPaciente(dto);
			return lista;
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al recuperar FacturacionDAOImpl obtenAseguradorasPaciente :  " , e);
			return null;
		}
	}
	
	
	@Override
	public List<FacAsegPacienteDTO> obtenAseguradoraParticularPaciente( SeparacionCuentaDTO dto )
	{
		// This query filters by pacienteId and hospitalId rather than eventoId, so both must be
		// set on the DTO.
		logger.info("################## Obteniendo aseguradoras particular del paciente " + dto.getPacienteId() + " ##################");
		
		try 
		{
			// Returns the same columns as the event query, without hospitalInsurerId, keeping the
			// patient's rows whose ASEGURADORA_ID is 0 for the given hospital. Because every join
			// is INNER, putting the filters in the last ON clause has the same effect as a WHERE
			// clause.
			String QRY_OBTEN_ASEGURADORA_PARTICULAR_PACIENTE = " SELECT  DISTINCT PASG.PAC_ASEGURADORA_ID AS aseguradoraPacienteId, "
					+ " PASG.PRIORIDAD AS prioridadAseguradora, "
					+ " PASG.LIMITE_SEGURO as limiteSeguroAseguradora, "
					+ " ACASEG.ASEGURADORA_ID AS aseguradaoraId, "
					+ " ACASEG.NOMBRE AS nombreAseguradora, "
					+ " ACASEG.TIPO_ASEGURADORA_ID AS tipoAseguradoraId, "
					+ " PCASEG.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, "
					+ " PCASEG.NOMBRE AS nombreConvenioAseguradora, "
					+ " PASG.FECHA_INICIA AS fechaInicio, "
					+ " PASG.FECHA_FIN AS fechaFin, "
					+ " PCASEG.FECHA_INICIO AS fechaInicioConvenioAseguradora, "
					+ " PCASEG.FECHA_FIN AS fechaFinConvenioAseguradora "
					+ " FROM pac_aseguradora PASG "
					+ " INNER JOIN core_aseguradora_hospital CASEGH ON PASG.ASEGURADORA_ID = CASEGH.ASEGURADORA_ID "
					+ " INNER JOIN adm_cat_aseguradora ACASEG ON PASG.ASEGURADORA_ID = ACASEG.ASEGURADORA_ID "
					+ " INNER JOIN pac_convenio_aseguradora PCASEG ON PASG.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID "
					+ " INNER JOIN pac_paciente PPAC ON PASG.ID_PACIENTE = PPAC.ID_PACIENTE "
					+ " AND PASG.ASEGURADORA_ID = 0 "
					+ " AND PPAC.ID_PACIENTE = #{pacienteId} "
					+ " AND CASEGH.HOSPITAL_ID = #{hospitalId} "
					+ " ORDER BY PASG.PRIORIDAD ASC";
					
			dto.setSql( QRY_OBTEN_ASEGURADORA_PARTICULAR_PACIENTE );
			List<FacAsegPacienteDTO> lista =  facturacionDAOV2MyBatis.obtenAseguradoraParticularPaciente(dto);
			return lista;
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al recuperar FacturacionDAOImpl obtenAseguradorasPaciente :  " , e);
			return null;
		}
	}

	@Override
	public List<FacDatosConvenioDTO> obtenDetalleConvenio( FacAsegPacienteDTO dto )
	{
		logger.info("################## Obteniendo detalle del convenio " + dto.getConvenioAseguradoraId() + " ##################");
		
		try 
		{
			// Returns the agreement's detail lines for one episode type, each with its event-level
			// price, quantity, discount, coverage and billable flag, keeping only ACTIVO = 1. The
			// placeholders read convenioAseguradoraId and tipoEvento from the FacAsegPacienteDTO,
			// so both must be filled in before the call. Without an ORDER BY, row order is
			// unspecified.
			String QRY_OBTEN_DETALLE_CONVENIO = "SELECT  PCDA.CONVENIO_DETALLE_ID AS detalleConvenioId, "
					+ " PCDA.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, "
					+ " PCDA.PRODUCTO_PRESTACION_ID AS productoPrestacionId, "
					+ " PCDE.CONVENIO_DETALLE_EVENTO_ID AS convenioDetEventoId, "
					+ " PCDE.FECHA_INICIO AS fechaInicioConvenioDetEvento, "
					+ " PCDE.FECHA_FIN AS fechaFinConvenioDetEvento, "
					+ " PCDE.TIPO_EPISODIO_ID AS tipoEventoConvenioDetEvento, "
					+ " PCDE.PRECIO AS precioConvenioDetEvento, "
					+ " PCDE.CANTIDAD  AS cantidadConvenioDetEvento, "
					+ " PCDE.DESCUENTO AS descuentoConvenioDetEvento, "
					+ " PCDE.COBERTURA AS coberturaConvenioDetEvento, "
					+ " PCDE.FACTURABLE AS facturableConvenioDetEvento, "
					+ " PCDE.ACTIVO AS activoConvenioDetEvento"
					+ " FROM pac_convenio_detalle PCDA"
					+ " INNER JOIN pac_convenio_aseguradora PCASEG ON PCDA.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID"
					+ " INNER JOIN pac_convenio_detalle_evento PCDE ON PCDA.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID"
					+ " WHERE PCASEG.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId}"
					+ " AND PCDE.TIPO_EPISODIO_ID = #{tipoEvento}"
					+ " AND PCDE.ACTIVO = 1";
			dto.setSql( QRY_OBTEN_DETALLE_CONVENIO );
			List<FacDatosConvenioDTO> lista =  facturacionDAOV2MyBatis.obtenDetalleConvenio(dto);
			return lista;
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al recuperar FacturacionDAOImpl obtenDetalleConvenio :  " , e);
			return null;
		}
	}

	@Override
	public List<SeparacionCuentaDTO> obtenPrestacionesPaquete(Integer paqueteId)
	{
		// Returns the components of package paqueteId with their quantities, limited to active
		// links and active products (ESTATUS = 1). The id is concatenated into the text, so a null
		// paqueteId becomes "= null", which matches no row, and the result is an empty list.
		String QRY_PRESTACIONES_PAQUETE = "SELECT \tNPP.PRODUCTO_PRESTACION_ID AS idProductoPrestacion, "
				+" APP.CANTIDAD as cantidad  "
				+" FROM adm_producto_prestacion NPP "
				+" INNER JOIN adm_prestaciones_paquete APP ON NPP.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
				+" WHERE APP.PRODUCTO_PRESTACION_ID_P = "+paqueteId
				+" AND APP.ESTATUS = 1 "
				+" AND NPP.ESTATUS = 1";

		logger.info("################## Obteniendo prestaciones para el paquete " + paqueteId + " ##################");
		
		try 
		{
			List<SeparacionCuentaDTO> lista =  facturacionDAOV2MyBatis.obtenPrestacionesPaquete(QRY_PRESTACIONES_PAQUETE);
			return lista;
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al recuperar prestaciones para el paquete :  " , e);
			return null;
		}
	}

	@Override
	public int validaFacturableCEX(SeparacionCuentaDTO dto, int citaCEX )
	{
		logger.info("################## Validando el evento del modelo " + dto.getEventoId() + " ##################");

		Integer facturable = 0; 
		String QUERY = "";
		
		// A citaCEX of 0 reads FACTURABLE through cex_cita_paciente, and any other value reads it
		// through core_cita_equipo. Both paths end at the agenda row of the event's appointment
		// slot.
		if(citaCEX == 0)
		{
			String QRY_VALIDA_FACTURABLE_CEX = "SELECT AAM.FACTURABLE AS facturable"
					+ " FROM cex_cita_paciente CCP "
					+ " INNER JOIN adm_agenda_cupo AAC ON CCP.ADM_AGENDA_CUPO_ID = AAC.ADM_AGENDA_CUPO_ID "
					+ " INNER JOIN adm_agenda AAM ON AAC.ADM_AGENDA_ID = AAM.ADM_AGENDA_ID"
					+ " WHERE EVENTO_ID = " + dto.getEventoId();
			
			QUERY = QRY_VALIDA_FACTURABLE_CEX;
		}
		else
		{
			String QRY_VALIDA_FACTURABLE_EQU = "SELECT AAM.FACTURABLE AS facturable"
					+ " FROM core_cita_equipo CCE "
					+ " INNER JOIN adm_agenda_cupo AAC on CCE.ADM_AGENDA_CUPO_ID = AAC.ADM_AGENDA_CUPO_ID "
					+ " INNER JOIN adm_agenda AAM on AAC.ADM_AGENDA_ID = AAM.ADM_AGENDA_ID"
					+ " WHERE EVENTO_ID = " + dto.getEventoId();
			
			QUERY = QRY_VALIDA_FACTURABLE_EQU;
			
		}
		
		
		
		// There is no try block here, so mapper errors reach the caller. The Integer local is
		// unboxed on return, so a null from the mapper throws NullPointerException; the initial 0
		// is never returned.
		facturable = facturacionDAOV2MyBatis.validaFacturableCEX(QUERY);

		return facturable;
	}

	@Override
	public int validaBloqueoEvento(SeparacionCuentaDTO dto)
	{
		logger.info("################## Validando si el evento esta bloqueado " + dto.getEventoId() + " ##################");

		Integer bandera = 0;
		
		// The DTO goes to the mapper unchanged, with no SQL set here, and the same unboxing on
		// return applies.
		bandera = facturacionDAOV2MyBatis.validaBloqueoEvento(dto);
		
		return bandera;
	}

	@Override
	public int obtenPrestacionCubiertasEvento(Integer eventoId, Integer prestacionId, Integer convenioDetalleEventoId)
	{
		int contador = 0;
		// Counts commercial charges on this event's services of product prestacionId that point to
		// convenioDetalleEventoId. COUNT always yields one row, so a value comes back even when
		// nothing matches. A null id becomes "= null" and gives 0.
		String QRY_PRESTACIONES_CUBIERTAS_EVENTO = "SELECT COUNT(FCAC.EVENTO_PRESTACION_ID) AS prestacionesCubiertas "
				+ "FROM fac_cargos_aseg_comercial FCAC "
				+ " INNER JOIN pac_evento_prestacion PEVP "
				+ " ON FCAC.EVENTO_PRESTACION_ID = PEVP.EVENTO_PRESTACION_ID"
				+ " WHERE PEVP.PRODUCTO_PRESTACION_ID = " + prestacionId
				+ " AND PEVP.EVENTO_ID = " + eventoId
				+ " AND FCAC.CONVENIO_DETALLE_EVENTO_ID = " + convenioDetalleEventoId;
		
		contador = facturacionDAOV2MyBatis.obtenPrestacionCubiertasEvento(QRY_PRESTACIONES_CUBIERTAS_EVENTO);
		
		return contador;
	}

	@Override
	public List<SeparacionCuentaDTO> obtenCargosVoboAseg(Integer eventoId)
	{
		// Returns the distinct commercial charge ids of the event, provided it has a
		// fac_validacion_evento row with ESTATUS = 1. Charges are matched through EPISODIO_ID, so
		// charges of every event in that episode qualify. The two agreement joins only drop
		// charges whose agreement detail rows are missing.
		String QRY_VALIDA_VOBO_EVENTO = " SELECT DISTINCT" 
										+ " FCAC.CARGO_ASEG_COMERCIAL_ID  as cargoACId "
										+ " FROM fac_cargos_aseg_comercial FCAC "
										+ " INNER JOIN pac_evento PAEV ON FCAC.EPISODIO_ID = PAEV.EPISODIO_ID "
										+ " INNER JOIN fac_validacion_evento FVEV ON PAEV.EVENTO_ID = FVEV.EVENTO_ID "
										+ " INNER JOIN pac_convenio_detalle_evento PCDEV ON FCAC.CONVENIO_DETALLE_EVENTO_ID = PCDEV.CONVENIO_DETALLE_EVENTO_ID "
										+ " INNER JOIN pac_convenio_detalle PCD ON PCDEV.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID "
										+ " WHERE FVEV.EVENTO_ID = " + eventoId
										+ " AND FVEV.ESTATUS = 1";

		logger.info("################## Obteniendo cargos con VOBO para el evento " + eventoId + " ##################");
		
		try 
		{
			List<SeparacionCuentaDTO> lista =  facturacionDAOV2MyBatis.obtenCargosVoboAseg(QRY_VALIDA_VOBO_EVENTO);
			return lista;
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al recuperar cargos con VOBO :  " , e);
			return null;
		}
	}

	@Override
	public List<PacEventoPrestacionDTO> obtenerPrestacionesNoCargos(Integer eventoId)
	{
		try 
		{
			// No SQL is built here; the mapper takes the event id directly, and any failure gives
			// null.
			List<PacEventoPrestacionDTO> lista =  facturacionDAOV2MyBatis.obtenerPrestacionesNoCargos(eventoId);
			return lista;
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al recuperar CONSULTA DE PRESTACIONES SIN CARGOS :  " , e);
			return null;
		}
	}

	// The string is passed to the mapper unchanged, so its layout is fixed between the caller and
	// the mapper. This method returns true on success and false on any exception; the insert and
	// delete methods below follow the same pattern.
	@Override
	public Boolean insertarBitCargosParticulares(String bitacoraParticularCadena) {
		try 
		{
			 facturacionDAOV2MyBatis.insertarBitCargosParticulares(bitacoraParticularCadena);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a bitacora de cargos de prestaciones particulares " , e);
			return false;
		}
		return true;
	}

	// These event-level deletes return true even when no row matched, because only an exception
	// leads to false.
	@Override
	public Boolean eliminarBitCargosParticulares(Integer PeventoId) {
		try 
		{
			 facturacionDAOV2MyBatis.eliminarBitCargosParticulares(PeventoId);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a bitacora de cergos de prestaciones comerciales " , e);
			return false;
		}
		return true;
	}

	@Override
	public Boolean insertarBitCargosComerciales(String bitacoraComercialCadena) {
		try 
		{
			 facturacionDAOV2MyBatis.insertarBitCargosComerciales(bitacoraComercialCadena);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a bitacora de cargos de prestaciones comerciales " , e);
			return false;
		}
		return true;
	}

	@Override
	public Boolean eliminarBitCargosComerciales(Integer PeventoId) {
		try 
		{
			 facturacionDAOV2MyBatis.eliminarBitCargosComerciales(PeventoId);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a bitacora de cergos de prestaciones comerciales " , e);
			return false;
		}
		return true;
	}

	@Override
	public Boolean eliminarTodoCargosParticulares(Integer PeventoId) {
		try 
		{
			 facturacionDAOV2MyBatis.eliminarTodoCargosParticulares(PeventoId);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a bitacora de cergos de \tprestaciones comerciales " , e);
			return false;
		}
		return true;
	}

	@Override
	public Boolean eliminarTodoCargosComerciales(Integer PeventoId) {
		try 
		{
			 facturacionDAOV2MyBatis.eliminarTodoCargosComerciales(PeventoId);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a bitacora de cergos de prestaciones comerciales " , e);
			return false;
		}
		return true;
	}

	@Override
	public Boolean insertaarCargosComerciales(String cargosComercialesCadena) {
		try 
		{
			 facturacionDAOV2MyBatis.insertaarCargosComerciales(cargosComercialesCadena);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a  cargos de prestaciones particulares " , e);
			return false;
		}
		return true;
	}

	@Override
	public Boolean insertaarCargosParticulares(String cargosParticularesCadena) {
		try 
		{
			 facturacionDAOV2MyBatis.insertaarCargosParticulares(cargosParticularesCadena);
		} 
		catch (Exception e) 
		{
			logger.info("########### Ocurrio un error al Insertar a cargos de prestaciones particulares " , e);
			return false;
		}
		return true;
	}

	// Unlike the methods above, the reconciliation removals log nothing when they fail. Failures
	// are visible only through the false result.
	@Override
	public Boolean eliminarConciliacionesParticulares(Integer separacionId) {
			try 
			{
				 facturacionDAOV2MyBatis.eliminarConciliacionesParticulares(separacionId);
			} 
			catch (Exception e) 
			{
				return false;
			}
			return true;
	}

	@Override
	public Boolean eliminarConciliacionesComerciales(Integer separacionId) {
			try 
			{
				 facturacionDAOV2MyBatis.eliminarConciliacionesComerciales(separacionId);
			} 
			catch (Exception e) 
			{
				return false;
			}
			return true;
	}

	@Override
	public Boolean quitarConciliacionAbonosParticulares(String cadena) {

		try 
		{
		 facturacionDAOV2MyBatis.quitarConciliacionAbonosParticulares(cadena);
		} 
		catch (Exception e) 
		{
			return false;
		}
		return true;
	}

	@Override
	public Boolean quitarConciliacionAbonosComerciales(String cadena) {
		try 
		{
			 facturacionDAOV2MyBatis.quitarConciliacionAbonosComerciales(cadena);
		} 
		catch (Exception e) 
		{
			return false;
		}
		return true;
	}
	
}
