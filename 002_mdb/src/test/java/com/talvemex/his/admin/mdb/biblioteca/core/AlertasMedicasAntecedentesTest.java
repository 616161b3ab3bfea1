/*
 * Exercises AlertasMedicasService against rows that each test creates with inserta. Each test
 * builds a DTO, calls the service and reads the result from the response's informacion map under
 * keys such as "exito" or "listaAntecedentes". Before every test a user is signed in with firma,
 * and a later assertion expects that user's name as the registering user of a stored entry.
 * Background entries go through add, list and delete. Contraindications and impediments go through
 * insert, list, edit and delete, and the impediment's edit and delete are checked directly in its
 * table through jdbc.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AlertasMedicasDTO;
import com.talvemex.his.mdb.Core.dto.AntecedentesDTO;
import com.talvemex.his.mdb.Core.services.AlertasMedicasService;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The patient's medical alerts besides allergies: background diseases, drug contraindications and impediments. */
class AlertasMedicasAntecedentesTest extends PruebaPrograma {

	@Autowired
	AlertasMedicasService servicio;

	/**
	 * Id of the patient row that datos creates before each test; the listings and the direct jdbc
	 * queries filter by it.
	 */
	private int paciente;

	@BeforeEach
	void datos() {
		// The user name given here comes back as getUsuarioRegistro of a stored background entry,
		// so changing it means changing that assertion as well.
		firma("medico.alm", 9600);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ines', 'Mar', 1)");
	}

	@Test
	@SuppressWarnings("unchecked")
	void elAntecedenteConYSinFamiliarSeGuardaListaYElimina() {
		int diabetes = inserta("INSERT INTO nom_cat_antecedentes (NOMBRE) VALUES ('Diabetes')");
		int madre = inserta("INSERT INTO nom_cat_familiares (NOMBRE) VALUES ('Madre')");
		AntecedentesDTO familiar = new AntecedentesDTO();
		familiar.setPacienteId(paciente);
		familiar.setCatAntecedentesId(diabetes);
		familiar.setCatFamiliaresId(madre);
		// An "exito" value of 1 marks a successful insert. The next entry differs only in having
		// no relative, so a family history and a personal history of the same disease are stored
		// as two separate rows.
		assertEquals(1, servicio.agregarAntecedentes(familiar).getInformacion().get("exito"));
		AntecedentesDTO propio = new AntecedentesDTO();
		propio.setPacienteId(paciente);
		propio.setCatAntecedentesId(diabetes);
		servicio.agregarAntecedentes(propio);

		// The query DTO carries the same patient and disease as both stored entries, and the list
		// must return exactly those two rows.
		List<AntecedentesDTO> lista = (List<AntecedentesDTO>) servicio.obtenerAntecedentes(propio).getInformacion().get("listaAntecedentes");
		assertEquals(2, lista.size());
		// The entry with a relative is listed first, joined to both catalogue names; the entry
		// without a relative keeps a null relative id.
		assertEquals("Diabetes", lista.get(0).getAntecedentesNombre());
		assertEquals("Madre", lista.get(0).getFamiliaresNombre());
		assertNull(lista.get(1).getCatFamiliaresId());
		assertEquals("medico.alm", lista.get(1).getUsuarioRegistro());

		// The listed DTO is passed to delete because it comes from the stored row. Afterwards only
		// the personal entry remains, and its relative name stays null.
		assertEquals(1, servicio.eliminarAntecedentes(lista.get(0)).getInformacion().get("exito"));
		lista = (List<AntecedentesDTO>) servicio.obtenerAntecedentes(propio).getInformacion().get("listaAntecedentes");
		assertEquals(1, lista.size());
		assertNull(lista.get(0).getFamiliaresNombre());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laContraindicacionYElImpedimentoSeGuardanEditanYEliminan() {
		// The contraindication points at an active-ingredient row by id, and its listing returns
		// that row's name through getNombre.
		int principio = inserta("INSERT INTO cex_principios_activos (nombre, estatus) VALUES ('Metamizol', 1)");
		AlertasMedicasDTO contra = new AlertasMedicasDTO();
		contra.setIdPaciente(paciente);
		contra.setIdContraIndicacion(principio);
		contra.setObservacion("Agranulocitosis");
		assertEquals(1, servicio.insertaContraindicaPaciente(contra).getInformacion().get("exito"));
		List<AlertasMedicasDTO> contras = (List<AlertasMedicasDTO>) servicio.obtenerContraPaciente(contra).getInformacion().get("listaContraInd");
		assertEquals("Metamizol", contras.get(0).getNombre());

		// The edit reuses the listed DTO so that it refers to the stored row. The listing must
		// then hold one row with the new note, which shows the edit updates in place instead of
		// adding a row.
		AlertasMedicasDTO editada = contras.get(0);
		editada.setObservacion("Agranulocitosis previa");
		assertEquals(1, servicio.editaContraindicaPaciente(editada).getInformacion().get("exito"));
		contras = (List<AlertasMedicasDTO>) servicio.obtenerContraPaciente(contra).getInformacion().get("listaContraInd");
		assertEquals(1, contras.size());
		assertEquals("Agranulocitosis previa", contras.get(0).getObservacion());
		// Removal is shown by the listing for the same patient coming back empty.
		servicio.eliminaContraindicaPaciente(contras.get(0));
		assertEquals(0, ((List<?>) servicio.obtenerContraPaciente(contra).getInformacion().get("listaContraInd")).size());

		int impedimento = inserta("INSERT INTO cat_impedimento (nombre, estatus) VALUES ('Disfagia', 1)");
		AlertasMedicasDTO imp = new AlertasMedicasDTO();
		imp.setIdPaciente(paciente);
		imp.setIdImpedimento(impedimento);
		imp.setObservacion("No tragar tabletas");
		servicio.insertaImpedimentoPaciente(imp);
		List<AlertasMedicasDTO> imps = (List<AlertasMedicasDTO>) servicio.obtenerImpedimentosPaciente(imp).getInformacion().get("listaImpedimentos");
		assertEquals("Disfagia", imps.get(0).getNombre());
		imps.get(0).setObservacion("Solo liquidos");
		servicio.editaImpedimentoPaciente(imps.get(0));
		// The edited note is read straight from the observaciones column of
		// pac_impedimento_paciente for this patient.
		assertEquals("Solo liquidos", jdbc.queryForObject("SELECT observaciones FROM pac_impedimento_paciente WHERE id_paciente = ?", String.class, paciente));
		servicio.eliminaImpedimentoPaciente(imps.get(0));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_impedimento_paciente WHERE id_paciente = ?", Integer.class, paciente));
	}
}
