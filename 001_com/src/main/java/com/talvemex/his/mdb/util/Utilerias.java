package com.talvemex.his.mdb.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every helper is static. Formatters, patterns and mappers are built on each call and never shared
 * between calls.
 */
public class Utilerias {
	/**
	 * Metodo que convierte la fecha recibida al formato para insertar en la BD
	 * ORACLE
	 * 
	 * @return
	 */

	public static String toFomatOracle(Timestamp date) {

		// Expects text shaped "yyyy-MM-dd HH:mm:ss.f", which becomes "dd-MM-yyyy-HH-mm-ss" with
		// the fraction dropped. Text without a space or a dot makes substring throw.
		String strDate = date + "";
		String fecha = "";
		String str1 = strDate.substring(0, strDate.indexOf(' '));
		String str2 = strDate.substring(strDate.indexOf(' ') + 1,
				strDate.indexOf('.'));

		// Each part must split into at most three tokens. A fourth token overflows the array.
		String[] buf1 = new String[3];
		String[] buf2 = new String[3];

		StringTokenizer stringTokenizer1 = new StringTokenizer(str1, "-");
		StringTokenizer stringTokenizer2 = new StringTokenizer(str2, ":");

		int i = 0;
		while (stringTokenizer1.hasMoreTokens()) {
			buf1[i] = stringTokenizer1.nextToken();
			i += 1;
		}

		i = 0;
		while (stringTokenizer2.hasMoreTokens()) {
			buf2[i] = stringTokenizer2.nextToken();
			i += 1;
		}

		String year = buf1[0];
		String month = buf1[1];
		String day = buf1[2];

		String Hour = buf2[0];
		String Min = buf2[1];
		String Seg = buf2[2];

		fecha = day + "-" + month + "-" + year + "-" + Hour + "-" + Min + "-"
				+ Seg;

		return fecha;
	}

	/**
	 * Metodo que verifica si una cadena contine solo digitos
	 * 
	 * @return
	 */
	public static boolean isDigits(String cadena) {
		// Unlike isNumeric, the text is not trimmed, so " 12" is rejected.
		boolean b = false;
		if (!strEmpty(cadena)) {
			b = NumberUtils.isDigits(cadena);
		}
		return b;
	}

	/**
	 * Metodo que verifica si una cadena es un numero valido
	 * 
	 * @return
	 */
	public static boolean isNumeric(String cadena) {
		boolean b = false;
		if (!strEmpty(cadena)) {
			b = NumberUtils.isNumber(cadena.trim());
		}
		return b;
	}

	/**
	 * Metodo que sustituye el caracter buscado por el sustituto
	 * 
	 * @return
	 */
	public static String replaceString(String strEntrada, String aBuscar,
			String reemplazo) {
		String salida = "";

		// aBuscar is a regular expression, not literal text. A "$" or "\" in reemplazo is read as
		// a group reference or an escape.
		Pattern pattern = Pattern.compile(aBuscar);
		Matcher matcher = pattern.matcher(strEntrada);

		// Reemplazamos en todos los lugares encontrados
		salida = matcher.replaceAll(reemplazo);

		return salida;
	}

	/**
	 * Metodo que verifica si una cadena es o contiene "", o null
	 * 
	 * @param cadena
	 *            la cadena a verificar
	 * @return true si la cadena es "" o nula, false si la cadena no es vacia ni
	 *         nula
	 */
	public static boolean strEmpty(Object cadena) {
		boolean isNull = false;
		if (cadena == null) {
			isNull = true;
		} else {
			// The text "null", in any case and with surrounding spaces, also counts as empty.
			// Every converter below relies on this.
			if (cadena.toString().trim().equals("")
					|| cadena.toString().trim().equalsIgnoreCase("null")) {
				isNull = true;
			}
		}

		return isNull;
	}

