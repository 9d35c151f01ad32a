// Stand-in for the DateUtils code module: the calendar period between two moments. Written from
// the app's calls.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

public class dateutils {
	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;

		public void Initialize() {
			IsInitialized = true;
			Years = 0;
			Months = 0;
			Days = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** Whole years, months and days from start to end (ms since epoch), in the default time zone. */
	public static _period _periodbetween(BA ba, long start, long end) {
		ZoneId zone = ZoneId.systemDefault();
		Period p = Period.between(LocalDate.ofInstant(Instant.ofEpochMilli(start), zone), LocalDate.ofInstant(Instant.ofEpochMilli(end), zone));
		_period r = new _period();
		r.Initialize();
		r.Years = p.getYears();
		r.Months = p.getMonths();
		r.Days = p.getDays();
		return r;
	}
}
