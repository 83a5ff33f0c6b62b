/*
 * Builds the database-side operation for team info rows, and saves fetched rows back into the same
 * table. Reads return a CursorLoader that the caller's loader manager runs. Each read is filtered
 * to one team's id and sorted by the "sort_order" column. Writes replace or insert the given rows
 * through DatabaseHelper.
 */
package nl.vi.feature.stats.source.operation.teaminfo;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.TeamInfo;
import nl.vi.model.db.TeamInfoColumns;
import nl.vi.model.db.TeamInfoSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TeamInfoDbOperation extends BaseDbOperation<TeamInfo, ArgsListForId<TeamInfo>> implements TeamInfoOperation<CursorLoader> {
    public TeamInfoDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<TeamInfo> args) {
        TeamInfoSelection teamInfoSelection = new TeamInfoSelection();
        // The selection matches rows whose team id equals the id carried by the args, so one
        // loader covers one team.
        teamInfoSelection.teamId(args.getId());
        // A null projection asks the provider for all columns, and "sort_order" is passed as the
        // SQL ORDER BY clause.
        return new CursorLoader(getContext(), TeamInfoColumns.CONTENT_URI,
                null, teamInfoSelection.sel(), teamInfoSelection.args(), "sort_order");

    }

    @Override
    public void saveItemsList(List<TeamInfo> teamInfos) {
        // A new helper is made per call against the same content URI that getAll queries, so saved
        // rows show up in the next load.
        DatabaseHelper<TeamInfo> helper = new DatabaseHelper<>(getContentResolver(), TeamInfoColumns.CONTENT_URI);
        // Upsert inserts new rows and updates existing ones, so saving the same list twice does
        // not duplicate rows.
        helper.upsert(teamInfos, null);
    }
}
