/*
 * Carries a role id, an action id and a text of functions together as a plain bean. All three
 * fields start out null.
 */
package com.talvemex.his.mdb.Core.dto;

public class AccesoRolesDTO {

    private Integer rolId;

    private Integer accionId;

    private String funciones;

    public Integer getRolId() {
        return rolId;
    }

    public void setRolId(Integer rolId) {
        this.rolId = rolId;
    }

    public Integer getAccionId() {
        return accionId;
    }

    public void setAccionId(Integer accionId) {
        this.accionId = accionId;
    }

    public String getFunciones() {
        return funciones;
    }

    public void setFunciones(String funciones) {
        this.funciones = funciones;
    }
}
