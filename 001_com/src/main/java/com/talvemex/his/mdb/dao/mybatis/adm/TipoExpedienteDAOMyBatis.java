/*
 * Reads and writes the cat_tipo_expediente catalog through MyBatis annotated SQL. In each select,
 * the column alias names the DTO property it fills. Each #{...} placeholder reads the argument or
 * property of that name as a bound parameter. A record is created by the full insert, fetched by
 * id or listed when active, and after that can only change through the status-and-date update.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.TipoExpedienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime, so the SQL in each annotation is the whole
 * behaviour of its method.
 */
@Mapper
public interface TipoExpedienteDAOMyBatis {
	
	 /**
	  * Gives null when no row has the id; if several rows matched, MyBatis would throw rather than
	  * return one of them.
	  */
	 @Select("select\n" + 
	            "	this_.TIPO_EXPEDIENTE_ID as tipoExpedienteId,\n" + 
	            "	this_.CVE as cve,\n" + 
	            "	this_.DESCRIPCION as descripcion,\n" + 
	            "	this_.FECHA_REGISTRO as fecha,\n" + 
	            "	this_.VALOR_DEFAULT as indicaDefault,\n" + 
	            "	this_.NOMBRE as nombre,\n" + 
	            "	this_.ESTATUS as status,\n" + 
	            "	this_.USUARIO_REGISTRO as usuario\n" + 
	            "from\n" + 
	            "	cat_tipo_expediente this_\n" + 
	            "where\n" + 
	            "	this_.TIPO_EXPEDIENTE_ID = #{tipoExpedienteId}")
	    CatTipoExpedienteDTO obtenerTipoExpedienteId(Integer tipoExpedienteId);
	
	 /**
	  * Only rows with ESTATUS = 1 come back, so a type set to any other status drops out of this
	  * list.
	  */
	 @Select("     select\n"
	            + "         this_.TIPO_EXPEDIENTE_ID as tipoExpedienteId,\n"
	            + "         this_.CVE as cve,\n"
	            + "         this_.NOMBRE as nombre,\n"
	            + "         this_.DESCRIPCION as descripcion,\n"
	            + "         this_.ESTATUS as status,\n"
	            + "         this_.VALOR_DEFAULT as indicaDefault,\n"
	            + "         this_.ESTATUS as status,\n"
	            + "         this_.FECHA_REGISTRO as fecha,\n"
	            + "         this_.USUARIO_REGISTRO as usuario \n"
	            + "     from\n"
	            + "         cat_tipo_expediente this_ \n"
	            + "     where\n"
	            + "         this_.ESTATUS= 1\n"
	            + "     order by\n"
	            + "         status desc")
	    List<TipoExpedienteDTO> obtenerTipoExpedienteCpl();
	 
	/**
	 * idioma_app_id is filled from the DTO's id property; the int returned is the inserted row
	 * count, 1 on success.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	cat_tipo_expediente\n" + 
			"	(cve,nombre,\n" + 
			"	descripcion,valor_default,\n" + 
			"	estatus,fecha_registro,\n" + 
			"	usuario_registro,idioma_app_id)\n" + 
			"VALUES(#{cve},#{nombre},\n" + 
			"	   #{descripcion},#{indicaDefault},\n" + 
			"	   #{status},#{fecha},\n" + 
			"	   #{usuario},#{id})\n")
	int guardarTipoExpediente(CatTipoExpedienteDTO tipoExpediente);
	
	/**
	 * Only estatus and fecha_registro change, so cve, nombre and descripcion stay as inserted; a
	 * result of 0 means no row had that tipoExpedienteId.
	 */
	@Update("UPDATE\n" + 
			"	cat_tipo_expediente\n" + 
			"SET\n" + 
			"	estatus = #{status},\n" + 
			"	fecha_registro = #{fecha}\n" + 
			"WHERE\n" + 
			"	tipo_expediente_id = #{tipoExpedienteId}\n")
	Integer actualizarTipoExpediente(CatTipoExpedienteDTO tipoExpediente);
}
