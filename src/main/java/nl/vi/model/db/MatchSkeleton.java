/*
 * Holds one match row in memory and exposes it through the IMatch interface, together with its two
 * teams and its competition. Most getters return a field unchanged. The derived answers come from
 * the stored values: the title from the team names, the ending kind from the endedAfter text, bold
 * or regular display from the penalty scores, and milliseconds from the date. Equality and hashing
 * use only the id, while sorting uses only the date, so two matches can sort as equal without
 * being equal.
 */
package nl.vi.model.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ICompetition;
import nl.vi.model.IMatch;
import nl.vi.model.ITeam;
import nl.vi.shared.util.DateUtil;

@SuppressWarnings("unused")
public class MatchSkeleton extends AbstractSkeleton implements IMatch, Comparable<MatchSkeleton> {

    public String id;
    public Team away;
    public Competition competition;
    public String competitionId;
    public long dayId;
    /**
     * Stored in seconds, as getDateInMillis shows by multiplying it by 1000.
     */
    public long date;
    public Team home;
    public long lastUpdated;
    public String status;
    public String time;
    public String tournamentId;
    public String venueName;
    public String week;
    public int scoreAway;
    public int scoreHome;
    public String minute;
    public int attendance;
    public int awayCorners;
    public int homeCorners;
    public String homeFormation;
    public String awayFormation;
    public int awayOffsides;
    public int homeOffsides;
    public int awayShots;
    public int homeShots;
    public int awayShotsAtGoal;
    public int homeShotsAtGoal;
    public float homePossession;
    public float awayPossession;
    public String referee;
    public String homeId;
    public String awayId;
    public String stageName;
    public float homeFouls;
    public float awayFouls;
    public String aggregateWinnerTeamId;
    public String winnerTeamId;
    public String endedAfter;
    public int scoreHomePenalty;
    public int scoreAwayPenalty;

    /**
     * Both flags default to false and are only read back through isFavorite() and
     * isNotificationsEnabled().
     */
    public boolean isFavorite = false;

    public boolean isNotificationsEnabled = false;

    public MatchSkeleton() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ITeam getAway() {
        return away;
    }

    @Override
    public ICompetition getCompetition() {
        return competition;
    }

    @Override
    public String getCompetitionId() {
        return competitionId;
    }

