package com.talvemex.his.mdb.util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

public class Fechas {

	/**
	 * Years, months and days from the given date to today, at indexes 0, 1 and 2.
	 */
	public static int[] getPeriodoConFechaActual(Date fecha) {
		LocalDate inicio = fecha.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		Period periodo = Period.between(inicio, LocalDate.now());
		return new int[] { periodo.getYears(), periodo.getMonths(), periodo.getDays() };
	}

	/**
	 * The date written with a SimpleDateFormat pattern.
	 */
	public static String formato(String patron, Date fecha) {
		return new SimpleDateFormat(patron).format(fecha);
	}
}
