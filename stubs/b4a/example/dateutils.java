package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Stand-in for the DateUtils code module, written from this project's callers: adding a period to
 * a date in calendar terms.
 */
public class dateutils {
    /** A length of time in calendar units. */
    public static class _period {
        public int Months;
    }

    /** The ticks moved by the period: a month later is the same day of the next month. */
    public static long _addperiod(BA ba, long ticks, _period period) throws Exception {
        return DateTime.Add(ticks, 0, period.Months, 0);
    }
}
