package nl.vi.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Interface to be implemented by model items for representing match events.
 */
public interface IMatchEvent extends IBaseDbModel, Serializable{

    /**
     * Same key value as ILineup.FIREBASE_KEY_MATCH_ID.
     */
    String FIREBASE_KEY_MATCH_ID = "match_id";

    /**
     * These eight are the values listed in the getEventType doc; the disapproved and period values
     * below are further type strings of the same kind.
     */
    String TYPE_GOAL = "goal";
    String TYPE_OWN_GOAL = "own_goal";
    String TYPE_PENALTY_GOAL = "penalty_goal";
    String TYPE_SUB = "substitution";
    String TYPE_MISSED_PENALTY = "missed_penalty";
    String TYPE_YELLOW = "yellow_card";
    String TYPE_RED = "red_card";
    /**
     * second_yellow has no _card suffix, unlike yellow_card and red_card, so build no value from a
     * shared pattern.
     */
    String TYPE_SECOND_YELLOW = "second_yellow";

    /**
     * Each disapproved value is its base type with "_disapproved" appended, e.g. "yellow_card"
     * becomes "yellow_card_disapproved". Substitution and missed penalty have no disapproved form.
     */
    String TYPE_GOAL_DISAPPROVED = "goal_disapproved";

    String TYPE_OWN_GOAL_DISAPPROVED = "own_goal_disapproved";
    String TYPE_PENALTY_GOAL_DISAPPROVED = "penalty_goal_disapproved";
    String TYPE_YELLOW_DISAPPROVED = "yellow_card_disapproved";
    String TYPE_RED_DISAPPROVED = "red_card_disapproved";
    String TYPE_SECOND_YELLOW_DISAPPROVED = "second_yellow_disapproved";

    /**
     * Period markers: start and end values come in pairs for the first half, the second half, both
     * extra halves and the penalty series, plus match start and end.
     */
    String TYPE_START_MATCH = "start_match";
    String TYPE_START_FIRST = "start_first";
    String TYPE_END_FIRST = "end_first";
    String TYPE_START_FIRST_EXTRA = "start_first_extra";
    String TYPE_END_FIRST_EXTRA = "end_first_extra";
    String TYPE_START_SECOND = "start_second";
    String TYPE_END_SECOND = "end_second";
    String TYPE_START_SECOND_EXTRA = "start_second_extra";
    String TYPE_END_SECOND_EXTRA = "end_second_extra";
    String TYPE_END_MATCH = "end_match";
    String TYPE_START_PENALTY_SERIES = "start_penalty_series";
    String TYPE_END_PENALTY_SERIES = "end_penalty_series";
    /**
     * Shootout events are a separate type from the penalty series start and end markers.
     */
    String TYPE_PENALTY_SHOOTOUT = "penalty_shootout";
    String TYPE_EMPTY_PERIOD = "empty_period";

    /**
     * Get the ID.
     * @return
     */
    String getId();

    /**
     * Gets the date (seconds since epoch).
     * @return
     */
    long getDate();

    /**
     * Gets the match id this event is linked to.
     * @return
     */
    String getMatchId();

    /**
     * Gets the minute of the match this event occurred on.
     * @return
     */
    String getMatchMinute();

    /**
     * Gets the period this event occurred in.
     * @return
     */
    int getPeriod();

    /**
     * Gets the label for a period wrapper.
     * @return
     */
    String getPeriodWrapperTitle(IMatch match);

    /**
     * Gets the type of this event.
     * @return One of:
     * - goal
     * - own_goal
     * - penalty_goal
     * - substitution
     * - missed_penalty
     * - yellow_card
     * - red_card
     * - second_yellow
     */
    String getEventType();

    /**
     * Gets the name of the player this event refers to.
     * @return
     */
    String getPlayerName();

    /**
     * Gets the id of the player this event refers to.
     * @return
     */
    String getPlayerId();

    /**
     * Gets the id of the team this event refers to.
     * @return
     */
    String getTeamId();

    /**
     * Gets the outcome of the event.
     * Meaningful for yellow, red and second yellow card events,
     * will be empty otherwise.
     * @return One of:
     * - approved
     * - disapproved
     */
    String getOutcome();

    /**
     * Gets the number of the team in which penalty serie the current event took place.
     * @return 1 if home, 2 if away and 0 if not a penalty event.
     */
    int getTeamPenaltyNumber();

    /**
     * Gets the penalty score of this event.
     * This score mentions the total number of scored
     * penalties in the serie ("match-up") by the home team and
     * that of the away team and usually looks like 2-2.
     * @return
     */
    String getPenaltyScore();

    /**
     * Gets the new score of the away team after a penalty goal
     * event.
     * @return
     */
    int getScoreAwayPenalty();

    /**
     * Gets the new score of the home team after a penalty goal
     * event.
     * @return
     */
    int getScoreHomePenalty();

    /**
     * Gets the order within the period to sort this event within other match events.
     * @return
     */
    double getSortOrder();

    /**
     * Gets the id of the player coming onto the pitch on a substitution event
     * @return
     */
    String getSubInId();

    /**
     * Gets the name of the player coming onto the pitch on a substitution event
     * @return
     */
    String getSubInName();

    /**
     * Gets the shirt number of the player coming onto the pitch on a substitution event
     * @return
     */
    int getSubInShirtNumber();

    /**
     * Gets the id of the player going off the pitch on a substitution event
     * @return
     */
    String getSubOffId();

    /**
     * Gets the name of the player going off the pitch on a substitution event
     * @return
     */
    String getSubOffName();

    /**
     * Gets the shirt number of the player going off the pitch on a substitution event
     * @return
     */
    int getSubOffShirtNumber();

    /**
     * Period boundary checks are kept apart from the goal and card checks below.
     */
    boolean isPeriodEndEvent();

    boolean isPeriodStartEvent();

    boolean isEmptyPeriodEvent();

    boolean isEndMatchEvent();

    boolean isStartMatchEvent();

    boolean isUnknown();


    /**
     * Own goals and penalty goals each have their own check, and disapproved goals have separate
     * checks further down.
     */
    boolean isGoal();

    boolean isOwnGoal();

    boolean isPenaltyGoal();

    boolean isMissed();

    boolean isRed();

    boolean isSecondYellow();

    /**
     * Returns the icon to represent this event with on the timeline.
     * @return
     */
    Drawable getIcon();

    /**
     * Gets the timestamp when the event was last updated.
     * Used for sorting and caching.
     * @return
     */
    long getLastUpdated();

    /**
     * Returns whether or not this goal is disapproved.
     * @return
     */
    boolean isGoalDisapproved();

    /**
     * Counterparts of the _DISAPPROVED type values above, one check per value.
     */
    boolean isOwnGoalDisapproved();

    boolean isPenaltyGoalDisapproved();

    boolean isYellowDisapproved();

    boolean isRedDisapproved();

    boolean isSecondYellowDisapproved();

    boolean isSaved();

    boolean isScored();

    boolean isSubstitution();

    boolean isYellow();

    /**
     * Assist player id and name are separate from getPlayerId, which names the player the event
     * refers to.
     */
    String getAssistPlayerId();

    String getAssistPlayerName();

    boolean isPenaltyMissed();

    boolean isPenaltyShootout();
}
