/*
 * Turns appointment and budget data into plain-text mails and hands them to envia, the one private
 * path to the mail server. enviarComprobanteCita first splits its comma or semicolon separated
 * address string into a list, while enviarPresupuesto passes its list on unchanged. envia sets the
 * sender from his.correo.remitente and returns true only when the send succeeds. It returns false
 * for an empty or null recipient list, or when the send fails with MailException, which it logs
 * rather than throws.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoConsultaDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoPaquetesDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoPrestacionesDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.services.EmailService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.MailException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;

/**
 * Sends the program's mail through JavaMailSender to the SMTP server that spring.mail.host and
 * spring.mail.port name.
 */
@Service("emailService")
public class EmailServiceImpl implements EmailService {

	/**
	 * Written only by envia, which logs each failed send with its subject and exception.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(EmailServiceImpl.class);

	@Resource
	private JavaMailSender mailSender;

	/**
	 * The placeholder has no default after a colon, so his.correo.remitente has to be set for this
	 * bean to be built.
	 */
	@Value("${his.correo.remitente}")
	private String remitente;

	@Override
	public boolean enviarComprobanteCita(PDFConfirmacionCitaDTO info, List<OpcionCatalogoComunDTO> instrucciones,
			List<NomProductoPrestacionDTO> prestaciones, String correos, CitaDTO cita, AdmPersonalDTO profesional) {
		StringBuilder texto = new StringBuilder();
		texto.append(info.getNombre()).append('\n');
		texto.append("Comprobante de cita ").append(info.getCitaPacienteId()).append('\n');
		texto.append("Paciente: ").append(info.getPaciente()).append(" (expediente ").append(info.getNoExpediente())
				.append(")\n");
		// formato turns a null date or hour into empty text, so a missing hour leaves two spaces
		// before " Turno:" instead of failing.
		texto.append("Fecha: ").append(formato(info.getFecha(), "dd/MM/yyyy")).append(' ')
				.append(formato(info.getHora(), "HH:mm")).append(" Turno: ").append(cita.getTurno()).append('\n');
		// A given profesional wins over info.getMedico(); a null materno becomes empty text, which
		// leaves a trailing space after paterno.
		texto.append("Médico: ").append(profesional != null
				? profesional.getNombre() + " " + profesional.getPaterno() + " "
						+ (profesional.getMaterno() == null ? "" : profesional.getMaterno())
				: info.getMedico()).append('\n');
		texto.append("Especialidad: ").append(info.getEspecialidad()).append('\n');
		texto.append("Consultorio: ").append(info.getConsultorio()).append('\n');
		texto.append("Tipo de consulta: ").append(info.getTipoConsulta()).append('\n');
		texto.append("Prestaciones:\n");
		// A row whose columns are all NULL comes back as a null element: an appointment without an
		// active instruction or a product without a name.
		for (NomProductoPrestacionDTO prestacion : prestaciones) {
			if (prestacion != null && prestacion.getNombre() != null) {
				texto.append(" - ").append(prestacion.getNombre()).append('\n');
			}
		}
		texto.append("Instrucciones:\n");
		for (OpcionCatalogoComunDTO instruccion : instrucciones) {
			// The description is preferred and the name is the fallback; an element with neither
			// is dropped instead of printing a bare dash.
			if (instruccion != null && (instruccion.getDescripcionOpcion() != null || instruccion.getNombreOpcion() != null)) {
				texto.append(" - ").append(instruccion.getDescripcionOpcion() != null ? instruccion.getDescripcionOpcion()
						: instruccion.getNombreOpcion()).append('\n');
			}
		}
		List<String> destinatarios = new ArrayList<>();
		// For "uno; dos,,tres" the split gives "uno", " dos", "" and "tres"; trimming and the
		// emptiness check leave [uno, dos, tres].
		for (String correo : correos.split("[,;]")) {
			if (!correo.trim().isEmpty()) {
				destinatarios.add(correo.trim());
			}
		}
		// If every piece was blank the list is empty, and envia answers false without contacting
		// the server.
		return envia(destinatarios, "Comprobante de cita - " + info.getNombre(), texto.toString());
	}

	@Override
	public boolean enviarPresupuesto(ReporteDatosHospitalDTO datosHospital, String nombrePaciente,
			String nombreUsuario, String tipoEvento, PresupuestoConsultaDTO presupuesto, List<String> correos,
			Integer presupuestoId) {
		StringBuilder texto = new StringBuilder();
		texto.append(datosHospital.getNombre()).append('\n');
		texto.append("Presupuesto ").append(presupuestoId).append(" (").append(tipoEvento).append(")\n");
		texto.append("Paciente: ").append(nombrePaciente).append('\n');
		texto.append("Elaboró: ").append(nombreUsuario).append('\n');
		if (presupuesto.getPaquetes() != null) {
			for (PresupuestoPaquetesDTO paquete : presupuesto.getPaquetes()) {
				// A package named A with cantidad 2 and precioPaquete 150 prints " - Paquete A x2:
				// 150"; the numbers appear in their own string form, unformatted.
				texto.append(" - Paquete ").append(paquete.getNombrePaquete()).append(" x").append(paquete.getCantidad())
						.append(": ").append(paquete.getPrecioPaquete()).append('\n');
			}
		}
		if (presupuesto.getPrestaciones() != null) {
			for (PresupuestoPrestacionesDTO prestacion : presupuesto.getPrestaciones()) {
				texto.append(" - ").append(prestacion.getPrestacion()).append(" x").append(prestacion.getCantidad())
						.append(": ").append(prestacion.getPrecioTotal()).append('\n');
			}
		}
		return envia(correos, "Presupuesto - " + datosHospital.getNombre(), texto.toString());
	}

	/**
	 * The null or empty check comes first, so no message is built and nothing is sent without at
	 * least one address.
	 */
	private boolean envia(List<String> destinatarios, String asunto, String texto) {
		if (destinatarios == null || destinatarios.isEmpty()) {
			return false;
		}
		SimpleMailMessage mensaje = new SimpleMailMessage();
		mensaje.setFrom(remitente);
		mensaje.setTo(destinatarios.toArray(new String[0]));
		mensaje.setSubject(asunto);
		mensaje.setText(texto);
		// Only MailException is caught and turned into false; any other runtime exception from the
		// sender reaches the caller.
		try {
			mailSender.send(mensaje);
			return true;
		} catch (MailException e) {
			LOG.error("No se envió el correo '{}'", asunto, e);
			return false;
		}
	}

	private static String formato(Date fecha, String patron) {
		// A null date yields empty text. A new SimpleDateFormat on each call means no formatter
		// instance is shared between threads.
		return fecha == null ? "" : new SimpleDateFormat(patron).format(fecha);
	}
}
