/*
 * Binds BaseOperation to career items and player-id args; RT differs per source.
 */
package nl.vi.feature.stats.source.operation.careeritem;

import nl.vi.model.db.CareerItem;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface CareerItemOperation<RT> extends BaseOperation<CareerItem, ArgsListForId<CareerItem>, RT> {
}
