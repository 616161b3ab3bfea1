/*
 * Declares profile-type codes 1 to 6 and a boolean check taking one such code.
 */
package com.talvemex.his.admin.mdb.repository;

public interface AccesoRolesDAO {

	
	 int PERFIL_MEDICO=1; 
	 int PERFIL_ENFERMERIA=2; 
	 int  PERFIL_PROFESIONAL=3; 
	 int PERFIL_TECNICO=4; 
	 int  PERFIL_ADMINISTRATIVO=5; 
	 int PERFIL_OTRO=6; 

	
	 boolean  validarFS(int tipoPerfil);
	
}
