/*
 * Binds the standings list query to a per-tournament path, using the base list query's object id
 * and no ordering column.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Standing;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class StandingsForTournament extends BaseListQuery<Standing> {

	public StandingsForTournament(FirebaseHelper helper, ArgsListForId<Standing> id) {
		super(helper, id);
	}

	@Override
	String getTableName() {
		return "standings_tournaments/" + getObjectId();
	}

	@Override
	Class<Standing> getType() {
		return Standing.class;
	}

	@Override
	String getQueryId() {
		return "tournament_standings_";
	}

	@Override
	String orderColumn() {
		return null;
	}
}
