/*
 * Binds BaseOperation to Tournament items keyed by an id in the args. The result type is left open
 * for the database and Firebase implementations.
 */
package nl.vi.feature.stats.source.operation.tournament;

import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface TournamentOperation<RT> extends BaseOperation<Tournament, ArgsListForId<Tournament>, RT> {
}
