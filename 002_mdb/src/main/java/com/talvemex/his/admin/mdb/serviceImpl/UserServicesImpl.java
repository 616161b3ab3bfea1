package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.admin.mdb.service.EmailService;
import com.talvemex.his.mdb.services.UserLoginServices;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.GeneradorPassw;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Registered under the interface name, so lookups by "UserLoginServices" resolve to this class.
 */
@Service("UserLoginServices")
public class UserServicesImpl implements UserLoginServices {

	private static final Log logger = LogFactory.getLog(UserServicesImpl.class);

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private UsuarioDAO userdao;

	@Resource
	private EmailService emailService;
	
	@Resource
	private UsuarioDAO usuarioDAO;
	
	private static final Integer STATUS_ACTIVO = 1;

	/**
	 * longitud goes straight to the generator unchecked. The password is only returned in the
	 * response; nothing here stores or emails it.
	 */
	@Override
	public RespuestaGenerica obtenPassTemporal(int longitud) throws Exception {
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("passwordTemporal",GeneradorPassw.generaPassword(longitud));
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",informacion));

	}
}
