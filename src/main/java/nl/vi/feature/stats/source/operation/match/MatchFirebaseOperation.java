/*
 * Runs match queries against Firebase through BaseFirebaseOperation. Each query method wraps the
 * callback and its key (day, status, tournament, team or id) in an args object, builds the
 * matching query and passes it to execute. It returns null, because results arrive through the
 * callback. getMatchesForIds fans out to one getMatch per id and merges the answers before
 * delivering them.
 */
package nl.vi.feature.stats.source.operation.match;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.MatchById;
import nl.vi.shared.helper.query.MatchesByDay;
import nl.vi.shared.helper.query.MatchesByStatus;
import nl.vi.shared.helper.query.MatchesByTeam;
import nl.vi.shared.helper.query.MatchesForRange;
import nl.vi.shared.helper.query.MatchesForTournament;
import nl.vi.shared.helper.query.args.ArgsListForId;
import nl.vi.shared.helper.query.args.ArgsMatchRange;
import nl.vi.shared.helper.query.args.ArgsObjectById;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

/**
 * Firebase operation for match
 */
public class MatchFirebaseOperation extends BaseFirebaseOperation<Match, ArgsMatchRange> implements MatchOperation<Void> {

   public MatchFirebaseOperation(FirebaseHelper firebaseHelper) {
      super(firebaseHelper);
   }

   @Override
   public Void getMatchesByDay(final FirebaseListDataCallback<Match> callback, long dayId) {
      BaseQuery<Match> query = new MatchesByDay(getFirebaseHelper(), new ArgsTimestamp<Match>(callback, dayId));

      return execute(query);
   }

   @Override
   public Void getLiveMatches(final FirebaseListDataCallback<Match> callback, boolean onlyMy) {
      // onlyMy is not used, so this asks for every match with status Playing.
      BaseQuery<Match> query = new MatchesByStatus(getFirebaseHelper(), new ArgsListForId<Match>("Playing", callback));

      return execute(query);
   }

   @Override
   public Void getMyLiveMatches(final FirebaseListDataCallback<Match> callback) {
      // Delegates to getLiveMatches, so it gets the same Playing matches as the unfiltered call.
      return getLiveMatches(callback, false);
   }

   @Override
   public Void getMatchesForTournament(final String tournamentId, final FirebaseListDataCallback<Match> callback) {
      BaseQuery<Match> query = new MatchesForTournament(getFirebaseHelper(), new ArgsListForId<Match>(tournamentId, callback));

      return execute(query);
   }

   @Override
   public Void getMatchesForIds(final List<String> ids, final FirebaseListDataCallback<Match> callback) {
      // Shared by all the per-id callbacks below: matchMap holds the latest model per match id,
      // and matchesLoaded records which ids have answered.
      final ArrayMap<String, Match> matchMap = new ArrayMap<>();
      final List<String> matchesLoaded = new ArrayList<>();

      // Each id starts its own getMatch query; this method returns before any answer, and the
      // merged list arrives later through the callback.
      for (final String matchId : ids) {
         getMatch(matchId, new FirebaseObjectDataCallback<Match>() {
            private boolean answered;

            @Override
            public void onChildAddedChanged(Match model) {
               // An id counts as answered once, even when its model is null. Delivery happens
               // once the count reaches ids.size(). An empty ids list never
               // calls back.
               if (!answered) {
                  answered = true;
                  matchesLoaded.add(matchId);
               }

               if (model != null) {
                  matchMap.put(model.id, model);
               }

               // This stays true after the first delivery, so a later change to any of these
               // matches delivers the whole list again. With ids [a, b]: a answers, giving size 1;
               // b answers, giving size 2, and the list is delivered; a changes, and it is
               // delivered again.
               if (matchesLoaded.size() == ids.size()) {
                  if (callback != null) {
                     // The list follows ArrayMap iteration order, not necessarily the order of
                     // ids, and duplicate ids collapse to one match.
                     callback.onDatasetLoaded(new ArrayList<Match>(matchMap.values()));
                  }
               }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
               // A failing id never counts as answered, so the merged dataset is not delivered
               // unless that id later answers through onChildAddedChanged.
               if (callback != null) {
                  callback.onDataNotAvailable(throwable);
               }
            }
         });
      }

      return null;
   }

   @Override
   public Void getMatchesForTeam(final String teamId, final FirebaseListDataCallback<Match> callback) {
      BaseQuery<Match> query = new MatchesByTeam(getFirebaseHelper(), new ArgsListForId(teamId, callback));

      return execute(query);
   }

   @Override
   public Void getMatch(final String matchId, final FirebaseObjectDataCallback<Match> callback) {
      // Called directly and by getMatchesForIds, whose per-id callbacks are passed in here.
      BaseQuery<Match> query = new MatchById(getFirebaseHelper(), new ArgsObjectById<>(matchId, callback));

      return execute(query);
   }

    @Override
    public void toggleFavoriteMatch(String matchId, boolean isFavorite) {

    }

    @Override
    public void toggleMatchNotifications(String matchId, boolean enabled) {

    }

    @Override
    protected BaseQuery<Match> getQuery(ArgsMatchRange args) {
        // Range query built from the whole args object, callback included.
        return new MatchesForRange(getFirebaseHelper(), args);
    }

    @Override
    public void toggleFavoriteMatches(List<String> matchIds, boolean isFavorite) {

    }

    @Override
    public void toggleMatchesNotifications(List<String> matchIds, boolean isFavorite) {

    }
}
