/*
 * Converts Unix timestamps into Dutch date labels, day identifiers and day boundaries; most
 * methods take seconds and a few take milliseconds. Relative headers such as today or yesterday
 * come from comparing per-day ids built by getUniqueDayId on one Calendar, which each helper
 * overwrites in turn. Localized words come from app string resources through the application
 * context. Day-start and field helpers read dates in Amsterdam time through getCal, whereas the
 * SimpleDateFormat fields format in the device's default zone.
 */
package nl.vi.shared.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import nl.vi.R;
import nl.vi.application.App;

public class DateUtil {
    public static final int DAY_IN_SECONDS = 86400;
    /**
     * These are shared format instances. SimpleDateFormat keeps mutable state, so using them from
     * several threads at once needs outside synchronization.
     */
    private static final SimpleDateFormat HEADER_DATE_FORMAT = new SimpleDateFormat("EEEE d MMMM", Locale.forLanguageTag("nl-NL"));
    private static final SimpleDateFormat HEADER_DATE_FORMAT_DAY_ONLY = new SimpleDateFormat("EEEE", Locale.forLanguageTag("nl-NL"));


    private static final SimpleDateFormat FULL_DATE_DD_MM_YYYY = new SimpleDateFormat("dd-MM-yyyy", Locale.forLanguageTag("nl-NL"));

