package nl.vi.feature.stats.source.operation.lineup;

import nl.vi.model.db.Lineup;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

/**
 * Operation responsible for executing query and save operations related to {@link Lineup} class.
 */
public interface LineupOperation<RT> extends BaseOperation<Lineup, ArgsListForId<Lineup>, RT>{

}
