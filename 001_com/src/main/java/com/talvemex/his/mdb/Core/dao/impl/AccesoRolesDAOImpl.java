/*
 * Checks the signed-in user's role permissions and validates patient events before an operation.
 * Permission methods read the user name from the Spring Security context, convert it to a numeric
 * role via SecurityUtil and query AccesoRolesDAOMyBatis. Event checks flow from
 * validarEventoMyBatis to validarEven to validar: the event is loaded through
 * FacturacionDAOMyBatis, then tested for existence, type, open or closed state and, optionally, an
 * active block via validarEventoBloqueado.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.dao.mybatis.AccesoRolesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("accesoRoles")
@Transactional
public class AccesoRolesDAOImpl implements AccesoRolesDAO {

	@Autowired
	private AccesoRolesDAOMyBatis accesoRolesDAOMyBatis;

	@Autowired
	private FacturacionDAOMyBatis facturacionDAOMyBatis;

	@Override
	public boolean validarFS(int gusFuncionId) {
		// Needs an authenticated request, and Integer.valueOf throws NumberFormatException if
		// SecurityUtil gives a non-numeric role.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
		Integer permisos = this.accesoRolesDAOMyBatis.validarFS(idRol,gusFuncionId);
		// Any positive count of permission rows, for example 1 or 3, grants access, while 0 denies
		// it.
		return permisos > 0 ? true : false;
	}

	@Override
	public boolean validarPerfil(int perfilId) {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
		Integer permisos = this.accesoRolesDAOMyBatis.validarPerfil(idRol, perfilId);
		return permisos > 0 ? true : false;
	}

	@Override
	public List obtenerFuncionesUsuario(int gusAccionId) {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
		// Only functions of this action that are assigned to the role, with both the action and
		// the function at ESTATUS 1, are returned; both ids are ints, so only digits enter the SQL
		// text.
		String QRY_ACCESO_FUNCIONES_USR =" SELECT " +
				"	fs.SYS_FUNCION_ID AS funciones"
				+ " FROM adm_funciones_rol fr "
				+ " LEFT JOIN sys_funciones fs ON fr.SYS_FUNCION_ID = fs.SYS_FUNCION_ID "
				+ " LEFT JOIN sys_acciones ac ON fs.SYS_ACCION_ID = ac.SYS_ACCION_ID "
				+ " WHERE ac.SYS_ACCION_ID = " + gusAccionId + " AND fr.ROL_ID = " + idRol + " AND ac.ESTATUS = " + 1 + " AND fs.ESTATUS = " + 1;
		return this.accesoRolesDAOMyBatis.obtenerFuncionesUsuario(QRY_ACCESO_FUNCIONES_USR);
	}

	@Override
	public Boolean validarEventoBloqueado(Integer eventoId){
		String QRY_VALIDA_BLOQUEO_EVENTO=" SELECT "
																+ " bloqueo_evento_id "
																+ " FROM fac_bloqueo_evento FBEV "
																+ " WHERE EVENTO_ID = " + eventoId
																+ " AND ESTATUS = 1 "
																+ " AND FECHA_DESBLOQUEO IS NULL ";
		List<Integer> valor=accesoRolesDAOMyBatis.validarEventoBloqueado(QRY_VALIDA_BLOQUEO_EVENTO);
	// At least one active block row with no unblock date means the event is blocked; an empty list
	// means it is not.
	return valor.size()>0? true: false;
	}

	@Override
	public PacEventoDTO validarEventoMyBatis(int eventoId, Boolean abierto, Integer tipoEventoId) throws RuntimeException {
		// Never checks the block table.
		return this.validarEven(eventoId, abierto, tipoEventoId, false);
	}

	@Override
	public PacEventoDTO validarEven(int eventoId, Boolean abierto, Integer tipoEventoId, boolean validarBloqueo) throws RuntimeException {
		PacEventoDTO evento = facturacionDAOMyBatis.obtenerPacEvento(eventoId);
		return this.validar(evento, abierto, tipoEventoId, validarBloqueo);
	}

	/**
	 * Checks run in this order, and the first failure throws a RuntimeException with a Spanish
	 * message: missing event, wrong type, wrong open or closed state, then block. A null
	 * tipoEventoId or abierto skips that check, and the same evento object is returned when all
	 * checks pass.
	 */
	@Override
	public PacEventoDTO validar(PacEventoDTO evento, Boolean abierto, Integer tipoEventoId, boolean validarBloqueo) throws RuntimeException {

		if (evento == null) {
			throw new RuntimeException("El evento solicitado no existe.");
		}

		if (tipoEventoId != null) {
			CatTipoEventoDTO tipoEvento = facturacionDAOMyBatis.obtenerCatTipoEventoById(tipoEventoId);

			if (!Objects.equals(evento.getTipoEventoId(), tipoEvento.getTipoEventoId())) {
				throw new RuntimeException("El evento indicado debe ser de tipo " + tipoEvento.getNombre() + " para realizar esta operación.");
			}
		}

		// A value of true requires fechaCierre to be null and false requires it to be set, so an
		// event with fechaCierre set fails when abierto is true.
		if (abierto != null) {
			if (abierto) {
				if (evento.getFechaCierre() != null) {
					throw new RuntimeException("El evento indicado debe estar abierto para realizar la operación solicitada.");
				}
			} else {
				if (evento.getFechaCierre() == null) {
					throw new RuntimeException("El evento indicado debe estar cerrado para realizar la operación solicitada.");
				}
			}
		}

		if (validarBloqueo) {
			if (this.validarEventoBloqueado(evento.getEventoId())) {
				throw new RuntimeException("El evento indicado se encuentra bloqueado. No es posible realizar la operación solicitada.");
			}
		}

		return evento;
	}

	@Override
	public Integer obtenerProfecionalXCajaPesonal(Integer cajaId) {
		return accesoRolesDAOMyBatis.obtenerProfecionalXCajaPesonal(cajaId);
	}

	@Override
	public Integer obtenerProfecionalXUser(String user) {
		return accesoRolesDAOMyBatis.obtenerProfecionalXUser(user);
	}
}
