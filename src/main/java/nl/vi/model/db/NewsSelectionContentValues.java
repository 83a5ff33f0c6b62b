/*
 * Turns a NewsSelection into a ContentValues row for the news_selection table, with list, matches
 * and archive stored as JSON text from GsonHelper. Instances are pooled: aquire takes one from the
 * pool or creates one and fills it, and release clears it and hands it back. The fluent put
 * methods set single columns, and update writes the collected values through a ContentResolver.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class NewsSelectionContentValues extends AbstractContentValues {

    /**
     * The pool keeps at most 10 released instances. acquire returns null when the pool is empty,
     * which is why each aquire method falls back to the constructor.
     */
    private static final Pools.Pool<NewsSelectionContentValues> POOL = new Pools.SimplePool<NewsSelectionContentValues>(10);

    public static NewsSelectionContentValues aquire() {
        NewsSelectionContentValues aquiredInstance = POOL.acquire();
        if (aquiredInstance == null) {
            aquiredInstance = new NewsSelectionContentValues();
        }
        return aquiredInstance;
    }

    /**
     * release clears an instance before pooling it, so a reused instance starts empty and is
     * refilled here, just as a new one is filled in its constructor.
     */
    public static NewsSelectionContentValues aquire(NewsSelection newsSelection) {
        NewsSelectionContentValues aquiredInstance = POOL.acquire();
        if (aquiredInstance == null) {
            aquiredInstance = new NewsSelectionContentValues(newsSelection);
        } else {
            aquiredInstance.setValues(newsSelection);
        }
        return aquiredInstance;
    }

    /**
     * A null saveColumns means every column, the same as aquire(newsSelection).
     */
    public static NewsSelectionContentValues aquire(NewsSelection newsSelection, List<String> saveColumns) {
        NewsSelectionContentValues aquiredInstance = POOL.acquire();
        if (aquiredInstance == null) {
            aquiredInstance = new NewsSelectionContentValues(newsSelection, saveColumns);
        } else if (saveColumns == null) {
            aquiredInstance.setValues(newsSelection);
        } else {
            aquiredInstance.setValues(newsSelection, saveColumns);
        }
        return aquiredInstance;
    }

    public NewsSelectionContentValues() {
        super(new ContentValues(4));
    }

    public NewsSelectionContentValues(NewsSelection newsSelection) {
        super(new ContentValues(4));
        setValues(newsSelection);
    }

    public NewsSelectionContentValues(NewsSelection newsSelection, List<String> saveColumns) {
        super(new ContentValues(4));

        if (saveColumns == null) {
            setValues(newsSelection);
        } else {
            setValues(newsSelection, saveColumns);
        }
    }

    /**
     * saveColumns must not be null here. A column is written only when it is listed. _id is
     * written only when it is also non-zero, so a new row never carries _id 0. A listed JSON
     * column whose field is null is left out entirely rather than set to NULL. Example: [id, list]
     * with list null writes only id.
     */
    public void setValues(NewsSelection newsSelection, List<String> saveColumns) {
        if (newsSelection._id != 0 && saveColumns.contains(NewsSelectionColumns._ID)) {
            mContentValues.put(NewsSelectionColumns._ID, newsSelection._id);
        }

        if(saveColumns.contains(NewsSelectionColumns.ID)) {
            mContentValues.put(NewsSelectionColumns.ID, newsSelection.id);
        }
        if(saveColumns.contains(NewsSelectionColumns.LIST) && newsSelection.list != null) {
        mContentValues.put(NewsSelectionColumns.LIST, GsonHelper.getInstance().toJson(newsSelection.list));
        }
        if(saveColumns.contains(NewsSelectionColumns.MATCHES) && newsSelection.matches != null) {
        mContentValues.put(NewsSelectionColumns.MATCHES, GsonHelper.getInstance().toJson(newsSelection.matches));
        }
        if(saveColumns.contains(NewsSelectionColumns.ARCHIVE) && newsSelection.archive != null) {
        mContentValues.put(NewsSelectionColumns.ARCHIVE, GsonHelper.getInstance().toJson(newsSelection.archive));
        }
    }

    /**
     * id is always written. _id is written only when non-zero, and null JSON fields are left out
     * rather than set to NULL, unlike putList(null).
     */
    public void setValues(NewsSelection newsSelection) {
        if (newsSelection._id != 0) {
            mContentValues.put(NewsSelectionColumns._ID, newsSelection._id);
        }
        mContentValues.put(NewsSelectionColumns.ID, newsSelection.id);

        if (newsSelection.list != null) {
            mContentValues.put(NewsSelectionColumns.LIST, GsonHelper.getInstance().toJson(newsSelection.list));
        }
        if (newsSelection.matches != null) {
            mContentValues.put(NewsSelectionColumns.MATCHES, GsonHelper.getInstance().toJson(newsSelection.matches));
        }
        if (newsSelection.archive != null) {
            mContentValues.put(NewsSelectionColumns.ARCHIVE, GsonHelper.getInstance().toJson(newsSelection.archive));
        }
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Once released, the instance may be handed out by the next aquire, so the caller must stop
     * using it and its values.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return NewsSelectionColumns.CONTENT_URI;
    }

    /**
     * A null where passes null selection and args, which under the ContentResolver contract
     * targets every row at uri(). The return value is the number of rows updated.
     */
    public int update(ContentResolver contentResolver, NewsSelectionSelection where) {
        return contentResolver.update(
            uri(),
            values(),
            where == null ? null : where.sel(),
            where == null ? null : where.args()
        );
    }

    public NewsSelectionContentValues putId(long id) {
        mContentValues.put(NewsSelectionColumns.ID, id);
        return this;
    }

    public NewsSelectionContentValues putIdNull() {
        mContentValues.putNull(NewsSelectionColumns.ID);
        return this;
    }

    /**
     * Unlike setValues, a null list here writes an explicit SQL NULL.
     */
    public NewsSelectionContentValues putList(List list) {
        if (list == null) {
            mContentValues.putNull(NewsSelectionColumns.LIST);
        } else {
            mContentValues.put(NewsSelectionColumns.LIST, GsonHelper.getInstance().toJson(list));
        }
        return this;
    }

    public NewsSelectionContentValues putListNull() {
        mContentValues.putNull(NewsSelectionColumns.LIST);
        return this;
    }

    public NewsSelectionContentValues putMatches(List matches) {
        if (matches == null) {
            mContentValues.putNull(NewsSelectionColumns.MATCHES);
        } else {
            mContentValues.put(NewsSelectionColumns.MATCHES, GsonHelper.getInstance().toJson(matches));
        }
        return this;
    }

    public NewsSelectionContentValues putMatchesNull() {
        mContentValues.putNull(NewsSelectionColumns.MATCHES);
        return this;
    }

    public NewsSelectionContentValues putArchive(Archive archive) {
        if (archive == null) {
            mContentValues.putNull(NewsSelectionColumns.ARCHIVE);
        } else {
            mContentValues.put(NewsSelectionColumns.ARCHIVE, GsonHelper.getInstance().toJson(archive));
        }
        return this;
    }

    public NewsSelectionContentValues putArchiveNull() {
        mContentValues.putNull(NewsSelectionColumns.ARCHIVE);
        return this;
    }
}
