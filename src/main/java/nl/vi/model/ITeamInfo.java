/*
 * Team details per competition: tournament, competition id and name, the team's rank and a country
 * code.
 */
package nl.vi.model;

/**
 * Interface for objects regarding team info.
 */
public interface ITeamInfo {

    String FIREBASE_KEY_TEAM_ID = "team_id";

    String getId();

    String getTeamId();

    String getTournamentId();

    String getCompetitionId();

    String getCompetitionName();

    int getRank();

    String getCountryCode();
}
