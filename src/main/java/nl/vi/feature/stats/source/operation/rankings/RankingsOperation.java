/*
 * Ranking operation contract; RT is CursorLoader for the database class and Void for Firebase.
 */
package nl.vi.feature.stats.source.operation.rankings;

import nl.vi.model.db.Ranking;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface RankingsOperation<RT> extends BaseOperation<Ranking, ArgsListForId<Ranking>, RT> {
}
