/*
 * Looks up a patient's expediente within the hospital linked to the current user's role. The user
 * name comes from Spring Security and is turned into a numeric role through SecurityUtil. The role
 * gives a hospital through hospitalDAOMybatis. Patient and hospital ids are then written into a
 * SQL text run by cirugiaDAOMyBatis. The first row found is returned, or an empty DTO if there is
 * none.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.ExpedienteDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("expedienteDAO")
public class ExpedienteDAOImpl implements ExpedienteDAO {
	@Resource
	private HospitalDAO hospitalDAO;
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	@Autowired
	CirugiaDAOMyBatis cirugiaDAOMyBatis;
	@Override
	public PacExpedienteDTO obtenerExpediente(Integer idPaciente){
		// The list is replaced by the query result below. dto2 starts as an empty object so the
		// method never returns null.
		List<PacExpedienteDTO> lstTmp= new ArrayList<PacExpedienteDTO>();
		PacExpedienteDTO dto2 = new PacExpedienteDTO();
		// obtenemos el ID del hospital
		Integer idRol = Integer.valueOf(new SecurityUtil().
				getRole(SecurityContextHolder.getContext().getAuthentication().getName()));

		// The role text must be numeric or Integer.valueOf throws first. If the mapper returns
		// null here, hospital.getHospitalId() below throws NullPointerException.
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);

		// Both ids are concatenated as numbers; for example, patient 15 and hospital 3 give
		// PACIENTE_ID= 15 and HOSPITAL_ID=3. The joins are left outer, but the hospital condition
		// in WHERE keeps only rows whose hospital matches.
		String queryResult =  "\n" + 
				" \n" + 
				"     select\n" + 
				"         this_.EXPEDIENTE_ID as expedienteId,\n" + 
				"         this_.NO_EXPEDIENTE as noExpediente,\n" + 
				"         this_.FECHA_REGISTRO as fechaRegistro,\n" + 
				"         this_.USUARIO_REGISTRO as usuarioRegistro,\n" + 
				"         catservesp2_.SERV_ESPECIALIDAD_ID as servicioEspecialidadId,\n" + 
				"         this_.FECHA_MODIFICACION as fechaModificacion,\n" + 
				"         this_.USUARIO_MODIFICACION as usuarioModificacion,\n" + 
				"         this_.DIAS as dias,\n" + 
				"         this_.NO_PETICION as noPeticion,\n" + 
				"         cattipoexp1_.TIPO_EXPEDIENTE_ID as tipoExpedienteId\n" + 
				"     from\n" + 
				"         pac_expediente this_ \n" + 
				"     left outer join\n" + 
				"         adm_hospital hsp4_ \n" + 
				"             on this_.HOSPITAL_ID=hsp4_.HOSPITAL_ID \n" + 
				"     left outer join\n" + 
				"         adm_cat_serv_especialidad catservesp2_ \n" + 
				"             on this_.SERVICIO_ESP_REGISTRO=catservesp2_.SERV_ESPECIALIDAD_ID \n" + 
				"     left outer join\n" + 
				"         adm_cat_serv_especialidad catservesp3_ \n" + 
				"             on this_.SERVICIO_ESP_MODIFICACION=catservesp3_.SERV_ESPECIALIDAD_ID \n" + 
				"     left outer join\n" + 
				"         cat_tipo_expediente cattipoexp1_ \n" + 
				"             on this_.TIPO_EXPEDIENTE_ID=cattipoexp1_.TIPO_EXPEDIENTE_ID \n" + 
				"     where\n" + 
				"         this_.PACIENTE_ID= "+idPaciente+" \n" + 
				"         and hsp4_.HOSPITAL_ID="+hospital.getHospitalId()+"\n" + 
				"\n" + 
				"";

		lstTmp =	cirugiaDAOMyBatis.obtenerExpediente(queryResult);

		// Only the first row is kept. With no ORDER BY, the database decides which row is first
		// when several match.
		if (null != lstTmp && !lstTmp.isEmpty()) {
			dto2 = lstTmp.get(0);
					}

	return dto2;
}
}
