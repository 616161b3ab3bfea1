/*
 * Runs the surgical-block workflow of a hospital: surgery requests, operating-room agendas, CEYE
 * supply requests and their delivery and return, surgical staff, vital-sign takes, medication and
 * transfusion records, and the status changes of a surgery and its operating room. The class-level
 * @Transactional makes each public method a Spring transaction, so a RuntimeException thrown
 * anywhere in a call undoes every write made earlier in that call. An ERROR response that is
 * returned without an exception or setRollbackOnly keeps those writes. The usual path loads a row
 * through cirugiaDAOMyBatis, edits its fields, writes it back and wraps the count or list in a
 * RespuestaGenerica under a fixed key, with hospital scope derived from the logged-in user's role.
 * The surgery estatus moves from 1 on request, to 2 when programmed by finalizarCirugia, to 4 and
 * 5 through cambiarEstatus (4 also through revertirCirugia), to 6 and 7 through finalizar and
 * revertirFinalizar, and to 3 on anularCirugia.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dao.CirugiaDAO;
import com.talvemex.his.mdb.BQR.dto.BqrAdminMedicamentosDTO;
import com.talvemex.his.mdb.BQR.dto.BqrAgendaQuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDiagnosticoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPersonalDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionEventoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaProcedimientoPostDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSignoVitalTomaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrSolicitudDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTomaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTransfunsionDTO;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.PersonalCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.QuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.fichaCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.revertirCeparacionCuentasDTO;
import com.talvemex.his.mdb.BQR.dto.solicitudDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.TomaDTO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.services.ReportesService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.ExpedienteDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.jose4j.json.internal.json_simple.JSONArray;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("CirugiaService")
@Transactional
public class CirugiaServiceImpl implements CirugiaService {

	/**
	 * In this class all guardar, actualizar and eliminar calls, and the single-row loads they
	 * edit, go through this MyBatis DAO; list queries are split between it and cirugiaDAO.
	 */
	@Autowired
	CirugiaDAOMyBatis cirugiaDAOMyBatis;
	
	/**
	 * Resolves the logged-in user's numeric role id to a HospitalDTO; its hospitalId scopes the
	 * lists, the vital-sign catalog, and the episodes and events created in finalizarCirugia.
	 */
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;

	/**
	 * Status codes taken from EstatusResponse when the bean is built. OK is placed in every
	 * successful RespuestaGenerica, and ERROR in most failure responses that are returned instead
	 * of thrown.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	/**
	 * Message sent with every OK response from this class.
	 */
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private CirugiaDAO cirugiaDAO;

	@Resource
	private HospitalDAO hospitalDAO;

	/**
	 * Issues sequential folios per hospital. finalizarCirugia asks for sequence 1 for the episode,
	 * 2 for the event and 4 for the expediente, and treats a null result as failure.
	 */
	@Resource
	private FoliadorService foliadorService;
	
	@Resource
	private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;

	/**
	 * Supplies the "hospitalGUS" header data in obtenerPacienteHospital.
	 */
	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private ExpedienteDAO expedienteDAO;

	/**
	 * Source of the latest vital-signs take, read back from the "signosVitalesObj" entry of its
	 * response.
	 */
	@Resource
	private ReportesService reportesService;

	/**
	 * Maps a user name to its agent id, which is used as the personnel id of the current user.
	 */
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	/**
	 * Gives the default private-insurer agreement of a hospital when finalizarCirugia creates a
	 * new expediente.
	 */
	@Resource
	private PacAseguradoraDAO pacAseguradoraDAO;
	
	/**
	 * Attaches the captured patient alerts of each event to list results, queried with the user's
	 * role id.
	 */
	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;

	/**
	 * Lists surgery requests for the caller's hospital and user name. Both dto fields are
	 * overwritten, so any values the client sent in solHospitalId and solUsuarioRegistro are
	 * replaced before the query.
	 */
	@Override
	public RespuestaGenerica listarCirugiaSolicitud(CirugiaDTO dto) {

        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        // getRole returns the role as text. Integer.valueOf throws NumberFormatException if that
        // text is not a decimal number, which ends the call before any query.
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        dto.setSolHospitalId(hospitalDAOMybatis.obtenerIdHospital(idRol).getHospitalId());
        dto.setSolUsuarioRegistro(usuario);
		return new RespuestaGenerica(OK, msjOK, "listaSolicitudCirugia", cirugiaDAO.listarCirugiaSolicitud(dto));
	}
	
	/**
	 * Deletes the event prestaciones of a surgery whose billing charges are all free. For every
	 * event prestación it reads the charges and keeps the prestación only if no charge blocks it.
	 * The kept prestaciones then lose their charges, their surgery link row and the event
	 * prestación itself. A charge blocks when its commercial part was modified
	 * (modificadoComercial not 0) or, while still unmodified, already has reconciliation rows. The
	 * particular part is judged the same way when the commercial pair is incomplete. The response
	 * is exito 1 even when nothing was removed.
	 */
	@Override
	public RespuestaGenerica revertirSeparacionCuentas(CirugiaDTO dto) {
		// Each NCVEDTO carries the pair eventoPrestacionId and cirugiaPrestacionEventoId; entries
		// with a null eventoPrestacionId are skipped.
		List<NCVEDTO> prestaciones=cirugiaDAO.listarPrestacionesByPrestacionEvento(dto);
		// These are parallel lists: index i of both refers to the same prestación, and the delete
		// loop below relies on that, so entries must always be appended to both together.
		List<Integer> prestacionEvento= new ArrayList<Integer>();
		List<Integer> cirugiaPrestacionEvento= new ArrayList<Integer>();
		if(prestaciones.size()>0) {
			for(int x=0;x<prestaciones.size();x++) {
				if(prestaciones.get(x).getEventoPrestacionId()!=null) {
					List<revertirCeparacionCuentasDTO> cargos=cirugiaDAO.cargargosByEventoPrestacion(prestaciones.get(x).getEventoPrestacionId());
					if(cargos.size()>0) {
						// bandera becomes 1 as soon as one charge blocks the prestación; if it is
						// still 0 after the scan, every charge was free.
						int bandera=0;
						for(int y=0;y<cargos.size();y++) {
							// A charge is judged by its commercial fields when both
							// modificadoComercial and comercialId are set; the particular fields
							// are only looked at otherwise.
							if(cargos.get(y).getModificadoComercial()!=null && cargos.get(y).getComercialId()!=null) {
								// Example: modificadoComercial 0 with no reconciliation rows lets
								// the charge pass. A value of 0 with one reconciliation row, or
								// any nonzero value such as 1, blocks the whole prestación.
								if(cargos.get(y).getModificadoComercial()==0) {
									List<revertirCeparacionCuentasDTO> concilComercial=cirugiaDAO.concilBycargosComercial(cargos.get(y).getComercialId());
									if(concilComercial.size()>0) {
										bandera=1;
										// Setting y to the list size ends the charge scan at once,
										// like a break; the remaining charges are not inspected.
										y=cargos.size();
									}
								}else {
									bandera=1;
									y=cargos.size();
								}
							}else {
								if(cargos.get(y).getModificadoParticular()!=null && cargos.get(y).getParticularId()!=null) {
									if(cargos.get(y).getModificadoParticular()==0) {
										List<revertirCeparacionCuentasDTO> concilParticular=cirugiaDAO.concilByCargosParticular(cargos.get(y).getParticularId());
										if(concilParticular.size()>0) {
											bandera=1;
											y=cargos.size();
										}
									}else {
										bandera=1;
										y=cargos.size();
									}
								}
							}
						}
						if(bandera==0) {
							prestacionEvento.add(prestaciones.get(x).getEventoPrestacionId());
							cirugiaPrestacionEvento.add(prestaciones.get(x).getCirugiaPrestacionEventoId());
						}
					}else {
						// A prestación with no charges at all is always eligible.
						prestacionEvento.add(prestaciones.get(x).getEventoPrestacionId());
						cirugiaPrestacionEvento.add(prestaciones.get(x).getCirugiaPrestacionEventoId());
					}
				}
			}
		}
		// In the second pass the charges are read again for each eligible prestación. Each one is
		// deleted from the commercial or particular table, chosen by the same field test as above;
		// a charge with neither pair complete is left in place.
		if(prestacionEvento.size()>0) {
			for(int i=0;i<prestacionEvento.size();i++) {
				List<revertirCeparacionCuentasDTO> cargosEliminar=cirugiaDAO.cargargosByEventoPrestacion(prestacionEvento.get(i));
				for(int j=0;j<cargosEliminar.size();j++) {
					if(cargosEliminar.get(j).getModificadoComercial()!=null && cargosEliminar.get(j).getComercialId()!=null) {
						cirugiaDAOMyBatis.eliminarFacCargosAsegComercial(cargosEliminar.get(j).getComercialId());
					}else {
						if(cargosEliminar.get(j).getModificadoParticular()!=null && cargosEliminar.get(j).getParticularId()!=null) {
							cirugiaDAOMyBatis.eliminarFacCargosAsegParticular(cargosEliminar.get(j).getParticularId());
						}
					}
				}
				// The surgery link row is removed first and the PAC_EVENTO_PRESTACION row second,
				// and only after all of that prestación's charges are deleted.
				cirugiaDAOMyBatis.eliminarBqrCirugiaPrestacionE(cirugiaPrestacionEvento.get(i));
				cirugiaDAOMyBatis.eliminarPacEventoPrestacion(prestacionEvento.get(i));
			}
		}
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	/**
	 * Sets estatusCEYE to 0 on the surgery and returns the update count. revertirCierreListaCEYE
	 * puts back 1, the value guardarCirugia gives every new surgery.
	 */
	@Override
	public RespuestaGenerica cerrarListaCEYE(CirugiaDTO dto) {
		BqrCirugiaDTO cirugia=cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
		cirugia.setEstatusCEYE(0);
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaD(cirugia));
	}
	
	@Override
	public RespuestaGenerica revertirCierreListaCEYE(CirugiaDTO dto) {
		BqrCirugiaDTO cirugia=cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
		cirugia.setEstatusCEYE(1);
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaD(cirugia));
	}

	@Override
	public RespuestaGenerica listarCirugiasPorEvento(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaCirugias", cirugiaDAO.listarCirugiasPorEvento(dto));
	}

	/**
	 * Loads the CEYE surgeries of the caller's hospital, then runs one listarSolicitudes query per
	 * surgery to fill its solicitudes, so the number of queries grows with the list.
	 */
	@Override
	public RespuestaGenerica listarCirugiaCEYE() {

		Integer hospitalId = hospitalDAOMybatis.obtenerIdHospital(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()))).getHospitalId();
		List<CirugiaDTO> listaCirugias = cirugiaDAO.listarCirugiaCEYE(hospitalId);
		for(CirugiaDTO cirugia: listaCirugias) {
			cirugia.setSolicitudes(cirugiaDAO.listarSolicitudes(cirugia.getCirugiaId()));
		}
		return new RespuestaGenerica(OK, msjOK, "listaCirugiaCeye", listaCirugias);
	}
	
	/**
	 * Both ids are passed through. listarSolicitudes and listarPrestacionesPorTipo call the same
	 * query, the latter with a null solicitudId.
	 */
	@Override
	public RespuestaGenerica listarSolicitudCeye(solicitudDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaPrestaciones", cirugiaDAO.listarPrestacionesCEYE(dto.getCirugiaId(), dto.getSolicitudId()));
	}

	/**
	 * Uses the same scoping as listarCirugiaSolicitud: hospital and user name come from the
	 * security context and replace whatever the dto held.
	 */
	@Override
	public RespuestaGenerica listarCirugiaHistorial(CirugiaDTO dto) {

        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        dto.setSolHospitalId(hospitalDAOMybatis.obtenerIdHospital(idRol).getHospitalId());
        dto.setSolUsuarioRegistro(usuario);
		return new RespuestaGenerica(OK, msjOK, "listaHistorialCirugia", cirugiaDAO.listarCirugiaHistorial(dto));
	}

	@Override
	public RespuestaGenerica listarProcedimientos(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaProcedimientos", cirugiaDAO.listarProcedimientos(dto));
	}

	@Override
	public RespuestaGenerica personalCirugia(int servEspId) {
		return new RespuestaGenerica(OK, msjOK, "personalCirugia", cirugiaDAO.personalCirugia(servEspId));
	}

	/**
	 * Narrows the staff of a specialty by the perfilId of the caller's role, read from the role
	 * catalog.
	 */
	@Override
	public RespuestaGenerica personalCirugiaRol(int servEspId) {
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		CatRolDTO rol=cirugiaDAOMyBatis.obtenerCatRol(idRol);
		return new RespuestaGenerica(OK, msjOK, "personalCirugia", cirugiaDAO.personalCirugiaRol(servEspId, rol.getPerfilId()));
	}

	@Override
	public RespuestaGenerica servEspecialidadCirugia(int hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "servEspecialidadCirugia", cirugiaDAO.servEspecialidadCirugia(hospitalId));
	}

	@Override
	public RespuestaGenerica listarDiagnosticos(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaDiagnostico", cirugiaDAO.listarDiagnosticos(dto));
	}

	@Override
	public RespuestaGenerica listarProcedimientosCVE(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaProcedimientos", cirugiaDAO.listarProcedimientosCVE(dto));
	}

	@Override
	public RespuestaGenerica listarProcedimientosPostCVE(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaProcedimientos", cirugiaDAO.listarProcedimientosPostCVE(dto));
	}

	@Override
	public RespuestaGenerica listarMotivosBloqueoQuirofano() {
		return new RespuestaGenerica(OK, msjOK, "lista", cirugiaDAOMyBatis.listarMotivoBloqueoQuirofano());
	}
	
	@Override
	public RespuestaGenerica listarKit(NCVEDTO listaDtos) {
		return new RespuestaGenerica(OK, msjOK, "listaKit", cirugiaDAOMyBatis.listarKitPrestacion(listaDtos));
	}

	@Override
	public RespuestaGenerica listarDiagnosticosCVE(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaDiagnostico", cirugiaDAO.listarDiagnosticosCVE(dto));
	}

	@Override
	public RespuestaGenerica listarDiagnosticosPostCVE(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaDiagnostico", cirugiaDAO.listarDiagnosticosPostCVE(dto));
	}

	@Override
	public RespuestaGenerica listarPrestaciones(CirugiaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaPrestaciones", cirugiaDAO.listartodasPrestaciones(dto));
	}

	/**
	 * Returns the active operating rooms of the caller's hospital. listarQuirofanosTodos below
	 * returns every room of that hospital through listarQuirofanos, the same list that
	 * listarCirugiasPorEstatusProgramadas groups by.
	 */
	@Override
	public RespuestaGenerica listarQuirofanos() {

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
		return new RespuestaGenerica(OK, msjOK, "listaQuirofanos", cirugiaDAO.listarQuirofanosActivos(hospital.getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica listarQuirofanosTodos() {

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
		return new RespuestaGenerica(OK, msjOK, "listaQuirofanos", cirugiaDAO.listarQuirofanos(hospital.getHospitalId()));
	}

	/**
	 * Cancels a surgery by setting estatus 3 and pacEstatus 5 and recording the cancelling user,
	 * date and motive. Only when that update touches exactly one row are its operating-room
	 * agendas set to estatus 1, the same value anularAgenda uses. An ERROR returned here is
	 * neither thrown nor marked rollback-only, so the surgery update and any agendas already
	 * changed are committed.
	 */
	@Override
	public RespuestaGenerica anularCirugia(CirugiaDTO dto) {

		BqrCirugiaDTO cirugia = cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
        cirugia.setEstatus(3);
        cirugia.setSolUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
        cirugia.setSolFechaAnulacion(new Date());
        cirugia.setSolMotivoAnulacionId(dto.getSolMotivoAnulacionId());
        cirugia.setPacEstatus(5);
        
        if(cirugiaDAOMyBatis.actualizarBqrCirugiaD(cirugia) == 1)
        {
            // Se ANULAN las agendas de la cirugia
            QuirofanoDTO quirofanoDTO = new QuirofanoDTO();
            quirofanoDTO.setCirugiaId(cirugia.getCirugiaId());
            List<QuirofanoDTO> listaQuir = cirugiaDAO.obtenerAgendasPorCirugia(quirofanoDTO);
            if(null != listaQuir && !listaQuir.isEmpty())
            {
            	for(QuirofanoDTO item : listaQuir)
            	{
                    BqrAgendaQuirofanoDTO entidadQuir = cirugiaDAOMyBatis.obtenerAgendasPorCirugia1(item.getAgendaQuirofanoId());
                    entidadQuir.setEstatus(1);
                    // Each agenda is reloaded by id from the summary list and must update exactly
                    // one row; the first failure stops the loop.
                    if(cirugiaDAOMyBatis.actualizarAgendaQuirofano(entidadQuir) != 1) {
                    	return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar anular");
                    }
            	}
            }
            return new RespuestaGenerica(OK, msjOK);
        }
        else
        {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar anular");
        }
	}

	/**
	 * Only estatus changes, to 4; pacEstatus, agendas and the operating room are left as they are.
	 * A count other than 1 gives ERROR without a rollback.
	 */
	@Override
	public RespuestaGenerica revertirCirugia(CirugiaDTO dto) {

		BqrCirugiaDTO cirugia = cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
        cirugia.setEstatus(4);
        

	    if(cirugiaDAOMyBatis.actualizarBqrCirugiaD(cirugia) == 1)
	    {
            return new RespuestaGenerica(OK, msjOK);
	    }
	    else
	    {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar revertir");
	    }
	}

    /**
     * Finds the patient of the event and returns that patient's vital-sign rows as the raw list of
     * maps from getNamedQueryList.
     */
    @Override
    public List obtenerUltimaTomaSVJson(Integer eventoId)
    {
        PacPacienteDTO pacPaciente = cirugiaDAOMyBatis.obtenerPacEvento(eventoId);
        List<Map> signosVitales = this.cirugiaDAOMyBatis.getNamedQueryList(pacPaciente.getIdPaciente());
        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(signosVitales);
        return signosVitales;
    }

    /**
     * Registers a surgery request with estatus 1 and estatusCEYE 1, then writes its diagnoses, its
     * procedures and the requesting surgeon as staff with rolId 1. Diagnoses come from the event
     * when one is linked, otherwise from dto.listaDiagnosticos as CIE-10 ids. An empty diagnosis
     * or procedure list marks the transaction rollback-only and returns ERROR, so the surgery row
     * and any children already written disappear.
     */
    @Override
	public RespuestaGenerica guardarCirugia(CirugiaDTO dto) {

		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        BqrCirugiaDTO entidad = new BqrCirugiaDTO();
        // An event of tipoEventoId 2 is not linked: eventoId is cleared and only its patient is
        // kept, which also sends the diagnoses down the dto.listaDiagnosticos branch. Example:
        // eventoId 10 of type 2 gives a surgery with eventoId null and the event's pacienteId.
        if(dto.getEventoId() != null) {
        	PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(dto.getEventoId());
        	if(evento.getTipoEventoId() == 2) {
        		dto.setEventoId(null);
        		dto.setPacienteId(evento.getPacienteId());
        	}
        }
        entidad.setEventoId(dto.getEventoId());
        entidad.setEstatus(1);
        entidad.setSolUrgente(dto.getSolUrgente());
        entidad.setSolFechaPrevista(dto.getSolFechaPrevista());
        entidad.setSolCirujanoId(dto.getSolCirujanoId());
        entidad.setSolServEspecialidadId(dto.getSolServEspecialidadId());
        entidad.setSolDuracion(dto.getSolDuracion());
        entidad.setSolObservaciones(dto.getSolObservaciones());
        entidad.setSolUsuarioRegistro(usuario);
        entidad.setSolFechaRegistro(new Date());
        entidad.setSolQuirofanoId(dto.getSolQuirofanoId());
        entidad.setSolTipoProcedimientoId(dto.getSolTipoProcedimientoId());
        entidad.setSolHospitalId(dto.getSolHospitalId());
        entidad.setPacienteId(dto.getPacienteId());
        entidad.setEstatusCEYE(1);
        // The child rows below read entidad.getCirugiaId(), so this insert must put the generated
        // key back on entidad.
        Integer bandera = cirugiaDAOMyBatis.guardarBqrCirugia(entidad);
        // A count other than 1 returns ERROR before any child row is written.
        if(bandera != 1) {
        	return new RespuestaGenerica(ERROR, "Error al realizar solicitud de cirugía.");
        }

        // dto.getEventoId() is read again after the type-2 check above, so a cleared event takes
        // the else branch.
        if(dto.getEventoId() != null) 
		  {
        	BuscadorDiagnosticoDTO buscadorDto = new BuscadorDiagnosticoDTO();
            buscadorDto.setEventoId(dto.getEventoId());
              // Each diagnosis of the event is copied by its diagnosticoEventoId with tipo 1;
              // guardarDiagnosticosPost writes tipo 2 with CIE-10 ids instead.
              List<BuscadorDiagnosticoDTO> lista= buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(buscadorDto);

              if(lista.size() > 0)
              { 
        	  for(BuscadorDiagnosticoDTO diagnostico:lista) 
        	  {
        		  BqrCirugiaDiagnosticoDTO entidadDiagnostico = new BqrCirugiaDiagnosticoDTO();
                  entidadDiagnostico.setCirugiaId(entidad.getCirugiaId());
                  entidadDiagnostico.setDiagnosticoEventoId(diagnostico.getDiagnosticoEventoId());
                  entidadDiagnostico.setFechaRegistro(new Date());
                  entidadDiagnostico.setTipo(1);
                  entidadDiagnostico.setUsuarioRegistro(usuario);
                  cirugiaDAOMyBatis.guardarBqrCirugiaDiagnostico(entidadDiagnostico);
        	  }
        }
              else { TransactionAspectSupport.currentTransactionStatus().setRollbackOnly(); return new RespuestaGenerica(ERROR, "No se cuenta con diagnosticos asociados al evento"); }
		  }
        else { 
        	// When there is no evento, dto.listaDiagnosticos must be non-null. An empty list ends
        	// the request with an error and the inserted cirugía row is rolled back.
        	if(dto.getListaDiagnosticos().size() > 0) {
        	for(int x=0;x<dto.getListaDiagnosticos().size();x++) { 
              BqrCirugiaDiagnosticoDTO entidadDiagnostico = new BqrCirugiaDiagnosticoDTO();
              entidadDiagnostico.setCirugiaId(entidad.getCirugiaId());
              entidadDiagnostico.setCie10Id(dto.getListaDiagnosticos().get(x));
              entidadDiagnostico.setFechaRegistro(new Date());
              entidadDiagnostico.setUsuarioRegistro(usuario);
              entidadDiagnostico.setTipo(1);
              cirugiaDAOMyBatis.guardarBqrCirugiaDiagnostico(entidadDiagnostico); 
        		}
        	}
        	else { TransactionAspectSupport.currentTransactionStatus().setRollbackOnly(); return new RespuestaGenerica(ERROR, "No se cuenta con diagnosticos asociados al evento"); }
        }
        // dto.listaProcedimientos must be non-null; each entry becomes one procedure row keyed by
        // its CIE-9 procedure id.
        if(dto.getListaProcedimientos().size() > 0) {
        	for(int x=0;x<dto.getListaProcedimientos().size();x++) {
	           BqrCirugiaProcedimientoDTO entidadProcedimiento = new BqrCirugiaProcedimientoDTO();
	           entidadProcedimiento.setCirugiaId(entidad.getCirugiaId());
	           entidadProcedimiento.setTipoProcedimientoCie9Id(dto.getListaProcedimientos().get(x));
	           entidadProcedimiento.setFechaRegistro(new Date());
	           entidadProcedimiento.setUsuarioRegistro(usuario);
	           cirugiaDAOMyBatis.guardarBqrCirugiaProcedimiento(entidadProcedimiento);
        	}

        // guardarPersonal is called directly, inside this transaction, and its count is not
        // checked. Hospital, surgeon and specialty are taken from the request just saved.
        PersonalCirugiaDTO personal = new PersonalCirugiaDTO();
        personal.setRolId(1);
        personal.setCirugiaId(entidad.getCirugiaId());
        personal.setHospitalId(entidad.getSolHospitalId());
        personal.setPersonalId(entidad.getSolCirujanoId());
        personal.setServEspecialidadId(entidad.getSolServEspecialidadId());
        guardarPersonal(personal);
        
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
        }
        else { TransactionAspectSupport.currentTransactionStatus().setRollbackOnly(); return new RespuestaGenerica(ERROR, "No se cuenta con diagnosticos asociados al evento"); }
	
	}

	/**
	 * Gathers the header data for a surgery form: the patient with the expediente number, the
	 * latest vital signs as text, the hospital header and the vital-sign catalog of the caller's
	 * hospital. With an event, the patient is reached through the event and the vital signs are
	 * looked up by event id; without one, dto.pacienteId is used for both. The expediente lookup
	 * must return a row, because its number is read at once.
	 */
	@Override
	public RespuestaGenerica obtenerPacienteHospital(CirugiaDTO dto) {

		Map<String, Object> informacion = new HashMap<>();

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
		
		if(dto.getEventoId() != null) {
			PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(dto.getEventoId());
			PacPacienteDTO pacienteDto = new PacPacienteDTO();
			pacienteDto.setIdPaciente(evento.getPacienteId());
			PacPacienteDTO paciente = cirugiaDAOMyBatis.obtenPacienteByID(pacienteDto);
			PacExpedienteDTO expediente =expedienteDAO.obtenerExpediente(paciente.getIdPaciente());
			paciente.setNoExpediente(expediente.getNoExpediente());
			// The cast requires the entry under "signosVitalesObj" to be a String or null; any
			// other type throws ClassCastException.
			String signosVitales = (String) reportesService.obtenerUltimaTomaSignosVitales(dto.getEventoId()).getInformacion().get("signosVitalesObj");
			informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
			informacion.put("paciente", paciente);
			informacion.put("signosVitales", signosVitales);
			informacion.put("listaSignos", cirugiaDAOMyBatis.obtenerSignosVitales(hospital.getHospitalId()));
		}
		else {
			PacPacienteDTO pacienteDto = new PacPacienteDTO();
			pacienteDto.setIdPaciente(dto.getPacienteId());
			PacPacienteDTO paciente = pacienteDAO.obtenPacienteByID(pacienteDto);
			PacExpedienteDTO expediente =expedienteDAO.obtenerExpediente(paciente.getIdPaciente());
			paciente.setNoExpediente(expediente.getNoExpediente());
			String signosVitales = (String) reportesService.obtenerUltimaTomaSignosVitalesbyIdpacinete(dto.getPacienteId()).getInformacion().get("signosVitalesObj");
			informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
			informacion.put("paciente", paciente);
			informacion.put("signosVitales", signosVitales);
			informacion.put("listaSignos", cirugiaDAOMyBatis.obtenerSignosVitales(hospital.getHospitalId()));
		}


		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerDatosHospital() {

		return new RespuestaGenerica(OK, msjOK, "hospitalGUS", cirugiaDAO.obtenerDatosHospitalUsuarioActivo());
	}

	/**
	 * tipoConsulta is handed to the DAO unchanged. Each row then gets its alerts in a separate
	 * query, one per surgery.
	 */
	@Override
	public RespuestaGenerica listarCirugiasPorEstatus(CirugiaDTO dto, Integer tipoConsulta) throws Exception {

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);

		List<CirugiaDTO> cirugias = cirugiaDAO.listarCirugiasPorEstatus(dto, tipoConsulta, hospital.getHospitalId());
		for(CirugiaDTO item : cirugias)
		{
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol, item.getEventoId()));
		}
		return new RespuestaGenerica(OK, msjOK, "listaCirugia", cirugias);
	}

	/**
	 * Builds the programmed-surgeries board grouped by operating room. tipoConsulta 2 sets fecha2
	 * to 23:59:59 today and 3 sets it to 24 hours after that; other values leave dto.fecha2 as
	 * sent. Alerts are added to each surgery before grouping.
	 */
	@Override
	public RespuestaGenerica listarCirugiasPorEstatusProgramadas(CirugiaDTO dto, Integer tipoConsulta) throws Exception {

		if(tipoConsulta == 2)
        {
			Date hoy = new Date();
			// The deprecated Date setters work in the JVM's default time zone and leave the
			// current milliseconds in place. Example: a call at 10:15:30.250 on day D gives D
			// 23:59:59.250 for type 2 and D+1 23:59:59.250 for type 3. Across a daylight-saving
			// change the added 86400000 ms can land an hour off.
			hoy.setHours(23);
			hoy.setMinutes(59);
			hoy.setSeconds(59);
            dto.setFecha2(new Timestamp(hoy.getTime()));
        }
        else if(tipoConsulta == 3)
        {
        	Date hoy = new Date();
			hoy.setHours(23);
			hoy.setMinutes(59);
			hoy.setSeconds(59);
            dto.setFecha2(new Timestamp(hoy.getTime() + 86400000L));
        }
		Map<String, Object> informacion = new HashMap<>();
		
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
		
		List<CirugiaDTO> listaProgramadas = cirugiaDAO.listarCirugiasPorEstatus(dto, tipoConsulta, hospital.getHospitalId());
		for(CirugiaDTO item : listaProgramadas)
		{
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol, item.getEventoId()));
		}
		List<CatalogosDTO> quirofanos = cirugiaDAO.listarQuirofanos(hospital.getHospitalId());

		// Groups are built only when both lists are non-empty. Each room id, as a string key, maps
		// to the surgeries whose progQuirofanoId equals it. Example: rooms 4 and 7 with surgeries
		// on 4, 4 and 7 give {"4":[a,b], "7":[c], "quirofanos":[...]}; a surgery on a room missing
		// from the catalog appears in no group.
		if(null != listaProgramadas && !listaProgramadas.isEmpty() && null != quirofanos && !quirofanos.isEmpty())
		{
			for(CatalogosDTO quirofano: quirofanos)
			{
				List<Object> cirugias = new ArrayList<>();
				for(CirugiaDTO item : listaProgramadas)
				{
					// progQuirofanoId must be non-null for every listed surgery, since equals is
					// called on it.
					if(item.getProgQuirofanoId().equals(quirofano.getId())) {
						cirugias.add(item);
					}
				}
				informacion.put(quirofano.getId().toString(), cirugias);
			}
		}

		// The catalog is always added, even when no groups were built.
		informacion.put("quirofanos", quirofanos);
		return new RespuestaGenerica(OK, msjOK, "listaCirugia", informacion);
	}

	/**
	 * Works like listarCirugiasPorEstatus with tipoConsulta fixed at 5.
	 */
	@Override
	public RespuestaGenerica listarProgramadas(CirugiaDTO dto) throws Exception {

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);

		List<CirugiaDTO> lista = cirugiaDAO.listarCirugiasPorEstatus(dto, 5, hospital.getHospitalId());
		for(CirugiaDTO item : lista)
		{
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol, item.getEventoId()));
		}
		return new RespuestaGenerica(OK, msjOK, "listaCirugia", lista);
	}

	/**
	 * Saves prestaciones attached directly to a surgery, with no solicitud and no block check.
	 * Every row is inserted, and the counts are not checked.
	 */
	@Override
	public RespuestaGenerica guardarPrestaciones(List<NCVEDTO> listaDtos) {

		for(NCVEDTO dto: listaDtos) {
          	
              BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
              entidad.setCirugiaId(dto.getCirugiaId());
              // cantidadInt wins when present, so cantidadInt 3 stores 3.0f; the float cantidad is
              // used only when cantidadInt is null.
              if(dto.getCantidadInt()!= null) {entidad.setCantidad(dto.getCantidadInt().floatValue());}else {entidad.setCantidad(dto.getCantidad());}
              
              // prductoPrestacionId goes into the field of the same name here, not into
              // medicamentosMaterialesId as in the CEYE methods below.
              entidad.setPrductoPrestacionId(dto.getPrductoPrestacionId());          
              entidad.setFechaRegistro(new Date());
              entidad.setEstatus(1);
              entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
              
              cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad);

          }
		
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}


	/**
	 * Adds CEYE items to a surgery's current solicitud, using the cirugiaId of the first element
	 * for the whole batch. When the surgery has solicitudes, the first one returned decides: an
	 * estatusId other than 1 rejects the batch with ERROR before any write, otherwise every item
	 * joins it. With no solicitud, solicitud number 1 is created with estatusSolicitud 1 and
	 * receives the items. An empty list returns OK without writing.
	 */
	@Override
	public RespuestaGenerica guardarCEYE(List<NCVEDTO> listaDtos) {

		if(listaDtos.size() > 0)
        {
			List<solicitudDTO> solicitudes = cirugiaDAO.listarSolicitudes(listaDtos.get(0).getCirugiaId());

			if(solicitudes.size()!=0) {

				// estatusId must be non-null, because equals is called on it.
				if(!solicitudes.get(0).getEstatusId().equals(1)) {
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "La lista de prestaciones CEYE de esta cirugía se encuentra bloqueada", "exito", 0);
				}else {
					for(NCVEDTO dto: listaDtos) {
						BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
						entidad.setFechaRegistro(new Date());
						entidad.setEstatus(1);
						entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						if(dto.getCantidadInt()!= null) {entidad.setCantidad(dto.getCantidadInt().floatValue());}else {entidad.setCantidad(dto.getCantidad());}

						// The item id is prductoPrestacionId when set, otherwise
						// medicamentoMaterialId; either one lands in medicamentosMaterialesId.
						if(dto.getPrductoPrestacionId()!=null) {
							entidad.setMedicamentosMaterialesId(dto.getPrductoPrestacionId());
						}else {
							entidad.setMedicamentosMaterialesId(dto.getMedicamentoMaterialId());
						}
						entidad.setCirugiaId(listaDtos.get(0).getCirugiaId());
						entidad.setSolicitudId(solicitudes.get(0).getSolicitudId());
						cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad);
					}
				}

			}else {
				if(solicitudes.size()!=0) {
					if(!solicitudes.get(0).getEstatusId().equals(1)) {
						return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "La lista de prestaciones CEYE de esta cirugía se encuentra bloqueada", "exito", 0);
					}
				}

				BqrSolicitudDTO solicitud= new BqrSolicitudDTO();
				solicitud.setNumSolicitud(1);
				solicitud.setFechaRegistro(new Date());
				solicitud.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				solicitud.setCirugiaId(listaDtos.get(0).getCirugiaId());
				solicitud.setEstatusSolicitud(1);
				// The items below read solicitud.getSolicitudId(), so this insert must set the
				// generated key on the object.
				cirugiaDAOMyBatis.guardarBqrSolicitud(solicitud);

				for(NCVEDTO dto: listaDtos) {
					BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
					entidad.setFechaRegistro(new Date());
					entidad.setEstatus(1);
					entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					if(dto.getCantidadInt()!= null) {entidad.setCantidad(dto.getCantidadInt().floatValue());}else {entidad.setCantidad(dto.getCantidad());}

					if(dto.getPrductoPrestacionId()!=null) {
						entidad.setMedicamentosMaterialesId(dto.getPrductoPrestacionId());
					}else {
						entidad.setMedicamentosMaterialesId(dto.getMedicamentoMaterialId());
					}
					entidad.setCirugiaId(listaDtos.get(0).getCirugiaId());
					entidad.setSolicitudId(solicitud.getSolicitudId());
					cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad);
				}

			}

          	return new RespuestaGenerica(OK, msjOK, "exito", 1);
        }
		
		
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}



	/**
	 * Adds items to the open solicitud of a surgery, or opens a new one. The list must hold at
	 * least one element, whose cirugiaId selects the surgery. A solicitud counts as open when
	 * estatusSolicitud is 1, the value desbloqueoSolicitud restores; if several are open, the last
	 * one in the list wins. Items joined to an existing solicitud carry only solicitudId and no
	 * cirugiaId, and eliminarPrestacion and modificarCantPrestacion resolve such rows through
	 * their solicitud.
	 */
	@Override
	public RespuestaGenerica guardarNuevaSolicitud(List<NCVEDTO> listaDtos) {
		List<solicitudDTO>  solicitudes = cirugiaDAO.listarSolicitudes(listaDtos.get(0).getCirugiaId());
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		Integer idSolicitudAbierta=0;

		for(solicitudDTO dto: solicitudes) {
			if(dto.getEstatusSolicitud()==1) {
				idSolicitudAbierta=dto.getSolicitudId();
			}
		}
		if(idSolicitudAbierta!=0) {

			for(NCVEDTO dto: listaDtos) {
				BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
				entidad.setFechaRegistro(new Date());
				entidad.setEstatus(1);
				entidad.setUsuarioRegistro(usuario);
				if(dto.getCantidadInt()!= null) {entidad.setCantidad(dto.getCantidadInt().floatValue());}else {entidad.setCantidad(dto.getCantidad());}

				if(dto.getPrductoPrestacionId()!=null) {
					entidad.setMedicamentosMaterialesId(dto.getPrductoPrestacionId());
				}else {
					entidad.setMedicamentosMaterialesId(dto.getMedicamentoMaterialId());
				}
				entidad.setSolicitudId(idSolicitudAbierta);
				cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad);
			}
		}
		else {
			BqrSolicitudDTO solicitud= new BqrSolicitudDTO();
			// New solicitudes are numbered after the existing count, whatever their status.
			// Example: two solicitudes, both with estatusSolicitud 5, give numSolicitud 3.
			solicitud.setNumSolicitud(solicitudes.size()+1);
			solicitud.setFechaRegistro(new Date());
			solicitud.setUsuarioRegistro(usuario);
			solicitud.setCirugiaId(listaDtos.get(0).getCirugiaId());
			solicitud.setEstatusSolicitud(1);
			cirugiaDAOMyBatis.guardarBqrSolicitud(solicitud);

			for(NCVEDTO dto: listaDtos) {
				BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
				entidad.setFechaRegistro(new Date());
				entidad.setEstatus(1);
				entidad.setUsuarioRegistro(usuario);
				if(dto.getCantidadInt()!= null) {entidad.setCantidad(dto.getCantidadInt().floatValue());}else {entidad.setCantidad(dto.getCantidad());}

				if(dto.getPrductoPrestacionId()!=null) {
					entidad.setMedicamentosMaterialesId(dto.getPrductoPrestacionId());
				}else {
					entidad.setMedicamentosMaterialesId(dto.getMedicamentoMaterialId());
				}
				entidad.setSolicitudId(solicitud.getSolicitudId());
				cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad);
			}

		}
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}


	/**
	 * Each dto.id is the target solicitudId, and no status check is made on that solicitud.
	 */
	@Override
	public RespuestaGenerica guardarPrestacionesSolicitud(List<NCVEDTO> listaDtos) {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		for(NCVEDTO dto: listaDtos) {
			BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
			entidad.setFechaRegistro(new Date());
			entidad.setEstatus(1);
			entidad.setUsuarioRegistro(usuario);
			if(dto.getCantidadInt()!= null) {entidad.setCantidad(dto.getCantidadInt().floatValue());}else {entidad.setCantidad(dto.getCantidad());}

			if(dto.getPrductoPrestacionId()!=null) {
				entidad.setMedicamentosMaterialesId(dto.getPrductoPrestacionId());
			}else {
				entidad.setMedicamentosMaterialesId(dto.getMedicamentoMaterialId());
			}
			entidad.setSolicitudId(dto.getId());
			cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad);
		}

		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}


	/**
	 * One extra listarPrestacionesCEYE query per solicitud fills its prescripciones.
	 */
	@Override
	public RespuestaGenerica listarSolicitudes(CirugiaDTO dto) {
		List<solicitudDTO> listaSolicitudes = cirugiaDAO.listarSolicitudes(dto.getCirugiaId());
		for(solicitudDTO solicitud: listaSolicitudes) {
			solicitud.setPrescripciones(cirugiaDAO.listarPrestacionesCEYE(dto.getCirugiaId(), solicitud.getSolicitudId()));
		}
		return new RespuestaGenerica(OK, msjOK, "listaSolicitudes", listaSolicitudes);
	}

	/**
	 * Expands a kit into its prestaciones with listarKitPrestacion, stamps the surgery on each and
	 * hands them to guardarCEYE. The block check here repeats the one guardarCEYE makes, so a
	 * blocked list is refused before the kit rows are used. The response of guardarCEYE is ignored
	 * and OK is returned. An empty kit writes nothing, and a non-empty kit for a surgery with no
	 * solicitud opens solicitud 1.
	 */
	@Override
	public RespuestaGenerica guardarKit(NCVEDTO dto) {
		List<NCVEDTO> lista = cirugiaDAOMyBatis.listarKitPrestacion(dto);
		List<NCVEDTO> listaC= new ArrayList<NCVEDTO>();
		List<solicitudDTO> solicitudes = cirugiaDAO.listarSolicitudes(dto.getCirugiaId());
		if(solicitudes!=null) {
			if(solicitudes.size()!=0) {
				if(!solicitudes.get(0).getEstatusId().equals(1)) {
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "La lista de prestaciones CEYE de esta cirugía se encuentra bloqueada", "exito", 0);
				}

			}
		}
		for(NCVEDTO obj:lista) {
			obj.setCirugiaId(dto.getCirugiaId());
			listaC.add(obj);
		}

		guardarCEYE(listaC);
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}


	/**
	 * Each kit item gets its id set to the target solicitud, because guardarPrestacionesSolicitud
	 * takes the solicitudId from dto.getId().
	 */
	@Override
	public RespuestaGenerica guardarKitsolicitud(NCVEDTO dto) {
		List<NCVEDTO> lista = cirugiaDAOMyBatis.listarKitPrestacion(dto);
		List<NCVEDTO> listaC= new ArrayList<NCVEDTO>();
		for(NCVEDTO obj:lista) {
			obj.setId(dto.getId());
			listaC.add(obj);
		}

		guardarPrestacionesSolicitud(listaC);

		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}


	/**
	 * Deletes a prestación unless its surgery's CEYE list is blocked. The surgery is taken from
	 * the row's cirugiaId or, for rows saved with only a solicitudId, from that solicitud. As in
	 * guardarCEYE, only the first solicitud of the surgery decides, by its estatusId.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacion(NCVEDTO dto) {
		BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getId());
		List<solicitudDTO> solicitudes=null;
		if(entidad.getCirugiaId()!=null) {
			solicitudes = cirugiaDAO.listarSolicitudes(entidad.getCirugiaId());
		}
		else {
			BqrSolicitudDTO solicitudCeye= cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(entidad.getSolicitudId());
			solicitudes = cirugiaDAO.listarSolicitudes(solicitudCeye.getCirugiaId());
		}
		if(solicitudes!=null) {
			if(solicitudes.size()!=0) {
				if(!solicitudes.get(0).getEstatusId().equals(1)) {
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "La lista de prestaciones CEYE de esta cirugía se encuentra bloqueada", "exito", 0);
				}
			}
		}
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrCirugiaPrestacion(entidad));
	}


	/**
	 * Deletes by cirugiaPrestacionId without any block check; eliminarPrestacionFicha below does
	 * the same by id.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionCEYE(NCVEDTO dto) {
		BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getCirugiaPrestacionId());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrCirugiaPrestacion(entidad));
	}

	@Override
	public RespuestaGenerica eliminarPrestacionFicha(NCVEDTO dto) {
		BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getId());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrCirugiaPrestacion(entidad));
	}


	/**
	 * Replaces the cantidad after the same block check as eliminarPrestacion. The ternary resolves
	 * the surgery through the solicitud when the row has no cirugiaId.
	 */
	@Override
	public RespuestaGenerica modificarCantPrestacion(NCVEDTO dto) {
		BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getId());
		List<solicitudDTO> solicitudes = cirugiaDAO.listarSolicitudes(entidad.getCirugiaId()!=null ? entidad.getCirugiaId() : cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(entidad.getSolicitudId()).getCirugiaId());
		if(solicitudes!=null) {
			if(solicitudes.size()!=0) {
				if(!solicitudes.get(0).getEstatusId().equals(1)) {
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "La lista de prestaciones CEYE de esta cirugía se encuentra bloqueada", "exito", 0);
				}
			}
		}
		entidad.setCantidad(dto.getCantidad());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaPrestacion(entidad));
	}

	/**
	 * Subtracts from the stored cantidad the number of event prestaciones already linked to it.
	 * Example: cantidad 5.0 with 2 links becomes 3.0, while 4.7 is first truncated to 4 and
	 * becomes 2.0. The subtraction works on the stored value, so each call with the same links
	 * lowers it again: 5, then 3, then 1.
	 */
	@Override
	public RespuestaGenerica modificarPrestacion(NCVEDTO dto) {
		BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getCirugiaPrestacionId());
		List<NCVEDTO> cantidadCPE = cirugiaDAO.listarPrestacionesBycirugiaPrestacion(dto.getCirugiaPrestacionId());
		int diferencia;
		diferencia=entidad.getCantidad().intValue()-cantidadCPE.size();
		entidad.setCantidad(Float.valueOf(diferencia));
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaPrestacion(entidad));
	}


	/**
	 * progAnestesiaId from the dto fills progTipoAnestesiaId on the row; the other three fields
	 * map by name.
	 */
	@Override
	public RespuestaGenerica guardarDatosGenerales(CirugiaDTO dto) {
		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
		entidad.setProgObservaciones(dto.getProgObservaciones());
		entidad.setProgSangre(dto.getProgSangre());
		entidad.setProgTipoAnestesiaId(dto.getProgAnestesiaId());
		entidad.setProgPrioridadId(dto.getProgPrioridadId());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaD(entidad));
	}

	/**
	 * Reschedules a surgery: it sets the new duration, start and room, resets pacEstatus and
	 * writes a patient-location entry when there is an event. It then sets every existing agenda
	 * to estatus 1 and creates a new agenda through guardarAgenda. Failures before the agenda step
	 * throw and roll back; the agenda result is only reported, as the estatus inside an OK
	 * response.
	 */
	@Override
	public RespuestaGenerica guardarDatosCupo(CirugiaDTO dto) {

		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
		// obtenerEventoById is called even when the surgery has no event; its result is only read
		// when eventoId is non-null.
		PacEventoDTO eventoActual = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());
		
		entidad.setProgDuracion(dto.getProgDuracion());
		entidad.setProgFechaHora(dto.getProgFecha());
		entidad.setProgQuirofanoId(dto.getProgQuirofanoId());
		
		// pacEstatus goes to 2 for an event of type 7 or for no event, and to 1 for any other
		// event type; the arrival time is cleared in every case.
		if(entidad.getEventoId()!=null) {
			if(eventoActual.getTipoEventoId() == 7) {
				entidad.setPacEstatus(2);
				entidad.setPacFechaHoraLlegada(null);
			}
			else {
				entidad.setPacEstatus(1);
				entidad.setPacFechaHoraLlegada(null);
			}

		}
		else{
		entidad.setPacEstatus(2);
		entidad.setPacFechaHoraLlegada(null);
		}
		entidad.setPacFechaHoraLlegada(null);
		
		if(entidad.getEventoId() != null) {
			PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());
			// Later checks overwrite earlier ones, so the precedence is earUrg, then earBqr, then
			// consultorio, then cama; with none set, the entry keeps type 6 and a null agent.
			// Example: a current location with both camaId and earBqrId set records type 5 with
			// the earBqrId.
			BitacoraUbicacionEventoDTO ubicacionEvento = cirugiaDAOMyBatis.obtenerUbicacionActualEvento(evento.getEventoId());
			BitacoraUbicacionPacienteDTO bitacora = new BitacoraUbicacionPacienteDTO();
			bitacora.setAgenteId(null);
			bitacora.setTipoAgenteUbicacionId(6);
			
			if(ubicacionEvento.getCamaId()!=null) {bitacora.setAgenteId(ubicacionEvento.getCamaId());bitacora.setTipoAgenteUbicacionId(2);}
			if(ubicacionEvento.getConsultorioId()!=null) {bitacora.setAgenteId(ubicacionEvento.getConsultorioId()); bitacora.setTipoAgenteUbicacionId(1);}
			if(ubicacionEvento.getEarBqrId()!=null) {bitacora.setAgenteId(ubicacionEvento.getEarBqrId());bitacora.setTipoAgenteUbicacionId(5);}
			if(ubicacionEvento.getEarUrgId()!=null) {bitacora.setAgenteId(ubicacionEvento.getEarUrgId());bitacora.setTipoAgenteUbicacionId(4);}
			
			bitacora.setFechaRegistro(new Date());
			bitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			bitacora.setPacienteId(evento.getPacienteId());
			bitacora.setEventoId(evento.getEventoId());
			
			if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacora) != 1) {
				throw new RuntimeException("Error al actualizar la cirugía");
			}
		}
		
		if(cirugiaDAOMyBatis.actualizarBqrCirugiaD(entidad) == 1) {

			// Se ANULAN las agendas de la cirugia
            QuirofanoDTO quirofanoDTO = new QuirofanoDTO();
            quirofanoDTO.setCirugiaId(dto.getCirugiaId());
            List<QuirofanoDTO> listaQuir = cirugiaDAO.obtenerAgendasPorCirugia(quirofanoDTO);
            if(null != listaQuir && !listaQuir.isEmpty())
            {
            	for(QuirofanoDTO item : listaQuir)
            	{
                    BqrAgendaQuirofanoDTO entidadQuir = cirugiaDAOMyBatis.obtenerAgendasPorCirugia1(item.getAgendaQuirofanoId());
                    entidadQuir.setEstatus(1);
                    // The update count is not checked here.
                    cirugiaDAOMyBatis.actualizarBqrAgendaQuirofano(entidadQuir);
            	}
            }

			QuirofanoDTO agenda= new QuirofanoDTO();
			
			agenda.setCirugiaId(dto.getCirugiaId());
			agenda.setQuirofanoId(dto.getProgQuirofanoId());
			agenda.setFechaInicio(dto.getProgFecha());
			// The end time is the start plus progDuracion minutes. Example: 09:00 with 90 gives
			// 10:30. The product uses int arithmetic, so durations above 35791 minutes overflow.
			Date fecha= new Date(dto.getProgFecha().getTime()+(60000*dto.getProgDuracion()));
			agenda.setFechaFin(fecha);

			// An ERROR from guardarAgenda, such as a clash with another surgery, arrives as the
			// informacion of an OK response, and the surgery update and cancelled agendas stay
			// written.
			return new RespuestaGenerica(OK, msjOK, "exito", guardarAgenda(agenda).getEstatus());
		}
		else {
			throw new RuntimeException("Error al actualizar la entidad");
		}

	}


	/**
	 * Lists the agendas for the day of dto.fechaInicio. fechaInicio is changed in place to
	 * 00:00:00, and fechaFin is set to a copy at 23:59:59; the copy is taken first so it keeps the
	 * original day. Milliseconds are not cleared. Example: 14:30:12.500 gives 00:00:00.500 to
	 * 23:59:59.500 of the same day.
	 */
	@Override
	public RespuestaGenerica obtenerAgendaQuirofano(QuirofanoDTO dto) {

		Date temp = new Date(dto.getFechaInicio().getTime());
		
		dto.getFechaInicio().setHours(0);
		dto.getFechaInicio().setMinutes(0);
		dto.getFechaInicio().setSeconds(0);
		temp.setHours(23);
		temp.setMinutes(59);
		temp.setSeconds(59);
        
        dto.setFechaFin(temp);

		return new RespuestaGenerica(OK, msjOK, "listaAgendaQuirofano", cirugiaDAO.obtenerAgendaQuirofano(dto,0));
	}


	/**
	 * Cancels one agenda by setting estatus 1 and recording the user, date and motive; a count
	 * other than 1 returns ERROR.
	 */
	@Override
	public RespuestaGenerica anularAgenda(QuirofanoDTO dto) {
		BqrAgendaQuirofanoDTO agenda= cirugiaDAOMyBatis.obtenerAgendasPorCirugia1(dto.getAgendaQuirofanoId());
		agenda.setEstatus(1);
		agenda.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
		agenda.setFechaAnulacion(new Date());
		agenda.setMotivoAnulacionId(dto.getMotivoAnulacionId());
		
		if(cirugiaDAOMyBatis.actualizarAgendaQuirofano(agenda) == 1) {
			return new RespuestaGenerica(OK, msjOK);
		}
		else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar anular");
		}
	}


	/**
	 * Creates an agenda unless the range clashes with another surgery. With flag 0, the agendas
	 * the query returns for the range can include those of this same surgery, so those are dropped
	 * first; any remaining row rejects the request. The new agenda gets estatus 0.
	 */
	@Override
	public RespuestaGenerica guardarAgenda(QuirofanoDTO dto) {

		List<QuirofanoDTO> lista=cirugiaDAO.obtenerAgendaQuirofano(dto,0);
		List<QuirofanoDTO> listaTemp= new ArrayList<>();

		// The backward walk does not matter, because only the size of listaTemp is used.
		for(int i=lista.size()-1;i>=0;i--){
			// getCirugiaId of each returned agenda must be non-null, because equals is called on
			// it.
			if(!lista.get(i).getCirugiaId().equals(dto.getCirugiaId())) {
				listaTemp.add(lista.get(i));
			}
		}

		if(listaTemp.size()==0) {

			BqrAgendaQuirofanoDTO agenda=new BqrAgendaQuirofanoDTO();
			agenda.setCirugiaId(dto.getCirugiaId());
			agenda.setQuirofanoId(dto.getQuirofanoId());
			// Seconds are cut from the caller's Date objects in place, and only after the clash
			// query, so that query saw the original seconds; milliseconds are kept.
			dto.getFechaInicio().setSeconds(0);
			dto.getFechaFin().setSeconds(0);
			agenda.setFechaInicio(dto.getFechaInicio());
			agenda.setFechaFin(dto.getFechaFin());
			agenda.setEstatus(0);
			agenda.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			agenda.setFechaRegistro(new Date());
			if(cirugiaDAOMyBatis.guardarBqrAgendaQuirofano(agenda) == 1) {
				return new RespuestaGenerica(OK, msjOK);
			}
			else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}

		}else { return new RespuestaGenerica(ERROR, "La fecha asignada coincide con otra para el mismo quirófano"); }
	}


	/**
	 * Moves an existing agenda to a new room and range. The row's registration user and date are
	 * overwritten with the current ones and its estatus is reset to 0; unlike in guardarAgenda,
	 * the seconds are not cut.
	 */
	@Override
	public RespuestaGenerica modificarAgenda(QuirofanoDTO dto) {
		BqrAgendaQuirofanoDTO agenda = cirugiaDAOMyBatis.obtenerAgendasPorCirugia1(dto.getAgendaQuirofanoId());		
		
		// The query flag 1 is used here, unlike 0 in guardarAgenda: it leaves this agenda itself
		// out, so any row returned is a clash and the agenda is moved only when there is none.
		List<QuirofanoDTO> lista = cirugiaDAO.obtenerAgendaQuirofano(dto,1);
		
		if(null == lista || lista.isEmpty())
		{
			agenda.setQuirofanoId(dto.getQuirofanoId());
			agenda.setFechaInicio(dto.getFechaInicio());
			agenda.setFechaFin(dto.getFechaFin());
			agenda.setEstatus(0);
			agenda.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			agenda.setFechaRegistro(new Date());
	
			if(cirugiaDAOMyBatis.actualizarAgendaQuirofano(agenda) == 1) {
				return new RespuestaGenerica(OK, msjOK);
			}
			else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}
		}
		else {
			return new RespuestaGenerica(ERROR, "La fecha asignada coincide con otra para el mismo quirófano");
		}
		
	}

	
	@Override
	public RespuestaGenerica obtenerEquipo(CirugiaDTO dto) {

		return new RespuestaGenerica(OK, msjOK, "listaEquipo", cirugiaDAO.obtenerEquipo(dto));
	}


	/**
	 * Loads the staff row and deletes it; the count is returned as exito.
	 */
	@Override
	public RespuestaGenerica eliminarPersonal(PersonalCirugiaDTO dto) {
		BqrCirugiaPersonalDTO entidad=cirugiaDAOMyBatis.obtenerBqrPersonal(dto.getCirugiaPersonalId());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrPersonal(entidad));
	}

	/**
	 * Inserts one staff row for a surgery and returns the insert count; guardarCirugia uses it for
	 * the requesting surgeon.
	 */
	@Override
	public RespuestaGenerica guardarPersonal(PersonalCirugiaDTO dto) {
		BqrCirugiaPersonalDTO entidad= new BqrCirugiaPersonalDTO();
		entidad.setCirugiaId(dto.getCirugiaId());
		entidad.setHospitalId(dto.getHospitalId());
		entidad.setServEspId(dto.getServEspecialidadId());
		entidad.setPersonalId(dto.getPersonalId());
		entidad.setFechaRegistro(new Date());
		entidad.setRolId(dto.getRolId());
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.guardarBqrCirugiaPersonal(entidad));
	}


	/**
	 * cirugiaId and usuarioRegistro stay as stored, every other field is replaced and
	 * fechaRegistro is reset to now.
	 */
	@Override
	public RespuestaGenerica modicficarPersonal(PersonalCirugiaDTO dto) {
		BqrCirugiaPersonalDTO entidad=cirugiaDAOMyBatis.obtenerBqrPersonal(dto.getCirugiaPersonalId());
		entidad.setHospitalId(dto.getHospitalId());
		entidad.setServEspId(dto.getServEspecialidadId());
		entidad.setPersonalId(dto.getPersonalId());
		entidad.setFechaRegistro(new Date());
		entidad.setRolId(dto.getRolId());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaPersonal(entidad));
	}


	/**
	 * Builds the programmed-appointment view: the surgery row, plus diagnoses, procedures,
	 * prestaciones and team taken from the matching methods of this class, plus the current user's
	 * full name as "Creador". Each section holds the informacion of that method's response.
	 */
	@Override
	public RespuestaGenerica obtenerCitaProgramada(CirugiaDTO dto) {

		Map<String, Object> informacion = new HashMap<>();

		int personalId= profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
		// obtenerPersonal is queried again for each name part, up to four times for the same id.
		// The parts are joined with single spaces, which leaves a trailing space when materno is
		// null: nombre N, paterno P and no materno give "N P ".
		String nombreCreador = cirugiaDAOMyBatis.obtenerPersonal(personalId).getNombre()+' '+cirugiaDAOMyBatis.obtenerPersonal(personalId).getPaterno()+' ';
		
		if(cirugiaDAOMyBatis.obtenerPersonal(personalId).getMaterno()!=null) {
			nombreCreador+=cirugiaDAOMyBatis.obtenerPersonal(personalId).getMaterno();
		}
		
		// cirugiaPorId receives the whole dto, not just the id.
		informacion.put("cirugia", cirugiaDAOMyBatis.cirugiaPorId(dto));
		informacion.put("diagnosticos", listarDiagnosticosCVE(dto).getInformacion());
        informacion.put("procedimientos", listarProcedimientosCVE(dto).getInformacion());
        informacion.put("prestaciones", listarPrestaciones(dto).getInformacion());
        informacion.put("equipo", obtenerEquipo(dto).getInformacion());
        informacion.put("Creador", nombreCreador);

		return new RespuestaGenerica(OK, msjOK, informacion);
	}


	/**
	 * Sets estatusSolicitud 2. When that update touches one row, every agenda of the solicitud's
	 * surgery is also set to estatus 1. The response is exito 1 either way.
	 */
	@Override
	public RespuestaGenerica anularSolicitud(solicitudDTO dto) {
		BqrSolicitudDTO solicitud=cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(dto.getSolicitudId());
		solicitud.setEstatusSolicitud(2);
		if(cirugiaDAOMyBatis.actualizarBqrSolicitud(solicitud) == 1) {
			 // Se ANULAN las agendas de la cirugia
            QuirofanoDTO quirofanoDTO = new QuirofanoDTO();
            quirofanoDTO.setCirugiaId(solicitud.getCirugiaId());
            List<QuirofanoDTO> listaQuir = cirugiaDAO.obtenerAgendasPorCirugia(quirofanoDTO);
            if(null != listaQuir && !listaQuir.isEmpty())
            {
            	for(QuirofanoDTO item : listaQuir)
            	{
                    BqrAgendaQuirofanoDTO entidadQuir = cirugiaDAOMyBatis.obtenerAgendasPorCirugia1(item.getAgendaQuirofanoId());
                    entidadQuir.setEstatus(1);
                    cirugiaDAOMyBatis.actualizarAgendaQuirofano(entidadQuir);
            	}
            }
		}

		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	/**
	 * Sets estatusSolicitud 3, so guardarNuevaSolicitud no longer picks this solicitud as open.
	 */
	@Override
	public RespuestaGenerica bloqueoSolicitud(solicitudDTO dto) {

		BqrSolicitudDTO solicitud=cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(dto.getSolicitudId());
		solicitud.setEstatusSolicitud(3);
		
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrSolicitud(solicitud));
	}

	/**
	 * Sets estatusSolicitud back to 1, which guardarNuevaSolicitud treats as open again.
	 */
	@Override
	public RespuestaGenerica desbloqueoSolicitud(solicitudDTO dto) {
		BqrSolicitudDTO solicitud=cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(dto.getSolicitudId());
		solicitud.setEstatusSolicitud(1);
		
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrSolicitud(solicitud));
	}


	/**
	 * Records delivered quantities: each dto.id is a prestación whose cantidadEntrega is set. The
	 * solicitud named by the first element's idpp then gets estatusSolicitud 4 with the delivery
	 * user and date. An empty list throws at get(0) after the loop, with nothing written.
	 */
	@Override
	public RespuestaGenerica entregarSolicitud(List<NCVEDTO> listaDtos) {

	    for (NCVEDTO dto : listaDtos) {
            BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getId());
            entidad.setCantidadEntrega(dto.getCantidadEntrega());
	    	cirugiaDAOMyBatis.actualizarBqrCirugiaPrestacion(entidad);
	    }

        BqrSolicitudDTO solicitud=cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(listaDtos.get(0).getIdpp());
        solicitud.setUsuarioEntrega(SecurityContextHolder.getContext().getAuthentication().getName());
        solicitud.setFechaEntrega(new Date());
        solicitud.setEstatusSolicitud(4);
	    
	    return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrSolicitud(solicitud));
	}
	
	
	/**
	 * Records returns and charges what was used. For each prestación the returned quantity is
	 * stored. Then one PAC_EVENTO_PRESTACION of cantidad 1 is created for each used unit
	 * (delivered minus returned), on the surgery's event with the programmed room as actor, each
	 * with its BQR_CIRUGIA_PRESTACION_EVENTO link. Example: delivered 5 and returned 2 gives 3
	 * pairs, while returned 5 or more gives none. The solicitud finally gets estatusSolicitud 5,
	 * and revertirSeparacionCuentas deletes pairs of these two kinds.
	 */
	@Override
	public RespuestaGenerica devolucionSolicitud(List<NCVEDTO> listaDtos) {
		// The first element's idpp names the solicitud for the whole list, so the list must not be
		// empty.
		BqrSolicitudDTO solicitud=cirugiaDAOMyBatis.obtenerBqrSolicitudCeye(listaDtos.get(0).getIdpp());
		
		for (NCVEDTO dto : listaDtos)
		{
			BqrCirugiaPrestacionDTO entidad = cirugiaDAOMyBatis.obtenerBqrCirugiaPrestacion(dto.getId());
			// Rows with cantidad 0 and no solicitud, such as the ones guardarAdminMedicamentos
			// creates, are skipped entirely.
			if(entidad.getCantidad() == 0f && entidad.getSolicitudId() == null)
			{
				continue;
			}
			entidad.setCantidadDevuelta(dto.getCantidadDevuelta());
	    	cirugiaDAOMyBatis.actualizarBqrCirugiaPrestacion(entidad);
	    	// A null cantidadEntrega counts as 0 only for the loop below; the row was already
	    	// updated with the null, so nothing used is charged.
	    	if(entidad.getCantidadEntrega() == null)
	    	{
	    		entidad.setCantidadEntrega(0);
	    	}
	    	// dto.getCantidadDevuelta() must be non-null here. The surgery is reloaded once per
	    	// unit inside the loop.
	    	for(int j = 0; j < entidad.getCantidadEntrega() - dto.getCantidadDevuelta(); j++)
	    	{
	    		// Agregar a la tabla PAC_EVENTO_PRESTACION
	    		BqrCirugiaDTO cirugia = cirugiaDAOMyBatis.obtenerCirugiaById(solicitud.getCirugiaId());
	    		PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
	    		eventoPrestacion.setCantidad(1f);
	    		eventoPrestacion.setPrductoPrestacionId(entidad.getMedicamentosMaterialesId());
	    		eventoPrestacion.setEventoId(cirugia.getEventoId());
	    		eventoPrestacion.setFechaCarga(new Date());
	    		eventoPrestacion.setFechaRegistro(new Date());
	    		eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
	    		eventoPrestacion.setPrestacionDefault(0);
	    		eventoPrestacion.setTipoAgenteUbicacionId(5);
	    		eventoPrestacion.setActorId(cirugia.getProgQuirofanoId());
	    		cirugiaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion);
	    		
	    		// Agregar a la tabla BQR_CIRUGIA_PRESTACION_EVENTO
	    		BqrCirugiaPrestacionEventoDTO cirugiaPrestacionEvento = new BqrCirugiaPrestacionEventoDTO();
	    		cirugiaPrestacionEvento.setCirugiaPrestacionId(entidad.getCirugiaPrestacionId());
	    		// The event prestación's id is read right after its insert, so that insert must
	    		// set the generated key.
	    		cirugiaPrestacionEvento.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
	    		cirugiaPrestacionEvento.setFechaRegistro(new Date());
	    		cirugiaPrestacionEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
	    		cirugiaDAOMyBatis.guardarBqrCirugiaPrestacionEvento(cirugiaPrestacionEvento);
	    	}
    	}
		
        solicitud.setUsuarioDevolucion(SecurityContextHolder.getContext().getAuthentication().getName());
        solicitud.setFechaDevolucion(new Date());
        solicitud.setEstatusSolicitud(5);
		cirugiaDAOMyBatis.actualizarBqrSolicitud(solicitud);
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}


	/**
	 * Returns the surgery's prestaciones with cantidadCPE set to the count of event prestaciones
	 * linked to each, the same count modificarPrestacion subtracts. It also returns the CEYE items
	 * and both lists joined as "prestacionesCompletas". One count query runs per prestación.
	 */
	@Override
	public RespuestaGenerica listarPrestacionesPorTipo(CirugiaDTO dto) {
		Map<String, Object> informacion = new HashMap<>();

		List<NCVEDTO> prestaciones =cirugiaDAO.listarPrestaciones(dto, true);
		
		for(NCVEDTO prestacion: prestaciones) {
			List<NCVEDTO> cantidadCPE = cirugiaDAO.listarPrestacionesBycirugiaPrestacion(prestacion.getId());
			prestacion.setCantidadCPE(cantidadCPE.size());
		}
		
		List<NCVEDTO> ceye =cirugiaDAO.listarPrestacionesCEYE(dto.getCirugiaId(), null);
		List<Object> lista= new ArrayList<Object>();
		lista.addAll(prestaciones);
		lista.addAll(ceye);
		
		informacion.put("ceye", ceye);
		informacion.put("prestaciones", prestaciones);
		informacion.put("prestacionesCompletas", lista);

		return new RespuestaGenerica(OK, msjOK, informacion);
	}


	/**
	 * Programs a requested surgery: it copies the programming data and sets estatus 2 and
	 * pacEstatus. A surgery without an event first gets a new episode and event of type 7, with
	 * folios from the hospital's sequences. It also gets location entries for the patient and the
	 * event in the programmed room, and the new event is linked to the surgery. When the patient
	 * has no expediente in that hospital, a new expediente with the default private insurer is
	 * created as well. Each failed step throws, rolling back the writes of this call.
	 */
	@Override
	public RespuestaGenerica finalizarCirugia(CirugiaDTO dto) {
		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
		// pacEvento starts empty. It takes the existing event's type here, or becomes the new
		// event below, and its tipoEventoId chooses pacEstatus at the end.
		PacEventoDTO eventoActual = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());
		PacEventoDTO pacEvento = new PacEventoDTO();
		if(eventoActual!=null) {
			pacEvento.setTipoEventoId(eventoActual.getTipoEventoId());	
		}
		if(entidad.getEventoId()==null) {

			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);

			String folioEps=foliadorService.obtenSecuencia(1, hospital.getHospitalId());

			// A null folio ends the call with an exception before the episode is written.
			if(folioEps == null) {throw new RuntimeException("Error al generar la secuencia");}

			PacEpisodioDTO episodio = new PacEpisodioDTO();
			episodio.setNoEpisodio(folioEps);
			episodio.setPacienteId(dto.getPacienteId());
			episodio.setTipoEpisodioId(7);
			episodio.setHospitalId(hospital.getHospitalId());
			episodio.setFechaApertura(new Date());
			episodio.setFechaRegistro(new Date());
			episodio.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

			if(cirugiaDAOMyBatis.guardarPacEpisodio(episodio) == 1) {

				// Obtiene folio del evento
				String folioEvn=foliadorService.obtenSecuencia(2, hospital.getHospitalId());

				if(folioEvn == null) {throw new RuntimeException("Error al generar la secuencia");}

			
				pacEvento.setNoEvento(folioEvn);
				pacEvento.setTipoEventoId(7);
				pacEvento.setFechaApertura(new Date());
				// The episode id is read right after its insert, so guardarPacEpisodio must set
				// the generated key.
				pacEvento.setEpisodioId(episodio.getEpisodioId());
				pacEvento.setPacienteId(dto.getPacienteId());
				pacEvento.setPersonalId(dto.getProfEvento());
				pacEvento.setHospitalId(hospital.getHospitalId());
				pacEvento.setServEspecialidadId(dto.getServEvento());
				pacEvento.setEarBqrId(dto.getProgQuirofanoId());

				if(cirugiaDAOMyBatis.guardarPacEvento(pacEvento) != 1 ) { throw new RuntimeException("Error al registrar evento"); }

			}else {throw new RuntimeException("Error al guardar el episodio");}

			BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
			BitacoraUbicacionEventoDTO bitacoraEvento= new  BitacoraUbicacionEventoDTO();
			bitacoraPaciente.setTipoAgenteUbicacionId(5);
			// The agent is the programmed room, copied into the event's earBqrId above, with
			// location type 5.
			bitacoraPaciente.setAgenteId(pacEvento.getEarBqrId());
			bitacoraPaciente.setFechaRegistro(new Date());			
			bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			bitacoraPaciente.setPacienteId(dto.getPacienteId());
			bitacoraPaciente.setEventoId(pacEvento.getEventoId());

			if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente)!=1) {
				throw new RuntimeException("Error al guardar la ubicación del paciente");
			}

			bitacoraEvento.setEventoId(pacEvento.getEventoId());
			bitacoraEvento.setPersonalId(dto.getProfEvento());
			bitacoraEvento.setServEspecialidadId(dto.getServEvento());
			bitacoraEvento.setEarBqrId(pacEvento.getEarBqrId());
			bitacoraEvento.setFechaRegistro(new Date());
			bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

			if(cirugiaDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento) != 1) {
				throw new RuntimeException("Error al guardar ubicación del evento");
			}

			// Setting eventoId here makes the final pacEstatus check take the event branch; with
			// tipoEventoId 7, the surgery gets pacEstatus 2.
			entidad.setEventoId(pacEvento.getEventoId());

			if(cirugiaDAOMyBatis.actualizarBqrCirugia(entidad) != 1) {
				throw new RuntimeException("Error al actualizar la cirugía");
			}
			// The expediente and insurer rows are created only when the patient has no expediente
			// in this hospital. They use folio sequence 4 and the hospital's default expediente
			// type, which must exist.
			if(!cirugiaDAO.existeExpediente(pacEvento.getHospitalId(), pacEvento.getPacienteId()))
			{
				String folioExp = foliadorService.obtenSecuencia(4, pacEvento.getHospitalId());
				if(folioExp == null) {throw new RuntimeException("Error al generar la secuencia");}

				CatTipoExpedienteDTO tipoExpediente = pacienteDAO.obtenerTipoExpedienteDefaultMybatis();
				if(tipoExpediente == null) {throw new RuntimeException("El hospital no cuenta con un tipo de expediente predeterminado.");}

				PacExpedienteDTO expediente = PacExpedienteDTO.NuevoExpediente(pacEvento.getPacienteId(), folioExp,tipoExpediente.getTipoExpedienteId(), pacEvento.getServEspecialidadId(), 1, 1, pacEvento.getHospitalId());

				if(cirugiaDAOMyBatis.guardarPacExpediente(expediente) != 1) {
					throw new RuntimeException("Ocurrió un error al programar cirugia.");
				}

				CatCoaseguroDTO coaseguro = cirugiaDAOMyBatis.obtenerCatCoaseguradora();
				// The insurer row uses the coaseguro catalog entry, 0, and the hospital's default
				// private-insurer agreement; both lookups must return a row.
				PacAseguradoraDTO asegParticular = PacAseguradoraDTO.AseguradoraParticular(pacEvento.getPacienteId(), coaseguro.getCoaseguroId(),0, pacAseguradoraDAO.obtenerConvenioDefaultAseguradoraParticularMyBatis(pacEvento.getHospitalId()).getConvenioAseguradoraId());
				if(cirugiaDAOMyBatis.guardarPacAseguradora(asegParticular) != 1)
				{
					throw new RuntimeException("Error al guardar ingreso a hospitalización.");
				}
			}
		}


		// The programming hospital is the requesting one; room, date, duration and the clinical
		// fields come from the dto.
		entidad.setProgHospitalId(entidad.getSolHospitalId());
		entidad.setProgQuirofanoId(dto.getProgQuirofanoId());
		entidad.setProgFechaHora(dto.getFechaProgramada());
		entidad.setProgDuracion(dto.getProgDuracion());
		entidad.setProgObservaciones(dto.getProgObservaciones());
		entidad.setProgSangre(dto.getProgSangre());
		entidad.setProgTipoAnestesiaId(dto.getProgAnestesiaId());
		entidad.setProgPrioridadId(dto.getProgPrioridadId());
		entidad.setEstatus(2);

		// Example: an existing event of type 3 gives pacEstatus 1, while an event of type 7,
		// including one just created, gives 2; the arrival time is cleared either way.
		if(entidad.getEventoId()!=null) {
			if(pacEvento.getTipoEventoId() == 7) {
				entidad.setPacEstatus(2);
				entidad.setPacFechaHoraLlegada(null);
			}
			else {
				entidad.setPacEstatus(1);
				entidad.setPacFechaHoraLlegada(null);
			}

		}
		else{
			entidad.setPacEstatus(2);
			entidad.setPacFechaHoraLlegada(null);
		}
		
		if(cirugiaDAOMyBatis.actualizarBqrCirugiaD(entidad) == 1){
			return new RespuestaGenerica(OK, msjOK, "exito", 1);
		}

		throw new RuntimeException("Error al actualizar la cirugía");

	}


	/**
	 * Moves a programmed surgery through its patient states by the code in bandera, matching
	 * bandera, pacEstatus and estatus together. Code 2 sends pacEstatus 1 to 2, 1 sends 2 back to
	 * 1, and 3 returns an arrived patient (3) to 2 or 1. Code 0 advances pacEstatus 2 to 3
	 * (arrival), then estatus 2 to 4 with room estatusId 2, then estatus 4 to 5 with pacEstatus 4
	 * and the room blocked. Any other combination changes nothing, but the row is still written
	 * and OK is returned.
	 */
	@Override
	public RespuestaGenerica cambiarEstatus(CirugiaDTO dto, Integer bandera) {

		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());

		// pacEstatus and estatus must be non-null, because equals is called on both.
		if(bandera == 2 && (entidad.getPacEstatus().equals(1)) && entidad.getEstatus().equals(2)) {
			entidad.setPacEstatus(2);
		}
		else if(bandera == 1 && (entidad.getPacEstatus().equals(2)) && entidad.getEstatus().equals(2)) {
				entidad.setPacEstatus(1);
		}
		else if( bandera == 3 && (entidad.getPacEstatus().equals(3)) && entidad.getEstatus().equals(2)) {
			
			PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());
			
			// Type 7 events go back to pacEstatus 2 and all others to 1, the same rule used when
			// programming. Only non-type-7 events get a location entry back to the event's current
			// place.
			if(evento.getTipoEventoId() == 7) {
				entidad.setPacEstatus(2);
				entidad.setPacFechaHoraLlegada(null);
			}
			else {
				entidad.setPacEstatus(1);
				entidad.setPacFechaHoraLlegada(null);
			}
			if(evento.getTipoEventoId() != 7) {

				BitacoraUbicacionEventoDTO ubicacionEvento = cirugiaDAOMyBatis.obtenerUbicacionActualEvento(evento.getEventoId());
				BitacoraUbicacionPacienteDTO bitacora = new BitacoraUbicacionPacienteDTO();
				
				// Uses the same precedence as guardarDatosCupo (earUrg over earBqr over
				// consultorio over cama), but with no fallback: when none is set, the agent and
				// type stay null.
				if(ubicacionEvento.getCamaId()!=null) {bitacora.setAgenteId(ubicacionEvento.getCamaId());bitacora.setTipoAgenteUbicacionId(2);}
				if(ubicacionEvento.getConsultorioId()!=null) {bitacora.setAgenteId(ubicacionEvento.getConsultorioId()); bitacora.setTipoAgenteUbicacionId(1);}
				if(ubicacionEvento.getEarBqrId()!=null) {bitacora.setAgenteId(ubicacionEvento.getEarBqrId());bitacora.setTipoAgenteUbicacionId(5);}
				if(ubicacionEvento.getEarUrgId()!=null) {bitacora.setAgenteId(ubicacionEvento.getEarUrgId());bitacora.setTipoAgenteUbicacionId(4);}
				bitacora.setFechaRegistro(new Date());
				bitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setPacienteId(evento.getPacienteId());
				bitacora.setEventoId(evento.getEventoId());

				if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacora) != 1) {
					throw new RuntimeException("Error al actualizar la cirugía");
				}
			}
		}
		else if( bandera == 0 && (entidad.getPacEstatus().equals(2)) && entidad.getEstatus().equals(2)) {
			// Arrival sets pacEstatus 3 and the arrival time to now, and writes a location entry
			// of type 5 at the programmed room.
			entidad.setPacEstatus(3);
			entidad.setPacFechaHoraLlegada(new Date());    
			
			PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());
			BitacoraUbicacionPacienteDTO bitacora = new BitacoraUbicacionPacienteDTO();
			bitacora.setTipoAgenteUbicacionId(5);
			bitacora.setAgenteId(entidad.getProgQuirofanoId());
			bitacora.setFechaRegistro(new Date());
			bitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			bitacora.setPacienteId(evento.getPacienteId());
			bitacora.setEventoId(evento.getEventoId());

			if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacora) != 1) {
				throw new RuntimeException("Error al actualizar la cirugía");
			}

		}
		else if( bandera == 0 && (entidad.getPacEstatus().equals(3)) && entidad.getEstatus().equals(2)) {
			// Start sets estatus 4 and the programmed room's estatusId to 2; pacEstatus stays 3.
			entidad.setEstatus(4);
			AdmEARBQRDTO quir = cirugiaDAOMyBatis.obtenerAdmEarBqr(entidad.getProgQuirofanoId());
			quir.setEstatusId(2);
			
			if(cirugiaDAOMyBatis.actualizarAdmEarBqr(quir) != 1) {
				throw new RuntimeException("Error al actualizar la cirugía");
			}
		}
		else if( bandera == 0 && (entidad.getPacEstatus().equals(3)) && entidad.getEstatus().equals(4)) {

			// At the end, dto.getProgDuracion() chooses where the patient goes. Value 1 sends them
			// to the room in dto.getProgQuirofanoId(), which also gets estatusId 2 and no block
			// motive. Value 2 sends them back to the event's current location, 3 records type 6
			// with no agent, and any other value records no location.
			if((dto.getProgDuracion().equals(1))) {

				PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());

				BitacoraUbicacionPacienteDTO bitacora = new BitacoraUbicacionPacienteDTO();
				bitacora.setTipoAgenteUbicacionId(5);
				bitacora.setAgenteId(dto.getProgQuirofanoId());
				bitacora.setFechaRegistro(new Date());
				bitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setPacienteId(evento.getPacienteId());
				bitacora.setEventoId(evento.getEventoId());
				
				if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacora) != 1) {
					throw new RuntimeException("Error al actualizar la cirugía");
				}
				
				AdmEARBQRDTO espacio= cirugiaDAOMyBatis.obtenerAdmEarBqr(dto.getProgQuirofanoId());
				espacio.setEstatusId(2);
				espacio.setMotivoBloqueoId(null);
				
				if(cirugiaDAOMyBatis.actualizarAdmEarBqr(espacio) != 1) {
					throw new RuntimeException("Error al actualizar la cirugía");
				}

			}

			if((dto.getProgDuracion().equals(2)) ) {

				PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());

				BitacoraUbicacionEventoDTO ubicacionEvento = cirugiaDAOMyBatis.obtenerUbicacionActualEvento(evento.getEventoId());

				BitacoraUbicacionPacienteDTO bitacora = new BitacoraUbicacionPacienteDTO();

				if(ubicacionEvento.getCamaId()!=null) {bitacora.setAgenteId(ubicacionEvento.getCamaId());bitacora.setTipoAgenteUbicacionId(2);}
				if(ubicacionEvento.getConsultorioId()!=null) {bitacora.setAgenteId(ubicacionEvento.getConsultorioId()); bitacora.setTipoAgenteUbicacionId(1);}
				if(ubicacionEvento.getEarBqrId()!=null) {bitacora.setAgenteId(ubicacionEvento.getEarBqrId());bitacora.setTipoAgenteUbicacionId(5);}				
				if(ubicacionEvento.getEarUrgId()!=null) {bitacora.setAgenteId(ubicacionEvento.getEarUrgId());bitacora.setTipoAgenteUbicacionId(4);}
				
				bitacora.setFechaRegistro(new Date());
				bitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setPacienteId(evento.getPacienteId());
				bitacora.setEventoId(evento.getEventoId());

				if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacora) != 1) {
					throw new RuntimeException("Error al actualizar la cirugía");
				}
			}

			if((dto.getProgDuracion().equals(3)) ) {
				
				PacEventoDTO evento = cirugiaDAOMyBatis.obtenerEventoById(entidad.getEventoId());
				
				BitacoraUbicacionPacienteDTO bitacora = new BitacoraUbicacionPacienteDTO();
				
				bitacora.setTipoAgenteUbicacionId(6);
				bitacora.setAgenteId(null);
				
				bitacora.setFechaRegistro(new Date());
				bitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacora.setPacienteId(evento.getPacienteId());
				bitacora.setEventoId(evento.getEventoId());
				
				if(cirugiaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacora) != 1) {
					throw new RuntimeException("Error al actualizar la cirugía");
				}
			}
			
			
			// Done after the destination step in every case of this branch: pacEstatus 4, estatus
			// 5, and the programmed room set to estatusId 3 with motivoBloqueoId 4. If the case-1
			// destination is that same room, this later update is the one that stays.
			entidad.setPacEstatus(4);
			entidad.setEstatus(5);
			
			AdmEARBQRDTO quir = cirugiaDAOMyBatis.obtenerAdmEarBqr(entidad.getProgQuirofanoId());
			quir.setEstatusId(3);
			quir.setMotivoBloqueoId(4);
			
			if(cirugiaDAOMyBatis.actualizarAdmEarBqr(quir) != 1) {
				throw new RuntimeException("Error al actualizar la cirugía");
			}
		}

		// The row is written for every bandera, including combinations that changed nothing; a
		// count other than 1 throws and rolls back the location entries and room updates above.
		if(cirugiaDAOMyBatis.actualizarBqrCirugia(entidad) == 1){
			return new RespuestaGenerica(OK, msjOK, "exito", 1);
		}

		throw new RuntimeException("Error al actualizar la cirugía");
	}


	/**
	 * Lists the surgeries followed by the current user in the caller's hospital, then the
	 * interconsultations, and returns both in one list with the interconsultations last. Alerts
	 * are added to both, diagnosis lists only to the first. The user's agent id and hospital are
	 * looked up again for the second query.
	 */
	@Override
	public RespuestaGenerica listarSeguimiento() {

        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        List<CirugiaDTO> listaSeguimiento = cirugiaDAOMyBatis.listarSeguimiento(
        		profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
        		hospitalDAOMybatis.obtenerIdHospital(idRol).getHospitalId());

        for(CirugiaDTO item : listaSeguimiento)
		{
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol, item.getEventoId()));
		}
        
        for(CirugiaDTO item : listaSeguimiento)
		{
        	item.setDiagnosticoLista(cirugiaDAOMyBatis.obtenerDiagnosticos(item.getIdPacDiagnosticoEvento()));
		}


        List<CirugiaDTO> listaSeguimientoInterconsulta = cirugiaDAOMyBatis.listarInterconsultas(
        		profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
        		hospitalDAOMybatis.obtenerIdHospital(idRol).getHospitalId());

        for(CirugiaDTO item : listaSeguimientoInterconsulta)
		{
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol, item.getEventoId()));
		}
		
		// addAll appends to the list returned by the first query, and that list is the one sent
		// back.
		listaSeguimiento.addAll(listaSeguimientoInterconsulta);

		return new RespuestaGenerica(OK, msjOK, "listaSeguimiento", listaSeguimiento);
	}


	/**
	 * Copies each vital-sign value into a BQR take row with the current user; fechaRegistro comes
	 * from the dto, not from the clock. A null or empty list returns OK without writing, and
	 * insert counts are not checked.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarCexSignoVitalToma(List<CexSignosVitalesTomaDTO> cexSignosVitalesTomaDTO) {

		BqrSignoVitalTomaDTO bqrSvToma = null;

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();

		if(null != cexSignosVitalesTomaDTO && !cexSignosVitalesTomaDTO.isEmpty())
		{
			for(CexSignosVitalesTomaDTO dto: cexSignosVitalesTomaDTO) {

				bqrSvToma=new BqrSignoVitalTomaDTO();
				bqrSvToma.setSignoVitaPId(dto.getAdmSignosVitalesId());
				bqrSvToma.setUsuarioRegistro(name);
				bqrSvToma.setFechaRegistro(dto.getFechaRegistro());
				bqrSvToma.setPacPacienteId(dto.getPacienteId());
				bqrSvToma.setTomaId(dto.getTomaId());
				bqrSvToma.setValor(dto.getValor());
				cirugiaDAOMyBatis.guardarBqrSignoVital(bqrSvToma);
				
			}

		}

		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}



	/**
	 * Creates a take for a surgery at the given time and returns the insert count.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarToma(TomaDTO tomaDTO) {

		BqrTomaDTO bqrToma = new BqrTomaDTO();
		bqrToma.setCirugiaId(tomaDTO.getCirugiaId());
		bqrToma.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		bqrToma.setFechaRegistro(new Date());
		bqrToma.setFechaHoraToma(tomaDTO.getFecha());
		
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.guardarBqrToma(bqrToma));
	}

	/**
	 * Deletes a take after its vital-sign values. The values are found by the take's time and id
	 * and each one is removed through eliminarSignoVitalToma in this transaction; only then is the
	 * take itself deleted.
	 */
	@Override
	@Transactional
	public RespuestaGenerica eliminarToma(TomaDTO tomaDTO) {

		BqrTomaDTO toma= cirugiaDAOMyBatis.obtenerBqrToma(tomaDTO.getTomaId());
		CexSignosVitalesTomaDTO dto= new CexSignosVitalesTomaDTO();
		
		dto.setFechaRegistro(toma.getFechaHoraToma());
		dto.setTomaId(toma.getTomaId());
		
		List<CexSignosVitalesTomaDTO> lista=cirugiaDAO.obtenerTomasSV(dto);
		
		if(null != lista && !lista.isEmpty())
		{
			for(CexSignosVitalesTomaDTO obj:lista)
			{
				eliminarSignoVitalToma(obj);
			}
		}
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrToma(toma));
	}

	/**
	 * Loads the value by svTomaId and deletes it; the count is the response data.
	 */
	@Override
	@Transactional
	public RespuestaGenerica eliminarSignoVitalToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {

		BqrSignoVitalTomaDTO bqrSvToma= cirugiaDAOMyBatis.obtenerBqrSignoVital(cexSignosVitalesTomaDTO.getSvTomaId());
		
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrSignoVital(bqrSvToma));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerTomas(TomaDTO tomaDTO) {

		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAO.obtenerTomas(tomaDTO)); 
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerSVTomas(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {

		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAO.obtenerTomasSV(cexSignosVitalesTomaDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerCexMed(CirugiaDTO cirugiaDTO) {

		return new RespuestaGenerica(OK, msjOK, "listaCeye", cirugiaDAO.listarPrestacionesCEYEMED(cirugiaDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerEspacios(CatalogoDTO catalogoDTO) {
		return new RespuestaGenerica(OK, msjOK,"listaEspacios", cirugiaDAO.listarEspacios(catalogoDTO));
	}

	/**
	 * Records a medication given during surgery. When cobroOxigeno is 1, the administration is
	 * tied to the prestación that consultarCirugiaPrestacionOxigeno finds for that
	 * medicamentoMaterialId, which is created on first use with cantidad 0 and no solicitud.
	 * Otherwise prductoPrestacionId must already name the prestación. The quantity is cut to an
	 * int, so 2.5 stores 2.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarAdminMedicamentos(NCVEDTO ncvedto) {

		if(ncvedto.getCobroOxigeno()==1) {
			Integer cirugiaPrestacion=cirugiaDAO.consultarCirugiaPrestacionOxigeno(ncvedto.getCirugiaId(), ncvedto.getMedicamentoMaterialId());
			if(cirugiaPrestacion==null) {
				BqrCirugiaPrestacionDTO entidad= new BqrCirugiaPrestacionDTO();
				entidad.setFechaRegistro(new Date());
				entidad.setEstatus(1);
				entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				entidad.setCantidad(0.0F);
				entidad.setMedicamentosMaterialesId(ncvedto.getMedicamentoMaterialId());
				entidad.setCirugiaId(ncvedto.getCirugiaId());
				if( cirugiaDAOMyBatis.guardarBqrCirugiaPrestacion(entidad) != 1) {throw new RuntimeException( "Error al agregar toma" );}
				// The new row's generated id is read back and stored in prductoPrestacionId, the
				// field that becomes cirugiaPrestacionId below.
				ncvedto.setPrductoPrestacionId(entidad.getCirugiaPrestacionId());
			}
			else {
				ncvedto.setPrductoPrestacionId(cirugiaPrestacion);				
			}
		}
		BqrAdminMedicamentosDTO medicamento= new BqrAdminMedicamentosDTO();
		medicamento.setCirugiaPrestacionId(ncvedto.getPrductoPrestacionId());
		medicamento.setCirugiaId(ncvedto.getCirugiaId());
		medicamento.setCantidad(ncvedto.getCantidad().intValue());
		medicamento.setFechaToma(ncvedto.getFecha());
		medicamento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		medicamento.setFechaRegistro(new Date());
		medicamento.setEstatus(1);
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.guardarBqrAdminMedicamentos(medicamento));
	}

	/**
	 * Soft delete: sets estatus 0 with the user and date, and the row stays.
	 */
	@Override
	@Transactional
	public RespuestaGenerica eliminarAdminMedicamentos(NCVEDTO ncvedto) {
		BqrAdminMedicamentosDTO bqrAdminMedicamentos= cirugiaDAOMyBatis.obtenerBqrAdminMedicamentos(ncvedto.getId());
		bqrAdminMedicamentos.setEstatus(0);
		bqrAdminMedicamentos.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
		bqrAdminMedicamentos.setFechaAnulacion(new Date());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrAdminMedicamentos(bqrAdminMedicamentos));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerAdminMed(CirugiaDTO cirugiaDTO) {

		return new RespuestaGenerica(OK, msjOK, "adminMed", cirugiaDAO.listarMed(cirugiaDTO));
	}

	/**
	 * Sets estatusId 3 with the given motive; cambiarEstatus uses the same 3, with motive 4, when
	 * a surgery ends.
	 */
	@Override
	@Transactional
	public RespuestaGenerica bloquearQuirofano(QuirofanoDTO quirofanoDTO) {
		
		AdmEARBQRDTO quirofano = cirugiaDAOMyBatis.obtenerAdmEarBqr(quirofanoDTO.getQuirofanoId());
		quirofano.setMotivoBloqueoId(quirofanoDTO.getMotivoBloqueoId());
		quirofano.setEstatusId(3);
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarAdmEarBqr(quirofano));
	}
	
	/**
	 * Sets estatusId 1 and clears the motive; cambiarEstatus sets 2 when a surgery starts and for
	 * a case-1 destination.
	 */
	@Override
	@Transactional
	public RespuestaGenerica desbloquearQuirofano(QuirofanoDTO quirofanoDTO) {
		
		AdmEARBQRDTO quirofano = cirugiaDAOMyBatis.obtenerAdmEarBqr(quirofanoDTO.getQuirofanoId());
		quirofano.setEstatusId(1);
		quirofano.setMotivoBloqueoId(null);
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarAdmEarBqr(quirofano));
	}

	/**
	 * The transfusion code is taken from the dto's nombre field.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarTransfusion(NCVEDTO ncvedto) {
		BqrTransfunsionDTO transfunsion = new BqrTransfunsionDTO();
		transfunsion.setBqrCirugiaId(ncvedto.getCirugiaId());
		transfunsion.setCodigo(ncvedto.getNombre());
		transfunsion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		transfunsion.setFechaRegistro(new Date());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.guardarBqrTransfunsion(transfunsion));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarTransfusion(NCVEDTO ncvedto) {
		BqrTransfunsionDTO transfunsion = cirugiaDAOMyBatis.obtenerBqrTransfunsion(ncvedto.getId());

		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrTransfunsion(transfunsion));
	}

	@Override
	@Transactional
	public RespuestaGenerica listarTransfusion(NCVEDTO ncvedto) {
		return new RespuestaGenerica(OK, msjOK, "transfusiones", cirugiaDAO.listarTransfusiones(ncvedto));
	}

	/**
	 * dto.listaProcedimientos must be non-null. Each CIE-9 id becomes one
	 * BqrCirugiaProcedimientoPost row, and the first insert that does not return 1 throws and
	 * undoes the rows before it.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarProcedimientosPost(fichaCirugiaDTO dto) {
		if(dto.getListaProcedimientos().size() > 0) {
        	for(int x=0;x<dto.getListaProcedimientos().size();x++) {
        		BqrCirugiaProcedimientoPostDTO entidad= new BqrCirugiaProcedimientoPostDTO();
        		entidad.setCirugiaId(dto.getCirugiaId());
        		entidad.setCie9Id(dto.getListaProcedimientos().get(x));
        		entidad.setFechaRegistro(new Date());
        		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        		if(cirugiaDAOMyBatis.guardarBqrCirugiaProcedimientoPost(entidad) != 1) {
        			throw new RuntimeException("Error al guardar el procedimiento");
        		}
        	}
        	
        }
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	/**
	 * Works like guardarProcedimientosPost but for diagnoses, with tipo 2, which separates them
	 * from the tipo 1 rows guardarCirugia writes.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarDiagnosticosPost(fichaCirugiaDTO dto) {
		if(dto.getListaDiagnosticos().size() > 0) {
        	for(int x=0;x<dto.getListaDiagnosticos().size();x++) { 
              BqrCirugiaDiagnosticoDTO entidad = new BqrCirugiaDiagnosticoDTO();
              entidad.setCirugiaId(dto.getCirugiaId());
              entidad.setCie10Id(dto.getListaDiagnosticos().get(x));
              entidad.setFechaRegistro(new Date());
              entidad.setTipo(2);              
              entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
              if(cirugiaDAOMyBatis.guardarBqrCirugiaDiagnostico(entidad) != 1) {
            	  throw new RuntimeException("Error al gurdar el diagnostico");
              }
        	}
        	
        }
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarProcedimientosPost(NCVEDTO ncvedto) {
		BqrCirugiaProcedimientoPostDTO procedimiento = cirugiaDAOMyBatis.obtenerBqrCirugiaProcedimientoPost(ncvedto.getId());

		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrCirugiaProcedimeintoPost(procedimiento));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarDiagnosticosPost(NCVEDTO ncvedto) {
		BqrCirugiaDiagnosticoDTO diagnostico =cirugiaDAOMyBatis.obtenerBqrCirugiaDiagsnotico(ncvedto.getId());

		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.eliminarBqrCirugiaDiagnostico(diagnostico));
	}

	@Override
	public RespuestaGenerica obtenerXUsername(String username) {
		return new RespuestaGenerica(OK, msjOK, "usuario",cirugiaDAO.obtenerXUsername(username));
	}

	@Override
	@Transactional
	public RespuestaGenerica fichaCirugia(Integer cirugiaId) {
		return new RespuestaGenerica(OK, msjOK, "ficha",cirugiaDAOMyBatis.fichaCirugia( cirugiaId ));
	}

	/**
	 * All seven times are copied as given, so a null in the ficha clears the stored time.
	 */
	@Override
	@Transactional
	public RespuestaGenerica actualizarHorasFicha(fichaCirugiaDTO ficha) {
		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(ficha.getCirugiaId());
		entidad.setPacEntradaQuirofano(ficha.getPacEntradaQuirofano());
		entidad.setPacInicioAnestesia(ficha.getPacInicioAnestesia());
		entidad.setPacFinAnestesia(ficha.getPacFinAnestesia());
		entidad.setPacSalidaQuirofano(ficha.getPacSalidaQuirofano());
		entidad.setPacEntradaRecuperacion(ficha.getPacEntradaRecuperacion());
		entidad.setPacSalidaRecuperacion(ficha.getPacSalidaRecuperacion());
		entidad.setPacFechaHoraSalida(ficha.getPacFechaHoraSalida());
		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaD(entidad));
	}
	
	/**
	 * Stores the ficha observations, surgery class and destination through
	 * actualizarBqrCirugiaState.
	 */
	@Override
	@Transactional
	public RespuestaGenerica actualizarDatosFicha(fichaCirugiaDTO ficha) {
		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(ficha.getCirugiaId());
		entidad.setObservacionDiagnosticos(ficha.getObservacionDiagnosticos());
		entidad.setObservacionProcedimientos(ficha.getObservacionProcedimientos());
		entidad.setClaseCirugia(ficha.getClaseCirugia());
		entidad.setDestinoQuirurgico(ficha.getDestinoQuirurgico());

		return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaState(entidad));
	}

	/**
	 * Only estatus 7 can go back to 6, which clears fechaFinaliza; any other status throws and
	 * nothing is written.
	 */
	@Override
	@Transactional
	public RespuestaGenerica revertirFinalizar(Integer cirugiaId) {
		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(cirugiaId);
		
		if(entidad.getEstatus().equals(7)) {
			entidad.setEstatus(6);
			entidad.setFechaFinaliza(null);
			return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaD(entidad));
		}
		throw new RuntimeException("El estatus de la cirugía no permite revertirla");
	}

	/**
	 * Only estatus 6 moves to 7, with fechaFinaliza set to now; any other status throws.
	 */
	@Override
	@Transactional
	public RespuestaGenerica finalizar(Integer cirugiaId) {
		BqrCirugiaDTO entidad = cirugiaDAOMyBatis.obtenerCirugiaById(cirugiaId);
		
		if(entidad.getEstatus().equals(6)) {
			entidad.setEstatus(7);
			entidad.setFechaFinaliza(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito", cirugiaDAOMyBatis.actualizarBqrCirugiaD(entidad));
		}
		throw new RuntimeException("El estatus de la cirugía no permite finalizarla");
	}

	@Override
	@Transactional
	public RespuestaGenerica listarMedicamentosOxigeno() {
		return new RespuestaGenerica(OK, msjOK, "lista",cirugiaDAO.obtenerMedicamentosOxigeno());
	}

}
