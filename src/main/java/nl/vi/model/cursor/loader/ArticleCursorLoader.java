/*
 * Cursor loader for articles. It parses the loaded rows into Article objects so that they carry
 * the read flag.
 */
package nl.vi.model.cursor.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import nl.vi.model.cursor.ArticleExtraCursor;
import nl.vi.model.db.Article;

public class ArticleCursorLoader extends ParsedCursorLoader<Article>  {

	public ArticleCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	protected List<Article> parse(Cursor cursor) {
        // Runs inside loadInBackground, on the loader's worker thread, before the cursor is handed
        // out.
        return new ArticleExtraCursor(cursor).getAll();
	}

}
