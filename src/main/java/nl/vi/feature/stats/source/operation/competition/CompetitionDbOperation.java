/*
 * Reads and writes competition data through the app's content provider. Read methods return
 * CursorLoaders that the caller must start, and write methods go through DatabaseHelper with one
 * content URI per table. storeCompetitionSections is the main write path: it replaces one sport's
 * sections, then flattens their competitions and tournaments into separate tables, each with its
 * own sort order based on list position.
 */
package nl.vi.feature.stats.source.operation.competition;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.cursor.loader.CompetitionSectionCursorLoader;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionColumns;
import nl.vi.model.db.CompetitionFavorite;
import nl.vi.model.db.CompetitionFavoriteColumns;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.CompetitionSectionColumns;
import nl.vi.model.db.CompetitionSectionSelection;
import nl.vi.model.db.CompetitionSelection;
import nl.vi.model.db.Tournament;
import nl.vi.model.db.TournamentColumns;
import nl.vi.model.db.TournamentOrder;
import nl.vi.model.db.TournamentOrderColumns;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListCallback;

public class CompetitionDbOperation extends BaseDbOperation<Competition, ArgsListCallback<Competition>> implements CompetitionOperation<CursorLoader> {

    public CompetitionDbOperation(final Context context, final ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public void toggleFavoriteCompetition(final String sportId, final boolean isFavorite) {
        // The favorite row is keyed by competitionId, and the sportId argument is what gets
        // written into that field.
        final CompetitionFavorite item = new CompetitionFavorite();
        item.isFavorite = isFavorite;
        item.competitionId = sportId;

        new DatabaseHelper<>(getContentResolver(), CompetitionFavoriteColumns.CONTENT_URI).upsert(item, null);
    }

    @Override
    public CursorLoader getCompetition(final String competitionId, final FirebaseObjectDataCallback<Competition> callback) {
        final CompetitionSelection competitionSelection = new CompetitionSelection();
        // Matches the row whose id equals competitionId. The null sort order leaves row order to
        // the provider.
        competitionSelection.id(competitionId);

        return new CursorLoader(
                getContext(),
                CompetitionColumns.CONTENT_URI,
                null,
                competitionSelection.sel(),
                competitionSelection.args(),
                null
        );
    }

    @Override
    public CursorLoader getCompetitionSections(final String sport, final FirebaseListDataCallback<CompetitionSection> callback) {
        final CompetitionSectionSelection competitionSectionSelection = new CompetitionSectionSelection();
        // Filters on the view column, which storeCompetitionSections fills with the same sport
        // string. A read only finds sections stored under an identical key.
        competitionSectionSelection.view(sport);

        // Rows come back ordered by sort_order, the list position given to each section when it
        // was stored.
        return new CompetitionSectionCursorLoader(
                getContext(),
                CompetitionSectionColumns.CONTENT_URI,
                null,
                competitionSectionSelection.sel(),
                competitionSectionSelection.args(),
                "sort_order"
        );
    }

    @Override
    public void storeCompetitionSections(final String sport, final List<CompetitionSection> sections) {
        final DatabaseHelper<CompetitionSection> sectionDatabaseHelper = new DatabaseHelper<>(getContentResolver(), CompetitionSectionColumns.CONTENT_URI);

        // Sort order is the list position, so the third section gets sortOrder 2, and reading by
        // sort_order restores the stored order. The caller's section objects are changed in place.
        for (int i = 0; i < sections.size(); i++) {
            final int sortOrder = i;
            sections.get(i).sortOrder = sortOrder;
            sections.get(i).view = sport;
        }

        // Replace all sections stored for this view
        final CompetitionSectionSelection sel = new CompetitionSectionSelection();
        sel.view(sport);
        // Deleting before the upsert ensures that sections missing from the new list do not linger
        // under this view.
        sectionDatabaseHelper.delete(sel);

        // Each section now carries the view and sortOrder set above, so it matches the selection
        // used by getCompetitionSections.
        sectionDatabaseHelper.upsert(sections, null);

        final List<Tournament> tournaments = new ArrayList<>();
        final List<TournamentOrder> tournamentOrders = new ArrayList<>();
        final List<Competition> competitions = new ArrayList<>();
        // Flattens every section into three lists so that each table is written in one upsert.
        // Only sections are deleted first, so competition and tournament rows from earlier stores
        // stay in place.
        for (final CompetitionSection section : sections) {
            for (final Competition competition : section.competitions) {
                // Null entries are skipped, so they produce no competition, tournament or order
                // row.
                if (competition != null) {
                    competitions.add(competition);

                    if (competition.tournaments != null) {
                        final List<Tournament> subTournaments = competition.tournaments;
                        // Tournament order restarts at 0 for each competition. A competition with
                        // tournaments A and B gives A 0 and B 1.
                        for (int j=0; j < subTournaments.size(); j++) {
                            subTournaments.get(j).competitionId = competition.id;
                            // The chained assignment stores j on the tournament and also keeps it
                            // for the order row.
                            final long sortOrder = subTournaments.get(j).sortOrder = j;

                            // A separate order row links the tournament to its competition and
                            // records its position and active flag.
                            final TournamentOrder tournamentOrder = new TournamentOrder();
                            tournamentOrder.tournamentId = subTournaments.get(j).id;
                            tournamentOrder.competitionId = competition.id;
                            tournamentOrder.sortOrder = sortOrder;
                            tournamentOrder.active = subTournaments.get(j).active;
                            tournamentOrders.add(tournamentOrder);
                        }

                        // The same tournament objects are added, already carrying the
                        // competitionId and sortOrder set above.
                        tournaments.addAll(subTournaments);
                    }
                }
            }
        }

        // Competitions, their tournaments and the order rows go to three different URIs in three
        // separate upsert calls.
        new DatabaseHelper<>(getContentResolver(), CompetitionColumns.CONTENT_URI).upsert(competitions, null);
        new DatabaseHelper<>(getContentResolver(), TournamentColumns.CONTENT_URI).upsert(tournaments, null);
        new DatabaseHelper<>(getContentResolver(), TournamentOrderColumns.CONTENT_URI).upsert(tournamentOrders, null);
    }

    @Override
    public void saveItemsList(final List<Competition> items) {
        new DatabaseHelper<>(getContentResolver(), CompetitionColumns.CONTENT_URI).upsert(items, null);
    }

    @Override
    public CursorLoader getAll(final ArgsListCallback<Competition> args) {
        // With no selection and no sort order, the loader returns every column of every
        // competition row in the provider's default order.
        return new CursorLoader(
                getContext(),
                CompetitionColumns.CONTENT_URI,
                null,
                null,
                null,
                null
        );
    }
}
