/*
 * Classifies match status strings against fixed constants and formats a match's date for headers
 * and results. Each check calls equals on the constant, so a null or unrecognised status yields
 * false rather than an exception. The date helpers take epoch seconds, scale them to milliseconds
 * for the shared DateUtil formats, and pass the output through capitalizeString.
 */
package nl.vi.model.db;

import nl.vi.model.IMatch;
import nl.vi.shared.util.DateUtil;

public class MatchStatus {

    public final static String POSTPONED = "Postponed";
    public final static String PLAYING = "Playing";
    public final static String CANCELLED = "Cancelled";
    public final static String SUSPENDED = "Suspended";
    public final static String PLAYED = "Played";
    public final static String FIXTURE = "Fixture";

    public final static String UNKNOWN = "unknown";

    /**
     * True for played, playing and suspended matches. Fixtures, postponed, cancelled, unknown and
     * null statuses show no score.
     */
    public static boolean displayScores(String status) {
        return isFinished(status) || isLive(status) || isSuspended(status);
    }

    public static boolean isLive(String status) {
        return PLAYING.equals(status);
    }

    public static boolean isFinished(String status) {
        return PLAYED.equals(status);
    }

    public static boolean isFixture(String status) {
        return FIXTURE.equals(status);
    }

    public static boolean isCancelled(String status) {
        return CANCELLED.equals(status);
    }

    public static boolean isPostponed(String status) {
        return POSTPONED.equals(status);
    }

    public static boolean isSuspended(String status) {
        return SUSPENDED.equals(status);
    }

    /**
     * Any periods in the formatted result are removed before capitalising.
     */
    public static String getResultMatchDate(long time) {
        return capitalizeString(DateUtil.MATCH_DATE_FORMAT_RESULT.format(time * 1000)
                .replace(".", ""));
    }

    public static String getLiveMatchDate(long time) {
        return capitalizeString(DateUtil.MATCH_DATE_FORMAT_LIVE.format(time * 1000));
    }

    /**
     * The date line of a match header: the kickoff time while live, the day for a fixture, and
     * day and time otherwise.
     */
    public static String getMatchHeaderDate(IMatch match) {
        if (isLive(match.getStatus())) {
            return getLiveMatchDate(match.getDate());
        }
        if (isFixture(match.getStatus())) {
            return capitalizeString(DateUtil.MATCH_DATE_FORMAT_FIXTURE.format(match.getDate() * 1000));
        }
        // Every status other than live and fixture uses the result format, including postponed,
        // cancelled, suspended and null.
        return getResultMatchDate(match.getDate());
    }

    /**
     * Lowercases everything, then uppercases the first letter of each word, where a word starts
     * after whitespace, a period or an apostrophe. Digits neither start nor end a word, so "ZO 3
     * MRT" becomes "Zo 3 Mrt" and "o'neil" becomes "O'Neil".
     */
    public static String capitalizeString(String string) {
        char[] chars = string.toLowerCase()
                             .toCharArray();
        boolean found = false;
        for (int i = 0; i < chars.length; i++) {
            if (!found && Character.isLetter(chars[i])) {
                chars[i] = Character.toUpperCase(chars[i]);
                found = true;
            } else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'') { // You can add other chars here
                found = false;
            }
        }
        return String.valueOf(chars);
    }
}
