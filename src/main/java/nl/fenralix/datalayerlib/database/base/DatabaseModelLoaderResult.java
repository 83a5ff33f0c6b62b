package nl.fenralix.datalayerlib.database.base;

import java.util.List;

/**
 * What a model loader delivers: the models and the cursor they were read from.
 */
public interface DatabaseModelLoaderResult {

    List<? extends DatabaseModel> getItems();

    AbstractCursor getCursor();
}
