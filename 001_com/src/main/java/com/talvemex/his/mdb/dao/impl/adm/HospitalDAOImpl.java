/*
 * Finds hospitals in the clues catalog, changes a hospital's status, and answers existence checks,
 * each by calling the injected HospitalDAOMybatis mapper. The hospital search builds its complete
 * SELECT text here and passes that string to the mapper, so changes to columns or aliases are made
 * in this class. The other methods pass their arguments straight to the mapper and only reshape
 * its answer into an int or boolean. The class keeps no state apart from the logger and the mapper
 * reference.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.adm.HospitalCluesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("hospitalDAO")
public class HospitalDAOImpl implements HospitalDAO{
	
	private static final Logger logger = LoggerFactory.getLogger(HospitalDAOImpl.class);
	
	@Autowired 
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	@Override
	public List<HospitalCluesDTO> buscaHospital(String name)
	{
		logger.debug("Consulta AdmHospital buscaHospital ");
		
		// The name is embedded in the SQL literal, so quotes and backslashes are escaped
		String filtro = name == null ? null : name.replace("\\", "\\\\").replace("'", "''");
		
		// The column aliases are the property names the mapper uses to fill each HospitalCluesDTO,
		// so renaming an alias changes which field receives that column.
		String QRY_CATALOGO_CLUES=
				"SELECT NOMBRE_UNIDAD               AS nombreUnidad, "+
				" NOMBRE_INSTITUCION_SALUD    AS nombreInstitucionSalud, "+
				" ID_CLUES                    AS idClues, "+
				" CLUES                       AS clues, "+
				" CVE_INSTITUCION_SALUD       AS cveInstitucionSalud, "+
				" NUMERO_INTERIOR             AS numeroInterior, "+
				" NUMERO_EXTERIOR             AS numeroExterior, "+
				" CVE_ENTIDAD                 AS cveEntidad, "+
				" CVE_MUNICIPIO               AS cveMunicipio, "+
				" ASENTAMIENTO                     AS colonia, "+
				" CVE_LOCALIDAD               AS cveLocalidad, "+
				" CODIGO_POSTAL               AS codigoPostal, "+
				" CVE_JURISDICCION            AS cveJurisdiccion, "+
				" NOMBRE_JURISDICCION         AS nombreJurisdiccion, "+
				" VIALIDAD                   AS domicilio, "+
				" NOMBRE_TIPO_ESTABLECIMIENTO AS nombreTipoEstablecimiento, "+
				" ESTATUS_OPERACION              AS estatusUnidad, "+
				" NIVEL_ATENCION              AS nivelAtencion, "+
				" NOMBRE_TIPO_ESTABLECIMIENTO AS nombreTipoEstablecimiento, "+
				" NOMBRE_LOCALIDAD            AS nombreLocalidad, "+
				" NOMBRE_MUNICIPIO            AS nombreMunicipio, "+
				" NOMBRE_ENTIDAD              AS nombreEntidad "+
			"FROM nom_cat_clues WHERE NOMBRE_UNIDAD LIKE '%"+filtro+"%' ";

		return hospitalDAOMybatis.buscaHospital(QRY_CATALOGO_CLUES);
	}
	@Override
	public int estatusHospital(HospitalDTO dto, Integer estatus){
		logger.debug("Cambio de estatus de hospitales ");
		int exito;
		try {
		dto.setEstatus(estatus);
		exito = hospitalDAOMybatis.estatusHospital(dto);
		} catch (Exception e) {
			logger.error("Error al cambiar el estatus del hospital", e);
			exito =0 ;
		}
		return exito;
	}

	@Override
	public boolean obtenerClaves(Integer hospitalId, String cve) {
		Boolean valor =  hospitalDAOMybatis.obtenerClaves(hospitalId , cve );
		Integer cuenta = valor?1 : 0;
		return cuenta>0;
	}
	
	
	@Override
	public HospitalDTO obtenerIdHospitalMybatis(Integer rolId) {
		HospitalDTO valor =  hospitalDAOMybatis.obtenerIdHospital(rolId);
		return valor;
	}
	
	
	
	@Override
	public boolean existeExpediente(int hospitalId, int pacienteId) {
		BigInteger numExpedientes = hospitalDAOMybatis.existeExpediente(hospitalId, pacienteId);
		return numExpedientes.compareTo(BigInteger.ZERO) > 0;
	}

}
