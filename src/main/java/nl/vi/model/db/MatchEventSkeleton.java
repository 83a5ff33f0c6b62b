/*
 * Holds one match timeline event as plain public fields and answers questions about it through
 * IMatchEvent. Almost every predicate compares eventType, or for shootout kicks the outcome
 * string, against a fixed literal. Those predicates then pick the period titles and icons.
 * getIconResource and getPushIconResource each walk a chain of predicates and fall back to a
 * transparent shape, and getIcon and getPushIcon turn the chosen resource into a Drawable. Events
 * are ordered only by sortOrder, through compareTo.
 */
package nl.vi.model.db;

import android.graphics.drawable.Drawable;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.App;
import nl.vi.R;
import nl.vi.model.IMatch;
import nl.vi.model.IMatchEvent;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.util.DateUtil;

/**
 * Implements the raw Comparable type, so compareTo accepts any Object and relies on a cast inside
 * it rather than on a generic bound.
 */
public class MatchEventSkeleton extends AbstractSkeleton implements IMatchEvent, Comparable {

    public String id;

    public long date;

    public String matchId;

    public int period;

    public String subInName;

    public String subInId;

    public int subInShirtNumber;

    public String subOffName;

    public String subOffId;

    public int subOffShirtNumber;

    /**
     * Kept as text rather than a number, so it is stored and shown exactly as received.
     */
    public String matchMinute;

    public String teamId;

    public String eventType;

    public String playerName;

    public String playerId;

    public String assistPlayerName;

    public String assistPlayerId;

    public long lastUpdated;

    /**
     * The only key compareTo uses, so timeline order follows this value rather than date or
     * matchMinute.
     */
    public double sortOrder;

    public int scoreHomePenalty;

    public int scoreAwayPenalty;

    public int teamPenaltyNumber;

    /**
     * Read only by isMissed, isScored and isSaved, which refine penalty_shootout events when an
     * icon is chosen.
     */
    public String outcome;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public String getMatchId() {
        return matchId;
    }

