/*
 * Builds SQL strings for cex_genericos and its link to cex_principios_activos, then passes each
 * finished string to the injected GenericosDAOMyBatis mapper to run. Quoted text values go through
 * escaparComillas, while numeric ids are concatenated directly. The three write methods catch any
 * exception from the mapper call, log it and return 0.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.GenericosDAO;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.GenericosDAOMyBatis;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("genericosDAO")
public class GenericosDAOImpl implements GenericosDAO{
	private static final Logger logger = LoggerFactory.getLogger(GenericosDAOImpl.class);
	/**
	 * Every method delegates to this mapper and passes it complete SQL text.
	 */
	@Autowired
	GenericosDAOMyBatis genericosDAOMyBatis;
	
	// Duplica las barras invertidas y las comillas simples para que el valor no cierre el literal SQL
	private static String escaparComillas(Object valor) {
		// String.valueOf turns null into the text null. For example, O'Brien becomes O''Brien.
		return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}
	
	@Override
	public List<PrincipiosActivosDTO> obtenerListaPrincipiosActivos(PrincipiosActivosDTO dto) {
		// The search is a substring match: a description of ab yields like '%ab%'. An empty
		// description matches every row whose descripcion is not NULL.
		String QRY_PRINCIPIOS_ACTIVOS = "SELECT "+
		"\tprincipio_activo_id as principioActivoId, "+
		"\tcve, "+
		"\tnombre, "+
		"\tdescripcion, "+
		"\tvalor_default as valorDefault, "+
		"\testatus, "+
		"\tfecha_registro as fechaRegistro, " +
		"\tusuario_registro as usuarioRegistro "+
		"FROM "+ 
		"\tcex_principios_activos "+ 
		"WHERE "+
		" descripcion like '%"+escaparComillas(dto.getDescripcion())+"%'";
		return genericosDAOMyBatis.ObtenerListaPrincipiosActivos(QRY_PRINCIPIOS_ACTIVOS);
	}

	@Override
	public List<GenericosDTO> obtenerListaGenericos() {
		// The left outer join keeps generics that have no matching principio activo, with NULL in
		// the cpa columns.
		String QRY_LISTA_GENERICOS = "SELECT "+
		"\tcg.generico_id as genericoId, "+
		"\tcg.cve, "+
		"\tcg.nombre, "+
		"\tcg.descripcion, "+
		"\tcg.valor_default as valorDefault, "+
		"\tcg.estatus, "+
		"\tcg.fecha_registro as fechaRegistro, "+
		"\tcg.usuario_registro as usuarioRegistro, "+
		"\tcpa.descripcion as descripcionPrincipioActivo, "+
		"\tcpa.principio_activo_id as principioActivoId "+
		"FROM "+
		"\tcex_genericos cg "+
		"LEFT OUTER JOIN cex_principios_activos cpa ON " +
		"\tcg.principio_activo_id = cpa.principio_activo_id";
		return genericosDAOMyBatis.ObtenerListaGenericos(QRY_LISTA_GENERICOS);
	}

	@Override
	public int altaGenerico(GenericosDTO dto) {
		// A new SimpleDateFormat is made on each call because instances are not thread-safe. The
		// time is formatted in the JVM default time zone.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null numeric field becomes the SQL keyword null. The string is built outside the try,
		// so a null authentication throws instead of returning 0.
		String QRY_ALTA_GENERICO = "INSERT INTO "+
		"\tcex_genericos "+
		"\t\t(cve, "+
		"\t\tnombre, "+
		"\t\tdescripcion, "+
		"\t\tprincipio_activo_id, "+
		"\t\tvalor_default, "+
		"\t\testatus, "+
		"\t\tfecha_registro, "+
		"\t\tusuario_registro) VALUES"+
		"\t("+
		"'"+escaparComillas(dto.getCve())+"', "+
		"\t'"+escaparComillas(dto.getNombre())+"', "+
		"\t'"+escaparComillas(dto.getDescripcion())+"', "+
		"\t"+dto.getPrincipioActivoId()+", "+
		"\t"+dto.getValorDefault()+", "+
		"\t"+dto.getEstatus()+", "+
		"\t'"+date.format(new Date())+"', "+
		"\t'"+escaparComillas(SecurityContextHolder.getContext().getAuthentication().getName())+"'"+
		")";
		int exito;
		try{
			// The mapper's int is returned unchanged and logged as an id.
			exito = genericosDAOMyBatis.AltaGenerico(QRY_ALTA_GENERICO);
			logger.info("id----> {}", exito);
		}catch(Exception e){
			exito = 0;
			logger.error("----> ", e);
		}
		return exito; 
	}

	@Override
	public int editarGenerico(GenericosDTO dto) {
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Each edit also overwrites fecha_registro and usuario_registro with the current time and
		// user. A null genericoId gives generico_id=null, which matches no row.
		String QRY_EDITAR_GENERICO = "UPDATE "+
		"\tcex_genericos SET "+
		"\tcve='"+escaparComillas(dto.getCve())+"', "+
		"\tnombre='"+escaparComillas(dto.getNombre())+"', "+
		"\tdescripcion='"+escaparComillas(dto.getDescripcion())+"', "+
		"\tprincipio_activo_id="+dto.getPrincipioActivoId()+", "+
		"\tvalor_default="+dto.getValorDefault()+", "+
		"\testatus="+dto.getEstatus()+", "+
		"\tfecha_registro='"+date.format(new Date())+"', "+
		"\tusuario_registro='"+escaparComillas(SecurityContextHolder.getContext().getAuthentication().getName())+"'"+
		" WHERE "+
		"\tgenerico_id="+dto.getGenericoId();
		int exito;
		try{
			// Any failure is logged at info level and returned as 0.
			exito = genericosDAOMyBatis.EditarGenerico(QRY_EDITAR_GENERICO);
			logger.info("id----> {}", exito);
		}catch(Exception e){
			exito = 0;
			logger.info("----> ", e);
		}
		return exito; 
	}

	@Override
	public int eliminarGenerico(GenericosDTO dto) {
		String QRY_ELIMINAR_GENERICO = "DELETE FROM "+ 
		"\tcex_genericos" +
		" WHERE"+
		"\tgenerico_id="+dto.getGenericoId();
		int exito;
		try{
			// The success message is logged whenever no exception occurs, even if no row matched.
			exito =	genericosDAOMyBatis.EliminarGenerico(QRY_ELIMINAR_GENERICO);
			logger.info("########### SE ELIMINO DE FORMA CORRECTA");
		}catch(Exception e){
			exito = 0;
			logger.info("########### Ocurrio un error al borrar ", e);
		}
		return exito;
	}
	/**
	 * Selects generic rows whose principio_activo_id equals the argument and lets the mapper
	 * return them as one PrincipiosActivosDTO.
	 */
	@Deprecated
	private PrincipiosActivosDTO principiosActivosById(Integer principioActivoId){
		String QRY_PRINCIPIOS_ACTIVOS = "SELECT "+
		"\tcg.generico_id as genericoId, "+
		"\tcg.cve, "+
		"\tcg.nombre, "+
		"\tcg.descripcion, "+
		"\tcg.valor_default as valorDefault, "+
		"\tcg.estatus, "+
		"\tcg.fecha_registro as fechaRegistro, "+
		"\tcg.usuario_registro as usuarioRegistro "+
		"FROM "+
		"\tcex_genericos cg "+
		"WHERE "+
		"\tprincipio_activo_id = "+principioActivoId;
		return genericosDAOMyBatis.PrincipiosActivosById(QRY_PRINCIPIOS_ACTIVOS);
	}
	
}
