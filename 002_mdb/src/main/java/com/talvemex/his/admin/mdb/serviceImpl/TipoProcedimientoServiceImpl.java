/*
 * Maintains procedure types and their two kinds of links: CIE-9 codes and product/prestación
 * entries. The class-level @Transactional makes each public method one transaction, so the bulk
 * link saves, which insert one row per element of dto.getLista(), roll back every earlier insert
 * if an element fails. Prestación links are accepted only when the procedure and the product
 * resolve to the same hospital. Listing prestaciones adds a med flag marking products that appear
 * in listarMedicamentos. Procedure types are deleted by setting estatus to 0 rather than removing
 * them.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.TipoProcedimientoDAO;
import com.talvemex.his.admin.mdb.service.TipoProcedimientoService;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "tipoProcedimientoService")
@Transactional
public class TipoProcedimientoServiceImpl implements TipoProcedimientoService {
	
	/**
	 * Shared success code and message returned by every method here.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private TipoProcedimientoDAO tipoProcedimientoDAO;

	@Override
	public RespuestaGenerica guardarTipoProcedimientoCie9(BqrTipoProcedimientoDTO dto) {
		
		// Each list element is cast to Integer, so any other element type throws
		// ClassCastException and rolls back the batch; an empty list inserts nothing but still
		// reports success.
		for(int x=0;x<dto.getLista().size();x++)
		{
			BqrTipoProcedimientoCie9DTO entidad =  new BqrTipoProcedimientoCie9DTO();
			entidad.setCie9Id((Integer) dto.getLista().get(x));
			entidad.setTipoProcedimientoId(dto.getTipoProcedimientoId());
			entidad.setFechaRegistro(new Date());
			// The user name is read from the security context on each iteration and stored as the
			// registering user.
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			tipoProcedimientoDAO.guardarTipoProcedimientoCie9(entidad);
		}
		
		
		
		// The data value is the constant 1, not a count of inserted rows.
		return new RespuestaGenerica(OK, msjOK,"exito",1);
	}

	@Override
	public RespuestaGenerica eliminarTipoProcedimientoCie9(TipoProcedimientoCie9DTO dto) {
		
		// Only the link id is passed on; the other fields of the DTO are ignored.
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAO.eliminarTipoProcedimientoCie9(dto.getTipoProcedimientoCie9Id()));
	}

	@Override
	public RespuestaGenerica listarTipoProcedimientoCie9(TipoProcedimientoCie9DTO dto) {
		// The whole request DTO is passed to the DAO as the filter.
		return new RespuestaGenerica(OK, msjOK,"listaTipoProcedimientoCie9",tipoProcedimientoDAO.listarTipoProcedimientoCie9(dto));
	}

	@Override
	public RespuestaGenerica listarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		return new RespuestaGenerica(OK, msjOK,"listaTipoProcedimiento",tipoProcedimientoDAO.listarTipoProcedimiento(dto));
	}

	@Override
	public RespuestaGenerica guardarTipoProcPrestacion(BqrTipoProcedimientoDTO dto) {
		
		for(int x=0;x<dto.getLista().size();x++)
		{
			
			//Se realiza validación para el hospital
			Integer tipoProcedimiento = tipoProcedimientoDAO.obtenerTipoProcedimientoHospitalId(dto.getTipoProcedimientoId());
			// Objects.equals treats two null hospital ids as equal. For example, a procedure in
			// hospital 2 and a product in hospital 3 throws here, undoing links already inserted
			// in this call.
			Integer productoPrestacion = tipoProcedimientoDAO.obtenerAdmProductoPresetacionHospitalId((Integer) dto.getLista().get(x));
			if(!Objects.equals(tipoProcedimiento, productoPrestacion)) {
				throw new RuntimeException("El hospital al que pertenece el procedimiento es diferente al hospital al que pertenece la prestación.");
			}
			
			BqrTipoProcPrestacionDTO entidad =  new BqrTipoProcPrestacionDTO();
			// Each link pairs one product id from the list with the single procedure id from the
			// request.
			entidad.setPrductoPrestacionId((Integer) dto.getLista().get(x));
			entidad.setTipoProcedimientoId(dto.getTipoProcedimientoId());
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			tipoProcedimientoDAO.guardarTipoProcPrestacion(entidad);
			
			
		}
		
		
		
		// As with the CIE-9 save, success with the constant 1 is returned once every element has
		// been inserted.
		return new RespuestaGenerica(OK, msjOK,"exito",1);
		
		
		
		
	}

	@Override
	public RespuestaGenerica eliminarTipoProcPrestacion(TipoProcPrestacionDTO dto) {
		
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAO.eliminarTipoProcPrestacion(dto.getTipoProcPrestacionId()));
	}

	@Override
	public RespuestaGenerica listarTipoProcPrestacion(TipoProcPrestacionDTO dto) {
		// Medicine product ids are loaded once and compared against every link.
		List<TipoProcPrestacionDTO> listaTipo = tipoProcedimientoDAO.listarTipoProcPrestacionn(dto);
		List<Integer> productos = tipoProcedimientoDAO.listarMedicamentos();
		
		// When either list is null or empty, med is left exactly as the DAO returned it; it is
		// neither reset nor computed.
		if(null != listaTipo && !listaTipo.isEmpty()) {
			if(null != productos && !productos.isEmpty()) {
				for(TipoProcPrestacionDTO objeto : listaTipo) {
					// Reset to 0, then set to 1 on any match. For example, with medicine ids [5,
					// 9], a link whose product id is 9 ends with med 1, and one with id 7 ends
					// with 0.
					objeto.setMed(0);
					for(Integer producto : productos) {
						if(objeto.getPrductoPrestacionId().equals(producto)) {
							objeto.setMed(1);
						}
					}
				}
			}
			
		}
		
		// Returns listaTipo as loaded, even if it is null or empty.
		return new RespuestaGenerica(OK, msjOK,"listaTipoProcPrestacion",listaTipo);
	}

	@Override
	public RespuestaGenerica guardarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Copies only the chosen fields into a fresh object, so any id or estatus sent by the
		// caller is ignored and new types always start active.
		BqrTipoProcedimientoDTO tipoProcedimiento = new BqrTipoProcedimientoDTO();
		tipoProcedimiento.setCve(dto.getCve());
		tipoProcedimiento.setNombre(dto.getNombre());
		tipoProcedimiento.setDescripcion(dto.getDescripcion());
		tipoProcedimiento.setEstatus(1);
		tipoProcedimiento.setFechaRegistro(new Date());
		tipoProcedimiento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		tipoProcedimiento.setHospitalId(dto.getHospitalId());
		
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAO.guardarTipoProcedimiento(tipoProcedimiento));
	}

	@Override
	public RespuestaGenerica eliminarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Only the id and estatus 0 are set on the object sent to the status update.
		BqrTipoProcedimientoDTO tipoProcedimiento = new BqrTipoProcedimientoDTO();
		tipoProcedimiento.setTipoProcedimientoId(dto.getTipoProcedimientoId());
		tipoProcedimiento.setEstatus(0);
		
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAO.actualizarTipoProcedimientoEstatus(tipoProcedimiento));
		
	}

	@Override
	public RespuestaGenerica modificarTipoProcedimiento(BqrTipoProcedimientoDTO dto) {
		// Only id, cve, nombre and descripcion are carried over; estatus, hospitalId and the
		// registration fields are not set on the object passed to the DAO.
		BqrTipoProcedimientoDTO tipoProcedimiento = new BqrTipoProcedimientoDTO();
		tipoProcedimiento.setTipoProcedimientoId(dto.getTipoProcedimientoId());
		tipoProcedimiento.setCve(dto.getCve());
		tipoProcedimiento.setNombre(dto.getNombre());
		tipoProcedimiento.setDescripcion(dto.getDescripcion());
		
		return new RespuestaGenerica(OK, msjOK,"exito",tipoProcedimientoDAO.actualizarTipoProcedimiento(tipoProcedimiento));
	}

}
