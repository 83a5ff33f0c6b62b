/*
 * List query for a match's events, read in full from a path sharded by the first two characters of
 * the match id.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.MatchEvent;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class EventsForMatch extends BaseListQuery<MatchEvent> {

    public EventsForMatch(FirebaseHelper firebaseHelper, ArgsListForId<MatchEvent> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: match id "9f01" gives events_matches/9f/9f01; the id needs at least two
        // characters or substring throws.
        return "events_matches/" + getObjectId().substring(0, 2) + "/" + getObjectId();
    }

    @Override
    Class<MatchEvent> getType() {
        return MatchEvent.class;
    }

    @Override
    String getQueryId() {
        return "match_events";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
