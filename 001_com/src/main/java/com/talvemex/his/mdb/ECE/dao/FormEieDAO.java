/*
 * Per-event reads by idEvento: medication and allergy rows, schedule text, event details, and
 * professional data narrowed by evolution id.
 */
package com.talvemex.his.mdb.ECE.dao;

import java.util.List;
import java.util.Map;

public interface FormEieDAO {
	
	public List<Map> listaMedicamento(int idEvento);
	
	public String pautaNoCiclica(int idEvento);
	
	public Map consultarEventos(int idEvento);
	
	public List<Map> alergias_Contraindicaciones(int idEvento);
	
	public List<Map> datosProfesional(int idEvento, int idEvolucion);

}
