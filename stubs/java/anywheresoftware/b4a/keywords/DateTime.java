// Stand-in for the B4A runtime's DateTime keyword: the date format and parsing the pages use.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(dateFormat).parse(date).getTime();
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}
}
