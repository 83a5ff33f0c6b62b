package nl.vi.feature.stats.source.operation.livematch;

import nl.vi.model.db.LiveMatch;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListCallback;

/**
 * Operation responsible for executing query and save operations related to {@link LiveMatch} class.
 */
public interface LiveMatchOperation<RT> extends BaseOperation<LiveMatch, ArgsListCallback, RT> {

}
