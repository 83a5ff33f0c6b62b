/*
 * Tracks the matches notified for by mapping each lowercased match id to its start date, and
 * stores the whole object under one preference key. Instances come from get(), and each add or
 * remove rewrites the stored copy. getMatchesIdData returns the live field, so edits made through
 * it are stored only at the next add or remove.
 */
package nl.vi.model;

import java.util.HashMap;
import java.util.Map;

import nl.vi.shared.util.PrefUtils;

/**
 * Helper class for writing/reading match ids and start times of matches being notified for to/from preferences.
 */
public class MatchNotifications {

    private static final String SNS_SUBSCRIBED_MATCHES = "SNS_SUBSCRIBED_MATCHES";

    private Map<String, Long> mMatchesIdDate;

    /**
     * Reached only through get(), which falls back to this empty map.
     */
    private MatchNotifications() {
        mMatchesIdDate = new HashMap<>();
    }

    public void addMatch(String matchId, long date) {
        // matchId must be non-null. Adding "ABC" and then "abc" keeps one entry with the later
        // date.
        mMatchesIdDate.put(matchId.toLowerCase(), date);
        save();
    }

    public void removeMatch(String matchId) {
        // keys are stored lowercased by addMatch
        mMatchesIdDate.remove(matchId != null ? matchId.toLowerCase() : null);
        save();
    }

    public static MatchNotifications get() {
        MatchNotifications matchNotifications = PrefUtils.getObjectPref(SNS_SUBSCRIBED_MATCHES, MatchNotifications.class);
        return matchNotifications == null ? new MatchNotifications() : matchNotifications;
    }

    private void save() {
        PrefUtils.setObjectPref(SNS_SUBSCRIBED_MATCHES, this);
    }

    public Map<String, Long> getMatchesIdData() {
        return mMatchesIdDate;
    }
}
