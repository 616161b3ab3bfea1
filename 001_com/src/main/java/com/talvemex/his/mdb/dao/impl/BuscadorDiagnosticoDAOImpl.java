/*
 * Serves diagnosis lookups and patient-diagnosis writes by handing every call to the injected
 * MyBatis mapper. The catalogue searches, the chronic lookup, the episode update, the diagnosis
 * insert and the delete first build an SQL string. They store it in the sql property of the DTO
 * they received and pass that same DTO to the mapper, so the statement text travels with the
 * values its #{...} placeholders are bound from. The other lookups pass only an id, or a patient
 * id and two formatted dates, to the mapper. All four write methods catch any exception, log it
 * and report failure as a 0 result instead of throwing.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.mybatis.BuscadorDiagnosticoDaoMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CatTipoDiagnosticoDTO;
import com.talvemex.his.mdb.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "BuscadorDiagnosticoDAO", so injection by that qualifier resolves
 * to this class.
 */
@Repository("BuscadorDiagnosticoDAO")
public class BuscadorDiagnosticoDAOImpl implements BuscadorDiagnosticoDAO {

	/**
	 * Used by the write methods to record success and the caught exception; failures are logged at
	 * info level, with the exception attached.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BuscadorDiagnosticoDAOImpl.class);

	/**
	 * Field-injected mapper that runs every statement; no method reassigns it, and each one needs
	 * it injected before the first call.
	 */
	@Autowired
	private BuscadorDiagnosticoDaoMyBatis buscadorDiagnosticoDaoMyBatis;


