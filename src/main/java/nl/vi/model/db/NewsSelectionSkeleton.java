/*
 * Plain data holder for a news selection's id, archive, articles and matches; toString prints only
 * the article list.
 */
package nl.vi.model.db;

import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class NewsSelectionSkeleton extends AbstractSkeleton {
    public long id;
    public Archive archive;
    public List<Article> list;
    public List<Match> matches;

    @Override
    public String toString() {
        return list.toString();
    }
}
