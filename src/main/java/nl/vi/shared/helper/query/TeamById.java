package nl.vi.shared.helper.query;

import nl.vi.model.db.Team;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsObjectById;

/**
 * Single-object query that reads a Team from the fixed "teams" table, using the id passed in its
 * ArgsObjectById.
 */
public class TeamById extends BaseObjectQuery<Team> {

	public TeamById(FirebaseHelper helper, ArgsObjectById<Team> id) {
		super(helper, id);
	}

	@Override
	Class<Team> getType() {
		return Team.class;
	}

	@Override
	String getQueryId() {
		return "team_detail_";
	}

	@Override
	String getTableName() {
		return "teams";
	}
}