    public static final SimpleDateFormat MATCH_DATE_FORMAT_FIXTURE = new SimpleDateFormat("EEEE d MMMM", Locale.forLanguageTag("nl-NL"));
    public static final SimpleDateFormat MATCH_DATE_FORMAT_LIVE = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("nl-NL"));
    public static final SimpleDateFormat MATCH_DATE_FORMAT_RESULT = new SimpleDateFormat("EE d MMM, HH:mm", Locale.forLanguageTag("nl-NL"));
    public static final SimpleDateFormat MATCH_TAB_FORMAT = new SimpleDateFormat("EE\nd", Locale.forLanguageTag("nl-NL"));
    public static final SimpleDateFormat MATCH_TAB_MONTH = new SimpleDateFormat("MMM", Locale.forLanguageTag("nl-NL"));

    /**
     * Both arguments are milliseconds. The division truncates toward zero, so 36 hours gives 1,
     * and swapping the arguments gives a negative count.
     */
    public static int getDaysBetween(final long timeStampMsLater, final long timeStampMsEarlier) {
        return (int) ((timeStampMsLater - timeStampMsEarlier) / (DAY_IN_SECONDS * 1000L));
    }

    public static boolean isToday(final long timeStampSeconds){
        // Takes seconds and converts them to milliseconds for DateUtils, which compares against
        // today in the device's time zone.
        return DateUtils.isToday(timeStampSeconds * 1000);
    }

    public static long getUniqueDayId(final Calendar sharedCalendar, long timeStampSecondsUTC) {
        // Overwrites the caller's calendar, so the calendar no longer holds its earlier time after
        // this call.
        final long timeStampMS = timeStampSecondsUTC * 1000;
        sharedCalendar.setTimeInMillis(timeStampMS);
        return getUniqueDayId(sharedCalendar);
    }
    public static long getUniqueDayId(final Calendar cal) {
        // The year is multiplied by 366, which no DAY_OF_YEAR exceeds, so ids strictly grow with
        // the date, even across New Year, and equal ids mean the same calendar day. For example,
        // 29 February 2024 is day 60, giving 2024 * 366 + 60 = 740844.
        return cal.get(Calendar.YEAR) * 366 + cal.get(Calendar.DAY_OF_YEAR);
    }

    public static long getReadableUniqueDayId(final Calendar sharedCalendar, long timeStampSecondsUTC) {
        final long timeStampMS = timeStampSecondsUTC * 1000;
        sharedCalendar.setTimeInMillis(timeStampMS);
        return getReadableUniqueDayId(sharedCalendar);
    }

    public static int getReadableUniqueDayId(final Calendar cal) {
        // Calendar.MONTH is 0-based and goes into the id as read. So 15 March 2024 gives year 24,
        // month "02" and day "15", which makes the id 240215.
        int month = cal.get(Calendar.MONTH);
        String monthFormatted = month < 10  ? "0" + month : month + "";

        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dayFormatted = day < 10 ? "0" + day : day + "";
        return Integer.parseInt((cal.get(Calendar.YEAR) - 2000) + monthFormatted + dayFormatted);
    }

    public static String getMatchDateHeader(final long timeStampSecondsUTC) {
        // Day ids here use the device's default time zone. A match with today wins first.
        // Otherwise the raw timestamp decides whether to look back at yesterday and the day
        // before, or ahead at tomorrow, the day after and five days out.
        final Calendar sharedCalendar = Calendar.getInstance();
        final long uniqueDayIduts = getUniqueDayId(sharedCalendar, timeStampSecondsUTC);

        final long timeNow = DateUtil.getNow();
        final long uniqueDayIdNow = getUniqueDayId(sharedCalendar, timeNow);
        if (uniqueDayIduts == uniqueDayIdNow) {
            return DateUtil.toTitleCase(App.Companion.getAppContext().getString(R.string.date_today));
        } else if (timeStampSecondsUTC < timeNow) {
            // Yesterday's id comes from now minus exactly 86400 seconds. Once that is turned into
            // a day id, only the calendar day matters, not the hour.
            final long uniqueDayIdYesterday = getUniqueDayId(sharedCalendar, timeNow - DAY_IN_SECONDS);
            final long uniqueDayIdDayBeforeYesterday = getUniqueDayId(sharedCalendar, timeNow - 2 * DAY_IN_SECONDS);

            if (uniqueDayIduts == uniqueDayIdYesterday) {
                return DateUtil.toTitleCase(App.Companion.getAppContext().getString(R.string.date_yesterday));
            } else if (uniqueDayIduts == uniqueDayIdDayBeforeYesterday) {
                return DateUtil.toTitleCase(App.Companion.getAppContext().getString(R.string.day_before_yesterday));
            }
        } else {
            final long uniqueDayIdTomorrow = getUniqueDayId(sharedCalendar, timeNow + DAY_IN_SECONDS);
            final long uniqueDayIdDayAfterTomorrow = getUniqueDayId(sharedCalendar, timeNow + 2*DAY_IN_SECONDS);

            final long uniqueDayIdInFiveDays = getUniqueDayId(sharedCalendar, timeNow + 5 * DAY_IN_SECONDS);
            if (uniqueDayIduts == uniqueDayIdTomorrow) {
                return DateUtil.toTitleCase(App.Companion.getAppContext().getString(R.string.date_tomorrow));
            } else if (uniqueDayIduts == uniqueDayIdDayAfterTomorrow) {
                return DateUtil.toTitleCase(App.Companion.getAppContext().getString(R.string.date_day_after_tomorrow));
            } else if (uniqueDayIduts <= uniqueDayIdInFiveDays) {
                return DateUtil.toTitleCase(HEADER_DATE_FORMAT_DAY_ONLY.format(new Date(DateUtil.secondsToMillis(timeStampSecondsUTC))));
            }
        }
        return DateUtil.toTitleCase(HEADER_DATE_FORMAT.format(new Date(DateUtil.secondsToMillis(timeStampSecondsUTC))));
    }

    public static int getNewsDateHeaderResourceId(final Calendar sharedCalendar, final long timeStampSecondsUTC) {
        final long dayId = getUniqueDayId(sharedCalendar, timeStampSecondsUTC);
        final long dayIdNow = getUniqueDayId(sharedCalendar, getNow());
        final long dayIdYesterday = getUniqueDayId(sharedCalendar, getNow() - DAY_IN_SECONDS);
        final long dayIdDayBeforeYesterday = getUniqueDayId(sharedCalendar, getNow() - 2 * DAY_IN_SECONDS);
        // These are the ids for now and for one, two and seven days back. Exact matches are
        // checked first. Any other day id after the one seven days back, future days included,
        // then maps to date_past_week.
        final long dayIdWeek = getUniqueDayId(sharedCalendar, getNow() - 7 * DAY_IN_SECONDS);

        if(dayId == dayIdNow)
            return R.string.date_today;
        else if (dayId == dayIdYesterday)
            return R.string.date_yesterday;
        else if (dayId == dayIdDayBeforeYesterday) {
            return R.string.day_before_yesterday;
        }else if (dayId > dayIdWeek){
            return R.string.date_past_week;
        }
        else return R.string.date_earlier;
    }

    public static String getNewsDateHeader(final long timeStampSecondsUTC) {
        return App.Companion.getAppContext().getString(getNewsDateHeaderResourceId(Calendar.getInstance(), timeStampSecondsUTC));
    }

    public static String getMMSS( long seconds) {
        // Minutes are not zero-padded but seconds are, so 125 gives "2:05" and 3725 gives "62:05".
        String minutes = (seconds / 60 < 10) ? (seconds / 60) + "" : (seconds / 60) + "";
        seconds %= 60;
        String secondString = (seconds < 10) ? "0" + seconds : seconds + "";
        return minutes+ ":" + secondString;
    }

    public static int getDay(long timeStampSecondsUTC) {
        return getCal(timeStampSecondsUTC).get(Calendar.DAY_OF_MONTH);
    }
    public static int getMonth(long timeStampSecondsUTC) {
        return getCal(timeStampSecondsUTC).get(Calendar.MONTH);
    }
    public static int getYear(long timeStampSecondsUTC) {
        return getCal(timeStampSecondsUTC).get(Calendar.YEAR);
    }

    /* Writes out the date (weekday, day and month), without time or year. */
    public static String getDateString( long s) {
        // Unlike most methods here, s is in milliseconds. The output uses the default locale, with
        // the weekday, the two-digit day and the full month name.
        Date date = new Date(s);
        return String.format("%tA %td %tB", date, date, date);
    }
    /* Writes out the year and month as yyyyMM. */
    public static String getYearMonth( long start) {
        // start is in seconds. After scaling, the %t conversions read the long as milliseconds and
        // give the four-digit year and the two-digit, 1-based month, for example "202403" for
        // March 2024.
        start *= 1000;
        return String.format("%tY%tm", start, start);
    }

    /*
     * Writes out the time of day.
     * */
    public static String getTimeString( long s) {
        Date date = getCal(s).getTime();
        return String.format("%tk:%tM", date, date);
    }

    public static String getDDMMYYYY(long timeStampSecondsUTC){
        return FULL_DATE_DD_MM_YYYY.format(new Date(DateUtil.secondsToMillis(timeStampSecondsUTC)));
    }

    public static long getNow(){
        return System.currentTimeMillis() / 1000;
    }

    public static long getDayBeforeYesterday(){
        // Moves exactly two days' worth of seconds back from now, then to midnight of that
        // Amsterdam day, and returns it in seconds. The three methods below work the same way with
        // other offsets.
        return getStartDay(plus(getNow(), -2, 0, 0, 0));
    }

    public static long getYesterday(){
        return getStartDay(plus(getNow(), -1, 0, 0, 0));
    }

    public static long getTomorrow(){
        return getStartDay(plus(getNow(), 1, 0, 0, 0));
    }

    public static long getDayAfterTomorrow(){
        return getStartDay(plus(getNow(), 2, 0, 0, 0));
    }

    public static long getStartDay(long timestmap){
        return (getDayStartCalendar(timestmap).getTimeInMillis() / 1000);
    }

    public static Calendar getDayStartCalendar(long timeStampSecondsUTC)
    {
        return resetDay(getCal(timeStampSecondsUTC));
    }

    private static Calendar resetDay(final Calendar cal){
        // Clears every time field below the day so the calendar sits at 00:00:00.000 in its own
        // zone. The instance is changed in place and returned.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static Calendar getCal( long s) {
        // Calendar fields are read in Amsterdam time whatever the device zone, so day starts and
        // getDay, getMonth and getYear follow Dutch dates.
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Amsterdam");
        Calendar cal;
        if(timeZone != null)
        {
            cal = Calendar.getInstance(timeZone);
        }
        else
        {
            cal = Calendar.getInstance();
        }
        cal.setTimeInMillis(secondsToMillis(s));
        return cal;
    }

    public static String toTitleCase(String givenString) {
        if(givenString != null){
            // Lowercases the text, then capitalizes the first letter of each space-separated word,
            // so "zondag 3 MAART" becomes "Zondag 3 Maart". An empty word, from an empty string or
            // two adjacent spaces, makes charAt(0) throw StringIndexOutOfBoundsException. A null
            // input returns an empty string.
            String[]arr = givenString.toLowerCase().split(" ");
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < arr.length; i++) {
                sb.append(Character.toUpperCase(arr[i].charAt(0)))
                        .append(arr[i].substring(1)).append(" ");
            }
            return sb.toString().trim();
        }
        return "";
    }

    public static String getMatchTabDaySelected(final long timeStampMsUTC){
        // Takes milliseconds, while getMatchTabDayOther takes seconds. Both give the short
        // weekday, a line break and the day of the month.
        return MATCH_TAB_FORMAT.format(new Date(timeStampMsUTC));
    }

    public static String getMatchTabDayOther(final long timeStampSecondsUTC){
        return MATCH_TAB_FORMAT.format(new Date(timeStampSecondsUTC * 1000));
    }

    public static String getCalendarMonth(final long timeStampMsUTC){
        // Removes any period from the short month name.
        return MATCH_TAB_MONTH.format(new Date(timeStampMsUTC)).replaceAll("\\.", "");
    }

    public static long plus(long timestmap, int daysToAdd, int hoursToAdd, int minutesToAdd, int secondsToAdd){
        // The products use int arithmetic and are widened only when added to the long, so a
        // daysToAdd beyond about ±24855 overflows. For example, plus(t, -1, 0, 0, 0) is t - 86400.
        return timestmap + (daysToAdd * DAY_IN_SECONDS)+(hoursToAdd * 3600)+(minutesToAdd * 60)+secondsToAdd;
    }

    private static long secondsToMillis(long timeStampSecondsUTC){
        return timeStampSecondsUTC * 1000;
    }
}
