/*
 * Serves matches from the local content provider and writes matches, teams, favorites and
 * notification flags back to it. Each query method builds a MatchSelection, may narrow it to the
 * competition ids stored in preferences, picks an SQL order clause and returns a MatchCursorLoader
 * that runs it; the callback parameters are not used. saveItemsList fills each match's dayId and
 * competitionId and stores its teams before the matches themselves.
 */
package nl.vi.feature.stats.source.operation.match;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.vi.model.cursor.loader.MatchCursorLoader;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchColumns;
import nl.vi.model.db.MatchFavorite;
import nl.vi.model.db.MatchFavoriteColumns;
import nl.vi.model.db.MatchNotification;
import nl.vi.model.db.MatchNotificationColumns;
import nl.vi.model.db.MatchSelection;
import nl.vi.model.db.Team;
import nl.vi.model.db.TeamColumns;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsMatchRange;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.util.PrefUtils;

/**
 * DB operation for match
 */
public class MatchDbOperation extends BaseDbOperation<Match, ArgsMatchRange> implements MatchOperation<CursorLoader> {


    /**
     * Reused by every saveItemsList call to compute day ids instead of creating a Calendar per
     * match; it is mutable state shared by all calls on this instance.
     */
    private Calendar mSharedCalendar = Calendar.getInstance();

    public MatchDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public MatchCursorLoader getAll(ArgsMatchRange args) {
        // Both bounds are inclusive, so a match dated exactly at the start or the end is returned.
        MatchSelection sel = new MatchSelection().addGreaterThanOrEquals("date", args.getStart()).and().
                addLessThanOrEquals("date", args.getEnd());

        return getMatches(sel, args.getSortingType(), args.isOnlyAllowedCompetitions());
    }

    @Override
    public void saveItemsList(List<Match> list) {
        // Keyed by team id, so a team playing in several matches of the list is upserted once; the
        // last object seen for an id wins.
        final Map<String, Team> teams = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            Match m = list.get(i);

            // Matches missing competition, home or away skip this derivation and add no teams, but
            // they stay in the list upserted below.
            if (m != null && m.competition != null && m.away != null && m.home != null) {
                m.dayId = DateUtil.getUniqueDayId(mSharedCalendar, m.date);
                m.competitionId = m.competition.id;
                teams.put(m.away.id, m.away);
                teams.put(m.home.id, m.home);
            }
        }

