/*
 * Read-only view of a match: identity, date and day id, home and away teams, score and live
 * minute, and per-side statistics such as shots, corners, offsides, formation and possession. It
 * also records the referee, venue and attendance, and how and by whom the match was won. The match
 * is linked to its teams through ITeam and to its competition through ICompetition.
 */
package nl.vi.model;

import java.io.Serializable;

/**
 * Interface to be implemented by model objects representing matches.
 */
public interface IMatch extends IBaseDbModel, Serializable{

    /**
     * Key name for the match status field.
     */
    String FIREBASE_KEY_STATUS = "status";

    /**
     * The three ways a match can end, as stored strings: after penalties, after extra time, or in
     * normal time.
     */
    String ENDED_AFTER_PENALTIES = "penalties";
    String ENDED_AFTER_EXTRA_TIME = "extra_time";
    String ENDED_AFTER_NORMAL = "normal";

    String getId();

    long getDate();

    long getDateInMillis();

    long getDayId();

    String getTournamentId();

    ITeam getHome();

    ITeam getAway();

    boolean isFavorite();

    String getFormattedKickoffTime();

    String getFormattedMatchDate();

    String getTime();

    String getStatus();

    String getTitle();

    long getLastUpdated();

    int getHomeOffsides();

    int getAwayOffsides();

    String getHomeFormation();

    String getAwayFormation();

    int getAttendance();

    String getReferee();

    int getHomeShots();

    int getAwayShots();

    int getHomeShotsAtGoal();

    int getAwayShotsAtGoal();

    int getHomeCorners();

    int getAwayCorners();

    boolean isRegularPlaytime();

    float getHomePossession();

    float getAwayPossession();

    boolean isHomeTeamBold();

    boolean isAwayTeamBold();

    boolean isHomeTeamRegular();

    boolean isAwayTeamRegular();

    int getScoreAway();

    int getScoreHome();

    String getVenueName();

    String getMinute();

    boolean isNotificationsEnabled();

    ICompetition getCompetition();

    String getCompetitionId();

    String getEndedAfter();

    String getAggregateWinnerId();

    String getStageName();

    String getWeek();

    String getWinnerId();

    boolean isEndedAfterExtraTime();

    boolean isEndedAfterPenalties();
}
