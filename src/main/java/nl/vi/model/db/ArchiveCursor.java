package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Cursor wrapper for the {@code archive} table.
 */
public class ArchiveCursor extends AbstractCursor<Archive> {

    //TypeToken for use with GSON to parse the objects
    private static final TypeToken<List<Article>> TYPE_TOKEN_articles =
            new TypeToken<List<Article>>() {};

    //TypeToken for use with GSON to parse the objects
    private static final TypeToken<Article> TYPE_TOKEN_readMoreArticle =
            new TypeToken<Article>() {};



    /**
     * Prepended to every column name, for example "a." turns "title" into "a.title". The empty
     * default reads plain column names.
     */
    private String prefix = "";
    private ArchiveSelection selection;

    public ArchiveCursor(Cursor cursor) {
        super(cursor);
    }

    public ArchiveCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public ArchiveCursor(Cursor cursor, ArchiveSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * Get the {@code id} value.
     * Can be {@code null}.
     */
    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    /**
     * Get the {@code title} value.
     * Can be {@code null}.
     */
    public String getTitleVal() {
        return getStringOrNull(prefix + "title");
    }

    /**
     * Get the {@code articles} value.
     * Can be {@code null}.
     */
    public List getArticlesVal() {
        List value = null;
        String json = getStringOrNull(prefix + "articles");
        // An empty string is treated like NULL, so the getter returns null.
        if (json != null && json.length() > 0) {
            value = GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_articles.getType());
        }
        return value;
    }

    /**
     * Get the {@code read_more_article} value.
     * Can be {@code null}.
     */
    public Article getReadMoreArticleVal() {
        Article value = null;
        String json = getStringOrNull(prefix + "read_more_article");
        if (json != null && json.length() > 0) {
            value = GsonHelper.getInstance().fromJson(json, Article.class);
        }
        return value;
    }

    /**
     * Get the {@code read_more_text} value.
     * Can be {@code null}.
     */
    public String getReadMoreTextVal() {
        return getStringOrNull(prefix + "read_more_text");
    }

    /**
     * Get the value at the current position.
     **/
    public Archive get(){
        // Reads the current row. The resolver argument is null and the option is 0.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Get the row at the given position and return null if index out of bounds.
     *
     * @param position The row index.
     * @return The {@link Archive} read the row or null
     *         if the cursor could not be read.
     **/
    public Archive get(ContentResolver contentResolver, int position){
        return get(contentResolver, position, 1);
    }

    /**
     * Get the row at the given position and return null if index out of bounds.
     *
     * @param position The row index.
     * @return The {@link Archive} read the row or null
     *         if the cursor could not be read.
     **/
    public Archive get(ContentResolver contentResolver, int position, int opt){
        return get(contentResolver, position, false, opt);
    }

    /**
     * Get the row at the given position and return null if index out of bounds.
     *
     * @param position       The row index.
     * @param andCloseCursor If set to true the cursor will be closed after this call.
     * @return The {@link Archive} read the row or null
     *         if the cursor could not be read.
     **/
    public Archive get(ContentResolver contentResolver, int position, boolean andCloseCursor, int opt){
        Cursor cursor = getWrappedCursor();
        Archive answer = null;
        // moveToPosition returns false outside 0..count-1, and the result then stays null.
        if(cursor.moveToPosition(position)){
            answer = fromCursor();
        }
        if(andCloseCursor){
            cursor.close();
        }
        return answer;
    }

    /** Get all the rows for all the cursor positions. **/
    public ArrayList<Archive> getAll(){
        return getAll(null, false, 0);
    }

    public ArrayList<Archive> getAll(ContentResolver contentResolver, boolean closeCursor){
        return getAll(contentResolver, closeCursor, 1);
    }

    public ArrayList<Archive> getAll(ContentResolver contentResolver, boolean closeCursor, int opts){
        Cursor cursor = getWrappedCursor();
        // fromCursor returns null for rows with _id 0, and those nulls are added to the list as
        // they are.
        ArrayList<Archive> all = new ArrayList<>(cursor.getCount());
        if(cursor.moveToFirst()){
            do{
                all.add(fromCursor());
            } while(cursor.moveToNext());
        }

        if(closeCursor){
            cursor.close();
        }
        return all;
    }

    protected Archive fromCursor() {
        Archive model = new Archive();
        // An _id of 0 means no row was read here, so this returns null and callers must check for
        // it.
        model._id = getLongOrNull(prefix + "_id");
        if (model._id == 0) {
            //id cannot be 0, therefore there is no row here
            return null;
        }

        model.id = getIdVal();
        model.title = getTitleVal();
        String json = getStringOrNull(prefix + "articles");
        // Like getArticlesVal, this parses with the typed token, so the elements come back as
        // Article objects.
        if(json!=null){
            model.articles = GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_articles.getType());
        }

        json = getStringOrNull(prefix + "read_more_article");
        if(json!=null){
            model.readMoreArticle = GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_readMoreArticle.getType());
        }

        model.readMoreText = getReadMoreTextVal();
        return model;
    }
}