        // Teams are written before the matches that refer to them.
        new DatabaseHelper<>(getContentResolver(), TeamColumns.CONTENT_URI).upsert(teams.values(), null);
        new DatabaseHelper<>(getContentResolver(), MatchColumns.CONTENT_URI).upsert(list, null);
    }

    @Override
    public CursorLoader getMatchesByDay(final FirebaseListDataCallback<Match> callback, long dayId) {
        return null;
    }

    @Override
    public MatchCursorLoader getLiveMatches(final FirebaseListDataCallback<Match> callback, boolean onlyMy) {
        MatchSelection sel = new MatchSelection().status("Playing");
        // only matches that started at most three hours before the start of today
        sel.and().addGreaterThanOrEquals("date", DateUtil.plus(DateUtil.getStartDay(System.currentTimeMillis()) / 1000L, 0, -3, 0, 0));
        // The preference holds competition ids separated by commas; an empty string yields no ids,
        // so the competition filter below is skipped.
        TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
        splitter.setString(PrefUtils.getStringPref("match_sorting_competition_ids", ""));
        List<String> competitionIds = new ArrayList<>();

        for (String id : splitter) {
            competitionIds.add(id);
        }

        // With ids "12,7" and onlyMy true, the selection gains AND ( competition_id = 12 OR
        // competition_id = 7 ); or() is added only between ids, so no OR trails the last one.
        if (onlyMy && competitionIds.size() > 0) {
            MatchSelection openParen = sel.and().openParen();

            for (int i = 0; i < competitionIds.size(); i++) {
                openParen.addEquals("competition_id", competitionIds.get(i));

                if (i != competitionIds.size() - 1) {
                    openParen = openParen.or();
                }
            }

            sel = openParen.closeParen();
        }

        // Newest first, with id breaking ties between equal dates.
        return new MatchCursorLoader(getContext(),
                MatchColumns.CONTENT_URI, null, sel.sel(), sel.args(), "date DESC , id");
    }

    @Override
    public MatchCursorLoader getMyLiveMatches(final FirebaseListDataCallback<Match> callback) {
        MatchSelection sel = new MatchSelection().status("Playing").and().addEquals("is_favorite", true);

        // No sort order is passed, so row order is left to the provider.
        return new MatchCursorLoader(getContext(),
                MatchColumns.CONTENT_URI, null, sel.sel(), sel.args(), null);
    }

    @Override
    public MatchCursorLoader getMatchesForTournament(String id, final FirebaseListDataCallback<Match> callback) {
        MatchSelection sel = new MatchSelection();
        sel.tournamentId(id);

        // Sorting type 1 orders by date only, and false skips the competition filter, so every
        // match of the tournament is returned.
        return getMatches(sel, 1, false);
    }

    @Override
    public MatchCursorLoader getMatchesForIds(List<String> ids, final FirebaseListDataCallback<Match> callback) {
        MatchSelection sel = new MatchSelection();

        // The ORDER BY maps each id to its position: ids [x, y] give CASE match.id WHEN 'x' THEN 0
        // WHEN 'y' THEN 1 END ASC, so rows come back in the order of the ids list.
        StringBuilder order = new StringBuilder();
        order.append("CASE match.id ");
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);

            if (i != 0) {
                sel.or();
            }

            sel = sel.id(id);
            // Single quotes inside an id are doubled to keep the SQL string literal valid;
            // String.valueOf turns a null id into the text null.
            order.append(" WHEN ").append("'").append(String.valueOf(id).replace("'", "''")).append("'").append(" THEN ").append(i);
        }
        order.append(" END ASC ");

        return new MatchCursorLoader(getContext(), MatchColumns.CONTENT_URI, null, sel.sel(), sel.args(), order.toString());
    }

    @Override
    public MatchCursorLoader getMatchesForTeam(String teamId, final FirebaseListDataCallback<Match> callback) {
        MatchSelection sel = new MatchSelection();
        sel.homeId(teamId);
        sel.or();
        sel.awayId(teamId);

        return new MatchCursorLoader(getContext(), MatchColumns.CONTENT_URI, null, sel.sel(), sel.args(), null);
    }

    @Override
    public MatchCursorLoader getMatch(String matchId, final FirebaseObjectDataCallback<Match> callback) {
        MatchSelection sel = new MatchSelection();
        sel.id(matchId);

        return new MatchCursorLoader(getContext(), MatchColumns.CONTENT_URI, null, sel.sel(), sel.args(), null);
    }

    @Override
    public void toggleFavoriteMatch(String matchId, boolean isFavorite) {
        // The flag is upserted as its own MatchFavorite row, not written onto the Match row.
        MatchFavorite matchFavorite = new MatchFavorite();
        matchFavorite.matchId = matchId;
        matchFavorite.isFavorite = isFavorite;

        new DatabaseHelper<>(getContentResolver(), MatchFavoriteColumns.CONTENT_URI).upsert(matchFavorite, null);
    }

    @Override
    public void toggleFavoriteMatches(List<String> matchIds, boolean isFavorite) {
        // One row per id, all written in a single upsert call; an empty list builds no rows.
        List<MatchFavorite> favorites = new ArrayList<>();

        for (String matchId : matchIds) {
            MatchFavorite matchFavorite = new MatchFavorite();
            matchFavorite.matchId = matchId;
            matchFavorite.isFavorite = isFavorite;
            favorites.add(matchFavorite);
        }
        new DatabaseHelper<>(getContentResolver(), MatchFavoriteColumns.CONTENT_URI).upsert(favorites, null);
    }

    @Override
    public void toggleMatchNotifications(String matchId, boolean enabled) {
        // Stored as a MatchNotification row, separate from both the match and its favorite row.
        MatchNotification notification = new MatchNotification();
        notification.matchId = matchId;
        notification.notificationsEnabled = enabled;

        new DatabaseHelper<>(getContentResolver(), MatchNotificationColumns.CONTENT_URI).upsert(notification, null);
    }

    @Override
    public void toggleMatchesNotifications(List<String> matchIds, boolean enabled) {
        List<MatchNotification> favorites = new ArrayList<>();
        for (String id : matchIds) {
            MatchNotification notification = new MatchNotification();
            notification.matchId = id;
            notification.notificationsEnabled = enabled;
            favorites.add(notification);
        }
        new DatabaseHelper<>(getContentResolver(), MatchNotificationColumns.CONTENT_URI).upsert(favorites, null);
    }

    /**
     * Used by getAll and getMatchesForTournament. onlyMy adds the same competition filter that
     * getLiveMatches uses, and the preferred ids also drive the order.
     */
    private MatchCursorLoader getMatches(MatchSelection sel, int sortSelectionType, boolean onlyMy) {
        final Uri tableUri = MatchColumns.CONTENT_URI;
        // Keeps its trailing comma so it can be put directly in front of the rest of the order
        // clause.
        final String dayId = "day_id,";

        final TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
        splitter.setString(PrefUtils.getStringPref("match_sorting_competition_ids", ""));
        List<String> competitionIds = new ArrayList<>();

        for (String id : splitter) {
            competitionIds.add(id);
        }

        if (onlyMy && competitionIds.size() > 0) {
            MatchSelection openParen = sel.and().openParen();

            for (int i = 0; i < competitionIds.size(); i++) {
                openParen.addEquals("competition_id", competitionIds.get(i));

                if (i != competitionIds.size() - 1) {
                    openParen = openParen.or();
                }
            }

            sel = openParen.closeParen();
        }

        String order;

        // sorting type 1 orders by time only, otherwise by day and competition
        if (sortSelectionType == 1) {
            order = "date ASC ";
        } else {
            String caseString = "";
            // With preference "12,7" the order becomes day_id, CASE WHEN competition_id = '12'
            // THEN 1 WHEN competition_id = '7' THEN 2 END ASC, date ASC, id ASC: matches group by
            // day, then by preferred competition order, then by time.
            if (competitionIds.size() > 0) {
                for (int i = 0; i < competitionIds.size(); i++) {
                    String competitionId = competitionIds.get(i);

                    if (competitionId != null) {
                        // Ranks start at 1 and follow the order of ids in the preference; quotes
                        // are doubled as in getMatchesForIds.
                        caseString += " WHEN competition_id" + " = '" + competitionId.replace("'", "''") + "' THEN " + (i + 1);
                    }
                }

                order = String.format("%s CASE %s END ASC, %s ASC, %s ASC", dayId, caseString, "date", "id");
            } else {
                // With no preferred competitions: day, then competition id, then date and id.
                order = dayId + "competition_id" + ", "
                        + "date" + " ASC, " + "id" + " ASC";
            }
        }

        return new MatchCursorLoader(getContext(), tableUri, null, sel.sel(), sel.args(), order);
    }
}
