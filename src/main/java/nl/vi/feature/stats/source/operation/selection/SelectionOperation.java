/*
 * Squad operation contract over team-id list args; RT is CursorLoader for the database class and
 * Void for Firebase.
 */
package nl.vi.feature.stats.source.operation.selection;

import nl.vi.model.db.Selection;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface SelectionOperation<RT> extends BaseOperation<Selection, ArgsListForId<Selection>, RT> {
}
