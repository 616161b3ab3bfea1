/*
 * Records, lists and voids external referrals and counter-referrals tied to a patient's care
 * event, along with their ambulance transfers and the lookup data used by the referral forms.
 * Reads go through referenciaExternaDAO, whose listing query takes an integer query type (1–5)
 * plus whichever origin id is set on a Contra_ReferenciaDTO. Event, appointment, admission and
 * triage lookups, and every insert and void, go through referenciaExternaDAOMyBatis. Writers
 * resolve the origin to its event, reject closed events, stamp the authenticated user name and
 * current time, then save. Failures are thrown as RuntimeException, which under the class-level
 * @Transactional rolls the call back by default.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.ReferenciaExternaDAO;
import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaContraExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.services.ReferenciaExternaService;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReferenciaExternaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HspAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementacion de los servicios de referencias y contrarreferencias externas
 *
 */
@Service("referenciaExternaService")
@Transactional
public class ReferenciaExternaServiceImpl implements ReferenciaExternaService {

    /**
     * Value of the tipoReferencia entry that makes generarReferencia take medico, servicio and
     * signos vitales from the request as text. Any other value takes the path that reads them from
     * the event.
     */
    private final static Integer REF_ENTRADA = 1;
    private final static Integer REF_SALIDA = 2;

    /**
     * Query-side DAO. It provides listing by query type, event-to-origin id lookups,
     * counter-referral lists, hospital and transfer catalogs, and the per-code readings used for
     * signos vitales.
     */
    @Resource
    private ReferenciaExternaDAO referenciaExternaDAO;

    /**
     * MyBatis DAO that loads events, appointments, emergency admissions, triage rows and stored
     * referrals. It also performs the inserts and voids of referrals, counter-referrals and
     * transfers.
     */
    @Autowired
    ReferenciaExternaDAOMyBatis referenciaExternaDAOMyBatis;

    /**
     * Used only by agregarReferencia, to load a hospital admission by id so that its event can be
     * checked for closure.
     */
    @Autowired
    HspAltaMedicaDAOMyBatis hspAltaMedicaDAOMyBatis;

