/*
 * Declares one vital-signs query by eventoId returning a raw List.
 */
package com.talvemex.his.mdb.HSP.dao;

import java.util.List;

public interface HspPerfilSignosVitalesDAO {

	List listaSignosVitales(int eventoId);

}
