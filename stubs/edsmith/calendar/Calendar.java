package edsmith.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the B4A calendar library, written from its callers: the device's calendars and
 * new events with a reminder, through the CalendarContract content provider. The app needs the
 * READ_CALENDAR and WRITE_CALENDAR permissions.
 */
public class Calendar {
    private ContentResolver resolver;

    public void Initialize(BA ba) {
        resolver = ba.context.getContentResolver();
    }

    /** Calendar id to display name; with writableOnly, only calendars that take new events. */
    public Map GetListOfAllCalendars(boolean writableOnly) {
        Map calendars = new Map();
        calendars.Initialize();
        String selection = writableOnly ? CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=" + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR : null;
        Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[] {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, selection, null, null);
        try {
            while (c.moveToNext())
                calendars.Put(c.getLong(0), c.getString(1));
        } finally {
            c.close();
        }
        return calendars;
    }

    /**
     * Adds the event to the calendar, with an alert the given minutes before its start (none when
     * minutes is 0 or less). An all-day event runs from UTC midnight to UTC midnight, so its times
     * are taken in UTC; other events in the given time zone.
     */
    public void CreateEventWithReminder(int calendarId, String title, String description, String location, long startTicks,
            long endTicks, int reminderMinutes, String timeZone, boolean allDay) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        event.put(CalendarContract.Events.DTSTART, startTicks);
        event.put(CalendarContract.Events.DTEND, endTicks);
        event.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, allDay ? "UTC" : timeZone);
        event.put(CalendarContract.Events.HAS_ALARM, reminderMinutes > 0 ? 1 : 0);
        Uri added = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (reminderMinutes > 0) {
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(added));
            reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        }
    }
}
