/*
 * Adds section, single-competition and favorite calls to BaseOperation for competitions. RT is
 * what a read returns: CursorLoader for the database source and Void for the API and Firebase
 * sources.
 */
package nl.vi.feature.stats.source.operation.competition;

import java.util.List;

import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListCallback;

public interface CompetitionOperation<RT> extends BaseOperation<Competition, ArgsListCallback<Competition>, RT> {
    /**
     * Read methods both return RT and take a callback, so each source can deliver results either
     * way.
     */
    RT getCompetitionSections(String sport, FirebaseListDataCallback<CompetitionSection> callback);
    RT getCompetition(String id, FirebaseObjectDataCallback<Competition> callback);
    void storeCompetitionSections(String sport, List<CompetitionSection> sections);
    void toggleFavoriteCompetition(String sportId, boolean isFavorite);
}
