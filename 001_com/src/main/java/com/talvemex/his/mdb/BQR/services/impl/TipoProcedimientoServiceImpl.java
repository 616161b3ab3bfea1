/*
 * Manages procedure types per hospital, their links to CIE-9 codes and their links to prestación
 * products, and wraps every result in a RespuestaGenerica with the OK status. Almost every read
 * and write goes through tipoProcedimientoDAOMyBatis. tipoProcedimientoDAO is used only to fetch
 * the medication product ids that mark listed prestaciones. The save methods stamp each new row
 * with the current date and the authenticated user's name, so they must run inside a request that
 * has a Spring Security authentication.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dao.TipoProcedimientoDAO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.BQR.services.TipoProcedimientoService;
import com.talvemex.his.mdb.dao.mybatis.BQR.TipoProcedimientoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("tipoProcedimientoService")
@Transactional
public class TipoProcedimientoServiceImpl implements TipoProcedimientoService{
	
	/**
	 * The status code is read from EstatusResponse once per instance and reused in every response
	 * this class builds.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	@Resource
	private TipoProcedimientoDAO tipoProcedimientoDAO;
	/**
	 * Field injection by type; this DAO serves every method except the medication-id lookup in
	 * listarTipoProcPrestacion.
	 */
	@Autowired
	TipoProcedimientoDAOMyBatis tipoProcedimientoDAOMyBatis;
	
	public TipoProcedimientoServiceImpl() {
	}

	@Override
	public RespuestaGenerica guardarTipoProcedimientoCie9(BqrTipoProcedimientoDTO dto) {
		BqrTipoProcedimientoCie9DTO entidad ;
		// Inserts one link row per CIE-9 id in dto.getLista(), all with the same
		// tipoProcedimientoId. An empty list inserts nothing but still returns 1, and a null list
		// fails on size().
		for(int x=0;x<dto.getLista().size();x++) {
			entidad = new BqrTipoProcedimientoCie9DTO();
			entidad.setCie9Id(dto.getLista().get(x));
			entidad.setTipoProcedimientoId(dto.getTipoProcedimientoId());
			entidad.setFechaRegistro(new Date());
			// getAuthentication() must be non-null here, so this path needs a security context on
			// the calling thread.
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			tipoProcedimientoDAOMyBatis.guardarBqrTipoProcedimientoCie9(entidad);
		}
		// The data value is a fixed 1, not the number of rows inserted; for example, three ids
		// still return 1.
		return new RespuestaGenerica(OK, msjOK,"exito",1);
	}

	@Override
	public RespuestaGenerica eliminarTipoProcedimientoCie9(TipoProcedimientoCie9DTO dto) {
		// The DAO's int result is passed back as the response data.
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAOMyBatis.eliminarBqrTipoProcedimeintoCie9(dto.getTipoProcedimientoCie9Id()));
	}

	@Override
	public RespuestaGenerica listarTipoProcedimientoCie9(TipoProcedimientoCie9DTO dto) {
		return new RespuestaGenerica(OK, msjOK,"listaTipoProcedimientoCie9", tipoProcedimientoDAOMyBatis.listarTipoProcedimientoCie9(dto.getTipoProcedimientoId()));
	}

	@Override
	public RespuestaGenerica listarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Only the hospitalId from the DTO is used as the filter; its other fields are ignored.
		return new RespuestaGenerica(OK, msjOK,"listaTipoProcedimiento", tipoProcedimientoDAOMyBatis.listarTipoProcedimiento(dto.getHospitalId()));
	}

	@Override
	public RespuestaGenerica guardarTipoProcPrestacion(BqrTipoProcedimientoDTO dto) {
		TipoProcPrestacionDTO entidad ;
		BqrTipoProcedimientoDTO tipoProcedimiento;
		NomProductoPrestacionDTO prductoPrestacion;
		
		// For each product id, the procedure type and the product are loaded and their hospitals
		// compared before the link is saved. With procedure hospital 3 and product hospital 5, the
		// call throws on that element and the transaction discards any links saved earlier in the
		// call.
		for(int x=0;x<dto.getLista().size();x++) {
			tipoProcedimiento = tipoProcedimientoDAOMyBatis.obtenerBqrTipoProcedimiento(dto.getTipoProcedimientoId());
			prductoPrestacion = tipoProcedimientoDAOMyBatis.obtenerProductoPrestacion(dto.getLista().get(x));
			
			// Objects.equals treats two null hospital ids as equal, so that pair passes the check.
			if(!Objects.equals(tipoProcedimiento.getHospitalId(), prductoPrestacion.getHospitalId())) {
				throw new RuntimeException("El hospital al que pertenece el procedimiento es diferente al hospital al que pertenece la prestaci\u00f3n.");
			}
			
			entidad = new TipoProcPrestacionDTO();
			entidad.setPrductoPrestacionId(dto.getLista().get(x));
			entidad.setTipoProcedimientoId(dto.getTipoProcedimientoId());
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			tipoProcedimientoDAOMyBatis.guardarBqrTipoProcPrestacion(entidad);
		}
		return new RespuestaGenerica(OK, msjOK,"exito",1);
	}

	@Override
	public RespuestaGenerica eliminarTipoProcPrestacion(TipoProcPrestacionDTO dto) {
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAOMyBatis.eliminarTipoProcProcedimiento(dto.getTipoProcPrestacionId()));
	}

	@Override
	public RespuestaGenerica listarTipoProcPrestacion(TipoProcPrestacionDTO dto) {
		// The list is queried by getTipoProcPrestacionId() from the request DTO, and the result
		// goes into the response unchanged apart from the med flag.
		List<TipoProcPrestacionDTO> listaTipo = tipoProcedimientoDAOMyBatis.listarTipoProcPrestacionn(dto.getTipoProcPrestacionId());
		List<Integer> productos = tipoProcedimientoDAO.listarMedicamentos();
		// When either list is null or empty, no med flag is set and the rows keep whatever value
		// was loaded.
		if( null != listaTipo && !listaTipo.isEmpty() && null != productos && !productos.isEmpty() ) {
			for( TipoProcPrestacionDTO objeto : listaTipo ) {
				// Every row starts at 0 and is set to 1 if its product id is in the medication
				// list. Rows with products [10, 20] and medications [20] end up with med 0 and med
				// 1.
				objeto.setMed(0);
				for ( Integer producto : productos ) {
					// The comparison uses equals, so ids match by value and not by Integer
					// identity; a row with a null product id would fail here.
					if ( objeto.getPrductoPrestacionId().equals( producto ) ) {
						objeto.setMed(1);
					}
				}
			}
		}
		return new RespuestaGenerica(OK, msjOK,"listaTipoProcPrestacion",listaTipo);
	}

	@Override
	public RespuestaGenerica guardarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Builds a new row instead of saving the incoming DTO, so only cve, nombre, descripcion
		// and hospitalId come from the caller. Estatus is forced to 1 and the registration data is
		// set on the server.
		BqrTipoProcedimientoDTO tipoProcedimiento = new BqrTipoProcedimientoDTO();
		tipoProcedimiento.setCve(dto.getCve());
		tipoProcedimiento.setNombre(dto.getNombre());
		tipoProcedimiento.setDescripcion(dto.getDescripcion());
		tipoProcedimiento.setEstatus(1);
		tipoProcedimiento.setFechaRegistro(new Date());
		tipoProcedimiento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		tipoProcedimiento.setHospitalId(dto.getHospitalId());
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAOMyBatis.guardarBqrTipoProcedimiento(tipoProcedimiento));
	}

	@Override
	public RespuestaGenerica eliminarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Soft delete: the stored row is loaded, its estatus set to 0 and saved again, so the row
		// stays in the table. An id with no stored row fails on setEstatus.
		BqrTipoProcedimientoDTO tipoProcedimiento = tipoProcedimientoDAOMyBatis.obtenerBqrTipoProcedimiento(dto.getTipoProcedimientoId());
		tipoProcedimiento.setEstatus(0);
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAOMyBatis.actualizarBqrTipoProcedimiento(tipoProcedimiento));
	}

	@Override
	public RespuestaGenerica modificarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Only cve, nombre and descripcion are overwritten; hospitalId, estatus and registration
		// fields keep their stored values because the loaded row is what gets updated.
		BqrTipoProcedimientoDTO tipoProcedimiento = tipoProcedimientoDAOMyBatis.obtenerBqrTipoProcedimiento(dto.getTipoProcedimientoId());
		tipoProcedimiento.setCve(dto.getCve());
		tipoProcedimiento.setNombre(dto.getNombre());
		tipoProcedimiento.setDescripcion(dto.getDescripcion());
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAOMyBatis.actualizarBqrTipoProcedimiento(tipoProcedimiento));
	}
}
