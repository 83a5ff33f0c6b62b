/*
 * List query for the Team objects of one tournament, read from a path keyed by the tournament id
 * and not ordered.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Team;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TournamentTeams extends BaseListQuery<Team> {

	public TournamentTeams(FirebaseHelper helper, ArgsListForId<Team> id) {
		super(helper, id);
	}

	@Override
	String getTableName() {
		return "tournament_teams/" + getObjectId();
	}

	@Override
	Class<Team> getType() {
		return Team.class;
	}

	@Override
	String getQueryId() {
		return "tournament_teams_";
	}

	@Override
	String orderColumn() {
		return null;
	}
}
