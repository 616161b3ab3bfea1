/*
 * Turns a flat map of chronic-care form values into lists of small coded entries for data
 * exchange. It also looks up the hospital of the logged-in user. Each list helper reads flags or
 * texts from the input map, turns each matching one into a sorted TreeMap with a code and the
 * "fechaRegistro" value, and appends it in a fixed check order. bajaPrograma maps a discharge
 * reason text to a code. dateToGregorian copies a Date into an XMLGregorianCalendar. The helpers
 * share no state and can be called in any order. The injected DAOs are the only fields.
 */
package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.intercambio.dao.GuiaCronicosDAO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.intercambio.services.IntercambioCronicosV2Service;
import com.talvemex.his.mdb.util.SecurityUtil;
import com.sun.org.apache.xerces.internal.jaxp.datatype.XMLGregorianCalendarImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("intercambioCronicosServiceV2")
@Transactional
public class IntercambioCronicosV2ServiceImpl implements
		IntercambioCronicosV2Service {
	
	/** Referencia a los DAO's */
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private PacienteDAO pacienteDAO;
	
	@Resource
	private GuiaCronicosDAO guiaCronicosDAO;
	
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	
	/** Metodo auxiliar para generar la lista de NoFarmacos
	 */
	
	private List<Map> listaNoFarma(Map mapa) {
		List<Map>lista = new ArrayList<Map>();
		// The null check is needed because calling equals on an absent key would throw a
		// NullPointerException.
		if (mapa.get("noFarmaAlimenta") != null){
			if (mapa.get("noFarmaAlimenta").equals(1)){
				Map<String, Object> noFarmaAlimenta = new TreeMap<String, Object>();
				noFarmaAlimenta.put("cveTraNoFarma","01");
				noFarmaAlimenta.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaAlimenta);
			}
			// This is not an else branch, but a value cannot equal both 1 and 0, so each flag adds
			// at most one entry. Several flags set to 0 each add their own "0" entry.
			if(mapa.get("noFarmaAlimenta").equals(0)){
				Map<String, Object> noFarmaAlimenta = new TreeMap<String, Object>();
				noFarmaAlimenta.put("cveTraNoFarma","0");
				noFarmaAlimenta.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaAlimenta);
			}
		}
		if (mapa.get("noFarmaActividad") != null){
			if (mapa.get("noFarmaActividad").equals(1)){
				Map<String, Object> noFarmaActividad = new TreeMap<String, Object>();
				noFarmaActividad.put("cveTraNoFarma","2");
				noFarmaActividad.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaActividad);
			}
			if(mapa.get("noFarmaActividad").equals(0)){
				Map<String, Object> noFarmaActividad = new TreeMap<String, Object>();
				noFarmaActividad.put("cveTraNoFarma","0");
				noFarmaActividad.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaActividad);
			}
		}
		if (mapa.get("noFarmaEliminarTab") != null){
			if (mapa.get("noFarmaEliminarTab").equals(1)){
				Map<String, Object> noFarmaEliminarTab = new TreeMap<String, Object>();
				noFarmaEliminarTab.put("cveTraNoFarma","3");
				noFarmaEliminarTab.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaEliminarTab);
			}
			if(mapa.get("noFarmaEliminarTab").equals(0)){
				Map<String, Object> noFarmaEliminarTab = new TreeMap<String, Object>();
				noFarmaEliminarTab.put("cveTraNoFarma","0");
				noFarmaEliminarTab.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaEliminarTab);
			}
		}
		if (mapa.get("noFarmaEliminarAl") != null){
			if (mapa.get("noFarmaEliminarAl").equals(1)){
				Map<String, Object> noFarmaEliminarAl = new TreeMap<String, Object>();
				noFarmaEliminarAl.put("cveTraNoFarma","4");
				noFarmaEliminarAl.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaEliminarAl);
			}
			if(mapa.get("noFarmaEliminarAl").equals(0)){
				Map<String, Object> noFarmaEliminarAl = new TreeMap<String, Object>();
				noFarmaEliminarAl.put("cveTraNoFarma","0");
				noFarmaEliminarAl.put("FechaCapturaNF",mapa.get("fechaRegistro"));
				lista.add(noFarmaEliminarAl);
			}
		}
		return lista;
	}
	/** Metodo auxiliar para generar la lista de PacienteControlado
	 */
	
	private List<Map> listaPacienteControlado(Map mapa){
		List<Map> lista = new ArrayList<Map>();
		if (mapa.get("pacienteControladoDiabetes") != null){
			if (mapa.get("pacienteControladoDiabetes").toString().equals("Controlada")){
				Map<String, Object> pacienteControladoDiabetes = new TreeMap<String, Object>();
				pacienteControladoDiabetes.put("ControlDM","1");
				pacienteControladoDiabetes.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoDiabetes);
			}else if(mapa.get("pacienteControladoDiabetes").toString().equals("No controlada")){
				Map<String, Object> pacienteControladoDiabetes = new TreeMap<String, Object>();
				pacienteControladoDiabetes.put("ControlDM","2");
				pacienteControladoDiabetes.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoDiabetes);
			}else if(mapa.get("pacienteControladoDiabetes").toString().equals("No estimada")){
				Map<String, Object> pacienteControladoDiabetes = new TreeMap<String, Object>();
				pacienteControladoDiabetes.put("ControlDM","3");
				pacienteControladoDiabetes.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoDiabetes);
			}
		}else{
			Map<String, Object> pacienteControladoDiabetes = new TreeMap<String, Object>();
			pacienteControladoDiabetes.put("ControlDM","4");
			pacienteControladoDiabetes.put("FechaCaptura",mapa.get("fechaRegistro"));
			lista.add(pacienteControladoDiabetes);
		}
		if (mapa.get("pacienteControladoHipertencion") != null){
			if (mapa.get("pacienteControladoHipertencion").toString().equals("Controlada")){
				Map<String, Object> pacienteControladoHipertencion = new TreeMap<String, Object>();
				pacienteControladoHipertencion.put("ControlHTA","1");
				pacienteControladoHipertencion.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoHipertencion);
			}else if(mapa.get("pacienteControladoHipertencion").toString().equals("No controlada")){
				Map<String, Object> pacienteControladoHipertencion = new TreeMap<String, Object>();
				pacienteControladoHipertencion.put("ControlHTA","2");
				pacienteControladoHipertencion.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoHipertencion);
			}else if(mapa.get("pacienteControladoHipertencion").toString().equals("No estimada")){
				Map<String, Object> pacienteControladoHipertencion = new TreeMap<String, Object>();
				pacienteControladoHipertencion.put("ControlHTA","3");
				pacienteControladoHipertencion.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoHipertencion);
			}
		}else{
			Map<String, Object> pacienteControladoHipertencion = new TreeMap<String, Object>();
			pacienteControladoHipertencion.put("ControlHTA","4");
			pacienteControladoHipertencion.put("FechaCaptura",mapa.get("fechaRegistro"));
			lista.add(pacienteControladoHipertencion);
		}
		if (mapa.get("pacienteControladoObesidad") != null){
			if (mapa.get("pacienteControladoObesidad").toString().equals("Controlada")){
				Map<String, Object> pacienteControladoObesidad = new TreeMap<String, Object>();
				pacienteControladoObesidad.put("ControlObesidad","1");
				pacienteControladoObesidad.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoObesidad);
			}else if(mapa.get("pacienteControladoObesidad").toString().equals("No controlada")){
				Map<String, Object> pacienteControladoObesidad = new TreeMap<String, Object>();
				pacienteControladoObesidad.put("ControlObesidad","2");
				pacienteControladoObesidad.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoObesidad);
			}else if(mapa.get("pacienteControladoObesidad").toString().equals("No estimada")){
				Map<String, Object> pacienteControladoObesidad = new TreeMap<String, Object>();
				pacienteControladoObesidad.put("ControlObesidad","3");
				pacienteControladoObesidad.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoObesidad);
			}
		}else{
			Map<String, Object> pacienteControladoObesidad = new TreeMap<String, Object>();
			pacienteControladoObesidad.put("ControlObesidad","4");
			pacienteControladoObesidad.put("FechaCaptura",mapa.get("fechaRegistro"));
			lista.add(pacienteControladoObesidad);
		}
		if (mapa.get("pacienteControladoDislipidemias") != null){
			if (mapa.get("pacienteControladoDislipidemias").toString().equals("Controlada")){
				Map<String, Object> pacienteControladoDislipidemias = new TreeMap<String, Object>();
				pacienteControladoDislipidemias.put("ControlDislipidemia","1");
				pacienteControladoDislipidemias.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoDislipidemias);
			}else if(mapa.get("pacienteControladoDislipidemias").toString().equals("No controlada")){
				Map<String, Object> pacienteControladoDislipidemias = new TreeMap<String, Object>();
				pacienteControladoDislipidemias.put("ControlDislipidemia","2");
				pacienteControladoDislipidemias.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoDislipidemias);
			}else if(mapa.get("pacienteControladoDislipidemias").toString().equals("No estimada")){
				Map<String, Object> pacienteControladoDislipidemias = new TreeMap<String, Object>();
				pacienteControladoDislipidemias.put("ControlDislipidemia","3");
				pacienteControladoDislipidemias.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoDislipidemias);
			}
		}else{
			Map<String, Object> pacienteControladoDislipidemias = new TreeMap<String, Object>();
			pacienteControladoDislipidemias.put("ControlDislipidemia","4");
			pacienteControladoDislipidemias.put("FechaCaptura",mapa.get("fechaRegistro"));
			lista.add(pacienteControladoDislipidemias);
		}
		if (mapa.get("pacienteControladoSM") != null){
			if (mapa.get("pacienteControladoSM").toString().equals("Controlada")){
				Map<String, Object> pacienteControladoSM = new TreeMap<String, Object>();
				pacienteControladoSM.put("ControlSM","1");
				pacienteControladoSM.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoSM);
			}else if(mapa.get("pacienteControladoSM").toString().equals("No controlada")){
				Map<String, Object> pacienteControladoSM = new TreeMap<String, Object>();
				pacienteControladoSM.put("ControlSM","2");
				pacienteControladoSM.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoSM);
			}else if(mapa.get("pacienteControladoSM").toString().equals("No estimada")){
				Map<String, Object> pacienteControladoSM = new TreeMap<String, Object>();
				pacienteControladoSM.put("ControlSM","3");
				pacienteControladoSM.put("FechaCaptura",mapa.get("fechaRegistro"));
				lista.add(pacienteControladoSM);
			}
		}else{
			Map<String, Object> pacienteControladoSM = new TreeMap<String, Object>();
			pacienteControladoSM.put("ControlSM","4");
			pacienteControladoSM.put("FechaCaptura",mapa.get("fechaRegistro"));
			lista.add(pacienteControladoSM);
		}
		return lista;
	}
	/** obtenemos el id del hospital del usuario autenticado
	 */
	@Override
	public Integer obtenerHospitalId(Integer pacienteId) {
		HospitalDTO hospital=hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(
				SecurityContextHolder.getContext().getAuthentication().getName())));
		return hospital.getHospitalId();
	}
	
	/** Metodo auxiliar para generar la lista de antecedentes patologicos
	 */
	private List<Map> listaPatologicos (Map mapa){
		List<Map>lista = new LinkedList<Map>();
		if (mapa.get("enfermedadCerebro").equals(1)){
			Map<String, Object> cerebro = new TreeMap<String, Object>();
			cerebro.put("cveAntecedente","07");
			cerebro.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(cerebro);
		}
		if(mapa.get("enfermedadCardio").equals(1)){
			Map<String, Object> cardio = new TreeMap<String, Object>();
			cardio.put("cveAntecedente","08");
			cardio.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(cardio);
		}
		if(mapa.get("sedentarismo").equals(1)){
			Map<String, Object> sedentarismo = new TreeMap<String, Object>();
			sedentarismo.put("cveAntecedente","09");
			sedentarismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(sedentarismo);
		}
		if(mapa.get("sobrepeso").equals(1)){
			Map<String, Object> sobrepeso = new TreeMap<String, Object>();
			sobrepeso.put("cveAntecedente","10");
			sobrepeso.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(sobrepeso);
		}
		if(mapa.get("vih").equals(1)){
			Map<String, Object> vih = new TreeMap<String, Object>();
			vih.put("cveAntecedente","13");
			vih.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(vih);
		}
		if(mapa.get("postMenopausia").equals(1)){
			Map<String, Object> postMenopausia = new TreeMap<String, Object>();
			postMenopausia.put("cveAntecedente","15");
			postMenopausia.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(postMenopausia);
		}  
		if(mapa.get("tuberculosis").equals(1)){
			Map<String, Object> tuberculosis = new TreeMap<String, Object>();
			tuberculosis.put("cveAntecedente","14");
			tuberculosis.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(tuberculosis);
		}  
		if(mapa.get("terapiaHormonal").equals(1)){
			Map<String, Object> terapiaHormonal = new TreeMap<String, Object>();
			terapiaHormonal.put("cveAntecedente","16");
			terapiaHormonal.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(terapiaHormonal);
		}  
		// The code for this flag is the literal "f", not a two-digit number like the other
		// entries.
		if(mapa.get("hipo").equals(1)){
			Map<String, Object> hipo = new TreeMap<String, Object>();
			hipo.put("cveAntecedente","f");
			hipo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(hipo);
		}  
		if(mapa.get("alcoholismo").equals(1)){
			Map<String, Object> alcoholismo = new TreeMap<String, Object>();
			alcoholismo.put("cveAntecedente","12");
			alcoholismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(alcoholismo);
		}  
		if(mapa.get("tabaquismo").equals(1)){
			Map<String, Object> tabaquismo = new TreeMap<String, Object>();
			tabaquismo.put("cveAntecedente","11");
			tabaquismo.put("fecCapturaAntecedente", mapa.get("fechaRegistro"));
			lista.add(tabaquismo);
		}  
		return lista;
	}
	/** Metodo auxiliar para generar la lista de complicaciones
	 */
	private List<Map> listaComplicaciones(Map mapa){
		List<Map> lista = new ArrayList<Map>();
		if (mapa.get("retinatapia") != null){
			if (mapa.get("retinatapia").equals(1)){
				Map<String, Object> retinatapia = new TreeMap<String, Object>();
				retinatapia.put("cveComplicacion","1");
				retinatapia.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(retinatapia);
			}
		}
		if (mapa.get("eRenalCronica") != null){
			if (mapa.get("eRenalCronica").equals(1)){
				Map<String, Object> eRenalCronica = new TreeMap<String, Object>();
				eRenalCronica.put("cveComplicacion","2");
				eRenalCronica.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(eRenalCronica);
			}
		}
		if (mapa.get("neuropatia") != null){
			if (mapa.get("neuropatia").equals(1)){
				Map<String, Object> neuropatia = new TreeMap<String, Object>();
				neuropatia.put("cveComplicacion","3");
				neuropatia.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(neuropatia);
			}
		}
		if (mapa.get("pieDiabetico") != null){
			if (mapa.get("pieDiabetico").equals(1)){
				Map<String, Object> pieDiabetico = new TreeMap<String, Object>();
				pieDiabetico.put("cveComplicacion","4");
				pieDiabetico.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(pieDiabetico);
			}
		}
		if (mapa.get("eCardio") != null){
			if (mapa.get("eCardio").equals(1)){
				Map<String, Object> eCardio = new TreeMap<String, Object>();
				eCardio.put("cveComplicacion","5");
				eCardio.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(eCardio);
			}
		}
		if (mapa.get("eCerebro") != null){
			if (mapa.get("eCerebro").equals(1)){
				Map<String, Object> eCerebro = new TreeMap<String, Object>();
				eCerebro.put("cveComplicacion","6");
				eCerebro.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(eCerebro);
			}
		}
		if (mapa.get("apneas") != null){
			if (mapa.get("apneas").equals(1)){
				Map<String, Object> apneas = new TreeMap<String, Object>();
				apneas.put("cveComplicacion","7");
				apneas.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(apneas);
			}
		}
		if (mapa.get("otrasComplicaciones") != null){
			if (mapa.get("otrasComplicaciones").equals(1)){
				Map<String, Object> otrasComplicaciones = new TreeMap<String, Object>();
				otrasComplicaciones.put("cveComplicacion","8");
				otrasComplicaciones.put("FechaCapturaCom",mapa.get("fechaRegistro"));
				lista.add(otrasComplicaciones);
			}
		}
		return lista;
	}
	
	/** Metodo auxiliar para regresar el string con el valor de baja de programa
	 */
	private String bajaPrograma(String baja){
		if (baja.equals("Cambio de domicilio")){
			return "1";
		}
		if (baja.equals("Rechazo al tratamiento")){
			return "2";
		}
		if (baja.equals("Defunción")){
			return "3";
		}
		if (baja.equals("Perdido")){
			return "4";
		}
		if (baja.equals("Otro motivo")){
			return "5";
		}
		if (baja.equals("Baja temporal por referencia a UNEMEEC")){
			return "6";
		}
		return null;
	}
	/** Metodo auxiliar para convertir una fecha de Date a XMLGregorianCalendar
	 */
	private XMLGregorianCalendar dateToGregorian(Date date){
		XMLGregorianCalendar calendar = new XMLGregorianCalendarImpl();
		Calendar cal= Calendar.getInstance();
		cal.setTime(date);
		calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
		// Calendar.MONTH starts at zero and XML months start at one. Example: January is 0 in
		// Calendar and is written as 1.
		calendar.setMonth(cal.get(Calendar.MONTH)+1);
		calendar.setYear(cal.get(Calendar.YEAR));
		// HOUR_OF_DAY gives 0–23, which matches the XML hour range. Calendar.HOUR would give 0–11
		// and lose the AM/PM information.
		calendar.setHour(cal.get(Calendar.HOUR_OF_DAY));
		calendar.setMinute(cal.get(Calendar.MINUTE));
		calendar.setSecond(cal.get(Calendar.SECOND));
		return calendar;
	}
}