	/**
	 * Metodo que verifica si contiene un patrón
	 * 
	 * @param strEntrada
	 *            la Cadena principal
	 * @param aBuscar
	 *            patrón a buscar
	 * @return true si contiene el patrón
	 */
	public static boolean isFound(String strEntrada, String aBuscar) {
		boolean encontrado = false;

		Pattern pattern = Pattern.compile(aBuscar);
		Matcher matcher = pattern.matcher(strEntrada);

		encontrado = matcher.find();

		return encontrado;
	}

	/**
	 * Metodo que devuelve el texto del objeto sin espacios al inicio y al
	 * final, o "" si es nulo o vacio
	 * 
	 * @param objeto
	 *            el objeto a convertir
	 * @return
	 */
	public static String strTrim(Object objeto) {
		String strCad = "";
		if (objeto != null && !strEmpty(objeto)) {
			strCad = objeto.toString().trim();
		}
		return strCad;
	}

	/**
	 * Metodo que convierte un objeto a float
	 * 
	 * @param number
	 * @return
	 */
	public static Float toFloat(Object number) {
		Float entero = 0F;
		// Empty, "null" or non-numeric input gives 0 instead of an exception.
		if (!strEmpty(number) && isNumeric(number.toString().trim())) {
			return org.apache.commons.lang.math.NumberUtils.toFloat(number
					.toString().trim());
		}
		return entero;
	}

	/**
	 * Metodo que convierte un objeto a Double
	 * 
	 * @param number
	 * @return
	 */
	public static Double toDouble(Object number) {
		Double entero = 0D;
		if (!strEmpty(number) && isNumeric(number.toString().trim())) {
			return org.apache.commons.lang.math.NumberUtils
					.toDouble(number.toString().trim());
		}
		return entero;
	}

	/**
	 * Metodo que convierte un objeto a Long
	 * 
	 * @param number
	 * @return
	 */
	public static Long toLong(Object number) {
		Long entero = 0L;
		if (!strEmpty(number) && isNumeric(number.toString().trim())) {
			// The value is parsed through double. Fractions are cut toward zero ("7.9" gives 7,
			// "-7.9" gives -7), and digits beyond double precision are lost.
			Double d = org.apache.commons.lang.math.NumberUtils
					.toDouble(number.toString().trim());
			return d.longValue();
		}
		return entero;
	}

	/**
	 * Metodo que convierte un objeto a entero
	 * 
	 * @param number
	 * @return
	 */
	public static Integer toInt(Object number) {
		Integer entero = 0;
		if (!strEmpty(number) && isNumeric(number.toString().trim())) {
			Double d = org.apache.commons.lang.math.NumberUtils
					.toDouble(number.toString().trim());
			// The double-to-int cast saturates, so "3000000000" gives Integer.MAX_VALUE.
			entero = d.intValue();
		}
		return entero;
	}

	/**
	 * Metodo que convierte un objeto a entero
	 * 
	 * @param number
	 * @return
	 */
	public static Integer toInt(Object number, Integer returnIsNull) {
		// returnIsNull is also returned for non-numeric text, not only for null.
		Integer entero = returnIsNull;
		if (!strEmpty(number) && isNumeric(number.toString().trim())) {
			Double d = org.apache.commons.lang.math.NumberUtils
					.toDouble(number.toString().trim());
			entero = d.intValue();
		}
		return entero;
	}

	/**
	 * Formateador de números
	 * 
	 * @param number
	 * @param pattern
	 */
	public static String formatNumber(Object number, String pattern) {
		// The pattern is compiled before the null check, so an invalid pattern throws even when
		// number is null.
		NumberFormat formatter = new DecimalFormat(pattern);
		String formated = null;
		if (number != null && isNumeric(number.toString())) {
			// Numeric text is converted to a Number first, since format(Object) rejects a String
			// with IllegalArgumentException even when its text is numeric.
			formated = formatter.format(number instanceof Number ? number
					: new BigDecimal(number.toString().trim()));
		}
		return formated;
	}