    @Override
    public int getPeriod() {
        return period;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public String getEventType() {
        return eventType;
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getAssistPlayerName() {
        return assistPlayerName;
    }

    @Override
    public String getAssistPlayerId() {
        return assistPlayerId;
    }

    @Override
    public boolean isGoal() {
        // The literal goes first in every comparison, so a null eventType yields false instead of
        // throwing; the same holds for each type predicate below.
        return "goal".equals(eventType);
    }

    @Override
    public boolean isGoalDisapproved() {
        return "goal_disapproved".equals(eventType);
    }

    @Override
    public boolean isPenaltyMissed() {
        return "missed_penalty".equals(eventType);
    }

    @Override
    public boolean isPenaltyGoal() {
        return "penalty_goal".equals(eventType);
    }

    @Override
    public boolean isOwnGoal() {
        return "own_goal".equals(eventType);
    }

    @Override
    public boolean isYellow() {
        return "yellow_card".equals(eventType);
    }

    @Override
    public boolean isYellowDisapproved() {
        return "yellow_card_disapproved".equals(eventType);
    }

    @Override
    public boolean isRed() {
        return "red_card".equals(eventType);
    }

    @Override
    public boolean isRedDisapproved() {
        return "red_card_disapproved".equals(eventType);
    }

    @Override
    public boolean isSecondYellow() {
        return "second_yellow".equals(eventType);
    }

    @Override
    public boolean isSecondYellowDisapproved() {
        return "second_yellow_disapproved".equals(eventType);
    }

    @Override
    public boolean isPeriodStartEvent() {
        // The five period starts only; start_match is tested separately by isStartMatchEvent, so
        // it does not count as a period start here.
        return ("start_first".equals(eventType)
                || "start_second".equals(eventType)
                || "start_first_extra".equals(eventType)
                || "start_second_extra".equals(eventType)
                || "start_penalty_series".equals(eventType));
    }

    @Override
    public boolean isPeriodEndEvent() {
        // Mirrors isPeriodStartEvent: end_match is reported by isEndMatchEvent and not by this
        // method.
        return ("end_first".equals(eventType)
                || "end_second".equals(eventType)
                || "end_first_extra".equals(eventType)
                || "end_second_extra".equals(eventType)
                || "end_penalty_series".equals(eventType));
    }

    @Override
    public boolean isEmptyPeriodEvent() {
        return "empty_period".equals(eventType);
    }

    @Override
    public boolean isOwnGoalDisapproved() {
        return "own_goal_disapproved".equals(eventType);
    }

    @Override
    public boolean isPenaltyGoalDisapproved() {
        return "penalty_goal_disapproved".equals(eventType);
    }

    @Override
    public boolean isSubstitution() {
        return "substitution".equals(eventType);
    }

    @Override
    public String getPenaltyScore() {
        // Built from the two int fields, so it is never null. For example, 4 and 3 give "4 - 3",
        // and fields left at their default give "0 - 0".
        return scoreHomePenalty + " - " + scoreAwayPenalty;
    }

    @Override
    public int getScoreHomePenalty() {
        return scoreHomePenalty;
    }

    @Override
    public boolean isPenaltyShootout() {
        return "penalty_shootout".equals(eventType);
    }

    @Override
    public int getScoreAwayPenalty() {
        return scoreAwayPenalty;
    }

    @Override
    public int getTeamPenaltyNumber() {
        return teamPenaltyNumber;
    }

    @Override
    public String getOutcome() {
        return outcome;
    }

    @Override
    public String getPeriodWrapperTitle(IMatch match) {
        // Only the start_first branch reads match, passing its date formatted by DateUtil under
        // the "matchdate" placeholder key. The other types never touch the argument, so they work
        // even when it is null.
        if ("start_first".equals(eventType)) {
            return ConfigHelper.getString(R.string.text_match_timeline_start_time_label, new String[]{"matchdate", DateUtil.getTimeString(match.getDate())});
        }
        if ("start_second".equals(eventType)) {
            return ConfigHelper.getString(R.string.text_match_timeline_halftime_label);
        }
        if ("start_first_extra".equals(eventType)) {
            return ConfigHelper.getString(R.string.text_match_timeline_extratime_first_label);
        }
        if ("start_second_extra".equals(eventType)) {
            return ConfigHelper.getString(R.string.text_match_timeline_extratime_second_label);
        }
        // end_match is the only end type with a title; end_first, end_second and the other period
        // ends fall through to the empty string.
        if ("end_match".equals(eventType)) {
            return ConfigHelper.getString(R.string.text_match_timeline_end_label);
        }
        if ("start_penalty_series".equals(eventType)) {
            return ConfigHelper.getString(R.string.text_match_timeline_penalty_label);
        }

        // Returned for every type not tested above, including start_match, so callers see an empty
        // title rather than null.
        return "";
    }

    @Override
    public String getMatchMinute() {
        return matchMinute;
    }

    @Override
    public long getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public String getSubInId() {
        return subInId;
    }

    @Override
    public String getSubInName() {
        return subInName;
    }

    @Override
    public int getSubInShirtNumber() {
        return subInShirtNumber;
    }

    @Override
    public String getSubOffId() {
        return subOffId;
    }

    @Override
    public String getSubOffName() {
        return subOffName;
    }

    @Override
    public int getSubOffShirtNumber() {
        return subOffShirtNumber;
    }

    @Override
    public double getSortOrder() {
        return sortOrder;
    }

    @Override
    public boolean isStartMatchEvent() {
        return "start_match".equals(eventType);
    }

    @Override
    public boolean isEndMatchEvent() {
        return "end_match".equals(eventType);
    }

    /**
     * The first matching branch wins. Each branch except the shootout one tests a different
     * eventType literal, so at most one of them can match. Unrecognised types, period markers and
     * match start or end keep the transparent shape, so a valid resource is returned in every
     * case.
     */
    public int getIconResource() {
        int res = R.drawable.shape_transparant;

        if (isGoal()) {
            res = R.drawable.icn_matchevent_goal;
        }
        else if (isGoalDisapproved()) {
            res = R.drawable.ic_cancelled_goal_var;
        }
        else if (isPenaltyGoal()) {
            res = R.drawable.icn_matchevent_pen_goal;
        }
        else if (isPenaltyMissed()) {
            res = R.drawable.icn_matchevent_pen_missed;
        }
        else if (isOwnGoal()) {
            res = R.drawable.ic_own_goal;
        }
        else if (isRed()) {
            res = R.drawable.icn_matchevent_red;
        }
        else if (isRedDisapproved()) {
            res = R.drawable.ic_cancelled_red_card_var;
        }
        else if (isYellow()) {
            res = R.drawable.icn_matchevent_yellow;
        }
        else if (isYellowDisapproved()) {
            res = R.drawable.ic_cancelled_yellow_card_var;
        }
        else if (isSecondYellow()) {
            res = R.drawable.icn_matchevent_2nd_yellow;
        }
        else if (isSecondYellowDisapproved()) {
            res = R.drawable.ic_cancelled_second_yellow_card_var;
        }
        else if (isPenaltyShootout()) {
            // For a penalty_shootout the outcome decides. Missed or saved gives the missed-penalty
            // icon and scored gives the penalty-goal icon. Any other outcome, including null,
            // keeps the transparent shape. The two ifs cannot both hold because outcome equals at
            // most one literal.
            if(isMissed() || isSaved()) {
                res = R.drawable.icn_matchevent_pen_missed;
            }

            if(isScored()) {
                res = R.drawable.icn_matchevent_pen_goal;
            }
        }
        else if (isSubstitution()) {
            res = R.drawable.icn_matchevent_sub_inout;
        }
        else if (isOwnGoalDisapproved()) {
            res = R.drawable.ic_cancelled_own_goal_var;
        }
        else if (isPenaltyGoalDisapproved()) {
            res = R.drawable.ic_cancelled_penalty_var;
        }

        return res;
    }

    /**
     * Covers fewer types than getIconResource. Every disapproved type falls back to the
     * transparent shape here, and several cases use a separate set of drawables.
     */
    public int getPushIconResource() {
        int res = R.drawable.shape_transparant;

        if (isGoal()) {
            res = R.drawable.icn_goal;
        }
        else if (isPenaltyGoal()) {
            res = R.drawable.icn_penalty_hhit;
        }
        else if (isPenaltyMissed()) {
            res = R.drawable.icn_penalty_miss;
        }
        else if (isSaved()) {
            res = R.drawable.icn_penalty_miss;
        }
        else if (isOwnGoal()) {
            res = R.drawable.icn_own_goal;
        }
        else if (isRed()) {
            res = R.drawable.icn_red;
        }
        else if (isYellow()) {
            res = R.drawable.icn_yellow;
        }
        else if (isSecondYellow()) {
            res = R.drawable.icn_2_nd_yellow;
        }
        else if (isPenaltyShootout()) {
            if(isMissed() || isSaved()) {
                res = R.drawable.icn_penalty_miss;
            }

            if(isScored()) {
                res = R.drawable.icn_penalty_hhit;
            }
        }
        else if (isSubstitution()) {
            res = R.drawable.icn_sub_combined;
        }

        return res;
    }

    @Override
    public boolean isUnknown() {
        // Starts as true and becomes false only when eventType is one of the 28 literals listed,
        // so a null or new type counts as unknown. A type added to any predicate above must also
        // be added here, or it will still be flagged as unknown.
        boolean isUnknown = true;

        if ("substitution".equals(eventType)
                || "goal".equals(eventType)
                || "own_goal".equals(eventType)
                || "penalty_goal".equals(eventType)
                || "missed_penalty".equals(eventType)
                || "penalty_shootout".equals(eventType)
                || "yellow_card".equals(eventType)
                || "red_card".equals(eventType)
                || "second_yellow".equals(eventType)
                || "start_first".equals(eventType)
                || "end_first".equals(eventType)
                || "start_second".equals(eventType)
                || "end_second".equals(eventType)
                || "start_first_extra".equals(eventType)
                || "end_first_extra".equals(eventType)
                || "start_second_extra".equals(eventType)
                || "end_second_extra".equals(eventType)
                || "start_penalty_series".equals(eventType)
                || "end_penalty_series".equals(eventType)
                || "start_match".equals(eventType)
                || "end_match".equals(eventType)
                || "goal_disapproved".equals(eventType)
                || "yellow_card_disapproved".equals(eventType)
                || "second_yellow_disapproved".equals(eventType)
                || "red_card_disapproved".equals(eventType)
                || "empty_period".equals(eventType)
                || "own_goal_disapproved".equals(eventType)
                || "penalty_goal_disapproved".equals(eventType)
                ) {
            isUnknown = false;
        }

        return isUnknown;
    }

    @Override
    public Drawable getIcon(){
        // Resolves through the application context's resources. getIconResource always returns a
        // real drawable id, so a resource is requested even for events that have no icon.
        return App.getAppContext().getResources().getDrawable(getIconResource());
    }

    public Drawable getPushIcon(){
        return App.getDrawableCompat(getPushIconResource());
    }

    @Override
    public String toString() {
        // Leaves out the assist player, the penalty scores, teamPenaltyNumber and outcome, so
        // shootout details are not visible in logs built from this string.
        return "MatchEventSkeleton{" +
                "id='" + id + '\'' +
                ", date=" + date +
                ", matchId='" + matchId + '\'' +
                ", period=" + period +
                ", subInId='" + subInId + '\'' +
                ", subInName='" + subInName + '\'' +
                ", subInShirtNumber=" + subInShirtNumber +
                ", subOffId='" + subOffId + '\'' +
                ", subOffName='" + subOffName + '\'' +
                ", subOffShirtNumber=" + subOffShirtNumber +
                ", matchMinute='" + matchMinute + '\'' +
                ", teamId='" + teamId + '\'' +
                ", eventType='" + eventType + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerId='" + playerId + '\'' +
                ", lastUpdated=" + lastUpdated +
                ", sortOrder=" + sortOrder +
                '}';
    }

    @Override
    public boolean isMissed() {
        // Compares outcome with the literal first, so a null outcome answers false here and in
        // isScored and isSaved.
        return "missed".equals(outcome);
    }

    @Override
    public boolean isScored() {
        return "scored".equals(outcome);
    }

    @Override
    public boolean isSaved() {
        return "saved".equals(outcome);
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException when given an object that is not an IMatchEvent, and
        // NullPointerException on null once getSortOrder is called.
        IMatchEvent other = (IMatchEvent) another;

        // Double.compare sorts ascending, so 1.5 comes before 2.0, and equal values give 0. NaN
        // sorts after every other value, and -0.0 sorts before 0.0.
        return Double.compare(sortOrder, other.getSortOrder());
    }
}
