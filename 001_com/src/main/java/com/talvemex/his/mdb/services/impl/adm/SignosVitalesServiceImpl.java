package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.SignosVitalesDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.SignosVitalesDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmSvModuloDTO;
import com.talvemex.his.mdb.dto.adm.AdmSvSexoDTO;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;
import com.talvemex.his.mdb.services.adm.SignosVitalesService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("signosVitalesService")
public class SignosVitalesServiceImpl implements SignosVitalesService{
	private static final Logger logger = LoggerFactory.getLogger(SignosVitalesServiceImpl.class);
	
	private int OK=EstatusResponse.OK.getEstatus();
	private int ERROR=EstatusResponse.ERROR.getEstatus();
	private String msjOK="Servicio ejecutado correctamente";

	@Resource
	private SignosVitalesDAO signosVitalesDAO;
	
	@Autowired
	private SignosVitalesDAOMyBatis signosVitalesDAOMyBatis;
	
	@SuppressWarnings({ "rawtypes", "unchecked", "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerListSvById(Integer svId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String,Object>objetoRespuesta=new HashMap<String,Object>();
		// Read methods always report OK; the result goes under the key given in each call
		// (sVitales, sVModelo, sVSexo).
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","sVitales",signosVitalesDAOMyBatis.obtenerListSvById(svId));
	}
	
	
	@SuppressWarnings({ "rawtypes", "unchecked", "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerListSvModuloById(Integer svId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String,Object>objetoRespuesta=new HashMap<String,Object>();
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","sVModelo",signosVitalesDAO.obtenerListSvModuloById(svId));
	}
	
	
	@SuppressWarnings({ "rawtypes", "unchecked", "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerListSvSexoById(Integer svId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String,Object>objetoRespuesta=new HashMap<String,Object>();
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","sVSexo",signosVitalesDAO.obtenerListSvSexoById(svId));
	}
	
	
	@SuppressWarnings({ "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica guardarSv(SignosVitalesDTO signosVitalesDTO)
			throws IllegalAccessException, InvocationTargetException  {
		Map<String, Object> informacion = new HashMap<String, Object>();
		List<Integer>   erroneos= new ArrayList<Integer>();
		List<Integer>   correctos= new ArrayList<Integer>();
		// All hospitals are saved inside one @Transactional call. A runtime exception from any
		// insert therefore rolls back the rows already written for earlier hospitals as well.
		if( null!=signosVitalesDTO.getHospitals() ) {
			if( !signosVitalesDTO.getHospitals().isEmpty() ) {

				for ( Integer hospitalId : signosVitalesDTO.getHospitals() ) {

					//bucle para validar rango y duplicados
					int exito = 0;
					int contador = 0; 
					//Pre-validaciones, duplicados y rangos por edad
						List<SignosVitalesDTO> registros = signosVitalesDAO.obtenerSvCpl(hospitalId);
						if( null!=registros ) {
							if( !registros.isEmpty() ) {
								//Recorro todos los registros del hospital
								for ( SignosVitalesDTO registro : registros  ){
									// A record blocks the save only if it has the same name, is
									// active (status 0 marks rows soft-deleted by eliminarSv) and
									// its age range overlaps the new one. Ranges that only share
									// an endpoint do not count. With an existing 0-12, a new 5-10,
									// 10-20 or -5-20 is rejected. A new 12-18 is accepted because
									// no clause holds at the shared value 12.
									if ( 
										//El nombre de los registros son iguales
										registro.getNombre().equals( signosVitalesDTO.getNombre() ) &&
										//el registro es activo
										registro.getStatus()!=0 &&
										//VALIDACION DE RANGOS: el rango enviado no debe traslaparse con el de un registro repetido
										(
												//Si mi valor maximo es menor al valor maximo del REGISTRO que recorro y si mi valor maximo es mayor al valor minimo del REGISTRO que recorro
												( signosVitalesDTO.getEdadMax() < registro.getEdadMax() && signosVitalesDTO.getEdadMax() > registro.getEdadMin() ) 
												||
												//Si mi valor minimo es mayor al valor minimo del REGISTRO que recorro y si mi valor minimo es menor al valor maximo del REGISTRO que recorro
												( signosVitalesDTO.getEdadMin() > registro.getEdadMin() && signosVitalesDTO.getEdadMin() < registro.getEdadMax() ) 
												//Si mi valor minimo es mayor o igual al valor minimo del REGISTRO que recorro y si mi valor maximo es menor o igual al valor maximo del REGISTRO que recorro
												|| ( signosVitalesDTO.getEdadMin() >= registro.getEdadMin() && signosVitalesDTO.getEdadMax() <= registro.getEdadMax() ) 
												||
												//Si mi rango contiene por completo al rango del REGISTRO que recorro
												( signosVitalesDTO.getEdadMin() <= registro.getEdadMin() && signosVitalesDTO.getEdadMax() >= registro.getEdadMax() ) 
										)
										
										){
										contador = contador +1 ; 			
									} 
								} //Fin for registros SV


							}
						}

						// Any match sends this hospital to Erroneos without writing anything for
						// it. The remaining hospitals in the list are still checked and saved.
						if( contador == 0 ) { 			
							//Si todo esta correcto, se procede a guardar el SV
							//Inicia el guardado
							//Recupero usuario en sesion
							Authentication auth = SecurityContextHolder.getContext().getAuthentication();
							String name = auth.getName(); //get logged in username
							//Variables generales
							signosVitalesDTO.setFechaRegistro(new Date());
							// The same DTO is reused for every hospital. Hospital id, date and
							// user are overwritten on each pass, so each pass inserts one new row
							// for the current hospital.
							signosVitalesDTO.setHospitalId(hospitalId);
							signosVitalesDTO.setUsuarioRegistro(name);
							int idSignoVitalTabla = 0;
							//guardo el registro principal
							idSignoVitalTabla=signosVitalesDAOMyBatis.guardarSv(signosVitalesDTO);
							// The sex and module rows below are keyed by getSvId(), so after the
							// insert it must hold the id of the row just created for this
							// hospital. The value returned by the DAO call is not used.
							idSignoVitalTabla=signosVitalesDTO.getSvId();
							//VARONES ID=2 y MUJERES ID=1 || ID SEXOS ##########IMPORTANTE##########
							guardaSexo(signosVitalesDTO.getSvId(), 2, signosVitalesDTO.getuMinH(), signosVitalesDTO.getuMaxH());
							guardaSexo(signosVitalesDTO.getSvId(), 1, signosVitalesDTO.getuMinM(), signosVitalesDTO.getuMaxM() );
							//MODULOS
							//3=MODULO URGENCIAS
							if( signosVitalesDTO.getcUrg() == 1 ) {//Tiene que ser activador de modulo
								guardaModulo(signosVitalesDTO.getSvId(), 3);
							}
							//4=MODULO BLOQUE QUIRURGICO
							if( signosVitalesDTO.getcBloq() == 1 ) {//Tiene que ser activador de modulo
								guardaModulo(signosVitalesDTO.getSvId(), 4);
							}
							//1=MODULO CONSULTA EXTERNA
							if( signosVitalesDTO.getcCExt() == 1 ) {//Tiene que ser activador de modulo
								guardaModulo(signosVitalesDTO.getSvId(), 1);
							}
							//2=MODULO HOSPITALIZACION
							if( signosVitalesDTO.getcHosp() == 1 ) {//Tiene que ser activador de modulo
								guardaModulo(signosVitalesDTO.getSvId(), 2);
							}

							//Finaliza el guardado
							exito = 1;

						} else { 
							exito = 0;
						}

						if( exito == 1 ) {
							correctos.add( hospitalId );
						}else {
							erroneos.add( hospitalId );
						}
				}

				// The status is OK even when every hospital ends up in Erroneos, so callers must
				// read both lists to know what was saved.
				informacion.put("Erroneos", erroneos);
				informacion.put("Correctos", correctos);
				return new RespuestaGenerica(OK, msjOK, informacion);
			}else {
				throw new RuntimeException("Seleccione al menos un hospital");
			}
		}else {
			throw new RuntimeException("Seleccione al menos un hospital");
		}
	}
	
	
	/**
	 * Links a vital sign to one module. It needs an Authentication in the current security
	 * context, otherwise getName() throws a NullPointerException.
	 */
	public int guardaModulo(int idSignoVital, int idModulo) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String  name = auth.getName(); //get logged in username
		AdmSvModuloDTO tempMod = new AdmSvModuloDTO();
		tempMod.setSvId(idSignoVital);
		tempMod.setCatModuloId(idModulo);
		tempMod.setFechaRegistro(new Date());
		tempMod.setUsuarioRegistro(name);
		return signosVitalesDAOMyBatis.guardarSvModulo(tempMod);
	}
	/**
	 * Inserts the min/max range for one sex. It has the same authentication requirement as
	 * guardaModulo.
	 */
	public int guardaSexo(int idSignoVital,int idSexo,float valorMin, float valorMax) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String  name = auth.getName(); //get logged in username
		AdmSvSexoDTO tempSexo = new AdmSvSexoDTO();
		tempSexo.setSexoId(idSexo);
		tempSexo.setSvId(idSignoVital);
		tempSexo.setValorMax(valorMax);
		tempSexo.setValorMin(valorMin);
		tempSexo.setFechaRegistro(new Date());
		tempSexo.setUsuarioRegistro(name);
		return signosVitalesDAOMyBatis.guardarSvSexo(tempSexo);
	}
	
   /**
    * Updates by idSexoSignoVital, setting the registration date and user to now and the session
    * user again.
    */
   public int actualizaSexo(int idSexoSignoVital,int idSignoVital,int idSexo,float valorMin, float valorMax) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String  name = auth.getName(); //get logged in username
		AdmSvSexoDTO tempSexo = new AdmSvSexoDTO();
		tempSexo.setSvSexoId(idSexoSignoVital);
		tempSexo.setSexoId(idSexo);
		tempSexo.setSvId(idSignoVital);
		tempSexo.setValorMax(valorMax);
		tempSexo.setValorMin(valorMin);
		tempSexo.setFechaRegistro(new Date());
		tempSexo.setUsuarioRegistro(name);
		return signosVitalesDAOMyBatis.actualizarSvSexo(tempSexo);
	}
	@SuppressWarnings({ "unused", "unused", "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica actualizarSv(SignosVitalesDTO signosVitalesDTO)
			throws IllegalAccessException, InvocationTargetException {
		int exito = 0;	//1=BIEN 0=MAL
		// Any exception is caught here. The response status becomes ERROR with exito = 0, and the
		// transaction is marked rollback-only so no partial updates are committed.
		try {
			//Inicia el guardado
			//Recupero usuario en sesion
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String  name = auth.getName(); //get logged in username
			//Variables generales
			signosVitalesDTO.setFechaRegistro(new Date());
			signosVitalesDTO.setUsuarioRegistro(name);
			int idSignoVitalTabla = 0;
			// idSexH, idSexM and idMod1-4 are expected exactly as obtenerSvCpl filled them in. The
			// sex updates and module lookups below reach existing rows only through these ids.
			idSignoVitalTabla=signosVitalesDTO.getSvId();
			//actualizo el registro principal 
			signosVitalesDAOMyBatis.actualizarSv(signosVitalesDTO);
			//actualizo los rangos de SEXOS
			//se actualiza rango hombres
			actualizaSexo(signosVitalesDTO.getIdSexH(), signosVitalesDTO.getSvId(),2, signosVitalesDTO.getuMinH(), signosVitalesDTO.getuMaxH() );
			//se actualiza rango mujeres
			actualizaSexo(signosVitalesDTO.getIdSexM(), signosVitalesDTO.getSvId(),1, signosVitalesDTO.getuMinM(), signosVitalesDTO.getuMaxM() );
			//actualizo modulos 
			//MODULO URGENCIAS y su ID=3
			//Si existe el id de modulo
			AdmSvModuloDTO moduloEnt=signosVitalesDAOMyBatis.obtenerSvModuloById(signosVitalesDTO.getIdMod3());
			// Every module follows the same rule. An existing link whose flag is 0 is deleted by
			// its link id, and a missing link whose flag is 1 is inserted. An existing link with
			// 1, or a missing one with 0, is left unchanged.
			if (null!=moduloEnt ) {
				if ( signosVitalesDTO.getcUrg()==0 ) {
					  SvModuloDTO dtoTmp=new SvModuloDTO();
					  dtoTmp.setSvModuloId(signosVitalesDTO.getIdMod3()); 
					  //Borrar
					  signosVitalesDAOMyBatis.eliminarSvModulo(dtoTmp);
					  } }else {
					  //Si no existe y el combo es true lo agregamos
					  if ( signosVitalesDTO.getcUrg()==1 ) {
					  guardaModulo(signosVitalesDTO.getSvId(), 3);
					  }
					  }
			//MODULO Hospitalizacion y ID=2
			AdmSvModuloDTO moduloEntHos=signosVitalesDAOMyBatis.obtenerSvModuloById(signosVitalesDTO.getIdMod2());
			if (null!=moduloEntHos ) {
				if ( signosVitalesDTO.getcHosp()==0 ) {
					  SvModuloDTO dtoTmp=new SvModuloDTO();
					  dtoTmp.setSvModuloId(signosVitalesDTO.getIdMod2()); 
					  //Borrar
					  signosVitalesDAOMyBatis.eliminarSvModulo(dtoTmp);
					  } }else {
					  //Si no existe y el combo es true lo agregamos
					  if ( signosVitalesDTO.getcHosp()==1 ) {
					  guardaModulo(signosVitalesDTO.getSvId(), 2);
					 	 }
					  }
			//MODULO Modulo Consulta Externa y ID=1
			AdmSvModuloDTO moduloEntCEX=signosVitalesDAOMyBatis.obtenerSvModuloById(signosVitalesDTO.getIdMod1());
			if (null!=moduloEntCEX ) {
				if ( signosVitalesDTO.getcCExt()==0 ) {
					  SvModuloDTO dtoTmp=new SvModuloDTO();
					  dtoTmp.setSvModuloId(signosVitalesDTO.getIdMod1());
					  //Borrar
					  signosVitalesDAOMyBatis.eliminarSvModulo(dtoTmp);
					  } 
				}else {
					  if ( signosVitalesDTO.getcCExt()==1 ) {
						  guardaModulo(signosVitalesDTO.getSvId(), 1);
					  	}
				}
			//MODULO Modulo Bloque quirurgico y ID=4
			AdmSvModuloDTO moduloEntBlo=signosVitalesDAOMyBatis.obtenerSvModuloById(signosVitalesDTO.getIdMod4());
			if (null!=moduloEntBlo ) {
				if ( signosVitalesDTO.getcBloq()==0 ) {
					  SvModuloDTO dtoTmp=new SvModuloDTO();
					  dtoTmp.setSvModuloId(signosVitalesDTO.getIdMod4()); 
					  signosVitalesDAOMyBatis.eliminarSvModulo(dtoTmp);
					  } 
				}else {
					  if ( signosVitalesDTO.getcBloq()==1 ) {
						  guardaModulo(signosVitalesDTO.getSvId(), 4);
					  	}
				}
			//Finaliza la actulizacion
			exito = 1;
		}catch(Exception e) {
			exito = 0;
			logger.error("Error al actualizar signo vital", e);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return new RespuestaGenerica(exito == 1 ? OK : ERROR,"datos obtenidos correctamente","exito",exito);
	}
	@SuppressWarnings("unused")
	@Override
	@Transactional
	public RespuestaGenerica eliminarSv(SignosVitalesDTO signosVitalesDTO) {
		// This is a soft delete: status 0 is what the duplicate check in guardarSv treats as
		// inactive. After deletion, the same name can be saved again with an overlapping age
		// range.
		signosVitalesDTO.setStatus(0);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",signosVitalesDAOMyBatis.eliminarSv(signosVitalesDTO));
	}
	
	@SuppressWarnings("unused")
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnMedidaCpl() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unMedida",signosVitalesDAOMyBatis.obtenerUnMedidaCpl());
	}
	
	@SuppressWarnings({ "unused", "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica obtenerSvCpl(Integer hospitalId) {
		// Each record costs two more queries, one for sex ranges and one for module links, so the
		// total grows with the hospital's record count.
		List<SignosVitalesDTO> lstSv = signosVitalesDAO.obtenerSvCpl(hospitalId);
		if( null!=lstSv) { 
				if( !lstSv.isEmpty() ) {
					//Completo con sexos
					for (SignosVitalesDTO dtoSV : lstSv  ) {
						List<SvSexoDTO> listTemp=signosVitalesDAO.obtenerListSvSexoById(dtoSV.getSvId());
						List<SvModuloDTO> listMod=signosVitalesDAO.obtenerListSvModuloById(dtoSV.getSvId());
						//SEXOS
						if( null!= listTemp ) { 
							if( !listTemp.isEmpty() ) {
									for (SvSexoDTO item : listTemp ) {
										// Sex id 2 fills the H fields and 1 fills the M fields,
										// matching guardarSv. Any other id is ignored, and if a
										// sex appears twice the later row wins.
										if( item.getNomSexoId().equals(  new Integer(2)) ) {
											
											dtoSV.setIdSexH(item.getSvSexoId());
											dtoSV.setuMinH( item.getValorMin() );
											dtoSV.setuMaxH( item.getValorMax() );
										} else {
											if( item.getNomSexoId().equals(  new Integer(1))) {
												
												dtoSV.setIdSexM(item.getSvSexoId());
												dtoSV.setuMinM(item.getValorMin()); 
												dtoSV.setuMaxM( item.getValorMax() );
											}
										}
									}
								}
						}
						//MODULOS
						if( null!= listMod ) { 
							if( !listMod.isEmpty() ) {
									// Module flags are only ever set to 1 here; a module without a
									// row keeps the DTO's default flag. The link ids stored here
									// are what actualizarSv later uses to find and delete links.
									for (SvModuloDTO itemM : listMod ) {
										if( itemM.getCatModuloId().equals(  new Integer(1)) ) {
											dtoSV.setIdMod1(itemM.getSvModuloId());
											dtoSV.setcCExt(1);
										} else if( itemM.getCatModuloId().equals(  new Integer(2))) {
											dtoSV.setIdMod2(itemM.getSvModuloId());
											dtoSV.setcHosp(1);
										}else if( itemM.getCatModuloId().equals(  new Integer(3))) {
											dtoSV.setIdMod3(itemM.getSvModuloId());
											dtoSV.setcUrg(1);
										}else if( itemM.getCatModuloId().equals(  new Integer(4))) {
											dtoSV.setIdMod4(itemM.getSvModuloId());
											dtoSV.setcBloq(1);
										}
									}
							}
						}

					}
			}  
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","sv",lstSv); 
	}
	//Metodo para guardar datos de sexo
	@Override
	@Transactional
	public RespuestaGenerica guardarSvSexo(SvSexoDTO svSexoDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String  name = auth.getName(); 
		AdmSvSexoDTO temp=new AdmSvSexoDTO();
		temp.setSexoId(svSexoDTO.getNomSexoId());
		temp.setSvId( svSexoDTO.getSvId() );
		temp.setValorMax( svSexoDTO.getValorMax() );
		temp.setValorMin(svSexoDTO.getValorMin() );
		temp.setFechaRegistro(new Date());
		temp.setUsuarioRegistro(name);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",signosVitalesDAOMyBatis.guardarSvSexo(temp));
	}
	
	
	
	@Override
	@Transactional
	public RespuestaGenerica actualizarSvSexo(SvSexoDTO svSexoDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String  name = auth.getName();
		AdmSvSexoDTO temp=new AdmSvSexoDTO();
		// Only the id, the range and the date/user stamp are copied. Sex id and svId are left
		// unset on the object passed to the update.
		temp.setSvSexoId(svSexoDTO.getSvSexoId());
		temp.setValorMax( svSexoDTO.getValorMax() );
		temp.setValorMin(svSexoDTO.getValorMin() );
		temp.setFechaRegistro(new Date());
		temp.setUsuarioRegistro(name);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",signosVitalesDAOMyBatis.actualizarSvSexounico(temp));

	}
	
	
	@Override
	@Transactional
	public RespuestaGenerica guardarSvModulo(SvModuloDTO svModuloDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String  name = auth.getName(); 
		AdmSvModuloDTO temp=new AdmSvModuloDTO();
		// Commons BeanUtils takes the destination first and copies same-named properties. The
		// setters below then override svId and catModuloId explicitly and add the date and user
		// stamp.
		BeanUtils.copyProperties(temp,  svModuloDTO);
		//Setseamos
		temp.setSvId( svModuloDTO.getSvId() );
		temp.setCatModuloId( svModuloDTO.getCatModuloId() );
		temp.setFechaRegistro(new Date());
		temp.setUsuarioRegistro(name);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",signosVitalesDAOMyBatis.guardarSvModulo(temp));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarSvModulo(SvModuloDTO svModuloDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",signosVitalesDAOMyBatis.eliminarSvModulo(svModuloDTO));
	}
	@SuppressWarnings({ "unused", "unused" })
	@Override
	public RespuestaGenerica obtenTsVitales() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","exito",signosVitalesDAOMyBatis.obtenTsVitales());
	}
	
	
	
	@SuppressWarnings({ "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica obtenSignoVital(Integer svId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","exito",signosVitalesDAOMyBatis.obtenerSvsById(svId));
	}
	
	
	
	@SuppressWarnings({ "unused", "unused" })
	@Override
	@Transactional
	public RespuestaGenerica obtenNomSignosVitales() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","normados", signosVitalesDAOMyBatis.obtenNomSignosVitales());
	}
}