	/**
	 * Método que crea un <code>String</code> de un <code>String</code> n
	 * veces. Si el str proporcionado es null entonces se generará un String
	 * null
	 * 
	 * @param str
	 *            String a repetir.
	 * @param veces
	 *            Número de veces a repetir el String.
	 */
	public static String repeat(String str, int veces) {
		String repetido = "";
		if (str != null) {
			// A veces of zero or less returns "".
			for (int i = 0; i < veces; i++) {
				repetido += str;
			}
		} else {
			repetido = null;
		}
		return repetido;
	}

	/**
	 * Elimina todos los caracteres especiales de una cadena.
	 * 
	 * @param cadena
	 *            a la cual se eliminaran los caracteres especiales.
	 * @return cadena con los caracteres especiales removidos
	 */
	public static String limpiaCharSpecial(String cadena) {
		// The class joins \W with "*" and "_", so everything except ASCII letters and digits is
		// removed. Without the Unicode flag, accented letters and "ñ" count as \W and are removed
		// too.
		return regexReplace(cadena, "[\\W*[_*]]", "");
	}

	/**
	 * regexReplace Método para reemplazar una cadena previamente definida por
	 * una expresión regular.
	 * 
	 * @param cadena
	 *            a la cual se ejecutara la expresión regular
	 * @param regex
	 *            expresión regular con la cual se aplicará a la cadena
	 * @param replace
	 *            cadena con la cual se remplazara la coincidencia encontrada.
	 * @return String con los caracteres reemplazados.
	 */
	public static String regexReplace(String cadena, String regex,
			String replace) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(cadena);
		return matcher.replaceAll(replace);
	}

	/**
	 * regexFind Método para verificar si existe una coincidencia dada una
	 * expresión regular y una cadena.
	 * 
	 * @param cadena
	 *            a la cual se ejecutara la expresión regular
	 * @param regex
	 *            expresión regular con la cual se aplicará a la cadena
	 * @return true = Existe una coincidencia | false = No existen coincidencias
	 */
	public static boolean regexFind(String cadena, String regex) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(cadena);
		return matcher.find();
	}

	/**
	 * 
	 * @param numero
	 *            número a redondear
	 * @param decimales
	 *            cantidad de decimales a redondear
	 * @return
	 */
	public static Double redondea(Double numero, Integer decimales) {
		if (numero == null) {
			return null;
		}
		// new BigDecimal(double) takes the exact binary value. 2.675 is stored just below 2.675,
		// so rounding it to two places gives 2.67. A null decimales throws on unboxing.
		BigDecimal res = new BigDecimal(numero).setScale(decimales,
				BigDecimal.ROUND_HALF_UP);
		return res.doubleValue();
	}

	/**
	 * 
	 * @param numero
	 *            número a redondear
	 * @param decimales
	 *            cantidad de decimales a redondear
	 * @return
	 */
	public static Float redondea(Float numero, Integer decimales) {
		if (numero == null) {
			return null;
		}
		BigDecimal res = new BigDecimal(numero).setScale(decimales,
				BigDecimal.ROUND_HALF_UP);
		return res.floatValue();
	}

	/**
	 * Método que hace un split a las cadenas de turno enviadas
	 * 
	 * @param cadena
	 */
	public static String[] obtenSplitCadena(String cadena) {
		// The "|" is escaped because split takes a regex. Trailing empty pieces are dropped, so
		// "a|" gives one element. A null cadena throws.
		String[] arrayCadena = cadena.split("\\|");
		if (arrayCadena.length > 1 && arrayCadena[1] == null) {
			arrayCadena[1] = arrayCadena[0];
		}
		return arrayCadena;
	}

	/**
	 * Método genérico para ordenar de forma Ascendente o descendente una lista.
	 * En <code>propiedad</code> es necesario indicar el atributo por el cual
	 * se ordenara el cual debe de tener definido los métodos getter y setter
	 * <code>Boolean Ascendente</code> campo de control para ordenar los datos
	 * ascendente y descendente, si se define <code>true</code> el orden será
	 * ascendente caso contrario de <code>false</code> será descendente
	 * 
	 * @param lista
	 *            - Se define la lista que se quiere ordenar,
	 * 
	 */
	public static void ordenaLista(List lista, final String propiedad,
			final Boolean bandera) {
		Collections.sort(lista, new Comparator() {
			public int compare(Object obj1, Object obj2) {
				Class clase = obj1.getClass();
				// The getter name is built from propiedad and looked up on obj1's class. For
				// example, "nombre" gives getNombre.
				String getter = "get"
						+ Character.toUpperCase(propiedad.charAt(0))
						+ propiedad.substring(1);
				// A reflection failure or a null bandera ends in the catch and yields -1 instead
				// of throwing. Null values sort first.
				try {
					Method getPropiedad = clase.getMethod(getter);
					Object propiedad1 = getPropiedad.invoke(obj1);
					Object propiedad2 = getPropiedad.invoke(obj2);
					if (propiedad1 == null || propiedad2 == null) {
						return propiedad1 == propiedad2 ? 0 : (propiedad1 == null ? -1 : 1);
					}
					if (propiedad1 instanceof Comparable
							&& propiedad2 instanceof Comparable) {
						Comparable prop1 = (Comparable) propiedad1;
						Comparable prop2 = (Comparable) propiedad2;
						if (prop1 != null) {
							if (bandera) {

								return prop1.compareTo(prop2);

							} else {
								return prop1.compareTo(prop2) * -1;
							}
						} else {
							return -1;
						}
					} else {
						// Values that are not both Comparable give 0 when equal and are
						// otherwise ordered by their text.
						return propiedad1.equals(propiedad2) ? 0 : propiedad1.toString()
								.compareTo(propiedad2.toString());
					}
				} catch (Exception e) {
					return -1;
				}
			}
		});
	}

	/**
	 * Método para enmascarar una cadena dejando al final 4 caracteres
	 * visibles si la cadena es menor o igual a 4 se muestra la cadena completa
	 */
	public static String enmascaraCta(String cta) {
		if (cta == null || cta.length() <= 4) {
			return cta;
		}
		StringBuilder sb = new StringBuilder();
		// All but the last four characters become "X", so "12345678" gives "XXXX5678".
		int numX = cta.length() - 4;
		for (int i = 0; i < numX; i++) {
			sb.append("X");
		}
		sb.append(cta.substring(cta.length() - 4));
		cta = sb.toString();
		return cta;
	}

	/**
	 * metodo que devuelve el valor definido dentro del tag <code>tag</code> que
	 * proviene del parametro <code>elemento</code>
	 * 
	 * @param tag
	 * @param elemento
	 * @return
	 */
	public static String getTagValue(String tag, Element elemento) {
		// Only the first element with the tag is read, and only its first child node. An absent
		// tag makes item(0) null and throws NullPointerException.
		NodeList lista = elemento.getElementsByTagName(tag).item(0)
				.getChildNodes();
		Node valor = lista.item(0);
		String contenidoTag = valor != null ? valor.getNodeValue() : "";
		return contenidoTag;
	}

	/**
	 * Metodo que permite invocar por reflection el metodo get del atributo
	 * definido en el objeto
	 * 
	 * @param atributo
	 *            : El atributo cuyo valor a retornar
	 * @param objeto
	 *            : El objeto al cual se le invoca el metodo
	 * @return El Object retornado por el metodo get(i), debe de ser
	 *         referenciado al tipo que corresponda
	 */
	public static Object invokeGetter(String atributo, Object objeto) {
		Object valor = null;
		if (!Utilerias.strEmpty(atributo) && objeto != null) {
			try {
				Character c = atributo.charAt(0);
				Class clase = objeto.getClass();
				// replaceFirst reads the first character as a regex. A character such as "("
				// throws PatternSyntaxException, which the catches below do not handle.
				Method metodoGet = clase.getMethod("get"
						+ atributo.replaceFirst(c.toString(), c.toString()
								.toUpperCase()));
				// Every caught failure leaves valor null. A null result therefore means either
				// that no such getter exists or that the getter returned null.
				valor = metodoGet.invoke(objeto, (Object[]) null);
			} catch (SecurityException e) {
				e.getMessage();
			} catch (NoSuchMethodException e) {
				e.getMessage();
			} catch (IllegalArgumentException e) {
				e.getMessage();
			} catch (IllegalAccessException e) {
				e.getMessage();
			} catch (InvocationTargetException e) {
				e.getMessage();
			}
		}
		return valor;
	}

	/**
	 * Metodo para validar si el archivo existe en el disco duro
	 * 
	 * @param ruta
	 * @return <code>true</code> si existe y de lo contrario <code>false</code>
	 */
	public static boolean existFile(String ruta) {
		boolean bandera = false;
		File f = new File(ruta);
		if (f.exists()) {
			bandera = true;
		}
		return bandera;
	}

	/**
	 * Metodo que serializa el objeto a JSON con sangria
	 */
	public static String cadena(Object object) throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		StringWriter stringEmp = new StringWriter();
		objectMapper.configure(SerializationFeature.INDENT_OUTPUT, true);
		objectMapper.writeValue(stringEmp, object);
		return stringEmp.toString();
	}
	
	/**
	 * Metodo para generar variables aleatorias
	 * 
	 * @return <code>int</code> format int
	 */
	public static int generaNumeroAleatorio(){
		int max = 100;
		int min = 1;
		int diff = max - min;
		Random rn = new Random();
		// nextInt(100) gives 0 to 99, so the result runs from 1 to 100 inclusive.
		int i = min + rn.nextInt(diff + 1);
		
		return i;
	}
	
	/**
	 * Metodo para calcular el Indice de masa corporal
	 * 
	 * @return <code>int</code> Indice de masa
	 */
	public static int calculaIMC(double peso, double talla){
		// talla is in centimetres. peso 70 and talla 175 give 70 / 3.0625 = 22.86, which is
		// truncated to 22. With a positive peso, a talla of 0 gives infinity, and the cast turns
		// that into Integer.MAX_VALUE.
		double metros = talla / 100;
		int imc = (int)(peso / (metros * metros));
		return imc;
	}
	
	/**
	 * Metodo para calcular el signo vital presion arterial
	 * 
	 * @return <code>String</code> valores de presion arterial
	 */
	public static String obtnerPresionArt(double presionD, double presionS){
		String valorSigno = "";
		// Values keep their decimal part, with presionD first: (120, 80) gives "120.0/80.0".
		valorSigno += String.valueOf(presionD) + "/" + String.valueOf(presionS);
		return valorSigno;
		}
	
	/**
	 * Metodo para formar fechas en formato yyyyMMddHHmmss
	 *
	 * @return <code>String</code> con el formato yyyyMMddHHmmss de la fecha
	 */
	public static String obtenerFechaRC(Date fecha){
		String fechaEmision = "";
		// Formats in the JVM's default time zone.
		SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyyMMddHHmmss");
		fechaEmision = formatoFecha.format(fecha);
		return fechaEmision;
	}

	/**
	 * Metodo para convertir una cadena en formato yyyy-MM-dd o
	 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' a fecha
	 *
	 * @return <code>Date</code> con la fecha, o null si no se pudo convertir
	 */
	public static Date obtenerFechaRC(String fecha){
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	    // "Z" is quoted as literal text, so the time is read in the JVM's default zone, not as
	    // UTC. Both formatters stay lenient, so out-of-range fields roll over instead of failing.
	    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
	    Date fechaDate = null;
	    try {
	        // When neither pattern parses, null is returned after both stack traces are printed.
	        fechaDate = formatter.parse(fecha);
	    } catch (ParseException e) {
	        fechaDate = null;
	        try {
	            fechaDate = formatter2.parse(fecha);
	        } catch (ParseException ex) {
	            ex.printStackTrace();
	            e.printStackTrace();
	        }
	    }
	    return fechaDate;
	}
	
	
}
