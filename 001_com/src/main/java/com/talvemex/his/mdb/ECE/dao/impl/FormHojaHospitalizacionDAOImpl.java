/*
 * Builds a lookup of one hospital's name together with either its continuous or its partial
 * hospitalization service. The query runs through the MyBatis mapper and returns a
 * FormHojaHospServiciosDTO.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.FormHojaHospitalizacionDAO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospServiciosDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormhojaHospitalizacionMybatis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository ("FormHojaHospitalizacionDAO")
public class FormHojaHospitalizacionDAOImpl implements FormHojaHospitalizacionDAO
  {

    @Autowired
    FormhojaHospitalizacionMybatis formhojaHospitalizacionDAO;

    // An identificador of 1 selects the continuous service; any other value selects the partial
    // one. A null identificador fails on unboxing with NullPointerException.
    @Override
    public FormHojaHospServiciosDTO obtenerServicios (Integer idHospital, Integer identificador)
      {

	String QUERY = "";
	// servicio de hospitalización continua
	if (identificador == 1)
	  {
	    // The LEFT join keeps the hospital row even when no continuous service is assigned,
	    // leaving the service fields null.
	    QUERY = "SELECT "
		    + "  hospital.HOSPITAL_ID AS hospitalId, "
		    + "  hospital.NOMBRE AS nombreHosp, "
		    + "  hospContinuo.SER_HOSPITAL_CONTINUO_ID AS serHospContinuoId, "
		    + "  hospContinuo.NOMBRE AS serHospContinuo "
		    + "FROM adm_hospital hospital "
		    + "LEFT JOIN cat_ser_hospital_continuo hospContinuo ON hospital.SER_HOSP_CONTINUO_ID = hospContinuo.SER_HOSPITAL_CONTINUO_ID "
		    + "WHERE hospital.HOSPITAL_ID = " + idHospital + " ";
	  }
	// servicio de hospitalización parcial
	else
	  {
	    // This branch fills serHospParcialId and serHospParcial instead, so each call returns only
	    // one pair of service fields.
	    QUERY = "SELECT "
		    + "  hospital.HOSPITAL_ID AS hospitalId, "
		    + "  hospital.NOMBRE AS nombreHosp, "
		    + "  hosParcial.SER_HOSPITAL_PARCIAL_ID AS serHospParcialId, "
		    + "  hosParcial.NOMBRE AS serHospParcial "
		    + "FROM adm_hospital hospital "
		    + "  LEFT JOIN cat_ser_hospital_parcial hosParcial ON hospital.SER_HOSP_PARCIAL_ID = hosParcial.SER_HOSPITAL_PARCIAL_ID "
		    + "WHERE hospital.HOSPITAL_ID = " + idHospital + " ";
	  }

	return formhojaHospitalizacionDAO.obtenerServicios (QUERY);
      }

  }
