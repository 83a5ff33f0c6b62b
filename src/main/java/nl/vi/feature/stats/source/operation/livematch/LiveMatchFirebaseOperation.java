/*
 * Plugs the remote live-matches query into BaseFirebaseOperation, wrapping the Firebase helper and
 * the callback args in a LiveMatchesQuery. The result type is Void, so matches reach the caller
 * through the callback, not a return value.
 */
package nl.vi.feature.stats.source.operation.livematch;

import nl.vi.model.db.LiveMatch;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.LiveMatchesQuery;
import nl.vi.shared.helper.query.args.ArgsListCallback;

/**
 * Operations related to saving and loading objects from {@link LiveMatch} class
 */
public class LiveMatchFirebaseOperation extends BaseFirebaseOperation<LiveMatch, ArgsListCallback> implements LiveMatchOperation<Void> {

   public LiveMatchFirebaseOperation(FirebaseHelper firebaseHelper) {
      super(firebaseHelper);
   }

   @Override
   protected BaseQuery<LiveMatch> getQuery(ArgsListCallback args) {
      return new LiveMatchesQuery(getFirebaseHelper(), args);
   }
}
