/*
 * List query for Tournament objects that reads the flat "tournaments" table and orders by the
 * "competition_id" column.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TournamentsForCompetition extends BaseListQuery<Tournament> {

	public TournamentsForCompetition(FirebaseHelper helper, ArgsListForId<Tournament> id) {
		super(helper, id);
	}

	@Override
	Class<Tournament> getType() {
		return Tournament.class;
	}

	@Override
	String getQueryId() {
		return "tournaments_for_competition_";
	}

	@Override
	String getTableName() {
		return "tournaments";
	}

	@Override
	String orderColumn() {
		return "competition_id";
	}
}
