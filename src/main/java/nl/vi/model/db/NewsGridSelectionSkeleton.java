/*
 * Holds a selection's numeric id and its grid block list; getGridBlocks returns an empty list in
 * place of null.
 */
package nl.vi.model.db;

import java.util.Collections;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.INewsGridSelection;

public class NewsGridSelectionSkeleton extends AbstractSkeleton implements INewsGridSelection {
    public long id;
    public List<NewsGridBlock> gridBlocks;

    @Override
    public List<NewsGridBlock> getGridBlocks() {
        return gridBlocks == null ? Collections.<NewsGridBlock>emptyList() : gridBlocks;
    }
}
