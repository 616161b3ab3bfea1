/*
 * Service for the medicines and materials catalog. Most methods forward to the DAO and wrap its
 * result in an OK reply under a fixed key for the client to read. Save and modify first load the
 * referenced product benefit and reject it when it is flagged as an oxygen charge. They then stamp
 * defaults, the current time and the logged-in user before writing. The class-level annotation
 * runs every public method in a transaction.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dao.MedicamentosMaterialesDAO;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.CEX.services.MedicamentosMaterialesService;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("medicamentosMaterialesService")
@Transactional
public class MedicamentosMaterialesServiceImpl implements MedicamentosMaterialesService {
		
	/**
	 * Status codes copied from EstatusResponse; ERR is used only for the oxygen-charge rejection
	 * in save and modify.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource 
	private MedicamentosMaterialesDAO medicamentosMaterialesDAO;

	@Override
	public RespuestaGenerica obtenerCatClasePrestacion() {
		return new RespuestaGenerica(OK, msjOK, "listaClasePrestacion", medicamentosMaterialesDAO.obtenerCatClasePrestacion());
	}

	@Override
	public RespuestaGenerica obtenerCatPrestaciones1(CatPrestaciones1DTO CatPrestaciones1DTO) {
		return new RespuestaGenerica(OK, msjOK, "listaPrestacion1", medicamentosMaterialesDAO.obtenerCatPrestaciones1(CatPrestaciones1DTO));
	}

	@Override
	public RespuestaGenerica obtenerNomProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		return new RespuestaGenerica(OK, msjOK, "listaPrestacion", medicamentosMaterialesDAO.obtenerNomProductoPrestacion(nomProductoPrestacionDTO));
	}

	@Override
	public RespuestaGenerica busquedaCexGenericos(GenericosDTO genericosDTO) {
		return new RespuestaGenerica(OK, msjOK, "listaGenericos", medicamentosMaterialesDAO.busquedaCexGenericos(genericosDTO));
	}

	@Override
	public RespuestaGenerica obtenerCorePauta(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "listaPautas", medicamentosMaterialesDAO.obtenerCorePauta(hospitalId));
	}

	@Override
	public RespuestaGenerica guardarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMateriales) {
		
		// The product benefit is loaded by the id on the incoming DTO, and its oxygen-charge flag
		// decides whether the item may be stored as a medicine.
		NomProductoPrestacionDTO productoPrestacion = medicamentosMaterialesDAO.obtenerNomProductoPrestacionById(medicamentosMateriales.getNomPrductoPrestacionId());
		
		if (productoPrestacion.getCobroOxigeno()) {
			return new RespuestaGenerica(ERR, "No es posible registrar una prestación de cobro de oxígeno como un medicamento.");
		}
		
		// New records start with default value 0 and status 1, stamped with the server time and
		// the name of the user authenticated in the current security context.
		medicamentosMateriales.setValorDefault(0);
		medicamentosMateriales.setEstatus(1);
		medicamentosMateriales.setFechaRegistro(new Date());
		medicamentosMateriales.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		// Unlike the other methods, the reply status here is the DAO's return value itself, so
		// whatever the insert reports becomes the code the client sees.
		return new RespuestaGenerica(medicamentosMaterialesDAO.guardarMaterialesMedicamentos(medicamentosMateriales),msjOK);
	} 

	@Override
	public RespuestaGenerica eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
		// The DAO result goes back unchecked under exito with status OK, so a result of 0 still
		// yields an OK reply and callers must read exito.
		int exito = medicamentosMaterialesDAO.eliminarMaterialesMedicamentos(medicamentosMaterialesDTO);
		return new RespuestaGenerica(OK, msjOK, "exito", exito);
	}

	@Override
	public RespuestaGenerica modificarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
		// Repeats the oxygen-charge check from guardarMaterialesMedicamentos, so an edit cannot
		// point an item at an oxygen-charge benefit.
		NomProductoPrestacionDTO productoPrestacion = medicamentosMaterialesDAO.obtenerNomProductoPrestacionById(medicamentosMaterialesDTO.getNomPrductoPrestacionId());
		if (productoPrestacion.getCobroOxigeno()) {
			return new RespuestaGenerica(ERR, "No es posible registrar una prestación de cobro de oxígeno como un medicamento.");
		}
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); 
		// Editing also resets status to 1 and overwrites the DTO's registration date and user with
		// the current time and caller.
		medicamentosMaterialesDTO.setValorDefault(0);
		medicamentosMaterialesDTO.setEstatus(1);
		medicamentosMaterialesDTO.setFechaRegistro(new Date() );
		medicamentosMaterialesDTO.setUsuarioRegistro(name);
		int exito = medicamentosMaterialesDAO.modificarMaterialesMedicamentos(medicamentosMaterialesDTO);
		return new RespuestaGenerica(OK, msjOK, "exito", exito);
	}

	@Override
	public RespuestaGenerica obtenerMedicamentosMateriales(Integer hospitalId) {
		// Like the pautas above, the full listing is scoped by hospital id.
		return new RespuestaGenerica(OK, msjOK, "listaMedicamentosMateriales", medicamentosMaterialesDAO.obtenerMedicamentosMateriales(hospitalId));
	}

	@Override
	public RespuestaGenerica buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaMedsMats", medicamentosMaterialesDAO.buscarMedicamentosMaterialesNombre(dto));
	}
	
	@Override
	public RespuestaGenerica buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaMedsMatsDiluyente", medicamentosMaterialesDAO.buscarMedicamentosMaterialesDiluyente(dto));
	}

	@Override
	public RespuestaGenerica listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO dto) {
		// Shares the key lista with listaPrestacionesOxigeno, so clients tell the two results
		// apart by the call made, not by the key.
		return new RespuestaGenerica(OK, msjOK, "lista", medicamentosMaterialesDAO.listarMedicamentosMaterialesNombre(dto));

	}

	@Override
	public RespuestaGenerica listaPrestacionesOxigeno() {
		return new RespuestaGenerica(OK, msjOK, "lista", medicamentosMaterialesDAO.listarPrestacionesOxigeno());

	}

	
	
}
