/*
 * Declares a MyBatis mapper for agreement detail rows (pac_convenio_detalle, each pairing one
 * product with one insurer agreement) and their event rows (pac_convenio_detalle_evento, which
 * hold quantity, price, coverage, discount and validity per episode type).
 * pacConvenioDetalle_ppConvenio finds the detail id for a product and agreement and returns null
 * when there is none. guardarConvenioDetalle creates a detail and puts its generated id into the
 * passed DTO, which is the value event rows need in convenioDetalleId. pacConvenioDetalle_cdEvento
 * lists the event ids under a detail for one-by-one deletion, and the write methods return
 * affected row counts.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PacConvenioDetalleDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PacConvenioDetalleEventoDAOMyBatis {

	
	
	/**
	 * Lists every event of one agreement, flattened together with its detail, product, first-level
	 * service type, episode type and insurer names. The joins are left outer, but the WHERE on
	 * pacConvenioAseguradora drops events whose detail or agreement row is missing, so only the
	 * episode type, product, service type and insurer columns can come back null. The alias
	 * valorDefualt must match the DTO property exactly as spelled. Neither activo nor any status
	 * column is filtered, and there is no ORDER BY.
	 */
	@Select(" select " + 
			" pcde.CONVENIO_DETALLE_EVENTO_ID as convenioDetalleEventoId," + 
			" pcde.CANTIDAD as cantidad," + 
			" pcde.FECHA_INICIO as fechaInicio," + 
			" pcde.FECHA_FIN as fechaFin," + 
			" pcde.PRECIO as precio," + 
			" pcde.COBERTURA as cobertura," + 
			" pcde.DESCUENTO as descuento," + 
			" pcde.FACTURABLE as facturable," + 
			" pcde.VALOR_DEFAULT as valorDefualt," + 
			" pcde.ACTIVO as activo," + 
			" pcde.USUARIO_REGISTRO as usuarioRegistra," + 
			" pcde.FECHA_REGISTRO as fechaRegistro," + 
			" pacConvenioDetalle.CONVENIO_DETALLE_ID as convenioDetalleId," + 
			" nomCatTipoEpisodio.TIPO_EPISODIO_ID as tipoEpisodioId," + 
			" nomCatTipoEpisodio.NOMBRE as nomTipoEpisodio," + 
			" pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID as convenioAseguradoraId," + 
			" pacConvenioAseguradora.CVE as cveConvenio," + 
			" pacConvenioAseguradora.NOMBRE as nombreConvenio," + 
			" admCatAseguradora.CVE as cveAseguradora," + 
			" admCatAseguradora.NOMBRE as nombreAseguradora," + 
			" admProductoPrestacion.PRODUCTO_PRESTACION_ID as productoPrestacionId," + 
			" admProductoPrestacion.CVE as claveProducto," + 
			" admProductoPrestacion.NOMBRE as nomProductoPrestacion," + 
			" admCatTipoPrestacion.TIPO_PRESTACION1_ID as tipoPrestacion1Id," + 
			" admCatTipoPrestacion.CVE as cveP1," + 
			" admCatTipoPrestacion.NOMBRE as nombreP1" + 
			" " + 
			" from pac_convenio_detalle_evento pcde " + 
			" left outer join nom_cat_tipo_episodio nomCatTipoEpisodio on pcde.TIPO_EPISODIO_ID=nomCatTipoEpisodio.TIPO_EPISODIO_ID" + 
			" left outer join pac_convenio_detalle pacConvenioDetalle on pcde.CONVENIO_DETALLE_ID=pacConvenioDetalle.CONVENIO_DETALLE_ID" + 
			" left outer join adm_producto_prestacion admProductoPrestacion on pacConvenioDetalle.PRODUCTO_PRESTACION_ID=admProductoPrestacion.PRODUCTO_PRESTACION_ID" + 
			" left outer join adm_cat_tipo_prestacion1 admCatTipoPrestacion on admProductoPrestacion.TIPO_PRESTACION1_ID=admCatTipoPrestacion.TIPO_PRESTACION1_ID" + 
			" left outer join pac_convenio_aseguradora pacConvenioAseguradora on pacConvenioDetalle.CONVENIO_ASEGURADORA_ID=pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID" + 
			" left outer join core_aseguradora_hospital coreAseguradoraHospital on pacConvenioAseguradora.ASEGURADORA_HOSPITAL_ID=coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID" + 
			" left outer join adm_cat_aseguradora admCatAseguradora on coreAseguradoraHospital.ASEGURADORA_ID=admCatAseguradora.ASEGURADORA_ID" + 
			" where pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId} ")
	public List<PacConvenioDetalleEventoDTO> lConvenioDetalleE(Integer convenioAseguradoraId);
	
	//Se busca si existe unconvenio en pacConvenioAseguradora que tenga relacionado el convenioDetalleId con el prductoPrestacionId 
	@Select(" select " + 
			" pacConvenioDetalle.CONVENIO_DETALLE_ID as convenioDetalleId " + 
			 
			" from pac_convenio_detalle pacConvenioDetalle" + 
			" inner join adm_producto_prestacion pp on pacConvenioDetalle.PRODUCTO_PRESTACION_ID=pp.PRODUCTO_PRESTACION_ID" + 
			" inner join pac_convenio_aseguradora ca on pacConvenioDetalle.CONVENIO_ASEGURADORA_ID=ca.CONVENIO_ASEGURADORA_ID" + 
			" where pp.PRODUCTO_PRESTACION_ID= #{prductoPrestacionId} and ca.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId} ")
	public Integer pacConvenioDetalle_ppConvenio(@Param("prductoPrestacionId")int prductoPrestacionId , @Param("convenioAseguradoraId") int convenioAseguradoraId);
						  
				
		/**
		 * Inserts one event under convenioDetalleId, which must name an existing detail. The event
		 * id column is left to the database. The Integer result is the number of inserted rows,
		 * which is 1 on success.
		 */
		@Insert(" INSERT INTO pac_convenio_detalle_evento (" + 
			" tipo_episodio_id," + 
			" cantidad," + 
			" fecha_inicio," + 
			" fecha_fin," + 
			" precio," + 
			" cobertura," + 
			" descuento," + 
			" facturable, " + 
			" valor_default," + 
			" activo," + 
			" convenio_detalle_id," + 
			" fecha_registro," + 
			" usuario_registro" + 
			")" + 
			" VALUES" + 
			" (" + 
			" #{tipoEpisodioId}," + 
			" #{cantidad}," + 
			" #{fechaInicio}," + 
			" #{fechaFin}," + 
			" #{precio}," + 
			" #{cobertura}," + 
			" #{descuento}," + 
			" #{facturable}," + 
			" #{valorDefualt}," + 
			" #{activo}," + 
			" #{convenioDetalleId}," + 
			" #{fechaRegistro}," + 
			" #{usuarioRegistra}" + 
			")")
	public Integer guardarConvenioDetalleEvento(PacConvenioDetalleEventoDTO convenioDetalleEvento);
	
	
	
	

	@Insert("INSERT INTO " + 
			" pac_convenio_detalle (" + 
			" convenio_aseguradora_id," + 
			" producto_prestacion_id," + 
			" fecha_registro," + 
			" usuario_registro" + 
			")" + 
			" VALUES" + 
			"( #{convenioAseguradoraId}, #{prductoPrestacionId}, #{fechaRegistro}, #{usuarioRegistra} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "convenioDetalleId", before = false, resultType = int.class)
	
	public Integer guardarConvenioDetalle(PacConvenioDetalleDTO convenioDetalle);

	
	
	//SE BUSCAN LOS pacConvenioDetalleEvento QUE CONTENGAN EL MISMO CONVENIO DETALLEID
	
	
	@Select(" select"
			+ " this_.CONVENIO_DETALLE_EVENTO_ID as convenioDetalleEventoId" + 
			" from pac_convenio_detalle_evento this_" + 
			" inner join pac_convenio_detalle convd1_ on this_.CONVENIO_DETALLE_ID=convd1_.CONVENIO_DETALLE_ID" + 
			" where convd1_.CONVENIO_DETALLE_ID = #{convenioDetalleId} ")
	public List<PacConvenioDetalleEventoDTO> pacConvenioDetalle_cdEvento(int convenioDetalleId);
	
	
	
	
	/**
	 * Removes one event by id and returns 0 when it does not exist; valid ids come from
	 * pacConvenioDetalle_cdEvento or lConvenioDetalleE.
	 */
	@Delete(" DELETE FROM " + 
			" pac_convenio_detalle_evento" + 
			" WHERE" + 
			" convenio_detalle_evento_id = #{convenioDetalleEventoId}" + 
			" ")
	public Integer eliminarConvenioDetalleEvento(Integer convenioDetalleEventoId);
	
	/**
	 * Deletes only the detail row; the statement names no event rows, and
	 * pacConvenioDetalle_cdEvento gives their ids for eliminarConvenioDetalleEvento.
	 */
	@Delete(" DELETE FROM " + 
			" pac_convenio_detalle" + 
			" WHERE" + 
			" convenio_detalle_id = #{convenioDetalleId} ")
	public Integer eliminarConvenioDetalle(Integer convenioDetalleId);
	
	
	
	/**
	 * Overwrites every event column except facturable and valor_default, which keep their stored
	 * values, so the DTO must carry the full current state, because a null property writes NULL.
	 * Setting a different convenioDetalleId moves the event to another detail. The row is matched
	 * by convenioDetalleEventoId, and the result is the number of updated rows.
	 */
	@Update(" UPDATE " + 
			" pac_convenio_detalle_evento" + 
			" SET" + 
			" tipo_episodio_id = #{tipoEpisodioId}," + 
			" cantidad = #{cantidad}," + 
			" fecha_inicio = #{fechaInicio}," + 
			" fecha_fin = #{fechaFin}," + 
			" precio = #{precio}," + 
			" cobertura = #{cobertura}," + 
			" descuento = #{descuento}," + 
			" activo = #{activo}," + 
			" convenio_detalle_id = #{convenioDetalleId}," + 
			" fecha_registro = #{fechaRegistro}," + 
			" usuario_registro = #{usuarioRegistra}" + 
			" WHERE" + 
			" convenio_detalle_evento_id = #{convenioDetalleEventoId} ")
	public Integer actualizarConvenioDetalleEvento(PacConvenioDetalleEventoDTO convenioDetalleEvento);
}
