/*
 * Builds a type-restricted tree from the DAO's flat record list and returns only complete
 * branches, the same way for both lookups. A record becomes the child of the record whose id
 * equals its idPadre, but only along the chain HSP, EP, EV, then any other type. An HSP survives
 * only if some EP under it has an EV with at least one child. A null patient id throws instead of
 * querying.
 */
package com.talvemex.his.mdb.FRAVL.services.impl;

import com.talvemex.his.mdb.FRAVL.dao.RavlDAO;
import com.talvemex.his.mdb.FRAVL.dto.RavlDTO;
import com.talvemex.his.mdb.FRAVL.services.RavlService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("RavlService")
@Transactional
public class RavlServiceImpl implements RavlService {

	/**
	 * The field shares its type's name, and Java resolves RavlDAO.listarHistorico below to this
	 * injected field rather than to a static call.
	 */
	@Resource
	private RavlDAO RavlDAO;
	
	@Override
	public RespuestaGenerica listarHistorico(Integer pacienteId, Timestamp fecha1, Timestamp fecha2) {

		if(pacienteId != null) {
			List<RavlDTO> lista = RavlDAO.listarHistorico(pacienteId, fecha1, fecha2);

			// Scans the whole list for each record to find its children, and calls setHijos only
			// when one matches, so a null hijos later means the record has no children. For
			// example, EV id 3 gains the item of type X whose idPadre is 3.
			for(int j=0; j<lista.size(); j++) {
				List<RavlDTO> listaHijos=new ArrayList<RavlDTO>();
				// The reverse scan leaves each hijos list in the opposite order to the DAO's.
				for(int i=lista.size()-1; i>=0; i--) {
					if(lista.get(j).getId().equals(lista.get(i).getIdPadre())) {
						if(lista.get(j).getTipo().equals("HSP") && lista.get(i).getTipo().equals("EP")) 
							listaHijos.add(lista.get(i));
						if(lista.get(j).getTipo().equals("EP") && lista.get(i).getTipo().equals("EV")) 
							listaHijos.add(lista.get(i));
						// An EV accepts any child type outside the three chain levels.
						if(lista.get(j).getTipo().equals("EV") && !lista.get(i).getTipo().equals("HSP") && !lista.get(i).getTipo().equals("EP") && !lista.get(i).getTipo().equals("EV"))
							listaHijos.add(lista.get(i));
					}
				}
				if(listaHijos.size()>0) lista.get(j).setHijos(listaHijos);
			}
			
			// Walks backward so that removing index i leaves the unvisited lower indices in place.
			// Non-HSP records leave the top level but stay reachable through their parents' hijos.
			for(int i=lista.size()-1; i>=0; i--) {
				if(!lista.get(i).getTipo().equals("HSP"))
					lista.remove(i);
				else {
					if(lista.get(i).getHijos()==null)
						lista.remove(i);
					else {
						for(int j=lista.get(i).getHijos().size()-1; j>=0; j--) {
							if(lista.get(i).getHijos().get(j).getHijos()==null)
								lista.get(i).getHijos().remove(j);
							else {
								// Drops EV grandchildren that have no children. For example, with
								// HSP 1, EP 2 and a childless EV 3, EV 3 goes first, then the
								// now-empty EP 2, then HSP 1.
								for(int k=lista.get(i).getHijos().get(j).getHijos().size()-1; k>=0; k--) {
									if(lista.get(i).getHijos().get(j).getHijos().get(k).getHijos()==null)
										lista.get(i).getHijos().get(j).getHijos().remove(k);
								}
								if(lista.get(i).getHijos().get(j).getHijos().size()==0) lista.get(i).getHijos().remove(j);
							}
						}
						if(lista.get(i).getHijos().size()==0) lista.remove(i);
					}
				}
			}
			
			// Returns the pruned roots under the key historico, and an empty list still reports
			// OK.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "historico", lista); 
		}else 
			throw new RuntimeException("Evento no encontrado");
	}

	/**
	 * Applies the same linking and pruning as listarHistorico to the DAO's result that has no
	 * timestamp arguments.
	 */
	@Override
	public RespuestaGenerica listarHistoricoFull(Integer pacienteId) {

		if(pacienteId != null) {
			List<RavlDTO> lista = RavlDAO.listarHistoricoFull(pacienteId);

			for(int j=0; j<lista.size(); j++) {
				List<RavlDTO> listaHijos=new ArrayList<RavlDTO>();
				for(int i=lista.size()-1; i>=0; i--) {
					if(lista.get(j).getId().equals(lista.get(i).getIdPadre())) {
						if(lista.get(j).getTipo().equals("HSP") && lista.get(i).getTipo().equals("EP")) 
							listaHijos.add(lista.get(i));
						if(lista.get(j).getTipo().equals("EP") && lista.get(i).getTipo().equals("EV")) 
							listaHijos.add(lista.get(i));
						if(lista.get(j).getTipo().equals("EV") && !lista.get(i).getTipo().equals("HSP") && !lista.get(i).getTipo().equals("EP") && !lista.get(i).getTipo().equals("EV"))
							listaHijos.add(lista.get(i));
					}
				}
				if(listaHijos.size()>0) lista.get(j).setHijos(listaHijos);
			}
			
			for(int i=lista.size()-1; i>=0; i--) {
				if(!lista.get(i).getTipo().equals("HSP"))
					lista.remove(i);
				else {
					if(lista.get(i).getHijos()==null)
						lista.remove(i);
					else {
						for(int j=lista.get(i).getHijos().size()-1; j>=0; j--) {
							if(lista.get(i).getHijos().get(j).getHijos()==null)
								lista.get(i).getHijos().remove(j);
							else {
								for(int k=lista.get(i).getHijos().get(j).getHijos().size()-1; k>=0; k--) {
									if(lista.get(i).getHijos().get(j).getHijos().get(k).getHijos()==null)
										lista.get(i).getHijos().get(j).getHijos().remove(k);
								}
								if(lista.get(i).getHijos().get(j).getHijos().size()==0) lista.get(i).getHijos().remove(j);
							}
						}
						if(lista.get(i).getHijos().size()==0) lista.remove(i);
					}
				}
			}
			
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "historico", lista); 
		}else 
			throw new RuntimeException("Evento no encontrado");
	}
}
