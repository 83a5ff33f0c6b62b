package nl.fenralix.datalayerlib.database.base;

import android.content.ContentProviderOperation;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A model stored by the content provider in one table row.
 */
public interface DatabaseModel {

    void setDbId(long id);

    void setSaveColumns(List<String> columns);

    /**
     * Adds the operations that save this model (and its nested models) to arrayList, once per
     * model (hashMap keeps the index of the operation of every model added).
     * @return the index of this model's operation
     */
    int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap, ArrayList<ContentProviderOperation> arrayList, List<String> saveColumns);

    AbstractContentValues getContentValues();

    Uri getContentUri();

    AbstractSelection newSelectionInstance();

    AbstractSelection getUniqueSelection();
}
