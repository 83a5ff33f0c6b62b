/*
 * Read-only access to a match and its events, lineups and articles, implemented through the match
 * detail presenter contract.
 */
package nl.vi.feature.stats.match.detail;

import java.util.List;

import nl.vi.model.db.Article;
import nl.vi.model.db.Lineup;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchEvent;

public interface MatchDataProvider {
    Match getMatchData();

    List<MatchEvent> getMatchEvents();

    List<Lineup> getLineups();

    List<Article> getArticles();
}
