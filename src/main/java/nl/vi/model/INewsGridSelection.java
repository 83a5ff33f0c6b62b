/*
 * A selection of news grid blocks, returned as a raw, untyped List.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.List;

public interface INewsGridSelection extends IBaseDbModel, Serializable {

    public List getGridBlocks();
}
