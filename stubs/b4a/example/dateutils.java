package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the DateUtils code module, written from this project's callers: adding a period to
 * a date in calendar terms.
 */
public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }

    /** A length of time in calendar units. */
    public static class _period {
        public int Months;
    }

    /** The ticks moved by the period: a month later is the same day of the next month. */
    public static long _addperiod(BA ba, long ticks, _period period) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        c.add(Calendar.MONTH, period.Months);
        return c.getTimeInMillis();
    }
}
