package nl.vi.model;

import java.io.Serializable;
import java.util.List;

public interface IProGridSelection extends IBaseDbModel, Serializable {

    /**
     * Values for getType: 0 all, 1 selection, 2 bookmarks. It is a plain int, so the type itself
     * lets any other number through.
     */
    int TYPE_ALL = 0;
    int TYPE_SELECTION = 1;
    int TYPE_BOOKMARKS = 2;

    /**
     * Returns the type of pro selection grid
     * @return
     */
    int getType();

    /**
     * Returns the date before which items should not be displayed.
     * @return
     */
    long getBefore();

    /**
     * Returns the offset which indicates the start position of
     * the displayed items relative to an unfiltered list:
     * @return
     */
    int getOffset();

    /**
     * Returns a List of INewsGridBlock
     * @return
     */
    List getGridBlocks();

}
