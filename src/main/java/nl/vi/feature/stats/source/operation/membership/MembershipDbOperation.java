/*
 * Loads and stores a player's memberships through the content provider. getAll builds a
 * CursorLoader filtered on the player id. saveItemsList upserts a batch under the same content
 * URI, so saved rows are what later loads read back.
 */
package nl.vi.feature.stats.source.operation.membership;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Membership;
import nl.vi.model.db.MembershipColumns;
import nl.vi.model.db.MembershipSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MembershipDbOperation extends BaseDbOperation<Membership, ArgsListForId<Membership>>
        implements MembershipOperation<CursorLoader> {

    public MembershipDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<Membership> args) {
        MembershipSelection selection = new MembershipSelection();
        // The args id is matched against the player column, not the membership's own id. Every
        // membership of that player is therefore selected.
        selection.playerId(args.getId());

        // A null sort order leaves row order to the provider. Callers needing a fixed order must
        // sort the cursor themselves.
        return new CursorLoader(getContext(), MembershipColumns.CONTENT_URI, null, selection.sel(), selection.args(),
                null);
    }

    @Override
    public void saveItemsList(List<Membership> items) {
        // A new helper is created per save, targeting the membership URI that getAll queries.
        DatabaseHelper<Membership> dbHelper = new DatabaseHelper<>(getContentResolver(), MembershipColumns.CONTENT_URI);
        dbHelper.upsert(items, null);
    }
}
