/*
 * Base for read and write operations backed by an Android ContentResolver, whose getAll result
 * type is a CursorLoader. The context and resolver are fixed at construction and exposed to
 * subclasses through protected getters.
 */
package nl.vi.shared.helper.operation;

import android.content.ContentResolver;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import java.util.Collections;

import nl.vi.shared.helper.query.args.QueryArgs;

public abstract class BaseDbOperation<ObjectType, QueryType extends QueryArgs> implements BaseOperation<ObjectType, QueryType, CursorLoader> {

    private Context mContext;
    private ContentResolver mContentResolver;

    protected BaseDbOperation(@NonNull Context context, @NonNull ContentResolver contentResolver) {
        this.mContext = context;
        this.mContentResolver = contentResolver;
    }

    @Override
    public final void saveItem(@NonNull ObjectType object) {
        // Wrapping the item in a one-element list means subclasses write only the batch path;
        // Collections.singletonList is immutable, so saveItemsList must not add to or remove from
        // it.
        saveItemsList(Collections.singletonList(object));
    }

    @Override
    public void removeItem(@NonNull ObjectType object) {

    }

    protected Context getContext() {
        return mContext;
    }

    protected ContentResolver getContentResolver() {
        return mContentResolver;
    }
}
