/*
 * List query for every competition: with no order column the whole competitions reference is read
 * unfiltered.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Competition;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListCallback;

public class CompetitionsAll extends BaseListQuery<Competition> {

    public CompetitionsAll(FirebaseHelper firebaseHelper, ArgsListCallback<Competition> args) {
        super(firebaseHelper, args);
    }

    @Override
    Class<Competition> getType() {
        return Competition.class;
    }

    @Override
    String getQueryId() {
        // Assembled query id is competitions_query_competitions_ followed by the object id, or by
        // nothing when the id is null.
        return "query_competitions";
    }

    @Override
    String getTableName() {
        return "competitions";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
