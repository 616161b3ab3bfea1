package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface GenericosDAO {
//    qry para obtener principios activos diferentes al mandado como generico
    public List<PrincipiosActivosDTO> obtenerListaPrincipiosActivos(final PrincipiosActivosDTO PrincipioActivo);
    //qry para obtener todos los genericos

    public List<GenericosDTO> obtenerListaGenericos();
    //qry para dar de alta un generico
    public int altaGenerico(GenericosDTO obtenerListaGeneriocos) throws IllegalAccessException, InvocationTargetException;

    /**
     * The write methods declare reflective exceptions, so callers must catch or rethrow
     * IllegalAccessException and InvocationTargetException.
     */
    public int editarGenerico(GenericosDTO editarGeneriocos) throws IllegalAccessException, InvocationTargetException;

    /**
     * Takes the whole generic DTO rather than an id.
     */
    public int eliminarGenerico(GenericosDTO editarGeneriocos) throws IllegalAccessException, InvocationTargetException;
}
