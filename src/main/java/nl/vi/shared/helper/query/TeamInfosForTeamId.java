/*
 * Binds a TeamInfo list query to a per-team path built from the base query's object id, with no
 * ordering column.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.TeamInfo;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TeamInfosForTeamId extends BaseListQuery<TeamInfo> {

	public TeamInfosForTeamId(FirebaseHelper helper, ArgsListForId<TeamInfo> id) {
		super(helper, id);
	}

	@Override
	String getTableName() {
		return "teaminfos/teams/" + getObjectId();
	}

	@Override
	Class<TeamInfo> getType() {
		return TeamInfo.class;
	}

	@Override
	String getQueryId() {
		return "team_info_by_team_id";
	}

	@Override
	String orderColumn() {
		return null;
	}
}
