/*
 * Reads and writes personalisation options through the content provider. One method returns a
 * CursorLoader over every option row, and the other passes a list of options to DatabaseHelper on
 * the same content URI. The context feeds the loader, and the content resolver feeds the helper.
 */
package nl.vi.feature.my.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;

import nl.vi.model.db.PersonalisationOption;
import nl.vi.model.db.PersonalisationOptionColumns;
import nl.vi.model.db.PersonalisationOptionSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;

public class PersonalisationDatabaseDatasource {
    private Context mContext;
    private ContentResolver mContentResolver;

    @Inject
    public PersonalisationDatabaseDatasource(Context context, ContentResolver contentResolver) {
        mContentResolver = contentResolver;
        mContext = context;
    }

    public Loader<Cursor> getPersonalisationOptions(final LoadDataCallback<List<PersonalisationOption>> callback) {
        // No projection, selection, arguments or sort order, so the loader yields all columns of
        // all rows in the provider's default order.
        return new CursorLoader(
                mContext,
                PersonalisationOptionColumns.CONTENT_URI,
                null,
                null,
                null, null);
    }

    public void storePersonalisation(List<PersonalisationOption> personalisationOptions) {
        // A fresh selection with no conditions added is the where argument handed to
        // deleteAndUpsert.
        PersonalisationOptionSelection where = new PersonalisationOptionSelection();
        new DatabaseHelper<>(mContentResolver, PersonalisationOptionColumns.CONTENT_URI).deleteAndUpsert(where, personalisationOptions);

    }
}