    /**
     * Builds the history for the patient owning the given event. It collects every referral
     * reachable from each origin row the DAO returns for that patient and event, then the
     * counter-referrals of those referrals. It throws "Evento no encontrado" when the event lookup
     * yields null.
     */
    @Override
    public RespuestaGenerica obtenerHistorico(Integer eventoId){
        PacEventoDTO evento = referenciaExternaDAOMyBatis.obtenerPacEvento(eventoId);
        if (evento != null) {
            // Each row carries TIPO and ID. TIPO chooses which field of a fresh DTO receives ID
            // and is also passed on as the query type. For example, a row {TIPO=3, ID=40} queries
            // type 3 with urgIngresoId 40.
            List<Map> lista = referenciaExternaDAO.obtenerIdPaciente(evento.getPacienteId(),evento.getEventoId());
            List<Contra_ReferenciaDTO>listaHistorico=new ArrayList<Contra_ReferenciaDTO>();
            List<Contra_ReferenciaDTO>listaContra=new ArrayList<Contra_ReferenciaDTO>();

            if (lista.size() > 0) {
            	for (Map objeto : lista) {
            		Contra_ReferenciaDTO dto=new Contra_ReferenciaDTO();
            		// The five checks are mutually exclusive, so each DTO carries at most one
            		// origin id before it is queried.
            		if((Integer)objeto.get("TIPO")==1) {
            			dto.setCitaPacienteId((Integer)objeto.get("ID"));
            		}
            		if((Integer)objeto.get("TIPO")==2) {
            			dto.setHspIngresoId((Integer)objeto.get("ID"));
            		}
            		if((Integer)objeto.get("TIPO")==3) {
            			dto.setUrgIngresoId((Integer)objeto.get("ID"));
            		}
                    if((Integer)objeto.get("TIPO")==4) {
                        dto.setUrgIngresoTriageId((Integer)objeto.get("ID"));
                    }
                	if((Integer)objeto.get("TIPO")==5) {
                        dto.setEventoId((Integer)objeto.get("ID"));
                    }

            	    listaHistorico.addAll(referenciaExternaDAO.listarReferencias((Integer)objeto.get("TIPO"),dto));
				}
            }
            // Counter-referrals are fetched only after every referral has been collected, with one
            // DAO query per referral id. They are appended at the end, so the result lists all
            // referrals first and then all counter-referrals in one list.
            if(listaHistorico.size()>0) {
            	for (Contra_ReferenciaDTO objeto : listaHistorico) {
            		listaContra.addAll(referenciaExternaDAO.obtenerContrareferencia(objeto.getReferenciaExternaId()));
				}
            }
            listaHistorico.addAll(listaContra);
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "referencias",
            		listaHistorico);

        }
        // Reached only when obtenerPacEvento returns null for eventoId.
        throw  new RuntimeException("Evento no encontrado");
    }

    /**
     * Chooses which referrals to list. Forcing rule: eventoId together with citaPacienteId or
     * hspIngresoId switches the query type to 5. With type 5, the event's tipoEventoId picks the
     * origin: 2 resolves a cita id and queries type 1; 6 resolves a hospital admission and queries
     * type 2; 3 resolves an emergency admission (type 3) and a triage row (type 4). Any other
     * event type throws.
     */
    @Override
    public RespuestaGenerica listarReferencias(Integer tipoConsulta, Contra_ReferenciaDTO dto) {
        Boolean ret=false;
        Boolean retTG = false;
        List<Contra_ReferenciaDTO> lista=new ArrayList<Contra_ReferenciaDTO>();
        List<Contra_ReferenciaDTO> listaTG=new ArrayList<Contra_ReferenciaDTO>();
        // && binds tighter than ||, so this reads (eventoId and citaPacienteId) or (eventoId and
        // hspIngresoId). An eventoId alone does not force type 5.
        if(dto.getEventoId()!=null&&dto.getCitaPacienteId()!=null||dto.getEventoId()!=null&&dto.getHspIngresoId()!=null) {
        	tipoConsulta=5;
        }
        // The resolved origin id is written into the caller's dto. The same dto is reused by the
        // fallback query at the end, so that query sees both eventoId and the resolved id.
        if(tipoConsulta==5) {
        	PacEventoDTO evento = this.referenciaExternaDAOMyBatis.obtenerPacEvento(dto.getEventoId());
        	if(evento != null) {
        		if(evento.getTipoEventoId() == 2) {
        			Integer id=this.referenciaExternaDAO.obtenerCEX(evento.getEventoId());
        			if(id!=null) {
        				dto.setCitaPacienteId(id);
        				lista = referenciaExternaDAO.listarReferencias(1,dto);
        			}
        		}else if(evento.getTipoEventoId() == 6) {
        			Integer id=this.referenciaExternaDAO.obtenerHSP(evento.getEventoId());
        			if(id!=null) {
        				dto.setHspIngresoId(id);
        				lista = referenciaExternaDAO.listarReferencias(2,dto);
        			}
        		}else if(evento.getTipoEventoId() == 3) {
        			Integer id=this.referenciaExternaDAO.obtenerURG(evento.getEventoId());
        			if(id!=null) {
        				dto.setUrgIngresoId(id);
        				lista = referenciaExternaDAO.listarReferencias(3,dto);
        			}
                    // For event type 3 the triage lookup runs independently of the
                    // emergency-admission lookup. Either, both or neither may yield an id.
                    id=this.referenciaExternaDAO.obtenerURGTG(evento.getEventoId());
                    if(id!=null) {
                        dto.setUrgIngresoTriageId(id);
                        listaTG = referenciaExternaDAO.listarReferencias(4,dto);
                    }
        		}
        		else {
        			throw  new RuntimeException("Tipo de evento no soportado");
        		}
        	}
        }
        // ret becomes true when at least one listed referral has no usuarioAnulacion. The loop
        // does not stop early, but the outcome is the same.
        if(lista.size()>0) {
        	for (Contra_ReferenciaDTO objeto : lista) {
        		if (objeto.getUsuarioAnulacion()==null) {
					ret=true;
				}
			}
        }
        if(listaTG.size()>0) {
            for (Contra_ReferenciaDTO objeto : listaTG) {
                if (objeto.getUsuarioAnulacion()==null) {
                    retTG=true;
                }
            }
        }
        // Triage referrals are merged into the main list only if at least one of them has no
        // usuarioAnulacion.
        if(retTG) {
            lista.addAll(listaTG);
        }
        // When the origin-specific list holds an uncancelled referral, it is returned as-is,
        // including any merged triage entries, and the generic query is skipped.
        if(ret) {
        	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "referencias",
        			lista);
        }
        // Otherwise the DAO is queried with tipoConsulta, meaning 5 if forced or else the caller's
        // value. Its rows are appended to whatever was already collected. Example: a type-3 event
        // with one cancelled emergency referral and no triage leaves ret false. The response then
        // holds that cancelled entry followed by the type-5 query results.
        lista.addAll(referenciaExternaDAO.listarReferencias(tipoConsulta,dto));
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "referencias",
                                                                                                 lista);
    }

    /**
     * Lists the referrals of datos["eventoId"] as an active/cancelled split. A type-6 event
     * queries type 2 with datos["hspIngresoId"] added to the dto. Every other event type queries
     * type 5 with only eventoId set.
     */
    @Override
    public RespuestaGenerica obtenerListaReferencias(Map<String, Object> datos) {
        Contra_ReferenciaDTO dto = new Contra_ReferenciaDTO();
        dto.setEventoId((Integer) datos.get("eventoId"));
        
        List<Contra_ReferenciaDTO> lista = new ArrayList<Contra_ReferenciaDTO>();
        
        // The event is loaded with obtenerPacEvento1, and its tipoEventoId alone decides which
        // query runs below.
        PacEventoDTO evento = referenciaExternaDAOMyBatis.obtenerPacEvento1((Integer) datos.get("eventoId"));
        Integer tipoEventoId = evento.getTipoEventoId();
        
        if (tipoEventoId == 6 ) {
        	dto.setHspIngresoId((Integer) datos.get("hspIngresoId"));
        	lista = referenciaExternaDAO.listarReferencias(2, dto);
        } else {
        	lista = referenciaExternaDAO.listarReferencias(5, dto);
        }
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "referencias",
                                                                depurarListaRefContra(lista));
    }
    
    /**
     * Passes eventoId straight to the DAO and returns its result under the key "citas".
     */
    @Override
    public RespuestaGenerica obtenerCitasReferencias(Integer eventoId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "citas",
                                                                referenciaExternaDAO.obtenerCitasReferencia(eventoId));
    }

    /**
     * Returns the counter-referrals of one referral unfiltered, cancelled ones included, under
     * "contrarreferencia".
     */
    @Override
    public RespuestaGenerica obtenerContrareferencia(Integer referenciaExternaId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "contrarreferencia",
                                                        referenciaExternaDAO.obtenerContrareferencia(referenciaExternaId));
    }

    /**
     * Runs the same query as obtenerContrareferencia but returns it split by depurarListaRefContra
     * into "activos" and "anulados".
     */
    @Override
    public RespuestaGenerica obtenerListaContrarreferencias(Integer referenciaExternaId) {
        List<Contra_ReferenciaDTO> contraReferencias = referenciaExternaDAO.obtenerContrareferencia(referenciaExternaId);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "contrarreferencia",
                                                                        depurarListaRefContra(contraReferencias));
    }

    /**
     * Partitions by fechaAnulacion: a record with that date set is cancelled, whatever its
     * usuarioAnulacion, whereas listarReferencias tests usuarioAnulacion instead. Input order is
     * kept within each list. An empty input yields two empty lists.
     */
    private Map<String, Object> depurarListaRefContra(List<Contra_ReferenciaDTO> datos) {
        List<Contra_ReferenciaDTO> listaAnulados = new ArrayList<Contra_ReferenciaDTO>();
        List<Contra_ReferenciaDTO> listaActivos = new ArrayList<Contra_ReferenciaDTO>();
        // TreeMap orders the keys alphabetically, so "activos" precedes "anulados" when the map is
        // serialized or iterated.
        Map<String, Object> resultado = new TreeMap<>();
        for (Contra_ReferenciaDTO dato: datos) {
            if (dato.getFechaAnulacion() != null) {
                listaAnulados.add(dato);
            } else {
                listaActivos.add(dato);
            }
        }

        resultado.put("anulados", listaAnulados);
        resultado.put("activos", listaActivos);
        return resultado;
    }
    
    /**
     * Both integers go to the DAO unchanged, and the result is returned under "traslado".
     */
    @Override
    public RespuestaGenerica obtenerTrasladoAmbulanciaExterna(Integer tipoTraslado, Integer tipo) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "traslado",
                                referenciaExternaDAO.obtenerTrasladoAmbulanciaExterna(tipoTraslado, tipo));
    }
    
    /**
     * Creates a referral from one origin. Accepted inputs are: only eventoId; only citaPacienteId;
     * hspIngresoId with or without eventoId; only urgIngresoId; only urgIngresoTriageId. All
     * origins null throws "Origen no especificado", and every other mix throws "Duplicidad de
     * origen". Each origin is resolved to its event, and an event with fechaCierre set is
     * rejected.
     */
    @Override
    public RespuestaGenerica agregarReferencia(Contra_ReferenciaDTO dto) {
    	
    	CoreReferenciaExternaDTO coreReferenciaExterna = new CoreReferenciaExternaDTO();
    	
    	if (dto.getEventoId() == null && dto.getCitaPacienteId() == null && dto.getHspIngresoId() == null
                                    && dto.getUrgIngresoId() == null && dto.getUrgIngresoTriageId() == null) {
    		throw new RuntimeException("Origen no especificado");
    	} else if (dto.getEventoId() != null && dto.getCitaPacienteId() == null && dto.getHspIngresoId() == null
							    		&& dto.getUrgIngresoId() == null && dto.getUrgIngresoTriageId() == null) {
    		PacEventoDTO evento = this.referenciaExternaDAOMyBatis.obtenerPacEvento(dto.getEventoId());
            if (evento != null){
            	if(evento.getFechaCierre() != null) {
            		throw new RuntimeException("Evento cerrado");
            	}
                coreReferenciaExterna.setEventoId(dto.getEventoId());
            } else {
            	throw new RuntimeException("Evento no encontrado");
            }
    	} else if (dto.getEventoId() == null && dto.getCitaPacienteId() != null && dto.getHspIngresoId() == null
							    		&& dto.getUrgIngresoId() == null && dto.getUrgIngresoTriageId() == null) {
			// The appointment is loaded only to reach its event. The stored referral keeps
			// citaPacienteId and no eventoId.
			CexCitaPacienteDTO cexCitaPaciente = this.referenciaExternaDAOMyBatis.obtenerCexCitaPaciente(dto.getCitaPacienteId());
			if (cexCitaPaciente != null) {
				PacEventoDTO evento = this.referenciaExternaDAOMyBatis.obtenerPacEvento(cexCitaPaciente.getEventoId());
	            if (evento != null){
	            	if(evento.getFechaCierre() != null) {
	            		throw new RuntimeException("Evento cerrado");
	            	}
	                coreReferenciaExterna.setCitaPacienteId(dto.getCitaPacienteId());
	            } else {
	            	throw new RuntimeException("Evento no encontrado");
	            }				
			} else {
				throw new RuntimeException("Evento no encontrado");
			}
    	} else if (dto.getCitaPacienteId() == null && dto.getHspIngresoId() != null && dto.getUrgIngresoId() == null
    						    		&& dto.getUrgIngresoTriageId() == null) {
			HspIngresoDTO hspIngreso = this.hspAltaMedicaDAOMyBatis.obtenerrHspIngresoByIdMyBatis(dto.getHspIngresoId());
			PacEventoDTO evento = hspIngreso == null ? null : this.referenciaExternaDAOMyBatis.obtenerPacEvento(hspIngreso.getEventoId());
            if (evento != null){
            	if(evento.getFechaCierre() != null) {
            		throw new RuntimeException("Evento cerrado");
            	}
            	
            	// The optional eventoId from the request is stored as given. It is not compared
            	// with the admission's own event.
            	if (dto.getEventoId() != null) {
                    coreReferenciaExterna.setEventoId(dto.getEventoId());
              	}				
                // The stored admission id comes from the loaded record rather than from the
                // request.
                coreReferenciaExterna.setHspIngresoId(hspIngreso.getIngresoId());
            } else {
            	throw new RuntimeException("Evento no encontrado");
            }
    	} else if (dto.getEventoId() == null && dto.getCitaPacienteId() == null && dto.getHspIngresoId() == null
    						    		&& dto.getUrgIngresoId() != null && dto.getUrgIngresoTriageId() == null) {
			UrgIngresoDTO urgIngreso = this.referenciaExternaDAOMyBatis.obtenerUrgIngreso(dto.getUrgIngresoId());
			if (urgIngreso != null) {
				PacEventoDTO evento = this.referenciaExternaDAOMyBatis.obtenerPacEvento(urgIngreso.getEventoId());
                if (evento != null){
                	if(evento.getFechaCierre() != null) {
                		throw new RuntimeException("Evento cerrado");
                	}
                    coreReferenciaExterna.setUrgIngresoId(dto.getUrgIngresoId());
                } else {
                	throw new RuntimeException("Evento no encontrado");
                }	
			} else {
				throw new RuntimeException("Evento no encontrado");
			}
    	} else if (dto.getEventoId() == null && dto.getCitaPacienteId() == null && dto.getHspIngresoId() == null
							    		&& dto.getUrgIngresoId() == null && dto.getUrgIngresoTriageId() != null) {
            // Triage origin: the insert is refused only when the event exists and is closed. A
            // null event does not stop it, unlike the other branches.
            UrgIngresoTriageDTO urgIngresoTriage = this.referenciaExternaDAOMyBatis.obtenerUrgIngresoTriage(dto.getUrgIngresoTriageId());
            if (urgIngresoTriage != null) {
                PacEventoDTO evento = this.referenciaExternaDAOMyBatis.obtenerPacEvento(urgIngresoTriage.getEventoId());
                if (evento != null && evento.getFechaCierre()!=null) {
                        throw new RuntimeException("Evento cerrado");
                }
                coreReferenciaExterna.setUrgIngresoTriageId(dto.getUrgIngresoTriageId());
            } else {
                throw new RuntimeException("Evento no encontrado");
            }   
		} else {
    		throw new RuntimeException("Duplicidad de origen");
    	}
    	
    	// These fields are copied for every origin. The copied signos vitales may be replaced just
    	// below.
    	coreReferenciaExterna.setUrgente(dto.getUrgente());
    	coreReferenciaExterna.setDiagnostico(dto.getDiagnostico());
    	coreReferenciaExterna.setCie10Id(dto.getCie10Id());
    	coreReferenciaExterna.setTipoUnidadRefId(dto.getTipoUnidadRefId());
    	coreReferenciaExterna.setHospitalExternoId(dto.getHospitalExternoId());
    	coreReferenciaExterna.setCluesId(dto.getCluesId());
    	coreReferenciaExterna.setTipoTrasladoReferenciaId(dto.getTipoTrasladoReferenciaId());
    	coreReferenciaExterna.setMotivoEnvioReferenciaId(dto.getMotivoEnvioReferenciaId());
    	coreReferenciaExterna.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
    	coreReferenciaExterna.setServEspecialidadId(dto.getServEspecialidadId());
    	coreReferenciaExterna.setMedico(dto.getMedico());
    	coreReferenciaExterna.setServicio(dto.getServicio());
    	coreReferenciaExterna.setMotivoDescripcion(dto.getMotivoDescripcion());
    	coreReferenciaExterna.setResumenClinico(dto.getResumenClinico());
    	coreReferenciaExterna.setObservaciones(dto.getObservaciones());
    	coreReferenciaExterna.setSignosVitales(dto.getSignosVitales());
    	coreReferenciaExterna.setCedula(dto.getCedula());
    	// The registration user is the name of the authentication in the current Spring Security
    	// context.
    	coreReferenciaExterna.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
    	coreReferenciaExterna.setFechaRegistro(new Timestamp(new Date().getTime()));
    	
  	
        // Only referrals that carry an eventoId get signos vitales rebuilt. That covers the
        // event-only branch and the hospital branch when eventoId was sent. The string is built
        // from seven obtenerUSV readings, each keyed by a code, concatenated into a JSON-shaped
        // object. A reading of 72 for code 31 yields "fc":72, and a null reading becomes the
        // literal text null.
        if(coreReferenciaExterna.getEventoId()!=null){
            coreReferenciaExterna.setSignosVitales("{"+"\"fc\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 31)+","+
                    "\"fr\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 32)+","+
                    "\"peso\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 53)+","+
                    "\"tad\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 63)+","+
                    "\"tas\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 64)+","+
                    "\"talla\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 65)+","+
                    "\"temp\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 67)+"}");
        }
    	
    	
    	// A save count of 1 counts as success. The new referenciaExternaId is then read back from
    	// the same DTO object that was passed to the insert.
    	if (this.referenciaExternaDAOMyBatis.guardarCoreReferenciaExterna(coreReferenciaExterna) == 1) {
    		Map<String, Object> res = new TreeMap<>();
    		res.put("id", coreReferenciaExterna.getReferenciaExternaId());
    		// traslado is true only when tipoTrasladoReferenciaId is 1 and the referral carries an
    		// eventoId. A type-1 referral created from a citaPacienteId therefore reports false.
    		res.put("traslado",  coreReferenciaExterna.getTipoTrasladoReferenciaId() == 1 && coreReferenciaExterna.getEventoId() != null ? true: false);
    		
    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", res);
    	} else {
    		// Any other count still answers with OK status but with 0 as the payload instead of
    		// the id map. Callers must inspect the payload to detect it.
    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 0);
    	}    	
    }
    
    
    /**
     * Map-based variant of agregarReferencia. It loads the event from datos["eventoId"] and stores
     * its tipoEventoId and the given tipoReferencia on the record. Every value is cast straight
     * from the map, so an entry of another type raises ClassCastException.
     */
    @Override
    public RespuestaGenerica generarReferencia(Map<String, Object> datos) {
    	CoreReferenciaExternaDTO coreReferenciaExterna = new CoreReferenciaExternaDTO();
    	
    	Integer tipoReferencia = (Integer) datos.get("tipoReferencia");
    	
    	PacEventoDTO evento = referenciaExternaDAOMyBatis.obtenerPacEvento1((Integer) datos.get("eventoId"));
        Integer tipoEventoId = evento.getTipoEventoId();
        
        // Only type-6 events take hspIngresoId from the map. For other event types that entry is
        // ignored.
        if (tipoEventoId == 6) {
        	coreReferenciaExterna.setHspIngresoId((Integer) datos.get("hspIngresoId"));
        }       
        
        // equals compares the Integer values rather than object identity. On this branch no
        // eventoId is set, so the traslado flag below is always false.
        if (tipoReferencia.equals(REF_ENTRADA)) {
        	coreReferenciaExterna.setMedico((String) datos.get("medico"));
        	coreReferenciaExterna.setServicio((String) datos.get("servicio"));
        	coreReferenciaExterna.setSignosVitales((String) datos.get("signosVitales"));
        	
        } else {
        	// Non-entry references store the event id, and the medico entry is read as an Integer
        	// professional id. The entry branch reads the same key as a String.
        	coreReferenciaExterna.setEventoId(evento.getEventoId());
        	
        	coreReferenciaExterna.setAdmProfSaludGralId((Integer) datos.get("medico"));
        	coreReferenciaExterna.setServEspecialidadId((Integer) datos.get("servEspecialidadId"));
        	coreReferenciaExterna.setTipoConsultaId((Integer) datos.get("tipoConsultaId"));
        	coreReferenciaExterna.setCedula((String) datos.get("cedula"));
            // Signos vitales are always rebuilt here from the event's readings, in the same format
            // as in agregarReferencia, and any map entry is ignored.
            coreReferenciaExterna.setSignosVitales("{"+"\"fc\":" +referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 31)+","+
                    "\"fr\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 32)+","+
                    "\"peso\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 53)+","+
                    "\"tad\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 63)+","+
                    "\"tas\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 64)+","+
                    "\"talla\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 65)+","+
                    "\"temp\":"+referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(), 67)+"}");
        }       
        
        coreReferenciaExterna.setTipoReferencia(tipoReferencia);
        coreReferenciaExterna.setTipoEventoId(tipoEventoId);
    	coreReferenciaExterna.setUrgente((Boolean) datos.get("isUrgente"));
    	coreReferenciaExterna.setDiagnostico((String) datos.get("diagnostico"));
    	coreReferenciaExterna.setCie10Id((Integer) datos.get("cie10Id"));
    	coreReferenciaExterna.setTipoUnidadRefId((Integer) datos.get("tipoUnidadRefId"));
    	coreReferenciaExterna.setHospitalExternoId((Integer) datos.get("hospitalExternoId"));
    	coreReferenciaExterna.setCluesId((String) datos.get("cluesId"));
    	coreReferenciaExterna.setTipoTrasladoReferenciaId((Integer) datos.get("tipoTrasladoReferenciaId"));
    	coreReferenciaExterna.setMotivoEnvioReferenciaId((Integer) datos.get("motivoEnvioReferenciaId")); 
    	coreReferenciaExterna.setMotivoDescripcion((String) datos.get("motivoDescripcion"));
    	coreReferenciaExterna.setResumenClinico((String) datos.get("resumenClinico"));
    	coreReferenciaExterna.setObservaciones((String) datos.get("observaciones"));
    	coreReferenciaExterna.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
    	coreReferenciaExterna.setFechaRegistro(new Timestamp(new Date().getTime()));
    	
    	// Same success convention as agregarReferencia: one saved row returns the id and traslado
    	// map, and anything else returns 0 with OK status.
    	if (this.referenciaExternaDAOMyBatis.guardarCoreReferenciaExterna(coreReferenciaExterna) == 1) {
    		Map<String, Object> res = new TreeMap<>();
    		res.put("id", coreReferenciaExterna.getReferenciaExternaId());
    		res.put("traslado",  coreReferenciaExterna.getTipoTrasladoReferenciaId() == 1 && coreReferenciaExterna.getEventoId() != null ? true: false);
    		
    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", res);
    	} else {
    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 0);
    	}  
    }
    
    
    /**
     * Adds a counter-referral to an existing referral. The only precondition checked is that
     * obtenerCoreReferenciaExternabv finds the parent; otherwise it throws "Referencia no
     * encontrada".
     */
    @Override
    public RespuestaGenerica agregarContrarreferencia(Contra_ReferenciaDTO dto){
        if (this.referenciaExternaDAOMyBatis.obtenerCoreReferenciaExternabv(dto.getReferenciaExternaId()) != null) {
        	CoreContrarreferenciaExternaDTO coreContrarreferenciaExterna = new CoreContrarreferenciaExternaDTO();
        	
        	coreContrarreferenciaExterna.setReferenciaExternaId(dto.getReferenciaExternaId());
        	coreContrarreferenciaExterna.setUrgente(dto.getUrgente());
        	coreContrarreferenciaExterna.setDiagnostico(dto.getDiagnostico());
        	coreContrarreferenciaExterna.setCie10Id(dto.getCie10Id());
        	coreContrarreferenciaExterna.setTipoTrasladoReferenciaId(dto.getTipoTrasladoReferenciaId());
        	coreContrarreferenciaExterna.setMotivoEnvioReferenciaId(dto.getMotivoEnvioReferenciaId());
        	coreContrarreferenciaExterna.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
        	coreContrarreferenciaExterna.setServEspecialidadId(dto.getServEspecialidadId());
        	coreContrarreferenciaExterna.setMotivoDescripcion(dto.getMotivoDescripcion());
        	coreContrarreferenciaExterna.setResumenClinico(dto.getResumenClinico());
        	coreContrarreferenciaExterna.setObservaciones(dto.getObservaciones());
        	coreContrarreferenciaExterna.setCedula(dto.getCedula());
        	coreContrarreferenciaExterna.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        	coreContrarreferenciaExterna.setFechaRegistro(new Timestamp(new Date().getTime()));
        	if (this.referenciaExternaDAOMyBatis.guardarCoreContrareferenciaExterna(coreContrarreferenciaExterna) == 1) {
        		Map<String, Object> res = new TreeMap<>();
        		res.put("id", coreContrarreferenciaExterna.getContrarreferenciaExternaId());
        		// Unlike the referral writers, traslado here depends only on
        		// tipoTrasladoReferenciaId being 1.
        		res.put("traslado",  coreContrarreferenciaExterna.getTipoTrasladoReferenciaId() == 1 ? true: false);
        		
        		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", res);
        	} else {
        		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 0);
        	}    		
        } else {
        	throw new RuntimeException("Referencia no encontrada");
        }
    }
    
    /**
     * Voids a referral by setting its cancellation time and user, then passes it to
     * guardarEliminacionCoreReferenciaExterna and returns that call's result. urgIngresoId is
     * checked before urgIngresoTriageId, so a referral with both follows the admission rule.
     */
    @Override
    public RespuestaGenerica anularReferencia(Contra_ReferenciaDTO dto) {
        CoreReferenciaExternaDTO coreReferenciaExterna = this.referenciaExternaDAOMyBatis.obtenerCoreReferenciaExternabv(dto.getReferenciaExternaId());
        if (coreReferenciaExterna == null) {
        	throw new RuntimeException("Referencia no encontrada");
        }
        if (coreReferenciaExterna.getUrgIngresoId() != null) {
        	UrgIngresoDTO ingreso = this.referenciaExternaDAOMyBatis.obtenerUrgIngreso(coreReferenciaExterna.getUrgIngresoId());
        	// An emergency-admission referral can be voided only while the admission has no
        	// fechaInicioAtencion. Otherwise it throws "El paciente ya esta siendo atendido".
        	if (ingreso.getFechaInicioAtencion() == null) {
        		coreReferenciaExterna.setFechaAnulacion(new Timestamp(new Date().getTime()));
                coreReferenciaExterna.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName()); 
                return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.referenciaExternaDAOMyBatis.guardarEliminacionCoreReferenciaExterna(coreReferenciaExterna));
        	} else {
        		throw new RuntimeException("El paciente ya esta siendo atendido ");
        	}           
        } else if(coreReferenciaExterna.getUrgIngresoTriageId()!=null){
            UrgIngresoTriageDTO urgIngresoTriage = this.referenciaExternaDAOMyBatis.obtenerUrgIngresoTriage(coreReferenciaExterna.getUrgIngresoTriageId());
            // A triage referral can be voided only while the triage row has no fechaAtendido.
            if (urgIngresoTriage.getFechaAtendido() == null) {
                coreReferenciaExterna.setFechaAnulacion(new Timestamp(new Date().getTime()));
                coreReferenciaExterna.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
                return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.referenciaExternaDAOMyBatis.guardarEliminacionCoreReferenciaExterna(coreReferenciaExterna));
            } else {
                throw new RuntimeException("El paciente ya esta siendo atendido ");
            }
        }else {
        	// Referrals from events, appointments or hospital admissions are voided without
        	// checking the state of their origin.
        	coreReferenciaExterna.setFechaAnulacion(new Timestamp(new Date().getTime()));
            coreReferenciaExterna.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.referenciaExternaDAOMyBatis.guardarEliminacionCoreReferenciaExterna(coreReferenciaExterna));        	
        }
    }
    
    /**
     * Voids a counter-referral by setting the cancellation user and time. Its only check is that
     * the record exists, and the DAO's return value is the payload.
     */
    @Override
    public RespuestaGenerica anularContrarreferencia(Contra_ReferenciaDTO dto) {
    	CoreContrarreferenciaExternaDTO coreContrarreferenciaExterna = this.referenciaExternaDAOMyBatis.obtenerCoreContrarreferenciaExterna(dto.getContrarreferenciaExternaId());
    	if (coreContrarreferenciaExterna == null) {
    		throw new RuntimeException("Contrarreferencia no encontrada");
    	} 
    	coreContrarreferenciaExterna.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
    	coreContrarreferenciaExterna.setFechaAnulacion(new Timestamp(new Date().getTime()));
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.referenciaExternaDAOMyBatis.guardarELiminacionCoreContrareferenciaExterna(coreContrarreferenciaExterna));
    }
    
    /**
     * Registers an ambulance transfer. tipoTraslado 1 attaches it to a referral through
     * dto.getReferenciasExternasId(), 2 attaches it to a counter-referral, and any other value
     * throws. Each branch first checks that its parent exists and returns the DAO save result as
     * the payload.
     */
    @Override
    public RespuestaGenerica agregarTraslado(Integer tipoTraslado, TrasladoAmbulanciaExternaDTO dto) {
    	if (tipoTraslado == 1) {
    		CoreTrasladoAmbulanciaExternaDTO coreTrasladoAmbulanciaExterna = new CoreTrasladoAmbulanciaExternaDTO();
    		
    		if (this.referenciaExternaDAOMyBatis.obtenerCoreReferenciaExternabv(dto.getReferenciasExternasId()) != null) {
    			coreTrasladoAmbulanciaExterna.setReferenciaExternaId(dto.getReferenciasExternasId());
        		coreTrasladoAmbulanciaExterna.setObservaciones(dto.getObservaciones());
        		coreTrasladoAmbulanciaExterna.setFechaSalida(dto.getFechaSalida());
        		coreTrasladoAmbulanciaExterna.setFechaRegreso(dto.getFechaRegreso());
        		coreTrasladoAmbulanciaExterna.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        		coreTrasladoAmbulanciaExterna.setFechaRegistro(new Timestamp(new Date().getTime()));
        		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.referenciaExternaDAOMyBatis.guardarTrasladoAmbulanciaExterna(coreTrasladoAmbulanciaExterna));
    		} else {
    			throw new RuntimeException("Referencia no encontrada");
    		}
    	} else if (tipoTraslado == 2) {
    		// A missing counter-referral reports the same "Referencia no encontrada" message as a
    		// missing referral.
    		if (this.referenciaExternaDAOMyBatis.obtenerCoreContrarreferenciaExterna(dto.getContrarreferenciaExternaId()) != null) {
    			CoreTrasladoAmbulanciaContraExternaDTO coreTrasladoAmbulanciaContraExterna = new CoreTrasladoAmbulanciaContraExternaDTO();
    			coreTrasladoAmbulanciaContraExterna.setContrarreferenciaExternaId(dto.getContrarreferenciaExternaId());
        		coreTrasladoAmbulanciaContraExterna.setObservaciones(dto.getObservaciones());
        		coreTrasladoAmbulanciaContraExterna.setFechaSalida(dto.getFechaSalida());
        		coreTrasladoAmbulanciaContraExterna.setFechaRegreso(dto.getFechaRegreso());
        		coreTrasladoAmbulanciaContraExterna.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        		coreTrasladoAmbulanciaContraExterna.setFechaRegistro(new Timestamp(new Date().getTime()));
        		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.referenciaExternaDAOMyBatis.guardarTrasladoAmbulanciaContraExterna(coreTrasladoAmbulanciaContraExterna));
    		} else {
    			throw new RuntimeException("Referencia no encontrada");
    		}
    	} else {
    		throw new RuntimeException("Tipo de consulta desconocida");  
    	}
    }
    
    /**
     * Passes cluesId to the DAO and returns the result under "direccion".
     */
    @Override
    public RespuestaGenerica obtenerHospitalClues(Integer cluesId) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "direccion",
                referenciaExternaDAO.obtenerHospitalClues(cluesId));
    }
    
    /**
     * Passes hospitalId to the DAO and returns the result under "direccion", the same key used by
     * obtenerHospitalClues.
     */
    @Override
    public RespuestaGenerica obtenerHospitalExterno(Integer hospitalId) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "direccion",
                referenciaExternaDAO.obtenerHospitalExterno(hospitalId));
    }
    
    /**
     * Takes no input. Whatever the DAO returns is sent under "hospitalActivo".
     */
    @Override
    public RespuestaGenerica obtenerDatosHospitalUsuarioActivo() {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "hospitalActivo",
                referenciaExternaDAO.obtenerDatosHospitalUsuarioActivo());
    }
    
    /**
     * Returns the same seven readings used for signos vitales, keyed by the same names, as a map
     * under "UTSV". Values keep their returned types here, and a missing reading stays null rather
     * than becoming the text null.
     */
    @Override
    public RespuestaGenerica obtenerUSV(Integer eventoId) {
    	Map<String, Object> mapa = new HashMap<>();
    	mapa.put("fc", referenciaExternaDAO.obtenerUSV(eventoId, 31));
    	mapa.put("fr", referenciaExternaDAO.obtenerUSV(eventoId, 32));
    	mapa.put("peso", referenciaExternaDAO.obtenerUSV(eventoId, 53));
    	mapa.put("tad", referenciaExternaDAO.obtenerUSV(eventoId, 63));
    	mapa.put("tas", referenciaExternaDAO.obtenerUSV(eventoId, 64));
    	mapa.put("talla", referenciaExternaDAO.obtenerUSV(eventoId, 65));
    	mapa.put("temp", referenciaExternaDAO.obtenerUSV(eventoId, 67));
    	
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "UTSV",
    			mapa);
    }
    
}