	/**
	 * Builds a contains search on the CIE-10 catalogue. bandera 1 matches the bound nombrecie10
	 * against NOMBRE and bandera 2 matches claveCie10 against CLAVE; sex and age conditions are
	 * added only when those values are non-null. Any other bandera appends no WHERE clause, so the
	 * mapper gets an unfiltered select over the whole table. Only the column side goes through
	 * lower(); the bound term is compared as supplied.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO, int bandera) {

		String Query = " select  this_.CIE_10_ID as cie10Id,  this_.CLAVE as claveCie10,  this_.NOMBRE as nombrecie10, "
				+ " this_.EDAD_MIN as edadMin,  this_.EDAD_MAX as edadMax  from  nom_cat_cie_10 this_ ";

		/* VALIDACION PARA INVERTIR SEXO */
		if (buscadorDiagnosticoDTO.getSexo() != null) {
			if (buscadorDiagnosticoDTO.getSexo() == 1) {
				buscadorDiagnosticoDTO.setSexo(2);
			} else {
				buscadorDiagnosticoDTO.setSexo(1);
			}
		}
		/* SELECT EN BASE A PARAMETROS EDAD,SEXO Y NOMBRE DIAGNOSTICO */
		if (bandera == 1 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() != null) {

			// Sex and age are written into the text as literal numbers, while the search term
			// stays a placeholder bound from the DTO. LSEX may be null or equal to the swapped
			// value.
			Query += " where  ( (lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ " and ( this_.LSEX is null  or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ " ))  and ( (this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad() + " and this_.EDAD_MAX>="
					+ buscadorDiagnosticoDTO.getEdad()
					+ ")  or (this_.EDAD_MIN is null  and this_.EDAD_MAX is null         ) ) )";
		}

		/*
		 * SELECT EN BASE A PARAMETROS EDAD,SEXO Y NOMBRE CLAVE DIAGNOSTICO
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() != null) {

			Query += " where  ( (lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ " and ( this_.LSEX is null  or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ " ))  and ( (this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad() + " and this_.EDAD_MAX>="
					+ buscadorDiagnosticoDTO.getEdad()
					+ ")  or (this_.EDAD_MIN is null  and this_.EDAD_MAX is null         ) ) )";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMBRE Y EDAD
		 */
		else if (bandera == 1 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() == null) {
			// Without a sex value the LSEX condition is left out entirely, so rows limited to
			// either sex are included.
			Query += " where (     lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ "     and (         (             this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad()
					+ "             and this_.EDAD_MAX>=" + buscadorDiagnosticoDTO.getEdad()
					+ "         )          or (             this_.EDAD_MIN is null              and this_.EDAD_MAX is null         )     ) )";
		}

		/*
		 * SELECT EN BASE A PARAMETROS CLAVE CIE 10 Y EDAD
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() == null) {
			Query += " where (     lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ "     and (         (             this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad()
					+ "             and this_.EDAD_MAX>=" + buscadorDiagnosticoDTO.getEdad()
					+ "         )          or (             this_.EDAD_MIN is null              and this_.EDAD_MAX is null         )     ) )";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMBRE Y SEXO
		 */
		else if (bandera == 1 && buscadorDiagnosticoDTO.getSexo() != null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += "   where(    lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ "    and (        this_.LSEX is null         or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ "    ))";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMENCLATURA DE CLAVE DE CIEN 10 Y SEXO
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getSexo() != null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += "   where(    lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ "    and (        this_.LSEX is null         or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ "    ))";
		}

		/*
		 * SOLO SE REALIZA EL SELECT DIAGNOSTICO A BASE DE SU DESCRIPCION
		 */
		else if (bandera == 1 && buscadorDiagnosticoDTO.getSexo() == null && buscadorDiagnosticoDTO.getEdad() == null) {
			// With neither sex nor age present, only the contains match on the name applies.
			Query += " where  lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMENCLATURA DE CLAVE DE CIEN 10
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getSexo() == null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += " where  lower(this_.clave) like  concat('%', concat(#{claveCie10}, '%'))";
		}

		// The SQL has to be on the DTO before the mapper call, since the DTO is the only thing the
		// mapper receives.
		buscadorDiagnosticoDTO.setSql(Query);
		List<BuscadorDiagnosticoDTO> list = buscadorDiagnosticoDaoMyBatis
				.obtenerCatCie10(buscadorDiagnosticoDTO);
		return list;
	}

	/**
	 * Uses the same eight-way branching and sex swap as obtenerCatCie10, and also selects LETRA.
	 * Every WHERE clause here also requires LETRA to be V, W, X or Y. A bandera other than 1 or 2
	 * still adds no WHERE clause, so that case also skips the LETRA restriction and returns the
	 * whole catalogue.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10FormViolencia(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,
			int bandera) {

		String Query = "select \n this_.CIE_10_ID as cie10Id, " + "\n this_.CLAVE as claveCie10, \n this_.letra as letra,"
				+ "\n this_.NOMBRE as nombrecie10, " + "\n this_.EDAD_MIN as edadMin, "
				+ "\n this_.EDAD_MAX as edadMax \n" + " from \n" + " nom_cat_cie_10 this_ ";

		/* VALIDACION PARA INVERTIR SEXO */
		if (buscadorDiagnosticoDTO.getSexo() != null) {
			if (buscadorDiagnosticoDTO.getSexo() == 1) {
				buscadorDiagnosticoDTO.setSexo(2);
			} else {
				buscadorDiagnosticoDTO.setSexo(1);
			}
		}
		/* SELECT EN BASE A PARAMETROS EDAD,SEXO Y NOMBRE DE VIOLENCIA DIAGNOSTICO */
		if (bandera == 1 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() != null) {

			// The LETRA condition is ANDed outside the parenthesised name, sex and age group, so
			// it applies on top of whichever of those conditions matched.
			Query += " where  ( (lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ " and ( this_.LSEX is null  or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ " ))  and ( (this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad() + " and this_.EDAD_MAX>="
					+ buscadorDiagnosticoDTO.getEdad()
					+ ")  or (this_.EDAD_MIN is null  and this_.EDAD_MAX is null         ) ) )and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SELECT EN BASE A PARAMETROS EDAD,SEXO Y NOMBRE CLAVE DIAGNOSTICO
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() != null) {

			Query += " where  ( (lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ " and ( this_.LSEX is null  or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ " ))  and ( (this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad() + " and this_.EDAD_MAX>="
					+ buscadorDiagnosticoDTO.getEdad()
					+ ")  or (this_.EDAD_MIN is null  and this_.EDAD_MAX is null         ) ) )and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMBRE Y EDAD
		 */
		else if (bandera == 1 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() == null) {
			Query += " where (     lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ "     and (         (             this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad()
					+ "             and this_.EDAD_MAX>=" + buscadorDiagnosticoDTO.getEdad()
					+ "         )          or (             this_.EDAD_MIN is null              and this_.EDAD_MAX is null         )     ) )and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SELECT EN BASE A PARAMETROS CLAVE CIE 10 Y EDAD
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getEdad() != null && buscadorDiagnosticoDTO.getSexo() == null) {
			Query += " where (     lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ "     and (         (             this_.EDAD_MIN<" + buscadorDiagnosticoDTO.getEdad()
					+ "             and this_.EDAD_MAX>=" + buscadorDiagnosticoDTO.getEdad()
					+ "         )          or (             this_.EDAD_MIN is null              and this_.EDAD_MAX is null         )     ) )and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMBRE Y SEXO
		 */
		else if (bandera == 1 && buscadorDiagnosticoDTO.getSexo() != null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += "   where(    lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ "    and (        this_.LSEX is null         or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ "    ))and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMENCLATURA DE CLAVE DE CIEN 10 Y SEXO
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getSexo() != null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += "   where(    lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ "    and (        this_.LSEX is null         or this_.LSEX=" + buscadorDiagnosticoDTO.getSexo()
					+ "    ))and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SOLO SE REALIZA EL SELECT DIAGNOSTICO A BASE DE SU DESCRIPCION
		 */
		else if (bandera == 1 && buscadorDiagnosticoDTO.getSexo() == null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += " where  lower(this_.NOMBRE) like  concat('%', concat(#{nombrecie10}, '%'))"
					+ "and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		/*
		 * SELECT EN BASE A PARAMETROS NOMENCLATURA DE CLAVE DE CIEN 10
		 */
		else if (bandera == 2 && buscadorDiagnosticoDTO.getSexo() == null && buscadorDiagnosticoDTO.getEdad() == null) {
			Query += " where  lower(this_.clave) like  concat('%', concat(#{claveCie10}, '%'))"
					+ "and (\n           this_.LETRA='V'\n           or this_.LETRA='W'\n           or this_.LETRA='Y'\n           or this_.LETRA='X'\n\t\t)";
		}

		// The composed SQL goes to the mapper on the same DTO that carries the bound search terms.
		buscadorDiagnosticoDTO.setSql(Query);
		List<BuscadorDiagnosticoDTO> list = buscadorDiagnosticoDaoMyBatis
				.obtenerCatCie10FormViolencia(buscadorDiagnosticoDTO);
		return list;
	}

	/**
	 * Searches birth diagnoses. bandera 1 matches NOMBRE and every other value, not only 2,
	 * matches CLAVE, so this search always has a WHERE clause. Both branches limit
	 * DIA_CAPITULO_TYPE to the strings '16' or '17'. There is no sex or age filter here, and the
	 * sex on the DTO is left unchanged.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10nacimiento(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,
			int bandera) {

		String Query = "select \n" + " this_.CIE_10_ID as cie10Id, \n this_.CLAVE as claveCie10, \n"
				+ " this_.NOMBRE as nombrecie10, \n this_.EDAD_MIN as edadMin, \n" + " this_.EDAD_MAX as edadMax \n"
				+ " from \n" + " nom_cat_cie_10 this_ ";
		/*
		 * PROCESAR SELECT EN BASE A CAMPOS DE BUSQUEDA DIAGNOSTICO DE NACIMIENTO
		 * DESCRIPCION
		 */
		if (bandera == 1) {
			Query += "where\n (\n     lower(this_.nombre)like concat('%', concat(#{nombrecie10}, '%'))"
					+ "     and (\n         this_.DIA_CAPITULO_TYPE='16'\n         or this_.DIA_CAPITULO_TYPE='17'\n     )\n )";
		}
		/* PROCESA EL SELECT DE DIAGNOSTICO DE NACIMIENTO POR CLAVE */
		else {
			Query += "where\n (\n     lower(this_.CLAVE) like  concat('%', concat(#{claveCie10}, '%'))"
					+ "     and (\n         this_.DIA_CAPITULO_TYPE='16'\n         or this_.DIA_CAPITULO_TYPE='17'\n     )\n )\n";
		}

		buscadorDiagnosticoDTO.setSql(Query);

		List<BuscadorDiagnosticoDTO> list = buscadorDiagnosticoDaoMyBatis
				.obtenerCatCie10nacimiento(buscadorDiagnosticoDTO);

		return list;

	}

	/**
	 * Only the DTO's eventoId is passed; its other fields are ignored.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEvento(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		List<BuscadorDiagnosticoDTO> listaValor = buscadorDiagnosticoDaoMyBatis
				.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO.getEventoId());

		return listaValor;
	}

	/**
	 * Selects by the DTO's pacienteId alone.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEventos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		List<BuscadorDiagnosticoDTO> lista = buscadorDiagnosticoDaoMyBatis
				.obtenerDiagnosticoEventos(buscadorDiagnosticoDTO.getPacienteId());
		return lista;
	}

	/**
	 * Selects by the DTO's pacienteId alone; the mapper decides which diagnoses count as chronic.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticosCronicos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		List<BuscadorDiagnosticoDTO> lista = buscadorDiagnosticoDaoMyBatis
				.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO.getPacienteId());
		return lista;
	}

	/**
	 * Passes the event id straight to the mapper with no checks or transformation.
	 */
	@Override
	public List<DiagnosticoDiscapacidadDTO> obtenerDiagnosticoDiscapacidad(Integer eventoId) {

		List<DiagnosticoDiscapacidadDTO> lista = buscadorDiagnosticoDaoMyBatis
				.obtenerDiagnosticoDiscapacidad(eventoId);

		return lista;
	}

	/**
	 * Both filter dates become year-month-day text, which drops the time of day. The end date is
	 * passed before the start date, matching the mapper's parameter order. The pacienteId argument
	 * chooses the patient, not any patient field on the DTO.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEventoHistorico(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,
			int pacienteId) {

		// A new formatter is built on each call, so concurrent calls never share one
		// SimpleDateFormat, which is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		String fechafin = sdf.format(buscadorDiagnosticoDTO.getFechaFinFiltro());

		String fechaInicio = sdf.format(buscadorDiagnosticoDTO.getFechaIncioFiltro());

		List<BuscadorDiagnosticoDTO> lista = buscadorDiagnosticoDaoMyBatis
				.obtenerDiagnosticoEventoHistorico(pacienteId, fechafin, fechaInicio);

		return lista;
	}

	/**
	 * Passes the id straight to the mapper and returns its list unchanged.
	 */
	@Override
	public List<PacDiagnosticoEventoDTO> obtenerDiagnosticosPrimariosMyBatis(Integer id) {
		return buscadorDiagnosticoDaoMyBatis.obtenerDiagnosticosPrimariosMyBatis(id);
	}

	@Override
	public BuscadorDiagnosticoDTO obtenerDiagnosticoPrincipal(Integer episodioId) {

		return buscadorDiagnosticoDaoMyBatis.obtenerDiagnosticoPrincipal(episodioId);
	}

	/**
	 * Returns the mapper's integer result as is, or 0 if it throws. Unlike the other writes, this
	 * one puts no SQL on the DTO. The success message is logged before the call, so it appears
	 * even when the update then fails.
	 */
	@Override
	public int modificarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEvento) {
		int exito;
		try {
			logger.info("########### pacDiagnosticoEvento modificado");
			exito = buscadorDiagnosticoDaoMyBatis.modificarPacDiagnosticoEvento(pacDiagnosticoEvento);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al modificar pacDiagnosticoEvento", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Lookups by primary key in this group return the mapper's object directly, with no wrapping
	 * or error handling.
	 */
	@Override
	public NomCatCie10DTO obtenerNomCatCie10MyBatis(int id) {
		return buscadorDiagnosticoDaoMyBatis.obtenerNomCatCie10(id);
	}

	@Override
	public PacDiagnosticoEventoDTO obtenerPacDiagnosticoEventoMyBatis(int id) {
		PacDiagnosticoEventoDTO retorno = buscadorDiagnosticoDaoMyBatis.obtenerPacDiagnosticoEvento(id);
		return retorno;
	}

	@Override
	public CatTipoDiagnosticoDTO obtenerCatTipoDiagnosticoMyBatis(int id) {
		return buscadorDiagnosticoDaoMyBatis.obtenerCatTipoDiagnostico(id);
	}

	/**
	 * Overwrites every listed column of the episode row chosen by episodioId with values from the
	 * DTO. The DTO property pacDiagnosticoEventoId fills the column diagnostico_evento_id. The
	 * result is 1 whenever no exception occurs, even if no row matched, because the mapper's
	 * return value is never read.
	 */
	@Override
	public int modificarPacEpisodioMyBatis(PacEpisodioDTO pacEpisodioDTO) {
		String QUERY_UPDATE_PAC_EPISODIO = " UPDATE "
				+ " pac_episodio "
				+ " SET "
				+ " no_episodio = #{noEpisodio}, "
				+ " tipo_episodio_id = #{tipoEpisodioId}, "
				+ " fecha_apertura = #{fechaApertura}, "
				+ " fecha_cierre = #{fechaCierre}, "
				+ " diagnostico_evento_id = #{pacDiagnosticoEventoId}, "
				+ " hospital_id = #{hospitalId}, "
				+ " paciente_id = #{pacienteId}, "
				+ " fecha_registro = #{fechaRegistro}, "
				+ " usuario_registro = #{usuarioRegistro} "
				+ " WHERE "
				+ " episodio_id = #{episodioId} ";
		int exito;
		try {
			pacEpisodioDTO.setSql(QUERY_UPDATE_PAC_EPISODIO);
			buscadorDiagnosticoDaoMyBatis.modificarPacEpisodio(pacEpisodioDTO);
			logger.info("########### PacEpisodio modificado");
			exito = 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al modificar PacEpisodio", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Inserts one diagnosis row, with the DTO's nomCatCie10Id filling cie_10_id. The result is the
	 * DTO's diagnosticoEvento read after the call. It holds the new row's id only if the mapper
	 * writes the generated key back into that property; otherwise it is whatever value the DTO
	 * already had. The result is 0 on any exception.
	 */
	@Override
	public int guardarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO) {
		String QUERY_INSERT_PacDiagnosticoEvento = " INSERT "
				+ " INTO "
				+ " pac_diagnostico_evento ("
				+ "  cie_10_id, evento_id, fecha_registro, usuario_registro, tipo_diagnostico_id, "
				+ " diagnostico_visita_id, observaciones, confirmar_diagnostico"
				+ " ) "
				+ " VALUES"
				+ "("
				+ "  #{nomCatCie10Id}, #{eventoId}, #{fechaRegistro}, #{usuarioRegistro}, #{tipoDiagnosticoId}, "
				+ " #{diagnosticoVisitaId}, #{observaciones}, #{confirmarDiagnostico}"
				+ " ) ";
		// The SQL is set outside the try, before the mapper call that needs it.
		pacDiagnosticoEventoDTO.setSql(QUERY_INSERT_PacDiagnosticoEvento);
		int exito;
		try {
			buscadorDiagnosticoDaoMyBatis.guardarPacDiagnosticoEvento(pacDiagnosticoEventoDTO);
			logger.info("########### pacDiagnosticoEvento agregado");
			exito = pacDiagnosticoEventoDTO.getDiagnosticoEvento();
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al pacDiagnosticoEvento", e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public PacEpisodioDTO obtenerPacEpisodioMyBatis(Integer id) {
		PacEpisodioDTO retornoValor = buscadorDiagnosticoDaoMyBatis.obtenerPacEpisodio(id);
		return retornoValor;
	}

	@Override
	public PacEventoDTO obtenerPacEventoMyBatis(Integer id) {
		return buscadorDiagnosticoDaoMyBatis.obtenerPacEvento(id);
	}

	@Override
	public BuscadorDiagnosticoDTO obtenerPacEventobyentidad(Integer id) {
		BuscadorDiagnosticoDTO valorRetorno = buscadorDiagnosticoDaoMyBatis.obtenerPacEventobyentidad(id);
		return valorRetorno;
	}

	/**
	 * Deletes the row whose diagnostico_evento equals the DTO's diagnosticoEvento. A result of 1
	 * means only that no exception was thrown, not that a row was removed.
	 */
	@Override
	public int eliminarPacDiagnosticoEventoMyBatis(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO) {
		String QUERYE_DELETE_DIAGNOSTICO_EVENTO = "DELETE FROM pac_diagnostico_evento "
				+ "WHERE diagnostico_evento = #{diagnosticoEvento} ";
		int exito;
		try {
			pacDiagnosticoEventoDTO.setSql(QUERYE_DELETE_DIAGNOSTICO_EVENTO);
			buscadorDiagnosticoDaoMyBatis.eliminarPacDiagnosticoEvento(pacDiagnosticoEventoDTO);
			logger.debug("########### SE A BORRADO EL pacDiagnosticoEvento");
			exito = 1;
		} catch (Exception e) {
			// The exception is not rethrown, but it is logged. The only signal of failure to the
			// caller is the 0 result.
			e.getMessage();
			logger.info("########### ERROR AL BORRAR EL pacDiagnosticoEvento", e);
			exito = 0;
		}
		return exito;
	}

	/**
	 * Only the DTO's eventoId reaches the mapper.
	 */
	@Override
	public List<DiagnosticoPrimarioDTO> obtenerDiagnosticoPrimarioByEvento(DiagnosticoPrimarioDTO dto) {
		List<DiagnosticoPrimarioDTO> lista = buscadorDiagnosticoDaoMyBatis.obtenerDiagnosticoPrimarioByEvento(dto.getEventoId());
		return lista;
	}

	/**
	 * Looks up chronic conditions. dCronico values 1 to 4 each pick a fixed list of CLAVE codes
	 * compared by exact equality, so a code that is not listed is never returned, even if it
	 * shares a listed prefix. Any other value adds no WHERE clause and returns the whole
	 * catalogue. The aliases cvetipoDiag and nombreCronico differ from the other searches, so
	 * results land in different DTO properties.
	 */
	@Override
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10Cronico(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		String QRY_CRONICO = "SELECT ncc10.CIE_10_ID as cie10Id, ncc10.CLAVE as cvetipoDiag, ncc10.NOMBRE as nombreCronico from nom_cat_cie_10 ncc10 ";

		if (buscadorDiagnosticoDTO.getdCronico() == 1) {
			// Group 1 lists each three-character code from E10 to E14, followed by its ten
			// four-character subcodes ending 0 to 9, which makes 55 values.
			QRY_CRONICO += "where ncc10.CLAVE = 'E10' OR ncc10.CLAVE ='E100' OR ncc10.CLAVE ='E101' OR ncc10.CLAVE ='E102' OR ncc10.CLAVE ='E103' OR ncc10.CLAVE ='E104' OR ncc10.CLAVE ='E105' OR ncc10.CLAVE ='E106' OR ncc10.CLAVE ='E107' OR ncc10.CLAVE ='E108' OR ncc10.CLAVE ='E109' OR ncc10.CLAVE = 'E11' "
					+ "OR ncc10.CLAVE ='E110' OR ncc10.CLAVE ='E111' OR ncc10.CLAVE ='E112' OR ncc10.CLAVE ='E113' OR ncc10.CLAVE ='E114' OR ncc10.CLAVE ='E115' OR ncc10.CLAVE ='E116' OR ncc10.CLAVE ='E117' OR ncc10.CLAVE ='E118' OR ncc10.CLAVE ='E119' OR ncc10.CLAVE ='E12' "
					+ "OR ncc10.CLAVE ='E120' OR ncc10.CLAVE ='E121' OR ncc10.CLAVE ='E122' OR ncc10.CLAVE ='E123' OR ncc10.CLAVE ='E124' OR ncc10.CLAVE ='E125' OR ncc10.CLAVE ='E126' OR ncc10.CLAVE ='E127' OR ncc10.CLAVE ='E128' OR ncc10.CLAVE ='E129' OR ncc10.CLAVE ='E13' "
					+ "OR ncc10.CLAVE ='E130' OR ncc10.CLAVE ='E131' OR ncc10.CLAVE ='E132' OR ncc10.CLAVE ='E133' OR ncc10.CLAVE ='E134' OR ncc10.CLAVE ='E135' OR ncc10.CLAVE ='E136' OR ncc10.CLAVE ='E137' OR ncc10.CLAVE ='E138' OR ncc10.CLAVE ='E139' OR ncc10.CLAVE ='E14' "
					+ "OR ncc10.CLAVE ='E140' OR ncc10.CLAVE ='E141' OR ncc10.CLAVE ='E142' OR ncc10.CLAVE ='E143' OR ncc10.CLAVE ='E144' OR ncc10.CLAVE ='E145' OR ncc10.CLAVE ='E146' OR ncc10.CLAVE ='E147' OR ncc10.CLAVE ='E148' OR ncc10.CLAVE ='E149'";
		} else if (buscadorDiagnosticoDTO.getdCronico() == 2) {
			// The codes in group 2 share no single prefix, so each one is listed separately.
			QRY_CRONICO += "where ncc10.CLAVE = 'G932' OR ncc10.CLAVE = 'I10X' OR ncc10.CLAVE = 'I11' OR ncc10.CLAVE = 'I110' OR ncc10.CLAVE = 'I119' OR ncc10.CLAVE = 'I12' OR ncc10.CLAVE = 'I120' OR ncc10.CLAVE = 'I129' OR ncc10.CLAVE = 'I13' OR ncc10.CLAVE = 'I130' OR "
					+ "ncc10.CLAVE = 'I131' OR ncc10.CLAVE = 'I132' OR ncc10.CLAVE = 'I139' OR ncc10.CLAVE = 'I15' OR ncc10.CLAVE = 'I150' OR ncc10.CLAVE = 'I151' OR ncc10.CLAVE = 'I152' OR ncc10.CLAVE = 'I158' OR ncc10.CLAVE = 'I159' OR ncc10.CLAVE = 'I270' OR ncc10.CLAVE = 'I272' "
					+ "OR ncc10.CLAVE = 'I674' OR ncc10.CLAVE = 'K766' OR ncc10.CLAVE = 'O10' OR ncc10.CLAVE = 'O100' OR ncc10.CLAVE = 'O101' OR ncc10.CLAVE = 'O102' OR ncc10.CLAVE = 'O103' OR ncc10.CLAVE = 'O104' OR ncc10.CLAVE = 'O109' OR ncc10.CLAVE = 'O11X' OR ncc10.CLAVE = 'O12' OR "
					+ "ncc10.CLAVE = 'O13X' OR ncc10.CLAVE = 'O16X' OR ncc10.CLAVE = 'P000' OR ncc10.CLAVE = 'P292' OR ncc10.CLAVE = 'R030' OR ncc10.CLAVE = 'T465'";
		} else if (buscadorDiagnosticoDTO.getdCronico() == 3) {
			// Group 3 holds E78 and nine of its four-character subcodes; group 4 below holds E05
			// and eight of its subcodes.
			QRY_CRONICO += "where ncc10.CLAVE = 'E78' OR ncc10.CLAVE ='E780' OR ncc10.CLAVE ='E781' OR ncc10.CLAVE ='E782' OR ncc10.CLAVE ='E783' OR ncc10.CLAVE ='E784' OR ncc10.CLAVE ='E785' OR ncc10.CLAVE ='E786' OR ncc10.CLAVE ='E788' OR ncc10.CLAVE ='E789'";
		} else if (buscadorDiagnosticoDTO.getdCronico() == 4) {
			QRY_CRONICO += "where ncc10.CLAVE = 'E05' OR ncc10.CLAVE ='E050' OR ncc10.CLAVE ='E051' OR ncc10.CLAVE ='E052' OR ncc10.CLAVE ='E053' OR ncc10.CLAVE ='E054' OR ncc10.CLAVE ='E055' OR ncc10.CLAVE ='E058' OR ncc10.CLAVE ='E059'";
		}

		// The chosen SQL travels on the same DTO, which the mapper receives as its only argument.
		buscadorDiagnosticoDTO.setSql(QRY_CRONICO);
		List<BuscadorDiagnosticoDTO> valor = buscadorDiagnosticoDaoMyBatis.obtenerCatCie10Cronico(buscadorDiagnosticoDTO);
		return valor;
	}
}
