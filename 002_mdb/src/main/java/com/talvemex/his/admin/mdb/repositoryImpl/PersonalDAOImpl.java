/*
 * Spring repository that maintains health-staff records and the phones, emails and addresses
 * linked to them. Each method copies the caller's DTO into a fresh entity and hands it to the
 * injected MyBatis mapper. The staff search is the exception: it builds its SQL text here and
 * passes the finished string to the mapper. Inserts of a contact write the contact row first and
 * then a link row that points to it. The link row needs the id read back from the first entity, so
 * that order is required. Most methods catch failures and return 0 or null instead of throwing;
 * altaDireccion throws.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.PersonalDAO;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository("personalDAO")
public class PersonalDAOImpl implements PersonalDAO {

    private static final Logger logger = LoggerFactory.getLogger(PersonalDAOImpl.class);

    /**
     * The only collaborator; every read and write in this class goes through this mapper, and the
     * SQL behind most calls lives in its mapping.
     */
    @Autowired
    private PersonalDAOMyBatis personalDAOMyBatis;

    @Override
    @Transactional
    public int validaCurpProf(AdmPersonalDTO dto) {
        // The mapper's Integer is unboxed on return, so a null count would throw
        // NullPointerException rather than return 0.
        Integer conteo = personalDAOMyBatis.validaCurpProf(dto);
        return (conteo);
    }

    @Override
    @Transactional
    public int validaRFCProf(AdmPersonalDTO dto) {
        Integer conteo = personalDAOMyBatis.validaRFCProf(dto);
        return (conteo);
    }

    @Override
    @Transactional
    public int modificaProfesionalSalud(AdmPersonalDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl modificaProfesionalSalud ##################");
        // 0 is the failure value callers receive; on success this becomes the staff id taken from
        // the input DTO.
        int exito = 0;
        try {
            // Only these identity fields are copied, so the update sees none of the DTO's other
            // properties.
            AdmPersonalDTO entidad = new AdmPersonalDTO();
            entidad.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
            entidad.setCurp(dto.getCurp());
            entidad.setRfc(dto.getRfc());
            entidad.setNombre(dto.getNombre());
            entidad.setNombreCorto(dto.getNombreCorto());
            entidad.setPaterno(dto.getPaterno());
            entidad.setMaterno(dto.getMaterno());
            entidad.setFechaNacimiento(dto.getFechaNacimiento());
            entidad.setNomCatNacionalidadesId(dto.getNomCatNacionalidadesId());
            entidad.setSexoId(dto.getSexoId());
            entidad.setUsuarioCve(dto.getUsuarioCve());
            entidad.setCve(dto.getCve());
            entidad.setStatus(dto.getStatus());
            personalDAOMyBatis.actualizarAdmPersonal(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL AdmPersonal");
            // The id comes from the caller's DTO, so success returns the same id that was passed
            // in, whether or not a row matched.
            exito = entidad.getAdmProfSaludGralId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar modificaProfesionalSalud ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public int eliminaProfesionalSalud(AdmPersonalDTO dto) {
        // Deactivation of the linked login runs only when a user is found for this staff member.
        // It sits outside the try, so a failure here propagates to the caller instead of returning
        // 0.
        if (personalDAOMyBatis.buscarUsuario(dto) != null) {
            AdmUsuarioDTO usuario = personalDAOMyBatis.obtenerUsuario(personalDAOMyBatis.buscarUsuario(dto));
            // Status 0 marks the account inactive instead of deleting it.
            usuario.setEstatus(0);
            personalDAOMyBatis.actualizarAdmUsuarioEstatus(usuario);
            logger.info("##################  invocando a DAO PersonalDAOImpl eliminaProfesionalSalud ##################");

        }
        int exito;
        try {
            AdmPersonalDTO entidad = new AdmPersonalDTO();
            entidad.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
            // Status 0 is a soft delete; the row stays and listaProfesionalSalud filters on
            // ESTATUS = 1.
            entidad.setStatus(0);
            personalDAOMyBatis.eliminaProfesionalSalud(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL AdmPersonal");
            exito = entidad.getAdmProfSaludGralId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar eliminaProfesionalSalud ", e);
            // Marking rollback-only also undoes the user deactivation above, because both writes
            // run in the same transaction.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            exito = 0;
        }
        return exito;
    }

    // Duplica las barras invertidas y las comillas simples para que el valor no cierre el literal SQL
    private static String escapaComillas(String valor) {
        // Backslashes are doubled before quotes, so that a quote produced by the first replace is
        // not doubled a second time. Example: O'Brien becomes O''Brien. A % or _ in the input is
        // left as it is and still acts as a LIKE wildcard.
        return valor.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    @Transactional
    public List<AdmPersonalDTO> listaProfesionalSalud(AdmPersonalDTO dto) {
        // Set to 1 once any filter has been appended; later filters check it to decide whether to
        // prefix " AND".
        Integer bandera = 0;
        // The fixed part ends in "AND ", so at least one condition must follow; the filters below
        // supply it, or " 1=1" does when none apply. The LEFT JOINs keep staff with no data,
        // cedula, role or hospital rows. Each role and hospital combination still produces its own
        // grouped row.
        String QRY_BUSQUEDA_PROF = "SELECT "
                + "\tprofesional.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
                + "\tprofesional.NOMBRE AS nombre, "
                + "\tprofesional.NOMBRE_CORTO AS nombreCorto, "
                + "\tprofesional.PATERNO AS paterno, "
                + "\tprofesional.MATERNO AS materno, "
                + "\tprofesional.FECHA_NACIMIENTO AS fechaNacimiento, "
                + "\tprofesional.CURP AS curp, "
                + "\tprofesional.RFC AS rfc, "
                + "\tprofesional.ESTATUS AS status, "
                + "\tprofesional.FECHA_REGISTRO AS fechaRegistro, "
                + "\tprofesional.USUARIO_REGISTRO AS usuarioCve, "
                + "\tprofesional.CVE AS cve, "
                + "\tprofesional.MEDICO AS medico, "
                + "\tnomCatSexo.SEXO_ID AS sexoId, "
                + "\tnomCatSexo.DESCRIPCION AS descripcion, "
                + "\tnomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID AS nomCatNacionalidadesId, "
                + "\tnomCatNacionalidades.PAIS AS pais, "
                + "\tadmProfSaludDataprofs.NUMERO_EMPLEADO AS numeroEmpleado, "
                + "\tadmProfSaludDataprofs.FLAG_PERSONAL_INTERNO AS personalInterno, "
                + "\tadmHospital.NOMBRE AS nombreHospital, "
                + "\tcatPerfil.NOMBRE AS nombrePerfil, "
                + "   MAX(admProfSaludCedula.CEDULA_PROF) AS cedulaProfesional, "
                + "\tadmProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID AS admProfSaludDataprofId "
                + "FROM adm_personal profesional "
                + "\tLEFT JOIN nom_cat_sexo nomCatSexo ON profesional.SEXO_ID = nomCatSexo.SEXO_ID "
                + "\tLEFT JOIN nom_cat_nacionalidades nomCatNacionalidades ON profesional.NACIONALIDAD_ID = nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID "
                + "\tLEFT JOIN adm_personal_datos admProfSaludDataprofs ON profesional.ADM_PROF_SALUD_GRAL_ID = admProfSaludDataprofs.ADM_PROF_SALUD_GRAL_ID "
                + "\tLEFT JOIN adm_personal_cedula admProfSaludCedula ON admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID = admProfSaludCedula.ADM_PROF_SALUD_DATAPROF_ID "
                + "\tLEFT JOIN adm_personal_rol admProfRol ON profesional.ADM_PROF_SALUD_GRAL_ID = admProfRol.PROFESIONAL_ID "
                + "\tLEFT JOIN adm_cat_rol rol ON admProfRol.ROL_ID = rol.ROL_ID "
                + "\tLEFT JOIN nom_cat_perfil catPerfil ON rol.PERFIL_ID = catPerfil.PERFIL_ID "
                + "\tLEFT JOIN adm_hospital admHospital ON admHospital.HOSPITAL_ID = rol.HOSPITAL_ID "
                + "WHERE profesional.ESTATUS = 1 AND ";
        // Null and empty strings both count as "no filter". Input is upper-cased and compared
        // against UPPER(column), which makes the match case-insensitive, and it is wrapped in %
        // for a contains-search.
        if (dto.getNombre() != null && !"".equals(dto.getNombre())) {
            QRY_BUSQUEDA_PROF += " UPPER(profesional.NOMBRE) LIKE  '%" + escapaComillas(dto.getNombre().toUpperCase()) + "%'";
            bandera = 1;
        }
        if (dto.getPaterno() != null && !"".equals(dto.getPaterno())) {
            if (bandera == 0) {
                QRY_BUSQUEDA_PROF += " UPPER(profesional.PATERNO) LIKE '%" + escapaComillas(dto.getPaterno().toUpperCase()) + "%'";
                bandera = 1;
            } else {
                QRY_BUSQUEDA_PROF += " AND UPPER(profesional.PATERNO) LIKE '%" + escapaComillas(dto.getPaterno().toUpperCase()) + "%'";
            }
        }
        if (dto.getMaterno() != null && !"".equals(dto.getMaterno())) {
            if (bandera == 0) {
                QRY_BUSQUEDA_PROF += " UPPER(profesional.MATERNO) LIKE '%" + escapaComillas(dto.getMaterno().toUpperCase()) + "%'";
                bandera = 1;
            } else {
                QRY_BUSQUEDA_PROF += " AND UPPER(profesional.MATERNO) LIKE '%" + escapaComillas(dto.getMaterno().toUpperCase()) + "%'";
            }
        }
        // The employee-number and hospital filters use a shared " AND" prefix instead of two
        // branches. Example: nombre "ana" plus hospital "norte" gives "... AND
        // UPPER(profesional.NOMBRE) LIKE '%ANA%' AND UPPER(admHospital.NOMBRE) LIKE '%NORTE%'".
        if (dto.getNumeroEmpleado() != null && !"".equals(dto.getNumeroEmpleado())) {
            if (bandera != 0) {
                QRY_BUSQUEDA_PROF += " AND";
            }
            QRY_BUSQUEDA_PROF += " UPPER(admProfSaludDataprofs.NUMERO_EMPLEADO) LIKE '%" + escapaComillas(dto.getNumeroEmpleado().toUpperCase()) + "%'";
            bandera = 1;
        }

        if (dto.getNombreHospital() != null && !"".equals(dto.getNombreHospital())) {
            if (bandera != 0) {
                QRY_BUSQUEDA_PROF += " AND";
            }
            QRY_BUSQUEDA_PROF += " UPPER(admHospital.NOMBRE) LIKE '%" + escapaComillas(dto.getNombreHospital().toUpperCase()) + "%'";
            bandera = 1;
        }
        // With no filters the clause becomes "ESTATUS = 1 AND  1=1", which lists every active
        // staff member.
        if (bandera == 0) {
            QRY_BUSQUEDA_PROF += " 1=1";
        }
        // MAX(CEDULA_PROF) is the only aggregate, so several cedula rows for the same group
        // collapse to one row that shows the highest value.
        QRY_BUSQUEDA_PROF += " GROUP BY profesional.ADM_PROF_SALUD_GRAL_ID, profesional.NOMBRE, catPerfil.NOMBRE, admProfSaludDataprofs.ADM_PROF_SALUD_DATAPROF_ID, admHospital.NOMBRE, admProfSaludDataprofs.NUMERO_EMPLEADO, nomCatNacionalidades.PAIS, nomCatNacionalidades.NOM_CAT_NACIONALIDADES_ID, nomCatSexo.DESCRIPCION, nomCatSexo.SEXO_ID, profesional.CVE, profesional.USUARIO_REGISTRO, profesional.FECHA_REGISTRO, profesional.ESTATUS, profesional.RFC, profesional.CURP, profesional.FECHA_NACIMIENTO, profesional.MATERNO, profesional.PATERNO, profesional.NOMBRE_CORTO, profesional.MEDICO ";
        QRY_BUSQUEDA_PROF = QRY_BUSQUEDA_PROF + " ORDER BY profesional.NOMBRE ";
        // The finished SQL string, not the DTO, is what the mapper receives.
        return this.personalDAOMyBatis.listaProfesionalSalud(QRY_BUSQUEDA_PROF);
    }

    @Override
    @Transactional
    public int altaTelefono(AgenteTelefonoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl altaTelefono ##################");
        int exito;
        try {
            // A missing Authentication makes this throw, which lands in the catch: the transaction
            // is rolled back and 0 is returned. The username is also written back into the
            // caller's DTO.
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName(); //get logged in username
            dto.setUsuarioCve(name);
            TelefonoDTO entidad = new TelefonoDTO();
            // One timestamp is shared by the phone row and its link row, so both record the same
            // registration date.
            Date fecHoy = new Date();
            entidad.setTipoTelefonoId(dto.getTelefono().getCatTipoTelefono().getTipoTelefonoId());
            entidad.setCve(dto.getTelefono().getCve());
            entidad.setFechaRegistro(fecHoy);
            entidad.setStatus(1);
            entidad.setTelefono(dto.getTelefono().getTelefono());
            entidad.setUsuarioCve(dto.getUsuarioCve());
            logger.info("##################  invocando a DAO PersonalDAOImpl altaTelefono , Antes de Tabla Telefono ##################");
            // The phone must be inserted first: its telefonoId is read back from this same entity
            // when the link row is built below.
            personalDAOMyBatis.guardarTelefono(entidad);
            AgenteTelefonoDTO atEntidad = new AgenteTelefonoDTO();
            atEntidad.setAgenteCve(dto.getCve());
            atEntidad.setAgenteId(dto.getAgenteId());
            // Agent type 1 is hard-coded; altaCorreo and altaDireccion use the same value for
            // their link rows.
            atEntidad.setTipoAgenteId(1);
            atEntidad.setCve(dto.getCve());
            atEntidad.setFechaRegistro(fecHoy);
            atEntidad.setStatus(1);
            atEntidad.setTelefonoId(entidad.getTelefonoId());
            atEntidad.setUsuarioCve(dto.getUsuarioCve());
            personalDAOMyBatis.guardarAgenteTelefono(atEntidad);
            logger.info("##################  invocando a DAO PersonalDAOImpl altaTelefono , Antes de Tabla Agente Telefono ##################");
            // The return value is the id of the link row, not of the phone. It is read from the
            // entity after guardarAgenteTelefono.
            exito = atEntidad.getAgenteTelefonoId();
            logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Despues de Tabla Agente Telefono resp ="+exito+"##################");
        } catch (Exception e) {
            logger.error("########### Ocurrio un error al guardar altaTelefono ", e);
            // Rollback-only undoes the phone insert when the link insert fails, so no unlinked
            // phone row is left behind.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public int modificaTelefono(AgenteTelefonoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl modificaTelefono ##################");
        int exito;
        try {
            TelefonoDTO entidad = new TelefonoDTO();
            // The phone and its type catalog are dereferenced without checks; if either is null,
            // the catch returns 0. Status and registration data are not copied, so only id, type,
            // cve and number reach the update.
            entidad.setTelefonoId(dto.getTelefono().getTelefonoId());
            entidad.setTipoTelefonoId(dto.getTelefono().getCatTipoTelefono().getTipoTelefonoId());
            entidad.setCve(dto.getTelefono().getCve());
            entidad.setTelefono(dto.getTelefono().getTelefono());
            personalDAOMyBatis.actualizarTelefono(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL modificaTelefono");
            exito = entidad.getTelefonoId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar modificaTelefono ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public int eliminaTelefono(AgenteTelefonoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl eliminaTelefono ##################");
        int exito;
        try {
            TelefonoDTO entidad = new TelefonoDTO();
            entidad.setTelefonoId(dto.getTelefono().getTelefonoId());
            // Status 0 is a soft delete, matching the other elimina methods; the returned id is
            // the input's telefonoId.
            entidad.setStatus(0);
            personalDAOMyBatis.actualizarTelefonoAnular(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL eliminaTelefono");
            exito = entidad.getTelefonoId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar eliminaTelefono ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public List<TelefonoDTO> listaTelefono(AgenteTelefonoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl listaTelefono ##################");
        List<TelefonoDTO> lista;
        try {
            // On any failure this returns null instead of an empty list, so callers must check for
            // null.
            lista = personalDAOMyBatis.listaTelefono(dto);
        } catch (Exception e) {
            lista = null;
            logger.info("########### Ocurrio un error al recuperar listaTelefono ", e);
        }
        return lista;
    }

    @Override
    @Transactional
    public int altaCorreo(AgenteCorreoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo ##################");
        int exito;
        try {
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName(); //get logged in username
            // As in altaTelefono, the logged-in username replaces any usuarioCve the caller set on
            // the DTO.
            dto.setUsuarioCve(name);            
            CorreoDTO entidad = new CorreoDTO();
            Date fecHoy = new Date();
            entidad.setCorreo(dto.getCorreo().getCorreo());
            entidad.setFechaRegistro(fecHoy);
            entidad.setStatus(1);
            entidad.setCve(dto.getCorreo().getCve());
            entidad.setUsuarioCve(dto.getUsuarioCve());
            logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Antes de Tabla Correo ##################");
            // The email row is inserted first, because the link row below takes its correoId from
            // this entity.
            personalDAOMyBatis.guardarCorreo(entidad);
            AgenteCorreoDTO atEntidad = new AgenteCorreoDTO();
            atEntidad.setAgenteCve(dto.getCve());
            atEntidad.setAgenteId(dto.getAgenteId());
            atEntidad.setTipoAgenteId(1);
            atEntidad.setCve(dto.getCve());
            atEntidad.setFechaRegistro(fecHoy);
            atEntidad.setStatus(1);
            atEntidad.setCorreoId(entidad.getCorreoId());
            atEntidad.setUsuarioCve(dto.getUsuarioCve());
            personalDAOMyBatis.guardarAgenteCorreo(atEntidad);
            logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Antes de Tabla Agente Correo ##################");
            // Returns the link-row id; 0 after a failure, once the whole transaction has been
            // marked for rollback.
            exito = atEntidad.getAgenteCorreoId();
            logger.info("##################  invocando a DAO PersonalDAOImpl altaCorreo , Despues de Tabla Agente Correo resp ="+exito+"##################");
        } catch (Exception e) {
            logger.error("########### Ocurrio un error al guardar altaCorreo ", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public int modificaCorreo(AgenteCorreoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl modificaCorreo ##################");
        int exito;
        try {
            CorreoDTO entidad = new CorreoDTO();
            // Only id, cve and address text are copied; a null getCorreo() makes this throw, and
            // the method returns 0.
            entidad.setCorreoId(dto.getCorreo().getCorreoId());
            entidad.setCve(dto.getCorreo().getCve());
            entidad.setCorreo(dto.getCorreo().getCorreo());
            personalDAOMyBatis.actualizarCorreo(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL modificaCorreo");
            exito = entidad.getCorreoId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar modificaCorreo ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public int eliminaCorreo(AgenteCorreoDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl eliminaCorreo ##################");
        int exito;
        try {
            CorreoDTO entidad = new CorreoDTO();
            entidad.setCorreoId(dto.getCorreo().getCorreoId());
            // Soft delete: the email row keeps existing with status 0; the link row is not touched
            // here.
            entidad.setStatus(0);
            personalDAOMyBatis.actualizarCorreoAnular(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL eliminaCorreo");
            exito = entidad.getCorreoId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar eliminaCorreo ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public List<CorreoDTO> listaCorreo(AgenteCorreoDTO dto) {
        List<CorreoDTO> lista;
        try {
            // Failures yield null rather than an empty list, the same convention as listaTelefono.
            lista = personalDAOMyBatis.listaCorreo(dto);
        } catch (Exception e) {
            lista = null;
            logger.info("########### Ocurrio un error al recuperar listaCorreo ", e);
        }
        return lista;
    }

    @Override
    @Transactional
    public int altaDireccion(AgenteDireccionDTO dto) {

        // Every catalog object is dereferenced here without checks, so a null entity,
        // municipality, locality, postal code, settlement type, country or road type throws
        // NullPointerException. No catch stops it, and the exception reaches the caller.
        DireccionDTO direccion = new DireccionDTO(
                dto.getDireccion().getCalle(),
                dto.getDireccion().getCve(),
                dto.getDireccion().getNomCatEntidades().getCatEntidadesId(),
                dto.getDireccion().getNomCatMunicipio().getCatMunicipioId(),
                dto.getDireccion().getNomCatLocalidad().getCatLocalidadId(),
                dto.getDireccion().getNomCatCodigoPostal().getCatCodigoPostalId(),
                dto.getDireccion().getCatTipoAsen().getTipoAsenId(),
                dto.getDireccion().getNomCatPaises().getPaisId(),
                dto.getDireccion().getCatVialidad().getVialidadId(),
                dto.getDireccion().getNoExt(),
                dto.getDireccion().getNoExtLetra(),
                dto.getDireccion().getNoInt(),
                dto.getDireccion().getNoIntLetra(),
                dto.getDireccion().getNombreVialidad(),
                dto.getDireccion().getNombreAsentamiento());
        // The insert result is compared with 1, which is read as one row written; any other value
        // takes the DE0 branch.
        if (personalDAOMyBatis.guardarDireccion(direccion) == 1) {
            AgenteDireccionDTO obj = new AgenteDireccionDTO();
            obj.setTipoAgenteId(1);
            // The address id is read back from the object that was passed to the insert, so the
            // link row depends on the insert having filled it in.
            obj.setDireccionId(direccion.getDireccionId());
            obj.setAgenteId(dto.getAgenteId());
            obj.setStatus(1);
            obj.setFechaRegistro(new Date());
            obj.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());
            // The link row stores null for both cve fields, unlike the phone and email links,
            // which copy the caller's cve.
            obj.setCve(null);
            obj.setAgenteCve(null);
            if (personalDAOMyBatis.guardarAgenteDireccion(obj) == 1) {
                // This returns the address id, not the link id. That differs from altaTelefono and
                // altaCorreo, which return the link-row id.
                return direccion.getDireccionId();

            } else {
                // Throwing a RuntimeException out of a @Transactional method makes Spring roll
                // back by default, so a failed link also removes the address inserted above.
                throw new RuntimeException("Ocurrió un error <DE1> al registrar la dirección");
            }
        } else {
            throw new RuntimeException("Ocurrió un error <DE0> al registrar la dirección");
        }
    }

    @Override
    @Transactional
    public int modificaDireccion(AgenteDireccionDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl modificaDireccion ##################");
        int exito;
        try {
            DireccionDTO entidad = new DireccionDTO();
            entidad.setDireccionId(dto.getDireccion().getDireccionId());
            // Country, state, municipality and locality are required here: a null catalog throws
            // and the method returns 0. The three checks below make postal code, settlement type
            // and road type optional.
            entidad.setNomCatPaisesId(dto.getDireccion().getNomCatPaises().getPaisId());
            entidad.setNomCatEntidadesId(dto.getDireccion().getNomCatEntidades().getCatEntidadesId());
            entidad.setNomCatMunicipioId(dto.getDireccion().getNomCatMunicipio().getCatMunicipioId());
            entidad.setNomCatLocalidadId(dto.getDireccion().getNomCatLocalidad().getCatLocalidadId());
            // When the postal-code catalog or its id is missing, the field is left unset on the
            // entity.
            if (dto.getDireccion().getNomCatCodigoPostal() != null && dto.getDireccion().getNomCatCodigoPostal().getCatCodigoPostalId() != null) {
                entidad.setNomCatCodigoPostalId(dto.getDireccion().getNomCatCodigoPostal().getCatCodigoPostalId());
            }
            if (dto.getDireccion().getCatTipoAsen() != null && dto.getDireccion().getCatTipoAsen().getTipoAsenId() != null) {
                entidad.setCatTipoAsenId(dto.getDireccion().getCatTipoAsen().getTipoAsenId());
            }
            if (dto.getDireccion().getCatVialidad() != null && dto.getDireccion().getCatVialidad().getVialidadId() != null) {
                entidad.setCatVialidadId(dto.getDireccion().getCatVialidad().getVialidadId());
            }
            entidad.setCalle(dto.getDireccion().getCalle());
            entidad.setNoExt(dto.getDireccion().getNoExt());
            entidad.setNoExtLetra(dto.getDireccion().getNoExtLetra());
            entidad.setNoInt(dto.getDireccion().getNoInt());
            entidad.setNoIntLetra(dto.getDireccion().getNoIntLetra());
            entidad.setNombreVialidad(dto.getDireccion().getNombreVialidad());
            entidad.setNombreAsentamiento(dto.getDireccion().getNombreAsentamiento());
            personalDAOMyBatis.actualizarDireccion(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL modificaDireccion");
            // Returns the id that the caller supplied, the same convention as the other modifica
            // methods.
            exito = entidad.getDireccionId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar modificaDireccion ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    @Transactional
    public int eliminaDireccion(AgenteDireccionDTO dto) {
        logger.info("##################  invocando a DAO PersonalDAOImpl eliminaDireccion ##################");
        int exito;
        try {
            DireccionDTO entidad = new DireccionDTO();
            entidad.setDireccionId(dto.getDireccion().getDireccionId());
            // Status 0 marks the address deleted, and the method returns its id, or 0 if
            // getDireccion() is null or the update fails.
            entidad.setStatus(0);
            personalDAOMyBatis.actualizarDireccionEliminar(entidad);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA EL eliminaDireccion");
            exito = entidad.getDireccionId();
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar eliminaDireccion ", e);
            exito = 0;
        }
        return exito;
    }

}