    @Override
    public long getDayId() {
        return dayId;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public ITeam getHome() {
        return home;
    }

    @Override
    public long getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getTournamentId() {
        return tournamentId;
    }

    @Override
    public String getVenueName() {
        return venueName;
    }

    @Override
    public String getWeek() {
        return week;
    }

    @Override
    public String getStageName() {
        return stageName;
    }

    @Override
    public String getMinute() {
        return minute;
    }

    @Override
    public int getScoreHome() {
        return scoreHome;
    }

    @Override
    public int getScoreAway() {
        return scoreAway;
    }

    @Override
    public long getDateInMillis() {
        // Converts seconds to milliseconds; a date of 1_600_000_000 yields 1_600_000_000_000.
        return getDate() * 1000L;
    }

    @Override
    public int getAttendance() {
        return attendance;
    }

    @Override
    public int getAwayCorners() {
        return awayCorners;
    }

    @Override
    public int getHomeCorners() {
        return homeCorners;
    }

    @Override
    public String getHomeFormation() {
        return homeFormation;
    }

    @Override
    public String getAwayFormation() {
        return awayFormation;
    }

    @Override
    public int getAwayOffsides() {
        return awayOffsides;
    }

    @Override
    public int getHomeOffsides() {
        return homeOffsides;
    }

    @Override
    public int getAwayShots() {
        return awayShots;
    }

    @Override
    public int getHomeShots() {
        return homeShots;
    }

    @Override
    public int getAwayShotsAtGoal() {
        return awayShotsAtGoal;
    }

    @Override
    public int getHomeShotsAtGoal() {
        return homeShotsAtGoal;
    }

    @Override
    public float getHomePossession() {
        return homePossession;
    }

    @Override
    public float getAwayPossession() {
        return awayPossession;
    }

    @Override
    public String getReferee() {
        return referee;
    }

    @Override
    public String getTitle() {
        // Needs both teams; if either is missing the title is "?" rather than a partial name.
        if (home != null && away != null) {
            return home.name + " - " + away.name;
        }

        return "?";
    }

    @Override
    public String getEndedAfter() {
        return endedAfter;
    }

    @Override
    public boolean isEndedAfterPenalties() {
        // Each ending check compares endedAfter to a fixed string; a null or unknown value makes
        // all three return false.
        return "penalties".equals(endedAfter);
    }

    @Override
    public boolean isEndedAfterExtraTime() {
        return "extra_time".equals(endedAfter);
    }

    @Override
    public boolean isRegularPlaytime() {
        return "normal".equals(endedAfter);
    }

    @Override
    public boolean isHomeTeamBold() {
        // True only for a match decided on penalties that the home side won; a 4-3 shoot-out makes
        // home bold and away regular, while equal penalty scores or any other ending make neither
        // side bold.
        return isEndedAfterPenalties() && scoreHomePenalty > scoreAwayPenalty;
    }

    @Override
    public boolean isAwayTeamBold() {
        return isEndedAfterPenalties() && scoreAwayPenalty > scoreHomePenalty;
    }

    @Override
    public boolean isHomeTeamRegular() {
        // Each regular check is the exact negation of the matching bold check, so every match
        // without a penalty win shows both sides as regular.
        return !isHomeTeamBold();

    }

    @Override
    public boolean isAwayTeamRegular() {
        return !isAwayTeamBold();
    }

    @Override
    public boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public boolean isNotificationsEnabled() {
        return this.isNotificationsEnabled;
    }

    @Override
    public String getAggregateWinnerId() {
        return aggregateWinnerTeamId;
    }

    @Override
    public String getWinnerId() {
        return winnerTeamId;
    }

    @NonNull
    @Override
    public String getFormattedMatchDate() {
        return MatchStatus.getMatchHeaderDate(this);
    }

    @Override
    public String getFormattedKickoffTime() {
        return DateUtil.getTimeString(this.date);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Accepts any IMatch, not just MatchSkeleton, and compares only ids; id must be non-null
        // on this object, since getId().equals is called on it.
        return other instanceof IMatch && getId().equals(((IMatch) other).getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only the id, which must be set before a skeleton
        // goes into a hash-based collection.
        return getId().hashCode();
    }

    @Override
    public int compareTo(@NonNull MatchSkeleton o) {
        // Sorts by date in ascending order; matches with the same date compare as 0 even when
        // their ids differ.
        if (getDate() < o.getDate()) {
            return -1;
        } else if (getDate() > o.getDate()) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists the fields from id through awayId plus the two flags; stageName and the columns
        // after it are not included.
        return "MatchSkeleton{" +
                "id='" + id + '\'' +
                ", away=" + away +
                ", competition=" + competition +
                ", competitionId='" + competitionId + '\'' +
                ", dayId=" + dayId +
                ", date=" + date +
                ", home=" + home +
                ", lastUpdated=" + lastUpdated +
                ", status='" + status + '\'' +
                ", time='" + time + '\'' +
                ", tournamentId='" + tournamentId + '\'' +
                ", venueName='" + venueName + '\'' +
                ", week='" + week + '\'' +
                ", scoreAway=" + scoreAway +
                ", scoreHome=" + scoreHome +
                ", minute='" + minute + '\'' +
                ", attendance=" + attendance +
                ", awayCorners=" + awayCorners +
                ", homeCorners=" + homeCorners +
                ", homeFormation='" + homeFormation + '\'' +
                ", awayFormation='" + awayFormation + '\'' +
                ", awayOffsides=" + awayOffsides +
                ", homeOffsides=" + homeOffsides +
                ", awayShots=" + awayShots +
                ", homeShots=" + homeShots +
                ", awayShotsAtGoal=" + awayShotsAtGoal +
                ", homeShotsAtGoal=" + homeShotsAtGoal +
                ", homePossession=" + homePossession +
                ", awayPossession=" + awayPossession +
                ", referee='" + referee + '\'' +
                ", homeId='" + homeId + '\'' +
                ", awayId='" + awayId + '\'' +
                ", isFavorite=" + isFavorite +
                ", isNotificationsEnabled=" + isNotificationsEnabled +
                '}';
    }
}
